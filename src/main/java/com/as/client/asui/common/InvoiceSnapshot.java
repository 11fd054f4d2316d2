/*
 * Reads an Invoice's number, dates, party, amount, tax, transport and audit getters in the
 * constructor. It converts the line items through toAnnList and looks up both tax ids in the
 * AppContext tax-rate map to reach their names. The instance keeps no fields of its own.
 */
package com.as.client.asui.common;

import java.util.Vector;

import com.as.common.LineItem;
import com.as.common.TaxRate;
import com.as.common.messages.Invoice;

public final class InvoiceSnapshot implements java.io.Serializable
{
    public InvoiceSnapshot(Invoice invoice)
    {
      invoice.getFy_from_date();
      invoice.getInvoiceNo();
      // getParty() is dereferenced here and below, so an invoice without a party ends with a
      // NullPointerException.
      invoice.getParty().getName();
      invoice.getParty().getAddress();
      invoice.getInvoiceDate();
      invoice.getParty().getCity();
      invoice.getDueDate();
      invoice.getParty().getState();
      invoice.getOrderNo();
      invoice.getOrderDate();
      invoice.getChallanNo();
      invoice.getParty().getStateCode();
      invoice.getChallanDate();
      invoice.getParty().getPhone();
      invoice.getTotalAmount();
      invoice.getNetAmount();
      toAnnList( invoice.getLineItems());
      invoice.getFirstTaxId();
      invoice.getSecondTaxId();
      // The tax-rate lookup result is dereferenced directly, so a first or second tax id missing
      // from AppContext's rates throws a NullPointerException.
      AppContext.getInstance().getTaxRates().get(invoice.getFirstTaxId()).getTaxName();
      AppContext.getInstance().getTaxRates().get(invoice.getSecondTaxId()).getTaxName();
      invoice.getRoundOff();
      invoice.getDiscount();
      invoice.getFreight();
      invoice.getParty().getGstNo();
      invoice.getNarration();
      invoice.getTerms();
      invoice.getVehicleNo();
      invoice.getLrNo();
      invoice.getDespatchMode();
      invoice.getDestination();
      invoice.getCreatedBy();
      invoice.getCurrency();
      invoice.getModifiedBy();
      invoice.getPartyCode();
      invoice.getParty().getEmail();
      invoice.getPlaceOfSupply();
      invoice.getTaxAmount();
      invoice.getBranchName();
      invoice.getAgentName();
      invoice.getGrossAmount();
      invoice.getPaymentTerms();
      invoice.getStatus();
      invoice.getPreparedBy();
      invoice.getCheckedBy();
      
    }

    /**
     * Always returns a new Vector, which is empty for a null or empty input. Otherwise it holds
     * one SettingsSnapshot per element, in the same order, so three line items give three
     * snapshots. Each element must be a LineItem, or the cast throws ClassCastException.
     */
    private static Vector toAnnList(Vector annexure)
    {
        Vector annList = new Vector();
        if(annexure == null || annexure.isEmpty())
                return annList;
        
        for(int i=0;i < annexure.size(); i++ )
        {
            LineItem dataRow = (LineItem) annexure.elementAt(i);
            annList.add(new SettingsSnapshot(dataRow));
        }
        return annList;
    }

}
