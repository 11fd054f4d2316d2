/*
 * Runs the service sale window with the same structure as the service invoice window: an
 * InvoicePanel in a scroll pane, a lazy singleton, and three listeners registered under "JInvoice"
 * on open. Closing resets the panel and drops the singleton. Replies about a created voucher first
 * pass the server's reference id to the panel, then branch on response id: 442 and 444 re-enable
 * submit after a failure message, and 443 offers printing and resets. No reverse-charge request
 * follows. Update and modify replies behave as in the invoice window, except that a 542 failure
 * shows fixed text.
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
import com.as.common.messages.Account2;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.VoucherResponse;
import com.as.interfaces.AgentListener;
import com.as.interfaces.ClientListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.VoucherCreateListener;
import com.as.interfaces.VoucherUpdateListener;

/**
 * Service sale window. It shares the "JInvoice" listener key with JournalInvoiceTopComponent;
 * closing one leaves the other's registration in place.
 */
public class JournalSaleInvoiceTopComponent extends TopComponent implements LedgerListener, AgentListener, ClientListener, VoucherCreateListener, VoucherUpdateListener {


	/**
	 * Cleared in componentClosed, so getDefault after a close builds a new window and panel.
	 */
	private static JournalSaleInvoiceTopComponent instance;
	private static final String PREFERRED_ID = "JournalSaleInvoiceTopComponent";
	private JScrollPane scrollPane;
	private InvoicePanel salePanel;

	public JournalSaleInvoiceTopComponent() {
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
		
		salePanel = new InvoicePanel(AppContext.getInstance(), this);
		scrollPane.setViewportView(salePanel);
 	
		setName("Service Sale");
		setToolTipText("This is a Service Sale window");
	}

	/**
	 * Gets the default instance, creating it on first use.
	 */
	public static synchronized JournalSaleInvoiceTopComponent getDefault() {
		if (instance == null) {
			instance = new JournalSaleInvoiceTopComponent();
		}
		return instance;
	}

	/**
	 * Obtains the instance registered with the window system, falling back to the default instance.
	 */
	public static synchronized JournalSaleInvoiceTopComponent findInstance() {
		TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
		if (win == null) {
			ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find JournalInvoice component. It will not be located properly in the window system.");
			return getDefault();
		}
		if (win instanceof JournalSaleInvoiceTopComponent) {
			return (JournalSaleInvoiceTopComponent) win;
		}
		ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
		return getDefault();
	}

	@Override
	public int getPersistenceType() {
		return TopComponent.PERSISTENCE_NEVER;
	}

	@Override
	public void componentOpened() {
		salePanel.refresh();
		salePanel.reloadLists();
		// The export currency is reset to null and the rate to zero on each open, replacing any
		// value set before opening.
		salePanel.setExportCurrencyRate(null, BigDecimal.ZERO);
		// One registration for each listener interface, all under the shared key.
		AppContext.getInstance().addListener("JInvoice", (AgentListener) this);
		AppContext.getInstance().addListener("JInvoice", (LedgerListener) this);
		AppContext.getInstance().addListener("JInvoice", (ClientListener) this);
	}

	@Override
	public void componentClosed() {

		salePanel.resetForm();
		salePanel.clearState();
		// Later lookups that fall back to getDefault get a fresh window, not this closed one.
		instance = null;
		// Only this window's registration goes: the service invoice window listens under the same
		// key and keeps hearing the server.
		AppContext.getInstance().removeListener("JInvoice", this);
	}

	/** replaces this in object stream */
	@Override
	public Object writeReplace() {
		return new SaleInvoiceResolver();
	}

	@Override
	protected String preferredID() {
		return PREFERRED_ID;
	}

	@Override
	public void updateLedgerList(Account2 ledger) {
		salePanel.refresh();
	}


	public void clienttaxmastercreatedreceived(SessionMessage payload) {
		salePanel.updateTaxMaster();
	}

	@Override
	public void componentActivated() {
		salePanel.reloadLists();
	}

	public void clientvouchercreatedrecieved(VoucherResponse payload) {
		// This notification runs for every reply, failures included, because it precedes the id
		// checks.
		AppContext.getInstance().notifyCreated("JInvoice");
		// The voucher id is set before the response id is examined, so failure replies also pass
		// their reference id to the panel.
		salePanel.setVoucherId(payload.getReferenceId());
        // Failure replies keep the form's contents and re-enable submit so the user can retry.
        if (payload.getResponse_id() == 442) {
            MessageDialogs.showFailure(this, "Voucher creation failed.");
            salePanel.setSubmitEnabled(true);
            return;
        }
		if (payload.getResponse_id() == 444) {
			MessageDialogs.showFailure(this, "Due to duplicate Invoice number voucher creation failed.");
			salePanel.setSubmitEnabled(true);
			return;
		}
        // Only 443 prints and resets; any other id stops after the two steps above.
        if (payload.getResponse_id() == 443) {
            String response = "Voucher no : " + payload.getVoucherNo() + " entered successfully";
            // An answer of 1 sends the print request with direct printing off, and 0 sends it with
            // direct printing on. Any other answer sends nothing, but the form is still reset.
            int res = MessageDialogs.askPrint(this, response + " \n Define Action ", "PRINT");
            try {
                PrintRequest invoice = salePanel.getPrintRequest();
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
                salePanel.resetForm();
                salePanel.refresh();
            } catch (Exception ex) {
            }
        }
	}

	public void clientvoucherupdaterecieved(VoucherResponse payload) {
		// Replies from other clients are skipped. For this client's update, the form resets and
		// SaleInvoiceCloseTask closes the window on the event thread.
		if (payload.isOriginalClient()) {
			AppContext.getInstance().notifyUpdated("JInvoice");
			salePanel.resetForm();
			try {
				SwingUtilities.invokeLater(new SaleInvoiceCloseTask(this));
			} catch (Exception ex) {
			}
		}
	}

	public void setKey(String key) {
		salePanel.setKey(key);
	}

	public void clientdeleteupdatereceived(com.as.common.messages.SessionMessage payload) {
		salePanel.refresh();
	}

	public void setAttchedData(Vector val) {
		salePanel.setAttachedData(val);
	}

	public void setInvoiceInfo(InvoiceInfo ivc) {
		salePanel.loadInvoice(ivc);
	}

	public void setResponse(AdjustmentEntry response) {
		// Casting through Object lets this check compile regardless of how the two types are
		// declared. An entry that matches none of the three types is dropped.
		if ((Object) response instanceof VoucherResponse) {
			setResponse((VoucherResponse) (Object) response);
		} else if (response instanceof PrintRequest) {
			setResponse((PrintRequest) response);
		} else if (response instanceof Charge) {
			setResponse((Charge) response);
		}
	}

	public void setResponse(Charge response) {
		salePanel.setCharge(response);
	}

	public void setResponse(PrintRequest response) {
		salePanel.setPrintResponse(response);
	}

	public void setResponse(VoucherResponse response) {
		if(response.isOriginalClient()) {
            if(response.getResponse_id() == 542){
                // Unlike the invoice window, no failure reason is appended here.
                MessageDialogs.showFailure(AppContext.getInstance().getMainWindow(),"Journal modify failed");
            }else if(response.getResponse_id()== 543){
                int res = MessageDialogs.askConfirmation(this, "Journal invoice modify Sucess \n Do you want to close this Form ", "Success");
                // An answer of 0 closes the window and then resets and clears the panel. Any other
                // answer keeps it open, resets the form and re-enables submit.
                if(res!=0){
                    salePanel.resetForm();
                    salePanel.setSubmitEnabled(true);
                }else{
                    this.close();
                    salePanel.resetForm();
                    salePanel.clearState();
                }
            }else{
                MessageDialogs.showFailure(AppContext.getInstance().getMainWindow(),"error code :"+response.getResponse_id());
            }
		}
	}

	/**
	 * @param schemeData the scheme data to set
	 */
	public void setSchemeData(Vector schemeData) {
		salePanel.setSchemeData(schemeData);
	}

	public void setExportCurrencyRate(String exportCurrency, BigDecimal exportRate) {
		salePanel.setExportCurrencyRate(exportCurrency, exportRate);
	}

}
