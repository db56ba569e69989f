/*
 * Checks the settings round trip. With no file, load keeps the defaults. Editing every entry on
 * the config screen and saving writes values that a later load reads back. An empty file leaves
 * the loaded values as they were.
 */
package com.galvabex.immersivewater.client.config;

import static com.galvabex.immersivewater.client.config.ImmersiveWaterSettings.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class ImmersiveWaterSettingsTest {
    @Test
    void noFileKeepsDefaultsAndScreenSaveLoadsBack() throws Exception {
        Files.deleteIfExists(PATH);
        load();
        assertEquals(32, rainRippleDistance);
        assertTrue(rippleEnabled && splashEnabled && indirectSplashEnabled && dripEnabled && overlayEnabled);

        ConfigBuilder.Screen screen = StandInGame.openConfigScreen();
        for (ConfigCategory category : screen.categories) {
            for (ConfigEntry<?> entry : category.entries) {
                // Integers get 7 and the rest get false, so every setting moves away from its
                // default.
                entry.edit(entry.value instanceof Integer ? "7" : "false");
            }
        }
        screen.save();
        // The fields are reset by hand, so the asserts below pass only if load read the saved
        // file.
        rainRippleDistance = 32;
        rippleEnabled = splashEnabled = indirectSplashEnabled = dripEnabled = overlayEnabled = true;
        load();
        assertEquals(7, rainRippleDistance);
        assertFalse(rippleEnabled || splashEnabled || indirectSplashEnabled || dripEnabled || overlayEnabled);
        // Loading an empty file must neither throw nor fall back to defaults.
        Files.writeString(PATH, "");
        load();
        assertEquals(7, rainRippleDistance);
    }
}
