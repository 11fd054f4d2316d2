package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.BillHelper;
import com.as.client.asui.common.CellReader;
import com.as.client.asui.common.ExcelSalesImporter;
import com.as.client.asui.common.NumberUtil;
import com.as.common.ItemDetail;
import com.as.common.LineItem;
import com.as.common.OrderItem;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.GradeItemRequest;
import com.as.common.messages.Group;
import com.as.common.messages.HsnCode;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceEntry;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Imports sheets through the "Import from Excel" window the dialog registry gives, as a user
 * does (file, kind, Import); the stand-in keeps what was read and the client's masters show it.
 */
public class SheetImportTest extends WindowStandInTest {

    /** The messages of the message boxes shown, each answered Yes (or OK) as soon as it shows. */
    private static final List<String> shown = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void closeMessageBoxes() {
        Thread closer = new Thread(() -> {
            while (true) {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                        JOptionPane box = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                        shown.add(String.valueOf(box.getMessage()).replaceAll("<[^>]*>", "").trim());
                        SwingUtilities.invokeLater(() -> box.setValue(JOptionPane.YES_OPTION));
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
    }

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
        int students = masters(context, "students").size();
        importSheet(reader, "Import Student", new String[][] {{"Adm. No.", "Name", "Father Occu.", "Mother Occu.", "Quota", "Mobile No."},
            {"A1", "Ravi Kumar", "", "", "", "9800000002"}});
        waitFor(() -> masters(context, "students").size() == students + 1);
        // A personal-detail sheet needs no Quota column; a lowercase gender is read all the same.
        importSheet(reader, "Personal Detail", new String[][] {{"Adm. No.", "Name", "Gender"}, {"A2", "Asha Patil", "male"}});
        waitFor(() -> masters(context, "students").size() == students + 2);
        assertEquals("M", ((CompanyMessage) masters(context, "students").get(students + 1)).getGender());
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

    @Test
    public void invoiceRowsAreKeptWithTheirTaxRatesAndAnUnknownRateIsRefused() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && !context.getTaxRateList().isEmpty());
        CellReader reader = context.getDialogFactory().getCellReader(true);
        int held = masters(context, "sales").size();
        importSheet(reader, "Process Invoice Data", new String[][] {ExcelSalesImporter.invoiceHeaders(),
            invoiceRow("Sugar 1kg", "100", "2.5"), invoiceRow("Notebook A4", "600", "6")});
        waitFor(() -> masters(context, "sales").size() == held + 2);
        InvoiceEntry sugar = (InvoiceEntry) masters(context, "sales").get(held);
        InvoiceEntry notebook = (InvoiceEntry) masters(context, "sales").get(held + 1);
        assertEquals(2L, sugar.getTaxRateId());
        assertEquals(3L, notebook.getTaxRateId());
        assertEquals(672.0, notebook.getInvoiceAmount().doubleValue(), 0);

        importSheet(reader, "Process Invoice Data", new String[][] {ExcelSalesImporter.invoiceHeaders(), invoiceRow("Sugar 1kg", "100", "3.5")});
        waitFor(() -> shown.contains("Tax Details not valid at 2"));
        assertEquals(held + 2, masters(context, "sales").size());
    }

    @Test
    public void saleSheetsAreKeptAndAMissingTypeIsCreatedFromTheirDialog() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.getInstance().findType("Loose") != null);
        CellReader reader = context.getDialogFactory().getCellReader(true);
        String[] headers = {"Date", "Inv No", "Sale Book", "Account", "Item Name", "Type", "Style", "Qty", "Rate", "Tax1", "Tax1-Amount", "Place of Supply", "Challan No"};
        int held = masters(context, "sales").size();
        importSheet(reader, "Import Sale", new String[][] {headers,
            {"01/04/2026", "S1", "Sales", "Mehta Stores", "Sugar 1kg", "Loose", "Plain", "2", "48", "GST 5%", "4.80", "Maharashtra", "C1"},
            {"01/04/2026", "S1", "Sales", "Mehta Stores", "Notebook A4", "Loose", "Plain", "5", "60", "GST 12%", "36", "Maharashtra", "C1"},
            {"01/04/2026", "S2", "Sales", "Joshi Traders", "Basmati Rice 5kg", "Loose", "Plain", "1", "450", "GST 5%", "22.50", "Maharashtra", "C2"}});
        waitFor(() -> masters(context, "sales").size() == held + 2);
        Invoice sale = (Invoice) masters(context, "sales").stream().filter(i -> i instanceof Invoice && "S1".equals(((Invoice) i).getDocumentNo())).findFirst().get();
        assertEquals("C1", sale.getChallanNo());
        LineItem notebook = (LineItem) sale.getLines().get(1);
        assertEquals(300.0, notebook.getAmount().doubleValue(), 0);
        assertEquals(36.0, notebook.getTax1Amount().doubleValue(), 0);
        assertEquals(3, notebook.getTax1Id()); // GST 12%, the data file's tax rate 3

        String[][] silk = {headers, {"02/04/2026", "S3", "Sales", "Mehta Stores", "Sugar 1kg", "Silk", "Plain", "1", "48", "GST 5%", "2.40", "Maharashtra", "C3"}};
        importSheet(reader, "Import Sale", silk);
        assertEquals("Type Silk", createNew("Import Sale Data Dialog"));
        waitFor(() -> context.getTypesByName().get("Silk") != null);
        importSheet(reader, "Import Sale", silk);
        waitFor(() -> masters(context, "sales").size() == held + 3);
        silk[1][0] = "31/04/2026";
        shown.clear();
        importSheet(reader, "Import Sale", silk);
        assertTrue(shown.contains("Please Enter Valid Date at row: 2"));
    }

    @Test
    public void purchaseSheetsAreKeptAndAMissingStyleIsCreatedFromTheirDialog() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.getInstance().findType("Loose") != null);
        CellReader reader = context.getDialogFactory().getCellReader(true);
        String[] headers = {"Date", "Inv No", "Purchase Book", "Account", "Item Name", "Type", "Style", "Qty", "Rate"};
        int held = masters(context, "purchases").size();
        // The first row's date is a date cell, as a date typed in a spreadsheet is.
        importSheet(reader, "Import Purchase", new Object[][] {headers,
            {java.sql.Date.valueOf("2026-04-01"), "P1", "Purchase", "Patil Distributors", "Sugar 1kg", "Loose", "Plain", "10", "40"},
            {"01/04/2026", "P1", "Purchase", "Patil Distributors", "Notebook A4", "Loose", "Plain", "20", "50"}});
        waitFor(() -> masters(context, "purchases").size() == held + 1);
        assertEquals(2, ((Group) masters(context, "purchases").get(held)).getEntries().size());
        assertEquals("01/04/2026", NumberUtil.formatDate(((Group) masters(context, "purchases").get(held)).getDate()));
        // A date that cannot be read stops the import with a message.
        shown.clear();
        importSheet(reader, "Import Purchase", new String[][] {headers, {"31/04/2026", "P9", "Purchase", "Patil Distributors", "Sugar 1kg", "Loose", "Plain", "1", "40"}});
        assertTrue(shown.contains("Please Enter Valid Date at row: 2"));
        assertTrue(components(reader).stream().anyMatch(c -> c instanceof JLabel && "Import stopped.".equals(((JLabel) c).getText())));

        String[][] checked = {headers, {"02/04/2026", "P2", "Purchase", "Patil Distributors", "Sugar 1kg", "Loose", "Checked", "5", "40"}};
        importSheet(reader, "Import Purchase", checked);
        // A replacement that names no style is refused with a message and the dialog stays open.
        waitFor(() -> showing("Import Purchase Data Dialog") != null);
        JDialog dialog = showing("Import Purchase Data Dialog");
        SwingUtilities.invokeAndWait(() -> {
            ((JTable) components(dialog).stream().filter(c -> c instanceof JTable && c.isFocusable()).findFirst().get()).setValueAt("Striped", 0, 3);
            ((AbstractButton) components(dialog).stream().filter(c -> c instanceof AbstractButton && "Submit".equals(((AbstractButton) c).getText())).findFirst().get()).doClick();
        });
        assertTrue(shown.contains("Replace part does not existStriped"));
        assertEquals("Style Checked", createNew("Import Purchase Data Dialog"));
        waitFor(() -> context.getStylesByName().get("Checked") != null);
        importSheet(reader, "Import Purchase", checked);
        waitFor(() -> masters(context, "purchases").size() == held + 2);
    }

    @Test
    public void itemCommentsAreKeptFromTheHeadingRowOnAndUnknownNamesListed() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.findItem("Notebook A4") != null);
        CellReader reader = context.getDialogFactory().getCellReader(true);
        importSheet(reader, "Item Comments Update Query", new String[][] {{"Item Name", "Comment"}, {"Sugar 1kg", "Sweet"},
            {"Notebook A4", "Ruled"}, {"Slate", "Unknown"}});
        waitFor(() -> "Ruled".equals(BillHelper.findItem("Notebook A4").getComment()) && "Sweet".equals(BillHelper.findItem("Sugar 1kg").getComment()));
        assertTrue(components(reader).stream().anyMatch(c -> c instanceof JLabel && "Import finished.".equals(((JLabel) c).getText())));
    }

    @Test
    public void anOpeningStockSheetSetsTheQuantityAndTheRateOfItsColumns() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.findItem("Polish Charges") != null);
        importSheet(context.getDialogFactory().getCellReader(true), "Item Opening Stock", new String[][] {{"Item Name", "O/Qty[F/Y]", "Rate"},
            {"Polish Charges", "10", "55"}});
        waitFor(() -> BillHelper.findItem("Polish Charges").getOpeningQty() != null && BillHelper.findItem("Polish Charges").getOpeningQty().intValue() == 10);
        assertEquals(55.0, BillHelper.findItem("Polish Charges").getRate().doubleValue(), 0);
    }

    @Test
    public void typeStyleRatesChangeHeldDetailsAndSetNewOnesByRate() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.getInstance().findType("Loose") != null);
        // Basmati rice holds Loose/Plain (ITSTranChange: its MRP); sugar does not (CHANGE_RATE: MRP and purchase rate).
        importSheet(context.getDialogFactory().getCellReader(true), "Item Type Style Rate List", new String[][] {{"Item Name", "Type",
            "Style", "MRP", "Pur Rate"}, {"Basmati Rice 5kg", "Loose", "Plain", "470", "400"}, {"Sugar 1kg", "Loose", "Plain", "52", "44"}});
        waitFor(() -> BillHelper.findItem("Sugar 1kg").getPurRate() != null && BillHelper.findItem("Basmati Rice 5kg").getMrp() != null);
        assertEquals(44.0, BillHelper.findItem("Sugar 1kg").getPurRate().doubleValue(), 0);
        assertEquals(470.0, BillHelper.findItem("Basmati Rice 5kg").getMrp().doubleValue(), 0);
        assertEquals(null, BillHelper.findItem("Basmati Rice 5kg").getPurRate());
    }

    @Test
    public void partsOfKnownItemsAreBlockedAndAnUnknownOneIsRefused() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.findItem("Notebook A4") != null);
        int held = masters(context, "blockedParts").size();
        importSheet(context.getDialogFactory().getCellReader(true), "Block Parts", new String[][] {{"Item Name"}, {"Sugar 1kg"}, {"Slate"}, {"Notebook A4"}});
        assertTrue(shown.stream().anyMatch(m -> m.startsWith("Slate Not valid at row no: 3")));
        waitFor(() -> masters(context, "blockedParts").size() == held + 2);
        assertEquals(java.util.List.of(502L, 503L), masters(context, "blockedParts").subList(held, held + 2));
    }

    @Test
    public void importedEmployeesAreKeptAndTheirAttendanceToo() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && context.findDepartment("Packing") != null);
        CellReader reader = context.getDialogFactory().getCellReader(true);
        String[][] employees = {{"Name", "Registration No.", "Employee Code", "Department", "Designation", "Designation Dept", "Reports To", "Shift",
            "Mobile No.", "Contact No.", "Address", "Pincode", "E-mail"},
            {"Asha Patil", "R101", "E101", "Packing", "Manager", "", "", "General", "9800000101", "0201234567", "4 Mill Road", "411001", "asha@example.com"},
            {"Vijay Rao", "R102", "E102", "Packing", "Manager", "", "", "General", "9800000102", "", "", "", ""}};
        // The first import creates the persons with their contacts, the second (once they are held) the employees.
        importSheet(reader, "Import Employee", employees);
        waitFor(() -> AppState.getInstance().getCache().get("R102") != null);
        CompanyMessage asha = (CompanyMessage) AppState.getInstance().getCache().get("R101");
        assertEquals(java.util.List.of("9800000101", "0201234567", "4 Mill Road", "411001", "asha@example.com"),
            java.util.List.of(asha.getMobileNo(), asha.getContactNo(), asha.getAddress(), asha.getPincode(), asha.getEmail()));
        importSheet(reader, "Import Employee", employees);
        waitFor(() -> context.getEmployeeCache().get("E101") != null && context.getEmployeeCache().get("E102") != null);
        int punches = masters(context, "attendance").size();
        importSheet(reader, "Import Attendance", new String[][] {{"Employee Code.", "Shift", "Attendance Status"},
            {"E101", "General", "PUNCH_IN"}, {"E102", "General", "PUNCH_IN"}});
        waitFor(() -> masters(context, "attendance").size() == punches + 2);
        // The statutory details name each person by the code the client holds persons under.
        int details = masters(context, "statutoryDetails").size();
        importSheet(reader, "Import ESI Detail For Person", new String[][] {{"Employee Code", "P.F. No", "E.S.I No.", "P.F. Date"},
            {"R101", "PF101", "ESI101", "01/04/2026"}});
        waitFor(() -> masters(context, "statutoryDetails").size() == details + 1);
        assertEquals("01/04/2026", NumberUtil.formatDate(field(masters(context, "statutoryDetails").get(details), "pfDate")));
    }

    @Test
    public void aSapSheetOfItemCodesBecomesOneSaleOrder() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && BillHelper.findItem("Notebook A4") != null);
        CellReader reader = context.getDialogFactory().getCellReader(true);
        String[] heading = sapRow("Material", "O Item", "Quantity", "Bill To", "O Ref. No.", "SAP O Ref. No.");
        importSheet(reader, "Process SAP Data", new String[][] {heading, sapRow("1002", "", "5", "Mehta Stores", "PORF0007", "9001")});
        assertTrue(shown.stream().anyMatch(m -> m.startsWith("Item not found") && m.endsWith("at line No. 2")));
        int held = masters(context, "sales").size();
        importSheet(reader, "Process SAP Data", new String[][] {heading, sapRow("1002", "1002", "5", "Mehta Stores", "PORF0007", "9001"),
            sapRow("1003", "1003", "2", "Mehta Stores", "PORF0007", "9001")});
        waitFor(() -> masters(context, "sales").size() == held + 1);
        assertEquals(2, ((Invoice) masters(context, "sales").get(held)).getItems().size());
        // A Rate column holding the material's own rate (Sugar 1kg's 48) is matched.
        String[] rated = heading.clone();
        String[] row = sapRow("1002", "1002", "5", "Mehta Stores", "PORF0008", "9002");
        rated[3] = "Rate";
        row[3] = "48";
        importSheet(reader, "Process SAP Data", new String[][] {rated, row});
        waitFor(() -> masters(context, "sales").size() == held + 2);
        assertEquals(48.0, ((OrderItem) ((Invoice) masters(context, "sales").get(held + 1)).getItems().get(0)).getRate().doubleValue(), 0);
    }

    /**
     * Marks the first row of the missing-data dialog of that title Create New and submits it; the
     * row's kind and value.
     */
    private static String createNew(String title) throws Exception {
        waitFor(() -> showing(title) != null);
        JDialog dialog = showing(title);
        String[] row = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            JTable table = (JTable) components(dialog).stream().filter(c -> c instanceof JTable && c.isFocusable()).findFirst().get();
            row[0] = table.getValueAt(0, 1) + " " + table.getValueAt(0, 2);
            table.setValueAt(Boolean.TRUE, 0, 4);
            ((AbstractButton) components(dialog).stream().filter(c -> c instanceof AbstractButton && "Submit".equals(((AbstractButton) c).getText())).findFirst().get()).doClick();
        });
        return row[0];
    }

    private static JDialog showing(String title) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getTitle().startsWith(title)) {
                return (JDialog) window;
            }
        }
        return null;
    }

    /** A row of an invoice sheet of Mehta Stores: the item, its taxable value and CGST and SGST percent each. */
    private static String[] invoiceRow(String item, String value, String percent) {
        String tax = new BigDecimal(value).multiply(new BigDecimal(percent)).movePointLeft(2).toPlainString();
        String amount = new BigDecimal(value).add(new BigDecimal(tax).multiply(BigDecimal.valueOf(2))).toPlainString();
        return new String[] {"01/04/2026", "5", "Mehta Stores", "11", "2", "ZOR", "Road", "G1", "01/04/2026", "10", "INV1", "01/04/2026",
            item, "10", "10", "0", "0", tax, tax, "0", "0", amount, "0", "0", percent, percent, "0"};
    }

    /** A row of a SAP export: material, order item and quantity first, bill-to, reference and SAP order where the export has them. */
    private static String[] sapRow(String material, String orderItem, String quantity, String billTo, String reference, String sapOrder) {
        String[] row = new String[22];
        java.util.Arrays.fill(row, "");
        row[0] = material;
        row[1] = orderItem;
        row[2] = quantity;
        row[7] = billTo;
        row[19] = reference;
        row[21] = sapOrder;
        return row;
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
    private static void importSheet(CellReader reader, String kind, Object[][] rows) throws Exception {
        File file = File.createTempFile("import", ".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = workbook.createSheet();
            CellStyle dateStyle = workbook.createCellStyle();
            dateStyle.setDataFormat((short) 14);
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    if (rows[r][c] instanceof java.util.Date) {
                        row.createCell(c).setCellValue((java.util.Date) rows[r][c]);
                        row.getCell(c).setCellStyle(dateStyle);
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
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
        // The button is freed just before the status line is written, in one step of the Swing thread.
        SwingUtilities.invokeAndWait(() -> { });
    }
}
