// Stand-in for Cloth Config's field builders and the entries they build.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntry<T> {
    public final class_2561 name;
    public T value;
    public T defaultValue;
    public class_2561 tooltip;
    private Consumer<T> saveConsumer;

    ConfigEntry(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the builder itself, whereas Cloth Config field builders build a separate entry
     * object.
     */
    public ConfigEntry<T> build() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public void edit(String text) {
        this.value = (T) (this.value instanceof Integer ? Integer.valueOf(text) : Boolean.valueOf(text));
    }

    void save() {
        this.saveConsumer.accept(this.value);
    }
}
