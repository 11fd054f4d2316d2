/*
 * Collects one value from the user and applies it as a batch edit to a set of selected rows, with
 * the meaning of the value set by a mode string. A caller gets the one shared controller, whose
 * constructor builds and shows its selection dialog. Before the user submits, the caller must hand
 * over the selected rows (and, for the two sale modes, the line keys) and set the mode, which
 * relabels and hides widgets. On submit the dialog calls back into the submit handler, which
 * branches on the same trimmed mode, checks the text, and then either sends a request through the
 * application context, edits the rows in place and refreshes a view, or keeps the dialog open with
 * a message. Closing clears the shared instance, so the next request builds a fresh dialog.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemDetail;
import com.as.common.LineItem;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.ReorderItem;
import com.as.common.messages.TransactionItem;
import com.as.interfaces.SelectionCallback;
import com.as.interfaces.cellRenderer.CellRendererUtil;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Serves as the dialog's callback: the dialog it creates calls back into onSubmit and onClose.
 */
public final class EditDialogController implements SelectionCallback {

    private final AppContext app;
    private com.as.client.asui.commonUI.SelectionDialog dialog = null;
    /**
     * Raw list whose element type depends on the mode. It holds TransactionItem for Rename_Tour,
     * LedgerEntry for room and tariff, LineItem for bundle numbers, ReorderItem for re-order
     * levels, ItemMaster for min, max and ITranChange, and ItemDetail for changemrpAction; for
     * comments it is sent as it is.
     */
    private Vector selectedItems;
    /**
     * Kept untrimmed; every comparison trims it, so "SALE " with a trailing space still selects
     * the sale branch.
     */
    private String mode;
    private static EditDialogController instance = null;
    /**
     * Used only to parse the bundle number; the other branches parse through the static NumberUtil
     * methods.
     */
    private final NumberUtil util;
    /**
     * Read only by the two sale modes; it stays set across submits until a bad key clears it or a
     * new instance starts with it null.
     */
    private String lineKeys = null;

    /**
     * Lazy and unsynchronised; the first call builds and shows the dialog, and later calls return
     * that same controller until onClose clears it.
     */
    public static EditDialogController getInstance() {
        if (instance == null) {
            instance = new EditDialogController(AppContext.getInstance());
        }
        return instance;
    }

    /**
     * The dialog is created with this controller as its callback, centred on its own size and
     * shown right away, so it appears with the default widgets until configureFor runs.
     */
    private EditDialogController(AppContext app) {
        this.app = app;
        util = app.getNumberUtil();

        dialog = app.getDialogFactory().getSelectionDialog(this);
        dialog.setLocation(WindowPlacement.getCenteredLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * Lays out the dialog for a mode: it first resets the shared widgets, then one branch
     * relabels, presets, hides and resizes them. A mode that matches no branch keeps the defaults:
     * date label, value input and value field all visible under the labels "Date" and "Value".
     */
    public final void configureFor(String mode) {
        this.mode = mode;
        // Makes all four widgets visible again, so widgets hidden by an earlier call for another
        // mode do not stay hidden.
        dialog.getDateLabel().setVisible(true);
        dialog.getValueLabel().setVisible(true);
        dialog.getValueInput().setVisible(true);
        dialog.getValueField().setVisible(true);

        dialog.getDateLabel().setText("Date");
        dialog.getValueLabel().setText("Value");
        dialog.getValueInput().textField.requestFocus();

        // Each branch hides the date label and the value input, leaving only the labelled value
        // field. It then sets the title and border and calls pack last, so the window ends at its
        // packed size rather than the content-panel size set just before.
        if (mode.trim().equals("ModifyBundleNo")) {
            dialog.getValueLabel().setText("Bundle no");
            // Preset to 1 because a bundle number of 0 is refused on submit.
            dialog.getValueField().setText("1");
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.setTitle("Modify Bundle No");
            dialog.setBorderTitle("Modify Bundle No");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (mode.trim().equals("UPDATE_RO_LEVEL")) {
            dialog.getValueLabel().setText("Update Re-Order Level");
            // The "+0.00" preset already fits the operator pattern checked on submit; submitting
            // it unchanged adds zero, so every level stays the same.
            dialog.getValueField().setText("+0.00");
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.setTitle("Update Re-Order Level");
            dialog.setBorderTitle("Update Re-Order Level");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.clearFileField();
            dialog.pack();
        } else if (mode.trim().equals("ITranChange")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("+0.00");
            // The tooltip lists the three leading operators that the submit branch reads from the
            // first character.
            dialog.getValueField().setToolTipText("<html>= for specifying tran rate<br> + for increasing previoue rates <br> - for decreasing previoue rates</html>");
            dialog.setTitle("Specify MRP");
            dialog.setBorderTitle("Specify MRP");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.pack();
        } else if (mode.trim().equals("changemrpAction")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getValueField().setText("+0.00");
            dialog.getValueField().setToolTipText("<html>= for specifying tran rate<br> + for increasing previoue rates <br> - for decreasing previoue rates</html>");
            dialog.setTitle("Specify MRP");
            dialog.setBorderTitle("Specify MRP");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.pack();
        } else if (mode.trim().equals("GET_SALE_DETAIL_FOR_BARCODE") || mode.trim().equals("SALE")) {
            dialog.getValueLabel().setText("Invoice No");
            dialog.getValueField().setText("");
            dialog.getValueField().setToolTipText("Invoice No. For Import Without Prefix");
            dialog.clearFileField();
            dialog.setTitle("Invoice No. For Import Without Prefix");
            dialog.setBorderTitle("Invoice No. For Import");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.pack();
        } else if (mode.trim().equals("MODIFY_MIN")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.getValueField().setText("0.00");
            dialog.getValueField().addKeyListener(CellRendererUtil.getInstance().getKeyListener());

            dialog.setTitle("Modify Min");
            dialog.setBorderTitle("Modify Min");

            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (mode.trim().equals("MaxLevel")) {
            dialog.getValueLabel().setText("Change Value");
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.getValueField().setText("0.00");
            dialog.getValueField().addKeyListener(CellRendererUtil.getInstance().getKeyListener());

            dialog.setTitle("Modify Max");
            dialog.setBorderTitle("Modify Max");

            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (mode.trim().equals("MODIFY_TARIFF")) {
            dialog.getValueLabel().setText("Change Tariff");
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueField().addKeyListener(CellRendererUtil.getInstance().getKeyListener());
            dialog.setTitle("Modify Tariff");
            dialog.setBorderTitle("Modify Tariff");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (mode.trim().equals("MODIFY_ROOM")) {
            dialog.getValueLabel().setText("Change Room");
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueField().addKeyListener(CellRendererUtil.getInstance().getKeyListener());
            dialog.setTitle("Modify Room");
            dialog.setBorderTitle("Modify Room");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (mode.trim().equals("Modify Comments")) {
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.getValueLabel().setText("Comments");
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();

            dialog.setTitle("Modify Comments");
            dialog.setBorderTitle("Modify Comments");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (mode.trim().equals("Rename_Tour")) {
            dialog.getValueLabel().setText("Tour Name");
            dialog.getDateLabel().setVisible(false);
            dialog.getValueInput().setVisible(false);
            dialog.getValueField().setText("");
            dialog.getValueField().requestFocus();

            dialog.setTitle("Change Tour Name");
            dialog.setBorderTitle("Change Tour Name");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        }

    }

    /**
     * Branches on the trimmed mode. Each branch either finishes (sends or edits, then closes the
     * dialog) or returns early with the dialog still open; a non-null mode that matches no branch
     * does nothing.
     */
    @Override
    public final void onSubmit() {
        if (mode != null && mode.trim().equals("Rename_Tour")) {
            // An empty name, or no selection, ends here silently with the dialog still open. Only
            // the first selected row's id is sent, and the new name travels as the request's
            // comment.
            String val = dialog.getValueField().getText();
            if (val.length() > 0) {
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    com.as.common.messages.BatchRequest bRequest = new com.as.common.messages.BatchRequest();
                    TransactionItem item = (TransactionItem) selectedItems.get(0);
                    bRequest.setItemId(item.getId());
                    bRequest.setComment(val);
                    bRequest.setAction("Rename_Tour");
                    bRequest.setModuleName("FIN");
                    app.send(bRequest);
                    dialog.closeDialog();
                }
            }
        } else if (mode != null && (mode.trim().equals("MODIFY_ROOM") || mode.trim().equals("MODYFY_ROOM"))) {
            // Room and tariff share this shape: the whole text is parsed, and only the first
            // selected entry's item and sub id are sent, with the entered number as the amount.
            // For example "0", "-2" or an empty selection all get the same message.
            BigDecimal val = NumberUtil.parseDecimal(dialog.getValueField().getText());
            if (val.doubleValue() > 0d && selectedItems != null && !selectedItems.isEmpty()) {
                com.as.common.messages.BatchRequest bRequest = new com.as.common.messages.BatchRequest();
                com.as.common.LedgerEntry entry = (com.as.common.LedgerEntry) selectedItems.get(0);
                bRequest.setItemId(entry.getItemId());
                bRequest.setSubItemId(entry.getSubId());
                bRequest.setAmount(val);
                bRequest.setAction("MODIFY_ROOM");
                bRequest.setModuleName("HOTEL");
                app.send(bRequest);
                dialog.closeDialog();
            } else {
                MessageDialogs.showInfo(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
        } else if (mode != null && mode.trim().equals("MODIFY_TARIFF")) {
            BigDecimal val = NumberUtil.parseDecimal(dialog.getValueField().getText());
            if (val.doubleValue() > 0d && selectedItems != null && !selectedItems.isEmpty()) {
                com.as.common.messages.BatchRequest bRequest = new com.as.common.messages.BatchRequest();
                com.as.common.LedgerEntry entry = (com.as.common.LedgerEntry) selectedItems.get(0);
                bRequest.setItemId(entry.getItemId());
                bRequest.setSubItemId(entry.getSubId());
                bRequest.setAmount(val);
                bRequest.setAction("MODIFY_TARIFF");
                bRequest.setModuleName("HOTEL");
                app.send(bRequest);
                dialog.closeDialog();
            } else {
                MessageDialogs.showInfo(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
        } else if (mode != null && mode.trim().equals("ModifyBundleNo")) {
            // Only 0 is refused; a negative number passes. The rows are changed in place, and
            // these are the caller's own objects because the stored list is a shallow copy; the
            // sales view is then told of the change.
            int val = util.parseInt(dialog.getValueField().getText());
            if (val == 0) {
                MessageDialogs.showInfo(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
            for (LineItem pItem : (Vector<LineItem>) this.selectedItems) {
                LineItem item = pItem;
                item.setBundleNo(val);
            }
            SalesTopComponent sales = SalesTopComponent.findInstance();
            sales.setInfo(null, null, "ModifyBundleNo");
            dialog.closeDialog();
        } else if (mode != null && mode.trim().equals("UPDATE_RO_LEVEL")) {
            // the first character is the operator (=, + or -), the rest is the amount; other text
            // (a plain number, a lone sign, words) is refused
            if (!dialog.getValueField().getText().matches("[=+-](\\d+\\.?\\d*|\\.\\d+)")) {
                MessageDialogs.showInfo(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
            // For "+5" this gives 5 and the operator is "+". The pattern above already rules out a
            // second sign, so the operator is read only from the first character.
            BigDecimal val = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
            // The confirmation text shows that comparing with null is the zero test. Only "=" with
            // a zero amount asks; answers 1, -1 or 2 abort, and any other answer goes on.
            if (NumberUtil.compare(val, null) == 0 && dialog.getValueField().getText().startsWith("=")) {
                int ans = MessageDialogs.askConfirmation(dialog, "The Re-Order Level of Selected Rows will be set to Zero.\nDo you want to continue", "Warning");
                if (ans == 1 || ans == (-1) || ans == 2) {
                    return;
                }
            }

            // Each row is copied before it is changed, so the selected rows keep their old levels
            // and only the copies are sent. For a level of 10, "+5" gives 15, "-3" gives 7, "=4"
            // gives 4, and "-15" gives -5, which is sent as it is.
            Vector list = new Vector();
            BatchRequest bRequest = new BatchRequest();
            for (int i = 0; i < selectedItems.size(); ++i) {
                ReorderItem item = (ReorderItem) WindowPlacement.copyEntry((ReorderItem) selectedItems.elementAt(i));
                // The operator is read again for each row.
                if (dialog.getValueField().getText().startsWith("+")) {
                    BigDecimal d = val.add(item.getReorderLevel());
                    item.setReorderLevel(AdcNumberFormatter.getDefault().setAmount(d));
                } else if (dialog.getValueField().getText().startsWith("-")) {
                    BigDecimal d = item.getReorderLevel().subtract(val);
                    item.setReorderLevel(AdcNumberFormatter.getDefault().setAmount(d));
                } else if (dialog.getValueField().getText().startsWith("=")) {
                    item.setReorderLevel(AdcNumberFormatter.getDefault().setAmount(val));
                }
                list.add(item);
            }
            // All copies go in one request to the WH module under SET_STOCK_LEVEL.
            bRequest.setMsg_key("SET_STOCK_LEVEL");
            bRequest.setItems(list);
            bRequest.setModuleName("WH");
            app.send(bRequest);
            dialog.closeDialog();

        } else if (mode.trim().equals("MODIFY_MIN")) {
            try {
                // Blank or whitespace-only text is refused; otherwise the whole text is parsed as
                // a plain number with no operator.
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                Vector list = new Vector();
                BatchRequest bRequest = new BatchRequest();

                BigDecimal val = NumberUtil.parseDecimal(dialog.getValueField().getText());
                // Each selected item becomes a new detail carrying only its id, the adjusted flag
                // and the rate. The rate is held at zero or above, so "-4" is sent as 0. The
                // financial-year date is overwritten on every pass, so the last row's date is the
                // one sent; an empty selection sends an empty list with no date set.
                for (int i = 0; i < selectedItems.size(); ++i) {
                    ItemMaster master = (ItemMaster) selectedItems.elementAt(i);
                    master = (ItemMaster) master.clone();
                    ItemDetail item = new ItemDetail();
                    item.setItemId(master.getId());
                    // The row is marked adjusted when comparing its re-order level with null gives
                    // -1.
                    if (NumberUtil.compare(master.getReorderLevel(), null) == (-1)) {
                        item.setAdjusted(true);
                    }
                    item.setRate(val);
                    if (item.getRate().doubleValue() < 0) {
                        item.setRate(BigDecimal.ZERO);
                    }
                    bRequest.setFy_from_date(master.getFyFromDate());
                    list.add(item);
                }
                bRequest.setItems(list);
                // Min requests go out as action "Reorder" with request code 849.
                bRequest.setAction("Reorder");
                bRequest.setMsg_key("LAB_TEST");
                bRequest.setRequestCode(849L);
                app.send(bRequest);
                dialog.closeDialog();
            } catch (Exception ex) {

            }

        } else if (mode.trim().equals("MaxLevel")) {
            try {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                Vector list = new Vector();
                BatchRequest bRequest = new BatchRequest();

                // Same steps as the min branch; only the action "MaxLevel" and request code 936
                // differ.
                BigDecimal val = NumberUtil.parseDecimal(dialog.getValueField().getText());
                for (int i = 0; i < selectedItems.size(); ++i) {
                    ItemMaster master = (ItemMaster) selectedItems.elementAt(i);
                    ItemDetail item = new ItemDetail();
                    item.setItemId(master.getId());
                    if (NumberUtil.compare(master.getReorderLevel(), null) == (-1)) {
                        item.setAdjusted(true);
                    }
                    item.setRate(val);
                    if (item.getRate().doubleValue() < 0) {
                        item.setRate(BigDecimal.ZERO);
                    }
                    bRequest.setFy_from_date(master.getFyFromDate());
                    list.add(item);
                }
                bRequest.setItems(list);
                bRequest.setAction("MaxLevel");
                bRequest.setMsg_key("LAB_TEST");
                bRequest.setRequestCode(936L);
                app.send(bRequest);
                dialog.closeDialog();
            } catch (Exception ex) {

            }

        } else if (mode != null && mode.trim().equals("Modify Comments")) {
            // Empty text asks whether to clear the comments; only an answer of 1 aborts. The whole
            // selection is sent with the trimmed text and request code 785.
            if (dialog.getValueField().getText().isEmpty()) {
                int ans = MessageDialogs.askConfirmation(dialog, "Enter the Blank Comments Delete the Comments\n Do you want to continue", "Comment");
                if (ans == 1) {
                    return;
                }
            }
            BatchRequest bRequest = new BatchRequest();
            bRequest.setRequestCode(785L);
            bRequest.setAction("ChangeItemComment");
            bRequest.setMsg_key("LAB_TEST");
            bRequest.setItems(selectedItems);
            bRequest.setComment(dialog.getValueField().getText().trim());
            app.send(bRequest);
            dialog.closeDialog();
        } else if (mode != null && mode.trim().equals("ITranChange")) {
            try {
                // Blank text is refused. Text whose part after the first character is not a number
                // throws in the parse below; the catch prints it and leaves the dialog open.
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }
                Vector list = new Vector();
                BatchRequest bRequest = new BatchRequest();

                BigDecimal val = null;
                // For example "+2" gives 2 and "=12" gives 12. With no operator, "12" gives 2,
                // which is used only for the zero check, while the rate comes from the full text
                // further down.
                BigDecimal value1 = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                if (NumberUtil.compare(value1, null) == 0 && dialog.getValueField().getText().startsWith("=")) {
                    int ans = MessageDialogs.askConfirmation(dialog, "The MRP of Selected Items will be set to Zero.\nDo you want to continue", "Warning");
                    if (ans == 1 || ans == (-1) || ans == 2) {
                        return;
                    }
                    // The modify flag is set only after the user confirms setting every MRP to
                    // zero.
                    bRequest.setModifyRequest(true);
                }
                for (int i = 0; i < selectedItems.size(); ++i) {
                    ItemMaster master = (ItemMaster) selectedItems.elementAt(i);
                    ItemDetail item = new ItemDetail();
                    item.setItemId(master.getId());
                    item.setBase(master.getBaseRate());
                    if (NumberUtil.compare(master.getReorderLevel(), null) == (-1)) {
                        item.setAdjusted(true);
                    }

                    // Worked example with current rate 10 and factor 3: "=12" gives rate 12 and
                    // value (12-10)*3 = 6; "+2" gives rate 12 and value 6; "-2" gives rate 8 and
                    // value -6. The value is filled in only when the new detail reports itself
                    // fixed.
                    if (dialog.getValueField().getText().startsWith("=")) {
                        item.setRate(value1);
                        if (item.isFixed()) {
                            item.setValue(value1.subtract(master.getCurrentRate()).multiply(master.getFactor()));
                        }
                    } else if (dialog.getValueField().getText().startsWith("+")) {
                        val = value1.add(master.getCurrentRate());
                        item.setRate(val);
                        if (item.isFixed()) {
                            item.setValue(value1.multiply(master.getFactor()));
                        }
                    } else if (dialog.getValueField().getText().startsWith("-")) {
                        val = master.getCurrentRate().subtract(value1);
                        item.setRate(val);
                        if (item.isFixed()) {
                            item.setValue(value1.multiply(master.getFactor()).negate());
                        }
                    } else {
                        // With no leading operator the whole text is the new rate, and the value
                        // is its difference from the current rate times the factor.
                        val = NumberUtil.parseDecimal(dialog.getValueField().getText());
                        item.setRate(val);
                        if (item.isFixed()) {
                            item.setValue(val.subtract(master.getCurrentRate()).multiply(master.getFactor()));
                        }
                    }

                    bRequest.setFy_from_date(master.getFyFromDate());
                    list.add(item);
                }
                bRequest.setItems(list);
                // The mode string itself becomes the action, and the request goes out with code
                // 748.
                bRequest.setAction(mode);
                bRequest.setRequestCode(748L);
                app.send(bRequest);
                dialog.closeDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (mode != null && mode.trim().equals("changemrpAction")) {
            try {
                if (dialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(dialog, "Please enter a valid value");
                    dialog.getValueField().requestFocus();
                    return;
                }

                // Rows are edited in place; their old rates are kept so that, when a later row
                // turns negative and the loop returns, the rows before it get them back.
                BigDecimal value1 = new BigDecimal(dialog.getValueField().getText().substring(1)).abs();
                Vector oldRates = new Vector();
                for (int i = 0; i < selectedItems.size(); ++i) {
                    // Each old rate is saved before the edit so the rollback below can restore it
                    // by index.
                    ItemDetail detail = (ItemDetail) selectedItems.elementAt(i);
                    oldRates.add(detail.getRate());
                    if (dialog.getValueField().getText().startsWith("=")) {
                        detail.setRate(value1);
                    } else if (dialog.getValueField().getText().startsWith("+")) {
                        detail.setRate(value1.add(detail.getRate()));
                    } else if (dialog.getValueField().getText().startsWith("-")) {
                        detail.setRate(detail.getRate().subtract(value1));
                    } else if (dialog.getValueField().getText().startsWith("%")) {
                        // Percentage change, for example "%10" on a rate of 200 gives 200 +
                        // 10/100*200 = 220. A first character other than =, +, - or % leaves the
                        // rate unchanged.
                        BigDecimal unitRate = detail.getRate();
                        unitRate = AdcNumberFormatter.getDefault().setAmount(unitRate);
                        BigDecimal unitRate2 = unitRate.add(AdcNumberFormatter.getDefault().setAmount(value1).divide(new BigDecimal("100")).multiply(unitRate));
                        detail.setRate(AdcNumberFormatter.getDefault().setAmount(unitRate2));
                    }

                    // A negative result puts every rate back and stops the loop with the dialog
                    // open, and no refresh runs.
                    if (-1 == NumberUtil.compare(detail.getRate(), null)) {
                        // The loop runs through i inclusive, so the row that went negative gets
                        // its old rate back too.
                        for (int j = 0; j <= i; ++j) {
                            ((ItemDetail) selectedItems.elementAt(j)).setRate((BigDecimal) oldRates.elementAt(j));
                        }
                        MessageDialogs.showError(dialog, "This value can not be processed because \n it will change tran rate negative.");
                        return;
                    }
                }
                // The rate view is refreshed only after every row has stayed non-negative.
                TranRateController tc = TranRateController.getInstance();
                tc.refreshRows();
                dialog.closeDialog();
            } catch (Exception ex) {

            }
        } else if (mode != null && (mode.trim().equals("GET_SALE_DETAIL_FOR_BARCODE") || mode.trim().equals("SALE"))) {
            if (dialog.getValueField().getText().trim().isEmpty()) {
                MessageDialogs.showInfo(dialog, "Please enter a valid value");
                dialog.getValueField().requestFocus();
                return;
            }
            // With no line keys, nothing is sent, but the dialog still closes below.
            if (lineKeys != null) {
                try {
                    // lineKeys holds the sale id and the purchase id, separated by a space
                    String[] keys = lineKeys.split(" ");
                    ModuleMessage mMsg = new ModuleMessage();
                    mMsg.setAction("GET_SALE_DETAIL_FOR_BARCODE");
                    mMsg.setSaleId(Long.valueOf(keys[0]).longValue());
                    mMsg.setPurchaseId(Long.valueOf(keys[1]));
                    // The entered number is cut to a whole number, so "3.9" is sent as 3.
                    mMsg.setQuantity(NumberUtil.parseDecimal(dialog.getValueField().getText()).longValue());
                    if (mode != null && mode.trim().equals("SALE")) {
                        // "SALE" mode sends key SALE; "GET_SALE_DETAIL_FOR_BARCODE" sends key PUR.
                        mMsg.setMsg_key("SALE");
                    } else {
                        mMsg.setMsg_key("PUR");
                    }
                    app.send(mMsg);
                } catch (NumberFormatException nfe) {
                    // Non-numeric keys show an error on the main frame and clear the keys; the
                    // dialog still closes afterwards.
                    MessageDialogs.showError(app.getMainFrame(), "Enter numeric values Please.");
                    lineKeys = null;
                }
            }
            dialog.closeDialog();
        }
    }

    @Override
    public final void onClose() {
        instance = null;
    }

    public final void setSelectedItems(Vector selectedItems) {
        // Vector.clone copies the list but not its elements. Later adds or removes on the caller's
        // vector do not reach here, while in-place edits such as bundle numbers and MRP rates
        // change the caller's objects. A null argument throws.
        this.selectedItems = (Vector) selectedItems.clone();
    }

    public final void setLineKeys(String lineKeys) {
        this.lineKeys = lineKeys;
    }
}
