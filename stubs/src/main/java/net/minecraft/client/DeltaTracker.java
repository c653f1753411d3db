// Stand-in for Minecraft's DeltaTracker.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = runsNormally -> 0;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
