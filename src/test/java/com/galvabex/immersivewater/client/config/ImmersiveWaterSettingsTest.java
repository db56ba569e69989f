package com.galvabex.immersivewater.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class ImmersiveWaterSettingsTest {
    @Test
    void noFileKeepsDefaultsAndScreenSaveLoadsBack() throws Exception {
        Files.deleteIfExists(ImmersiveWaterSettings.PATH);
        ImmersiveWaterSettings.load();
        assertEquals(Map.of("rainRippleDistance", 32, "rippleEnabled", true, "splashEnabled", true,
            "indirectSplashEnabled", true, "dripEnabled", true, "overlayEnabled", true), ImmersiveWaterSettings.asMap());

        ConfigBuilder.Screen screen = (ConfigBuilder.Screen) StandInGame.openConfigScreen();
        for (ConfigCategory category : screen.categories) {
            for (ConfigEntry<?> entry : category.entries) {
                entry.edit(entry.value instanceof Integer ? "7" : "false");
            }
        }
        screen.save();
        ImmersiveWaterSettings.rainRippleDistance = 32;
        ImmersiveWaterSettings.rippleEnabled = ImmersiveWaterSettings.splashEnabled = ImmersiveWaterSettings.indirectSplashEnabled = true;
        ImmersiveWaterSettings.dripEnabled = ImmersiveWaterSettings.overlayEnabled = true;

        ImmersiveWaterSettings.load();
        assertEquals(Map.of("rainRippleDistance", 7, "rippleEnabled", false, "splashEnabled", false,
            "indirectSplashEnabled", false, "dripEnabled", false, "overlayEnabled", false), ImmersiveWaterSettings.asMap());
    }
}
