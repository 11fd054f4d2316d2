package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.as.interfaces.AppTableModel;

/**
 * Text field with a drop-down completion list: typing filters the list (through CompletionPopup),
 * Enter or a click picks an entry and tells the selection listeners. The list comes either from an
 * AppTableModel or from a plain list of values given to setItems.
 */
public class SelectionBox extends FlagList {

    /** The field the user types into; the popup filters on its text. */
    public JTextField textField;
    /** The same field under the names some callers use. */
    public JTextField inputField;
    public JTextField input;
    public JTextField comboBox;
    /** The typed value and the chosen entry, under the names some screens read them by. */
    public final Current selector = new Current();
    /**
     * The same object as selector, not a copy.
     */
    public final Current typeBox = selector;
    /** Model the popup reads its rows from. */
    AppTableModel reasonsModel;
    /** Model index of the picked row, -1 when nothing is picked. */
    int selectedIndex = -1;
    CompletionPopup popup;
    private final JButton dropButton = new JButton("...");
    /** Makes the list visible once showPopup has filled and placed it. */
    private final ActionListener showVisible = new ShowVisibleListener(this);
    private final List<ActionListener> selectionListeners = new ArrayList<ActionListener>();
    private final List<ActionListener> returnListeners = new ArrayList<ActionListener>();
    /**
     * Handed to every model call; loadItems sets it.
     */
    private boolean searchKey = true;
    private boolean freeTextAllowed = false;
    private boolean filterEnabled = true;
    private String selectedType = "";

    /**
     * Creates an empty box.
     */
    public SelectionBox() {
        // inputField, input and comboBox are set to this same field. Reassigning any one of them
        // later leaves the others on this field.
        textField = new JTextField();
        inputField = textField;
        input = textField;
        comboBox = textField;
        setLayout(new BorderLayout());
        add(textField, BorderLayout.CENTER);
        dropButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
        // Not focusable, so a click on it leaves focus, and the input verifier, on the text field.
        dropButton.setFocusable(false);
        dropButton.addActionListener(e -> showPopup());
        add(dropButton, BorderLayout.EAST);
        setPreferredSize(new Dimension(160, 22));
        final CompletionInputVerifier verifier = new CompletionInputVerifier(this);
        textField.setInputVerifier(new javax.swing.InputVerifier() {
            @Override
            public boolean verify(javax.swing.JComponent c) {
                // Free text, or a box whose list was never built, lets any text pass. Otherwise
                // CompletionInputVerifier decides.
                return freeTextAllowed || popup == null || verifier.verify(c);
            }
        });
        textField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                onKeyPressed(e);
            }
        });
        textField.addActionListener(e -> onEnter());
        // Starts with an empty list, so reasonsModel is set before showPopup can use it.
        setItems(new Vector());
    }

    /**
     * Creates a box for a dialog, filled with the given values.
     */
    public SelectionBox(Component owner, ArrayList items) {
        this();
        setItems(items);
    }

    private void onKeyPressed(KeyEvent e) {
        // A read-only or disabled field ignores keys, so the list cannot be opened from it.
        if (!textField.isEditable() || !textField.isEnabled()) {
            return;
        }
        // Down opens the list and moves focus into its table so the arrows step through the rows.
        // Other plain keys open the list later, because keyPressed runs before the typed character
        // reaches the field.
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            showPopup();
            if (popup != null) {
                popup.requestFocus();
                popup.table.requestFocus();
            }
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape clears text that names no entry, unless free text is allowed.
            cancelPopup(true);
        } else if (!e.isActionKey() && e.getKeyCode() != KeyEvent.VK_ENTER
                && e.getKeyCode() != KeyEvent.VK_TAB && filterEnabled && e.getModifiersEx() == 0
                && (popup == null || !popup.isVisible())) {
            // Once shown, the popup re-filters itself on every change of the text.
            SwingUtilities.invokeLater(this::showPopup);
        }
    }

    /**
     * Enter in the field picks the first row the filter leaves, or keeps the typed text when free
     * text is allowed.
     */
    private void onEnter() {
        // Applies only when the filter left rows. With none, the typed text is matched directly
        // below.
        if (popup != null && popup.isVisible() && popup.sorter != null
                && popup.sorter.getViewRowCount() > 0) {
            // With no row highlighted, the first row the filter leaves is picked.
            int row = popup.table.getSelectedRow() >= 0 ? popup.table.getSelectedRow() : 0;
            popup.table.setRowSelectionInterval(row, row);
            popup.selectCurrentRow();
        } else {
            selectedIndex = indexOfText(textField.getText().trim());
            // Text that names no entry fires no selection unless free text is allowed. Blank text
            // always fires, as a cleared choice.
            if (selectedIndex >= 0 || freeTextAllowed || textField.getText().trim().isEmpty()) {
                applySelection();
            }
        }
        // Return listeners hear every Enter, whether or not a selection fired.
        fire(returnListeners, "return");
    }

    private CompletionPopup popup() {
        if (popup == null) {
            // Built on first need and reused. The window is whichever holds the box at that
            // moment.
            Window window = SwingUtilities.getWindowAncestor(this);
            popup = new CompletionPopup(this, window);
            popup.refreshTable();
        }
        return popup;
    }

    /**
     * Shows the list under the field, filtered by the current text.
     */
    private void showPopup() {
        // Hidden, disabled or read-only boxes never show the list. isShowing also guards
        // getLocationOnScreen, which throws when the field is not on screen.
        if (!isShowing() || !textField.isEnabled() || !textField.isEditable()) {
            return;
        }
        CompletionPopup p = popup();
        // The model reloads its rows from the context if this box shows it.
        reasonsModel.refreshFromPanel(getItemsVector(), this, searchKey);
        // The table is refreshed before filtering, so the filter runs over the reloaded rows.
        p.refreshTable();
        p.applyFilter();
        Point at = textField.getLocationOnScreen();
        // Placed just below the field, in screen coordinates.
        p.setLocation(at.x, at.y + textField.getHeight());
        showVisible.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "show"));
        // Focus goes back to the field so that typing keeps filtering the list.
        textField.requestFocus();
    }

    /**
     * Hides the list; with true the text falls back to the picked entry.
     */
    public void cancelPopup(boolean restore) {
        if (popup != null) {
            popup.setVisible(false);
        }
        // Cleared only when nothing is picked and the text names no entry. With entries Cash and
        // Card, "Cas" is cleared but "cash" stays, since matching ignores case.
        if (restore && !freeTextAllowed && selectedIndex < 0 && indexOfText(getText().trim()) < 0) {
            textField.setText("");
        }
    }

    /**
     * Called when a row has been picked: hides the list and tells the selection listeners.
     */
    public void applySelection() {
        if (popup != null) {
            popup.setVisible(false);
        }
        // An index already picked is kept, even when the text no longer matches it.
        if (selectedIndex < 0) {
            selectedIndex = indexOfText(textField.getText().trim());
        }
        // The command carries the raw, untrimmed text.
        fire(selectionListeners, textField.getText());
    }

    private void fire(List<ActionListener> listeners, String command) {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
        // Iterates over a copy, so a listener may add or remove listeners while being told.
        for (ActionListener l : new ArrayList<ActionListener>(listeners)) {
            l.actionPerformed(event);
        }
    }

    /** Model index of the entry whose first column reads the given text, or -1. */
    private int indexOfText(String text) {
        Vector items = getItemsVector();
        if (items == null || text == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            // Only the first column is compared, trimmed and ignoring case. Among duplicates the
            // first wins.
            Object cell = reasonsModel.getCellValue(i, 0, searchKey);
            if (cell != null && cell.toString().trim().equalsIgnoreCase(text.trim())) {
                return i;
            }
        }
        return -1;
    }

    private Vector getItemsVector() {
        return reasonsModel == null ? null : reasonsModel.getItems(searchKey);
    }

    /**
     * Fills the list with plain values (shown by their toString); of a map, its values.
     */
    public void setItems(Object items) {
        // Any other type, null included, gives an empty list. A map's values come in the map's own
        // order.
        Vector values = new Vector();
        if (items instanceof Collection) {
            values.addAll((Collection) items);
        } else if (items instanceof Object[]) {
            values.addAll(java.util.Arrays.asList((Object[]) items));
        } else if (items instanceof java.util.Map) {
            values.addAll(((java.util.Map) items).values());
        }
        // A new model each time, so setModel recomputes selectedIndex from the current text.
        setModel(new ValueListModel(values));
    }

    public void setOptions(ArrayList items) {
        setItems(items);
    }

    /**
     * Fills the list with the given values; the flag is the search key handed to the model.
     */
    public void loadItems(boolean key, Object items) {
        // The items are set before the key, so the match that setModel makes uses the old key.
        setItems(items);
        searchKey = key;
    }

    /**
     * Like loadItems; the last flag turns filtering while typing on or off.
     */
    public void loadFilteredItems(boolean key, Object items, boolean filter) {
        loadItems(key, items);
        filterEnabled = filter;
    }

    /**
     * Shows the rows of the given model.
     */
    public void setModel(AppTableModel model) {
        reasonsModel = model;
        // Recomputed from the text, so swapping the model keeps a choice only if the text still
        // names an entry.
        selectedIndex = indexOfText(textField.getText().trim());
        if (popup != null) {
            popup.refreshTable();
        }
    }

    public AppTableModel getModel() {
        return reasonsModel;
    }

    @Override
    public AppTableModel getTableModel() {
        return reasonsModel;
    }

    public AppTableModel getSelection() {
        return reasonsModel;
    }

    /** The flag the model is asked for its rows with. */
    public boolean getSearchKey() {
        return searchKey;
    }

    public String getText() {
        return textField.getText();
    }

    public void setText(String text) {
        setSelectedText(text);
    }

    /** Text of the picked entry or, failing that, the typed text. */
    public String getSelectedText() {
        // Always the trimmed field text, whatever selectedIndex holds.
        return textField.getText().trim();
    }

    public String getSelectedValue() {
        return getSelectedText();
    }

    public String getValue() {
        return getSelectedText();
    }

    public String getSelected() {
        return getSelectedText();
    }

    public String getSelectedKey() {
        return getSelectedText();
    }

    public String getSelectedName() {
        return getSelectedText();
    }

    public String getEnteredText() {
        return getSelectedText();
    }

    /**
     * Shows the given value and picks the entry that reads the same, if any.
     */
    public void setSelectedText(Object value) {
        textField.setText(value == null ? "" : value.toString());
        selectedIndex = indexOfText(textField.getText().trim());
    }

    public void setSelectedValue(Object value) {
        setSelectedText(value);
    }

    public void setValue(Object value) {
        setSelectedText(value);
    }

    public void setSelectedKey(String key) {
        setSelectedText(key);
    }

    public void setSelected(Object value) {
        setSelectedText(value);
    }

    public void select(Object value) {
        setSelectedText(value);
    }

    public void selectName(String name) {
        setSelectedText(name);
    }

    public void setDisplayValue(Object value) {
        setSelectedText(value);
    }

    public void setEnteredText(String text) {
        setSelectedText(text);
    }

    /**
     * Picks the entry that reads the given value and tells the selection listeners.
     */
    public void selectValue(Object value) {
        setSelectedText(value);
        applySelection();
    }

    /** The picked entry itself, or null when the text names none. */
    public Object getSelectedObject() {
        Vector items = getItemsVector();
        // A selectedIndex beyond the current list gives null rather than an exception.
        int index = selectedIndex >= 0 ? selectedIndex : indexOfText(getText().trim());
        return items == null || index < 0 || index >= items.size() ? null : items.elementAt(index);
    }

    /**
     * The picked entry, or the typed text when it names none; null, as in an empty combo box, when
     * the box offers no entries and nothing is typed.
     */
    public Object getSelectedItem() {
        Object item = getSelectedObject();
        Vector items = getItemsVector();
        boolean empty = getSelectedText().isEmpty() && (items == null || items.isEmpty());
        // With entries and text "xyz" that names none, "xyz" is returned. With no entries and
        // blank text, null.
        return item != null || empty ? item : getSelectedText();
    }

    public int getSelectedIndex() {
        // Falls back to matching the text when nothing was picked.
        return selectedIndex >= 0 ? selectedIndex : indexOfText(getText().trim());
    }

    public int getSelectedItemIndex() {
        return getSelectedIndex();
    }

    public int getSelectedPosition() {
        return getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        Vector items = getItemsVector();
        // Out-of-range indices, -1 included, clear the box instead of throwing.
        if (items != null && index >= 0 && index < items.size()) {
            selectedIndex = index;
            Object cell = reasonsModel.getCellValue(index, 0, searchKey);
            textField.setText(cell == null ? "" : cell.toString());
        } else {
            clearSelection();
        }
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String type) {
        // A null type is kept as "" and shows as empty text.
        selectedType = type == null ? "" : type;
        setSelectedText(type);
    }

    public void clearSelection() {
        selectedIndex = -1;
        textField.setText("");
    }

    public void clear() {
        clearSelection();
    }

    public void addSelectionListener(ActionListener listener) {
        selectionListeners.add(listener);
    }

    public void setSelectionListener(ActionListener listener) {
        // Replaces every selection listener, including those added through addActionListener or
        // addListener.
        selectionListeners.clear();
        selectionListeners.add(listener);
    }

    public void addActionListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    public void setActionListener(ActionListener listener) {
        setSelectionListener(listener);
    }

    public void addListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    /** Listeners told when Enter is pressed in the field. */
    public void addReturnListener(ActionListener listener) {
        returnListeners.add(listener);
    }

    /** Whether text that names no entry may stay in the field. */
    public void setFreeTextAllowed(boolean allowed) {
        freeTextAllowed = allowed;
    }

    public void setFilterEnabled(boolean enabled) {
        filterEnabled = enabled;
    }

    public void setActive(boolean active) {
        setEnabled(active);
    }

    public void setSelectable(boolean selectable) {
        // Only the field and the button change; the box itself stays enabled.
        textField.setEditable(selectable);
        dropButton.setEnabled(selectable);
    }

    public void setInputEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textField.setEnabled(enabled);
        dropButton.setEnabled(enabled);
    }

    public void setHintText(Object hint) {
        textField.setToolTipText(hint == null ? null : hint.toString());
    }

    public void setDescription(String description) {
        setHintText(description);
    }

    /** Number of rows the list shows at once. */
    public void setVisibleCount(int rows) {
        CompletionPopup p = popup();
        Dimension size = p.scrollPane.getPreferredSize();
        // Rows times row height plus a fixed 23 pixels: 8 rows of 16 give 151. The popup is built
        // here if needed, so this may be called before the list is first shown.
        size.height = rows * p.table.getRowHeight() + 23;
        p.scrollPane.setPreferredSize(size);
        p.pack();
    }

    @Override
    public void requestFocus() {
        // Focus goes to the field, not to the box.
        textField.requestFocus();
    }

    @Override
    public void addFocusListener(java.awt.event.FocusListener listener) {
        // Listeners added before textField exists go to the box itself. Afterwards they go to the
        // field, which is the part that takes focus.
        if (textField == null) {
            super.addFocusListener(listener);
        } else {
            textField.addFocusListener(listener);
        }
    }

    /**
     * Reads the box's current text and chosen entry.
     */
    public final class Current {

        /** The typed text. */
        public String getValue() {
            return getText();
        }

        /** The chosen entry, or the typed text when it names none. */
        public Object getSelection() {
            return getSelectedItem();
        }
    }

    /**
     * Row model over a plain list of values: one column, each row the value's text.
     */
    private static final class ValueListModel implements AppTableModel {

        private Vector values;

        ValueListModel(Vector values) {
            this.values = values;
        }

        @Override
        public String getTitle() {
            return "Values";
        }

        @Override
        public Object getCellValue(int row, int column, boolean key) {
            // Null values read as empty text, so only blank text matches them.
            Object value = values.elementAt(row);
            return value == null ? "" : value.toString();
        }

        @Override
        public String[] getColumnNames() {
            return new String[]{"Name"};
        }

        @Override
        public Vector getItems(boolean key) {
            // The key is ignored; one list serves both values.
            return values;
        }

        @Override
        public Object findItemByName(String name, boolean key) {
            for (Object value : values) {
                // The value is trimmed but the name is not, and case is ignored.
                if (value != null && value.toString().trim().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return null;
        }

        @Override
        public Class getColumnClass(int column) {
            return String.class;
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public void handleTableUpdate(JTable table, boolean key) {
        }

        @Override
        public void setItems(Vector items) {
            // Keeps the caller's vector itself.
            values = items;
        }

        @Override
        public void sortByName(JTable table) {
        }

        /**
         * Nothing to reload: the rows change only through setItems.
         */
        @Override
        public void refreshFromPanel(Vector items, JPanel panel, boolean key) {
        }
    }
}
