package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes of the goods-returned dialog's rate field to its rateFieldFocusGained
 * and rateFieldFocusLost handlers.
 */
final class RateFocusListener extends FocusAdapter {
}
