/*
 * Keeps the client's water-effect options as static fields, each starting at its DEFAULT_
 * constant, and loads them from immersivewater.json in the Fabric config directory. load()
 * overwrites the fields from that file when it exists. asMap() returns the same six keys so the
 * save code in this package can write them to PATH with GSON. The keys read in load() must match
 * those in asMap(), or a saved value will not load back.
 */
package com.galvabex.immersivewater.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class ImmersiveWaterSettings {
    static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("immersivewater.json");
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static final int DEFAULT_RAIN_RIPPLE_DISTANCE = 32;
    public static int rainRippleDistance = DEFAULT_RAIN_RIPPLE_DISTANCE;

    public static final boolean DEFAULT_RIPPLE_TOGGLE = true;
    public static boolean rippleEnabled = DEFAULT_RIPPLE_TOGGLE;

    public static final boolean DEFAULT_SPLASH_TOGGLE = true;
    public static boolean splashEnabled = DEFAULT_SPLASH_TOGGLE;

    public static final boolean DEFAULT_INDIRECT_SPLASH_TOGGLE = true;
    public static boolean indirectSplashEnabled = DEFAULT_INDIRECT_SPLASH_TOGGLE;

    public static final boolean DEFAULT_DRIP_TOGGLE = true;
    public static boolean dripEnabled = DEFAULT_DRIP_TOGGLE;

    public static final boolean DEFAULT_OVERLAY_TOGGLE = true;
    public static boolean overlayEnabled = DEFAULT_OVERLAY_TOGGLE;

    /**
     * Returns with every field unchanged when the file is absent, so a first launch keeps the
     * defaults.
     */
    public static void load() {
        if (!Files.exists(PATH)) {
            return;
        }

        try {
            // Gson reads untyped JSON numbers as Double, so a saved 32 arrives as 32.0. That is
            // why the distance is parsed as a double and then cast, and a stored 12.7 would become
            // 12.
            var data = GSON.fromJson(Files.readString(PATH), Map.class);
            // A missing or non-numeric distance makes Double.parseDouble throw before any field
            // changes, so like an empty file or bad JSON it keeps the current values.
            rainRippleDistance = (int) Double.parseDouble(String.valueOf(data.get("rainRippleDistance")));
            // A missing boolean key gives String.valueOf(null), the text "null", which parses as
            // false, so an absent toggle ends up off rather than at its default.
            rippleEnabled = Boolean.parseBoolean(String.valueOf(data.get("rippleEnabled")));
            splashEnabled = Boolean.parseBoolean(String.valueOf(data.get("splashEnabled")));
            indirectSplashEnabled = Boolean.parseBoolean(String.valueOf(data.get("indirectSplashEnabled")));
            dripEnabled = Boolean.parseBoolean(String.valueOf(data.get("dripEnabled")));
            overlayEnabled = Boolean.parseBoolean(String.valueOf(data.get("overlayEnabled")));
        } catch (IOException e) {
            // Because this is thrown from inside a catch block, it leaves the whole try statement,
            // and the RuntimeException handler below does not swallow it.
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Map.of keeps no key order, so the field order in the written JSON is not fixed.
     */
    static Map<String, Object> asMap() {
        return Map.of(
            "rainRippleDistance", rainRippleDistance,
            "rippleEnabled", rippleEnabled,
            "splashEnabled", splashEnabled,
            "indirectSplashEnabled", indirectSplashEnabled,
            "dripEnabled", dripEnabled,
            "overlayEnabled", overlayEnabled
        );
    }
}
