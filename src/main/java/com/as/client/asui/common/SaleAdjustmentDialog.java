package com.as.client.asui.common;

/**
 * Dialog around a SaleAdjustmentPanel built in the constructor; each setter passes straight
 * through to that panel.
 */
public final class SaleAdjustmentDialog extends javax.swing.JDialog {

    private SaleAdjustmentPanel panel = null;

    public SaleAdjustmentDialog(com.as.interfaces.Session session) {
        super(AppContext.getInstance().getMainFrame());
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
        pack();
        //add the widgets
        panel = new SaleAdjustmentPanel(this, session);
        setContentPane(panel);
        setTitle("Sale Purchse Adjustment: www.ledgersuite.example");
        requestFocusInWindow(true);
        pack();
    }

    public final void setReadOnly(boolean b) {
        panel.setReadOnly(b);
    }

    public final void setRecordId(long recId) {
        panel.setRecordId(recId);
    }

    public final void setStatusText(String status) {
        panel.setStatusText(status);
    }

    public final void applyEntry(com.as.common.AdjustmentEntry a, String form) {
        panel.applyEntry(a, form);
    }

    public final java.math.BigDecimal getAdjustmentAmount() {
        return panel.getAdjustmentAmount();
    }

    public final void showMessage(com.as.common.messages.ModuleMessage m) {
        panel.showMessage(m);
    }

    /** The screen the adjustment is made from (e.g. "SaleAdjust"); starts a fresh adjustment. */
    public final void setMode(String mode) {
        panel.applyEntry(null, mode);
    }

    /** The ledger (sale book) the adjustment is booked to. */
    public final void setLedgerId(long ledgerId) {
        // This writes the same panel record id as setRecordId, so whichever of the two runs last
        // wins.
        panel.setRecordId(ledgerId);
    }

    /** The sale book the adjustment is booked to, as the sale form names it. */
    public final void setBookId(long bookId) {
        setLedgerId(bookId);
    }

    /** Whether the invoice being adjusted is an existing one being modified. */
    public final void setModifyMode(boolean modifyMode) {
        // A later setStatusText call overwrites this text.
        panel.setStatusText(modifyMode ? "Modify" : "New");
    }
}
