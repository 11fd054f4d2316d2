/*
 * Runs the service invoice window, an InvoicePanel in a GroupLayout scroll pane, reached through a
 * lazy singleton or the window-system lookup in findInstance. Each open refreshes the panel,
 * clears the export currency and registers three listeners; closing resets the panel and drops the
 * singleton. Server replies about a created voucher are sorted by response id: 442 and 444 report
 * failure and re-enable submit, while 443 offers printing, may send a reverse-charge request for
 * the purchase and then resets the form. Update replies from this client reset the form and close
 * the window. The setResponse overloads dispatch modify results, charges and print responses by
 * runtime type. The remaining setters forward straight to the panel.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.AdjustmentEntry;
import com.as.common.Charge;
import com.as.common.Invoice;
import com.as.common.messages.Account2;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.VoucherResponse;
import com.as.interfaces.AgentListener;
import com.as.interfaces.ClientListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.VoucherCreateListener;
import com.as.interfaces.VoucherUpdateListener;

/**
 * Service invoice window. It registers under "JInvoice", the same key
 * JournalSaleInvoiceTopComponent uses; closing one leaves the other's registration in place.
 */
public class JournalInvoiceTopComponent extends TopComponent implements LedgerListener, AgentListener, ClientListener, VoucherCreateListener, VoucherUpdateListener {

	/**
	 * Cleared in componentClosed, so a getDefault call after a close builds a fresh window and
	 * panel.
	 */
	private static JournalInvoiceTopComponent instance;
	/**
	 * Serves both as preferredID and as the lookup key in findInstance, so the two always agree.
	 */
	private static final String PREFERRED_ID = "JournalInvoiceTopComponent";
	private JScrollPane scrollPane;
	private InvoicePanel invoicePanel;

	public JournalInvoiceTopComponent() {
		scrollPane = new JScrollPane();
		GroupLayout jPanel1Layout;
		jPanel1Layout = new GroupLayout(this);
		this.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
		
		invoicePanel = new InvoicePanel(AppContext.getInstance(), this);
		scrollPane.setViewportView(invoicePanel);
 	
		setName("Service Invoice");
		setToolTipText("This is a Service Invoice window");
	}

	/**
	 * Gets the default instance, creating it on first use.
	 */
	public static synchronized JournalInvoiceTopComponent getDefault() {
		if (instance == null) {
			instance = new JournalInvoiceTopComponent();
		}
		return instance;
	}

	/**
	 * Obtains the instance registered with the window system, falling back to the default instance.
	 */
	public static synchronized JournalInvoiceTopComponent findInstance() {
		TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
		if (win == null) {
			ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find JournalInvoice component. It will not be located properly in the window system.");
			return getDefault();
		}
		if (win instanceof JournalInvoiceTopComponent) {
			return (JournalInvoiceTopComponent) win;
		}
		ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
		return getDefault();
	}

	@Override
	public int getPersistenceType() {
		return TopComponent.PERSISTENCE_NEVER;
	}

	public void setInvoiceInfo(InvoiceInfo ivc) {
		invoicePanel.loadInvoice(ivc);
	}

	@Override
	public void componentOpened() {
		invoicePanel.refresh();
		invoicePanel.reloadLists();
		// Every open resets the export currency to null and the rate to zero, overwriting any
		// value set through setExportCurrencyRate before opening.
		invoicePanel.setExportCurrencyRate(null, BigDecimal.ZERO);
		// Three registrations under one key, one for each listener interface the window
		// implements.
		AppContext.getInstance().addListener("JInvoice", (AgentListener) this);
		AppContext.getInstance().addListener("JInvoice", (LedgerListener) this);
		AppContext.getInstance().addListener("JInvoice", (ClientListener) this);
	}

	@Override
	public void componentClosed() {

		invoicePanel.resetForm();
		invoicePanel.clearState();
		// With the singleton dropped, a later getDefault, or the findInstance fallback, creates a
		// new window instead of reusing this one.
		instance = null;
		// Only this window's registration goes: the service sale window listens under the same
		// key and keeps hearing the server.
		AppContext.getInstance().removeListener("JInvoice", this);
	}

	/** replaces this in object stream */
	@Override
	public Object writeReplace() {
		return new InvoiceComponentResolver();
	}

	@Override
	protected String preferredID() {
		return PREFERRED_ID;
	}

	@Override
	public void updateLedgerList(Account2 ledger) {
		invoicePanel.refresh();
	}


	public void clienttaxmastercreatedreceived(SessionMessage payload) {
		invoicePanel.updateTaxMaster();
	}

	@Override
	public void componentActivated() {
		invoicePanel.reloadLists();
	}

	public void clientvouchercreatedrecieved(VoucherResponse payload) {
		// The notification goes out before the response id is checked, so failure replies trigger
		// it too.
		AppContext.getInstance().notifyCreated("JInvoice");
        // On a failure reply the user may resubmit, because submit is re-enabled and the form is
        // left as it was.
        if (payload.getResponse_id() == 442) {
            MessageDialogs.showFailure(this, "Voucher creation failed.");
            invoicePanel.setSubmitEnabled(true);
            return;
        }
		if (payload.getResponse_id() == 444) {
			MessageDialogs.showFailure(this, "Due to duplicate Invoice number voucher creation failed.");
			invoicePanel.setSubmitEnabled(true);
			return;
		}
        // Only 443 goes further; any other id ends after the notification with no message.
        if (payload.getResponse_id() == 443) {
            String response = "Voucher no : " + payload.getVoucherNo() + " entered successfully";
            // An askPrint answer of 1 sends the print request with direct printing off, and 0
            // sends it with direct printing on. Any other answer sends nothing, but the
            // reverse-charge step and the reset still run.
            int res = MessageDialogs.askPrint(this, response + " \n Define Action ", "PRINT");
            try {
                PrintRequest invoice = invoicePanel.getPrintRequest();
                invoice.setPrintRequest(true);
                invoice.setModuleName("FIN");
                if (res == 1) {
                    invoice.setDirectPrintRequest(false);
                    AppContext.getInstance().sendMessage(invoice);
                } else {
                    if (res == 0) {
                        invoice.setDirectPrintRequest(true);
                        AppContext.getInstance().sendMessage(invoice);
                    }
                }
                // This runs before resetForm, so the reverse-charge step reads the panel's print
                // request before the form is reset.
                reverseChargeEntery(payload);
                invoicePanel.resetForm();
                invoicePanel.refresh();
            } catch (Exception ex) {
            }
        }

	}

	public void reverseChargeEntery(VoucherResponse payload) {
		// The null check keeps a missing key from throwing. Only replies keyed "PUR" qualify.
		if (payload.getMsg_key() != null && payload.getMsg_key().equals("PUR")) {
			PrintRequest invoice = invoicePanel.getPrintRequest();
			// If the ledger id is absent from the context map, the lookup yields null and no
			// request is sent.
			Account2 ledger = (Account2) AppContext.getInstance().getLedgerById().get(invoice.getAccountId());
			if (ledger != null && ledger.getAccountGroup().getId() == 8) {
				// The server's reference id from this reply is copied onto the print request
				// before its fields are read.
				invoice.setReferenceId(payload.getReferenceId());
				Vector invoices = new Vector();
				PrintRequest pr = invoice;
				{
					// The print request supplies number, date, amount, account and description.
					// Type "P" and voucher type 13 are fixed, giving a single-element list.
					Invoice invoiceInfo = new Invoice();
					invoiceInfo.setInvoiceNumber(pr.getInvoiceNumber());
					invoiceInfo.setInvoiceDate(pr.getInvoiceDate());
					invoiceInfo.setAmount(pr.getAmount());
					invoiceInfo.setAccountId(pr.getAccountId());
					invoiceInfo.setDescription(pr.getDescription());
					invoiceInfo.setType("P");
					invoiceInfo.setVoucherType(13L);
					invoices.add(invoiceInfo);
				}

				ModuleMessage moduleRequest = new ModuleMessage();
				moduleRequest.setInvoices(invoices);
				// The one invoice travels to the "FIN" module under this action name.
				moduleRequest.setAction("CREATE_REV_CHAR_SERVICE_INVOICE");
				moduleRequest.setModuleName("FIN");
				AppContext.getInstance().sendMessage(moduleRequest);

			}
		}
	}

	public void clientvoucherupdaterecieved(VoucherResponse payload) {
		// The update path first notifies, then resets, then closes through InvoiceCloseTask on the
		// event thread. Replies from other clients are ignored.
		if (payload.isOriginalClient()) {
			AppContext.getInstance().notifyUpdated("JInvoice");
			invoicePanel.resetForm();
			try {
				SwingUtilities.invokeLater(new InvoiceCloseTask(this));
			} catch (Exception ex) {
			}
		}
	}

	public void setKey(String key) {
		invoicePanel.setKey(key);
	}

	public void clientdeleteupdatereceived(com.as.common.messages.SessionMessage payload) {
		invoicePanel.refresh();
	}

	public void setAttchedData(Vector val) {
		invoicePanel.setAttachedData(val);
	}

	public void setResponse(AdjustmentEntry response) {
		// Dispatch goes by runtime type. The cast through Object lets the test and cast compile
		// whatever the declared relation between the two types, and an entry that matches none of
		// the three is ignored.
		if ((Object) response instanceof VoucherResponse) {
			setResponse((VoucherResponse) (Object) response);
		} else if (response instanceof PrintRequest) {
			setResponse((PrintRequest) response);
		} else if (response instanceof Charge) {
			setResponse((Charge) response);
		}
	}

	public void setResponse(Charge response) {
		invoicePanel.setCharge(response);
	}

	public void setResponse(PrintRequest response) {
		invoicePanel.setPrintResponse(response);
	}

	public void setResponse(VoucherResponse response) {
		if(response.isOriginalClient()) {
            // For 542 the failure reason is appended when present; when it is null, only the fixed
            // text is shown.
            if (response.getResponse_id() == 542) {
                String str = "Journal modify failed \n";
                str = str + (response.getFailureReason() != null ? response.getFailureReason() : "");
                
                MessageDialogs.showFailure(AppContext.getInstance().getMainWindow(), str);
            }else if(response.getResponse_id() == 543){
                int res = MessageDialogs.askConfirmation(this, "Journal invoice modify Sucess \n Do you want to close this Form ", "Success");
                // An answer other than 0 keeps the window open, resets the form and re-enables
                // submit. An answer of 0 closes the window and then resets and clears the panel.
                if(res!=0){
                    invoicePanel.resetForm();
                    invoicePanel.setSubmitEnabled(true);
                }else{
                    this.close();
                    invoicePanel.resetForm();
                    invoicePanel.clearState();
                }
            }else{
                // Any id other than 542 or 543 is shown to the user as a bare error code.
                MessageDialogs.showFailure(AppContext.getInstance().getMainWindow(),"error code :"+response.getResponse_id());
            }
		}
	}

	public void setProviderId(long invoiceId) {
		invoicePanel.setProviderId(invoiceId);
	}

	public void setLedgerId(long ledgerId) {
		invoicePanel.setLedgerId(ledgerId);
	}

	/**
	 * @param schemeData the scheme data to set
	 */
	public void setSchemeData(Vector schemeData) {
		invoicePanel.setSchemeData(schemeData);
	}

	public void setExportCurrencyRate(String exportCurrency, BigDecimal exportRate) {
		invoicePanel.setExportCurrencyRate(exportCurrency, exportRate);
	}
}
