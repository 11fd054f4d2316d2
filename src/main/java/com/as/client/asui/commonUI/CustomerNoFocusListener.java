package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's customer number field to its
 * customerNoFieldFocusGained handler.
 */
final class CustomerNoFocusListener extends FocusAdapter {
}
