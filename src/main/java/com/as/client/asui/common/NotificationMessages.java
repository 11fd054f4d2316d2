/*
 * Builds customer-facing text notices for sales, returns, purchases, orders, receipts, payments,
 * account statements, appointments and meetings, and gathers recipient mobile numbers for them.
 * The send methods read the shared AppContext singleton for the messaging switch, the voucher type
 * tables, accounts and the NumberUtil helper. They choose a branch from the voucher type category,
 * collect contacts from the party, the broker or a cache, and call a build method for the wording.
 * Several build methods first group item rows by name, description and rate. Most texts start with
 * the brand tag from getBrandTag, and receipt and group notices pass their text to
 * AppContext.sendMessage.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.AdvanceAllocation;
import com.as.common.LineItem;
import com.as.common.OrderItem;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.DoctorInfo;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.VoucherType;
import com.as.common.utils.DateHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The class holds no per-call state apart from the lazily created instance, so each method depends
 * only on its arguments and on what AppContext and the caches hold when it is called.
 */
public final class NotificationMessages {

    /**
     * Set by the first getInstance call and returned unchanged by every later call.
     */
    private static NotificationMessages instance;

    /**
     * Creates the object on the first call and returns the same object afterwards.
     */
    public static NotificationMessages getInstance() {
        if (instance == null) {
            instance = new NotificationMessages();
        }
        return instance;
    }

    /** Returns the brand tag "{name}" if set, otherwise empty. */
    private static String getBrandTag() {
        // The company is read again on each call, so a change to the brand name shows up in the
        // next message. For a brand "Shop" this gives "{Shop}", and a null brand gives no prefix.
        String brand = AppContext.getInstance().getCompany().getBrandName();
        return (brand != null) ? ("{" + brand + "}") : "";
    }

    /**
     * Picks recipients and then rewrites the text with an action word and the category name. A
     * contact counts only if it has a non-empty mobile number and its message table for this mode
     * has an entry for the category. The rewritten text is held in the local parameter. For
     * example, mode "D", a category named "Sales" and the text "Bill 12" give "Deleted Sales Bill
     * 12".
     */
    public final void notifyItemChange(String message, int category, String action) {
        String mode = action;

        // The full contact list from AppContext is scanned on each call, so its cost grows with
        // the number of contacts.
        Vector contacts = AppContext.getInstance().getContacts();
        Vector recipients = new Vector();
        Iterator it = contacts.iterator();
        while (it.hasNext()) {
            CompanyMessage contact = (CompanyMessage) it.next();
            // A contact without a mobile number is skipped before its message table is looked up.
            if (contact.getMobile() == null || contact.getMobile().isEmpty()) continue;
            // The lookup uses the same mode string the caller passed, so the table has to be
            // filled for codes such as "E" or "SD" as well as "D" and "M". The category int is
            // boxed as the key.
            if (ClientUtils.getMessageTable(contact.getId(), mode).get(category) != null) {
                recipients.add(contact.getMobile());
            }
        }
        // The text is rewritten only when it has visible characters and at least one contact
        // qualified. A blank text or an empty recipient list leaves it as it was.
        if (message != null && message.trim().length() > 0 && recipients.size() > 0) {
            AppContext.getInstance();
            TreeModelRegistry.getInstance();
            String tree = TreeModelRegistry.getCategoryName(category);
            // The comparisons test for exactly "D" or "M", ignoring case. Any other mode, such as
            // "E", "SD", "SM" or "SE", takes the "Created" word.
            String action2 = mode.equalsIgnoreCase("D") ? "Deleted"
                    : (mode.equalsIgnoreCase("M") ? "Modified" : "Created");
            // The category name is not added twice. "Sales Bill 12" in category "Sales" with mode
            // "M" gives "Modified Sales Bill 12", while "Bill 12" gives "Modified Sales Bill 12"
            // too.
            if (!message.startsWith(tree)) {
                message = action2 + " " + tree + " " + message;
            } else {
                message = action2 + " " + message;
            }
        }
    }

    /**
     * Gives one of two texts, depending on whether a transport description is present. Both pass
     * the amount through getAmountIfApplicable first, so for a category in its list, such as 9,
     * the "of amount" part is left out. For example, customer "A", invoice "S/1", 3 items and
     * quantity 10 with no transport give "Dear A Your Invoice [S/1] dated ... for 3 items, Total
     * Qty:10 ... has been generated."
     */
    public final String buildDispatchMessage(String customer, String invoiceNo, long count, BigDecimal qty,
                String transport, String amount, String date, int category) {
        // A transport text that is only spaces counts as absent and falls through to the invoice
        // wording.
        if (transport != null && transport.trim().length() > 0) {
            amount = getAmountIfApplicable(amount, category);
            String message = getBrandTag() + "Dear " + customer + " Your goods against invoice [" + invoiceNo + "] dated " + date + " for " + count + " items, total quantity:" + qty + (amount != null ? " of amount " + amount : "") + " have been dispatched through " + transport + ".";
            return message;
        }
        amount = getAmountIfApplicable(amount, category);
        String message = getBrandTag() + "Dear " + customer + " Your Invoice [" + invoiceNo + "] dated " + date + " for " + count + " items, Total Qty:" + qty + (amount != null ? " of amount " + amount : "") + " has been generated.";
        return message;
    }

    /**
     * Lists each distinct item with its summed quantity and, except for categories 15 and 16, its
     * rate. With a blank transport it hands the work to buildInvoiceMessage. That path already
     * gets the filtered amount, because buildInvoiceMessage does not filter the amount itself.
     */
    private String buildDispatchDetails(String invoiceNo, String transport, String amount, String date, Vector items, int category) {
        if (transport == null || transport.trim().length() <= 0) {
            return buildInvoiceMessage(invoiceNo, getAmountIfApplicable(amount, category), date, items, category);
        }
        amount = getAmountIfApplicable(amount, category);
        Hashtable itemSet = new Hashtable();
        Hashtable qtySet = new Hashtable();
        StringBuffer contents = new StringBuffer();
        NumberUtil nu = AppContext.getInstance().getNumberUtil();
        for (int i = 0; i < items.size(); ++i) {
            LineItem item = (LineItem) items.elementAt(i);
            // Items with the same name, the same description and the same formatted rate share one
            // key. For example, two "Bolt" rows with no description, both at rate 5.00, both map
            // to "Bolt_ _5.00", so their quantities 2 and 3 become one entry of 5.
            String key = nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate());
            if (itemSet.containsKey(key)) {
                // The current row's quantity goes through setAmount before it is added to the
                // running total kept for the key.
                BigDecimal first = AdcNumberFormatter.getDefault().setAmount(item.getQuantity());
                BigDecimal second = (BigDecimal) qtySet.get(key);
                // The summed quantity is kept in qtySet, so the caller's LineItem objects keep
                // their own values.
                qtySet.put(key, first.add(second));
                // The row stored for the key is replaced by the latest row of its group. Only its
                // name, description and rate are read later, and these match across the group by
                // the way the key is made.
                itemSet.put(nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
                continue;
            }
            itemSet.put(nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
            // The first row of a group stores its raw quantity as the starting total, without
            // setAmount formatting.
            qtySet.put(key, item.getQuantity());
        }
        int i = 0;
        // Hashtable.keys() has no defined order, so the item list in the message can appear in
        // any order. It is not the order of the input Vector.
        Enumeration ele = itemSet.keys();
        while (ele.hasMoreElements()) {
            Object itemKey = ele.nextElement();
            LineItem item = (LineItem) itemSet.get(itemKey);
            // Every entry ends with " , " and every entry after the first begins with ", ", so
            // both separators appear between neighbouring entries. Categories 15 and 16 drop the "
            // @ rate" part.
            contents.append(((i == 0) ? " " : ", ") + nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + qtySet.get(itemKey) + ((category == 15 || category == 16) ? "" : (" @ " + AdcNumberFormatter.getDefault().setAmount(item.getRate()))) + " , ");
            ++i;
        }
        // No customer name is placed in this text. The amount part is left out when
        // getAmountIfApplicable returned null.
        String message = getBrandTag() + " Your goods against invoice [" + invoiceNo + "] dated " + date + ((amount == null) ? "" : (" of amount " + amount)) + " containing " + contents + " have been dispatched through " + transport + ".";
        return message;
    }

    /**
     * Returns null (suppress amount) for the categories whose messages omit the amount,
     * otherwise the amount itself.
     */
    private static String getAmountIfApplicable(String amount, int category) {
        // The check is a plain list of seven values. For example, category 9 gives null and
        // removes the amount from the message, while category 2 or 0 returns the amount unchanged.
        if (category == 7
                || category == 10
                || category == 11
                || category == 15
                || category == 16
                || category == 9
                || category == 8
        ) return null;
        return amount;
    }

    /**
     * Groups and lists items in the same way as buildDispatchDetails but uses the "has been
     * generated" wording with no transport. The amount it receives is used as given, and a null
     * amount removes the "of amount" part.
     */
    private String buildInvoiceMessage(String invoiceNo, String amount, String date, Vector items, int category) {
        Hashtable itemSet = new Hashtable();
        Hashtable qtySet = new Hashtable();
        StringBuffer contents = new StringBuffer();
        NumberUtil nu = AppContext.getInstance().getNumberUtil();
        for (int i = 0; i < items.size(); ++i) {
            LineItem item = (LineItem) items.elementAt(i);
            // This uses the same grouping key and the same quantity summing in qtySet as the
            // dispatch variant, so the caller's LineItem objects keep their own values.
            String key = nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate());
            if (itemSet.containsKey(key)) {
                BigDecimal first = AdcNumberFormatter.getDefault().setAmount(item.getQuantity());
                BigDecimal second = (BigDecimal) qtySet.get(key);
                qtySet.put(key, first.add(second));
                itemSet.put(nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
                continue;
            }
            itemSet.put(nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
            qtySet.put(key, item.getQuantity());
        }
        int i = 0;
        Enumeration ele = itemSet.keys();
        while (ele.hasMoreElements()) {
            Object itemKey = ele.nextElement();
            LineItem item = (LineItem) itemSet.get(itemKey);
            // Each entry is built the same way as in the dispatch list, including dropping the
            // rate for categories 15 and 16.
            contents.append(((i == 0) ? " " : ", ") + nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + qtySet.get(itemKey) + ((category == 15 || category == 16) ? "" : (" @ " + AdcNumberFormatter.getDefault().setAmount(item.getRate()))) + " , ");
            ++i;
        }
        String message = getBrandTag() + " The invoice [" + invoiceNo + "] dated " + date + ((amount == null) ? "" : (" of amount " + amount)) + " containing " + contents + " has been generated.";
        return message;
    }

    /**
     * When the company is flagged for material queries, the text speaks of a material query, and
     * the cheque number argument does not appear in it.
     */
    public final String buildReceiptMessage(String number, String amount) {
        if (AppContext.getInstance().getCompany().isMaterialQuery()) {
            String message = getBrandTag() + "Recieved a material query of  " + amount + " Quotations will be send soon. Thanks.";
            return message;
        }
        String message = getBrandTag() + "Recieved a sum of Rs.- " + amount + " vide Chq No- " + number + ". It will be our honour to serve you again.";
        return message;
    }

    /**
     * The company's material query flag picks between a quotation-sent text and a payment-ready
     * text. Both embed the amount string as given.
     */
    public final String buildQuotationMessage(String amount) {
        if (AppContext.getInstance().getCompany().isMaterialQuery()) {
            String message = getBrandTag() + "Quotation for your material query of  " + amount + " has been sent. Looking forward for your Order. Thanks.";
            return message;
        }
        String message = getBrandTag() + "Your payment of Rs.- " + amount + " is ready. Please make an arrangement to collect it.";
        return message;
    }

    /**
     * DateHelper.compareDates of the due date against the current time picks the wording. A
     * negative result gives "is due on" with the date formatted by formatDisplayDate. Zero or a
     * positive result gives "is overdue."
     */
    public final String buildDueMessage(String amount, String entName, String reference, Date dated) {
        String message;
        DateHelper.getInstance();
        message = getBrandTag() + "Dear " + entName + " your Invoice No.- " + reference + " for Rs. " + amount + (((DateHelper.compareDates(dated, new Date()) < 0) ? (" is due on " + AppContext.getInstance().getNumberUtil().formatDisplayDate(dated)) : " is overdue.") + " Please arrange remittance for the same. Ignore if already paid. Thanks and Regards");
        return message;
    }

    public final String buildOverdueMessage(String bal, String dueamt, String stmt) {
        // The statement text sits in braces right after "Dear customer", and both amounts are
        // inserted as already formatted strings.
        String message = getBrandTag() + "Dear customer {" + stmt + "} your account balance is Rs. " + bal + " and Rs. " + dueamt + " is overdue. Please arrange remittance for the same.";
        return message;
    }

    public final String buildRemittanceMessage(String bal, String dueamt, com.as.common.messages.ServiceInfo info, com.as.common.messages.BankDetails bank, String stmt) {
        // "%0D" is the percent-encoded carriage return, so where the text is URL-decoded the
        // company name, account number, IFSC and phone each start a new line. The info and bank
        // objects must be non-null, as their getters are called directly.
        String message = getBrandTag() + "Dear customer {" + stmt + "} your account balance is Rs. " + bal + " and Rs. " + dueamt + " is overdue. Please arrange remittance for the same through RTGS/Cheque in favour of %0D " + info.getCompanyName() + " %0D A/c No.:" + bank.getAccountNumber() + " %0D IFSC: " + bank.getIfsc() + " %0D Phone: " + info.getPhone();
        return message;
    }

    /**
     * Builds a school absence text for one cached contact found by the given long, which is boxed
     * and used as the cache key. Nothing is built unless that contact exists and its mobile number
     * is exactly 10 characters long.
     */
    public final void notifyAbsence(long completionDate) {
        CompanyMessage filters = (CompanyMessage) DataCache.getInstance().getStudent((Long) completionDate);
        if (filters != null) {
            String phone = filters.getMobile();
            if (phone != null) {
                // The length test counts characters only. It does not check that they are digits.
                if (phone.length() == 10) {
                    Vector recipients = new Vector();
                    if (filters != null) {
                        phone = filters.getMobile();
                        if (phone != null) {
                            recipients.add(phone);
                        }
                    }
                    if (recipients.size() > 0) {
                        AppContext.getInstance();
                        // The contact's name is inserted as read from the cache, and a null name
                        // appears as "null".
                        String message = getBrandTag() + "Dear Parents. Your ward " + filters.getName() + " has not attended the school today.  Please make it sure that the attandance is regular.Dedicated to achieve excellence together.  Thank you.";
                    }
                }
            }
        }
    }

    public final String buildAppointmentMessage(String cname, String docID, String appDate, String addr, String docName, String tel) {
        // The text has embedded "\n" line breaks and shows the registration id in parentheses
        // after the name.
        String message = getBrandTag() + "Dear : " + cname + " ( " + docID + " ) \n your Appointment is scheduled  for " + appDate + " for Dr. " + docName + " at " + addr + "( " + tel + " ). Please reach 15 mins before time.\n Team Ledgerline";
        return message;
    }

    private String buildDispatchedMessage(String stmt, String customer, String carrier) {
        // The first argument is the voucher number text, with any broker suffix already added, and
        // the third is the formatted transport.
        String message = getBrandTag() + "Dear " + customer + ". Your goods have been dispatched vide Inv No- " + stmt + " through " + carrier + ". Committed to serve you better.";
        return message;
    }

    public final String buildInvoiceGeneratedMessage(String invNo, String customer) {
        // A fixed wording around the invoice number and customer name. Unlike the other texts it
        // has no amount, date or quantity.
        String message = getBrandTag() + "Dear " + customer + ". The invoice [ " + invNo + " ] for your goods have been generated. Dispatch information will follow. Assuring you best of our services.";
        return message;
    }

    public final String buildBatchPendingMessage(String customer, String batchNo, BigDecimal qty, String batchDate) {
        // The quantity is a BigDecimal, so it prints through its toString form.
        String message = getBrandTag() + "Dear " + customer + " Your Batch [" + batchNo + "] dated " + batchDate + " with Qty: " + qty + " is pending with you. Make an early arrangement to clear this batch.";
        return message;
    }


    /**
     * Groups order lines by the same name, description and rate key as the invoice builders and
     * lists each group with "%0D" breaks. Unlike those builders, the summed quantity is written
     * back into the OrderItem with setQuantity, so the items in the caller's Vector change. For
     * example, two "Bolt" lines of 2 and 3 at the same rate leave the second line holding 5, and
     * that line is stored for the key.
     */
    private String buildOrderMessage(String entityName, String orderRef, String date, Vector<com.as.common.OrderItem> items) {
        Hashtable<String, com.as.common.OrderItem> itemGroups = new Hashtable<String, com.as.common.OrderItem>();
        StringBuffer sb = new StringBuffer();
        NumberUtil nu = AppContext.getInstance().getNumberUtil();

        for (int i = 0; i < items.size(); i++) {
            com.as.common.OrderItem item = (com.as.common.OrderItem) items.elementAt(i);
            String key = nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" +
                    ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" +
                    AdcNumberFormatter.getDefault().setAmount(item.getRate());
            if (itemGroups.containsKey(key)) {
                BigDecimal qty1 = AdcNumberFormatter.getDefault().setAmount(item.getQuantity());
                // The running total is read from the item already stored under the key. After
                // earlier merges, this is that item's updated quantity.
                BigDecimal qty2 = itemGroups.get(
                        nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" +
                                ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" +
                                AdcNumberFormatter.getDefault().setAmount(item.getRate())).getQuantity();
                item.setQuantity(qty1.add(qty2));
                itemGroups.put(nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" +
                                ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" +
                                AdcNumberFormatter.getDefault().setAmount(item.getRate()),
                        item);
            } else {
                itemGroups.put(nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) + "_" +
                                ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "_" +
                                AdcNumberFormatter.getDefault().setAmount(item.getRate()),
                        item);
            }
        }

        int cnt = 0;
        // elements() walks the stored items themselves, and Hashtable gives no set order, so the
        // listed order may differ from the Vector's.
        Enumeration ele = itemGroups.elements();
        while (ele.hasMoreElements()) {
            com.as.common.OrderItem item = (com.as.common.OrderItem) ele.nextElement();
            // Each entry reads name, optional description, "- " and the quantity, then " @ " and
            // the formatted rate, and ends with a "%0D" break. Entries after the first start with
            // a comma.
            String part = (cnt == 0 ? " " : ",") +
                    nu.getItemName(item.getItemId(), item.getVariantId(), item.getUnitId()) +
                    ((item.getDescription() != null && !item.getDescription().isEmpty()) ? (" (" + item.getDescription() + ") ") : " ") + "- " +
                    item.getQuantity() + " @ " +
                    AdcNumberFormatter.getDefault().setAmount(item.getRate()) + " %0D ";
            sb.append(part);
            cnt++;
        }

        String message = getBrandTag() + "Dear " + entityName + " The Order [" + orderRef + "] dated " +
                date + " containing %0D " + sb + " has been registered.";
        return message;
    }


    /**
     * In material query mode the amount string is parsed, divided by 1000 and rounded half-up to
     * three decimals, so "2500" prints as 2.500. Otherwise the plain payment text is used, with
     * the "vide Chq No-" part left out when the reference is null or empty.
     */
    private String buildPaymentMessage(String ref, String entityName, String amount, String date) {
        String message;
        if (AppContext.getInstance().getCompany().isMaterialQuery()) {
            String head = getBrandTag() + "Dear " + entityName + " the quotes for the order of ";
            AppContext.getInstance();
            message = head + NumberUtil.parseDecimal(amount).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP) + " at Date.- " + date + " has been sent. Please confirm to execute";
        } else {
            message = getBrandTag() + "Dear " + entityName + " a Payment of Rs.- " + amount + ((ref == null || ref.isEmpty()) ? "" : (" vide Chq No- " + ref)) + " at Date.- " + date + " has been processed.";
        }
        return message;
    }

    /**
     * Builds one statement block for each entry in the Vector, all for the same account. If the
     * account is not found, it shows an error dialog with no parent and returns before building
     * anything. TotalDue is the account's balance and is repeated in every block, while the bill
     * number, date, charge and due date come from each entry. The brand tag goes at the end of the
     * text, not at the start.
     */
    public final void sendAccountStatement(long stmtID, Vector<com.as.common.FeatureFlags> stmts) {
        NumberUtil nu = AppContext.getInstance().getNumberUtil();
        Vector entities = new Vector();
        com.as.common.messages.Account2 acc = AppContext.getInstance().getAccounts().get(stmtID);
        if (acc == null) {
            MessageDialogs.showError(null, "Error in getting Account Information.");
            return;
        }
        StringBuffer msg = new StringBuffer("");
        Iterator ib = stmts.iterator();
        while (ib.hasNext()) {
            com.as.common.FeatureFlags cSummary = (com.as.common.FeatureFlags) ib.next();
            // The separator is added only once text already exists, so the first block has no
            // leading line break.
            if (msg.length() > 1) msg.append(" \n ");
            String invDate = nu.formatDate(cSummary.getBillDate());
            String entyName = acc.getName();
            String invamt = NumberUtil.formatAmount(cSummary.getCurrentCharge());

            String duedate = nu.formatDate(cSummary.getDueDate());
            String totalDue = NumberUtil.formatAmount(acc.getBalance());
            String invnum = cSummary.getBillNo() + "";

            msg.append("Dear Member, Detail of Your A/c " + entyName + "\n B/No- " + invnum + " Dtd.- " + invDate + " \n Cur.Chg: Rs.- " + invamt + " \n TotalDue: Rs.- " + totalDue + " \n DueDate: " + duedate);
        }
        // Contacts come from the account id passed in, not from the entries.
        entities.addAll(nu.getAccountContacts(stmtID));
        if (entities.size() > 0 && msg.toString().length() > 0) {
            // The brand tag is added only when the account has at least one contact and at least
            // one block was built.
            msg.append(" \n " + getBrandTag());
            msg.toString().length();
            AppContext.getInstance();
        }
    }

    /**
     * Runs only with messaging enabled. Categories 2, 7, 5 and 9 get the summary text from
     * buildDispatchMessage, and categories 3 and 12 get the item list from buildDispatchDetails.
     * Any other category builds nothing. Contacts come from NumberUtil.getContactsForGroup(5) in
     * both branches, not from the party.
     */
    public final void sendSalesNotice(com.as.common.messages.Group document, String voucherNo, int voucherCategory) {
        if (AppContext.getInstance().isMessagingEnabled()) {
            // The document's voucher type id has to be in the map, because getCategory is called
            // on the result directly.
            com.as.common.messages.VoucherType vType = (com.as.common.messages.VoucherType) AppContext.getInstance().getVoucherTypeMap().get(document.getVoucherTypeId());
            NumberUtil nu = AppContext.getInstance().getNumberUtil();
            String message = "";
            Vector contacts = new Vector();
            // A non-null reference is added in brackets with a trailing space. "S/12" with
            // reference "PO9" becomes "S/12 [PO9] ", and an empty reference still adds " [] ".
            voucherNo = voucherNo + ((document.getReference() == null) ? "" : (" [" + document.getReference() + "] "));
            if ((vType.getCategory() == 2 || vType.getCategory() == 7 || vType.getCategory() == 5 || vType.getCategory() == 9)) {
                contacts.addAll(nu.getContactsForGroup(5));
                if (contacts.size() > 0) {
                    BigDecimal total = BigDecimal.ZERO;
                    Iterator ele = document.getCharges().iterator();
                    while (ele.hasNext()) {
                        com.as.common.Charge item = (com.as.common.Charge) ele.next();
                        // Each charge's quantity is first converted to the item's base unit, so
                        // rows in different units add up to one total.
                        total = total.add(nu.toBaseQuantity(item.getItemId(), item.getQuantity()));
                    }
                    String customerName = AppContext.getInstance().getNumberUtil().getAccountName(document.getPartyId());
                    // The item count is the number of charge rows, not the total quantity. The
                    // broker suffix from getAccountSuffix follows the voucher number.
                    message = buildDispatchMessage(customerName, voucherNo + getAccountSuffix(document.getBrokerId()), document.getCharges().size(), total, NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo()), NumberUtil.formatAmount(document.getAmount()), nu.formatDate(document.getDate()), vType.getCategory());
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            } else if ((vType.getCategory() == 3 || vType.getCategory() == 12)) {
                contacts.addAll(nu.getContactsForGroup(5));
                if (contacts.size() > 0) {
                    message = buildDispatchDetails(voucherNo + getAccountSuffix(document.getBrokerId()), NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo()), NumberUtil.formatAmount(document.getAmount()), nu.formatDate(document.getDate()), document.getCharges(), vType.getCategory());
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            }
        }
    }

    /**
     * First reports the return to notifyItemChange under category 7, and then builds the customer
     * text. Deletion is tested before modification, so a document flagged as both is reported with
     * "D", and one flagged as neither with "E". The customer branches mirror sendSalesNotice but
     * draw contacts from the party's account plus the broker's mobile number.
     */
    public final void sendReturnNotice(com.as.common.messages.Group document, long category) {
        if (AppContext.getInstance().isMessagingEnabled()) {
            NumberUtil nu = AppContext.getInstance().getNumberUtil();
            String message = "";
            Vector contacts = new Vector();
            // The voucher number is formatted from the voucher type id and the category argument,
            // not passed in as in sendSalesNotice.
            String voucherNo = NumberUtil.formatVoucherNo(document.getVoucherTypeId(), category);
            voucherNo = voucherNo + ((document.getReference() == null) ? "" : (" [" + document.getReference() + "] "));

            // Reports the return to the in-app item change notifications
            if (AppContext.getInstance().isMessagingEnabled()) {
                NumberUtil returnUtil = AppContext.getInstance().getNumberUtil();
                String returnMessage = "Sale Return \n" + returnUtil.getAccountName(document.getPartyId()) + getAccountSuffix(document.getBrokerId()) + " for INR " + NumberUtil.formatAmount(document.getAmount()) + " has been generated on " + returnUtil.formatDate(document.getDate());
                if (document.isDeletionRequest())
                    notifyItemChange(returnMessage, 7, "D");
                else if (document.isModifyRequest())
                    notifyItemChange(returnMessage, 7, "M");
                else notifyItemChange(returnMessage, 7, "E");
            }
            com.as.common.messages.VoucherType vType = (com.as.common.messages.VoucherType) AppContext.getInstance().getVoucherTypeMap().get(document.getVoucherTypeId());
            if ((vType.getCategory() == 2 || vType.getCategory() == 7 || vType.getCategory() == 5 || vType.getCategory() == 9)) {

                // The broker's mobile number is added only when non-empty, after the party's
                // contacts.
                String account2 = nu.getAccountMobile(document.getBrokerId());
                contacts.addAll(nu.getAccountContacts(document.getPartyId()));
                if (account2 != null && !account2.isEmpty())
                    contacts.add(account2);
                if (contacts.size() > 0) {
                    BigDecimal total = BigDecimal.ZERO;
                    Iterator ele = document.getCharges().iterator();
                    while (ele.hasNext()) {
                        com.as.common.Charge item = (com.as.common.Charge) ele.next();
                        total = total.add(nu.toBaseQuantity(item.getItemId(), item.getQuantity()));
                    }
                    String customerName = AppContext.getInstance().getNumberUtil().getAccountName(document.getPartyId());
                    String invoiceNo = voucherNo + getAccountSuffix(document.getBrokerId());
                    long count = document.getCharges().size();
                    String transport = NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo());
                    String amount = NumberUtil.formatAmount(document.getAmount());
                    String date = nu.formatDate(document.getDate());
                    // The same category filter as buildDispatchMessage, so category 7, 9 and the
                    // others in the list drop the amount.
                    amount = getAmountIfApplicable(amount, vType.getCategory());
                    // Built inline with "returned through" in place of the dispatch wording. A
                    // blank transport still gives " through ." at the end.
                    message = getBrandTag() + "Dear " + customerName + " Your goods against invoice [" + invoiceNo + "] dated " + date + " for " + count + " items, total quantity:" + total + (amount != null ? " of amount " + amount : "") + " have been returned through " + transport + ".";
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            } else if ((vType.getCategory() == 3 || vType.getCategory() == 12)) {
                String account2 = nu.getAccountMobile(document.getBrokerId());
                contacts.addAll(nu.getAccountContacts(document.getPartyId()));
                if (account2 != null && !account2.isEmpty())
                    contacts.add(account2);
                if (contacts.size() > 0) {
                    // This branch reuses the dispatch item-list builder, so its text carries that
                    // method's "dispatched" or "generated" wording, not a return wording.
                    message = buildDispatchDetails(voucherNo + getAccountSuffix(document.getBrokerId()), NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo()), NumberUtil.formatAmount(document.getAmount()), nu.formatDate(document.getDate()), document.getCharges(), vType.getCategory());
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            }
        }

    }

    /**
     * Acts only for type 3 or 82 with messaging enabled. It picks one of three texts: a summary,
     * an item list, or a thank-you note for category 13. Summary contacts come from
     * getInvoiceContacts of the party and visitor, while the other branches use the party's
     * account contacts or the visitor's mobile number, each with the broker's mobile number added.
     */
    public final void sendPurchaseNotice(com.as.common.messages.Invoice document, long category, int type) {
        if ((type == 3 || type == 82) && AppContext.getInstance().isMessagingEnabled()) {
            NumberUtil nu = AppContext.getInstance().getNumberUtil();
            String voucherNo = NumberUtil.formatVoucherNo(document.getVoucherTypeId(), category);

            voucherNo = NumberUtil.appendReference(voucherNo, document.getReference(), false);
            String message = "";
            Vector contacts = new Vector();
            com.as.common.messages.VoucherType vType = (com.as.common.messages.VoucherType) AppContext.getInstance().getVoucherTypeMap().get(document.getVoucherTypeId());
            // Because && binds tighter than ||, the type 3 and not-modifying conditions apply to
            // category 18 alone. Categories 2, 7, 5 and 9 pass for either type. Category 18 with
            // type 82 matches none of the branches, so no text is built.
            if ((vType.getCategory() == 18 && type == 3 && !document.isModifyRequest()) || vType.getCategory() == 2 || vType.getCategory() == 7 || vType.getCategory() == 5 || vType.getCategory() == 9) {
                String account2 = nu.getAccountMobile(document.getBrokerId());
                contacts.addAll(NumberUtil.getInvoiceContacts(document.getPartyId(), document.getVisitorId()));
                if (account2 != null && !account2.isEmpty())
                    contacts.add(account2);
                if (contacts.size() > 0) {
                    BigDecimal total = BigDecimal.ZERO;
                    Iterator ele = document.getItems().iterator();
                    while (ele.hasNext()) {
                        LineItem item = (LineItem) ele.next();
                        // Each LineItem quantity is converted to its base unit before summing, as
                        // in the group-document variants.
                        total = total.add(nu.toBaseQuantity(item.getItemId(), item.getQuantity()));
                    }
                    String customerName = AppContext.getInstance().getNumberUtil().getAccountName(document.getPartyId());
                    message = buildDispatchMessage(customerName, voucherNo + getAccountSuffix(document.getBrokerId()), document.getItems().size(), total, NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo()), NumberUtil.formatAmount(document.getAmount()), nu.formatDate(document.getDate()), vType.getCategory());
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            } else if (vType.getCategory() == 3 || vType.getCategory() == 15 || (type == 82 && vType.getCategory() == 16) || vType.getCategory() == 12) {
                String account2 = nu.getAccountMobile(document.getBrokerId());
                contacts.addAll(nu.getAccountContacts(document.getPartyId()));
                if (account2 != null && !account2.isEmpty())
                    contacts.add(account2);
                if (contacts.size() > 0) {
                    message = buildDispatchDetails(voucherNo + getAccountSuffix(document.getBrokerId()), NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo()), NumberUtil.formatAmount(document.getAmount()), nu.formatDate(document.getDate()), document.getItems(), vType.getCategory());
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            } else if (vType.getCategory() == 13) {
                Vector mobiles = new Vector();
                String account2 = nu.getAccountMobile(document.getBrokerId());

                CompanyMessage vis;
                String mobile;
                // vis is assigned inside the test, so it is null when the visitor is not cached.
                // The text then greets "Customer".
                if ((vis = (CompanyMessage) DataCache.getInstance().getVisitor((Long) document.getVisitorId())) != null) {
                    mobile = vis.getMobile();
                    if (mobile != null && mobile.trim().length() > 0)
                        mobiles.add(mobile);
                }
                if (account2 != null && !account2.isEmpty())
                    mobiles.add(account2);
                if (mobiles.size() > 0) {
                    // This thank-you text has no brand tag, and it is addressed to the visitor's
                    // and the broker's mobile numbers gathered in mobiles.
                    message = "Dear " + ((vis != null) ? vis.getName() : "Customer") + ", Thank you for shopping with us. Looking forward to serve you again.";
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            }

        }
    }

    /**
     * Handles only categories 2, 7, 5 and 9, and builds a "has been Received" text inline. The
     * amount is filtered the same way as in the dispatch texts, and contacts are the party's
     * account contacts only.
     */
    public final void sendReceivedNotice(com.as.common.messages.Group document, String voucherNo, int voucherCategory) {
        if (AppContext.getInstance().isMessagingEnabled()) {
            NumberUtil nu = AppContext.getInstance().getNumberUtil();
            String message = "";
            Vector contacts = new Vector();
            voucherNo = voucherNo + ((document.getReference() == null) ? "" : (" [" + document.getReference() + "] "));

            com.as.common.messages.VoucherType vType = (com.as.common.messages.VoucherType) AppContext.getInstance().getVoucherTypeMap().get(document.getVoucherTypeId());
            if ((vType.getCategory() == 2
                    || vType.getCategory() == 7
                    || vType.getCategory() == 5
                    || vType.getCategory() == 9)) {
                contacts.addAll(nu.getAccountContacts(document.getPartyId()));
                if (contacts.size() > 0) {
                    BigDecimal total = BigDecimal.ZERO;
                    Iterator ele = document.getCharges().iterator();
                    while (ele.hasNext()) {
                        com.as.common.Charge item = (com.as.common.Charge) ele.next();
                        total = total.add(nu.toBaseQuantity(item.getItemId(), item.getQuantity()));
                    }
                    String customerName = AppContext.getInstance().getNumberUtil().getAccountName(document.getPartyId());
                    String invoiceNo = voucherNo + getAccountSuffix(document.getBrokerId());
                    long count = document.getCharges().size();
                    NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo());
                    String amount = NumberUtil.formatAmount(document.getAmount());
                    String date = nu.formatDate(document.getDate());
                    amount = getAmountIfApplicable(amount, vType.getCategory());
                    message = getBrandTag() + "Dear " + customerName + " Your Invoice [" + invoiceNo + "] dated " + date + " for " + count + " items, Total Qty:" + total + (amount != null ? " of amount " + amount : "") + " has been Received.";
                    if (message.trim().length() > 0)
                        AppContext.getInstance();
                }
            }
        }
    }

    /**
     * Totals the billed quantity, not the quantity, and builds a dispatch-style text without
     * collecting any contacts. It then passes the text to notifyItemChange under category 5 with
     * "SD", "SM" or "SE". Since those modes are neither "D" nor "M", notifyItemChange labels each
     * of them "Created".
     */
    public final void sendPurchaseOrderNotice(com.as.common.messages.Invoice document, long category, int type) {
        if (AppContext.getInstance().isMessagingEnabled()) {
            NumberUtil nu = AppContext.getInstance().getNumberUtil();
            String message = "";
            BigDecimal total = BigDecimal.ZERO;
            String voucherNo = NumberUtil.formatVoucherNo(document.getVoucherTypeId(), category);
            voucherNo = voucherNo + ((document.getReference() == null) ? "" : (" [" + document.getReference() + "] "));

            Iterator ele = document.getItems().iterator();
            while (ele.hasNext()) {
                LineItem item = (LineItem) ele.next();
                total = total.add(nu.toBaseQuantity(item.getItemId(), item.getBilledQuantity()));
            }
            String customerName = AppContext.getInstance().getNumberUtil().getAccountName(document.getPartyId());
            // Category 0 is not in getAmountIfApplicable's list, so the amount is kept in this
            // text.
            message = buildDispatchMessage(customerName, voucherNo + getAccountSuffix(document.getBrokerId()), document.getItems().size(), total, NumberUtil.formatTransport(document.getDispatch().getTransporter(), document.getDispatch().getDocketNo()), NumberUtil.formatAmount(document.getAmount()), nu.formatDate(document.getDate()), 0);

            if (document.isDeletionRequest())
                notifyItemChange(message, 5, "SD");
            else if (document.isModifyRequest())
                notifyItemChange(message, 5, "SM");
            else notifyItemChange(message, 5, "SE");
        }
    }

    /**
     * Returns " { name }" only when the settings show account names and the id is positive. Id 0
     * or below, or the setting turned off, gives an empty string. A positive id must exist in the
     * accounts table, because its name is read directly.
     */
    public static String getAccountSuffix(long accountID) {
        if (AppContext.getInstance().getSettings().isAccountNameShown() && accountID > 0)
            return " { " + AppContext.getInstance().getAccounts().get(accountID).getName() + " }";
        return "";
    }

    /**
     * Each entry is passed to sendEntryNotice with the fixed code 4, which limits the categories
     * handled to 6 and 10.
     */
    public final void sendEntries(Vector<com.as.common.Invoice> entries, int stmt) {
        for (com.as.common.Invoice entry : entries)
            sendEntryNotice(entry, 4);
    }

    /**
     * The voucher number is formatted before the messaging check, so Long.parseLong of the series
     * id runs on every call. A series id that is not numeric throws NumberFormatException. Code 83
     * accepts any category, code 4 only 6 and 10, and code 82 only 4, 5, 8, 11, 14 and 9.
     */
    public final void sendEntryNotice(com.as.common.Invoice entry, int stmt) {
        NumberUtil nu = AppContext.getInstance().getNumberUtil();
        String voucherNo = NumberUtil.formatVoucherNo(entry.getVoucherTypeId(), Long.parseLong(entry.getSeriesId()));
        voucherNo = voucherNo + ((entry.getReference() == null) ? "" : (" [" + entry.getReference() + "] "));

        if (AppContext.getInstance().isMessagingEnabled() && (stmt == 83 || stmt == 4 || stmt == 82)) {
            com.as.common.messages.VoucherType vType = (com.as.common.messages.VoucherType) AppContext.getInstance().getVoucherTypeMap().get(entry.getVoucherTypeId());
            String message = null;
            Vector contacts = new Vector();
            String account2 = nu.getAccountMobile(entry.getBrokerId());
            contacts.addAll(nu.getAccountContacts(entry.getPartyId()));
            if (account2 != null && !account2.isEmpty())
                contacts.add(account2);
            // When the code and category do not match, message stays null and the final check
            // skips it. For example, code 4 with category 11 builds nothing, while code 82 with
            // category 11 takes the short dispatched text.
            if (stmt == 83 || ((stmt == 4) && (vType.getCategory() == 6 || vType.getCategory() == 10)) || (stmt == 82 && (
                    vType.getCategory() == 4 || vType.getCategory() == 5 || vType.getCategory() == 8 || vType.getCategory() == 11 || vType.getCategory() == 14 || vType.getCategory() == 9))) {

                switch (vType.getCategory()) {
                    case 11: {
                        message = buildDispatchedMessage(voucherNo + getAccountSuffix(entry.getBrokerId()), AppContext.getInstance().getNumberUtil().getAccountName(entry.getPartyId()), NumberUtil.formatTransport(entry.getTransporter(), entry.getDocketNo()));
                        break;
                    }
                    case 14: {
                        message = buildDispatchedMessage(voucherNo + getAccountSuffix(entry.getBrokerId()), AppContext.getInstance().getNumberUtil().getAccountName(entry.getPartyId()), NumberUtil.formatTransport(entry.getTransporter(), entry.getDocketNo()));
                        ActionPermissions.getInstance();
                        // Only category 14 adds ActionPermissions' notification contacts to the
                        // party and broker numbers.
                        contacts.addAll(ActionPermissions.getNotificationContacts());
                        break;
                    }

                    default: {
                        // Other categories get the full dispatch text, with the entry's item count
                        // and its quantity rounded through roundQuantity with 3. The date is
                        // formatted by formatDisplayDate, not formatDate.
                        message = buildDispatchMessage(AppContext.getInstance().getNumberUtil().getAccountName(entry.getPartyId()), voucherNo + getAccountSuffix(entry.getBrokerId()), entry.getItemCount(), nu.roundQuantity(3, entry.getQuantity()), NumberUtil.formatTransport(entry.getTransporter(), entry.getDocketNo()), NumberUtil.formatAmount(entry.getAmount()), nu.formatDisplayDate((Date) entry.getDate()), vType.getCategory());
                        break;
                    }
                }
            }
            if (message != null && message.trim().length() > 0 && contacts.size() > 0)
                AppContext.getInstance();
        }
    }

    public final void sendOrderNotice(com.as.common.messages.Invoice entry) {
        // The voucher type is always the one stored under key -1 in voucherTypes, whatever the
        // entry's own type. It must exist, because its category is read directly.
        com.as.common.messages.VoucherType vType = (com.as.common.messages.VoucherType) AppContext.getInstance().voucherTypes.get(Long.valueOf(-1l));
        if (vType.getCategory() == 2 || vType.getCategory() == 7) {
            if (AppContext.getInstance().isMessagingEnabled()) {
                Vector contacts = new Vector();
                NumberUtil nu = AppContext.getInstance().getNumberUtil();
                String account2 = nu.getAccountMobile(entry.getBrokerId());
                contacts.addAll(nu.getAccountContacts(entry.getPartyId()));
                if (account2 != null && !account2.isEmpty())
                    contacts.add(account2);
                BigDecimal total = BigDecimal.ZERO;
                BigDecimal qty = BigDecimal.ZERO;
                // total sums base-unit quantities, while qty sums quantity times rate. A line of 2
                // at 7.50 adds 2 to total and 15.00 to qty.
                Iterator ele = entry.getItems().iterator();
                while (ele.hasNext()) {
                    OrderItem item = (OrderItem) ele.next();
                    total = total.add(nu.toBaseQuantity(item.getItemId(), item.getQuantity()));
                    BigDecimal amt = AdcNumberFormatter.getDefault().setAmount(item.getQuantity().multiply(item.getRate()));
                    qty = qty.add(amt);
                }

                String customerName = AppContext.getInstance().getNumberUtil().getAccountName(entry.getPartyId());
                String orderNo = entry.getOrderNo();
                long count = entry.getItems().size();
                // Category 7 is in getAmountIfApplicable's list, so for it the " for Rs" part is
                // left out and only category 2 shows the value.
                String amount = getAmountIfApplicable(NumberUtil.formatAmount(qty), vType.getCategory());
                String orderDate = nu.formatDate(entry.getDate());
                String message = getBrandTag() + "Dear " + customerName + ", your order reference [" + orderNo + "] has been registered on " + orderDate + " for " + count + " items, total quantity:" + total + (amount != null ? " for Rs " + amount : "") + ". Thank you.";
                if (message.trim().length() > 0 && contacts.size() > 0)
                    AppContext.getInstance();
            }
        } else if (vType.getCategory() == 3) {
            Vector contacts = new Vector();
            NumberUtil nu;
            String account2 = (nu = AppContext.getInstance().getNumberUtil()).getAccountMobile(entry.getBrokerId());
            contacts.addAll(nu.getAccountContacts(entry.getPartyId()));
            if (account2 != null && !account2.isEmpty())
                contacts.add(account2);
            if (contacts.size() > 0) {
                String customerName = AppContext.getInstance().getNumberUtil().getAccountName(entry.getPartyId());
                String orderNo = entry.getOrderNo() + getAccountSuffix(entry.getBrokerId());
                entry.getDispatch().getTransporter();
                // buildOrderMessage writes merged quantities back into the entry's OrderItems, so
                // the entry's items differ after this call when lines were grouped.
                String message = buildOrderMessage(customerName, orderNo, nu.formatDate(entry.getDate()), entry.getItems());
                if (message.trim().length() > 0)
                    AppContext.getInstance();
            }
        }
    }

    /**
     * A null draft returns at once. Code 92 builds receipt texts and code 97 payment texts, one
     * for each allocation, and each text goes to notifyItemChange with mode "E", under category 2
     * for receipts and 1 for payments. Any other code does nothing.
     */
    public final void sendBatchNotices(com.as.common.messages.InvoiceDraft payment, int stmt) {
        if (payment == null) return;
        AppContext appcontext = AppContext.getInstance();
        NumberUtil nu = appcontext.getNumberUtil();
        String message = "";
        if (stmt == 92) {
            VoucherType vType = null;
            if (appcontext.getVoucherTypeList() != null && appcontext.getVoucherTypeList().size() > 0) {

                for (int i = 0; i < appcontext.getVoucherTypeList().size(); i++) {
                    VoucherType vt = (VoucherType) appcontext.getVoucherTypeList().elementAt(i);
                    // Takes the first voucher type with code "R". When none exists, crossed stays
                    // false. (A type without a code was read as code "R" and failed; it is not one.)
                    if ("R".equals(vt.getCode())) {
                        vType = vt;
                        break;
                    }
                }
            }

            Vector<AdvanceAllocation> data = payment.getAllocations();
            // An allocation list that is null or empty ends the call before any text is built.
            if (data == null || data.isEmpty()) return;
            // crossed is true only when a type with code "R" was found and its category is 19. It
            // adds the " C bal " part to each receipt.
            boolean crossed = vType != null && vType.getCategory() == 19;
            // forEachOrdered hands the texts to notifyItemChange in the order of the allocations.
            data.stream().map(dt ->
                    {
                        String brandTag = getBrandTag();
                        String stmtNo = dt.getChequeNo();
                        String entyName = dt.getAccountName();
                        BigDecimal dAmt = dt.getAmount();
                        String amount = AdcNumberFormatter.getDefault().setAmount(dAmt).toString();
                        String payDate = nu.formatDate(payment.getDate());
                        String due = "";
                        if (AppContext.getInstance().getCompany().isMaterialQuery()) {
                            String head = brandTag + "Dear " + entyName + " your order of ";
                            AppContext.getInstance();
                            // The formatted amount is parsed again and divided by 1000 to three
                            // decimals, rounding half-up, so an allocation of 2500 is written as
                            // 2.500.
                            return head + NumberUtil.parseDecimal(amount).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP)
                                    + " has been received  on Date.- " + payDate + " Quotations will follow soon.";
                        }
                        // The cheque part is left out when the cheque number is null or empty. The
                        // date is the draft's date, not a date for each allocation.
                        return brandTag + "Dear " + entyName + " your receipt has been generated for INR " + amount + ((stmtNo == null || stmtNo.isEmpty()) ? "" : (" vide Chq No- " + stmtNo)) + " Dtd " + payDate + ((crossed) ? (" C bal " + due) : "");
                    }
            ).forEachOrdered(message1 ->
                    notifyItemChange(message1, 2, "E"));
        } else if (stmt == 97) {
            Vector data = payment.getAllocations();
            if (data == null || data.isEmpty()) return;

            Iterator itr = data.iterator();
            while (itr.hasNext()) {
                AdvanceAllocation dt = (AdvanceAllocation) itr.next();
                String stmtNo = dt.getChequeNo();
                String entyName = dt.getAccountName();
                BigDecimal dAmt = dt.getAmount();
                // Every allocation uses the draft's date, formatted again on each pass.
                String payDate = nu.formatDate(payment.getDate());
                String amount = AdcNumberFormatter.getDefault().setAmount(dAmt).toString();
                // buildPaymentMessage applies the same material query switch and divide-by-1000
                // rule as the receipt branch.
                message = buildPaymentMessage(stmtNo, entyName, amount, payDate);
                notifyItemChange(message, 1, "E");
            }
        }
    }

    /**
     * Finds the voucher type from the draft account's own voucher type id, falling back to the
     * first type with code "R" when that lookup gives null. For each allocation, it builds a
     * template text with the matching stamp and sends it through AppContext.sendMessage. Nothing
     * is sent when messaging is off, no type is found, or the category is 1. The draft's account
     * id must be in the accounts table, because its voucher type id is read directly.
     */
    public final void sendReceiptNotices(com.as.common.messages.InvoiceDraft draft, int stmt) {
        VoucherType vType;
        VoucherType vt;
        com.as.common.messages.Account2 docView = AppContext.getInstance().getAccounts().get(draft.getAccountId());
        vType = (VoucherType) AppContext.getInstance().voucherTypes.get(docView.getVoucherTypeId());
        if (vType == null && AppContext.getInstance().getVoucherTypeList() != null && AppContext.getInstance().getVoucherTypeList().size() > 0) {

            for (int i = 0; i < AppContext.getInstance().getVoucherTypeList().size(); i++) {
                vt = (VoucherType) AppContext.getInstance().getVoucherTypeList().elementAt(i);
                if ("R".equals(vt.getCode())) {
                    vType = vt;
                    break;
                }
            }
        }


        if (AppContext.getInstance().isMessagingEnabled() && vType != null && vType.getCategory() != 1) {
            com.as.common.messages.Account2 acc;
            NumberUtil nu = AppContext.getInstance().getNumberUtil();

            Vector data = draft.getAllocations();
            boolean crossed = vType != null && vType.getCategory() == 19;

            if (data != null && !data.isEmpty()) {
                Iterator itr = data.iterator();
                while (itr.hasNext()) {
                    AdvanceAllocation dt = (AdvanceAllocation) itr.next();
                    Vector contacts = new Vector();
                    // The balance comes from the account found by the allocation's name, while
                    // contacts come from the allocation's account id. The name must be present in
                    // accountsByName, because getBalance is called on the result.
                    acc = (com.as.common.messages.Account2) AppContext.getInstance().getAccountsByName().get(dt.getAccountName());
                    AppContext.getInstance();
                    String accountBalance = NumberUtil.formatBalance(acc.getBalance());
                    contacts.addAll(nu.getAccountContacts(dt.getAccountId()));

                    String msgTmplId;
                    long stamp;
                    // In material query mode the stampTwo template and a query text are used, with
                    // the amount normalized and divided by 1000 to three decimals. Otherwise
                    // stampOne is used with the payment text, which carries the crossed flag and
                    // the formatted balance.
                    if (AppContext.getInstance().getCompany().isMaterialQuery()) {
                        stamp = MessageTemplates.stampTwo;
                        dt.getAccountName();
                        msgTmplId = MessageTemplates.buildQueryMessage(NumberUtil.normalizeAmount(dt.getAmount()).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP).toString(), nu.formatDate(draft.getDate()));
                    } else {
                        stamp = MessageTemplates.stampOne;
                        String stmtNo = dt.getChequeNo();
                        String entyName = dt.getAccountName();
                        BigDecimal dAmt = dt.getAmount();
                        msgTmplId = MessageTemplates.buildPaymentMessage(stmtNo, entyName, AdcNumberFormatter.getDefault().setAmount(dAmt).toString(), nu.formatDate(draft.getDate()), crossed, accountBalance);
                    }

                    // A text is sent only when it is non-blank, the allocation's account has
                    // contacts, and the chosen stamp is positive.
                    if (msgTmplId.trim().length() > 0 && contacts.size() > 0 && stamp > 0) {
                        AppContext.getInstance().sendMessage(msgTmplId, contacts, stamp);
                    }
                }
            }
        }
    }

    /**
     * Sends payment texts for each allocation when the code "P" voucher type falls in the listed
     * categories. The loop has no break, so the last type with code "P" sets the category. Types
     * in the order 4 then 6 leave 6. With no "P" type the category keeps the value of a new
     * VoucherType, and the guard rejects 0.
     */
    public final void sendPaymentNotices(com.as.common.messages.InvoiceDraft payment) {

        VoucherType vType = new com.as.common.messages.VoucherType();
        if (AppContext.getInstance().getVoucherTypeList() != null && AppContext.getInstance().getVoucherTypeList().size() > 0) {
            VoucherType vt;

            for (int i = 0; i < AppContext.getInstance().getVoucherTypeList().size(); i++) {
                vt = (VoucherType) AppContext.getInstance().getVoucherTypeList().elementAt(i);
                if ("P".equals(vt.getCode())) {
                    vType.setCategory(vt.getCategory());
                }
            }
        }

        // Categories 0 and 1 stop here, and the test below narrows the rest further.
        if (AppContext.getInstance().isMessagingEnabled() && vType.getCategory() != 0 && vType.getCategory() != 1) {
            NumberUtil nu = AppContext.getInstance().getNumberUtil();

            // Categories 6, 10, 4, 5, 8, 11 and 9 pass this test.
            if ((vType.getCategory() == 6
                    || vType.getCategory() == 10
                    || (vType.getCategory() == 4
                        || vType.getCategory() == 5
                        || vType.getCategory() == 8
                        || vType.getCategory() == 11
                        || vType.getCategory() == 9))) {
                Vector data = payment.getAllocations();
                if (data != null && !data.isEmpty()) {
                    Iterator itr = data.iterator();
                    while (itr.hasNext()) {
                        String message = "";
                        Vector contacts = new Vector();
                        AdvanceAllocation dt = (AdvanceAllocation) itr.next();
                        String stmtNo = dt.getChequeNo();
                        String entyName = dt.getAccountName();
                        BigDecimal dAmt = dt.getAmount();
                        String amount = AdcNumberFormatter.getDefault().setAmount(dAmt).toString();
                        // The draft's single date is used for every allocation.
                        String payDate = nu.formatDate(payment.getDate());
                        message = buildPaymentMessage(stmtNo, entyName, amount, payDate);
                        // Each allocation gets its own contacts, drawn from its own account id.
                        contacts.addAll(nu.getAccountContacts(dt.getAccountId()));
                        if (message.trim().length() > 0 && contacts.size() > 0)
                            AppContext.getInstance();
                    }
                }
            }
        }
    }

    /**
     * Works only with messaging on and a confirmed appointment, and only when the doctor is cached
     * with notifications turned on. The patient must be in the contact cache, because the name and
     * registration number are read directly. The text goes out through sendGroupNotice, with the
     * patient id as the group id.
     */
    public final void sendStudentNotice(com.as.common.messages.Appointment doc) {
        CompanyMessage student;
        DoctorInfo doctor;
        if (AppContext.getInstance().isMessagingEnabled() && doc.isConfirmed()) {
            student = (CompanyMessage) DataCache.getInstance().getContactCache().get(doc.getPatientId());
            doctor = (DoctorInfo) SessionCache.getInstance().getDoctorCache().get(doc.getDoctorId());
            if (doctor != null && doctor.isNotifyEnabled()) {
                NumberUtil nu = AppContext.getInstance().getNumberUtil();
                String appDate = nu.formatDate(doc.getAppointmentDate());
                String message = buildAppointmentMessage(student.getName(), student.getRegistrationNo(), appDate, AppContext.getInstance().getAddress(), doctor.getName(), AppContext.getInstance().getCompany().getPhone());
                sendGroupNotice(doc.getPatientId(), message);

            }
        }
    }

    /**
     * Looks up the contact for the id, asks NumberUtil for its parent contacts with -1, and sends
     * with a fixed template stamp. Nothing is sent when messaging is off, the text is blank or no
     * contacts come back. The id is expected to be in the contact cache, because the looked-up
     * object goes straight to getParentContacts.
     */
    public static void sendGroupNotice(long groupID, String msgTmplId) {
        if (AppContext.getInstance().isMessagingEnabled()) {
            CompanyMessage group = (CompanyMessage) DataCache.getInstance().getContactCache().get(groupID);
            Vector contacts = AppContext.getInstance().getNumberUtil().getParentContacts(group, -1);

            if (msgTmplId.trim().length() > 0 && contacts.size() > 0) {
                AppContext.getInstance().sendMessage(msgTmplId, contacts, 1507165813463623921L);
            }
        }
    }

    /**
     * Each action item is a member id as text. It is trimmed, parsed as a decimal, formatted and
     * turned into a long key, so " 17 " finds member 17. The key must exist in the members table.
     * Every mobile number of a member, split on ";", is validated, and an invalid one shows an
     * error dialog and is skipped. An empty array skips everything.
     */
    public final void sendMeetingMinutes(com.as.common.messages.Meeting minutes, String[] actionItems, int budget, boolean isBudget) {
        if (AppContext.getInstance().isMessagingEnabled() && actionItems.length > 0) {
            Vector contacts = new Vector();
            for (String item : actionItems) {
                Hashtable<Long, PayrollEmployee> members = AppContext.getInstance().getMembers();
                NumberUtil nu = AppContext.getInstance().getNumberUtil();
                BigDecimal itemAmt = NumberUtil.parseDecimal(item.trim());
                PayrollEmployee payroll = members.get(AdcNumberFormatter.getDefault().setAmount(itemAmt).longValue());
                if (payroll.getMobileNumbers() != null) {
                    String[] nums = payroll.getMobileNumbers().split(";");
                    for (String num : nums) {
                        if (com.as.common.CommonUtils.isValidMobile(num)) {
                            contacts.add(num);

                        } else {
                            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), " Mobile Number not Valid " + num);
                        }
                    }
                }
            }
            String msgTmplId = "";
            if (isBudget) {
                // The meeting's budget is divided by the item count times 100, to two decimals
                // with half-up rounding. A budget of 50000 with 5 items gives 50000 / 500 =
                // 100.00. The budget number in the text comes from the int argument, not from the
                // meeting.
                BigDecimal amt = ((minutes.getBudget().divide(BigDecimal.valueOf(actionItems.length * 100), 2, RoundingMode.HALF_UP)));
                AppContext.getInstance();
                String payAmt = AdcNumberFormatter.getDefault().setAmount(amt).toString();

                msgTmplId = "Dear Members, as per budget fixed in (" + budget + ") meeting, per member contribution target is " + payAmt + "\n  Your commitment is  the key to the GOAL ACHIEVEMENT ";
            } else {
                // The meeting date uses the "dd-MMM-yyyy" pattern in the default locale, while the
                // start and punctuality times go through NumberUtil.formatTime.
                String date = new SimpleDateFormat("dd-MMM-yyyy").format(minutes.getMeetingDate());
                String time = AppContext.getInstance().getNumberUtil().formatTime(minutes.getStartTime());
                String venue = minutes.getVenue();
                String punctuality = AppContext.getInstance().getNumberUtil().formatTime(minutes.getPunctualityTime());
                msgTmplId = "Dear Members, the next meeting is planned on: " + date + " " + time + " \n  at  " + venue + "\n  Punctuality Time : " + punctuality;

            }
            // The message counts as ready only when the text is non-blank and at least one valid
            // mobile number was collected.
            if (msgTmplId.trim().length() > 0 && contacts.size() > 0)
                AppContext.getInstance();
        }

    }
}
