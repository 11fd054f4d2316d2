package com.as.client.asui.common;

/**
 * Feature switches of this installation, read from the company account's settings.
 */
public class DeploymentFlags {

    private DeploymentFlags() {
    }
}
