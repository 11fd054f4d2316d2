/*
 * Lets the user pick one order transaction from a selection box and hands that choice to a
 * service. A caller builds the dialog with either an OrderTranService or a TranService, then calls
 * loadOrderTrans with line items or loadOrders with charges. Each loader turns every item into a
 * '#'-separated text row, appends an N/A row and keeps the source list in transactions.
 * OrderTranSaveListener later maps the selected position back into transactions and sends the
 * result to whichever service is set, while OrderTranCancelListener only hides the dialog. Row
 * order must match the order of transactions for that lookup to hold.
 */
package com.as.client.asui.commonUI;

import java.util.ArrayList;
import java.util.List;

import com.as.client.asui.common.AppContext;
import com.as.common.Charge;
import com.as.common.LineItem;

public class OrderTranDialog extends javax.swing.JDialog {

	/**
	 * Each constructor sets exactly one of these two services and leaves the other null;
	 * OrderTranSaveListener picks its send path from whichever is non-null.
	 */
	com.as.interfaces.OrderTranService orderTranService;
	com.as.interfaces.TranService tranService;
	/**
	 * Raw list of LineItem or Charge objects, whichever loader ran last. The save listener casts
	 * to LineItem when orderTranService is set and to Charge otherwise, so loadOrderTrans pairs
	 * with the OrderTranService constructor and loadOrders with the TranService one.
	 */
	List transactions;
	private AppContext clientContext;

	/**
	 * Creates new form OrderTranDialog
	 */
	public OrderTranDialog(AppContext clientContext, com.as.interfaces.OrderTranService orderTranService) {
		// The context's main frame becomes the owner window, so clientContext must be non-null by
		// this point.
		super(clientContext.getMainFrame());
		this.clientContext = clientContext;
		this.orderTranService = orderTranService;
		initComponents();

	}

	public OrderTranDialog(AppContext clientContext, com.as.interfaces.TranService tranService) {
		super(clientContext.getMainFrame());
		this.clientContext = clientContext;
		this.tranService = tranService;
		initComponents();

	}

	/**
	 * Builds one row per line item, for example "12 # Tea #  # date # time # note". The entry name
	 * is left empty when entryId has no lookup entry, which gives the double space shown. When
	 * getTranTime() is positive, '#' and the formatted tran time follow directly, with no spaces
	 * around that '#'.
	 */
	public final void loadOrderTrans(List<LineItem> lineitems) {

		this.transactions = lineitems;

		List<String> list = new ArrayList<String>();

		for (LineItem item : lineitems) {

			StringBuilder sb = new StringBuilder();

			sb.append(item.getItemId());
			sb.append(" # ");
			sb.append(clientContext.getFormatter().getProductName(item.getProductId()));
			sb.append(" # ");
			sb.append(
					this.clientContext.getLookupEntries().get(item.getEntryId()) != null
							? ((com.as.common.messages.LookupEntry) this.clientContext.getLookupEntries()
									.get(item.getEntryId())).getName()
							: "");

			sb.append(" # ");
			sb.append(this.clientContext.getFormatter().formatDate(item.getDate(), true)).append(" # ");
			sb.append(this.clientContext.getFormatter().formatTime(item.getTime(), true)).append(" # ")
					.append(item.getNote());
			// A tran time of zero or less adds nothing, so those rows end at the note.
			if (item.getTranTime() > 0) {
				sb.append("#").append(clientContext.getFormatter().formatTimeWithPattern(item.getTranTime(), null));
			}

			list.add(sb.toString());

		}

		// The N/A row sits at index lineitems.size(), one past the end of transactions, so the
		// save listener has to recognise it by its key and must not use that position as an index.
		list.add("N/A"); // for removing order tran id

		transactionList.setItems(list);
	}

	/**
	 * Builds rows in the same format as loadOrderTrans, for charges, but never adds the tran-time
	 * suffix. The charge list is stored as given in transactions.
	 */
	public final void loadOrders(List<Charge> charge) {

		this.transactions = charge;

		List<String> list = new ArrayList<String>();

		for (Charge item : charge) {

			StringBuilder sb = new StringBuilder();

			sb.append(item.getItemId());
			sb.append(" # ");
			sb.append(clientContext.getFormatter().getProductName(item.getProductId()));
			sb.append(" # ");
			sb.append(
					this.clientContext.getLookupEntries().get(item.getEntryId()) != null
							? ((com.as.common.messages.LookupEntry) this.clientContext.getLookupEntries()
									.get(item.getEntryId())).getName()
							: "");

			sb.append(" # ");
			sb.append(this.clientContext.getFormatter().formatDate(item.getDate(), true)).append(" # ");
			sb.append(this.clientContext.getFormatter().formatTime(item.getTime(), true)).append(" # ")
					.append(item.getNote());

			list.add(sb.toString());

		}

		list.add("N/A"); // for removing order tran id

		transactionList.setItems(list);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		titleLabel = new javax.swing.JLabel();
		transactionList = new com.as.client.asui.common.SelectionBox();
		cancelButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();

		// Closing the window disposes the dialog. The Cancel and Save listeners only hide it, so
		// the dialog can be loaded and shown again after those.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		titleLabel.setText(
				org.openide.util.NbBundle.getMessage(OrderTranDialog.class, "OrderTranDialog.jLabel1.text")); // NOI18N

		// Selection changes go to a listener that takes no action, so choosing a row sends nothing
		// until Save is pressed.
		transactionList.addSelectionListener(new OrderTranNoopListener(this));

		cancelButton.setText(org.openide.util.NbBundle.getMessage(OrderTranDialog.class,
				"OrderTranDialog.btnCancel.text")); // NOI18N
		cancelButton.addActionListener(new OrderTranCancelListener(this));

		saveButton.setText(
				org.openide.util.NbBundle.getMessage(OrderTranDialog.class, "OrderTranDialog.btnSave.text")); // NOI18N
		saveButton.addActionListener(new OrderTranSaveListener(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout
								.createSequentialGroup()
								.addComponent(titleLabel)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(transactionList, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
						.addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
								layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
										.addComponent(saveButton)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton).addGap(23, 23, 23)))));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addGap(23, 23, 23)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(titleLabel).addComponent(transactionList,
										javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 18, Short.MAX_VALUE)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(saveButton).addComponent(cancelButton))
						.addContainerGap()));

		pack();
	}// </editor-fold>

	// Variables declaration
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton saveButton;
	/**
	 * Package-private so that OrderTranSaveListener can read the selected key and position.
	 */
	com.as.client.asui.common.SelectionBox transactionList;
	private javax.swing.JLabel titleLabel;
	// End of variables declaration

}
