/*
 * Passes only focus loss to the owning GlassDimensionsDialog's breadthAFieldFocusLost; its
 * focusGained override has an empty body, so gaining focus is not passed on.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusLostListener extends FocusAdapter
{
    private GlassDimensionsDialog owner;
    FieldFocusLostListener(final GlassDimensionsDialog dialog)
    {
        this.owner = dialog ;
      
    }

    @Override
    public final void focusGained (final FocusEvent evt)
    {
      
    }

    @Override
    public final void focusLost (final FocusEvent evt)
    {
        owner.breadthAFieldFocusLost(evt);
    }
}
