/*
 * Focus listener holding an ItemTypeStyleTableDialog reference; its focusGained and focusLost
 * handlers are both empty, so the component it is attached to gets no response to focus changes.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ThirdNoOpFocusListener extends FocusAdapter {
    
    private ItemTypeStyleTableDialog dialog;
    
    ThirdNoOpFocusListener(ItemTypeStyleTableDialog dialog) {
        
        this.dialog = dialog;
    }
    
    @Override
    public final void focusGained(FocusEvent evt) {
        
    }
    
    @Override
    public final void focusLost(FocusEvent evt) {
        
    }
}
