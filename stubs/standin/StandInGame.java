// Stand-in game: starts the mod and does the host's part.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.*;

import me.shedaniel.clothconfig2.api.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class StandInGame {
    public static void main(String[] args) throws Exception {
        start();
        if (args.length > 0 && args[0].equals("config")) {
            config(args);
        } else {
            play(args.length > 1 ? Integer.parseInt(args[1]) : 200, args.length > 2 && args[2].equals("rain"));
        }
    }

    public static void start() throws Exception {
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    public static ConfigBuilder.Screen openConfigScreen() throws Exception {
        return (ConfigBuilder.Screen) ((ModMenuApi) entrypoints("modmenu").get(0)).getModConfigScreenFactory().create(new class_437());
    }

    private static List<Object> entrypoints(String name) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        // Only plain class-name strings are read here, whereas Fabric Loader also accepts object
        // entries and Class::member references.
        for (var className : JsonParser.parseReader(resource("fabric.mod.json")).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(name)) {
            entrypoints.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    private static InputStreamReader resource(String path) {
        return new InputStreamReader(StandInGame.class.getClassLoader().getResourceAsStream(path));
    }

    private static void config(String[] args) throws Exception {
        Map<?, ?> labels = new Gson().fromJson(resource("assets/immersivewater/lang/en_us.json"), Map.class);
        ConfigBuilder.Screen screen = openConfigScreen();
        System.out.println(labels.get(screen.title.key()));
        for (ConfigCategory category : screen.categories) {
            System.out.println("  " + labels.get(category.name.key()));
            for (ConfigEntry<?> entry : category.entries) {
                for (int i = 1; i < args.length; i++) {
                    String[] edit = args[i].split("=", 2);
                    try {
                        if (entry.name.key().endsWith("." + edit[0])) {
                            entry.edit(edit[1]);
                        }
                    } catch (NumberFormatException e) {
                        System.out.println("Refused " + args[i] + ": not a whole number. Nothing was saved.");
                        return;
                    }
                }
                System.out.println("    " + labels.get(entry.name.key()) + ": " + entry.value + " (default " + entry.defaultValue + ")");
            }
        }
        screen.save();
        System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("immersivewater.json")));
    }

    private static void play(int ticks, boolean rain) {
        class_638 world = new class_638();
        world.raining = rain;
        for (int i = 0; i < 81; i++) {
            world.blocks.put(new class_2338(i % 9, 63, i / 9), class_2246.field_10382);
        }
        class_310 client = class_310.method_1551();
        client.field_1687 = world;
        client.field_1724 = new class_746(world);
        world.entities.add(client.field_1724);
        world.entities.add(new class_1297(world, 0.9F, 1.4F));
        int overlayFrames = 0;
        for (int tick = 0; tick < ticks; tick++) {
            for (int i = 0; i < 2; i++) {
                boolean inPool = tick >= 20 + 30 * i && tick < 100 + 30 * i;
                class_1297 entity = world.entities.get(i);
                entity.x = inPool ? 4.5 : -1.5;
                entity.y = inPool ? 63.5 : 64;
                entity.z = 4.5;
            }
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
            // Particles tick after the end-of-tick listeners here, so particles spawned this tick
            // move at once, whereas Minecraft ticks its particle manager earlier within the client
            // tick.
            world.tickParticles();
            class_332 drawContext = new class_332(427, 240);
            // Passes null for the tick counter, where the real game passes its RenderTickCounter.
            HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(drawContext, null));
            overlayFrames += drawContext.fills.isEmpty() ? 0 : 1;
        }
        Vertices vertices = new Vertices();
        class_4184 camera = new class_4184(new class_243(-1.5, 65.6, 4.5));
        // Renders once after all ticks with a fixed tickDelta of 1, whereas the game renders every
        // frame with a fractional delta.
        world.particles.forEach(particle -> particle.method_3074(vertices, camera, 1.0F));
        world.made.forEach((type, count) -> System.out.println("made " + class_7923.field_41180.method_10221((class_2396<?>) type) + ": " + count));
        System.out.println("alive: " + world.particles.size() + "\nvertices: " + vertices.size() + "\noverlay frames: " + overlayFrames);
    }

    public static class Vertices extends ArrayList<float[]> implements class_4588 {
        public class_4588 method_22912(float x, float y, float z) {
            add(new float[] {x, y, z, 0, 0, 0});
            return this;
        }

        public class_4588 method_22913(float u, float v) {
            get(size() - 1)[3] = u;
            get(size() - 1)[4] = v;
            return this;
        }

        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            get(size() - 1)[5] = alpha;
            return this;
        }

        public class_4588 method_60803(int light) {
            return this;
        }

        public class_4588 method_22914(float x, float y, float z) {
            return this;
        }
    }
}
