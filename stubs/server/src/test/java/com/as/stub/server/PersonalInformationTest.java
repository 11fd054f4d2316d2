package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.commonUI.PersonalInformationDialog;
import com.as.common.messages.CompanyMessage;
import com.as.conn.ConnectionManager;
import com.as.interfaces.PersonalInfoListener;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal information master, opened by another module with its listener: a workshop
 * customer without a city is refused, and once the city is entered the record reaches the
 * listener with the occupation and nationality looked up from the login's masters; a record
 * submitted is loaded back with its address, e-mail, mobile and designation.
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
        PersonalInformationDialog dialog = dialog(submitted, new String[][] {{"nameField", "Ravi Kumar"}, {"customerNoField", "C-17"},
            {"addressEditor", "4 Hill Road"}, {"designationField", "Manager"}, {"openingBalanceField", "250"}});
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

    @Test
    public void aPersonSubmittedIsLoadedBackWithTheSameContactsAndDesignation() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        String[][] people = {{"Anita Desai", "Nashik", "9822012345", "anita@example.com", "Manager"},
            {"Vikram Joshi", "Pune", "9890011223", "vikram@example.com", "Accountant"}};
        for (String[] person : people) {
            List<CompanyMessage> submitted = new CopyOnWriteArrayList<>();
            PersonalInformationDialog entered = dialog(submitted, new String[][] {{"nameField", person[0]}, {"customerNoField", "C-" + person[2]},
                {"addressEditor", person[1]}, {"cityField", person[1]}, {"mobileNoField", person[2]}, {"emailField", person[3]},
                {"designationField", person[4]}, {"openingBalanceField", "0"}});
            SwingUtilities.invokeLater(((JButton) field(entered, "submitButton"))::doClick);
            waitFor(() -> !submitted.isEmpty());
            PersonalInformationDialog loaded = dialog(new CopyOnWriteArrayList<>(), new String[0][]);
            SwingUtilities.invokeAndWait(() -> loaded.loadRecord(submitted.get(0)));
            assertEquals(List.of(person[1], person[3], person[2], person[4]), List.of(((JTextComponent) field(loaded, "addressEditor")).getText(),
                ((JTextComponent) field(loaded, "emailField")).getText(), ((JTextComponent) field(loaded, "mobileNoField")).getText(),
                ((JTextComponent) field(loaded, "designationField")).getText()));
            SwingUtilities.invokeAndWait(() -> { entered.dispose(); loaded.dispose(); });
        }
    }

    /**
     * A workshop customer's dialog, as a module opens it with its listener (which collects what is
     * submitted), with the fields typed and Engineer for the occupations of the person and the
     * father; the mother's stays as the dialog proposes it.
     */
    private static PersonalInformationDialog dialog(List<CompanyMessage> submitted, String[][] typed) throws Exception {
        AtomicReference<PersonalInformationDialog> made = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> made.set(new PersonalInformationDialog(new PersonalInfoListener() {
            public void recordSubmitted(CompanyMessage record) {
                submitted.add(record);
            }
            public void dialogClosed() { }
        })));
        PersonalInformationDialog dialog = made.get();
        dialog.setFormType("WORKSHOP");
        for (String[] entry : typed) {
            ((JTextComponent) field(dialog, entry[0])).setText(entry[1]);
        }
        for (String box : new String[] {"occupationBox", "fatherOccupationBox"}) {
            ((SelectionBox) field(dialog, box)).setSelectedText("Engineer");
        }
        return dialog;
    }
}
