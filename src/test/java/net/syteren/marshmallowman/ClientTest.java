/*
 * Checks what the client sees, using console runs through Game: the skin state packet reaching a
 * tracking player and the renderer, the payload codec, the evil laugh's range and cooldown, the
 * trauma camera and edge shading, the evil head particle, and the hidden armour bar. Each test
 * types commands and then searches the printed text. Game.after takes the text from the last
 * matching command onward, and Game.part takes the text from the n-th one up to the next.
 */
package net.syteren.marshmallowman;

import static net.syteren.marshmallowman.Game.after;
import static net.syteren.marshmallowman.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.syteren.marshmallowman.networking.packet.MarshmallowStatePayloadS2C;

import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * infinite gives EVIL without an end time.
     */
    private static final String EVIL = "effect give Steve marshmallowman:evil infinite";
    private static final String SKIN = "skin marshmallowman:textures/entity/marshmallowman-skin.png";
    private static final String EVIL_SKIN = "skin marshmallowman:textures/entity/evil-marshmallowman-skin.png";

    @Test
    void skinStateReachesTrackersAndTheRenderer() {
        // Alex joins 2 blocks away, so he tracks Steve and receives Steve's state as entityId 1,
        // state 1.
        String out = Game.play("give Steve marshmallowman:blue_candy", "use Steve marshmallowman:blue_candy", "status Steve",
                "join Alex 2 0", "give Alex marshmallowman:blue_candy", "use Alex marshmallowman:blue_candy", "render",
                "effect give Alex marshmallowman:evil", "render", "give Alex marshmallowman:pink_candy",
                "use Alex marshmallowman:pink_candy", "render");
        assertShows(after(out, "status Steve"), "client " + SKIN,
                "[packet] to Alex: ClientboundCustomPayloadPacket[payload=MarshmallowStatePayloadS2C[entityId=1, state=1]]");
        // Alex's skin goes from plain marshmallow, to evil once EVIL is added on top, to the
        // default Steve skin after the pink candy ends both.
        assertShows(Game.part(out, "render", 1), "[render] avatar Alex " + SKIN);
        assertShows(Game.part(out, "render", 2), "[render] avatar Alex " + EVIL_SKIN);
        assertShows(Game.part(out, "render", 3), "[render] avatar Alex skin minecraft:textures/entity/player/wide/steve.png");
    }

    @Test
    void stateCodecRoundTrips() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        // An id of 300 cannot survive being written as one byte, so equality after decoding shows
        // the id keeps its full value.
        MarshmallowStatePayloadS2C payload = new MarshmallowStatePayloadS2C(300, (byte) 2);
        MarshmallowStatePayloadS2C.STREAM_CODEC.encode(buffer, payload);
        assertEquals(payload, MarshmallowStatePayloadS2C.STREAM_CODEC.decode(buffer));
    }

    @Test
    void evilLaughTraumatizesPlayersNearby() {
        // Alex stands 5 blocks away and Bob 30. The checks expect only Alex to be reached.
        String out = Game.play("join Alex 5 0", "join Bob 30 0", EVIL, "tick 200", "key F", "tick");
        assertShows(after(out, "key F"), "[sound] marshmallowman:entity.marshmallowman.evil_laugh_",
                "[packet] to Alex: ClientboundUpdateMobEffectPacket[entityId=3, effect=marshmallowman:evil_traumatized amplifier 0, 100 ticks]",
                "[sound] marshmallowman:entity.player.heartbeat at Alex",
                "[packet] to Alex: ClientboundLevelParticlesPacket[particle=marshmallowman:evil_traumatized");
        // Bob, out of range, gets neither the heartbeat sound nor the effect packet.
        assertFalse(out.contains("at Bob") || out.contains("to Bob: ClientboundUpdateMobEffect"), out);
        // Without EVIL, pressing F makes no laugh.
        String plain = Game.play("join Alex 5 0", "tick 200", "key F", "tick");
        assertFalse(plain.contains("evil_laugh"), plain);
    }

    @Test
    void laughCooldownOnTheHud() {
        // F is pressed five times, and only the first and last presses laugh, so presses during
        // the cooldown do nothing. The last laugh falls after the fourth render, which is why part
        // 4 contains evil_laugh_.
        String out = Game.play(EVIL, "tick 200", "render", "key F", "tick", "key F", "tick", "render", "tick 148",
                "key F", "tick", "render", "tick 48", "key F", "tick", "render", "key F", "tick");
        assertShows(Game.part(out, "render", 1), "[render] overlay: Press F to cackle");
        assertShows(Game.part(out, "render", 2), "[render] overlay: Your cackle is ready in 10 s");
        assertShows(Game.part(out, "render", 3), "[render] overlay: Your cackle is ready in 3 s");
        assertShows(Game.part(out, "render", 4), "[render] overlay: Your cackle is ready in 1 s", "evil_laugh_");
        assertEquals(2, Game.count(out, "evil_laugh_"));
    }

    @Test
    void traumaJittersTheCameraAndDarkensTheEdges() {
        String weak = Game.play("effect give Steve marshmallowman:evil_traumatized 5", "tick 5", "status Steve", "render");
        // A yaw and pitch of exactly 0 would mean the camera did not shake.
        assertFalse(weak.contains("client view yaw 0, pitch 0"), weak);
        assertShows(weak, "[render] hud 320x240 in 2 strata, edge shade 37, centre shade 0");
        // Amplifier 3 shades the edges at 147 against 37 at amplifier 0, the centre stays 0 in
        // both, and without the effect the edge shade is 0.
        assertShows(Game.play("effect give Steve marshmallowman:evil_traumatized 5 3", "render"), "edge shade 147, centre shade 0");
        assertShows(Game.play("render"), "[render] hud 320x240 in 1 strata, edge shade 0");
    }

    @Test
    void evilHeadParticleFadesTiltsAndExpires() {
        // Rendered at 0, 15 and 30 ticks: alpha rises from 0.051 to 0.549 and the tilt goes from
        // 60 to -15, and by 30 ticks the particle group is no longer drawn.
        String out = Game.play("particle marshmallowman:evil_traumatized Steve", "render", "tick 15", "render", "tick 15", "render");
        assertShows(out, "[render] particle groups in order: SINGLE_QUADS, ITEM_PICKUP, ELDER_GUARDIANS, evil_traumatized, NO_RENDER",
                "[render] model EvilHeadModel (head: 8x8x8 cube at texture 0,0 of 64x64) texture "
                        + "marshmallowman:textures/entity/evil-marshmallowman-skin.png alpha 0.051 tilt 60");
        assertShows(Game.part(out, "render", 2), "alpha 0.549 tilt -15");
        assertFalse(Game.part(out, "render", 3).contains("[render] group"), out);
    }

    @Test
    void armorBarHiddenDuringAMania() {
        String out = Game.play("give Steve marshmallowman:blue_candy", "use Steve marshmallowman:blue_candy", "render", "status Steve");
        // The armour attribute still reads 15, but no armour bar is drawn.
        assertShows(out, "armor 15,");
        assertFalse(out.contains("[render] armor bar"), out);
    }
}
