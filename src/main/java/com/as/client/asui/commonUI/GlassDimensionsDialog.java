/*
 * Lets a user enter glass dimensions, box and piece counts and a rate for one document line, then
 * works out its quantity, unit price and total and writes them back to the screen or message
 * channel that owns the line. A caller gets the shared dialog from getInstance and then runs one
 * of the load methods. That method stores the line and its order type, looks up the item's type
 * style and thickness, and fills the fields from the line's dimension records. The focus handlers
 * call applyBundle and recalculate, which step the entered length and breadth up to the style's
 * size steps and refresh the derived fields. submit copies the fields back into the stored line by
 * attribute name and hands it on according to the order type. Like a confirmed cancel, it then
 * disposes the dialog and clears the shared instance.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.CodeConverter;
import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.Charge;
import com.as.common.ItemDetail;
import com.as.common.ItemType;
import com.as.common.LineItem;
import com.as.common.OrderItem;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.UiFiles.PlaceholderTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class GlassDimensionsDialog extends javax.swing.JDialog {

    /**
     * Shared dialog returned by getInstance. submit and a confirmed cancel reset it to null, so
     * the next getInstance call builds a fresh dialog with empty fields and no loaded line.
     */
    static GlassDimensionsDialog instance;
    /**
     * Source of the main frame, the item and item-type maps, the number utility and send;
     * amountUtil is its number utility, used for rounding and converting field text.
     */
    private final AppContext session;
    private final NumberUtil amountUtil;
    /**
     * Selects the target in submit and the rules in recalculate and matchStyleValue. Only
     * loadPurchase, loadChallan and loadSaleOrder set it, so after loadSales it stays null and
     * submit takes the sales path with its zero-rate check.
     */
    private String orderType;
    /**
     * Boxed flag that each load method sets and submit unboxes, so a load method has to run before
     * submit. When true, submit passes null instead of the line to the order, purchase and sales
     * screens and sends the challan message without data; the line object has already been changed
     * in place by then.
     */
    private Boolean modifyMode;
    /**
     * sales, purchase, challan and saleOrder each hold the line set by the matching load method;
     * submit writes the field values into that same object.
     */
    LineItem sales;
    Charge purchase;
    LineItem challan;
    OrderItem saleOrder;
    /**
     * The item's type style whose item type and style ids match the line, found by selectStyle.
     * Its size steps drive matchStyleValue, and when it is null recalculate closes the dialog
     * except on purchases.
     */
    private ItemDetail selectedStyle;
    /**
     * True when the item's unit id is 27; recalculate then divides length times breadth times
     * pieces by 144 instead of 10000.
     */
    private boolean isAlternateUnit = false;

    /**
     * Creates new form Dialog
     */
    public GlassDimensionsDialog() {
        // JDialog with a Frame owner is modeless, so setVisible(true) below returns at once, and
        // the load method a caller runs next fills an already visible form.
        super(AppContext.getInstance().getMainFrame());
        this.session = AppContext.getInstance();
        this.amountUtil = session.getNumberUtil();
        initComponents();
        this.setTitle("Glass Dimensions Dialog : www.ledgerbook.example");
        this.setLocation(WindowPlacement.getCenteredLocation(this.getSize()));
        this.setResizable(false);
        this.setVisible(true);
        //Submit Action
        KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitActionListener = (ActionEvent actionEvent) -> {
            submitButton.requestFocusInWindow();
            submit();
        };
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S work from any field in the dialog, not only while
        // the button has focus.
        submitButton.registerKeyboardAction(submitActionListener, submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        //Cancel Action
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelActionListener = (ActionEvent actionEvent) -> {
            cancel();
        };
        // Ctrl+W goes through cancel, so it also asks for confirmation before closing.
        cancelButton.registerKeyboardAction(cancelActionListener, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Focus starts on the box field; the load methods and requestFocus put it back there.
        boxField.requestFocus();
        boxField.selectAllText();
        // The A length and breadth fields start editable; loadSales makes them read-only after
        // loading.
        lengthAField.setEditableInput(true);
        breadthAField.setEditableInput(true);
        addWindowListener(new WindowCloseAdapter(this));
    }

    /**
     * Creates the dialog on first use. Because the constructor shows it, the first call also opens
     * the window.
     */
    public static GlassDimensionsDialog getInstance() {
        if (instance == null) {
            instance = new GlassDimensionsDialog();
        }
        return instance;
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the form: the box, pieces and thickness row, then the dimension panel with the A
        // row above the derived row, then the rate and amount row and the buttons. The listeners
        // added here are separate classes that receive this dialog.
        mainPanel = new javax.swing.JPanel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        rateLabel = new javax.swing.JLabel();
        rateField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        amountField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        thickField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        thickRateField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        boxField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        dimensionPanel = new javax.swing.JPanel();
        lengthField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        breadthField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        qtyField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        lengthAField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        breadthAField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        qtyAField = new com.as.interfaces.UiFiles.PlaceholderTextField();
        pcsField = new com.as.interfaces.UiFiles.PlaceholderTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 204))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new com.as.client.asui.commonUI.ParentActionListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new com.as.client.asui.commonUI.DialogOwnerListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(rateLabel, org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.jLabel3.text")); // NOI18N

        rateField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtRate.placeHolder")); // NOI18N
        rateField.addFocusListener(new com.as.client.asui.commonUI.FocusRelayBg(this));

        amountField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtAmt.placeHolder")); // NOI18N
        amountField.addFocusListener(new com.as.client.asui.commonUI.AmountFocusListener(this));

        thickField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtThick.placeHolder")); // NOI18N
        thickField.addFocusListener(new com.as.client.asui.commonUI.ThickFocusListener(this));

        thickRateField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtThickRate.placeHolder")); // NOI18N
        thickRateField.addFocusListener(new com.as.client.asui.commonUI.ThickRateFocusListener(this));

        boxField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtBox.placeHolder")); // NOI18N
        boxField.addFocusListener(new com.as.client.asui.commonUI.BoxFocusListener(this));

        dimensionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.jPanel2.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(0, 0, 204))); // NOI18N

        // lengthField, breadthField and qtyField are disabled because recalculate fills them with
        // the stepped length and breadth and their quantity.
        lengthField.setEnabled(false);
        lengthField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtL.placeHolder")); // NOI18N
        lengthField.addFocusListener(new com.as.client.asui.commonUI.LengthFocusListener(this));

        breadthField.setEnabled(false);
        breadthField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtB.placeHolder")); // NOI18N
        breadthField.addFocusListener(new com.as.client.asui.commonUI.BreadthFocusListener(this));

        qtyField.setEnabled(false);
        qtyField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtQty.placeHolder")); // NOI18N
        qtyField.addFocusListener(new com.as.client.asui.commonUI.QtyFocusListener(this));

        lengthAField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtL1.placeHolder")); // NOI18N
        lengthAField.addFocusListener(new com.as.client.asui.commonUI.FieldFocusGainLostListener(this));

        breadthAField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtB1.placeHolder")); // NOI18N
        breadthAField.addFocusListener(new com.as.client.asui.commonUI.FieldFocusLostListener(this));

        qtyAField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtQty1.placeHolder")); // NOI18N
        qtyAField.addFocusListener(new com.as.client.asui.commonUI.BgFocusLostAdapter(this));

        javax.swing.GroupLayout dimensionPanelLayout = new javax.swing.GroupLayout(dimensionPanel);
        dimensionPanel.setLayout(dimensionPanelLayout);
        dimensionPanelLayout.setHorizontalGroup(
            dimensionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(dimensionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dimensionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(dimensionPanelLayout.createSequentialGroup()
                        .addComponent(lengthField, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(breadthField, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(qtyField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(dimensionPanelLayout.createSequentialGroup()
                        .addComponent(lengthAField, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(breadthAField, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(qtyAField, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)))
                .addContainerGap())
        );
        dimensionPanelLayout.setVerticalGroup(
            dimensionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, dimensionPanelLayout.createSequentialGroup()
                .addGroup(dimensionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(breadthAField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lengthAField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyAField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(dimensionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(breadthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lengthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        pcsField.setPlaceholder(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtPcs.placeHolder")); // NOI18N
        pcsField.addFocusListener(new com.as.client.asui.commonUI.BgFocusAdapter(this));

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addComponent(thickField, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(thickRateField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addComponent(boxField, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(pcsField, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(submitButton)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(rateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cancelButton))))
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dimensionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(19, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(thickField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(boxField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pcsField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dimensionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(thickRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addGap(11, 11, 11))
        );

        boxField.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(GlassDimensionsDialog.class, "GlassDimensionsDialog.txtBox.AccessibleContext.accessibleName")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Writes one dimension record's value from the matching field, choosing the field by the
     * attribute name CodeConverter gives for the record's attribute id. Rate comes from
     * thickRateField, not rateField, and Pcs from pcsField; records with any other name keep their
     * value. Because the switch is on a String, a null attribute name throws NullPointerException.
     */
    private void fillItem(DocumentLine line) {
        CodeConverter.getInstance();
        switch (CodeConverter.getAttributeName(Long.valueOf(line.getAttributeId()))) {
            case "LengthA":
                line.setAttributeValue(NumberUtil.parse(lengthAField.getInputText()));
                break;
            case "BreadthA":
                line.setAttributeValue(NumberUtil.parse(breadthAField.getInputText()));
                break;
            case "Length":
                line.setAttributeValue(NumberUtil.parse(lengthField.getInputText()));
                break;
            case "Breadth":
                line.setAttributeValue(NumberUtil.parse(breadthField.getInputText()));
                break;
            case "Rate":
                line.setAttributeValue(NumberUtil.parse(thickRateField.getInputText()));
                break;
            case "Pcs":
                line.setAttributeValue(NumberUtil.parse(pcsField.getInputText()));
                break;
        }
    }
    /**
     * Hands the edited line to the target its order type names. Each branch that finds its line
     * runs fillItem over the dimension records and then stores quantity from qtyField (the stepped
     * quantity, not qtyAField), rate from rateField and amount from amountField, so what is saved
     * is the result of the last recalculate.
     */
    final void submit() {
        if (orderType != null && (orderType.trim().equals("SALE_ORDER") || orderType.trim().equals("PURCHASE_ORDER"))) {
            if (saleOrder != null && saleOrder.getDimensions() != null) {
                for (DocumentLine i : (Vector<DocumentLine>) saleOrder.getDimensions()) {
                    fillItem(i);
                }
                saleOrder.setQuantity(amountUtil.toItemQuantity(saleOrder.getItemId(), qtyField.getInputText()));
                saleOrder.setRate(amountUtil.toAmount(rateField.getInputText()));
                saleOrder.setAmount(amountUtil.toAmount(amountField.getInputText()));
                saleOrder.setBoxCount(amountUtil.roundText(0, boxField.getInputText()).longValue());
                Vector v = new Vector();
                v.add(saleOrder);
                if (orderType.trim().equals("SALE_ORDER")) {
                    // In modify mode the order screens receive null; the saleOrder object itself
                    // has already been updated above.
                    if (modifyMode) {
                        SaleOrderTopComponent.findInstance().setDetailsInfo(null, "BARCODE_LBH");
                    } else {
                        SaleOrderTopComponent.findInstance().setDetailsInfo(v, "BARCODE_LBH");
                    }
                } else {
                    if (modifyMode) {
                        PurchaseOrderTopComponent.findInstance().setDetailsInfo(null, "BARCODE_LBH");
                    } else {
                        PurchaseOrderTopComponent.findInstance().setDetailsInfo(v, "BARCODE_LBH");
                    }
                }

            }
        } else if (orderType != null && orderType.trim().equals("ON_CHALLAN")) {
            if (challan != null && challan.getDimensions() != null) {
                for (DocumentLine i : (Vector<DocumentLine>) challan.getDimensions()) {
                    fillItem(i);
                }
                challan.setQuantity(amountUtil.toItemQuantity(challan.getItemId(), qtyField.getInputText()));
                challan.setRate(amountUtil.toAmount(rateField.getInputText()));
                challan.setAmount(amountUtil.toAmount(amountField.getInputText()));
                // The challan line takes the box count as an Integer, while the order and purchase
                // lines take a long from the box text rounded to zero decimals.
                challan.setBoxCount(Integer.valueOf(amountUtil.toInt(boxField.getInputText())));
                Vector v = new Vector();
                v.add(challan);
                // Challan lines go out as a DIMENSION_GLASS message for the FIN module through
                // session.send, with the line attached only when not modifying.
                ModuleMessage message = new ModuleMessage();
                if (!modifyMode) {
                    message.setData(v);
                }
                message.setCommand("DIMENSION_GLASS");
                message.setModuleName("FIN");
                session.send(message);
            }
        } else if (orderType != null && orderType.trim().equals("ON_PURCHASE")) {
            if (purchase != null && purchase.getDimensions() != null) {
                for (DocumentLine i : (Vector<DocumentLine>) purchase.getDimensions()) {
                    fillItem(i);
                }
                purchase.setQuantity(amountUtil.toItemQuantity(purchase.getItemId(), qtyField.getInputText()));
                purchase.setRate(amountUtil.toAmount(rateField.getInputText()));
                purchase.setAmount(amountUtil.toAmount(amountField.getInputText()));
                purchase.setBoxCount(amountUtil.roundText(0, boxField.getInputText()).longValue());
                Vector v = new Vector();
                v.add(purchase);
                // A modified purchase line uses the ModifyTaxes key; a new one uses BARCODE_LBH.
                if (modifyMode) {
                    PurchaseTopComponent.findInstance().setDetailsInfo(null, "ModifyTaxes");
                } else {
                    PurchaseTopComponent.findInstance().setDetailsInfo(v, "BARCODE_LBH");
                }
            }
        } else {
            // Reached for sales, including when orderType is null. loadItem puts 0 in
            // thickRateField for sales, so the user has to enter a rate here before the line can
            // be saved, and the dialog stays open until then.
            if (NumberUtil.parse(thickRateField.getInputText()).doubleValue() == 0) {
                MessageDialogs.showError(session.getMainFrame(), "Rate Cannot be zero");
                thickRateField.selectAllText();
                thickRateField.requestFocus();
                return;
            }
            if (sales != null && sales.getDimensions() != null) {
                for (DocumentLine i : (Vector<DocumentLine>) sales.getDimensions()) {
                    fillItem(i);
                }
                sales.setQuantity(amountUtil.toItemQuantity(sales.getItemId(), qtyField.getInputText()));
                sales.setRate(amountUtil.toAmount(rateField.getInputText()));
                sales.setAmount(amountUtil.toAmount(amountField.getInputText()));
                sales.setBoxes(amountUtil.roundText(0, boxField.getInputText()));
                if (modifyMode) {
                    SalesTopComponent.findInstance().setInfo(null, null, "ModifyBundleNo");
                } else {
                    SalesTopComponent.findInstance().setSaleDetails(sales, "BARCODE_LBH");
                }
            }
        }
        // Also reached when the loaded line or its dimensions are null. Clearing instance after
        // dispose makes getInstance build a new dialog next time.
        this.dispose();
        GlassDimensionsDialog.instance = null;
    }

    /**
     * Closes only when the confirmation returns 0; any other answer leaves the dialog and its
     * entered values as they are.
     */
    final void cancel() {
        // Confirmation to Close
        int selection = MessageDialogs.askConfirmation(this, "Do you want to Close this Dialog. ", "Cancel");
        if (0 == selection) {
            this.dispose();
            GlassDimensionsDialog.instance = null;
        }
    }

    /**
     * selectStyle has to come first, because applyBundle calls recalculate, which needs
     * selectedStyle and isAlternateUnit and closes the dialog when no style matched. The dimension
     * records then overwrite the fields, including pcsField from a Pcs record, and the second
     * recalculate derives quantity and totals from the loaded values.
     */
    public final void loadSales(final LineItem sales, boolean modifyMode) {
        this.sales = sales;
        this.modifyMode = modifyMode;
        //Initial Row
        selectStyle(sales.getItemId(), sales.getItemTypeId(), sales.getTypeStyleId());
        boxField.setInputText(amountUtil.round(0, sales.getBoxes()).toString());
        // Pieces default to 1, because zero pieces would make every quantity zero when the item
        // has no pieces per box and the line has no Pcs record.
        pcsField.setInputText("1");
        applyBundle(sales.getItemId());
        if (sales.getDimensions() != null) {
            for (DocumentLine i
                    : (Vector<DocumentLine>) sales.getDimensions()) {
                sales.getSerialNo();
                loadItem(i);
            }
        }

        recalculate();

        // For sales the A sizes are locked after loading, so the result changes only through box,
        // pieces, thickness rate, rate and amount.
        lengthAField.setEditableInput(false);
        breadthAField.setEditableInput(false);
        boxField.requestFocus();
        boxField.selectAllText();
    }

    /**
     * Unlike loadSales, applyBundle and its recalculate run before the dimension records are
     * loaded, and nothing recalculates after them. The fields show the stored values until a focus
     * handler recalculates. The stored rate reaches thickRateField here as long as no sales line
     * was loaded.
     */
    public final void loadPurchase(final Charge purchase, String orderType, boolean modifyMode) {
        this.orderType = orderType;
        this.purchase = purchase;
        this.modifyMode = modifyMode;
        //Initial Row
        selectStyle(purchase.getItemId(), purchase.getItemTypeId(), purchase.getTypeStyleId());
        // The box count is turned into text and rounded to zero decimals for display.
        boxField.setInputText(amountUtil.roundText(0, purchase.getBoxCount() + "").toString());
        pcsField.setInputText("1");
        applyBundle(purchase.getItemId());
        if (purchase.getDimensions() != null) {
            for (DocumentLine i
                    : (Vector<DocumentLine>) purchase.getDimensions()) {
                loadItem(i);
            }
        }

        boxField.requestFocus();
        boxField.selectAllText();
    }

    /**
     * Here the records load before applyBundle. When the item has pieces per box, the computed
     * pieces replace a loaded Pcs value, and the recalculate inside applyBundle works from the
     * loaded dimensions.
     */
    public final void loadChallan(final LineItem challan, String orderType, boolean modifyMode) {
        this.orderType = orderType;
        this.challan = challan;
        this.modifyMode = modifyMode;
        //Initial Row
        selectStyle(challan.getItemId(), challan.getItemTypeId(), challan.getTypeStyleId());
        boxField.setInputText(amountUtil.roundText(0, challan.getBoxCount() + "").toString());
        pcsField.setInputText("1");
        if (challan.getDimensions() != null) {
            for (DocumentLine i
                    : (Vector<DocumentLine>) challan.getDimensions()) {
                loadItem(i);
            }
        }
        applyBundle(challan.getItemId());
        boxField.requestFocus();
        boxField.selectAllText();
    }

    /**
     * Same order as loadChallan, but the box field is not filled from the order line, so
     * applyBundle multiplies whatever text boxField already holds.
     */
    public final void loadSaleOrder(final OrderItem saleOrder, String orderType, boolean modifyMode) {
        this.orderType = orderType;
        this.saleOrder = saleOrder;
        this.modifyMode = modifyMode;
        //Initial Row
        selectStyle(saleOrder.getItemId(), saleOrder.getItemTypeId(), saleOrder.getTypeStyleId());
        pcsField.setInputText("1");
        if (saleOrder.getDimensions() != null) {
            for (DocumentLine i
                    : (Vector<DocumentLine>) saleOrder.getDimensions()) {
                loadItem(i);
            }
        }
        applyBundle(saleOrder.getItemId());
        boxField.requestFocus();
        boxField.selectAllText();
    }

    /**
     * Reverse of fillItem: puts a record's value, passed through nonNull, into the field named by
     * its attribute. Unmatched names are ignored, so fields without a record keep what was set
     * before the loop.
     */
    private void loadItem(DocumentLine line) {
        CodeConverter.getInstance();
        switch (CodeConverter.getAttributeName(Long.valueOf(line.getAttributeId()))) {
            case "Length":
                lengthField.setInputText(NumberUtil.nonNull(line.getAttributeValue()).toString());
                break;
            case "Breadth":
                breadthField.setInputText(NumberUtil.nonNull(line.getAttributeValue()).toString());
                break;
            case "LengthA":
                lengthAField.setInputText(NumberUtil.nonNull(line.getAttributeValue()).toString());
                break;
            case "BreadthA":
                breadthAField.setInputText(NumberUtil.nonNull(line.getAttributeValue()).toString());
                break;
            case "Rate":
                // A sales line never shows its stored rate; the 0 set here is what submit's zero
                // check makes the user replace.
                if (sales != null) {
                    thickRateField.setInputText(NumberUtil.parse("0").toString());
                } else {
                    thickRateField.setInputText(NumberUtil.nonNull(line.getAttributeValue()).toString());
                }
                break;
            case "Pcs":
                pcsField.setInputText(NumberUtil.nonNull(line.getAttributeValue()).toString());
                break;
        }
    }

    /**
     * Makes pieces editable and, when the item has a positive pieces-per-box figure, sets pieces
     * to the whole box count times that figure. For example, 3 boxes at 4 per box give 12. The
     * figure is cut to an int, so 2.5 counts as 2. Items missing from the session or without the
     * figure keep the current pieces. Always ends in recalculate.
     */
    private void applyBundle(long itemId) {
        ItemMaster item = (ItemMaster) session.getItems().get(itemId);
        pcsField.setEditableInput(true);
        if (item != null && NumberUtil.nonNull(item.getPiecesPerBox()).doubleValue() > 0) {
            pcsField.setInputText(amountUtil.toInt(boxField.getInputText()) * item.getPiecesPerBox().intValue() + "");
        }
        recalculate();
    }

    /**
     * Resets selectedStyle so that a failed match leaves it null, then scans the item's type
     * styles for one with both ids; with several matches the last wins, since the loop does not
     * stop. If the item is not in the session, isAlternateUnit and the title keep their earlier
     * values. itemTypeId has to be in session.getItemTypes(), because the thickness is read from
     * the looked-up type directly.
     */
    private void selectStyle(long itemId, long itemTypeId, long typeStyleId) {
        ItemDetail itemDetail;
        selectedStyle = null;
        ItemMaster product = (ItemMaster) session.getItems().get(itemId);
        if (product != null) {
            isAlternateUnit = product.getUnitId() == 27;
            for (int i = 0; i < product.getTypeStyles().size(); i++) {
                itemDetail = (ItemDetail) product.getTypeStyles().get(i);
                if (itemDetail.getItemTypeId() == itemTypeId && itemDetail.getTypeStyleId() == typeStyleId) {
                    selectedStyle = itemDetail;
                }
            }
            this.setTitle("Glass Dimensions Dialog -  " + product.getName() + " { " + product.getCode() + " }  : www.ledgerbook.example");

        }
        ItemType style = (ItemType) session.getItemTypes().get(itemTypeId);
        thickField.setInputText(amountUtil.round(2, style.getThickness()).toString());
    }

    /**
     * Steps a length or breadth up to the style's comma-separated size steps. It returns the first
     * step in list order that is not below the value, or the value itself when every step is
     * smaller or no steps are set. With steps 30,36,42: 33 gives 36, 36 gives 36 and 50 gives 50.
     * Purchases skip stepping; with no style it shows an error and returns zero.
     */
    private BigDecimal matchStyleValue(BigDecimal value) {
        if (orderType != null && orderType.equals("ON_PURCHASE")) {
            return value;
        }
        if (selectedStyle == null) {
            MessageDialogs.showError(null, "Item Type Style Information Not Available.");
            return BigDecimal.ZERO;
        }
        if (selectedStyle.getSizeSteps() != null && selectedStyle.getSizeSteps().length() > 0) {
            String[] values = selectedStyle.getSizeSteps().split(",");
            for (int i = 0; i < values.length; i++) {
                if (NumberUtil.compare(value, NumberUtil.parse(values[i])) == 0) {
                    return NumberUtil.parse(values[i]);
                } else if (NumberUtil.compare(value, NumberUtil.parse(values[i])) <= 0) {
                    return NumberUtil.parse(values[i]);
                }
            }
        }

        return value;
    }

    /**
     * Runs after each load and from the focus handlers for lengthA, breadthA, box, rate and
     * amount. A plain number typed into rateField or amountField has no effect, because both are
     * derived from thickRateField; only an "=value" entry is read. A zero thickness with an "="
     * rate, or a zero qty or thickness with an "=" amount, makes the BigDecimal division throw
     * ArithmeticException.
     */
    final void recalculate() {
        // Without a style, except on purchases, it shows an error, sends ModifyBundleNo to the
        // sales screen and disposes the dialog before any field is touched.
        if (selectedStyle == null && (orderType == null || !orderType.equals("ON_PURCHASE"))) {
            MessageDialogs.showError(session.getMainFrame(), "Type Style Combination "
                    + "selected is not valid.");
            SalesTopComponent.findInstance().setInfo(null, null, "ModifyBundleNo");
            this.dispose();
            return;
        }
        //Initial Values
        BigDecimal sqft = !isAlternateUnit ? NumberUtil.parse("10000") : NumberUtil.parse("144");
        BigDecimal thickness = NumberUtil.parse(thickField.getInputText());
        BigDecimal pcs = NumberUtil.parse(pcsField.getInputText());
        BigDecimal l1 = NumberUtil.parse(lengthAField.getInputText());
        BigDecimal b1 = NumberUtil.parse(breadthAField.getInputText());

        // A zero A length falls back to lengthField, which after a load holds the stored Length;
        // the value used is written back into lengthAField at the end, and breadth works the same
        // way.
        if (l1.doubleValue() == 0 && NumberUtil.parse(lengthField.getInputText()).doubleValue() > 0) {
            l1 = NumberUtil.parse(lengthField.getInputText());
        }
        if (b1.doubleValue() == 0 && NumberUtil.parse(breadthField.getInputText()).doubleValue() > 0) {
            b1 = NumberUtil.parse(breadthField.getInputText());
        }

        // l and b are the stepped sizes behind the saved quantity; l1 and b1 stay as entered and
        // feed only qtyAField.
        BigDecimal l = matchStyleValue(l1);
        BigDecimal b = matchStyleValue(b1);

        BigDecimal rate = NumberUtil.parse(thickRateField.getInputText());
        // The unit price is thickness times thickness rate, so 5 and 4 give 20. It is shown in
        // rateField, which is why a plain entry there is replaced.
        BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(thickness).multiply(
                AdcNumberFormatter.getDefault().setAmount(rate)));
        // Qty
        BigDecimal qty1 = NumberUtil.nonNull(l1).multiply(NumberUtil.nonNull(b1)).multiply(pcs).divide(sqft, 3, RoundingMode.FLOOR);
        // Both quantities are length times breadth times pieces over the divisor, floored to 3
        // decimals. With 33 by 20, 2 pieces, steps 30,36,42 and divisor 10000, qty1 = 1320/10000 =
        // 0.132, while the stepped 36 by 30 gives qty = 2160/10000 = 0.216.
        BigDecimal qty = NumberUtil.nonNull(l).multiply(NumberUtil.nonNull(b)).multiply(pcs).divide(sqft, 3, RoundingMode.FLOOR);

        // A rate entered as "=value" is a total that is spread over the thickness
        if (rateField.getInputText().startsWith("=")) {
            //Rate
            rate = AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(NumberUtil.parse(rateField.getInputText().split("=")[1])).divide(AdcNumberFormatter.getDefault().setAmount(thickness), RoundingMode.HALF_UP));
            //Amount
            amount = AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(thickness).multiply(
                    AdcNumberFormatter.getDefault().setAmount(rate)));
        }
        // An amount entered as "=value" is a total that is spread over the quantity and thickness
        if (amountField.getInputText().startsWith("=")) {
            //Rate
            rate = AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(NumberUtil.parse(amountField.getInputText().split("=")[1]).divide(qty, 4)).divide(AdcNumberFormatter.getDefault().setAmount(thickness), RoundingMode.HALF_UP));
            //Amount
            amount = AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(thickness).multiply(
                    AdcNumberFormatter.getDefault().setAmount(rate)));
        }
        //Result
        thickField.setInputText(amountUtil.round(2, thickness).toString());
        // Writing the results back replaces any "=value" entry, so later runs see plain numbers.
        // With thickness 5 and qty 0.216, a rate of "=60" gives thickness rate 12 and unit price
        // 60. An amount of "=43.2" gives 43.2/0.216 = 200, rate 200/5 = 40 and unit price 200, so
        // the total shown comes back to 43.2. The amount block runs second, so it wins when both
        // fields start with "=".
        pcsField.setInputText(amountUtil.round(0, pcs).toString());
        lengthAField.setInputText(amountUtil.round(3, l1).toString());
        breadthAField.setInputText(amountUtil.round(3, b1).toString());
        qtyAField.setInputText(amountUtil.round(3, qty1).toString());

        lengthField.setInputText(amountUtil.round(3, l).toString());
        breadthField.setInputText(amountUtil.round(3, b).toString());
        qtyField.setInputText(amountUtil.round(3, qty).toString());

        // thickRateField keeps the rate per thickness and rateField the unit price; amountField
        // gets the unit price times the stepped qty, for example 20 × 0.216 = 4.32.
        thickRateField.setInputText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
        rateField.setInputText(AdcNumberFormatter.getDefault().setAmount(amount).toString());
        amountField.setInputText(AdcNumberFormatter.getDefault().setAmount(amount.multiply((qty))).toString());
        // Derived fields are locked after each run; pcsField stays editable because applyBundle
        // enables it.
        thickField.setEditableInput(false);
        lengthField.setEditableInput(false);
        breadthField.setEditableInput(false);
        qtyAField.setEditableInput(false);
        qtyField.setEditableInput(false);
        boxField.selectAllText();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    PlaceholderTextField amountField;
    private PlaceholderTextField boxField;
    private PlaceholderTextField breadthAField;
    PlaceholderTextField breadthField;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel dimensionPanel;
    /**
     * Entered length; when it reads zero, recalculate uses lengthField instead.
     */
    PlaceholderTextField lengthAField;
    PlaceholderTextField lengthField;
    private javax.swing.JPanel mainPanel;
    PlaceholderTextField pcsField;
    /**
     * Quantity from the unstepped sizes, for display only; focusing it passes focus to
     * thickRateField.
     */
    private PlaceholderTextField qtyAField;
    /**
     * Stepped quantity; submit stores this one on the line.
     */
    PlaceholderTextField qtyField;
    PlaceholderTextField rateField;
    private javax.swing.JLabel rateLabel;
    PlaceholderTextField thickField;
    /**
     * Rate per unit of thickness, the base of every price; for sales it must be nonzero before
     * submit saves.
     */
    PlaceholderTextField thickRateField;
    private javax.swing.JButton submitButton;
    // End of variables declaration//GEN-END:variables

    @Override
    public void requestFocus() {
        // invokeLater defers the focus change until the events already queued have been handled.
        javax.swing.SwingUtilities.invokeLater(() -> {
            boxField.requestFocus();
            boxField.requestFocusInWindow();
            boxField.selectAllText();
        });
    }

    void submitButtonActionPerformed(ActionEvent evt) {
        submit();
    }

    void cancelButtonActionPerformed(ActionEvent evt) {
        cancel();
    }

    void rateFieldFocusGained(FocusEvent evt) {
        rateField.selectAllText();
    }

    /**
     * Leaving the rate field recalculates, which is when an "=value" entry takes effect.
     */
    void rateFieldFocusLost(FocusEvent evt) {
        recalculate();
    }

    void amountFieldFocusGained(FocusEvent evt) {
        amountField.selectAllText();
    }

    void amountFieldFocusLost(FocusEvent evt) {
        recalculate();
    }

    void thickFieldFocusGained(FocusEvent evt) {
        thickField.selectAllText();
    }

    void thickRateFieldFocusGained(FocusEvent evt) {
        thickRateField.selectAllText();
    }

    /**
     * Checks the lines in the order purchase, sales, sale order, challan and uses the first with a
     * positive item id, so pieces follow the new box count; with none set, nothing is
     * recalculated.
     */
    void boxFieldFocusLost(FocusEvent evt) {
        // Re-applies the pieces per box for whichever document line is loaded
        if (purchase != null && purchase.getItemId() > 0L) {
            applyBundle(purchase.getItemId());
            return;
        }
        if (sales != null && sales.getItemId() > 0L) {
            applyBundle(sales.getItemId());
            return;
        }
        if (saleOrder != null && saleOrder.getItemId() > 0L) {
            applyBundle(saleOrder.getItemId());
            return;
        }
        if (challan != null && challan.getItemId() > 0L) {
            applyBundle(challan.getItemId());
        }
    }

    void lengthFieldFocusGained(FocusEvent evt) {
        lengthField.selectAllText();
    }

    void breadthFieldFocusGained(FocusEvent evt) {
        breadthField.selectAllText();
    }

    void qtyFieldFocusGained(FocusEvent evt) {
        qtyField.selectAllText();
    }

    void lengthAFieldFocusGained(FocusEvent evt) {
        lengthAField.selectAllText();
    }

    void lengthAFieldFocusLost(FocusEvent evt) {
        recalculate();
    }

    void breadthAFieldFocusLost(FocusEvent evt) {
        recalculate();
    }

    /**
     * Focus that enters qtyAField moves on to thickRateField, so tabbing skips the display-only
     * quantity.
     */
    void qtyAFieldFocusGained(FocusEvent evt) {
        thickRateField.requestFocus();
    }

    void pcsFieldFocusGained(FocusEvent evt) {
        pcsField.selectAllText();
    }
}
