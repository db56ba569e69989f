// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_638 world;
    private final float width, height;
    public double x, y, z;

    public class_1297(class_638 world, float width, float height) {
        this.world = world;
        this.width = width;
        this.height = height;
    }

    /**
     * Checks one block at the entity's feet, not fluid across the whole bounding box as Minecraft
     * does.
     */
    public boolean method_5799() {
        return this.world.method_8320(new class_2338((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z))).method_26204() == class_2246.field_10382;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public float method_17681() {
        return this.width;
    }

    public float method_17682() {
        return this.height;
    }
}
