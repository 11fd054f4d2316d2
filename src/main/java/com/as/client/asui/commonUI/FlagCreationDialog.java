/*
 * Lets the user add or edit flags and shows the cached flags in a table. Each flag is a BookEntry
 * with a name, a description and a six-character color code. The dialog registers itself with the
 * table as its ReportInfo and supplies column names, column classes, cell values and the
 * mouse-click action. A double-click copies a row into the form and switches the add button to
 * Modify. AddButtonListener3 then reads the form fields, the button label and selectedFlagId,
 * which are package-visible for that reason.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ColorInputPanel;
import com.as.client.asui.common.ContentView;
import com.as.common.messages.BookEntry;

import java.awt.event.MouseEvent;
import java.util.Vector;

public class FlagCreationDialog extends javax.swing.JDialog implements com.as.interfaces.UiFiles.ReportInfo{

    //~ Instance fields ----------------------------------------------------------------------------------------------------------------------------------------
    private Vector flags;
    /**
     * Package-visible so the add listener can reach the flag cache and send requests.
     */
    AppContext appContext;
    /**
     * Id of the flag being modified, or 0 when adding; AddButtonListener3 sets it and resets it.
     */
    long selectedFlagId;
    

    //~ Constructors -------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * Creates the flag master dialog.
     */
    public FlagCreationDialog(AppContext appContext) {

        // A null appContext fails here, before any component exists.
        super(appContext.getMainFrame());
        this.appContext = appContext;
        // Components must exist before the table is configured and filled below.
        initComponents();
       
        // Registers this dialog as the table's ReportInfo; the overrides below implement that
        // interface.
        flagTable.setReportInfo(this);
        // Hides the table's own button panel; this dialog supplies its own add, delete and cancel
        // buttons.
        flagTable.getButtonPanel().setVisible(false);
        loadFlags();
        this.setTitle("Flag Master: www.ledgerbooks.example");

    }

    //~ Methods ------------------------------------------------------------------------------------------------------------------------------------------------
    public final void clearForm() {
        // Returns the form to add mode with empty fields, white color, the Add label and a
        // re-enabled table, undoing what a double-click set.
        nameField.setText("");
        descriptionField.setText("");
        colorChooser.setColor("FFFFFF");
        addButton.setText("Add");
        addButton.setEnabled(true);
        flagTable.getTable().setEnabled(true);
    }

    public final void loadFlags() {
        if (flags == null) {
            flags = new Vector();
        }
        else {
            flags.clear();
        }

        // Whatever was cleared or created above is replaced, so the table and getValueAt read the
        // vector the cache returns.
        flags = appContext.getFlagCache().getFlags();
        // The table receives that same vector reference, not a copy made here.
        flagTable.setData(flags);
    }

    /**
     * Only column 0, the row number, is marked for a total.
     */
    @Override
	public boolean showTotalForColumn(int col) {
        if (col == 0) {
            return true;
        }
        return false;
    }

    /**
     * Five names, matching the five classes in getcolumnClass and the five cases in getValueAt.
     */
    @Override

	public String[] getColumnNames() {
        String[] title = {
            "Sr.No.", "Flag Name", "Description", "Color Code", "Color"
        };
        return title;
    }

    @Override

	public boolean isCellEditable(int rowIndex, int colIndex) {
        // No cell can be edited, including in a row loaded for modification.
        return false;
    }

    /**
     * Reports four columns, one fewer than the five names above.
     */
    @Override

	public int getVisibleColumnCount() {
        return 4;
    }

    /**
     * Column 0 reports a cell renderer class rather than a value type; an index outside 0 to 4
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override

	public Class getcolumnClass(int column) {
        Class[] retClass = {
            com.as.interfaces.cellRenderer.AmountCellRenderer.class, String.class, String.class, String.class,
            java.awt.Color.class
        };
        return retClass[column];
    }

    /**
     * Rows outside the flags vector yield an empty string; an unknown column in a valid row yields
     * null.
     */
    @Override

	public Object getValueAt(int rowIndex, int colIndex) {
        if ((rowIndex >= 0) && (rowIndex < flags.size())) {
            BookEntry today;
            today = (BookEntry) flags.elementAt(rowIndex);
            // missing or malformed color codes fall back to white
            if ((today.getColorCode() == null) ||
                (today.getColorCode() != null && (today.getColorCode().isEmpty() || today.getColorCode().length() != 6))) {
                // This writes back into the cached entry, so the default outlasts display; for
                // example a code of FFF, length 3, becomes FFFFFF.
                today.setColorCode("FFFFFF");
            }

            switch (colIndex) {
            case 0:
                // Row numbers are 1-based, so row 0 shows 1.
                return rowIndex + 1;
            case 1:
                return today.getFlagName();
            case 2:
                return today.getDescription();
            case 3:
                return today.getColorCode();
            case 4:
                return java.awt.Color.getColor(today.getColorCode());
            default:
                return null;
            }
        }
        return "";
    }

    /**
     * Empty body, consistent with isCellEditable always returning false.
     */
    @Override

    public void setValueAt(Object object, int rowIndex, int columnIndex) {

    }

    @Override

	public void tableMouseClickedAction(MouseEvent evt) {
        // Acts only on a left-button double-click; single clicks and other buttons are ignored.
        if ((evt.getClickCount() == 2) && (evt.getButton() == MouseEvent.BUTTON1)) {
            int i = flagTable.getSelectedRow();
            // -1 means no row is selected.
            if (i != -1) {
                BookEntry flag = (BookEntry) flags.elementAt(i);

                nameField.setText(flag.getFlagName());
                descriptionField.setText(flag.getDescription());
                colorChooser.setColor(flag.getColorCode());
                // AddButtonListener3 checks for the Modify label to send a modify request for the
                // selected row.
                addButton.setText("Modify");
                // Disables the table while a flag is being edited; clearForm re-enables it.
                flagTable.getTable().setEnabled(false);
            }
        }

    }

    @Override

	public void setTableAttributes() {

    }
    
    @Override
    public void getAddBtnAction() {
        
    }

    /**
     * Reloads from the flag cache, replacing the table data.
     */
    @Override

	public void refreshTable() {

        loadFlags();

    }

    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     * Returns the fully qualified name of the runtime class.
     */
    @Override
    public String getParentName() {
        return getClass().getName();
    }

    
    //~ Instance variables -------------------------------------------------------------------------------------------------------------------------------------
    javax.swing.JButton addButton;
    private javax.swing.JButton cancelButton;
    /**
     * Package-visible fields such as this are read by the add listener.
     */
    ColorInputPanel colorChooser;
    private javax.swing.JLabel colorLabel;
    private javax.swing.JPanel contentPanel;
    javax.swing.JTextField descriptionField;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JButton deleteButton;
    /**
     * Package-visible because the add listener reads its selection and the cancel listener
     * unregisters the dialog from it.
     */
    ContentView flagTable;
    javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;

    /**
     * Builds the dialog's components and lays them out.
     */
    private void initComponents() {
        contentPanel = new javax.swing.JPanel();
        deleteButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        descriptionField = new javax.swing.JTextField();
        nameField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        descriptionLabel = new javax.swing.JLabel();
        colorLabel = new javax.swing.JLabel();
        colorChooser = new ColorInputPanel();
        cancelButton = new javax.swing.JButton();
        flagTable = new ContentView();

        // Closing the window disposes the dialog without the cancel confirmation.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Texts come by key from the class's resource bundle through NbBundle.
        deleteButton.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.btnDel.text"));
        deleteButton.addActionListener(new DeleteButtonListener2(this));

        addButton.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.btnAdd.text"));
        // Each listener holds this dialog and reads its package-visible fields.
        addButton.addActionListener(new AddButtonListener3(this));

        descriptionField.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.txtDescription.text"));

        nameField.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.txtFlagName.text"));

        nameLabel.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.jLabel1.text"));

        descriptionLabel.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.jLabel2.text"));

        colorLabel.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.jLabel3.text"));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(FlagCreationDialog.class, "FlagCreationDialog.btnCancel.text"));
        cancelButton.addActionListener(new CancelButtonListener7(this));

        // Inner layout puts the labels in one column and their inputs in the next, with add and
        // delete beside the color input, then the table and the cancel button at the bottom.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(flagTable, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(nameLabel)
                            .addComponent(descriptionLabel)
                            .addComponent(colorLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(colorChooser, javax.swing.GroupLayout.PREFERRED_SIZE, 167, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 243, Short.MAX_VALUE)
                                .addComponent(addButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(deleteButton))
                            .addComponent(nameField, javax.swing.GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE)
                            .addComponent(descriptionField, javax.swing.GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE)))
                    .addComponent(cancelButton))
                .addContainerGap())
        );
        // Vertically, the table is the only row that grows, from a default height of 203.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(descriptionLabel)
                    .addComponent(descriptionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(colorLabel)
                    .addComponent(colorChooser, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(addButton)
                        .addComponent(deleteButton)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(flagTable, javax.swing.GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addGap(11, 11, 11))
        );

        // The content pane holds only contentPanel, stretched both ways.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to its components' preferred sizes.
        pack();
    }
}
