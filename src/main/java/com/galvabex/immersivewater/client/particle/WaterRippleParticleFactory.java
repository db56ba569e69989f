/*
 * Makes ripple particles, passing each one the sprite returned by method_18138(0, 3) when it is
 * created.
 */
package com.galvabex.immersivewater.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class WaterRippleParticleFactory implements class_707<class_2400> {
    private final class_4002 spriteProvider;

    public WaterRippleParticleFactory(class_4002 spriteProvider) {
        this.spriteProvider = spriteProvider;
    }

    @Override
    public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // The particle slices this one sprite into frames itself and does not ask the provider
        // again.
        return new WaterRippleParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider.method_18138(0, 3));
    }
}
