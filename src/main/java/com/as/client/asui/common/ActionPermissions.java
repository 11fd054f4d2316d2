package com.as.client.asui.common;

/**
 * Counters and checks that decide what the user may do, starting with the login attempts made
 * in this run of the client.
 */
public final class ActionPermissions {

    private static int loginAttempts;

    private ActionPermissions() {
    }

    public static int getLoginAttempts() {
        return loginAttempts;
    }

    public static void setLoginAttempts(int attempts) {
        loginAttempts = attempts;
    }
}
