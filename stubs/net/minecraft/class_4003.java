// Stand-in for Minecraft's SpriteBillboardParticle.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected float field_17867 = 0.1F;
    protected class_1058 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_18140(class_4002 spriteProvider) {
        this.sprite = spriteProvider.method_18138(this.field_3866, this.field_3847);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 eye = camera.method_19326();
        float x = (float) (this.field_3858 + (this.field_3874 - this.field_3858) * tickDelta - eye.field_1352);
        float y = (float) (this.field_3838 + (this.field_3854 - this.field_3838) * tickDelta - eye.field_1351);
        float z = (float) (this.field_3856 + (this.field_3871 - this.field_3856) * tickDelta - eye.field_1350);
        // Turns the quad only about the vertical axis toward the camera position, unlike
        // Minecraft, which aligns it with the camera rotation.
        float side = this.field_17867 / Math.max((float) Math.hypot(x, z), 1e-6F);
        for (int[] c : new int[][] {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}}) {
            vertexConsumer.method_22912(x - c[0] * z * side, y + c[1] * this.field_17867, z + c[0] * x * side)
                .method_22913(c[0] < 0 ? this.sprite.method_4577() : this.sprite.method_4594(), c[1] < 0 ? this.sprite.method_4575() : this.sprite.method_4593())
                .method_1336(255, 255, 255, (int) (this.field_3841 * 255.0F))
                .method_60803(this.method_3068(tickDelta));
        }
    }
}
