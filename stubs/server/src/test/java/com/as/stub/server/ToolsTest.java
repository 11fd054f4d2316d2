package com.as.stub.server;

import com.as.client.asui.actions.ReportBugAction;
import com.as.client.asui.actions.TrackBugsAction;
import com.as.client.asui.common.AppContext;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.FeedbackMessage;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.Reminder;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.SupportMail;
import com.as.conn.ConnectionManager;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tools, reminder and support jobs through the client's own context and actions against the
 * server stand-in, logged in as the administrator.
 */
public class ToolsTest extends StandInTest {

    private static AppContext context;

    @BeforeClass
    public static void logIn() throws Exception {
        context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
    }

    @Test
    public void theSmsAccountIsKeptAndEachSmsTakesOneFromWhatIsLeft() throws Exception {
        assertTrue(context.getServiceInfo().isSmsEnabled());
        long left = context.getServiceInfo().getSmsSenderId();
        // What SmsSubmitListener sends.
        ConfigRequest config = new ConfigRequest();
        config.setUserName("ganesh_alerts");
        config.setSenderId("SENDER_ID");
        config.setProvider("sms.gateway.example");
        config.setRequestType(6);
        context.sendMessage(config);
        waitFor(() -> "ganesh_alerts".equals(context.getServiceInfo().getSmsUserName()));
        // What SmsDialog's Send sends for a user defined text to two numbers.
        context.sendMessage("Stock arrived", new Vector<Object>(java.util.List.of("9800000011", "9800000012")), 0L);
        waitFor(() -> context.getServiceInfo().getSmsSenderId() == left - 2);
    }

    @Test
    public void theKeyboardFlagComesWithTheLogin() {
        assertTrue(context.isKeyboardEnabled());
    }

    @Test
    public void aReportedBugIsListedByTrackBug() throws Exception {
        Answers bugs = new Answers("Bugs Report");
        SwingUtilities.invokeAndWait(() -> SystemAction.get(ReportBugAction.class).performAction());
        waitFor(() -> bugs.rows().size() == 1);
        SwingUtilities.invokeAndWait(() -> SystemAction.get(ReportBugAction.class).performAction());
        SwingUtilities.invokeAndWait(() -> SystemAction.get(TrackBugsAction.class).performAction());
        waitFor(() -> bugs.answers.size() == 3 && bugs.rows().size() == 2);
        assertEquals("Administrator", ((Map<?, ?>) bugs.rows().get(1)).get("Reported By"));
    }

    @Test
    public void aReminderCreatedShowsInTheReminderReport() throws Exception {
        Answers report = new Answers("Reminder Report");
        // What ReminderDialog's Submit sends for a new reminder for every user.
        Reminder reminder = new Reminder();
        reminder.setStartTime(new java.util.Date(System.currentTimeMillis()));
        reminder.setEndTime(new java.util.Date(System.currentTimeMillis() + 3600000));
        reminder.setFrequency(1);
        reminder.setRepeatCount(BigDecimal.ONE);
        reminder.setMessage("Pay the electricity bill");
        reminder.setRequestType("create_reminder");
        context.sendRequest(reminder);
        waitFor(() -> report.rows().size() == 1);
        Reminder kept = (Reminder) report.rows().get(0);
        assertEquals("Administrator", kept.getCreatedBy());
        assertEquals(1, kept.getRepeatCode());

        // The Startup window's Reminders button asks for the same report; Delete removes it.
        ReportRequest request = new ReportRequest();
        request.setReportType("Reminder_Report");
        request.setModuleName("FIN");
        context.sendRequest(request);
        Reminder delete = new Reminder();
        delete.setCommand("delete_reminder");
        delete.setId(kept.getId());
        context.sendRequest(delete);
        waitFor(() -> report.answers.size() == 3 && report.rows().isEmpty());
    }

    @Test
    public void aSupportMailIsSentByTheGateway() throws Exception {
        Answers mail = new Answers("SupportMail");
        // What SupportMailDialog's Send sends.
        SupportMail support = new SupportMail();
        support.setRecipient("support@desk.example");
        support.setTitle("Printer");
        support.setBody("The invoice prints twice.");
        support.setUserName("Administrator");
        context.sendSupportMail(support);
        waitFor(() -> mail.answers.contains(335));
    }

    @Test
    public void aCustomersFeedbackIsKeptAndListed() throws Exception {
        Answers form = new Answers("Feedback");
        // What FeedbackDialog's Submit sends for the customer chosen.
        FeedbackMessage feedback = new FeedbackMessage();
        feedback.setUid("UID-7");
        feedback.setMobileNo("9800000021");
        feedback.setFeedback("Quick delivery");
        feedback.setRating(3);
        feedback.setModuleName("CRM");
        feedback.setMsg_key("CRM_FEEDBACK");
        context.sendMessage(feedback);
        waitFor(() -> form.rows().size() == 1);
        assertEquals("Quick delivery", ((FeedbackMessage) form.rows().get(0)).getFeedback());
    }

    /** Takes the answers the stand-in sends for a window, as that window would. */
    public static final class Answers {

        final List<Object> answers = new CopyOnWriteArrayList<>();

        Answers(String key) {
            context.addListener(key, this);
        }

        public void setResponse(Object answer) {
            answers.add(answer);
        }

        public void handleResult(Integer result) {
            answers.add(result);
        }

        public void showFeedbackList(ModuleMessage list) {
            answers.add(list);
        }

        /** The rows of the last answer. */
        Vector<?> rows() {
            Object last = answers.isEmpty() ? null : answers.get(answers.size() - 1);
            return last instanceof ModuleMessage ? ((ModuleMessage) last).getData()
                    : last instanceof BatchRequest ? ((BatchRequest) last).getItems()
                    : last instanceof ReportMessage ? ((ReportMessage) last).getReminders() : new Vector<>();
        }
    }
}
