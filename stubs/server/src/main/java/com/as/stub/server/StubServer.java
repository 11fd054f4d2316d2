package com.as.stub.server;

import com.as.common.AdjustmentEntry;
import com.as.common.FinancialYear;
import com.as.common.Invoice;
import com.as.common.RateRecord;
import com.as.common.SessionRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Account;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ChangePasswordRequest;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.DataRequest;
import com.as.common.messages.DeleteRequest;
import com.as.common.messages.EntryList;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ListenerMessage;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.OperatorInfoMessage;
import com.as.common.messages.PasswordMessage;
import com.as.common.messages.RegistrationRequest;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.ServiceInfo;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.SuperUserPasswordRequest;
import com.as.common.messages.UserSettings;
import com.as.common.messages.VoucherType;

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
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small stand-in for the ASUI server: it listens on the address in its settings, greets each
 * client with the company and its clock, logs users in against its data file and keeps each
 * client's session. Messages are serialized objects, as the client sends them.
 */
public final class StubServer {

    private final StubData data;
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
        socket = new ServerSocket(port, 50, InetAddress.getByName(host));
        company = company();
        loadMasters();
        for (StubData.User user : data.users) {
            userSettings.put(user.id, settings(user));
        }
        configs.put(1219, config("gst"));
        configs.put(1322, config("einvoice"));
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
        if (message instanceof RegistrationRequest) {
            return saveUser(client, (RegistrationRequest) message);
        }
        if (message instanceof CompanyMessage) {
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
        if (message instanceof UserSettings) {
            return saveUserSettings(client, (UserSettings) message);
        }
        if (message instanceof BookEntry && CONFIG_CODES.containsKey(((BookEntry) message).getAction())) {
            return portalConfig(client, (BookEntry) message);
        }
        if (message instanceof ConfigRequest && List.of(1219, 1322, 1250).contains(((ConfigRequest) message).getMessageCode())) {
            return savePortalConfig(client, (ConfigRequest) message);
        }
        if (message instanceof com.as.common.messages.Invoice && isPurchase((com.as.common.messages.Invoice) message)) {
            return savePurchase(client, (com.as.common.messages.Invoice) message);
        }
        if (message instanceof com.as.common.messages.Invoice) {
            return saveSale(client, (com.as.common.messages.Invoice) message);
        }
        if (message instanceof com.as.common.messages.RequestMessage && "GET_PUR_ON_REMARKS".equals(((com.as.common.messages.RequestMessage) message).getKey())) {
            return saleLine((com.as.common.messages.RequestMessage) message);
        }
        if (message instanceof ModuleMessage && "PURCHASE_ORDER_FORM".equals(((ModuleMessage) message).getType())) {
            return signedIn(client) == null ? null : new ListenerMessage("PURCHASE_ORDER_FORM", "open", message);
        }
        if (message instanceof com.as.common.messages.ResponseMessage && "CreatePurchaseOrder".equals(((com.as.common.messages.ResponseMessage) message).getCommand())) {
            return savePurchaseOrder(client, ((com.as.common.messages.ResponseMessage) message).getInvoice());
        }
        if (message instanceof ModuleMessage && ("JOB_REQIREMENT".equals(((ModuleMessage) message).getCommand())
                || "TPT_RATE".equals(((ModuleMessage) message).getCommand()))) {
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
     * details (mode "UserTryToChangeOwnInfo": no login name or role change); TreeEventHandler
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
        String role = request.getRole() == null ? "O" : request.getRole();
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
        return new ListenerMessage("Registration", "showResponse", outcome);
    }

    /**
     * Modifies the company (CompanyDialog), as an administrator: the company with the id held is
     * replaced by the one sent, and every client gets it in a ClientUpdateMessage (AppContext
     * keeps it as getCompany(); the sender's copy is marked the original client's).
     */
    private ClientUpdateMessage saveCompany(Client sender, CompanyMessage modified) {
        if (admin(sender) == null || modified.getId() != company.getId()) {
            System.out.println("stub: company " + modified.getId() + " not modified");
            return null;
        }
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
        record.setLoginName(user.login);
        record.setUserName(user.name);
        record.setName(user.name);
        record.setRole(user.type);
        record.setRoleType(user.type);
        record.setEmail(user.email);
        record.setPhone1(user.phone1);
        record.setPhone2(user.phone2);
        return record;
    }

    /** The session of a user's login: the user record with his passwords, which the client checks. */
    private static SessionRecord session(StubData.User user) {
        SessionRecord session = userRecord(user);
        session.setPassword(user.password);
        session.setSuperPassword(user.superPassword);
        session.setStartDate(new Date());
        session.setToken(UUID.randomUUID().toString());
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
        reply.getMasters().put("serviceInfo", serviceInfo());
        saleMasters(reply.getMasters());
        return reply;
    }

    /** Builds the master records of the data file with the message classes the client reads. */
    private void loadMasters() {
        Vector<Object> groups = new Vector<>();
        for (Map<String, String> row : data.records("group")) {
            Account group = new AccountGroup();
            group.setId(Long.parseLong(row.get("n")));
            group.setName(row.get("name"));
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
            ledger.setCity(row.get("city"));
            ledgers.add(ledger);
        }
        masters.put("accounts", ledgers);
        Vector<Object> itemGroups = new Vector<>();
        for (Map<String, String> row : data.records("itemGroup")) {
            ItemGroup group = new ItemGroup();
            group.setId(Long.parseLong(row.getOrDefault("id", row.get("n"))));
            group.setName(row.get("name"));
            group.setParentId(Long.parseLong(row.getOrDefault("parent", "0")));
            itemGroups.add(group);
        }
        masters.put("itemGroups", itemGroups);
        Vector<Object> items = new Vector<>();
        for (Map<String, String> row : data.records("item")) {
            ItemMaster item = new ItemMaster();
            item.setId(Long.parseLong(row.get("n")));
            item.setItemId(item.getId());
            item.setName(row.get("name"));
            item.setGroupId(Long.valueOf(row.getOrDefault("group", "0")));
            item.setRate(new BigDecimal(row.getOrDefault("rate", "0")));
            items.add(item);
        }
        masters.put("items", items);
        Vector<Object> taxRates = new Vector<>();
        for (Map<String, String> row : data.records("taxRate")) {
            TaxRate rate = new TaxRate();
            rate.setId(Long.parseLong(row.get("n")));
            rate.setName(row.get("name"));
            rate.setRate(new BigDecimal(row.getOrDefault("rate", "0")));
            taxRates.add(rate);
        }
        masters.put("taxRates", taxRates);
        Vector<Object> voucherTypes = new Vector<>();
        for (Map<String, String> row : data.records("voucherType")) {
            VoucherType type = new VoucherType();
            type.setId(Long.valueOf(row.get("id")));
            type.setCategory(Integer.parseInt(row.getOrDefault("category", "0")));
            voucherTypes.add(type);
        }
        masters.put("voucherTypes", voucherTypes);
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
     * fastest or the slowest first, for the Startup window. No vouchers are recorded here, so
     * every account's turnover is zero.
     */
    private Serializable accountPerformance(DataRequest request) {
        synchronized (masters) {
            Set<Long> groups = withSubGroups(request.getGroupId(), "groups");
            List<Invoice> turnover = new ArrayList<>();
            for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
                Account2 ledger = (Account2) row;
                if (groups.contains(ledger.getGroupId())) {
                    Invoice total = new Invoice();
                    total.setAccountId(ledger.getId());
                    total.setAmount(BigDecimal.ZERO);
                    turnover.add(total);
                }
            }
            return performanceReport(request, turnover, Comparator.comparing(Invoice::getAmount));
        }
    }

    /**
     * The items of an item group (its sub-groups included; group 0 means every item) by the
     * quantity they moved in the period, the fastest or the slowest first, for the Startup window.
     * No vouchers are recorded here, so every item's quantity is zero.
     */
    private Serializable itemPerformance(DataRequest request) {
        synchronized (masters) {
            Set<Long> groups = withSubGroups(request.getGroupId(), "itemGroups");
            List<RateRecord> turnover = new ArrayList<>();
            for (Object row : masters.getOrDefault("items", new Vector<>())) {
                ItemMaster item = (ItemMaster) row;
                if (request.getGroupId() <= 0 || groups.contains(item.getGroupId())) {
                    RateRecord total = new RateRecord();
                    total.setItemId(item.getId());
                    total.setQuantity(BigDecimal.ZERO);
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
     * Deletes a ledger (entity 39, known by its batch id), an item (37, by its item id) or an
     * account group (38) and tells every client: the cache drops the record and the explorer its
     * node.
     */
    private void delete(Client sender, DeleteRequest request) {
        long type = request.getEntityType();
        String kind = type == 37L ? "items" : type == 38L ? "groups" : "accounts";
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
            masters.get(kind).remove(removed);
        }
        SessionMessage notice = new SessionMessage();
        notice.setAction(type == 37L ? 46 : type == 38L ? 52 : 50);
        notice.setOldName(request.getName());
        for (Client client : clients) {
            synchronized (client) {
                ListenerMessage deleted = new ListenerMessage("explorer", "clientdeleteupdatereceived", notice);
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

    // ------------------------------------------------------------ sales and purchases

    /**
     * What the sale form reads from the login snapshot: the sale books (ledgers of type "S"), the
     * cash accounts (type "C"), the default customer and the job workers of the data file, and
     * whether barcodes are configured.
     */
    @SuppressWarnings("unchecked")
    private void saleMasters(Map<String, Object> snapshot) {
        Vector<Object> books = new Vector<>();
        Vector<Object> bookIds = new Vector<>();
        Vector<Object> cash = new Vector<>();
        Vector<Object> customers = new Vector<>();
        synchronized (masters) {
            for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
                Account2 ledger = (Account2) row;
                if ("S".equals(ledger.getType())) {
                    books.add(ledger);
                    bookIds.add(ledger.getId());
                } else if ("C".equals(ledger.getType())) {
                    cash.add(ledger);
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
        // Whether barcodes are configured (Verify Barcode) is one of the company's flags.
        ((Map<String, Object>) snapshot.computeIfAbsent("flags", kind -> new Hashtable<String, Object>()))
                .put("barcode", Boolean.parseBoolean(data.get("barcode.configured")));
    }

    /**
     * The sale line of a scanned code (the sale form's barcode field): one piece of the item whose
     * name is the code or whose id is its first part (item-type-style), at its rate, handed to the sale window under "Sales" as a "BARCODE"
     * line; nothing when no item has that code.
     */
    private ListenerMessage saleLine(com.as.common.messages.RequestMessage request) {
        String code = String.valueOf(request.getValue()).trim();
        synchronized (masters) {
            for (Object row : masters.getOrDefault("items", new Vector<>())) {
                ItemMaster item = (ItemMaster) row;
                if (code.equalsIgnoreCase(item.getName()) || code.split("[#\\-\\s]+")[0].equals(String.valueOf(item.getId()))) {
                    com.as.common.LineItem line = new com.as.common.LineItem();
                    line.setItemId(item.getId());
                    line.setItemName(item.getName());
                    line.setItemGroupId(item.getGroupId() == null ? 0L : item.getGroupId());
                    line.setQuantity(BigDecimal.ONE);
                    line.setRate(item.getRate());
                    line.setAmount(item.getRate());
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
                    && Long.valueOf(sale.getModifyRecordId()).equals(((com.as.common.messages.Invoice) v).getId()))) {
                sale.setId(sale.getModifyRecordId());
            } else {
                long count = vouchers.stream().filter(v -> v instanceof com.as.common.messages.Invoice
                        && ((com.as.common.messages.Invoice) v).getOrderNumber() == null && !isPurchase((com.as.common.messages.Invoice) v)).count() + 1;
                sale.setId(count);
                sale.setInvoiceNo(count);
                sale.setVoucherNumber(count);
            }
            vouchers.add(sale);
        }
        return new ListenerMessage("Sales", "salePurchaseCreatedSuccessfully", sale);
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
     * item id) at its rate, or the first line of the purchase whose number a purchase code names,
     * at the rate bought; it goes to the dialog under "GoodsReturned" (addFetchedItem).
     */
    private ListenerMessage returnedGoods(Client client, ModuleMessage scan) {
        if (signedIn(client) == null) {
            return null;
        }
        com.as.common.RateRecord piece = new com.as.common.RateRecord();
        if ("ITS".equals(scan.getBarcodeKind())) {
            synchronized (masters) {
                for (Object row : masters.getOrDefault("items", new Vector<>())) {
                    if (((ItemMaster) row).getId() == scan.getReferenceId()) {
                        piece.setItemId(scan.getReferenceId());
                        piece.setRate(((ItemMaster) row).getRate());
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
