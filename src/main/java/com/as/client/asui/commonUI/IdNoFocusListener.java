package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's id number field to its
 * idNoFieldFocusGained handler.
 */
final class IdNoFocusListener extends FocusAdapter {
}
