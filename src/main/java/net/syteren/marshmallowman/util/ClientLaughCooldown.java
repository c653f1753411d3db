/*
 * Shared static game tick of the last client laugh; the class cannot be instantiated.
 */
package net.syteren.marshmallowman.util;

public final class ClientLaughCooldown {

    public static long lastLaughGameTick = 0;

    private ClientLaughCooldown() {}
}
