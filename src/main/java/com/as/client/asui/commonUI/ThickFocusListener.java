package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's thickness field to its
 * thickFieldFocusGained handler.
 */
final class ThickFocusListener extends FocusAdapter {
}
