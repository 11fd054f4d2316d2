/*
 * Declares what a sale window needs from the sale form it embeds. Only getPanel and setSaleId have
 * no default, so an implementer must supply those two. Each other step is a default that does
 * nothing or hands back null, zero or false, so a form overrides just the steps it has.
 */
package com.as.interfaces;

import com.as.common.messages.BillMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.SaleInvoiceMessage;
import com.as.common.messages.TransMessage;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Sale form shown inside a sale window or used to send a pending order: the window activates and
 * refreshes it, hands it the sale the server returned, and asks it to print or to process an order.
 * The mobile sale form also gives its own form steps here; forms that lack a step keep the empty
 * body.
 */
public interface OrderTranService {
    /**
     * The component the window places on screen.
     */
    JPanel getPanel();
    void setSaleId(long saleId);

    default void activate() {
    }

    default void deactivate() {
    }

    default void printForm() {
    }

    default void process() {
    }

    default void processLineItems(Vector lines, Object source, String key) {
    }

    default void refreshClients() {
    }

    default void refreshItems() {
    }

    default void refreshLedgers() {
    }

    default void refreshLists() {
    }

    default void refreshTaxes() {
    }

    default void resetForm() {
    }

    default void setCreateSale(Invoice invoice) {
    }

    default void setInvoice(InvoiceMessage invoice) {
    }

    default void setInvoiceNo(long invoiceNo) {
    }

    default void setNarrationData() {
    }

    default void setPrefix(String prefix) {
    }

    default void setPreview(boolean preview) {
    }

    default void setPrimaryKey(long primaryKey) {
    }

    default void setPrint(boolean print) {
    }

    default void setSaleModify(boolean modify) {
    }

    default void setSubmitButton(boolean enabled) {
    }

    default void setVoucher(Object voucher) {
    }

    default void afterShow() {
    }

    default void beforeShow() {
    }

    /**
     * By default no invoice is built and null comes back, so a caller must check the result before
     * using it.
     */
    default SaleInvoiceMessage buildInvoice(boolean forSave) {
        return null;
    }

    default void clearForm() {
    }

    default String getAccountName() {
        return null;
    }

    /**
     * Reports 0 when the form does not override it.
     */
    default long getSelectedId() {
        return 0L;
    }

    /**
     * Null by default, not an empty Vector.
     */
    default Vector getSelectedItems() {
        return null;
    }

    /**
     * False by default, so a form that does not override this never reports unsaved changes.
     */
    default boolean hasPendingChanges() {
        return false;
    }

    default void initEditors() {
    }

    default void loadInvoice(SaleInvoiceMessage invoice) {
    }

    default void onAccountChange() {
    }

    default void onActivate() {
    }

    default void onClose() {
    }

    default void onDeactivate() {
    }

    default void onItemChange() {
    }

    default void onLoad() {
    }

    default void onRefresh() {
    }

    default void onReset() {
    }

    default void onSave() {
    }

    /**
     * By default the failed invoice is ignored and the form is left as it was.
     */
    default void orderServiceFailed(SaleInvoiceMessage invoice) {
    }

    default void publishInvoice() {
    }

    default void receiveMessage(TransMessage message) {
    }

    default void savePdfReg(BillMessage bill) {
    }

    default void setAccount(long accountId) {
    }

    default void setFocusPolicy() {
    }

    default void setKeyList(String keys) {
    }

    default void setModifyMode(boolean modify) {
    }

    default void setRefresh(boolean refresh) {
    }

    default void setRequestId(long requestId) {
    }

    default void setSubmitEnabled(boolean enabled) {
    }

    /**
     * Like the other setters, this does nothing unless the form overrides it.
     */
    default void setVoucherNo(long voucherNo) {
    }
}
