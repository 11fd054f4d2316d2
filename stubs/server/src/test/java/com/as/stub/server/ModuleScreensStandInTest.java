package com.as.stub.server;

import com.as.client.asui.common.AllocateFlagDialog;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ContentPanel;
import com.as.client.asui.common.EntryTable;
import com.as.client.asui.common.GstHelper;
import com.as.client.asui.common.HsnRateRelationDialog;
import com.as.client.asui.common.OrderExecutionDialog;
import com.as.client.asui.common.RegistrationDialog;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.common.UserSettingSalesManDialog;
import com.as.client.asui.commonUI.AccountLimitDialog;
import com.as.client.asui.commonUI.ChequeListDialog;
import com.as.client.asui.commonUI.FeedbackDialog;
import com.as.client.asui.commonUI.ManualTableEntryDialog;
import com.as.common.EntryRow;
import com.as.common.messages.AccountLimit;
import com.as.common.messages.BarcodeSet;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.AccountLimitCallback;
import com.as.interfaces.TableEntryCallback;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screens other modules open, against the stand-in: the CRM user dialog counts the users'
 * service tickets, the barcode register's sets are generated, renamed, attached to and
 * deleted, and a row of one deleted, from its right-click menu; Print Company Detail shows the
 * envelope, a registration refused is tried again, and feedback asks for its UID; HSN to
 * tax-rate relations are added from the dialog's lists and kept, a flag is allocated with its
 * colour, and an account's gold limit goes to its owner with the ledger picked. An amount still
 * being typed in the manual table entry goes with its Ctrl+S.
 */
public class ModuleScreensStandInTest extends WindowStandInTest {

    static {
        // The stand-in's time zone, so that no time-zone warning comes before the messages read.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    /** The visible window of that type holding that kind of component, once it shows. */
    private static <T extends Window> T shown(Class<T> type, Class<?> holding) throws Exception {
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing() && first(window, holding) != null) {
                    found.add(type.cast(window));
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    private static <T> T first(Component in, Class<T> type) {
        for (Component c : components((java.awt.Container) in)) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
        }
        return null;
    }

    /** The rows of the table, each as the list of its cells from the column given on. */
    private static List<List<Object>> rows(JTable table, int fromColumn) {
        List<List<Object>> rows = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            List<Object> row = new ArrayList<>();
            for (int c = fromColumn; c < table.getColumnCount(); c++) {
                row.add(table.getValueAt(r, c));
            }
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void theCrmUserDialogCountsEachUsersServiceTicketsOfTheDayAsked() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        ModuleMessage all = new ModuleMessage();
        all.setCommand("GET_SERVICE_TICKET_ALL");
        all.setModuleName("CRM");
        all.setDate("12/12/2026");
        context.sendMessage(all);
        OrderExecutionDialog dialog = shown(OrderExecutionDialog.class, EntryTable.class);
        JTable table = first(dialog, EntryTable.class).getTable();
        waitFor(() -> table.getRowCount() == 2);
        assertEquals(List.of(List.of("ravi", 2, 1, 1, 1), List.of("admin", 1, 1, 1, 1)), rows(table, 1));

        // A double click on a user asks for that user's tickets.
        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(0, 0);
            dialog.tableMouseClickedAction(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
        });
        waitFor(() -> server.ticketRequests.size() == 2);
        assertEquals("ravi", server.ticketRequests.get(1).getUserId());
        JTable again = first(shown(OrderExecutionDialog.class, EntryTable.class), EntryTable.class).getTable();
        waitFor(() -> again.getRowCount() == 1 && "ravi".equals(again.getValueAt(0, 1)));
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(again).dispose());
    }

    /** Selects the row and picks the register's menu item (later, as its dialog may wait for an answer). */
    private static void pick(JTable table, int row, String item) {
        SwingUtilities.invokeLater(() -> {
            if (row < table.getRowCount()) {
                table.setRowSelectionInterval(row, row);
            }
            for (Component c : ((EntryTable) SwingUtilities.getAncestorOfClass(EntryTable.class, table)).getPopupMenu().getComponents()) {
                if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
        });
    }

    /** In the window that shows, types the text (when given) and clicks the button. */
    private static void answer(Window window, String text, String button) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(window)) {
                if (text != null && c instanceof JTextField && c.isVisible()) {
                    ((JTextField) c).setText(text);
                }
            }
            for (Component c : components(window)) {
                if (c instanceof AbstractButton && button.equals(((AbstractButton) c).getText())) {
                    ((AbstractButton) c).doClick();
                }
            }
        });
    }

    /** Answers Yes to the register's "Delete" confirmation once it shows. */
    private static void confirmDelete() throws Exception {
        List<Window> confirm = new ArrayList<>();
        waitFor(() -> java.util.Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof javax.swing.JDialog
                && "Delete".equals(((javax.swing.JDialog) w).getTitle())).peek(confirm::add).count() > 0);
        answer(confirm.get(0), null, "Yes");
    }

    /** Refreshes the register (its right-click Refresh) until the condition holds. */
    private static void refreshUntil(JTable table, BooleanSupplier condition) throws Exception {
        waitFor(() -> {
            pick(table, 0, "Refresh");
            try {
                SwingUtilities.invokeAndWait(() -> { });
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            return condition.getAsBoolean();
        });
    }

    @Test
    public void theBarcodeRegistersSetsAreGeneratedRenamedAttachedToAndDeleted() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && context.getBarcodeSets().size() == 2);
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        SwingUtilities.invokeAndWait(() -> {
            window.setReportType("Barcode Register Report");
            window.setResponse(new BarcodeSet());
            window.open();
        });
        JTable table = first(window, ContentPanel.class).getReportTable().getTable();
        assertEquals(List.of(List.of("Rice Labels", "8901000000017"), List.of("Rice Labels", "8901000000024"), java.util.Arrays.asList("Sugar Labels", null)),
                rows(table, 1).stream().map(row -> row.subList(0, 2)).collect(java.util.stream.Collectors.toList()));

        pick(table, 2, "Generate Barcode");
        answer(shown(ChequeListDialog.class, JTextField.class), null, "Ok");
        refreshUntil(table, () -> "2-1-1-3".equals(table.getValueAt(2, 2)));
        pick(table, 0, "Rename");
        answer(shown(ChequeListDialog.class, JTextField.class), "Rice Packs", "Ok");
        refreshUntil(table, () -> "Rice Packs".equals(table.getValueAt(1, 1)));
        pick(table, 2, "Attach Barcode");
        answer(shown(ChequeListDialog.class, JTextField.class), "Rice Packs", "Ok");
        refreshUntil(table, () -> "Rice Packs".equals(table.getValueAt(2, 1)));
        pick(table, 1, "Delete Single Row");
        confirmDelete();
        refreshUntil(table, () -> table.getRowCount() == 2);
        assertEquals(List.of("8901000000017", "2-1-1-3"), List.of(table.getValueAt(0, 2), table.getValueAt(1, 2)));
        pick(table, 0, "Delete Barcode Set");
        confirmDelete();
        refreshUntil(table, () -> table.getRowCount() == 0);
        assertEquals(List.of("Sugar Labels"), List.of(((BarcodeSet) context.getBarcodeSets().get(0)).getName()));
        SwingUtilities.invokeAndWait(window::close);
    }

    private static void click(java.awt.Container in, String button) {
        SwingUtilities.invokeLater(() -> components(in).stream().filter(c -> c instanceof AbstractButton
                && button.equals(((AbstractButton) c).getText())).forEach(c -> ((AbstractButton) c).doClick()));
    }

    @Test
    public void printCompanyDetailShowsTheEnvelopeWithTheCompanysNameAddressAndTaxNumbers() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        UserSettingSalesManDialog dialog = new UserSettingSalesManDialog(context);
        SwingUtilities.invokeAndWait(() -> dialog.setMode("COMP_PRINT"));
        click(dialog, "Print");
        String envelope = viewed("Print Company Detail").get(0);
        assertTrue(envelope, List.of("Shree Ganesh Traders", "AAACG1234FEM001", "27AAACG1234F1Z4", "12 Market Road").stream().allMatch(envelope::contains));
        // With Print Logo ticked: the logo the login's settings name, and the GSTIN.
        SwingUtilities.invokeAndWait(() -> components(dialog).stream().filter(c -> c instanceof AbstractButton
                && "Print Logo".equals(((AbstractButton) c).getText())).forEach(c -> ((AbstractButton) c).setSelected(true)));
        click(dialog, "Print");
        envelope = viewed("Print Company Detail").get(0);
        assertTrue(envelope, envelope.contains("27AAACG1234F1Z4") && !envelope.contains("Shree Ganesh Traders"));
        assertEquals(96, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream((byte[]) context.getLogo())).getWidth());
    }

    @Test
    public void aRegistrationRefusedIsSubmittedAgainUnderAnotherLoginName() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        RegistrationDialog dialog = context.getDialogFactory().getRegistrationDialog(true);
        // Its plain text fields in order: e-mail, login name, phone 1, phone 2, user name.
        List<Component> fields = components(dialog.getContentPane());
        fields.removeIf(c -> c.getClass() != JTextField.class);
        SwingUtilities.invokeAndWait(() -> {
            components(dialog.getContentPane()).stream().filter(c -> c instanceof JPasswordField).forEach(c -> ((JPasswordField) c).setText("super@123"));
            ((JTextField) fields.get(1)).setText("admin");
            ((JTextField) fields.get(2)).setText("9800000055");
            ((JTextField) fields.get(4)).setText("Kiran Rao");
        });
        click(dialog, "Submit");
        assertEquals("Login name already exists", shownMessage());
        SwingUtilities.invokeAndWait(() -> ((JTextField) fields.get(1)).setText("kiran"));
        click(dialog, "Submit");
        assertEquals("User kiran registered.", shownMessage());
        waitFor(() -> context.getUserRecord("kiran") != null);
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    public void customerFeedbackWithNoUidPickedAsksForOne() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        SwingUtilities.invokeLater(() -> FeedbackDialog.open(context, true));
        FeedbackDialog dialog = shown(FeedbackDialog.class, JTextPane.class);
        SwingUtilities.invokeAndWait(() -> {
            components(dialog).stream().filter(c -> c instanceof com.as.interfaces.UiFiles.PlaceholderTextField).forEach(c -> ((JTextField) c).setText("9800000021"));
            first(dialog, JTextPane.class).setText("Quick delivery");
        });
        click(dialog, "Submit");
        assertEquals("Please Select UID First", shownMessage());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    /** Picks the HSN code, tax and condition, types the value and presses Add. */
    private static void addRelation(HsnRateRelationDialog dialog, String hsn, String tax, String condition, String value) {
        ((SelectionBox) field(dialog, "hsnCodeField")).selectValue(hsn);
        ((SelectionBox) field(dialog, "taxField")).selectValue(tax);
        ((SelectionBox) field(dialog, "conditionField")).selectValue(condition);
        ((JTextField) field(dialog, "valueField")).setText(value);
        first(dialog, JButton.class, "Add").doClick();
    }

    private static <T extends AbstractButton> T first(Component in, Class<T> type, String text) {
        for (Component c : components((java.awt.Container) in)) {
            if (type.isInstance(c) && text.equals(((AbstractButton) c).getText())) {
                return type.cast(c);
            }
        }
        return null;
    }

    @Test
    public void hsnRateRelationsAddedFromTheListsAreKeptAndNotAddedTwice() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        HsnRateRelationDialog[] dialog = new HsnRateRelationDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = HsnRateRelationDialog.getInstance());
        assertEquals(List.of("GST 5%", "GST 12%", "GST 18%"), ((SelectionBox) field(dialog[0], "taxField")).getModel().getItems(false));
        SwingUtilities.invokeAndWait(() -> {
            addRelation(dialog[0], "1006", "GST 5%", "Less Then", "1000");
            addRelation(dialog[0], "4820", "GST 18%", "Equals To", "250.50");
        });
        assertEquals(List.of("1006", "GST 5%", "Less Then", "4820", "GST 18%", "Equals To"), List.of(dialog[0].getValueAt(0, 1),
                dialog[0].getValueAt(0, 2), dialog[0].getValueAt(0, 3), dialog[0].getValueAt(1, 1), dialog[0].getValueAt(1, 2), dialog[0].getValueAt(1, 3)));
        answer(dialog[0], null, "Submit");
        waitFor(() -> GstHelper.getInstance().getExtraItems().size() == 2);
        // Reopened, the same HSN code, tax and condition is refused.
        SwingUtilities.invokeAndWait(() -> dialog[0] = HsnRateRelationDialog.getInstance());
        SwingUtilities.invokeLater(() -> addRelation(dialog[0], "1006", "GST 5%", "Less Then", "10"));
        assertEquals("Duplicate Data", shownMessage());
        SwingUtilities.invokeAndWait(dialog[0]::dispose);
    }

    @Test
    public void aFlagAllocatedGoesWithItsColour() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        BookEntry hold = new BookEntry();
        hold.setFlagName("Hold");
        hold.setColorCode("00FF00");
        hold.setRequestType("FLAG_CREATION");
        context.sendRequest(hold);
        waitFor(() -> context.getFlagCache().getFlagNames().contains("Hold"));
        List<BookEntry> allocated = new CopyOnWriteArrayList<>();
        AllocateFlagDialog[] dialog = new AllocateFlagDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new AllocateFlagDialog(allocated::add);
            ((SelectionBox) field(dialog[0], "flagList")).selectValue("Hold");
            ((JTextField) field(dialog[0], "remarksField")).setText("Awaiting payment");
        });
        assertEquals(Color.GREEN, ((JTextField) field(field(dialog[0], "colorPicker"), "inputField")).getBackground());
        SwingUtilities.invokeAndWait(((JButton) field(dialog[0], "submitButton"))::doClick);
        assertEquals(List.of("Hold", "00FF00", "Awaiting payment"), List.of(allocated.get(0).getName(), allocated.get(0).getColor(), allocated.get(0).getRemarks()));
    }

    @Test
    public void anAccountLimitGoesToItsOwnerWithTheLedgerPicked() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        List<AccountLimit> submitted = new CopyOnWriteArrayList<>();
        AccountLimitDialog[] dialog = new AccountLimitDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new AccountLimitDialog(new AccountLimitCallback() {
                public AccountLimit getAccountLimit() {
                    return new AccountLimit();
                }
                public void submitAccountLimit(AccountLimit limit) {
                    submitted.add(limit);
                }
            });
            dialog[0].setMode("ONLedger");
        });
        SelectionBox ledgers = (SelectionBox) field(dialog[0], "ledgerSelector");
        assertTrue(ledgers.getModel().getItems(false).containsAll(List.of("Cash", "Mehta Stores", "Patil Distributors")));
        JButton submit = (JButton) field(dialog[0], "submitButton");
        SwingUtilities.invokeLater(() -> {
            ledgers.setSelectedText("Nobody");
            submit.doClick();
        });
        assertEquals("Please Select Ledger First", shownMessage());
        SwingUtilities.invokeAndWait(() -> {
            ledgers.selectValue("Mehta Stores");
            ((JTextField) field(dialog[0], "goldLimitField")).setText("250");
            ((JTextField) field(dialog[0], "creditLimitField")).setText("7500.50");
            submit.doClick();
        });
        AccountLimit limit = submitted.get(0);
        assertEquals(List.of("4", 0, 0), List.of(field(limit, "accountId"), new BigDecimal("250").compareTo(limit.getGoldLimit()),
                new BigDecimal("7500.50").compareTo(limit.getCreditLimit())));
    }

    @Test
    public void anAmountStillBeingTypedInTheManualTableEntryGoesWithCtrlS() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        EntryRow rice = new EntryRow();
        rice.setItemId(1);
        List<Vector> submitted = new CopyOnWriteArrayList<>();
        ManualTableEntryDialog[] dialog = new ManualTableEntryDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = ManualTableEntryDialog.getInstance(new TableEntryCallback() {
            public Vector getEntries() {
                return new Vector<>(List.of(rice));
            }
            public void submitEntries(Vector entries) {
                submitted.add(entries);
            }
        }));
        JTable table = ((EntryTable) field(dialog[0], "table")).getTable();
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) field(dialog[0], "typeField")).setText("Loose;");
            ((JButton) field(dialog[0], "goButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> {
            table.editCellAt(0, 3);
            ((JTextField) table.getEditorComponent()).setText("5");
            table.getEditorComponent().requestFocusInWindow();
        });
        waitFor(() -> table.getEditorComponent() != null && table.getEditorComponent().isFocusOwner());
        JButton submit = (JButton) field(dialog[0], "submitButton");
        SwingUtilities.invokeAndWait(() -> submit.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK))
                .actionPerformed(new ActionEvent(submit, ActionEvent.ACTION_PERFORMED, null)));
        waitFor(() -> !submitted.isEmpty());
        assertEquals(1, submitted.get(0).size());
        assertEquals(0, new BigDecimal("5").compareTo((BigDecimal) field(submitted.get(0).get(0), "rate")));
    }
}
