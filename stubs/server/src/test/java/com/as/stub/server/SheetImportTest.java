package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.BillHelper;
import com.as.client.asui.common.CellReader;
import com.as.common.ItemDetail;
import com.as.common.messages.GradeItemRequest;
import com.as.common.messages.HsnCode;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Imports sheets through the "Import from Excel" window the dialog registry gives, as a user
 * does (file, kind, Import); the stand-in keeps what was read and the client's masters show it.
 */
public class SheetImportTest extends WindowStandInTest {

    @Test
    public void importedRowsReachTheMastersAndBadRowsAreRefused() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && !context.getTaxRateList().isEmpty());
        CellReader reader = context.getDialogFactory().getCellReader(true);

        // The second row has no code and the third repeats the first: both are refused.
        int held = AppState.getInstance().getHsnCodes().size();
        importSheet(reader, "Import HSN", new String[][] {{"HSN Code", "Tax", "Description"},
            {"1905", "GST 5%", "Bread"}, {"", "GST 5%", "No code"}, {"1905", "GST 12%", "Again"}, {"0902", "GST 5%", "Tea"}});
        waitFor(() -> AppState.getInstance().getHsnCodes().size() == held + 2);
        HsnCode hsn = AppState.getInstance().findHsnCode("1905");
        assertEquals("Bread", hsn.getDescription());

        int types = context.getTypeList().size();
        importSheet(reader, "Type Master", new String[][] {{"Particulars", "Remarks"}, {"Cotton", "soft"}, {"cotton", "again"}});
        waitFor(() -> context.getTypeList().size() == types + 1);
        assertEquals("soft", BillHelper.getInstance().findType("Cotton").getRemarks());

        importSheet(reader, "Modify Item Description", new String[][] {{"Item Name", "Item Desc"}, {"Sugar 1kg", "Fine white sugar"}});
        waitFor(() -> "Fine white sugar".equals(BillHelper.findItem("Sugar 1kg").getDescription()));
        assertEquals(48.0, BillHelper.findItem("Sugar 1kg").getRate().doubleValue(), 0);

        importSheet(reader, "Import Narration", new String[][] {{"Particulars"}, {"Paid cash"}, {"Paid cash"}, {"Cheque received"}});
        importSheet(reader, "Alternate Items", new String[][] {{"Parent Item", "Child Item"}, {"Sugar 1kg", "Notebook A4"}});
        importSheet(reader, "Import Medicines", new String[][] {{"Type", "Medicine Type", "Supplier", "Name"}, {"Tablet", "Allopathic", "Cash", "Paracetamol"}});
        waitFor(() -> AppState.getInstance().getMedicineIndex().contains("Paracetamol"));
        importSheet(reader, "Import Student", new String[][] {{"Adm. No.", "Name", "Father Occu.", "Mother Occu.", "Quota", "Mobile No."},
            {"A1", "Ravi Kumar", "", "", "", "9800000002"}});
        waitFor(() -> masters(context, "students").size() == 1);
        importSheet(reader, "Process Delivery Data", new String[][] {{"Date", "Order No.", "Stockist C", "Item", "SAP O Ref", "SAP T",
            "OT", "DMode", "Dlv No.", "Dlv Date", "Qty Dlvrd"}, {"01/04/2026", "5", "Mehta Stores", "Sugar 1kg", "11", "2", "ZOR", "Road", "D1", "02/04/2026", "3"}});
        waitFor(() -> masters(context, "deliveries").size() == 1);
        assertEquals(2, masters(context, "narrations").size());
        assertEquals(1, masters(context, "alternateParts").size());
    }

    @Test
    public void itemRatesOfANamedGradeAreKept() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && !context.getTaxRateList().isEmpty());
        int held = masters(context, "gradeItems").size();
        importSheet(context.getDialogFactory().getCellReader(true), "Item Rate List", new String[][] {{"Grade Name", "Item Name",
            "Difference Amount", "Difference %", "Effective Rate", "Tax-1", "Tax-2"}, {"Retail", "Sugar 1kg", "2", "", "", "GST 5%", ""}});
        waitFor(() -> masters(context, "gradeItems").size() == held + 1);
        GradeItemRequest rate = (GradeItemRequest) masters(context, "gradeItems").get(held);
        assertEquals("2", rate.getGradeId());
        assertEquals(2L, rate.getItemId());
    }

    @Test
    public void aSheetsBarcodesOfTypesAndStylesAndTypeRemarksAreKept() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.getInstance().findType("Loose") != null);
        CellReader reader = context.getDialogFactory().getCellReader(true);
        importSheet(reader, "Modify Barcode", new String[][] {{"Item Name", "Type", "Style", "Barcode"}, {"Basmati Rice 5kg", "Loose", "Plain", "8901000000099"}});
        waitFor(() -> "8901000000099".equals(((ItemDetail) BillHelper.findItem("Basmati Rice 5kg").getItemDetails().get(0)).getOldName()));

        // The sheet changes the type the client holds; the stand-in's copy comes back with the remarks.
        Object held = BillHelper.getInstance().findType("Loose");
        importSheet(reader, "Modify Type Remarks", new String[][] {{"Type", "Remarks"}, {"Loose", "Sold loose by the kg"}});
        waitFor(() -> BillHelper.getInstance().findType("Loose") != held);
        assertEquals("Sold loose by the kg", BillHelper.getInstance().findType("Loose").getRemarks());
    }

    /** The client's cached records of one kind. */
    private static java.util.List<?> masters(AppContext context, String kind) {
        try {
            java.lang.reflect.Method list = AppContext.class.getDeclaredMethod("list", String.class);
            list.setAccessible(true);
            return (java.util.List<?>) list.invoke(context, kind);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Writes the rows to a workbook and imports it with the kind chosen, waiting until the window is free. */
    private static void importSheet(CellReader reader, String kind, String[][] rows) throws Exception {
        File file = File.createTempFile("import", ".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        AbstractButton[] importButton = new AbstractButton[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(reader)) {
                if (c instanceof JTextField && !(c.getParent() instanceof javax.swing.JSpinner.DefaultEditor)) {
                    ((JTextField) c).setText(file.getPath());
                } else if (c instanceof JComboBox) {
                    ((JComboBox<?>) c).setSelectedItem(kind);
                } else if (c instanceof AbstractButton && "Import".equals(((AbstractButton) c).getText())) {
                    importButton[0] = (AbstractButton) c;
                }
            }
            importButton[0].doClick();
        });
        waitFor(importButton[0]::isEnabled);
    }
}
