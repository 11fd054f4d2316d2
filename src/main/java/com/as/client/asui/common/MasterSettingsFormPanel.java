/*
 * Builds the master-settings form and moves values between its widgets and the shared
 * ActiveMessage that app returns. The constructor lays out the widgets and fills each SelectionBox
 * with fixed or service-supplied choices. It then calls loadFromSettings, which turns the
 * message's numeric codes into labels to select. saveSettings checks required fields and the two
 * number fields, turns each label back into a code on that same message object and hands it to
 * app.saveActiveMessage. Static helpers translate codes and labels both ways, and focus-policy
 * hooks put an HTML field-order hint on their combo.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

import com.as.common.messages.ActiveMessage;
import com.as.common.messages.BookEntry;
import com.as.interfaces.cellRenderer.CellRendererUtil;

/**
 * The widgets are fields so that loadFromSettings, saveSettings and the static hooks at the end
 * can all reach them. The panel keeps no copy of the settings: each load reads, and each save
 * writes, whatever ActiveMessage app returns at that moment. Labels are the shared contract. The
 * text added to a combo, the case labels in loadFromSettings and the case labels in saveSettings
 * must match character for character, because an unmatched label falls through to the default code
 * of each switch.
 */
public class MasterSettingsFormPanel extends JPanel {

    /**
     * Source of all outside state: the active message that is loaded and saved, the book entries
     * behind the ledger list and its id lookups, and the feature switches that decide whether the
     * out-item widgets show and are required. It also supplies the number parser used by the save
     * checks and saveActiveMessage itself.
     */
    private final AppContext app;
    /**
     * Owning window. Error and confirmation dialogs are parented to it, and closeForm disposes it
     * after a confirmed close, so the form closes by disposing this dialog rather than by removing
     * the panel.
     */
    private final SchemeMasterDialog dialog;
    /**
     * Lists every book entry name followed by "NA". Only names are shown, so the stored ledger id
     * is matched by id on load and by name on save. With two entries of the same name, saving
     * stores the id of the first one in getBookEntries order.
     */
    private SelectionBox ledgerCombo;
    /**
     * Stored with setRateOption, while purRateCombo uses setPurRateOption. Both are filled from
     * AccountService.getRateOptions, shown with rateOptionLabel on load and converted with
     * rateOptionCode on save.
     */
    private SelectionBox rateCombo;
    private SelectionBox purRateCombo;
    /**
     * Filled from AccountService.getPriceLists. The stored value is a position in that list, read
     * with get on load and found with indexOf on save, so reordering the list changes which price
     * list a stored number means.
     */
    private SelectionBox priceListCombo;
    /**
     * Filled from stockOptionList and stored as the message's stock adjustment; saleRelationCombo
     * uses the same list for the sale stock adjustment. Both go through stockOptionLabel and
     * stockOptionCode, so a code outside 2, 3 and 7 to 10 reloads as "Adjust Manually" and is
     * saved back as 0.
     */
    private SelectionBox relationCombo;
    /**
     * Sale free option, loaded with AccountService.freeOptionLabel and saved with freeOptionCode,
     * the same pair used for purSeriesCombo.
     */
    private SelectionBox saleFreeCombo;
    /**
     * Series names from AccountService.getSeriesNames(false) with "Manual" appended. A stored
     * series of 0 selects "Manual" directly, and any other number goes through seriesLabel. Saving
     * goes through seriesCode for every label, "Manual" included.
     */
    private SelectionBox saleOrderSeriesCombo;
    /**
     * Filled from AccountService.getFreeOptions and saved with setPurFreeOption, so it holds the
     * purchase free option just as saleFreeCombo holds the sale one; the series list is not used
     * here.
     */
    private SelectionBox purSeriesCombo;
    /**
     * Service sale series, built like saleOrderSeriesCombo: series names plus "Manual", with 0
     * shown as "Manual" and seriesCode used on save.
     */
    private SelectionBox serviceSeriesCombo;
    private JButton cancelButton;
    private JButton submitButton;
    /**
     * Each check box stands for one boolean on the message. loadFromSettings copies the getter
     * into setSelected, and saveSettings writes isSelected back through the matching setter, so a
     * new box needs a line in both methods.
     */
    private JCheckBox flexOrderBox;
    private JCheckBox orderDupBox;
    private JCheckBox accountAcceptBox;
    private JCheckBox autoBundleBox;
    private JCheckBox autoCashBox;
    private JCheckBox maxOutputBox;
    private JCheckBox mandatoryReceiptBox;
    private JCheckBox multipleVoucherBox;
    private JCheckBox purAcceptBox;
    private JCheckBox saleDuplicateBox;
    private JCheckBox saleReceiptBox;
    private JCheckBox saleColBoyBox;
    private JCheckBox showInvoiceBox;
    private JCheckBox showActiveBox;
    private JCheckBox negativeItemsBox;
    private JCheckBox voucherPopupBox;
    private JCheckBox currentInvoiceBox;
    private JCheckBox updateReturnBox;
    /**
     * Labels map to group discount modes 0, 1 and 2 in list order. On save, a label matching no
     * case leaves the mode already on the message unchanged. On load, an unknown mode selects
     * empty text.
     */
    private SelectionBox discountModeCombo;
    /**
     * NA, Show Message and Strict map to stock check modes 0, 1 and 2. An unknown stored mode
     * loads as NA, and a null or unmatched selection saves as 0.
     */
    private SelectionBox stockCheckCombo;
    /**
     * Holds seven fixed figure labels whose codes come from AccountService.amountFigureLabel and
     * amountFigureCode; the order of the list is display order only.
     */
    private SelectionBox amtFigureCombo;
    /**
     * Batch style labels map to codes 0 to 6, 8 and 9. No label has code 7, so a stored 7 loads as
     * "NA" and is saved as 0.
     */
    private SelectionBox batchStyleCombo;
    /**
     * Name casing: User Entered, Camel Case and Proper Case map to 0, 1 and 2; saving compares the
     * labels ignoring case.
     */
    private SelectionBox casingCombo;
    /**
     * Check-out labels map to 1 to 4; no label stands for 0.
     */
    private SelectionBox checkOutCombo;
    /**
     * Offers General, Tab Setting1 and Tab Setting2 but is loaded and saved through
     * focusPolicyLabel and focusPolicyCode like the other focus combos; issueSlipFocusCombo uses
     * the same three labels.
     */
    private SelectionBox groupTaxFocusCombo;
    SelectionBox issueSlipFocusCombo;
    /**
     * Two labels, General and Tab Setting1; its hint hook tells only code 2 apart from the rest.
     */
    SelectionBox jobRateFocusCombo;
    SelectionBox purFocusCombo;
    private SelectionBox optionalItemCombo;
    /**
     * Shares the voucherRemarkList labels with purOrderConversionCombo. Here the four remark
     * labels map to 1 to 4, and "N/A" or any other text maps to 0.
     */
    private SelectionBox orderConversionCombo;
    /**
     * Labels map to out-item bases 4, 5 and 6. The combo and its labels show only when the
     * out-item feature is on, and only then is it required on save.
     */
    private SelectionBox outItemCombo;
    SelectionBox purOrderFocusCombo;
    /**
     * Manual, Already Used Compulsory and Already Used Information map to modes 0, 1 and 2;
     * unknown stored modes load as Manual.
     */
    private SelectionBox alreadyUsedCombo;
    /**
     * Purchase rate base, sharing relationList and the relationCode and relationLabel pair with
     * saleRateBaseCombo.
     */
    private SelectionBox purRateBaseCombo;
    private SelectionBox purRoundOffCombo;
    private SelectionBox purOrderConversionCombo;
    /**
     * Purchase GST type, with saleGstCombo for the sale side. Both use gstTypeList for items,
     * gstTypeLabel on load and gstCodeFor on save.
     */
    private SelectionBox gstTypeCombo;
    SelectionBox saleOrderFocusCombo;
    SelectionBox saleFocusCombo;
    private SelectionBox saleRelationCombo;
    private SelectionBox saleGstCombo;
    private SelectionBox saleRateBaseCombo;
    private SelectionBox saleRoundOffCombo;
    private JLabel ratePolicyLabel;
    private JLabel headingLabel;
    private JLabel ledgerTitleLabel;
    private JLabel outItemLabel;
    private JLabel batchStyleLabel;
    private JLabel checkOutLabel;
    private JLabel optionalItemLabel;
    private JLabel orderConversionLabel;
    private JLabel amtFigureLabel;
    private JLabel outItemTypeLabel;
    private JLabel casingLabel;
    private JLabel saleRateBaseLabel;
    private JLabel casesLabel;
    private JLabel purRateLabel;
    private JLabel groupTaxFocusLabel;
    private JLabel issueSlipFocusLabel;
    private JLabel relationLabel;
    private JLabel purRoundOffLabel;
    private JLabel alreadyUsedLabel;
    private JLabel gstTypeLabel;
    private JLabel saleRelationLabel;
    private JLabel purOrderConvLabel;
    private JLabel saleFocusLabel;
    private JLabel touchButtonLabel;
    private JLabel jobRateLabel;
    private JLabel saleOrderSeriesLabel;
    private JLabel lastInvoiceLabel;
    private JLabel tabSettingLabel;
    private JLabel saleOrderLabel;
    private JLabel showActiveLabel;
    private JLabel negativeLabel;
    private JLabel gstOptionLabel;
    private JLabel duplicateLabel;
    private JLabel saleFocusPolicyLabel;
    private JLabel purFocusLabel;
    private JLabel saleOrderFocusLabel;
    private JLabel saleRoundOffLabel;
    private JLabel purOrderFocusLabel;
    private JLabel batchLabel;
    /**
     * Titled container holding every label, combo, number field, checkBoxPanel and the two
     * buttons; this panel holds only mainPanel.
     */
    private JPanel mainPanel;
    /**
     * Titled sub-panel holding the sixteen option check boxes in four rows of four.
     */
    private JPanel checkBoxPanel;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    /**
     * Number of touch buttons. Saving needs text the app parser reads as non-zero and that
     * Integer.valueOf also accepts as a whole number.
     */
    private JTextField touchButtonField;
    /**
     * Count of last invoices. Saving needs the app parser to read it as greater than zero. The
     * constructor adds a key listener from CellRendererUtil to this field.
     */
    private JTextField lastInvoiceField;

    /**
     * The steps run in a fixed order. initComponents must come first because every later line
     * reads a widget it creates. The lists are filled next, so loadFromSettings selects labels in
     * combos that already hold their choices. The keyboard shortcuts and the out-item visibility
     * come last. Several lists come from AccountService static methods, so changes to their
     * content reach these combos only when a new panel is built.
     */
    public MasterSettingsFormPanel(AppContext app, SchemeMasterDialog dialog) {
        this.app = app;
        this.dialog = dialog;
        initComponents();
        MasterSettingsFormPanel contextPanel = this;
        // CodeConverter.install is given the inner comboBox of twenty-three boxes, with true. The
        // ledger, both rate-option, both stock-adjustment, both GST, both free-option, stock-check
        // and already-used combos are not passed to it.
        CodeConverter.install(amtFigureCombo.comboBox, true);
        CodeConverter.install(contextPanel.saleRateBaseCombo.comboBox, true);
        CodeConverter.install(contextPanel.purRateBaseCombo.comboBox, true);
        CodeConverter.install(contextPanel.batchStyleCombo.comboBox, true);
        CodeConverter.install(contextPanel.saleRoundOffCombo.comboBox, true);
        CodeConverter.install(contextPanel.purRoundOffCombo.comboBox, true);
        CodeConverter.install(contextPanel.saleFocusCombo.comboBox, true);
        CodeConverter.install(contextPanel.purFocusCombo.comboBox, true);
        CodeConverter.install(contextPanel.issueSlipFocusCombo.comboBox, true);
        CodeConverter.install(contextPanel.saleOrderFocusCombo.comboBox, true);
        CodeConverter.install(contextPanel.purOrderFocusCombo.comboBox, true);
        CodeConverter.install(contextPanel.orderConversionCombo.comboBox, true);
        CodeConverter.install(contextPanel.checkOutCombo.comboBox, true);
        CodeConverter.install(contextPanel.optionalItemCombo.comboBox, true);
        CodeConverter.install(contextPanel.outItemCombo.comboBox, true);
        CodeConverter.install(contextPanel.purOrderConversionCombo.comboBox, true);
        CodeConverter.install(contextPanel.casingCombo.comboBox, true);
        CodeConverter.install(contextPanel.discountModeCombo.comboBox, true);
        CodeConverter.install(contextPanel.groupTaxFocusCombo.comboBox, true);
        CodeConverter.install(contextPanel.priceListCombo.comboBox, true);
        CodeConverter.install(contextPanel.jobRateFocusCombo.comboBox, true);
        CodeConverter.install(contextPanel.saleOrderSeriesCombo.comboBox, true);
        CodeConverter.install(contextPanel.serviceSeriesCombo.comboBox, true);
        // Free text is turned off for nineteen combos whose stored value only means something as
        // one of their listed labels. Of the combos given to CodeConverter, the discount,
        // price-list and two series combos are left out here; the two series combos get
        // setFilterEnabled(false) instead.
        contextPanel.amtFigureCombo.setFreeTextAllowed(false);
        contextPanel.saleRateBaseCombo.setFreeTextAllowed(false);
        contextPanel.purRateBaseCombo.setFreeTextAllowed(false);
        contextPanel.batchStyleCombo.setFreeTextAllowed(false);
        contextPanel.saleRoundOffCombo.setFreeTextAllowed(false);
        contextPanel.purRoundOffCombo.setFreeTextAllowed(false);
        contextPanel.saleFocusCombo.setFreeTextAllowed(false);
        contextPanel.purFocusCombo.setFreeTextAllowed(false);
        contextPanel.issueSlipFocusCombo.setFreeTextAllowed(false);
        contextPanel.jobRateFocusCombo.setFreeTextAllowed(false);
        contextPanel.saleOrderFocusCombo.setFreeTextAllowed(false);
        contextPanel.purOrderFocusCombo.setFreeTextAllowed(false);
        contextPanel.groupTaxFocusCombo.setFreeTextAllowed(false);
        contextPanel.orderConversionCombo.setFreeTextAllowed(false);
        contextPanel.checkOutCombo.setFreeTextAllowed(false);
        contextPanel.optionalItemCombo.setFreeTextAllowed(false);
        contextPanel.outItemCombo.setFreeTextAllowed(false);
        contextPanel.purOrderConversionCombo.setFreeTextAllowed(false);
        contextPanel.casingCombo.setFreeTextAllowed(false);
        contextPanel.saleOrderSeriesCombo.setFilterEnabled(false);
        contextPanel.serviceSeriesCombo.setFilterEnabled(false);
        SelectionBox selectionBox = amtFigureCombo;
        // Added in display order, not code order. AccountService.amountFigureCode and
        // amountFigureLabel own the mapping, so these strings must match what those methods accept
        // and return.
        ArrayList<String> items = new ArrayList<String>();
        items.add("Crores");
        items.add("Hundreds");
        items.add("Lacs");
        items.add("Tens");
        items.add("Thousands");
        items.add("Units");
        items.add("Half");
        selectionBox.setItems(items);
        SelectionBox selectionBox2 = saleOrderSeriesCombo;
        AccountService.getInstance();
        // "Manual" is appended after the service's series names because loadFromSettings selects
        // it for a stored series of 0, so it has to be one of the items. The service series combo
        // gets the same treatment from a second call.
        ArrayList<String> items2 = AccountService.getSeriesNames(false);
        items2.add("Manual");
        selectionBox2.setItems(items2);
        SelectionBox selectionBox3 = serviceSeriesCombo;
        AccountService.getInstance();
        ArrayList<String> items3 = AccountService.getSeriesNames(false);
        items3.add("Manual");
        selectionBox3.setItems(items3);
        // relationList builds a new list on every call, so the sale and purchase rate-base combos
        // each get their own list of the same twenty labels.
        saleRateBaseCombo.setItems(MasterSettingsFormPanel.relationList());
        purRateBaseCombo.setItems(MasterSettingsFormPanel.relationList());
        SelectionBox selectionBox4 = batchStyleCombo;
        // List positions do not equal codes. "Consolidate on Rate" sits at index 7 but is stored
        // as 8, and "Item LBH Glass" at index 8 is stored as 9, by the switches in
        // loadFromSettings and saveSettings.
        ArrayList<String> items4 = new ArrayList<String>();
        items4.add("NA");
        items4.add("Purchase Date Wise");
        items4.add("Art Wise");
        items4.add("Remarks Wise");
        items4.add("MRP Wise");
        items4.add("Mfg Date Wise");
        items4.add("Exp Date Wise");
        items4.add("Consolidate on Rate");
        items4.add("Item LBH Glass");
        selectionBox4.setItems(items4);
        SelectionBox selectionBox5 = discountModeCombo;
        // The three strings must be spelled exactly as in the switches of loadFromSettings and
        // saveSettings, since both compare whole strings. List position equals the stored mode,
        // from 0 to 2.
        ArrayList<String> items5 = new ArrayList<String>();
        items5.add("Keep Data");
        items5.add("Group Discount Without Rate Change");
        items5.add("Group Disocunt with Rate Cahnge");
        selectionBox5.setItems(items5);
        SelectionBox selectionBox6 = saleRoundOffCombo;
        AccountService.getInstance();
        // Both round-off combos get getRoundOffOptions(true). Load also passes true to
        // roundOffLabel, while save calls roundOffCode with the label alone.
        selectionBox6.setItems(AccountService.getRoundOffOptions(true));
        SelectionBox selectionBox7 = purRoundOffCombo;
        AccountService.getInstance();
        selectionBox7.setItems(AccountService.getRoundOffOptions(true));
        SelectionBox selectionBox8 = saleFocusCombo;
        AccountService.getInstance();
        // The sale, purchase, sale order and purchase order focus combos all list
        // getFocusPolicies. The code chosen drives both the stored focus policy and the hint that
        // the matching hook shows.
        selectionBox8.setItems(AccountService.getFocusPolicies());
        SelectionBox selectionBox9 = purFocusCombo;
        AccountService.getInstance();
        selectionBox9.setItems(AccountService.getFocusPolicies());
        SelectionBox selectionBox10 = issueSlipFocusCombo;
        AccountService.getInstance();
        ArrayList<String> items6 = new ArrayList<String>();
        // The issue slip and group tax focus combos get three fixed labels instead of the
        // service's focus-policy list, yet are still converted with focusPolicyCode on save.
        items6.add("General");
        items6.add("Tab Setting1");
        items6.add("Tab Setting2");
        selectionBox10.setItems(items6);
        SelectionBox selectionBox11 = groupTaxFocusCombo;
        AccountService.getInstance();
        ArrayList<String> items7 = new ArrayList<String>();
        items7.add("General");
        items7.add("Tab Setting1");
        items7.add("Tab Setting2");
        selectionBox11.setItems(items7);
        SelectionBox selectionBox12 = saleOrderFocusCombo;
        AccountService.getInstance();
        selectionBox12.setItems(AccountService.getFocusPolicies());
        SelectionBox selectionBox13 = purOrderFocusCombo;
        AccountService.getInstance();
        selectionBox13.setItems(AccountService.getFocusPolicies());
        // voucherRemarkList also builds a new list per call; the purchase order conversion combo
        // gets its own copy further down.
        orderConversionCombo.setItems(MasterSettingsFormPanel.voucherRemarkList());
        SelectionBox selectionBox14 = checkOutCombo;
        // Check-out labels map to 1 to 4 in order. No label stands for 0, so a stored 0 loads as
        // empty text and an unmatched label saves as 0.
        Vector<String> items8 = new Vector<String>();
        items8.add("Check Out Date");
        items8.add("Check Out Date & Time");
        items8.add("Effective Date");
        items8.add("Effective Date & Time");
        selectionBox14.setItems(items8);
        SelectionBox selectionBox15 = optionalItemCombo;
        AccountService.getInstance();
        ArrayList<String> items9 = new ArrayList<String>();
        // Labels map to optional item adjustments 1, 2 and 3; any other selected text is saved as
        // -1.
        items9.add("PRO_RATA");
        items9.add("FIFO");
        items9.add("LIFO");
        selectionBox15.setItems(items9);
        SelectionBox selectionBox16 = outItemCombo;
        AccountService.getInstance();
        ArrayList<String> items10 = new ArrayList<String>();
        // Labels map to out-item bases 4, 5 and 6 rather than 0 to 2; any other selected text is
        // saved as -1.
        items10.add("On Item");
        items10.add("On Type");
        items10.add("On Style");
        selectionBox16.setItems(items10);
        purOrderConversionCombo.setItems(MasterSettingsFormPanel.voucherRemarkList());
        SelectionBox selectionBox17 = casingCombo;
        AccountService.getInstance();
        ArrayList<String> items11 = new ArrayList<String>();
        items11.add("User Entered");
        items11.add("Camel Case");
        items11.add("Proper Case");
        selectionBox17.setItems(items11);
        SelectionBox selectionBox18 = rateCombo;
        AccountService.getInstance();
        // Sale and purchase rate-option combos share AccountService.getRateOptions and are set
        // from the message's two rate-option codes.
        selectionBox18.setItems(AccountService.getRateOptions());
        SelectionBox selectionBox19 = purRateCombo;
        AccountService.getInstance();
        selectionBox19.setItems(AccountService.getRateOptions());
        // The stock-adjustment combos use stockOptionList, whose "Adjust Manually" entry stands in
        // for every code that stockOptionLabel does not name.
        saleRelationCombo.setItems(MasterSettingsFormPanel.stockOptionList());
        relationCombo.setItems(MasterSettingsFormPanel.stockOptionList());
        SelectionBox selectionBox20 = alreadyUsedCombo;
        ArrayList<String> items12 = new ArrayList<String>();
        items12.add("Manual");
        items12.add("Already Used Compulsory");
        items12.add("Already Used Information");
        selectionBox20.setItems(items12);
        // Sale and purchase GST combos get separate lists from gstTypeList, so each combo has its
        // own items.
        saleGstCombo.setItems(MasterSettingsFormPanel.gstTypeList());
        gstTypeCombo.setItems(MasterSettingsFormPanel.gstTypeList());
        SelectionBox selectionBox21 = stockCheckCombo;
        ArrayList<String> items13 = new ArrayList<String>();
        items13.add("NA");
        items13.add("Show Message");
        items13.add("Strict");
        selectionBox21.setItems(items13);
        SelectionBox selectionBox22 = priceListCombo;
        AccountService.getInstance();
        // The order of this list defines the stored number, because load reads by position and
        // save looks up the position with indexOf.
        selectionBox22.setItems(AccountService.getPriceLists());
        SelectionBox selectionBox23 = jobRateFocusCombo;
        AccountService.getInstance();
        ArrayList<String> items14 = new ArrayList<String>();
        items14.add("General");
        items14.add("Tab Setting1");
        selectionBox23.setItems(items14);
        SelectionBox selectionBox24 = saleFreeCombo;
        AccountService.getInstance();
        // Both free-option combos, sale and purchase, list getFreeOptions.
        selectionBox24.setItems(AccountService.getFreeOptions());
        SelectionBox selectionBox25 = purSeriesCombo;
        AccountService.getInstance();
        selectionBox25.setItems(AccountService.getFreeOptions());
        // ledgerNames ends with "NA", which loadFromSettings selects when no ledger matches and
        // saveSettings stores as id 0.
        ledgerCombo.setItems(ledgerNames());
        // The shared key listener from CellRendererUtil goes on lastInvoiceField only;
        // touchButtonField gets none here.
        lastInvoiceField.addKeyListener(CellRendererUtil.getInstance().getKeyListener());
        // Loading runs after every combo has its items and before the shortcuts are registered.
        loadFromSettings();
        MasterSettingsFormPanel form = this;
        // Ctrl+S submits, Ctrl+W closes
        KeyStroke submitKey = KeyStroke.getKeyStroke(83, 2);
        // Moving focus to the submit button takes it away from whatever field is being edited;
        // only then does saveSettings read the widgets.
        ActionListener submitListener = event -> {
            form.submitButton.requestFocus();
            form.saveSettings();
        };
        // The third argument, 2, is JComponent.WHEN_IN_FOCUSED_WINDOW, so the shortcut fires from
        // any component in the window, not only when the button has focus. The cancel binding
        // below is registered the same way and also goes through the confirmation in closeForm.
        form.submitButton.registerKeyboardAction(submitListener, submitKey, 2);
        KeyStroke cancelKey = KeyStroke.getKeyStroke(87, 2);
        ActionListener cancelListener = event -> form.closeForm();
        form.cancelButton.registerKeyboardAction(cancelListener, cancelKey, 2);
        // The out-item feature switch shows or hides the out-item labels, the out-item combo and
        // purOrderConversionCombo. saveSettings skips the out-item requirement when the same
        // switch is off.
        if (app.getFeatures().isOutItemEnabled()) {
            outItemLabel.setVisible(true);
            outItemTypeLabel.setVisible(true);
            purOrderConversionCombo.setVisible(true);
            outItemCombo.setVisible(true);
        } else {
            outItemLabel.setVisible(false);
            outItemTypeLabel.setVisible(false);
            purOrderConversionCombo.setVisible(false);
            outItemCombo.setVisible(false);
        }
    }

    /**
     * Three labels in display order. gstTypeLabel gives them for codes 15 and 1 and "Non GST" for
     * any other code, and gstCodeFor reverses that.
     */
    private static ArrayList gstTypeList() {
        ArrayList<String> items = new ArrayList<String>();
        items.add("Non GST");
        items.add("GST Single Tax");
        items.add("GST Multiple Taxes");
        return items;
    }

    /**
     * Seven labels. stockOptionCode turns six of them into 2, 3 or 7 to 10, while "Adjust
     * Manually" falls through to 0.
     */
    private static ArrayList stockOptionList() {
        ArrayList<String> items = new ArrayList<String>();
        items.add("FIFO");
        items.add("LIFO");
        items.add("Adjust Manually");
        items.add("Item Description Type Wise");
        items.add("Item Type Style");
        items.add("Item With Type");
        items.add("Item With Style");
        return items;
    }

    /**
     * Reverses stockOptionCode for codes 2, 3 and 7 to 10; any other code, including 0, 1 and 4 to
     * 6, returns "Adjust Manually". Example: a stored 9 shows "Item With Type" and saves back as
     * 9, while a stored 5 shows "Adjust Manually" and saves as 0.
     */
    private static String stockOptionLabel(int code) {
        switch (code) {
            case 2: {
                return "FIFO";
            }
            case 3: {
                return "LIFO";
            }
            case 7: {
                return "Item Description Type Wise";
            }
            case 8: {
                return "Item Type Style";
            }
            case 9: {
                return "Item With Type";
            }
            case 10: {
                return "Item With Style";
            }
        }
        return "Adjust Manually";
    }

    /**
     * Maps a label to its stock adjustment code; unknown labels and "Adjust Manually" give 0. A
     * null label throws NullPointerException, because a Java switch on a null String does.
     */
    private static int stockOptionCode(String label) {
        switch (label) {
            case "LIFO": {
                return 3;
            }
            case "FIFO": {
                return 2;
            }
            case "Item Description Type Wise": {
                return 7;
            }
            case "Item Type Style": {
                return 8;
            }
            case "Item With Type": {
                return 9;
            }
            case "Item With Style": {
                return 10;
            }
        }
        return 0;
    }

    /**
     * Five labels. The first four map to conversion codes 1 to 4 by position, and "N/A" comes
     * last, standing for 0.
     */
    private static ArrayList voucherRemarkList() {
        ArrayList<String> items = new ArrayList<String>();
        items.add("Voucher No. in Sale Remarks");
        items.add("Voucher No. & Voucher date in Sale Remarks");
        items.add("Barcode Values");
        items.add("Lot Name in Sale Remarks");
        items.add("N/A");
        return items;
    }

    /**
     * Twenty labels in display order, which differs from code order. "Pur Rate" comes last here
     * but has code 18, and "As Per Masters with Group Tax" is seventeenth here but has code 19.
     * relationCode and relationLabel hold the mapping.
     */
    private static ArrayList relationList() {
        ArrayList<String> items = new ArrayList<String>();
        items.add("NA");
        items.add("Previous");
        items.add("Profit on MRP");
        items.add("Profit on Tran Rate");
        items.add("Profit on Purchase");
        items.add("Relation");
        items.add("Tran Rate");
        items.add("Grade On MRP");
        items.add("Grade On Tran Rate");
        items.add("Grade On Tran Rate with Group Discount");
        items.add("Grade On Purchase");
        items.add("Group Discounting");
        items.add("MRP");
        items.add("Grade On Ledger Item Group");
        items.add("Discount Scheme");
        items.add("As Per Masters");
        items.add("As Per Masters with Group Tax");
        items.add("Auto Save Group Tax Relation");
        items.add("MRP Rate Relation");
        items.add("Pur Rate");
        return items;
    }

    /**
     * Gives each of the twenty labels its own code from 0 to 19; unknown labels return 0, the same
     * as "NA", and a null label throws NullPointerException. Example: "Profit on MRP" returns 8,
     * which relationLabel turns back into "Profit on MRP".
     */
    private static int relationCode(String label) {
        switch (label) {
            case "Previous": {
                return 1;
            }
            case "Profit on MRP": {
                return 8;
            }
            case "Profit on Tran Rate": {
                return 9;
            }
            case "Profit on Purchase": {
                return 2;
            }
            case "Relation": {
                return 3;
            }
            case "Grade On Tran Rate": {
                return 5;
            }
            case "Grade On Tran Rate with Group Discount": {
                return 13;
            }
            case "Grade On MRP": {
                return 10;
            }
            case "Grade On Purchase": {
                return 11;
            }
            case "Tran Rate": {
                return 4;
            }
            case "Group Discounting": {
                return 6;
            }
            case "MRP": {
                return 7;
            }
            case "Grade On Ledger Item Group": {
                return 12;
            }
            case "Discount Scheme": {
                return 14;
            }
            case "Auto Save Group Tax Relation": {
                return 15;
            }
            case "As Per Masters": {
                return 16;
            }
            case "As Per Masters with Group Tax": {
                return 19;
            }
            case "NA": {
                return 0;
            }
            case "MRP Rate Relation": {
                return 17;
            }
            case "Pur Rate": {
                return 18;
            }
        }
        return 0;
    }

    /**
     * Inverse of relationCode for 0 to 19. A code outside that range shows "NA", so saving without
     * touching the combo stores 0 in its place.
     */
    private static String relationLabel(int code) {
        switch (code) {
            case 0: {
                return "NA";
            }
            case 1: {
                return "Previous";
            }
            case 2: {
                return "Profit on Purchase";
            }
            case 3: {
                return "Relation";
            }
            case 4: {
                return "Tran Rate";
            }
            case 5: {
                return "Grade On Tran Rate";
            }
            case 6: {
                return "Group Discounting";
            }
            case 7: {
                return "MRP";
            }
            case 8: {
                return "Profit on MRP";
            }
            case 9: {
                return "Profit on Tran Rate";
            }
            case 10: {
                return "Grade On MRP";
            }
            case 11: {
                return "Grade On Purchase";
            }
            case 12: {
                return "Grade On Ledger Item Group";
            }
            case 13: {
                return "Grade On Tran Rate with Group Discount";
            }
            case 14: {
                return "Discount Scheme";
            }
            case 15: {
                return "Auto Save Group Tax Relation";
            }
            case 16: {
                return "As Per Masters";
            }
            case 17: {
                return "MRP Rate Relation";
            }
            case 18: {
                return "Pur Rate";
            }
            case 19: {
                return "As Per Masters with Group Tax";
            }
        }
        return "NA";
    }

    /**
     * Does nothing when app has no active message. Otherwise each widget is set from one getter,
     * mostly by turning a code into the label its combo holds; a code with no label selects a
     * default label or empty text. It is public, so it can be called again to reload the form from
     * the current message.
     */
    public final void loadFromSettings() {
        ActiveMessage activeMessage;
        if ((activeMessage = app.getActiveMessage()) != null) {
            // Rate bases go through relationLabel, so both combos show a label from relationList
            // for any code, with "NA" for codes outside 0 to 19.
            saleRateBaseCombo.setSelectedText(MasterSettingsFormPanel.relationLabel(activeMessage.getSaleRateBase()));
            purRateBaseCombo.setSelectedText(MasterSettingsFormPanel.relationLabel(activeMessage.getPurRateBase()));
            SelectionBox selectionBox2 = saleFocusCombo;
            AccountService.getInstance();
            // The sale, purchase, issue slip, sale order and purchase order focus policies, and
            // the group tax and job rate ones further down, are all turned into labels by
            // AccountService.focusPolicyLabel.
            selectionBox2.setSelectedText(AccountService.focusPolicyLabel(activeMessage.getSaleFocusPolicy()));
            SelectionBox selectionBox4 = purFocusCombo;
            AccountService.getInstance();
            selectionBox4.setSelectedText(AccountService.focusPolicyLabel(activeMessage.getPurchaseFocusPolicy()));
            SelectionBox selectionBox6 = issueSlipFocusCombo;
            AccountService.getInstance();
            selectionBox6.setSelectedText(AccountService.focusPolicyLabel(activeMessage.getIssueSlipFocusPolicy()));
            SelectionBox selectionBox8 = saleOrderFocusCombo;
            AccountService.getInstance();
            selectionBox8.setSelectedText(AccountService.focusPolicyLabel(activeMessage.getSaleOrderFocusPolicy()));
            SelectionBox selectionBox10 = purOrderFocusCombo;
            AccountService.getInstance();
            selectionBox10.setSelectedText(AccountService.focusPolicyLabel(activeMessage.getPurchaseOrderFocusPolicy()));
            SelectionBox selectionBox12 = casingCombo;
            AccountService.getInstance();
            // Name case 0, 1 and 2 select their labels; any other value leaves the text empty.
            String label = "";
            switch (activeMessage.getNameCase()) {
                case 0: {
                    label = "User Entered";
                    break;
                }
                case 1: {
                    label = "Camel Case";
                    break;
                }
                case 2: {
                    label = "Proper Case";
                    break;
                }
            }
            selectionBox12.setSelectedText(label);
            SelectionBox selectionBox14 = discountModeCombo;
            // Modes 0 to 2 select the three discount labels; any other mode selects empty text.
            String label2 = "";
            switch (activeMessage.getGroupDiscountMode()) {
                case 0: {
                    label2 = "Keep Data";
                    break;
                }
                case 1: {
                    label2 = "Group Discount Without Rate Change";
                    break;
                }
                case 2: {
                    label2 = "Group Disocunt with Rate Cahnge";
                    break;
                }
            }
            selectionBox14.setSelectedText(label2);
            SelectionBox selectionBox16 = groupTaxFocusCombo;
            AccountService.getInstance();
            selectionBox16.setSelectedText(AccountService.focusPolicyLabel(activeMessage.getGroupTaxFocusPolicy()));
            SelectionBox selectionBox18 = purRateCombo;
            AccountService.getInstance();
            // Purchase and sale rate options are shown with AccountService.rateOptionLabel.
            selectionBox18.setSelectedText(AccountService.rateOptionLabel(activeMessage.getPurRateOption()));
            SelectionBox selectionBox20 = rateCombo;
            AccountService.getInstance();
            selectionBox20.setSelectedText(AccountService.rateOptionLabel(activeMessage.getRateOption()));
            SelectionBox selectionBox22 = jobRateFocusCombo;
            AccountService.getInstance();
            selectionBox22.setSelectedText(AccountService.focusPolicyLabel(activeMessage.getJobRateFocusPolicy()));
            SelectionBox selectionBox24 = saleFreeCombo;
            AccountService.getInstance();
            // Sale and purchase free options are shown with AccountService.freeOptionLabel.
            selectionBox24.setSelectedText(AccountService.freeOptionLabel(activeMessage.getSaleFreeOption()));
            SelectionBox selectionBox26 = purSeriesCombo;
            AccountService.getInstance();
            selectionBox26.setSelectedText(AccountService.freeOptionLabel(activeMessage.getPurFreeOption()));
            SelectionBox selectionBox28 = ledgerCombo;
            // Example: with a stored id of 42 and a book entry whose getId is 42 and name is
            // "Cash", the loop selects "Cash". An id of 0 or below skips the loop, and an id no
            // entry has keeps "NA".
            long ledgerId = activeMessage.getLedgerId();
            MasterSettingsFormPanel settingsPanel = this;
            String ledgerName = "NA";
            if (ledgerId > 0L) {
                for (BookEntry entry : settingsPanel.app.getBookEntries()) {
                    if (entry.getId() != ledgerId) continue;
                    ledgerName = entry.getName();
                    break;
                }
            }
            selectionBox28.setSelectedText(ledgerName);
            negativeItemsBox.setSelected(activeMessage.isShowNegativeItems());
            // A stored series of 0 selects "Manual" without asking seriesLabel, and any other
            // value goes to seriesLabel; the service series follows the same rule.
            if (activeMessage.getSaleOrderSeries() == 0) {
                saleOrderSeriesCombo.setSelectedText("Manual");
            } else {
                SelectionBox selectionBox30 = saleOrderSeriesCombo;
                AccountService.getInstance();
                selectionBox30.setSelectedText(AccountService.seriesLabel(activeMessage.getSaleOrderSeries()));
            }

            if (activeMessage.getServiceSeries() == 0) {
                serviceSeriesCombo.setSelectedText("Manual");
            } else {
                SelectionBox selectionBox42 = serviceSeriesCombo;
                AccountService.getInstance();
                selectionBox42.setSelectedText(AccountService.seriesLabel(activeMessage.getServiceSeries()));
            }
            // Codes 1 to 6, 8 and 9 select their labels; 0, 7 and any other code select "NA",
            // which saves back as 0.
            switch (activeMessage.getBatchStyle()) {
                case 1: {
                    batchStyleCombo.setSelectedText("Purchase Date Wise");
                    break;
                }
                case 2: {
                    batchStyleCombo.setSelectedText("Art Wise");
                    break;
                }
                case 3: {
                    batchStyleCombo.setSelectedText("Remarks Wise");
                    break;
                }
                case 4: {
                    batchStyleCombo.setSelectedText("MRP Wise");
                    break;
                }
                case 5: {
                    batchStyleCombo.setSelectedText("Mfg Date Wise");
                    break;
                }
                case 6: {
                    batchStyleCombo.setSelectedText("Exp Date Wise");
                    break;
                }
                case 8: {
                    batchStyleCombo.setSelectedText("Consolidate on Rate");
                    break;
                }
                case 9: {
                    batchStyleCombo.setSelectedText("Item LBH Glass");
                    break;
                }
                default: {
                    batchStyleCombo.setSelectedText("NA");
                }
            }
            // Codes 1 to 4 select their voucher remark labels, and any other code selects "N/A",
            // which saveSettings stores as 0.
            switch (activeMessage.getOrderConversion()) {
                case 1: {
                    orderConversionCombo.setSelectedText("Voucher No. in Sale Remarks");
                    break;
                }
                case 2: {
                    orderConversionCombo.setSelectedText("Voucher No. & Voucher date in Sale Remarks");
                    break;
                }
                case 3: {
                    orderConversionCombo.setSelectedText("Barcode Values");
                    break;
                }
                case 4: {
                    orderConversionCombo.setSelectedText("Lot Name in Sale Remarks");
                    break;
                }
                default: {
                    orderConversionCombo.setSelectedText("N/A");
                }
            }
            // Purchase order conversion has cases for 1, 2 and 4 only, so a stored 3 shows "N/A".
            // Likewise, the save switch has no case for "Barcode Values" and stores it as 0.
            switch (activeMessage.getPurchaseOrderConversion()) {
                case 1: {
                    purOrderConversionCombo.setSelectedText("Voucher No. in Sale Remarks");
                    break;
                }
                case 2: {
                    purOrderConversionCombo.setSelectedText("Voucher No. & Voucher date in Sale Remarks");
                    break;
                }
                case 4: {
                    purOrderConversionCombo.setSelectedText("Lot Name in Sale Remarks");
                    break;
                }
                default: {
                    purOrderConversionCombo.setSelectedText("N/A");
                }
            }
            // Codes 1 to 3 select their labels. Other codes ask for "N/A", a label
            // optionalItemCombo does not list. The selection is set again further down from the
            // same code.
            switch (activeMessage.getOptionalItemAdjustment()) {
                case 1: {
                    optionalItemCombo.setSelectedText("PRO_RATA");
                    break;
                }
                case 2: {
                    optionalItemCombo.setSelectedText("FIFO");
                    break;
                }
                case 3: {
                    optionalItemCombo.setSelectedText("LIFO");
                    break;
                }
                default: {
                    optionalItemCombo.setSelectedText("N/A");
                }
            }
            // Codes 4 to 6 select their labels. Other codes ask for "N/A", which outItemCombo does
            // not list, and the selection is set again further down.
            switch (activeMessage.getOutItemBasis()) {
                case 4: {
                    outItemCombo.setSelectedText("On Item");
                    break;
                }
                case 5: {
                    outItemCombo.setSelectedText("On Type");
                    break;
                }
                case 6: {
                    outItemCombo.setSelectedText("On Style");
                    break;
                }
                default: {
                    outItemCombo.setSelectedText("N/A");
                }
            }
            SelectionBox selectionBox32 = amtFigureCombo;
            AccountService.getInstance();
            // The amount figure is shown with AccountService.amountFigureLabel; its stored code is
            // not tied to the position in the fixed list.
            selectionBox32.setSelectedText(AccountService.amountFigureLabel(activeMessage.getAmountFigure()));
            saleDuplicateBox.setSelected(activeMessage.isSaleDuplicate());
            mandatoryReceiptBox.setSelected(activeMessage.isMandatoryReceiptBook());
            autoCashBox.setSelected(activeMessage.isAutoCashAccept());
            maxOutputBox.setSelected(activeMessage.isDisplayMaxOutput());
            orderDupBox.setSelected(activeMessage.isOrderDuplicate());
            flexOrderBox.setSelected(activeMessage.isFlexOrder());
            updateReturnBox.setSelected(activeMessage.isUpdateOrderOnReturn());
            saleColBoyBox.setSelected(activeMessage.isSaleWithColBoy());
            showActiveBox.setSelected(activeMessage.isShowOnlyActiveProcess());
            SelectionBox selectionBox34 = checkOutCombo;
            String label3 = "";
            // Codes 1 to 4 select their labels; any other code, including 0, selects empty text.
            switch (activeMessage.getCheckOutOption()) {
                case 1: {
                    label3 = "Check Out Date";
                    break;
                }
                case 2: {
                    label3 = "Check Out Date & Time";
                    break;
                }
                case 3: {
                    label3 = "Effective Date";
                    break;
                }
                case 4: {
                    label3 = "Effective Date & Time";
                    break;
                }
            }
            selectionBox34.setSelectedText(label3);
            SelectionBox selectionBox36 = saleRoundOffCombo;
            AccountService.getInstance();
            // Round-off labels come from roundOffLabel with true, matching the true passed to
            // getRoundOffOptions when the items were filled.
            selectionBox36.setSelectedText(AccountService.roundOffLabel(activeMessage.getSaleRoundOff(), true));
            SelectionBox selectionBox38 = purRoundOffCombo;
            AccountService.getInstance();
            selectionBox38.setSelectedText(AccountService.roundOffLabel(activeMessage.getPurRoundOff(), true));
            accountAcceptBox.setSelected(activeMessage.isAccountAcceptInfo());
            purAcceptBox.setSelected(activeMessage.isPurAccept());
            autoBundleBox.setSelected(activeMessage.isAutoBundle());
            multipleVoucherBox.setSelected(activeMessage.isMultipleVoucher());
            voucherPopupBox.setSelected(activeMessage.isVoucherPopup());
            // Sets optionalItemCombo again from the same code. For codes 1 to 3 the result matches
            // the earlier switch; for other codes the text set here is empty.
            SelectionBox selectionBox40 = optionalItemCombo;
            String label4 = "";
            switch (activeMessage.getOptionalItemAdjustment()) {
                case 1: {
                    label4 = "PRO_RATA";
                    break;
                }
                case 2: {
                    label4 = "FIFO";
                    break;
                }
                case 3: {
                    label4 = "LIFO";
                }
            }
            selectionBox40.setSelectedText(label4);
            // Sets outItemCombo again from the same code. Codes 4 to 6 give the earlier labels,
            // and others give empty text.
            SelectionBox selectionBox41 = outItemCombo;
            String label5 = "";
            switch (activeMessage.getOutItemBasis()) {
                case 4: {
                    label5 = "On Item";
                    break;
                }
                case 5: {
                    label5 = "On Type";
                    break;
                }
                case 6: {
                    label5 = "On Style";
                }
            }
            selectionBox41.setSelectedText(label5);
            showInvoiceBox.setSelected(activeMessage.isShowInvoiceInfo());
            saleReceiptBox.setSelected(activeMessage.isSaleReceipt());
            currentInvoiceBox.setSelected(activeMessage.isCurrentInvoice());
            // Both stock adjustments go through stockOptionLabel, so unnamed codes show "Adjust
            // Manually".
            saleRelationCombo.setSelectedText(MasterSettingsFormPanel.stockOptionLabel(activeMessage.getSaleStockAdjustment()));
            relationCombo.setSelectedText(MasterSettingsFormPanel.stockOptionLabel(activeMessage.getStockAdjustment()));
            SelectionBox selectionBox44 = alreadyUsedCombo;
            // Starts from "Manual", so modes other than 1 and 2 show "Manual".
            String label6 = "Manual";
            switch (activeMessage.getAlreadyUsedMode()) {
                case 0: {
                    label6 = "Manual";
                    break;
                }
                case 1: {
                    label6 = "Already Used Compulsory";
                    break;
                }
                case 2: {
                    label6 = "Already Used Information";
                }
            }
            selectionBox44.setSelectedText(label6);
            // GST codes 15 and 1 show their GST labels, and any other code shows "Non GST". On
            // save, "Non GST" stores the message's default GST type, not the code that was loaded.
            saleGstCombo.setSelectedText(MasterSettingsFormPanel.gstTypeLabel(activeMessage.getSaleGstType()));
            gstTypeCombo.setSelectedText(MasterSettingsFormPanel.gstTypeLabel(activeMessage.getPurGstType()));
            SelectionBox selectionBox46 = stockCheckCombo;
            // Starts from "NA", so modes other than 1 and 2 show "NA".
            String label7 = "NA";
            switch (activeMessage.getStockCheckMode()) {
                case 0: {
                    label7 = "NA";
                    break;
                }
                case 1: {
                    label7 = "Show Message";
                    break;
                }
                case 2: {
                    label7 = "Strict";
                }
            }
            selectionBox46.setSelectedText(label7);
            SelectionBox selectionBox48 = priceListCombo;
            AccountService accountService = AccountService.getInstance();
            // The stored price-list number is used as a position in getPriceLists, and that
            // element's toString is selected; save reverses this with indexOf.
            int selectedPriceListIndex = activeMessage.getPriceListIndex();
            selectionBox48.setSelectedText(AccountService.getPriceLists().get(selectedPriceListIndex).toString());
            // Both counts are written as plain decimal text, replacing the bundle defaults set in
            // initComponents.
            touchButtonField.setText(String.valueOf(activeMessage.getTouchButtons()));
            lastInvoiceField.setText(activeMessage.getLastInvoices() + "");
        }
    }

    /**
     * Example: 15 gives "GST Single Tax", 1 gives "GST Multiple Taxes", and 0 or any other code
     * gives "Non GST".
     */
    private static String gstTypeLabel(int code) {
        if (code == 15) {
            return "GST Single Tax";
        }
        if (code == 1) {
            return "GST Multiple Taxes";
        }
        return "Non GST";
    }

    // "Non GST" keeps the existing code
    private static int gstCodeFor(String label, int existing) {
        // Uses endsWith rather than equals, so any label ending in one of the names matches.
        // Example: "GST Single Tax" gives 15 and loads back as that label, while "GST Multiple
        // Taxes" or any other non-matching text gives 1. A null label throws NullPointerException.
        if (label.endsWith("Non GST")) {
            return existing;
        }
        if (label.endsWith("GST Single Tax")) {
            return 15;
        }
        return 1;
    }

    /**
     * Creates the widgets, sets their texts from this class's NbBundle keys, attaches the listener
     * objects and builds three GroupLayouts: one for checkBoxPanel, one for mainPanel, and one
     * placing mainPanel in this panel. It fills no combo with items and reads no settings; the
     * constructor does that afterwards.
     */
    private void initComponents() {
        amtFigureLabel = new JLabel();
        new SelectionBox();
        mainPanel = new JPanel();
        ratePolicyLabel = new JLabel();
        saleRateBaseCombo = new SelectionBox();
        saleRateBaseLabel = new JLabel();
        purRateBaseCombo = new SelectionBox();
        saleFocusLabel = new JLabel();
        saleRoundOffCombo = new SelectionBox();
        saleFocusPolicyLabel = new JLabel();
        saleFocusCombo = new SelectionBox();
        purFocusLabel = new JLabel();
        purRoundOffCombo = new SelectionBox();
        saleOrderFocusLabel = new JLabel();
        purFocusCombo = new SelectionBox();
        saleRoundOffLabel = new JLabel();
        saleOrderFocusCombo = new SelectionBox();
        purOrderFocusLabel = new JLabel();
        purOrderFocusCombo = new SelectionBox();
        batchLabel = new JLabel();
        batchStyleCombo = new SelectionBox();
        cancelButton = new JButton();
        submitButton = new JButton();
        topSeparator = new JSeparator();
        headingLabel = new JLabel();
        bottomSeparator = new JSeparator();
        ledgerTitleLabel = new JLabel();
        orderConversionCombo = new SelectionBox();
        batchStyleLabel = new JLabel();
        checkOutCombo = new SelectionBox();
        checkOutLabel = new JLabel();
        optionalItemLabel = new JLabel();
        optionalItemCombo = new SelectionBox();
        amtFigureCombo = new SelectionBox();
        orderConversionLabel = new JLabel();
        outItemTypeLabel = new JLabel();
        outItemCombo = new SelectionBox();
        checkBoxPanel = new JPanel();
        accountAcceptBox = new JCheckBox();
        autoCashBox = new JCheckBox();
        maxOutputBox = new JCheckBox();
        flexOrderBox = new JCheckBox();
        orderDupBox = new JCheckBox();
        multipleVoucherBox = new JCheckBox();
        showInvoiceBox = new JCheckBox();
        saleReceiptBox = new JCheckBox();
        currentInvoiceBox = new JCheckBox();
        updateReturnBox = new JCheckBox();
        voucherPopupBox = new JCheckBox();
        saleColBoyBox = new JCheckBox();
        autoBundleBox = new JCheckBox();
        purAcceptBox = new JCheckBox();
        saleDuplicateBox = new JCheckBox();
        mandatoryReceiptBox = new JCheckBox();
        outItemLabel = new JLabel();
        purOrderConversionCombo = new SelectionBox();
        casingLabel = new JLabel();
        casingCombo = new SelectionBox();
        casesLabel = new JLabel();
        discountModeCombo = new SelectionBox();
        purRateLabel = new JLabel();
        rateCombo = new SelectionBox();
        groupTaxFocusLabel = new JLabel();
        groupTaxFocusCombo = new SelectionBox();
        issueSlipFocusLabel = new JLabel();
        issueSlipFocusCombo = new SelectionBox();
        saleRelationCombo = new SelectionBox();
        relationLabel = new JLabel();
        relationCombo = new SelectionBox();
        purRoundOffLabel = new JLabel();
        alreadyUsedCombo = new SelectionBox();
        alreadyUsedLabel = new JLabel();
        gstTypeCombo = new SelectionBox();
        gstTypeLabel = new JLabel();
        saleGstCombo = new SelectionBox();
        saleRelationLabel = new JLabel();
        purOrderConvLabel = new JLabel();
        priceListCombo = new SelectionBox();
        touchButtonLabel = new JLabel();
        touchButtonField = new JTextField();
        jobRateLabel = new JLabel();
        jobRateFocusCombo = new SelectionBox();
        saleOrderSeriesLabel = new JLabel();
        saleOrderSeriesCombo = new SelectionBox();
        lastInvoiceLabel = new JLabel();
        lastInvoiceField = new JTextField();
        purRateCombo = new SelectionBox();
        tabSettingLabel = new JLabel();
        stockCheckCombo = new SelectionBox();
        saleOrderLabel = new JLabel();
        saleFreeCombo = new SelectionBox();
        showActiveLabel = new JLabel();
        showActiveBox = new JCheckBox();
        purSeriesCombo = new SelectionBox();
        negativeLabel = new JLabel();
        gstOptionLabel = new JLabel();
        ledgerCombo = new SelectionBox();
        negativeItemsBox = new JCheckBox();
        duplicateLabel = new JLabel();
        serviceSeriesCombo = new SelectionBox();
        // Visible texts come from NbBundle keys named after widget names such as jLabel17, so a
        // key does not tell which widget it labels now. The key must exist in this class's bundle,
        // or NbBundle.getMessage throws MissingResourceException.
        amtFigureLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel17.text"));
        // Null border argument, justification 0 and position 0 (the TitledBorder defaults), a bold
        // Tahoma 14 font (style 1 is Font.BOLD) and a dark blue title color.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jPanel1.border.title"), 0, 0,
                new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        ratePolicyLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel1.text"));
        saleRateBaseLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel2.text"));
        saleFocusLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel3.text"));
        saleFocusPolicyLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel4.text"));
        // The focus, conversion, check-out and out-item combos, and several boxes and buttons
        // below, get listener objects built with this panel, so those listeners hold a reference
        // to it.
        saleFocusCombo.addSelectionListener(new SaleFocusPolicyListener(this));
        purFocusLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel5.text"));
        saleOrderFocusLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel6.text"));
        purFocusCombo.addSelectionListener(new PurFocusPolicyListener(this));
        saleRoundOffLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel7.text"));
        saleOrderFocusCombo.addSelectionListener(new SaleOrderFocusPolicyListener(this));
        purOrderFocusLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel8.text"));
        purOrderFocusCombo.addSelectionListener(new PurOrderFocusPolicyListener(this));
        batchLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel9.text"));
        cancelButton.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.btnCancel.text"));
        cancelButton.addActionListener(new CancelButtonListener(this));
        submitButton.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.btnSubmit.text"));
        submitButton.addActionListener(new SubmitButtonListener(this));
        // Style 1 is Font.BOLD, giving both heading labels the same bold 14 point face as the
        // panel titles.
        headingLabel.setFont(new Font("Tahoma", 1, 14));
        headingLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel10.text"));
        ledgerTitleLabel.setFont(new Font("Tahoma", 1, 14));
        ledgerTitleLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel11.text"));
        orderConversionCombo.addSelectionListener(new OrderConversionListener(this));
        batchStyleLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel13.text"));
        checkOutCombo.addSelectionListener(new CheckOutOptionListener(this));
        checkOutLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel14.text"));
        optionalItemLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel15.text"));
        orderConversionLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel16.text"));
        outItemTypeLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel18.text"));
        outItemCombo.addSelectionListener(new OutItemListener(this));
        checkBoxPanel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jPanel2.border.title"), 0, 0,
                new Font("Tahoma", 1, 14)));
        accountAcceptBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkAccountAcceptInfo.text"));
        // Zero insets remove the default margin around the check box, which keeps the four packed
        // rows of checkBoxPanel compact.
        accountAcceptBox.setMargin(new Insets(0, 0, 0, 0));
        autoCashBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkAutoCashAccept.text"));
        autoCashBox.setMargin(new Insets(0, 0, 0, 0));
        autoCashBox.addActionListener(new AutoCashAcceptListener(this));
        maxOutputBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkDisplayMaxOutPut.text"));
        maxOutputBox.setMargin(new Insets(0, 0, 0, 0));
        flexOrderBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chFlexOrder.text"));
        flexOrderBox.setMargin(new Insets(0, 0, 0, 0));
        orderDupBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chOrderDup.text"));
        orderDupBox.setMargin(new Insets(0, 0, 0, 0));
        multipleVoucherBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkMultipleVoucher.text"));
        multipleVoucherBox.setMargin(new Insets(0, 0, 0, 0));
        showInvoiceBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkShowInvoiceInfo.text"));
        showInvoiceBox.setMargin(new Insets(0, 0, 0, 0));
        showInvoiceBox.addActionListener(new ShowInvoiceInfoListener(this));
        saleReceiptBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkSaleReceipt.text"));
        saleReceiptBox.setMargin(new Insets(0, 0, 0, 0));
        saleReceiptBox.addActionListener(new SaleReceiptListener(this));
        currentInvoiceBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkcurrentInvoice.text"));
        currentInvoiceBox.setMargin(new Insets(0, 0, 0, 0));
        currentInvoiceBox.addActionListener(new CurrentInvoiceListener(this));
        updateReturnBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkupdateorderonreturn.text"));
        updateReturnBox.setMargin(new Insets(0, 0, 0, 0));
        updateReturnBox.addActionListener(new UpdateOrderOnReturnListener(this));
        voucherPopupBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkVoucherPopup.text"));
        voucherPopupBox.setMargin(new Insets(0, 0, 0, 0));
        voucherPopupBox.addActionListener(new VoucherPopupListener(this));
        saleColBoyBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkSaleWithColBoy.text"));
        autoBundleBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkAutoBundle.text"));
        autoBundleBox.addActionListener(new AutoBundleListener(this));
        purAcceptBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkPurAccept.text"));
        saleDuplicateBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkSaleDuplicate.text"));
        saleDuplicateBox.addActionListener(new SaleDuplicateListener(this));
        mandatoryReceiptBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkMandatoryReceiptBook.text"));
        // checkBoxPanel lays its sixteen check boxes out as four rows of four. The horizontal and
        // vertical groups must name the same components, or GroupLayout fails when the panel is
        // laid out.
        GroupLayout checkBoxLayout = new GroupLayout(checkBoxPanel);
        checkBoxPanel.setLayout(checkBoxLayout);
        // In the size arguments, -2 is GroupLayout.PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
        // Short.MAX_VALUE. So (-2, 157, -2) fixes a width at 157, and (-1, -1, 32767) lets a
        // component grow. Horizontally the boxes form a left block of two paired columns and a
        // right block holding the remaining two columns.
        checkBoxLayout.setHorizontalGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(checkBoxLayout.createSequentialGroup().addContainerGap()
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(checkBoxLayout.createSequentialGroup().addComponent(mandatoryReceiptBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(currentInvoiceBox, -2, 157, -2))
                .addGroup(checkBoxLayout.createSequentialGroup().addComponent(saleColBoyBox, -2, 178, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(maxOutputBox, -1, -1, 32767))
                .addGroup(checkBoxLayout.createSequentialGroup().addComponent(purAcceptBox, -2, 160, -2).addGap(19, 19, 19)
                .addComponent(autoCashBox))
                .addGroup(checkBoxLayout.createSequentialGroup().addComponent(accountAcceptBox).addGap(18, 18, 18).addComponent(updateReturnBox, -2, 160, -2)))
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(checkBoxLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(voucherPopupBox, -1, 129, 32767).addComponent(flexOrderBox, -1, -1, 32767)).addGap(18, 18, 18)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(autoBundleBox, -2, 141, -2)
                .addComponent(saleDuplicateBox)).addContainerGap())
                .addGroup(checkBoxLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(saleReceiptBox, -2, 143, -2)
                .addComponent(multipleVoucherBox, -2, 138, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(showInvoiceBox, -2, 134, -2)
                .addComponent(orderDupBox)).addContainerGap(20, 32767)))));
        // Axis 0 is SwingConstants.HORIZONTAL, so accountAcceptBox and maxOutputBox become equally
        // wide and the first column lines up.
        checkBoxLayout.linkSize(0, new Component[]{accountAcceptBox, maxOutputBox});
        // Vertically the four rows follow one another. Some boxes get fixed heights of 15 to 19
        // pixels, and the rest keep their preferred height.
        checkBoxLayout.setVerticalGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(checkBoxLayout.createSequentialGroup()
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(accountAcceptBox, -2, 15, -2)
                .addComponent(updateReturnBox, -2, 19, -2).addComponent(flexOrderBox, -2, 15, -2).addComponent(autoBundleBox, -2, 16, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(voucherPopupBox, -2, 19, -2)
                .addComponent(saleDuplicateBox, -2, 16, -2))
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(mandatoryReceiptBox, -2, 15, -2)
                .addComponent(currentInvoiceBox, -2, 16, -2))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(maxOutputBox)
                .addComponent(saleReceiptBox, -2, 15, -2).addComponent(orderDupBox)).addComponent(saleColBoyBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(checkBoxLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(purAcceptBox, -2, 16, -2)
                .addComponent(autoCashBox).addComponent(multipleVoucherBox, -2, 19, -2).addComponent(showInvoiceBox, -2, 15, -2)).addContainerGap()));
        outItemLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel12.text"));
        casingLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel19.text"));
        casesLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel20.text"));
        purRateLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel21.text"));
        groupTaxFocusLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel22.text"));
        groupTaxFocusCombo.addSelectionListener(new GroupTaxFocusPolicyListener(this));
        issueSlipFocusLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel23.text"));
        issueSlipFocusCombo.addSelectionListener(new IssueSlipFocusPolicyListener(this));
        relationLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel24.text"));
        purRoundOffLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel25.text"));
        alreadyUsedLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel26.text"));
        gstTypeLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel27.text"));
        saleRelationLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel28.text"));
        purOrderConvLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel29.text"));
        touchButtonLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel30.text"));
        // Alignment 4 is SwingConstants.RIGHT, so the number sits at the right edge. The bundle
        // text set next is replaced when loadFromSettings writes the stored count;
        // lastInvoiceField is set up the same way.
        touchButtonField.setHorizontalAlignment(4);
        touchButtonField.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.txtTouchButton.text"));
        jobRateLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel31.text"));
        // The preferred size is set here, but the main layout also gives this combo a fixed width
        // of 156 and links it to the other focus combos' width.
        jobRateFocusCombo.setPreferredSize(new Dimension(133, 21));
        jobRateFocusCombo.addSelectionListener(new JobRateFocusPolicyListener(this));
        saleOrderSeriesLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel32.text"));
        lastInvoiceLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel33.text"));
        lastInvoiceField.setHorizontalAlignment(4);
        lastInvoiceField.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.txtlastInv.text"));
        tabSettingLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel34.text"));
        saleOrderLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel35.text"));
        showActiveLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel36.text"));
        showActiveBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkShowOnlyActiveProcess.text"));
        negativeLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel37.text"));
        gstOptionLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel38.text"));
        negativeItemsBox.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.chkShownegativeItems.text"));
        negativeItemsBox.addActionListener(new ShowNegativeItemsListener(this));
        duplicateLabel.setText(NbBundle.getMessage(MasterSettingsFormPanel.class, "MasterSettingsFormPanel.jLabel39.text"));
        // mainPanel holds the grid of label and combo pairs, two pairs per row, followed by the
        // focus-policy rows, the number row, checkBoxPanel, and the last row with the two
        // standalone check boxes and the buttons.
        GroupLayout mainLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainLayout);
        // Horizontally, the layout places the heading first, then checkBoxPanel with
        // showActiveBox, negativeItemsBox and the two 88-wide buttons. Next come the focus-policy
        // block with the job rate, touch button and last invoice row, and the main grid: a column
        // of left labels, a column of left combos, a column of right labels and a column of right
        // combos whose preferred width is mostly 168.
        mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup().addGap(2, 2, 2).addComponent(headingLabel))
                .addGroup(mainLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(checkBoxPanel, -2, -1, -2)
                .addGroup(mainLayout.createSequentialGroup().addGap(10, 10, 10).addComponent(showActiveBox, -2, 189, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainLayout.createSequentialGroup().addComponent(negativeItemsBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(submitButton, -2, 88, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton, -2, 88, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainLayout.createSequentialGroup().addComponent(showActiveLabel).addGap(214, 214, 214))))))
                .addGroup(mainLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(mainLayout.createSequentialGroup()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(saleFocusPolicyLabel).addComponent(saleOrderFocusLabel)
                .addComponent(issueSlipFocusLabel))
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup().addGap(11, 11, 11).addComponent(purFocusCombo, -2, 163, -2))
                .addGroup(mainLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(issueSlipFocusCombo, -2, 183, -2))).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(purOrderFocusLabel).addComponent(groupTaxFocusLabel)))
                .addGroup(mainLayout.createSequentialGroup().addGap(11, 11, 11).addComponent(saleFocusCombo, -2, 163, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(saleRoundOffLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(saleOrderFocusCombo, -1, -1, 32767)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(purOrderFocusCombo, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(groupTaxFocusCombo, -2, 167, -2))))
                .addGroup(GroupLayout.Alignment.LEADING,
                mainLayout.createSequentialGroup().addComponent(jobRateLabel).addGap(12, 12, 12).addComponent(jobRateFocusCombo, -2, 156, -2)
                .addGap(90, 90, 90).addComponent(touchButtonLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(touchButtonField, -2, 39, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lastInvoiceLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(lastInvoiceField, -2, 39, -2))
                .addGroup(mainLayout.createSequentialGroup().addComponent(ledgerTitleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bottomSeparator))).addGap(26, 26, 26))
                .addGroup(mainLayout.createSequentialGroup().addComponent(topSeparator, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(negativeLabel).addComponent(ratePolicyLabel)
                .addComponent(saleFocusLabel).addComponent(outItemLabel).addComponent(checkOutLabel).addComponent(orderConversionLabel).addComponent(batchLabel).addComponent(saleRelationLabel)
                .addComponent(relationLabel).addComponent(purRateLabel).addComponent(saleOrderLabel).addComponent(alreadyUsedLabel).addComponent(casesLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(saleGstCombo, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(saleRateBaseCombo, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainLayout.createSequentialGroup().addGap(0, 0, 32767)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(stockCheckCombo, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(saleRoundOffCombo, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(purOrderConversionCombo, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(checkOutCombo, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(amtFigureCombo, GroupLayout.Alignment.TRAILING, -1, 163, 32767)
                .addComponent(batchStyleCombo, GroupLayout.Alignment.TRAILING, -1, 163, 32767)
                .addComponent(rateCombo, GroupLayout.Alignment.TRAILING, -1, 161, 32767)
                .addComponent(saleRelationCombo, GroupLayout.Alignment.TRAILING, -1, 157, 32767)
                .addComponent(alreadyUsedCombo, GroupLayout.Alignment.TRAILING, -1, 159, 32767)
                .addComponent(discountModeCombo, GroupLayout.Alignment.TRAILING, -1, 159, 32767)))
                .addComponent(purSeriesCombo, GroupLayout.Alignment.TRAILING, -2, 163, -2))))
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(orderConversionCombo, -2, 168, -2)
                .addComponent(outItemCombo, -2, 168, -2)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainLayout.createSequentialGroup()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(gstTypeLabel).addComponent(saleRateBaseLabel)
                .addComponent(purFocusLabel).addComponent(outItemTypeLabel).addComponent(batchStyleLabel).addComponent(optionalItemLabel).addComponent(casingLabel).addComponent(tabSettingLabel)
                .addComponent(purRoundOffLabel).addComponent(purOrderConvLabel).addComponent(saleOrderSeriesLabel).addComponent(duplicateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767))
                .addGroup(mainLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(gstOptionLabel, -2, 122, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)))
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(ledgerCombo, -2, 168, -2)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(saleOrderSeriesCombo, -1, 168, 32767).addComponent(priceListCombo, -1, 168, 32767).addComponent(relationCombo, -1, 168, 32767)
                .addComponent(purRateCombo, -1, 168, 32767).addComponent(casingCombo, -1, 168, 32767).addComponent(optionalItemCombo, -1, 168, 32767)
                .addComponent(purRoundOffCombo, -1, 168, 32767).addComponent(purRateBaseCombo, -1, 168, 32767).addComponent(gstTypeCombo, -1, 168, 32767)
                .addComponent(saleFreeCombo, -1, -1, 32767).addComponent(serviceSeriesCombo, -1, 168, 32767))))).addContainerGap()));
        // Axis 0 is horizontal. Each of the three groups is forced to the width of its widest
        // member, so the left combo column and the focus combos line up.
        mainLayout.linkSize(0, new Component[]{rateCombo, discountModeCombo, amtFigureCombo, batchStyleCombo, checkOutCombo,
                alreadyUsedCombo, purOrderConversionCombo, saleRelationCombo, saleRoundOffCombo});
        mainLayout.linkSize(0, new Component[]{issueSlipFocusCombo, jobRateFocusCombo, purFocusCombo, saleFocusCombo});
        mainLayout.linkSize(0, new Component[]{groupTaxFocusCombo, purOrderFocusCombo, saleOrderFocusCombo});
        // Vertically the rows pair combos as follows: the GST combos, rate bases, round offs,
        // purchase order conversion with out item, check out with order conversion, amount figure
        // with optional item, batch with casing, rate options, stock adjustments, already used
        // with price list, then service series, discount with sale order series, stock check with
        // sale free, and the ledger row. Next come the four focus rows, the number row,
        // checkBoxPanel and the button row. Some labels carry names unrelated to the combo beside
        // them.
        mainLayout.setVerticalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup().addComponent(headingLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(mainLayout.createSequentialGroup()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(saleRelationLabel)
                .addComponent(saleGstCombo, -2, -1, -2).addComponent(gstTypeLabel).addComponent(gstTypeCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(ratePolicyLabel)
                .addComponent(saleRateBaseCombo, -2, -1, -2).addComponent(saleRateBaseLabel).addComponent(purRateBaseCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(saleFocusLabel)
                .addComponent(saleRoundOffCombo, -2, -1, -2).addComponent(purFocusLabel).addComponent(purRoundOffCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(outItemLabel)
                .addComponent(purOrderConversionCombo, -2, -1, -2).addComponent(outItemTypeLabel).addComponent(outItemCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(checkOutLabel)
                .addComponent(checkOutCombo, -2, -1, -2).addComponent(batchStyleLabel).addComponent(orderConversionCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(orderConversionLabel)
                .addComponent(amtFigureCombo, -2, -1, -2).addComponent(optionalItemLabel).addComponent(optionalItemCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(batchLabel)
                .addComponent(batchStyleCombo, -2, -1, -2).addComponent(casingLabel).addComponent(casingCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(purRateLabel)
                .addComponent(rateCombo, -2, -1, -2).addComponent(tabSettingLabel).addComponent(purRateCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(relationLabel)
                .addComponent(saleRelationCombo, -2, -1, -2).addComponent(purRoundOffLabel).addComponent(relationCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(alreadyUsedLabel)
                .addComponent(alreadyUsedCombo, -2, -1, -2).addComponent(purOrderConvLabel).addComponent(priceListCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(serviceSeriesCombo, -2, -1, -2)).addComponent(duplicateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(casesLabel)
                .addComponent(discountModeCombo, -2, -1, -2).addComponent(saleOrderSeriesLabel).addComponent(saleOrderSeriesCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(stockCheckCombo, -2, -1, -2)
                .addComponent(saleOrderLabel).addComponent(saleFreeCombo, -2, -1, -2).addComponent(showActiveLabel))
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup().addGap(4, 4, 4).addComponent(negativeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767))
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(ledgerCombo, -2, -1, -2)
                .addComponent(purSeriesCombo, -2, -1, -2).addComponent(gstOptionLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addComponent(bottomSeparator, -2, -1, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(ledgerTitleLabel))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(saleFocusPolicyLabel)
                .addComponent(saleFocusCombo, -2, -1, -2).addComponent(saleRoundOffLabel).addComponent(saleOrderFocusCombo, -2, -1, -2))
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(saleOrderFocusLabel)
                .addComponent(purFocusCombo, -2, -1, -2).addComponent(purOrderFocusLabel).addComponent(purOrderFocusCombo, -2, -1, -2)).addGap(6, 6, 6)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(issueSlipFocusLabel)
                .addComponent(issueSlipFocusCombo, -2, -1, -2).addComponent(groupTaxFocusLabel).addComponent(groupTaxFocusCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(jobRateLabel)
                .addComponent(jobRateFocusCombo, -2, -1, -2).addComponent(touchButtonLabel).addComponent(touchButtonField, -2, -1, -2).addComponent(lastInvoiceLabel)
                .addComponent(lastInvoiceField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(checkBoxPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainLayout.createSequentialGroup()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(showActiveBox, -2, 0, 32767)
                .addComponent(negativeItemsBox, -2, 0, 32767)).addContainerGap())
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(submitButton).addComponent(cancelButton))))
                .addGroup(mainLayout.createSequentialGroup().addGap(446, 446, 446).addComponent(topSeparator, -2, -1, -2)
                .addContainerGap(-1, 32767)));
        // Axis 1 is vertical. The two buttons share one height, and so do the members of each
        // listed combo group.
        mainLayout.linkSize(1, new Component[]{cancelButton, submitButton});
        mainLayout.linkSize(1, new Component[]{purOrderFocusCombo, purRateBaseCombo, purRoundOffCombo, purFocusCombo,
                saleOrderFocusCombo, saleFocusCombo, saleRateBaseCombo, saleRoundOffCombo});
        mainLayout.linkSize(1, new Component[]{rateCombo, casingCombo, outItemCombo});
        mainLayout.linkSize(1, new Component[]{discountModeCombo, batchStyleCombo});
        // The accessible name for the touch button label comes from its own bundle key, separate
        // from its visible text.
        touchButtonLabel.getAccessibleContext()
                .setAccessibleName(NbBundle.getMessage(MasterSettingsFormPanel.class,
                "MasterSettingsFormPanel.jLabel30.AccessibleContext.accessibleName"));
        // The panel itself holds only mainPanel at its preferred size, with an empty stretchable
        // gap below it.
        GroupLayout rootLayout = new GroupLayout(this);
        setLayout(rootLayout);
        rootLayout.setHorizontalGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, -2, -1, -2));
        rootLayout.setVerticalGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rootLayout.createSequentialGroup().addComponent(mainPanel, -2, -1, -2).addGap(0, 0, 32767)));
        mainPanel.getAccessibleContext()
                .setAccessibleName(NbBundle.getMessage(MasterSettingsFormPanel.class,
                "MasterSettingsFormPanel.jPanel1.AccessibleContext.accessibleName"));
    }

    /**
     * Saves in this order: required fields, then numeric checks, then writing onto the shared
     * ActiveMessage, then persisting it. A NumberFormatException is printed and shown to the user.
     * The touch button text is parsed before the shared message is changed.
     */
    final void saveSettings() {
        // Everything runs inside one try whose only catch is NumberFormatException, so any other
        // runtime exception from a lookup or a null label goes to the caller. Every failed check
        // returns before the message is fetched or changed.
        try {
            MasterSettingsFormPanel form = this;
            new FieldValidator();
            // valid turns false at most once, at the first combo that checkRequired rejects; the
            // text passed with each combo is the field name given to that check.
            boolean valid = true;
            // stops at the first field that fails
            if (!FieldValidator.checkRequired(amtFigureCombo, "Amt. Figure in Voucher field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(saleRateBaseCombo, "Sale Rate Base field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(purRateBaseCombo, "Pur Rate Base field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(batchStyleCombo, "Batch Style field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(saleRoundOffCombo, "Sale Round off. field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(purRoundOffCombo, "Pur Round off. field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(saleFocusCombo, "Sale Focus Policy field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(purFocusCombo, "Purchase Focus Policy field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(issueSlipFocusCombo, "Issue Slip Focus Policy field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(jobRateFocusCombo, "Job Rate Master Focus Policy field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(saleOrderFocusCombo, "Sale Order Focus Policy field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(groupTaxFocusCombo, "Group Taxr Focus Policy field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(purOrderFocusCombo, "Purchase Order Focus Policy field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(orderConversionCombo, "Order Conversion field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(checkOutCombo, "Check Out Option field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(optionalItemCombo, "Optional Item Adjustment field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(saleOrderSeriesCombo, "Sale Order Series")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(serviceSeriesCombo, "Service Sale Series")) {
                valid = false;
            } else if (form.app.getFeatures().isOutItemEnabled() && !FieldValidator.checkRequired(outItemCombo, "Out Item Based field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(purOrderConversionCombo, "Purchase Order Conversion field")) {
                valid = false;
            } else if (!FieldValidator.checkRequired(casingCombo, "Cases field")) {
                valid = false;
            }
            if (!valid) {
                return;
            }
            // Example: "0", or any text the parser reads as 0 or less, shows the error, puts focus
            // in the field and stops before any setter runs.
            if (app.getNumberParser().toInt(lastInvoiceField.getText()) <= 0) {
                MessageDialogs.showError(dialog, "Last Invoices Can't be Zero");
                lastInvoiceField.requestFocus();
                return;
            }
            // Compared as a decimal, so text like "0.0" also counts as zero. A non-zero value that
            // is not a whole number, such as "2.5" if the parser accepts it, passes here and is
            // rejected by Integer.valueOf below.
            if (NumberUtil.compare(app.getNumberParser().toDecimal(touchButtonField.getText()), BigDecimal.ZERO) == 0) {
                MessageDialogs.showError(dialog, "Touch Button Can't be Zero");
                touchButtonField.requestFocus();
                return;
            }
            // Parsed before getActiveMessage, so a NumberFormatException, handled in the catch,
            // leaves the message untouched. Integer.valueOf accepts a leading sign, so "-3" passes
            // both checks and is stored as -3. Example: "12" gives 12.
            int touchButtons = Integer.valueOf(touchButtonField.getText()).intValue();
            ActiveMessage activeMessage = app.getActiveMessage();
            // Both GST settings pass the message's default GST type as the value that "Non GST"
            // stores.
            activeMessage.setSaleGstType(MasterSettingsFormPanel.gstCodeFor(saleGstCombo.getSelectedText(), activeMessage.getDefaultGstType()));
            activeMessage.setPurGstType(MasterSettingsFormPanel.gstCodeFor(gstTypeCombo.getSelectedText(), activeMessage.getDefaultGstType()));
            // Switch over the exact label text; a null text would throw NullPointerException here,
            // which the catch does not handle. Unmatched labels, including "NA", store 0.
            switch (batchStyleCombo.getSelectedText()) {
                case "Purchase Date Wise": {
                    activeMessage.setBatchStyle(1);
                    break;
                }
                case "Art Wise": {
                    activeMessage.setBatchStyle(2);
                    break;
                }
                case "Remarks Wise": {
                    activeMessage.setBatchStyle(3);
                    break;
                }
                case "MRP Wise": {
                    activeMessage.setBatchStyle(4);
                    break;
                }
                case "Mfg Date Wise": {
                    activeMessage.setBatchStyle(5);
                    break;
                }
                case "Exp Date Wise": {
                    activeMessage.setBatchStyle(6);
                    break;
                }
                case "Consolidate on Rate": {
                    activeMessage.setBatchStyle(8);
                    break;
                }
                case "Item LBH Glass": {
                    activeMessage.setBatchStyle(9);
                    break;
                }
                default: {
                    activeMessage.setBatchStyle(0);
                }
            }
            // No default branch: a label outside the three leaves the earlier group discount mode
            // on the message.
            switch (discountModeCombo.getSelectedText()) {
                case "Keep Data": {
                    activeMessage.setGroupDiscountMode(0);
                    break;
                }
                case "Group Discount Without Rate Change": {
                    activeMessage.setGroupDiscountMode(1);
                    break;
                }
                case "Group Disocunt with Rate Cahnge": {
                    activeMessage.setGroupDiscountMode(2);
                }
            }
            if (alreadyUsedCombo.getSelectedText().equals("Manual")) {
                activeMessage.setAlreadyUsedMode(0);
            } else if (discountModeCombo.getSelectedText().equals("Already Used Compulsory")) {
                activeMessage.setAlreadyUsedMode(1);
            } else if (discountModeCombo.getSelectedText().equals("Already Used Information")) {
                activeMessage.setAlreadyUsedMode(2);
            }
            AccountService.getInstance();
            // AccountService.amountFigureCode turns the chosen label back into the code that
            // amountFigureLabel showed on load.
            activeMessage.setAmountFigure(AccountService.amountFigureCode(form.amtFigureCombo.getSelectedText()));
            AccountService.getInstance();
            // Each of the seven focus combos, including issue slip and group tax with their fixed
            // General and Tab Setting labels, is converted with AccountService.focusPolicyCode.
            activeMessage.setSaleFocusPolicy(AccountService.focusPolicyCode(form.saleFocusCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setPurchaseFocusPolicy(AccountService.focusPolicyCode(form.purFocusCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setIssueSlipFocusPolicy(AccountService.focusPolicyCode(form.issueSlipFocusCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setJobRateFocusPolicy(AccountService.focusPolicyCode(form.jobRateFocusCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setSaleOrderFocusPolicy(AccountService.focusPolicyCode(form.saleOrderFocusCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setPurchaseOrderFocusPolicy(AccountService.focusPolicyCode(form.purOrderFocusCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setGroupTaxFocusPolicy(AccountService.focusPolicyCode(form.groupTaxFocusCombo.getSelectedText()));
            AccountService.getInstance();
            // Compared ignoring case. "User Entered" and any unmatched text leave casingCode at 0.
            String casingLabel = form.casingCombo.getSelectedText();
            int casingCode = 0;
            if (casingLabel.equalsIgnoreCase("Camel Case")) {
                casingCode = 1;
            } else if (casingLabel.equalsIgnoreCase("Proper Case")) {
                casingCode = 2;
            } else {
                casingLabel.equalsIgnoreCase("User Entered");
            }
            activeMessage.setNameCase(casingCode);
            // Mirrors the load switch: the four voucher remark labels store 1 to 4, and "N/A" or
            // anything else stores 0.
            switch (form.orderConversionCombo.getSelectedText()) {
                case "Voucher No. in Sale Remarks": {
                    activeMessage.setOrderConversion(1);
                    break;
                }
                case "Voucher No. & Voucher date in Sale Remarks": {
                    activeMessage.setOrderConversion(2);
                    break;
                }
                case "Barcode Values": {
                    activeMessage.setOrderConversion(3);
                    break;
                }
                case "Lot Name in Sale Remarks": {
                    activeMessage.setOrderConversion(4);
                    break;
                }
                default: {
                    activeMessage.setOrderConversion(0);
                }
            }
            // Only three labels have codes here, so "Barcode Values" and "N/A" both store 0.
            switch (form.purOrderConversionCombo.getSelectedText()) {
                case "Voucher No. in Sale Remarks": {
                    activeMessage.setPurchaseOrderConversion(1);
                    break;
                }
                case "Lot Name in Sale Remarks": {
                    activeMessage.setPurchaseOrderConversion(4);
                    break;
                }
                case "Voucher No. & Voucher date in Sale Remarks": {
                    activeMessage.setPurchaseOrderConversion(2);
                    break;
                }
                default: {
                    activeMessage.setPurchaseOrderConversion(0);
                }
            }
            SelectionBox selectionBox11 = form.ledgerCombo;
            // Reads the selector's value rather than getSelectedText. Example: "Cash" stores the
            // id of the first book entry named "Cash", while "NA", or a name no entry has, stores
            // 0, which loadFromSettings shows as "NA".
            String enteredLedger = selectionBox11.selector.getValue().toString();
            MasterSettingsFormPanel form2 = form;
            long ledgerId = 0L;
            if (!enteredLedger.equals("NA")) {
                for (BookEntry entry : form2.app.getBookEntries()) {
                    if (!entry.getName().equals(enteredLedger)) continue;
                    ledgerId = entry.getId();
                    break;
                }
            }
            activeMessage.setLedgerId(ledgerId);
            activeMessage.setShowNegativeItems(form.negativeItemsBox.isSelected());
            AccountService.getInstance();
            // Free options go through AccountService.freeOptionCode, reversing freeOptionLabel
            // from the load.
            activeMessage.setSaleFreeOption(AccountService.freeOptionCode(form.saleFreeCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setPurFreeOption(AccountService.freeOptionCode(form.purSeriesCombo.getSelectedText()));
            // This label is null-checked before its switch; a null or unmatched text stores stock
            // check mode 0.
            String stockMode2 = form.stockCheckCombo.getSelectedText();
            int stockMode2Code = 0;
            if (stockMode2 != null) {
                switch (stockMode2) {
                    case "NA": {
                        stockMode2Code = 0;
                        break;
                    }
                    case "Show Message": {
                        stockMode2Code = 1;
                        break;
                    }
                    case "Strict": {
                        stockMode2Code = 2;
                    }
                }
            }
            activeMessage.setStockCheckMode(stockMode2Code);
            SelectionBox selectionBox13 = form.checkOutCombo;
            // Compared ignoring case. Unmatched text stores 0, which loads back as empty text.
            String checkOutLabel = selectionBox13.getSelectedText();
            int checkOutCode = 0;
            if (checkOutLabel.equalsIgnoreCase("Check Out Date")) {
                checkOutCode = 1;
            } else if (checkOutLabel.equalsIgnoreCase("Check Out Date & Time")) {
                checkOutCode = 2;
            } else if (checkOutLabel.equalsIgnoreCase("Effective Date")) {
                checkOutCode = 3;
            } else if (checkOutLabel.equalsIgnoreCase("Effective Date & Time")) {
                checkOutCode = 4;
            }
            activeMessage.setCheckOutOption(checkOutCode);
            activeMessage.setMultipleVoucher(form.multipleVoucherBox.isSelected());
            // relationCode stores 0 both for "NA" and for any label it does not know.
            activeMessage.setSaleRateBase(MasterSettingsFormPanel.relationCode(form.saleRateBaseCombo.getSelectedText()));
            activeMessage.setPurRateBase(MasterSettingsFormPanel.relationCode(form.purRateBaseCombo.getSelectedText()));
            // Sets the modify-request flag and the user id on the message before the remaining
            // fields are copied and the message is saved.
            activeMessage.setModifyRequest(true);
            activeMessage.setUserId(form.app.getActiveMessage().getUserId());
            activeMessage.setAutoCashAccept(form.autoCashBox.isSelected());
            activeMessage.setDisplayMaxOutput(form.maxOutputBox.isSelected());
            activeMessage.setOrderDuplicate(form.orderDupBox.isSelected());
            activeMessage.setFlexOrder(form.flexOrderBox.isSelected());
            activeMessage.setAccountAcceptInfo(form.accountAcceptBox.isSelected());
            activeMessage.setPurAccept(form.purAcceptBox.isSelected());
            activeMessage.setShowInvoiceInfo(form.showInvoiceBox.isSelected());
            activeMessage.setCurrentInvoice(form.currentInvoiceBox.isSelected());
            activeMessage.setSaleReceipt(form.saleReceiptBox.isSelected());
            activeMessage.setUpdateOrderOnReturn(form.updateReturnBox.isSelected());
            activeMessage.setVoucherPopup(form.voucherPopupBox.isSelected());
            activeMessage.setSaleWithColBoy(form.saleColBoyBox.isSelected());
            activeMessage.setAutoBundle(form.autoBundleBox.isSelected());
            activeMessage.setSaleDuplicate(form.saleDuplicateBox.isSelected());
            activeMessage.setMandatoryReceiptBook(form.mandatoryReceiptBox.isSelected());
            AccountService.getInstance();
            // Round-off labels become codes through AccountService.roundOffCode.
            activeMessage.setSaleRoundOff(AccountService.roundOffCode(form.saleRoundOffCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setPurRoundOff(AccountService.roundOffCode(form.purRoundOffCombo.getSelectedText()));
            // Unmatched labels store -1, which loadFromSettings sends to its fallback branches.
            switch (optionalItemCombo.getSelectedText()) {
                case "PRO_RATA": {
                    activeMessage.setOptionalItemAdjustment(1);
                    break;
                }
                case "FIFO": {
                    activeMessage.setOptionalItemAdjustment(2);
                    break;
                }
                case "LIFO": {
                    activeMessage.setOptionalItemAdjustment(3);
                    break;
                }
                default: {
                    activeMessage.setOptionalItemAdjustment(-1);
                }
            }
            // Unmatched labels store -1, which loadFromSettings sends to its fallback branches.
            switch (outItemCombo.getSelectedText()) {
                case "On Item": {
                    activeMessage.setOutItemBasis(4);
                    break;
                }
                case "On Type": {
                    activeMessage.setOutItemBasis(5);
                    break;
                }
                case "On Style": {
                    activeMessage.setOutItemBasis(6);
                    break;
                }
                default: {
                    activeMessage.setOutItemBasis(-1);
                }
            }
            AccountService.getInstance();
            // Rate options go through AccountService.rateOptionCode, reversing rateOptionLabel.
            activeMessage.setRateOption(AccountService.rateOptionCode(form.rateCombo.getSelectedText()));
            AccountService.getInstance();
            activeMessage.setPurRateOption(AccountService.rateOptionCode(form.purRateCombo.getSelectedText()));
            // Unnamed labels and "Adjust Manually" store 0 through stockOptionCode.
            activeMessage.setSaleStockAdjustment(MasterSettingsFormPanel.stockOptionCode(form.saleRelationCombo.getSelectedText()));
            activeMessage.setStockAdjustment(MasterSettingsFormPanel.stockOptionCode(form.relationCombo.getSelectedText()));
            // Manual, Compulsory and Information store 0, 1 and 2, and unmatched text stores 0.
            // This runs after the earlier already-used block, so its result is the one saved.
            String usedMode2 = form.alreadyUsedCombo.getSelectedText();
            int usedMode2Code = 0;
            switch (usedMode2) {
                case "Already Used Compulsory": {
                    usedMode2Code = 1;
                    break;
                }
                case "Already Used Information": {
                    usedMode2Code = 2;
                    break;
                }
                case "Manual": {
                    usedMode2Code = 0;
                }
            }
            activeMessage.setAlreadyUsedMode(usedMode2Code);
            AccountService accountService = AccountService.getInstance();
            // Null or empty text stores 0; otherwise the stored value is the label's position in
            // getPriceLists, found with indexOf.
            String priceListLabel = form.priceListCombo.getSelectedText();
            int priceListCode = 0;
            if (priceListLabel != null && !priceListLabel.isEmpty()) {
                priceListCode = AccountService.getPriceLists().indexOf(priceListLabel);
            }
            activeMessage.setPriceListIndex(priceListCode);
            // Uses the value parsed strictly as an int before the message was changed.
            activeMessage.setTouchButtons(touchButtons);
            AccountService.getInstance();
            // Both series go through seriesCode, including "Manual", which loadFromSettings shows
            // for a stored 0.
            activeMessage.setSaleOrderSeries(AccountService.seriesCode(form.saleOrderSeriesCombo.getSelectedText()));
            activeMessage.setServiceSeries(AccountService.seriesCode(form.serviceSeriesCombo.getSelectedText()));
            // Parsed again from the field that the check above already found greater than zero.
            activeMessage.setLastInvoices(form.app.getNumberParser().toInt(form.lastInvoiceField.getText()));
            activeMessage.setShowOnlyActiveProcess(form.showActiveBox.isSelected());
            // Runs after every setter has finished. An exception thrown part way through leaves
            // the earlier setters applied to the shared message without this save.
            form.app.saveActiveMessage(activeMessage);
        }
        catch (NumberFormatException nbf) {
            // Any NumberFormatException from the try is reported as a touch-button problem, with
            // focus moved to that field, whichever parse threw it.
            NumberFormatException ex = nbf;
            nbf.printStackTrace();
            MessageDialogs.showError(dialog, "Touch Button must be a whole number");
            touchButtonField.requestFocus();
        }
    }

    final void closeForm() {
        int userChoice;
        // Asks for confirmation with the dialog as parent. A result of 0 disposes the dialog; any
        // other answer keeps the form open with its edits.
        if ((userChoice = MessageDialogs.askConfirmation(dialog, "Do you want to close this Form ", "cancel")) == 0) {
            dialog.dispose();
        }
    }

    // HTML hint showing the field order of a tab setting; flow "PO" is the order panel, "S" the sale panel
    private static String tabHelpHtml(int settingId, String flow) {
        // Cases 2 to 5, 32, 36 and 37 return a different table or a not-available message when
        // flow is "PO"; many other cases only swap an Order No. cell for a Book cell. A code
        // without a case, such as 0, 1, 6 or 7, gets the general table at the end. Example: code 4
        // with "PO" returns the not-available text, and with "S" a table.
        switch (settingId) {
            case 2: {
                if (flow.equals("PO")) {
                    return "<html> <table border=1><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                }
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
            }
            case 3: {
                if (flow.equals("PO")) {
                    return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td>  </tr> <tr><td>Qty</td><td>--></td><td>Remarks</td><td>--></td> <td>Add</td><td>--></td> </tr><tr> <td>Item</td> </tr></table></html>";
                }
                return "<html> <table border=1><tr><td>Date</td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Remarks</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 4: {
                if (flow.equals("PO")) {
                    return "This Setting is Not Available For Sale Order Panel.....";
                }
                return "<html> <table border=1><tr><td>Date</td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 5: {
                if (flow.equals("PO")) {
                    return "<html> <table border=1><tr><td>Date</td><td>--></td><td>CombAc</td><td>--></td><td>OrderNo</td><td>--></td></tr><tr><td>CombAgent</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Add</td><td>--></td><td>Type</td><td>--></td></tr></table></html>";
                }
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
            }
            case 8: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Quantity</td></tr></table></html>";
            }
            case 9: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Add</td><td>--></td><td>Type</td></tr></table></html>";
            }
            case 10: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Unit</td><td>--></td><td>Rate</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
            }
            case 11: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 12: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 13: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Type</td></tr></table></html>";
            }
            case 14: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Quantity</td></tr></table></html>";
            }
            case 15: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Type</td><td>--></td><td>Remarks</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Quantity</td></tr></table></html>";
            }
            case 16: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Type</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 17: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 18: {
                return "This Setting is Not Available For Sale Panel.....";
            }
            case 19: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
            }
            case 20: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td><td>--></td><td>Invoice</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>Quantity</td></tr></table></html>";
            }
            case 21: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Tax-2</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 22: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Tax-2</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 23: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Add</td><td>--></td><tr><td>Type</td></tr></table></html>";
            }
            case 24: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td><tr><td>Item</td><td>--></td><td>Type</td><td>--></td> <td>Style</td><td>--></td></tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Amount</td><td>--></td><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 25: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td><tr><td>Item</td><td>--></td><td>Type</td><td>--></td> <td>Style</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Tax-1</td><td>--></td></tr><tr><td>Tax-2</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td><tr><td>Item</td></tr></table></html>";
            }
            case 26: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td> </tr><tr><td>Item</td><td>--></td><td>Remarks</td><td>--></td> <td>Qty</td><td>--></td> </tr><tr> <td>Rate</td><td>--></td><td>Amount</td><td>--></td><td>Add</td><td>--></td> </tr><tr><td>Item</td><td>--></td></tr></table></html>";
            }
            case 27: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account       </td><td>--></td> </tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Batch for Sale</td><td>--></td> </tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Add           </td>     <td>--></td></tr><tr> <td>Item</td></tr></table></html>";
            }
            case 28: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Agent</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Remarks</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 29: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Inv No.</td><td>--></td><td>Book</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Qty</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Tax2 Amt</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
            }
            case 30: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td><tr><td>Item</td><td>--></td><td>Type</td><td>--></td> <td>Style</td><td>--></td></tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Remarks</td><td>--></td><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
            }
            case 31: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Barcode</td></tr></table></html>";
            }
            case 32: {
                if (flow.equals("PO")) {
                    return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Amount</td><td>--></td></tr><tr><td>Days</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                }
                return "This Setting is Not Available For Sale  Panel.....";
            }
            case 33: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Agent</td><td>--></td><td>Invoice</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Style</td><td>--></td><td>Qty</td><td>--></td><td>Packs</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
            }
            case 34: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Invoice</td><td>--></td><td>Challan No</td><td>--></td></tr><tr><td>Book</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
            }
            case 35: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Invoice No</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Shelf</td><td>--></td><td>Qty</td><td>--></td><td>Packs</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Tax2</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
            }
            case 36: {
                if (flow.equals("PO")) {
                    return "This Setting is Not Available For Purchase Order.....";
                }
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Shelf</td><td>--></td></tr><tr><td>Batch for Sale</td><td>--></td><td>Packs</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
            }
            case 37: {
                if (flow.equals("PO")) {
                    return "This Setting is Not Available For Purchase Order.....";
                }
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Qty</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Tax-2</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
            }
            case 38: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account       </td><td>--></td> </tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Batch for Sale</td><td>--></td> </tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Tax-1           </td>     <td>--></td></tr><tr><td>Tax-2</td><td>--></td><td>Add</td><td>--></td>  <td>Item</td></tr></table></html>";
            }
            case 39: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account </td><td>--></td> </tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td> </tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Remarks </td>     <td>--></td></tr><tr><td>Add</td><td>--></td><td>Type</td></tr></table></html>";
            }
            case 40: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account </td><td>--></td> </tr><tr><td>Agent</td><td>--></td><td>Challan No.</td><td>--></td><td>Item</td><td>--></td> </tr><tr><td>Type</td><td>--></td><td>Style</td><td>--></td><td>Qty </td>     <td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Item </td>     <td>--></td></tr></table></html>";
            }
            case 41: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account </td><td>--></td> </tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Qty</td><td>--></td> </tr><tr><td>Pcs</td><td>--></td><td>Rate</td><td>--></td><td>Remarks </td>     <td>--></td></tr><tr><td>txtBarcode</td><td>--></td><td>Add</td><td>--></td><td>Item </td>     <td>--></td></tr></table></html>";
            }
            case 42: {
                return "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account </td><td>--></td> </tr><tr><td>Challan</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td> </tr><tr><td>Qty</td><td>--></td><td>Packs</td><td>--></td><td>Rate</td> <td>--></td></tr><tr><td>Add</td><td>--></td><td>Item </td> <td>--></td></tr></table></html>";
            }
        }
        // General table for codes with no case; its second cell is Order No. for "PO" and Book
        // otherwise.
        return "<html> <table border=1><tr><td>Date</td><td>--></td>" + (flow.equals("PO") ? "<td>Order No.</td>" : "<td>Book</td>") + "<td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Batch</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Remarks</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
    }

    /**
     * Collects entry names in getBookEntries order, keeping duplicates, and appends "NA" last as
     * the no-ledger choice.
     */
    private ArrayList<String> ledgerNames() {
        ArrayList<String> list = new ArrayList<String>();
        for (BookEntry entry : app.getBookEntries()) {
            list.add(entry.getName());
        }
        list.add("NA");
        return list;
    }

    // Shows the field order of the chosen sale focus policy as a hint
    static void saleFocusPolicyChanged(MasterSettingsFormPanel panel, ActionEvent event) {
        // Skips a null or empty selection, so clearing the combo keeps the previous hint.
        // Otherwise the label is turned into its focus-policy code, and tabHelpHtml builds the
        // hint with flow "S"; the event is not used.
        if (panel.saleFocusCombo.getSelectedText() != null && !panel.saleFocusCombo.getSelectedText().isEmpty()) {
            SelectionBox box = panel.saleFocusCombo;
            AccountService.getInstance();
            box.setHintText(tabHelpHtml(AccountService.focusPolicyCode(panel.saleFocusCombo.getSelectedText()), "S"));
        }
    }

    // Shows the field order of the chosen purchase focus policy as a hint
    static void purFocusPolicyChanged(MasterSettingsFormPanel panel, ActionEvent event) {
        if (panel.purFocusCombo.getSelectedText() != null && !panel.purFocusCombo.getSelectedText().isEmpty()) {
            SelectionBox box = panel.purFocusCombo;
            AccountService.getInstance();
            String help;
            // Uses its own table per code rather than tabHelpHtml. Codes 7, 13, 17, 18, 21 and 32
            // give a not-available message, and a code without a case, such as 0, 6 or 9, gets the
            // general table in the default branch.
            switch (AccountService.focusPolicyCode(panel.purFocusCombo.getSelectedText())) {
                case 2:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                    break;
                case 3:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Invoice</td><td>--></td><td>Book</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 4:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 5:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                    break;
                case 7:
                    help = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 8:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Order No.</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Quantity</td></tr></table></html>";
                    break;
                case 10:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Invoice No.</td><td>--></td><td>Order No.</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Unit</td><td>--></td><td>Rate</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                    break;
                case 11:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Order No.</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 12:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 13:
                    help = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 14:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Quantity</td></tr></table></html>";
                    break;
                case 15:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 16:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 17:
                    help = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 18:
                    help = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 19:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Add</td><td>--></td></tr><td>Item</td></table></html>";
                    break;
                case 20:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Invoice</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>Quantity</td></tr></table></html>";
                    break;
                case 21:
                    help = "This Tab Setting Is Not Available For Purchase Panel....";
                    break;
                case 22:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Tax-2</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 23:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Add</td><td>--></td><tr><td>Type</td></tr></table></html>";
                    break;
                case 24:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Invoice</td><td>--></td><td>Book</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr> <td>Style</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr>   <td>Amount</td><td>--></td><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
                    break;
                case 25:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td><tr><td>Item</td><td>--></td><td>Type</td><td>--></td> <td>Style</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Tax-1</td><td>--></td></tr><tr><td>Tax-2</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td><tr><td>Item</td></tr></table></html>";
                    break;
                case 26:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>InvoiceNo.</td><td>--></td><td>Book</td><td>--></td> </tr><tr> <td>Account</td><td>--></td> <td>Item</td><td>--></td><td>Remarks</td><td>--></td>  </tr><tr> <td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Amount</td><td>--></td>   </tr><tr><td>Add</td><td>--></td> <td>Item</td>  </tr></table></html>";
                    break;
                case 27:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account       </td><td>--></td> </tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Batch for Sale</td><td>--></td> </tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Add           </td>     <td>--></td></tr><tr> <td>Item</td></tr></table></html>";
                    break;
                case 28:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Agent</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Remarks</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 29:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Inv No.</td><td>--></td><td>Book</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Qty</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Tax2 Amt</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                    break;
                case 30:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td><tr><td>Item</td><td>--></td><td>Type</td><td>--></td> <td>Style</td><td>--></td></tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Remarks</td><td>--></td><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 31:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Barcode</td></tr></table></html>";
                    break;
                case 32:
                    help = "This Setting is Not Available For Purchase Panel.....";
                    break;
                case 33:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Agent</td><td>--></td><td>Invoice</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Style</td><td>--></td><td>Qty</td><td>--></td><td>Packs</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
                    break;
                case 34:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Invoice</td><td>--></td><td>Challan No</td><td>--></td></tr><tr><td>Book</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
                    break;
                case 35:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Invoice No</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Shelf</td><td>--></td><td>Qty</td><td>--></td><td>Packs</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Tax2</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                    break;
                case 36:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Shelf</td><td>--></td></tr><tr><td>Batch for Sale</td><td>--></td><td>Packs</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
                    break;
                case 37:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Qty</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Tax-2</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
                    break;
                case 38:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Invoice</td><td>--></td><td>Book </td><td>--></td> </tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Qty</td><td>--></td> </tr><tr><td>Rate</td><td>--></td><td>Scheme Qty</td><td>--></td><td>@ </td>     <td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Tax-2</td><td>--></td>  <td>Add</td>  <td>--></td></tr><tr><td>Item</td></table></html>";
                    break;
                case 39:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Invoice</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Style</td><td>--></td><td>Qty</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Remarks</td><td>--></td><td>Add</td><td>--></td><td>Type</td><td>--></td></tr></table></html>";
                    break;
                case 40:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account </td><td>--></td> </tr><tr><td>Agent</td><td>--></td><td>Challan No.</td><td>--></td><td>Item</td><td>--></td> </tr><tr><td>Type</td><td>--></td><td>Style</td><td>--></td><td>Qty </td> <td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Item </td> <td>--></td></tr></table></html>";
                    break;
                case 41:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account </td><td>--></td> </tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Qty</td><td>--></td> </tr><tr><td>Pcs</td><td>--></td><td>Rate</td><td>--></td><td>Remarks </td> <td>--></td></tr><tr><td>Barcode</td><td>--></td><td>Add</td><td>--></td><td>Item </td> <td>--></td></tr></table></html>";
                    break;
                case 42:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account </td><td>--></td> </tr><tr><td>Challan</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td> </tr><tr><td>Qty</td><td>--></td><td>Packs</td><td>--></td><td>Rate</td> <td>--></td></tr><tr><td>Add</td><td>--></td><td>Item </td> <td>--></td></tr></table></html>";
                    break;
                default:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Invoice</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Image</td><td>--></td><td>Batch No.</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
            }
            box.setHintText(help);
        }
    }

    // Shows the field order of the chosen sale order focus policy as a hint
    static void saleOrderFocusPolicyChanged(MasterSettingsFormPanel panel, ActionEvent event) {
        // Keeps its own table like the purchase hook, but its default is null, so a code without a
        // case, such as 9 or 10, passes null to setHintText. Many codes give the not-available
        // text for the sale order panel.
        if (panel.saleOrderFocusCombo.getSelectedText() != null && !panel.saleOrderFocusCombo.getSelectedText().isEmpty()) {
            SelectionBox box = panel.saleOrderFocusCombo;
            AccountService.getInstance();
            String help;
            switch (AccountService.focusPolicyCode(panel.saleOrderFocusCombo.getSelectedText())) {
                case 2:
                    help = "<html> <table border=1><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 3:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Order No.</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Qty</td><td>--></td><td>Remarks</td><td>--></td> </tr><tr><td>Add</td><td>--></td><td>Item</td> </tr></table></html>";
                    break;
                case 4:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>CombAc</td><td>--></td><td>txtOrderNo</td><td>--></td></tr><tr><td>CombAgent</td><td>--></td><td>txtBarcode</td></tr></table></html>";
                    break;
                case 5:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>CombAc</td><td>--></td><td>OrderNo</td><td>--></td></tr><tr><td>CombAgent</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Add</td><td>--></td><td>Type</td><td>--></td></tr></table></html>";
                    break;
                case 6:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 7:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 8:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Order No.</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Quantity</td></tr></table></html>";
                    break;
                case 11:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Order No.</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 12:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Rate</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                    break;
                case 13:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 14:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Type</td><td>--></td><td>Quantity</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Quantity</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 15:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 16:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 17:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 18:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Order No.</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Desc.</td><td>--></td><td>Agent</td><td>--></td><td>Credit Days</td><td>--></td></tr><tr><td>Item</td><td>--></td><td>Available Stocks</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Style</td><td>--></td><td>Quantity</td><td>--></td><td>Rate</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>De Period</td><td>--></td><td>Pcs.</td><td>--></td></tr><tr><td>Remarks</td><td>--></td><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
                    break;
                case 19:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Type</td><td>--></td><td>Remarks</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Item</td></tr></table></html>";
                    break;
                case 20:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Customer</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Style</td><td>--></td><td>Rate</td><td>--></td><td>Quantity</td><td>--></td></tr><tr><td>Add</td><td>--></td><td>Quantity</td><td>--></td></tr></table></html>";
                    break;
                case 21:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 22:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 23:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 24:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 25:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td><tr><td>Item</td><td>--></td><td>Type</td><td>--></td> <td>Style</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Tax-1</td><td>--></td></tr><tr><td>Tax-2</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td><tr><td>Item</td></tr></table></html>";
                    break;
                case 26:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 30:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 31:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Book</td><td>--></td><td>Account</td><td>--></td></tr><tr><td>Barcode</td></tr></table></html>";
                    break;
                case 32:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Account</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Amount</td><td>--></td></tr><tr><td>Days</td><td>--></td><td>Remarks</td><td>--></td><td>Add</td><td>--></td></tr><tr><td>Item</td></tr></table></html>";
                    break;
                case 33:
                    help = "<html> <table border=1><tr><td>Date</td><td>--></td><td>Agent</td><td>--></td><td>Invoice</td><td>--></td></tr><tr><td>Account</td><td>--></td><td>Item</td><td>--></td><td>Type</td><td>--></td></tr><tr><td>Style</td><td>--></td><td>Qty</td><td>--></td><td>Packs</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Add</td><td>--></td><td>Item</td><td>--></td></tr></table></html>";
                    break;
                case 34:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 36:
                case 40:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                case 42:
                    help = "This Setting is Not Available For Sale Order Panel.....";
                    break;
                default:
                    help = null;
                    break;
            }
            box.setHintText(help);
        }
    }

    // Shows the field order of the chosen purchase order focus policy as a hint
    static void purOrderFocusPolicyChanged(MasterSettingsFormPanel panel, ActionEvent event) {
        // Same guard as the sale hook. tabHelpHtml gets flow "PO", which switches several codes to
        // their order-panel tables or messages.
        if (panel.purOrderFocusCombo.getSelectedText() != null && !panel.purOrderFocusCombo.getSelectedText().isEmpty()) {
            SelectionBox box = panel.purOrderFocusCombo;
            AccountService.getInstance();
            box.setHintText(tabHelpHtml(AccountService.focusPolicyCode(panel.purOrderFocusCombo.getSelectedText()), "PO"));
        }
    }

    /**
     * Calls closeForm, the same method the Ctrl+W binding calls, so both paths share one
     * confirmation.
     */
    static void cancelPressed(MasterSettingsFormPanel panel, ActionEvent event) {
        panel.closeForm();
    }

    /**
     * Calls saveSettings directly; unlike the Ctrl+S binding, it does not move focus to the submit
     * button first.
     */
    static void submitPressed(MasterSettingsFormPanel panel, ActionEvent event) {
        panel.saveSettings();
    }

    static void issueSlipFocusPolicyChanged(MasterSettingsFormPanel panel, ActionEvent event) {
        if (panel.issueSlipFocusCombo.getSelectedText() != null) {
            panel.issueSlipFocusCombo.getSelectedText().isEmpty();
        }
    }

    // Shows the field order of the chosen job rate focus policy as a hint
    static void jobRateFocusPolicyChanged(MasterSettingsFormPanel panel, ActionEvent event) {
        // Code 2 has its own table; every other code, whatever its label, gets the second table.
        if (panel.jobRateFocusCombo.getSelectedText() != null && !panel.jobRateFocusCombo.getSelectedText().isEmpty()) {
            SelectionBox box = panel.jobRateFocusCombo;
            AccountService.getInstance();
            box.setHintText(AccountService.focusPolicyCode(panel.jobRateFocusCombo.getSelectedText()) == 2
                    ? "<html> <table border=1><tr><td>Item</td><td>--></td><td>Job</td><td>--></td><td>Art No</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Rate Qty</td><td>--></td><td>Item</td></tr></table></html>"
                    : "<html> <table border=1><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Job</td><td>--></td><td>Worker</td><td>--></td><td>Art No</td><td>--></td></tr><tr><td>Rate</td><td>--></td><td>Rate Qty</td><td>--></td><td>Add</td></tr></table></html>");
        }
    }

}
