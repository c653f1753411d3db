// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

public class Language {
    private static Map<String, String> entries;

    public static String get(String key) {
        if (entries == null) entries = load();
        return entries.getOrDefault(key, key);
    }

    /**
     * Reads only en_us files from the classpath, the game's first and then each mod's, so a later
     * file overwrites a key; Minecraft loads the selected language through its resource manager.
     */
    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        ClassLoader loader = Language.class.getClassLoader();
        try {
            read(loader.getResourceAsStream("assets/minecraft/lang/en_us.json"), map);
            for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (InputStream in = mod.openStream()) {
                    String id = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
                    read(loader.getResourceAsStream("assets/" + id + "/lang/en_us.json"), map);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static void read(InputStream in, Map<String, String> map) throws IOException {
        if (in == null) return;
        try (in) {
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
