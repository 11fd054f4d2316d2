package com.as.stub.server;

import com.as.common.AdvanceAllocation;
import com.as.common.ItemLine;
import com.as.common.LineItem;
import com.as.common.SummaryRow;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDraft;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.SaleInvoiceMessage;
import com.as.common.messages.VoucherType;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The books that the vouchers the stand-in holds make: each sale or purchase invoice
 * (messages.Invoice, a purchase when its voucher type is of category 2; a mobile sale form's
 * SaleInvoiceMessage as a sale) posts its net amount to
 * the party, the amount before tax to the sales or purchase ledger and the tax to the tax ledger,
 * and moves its lines' items out of or into stock; each receipt ("R") or payment ("P") voucher
 * (InvoiceDraft) posts its adjustments to its cash or bank ledger and to the parties of the
 * invoices they settle (receipts settle sales, payments purchases: each kind numbers its own);
 * a service invoice's allocation (PrintRequest) settles the invoices it names. The items
 * start with their opening stock. Amounts are debits when positive.
 */
final class Books {

    /** One amount posted to a ledger, or one quantity of an item moved, by a voucher. */
    static final class Entry {
        final long id;
        final BigDecimal amount;
        final Date date;
        final boolean sale;

        Entry(long id, BigDecimal amount, Date date, boolean sale) {
            this.id = id;
            this.amount = amount;
            this.date = date;
            this.sale = sale;
        }
    }

    /** The stand-in's time zone (its data file's), in which a voucher's date falls on a day. */
    static ZoneId zone = ZoneId.systemDefault();

    final List<Entry> postings = new ArrayList<>();
    final List<Entry> movements = new ArrayList<>();
    /** What the vouchers leave: the ledger balances and the item quantities, by id. */
    final Map<Long, BigDecimal> balances = new LinkedHashMap<>();
    final Map<Long, BigDecimal> stock = new LinkedHashMap<>();
    /** The sale invoices, the orders (voucher type -1) and what receipts settled of each invoice. */
    final List<Invoice> sales = new ArrayList<>();
    final List<Invoice> orders = new ArrayList<>();
    final Map<Object, BigDecimal> settled = new LinkedHashMap<>();
    private final Map<String, Vector<Object>> masters;

    Books(List<Object> vouchers, Map<String, Vector<Object>> masters) {
        this.masters = masters;
        for (Object voucher : vouchers) {
            if (voucher instanceof Invoice) {
                invoice((Invoice) voucher);
            } else if (voucher instanceof SaleInvoiceMessage) {
                invoice(invoice((SaleInvoiceMessage) voucher));
            } else if (voucher instanceof InvoiceDraft) {
                settlement((InvoiceDraft) voucher, vouchers);
            } else if (voucher instanceof PrintRequest) {
                allocation((PrintRequest) voucher, vouchers);
            }
        }
        for (Object item : masters.getOrDefault("items", new Vector<>())) {
            stock.put(((ItemMaster) item).getId(), zero(((ItemMaster) item).getOpeningQuantity()));
        }
        for (Entry posting : postings) {
            balances.merge(posting.id, posting.amount, BigDecimal::add);
        }
        for (Entry movement : movements) {
            stock.merge(movement.id, movement.amount, BigDecimal::add);
        }
    }

    /** Whether a voucher posts to the ledger, or moves the item, of that id. */
    boolean uses(long id, boolean item) {
        for (Entry entry : item ? movements : postings) {
            if (entry.id == id) {
                return true;
            }
        }
        return false;
    }

    private void invoice(Invoice invoice) {
        VoucherType type = voucherType(invoice.getVoucherTypeId());
        // A purchase order (voucher type -1) posts nothing.
        if (type != null && Long.parseLong(String.valueOf(type.getId())) < 0) {
            orders.add(invoice);
            return;
        }
        boolean purchase = type != null && type.getCategory() == 2;
        if (!purchase) {
            sales.add(invoice);
        }
        BigDecimal sign = purchase ? BigDecimal.ONE.negate() : BigDecimal.ONE;
        BigDecimal tax = zero(invoice.getTaxTotal());
        BigDecimal net = invoice.getNetAmount();
        Vector<?> lines = invoice.getLineItems() == null ? new Vector<>() : invoice.getLineItems();
        if (net == null) {
            net = tax;
            for (Object line : lines) {
                net = net.add(zero(((LineItem) line).getAmount()));
            }
        }
        Date date = invoice.getDate();
        post(invoice.getAccountId(), net.multiply(sign), date, !purchase);
        post(ledger(invoice.getSaleBookId(), purchase ? "P" : "S"), net.subtract(tax).multiply(sign).negate(), date, false);
        post(taxLedger(invoice.getTaxLedgerId()), tax.multiply(sign).negate(), date, false);
        for (Object line : lines) {
            LineItem item = (LineItem) line;
            movements.add(new Entry(item.getItemId(), zero(item.getQuantity()).multiply(sign).negate(), date, !purchase));
        }
    }

    /**
     * A sale of the mobile sale form as the sale invoice it posts: its total to the party, its
     * taxes to the tax ledger, the rest to its sale book, and one piece of each line's item.
     */
    private static Invoice invoice(SaleInvoiceMessage sale) {
        Invoice invoice = new Invoice();
        invoice.setId(sale.getSaleId());
        invoice.setInvoiceNo(sale.getVoucherNo());
        invoice.setAccountId(sale.getLedgerId());
        invoice.setSaleBookId(sale.getBookId());
        invoice.setNetAmount(sale.getTotalAmount());
        invoice.setTaxTotal(zero(sale.getTax1Amount()).add(zero(sale.getTax2Amount())));
        invoice.setDate(sale.getEntryDate());
        Vector<Object> lines = new Vector<>();
        for (Object each : sale.getItems()) {
            LineItem line = new LineItem();
            line.setItemId(((ItemLine) each).getItemId());
            line.setQuantity(((ItemLine) each).getQuantity());
            lines.add(line);
        }
        invoice.setLineItems(lines);
        return invoice;
    }

    private void settlement(InvoiceDraft voucher, List<Object> vouchers) {
        boolean payment = "P".equals(voucher.getType());
        BigDecimal sign = payment ? BigDecimal.ONE.negate() : BigDecimal.ONE;
        Date date = voucher.getDate() instanceof Date ? (Date) voucher.getDate() : null;
        for (Object each : voucher.getEntries() == null ? new Vector<>() : voucher.getEntries()) {
            Map<?, ?> adjustment = each instanceof AdvanceAllocation ? allocation((AdvanceAllocation) each) : (Map<?, ?>) each;
            BigDecimal amount = zero((BigDecimal) adjustment.get("amount")).multiply(sign);
            post(voucher.getLedgerId(), amount, date, false);
            for (Invoice settled : invoices(adjustment.get("invoiceId"), payment, vouchers)) {
                this.settled.merge(settled, amount, BigDecimal::add);
                post(settled.getAccountId(), amount.negate(), date, false);
            }
        }
    }

    /**
     * A service invoice's allocation (AllocationPanel's rows): each purchase (457) or sale it names
     * is settled by the amount allocated.
     */
    private void allocation(PrintRequest invoice, List<Object> vouchers) {
        for (Object each : invoice.getAttachedData() == null ? new Vector<>() : invoice.getAttachedData()) {
            SummaryRow row = (SummaryRow) each;
            boolean purchase = row.getTransactionType() == 457;
            for (Invoice settled : invoices(row.getInvoiceId(), purchase, vouchers)) {
                this.settled.merge(settled, purchase ? zero(row.getAmount()).negate() : zero(row.getAmount()), BigDecimal::add);
            }
        }
    }

    /** The purchases, or else the sales, of that id (a sale and a purchase may share one). */
    private List<Invoice> invoices(Object id, boolean purchases, List<Object> vouchers) {
        List<Invoice> found = new ArrayList<>();
        for (Object voucher : vouchers) {
            if (voucher instanceof Invoice && id != null && id.equals(((Invoice) voucher).getId())) {
                VoucherType type = voucherType(((Invoice) voucher).getVoucherTypeId());
                if ((type != null && type.getCategory() == 2) == purchases) {
                    found.add((Invoice) voucher);
                }
            }
        }
        return found;
    }

    /** A foreign-currency voucher's row as an adjustment: the invoice it refers to (a payment's first reference, a receipt's second) and its amount. */
    private static Map<String, Object> allocation(AdvanceAllocation row) {
        Map<String, Object> adjustment = new LinkedHashMap<>();
        adjustment.put("invoiceId", row.getPrimaryReference() != 0 ? row.getPrimaryReference() : row.getSecondaryReference());
        adjustment.put("amount", row.getAmount());
        return adjustment;
    }

    private void post(long ledgerId, BigDecimal amount, Date date, boolean sale) {
        if (ledgerId > 0 && amount.signum() != 0) {
            postings.add(new Entry(ledgerId, amount, date, sale));
        }
    }

    /** The ledger given when it is one, otherwise the first ledger of the type code. */
    private long ledger(long given, String type) {
        long first = 0;
        for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
            Account ledger = (Account) row;
            if (ledger.getId() == given) {
                return given;
            }
            if (first == 0 && type.equals(ledger.getType())) {
                first = ledger.getId();
            }
        }
        return first;
    }

    /** The tax ledger the invoice names, or else the first ledger of the group "Duties & Taxes". */
    private long taxLedger(long given) {
        long taxes = -1;
        for (Object group : masters.getOrDefault("groups", new Vector<>())) {
            if ("Duties & Taxes".equals(((Account) group).getName())) {
                taxes = ((Account) group).getId();
            }
        }
        for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
            Account ledger = (Account) row;
            if (ledger.getId() == given || given == 0 && ledger.getGroupId() == taxes) {
                return ledger.getId();
            }
        }
        return 0;
    }

    private VoucherType voucherType(String id) {
        for (Object row : masters.getOrDefault("voucherTypes", new Vector<>())) {
            if (id != null && String.valueOf(((VoucherType) row).getId()).equals(id.trim())) {
                return (VoucherType) row;
            }
        }
        return null;
    }

    /** What the sales posted to a ledger or moved of an item between the dates (either may be null). */
    BigDecimal turnover(List<Entry> entries, long id, Object from, Object to) {
        BigDecimal total = BigDecimal.ZERO;
        for (Entry entry : entries) {
            if (entry.sale && entry.id == id && within(entry.date, from, to)) {
                total = total.add(entry.amount);
            }
        }
        return total;
    }

    /** Whether the day of the date falls between the days of the dates given (an undated entry always does). */
    static boolean within(Date date, Object from, Object to) {
        return date == null || (!(from instanceof Date) || day(date).compareTo(day((Date) from)) >= 0)
                && (!(to instanceof Date) || day(date).compareTo(day((Date) to)) <= 0);
    }

    /** Whether the date falls on a day before the day of the other date (an undated entry never does). */
    static boolean before(Date date, Object other) {
        return date != null && other instanceof Date && day(date).compareTo(day((Date) other)) < 0;
    }

    /** The day of a date in the stand-in's time zone, as yyyy-MM-dd. */
    static String day(Date date) {
        return java.time.Instant.ofEpochMilli(date.getTime()).atZone(zone).toLocalDate().toString();
    }

    /**
     * The rows of a Startup window report, one map of column to value each: the orders held
     * ("IP", pending orders), the sales awaiting acceptance ("SDACCEPT": every sale, as the
     * stand-in has no acceptance step) and the sales receipts have not fully settled
     * ("UN_ADJUSTED_ACCOUNT"), in the period; production lots ("BM_TRACK") the stand-in has none.
     */
    Vector<Object> startupRows(String reportType, Object from, Object to) {
        Vector<Object> rows = new Vector<>();
        List<Invoice> listed = "IP".equals(reportType) ? orders : "BM_TRACK".equals(reportType) ? List.of() : sales;
        for (Invoice invoice : listed) {
            BigDecimal amount = zero(invoice.getNetAmount());
            BigDecimal open = amount.subtract(settled.getOrDefault(invoice, BigDecimal.ZERO));
            if (within(invoice.getDate(), from, to) && (!"UN_ADJUSTED_ACCOUNT".equals(reportType) || open.signum() > 0)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Party", name(invoice.getAccountId()));
                row.put("Number", invoice.getInvoiceNo());
                row.put("Date", invoice.getDate());
                row.put("Amount", amount);
                if ("UN_ADJUSTED_ACCOUNT".equals(reportType)) {
                    row.put("Unadjusted", open);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * What each debtor (a ledger of a group under Sundry Debtors) owes by the sales receipts left
     * open, billed by the day; with a date for overdue, only those billed before it. By party name.
     */
    Map<String, BigDecimal> dues(Date day, Date overdueBefore) {
        Map<String, BigDecimal> dues = new LinkedHashMap<>();
        for (Invoice invoice : sales) {
            BigDecimal open = zero(invoice.getNetAmount()).subtract(settled.getOrDefault(invoice, BigDecimal.ZERO));
            if (open.signum() > 0 && debtor(invoice.getAccountId()) && within(invoice.getDate(), null, day)
                    && (overdueBefore == null || before(invoice.getDate(), overdueBefore))) {
                dues.merge(name(invoice.getAccountId()), open, BigDecimal::add);
            }
        }
        return dues;
    }

    private boolean debtor(long ledgerId) {
        for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
            if (((Account) row).getId() != ledgerId) {
                continue;
            }
            for (Object group : masters.getOrDefault("groups", new Vector<>())) {
                if (((Account) group).getId() == ((Account) row).getGroupId() && "Sundry Debtors".equals(((Account) group).getCategory())) {
                    return true;
                }
            }
        }
        return false;
    }

    private String name(long ledgerId) {
        for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
            if (((Account) row).getId() == ledgerId) {
                return ((Account) row).getName();
            }
        }
        return "";
    }

    /** The item's stock valued at its rate. */
    BigDecimal stockValue(ItemMaster item) {
        return stock.getOrDefault(item.getId(), BigDecimal.ZERO).multiply(zero(item.getRate()));
    }

    /** Every ledger with its balance, as the summary chart reads them (login master "accountBalances"). */
    Vector<Object> accountBalances() {
        Vector<Object> rows = new Vector<>();
        for (Object row : masters.getOrDefault("accounts", new Vector<>())) {
            Account2 ledger = (Account2) row;
            Account2 balance = new Account2();
            balance.setId(ledger.getId());
            balance.setName(ledger.getName());
            balance.setGroupId(ledger.getGroupId());
            balance.setType(ledger.getType());
            balance.setBalance(balances.getOrDefault(ledger.getId(), BigDecimal.ZERO));
            rows.add(balance);
        }
        return rows;
    }

    /** Every item with its quantity in stock and its value (login master "stockItems"). */
    Vector<Object> stockItems() {
        Vector<Object> rows = new Vector<>();
        for (Object row : masters.getOrDefault("items", new Vector<>())) {
            ItemMaster item = (ItemMaster) row;
            ItemMaster held = new ItemMaster();
            held.setId(item.getId());
            held.setName(item.getName());
            held.setGroupId(item.getGroupId());
            held.setQuantity(stock.getOrDefault(item.getId(), BigDecimal.ZERO));
            held.setValue(stockValue(item));
            rows.add(held);
        }
        return rows;
    }

    /**
     * The trading account's stock entry (login master "profitEntries"), which the summary adds to
     * the net (a loss when positive) as incoming less balance: the opening stock as incoming, the
     * closing stock as balance, each valued at the items' rates.
     */
    Vector<Object> profitEntries() {
        BigDecimal opening = BigDecimal.ZERO;
        BigDecimal closing = BigDecimal.ZERO;
        for (Object row : masters.getOrDefault("items", new Vector<>())) {
            opening = opening.add(zero(((ItemMaster) row).getOpeningQuantity()).multiply(zero(((ItemMaster) row).getRate())));
            closing = closing.add(stockValue((ItemMaster) row));
        }
        Account2 entry = new Account2();
        entry.setName("Closing Stock");
        entry.setType("T");
        entry.setIncoming(opening);
        entry.setBalance(closing);
        return new Vector<>(List.of(entry));
    }

    static BigDecimal zero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
