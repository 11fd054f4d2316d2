package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the super password field's text on focus.
 */
final class SuperPassFocusListener extends FocusAdapter {
}
