/*
 * Displays the stored dismantle master settings in a Swing form and writes edited values back
 * through the AppContext. The settings include grade amounts, retail, trade and wholesale amounts,
 * Mag supplier login, inventory and print flags, and link commission settings. The constructor
 * builds and lays out the components, fills them from the AppContext's DismantleMasterMessage,
 * then registers window-wide key bindings on the submit and cancel buttons and sets a focus order.
 * submitButtonActionPerformed checks the five grade amounts in turn. If all pass, it copies every
 * field into a clone of the stored message (or a new one), flags it as a modify request, saves it
 * and disposes the SchemeMasterDialog. Amounts move in both directions through the same NumberUtil
 * taken from the AppContext, so the reading and writing paths must stay matched.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

import com.as.common.messages.DismantleMasterMessage;

/**
 * Panel to provide the dismantle master information like prices etc.
 */
public class InputPanel extends JPanel {

    /**
     * The parent dialog where this is going to be contained.Useful for
     * disposing the dialog when the user cancels.
     */
    SchemeMasterDialog parentDialog;

    /**
     * Handler to retrieve the settings and save them.
     */
    AppContext settingsManager;

    /**
     * Converter object to convert local amounts to java data types etc.
     */
    NumberUtil converter;

    /**
     * Creates new form DismantleMasterSettingsPanel
     */
    public InputPanel(AppContext anAppContext, SchemeMasterDialog parent) {
        // settingsManager must be non-null here, because the next line dereferences it at once.
        // populateFields and the submit handler also read and save through it.
        this.settingsManager = anAppContext;
        // The converter is fetched before initComponents and populateFields run, because
        // populateFields calls scaleAmount on it. Moving this line after populateFields would
        // throw a NullPointerException whenever a master is stored.
        this.converter = this.settingsManager.getNumberUtil();
        // In this file parentDialog serves as the owner of the cancel confirmation and as the
        // window that is disposed on submit or cancel. Nothing during construction uses it, so its
        // place in this order does not matter.
        this.parentDialog = parent;
        // initComponents must come before populateFields. Every component field is null until it
        // is created there, and populateFields writes into those fields.
        initComponents();
        // Stored values replace the resource-bundle defaults set by initComponents. With no stored
        // master the defaults stay, including the share-inventory box that starts checked.
        populateFields();
        //Ctrl+S triggers the submit button and Ctrl+W the cancel button
        final KeyStroke ENTER_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        // The listener is built from this panel. It can therefore reach the package-private fields
        // and handlers of this form.
        final FocusAndRunListener enterListener = new FocusAndRunListener(this);
        // WHEN_IN_FOCUSED_WINDOW makes the stroke fire wherever focus is inside the window that
        // holds the button, so the user does not need to be on the button itself.
        submitButton.registerKeyboardAction(enterListener, ENTER_KEY, JComponent.WHEN_IN_FOCUSED_WINDOW);

        final KeyStroke ESC_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        // This is a separate instance from the ActionRelayTwoListener that initComponents adds to
        // cancelButton as its click listener. Both are built from this panel.
        final ActionRelayTwoListener escListener = new ActionRelayTwoListener(this);

        // The Ctrl+W binding uses the same window-wide condition as the submit binding above.
        cancelButton.registerKeyboardAction(escListener, ESC_KEY, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The focus order lists the three price amounts, then the grade amounts from excellent
        // down to below average, then share inventory and the two buttons. The Mag login fields,
        // the other check boxes and the link fields are not in this list.
        final Vector<Component> vTab = new Vector<>();
        vTab.add(retailField);
        vTab.add(tradeField);
        vTab.add(wholeSaleField);
        vTab.add(excellentField);
        vTab.add(veryGoodField);
        vTab.add(goodField);
        vTab.add(averageField);
        vTab.add(belowAverageField);
        vTab.add(shareInventoryCheckBox);
        vTab.add(submitButton);
        vTab.add(cancelButton);
        vTab.add(retailField);
        // The policy is set on settingsPanel rather than on this panel because initComponents
        // makes settingsPanel a focus cycle root. Swing consults the traversal policy of the
        // nearest focus cycle root.
        final FocusOrderPolicy policy = new FocusOrderPolicy(vTab);
        settingsPanel.setFocusTraversalPolicy(policy);

    }

    /**
     * Fills the fields from the stored dismantle master, if there is one.
     */
    public final void populateFields() {

        // When getDismantleMaster returns null, the whole fill is skipped and every component
        // keeps the text or state that initComponents gave it. The method is public and final, so
        // it can be called again later to reload the form from the current stored master.
        final DismantleMasterMessage aDismantleMaster = settingsManager
                .getDismantleMaster();
        if (aDismantleMaster != null) {
            
            // Each of the five grade amounts passes through converter.scaleAmount before
            // AdcNumberFormatter turns it into text. The user therefore sees the scaled form of
            // the stored value, not the raw one.
            averageField.setText(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(aDismantleMaster.getAverage())).toString());

            this.belowAverageField.setText(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(aDismantleMaster.getBelowAverage())).toString());
            this.excellentField.setText(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(aDismantleMaster.getExcellent())).toString());
            this.goodField.setText(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(aDismantleMaster.getGood())).toString());
            this.veryGoodField.setText(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(aDismantleMaster.getVeryGood())).toString());

            // The retail, trade and wholesale amounts use the static NumberUtil.formatAmount
            // without scaleAmount, unlike the grade amounts above. This matches the submit
            // handler, which also scales only the grades, so both paths must be changed together.
            this.retailField.setText(NumberUtil.formatAmount(aDismantleMaster.getRetail()));

            this.tradeField.setText(NumberUtil.formatAmount(aDismantleMaster.getTrade()));

            this.wholeSaleField.setText(NumberUtil.formatAmount(aDismantleMaster.getWholeSale()));

            //population of the  MAG TEK  details
            this.magSupplierIdField.setText(aDismantleMaster.getMagSupplierId());
            // The Mag strings are put into the fields exactly as stored. A null from a getter
            // simply clears the field.
            this.magUserNameField.setText(aDismantleMaster.getMagUserName());
            // The stored password is written as plain text into the JPasswordField, which masks it
            // on screen but still holds the full value.
            this.magPasswordField.setText(aDismantleMaster.getMagPassword());
            // This overrides the checked default from initComponents with the stored
            // share-inventory flag.
            this.shareInventoryCheckBox.setSelected(aDismantleMaster.isShareInventory());

            // The three enable flags sit beside the share-inventory box on the inventory row of
            // the layout. Each is set straight from its boolean getter.
            this.retailCheckBox.setSelected(aDismantleMaster.isRetailEnabled());
            this.tradeCheckBox.setSelected(aDismantleMaster.isTradeEnabled());
            this.wholeSaleCheckBox.setSelected(aDismantleMaster.isWholeSaleEnabled());

            // This is the limit-to-one flag, which shares the inventory row with the enable flags.
            this.limitOneCheckBox.setSelected(aDismantleMaster.isLimitToOne());

            // These two print flags occupy the right side of the top two rows of the layout.
            this.dismantlePrintCheckBox.setSelected(aDismantleMaster.isPrintLovDismantle());
            this.barcodePrintCheckBox.setSelected(aDismantleMaster.isPrintLovBarcode());
            
            //link settings
            this.capLinkCheckBox.setSelected(aDismantleMaster.isCapLink());
            // The commission amounts are formatted with AdcNumberFormatter but, unlike the grades,
            // without scaleAmount. The submit handler likewise stores them unscaled.
            this.commMechField.setText((AdcNumberFormatter.getDefault().setAmount(aDismantleMaster.getCommMech()).toString()));
            this.commPanelField.setText(AdcNumberFormatter.getDefault().setAmount(aDismantleMaster.getCommPanel()).toString());
            // The supplier and link-host values are plain strings copied without formatting.
            this.supplierMechField.setText(aDismantleMaster.getSupplierMech());
            this.supplierPanelField.setText(aDismantleMaster.getSupplierPanel());
            this.linkHostField.setText(aDismantleMaster.getLinkHost());

        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        // Every component is created first, then given its text and style, and then placed. The
        // layout calls at the end reference all of them, so none may still be null when the layout
        // is built.
        settingsPanel = new JPanel();
        belowAverageField = new JTextField();
        averageCaptionLabel = new JLabel();
        cancelButton = new JButton();
        submitButton = new JButton();
        veryGoodLabel = new JLabel();
        veryGoodField = new JTextField();
        goodLabel = new JLabel();
        excellentFieldLabel = new JLabel();
        averageField = new JTextField();
        goodField = new JTextField();
        pricingHeaderLabel = new JLabel();
        excellentField = new JTextField();
        retailPriceLabel = new JLabel();
        wholeSalePriceLabel = new JLabel();
        tradePriceLabel = new JLabel();
        belowAverageLabel = new JLabel();
        magHeaderLabel = new JLabel();
        retailField = new JTextField();
        tradeField = new JTextField();
        wholeSaleField = new JTextField();
        shareInventoryCheckBox = new JCheckBox();
        retailHeaderLabel = new JLabel();
        wholeSaleHeaderLabel = new JLabel();
        printHeaderLabel = new JLabel();
        veryGoodCaptionLabel = new JLabel();
        averageLabel = new JLabel();
        belowAverageCaptionLabel = new JLabel();
        tradeHeaderLabel = new JLabel();
        goodCaptionLabel = new JLabel();
        magSectionLabel = new JLabel();
        excellentCaptionLabel = new JLabel();
        magPasswordLabel = new JLabel();
        magSupplierIdLabel = new JLabel();
        separatorTop = new JSeparator();
        separatorMiddle = new JSeparator();
        magUserNameField = new JTextField();
        magSupplierIdField = new JTextField();
        magPasswordField = new JPasswordField();
        retailCheckBox = new JCheckBox();
        tradeCheckBox = new JCheckBox();
        wholeSaleCheckBox = new JCheckBox();
        limitOneCheckBox = new JCheckBox();
        separatorLower = new JSeparator();
        inventoryLabel = new JLabel();
        separatorBottom = new JSeparator();
        dismantlePrintCheckBox = new JCheckBox();
        barcodePrintCheckBox = new JCheckBox();
        supplierLabel = new JLabel();
        supplierMechLabel = new JLabel();
        supplierMechField = new JTextField();
        supplierPanelLabel = new JLabel();
        supplierPanelField = new JTextField();
        commPanelLabel = new JLabel();
        commPanelField = new JTextField();
        commMechLabel = new JLabel();
        commMechField = new JTextField();
        linkHostLabel = new JLabel();
        linkHostField = new JTextField();
        capLinkCheckBox = new JCheckBox();

        // The titled border's caption comes from the resource bundle. It is drawn in bold 14-point
        // Tahoma (font style 1 is bold) in the dark blue given by RGB 0, 0, 153.
        settingsPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(InputPanel.class,
                                                                                           "DismantleMasterSettingsPanel.jPanel1.border.title"),
                                                                 TitledBorder.DEFAULT_JUSTIFICATION,
                                                                 TitledBorder.DEFAULT_POSITION,
                                                                 new Font("Tahoma", 1, 14),
                                                                 new Color(0, 0, 153)));
        // Making settingsPanel a focus cycle root is what lets the constructor's FocusOrderPolicy
        // take effect. Without it, the policy set on settingsPanel would not be consulted and tab
        // order would follow the window's default.
        settingsPanel.setFocusCycleRoot(true);

        // Amount fields are right-aligned. All five grade fields take their starting text from the
        // same txtGood.text key, which populateFields overwrites when a master is stored.
        belowAverageField.setHorizontalAlignment(JTextField.RIGHT);
        belowAverageField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtGood.text"));
        belowAverageField.setToolTipText(NbBundle.getMessage(InputPanel.class,
                                                             "DismantleMasterSettingsPanel.txtBelowAvg.toolTipText"));

        averageCaptionLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel4.text"));

        cancelButton.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.btnCancel.text"));
        // Mouse clicks on cancel go through this listener. The Ctrl+W binding from the constructor
        // goes through its own instance.
        cancelButton.addActionListener(new ActionRelayTwoListener(this));

        submitButton.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.btnSubmit.text"));
        // Clicking submit goes through an ActionRelay100Listener, whereas the constructor's Ctrl+S
        // binding uses a FocusAndRunListener. The keyboard and mouse paths therefore enter through
        // different listener types.
        submitButton.addActionListener(new ActionRelay100Listener(this));

        veryGoodLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel2.text"));

        veryGoodField.setHorizontalAlignment(JTextField.RIGHT);
        veryGoodField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtGood.text"));
        veryGoodField.setToolTipText(NbBundle.getMessage(InputPanel.class,
                                                         "DismantleMasterSettingsPanel.txtVeryGood.toolTipText"));

        goodLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel3.text"));

        excellentFieldLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel1.text"));

        averageField.setHorizontalAlignment(JTextField.RIGHT);
        averageField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtGood.text"));
        averageField.setToolTipText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtAvg.toolTipText"));

        goodField.setHorizontalAlignment(JTextField.RIGHT);
        goodField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtGood.text"));
        goodField.setToolTipText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtGood.toolTipText"));

        pricingHeaderLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel9.text"));

        excellentField.setHorizontalAlignment(JTextField.RIGHT);
        excellentField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtGood.text"));
        excellentField.setToolTipText(NbBundle.getMessage(InputPanel.class,
                                                          "DismantleMasterSettingsPanel.txtExcellent.toolTipText"));

        // Section headers and several captions share bold 11-point Tahoma. Labels without a
        // setFont call keep the look-and-feel font.
        retailPriceLabel.setFont(new Font("Tahoma", 1, 11));
        retailPriceLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel5.text"));

        wholeSalePriceLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel6.text"));

        tradePriceLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel7.text"));

        belowAverageLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel8.text"));

        magHeaderLabel.setFont(new Font("Tahoma", 1, 11));
        magHeaderLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel10.text"));

        retailField.setHorizontalAlignment(JTextField.RIGHT);
        retailField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtRetail.text"));
        retailField.setToolTipText(NbBundle.getMessage(InputPanel.class,
                                                       "DismantleMasterSettingsPanel.txtRetail.toolTipText"));

        tradeField.setHorizontalAlignment(JTextField.RIGHT);
        tradeField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtWholeSale.text"));
        tradeField.setToolTipText(NbBundle.getMessage(InputPanel.class,
                                                      "DismantleMasterSettingsPanel.txtTrade.toolTipText"));

        wholeSaleField.setHorizontalAlignment(JTextField.RIGHT);
        wholeSaleField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtWholeSale.text"));
        wholeSaleField.setToolTipText(NbBundle.getMessage(InputPanel.class,
                                                          "DismantleMasterSettingsPanel.txtWholeSale.toolTipText"));

        // Share inventory starts checked, so it stays checked when no master is stored and a first
        // submit saves it as true.
        shareInventoryCheckBox.setSelected(true);
        shareInventoryCheckBox.setText(NbBundle.getMessage(InputPanel.class,
                                                           "DismantleMasterSettingsPanel.chkShareInventory.text"));

        retailHeaderLabel.setFont(new Font("Tahoma", 1, 11));
        retailHeaderLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel12.text"));

        wholeSaleHeaderLabel.setFont(new Font("Tahoma", 1, 11));
        wholeSaleHeaderLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel13.text"));

        printHeaderLabel.setFont(new Font("Tahoma", 1, 11));
        printHeaderLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel14.text"));

        veryGoodCaptionLabel.setFont(new Font("Tahoma", 1, 11));
        veryGoodCaptionLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel15.text"));

        averageLabel.setFont(new Font("Tahoma", 1, 11));
        averageLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel16.text"));

        belowAverageCaptionLabel.setFont(new Font("Tahoma", 1, 11));
        belowAverageCaptionLabel.setText(NbBundle.getMessage(InputPanel.class,
                                                             "DismantleMasterSettingsPanel.jLabel17.text"));

        tradeHeaderLabel.setFont(new Font("Tahoma", 1, 11));
        tradeHeaderLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel18.text"));

        goodCaptionLabel.setFont(new Font("Tahoma", 1, 11));
        goodCaptionLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel19.text"));

        magSectionLabel.setFont(new Font("Tahoma", 1, 11));
        magSectionLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel11.text"));

        excellentCaptionLabel.setText(NbBundle.getMessage(InputPanel.class,
                                                          "DismantleMasterSettingsPanel.jLabel20.text"));

        magPasswordLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel21.text"));

        magSupplierIdLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel22.text"));

        // The Mag login fields start with text from the bundle. populateFields replaces it only
        // when a master exists.
        magSupplierIdField.setText(NbBundle.getMessage(InputPanel.class,
                                                       "DismantleMasterSettingsPanel.txtMagSupplierId.text"));

        magUserNameField.setText(NbBundle.getMessage(InputPanel.class,
                                                     "DismantleMasterSettingsPanel.txtMagUserName.text"));

        // The password field's starting text also comes from the bundle, through the ordinary
        // setText call.
        magPasswordField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtMagPass.text"));

        retailCheckBox.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.chkRetail.text"));

        tradeCheckBox.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.chkTrade.text"));

        wholeSaleCheckBox.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.chkWholeSale.text"));

        limitOneCheckBox.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.chkLimitToOne.text"));

        inventoryLabel.setFont(new Font("Tahoma", 1, 11));
        inventoryLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel23.text"));

        dismantlePrintCheckBox.setText(NbBundle.getMessage(InputPanel.class,
                                                           "DismantleMasterSettingsPanel.chkPrintLovDismantle.text"));

        barcodePrintCheckBox.setText(NbBundle.getMessage(InputPanel.class,
                                                         "DismantleMasterSettingsPanel.chkPrintLovBarcode.text"));

        supplierLabel.setFont(new Font("Tahoma", 1, 11));
        supplierLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel24.text"));

        supplierMechLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel25.text"));

        supplierMechField.setText(NbBundle.getMessage(InputPanel.class,
                                                      "DismantleMasterSettingsPanel.txtSupplierMech.text"));

        supplierPanelLabel.setText(NbBundle.getMessage(InputPanel.class,
                                                       "DismantleMasterSettingsPanel.jLabel26.text"));

        supplierPanelField.setText(NbBundle.getMessage(InputPanel.class,
                                                       "DismantleMasterSettingsPanel.txtSupplierPanel.text"));

        commPanelLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel27.text"));

        commPanelField.setText(NbBundle.getMessage(InputPanel.class,
                                                   "DismantleMasterSettingsPanel.txtCommPanel.text"));

        commMechLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel28.text"));

        commMechField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtCommMech.text"));

        linkHostLabel.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.jLabel29.text"));

        linkHostField.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.txtLinkHost.text"));

        capLinkCheckBox.setText(NbBundle.getMessage(InputPanel.class, "DismantleMasterSettingsPanel.chkCapLink.text"));
        // Zero insets shrink the check box so it fits the fixed 14-pixel height that the vertical
        // group gives it on the link-host row.
        capLinkCheckBox.setMargin(new Insets(0, 0, 0, 0));

        // settingsPanel gets its own GroupLayout. GroupLayout requires every component to appear
        // in both a horizontal and a vertical group, so adding a component means adding it to both
        // groups below.
        GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        // Horizontally the panel is a parallel stack of rows, each a sequential group with fixed
        // gaps and set widths. Examples are averageField 59, excellentField 56, veryGoodField 67,
        // goodField 70, magPasswordField 126 and retailField 51 pixels. PREFERRED_SIZE bounds pin
        // these widths, while magUserNameField and magSupplierIdField, given Short.MAX_VALUE,
        // stretch with the panel.
        settingsPanelLayout.setHorizontalGroup(
                settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsPanelLayout.createSequentialGroup().addGap(10, 10, 10).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.LEADING, settingsPanelLayout.createSequentialGroup().addGap(56, 56, 56).addComponent(magUserNameField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.LEADING, settingsPanelLayout.createSequentialGroup().addComponent(excellentCaptionLabel).addGap(199, 199, 199)).addGroup(GroupLayout.Alignment.LEADING, settingsPanelLayout.createSequentialGroup().addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addGroup(GroupLayout.Alignment.LEADING, settingsPanelLayout.createSequentialGroup().addComponent(averageCaptionLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(averageField, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(averageLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(pricingHeaderLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(belowAverageField)).addGroup(GroupLayout.Alignment.LEADING, settingsPanelLayout.createSequentialGroup().addComponent(excellentFieldLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(excellentField, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(veryGoodCaptionLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(veryGoodLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(veryGoodField, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(belowAverageCaptionLabel).addComponent(tradeHeaderLabel)).addGap(2, 2, 2))).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsPanelLayout.createSequentialGroup().addGap(16, 16, 16).addComponent(goodLabel).addGap(1, 1, 1).addComponent(goodField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(goodCaptionLabel)).addGroup(GroupLayout.Alignment.TRAILING, settingsPanelLayout.createSequentialGroup().addGap(35, 35, 35).addComponent(magPasswordLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(magPasswordField, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))).addContainerGap(24, Short.MAX_VALUE)).addGroup(settingsPanelLayout.createSequentialGroup().addGap(10, 10, 10).addComponent(magSectionLabel).addGap(18, 18, 18).addComponent(magSupplierIdLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(magSupplierIdField, GroupLayout.DEFAULT_SIZE, 285, Short.MAX_VALUE).addContainerGap(24, Short.MAX_VALUE)).addGroup(settingsPanelLayout.createSequentialGroup().addGap(10, 10, 10).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(retailPriceLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.LEADING, settingsPanelLayout.createSequentialGroup().addComponent(wholeSalePriceLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(retailField, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(retailHeaderLabel).addGap(18, 18, 18).addComponent(tradePriceLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tradeField, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(wholeSaleHeaderLabel).addGap(18, 18, 18).addComponent(belowAverageLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(wholeSaleField, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(settingsPanelLayout.createSequentialGroup().addComponent(printHeaderLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 31, Short.MAX_VALUE).addComponent(barcodePrintCheckBox)).addComponent(dismantlePrintCheckBox)).addContainerGap()).addGroup(settingsPanelLayout.createSequentialGroup().addGap(10, 10, 10).addComponent(magHeaderLabel).addContainerGap(407, Short.MAX_VALUE)).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(shareInventoryCheckBox, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE).addComponent(inventoryLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(retailCheckBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tradeCheckBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(wholeSaleCheckBox).addGap(6, 6, 6).addComponent(limitOneCheckBox).addContainerGap(91, Short.MAX_VALUE)).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addComponent(separatorMiddle, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE).addGap(20, 20, 20)).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addComponent(separatorTop, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE).addGap(20, 20, 20)).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addComponent(linkHostLabel).addGap(380, 380, 380).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addComponent(supplierLabel, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE).addContainerGap(411, Short.MAX_VALUE)).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(supplierMechLabel).addComponent(commMechLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(linkHostField, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addComponent(commMechField, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addComponent(supplierMechField, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsPanelLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(supplierPanelLabel)).addGroup(GroupLayout.Alignment.TRAILING, settingsPanelLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(capLinkCheckBox, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addComponent(commPanelLabel)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(commPanelField).addComponent(supplierPanelField, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE)).addContainerGap(141, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, settingsPanelLayout.createSequentialGroup().addContainerGap(347, Short.MAX_VALUE).addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(103, 103, 103)).addGroup(settingsPanelLayout.createSequentialGroup().addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addComponent(separatorBottom, GroupLayout.PREFERRED_SIZE, 487, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.LEADING, settingsPanelLayout.createSequentialGroup().addContainerGap().addComponent(separatorLower, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE))).addGap(20, 20, 20)));
        //equalize widths of the separators and of the commission fields
        settingsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{separatorTop, separatorMiddle, separatorLower, separatorBottom});
        // linkSize gives linked components one common size on that axis. The 86-pixel link fields
        // and supplierPanelField (default 84, growable) therefore share a width. Likewise, the
        // separators given 495 and the one given 487 settle on a single width.
        settingsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{commMechField, commPanelField, linkHostField, supplierMechField, supplierPanelField});

        // Vertically, one sequential group runs top to bottom. It holds the price row, the top
        // separator (5 px), two grade rows, the middle separator (4 px), the two Mag rows and the
        // lower separator. Then come the inventory header and row, the bottom separator (2 px) and
        // the supplier, commission and link-host rows; the last row also holds both buttons. Label
        // rows align on BASELINE and the three link rows on CENTER.
        settingsPanelLayout.setVerticalGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsPanelLayout.createSequentialGroup().addContainerGap().addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(retailPriceLabel).addComponent(dismantlePrintCheckBox)).addGap(5, 5, 5).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(wholeSalePriceLabel).addComponent(retailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(tradePriceLabel).addComponent(tradeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(belowAverageLabel).addComponent(wholeSaleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(retailHeaderLabel).addComponent(wholeSaleHeaderLabel).addComponent(printHeaderLabel).addComponent(barcodePrintCheckBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separatorTop, GroupLayout.PREFERRED_SIZE, 5, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(magHeaderLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(excellentFieldLabel).addComponent(excellentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(veryGoodCaptionLabel).addComponent(veryGoodLabel).addComponent(veryGoodField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(belowAverageCaptionLabel).addComponent(goodLabel).addComponent(goodField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(goodCaptionLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(averageCaptionLabel).addComponent(averageField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(averageLabel).addComponent(pricingHeaderLabel).addComponent(belowAverageField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(tradeHeaderLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separatorMiddle, GroupLayout.PREFERRED_SIZE, 4, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(magSectionLabel).addComponent(magSupplierIdLabel).addComponent(magSupplierIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(excellentCaptionLabel).addComponent(magUserNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(magPasswordLabel).addComponent(magPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separatorLower, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(inventoryLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(shareInventoryCheckBox).addComponent(retailCheckBox).addComponent(tradeCheckBox).addComponent(wholeSaleCheckBox).addComponent(limitOneCheckBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separatorBottom, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(supplierLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(supplierMechLabel).addComponent(supplierMechField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(supplierPanelLabel).addComponent(supplierPanelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(commMechLabel).addComponent(commMechField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(commPanelLabel).addComponent(commPanelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(linkHostLabel).addComponent(linkHostField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(capLinkCheckBox, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE).addComponent(submitButton).addComponent(cancelButton)).addContainerGap()));
        //equalize field heights
        settingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{averageField, belowAverageField, goodField, veryGoodField});
        // Linking heights keeps the four grade fields at one common height, and the five link
        // fields at another, within their rows.
        settingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{commMechField, commPanelField, linkHostField, supplierMechField, supplierPanelField});

        // This panel holds only settingsPanel, fixed at its preferred size on both axes. Resizing
        // the dialog therefore does not stretch the form inside it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
    }

    /**
     * Validates the grade amounts, saves a modified copy of the settings and
     * closes the dialog. An invalid amount is reset to 0.00 and selected.
     */
    void submitButtonActionPerformed(ActionEvent evt) {
        // Any exception thrown here is only printed. Nothing is saved and the dialog stays open,
        // for example on unparsable retail, trade, wholesale or commission text.
        try {
            // The grade fields are checked in the order average, excellent, good, very good, below
            // average, which differs from the tab order. The first failing field stops the whole
            // submit.
            final FieldValidator validator = new FieldValidator();
            // The text is parsed before isValidAmount sees it. If parsing throws, the reset below
            // is skipped and the catch block takes over.
            if (!validator.isValidAmount(averageField, "Average", NumberUtil.parseAmount(averageField.getText()))) {
                // A rejected amount is replaced by 0.00 and selected so that typing overwrites it.
                // The return leaves every other field, the stored master and the open dialog
                // untouched.
                averageField.setText("0.00");
                averageField.selectAll();
                return;
            }
            if (!validator.isValidAmount(excellentField, "Excellent", NumberUtil.parseAmount(excellentField.getText()))) {
                excellentField.setText("0.00");
                excellentField.selectAll();
                return;
            }
            if (!validator.isValidAmount(goodField, "Good", NumberUtil.parseAmount(goodField.getText()))) {
                goodField.setText("0.00");
                goodField.selectAll();
                return;
            }
            if (!validator.isValidAmount(veryGoodField, "Very Good", NumberUtil.parseAmount(veryGoodField.getText()))) {
                veryGoodField.setText("0.00");
                veryGoodField.selectAll();
                return;
            }
            if (!validator.isValidAmount(belowAverageField, "Below Average", NumberUtil.parseAmount(belowAverageField.getText()))) {
                belowAverageField.setText("0.00");
                belowAverageField.selectAll();
                return;
            }

            // The stored master is cloned so the copy in settingsManager is not changed unless the
            // save call is reached. When none is stored yet, a new one is filled and saved.
            final DismantleMasterMessage stored = settingsManager.getDismantleMaster();
            final DismantleMasterMessage aDismantleMaster = stored == null ? new DismantleMasterMessage() : (DismantleMasterMessage) stored.clone();
            // Each grade text is parsed a second time here, scaled with converter.scaleAmount and
            // wrapped by AdcNumberFormatter before being stored. The stored value matches what the
            // validator accepted only while the field text stays unchanged between the two reads.
            aDismantleMaster.setAverage(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(NumberUtil.parseAmount(averageField.getText()))));
            aDismantleMaster.setExcellent(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(NumberUtil.parseAmount(excellentField.getText()))));
            aDismantleMaster.setGood(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(NumberUtil.parseAmount(goodField.getText()))));
            aDismantleMaster.setVeryGood(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(NumberUtil.parseAmount(veryGoodField.getText()))));
            aDismantleMaster.setBelowAverage(AdcNumberFormatter.getDefault().setAmount(converter.scaleAmount(NumberUtil.parseAmount(belowAverageField.getText()))));

            // Retail, trade and wholesale use the converter's instance parseAmount, not the static
            // NumberUtil.parseAmount used for the grades, and they are not scaled. They are not
            // validated above, so any exception from their text reaches the catch block after the
            // grades have passed.
            aDismantleMaster.setRetail(AdcNumberFormatter.getDefault().setAmount(converter.parseAmount(retailField.getText())));
            aDismantleMaster.setTrade(AdcNumberFormatter.getDefault().setAmount(converter.parseAmount(tradeField.getText())));
            aDismantleMaster.setWholeSale(AdcNumberFormatter.getDefault().setAmount(converter.parseAmount(wholeSaleField.getText())));

            // The Mag strings are copied exactly as typed, with no trimming or checks.
            aDismantleMaster.setMagPassword(magPasswordField.getText());
            aDismantleMaster.setMagSupplierId(magSupplierIdField.getText());
            aDismantleMaster.setMagUserName(magUserNameField.getText());
            // The share-inventory box is copied as shown, including its checked default when no
            // master was loaded.
            aDismantleMaster.setShareInventory(shareInventoryCheckBox.isSelected());

            // The enable and limit flags are copied directly from their boxes.
            aDismantleMaster.setRetailEnabled(retailCheckBox.isSelected());
            aDismantleMaster.setTradeEnabled(tradeCheckBox.isSelected());
            aDismantleMaster.setWholeSaleEnabled(wholeSaleCheckBox.isSelected());
            aDismantleMaster.setLimitToOne(limitOneCheckBox.isSelected());

            // The two print flags are copied directly from their boxes.
            aDismantleMaster.setPrintLovDismantle(dismantlePrintCheckBox.isSelected());
            aDismantleMaster.setPrintLovBarcode(barcodePrintCheckBox.isSelected());

            //link settings
            aDismantleMaster.setCapLink(capLinkCheckBox.isSelected());
            // The commission amounts are parsed by the converter and wrapped without scaling,
            // mirroring how populateFields displays them.
            aDismantleMaster.setCommMech(AdcNumberFormatter.getDefault().setAmount(converter.parseAmount(commMechField.getText())));
            aDismantleMaster.setCommPanel(AdcNumberFormatter.getDefault().setAmount(converter.parseAmount(commPanelField.getText())));
            // The supplier and link-host strings are copied as typed.
            aDismantleMaster.setSupplierMech(supplierMechField.getText());
            aDismantleMaster.setSupplierPanel(supplierPanelField.getText());
            aDismantleMaster.setLinkHost(linkHostField.getText());

            // The copy is flagged as a modify request and tagged with the module name DISMANTLE
            // before it is saved.
            aDismantleMaster.setModifyRequest(true);
            aDismantleMaster.setModuleName("DISMANTLE");
            // Saving comes before dispose, so if saveDismantleMaster throws, the dialog stays open
            // with the user's input intact.
            settingsManager.saveDismantleMaster(aDismantleMaster);
            // The dialog closes here only after every step above has succeeded.
            parentDialog.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog after the user confirms.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        // The dialog closes only when DialogUtil.confirm returns 0. Any other result leaves the
        // form and its edits as they are, and nothing is saved in either case.
        if (DialogUtil.confirm(parentDialog, "Do you want to close this Form", "Cancel") == 0) {
            parentDialog.dispose();
        }
    }

    /**
     * cancelButton is private, while submitButton and most input components are package-private.
     * Other classes in this package can therefore read and set those components directly.
     */
    private JButton cancelButton;
    JButton submitButton;
    /**
     * These check boxes are copied to and from the master's boolean flags by populateFields and
     * the submit handler.
     */
    JCheckBox capLinkCheckBox;
    JCheckBox limitOneCheckBox;
    JCheckBox barcodePrintCheckBox;
    JCheckBox dismantlePrintCheckBox;
    JCheckBox retailCheckBox;
    JCheckBox shareInventoryCheckBox;
    JCheckBox tradeCheckBox;
    JCheckBox wholeSaleCheckBox;
    /**
     * These labels only carry bundle text and fonts. None is read back, and none is in the focus
     * order.
     */
    private JLabel excellentFieldLabel;
    private JLabel magHeaderLabel;
    private JLabel magSectionLabel;
    private JLabel retailHeaderLabel;
    private JLabel wholeSaleHeaderLabel;
    private JLabel printHeaderLabel;
    private JLabel veryGoodCaptionLabel;
    private JLabel averageCaptionLabel;
    private JLabel belowAverageCaptionLabel;
    private JLabel tradeHeaderLabel;
    private JLabel goodCaptionLabel;
    private JLabel veryGoodLabel;
    private JLabel excellentCaptionLabel;
    private JLabel magPasswordLabel;
    private JLabel magSupplierIdLabel;
    private JLabel inventoryLabel;
    private JLabel supplierLabel;
    private JLabel supplierMechLabel;
    private JLabel supplierPanelLabel;
    private JLabel commPanelLabel;
    private JLabel commMechLabel;
    private JLabel linkHostLabel;
    private JLabel goodLabel;
    private JLabel averageLabel;
    private JLabel pricingHeaderLabel;
    private JLabel retailPriceLabel;
    private JLabel wholeSalePriceLabel;
    private JLabel tradePriceLabel;
    private JLabel belowAverageLabel;
    /**
     * settingsPanel carries the titled border, the inner layout and the focus policy, and this
     * panel only wraps it.
     */
    private JPanel settingsPanel;
    /**
     * The four separators divide the form between the price, grade, Mag, inventory and link
     * sections, and initComponents links their widths.
     */
    private JSeparator separatorTop;
    private JSeparator separatorMiddle;
    private JSeparator separatorLower;
    private JSeparator separatorBottom;

    /**
     * These text fields are written by populateFields and read by submitButtonActionPerformed.
     * magPasswordField is a JPasswordField, so it masks its characters on screen.
     */
    JTextField averageField;
    JTextField belowAverageField;
    JTextField commMechField;
    JTextField commPanelField;
    JTextField excellentField;
    JTextField goodField;
    JTextField linkHostField;
    JPasswordField magPasswordField;
    JTextField magSupplierIdField;
    JTextField magUserNameField;
    JTextField retailField;
    JTextField supplierMechField;
    JTextField supplierPanelField;
    JTextField tradeField;
    JTextField veryGoodField;
    JTextField wholeSaleField;

}
