/*
 * Lets the user edit barcode print options held in a BarcodeData object. loadOptions copies the
 * object's flags and codes into the checkboxes and combos, buildOptions writes the controls back
 * into that same object, and submit passes the result to the workspace's options receiver and then
 * disposes the dialog. loadOptions must run before submit, preview or the Preview button, because
 * buildOptions writes into printOptions and does not create one. Combo contents come from
 * AppSettings and AccountService when the dialog is built, and helper lookups translate between
 * the names shown and the codes stored. Small listener classes in the same package call back into
 * the dialog through its package-private fields and methods.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AccountService;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.BarcodeHelper;
import com.as.client.asui.common.ClientState;
import com.as.client.asui.common.ItemCreator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.common.messages.BarcodeData;
import com.as.common.messages.RecordEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class BarCodeAdvanceDialog extends JDialog {

    /**
     * Shared application context; PreviewListener2 sends preview requests through it and submit
     * uses it to reach the workspace's options receiver.
     */
    final AppContext session = AppContext.getInstance();
    /**
     * Options object supplied by loadOptions and mutated in place by buildOptions; it stays null
     * until loadOptions runs, and PreviewListener2 checks for that before acting.
     */
    BarcodeData printOptions;
    private JButton cancelButton;
    private JButton previewButton;
    private JButton submitButton;
    private JCheckBox checkMrp;
    private JCheckBox dateAsNumberCheck;
    private JCheckBox includeRemarksCheck;
    private JCheckBox invoiceNumCheck;
    private JCheckBox mrpInBarcodeCheck;
    private JCheckBox printBarCodeValueCheck;
    private JCheckBox printBarcodeCheck;
    private JCheckBox printBatchCheck;
    private JCheckBox printBorderCheck;
    private JCheckBox printCompNameCheck;
    private JCheckBox printCongNameCheck;
    private JCheckBox printDateCheck;
    private JCheckBox printItemDescCheck;
    private JCheckBox printMrpCheck;
    private JCheckBox showSupplierCheck;
    private JCheckBox custCareCheck;
    private JCheckBox measureUnitCheck;
   /**
    * Package-private so CustomPrintListener can refill, enable or clear it; its text is a cache
    * key that buildOptions turns into a custom id.
    */
   SelectionBox customCombo;
   /**
    * Package-private so CustomPrintListener can read the chosen print type; its value is a display
    * name that BarcodeHelper converts to a stored code.
    */
   SelectionBox printTypeCombo;
    private SelectionBox formatCombo;
    private SelectionBox sizeCombo;
    private SelectionBox barcodeTypeCombo;
    private JLabel sizeLabel;
    private JLabel printTypeLabel;
    private JLabel barcodeTypeLabel;
    private JLabel formatLabel;
    private JPanel optionsPanel;

    public BarCodeAdvanceDialog() {
        // The main frame from AppContext is the dialog's owner.
        super(AppContext.getInstance().getMainFrame());

        // Every control is created before any is configured or laid out, because the group layouts
        // below refer to all of them.
        optionsPanel = new JPanel();
        includeRemarksCheck = new JCheckBox();
        printBarCodeValueCheck = new JCheckBox();
        printDateCheck = new JCheckBox();
        printBorderCheck = new JCheckBox();
        submitButton = new JButton();
        cancelButton = new JButton();
        printMrpCheck = new JCheckBox();
        printBarcodeCheck = new JCheckBox();
        showSupplierCheck = new JCheckBox();
        invoiceNumCheck = new JCheckBox();
        printBatchCheck = new JCheckBox();
        printCompNameCheck = new JCheckBox();
        printCongNameCheck = new JCheckBox();
        printTypeCombo = new SelectionBox();
        printTypeLabel = new JLabel();
        printItemDescCheck = new JCheckBox();
        dateAsNumberCheck = new JCheckBox();
        custCareCheck = new JCheckBox();
        barcodeTypeLabel = new JLabel();
        barcodeTypeCombo = new SelectionBox();
        checkMrp = new JCheckBox();
        mrpInBarcodeCheck = new JCheckBox();
        measureUnitCheck = new JCheckBox();
        sizeLabel = new JLabel();
        sizeCombo = new SelectionBox();
        formatLabel = new JLabel();
        formatCombo = new SelectionBox();
        previewButton = new JButton();
        customCombo = new SelectionBox();

        // Bold (style 1 is Font.BOLD) 14-point Tahoma title in dark blue.
        optionsPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

        includeRemarksCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkInclRemarks.text"));

        printBarCodeValueCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintBarCodeValue.text"));

        printDateCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintDate.text"));
        // Each listener class receives this dialog so it can reach the dialog's package-private
        // members.
        printDateCheck.addActionListener(new PrintDateListener(this));

        printBorderCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintBorder.text"));

        submitButton.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.btnSubmit.text"));
        // Submit and Cancel go through submit and confirmClose, the same methods the Ctrl+S and
        // Ctrl+W shortcuts below call.
        submitButton.addActionListener(new SubmitListener2(this));

        cancelButton.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.btnCancel.text"));
        cancelButton.addActionListener(new CancelListener2(this));

        printMrpCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintMRP.text"));

        printBarcodeCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintBarcode.text"));
        printBarcodeCheck.addActionListener(new PrintBarcodeListener(this));

        showSupplierCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkShowSupplier.text"));

        invoiceNumCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkInvoiceNum.text"));

        printBatchCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintBatch.text"));

        printCompNameCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintCompName.text"));

        printCongNameCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintCongName.text"));

        // Choosing "Custom Print" here fills and enables customCombo; any other type disables and
        // clears it.
        printTypeCombo.addListener(new CustomPrintListener(this));
        printTypeLabel.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.jLabel2.text"));

        printItemDescCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkPrintItemDescription.text"));

        dateAsNumberCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkDateAsNumber.text"));

        custCareCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkcustCare.text"));

        barcodeTypeLabel.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.jLabel3.text"));

        barcodeTypeCombo.addListener(new BarcodeTypeListener(this));

        checkMrp.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkCheckMRP.text"));

        mrpInBarcodeCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkMRPinBarcode.text"));

        measureUnitCheck.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.chkmeasureUnit.text"));
        measureUnitCheck.addActionListener(new MeasureUnitListener(this));

        sizeLabel.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.jLabel1.text"));

        sizeCombo.addListener(new SizeComboListener(this));
        formatLabel.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.jLabel4.text"));

        previewButton.setText(NbBundle.getMessage(BarCodeAdvanceDialog.class, "BarCodeAdvanceDialog.btnPreview.text"));
        // Preview acts only after loadOptions has supplied printOptions.
        previewButton.addActionListener(new PreviewListener2(this));

        customCombo.addListener(new NoOpListenerBe(this));

        // The panel stacks five rows of three checkboxes, then the barcode type row, print type
        // with the custom combo, format with the measure-unit checkbox, size, and a row with the
        // cancel, submit and preview buttons.
        GroupLayout jPanel1Layout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(jPanel1Layout);
        // Horizontally, submit and cancel are pushed to the right edge with a fixed 19-pixel
        // margin. The print-type label is fixed at 65 pixels and the preview button at 83. The
        // third checkbox column starts 22 pixels after the left block, and customCombo prefers 147
        // pixels there.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(dateAsNumberCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(custCareCheck).addContainerGap(-1, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap(-1, Short.MAX_VALUE).addComponent(submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addGap(19, 19, 19)).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(printTypeLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(printTypeCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(printBorderCheck).addComponent(showSupplierCheck).addComponent(printMrpCheck).addComponent(printBatchCheck)).addGap(10, 10, 10).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(invoiceNumCheck).addComponent(printCongNameCheck).addComponent(includeRemarksCheck).addComponent(printBarcodeCheck))).addGroup(jPanel1Layout.createSequentialGroup().addComponent(barcodeTypeLabel).addGap(18, 18, 18).addComponent(barcodeTypeCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGap(0, 0, Short.MAX_VALUE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(formatLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(formatCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(sizeLabel).addGap(18, 18, 18).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(previewButton, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)).addComponent(sizeCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGap(22, 22, 22).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(printCompNameCheck).addComponent(printDateCheck).addComponent(printBarCodeValueCheck).addComponent(measureUnitCheck).addGroup(jPanel1Layout.createSequentialGroup().addGap(2, 2, 2).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(checkMrp).addComponent(printItemDescCheck))))).addGroup(jPanel1Layout.createSequentialGroup().addGap(18, 18, 18).addComponent(mrpInBarcodeCheck)).addGroup(jPanel1Layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(customCombo, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))).addGap(2, 2, 2))
        );
        // Vertically, the top gap prefers 19 pixels. Checkbox rows and the button row align on
        // text baselines, and the print type, format and size rows are centred.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap(19, Short.MAX_VALUE).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(printMrpCheck).addComponent(includeRemarksCheck).addComponent(printDateCheck)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(printBorderCheck).addComponent(printBarcodeCheck).addComponent(printBarCodeValueCheck)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(showSupplierCheck).addComponent(invoiceNumCheck).addComponent(printCompNameCheck)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(printCongNameCheck).addComponent(printBatchCheck).addComponent(printItemDescCheck)).addGap(5, 5, 5).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dateAsNumberCheck).addComponent(custCareCheck).addComponent(checkMrp)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(barcodeTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(barcodeTypeLabel, GroupLayout.Alignment.LEADING))).addComponent(mrpInBarcodeCheck, GroupLayout.Alignment.TRAILING)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(printTypeLabel).addComponent(printTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(customCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(formatLabel).addComponent(formatCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(measureUnitCheck)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(sizeLabel).addComponent(sizeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton).addComponent(submitButton).addComponent(previewButton)))
        );
        // Gives every checkbox the same height so the three columns line up row by row.
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[]{checkMrp, dateAsNumberCheck, includeRemarksCheck, invoiceNumCheck, mrpInBarcodeCheck, printBarCodeValueCheck, printBarcodeCheck, printBatchCheck, printBorderCheck, printCompNameCheck, printCongNameCheck, printDateCheck, printItemDescCheck, printMrpCheck, showSupplierCheck, custCareCheck, measureUnitCheck});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds only the options panel, kept at its preferred width and free to
        // stretch vertically.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(0, 0, 0))
        );

        setTitle("Bar Code Advance");
        // Print type names come from application settings under BarcodeHelper's key and "BARCODE";
        // the custom combo is used only when one of them reads exactly "Custom Print".
        printTypeCombo.setItems(AppSettings.getInstance().getItems(BarcodeHelper.getInstance().getSettingsKey(), "BARCODE"));
        barcodeTypeCombo.setItems(AccountService.getInstance().getBarcodeTypes());
        // Starts on "Default" until loadOptions replaces it with the name for the stored barcode
        // type code.
        barcodeTypeCombo.setValue("Default");
        sizeCombo.setItems(AccountService.getInstance().getSizes(true));
        formatCombo.setItems(AccountService.getInstance().getFormats());

        // Ctrl+S moves focus to the submit button and then submits; WHEN_IN_FOCUSED_WINDOW makes
        // it work from any control in the dialog.
        ActionListener actionListener = (ActionEvent actionEvent) -> {
            submitButton.requestFocusInWindow();
            submit();
        };
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        submitButton.registerKeyboardAction(actionListener, keyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W takes the same confirm-then-close path as the Cancel button.
        actionListener = (ActionEvent actionEvent) -> {
            confirmClose();
        };
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        cancelButton.registerKeyboardAction(actionListener, keyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Sizes the dialog to the preferred sizes computed by the layouts above.
        pack();

    }

    /**
     * Asks for confirmation over the main frame. Only a return of 0 disposes the dialog; any other
     * answer leaves it open with its edits intact.
     */
    final void confirmClose() {
        int status;
        if ((status = MessageDialogs.askConfirmation(session.getMainFrame(), "Do you want to close this form.", "Cancel")) == 0) {
            this.dispose();
        }
    }

    /**
     * Copies every control into the existing printOptions object and returns that same object, so
     * caller and dialog share one instance; loadOptions must have run first. Combo values are
     * display names that BarcodeHelper and AccountService turn into stored codes, the reverse of
     * the lookups in loadOptions.
     */
    final BarcodeData buildOptions() {
        printOptions.setPrintMrp(printMrpCheck.isSelected());
        printOptions.setPrintBarCodeValue(printBarCodeValueCheck.isSelected());
        printOptions.setPrintBorder(printBorderCheck.isSelected());
        printOptions.setIncludeRemarks(includeRemarksCheck.isSelected());
        printOptions.setPrintBarcode(printBarcodeCheck.isSelected());
        printOptions.setPrintDate(printDateCheck.isSelected());
        printOptions.setPrintBatch(printBatchCheck.isSelected());
        printOptions.setPrintCompName(printCompNameCheck.isSelected());
        printOptions.setPrintCongName(printCongNameCheck.isSelected());
        printOptions.setShowSupplier(showSupplierCheck.isSelected());
        printOptions.setInvoiceNum(invoiceNumCheck.isSelected());
        printOptions.setPrintItemDesc(printItemDescCheck.isSelected());
        printOptions.setPrintType(BarcodeHelper.getInstance().toPrintTypeCode(this.printTypeCombo.getValue()));
        // An empty custom combo leaves whatever customId the object already holds. Otherwise the
        // trimmed text is used as a cache key, and the id of the RecordEntry found there is
        // narrowed to int.
        if (!customCombo.getValue().isEmpty()) {
            printOptions.setCustomId((int) ((RecordEntry) ClientState.getInstance().getCache().get((Object) customCombo.getValue().trim())).getId());
        }
        printOptions.setDateAsNumber(dateAsNumberCheck.isSelected());
        printOptions.setCustCare(custCareCheck.isSelected());
        printOptions.setCheckMrp(checkMrp.isSelected());
        printOptions.setBarcodeType(BarcodeHelper.getInstance().toBarcodeTypeCode(barcodeTypeCombo.getValue()));
        printOptions.setMrpInBarcode(mrpInBarcodeCheck.isSelected());
        printOptions.setMeasureUnit(measureUnitCheck.isSelected());
        printOptions.setSize(AccountService.getInstance().getSizeCode(sizeCombo.getValue()));
        printOptions.setFormat(AccountService.getInstance().getFormatCode(formatCombo.getValue()));
        return printOptions;
    }

    /**
     * Stores the built options and passes them to the workspace's receiver if findReceiver returns
     * one. The dialog is disposed in either case, so nothing is applied when there is no receiver.
     */
    final void submit() {
        printOptions = buildOptions();
        OptionsReceiver receiver;
        if ((receiver = session.getWorkspace().findReceiver(false)) != null) {
            receiver.applyOptions(printOptions);
        }
        this.dispose();
    }

    /**
     * Binds the dialog to the given object and shows its values; buildOptions later mutates this
     * same object, so any reference the caller keeps reflects the edits.
     */
    public final void loadOptions(BarcodeData options) {
        this.printOptions = options;
        // Decided from printTypeCombo's value on entry, before the stored print type is applied
        // below; "Custom Print" must match the literal in CustomPrintListener.
        if (!printTypeCombo.getValue().isEmpty() && printTypeCombo.getValue().equals("Custom Print")) {
            customCombo.setItems(new ArrayList<>(ClientState.getInstance().getCache().getAll()));
        } else {
            // Any other print type disables and empties the custom combo, so buildOptions then
            // leaves the custom id untouched.
            customCombo.setInputEnabled(false);
            customCombo.setValue("");
        }
        printBarCodeValueCheck.setSelected(printOptions.isPrintBarCodeValue());
        printBorderCheck.setSelected(printOptions.isPrintBorder());
        printBarcodeCheck.setSelected(printOptions.isPrintBarcode());
        printDateCheck.setSelected(printOptions.isPrintDate());
        printMrpCheck.setSelected(printOptions.isPrintMrp());
        printBatchCheck.setSelected(printOptions.isPrintBatch());
        printCompNameCheck.setSelected(printOptions.isPrintCompName());
        printCongNameCheck.setSelected(printOptions.isPrintCongName());
        includeRemarksCheck.setSelected(printOptions.isIncludeRemarks());
        showSupplierCheck.setSelected(printOptions.isShowSupplier());
        invoiceNumCheck.setSelected(printOptions.isInvoiceNum());
        printItemDescCheck.setSelected(printOptions.isPrintItemDesc());
        dateAsNumberCheck.setSelected(printOptions.isDateAsNumber());
        custCareCheck.setSelected(printOptions.isCustCare());
        checkMrp.setSelected(printOptions.isCheckMrp());
        mrpInBarcodeCheck.setSelected(printOptions.isMrpInBarcode());
        measureUnitCheck.setSelected(printOptions.isMeasureUnit());
        // Stored codes are turned back into the display names the combos hold, mirroring the
        // conversions in buildOptions.
        printTypeCombo.setValue(BarcodeHelper.getInstance().toPrintTypeName(printOptions.getPrintType()));
        barcodeTypeCombo.setValue(BarcodeHelper.getInstance().toBarcodeTypeName(printOptions.getBarcodeType()));
        sizeCombo.setValue(AccountService.getInstance().getSizeName(printOptions.getSize(), true));
        formatCombo.setValue(AccountService.getInstance().getFormatName(printOptions.getFormat()));
        // The custom name is restored only for a positive id when the cache is non-empty, looked
        // up by the id boxed as a Long.
        if (printOptions.getCustomId() > 0 && ClientState.getInstance().getCache().size() > 0) {
            customCombo.setValue(((RecordEntry) ClientState.getInstance().getCache().get(Long.valueOf(printOptions.getCustomId()))).getName());
        }
    }

    /**
     * Renders a preview of the caller's entries using options freshly built from the controls; as
     * with buildOptions, loadOptions must have run first.
     */
    public final void preview(@SuppressWarnings("rawtypes") Vector entries) {
        ItemCreator itemCreator;
        (itemCreator = new ItemCreator()).create(entries, buildOptions());
    }

}
