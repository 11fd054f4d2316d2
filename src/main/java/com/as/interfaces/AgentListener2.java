package com.as.interfaces;

import com.as.common.messages.BatchMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.SalesMessage;

/**
 * Told the outcome of a package sale sent to the server, and given the values the sale form shows
 * afterwards (invoice number, book number, primary key, batch details).
 */
public interface AgentListener2 {
    /**
     * There are no defaults, so every implementer must handle each sale outcome and supply the
     * form values.
     */
    void salesSucessfullReceived(SalesMessage msg);
    void salesEnteredFailed(SalesMessage msg);
    void salesUpdatedSucessfullReceived(SalesMessage msg);
    void setDeletionSuccess(SalesMessage msg);
    void setDeletionFailed(SalesMessage msg);
    void setacceptinfo(ReportMessage report);
    void setInvoiceNo(long invoiceNo);
    void setCreateSale(Invoice invoice);
    void setSaleModify(boolean modify);
    void setPrefix(String prefix);
    void setBookNo(long bookNo);
    void setsale_id(long saleId);
    void setSubmitButton(boolean enabled);
    /**
     * getPrimaryKey and setPrimaryKey read and write the primary key value the sale form keeps.
     */
    long getPrimaryKey();
    void setPrimaryKey(long primaryKey);
    void setNarrationData();
    void setBatchInfo(BatchMessage batch);
}
