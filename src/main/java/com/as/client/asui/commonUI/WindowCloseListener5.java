package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the close box of the personal information dialog to its formWindowClosing handler.
 */
final class WindowCloseListener5 extends WindowAdapter {
}
