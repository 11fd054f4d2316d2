package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Gstr1Exporter;
import com.as.common.InvoiceRecord;

import java.io.File;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Exports a GSTR-1 return into the shipped template: the small B2C sales of one place of supply
 * and rate come out as one row with their taxable values summed.
 */
public class Gstr1ExportTest extends WindowStandInTest {

    @Test
    public void smallSalesAreSummedIntoTheB2csSheet() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && context.getTaxRates().get(2L) != null);
        context.getCompany().setGstExportAllowed(true);
        Vector<InvoiceRecord> b2cs = new Vector<>();
        for (String value : new String[] {"1000", "250.50"}) {
            InvoiceRecord sale = new InvoiceRecord();
            sale.setPlaceOfSupply(27);
            sale.setTaxRateId(2);
            sale.setTaxableValue(new BigDecimal(value));
            b2cs.add(sale);
        }
        Map<String, Vector> sections = new Hashtable<>();
        sections.put("b2cs", b2cs);
        File written = new File("C:/FileADC/GSTR1/GSTR1_V1.9.xlsx");
        written.delete();
        // The export ends with a message box, which waits on its own thread.
        Thread export = new Thread(() -> Gstr1Exporter.getInstance().export(sections, new Vector<>(b2cs)));
        export.setDaemon(true);
        export.start();
        // The workbook is read once it is whole.
        waitFor(() -> {
            try (Workbook whole = WorkbookFactory.create(written)) {
                return true;
            } catch (Exception notYet) {
                return false;
            }
        });
        try (Workbook workbook = WorkbookFactory.create(written)) {
            Row row = workbook.getSheet("b2cs").getRow(4);
            assertEquals("OE", row.getCell(0).getStringCellValue());
            assertEquals(1250.50, row.getCell(4).getNumericCellValue(), 0.001);
            assertEquals(5.0, row.getCell(3).getNumericCellValue(), 0.001);
        } finally {
            written.delete();
            new File("C:/FileADC/GSTR1").delete();
            new File("C:/FileADC").delete();
            new File("C:").delete();
        }
    }
}
