package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks and releases on the explorer tree to the explorer's mainTreeMouseClicked and
 * mainTreeMouseReleased handlers.
 */
final class MainTreeMouseListener extends MouseAdapter {
}
