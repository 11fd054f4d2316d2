/*
 * Builds a modal dialog around an AllocationPanel and passes invoice data into it, while two
 * static helpers hand row vectors to the journal invoice window. The constructor creates the panel
 * before initComponents, which installs the panel as the content pane and sizes the dialog to it.
 * showMessage passes an invoice list message straight to the panel.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;

import com.as.common.messages.InvoiceListMessage;

public final class AllocationDialog extends JDialog {

    public AllocationPanel content;
    private AppContext model;

    /** Creates a modal allocation dialog owned by the application's main frame. */
    public AllocationDialog(AppContext m) {

        // The owner frame comes from the AppContext singleton, not from the m argument; true makes
        // the dialog modal.
        super(AppContext.getInstance().getMainFrame(), true);
        model = m;

        // Created before initComponents runs, because initComponents sets this panel as the
        // content pane.
        content = new AllocationPanel(model, this);

        initComponents();
    }

    public final void showMessage(InvoiceListMessage x) {

        content.populateInvoiceList(x);
    }

    public static void showJournalInvoice(Vector x) {

        JournalInvoiceTopComponent top = JournalInvoiceTopComponent.findInstance();

        // If no instance is found, a new window is created, so the rows always reach some
        // instance.
        if (top == null) {

            top = new JournalInvoiceTopComponent();
        }

        top.setAttchedData(x);
    }

    /** Hands the allocated rows to the journal invoice window, as showJournalInvoice does. */
    public static void setAllocatedRows(Vector rows) {
        showJournalInvoice(rows);
    }

    private void initComponents() {

        GroupLayout layout = null;
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE));

        // The first pack sizes the dialog to the 400 by 300 gap layout; after the panel replaces
        // the content pane, the second pack resizes the dialog to fit the panel.
        pack();
        setContentPane(content);

        setTitle("Allocation : www.ledgerapp.example");
        pack();
    }
}
