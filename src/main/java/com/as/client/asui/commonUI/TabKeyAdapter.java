/*
 * Sends Tab pressed in the style input to the transaction rate field when the dialog's skip box is
 * selected, and to the purchase rate field otherwise.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabKeyAdapter extends KeyAdapter {
    private ItemTypeStyleTableDialog dialog;
    TabKeyAdapter(ItemTypeStyleTableDialog d) {dialog=d;}
    
    @Override
    public final void keyPressed(KeyEvent e) {
        char ch = e.getKeyChar();
        
        if( ch == KeyEvent.VK_TAB )
            if( dialog.skipCheckBox .isSelected() ) 
                dialog.tranRateField .requestFocus();
            else dialog.purchaseRateField .requestFocus();
    }
}
