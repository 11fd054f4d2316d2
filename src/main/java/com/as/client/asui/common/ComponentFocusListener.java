/*
 * Focus listener tied to an ActionHandler; both its focus-gained and focus-lost callbacks do
 * nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ComponentFocusListener
   extends FocusAdapter
{

    private ActionHandler owner;

    ComponentFocusListener( ActionHandler x )
    {
        owner = x;
    }

	@Override
	public final void focusGained( FocusEvent fe ) {}

	@Override
	public final void focusLost( FocusEvent fe ) {}

}
