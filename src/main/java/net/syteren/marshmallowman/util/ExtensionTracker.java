/*
 * Global mutable flag, starting false, that records whether mania is being extended, read and set
 * through static methods.
 */
package net.syteren.marshmallowman.util;

public class ExtensionTracker {
    private static boolean extendingMania = false;

    public static boolean isExtendingMania() {
        return extendingMania;
    }

    public static void setExtendingMania(boolean value) {
        extendingMania = value;
    }
}
