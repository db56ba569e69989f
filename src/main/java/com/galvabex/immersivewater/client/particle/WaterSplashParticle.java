/*
 * A droplet that lives up to 96 ticks. Once it is older than 2 ticks and field_3843 is false, it
 * checks the block at its current position on each update. If that block is water
 * (class_2246.field_10382), it spawns a ripple at the top of that water column and removes itself
 * with method_3085.
 */
package com.galvabex.immersivewater.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class WaterSplashParticle extends class_4003 {
    protected WaterSplashParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        
        this.field_3852 *= 0.3;
        // field_3869 takes velocityY unscaled, while the other two are cut to 30% of what the
        // super constructor set.
        this.field_3869 = velocityY;
        this.field_3850 *= 0.3;
        
        this.field_3849 = 0.01F;
        this.field_17867 = 0.125F;
        this.field_3844 = 1.0F;
        this.field_3847 = 96;
        this.field_3841 = 1.0F;
        this.field_3862 = false;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        
        // With the age test, checks start at age 3, so a droplet that begins inside water still
        // lasts until then.
        if (!this.field_3843 && this.field_3866 > 2) {
            if (this.field_3851.method_8320(new class_2338(
                    (int) Math.floor(this.field_3874),
                    (int) Math.floor(this.field_3854),
                    (int) Math.floor(this.field_3871))
                ).method_26204() == class_2246.field_10382) {
                // Climb to the water surface and leave a ripple there
                int waterY = (int) Math.floor(this.field_3854);
                // Walks upward while the block is still water. For a droplet at y 62.4 in water
                // filling 60 to 63, it starts at 62 and stops at 64, so the ripple goes at 63.9.
                while (this.field_3851.method_8320(new class_2338(
                    (int) Math.floor(this.field_3874),
                    waterY,
                    (int) Math.floor(this.field_3871))
                ).method_26204() == class_2246.field_10382) {
                    waterY++;
                }
                
                // The zero values passed here do not matter, because the ripple constructor sets
                // those fields to 0 anyway.
                this.field_3851.method_8406(ModParticles.WATER_RIPPLE_PARTICLE, this.field_3874, waterY - 0.1, this.field_3871, 0, 0, 0);
                
                // The droplet is removed in the same update that makes the ripple, so each droplet
                // yields at most one ripple.
                this.method_3085();
            }
        }
    }
}
