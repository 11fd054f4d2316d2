package com.as.interfaces;

import com.as.common.messages.Invoice;
import com.as.common.messages.TranMessage;
import com.as.interfaces.UiFiles.MenuButton;
import java.util.Vector;

/**
 * Sale invoice form: loads a sale, builds the invoice from its fields, takes the numbers and
 * modes the sale window sets, and answers the group and item buttons of its touch panel.
 */
public interface SaleForm {
    void loadSale(Invoice invoice);
    void setSaleAccount(long accountId);
    /**
     * forSave says whether the invoice is wanted for saving.
     */
    Invoice getInvoice(boolean forSave);
    String getAccountName();
    long getCompositeItemId();
    boolean hasOnlyComposites();
    Vector getPendingRecords();
    void setInvoiceNo(long invoiceNo);
    /**
     * The voucher number is set apart from the invoice number.
     */
    void setVoucherNumber(long voucherNo);
    void setModifyRecordId(long recordId);
    void setModifyMode(boolean modify);
    /**
     * Read-only is a separate flag from modify mode; the window sets each.
     */
    void setReadOnly(boolean readOnly);
    void setCheckOutEnabled(boolean enabled);
    void showRemarks(Invoice invoice);
    void resetForm();
    void onSaved();
    void onPrint();
    void onPreview();
    void notifyInvoiceListeners();
    void onItemsLoaded(TranMessage message);
    void onItemsCleared(TranMessage message);
    void onMessage(String message);
    /**
     * Group and item buttons of the touch panel come through separate calls.
     */
    void groupButtonsAction(MenuButton button);
    void itemButtonsAction(MenuButton button);
}
