// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 {
    public final Map<class_2338, class_2248> blocks = new HashMap<>();
    public final List<class_703> particles = new ArrayList<>();
    public final Map<class_2394, Integer> made = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public boolean raining;

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(this.blocks.getOrDefault(pos, class_2246.field_10124));
    }

    /**
     * Always creates and counts the particle, whereas Minecraft may skip particles by distance or
     * by the particles setting.
     */
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.particles.add(ParticleFactoryRegistry.getInstance().create(parameters, this, x, y, z, velocityX, velocityY, velocityZ));
        this.made.merge(parameters, 1, Integer::sum);
    }

    public Iterable<class_1297> method_18112() {
        return this.entities;
    }

    public boolean method_8419() {
        return this.raining;
    }

    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        return this.blocks.keySet().stream().filter(pos -> pos.x() == x && pos.z() == z).mapToInt(pos -> pos.y() + 1).max().orElse(-64);
    }

    public void tickParticles() {
        new ArrayList<>(this.particles).forEach(class_703::method_3070);
        this.particles.removeIf(particle -> particle.field_3843);
    }
}
