package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.commonUI.PersonalInformationDialog;
import com.as.common.messages.CompanyMessage;
import com.as.conn.ConnectionManager;
import com.as.interfaces.PersonalInfoListener;

import java.awt.Window;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal information master, opened by another module with its listener: a workshop
 * customer without a city is refused, and once the city is entered the record reaches the
 * listener with the occupation and nationality looked up from the login's masters.
 */
public class PersonalInformationTest extends WindowStandInTest {

    static {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @Test
    public void workshopCustomerIsRefusedWithoutCityThenReachesTheListener() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);

        List<CompanyMessage> submitted = new CopyOnWriteArrayList<>();
        AtomicReference<PersonalInformationDialog> made = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> made.set(new PersonalInformationDialog(new PersonalInfoListener() {
            public void recordSubmitted(CompanyMessage record) {
                submitted.add(record);
            }
            public void dialogClosed() { }
        })));
        PersonalInformationDialog dialog = made.get();
        dialog.setFormType("WORKSHOP");
        String[][] typed = {{"nameField", "Ravi Kumar"}, {"customerNoField", "C-17"}, {"addressEditor", "4 Hill Road"},
            {"designationField", "Manager"}, {"openingBalanceField", "250"}};
        for (String[] entry : typed) {
            ((JTextComponent) field(dialog, entry[0])).setText(entry[1]);
        }
        for (String box : new String[] {"occupationBox", "fatherOccupationBox", "motherOccupationBox"}) {
            ((SelectionBox) field(dialog, box)).setSelectedText("Engineer");
        }
        JButton submit = (JButton) field(dialog, "submitButton");

        SwingUtilities.invokeLater(submit::doClick);
        assertEquals("Please enter City.", shownMessage());
        assertTrue(submitted.isEmpty());

        ((JTextComponent) field(dialog, "cityField")).setText("Pune");
        SwingUtilities.invokeAndWait(submit::doClick);
        CompanyMessage record = submitted.get(0);
        assertEquals("Ravi Kumar", record.getName());
        assertEquals("C-17", record.getCustomerNo());
        assertEquals("Pune", record.getCity());
        assertEquals("Indian", record.getNationality());
        assertEquals(1L, record.getOccupationId());
        assertEquals(0, new BigDecimal("250").compareTo(record.getOpeningBalance()));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The text of the message box that comes up, which is then closed. */
    private static String shownMessage() throws Exception {
        AtomicReference<JOptionPane> shown = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    shown.set((JOptionPane) ((JDialog) window).getContentPane().getComponent(0));
                }
            }
            return shown.get() != null;
        });
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown.get()).dispose());
        return String.valueOf(shown.get().getMessage()).replaceAll("<[^>]*>", "").trim();
    }
}
