// Stand-in for Minecraft's Component and MutableComponent (printed as plain text, styles dropped).
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String literal;
    private final String key;
    private final Object[] args;

    private Component(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null, new Object[0]); }
    public static Component empty() { return literal(""); }
    public static Component translatable(String key, Object... args) { return new Component(null, key, args); }

    public Component withStyle(UnaryOperator<Style> change) { return this; }

    public Component withStyle(ChatFormatting formatting) { return this; }

    public Component copy() { return new Component(literal, key, args); }

    public String getString() {
        if (literal != null) return literal;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // Uses Java's String.format, which accepts more patterns than Minecraft's translation
        // parser, which handles only %s, %n$s and %%.
        return String.format(Language.get(key), shown);
    }
}
