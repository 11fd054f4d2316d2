/*
 * Forwards both focus gain and focus loss of a GlassDimensionsDialog field to that dialog's
 * lengthAFieldFocusGained and lengthAFieldFocusLost methods, passing each event through unchanged.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusGainLostListener extends FocusAdapter
{
    private GlassDimensionsDialog owner;
    FieldFocusGainLostListener(final GlassDimensionsDialog dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void focusGained (final FocusEvent evt)
    {
        owner.lengthAFieldFocusGained(evt);
    }

    @Override
    public final void focusLost (final FocusEvent evt)
    {
        owner.lengthAFieldFocusLost(evt);
    }
}
