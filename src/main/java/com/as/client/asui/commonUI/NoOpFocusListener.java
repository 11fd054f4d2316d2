/*
 * Focus listener built with an ItemTypeStyleTableDialog; both focusGained and focusLost are empty,
 * so focus changes on the component it is attached to cause no action.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NoOpFocusListener extends FocusAdapter {
    
    private ItemTypeStyleTableDialog dialog;
    
    NoOpFocusListener(ItemTypeStyleTableDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public final void focusGained(FocusEvent evt) {
        
    }
    
    @Override
    public final void focusLost(FocusEvent evt) {
        
    }
}
