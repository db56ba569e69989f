/*
 * Creates mist particles for the registered type and attaches a sprite from the stored provider to
 * each one before returning it.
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
public class WaterMistParticleFactory implements class_707<class_2400> {
    private final class_4002 spriteProvider;

    public WaterMistParticleFactory(class_4002 spriteProvider) {
        this.spriteProvider = spriteProvider;
    }

    @Override
    public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        WaterMistParticle particle = new WaterMistParticle(world, x, y, z, velocityX, velocityY, velocityZ);
        // The mist constructor never sets a sprite, so the factory assigns one here from the
        // provider it was built with.
        particle.method_18140(this.spriteProvider);
        return particle;
    }
}
