package com.galvabex.immersivewater.client;

import com.galvabex.immersivewater.client.config.ImmersiveWaterSettings;
import com.galvabex.immersivewater.client.entitytracking.EntityWaterTracker;
import com.galvabex.immersivewater.client.particle.ModParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * The "client" entrypoint: loads the settings, registers the particle types and factories, and
 * hooks the water tracker into the client tick and the HUD.
 */
@Environment(EnvType.CLIENT)
public class ImmersiveWaterClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ImmersiveWaterSettings.load();
        ModParticles.registerParticles();
        ClientTickEvents.END_CLIENT_TICK.register(EntityWaterTracker::tick);
        HudRenderCallback.EVENT.register(EntityWaterTracker::renderOverlay);
    }
}
