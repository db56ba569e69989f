/*
 * Runs after every client tick over the world's entities and keeps a record per entity of whether
 * it touched water on the previous tick. Only the change from dry to wet splashes, and only the
 * change from wet to dry starts a drip countdown. While a countdown is positive, the entity drips
 * if dripping is enabled. When it rains, up to four ripples go on water columns near the player.
 * The HUD callback reads the player's record from the same map, so it draws nothing until tick has
 * seen the player.
 */
package com.galvabex.immersivewater.client.entitytracking;

import com.galvabex.immersivewater.client.config.ImmersiveWaterSettings;
import com.galvabex.immersivewater.client.particle.ModParticles;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Keeps one EntityWaterStatistics per entity, held weakly, and turns entering water, leaving it
 * and rain into particles as the settings allow.
 */
@Environment(EnvType.CLIENT)
public class EntityWaterTracker {
    // About two seconds at 20 ticks a second.
    public static final int DRIP_TICKS = 40;
    /**
     * Droplets are spaced evenly around a full turn, so with 12 each is 30 degrees from the next.
     */
    private static final int SPLASH_DROPLETS = 12;
    /**
     * Attempts per raining tick; an attempt whose column has no water on top spawns nothing.
     */
    private static final int RAIN_RIPPLES_PER_TICK = 4;
    /**
     * RGB only; renderOverlay puts the alpha in the top byte.
     */
    private static final int WATER_COLOR = 0x3F76E4;
    /**
     * Alpha at a full countdown, scaled down linearly toward zero.
     */
    private static final int MAX_OVERLAY_ALPHA = 0x60;

    /**
     * Weak keys let an entity that is not referenced elsewhere drop out with its record, so
     * nothing removes entries explicitly; tick and renderOverlay both use the map without locking.
     */
    private static final Map<class_1297, EntityWaterStatistics> STATISTICS = new WeakHashMap<>();
    private static final Random RANDOM = new Random();

    public static void tick(class_310 client) {
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;
        // Before a world is joined, either can be null, and the map is left untouched.
        if (world == null || player == null) {
            return;
        }

        for (class_1297 entity : world.method_18112()) {
            EntityWaterStatistics statistics = STATISTICS.computeIfAbsent(entity, e -> EntityWaterStatistics.defaultStatistics());
            boolean touchingWater = entity.method_5799();

            // Staying in water adds nothing more, because touchedWater is rewritten at the end of
            // every pass.
            if (touchingWater && !statistics.touchedWater()) {
                // The player follows splashEnabled and every other entity follows
                // indirectSplashEnabled; the edge is still recorded when splashing is off.
                if (entity == player ? ImmersiveWaterSettings.splashEnabled : ImmersiveWaterSettings.indirectSplashEnabled) {
                    splash(world, entity);
                }
            } else if (!touchingWater && statistics.touchedWater()) {
                // This restarts at DRIP_TICKS even if an earlier countdown is still running.
                statistics.setDripTicksRemaining(DRIP_TICKS);
            }

            // This check runs in the same pass that set the countdown, so the tick an entity
            // leaves water already drips.
            if (statistics.getDripTicksRemaining() > 0) {
                // With dripping off, the countdown still advances, so the overlay timing is
                // unchanged.
                if (ImmersiveWaterSettings.dripEnabled) {
                    world.method_8406(ModParticles.WATER_SPLASH_PARTICLE,
                        entity.method_23317() + (RANDOM.nextDouble() - 0.5) * entity.method_17681(),
                        entity.method_23318() + RANDOM.nextDouble() * entity.method_17682(),
                        entity.method_23321() + (RANDOM.nextDouble() - 0.5) * entity.method_17681(),
                        0, 0, 0);
                }
                statistics.tick();
            }

            // Stored last, so the checks above compare this tick's contact with the previous
            // tick's contact.
            statistics.setTouchedWater(touchingWater);
        }

        if (world.method_8419() && ImmersiveWaterSettings.rippleEnabled) {
            rainRipples(world, player);
        }
    }

    // A ring of droplets thrown up and out from the entity's feet, and one puff of mist.
    private static void splash(class_638 world, class_1297 entity) {
        for (int i = 0; i < SPLASH_DROPLETS; i++) {
            // For example, i = 3 gives pi/2, so that droplet leaves with velocity (0, 0.4, 0.5).
            double angle = 2 * Math.PI * i / SPLASH_DROPLETS;
            world.method_8406(ModParticles.WATER_SPLASH_PARTICLE, entity.method_23317(), entity.method_23318(), entity.method_23321(), Math.cos(angle) * 0.5, 0.4, Math.sin(angle) * 0.5);
        }
        world.method_8406(ModParticles.WATER_MIST_PARTICLE, entity.method_23317(), entity.method_23318(), entity.method_23321(), 0, 0, 0);
    }

    // Offsets are taken in doubles, so any distance, negative or huge, is used without throwing.
    private static void rainRipples(class_638 world, class_746 player) {
        for (int i = 0; i < RAIN_RIPPLES_PER_TICK; i++) {
            // For example, player x 2.5, distance 2 and a draw of 0.75 give 2.5 + 0.5 * 2 = 3.5,
            // which is column 3; the int cast saturates instead of wrapping.
            int x = (int) Math.floor(player.method_23317() + (RANDOM.nextDouble() * 2 - 1) * ImmersiveWaterSettings.rainRippleDistance);
            int z = (int) Math.floor(player.method_23321() + (RANDOM.nextDouble() * 2 - 1) * ImmersiveWaterSettings.rainRippleDistance);
            int topY = world.method_8624(class_2902.class_2903.field_13197, x, z);
            // topY - 1 is the top block the height lookup counts, so only water lying on top of
            // its column gets a ripple.
            if (world.method_8320(new class_2338(x, topY - 1, z)).method_26204() == class_2246.field_10382) {
                // The ripple goes at a random spot over the block, 0.1 below topY.
                world.method_8406(ModParticles.WATER_RIPPLE_PARTICLE, x + RANDOM.nextDouble(), topY - 0.1, z + RANDOM.nextDouble(), 0, 0, 0);
            }
        }
    }

    public static void renderOverlay(class_332 drawContext, class_9779 tickCounter) {
        EntityWaterStatistics statistics = STATISTICS.get(class_310.method_1551().field_1724);
        if (!ImmersiveWaterSettings.overlayEnabled || statistics == null || statistics.getDripTicksRemaining() <= 0) {
            return;
        }
        // For example, 20 of 40 ticks left gives 0x60 * 20 / 40 = 0x30; multiplying first keeps
        // integer precision.
        int alpha = MAX_OVERLAY_ALPHA * statistics.getDripTicksRemaining() / DRIP_TICKS;
        // Alpha sits in bits 24 to 31 above the 24-bit colour.
        drawContext.method_25294(0, 0, drawContext.method_51421(), drawContext.method_51443(), alpha << 24 | WATER_COLOR);
    }
}
