package com.as.stub.server;

import com.as.common.AdjustmentEntry;
import com.as.common.Department;
import com.as.common.FinancialYear;
import com.as.common.Invoice;
import com.as.common.RateRecord;
import com.as.common.SessionRecord;
import com.as.common.TaxInfo;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.ActiveMessage;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Account;
import com.as.common.messages.AppartmentTypeMessage;
import com.as.common.messages.AttributeDefinition;
import com.as.common.messages.AutoAllocationRequest;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ChangePasswordRequest;
import com.as.common.messages.ClientSettings;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.CommandMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.DataRequest;
import com.as.common.messages.DeleteRequest;
import com.as.common.messages.EmailMessage;
import com.as.common.messages.DepartmentDeleteRequest;
import com.as.common.messages.Designation;
import com.as.common.messages.DesignationMessage;
import com.as.common.messages.DismantleMasterMessage;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.EntryBatch;
import com.as.common.messages.EntryList;
import com.as.common.messages.ExportRequest;
import com.as.common.messages.FeedbackMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.HsnCode;
import com.as.common.messages.HsnTaxRelation;
import com.as.common.messages.ItemAllocationRequest;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemTrackingRequest;
import com.as.common.messages.JobDeleteRequest;
import com.as.common.messages.JobMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerTrackingRequest;
import com.as.common.messages.ListenerMessage;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.LookupItem;
import com.as.common.messages.MachineDeleteRequest;
import com.as.common.messages.MachineMessage;
import com.as.common.messages.LookupItem;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.ModuleRequest;
import com.as.common.messages.OperatorInfoMessage;
import com.as.common.messages.PasswordMessage;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.ProcessDeleteRequest;
import com.as.common.messages.ProcessMessage;
import com.as.common.messages.RelationMessage;
import com.as.common.messages.Quota;
import com.as.common.messages.PostingMessage;
import com.as.common.messages.RegistrationRequest;
import com.as.common.messages.Reminder;
import com.as.common.messages.ReminderListMessage;
import com.as.common.messages.ReminderStatusMessage;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ServiceInfo;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.Shift;
import com.as.common.messages.SocietyChargeMessage;
import com.as.common.messages.StateInfo;
import com.as.common.messages.StateRecord;
import com.as.common.messages.SuperUserPasswordRequest;
import com.as.common.messages.SupportMail;
import com.as.common.messages.UserSettings;
import com.as.common.messages.VoucherType;
import com.as.common.messages.WarehouseDeletionMessage;
import com.as.common.messages.WarehouseMessage;
import com.as.common.messages.WorkerDeleteRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small stand-in for the ASUI server: it listens on the address in its settings, greets each
 * client with the company and its clock, logs users in against its data file and keeps each
 * client's session. Messages are serialized objects, as the client sends them.
 */
public final class StubServer {

    final StubData data;
    /** The data file's directory, which the logo's directory is named relative to. */
    private final Path dataDirectory;
    private final ServerSocket socket;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** The master records by kind, as the login snapshot sends them; what clients send is kept here. */
    private final Hashtable<String, Vector<Object>> masters = new Hashtable<>();
    /** The company, as the data file gives it and clients modify it. */
    private volatile CompanyMessage company;
    /** Each user's settings (user master settings), by user id. */
    private final Map<Long, UserSettings> userSettings = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * The portal configurations by the code GstConfigDialog saves them with (1219 GST, 1322
     * e-invoice, 1250 e-way bill); GST and e-invoice start from the data file.
     */
    private final Map<Integer, ConfigRequest> configs = new java.util.concurrent.ConcurrentHashMap<>();
    final List<Object> vouchers = new CopyOnWriteArrayList<>();
    /** The code of the configuration each BookEntry action asks for (GstConfigAction, EInvoiceAction). */
    private static final Map<String, Integer> CONFIG_CODES = Map.of("GET_GST_CONFIG", 1219, "GET_EINVOICE_CONFIG", 1322);
    /** What the stand-in "sent" as SMS or mail (OTPs, retrieved passwords), oldest first; also logged. */
    final List<String> outbox = new CopyOnWriteArrayList<>();
    /** The forgotten-password OTP last sent to each user, by user id, until used. */
    private final Map<Long, String> otps = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Company-wide choices kept as sent: the admin e-mail ("ADMIN_EMAIL"), the mandatory and
     * printed field indexes by their key (MasterConfigurationDialog), each dashboard node's SMS
     * and e-mail entries ("MOD_ADMIN_SMS:<node>", FormSettingDialog) and the sales men's settings
     * ("Sales_Man:<sales man>:<year>").
     */
    final Map<String, Object> companySettings = new java.util.concurrent.ConcurrentHashMap<>();
    /** The master settings (Master Settings' Form tab) and dismantle prices, as saved last. */
    private volatile ActiveMessage activeMessage;
    private volatile DismantleMasterMessage dismantleMaster = new DismantleMasterMessage();
    /** Each user's token id and secret word (Token Id dialog), by user id. */
    private final Map<Long, String[]> tokenIds = new java.util.concurrent.ConcurrentHashMap<>();
    /** The masters a lookup (fetchEntity) of an entity type of production (5002), warehouse (5003) or payroll (5021) searches, by name. */
    private static final Map<String, List<String>> MODULE_KINDS = Map.of("5002:14", List.of("departments"), "5002:7", List.of("employees"),
            "5002:37", List.of("machines"), "5002:39", List.of("jobs", "qualityChecks"), "5002:38", List.of("processes"),
            "5003:18", List.of("warehouses"), "5003:17", List.of("shelves"), "5021:86", List.of("shifts"));
    /** The company's flags the client reads: its modes and permissions ("flag" records) and the e-way bills and e-invoices left, from the data file. */
    private final Hashtable<String, Object> flags = new Hashtable<>();
    /** The e-way bills and e-invoices the portal stand-in generated, by number. */
    private final Map<String, ExportRequest> portalDocuments = new java.util.LinkedHashMap<>();
    /** The numbers of the e-way bills and e-invoices cancelled. */
    private final Set<String> cancelledDocuments = new HashSet<>();
    /** The company's SMS gateway account: its user name (SmsSelectorDialog) and the SMS left to send. */
    private volatile String smsUserName;
    private final AtomicLong smsLeft = new AtomicLong();
    /** What the SMS and mail gateway "sent", one line each, in order. */
    final List<String> sent = new CopyOnWriteArrayList<>();
    /** The bugs reported (Report Bug), one row each with its columns, as Track Bug lists them. */
    private final List<Map<String, Object>> bugs = new CopyOnWriteArrayList<>();
    /** The suggestions (module SUGGESTION) and customer feedback (CRM_FEEDBACK) clients sent, in order. */
    private final List<FeedbackMessage> feedback = new CopyOnWriteArrayList<>();
    /** The name MasterConfigurationDialog reads each field list under, by the key its Apply sends. */
    private static final Map<String, String> FIELD_LIST_NAMES = Map.of("ACCOUNT_MANDATORY", "Account",
            "ACCOUNT_TAX_PRINT", "Tax_Detail", "PRINT_COMPANY_DETAIL", "Print_Comp_Detail", "PERSONAL_DETAIL_MANDATORY", "Personal_Data");

    /** One connected client and its session. */
    final class Client {
        final Socket socket;
        final ObjectOutputStream out;
        volatile SessionRecord session;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new ObjectOutputStream(socket.getOutputStream());
            this.out.flush();
        }

        synchronized void send(Serializable message) throws IOException {
            out.writeObject(message);
            out.flush();
            out.reset();
        }
    }

    public StubServer(Path dataFile, String host, int port) throws IOException {
        data = new StubData(dataFile);
        dataDirectory = dataFile.toAbsolutePath().getParent();
        Books.zone = java.time.ZoneId.of(data.get("timezone"));
        socket = new ServerSocket(port, 50, InetAddress.getByName(host));
        company = company();
        loadMasters();
        loadExplorerMasters();
        loadGstDetails();
        loadGrades();
        loadBarcodes();
        for (StubData.User user : data.users) {
            userSettings.put(user.id, settings(user));
        }
        configs.put(1219, config("gst"));
        configs.put(1322, config("einvoice"));
        configs.put(1250, config("eway"));
        flags.put("ewayLeft", Integer.valueOf(data.get("eway.left")));
        flags.put("eInvoiceLeft", Integer.valueOf(data.get("einvoice.left")));
        for (Map<String, String> row : data.records("flag")) {
            flags.put(row.get("name"), Boolean.valueOf(row.get("value")));
        }
        // The master settings take the numbers of the data file's "activeMessage.*" keys; the
        // dismantle prices and commissions start at zero.
        activeMessage = new ActiveMessage();
        for (java.lang.reflect.Method setter : ActiveMessage.class.getMethods()) {
            String value = data.get("activeMessage." + setter.getName().substring(3, 4).toLowerCase() + setter.getName().substring(4));
            if (setter.getName().startsWith("set") && setter.getParameterCount() == 1 && !value.isEmpty()) {
                invoke(setter, activeMessage, setter.getParameterTypes()[0] == long.class ? (Object) Long.valueOf(value) : Integer.valueOf(value));
            }
        }
        for (java.lang.reflect.Method setter : DismantleMasterMessage.class.getMethods()) {
            if (setter.getName().startsWith("set") && List.of(setter.getParameterTypes()).equals(List.of(BigDecimal.class))) {
                invoke(setter, dismantleMaster, BigDecimal.ZERO);
            }
        }
        smsUserName = data.get("service.smsUserName");
        smsLeft.set(Long.parseLong(data.get("service.smsLeft").trim()));
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Accepts clients until closed, each on its own thread. */
    public void serve() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> talk(s), "stub-client-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException ex) {
                if (!socket.isClosed()) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void close() throws IOException {
        socket.close();
        for (Client c : clients) {
            c.socket.close();
        }
    }

    private void talk(Socket s) {
        Client client = null;
        try (s) {
            client = new Client(s);
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            clients.add(client);
            client.send(greeting());
            while (true) {
                Object message = in.readObject();
                Serializable reply = handle(client, message);
                if (reply != null) {
                    client.send(reply);
                }
            }
        } catch (IOException | ClassNotFoundException ex) {
            // The client went away.
        } finally {
            clients.remove(client);
        }
    }

    /** The answer to one message, or null when there is none. */
    Serializable handle(Client client, Object message) {
        if (message instanceof LoginMessage) {
            return login(client, (LoginMessage) message);
        }
        if (message instanceof ListenerMessage && ((ListenerMessage) message).getRequestId() != 0) {
            return lookup((ListenerMessage) message);
        }
        if (message instanceof ListenerMessage && "logout".equals(((ListenerMessage) message).getMethod())) {
            client.session = null;
            return null;
        }
        if (message instanceof Account2) {
            Account2 ledger = (Account2) message;
            if (ledger.getId() == 0) {
                ledger.setId(nextId("accounts"));
            }
            store(client, "accounts", ledger, ledger.getId(), "updateLedgerList");
            return null;
        }
        if (message instanceof ItemMaster) {
            ItemMaster item = (ItemMaster) message;
            if (item.getId() == 0) {
                item.setId(nextId("items"));
            }
            store(client, "items", item, item.getId(), "itemUpdateList");
            return null;
        }
        if (message instanceof DataRequest && "TOP_ACCOUNTS".equals(((DataRequest) message).getReportType())) {
            return accountPerformance((DataRequest) message);
        }
        if (message instanceof EntryList && "Support_Info".equals(((EntryList) message).getTopic())) {
            return supportContacts((EntryList) message);
        }
        if (message instanceof DataRequest && "TOP_ITEMS".equals(((DataRequest) message).getReportType())) {
            return itemPerformance((DataRequest) message);
        }
        if (message instanceof DeleteRequest) {
            delete(client, (DeleteRequest) message);
            return null;
        }
        if (message instanceof ChangePasswordRequest && ((ChangePasswordRequest) message).getRequestType() == 1) {
            return resetPassword(client, (ChangePasswordRequest) message);
        }
        if (message instanceof ChangePasswordRequest && ((ChangePasswordRequest) message).getMsg_key() == null) {
            return changePassword(client, (ChangePasswordRequest) message);
        }
        if (message instanceof SuperUserPasswordRequest) {
            return changeSuperPassword(client, (SuperUserPasswordRequest) message);
        }
        if (message instanceof PasswordMessage && "SPass".equals(((PasswordMessage) message).getType())) {
            return checkSuperPassword(client, (PasswordMessage) message);
        }
        if (message instanceof SessionMessage && "GetCurrentUsers".equals(((SessionMessage) message).getRequestName())) {
            return currentUsers(client, (SessionMessage) message);
        }
        if (message instanceof RegistrationRequest && ((RegistrationRequest) message).getMode() != null) {
            return saveUser(client, (RegistrationRequest) message);
        }
        if (message instanceof CompanyMessage && ((CompanyMessage) message).getId() != 0) {
            return saveCompany(client, (CompanyMessage) message);
        }
        if (message instanceof ModuleMessage && "GET_OPR_INFO".equals(((ModuleMessage) message).getType())) {
            return operators(client);
        }
        if (message instanceof OperatorInfoMessage) {
            return saveOperator(client, (OperatorInfoMessage) message);
        }
        if (message instanceof ModuleMessage && "USERS".equals(((ModuleMessage) message).getCommand())) {
            return allUserSettings(client);
        }
        if (message instanceof DashboardNodeMessage && "USER".equals(((DashboardNodeMessage) message).getAction())) {
            return permissions(client, (DashboardNodeMessage) message);
        }
        if (message instanceof DashboardNodeMessage && "MOD".equals(((DashboardNodeMessage) message).getAction())) {
            return savePermissions(client, (DashboardNodeMessage) message);
        }
        if (message instanceof UserSettings && !"Sales_Man".equals(((UserSettings) message).getOldName())) {
            return saveUserSettings(client, (UserSettings) message);
        }
        if (message instanceof BookEntry && ((BookEntry) message).getAction() != null && CONFIG_CODES.containsKey(((BookEntry) message).getAction())) {
            return portalConfig(client, (BookEntry) message);
        }
        if (message instanceof ConfigRequest && List.of(1219, 1322, 1250).contains(((ConfigRequest) message).getMessageCode())) {
            return savePortalConfig(client, (ConfigRequest) message);
        }
        if (message instanceof CommandMessage && "GEN_RESET_PASS_OTP".equals(((CommandMessage) message).getCommand())) {
            return sendOtp((CommandMessage) message);
        }
        if (message instanceof ConfigRequest && "FORGOT_PASSWORD".equals(((ConfigRequest) message).getMsg_key())) {
            return forgotPassword(client, (ConfigRequest) message);
        }
        if (message instanceof ConfigRequest && ((ConfigRequest) message).getRequestType() == 6) {
            return saveSmsConfig(client, (ConfigRequest) message);
        }
        if (message instanceof ConfigRequest && ((ConfigRequest) message).getMessageCode() == 0) {
            return retrievePassword(client, (ConfigRequest) message);
        }
        if (message instanceof RegistrationRequest) {
            return register((RegistrationRequest) message);
        }
        if (message instanceof CompanyMessage) {
            return createCompany(client, (CompanyMessage) message);
        }
        if (message instanceof ActiveMessage || message instanceof DismantleMasterMessage) {
            return saveMasterSettings(client, (Serializable) message);
        }
        if (message instanceof EmailMessage || message instanceof DashboardNodeMessage
                && (((DashboardNodeMessage) message).getKey() != null || ((DashboardNodeMessage) message).getCommand() != null)) {
            return saveCompanySetting(client, message);
        }
        if (message instanceof UserSettings) {
            return saveSalesManSettings(client, (UserSettings) message);
        }
        if (message instanceof DesignationMessage) {
            return registerCounter(client, (DesignationMessage) message);
        }
        if (message instanceof ChangePasswordRequest && "SET_TOKEN_ID".equals(((ChangePasswordRequest) message).getMsg_key())) {
            return setTokenId(client, (ChangePasswordRequest) message);
        }
        if (message instanceof DepartmentDeleteRequest) {
            return removedNode(removeRecord("departments", "getDepartmentId", ((DepartmentDeleteRequest) message).getDepartmentId()),
                    (DepartmentDeleteRequest) message);
        }
        if (message instanceof JobDeleteRequest) {
            JobDeleteRequest job = (JobDeleteRequest) message;
            return removedNode(removeRecord(job.getNodeId() == 166L ? "qualityChecks" : "jobs", "getJobId", job.getJobId()), job);
        }
        if (message instanceof WorkerDeleteRequest) {
            return removedNode(removeRecord("employees", "getWorkerId", ((WorkerDeleteRequest) message).getWorkerId()),
                    (WorkerDeleteRequest) message);
        }
        if (message instanceof MachineDeleteRequest) {
            return removedNode(removeRecord("machines", "getMachineId", ((MachineDeleteRequest) message).getMachineId()),
                    (MachineDeleteRequest) message);
        }
        if (message instanceof ProcessDeleteRequest) {
            return removedNode(removeRecord("processes", "getProcessId", ((ProcessDeleteRequest) message).getProcessId()),
                    (ProcessDeleteRequest) message);
        }
        if (message instanceof WarehouseDeletionMessage) {
            return deleteWarehouse(client, (WarehouseDeletionMessage) message);
        }
        if (message instanceof AutoAllocationRequest) {
            return automaticAllocation(client, ((AutoAllocationRequest) message).getItemId());
        }
        if (message instanceof ItemAllocationRequest && ((ItemAllocationRequest) message).isDeletionRequest()) {
            return automaticAllocation(client, ((ItemAllocationRequest) message).getItemId());
        }
        if (message instanceof BookEntry && "FLAG_CREATION".equals(((BookEntry) message).getRequestType())) {
            return saveFlag(client, (BookEntry) message);
        }
        if (message instanceof BatchRequest && "ADD_HSN_TAX_REL".equals(((BatchRequest) message).getCommand())) {
            return saveHsnTaxRelations(client, (BatchRequest) message);
        }
        if (message instanceof ReportRequest && List.of("BM_TRACK", "IP").contains(String.valueOf(((ReportRequest) message).getReportType()))) {
            ReportRequest request = (ReportRequest) message;
            return startupReport(request.getReportType(), request.getFromDate(), request.getToDate());
        }
        if (message instanceof DataRequest && "SDACCEPT".equals(((DataRequest) message).getReportType())) {
            return startupReport("SDACCEPT", ((DataRequest) message).getFromDate(), ((DataRequest) message).getToDate());
        }
        if (message instanceof EntryList && "UN_ADJUSTED_ACCOUNT".equals(((EntryList) message).getReportType())) {
            return startupReport("UN_ADJUSTED_ACCOUNT", ((EntryList) message).getFromDate(), ((EntryList) message).getToDate());
        }
        if (message instanceof com.as.common.messages.RequestBatchMessage && ((com.as.common.messages.RequestBatchMessage) message).getTypeId() == 1041L) {
            creditSettlement((com.as.common.messages.RequestBatchMessage) message);
            return null;
        }
        if (message instanceof ModuleMessage && "DAY_CASH_SUMMARY".equals(((ModuleMessage) message).getCode())) {
            dayCashSummary((ModuleMessage) message);
            return null;
        }
        if (message instanceof ModuleMessage && List.of("DUE_SMS_BANKER", "OVERDUE_SMS_BANKER").contains(String.valueOf(((ModuleMessage) message).getCode()))) {
            bankerDues((ModuleMessage) message);
            return null;
        }
        if (message instanceof ModuleMessage && "PER_TOUR_CHART".equals(((ModuleMessage) message).getScreen())) {
            tours.addAll(((ModuleMessage) message).getRecords());
            System.out.println("stub: tour chart of " + ((ModuleMessage) message).getRecords().size() + " account(s) kept");
            return null;
        }
        if (message instanceof ModuleRequest && "stp".equals(((ModuleRequest) message).getAction())) {
            return verifyGstin(client, (ModuleRequest) message);
        }
        if (message instanceof ModuleMessage && String.valueOf(((ModuleMessage) message).getType()).matches("EWAY_BILL_INTEGRATION|OTHER_INTEGRATION")) {
            return integration(client, (ModuleMessage) message);
        }
        if (message instanceof ExportRequest && String.valueOf(((ExportRequest) message).getOperation() != null ? ((ExportRequest) message).getOperation()
                : ((ExportRequest) message).getAction()).matches("genewaybill|genewaybill_slip|cancelewaybill|geneinvbill|canceleinvbill")) {
            return portalDocument(client, (ExportRequest) message);
        }
        if (message instanceof EntryBatch && IMPORT_KINDS.containsKey(((EntryBatch) message).getRequestType())) {
            for (Object entry : ((EntryBatch) message).getEntries()) {
                keepRecord(client, IMPORT_KINDS.get(((EntryBatch) message).getRequestType()), entry);
            }
            return null;
        }
        if (message instanceof LookupItem || message instanceof Quota) {
            keepRecord(client, message instanceof Quota ? "quotas" : "occupations", message);
            return null;
        }
        if (message instanceof BatchRequest && IMPORT_KINDS.containsKey(((BatchRequest) message).getKind())) {
            importBatch(client, (BatchRequest) message);
            return null;
        }
        if (message instanceof LedgerTrackingRequest) {
            return ledgerStatement((LedgerTrackingRequest) message);
        }
        if (message instanceof ItemTrackingRequest) {
            return itemStatement((ItemTrackingRequest) message);
        }
        if (message instanceof ModuleMessage && "SEND_SMS".equals(((ModuleMessage) message).getType())) {
            return sendSms(client, (ModuleMessage) message);
        }
        if (message instanceof ModuleMessage && "REPORT_BUG".equals(((ModuleMessage) message).getType())) {
            return reportBug(client);
        }
        if (message instanceof BatchRequest && sameAs((BatchRequest) message, new BatchRequest())) {
            return bugList(client);
        }
        if (message instanceof SupportMail) {
            return supportMail(client, (SupportMail) message);
        }
        if (message instanceof PostingMessage) {
            maintenance(client, (PostingMessage) message);
            return null;
        }
        if (message instanceof SessionMessage && "SHUT_DOWN".equals(((SessionMessage) message).getOperation())) {
            shutDown(client);
            return null;
        }
        if (message instanceof ReportRequest && "Reminder_Report".equals(((ReportRequest) message).getReportType())
                || message instanceof ModuleMessage && "Reminder_Report".equals(((ModuleMessage) message).getCommand())
                || message instanceof ReminderListMessage && "CONTROLLER".equals(((ReminderListMessage) message).getCommand())) {
            return reminderReport(client);
        }
        if (message instanceof ModuleMessage && List.of("Reminders", "Reminders_Modify").contains(String.valueOf(((ModuleMessage) message).getCommand()))) {
            return reminderForm(client, (ModuleMessage) message);
        }
        if (message instanceof Reminder) {
            return saveReminder(client, (Reminder) message);
        }
        if (message instanceof FeedbackMessage) {
            return keepFeedback(client, (FeedbackMessage) message);
        }
        if (message instanceof ModuleMessage && "FEEDBACK_CRM".equals(((ModuleMessage) message).getRequestType())) {
            return feedbackList(client, ((ModuleMessage) message).getUid());
        }
        if (message instanceof ReminderStatusMessage) {
            reminderFired((ReminderStatusMessage) message);
            return null;
        }
        if (message instanceof com.as.common.messages.Invoice && isPurchase((com.as.common.messages.Invoice) message)) {
            return savePurchase(client, (com.as.common.messages.Invoice) message);
        }
        if (message instanceof com.as.common.messages.Invoice) {
            return saveSale(client, (com.as.common.messages.Invoice) message);
        }
        if (message instanceof com.as.common.messages.SaleInvoiceMessage) {
            return saveMobileSale(client, (com.as.common.messages.SaleInvoiceMessage) message);
        }
        if (message instanceof com.as.common.messages.RequestMessage && "GET_PUR_ON_REMARKS".equals(((com.as.common.messages.RequestMessage) message).getKey())) {
            return saleLine(client, (com.as.common.messages.RequestMessage) message);
        }
        if (message instanceof ModuleMessage && "PURCHASE_ORDER_FORM".equals(((ModuleMessage) message).getType())) {
            return signedIn(client) == null ? null : new ListenerMessage("PURCHASE_ORDER_FORM", "open", message);
        }
        if (message instanceof com.as.common.messages.ResponseMessage && "CreatePurchaseOrder".equals(((com.as.common.messages.ResponseMessage) message).getCommand())) {
            return savePurchaseOrder(client, ((com.as.common.messages.ResponseMessage) message).getInvoice());
        }
        if (message instanceof ModuleMessage && List.of("JOB_REQIREMENT", "TPT_RATE").contains(String.valueOf(((ModuleMessage) message).getCommand()))) {
            return signedIn(client) == null ? null : new ListenerMessage(((ModuleMessage) message).getCommand(), "openForm", message);
        }
        if (message instanceof ModuleMessage && "GET_PENDING_OTHER_INTE".equals(((ModuleMessage) message).getCommand())) {
            return pendingPayments(client, (ModuleMessage) message);
        }
        if (message instanceof com.as.common.messages.InvoiceDraft) {
            return saveVoucher(client, (com.as.common.messages.InvoiceDraft) message);
        }
        if (message instanceof com.as.common.messages.PrintRequest) {
            return saveServiceInvoice(client, (com.as.common.messages.PrintRequest) message);
        }
        if (message instanceof ModuleMessage && "BARCODE_GR".equals(((ModuleMessage) message).getMessageType())) {
            return returnedGoods(client, (ModuleMessage) message);
        }
        if (message instanceof EntryList && "PURCHASES".equals(((EntryList) message).getTopic())) {
            return purchases();
        }
        if (message instanceof com.as.common.messages.StockAuditRequest
                && "GET_BARCODE_STOCK_AUDIT".equals(((com.as.common.messages.StockAuditRequest) message).getCommand())) {
            return stockBarcodes(client, (com.as.common.messages.StockAuditRequest) message);
        }
        if (message instanceof com.as.common.messages.GradeItemRequest
                && "Grade_Item".equals(((com.as.common.messages.GradeItemRequest) message).getRequestType())) {
            return keepGradeRates(client, (com.as.common.messages.GradeItemRequest) message);
        }
        if (message instanceof com.as.common.messages.RequestMessage && "REST_PREVIOUS_INVOIVE".equals(((com.as.common.messages.RequestMessage) message).getKey())) {
            return lastSale(client);
        }
        if (message instanceof ModuleMessage && "MODIFY_TAX".equals(((ModuleMessage) message).getMsg_key())) {
            return modifiedTaxes(client, (ModuleMessage) message);
        }
        if (message instanceof com.as.common.messages.BarcodeMessage && ((com.as.common.messages.BarcodeMessage) message).isPrintRequest()) {
            return printPurchase(client, (com.as.common.messages.BarcodeMessage) message);
        }
        if (message instanceof com.as.common.messages.AccountInvoiceRequest) {
            return openInvoices(client, (com.as.common.messages.AccountInvoiceRequest) message);
        }
        if (message instanceof com.as.common.messages.InvoiceListMessage && "G".equals(((com.as.common.messages.InvoiceListMessage) message).requestType)) {
            return allocationInvoices(client, (com.as.common.messages.InvoiceListMessage) message);
        }
        if (message instanceof com.as.common.messages.ServerRequest && "Led_Dest".equals(((com.as.common.messages.ServerRequest) message).getRequestName())) {
            return destinations(client, (com.as.common.messages.ServerRequest) message);
        }
        if (message instanceof ModuleMessage && "MODIFY_SO_TRAN_DETAIL".equals(((ModuleMessage) message).getCommand())) {
            return keepOrderTranDetails(client, (ModuleMessage) message);
        }
        if (message instanceof ModuleMessage && "GET_SERVICE_TICKET_ALL".equals(((ModuleMessage) message).getCommand())) {
            return serviceTickets(client, (ModuleMessage) message);
        }
        if (message instanceof ModuleMessage && List.of("BARCODE_SET", "ATTACH_BARCODE", "BARCODE_RENAME").contains(String.valueOf(((ModuleMessage) message).getMsg_key()))) {
            return changeBarcodeSets(client, (ModuleMessage) message);
        }
        if (message instanceof com.as.common.messages.BarcodeSet && "DELETE_BARCODE_SET".equals(((com.as.common.messages.BarcodeSet) message).getMsg_key())) {
            if (signedIn(client) != null) {
                removeRecord("barcodeSets", "getId", ((com.as.common.messages.BarcodeSet) message).getId());
            }
            return null;
        }
        if (message instanceof com.as.common.messages.BarcodeSet && "DELETE_BARCODE_SET_ROW".equals(((com.as.common.messages.BarcodeSet) message).getMsg_key())) {
            return deleteBarcodeRow(client, (com.as.common.messages.BarcodeSet) message);
        }
        if (message instanceof BatchRequest && List.of("Modify_Barcode_Type_Style_Excel", "MODIFY_TYPE_REMARKS_MULTI").contains(((BatchRequest) message).getKind())) {
            modifyFromSheet(client, (BatchRequest) message);
            return null;
        }
        System.out.println("stub: no handler for " + message.getClass().getName());
        return null;
    }

    // ------------------------------------------------------------ users, passwords and company

    /** The logged-in user of the client, or null before a login. */
    private StubData.User signedIn(Client client) {
        return client.session == null ? null : data.findUser(client.session.getUserId());
    }

    /** The logged-in user of the client when an administrator (type "A"), else null. */
    private StubData.User admin(Client client) {
        StubData.User user = signedIn(client);
        return user != null && "A".equals(user.type) ? user : null;
    }

    /**
     * Own password (ChangePasswordCallback): the old password must be the user's and the new one
     * given and confirmed. The sessions of that user get their new password (ClientUpdateMessage:
     * the client keeps the session, whose password its password and screen-lock dialogs check);
     * the sender also gets the outcome under "ChangePassword" (setResponse, message null when done).
     */
    private ListenerMessage changePassword(Client client, ChangePasswordRequest request) {
        StubData.User user = signedIn(client);
        String refusal = user == null ? "Not logged in."
                : !user.password.equals(request.getOldPassword()) ? "Old password is not correct."
                : isEmpty(request.getNewPassword()) ? "New password cannot be left empty."
                : !request.getNewPassword().equals(request.getConfirmPassword()) ? "New password and confirm password do not match."
                : null;
        if (refusal == null) {
            user.password = request.getNewPassword();
            refreshSessions(user);
        }
        ChangePasswordRequest outcome = new ChangePasswordRequest();
        outcome.setUserName(request.getUserName());
        outcome.setMessage(refusal);
        return new ListenerMessage("ChangePassword", "setResponse", outcome);
    }

    /**
     * Another user's password, reset by an administrator (ResetPasswordDialog, requestType 1).
     * That user's sessions get the new password; the dialog, which disabled its Reset button on
     * sending, is told setSubmitEnabled(true) under "ResetPassword", after the outcome
     * (setResponse, message null when done).
     */
    private ListenerMessage resetPassword(Client client, ChangePasswordRequest request) {
        StubData.User target = data.findUser(request.getUserId());
        String refusal = admin(client) == null ? "Not Authorised"
                : target == null ? "No such user."
                : isEmpty(request.getPassword()) ? "Password cannot be left empty."
                : null;
        if (refusal == null) {
            target.password = request.getPassword().trim();
            refreshSessions(target);
        }
        ChangePasswordRequest outcome = new ChangePasswordRequest();
        outcome.setUserId(request.getUserId());
        outcome.setRequestType(1);
        outcome.setMessage(refusal);
        tell(client, new ListenerMessage("ResetPassword", "setResponse", outcome));
        return new ListenerMessage("ResetPassword", "setSubmitEnabled", Boolean.TRUE);
    }

    /**
     * The super-user password (ChangeSuperUserPasswordCallback): only an administrator's, the old
     * one must match and the new one be given and confirmed. The sessions get the new super
     * password; the outcome goes under "SuperUserPassword" (setResponse, message null when done).
     */
    private ListenerMessage changeSuperPassword(Client client, SuperUserPasswordRequest request) {
        StubData.User user = admin(client);
        String refusal = user == null ? "Not Authorised"
                : !user.superPassword.equals(request.getOldPassword()) ? "Old super user password is not correct."
                : isEmpty(request.getNewPassword()) ? "New password cannot be left empty."
                : !request.getNewPassword().equals(request.getConfirmPassword()) ? "New password and confirm password do not match."
                : null;
        if (refusal == null) {
            user.superPassword = request.getNewPassword();
            refreshSessions(user);
        }
        SuperUserPasswordRequest outcome = new SuperUserPasswordRequest(null, null);
        outcome.setMessage(refusal);
        return new ListenerMessage("SuperUserPassword", "setResponse", outcome);
    }

    /**
     * The super-user password check (SuperUserPasswordDialog, type "SPass"): verified when the
     * sender is an administrator and the password is his super password. The answer goes under
     * "SuperUserPassword" (setResponse), with the type and msg_key ("Token") sent and no password.
     */
    private ListenerMessage checkSuperPassword(Client client, PasswordMessage check) {
        StubData.User user = admin(client);
        PasswordMessage outcome = new PasswordMessage();
        outcome.setType(check.getType());
        outcome.setMsg_key(check.getMsg_key());
        outcome.setVerified(user != null && !user.superPassword.isEmpty() && user.superPassword.equals(check.getPassword()));
        return new ListenerMessage("SuperUserPassword", "setResponse", outcome);
    }

    /**
     * The users logged in now (CurrentUsersInfoTask, "GetCurrentUsers"/125): the request comes back
     * under "CurrentUsers" (setResponse) with one user record per logged-in client, with the
     * time it logged in and no password.
     */
    private ListenerMessage currentUsers(Client client, SessionMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        Vector<SessionRecord> sessions = new Vector<>();
        for (Client other : clients) {
            SessionRecord session = other.session;
            StubData.User user = session == null ? null : data.findUser(session.getUserId());
            if (user != null) {
                SessionRecord record = userRecord(user);
                record.setStartDate(session.getStartDate());
                sessions.add(record);
            }
        }
        SessionMessage answer = new SessionMessage();
        answer.setRequestName(request.getRequestName());
        answer.setRequestCode(request.getRequestCode());
        answer.setRecords(sessions);
        return new ListenerMessage("CurrentUsers", "setResponse", answer);
    }

    /**
     * Creates (mode "C") or modifies (mode "M") a user, as an administrator, or the sender's own
     * details (mode "UserTryToChangeOwnInfo": no login name or role change); UserDialog
     * sends these. The user record (no password) is broadcast into every client's "users" list
     * (AppContext.getUserRecords, read by the user and reset-password dialogs); the sender gets
     * a SessionMessage for RegistrationDialog.showResponse under "Registration": type 5 when done,
     * else type 0 with the reason.
     */
    private ListenerMessage saveUser(Client client, RegistrationRequest request) {
        boolean create = "C".equals(request.getMode());
        boolean own = !create && !"M".equals(request.getMode());
        StubData.User user = own ? signedIn(client) : create ? null : data.findUser(request.getRecordId());
        String login = request.getUserName() == null ? "" : request.getUserName().trim();
        StubData.User sameLogin = data.findUser(login);
        String refusal = own ? (user == null || request.getRecordId() != 0 && request.getRecordId() != user.id ? "Not Authorised" : null)
                : admin(client) == null ? "Not Authorised"
                : !create && user == null ? "No such user."
                : login.isEmpty() || isEmpty(request.getName()) ? "Login name and user name cannot be left empty."
                : sameLogin != null && sameLogin != user ? "Login name already exists"
                : create && isEmpty(request.getPassword()) ? "Password cannot be left empty"
                : null;
        SessionMessage outcome = new SessionMessage();
        if (refusal != null) {
            outcome.setMessage(refusal);
            return new ListenerMessage("Registration", "showResponse", outcome);
        }
        // A request without a role (the own-profile form's "M") keeps the user's role.
        String role = request.getRole() != null ? request.getRole() : user != null ? user.type : "O";
        if (create) {
            user = data.addUser(login, request.getName().trim(), request.getPassword(), role);
        } else if (!own) {
            user.login = login;
            user.type = role;
        }
        if (!isEmpty(request.getName())) {
            user.name = request.getName().trim();
        }
        if (!create && !isEmpty(request.getPassword())) {
            user.password = request.getPassword();
        }
        user.email = nullToEmpty(request.getEmail());
        user.phone1 = nullToEmpty(request.getPhone1());
        user.phone2 = nullToEmpty(request.getPhone2());
        userSettings.putIfAbsent(user.id, settings(user));
        refreshSessions(user);
        broadcast(client, "users", userRecord(user), null, null);
        outcome.setType(5);
        // The own-profile form shows the message of a saved user; the user dialogs show their own.
        if (user == signedIn(client)) {
            outcome.setMessage("User saved successfully.");
        }
        return new ListenerMessage("Registration", "showResponse", outcome);
    }

    /**
     * Modifies the company (CompanyDialog), as an administrator: the company with the id held
     * takes the fields the form sent, and every client gets it in a ClientUpdateMessage
     * (AppContext keeps it as getCompany(); the sender's copy is marked the original client's).
     */
    private ClientUpdateMessage saveCompany(Client sender, CompanyMessage modified) {
        if (admin(sender) == null || modified.getId() != company.getId()) {
            System.out.println("stub: company " + modified.getId() + " not modified");
            return null;
        }
        // The form sends what it shows: its GSTIN goes into the company's GST details, and the
        // trade name, place, state and nationality ids, currency and GST export permission stay.
        if (modified.getGstDetails() != null) {
            company.getGstDetails().setGstin(modified.getGstDetails().getGstin());
            company.getGstDetails().setGstNo(modified.getGstDetails().getGstin());
        }
        modified.setGstDetails(company.getGstDetails());
        modified.setTradeName(company.getTradeName());
        modified.setPlace(company.getPlace());
        if (modified.getStateId() == 0) {
            modified.setStateId(company.getStateId());
        }
        modified.setNationalityId(company.getNationalityId());
        modified.setCurrencyCode(company.getCurrencyCode());
        modified.setGstExportAllowed(company.isGstExportAllowed());
        company = modified;
        for (Client client : clients) {
            synchronized (client) {
                modified.setOriginalClient(client == sender);
                ClientUpdateMessage update = new ClientUpdateMessage();
                update.setCompany(modified);
                tell(client, update);
            }
        }
        return null;
    }

    /**
     * Operator information (OperatorInformationAction, GET_OPR_INFO), for an administrator: the
     * operators held, in a ModuleMessage's records under "OperatorInfo" (setResponse).
     */
    private ListenerMessage operators(Client client) {
        if (admin(client) == null) {
            return null;
        }
        ModuleMessage answer = new ModuleMessage();
        answer.setType("GET_OPR_INFO");
        answer.setModuleName("FIN");
        synchronized (masters) {
            answer.setRecords(new Vector<>(masters.getOrDefault("operators", new Vector<>())));
        }
        return new ListenerMessage("OperatorInfo", "setResponse", answer);
    }

    /**
     * Keeps an operator's information (ToolbarPanel): SET_OPR_INFO adds one with the next id,
     * UPDATE_OPR_INFO replaces the one with its id. The record is broadcast into every client's
     * "operators" list, and the sender's form is filled with it (ToolbarPanel.fillFields under
     * "OperatorInfo"), so it holds the id and sends the next change as an update.
     */
    private ListenerMessage saveOperator(Client client, OperatorInfoMessage info) {
        boolean update = "UPDATE_OPR_INFO".equals(info.getMsg_key());
        boolean known;
        synchronized (masters) {
            known = masters.getOrDefault("operators", new Vector<>()).stream().anyMatch(row -> idOf(row) == info.getId());
        }
        if (admin(client) == null || update && !known || !update && !"SET_OPR_INFO".equals(info.getMsg_key())) {
            System.out.println("stub: operator " + info.getId() + " not kept");
            return null;
        }
        if (!update) {
            info.setId(nextId("operators"));
        }
        store(client, "operators", info, info.getId(), null);
        return new ListenerMessage("OperatorInfo", "fillFields", info);
    }

    /**
     * User master settings (UserMasterSettingsAction, command "USERS"), for an administrator: every
     * user's settings, in a ModuleMessage's records under "UserSettings" (setResponse).
     */
    private ListenerMessage allUserSettings(Client client) {
        if (admin(client) == null) {
            return null;
        }
        ModuleMessage answer = new ModuleMessage();
        answer.setCommand("USERS");
        Vector<UserSettings> all = new Vector<>();
        for (StubData.User user : data.users) {
            all.add(userSettings.get(user.id));
        }
        answer.setRecords(all);
        return new ListenerMessage("UserSettings", "setResponse", answer);
    }

    /**
     * One user's form permissions (UserSettingsPanel, action "USER"): an entry per permitted form
     * id, for UserSettingsDialog.showPermissions under "UserSettings".
     */
    private ListenerMessage permissions(Client client, DashboardNodeMessage request) {
        StubData.User user = data.findUser(request.getUserId());
        if (admin(client) == null || user == null) {
            return null;
        }
        return new ListenerMessage("UserSettings", "showPermissions", permissionEntries(user));
    }

    /**
     * Keeps a user's form permissions (UserSettingsPanel, action "MOD": the ids separated by
     * commas) and answers with them as kept, as for "USER".
     */
    private ListenerMessage savePermissions(Client client, DashboardNodeMessage request) {
        StubData.User user = data.findUser(request.getUserId());
        if (admin(client) == null || user == null) {
            return null;
        }
        user.permissions = nullToEmpty(request.getPermissions()).replace(" ", "");
        return new ListenerMessage("UserSettings", "showPermissions", permissionEntries(user));
    }

    /**
     * Keeps a user's settings (UserSettingsPanel's save, id = the user's id), as an administrator;
     * the panel, which disabled its Submit on sending, is told setSubmitEnabled(true) under
     * "UserSettings". The user gets them with the next login.
     */
    private ListenerMessage saveUserSettings(Client client, UserSettings settings) {
        StubData.User user = data.findUser(settings.getId());
        if (admin(client) == null || user == null) {
            return null;
        }
        settings.setUserId(user.id);
        settings.setUserName(user.name);
        user.idleTime = settings.getIdleTime();
        user.terminationTime = settings.getTerminationTime();
        user.saleRows = settings.getSaleRows();
        // Shelves or floors of which none were chosen are kept as none, as the form reads them.
        if (isEmpty(settings.getShelfIds())) {
            settings.setShelfIds(null);
        }
        if (isEmpty(settings.getFloorIds())) {
            settings.setFloorIds(null);
        }
        userSettings.put(user.id, settings);
        return new ListenerMessage("UserSettings", "setSubmitEnabled", Boolean.TRUE);
    }

    /**
     * The GST or e-invoice configuration (GstConfigAction "GET_GST_CONFIG", EInvoiceAction
     * "GET_EINVOICE_CONFIG"), for a logged-in user: the request comes back with the configuration
     * held and its msg_key, which names the dialog the client opens with it.
     */
    private BookEntry portalConfig(Client client, BookEntry request) {
        if (signedIn(client) == null) {
            return null;
        }
        request.setConfig(configs.get(CONFIG_CODES.get(request.getAction())));
        return request;
    }

    /**
     * Keeps a configuration GstConfigDialog submits (by its code), for a logged-in user. For GST
     * and e-invoice the sender gets it back as the answer to the action that asks for it, without
     * a msg_key, so the client keeps it and opens no dialog.
     */
    private BookEntry savePortalConfig(Client client, ConfigRequest config) {
        if (signedIn(client) == null) {
            return null;
        }
        configs.put(config.getMessageCode(), config);
        if (config.getMessageCode() == 1250) {
            updateMasters("ewayBillConfig", config);
        }
        for (Map.Entry<String, Integer> action : CONFIG_CODES.entrySet()) {
            if (action.getValue() == config.getMessageCode()) {
                BookEntry answer = new BookEntry();
                answer.setAction(action.getKey());
                answer.setConfig(config);
                return answer;
            }
        }
        return null;
    }

    /** A portal configuration as the data file starts it: "gst" or "einvoice" user name, password and rows. */
    private ConfigRequest config(String portal) {
        ConfigRequest config = new ConfigRequest();
        config.setUserName(data.get(portal + ".userName"));
        config.setPassword(data.get(portal + ".password"));
        String rows = data.get(portal + ".rows").trim();
        config.setRows(rows.isEmpty() ? 0 : Integer.parseInt(rows));
        return config;
    }

    /** A user as the clients' user list holds him: no password. */
    private static SessionRecord userRecord(StubData.User user) {
        SessionRecord record = new SessionRecord();
        record.setId((int) user.id);
        record.setUserId(user.id);
        // The record the own-profile form sends back to be modified (mode "M").
        record.setRecordId(user.id);
        record.setLoginName(user.login);
        record.setUserName(user.name);
        record.setName(user.name);
        record.setRole(user.type);
        record.setRoleType(user.type);
        record.setStatus("A");
        record.setEmail(user.email);
        record.setPhone1(user.phone1);
        record.setPhone2(user.phone2);
        return record;
    }

    /** The session of a user's login: the user record with his passwords, which the client checks. */
    private SessionRecord session(StubData.User user) {
        SessionRecord session = userRecord(user);
        session.setPassword(user.password);
        session.setSuperPassword(user.superPassword);
        session.setStartDate(new Date());
        session.setToken(UUID.randomUUID().toString());
        // The user's own record, which his profile form edits.
        session.setCurrentUser(userRecord(user));
        session.setCompanyId(Long.parseLong(data.get("company.id")));
        return session;
    }

    /** A user's settings as the data file starts them. */
    private static UserSettings settings(StubData.User user) {
        UserSettings settings = new UserSettings();
        settings.setId(user.id);
        settings.setUserId(user.id);
        settings.setUserName(user.name);
        settings.setFinancialYearId(1L);
        settings.setIdleTime(user.idleTime);
        settings.setTerminationTime(user.terminationTime);
        settings.setSaleRows(user.saleRows);
        return settings;
    }

    /** A user's permitted form ids as entries, as the permission tree takes them. */
    private static Vector<DashboardNodeMessage> permissionEntries(StubData.User user) {
        Vector<DashboardNodeMessage> entries = new Vector<>();
        for (String id : user.permissions.split(",")) {
            if (!id.isEmpty()) {
                DashboardNodeMessage entry = new DashboardNodeMessage();
                entry.setEntryId(Integer.parseInt(id));
                entry.setUserId(user.id);
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * Brings the sessions of a changed user up to date (details and passwords, keeping their token
     * and start) and sends each its session again in a ClientUpdateMessage.
     */
    private void refreshSessions(StubData.User user) {
        for (Client client : clients) {
            SessionRecord old = client.session;
            if (old != null && old.getUserId() == user.id) {
                SessionRecord session = session(user);
                session.setToken(old.getToken());
                session.setStartDate(old.getStartDate());
                client.session = session;
                ClientUpdateMessage update = new ClientUpdateMessage();
                update.setLoggedIn(true);
                update.setSession(session);
                tell(client, update);
            }
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    private ClientUpdateMessage greeting() {
        ClientUpdateMessage hello = new ClientUpdateMessage();
        hello.setServerTime(System.currentTimeMillis());
        hello.setServerTimeZone(data.get("timezone"));
        hello.setCompany(company);
        return hello;
    }

    private CompanyMessage company() {
        CompanyMessage company = new CompanyMessage();
        company.setId(Long.parseLong(data.get("company.id")));
        company.setName(data.get("company.name"));
        company.setAddress(data.get("company.address"));
        company.setCity(data.get("company.city"));
        company.setEmail(data.get("company.email"));
        company.setPhone(data.get("company.mobile"));
        company.setState(data.get("company.state"));
        company.setGstExportAllowed(Boolean.parseBoolean(data.get("company.gstExportAllowed")));
        company.setCurrencyCode(data.get("company.currency"));
        return company;
    }

    private ClientUpdateMessage login(Client client, LoginMessage login) {
        ClientUpdateMessage reply = greeting();
        StubData.User user = data.findUser(String.valueOf(login.getLoginName()).trim());
        if (user == null || !user.password.equals(login.getPassword())) {
            reply.setMessage("Invalid login name or password.");
            return reply;
        }
        SessionRecord session = session(user);
        client.session = session;
        reply.setLoggedIn(true);
        reply.setSession(session);
        reply.getMasters().put("rights", new ArrayList<>(user.rights));
        Vector<SessionRecord> users = new Vector<>();
        for (StubData.User each : data.users) {
            users.add(userRecord(each));
        }
        reply.getMasters().put("users", users);
        reply.getMasters().put("userSettings", userSettings.get(user.id));
        Hashtable<Integer, Boolean> permitted = new Hashtable<>();
        for (DashboardNodeMessage entry : permissionEntries(user)) {
            permitted.put(entry.getEntryId(), Boolean.TRUE);
        }
        reply.getMasters().put("permissions", permitted);
        synchronized (masters) {
            for (Map.Entry<String, Vector<Object>> kind : masters.entrySet()) {
                reply.getMasters().put(kind.getKey(), new Vector<>(kind.getValue()));
            }
        }
        reply.getMasters().put("financialYear", financialYear());
        synchronized (masters) {
            Books books = new Books(vouchers, masters);
            reply.getMasters().put("accountBalances", books.accountBalances());
            reply.getMasters().put("stockItems", books.stockItems());
            reply.getMasters().put("profitEntries", books.profitEntries());
            // The items' closing balances (the sale window's Closing column) are the books' stock.
            for (Object item : masters.getOrDefault("items", new Vector<>())) {
                ((ItemMaster) item).setClosingBalance(books.stock.getOrDefault(((ItemMaster) item).getId(), BigDecimal.ZERO));
            }
        }
        reply.getMasters().put("serviceInfo", serviceInfo());
        reply.getMasters().put("settings", sessionSettings(user));
        reply.getMasters().put("taxes", taxes());
        reply.getMasters().put("companies", new Vector<>(List.of(company)));
        reply.getMasters().put("dashboardNodes", dashboardNodes());
        reply.getMasters().put("archivedDashboardNodes", keptEntries("MOD_ADMIN_EMAIL:"));
        reply.getMasters().put("flags", new Hashtable<>(flags));
        reply.getMasters().put("ewayBillConfig", configs.get(1250));
        reply.getMasters().put("financialYears", new Vector<>(List.of(financialYear())));
        synchronized (masters) {
            reply.getMasters().put("designationMessages", new Vector<>(masters.getOrDefault("designationMessages", new Vector<>())));
        }
        reply.getMasters().put("activeMessage", activeMessage);
        reply.getMasters().put("dismantleMaster", dismantleMaster);
        saleMasters(reply.getMasters());
        return reply;
    }

    /** Builds the master records of the data file with the message classes the client reads. */
    private void loadMasters() {
        Vector<Object> groups = new Vector<>();
        for (Map<String, String> row : data.records("group")) {
            Account group = new AccountGroup();
            group.setId(Long.parseLong(row.getOrDefault("id", row.get("n"))));
            group.setName(row.get("name"));
            group.setType(row.get("type"));
            group.setCategory(row.getOrDefault("category", row.get("name")));
            group.setGroupId(Long.parseLong(row.getOrDefault("parent", "0")));
            group.setParentId(group.getGroupId());
            group.setNature(row.get("nature"));
            groups.add(group);
        }
        masters.put("groups", groups);
        Vector<Object> ledgers = new Vector<>();
        for (Map<String, String> row : data.records("ledger")) {
            Account2 ledger = new LedgerAccount();
            ledger.setId(Long.parseLong(row.get("n")));
            ((LedgerAccount) ledger).setBatchId(ledger.getId());
            ledger.setName(row.get("name"));
            ledger.setGroupId(Long.parseLong(row.getOrDefault("group", "0")));
            ledger.setType(row.get("type"));
            ((LedgerAccount) ledger).setTypeCode(Long.parseLong(row.getOrDefault("typeCode", "0")));
            ledger.setCity(row.get("city"));
            ledger.setCode(row.get("code"));
            ledger.setAccountCode(Long.parseLong(row.getOrDefault("accountCode", "0")));
            ledgers.add(ledger);
        }
        masters.put("accounts", ledgers);
        Vector<Object> itemGroups = new Vector<>();
        for (Map<String, String> row : data.records("itemGroup")) {
            ItemGroup group = new ItemGroup();
            group.setId(Long.parseLong(row.getOrDefault("id", row.get("n"))));
            group.setName(row.get("name"));
            group.setParentId(Long.parseLong(row.getOrDefault("parent", "0")));
            group.setDecimalPlaces(Integer.parseInt(row.getOrDefault("decimals", "0")));
            group.setUnitType(Integer.parseInt(row.getOrDefault("unitType", "0")));
            itemGroups.add(group);
        }
        masters.put("itemGroups", itemGroups);
        Vector<Object> items = new Vector<>();
        for (Map<String, String> row : data.records("item")) {
            ItemMaster item = new ItemMaster();
            item.setId(Long.parseLong(row.get("n")));
            item.setItemId(item.getId());
            item.setName(row.get("name"));
            item.setCode(Integer.parseInt(row.getOrDefault("code", "0")));
            item.setItemCode(row.get("code"));
            item.setPartId(Integer.parseInt(row.getOrDefault("partId", "0")));
            item.setGroupId(Long.valueOf(row.getOrDefault("group", "0")));
            item.setItemGroupId(item.getGroupId().intValue());
            item.setNumberingMode(row.getOrDefault("numbering", "M"));
            item.setRate(new BigDecimal(row.getOrDefault("rate", "0")));
            item.setClosingBalance(new BigDecimal(row.getOrDefault("stock", "0")));
            item.setOpeningQuantity(item.getClosingBalance());
            item.setFixedValue(Integer.parseInt(row.getOrDefault("fixed", "0")));
            item.setUnitId(Integer.parseInt(row.getOrDefault("unit", "0")));
            items.add(item);
        }
        masters.put("items", items);
        Vector<Object> taxRates = new Vector<>();
        for (Map<String, String> row : data.records("taxRate")) {
            TaxRate rate = new TaxRate();
            rate.setId(Long.parseLong(row.get("n")));
            rate.setName(row.get("name"));
            rate.setRate(new BigDecimal(row.getOrDefault("rate", "0")));
            rate.setEffectiveRate(rate.getRate());
            taxRates.add(rate);
        }
        masters.put("taxRates", taxRates);
        Vector<Object> voucherTypes = new Vector<>();
        for (Map<String, String> row : data.records("voucherType")) {
            VoucherType type = new VoucherType();
            type.setId(Long.valueOf(row.get("id")));
            type.setCategory(Integer.parseInt(row.getOrDefault("category", "0")));
            type.setFormatId(Integer.parseInt(row.getOrDefault("format", "0")));
            voucherTypes.add(type);
        }
        masters.put("voucherTypes", voucherTypes);
        // The sales men a sales man's tour chart names (by their number).
        Vector<Object> salesMen = new Vector<>();
        for (Map<String, String> row : data.records("salesMan")) {
            com.as.common.messages.SalesMan salesMan = new com.as.common.messages.SalesMan();
            salesMan.setId(Long.parseLong(row.get("n")));
            salesMan.setName(row.get("name"));
            salesMen.add(salesMan);
        }
        masters.put("salesMen", salesMen);
    }

    /** What the company subscribes to (its service record), from the company data. */
    private ServiceInfo serviceInfo() {
        ServiceInfo service = new ServiceInfo();
        service.setCompanyId(Long.parseLong(data.get("company.id")));
        service.setCompanyName(data.get("company.name"));
        service.setCity(data.get("company.city"));
        service.setEmail(data.get("company.email"));
        service.setMobile(data.get("company.mobile"));
        service.setSmsEnabled(Boolean.parseBoolean(data.get("service.smsEnabled")));
        service.setSmsUserName(smsUserName);
        // SmsConfiguration hands this number to the dialog as the SMS left.
        service.setSmsSenderId(smsLeft.get());
        return service;
    }

    private FinancialYear financialYear() {
        FinancialYear year = new FinancialYear();
        year.setId(1);
        year.setStartDate(java.sql.Date.valueOf(data.get("financialYear.start")));
        year.setEndDate(java.sql.Date.valueOf(data.get("financialYear.end")));
        return year;
    }

    private long nextId(String kind) {
        long max = 0;
        synchronized (masters) {
            for (Object row : masters.getOrDefault(kind, new Vector<>())) {
                max = Math.max(max, idOf(row));
            }
        }
        return max + 1;
    }

    /** The id of a master record (its getId()), or -1 when it has none. */
    static long idOf(Object row) {
        try {
            Object id = row.getClass().getMethod("getId").invoke(row);
            return id instanceof Number ? ((Number) id).longValue() : -1;
        } catch (ReflectiveOperationException ex) {
            return -1;
        }
    }

    /**
     * The accounts of a group (its sub-groups included) by their turnover in the period, the
     * fastest or the slowest first, for the Startup window: an account's turnover is what it was
     * sold in the period.
     */
    private Serializable accountPerformance(DataRequest request) {
        synchronized (masters) {
            Books books = new Books(vouchers, masters);
            Set<Long> groups = withSubGroups(request.getGroupId(), "groups");
            List<Invoice> turnover = new ArrayList<>();
            for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
                Account2 ledger = (Account2) row;
                if (groups.contains(ledger.getGroupId())) {
                    Invoice total = new Invoice();
                    total.setAccountId(ledger.getId());
                    total.setAmount(books.turnover(books.postings, ledger.getId(), request.getFromDate(), request.getToDate()));
                    turnover.add(total);
                }
            }
            return performanceReport(request, turnover, Comparator.comparing(Invoice::getAmount));
        }
    }

    /**
     * The items of an item group (its sub-groups included; group 0 means every item) by the
     * quantity they sold in the period, the fastest or the slowest first, for the Startup window.
     */
    private Serializable itemPerformance(DataRequest request) {
        synchronized (masters) {
            Books books = new Books(vouchers, masters);
            Set<Long> groups = withSubGroups(request.getGroupId(), "itemGroups");
            List<RateRecord> turnover = new ArrayList<>();
            for (Object row : masters.getOrDefault("items", new Vector<>())) {
                ItemMaster item = (ItemMaster) row;
                if (request.getGroupId() <= 0 || groups.contains(item.getGroupId())) {
                    RateRecord total = new RateRecord();
                    total.setItemId(item.getId());
                    total.setQuantity(books.turnover(books.movements, item.getId(), request.getFromDate(), request.getToDate()).negate());
                    turnover.add(total);
                }
            }
            return performanceReport(request, turnover, Comparator.comparing(RateRecord::getQuantity));
        }
    }

    /** The group and every group under it, among the groups of that kind. */
    private Set<Long> withSubGroups(long groupId, String kind) {
        Set<Long> groups = new HashSet<>();
        groups.add(groupId);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (Object row : masters.getOrDefault(kind, new Vector<>())) {
                Account group = (Account) row;
                if (groups.contains(group.getParentId()) && groups.add(group.getId())) {
                    grown = true;
                }
            }
        }
        return groups;
    }

    /**
     * The Startup window's answer to a fast or slow report: the records with the most turnover
     * first when fast (the least when slow), as many as were asked for.
     */
    private static <T> Serializable performanceReport(DataRequest request, List<T> turnover, Comparator<T> byTurnover) {
        turnover.sort(request.isFast() ? byTurnover.reversed() : byTurnover);
        Vector<T> records = new Vector<>(turnover.subList(0, Math.min(request.getRows(), turnover.size())));
        ReportMessage report = new ReportMessage();
        report.setReportType(request.getReportType());
        report.setFast(request.isFast());
        report.setType(request.getCategory());
        report.setFromDate(request.getFromDate());
        report.setToDate(request.getToDate());
        report.setCount(records.size());
        report.setRecords(records);
        return new ListenerMessage("Startup", "setData", report);
    }

    /** The support contacts from the data file, one line each. */
    private Serializable supportContacts(EntryList request) {
        Vector<Object> contacts = new Vector<>();
        for (Map<String, String> row : data.records("support")) {
            contacts.add(row.get("name") + " - " + row.get("phone"));
        }
        request.setItems(contacts);
        return new ListenerMessage("Support_Info", "setItems", request);
    }

    /**
     * Deletes a ledger (entity 39, known by its batch id), an item (37, by its item id), an
     * account group (38) or an item group (36) and tells every client: the explorer drops its node
     * (an item group's it finds by the group's id in its cache), then the cache the record. A
     * ledger or item that vouchers use stays, and the sender is told why in words.
     */
    private void delete(Client sender, DeleteRequest request) {
        long type = request.getEntityType();
        String kind = type == 37L ? "items" : type == 38L ? "groups" : type == 36L ? "itemGroups" : "accounts";
        Object removed = null;
        synchronized (masters) {
            for (Object row : masters.getOrDefault(kind, new Vector<>())) {
                long id = type == 39L && row instanceof LedgerAccount ? ((LedgerAccount) row).getBatchId()
                        : type == 37L && row instanceof ItemMaster ? ((ItemMaster) row).getItemId() : idOf(row);
                if (id == request.getEntityId()) {
                    removed = row;
                }
            }
            if (removed == null) {
                return;
            }
            if (type != 38L && type != 36L && new Books(vouchers, masters).uses(request.getEntityId(), type == 37L)) {
                System.out.println("stub: " + request.getName() + " not deleted, vouchers use it");
                tell(sender, new ListenerMessage("explorer", "setResponse", "Deletion failed as vouchers use " + request.getName()));
                return;
            }
            masters.get(kind).remove(removed);
        }
        SessionMessage notice = new SessionMessage();
        notice.setAction(type == 37L ? 46 : type == 38L ? 52 : type == 36L ? 40 : 50);
        notice.setOldName(request.getName());
        notice.setParentId(request.getEntityId());
        for (Client client : clients) {
            synchronized (client) {
                tell(client, new ListenerMessage("explorer", "clientdeleteupdatereceived", notice));
                ListenerMessage deleted = new ListenerMessage(null, null);
                deleted.setMaster(kind);
                deleted.setEntity(removed);
                deleted.setDeleted(true);
                tell(client, deleted);
            }
        }
    }

    /**
     * Keeps a created or modified master record (replacing the one with its id) and broadcasts it
     * to every client, telling the sender alone that it is the original client.
     */
    private void store(Client sender, String kind, AdjustmentEntry record, long id, String listenerMethod) {
        synchronized (masters) {
            Vector<Object> rows = masters.computeIfAbsent(kind, k -> new Vector<>());
            rows.removeIf(row -> idOf(row) == id);
            rows.add(record);
        }
        broadcast(sender, kind, record, null, listenerMethod);
    }

    /**
     * Sends every client a changed master record of a kind, for its cache and then for the
     * listener method named (none when null) under the key (every key when null).
     */
    private void broadcast(Client sender, String kind, Object record, String key, String listenerMethod) {
        for (Client client : clients) {
            synchronized (client) {
                if (record instanceof AdjustmentEntry) {
                    ((AdjustmentEntry) record).setOriginalClient(client == sender);
                }
                ListenerMessage notice = listenerMethod == null ? new ListenerMessage(key, null) : new ListenerMessage(key, listenerMethod, record);
                notice.setMaster(kind);
                notice.setEntity(record);
                tell(client, notice);
            }
        }
    }

    /** Sends a message to a client, if it is still there. */
    private static void tell(Client client, Serializable message) {
        try {
            client.send(message);
        } catch (IOException ex) {
            // That client went away.
        }
    }

    /**
     * Answers a client's lookup (fetchEntity: a key and an entity type) with the record whose id or
     * name is the key, from the masters held; null when none is.
     */
    private ListenerMessage lookup(ListenerMessage request) {
        ListenerMessage known = moduleLookup(request);
        if (known != null) {
            return known;
        }
        Object key = request.getArgs().length > 0 ? request.getArgs()[0] : null;
        Object found = null;
        synchronized (masters) {
            for (Vector<Object> rows : masters.values()) {
                for (Object row : rows) {
                    if (found == null && matches(row, key)) {
                        found = row;
                    }
                }
            }
        }
        ListenerMessage answer = new ListenerMessage(null, request.getMethod(), found);
        answer.setRequestId(request.getRequestId());
        return answer;
    }

    private static boolean matches(Object row, Object key) {
        if (key == null) {
            return false;
        }
        long id = row instanceof Account ? ((Account) row).getId() : row instanceof ItemMaster ? ((ItemMaster) row).getId() : -1;
        String name = row instanceof Account ? ((Account) row).getName() : row instanceof ItemMaster ? ((ItemMaster) row).getName() : null;
        return key instanceof Number ? ((Number) key).longValue() == id : String.valueOf(key).trim().equalsIgnoreCase(name);
    }

    // ------------------------------------------------------------ session, login and administration

    /** Keeps and logs an SMS or mail the stand-in "sends". */
    private void sendOut(String to, String text) {
        outbox.add(to + ": " + text);
        System.out.println("stub: sent to " + to + ": " + text);
    }

    /** The settings a login sends: the user's idle-lock and logout minutes, the document server's state, dismantling, the SMS left and the sale form. */
    private ClientSettings sessionSettings(StubData.User user) {
        ClientSettings settings = new ClientSettings();
        settings.setLockSeconds(user.idleTime);
        settings.setLogoutSeconds(user.terminationTime);
        // The company's logo, the file the data names in a directory beside it.
        settings.setLogoDirectory(dataDirectory.resolve(data.get("settings.logoDirectory")).normalize().toString());
        settings.setLogoFileName(data.get("settings.logoFileName"));
        settings.setDmsConnected(Boolean.parseBoolean(data.get("settings.dmsConnected")));
        // Master Settings shows its Dismantle tab when the company has dismantling.
        settings.setDismantleEnabled(Boolean.parseBoolean(data.get("settings.dismantleEnabled")));
        settings.setHomeStateId(Long.parseLong(data.get("company.stateId")));
        settings.setSpecialStateId(Long.parseLong(data.get("settings.specialStateId")));
        // Daily Information shows the SMS left, and its banker buttons when the company has SMS.
        settings.setSmsEnabled(Boolean.parseBoolean(data.get("service.smsEnabled")));
        settings.setSmsRemaining((int) smsLeft.get());
        // The sale window's form (2 the mobile sale form).
        settings.setFormType(Integer.parseInt(data.get("settings.formType")));
        return settings;
    }

    /** The tax rates as the mobile sale form reads its taxes, with "NA" (rate 0) standing in for none. */
    private Vector<Object> taxes() {
        TaxInfo none = new TaxInfo();
        none.setName("NA");
        Vector<Object> taxes = new Vector<>(List.of(none));
        synchronized (masters) {
            for (Object row : masters.getOrDefault("taxRates", new Vector<>())) {
                TaxInfo tax = new TaxInfo();
                tax.setId(((TaxRate) row).getId());
                tax.setName(((TaxRate) row).getName());
                tax.setRate(((TaxRate) row).getRate().longValue());
                tax.setTaxType(((TaxRate) row).getType() == null ? 0 : ((TaxRate) row).getType());
                taxes.add(tax);
            }
        }
        return taxes;
    }

    /**
     * Keeps an administrator's company-wide choice: the admin e-mail (EmailMessage 1089), a field
     * index list under its key (a dashboard node of the name the dialog reads, broadcast into every
     * client's dashboard nodes), or a dashboard node's SMS or e-mail entries under the command and
     * node (each entry's company id the node's and its code its tab's suffix, as FormSettingDialog
     * looks them up at the next login). The sender is told under "CompanySettings".
     */
    private ListenerMessage saveCompanySetting(Client client, Object message) {
        if (admin(client) == null) {
            return new ListenerMessage("CompanySettings", "setResponse", "Not Authorised");
        }
        if (message instanceof EmailMessage) {
            companySettings.put("ADMIN_EMAIL", ((EmailMessage) message).getEmail());
        } else if (((DashboardNodeMessage) message).getKey() != null) {
            DashboardNodeMessage setting = (DashboardNodeMessage) message;
            DashboardNodeMessage node = new DashboardNodeMessage();
            node.setName(FIELD_LIST_NAMES.getOrDefault(setting.getKey(), setting.getKey()));
            node.setCode(setting.getKey());
            node.setValue(nullToEmpty(setting.getValue()));
            companySettings.put(setting.getKey(), node);
            broadcast(client, "dashboardNodes", node, null, null);
        } else {
            DashboardNodeMessage setting = (DashboardNodeMessage) message;
            for (Object entry : setting.getEntries()) {
                ((DashboardNodeMessage) entry).setCompanyId(setting.getNodeId());
                ((DashboardNodeMessage) entry).setCode(((DashboardNodeMessage) entry).getCommand());
            }
            companySettings.put(setting.getCommand() + ":" + setting.getNodeId(), new Vector<Object>(setting.getEntries()));
        }
        System.out.println("stub: company settings " + companySettings);
        return new ListenerMessage("CompanySettings", "setResponse", "Settings saved.");
    }

    /**
     * Keeps a sales man's settings (UserSettingSalesManDialog, "Sales_Man"), as an administrator,
     * by sales man and financial year; the sender is told under "SalesManSettings". A request that
     * is no modification asks for them: the dialog listening there is filled with those kept (with
     * the request's own when none are).
     */
    private ListenerMessage saveSalesManSettings(Client client, UserSettings settings) {
        if (admin(client) == null) {
            return new ListenerMessage("SalesManSettings", "setResponse", "Not Authorised");
        }
        String key = "Sales_Man:" + settings.getSalesManId() + ":" + settings.getFinancialYearId();
        if (!settings.isModifyRequest()) {
            return new ListenerMessage("SalesManSettings", "fillFromRequest", companySettings.getOrDefault(key, settings));
        }
        // A tour chart left empty is kept as none, not as an empty list of ids.
        if (isEmpty(settings.getTourCharts())) {
            settings.setTourCharts(null);
        }
        companySettings.put(key, settings);
        return new ListenerMessage("SalesManSettings", "setResponse", "Settings saved.");
    }

    /** The sale books: the ledgers of type "S" (sales) held. */
    private Vector<Object> saleBooks() {
        synchronized (masters) {
            Vector<Object> books = new Vector<>();
            for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
                if ("S".equals(((Account2) row).getType())) {
                    books.add(row);
                }
            }
            return books;
        }
    }

    /**
     * Registers an offline counter (OfflineWorkingDialog): a sale book and a machine number not
     * taken by another counter; a new one gets the next id. It is broadcast into every client's
     * "designationMessages"; the sender's dialog is told designationEnterSuccessfully under
     * "Offline_Dialog", or the refusal.
     */
    private ListenerMessage registerCounter(Client client, DesignationMessage counter) {
        boolean book = saleBooks().stream().anyMatch(row -> idOf(row) == counter.getBookId());
        boolean taken;
        synchronized (masters) {
            taken = masters.getOrDefault("designationMessages", new Vector<>()).stream().anyMatch(row ->
                    ((DesignationMessage) row).getDesignationId() != counter.getDesignationId()
                    && nullToEmpty(counter.getMachineNo()).trim().equalsIgnoreCase(((DesignationMessage) row).getMachineNo()));
        }
        String refusal = signedIn(client) == null ? "Not logged in."
                : !book ? "Not a sale book."
                : isEmpty(counter.getMachineNo()) ? "Please Specify the Machine Number"
                : taken ? "Machine " + counter.getMachineNo().trim() + " is already registered."
                : null;
        if (refusal != null) {
            return new ListenerMessage("Offline_Dialog", "setResponse", refusal);
        }
        if (counter.getDesignationId() == 0) {
            long next = 0;
            synchronized (masters) {
                for (Object row : masters.getOrDefault("designationMessages", new Vector<>())) {
                    next = Math.max(next, ((DesignationMessage) row).getDesignationId());
                }
            }
            counter.setDesignationId(next + 1);
        }
        counter.setMachineNo(counter.getMachineNo().trim());
        synchronized (masters) {
            Vector<Object> rows = masters.computeIfAbsent("designationMessages", k -> new Vector<>());
            rows.removeIf(row -> ((DesignationMessage) row).getDesignationId() == counter.getDesignationId());
            rows.add(counter);
        }
        broadcast(client, "designationMessages", counter, null, null);
        Designation entered = new Designation();
        entered.setName(counter.getMachineNo());
        return new ListenerMessage("Offline_Dialog", "designationEnterSuccessfully", entered);
    }

    private static void invoke(java.lang.reflect.Method setter, Object target, Object value) {
        try {
            setter.invoke(target, value);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(setter.getName(), ex);
        }
    }

    /**
     * Keeps the master settings or the dismantle prices an administrator saves (SchemeMasterDialog's
     * Form and Dismantle tabs); logins after it get them. The sender is told under "MasterSettings".
     */
    private ListenerMessage saveMasterSettings(Client client, Serializable settings) {
        if (admin(client) == null) {
            return new ListenerMessage("MasterSettings", "setResponse", "Not Authorised");
        }
        if (settings instanceof ActiveMessage) {
            activeMessage = (ActiveMessage) settings;
            // Every client's windows are told: the explorer then enables the grade items by the licence's plan.
            for (Client other : clients) {
                tell(other, new ListenerMessage(null, "MasterSettingModifiedReceived", settings));
            }
        } else {
            dismantleMaster = (DismantleMasterMessage) settings;
        }
        return new ListenerMessage("MasterSettings", "setResponse", "Settings saved.");
    }

    /**
     * The forms of the data file as dashboard nodes (id, name, code), which the permission trees
     * list, then the field lists and the forms' SMS entries kept.
     */
    private Vector<DashboardNodeMessage> dashboardNodes() {
        Vector<DashboardNodeMessage> nodes = new Vector<>();
        for (Map<String, String> row : data.records("form")) {
            DashboardNodeMessage node = new DashboardNodeMessage();
            node.setNodeId(Long.parseLong(row.get("id")));
            node.setName(row.get("name"));
            node.setCode(row.get("code"));
            nodes.add(node);
        }
        // The field lists kept, and each form's SMS entries (its e-mail entries go as the archived nodes).
        for (Object setting : companySettings.values()) {
            if (setting instanceof DashboardNodeMessage) {
                nodes.add((DashboardNodeMessage) setting);
            }
        }
        nodes.addAll(keptEntries("MOD_ADMIN_SMS:"));
        return nodes;
    }

    /** The SMS or e-mail entries kept for the forms, under keys starting so. */
    @SuppressWarnings("unchecked")
    private Vector<DashboardNodeMessage> keptEntries(String prefix) {
        Vector<DashboardNodeMessage> entries = new Vector<>();
        companySettings.forEach((key, kept) -> {
            if (key.startsWith(prefix)) {
                entries.addAll((Vector<DashboardNodeMessage>) kept);
            }
        });
        return entries;
    }

    /**
     * A forgotten-password OTP (SessionReset, "GEN_RESET_PASS_OTP"): for a user of this company, a
     * six-digit code is kept and sent to his phone and e-mail. The outcome is told under
     * "ForgotPassword"; a refusal gives the OTP button back.
     */
    private ListenerMessage sendOtp(CommandMessage request) {
        StubData.User user = data.findUser(nullToEmpty(request.getUserName()).trim());
        if (user == null || !String.valueOf(company.getId()).equals(request.getCompanyId())) {
            return new ListenerMessage("ForgotPassword", "setOtpButtonEnabled", Boolean.TRUE);
        }
        String otp = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000));
        otps.put(user.id, otp);
        sendOut(user.phone1 + ", " + user.email, "Your OTP to reset the password of " + user.login + " is " + otp);
        return new ListenerMessage("ForgotPassword", "setResponse", "OTP sent to the mobile and e-mail of " + user.login + ".");
    }

    /**
     * Resets a forgotten password and/or super password (SessionReset, "FORGOT_PASSWORD") when the
     * OTP is the one last sent to that user; the OTP is then used up. The outcome is told under
     * "ForgotPassword" and the dialog's Submit given back.
     */
    private ListenerMessage forgotPassword(Client client, ConfigRequest request) {
        StubData.User user = data.findUser(nullToEmpty(request.getUserName()).trim());
        String refusal = user == null || !String.valueOf(company.getId()).equals(request.getCompanyId()) ? "No such user in this company."
                : !nullToEmpty(request.getOtp()).trim().equals(otps.get(user.id)) ? "Invalid OTP."
                : !request.isChangePassword() && !request.isChangeSuperPass() ? "Choose the password or super password to change."
                : null;
        if (refusal == null) {
            otps.remove(user.id);
            if (request.isChangePassword()) {
                user.password = request.getPassword();
            }
            if (request.isChangeSuperPass()) {
                user.superPassword = request.getSuperPassword();
            }
            refreshSessions(user);
        }
        tell(client, new ListenerMessage("ForgotPassword", "setResponse", refusal == null ? "Password changed for " + user.login + "." : refusal));
        return new ListenerMessage("ForgotPassword", "setSubmitEnabled", Boolean.TRUE);
    }

    /**
     * Password retrieval (PasswordRetrievalPanel, code 0): the login name with the details given
     * (company, name, mobile) must match, and the password typed must be the user's password or
     * super password. A password asked to be changed gets a new one, else the password is sent;
     * either goes to the user's phone and e-mail. Told under "PasswordRetrieval", which then
     * gives the form's Submit back.
     */
    private ListenerMessage retrievePassword(Client client, ConfigRequest request) {
        StubData.User user = data.findUser(nullToEmpty(request.getLoginName()).trim());
        boolean matches = user != null
                && (request.getCompanyName() == null || request.getCompanyName().trim().equalsIgnoreCase(company.getName()))
                && (request.getUserName() == null || request.getUserName().trim().equalsIgnoreCase(user.name))
                && (request.getMobile1() == null || request.getMobile1().trim().equals(user.phone1));
        String secret = nullToEmpty(request.getPassword()).trim();
        if (!matches || !secret.equals(user.password) && !secret.equals(user.superPassword)) {
            tell(client, new ListenerMessage("PasswordRetrieval", "setResponse", "The details do not match a user."));
        } else {
            StringBuilder text = new StringBuilder("Login " + user.login + ":");
            if (request.isChangePassword()) {
                user.password = newSecret();
                text.append(" new password ").append(user.password);
            } else if (!request.isChangeSuperPass()) {
                text.append(" password ").append(user.password);
            }
            if (request.isChangeSuperPass()) {
                user.superPassword = newSecret();
                text.append(" new super password ").append(user.superPassword);
            }
            refreshSessions(user);
            sendOut(user.phone1 + ", " + user.email, text.toString());
            tell(client, new ListenerMessage("PasswordRetrieval", "setResponse", "Sent to the mobile and e-mail of " + user.login + "."));
        }
        return new ListenerMessage("PasswordRetrieval", "activate", Boolean.TRUE);
    }

    private static String newSecret() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * New user registration (RegistrationPanel, no mode): the auth password must be an
     * administrator's super password and the login name free. The user joins the company as an
     * operator and is broadcast into every client's user list; the answer (type 5 when done)
     * goes under "Registration".
     */
    private ListenerMessage register(RegistrationRequest request) {
        String login = nullToEmpty(request.getUserName()).trim();
        boolean authorised = data.users.stream().anyMatch(u -> "A".equals(u.type) && !u.superPassword.isEmpty()
                && u.superPassword.equals(request.getAuthPassword()));
        String refusal = !authorised ? "Not Authorised"
                : login.isEmpty() || isEmpty(request.getName()) ? "Login name and user name cannot be left empty."
                : data.findUser(login) != null ? "Login name already exists"
                : isEmpty(request.getPassword()) ? "Password cannot be left empty"
                : null;
        SessionMessage outcome = new SessionMessage();
        if (refusal == null) {
            StubData.User user = data.addUser(login, request.getName().trim(), request.getPassword(), "O");
            user.superPassword = nullToEmpty(request.getSuperPassword());
            user.email = nullToEmpty(request.getEmail());
            user.phone1 = nullToEmpty(request.getPhone1());
            user.phone2 = nullToEmpty(request.getPhone2());
            userSettings.putIfAbsent(user.id, settings(user));
            broadcast(null, "users", userRecord(user), null, null);
            outcome.setType(5);
            refusal = "User " + login + " registered.";
        }
        outcome.setMessage(refusal);
        return new ListenerMessage("Registration", "showResponse", outcome);
    }

    /**
     * Creates a company (CompanyDialog with id 0), as an administrator: it gets the next id, is
     * kept beside the company held and broadcast into every client's company list; the sender is
     * told under "Company".
     */
    private ListenerMessage createCompany(Client sender, CompanyMessage created) {
        if (admin(sender) == null) {
            return new ListenerMessage("Company", "setResponse", "Not Authorised");
        }
        synchronized (masters) {
            Vector<Object> companies = masters.computeIfAbsent("companies", k -> new Vector<>(List.of(company)));
            created.setId(companies.stream().mapToLong(StubServer::idOf).max().orElse(0) + 1);
            companies.add(created);
        }
        broadcast(sender, "companies", created, null, null);
        return new ListenerMessage("Company", "setResponse", "Company " + created.getName() + " created with id " + created.getId() + ".");
    }

    /**
     * Sets a user's token id and secret word (ResetPasswordDialog in "Token" mode), as an
     * administrator: the secret word (at most 3 characters) is kept with a token id made here
     * when the request carries none; the outcome is told under "ResetPassword".
     */
    private ListenerMessage setTokenId(Client client, ChangePasswordRequest request) {
        StubData.User user = data.findUser(request.getUserId());
        String word = nullToEmpty(request.getSecretWord()).trim();
        String refusal = admin(client) == null ? "Not Authorised"
                : user == null ? "No such user."
                : word.isEmpty() || word.length() > 3 ? "Secret word must have 1 to 3 characters."
                : null;
        if (refusal != null) {
            return new ListenerMessage("ResetPassword", "setResponse", refusal);
        }
        String token = isEmpty(request.getPassword()) ? String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000)) : request.getPassword();
        tokenIds.put(user.id, new String[] {token, word});
        return new ListenerMessage("ResetPassword", "setResponse", "Token id " + token + " set for " + user.login + ".");
    }

    // ------------------------------------------------------------ explorer: production, warehouses, society

    /** The production (with the payroll's shifts), warehouse, society and HSN masters of the data file, with the message classes the client reads. */
    private void loadExplorerMasters() {
        Vector<Object> departments = new Vector<>();
        for (Map<String, String> row : data.records("department")) {
            Department department = new Department();
            department.setId(Integer.parseInt(row.get("n")));
            department.setDepartmentId(department.getId());
            department.setName(row.get("name"));
            departments.add(department);
        }
        masters.put("departments", departments);
        Vector<Object> workers = new Vector<>();
        for (Map<String, String> row : data.records("worker")) {
            PayrollEmployee worker = new PayrollEmployee();
            worker.setWorkerId(Integer.parseInt(row.get("n")));
            worker.setWorkerCode(row.get("code"));
            worker.setName(row.get("name"));
            worker.setDepartmentId(Integer.parseInt(row.getOrDefault("department", "-1")));
            workers.add(worker);
        }
        masters.put("employees", workers);
        Vector<Object> shifts = new Vector<>();
        for (Map<String, String> row : data.records("shift")) {
            Shift shift = new Shift();
            shift.setId(Long.valueOf(row.get("n")));
            shift.setName(row.get("name"));
            shift.setStartTime(java.sql.Time.valueOf(row.get("start")));
            shift.setWorkingHours(Long.parseLong(row.getOrDefault("hours", "0")));
            shifts.add(shift);
        }
        masters.put("shifts", shifts);
        Vector<Object> machines = new Vector<>();
        for (Map<String, String> row : data.records("machine")) {
            MachineMessage machine = new MachineMessage();
            machine.setMachineId(Integer.parseInt(row.get("n")));
            machine.setName(row.get("name"));
            machine.setDepartmentId(Integer.parseInt(row.getOrDefault("department", "-1")));
            machines.add(machine);
        }
        masters.put("machines", machines);
        for (String kind : new String[] {"qualityCheck", "job"}) {
            Vector<Object> jobs = new Vector<>();
            for (Map<String, String> row : data.records(kind)) {
                JobMessage job = new JobMessage();
                job.setJobId(kind + row.get("n"));
                job.setName(row.get("name"));
                jobs.add(job);
            }
            masters.put(kind.equals("job") ? "jobs" : "qualityChecks", jobs);
        }
        Vector<Object> processes = new Vector<>();
        for (Map<String, String> row : data.records("process")) {
            ProcessMessage process = new ProcessMessage();
            process.setProcessId(Integer.parseInt(row.get("n")));
            process.setName(row.get("name"));
            processes.add(process);
        }
        masters.put("processes", processes);
        Vector<Object> warehouses = new Vector<>();
        for (Map<String, String> row : data.records("warehouse")) {
            WarehouseMessage warehouse = new WarehouseMessage();
            warehouse.setWarehouseId(Long.parseLong(row.get("n")));
            warehouse.setName(row.get("name"));
            warehouses.add(warehouse);
        }
        masters.put("warehouses", warehouses);
        Vector<Object> shelves = new Vector<>();
        for (Map<String, String> row : data.records("shelf")) {
            PeriodInfo shelf = new PeriodInfo();
            shelf.setShelfId(Long.parseLong(row.get("n")));
            shelf.setId(Long.parseLong(row.getOrDefault("warehouse", "0")));
            shelf.setName(row.get("name"));
            shelves.add(shelf);
        }
        masters.put("shelves", shelves);
        // The occupations, and the nationalities the personal information master offers.
        for (String kind : List.of("occupation", "nationality")) {
            Vector<Object> lookups = new Vector<>();
            for (Map<String, String> row : data.records(kind)) {
                LookupItem lookup = new LookupItem();
                lookup.setId(Long.parseLong(row.get("n")));
                lookup.setName(row.get("name"));
                lookups.add(lookup);
            }
            masters.put(kind.equals("occupation") ? "occupations" : "nationalities", lookups);
        }
        Vector<Object> designations = new Vector<>();
        for (Map<String, String> row : data.records("designation")) {
            Designation designation = new Designation();
            designation.setId(Long.parseLong(row.get("n")));
            designation.setName(row.get("name"));
            designations.add(designation);
        }
        masters.put("designations", designations);
        // The HSN codes, which the HSN to tax-rate relations name.
        Vector<Object> hsnCodes = new Vector<>();
        for (Map<String, String> row : data.records("hsnCode")) {
            HsnCode code = new HsnCode();
            code.setId(Long.parseLong(row.get("n")));
            code.setCode(row.get("code"));
            code.setDescription(row.get("name"));
            hsnCodes.add(code);
        }
        masters.put("hsnCodes", hsnCodes);
        // The society's lookups that are only a name: relations, apartment types and charges.
        Map<String, Class<?>> named = Map.of("relation", RelationMessage.class, "apartmentType", AppartmentTypeMessage.class,
                "societyCharge", SocietyChargeMessage.class);
        for (Map.Entry<String, Class<?>> kind : named.entrySet()) {
            Vector<Object> records = new Vector<>();
            for (Map<String, String> row : data.records(kind.getKey())) {
                try {
                    Object record = kind.getValue().getConstructor().newInstance();
                    kind.getValue().getMethod("setName", String.class).invoke(record, row.get("name"));
                    records.add(record);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            masters.put(kind.getKey() + "s", records);
        }
    }

    /** A record's value by its getter's name, or null when it has none. */
    private static Object valueOf(Object row, String getter) {
        try {
            return row.getClass().getMethod(getter).invoke(row);
        } catch (ReflectiveOperationException ex) {
            return null;
        }
    }

    /**
     * A lookup (fetchEntity: name, entity type, module) of a production, warehouse or payroll master,
     * answered with the record of that name among its kinds (null when none is); null when the
     * lookup is of another kind.
     */
    private ListenerMessage moduleLookup(ListenerMessage request) {
        Object[] args = request.getArgs();
        List<String> kinds = args.length == 3 ? MODULE_KINDS.get(args[2] + ":" + args[1]) : null;
        if (kinds == null) {
            return null;
        }
        Object found = null;
        synchronized (masters) {
            for (String kind : kinds) {
                for (Object row : masters.getOrDefault(kind, new Vector<>())) {
                    if (found == null && String.valueOf(args[0]).trim().equalsIgnoreCase(String.valueOf(valueOf(row, "getName")).trim())) {
                        found = row;
                    }
                }
            }
        }
        ListenerMessage answer = new ListenerMessage(null, request.getMethod(), found);
        answer.setRequestId(request.getRequestId());
        return answer;
    }

    /**
     * Deletes the record of a kind whose key (the getter named) is the id given, and tells every
     * client's cache; the record, or null when none has that id.
     */
    private Object removeRecord(String kind, String key, Object id) {
        Object removed;
        synchronized (masters) {
            removed = find(masters.getOrDefault(kind, new Vector<>()), key, id);
            if (removed == null) {
                System.out.println("stub: no " + kind + " record " + id + " to delete");
                return null;
            }
            masters.get(kind).remove(removed);
        }
        for (Client client : clients) {
            ListenerMessage deleted = new ListenerMessage(null, null);
            deleted.setMaster(kind);
            deleted.setEntity(removed);
            deleted.setDeleted(true);
            tell(client, deleted);
        }
        return removed;
    }

    /**
     * The sender's explorer drops the production node it deleted, still its selection, through its
     * removeSelectedNode; the other explorers have no handler for these deletes (their caches
     * drop the record), so their nodes go at the next login. Nothing when no record was deleted.
     */
    private static ListenerMessage removedNode(Object removed, AdjustmentEntry request) {
        if (removed == null) {
            return null;
        }
        request.setOriginalClient(true);
        return new ListenerMessage("explorer", "removeSelectedNode", request);
    }

    /**
     * Deletes a warehouse (entity 233) or a shelf (236): every client's explorer drops its node
     * (WHDeletionSuccess); when there is none of that id, the sender is told WHDeletionFailed.
     */
    private ListenerMessage deleteWarehouse(Client sender, WarehouseDeletionMessage request) {
        boolean shelf = request.getEntityType() == 236;
        if (removeRecord(shelf ? "shelves" : "warehouses", shelf ? "getShelfId" : "getWarehouseId", request.getEntityId()) == null) {
            request.setOriginalClient(true);
            return new ListenerMessage("explorer", "WHDeletionFailed", request);
        }
        for (Client client : clients) {
            synchronized (client) {
                request.setOriginalClient(client == sender);
                tell(client, new ListenerMessage("explorer", "WHDeletionSuccess", request));
            }
        }
        return null;
    }

    /**
     * Switches an item's allocation to automatic (Allocation, and Clear Allocation): its manual
     * allocations are dropped and every client's cache gets the item.
     */
    private ListenerMessage automaticAllocation(Client sender, long itemId) {
        ItemMaster item = null;
        synchronized (masters) {
            for (Object row : masters.getOrDefault("items", new Vector<>())) {
                if (row instanceof ItemMaster && ((ItemMaster) row).getItemId() == itemId) {
                    item = (ItemMaster) row;
                }
            }
        }
        if (signedIn(sender) == null || item == null) {
            return null;
        }
        item.setAllocations(new Vector<>());
        System.out.println("stub: item " + item.getName() + " switched to automatic allocation");
        store(sender, "items", item, item.getId(), null);
        return null;
    }

    /**
     * Creates a flag (FlagCreationDialog, FLAG_CREATION) with the next id, or modifies the one
     * with its id; every client's flags ("bookEntries") get it.
     */
    private ListenerMessage saveFlag(Client sender, BookEntry flag) {
        if (signedIn(sender) == null) {
            return null;
        }
        if (!flag.isModifyRequest()) {
            flag.setId(nextId("bookEntries"));
        }
        flag.setName(flag.getFlagName());
        store(sender, "bookEntries", flag, flag.getId(), null);
        return null;
    }

    /** Keeps the HSN to tax-rate relations of a batch (HsnRateRelationDialog) and gives them to every client. */
    private ListenerMessage saveHsnTaxRelations(Client sender, BatchRequest batch) {
        if (signedIn(sender) == null) {
            return null;
        }
        for (Object relation : batch.getData()) {
            ((HsnTaxRelation) relation).setId(nextId("hsnTaxRelations"));
            store(sender, "hsnTaxRelations", (HsnTaxRelation) relation, ((HsnTaxRelation) relation).getId(), null);
        }
        return null;
    }

    // ------------------------------------------------------------ reports

    /** The SMS the stand-in "sent" for the company (it is its own SMS gateway), oldest first. */
    final List<String> smsSent = new CopyOnWriteArrayList<>();
    /** The accounts put on salesmen's tour charts (Create Tour of the account performance report). */
    final List<Object> tours = new CopyOnWriteArrayList<>();

    /** The credit settlements kept (Credit of the settlement dialog), oldest first. */
    final List<Object> credits = new CopyOnWriteArrayList<>();

    /**
     * A credit settlement: the sale it names (a purchase of that id stays) goes on credit to the
     * ledger of the code sent (its books then post it to that ledger); the request is kept.
     */
    private void creditSettlement(com.as.common.messages.RequestBatchMessage batch) {
        for (Object each : batch.getRequests()) {
            com.as.common.messages.CreditSettlementRequest request = (com.as.common.messages.CreditSettlementRequest) each;
            synchronized (masters) {
                for (Object ledger : masters.get("accounts")) {
                    if (!String.valueOf(request.getAccountCode()).equals(((Account2) ledger).getCode())) {
                        continue;
                    }
                    for (Object sale : vouchers) {
                        if (sale instanceof com.as.common.messages.Invoice && String.valueOf(request.getInvoiceId()).equals(String.valueOf(((com.as.common.messages.Invoice) sale).getId()))
                                && !isPurchase((com.as.common.messages.Invoice) sale)) {
                            ((com.as.common.messages.Invoice) sale).setAccountId(((Account2) ledger).getId());
                            ((com.as.common.messages.Invoice) sale).setCashSale("N");
                        }
                    }
                }
            }
            credits.add(request);
            System.out.println("stub: credit settlement of sale " + request.getInvoiceId() + " to " + request.getAccountCode() + ": " + request.getRemarks());
        }
    }

    /**
     * Daily information (DailyInformationDialog): the day's cash summary, from the cash-in-hand
     * ledgers' postings, goes by SMS to the company's mobile while any are left; the stand-in keeps
     * and logs it, and the clients get the count left.
     */
    private void dayCashSummary(ModuleMessage request) {
        String day = String.valueOf(request.getDate());
        Date midnight = Date.from(java.time.LocalDate.parse(day).atStartOfDay(Books.zone).toInstant());
        BigDecimal opening = BigDecimal.ZERO;
        BigDecimal received = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        synchronized (masters) {
            Set<Long> cash = new HashSet<>();
            for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
                if (((Account) row).getGroupId() == 12L) {
                    cash.add(((Account) row).getId());
                }
            }
            for (Books.Entry posting : new Books(vouchers, masters).postings) {
                if (!cash.contains(posting.id)) {
                    continue;
                }
                if (Books.before(posting.date, midnight)) {
                    opening = opening.add(posting.amount);
                } else if (Books.within(posting.date, midnight, midnight)) {
                    received = received.add(posting.amount.max(BigDecimal.ZERO));
                    paid = paid.add(posting.amount.min(BigDecimal.ZERO).negate());
                }
            }
        }
        sendSms("Cash summary " + day + ": opening " + opening
                + ", received " + received + ", paid " + paid + ", closing " + opening.add(received).subtract(paid));
    }

    /**
     * Daily information's banker buttons: the debtors' sales that receipts left open on the day
     * (DUE_SMS_BANKER), or those of them overdue (OVERDUE_SMS_BANKER), go by SMS to the company's
     * mobile as the cash summary does, each party with what it owes, and the total.
     */
    private void bankerDues(ModuleMessage request) {
        boolean overdue = "OVERDUE_SMS_BANKER".equals(request.getCode());
        java.time.LocalDate day = java.time.LocalDate.parse(String.valueOf(request.getDate()));
        // Neither the ledgers nor the sales the stand-in holds carry credit days or a due date, so
        // a sale is overdue once it is older than the 5 credit days the client gives every new
        // ledger (MessageFactory.createLedger); an undated sale is never overdue.
        Map<String, BigDecimal> dues;
        synchronized (masters) {
            dues = new Books(vouchers, masters).dues(Date.from(day.atStartOfDay(Books.zone).toInstant()),
                    overdue ? Date.from(day.minusDays(5).atStartOfDay(Books.zone).toInstant()) : null);
        }
        StringBuilder sms = new StringBuilder(overdue ? "Overdue " : "Dues ").append(day).append(":");
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> party : dues.entrySet()) {
            sms.append(" ").append(party.getKey()).append(" ").append(party.getValue()).append(",");
            total = total.add(party.getValue());
        }
        sendSms(sms.append(" total ").append(total).toString());
    }

    /** "Sends" an SMS to the company's mobile while any are left: the stand-in keeps and logs it, and the clients get the count left. */
    private void sendSms(String text) {
        String sms = "To " + data.get("company.mobile") + ": " + text;
        if (smsLeft.get() <= 0) {
            System.out.println("stub: no SMS left for " + sms);
            return;
        }
        smsLeft.decrementAndGet();
        smsSent.add(sms);
        System.out.println("stub: SMS " + sms);
        tellServiceInfo();
    }

    /**
     * A Startup window report (track lots, pending orders, sales awaiting acceptance, unadjusted
     * accounts) made from the vouchers held; its rows go as the report's acceptances.
     */
    private Serializable startupReport(String reportType, Object from, Object to) {
        ReportMessage report = new ReportMessage();
        report.setReportType(reportType);
        report.setFromDate(from);
        report.setToDate(to);
        synchronized (masters) {
            report.setAcceptances(new Books(vouchers, masters).startupRows(reportType, from, to));
        }
        return new ListenerMessage("Startup", "setData", report);
    }

    // ------------------------------------------------------------ GST portals: e-way bills and e-invoices

    /**
     * Stands in for the e-way bill and e-invoice portals the server reaches for a logged-in user.
     * A generate request ("genewaybill", "genewaybill_slip", "geneinvbill") gets the next number of
     * the stand-in's own counter (an e-way bill number, or an IRN made from the invoice's JSON)
     * while the company has some left (flags ewayLeft / eInvoiceLeft, one less each time); a
     * cancel ("cancelewaybill", "canceleinvbill") cancels the one whose number its JSON names.
     * Each is logged; every client gets the counts left, and the sender the request back under
     * "EWayBill" or, for an e-invoice, its msg_key ("EInvoice" when none), to setResponse, its
     * content the number or the reason for a refusal.
     */
    private ListenerMessage portalDocument(Client client, ExportRequest request) {
        if (signedIn(client) == null) {
            return null;
        }
        String operation = request.getOperation() != null ? request.getOperation() : String.valueOf(request.getAction());
        boolean eInvoice = operation.contains("einv");
        String counter = eInvoice ? "eInvoiceLeft" : "ewayLeft";
        String json = eInvoice ? request.getContent() : request.getPayload();
        String answer;
        synchronized (portalDocuments) {
            int left = ((Number) flags.getOrDefault(counter, 0)).intValue();
            if (operation.startsWith("gen")) {
                answer = left <= 0 ? "Nothing left on the plan." : eInvoice ? irn(json, portalDocuments.size())
                        : String.valueOf(181000000001L + portalDocuments.size());
                if (left > 0) {
                    portalDocuments.put(answer, request);
                    flags.put(counter, left - 1);
                }
            } else {
                java.util.regex.Matcher named = java.util.regex.Pattern.compile("\"(?:ewbNo|Irn)\"\\s*:\\s*\"?([^\",}]+)").matcher(String.valueOf(json));
                String number = named.find() ? named.group(1).trim() : "";
                answer = !portalDocuments.containsKey(number) ? "No such document: " + number
                        : !cancelledDocuments.add(number) ? "Already cancelled: " + number : number;
            }
        }
        System.out.println("stub: portal " + operation + " for " + (eInvoice ? request.getInvoiceId() : request.getUserId()) + ": " + answer);
        updateMasters("flags", new Hashtable<>(flags));
        ExportRequest reply = new ExportRequest();
        reply.setOperation(request.getOperation());
        reply.setAction(request.getAction());
        reply.setInvoiceId(request.getInvoiceId());
        reply.setUserId(request.getUserId());
        reply.setMsg_key(request.getMsg_key());
        reply.setContent(answer);
        return new ListenerMessage(eInvoice ? (request.getMsg_key() == null ? "EInvoice" : request.getMsg_key()) : "EWayBill", "setResponse", reply);
    }

    /**
     * The GST portal's taxpayer search ("stp") for a logged-in user: the taxpayer of the GSTIN in
     * the portal stand-in's register (the data file's "taxpayer" records), as a line under
     * "VerifyGST".
     */
    private ListenerMessage verifyGstin(Client client, ModuleRequest request) {
        if (signedIn(client) == null) {
            return null;
        }
        String gstin = nullToEmpty(request.getGstNumber()).trim().toUpperCase(java.util.Locale.ROOT);
        String answer = "No taxpayer is registered under GSTIN " + gstin + ".";
        for (Map<String, String> taxpayer : data.records("taxpayer")) {
            if (gstin.equals(taxpayer.get("gstin"))) {
                answer = "GSTIN " + gstin + ": " + taxpayer.get("name") + ", " + taxpayer.get("state") + " (" + taxpayer.get("status") + ")";
            }
        }
        System.out.println("stub: portal stp " + gstin + ": " + answer);
        return new ListenerMessage("VerifyGST", "setResponse", answer);
    }

    /**
     * Turns on the e-way bill integration (EWAY_BILL_INTEGRATION) or the other portal
     * integrations (OTHER_INTEGRATION: e-invoice and GST returns) for a logged-in user's company
     * with the portal logins held; the integration's state, with the counts left, comes back as a
     * line under "Integration". A missing login is named instead.
     */
    private ListenerMessage integration(Client client, ModuleMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        boolean eway = "EWAY_BILL_INTEGRATION".equals(request.getType());
        List<String> lines = new ArrayList<>();
        for (int code : eway ? List.of(1250) : List.of(1322, 1219)) {
            ConfigRequest config = configs.get(code);
            String portal = code == 1250 ? "E-way bill" : code == 1322 ? "E-invoice" : "GST return";
            lines.add(config == null || isEmpty(config.getUserName()) ? portal + " portal login is not set."
                    : portal + " integration active for " + config.getUserName()
                    + (code == 1250 ? ", " + flags.get("ewayLeft") + " e-way bills left" : code == 1322 ? ", " + flags.get("eInvoiceLeft") + " e-invoices left" : "") + ".");
        }
        flags.put(eway ? "ewayIntegration" : "otherIntegration", Boolean.TRUE);
        updateMasters("flags", new Hashtable<>(flags));
        System.out.println("stub: " + request.getType() + ": " + lines);
        return new ListenerMessage("Integration", "setResponse", String.join("\n", lines));
    }

    /** An e-invoice reference number: 64 hex digits of the SHA-256 of the invoice's JSON and its sequence. */
    private static String irn(String json, int sequence) {
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest((json + "#" + sequence).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%064x", new java.math.BigInteger(1, hash));
        } catch (java.security.NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Gives every logged-in client a changed company-wide master value (flags, the e-way bill
     * configuration) in a ClientUpdateMessage with its session, as at the login.
     */
    private void updateMasters(String kind, Serializable value) {
        for (Client client : clients) {
            SessionRecord session = client.session;
            if (session != null) {
                ClientUpdateMessage update = new ClientUpdateMessage();
                update.setLoggedIn(true);
                update.setSession(session);
                update.getMasters().put(kind, value);
                tell(client, update);
            }
        }
    }

    // ------------------------------------------------------------ imports from sheets

    /**
     * The master kind each import batch (by BatchRequest.getKind) is kept under. Items of any
     * batch go into the item master; the kinds the client reads as other classes are made so.
     */
    private static final Map<String, String> IMPORT_KINDS = Map.ofEntries(
            Map.entry("IMPORT_HSN", "hsnCodes"), Map.entry("IMPORT_TYPE", "types"), Map.entry("815", "itemGroups"),
            Map.entry("814", "items"), Map.entry("UPDATE_ITEM_DESC_EXCEL", "items"), Map.entry("ChangeItemWiseComment", "items"),
            Map.entry("ITranChange", "items"), Map.entry("IPurChange", "items"), Map.entry("UPDATE_PRICE_LIST", "items"),
            Map.entry("UPDATE_MOQ", "items"), Map.entry("CHANGE_ITEM_GROUP", "items"), Map.entry("CHANGE_MULTI_ITEM_GROUP", "items"),
            Map.entry("SET_STOCK_LEVEL", "items"), Map.entry("CHANGE_RATE", "items"), Map.entry("ITSTranChange", "items"),
            Map.entry("CREATE_MULTI_NARRATION", "narrations"), Map.entry("816", "students"), Map.entry("MUL_PER_DETAIL", "students"),
            Map.entry("MULTI_EMPLOYEE", "employees"), Map.entry("MULTI_DEPARTMENT", "departments"),
            Map.entry("MULTI_DESIGNATION", "designations"), Map.entry("EMP_PUNCH", "attendance"),
            Map.entry("MULTI_ESI_DETAIL", "statutoryDetails"),
            Map.entry("ALTERNATE_PART_MULTI", "alternateParts"), Map.entry("BLOCKED_PART", "blockedParts"),
            Map.entry("IMPORT_MEDICINES", "medicines"), Map.entry("PO_TO_SO", "sales"), Map.entry("PO_TO_SALE", "sales"),
            Map.entry("HO_DELIVERY", "deliveries"), Map.entry("IMPORT_SALE", "sales"), Map.entry("IMPORT_PUR", "purchases"),
            Map.entry("ADD_IMPORT_SUBS", "importSubstitutions"));

    /**
     * Keeps the records of an import batch and tells every client. A record that names a held
     * item (by id, item id or name) changes that item with the values it carries; a new item is
     * added; the other records are kept under the batch's kind with the next id (type and style
     * master rows as item types and styles, new item groups by their names).
     */
    private void importBatch(Client sender, BatchRequest batch) {
        String kind = batch.getMasterCode() == 1017L ? "styles" : IMPORT_KINDS.get(batch.getKind());
        for (Object row : batch.getRows()) {
            ItemMaster item = heldItem(row);
            if (item != null || row instanceof ItemMaster) {
                if (item == null) {
                    item = (ItemMaster) row;
                    item.setId(nextId("items"));
                    item.setItemId(item.getId());
                } else {
                    copyValues(row, item);
                }
                store(sender, "items", item, item.getId(), "itemUpdateList");
                continue;
            }
            keepRecord(sender, kind, row);
        }
    }

    /**
     * Keeps one record of a kind with the next id and tells every client: type and style master
     * rows as item types and styles, new departments and item groups by their names, the others
     * as sent.
     */
    private void keepRecord(Client sender, String kind, Object row) {
        Object record = row;
        if ("types".equals(kind) || "styles".equals(kind)) {
            record = "types".equals(kind) ? new com.as.common.ItemType() : new com.as.common.StyleRecord();
            copyValues(row, record);
            copyValue(row, "getName", record, "setName", String.class);
        } else if ("departments".equals(kind)) {
            com.as.common.Department department = new com.as.common.Department();
            department.setName(String.valueOf(property(row, "getName")));
            department.setId((int) nextId(kind));
            record = department;
        } else if ("itemGroups".equals(kind)) {
            ItemGroup group = new ItemGroup();
            group.setName(String.valueOf(row instanceof String ? row : property(row, "getName")));
            record = group;
        }
        if (idOf(record) <= 0) {
            copyValue(nextId(kind), null, record, "setId", long.class);
        }
        synchronized (masters) {
            masters.computeIfAbsent(kind, k -> new Vector<>()).add(record);
        }
        broadcast(sender, kind, record, null, null);
    }

    /** The held item a record names by its id, item id or name, or null. */
    private ItemMaster heldItem(Object row) {
        Object id = property(row, "getId");
        Object itemId = property(row, "getItemId");
        String name = row instanceof ItemMaster ? ((ItemMaster) row).getName() : null;
        synchronized (masters) {
            for (Object held : masters.getOrDefault("items", new Vector<>())) {
                ItemMaster item = (ItemMaster) held;
                if (row instanceof ItemMaster && id instanceof Number && ((Number) id).longValue() != 0 && ((Number) id).longValue() == item.getId()
                        || itemId instanceof Number && ((Number) itemId).longValue() != 0 && ((Number) itemId).longValue() == item.getItemId()
                        || name != null && name.trim().equalsIgnoreCase(item.getName())) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The value of a no-argument getter of a record, or null. */
    private static Object property(Object record, String getter) {
        try {
            return record.getClass().getMethod(getter).invoke(record);
        } catch (ReflectiveOperationException | RuntimeException ex) {
            return null;
        }
    }

    /**
     * Copies the values a record carries (getters whose value is set: not null, zero or false)
     * onto the setters of the same name of another; its id, item id and name stay.
     */
    private static void copyValues(Object from, Object into) {
        for (java.lang.reflect.Method getter : from.getClass().getMethods()) {
            String name = getter.getName();
            if (getter.getParameterCount() == 0 && name.startsWith("get")
                    && !List.of("getId", "getItemId", "getName", "getItemName", "getClass").contains(name)) {
                copyValue(from, name, into, "set" + name.substring(3), getter.getReturnType());
            }
        }
    }

    /** Sets one value (a getter's of the record, or the value itself when no getter) when it is set. */
    private static void copyValue(Object from, String getter, Object into, String setter, Class<?> type) {
        try {
            Object value = getter == null ? from : from.getClass().getMethod(getter).invoke(from);
            if (value != null && !Boolean.FALSE.equals(value) && !(value instanceof Number && ((Number) value).doubleValue() == 0)) {
                into.getClass().getMethod(setter, type).invoke(into, value);
            }
        } catch (ReflectiveOperationException | RuntimeException ex) {
            // That record has no such value.
        }
    }

    /**
     * A ledger's statement between the dates (the tracking of an account, report mode "A"): the
     * balance brought forward, then each posting with the running balance, for its report window.
     */
    private Serializable ledgerStatement(LedgerTrackingRequest request) {
        Vector<Object> rows;
        synchronized (masters) {
            rows = statement(new Books(vouchers, masters).postings, request.getAccountId(), BigDecimal.ZERO, request.getFromDate(),
                    request.getToDate(), "Opening Balance", "Voucher", "Debit", "Credit", "Balance");
        }
        ReportMessage report = new ReportMessage();
        report.setReportType(request.getReportMode());
        report.setAccountId(request.getAccountId());
        report.setFromDate(request.getFromDate());
        report.setToDate(request.getToDate());
        report.setAcceptances(rows);
        return new ListenerMessage("Account Statement", "setResponse", report);
    }

    /**
     * An item's statement between the dates (the tracking of an item): its opening quantity and
     * what moved before, then each sale or purchase with the running stock, for its report window.
     */
    private Serializable itemStatement(ItemTrackingRequest request) {
        Vector<Object> rows;
        synchronized (masters) {
            ItemMaster item = (ItemMaster) find(masters.getOrDefault("items", new Vector<>()), "getId", request.getItemId());
            rows = statement(new Books(vouchers, masters).movements, request.getItemId(), item == null ? BigDecimal.ZERO
                    : Books.zero(item.getOpeningQuantity()), request.getFromDate(), request.getToDate(), "Opening Stock", "Purchase", "In", "Out", "Stock");
        }
        ReportMessage report = new ReportMessage();
        report.setReportType("I");
        report.setFromDate(request.getFromDate());
        report.setToDate(request.getToDate());
        report.setAcceptances(rows);
        return new ListenerMessage("Item Statement", "setResponse", report);
    }

    /**
     * A statement's rows: the opening and what the entries of the id left before the from date,
     * then each entry between the dates (a sale's or another voucher's) with the running total.
     * The names are the opening row's and another voucher's particulars, the columns of what comes
     * in, goes out and is left.
     */
    private static Vector<Object> statement(List<Books.Entry> entries, long id, BigDecimal opening, Object from, Object to, String... names) {
        Vector<Object> rows = new Vector<>();
        BigDecimal balance = opening;
        for (Books.Entry entry : entries) {
            if (entry.id == id && Books.before(entry.date, from)) {
                balance = balance.add(entry.amount);
            }
        }
        rows.add(statementRow(null, names[0], BigDecimal.ZERO, balance, names));
        for (Books.Entry entry : entries) {
            if (entry.id == id && Books.within(entry.date, from, to) && !Books.before(entry.date, from)) {
                balance = balance.add(entry.amount);
                rows.add(statementRow(entry.date, entry.sale ? "Sale" : names[1], entry.amount, balance, names));
            }
        }
        return rows;
    }

    private static Map<String, Object> statementRow(Date date, String particulars, BigDecimal amount, BigDecimal balance, String... names) {
        Map<String, Object> row = new java.util.LinkedHashMap<>();
        row.put("Date", date);
        row.put("Particulars", particulars);
        row.put(names[2], amount.signum() > 0 ? amount : null);
        row.put(names[3], amount.signum() < 0 ? amount.negate() : null);
        row.put(names[4], balance);
        return row;
    }

    // ------------------------------------------------------------ tools, reminders and support

    /** Sends every logged-in client the company's service record and its session settings again (SMS account and count). */
    private void tellServiceInfo() {
        for (Client client : clients) {
            if (client.session != null) {
                ClientUpdateMessage update = new ClientUpdateMessage();
                update.setLoggedIn(true);
                update.setSession(client.session);
                update.getMasters().put("serviceInfo", serviceInfo());
                update.getMasters().put("settings", sessionSettings(signedIn(client)));
                tell(client, update);
            }
        }
    }

    /**
     * The SMS gateway account (SmsSelectorDialog, requestType 6), for a logged-in user of a
     * company with SMS: the user name is kept and every client gets the service record again.
     */
    private Serializable saveSmsConfig(Client client, ConfigRequest config) {
        if (signedIn(client) == null || !serviceInfo().isSmsEnabled()) {
            return null;
        }
        smsUserName = config.getUserName();
        System.out.println("stub: SMS account " + smsUserName + " sender " + config.getSenderId() + " at " + config.getProvider());
        tellServiceInfo();
        return null;
    }

    /**
     * Sends an SMS (SEND_SMS: the text in the code, the numbers in the data) as the SMS gateway:
     * one per number while any are left; each is logged and kept, and the clients get the count left.
     */
    private Serializable sendSms(Client client, ModuleMessage sms) {
        StubData.User user = signedIn(client);
        if (user == null || !serviceInfo().isSmsEnabled() || sms.getData() == null) {
            return null;
        }
        for (Object number : sms.getData()) {
            if (smsLeft.get() > 0 && !String.valueOf(number).trim().isEmpty()) {
                smsLeft.decrementAndGet();
                String line = "SMS to " + String.valueOf(number).trim() + " from " + user.login + ": " + sms.getCode();
                sent.add(line);
                System.out.println("stub: " + line);
            }
        }
        tellServiceInfo();
        return null;
    }

    /** Keeps a bug report of the logged-in user (REPORT_BUG) and answers with the bugs, as Track Bug. */
    private Serializable reportBug(Client client) {
        StubData.User user = signedIn(client);
        if (user == null) {
            return null;
        }
        Map<String, Object> bug = new LinkedHashMap<>();
        bug.put("Bug No", (long) bugs.size() + 1);
        bug.put("Date", new Date());
        bug.put("Reported By", user.name);
        bug.put("Company", company.getName());
        bug.put("Status", "Open");
        bugs.add(bug);
        return bugList(client);
    }

    /** The bugs reported (the empty BatchRequest of Track Bug), for the "Bugs Report" window. */
    private Serializable bugList(Client client) {
        if (signedIn(client) == null) {
            return null;
        }
        BatchRequest answer = new BatchRequest();
        answer.setItems(new Vector<Object>(bugs));
        return new ListenerMessage("Bugs Report", "setResponse", answer);
    }

    /** A mail to support (SupportMailDialog), sent as the mail gateway: logged, kept, and 335 (sent) told. */
    private Serializable supportMail(Client client, SupportMail mail) {
        if (signedIn(client) == null) {
            return null;
        }
        String line = "Mail to " + mail.getRecipient() + " from " + mail.getUserName() + ": " + mail.getTitle() + " - " + mail.getBody();
        sent.add(line);
        System.out.println("stub: " + line);
        return new ListenerMessage("SupportMail", "handleResult", 335);
    }

    /**
     * A maintenance job (RepostingDialog) for an administrator who gives his super password: with
     * no vouchers or other companies held, each job has nothing to change; it is logged.
     */
    private void maintenance(Client client, PostingMessage job) {
        StubData.User user = admin(client);
        boolean allowed = user != null && !user.superPassword.isEmpty() && user.superPassword.equals(job.getPassword());
        System.out.println("stub: maintenance " + job.getOperation() + (allowed ? " done" : " refused"));
    }

    /** Shuts the stand-in down (RepostingDialog "Server Shut Down"), for an administrator. */
    private void shutDown(Client client) {
        if (admin(client) == null) {
            return;
        }
        System.out.println("stub: shut down by " + admin(client).login);
        try {
            close();
        } catch (IOException ex) {
            // Closing as far as it went.
        }
    }

    /** The reminders held (Startup's Reminders button, the report's refresh), for the "Reminder Report" window. */
    private Serializable reminderReport(Client client) {
        if (signedIn(client) == null) {
            return null;
        }
        ReportMessage report = new ReportMessage();
        report.setReportType("Reminder_Report");
        synchronized (masters) {
            report.setReminders(new Vector<>(masters.getOrDefault("reminders", new Vector<>())));
        }
        return new ListenerMessage("Reminder Report", "setResponse", report);
    }

    /**
     * The reminder form: the users a reminder may be for, and for "Reminders_Modify" the reminder
     * held with the id of the one chosen.
     */
    private Serializable reminderForm(Client client, ModuleMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        ModuleMessage answer = new ModuleMessage();
        answer.setCommand(request.getCommand());
        Vector<SessionRecord> users = new Vector<>();
        for (StubData.User user : data.users) {
            users.add(userRecord(user));
        }
        answer.setRecords(users);
        if (request.getSelection() != null && !request.getSelection().isEmpty()) {
            Reminder chosen = reminder(((Reminder) request.getSelection().get(0)).getId());
            if (chosen == null) {
                return null;
            }
            answer.setSelection(new Vector<>(List.of(chosen)));
        }
        return new ListenerMessage("Reminders", "setResponse", answer);
    }

    /** The reminder held with this id, or null. */
    private Reminder reminder(Long id) {
        synchronized (masters) {
            for (Object row : masters.getOrDefault("reminders", new Vector<>())) {
                if (id != null && id == idOf(row)) {
                    return (Reminder) row;
                }
            }
        }
        return null;
    }

    /**
     * Creates ("create_reminder"), modifies ("mod_reminder", by its reminder id) or deletes
     * (command "delete_reminder", by id) a reminder of a logged-in user; every client gets the
     * change (its scheduled pop-ups follow) and the sender the reminder report again.
     */
    private Serializable saveReminder(Client client, Reminder reminder) {
        StubData.User user = signedIn(client);
        if (user == null) {
            return null;
        }
        if ("delete_reminder".equals(reminder.getCommand())) {
            Reminder held = reminder(reminder.getId());
            if (held == null) {
                return null;
            }
            synchronized (masters) {
                masters.get("reminders").remove(held);
            }
            for (Client each : clients) {
                ListenerMessage deleted = new ListenerMessage(null, null);
                deleted.setMaster("reminders");
                deleted.setEntity(held);
                deleted.setDeleted(true);
                tell(each, deleted);
            }
            return reminderReport(client);
        }
        boolean modify = "mod_reminder".equals(reminder.getRequestType());
        Reminder held = modify ? reminder(reminder.getReminderId() instanceof Number ? ((Number) reminder.getReminderId()).longValue() : null) : null;
        if (modify && held == null || !modify && !"create_reminder".equals(reminder.getRequestType())) {
            return null;
        }
        reminder.setId(modify ? held.getId() : nextId("reminders"));
        reminder.setReminderId(reminder.getId());
        reminder.setCreatedBy(modify ? held.getCreatedBy() : user.name);
        // The schedule and the report read the dates, the repeat type and the text under these names.
        reminder.setStartDate(reminder.getStartTime());
        reminder.setEndDate(reminder.getEndTime());
        reminder.setType(reminder.getFrequency());
        reminder.setRepeatCode(reminder.getFrequency());
        reminder.setText(reminder.getMessage());
        store(client, "reminders", reminder, reminder.getId(), null);
        return reminderReport(client);
    }

    /** A reminder went off (its time is kept) or expired on a client. */
    private void reminderFired(ReminderStatusMessage status) {
        Reminder held = reminder(status.getReminderId());
        if (held != null && status.getActivatedTime() != null) {
            held.setLastFiredDate(status.getActivatedTime());
        }
        System.out.println("stub: reminder " + status.getReminderId() + (status.isDismissed() ? " expired" : " went off"));
    }

    /**
     * Keeps a suggestion (SuggestionDetailDialog) or a customer's feedback (FeedbackDialog,
     * CRM_FEEDBACK) of a logged-in user; the feedback is answered with that customer's (UID's)
     * feedback list. Missing pictures and recordings are kept empty.
     */
    private Serializable keepFeedback(Client client, FeedbackMessage message) {
        if (signedIn(client) == null) {
            return null;
        }
        message.setImage(message.getImage() == null ? new byte[0] : message.getImage());
        message.setAudio(message.getAudio() == null ? new byte[0] : message.getAudio());
        feedback.add(message);
        System.out.println("stub: " + message.getModuleName() + " feedback " + message.getUid() + ": " + message.getFeedback());
        return "CRM_FEEDBACK".equals(message.getMsg_key()) ? feedbackList(client, message.getUid()) : null;
    }

    /** The feedback kept for a customer (UID), for FeedbackDialog.showFeedbackList under "Feedback". */
    private Serializable feedbackList(Client client, Object uid) {
        if (signedIn(client) == null) {
            return null;
        }
        Vector<FeedbackMessage> list = new Vector<>();
        for (FeedbackMessage each : feedback) {
            if ("CRM_FEEDBACK".equals(each.getMsg_key()) && String.valueOf(uid).equals(String.valueOf(each.getUid()))) {
                list.add(each);
            }
        }
        ModuleMessage answer = new ModuleMessage();
        answer.setRequestType("FEEDBACK_CRM");
        answer.setUid(uid);
        answer.setData(list);
        return new ListenerMessage("Feedback", "showFeedbackList", answer);
    }

    /** True when the two messages serialize alike, e.g. a request with no field set. */
    private static boolean sameAs(Serializable message, Serializable blank) {
        return java.util.Arrays.equals(bytes(message), bytes(blank));
    }

    private static byte[] bytes(Serializable message) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(buffer)) {
            out.writeObject(message);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return buffer.toByteArray();
    }

    // ------------------------------------------------------------ sales and purchases

    /**
     * What the sale form reads from the login snapshot: the sale books (ledgers of type "S"), the
     * cash accounts (type "C"), the default customer and the job workers of the data file,
     * whether barcodes are configured and the barcode label settings.
     */
    @SuppressWarnings("unchecked")
    private void saleMasters(Map<String, Object> snapshot) {
        Vector<Object> books = saleBooks();
        Vector<Object> bookIds = new Vector<>();
        for (Object book : books) {
            bookIds.add(((Account2) book).getId());
        }
        Vector<Object> cash = new Vector<>();
        Vector<Object> modes = new Vector<>();
        Vector<Object> customers = new Vector<>();
        synchronized (masters) {
            for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
                Account2 ledger = (Account2) row;
                if ("C".equals(ledger.getType())) {
                    cash.add(ledger);
                }
                if ("C".equals(ledger.getType()) || "B".equals(ledger.getType())) {
                    modes.add(ledger);
                }
                if (String.valueOf(ledger.getId()).equals(data.get("sale.defaultCustomer"))) {
                    customers.add(ledger);
                }
            }
        }
        Vector<Object> jobWorkers = new Vector<>();
        for (Map<String, String> row : data.records("jobWorker")) {
            com.as.common.messages.PayrollEmployee worker = new com.as.common.messages.PayrollEmployee();
            worker.setLedgerId(row.get("ledger"));
            jobWorkers.add(worker);
        }
        snapshot.put("saleBooks", books);
        snapshot.put("saleBookIds", bookIds);
        snapshot.put("cashAccounts", cash);
        snapshot.put("defaultCustomers", customers);
        snapshot.put("jobWorkers", jobWorkers);
        // The bundles (an item's offers at a rate and tax percent) the mobile sale form lists for a scanned item.
        Vector<Object> bundles = new Vector<>();
        for (Map<String, String> row : data.records("bundle")) {
            com.as.common.messages.BundleItem bundle = new com.as.common.messages.BundleItem();
            bundle.setOfferId(row.get("id"));
            bundle.setItemId(Integer.parseInt(row.get("item")));
            bundle.setRate(new BigDecimal(row.get("rate")));
            bundle.setTaxPercent(new BigDecimal(row.getOrDefault("taxPercent", "0")));
            bundles.add(bundle);
        }
        snapshot.put("bundles", bundles);
        // The units the mobile sale form reads an item's unit from: the unit groups (item groups) items name.
        Vector<Object> units = new Vector<>();
        for (Map<String, String> row : data.records("itemGroup")) {
            com.as.common.UnitOfMeasure unit = new com.as.common.UnitOfMeasure();
            unit.setId(Long.parseLong(row.getOrDefault("id", row.get("n"))));
            unit.setName(row.get("name"));
            unit.setDecimalPlaces(Integer.parseInt(row.getOrDefault("decimals", "0")));
            units.add(unit);
        }
        snapshot.put("uoms", units);
        // The foreign-currency window's modes and the currency rates: the company's currency and the data file's.
        snapshot.put("modes", modes);
        Hashtable<String, BigDecimal> rates = new Hashtable<>(Map.of(data.get("company.currency"), BigDecimal.ONE));
        for (Map<String, String> row : data.records("currency")) {
            rates.put(row.get("name"), new BigDecimal(row.get("rate")));
        }
        snapshot.put("currencyRates", rates);
        // Whether barcodes are configured (Verify Barcode) is one of the company's flags.
        ((Map<String, Object>) snapshot.computeIfAbsent("flags", kind -> new Hashtable<String, Object>()))
                .put("barcode", Boolean.parseBoolean(data.get("barcode.configured")));
        // The barcode label settings with their fields, by name and by id.
        Hashtable<Object, Object> settings = new Hashtable<>();
        for (Map<String, String> row : data.records("barcodeSetting")) {
            com.as.common.messages.BarcodeSetting setting = new com.as.common.messages.BarcodeSetting();
            setting.setPageWidth(row.get("pageWidth"));
            setting.setPageHeight(row.get("pageHeight"));
            setting.setFields(new java.util.ArrayList<>());
            for (Map<String, String> place : data.records("barcodeField")) {
                if (row.get("n").equals(place.get("setting"))) {
                    String[] box = place.get("box").split(",");
                    com.as.common.messages.BarcodeFieldSetting field = new com.as.common.messages.BarcodeFieldSetting();
                    field.setFieldName(place.get("name"));
                    field.setX(box[0]);
                    field.setY(box[1]);
                    field.setWidth(box[2]);
                    field.setHeight(box[3]);
                    field.setAlignment(place.get("align"));
                    setting.getFields().add(field);
                }
            }
            settings.put(row.get("name"), setting);
            settings.put(Integer.valueOf(row.get("n")), setting);
        }
        snapshot.put("barcodeSettings", settings);
        attributeMasters(snapshot);
    }

    /**
     * The item attributes of the data file, as a sale line's attribute dialog reads them: their
     * definitions ({@code attribute.N.name}), one attribute of each, and the attributes the lines
     * of each item and item group take ({@code item.N.attributes}, {@code itemGroup.N.attributes}).
     */
    private void attributeMasters(Map<String, Object> snapshot) {
        Vector<Object> definitions = new Vector<>();
        Vector<Object> attributes = new Vector<>();
        for (Map<String, String> row : data.records("attribute")) {
            AttributeDefinition definition = new AttributeDefinition();
            definition.setId(Long.parseLong(row.get("n")));
            definition.setName(row.get("name"));
            definitions.add(definition);
            attributes.add(attribute(row.get("n")));
        }
        snapshot.put("attributeDefinitions", definitions);
        snapshot.put("attributes", attributes);
        for (String kind : List.of("item", "itemGroup")) {
            Hashtable<Long, Vector<Object>> taken = new Hashtable<>();
            for (Map<String, String> row : data.records(kind)) {
                Vector<Object> lines = new Vector<>();
                for (String n : row.getOrDefault("attributes", "").split(",")) {
                    if (!n.isBlank()) {
                        lines.add(attribute(n.trim()));
                    }
                }
                if (!lines.isEmpty()) {
                    taken.put(Long.parseLong(row.getOrDefault("id", row.get("n"))), lines);
                }
            }
            snapshot.put(kind.equals("item") ? "itemAttributeMap" : "groupAttributeMap", taken);
        }
    }

    /** The attribute numbered N, of the definition numbered N. */
    private static DocumentLine attribute(String n) {
        DocumentLine attribute = new DocumentLine();
        attribute.setAttributeId(n);
        attribute.setDefinitionId(Integer.parseInt(n));
        return attribute;
    }

    /**
     * The sale line of a scanned code (the sale form's barcode field): one piece of the item whose
     * name is the code or whose id is its first part (item-type-style), at its rate, handed to the sale window under "Sales" as a "BARCODE"
     * line; nothing when no item has that code. The mobile sale form (form type 2) is handed the
     * piece as an item line with the code as its barcode, under "Mobile_BARCODE".
     */
    private ListenerMessage saleLine(Client client, com.as.common.messages.RequestMessage request) {
        String code = String.valueOf(request.getValue()).trim();
        synchronized (masters) {
            for (Object row : masters.getOrDefault("items", new Vector<>())) {
                ItemMaster item = (ItemMaster) row;
                if (code.equalsIgnoreCase(item.getName()) || code.split("[#\\-\\s]+")[0].equals(String.valueOf(item.getId()))) {
                    if (signedIn(client) != null && sessionSettings(signedIn(client)).getFormType() == 2) {
                        com.as.common.ItemLine piece = new com.as.common.ItemLine();
                        piece.setItemId(item.getId());
                        piece.setItemName(item.getName());
                        piece.setQuantity(BigDecimal.ONE);
                        piece.setRate(item.getRate());
                        piece.setAmount(item.getRate());
                        piece.setBarcode(code);
                        return new ListenerMessage("Sales", "setInfo", new Vector<>(List.of(piece)), new Vector<>(), "Mobile_BARCODE");
                    }
                    com.as.common.LineItem line = new com.as.common.LineItem();
                    line.setItemId(item.getId());
                    line.setItemName(item.getName());
                    line.setItemGroupId(item.getGroupId() == null ? 0L : item.getGroupId());
                    line.setQuantity(BigDecimal.ONE);
                    line.setRate(item.getRate());
                    line.setAmount(item.getRate());
                    // Its tax and discount are at the company's 0% rate (a line names both rates).
                    masters.getOrDefault("taxRates", new Vector<>()).stream().filter(r -> ((TaxRate) r).getRate().signum() == 0).findFirst()
                            .ifPresent(r -> { line.setTaxLedgerId(((TaxRate) r).getId()); line.setDiscountLedgerId(((TaxRate) r).getId()); });
                    Vector<Object> lines = new Vector<>();
                    lines.add(line);
                    return new ListenerMessage("Sales", "setInfo", lines, new Vector<>(), "BARCODE");
                }
            }
        }
        return null;
    }

    /**
     * Keeps a sale (SaleInvoicePanel's checkout): a new one gets the next record id, invoice and
     * voucher number, a modified one replaces the sale with its record id. A sale without lines or
     * party is refused. The sender's sale window is told under "Sales".
     */
    private ListenerMessage saveSale(Client client, com.as.common.messages.Invoice sale) {
        if (signedIn(client) == null || sale.getAccountId() <= 0 || sale.getLineItems() == null || sale.getLineItems().isEmpty()) {
            return new ListenerMessage("Sales", "salePurchaseCreatedFailed", sale);
        }
        synchronized (vouchers) {
            if (sale.isModifyRequest() && vouchers.removeIf(v -> v instanceof com.as.common.messages.Invoice
                    && Long.valueOf(sale.getModifyRecordId()).equals(((com.as.common.messages.Invoice) v).getId()) && !isPurchase((com.as.common.messages.Invoice) v))) {
                sale.setId(sale.getModifyRecordId());
            } else {
                long count = nextSaleNumber();
                sale.setId(count);
                sale.setInvoiceNo(count);
                sale.setVoucherNumber(count);
            }
            vouchers.add(sale);
        }
        return new ListenerMessage("Sales", "salePurchaseCreatedSuccessfully", sale);
    }

    /**
     * Keeps a sale of the mobile sale form (its Submit) as saveSale keeps the touch form's: a new
     * one gets the next sale number as its sale id and voucher number, a modified one replaces the
     * sale of its sale id. A sale without lines or party is refused. The sender's sale window is
     * told under "Sales".
     */
    private ListenerMessage saveMobileSale(Client client, com.as.common.messages.SaleInvoiceMessage sale) {
        if (signedIn(client) == null || sale.getLedgerId() <= 0 || sale.getItems() == null || sale.getItems().isEmpty()) {
            return new ListenerMessage("Sales", "salePurchaseCreatedFailed", sale);
        }
        // Each line names its item by the item's code, as the form finds its items when the sale is loaded.
        for (Object line : sale.getItems()) {
            ItemMaster item = heldItem(line);
            ((com.as.common.ItemLine) line).setItemCode(item == null ? null : item.getItemCode());
        }
        synchronized (vouchers) {
            if (!sale.isModifyRequest() || !vouchers.removeIf(v -> v instanceof com.as.common.messages.SaleInvoiceMessage
                    && ((com.as.common.messages.SaleInvoiceMessage) v).getSaleId() == sale.getSaleId())) {
                long count = nextSaleNumber();
                sale.setSaleId(count);
                sale.setVoucherNo(count);
            }
            vouchers.add(sale);
        }
        return new ListenerMessage("Sales", "salePurchaseCreatedSuccessfully", sale);
    }

    /** The number of the next sale: one more than the sales of either sale form kept. */
    private long nextSaleNumber() {
        return vouchers.stream().filter(this::isSale).count() + 1;
    }

    /** Whether the voucher is a sale of either sale form (orders and purchases aside). */
    private boolean isSale(Object voucher) {
        return voucher instanceof com.as.common.messages.SaleInvoiceMessage || voucher instanceof com.as.common.messages.Invoice
                && ((com.as.common.messages.Invoice) voucher).getOrderNumber() == null && !isPurchase((com.as.common.messages.Invoice) voucher);
    }

    /** Whether the invoice is of a purchase voucher type (category 2; the order type's id is negative). */
    private boolean isPurchase(com.as.common.messages.Invoice invoice) {
        synchronized (masters) {
            for (Object row : masters.getOrDefault("voucherTypes", new Vector<>())) {
                VoucherType type = (VoucherType) row;
                if (String.valueOf(type.getId()).equals(invoice.getVoucherTypeId())) {
                    return type.getCategory() == 2 && Long.parseLong(String.valueOf(type.getId())) > 0;
                }
            }
        }
        return false;
    }

    /**
     * Keeps a purchase (the purchase window's Save: an invoice of a purchase voucher type) with the
     * next record id and purchase number and sends the sender's purchase window its purchases
     * again. A purchase without party or lines is refused.
     */
    private ListenerMessage savePurchase(Client client, com.as.common.messages.Invoice purchase) {
        if (signedIn(client) == null || purchase.getAccountId() <= 0 || purchase.getLineItems() == null || purchase.getLineItems().isEmpty()) {
            return new ListenerMessage("Purchase", "setResponse", "Purchase not saved.");
        }
        synchronized (vouchers) {
            long number = vouchers.stream().filter(v -> v instanceof com.as.common.messages.Invoice
                    && isPurchase((com.as.common.messages.Invoice) v)).count() + 1;
            purchase.setId(vouchers.size() + 1L);
            purchase.setInvoiceNo(number);
            vouchers.add(purchase);
        }
        return purchases();
    }

    /**
     * Keeps a purchase order (the purchase order window's Submit, of voucher type -1) under the next
     * order number and tells the sender's window under "CreatePurchaseOrder" that it was created
     * (response 174).
     */
    private ListenerMessage savePurchaseOrder(Client client, com.as.common.messages.Invoice order) {
        if (signedIn(client) == null) {
            return null;
        }
        synchronized (vouchers) {
            long number = vouchers.stream().filter(v -> v instanceof com.as.common.messages.Invoice
                    && ((com.as.common.messages.Invoice) v).getOrderNumber() != null).count() + 1;
            order.setOrderNumber("PO-" + number);
            order.setResponseCode(174);
            if (order.getVoucherTypeId() == null) {
                // An order is of the purchase-order voucher type (id -1), not a sale or purchase.
                order.setVoucherTypeId("-1");
            }
            vouchers.add(order);
        }
        order.setOriginalClient(true);
        return new ListenerMessage("CreatePurchaseOrder", "salePurchaseCreatedSuccessfully", order);
    }

    /**
     * The company's dues for its other integrations (Pay Now), from the data file, under
     * "GET_PENDING_OTHER_INTE" as the request's data. Nothing is ever paid here.
     */
    private ListenerMessage pendingPayments(Client client, ModuleMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        Vector<Object> due = new Vector<>();
        due.add(data.get("payNow.pending"));
        request.setData(due);
        return new ListenerMessage("GET_PENDING_OTHER_INTE", "setMode", request);
    }

    /**
     * Keeps a receipt or payment voucher under the next voucher number: a foreign-currency one
     * (FC_RECEIPT / FC_PAYMENT) is answered under "FC_Receipt" / "FC_Payment" with its number
     * (response 443), a sale's cash receipt (TouchReceiptDialog) under "Touch_Receipt".
     */
    private ListenerMessage saveVoucher(Client client, com.as.common.messages.InvoiceDraft voucher) {
        if (signedIn(client) == null) {
            return null;
        }
        long number;
        synchronized (vouchers) {
            number = vouchers.stream().filter(v -> v instanceof com.as.common.messages.InvoiceDraft).count() + 1;
            vouchers.add(voucher);
        }
        if ("FC_RECEIPT".equals(voucher.getMsg_key()) || "FC_PAYMENT".equals(voucher.getMsg_key())) {
            com.as.common.messages.VoucherResponse done = new com.as.common.messages.VoucherResponse();
            done.setResponse_id(443);
            done.setVoucherNumber(String.valueOf(number));
            done.setOriginalClient(true);
            return new ListenerMessage("FC_RECEIPT".equals(voucher.getMsg_key()) ? "FC_Receipt" : "FC_Payment", "clientvouchercreatedrecieved", done);
        }
        com.as.common.messages.VoucherMessage done = new com.as.common.messages.VoucherMessage();
        done.setVoucher(voucher);
        done.setOriginalClient(true);
        return new ListenerMessage("Touch_Receipt", "clientvouchercreatedrecieved", done);
    }

    /**
     * A service invoice (the service sale and service invoice windows): kept under the next voucher
     * number (response 443) unless the party already has an invoice with that number (444), told
     * under "JInvoice". A print request for one is only logged: printing is the client's.
     */
    private ListenerMessage saveServiceInvoice(Client client, com.as.common.messages.PrintRequest invoice) {
        if (signedIn(client) == null) {
            return null;
        }
        if (invoice.isPrintRequest()) {
            System.out.println("stub: print service invoice " + invoice.getInvoiceNumber());
            return null;
        }
        com.as.common.messages.VoucherResponse done = new com.as.common.messages.VoucherResponse();
        synchronized (vouchers) {
            boolean duplicate = invoice.getReferenceId() == null && vouchers.stream().anyMatch(v -> v instanceof com.as.common.messages.PrintRequest
                    && ((com.as.common.messages.PrintRequest) v).getAccountId() == invoice.getAccountId()
                    && String.valueOf(((com.as.common.messages.PrintRequest) v).getInvoiceNumber()).equalsIgnoreCase(invoice.getInvoiceNumber()));
            if (duplicate) {
                done.setResponse_id(444);
            } else {
                long number = vouchers.stream().filter(v -> v instanceof com.as.common.messages.PrintRequest).count() + 1;
                invoice.setReferenceId(invoice.getReferenceId() == null ? number : invoice.getReferenceId());
                vouchers.removeIf(v -> v instanceof com.as.common.messages.PrintRequest && v != invoice
                        && invoice.getReferenceId().equals(((com.as.common.messages.PrintRequest) v).getReferenceId()));
                vouchers.add(invoice);
                done.setResponse_id(443);
                done.setReferenceId(invoice.getReferenceId());
                done.setVoucherNo(String.valueOf(invoice.getReferenceId()));
            }
        }
        done.setOriginalClient(true);
        return new ListenerMessage("JInvoice", "clientvouchercreatedrecieved", done);
    }

    /**
     * A returned piece scanned in the goods returned dialog: the item of an item code ("ITS", by
     * item id) at the rate the sale it names sold it, or the first line of the purchase whose
     * number a purchase code names, at the rate bought; it goes to the dialog under
     * "GoodsReturned" (addFetchedItem).
     */
    private ListenerMessage returnedGoods(Client client, ModuleMessage scan) {
        if (signedIn(client) == null) {
            return null;
        }
        com.as.common.RateRecord piece = new com.as.common.RateRecord();
        if ("ITS".equals(scan.getBarcodeKind())) {
            for (Object voucher : vouchers) {
                if (voucher instanceof com.as.common.messages.Invoice && !isPurchase((com.as.common.messages.Invoice) voucher)
                        && Long.valueOf(scan.getSaleId()).equals(((com.as.common.messages.Invoice) voucher).getId())) {
                    com.as.common.LineItem line = (com.as.common.LineItem) find(((com.as.common.messages.Invoice) voucher).getLineItems(), "getItemId", scan.getReferenceId());
                    if (line != null) {
                        piece.setItemId(line.getItemId());
                        piece.setRate(line.getRate());
                    }
                }
            }
        } else {
            for (Object voucher : vouchers) {
                if (voucher instanceof com.as.common.messages.Invoice && isPurchase((com.as.common.messages.Invoice) voucher)
                        && ((com.as.common.messages.Invoice) voucher).getInvoiceNo() == scan.getReferenceId()) {
                    com.as.common.LineItem line = (com.as.common.LineItem) ((com.as.common.messages.Invoice) voucher).getLineItems().get(0);
                    piece.setItemId(line.getItemId());
                    piece.setRate(line.getRate());
                }
            }
        }
        if (piece.getRate() == null) {
            return null;
        }
        BigDecimal quantity = scan.getQuantity() == null ? BigDecimal.ONE : scan.getQuantity();
        piece.setQuantity(quantity);
        piece.setAmount(quantity.multiply(piece.getRate()));
        Vector<Object> items = new Vector<>();
        items.add(piece);
        scan.setItems(items);
        return new ListenerMessage("GoodsReturned", "addFetchedItem", scan);
    }

    /** The purchases kept, one entry each (number, amount, date), under "Purchase" (setInfo). */
    private ListenerMessage purchases() {
        Vector<Object> entries = new Vector<>();
        for (Object voucher : vouchers) {
            if (voucher instanceof com.as.common.messages.Invoice && isPurchase((com.as.common.messages.Invoice) voucher)) {
                com.as.common.messages.Invoice purchase = (com.as.common.messages.Invoice) voucher;
                com.as.common.InvoiceEntry entry = new com.as.common.InvoiceEntry();
                entry.setId(purchase.getId());
                entry.setNumber(purchase.getInvoiceNo());
                entry.setAmount(purchase.getNetAmount());
                entry.setDate(purchase.getDate());
                entry.setSource("PUR");
                entries.add(entry);
            }
        }
        return new ListenerMessage("Purchase", "setInfo", entries);
    }

    // ------------------------------------------------------------ barcodes

    /**
     * The barcodes in stock for a stock audit (Import Barcode): those of the data file stocked in
     * the month asked for (every month for period 0), under "StockAudit". No login, no answer.
     */
    private ListenerMessage stockBarcodes(Client client, com.as.common.messages.StockAuditRequest request) {
        if (signedIn(client) == null) {
            return null;
        }
        Vector<Object> codes = new Vector<>();
        for (Map<String, String> row : data.records("stockBarcode")) {
            if (request.getPeriodId() == 0 || String.valueOf(request.getPeriodId()).equals(row.get("month"))) {
                codes.add(row.get("name"));
            }
        }
        return new ListenerMessage("StockAudit", "setData", codes);
    }

    // ------------------------------------------------------------------------ GST details of bills

    /**
     * The GST details e-way bills and e-invoices read from the masters: the company's and parties'
     * GSTINs, addresses and states, the items' HSN codes, the GST type of the tax rates, the
     * transporters and the states.
     */
    private void loadGstDetails() {
        company.setGstDetails(gstDetails(data.get("company.gstin")));
        company.getGstDetails().setExciseNo(data.get("company.exciseNo"));
        company.setPincode(data.get("company.pincode"));
        company.setPlace(data.get("company.city"));
        company.setTradeName(data.get("company.name"));
        company.setStateId(Long.parseLong(data.get("company.stateId")));
        company.setNationalityId(Long.parseLong(data.get("company.nationalityId")));
        for (Map<String, String> row : data.records("ledger")) {
            LedgerAccount ledger = (LedgerAccount) masters.get("accounts").get(Integer.parseInt(row.get("n")) - 1);
            ledger.setGstDetails(gstDetails(row.get("gstin")));
            ledger.setAddress(row.get("address"));
            ledger.setStateId(Long.parseLong(row.getOrDefault("stateId", "0")));
        }
        for (Map<String, String> row : data.records("item")) {
            ((ItemMaster) masters.get("items").get(Integer.parseInt(row.get("n")) - 1)).setHsnId(Long.parseLong(row.getOrDefault("hsn", "0")));
        }
        for (Map<String, String> row : data.records("taxRate")) {
            ((TaxRate) masters.get("taxRates").get(Integer.parseInt(row.get("n")) - 1)).setType(Long.valueOf(row.getOrDefault("type", "0")));
        }
        Vector<Object> transporters = new Vector<>();
        for (Map<String, String> row : data.records("transporter")) {
            com.as.common.messages.TransportEntry transporter = new com.as.common.messages.TransportEntry();
            transporter.setId(row.get("id"));
            transporter.setName(row.get("name"));
            transporter.setGstin(row.get("gstin"));
            transporter.setGstNo(row.get("gstin"));
            transporters.add(transporter);
        }
        masters.put("transporters", transporters);
        Vector<Object> states = new Vector<>();
        for (Map<String, String> row : data.records("state")) {
            StateInfo state = new StateRecord();
            state.setId(Long.parseLong(row.get("id")));
            state.setName(row.get("name"));
            state.setCode(row.get("code"));
            states.add(state);
        }
        masters.put("states", states);
    }

    /** A GST record holding the GSTIN under both names the client reads; none for no GSTIN. */
    private static com.as.common.TaxInfo gstDetails(String gstin) {
        com.as.common.TaxInfo details = new com.as.common.TaxInfo();
        details.setGstin(isEmpty(gstin) ? null : gstin);
        details.setGstNo(details.getGstin());
        return details;
    }

    // ------------------------------------------------------------------------ item rate grades

    /** The rate grades of the data file ("grade" records), which item rate sheets name. */
    private void loadGrades() {
        Vector<Object> grades = new Vector<>();
        for (Map<String, String> row : data.records("grade")) {
            com.as.common.messages.Grade grade = new com.as.common.messages.Grade();
            grade.setId(row.get("n"));
            grade.setName(row.get("name"));
            grades.add(grade);
        }
        masters.put("grades", grades);
    }

    /**
     * Keeps the item rates of grades an item rate sheet sends ("Grade_Item") for a logged-in
     * user, as grade items, and tells every client. No answer.
     */
    private ListenerMessage keepGradeRates(Client client, com.as.common.messages.GradeItemRequest request) {
        if (signedIn(client) != null) {
            for (Object entry : request.getEntries()) {
                keepRecord(client, "gradeItems", entry);
            }
        }
        return null;
    }

    // ------------------------------------------------------------ types, styles, barcode sets and CRM tickets

    /** The CRM service ticket requests clients sent, in order. */
    final List<ModuleMessage> ticketRequests = new CopyOnWriteArrayList<>();

    /**
     * The item types (with remarks) and styles, the items' type and style details with their
     * barcodes, and the barcode register's sets with their rows, from the data file.
     */
    private void loadBarcodes() {
        Vector<Object> types = new Vector<>();
        for (Map<String, String> row : data.records("type")) {
            com.as.common.ItemType type = new com.as.common.ItemType();
            type.setId(Long.parseLong(row.get("n")));
            type.setName(row.get("name"));
            type.setRemarks(row.get("remarks"));
            types.add(type);
        }
        masters.put("types", types);
        Vector<Object> styles = new Vector<>();
        for (Map<String, String> row : data.records("style")) {
            com.as.common.StyleRecord style = new com.as.common.StyleRecord();
            style.setId(Long.parseLong(row.get("n")));
            style.setName(row.get("name"));
            styles.add(style);
        }
        masters.put("styles", styles);
        for (Map<String, String> row : data.records("itemDetail")) {
            com.as.common.ItemDetail detail = new com.as.common.ItemDetail();
            detail.setItemId(Long.parseLong(row.get("item")));
            detail.setTypeId(Long.parseLong(row.get("type")));
            detail.setStyleId(Long.parseLong(row.get("style")));
            detail.setOldName(row.get("barcode"));
            ItemMaster item = heldItem(detail);
            if (item.getItemDetails() == null) {
                item.setItemDetails(new Vector<>());
            }
            item.getItemDetails().add(detail);
        }
        Vector<Object> sets = new Vector<>();
        for (Map<String, String> row : data.records("barcodeSet")) {
            com.as.common.messages.BarcodeSet set = new com.as.common.messages.BarcodeSet();
            set.setId(Long.valueOf(row.get("n")));
            set.setName(row.get("name"));
            set.setRows(new Vector<>());
            sets.add(set);
        }
        for (Map<String, String> row : data.records("barcodeRow")) {
            com.as.common.messages.BarcodeRow line = new com.as.common.messages.BarcodeRow();
            line.setId(Long.valueOf(row.get("n")));
            line.setBarcode(row.get("barcode"));
            line.setItemId(Long.valueOf(row.get("item")));
            line.setTypeId(Long.valueOf(row.get("type")));
            line.setStyleId(Long.valueOf(row.get("style")));
            line.setQuantity(new BigDecimal(row.get("qty")));
            ((com.as.common.messages.BarcodeSet) sets.get(Integer.parseInt(row.get("set")) - 1)).getRows().add(line);
        }
        masters.put("barcodeSets", sets);
    }

    /**
     * The barcode register's sets (ChequeListDialog) for a logged-in user: BARCODE_SET (Generate
     * Barcode) gives each row of the chosen set that has none a barcode (item-type-style-row);
     * ATTACH_BARCODE moves the rows sent into the set of the name typed, a new set when none has
     * it; BARCODE_RENAME names the chosen set as typed. Every client's cache gets each set changed.
     */
    private ListenerMessage changeBarcodeSets(Client client, ModuleMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        String command = request.getMsg_key();
        Object chosen = request.getData() == null || request.getData().isEmpty() ? null
                : ((com.as.common.messages.BarcodeRow) request.getData().get(0)).getBarcodeSetId();
        Set<Object> changed = new java.util.LinkedHashSet<>();
        synchronized (masters) {
            Vector<Object> sets = masters.computeIfAbsent("barcodeSets", k -> new Vector<>());
            com.as.common.messages.BarcodeSet set = (com.as.common.messages.BarcodeSet) find(sets, "getId", chosen);
            if ("BARCODE_SET".equals(command) && set != null) {
                for (Object each : set.getRows()) {
                    com.as.common.messages.BarcodeRow row = (com.as.common.messages.BarcodeRow) each;
                    if (row.getBarcode() == null || String.valueOf(row.getBarcode()).isBlank()) {
                        row.setBarcode(row.getItemId() + "-" + row.getTypeId() + "-" + row.getStyleId() + "-" + row.getId());
                        changed.add(set);
                    }
                }
            } else if ("BARCODE_RENAME".equals(command) && set != null) {
                set.setName(request.getCode());
                changed.add(set);
            } else if ("ATTACH_BARCODE".equals(command)) {
                com.as.common.messages.BarcodeSet target = (com.as.common.messages.BarcodeSet) find(sets, "getName", request.getCode());
                if (target == null) {
                    target = new com.as.common.messages.BarcodeSet();
                    target.setId(nextId("barcodeSets"));
                    target.setName(request.getCode());
                    target.setRows(new Vector<>());
                    sets.add(target);
                }
                for (Object sent : request.getItems()) {
                    for (Object each : sets) {
                        com.as.common.messages.BarcodeSet from = (com.as.common.messages.BarcodeSet) each;
                        Object row = find(from.getRows(), "getId", ((com.as.common.messages.BarcodeRow) sent).getId());
                        if (row != null && from != target) {
                            from.getRows().remove(row);
                            target.getRows().add(row);
                            changed.addAll(List.of(from, target));
                        }
                    }
                }
            }
        }
        System.out.println("stub: " + command + " changed " + changed.size() + " barcode set(s)");
        for (Object each : changed) {
            broadcast(client, "barcodeSets", each, null, null);
        }
        return null;
    }

    /**
     * Delete Single Row of the barcode register for a logged-in user: the row of the id sent leaves
     * the set of the barcode set id sent, and every client's cache gets that set changed.
     */
    private ListenerMessage deleteBarcodeRow(Client client, com.as.common.messages.BarcodeSet request) {
        if (signedIn(client) == null) {
            return null;
        }
        com.as.common.messages.BarcodeSet set;
        synchronized (masters) {
            set = (com.as.common.messages.BarcodeSet) find(masters.getOrDefault("barcodeSets", new Vector<>()), "getId", request.getBarcodeSetId());
            if (set == null || !set.getRows().remove(find(set.getRows(), "getId", request.getId()))) {
                System.out.println("stub: no barcode row " + request.getId() + " in set " + request.getBarcodeSetId() + " to delete");
                return null;
            }
        }
        System.out.println("stub: barcode row " + request.getId() + " deleted from set " + set.getName());
        broadcast(client, "barcodeSets", set, null, null);
        return null;
    }

    /** The first record whose getter gives the value (compared as text), or null. */
    private static Object find(List<?> records, String getter, Object value) {
        for (Object record : records) {
            if (value != null && String.valueOf(value).equals(String.valueOf(property(record, getter)))) {
                return record;
            }
        }
        return null;
    }

    /**
     * Rate sheets that change what is held (ItemRateSheetImporter): "Modify Barcode" gives the
     * item's detail of the type and style the barcode the sheet names (the detail's old name),
     * "Modify Type Remarks" a held type its remarks. Every client gets the items and types changed.
     */
    private void modifyFromSheet(Client sender, BatchRequest batch) {
        for (Object row : batch.getRows()) {
            if (row instanceof com.as.common.ItemDetail) {
                com.as.common.ItemDetail sent = (com.as.common.ItemDetail) row;
                ItemMaster item = heldItem(sent);
                for (Object each : item == null || item.getItemDetails() == null ? new Vector<>() : item.getItemDetails()) {
                    com.as.common.ItemDetail detail = (com.as.common.ItemDetail) each;
                    if (detail.getTypeId() == sent.getTypeId() && detail.getStyleId() == sent.getStyleId()) {
                        detail.setOldName(sent.getOldName());
                        store(sender, "items", item, item.getId(), "itemUpdateList");
                    }
                }
            } else if (row instanceof com.as.common.ItemType) {
                com.as.common.ItemType type;
                synchronized (masters) {
                    type = (com.as.common.ItemType) find(masters.getOrDefault("types", new Vector<>()), "getId", ((com.as.common.ItemType) row).getId());
                }
                if (type != null) {
                    type.setRemarks(((com.as.common.ItemType) row).getRemarks());
                    broadcast(sender, "types", type, null, null);
                }
            }
        }
    }

    /**
     * CRM service tickets (GET_SERVICE_TICKET_ALL, module CRM) for a logged-in user: the request is
     * kept, and each user's tickets of the data file are counted as of the day asked (dd/MM/yyyy,
     * else today): opened in its month and on it, and how many of each are pending; only the user
     * asked for when one is named. The rows fill the CRM user dialog ("crm_user").
     */
    private ListenerMessage serviceTickets(Client client, ModuleMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        ticketRequests.add(request);
        java.time.LocalDate day = request.getDate() == null || String.valueOf(request.getDate()).isBlank() ? java.time.LocalDate.now()
                : java.time.LocalDate.parse(String.valueOf(request.getDate()), java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Map<String, String> ticket : data.records("serviceTicket")) {
            String user = ticket.get("user");
            if (request.getUserId() != null && !String.valueOf(request.getUserId()).trim().equalsIgnoreCase(user)) {
                continue;
            }
            java.time.LocalDate opened = java.time.LocalDate.parse(ticket.get("date"));
            int pending = Boolean.parseBoolean(ticket.get("pending")) ? 1 : 0;
            int[] count = counts.computeIfAbsent(user, u -> new int[4]);
            if (java.time.YearMonth.from(opened).equals(java.time.YearMonth.from(day))) {
                count[0]++;
                count[1] += pending;
                count[2] += opened.equals(day) ? 1 : 0;
                count[3] += opened.equals(day) ? pending : 0;
            }
        }
        Vector<Object> rows = new Vector<>();
        for (Map.Entry<String, int[]> user : counts.entrySet()) {
            com.as.common.messages.crm.CrmUserEntry entry = new com.as.common.messages.crm.CrmUserEntry();
            entry.setUserId(user.getKey());
            entry.setMonth(user.getValue()[0]);
            entry.setPendingMonth(user.getValue()[1]);
            entry.setToday(user.getValue()[2]);
            entry.setPendingToday(user.getValue()[3]);
            rows.add(entry);
        }
        return new ListenerMessage("crm_user", "setRows", rows);
    }

    // ------------------------------------------------------------ sales seen again

    /**
     * The last sale kept (the sale form's Previous Invoices), handed to the sender's sale window
     * under "Sales" (loadSale); nothing when none is kept.
     */
    private ListenerMessage lastSale(Client client) {
        if (signedIn(client) == null) {
            return null;
        }
        Object last = null;
        for (Object voucher : vouchers) {
            if (isSale(voucher)) {
                last = voucher;
            }
        }
        return last == null ? null : new ListenerMessage("Sales", "loadSale", last);
    }

    // ------------------------------------------------------------ purchase taxes, print, open invoices

    /**
     * Modify Tax of the purchase window ("Pur_modifyTax-..."): each line handed over gets the tax
     * named at its rate on its amount (tax 1), and the lines go back to the sender's purchase
     * window under "Purchase" (setDetailsInfo, "ModifyTaxes"). An unknown tax is not answered.
     */
    private ListenerMessage modifiedTaxes(Client client, ModuleMessage request) {
        TaxRate tax = null;
        synchronized (masters) {
            for (Object row : masters.getOrDefault("taxRates", new Vector<>())) {
                if (((TaxRate) row).getName().equals(request.getCode())) {
                    tax = (TaxRate) row;
                }
            }
        }
        if (signedIn(client) == null || tax == null || !String.valueOf(request.getScreen()).startsWith("Pur_") || request.getItems() == null) {
            return null;
        }
        for (Object line : request.getItems()) {
            com.as.common.Charge charge = (com.as.common.Charge) line;
            BigDecimal amount = charge.getAmount() == null ? BigDecimal.ZERO : charge.getAmount();
            charge.setTax1Amount(amount.multiply(tax.getRate()).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP));
        }
        return new ListenerMessage("Purchase", "setDetailsInfo", request.getItems(), "ModifyTaxes");
    }

    /**
     * Print of a purchase in the purchase window's list: the server's printer is this log; the
     * purchase kept with that record id is printed (its number, party and amount). Nothing goes
     * back: the window waits for no answer.
     */
    private ListenerMessage printPurchase(Client client, com.as.common.messages.BarcodeMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        for (Object voucher : vouchers) {
            if (voucher instanceof com.as.common.messages.Invoice && isPurchase((com.as.common.messages.Invoice) voucher)
                    && String.valueOf(((com.as.common.messages.Invoice) voucher).getId()).equals(String.valueOf(request.getId()))) {
                com.as.common.messages.Invoice purchase = (com.as.common.messages.Invoice) voucher;
                System.out.println("stub: print purchase " + purchase.getInvoiceNo() + " of ledger " + purchase.getAccountId()
                        + " for " + purchase.getNetAmount());
            }
        }
        return null;
    }

    /**
     * The open invoices of a ledger (the foreign-currency window): its sales for a receipt ("FR"),
     * its purchases for a payment ("FP"), each at what receipts and payments left open, under
     * "Foreign" (setInvoicesInfo).
     */
    private ListenerMessage openInvoices(Client client, com.as.common.messages.AccountInvoiceRequest request) {
        if (signedIn(client) == null) {
            return null;
        }
        com.as.common.messages.InvoiceInfo answer = new com.as.common.messages.InvoiceInfo();
        answer.type = String.valueOf(request.requestType);
        answer.ledgerId = request.ledgerId;
        answer.invoices = openItems(request.ledgerId, "FP".equals(request.requestType));
        return new ListenerMessage("Foreign", "setInvoicesInfo", answer);
    }

    /** A ledger's sales (purchases) that receipts (payments) left open, as the invoice pickers list them. */
    private Vector<Object> openItems(Object ledgerId, boolean payments) {
        Books books = new Books(vouchers, masters);
        Vector<Object> items = new Vector<>();
        for (Object voucher : vouchers) {
            if (voucher instanceof com.as.common.messages.Invoice && ((com.as.common.messages.Invoice) voucher).getOrderNumber() == null
                    && String.valueOf(((com.as.common.messages.Invoice) voucher).getAccountId()).equals(String.valueOf(ledgerId))
                    && isPurchase((com.as.common.messages.Invoice) voucher) == payments) {
                com.as.common.messages.Invoice invoice = (com.as.common.messages.Invoice) voucher;
                BigDecimal open = (invoice.getNetAmount() == null ? BigDecimal.ZERO : invoice.getNetAmount())
                        .subtract(books.settled.getOrDefault(invoice, BigDecimal.ZERO).abs());
                if (open.signum() > 0) {
                    com.as.common.InvoiceItem item = new com.as.common.InvoiceItem();
                    item.invoiceId = invoice.getId();
                    item.billId = invoice.getId();
                    item.billNo = (int) invoice.getInvoiceNo();
                    item.billReference = item.billNo;
                    item.voucherNo = String.valueOf(invoice.getInvoiceNo());
                    item.voucherType = payments ? "Purchase" : "Sale";
                    item.amount = open;
                    // In the company's currency, at its rate of 1; a receipt refers to the sale by its id too.
                    item.setCurrencyName(data.get("company.currency"));
                    item.setRate(BigDecimal.ONE);
                    item.referenceId = ((Number) invoice.getId()).longValue();
                    item.invoiceType = payments ? "P" : "S";
                    item.invoiceNo = item.voucherNo;
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * The open invoices of the account picked in the service invoice allocation (AllocationDialog):
     * its sales and its purchases, under "Allocation".
     */
    private ListenerMessage allocationInvoices(Client client, com.as.common.messages.InvoiceListMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        com.as.common.messages.InvoiceListMessage answer = new com.as.common.messages.InvoiceListMessage();
        answer.accountId = request.accountId;
        answer.invoices = openItems(request.accountId, false);
        answer.invoices.addAll(openItems(request.accountId, true));
        return new ListenerMessage("Allocation", "showMessage", answer);
    }

    /**
     * The destinations of a ledger (the other details' search): its city and the destinations of
     * its sales ("S") or purchases ("P") held, each once, under "Led_Dest".
     */
    private ListenerMessage destinations(Client client, com.as.common.messages.ServerRequest request) {
        if (signedIn(client) == null) {
            return null;
        }
        Vector<String> places = new Vector<>();
        Account2 ledger;
        synchronized (masters) {
            ledger = (Account2) find(masters.getOrDefault("accounts", new Vector<>()), "getId", request.getAccountId());
        }
        if (ledger != null && ledger.getCity() != null) {
            places.add(ledger.getCity());
        }
        for (Object voucher : vouchers) {
            if (voucher instanceof com.as.common.messages.Invoice && ((com.as.common.messages.Invoice) voucher).getAccountId() == request.getAccountId()
                    && isPurchase((com.as.common.messages.Invoice) voucher) == "P".equals(request.getVoucherType())) {
                String place = ((com.as.common.messages.Invoice) voucher).getDetails().getDestination();
                if (place != null && !place.trim().isEmpty() && !places.contains(place.trim())) {
                    places.add(place.trim());
                }
            }
        }
        return new ListenerMessage("Led_Dest", "showSuggestions", places);
    }

    /** The transaction details of a sale order, as last modified (SaleOrderTranDetailDialog), by the order's reference id. */
    final Map<Long, Vector<?>> orderTranDetails = new java.util.concurrent.ConcurrentHashMap<>();

    /** Keeps a sale order's modified transaction details and tells the sender what it holds for the order. */
    private ListenerMessage keepOrderTranDetails(Client client, ModuleMessage request) {
        if (signedIn(client) == null) {
            return null;
        }
        Vector<?> items = request.getItems() == null ? new Vector<>() : request.getItems();
        orderTranDetails.put(request.getReferenceId(), items);
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((com.as.common.messages.SaleOrderItem) item).getItemName());
        }
        System.out.println("stub: order " + request.getReferenceId() + " transaction details kept: " + names);
        return new ListenerMessage("SaleOrderTranDetail", "showMessage", "Order " + request.getReferenceId() + " transaction details kept: " + String.join(", ", names));
    }

    /** Starts the stand-in with the settings file given, or server.properties here. */
    public static void main(String[] args) throws IOException {
        Path settingsFile = Paths.get(args.length > 0 ? args[0] : "server.properties").toAbsolutePath();
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(settingsFile)) {
            settings.load(in);
        }
        Path dataFile = settingsFile.resolveSibling(settings.getProperty("data", "data.properties"));
        StubServer server = new StubServer(dataFile, settings.getProperty("host", "127.0.0.1"),
                Integer.parseInt(settings.getProperty("port", "7391")));
        System.out.println("ASUI server stand-in listening on " + settings.getProperty("host", "127.0.0.1") + ":" + server.getPort());
        server.serve();
    }
}
