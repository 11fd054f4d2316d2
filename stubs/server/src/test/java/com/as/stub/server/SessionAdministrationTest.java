package com.as.stub.server;

import com.as.client.asui.ReconnectionStatusPanel;
import com.as.client.asui.common.AppContext;
import com.as.common.SessionRecord;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ItemValidator;
import com.as.common.messages.Account2;
import com.as.common.messages.ActiveMessage;
import com.as.common.messages.ChangePasswordRequest;
import com.as.common.messages.CommandMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.Designation;
import com.as.common.messages.DesignationMessage;
import com.as.common.messages.EmailMessage;
import com.as.common.messages.MessageEntry;
import com.as.common.messages.RegistrationRequest;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.UserSettings;
import com.as.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The session, login and administration jobs through the client's own context against the
 * server stand-in: each answer is taken under the key its window listens to.
 */
public class SessionAdministrationTest extends StandInTest {

    /** Takes the answers sent under one key, as the window listening there would. */
    public static final class Answers {
        final List<Object> got = new CopyOnWriteArrayList<>();

        Answers(String key) {
            AppContext.getInstance().addListener(key, this);
        }

        public void setResponse(Object answer) {
            got.add(answer);
        }

        public void showResponse(SessionMessage answer) {
            got.add(answer);
        }

        public void designationEnterSuccessfully(Designation entered) {
            got.add(entered);
        }

        public void fillFromRequest(UserSettings kept) {
            got.add(kept);
        }

        public void showPermissions(Vector<MessageEntry> permitted) {
            got.add(permitted);
        }

        Object next(int count) throws InterruptedException {
            waitFor(() -> got.size() >= count);
            return got.get(count - 1);
        }
    }

    /** The client's context once connected and greeted. */
    private static AppContext connected() throws InterruptedException {
        ConnectionManager.getInstance();
        AppContext context = AppContext.getInstance();
        waitFor(() -> context.companyId != null);
        return context;
    }

    private static AppContext loggedIn(String login, String password) throws InterruptedException {
        AppContext context = connected();
        login(context, login, password);
        waitFor(() -> context.getSession() != null && login.equals(context.getSession().getLoginName()));
        return context;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheOtpSentAndAWrongOtpIsRefused() throws Exception {
        AppContext context = connected();
        Answers answers = new Answers("ForgotPassword");
        CommandMessage otpRequest = new CommandMessage();
        otpRequest.setCommand("GEN_RESET_PASS_OTP");
        otpRequest.setCompanyId(context.companyId);
        otpRequest.setUserName("ravi");
        context.sendMessage(otpRequest);
        assertEquals("OTP sent to the mobile and e-mail of ravi.", answers.next(1));
        String sent = server.outbox.get(server.outbox.size() - 1);
        String otp = sent.substring(sent.length() - 6);

        ConfigRequest reset = new ConfigRequest();
        reset.setMsg_key("FORGOT_PASSWORD");
        reset.setCompanyId(context.companyId);
        reset.setUserName("ravi");
        reset.setChangeSuperPass(true);
        reset.setSuperPassword("r12");
        reset.setOtp(otp.equals("000000") ? "000001" : "000000");
        context.sendMessage(reset);
        assertEquals("Invalid OTP.", answers.next(2));
        reset.setOtp(otp);
        context.sendMessage(reset);
        assertEquals("Password changed for ravi.", answers.next(3));
        assertEquals("r12", loggedIn("ravi", "ravi@123").getSession().getSuperPassword());
    }

    @Test
    public void aNewUserRegistersWithAnAdministratorsSuperPasswordOnly() throws Exception {
        AppContext context = loggedIn("admin", "admin@123");
        Answers answers = new Answers("Registration");
        RegistrationRequest request = new RegistrationRequest();
        request.setUserName("meena");
        request.setName("Meena Shah");
        request.setPassword("meena@1");
        request.setSuperPassword("m1");
        request.setAuthPassword("wrong");
        context.sendRequest(request);
        assertEquals("Not Authorised", ((SessionMessage) answers.next(1)).getMessage());
        request.setAuthPassword("super@123");
        context.sendRequest(request);
        assertEquals(5, ((SessionMessage) answers.next(2)).getType());
        waitFor(() -> context.getUserRecord("meena") != null);
    }

    @Test
    public void aPasswordIsRetrievedToTheUsersPhoneWhenTheDetailsMatch() throws Exception {
        AppContext context = connected();
        Answers answers = new Answers("PasswordRetrieval");
        ConfigRequest request = new ConfigRequest();
        request.setLoginName("ravi");
        request.setCompanyName("Shree Ganesh Traders");
        request.setPassword("guess");
        context.sendRequest(request);
        assertEquals("The details do not match a user.", answers.next(1));
        request.setPassword("ravi@123");
        context.sendRequest(request);
        assertEquals("Sent to the mobile and e-mail of ravi.", answers.next(2));
        assertTrue(server.outbox.get(server.outbox.size() - 1).endsWith("Login ravi: password ravi@123"));
    }

    @Test
    public void theLoginStartsTheIdleCountsAndShowsTheDocumentServerOnTheStatusLine() throws Exception {
        AppContext context = loggedIn("admin", "admin@123");
        waitFor(() -> label("I:") != null && label("DMS") != null);
        assertTrue(label("I:").getText().matches("I: 1[45] +T: (29|30)"));
        assertEquals(15, AppContext.getSettings().getLockSeconds());
    }

    @Test
    public void theAdministratorChangesHisOwnProfileFromHisOwnRecord() throws Exception {
        AppContext context = loggedIn("admin", "admin@123");
        assertTrue(context.getSession().getCurrentUser() instanceof SessionRecord);
        // The own-profile form (RegistrationPanel in editing) reads the user with his passwords.
        SessionRecord own = context.getUserRecord("admin");
        assertEquals("super@123", own.getSuperPassword());
        Answers answers = new Answers("Registration");
        RegistrationRequest request = new RegistrationRequest();
        request.setMode("M");
        request.setRecordId(own.getRecordId());
        request.setUserName("admin");
        request.setName("Admin Patil");
        context.sendRequest(request);
        SessionMessage saved = (SessionMessage) answers.next(1);
        assertEquals(5, saved.getType());
        assertEquals("User saved successfully.", saved.getMessage());
        waitFor(() -> "Admin Patil".equals(context.getSession().getUserName()));
    }

    @Test
    public void anAdministratorCreatesACompanyAndAnOperatorIsRefused() throws Exception {
        AppContext context = loggedIn("ravi", "ravi@123");
        Answers answers = new Answers("Company");
        CompanyMessage company = new CompanyMessage();
        company.setName("Ganesh Retail");
        context.sendMessage(company);
        assertEquals("Not Authorised", answers.next(1));
        loggedIn("admin", "admin@123");
        context.sendMessage(company);
        assertEquals("Company Ganesh Retail created with id 2.", answers.next(2));
        waitFor(() -> context.getCompanyMessages().size() == 2);
    }

    @Test
    public void aTokenIdIsSetWithASecretWordOfAtMostThreeCharacters() throws Exception {
        AppContext context = loggedIn("admin", "admin@123");
        Answers answers = new Answers("ResetPassword");
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setMsg_key("SET_TOKEN_ID");
        request.setUserId(2);
        request.setSecretWord("abcd");
        context.send(request);
        assertEquals("Secret word must have 1 to 3 characters.", answers.next(1));
        request.setSecretWord("abc");
        context.send(request);
        assertTrue(String.valueOf(answers.next(2)).matches("Token id \\d{6} set for ravi\\."));
    }

    @Test
    public void theCurrentUsersAreTheLoggedInSessions() throws Exception {
        AppContext context = loggedIn("admin", "admin@123");
        Answers answers = new Answers("CurrentUsers");
        SessionMessage request = new SessionMessage();
        request.setRequestName("GetCurrentUsers");
        request.setRequestCode(125);
        context.send(request);
        SessionRecord user = (SessionRecord) ((SessionMessage) answers.next(1)).getRecords().get(0);
        assertEquals("admin", user.getLoginName());
    }

    @Test
    public void theMasterSettingsAreKeptForTheNextLoginAndRefusedToAnOperator() throws Exception {
        AppContext context = loggedIn("ravi", "ravi@123");
        Answers answers = new Answers("MasterSettings");
        ActiveMessage settings = context.getActiveMessage();
        assertEquals(5, settings.getLastInvoices());
        settings.setLastInvoices(8);
        context.saveActiveMessage(settings);
        assertEquals("Not Authorised", answers.next(1));
        context = loggedIn("admin", "admin@123");
        context.saveActiveMessage(settings);
        assertEquals("Settings saved.", answers.next(2));
        ActiveMessage before = context.getActiveMessage();
        login(context, "admin", "admin@123");
        waitFor(() -> AppContext.getInstance().getActiveMessage() != before);
        assertEquals(8, AppContext.getInstance().getActiveMessage().getLastInvoices());
    }

    @Test
    public void theAdminEmailIsKeptForAnAdministratorOnly() throws Exception {
        AppContext context = loggedIn("ravi", "ravi@123");
        Answers answers = new Answers("CompanySettings");
        EmailMessage mail = new EmailMessage();
        mail.setEmail("owner@ganesh-traders.example");
        mail.setMessageType(1089L);
        context.sendMessage(mail);
        assertEquals("Not Authorised", answers.next(1));
        loggedIn("admin", "admin@123").sendMessage(mail);
        assertEquals("Settings saved.", answers.next(2));
    }

    @Test
    public void theFieldListsTheSmsEntriesAndASalesMansSettingsComeBackAsSaved() throws Exception {
        AppContext context = loggedIn("admin", "admin@123");
        Answers answers = new Answers("SalesManSettings");
        DashboardNodeMessage fields = new DashboardNodeMessage();
        fields.setKey("ACCOUNT_MANDATORY");
        fields.setValue("1, 4");
        context.sendMessage(fields);
        waitFor(() -> ItemValidator.getSelectedIndexes("Account").equals(List.of(1, 4)));
        DashboardNodeMessage entry = new DashboardNodeMessage();
        entry.setEntryId(7);
        entry.setCommand("SE");
        DashboardNodeMessage sms = new DashboardNodeMessage();
        sms.setNodeId(1);
        sms.setCommand("MOD_ADMIN_SMS");
        sms.setEntries(new Vector<>(List.of(entry)));
        context.sendMessage(sms);
        UserSettings salesMan = new UserSettings();
        salesMan.setOldName("Sales_Man");
        salesMan.setSalesManId(3);
        salesMan.setFinancialYearId(1L);
        salesMan.setFixedRate(true);
        salesMan.setModifyRequest(true);
        context.sendMessage(salesMan);
        assertEquals("Settings saved.", answers.next(1));
        login(context, "admin", "admin@123");
        waitFor(() -> ClientUtils.getMessagesBySuffix(1, "SE").size() == 1);
        assertEquals(7, ClientUtils.getMessagesBySuffix(1, "SE").get(0).getEntryId());
        salesMan.setFixedRate(false);
        salesMan.setModifyRequest(false);
        context.sendMessage(salesMan);
        assertTrue(((UserSettings) answers.next(2)).getFixedRate());
    }

    @Test
    public void anOfflineCounterTakesASaleBookAndAMachineNumberNotTakenYet() throws Exception {
        AppContext context = loggedIn("admin", "admin@123");
        Account2 book = (Account2) AppState.getInstance().getSaleBooks().iterator().next();
        assertEquals("Sales", book.getName());
        Answers answers = new Answers("Offline_Dialog");
        DesignationMessage counter = new DesignationMessage();
        counter.setBookId(book.getId());
        counter.setMachineNo("M1");
        counter.setModuleName("FIN");
        context.sendMessage(counter);
        assertEquals("M1", ((Designation) answers.next(1)).getName());
        waitFor(() -> AppState.getInstance().getDesignations().size() == 1);
        context.sendMessage(counter);
        assertEquals("Machine M1 is already registered.", answers.next(2));
    }

    /** The status line's label whose text starts so, or null. */
    private static JLabel label(String start) {
        Component panel = new ReconnectionStatusPanel().getStatusLineElement();
        for (Component c : ((Container) panel).getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getText().startsWith(start)) {
                return (JLabel) c;
            }
        }
        return null;
    }
}
