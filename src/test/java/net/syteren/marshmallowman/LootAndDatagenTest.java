/*
 * Checks, through runs of the game, the loot pools the mod adds and its data generation. The loot
 * test rolls tables many times and compares item counts with expected means within a margin. The
 * datagen test writes the pack to a temporary folder and compares it with the committed
 * src/main/generated. It then checks that every sound named has an .ogg on the classpath, and runs
 * datagen again to see nothing rewritten.
 */
package net.syteren.marshmallowman;

import static net.syteren.marshmallowman.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LootAndDatagenTest {
    private static int count(String output, String item) {
        // Reads N from a line "[loot]   N item". The trailing \n keeps the item name from matching
        // a longer id. An item that is not listed counts as 0.
        Matcher m = Pattern.compile("\\[loot]   (\\d+) " + item + "\\n").matcher(output);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    @Test
    void lootPoolsGoIntoTheListedTablesOnly() {
        String out = Game.play("loot minecraft:chests/simple_dungeon 20000", "loot minecraft:entities/creeper 100000",
                "loot minecraft:chests/buried_treasure 1000", "loot minecraft:chests/nowhere");
        // Cutting at each command's echo keeps each table's counts to its own section.
        String dungeon = out.substring(0, out.indexOf("> loot minecraft:entities"));
        // 20000 dungeon rolls should give about 1200 blue candies, a 6% rate, within 150.
        assertTrue(Math.abs(count(dungeon, "marshmallowman:blue_candy") - 1200) < 150, dungeon);
        for (String item : List.of("evil_candy", "scp_021_j", "pink_candy")) {
            // About 100 each in 20000 rolls, a 0.5% rate, within 45.
            assertTrue(Math.abs(count(dungeon, "marshmallowman:" + item) - 100) < 45, dungeon);
        }
        String creeper = out.substring(out.indexOf("> loot minecraft:entities"), out.indexOf("> loot minecraft:chests/buried"));
        // About 100 pink candies in 100000 creeper rolls, a 0.1% rate.
        assertTrue(Math.abs(count(creeper, "marshmallowman:pink_candy") - 100) < 45, creeper);
        assertFalse(creeper.contains("blue_candy"), creeper);
        assertFalse(out.substring(out.indexOf("> loot minecraft:chests/buried")).contains("marshmallowman:"), out);
        // An unknown table only prints an error. The run still has to exit with 0, as Game.run
        // asserts.
        assertShows(out, "error: no loot table minecraft:chests/nowhere");
    }

    @Test
    void datagenWritesTheCommittedPack(@TempDir Path dir) throws IOException {
        // "" sends no console commands; datagen and the folder go to the launcher as arguments,
        // and the first run writes all 12 files.
        assertShows(Game.run("", "datagen", dir.toString()), "[datagen] 12 file(s) written, 0 unchanged");
        Path committed = Path.of("src/main/generated");
        try (Stream<Path> files = Files.walk(committed)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // Each committed file must read exactly the same as the one just generated at the
                // same relative path.
                assertEquals(Files.readString(file), Files.readString(dir.resolve(committed.relativize(file))), file.toString());
            }
        }
        // Each sound id marshmallowman:entity/X must have
        // /assets/marshmallowman/sounds/entity/X.ogg as a resource.
        Matcher sound = Pattern.compile("\"marshmallowman:(entity/[\\w/]+)\"")
                .matcher(Files.readString(dir.resolve("assets/marshmallowman/sounds.json")));
        int sounds = 0;
        for (; sound.find(); sounds++) {
            assertNotNull(getClass().getResource("/assets/marshmallowman/sounds/" + sound.group(1) + ".ogg"), sound.group(1));
        }
        assertEquals(12, sounds);
        // A second run into the same folder finds every file unchanged and writes none.
        assertShows(Game.run("", "datagen", dir.toString()), "[datagen] 0 file(s) written, 12 unchanged");
    }
}
