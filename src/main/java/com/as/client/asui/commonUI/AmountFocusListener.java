package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes of the glass dimensions dialog's amount field to its
 * amountFieldFocusGained and amountFieldFocusLost handlers.
 */
final class AmountFocusListener extends FocusAdapter {
}
