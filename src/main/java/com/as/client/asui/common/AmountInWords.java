package com.as.client.asui.common;

/**
 * The standard SMS texts the user starts from; the placeholders given are put in where the
 * number, name or amount goes.
 */
public class AmountInWords {

    private static final AmountInWords INSTANCE = new AmountInWords();

    public static AmountInWords getInstance() {
        return INSTANCE;
    }

    public String getInvoiceMessage(String invoiceNo, String customerName) {
        // String concatenation does not skip nulls, so a null name or number shows in the SMS as
        // the word "null".
        return "Dear " + customerName + ", your invoice no. " + invoiceNo + " has been generated. Thank you for your business.";
    }

    public String getChequeReceivedMessage(String chequeNo, String amount) {
        // The amount is put in as given, so it is formatted before it gets here.
        return "We have received your cheque no. " + chequeNo + " for Rs. " + amount + ". Thank you.";
    }

    public String getPaymentReadyMessage(String amount) {
        return "Your payment of Rs. " + amount + " is ready. Please collect it at your convenience.";
    }
}
