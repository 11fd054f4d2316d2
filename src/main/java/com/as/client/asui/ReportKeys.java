/*
 * Builds semicolon-delimited strings from report records, with a semicolon after every field
 * including the last. describeMessage joins seven ItemPriceData fields in a fixed order, and
 * describeDb joins an InvoiceRecord's location and bill id. For example, location "North" and bill
 * 42 give "North;42;". A null field appends the text "null".
 */
package com.as.client.asui;

import com.as.common.InvoiceRecord;
import com.as.common.messages.ItemPriceData;

public final class ReportKeys {

    public static String describeMessage(ItemPriceData dt){
        StringBuilder  message=new StringBuilder();
        message.append(dt.getItemName());
        message.append(";");
        message.append(dt.getCurrencyName());
        message.append(";");
        message.append(dt.getTotalQuantity());
        message.append(";");
        message.append(dt.getBillRate());
        message.append(";");
        message.append(dt.getTaxesAndCharges());
        message.append(";");  
        message.append(dt.getVatRate());
        message.append(";");
        message.append(dt.getLocationName());
        message.append(";");
        return message.toString();
        
    }

    public static String describeDb(InvoiceRecord dt){
        StringBuilder  message=new StringBuilder();  
        message.append(dt.getLocationName());
        message.append(";");
        message.append(dt.getBillId());
        message.append(";");
        return message.toString();

    }

}
