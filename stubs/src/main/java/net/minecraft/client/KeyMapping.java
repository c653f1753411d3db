// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.*;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, int keyCode, Category category) {
        // The name and category are not kept, while Minecraft's KeyMapping stores both.
        this.keyCode = keyCode;
    }

    public static void click(int keyCode) { ALL.stream().filter(m -> m.keyCode == keyCode).forEach(m -> m.clickCount++); }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public Component getTranslatedKeyMessage() { return Component.literal(String.valueOf((char) keyCode)); }
    public record Category(String id) { public static final Category MISC = new Category("misc"); }
}
