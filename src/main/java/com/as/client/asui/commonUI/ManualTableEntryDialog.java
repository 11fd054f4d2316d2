/*
 * Runs a modeless, single-instance dialog where the user enters items, styles and types as
 * ';'-separated names, fills an amount grid, and submits the non-zero amounts as lines. The
 * callback supplies the starting rows and receives the result. State lives in three vectors that
 * must stay aligned: entries holds one EntryRow per grid row, amountRows holds one cell vector per
 * row at the same index, and typeIds lists the column types, so each cell vector is as long as
 * typeIds. Go must add at least one type before Add builds rows. Add crosses every item with every
 * style, Delete removes from both row vectors, and Submit walks each row by column.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.EntryTable;
import com.as.client.asui.common.ItemFieldHelper;
import com.as.client.asui.common.ItsRepository;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.EntryRow;
import com.as.common.ItsMaster;
import com.as.common.StyleMaster;
import com.as.common.TypeMaster;
import com.as.common.messages.ItemMaster;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.TableEntryCallback;
import com.as.interfaces.UiFiles.DelimitedColumnField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

public class ManualTableEntryDialog extends javax.swing.JDialog {

    /**
     * Supplies the starting rows through getEntries and receives the built lines through
     * submitEntries; set only when the dialog is first built.
     */
    TableEntryCallback callback = null;
    /**
     * Grid rows, one EntryRow per item and style; index i here matches index i of amountRows. Null
     * until Add creates it if the callback gave none.
     */
    Vector entries = null;
    /**
     * One Vector of cell values per row, cell j matching the type at index j of typeIds; cells may
     * be null, which Submit reads as zero.
     */
    Vector amountRows = null;

    @SuppressWarnings("static-access")
    NumberUtil numberHelper = null;
    /**
     * The single open dialog; cleared by formWindowClosed and by Cancel, so that getInstance then
     * builds a new one.
     */
    static ManualTableEntryDialog instance = null;
    String message;
    /**
     * Column types in the order Go added them, each once; type id 0 gets special handling for rows
     * that have a style.
     */
    Vector<Long> typeIds = null;
    /**
     * The model attached to the table, kept so Go can detach it before attaching a fresh one for
     * the new column count.
     */
    EntryTableModel tableListener = null;
    /**
     * Creates the manual table entry dialog.
     */
    @SuppressWarnings("static-access")
    private ManualTableEntryDialog(TableEntryCallback callback) {
        super(AppContext.getInstance().getMainFrame());
        this.callback = callback;
        this.numberHelper = AppContext.getInstance().getNumberUtil();
        // initComponents creates the fields, so the casts and settings below must follow it.
        initComponents();
        ((DelimitedColumnField) itemField).setColumnTitle("Item Name");
        ((DelimitedColumnField) typeField).setColumnTitle(com.as.client.asui.common.LabelTranslator.getInstance().lookupFieldLabel("Type") + " Name");
        ((DelimitedColumnField) styleField).setColumnTitle(com.as.client.asui.common.LabelTranslator.getInstance().lookupFieldLabel("Style") + " Name");
        ((DelimitedColumnField) itemField).setDelimiter(";");
        ((DelimitedColumnField) typeField).setDelimiter(";");
        ((DelimitedColumnField) styleField).setDelimiter(";");
        // Restores the Packs Entry choice that packsCheckBoxActionPerformed saves under the same
        // key.
        this.packsCheckBox.setSelected(PreferenceStore.getInstance().getBoolean("Mannual_Table_Entry", false));
        typeIds = new Vector<Long>();
        // Replaces the default text set in initComponents, so new cells start at 0.
        this.defaultValueField.setText("0");
        amountRows = new Vector();
        entries = this.callback.getEntries();
        // The entries the dialog opens with get their (empty) amount rows, so amountRows starts
        // parallel to entries.
        if (entries != null) {
            ensureCells(0, entries.size(), entries);
        }
        tableListener = new EntryTableModel(this);
        table.attachModel(tableListener);
        table.setRows(entries);

        // Restores the ITS option from the shared preference that itsCheckBoxActionPerformed
        // writes.
        if (PreferenceStore.getInstance().isEnabled("Chk_AS_Per_ITS")) {
            itsCheckBox.setSelected(true);
        } else {
            itsCheckBox.setSelected(false);
        }
        pack();
        setTitle("www.bookkeeper.example : Mannual Table Entry");
        setLocation(WindowPlacement.centeredLocation(this.getSize()));
        setResizable(false);
        // A JDialog built on an owner frame alone is modeless, so this returns at once and the
        // table settings below apply to the shown dialog.
        setVisible(true);
        table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTable().setColumnSelectionAllowed(true);
        // Commits an in-progress cell edit when focus leaves the table, so a value typed just
        // before pressing Submit is not left in the editor.
        table.getTable().putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    /**
     * The callback is used only when no dialog is open; while one is, the existing dialog with its
     * first callback is returned and the argument is ignored.
     */
    public static ManualTableEntryDialog getInstance(TableEntryCallback callback) {
        if (instance == null) {
            instance = new ManualTableEntryDialog(callback);

        }

        return instance;
    }

    /**
     * Adds the amount row for the last entry, one cell per selected type.
     */
    private void insertRow(Vector entries) {
        Vector rr = new Vector();
        for (int i = 0; i < typeIds.size(); i++) {
            BigDecimal itemRate = null;
            EntryRow cc = (EntryRow) entries.lastElement();
            // A type-0 column on a styled row is forced to zero, as is any type the ITS check
            // rejects; otherwise the cell takes the default value. Example: typeIds [0, 5], row
            // style 3, default 2 give cells [0, 2] when type 5 passes the ITS check.
            if (((typeIds.elementAt(i) == 0 && cc.getStyleId() != 0) || !isApplicable(cc.getItemId(), typeIds.elementAt(i), cc.getStyleId()))) {
                itemRate = BigDecimal.ZERO;
            } else {
                itemRate = NumberUtil.toBigDecimal(defaultValueField.getText().trim());
            }
            rr.add(itemRate);
        }
        // The cells go at the last index, matching the EntryRow just appended; amountRows stays
        // parallel only if it was parallel before the append.
        this.amountRows.insertElementAt(rr, entries.size() - 1);
        // Sizes the new row to typeIds.size() cells, which it already has, and resizes amountRows
        // to entries.size().
        ensureCells(entries.size() - 1, entries.size(), entries);
    }

    /**
     * With the ITS option on, a cell applies only when the item has an ITS
     * entry for the given type and style that holds stock or is active.
     */
    private boolean isApplicable(long itemId, long itsType, long itsStyle) {
        // With the ITS option off every cell applies.
        if (!itsCheckBox.isSelected()) {
            return true;
        }
        // The item is found by id and its ITS entries scanned in order; the first entry matching
        // both type and style that has positive opening stock, positive current stock or the
        // active flag gives true.
        ItemMaster itemMaster = (ItemMaster) AppContext.getInstance().getItemsById().get(itemId);
        if (itemMaster.getItsEntries() != null && !itemMaster.getItsEntries().isEmpty()) {
            for (int i = 0; i < itemMaster.getItsEntries().size(); i++) {
                ItsMaster itsMaster = (ItsMaster) itemMaster.getItsEntries().elementAt(i);
                if ((NumberUtil.compare(itsMaster.getOpeningStock(), BigDecimal.ZERO) == 1 || NumberUtil.compare(itsMaster.getCurrentStock(), BigDecimal.ZERO) == 1 || itsMaster.isActive() == true) && itsMaster.getStyleId() == itsStyle && itsMaster.getTypeId() == itsType) {
                    return true;
                }
            }
        }
        // No ITS entries, or none that match, means the cell is not applicable and insertRow puts
        // zero there.
        return false;
    }

    /**
     * Makes sure each amount row in the range has one cell per type.
     */
    private void ensureCells(int from, int to, Vector entries) {
        // Resizes amountRows to the row count first, trimming extra rows or padding with null, so
        // every index up to entries.size()-1 exists.
        amountRows.setSize(entries.size());
        for (int i = from; i < to; i++) {
            // Rows in [from, to) get a vector if they lack one and are sized to one cell per type,
            // new cells null. Example: three entries and two types give three rows of [null,
            // null]; rows outside the range keep their cells.
            if (amountRows.elementAt(i) == null) {
                amountRows.setElementAt(new Vector(), i);
            }
            ((Vector) amountRows.elementAt(i)).setSize(typeIds.size());
        }
    }

    /**
     * Creates every widget, wires each to its listener, chains keyboard focus from item to type,
     * style, Go, default value, Add and back to item, and lays the panel out inside a scroll pane.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        scrollPane = new JScrollPane();
        entryPanel = new JPanel();
        // The three name fields take ';'-separated lists; the constructor sets their delimiter and
        // column titles.
        itemField = new DelimitedColumnField(com.as.client.asui.common.AppSettings.getInstance().getItemColumns(0L, false));
        table = new EntryTable();
        typeField = new DelimitedColumnField(com.as.client.asui.common.AppSettings.getInstance().getTypeColumns());
        styleField = new DelimitedColumnField(com.as.client.asui.common.AppSettings.getInstance().getStyleColumns());
        addButton = new JButton();
        deleteButton = new JButton();
        submitButton = new JButton();
        cancelButton = new JButton();
        packsCheckBox = new JCheckBox();
        goButton = new JButton();
        defaultLabel = new JLabel();
        defaultValueField = new JTextField();
        itsCheckBox = new JCheckBox();

        // Disposing on close fires the window-closed event, which the window listener added next
        // receives.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));

        scrollPane.setPreferredSize(new java.awt.Dimension(816, 250));

        entryPanel.setBorder(BorderFactory.createEtchedBorder());
        entryPanel.setPreferredSize(new java.awt.Dimension(814, 300));

        itemField.setNextFocusableComponent(typeField);
        itemField.addActionListener(new ActionHandlerListener(this));

        typeField.setNextFocusableComponent(styleField);
        typeField.addActionListener(this::typeFieldActionPerformed);

        styleField.setNextFocusableComponent(goButton);
        styleField.addActionListener(new CancelConfirmListener(this));

        addButton.setText(NbBundle.getMessage(ManualTableEntryDialog.class, "ADCManualTableEntryPanel.btnAdd.text_1")); // NOI18N
        addButton.setNextFocusableComponent(itemField);
        addButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        deleteButton.setText(NbBundle.getMessage(ManualTableEntryDialog.class, "ADCManualTableEntryPanel.btnDelete.text_1")); // NOI18N
        deleteButton.addActionListener(new ManualTableDeleteRelay(this));

        submitButton.setText("Submit");
        submitButton.addActionListener(new HostActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelListener4(this));

        packsCheckBox.setText("Packs Entry");
        packsCheckBox.addActionListener(new PacksListener(this));

        goButton.setText(NbBundle.getMessage(ManualTableEntryDialog.class, "ADCManualTableEntryPanel.btnGo.text")); // NOI18N
        goButton.setNextFocusableComponent(defaultValueField);
        goButton.setVerticalAlignment(SwingConstants.TOP);
        goButton.setVerticalTextPosition(SwingConstants.TOP);
        goButton.addActionListener(new GoListener(this));

        defaultLabel.setText(NbBundle.getMessage(ManualTableEntryDialog.class, "ADCManualTableEntryPanel.lblDefaultValue.text")); // NOI18N

        defaultValueField.setText(NbBundle.getMessage(ManualTableEntryDialog.class, "ADCManualTableEntryPanel.txtDefaultVal.text")); // NOI18N
        defaultValueField.setNextFocusableComponent(addButton);
        defaultValueField.addActionListener(new EmptyActionListener2(this));

        itsCheckBox.setText(NbBundle.getMessage(ManualTableEntryDialog.class, "ADCManualTableEntryPanel.chkIts.text")); // NOI18N
        itsCheckBox.addActionListener(new ForwardingActionListener(this));

        GroupLayout entryPanelLayout = new GroupLayout(entryPanel);
        entryPanel.setLayout(entryPanelLayout);
        entryPanelLayout.setHorizontalGroup(
            entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(entryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(entryPanelLayout.createSequentialGroup()
                        .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(entryPanelLayout.createSequentialGroup()
                                .addComponent(styleField, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(goButton)
                                .addGap(10, 10, 10)
                                .addComponent(defaultLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(defaultValueField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(addButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(deleteButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(packsCheckBox))
                            .addGroup(entryPanelLayout.createSequentialGroup()
                                .addComponent(itemField, GroupLayout.PREFERRED_SIZE, 293, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(typeField))
                            .addComponent(table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(16, 16, 16))
                    .addGroup(entryPanelLayout.createSequentialGroup()
                        .addComponent(itsCheckBox, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                        .addGap(17, 17, 17))))
        );
        entryPanelLayout.setVerticalGroup(
            entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, entryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(itemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(packsCheckBox)
                        .addComponent(addButton)
                        .addComponent(deleteButton)
                        .addComponent(defaultLabel)
                        .addComponent(defaultValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(goButton)
                        .addComponent(styleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(table, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton)
                    .addComponent(itsCheckBox))
                .addGap(124, 124, 124))
        );

        scrollPane.setViewportView(entryPanel);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 833, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 338, GroupLayout.PREFERRED_SIZE)
        );

        pack();

        // Replaces the bundle label with one built from the translated Type and Style labels.
        itsCheckBox.setLabel("as per " + com.as.client.asui.common.LabelTranslator.getInstance().lookupFieldLabel("Type") + " " + com.as.client.asui.common.LabelTranslator.getInstance().lookupFieldLabel("Style") + " List");

        // Ctrl+S and Ctrl+W are bound through the Submit and Cancel buttons and fire whenever the
        // dialog window has focus, whatever component holds it.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener actionListener = new RefocusActionListener(this);
        submitButton.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        actionListener = new CancelKeyAction2(this);
        cancelButton.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }// </editor-fold>                        

    void formWindowClosed(WindowEvent evt) {
        // Clearing the singleton lets the next getInstance build a new dialog.
        instance = null;
    }

    /**
     * Fills the type and style fields from the stock-holding ITS entries of
     * the entered items.
     */
    void itemFieldActionPerformed(ActionEvent evt) {
        if (!itemField.getText().isEmpty()) {
            Vector itemIds = new Vector();
            for (String name : itemField.getText().split(";")) {
                ItemMaster itemMaster = (ItemMaster) AppContext.getInstance().getItemsByName().get(name.trim());
                // Names are trimmed before lookup; unknown names are skipped without a message and
                // each item id is kept once.
                if (itemMaster != null && !itemIds.contains(itemMaster.getId())) {
                    itemIds.add(Long.valueOf(itemMaster.getId()));
                }
            }
            Vector allEntries = ItsRepository.getInstance().getAllItsEntries();
            StringBuilder typeNames = new StringBuilder();
            StringBuilder styleNames = new StringBuilder();
            for (ItsMaster itsMaster : (Vector<ItsMaster>) allEntries) {
                // Only ITS entries of the entered items whose current stock differs from zero
                // count, so negative stock also lists its type and style.
                if (itemIds.contains(itsMaster.getItemId()) && NumberUtil.compare(itsMaster.getCurrentStock(), BigDecimal.ZERO) != 0) {
                    // Each name is added once, checked by searching the text so far for the name
                    // followed by '; '. Example: entries of types Red, Blue, Red give 'Red; Blue;
                    // '.
                    if (!typeNames.toString().contains(NumberUtil.typeName(itsMaster.getTypeId(), true) + "; ")) {
                        typeNames.append(NumberUtil.typeName(itsMaster.getTypeId(), true)).append("; ");
                    }
                    if (!styleNames.toString().contains(NumberUtil.styleName(itsMaster.getStyleId(), true) + "; ")) {
                        styleNames.append(NumberUtil.styleName(itsMaster.getStyleId(), true)).append("; ");
                    }
                }
            }
            // Both fields are overwritten, dropping whatever the user had typed there.
            typeField.setText(typeNames.toString());
            styleField.setText(styleNames.toString());
        }
        itemField.requestFocus();
        // The last piece of the item text, untrimmed, picks the item whose types are suggested; a
        // trailing ';' leaves no empty last piece because split drops trailing empty strings.
        String[] names = itemField.getText().split(";");
        ItemFieldHelper.getInstance();
        ItemFieldHelper.showTypeSuggestions(typeField, null,
                (ItemMaster) AppContext.getInstance().getItemsByName().get(names[names.length - 1]), true);
    }

    void typeFieldActionPerformed(ActionEvent evt) {
        new StringBuffer();
        // Only the first blocked type found is removed per action; the method then returns, so a
        // further blocked type needs another action.
        for (String name : typeField.getText().split(";")) {
            TypeMaster typeMaster = (TypeMaster) AppContext.getInstance().getTypesByName().get(name.trim());
            if (typeMaster != null && ItemFieldHelper.isTypeBlocked(typeMaster.getId())) {
                // drop the blocked type
                typeField.setText(withoutEntry(typeField.getText(), name));
                return;
            }
        }
        // An empty type list, or General alone, forces the style to General.
        if (typeField.getText().trim().equals("") || typeField.getText().trim().equals("General;")) {
            styleField.setText("General;");
        }
    }

    /**
     * The ';'-separated text without the named entry, keeping every other entry. For example,
     * "A;B;C;" without B gives "A;C;".
     */
    private static String withoutEntry(String text, String name) {
        // Empty pieces are dropped and names compared trimmed, but kept pieces keep their spacing.
        // Example: 'X; Y; Z' without ' Y' gives 'X; Z;'.
        StringBuilder kept = new StringBuilder();
        for (String other : text.split(";")) {
            if (!other.trim().isEmpty() && !other.trim().equals(name.trim())) {
                kept.append(other).append(";");
            }
        }
        return kept.toString();
    }

    void styleFieldActionPerformed(ActionEvent evt) {
        // As with types, only the first blocked style per action is removed.
        for (String name : styleField.getText().split(";")) {
            StyleMaster styleMaster = (StyleMaster) AppContext.getInstance().getStylesByName().get(name.trim());
            if (styleMaster != null && ItemFieldHelper.isStyleBlocked(styleMaster.getId())) {
                // drop the blocked style
                styleField.setText(withoutEntry(styleField.getText(), name));
                return;
            }
        }
        // A specific style needs a specific type: when the type text is exactly 'General;' and the
        // style is any other non-empty text, the style is reset to General and focus returns to
        // the type field.
        if (!typeField.getText().equals("") && !styleField.getText().equals("") && typeField.getText().equals("General;")
                && !styleField.getText().equals("General;")) {
            styleField.setText("General;");
            message = "Select Type first against Style";
            MessageDialogs.showMessage(this, message);
            typeField.requestFocus();
        }
    }

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if (itemField.getText().isEmpty()) {
            MessageDialogs.showError(null, "First Add Item");
            return;
        }
        // Empty type or style text defaults to General, though rows read only the style text;
        // columns come from typeIds, which Go fills.
        if (typeField.getText().isEmpty()) {
            typeField.setText("General;");
        }
        if (styleField.getText().isEmpty()) {
            styleField.setText("General;");
        }
        if (entries == null) {
            entries = new Vector();
        }
        // Without a column from Go there is nowhere for amounts to go, so no rows are built.
        if (typeIds.isEmpty()) {
            MessageDialogs.showMessage(this, "First Add type ");
            return;
        }
        Vector items = new Vector();
        Vector styleIds = new Vector();
        for (String name : itemField.getText().trim().split(";")) {
            try {
                ItemMaster itemMaster = (ItemMaster) AppContext.getInstance().getItemsByName().get(name.trim());
                // A repeated name also falls into the else branch and is reported as invalid while
                // its first occurrence is kept; the other names still go on.
                if (itemMaster != null && !items.contains(itemMaster)) {
                    items.add(itemMaster);
                } else {
                    MessageDialogs.showError(null, "Invalid Item   " + name);
                }
            } catch (Exception ex) {
                MessageDialogs.showError(null, "Invalid Item   " + name);
            }
        }
        for (String name : styleField.getText().trim().split(";")) {
            try {
                long styleId = AppContext.getInstance().getStyleId(name.trim());
                // Styles are kept once each; a negative id is dropped without a message, and only
                // an exception reports the name.
                if (styleId >= 0L && !styleIds.contains(styleId)) {
                    styleIds.add(Long.valueOf(styleId));
                }
            } catch (Exception ex) {
                MessageDialogs.showError(null, "Invalid Style   " + name);
            }
        }
        // Every item is crossed with every style. Example: items Pen and Ink with styles General
        // and Gold add four rows, all of Pen's first.
        for (ItemMaster itemMaster : (Vector<ItemMaster>) items) {
            for (Long styleId : (Vector<Long>) styleIds) {
                long style = styleId;
                EntryRow row = new EntryRow();
                row.setItemId(itemMaster.getId());
                row.setStyleId(style);
                // With Packs Entry on and a pack size above one, the row shows the pack size;
                // otherwise 1.
                if (packsCheckBox.isSelected() && NumberUtil.compare(itemMaster.getPackSize(), BigDecimal.ONE) == 1) {
                    row.setPacks(itemMaster.getPackSize());
                } else {
                    row.setPacks(BigDecimal.ONE);
                }
                row.setDescription(ItemFieldHelper.getInstance().buildDescription(row.getItemId(), row.getPacks(), row.getStyleId()));
                entries.add(row);
                // insertRow works on the last element, so it must follow each add to keep
                // amountRows aligned with entries.
                insertRow(entries);
                RowCounter.update(table.getTable().getRowCount());
            }
        }
        table.refreshTable();
    }                                         

    void deleteButtonActionPerformed(ActionEvent evt) {
        if (entries != null && entries.size() > 0) {
            if (table.getSelectedRow() == -1) {
                MessageDialogs.showError(null, "Select Row First");
                return;
            }
            int row = table.getSelectedRow();
            // Removing the same index from both vectors keeps rows and cells aligned; the table is
            // then given the shortened list.
            entries.removeElementAt(row);
            amountRows.removeElementAt(row);
            table.setRows(entries);
        }
    }

    /**
     * Builds one line per entry and type with a non-zero amount and hands
     * them to the callback.
     */
    void submitButtonActionPerformed(ActionEvent evt) {
        Vector result = new Vector();
        for (int i = 0; i < entries.size(); i++) {
            EntryRow row = (EntryRow) entries.elementAt(i);
            for (int j = 0; j < typeIds.size(); j++) {
                EntryRow line = new EntryRow();
                line.setItemId(row.getItemId());
                // A type-0 column is skipped for a styled row, matching the zero that insertRow
                // and Go put in such cells.
                if (typeIds.elementAt(j).longValue() != 0L || row.getStyleId() == 0L) {
                    line.setStyleId(row.getStyleId());
                    line.setTypeId(typeIds.elementAt(j).longValue());
                    ItemMaster itemMaster = (ItemMaster) AppContext.getInstance().getItemsById().get(row.getItemId());
                    Vector amounts = (Vector) amountRows.elementAt(i);
                    // A null cell counts as zero; any other cell is parsed from its toString text.
                    BigDecimal amount = amounts.elementAt(j) == null ? BigDecimal.ZERO
                            : NumberUtil.toBigDecimal(amounts.elementAt(j).toString());
                    // Zero amounts yield no line.
                    if (NumberUtil.compare(amount, BigDecimal.ZERO) != 0) {
                        // Packs are decided again from the checkbox at submit time, not read from
                        // the row. Example: amount 3 and pack size 12 with Packs Entry on give a
                        // rate computed from 36 and packs 3; with it off, a rate from 3 and packs
                        // 1.
                        if (packsCheckBox.isSelected() && NumberUtil.compare(itemMaster.getPackSize(), BigDecimal.ONE) == 1) {
                            BigDecimal total = amount.multiply(itemMaster.getPackSize());
                            line.setRate(numberHelper.computeRate(itemMaster.getId(), total));
                            line.setPacks(amount);
                        } else {
                            line.setRate(numberHelper.computeRate(itemMaster.getId(), amount));
                            line.setPacks(BigDecimal.ONE);
                        }
                        result.add(line);
                    }
                }
            }
        }
        // The callback gets all lines at once, possibly none; dispose then fires the close event.
        callback.submitEntries(result);
        dispose();
    }

    void cancelButtonActionPerformed(ActionEvent evt) {
        int choice = MessageDialogs.confirm(this, "Do you want to Close this form. ", "Cancel");
        // Only choice 0 closes; the singleton is cleared here as well.
        if (choice == 0) {
            instance = null;
            dispose();
        }
    }

    void packsCheckBoxActionPerformed(ActionEvent evt) {
        // Saved under the key the constructor reads when it opens.
        PreferenceStore.getInstance().putBoolean(PreferenceStore.getInstance().getProperties(), packsCheckBox.isSelected(), "Mannual_Table_Entry");
    }

    /**
     * Adds the entered types as columns and fills the new cells with the
     * default value.
     */
    void goButtonActionPerformed(ActionEvent evt) {
        for (String name : typeField.getText().trim().split(";")) {
            try {
                // Names resolve to ids, and ids of zero or more are appended once each. An
                // exception ends the method with a message; types resolved before the failing name
                // stay in typeIds and get their cells on the next successful Go.
                long typeId = AppContext.getInstance().getTypeId(name.trim());
                if (typeId >= 0L && !typeIds.contains(Long.valueOf(typeId))) {
                    typeIds.add(Long.valueOf(typeId));
                }
            } catch (Exception ex) {
                MessageDialogs.showMessage(this, "Invalid Type " + name);
                return;
            }
        }
        // Each existing row grows from its current length to one cell per type, so earlier columns
        // keep their values. Example: typeIds growing from [4] to [4, 7] adds one cell per row
        // holding the default value.
        for (int i = 0; i < amountRows.size(); i++) {
            Vector amounts = (Vector) amountRows.elementAt(i);
            EntryRow row = (EntryRow) entries.elementAt(i);
            for (int j = amounts.size(); j < typeIds.size(); j++) {
                BigDecimal value;
                // Type 0 on a styled row gets zero, as in insertRow.
                if (typeIds.elementAt(j).longValue() == 0L && row.getStyleId() != 0L) {
                    value = BigDecimal.ZERO;
                } else {
                    value = NumberUtil.toBigDecimal(defaultValueField.getText().trim());
                }
                amounts.insertElementAt(value, amounts.size());
            }
        }
        // The column count changed, so the old model is detached and a fresh one attached before
        // the columns are rebuilt and the rows reloaded.
        table.detachModel(tableListener);
        tableListener = new EntryTableModel(this);
        table.attachModel(tableListener);
        table.rebuildColumns();
        table.setRows(entries);
        repaint();
    }

    void itsCheckBoxActionPerformed(ActionEvent evt) {
        // Both branches write the shared preference under the key the constructor checks when it
        // opens.
        if (itsCheckBox.isSelected()) {
            Properties properties = PreferenceStore.getInstance().getSharedProperties();
            PreferenceStore.getInstance().putSharedBoolean(properties, true, "Chk_AS_Per_ITS");
            return;
        }
        Properties properties = PreferenceStore.getInstance().getSharedProperties();
        PreferenceStore.getInstance().putSharedBoolean(properties, false, "Chk_AS_Per_ITS");
    }
    // Variables declaration - do not modify                     
    private JButton addButton;
    JButton cancelButton;
    private JButton deleteButton;
    private JButton goButton;
    JButton submitButton;
    JCheckBox itsCheckBox;
    JCheckBox packsCheckBox;
    private JPanel entryPanel;
    private JScrollPane scrollPane;
    private JLabel defaultLabel;
    /**
     * The grid whose model is replaced on each Go.
     */
    EntryTable table;
    JTextField defaultValueField;
    JTextField itemField;
    JTextField styleField;
    JTextField typeField;
    // End of variables declaration                   
}
