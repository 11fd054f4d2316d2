package com.as.stub.server;

/**
 * A stand-in test whose windows are real ones (dialogs, message boxes): it needs a display, which
 * the build gives with Xvfb.
 */
public abstract class WindowStandInTest extends StandInTest {

    static {
        System.setProperty("java.awt.headless", "false");
    }
}
