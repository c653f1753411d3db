// Stand-in for Fabric API's SoundTypeBuilder.
package net.fabricmc.fabric.api.client.datagen.v1.builder;

import java.util.*;

import com.google.gson.*;

import net.minecraft.resources.Identifier;

public final class SoundTypeBuilder {
    private final List<RegistrationBuilder> sounds = new ArrayList<>();
    private String subtitle;

    public static SoundTypeBuilder of() { return new SoundTypeBuilder(); }

    public SoundTypeBuilder sound(RegistrationBuilder sound) { sounds.add(sound); return this; }

    public SoundTypeBuilder subtitle(String subtitle) { this.subtitle = subtitle; return this; }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        JsonArray files = new JsonArray();
        // Each registration is written as its file name string alone; this stub keeps no volume,
        // pitch, weight or stream settings per sound, which Fabric API's RegistrationBuilder
        // offers.
        sounds.forEach(sound -> files.add(sound.file.toString()));
        json.add("sounds", files);
        if (subtitle != null) json.addProperty("subtitle", subtitle);
        return json;
    }

    public static final class RegistrationBuilder {
        private final Identifier file;

        private RegistrationBuilder(Identifier file) { this.file = file; }
        public static RegistrationBuilder ofFile(Identifier file) { return new RegistrationBuilder(file); }
    }
}
