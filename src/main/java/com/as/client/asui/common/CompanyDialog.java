/*
 * Form dialog that creates a company when its id is still 0 or modifies the one loaded through
 * setCompany, and sends the result to the server as a CompanyMessage. setCompany copies a message
 * into the fields and clamps its decimal places. Leaving the GSTIN field validates it and derives
 * the PAN and the state. The "same as address" box keeps the registered office copied from the
 * address. submit checks the name and GSTIN, rebuilds a fresh message from the fields, sends it
 * and closes the window.
 */
package com.as.client.asui.common;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.filechooser.FileNameExtensionFilter;

import com.as.common.GstValidator;
import com.as.common.TaxInfo;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.StateInfo;

/**
 * Creates the company (id 0) or modifies the one loaded with {@link #setCompany}: name, address,
 * registered office, contact details, GSTIN/PAN, decimal places and logo. Submit sends the
 * {@link CompanyMessage} to the server.
 */
public final class CompanyDialog extends javax.swing.JDialog {

    /**
     * Supplies the owner frame, state lookups by code and name, and the link that sends the
     * finished message.
     */
    private final AppContext context;

    /** Id of the company being modified; 0 while creating one. */
    private long companyId;

    /** Path of the chosen logo image, or the stored logo name. */
    private String logoName;

    public CompanyDialog(AppContext context) {
        super(context.getMainFrame());
        this.context = context;
        // Must run before anything else, since every field stays null until it is built here. Its
        // pack sets the size that the centring below reads.
        initComponents();
        // a new company, in the middle of the screen, as the explorer's CreateCompany leaf opens it
        setTitle("Company Creation : Ledgerly.example");
        setLocation(WindowPlacement.centerLocation(getSize()));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S submit and Ctrl+W close from whichever field has the
        // focus.
        submitButton.registerKeyboardAction(e -> submit(),
                KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        closeButton.registerKeyboardAction(e -> dispose(),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Loads a company (a {@link CompanyMessage}) for modification. */
    public void setCompany(Object company) {
        // Any other object, including null, is ignored and leaves the form as it is.
        if (!(company instanceof CompanyMessage)) {
            return;
        }
        CompanyMessage c = (CompanyMessage) company;
        companyId = c.getId();
        nameField.setText(text(c.getName()));
        addressField.setText(text(c.getAddress()));
        cityField.setText(text(c.getCity()));
        stateField.setText(text(c.getState()));
        countryField.setText(text(c.getCountry()));
        pincodeField.setText(text(c.getPincode()));
        phoneField.setText(text(c.getPhone()));
        emailField.setText(text(c.getEmail()));
        registeredOfficeField.setText(text(c.getRegisteredOffice()));
        // The box is ticked only for a non-empty address equal to the registered office, so two
        // empty fields leave it unticked. setSelected fires no action event, so the next line has
        // to lock the field itself.
        sameAddressBox.setSelected(!addressField.getText().isEmpty()
                && addressField.getText().equals(registeredOfficeField.getText()));
        registeredOfficeField.setEditable(!sameAddressBox.isSelected());
        gstinField.setText(c.getGstDetails() == null ? "" : text(c.getGstDetails().getGstin()));
        panField.setText(text(c.getPan()));
        // Clamped to the spinner's 0 to 4 range, because setValue rejects anything outside it. A
        // stored 6 shows as 4 and a stored -1 as 0.
        decimalPlacesSpinner.setValue((int) Math.max(0, Math.min(4, c.getDecimalPlaces())));
        logoName = c.getImageName();
        // Only the file name of a stored logo is shown; no icon is loaded for it.
        logoLabel.setText(logoName == null ? "No logo" : new File(logoName).getName());
        // From here the same submit sends the loaded id, so the server gets a modification rather
        // than a creation.
        submitButton.setText("Modify");
    }

    /**
     * Turns null into "" so that setText and the isEmpty checks never see null.
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    /** Logo button: lets the user pick the logo image and shows it. */
    void btnLogoMouseClicked(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Images", "png", "jpg", "jpeg", "gif"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            logoName = file.getAbsolutePath();
            // The picture is squeezed to 48 by 48 pixels whatever its shape, so it fits the row.
            // logoName keeps the full path for submit.
            Image image = new ImageIcon(logoName).getImage().getScaledInstance(48, 48, Image.SCALE_SMOOTH);
            logoLabel.setIcon(new ImageIcon(image));
            logoLabel.setText(file.getName());
        }
    }

    /** "Same as address" box: copies the address into the registered office and locks it. */
    void companyPanelREACIActionPerformed(ActionEvent evt) {
        // Unticking leaves the copied text in place but unlocks it for editing.
        if (sameAddressBox.isSelected()) {
            registeredOfficeField.setText(addressField.getText());
        }
        registeredOfficeField.setEditable(!sameAddressBox.isSelected());
    }

    /**
     * GSTIN field left: upper-cases it, warns when it is not a valid GSTIN, and otherwise fills
     * the PAN (characters 3 to 12) and, when empty, the state from its two-digit state code.
     */
    static void handleFocusLost(CompanyDialog dialog, FocusEvent evt) {
        // Locale.ROOT keeps upper-casing independent of the user's locale. The trimmed,
        // upper-cased value is written back so the field shows what will be sent.
        String gstin = dialog.gstinField.getText().trim().toUpperCase(Locale.ROOT);
        dialog.gstinField.setText(gstin);
        if (gstin.isEmpty()) {
            return;
        }
        if (!GstValidator.isValid(gstin)) {
            MessageDialogs.showError(dialog, "Invalid GSTIN");
            return;
        }
        // For example "27ABCDE1234F1Z5" gives the PAN "ABCDE1234F" and the state code "27".
        dialog.panField.setText(gstin.substring(2, 12));
        // A state the user has already typed is never overwritten, and an unknown code leaves the
        // field empty.
        if (dialog.stateField.getText().trim().isEmpty()) {
            StateInfo state = dialog.context.findStateByCode(gstin.substring(0, 2));
            if (state != null) {
                dialog.stateField.setText(state.getName());
            }
        }
    }

    /** Checks the form and sends the company to the server. */
    private void submit() {
        if (nameField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Company name cannot be left empty");
            nameField.requestFocus();
            return;
        }
        // Checked again here because the focus-lost check only warns and lets the user leave an
        // invalid value in the field.
        String gstin = gstinField.getText().trim().toUpperCase(Locale.ROOT);
        if (!gstin.isEmpty() && !GstValidator.isValid(gstin)) {
            MessageDialogs.showError(this, "Invalid GSTIN");
            gstinField.requestFocus();
            return;
        }
        // Copied again because the address may have changed after the box was ticked.
        if (sameAddressBox.isSelected()) {
            registeredOfficeField.setText(addressField.getText());
        }
        CompanyMessage company = new CompanyMessage();
        company.setId(companyId);
        company.setName(nameField.getText().trim());
        company.setAddress(addressField.getText().trim());
        company.setCity(cityField.getText().trim());
        company.setState(stateField.getText().trim());
        // The state id is sent only when the typed name matches a known state; otherwise only the
        // name goes out.
        StateInfo state = context.findStateByName(stateField.getText().trim());
        if (state != null) {
            company.setStateId(state.getId());
        }
        company.setCountry(countryField.getText().trim());
        company.setPincode(pincodeField.getText().trim());
        company.setPhone(phoneField.getText().trim());
        company.setEmail(emailField.getText().trim());
        company.setRegisteredOffice(registeredOfficeField.getText().trim());
        // The GSTIN under both names the GST jobs read.
        TaxInfo gstDetails = new TaxInfo();
        // An empty field sends null for both GSTIN names rather than an empty string.
        gstDetails.setGstin(gstin.isEmpty() ? null : gstin);
        gstDetails.setGstNo(gstDetails.getGstin());
        company.setGstDetails(gstDetails);
        company.setPan(panField.getText().trim().toUpperCase(Locale.ROOT));
        // Read through Number, so the spinner's Integer becomes the long that the message holds.
        company.setDecimalPlaces(((Number) decimalPlacesSpinner.getValue()).longValue());
        company.setImageName(logoName);
        context.sendMessage(company);
        // The window closes as soon as the message is handed to the context, without waiting for a
        // reply.
        dispose();
    }

    private void initComponents() {
        nameField = new JTextField();
        addressField = new JTextField();
        cityField = new JTextField();
        stateField = new JTextField();
        // New companies default to the country "India".
        countryField = new JTextField("India");
        pincodeField = new JTextField();
        phoneField = new JTextField();
        emailField = new JTextField();
        registeredOfficeField = new JTextField();
        sameAddressBox = new JCheckBox("Same as address");
        gstinField = new JTextField();
        panField = new JTextField();
        // Starts at 2 decimal places and allows 0 to 4 in steps of 1, the same range setCompany
        // clamps to.
        decimalPlacesSpinner = new JSpinner(new SpinnerNumberModel(2, 0, 4, 1));
        logoButton = new JButton("Logo...");
        logoLabel = new JLabel("No logo");
        submitButton = new JButton("Submit");
        closeButton = new JButton("Close");

        // These three handlers call back into the dialog's package-private methods,
        // companyPanelREACIActionPerformed, handleFocusLost and btnLogoMouseClicked.
        sameAddressBox.addActionListener(new ListActionListener(this));
        gstinField.addFocusListener(new FocusLostHandler(this));
        logoButton.addActionListener(new CompanyDialogActionListener(this));
        // Alt+S and Alt+C duplicate the Ctrl shortcuts registered in the constructor.
        submitButton.setMnemonic('s');
        submitButton.addActionListener(e -> submit());
        closeButton.setMnemonic('c');
        closeButton.addActionListener(e -> dispose());

        JPanel logoPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 4, 0));
        logoPanel.add(logoButton);
        logoPanel.add(logoLabel);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 4, 0));
        buttonPanel.add(submitButton);
        buttonPanel.add(closeButton);

        JPanel formPanel = new JPanel();
        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Company Details",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", 1, 12)));
        // Each row pairs a label with its field in this top-to-bottom order, and the button strip
        // is passed last.
        FormRows.layout(formPanel, new JComponent[][] {
            {new JLabel("Company Name"), nameField},
            {new JLabel("Address"), addressField},
            {new JLabel("City"), cityField},
            {new JLabel("State"), stateField},
            {new JLabel("Country"), countryField},
            {new JLabel("Pin Code"), pincodeField},
            {new JLabel("Phone"), phoneField},
            {new JLabel("E-mail"), emailField},
            {new JLabel("Registered Office"), registeredOfficeField},
            {new JLabel(""), sameAddressBox},
            {new JLabel("GSTIN"), gstinField},
            {new JLabel("PAN"), panField},
            {new JLabel("Decimal Places"), decimalPlacesSpinner},
            {new JLabel("Logo"), logoPanel},
        }, buttonPanel);
        setContentPane(formPanel);
        pack();
    }

    private JTextField nameField;
    private JTextField addressField;
    private JTextField cityField;
    private JTextField stateField;
    private JTextField countryField;
    private JTextField pincodeField;
    private JTextField phoneField;
    private JTextField emailField;
    private JTextField registeredOfficeField;
    private JCheckBox sameAddressBox;
    private JTextField gstinField;
    private JTextField panField;
    private JSpinner decimalPlacesSpinner;
    private JButton logoButton;
    private JLabel logoLabel;
    private JButton submitButton;
    private JButton closeButton;
}
