/*
 * Dialog of four buttons, each popping up a menu of check-box field labels (account, tax, company
 * details, personal data) that ends in an Apply item. The constructor lays out the buttons, sets
 * taxFields and then calls initMenus, which builds every menu and ticks each label whose
 * FieldLabelIndex.indexForLabel value is in the vector ItemValidator.getSelectedIndexes returns
 * for that menu's key. Apply listeners read the leading check boxes back, refill the shared
 * selectedValues vector and send the ticked indexes through service. Since those listeners find
 * boxes by position, each menu's boxes must come before its Apply item and in label-array order.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ComponentBase;
import com.as.client.asui.common.FieldLabelIndex;
import com.as.client.asui.common.ItemValidator;
import com.as.common.messages.DashboardNodeMessage;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.openide.util.NbBundle;

public class MasterConfigurationDialog extends JDialog {

    JButton accountButton;
    JButton personalButton;
    /**
     * Label arrays are filled during construction; each array's order is the order of its menu's
     * check boxes, which the Apply listeners read back by position.
     */
    String[] accountFields = null;
    String[] taxFields = null;
    String[] companyFields = null;
    String[] personalFields = null;
    /**
     * One vector shared by all four Apply actions, created on first use and emptied by each apply.
     */
    Vector selectedValues = null;
    /**
     * Created empty here and filled by initMenus and its helpers; each ends up as check boxes
     * followed by one Apply item.
     */
    JPopupMenu accountMenu = new JPopupMenu();
    JPopupMenu taxMenu = new JPopupMenu();
    JPopupMenu companyMenu = new JPopupMenu();
    JPopupMenu personalMenu = new JPopupMenu();
    /**
     * Comes from AppContext.getInstance() rather than the constructor argument, which only
     * supplies the owner frame; the Apply listeners send their messages through this field.
     */
    AppContext service = AppContext.getInstance();
    JButton taxButton;
    JButton companyButton;

    public MasterConfigurationDialog(AppContext service) {
        // The main frame of the given context becomes the dialog's owner.
        super(service.getMainFrame());

        this.buttonPanel = new JPanel();
        this.accountButton = new JButton();
        this.taxButton = new JButton();
        this.companyButton = new JButton();
        this.personalButton = new JButton();

        // Closing the window disposes the dialog instead of only hiding it.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The border title text comes from the resource bundle and is drawn in bold 14-point Arial
        // in blue.
        buttonPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(MasterConfigurationDialog.class, "MasterConfigurationDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14), new Color(51, 51, 255))); // NOI18N

            accountButton.setText(NbBundle.getMessage(MasterConfigurationDialog.class, "MasterConfigurationDialog.btnMandatory.text")); // NOI18N
            // MandatoryButtonListener forwards to accountButtonActionPerformed, which pops up
            // accountMenu.
            accountButton.addActionListener(new MandatoryButtonListener(this));

            taxButton.setText(NbBundle.getMessage(MasterConfigurationDialog.class, "MasterConfigurationDialog.btnTaxDetailsMandatory.text")); // NOI18N
            taxButton.addActionListener(new MasterConfigurationTaxButtonRelay(this));

            companyButton.setText(NbBundle.getMessage(MasterConfigurationDialog.class, "MasterConfigurationDialog.btnprntcompDetails.text")); // NOI18N
            companyButton.addActionListener(new MasterConfigurationCompanyButtonRelay (this));

            personalButton.setText(NbBundle.getMessage(MasterConfigurationDialog.class, "MasterConfigurationDialog.btnPersonalDetailMandatory.text")); // NOI18N
            personalButton.addActionListener(new MasterConfigurationActionForwarder(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Two columns: company and account share the left one, tax and personal the right one, and
        // the buttons in each column stretch to a common width.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(companyButton, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(accountButton, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(taxButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(personalButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // Two baseline-aligned rows, account beside tax and company beside personal, then a bottom
        // gap preferring 346 pixels that can grow.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(accountButton)
                    .addComponent(taxButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(companyButton)
                    .addComponent(personalButton))
                .addContainerGap(346, Short.MAX_VALUE))
        );

        // The content pane holds only the button panel, at its preferred width and stretched to
        // the full height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(buttonPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Packing happens before the menus exist; popups are not part of the layout, so they do
        // not affect the dialog's size.
        this.pack();
        // taxFields has to be set before initMenus runs, because initMenus iterates over it at
        // once; the other three label arrays are set inside the menu builders.
        taxFields = new String[]{"Pan(Income Tax)", "Service Tax No.", "TIN/TOT(Vat Number)", "Excise Regn No", "Division", "Drug Lic No. 1", "Drug Lic No. 2", "Drug Lic No. 3", "Drug Lic No. 4", "Aadhar Number", "GST Regn Number", "TAN(Income Tax)", "Central Sales Tax No.", "Excise License No.", "Range", "Applicable Amt.", "CIN", "GST Prov No."};
        initMenus();

    }

    private void initMenus() {
        // The account selection is fetched first, but the account menu is built last, after the
        // tax, company and personal menus.
        Vector returnVector = ItemValidator.getSelectedIndexes("Account");
        accountFields = new String[]{"Address",
            "City", "State", "Email", "Pan", "Tan", "St", "Cst", "Credit Limit",
            "Mobile No", "Contact No", "Agent", "Ledger Comment"};
        Vector taxVector = ItemValidator.getSelectedIndexes("Tax_Detail");
        for (int i = 0; i < taxFields.length; i++) {

            JCheckBoxMenuItem mi = new JCheckBoxMenuItem(taxFields[i]);
            mi.addActionListener(new TaxMenuToggle(this));
            taxMenu.add(mi);
            // A box starts ticked when its label's index is in the stored Tax_Detail vector; if
            // that vector holds only the index for "Division", only that box is ticked.
            mi.setSelected(taxVector.contains(FieldLabelIndex.indexForLabel(taxFields[i])));
        }

        // Added after all eighteen tax boxes, so Apply sits at position taxFields.length and the
        // Apply listener's loop, which stops below that, never casts it to a check box.
        ComponentBase jmi = new ComponentBase("Apply");
        jmi.addActionListener(new TaxPrintSaveListener(this));
        taxMenu.add(jmi);

        initCompanyMenu();
        initPersonalMenu();


        for (int i = 0; i < accountFields.length; i++) {
            JCheckBoxMenuItem menuitem = new JCheckBoxMenuItem(accountFields[i]);
            menuitem.addActionListener(new AccountMenuToggle(this));
            this.accountMenu.add(menuitem);
            // Same ticking rule, checked against the stored Account vector.
            menuitem.setSelected(returnVector.contains(FieldLabelIndex.indexForLabel(accountFields[i])));

        }
        ComponentBase menuItem = new ComponentBase("Apply");
        menuItem.addActionListener(new AccountMandatorySaveListener(this));
        // Apply goes after all thirteen account boxes, which AccountMandatorySaveListener reads by
        // position.
        this.accountMenu.add(menuItem);

    }

    private void initCompanyMenu() {
        // isFirstTime picks between ticking every box and following the stored Print_Comp_Detail
        // selection; companyVector is read only on the second path, where the else branch has
        // assigned it.
        boolean isFirstTime = false;
        Vector companyVector = null;
        companyFields = new String[]{"Comp GST No", "Comp Email ID", "Comp Address", "Comp PAN No"};

        // nothing stored yet: every company detail starts selected
        DashboardNodeMessage m = AppContext.getInstance().findMessage("Print_Comp_Detail");
        if (m == null) {
            isFirstTime = true;
        } else {
            companyVector = ItemValidator.getSelectedIndexes("Print_Comp_Detail");
        }

        for (int i = 0; i < companyFields.length; i++) {

            JCheckBoxMenuItem mi = new JCheckBoxMenuItem(companyFields[i]);
            mi.addActionListener(new CompanyMenuToggle(this));
            companyMenu.add(mi);

            if (isFirstTime) {
                mi.setSelected(true);
            } else {
                if (companyVector.contains(FieldLabelIndex.indexForLabel(companyFields[i]))) {
                    mi.setSelected(true);
                } else {
                    mi.setSelected(false);
                }
            }
        }

        ComponentBase jmi = new ComponentBase("Apply");
        jmi.addActionListener(new CompanySaveListener(this));
        companyMenu.add(jmi);
    }

    private void initPersonalMenu() {
        // Ticks follow the stored Personal_Data selection, matched by label index as in the other
        // menus.
        Vector returnVector = ItemValidator.getSelectedIndexes("Personal_Data");
        personalFields = new String[]{"Patient Name",
            "Reg No (UID)", "Marital Satus", "Gender", "Mobile No", "Father Name", "Mother Name", "City", "Age", "Pin Code", "Contact No", "Address"};

        for (int i = 0; i < personalFields.length; i++) {
            JCheckBoxMenuItem menuitem = new JCheckBoxMenuItem(personalFields[i]);
            menuitem.addActionListener(new MasterConfigurationVisibilityShower(this));
            this.personalMenu.add(menuitem);
            menuitem.setSelected(returnVector.contains(FieldLabelIndex.indexForLabel(personalFields[i])));

        }
        ComponentBase jmi = new ComponentBase("Apply");
        jmi.addActionListener(new PersonalDetailMandatoryAction(this));
        this.personalMenu.add(jmi);

    }

    /**
     * Each of the four show methods puts the popup's top-left corner at its button's centre; for a
     * 120x30 button that is (60, 15) in button coordinates.
     */
    void accountButtonActionPerformed(ActionEvent evt) {
        accountMenu.show(accountButton, accountButton.getWidth() / 2, accountButton.getHeight() / 2);
    }

    void taxButtonActionPerformed(ActionEvent evt) {
        taxMenu.show(taxButton, taxButton.getWidth() / 2, taxButton.getHeight() / 2);
    }

    void companyButtonActionPerformed(ActionEvent evt) {
        companyMenu.show(companyButton, companyButton.getWidth() / 2, companyButton.getHeight() / 2);
    }

    void personalButtonActionPerformed(ActionEvent evt) {
        personalMenu.show(personalButton, personalButton.getWidth() / 2, personalButton.getHeight() / 2);
    }

    // joins the comma-separated parts, skipping any part already seen
    String removeDuplicates(String text) {
        // Each part is compared only with the parts before it, so the first occurrence keeps its
        // place: "3,5,3,7" yields "3,5,7".
        String result = "";
        String[] parts = text.split(",");
        for (int i = 0; i < parts.length; i++) {
            boolean duplicate = false;
            for (int j = i - 1; j >= 0; j--) {
                // The comparison is exact and does not trim, so "3" and " 3" count as different
                // parts.
                if (parts[i].equals(parts[j])) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                // Commas go only between parts that are kept.
                result = result.isEmpty() ? parts[i] : result + "," + parts[i];
            }
        }
        return result;
    }
            /**
             * Holds the four buttons; it is declared here but created in the constructor before
             * the layout code uses it.
             */
            private JPanel buttonPanel;

}
