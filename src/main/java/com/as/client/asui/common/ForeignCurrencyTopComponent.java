/*
 * Hosts the foreign currency receipt and payment voucher form, a ForeignCurrencyPanel in a scroll
 * pane, as one shared window. Construction first makes sure the context holds a "Forex Profit Loss
 * Account" ledger; every later callback delegates to the panel. Opening registers the window under
 * "Foreign", and the four boolean setters add create or update listeners under "FC_Receipt" or
 * "FC_Payment". Server replies flagged as coming from this client notify the key that matches the
 * panel's receipt or payment mode, then reset the form. A created voucher closes the window after
 * confirmation, and an updated one closes it without asking.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.VoucherResponse;
import com.as.common.utils.CurrencyUtils;
import com.as.interfaces.AgentListener;
import com.as.interfaces.VoucherCreateListener;
import com.as.interfaces.VoucherUpdateListener;

public final class ForeignCurrencyTopComponent extends TopComponent  implements AgentListener,
		VoucherCreateListener, VoucherUpdateListener {


	/**
	 * Built lazily by getDefault and never cleared in this class, so reopening the window reuses
	 * the same panel and its state.
	 */
	private static ForeignCurrencyTopComponent instance;

	private AppContext client = null;
    /**
     * Created once in the constructor. The window holds no form state of its own beyond this
     * panel.
     */
    private final ForeignCurrencyPanel foreignPanel;

	private ForeignCurrencyTopComponent() {
		Account2 account = null;
		client = AppContext.getInstance();
		setLayout(new BorderLayout());
		setName("Foreign Currency Voucher");
		setToolTipText("This is a Foreign Currency Voucher");
		// create the forex profit/loss ledger under "Other Incomes" when it does not exist yet
		if ((account = ((Account2) client.getLedgerByName().get("Forex Profit Loss Account"))) == null) {
			account = new Account2();
			account.setName("Forex Profit Loss Account");
			Account forexAccount = (Account) client.getAccountByName().get(
					"Other Incomes");
			// When "Other Incomes" is absent, the ledger is still added, with only its name and
			// nature "L" set.
			if (forexAccount != null) {
				account.setCode(forexAccount.getCode());
				// The currency comes from the parent account's code together with the company
				// currency, not from the ledger name.
				account.setCurrency(CurrencyUtils.resolveCurrency(
						forexAccount.getCode(), client.getCompanyCurrency()));
				account.setGroupId(forexAccount.getGroupId());
				account.setType(forexAccount.getType());
				account.setParentName(forexAccount.getParentName());
			}
			account.setNature("L");
			client.addLedger(account);
		}
        // Built after addLedger, so anything the panel reads from the context while it is
        // constructed already includes the forex ledger.
        foreignPanel = new ForeignCurrencyPanel(AppContext.getInstance(), this);
		JScrollPane jScrollPane1 = new JScrollPane();
		jScrollPane1.setViewportView(foreignPanel);
		add(jScrollPane1, BorderLayout.CENTER);
	}

	
	/**
	 * Gets the default instance, creating it on first use.
	 */
	public static synchronized ForeignCurrencyTopComponent getDefault() {
		// The method is synchronized, so concurrent first calls still create only one window.
		if (instance == null) {
			instance = new ForeignCurrencyTopComponent();
		}
		return instance;
	}

	/**
	 * Obtains the instance registered with the window system, falling back to the default instance.
	 */
	public static synchronized ForeignCurrencyTopComponent findInstance() {
		// This ID is the same string preferredID returns, so it finds the window that the window
		// system registered.
		TopComponent win = WindowManager.getDefault().findTopComponent(
				"ForeignCurrencyTopComponent");
		if (win == null) {
			ErrorManager
					.getDefault()
					.log(
							ErrorManager.WARNING,
							"Cannot find Foreign Currency component. It will not be located properly in the window system.");
			// The fallback returns the lazily built singleton, which may not yet be docked in the
			// window system.
			return getDefault();
		}
		if (win instanceof ForeignCurrencyTopComponent) {
			return (ForeignCurrencyTopComponent) win;
		}
		ErrorManager
				.getDefault()
				.log(
						ErrorManager.WARNING,
						"There seem to be multiple components with the 'ForeignCurrencyTopComponent' ID. That is a potential source of errors and unexpected behavior.");
		return getDefault();
	}

	@Override
	public int getPersistenceType() {
		// The window is never saved or restored across sessions.
		return TopComponent.PERSISTENCE_NEVER;
	}

	@Override
	protected void componentActivated() {
	}

	@Override
	protected void componentDeactivated() {
	}

	@Override
	public void componentOpened() {

        foreignPanel.focusReference();
        // Lists are reloaded on every open, so ledgers added while the window was closed appear.
        foreignPanel.reloadLists();
        AppContext.getInstance().addListener("Foreign", (AgentListener) this);
	}

	public void setInvoicesInfo(InvoiceInfo payload) {
		// The null check comes first so that a missing type cannot throw. Only "FR" loads fresh
		// invoices; null or any other type takes the edit path.
		if (payload.type != null && payload.type.equals("FR")) {
            foreignPanel.loadInvoices(payload);
		} else {
            foreignPanel.loadEditInvoices(payload);
		}
	}

	@Override
	public void componentClosed() {
        foreignPanel.reset();
		// The mode is read after reset, so the notified key reflects the panel's state once it has
		// been reset.
		if (foreignPanel.isReceiptVoucher()) {
			AppContext.getInstance().notifyCreated(
					"FC_Receipt");
		} else {
			AppContext.getInstance().notifyCreated(
					"FC_Payment");
		}

		AppContext.getInstance().removeListeners("Foreign");

	}

	/** replaces this in object stream */
	@Override
	public Object writeReplace() {
		return new ForeignCurrencyResolver();
	}

	@Override
	protected String preferredID() {
		return "ForeignCurrencyTopComponent";
	}

	public void setAddCreateFC_Re_Voucher(boolean enabled) {
		// Passing false does nothing; it does not remove a registration made earlier with true.
		if (enabled) {
			AppContext.getInstance().addListener(
					"FC_Receipt",
					(VoucherCreateListener) this);
		}
	}

	public void setAddCreateFC_Pa_Voucher(boolean enabled) {
		if (enabled) {
			AppContext.getInstance().addListener(
					"FC_Payment",
					(VoucherCreateListener) this);
		}
	}

	public void setFC_Re_UpdateVoucher(boolean enabled) {
		if (enabled) {
			AppContext.getInstance().addListener(
					"FC_Receipt",
					(VoucherUpdateListener) this);
		}
	}

	public void setFC_Pa_UpdateVoucher(boolean enabled) {
		if (enabled) {
			AppContext.getInstance().addListener(
					"FC_Payment",
					(VoucherUpdateListener) this);
		}
	}

	public void clientvouchercreatedrecieved(VoucherResponse payload) {
		// Replies not flagged as coming from this client are ignored, so other clients' vouchers
		// leave this form untouched.
		if (payload.isOriginalClient()) {
			if (foreignPanel.isReceiptVoucher()) {
				AppContext.getInstance().notifyCreated(
						"FC_Receipt");
			} else {
				AppContext.getInstance().notifyCreated(
						"FC_Payment");
			}

			String response = "Voucher no : " + payload.getVoucherNumber()
					+ " entered successfully";
			response = response + "\nDo you want to close this Form ";

			int res = MessageDialogs.askConfirmation(this, response, "success");

            // The form is reset whatever the user answered. Only an answer of 0 closes the window.
            foreignPanel.reset();

			if (res == 0) {
				try {
					// The close is deferred to the event thread and goes through findInstance, so
					// the window-system copy is the one closed.
					SwingUtilities.invokeLater(() ->
                            findInstance().close());
				} catch (Exception ex) {
				}
			}
		}
	}

	
	public void clientvoucherupdaterecieved(VoucherResponse payload) {
		if (payload.isOriginalClient()) {
			if (foreignPanel.isReceiptVoucher()) {
				AppContext.getInstance().notifyUpdated(
						"FC_Receipt");
			} else {
				AppContext.getInstance().notifyUpdated(
						"FC_Payment");
			}

            foreignPanel.reset();

			try {
				// An update always closes the window, without a confirmation step.
				SwingUtilities.invokeLater(() ->
                        findInstance().close());
			} catch (Exception ex) {
			}
		}
	}

	
	public void updateLedgerList(Account2 payload) {
        foreignPanel.reloadLists();
	}

}
