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
    public final Current typeBox = selector;
    /** Model the popup reads its rows from. */
    AppTableModel reasonsModel;
    /** Model index of the picked row, -1 when nothing is picked. */
    int selectedIndex = -1;
    private final JButton dropButton = new JButton("...");
    private final List<ActionListener> selectionListeners = new ArrayList<ActionListener>();
    private final List<ActionListener> returnListeners = new ArrayList<ActionListener>();
    private boolean searchKey = true;
    private boolean freeTextAllowed = false;
    private boolean filterEnabled = true;
    private String selectedType = "";

    private void fire(List<ActionListener> listeners, String command) {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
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

    /** The picked entry itself, or null when the text names none. */
    public Object getSelectedObject() {
        Vector items = getItemsVector();
        int index = selectedIndex >= 0 ? selectedIndex : indexOfText(getText().trim());
        return items == null || index < 0 || index >= items.size() ? null : items.elementAt(index);
    }

    /** The picked entry, or the typed text when it names none. */
    public Object getSelectedItem() {
        Object item = getSelectedObject();
        return item != null ? item : getSelectedText();
    }

    public int getSelectedIndex() {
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

    @Override
    public void requestFocus() {
        textField.requestFocus();
    }

    @Override
    public void addFocusListener(java.awt.event.FocusListener listener) {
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
            Object value = values.elementAt(row);
            return value == null ? "" : value.toString();
        }

        @Override
        public String[] getColumnNames() {
            return new String[]{"Name"};
        }

        @Override
        public Vector getItems(boolean key) {
            return values;
        }

        @Override
        public Object findItemByName(String name, boolean key) {
            for (Object value : values) {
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
            values = items;
        }

        @Override
        public void sortByName(JTable table) {
        }

        @Override
        public void refreshFromPanel(Vector items, JPanel panel, boolean key) {
        }
    }
}
