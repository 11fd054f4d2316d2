/*
 * Builds a form inside a titled panel, owned by the application's main frame: nine selection
 * boxes, two date controls, an include checkbox, and Submit and Cancel buttons. The constructor
 * builds and lays out the components, then replaces two label texts and binds Ctrl+S and Ctrl+W.
 * Button, checkbox, key and most box events go to small listener classes. Each listener holds a
 * back-reference to this dialog and calls the shared controller field. Getters hand out the live
 * components. Every closing path shown releases the controller as well as disposing the window.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.SelectorController2;

public class SelectorDialog3 extends javax.swing.JDialog {

    /**
     * The application context singleton. The cancel listeners read it to get the main frame, which
     * becomes the parent of their confirmation prompt.
     */
    AppContext app = null;
    /**
     * Package-private so the listener classes in this package can call the controller directly. It
     * is set once, in the constructor.
     */
    SelectorController2 controller;
    /**
     * Creates the dialog for the given controller.
     */
    public SelectorDialog3(SelectorController2 controller) {
        // The main frame becomes the owner. JDialog(Frame) creates a modeless dialog, so the main
        // frame stays usable while this one is open.
        super(AppContext.getInstance().getMainFrame());
        app = AppContext.getInstance();
        // Assigned before initComponents, so the field is already set when the listeners created
        // there are registered. The listeners only dereference it when an event fires.
        this.controller = controller;

        // Must run before every line below. Those lines touch typeLabel, styleLabel, the buttons
        // and typeCombo, which are null until initComponents creates them.
        initComponents();

        // Replaces the bundle texts that initComponents gave these two labels with the
        // translator's labels. Doing this before initComponents would hit null labels, and the
        // bundle text would then overwrite the result.
        typeLabel.setText(LabelTranslator.getInstance().lookupFieldLabel("Type"));
        styleLabel.setText(LabelTranslator.getInstance().lookupFieldLabel("Style"));
        this.setTitle("Selector Dialog : www.product.example");


        
           // With WHEN_IN_FOCUSED_WINDOW, Ctrl+S fires whenever any component in this dialog's
           // window has focus, not only the button. It uses its own handler, separate from the
           // button's click listener.
           KeyStroke kst = KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_MASK);
           SubmitKeyListener2 skls = new SubmitKeyListener2(this);
           this.submitButton.registerKeyboardAction(skls,kst,JComponent.WHEN_IN_FOCUSED_WINDOW);
           

           // Ctrl+W is bound the same way to a handler that asks for confirmation, so the key and
           // the Cancel button behave alike.
           KeyStroke ckst = KeyStroke.getKeyStroke(KeyEvent.VK_W,KeyEvent.CTRL_MASK);
           CancelKeyListener2 ckls = new CancelKeyListener2(this);
           this.cancelButton.registerKeyboardAction(ckls,ckst,JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Asks for initial keyboard focus on the date field inside typeCombo. At this point the
        // dialog has not been made visible.
        this.typeCombo.dateField.requestFocus();
    }

    /**
     * Each getter returns the live component, not a copy, so callers change the on-screen form
     * directly.
     */
    public final DateControl getTypeCombo() {
        return typeCombo;
    }

    public final DateControl getStyleCombo() {
        return styleCombo;
    }

    /**
     * Label numbers do not follow screen position. firstLabel, fifthLabel and eighthLabel sit in
     * the third column, while fourthLabel, ninthLabel, tenthLabel and eleventhLabel sit in the
     * first.
     */
    public final JLabel getFirstLabel() {
        return firstLabel;
    }

    public final JLabel getFourthLabel() {
        return fourthLabel;
    }

    public final JLabel getFifthLabel() {
        return fifthLabel;
    }

    public final JLabel getTypeLabel() {
        return typeLabel;
    }

    public final JLabel getStyleLabel() {
        return styleLabel;
    }

    public final JLabel getEighthLabel() {
        return eighthLabel;
    }

    public final JLabel getNinthLabel() {
        return ninthLabel;
    }

    public final JLabel getTenthLabel() {
        return tenthLabel;
    }

    public final JLabel getEleventhLabel() {
        return eleventhLabel;
    }

    public final JLabel getTitleLabel() {
        return titleLabel;
    }

    /**
     * Box numbers do not follow screen position either. firstField, fourthField, sixthField,
     * ninthField and eighthField stack in the left field column; secondField, thirdField,
     * fifthField and seventhField are in the right one.
     */
    public final SelectionBox getFirstField() {
        return firstField;
    }

    public final SelectionBox getThirdField() {
        return thirdField;
    }

    public final SelectionBox getSecondField() {
        return secondField;
    }

    public final SelectionBox getFourthField() {
        return fourthField;
    }

    public final SelectionBox getFifthField() {
        return fifthField;
    }

    public final SelectionBox getSixthField() {
        return sixthField;
    }

    public final SelectionBox getNinthField() {
        return ninthField;
    }

    public final SelectionBox getSeventhField() {
        return seventhField;
    }

    public final SelectionBox getEighthField() {
        return eighthField;
    }

    /**
     * Outside this class, the checkbox state can only be read through this getter, because
     * IncludeCheckListener sends the controller no state.
     */
    public final JCheckBox getIncludeCheckBox() {
        return includeCheckBox;
    }

    /**
     * The panel holds every form component. Changing its children or layout reshapes the whole
     * form.
     */
    public final JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * Disposes the window first and then closes the controller, which is the reverse of the order
     * the cancel listeners and WindowClosingAdapter use. No confirmation is asked here.
     */
    public final void dismiss() {
        this.dispose();
        controller.close();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Every component is created before any is configured, because the layout code further
        // down refers to all of them at once.
        contentPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        secondLabel = new javax.swing.JLabel();
        thirdLabel = new javax.swing.JLabel();
        fourthLabel = new javax.swing.JLabel();
        fifthLabel = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        includeCheckBox = new javax.swing.JCheckBox();
        firstField = new com.as.client.asui.common.SelectionBox();
        fifthField = new com.as.client.asui.common.SelectionBox();
        thirdField = new com.as.client.asui.common.SelectionBox();
        ninthField = new com.as.client.asui.common.SelectionBox();
        firstLabel = new javax.swing.JLabel();
        typeLabel = new javax.swing.JLabel();
        seventhField = new com.as.client.asui.common.SelectionBox();
        styleLabel = new javax.swing.JLabel();
        secondField = new com.as.client.asui.common.SelectionBox();
        eighthLabel = new javax.swing.JLabel();
        fourthField = new com.as.client.asui.common.SelectionBox();
        ninthLabel = new javax.swing.JLabel();
        typeCombo = new com.as.client.asui.common.DateControl();
        styleCombo = new com.as.client.asui.common.DateControl();
        tenthLabel = new javax.swing.JLabel();
        sixthField = new com.as.client.asui.common.SelectionBox();
        eleventhLabel = new javax.swing.JLabel();
        eighthField = new com.as.client.asui.common.SelectionBox();

        // A title-bar close disposes the dialog through this default operation. The
        // WindowClosingAdapter added next also closes the controller on that close, without asking
        // for confirmation.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowClosingAdapter(this));

        // NbBundle.getMessage looks each key up in the resource bundle of this class's package. A
        // missing key throws MissingResourceException, so every key used in this method must exist
        // there. The border title uses bold 14-point Tahoma in dark blue.
        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        titleLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jtitle.text")); // NOI18N

        secondLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel2.text")); // NOI18N

        thirdLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel3.text")); // NOI18N

        fourthLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel4.text")); // NOI18N

        // Right alignment pushes the text toward the right-hand field that fifthLabel sits beside.
        fifthLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        fifthLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel5.text")); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.btnSubmit.text")); // NOI18N
        // A click goes straight to controller.submit without moving focus, unlike the Ctrl+S
        // handler.
        submitButton.addActionListener(new SubmitButtonListener4(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.btnCancel.text")); // NOI18N
        // The click asks for confirmation before the controller is closed and the dialog disposed.
        cancelButton.addActionListener(new CancelButtonListener4(this));

        includeCheckBox.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.chkInclude.text")); // NOI18N
        // The empty border and zero margin remove the checkbox's padding, so it lines up with the
        // labels in its column.
        includeCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        includeCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        includeCheckBox.addActionListener(new IncludeCheckListener(this));

        // Only the listeners for firstField, secondField and sixthField forward to the controller,
        // each through its own method. eighthField gets no selection listener.
        firstField.addSelectionListener(new FirstFieldListener(this));

        fifthField.addSelectionListener(new FifthFieldListener(this));

        thirdField.addSelectionListener(new ThirdFieldListener(this));

        ninthField.addSelectionListener(new NinthFieldListener(this));

        firstLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        firstLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel1.text")); // NOI18N

        // The constructor later replaces this text, and styleLabel's, with the translator's label.
        typeLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel6.text")); // NOI18N

        seventhField.addSelectionListener(new SeventhFieldListener(this));

        styleLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        styleLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel7.text")); // NOI18N

        secondField.addSelectionListener(new SecondFieldListener(this));

        eighthLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel8.text")); // NOI18N

        fourthField.addSelectionListener(new FourthFieldListener(this));

        ninthLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel9.text")); // NOI18N

        tenthLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel10.text")); // NOI18N
        // Places the label's text to the left of any icon it is given.
        tenthLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);

        sixthField.addSelectionListener(new SixthFieldListener(this));

        eleventhLabel.setText(org.openide.util.NbBundle.getMessage(SelectorDialog3.class, "InfoSelectorSixDialog.jLabel11.text")); // NOI18N

        // Horizontally there are four columns: labels, the left fields, a second label column, and
        // the right fields together with the buttons. A rigid 29-pixel gap follows the last
        // column, and titleLabel spans everything at a fixed 446 pixels.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Boxes declared PREFERRED_SIZE, 149, PREFERRED_SIZE are fixed at 149 pixels wide.
        // typeLabel alone has Short.MAX_VALUE as its maximum, so it can stretch to fill spare
        // width in the first column.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(secondLabel)
                            .addComponent(fourthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ninthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tenthLabel)
                            .addComponent(typeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(eleventhLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(firstField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(fourthField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(sixthField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ninthField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(eighthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(typeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(styleLabel)
                            .addComponent(includeCheckBox)
                            .addComponent(fifthLabel)
                            .addComponent(firstLabel)
                            .addComponent(eighthLabel)
                            .addComponent(thirdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 47, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(styleCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addGap(10, 10, 10)
                                .addComponent(cancelButton))
                            .addComponent(thirdField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(secondField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(fifthField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(seventhField, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(29, 29, 29))
                    .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 446, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // All nine selection boxes share one width, the largest preferred width among them. With
        // eight of them at 149, eighthField is also laid out 149 wide if its own preferred width
        // is smaller.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {firstField, fifthField, fourthField, ninthField, secondField, seventhField, sixthField, thirdField, eighthField});

        // ninthLabel is fixed at 63 pixels, so both labels take max(63, tenthLabel's preferred
        // width). For example, if tenthLabel wants 80, both become 80.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {ninthLabel, tenthLabel});

        // Vertically there are two independent branches. The left one stacks typeCombo and the
        // left fields after an UNRELATED gap. The right one starts after an 11-pixel gap and
        // builds six centred rows pairing labels with right-hand fields, then the checkbox and
        // buttons. Left fields belong to no row group, so their alignment with the row labels
        // comes only from the gaps and linked heights. The bottom gap prefers 16 pixels and can
        // stretch.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(secondLabel)
                            .addComponent(thirdLabel)
                            .addComponent(styleCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(fourthLabel)
                            .addComponent(eighthLabel)
                            .addComponent(secondField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ninthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(firstLabel)
                            .addComponent(thirdField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(tenthLabel)
                            .addComponent(fifthLabel)
                            .addComponent(fifthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(typeLabel)
                            .addComponent(styleLabel)
                            .addComponent(seventhField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(eleventhLabel)
                            .addComponent(includeCheckBox)
                            .addComponent(cancelButton)
                            .addComponent(submitButton)))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(typeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(firstField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fourthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sixthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ninthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(eighthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(16, Short.MAX_VALUE))
        );

        // Equal heights for the nine boxes keep the stacked left column stepping at the same pitch
        // as the right-hand rows.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {firstField, fifthField, fourthField, ninthField, secondField, seventhField, sixthField, thirdField, eighthField});

        // contentPanel can stretch horizontally from a preferred 495 pixels to any width, but its
        // height is pinned to its preferred height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog from the preferred sizes set up above, so it must come after both
        // layouts. The constructor does not call pack again after changing two label texts.
        pack();
    }

    /**
     * All components are private except submitButton, which is package-private because
     * SubmitKeyListener2 moves focus to it.
     */
    private javax.swing.JButton cancelButton;
    private com.as.client.asui.common.SelectionBox eighthField;
    private javax.swing.JLabel eighthLabel;
    private javax.swing.JLabel eleventhLabel;
    private com.as.client.asui.common.SelectionBox fifthField;
    private javax.swing.JLabel fifthLabel;
    private com.as.client.asui.common.SelectionBox firstField;
    private javax.swing.JLabel firstLabel;
    private com.as.client.asui.common.SelectionBox fourthField;
    private javax.swing.JLabel fourthLabel;
    private javax.swing.JCheckBox includeCheckBox;
    private com.as.client.asui.common.SelectionBox ninthField;
    private javax.swing.JLabel ninthLabel;
    private com.as.client.asui.common.SelectionBox secondField;
    private javax.swing.JLabel secondLabel;
    private com.as.client.asui.common.SelectionBox seventhField;
    private com.as.client.asui.common.SelectionBox sixthField;
    javax.swing.JButton submitButton;
    private javax.swing.JLabel styleLabel;
    private com.as.client.asui.common.DateControl styleCombo;
    private com.as.client.asui.common.SelectionBox thirdField;
    private javax.swing.JLabel thirdLabel;
    private javax.swing.JLabel tenthLabel;
    private javax.swing.JLabel titleLabel;
    private com.as.client.asui.common.DateControl typeCombo;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JPanel contentPanel;
}
