package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import com.as.common.messages.Account2;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BookEntry;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.ImportSubstitution;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.StateRecord;
import com.as.common.messages.TransportDetail;
import com.as.common.Charge;
import com.as.common.LineItem;
import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.ImportHandler;
import com.as.interfaces.cellRenderer.SerialNumberRenderer;

public class ImportSaleDialog extends JDialog implements ReportInfo, ImportHandler {
    static ImportSaleDialog instance = null;

    Vector rows;
    private ModuleMessage sourceMessage = null;
    private String pendingKey = null;
    private JMenuItem replaceMenuItem = null;
    private JMenuItem createMenuItem = null;

    private JButton cancelButton;
    private JButton submitButton;
    JCheckBox dontSaveCheckBox;
    JCheckBox itemManualCheckBox;
    private JPanel optionsPanel;
    EntryTable table;

    final void confirmClose() {
        final int choice = MessageDialogs.askConfirmation(null, "Do you want to close this Dialog ", "cancel");
        if (choice == JOptionPane.YES_OPTION) {
            this.dispose();
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        if (column == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        String header[];
        header = new String[8];
        header[0] = "S.No";
        header[1] = "Type";
        header[2] = "Missing Field";
        header[3] = "Replace";
        header[4] = "Create New";
        header[5] = "Type";
        header[6] = "Style";
        header[7] = "Qty";
        return header;
    }

    @Override
    public boolean isCellEditable(int row, int colidx) {
        if (colidx != 3 && colidx != 4) {
            return false;
        }
        return true;
    }

    /**
     * Only the first five columns are shown. Type, Style and Qty are still defined for the model.
     */
    @Override
    public int getVisibleColumnCount() {
        return 5;
    }

    @Override
    public Class getcolumnClass(int column) {
        Class classes[];
        classes = new Class[8];
        classes[0] = SerialNumberRenderer.class;
        classes[1] = String.class;
        classes[2] = String.class;
        classes[3] = String.class;
        classes[4] = Boolean.class;
        classes[5] = String.class;
        classes[6] = String.class;
        classes[7] = BigDecimal.class;

        return classes[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {

        BookEntry entry = (BookEntry) this.rows.elementAt(rowIndex);
        switch (colIndex) {
            case 0:
                return (rowIndex + 1);
            case 1:
                return entry.getEntryType();

            case 2:
                return entry.getMissingName();

            case 3:
                return entry.getReplaceValue();

            case 4:
                return entry.isCreateNew();
            case 5:
                return entry.getTypeName();
            case 6:
                return entry.getStyleName();
            case 7:
                // The Qty column shows the entry's old name parsed as a number.
                String str = entry.getOldName();
                BigDecimal fds = NumberUtil.toDecimal(str);
                return AdcNumberFormatter.getDefault().setAmount(fds);
        }

        return null;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     * Only the Replace and Create New columns change data. A null value is ignored.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        BookEntry entry = (BookEntry) this.rows.elementAt(row);
        String replaceStr = value != null ? value.toString() : null;
        try {
            if (value == null) {
                return;
            }

            switch (column) {
                case 3:
                    entry.setReplaceValue(replaceStr);
                    break;
                case 4:
                    // These kinds can only be replaced, not created, so their Create New toggle is
                    // left as it is.
                    if (entry.getEntryType().equalsIgnoreCase("Tax-1")
                            || entry.getEntryType().equalsIgnoreCase("Tax-2")
                            || entry.getEntryType().equalsIgnoreCase("Book")
                            || entry.getEntryType().equalsIgnoreCase("Shelf")
                            || entry.getEntryType().equalsIgnoreCase("Agent")) {
                        return;
                    }
                    // Each edit flips the stored flag rather than setting the value passed in.
                    entry.setCreateNew(!entry.isCreateNew());
                    break;
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Tax-1 and Tax-2 share the code "TX". An unknown kind gives an empty code.
     */
    private static String toTypeCode(String type) {

        switch (type.trim()) {
            case "Type":
                return "T";
            case "Style":
                return "S";
            case "Shelf":
                return "SH";
            case "Tax-1":
                return "TX";
            case "Tax-2":
                return "TX";
            case "Agent":
                return "AG";
            case "Account":
                return "A";
            case "Book":
                return "B";
            case "Item":
                return "I";
        }
        return "";
    }

    private Hashtable<String, String> addItemEntry(LineItem thred, Hashtable<String, String> missingEntries) {
        missingEntries.put(thred.getItemName(), "Item");
        return missingEntries;
    }

    public static String[] getColumnHeaders() {
        String[] cType = {"Date", "Inv No", "Sale Book", "Account", "Agent", "Challan No", "Remarks", "D-Mode", "Gr. No", "Gr. Date", "Item Name", "Type", "Style", "Qty", "Rate", "Amount", "Tran Remarks", "Shelf", "Tax1", "Tax2", "Tax1-Amount", "Tax2-Amount", "Mrp", "Place of Supply"};

        return cType;
    }

    @Override
    public final boolean isImportColumn(String cName, String type) {

        // Only the "Import Sale" type has required columns. Other types report none.
        if (type.equalsIgnoreCase("Import Sale")) {
            if (cName.equalsIgnoreCase("Sale Book") || cName.equalsIgnoreCase("Account")
                    || cName.equalsIgnoreCase("Item Name") || cName.equalsIgnoreCase("Type")
                    || cName.equalsIgnoreCase("Style") || cName.equalsIgnoreCase("Agent")
                    || cName.equalsIgnoreCase("Qty") || cName.equalsIgnoreCase("Rate")
                    || cName.equalsIgnoreCase("Amount") || cName.equalsIgnoreCase("Date")) {
                return true;
            }
        }
        return false;
    }

    // Clears the shared dialog so the next request builds a new one.
    static void resetInstance() {
        instance = null;
    }

    void dontSaveCheckBoxActionPerformed(ActionEvent evt) {
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getStore(), dontSaveCheckBox.isSelected(), "saveImportAccount");
    }

    void itemManualCheckBoxActionPerformed(ActionEvent evt) {
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getStore(), itemManualCheckBox.isSelected(), "save_Item_Manual");
    }
}
