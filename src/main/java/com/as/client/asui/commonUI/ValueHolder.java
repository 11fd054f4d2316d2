package com.as.client.asui.commonUI;

// Static holder for a shared int value
public final class ValueHolder {

    /**
     * Starts at 1; shared by every caller in the JVM and has no getter.
     */
    private static int value = 1;

    public static void setValue(int value) {
        ValueHolder.value = value;
    }
}
