// Stand-in for Cloth Config's ConfigBuilder and the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<class_2561, ConfigCategory> categories = new LinkedHashMap<>();
    private class_2561 title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /**
     * Ignores the parent, unlike Cloth Config, which returns to the parent when its screen closes.
     */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return this.categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public class_437 build() {
        return new Screen();
    }

    public class Screen extends class_437 {
        public final class_2561 title = ConfigBuilder.this.title;
        public final Iterable<ConfigCategory> categories = ConfigBuilder.this.categories.values();

        public void save() {
            this.categories.forEach(category -> category.entries.forEach(ConfigEntry::save));
            ConfigBuilder.this.savingRunnable.run();
        }
    }
}
