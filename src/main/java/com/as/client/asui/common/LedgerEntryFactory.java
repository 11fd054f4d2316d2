/*
 * Static helpers that build ledger-side objects from an account id resolved through AppContext's
 * account map. createLedgerEntry fills an AdvanceAllocation, and createInvoice fills an
 * InvoiceDraft whose type depends on the account's group.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import com.as.common.AdvanceAllocation;
import com.as.common.messages.Account2;
import com.as.common.messages.InvoiceDraft;

public final class LedgerEntryFactory
{

    /**
     * Both helpers dereference the account returned for adId, so an id missing from AppContext's
     * accounts throws a NullPointerException.
     */
    public  static AdvanceAllocation createLedgerEntry(long adId, BigDecimal balance,long id,String crVrn,String drVrn,String name, String dr_acd,String cr_acd)
    {
        AdvanceAllocation entry = new AdvanceAllocation();
        Account2 ac = AppContext.getInstance().getAccounts().get(adId);

	entry.setAccountName(ac.getName());
        // The balance goes through the default AdcNumberFormatter, and abs() is applied to the
        // result before it is stored.
        entry.setAmount(AdcNumberFormatter.getDefault().setAmount(balance).abs());
        entry.setDrVrn(drVrn);
        entry.setId(id);
        entry.setCrVrn(crVrn);
        entry.setSelected(false);
        entry.setName(name);
        entry.setDrAccountCode(ac.getCode());
        CodeConverter.getInstance();
        entry.setLedgerCode(CodeConverter.getLedgerCode(ac));
        // The check only shows an error dialog. The entry is still completed and returned.
        if(entry.getLedgerGroupId() > 0L &&  entry.getLedgerCode()== null)
        {
            MessageDialogs.showError(null,"Ledger Group not compatible with invoice for "+ac.getName());
        }
        entry.setCrAccountCode(cr_acd);
        // This replaces the account code set above, so the returned entry's debit code is always
        // dr_acd.
        entry.setDrAccountCode(dr_acd);
        return entry;
    }

    public  static InvoiceDraft createInvoice(long adId, Date dueDate,String cr_acd, Vector annexure)
    {
        InvoiceDraft invoice = new InvoiceDraft();
        Account2 ac = AppContext.getInstance().getAccounts().get(adId);
        invoice.setDueDate(dueDate);
        // An account whose group falls under group 14 or 46 gets type "B", and every other account
        // gets "C".
        if(NumberUtil.isUnderGroup(ac.getGroupId(), 14L) || NumberUtil.isUnderGroup(ac.getGroupId(), 46L))
        {
            invoice.setType("B");
        }
        else
        {
            invoice.setType("C");
        }
        invoice.setCrAccountCode(cr_acd);
        invoice.setAccountCode(ac.getCode());
        invoice.setActive(true);
        invoice.setAnnexures(annexure);
        return invoice;
    }

}
