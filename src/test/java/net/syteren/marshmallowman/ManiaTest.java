/*
 * Covers the manias the candies give. It checks what the blue candy clears, drops and boosts, and
 * the endless EVIL from the evil candy and the drink. It also checks the pink candy ending either
 * mania into Disoriented, the spacing of the ambient sound, and the food hold. The rest checks
 * that inventory clicks, dispenser equipping and plain walking behave differently in a mania. Each
 * test plays commands in a fresh game through Game and reads the printed status, sound, drop and
 * effect lines.
 */
package net.syteren.marshmallowman;

import static net.syteren.marshmallowman.Game.after;
import static net.syteren.marshmallowman.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ManiaTest {
    /**
     * Each of these constants is two console commands: give one candy, then eat it.
     */
    private static final String BLUE = "give Steve marshmallowman:blue_candy\nuse Steve marshmallowman:blue_candy";
    private static final String EVIL = "give Steve marshmallowman:evil_candy\nuse Steve marshmallowman:evil_candy";
    private static final String PINK = "give Steve marshmallowman:pink_candy\nuse Steve marshmallowman:pink_candy";
    /**
     * Attribute values expected in status output whenever a mania is active.
     */
    private static final String BOOSTS = "attributes max_health 20, armor 15, armor_toughness 8, max_absorption 40, movement_speed 0.11,";

    @Test
    void blueCandyClearsEffectsDropsTheInventoryAndBoosts() {
        String out = Game.play("give Steve minecraft:dirt 5", "dispense minecraft:iron_helmet Steve",
                "effect give Steve minecraft:speed 30", BLUE, "status Steve");
        // On eating, the dirt and the dispensed helmet drop. Health and absorption are 20 and the
        // mania lasts 600 ticks.
        assertShows(after(out, "use Steve"), "[sound] marshmallowman:entity.marshmallowman.transform_on at Steve",
                "[drop] 5 minecraft:dirt from Steve", "[drop] 1 minecraft:iron_helmet from Steve",
                "Steve: health 20, absorption 20, food 20, saturation 0",
                "effect marshmallowman:marshmallow_mania_effect amplifier 0, 600 ticks", BOOSTS);
        // The eaten candy is not among the drops, the speed effect is cleared, and status then
        // lists no inventory or equipment.
        assertFalse(out.contains("[drop] 1 marshmallowman:blue_candy"), out);
        assertFalse(after(out, "status Steve").contains("minecraft:speed"), out);
        assertFalse(after(out, "status Steve").contains("inventory") || after(out, "status Steve").contains("equipment"), out);
    }

    @Test
    void evilCandyGivesEvilWithoutEnd() {
        // Going from blue to evil keeps the boosts with no transform_off between them, and 1000
        // ticks later EVIL is still infinite.
        String out = Game.play(BLUE, EVIL, "status Steve", "tick 1000", "status Steve");
        assertShows(Game.part(out, "status Steve", 1), BOOSTS);
        assertFalse(out.contains("transform_off"), out);
        assertShows(after(out, "status Steve"), "effect marshmallowman:evil amplifier 0, infinite", BOOSTS);
    }

    @Test
    void pinkCandyEndsEitherMania() {
        // The final use finds no candy, since each PINK ate the one it gave.
        String out = Game.play(EVIL, PINK, "status Steve", BLUE, PINK, "status Steve", "use Steve marshmallowman:pink_candy");
        for (String status : List.of(Game.part(out, "status Steve", 1), Game.part(out, "status Steve", 2))) {
            // Either route ends in Disoriented at amplifier 2 for 80 ticks, with neither mania
            // left.
            assertShows(status, "effect marshmallowman:disoriented amplifier 2, 80 ticks");
            assertFalse(status.contains("mania_effect amplifier") || status.contains("effect marshmallowman:evil "), status);
        }
        assertShows(after(out, "use Steve marshmallowman:pink_candy"), "[use] Steve holds no marshmallowman:pink_candy; nothing happens");
    }

    @Test
    void drinkGivesEvil() {
        String out = Game.play("give Steve marshmallowman:scp_021_j", "use Steve marshmallowman:scp_021_j", "status Steve");
        assertShows(out, "effect marshmallowman:evil amplifier 0, infinite");
    }

    @Test
    void maniaHoldsFoodAndSpacesTheAmbientSound() {
        List<String> commands = new ArrayList<>(List.of(BLUE));
        // 590 single tick commands, so each tick prints its own time line.
        commands.addAll(Collections.nCopies(590, "tick"));
        commands.add("status Steve");
        String out = Game.play(commands.toArray(String[]::new));
        List<Integer> plays = new ArrayList<>();
        int time = 0;
        for (String line : out.lines().toList()) {
            if (line.startsWith("[tick] time ")) time = Integer.parseInt(line.substring(12));
            // A sound counts against the tick after the last printed time. A play right after
            // eating, before any time line, therefore counts as tick 1.
            if (line.equals("[sound] marshmallowman:entity.marshmallowman.ambient at Steve")) plays.add(time + 1);
        }
        assertEquals(1, plays.get(0));
        assertTrue(plays.size() >= 4, out);
        for (int i = 1; i < plays.size(); i++) {
            int gap = plays.get(i) - plays.get(i - 1);
            // Consecutive ambient plays must be 101 to 160 ticks apart, and there must be at least
            // four of them in 590 ticks.
            assertTrue(gap >= 101 && gap <= 160, "gap " + gap);
        }
        // After 590 ticks, food is still 20 and saturation still 0.
        assertShows(after(out, "status Steve"), "food 20, saturation 0");
    }

    @Test
    void endingManiaStopsTheSoundAndDisorients() {
        String out = Game.play(BLUE, "tick 600", "status Steve",
                "tick 5", "status Steve", "tick 75", "status Steve");
        String ended = after(out, "tick 600");
        // After 600 ticks the mania ends: the ambient sound stops, transform_off plays, absorption
        // falls to 0 and Disoriented starts.
        assertShows(ended, "[sound] stopped marshmallowman:entity.marshmallowman.ambient for Steve",
                "[sound] marshmallowman:entity.marshmallowman.transform_off at Steve", "absorption 0,",
                "effect marshmallowman:disoriented amplifier 2, 80 ticks");
        // Five ticks in, Disoriented shows as blindness and nausea, with movement 0.055, attack
        // speed 2.2 and block break 0.25.
        assertShows(after(out, "tick 5"), "effect minecraft:blindness amplifier 2, 99 ticks", "effect minecraft:nausea amplifier 2, 99 ticks",
                "movement_speed 0.055, attack_speed 2.2, block_break_speed 0.25");
        String over = after(out, "tick 75");
        assertFalse(over.contains("disoriented"), over);
        // After 80 ticks in all, Disoriented is gone and the values are back to 0.1, 4 and 1.
        assertShows(over, "movement_speed 0.1, attack_speed 4, block_break_speed 1");
    }

    @Test
    void inventoryClicksDoNothingDuringAMania() {
        String plain = Game.play("give Steve minecraft:dirt", "click Steve 0");
        assertShows(plain, "[click] Steve carries 1 minecraft:dirt; slot 0 holds nothing");
        String mania = Game.play(BLUE,
                "give Steve minecraft:dirt", "click Steve 0");
        // In a mania the click leaves the dirt in slot 0, where a plain click picks it up.
        assertShows(mania, "[click] Steve carries nothing; slot 0 holds 1 minecraft:dirt");
    }

    @Test
    void dispenserDoesNotEquipAPlayerInAMania() {
        assertShows(Game.play("dispense minecraft:iron_helmet Steve", "status Steve"),
                "[dispense] Steve equipped minecraft:iron_helmet", "equipment helmet: 1 minecraft:iron_helmet");
        String mania = Game.play(EVIL,
                "dispense minecraft:iron_helmet Steve");
        // In a mania the dispenser drops the helmet as an item instead of equipping Steve.
        assertShows(mania, "[drop] 1 minecraft:iron_helmet from the dispenser");
        assertFalse(mania.contains("[dispense]"), mania);
    }

    @Test
    void walkingInAManiaStomps() {
        assertEquals(0, Game.count(Game.play("walk Steve 3"), "entity.marshmallowman.walk_"));
        String mania = Game.play(BLUE, "walk Steve 3");
        // Walking 3 gives three walk sounds in a mania and none without one.
        assertEquals(3, Game.count(mania, "entity.marshmallowman.walk_"));
    }
}
