/*
 * A flat particle drawn as one upward-facing quad, one unit wide, that fades over its 9-tick life.
 * It animates through three frames packed into the single sprite its factory hands in. method_3074
 * builds the four vertices itself: it interpolates the position by tickDelta, subtracts the camera
 * position, and picks a frame from the age.
 */
package com.galvabex.immersivewater.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_243;
import net.minecraft.class_3999;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;

@Environment(EnvType.CLIENT)
public class WaterRippleParticle extends class_703 {
    private final class_1058 sprite;

    protected WaterRippleParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_1058 sprite) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        
        this.sprite = sprite;
        // These three fields are set to 0.0, replacing whatever the super constructor derived from
        // the passed velocity values.
        this.field_3852 = 0.0;
        this.field_3869 = 0.0;
        this.field_3850 = 0.0;
        this.field_3849 = 0.01F;
        this.field_3847 = 9;
        // This starting value is overwritten on every method_3070 call.
        this.field_3841 = 0.5F;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // For example, age 3 of 9 gives 1 - 3/9, about 0.67.
        this.field_3841 = 1.0F - ((float) this.field_3866 / this.field_3847);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        // Linear interpolation from field_3858 to field_3874 by tickDelta, minus the camera x,
        // gives a camera-relative position. y and z follow the same pattern.
        float x = (float) (this.field_3858 + (this.field_3874 - this.field_3858) * tickDelta - cameraPos.field_1352);
        float y = (float) (this.field_3838 + (this.field_3854 - this.field_3838) * tickDelta - cameraPos.field_1351);
        float z = (float) (this.field_3856 + (this.field_3871 - this.field_3856) * tickDelta - cameraPos.field_1350);
        
        float scale = 0.5F;
        
        // The sprite holds the animation frames stacked vertically
        int frameCount = 3;
        int updateInterval = 3;
        // The frame advances every 3 ticks and wraps mod 3. Ages 0 to 2 show frame 0, 3 to 5 frame
        // 1, and 6 to 8 frame 2, so a 9-tick life shows each frame once.
        int currentFrame = (this.field_3866 / updateInterval) % frameCount;
        
        float minU = sprite.method_4594();
        float maxU = sprite.method_4577();
        // Each frame takes a third of the sprite's V range. If method_4593 is 0.30 and method_4575
        // is 0.36, frameHeight is 0.02 and frame 1 spans 0.32 to 0.34.
        float frameHeight = (sprite.method_4575() - sprite.method_4593()) / frameCount;
        float minV = sprite.method_4593() + (currentFrame * frameHeight);
        float maxV = minV + frameHeight;
        
        // Maps the 0 to 1 field_3841 to a 0 to 255 alpha; 0.5 gives 127.5, which truncates to 127.
        int alpha = (int) (this.field_3841 * 255.0F);
        int light = this.method_3068(tickDelta);
        
        // Flat horizontal quad facing up
        vertexConsumer.method_22912(x - scale, y, z - scale)
            .method_22913(minU, minV)
            .method_1336(255, 255, 255, alpha)
            .method_60803(light)
            .method_22914(0.0F, 1.0F, 0.0F);
        
        // The corners go once around the square in x and z. Each has white color, the UV corner
        // matching its side, the shared alpha and light, and an upward normal.
        vertexConsumer.method_22912(x - scale, y, z + scale)
            .method_22913(minU, maxV)
            .method_1336(255, 255, 255, alpha)
            .method_60803(light)
            .method_22914(0.0F, 1.0F, 0.0F);
        
        vertexConsumer.method_22912(x + scale, y, z + scale)
            .method_22913(maxU, maxV)
            .method_1336(255, 255, 255, alpha)
            .method_60803(light)
            .method_22914(0.0F, 1.0F, 0.0F);
        
        vertexConsumer.method_22912(x + scale, y, z - scale)
            .method_22913(maxU, minV)
            .method_1336(255, 255, 255, alpha)
            .method_60803(light)
            .method_22914(0.0F, 1.0F, 0.0F);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }
}
