/*
 * Drives the tracker through the listeners registered on the tick and HUD events, in a world with
 * a 5 by 5 pool of water at y 63 and two entities standing above it. Each test moves entities into
 * and out of the pool by setting y to 63.5 or 64. It then counts the particles spawned by type or
 * inspects the rectangles filled on a frame.
 */
package com.galvabex.immersivewater.client.entitytracking;

import static com.galvabex.immersivewater.client.config.ImmersiveWaterSettings.*;
import static com.galvabex.immersivewater.client.particle.ModParticles.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class EntityWaterTrackerTest {
    private final class_638 world = new class_638();
    private final class_746 player = new class_746(this.world);
    private final class_1297 other = new class_1297(this.world, 1.0F, 1.0F);

    @BeforeAll
    static void startClient() throws Exception {
        StandInGame.start();
    }

    @BeforeEach
    void joinWorldAbovePool() {
        // i % 5 is x and i / 5 is z; for example, i = 12 gives column (2, 2).
        for (int i = 0; i < 25; i++) {
            this.world.blocks.put(new class_2338(i % 5, 63, i / 5), class_2246.field_10382);
        }
        this.world.entities.add(this.player);
        this.world.entities.add(this.other);
        // Both entities stand on the centre column; y 64 is the block above the water, so they
        // start dry.
        this.player.x = this.player.z = this.other.x = this.other.z = 2.5;
        this.player.y = this.other.y = 64;
        class_310.method_1551().field_1687 = this.world;
        class_310.method_1551().field_1724 = this.player;
        // The tests change these static settings, so each setting is reset here.
        splashEnabled = indirectSplashEnabled = dripEnabled = rippleEnabled = overlayEnabled = true;
        // One dry tick records both entities as out of water, so each test's first dip is a
        // dry-to-wet edge.
        tick();
    }

    private void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(class_310.method_1551()));
    }

    private int made(class_2400 type) {
        return this.world.made.getOrDefault(type, 0);
    }

    private static class_332 drawFrame() {
        class_332 drawContext = new class_332(100, 50);
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(drawContext, null));
        return drawContext;
    }

    @Test
    void playerEntrySplashesAndOtherEntryFollowsIndirectToggle() {
        indirectSplashEnabled = false;
        this.player.y = this.other.y = 63.5;
        tick();
        // There is one mist per splash, so this shows that only the player splashed.
        assertEquals(1, made(WATER_MIST_PARTICLE));
        assertTrue(made(WATER_SPLASH_PARTICLE) > 0);
        indirectSplashEnabled = true;
        // Lifting the other entity out and back in makes a fresh edge, which now splashes.
        this.other.y = 64;
        tick();
        this.other.y = 63.5;
        tick();
        assertEquals(2, made(WATER_MIST_PARTICLE));
    }

    @Test
    void leavingWaterDripsForTheCountdownThenStops() {
        this.player.y = 63.5;
        tick();
        int splashed = made(WATER_SPLASH_PARTICLE);
        this.player.y = 64;
        // The ten extra ticks show that dripping stops once the countdown ends.
        for (int i = 0; i < EntityWaterTracker.DRIP_TICKS + 10; i++) {
            tick();
        }
        // Exactly one droplet is spawned per countdown tick after the splash.
        assertEquals(EntityWaterTracker.DRIP_TICKS, made(WATER_SPLASH_PARTICLE) - splashed);
    }

    @Test
    void rainRipplesOnWaterNearThePlayerOnlyWhenEnabled() {
        this.world.raining = true;
        // Distance 2 from 2.5 keeps every column within 0 to 4, all of them water, so all 4
        // attempts spawn.
        rainRippleDistance = 2;
        rippleEnabled = false;
        tick();
        assertEquals(0, made(WATER_RIPPLE_PARTICLE));
        rippleEnabled = true;
        tick();
        assertEquals(4, made(WATER_RIPPLE_PARTICLE));
        // At x -20, distance 3 reaches only columns -23 to -18, which hold no water; the extreme
        // distances must not throw.
        this.player.x = -20;
        for (int distance : new int[] {3, -3, Integer.MIN_VALUE, Integer.MAX_VALUE}) {
            rainRippleDistance = distance;
            tick();
        }
        assertEquals(4, made(WATER_RIPPLE_PARTICLE));
    }

    @Test
    void overlayIsDrawnWhilePlayerDripsUnlessOff() {
        // Before any dip the player has no countdown, so nothing is drawn.
        assertTrue(drawFrame().fills.isEmpty());
        this.player.y = 63.5;
        tick();
        this.player.y = 64;
        // The tick on leaving water starts the countdown, so a frame drawn now is tinted.
        tick();
        int[] fill = drawFrame().fills.get(0);
        assertEquals(100 * 50, (fill[2] - fill[0]) * (fill[3] - fill[1]));
        // The unsigned shift reads the top byte as a positive alpha.
        assertTrue(fill[4] >>> 24 > 0);
        overlayEnabled = false;
        // The toggle is checked on every frame, so the same countdown now draws nothing.
        assertTrue(drawFrame().fills.isEmpty());
    }
}
