/*
 * Builds a Swing dialog for entering or editing one person's master record, held as a
 * CompanyMessage, and reports the result through a PersonalInfoListener. The constructor creates
 * and lays out every component, attaches listener objects to them, fills the selection boxes from
 * AppContext lookups and binds Ctrl+S and Ctrl+W. Call setFormType before loadRecord or
 * submitting, because both do their work only when the type is "WORKSHOP". Otherwise loadRecord
 * leaves the fields blank and a submit passes the held record, possibly null, to the listener
 * unchanged. A workshop submit checks the fields in a fixed order, copies them into personInfo and
 * calls recordSubmitted, while close disposes the window and calls dialogClosed.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AccountService;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.CodeConverter;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.DateConverter;
import com.as.client.asui.common.FileIconButton;
import com.as.client.asui.common.ImageFileFilter;
import com.as.client.asui.common.ImagePreview;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SelectionBox;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.Designation;
import com.as.common.messages.LookupItem;
import com.as.interfaces.PersonalInfoListener;
import com.as.interfaces.utilities.ColorUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ToolTipManager;

/**
 * Many components below are package-private rather than private, so other classes in this package
 * that hold the dialog can reach them without accessors.
 */
public final class PersonalInformationDialog  extends JDialog{

    /**
     * Groups urbanButton and ruralButton so that selecting one deselects the other; submit keeps
     * only urbanButton's state.
     */
    private ButtonGroup areaGroup;
    /**
     * Groups maleButton and femaleButton; submit stores "M" when maleButton is selected and "F"
     * otherwise, so femaleButton's own state is never read.
     */
    private ButtonGroup genderGroup;

    private JButton cancelButton;
    JButton submitButton;
    private JPanel detailPanel;
    private JRadioButton femaleButton;
    private JRadioButton ruralButton;
    JRadioButton urbanButton;
    private JScrollPane addressScrollPane;
    private JScrollPane officeAddressScrollPane;
    private JLabel dobLabel;
    private JLabel nameLabel;
    private JLabel idNoLabel;
    private JLabel stateLabel;
    private JLabel officeAddressLabel;
    private JLabel motherNameLabel;
    private JLabel fatherNameLabel;
    private JLabel contactNoLabel;
    private JLabel emailLabel;
    private JLabel officeNoLabel;
    private JLabel panLabel;
    private JLabel religionLabel;
    private JLabel occupationLabel;
    private JLabel maritalStatusLabel;
    private JLabel idTypeLabel;
    private JLabel motherOccupationLabel;
    private JLabel fatherOccupationLabel;
    private JLabel cityLabel;
    private JLabel joinDateLabel;
    private JLabel openingBalanceLabel;
    private JLabel addressLabel;
    private JLabel leaveDateLabel;
    private JLabel designationLabel;
    private JLabel nationalityLabel;
    private JLabel pincodeLabel;
    private JLabel admissionNoLabel;
    private JLabel mobileNoLabel;



    /**
     * Holds "Debit" or "Credit", which on submit sets the sign of the opening balance (credit is
     * stored negative) and on load is chosen from the stored sign.
     */
    JComboBox<String> balanceTypeBox;
    /**
     * Address text, required on a workshop submit, where it is trimmed and stored in the record's
     * contact details.
     */
    JEditorPane addressEditor;
    /**
     * DateControl values are read on submit and passed through DateConverter.convert before they
     * are stored; loadRecord sets them directly from the record.
     */
    DateControl dobPicker;
    DateControl joinDatePicker;
    DateControl leaveDatePicker;
    /**
     * Picks the family image; only the chosen file's name, not its path, ends up in
     * familyImageName.
     */
    FileIconButton setFamilyImageButton;
    FileIconButton setImageButton;
    JEditorPane officeAddressEditor;
    JRadioButton maleButton;
    JTextField cityField;
    JTextField contactNoField;
    JTextField customerNoField;
    JTextField emailField;
    JTextField fatherNameField;
    JTextField motherNameField;
    JTextField nameField;
    JTextField officeNoField;
    JTextField openingBalanceField;
    JTextField panField;
    JTextField pincodeField;
    JTextField religionField;
    JTextField mobileNoField;
    JTextField idNoField;
    JTextField designationField;


    /**
     * Occupation boxes list LookupItem names from AppContext; submit maps each non-blank selection
     * back to an id with findOccupationByName.
     */
    SelectionBox occupationBox;
    SelectionBox motherOccupationBox;
    SelectionBox idTypeBox;
    SelectionBox maritalStatusBox;
    SelectionBox fatherOccupationBox;
    /**
     * State list, reloaded whenever a nationality is chosen in cityBox so that it offers only that
     * nationality's states.
     */
    SelectionBox stateBox;
    /**
     * Despite its name this box holds nationalities (from getNationalities) and sits on the
     * Nationality row of the layout; its selection is stored with setNationality.
     */
    SelectionBox cityBox;

    /**
     * Receives recordSubmitted on every submit and dialogClosed on close. Neither call is
     * null-checked, so the constructor argument must not be null.
     */
    PersonalInfoListener listener;
    /**
     * Only the exact, case-sensitive value "WORKSHOP" turns on the relabelling, loading and
     * validation code; any other value or null leaves those paths inactive.
     */
    String formType;
    /**
     * The record being edited, set by loadRecord (the caller's object itself, not a copy) or
     * created on the first submit. Later submits keep writing into the same object.
     */
    CompanyMessage personInfo;
    /**
     * File names picked in this dialog session. Null means nothing was picked, and submit then
     * falls back to the name already on the record, or "N.A.".
     */
    String imageName;
    String familyImageName;

    /**
     * Created on first use by either image button and then shared, so its filter and preview
     * accessory are set up only once.
     */
    JFileChooser fileChooser;

    /**
     * Cached singleton used for every lookup; it must already hold a main frame, the company and
     * the lookup lists, because the constructor reads them.
     */
    AppContext appContext = null;

    /**
     * Builds and wires the whole form, then loads lookup data. The steps run in order: components,
     * listeners, layout, pack, mandatory markers, lookups, icons, then shortcuts.
     */
    public PersonalInformationDialog(PersonalInfoListener with_listener) {
        // The parent frame must come from the singleton inline here, because the super call has to
        // be the first statement, before appContext is assigned.
        super(AppContext.getInstance().getMainFrame());

        appContext = AppContext.getInstance();
        areaGroup = new ButtonGroup();
        genderGroup = new ButtonGroup();
        detailPanel = new JPanel();

        nameLabel = new JLabel();
        nameField = new JTextField();

        dobLabel = new JLabel();
        addressLabel = new JLabel();

        nationalityLabel = new  JLabel();

        pincodeLabel = new  JLabel();
        pincodeField = new JTextField();
        mobileNoLabel = new  JLabel();
        mobileNoField = new JTextField();

        idNoLabel = new JLabel();
        idNoField = new JTextField();

        stateLabel = new JLabel();
        submitButton = new JButton();
        admissionNoLabel = new JLabel();
        customerNoField = new JTextField();
        motherNameLabel = new JLabel();
        motherNameField = new JTextField();
        fatherNameLabel = new JLabel();
        fatherNameField = new JTextField();
        contactNoLabel = new JLabel();
        contactNoField = new JTextField();
        cancelButton  = new JButton();
        emailField = new JTextField();
        emailLabel = new JLabel();
        maleButton = new JRadioButton();
        femaleButton = new JRadioButton();
        officeAddressLabel = new JLabel();
        panField = new JTextField();
        panLabel = new JLabel();
        occupationLabel = new JLabel();
        occupationBox = new SelectionBox();
        designationLabel = new JLabel();
        designationField = new JTextField();
        urbanButton = new JRadioButton();
        ruralButton = new JRadioButton();
        idTypeLabel = new JLabel();
        motherOccupationLabel = new JLabel();
        fatherOccupationLabel = new JLabel();
        cityLabel = new JLabel();
        cityField = new JTextField();
        joinDateLabel = new JLabel();
        motherOccupationBox = new SelectionBox();
        fatherOccupationBox = new SelectionBox();
        leaveDateLabel = new JLabel();
        officeNoLabel = new JLabel();
        officeNoField = new JTextField();
        religionLabel = new JLabel();
        religionField = new JTextField();
        openingBalanceLabel = new JLabel();
        openingBalanceField = new JTextField();
        balanceTypeBox = new JComboBox<>();
        dobPicker = new DateControl();
        joinDatePicker = new DateControl();
        leaveDatePicker = new DateControl();
        setFamilyImageButton = new FileIconButton();
        setImageButton = new FileIconButton();
        addressScrollPane = new JScrollPane();
        addressEditor = new JEditorPane();
        officeAddressScrollPane = new JScrollPane();
        officeAddressEditor = new JEditorPane();
        stateBox = new SelectionBox();
        cityBox = new SelectionBox();
        idTypeBox = new SelectionBox();
        maritalStatusLabel = new JLabel();
        maritalStatusBox = new SelectionBox();

        // With DO_NOTHING_ON_CLOSE, Swing neither hides nor disposes the window on the close
        // button. What happens is left entirely to the window listener added next.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener5(this));

        // Font style 1 is bold at size 14; the two zero arguments keep the border's default title
        // justification and position.
        detailPanel.setBorder(BorderFactory.createTitledBorder(null, "Personal Information Detail", 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));


        nameLabel.setDisplayedMnemonic('h');
        nameLabel.setText("Name");

        // Each field gets its own small listener object holding this dialog, instead of an
        // anonymous class. The matching handler methods near the end of this class are
        // package-private so such classes can call them.
        nameField.addFocusListener(new PersonalNameFocusListener(this));

        dobLabel.setDisplayedMnemonic('d');
        dobLabel.setText("D.O.B.");

        addressLabel.setDisplayedMnemonic('a');
        // 11 is SwingConstants.TRAILING; elsewhere 2 is LEFT, 4 is RIGHT, and the vertical
        // alignment 3 used for the office address label is BOTTOM.
        addressLabel.setHorizontalAlignment(11);
        addressLabel.setText("Address");

        nationalityLabel.setDisplayedMnemonic('y');
        nationalityLabel.setHorizontalAlignment(2);
        nationalityLabel.setText("Nationality");

        pincodeLabel.setDisplayedMnemonic('i');
        pincodeLabel.setText("Pincode");

        pincodeField.addFocusListener(new PincodeFocusListener(this));

        mobileNoLabel.setDisplayedMnemonic('o');
        mobileNoLabel.setText("Mobile No.");

        mobileNoField.addFocusListener(new MobileNoFocusListener(this));

        idNoLabel.setDisplayedMnemonic('n');
        idNoLabel.setHorizontalAlignment(4);
        idNoLabel.setText("Id No.");

        idNoField.addFocusListener(new IdNoFocusListener(this));

        stateLabel.setDisplayedMnemonic('m');
        stateLabel.setText("State");

        submitButton.setMnemonic('S');
        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitActionListener3(this));

        admissionNoLabel.setDisplayedMnemonic('p');
        admissionNoLabel.setHorizontalAlignment(4);
        admissionNoLabel.setText("Admission No.");

        customerNoField.addFocusListener(new CustomerNoFocusListener(this));

        motherNameLabel.setDisplayedMnemonic('t');
        motherNameLabel.setHorizontalAlignment(4);
        motherNameLabel.setText("Mother's Name");

        motherNameField.addFocusListener(new PersonalInformationMotherNameFocusAdapter(this));

        fatherNameLabel.setDisplayedMnemonic('b');
        fatherNameLabel.setText("Father's Name");

        fatherNameField.addFocusListener(new PersonalInformationFatherNameFocusAdapter(this));

        contactNoLabel.setDisplayedMnemonic('r');
        contactNoLabel.setText("Contact No.");

        contactNoField.addFocusListener(new PersonalInformationContactNoFocusAdapter(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new PersonalInformationCancelListener(this));

        emailField.addFocusListener(new FieldNoopFocusAdapter1(this));

        emailLabel.setDisplayedMnemonic('e');
        emailLabel.setText("E-mail");

        genderGroup.add(maleButton);
        // Male is the default gender here and is selected again after pack, so a new record
        // submits "M" unless Female is clicked.
        maleButton.setSelected(true);
        maleButton.setText("Male");
        maleButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        maleButton.setMargin(new Insets(0, 0, 0, 0));

        genderGroup.add(femaleButton);
        femaleButton.setText("Female");
        femaleButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        femaleButton.setMargin(new Insets(0, 0, 0, 0));

        officeAddressLabel.setText("Office Address");
        officeAddressLabel.setVerticalAlignment(3);

        panLabel.setText("P.A.N");

        occupationLabel.setHorizontalAlignment(4);
        occupationLabel.setText("Occupation");

        occupationBox.addSelectionListener(new FieldNoopActionListener1(this));

        designationLabel.setHorizontalAlignment(4);
        designationLabel.setText("Designation");

        designationField.addActionListener(new FieldNoopActionListener2(this));

        areaGroup.add(urbanButton);
        // Urban is the default area, so a new record is stored with setUrban(true) unless Rural is
        // chosen.
        urbanButton.setSelected(true);
        urbanButton.setText("Urban");
        urbanButton.addActionListener(new FieldNoopActionListener3(this));

        areaGroup.add(ruralButton);
        ruralButton.setText("Rural");

        idTypeLabel.setHorizontalAlignment(4);
        idTypeLabel.setText("Id Type");

        motherOccupationLabel.setHorizontalAlignment(4);
        motherOccupationLabel.setText("Mother's Occu.");

        fatherOccupationLabel.setText("Father's Occu.");

        cityLabel.setText("City");

        joinDateLabel.setHorizontalAlignment(2);
        joinDateLabel.setText("Join Date");

        motherOccupationBox.addSelectionListener(new FieldNoopActionListener4(this));

        fatherOccupationBox.addSelectionListener(new FieldNoopActionListener5(this));

        leaveDateLabel.setHorizontalAlignment(4);
        leaveDateLabel.setText("Leave Date");

        officeNoLabel.setDisplayedMnemonic('o');
        officeNoLabel.setText("Office No.");

        officeNoField.addFocusListener(new FieldNoopFocusAdapter2(this));

        religionLabel.setHorizontalAlignment(4);
        religionLabel.setText("Religion");

        openingBalanceLabel.setDisplayedMnemonic('y');
        openingBalanceLabel.setHorizontalAlignment(4);
        openingBalanceLabel.setText("Op. Bal.");

        openingBalanceField.addFocusListener(new FieldNoopFocusAdapter3(this));

        // "Debit" is the first item and so the initial selection; submit compares the selected
        // item with the literal "Debit", so these strings must stay in step with that check.
        balanceTypeBox.setModel(new DefaultComboBoxModel<>(new String[] {"Debit", "Credit"}));
        balanceTypeBox.addActionListener(new BalanceTypeActionListener(this));

        setFamilyImageButton.addActionListener(new SetFamilyImageActionListener(this));

        setImageButton.addActionListener(new SetImageActionListener(this));

        addressScrollPane.setViewportView(addressEditor);

        officeAddressScrollPane.setViewportView(officeAddressEditor);

        stateBox.addSelectionListener(new StateChangeListener(this));

        cityBox.addSelectionListener(new CityChangeListener(this));

        maritalStatusLabel.setHorizontalAlignment(4);
        maritalStatusLabel.setText("Marital Status");

        maritalStatusBox.addSelectionListener(new MaritalStatusChangeListener(this));

        // detailPanel uses a GroupLayout with four columns: left labels, left inputs, right labels
        // and right inputs. In the size arguments, -1 means default size, -2 means preferred size
        // and 32767 means the component may grow without limit.
        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        // Horizontally the left labels share one parallel group and the left inputs another,
        // followed by an 18-pixel gap and then the right-hand label and input columns. Fixed
        // widths pin the mobile label at 54, the opening balance field at 124, the occupation box
        // at 167, the image buttons at 27 and 25, and the marital status box at 243.
        detailPanelLayout.setHorizontalGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)

                .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()

                        .addContainerGap()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)

                                .addGroup(detailPanelLayout.createSequentialGroup()
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(fatherNameLabel)

                                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)

                                                        .addComponent(cityLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                                                        .addComponent(addressLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767))

                                                .addComponent(nameLabel)
                                                .addComponent(dobLabel)
                                                .addComponent(stateLabel)
                                                .addComponent(contactNoLabel)
                                                .addComponent(pincodeLabel)
                                                .addComponent(mobileNoLabel, -2, 54, -2)
                                                .addComponent(emailLabel)
                                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                        .addComponent(nationalityLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                                                        .addComponent(panLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767)))
                                        .addGap(11, 11, 11))

                                .addGroup(detailPanelLayout.createSequentialGroup()
                                        .addComponent(motherNameLabel)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)))

                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)

                                .addComponent(addressScrollPane)
                                .addComponent(panField, GroupLayout.Alignment.TRAILING)
                                .addComponent(contactNoField)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(pincodeField)
                                        .addComponent(cityField)
                                        .addComponent(fatherNameField)
                                        .addComponent(nameField)
                                        .addGroup(detailPanelLayout.createSequentialGroup()
                                                .addComponent(maleButton)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(femaleButton)
                                                .addGap(18, 18, 18)
                                                .addComponent(urbanButton)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(ruralButton))
                                        .addComponent(mobileNoField)
                                        .addComponent(emailField))
                                .addComponent(dobPicker, -2, -1, -2)
                                .addComponent(motherNameField)
                                .addComponent(stateBox, -1, -1, 32767)
                                .addComponent(cityBox, -1, -1, 32767))

                        .addGap(18, 18, 18)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)

                                .addComponent(openingBalanceLabel)
                                .addComponent(religionLabel)
                                .addComponent(leaveDateLabel)
                                .addComponent(joinDateLabel)
                                .addComponent(idNoLabel)
                                .addComponent(idTypeLabel)
                                .addComponent(designationLabel)
                                .addComponent(officeNoLabel)
                                .addComponent(officeAddressLabel)
                                .addComponent(motherOccupationLabel)
                                .addComponent(admissionNoLabel)
                                .addComponent(occupationLabel)
                                .addComponent(fatherOccupationLabel)
                                .addComponent(maritalStatusLabel))

                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(customerNoField)
                                .addComponent(motherOccupationBox, -1, -1, 32767)
                                .addComponent(officeNoField)
                                .addComponent(religionField)
                                .addComponent(idNoField)
                                .addComponent(designationField, GroupLayout.Alignment.TRAILING)

                                .addGroup(detailPanelLayout.createSequentialGroup()

                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)

                                                .addComponent(submitButton)
                                                .addComponent(openingBalanceField, -2, 124, -2))

                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(balanceTypeBox, 0, -1, 32767)
                                                .addComponent(cancelButton)))
                                .addComponent(fatherOccupationBox, -1, -1, 32767)
                                .addComponent(officeAddressScrollPane)
                                .addComponent(idTypeBox, -1, -1, 32767)
                                .addComponent(leaveDatePicker, -2, -1, -2)
                                .addGroup(detailPanelLayout.createSequentialGroup()
                                        .addComponent(occupationBox, -2, 167, -2)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(setImageButton, -2, 27, -2)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(setFamilyImageButton, -2, 25, -2))
                                .addComponent(joinDatePicker, -2, -1, -2)
                                .addComponent(maritalStatusBox, -2, 243, -2))


                        .addContainerGap())
        );

        // Vertically each row is a CENTER-aligned parallel group pairing one left entry with one
        // right entry, such as name with occupation or father's name with father's occupation.
        // Only the gap after the D.O.B. row can stretch (up to 32767), so extra height collects
        // there.
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)

                        .addGroup(detailPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(nameLabel)
                                        .addComponent(nameField, -2, 19, -2)
                                        .addComponent(occupationLabel)
                                        .addComponent(occupationBox, -2, -1, -2)
                                        .addComponent(setImageButton, -2, -1, -2)
                                        .addComponent(setFamilyImageButton, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)

                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(dobLabel, -2, 14, -2)
                                                .addComponent(dobPicker, -2, -1, -2)
                                                .addComponent(admissionNoLabel))
                                        .addComponent(customerNoField, -2, -1, -2))
                                .addPreferredGap(ComponentPlacement.RELATED, -1, 32767)

                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(ruralButton, -2, 13, -2)
                                        .addComponent(maleButton)
                                        .addComponent(femaleButton)
                                        .addComponent(urbanButton, -2, 13, -2)
                                        .addComponent(maritalStatusBox, -2, -1, -2)
                                        .addComponent(maritalStatusLabel))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(fatherNameLabel)
                                        .addComponent(fatherNameField, -2, 20, -2)
                                        .addComponent(fatherOccupationLabel)
                                        .addComponent(fatherOccupationBox, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(motherNameLabel)
                                        .addComponent(motherNameField, -2, -1, -2)
                                        .addComponent(motherOccupationLabel)
                                        .addComponent(motherOccupationBox, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(addressLabel)
                                        .addComponent(addressScrollPane, -2, 48, -2)
                                        .addComponent(officeAddressLabel)
                                        .addComponent(officeAddressScrollPane, -2, 48, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(cityLabel)
                                                .addComponent(cityField, -2, -1, -2))
                                        .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(officeNoLabel)
                                                .addComponent(officeNoField, -2, -1, -2)))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(stateLabel)
                                        .addComponent(designationField, -2, -1, -2)
                                        .addComponent(designationLabel)
                                        .addComponent(stateBox, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(idTypeBox, -2, -1, -2)
                                        .addComponent(idTypeLabel)
                                        .addComponent(pincodeField, -2, -1, -2)
                                        .addComponent(pincodeLabel))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(nationalityLabel)
                                        .addComponent(cityBox, -2, -1, -2)
                                        .addComponent(idNoLabel)
                                        .addComponent(idNoField, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(panLabel)
                                        .addComponent(panField, -2, -1, -2)
                                        .addComponent(joinDateLabel)
                                        .addComponent(joinDatePicker, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(contactNoLabel)
                                        .addComponent(contactNoField, -2, 20, -2)
                                        .addComponent(leaveDateLabel)
                                        .addComponent(leaveDatePicker, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(mobileNoLabel)
                                        .addComponent(mobileNoField, -2, -1, -2)
                                        .addComponent(religionLabel)
                                        .addComponent(religionField, -2, -1, -2))

                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(emailLabel, -2, 17, -2)
                                                .addComponent(emailField, -2, -1, -2))
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(openingBalanceField, -2, -1, -2)
                                                .addComponent(balanceTypeBox, -2, -1, -2))
                                        .addComponent(openingBalanceLabel))

                                .addGap(2, 2, 2)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton))
                                .addContainerGap(13, 32767))
        );

        // The content pane holds detailPanel alone at its preferred size on both axes, so the
        // panel's own layout sets the dialog's size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(detailPanel, -2, -1, -2)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(detailPanel, -2, -1, -2)
        );

        // pack sizes the dialog from the preferred sizes computed above. Text set later by
        // loadLookups or loadRecord does not resize the window.
        pack();

        listener = with_listener;

        // Name, customer number and city are marked as mandatory through ColorUtils, and the
        // address editor gets a fixed background colour. These four match the fields that submit
        // treats as required text, apart from the occupation checks.
        ColorUtils.markMandatory(nameField,true);
        ColorUtils.markMandatory(customerNoField,true);
        ColorUtils.markMandatory(cityField,true);
        addressEditor.setBackground(ColorUtils.fromHex("FED2FE"));

        // Must run after the boxes are constructed, because it fills them and picks default
        // selections.
        loadLookups();

        // The icon paths are classpath resources, so the images must be packaged under that
        // package path.
        setFamilyImageButton.setIconPath("/com/as/client/asui/icons/DoubleImage.png");
        setFamilyImageButton.setEnabledIconPath("/com/as/client/asui/icons/DoubleImage_Enable.png");
        setImageButton.setToolTipText("Set Image");
        setFamilyImageButton.setToolTipText("Set Family Image");
        dobPicker.setEditable(true);
        maleButton.setSelected(true);

        setTitle("Personal Information Master : www.bookkeeper.example");

        //Generic Code to initialize the common KeyBoard Strokes
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S trigger the submit action wherever focus is inside
        // this dialog, not only when the button has focus; Ctrl+W below does the same for cancel.
        ActionListener action = new FieldEnterAction(this);
        submitButton.registerKeyboardAction(action, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        action = new PersonalInformationCancelShortcutListener(this);
        cancelButton.registerKeyboardAction(action, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * Fills every selection box from AppContext, AppSettings and AccountService. With three
     * occupations A, B and C, each of the three occupation boxes receives the list [A, B, C] in
     * the same order, and defaults of "Business" or "House Wife" are then requested. If
     * getOccupations returns null, those three boxes are left unfilled.
     */
    private void loadLookups(){

        if(appContext.getOccupations() != null){

            Vector lookups = appContext.getOccupations();
            ArrayList<String> labels = new ArrayList<>();

            for (int j = 0; lookups.size() > j; j++) {
                // Each element is cast to LookupItem, so the occupations vector must contain only
                // LookupItem objects or this throws ClassCastException.
                labels.add(((LookupItem) lookups.elementAt(j)).getName());
            }

            occupationBox.setItems(labels);
            occupationBox.setSelectedText("Business");
            fatherOccupationBox.setItems(labels);
            fatherOccupationBox.setSelectedText("Business");
            motherOccupationBox.setItems(labels);
            motherOccupationBox.setSelectedText("House Wife");

        }

        // States are first loaded for id 0L and are replaced below once a nationality is selected.
        stateBox.setItems(AppSettings.getInstance().getStates(0L));
        cityBox.setItems(appContext.getNationalities());
        // Preselects the nationality of the current company by looking up its nationality id, so
        // getCompany and that lookup must both succeed while the dialog is being built.
        cityBox.setSelectedText(appContext.findNationality(appContext.getCompany().getNationalityId()).getName());

        // When a nationality is selected, the state list is narrowed to that nationality by
        // turning its name back into an id.
        if(!cityBox.getSelectedText().isEmpty()){
            stateBox.setItems(AppSettings.getInstance().getStates(appContext.findNationalityId(cityBox.getSelectedText())));
        }

        idTypeBox.setItems(appContext.getIdTypes());
        maritalStatusBox.setItems(AccountService.getInstance().getMaritalStatuses());
    }

    /**
     * Sets the mode before a record is loaded or submitted. In "WORKSHOP" mode the
     * admission-number label reads "Customer No." instead, and any other value keeps the default
     * text.
     */
    public final void setFormType(String with_type){

        formType = with_type;

        //if form type is workshop then change some UI component behavior
        if(formType != null && formType.equals("WORKSHOP")){
            admissionNoLabel.setText("Customer No.");
        }

    }

    /**
     * Disposes the window first and then tells the listener, so the listener sees a dialog that is
     * already disposed.
     */
    public final void close(){
        this.dispose();
        listener.dialogClosed();
    }

    /**
     * Copies a record into the form, but only in "WORKSHOP" mode and for a non-null record;
     * otherwise the call is silently ignored and personInfo is left unchanged.
     */
    public final void loadRecord(CompanyMessage with_personInfo){

        if(with_personInfo != null && formType != null && formType.equals("WORKSHOP")){

            // The record is kept by reference, so a later submit writes into the caller's object
            // rather than a copy.
            personInfo = with_personInfo;
            nameField.setText(with_personInfo.getName());
            // An id of 0 or less selects "" (no occupation). For a positive id the name is looked
            // up, and "" is used when the name is null; for example, occupationId 3 selects the
            // name of occupation 3. The lookup runs twice, and a positive id with no match fails
            // before the name check.
            occupationBox.setSelectedText(with_personInfo.getOccupationId() > 0 ?
                    appContext.findOccupation(with_personInfo.getOccupationId()).getName() != null ?
                            appContext.findOccupation(with_personInfo.getOccupationId()).getName() : "" : "");
            dobPicker.setDate(with_personInfo.getBirthDate());
            customerNoField.setText(with_personInfo.getCustomerNo());
            fatherNameField.setText(with_personInfo.getFatherName());
            fatherOccupationBox.setSelectedText(with_personInfo.getFatherOccupationId() > 0 ?
                    appContext.findOccupation(with_personInfo.getFatherOccupationId()).getName() != null ?
                            appContext.findOccupation(with_personInfo.getFatherOccupationId()).getName() : "" : "");
            motherNameField.setText(with_personInfo.getMotherName());
            motherOccupationBox.setSelectedText(with_personInfo.getMotherOccupationId() > 0 ?
                    appContext.findOccupation(with_personInfo.getMotherOccupationId()).getName() != null ?
                            appContext.findOccupation(with_personInfo.getMotherOccupationId()).getName() : "" : "");
            addressEditor.setText(with_personInfo.getAddress());
            officeAddressEditor.setText(with_personInfo.getOfficeAddress());
            cityField.setText(with_personInfo.getCity());
            officeNoField.setText(with_personInfo.getOfficeNo());
            stateBox.setSelectedText(with_personInfo.getState());
            // The designation map is keyed by the record's getDesignation value and its entry is
            // cast to Designation. Submit reads the same map using the designation field's text as
            // the key.
            designationField.setText(((Designation) appContext.getDesignations().get(with_personInfo.getDesignation())).getName());
            pincodeField.setText(with_personInfo.getPincode());
            cityBox.setSelectedText(with_personInfo.getNationality());
            idTypeBox.setSelectedText(CodeConverter.getInstance().getIdTypeName(with_personInfo.getIdType()));
            idNoField.setText(with_personInfo.getIdNo());
            panField.setText(with_personInfo.getPan());
            contactNoField.setText(with_personInfo.getContactNo());
            mobileNoField.setText(with_personInfo.getMobileNo());
            emailField.setText(with_personInfo.getEmail());
            // The stored amount is formatted for display first and may be rewritten below when the
            // balance is shown as credit.
            openingBalanceField.setText(AdcNumberFormatter.getDefault().setAmount(with_personInfo.getOpeningBalance()).toString());
            joinDatePicker.setDate(with_personInfo.getJoinDate());
            leaveDatePicker.setDate(with_personInfo.getLeaveDate());

            // Debit is chosen when the balance is present and NumberUtil.compare against null
            // gives zero or more. Otherwise Credit is chosen and the field is rewritten with the
            // absolute value, which undoes the negative sign that submit gives a credit balance.
            if(with_personInfo.getOpeningBalance() != null && NumberUtil.compare(with_personInfo.getOpeningBalance(),null) >= 0){
                balanceTypeBox.setSelectedItem("Debit");
            } else {
                balanceTypeBox.setSelectedItem("Credit");
                openingBalanceField.setText(AdcNumberFormatter.getDefault().setAmount(with_personInfo.getOpeningBalance()).abs().toString());
            }

            // The stored image names are copied so that a submit without a new file choice keeps
            // them instead of falling back to "N.A.".
            imageName = with_personInfo.getImageName();
            familyImageName = with_personInfo.getFamilyImageName();

            religionField.setText(with_personInfo.getReligion());
            maleButton.setSelected(with_personInfo.getGender().equals("M") );
            urbanButton.setSelected(with_personInfo.isUrban());

            // The stored marital-status code is turned into display text through CodeConverter,
            // the reverse of getMaritalStatusCode on submit.
            maritalStatusBox.setSelectedText(CodeConverter.getInstance().translate(with_personInfo.getMaritalStatus()));
        }
    }

    /**
     * Handles Submit and Ctrl+S. In "WORKSHOP" mode each check shows one message, moves focus to
     * the faulty input and returns, so at most one error appears per click. Passing records reach
     * the listener. The dialog is not closed here; that is left to the listener.
     */
    void submitButtonActionPerformed(ActionEvent evt){

        if(formType != null && formType.equals("WORKSHOP")){

            if(nameField.getText().trim().isEmpty()){
                MessageDialogs.showError(this, "The Name cannot left empty.");
                nameField.requestFocus();
                return;
            }
            // Customer number is required only after trimming, so a value of only spaces is
            // rejected, although the stored value below is left untrimmed.
            if(customerNoField.getText().trim().length() == 0){
                MessageDialogs.showError(this, "Customer No. cannot left empty.");
                customerNoField.requestFocus();
                return;
            }
            // A name already on the existing-names list is rejected, unless it is the loaded
            // record's own name. This check uses the untrimmed text, while the record stores the
            // trimmed name.
            if(AccountService.getInstance().getExistingNames().contains(nameField.getText())
                    && !(personInfo != null && nameField.getText().equals(personInfo.getName()))){
                MessageDialogs.showMessage(this, "Please try another name");
                nameField.requestFocus();
                return;
            }
            // Only a non-empty email is checked, and it merely has to contain both '@' and '.'
            // anywhere: "a@b" fails, while "x.y@z" passes.
            if(emailField.getText().length() != 0
                    && (!emailField.getText().contains("@") || !emailField.getText().contains("."))){
                MessageDialogs.showError(this, "Enter valid email address");
                emailField.requestFocus();
                emailField.selectAll();
                return;
            }
            // The trimmed text must parse as a long. "98765" passes, "98 76" fails, a leading '+'
            // or '-' is accepted by Long.parseLong, and more than 19 digits overflows and is
            // rejected. On failure the field is cleared before the message is shown.
            if(contactNoField.getText().length() != 0){
                try {
                    Long.parseLong(contactNoField.getText().trim());
                } catch (Exception e) {
                    contactNoField.setText("");
                    MessageDialogs.showError(this, "Enter numeric values only for Contact no");
                    contactNoField.requestFocus();
                    contactNoField.selectAll();
                    return;
                }
            }
            // Same numeric rule as the contact number, including clearing the field when it fails.
            if(mobileNoField.getText().length() != 0){
                try {
                    Long.parseLong(mobileNoField.getText().trim());
                } catch (Exception e) {
                    mobileNoField.setText("");
                    MessageDialogs.showError(this, "Enter numeric values only for mobile no");
                    mobileNoField.requestFocus();
                    mobileNoField.selectAll();
                    return;
                }
            }
            // An empty occupation blocks the submit; an empty mother's occupation does not, and in
            // that case the stored mother's occupation id is simply left as it was.
            if(occupationBox.getSelectedText().length() == 0){
                MessageDialogs.showError(this, "Please select Occupation");
                occupationBox.requestFocus();
                return;
            }
            if(addressEditor.getText().trim().length() == 0){
                MessageDialogs.showMessage(this, "Please enter Address");
                addressEditor.requestFocus();
                return;
            }
            if(cityField.getText().trim().length() == 0){
                MessageDialogs.showMessage(this, "Please enter City.");
                cityField.requestFocus();
                return;
            }
            if(fatherOccupationBox.getSelectedText().length() == 0 || fatherOccupationBox.getSelectedText().isEmpty()){
                MessageDialogs.showError(this, "Please select Father's Occupation");
                fatherOccupationBox.requestFocus();
                return;
            }

            // A new CompanyMessage is created only when none was loaded or submitted before. Later
            // submits in the same dialog reuse and overwrite it.
            if(personInfo == null){
                personInfo = new CompanyMessage();
            }
            personInfo.setName(nameField.getText().trim());
            personInfo.getContactDetails().setAddress(addressEditor.getText().trim());
            personInfo.getContactDetails().setContactNo(contactNoField.getText().trim());
            personInfo.getContactDetails().setEmail(emailField.getText().trim());
            personInfo.setFatherName(fatherNameField.getText().trim());

            // Any exception from these lookups aborts the submit with a message. The name,
            // address, contact number, email and father's name set just above stay changed on
            // personInfo, and any occupation id already set in this block does too.
            try {
                if(!occupationBox.getSelectedText().trim().isEmpty()){
                    personInfo.setOccupationId(appContext.findOccupationByName(occupationBox.getSelectedText()).getId());
                }
                if(!fatherOccupationBox.getSelectedText().trim().isEmpty()){
                    personInfo.setFatherOccupationId(appContext.findOccupationByName(fatherOccupationBox.getSelectedText()).getId());
                }
                if(!motherOccupationBox.getSelectedText().trim().isEmpty()){
                    personInfo.setMotherOccupationId(appContext.findOccupationByName(motherOccupationBox.getSelectedText()).getId());
                }
            } catch (Exception e) {
                MessageDialogs.showError(this, "Please try another occupation");
                return;
            }

            // The status id is always 1 on submit, whatever the record held before.
            personInfo.setStatusId(1L);
            personInfo.setOfficeAddress(officeAddressEditor.getText().trim());
            personInfo.getContactDetails().setPincode(pincodeField.getText().trim());
            personInfo.getContactDetails().setMobileNo(mobileNoField.getText().trim());
            personInfo.setBirthDate(DateConverter.convert(dobPicker.getDate()));
            // Customer number, PAN, office number and id number are stored without trimming,
            // unlike most other text fields.
            personInfo.setCustomerNo(customerNoField.getText());
            personInfo.setCity(cityField.getText().trim());
            personInfo.setState(stateBox.getSelectedText().trim());
            personInfo.setNationality(cityBox.getSelectedText().trim());

            // a credit balance is stored as a negative amount
            if(balanceTypeBox.getSelectedItem().equals("Debit")){
                personInfo.setOpeningBalance(appContext.getNumberParser().parse(appContext.getNumberFormat(), "+" + openingBalanceField.getText().trim()));
            } else {
                // For credit the number is parsed and then '-' is put in front of its text. For
                // example, an entry of "250.50" becomes the BigDecimal -250.50, while the debit
                // branch parses "+250.50" and stores 250.50.
                personInfo.setOpeningBalance(new BigDecimal("-"
                        + appContext.getNumberParser().parse(appContext.getNumberFormat(), openingBalanceField.getText().trim()).toString()));
            }

            personInfo.setReligion(religionField.getText().trim());
            personInfo.setGender(maleButton.isSelected() ? "M" : "F");
            personInfo.setUrban(urbanButton.isSelected());
            // The displayed marital status is turned back into the stored code through
            // CodeConverter.
            personInfo.setMaritalStatus(CodeConverter.getInstance().getMaritalStatusCode(maritalStatusBox.getSelectedText()));
            // The designation field's text is used as the map key. Text with no match leaves the
            // record's previous designation id unchanged instead of clearing it.
            Designation designation = (Designation) appContext.getDesignations().get(designationField.getText());
            if(designation != null){
                personInfo.setDesignationId(designation.getId());
            }
            personInfo.setPan(panField.getText());

            // Image precedence is: a file picked in this session, then the record's existing name,
            // then "N.A.". For example, a loaded record with "a.png" and no new pick keeps
            // "a.png", and a new record with no pick gets "N.A.".
            if(imageName == null && personInfo.getImageName() == null){
                personInfo.setImageName("N.A.");
            } else if(imageName == null){
                personInfo.setImageName(personInfo.getImageName());
            } else {
                personInfo.setImageName(imageName);
            }

            // Same precedence as for the main image, applied to the family image.
            if(familyImageName == null && personInfo.getFamilyImageName() == null){
                personInfo.setFamilyImageName("N.A.");
            } else if(familyImageName == null){
                personInfo.setFamilyImageName(personInfo.getFamilyImageName());
            } else {
                personInfo.setFamilyImageName(familyImageName);
            }

            // Every record submitted here is put in the account group found under the key "Sundry
            // Debtors", which must exist in the account-group map.
            personInfo.setAccountGroupId(((AccountGroup) appContext.getAccountGroups().get("Sundry Debtors")).getId());
            personInfo.setOfficeNo(officeNoField.getText());
            // The id type's display name is turned into its stored code with
            // CodeConverter.translate.
            personInfo.setIdType(CodeConverter.getInstance().translate(idTypeBox.getSelectedText()));
            personInfo.setIdNo(idNoField.getText());
            personInfo.setJoinDate(DateConverter.convert(joinDatePicker.getDate()));
            personInfo.setLeaveDate(DateConverter.convert(leaveDatePicker.getDate()));
        }
        // Runs in every mode. Outside "WORKSHOP" mode it passes personInfo as it stands, which is
        // null if nothing was loaded.
        listener.recordSubmitted(personInfo);
    }

    /**
     * Closes only when the confirmation returns 0, the first option. Any other answer leaves the
     * form open with its contents intact.
     */
    void cancelButtonActionPerformed(ActionEvent evt){
        if(MessageDialogs.showConfirm(this, "Do You want to close this Form ", "cancel") == 0){
            close();
        }
    }

    /**
     * Closing the window calls close directly, with no confirmation, unlike the Cancel button.
     */
    void formWindowClosing(WindowEvent evt){
        close();
    }

    /**
     * Selecting all text on focus lets typing replace the whole value instead of appending to it.
     */
    void nameFieldFocusGained(FocusEvent evt){
        nameField.selectAll();
    }

    void pincodeFieldFocusGained(FocusEvent evt){
        pincodeField.selectAll();
    }

    void mobileNoFieldFocusGained(FocusEvent evt){
        mobileNoField.selectAll();
    }

    void idNoFieldFocusGained(FocusEvent evt){
        idNoField.selectAll();
    }

    void customerNoFieldFocusGained(FocusEvent evt){
        contactNoField.selectAll();
    }

    void motherNameFieldFocusGained(FocusEvent evt){
        motherNameField.selectAll();
    }

    void fatherNameFieldFocusGained(FocusEvent evt){
        fatherNameField.selectAll();
    }

    void contactNoFieldFocusGained(FocusEvent evt){
        contactNoField.selectAll();
    }

    /**
     * Lets the user attach a family image. The shared chooser is created on first use, accepts
     * only ImageFileFilter files and shows an ImagePreview. Its start folder is reset from the
     * settings on every open, while a null image directory keeps its last folder.
     */
    void setFamilyImageButtonActionPerformed(ActionEvent evt){

        if(fileChooser == null){
            fileChooser = new JFileChooser();
            fileChooser.addChoosableFileFilter(new ImageFileFilter());
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.setAccessory(new ImagePreview(fileChooser));
        }
        if(appContext.getSettings().getImageDirectory() != null){
            fileChooser.setCurrentDirectory(new File(appContext.getSettings().getImageDirectory()));
        }
        // Only an approved choice changes anything; cancelling the chooser leaves familyImageName
        // and the button state as they were.
        if(fileChooser.showDialog(this, "Attach") == JFileChooser.APPROVE_OPTION){
            File selectedFile = fileChooser.getSelectedFile();
            if(selectedFile.isFile()){
                // Only the file name, without its folder, is kept and later stored on the record.
                setFamilyImageButton.setToolTipText(selectedFile.getName());
                ToolTipManager.sharedInstance().registerComponent(setFamilyImageButton);
                // The initial delay is set on the shared ToolTipManager, so it applies to every
                // tooltip in the application, not only this button.
                ToolTipManager.sharedInstance().setInitialDelay(0);
                familyImageName = selectedFile.getName();
                setFamilyImageButton.setAttached(true);
            } else {
                setFamilyImageButton.setToolTipText(null);
                setFamilyImageButton.setAttached(false);
                MessageDialogs.showError(getParent(), "Please select a directory");
            }
            // Clearing the selection keeps the next opening of the shared chooser from showing
            // this file as preselected.
            fileChooser.setSelectedFile(null);
        }
    }

    /**
     * Same steps as the family-image handler, using the same shared chooser, but the chosen name
     * goes into imageName and the state is shown on setImageButton.
     */
    void setImageButtonActionPerformed(ActionEvent evt){

        if(fileChooser == null){
            fileChooser = new JFileChooser();
            fileChooser.addChoosableFileFilter(new ImageFileFilter());
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.setAccessory(new ImagePreview(fileChooser));
        }
        if(appContext.getSettings().getImageDirectory() != null){
            fileChooser.setCurrentDirectory(new File(appContext.getSettings().getImageDirectory()));
        }
        if(fileChooser.showDialog(this, "Attach") == JFileChooser.APPROVE_OPTION){
            File selectedFile = fileChooser.getSelectedFile();
            if(selectedFile.isFile()){
                setImageButton.setToolTipText(selectedFile.getName());
                ToolTipManager.sharedInstance().registerComponent(setFamilyImageButton);
                ToolTipManager.sharedInstance().setInitialDelay(0);
                imageName = selectedFile.getName();
                setImageButton.setAttached(true);
            } else {
                setImageButton.setToolTipText(null);
                setImageButton.setAttached(false);
                MessageDialogs.showError(getParent(), "Please select a directory");
            }
            fileChooser.setSelectedFile(null);
        }
    }

    /**
     * Links the state box to the nationality box. Choosing, say, a state whose id is 5 selects the
     * name of that state's nationality in cityBox. An unknown state (id 0 or less) changes
     * nothing, and "All States" or an empty selection refills cityBox with every nationality.
     */
    void stateBoxActionPerformed(ActionEvent evt){

        // a concrete state selects its nationality, otherwise all nationalities are offered
        if(!stateBox.getSelectedText().isEmpty() && !stateBox.getSelectedText().equals("All States")){
            long stateId = appContext.findStateId(stateBox.getSelectedText());
            if(stateId > 0L){
                cityBox.setSelectedText(appContext.findNationality(appContext.findState(stateId).getNationalityId()).getName());
            }
            return;
        }
        cityBox.setItems(appContext.getNationalities());
    }

    /**
     * Narrows the state list to the chosen nationality by turning its name into an id. An empty
     * selection leaves the current state list as it is.
     */
    void cityBoxActionPerformed(ActionEvent evt){
        if(!cityBox.getSelectedText().isEmpty()){
            stateBox.setItems(AppSettings.getInstance().getStates(appContext.findNationalityId(cityBox.getSelectedText())));
        }
    }

}
