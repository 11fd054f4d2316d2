/*
 * Pivots the rows of a report table into nested totals: the user picks a flexible text or date
 * column, a semicolon list of grouping columns, and a numeric value column or Count. The
 * constructor builds and shows the form, snapshots the table selection, fills the option lists and
 * restores the last choices saved under FlexibleReport plus the parent name. Package listeners
 * call updateColumnNames, enableForDates and the date-option setters. generateReport validates,
 * aggregates, saves the choices, passes the result to the Flexible Report top component and
 * disposes the dialog. One instance is kept in a static field until the window closes.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import com.as.common.messages.ModuleMessage;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.DelimitedColumnField;
import com.as.interfaces.UiFiles.ReportInfo;

public class FlexibleReportDialog extends javax.swing.JDialog {

    /**
     * Single shared dialog: getInstance fills it, and FlexibleReportDialogWindowListener sets it
     * back to null on windowClosed, so a closed dialog is rebuilt on the next request.
     */
    static FlexibleReportDialog instance;

    /**
     * While a dialog is open, the existing instance is returned and the arguments of this call are
     * ignored, so it keeps the table, rows and report info it was built with.
     */
    public static FlexibleReportDialog getInstance(Vector rows, JTable reportTable, ReportInfo info, boolean showAll) {
        if (instance == null) {
            instance = new FlexibleReportDialog(rows, reportTable, info, showAll);
        }
        return instance;
    }
    private AppContext app = null;

    /**
     * Needs a non-null table and report info, since both are read at once. initComponents must run
     * first because the casts, listeners and combos below use the components it creates.
     */
    private FlexibleReportDialog(Vector rows, JTable reportTable, ReportInfo info, boolean showAll) {
        super(AppContext.getInstance().getMainFrame());
        this.app = AppContext.getInstance();
        this.reportHelper = app.getNumberUtil();
        this.rows = rows;
        this.reportTable = reportTable;
        this.reportTitle = info.getReportTitle();
        this.parentName = info.getParentName();
        groupColumnIndexes = new ArrayList();
        columnClasses = new ArrayList();
        columnNames = new ArrayList();
        initComponents();
        setTitle("Create Flexible Dialog");
        ((DelimitedColumnField) columnNameField).setDelimiter(";");
        ((DelimitedColumnField) columnNameField).setFieldLabel("Column Name");
        // getSize here is the size pack gave the form at the end of initComponents.
        setLocation(WindowPlacement.locationFor(getSize()));
        setResizable(false);
        // A JDialog built with only an owner is modeless, so setVisible returns at once and the
        // lists below are filled while the dialog is already showing.
        setVisible(true);
        // The selection is taken once, so rows selected later are ignored; an empty array makes
        // generateReport use every row.
        selectedRows = reportTable.getSelectedRows();
        loadTextColumns();
        loadNumberColumns();
        comboKey1.setModel(AccountService.prepare().getComboModel());
        comboKey2.setModel(AccountService.prepare().getComboModel());
        KeyStroke saveKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener saveActionListener = (ActionEvent actionEvent) -> {
            submitButton.requestFocus();
            generateReport();
        };
        // Both keystrokes are registered with WHEN_IN_FOCUSED_WINDOW, so Ctrl+S submits and Ctrl+W
        // asks to close from whichever control in the dialog has focus.
        submitButton.registerKeyboardAction(saveActionListener, saveKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelActionListener = (ActionEvent actionEvent) -> {
            confirmClose();
        };
        cancelButton.registerKeyboardAction(cancelActionListener,
                cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // restore the selections saved by the last report for this parent
        Vector list;
        Hashtable hash;
        // The stored list holds one Hashtable with the five keys written by generateReport; when
        // nothing is stored under this parent name, the form is left as set above.
        if ((list = PreferenceStore.getInstance().getList("FlexibleReport" + parentName)) != null && (hash = (Hashtable) list.elementAt(0)) != null) {
            flexColumnBox.setSelectedValue((String) hash.get("combFlexibleColumn"));
            valueBox.setSelectedValue((String) hash.get("combValue"));
            columnNameField.setText((String) hash.get("txtColName"));
            if (hash.get("comboKey1") != null) {
                comboKey1.setSelectedItem(hash.get("comboKey1"));
            }

            if (hash.get("comboKey2") != null) {
                comboKey2.setSelectedItem(hash.get("comboKey2"));
            }

        }
        this.addWindowListener(new FlexibleReportDialogWindowListener(FlexibleReportDialog.this));

    }
    private final NumberUtil reportHelper;
    private final String reportTitle;
    /**
     * Package-visible so ColumnNameFieldListener can read headers. All cells are read through the
     * table by view row index, while rows only supplies the row count.
     */
    JTable reportTable = null;
    private final Vector rows;
    private int[] selectedRows = null;
    /**
     * Parallel lists: entry k of groupColumnIndexes, columnClasses and columnNames describes the
     * same grouping column, appended in table-column order by generateReport.
     */
    private final ArrayList<Integer> groupColumnIndexes;
    private final ArrayList<Class> columnClasses;
    private ArrayList<String> columnNames;
    private final String parentName;
    /**
     * Date format options passed to formatValue, key1 for flexible values and key2 for grouping
     * values; both start at -1, and KeyOneComboListener sets key1ColumnIndex from comboKey1.
     */
    int key1ColumnIndex = -1;
    int key2ColumnIndex = -1;

    /**
     * Offers every header except the flexible column's to the column-name field, and enables or
     * resets comboKey1 according to whether the flexible column holds dates. The typed text is
     * read first and written back after setColumnHeaders, so the chosen names stay in the field.
     * Example: with headers Region, Date and Amount and Date chosen as flexible, the list is
     * Region, Amount and comboKey1 is enabled.
     */
    public void updateColumnNames() {
        String cols = columnNameField.getText();
        String flexCol = flexColumnBox.getSelectedValue();
        Vector v = new Vector();
        for (int i = 0; i < reportTable.getColumnModel().getColumnCount(); i++) {
            // When the selection matches no header, every header is offered and comboKey1 is not
            // touched.
            if (!flexCol.equals(reportTable.getColumnModel().getColumn(i).getHeaderValue())) {
                v.add(reportTable.getColumnModel().getColumn(i).getHeaderValue());
            } else {
                enableForDates(i, comboKey1);
            }
        }
        ((DelimitedColumnField) columnNameField).setColumnHeaders(v);
        columnNameField.setText(cols);
    }

    /**
     * Enables the combo only when the column holds dates; otherwise resets and disables it.
     */
    boolean enableForDates(int colIndex, JComboBox combo) {
        boolean flag = false;
        Class cls;
        // Only the exact classes java.util.Date and java.sql.Date count, because the class is
        // compared by identity; a subclass column is treated as a non-date column.
        if ((cls = reportTable.getColumnClass(colIndex)) == Date.class || cls == java.sql.Date.class) {
            combo.setEnabled(true);
            flag = true;
        } else {
            // The combo must hold at least one item, or selecting index 0 throws.
            combo.setSelectedIndex(0);
            combo.setEnabled(false);
        }
        return flag;
    }
    /**
     * Closes only when the user answers OK; dispose then fires windowClosed, which clears the
     * shared instance.
     */
    final void confirmClose() {
        int response;
        if ((response = MessageDialogs.askConfirmation(AppContext.getInstance().getMainFrame(), "Do you want to Close this form. ", "Cancel")) == JOptionPane.OK_OPTION) {
            dispose();
        }
    }
    /**
     * Checks the three choices in form order; the first empty one shows an error, takes focus and
     * ends the call before any state changes.
     */
    final void generateReport() {
        if (flexColumnBox.getSelectedValue().isEmpty()) {
            MessageDialogs.showError(this, "Please Select Flexible Column First");
            flexColumnBox.requestFocus();
            return;
        }
        if (columnNameField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Please Select Column Name");
            columnNameField.requestFocus();
            return;
        }
        if (valueBox.getSelectedValue().isEmpty()) {
            MessageDialogs.showError(this, "Please Select Value");
            valueBox.requestFocus();
            return;
        }
        // Disabled while the report is built and enabled again just before the dialog is disposed.
        submitButton.setEnabled(false);
        // Both stay -1 when no header matches; valIndex is only searched for and read when the
        // value choice is not Count.
        int flexIndex = -1;
        int valIndex = -1;
        for (int i = 0; i < reportTable.getColumnCount(); i++) {
            if (reportTable.getColumnModel().getColumn(i).getHeaderValue().toString().equals(flexColumnBox.getSelectedValue())) {
                flexIndex = i;
                break;
            }
        }
        if (!valueBox.getSelectedValue().equals("Count")) {
            for (int i = 0; i < reportTable.getColumnCount(); i++) {
                if (reportTable.getColumnModel().getColumn(i).getHeaderValue().toString().equals(valueBox.getSelectedValue())) {
                    valIndex = i;
                    break;
                }
            }
        }
        // Each table column whose header equals a trimmed name from the semicolon list is added
        // once, in table order rather than text order. Example: the text Branch; Region; Branch
        // with headers Region, Date, Branch gives indexes 0 and 2 and names Region, Branch.
        for (int i = 0; i < reportTable.getColumnCount(); i++) {
            String[] colNames = columnNameField.getText().split(";");
            for (int j = 0; j < colNames.length; j++) {
                if (reportTable.getColumnModel().getColumn(i).getHeaderValue().toString().equals(colNames[j].trim()) && !groupColumnIndexes.contains(i)) {
                    groupColumnIndexes.add(i);
                    columnClasses.add(reportTable.getColumnClass(i));
                    columnNames.add(colNames[j].trim());
                }
            }
        }

        Map map = new LinkedHashMap();
        ArrayList columnList = new ArrayList();
        // An empty selection snapshot means all rows, counted by rows.size(); otherwise loop index
        // i maps to selectedRows[i].
        boolean useSelection = selectedRows.length > 0;
        int rowCount = useSelection ? selectedRows.length : rows.size();
        // The loops run over the selected-row snapshot when one exists, otherwise over every row.
        for (int i = 0; i < rowCount; i++) {
            Object obj;
            // First pass: collects distinct flexible values as strings in first-seen order. A null
            // cell becomes the text null, and dates are formatted with key1ColumnIndex exactly as
            // the second pass does, so these labels match the inner map keys.
            if ((obj = formatValue(reportTable.getValueAt(useSelection ? selectedRows[i] : i, flexIndex) != null ? reportTable.getValueAt(useSelection ? selectedRows[i] : i, flexIndex) : "null", key1ColumnIndex)) != null && !columnList.contains(obj.toString())) {
                columnList.add(obj.toString());
            }
        }
        for (int j = 0; j < rowCount; j++) {
            // Builds the group key by appending each grouping value, formatted with
            // key2ColumnIndex and followed by #. Example: Region East and a blank Branch give
            // East#&987;#.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < groupColumnIndexes.size(); i++) {
                Object obj;
                // marker values stand in for null and blank group values
                if ((obj = formatValue(reportTable.getValueAt(useSelection ? selectedRows[j] : j, groupColumnIndexes.get(i)), key2ColumnIndex)) == null) {
                    // Distinct markers keep a null value and a blank value from sharing a key, and
                    // keep either from vanishing between separators.
                    obj = "&678;";
                } else {
                    if (obj.toString().trim().length() == 0) {
                        obj = "&987;";
                    }
                }
                sb.append(obj).append("#");
            }
            Map map1;
            // Each group key maps to its own LinkedHashMap from flexible value to total; both
            // levels keep first-seen order, and the group's map is stored again after every row.
            if ((map1 = (Map) map.get(sb.toString())) == null) {
                map1 = new LinkedHashMap();
            }
            String key;
            // Uses the same null replacement and formatting as the first pass, so the key is one
            // of the labels in columnList.
            key = (String) formatValue(reportTable.getValueAt(useSelection ? selectedRows[j] : j, flexIndex) != null ? reportTable.getValueAt(useSelection ? selectedRows[j] : j, flexIndex) : "null", key1ColumnIndex);

            BigDecimal newValue;
            // A numeric value column adds the parsed cell amount; Count adds one per row, giving
            // the number of rows for each group and flexible value.
            if (!valueBox.getSelectedValue().equals("Count")) {
                NumberUtil nu = app.getNumberUtil();
                Object obj1 = reportTable.getValueAt(useSelection ? selectedRows[j] : j, valIndex);
                // The cell is parsed from its text form; a null cell in the value column is left
                // null so setAmount treats it as zero.
                BigDecimal amount = obj1 == null ? null : nu.parseAmount(obj1.toString());
                newValue = AdcNumberFormatter.getDefault().setAmount(amount);
            } else {
                newValue = BigDecimal.ONE;
            }
            BigDecimal value;
            // The first row for a key finds null, which setAmount turns into zero before the add.
            // Example: Count with rows East/A, East/A and East/B gives East# mapped to A 2 and B
            // 1.
            value = (BigDecimal) map1.get(key);
            map1.put(key, AdcNumberFormatter.getDefault().setAmount(value).add(newValue));
            map.put(sb.toString(), map1);
        }
        // The result is passed on in a fixed order: grouping names, flexible labels, grouping
        // classes, then the nested map.
        Vector editedRows = new Vector();
        editedRows.add(columnNames);
        editedRows.add(columnList);
        editedRows.add(columnClasses);
        editedRows.add(map);
        Vector vector = new Vector();
        // Saves the five choices under the same preference key the constructor reads, so the next
        // dialog for this parent starts from them; both key combos need a selected item here.
        Hashtable hash = new Hashtable();

        hash.put("combFlexibleColumn", flexColumnBox.getSelectedValue());
        hash.put("txtColName", columnNameField.getText());
        hash.put("combValue", valueBox.getSelectedValue());
        hash.put("comboKey1", comboKey1.getSelectedItem().toString());
        hash.put("comboKey2", comboKey2.getSelectedItem().toString());

        vector.add(hash);
        PreferenceStore.getInstance().putList(vector, "FlexibleReport" + parentName);

        ModuleMessage response = new ModuleMessage();
        response.setEntries(editedRows);
        response.setOldName(reportTitle);
        AsuiReportPanelTopComponent tc;
        // An open Flexible Report component is reused and its response replaced; otherwise a new
        // one is created and given that report type.
        if ((tc = (AsuiReportPanelTopComponent) app.findTopComponent("Flexible Report")) == null) {
            tc = new AsuiReportPanelTopComponent();
            tc.setReportType("Flexible Report");
        }
        tc.setResponse(response);
        tc.open();
        tc.requestActive();
        tc.setVisible(true);
        // Re-enabled before dispose, which fires windowClosed and clears the shared instance.
        submitButton.setEnabled(true);
        FlexibleReportDialog.this.dispose();
    }
    

    /**
     * Called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        flexColumnLabel = new javax.swing.JLabel();
        flexColumnBox = new com.as.client.asui.common.SelectionBox();
        columnNameLabel = new javax.swing.JLabel();
        columnNameField = new DelimitedColumnField(new Vector());
        valueLabel = new javax.swing.JLabel();
        valueBox = new com.as.client.asui.common.SelectionBox();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        comboKey1 = new javax.swing.JComboBox<>();
        comboKey2 = new javax.swing.JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(FlexibleReportDialog.class, "CreateFlexibleReportDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        flexColumnLabel.setText(org.openide.util.NbBundle.getMessage(FlexibleReportDialog.class, "CreateFlexibleReportDialog.jLabel1.text")); // NOI18N

        // Selection changes of the flexible column box call updateColumnNames; the column-name
        // field's action enables the second key combo for date grouping columns.
        flexColumnBox.addSelectionListener(new ColumnComboListener(FlexibleReportDialog.this));

        columnNameLabel.setText(org.openide.util.NbBundle.getMessage(FlexibleReportDialog.class, "CreateFlexibleReportDialog.jLabel2.text")); // NOI18N

        columnNameField.addActionListener(new ColumnNameFieldListener(FlexibleReportDialog.this));

        valueLabel.setText(org.openide.util.NbBundle.getMessage(FlexibleReportDialog.class, "CreateFlexibleReportDialog.jLabel3.text")); // NOI18N

        valueBox.addSelectionListener(new ValueBoxListener(FlexibleReportDialog.this));

        submitButton.setText(org.openide.util.NbBundle.getMessage(FlexibleReportDialog.class, "CreateFlexibleReportDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitButtonListener(FlexibleReportDialog.this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(FlexibleReportDialog.class, "CreateFlexibleReportDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelButtonListener(FlexibleReportDialog.this));

        // Both key combos start disabled until enableForDates finds a date column for them.
        comboKey1.setEnabled(false);
        comboKey1.addActionListener(new KeyOneComboListener(FlexibleReportDialog.this));

        comboKey2.setEnabled(false);
        comboKey2.addActionListener(new KeyTwoComboListener(FlexibleReportDialog.this));

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(flexColumnLabel)
                        .addGap(18, 18, 18)
                        .addComponent(flexColumnBox, javax.swing.GroupLayout.PREFERRED_SIZE, 183, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(columnNameLabel)
                            .addComponent(valueLabel))
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGap(27, 27, 27)
                                .addComponent(columnNameField))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(valueBox, javax.swing.GroupLayout.PREFERRED_SIZE, 183, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(comboKey1, 0, 97, Short.MAX_VALUE)
                        .addGap(2, 2, 2))
                    .addComponent(comboKey2, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGap(123, 123, 123)
                .addComponent(submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(flexColumnLabel)
                    .addComponent(flexColumnBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(comboKey1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(columnNameLabel)
                    .addComponent(columnNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(comboKey2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(valueLabel)
                    .addComponent(valueBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack sets the size the constructor uses to place the dialog.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Dates are formatted with the chosen date option; other values pass through unchanged.
    private static Object formatValue(Object obj, int options) {
        // Static and stateless. generateReport calls it in both passes, so flexible labels and map
        // keys are formatted alike. The options value is a key combo index and is passed on as
        // given, including -1.
        if (obj instanceof Date) {
            return AccountService.prepare().formatDate(options, (java.util.Date) obj);
        } else if (obj instanceof java.sql.Date) {
            return AccountService.prepare().formatDate(options, (java.sql.Date) obj);
        } else {
            return obj;
        }
    }
    /**
     * Flexible column choices: the headers of String and date columns, in table-column order.
     */
    private void loadTextColumns() {

        ArrayList list = new ArrayList();
        for (int i = 0; i < reportTable.getColumnModel().getColumnCount(); i++) {
            if (reportTable.getColumnClass(i).equals(String.class)
                    || reportTable.getColumnClass(i) == Date.class || reportTable.getColumnClass(i) == java.sql.Date.class) {
                list.add(reportTable.getColumnModel().getColumn(i).getHeaderValue().toString());
            }
        }
        flexColumnBox.setOptions(list);
    }
    /**
     * Value choices: the headers of BigDecimal, Integer and Long columns, followed by Count, which
     * generateReport handles as a row count instead of a column.
     */
    private void loadNumberColumns() {
        ArrayList list = new ArrayList();
        for (int i = 0; i < reportTable.getColumnModel().getColumnCount(); i++) {
            if (reportTable.getColumnClass(i).equals(BigDecimal.class)
                    || reportTable.getColumnClass(i).equals(Integer.class) || reportTable.getColumnClass(i).equals(Long.class)) {
                list.add(reportTable.getColumnModel().getColumn(i).getHeaderValue().toString());
            }
        }
        list.add("Count");
        valueBox.setOptions(list);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private com.as.client.asui.common.SelectionBox flexColumnBox;
    private javax.swing.JLabel flexColumnLabel;
    private javax.swing.JPanel contentPanel;
    private com.as.client.asui.common.SelectionBox valueBox;
    private javax.swing.JLabel valueLabel;
    /**
     * Declared as JTextField but created as a DelimitedColumnField in initComponents, which the
     * casts in the constructor and in updateColumnNames depend on; package-visible for
     * ColumnNameFieldListener.
     */
    javax.swing.JTextField columnNameField;
    private javax.swing.JLabel columnNameLabel;
    private javax.swing.JButton submitButton;
    /**
     * Package-visible so the listeners can read and enable them; through enableForDates, comboKey1
     * follows the flexible column and comboKey2 the grouping columns.
     */
    javax.swing.JComboBox comboKey1;
    javax.swing.JComboBox comboKey2;
    // End of variables declaration//GEN-END:variables
}
