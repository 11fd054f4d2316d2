package com.as.client.asui.common;

import com.as.client.asui.ReconnectionStatusPanel;
import com.as.client.asui.actions.LoginAction;
import com.as.client.asui.reminders.ReminderManager;
import com.as.common.Department;
import com.as.common.FinancialYear;
import com.as.common.RateDefinition;
import com.as.common.SessionRecord;
import com.as.common.StoreCode;
import com.as.common.StoreEntry;
import com.as.common.StoreInfo;
import com.as.common.TaxInfo;
import com.as.common.TaxRate;
import com.as.common.UnitOfMeasure;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.ActiveMessage;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.ExportRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChangePasswordRequest;
import com.as.common.messages.City;
import com.as.common.messages.ClientSettings;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.Designation;
import com.as.common.messages.DismantleMasterMessage;
import com.as.common.messages.ExtraRecord;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.LedgerSettings;
import com.as.common.messages.ListenerMessage;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.LookupItem;
import com.as.common.messages.MachineInfo;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.OperatorInfoMessage;
import com.as.common.messages.PasswordMessage;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.Quota;
import com.as.common.messages.EntryList;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.SalesMan;
import com.as.common.messages.ServiceInfo;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.StateInfo;
import com.as.common.messages.StateRecord;
import com.as.common.messages.UserInfo;
import com.as.common.messages.UserSettings;
import com.as.common.messages.VoucherType;
import com.as.common.utils.PreferenceStore;
import com.as.conn.ConnectionManager;
import com.as.conn.ConnectionState;
import com.as.interfaces.AgentListener;
import com.as.interfaces.AgentListener2;
import com.as.interfaces.ClientLedgerListener;
import com.as.interfaces.ClientUpdateListener;
import com.as.interfaces.ClientListener;
import com.as.interfaces.DialogLauncher;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.PackageListener;
import com.as.interfaces.SalesEnteredHandler;
import com.as.interfaces.SalesUpdatedHandler;
import com.as.interfaces.StockListener;
import com.as.interfaces.VoucherCreateListener;
import com.as.interfaces.VoucherUpdateListener;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.cellRenderer.CheckNode;

import java.awt.Component;
import java.awt.Frame;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openide.util.Lookup;
import org.openide.util.actions.SystemAction;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The client's context: the connection to the server, the logged-in session with the master data
 * the server sent with it, the listeners waiting for the server's messages, and the way to the
 * client's windows. Every message from the server is handled on the Swing thread.
 * <p>
 * Master data is held once per kind ("accounts", "items", "taxRates", ...) as the list the server
 * sent; the maps by id and by name that callers ask for under many names are derived from that
 * list and rebuilt when a broadcast changes it.
 */
public final class AppContext {

    /** The layer folder that holds the client's menu actions. */
    static final String ACTIONS_FOLDER = "Actions/ASUI";
    /** How long a synchronous lookup waits for the server's answer. */
    static final long LOOKUP_TIMEOUT_SECONDS = 15;
    /** The layer folder under which the program's other modules register their launchers, by module id. */
    static final String MODULES_FOLDER = "ASUI/Modules";
    private static final Logger LOG = Logger.getLogger(AppContext.class.getName());
    /**
     * Made when the class loads. The constructor wires the connection's receiver and drop handler
     * then, so loading this class hooks the client to ConnectionManager.
     */
    private static final AppContext INSTANCE = new AppContext();

    /** The kind of client, sent with the login. */
    public Object clientType = "DESKTOP";
    /** The logged-in company's id. */
    public String companyId;
    /** The application's main window, once the installer has set it. */
    public Frame mainFrame;
    /** The voucher types by id (−1 is the purchase-order type); follows the "voucherTypes" cache. */
    public Hashtable voucherTypes = new Hashtable();

    /**
     * The field is final, so the credentials of every login are set on this one object rather than
     * replacing it.
     */
    private final LoginMessage credentials = new LoginMessage();
    /**
     * Keys ignore case, so "Sales" and "sales" share one list. A concurrent map lets the Swing
     * thread walk it while other threads add and remove.
     */
    private final Map<String, List<Object>> listeners = new ConcurrentSkipListMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Hashtable's single calls are synchronized. Compound changes (a login, applyChange,
     * endSession) also lock on this table, so no index is built from a half-applied change.
     */
    private final Hashtable<String, Object> masters = new Hashtable<>();
    /** The last login snapshot, for windows that start listening after it came; null when logged out. */
    private ClientUpdateMessage loginUpdate;
    /**
     * Derived maps keyed "kind#by", e.g. "accounts#id" or "items#getItemCode". An entry is dropped
     * when its kind changes and is built again when next asked.
     */
    private final Map<String, MasterIndex<?>> indexes = new ConcurrentHashMap<>();
    /**
     * Lookups waiting for their answer, by request id. receive completes them on the connection's
     * thread, not the Swing thread.
     */
    private final Map<Long, CompletableFuture<Object>> pendingLookups = new ConcurrentHashMap<>();
    /**
     * Starts at 0 and is incremented before use, so no request is ever sent with id 0.
     */
    private final AtomicLong lookupSequence = new AtomicLong();
    private final Hashtable<String, Object> salePurchaseListeners = new Hashtable<>();
    private final Vector<Object> invoiceListeners = new Vector<>();
    /**
     * Kept apart from windows: deliver also tells the dialog held here under a message's key.
     */
    private final Hashtable<String, Object> openDialogs = new Hashtable<>();
    /**
     * registerDialog and registerWindow share this map, so a name holds only one dialog or window
     * at a time.
     */
    private final Map<String, Object> windows = new ConcurrentHashMap<>();
    private final NumberUtil numberUtil = new NumberUtil();
    private final Dialogs dialogs = new Dialogs();
    /** The menu actions the session's rights enabled; greyed again when the session ends. */
    private final Vector<SystemAction> sessionActions = new Vector<>();
    private String deviceId;
    private CompanyMessage company;
    private SessionRecord session;

    /** The connecting dialog shown while the link to the server is down, or null. */
    private JDialog connecting;

    private AppContext() {
        ConnectionManager.setReceiver(this::receive);
        // The receiver runs on the connection's thread. The drop handler is moved onto the Swing
        // thread because disconnected shows a dialog.
        ConnectionManager.setOnDisconnect(() -> SwingUtilities.invokeLater(this::disconnected));
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static AppContext current() {
        return INSTANCE;
    }

    public static AppContext getCurrent() {
        return INSTANCE;
    }

    public static AppContext getDefault() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- windows

    /** The application's main window. */
    public Frame getMainFrame() {
        // Until the installer sets mainFrame, the platform's main window is used, so dialogs get
        // an owner even before that.
        return mainFrame != null ? mainFrame : WindowManager.getDefault().getMainWindow();
    }

    public Frame getMainWindow() {
        return getMainFrame();
    }

    public Frame getFrame() {
        return getMainFrame();
    }

    public Frame getParentWindow() {
        return getMainFrame();
    }

    /** The width a viewer of a kind of document (V voucher, R report) opens with: the main window's. */
    public int getViewerWidth(String kind) {
        // The kind is not used: every kind opens at the main window's current width.
        return getMainFrame().getWidth();
    }

    public int getViewerHeight(String kind) {
        return getMainFrame().getHeight();
    }

    public int getWindowWidth(String kind) {
        return getViewerWidth(kind);
    }

    public int getWindowHeight(String kind) {
        return getViewerHeight(kind);
    }

    public int getReportParameter(String kind) {
        return getViewerWidth(kind);
    }

    public int getReportOption(String kind) {
        return getViewerHeight(kind);
    }

    public void setMainWindow(Object window) {
        // Throws ClassCastException when the object is not a Frame.
        mainFrame = (Frame) window;
    }

    /** The connection to the server. */
    public ConnectionManager getServerLink() {
        return ConnectionManager.getInstance();
    }

    public ConnectionState getServerState() {
        return ConnectionState.getInstance();
    }

    /** The registry of the client's windows and dialogs. */
    public WindowRegistry getWindowRegistry() {
        // Null when nothing in the default lookup provides a WindowRegistry. Callers get null
        // then, not an exception.
        return Lookup.getDefault().lookup(WindowRegistry.class);
    }

    /** The factory of the dialogs that actions and panels open. */
    public DialogFactory getDialogFactory() {
        return Lookup.getDefault().lookup(DialogFactory.class);
    }

    /**
     * The support the dialogs' text fields are made with: the dialog factory, which opens the
     * keypad for a field.
     */
    public DialogFactory getFieldSupport() {
        return getDialogFactory();
    }

    /** The factory of the master windows that actions open. */
    public WindowFactory getWindowFactory() {
        return Lookup.getDefault().lookup(WindowFactory.class);
    }

    /** The keeper of the touch screen dialogs. */
    public DialogManager getDialogManager() {
        return Lookup.getDefault().lookup(DialogManager.class);
    }

    /** The keeper of the stand-alone master frames. */
    public MasterWindows getMasterWindows() {
        return Lookup.getDefault().lookup(MasterWindows.class);
    }

    /**
     * The launcher of another module's screens (5001 FIN, 5002 PRD, 5003 WH, ...), as that module
     * registered it in the layer folder {@code ASUI/Modules/<moduleId>}; when none is registered,
     * a launcher that tells the user the module is not installed.
     */
    public DialogLauncher getDialogLauncher(int moduleId) {
        // The folder read is, e.g., "ASUI/Modules/5001" for module 5001.
        DialogLauncher launcher = Lookups.forPath(MODULES_FOLDER + "/" + moduleId).lookup(DialogLauncher.class);
        // A new MissingModule is made on each call, so callers never get null and need no check.
        return launcher != null ? launcher : new MissingModule(moduleId);
    }

    /** The module's launcher, to open its forms by key and form id. */
    public DialogLauncher getModule(int moduleId) {
        return getDialogLauncher(moduleId);
    }

    /** The maker of the shared dialogs (list, barcode, reminder). */
    public Dialogs getDialogs() {
        return dialogs;
    }

    /** Stands for a module that is not installed: every request tells the user so. */
    private final class MissingModule implements DialogLauncher {

        private final int moduleId;

        MissingModule(int moduleId) {
            this.moduleId = moduleId;
        }

        @Override
        public void open(CheckNode node) {
            notInstalled();
        }

        @Override
        public void open(int nodeType, String command, String title) {
            notInstalled();
        }

        @Override
        public void openForm(String formKey, int formId) {
            notInstalled();
        }

        @Override
        public void request(String command, int id) {
            notInstalled();
        }

        private void notInstalled() {
            // Every request ends here, so nothing is sent to the server for a module that is
            // missing.
            MessageDialogs.showError(getMainFrame(), "Module " + moduleId + " is not installed.");
        }
    }

    /** Dialogs open under a name ("Offline_Dialog", ...). */
    public Hashtable<String, Object> getOpenDialogs() {
        return openDialogs;
    }

    public void registerDialog(String name, Object dialog) {
        windows.put(name, dialog);
    }

    public void unregisterDialog(String name) {
        windows.remove(name);
    }

    /** Closes and forgets the dialog or window registered under the name. */
    public void disposeDialog(String name) {
        // Removed before it is disposed, so a close listener that unregisters the same name finds
        // it already gone.
        Object window = windows.remove(name);
        if (window instanceof java.awt.Window) {
            ((java.awt.Window) window).dispose();
        } else if (window instanceof Component) {
            // A panel registered in place of its window: the window holding it is disposed. A
            // panel in no window is only forgotten.
            java.awt.Window owner = SwingUtilities.getWindowAncestor((Component) window);
            if (owner != null) {
                owner.dispose();
            }
        }
    }

    public void registerWindow(String name, Object panel) {
        windows.put(name, panel);
    }

    public void unregisterWindow(Object name) {
        // String.valueOf lets any object serve as the name. A null name becomes the text "null".
        windows.remove(String.valueOf(name));
    }

    /** The dialog or window registered under the name, or null. */
    public Object getWindow(String name) {
        return windows.get(name);
    }

    /** The opened window with this name, or null. */
    public TopComponent findTopComponent(String name) {
        // Only opened windows are searched, so a closed window of that name is not found. The
        // first match by name or display name wins.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (name.equals(tc.getName()) || name.equals(tc.getDisplayName())) {
                return tc;
            }
        }
        return null;
    }

    public TopComponent getNamedComponent(String name) {
        return findTopComponent(name);
    }

    public TopComponent findComponent(String name) {
        return findTopComponent(name);
    }

    public TopComponent getTopComponent(String name) {
        return findTopComponent(name);
    }

    public TopComponent findReportComponent(String name) {
        return findTopComponent(name);
    }

    /** Closes the report window with this name. */
    public void releaseReport(String name) {
        TopComponent tc = findTopComponent(name);
        if (tc != null) {
            tc.close();
        }
    }

    public static Border createTitledBorder(String title) {
        // LEADING puts the title at the start of the line in the component's orientation: left in
        // a left-to-right layout.
        return BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title,
                TitledBorder.LEADING, TitledBorder.DEFAULT_POSITION);
    }

    /** The report model of each report a report panel loads, by the report's name. */
    private static final String[][] REPORT_MODELS = {
        {"Alternate Part", "com.as.client.asui.common.AlternatePartDialogModel"},
        {"Fast Account", "com.as.client.asui.common.AccountPerformanceReport"},
        {"Slow Account", "com.as.client.asui.common.AccountPerformanceReport"},
        {"Fast Item", "com.as.client.asui.common.ItemPerformanceReport"},
        {"Slow Item", "com.as.client.asui.common.ItemPerformanceReport"},
        {"Reorder Report", "com.as.client.asui.common.ReorderTableModel"},
        {"Reminder Report", "com.as.client.asui.common.ReminderTableModel"},
        {"Barcode Register Report", "com.as.client.asui.BarcodeRegisterReport"},
        {"Auto Purchase Report", "com.as.client.asui.common.PurchaseReportHandler"},
        {"Bugs Report", "com.as.client.asui.common.RowsReportModel"},
        {"Flexible Report", "com.as.client.asui.common.RowsReportModel"},
        {"Sale Detail Report", "com.as.client.asui.common.RowsReportModel"},
        {"Track Lots", "com.as.client.asui.common.RowsReportModel"},
        {"Pending Orders", "com.as.client.asui.common.RowsReportModel"},
        {"Unadjusted Accounts", "com.as.client.asui.common.RowsReportModel"},
        {"Account Statement", "com.as.client.asui.common.RowsReportModel"},
        {"Item Statement", "com.as.client.asui.common.RowsReportModel"},
        {"GSTR_2ValidationReport", "com.as.client.asui.common.RowsReportModel"}};

    /**
     * Builds the model of the named report for the panel that shows it; null for a report that has
     * no model.
     */
    public com.as.interfaces.UiFiles.ReportTableModel createReportModel(String reportName, ContentPanel panel) {
        // A linear search. Report names compare case-sensitively, and the first row with the name
        // wins.
        for (String[] model : REPORT_MODELS) {
            if (model[0].equals(reportName)) {
                try {
                    // Every model listed needs a constructor taking (AppContext, ContentPanel).
                    // setAccessible lets that constructor be private or package-private.
                    java.lang.reflect.Constructor<?> c = Class.forName(model[1]).getDeclaredConstructor(AppContext.class, ContentPanel.class);
                    c.setAccessible(true);
                    return (com.as.interfaces.UiFiles.ReportTableModel) c.newInstance(this, panel);
                } catch (ReflectiveOperationException e) {
                    // A listed model that cannot be built throws instead of returning null. Null
                    // is kept for reports that have no row here.
                    throw new IllegalStateException("Report model of " + reportName + " is not available", e);
                }
            }
        }
        return null;
    }

    public static Border getTitledBorder(String title) {
        return createTitledBorder(title);
    }

    public static Border createTitleBorder(String title) {
        return createTitledBorder(title);
    }

    public static Border titledBorder(String title) {
        return createTitledBorder(title);
    }

    public Border createBorder(String title) {
        return createTitledBorder(title);
    }

    /** The border of a sale form, titled with the last invoice's amount. */
    public static Border createInvoiceBorder(Object lastAmount) {
        // Null gives an untitled border rather than a title with an empty amount.
        return createTitledBorder(lastAmount == null ? "" : "Last Invoice Amount : " + NumberUtil.formatAmount(lastAmount));
    }

    /**
     * Follows a change of the stored keyboard layout: the menu actions re-read their names, so
     * the check mark moves to the chosen layout.
     */
    public void applyKeyboardLayout() {
        for (SystemAction action : Lookups.forPath(ACTIONS_FOLDER).lookupAll(SystemAction.class)) {
            // Only the call's effect matters. The name it returns is thrown away.
            action.getName();
        }
    }

    // ---------------------------------------------------------------- session

    /** The credentials of the last login. */
    public LoginMessage getCredentials() {
        return credentials;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The clock follows the server's once connected. */
    public boolean isClockSyncEnabled() {
        return ConnectionState.getInstance().isConnected();
    }

    /** The company the server serves, known from the moment of connecting. */
    public CompanyMessage getCompany() {
        return company;
    }

    public CompanyMessage getCompanyInfo() {
        return getCompany();
    }

    public String getCompanyName() {
        // Empty before connecting, so a title can be joined with it without a null check.
        return company == null ? "" : company.getName();
    }

    /** The company's address on one line per part: address, city and state. */
    public String getCompanyAddress() {
        if (company == null) {
            return "";
        }
        StringBuilder address = new StringBuilder();
        for (Object part : new Object[]{company.getAddress(), company.getCity(), company.getStateName()}) {
            if (part != null && !part.toString().trim().isEmpty()) {
                // Null and blank parts are skipped, and no newline is written before the first
                // part. E.g. address "12 Main Rd", no city and state "X" give "12 Main Rd\nX".
                address.append(address.length() > 0 ? "\n" : "").append(part.toString().trim());
            }
        }
        return address.toString();
    }

    public String getAddress() {
        return getCompanyAddress();
    }

    /** The company's currency code. */
    public Object getCompanyCurrency() {
        return company == null ? null : company.getCurrencyCode();
    }

    /** The company's logo image: the bytes of the file the login's settings name, or null. */
    public Object getLogo() {
        String name = getSettings().getLogoFileName();
        // Null before a logo is set. A null directory makes the name resolve against the working
        // directory, as java.io.File treats a null parent.
        return name == null ? null : getResource(new java.io.File(getSettings().getLogoDirectory(), name));
    }

    /** The bytes of the file at the path, or null when it cannot be read. */
    public Object getResource(Object path) {
        try {
            // Reads the whole file into memory. A missing or unreadable file, or an invalid path,
            // gives null instead of an exception.
            return path == null ? null : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path.toString()));
        } catch (java.io.IOException | RuntimeException ex) {
            return null;
        }
    }

    /** The companies the user may work in. */
    public Vector<CompanyMessage> getCompanyMessages() {
        return list("companies");
    }

    /** The logged-in session, or null before login. */
    public SessionRecord getSession() {
        return session;
    }

    /** The logged-in user. */
    public SessionRecord getCurrentUser() {
        return session;
    }

    public SessionRecord getUser() {
        return getCurrentUser();
    }

    public SessionRecord getLoggedInUser() {
        return getCurrentUser();
    }

    public SessionRecord getLoginInfo() {
        return getCurrentUser();
    }

    public SessionRecord getLoginUser() {
        return getCurrentUser();
    }

    public Object getUserName() {
        return session == null ? null : session.getUserName();
    }

    /** The user's type: "A" admin, "M" manager, "O" operator, ... ("" before login). */
    public String getUserType() {
        return session == null || session.getRoleType() == null ? "" : session.getRoleType().toString();
    }

    public String getUserRole() {
        return getUserType();
    }

    public String getRole() {
        return getUserType();
    }

    /** The ids of the forms the user may use, as keys. */
    public Hashtable getPermissions() {
        // Sent with the login. Before it, this is an empty table, so no form id is permitted.
        return master("permissions", Hashtable::new);
    }

    /** The user's rights: the permitted form ids as keys, and the user's privileges. */
    public UserRights getUserRights() {
        // Made anew on each call from the permissions at that moment, with normalized keys. A
        // broadcast does not change a UserRights already handed out.
        return new UserRights(getPermissions());
    }

    /** The company's own account, with its numbered settings. */
    public Account getAccount() {
        return master("account", Account::new);
    }

    public UserInfo getUserInfo() {
        return master("userInfo", UserInfo::new);
    }

    public UserSettings getUserSettings() {
        return master("userSettings", UserSettings::new);
    }

    /** The discount rule of the logged-in user (the discount limit of the user settings). */
    public DiscountPolicy getDiscountPolicy() {
        return new DiscountPolicy(getUserSettings().getDiscountLimit());
    }

    /** Keeps discount percents within what the user may give. */
    public static final class DiscountPolicy {

        private final BigDecimal limit;

        DiscountPolicy(Object limit) {
            this.limit = NumberUtil.toDecimal(limit);
        }

        /** The percent (0 for none, never below 0), cut down to the user's limit when one (above 0) is set. */
        public BigDecimal adjust(BigDecimal percent) {
            BigDecimal value = NumberUtil.nullToZero(percent).max(BigDecimal.ZERO);
            // Negative percents become 0, and a limit of 0 or less means no cap. E.g. with limit
            // 10: 15 gives 10, 7.5 gives 7.5, -2 gives 0. With limit 0, 15 stays 15.
            return limit.signum() > 0 && value.compareTo(limit) > 0 ? limit : value;
        }
    }

    public ServiceInfo getServiceInfo() {
        return (ServiceInfo) masters.get("serviceInfo");
    }

    /** The e-way bill portal login the server keeps (the ConfigRequest 1250 GstConfigDialog saves), or null. */
    ConfigRequest getEwayBillConfig() {
        return (ConfigRequest) masters.get("ewayBillConfig");
    }

    public ActiveMessage getActiveMessage() {
        return (ActiveMessage) masters.get("activeMessage");
    }

    /** Saves the master settings on the server; the cache follows the server's broadcast. */
    public void saveActiveMessage(ActiveMessage message) {
        // Nothing is cached here. Only the server's broadcast updates "activeMessage", so a failed
        // send leaves the old value in place.
        send(message);
    }

    public DismantleMasterMessage getDismantleMaster() {
        return (DismantleMasterMessage) masters.get("dismantleMaster");
    }

    /** Saves the dismantle prices on the server and keeps them for the Dismantle tab's next opening. */
    public void saveDismantleMaster(DismantleMasterMessage message) {
        // Cached before the send, so the Dismantle tab sees the new prices even when the send
        // fails or no broadcast comes back.
        masters.put("dismantleMaster", message);
        send(message);
    }

    /** The users of the company. */
    public Vector<SessionRecord> getUserRecords() {
        return list("users");
    }

    public Vector<SessionRecord> getOperators() {
        return getUserRecords();
    }

    public Hashtable getUserRecordMap() {
        return byId("users");
    }

    /**
     * The user with this id or login name, or null; the logged-in user is his session, which
     * also holds his passwords (the own-profile form shows them).
     */
    public SessionRecord getUserRecord(Object idOrLogin) {
        List<SessionRecord> users = new ArrayList<>(getUserRecords());
        if (session != null) {
            // The session goes first, so the logged-in user's own record, which holds his
            // passwords, is found before his entry in the users list.
            users.add(0, session);
        }
        for (SessionRecord user : users) {
            // A Number is matched against the user id. Anything else is matched against the login
            // name, ignoring case; a null key becomes the text "null".
            if (idOrLogin instanceof Number ? user.getUserId() == ((Number) idOrLogin).longValue()
                    : String.valueOf(idOrLogin).equalsIgnoreCase(user.getLoginName())) {
                return user;
            }
        }
        return null;
    }

    /** The current financial year. */
    public FinancialYear getFinancialYear() {
        return (FinancialYear) masters.get("financialYear");
    }

    public FinancialYear getFinYear() {
        return getFinancialYear();
    }

    public FinancialYear getPeriod() {
        return getFinancialYear();
    }

    /** The financial year with this id, or the current one. */
    public FinancialYear getFinancialYear(Object id) {
        Object year = id == null ? null : byId("financialYears").get(id);
        // An unknown id, or a null id, falls back to the current year rather than null.
        return year != null ? (FinancialYear) year : getFinancialYear();
    }

    public Vector<FinancialYear> getFinancialYears() {
        return list("financialYears");
    }

    /** The financial year whose id or name is given, or null. */
    public FinancialYear findFinancialYear(String name) {
        // Surrounding blanks are trimmed before the lookup, and the index matches either an id or
        // a name.
        return (FinancialYear) byKey("financialYears").get(name == null ? "" : name.trim());
    }

    /** The first day of the current financial year. */
    public Date getFromDate() {
        return getFinancialYear() == null ? null : getFinancialYear().getStartDate();
    }

    public Date getBooksStartDate() {
        return getFromDate();
    }

    public Date getStockDate() {
        return getFromDate();
    }

    /** The earliest date entries may carry: the start of the current financial year. */
    public Date getMinimumDate() {
        return getFromDate();
    }

    /** Today on the server's clock. */
    public Date getToday() {
        // Taken from the server's clock as the connection keeps it, not from the local machine.
        return ConnectionManager.getInstance().getServerDate();
    }

    public Date getCurrentDate() {
        return getToday();
    }

    public Date getWorkingDate() {
        return getToday();
    }

    /** Today, or the end of the financial year when that is earlier. */
    public Date getToDate() {
        Date today = getToday();
        FinancialYear year = getFinancialYear();
        // Once the financial year has ended, its end date is used; within the year, today. With no
        // year or no end date, today.
        return year != null && year.getEndDate() != null && year.getEndDate().before(today) ? year.getEndDate() : today;
    }

    /** Ends the session: forgets the user and the master data and offers the login again. */
    public void logout() {
        // The idle lock and logout count again from the next login.
        ScreenLockTimer.stop();
        // The server is told before local state is cleared. When there is no connection the user
        // sees the error, but the session still ends here.
        send(new ListenerMessage(null, "logout"));
        endSession();
    }

    /** Forgets the user and the master data, greys the actions his rights enabled and offers the login again. */
    private void endSession() {
        session = null;
        // The financial year stays: the status line shows it while the program runs.
        synchronized (masters) {
            // Only the financial year survives. All derived indexes go with the data they were
            // built from.
            masters.keySet().removeIf(kind -> !"financialYear".equals(kind));
            indexes.clear();
        }
        // Without this, a window registering after logout would still be given the previous user's
        // snapshot by addListener.
        loginUpdate = null;
        TreeModelRegistry.getInstance().mastersChanged();
        // A new table rather than clear(), so a caller holding the old one keeps the old types
        // rather than an emptied table.
        voucherTypes = new Hashtable();
        // Only the actions this session enabled are greyed. Actions enabled some other way stay as
        // they are.
        sessionActions.forEach(action -> action.setEnabled(false));
        sessionActions.clear();
        LoginAction login = SystemAction.get(LoginAction.class);
        login.setEnabled(true);
        // The login dialog is offered at once, so a new session can start straight away.
        login.performAction();
    }

    // ---------------------------------------------------------------- settings from the server

    /** The company's settings, sent with the login (empty before it). */
    public static ClientSettings getSettings() {
        // Static, so code with no context at hand can read the settings. Before login, each call
        // returns a new empty ClientSettings, and changes made to it are not kept.
        return INSTANCE.master("settings", ClientSettings::new);
    }

    public ClientSettings getDateSettings() {
        return getSettings();
    }

    /** The prefix item codes start with. */
    public Object getCodeSettings() {
        return masters.get("itemCodePrefix");
    }

    /** The workspace the open windows live in: this context. */
    public AppContext getWorkspace() {
        return this;
    }

    /**
     * The active window when it takes barcode print options, else null. The one caller passes
     * false: nothing is opened to take them.
     */
    public com.as.client.asui.commonUI.OptionsReceiver findReceiver(boolean open) {
        TopComponent active = TopComponent.getRegistry().getActivated();
        return active instanceof com.as.client.asui.commonUI.OptionsReceiver
                ? (com.as.client.asui.commonUI.OptionsReceiver) active : null;
    }

    /** The context requests are dispatched on: this one connection. */
    public AppContext getDispatchContext() {
        return this;
    }

    public ClientSettings getConfig() {
        return getSettings();
    }

    public ClientSettings getPreferences() {
        return getSettings();
    }

    public ClientSettings getCompanyProfile() {
        return getSettings();
    }

    public ClientSettings getProfile() {
        return getSettings();
    }

    public ClientSettings getFeatures() {
        return getSettings();
    }

    public ClientSettings getClientSettings() {
        return getSettings();
    }

    public ClientSettings getConfiguration() {
        return getSettings();
    }

    public ClientSettings getPaths() {
        return getSettings();
    }

    public ClientSettings getLocationSettings() {
        return getSettings();
    }

    public ClientSettings getTaxConfig() {
        return getSettings();
    }

    public ClientSettings getLicence() {
        return getSettings();
    }

    public ClientSettings getLicense() {
        return getSettings();
    }

    public ClientSettings getSessionInfo() {
        return getSettings();
    }

    public ClientSettings settings() {
        return getSettings();
    }

    // ---------------------------------------------------------------- flags from the server

    public boolean isMessagingEnabled() {
        return flag("messaging");
    }

    public boolean isDailyInfoAllowed() {
        return flag("dailyInfo");
    }

    public boolean isDeletionAllowed() {
        // An admin ("A") may always delete. Other users may delete only when the server's deletion
        // flag is set.
        return "A".equals(getUserType()) || flag("deletion");
    }

    public boolean isRestricted() {
        return flag("restricted");
    }

    public boolean isReadOnlyMode() {
        return flag("readOnly");
    }

    public boolean isCompanyLocked() {
        return flag("companyLocked");
    }

    public boolean isKeyboardEnabled() {
        return flag("keyboard");
    }

    public boolean isOptionsPanelEnabled() {
        return flag("optionsPanel");
    }

    public boolean isBarcodeConfigured() {
        return flag("barcode");
    }

    public boolean allowsAlternates() {
        return flag("alternates");
    }

    /** E-way bills left on the company's plan. */
    public int getEwayLeft() {
        return count("ewayLeft");
    }

    /** E-invoices left on the company's plan. */
    public int getEInvoiceLeft() {
        return count("eInvoiceLeft");
    }

    /** True when the server set the named mode or permission flag for the company ("gst", ...). */
    public boolean isEnabled(String name) {
        return flag(name);
    }

    private boolean flag(String name) {
        Object value = this.<Hashtable<String, Object>>master("flags", Hashtable::new).get(name);
        // A Boolean is taken as sent. Anything else is read by its text, so "TRUE" in any case is
        // true, and a missing flag (the text "null") is false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    private int count(String name) {
        Object value = this.<Hashtable<String, Object>>master("flags", Hashtable::new).get(name);
        // Only a Number counts. A missing value, or a number sent as text, reads as 0.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    // ---------------------------------------------------------------- numbers

    public NumberUtil getUtil() {
        return numberUtil;
    }

    public NumberUtil getNumberUtil() {
        return numberUtil;
    }

    public NumberUtil getFormatter() {
        return numberUtil;
    }

    public NumberUtil numbers() {
        return numberUtil;
    }

    public NumberUtil getCalculator() {
        return numberUtil;
    }

    public NumberUtil getParser() {
        return numberUtil;
    }

    public NumberUtil getNumberParser() {
        return numberUtil;
    }

    public NumberUtil getDateHelper() {
        return numberUtil;
    }

    public NumberUtil getLedger() {
        return numberUtil;
    }

    public NumberUtil getStock() {
        return numberUtil;
    }

    /** The number of decimals amounts carry. */
    public int getDecimalPlaces() {
        return NumberUtil.AMOUNT_SCALE;
    }

    /** The number of decimals typed amounts are read with. */
    public int getNumberFormat() {
        return NumberUtil.AMOUNT_SCALE;
    }

    /** Formats dates as the client shows them (dd/MM/yyyy). */
    public java.text.SimpleDateFormat getDateFormatter() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and must not
        // be shared across threads.
        return new java.text.SimpleDateFormat(NumberUtil.DATE_PATTERN);
    }

    public BigDecimal toAmount(Object value) {
        return NumberUtil.toAmount(value);
    }

    public BigDecimal parseAmount(String text) {
        return NumberUtil.parseAmount(text);
    }

    /** Compares two amounts by value (2.0 equals 2.00); a missing amount counts as zero. */
    public int equal(BigDecimal a, BigDecimal b) {
        // Returns -1, 0 or 1 like compareTo. E.g. (null, 0.00) gives 0, and (2.5, 2.50) gives 0.
        return NumberUtil.zeroIfNull(a).compareTo(NumberUtil.zeroIfNull(b));
    }

    public int compareAmounts(Object a, BigDecimal b) {
        return NumberUtil.toAmount(a).compareTo(NumberUtil.zeroIfNull(b));
    }

    /** True when the text equals the other, ignoring case and surrounding blanks. */
    public boolean equalsText(Object text, String other) {
        // E.g. " Cash " equals "CASH". A null on either side is never equal.
        return text != null && other != null && text.toString().trim().equalsIgnoreCase(other.trim());
    }

    // ---------------------------------------------------------------- sending

    public void sendLoginMessage(LoginMessage message) {
        sendMessage(message);
    }

    /** Sends a message to the server; tells the user when there is no connection. */
    public void sendMessage(Object message) {
        // The cast makes a message that is not Serializable fail here with ClassCastException. A
        // false return is taken as no connection, and the message is not retried.
        if (!getServerLink().send((Serializable) message)) {
            MessageDialogs.showError(getMainFrame(), "Not connected to the server.");
        }
    }

    public void send(Object message) {
        sendMessage(message);
    }

    public void sendRequest(Object request) {
        sendMessage(request);
    }

    public void submitRequest(Object request) {
        sendMessage(request);
    }

    public void submit(Object request) {
        sendMessage(request);
    }

    public void save(Object record) {
        sendMessage(record);
    }

    public void post(Object request) {
        sendMessage(request);
    }

    public void dispatch(ModuleMessage message) {
        sendModuleMessage(message);
    }

    public void handleMessage(ModuleMessage message) {
        sendModuleMessage(message);
    }

    public void sendInvoice(Object invoice) {
        sendMessage(invoice);
    }

    public void sendVoucher(Object voucher) {
        sendMessage(voucher);
    }

    public void sendSupportMail(Object mail) {
        sendMessage(mail);
    }

    /** Sends a new ledger to the server; the cache takes it from the server's broadcast. */
    public void addLedger(Account2 ledger) {
        sendMessage(ledger);
    }

    /** Sends a message to a server module (the message names the module). */
    public void sendModuleMessage(ModuleMessage message) {
        sendMessage(message);
    }

    /**
     * Sends a module message; a silent send does not tell the user when there is no connection
     * (used for look-ups made while typing).
     */
    public void sendMessage(ModuleMessage message, boolean silent) {
        if (silent) {
            // The send result is ignored, so a look-up made while typing fails quietly when
            // offline.
            getServerLink().send(message);
        } else {
            sendModuleMessage(message);
        }
    }

    /** Sends an invoice; the flag asks the server to answer the sender alone first. */
    public void sendInvoice(Object invoice, boolean original) {
        sendMessage(invoice);
    }

    public void submitInvoice(Object invoice, boolean original) {
        sendInvoice(invoice, original);
    }

    /**
     * Asks the server to send an SMS from a message template to the contacts; the stamp is the
     * template's registration id with the SMS gateway.
     */
    public void sendMessage(String templateId, Vector contacts, long stamp) {
        // The SMS goes to the FIN module: the template id as the code, the contacts as the data,
        // and the stamp as the reference id.
        ModuleMessage sms = new ModuleMessage();
        sms.setModuleName("FIN");
        sms.setType("SEND_SMS");
        sms.setCode(templateId);
        sms.setData(contacts);
        sms.setReferenceId(stamp);
        sendMessage(sms);
    }

    /** Sends a batch of entries as one message; the server applies them together. */
    public void sendBatch(Object batch) {
        sendMessage(batch);
    }

    /** Asks the server to open a module's screen for this message. */
    public void openModule(ModuleMessage message) {
        openModule(message, false);
    }

    /** Asks the server to open a module's screen; the flag marks a new window rather than the open one. */
    public void openModule(ModuleMessage message, boolean newWindow) {
        // The action is set on the caller's own message object, so reusing that object later
        // carries OPEN or OPEN_NEW with it.
        message.setAction(newWindow ? "OPEN_NEW" : "OPEN");
        sendModuleMessage(message);
    }

    /** A module's records, to look one up by key and entity type (see fetchEntity). */
    public ModuleTable getTable(int moduleId) {
        return new ModuleTable(moduleId);
    }

    /** Looks up one module's records on the server. */
    public final class ModuleTable {

        private final int moduleId;

        private ModuleTable(int moduleId) {
            this.moduleId = moduleId;
        }

        /** The record of the entity type with this key, or null when the server has none. */
        public Object find(Object key, int entityType) {
            return fetchEntity(key, entityType, moduleId);
        }
    }

    /**
     * Asks the server for one record (by id or name) of an entity type in a module and waits for
     * the answer; null when none comes.
     */
    public Object fetchEntity(Object key, int entityType, int moduleId) {
        // Blocks the calling thread for up to LOOKUP_TIMEOUT_SECONDS (15 s). On the Swing thread,
        // the window does not repaint for that long.
        return request("fetchEntity", key, entityType, moduleId);
    }

    public Object findEntity(Object key, int entityType, int moduleId) {
        return fetchEntity(key, entityType, moduleId);
    }

    public Object lookup(String key, int entityType, int moduleId) {
        return fetchEntity(key, entityType, moduleId);
    }

    /** Asks the server for the list of records of an entity type under a parent and waits for it. */
    public Object lookupList(Long parentId, int entityType, int moduleId) {
        return request("lookupList", parentId, entityType, moduleId);
    }

    public Object fetchData(String filter, int entityType, int moduleId) {
        return request("lookupList", filter, entityType, moduleId);
    }

    /** Sends a request that the server answers with the same id, and waits for the answer. */
    Object request(String method, Object... args) {
        ListenerMessage request = new ListenerMessage(null, method, args);
        // A fresh id for every request, so two lookups in flight never share one future.
        request.setRequestId(lookupSequence.incrementAndGet());
        CompletableFuture<Object> answer = new CompletableFuture<>();
        // Registered before sending, so an answer that arrives before get is called still finds
        // its future.
        pendingLookups.put(request.getRequestId(), answer);
        try {
            if (!getServerLink().send(request)) {
                // Not connected: null at once, with no message to the user.
                return null;
            }
            // A timeout, an error and an answer with no arguments all give null, so callers cannot
            // tell "none" from "no answer".
            return answer.get(LOOKUP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            // The interrupt flag is restored so the caller's thread still sees it.
            Thread.currentThread().interrupt();
            return null;
        } catch (Exception ex) {
            LOG.log(Level.INFO, "No answer to " + method, ex);
            return null;
        } finally {
            // Always removed, so an answer arriving after a timeout finds no future and is dropped
            // in receive.
            pendingLookups.remove(request.getRequestId());
        }
    }

    // ---------------------------------------------------------------- listeners

    /** Registers a listener for the server's messages under a key (case is ignored), once however often it asks. */
    public void addListener(String key, Object listener) {
        ((CopyOnWriteArrayList<Object>) listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>())).addIfAbsent(listener);
        // Read once into a local, so a logout between the check and the queued call cannot hand
        // the listener a null snapshot.
        ClientUpdateMessage update = loginUpdate;
        if (listener instanceof ClientUpdateListener && update != null) {
            // A window opened after the login (the explorer) is given the snapshot once it is made.
            SwingUtilities.invokeLater(() -> tellLogin((ClientUpdateListener) listener, update));
        }
    }

    /** Removes every listener registered under the key. */
    public void removeListener(String key) {
        // Removes every listener under the key, of every kind. The typed removers keep the other
        // kinds.
        listeners.remove(key);
    }

    /** Removes the listener's registration under the key. */
    public void removeListener(String key, Object listener) {
        List<Object> registered = listeners.get(key);
        if (registered != null) {
            // Removes by equals, and only under this key. The same listener under other keys
            // stays.
            registered.remove(listener);
        }
    }

    public void removeListeners(String key) {
        removeListener(key);
    }

    public void clearListeners(String key) {
        removeListener(key);
    }

    public void releaseListeners(String key) {
        removeListener(key);
    }

    /** The listeners registered under the key. */
    List<Object> getListeners(String key) {
        // Never null. The empty list returned for an unknown key is immutable, so callers must not
        // add to it.
        return listeners.getOrDefault(key, Collections.emptyList());
    }

    /** Removes the listeners of one kind registered under the key, keeping the others. */
    private void removeListeners(String key, Class<?> kind) {
        List<Object> registered = listeners.get(key);
        if (registered != null) {
            // removeIf on the copy-on-write list swaps in a new array, so a walk already under way
            // still sees the old listeners.
            registered.removeIf(kind::isInstance);
        }
    }

    public void addLedgerListener(String key, Object listener) {
        addListener(key, listener);
    }

    public void removeLedgerListener(String key) {
        removeListeners(key, LedgerListener.class);
    }

    public void addItemListListener(String key, Object listener) {
        addListener(key, listener);
    }

    public void removeItemListListener(String key) {
        removeListeners(key, ItemListListener.class);
    }

    public void addAgentListener(String key, Object listener) {
        addListener(key, listener);
    }

    public void removeAgentListener(String key) {
        removeListeners(key, AgentListener.class);
    }

    public void addClientListener(String key, Object listener) {
        addListener(key, listener);
    }

    public void removeClientListener(String key) {
        removeListeners(key, ClientListener.class);
    }

    public void addClientLedgerListener(String key, Object listener) {
        addListener(key, listener);
    }

    public void registerClientLedgerListener(String key, Object listener) {
        addClientLedgerListener(key, listener);
    }

    public void removeClientLedgerListener(String key) {
        removeListeners(key, ClientLedgerListener.class);
    }

    public void unregisterClientLedgerListener(String key) {
        removeClientLedgerListener(key);
    }

    public void addStockListener(String key, Object listener) {
        addListener(key, listener);
    }

    public void registerStockListener(String key, Object listener) {
        addStockListener(key, listener);
    }

    public void removeStockListener(String key) {
        removeListeners(key, StockListener.class);
    }

    public void unregisterStockListener(String key) {
        removeStockListener(key);
    }

    public void addSalesEnteredHandler(String key, SalesEnteredHandler handler) {
        addListener(key, handler);
    }

    public void addSalesUpdatedHandler(String key, SalesUpdatedHandler handler) {
        addListener(key, handler);
    }

    /** The sale and purchase forms waiting for their answers, by key. */
    public Hashtable<String, Object> getSalePurchaseListeners() {
        return salePurchaseListeners;
    }

    /** The windows following the sale invoice shown in a sale form. */
    public Vector getInvoiceListeners() {
        return invoiceListeners;
    }

    /** The voucher under the key has been created: its create listeners stop waiting. */
    public void notifyCreated(String key) {
        // Only the create listeners under the key go. Other kinds under the same key keep
        // listening.
        removeListeners(key, VoucherCreateListener.class);
    }

    /** The voucher under the key has been updated: its update listeners stop waiting. */
    public void notifyUpdated(String key) {
        // Only the update listeners under the key go. Other kinds under the same key keep
        // listening.
        removeListeners(key, VoucherUpdateListener.class);
    }

    // ---------------------------------------------------------------- incoming messages

    /** Shuts the session and closes the connection. */
    public void shutdown() {
        // Stops and closes only a live connection. When not connected, nothing is done.
        if (ConnectionState.getInstance().isConnected()) {
            ConnectionManager connection = ConnectionManager.getInstance();
            connection.stop();
            connection.close();
        }
    }

    /**
     * Takes a message from the server; the answer to a waiting lookup goes straight to it, every
     * other message is handled on the Swing thread.
     */
    void receive(Object message) {
        // Answers bypass the Swing queue so a lookup waiting on the Swing thread can still be
        // completed. Queued, the answer would sit behind the waiting thread until the timeout.
        if (message instanceof ListenerMessage && ((ListenerMessage) message).getRequestId() != 0) {
            ListenerMessage answer = (ListenerMessage) message;
            CompletableFuture<Object> waiting = pendingLookups.get(answer.getRequestId());
            // An answer whose lookup already timed out, or was never made, is dropped.
            if (waiting != null) {
                Object[] args = answer.getArgs();
                // Only the first argument is kept. Any further arguments are discarded.
                waiting.complete(args == null || args.length == 0 ? null : args[0]);
            }
            return;
        }
        // Everything else is queued for the Swing thread in the order it arrived.
        SwingUtilities.invokeLater(() -> handle(message));
    }

    void handle(Object message) {
        if (message instanceof ClientUpdateMessage) {
            apply((ClientUpdateMessage) message);
        } else if (message instanceof ListenerMessage) {
            deliver((ListenerMessage) message);
        } else if (message instanceof BookEntry) {
            configReceived((BookEntry) message);
        } else {
            // Logged at FINE only, so under the default INFO level an unknown message type leaves
            // no trace.
            LOG.fine(() -> "Unhandled message " + message.getClass().getName());
        }
    }

    /**
     * A GST or e-invoice configuration the server sent back is kept, and the dialog its key names
     * opens; the answer to a configuration saved (GstConfigDialog's submit) names no dialog.
     */
    private void configReceived(BookEntry entry) {
        // Either the dialog key or the GET action stores the entry. Only the dialog key, below,
        // opens a dialog.
        if ("GST_CONFIG_DIALOG".equals(entry.getMsg_key()) || "GET_GST_CONFIG".equals(entry.getAction())) {
            AppState.getInstance().setGstEntry(entry);
        } else if ("GST_EINVOICE_DIALOG".equals(entry.getMsg_key()) || "GET_EINVOICE_CONFIG".equals(entry.getAction())) {
            AppState.getInstance().setEInvoiceEntry(entry);
        }
        if ("GST_CONFIG_DIALOG".equals(entry.getMsg_key())) {
            // The dialog returned is not used here.
            GstConfigDialog.getInstance(this);
        } else if ("GST_EINVOICE_DIALOG".equals(entry.getMsg_key())) {
            // The same dialog serves e-invoices, switched into that mode.
            GstConfigDialog.getInstance(this).setMode("eInvoicebillGenerate");
        }
    }

    /**
     * Applies a broadcast master change to the cache, then calls the named method on each
     * listener under the key (under every key when none is given) that has a method of that name
     * taking the arguments.
     */
    void deliver(ListenerMessage message) {
        if (message.getMaster() != null && message.getEntity() != null) {
            // The cache is changed before any listener runs, so listeners that read the masters
            // see the change.
            applyChange(message.getMaster(), message.getEntity(), message.isDeleted());
            // A changed reminder is scheduled afresh, a deleted one no more.
            if (message.getEntity() instanceof com.as.common.messages.Reminder) {
                // Cancelled in every case, so a modified reminder is not scheduled twice.
                ReminderManager.getInstance().cancelReminder((com.as.common.messages.Reminder) message.getEntity());
                if (!message.isDeleted()) {
                    ReminderManager.getInstance().addReminder((com.as.common.messages.Reminder) message.getEntity());
                }
            }
        }
        if (message.getMethod() == null) {
            // A message that only changes the cache tells no one.
            return;
        }
        Object[] args = message.getArgs() == null ? new Object[0] : message.getArgs();
        // A window registered once per listener interface is told once.
        Set<Object> targets = Collections.newSetFromMap(new IdentityHashMap<>());
        // An identity set: a window registered under several keys, or under one key twice, is
        // called once. Distinct listeners that are equal are still all called.
        if (message.getKey() == null) {
            // A message with no key goes to every registered listener.
            listeners.values().forEach(targets::addAll);
        } else {
            targets.addAll(getListeners(message.getKey()));
            // A window kept among the open dialogs under the key ("Offline_Dialog") is told too.
            if (openDialogs.get(message.getKey()) != null) {
                targets.add(openDialogs.get(message.getKey()));
            }
        }
        boolean told = false;
        for (Object listener : targets) {
            Method method = findMethod(listener.getClass(), message.getMethod(), args);
            // A listener without a fitting method is skipped without a log line.
            if (method == null) {
                continue;
            }
            told = true;
            try {
                // Runs on the Swing thread. A listener that throws is logged, and the others are
                // still told.
                method.invoke(listener, args);
            } catch (IllegalAccessException | InvocationTargetException ex) {
                LOG.log(Level.WARNING, "Listener " + listener.getClass().getName() + "." + message.getMethod() + " failed", ex);
            }
        }
        // Falls back to the registry only for a keyed, one-argument message that no listener took.
        if (!told && message.getKey() != null && args.length == 1) {
            try {
                // Failures are logged here instead of escaping into the Swing event queue.
                toRegistryWindow(message.getKey(), args[0]);
            } catch (RuntimeException ex) {
                LOG.log(Level.WARNING, "Answer under " + message.getKey() + " failed", ex);
            }
        }
    }

    /**
     * An answer under a key that no open window listens to goes to the window of the registry it
     * is for: the reset-password and user registration dialogs while open (a refusal is shown over
     * them), the operator form, the user settings dialog, the purchase order window, the finance
     * module's job requirement and transport rate forms and the Pay Now dialog, which the answer to
     * their menu action opens; a returned piece goes to the sale's goods returned dialog, an
     * account's invoices to the service invoice allocation, a ledger's destinations to the
     * other details and each user's service ticket counts to the CRM user dialog. A refused
     * super-user password is told, and so are a verified GSTIN, an integration's state and an
     * e-way bill generated or cancelled.
     */
    private void toRegistryWindow(String key, Object answer) {
        // Every text answer stops here whatever its key, so no case below ever receives a String.
        if (answer instanceof String) {
            // An outcome told in words (an OTP sent, a password reset, a refusal).
            MessageDialogs.showInfo(getMainFrame(), (String) answer);
            return;
        }
        switch (key) {
        case "ResetPassword":
            // Only an open dialog takes the answer. With none open, the answer is dropped.
            ResetPasswordDialog reset = getWindowRegistry().getResetPasswordDialog(false);
            if (reset != null && answer instanceof Boolean) {
                // A Boolean turns Submit on or off.
                reset.setSubmitEnabled((Boolean) answer);
            } else if (reset != null && answer instanceof ChangePasswordRequest) {
                String refusal = ((ChangePasswordRequest) answer).getMessage();
                // A null message is taken as success. Any text is shown as the refusal.
                if (refusal == null) {
                    MessageDialogs.showInfo(reset, "Password has been reset.");
                } else {
                    MessageDialogs.showError(reset, refusal);
                }
            }
            break;
        case "Registration":
            RegistrationDialog registration = getDialogFactory().getRegistrationDialog(false);
            if (registration != null && answer instanceof SessionMessage) {
                registration.showResponse((SessionMessage) answer);
                // Type 5 with a message is shown as information. Any other type with a message is
                // shown as an error, and with no message only showResponse runs.
                if (((SessionMessage) answer).getType() == 5 && ((SessionMessage) answer).getMessage() != null) {
                    MessageDialogs.showInfo(registration, ((SessionMessage) answer).getMessage());
                } else if (((SessionMessage) answer).getMessage() != null) {
                    // Refused: Submit is enabled again for another try.
                    registration.showProgress(true);
                    MessageDialogs.showError(registration, ((SessionMessage) answer).getMessage());
                }
            }
            break;
        case "OperatorInfo":
            if (answer instanceof ModuleMessage) {
                Vector<?> operators = ((ModuleMessage) answer).getRecords();
                ToolbarPanel form = ToolbarPanel.getInstance(this);
                // Only the first operator record fills the form. An empty list leaves the form as
                // it was.
                if (operators != null && !operators.isEmpty()) {
                    form.fillFields((OperatorInfoMessage) operators.get(0));
                }
            } else if (answer instanceof OperatorInfoMessage && ToolbarPanel.instance != null) {
                ToolbarPanel.instance.fillFields((OperatorInfoMessage) answer);
            }
            break;
        case "UserSettings":
            if (answer instanceof ModuleMessage) {
                getDialogFactory().getUserSettingsDialog(true).setResponse((ModuleMessage) answer);
            }
            break;
        case "Support_Info":
            // The support contacts are kept for when no one is logged in, and shown.
            if (answer instanceof EntryList) {
                Vector<Object> executives = new Vector<Object>(((EntryList) answer).getItems());
                PreferenceStore.getInstance().putList(executives, "Support_Executives");
                WindowPlacement.showSupportExecutives(executives);
            }
            break;
        case "Startup":
            if (answer instanceof ReportMessage) {
                StartupWindowTopComponent.findInstance().setData((ReportMessage) answer);
            }
            break;
        case "CurrentUsers":
            if (answer instanceof SessionMessage) {
                StringBuilder users = new StringBuilder();
                // Each record must be a SessionRecord. One line per user: login name, " - ", user
                // name, ", since " and the start date.
                for (Object record : ((SessionMessage) answer).getRecords()) {
                    SessionRecord user = (SessionRecord) record;
                    users.append(user.getLoginName()).append(" - ").append(user.getUserName()).append(", since ")
                            .append(user.getStartDate()).append('\n');
                }
                MessageDialogs.showInfo(getMainFrame(), users.toString());
            }
            break;
        case "EWayBill":
            // The e-way bill number generated or cancelled, or why not.
            if (answer instanceof ExportRequest) {
                MessageDialogs.showInfo(getMainFrame(), "E-Way Bill (" + ((ExportRequest) answer).getOperation() + "): "
                        + ((ExportRequest) answer).getContent());
            }
            break;
        case "Account Statement":
        case "Item Statement":
            // A ledger's statement (Account Statement of the account performance report) or an
            // item's opens in a report window; a ledger's takes the account's name.
            if (answer instanceof ReportMessage) {
                // A new window for every statement, so several statements can be open side by
                // side.
                AsuiReportPanelTopComponent statement = new AsuiReportPanelTopComponent();
                statement.setReportType(key);
                statement.setResponse(answer);
                statement.open();
                statement.requestActive();
            }
            break;
        case "Reminder Report":
        case "Bugs Report":
            // The report fills its window, which opens when it is not open yet.
            AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) findReportComponent(key);
            if (report == null) {
                report = new AsuiReportPanelTopComponent();
                report.setReportType(key);
            }
            // Any answer that is not a String is handed to the report window as is.
            report.setResponse(answer);
            report.open();
            report.requestActive();
            break;
        case "Reminders":
            // A new reminder (command "Reminders") or the one to modify ("Reminders_Modify", in
            // the selection), with the users it may be for.
            if (answer instanceof ModuleMessage) {
                ModuleMessage reminders = (ModuleMessage) answer;
                ReminderDialog dialog = getDialogs().createReminderDialog(true);
                dialog.loadUsers(reminders.getRecords());
                // A non-empty selection turns the dialog from a new reminder into modifying the
                // first one selected.
                if (reminders.getSelection() != null && !reminders.getSelection().isEmpty()) {
                    dialog.showReminder((com.as.common.messages.Reminder) reminders.getSelection().get(0));
                    dialog.enableModify(true);
                }
                dialog.setLocation(WindowPlacement.locationFor(dialog.getSize()));
                dialog.setVisible(true);
            }
            break;
        case "Feedback":
            // A customer's feedback list fills the feedback form, open or opened.
            if (answer instanceof ModuleMessage) {
                com.as.client.asui.commonUI.FeedbackDialog.open(this, true).showFeedbackList((ModuleMessage) answer);
            }
            break;
        case "crm_user":
            // Each user's service ticket counts fill the CRM user dialog, open or opened; one
            // disposed (a double click asked for a user's tickets) whose close is still to come
            // is not reused.
            if (answer instanceof Vector) {
                if (OrderExecutionDialog.instance != null && !OrderExecutionDialog.instance.isDisplayable()) {
                    OrderExecutionDialog.instance = null;
                }
                OrderExecutionDialog.getInstance(this, key).setRows((Vector) answer);
            }
            break;
        case "SupportMail":
            SupportMailDialog mail = getDialogFactory().getSupportMailDialog(false);
            if (mail != null && answer instanceof Integer) {
                mail.handleResult((Integer) answer);
            }
            break;
        case "PURCHASE_ORDER_FORM":
            // The server opens the purchase order form.
            PurchaseOrderTopComponent order = PurchaseOrderTopComponent.findInstance();
            order.open();
            order.requestActive();
            break;
        case "JOB_REQIREMENT":
        case "TPT_RATE":
            // The server opens the finance module's job requirement or transport rate form.
            getDialogLauncher(5001).openForm(key, 0);
            break;
        case "GET_PENDING_OTHER_INTE":
            // The dues of the other integrations open the Pay Now dialog with their amount.
            if (answer instanceof ModuleMessage) {
                // The reset-password dialog also serves as the Pay Now dialog in PAY_NOW mode.
                ResetPasswordDialog pay = getWindowRegistry().getResetPasswordDialog(true);
                pay.setMode("PAY_NOW");
                pay.setTitle("Pay Now : vendor.example");
                Vector<?> due = ((ModuleMessage) answer).getData();
                // The first value of the data is shown as the amount. No data gives an empty
                // field.
                pay.passwordField.setText(due == null || due.isEmpty() ? "" : String.valueOf(due.get(0)));
                pay.setLocation(WindowPlacement.centerLocation(pay.getSize()));
                pay.setVisible(true);
            }
            break;
        case "Allocation":
            // The invoices of the account picked in the service invoice allocation.
            if (answer instanceof com.as.common.messages.InvoiceListMessage) {
                getWindowRegistry().getAllocationDialog(false).showMessage((com.as.common.messages.InvoiceListMessage) answer);
            }
            break;
        case "Led_Dest":
            // The destinations of the ledger, offered by the other details' search.
            if (answer instanceof Vector && getWindowRegistry().getSalePurchaseOtherDetails(false, null) != null) {
                getWindowRegistry().getSalePurchaseOtherDetails(false, null).showSuggestions((Vector) answer);
            }
            break;
        case "GoodsReturned":
            // A returned piece scanned in the sale's goods returned dialog.
            if (answer instanceof ModuleMessage) {
                SalesTopComponent.findInstance().GoodsReturnedDialogfindInstance().addFetchedItem((ModuleMessage) answer);
            }
            break;
        case "SuperUserPassword":
            // A refusal leaves the asking dialog registered. Only a verified password removes it.
            if (answer instanceof PasswordMessage && !((PasswordMessage) answer).isVerified()) {
                MessageDialogs.showError(getMainFrame(), "Authentication Fail");
            } else if (answer instanceof PasswordMessage) {
                // Removed as it is used, so a second verified answer finds null and does nothing.
                passwordVerified((SuperUserPasswordDialog) windows.remove("SuperUserPassword"));
            }
            break;
        case "StockAudit":
            // The barcodes in stock, against those the barcode import stored.
            if (answer instanceof Vector) {
                showStockAudit((Vector<?>) answer);
            }
            break;
        default:
            break;
        }
    }

    /**
     * The super-user password was verified: the Token Id action's check (token "Token") opens the
     * token id dialog, Change Profile's (the session token) the administrator's own registration
     * details.
     */
    private void passwordVerified(SuperUserPasswordDialog asked) {
        if (asked == null) {
            return;
        }
        // Only the exact token "Token" opens the token dialog. Any other token, the session token
        // among them, opens Change Profile.
        if ("Token".equals(asked.token)) {
            ResetPasswordDialog token = getWindowRegistry().getResetPasswordDialog(true);
            token.setMode("Token");
            token.setTitle("Token Id : vendor.example");
            token.setLocation(WindowPlacement.centerLocation(token.getSize()));
            token.setVisible(true);
        } else {
            RegistrationDialog profile = getDialogFactory().getRegistrationDialog(true);
            profile.setFormEnabled(true);
            profile.setTitle("Change Profile");
            profile.showMessage(asked.token);
            profile.setLocation(WindowPlacement.centerLocation(profile.getSize()));
            profile.setVisible(true);
        }
    }

    /**
     * Tells how the barcodes imported for a stock audit (ImportBarcodeDialog, "LocalBarcodeData")
     * meet the barcodes in stock: how many in stock were scanned, which scanned are not in stock,
     * and which in stock were not scanned.
     */
    private void showStockAudit(Vector<?> inStock) {
        // Keeps the scan order for the report. A barcode scanned twice counts once.
        Set<String> scanned = new java.util.LinkedHashSet<>();
        Vector<?> lines = SessionStore.getInstance().getList("LocalBarcodeData");
        for (Object line : lines == null ? new Vector<>() : lines) {
            if (!String.valueOf(line).trim().isEmpty()) {
                scanned.add(String.valueOf(line).trim());
            }
        }
        List<String> notScanned = new ArrayList<>();
        for (Object code : inStock) {
            // Each barcode in stock removes its match, so what is left in scanned is scanned but
            // not in stock. E.g. in stock A, B, C and scanned B, D give "1 of 3", [D] and [A, C].
            if (!scanned.remove(String.valueOf(code))) {
                // Stock codes are not trimmed before the compare. A code in stock twice but
                // scanned once counts its second copy as not scanned.
                notScanned.add(String.valueOf(code));
            }
        }
        MessageDialogs.showInfo(getMainFrame(), "Stock audit: " + (inStock.size() - notScanned.size()) + " of "
                + inStock.size() + " barcodes in stock scanned.\nScanned, not in stock: " + scanned
                + "\nIn stock, not scanned: " + notScanned);
    }

    /** The public method of that name whose parameters take the arguments, or null. */
    static Method findMethod(Class<?> type, String name, Object[] args) {
        // getMethods gives public methods only, inherited ones included. Its order is unspecified,
        // so when two overloads both fit, either may be chosen.
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                // A null argument fits any non-primitive parameter. A primitive parameter takes
                // only its own wrapper: a Long fits long, but an Integer does not.
                fits = args[i] == null ? !params[i].isPrimitive() : box(params[i]).isInstance(args[i]);
            }
            if (fits) {
                // trySetAccessible lets a public method declared in a non-public class be invoked.
                // Its boolean result is ignored.
                method.trySetAccessible();
                return method;
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        // Any primitive left here is char, since void is never a parameter type.
        return Character.class;
    }

    /**
     * The link to the server dropped: the connecting dialog shows until the server greets again
     * (its Cancel leaves the connecting bar in the status line instead).
     */
    private void disconnected() {
        // The session ends with the link: its idle lock and logout counts stop.
        ScreenLockTimer.stop();
        // A second drop while the dialog is up finds it set and shows no second dialog.
        if (connecting == null) {
            connecting = ConnectingPanel.createDialog2(null);
            // The dialog is modal, so this call blocks until apply hides it or Cancel is pressed.
            // A modal dialog keeps dispatching events, so apply still runs meanwhile.
            connecting.setVisible(true);
            connecting.dispose();
            // Cleared so that the next drop shows a new dialog.
            connecting = null;
        }
    }

    /**
     * Applies the server's update: the clock and company on connecting, the session and master
     * data on a login; a refused login is shown and the login dialog offered again.
     */
    private void apply(ClientUpdateMessage update) {
        // Only a message carrying a server time is a greeting. Updates that carry only a login
        // skip this block.
        if (update.getServerTime() > 0) {
            getServerLink().setServerTime(update.getServerTime(), update.getServerTimeZone());
            // The status line shows the server's clock once connected.
            ReconnectionStatusPanel.connectionEstablished();
            ReconnectionStatusPanel.startTimer(update.getServerTimeZone());
            if (connecting != null) {
                // Hiding it ends the modal wait in disconnected, which then disposes it.
                connecting.setVisible(false);
            }
            // A plain greeting (no login, no refusal) while a session is held comes after a drop:
            // the server no longer knows that session, so the user logs in again.
            if (session != null && !update.isLoggedIn() && update.getMessage() == null) {
                endSession();
            }
        }
        if (update.getCompany() != null) {
            // A null company leaves the one already known in place.
            company = update.getCompany();
            // Requests sent before a login (the forgotten-password OTP) name the company greeted.
            companyId = String.valueOf(company.getId());
        }
        if (update.isLoggedIn()) {
            session = update.getSession();
            // A login's session names the company. Without a session, the greeted company's id
            // stays.
            companyId = session == null ? companyId : String.valueOf(session.getCompanyId());
            synchronized (masters) {
                // putAll merges, so kinds the login does not send keep their old values, such as
                // the financial year kept over a logout.
                masters.putAll(update.getMasters());
                // All indexes are dropped, not just those of the kinds sent, since putAll may have
                // replaced any list.
                indexes.clear();
            }
            // The reminders of a login are scheduled; their pop-ups show when each falls due.
            if (update.getMasters().containsKey("reminders")) {
                ReminderManager.getInstance().reload(list("reminders"));
            }
            // Kept for windows that register later. It is cleared again when the session ends.
            loginUpdate = update;
            // The explorer's tree is built again from the new masters when next asked.
            TreeModelRegistry.getInstance().mastersChanged();
            // Rebuilt after the indexes are cleared, so it comes from the new list.
            voucherTypes = byId("voucherTypes");
            // The sale form's books, cash accounts, default customer and job workers.
            refill(DataCache.getInstance().getSaleBooks(), "saleBooks");
            refill(DataCache.getInstance().getSaleBookIds(), "saleBookIds");
            refill(DataCache.getInstance().getCashAccounts(), "cashAccounts");
            // "cashAccounts" fills two holders: the data cache's and the app state's.
            refill(AppState.getInstance().getCashLedgers(), "cashAccounts");
            refill(DataCache.getInstance().getDefaultCustomers(), "defaultCustomers");
            refill(AppState.getInstance().getJobWorkers(), "jobWorkers");
            // The ledgers the account pickers list (search dialog, receipt, foreign-currency window).
            refill(AppState.getInstance().getLedgerAccounts(), "accounts");
            // The foreign-currency window's modes (cash and bank ledgers) and currency rates.
            refill(AppState.getInstance().getModes(), "modes");
            // The sales men tour charts name, found by id and by name.
            ImageIconCache.getInstance().getIconCache().clear();
            for (SalesMan salesMan : this.<SalesMan>list("salesMen")) {
                ImageIconCache.getInstance().getIconCache().put(salesMan.getId(), salesMan.getName(), salesMan);
            }
            // An empty table when no rates came.
            AppState.getInstance().setCurrencyRates(master("currencyRates", Hashtable::new));
            // The barcode label settings, by name and id.
            SessionCache.getInstance().getBarcodeSettings().putAll(master("barcodeSettings", Hashtable::new));
            enableActions();
            // The status line shows the financial year and the document server's state.
            if (getFinancialYear() != null) {
                ReconnectionStatusPanel.setFyDate();
            }
            // A login brings the user's rights with its settings; a session or settings sent again
            // (a changed password, the SMS left) add no second label nor restart the counts.
            boolean login = update.getMasters().containsKey("rights");
            if (login && getSessionInfo().isDmsConnected()) {
                ReconnectionStatusPanel.setDMSLabel();
            }
            // The idle lock and logout count down from the login's settings.
            if (login) {
                ScreenLockTimer.start();
            }
            // Told last, after every holder above is filled, so listeners see the complete login.
            tellClientUpdateListeners(update);
        } else if (update.getMessage() != null) {
            // A refused login: the reason is shown first, then the login dialog is offered again.
            MessageDialogs.showError(getMainFrame(), update.getMessage());
            LoginAction login = SystemAction.get(LoginAction.class);
            login.setEnabled(true);
            login.performAction();
        }
    }

    /** Replaces the rows of a list the forms hold with the snapshot's records of that kind. */
    private void refill(Vector rows, String kind) {
        // Cleared and refilled in place rather than replaced, because the forms keep a reference
        // to this Vector.
        rows.clear();
        rows.addAll(list(kind));
    }

    /**
     * Gives a window the login snapshot (the explorer takes its tree then), and the master
     * settings and licence it brings (the explorer enables its grade items by plan).
     */
    private void tellLogin(ClientUpdateListener listener, ClientUpdateMessage update) {
        listener.clientupdateRecieved(update);
        // The snapshot goes first, then the master settings, which may be null when no
        // "activeMessage" came.
        listener.MasterSettingModifiedReceived(getActiveMessage());
    }

    /** Gives the login snapshot to the windows listening for it. */
    private void tellClientUpdateListeners(ClientUpdateMessage update) {
        // An identity set, as in deliver: a window registered under several keys is told once.
        Set<Object> targets = Collections.newSetFromMap(new IdentityHashMap<>());
        listeners.values().forEach(targets::addAll);
        for (Object listener : targets) {
            if (listener instanceof ClientUpdateListener) {
                try {
                    // A listener that throws is logged, and the others are still told.
                    tellLogin((ClientUpdateListener) listener, update);
                } catch (RuntimeException ex) {
                    LOG.log(Level.WARNING, "Listener " + listener.getClass().getName() + ".clientupdateRecieved failed", ex);
                }
            }
        }
    }

    /**
     * Enables the menu actions the logged-in user's rights hold: an action is named by its action
     * id, or by its class name with dashes as in the layer. Those it enables are kept to be greyed
     * again when the session ends.
     */
    private void enableActions() {
        Object rights = masters.get("rights");
        if (!(rights instanceof Collection)) {
            // Without a rights collection (a session or settings sent again), nothing is enabled.
            return;
        }
        for (SystemAction action : Lookups.forPath(ACTIONS_FOLDER).lookupAll(SystemAction.class)) {
            String id = action instanceof ADCallableSystemAction ? ((ADCallableSystemAction) action).getActionId() : null;
            // Actions already enabled are skipped and not recorded, so endSession greys only what
            // this session turned on. E.g. class com.as.x.FooAction is matched as
            // "com-as-x-FooAction".
            if (!action.isEnabled() && (((Collection<?>) rights).contains(id) || ((Collection<?>) rights).contains(action.getClass().getName().replace('.', '-')))) {
                action.setEnabled(true);
                sessionActions.add(action);
            }
        }
    }

    // ---------------------------------------------------------------- master cache

    /**
     * Puts a created or modified record into the cached list of its kind, replacing the one with
     * the same id, or removes it when deleted; the maps of that kind are rebuilt when next asked.
     */
    void applyChange(String kind, Object entity, boolean deleted) {
        synchronized (masters) {
            // Works on a copy and then stores it, so a Vector a caller got from list earlier does
            // not change under it.
            Vector<Object> rows = new Vector<>(list(kind));
            // Ids are normalized, so an int id in the broadcast matches a long id in the list.
            Object id = MasterIndex.normalize(property(entity, "getId"));
            int at = -1;
            for (int i = 0; i < rows.size() && at < 0; i++) {
                // A record with no id never matches. It is appended when not deleted, and ignored
                // when deleted.
                if (id != null && id.equals(MasterIndex.normalize(property(rows.get(i), "getId")))) {
                    at = i;
                }
            }
            if (deleted) {
                if (at >= 0) {
                    rows.remove(at);
                }
            } else if (at >= 0) {
                rows.set(at, entity);
            } else {
                rows.add(entity);
            }
            // Stored even when the kind was absent before, so the one record starts the list.
            masters.put(kind, rows);
            // Drops every index of this kind: by id, by name, by key and by getter. The "#" stops
            // one kind's name from matching the start of another kind's.
            indexes.keySet().removeIf(k -> k.startsWith(kind + "#"));
            if ("voucherTypes".equals(kind)) {
                // Keeps the public voucherTypes field in step with the cache.
                voucherTypes = byId(kind);
            }
            // The account pickers' ledgers follow a ledger created or deleted.
            if ("accounts".equals(kind)) {
                // Refills the account pickers' list in place, as a login does.
                refill(AppState.getInstance().getLedgerAccounts(), kind);
            }
        }
    }

    /** The cached records of one kind, as the server sent them (an empty list when none came). */
    @SuppressWarnings("unchecked")
    <T> Vector<T> list(String kind) {
        Object rows = masters.get(kind);
        if (rows instanceof Vector) {
            // The stored Vector itself is returned and shared with every caller. Other collections
            // are copied, and a missing kind gives a new empty Vector on each call.
            return (Vector<T>) rows;
        }
        return rows instanceof Collection ? new Vector<>((Collection<T>) rows) : new Vector<>();
    }

    /** The records of one kind by id. */
    <T> MasterIndex<T> byId(String kind) {
        return index(kind, "id");
    }

    /** The records of one kind by name. */
    <T> MasterIndex<T> byName(String kind) {
        return index(kind, "name");
    }

    /** The records of one kind by id and by name, for callers that look up by either. */
    <T> MasterIndex<T> byKey(String kind) {
        return index(kind, "key");
    }

    /** The records of one kind by the value of one of their getters ("getItemCode", ...). */
    @SuppressWarnings("unchecked")
    <T> MasterIndex<T> byProperty(String kind, String getter) {
        // Built under the cache's lock, so an index of rows a change replaces is not kept after it.
        synchronized (masters) {
            // Keyed "kind#getter", e.g. "items#getItemCode".
            return (MasterIndex<T>) indexes.computeIfAbsent(kind + "#" + getter, k -> {
                MasterIndex<Object> index = new MasterIndex<>();
                for (Object row : list(kind)) {
                    Object key = property(row, getter);
                    // Records without the value are left out. When two records share a value, the
                    // later one wins in the map, though both stay in the rows.
                    if (key != null) {
                        index.put(key, row);
                    }
                }
                return index;
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T> MasterIndex<T> index(String kind, String by) {
        synchronized (masters) {
            return (MasterIndex<T>) indexes.computeIfAbsent(kind + "#" + by, k -> {
                MasterIndex<Object> index = new MasterIndex<>();
                for (Object row : list(kind)) {
                    Object id = property(row, "getId");
                    Object name = property(row, "getName");
                    // "id" keeps ids only, "name" names only, and "key" both in one map. A later
                    // record with the same name replaces the earlier one.
                    if (!"name".equals(by) && id != null) {
                        index.put(id, row);
                    }
                    if (!"id".equals(by) && name != null) {
                        index.put(name, row);
                    }
                }
                return index;
            });
        }
    }

    /** A master value that is not a list (settings, flags, ...), or a new empty one. */
    @SuppressWarnings("unchecked")
    <T> T master(String kind, java.util.function.Supplier<T> empty) {
        Object value = masters.get(kind);
        // The empty value is not stored, so changes made to it are lost and each call makes a new
        // one.
        return value != null ? (T) value : empty.get();
    }

    /** The value of a no-argument getter of the record, or null. */
    static Object property(Object record, String getter) {
        if (record == null) {
            return null;
        }
        try {
            // getMethod finds public getters only. A missing getter, or one that throws, gives
            // null, just as a null value does.
            Method method = record.getClass().getMethod(getter);
            return method.invoke(record);
        } catch (ReflectiveOperationException | RuntimeException ex) {
            return null;
        }
    }

    /**
     * A map of master records whose number keys are all stored as Long and whose text keys are
     * trimmed, so that an int, long or Long id and a name typed with blanks find the same record.
     * It also reads as the list it was made from (in order, each record once), for callers that
     * walk the records.
     */
    public static final class MasterIndex<V> extends Hashtable<Object, V> implements Iterable<V> {

        private static final long serialVersionUID = 1L;
        private final Vector<V> rows = new Vector<>();

        static Object normalize(Object key) {
            // BigDecimal is kept as is, because longValue would drop its fraction. Integer 7,
            // Short 7 and Long 7 are all stored as 7L.
            if (key instanceof Number && !(key instanceof BigDecimal)) {
                return ((Number) key).longValue();
            }
            // Text is trimmed, so " Cash " is stored and found as "Cash".
            return key instanceof String ? ((String) key).trim() : key;
        }

        @Override
        public synchronized V put(Object key, V value) {
            // Each record is held once in rows, in the order first put, even when it is put under
            // both its id and its name.
            if (!rows.contains(value)) {
                rows.add(value);
            }
            // Hashtable rejects a null key with NullPointerException.
            return super.put(normalize(key), value);
        }

        /**
         * The record under that key; in an index by id an id given as text, and a name, find their
         * record too, as pickers hand back the name shown.
         */
        @Override
        public synchronized V get(Object key) {
            V found = key == null ? null : super.get(normalize(key));
            // Digit text is tried as a Long, e.g. "42" finds the record under 42L. Texts of more
            // than 18 digits are not tried, so Long.valueOf cannot overflow.
            if (found == null && key instanceof String && ((String) key).trim().matches("-?\\d{1,18}")) {
                found = super.get(Long.valueOf(((String) key).trim()));
            }
            if (found == null && key instanceof String) {
                // Last, a linear scan matches the trimmed text against each record's getName,
                // case-sensitively, so an index by id also finds by name.
                for (V row : rows) {
                    if (normalize(key).equals(property(row, "getName"))) {
                        return row;
                    }
                }
            }
            return found;
        }

        @Override
        public synchronized boolean containsKey(Object key) {
            return key != null && super.containsKey(normalize(key));
        }

        @Override
        public synchronized V remove(Object key) {
            V removed = key == null ? null : super.remove(normalize(key));
            // The record stays in rows while another key still maps to it, e.g. when only its id
            // is removed and its name is still held.
            if (removed != null && !super.containsValue(removed)) {
                rows.remove(removed);
            }
            return removed;
        }

        /** The i-th record, in the order the server sent them. */
        public V elementAt(int i) {
            // Indexes the rows, not the map. Throws ArrayIndexOutOfBoundsException past the end.
            return rows.elementAt(i);
        }

        @Override
        public Iterator<V> iterator() {
            return rows.iterator();
        }
    }

    /**
     * A master list that can also be asked for a record by id or name, for callers that take the
     * list as a Vector and look records up in it.
     */
    public static final class MasterList<V> extends Vector<V> {

        private static final long serialVersionUID = 1L;
        /**
         * transient: a serialized copy keeps the rows but not the lookups.
         */
        private final transient MasterIndex<V> index;

        MasterList(MasterIndex<V> index) {
            // A snapshot of the index's rows at construction, so later puts are not listed. get
            // and containsKey use the live index.
            super(index.rows);
            this.index = index;
        }

        /** The record with this id or name, or null. */
        public V get(Object key) {
            // An int literal calls Vector.get(int), by position. An Object or a boxed Integer
            // calls this method, by key.
            return index.get(key);
        }

        public boolean containsKey(Object key) {
            return index.containsKey(key);
        }
    }

    /** The logged-in user's rights: the permitted form ids as keys, and three privileges the server flags. */
    public static final class UserRights extends Hashtable<Object, Object> {

        private static final long serialVersionUID = 1L;

        UserRights(Map<?, ?> permissions) {
            for (Map.Entry<?, ?> permission : permissions.entrySet()) {
                // Keys are normalized as in MasterIndex, so an int form id finds a Long key.
                put(MasterIndex.normalize(permission.getKey()), permission.getValue());
            }
        }

        @Override
        public synchronized boolean containsKey(Object key) {
            return key != null && super.containsKey(MasterIndex.normalize(key));
        }

        public boolean isPrivileged() {
            // Read from the live flags on each call, not from the copy made at construction.
            return INSTANCE.flag("privileged");
        }

        public boolean isCreditSaleAllowed() {
            return INSTANCE.flag("creditSale");
        }

        public boolean canEditRate() {
            return INSTANCE.flag("editRate");
        }
    }

    // accounts (ledgers, books, agents): "accounts"

    public MasterIndex<Account2> getAccounts() {
        return byId("accounts");
    }

    public Hashtable getAccountMap() {
        return byId("accounts");
    }

    public Hashtable getAccountsById() {
        return byId("accounts");
    }

    public Hashtable getAccount2s() {
        return byId("accounts");
    }

    public Hashtable getLedgerMap() {
        return byId("accounts");
    }

    public Hashtable getLedgersById() {
        return byId("accounts");
    }

    public Hashtable getLedgerById() {
        return byId("accounts");
    }

    public MasterList getLedgers() {
        // A new MasterList on each call, holding the rows of that moment.
        return new MasterList<>(byId("accounts"));
    }

    public Hashtable accounts() {
        return byId("accounts");
    }

    public Hashtable getBooksById() {
        return byId("accounts");
    }


    public Hashtable getAccountsByName() {
        return byName("accounts");
    }

    public Hashtable getAccounts2ByName() {
        return byName("accounts");
    }

    public Hashtable getAccountByName() {
        return byName("accounts");
    }

    public Hashtable getLedgersByName() {
        return byName("accounts");
    }

    public Hashtable getLedgerByName() {
        return byName("accounts");
    }

    public Hashtable getLedgerNameMap() {
        return byName("accounts");
    }

    public Hashtable getBooksByName() {
        return byName("accounts");
    }

    public Hashtable getPermittedAccountsByName() {
        return byName("accounts");
    }

    public Hashtable getAccountsByKey() {
        return byKey("accounts");
    }

    public Vector<Account2> getAccounts2List() {
        return list("accounts");
    }

    public Vector getAccountList() {
        return list("accounts");
    }

    /** The names of all ledgers. */
    public Vector<String> getAccountNames() {
        Vector<String> names = new Vector<>();
        for (Object account : list("accounts")) {
            Object name = property(account, "getName");
            if (name != null) {
                names.add(name.toString());
            }
        }
        return names;
    }

    /** True when a ledger of this name exists. */
    public boolean accountExists(String name) {
        // Case-sensitive. Surrounding blanks are ignored.
        return name != null && byName("accounts").containsKey(name);
    }

    /** The ledger's id by name, or 0. */
    public long getLedgerId(String name) {
        Object id = property(byName("accounts").get(name == null ? "" : name), "getId");
        // An unknown name, or a record whose id is not a number, gives 0.
        return id instanceof Number ? ((Number) id).longValue() : 0L;
    }

    /** The address of the ledger with this id, with its city when asked; "" when not known. */
    public String getAddress(long accountId, boolean withCity) {
        Object account = byId("accounts").get(accountId);
        Object address = property(account, "getAddress");
        Object city = withCity ? property(account, "getCity") : null;
        String text = address == null ? "" : address.toString().trim();
        // E.g. "12 Main Rd" and "Pune" give "12 Main Rd Pune". With no address, just the city.
        return city == null || city.toString().trim().isEmpty() ? text : (text + " " + city.toString().trim()).trim();
    }

    /** The name a ledger field shows for the ledger with this id (or name); "" when not known. */
    public Object getLedgerDisplay(String ledger) {
        // Tried first as an id, then as a name. E.g. "42" finds ledger 42, and "Cash" finds the
        // ledger named Cash.
        Object account = ledger == null ? null : byId("accounts").get(parseId(ledger));
        if (account == null && ledger != null) {
            account = byName("accounts").get(ledger);
        }
        Object name = property(account, "getName");
        return name == null ? "" : name;
    }

    private static Object parseId(String text) {
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException ex) {
            // Text that is not a number is passed on unchanged, and the id index then matches it
            // by name.
            return text;
        }
    }

    /** The city of the ledger with this id, or "". */
    /** The name of the account on the other side of a transaction (its id), "" when unknown; the side type does not change it. */
    public String getTransactionSideName(Object sideType, Long accountId) {
        Object account = accountId == null ? null : getAccounts().get(accountId);
        // An unknown id, or a record that is not an Account2, gives "".
        return account instanceof Account2 && ((Account2) account).getName() != null ? ((Account2) account).getName() : "";
    }

    public String getCityName(long accountId) {
        Object city = property(byId("accounts").get(accountId), "getCity");
        return city == null ? "" : city.toString();
    }

    // account groups: "groups"

    /** The account groups by id, each knowing its parent: the group tree. */
    public Hashtable getGroupHierarchy() {
        return byId("groups");
    }

    public Hashtable getGroupTree() {
        return byId("groups");
    }

    public Vector getGroups() {
        return list("groups");
    }

    public Vector getLedgerGroups() {
        return list("groups");
    }

    public Hashtable getGroupMap() {
        return byId("groups");
    }

    public Hashtable getGroupsById() {
        return byId("groups");
    }

    public Hashtable getGroupsByName() {
        return byName("groups");
    }

    public Hashtable getAccountGroups() {
        return byName("groups");
    }

    // items: "items"

    public Hashtable getItemMap() {
        return byId("items");
    }

    public Hashtable getItemsById() {
        return byId("items");
    }

    public Hashtable getItemMasters() {
        return byId("items");
    }

    public Hashtable<Object, ItemMaster> getItemMasterMap() {
        return byId("items");
    }

    public Hashtable items() {
        return byId("items");
    }

    public Hashtable getItemsMap() {
        return byId("items");
    }

    public Hashtable getItems() {
        return byKey("items");
    }

    public Hashtable getItemsByName() {
        return byName("items");
    }

    public Hashtable getItemTable() {
        return byName("items");
    }


    public Hashtable getItemMastersByCode() {
        return byProperty("items", "getItemCode");
    }

    public Hashtable getItemsByCode() {
        return byProperty("items", "getItemCode");
    }

    public Vector getItemList() {
        return list("items");
    }

    public Vector<ItemMaster> getItemMasterList() {
        return list("items");
    }

    /** The items of one item group. */
    public Vector getItemsForGroup(long groupId) {
        Vector<Object> rows = new Vector<>();
        for (Object item : list("items")) {
            Object group = property(item, "getGroupId");
            // Items whose group id is not a number are left out.
            if (group instanceof Number && ((Number) group).longValue() == groupId) {
                rows.add(item);
            }
        }
        return rows;
    }

    public boolean itemExists(Object name) {
        return name != null && byName("items").containsKey(name.toString());
    }

    // item groups: "itemGroups"

    public Hashtable getItemGroups() {
        return byId("itemGroups");
    }

    public Hashtable getItemGroupMap() {
        return byId("itemGroups");
    }

    public Hashtable itemGroups() {
        return byId("itemGroups");
    }

    public Hashtable getItemGroupsByName() {
        return byName("itemGroups");
    }

    public Vector getSymbols() {
        return list("itemGroups");
    }

    // item types: "types"

    public Hashtable getItemTypes() {
        return byKey("types");
    }

    public Hashtable getTypesByName() {
        return byName("types");
    }

    public Hashtable getItemTypesByName() {
        return byName("types");
    }

    public Hashtable getTypeMap() {
        return byName("types");
    }

    public Vector getTypeList() {
        return list("types");
    }

    public Vector getItemTypeList() {
        return list("types");
    }

    public boolean typeExists(Object name) {
        return name != null && byName("types").containsKey(name.toString());
    }

    /** The item type's id by name, or 0. */
    public long getTypeId(String name) {
        return idOf(byName("types").get(name == null ? "" : name));
    }

    /** The item type's code by name, or null. */
    public Object getTypeCode(String name) {
        return property(byName("types").get(name == null ? "" : name), "getCode");
    }

    // styles: "styles"

    public Hashtable getStyles() {
        return byKey("styles");
    }

    public Hashtable getStylesByName() {
        return byName("styles");
    }

    public Hashtable getStyleMap() {
        return byName("styles");
    }

    public Vector getStyleList() {
        return list("styles");
    }

    public boolean styleExists(Object name) {
        return name != null && byName("styles").containsKey(name.toString());
    }

    /** The style's id by name, or 0. */
    public long getStyleId(String name) {
        return idOf(byName("styles").get(name == null ? "" : name));
    }

    /** The style's code by name, or null. */
    public Object getStyleCode(String name) {
        return property(byName("styles").get(name == null ? "" : name), "getCode");
    }

    private static long idOf(Object record) {
        // Also 0 for a record whose id is not a Number.
        Object id = property(record, "getId");
        return id instanceof Number ? ((Number) id).longValue() : 0L;
    }

    // shelves (periods of a warehouse): "shelves"

    public Hashtable getShelves() {
        return byKey("shelves");
    }

    public MasterIndex<PeriodInfo> getShelvesById() {
        return byId("shelves");
    }

    public Hashtable getShelvesByName() {
        return byName("shelves");
    }

    public Hashtable getPeriodMap() {
        return byId("shelves");
    }

    public boolean shelfExists(String name) {
        return name != null && byName("shelves").containsKey(name);
    }

    // tax rates: "taxRates"; taxes: "taxes"

    public MasterIndex<TaxRate> getTaxRates() {
        return byId("taxRates");
    }

    public Hashtable<Object, TaxRate> getTaxRatesById() {
        return byId("taxRates");
    }

    public Hashtable<Object, TaxRate> getTaxRateMap() {
        return byId("taxRates");
    }

    public Hashtable<Object, TaxRate> taxRates() {
        return byId("taxRates");
    }

    public Hashtable<Object, TaxRate> getTaxRatesByName() {
        return byName("taxRates");
    }

    public Vector<TaxRate> getTaxRateList() {
        return list("taxRates");
    }

    public Vector<TaxRate> getTaxList() {
        return list("taxRates");
    }

    /** The key in getTaxRates() of the tax rate a record holds by its int tax id. */
    public Object getTaxId(Object taxId) {
        // E.g. an int tax id 5 becomes 5L, the key getTaxRates uses.
        return MasterIndex.normalize(taxId);
    }

    public TaxRate getTaxRate(long id) {
        return getTaxRatesById().get(id);
    }

    /** The percent of the tax rate with this id, or zero. */
    public BigDecimal getTaxValue(Object rateId) {
        TaxRate rate = getTaxRatesById().get(rateId);
        // An unknown id and a rate with no percent both give zero.
        return rate == null ? BigDecimal.ZERO : NumberUtil.zeroIfNull(rate.getRate());
    }

    public TaxRate getRateById(long id) {
        return getTaxRate(id);
    }

    public boolean taxExists(String name) {
        return name != null && byName("taxRates").containsKey(name);
    }

    public Hashtable getTaxes() {
        return byId("taxes");
    }

    public Hashtable getTaxesById() {
        return byId("taxes");
    }

    public Hashtable getTaxesByName() {
        return byName("taxes");
    }

    public TaxInfo getTax(long id) {
        return (TaxInfo) byId("taxes").get(id);
    }

    // voucher types: "voucherTypes"

    public Vector<VoucherType> getVoucherTypeList() {
        return list("voucherTypes");
    }

    /** The voucher types by id; also walked in order as a list. */
    public MasterIndex<VoucherType> getVoucherTypes() {
        return byId("voucherTypes");
    }

    public Hashtable getVoucherTypeMap() {
        return voucherTypes;
    }

    // places and people: "states", "cities", "countries", "nationalities", "occupations", "idTypes", "designations"

    public StateInfo getState(Object id) {
        return (StateInfo) byId("states").get(id);
    }

    public StateInfo findStateById(long id) {
        return getState(id);
    }

    public StateInfo findStateByName(Object name) {
        return (StateInfo) byName("states").get(String.valueOf(name));
    }

    /** The state whose code ("27", "MH") is given, or null. */
    public StateInfo findStateByCode(Object code) {
        for (Object state : list("states")) {
            // Compared as trimmed text ignoring case, so 27 and "27" match, as do "mh" and "MH".
            // The first state in list order wins.
            if (state instanceof StateInfo && String.valueOf(code).trim().equalsIgnoreCase(String.valueOf(((StateInfo) state).getCode()).trim())) {
                return (StateInfo) state;
            }
        }
        return null;
    }

    /** The state with this id or name, as a record with its nationality, or null. */
    public StateRecord findState(Object idOrName) {
        // A Number is looked up by id, anything else by its text as a name. The cast throws when
        // the record found is not a StateRecord.
        Object state = idOrName instanceof Number ? byId("states").get(idOrName) : byName("states").get(String.valueOf(idOrName));
        return (StateRecord) state;
    }

    /** The state's id by name, or 0. */
    public long findStateId(String name) {
        return idOf(byName("states").get(name == null ? "" : name));
    }

    public long getStateId(String name) {
        return findStateId(name);
    }

    public Vector<City> getCities() {
        return list("cities");
    }

    public City getCity(Object id) {
        return (City) byId("cities").get(id);
    }

    public LookupItem getCountry(Object id) {
        return (LookupItem) byId("countries").get(id);
    }

    public Vector<LookupItem> getNationalities() {
        return list("nationalities");
    }

    public LookupItem findNationality(Object id) {
        return (LookupItem) byId("nationalities").get(id);
    }

    public Object findNationalityId(String name) {
        return idOf(byName("nationalities").get(name == null ? "" : name));
    }

    public Vector<LookupItem> getOccupations() {
        return list("occupations");
    }

    public LookupItem findOccupation(Object id) {
        return (LookupItem) byId("occupations").get(id);
    }

    public LookupItem findOccupationByName(String name) {
        return (LookupItem) byName("occupations").get(name == null ? "" : name);
    }

    public Vector<LookupItem> getIdTypes() {
        return list("idTypes");
    }

    public LookupItem getIdType(Object id) {
        return (LookupItem) byId("idTypes").get(id);
    }

    /** The designations by name and by id (a person's designation is its id). */
    public Hashtable getDesignations() {
        return byKey("designations");
    }

    // other masters, one kind each

    public Vector<LookupItem> getLookupItems() {
        return list("lookupItems");
    }

    public Hashtable getLookupEntries() {
        return byId("lookupItems");
    }

    public LookupItem findLookupItem(String name) {
        return (LookupItem) byName("lookupItems").get(name == null ? "" : name);
    }

    public Vector<Quota> getQuotas() {
        return list("quotas");
    }

    public Quota getQuotaByName(String name) {
        return (Quota) byName("quotas").get(name == null ? "" : name);
    }

    public Quota findQuota(String name) {
        return getQuotaByName(name);
    }

    /** The flags (book entries) that records are tagged with, by id or name. */
    public FlagStore getFlagStore() {
        // A fresh view on each call. It reads the cache live, so it never needs refreshing.
        return new FlagStore();
    }

    public FlagStore getFlagCache() {
        return getFlagStore();
    }

    public FlagStore getBookEntryLookup() {
        return getFlagStore();
    }

    /** Looks the cached flags up by id or name and lists them. */
    public final class FlagStore {

        private FlagStore() {
        }

        /** The flag with this id or name, or null. */
        public BookEntry findFlag(Object idOrName) {
            return (BookEntry) byKey("bookEntries").get(idOrName);
        }

        public BookEntry find(Object idOrName) {
            return findFlag(idOrName);
        }

        public Vector<BookEntry> getFlags() {
            return getBookEntries();
        }

        public Vector<String> getFlagNames() {
            Vector<String> names = new Vector<>();
            for (BookEntry flag : getFlags()) {
                names.add(flag.getName());
            }
            return names;
        }

        public boolean isEmpty() {
            return getFlags().isEmpty();
        }
    }

    public Vector<BookEntry> getBookEntries() {
        return list("bookEntries");
    }

    public Vector<DashboardNodeMessage> getDashboardNodes() {
        return list("dashboardNodes");
    }

    public Vector<DashboardNodeMessage> getArchivedDashboardNodes() {
        return list("archivedDashboardNodes");
    }

    /** The dashboard node with this name, or null. */
    public DashboardNodeMessage findMessage(String name) {
        return (DashboardNodeMessage) byName("dashboardNodes").get(name == null ? "" : name);
    }

    public Vector<ExtraRecord> getExtraRecords() {
        return list("extraRecords");
    }

    public ExtraRecord findExtraRecord(String name) {
        return (ExtraRecord) byName("extraRecords").get(name == null ? "" : name);
    }

    public Vector getDepartments() {
        return list("departments");
    }

    /**
     * The account groups and the item groups (one id space) by id: the groups the explorer's
     * nodes stand for, looked up by a ledger's, item's or group's parent id.
     */
    public Hashtable getDepartmentsById() {
        // Built anew on each call and never cached. When an account group and an item group share
        // an id, the item group, put later, wins.
        return groupsAndItemGroups("getId");
    }

    /** The departments by id and by name (the employee import looks them up by name). */
    public Hashtable getDepartmentMap() {
        return byKey("departments");
    }

    public Department findDepartment(String name) {
        return (Department) byName("departments").get(name == null ? "" : name);
    }

    public Object findEmployeeGroup(long id) {
        return byId("employeeGroups").get(id);
    }

    public Object findSupplierGroup(long id) {
        return byId("supplierGroups").get(id);
    }

    public Object findCategory(long id) {
        return byId("itemCategories").get(id);
    }

    /** The settings of a ledger by its ledger key. */
    public LedgerSettings getLedgerSettings(Object ledgerKey) {
        return (LedgerSettings) byId("ledgerSettings").get(ledgerKey);
    }

    /** The account groups and the item groups by name, as the explorer finds a group node's record. */
    public Hashtable getDepartmentsByName() {
        return groupsAndItemGroups("getName");
    }

    private MasterIndex<Object> groupsAndItemGroups(String getter) {
        MasterIndex<Object> index = new MasterIndex<>();
        // Account groups go in first, so an item group with the same key replaces one.
        for (String kind : new String[] {"groups", "itemGroups"}) {
            for (Object row : list(kind)) {
                Object key = property(row, getter);
                if (key != null) {
                    index.put(key, row);
                }
            }
        }
        return index;
    }

    public Hashtable getBatchesById() {
        return byId("batches");
    }

    /** The grades by id and by name (the item rate sheet names them). */
    public Hashtable getGradeMap() {
        return byKey("grades");
    }

    public Hashtable getGrades() {
        return byId("grades");
    }

    public Vector getGradeItems() {
        return list("gradeItems");
    }

    public Vector getGradeItemList() {
        return list("gradeItems");
    }

    /** The employees by their code (the attendance sheet names them). */
    public Hashtable getEmployeeCache() {
        return byProperty("employees", "getWorkerCode");
    }

    public Hashtable getMembers() {
        return byId("employees");
    }

    public MasterIndex<MachineInfo> getMachineMap() {
        return byId("machines");
    }

    public MasterIndex<PayrollEmployee> getProductMap() {
        return byId("products");
    }

    public MasterIndex<StoreEntry> getStoreMap() {
        return byId("stores");
    }

    public MasterIndex<StoreInfo> getStoreInfoMap() {
        return byId("stores");
    }

    public MasterIndex<StoreCode> getStoreCodeMap() {
        return byName("storeCodes");
    }

    public Vector getTransports() {
        return list("transporters");
    }

    public Hashtable getTransporterMap() {
        return byId("transporters");
    }

    public Hashtable getTransporters() {
        return byName("transporters");
    }

    public Hashtable getPrimaryGroups() {
        return byId("primaryGroups");
    }

    public Hashtable getSecondaryGroups() {
        return byId("secondaryGroups");
    }

    public Hashtable getSchemeMap() {
        return byId("schemes");
    }

    public Vector getBranches() {
        return list("branches");
    }

    public BranchInfo getBranch(Object id) {
        return (BranchInfo) byId("branches").get(id);
    }

    public Hashtable getBranchMap() {
        return byId("branches");
    }

    public Hashtable getItemNatures() {
        return byId("itemNatures");
    }

    public Hashtable getFloorsById() {
        return byId("floors");
    }

    public Hashtable getFloorsByName() {
        return byName("floors");
    }

    /** The decimals of an item's unit, or null when not known. */
    public Object getUnit(Object itemId) {
        // Maps the item id to its unit id, then to that unit's decimals. An unknown item or unit
        // gives null.
        return unitDecimals(property(byId("items").get(itemId), "getUnitId"));
    }

    public Object getItemUnits(Object itemId) {
        return getUnit(itemId);
    }

    public Object getQtyFormat(Object itemId) {
        return getUnit(itemId);
    }

    public Object getWeightFormat(Object itemId) {
        return getUnit(itemId);
    }

    /** The decimals of a unit by its id, or null when not known. */
    public Object getUnitForItem(Object unitId) {
        return unitDecimals(unitId);
    }

    public Object getUnitKey(Object unitId) {
        return unitDecimals(unitId);
    }

    public Object getDefaultQtyFormat() {
        return NumberUtil.QUANTITY_SCALE;
    }

    private Object unitDecimals(Object unitId) {
        Object unit = byId("uoms").get(unitId);
        return unit instanceof UnitOfMeasure ? ((UnitOfMeasure) unit).getDecimalPlaces() : null;
    }

    public Hashtable getUoms() {
        return byId("uoms");
    }

    public Hashtable getUnitMap() {
        return byId("uoms");
    }

    public Vector getNarrations() {
        return list("narrations");
    }

    public Vector getItemRateList() {
        return list("itemRates");
    }

    public Vector getAccountBalances() {
        return list("accountBalances");
    }

    public Vector getContacts() {
        return list("contacts");
    }

    public Vector getBundles() {
        return list("bundles");
    }

    public Vector getBarcodeSets() {
        return list("barcodeSets");
    }

    public Vector getProfitEntries() {
        return list("profitEntries");
    }

    public Vector getStockItems() {
        return list("stockItems");
    }

    public Vector getPairKeys() {
        return list("pairKeys");
    }

    public Vector getBlockedItemIds() {
        return list("blockedItemIds");
    }

    public Vector getBlockedParts() {
        return list("blockedParts");
    }

    public ArrayList getStockAuditNames() {
        // A copy, so changes to it do not touch the cache.
        return new ArrayList<>(list("stockAuditNames"));
    }

    /** The customers (by id) of the stores. */
    public MasterIndex<PeriodInfo> getCustomerMap() {
        return byId("customers");
    }

    /** The records of items by their lookup key. */
    public MasterIndex<Account2> getItemsByKey() {
        return byKey("itemKeys");
    }

    /** The choices offered in the remarks field. */
    public Vector getRemarkOptions() {
        return list("remarkOptions");
    }

    /** The choices offered in a selection dialog's value field. */
    public Vector getFieldConfig() {
        return list("fieldChoices");
    }

    /** The names offered when renaming. */
    public Vector getRenameItems() {
        return list("renameItems");
    }

    /** The id of the item profile with this name, or 0. */
    public Object getProfileId(String name) {
        return idOf(byName("profiles").get(name == null ? "" : name));
    }

    /** The id of the item shape with this name, or 0. */
    public Object getShapeId(String name) {
        return idOf(byName("shapes").get(name == null ? "" : name));
    }

    /** The medicines the server sent, by id, to look one up with find. */
    public ClientState.Cache getMedicineCache() {
        ClientState.Cache cache = new ClientState.Cache();
        // Copied at the call, so later changes to the medicines are not seen in this cache.
        byId("medicines").forEach(cache::put);
        return cache;
    }

    public Vector getJobs() {
        return list("jobs");
    }
}
