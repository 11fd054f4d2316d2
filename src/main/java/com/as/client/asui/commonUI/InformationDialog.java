/*
 * Builds a form dialog owned by the application's main frame, holding text fields, two
 * DateControls, a SelectionBox, two FileIconButtons, a notes area and a ContentView table in one
 * titled panel laid out with GroupLayout. Every listener it registers is a small separate class
 * that keeps this dialog, and those that act reach back through the package-private controller and
 * addButton fields. Add, delete, other details and a title-bar close call the DialogController,
 * which is read at event time. Cancel and Ctrl+W confirm with the user and then dispose the dialog
 * directly. Outside code fills and reads the form through getters that return the live components.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ContentView;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.FileIconButton;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.DialogController;
import com.as.interfaces.UiFiles.FormTextField;

import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

/**
 * A JDialog subclass whose controller and addButton fields stay package-private so the listener
 * classes can reach them. The other component fields are private and some have getters;
 * firstLookup, the text buttons and several labels have none.
 */
public class InformationDialog extends javax.swing.JDialog {

    //DialogController handles the actions happened in the dialog
    DialogController controller = null;

    /** Creates new form InformationDialog */
    public InformationDialog(DialogController controller) {
    	
    	// The owner is the main frame held by the AppContext singleton. The superclass call has to
    	// come first, so the controller can only be stored afterwards.
    	super(AppContext.getInstance().getMainFrame());
        // The controller is stored before initComponents, but no listener reads it until an event
        // fires. A null controller is accepted here and then raises a NullPointerException on the
        // first add, delete, other-details action or title-bar close.
        this.controller = controller;
        AppContext.getInstance();
        initComponents();
    }
    
        
        
    /**
     * Builds the form in a fixed order: create every component, set texts and listeners, lay out
     * the inner panel and then the content pane, and pack. The title, keyboard shortcuts, icon
     * paths and visibility changes are applied only after pack.
     */
    private void initComponents() {
    	
    	// Every component is created before any is configured, because the listener wiring and
    	// both layouts below dereference these fields, which would otherwise still be null.
    	contentPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        nameField = new FormTextField();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        addLabel = new javax.swing.JLabel();
        quantityField = new FormTextField();
        codeLabel = new javax.swing.JLabel();
        valueField = new javax.swing.JTextField();
        tablePanel = new ContentView();
        selectorPanel = new SelectionBox();
        priceLabel = new javax.swing.JLabel();
        quantityLabel = new javax.swing.JLabel();
        secondLookup = new DateControl();
        discountLabel = new javax.swing.JLabel();
        profitField = new javax.swing.JTextField();
        defaultCheckBox = new javax.swing.JCheckBox();
        firstImageButton = new FileIconButton();
        secondImageButton = new FileIconButton();
        typeLabel = new javax.swing.JLabel();
        typeField = new javax.swing.JTextField();
        rateLabel = new javax.swing.JLabel();
        rateField = new javax.swing.JTextField();
        firstLookup = new DateControl();
        valueLabel = new javax.swing.JLabel();
        otherDetailsButton = new javax.swing.JButton();
        notesLabel = new javax.swing.JLabel();
        scrollPane = new javax.swing.JScrollPane();
        notesArea = new javax.swing.JTextArea();
        discountField = new javax.swing.JTextField();
        remarksLabel = new javax.swing.JLabel();

        // DISPOSE_ON_CLOSE acts only after the window listeners run, so a title-bar close first
        // calls dialogClosing on the controller and then disposes. The Cancel paths call dispose
        // directly, which raises no window-closing event, so dialogClosing is not called there.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new InformationDialogWindowListener(this));
        
        // The border title comes from the resource bundle. Font style 1 is Font.BOLD, so the
        // caption is 14-point bold Tahoma in dark blue (RGB 0, 0, 153).
        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
   

        // NbBundle.getMessage looks each key up in the Bundle properties of this class's package.
        // Every key here starts with InformtionDialog and must match that bundle exactly; a
        // missing key throws MissingResourceException during construction.
        titleLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel1.text"));

        // nameField is a FormTextField, which the language requires to be a JTextField subclass,
        // since it is stored in and returned as a JTextField.
        nameField.addFocusListener(
        		
        		new NameFocusListener(this));
      
       
        
        addButton.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.btnAdd.text"));
        

        // A click calls addPerformed on the controller. The Ctrl+S binding made after pack reaches
        // the same method through AddKeyListener2.
        addButton.addActionListener(
        		new AddButtonListener2(this));
        	
           
        deleteButton.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.btnDelete.text"));
       

        // Delete goes straight to the controller's deletePerformed; this class asks for no
        // confirmation first.
        deleteButton.addActionListener(
        		new DeleteButtonListener(this));
        			
                
        cancelButton.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.btnCancel.text"));
      

        // Cancel asks for confirmation and disposes only when askConfirmation returns 0. Ctrl+W,
        // bound after pack, runs the same check through CancelKeyListener3.
        cancelButton.addActionListener(
        		new CancelButtonListener5(this));
                
        addLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel2.text"));

        // A JTextField fires an ActionEvent when Enter is pressed, so this listener and the other
        // field listeners below run on Enter, not on each keystroke.
        quantityField.addActionListener(new QuantityFieldListener(this));
      
        codeLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel5.text"));

        valueField.addActionListener(new ValueFieldListener(this));
      

        // The selector takes its listener through SelectionBox's own addSelectionListener rather
        // than addActionListener.
        selectorPanel.addSelectionListener(
        		new SelectorListener(this));
               

        priceLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel3.text"));

        quantityLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel4.text"));

        discountLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel6.text"));

        // profitField starts out holding bundle text rather than being empty, so anything that
        // reads it before the user types sees that value.
        profitField.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.txtProfit.text"));

        profitField.addActionListener(
        		new ProfitFieldListener(this));
       

        defaultCheckBox.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.chkDefault.text"));

        defaultCheckBox.addActionListener(
        		new DefaultCheckListener(this));
               
        // Both image buttons are FileIconButtons stored in JButton fields. Only the second gets
        // icon paths in this method, and that happens after pack.
        firstImageButton.addActionListener(
        		new FirstImageListener(this));
                

        secondImageButton.addActionListener(
        		new SecondImageListener(this));
             

        typeLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel7.text"));

        typeField.addActionListener(
        		new TypeFieldListener2(this));
               
        rateLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel8.text"));

        rateField.addActionListener(
        		new RateFieldListener(this));
               

        valueLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel9.text"));

        otherDetailsButton.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.btnOtherDetails.text"));

        // otherDetailsPerformed cannot be reached by a user click until this button is shown
        // again, because initComponents hides it at the end.
        otherDetailsButton.addActionListener(
        		new OtherDetailsListener(this));
                

        notesLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel10.text"));

        // The 20 columns by 5 rows only set the text area's preferred size. The layout fixes the
        // scroll pane at 401 by 61 pixels, so longer notes scroll instead of enlarging the dialog.
        notesArea.setColumns(20);
        notesArea.setRows(5);
        scrollPane.setViewportView(notesArea);

        discountField.addActionListener(
        		new DiscountFieldListener(this));
               

        remarksLabel.setText(NbBundle.getMessage(InformationDialog.class, "InformtionDialog.jLabel11.text"));

        // GroupLayout needs every component placed in both the horizontal and the vertical group.
        // A component present in only one makes layout throw IllegalStateException, so any
        // addition or removal must touch both.
        GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
        // The same layout object manages the panel and defines the groups below. GroupLayout
        // rejects any container other than the one passed to its constructor.
        contentPanel.setLayout(jPanel1Layout);
        // The horizontal layout has three bands. The first is deleteButton, pushed to the trailing
        // edge with 428 pixels after it. The second is the form block, where the labels start 16
        // pixels in and the fields 101 pixels in, so label text wider than 85 pixels runs under
        // the fields. The third is tablePanel, fixed at 509 pixels, with a 0-to-unbounded gap
        // taking any extra width. Fixed field widths are 128 for name and value, 131 for the first
        // date control, 124 for rate, 142 for the selector, 22 per image button, 129 for quantity,
        // type and discount, and 54 for profit.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(deleteButton)
                .addGap(428, 428, 428))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addGap(101, 101, 101)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(firstLookup, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(rateLabel)
                                            .addComponent(addLabel))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(selectorPanel, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(14, 14, 14)
                                        .addComponent(otherDetailsButton)))
                                .addGap(3, 3, 3)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(firstImageButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(secondImageButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(addButton)
                                    .addComponent(cancelButton, GroupLayout.Alignment.TRAILING)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(quantityLabel))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(typeField, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(codeLabel))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(discountField, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(discountLabel)))
                                .addGap(61, 61, 61)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(profitField, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(defaultCheckBox))
                                    .addComponent(valueField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(secondLookup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 401, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addGap(16, 16, 16)
                        .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addGap(16, 16, 16)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(notesLabel)
                            .addComponent(valueLabel)
                            .addComponent(priceLabel)
                            .addComponent(typeLabel)
                            .addComponent(remarksLabel))))
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tablePanel, GroupLayout.PREFERRED_SIZE, 509, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // Vertically, six centered rows are stacked, then tablePanel and a button row. The rows
        // are: title, name, rate label and rate field; value label, first date control, add label,
        // selector and the two 20-pixel image buttons; the 61-pixel notes pane beside its label;
        // price label, quantity, its label and the second date control; type, code label and value
        // field; remarks, discount, its label, profit, the 12-pixel check box and addButton.
        // tablePanel is 196 pixels tall, and delete, cancel and other-details share a baseline
        // below it. Which label sits beside which field is set here, so moving a field means
        // editing both groups.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(titleLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateLabel)
                    .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(valueLabel)
                    .addComponent(firstLookup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addLabel)
                    .addComponent(selectorPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstImageButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondImageButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                    .addComponent(notesLabel, GroupLayout.Alignment.CENTER))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(priceLabel)
                    .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(quantityLabel)
                    .addComponent(secondLookup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel)
                    .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(codeLabel)
                    .addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarksLabel)
                    .addComponent(discountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel)
                    .addComponent(profitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(defaultCheckBox, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tablePanel, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteButton)
                    .addComponent(cancelButton)
                    .addComponent(otherDetailsButton)))
        );

        // Linking gives valueField, quantityField and nameField one height, the largest preferred
        // height among the three, regardless of their own minimum or maximum.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {valueField, quantityField, nameField});

        // defaultCheckBox and profitField are likewise forced to one height, the larger of their
        // preferred heights.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {defaultCheckBox, profitField});

        // The content pane gets its own GroupLayout holding only contentPanel, pinned to its
        // preferred size on both axes. Resizing the dialog therefore leaves the panel at its
        // packed size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        // pack sizes the dialog from the preferred sizes above. Nothing after it repacks, so the
        // window keeps the size measured while otherDetailsButton was still visible.
        pack();
        this.setTitle("Selector Dialog : www.bookkeeper.example");
    	
    	// Ctrl+S is bound with WHEN_IN_FOCUSED_WINDOW, so it fires while focus is on any component
    	// of this dialog, not only on addButton.
    	KeyStroke key=KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
    	this.addButton.registerKeyboardAction(new AddKeyListener2(this), key, JComponent.WHEN_IN_FOCUSED_WINDOW);

    	
    	KeyStroke key2=KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
    	// Ctrl+W is bound on cancelButton but, in the same way, works from anywhere in the window.
    	this.cancelButton.registerKeyboardAction(new CancelKeyListener3(this), key2, JComponent.WHEN_IN_FOCUSED_WINDOW);
    	
        ((FileIconButton)this.secondImageButton).setIconPath("/com/as/client/asui/icons/DoubleImage.png");
        ((FileIconButton)this.secondImageButton).setEnabledIconPath("/com/as/client/asui/icons/DoubleImage_Enable.png");
        
        // The button is hidden only after layout and pack, so it keeps its place in the packed
        // size while users cannot click it.
        otherDetailsButton.setVisible(false);
        
        firstLookup.disableRangeCheck(false);
        secondLookup.disableRangeCheck(false);
        
    }
    
    /**
     * Package-private so AddKeyListener2 can move focus to it before the add action runs.
     */
    javax.swing.JButton addButton;
    private javax.swing.JLabel addLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel codeLabel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JCheckBox defaultCheckBox;
    private javax.swing.JButton deleteButton;
    private javax.swing.JLabel discountLabel;
    /**
     * Declared as JButton but created as FileIconButton. getFirstImageButton casts it back, so
     * storing a plain JButton here would make that getter throw ClassCastException.
     */
    private javax.swing.JButton firstImageButton;
    /**
     * Unlike secondLookup, this date control has no getter, and being private, it is read only
     * inside this class.
     */
    private DateControl firstLookup;
    private javax.swing.JButton otherDetailsButton;
    private javax.swing.JLabel notesLabel;
    private javax.swing.JLabel priceLabel;
    private javax.swing.JLabel remarksLabel;
    private javax.swing.JLabel quantityLabel;
    private javax.swing.JLabel rateLabel;
    /**
     * Holds a FileIconButton, which getSecondImageButton casts to and initComponents gives icon
     * paths to.
     */
    private javax.swing.JButton secondImageButton;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JLabel valueLabel;
    private SelectionBox selectorPanel;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTextArea notesArea;
    private javax.swing.JTextField discountField;
    private javax.swing.JTextField profitField;
    private javax.swing.JTextField rateField;
    private javax.swing.JTextField typeField;
    private DateControl secondLookup;
    private javax.swing.JTextField valueField;
    private javax.swing.JTextField quantityField;
    private javax.swing.JTextField nameField;
    /**
     * Table view laid out at 509 by 196 pixels. getTablePanel hands it to outside code.
     */
    private ContentView tablePanel;

    /**
     * The getters return the live components themselves, so text or state set through them shows
     * directly in the open dialog.
     */
    public final ContentView getTablePanel() {
        return tablePanel;
    }

    
      public final DateControl getSecondLookup() {
        return secondLookup;
    }

   
    public final SelectionBox getSelectorPanel() {
        return selectorPanel;
    }

   
    /**
     * nameField is returned typed as JTextField even though it was created as a FormTextField.
     */
    public final JTextField getNameField() {
       
        return nameField;
    }

    
    public final JTextField getQuantityField() {
      
        return quantityField;
    }

    
    /**
     * Returns the same object as getValueTextField; either getter reaches the one value text
     * field.
     */
    public final JTextField getValueField() {
       
        return valueField;
    }

    
    public final JTextField getProfitField() {
       
        return profitField;
    }

    
    public final JTextField getRateField() {
       
        return rateField;
    }

  
    public final JTextField getTypeField() {
       
        return typeField;
    }

    
    public final JTextField getDiscountField() {
        return discountField;
    }

    
    /**
     * Returns the bare text area, not the scroll pane that wraps it.
     */
    public final JTextArea getNotesArea() {
       
        return notesArea;
    }

    
    /**
     * Text set through this label replaces the bundle text and is clipped to the fixed 42-pixel
     * width from the layout.
     */
    public final JLabel getTitleLabel() {
       
        return titleLabel;
    }

    
    /**
     * addLabel sits on the selector row, between the first date control and the selector, not next
     * to addButton.
     */
    public final JLabel getAddLabel() {
       
        return addLabel;
    }

    
    /**
     * priceLabel is in the left label column, on the row with quantityField and the second date
     * control.
     */
    public final JLabel getPriceLabel() {
        return priceLabel;
    }

    
    /**
     * A second accessor for valueField, so changes made through it and through getValueField
     * affect one text field.
     */
    public final JTextField getValueTextField() {
       
        return valueField;
    }

    
    /**
     * The cast holds because initComponents stores a FileIconButton in this field.
     */
    public final FileIconButton getFirstImageButton() {
       
        return (FileIconButton)firstImageButton;
    }

    
    public final FileIconButton getSecondImageButton() {
       
        return (FileIconButton)secondImageButton;
    }

    
    /**
     * quantityLabel sits to the right of quantityField on the same row.
     */
    public final JLabel getQuantityLabel() {
       
        return quantityLabel;
    }

    
    /**
     * codeLabel sits between typeField and valueField on the type row.
     */
    public final JLabel getCodeLabel() {
       
        return codeLabel;
    }

    
    /**
     * The check box's action events go to DefaultCheckListener, and isSelected on the returned box
     * gives its current state.
     */
    public final JCheckBox getDefaultCheckBox() {
       
        return defaultCheckBox;
    }

   
    /**
     * discountLabel sits to the right of discountField, 61 pixels before the profit field column.
     */
    public final JLabel getDiscountLabel() {
       
        return discountLabel;
    }

}
