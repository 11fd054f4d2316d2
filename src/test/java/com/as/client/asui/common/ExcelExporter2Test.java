/*
 * Builds a template workbook in a temporary file and exports a two-row JTable through
 * ExcelExporter2 twice. The first export points at a template path that does not exist. The second
 * uses the real template with a start row and headers on, and its output is read back cell by cell
 * with WorkbookFactory. The written file and its folders are removed whether or not the checks
 * pass.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * Writes a table into a copy of a template workbook, headers first, in the export folder; a
 * missing template writes nothing.
 */
public class ExcelExporter2Test {

    @Test
    public void theTableIsWrittenBelowItsHeaders() throws Exception {
        File template = File.createTempFile("template", ".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(template)) {
            Sheet sheet = workbook.createSheet("Sales");
            sheet.createRow(0).createCell(0).setCellValue("Sales register");
            // A row the template already has, where the table's first row goes, is filled in place.
            sheet.createRow(2).createCell(2).setCellValue("Checked");
            workbook.write(out);
        }
        // The Amount column mixes a BigDecimal and an Integer, so both numeric kinds pass through
        // the export; only the BigDecimal cell is checked below.
        JTable table = new JTable(new DefaultTableModel(new Object[][] {{"Cash", new BigDecimal("120.5")}, {"Bank", 7}},
                new Object[] {"Account", "Amount"}));
        ExcelExporter2 exporter = new ExcelExporter2(table);
        exporter.setFileName("register.xlsx");
        exporter.setFilePath(template.getPath() + ".missing");
        assertFalse(exporter.export());

        exporter.setFilePath(template.getPath());
        // With start row 1 and headers on, the headers land in row 1 and the data follows from row
        // 2: Cash and 120.5 in row 2, Bank in row 3. Row 0 keeps the template's title.
        exporter.setStartRow(1);
        exporter.setHeaderEnabled(true);
        File written = new File("C:/FileADC/register.xlsx");
        try {
            assertTrue(exporter.export());
            try (Workbook workbook = WorkbookFactory.create(written)) {
                Sheet sheet = workbook.getSheetAt(0);
                assertEquals("Sales register", sheet.getRow(0).getCell(0).getStringCellValue());
                assertEquals("Amount", sheet.getRow(1).getCell(1).getStringCellValue());
                assertEquals(120.5, sheet.getRow(2).getCell(1).getNumericCellValue(), 0.001);
                assertEquals("Checked", sheet.getRow(2).getCell(2).getStringCellValue());
                assertEquals("Bank", sheet.getRow(3).getCell(0).getStringCellValue());
            }
        } finally {
            // File.delete on a folder succeeds only when the folder is empty, so folders that
            // still hold other files stay in place.
            written.delete();
            new File("C:/FileADC").delete();
            new File("C:").delete();
        }
    }
}
