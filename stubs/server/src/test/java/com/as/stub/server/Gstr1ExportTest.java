package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Gstr1Exporter;
import com.as.common.InvoiceRecord;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Exports a GSTR-1 return into the shipped template, for a company whose plan permits it: the
 * sales to registered parties come out one row each with their totals, the small B2C sales of one
 * place of supply and rate as one row with their taxable values summed, and each item's unit as
 * its UQC, and the nil-rated sales of one kind as one row. A sale that cannot be written fails
 * the export.
 */
public class Gstr1ExportTest extends WindowStandInTest {

    @Test
    public void salesAreExportedIntoTheirSheetsWhenThePlanPermits() throws Exception {
        // The machine keeps the company's time, so no time zone warning shows.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && context.getTaxRates().get(2L) != null);
        Vector<InvoiceRecord> b2b = new Vector<>();
        b2b.add(sale(4L, "1", 2, 2, "1000", "1050"));
        b2b.add(sale(7L, "2", 3, 3, "500", "560"));
        Vector<InvoiceRecord> b2cs = new Vector<>();
        for (String value : new String[] {"240", "96"}) {
            b2cs.add(sale(0L, "3", 1, 2, value, value));
        }
        Map<String, Vector> sections = new Hashtable<>();
        sections.put("b2b", b2b);
        sections.put("b2cs", b2cs);
        sections.put("exp", new Vector<>(List.of(sale(0L, "5", 1, 2, "1000", "1000"), sale(0L, "6", 1, 2, "500", "500"))));
        Vector<InvoiceRecord> all = new Vector<>(b2b);
        all.addAll(b2cs);
        File written = new File("C:/FileADC/GSTR1/GSTR1_V1.9.xlsx");
        written.delete();
        assertEquals("Company not Permitted", export(sections, all));
        assertFalse(written.exists());

        context.getCompany().setGstExportAllowed(true);
        assertEquals("Successfully Export To C:/FileADC/GSTR1/GSTR1_V1.9.xlsx", export(sections, all));
        try (Workbook workbook = WorkbookFactory.create(written)) {
            Row totals = workbook.getSheet("b2b").getRow(3);
            assertEquals(2, totals.getCell(0).getNumericCellValue(), 0);
            assertEquals(1610, totals.getCell(4).getNumericCellValue(), 0.001);
            assertEquals("Joshi Traders", workbook.getSheet("b2b").getRow(5).getCell(1).getStringCellValue());
            // Each sheet's headings stand at row 2 and its totals row below them, its rows from row 5.
            Row b2csTotals = workbook.getSheet("b2cs").getRow(2);
            assertEquals(1, b2csTotals.getCell(0).getNumericCellValue(), 0);
            assertEquals(336, b2csTotals.getCell(4).getNumericCellValue(), 0.001);
            Row row = workbook.getSheet("b2cs").getRow(4);
            assertEquals("OE", row.getCell(0).getStringCellValue());
            assertEquals(336, row.getCell(4).getNumericCellValue(), 0.001);
            assertEquals(5.0, row.getCell(3).getNumericCellValue(), 0.001);
            Row hsn = workbook.getSheet("hsn").getRow(4);
            assertEquals("KGS-KILOGRAMS", hsn.getCell(2).getStringCellValue());
            // The HSN row holds the item's code (Sugar 1kg's), and its rate under the Rate heading.
            assertEquals("1701", hsn.getCell(0).getStringCellValue());
            assertEquals("Rate", workbook.getSheet("hsn").getRow(1).getCell(5).getStringCellValue());
            assertEquals(5.0, hsn.getCell(5).getNumericCellValue(), 0.001);
            assertEquals(1000, hsn.getCell(6).getNumericCellValue(), 0.001);
            // The two small B2C sales of one HSN code and rate make one row; the totals row sums them all.
            assertEquals(336, workbook.getSheet("hsn").getRow(6).getCell(6).getNumericCellValue(), 0.001);
            assertEquals(1836, workbook.getSheet("hsn").getRow(2).getCell(6).getNumericCellValue(), 0.001);
            // Each export sale is a row of its own, its values under the template's headings.
            Row export = workbook.getSheet("exp").getRow(5);
            assertEquals("WPAY", export.getCell(0).getStringCellValue());
            assertEquals(500, export.getCell(9).getNumericCellValue(), 0.001);
        } finally {
            written.delete();
            new File("C:/FileADC/GSTR1").delete();
            new File("C:/FileADC").delete();
            new File("C:").delete();
        }

        // A B2B sale to a party whose GSTIN is not recorded cannot be written, and the export says so.
        b2b.add(sale(5L, "4", 2, 2, "800", "840"));
        assertEquals("Export Failed", export(sections, all));
        assertFalse(written.exists());

        // Two nil-rated sales of one kind make one EXEMP row of their summed value, and their HSN
        // row holds their own taxable values, summed once.
        Vector<InvoiceRecord> nilRated = new Vector<>(List.of(sale(0L, "8", 1, 1, "300", "300"), sale(0L, "9", 1, 1, "200", "200")));
        Map<String, Vector> exempt = new Hashtable<>();
        exempt.put("exemp", nilRated);
        assertEquals("Successfully Export To C:/FileADC/GSTR1/GSTR1_V1.9.xlsx", export(exempt, nilRated));
        try (Workbook workbook = WorkbookFactory.create(written)) {
            assertEquals("Intra-State supplies to unregistered persons", workbook.getSheet("exemp").getRow(4).getCell(0).getStringCellValue());
            assertEquals(500, workbook.getSheet("exemp").getRow(4).getCell(2).getNumericCellValue(), 0.001);
            assertEquals(500, workbook.getSheet("hsn").getRow(4).getCell(6).getNumericCellValue(), 0.001);
        } finally {
            written.delete();
            new File("C:/FileADC/GSTR1").delete();
            new File("C:/FileADC").delete();
            new File("C:").delete();
        }
    }

    /**
     * A sale of the sales register as the server sends it to the exporting module: its ledger (0
     * for an unregistered buyer), number, item (ten of it), tax rate, taxable and invoice value, in
     * Maharashtra.
     */
    private static InvoiceRecord sale(long ledger, String number, int item, int rate, String taxable, String value) throws Exception {
        InvoiceRecord sale = new InvoiceRecord();
        Object[] fields = {"ledgerId", ledger, "accountId", ledger, "invoiceNumber", number, "date", new BigDecimal(1775001600000L + Long.parseLong(number)),
            "type", "S", "taxRateId", rate, "itemId", item, "quantity", 10, "placeOfSupply", 27, "taxableValue", new BigDecimal(taxable),
            "invoiceValue", new BigDecimal(value), "igst", BigDecimal.ZERO, "cgst", BigDecimal.ZERO, "sgst", BigDecimal.ZERO};
        for (int i = 0; i < fields.length; i += 2) {
            Field field = InvoiceRecord.class.getDeclaredField((String) fields[i]);
            field.setAccessible(true);
            field.set(sale, fields[i + 1]);
        }
        return sale;
    }

    /** Exports on a thread of its own, as the message box that ends the export waits; the message shown, closed. */
    private static String export(Map<String, Vector> sections, Vector<InvoiceRecord> all) throws Exception {
        Thread export = new Thread(() -> Gstr1Exporter.getInstance().export(sections, all));
        export.setDaemon(true);
        export.start();
        JOptionPane[] shown = new JOptionPane[1];
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    shown[0] = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    SwingUtilities.invokeLater(window::dispose);
                    return true;
                }
            }
            return false;
        });
        export.join(30000);
        return String.valueOf(shown[0].getMessage()).replaceAll("<[^>]*>", "").trim();
    }
}
