/*
 * Hosts a package sales invoice form inside a NetBeans window and relays application events to it.
 * A single window object is kept in a static field, built lazily by getDefault or looked up
 * through the window manager by findInstance. Opening the window refreshes the form's item, ledger
 * and tax lists and registers this object with AppContext as a listener under fixed keys; closing
 * removes the "Sales" registrations, resets the form and clears the static field. Most callbacks
 * just ask the form to reload a list, while sale results drive printing, form reset and completion
 * calls back into AppContext.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.messages.Account2;
import com.as.common.messages.BatchMessage;
import com.as.common.messages.BookEntry;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.PackageMessage;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.SalesMessage;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.StyleDeleteMessage;
import com.as.common.messages.StyleMessage;
import com.as.common.messages.TypeDeleteMessage;
import com.as.interfaces.AgentListener;
import com.as.interfaces.AgentListener2;
import com.as.interfaces.ClientLedgerListener;
import com.as.interfaces.ClientListener;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.OrderTranService;
import com.as.interfaces.PackageListener;
import com.as.interfaces.SalesEnteredHandler;
import com.as.interfaces.SalesUpdatedHandler;
import com.as.interfaces.StockListener;

public final class PackageSalesTopComponent extends TopComponent implements LedgerListener, ItemListListener, AgentListener, AgentListener2, ClientListener, PackageListener, SalesEnteredHandler, SalesUpdatedHandler, ClientLedgerListener, StockListener {

    /**
     * Lazily created singleton; componentClosed sets it back to null, so the next getDefault
     * builds a new window and form.
     */
    private static PackageSalesTopComponent instance;
    /**
     * The wrapped form, assigned once in the constructor; most callbacks below delegate to it.
     */
    private OrderTranService salesPanel;
    /**
     * Set through setSalesEntered, which also handles registration with AppContext.
     */
    private boolean salesEntered = false;
    private boolean salesUpdated = false;
    /**
     * Kept here and also pushed into the form by setPrimaryKey.
     */
    private long primaryKey = 0;

    public boolean isSalesEntered() {
        return salesEntered;
    }

    /**
     * Only a true value registers this window as the sales-entered handler under the key "PSales";
     * passing false clears the flag but makes no AppContext call.
     */
    public void setSalesEntered(boolean salesEntered) {
        this.salesEntered = salesEntered;
        if (this.salesEntered) {
            AppContext.getInstance().addSalesEnteredHandler("PSales", (SalesEnteredHandler) this);
        }
    }

    public boolean isSalesUpdated() {
        return salesUpdated;
    }

    /**
     * Same pattern as setSalesEntered: true registers this window as the sales-updated handler
     * under "PSales", false only clears the flag.
     */
    public void setSalesUpdated(boolean salesUpdated) {
        this.salesUpdated = salesUpdated;
        if (this.salesUpdated) {
            AppContext.getInstance().addSalesUpdatedHandler("PSales", (SalesUpdatedHandler) this);
        }
    }

    @Override
    protected void componentDeactivated() {
        // Deactivation of the window is passed straight to the form.
        salesPanel.deactivate();
    }

    /**
     * Private so that windows come from getDefault or findInstance; the form sits in a scroll pane
     * in the centre, and the name and tooltip come from the resource bundle keys.
     */
    private PackageSalesTopComponent() {
        setLayout(new BorderLayout());
        JScrollPane sp = new JScrollPane();
        AppContext appctx = AppContext.getInstance();
        // The package form is this window's only form, so every form type gets it.
        salesPanel = new PackageSalesInvoicePanel(appctx, this);
        sp.setViewportView(salesPanel.getPanel());
        add(sp, BorderLayout.CENTER);
        setName(NbBundle.getMessage(PackageSalesTopComponent.class, "CTL_PackageSalesTopComponent"));
        setToolTipText(NbBundle.getMessage(PackageSalesTopComponent.class, "HINT_PackageSalesTopComponent"));
    }

    /**
     * Synchronized on the class, so two threads making the first call at once still create a
     * single window.
     */
    public static synchronized PackageSalesTopComponent getDefault() {
        if (instance == null) {
            instance = new PackageSalesTopComponent();
        }
        return instance;
    }

    /**
     * Looks the window up by the same ID that preferredID returns; if none is found, or the found
     * component has another type, it logs a warning and falls back to the singleton.
     */
    public static synchronized PackageSalesTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("PackageSalesTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(
                    ErrorManager.WARNING,
                    "Cannot find Sales component. It will not be located properly in the window system."); //NOI18N
            return getDefault();
        }
        if (win instanceof PackageSalesTopComponent) {
            return (PackageSalesTopComponent) win;
        }
        ErrorManager.getDefault().log(
                ErrorManager.WARNING,
                "There seem to be multiple components with the 'PackageSalesTopComponent' ID. That is a potential source of errors and unexpected behavior."); //NOI18N
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window system does not store this window between sessions.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected void componentActivated() {

        salesPanel.activate();
    }

    @Override
    public void componentOpened() {
        // The form's lists are loaded before any listener is added, so it starts filled even if no
        // change event ever arrives.
        salesPanel.refreshItems();
        salesPanel.refreshLedgers();
        salesPanel.refreshTaxes();
        AppContext.getInstance().addLedgerListener("Sales", (LedgerListener) this);
        AppContext.getInstance().addItemListListener("Sales", (ItemListListener) this);
        AppContext.getInstance().addAgentListener("Sales", (AgentListener) this);
        AppContext.getInstance().addClientListener("Sales", (ClientListener) this);
        // Client ledger and stock listeners each take both a register call and an add call;
        // componentClosed undoes both of each pair.
        AppContext.getInstance().registerClientLedgerListener("Sales", (ClientLedgerListener) this);
        AppContext.getInstance().addClientLedgerListener("Sales", (ClientLedgerListener) this);
        AppContext.getInstance().addStockListener("Sales", (StockListener) this);
        AppContext.getInstance().registerStockListener("Sales", (StockListener) this);
        AppContext.getInstance().addAgentListener2("Sales", (AgentListener2) this);
        // The package listener uses the key "PackageMaster", unlike the "Sales" key used for the
        // other listeners.
        AppContext.getInstance().addPackageListener("PackageMaster", (com.as.interfaces.PackageListener) this);
    }

    @Override
    public void componentClosed() {
        AppContext.getInstance().removeLedgerListener("Sales");
        AppContext.getInstance().removeItemListListener("Sales");
        AppContext.getInstance().removeAgentListener("Sales");
        AppContext.getInstance().removeClientListener("Sales");
        AppContext.getInstance().unregisterClientLedgerListener("Sales");
        AppContext.getInstance().removeClientLedgerListener("Sales");
        AppContext.getInstance().removeStockListener("Sales");
        AppContext.getInstance().unregisterStockListener("Sales");
        AppContext.getInstance().removeAgentListener2("Sales");
        AppContext.getInstance().removeComponent("PackageSales");
        // The form is reset before it is deactivated, so a later open starts from an empty form.
        salesPanel.resetForm();
        salesPanel.deactivate();
        // Clearing the singleton after the form is reset lets a reopen go through the constructor
        // again and build a fresh form.
        instance = null;
    }

    @Override
    public Object writeReplace() {
        // Serialization writes a SalesFormSerialForm object in place of this window.
        return new SalesFormSerialForm();
    }

    @Override
    protected String preferredID() {
        return "PackageSalesTopComponent";
    }

    /**
     * Deletion results need no action in this window.
     */
    public void setDeletionSuccess(SalesMessage msg) {
    }

    public void setDeletionFailed(SalesMessage msg) {
    }

    public void updateLedgerList(Account2 account) {
        salesPanel.refreshLedgers();
    }

    public void itemUpdateList(ItemMaster item) {
        salesPanel.refreshItems();
    }

    /**
     * A failed entry re-enables the submit button so the user can send the sale again.
     */
    public void salesEnteredFailed(SalesMessage msg) {
        this.setSubmitButton(true);
    }

    public void salesSucessfullReceived(SalesMessage msg) {
        // askPrint's answer picks the branch: 1 prints directly with preview off, 0 prints through
        // a preview, any other value only resets the form. An exception from validate or printing
        // is swallowed, which also skips that branch's resetForm; completeSalesEntry is called in
        // all three cases.
        int choice = MessageDialogs.askPrint(this, "Do you want to quick print this Form ", "Success");
        if (choice == 1) {
            try {
                // The message is validated before its invoice number is copied into the form for
                // printing.
                msg.validate();
                salesPanel.setInvoiceNo(msg.getInvoiceNo());
                salesPanel.setPreview(false);
                salesPanel.printForm();
                salesPanel.resetForm();
            } catch (Exception ex) {
            }
        } else if (choice == 0) {
            try {
                msg.validate();
                salesPanel.setInvoiceNo(msg.getInvoiceNo());
                salesPanel.setPreview(true);
                salesPanel.printForm();
                salesPanel.resetForm();
            } catch (Exception ex) {
            }
        } else {
            salesPanel.resetForm();
        }
        AppContext.getInstance().completeSalesEntry("Sales");
    }

    public void salesUpdatedSucessfullReceived(SalesMessage msg) {
        // The update is completed in AppContext and the form reset before SalesUpdatedRunnable is
        // queued on the Swing event thread with this window.
        AppContext.getInstance().completeSalesUpdate("Sales");
        salesPanel.resetForm();
        try {
            SwingUtilities.invokeLater(new SalesUpdatedRunnable(this));
        } catch (Exception ex) {
        }
    }

    public void setInvoiceNo(long invNo) {
        salesPanel.setInvoiceNo(invNo);
    }

    public void setCreateSale(Invoice invs) {
        salesPanel.setCreateSale(invs);
    }

    public void setSaleModify(boolean mobj) {
        salesPanel.setSaleModify(mobj);
    }

    public void setPrefix(String prefix) {
        salesPanel.setPrefix(prefix);
    }

    /**
     * Creation or update of a client ledger only reloads the ledger list; the account passed in is
     * not read.
     */
    public void clientledgercreatedreceived(Account2 ac) {
        salesPanel.refreshLedgers();
    }

    public void clientledgerupdatedreceived(Account2 ac, String n) {
        salesPanel.refreshLedgers();
    }

    /**
     * Client deletion reloads both the client list and the form's other lists.
     */
    public void clientdeleteupdatereceived(SessionMessage ses) {
        salesPanel.refreshClients();
        salesPanel.refreshLists();
    }

    public void setBookNo(long boNo) {
    }

    public void setacceptinfo(ReportMessage rep) {
        // With no acceptances nothing is shown. With three, the prompt reads "Acceptances for 3
        // Invoices due for this account".
        if (!rep.getAcceptances().isEmpty()) {
            int select = MessageDialogs.confirm((Component) this, "Acceptances for " + rep.getAcceptances().size() + " Invoices due for this account ! \n Do you want to see details ", "Details");
            // Any answer other than 0 ends here without opening a report.
            if (select != 0) {
                return;
            }

            // Only access level "A" or "M" (after trimming) or privileged user rights open the
            // report; other users get nothing further after confirming.
            if ((AppContext.getInstance().getAccessLevel().trim().equals("A")) || (AppContext.getInstance().getAccessLevel().trim().equals("M")) || AppContext.getInstance().getUserRights().isPrivileged()) {

                // An existing "Sale Detail Report" window from AppContext is reused; otherwise a
                // new one is made and given that report type.
                AsuiReportPanelTopComponent sd = (AsuiReportPanelTopComponent) AppContext.getInstance().getTopComponent("Sale Detail Report");
                if (sd == null) {
                    sd = new AsuiReportPanelTopComponent();
                    sd.setReportType("Sale Detail Report");
                }

                // The report window is opened when it is not open yet; it takes the acceptance data
                // either way.
                if (!sd.isOpened()) {
                    sd.open();
                }
                sd.setResponse(rep);
                sd.requestActive();
                sd.setVisible(true);
            }

        }
    }

    /**
     * Sale ID, submit button state and narration data are forwarded to the form unchanged.
     */
    public void setsale_id(long saleId) {
        salesPanel.setSaleId(saleId);
    }

    public void setSubmitButton(boolean stat) {
        salesPanel.setSubmitButton(stat);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(long primaryKey) {
        // The key is stored here and pushed to the form, so getPrimaryKey and the form hold the
        // same value.
        this.primaryKey = primaryKey;
        salesPanel.setPrimaryKey(primaryKey);
    }

    /**
     * A newly created tax master reloads the form's tax list.
     */
    public void clienttaxmastercreatedreceived(SessionMessage session) {
        salesPanel.refreshTaxes();
    }

    /**
     * Type and style callbacks are empty; this window takes no action on them.
     */
    public void TypeCreatedSuccessfully(BookEntry bk) {
    }

    public void TypeCreatedFailed(BookEntry bk) {
    }

    public void TypeDeletedSuccessfully(TypeDeleteMessage typed) {
    }

    public void TypeDeletedfailed(TypeDeleteMessage typed) {
    }

    public void StyleCreatedSuccessfully(StyleMessage styleMessage) {
    }

    public void StyleCreatedFailed(StyleMessage styleMessage) {
    }

    public void StyleDeletedSuccessfully(StyleDeleteMessage styleDeleteMessage) {
    }

    public void StyleDeletedfailed(StyleDeleteMessage styleDeleteMessage) {
    }

    /**
     * Agent creation and modification reload the ledger list; the matching failure callbacks do
     * nothing.
     */
    public void agentCreatedSuccessfully(Account2 account) {
        salesPanel.refreshLedgers();
    }

    public void agentCreatedFailed(Account2 account) {
    }

    public void agentModifySuccessfully(Account2 account) {
        salesPanel.refreshLedgers();
    }

    public void agentModifyFailed(Account2 account) {
    }

    public void setNarrationData() {
        salesPanel.setNarrationData();
    }

    /**
     * A created package reloads the item list, while a failed creation reloads the form's other
     * lists.
     */
    public void createPackageSucessfull(PackageMessage msg) {
        salesPanel.refreshItems();
    }

    public void createPackageFailed(PackageMessage msg) {
        salesPanel.refreshLists();
    }

    /**
     * Package deletion and batch info need no action in this window.
     */
    public void PackageDeletedSucessfully(PackageMessage msg) {
    }

    public void setBatchInfo(BatchMessage batcharg) {
    }
}
