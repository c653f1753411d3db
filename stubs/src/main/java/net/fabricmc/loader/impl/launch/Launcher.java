// Stand-in for Fabric Loader's launcher: applies the mods' mixins, runs their entrypoints, then
// opens the stand-in game console (or, with "datagen DIR", runs the data generators into DIR).
package net.fabricmc.loader.impl.launch;

import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

import com.google.gson.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public class Launcher {
    public static void main(String[] args) throws Throwable {
        ClassLoader parent = Launcher.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods) {
            if (mod.has("mixins")) {
                mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        // gotoPhase is not public, so it is called by reflection to step the mixin environment
        // through INIT to DEFAULT before the transformer is created below.
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader game = new GameClassLoader(parent, StandInMixinService.transformerFactory.createTransformer());
        Thread.currentThread().setContextClassLoader(game);
        try {
            runEntrypoints(game, mods, "main", "onInitialize", null);
            if (args.length > 1 && args[0].equals("datagen")) {
                Class<?> type = game.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator");
                for (JsonObject mod : mods) {
                    Object generator = type.getConstructor(Path.class, String.class).newInstance(Path.of(args[1]), mod.get("id").getAsString());
                    runEntrypoints(game, List.of(mod), "fabric-datagen", "onInitializeDataGenerator", generator);
                    type.getMethod("run").invoke(generator);
                }
            } else {
                runEntrypoints(game, mods, "client", "onInitializeClient", null);
                // Loads every mixin target not loaded yet, so a mixin that cannot apply fails the start.
                MixinEnvironment.getCurrentEnvironment().audit();
                game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
            }
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static void runEntrypoints(ClassLoader game, List<JsonObject> mods, String key, String method, Object argument)
            throws ReflectiveOperationException {
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                Object entrypoint = game.loadClass(name.getAsString()).getConstructor().newInstance();
                // Only the first public method found with this name is called, with the argument
                // only when one is given; an entrypoint class lacking that method is skipped
                // silently.
                for (Method candidate : entrypoint.getClass().getMethods()) {
                    if (candidate.getName().equals(method)) {
                        if (argument == null) candidate.invoke(entrypoint);
                        else candidate.invoke(entrypoint, argument);
                        break;
                    }
                }
            }
        }
    }
}
