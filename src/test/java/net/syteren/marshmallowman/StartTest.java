/*
 * Starts the game to check that the mod loads. Every registration step must log, Steve's default
 * skin must still render, and no mixin WARN, ERROR or FATAL may appear. The creative tab must list
 * the four items in order under the tab icon.
 */
package net.syteren.marshmallowman;

import static net.syteren.marshmallowman.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void modLoadsWithEveryMixinApplied() {
        String out = Game.play("render", "status Steve");
        assertShows(out, "Registering Creative Mode Tabs", "Registering Mod Items", "Registering sounds", "Registering effects",
                "Registering Particles", "Registering Packets", "Registering ModKeyMappings",
                "[render] avatar Steve skin minecraft:textures/entity/player/wide/steve.png");
        // (?s) lets .* cross newlines, so the pattern looks through the whole output.
        assertFalse(out.matches("(?s).*\\[mixin/(WARN|ERROR|FATAL)].*"), out);
    }

    @Test
    void creativeTabListsTheItemsInOrder() {
        String out = Game.play("creative");
        assertShows(out, """
                [creative] Marshmallow Man, icon marshmallowman:tab_icon
                [creative]   marshmallowman:blue_candy
                [creative]   marshmallowman:evil_candy
                [creative]   marshmallowman:pink_candy
                [creative]   marshmallowman:scp_021_j
                """);
        // Exactly four item lines appear, so tab_icon serves only as the icon.
        assertEquals(4, Game.count(out, "[creative]   "));
    }
}
