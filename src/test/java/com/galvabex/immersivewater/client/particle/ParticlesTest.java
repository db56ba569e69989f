/*
 * Checks that each of the three particle types is registered under its immersivewater id and that
 * its factory makes the matching class. Checks that a droplet falling onto water removes itself
 * and leaves a single ripple. Checks that a ripple renders one flat quad whose texture coordinates
 * and alpha follow its age.
 */
package com.galvabex.immersivewater.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class ParticlesTest {
    /**
     * With the camera at the origin, vertex positions come out in world coordinates.
     */
    private static final class_4184 CAMERA = new class_4184(new class_243(0, 0, 0));
    private final class_638 world = new class_638();

    @BeforeAll
    static void startClient() throws Exception {
        StandInGame.start();
    }

    @Test
    void startRegistersTheThreeIdsWithFactoriesOfTheirParticles() {
        assertRegistered(ModParticles.WATER_SPLASH_PARTICLE, "water_splash", WaterSplashParticle.class);
        assertRegistered(ModParticles.WATER_RIPPLE_PARTICLE, "water_ripple", WaterRippleParticle.class);
        assertRegistered(ModParticles.WATER_MIST_PARTICLE, "water_mist", WaterMistParticle.class);
    }

    private void assertRegistered(class_2400 type, String path, Class<?> particleClass) {
        assertEquals(class_2960.method_60655("immersivewater", path), class_7923.field_41180.method_10221(type));
        // Spawning through the world goes through the registered factory, so the newest particle
        // must be of the expected class.
        this.world.method_8406(type, 0, 0, 0, 0, 0, 0);
        assertInstanceOf(particleClass, this.world.particles.get(this.world.particles.size() - 1));
    }

    @Test
    void dropletFallingIntoWaterLeavesOneRippleJustBelowTheSurface() {
        // The top water block is at y 63, so the surface is at 64.
        this.world.blocks.put(new class_2338(0, 62, 0), class_2246.field_10382);
        this.world.blocks.put(new class_2338(0, 63, 0), class_2246.field_10382);
        // The droplet starts at y 66 with no velocity and has to fall onto the water by itself.
        this.world.method_8406(ModParticles.WATER_SPLASH_PARTICLE, 0.5, 66, 0.5, 0, 0, 0);
        class_703 droplet = this.world.particles.get(0);
        // This loops until the droplet removes itself, and it never ends if the droplet never
        // does.
        while (this.world.particles.contains(droplet)) {
            this.world.tickParticles();
        }
        assertEquals(1, this.world.particles.size());
        // Index 1 is y, and 63.9 is 0.1 under the surface, the same depth at which rain ripples
        // are placed.
        assertEquals(63.9F, build(this.world.particles.get(0)).get(0)[1], 1e-4);
    }

    @Test
    void rippleBuildsOneFlatQuadOfItsAgesFrameAndFades() {
        this.world.method_8406(ModParticles.WATER_RIPPLE_PARTICLE, 0.5, 63.9, 0.5, 0, 0, 0);
        class_703 ripple = this.world.particles.get(0);
        for (int age = 0; age < 4; age++) {
            ripple.method_3070();
        }
        StandInGame.Vertices vertices = build(ripple);
        assertEquals(4, vertices.size());
        for (int i = 0; i < 4; i++) {
            // Every vertex sits at the spawn height, so the quad lies flat.
            assertEquals(63.9F, vertices.get(i)[1], 1e-4);
            assertEquals(i == 0 || i == 3 ? 1 / 3F : 2 / 3F, vertices.get(i)[4], 1e-6);
            // Index 5 is alpha: (1 - 4/9) * 255 = 141.67, which truncates to 141.
            assertEquals((int) ((1 - 4 / 9F) * 255), vertices.get(i)[5]);
        }
    }

    private static StandInGame.Vertices build(class_703 particle) {
        StandInGame.Vertices vertices = new StandInGame.Vertices();
        // Builds the geometry at partial tick 1.0.
        particle.method_3074(vertices, CAMERA, 1.0F);
        return vertices;
    }
}
