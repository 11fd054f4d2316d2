/*
 * Resets the static credit settlement dialog instance reference to null once the dialog window has
 * been closed.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CreditSettlementWindowAdapter extends WindowAdapter {

    CreditSettlementWindowAdapter(CreditSettlementDialog CreditSettlementDialog) {
    }

    public final void windowClosed(WindowEvent windowEvent) {
        CreditSettlementDialog.instance = null;
    }
}
