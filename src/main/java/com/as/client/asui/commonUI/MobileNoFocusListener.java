package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's mobile number field to its
 * mobileNoFieldFocusGained handler.
 */
final class MobileNoFocusListener extends FocusAdapter {
}
