/*
 * Edits one sales man's settings or, after setMode("COMP_PRINT"), asks which parts of the company
 * detail to print. fillFromRequest loads a received UserSettings into the check boxes, the rep day
 * field and the tour chart field, turning stored sales man ids into names; submit reverses that,
 * turning names back into ids and sending a new UserSettings through the app context. In print
 * mode two of the check boxes are relabelled, their states are kept in PreferenceStore, and submit
 * prints instead of sending. fillFromRequest must run before a settings submit, and the Submit and
 * Cancel listeners call back into submit and confirmClose.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.as.common.utils.PreferenceStore;

public class UserSettingSalesManDialog extends JDialog {

    private final AppContext context;
    /**
     * Id of the sales man being edited, taken from fillFromRequest; submit sends only while it is
     * above zero.
     */
    private long salesManId;
    /**
     * Settings last passed to fillFromRequest; while it is null, submit shows an info message and
     * sends nothing, otherwise its financial year id is used.
     */
    private com.as.common.messages.UserSettings salesManRequest;
    /**
     * Dialog mode: null means sales man settings and COMP_PRINT means company print; package
     * visible so the check box listeners can read it.
     */
    String printMode;
    private JButton cancelButton;
    private JButton submitButton;
    private JCheckBox fixedRateCheck;
    private JCheckBox orderRateCheck;
    private JCheckBox saleRateCheck;
    /**
     * Package visible, like restrictMaxVouCheck, so listeners in this package can read its state;
     * in company print mode it is labelled Print Logo.
     */
    JCheckBox showAcBalCheck;
    JCheckBox restrictMaxVouCheck;
    private JLabel repdayLabel;
    private JPanel settingsPanel2;
    /**
     * Built as a DelimitedColumnField in initComponents; the constructor relies on that type when
     * it sets the ; delimiter and the placeholder.
     */
    private JTextField tourChartField;
    private JTextField repdayField;

    /**
     * initComponents must run first, because the key bindings, the placement and the casts below
     * all use the controls it creates.
     */
    public UserSettingSalesManDialog(final AppContext ocontext) {
        super(ocontext.getMainWindow());

        context = ocontext;
        initComponents();
        // Ctrl+S moves focus to Submit and submits, and Ctrl+W asks to close; both are bound
        // WHEN_IN_FOCUSED_WINDOW, so they work from any control in the dialog.
        final KeyStroke keyS = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener actionListenerS = ae -> {
            submitButton.requestFocus();
            submit();
        };
        submitButton.registerKeyboardAction(actionListenerS, keyS, JComponent.WHEN_IN_FOCUSED_WINDOW);
        final KeyStroke keyW = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener actionListenerW = ae -> confirmClose();
        cancelButton.registerKeyboardAction(actionListenerW, keyW, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Placement uses the size left by the pack at the end of initComponents.
        setLocation(WindowPlacement.getLocation(getSize()));
        this.setTitle("Sales Man Dialog");

        ((com.as.interfaces.UiFiles.DelimitedColumnField) tourChartField).setDelimiter(";");
        ((com.as.interfaces.UiFiles.DelimitedColumnField) tourChartField).setPlaceholder("Tour Charts");

    }

    /**
     * Creates and lays out every control; texts come from the NetBeans resource bundle through
     * NbBundle, and Mnemonics.setLocalizedText also sets the mnemonic marked in each label.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        settingsPanel2 = new javax.swing.JPanel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        saleRateCheck = new javax.swing.JCheckBox();
        showAcBalCheck = new javax.swing.JCheckBox();
        restrictMaxVouCheck = new javax.swing.JCheckBox();
        fixedRateCheck = new javax.swing.JCheckBox();
        orderRateCheck = new javax.swing.JCheckBox();
        // The tour chart field is offered every entry of the icon cache as its choices.
        tourChartField = new com.as.interfaces.UiFiles.DelimitedColumnField(new Vector(ImageIconCache.getInstance().getIconCache().getAll()));
        repdayLabel = new javax.swing.JLabel();
        repdayField = new javax.swing.JTextField();

        // Closing the window disposes the dialog directly, without the confirmation that Cancel
        // and Ctrl+W ask for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        settingsPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 51, 204))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitButtonListener4(this));
        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelButtonListener6(this));

        org.openide.awt.Mnemonics.setLocalizedText(saleRateCheck, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.chkSaleRate.text")); // NOI18N
        saleRateCheck.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        saleRateCheck.setMargin(new java.awt.Insets(0, 0, 0, 0));
        saleRateCheck.setPreferredSize(new java.awt.Dimension(100, 15));

        org.openide.awt.Mnemonics.setLocalizedText(showAcBalCheck, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.chkShowAcBal.text")); // NOI18N
        showAcBalCheck.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showAcBalCheck.setPreferredSize(new java.awt.Dimension(100, 15));
        // In company print mode this listener stores the box's state under chkShowAcBal as soon as
        // it is clicked.
        showAcBalCheck.addActionListener(new ShowAcBalListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(restrictMaxVouCheck, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.chkrestrictMaxVou.text")); // NOI18N
        restrictMaxVouCheck.addActionListener(new RestrictMaxVouListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(fixedRateCheck, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.chkFixedRate.text")); // NOI18N
        fixedRateCheck.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        fixedRateCheck.setMargin(new java.awt.Insets(0, 0, 0, 0));
        fixedRateCheck.setPreferredSize(new java.awt.Dimension(100, 15));
        fixedRateCheck.addActionListener(new FixedRateListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(orderRateCheck, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.chkOrderRate.text")); // NOI18N

        tourChartField.setText(org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.txtTourChart.text")); // NOI18N
        tourChartField.addActionListener(new TourChartListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(repdayLabel, org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.jLrepday.text")); // NOI18N

        repdayField.setText(org.openide.util.NbBundle.getMessage(UserSettingSalesManDialog.class, "UserSettingSalesManDialog.txtrepday.text")); // NOI18N
        repdayField.addActionListener(new RepdayListener(this));

        // Check boxes sit in three rows of two, with the rep day label and field beside orderRate
        // in the third row; the 290 wide tour chart field follows, then Submit and Cancel aligned
        // to the right.
        javax.swing.GroupLayout settingsPanel2Layout = new javax.swing.GroupLayout(settingsPanel2);
        settingsPanel2.setLayout(settingsPanel2Layout);
        settingsPanel2Layout.setHorizontalGroup(
            settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(settingsPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(settingsPanel2Layout.createSequentialGroup()
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(tourChartField, javax.swing.GroupLayout.PREFERRED_SIZE, 290, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(settingsPanel2Layout.createSequentialGroup()
                            .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(orderRateCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 153, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(saleRateCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 141, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(showAcBalCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(restrictMaxVouCheck, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(fixedRateCheck, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, settingsPanel2Layout.createSequentialGroup()
                                    .addComponent(repdayLabel)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(repdayField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE))))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        settingsPanel2Layout.setVerticalGroup(
            settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, settingsPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(showAcBalCheck, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(restrictMaxVouCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 18, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(saleRateCheck, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fixedRateCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(orderRateCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(repdayLabel)
                    .addComponent(repdayField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addComponent(tourChartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane holds only the settings panel at its preferred size, and pack then
        // sizes the dialog to fit it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(settingsPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(settingsPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        pack();
    }

    /**
     * Any result other than YES_OPTION leaves the dialog open.
     */
    final void confirmClose() {
        int result = MessageDialogs.askConfirmation(context.getMainWindow(), "Do you want to close this Dialog ", "Cancel");
        if (result == JOptionPane.YES_OPTION) {
            dispose();
        }
    }

    /**
     * In COMP_PRINT mode it prints the company detail using the Print Logo box and closes the
     * dialog; otherwise it builds a UserSettings from the controls and sends it as a modify
     * request.
     */
    final void submit() {
        if (printMode != null && printMode.equals("COMP_PRINT")) {
            PrintManager mPMa = new PrintManager();
            mPMa.printCompanyDetail(showAcBalCheck.isSelected());
            dispose();
            return;
        }

        // Without a prior fillFromRequest there is no financial year to send against, so the user
        // is told and nothing is sent.
        if (salesManRequest == null) {
            MessageDialogs.showInfo(this, "Error in send Request to Server");
            return;
        }
        // The financial year is looked up by the id from the loaded request, and its own id is
        // then copied into the new settings.
        com.as.common.FinancialYear financialYear = context.getFinancialYear(salesManRequest.getFinancialYearId());

        com.as.common.messages.UserSettings setting = new com.as.common.messages.UserSettings();
        setting.setFinancialYearId(financialYear.getId());
        setting.setSalesManId(salesManId);
        setting.setSaleRate(saleRateCheck.isSelected());
        setting.setOrderRate(orderRateCheck.isSelected());
        setting.setShowAcBal(showAcBalCheck.isSelected());
        setting.setRestrictMaxVou(restrictMaxVouCheck.isSelected());
        setting.setFixedRate(fixedRateCheck.isSelected());
        // The rate id, precision, max rows and max count are the same fixed values on every
        // request and are not read from the dialog.
        setting.setRateId(context.getFormatter().toLong("100"));
        setting.setRepDay(context.getFormatter().toNumber(repdayField.getText()));
        setting.setPrecision(10);
        setting.setModifyRequest(true);
        setting.setMaxRows(5L);
        setting.setMaxCount(15L);

        // Tour chart names are turned back into sales man ids: each ;-separated name is trimmed
        // and looked up in the icon cache, and a name whose lookup or cast fails is dropped by the
        // empty catch.
        Vector<String> salesManVector = new Vector();
        if (!tourChartField.getText().isEmpty()) {
            for (String str : tourChartField.getText().split(";")) {
                try {
                    long salmanId = ((com.as.common.messages.SalesMan) ImageIconCache.getInstance().getIconCache().get(str.trim())).getId();
                    // Each id is stored with its trailing ; and compared as that string, so a name
                    // entered twice sends its id only once.
                    if (!salesManVector.contains(salmanId + ";")) {
                        salesManVector.add(salmanId + ";");
                    }
                } catch (Exception e) {
                }
            }
        } else {
            // An empty field still yields one empty element, which the joining below turns into an
            // empty string.
            salesManVector.add("");
        }

        // Joins the pieces by stripping the brackets and commas that Vector.toString adds while
        // keeping its spaces: ids 12 and 15 give [12;, 15;] and then 12; 15;.
        String arrayToString = salesManVector.toString().replace("[", "");
        String arrayToString0ne = arrayToString.replace("]", "");
        String arrayToStrings = arrayToString0ne.replace(",", "");
        setting.setTourCharts(arrayToStrings);
        // Only a sales man with an id above zero is sent, and Submit is then disabled; with id
        // zero nothing is sent and no message is shown.
        if (salesManId > 0) {
            setting.setOldName("Sales_Man");
            context.sendMessage(setting);
            submitButton.setEnabled(false);
        }

    }

    /**
     * A null request changes nothing. Otherwise it keeps the request for submit and copies each
     * flag and the rep day into the controls, then turns the stored ;-separated tour chart ids
     * back into names.
     */
    public final void fillFromRequest(com.as.common.messages.UserSettings salesManRequest) {
        if (salesManRequest != null) {
            salesManId = salesManRequest.getSalesManId();
            this.salesManRequest = salesManRequest;
            saleRateCheck.setSelected(salesManRequest.getSaleRate());
            fixedRateCheck.setSelected(salesManRequest.getFixedRate());
            showAcBalCheck.setSelected(salesManRequest.getShowAcBal());
            restrictMaxVouCheck.setSelected(salesManRequest.getRestrictMaxVou());
            orderRateCheck.setSelected(salesManRequest.getOrderRate());
            repdayField.setText(salesManRequest.getRepDay() + "");
            if (salesManRequest.getTourCharts() != null) {
                StringBuilder tourchart = new StringBuilder();
                // Splitting on ; and removing commas reads both 12;15; and the 12; 15; form that
                // submit writes, and split drops trailing empty pieces; for 12; 15; the ids 12 and
                // 15 are found and the field shows each one's name followed by ;.
                String[] tourchartIds = salesManRequest.getTourCharts().split(";");
                for (String ids : tourchartIds) {
                    if (ids != null) {
                        if (ids.contains(",")) {
                            ids = ids.replace(",", "");
                        }
                    }
                    // Blank pieces are skipped. Every other piece must be a number after trimming,
                    // or Long.valueOf throws.
                    if (ids.trim().isEmpty()) {
                        continue;
                    }
                    long id = Long.valueOf(ids.trim());
                    String name = "";
                    // Ids of zero or less get no lookup and add nothing, and a null or blank name
                    // is also left out of the field.
                    if (id > 0) {
                        name = ((com.as.common.messages.SalesMan) ImageIconCache.getInstance().getIconCache().get(id)).getName();
                    }
                    if (name != null && !name.trim().isEmpty()) {
                        tourchart.append(name);
                        tourchart.append(";");
                    }
                }
                // The field is rewritten only when tour charts are present; when they are null it
                // keeps its current text.
                tourChartField.setText(tourchart.toString());
            }

        }
    }

    /**
     * printMode must not be null, since equals is called on it. Any value other than COMP_PRINT is
     * only stored; COMP_PRINT restores the two saved boxes, relabels them Print Logo and Print
     * Detail, renames Submit to Print, hides the rate boxes and the tour chart field, and packs
     * again to the smaller content.
     */
    public final void setMode(String printMode) {
        this.printMode = printMode;
        if (printMode.equals("COMP_PRINT")) {
            restrictMaxVouCheck.setSelected(PreferenceStore.getInstance().getBoolean("chkrestrictMaxVou", false));
            showAcBalCheck.setSelected(PreferenceStore.getInstance().getBoolean("chkShowAcBal", false));
            this.setTitle("Print Company Detail");
            settingsPanel2.setBorder(AppContext.getTitledBorder("Print Company Detail"));
            showAcBalCheck.setText("Print Logo");
            restrictMaxVouCheck.setText("Print Detail");
            submitButton.setText("Print");
            saleRateCheck.setVisible(false);
            fixedRateCheck.setVisible(false);
            orderRateCheck.setVisible(false);
            tourChartField.setVisible(false);
            pack();
        }
    }

    // Ticking Fixed Rate moves on to the rep day field, the next control in its column.
    final void fixedRateChanged(ActionEvent evt) {
        repdayField.requestFocus();
    }

    // Enter in the rep day field moves on to the tour chart field below it.
    final void repdayEntered(ActionEvent evt) {
        tourChartField.requestFocus();
    }

    // Enter in the tour chart field moves on to the Submit button.
    final void tourChartEntered(ActionEvent evt) {
        submitButton.requestFocus();
    }

    // In company print mode the "Print Detail" choice is remembered for the user.
    final void restrictMaxVouChanged(ActionEvent evt) {
        // setMode reads the same chkrestrictMaxVou name back when print mode is set.
        if (printMode != null && printMode.equals("COMP_PRINT")) {
            PreferenceStore.getInstance().putBoolean(PreferenceStore.getInstance().getUserKey(), restrictMaxVouCheck.isSelected(), "chkrestrictMaxVou");
        }
    }

}
