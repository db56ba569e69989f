// Stand-in for Fabric API's ParticleFactoryRegistry.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.*;

import net.minecraft.*;

public class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        List<class_1058> sprites = new ArrayList<>();
        var json = JsonParser.parseReader(new InputStreamReader(resource("assets/" + id.namespace() + "/particles/" + id.path() + ".json")));
        for (JsonElement texture : json.getAsJsonObject().getAsJsonArray("textures")) {
            String[] name = texture.getAsString().split(":", 2);
            resource("assets/" + name[0] + "/textures/particle/" + name[1] + ".png");
            // Each sprite spans the whole 0 to 1 texture range, unlike Minecraft atlas sprites,
            // which cover only their own region.
            sprites.add(new class_1058(0.0F, 1.0F, 0.0F, 1.0F));
        }
        this.factories.put(type, factory.create((age, maxAge) -> sprites.get(age * (sprites.size() - 1) / maxAge)));
    }

    @SuppressWarnings("unchecked")
    public class_703 create(class_2394 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        return ((class_707<class_2394>) this.factories.get(parameters)).method_3090(parameters, world, x, y, z, velocityX, velocityY, velocityZ);
    }

    private static InputStream resource(String path) {
        return Objects.requireNonNull(ParticleFactoryRegistry.class.getClassLoader().getResourceAsStream(path), "missing " + path);
    }

    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
