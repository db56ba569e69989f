/*
 * Builds a Cloth Config screen for Mod Menu that edits the fields of ImmersiveWaterSettings and
 * saves them to its JSON file. Each entry starts from the field's current value and has a save
 * consumer that assigns the edited value back to that field. The saving runnable then serializes
 * asMap() with the shared GSON to PATH. So the file holds whatever the consumers stored in the
 * static fields.
 */
package com.galvabex.immersivewater.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new builder and new entries are made each time the screen opens, so the initial values
        // are the fields as they stand at that moment; parent is the screen set as this one's
        // parent.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("title.immersivewater.config"));

            // One entry builder serves every option, and each start call begins a separate entry.
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            ConfigCategory performance = builder.getOrCreateCategory(class_2561.method_43471("category.immersivewater.performance"));
            // No minimum or maximum is set on this field, so any int the user enters is stored in
            // rainRippleDistance. setDefaultValue uses the DEFAULT_ constant, not the value loaded
            // from the file.
            performance.addEntry(entryBuilder
                .startIntField(class_2561.method_43471("option.immersivewater.rain_ripple_distance"), ImmersiveWaterSettings.rainRippleDistance)
                .setDefaultValue(ImmersiveWaterSettings.DEFAULT_RAIN_RIPPLE_DISTANCE)
                .setTooltip(class_2561.method_43471("tooltip.immersivewater.rain_ripple_distance"))
                .setSaveConsumer(newValue -> ImmersiveWaterSettings.rainRippleDistance = newValue)
                .build());

            // This category holds the five boolean toggles. Each toggle writes only its own field
            // when saved.
            ConfigCategory visualToggles = builder.getOrCreateCategory(class_2561.method_43471("category.immersivewater.visual_toggles"));

            visualToggles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("option.immersivewater.ripple_enabled"), ImmersiveWaterSettings.rippleEnabled)
                .setDefaultValue(ImmersiveWaterSettings.DEFAULT_RIPPLE_TOGGLE)
                .setSaveConsumer(newValue -> ImmersiveWaterSettings.rippleEnabled = newValue)
                .build());

            visualToggles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("option.immersivewater.splash_enabled"), ImmersiveWaterSettings.splashEnabled)
                .setDefaultValue(ImmersiveWaterSettings.DEFAULT_SPLASH_TOGGLE)
                .setSaveConsumer(newValue -> ImmersiveWaterSettings.splashEnabled = newValue)
                .build());

            // Only this toggle and the distance field carry a tooltip key.
            visualToggles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("option.immersivewater.indirect_splash_enabled"), ImmersiveWaterSettings.indirectSplashEnabled)
                .setDefaultValue(ImmersiveWaterSettings.DEFAULT_INDIRECT_SPLASH_TOGGLE)
                .setTooltip(class_2561.method_43471("tooltip.immersivewater.indirect_splash_enabled"))
                .setSaveConsumer(newValue -> ImmersiveWaterSettings.indirectSplashEnabled = newValue)
                .build());

            visualToggles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("option.immersivewater.drip_enabled"), ImmersiveWaterSettings.dripEnabled)
                .setDefaultValue(ImmersiveWaterSettings.DEFAULT_DRIP_TOGGLE)
                .setSaveConsumer(newValue -> ImmersiveWaterSettings.dripEnabled = newValue)
                .build());

            visualToggles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("option.immersivewater.overlay_enabled"), ImmersiveWaterSettings.overlayEnabled)
                .setDefaultValue(ImmersiveWaterSettings.DEFAULT_OVERLAY_TOGGLE)
                .setSaveConsumer(newValue -> ImmersiveWaterSettings.overlayEnabled = newValue)
                .build());

            // Writes the whole settings map at once and replaces the file's contents. An
            // IOException is rethrown unchecked, so a failed write is not ignored.
            builder.setSavingRunnable(() -> {
                try {
                    String json = ImmersiveWaterSettings.GSON.toJson(ImmersiveWaterSettings.asMap());
                    Files.writeString(ImmersiveWaterSettings.PATH, json);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });

            // The built screen is returned to Mod Menu each time the factory lambda runs.
            return builder.build();
        };
    }
}
