/*
 * Builds an in-memory workbook and checks CellReader on it. The sheet has a header row, a row of
 * number and text cells, and a row holding a date-formatted cell and a formula. columnOf and
 * firstMissing match header names ignoring case and surrounding spaces. textOf, numberOf and
 * dateOf read cells of any type, giving empty text, zero or null where a cell is missing or
 * unusable.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * Reading header and data cells of a sheet the way the Excel importers do.
 */
public class CellReaderTest {

    @Test
    public void readsHeadersAndCells() throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            // The spaces around the name let columnOf match "hsn code" at column 0.
            header.createCell(0).setCellValue(" HSN Code ");
            header.createCell(1).setCellValue("Amount");
            header.createCell(2).setCellValue("Date");
            Row row = sheet.createRow(1);
            row.createCell(0).setCellValue(8471.0);
            row.createCell(1).setCellValue("1,234.50");
            row.createCell(2).setCellValue("05-03-2024");
            Row dated = sheet.createRow(2);
            CellStyle dateStyle = workbook.createCellStyle();
            dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("dd/mm/yyyy"));
            dated.createCell(2).setCellValue(new SimpleDateFormat("dd/MM/yyyy").parse("31/12/2023"));
            dated.getCell(2).setCellStyle(dateStyle);
            dated.createCell(1).setCellFormula("2*3.5");
            // evaluateAll computes the formula 2*3.5 and stores 7 in the cell before it is read.
            workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();

            assertEquals(0, CellReader.columnOf(header, "hsn code"));
            assertEquals(-1, CellReader.columnOf(header, "Tax"));
            // firstMissing gives the first name not found, "Tax", and null when every name is
            // present.
            assertEquals("Tax", CellReader.firstMissing(header, new ArrayList<>(Arrays.asList("Amount", "Tax"))));
            assertNull(CellReader.firstMissing(header, new ArrayList<>(Arrays.asList("Date", "HSN CODE"))));

            // The numeric 8471.0 reads as text without ".0". A missing column 5 gives empty text.
            assertEquals("8471", CellReader.textOf(row, 0, false));
            assertEquals("", CellReader.textOf(row, 5, false));
            // The text "1,234.50" parses to 1234.50, and a missing column 7 gives zero.
            assertEquals(new BigDecimal("1234.50"), CellReader.numberOf(row, 1, false));
            assertEquals(BigDecimal.ZERO, CellReader.numberOf(row, 7, false));
            // compareTo ignores scale, so the formula's 7 passes whether it comes back as 7 or
            // 7.0.
            assertEquals(0, new BigDecimal("7").compareTo(CellReader.numberOf(dated, 1, false)));
            assertEquals("7", CellReader.textOf(dated, 1, false));

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            // The text "05-03-2024" reads day first, giving 5 March 2024. The date-formatted cell
            // gives its date, and the header's text cell gives null.
            assertEquals("05/03/2024", format.format(CellReader.dateOf(row, 2)));
            assertEquals("31/12/2023", format.format(CellReader.dateOf(dated, 2)));
            assertNull(CellReader.dateOf(header, 0));
        }
    }
}
