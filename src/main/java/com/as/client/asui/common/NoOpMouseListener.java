package com.as.client.asui.common;

import java.awt.event.MouseAdapter;

/**
 * The mouse listener that TabTitleComponent shares between all its tabs; it reacts to no mouse
 * event.
 */
final class NoOpMouseListener extends MouseAdapter {
}
