/*
 * Shows a modal-style dialog over the application's main frame for entering the transport and
 * shipping details of a sale, purchase, sale or purchase order, challan or stock-issue voucher.
 * The owner calls setFormType, then setupFromMessage; that method picks voucherType, relabels or
 * hides fields and fills them through displayDetails. Search sends a request for the account
 * stored by setSelectedEntry, and showSuggestions turns a list of strings into a popup that writes
 * into the destination field. Submit or Ctrl+S runs saveDetails: it asks the OtherDetailsOwner for
 * its current message, attaches a TransportDetails built by collectDetails, hands the message back
 * through applyOtherDetails and disposes. Cancel and Ctrl+W both go through confirmClose.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.CodeConverter;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SelectionBox;
import com.as.common.BaseMessage;
import com.as.common.messages.AccountProfile;
import com.as.common.messages.PurchaseDetailsMessage;
import com.as.common.messages.SaleDetailsMessage;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.StockIssueMessage;
import com.as.common.messages.TransportDetails;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.OtherDetailsOwner;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.utilities.FieldFocusHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.sql.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;

/**
 * The dialog is owned by the application's main frame. Its fields are shared state between the
 * setup path (setupFromMessage, displayDetails) and the save path (saveDetails, collectDetails).
 * The save path reads every field back, including fields that setup hid.
 */
public class SalePurchaseOtherDetails extends javax.swing.JDialog {

    /**
     * Set only in setupFromMessage, to "SaleOrder", "PurchaseOrder", "ON_CHALLAN", "sale",
     * "purchase" or "ON_STOCK_ISSUE". saveDetails and searchButtonActionPerformed branch on it.
     * While it is null, saveDetails writes nothing back and only disposes the dialog.
     */
    String voucherType;

    /**
     * Taken from the shared context and used only in collectDetails, to turn the entry-amount and
     * freight text into BigDecimal values. The other amounts go through static NumberUtil methods.
     */
    private NumberUtil formatter;
    /**
     * Supplies the message to update through getOtherDetails(voucherType) and receives it back
     * through applyOtherDetails. When it is null, saveDetails skips both calls, and the search
     * request goes out without a voucher type.
     */
    final OtherDetailsOwner detailsService;
    /**
     * Account id stored by setSelectedEntry. Search sends a request only while it is above zero,
     * so with the default of 0 the Search button does nothing.
     */
    long idress = 0L;
    /**
     * The application-wide context. It gives access to the main frame, the account maps by name
     * and id, the state lookups, the ledger filter setting, and the channel that sendRequest uses.
     */
    final AppContext context;
    /**
     * suggestion popup for the destination field
     */
    private final JPopupMenu suggestionMenu = new javax.swing.JPopupMenu();
    /**
     * Set by setFormType and read only when setupFromMessage gets a SaleDetailsMessage. It must
     * therefore be set before that call, or the message is treated as a plain sale.
     */
    private String formType;
    /**
     * An empty Vector handed to getSuggestionList in the constructor.
     */
    private final Vector choiceList;

    /**
     * Builds the components, applies the ledger filter and the remembered GR choice, sets the Tab
     * order and binds the Ctrl+S and Ctrl+W shortcuts, then packs. The dialog is still empty here;
     * the owner must call setupFromMessage to load a voucher.
     */
    public SalePurchaseOtherDetails(OtherDetailsOwner detailsService) {
        super(AppContext.getInstance().getMainFrame());

        // The context and the number utility are assigned before initComponents, because later
        // steps in this constructor read them.
        this.context = AppContext.getInstance();
        this.detailsService = detailsService;
        this.formatter = context.getNumberUtil();
        choiceList = new Vector();
        destinationField = new AutoCompleteField(this, AppSettings.getInstance().getSuggestionList(choiceList));

        // Creates every component field. The casts and setters below would fail on null fields if
        // they ran before this call.
        initComponents();

        ((AutoCompleteField) this.ledgerField).setDefaultText(" ");
        ((AutoCompleteField) this.ledgerField).setFieldTitle("Ledger");
        destinationField.setFieldTitle("Destination");
        // The state list is chosen by the company's country. The text later written into
        // stateField is resolved back to an id in collectDetails.
        this.stateField.setItems(AppSettings.getInstance().getStateList(context.getCompany().getCountry()));
        // With ledger filter mode 1, the ledger suggestions become the result of filtering the
        // context's ledger groups against its account names. In any other mode, the list given to
        // the field in initComponents (getAccountList(0L)) stays.
        if (context.getSettings().getLedgerFilterMode() == 1) {
            CodeConverter.getInstance();
            Vector result = CodeConverter.filterLedgers(context.getLedgerGroups(), context.getAccountNames());
            ((AutoCompleteField) this.ledgerField).setItems(result);
        }
        
        // Load Gr. Not Aplicable option at time of form load
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // The same key is written by grNotApplicableBoxActionPerformed and read again at the end
        // of setupFromMessage, so the user's last GR choice carries over to the next dialog.
        String preferenceKey = "chkGrNA_SALE_PUR";
        if (preferenceStore.getBoolean(preferenceKey, false)) {
            // setSelected fires an ItemEvent only when the state actually changes. Selecting the
            // box here runs grNotApplicableBoxItemStateChanged, which disables the GR date
            // controls. setSelected does not fire an ActionEvent, so the preference is not written
            // back.
            this.grNotApplicableBox.setSelected(true);
        } else {
            this.grNotApplicableBox.setSelected(false);

        }

        // The list holds 19 components in Tab order. The GR date controls and its checkbox,
        // remarks, ICC, entry, freight and reverse-charge controls are not in it.
        Vector focusOrderList = new Vector();
        focusOrderList.add(this.receivingDateChooser.dateField);
        focusOrderList.add(this.receivingNotApplicableBox);
        focusOrderList.add(this.invoiceNoField);
        focusOrderList.add(this.consigneeField);
        focusOrderList.add(this.vesselFlightField);
        focusOrderList.add(this.destinationField);
        // For the state selector, the inner text field of the SelectionBox is listed, not the box
        // itself.
        focusOrderList.add(this.stateField.textField);
        focusOrderList.add(this.searchButton);
        focusOrderList.add(this.transportDocField);
        focusOrderList.add(this.vehicleNoField);
        focusOrderList.add(this.discountField);
        focusOrderList.add(this.taxAmountField);
        focusOrderList.add(this.wayFormNoField);
        focusOrderList.add(this.stationField);
        focusOrderList.add(this.partyNameField);
        focusOrderList.add(this.ledgerField);
        focusOrderList.add(this.commissionField);
        focusOrderList.add(this.submitButton);
        focusOrderList.add(this.cancelButton);
        // The policy is installed on formPanel. That panel is made a focus cycle root in
        // initComponents, so this order governs traversal inside it.
        FocusOrderPolicy newPolicy = new FocusOrderPolicy(focusOrderList);
        this.formPanel.setFocusTraversalPolicy(newPolicy);
        //registering ctrl+s
        KeyStroke discountFieldF9 = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Focus is asked for on Submit before the save runs. The save itself goes through
        // saveDetails, the same path as a Submit click.
        ActionListener actionListenerCloseForm = (ActionEvent e) -> {
            submitButton.requestFocus();
            saveDetails();
        };
        submitButton.registerKeyboardAction(actionListenerCloseForm, discountFieldF9, JComponent.WHEN_IN_FOCUSED_WINDOW);

        //registering ctrl +w
        KeyStroke discountFieldF10 = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        // Ctrl+W asks the same confirmation as Cancel. It is registered on the Cancel button but
        // also works window-wide.
        ActionListener actionListenerClose = (ActionEvent e) -> {
            confirmClose();
        };
        cancelButton.registerKeyboardAction(actionListenerClose, discountFieldF10, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Packs once more so the dialog size reflects the filtered lists and checkbox state set
        // above.
        pack();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates each component and takes most label and button texts from the resource bundle
        // through NbBundle. It then wires listeners to the handler methods below and arranges
        // everything in a GroupLayout on formPanel. In that layout, labels and fields are paired
        // by row rather than by name.
        formPanel = new javax.swing.JPanel();
        portOfDischargeLabel = new javax.swing.JLabel();
        exporterRefLabel = new javax.swing.JLabel();
        discountLabel = new javax.swing.JLabel();
        deliveryTermsLabel = new javax.swing.JLabel();
        grVehicleLabel = new javax.swing.JLabel();
        deliveryModeLabel = new javax.swing.JLabel();
        separatorLabel = new javax.swing.JLabel();
        invoiceLabel = new javax.swing.JLabel();
        invoiceNoField = new javax.swing.JTextField();
        // Consignee suggestions come from the application settings' consignee list.
        consigneeField = new AutoCompleteField(this,AppSettings.getInstance().getConsigneeList());
        vesselFlightField = new javax.swing.JTextField();
        transportDocField = new javax.swing.JTextField();
        vehicleNoField = new javax.swing.JTextField();
        discountField = new javax.swing.JTextField();
        taxAmountField = new javax.swing.JTextField();
        // Party name suggestions are the context's account names.
        partyNameField = new AutoCompleteField(this,AppContext.getInstance().getAccountNames());
        cancelButton = new javax.swing.JButton();
        fromStationLabel = new javax.swing.JLabel();
        searchButton = new javax.swing.JButton();
        carrierLabel = new javax.swing.JLabel();
        stationField = new javax.swing.JTextField();
        actualDateLabel = new javax.swing.JLabel();
        receivingDateChooser = new DateControl();
        receivingNotApplicableBox = new javax.swing.JCheckBox();
        iccLabel = new javax.swing.JLabel();
        iccField = new javax.swing.JTextField();
        entryNameLabel = new javax.swing.JLabel();
        entryNameField = new javax.swing.JTextField();
        freightLabel = new javax.swing.JLabel();
        freightField = new javax.swing.JTextField();
        eWayLabel = new javax.swing.JLabel();
        wayFormNoField = new javax.swing.JTextField();
        gatePassLabel = new javax.swing.JLabel();
        grDateChooser = new DateControl();
        grNotApplicableBox = new javax.swing.JCheckBox();
        // Declared as a plain JTextField but built as an AutoCompleteField, which is why the
        // constructor casts it before calling setDefaultText and setItems.
        ledgerField = new AutoCompleteField(this,AppSettings.getInstance().getAccountList(0L));
        submitButton = new javax.swing.JButton();
        commissionField = new javax.swing.JTextField();
        portOfLoadingLabel = new javax.swing.JLabel();
        commissionLabel = new javax.swing.JLabel();
        stateLabel = new javax.swing.JLabel();
        stateField = new SelectionBox();
        destinationField = new AutoCompleteField(this,AppSettings.getInstance().getAccountList(0L));
        narrationLabel = new javax.swing.JLabel();
        // Unlike the other auto-complete fields, remarks is built without the dialog as its first
        // argument.
        remarksField = new AutoCompleteField(AppSettings.getInstance().getRemarksList());
        reverseChargeBox = new javax.swing.JCheckBox();

        // Closing with the window's close button disposes immediately, with no confirmation; only
        // Cancel and Ctrl+W ask first. Either way, nothing is written back to the owner.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N
        // Makes Tab and Shift+Tab cycle inside the panel, using the FocusOrderPolicy installed by
        // the constructor.
        formPanel.setFocusCycleRoot(true);

        portOfDischargeLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel4.text")); // NOI18N

        exporterRefLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel5.text")); // NOI18N

        discountLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel7.text")); // NOI18N

        deliveryTermsLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel3.text")); // NOI18N

        grVehicleLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel2.text")); // NOI18N

        deliveryModeLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel1.text")); // NOI18N

        separatorLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel8.text")); // NOI18N

        invoiceLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel9.text")); // NOI18N

        invoiceNoField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                invoiceNoFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                invoiceNoFieldFocusLost(evt);
            }
        });

        vesselFlightField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                vesselFlightFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                vesselFlightFieldFocusLost(evt);
            }
        });

        transportDocField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                transportDocFieldFocusLost(evt);
            }
        });

        vehicleNoField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                vehicleNoFieldFocusLost(evt);
            }
        });

        discountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Starts at "0.00" so collectDetails parses a number even when no details were loaded. The
        // tax amount field below gets the same default.
        discountField.setText("0.00");
        discountField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                discountFieldFocusLost(evt);
            }
        });

        taxAmountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        taxAmountField.setText("0.00");

        cancelButton.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        fromStationLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel6.text")); // NOI18N

        searchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/as/client/asui/icons/Search.png"))); // NOI18N
        searchButton.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.btnSearch.text")); // NOI18N
        searchButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });

        carrierLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel10.text")); // NOI18N

        actualDateLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel11.text")); // NOI18N

        receivingNotApplicableBox.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.chkRecNA.text")); // NOI18N
        // Fires on every state change, including the setSelected calls in displayDetails and
        // setupFromMessage. The receiving date controls therefore follow the checkbox whether a
        // user or the code changes it.
        receivingNotApplicableBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                receivingNotApplicableBoxItemStateChanged(evt);
            }
        });

        iccLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel12.text")); // NOI18N

        iccField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.txtIcc.text")); // NOI18N

        entryNameLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel13.text")); // NOI18N

        entryNameField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.txtEntryName.text")); // NOI18N

        freightLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel14.text")); // NOI18N

        freightField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.txtFreight.text")); // NOI18N

        eWayLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel15.text")); // NOI18N

        wayFormNoField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.txtWayFormNo.text")); // NOI18N

        gatePassLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel16.text")); // NOI18N

        grNotApplicableBox.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.chkGrNA.text")); // NOI18N
        // The item listener fires on any change and enables or disables the GR date controls.
        grNotApplicableBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                grNotApplicableBoxItemStateChanged(evt);
            }
        });
        // The action listener fires only on user clicks and stores the choice as a preference. The
        // two listeners split the work on purpose: code-driven changes move the date controls
        // without overwriting the saved preference.
        grNotApplicableBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                grNotApplicableBoxActionPerformed(evt);
            }
        });

        submitButton.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        commissionField.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.txtcommisionAmt.text")); // NOI18N
        commissionField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                commissionFieldFocusGained(evt);
            }
        });

        portOfLoadingLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel17.text")); // NOI18N

        commissionLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel18.text")); // NOI18N

        stateLabel.setDisplayedMnemonic('s');
        stateLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel19.text")); // NOI18N

        // Enter in the state selector reaches stateFieldReturnPressed, which does nothing, so
        // Enter there triggers no lookup.
        stateField.addReturnListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stateFieldReturnPressed(evt);
            }
        });

        // Enter in the destination field triggers the account lookup in
        // destinationFieldActionPerformed. Text set by code, including a choice from the
        // suggestion popup, does not fire this.
        destinationField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                destinationFieldActionPerformed(evt);
            }
        });

        narrationLabel.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.jLabel20.text")); // NOI18N

        remarksField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                remarksFieldFocusGained(evt);
            }
        });

        reverseChargeBox.setText(org.openide.util.NbBundle.getMessage(SalePurchaseOtherDetails.class, "SalePurchaseOtherDetails.chkRevCharge.text")); // NOI18N

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // Horizontally, the top labels sit in one column beside the receiving date, invoice,
        // consignee, vessel, GR date and search controls. The destination field gets its own row,
        // indented 84 pixels. The lower labels form a second column beside remarks, the transport,
        // discount/tax and ledger fields, and the buttons.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(fromStationLabel)
                            .addComponent(gatePassLabel)
                            .addComponent(grVehicleLabel)
                            .addComponent(deliveryModeLabel)
                            .addComponent(deliveryTermsLabel)
                            .addComponent(actualDateLabel))
                        .addGap(12, 12, 12)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(vesselFlightField)
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(searchButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(receivingDateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addComponent(receivingNotApplicableBox))
                                .addComponent(invoiceNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 198, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(consigneeField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(grDateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addComponent(grNotApplicableBox)))))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGap(84, 84, 84)
                        .addComponent(destinationField, javax.swing.GroupLayout.PREFERRED_SIZE, 182, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addGroup(formPanelLayout.createSequentialGroup()
                            .addComponent(narrationLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(remarksField))
                        .addGroup(formPanelLayout.createSequentialGroup()
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(freightLabel)
                                .addComponent(entryNameLabel)
                                .addComponent(iccLabel)
                                .addComponent(invoiceLabel)
                                .addComponent(carrierLabel)
                                .addComponent(eWayLabel)
                                .addComponent(discountLabel)
                                .addComponent(exporterRefLabel)
                                .addComponent(portOfDischargeLabel)
                                .addComponent(portOfLoadingLabel)
                                .addComponent(commissionLabel)
                                .addComponent(stateLabel))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(submitButton)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(transportDocField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(vehicleNoField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                                    .addComponent(discountField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(separatorLabel)
                                    .addGap(18, 18, 18)
                                    .addComponent(taxAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(wayFormNoField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(stationField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(partyNameField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(iccField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(entryNameField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(ledgerField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(freightField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(commissionField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(stateField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(reverseChargeBox, javax.swing.GroupLayout.Alignment.LEADING))))))
        );

        // These text fields share one width, the widest preferred width among them, so the columns
        // line up.
        formPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {invoiceNoField, entryNameField, freightField, iccField, stationField, wayFormNoField, vehicleNoField, consigneeField, vesselFlightField, transportDocField, partyNameField});

        formPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, submitButton});

        // The vertical order sets which label a maintainer sees beside each field. Top to bottom:
        // receiving date, invoice number (beside deliveryTermsLabel), consignee, vessel/flight, GR
        // date, search with destination, remarks, state, transport doc, vehicle, discount with
        // tax, way form, station, party name (beside invoiceLabel), ICC, entry, freight, ledger
        // (beside portOfLoadingLabel), commission, reverse charge and buttons.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(actualDateLabel)
                    .addComponent(receivingDateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivingNotApplicableBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deliveryTermsLabel)
                    .addComponent(invoiceNoField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deliveryModeLabel)
                    .addComponent(consigneeField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(grVehicleLabel)
                    .addComponent(vesselFlightField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(gatePassLabel)
                    .addComponent(grDateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(grNotApplicableBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fromStationLabel)
                    .addComponent(searchButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(destinationField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(narrationLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stateField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(portOfDischargeLabel)
                    .addComponent(transportDocField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(exporterRefLabel)
                    .addComponent(vehicleNoField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(discountLabel)
                    .addComponent(discountField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(separatorLabel)
                    .addComponent(taxAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(eWayLabel)
                    .addComponent(wayFormNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 13, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(carrierLabel)
                    .addComponent(stationField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(invoiceLabel)
                    .addComponent(partyNameField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(iccLabel)
                    .addComponent(iccField, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(entryNameLabel)
                    .addComponent(entryNameField, javax.swing.GroupLayout.PREFERRED_SIZE, 13, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(7, 7, 7)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(freightLabel)
                    .addComponent(freightField, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ledgerField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(portOfLoadingLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(commissionField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(commissionLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(reverseChargeBox, javax.swing.GroupLayout.PREFERRED_SIZE, 18, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addContainerGap(61, Short.MAX_VALUE))
        );

        // Three vertical link groups give same-height fields a common height. The way form, ICC,
        // entry and freight rows are given small fixed preferred heights above, and the link
        // spreads the largest across the group.
        formPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {entryNameField, freightField, iccField, wayFormNoField, partyNameField});

        formPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {invoiceNoField, stationField, vehicleNoField, consigneeField, vesselFlightField, transportDocField});

        formPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, submitButton});

        // The content pane holds only formPanel, which stretches horizontally and keeps its
        // preferred height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel does not dispose directly; confirmClose asks first and disposes only on a Yes answer.
     */
    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        confirmClose();
    }//GEN-LAST:event_cancelButtonActionPerformed

    void discountFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_discountFieldFocusLost
    }//GEN-LAST:event_discountFieldFocusLost

    void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchButtonActionPerformed
        // request the destinations of the selected ledger
        if (idress > 0L) {
            // Only an account chosen through setSelectedEntry leads to a request. The request
            // carries the account id, the request and module names, and a voucher type when an
            // owner exists.
            ServerRequest request = new ServerRequest();
            request.setAccountId(idress);
            if (detailsService != null) {
                // Only "purchase" maps to "P". Every other voucherType, including the orders,
                // challan, stock issue and null, maps to "S".
                if (voucherType != null && voucherType.equals("purchase")) {
                    request.setVoucherType("P");
                } else {
                    request.setVoucherType("S");
                }
            }
            request.setRequestName("Led_Dest");
            request.setModuleName("FIN");
            // Nothing here waits for a reply. showSuggestions is the public entry that turns a
            // list of strings into the destination popup.
            context.sendRequest(request);
        }
    }//GEN-LAST:event_searchButtonActionPerformed

    void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        saveDetails();
    }//GEN-LAST:event_submitButtonActionPerformed

    /**
     * Runs only on a user click, so the saved value always reflects the last explicit choice. The
     * constructor and setupFromMessage read it back under the same key.
     */
    void grNotApplicableBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_grNotApplicableBoxActionPerformed
        // remember the Gr. not applicable choice for the next form
        PreferenceStore.getInstance().putBoolean(PreferenceStore.getInstance().getPreferences(), this.grNotApplicableBox.isSelected(), "chkGrNA_SALE_PUR");
    }//GEN-LAST:event_grNotApplicableBoxActionPerformed

    /**
     * The GR date text field and its calendar button are toggled together, so a ticked box leaves
     * no way to edit the date. collectDetails then saves a null GR date.
     */
    void grNotApplicableBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_grNotApplicableBoxItemStateChanged
         if (this.grNotApplicableBox.isSelected()) {
            this.grDateChooser.dateField.setEnabled(false);
            this.grDateChooser.calendarButton.setEnabled(false);
        } else {
            this.grDateChooser.dateField.setEnabled(true);
            this.grDateChooser.calendarButton.setEnabled(true);
        }
    }//GEN-LAST:event_grNotApplicableBoxItemStateChanged

    /**
     * Mirrors the GR handler for the receiving date. A ticked box makes collectDetails skip the
     * date check against the invoice date and store null.
     */
    void receivingNotApplicableBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_receivingNotApplicableBoxItemStateChanged
        if (this.receivingNotApplicableBox.isSelected()) {
            this.receivingDateChooser.dateField.setEnabled(false);
            this.receivingDateChooser.calendarButton.setEnabled(false);
        } else {
            this.receivingDateChooser.dateField.setEnabled(true);
            this.receivingDateChooser.calendarButton.setEnabled(true);
        }
    }//GEN-LAST:event_receivingNotApplicableBoxItemStateChanged

    private void vehicleNoFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_vehicleNoFieldFocusLost
    }//GEN-LAST:event_vehicleNoFieldFocusLost

    private void transportDocFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_transportDocFieldFocusLost
    }//GEN-LAST:event_transportDocFieldFocusLost

    /**
     * Both the vessel/flight and invoice number fields delegate focus gained and lost to
     * FieldFocusHelper, with the same false flag.
     */
    void vesselFlightFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_vesselFlightFieldFocusGained
        FieldFocusHelper.onFocusGained(this.vesselFlightField, false);
    }//GEN-LAST:event_vesselFlightFieldFocusGained

    void vesselFlightFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_vesselFlightFieldFocusLost
        FieldFocusHelper.onFocusLost(this.vesselFlightField, false);
    }//GEN-LAST:event_vesselFlightFieldFocusLost

    void invoiceNoFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_invoiceNoFieldFocusGained
        FieldFocusHelper.onFocusGained(this.invoiceNoField, false);
    }//GEN-LAST:event_invoiceNoFieldFocusGained

    void invoiceNoFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_invoiceNoFieldFocusLost
        FieldFocusHelper.onFocusLost(this.invoiceNoField, false);
    }//GEN-LAST:event_invoiceNoFieldFocusLost

    /**
     * Selecting all lets typed digits replace the loaded commission, instead of being appended to
     * it.
     */
    void commissionFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_commissionFieldFocusGained
        commissionField.selectAll();
    }//GEN-LAST:event_commissionFieldFocusGained

    private void stateFieldReturnPressed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stateFieldReturnPressed
    }//GEN-LAST:event_stateFieldReturnPressed

    void destinationFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_destinationFieldActionPerformed
        // fill in name, GSTN, address, state and remarks of the chosen account
        try {
            // The typed text is the lookup key into the context's name-to-account map. An unknown
            // name leaves every field untouched.
            AccountProfile profile;
            if (destinationField.getText() != null
                    && (profile = (AccountProfile) context.getAccountsByName().get(destinationField.getText())) != null) {
                // The text is replaced by the account name, "<br>", then "GSTN: " plus the GSTIN
                // when the tax info has one, then the address from the context, with nothing
                // between the GSTIN and the address. For an account named Alpha with no tax info,
                // the text becomes "Alpha<br>" followed by the address. That result is no longer a
                // map key, so pressing Enter again changes nothing.
                destinationField.setText(profile.getName() + "<br>"
                        + (profile.getTaxInfo() != null && profile.getTaxInfo().getGstin() != null
                        ? "GSTN: " + profile.getTaxInfo().getGstin() : "")
                        + context.getAddress(profile.getId(), true));
                // A state id of zero or less clears the state. The remarks line below is likewise
                // cleared when the profile has none.
                stateField.setValue(profile.getStateId() > 0L ? context.getState(profile.getStateId()).getName() : "");
                remarksField.setText(profile.getRemarks() != null ? profile.getRemarks() : "");
            }
        } catch (Exception e) {
        }
    }//GEN-LAST:event_destinationFieldActionPerformed

    private void remarksFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_remarksFieldFocusGained
        // CodeConverter decides from the current text whether to select it. When it declines,
        // focus leaves the remarks text unselected.
        if (CodeConverter.getInstance().shouldSelectAll(remarksField.getText())) {
            remarksField.selectAll();
        }
    }//GEN-LAST:event_remarksFieldFocusGained
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel actualDateLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel carrierLabel;
    javax.swing.JTextField commissionField;
    private javax.swing.JLabel commissionLabel;
    private javax.swing.JTextField consigneeField;
    private javax.swing.JLabel deliveryModeLabel;
    private javax.swing.JLabel deliveryTermsLabel;
    /**
     * Written by displayDetails, by the suggestion popup in showSuggestions and by
     * destinationFieldActionPerformed. collectDetails reads it back as the destination.
     */
    AutoCompleteField destinationField;
    private javax.swing.JTextField discountField;
    private javax.swing.JLabel discountLabel;
    private javax.swing.JLabel eWayLabel;
    private javax.swing.JTextField entryNameField;
    private javax.swing.JLabel entryNameLabel;
    private javax.swing.JLabel exporterRefLabel;
    private javax.swing.JPanel formPanel;
    private javax.swing.JLabel fromStationLabel;
    private javax.swing.JTextField freightField;
    private javax.swing.JLabel freightLabel;
    private javax.swing.JLabel gatePassLabel;
    /**
     * Both date controls expose dateField and calendarButton. The handlers and displayDetails
     * always enable or disable the pair together.
     */
    DateControl grDateChooser;
    javax.swing.JCheckBox grNotApplicableBox;
    private javax.swing.JLabel grVehicleLabel;
    private javax.swing.JTextField iccField;
    private javax.swing.JLabel iccLabel;
    javax.swing.JTextField invoiceNoField;
    private javax.swing.JLabel invoiceLabel;
    private javax.swing.JTextField ledgerField;
    private javax.swing.JLabel narrationLabel;
    private javax.swing.JTextField partyNameField;
    private javax.swing.JLabel portOfDischargeLabel;
    private javax.swing.JLabel portOfLoadingLabel;
    DateControl receivingDateChooser;
    javax.swing.JCheckBox receivingNotApplicableBox;
    javax.swing.JTextField remarksField;
    private javax.swing.JCheckBox reverseChargeBox;
    private javax.swing.JButton searchButton;
    private javax.swing.JLabel separatorLabel;
    /**
     * Holds a state name; collectDetails turns it into a state id through the context. An empty
     * value is saved as state id 0.
     */
    SelectionBox stateField;
    private javax.swing.JLabel stateLabel;
    private javax.swing.JTextField stationField;
    private javax.swing.JButton submitButton;
    private javax.swing.JTextField taxAmountField;
    private javax.swing.JTextField transportDocField;
    private javax.swing.JTextField vehicleNoField;
    javax.swing.JTextField vesselFlightField;
    private javax.swing.JTextField wayFormNoField;
    // End of variables declaration//GEN-END:variables

    public final void setupFromMessage(BaseMessage message) {
        // Sale messages are split further by formType into sale order, purchase order, challan or
        // plain sale. Each branch sets voucherType, which is what saveDetails later uses to pick
        // the message class and fields.
        if (message instanceof SaleDetailsMessage) {
            SaleDetailsMessage msg = (SaleDetailsMessage) message;

            if (formType != null && formType.equals("SaleOrder")) {

                // Window focus is requested before the invoice number field is asked for focus,
                // and the field is asked again after the branches. The field is the starting point
                // of the Tab order whatever branch runs.
                this.requestFocusInWindow();
                this.invoiceNoField.requestFocus();
                voucherType = "SaleOrder";
                actualDateLabel.setText("Actual Date");
                fromStationLabel.setText("From Station");
                // Fields are filled before the hide calls below. Hidden fields still hold their
                // loaded values, and collectDetails reads them back unchanged.
                displayDetails(msg.getTransportDetails());
                this.partyNameField.setText(msg.getPartyName());
                // Order forms hide commission, ledger, their labels and reverse charge. The ledger
                // label is the one named portOfLoadingLabel.
                commissionField.setVisible(false);
                ledgerField.setVisible(false);
                portOfLoadingLabel.setVisible(false);
                commissionLabel.setVisible(false);
                reverseChargeBox.setVisible(false);
            }

            else if (formType != null && formType.equals("PurchaseOrder")) {

                this.requestFocusInWindow();
                this.invoiceNoField.requestFocus();
                voucherType = "PurchaseOrder";
                actualDateLabel.setText("Actual Date");
                fromStationLabel.setText("From Station");
                displayDetails(msg.getTransportDetails());
                this.partyNameField.setText(msg.getPartyName());
                commissionField.setVisible(false);
                ledgerField.setVisible(false);
                portOfLoadingLabel.setVisible(false);
                commissionLabel.setVisible(false);
                reverseChargeBox.setVisible(false);
            
                // The purchase order branch relabels six labels through
                // LabelTranslator.mapShippingLabel. Its fromStationLabel text replaces the plain
                // "From Station" set a few lines earlier.
                LabelTranslator.getInstance();
                grVehicleLabel.setText(LabelTranslator.mapShippingLabel("Gr/Vehicle No."));
                deliveryModeLabel.setText(LabelTranslator.mapShippingLabel("Delivery Mode"));
                iccLabel.setText(LabelTranslator.mapShippingLabel("ICC"));
                fromStationLabel.setText(LabelTranslator.mapShippingLabel("From Station"));
                eWayLabel.setText(LabelTranslator.mapShippingLabel("E Way No."));
                deliveryTermsLabel.setText(LabelTranslator.mapShippingLabel("Delivery terms"));
            }

            else if (formType != null && formType.equals("ON_CHALLAN")) {

                this.requestFocusInWindow();
                this.invoiceNoField.requestFocus();
                voucherType = "ON_CHALLAN";
                fromStationLabel.setText("Destination");
                displayDetails(msg.getTransportDetails());
                this.partyNameField.setText(msg.getPartyName());
                // Challans hide the ICC, entry and freight rows but keep commission, ledger and
                // reverse charge visible.
                iccField.setVisible(false);
                entryNameField.setVisible(false);
                freightField.setVisible(false);
                iccLabel.setVisible(false);
                entryNameLabel.setVisible(false);
                freightLabel.setVisible(false);

            } else {
                // Used for any other formType, including null. It sets voucherType to "sale" and
                // labels the station row "Destination".
                this.requestFocusInWindow();
                this.invoiceNoField.requestFocus();
                voucherType = "sale";
                fromStationLabel.setText("Destination");
                displayDetails(msg.getTransportDetails());
                this.partyNameField.setText(msg.getPartyName());

            }

            invoiceNoField.requestFocus();
            // The message's account id selects the profile used to decide the labels. When the id
            // is not in the map, the labels keep their bundle texts.
            long aid = msg.getAccountId();

            AccountProfile profile = (AccountProfile) context.getAccountsById().get(aid);

            //setting labels according to the account
            if (profile != null
                    && !ClientUtils.matchesAccountId(profile.getAccountCode())) {
                // The export-style labels (pre-carriage, vessel/flight, ports, exporter's
                // reference) apply only to a plain "sale". The account must be found and
                // ClientUtils.matchesAccountId must return false for its code. Orders and challans
                // keep their labels.
                if (voucherType != null && voucherType.equals("sale")) {
                    deliveryModeLabel.setText("Pre-Carriage by.");
                    grVehicleLabel.setText("Vessal/Flight No.");
                    portOfDischargeLabel.setText("Port of discharge");
                    eWayLabel.setText("Exporter's Ref.");
                    portOfLoadingLabel.setText("Port of Loading");
                }
            }

            // Packs so the dialog resizes to the changed label texts and hidden rows. The purchase
            // and stock-issue branches do not pack again.
            this.pack();
        } else if (message instanceof PurchaseDetailsMessage) {
            // Purchase sets the ledger from the message after displayDetails. This overrides any
            // ledger name in the transport details.
            PurchaseDetailsMessage phmsg = (PurchaseDetailsMessage) message;
            this.requestFocusInWindow();
            this.invoiceNoField.requestFocus();
            voucherType = "purchase";
            actualDateLabel.setText("Actual Date");
            fromStationLabel.setText("From Station");
            displayDetails(phmsg.getTransportDetails());
            this.partyNameField.setText(phmsg.getPartyName());
            // The ledger field stays visible for purchases, so the value set here is what
            // saveDetails sends back.
            this.ledgerField.setText(phmsg.getLedgerName());
            this.invoiceNoField.requestFocus();

        } 
        else if (message instanceof StockIssueMessage) {
            // Stock issue loads the party name before the transport details. Nothing hides rows or
            // relabels beyond the date and station labels.
            StockIssueMessage stockIssueMsg = (StockIssueMessage) message;
            this.requestFocusInWindow();
            this.invoiceNoField.requestFocus();
            voucherType = "ON_STOCK_ISSUE";
            actualDateLabel.setText("Actual Date");
            fromStationLabel.setText("From Station");
            this.partyNameField.setText(stockIssueMsg.getPartyName());
            displayDetails(stockIssueMsg.getTransportDetails());
            this.invoiceNoField.requestFocus();

        }
        // The remembered GR choice is applied after displayDetails, unless a GR date was loaded.
        // It therefore overrides the checkbox state derived from a null GR date in the loaded details.
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        String preferenceKey = "chkGrNA_SALE_PUR";
        // Preference true and box ticked: stays ticked. Preference true but a GR date was loaded:
        // cleared. Preference false: cleared, even when a null GR date had ticked it. Clearing
        // fires the item listener, which re-enables the GR date controls.
        if (preferenceStore.getBoolean(preferenceKey, false) && this.grNotApplicableBox.isSelected()) {
            this.grNotApplicableBox.setSelected(true);

        } else {
            this.grNotApplicableBox.setSelected(false);

        }

        this.setTitle("Other Details:www.vendor.example");

    }

    /**
     * Rebuilds the destination popup from a list of strings and shows it at the Search button. An
     * empty list returns before removeAll, leaving the previous items unshown.
     */
    public final void showSuggestions(Vector details) {
        try {
            // A null list or a non-String entry throws, and the exception is swallowed. For a
            // non-String entry, the menu is left partly rebuilt and is not shown.
            if (!details.isEmpty()) {
                suggestionMenu.removeAll();
                for (int i = 0; i < details.size(); i++) {
                    String entry = (String) details.elementAt(i);
                    // Null entries are skipped, so a list of two names and one null yields two
                    // menu items.
                    if (entry != null) {
                        JMenuItem menuItem;
                        menuItem = new JMenuItem(entry);
                        // Choosing an item only sets the field text. setText fires no ActionEvent,
                        // so the account lookup in destinationFieldActionPerformed does not run
                        // for it.
                        menuItem.addActionListener((ActionEvent e) -> {
                            //adding the selected entry to destinationField
                            JMenuItem selectedMenu = (JMenuItem) e.getSource();
                            this.destinationField.setText(selectedMenu.getText());
                        });

                        suggestionMenu.add(menuItem);
                    }
                }
                // getMousePosition returns null when the pointer is not over the button, for
                // example when search is triggered from the keyboard. The menu is then shown
                // below the button.
                java.awt.Point position = this.searchButton.getMousePosition();
                // The y value equals the button height, which places the popup's top edge at the
                // button's bottom edge.
                if (position == null) {
                    position = new java.awt.Point(0, this.searchButton.getHeight());
                }
                suggestionMenu.show(searchButton, position.x, position.y);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Copies a TransportDetails into the fields. A null argument leaves every field as
     * initComponents or an earlier call left it.
     */
    private void displayDetails(TransportDetails loadingDetails) {
        if (loadingDetails != null) {

            this.destinationField.setText(loadingDetails.getDestination());
            this.consigneeField.setText(loadingDetails.getConsignee());

            this.transportDocField.setText(loadingDetails.getTransportDoc());
            this.vesselFlightField.setText(loadingDetails.getVesselFlightNo());
            this.vehicleNoField.setText(loadingDetails.getVehicleNo());
            this.invoiceNoField.setText(loadingDetails.getInvoiceNo());
            AppContext.getInstance();
            // Discount and taxable amount are shown through NumberUtil.formatAmount.
            // collectDetails parses them back with NumberUtil.parseAmount.
            this.discountField.setText(NumberUtil.formatAmount(loadingDetails.getDiscount()).toString());
            AppContext.getInstance();
            this.taxAmountField.setText(NumberUtil.formatAmount(loadingDetails.getTaxableAmount()).toString());
            String state = "";
            // A state id of zero or less shows an empty state, which collectDetails later saves as
            // state id 0.
            if (loadingDetails.getStateId() > 0) {
                state = String.valueOf(context.getState(loadingDetails.getStateId()).getName());
            }
            this.stateField.setValue(state);

            this.grDateChooser.setDate(loadingDetails.getGrDate());
            this.wayFormNoField.setText(loadingDetails.getWayFormNo());

            // A null receiving date ticks the not-applicable box and disables the date controls
            // directly as well. collectDetails will then save null again unless the user unticks
            // it.
            if (loadingDetails.getReceivingDate() == null) {
                this.receivingNotApplicableBox.setSelected(true);
                this.receivingDateChooser.dateField.setEnabled(false);
                this.receivingDateChooser.calendarButton.setEnabled(false);
            } else {
                this.receivingDateChooser.setDate(loadingDetails.getReceivingDate());
            }

            // A null GR date ticks its box; a loaded date clears it. setupFromMessage then applies
            // the remembered preference on top of this result.
            if (loadingDetails.getGrDate() == null) {
                this.grNotApplicableBox.setSelected(true);
                this.grDateChooser.dateField.setEnabled(false);
                this.grDateChooser.calendarButton.setEnabled(false);
            } else {
                this.grDateChooser.setDate(loadingDetails.getGrDate());
                this.grNotApplicableBox.setSelected(false);
            }
            this.stationField.setText(loadingDetails.getStation());

            this.ledgerField.setText(loadingDetails.getLedgerName());
            this.iccField.setText(loadingDetails.getIcc());
            // Entry amount, freight and commission are shown through AdcNumberFormatter. Entry
            // amount and freight come back through the formatter field, and commission through
            // NumberUtil.parseAmount.
            this.entryNameField.setText(AdcNumberFormatter.getDefault().setAmount(loadingDetails.getEntryAmount()).toString());
            this.freightField.setText(AdcNumberFormatter.getDefault().setAmount(loadingDetails.getFreight()).toString());
            this.commissionField.setText(AdcNumberFormatter.getDefault().setAmount(loadingDetails.getCommission()).toString());
            this.destinationField.setText(loadingDetails.getDestination());
            this.remarksField.setText(loadingDetails.getRemarks());

        }
    }

    /**
     * save details of other detail form
     */
    final void saveDetails() {

        // Without an owner, nothing is collected and the dialog just disposes. Each voucherType
        // below fetches the owner's message, writes into it and hands it back.
        if (detailsService != null) {

            if (voucherType != null && voucherType.trim().equals("purchase")) {
                // The cast must match what the owner returns for "purchase": a
                // PurchaseDetailsMessage. The sale, challan and both order types use
                // SaleDetailsMessage, and stock issue uses StockIssueMessage.
                PurchaseDetailsMessage message = (PurchaseDetailsMessage) detailsService.getOtherDetails(voucherType);

                message.setPartyName(partyNameField.getText());

                // The message-level receiving date is taken from the chooser whatever the checkbox
                // says. The copy inside TransportDetails follows the checkbox.
                message.setReceivingDate(NumberUtil.toSqlDate(receivingDateChooser.getDate()));

                // The invoice date already on the message is the lower bound for the receiving
                // date in collectDetails.
                message.setTransportDetails(collectDetails(message.getInvoiceDate()));
                // A null result means collectDetails found an error and showed it. Returning here
                // skips dispose, so the dialog stays open for correction.
                if (message.getTransportDetails() == null) {
                    return;
                }
                // Purchase also copies the ledger onto the message itself, in addition to the
                // ledger name inside TransportDetails.
                message.setLedgerName(ledgerField.getText());

                detailsService.applyOtherDetails(message);

            } else if (voucherType != null && voucherType.equals("ON_CHALLAN")) {
                // Challan and plain sale set no message-level receiving date. Only the copy inside
                // TransportDetails carries one.
                SaleDetailsMessage message = (SaleDetailsMessage) detailsService.getOtherDetails(voucherType);

                message.setPartyName(partyNameField.getText());

                message.setTransportDetails(collectDetails(message.getInvoiceDate()));

                if (message.getTransportDetails() == null) {
                    return;
                }
                detailsService.applyOtherDetails(message);
            } else if (voucherType != null && voucherType.trim().equals("sale")) {
                SaleDetailsMessage message = (SaleDetailsMessage) detailsService.getOtherDetails(voucherType);

                message.setPartyName(partyNameField.getText());

                message.setTransportDetails(collectDetails(message.getInvoiceDate()));
                if (message.getTransportDetails() == null) {
                    return;
                }
                detailsService.applyOtherDetails(message);
            } else if (voucherType != null && voucherType.trim().equals("SaleOrder")) {
                SaleDetailsMessage message = (SaleDetailsMessage) detailsService.getOtherDetails(voucherType);
                message.setPartyName(partyNameField.getText());

                message.setReceivingDate(NumberUtil.toSqlDate(receivingDateChooser.getDate()));

                message.setTransportDetails(collectDetails(message.getInvoiceDate()));
                if (message.getTransportDetails() == null) {
                    return;
                }
                detailsService.applyOtherDetails(message);
            } else if (voucherType != null && voucherType.trim().equals("PurchaseOrder")) {
                // Purchase orders are handled as SaleDetailsMessage, unlike plain purchases.
                SaleDetailsMessage message = (SaleDetailsMessage) detailsService.getOtherDetails(voucherType);
                message.setPartyName(partyNameField.getText());
                message.setReceivingDate(NumberUtil.toSqlDate(receivingDateChooser.getDate()));
                message.setTransportDetails(collectDetails(message.getInvoiceDate()));
                if (message.getTransportDetails() == null) {
                    return;
                }
                detailsService.applyOtherDetails(message);
            } else if (voucherType != null && voucherType.trim().equals("ON_STOCK_ISSUE")) {
                StockIssueMessage message = (StockIssueMessage) detailsService.getOtherDetails(voucherType);
                message.setPartyName(partyNameField.getText());
                // Stock issue messages carry their date in a form that NumberUtil.parseDate
                // converts before it serves as the receiving-date lower bound.
                message.setTransportDetails(collectDetails(NumberUtil.parseDate(message.getIssueDate())));
                if (message.getTransportDetails() == null) {
                    return;
                }
                detailsService.applyOtherDetails(message);
            }
        }
        // Reached after a successful hand-back, with no owner, or when voucherType matches no
        // branch. The early returns on a null TransportDetails are the only way the dialog stays
        // open.
        this.dispose();

    }

    /**
     * Builds a new TransportDetails from the fields, validating the receiving date and the state.
     * It returns null after showing an error when either check fails, and the caller treats null
     * as "stay open". The date argument is the voucher's own date.
     */
    private TransportDetails collectDetails(Date date) {
        TransportDetails loadingDetails = new TransportDetails();

        loadingDetails.setConsignee(this.consigneeField.getText());
        loadingDetails.setTransportDoc(this.transportDocField.getText());
        loadingDetails.setVesselFlightNo(this.vesselFlightField.getText());
        loadingDetails.setVehicleNo(this.vehicleNoField.getText());
        loadingDetails.setDestination(this.destinationField.getText());
        loadingDetails.setInvoiceNo(this.invoiceNoField.getText());
        AppContext.getInstance();
        // longValue drops the fraction, so a discount typed as "12.75" is saved as 12. The taxable
        // amount below keeps the full parsed value.
        long discAmount = NumberUtil.parseAmount(discountField.getText()).longValue();
        loadingDetails.setDiscount(discAmount);
        AppContext.getInstance();
        loadingDetails.setTaxableAmount(NumberUtil.parseAmount(taxAmountField.getText()));
        loadingDetails.setStation(this.stationField.getText());
        loadingDetails.setRemarks(this.remarksField.getText());
        loadingDetails.setWayFormNo(this.wayFormNoField.getText());
        loadingDetails.setReverseCharge(this.reverseChargeBox.isSelected());
        loadingDetails.setCommission(NumberUtil.parseAmount(this.commissionField.getText()));
        // A ticked GR box saves a null GR date and ignores whatever the date control holds.
        if (!this.grNotApplicableBox.isSelected()) {
            loadingDetails.setGrDate(NumberUtil.toSqlDate(this.grDateChooser.getDate()));
        } else {

            loadingDetails.setGrDate(null);
        }

        if (this.receivingNotApplicableBox.isSelected()) {
            loadingDetails.setReceivingDate(null);
        } else {
            AppContext.getInstance();
            // A negative daysBetween from the voucher date to the receiving date rejects the save,
            // for example a receiving date two days before the invoice. Both message branches
            // return null before the state is checked.
            if (NumberUtil.daysBetween(date, this.receivingDateChooser.getDate()) < 0) {
                MessageDialogs.showError(this, "The Recieving date not smaller than Invoice date");
               
                return null;
            } else {
                AppContext.getInstance();
                loadingDetails.setReceivingDate(NumberUtil.toSqlDate(this.receivingDateChooser.getDate()));
            }
        }

        try {
            // An empty state saves id 0. Any exception, from the value or from the name-to-id
            // lookup, shows the state error, focuses the state text, selects it for retyping and
            // returns null.
            if (this.stateField.getValue().length() == 0) {
                loadingDetails.setStateId(0L);
            } else {
                loadingDetails.setStateId(context.getStateId(this.stateField.getValue().trim()));
            }
        } catch (Exception e) {
            MessageDialogs.showError(this, "Enter the correct state");
            this.stateField.requestFocus();
            this.stateField.textField.selectAll();

            return null;
        }

        // Entry amount and freight go through the formatter instance rather than
        // NumberUtil.parseAmount. The ledger name is always taken from the field, even when it is
        // hidden.
        loadingDetails.setEntryAmount(formatter.toBigDecimal(entryNameField.getText()));
        loadingDetails.setIcc(iccField.getText());
        loadingDetails.setFreight(formatter.toBigDecimal(freightField.getText()));
        loadingDetails.setLedgerName(ledgerField.getText());

        return loadingDetails;
    }

    final void confirmClose() {
        // The confirmation is parented to the main frame rather than to this dialog.
        int confirm = MessageDialogs.askConfirmation(AppContext.getInstance().getMainFrame(), "Do you want to close this Form", "Cancel");
        // Only Yes disposes. No or closing the confirmation keeps the dialog open with its values.
        if (confirm == JOptionPane.YES_OPTION) {
            this.dispose();
        }
    }

    /**
     * Stores the id of the named account for the Search button. A null or empty name returns
     * without changing the previously stored id.
     */
    public final void setSelectedEntry(String selectedEntry) {
        if (selectedEntry == null || selectedEntry.isEmpty()) {
            return;
        }
        // The name is looked up in the same name-to-account map that
        // destinationFieldActionPerformed uses.
        AccountProfile ledger = (AccountProfile) context.getAccountsByName().get(selectedEntry);
        idress = ledger.getId();
    }

    /**
     * Read only when setupFromMessage gets a SaleDetailsMessage, so it must be called before that
     * method. "SaleOrder", "PurchaseOrder" and "ON_CHALLAN" select their branches; any other
     * value, or none, gives a plain sale.
     */
    public final void setFormType(String string) {
        this.formType = string;
        
    }

    
}
