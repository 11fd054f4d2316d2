package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases on the explorer tree to the explorer's mainTreeKeyReleased handler
 * (context-menu key).
 */
final class MainTreeKeyListener extends KeyAdapter {
}
