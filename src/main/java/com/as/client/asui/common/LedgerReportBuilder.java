/*
 * Turns a ReportMessage's ledger entries into display rows: first a row holding the opening
 * balance as a non-negative amount, then one row per distinct entry key. buildReport first copies
 * the incoming entries with copyEntries. Merging adds debits and credits into the first copy seen
 * for a key, so it changes only those copies and leaves the message's own entries alone. The
 * shared instance from getInstance holds a NumberUtil taken from AppContext, and that NumberUtil
 * formats each date into the merge key.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.as.common.AdjustmentEntry;
import com.as.common.LedgerEntry;
import com.as.common.messages.ReportMessage;

/**
 * Builds ledger rows: the opening balance followed by the entries,
 * where entries with the same key are merged.
 */
public final class LedgerReportBuilder {

    private static LedgerReportBuilder instance;

    private NumberUtil converter = AppContext.getInstance().getNumberUtil();

    /**
     * Creates the builder on the first call and returns that same object on every later call.
     */
    public static LedgerReportBuilder getInstance() {
        if (instance == null) {
            instance = new LedgerReportBuilder();
        }
        return instance;
    }

    /**
     * The argument must really be a ReportMessage, or the cast throws ClassCastException. An empty
     * entry list gives a single row, the opening balance.
     */
    public final Vector buildReport(AdjustmentEntry report) {
        Vector reportData = new Vector();

        ReportMessage rm = (ReportMessage) report;
        
        Vector entries = copyEntries(rm.getEntries());

        LedgerEntry beginBalance = new LedgerEntry();
        // Keeps the opening balance non-negative: -250 becomes 250, 250 stays 250, and zero goes
        // through negate and stays zero.
        if (rm.getOpeningBalance().doubleValue() > 0) {
            beginBalance.setBalance(rm.getOpeningBalance());
        } else {
            beginBalance.setBalance(rm.getOpeningBalance().negate());
        }
        beginBalance.setDescription("Opening Balance");        
        reportData.add(beginBalance);

        if (entries.isEmpty()) {
            return reportData;

        }
        // The merge key is the formatted date, voucher number, description and account name,
        // joined by '#' and trimmed. For example, two entries with the same date, voucher V1,
        // description Sale and account Cash, with debits 100 and 50, end as one row with debit
        // 150.
        Hashtable entryTable = new Hashtable();
        for (int i = 0; i < entries.size(); i++) {
            StringBuilder ledgerID = new StringBuilder(); 
            LedgerEntry entry = (LedgerEntry) entries.elementAt(i);
            ledgerID.append(converter.format(entry.getDate(), null));
            ledgerID.append("#");
            ledgerID.append(entry.getVoucherNo());
            ledgerID.append("#");
            ledgerID.append(entry.getDescription());
            ledgerID.append("#");
            ledgerID.append(entry.getAccountName());
            
            // entries with the same key are summed into the first one
            LedgerEntry newEntry = (LedgerEntry) entryTable.get(ledgerID.toString().trim());
            if (newEntry != null) {
                // NumberUtil.toAmount is applied to both stored values before adding. The sum goes
                // back through the default AdcNumberFormatter, just as copyEntries stores amounts,
                // and the later entry is left out of the result.
                BigDecimal debit = NumberUtil.toAmount(newEntry.getDebit()).add(NumberUtil.toAmount(entry.getDebit()));
                newEntry.setDebit(AdcNumberFormatter.getDefault().setAmount(debit));
                BigDecimal credit = NumberUtil.toAmount(newEntry.getCredit()).add(NumberUtil.toAmount(entry.getCredit()));
                newEntry.setCredit(AdcNumberFormatter.getDefault().setAmount(credit));

            } else {
                entryTable.put(ledgerID.toString().trim(), entry);
            }

        }
        BigDecimal totalDebit = BigDecimal.ZERO;
        // Hashtable.elements() does not follow insertion order, so the merged rows after the
        // opening balance can come out in a different order from the input entries.
        Enumeration entryEnum = entryTable.elements();
        while (entryEnum.hasMoreElements()) {
            LedgerEntry singleEntry = (LedgerEntry) entryEnum.nextElement();
            reportData.add(singleEntry);
        }

        return reportData;
    }

    /**
     * Builds new LedgerEntry objects from voucher, date, type, reference, account, description and
     * remarks, with debit and credit passed through the default AdcNumberFormatter. buildReport
     * relies on these being fresh objects, so its merging never touches the caller's entries.
     */
    private Vector copyEntries(Vector entries) {
        Vector report = new Vector();
        for (int i = 0; i < entries.size(); i++) {
            LedgerEntry entry = (LedgerEntry) entries.elementAt(i);
            LedgerEntry clone = new LedgerEntry();
            clone.setVoucherNo(entry.getVoucherNo());
            clone.setDate(entry.getDate());
            clone.setType(entry.getType());
            clone.setReference(entry.getReference());
            clone.setType(entry.getType());
            clone.setAccountName(entry.getAccountName());
            clone.setDescription(entry.getDescription());
            
            BigDecimal amount = entry.getDebit();
            clone.setDebit(AdcNumberFormatter.getDefault().setAmount(amount));
            amount = entry.getCredit();
            clone.setCredit(AdcNumberFormatter.getDefault().setAmount(amount));
            clone.setRemarks(entry.getRemarks());
            report.add(clone);
        }
        return report;
    }

}
