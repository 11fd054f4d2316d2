package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.openide.windows.WindowManager;

import com.as.common.messages.ItemMaster;

/**
 * The "import from Excel" window: the user picks a workbook, a sheet, the rows to read and the
 * kind of import; the matching importer then reads the sheet through this class's cell readers
 * and reports back through onImportFinished / onImportFailed.
 */
public class CellReader extends JDialog {

    /** Import kinds offered, each handled by one importer in process(). */
    static final String[] IMPORT_TYPES = {"Import HSN", "Modify Item Description", "Import Employee",
        "Import ESI Detail For Person", "Import Attendance", "Type Master", "Style Master",
        "Alternate Items", "Block Parts", "Process Delivery Data", "Process Invoice Data",
        "Import Medicines", "Process SAP Data", "Item Master", "New Items For HO",
        "New Items For Branches", "Import Narration", "Import Symptoms", "Import Patient",
        "Personal Detail", "Import Student", "Import Lab Test", "Item Opening Stock", "Item Closing Stock",
        "Item Stock Reorder Level Query", "MRP Modify Query", "Modify Pur Rate", "Update MOQ",
        "Item Comments Update Query", "Item Rate List For HO", "Update Item Group", "Item Shelf Stock Level",
        "Item Rate List", "Item Type Style Rate List", "Modify Barcode", "Modify Type Remarks", "Import Sale",
        "Import Purchase"};

    private final AppContext context;
    private final JTextField fileField = new JTextField(28);
    private final JComboBox<String> typeCombo = new JComboBox<String>(IMPORT_TYPES);
    private final JSpinner sheetSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));
    private final JSpinner fromSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 1048576, 1));
    private final JSpinner toSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 1048576, 1));
    private final JLabel statusLabel = new JLabel(" ");
    private final JButton browseButton = new JButton("Browse...");
    private final JButton processButton = new JButton("Import");
    private final JButton closeButton = new JButton("Close");
    private final JButton clearButton = new JButton("Clear");
    private volatile boolean running;
    private volatile boolean aborted;

    /**
     * Builds the window for the given client context.
     */
    public CellReader(AppContext context) {
        super(WindowManager.getDefault().getMainWindow(), "Import from Excel", false);
        this.context = context;
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        JPanel filePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        filePanel.add(fileField);
        filePanel.add(browseButton);
        form.add(new JLabel("File"));
        form.add(filePanel);
        form.add(new JLabel("Import"));
        form.add(typeCombo);
        form.add(new JLabel("Sheet No."));
        form.add(sheetSpinner);
        form.add(new JLabel("From Row"));
        form.add(fromSpinner);
        form.add(new JLabel("To Row (0 = last)"));
        form.add(toSpinner);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(clearButton);
        buttons.add(processButton);
        buttons.add(closeButton);
        browseButton.addActionListener(new CellReaderBrowseForwarder(this));
        processButton.addActionListener(new CellReaderProcessForwarder(this));
        closeButton.addActionListener(new CellReaderCloseForwarder(this));
        clearButton.addActionListener(new CellReaderClearForwarder(this));
        // Keyboard short cuts of the four buttons, active wherever the focus is in the window:
        // Ctrl+O browse, Ctrl+S import, Ctrl+W close, Ctrl+R clear.
        browseButton.registerKeyboardAction(new CellReaderBrowseShortcutForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        processButton.registerKeyboardAction(new CellReaderProcessShortcutForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        closeButton.registerKeyboardAction(new CellReaderCloseShortcutForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        clearButton.registerKeyboardAction(new CellReaderClearShortcutForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(form, BorderLayout.NORTH);
        getContentPane().add(statusLabel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Browse: lets the user pick the workbook. */
    void browseActionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser(fileField.getText());
        chooser.setFileFilter(new FileNameExtensionFilter("Excel workbooks", "xls", "xlsx"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            fileField.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /** Import: reads the sheet on a worker thread. */
    void processActionPerformed(ActionEvent e) {
        if (running) {
            return;
        }
        if (!new File(fileField.getText().trim()).isFile()) {
            MessageDialogs.showError(this, "Please select an Excel file.");
            return;
        }
        running = true;
        aborted = false;
        processButton.setEnabled(false);
        statusLabel.setText("Importing " + getImportType() + "...");
        Thread worker = new Thread(new DelegatingRunnable(this), "excel-import");
        worker.setDaemon(true);
        worker.start();
    }

    /** Close: hides the window unless an import runs. */
    void closeActionPerformed(ActionEvent e) {
        if (!running) {
            setVisible(false);
            dispose();
        }
    }

    /** Clear: empties the form. */
    void clearActionPerformed(ActionEvent e) {
        if (running) {
            return;
        }
        fileField.setText("");
        sheetSpinner.setValue(1);
        fromSpinner.setValue(1);
        toSpinner.setValue(0);
        resetImport();
    }

    /** Whether an item of the given name is in the item master; shown in the item list. */
    Object isKnownItem(String name) {
        Map items = context.getItemMasters();
        if (items != null && name != null) {
            for (Object item : items.values()) {
                if (item instanceof ItemMaster && name.trim().equalsIgnoreCase(((ItemMaster) item).getName())) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Opens the chosen workbook and hands the chosen sheet to the importer of the chosen kind.
     */
    public void process() {
        String type = getImportType();
        try {
            workbook = WorkbookFactory.create(new File(fileField.getText().trim()), null, true);
            int sheetNo = ((Number) sheetSpinner.getValue()).intValue();
            if (sheetNo > workbook.getNumberOfSheets()) {
                throw new NumberFormatException("The workbook has " + workbook.getNumberOfSheets() + " sheet(s).");
            }
            Sheet sheet = workbook.getSheetAt(sheetNo - 1);
            if (((Number) toSpinner.getValue()).intValue() == 0) {
                lastRow = sheet.getLastRowNum() + 1;
            } else {
                lastRow = ((Number) toSpinner.getValue()).intValue();
            }
            firstRow = ((Number) fromSpinner.getValue()).intValue() - 1;
            runImporter(type, sheet);
            if (running) {
                // The importer returned without reporting; the import is over all the same.
                onImportFinished();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(this, "Could not read the file: " + ex.getMessage());
            onImportFailed();
        } finally {
            try {
                closeWorkbook();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /** The workbook being read, open from process() until the import finishes. */
    private Workbook workbook;

    /** Closes the workbook being read, if it is still open. */
    void closeWorkbook() throws IOException {
        Workbook open = workbook;
        workbook = null;
        if (open != null) {
            open.close();
        }
    }

    private int firstRow;
    private int lastRow;

    private void runImporter(String type, Sheet sheet) {
        switch (type) {
            case "Import HSN":
                new HsnExcelImporter(this).importSheet(sheet);
                break;
            case "Modify Item Description":
                new ItemDescriptionExcelImporter(this).importSheet(sheet);
                break;
            case "Import Employee":
                new EmployeeImporter(this, type).importEmployees(sheet);
                break;
            case "Import ESI Detail For Person":
                new EmployeeImporter(this, type).importStatutoryDetails(sheet);
                break;
            case "Import Attendance":
                new EmployeeImporter(this, type).importAttendance(sheet);
                break;
            case "Type Master":
                new ExcelImporter(this).importTypeMaster(sheet);
                break;
            case "Style Master":
                new ExcelImporter(this).importStyleMaster(sheet);
                break;
            case "Alternate Items":
                new ExcelPartImporter(this).importAlternateItems(sheet);
                break;
            case "Block Parts":
                new ExcelPartImporter(this).importBlockParts(sheet);
                break;
            case "Process Delivery Data":
                new ExcelSalesImporter(this).processDeliverySheet(sheet);
                break;
            case "Process Invoice Data":
                new ExcelSalesImporter(this).processInvoiceSheet(sheet);
                break;
            case "Import Medicines":
                new MedicineSheetImporter(this, type).importSheet(sheet);
                break;
            case "Process SAP Data":
                new SapSheetImporter(this).importSheet(sheet);
                break;
            case "Import Narration":
            case "Import Symptoms":
                new SheetImporter(this).importNarrations(sheet);
                break;
            case "Item Master":
            case "New Items For HO":
            case "New Items For Branches":
                new SheetImporter(this).importSheet(sheet, type);
                break;
            case "Item Opening Stock":
            case "Item Closing Stock":
            case "Item Stock Reorder Level Query":
                new ItemSheetImporter(this).updateItemsFromSheet(sheet);
                break;
            case "MRP Modify Query":
                new ItemSheetImporter(this).updateItemTranChanges(sheet);
                break;
            case "Modify Pur Rate":
                new ItemSheetImporter(this).updatePurChanges(sheet);
                break;
            case "Update MOQ":
                new ItemSheetImporter(this).updateMoq(sheet);
                break;
            case "Item Comments Update Query":
                new ItemSheetImporter(this).updateItemComments(sheet);
                break;
            case "Item Rate List For HO":
                new ItemSheetImporter(this).updatePriceList(sheet);
                break;
            case "Update Item Group":
                new ItemSheetImporter(this).updateItemGroups(sheet);
                break;
            case "Item Shelf Stock Level":
                new ItemSheetImporter(this).setStockLevels(sheet);
                break;
            case "Item Rate List":
                new ItemRateSheetImporter(this).importItemRates(sheet);
                break;
            case "Item Type Style Rate List":
                new ItemRateSheetImporter(this).importItemStyleRates(sheet);
                break;
            case "Modify Barcode":
                new ItemRateSheetImporter(this).submitBarcodeModifications(sheet);
                break;
            case "Modify Type Remarks":
                new ItemRateSheetImporter(this).submitTypeRemarkModifications(sheet);
                break;
            case "Import Sale":
                ImportSaleDialog.getInstance(this).importSheet(sheet);
                break;
            case "Import Purchase":
                new ImportDialog(this).loadSheet(sheet);
                break;
            default:
                new StudentSheetImporter(this).importSheet(sheet);
                break;
        }
    }

    /** The import kind chosen in the window. */
    public String getImportType() {
        Object type = typeCombo.getSelectedItem();
        return type == null ? "" : type.toString();
    }

    /** Index of the first row to read (the form's "From Row" less one). */
    public int getFirstRow() {
        return firstRow;
    }

    /** Index one past the last row to read. */
    public int getLastRow() {
        return lastRow;
    }

    public int getStartRow() {
        return getFirstRow();
    }

    public int getEndRow() {
        return getLastRow();
    }

    /** Index of the cell in the header row whose text is the given name (case ignored), or -1. */
    public int findColumn(Row headerRow, String name) {
        return columnOf(headerRow, name);
    }

    public int findColumnIndex(Row headerRow, String name) {
        return columnOf(headerRow, name);
    }

    /** Throws when the header row lacks the given header; importers report that as a bad format. */
    public void checkHeader(Row headerRow, String name) {
        if (columnOf(headerRow, name) < 0) {
            throw new IllegalArgumentException(name + " not found in Header Row.");
        }
    }

    /** Whether the header row holds every one of the given names; a missing one is shown. */
    public boolean hasColumns(Row headerRow, ArrayList names) {
        String missing = firstMissing(headerRow, names);
        if (missing != null) {
            MessageDialogs.showError(this, missing + " not found in Header Row.");
            return false;
        }
        return true;
    }

    public boolean hasHeaders(Row headerRow, ArrayList names) {
        return hasColumns(headerRow, names);
    }

    public boolean validateHeaders(Row headerRow, ArrayList names) {
        return hasColumns(headerRow, names);
    }

    public String getCellText(Row row, int column, boolean formatted) {
        return textOf(row, column, formatted);
    }

    public String getCellValue(Row row, int column, boolean formatted) {
        return textOf(row, column, formatted);
    }

    public String readText(Row row, int column, boolean formatted) {
        return textOf(row, column, formatted);
    }

    public String readCell(Row row, int column, boolean formatted) {
        return textOf(row, column, formatted);
    }

    public String readCell(Row row, int column) {
        return textOf(row, column, false);
    }

    public BigDecimal getCellNumber(Row row, int column, boolean formatted) {
        return numberOf(row, column, formatted);
    }

    public BigDecimal getCellLong(Row row, int column, boolean formatted) {
        return numberOf(row, column, formatted);
    }

    /** A cell as an amount rounded to two places. */
    public BigDecimal getCellAmount(Row row, int column, boolean formatted) {
        return numberOf(row, column, formatted).setScale(NumberUtil.AMOUNT_SCALE, java.math.RoundingMode.HALF_UP);
    }

    public BigDecimal readAmount(Row row, int column, boolean formatted) {
        return getCellAmount(row, column, formatted);
    }

    public Date getCellDate(Row row, int column) {
        return dateOf(row, column);
    }

    public Date readDate(Row row, int column) {
        return dateOf(row, column);
    }

    /** Index of the cell whose text is the given name, ignoring case and surrounding blanks; -1 if none. */
    static int columnOf(Row headerRow, String name) {
        if (headerRow == null || name == null) {
            return -1;
        }
        for (int k = Math.max(0, headerRow.getFirstCellNum()); k < headerRow.getLastCellNum(); k++) {
            if (textOf(headerRow, k, false).equalsIgnoreCase(name.trim())) {
                return k;
            }
        }
        return -1;
    }

    /** The first of the names the header row lacks, or null when it has them all. */
    static String firstMissing(Row headerRow, ArrayList names) {
        for (Object name : names) {
            if (columnOf(headerRow, String.valueOf(name)) < 0) {
                return String.valueOf(name);
            }
        }
        return null;
    }

    /**
     * Text of a cell, trimmed; "" for a missing or blank cell. Whole numbers read without ".0" (so
     * codes typed as numbers keep their form), formulas give their cached result, date cells read
     * as dd/MM/yyyy. With formatted true every cell reads as the sheet displays it.
     */
    static String textOf(Row row, int column, boolean formatted) {
        Cell cell = row == null || column < 0 ? null : row.getCell(column);
        if (cell == null) {
            return "";
        }
        if (formatted) {
            return new DataFormatter().formatCellValue(cell).trim();
        }
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case STRING:
                return cell.getStringCellValue().trim();
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return new java.text.SimpleDateFormat(NumberUtil.DATE_PATTERN).format(cell.getDateCellValue());
                }
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }

    /**
     * A cell as a number; blank gives zero, text is read with grouping commas removed (zero when it
     * is no number).
     */
    static BigDecimal numberOf(Row row, int column, boolean formatted) {
        Cell cell = row == null || column < 0 ? null : row.getCell(column);
        if (cell != null && (cell.getCellType() == CellType.NUMERIC
                || (cell.getCellType() == CellType.FORMULA && cell.getCachedFormulaResultType() == CellType.NUMERIC))) {
            return BigDecimal.valueOf(cell.getNumericCellValue());
        }
        return NumberUtil.toDecimal(textOf(row, column, formatted));
    }

    /**
     * A cell as a date: date cells as they are, text read as dd/MM/yyyy (or dd-MM-yyyy); null when
     * blank or unreadable.
     */
    static Date dateOf(Row row, int column) {
        Cell cell = row == null || column < 0 ? null : row.getCell(column);
        if (cell == null) {
            return null;
        }
        if (cell.getCellType() == CellType.NUMERIC) {
            return cell.getDateCellValue();
        }
        String text = textOf(row, column, false).replace('-', '/');
        if (text.isEmpty()) {
            return null;
        }
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd/MM/yyyy");
            format.setLenient(false);
            return format.parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** The importer finished: shows it and frees the window for the next import. */
    public void onImportFinished() {
        endImport(aborted ? "Import stopped." : "Import finished.");
    }

    public void onImportComplete() {
        onImportFinished();
    }

    /**
     * The importer finished and is done with the sheet: closes the workbook, then frees the window.
     * Throws IOException when the workbook cannot be closed; the importer reports that as a failure.
     */
    public void finishImport() throws IOException {
        closeWorkbook();
        onImportFinished();
    }

    public void importCompleted() throws IOException {
        finishImport();
    }

    public void finish() {
        onImportFinished();
    }

    /** The importer gave up: shows it and frees the window. */
    public void onImportFailed() {
        aborted = true;
        endImport("Import failed.");
    }

    public void importFailed() {
        onImportFailed();
    }

    public void fail() {
        onImportFailed();
    }

    public void reportFailure() {
        onImportFailed();
    }

    /** Stops the import in progress. */
    public void abort() {
        aborted = true;
        endImport("Import stopped.");
    }

    public void cancelImport() {
        abort();
    }

    public void importFinished() throws IOException {
        finishImport();
    }

    public int getFromRow() {
        return getFirstRow();
    }

    public int getToRow() {
        return getLastRow();
    }

    public BigDecimal getCellDecimal(Row row, int column, boolean formatted) {
        return numberOf(row, column, formatted);
    }

    /** Makes the window ready for another import. */
    public void resetImport() {
        aborted = false;
        endImport(" ");
    }

    private void endImport(String status) {
        running = false;
        SwingUtilities.invokeLater(() -> {
            processButton.setEnabled(true);
            statusLabel.setText(status);
        });
    }
}
