/*
 * Focus listener holding an ItemTypeStyleTableDialog reference whose focusGained and focusLost
 * handlers are both empty, so focus changes on the component it is attached to cause no action.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondNoOpFocusListener extends FocusAdapter {
    
    private ItemTypeStyleTableDialog dialog;
    
    SecondNoOpFocusListener(ItemTypeStyleTableDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public final void focusGained(FocusEvent evt) {
        
    }
    
    @Override
    public final void focusLost(FocusEvent evt) {
        
    }
}
