/*
 * Declares three simple particle types. registerParticles() puts each one into the registry in
 * class_7923.field_41180 under an immersivewater id and binds it to a client factory. This has to
 * run before any of these types is spawned, for example before the splash particle adds
 * WATER_RIPPLE_PARTICLE.
 */
package com.galvabex.immersivewater.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ModParticles {
    /**
     * Each type is created once when the class loads. The same instances are registered and later
     * used when spawning, so they must not be replaced.
     */
    public static final class_2400 WATER_SPLASH_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 WATER_RIPPLE_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 WATER_MIST_PARTICLE = FabricParticleTypes.simple();

    public static void registerParticles() {
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("immersivewater", "water_splash"), WATER_SPLASH_PARTICLE);
        // WaterSplashParticleFactory::new is given to the registry as a factory that it builds
        // with a sprite provider.
        ParticleFactoryRegistry.getInstance().register(WATER_SPLASH_PARTICLE, WaterSplashParticleFactory::new);
        
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("immersivewater", "water_ripple"), WATER_RIPPLE_PARTICLE);
        ParticleFactoryRegistry.getInstance().register(WATER_RIPPLE_PARTICLE, WaterRippleParticleFactory::new);
        
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("immersivewater", "water_mist"), WATER_MIST_PARTICLE);
        ParticleFactoryRegistry.getInstance().register(WATER_MIST_PARTICLE, WaterMistParticleFactory::new);
    }
    
    /**
     * Builds a splash factory directly from a given provider, without going through the registry.
     */
    public static WaterSplashParticleFactory createFactory(class_4002 spriteProvider) {
        return new WaterSplashParticleFactory(spriteProvider);
    }
}
