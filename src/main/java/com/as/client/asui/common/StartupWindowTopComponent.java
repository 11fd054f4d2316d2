/*
 * Startup window for the NetBeans window system, kept as one shared instance: a titled panel with
 * a tabbed pane on the left and a column of report buttons on the right. Most buttons build a
 * DataRequest, ReportRequest or EntryList and hand it to AppContext.sendRequest. setData takes a
 * ReportMessage and, by its trimmed report type, fills a ContentPanel tab; it reuses one panel per
 * report kind and moves that tab to the end before selecting it. A Summary tab made at
 * construction is first when construction ends, and closing the window drops the shared instance
 * so the next lookup builds a fresh one.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.math.BigDecimal;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle.ComponentPlacement;

import com.as.common.messages.AccountGroup;
import com.as.common.messages.DataRequest;
import com.as.common.messages.EntryList;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.ReportRequest;
import com.as.common.utils.DateUtil;
import com.as.common.utils.PreferenceStore;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class StartupWindowTopComponent extends TopComponent {

    private NumberUtil converter;
    /**
     * Content of the Summary tab, assigned by initCustomComponents. It is null only during
     * construction, which is the case formComponentResized guards against.
     */
    SummaryPanel saleChartPanel = null;
    /**
     * Reorder tab, built on the first reorder click and reused on later clicks.
     */
    ContentPanel reorderPanel;
    /**
     * Report panels for TOP_ACCOUNTS and TOP_ITEMS messages. Each is built the first time setData
     * needs it and then kept, so a second message of the same kind refills the existing tab
     * instead of opening another.
     */
    private ContentPanel fastAccountPanel;
    private ContentPanel fastItemPanel;
    private ContentPanel slowAccountPanel;
    private ContentPanel slowItemPanel;
    /** The tabs of the other Startup reports, by their titles. */
    private final java.util.Map<String, ContentPanel> reportTabs = new java.util.HashMap<>();
    /** The titles of the other Startup reports (the buttons' names), by report type. */
    private static final java.util.Map<String, String> REPORT_TITLES = java.util.Map.of("BM_TRACK", "Track Lots",
            "IP", "Pending Orders", "SDACCEPT", "Sale Detail Report", "UN_ADJUSTED_ACCOUNT", "Unadjusted Accounts");
    private JPanel startupPanel;
    private JButton reorderButton;
    private JButton pendingOrderButton;
    private JButton reminderButton;
    private JButton topAccountsButton;
    private JButton topItemsButton;
    private JButton slowAccountButton;
    private JButton slowItemButton;
    private JButton trackLotsButton;
    private JButton unAcceptedButton;
    private JButton delayedBatchesButton;
    private JButton unadjustedAccountButton;
    /**
     * Every tab here is given a TabTitleComponent. The title searches in setData and
     * reorderButtonActionPerformed cast each tab component to that type, so a tab added without
     * one breaks those searches with a ClassCastException or NullPointerException.
     */
    JTabbedPane tabbedPane;
    /**
     * Its state is set through check() and written to the preference store when the user clicks
     * it.
     */
    JCheckBox showStartupCheckBox;
    /**
     * Shared instance returned by getDefault; componentClosed sets it back to null.
     */
    private static StartupWindowTopComponent defaultInstance;
    /**
     * Application context, read at construction. It supplies the number utility, report dates and
     * period, account groups, preferences and the sendRequest call used by the buttons.
     */
    AppContext context = AppContext.getInstance();

    /**
     * initComponents must run first, because initCustomComponents fills the tabbedPane that it
     * creates.
     */
    private StartupWindowTopComponent() {
        this.converter = context.getNumberUtil();

        initComponents();
        initCustomComponents();
    }

    /**
     * Creates every widget and gives each button a bold label from the resource bundle plus its
     * own listener object holding this component. It then lays everything out with GroupLayout.
     */
    private void initComponents() {
        startupPanel = new JPanel();
        reorderButton = new JButton();
        trackLotsButton = new JButton();
        tabbedPane = new JTabbedPane();
        topAccountsButton = new JButton();
        slowAccountButton = new JButton();
        topItemsButton = new JButton();
        slowItemButton = new JButton();
        pendingOrderButton = new JButton();
        delayedBatchesButton = new JButton();
        reminderButton = new JButton();
        unAcceptedButton = new JButton();
        showStartupCheckBox = new JCheckBox();
        unadjustedAccountButton = new JButton();

        addComponentListener(new ResizeListener(this));

        startupPanel.setBackground(new java.awt.Color(255, 255, 255));
        // White panel with a titled border; the title text comes from the resource bundle and is
        // drawn in bold Tahoma 11 in dark blue.
        startupPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.StartupPanel.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 102)));

        reorderButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        // Mnemonics.setLocalizedText takes the label from the bundle and turns an '&' in it into
        // the button's mnemonic; the same pattern repeats for each control below.
        org.openide.awt.Mnemonics.setLocalizedText(reorderButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnReorder.text")); // NOI18N
        // The listener gets this component. The ...ActionPerformed methods further down are
        // package-private, so listener classes in this package can call them.
        reorderButton.addActionListener(new ReorderListener(this));

        trackLotsButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(trackLotsButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnTrackLots.text")); // NOI18N
        trackLotsButton.addActionListener(new TrackLotsListener(this));

        tabbedPane.setBorder(BorderFactory.createEtchedBorder());

        topAccountsButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(topAccountsButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnTopAc.text")); // NOI18N
        topAccountsButton.addActionListener(new TopAccountsListener(this));

        slowAccountButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(slowAccountButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnSlowAC.text")); // NOI18N
        slowAccountButton.addActionListener(new SlowAccountsListener(this));

        topItemsButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(topItemsButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnTopItem.text")); // NOI18N
        topItemsButton.addActionListener(new TopItemsListener(this));

        slowItemButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(slowItemButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnSlowItem.text")); // NOI18N
        slowItemButton.addActionListener(new SlowItemsListener(this));

        pendingOrderButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(pendingOrderButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnPendingOrder.text")); // NOI18N
        pendingOrderButton.addActionListener(new PendingOrderListener(this));

        delayedBatchesButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(delayedBatchesButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnDelayedBatches.text")); // NOI18N
        delayedBatchesButton.addActionListener(new DelayedBatchesListener(this));

        reminderButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(reminderButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnReminder.text")); // NOI18N
        reminderButton.addActionListener(new ReminderListener(this));

        unAcceptedButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(unAcceptedButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnUnAccepted.text")); // NOI18N
        unAcceptedButton.addActionListener(new UnAcceptedListener(this));

        showStartupCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        org.openide.awt.Mnemonics.setLocalizedText(showStartupCheckBox, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.chkShowStartup.text")); // NOI18N
        showStartupCheckBox.addActionListener(new ShowStartupListener(this));

        unadjustedAccountButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(unadjustedAccountButton, org.openide.util.NbBundle.getMessage(StartupWindowTopComponent.class, "StartupWindowTopComponent.btnUnAdjustedAccount.text")); // NOI18N
        unadjustedAccountButton.addActionListener(new UnAdjustedAccountListener(this));

        // Horizontally, the tabbed pane takes all spare width (preferred 345, no upper limit), and
        // the controls share one right-aligned column. Buttons are fixed at 151, the check box at
        // 123, and the unadjusted-account button keeps its own preferred width.
        GroupLayout startupPanelLayout = new GroupLayout(startupPanel);
        startupPanel.setLayout(startupPanelLayout);
        startupPanelLayout.setHorizontalGroup(
                startupPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(startupPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 345,
                                                                Short.MAX_VALUE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(startupPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(reminderButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(showStartupCheckBox, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 123,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(trackLotsButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(delayedBatchesButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(reorderButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(topAccountsButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(slowAccountButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(topItemsButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(slowItemButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(unadjustedAccountButton, Alignment.TRAILING)
                                                                .addComponent(pendingOrderButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(unAcceptedButton, Alignment.TRAILING,
                                                                                GroupLayout.PREFERRED_SIZE, 151,
                                                                                GroupLayout.PREFERRED_SIZE))
                                                .addContainerGap()));
        // Vertically, the tabbed pane spans the full height. Beside it the column stacks the check
        // box (13 high), reminder, a 5-pixel gap, the report buttons, a 39-pixel gap, then delayed
        // batches and track lots. The final gap (0 minimum, 77 preferred, unbounded) absorbs extra
        // height so the buttons stay at the top.
        startupPanelLayout.setVerticalGroup(
                startupPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(startupPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(startupPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(tabbedPane)
                                                                .addGroup(startupPanelLayout.createSequentialGroup()
                                                                                .addComponent(showStartupCheckBox,
                                                                                                GroupLayout.PREFERRED_SIZE, 13,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(reminderButton)
                                                                                .addGap(5, 5, 5)
                                                                                .addComponent(reorderButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(topAccountsButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(slowAccountButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(topItemsButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(slowItemButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(unadjustedAccountButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(pendingOrderButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(unAcceptedButton)
                                                                                .addGap(39, 39, 39)
                                                                                .addComponent(delayedBatchesButton)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(trackLotsButton)
                                                                                .addGap(0, 77, Short.MAX_VALUE)))
                                                .addContainerGap()));

        // The outer layout lets startupPanel fill this component in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(startupPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(startupPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        setName("Startup Window");
        setToolTipText("Startup Window");
    }

    /**
     * removeAll leaves the pane empty, so the Summary panel added next sits at index 0. The
     * tab-title call below uses the last index, which is that same tab.
     */
    private void initCustomComponents() {
        tabbedPane.removeAll();

        saleChartPanel = new SummaryPanel();
        tabbedPane.setFont(new java.awt.Font("Lucida Grande", 1, 11)); // NOI18N
        tabbedPane.add(saleChartPanel);

        System.out.println("---->" + tabbedPane.getTabCount());
        if (tabbedPane.getTabCount() > 0) {
            tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, new TabTitleComponent(tabbedPane, "Summary"));
        }
        saleChartPanel.refresh();
    }

    /**
     * Routes a message by its trimmed report type. TOP_ACCOUNTS and TOP_ITEMS go to the fast or
     * slow panel chosen by isFast, and a type listed in REPORT_TITLES goes to showReport. A null
     * message or any other type changes nothing. A non-null message must have a non-null report
     * type, since it is trimmed without a check.
     */
    public void setData(ReportMessage message) {
        if (message != null && message.getReportType().trim().equals("TOP_ACCOUNTS")) {

            String title;

            if (message.isFast()) {
                title = "Fast Account";
                if (fastAccountPanel == null) {
                    fastAccountPanel = new ContentPanel(tabbedPane);
                }
                // JTabbedPane.add removes a component's existing tab before inserting it, so a
                // panel already shown moves to the end. For example, [Summary, Fast Account,
                // Reorder Report] becomes [Summary, Reorder Report, Fast Account], and the title
                // component is then set on that last tab.
                tabbedPane.add(fastAccountPanel);
                if (tabbedPane.getTabCount() > 0) {
                    tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, new TabTitleComponent(tabbedPane, "Fast Account"));
                } else {
                    tabbedPane.setTabComponentAt(0, new TabTitleComponent(tabbedPane, "Fast Account"));
                }
                fastAccountPanel.setName(title);
                fastAccountPanel.setTitle(title);
                fastAccountPanel.onMessage(message);
            } else {
                title = "Slow Account";
                if (slowAccountPanel == null) {
                    slowAccountPanel = new ContentPanel(tabbedPane);
                }
                tabbedPane.add(slowAccountPanel);
                if (tabbedPane.getTabCount() > 0) {
                    tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, new TabTitleComponent(tabbedPane, "Slow Account"));
                } else {
                    tabbedPane.setTabComponentAt(0, new TabTitleComponent(tabbedPane, "Slow Account"));
                }
                slowAccountPanel.setName(title);
                slowAccountPanel.setTitle(title);
                slowAccountPanel.onMessage(message);
            }

            // Takes the first tab whose title component matches. With tabs [Summary, Reorder
            // Report, Fast Account] and title Fast Account this gives index 2; the starting value
            // 1 is used only if no title matches.
            int index = 1;
            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                TabTitleComponent comp = (TabTitleComponent) tabbedPane.getTabComponentAt(i);
                System.out.println("--------->"+comp.getTitle());
                if (comp.getTitle().equals(title)) {
                    index = i;
                    break;
                }
            }
            tabbedPane.setSelectedIndex(index);
            tabbedPane.getComponentAt(index).requestFocus();
            // Re-adding the panel gave its tab a null tooltip, so the tooltip is set again on
            // every call.
            tabbedPane.setToolTipTextAt(index, "This is Account Performance Report");

        } else if (message != null && message.getReportType().trim().equals("TOP_ITEMS")) {

            String title;

            // Same steps as the account branch, for the Fast Item and Slow Item panels; the title
            // string also serves as the key for the tab search below.
            if (message.isFast()) {
                title = "Fast Item";
                if (fastItemPanel == null) {
                    fastItemPanel = new ContentPanel(tabbedPane);
                }
                tabbedPane.add(fastItemPanel);
                if (tabbedPane.getTabCount() > 0) {
                    tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, new TabTitleComponent(tabbedPane, title));
                } else {
                    tabbedPane.setTabComponentAt(0, new TabTitleComponent(tabbedPane, title));
                }
                fastItemPanel.setName(title);
                fastItemPanel.setTitle(title);
                fastItemPanel.onMessage(message);
            } else {
                title = "Slow Item";
                if (slowItemPanel == null) {
                    slowItemPanel = new ContentPanel(tabbedPane);
                }
                tabbedPane.add(slowItemPanel);
                if (tabbedPane.getTabCount() > 0) {
                    tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, new TabTitleComponent(tabbedPane, title));
                } else {
                    tabbedPane.setTabComponentAt(0, new TabTitleComponent(tabbedPane, title));
                }
                slowItemPanel.setName(title);
                slowItemPanel.setTitle(title);
                slowItemPanel.onMessage(message);
            }

            // Same first-match title search as in the account branch, here for Fast Item or Slow
            // Item.
            int index = 1;
            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                TabTitleComponent comp = (TabTitleComponent) tabbedPane.getTabComponentAt(i);
                System.out.println("--------->"+comp.getTitle());
                if (comp.getTitle().equals(title)) {
                    index = i;
                    break;
                }
            }
            tabbedPane.setSelectedIndex(index);
            tabbedPane.getComponentAt(index).requestFocus();
            // The tooltip is reset for the same reason as in the account branch: the re-added tab
            // starts with none.
            tabbedPane.setToolTipTextAt(index, "This is Item Perfomance Report");

        } else if (message != null && REPORT_TITLES.containsKey(message.getReportType().trim())) {
            // REPORT_TITLES turns the report type into the tab title; for example, IP gives
            // Pending Orders.
            showReport(REPORT_TITLES.get(message.getReportType().trim()), message);
        }
    }

    /**
     * Opens or reuses the tab of another Startup report (track lots, pending orders, sales to
     * accept, unadjusted accounts), shows the answer in it and selects it.
     */
    private void showReport(String title, ReportMessage message) {
        // One panel per title, created on first use and kept in reportTabs for the life of this
        // component; the map key is the title, not the report type.
        ContentPanel panel = reportTabs.computeIfAbsent(title, t -> new ContentPanel(tabbedPane));
        // If the panel already has a tab, add removes it and appends it again, which clears that
        // tab's tooltip and resets its title to the panel's current name.
        tabbedPane.add(panel);
        // The index comes from the panel itself rather than from a title search, so no
        // tab-component cast is needed here.
        tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(panel), new TabTitleComponent(tabbedPane, title));
        panel.setName(title);
        panel.setTitle(title);
        panel.onMessage(message);
        // Selecting by component replaces the title search the other branches use. No tooltip is
        // set, so these tabs carry none.
        tabbedPane.setSelectedComponent(panel);
    }

    /**
     * Passes the entries to the Summary panel, which exists from construction on.
     */
    public void setDataForSaleChart(EntryList stocks){
        saleChartPanel.addStockEntries(stocks);
    }

    /**
     * Synchronized so two callers cannot both see null and build two windows. After
     * componentClosed clears the field, the next call builds a new window.
     */
    public static synchronized StartupWindowTopComponent getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new StartupWindowTopComponent();
        }
        return defaultInstance;
    }

    /**
     * Always ends by returning getDefault(), so it yields the same shared instance, and the
     * warning is logged on each call.
     */
    public static synchronized StartupWindowTopComponent findInstance() {
        WindowManager.getDefault().findTopComponent("StartupWindowTopComponent");
        Logger.getLogger(StartupWindowTopComponent.class.getName()).warning(
                "Cannot find StartupWindowTopComponent component. It will not be located properly in the window system.");
        return getDefault();
    }

    /**
     * PERSISTENCE_NEVER tells the window system not to store this window between sessions.
     */
    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    public void componentOpened() {
    }

    /**
     * Clearing defaultInstance means the next getDefault or findInstance builds a new window with
     * only the Summary tab and fresh report panels.
     */
    @Override
    public void componentClosed() {
        close();
        defaultInstance = null;
    }

    /**
     * Replaces this in object stream.
     */
    @Override
    public Object writeReplace() {
        return new SerializationProxy();
    }

    /**
     * Matches the ID that findInstance passes to the window manager lookup.
     */
    @Override
    protected String preferredID() {
        return "StartupWindowTopComponent";
    }

    /**
     * setSelected fires no action event. This updates the box without running
     * showStartupCheckBoxActionPerformed, so the stored preference is not rewritten.
     */
    public void check(boolean val) {
        if (val) {
            showStartupCheckBox.setSelected(true);
        } else {
            showStartupCheckBox.setSelected(false);
        }
    }

    /**
     * Tells only the Summary panel to update its size; the null check covers a resize before
     * initCustomComponents has created that panel.
     */
    void formComponentResized(ComponentEvent event) {
        if (saleChartPanel != null) {
            saleChartPanel.updateSize();
        }
    }

    /**
     * Unlike the other report buttons, it sends no request and passes no message to the panel. It
     * only shows the Reorder Report tab: it creates the panel on the first click, moves the tab to
     * the end and selects it.
     */
    void reorderButtonActionPerformed(ActionEvent event) {
        if (reorderPanel == null) {
            reorderPanel = new ContentPanel(tabbedPane);
        }
        tabbedPane.add(reorderPanel);
        if (tabbedPane.getTabCount() > 0) {
            tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, new TabTitleComponent(tabbedPane, "Reorder Report"));
        } else {
            tabbedPane.setTabComponentAt(0, new TabTitleComponent(tabbedPane, "Reorder Report"));
        }
        reorderPanel.setName("Reorder Report");
        reorderPanel.setTitle("Reorder Report");

        // Same first-match title search and tooltip reset as in setData, with Reorder Report as
        // the title.
        int index = 1;
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            TabTitleComponent comp = (TabTitleComponent) tabbedPane.getTabComponentAt(i);
            System.out.println("--------->" + comp.getTitle());
            if (comp.getTitle().equals("Reorder Report")) {
                index = i;
                break;
            }
        }
        tabbedPane.setSelectedIndex(index);
        tabbedPane.getComponentAt(index).requestFocus();
        tabbedPane.setToolTipTextAt(index, "This is Reorder Report");
    }

    /**
     * Track-lots request over the context's from and to dates, converted with
     * NumberUtil.convertDate; item, batch, status and amount are zero. A ReportMessage of type
     * BM_TRACK passed to setData is shown in the Track Lots tab.
     */
    void trackLotsButtonActionPerformed(ActionEvent event) {
        ReportRequest request = new ReportRequest();
        request.setItemId(0L);
        request.setBatchId(0L);
        request.setTypeId(2L);
        request.setStatus(0);
        request.setAmount(BigDecimal.ZERO);
        request.setToDate(NumberUtil.convertDate(context.getToDate()));
        request.setFromDate(NumberUtil.convertDate(context.getFromDate()));
        request.setModuleName("PRD");
        request.setDetailed(true);
        request.setReportType("BM_TRACK");
        context.sendRequest(request);
    }

    /**
     * Asks for 25 rows of account group Sundry Debtors over the context period, with fast set.
     * That group must exist in context.getAccountGroups(), because a missing entry gives null and
     * getId then throws NullPointerException. setData shows a TOP_ACCOUNTS message with isFast
     * true in the Fast Account tab.
     */
    void topAccountsButtonActionPerformed(ActionEvent event) {
        DataRequest request = new DataRequest();
        request.setReportType("TOP_ACCOUNTS");
        request.setCategory(63);
        request.setGroupId(((AccountGroup) context.getAccountGroups().get("Sundry Debtors")).getId());
        request.setRows(25);
        request.setFast(true);
        request.setFromDate(context.getPeriod().getFrom());
        request.setToDate(context.getPeriod().getTo());
        request.setModuleName("FIN");
        context.sendRequest(request);
    }

    /**
     * Same request as topAccountsButtonActionPerformed except that fast is false; a TOP_ACCOUNTS
     * message with isFast false goes to the Slow Account tab.
     */
    void slowAccountButtonActionPerformed(ActionEvent event) {
        DataRequest request = new DataRequest();
        request.setReportType("TOP_ACCOUNTS");
        request.setCategory(63);
        request.setGroupId(((AccountGroup) context.getAccountGroups().get("Sundry Debtors")).getId());
        request.setRows(25);
        request.setFast(false);
        request.setFromDate(context.getPeriod().getFrom());
        request.setToDate(context.getPeriod().getTo());
        request.setModuleName("FIN");
        context.sendRequest(request);
    }

    /**
     * Item ranking over the context period for 25 rows, with group id 0 rather than a looked-up
     * account group. setData shows a TOP_ITEMS message with isFast true in the Fast Item tab.
     */
    void topItemsButtonActionPerformed(ActionEvent event) {
        DataRequest request = new DataRequest();
        request.setReportType("TOP_ITEMS");
        request.setCategory(63);
        request.setGroupId(0L);
        request.setRows(25);
        request.setFast(true);
        request.setFromDate(context.getPeriod().getFrom());
        request.setToDate(context.getPeriod().getTo());
        request.setModuleName("FIN");
        context.sendRequest(request);
    }

    /**
     * The same request as for top items, except that fast is false.
     */
    void slowItemButtonActionPerformed(ActionEvent event) {
        // setData puts a TOP_ITEMS message with isFast false in the Slow Item tab.
        DataRequest request = new DataRequest();
        request.setReportType("TOP_ITEMS");
        request.setCategory(63);
        request.setGroupId(0L);
        request.setRows(25);
        request.setFast(false);
        request.setFromDate(context.getPeriod().getFrom());
        request.setToDate(context.getPeriod().getTo());
        request.setModuleName("FIN");
        context.sendRequest(request);
    }

    /**
     * Pending-orders request: the from date goes through DateUtil.toDate, while the to date is
     * sent as the context returns it. The amount is the preference quantity times rate; for
     * example, quantity 4 and rate 5 send 20. An IP message given to setData goes to the Pending
     * Orders tab.
     */
    void pendingOrderButtonActionPerformed(ActionEvent event) {
        ReportRequest request = new ReportRequest();
        request.setFromDate(DateUtil.toDate(context.getFromDate()));
        request.setToDate(context.getToDate());
        request.setAccountId(0L);
        request.setLocationId(0L);
        request.setDetailed(true);
        request.setStatus(0);
        request.setModuleName("PRD");
        request.setReportType("IP");
        request.setAmount(BigDecimal.valueOf(context.getPreferences().getQuantity() * context.getPreferences().getRate()));
        request.setOldName("D");
        context.sendRequest(request);
    }

    void reminderButtonActionPerformed(ActionEvent event) {
        ReportRequest request = new ReportRequest();
        request.setReportType("Reminder_Report");
        request.setModuleName("FIN");
        context.sendRequest(request);
    }

    /**
     * The range runs from NumberUtil.startDate() to the context's current date, both through
     * DateUtil.toDate, and no module name is set. An SDACCEPT message given to setData uses the
     * Sale Detail Report tab.
     */
    void unAcceptedButtonActionPerformed(ActionEvent event) {
        DataRequest request = new DataRequest();
        request.setFromDate(DateUtil.toDate(NumberUtil.startDate()));
        request.setToDate(DateUtil.toDate(context.getCurrentDate()));
        request.setReportType("SDACCEPT");
        request.setCategory(101);
        context.sendRequest(request);
    }

    void showStartupCheckBoxActionPerformed(ActionEvent event) {
        // remembers whether the startup window is shown
        if (showStartupCheckBox.isSelected()) {
            // Each branch loads the current properties and passes them back to storeProperty with
            // visible or invisible and the StartUp name, matching the box's state after the click.
            Properties properties = PreferenceStore.getInstance().loadProperties();
            PreferenceStore.getInstance().storeProperty(properties, "visible", "StartUp");
        } else {
            Properties properties = PreferenceStore.getInstance().loadProperties();
            PreferenceStore.getInstance().storeProperty(properties, "invisible", "StartUp");
        }
    }

    /**
     * Uses an EntryList as the request, over the same date range as the unaccepted-sales request.
     * An UN_ADJUSTED_ACCOUNT message given to setData appears in the Unadjusted Accounts tab.
     */
    void unadjustedAccountButtonActionPerformed(ActionEvent event) {
        EntryList request = new EntryList();
        request.setFromDate(DateUtil.toDate(NumberUtil.startDate()));
        request.setToDate(DateUtil.toDate(context.getCurrentDate()));
        request.setReportType("UN_ADJUSTED_ACCOUNT");
        request.setModuleName("FIN");
        context.sendRequest(request);
    }
}
