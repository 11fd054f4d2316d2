/*
 * Collects a list of sale order items (name, quantity, notes, logo file) and hands it back in one
 * of three ways, chosen by the last load method called. loadDetail edits an OrderItem's tran
 * details and returns them through an InputControl callback. loadModifyRequest edits a
 * ModuleMessage's items and sends a modify message. loadItemAttributes lists document lines so
 * their quantities can be edited. One items Vector backs the EntryTable, which reads rows through
 * this class's ReportInfo methods, so each change is followed by setRows. submitOrder dispatches
 * on mode, then disposes and clears per-load state.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.EntryTable;
import com.as.client.asui.common.FileIconButton;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.InputControl;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SessionStore;
import com.as.common.OrderItem;
import com.as.common.messages.BookEntry;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.SaleOrderItem;
import com.as.interfaces.UiFiles.FileDropTextField;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

/**
 * JDialog for adding/modifying the orders.
 */
public class SaleOrderTranDetailDialog extends javax.swing.JDialog
        implements com.as.interfaces.UiFiles.ReportInfo {

    /**
     * Parses the quantity text in addItem into a BigDecimal.
     */
    private final NumberUtil context;
    /**
     * Holds null after loadDetail, "MODIFY" after loadModifyRequest and "Item_Attribute" after
     * loadItemAttributes. It picks the submitOrder branch and decides whether setValueAt stores
     * quantity edits.
     */
    private String mode;
    /**
     * Supplies the owner frame, number parsing, file-drop field support, the item map and
     * sendMessage for the modify path.
     */
    private final AppContext parentController;
    /**
     * The order line edited in loadDetail mode. On submit it receives a copy of the rows, and
     * afterwards it is reset to null.
     */
    private OrderItem detail;
    /**
     * Set together with detail in loadDetail, and called on submit whenever detail is non-null, so
     * it must be non-null then.
     */
    private InputControl callback;
    /**
     * The same Vector instance is reused across loads and passed to the table each time.
     * getValueAt casts each element to SaleOrderItem, so every list copied in must hold only
     * those.
     */
    private Vector items;
    /**
     * Set only by loadModifyRequest. Its reference id is copied into the outgoing modify message,
     * so MODIFY mode needs it non-null.
     */
    private ModuleMessage modifyRequest;

    private JPanel detailPanel;
    private JLabel itemLabel;
    private JLabel qtyLabel;
    private JLabel notesLabel;
    private JTextField notesField;
    private EntryTable itemTable;
    private JButton addButton;
    private JButton deleteButton;
    private JButton cancelButton;
    private JTextField itemField;
    private JTextField qtyField;
    /**
     * Created as a FileIconButton. The constructor and addItem cast it back to that type, so the
     * declared JButton must keep holding one.
     */
    private JButton imageButton;
    private JButton submitButton;

    /**
     * Creates new form JDialog
     * @param parentController
     */
    public SaleOrderTranDetailDialog(final AppContext parentController) {
        // Makes the application's main frame the dialog's owner window.
        super(parentController.getMainFrame());
        this.parentController = parentController;
        this.context = parentController.getNumberUtil();
        detailPanel = new javax.swing.JPanel();
        itemLabel = new javax.swing.JLabel();
        qtyLabel = new javax.swing.JLabel();
        notesLabel = new javax.swing.JLabel();
        notesField = new FileDropTextField(parentController.getFieldSupport());
        itemTable = new EntryTable();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        itemField = new FileDropTextField(parentController.getFieldSupport());
        qtyField = new javax.swing.JTextField();
        imageButton = new FileIconButton();
        submitButton = new javax.swing.JButton();
        // Closing through the window frame disposes the dialog directly, skipping both the cancel
        // confirmation and the state reset done in submitOrder.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // This bundle title is only the initial border. loadDetail replaces it with a title built
        // from the item master.
        detailPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        itemLabel.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.jLabel1.text")); // NOI18N

        qtyLabel.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.jLabel2.text")); // NOI18N

        notesLabel.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.jLabel3.text")); // NOI18N

        notesField.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.txtNotes.text")); // NOI18N
        // Together with the calls below, this chains Tab order item, quantity, notes, image, add,
        // and back to item.
        notesField.setNextFocusableComponent(imageButton);
        // The notes listener's handler is empty, so Enter in the notes field neither adds nor
        // submits.
        notesField.addActionListener(new NotesActionListener(this));

        addButton.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.btnAdd.text")); // NOI18N
        addButton.setNextFocusableComponent(itemField);
        addButton.addActionListener(new AddItemListener(this));

        deleteButton.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteItemListener(this));

        cancelButton.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelListener5(this));

        itemField.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.txtItm.text")); // NOI18N
        itemField.setNextFocusableComponent(qtyField);

        qtyField.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.txtQty.text")); // NOI18N
        qtyField.setName(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.txtQty.name")); // NOI18N
        qtyField.setNextFocusableComponent(notesField);

        imageButton.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.btnImage.text")); // NOI18N
        imageButton.setNextFocusableComponent(addButton);

        submitButton.setText(NbBundle.getMessage(SaleOrderTranDetailDialog.class, "SalePurchaseOrderTranDetailDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitListener4(this));

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        // Per GroupLayout's constants, -2 means preferred size, -1 means default size and 32767
        // means unbounded. For example, (-2, 34, -2) pins the image button at 34 pixels wide.
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup().
                addContainerGap().addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                addGroup(detailPanelLayout.createSequentialGroup().
                addComponent(notesLabel).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(notesField).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(imageButton, -2, 34, -2)).
                addGroup(detailPanelLayout.createSequentialGroup().
                addComponent(itemLabel).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(itemField, -2, 140, -2).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(qtyLabel).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).
                addComponent(qtyField, -2, 97, -2)).
                addGroup(detailPanelLayout.createSequentialGroup().
                addGap(0, 0, 32767).
                addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                addGroup(detailPanelLayout.createSequentialGroup().
                addComponent(submitButton).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(cancelButton)).
                addGroup(detailPanelLayout.createSequentialGroup().
                addComponent(addButton).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(deleteButton)))).
                addGap(26, 26, 26))).
                addGroup(detailPanelLayout.createSequentialGroup().
                addComponent(itemTable, -2, 348, -2).
                addGap(0, 0, 32767)));
        detailPanelLayout.linkSize(0, new java.awt.Component[]{addButton, deleteButton});
        detailPanelLayout.linkSize(0, new java.awt.Component[]{itemField, qtyField});
        detailPanelLayout.
                setVerticalGroup(detailPanelLayout.
                createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(detailPanelLayout.createSequentialGroup().
                addGap(15, 15, 15).
                addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
                addComponent(itemLabel).
                addComponent(qtyLabel).
                addComponent(itemField, -2, -1, -2).
                addComponent(qtyField, -2, -1, -2)).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(imageButton, -2, 29, -2).
                addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                addComponent(notesLabel).
                addComponent(notesField, -2, -1, -2))).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                addComponent(addButton).
                addComponent(deleteButton)).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(itemTable, -1, 264, 32767).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                addComponent(cancelButton).
                addComponent(submitButton)).
                addContainerGap(22, 32767)));
        detailPanelLayout.linkSize(1, new java.awt.Component[]{addButton, deleteButton});
        detailPanelLayout.linkSize(1, new java.awt.Component[]{itemField, qtyField});
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(detailPanel, -2, 360, -2));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(detailPanel, -2, -1, -2));

        // Packs once after layout so the components are realised before the table and key bindings
        // are set up below.
        pack();


        // The field has no initializer, so at this point it is always null. This creates the empty
        // list the table starts with.
        if (this.items == null) {
            this.items = new Vector();
        }
        ((FileIconButton) imageButton).setIconPath("/com/as/client/asui/icons/DoubleImage.png");
        // Hands this dialog to the table as its ReportInfo, whose column, value and edit methods
        // are implemented below.
        itemTable.setReportInfo(this);
        itemTable.setRows(items);

        //Register the keyboard functions of buttons
        final KeyStroke mnemonicSubmit = KeyStroke.getKeyStroke(KeyEvent.VK_S,
                InputEvent.CTRL_MASK);
        ActionListener submitDummy = event -> {
            //Move focus to the submit button before submitting
            this.submitButton.requestFocusInWindow();
            this.submitOrder();
        };

        // WHEN_IN_FOCUSED_WINDOW fires Ctrl+S wherever focus sits inside this dialog, not only on
        // the submit button. The other three shortcuts below use the same scope.
        submitButton.registerKeyboardAction(submitDummy,
                mnemonicSubmit,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+F1 calls addItem directly, so it runs the same empty-field checks as clicking the
        // add button.
        final KeyStroke mnemonicAdd = KeyStroke.getKeyStroke(KeyEvent.VK_F1,
                InputEvent.CTRL_MASK);
        ActionListener addDummy = event -> {
            this.addItem();
        };

        addButton.registerKeyboardAction(addDummy,
                mnemonicAdd,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        final KeyStroke mnemonicDelete = KeyStroke.getKeyStroke(KeyEvent.VK_Y,
                InputEvent.CTRL_MASK);
        // The binding lives on deleteButton, and Swing reports that component as the event source.
        // This satisfies deleteItem's check that the source is the delete button.
        ActionListener deleteDummy = event -> {
            this.deleteButton.requestFocus();
            deleteItem(event);
        };

        deleteButton.registerKeyboardAction(deleteDummy,
                mnemonicDelete,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        final KeyStroke mnemonicCancel = KeyStroke.getKeyStroke(KeyEvent.VK_W,
                InputEvent.CTRL_MASK);
        // Ctrl+W goes through the same confirmation as the cancel button.
        ActionListener cancelDummy = event -> {
            this.confirmCancel();
        };

        cancelButton.registerKeyboardAction(cancelDummy,
                mnemonicCancel,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        //Fit The components in FocusPolicy.
        Vector focusOrder = new Vector();
        focusOrder.add(itemField);
        focusOrder.add(qtyField);
        focusOrder.add(notesField);
        focusOrder.add(addButton);
        focusOrder.add(itemField);
        // The order list names itemField both first and last, mirroring the
        // setNextFocusableComponent chain set up earlier.
        FocusOrderPolicy policy = new FocusOrderPolicy(focusOrder);
        detailPanel.setFocusTraversalPolicy(policy);
        this.pack();

    }

    final void confirmCancel() {
        // Only an explicit Yes disposes the dialog. Unlike submitOrder, this leaves mode, detail,
        // callback and modifyRequest as they were.
        int selectedOption = MessageDialogs.askConfirmation(this.parentController.getMainFrame(),
                "Do you want to Close this form. ",
                "Cancel");
        if (selectedOption == JOptionPane.YES_OPTION) {
            this.dispose();
        }
    }

    final void addItem() {
        // Both required fields are checked before anything is built. On failure, focus moves to
        // the empty field and the list is left untouched.
        if (itemField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Please enter item name.");
            this.itemField.requestFocus();
            return;
        }
        if (qtyField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Please enter Quantity.");
            this.qtyField.requestFocus();
            return;

        }

        SaleOrderItem item = new SaleOrderItem();
        item.setItemName(itemField.getText().trim());
        // The quantity text is parsed through NumberUtil. What happens with non-numeric text
        // depends on parseDecimal.
        item.setQuantity(context.parseDecimal(qtyField.getText()));
        item.setNotes(notesField.getText());
        // Stores the file name currently chosen on the image button, which may be none.
        item.setLogoPath(((FileIconButton) imageButton).getFileName());
        // Each new item is appended at the end, so its serial number in column 0 is the new list
        // size.
        items.add(item);
        this.itemTable.setRows(items);
        // clearInputs resets item name and notes but not quantity or the chosen image. The next
        // item therefore starts with the same quantity and logo unless they are changed.
        clearInputs();
        itemField.requestFocus();
    }

    /**
     * This method is used to handle delete event for item tran details.
     */
    void deleteItem(final ActionEvent event) {

        // Only events whose source is deleteButton are handled. The button's DeleteItemListener
        // and the Ctrl+Y binding both qualify, and any other source is ignored.
        if (event.getSource() == this.deleteButton) {
            try {
                int selectedRow = this.itemTable.getSelectedRowIndex();

                // -1 means no row is selected, and then nothing is removed.
                if (this.itemTable.getSelectedRowIndex() != -1) {
                    if (items != null && items.size() > 0) {
                        // Removes by position. With three rows and index 1 selected, the second
                        // item goes, and the remaining rows renumber to 1 and 2 because column 0
                        // shows row + 1.
                        this.items.remove(selectedRow);
                    }
                    this.itemTable.setRows(items);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageDialogs.showError(this,
                        "The Delete operation Cannot be performed");
            }

        }
    }

    final void submitOrder() {
        // Each mode other than MODIFY, including Item_Attribute, takes the else branch below.
        if ("MODIFY".equals(mode)) {
            ModuleMessage message = new ModuleMessage();
            message.setItems(items);
            message.setCommand("MODIFY_SO_TRAN_DETAIL");
            // modifyRequest is assigned only in loadModifyRequest, which is also what sets MODIFY
            // mode.
            message.setReferenceId(modifyRequest.getReferenceId());
            message.setModuleName("FIN");
            this.parentController.sendMessage(message);
        } else {
            // With no detail held, nothing is reported back, and the dialog just closes.
            if (detail != null) {
                // When the list is empty, the detail keeps whatever tran details it already had.
                if (!items.isEmpty()) {
                    // A new Vector is passed because items is cleared and refilled by the next
                    // load call. Sharing the same instance would let that clear the detail's list.
                    detail.setTranDetails(new Vector(items));
                }
                this.callback.updateDetail(detail);
            }
        }
        // Disposal comes first. The per-load fields are then reset, so the dialog needs another
        // load call before its next submit. The items list itself is kept until that load clears
        // it.
        this.dispose();
        mode = null;
        detail = null;
        callback = null;
        modifyRequest = null;
    }

    @Override
    public boolean showTotalForColumn(final int total) {
        // Returns true only when the argument is 0, and false for every other value.
        if (total == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {

        // Five names, matching getVisibleColumnCount, the five types in getcolumnClass and cases 0
        // to 4 in getValueAt. Adding a column means changing all four.
        String[] columnNames = {"S.No",
            "Item",
            "Qty",
            "Notes",
            "Logo Path"
        };
        return columnNames;
    }

    @Override
    public boolean isCellEditable(final int row,
                                  final int column) {
        // Only the Qty column (index 2) is editable in any mode. setValueAt keeps the edit only in
        // Item_Attribute mode.
        if (column == 2) {
            return true;
        }
        return false;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent mevt) {
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public int getVisibleColumnCount() {
        return 5;
    }

    @Override
    public Class getcolumnClass(final int col) {
        // Index 2 is reported as BigDecimal, which matches the cast in setValueAt. A col outside 0
        // to 4 throws ArrayIndexOutOfBoundsException.
        Class[] types = {com.as.interfaces.cellRenderer.AmountCellRenderer.class,
            java.lang.String.class,
            java.math.BigDecimal.class, java.lang.String.class,
            java.lang.String.class
        };
        return types[col];
    }

    @Override
    public Object getValueAt(final int row,
                             final int col) {
        // The row must be within the items list, and its element must be a SaleOrderItem, or this
        // throws.
        SaleOrderItem item =
                (SaleOrderItem) items.elementAt(row);
        BigDecimal number = null;
        switch (col) {
            case 0:
                // Serial numbers are 1-based: row 0 shows 1.
                return (row + 1);
            case 1:

                return item.getItemName();

            case 2:
                number = item.getQuantity();
                // The quantity is passed through AdcNumberFormatter's default instance rather than
                // returned as the raw BigDecimal.
                return AdcNumberFormatter.getDefault().setAmount(number);
            case 3:
                return item.getNotes();

            case 4:
                return item.getLogoPath();

            default:
                return "";
        }

    }

    @Override
    public void setValueAt(final Object value,
                           final int row,
                           final int col) {
        // Edits are written back only in Item_Attribute mode and only for non-null values. In
        // other modes the call returns without changing anything.
        if (mode != null
                && mode.equals("Item_Attribute")
                && value != null) {
            if (col == 2) {
                SaleOrderItem item =
                        (SaleOrderItem) items.elementAt(row);
                // The value must be a BigDecimal, or the cast throws ClassCastException.
                item.setQuantity((BigDecimal) value);
            }
        }
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }

    private void clearInputs() {
        this.itemField.setText("");
        this.notesField.setText("");
        // Besides clearing text, this re-shows and re-enables add, delete and submit. It runs
        // after every add and at the start of every load.
        this.addButton.setVisible(true);
        this.deleteButton.setVisible(true);
        this.submitButton.setVisible(true);
        addButton.setEnabled(true);
        deleteButton.setEnabled(true);
        submitButton.setEnabled(true);
    }

    public final void loadDetail(InputControl callback, OrderItem detail) {
        this.callback = callback;
        this.detail = detail;
        // A null mode sends submitOrder down the callback path.
        this.mode = null;
        // The detail's item key must be present in the item map. Otherwise master is null, and
        // building the title throws.
        ItemMaster master = ((ItemMaster) parentController.getItemMap().get(detail.getItemKey()));
        BigDecimal qty = detail.getQuantity();
        // For example, a master named Glass with unit pcs and a quantity of 10 gives "Detail of
        // Glass for 10 pcs".
        String title = "Detail of "
                + master.getName()
                + " for "
                + qty
                + " "
                + master.getUnit();

        detailPanel.setBorder(AppContext.createTitleBorder(title));
        // Prefills the quantity field with the detail's whole quantity. A null quantity would show
        // as the text null.
        qtyField.setText(detail.getQuantity() + "");
        // Clears and reuses the existing Vector rather than replacing it, so the list the table
        // was given stays the same object.
        if (this.items == null) {
            this.items = new Vector();
        } else {
            this.items.clear();
        }
        clearInputs();

        if (detail.getTranDetails() != null
                && !detail.getTranDetails().isEmpty()) {
            // Copies the detail's current tran details into the working list. The detail itself
            // changes only when submitOrder copies the rows back.
            this.items.addAll(detail.getTranDetails());
        }

        this.itemTable.setRows(items);
    }

    public final void loadModifyRequest(ModuleMessage modifyNewOrderRequest) {

        mode = "MODIFY";
        this.modifyRequest = modifyNewOrderRequest;

        if (this.items == null) {
            this.items = new Vector();
        } else {
            this.items.clear();
        }
        clearInputs();

        if (modifyNewOrderRequest.getItems() != null
                && !modifyNewOrderRequest.getItems().isEmpty()) {
            this.items.addAll(modifyNewOrderRequest.getItems());
        }
        // Reads the quantity from the session store under SALE_ORDER_TRAN. A null result would
        // show as the text null.
        qtyField.setText("" + SessionStore.getInstance().getValue("SALE_ORDER_TRAN"));
        this.itemTable.setRows(items);
        // The entry is removed after it is read, so a later modify load finds it only if it has
        // been stored again.
        SessionStore.getInstance().remove("SALE_ORDER_TRAN");
    }

    public final void loadItemAttributes(Vector itemIdList) {
        mode = "Item_Attribute";
        if (this.items == null) {
            this.items = new Vector();
        }
        // Cleared even when freshly created, so the list always starts empty for this mode.
        this.items.clear();

        for (Object object : itemIdList) {
            // Each element of itemIdList must be a DocumentLine.
            DocumentLine line = (DocumentLine) object;
            SaleOrderItem item = new SaleOrderItem();
            // The name is looked up from AppState's book entries by the line's entry id, so that
            // entry must exist. The item gets only a name, and its quantity is left for editing in
            // the table.
            item.setItemName(((BookEntry) AppState.getInstance().getBookEntries().get(line.getEntryId())).getName());
            items.add(item);
        }

        this.itemTable.setRows(items);
    }
}
