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
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.StateInfo;

/**
 * Creates the company (id 0) or modifies the one loaded with {@link #setCompany}: name, address,
 * registered office, contact details, GSTIN/PAN, decimal places and logo. Submit sends the
 * {@link CompanyMessage} to the server.
 */
public final class CompanyDialog extends javax.swing.JDialog {

    /** Id of the company being modified; 0 while creating one. */
    private long companyId;

    /** Path of the chosen logo image, or the stored logo name. */
    private String logoName;

    /** Loads a company (a {@link CompanyMessage}) for modification. */
    public void setCompany(Object company) {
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
        sameAddressBox.setSelected(!addressField.getText().isEmpty()
                && addressField.getText().equals(registeredOfficeField.getText()));
        registeredOfficeField.setEditable(!sameAddressBox.isSelected());
        gstinField.setText(text(c.getGstDetail()));
        panField.setText(text(c.getPan()));
        decimalPlacesSpinner.setValue((int) Math.max(0, Math.min(4, c.getDecimalPlaces())));
        logoName = c.getImageName();
        logoLabel.setText(logoName == null ? "No logo" : new File(logoName).getName());
        submitButton.setText("Modify");
    }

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
            Image image = new ImageIcon(logoName).getImage().getScaledInstance(48, 48, Image.SCALE_SMOOTH);
            logoLabel.setIcon(new ImageIcon(image));
            logoLabel.setText(file.getName());
        }
    }

    /** "Same as address" box: copies the address into the registered office and locks it. */
    void companyPanelREACIActionPerformed(ActionEvent evt) {
        if (sameAddressBox.isSelected()) {
            registeredOfficeField.setText(addressField.getText());
        }
        registeredOfficeField.setEditable(!sameAddressBox.isSelected());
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
