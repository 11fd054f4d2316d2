/*
 * Dialog that takes pasted barcode text, one barcode per line, and routes it by the chosen type.
 * Construction builds and lays out the Swing controls, fills the stock audit, period and branch
 * boxes, and shows the dialog at once with those three filter boxes disabled. Picking Stock Audit
 * in the type box enables them through typeComboActionPerformed. Proceed first stores the lines in
 * the session store under LocalBarcodeData. Sale orders and sale vouchers then go to a
 * BarcodeListDialog, while a stock audit becomes a StockAuditRequest built from the three boxes,
 * and the dialog closes once it is sent.
 */
package com.as.client.asui.actions;

import com.as.client.asui.BarcodeListDialog;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.CodeConverter;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.common.SessionStore;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.Account;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.StockAuditRequest;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

public class ImportBarcodeDialog extends javax.swing.JDialog {

    /**
     * Shared client context, used for the stock audit names, the branch and account maps, and
     * sending the stock audit request.
     */
    AppContext client = AppContext.getInstance();
    /**
     * These three selection boxes feed only the stock audit request and are active only while
     * Stock Audit is the chosen type.
     */
    SelectionBox branchCombo;
    SelectionBox stockAuditCombo;
    SelectionBox periodCombo;
    /**
     * Offers Sale Order, Sale Voucher and Stock Audit. Its selected string decides both which
     * boxes are active and what Proceed does.
     */
    JComboBox typeCombo;

    /**
     * barCodeText becomes the starting content of the text area, one barcode per line, and the
     * application's main window is the dialog's owner.
     */
    public ImportBarcodeDialog(String barCodeText) {
        super(AppContext.getInstance().getMainWindow());

        // Every component must exist before the layout groups below refer to it, so all of them
        // are created first.
        contentPanel = new JPanel();
        scrollPane = new JScrollPane();
        barcodeTextArea = new JTextArea();
        proceedButton = new JButton();
        typeCombo = new JComboBox();
        firstLabel = new JLabel();
        periodCombo = new SelectionBox();
        stockAuditCombo = new SelectionBox();
        secondLabel = new JLabel();
        branchCombo = new SelectionBox();
        thirdLabel = new JLabel();

        // Closing the window disposes it, so a closed dialog is not shown again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(ImportBarcodeDialog.class, "ImportBarCodeDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(51, 51, 255))); // NOI18N

        barcodeTextArea.setColumns(20);
        barcodeTextArea.setRows(5);
        scrollPane.setViewportView(barcodeTextArea);

        proceedButton.setText(org.openide.util.NbBundle.getMessage(ImportBarcodeDialog.class, "ImportBarCodeDialog.btnProceed.text")); // NOI18N
        proceedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                proceedButtonActionPerformed(evt);
            }
        });

        // These three strings are compared with equals in proceedButtonActionPerformed and
        // typeComboActionPerformed, so a label changed here must be changed there as well.
        typeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Sale Order", "Sale Voucher", "Stock Audit"}));
        typeCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typeComboActionPerformed(evt);
            }
        });

        firstLabel.setText(org.openide.util.NbBundle.getMessage(ImportBarcodeDialog.class, "ImportBarCodeDialog.jLabel1.text")); // NOI18N

        periodCombo.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                periodCombo2ActionPerformed(evt);
            }
        });

        stockAuditCombo.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stockAuditCombo2ActionPerformed(evt);
            }
        });

        secondLabel.setText(org.openide.util.NbBundle.getMessage(ImportBarcodeDialog.class, "ImportBarCodeDialog.jLabel3.text")); // NOI18N

        branchCombo.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                branchCombo2ActionPerformed(evt);
            }
        });

        thirdLabel.setText(org.openide.util.NbBundle.getMessage(ImportBarcodeDialog.class, "ImportBarCodeDialog.jLabel4.text")); // NOI18N

        // Inner layout: the text area sits on top and is 147 pixels high. Below it is a row with
        // the period and branch boxes, then a row with the stock audit box, the type box and
        // Proceed. The stock audit and branch boxes are 152 pixels wide and the button is 89.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(scrollPane, GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(firstLabel)
                .addComponent(thirdLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(stockAuditCombo, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                .addComponent(periodCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(secondLabel)
                .addGap(32, 32, 32)
                .addComponent(branchCombo, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(proceedButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(firstLabel)
                .addComponent(periodCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(branchCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(secondLabel))
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(stockAuditCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(thirdLabel))
                .addComponent(proceedButton)
                .addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(23, Short.MAX_VALUE))
                );

        // The outer layout only holds contentPanel at its preferred size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );

        // Centres a 472 by 309 box on the screen. On a 1920 by 1080 screen, x = (1920 - 472) / 2 =
        // 724 and y = (1080 - 309) / 2 = 385, because integer division drops the half pixel.
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        java.awt.Dimension screenSize = toolkit.getScreenSize();
        final int width = 472;
        final int height = 309;
        final int x = (screenSize.width - width) / 2;
        final int y = (screenSize.height - height) / 2;
        setBounds(x, y, width, height);

        // "All" is appended after the names from the client and then preselected, so by default no
        // single stock audit is picked.
        ArrayList stockAudits = client.getStockAuditNames();
        stockAudits.add("All");
        stockAuditCombo.setItems(stockAudits);
        stockAuditCombo.setSelectedValue("All");

        CodeConverter.getInstance();
        CodeConverter.loadPeriods(periodCombo, true);
        AppSettings settings = AppSettings.getInstance();
        // Branch names come from the app settings. "All" is then preselected, which Proceed turns
        // into branch id 0.
        branchCombo.loadItems(true, settings.getBranchNames(0, true));

        branchCombo.setSelectedValue("All");

        // These start disabled because the first type, Sale Order, is selected by default and uses
        // none of these filters.
        branchCombo.setActive(false);
        periodCombo.setActive(false);
        stockAuditCombo.setActive(false);
        firstLabel.setEnabled(false);
        thirdLabel.setEnabled(false);
        secondLabel.setEnabled(false);

        setResizable(false);
        setTitle("Import Barcode www.vendor.example");
        // The dialog is shown only after the boxes are filled and the text is set. A dialog built
        // with just an owner is modeless, so setVisible returns at once and setLocation then
        // re-centres it with WindowPlacement.
        barcodeTextArea.setText(barCodeText);
        setVisible(true);
        setLocation(WindowPlacement.centerLocation(getSize()));
    }

    private void branchCombo2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void stockAuditCombo2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void periodCombo2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Splits the text on line feeds. "A1\nB2\n" gives the lines A1 and B2 because split drops
     * trailing empty strings, while an empty area gives one empty line. The lines are stored
     * before the type is checked, so both paths leave them in the session store.
     */
    private void proceedButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String completedata = barcodeTextArea.getText();
        Vector vec = new Vector();
        for (String s : completedata.split("\n")) {
            vec.add(s);
        }
        SessionStore.getInstance().putList("LocalBarcodeData", vec);
        // Sale Order and Sale Voucher hand the lines to a new BarcodeListDialog and leave this
        // dialog open. The only other type, Stock Audit, builds a server request instead.
        if (typeCombo.getSelectedItem().equals("Sale Order") || typeCombo.getSelectedItem().equals("Sale Voucher")) {
            BarcodeListDialog dialog = new BarcodeListDialog();
            dialog.setBarcodes(vec);
        } else {
            StockAuditRequest request = new StockAuditRequest();
            // "All" maps to branch id 0. Any other name is looked up in the client's branch map,
            // and the id of its ItemMaster is used.
            if (branchCombo.getSelectedValue().equals("All")) {
                request.setBranchId(0);
            } else {
                request.setBranchId(((ItemMaster) client.getBranchMap().get(branchCombo.getSelectedValue())).getId());
            }
            // The period box lists "All" and the months (CodeConverter.loadPeriods), which the
            // period map (shelves by id) does not hold: "All" becomes period 0, a month its number.
            String period = periodCombo.getSelectedValue();
            // A period that is neither All nor an English month name makes Month.valueOf throw
            // IllegalArgumentException, and then no request is sent.
            request.setPeriodId(period.equals("All") ? 0 : java.time.Month.valueOf(period.toUpperCase()).getValue());

            // The selected stock audit name is looked up in the account map. Any name without an
            // entry there sends account id 0.
            Account account = (Account) client.getAccountMap().get(stockAuditCombo.getSelectedValue());
            if (account != null) {
                request.setAccountId(account.getId());
            } else {
                request.setAccountId(0);
            }
            // Sends command GET_BARCODE_STOCK_AUDIT for module WH. The dialog is disposed only
            // after the request has gone, and only on this path.
            request.setCommand("GET_BARCODE_STOCK_AUDIT");
            request.setModuleName("WH");
            client.send(request);
            this.dispose();
        }

    }

    /**
     * Runs each time the type selection changes. Stock Audit enables the three filter boxes and
     * their labels, and any other type disables them again, which matches the start state.
     */
    private void typeComboActionPerformed(java.awt.event.ActionEvent evt) {
        if (typeCombo.getSelectedItem().equals("Stock Audit")) {

            branchCombo.setActive(true);
            periodCombo.setActive(true);
            stockAuditCombo.setActive(true);
            firstLabel.setEnabled(true);
            thirdLabel.setEnabled(true);

            secondLabel.setEnabled(true);
        } else {
            branchCombo.setActive(false);
            periodCombo.setActive(false);
            stockAuditCombo.setActive(false);
            firstLabel.setEnabled(false);
            thirdLabel.setEnabled(false);
            secondLabel.setEnabled(false);
        }
    }
    /**
     * Labels beside the period, branch and stock audit boxes. They are enabled and disabled
     * together with those boxes.
     */
    JLabel firstLabel;
    JLabel secondLabel;
    JLabel thirdLabel;
    private JButton proceedButton;
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    /**
     * Holds the pasted barcodes, and it is read again in full on each Proceed.
     */
    JTextArea barcodeTextArea;
}
