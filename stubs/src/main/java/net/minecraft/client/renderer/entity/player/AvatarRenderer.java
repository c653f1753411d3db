// Stand-in for Minecraft's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

/**
 * Always gives the default wide Steve skin, whatever the avatar's profile.
 */
public class AvatarRenderer {
    private static final Identifier DEFAULT_SKIN = Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");

    public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

    public void extractRenderState(Avatar avatar, AvatarRenderState state, float partialTick) {
        state.name = avatar.getScoreboardName();
    }

    public Identifier getTextureLocation(AvatarRenderState state) { return DEFAULT_SKIN; }
}
