// Stand-in for Minecraft's Particle.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3874, field_3854, field_3871, field_3858, field_3838, field_3856, field_3852, field_3869, field_3850;
    protected float field_3844, field_3849, field_3841 = 1.0F;
    protected int field_3847, field_3866;
    protected boolean field_3843, field_3862 = true;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.field_3851 = world;
        this.field_3874 = this.field_3858 = x;
        this.field_3854 = this.field_3838 = y;
        this.field_3871 = this.field_3856 = z;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    /**
     * Moves without block collision or velocity damping, unlike Minecraft's Particle, which
     * collides with blocks and scales velocity each tick.
     */
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }
        this.field_3869 -= 0.04 * this.field_3844;
        this.field_3874 += this.field_3852;
        this.field_3854 += this.field_3869;
        this.field_3871 += this.field_3850;
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    /**
     * This stub always gives full brightness, whereas Minecraft reads the light level at the
     * particle's position.
     */
    public int method_3068(float tickDelta) {
        return 0xF000F0;
    }

    public void method_3085() {
        this.field_3843 = true;
    }
}
