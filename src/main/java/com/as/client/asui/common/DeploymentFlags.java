package com.as.client.asui.common;

/**
 * Feature switches of this installation, read from the company account's settings.
 */
public class DeploymentFlags {

    private DeploymentFlags() {
    }

    /** True when the setting with the given key reads "true" (see ClientUtils.isFlagEnabled). */
    public static boolean isFlagEnabled(int key) {
        return ClientUtils.isFlagEnabled(key);
    }
}
