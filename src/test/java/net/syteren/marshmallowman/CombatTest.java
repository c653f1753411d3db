/*
 * Checks combat during a mania, using console runs: the damage dealt and taken, the disabling of a
 * raised shield, kills feeding absorption and naming the killer, and EVIL attacks getting past pvp
 * false. Each test sets a plain run against one where Steve ate the blue candy or holds EVIL.
 */
package net.syteren.marshmallowman;

import static net.syteren.marshmallowman.Game.after;
import static net.syteren.marshmallowman.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class CombatTest {
    /**
     * The newline makes this one constant into two console commands.
     */
    private static final String BLUE = "give Steve marshmallowman:blue_candy\nuse Steve marshmallowman:blue_candy";
    private static final String EVIL = "effect give Steve marshmallowman:evil infinite";

    @Test
    void maniaHitsHarderAndTakesLess() {
        // A plain unarmed hit does 1 damage.
        assertShows(Game.play("join Alex 2 0", "attack Steve Alex"), "[damage] Alex took 1 from Steve (health 19, absorption 0)");
        String out = Game.play("join Alex 2 0", BLUE, "attack Steve Alex", "give Alex marshmallowman:blue_candy",
                "use Alex marshmallowman:blue_candy", "attack Steve Alex");
        // Steve in a mania hits plain Alex for 9, taking him from 20 to 11 health.
        assertShows(out, "[sound] marshmallowman:entity.marshmallowman.punch_", "[damage] Alex took 9 from Steve (health 11,");
        // Once Alex is also in a mania, the same hit does 6.75 and comes out of his absorption (20
        // to 13.25), leaving health at 11.
        assertShows(after(out, "use Alex"), "[damage] Alex took 6.75 from Steve (health 11, absorption 13.25)");
    }

    @Test
    void maniaAttackerDisablesARaisedShield() {
        String plain = Game.play("join Alex 2 0", "block Alex", "attack Steve Alex");
        assertShows(plain, "[damage] Alex blocked the hit of Steve");
        assertFalse(plain.contains("[shield] Alex's shield is disabled"), plain);
        String mania = Game.play("join Alex 2 0", "block Alex", BLUE, "attack Steve Alex", "block Alex", "tick 100", "block Alex");
        // The hit is blocked but disables the shield for 5 s. Alex can't raise it right away, but
        // after 100 ticks (5 s at 20 ticks a second) he can.
        assertShows(after(mania, "attack Steve Alex"), "[damage] Alex blocked the hit of Steve", "[shield] Alex's shield is disabled for 5 s",
                "[shield] Alex holds no shield up", "[shield] Alex holds up a shield");
    }

    @Test
    void killsFeedTheMania() {
        // The husk dies while Steve is plain, so the message names Steve. Under EVIL, after six
        // hits from Alex, the zombie kill brings Steve's absorption to 19.5, and killing Alex
        // brings it to 20.
        String evil = Game.play("join Alex 2 0", "summon Husk", "attack Steve Husk\n".repeat(20), EVIL,
                "attack Alex Steve\n".repeat(6), "summon Zombie", "attack Steve Zombie\n".repeat(3), "status Steve",
                "attack Steve Alex\n".repeat(3), "status Steve");
        assertShows(evil, "[chat] Husk was slain by Steve");
        assertShows(after(evil, "summon Zombie"), "[chat] Zombie was killed by Evil Marshmallow Man", "Steve: health 20, absorption 19.5,");
        assertShows(after(evil, "status Steve"), "Steve: health 20, absorption 20,");
        assertShows(after(evil, "attack Steve Alex"), "[chat] Alex was killed by Evil Marshmallow Man");

        String regular = Game.play(BLUE, "give Steve minecraft:dirt", "summon Zombie", "attack Steve Zombie", "attack Steve Zombie",
                "attack Steve Zombie", "status Steve");
        // After the kill the effect shows 800 ticks, where a fresh candy gives 600. The dirt
        // picked up after eating stays in slot 0, and transform_on plays only once, so a kill does
        // not restart the transformation.
        assertShows(after(regular, "summon Zombie"), "[chat] Zombie was killed by Marshmallow Man",
                "effect marshmallowman:marshmallow_mania_effect amplifier 0, 800 ticks", "inventory slot 0: 1 minecraft:dirt");
        assertEquals(1, Game.count(regular, "transform_on"));
    }

    @Test
    void evilAttackerIgnoresPvpOff() {
        // With pvp off, plain Steve can't harm Alex and EVIL Steve can, while Alex still can't
        // harm Steve.
        String out = Game.play("join Alex 2 0", "gamerule pvp false", "attack Steve Alex", EVIL, "attack Steve Alex", "attack Alex Steve");
        assertShows(out, "[damage] Steve cannot harm Alex", "[damage] Alex took 9 from Steve", "[damage] Alex cannot harm Steve");
    }
}
