/*
 * A sprite particle that lives 32 ticks. Its constructor scales field_3852 and field_3850 by 0.75
 * and sets field_3869 to a fixed 0.15, whatever velocityY was passed. Each tick it recomputes
 * field_3841 and field_17867 from its age.
 */
package com.galvabex.immersivewater.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class WaterMistParticle extends class_4003 {
    protected WaterMistParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        
        this.field_3852 *= 0.75;
        this.field_3869 = 0.15;
        this.field_3850 *= 0.75;
        
        this.field_3849 = 0.01F;
        this.field_3844 = 0.15F;
        this.field_3847 = 32;
        this.field_3841 = 1.0F;
        this.field_3862 = false;
    }
    
    @Override
    public void method_3070() {
        super.method_3070();
        
        // Fade out while growing over the particle's lifetime
        this.field_3841 = 1.0F - ((float) this.field_3866 / this.field_3847);
        // The float cast stops integer division, which would give 0 for every age under 32. At age
        // 16 of 32, field_3841 is 1 - 0.5 = 0.5 and field_17867 is 0.25; at age 32 they reach 0
        // and 0.5.
        this.field_17867 = ((float) this.field_3866 / this.field_3847) * 0.5F;
    }
    
    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }
    
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        super.method_3074(vertexConsumer, camera, tickDelta);
    }
}
