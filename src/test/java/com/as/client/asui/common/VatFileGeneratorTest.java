/*
 * Checks that the VAT return generator writes returns as negative net values. The case logs in
 * with a party and a tax rate and sets the company's state. Then, in the listed and the
 * consolidated mode, it writes an empty template with the four sheets, validates a report of one
 * group and reads the filled workbook back. GstFixture.with sets the record fields that have no
 * setters; shown runs the validation off the test thread and returns the message that ends it.
 */
package com.as.client.asui.common;

import static com.as.client.asui.common.GstFixture.with;
import static org.junit.Assert.assertEquals;

import com.as.common.VatGroup;
import com.as.common.VatRecord;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.ExtraRecord;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.VatReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * Fills the VAT return's sheets from a VAT report into its template: a sale return and a purchase
 * return (sign flag 1) are written as negative net values in VAT-23 and, consolidated, in VAT-24.
 */
public class VatFileGeneratorTest {

    @Test
    public void returnsKeepTheirMinusSignInTheListedAndConsolidatedSheets() throws Exception {
        // The party's VAT category code, VAT number, state and trade name are set by reflection;
        // its id 4 is what each entry's account id points to.
        PartyAccount party = with(with(with(with(new PartyAccount(), "vatCategory", with(new ExtraRecord(), "code", "R")),
                "vatNumber", "27123456789V"), "stateName", "Maharashtra"), "tradeName", "Joshi Traders");
        party.setId(4);
        party.setName("Joshi Traders");
        // Rate id 2 is what each entry's taxRateId names.
        GstFixture.logIn("accounts", new Object[] {party}, "taxRates", new Object[] {GstFixture.rate(2, "VAT 5", "5", 1, "A")});
        ClientUpdateMessage greeting = new ClientUpdateMessage();
        // The company's state is the same as the party's state.
        greeting.setCompany(with(new CompanyMessage(), "stateName", "Maharashtra"));
        AppContext.getInstance().handle(greeting);
        // Lets paths starting with C: be written where no such drive exists; it is deleted last,
        // after the folder under it.
        new File("C:").mkdir();
        try {
            for (boolean consolidate : new boolean[] {false, true}) {
                String name = consolidate ? "Validate File for vat-15 Consolidate.xls" : "Validate File for vat-15.xls";
                // An empty template holding just the four sheets, written under the name for the
                // current mode.
                try (HSSFWorkbook template = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream("C:\\" + name)) {
                    for (String sheet : new String[] {"VAT-18", "VAT-19", "VAT-23", "VAT-24"}) {
                        template.createSheet(sheet);
                    }
                    template.write(out);
                }
                // Group entries carry a return of 500 and sorted entries a return of 300; invoices
                // and entries are empty.
                VatGroup group = with(with(with(with(new VatGroup(), "invoices", new Vector<>()), "entries", new Vector<>()),
                        "groupEntries", new Vector<>(Arrays.asList(entry("500")))), "sortedEntries", new Vector<>(Arrays.asList(entry("300"))));
                VatReport report = with(new VatReport(), "groups", new Vector<>(Arrays.asList(group)));
                VatFileGenerator.getInstance().setConsolidate(consolidate);
                // The job ends in a message box, whose text without tags must read Successfully
                // Validate.
                assertEquals("Successfully Validate", shown(() -> VatFileGenerator.getInstance().validate(report)));
                // The filled workbook is read back from the output folder under the template's
                // name.
                File written = new File(new File("C:/FileADC").getAbsolutePath() + "\\" + name);
                try (HSSFWorkbook filled = new HSSFWorkbook(new FileInputStream(written))) {
                    // Row 2 of VAT-23 holds the group entry as -500, in column 9 when listed and
                    // column 7 when consolidated.
                    assertEquals(-500, filled.getSheet("VAT-23").getRow(2).getCell(consolidate ? 7 : 9).getNumericCellValue(), 0);
                    if (consolidate) {
                        // Consolidated mode also writes the sorted entry to VAT-24 as -300.
                        assertEquals(-300, filled.getSheet("VAT-24").getRow(2).getCell(7).getNumericCellValue(), 0);
                    }
                } finally {
                    // Both the output and the template are deleted in each mode, so the next pass
                    // starts clean.
                    written.delete();
                    new File("C:\\" + name).delete();
                }
            }
        } finally {
            // The folder is deleted before C:, because File.delete fails on a non-empty directory.
            new File("C:/FileADC").delete();
            new File("C:").delete();
        }
    }

    /** A return to Joshi Traders of that net value, at no VAT rate. */
    private static VatRecord entry(String netValue) {
        // Item id, account id 4 and tax rate id 2 link the entry to the logged-in party and rate;
        // the VAT rate is zero.
        VatRecord entry = with(with(with(with(new VatRecord(), "itemId", 4), "accountId", 4L), "taxRateId", 2), "rate", BigDecimal.ZERO);
        entry.setInvoiceNo("7");
        entry.setInvoiceDate(new Date());
        entry.setNetValue(new BigDecimal(netValue));
        // Sign flag 1 marks the entry as a return, which is expected to come out negative.
        entry.setSignFlag(1);
        return entry;
    }

    /** Runs the job on a thread of its own, as the message box that ends it waits; the message shown, closed. */
    private static String shown(Runnable job) throws Exception {
        // A daemon thread, so a job stuck on its message box cannot keep the JVM alive.
        Thread running = new Thread(job);
        running.setDaemon(true);
        running.start();
        String shown = TreeSearchPanelTest.shownMessage();
        // Waits up to ten seconds for the job to finish after its message is closed.
        running.join(10000);
        // Strips HTML tags from the message and trims it.
        return shown.replaceAll("<[^>]*>", "").trim();
    }
}
