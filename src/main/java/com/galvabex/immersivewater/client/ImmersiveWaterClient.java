package com.galvabex.immersivewater.client;

import com.galvabex.immersivewater.client.config.ImmersiveWaterSettings;
import com.galvabex.immersivewater.client.particle.ModParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The "client" entrypoint: loads the settings, then registers the particle types and factories.
 */
@Environment(EnvType.CLIENT)
public class ImmersiveWaterClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ImmersiveWaterSettings.load();
        ModParticles.registerParticles();
    }
}
