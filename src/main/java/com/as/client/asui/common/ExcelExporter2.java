/*
 * Fills a sheet of an existing .xlsx template with the cells of a JTable and saves the result
 * under a separate output path. The constructor reads the table's row and column counts once and
 * sets a default output folder and file name. The setters for template path, sheet, first row and
 * header must run before export. export opens the template, writes an optional header row and then
 * one sheet row per table row, and saves the workbook. It saves even after an error, so cells
 * filled before the failure are kept.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ExcelExporter2
{
    /**
     * Dates are written as day/month/year text, not as Excel date values.
     */
    private SimpleDateFormat dateFormat;
    private String outputFolder;
    private String fileName;
    private String filePath;
    /**
     * startRow and sheetIndex are zero-based and stay 0 until set.
     */
    private int startRow;
    private int sheetIndex;
    private boolean headerEnabled;
    private int rowCount;
    private int columnCount;
    private JTable table;
    private NumberUtil amountParser;
    private String[] headers;
    private File file;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    private Row currentRow;
    private Cell currentCell;
    private Workbook workbook;
    private Sheet sheet;
    
    public ExcelExporter2(final JTable table) {
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        this.outputFolder = "C:/FileADC";
        this.fileName = "adc.xlsx";
        this.table = table;
        // The counts are read only here, so the table must already hold its final data when the
        // exporter is built.
        this.rowCount = table.getRowCount();
        this.columnCount = table.getColumnCount();
        this.amountParser = AppContext.getInstance().getNumberUtil();
    }
    
    public final void setFilePath(final String filePath) {
        this.filePath = filePath;
    }
    
    public final void setStartRow(final int startRow) {
        this.startRow = startRow;
    }
    
    public final void setSheetIndex(final int sheetIndex) {
        this.sheetIndex = sheetIndex;
    }
    
    public final void setHeaderEnabled(final boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }
    
    public final boolean export() {
        try {
            try {
                // filePath names the template to read; a missing file gives false with nothing
                // written, and a null path throws here and is caught below, also giving false.
                this.file = new File(this.filePath);
                if (!this.file.exists()) {
                    return false;
                }
                this.file.setExecutable(true);
                this.file.setWritable(true);
                this.inputStream = new FileInputStream(this.file);
                // Rows created through the streaming sheet are flushed out of memory once more
                // than 500 are held, while rows already in the template stay in the wrapped
                // XSSFWorkbook.
                this.workbook = new SXSSFWorkbook(new XSSFWorkbook(this.inputStream), 500);
                this.sheet = this.workbook.getSheetAt(this.sheetIndex);
                int rowIndex = this.startRow;
                // With a header the data starts one row lower, e.g. startRow 3 puts the header in
                // row 3 and the first table row in row 4.
                if (this.headerEnabled) {
                    rowIndex = this.startRow + 1;
                    this.writeHeader();
                }
                for (int index = 0; index < this.rowCount; ++index) {
                    this.currentRow = this.getOrCreateRow(rowIndex);
                    for (int columnIndex = 0; columnIndex < this.columnCount; ++columnIndex) {
                        // CREATE_NULL_AS_BLANK hands back a blank cell where the template has
                        // none, so every branch below has a cell to write into.
                        this.currentCell = this.currentRow.getCell(columnIndex, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                        Object value = this.table.getValueAt(index, columnIndex);
                        // In a column the table declares as String, any value becomes text, so a
                        // number there takes the final string branch.
                        if (value != null && this.table.getColumnClass(columnIndex) == String.class) {
                            value = value.toString();
                        }
                        // A null value leaves whatever the template already had in that cell.
                        if (value == null) {
                            continue;
                        }
                        if (value instanceof Date) {
                            this.currentCell.setCellValue(this.dateFormat.format(value));
                        }
                        else if (value instanceof Double) {
                            this.currentCell.setCellValue(Double.parseDouble(value.toString()));
                        }
                        else if (value instanceof Integer) {
                            // Integers are stored as numeric cells, like doubles.
                            this.currentCell.setCellValue(Integer.parseInt(value.toString()));
                        }
                        else if (value instanceof BigDecimal) {
                            // BigDecimals are parsed from their text by NumberUtil, passed through
                            // AdcNumberFormatter's setAmount, and stored as the double that result
                            // gives.
                            this.currentCell.setCellValue(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toBigDecimal(value.toString())).doubleValue());
                        }
                        else {
                            this.currentCell.setCellType(CellType.STRING);
                            this.currentCell.setCellValue(value.toString());
                        }
                    }
                    ++rowIndex;
                }
                if (this.workbook != null) {
                    // The workbook is written to getOutputPath rather than back to filePath, so
                    // the template stays as read unless both name the same file.
                    this.outputStream = new FileOutputStream(this.getOutputPath());
                    this.workbook.write(this.outputStream);
                    this.outputStream.flush();
                    this.outputStream.close();
                    System.out.println("File Created ...");
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                // Rows filled before the error are still saved; an exception thrown by this save
                // leaves export through the outer catch.
                if (this.workbook != null) {
                    this.outputStream = new FileOutputStream(this.getOutputPath());
                    this.workbook.write(this.outputStream);
                    this.outputStream.flush();
                    this.outputStream.close();
                }
                System.out.println("Exception Occured: " + exception);
                return false;
            }
            finally {
                // dispose deletes the streaming workbook's temporary files and runs on success and
                // on failure.
                if (this.workbook != null) {
                    ((SXSSFWorkbook)this.workbook).dispose();
                }
            }
            return true;
        }
        catch (Throwable thrown) {
            // The error thrown while saving in the catch block escapes unchanged, although export
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }
    
    private void writeHeader() {
        this.currentRow = this.getOrCreateRow(this.startRow);
        // Names are looked up through each column's model index, so they follow the on-screen
        // column order, the same order getValueAt uses for the data.
        this.headers = new String[this.table.getColumnModel().getColumnCount()];
        for (int i = 0; i < this.table.getColumnModel().getColumnCount(); ++i) {
            final int modelIndex = this.table.getColumnModel().getColumn(i).getModelIndex();
            this.headers[i] = this.table.getModel().getColumnName(modelIndex);
        }
        // Only the first columnCount names are written, one per exported data column.
        for (int i = 0; i < this.columnCount; ++i) {
            this.currentCell = this.currentRow.getCell(i, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
            if (this.headers[i] != null) {
                this.currentCell.setCellType(CellType.STRING);
                final String value = this.headers[i].toString();
                this.currentCell.setCellValue(value);
            }
        }
    }
    
    public final void setFileName(final String fileName) {
        this.fileName = fileName;
    }
    
    // Rows within the template's range live in the underlying template sheet; later rows are streamed.
    private Row getOrCreateRow(final int rowIndex) {
        final Sheet template = ((SXSSFWorkbook)this.workbook).getXSSFWorkbook().getSheetAt(this.sheetIndex);
        // An empty template sheet sends every row to the streaming sheet.
        if (template.getPhysicalNumberOfRows() > 0 && rowIndex <= template.getLastRowNum()) {
            final Row row = template.getRow(rowIndex);
            return row != null ? row : template.createRow(rowIndex);
        }
        // Rows past the template's last row are created in the streaming sheet.
        final Row row = this.sheet.getRow(rowIndex);
        return row != null ? row : this.sheet.createRow(rowIndex);
    }
    
    /**
     * With desktop export on, the folder becomes Desktop/FileADC in the user's home directory;
     * otherwise it is the folder already set.
     */
    private String getOutputPath() {
        if (CodeConverter.getInstance().isDesktopExport()) {
            this.outputFolder = System.getProperty("user.home") + File.separator + "Desktop" + File.separator + "FileADC";
        }
        final File file = new File(this.outputFolder);
        // mkdirs and "/" make the folder and file where no drive C: is (mkdir and a "\\"
        // separator wrote nothing there); on Windows they name the same file.
        if (!file.exists()) {
            // mkdirs also makes missing parent folders; a failure is not checked here and surfaces
            // when the output stream is opened.
            file.mkdirs();
        }
        // With the defaults this names adc.xlsx inside the FileADC folder.
        return file.getAbsolutePath() + "/" + this.fileName;
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
