/*
 * Collects the goods being returned against a sale and shows them in goodsTable, which is backed
 * by the shared goodsReturned vector of RateRecord rows. Rows come from three places: barcodes
 * typed into barcodeField, barcodes typed into scanField, or the item, type, style, quantity, rate
 * and shelf pickers in the detail panel that manual mode shows. The dialog is also the table's
 * ReportInfo, so the table calls back into getColumnNames, getValueAt, setValueAt and the other
 * overrides to draw and edit that vector. The list starts from the one SalesTopComponent already
 * holds, and submitReturn hands it back through setInfo. Barcodes that are not resolved locally go
 * out as a ModuleMessage through salesContext.sendMessage, and addFetchedItem appends the first
 * item of a message passed to it. enableMultipleMode turns the dialog into a read-only picker in
 * which a double-click passes one row to another dialog instance.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import com.as.common.BarcodeEntry;
import com.as.common.ItemType;
import com.as.common.RateRecord;
import com.as.common.ReturnItem;
import com.as.common.StyleRecord;
import com.as.common.messages.Account2;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.PackEntry;
import com.as.common.messages.PeriodInfo;
import com.as.common.utils.BarcodeInfo;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumber;
import com.as.interfaces.utilities.FocusHighlighter;

public class GoodsReturnedDialog extends JDialog implements ReportInfo {

    /**
     * Null in normal use and "Multiple" after enableMultipleMode. In that mode isCellEditable
     * refuses every cell and tableMouseClickedAction reacts to double-clicks.
     */
    private String mode = null;
    /**
     * Lazily created in tableMouseClickedAction and loadGoods. loadGoods then points it at the
     * same vector as goodsReturned.
     */
    private Vector pendingItems;
    /**
     * Zero until loadGoods sets it. addGoodsEntry and scanFieldActionPerformed use it as the key
     * into salesContext.getAccounts(), and it is written onto each new RateRecord and onto "ITS"
     * barcode messages.
     */
    long saleId = 0;
    private JButton addButton;
    private JLabel amountLabel;
    JTextField amountField;
    private JLabel barcodeLabel;
    JTextField barcodeField;
    private JButton closeButton;
    JButton deleteButton;
    JPanel detailPanel;
    private JLabel styleLabel;
    private JLabel typeLabel;
    private JLabel itemLabel;
    JTextField rateField;
    private JLabel rateLabel;
    private JLabel quantityLabel;
    JTextField quantityField;
    private JButton submitButton;
    /**
     * Shelf chooser. The entry "Store" means no shelf id is set on a row; any other name is
     * resolved through salesContext.getShelvesByName().
     */
    SelectionBox shelfField;
    private JLabel shelfLabel;
    JTextField scanField;
    private JLabel scanLabel;

    /**
     * Manual mode switch. It is restored from the "Manual_CASE" preference and written back on
     * every toggle. It controls whether the detail panel shows, whether barcode entries are added
     * locally or sent as messages, and whether setValueAt lets quantities grow.
     */
    JCheckBox manualCheck;
    /**
     * Rows behind goodsTable, indexed the same way as the table rows. loadGoods and
     * enableMultipleMode can replace the whole vector, so code must read the field each time
     * rather than keep an older reference.
     */
    Vector goodsReturned;

    SelectionBox itemField;
    SelectionBox typeField;
    SelectionBox styleField;

    /**
     * Table that reads column names, classes, values and edit rules from this dialog once
     * setReportInfo(this) has run in the constructor.
     */
    EntryTable goodsTable;
    private JPanel mainPanel;
    final AppContext salesContext;
    /**
     * Taken from salesContext at construction; used to parse the rate text in
     * addButtonActionPerformed.
     */
    final NumberUtil numberUtil;

    /**
     * The order matters. initComponents must create every component before the choosers are
     * filled, types must be filled before styles because the style list depends on the selected
     * type, and the table gets its ReportInfo before data is set on it.
     */
    public GoodsReturnedDialog(final AppContext salesInfo) {
        super(salesInfo.getMainFrame());
        salesContext = salesInfo;
        numberUtil = salesInfo.getNumberUtil();
        // initComponents already calls setVisible(true). JDialog(Frame) builds a modeless dialog,
        // so this call returns and the rest of the setup runs on a dialog that is already showing.
        initComponents();
        itemField.setItems(ReasonsListSource.getInstance().getItemNames(0L, false));
        ActionPermissions.getInstance().fillTypes(typeField, null, null);
        ActionPermissions.getInstance().fillStyles(styleField, typeField.getSelectedText(), null, null);
        goodsTable.setReportInfo(this);
        // The detail panel starts hidden and is shown only when the stored preference turns manual
        // mode on.
        detailPanel.setVisible(false);
        manualCheck.setSelected(PreferenceStore.getInstance().isEnabled("Manual_CASE"));
        if (manualCheck.isSelected()) {
            detailPanel.setVisible(true);
        }
        goodsReturned = new Vector();
        // Reopening the dialog shows the entries already held by SalesTopComponent. Otherwise it
        // starts from an empty vector.
        if (SalesTopComponent.findInstance().getGoodsRetrn() != null) {
            goodsReturned = SalesTopComponent.findInstance().getGoodsRetrn();
        }
        goodsTable.setData(goodsReturned);
        ActionPermissions.getInstance();
        // The second argument to fillShelves is passed as true. The shelf chooser is then both
        // shown and made active only when shelf support is enabled.
        ActionPermissions.fillShelves(shelfField, true);

        ActionPermissions.getInstance();
        if (ActionPermissions.isShelfEnabled()) {
            shelfField.setVisible(true);
            shelfField.setActive(true);
        } else {
            shelfField.setVisible(false);
            shelfField.setActive(false);
        }
        // Packs again because the detail panel and shelf chooser may have changed visibility since
        // initComponents packed.
        this.pack();
    }

    /**
     * Creates every component, sets texts from the NbBundle resources, and attaches small listener
     * objects built with this dialog. Those objects route events to the *ActionPerformed and focus
     * methods below. It then lays out the panels, shows the dialog and binds the keyboard
     * shortcuts.
     */
    private void initComponents() {
        GroupLayout layout1;
        this.mainPanel = new JPanel();
        this.barcodeField = new JTextField();
        this.barcodeLabel = new JLabel();
        this.goodsTable = new EntryTable();
        this.submitButton = new JButton();
        this.closeButton = new JButton();
        this.manualCheck = new JCheckBox();
        this.detailPanel = new JPanel();
        this.itemLabel = new JLabel();
        itemField = new SelectionBox();
        this.typeLabel = new JLabel();
        typeField = new SelectionBox();
        this.styleLabel = new JLabel();
        styleField = new SelectionBox();
        this.quantityLabel = new JLabel();
        this.quantityField = new JTextField();
        this.rateLabel = new JLabel();
        this.rateField = new JTextField();
        this.addButton = new JButton();
        this.deleteButton = new JButton();
        this.amountField = new JTextField();
        this.amountLabel = new JLabel();
        shelfField = new SelectionBox();
        shelfLabel = new JLabel();
        scanField = new JTextField();
        scanLabel = new JLabel();
        // Closing the window disposes the dialog without asking. Only the Close button and Ctrl+W
        // go through confirmClose.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.mainPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        this.barcodeField.addFocusListener(new FocusHandler2(this));
        // Pressing Enter in the barcode field runs barcodeFieldActionPerformed through this
        // forwarder.
        this.barcodeField.addActionListener(new GoodsReturnedBarcodeForwarder(this));
        this.barcodeLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel10.text"));
        this.submitButton.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.btnSubmit.text"));
        this.submitButton.addActionListener(new GoodsReturnedSubmitForwarder(this));
        this.closeButton.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.btnClose.text"));
        this.closeButton.addActionListener(new GoodsReturnedCloseForwarder(this));
        this.manualCheck.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.ChkManual.text"));
        this.manualCheck.addActionListener(new GoodsReturnedManualCheckForwarder(this));
        this.detailPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12), new Color(0, 51, 204))); // NOI18N
        this.itemLabel.setDisplayedMnemonic('I');
        this.itemLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel4.text"));
        itemField.addSelectionListener(new GoodsReturnedItemForwarder(this));
        this.typeLabel.setDisplayedMnemonic('T');
        this.typeLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel33.text"));
        typeField.addSelectionListener(new TypeSelectionListener(this));
        this.styleLabel.setDisplayedMnemonic('Y');
        this.styleLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel34.text"));
        styleField.addSelectionListener(new StyleSelectionListener(this));
        this.quantityLabel.setDisplayedMnemonic('Q');
        this.quantityLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel11.text"));
        this.quantityField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.quantityField.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.txtFQty.text"));
        // Focus gain and loss on the quantity field highlight the text and recalculate the amount
        // field.
        this.quantityField.addFocusListener(new RowFocusAdapter(this));
        this.quantityField.addActionListener(new GoodsReturnedQuantityForwarder(this));
        this.rateLabel.setDisplayedMnemonic('R');
        this.rateLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel12.text"));
        this.rateField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.rateField.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.txtFRate.text"));
        this.rateField.addFocusListener(new RateFocusListener(this));
        this.addButton.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.btnAdd.text"));
        this.addButton.addActionListener(new AddButtonListener(this));
        this.deleteButton.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.btnDelete.text"));
        this.deleteButton.addActionListener(new DeleteButtonListener(this));
        this.amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.amountField.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.txtAmt.text"));
        // The amount field and the scan field share the same focus listener class.
        this.amountField.addFocusListener(new GoodsReturnedFocusListener(this));
        this.amountLabel.setDisplayedMnemonic('R');
        this.amountLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel13.text"));
        shelfField.addSelectionListener(new GoodsReturnedActionNoop(this));
        shelfLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel1.text"));
        scanField.addFocusListener(new GoodsReturnedFocusListener(this));
        // Pressing Enter in the scan field runs scanFieldActionPerformed.
        scanField.addActionListener(new GoodsReturnedActionListener(this));
        scanLabel.setText(NbBundle.getMessage(GoodsReturnedDialog.class, "GoodsReturnedDialog.jLabel14.text"));

        // The detail panel has three rows: item and scan field; type, style and shelf; then
        // quantity, rate, amount and the Add and Delete buttons.
        GroupLayout jPanel2Layout = new GroupLayout(this.detailPanel);
        this.detailPanel.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.itemLabel)
                                                        .addComponent(this.typeLabel))
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addComponent(this.quantityField, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(this.rateLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.rateField, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(this.amountLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.amountField)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(this.shelfLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                                .addComponent(this.addButton)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(this.deleteButton))
                                                                        .addComponent(this.shelfField, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)))
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                        .addComponent(this.itemField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addComponent(this.typeField, GroupLayout.PREFERRED_SIZE, 191, GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.styleLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                                .addComponent(this.scanLabel)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(this.scanField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                        .addComponent(this.styleField, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)))))
                                                .addComponent(this.quantityLabel))
                                        .addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(this.itemLabel)
                                        .addComponent(this.itemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.scanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.scanLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(this.typeLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.typeField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.styleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.styleLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.shelfField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.shelfLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(this.quantityLabel)
                                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(this.addButton)
                                                .addComponent(this.deleteButton)
                                                .addComponent(this.rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.rateLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.amountLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))));
        // The main panel stacks the barcode row with the manual checkbox, the detail panel, a
        // table 151 pixels high, and the Submit and Close buttons aligned to the right.
        GroupLayout jPanel1Layout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(submitButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(closeButton)
                                .addGap(12, 12, 12))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(barcodeLabel)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(barcodeField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(manualCheck))
                                        .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(goodsTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap(13, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
                                        .addComponent(barcodeLabel)
                                        .addComponent(barcodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(manualCheck))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(goodsTable, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(closeButton))));

        // The content pane holds only the main panel at its preferred size. Together with
        // setResizable(false), the window size follows pack().
        layout1 = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout1);
        layout1.setHorizontalGroup(layout1.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(this.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout1.setVerticalGroup(layout1.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(this.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        this.pack();
        this.setTitle("Goods Returned: www.bookkeeper.example");
        // Centers the packed size on screen. That is why pack() must run before the location is
        // computed.
        setLocation(WindowPlacement.getCenteredLocation(getSize()));
        this.setResizable(false);
        this.setVisible(true);
        // Ctrl+S submits and Ctrl+W asks to close. Both use WHEN_IN_FOCUSED_WINDOW, so they work
        // whichever field has focus.
        KeyStroke keyStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener actionListener1 = (ActionEvent actionEvent) -> {
                    submitButton.requestFocusInWindow();
            submitReturn();
        };
        submitButton.registerKeyboardAction(actionListener1, keyStroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke keyStroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener actionListener2 = (ActionEvent actionEvent) -> {
                    submitButton.requestFocusInWindow();
            confirmClose();
        };
        closeButton.registerKeyboardAction(actionListener2, keyStroke2, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Refuses to submit a null or empty list. Otherwise it gives the vector to
     * SalesTopComponent.setInfo with the "AdvanceGoods" tag and disposes the dialog. The dialog
     * itself saves nothing.
     */
    final void submitReturn() {
        if (goodsReturned == null || goodsReturned.size() <= 0) {
            MessageDialogs.showError(this, "There is no entry.");
            return;
        }
        SalesTopComponent salesTopComponent;
        (salesTopComponent = SalesTopComponent.findInstance()).setInfo(goodsReturned, null, "AdvanceGoods");
        this.dispose();
    }

    /**
     * Disposes only when askConfirmation returns 0. Any other answer leaves the dialog open with
     * its entries.
     */
    final void confirmClose() {
        int ask;
        if ((ask = MessageDialogs.askConfirmation(this, "Do you want to close this form.", "Cancel")) == 0) {
            this.dispose();
        }
    }

    /**
     * Builds one RateRecord from item, type, style, rate and quantity. An account price for saleId
     * may replace the rate and set a discount. Amounts and taxes are then recomputed, the row is
     * appended to goodsReturned and the table reloaded. The manual Add button, barcode entries in
     * manual mode and scanned item barcodes all use this method.
     */
    final void addGoodsEntry(long itemId, long typeId, long styleId, BigDecimal rate, BigDecimal quantity) {
        final RateRecord rateRecord;
        (rateRecord = new RateRecord()).setItemId(itemId);
        rateRecord.setSaleId(saleId);

        rateRecord.setTypeId(typeId);
        rateRecord.setStyleId(styleId);
        // Needs a non-null shelf text. "Store" leaves the record's shelf id untouched, and any
        // other name must exist in getShelvesByName() or the cast chain fails.
        if (!shelfField.getSelectedText().equals("Store")) {
            rateRecord.setShelfId(((PeriodInfo) salesContext.getShelvesByName().get(shelfField.getSelectedText())).getId());
        }
        rateRecord.setQuantity(NumberUtil.normalize(quantity));

        rateRecord.setRate(AdcNumberFormatter.getDefault().setAmount(rate));

        // First amount, for example quantity 2 × rate 12.50 = 25.00. recalculateAmounts recomputes
        // it later from the rate that may be replaced below.
        BigDecimal bigDecimal = rateRecord.getQuantity().multiply(rateRecord.getRate());
        rateRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal));

        final Account2 account;

        // Pricing applies only when salesContext holds an account for saleId and findPrice finds
        // data for this item, type and style. Otherwise the given rate is kept and no discount is
        // set.
        if ((account = salesContext.getAccounts().get(saleId)) != null) {
            ActionPermissions.getInstance();
            final ItemPriceData priceData;
            if ((priceData = ActionPermissions.findPrice(account, salesContext.getItemsById().get(itemId), rateRecord.getTypeId(), rateRecord.getStyleId(), 1)) != null) {

                // With the settings' rate mode equal to 16, the incoming rate is kept. Any other
                // mode takes the rate returned by getRate from the price data.
                if (salesContext.getSettings().getRateMode() != 16) {
                    rateRecord.setRate(ActionPermissions.getInstance().getRate(priceData, rateRecord.getRate()));
                }
                final DocumentLine discount;
                // The discount is worked out against the final rate, so it must come after the
                // rate replacement above.
                discount = ActionPermissions.getInstance().getDiscount(priceData, rateRecord.getRate());
                rateRecord.setDiscountRate(discount.getDiscountRate());
                rateRecord.setDiscountAmount(discount.getDiscountAmount());
            }
        }
        // Sets the final amount and any taxes from the settled quantity and rate before the row
        // becomes visible.
        recalculateAmounts(rateRecord);
        BigDecimal bigDecimal4 = rateRecord.getAmount();

        rateRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal4));
        goodsReturned.add(rateRecord);
        // setData is called again after every add so the table picks up the new row.
        goodsTable.setData(goodsReturned);
    }

    /**
     * Sets amount to quantity × rate, for example 3 × 10 = 30. It then computes tax 1 from that
     * amount when a tax-1 id is set, and tax 2 when a tax-2 id is set. Tax 2 receives the tax-1
     * amount as input, so tax 1 must be worked out first.
     */
    private void recalculateAmounts(RateRecord rateRecord) {
        BigDecimal bigDecimal = rateRecord.getQuantity().multiply(rateRecord.getRate());
        rateRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal));
        if (rateRecord.getTax1Id() > 0) {
            BigDecimal bigDecimal2 = ActionPermissions.getInstance().computeTax(rateRecord.getAmount(),
                    rateRecord.getQuantity(),
                    AppContext.getDefault().getTaxRates().get(AppContext.getDefault().getTaxId(rateRecord.getTax1Id())).getRate(),
                    false,
                    BigDecimal.ZERO);
            rateRecord.setTax1Amount(bigDecimal2);
        }
        if (rateRecord.getTax2Id() > 0) {
            rateRecord.setTax2Amount(ActionPermissions.getInstance().computeSecondTax(rateRecord.getAmount(),
                    NumberUtil.normalize(rateRecord.getTax1Amount()),
                    rateRecord.getQuantity(),
                    AppContext.getDefault().getTaxRates().get(rateRecord.getTax2Id()).getRate(),
                    false));
        }
        BigDecimal bigDecimal3 = rateRecord.getAmount();
        rateRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal3));
    }

    @Override
    public boolean showTotalForColumn(int column) {
        if (column == 0 || column == 5 || column == 8) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        final String[] array;
        (array = new String[14])[0] = "S.no";
        array[1] = "Item Name";
        array[2] = "Unit";
        array[3] = "Quantity";
        array[4] = "Rate";
        array[5] = "Amount";
        array[6] = LabelTranslator.getInstance().lookupFieldLabel("Tax-1");
        array[7] = LabelTranslator.getInstance().lookupFieldLabel("Tax-2");
        array[8] = "Total Amount";
        array[9] = "Remarks";
        array[10] = "Returned Qty";
        array[11] = "Inv No";
        array[12] = "Inv Dt.";
        array[13] = "Shelf";
        return array;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // In "Multiple" mode the table is only for picking, so no cell is editable.
        if (this.mode != null && this.mode.equals("Multiple")) {
            return false;
        }
        switch (column) {
            // Outside that mode the editable columns are Quantity (3), Rate (4) and Remarks (9).
            case 3:
            case 4:
            case 9: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public int getVisibleColumnCount() {
        int visibleColumnCount = 13;
        if (salesContext.getConfig().isShelfColumnEnabled()) {
            visibleColumnCount = 14;
        }
        return visibleColumnCount;
    }

    @Override
    public Class getcolumnClass(int column) {
        Class[] array;
        (array = new Class[14])[0] = SerialNumber.class;
        array[1] = "".getClass();
        array[2] = "".getClass();
        array[3] = BigDecimal.ZERO.getClass();
        array[4] = BigDecimal.ZERO.getClass();
        array[5] = BigDecimal.ZERO.getClass();
        array[6] = BigDecimal.ZERO.getClass();
        array[7] = BigDecimal.ZERO.getClass();
        array[8] = BigDecimal.ZERO.getClass();
        array[9] = "".getClass();
        array[10] = BigDecimal.ZERO.getClass();
        array[11] = "".getClass();
        array[12] = new Date().getClass();
        array[13] = new String().getClass();
        return array[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // A row index outside the vector falls through to the empty string instead of throwing.
        if (rowIndex >= 0 && rowIndex < this.goodsReturned.size()) {
            RateRecord rateRecord = (RateRecord) this.goodsReturned.elementAt(rowIndex);
            switch (columnIndex) {
                case 0: {
                    // Serial numbers are one-based: row 0 shows 1.
                    return rowIndex + 1;
                }

                case 1: {
                    return this.salesContext.getNumberUtil().getItemName(rateRecord.getItemId(), rateRecord.getTypeId(), rateRecord.getStyleId());
                }
                case 2: {
                    // The unit comes from the item looked up by id, so the item id must be in
                    // getItemsById().
                    return ((ItemMaster) this.salesContext.getItemsById().get(rateRecord.getItemId())).getUnitName();
                }

                case 3: {
                    final BigDecimal bigDecimal;
                    return AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getQuantity());
                }
                case 4: {
                    final BigDecimal bigDecimal;
                    return AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getRate());
                }
                case 5: {
                    final BigDecimal bigDecimal;
                    return AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getAmount());
                }
                case 6: {
                    final BigDecimal bigDecimal;
                    return AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getTax1Amount());
                }
                case 7: {
                    final BigDecimal bigDecimal;
                    return AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getTax2Amount());
                }
                case 8: {
                    BigDecimal bigDecimal;
                    // Total Amount is the formatted amount plus tax 1 plus tax 2. For example
                    // 30.00 + 1.50 + 1.50 shows 33.00.
                    return AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getAmount()).add(AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getTax1Amount())).add(AdcNumberFormatter.getDefault().setAmount(bigDecimal = rateRecord.getTax2Amount()));
                }
                case 9: {
                    return rateRecord.getRemarks();
                }
                case 10: {
                    // Returned quantity is formatted with the units of the row's item.
                    return this.salesContext.getNumberUtil().formatReturnedQuantity(this.salesContext.getItemUnits(rateRecord.getItemId()), rateRecord.getReturnedQuantity());
                }
                case 11: {
                    return rateRecord.getInvoiceNo();
                }
                case 12: {
                    return rateRecord.getInvoiceDate();
                }
                case 13: {
                    // With the shelf column off this case breaks out and the method returns the
                    // empty string. With it on, shelf id 0 or less shows "Store".
                    if (this.salesContext.getConfig().isShelfColumnEnabled()) {
                        if (rateRecord.getShelfId() > 0) {
                            return this.salesContext.getShelvesById().get(rateRecord.getShelfId()).getName();
                        }
                        return "Store";
                    }
                    break;
                }
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent mouseEvent) {
        // pendingItems is created here even for clicks that do nothing else.
        if (this.pendingItems == null) {
            this.pendingItems = new Vector();
        }
        if (mouseEvent.getClickCount() == 2 && mouseEvent.getButton() == 1 && this.mode != null && this.mode.equals("Multiple") && this.goodsReturned != null) {
            RateRecord rateRecord = (RateRecord) this.goodsTable.getSelectedRows().elementAt(0);
            if (SalesTopComponent.findInstance().getGoodsRetrn() != null) {
                for (int i = 0; i < SalesTopComponent.findInstance().getGoodsRetrn().size(); ++i) {
                    if (SalesTopComponent.findInstance().getGoodsRetrn().elementAt(i).getEntryId() == rateRecord.getEntryId()) {
                        MessageDialogs.showError(this.salesContext.getMainFrame(), "Same entry cannot enter");
                        return;
                    }
                }
            }
            // Clearing empties the vector this picker was showing before it is refilled from
            // SalesTopComponent's updated list.
            goodsReturned.clear();
            SalesTopComponent.findInstance().setGoodsRetrn(rateRecord);
            this.goodsReturned.addAll(SalesTopComponent.findInstance().getGoodsRetrn());
            GoodsReturnedDialog goodsReturnedDialog = SalesTopComponent.findInstance().GoodsReturnedDialogfindInstance();
            // Passes the refilled vector and this dialog's saleId to the target dialog. That
            // dialog then shares this vector as its own goodsReturned.
            goodsReturnedDialog.loadGoods(goodsReturned, this.saleId);
            this.dispose();
        }
    }

    @Override
    public void setTableAttributes() {
        // Column 12 holds the invoice Date and is drawn by DateCellRenderer.
        this.goodsTable.setColumnRenderer(12, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     * Only column 3, quantity, is handled here; the row is read from goodsTable.getRows() at the
     * edited index. A new quantity is parsed and, if accepted, amount and taxes are recomputed.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        RateRecord rateRecord = (RateRecord) this.goodsTable.getRows().elementAt(row);
        switch (column) {
            case 3: {
                BigDecimal quantity = NumberUtil.parseQuantity(value.toString());
                // The edit is refused only when manual mode is off and compare(originalQuantity,
                // new quantity) gives -1. In manual mode any parsed quantity is taken.
                if (!(!this.manualCheck.isSelected()
                        && NumberUtil.compare(rateRecord.getOriginalQuantity(), quantity) == -1)) {
                    rateRecord.setQuantity(quantity);
                    rateRecord.setAmount(rateRecord.getQuantity().multiply(rateRecord.getRate()));
                    recalculateAmounts(rateRecord);
                    break;
                }
                MessageDialogs.showError(this.mainPanel, "Quantity modification not allowed.");
                break;
            }
        }
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Adopts the caller's vector itself as both goodsReturned and pendingItems, so later adds and
     * deletes here change that vector. It also records saleId for pricing and barcode messages.
     */
    public final void loadGoods(final Vector pendingItems, final long saleId) {
        if (this.pendingItems == null) {
            this.pendingItems = new Vector();
        }
        this.goodsReturned = pendingItems;
        this.saleId = saleId;
        this.pendingItems = pendingItems;
        this.goodsTable.setData(this.goodsReturned);
    }

    /**
     * Uses only the first element of the message's items, as a RateRecord. An empty or null item
     * list changes nothing.
     */
    public final void addFetchedItem(final ModuleMessage moduleMessage) {
        if (moduleMessage.getItems() != null && !moduleMessage.getItems().isEmpty() && moduleMessage.getItems().size() > 0) {
            RateRecord rateRecord = (RateRecord) moduleMessage.getItems().firstElement();
            // The vector is created here if null, so the add below has a target.
            if (this.goodsReturned == null) {
                this.goodsReturned = new Vector();
            }
            goodsReturned.add(rateRecord);
            this.goodsTable.setData(this.goodsReturned);
        }
    }

    /**
     * Turns the dialog into a read-only picker. Barcode entry, Submit and Close are hidden and the
     * window becomes resizable. The table is then filled with the message's item vector, which
     * replaces any current list.
     */
    public final void enableMultipleMode(final ModuleMessage moduleMessage) {
        this.mode = "Multiple";
        if (this.goodsReturned == null) {
            this.goodsReturned = new Vector();
        }
        this.barcodeLabel.setVisible(false);
        this.barcodeField.setVisible(false);
        this.setTitle("Select Goods Returned: www.bookkeeper.example");
        this.mainPanel.setBorder(AppContext.createTitledBorder("Multiple Goods Returned "));
        this.setResizable(true);
        this.submitButton.setVisible(false);
        this.closeButton.setVisible(false);
        this.goodsReturned = moduleMessage.getItems();
        this.goodsTable.setData(this.goodsReturned);
        this.goodsTable.refreshView();
    }

    /**
     * Handles Enter in the barcode field. Text containing "#", "-" or a space is parsed as a
     * structured barcode and turned into a "BARCODE_GR" message. In manual mode an item barcode is
     * instead added locally. Any exception shows a numeric-input error and clears the field.
     */
    void barcodeFieldActionPerformed(ActionEvent event) {
        try {
            if (barcodeField.getText() != null && barcodeField.getText().trim().length() > 0) {
                // codes without separators are only looked up in the barcode cache
                if (!barcodeField.getText().contains("#") && !barcodeField.getText().contains("-")
                        && !barcodeField.getText().contains(" ")) {
                    DataCache.getInstance().getBarcodes().get(barcodeField.getText().trim());
                } else {
                    BarcodeParser parser = BarcodeParser.getInstance();
                    String text = barcodeField.getText();
                    BarcodeInfo barcodeInfo;
                    // A barcode that fails to parse just clears the field, with no message.
                    if ((barcodeInfo = parser.parse(text, true)) != null) {
                        ModuleMessage message;
                        (message = new ModuleMessage()).setMessageType("BARCODE_GR");
                        // Kinds other than 1, 4, 5, 6, 7 and 8 carry the barcode's source, or "P"
                        // when there is none, and reference the purchase id. The listed kinds
                        // become "ITS" messages that reference the item id and carry saleId.
                        if (barcodeInfo.getSetting().getKind() != 1 && barcodeInfo.getSetting().getKind() != 6
                                && barcodeInfo.getSetting().getKind() != 5 && barcodeInfo.getSetting().getKind() != 7
                                && barcodeInfo.getSetting().getKind() != 8 && barcodeInfo.getSetting().getKind() != 4) {
                            if (barcodeInfo.getSource() != null) {
                                message.setBarcodeKind(barcodeInfo.getSource());
                            } else {
                                message.setBarcodeKind("P");
                            }
                            message.setReferenceId(barcodeInfo.getPurchaseId());
                        } else {
                            message.setBarcodeKind("ITS");
                            message.setReferenceId(barcodeInfo.getItemId());
                            message.setSaleId(saleId);
                        }
                        message.setQuantity(barcodeInfo.getQuantity());
                        message.setTypeId(barcodeInfo.getTypeId());
                        message.setStyleId(barcodeInfo.getStyleId());
                        message.setBarcodeFormat(barcodeInfo.getSetting().getFormat());
                        // The manual flag is set on the message even when the manual branch below
                        // keeps it local.
                        message.setManual(manualCheck.isSelected());
                        if (manualCheck.isSelected()) {
                            // Manual mode accepts only "ITS" barcodes. Any other kind shows an
                            // error and leaves the text in the field.
                            if (!message.getBarcodeKind().equals("ITS")) {
                                MessageDialogs.showError(this, "Purchase Barcode not handled for manual return");
                                return;
                            }
                            long itemId = message.getReferenceId();
                            long typeId = message.getTypeId();
                            long styleId = message.getStyleId();
                            BigDecimal rate = barcodeInfo.getRate();
                            // In manual mode the barcode's item, type, style, rate and quantity go
                            // straight into addGoodsEntry, so the shelf chooser must have a
                            // selection.
                            addGoodsEntry(itemId, typeId, styleId, AdcNumberFormatter.getDefault().setAmount(rate),
                                    NumberUtil.normalize(barcodeInfo.getQuantity()));
                        } else {
                            // Without manual mode the row is not added here; the message goes
                            // through salesContext.sendMessage.
                            salesContext.sendMessage(message, true);
                        }
                        // On success focus returns here for the next scan, and the return skips
                        // the clearing steps below.
                        barcodeField.requestFocus();
                        barcodeField.setText("");
                        return;
                    }
                    barcodeField.setText("");
                }
                barcodeField.setText("");
            }
            return;
        } catch (Exception e) {
            Exceptions.printStackTrace(e);
            MessageDialogs.showError(this, "Enter numeric values Please.");
            barcodeField.setText("");
            return;
        }
    }

    void submitButtonActionPerformed(ActionEvent event) {
        submitReturn();
    }

    void closeButtonActionPerformed(ActionEvent event) {
        confirmClose();
    }

    void manualCheckActionPerformed(ActionEvent event) {
        // Writes "YES1" or "NO1" under "Manual_CASE", which the constructor reads back on the next
        // open.
        if (manualCheck.isSelected()) {
            PreferenceStore.getInstance().put("Manual_CASE", "YES1");
        } else {
            PreferenceStore.getInstance().put("Manual_CASE", "NO1");
        }
        if (manualCheck.isSelected()) {
            detailPanel.setVisible(true);
        } else {
            detailPanel.setVisible(false);
        }
        // Switching mode discards every entry made so far, both in this dialog and in the list
        // SalesTopComponent holds, before the panel is resized by pack().
        if (goodsReturned != null) {
            goodsReturned.clear();
            if (SalesTopComponent.findInstance().getGoodsRetrn() != null) {
                SalesTopComponent.findInstance().getGoodsRetrn().clear();
            }
        }
        pack();
    }

    /**
     * Choosing an item resets the rate field to 0.00. A blocked item's selection is cleared, and
     * the lookup by name must find an ItemMaster for the chosen text.
     */
    void itemFieldActionPerformed(ActionEvent event) {
        rateField.setText("0.00");
        ItemMaster item;
        if (ActionPermissions.isItemBlocked((item = (ItemMaster) salesContext.getItemsByName().get(itemField.getSelectedText())).getId(), true)) {
            itemField.clearSelection();
        }
    }

    void typeFieldActionPerformed(ActionEvent event) {
        // A blank or "General" type forces the style back to "General" before the blocked-type
        // check.
        if (typeField.getSelectedText().trim().equals("") || typeField.getSelectedText().trim().equals("General")) {
            styleField.setSelectedText("General");
        }
        ItemType type;
        if (ActionPermissions.isTypeBlocked((type = (ItemType) salesContext.getTypesByName().get(typeField.getSelectedText())).getId())) {
            typeField.clearSelection();
        }
    }

    void styleFieldActionPerformed(ActionEvent event) {
        // The type-before-style rule is checked only when the event really comes from the style
        // chooser. A blank type or style, or a non-General style under the General type, resets
        // the style and sends focus to the type chooser.
        if (event.getSource() == styleField) {
            if (typeField.getSelectedText().equals("") || styleField.getSelectedText().equals("")) {
                styleField.setSelectedText("General");
                MessageDialogs.showMessage(this, "Select Type first against Style");
                typeField.requestFocus();
                return;
            }
            if (typeField.getSelectedText().equals("General") && !styleField.getSelectedText().equals("General")) {
                styleField.setSelectedText("General");
                MessageDialogs.showMessage(this, "Select Type first against Style");
                typeField.requestFocus();
                return;
            }
        }
        StyleRecord style;
        // A blocked style has its selection cleared; the style must exist in getStylesByName().
        if (ActionPermissions.isStyleBlocked((style = (StyleRecord) salesContext.getStylesByName().get(styleField.getSelectedText())).getId())) {
            styleField.clearSelection();
        }
    }

    void quantityFieldFocusGained(FocusEvent event) {
        // Highlights and selects the whole text, so typing replaces the old quantity instead of
        // adding to it.
        FocusHighlighter.highlight(quantityField, false);
        quantityField.selectAll();
    }

    void quantityFieldFocusLost(FocusEvent event) {
        FocusHighlighter.unhighlight(quantityField, false);
        // Leaving the quantity field recomputes the amount field from quantity, rate and the
        // selected item.
        ActionPermissions.calculateAmount(quantityField, rateField, amountField, itemField.getSelectedText());
    }

    void quantityFieldActionPerformed(ActionEvent event) {
        // the rate stays editable only with rate rights or for user type "A"
        if (!salesContext.getUserRights().canEditRate() && !salesContext.getUserType().trim().equals("A")) {
            rateField.setEditable(false);
        } else {
            rateField.setEditable(true);
        }
        // Pressing Enter in the quantity field also refreshes the amount.
        ActionPermissions.calculateAmount(quantityField, rateField, amountField, itemField.getSelectedText());
    }

    void rateFieldFocusGained(FocusEvent event) {
        FocusHighlighter.highlight(rateField, false);
        rateField.selectAll();
    }

    void rateFieldFocusLost(FocusEvent event) {
        FocusHighlighter.unhighlight(rateField, false);
        // Leaving the rate field recomputes the amount field the same way.
        ActionPermissions.calculateAmount(quantityField, rateField, amountField, itemField.getSelectedText());
    }

    /**
     * Checks, in order, item, type, style, a non-zero rate and a shelf selection, stopping at the
     * first failure with an error and focus on that field. It then refreshes the amount field and
     * adds the entry with the parsed rate and quantity.
     */
    void addButtonActionPerformed(ActionEvent event) {
        ItemMaster item;
        if ((item = (ItemMaster) salesContext.getItemsByName().get(itemField.getSelectedText())) == null) {
            MessageDialogs.showError(this, "Please select Item First");
            itemField.requestFocus();
            // Focus is asked for on both the chooser and its inner textField so typing can start
            // right away.
            itemField.textField.requestFocus();
            return;
        }
        ItemType type;
        if ((type = (ItemType) salesContext.getTypesByName().get(typeField.getSelectedText())) == null) {
            MessageDialogs.showError(this, "Please select Type First");
            typeField.requestFocus();
            typeField.textField.requestFocus();
            return;
        }
        StyleRecord style;
        if ((style = (StyleRecord) salesContext.getStylesByName().get(styleField.getSelectedText())) == null) {
            MessageDialogs.showError(this, "Please select Style First");
            styleField.requestFocus();
            styleField.textField.requestFocus();
            return;
        }
        BigDecimal rate;
        // The parsed rate is made absolute only for this test, so a rate field that parses to zero
        // is what is rejected.
        if ((rate = numberUtil.parseAmount(rateField.getText()).abs()).doubleValue() <= 0.0) {
            MessageDialogs.showError(this, "Please enter Rate First");
            rateField.requestFocus();
            return;
        }
        if (shelfField.getSelectedText().isEmpty()) {
            ActionPermissions.getInstance();
            MessageDialogs.showError(this, ActionPermissions.getShelfRequiredMessage());
            shelfField.requestFocus();
            return;
        }
        // Refreshes the amount field before adding. addGoodsEntry still works out its own amount
        // from the rate and quantity passed in.
        ActionPermissions.calculateAmount(quantityField, rateField, amountField, itemField.getSelectedText());
        addGoodsEntry(item.getId(), type.getId(), style.getId(), numberUtil.parseAmount(rateField.getText()),
                NumberUtil.parseQuantity(quantityField.getText()));
    }

    /**
     * Removes the row at the selected index from goodsReturned and reloads the table; with no
     * selection nothing happens. Any exception during removal shows an error instead of reaching
     * the caller.
     */
    void deleteButtonActionPerformed(ActionEvent event) {
        if (event.getSource() == deleteButton) {
            try {
                if (goodsTable.getSelectedRow() != -1) {
                    if (goodsReturned != null && goodsReturned.size() > 0) {
                        goodsReturned.remove(goodsTable.getSelectedRow());
                    }
                    goodsTable.setData(goodsReturned);
                }
                return;
            } catch (Exception e) {
                MessageDialogs.showError(this, "The Delete operation cannot be performed");
                return;
            }
        }
    }

    /**
     * Handles Enter in the scan field. A collection boy must be set first. Plain codes are looked
     * up in DataCache and added when found. Structured codes are parsed and either added directly,
     * sent as a "BARCODE" message, or expanded from a pack, depending on their kind. The field is
     * cleared afterwards, and any exception shows a numeric-input error.
     */
    void scanFieldActionPerformed(ActionEvent event) {
        try {
            if (scanField.getText() != null && scanField.getText().trim().length() > 0) {
                // The account may be null. It is only used for the rate mode 17 adjustment of pack
                // entries.
                Account2 account = salesContext.getAccounts().get(saleId);
                if (salesContext.getSettings().isCollectionBoyMissing()) {
                    MessageDialogs.showError(null, "Please select valid Collection Boy.");
                    scanField.setText("");
                    return;
                }
                new Vector<>();
                // A code without "#", "-" or a space is treated as a cached barcode. If the lookup
                // finds nothing, nothing is added and the field is cleared.
                if (!scanField.getText().contains("#") && !scanField.getText().contains("-") && !scanField.getText().contains(" ")) {
                    BarcodeEntry entry;
                    if ((entry = DataCache.getInstance().getBarcodes().get(scanField.getText().trim())) != null) {
                        long itemId = entry.getItemId();
                        long typeId = entry.getTypeId();
                        long styleId = entry.getStyleId();
                        BigDecimal rate = entry.getRate();
                        ActionPermissions.getInstance();
                        // The cached entry supplies item, type, style and rate, and its quantity
                        // is converted with toQuantity before addGoodsEntry prices it.
                        addGoodsEntry(itemId, typeId, styleId, rate, ActionPermissions.toQuantity(entry.getQuantity()));
                    }
                } else {
                    BarcodeParser parser = BarcodeParser.getInstance();
                    String text = scanField.getText();
                    BarcodeInfo barcodeInfo;
                    if ((barcodeInfo = parser.parse(text, true)) != null) {
                        // Kinds 1, 4, 5, 6, 8 and 9 skip to the else branch below and are added
                        // directly from the parsed item, type, style, rate and quantity.
                        if (barcodeInfo.getSetting().getKind() != 1 && barcodeInfo.getSetting().getKind() != 6
                                && barcodeInfo.getSetting().getKind() != 5 && barcodeInfo.getSetting().getKind() != 8
                                && barcodeInfo.getSetting().getKind() != 9 && barcodeInfo.getSetting().getKind() != 4) {
                            // Kinds 2 and 3 are sent as a "BARCODE" message. Of the remaining
                            // kinds only 7 is handled, and any other kind adds nothing.
                            if (barcodeInfo.getSetting().getKind() != 2 && barcodeInfo.getSetting().getKind() != 3) {
                                // a pack barcode adds each of its entries
                                if (barcodeInfo.getSetting().getKind() == 7) {
                                    Vector vector;
                                    for (Iterator iterator = (vector = barcodeInfo.getPack().getEntries()).iterator(); iterator.hasNext();) {
                                        PackEntry packEntry = (PackEntry) iterator.next();
                                        ReturnItem returnItem;
                                        (returnItem = ItemFactory.create(packEntry.getItemId(), packEntry.getTypeId(), packEntry.getStyleId()))
                                                .setQuantity(packEntry.getQuantity());
                                        returnItem.setRate(ActionPermissions.getInstance()
                                                .getItemRate(packEntry.getItemId(), packEntry.getTypeId(), packEntry.getStyleId()));
                                        // Only with an account and rate mode 17 is the item rate
                                        // passed through applyAccountRate.
                                        if (account != null && salesContext.getSettings().getRateMode() == 17) {
                                            ActionPermissions.getInstance();
                                            returnItem.setRate(ActionPermissions.applyAccountRate(returnItem.getRate(), true, account));
                                        }
                                        // Pack entries are added only in manual mode. Without it
                                        // the loop builds the items and then drops them.
                                        if (manualCheck.isSelected()) {
                                            // The shelf doesn't change during the loop, so an
                                            // empty shelf stops at the first entry before any is
                                            // added. The return also leaves the scanned text in
                                            // place.
                                            if (shelfField.getSelectedText().trim().isEmpty()) {
                                                MessageDialogs.showError(salesContext.getMainFrame(), "Please Select Shelf First");
                                                shelfField.requestFocus();
                                                return;
                                            }
                                            if (!shelfField.getSelectedText().equals("Store")) {
                                                returnItem.setShelfId(((PeriodInfo) salesContext.getShelvesByName().get(shelfField.getSelectedText())).getId());
                                            }
                                            // prepareItem runs on the item before it is appended,
                                            // and the table is reloaded after each entry.
                                            ActionPermissions.getInstance().prepareItem(returnItem);
                                            goodsReturned.add(returnItem);
                                            goodsTable.setData(goodsReturned);
                                        }
                                    }
                                }
                            } else {
                                ModuleMessage message;
                                (message = new ModuleMessage()).setMessageType("BARCODE");
                                if (barcodeInfo.getSource() != null) {
                                    message.setBarcodeKind(barcodeInfo.getSource());
                                } else {
                                    message.setBarcodeKind("P");
                                }
                                message.setQuantity(barcodeInfo.getQuantity());
                                message.setReferenceId(barcodeInfo.getPurchaseId());
                                message.setBarcodeFormat(barcodeInfo.getSetting().getFormat());
                                message.setBarcodeFormat(barcodeInfo.getSetting().getFormat());
                                // These messages are always marked manual and carry the purchase
                                // id as reference, with the source or "P" as kind.
                                message.setManual(true);
                                salesContext.sendMessage(message, true);
                            }
                        } else {
                            // These kinds go through addGoodsEntry, so they get account pricing
                            // and need a shelf selection like manual entry.
                            addGoodsEntry(barcodeInfo.getItemId(), barcodeInfo.getTypeId(), barcodeInfo.getStyleId(),
                                    barcodeInfo.getRate(), barcodeInfo.getQuantity());
                        }
                    }
                    // Cleared after any parsed or unparsed structured code, including when parsing
                    // returns null.
                    scanField.setText("");
                }
                scanField.setText("");
            }
            return;
        } catch (Exception e) {
            Exceptions.printStackTrace(e);
            MessageDialogs.showError(this, "Enter numeric values Please.");
            scanField.setText("");
            return;
        }
    }
}
