package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Splits focus events for a SearchField: a gain goes to SearchField.access$800 and a loss goes to
 * access$900.
 */
final class ViewFocusRelay800
    extends FocusAdapter
{

    ViewFocusRelay800(SearchField field)
    {
        owner = field;
    }

    public final void focusGained(FocusEvent evt)
    {
        SearchField.access$800(owner, evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        SearchField.access$900(owner, evt);
    }

    private SearchField owner;
}
