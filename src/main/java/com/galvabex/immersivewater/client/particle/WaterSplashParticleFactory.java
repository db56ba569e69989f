/*
 * Builds each splash droplet at the position and velocity it is given, then sets its sprite from
 * the provider that was passed in once at construction.
 */
package com.galvabex.immersivewater.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Builds splash droplets and hands each one the sprite provider, as the mist factory does.
 */
@Environment(EnvType.CLIENT)
public class WaterSplashParticleFactory implements class_707<class_2400> {
    private final class_4002 spriteProvider;

    public WaterSplashParticleFactory(class_4002 spriteProvider) {
        this.spriteProvider = spriteProvider;
    }

    /**
     * The type argument is not used, because every droplet differs only in position and velocity.
     */
    @Override
    public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        WaterSplashParticle particle = new WaterSplashParticle(world, x, y, z, velocityX, velocityY, velocityZ);
        // The same provider instance serves every droplet this factory makes.
        particle.method_18140(this.spriteProvider);
        return particle;
    }
}
