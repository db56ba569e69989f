/*
 * Holds one entity's water state for client-side tracking: a touched-water flag and a drip
 * countdown, both freely settable through plain accessors.
 */
package com.galvabex.immersivewater.client.entitytracking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Mutable per-entity state: whether it has touched water, and a drip countdown. defaultStatistics()
 * starts dry with no ticks left.
 */
@Environment(EnvType.CLIENT)
public class EntityWaterStatistics {
    private boolean touchedWater;
    private int dripTicksRemaining;

    public EntityWaterStatistics(boolean touchedWater, int dripTicksRemaining) {
        this.touchedWater = touchedWater;
        this.dripTicksRemaining = dripTicksRemaining;
    }

    public static EntityWaterStatistics defaultStatistics() {
        return new EntityWaterStatistics(false, 0);
    }

    public boolean touchedWater() {
        return this.touchedWater;
    }

    public void setTouchedWater(boolean touchedWater) {
        this.touchedWater = touchedWater;
    }

    public int getDripTicksRemaining() {
        return this.dripTicksRemaining;
    }

    public void setDripTicksRemaining(int dripTicksRemaining) {
        this.dripTicksRemaining = dripTicksRemaining;
    }

    /**
     * Subtracts one with no lower bound: from 0 it goes to -1, then -2, and so on. Any check for a
     * finished countdown has to allow values below 0.
     */
    public void tick() {
        this.dripTicksRemaining--;
    }
}
