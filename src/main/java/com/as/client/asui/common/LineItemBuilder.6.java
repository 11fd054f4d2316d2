package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Item;
import com.as.common.ItemGroup;
import com.as.common.ItemType;
import com.as.common.LineItem;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.VoucherType;
import com.as.common.utils.AddressJoiner;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class LineItemBuilder {

    private int firstRow = 0;

    private Vector lines;

    private int lineCount = 0;

    private Invoice invoice = null;

    private BigDecimal total = BigDecimal.ZERO;

    private BigDecimal adjustmentsTotal = null;

    private BigDecimal discountTotal = null;

    private TaxRate cachedDetails;

    private Hashtable<Long, Item> itemsById = null;

    private AppContext context = null;

    private NumberUtil calculator;

    private boolean isNettItem(LineItem item) {
        ItemMaster itemMaster;
        if ((itemMaster = (ItemMaster)context.A().get(item.s())) != null) {
            Account account = (Account)context.aC().get(itemMaster.a());
            if (account.cM_().equals("Nett")) {
                return true;
            }
        }
        return false;
    }

    private static Date parseDate(String date) {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return f.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void buildItemRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        int section = altSection ? voucherType.W() : voucherType.C();
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        Hashtable table = new Hashtable();
        List itemList = invoice.O();
        // Rows are keyed by item id plus the line's quantity, so two lines of the same item with
        // different quantities stay as separate rows, while any later line matching an earlier key
        // merges into it even when other lines fall between them.
        for (Iterator i = itemList.iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            ItemMaster item = (ItemMaster)context.A().get(line.s());
            ItemGroup group = (ItemGroup)context.cu().get(line.A());
            String key = line.s() + "#" + line.w();
            LineItem found = (LineItem)table.get(key);
            if (found != null) {
                // merge this line into the row already built for the same item and quantity
                if ((section != 197) && (section != 231) && section != 235 && section != 228 && section != 229 && section != 206 && section != 241) {
                    String s = found.r();
                    // The closing bracket is removed so the new entry goes inside the same
                    // bracket; this also removes any ')' that the earlier entries contained.
                    s = s.replace(")", "");
                    s = s + ", ";
                    s = s + formatValue(voucherType, line.s(), line.d(), line.e(), false);
                    s = s + "- ";
                    s = s + calculator.a(group.c(), line.u());
                    s = s + ")";
                    found.f(s);
                } else {
                    found.m(AddressJoiner.a(found.X().split("-"), NumberUtil.a(line.d(), false), "-"));
                }
                // A merge adds the line's amount into both amount fields and into the running
                // total, so the total still counts every input line once.
                found.b(found.l().add(AdcNumberFormatter.getDefault().setAmount(line.l())));
                found.d(found.q().add(calculator.a(group.c(), line.u())));
                found.e(found.u().add(calculator.a(0, line.q())));
                BigDecimal d = found.z().add(AdcNumberFormatter.getDefault().setAmount(line.l()));
                found.h(d);
                total = total.add(AdcNumberFormatter.getDefault().setAmount(line.l()));
            } else {
                LineItem clone = new LineItem();
                if ((section != 197) && (section != 231) && section != 235 && section != 228 && section != 229 && section != 206 && section != 241) {
                    // When the item has no name the description starts with no name and no opening
                    // bracket, yet a closing bracket is still appended, so later merges still find
                    // a ')' to remove.
                    String s = item.k() == null ? "" : item.k().trim() + "  (";
                    s = s + formatValue(voucherType, line.s(), line.d(), line.e(), false);
                    s = s + "- ";
                    s = s + calculator.a(group.c(), line.u());
                    s = s + ")";
                    clone.f(s);
                } else {
                    // Zeros are passed here because the joined values are stored on their own in
                    // the field set just below, not inside the description.
                    clone.f(formatValue(voucherType, line.s(), 0L, 0L, false));
                    clone.b(item.k());
                    clone.m(NumberUtil.a(line.d(), false).trim());
                }
                clone.b(AdcNumberFormatter.getDefault().setAmount(line.l()));
                clone.d(calculator.a(group.c(), line.u()));
                clone.a(line.Z());
                clone.e(calculator.a(0, line.q()));
                clone.h(AdcNumberFormatter.getDefault().setAmount(line.l()));
                clone.c(BigDecimal.ZERO);
                clone.i(BigDecimal.ZERO);
                // This lookup has no null check: an item whose account id is missing from the
                // context map throws a NullPointerException.
                clone.j(((Account)context.aC().get(Long.valueOf(item.a()))).cM_());
                clone.k(lookupRateAmount(invoice.B(), line.s(), invoice.T()));
                clone.h(line.s());
                clone.a(line.d());
                clone.Y_(line.e());
                // Lines in group 21 take their value from the item record; every other group takes
                // it from the group record.
                if (line.A() == 21L) {
                    clone.i(item.l());
                } else {
                    clone.i(group.d());
                }
                clone.f(AdcNumberFormatter.getDefault().setAmount(line.w()));
                clone.j(line.A());
                clone.l(line.E());
                clone.h(line.y());
                clone.c(line.g());
                // When the voucher type sets this flag, the two line fields joined by a space
                // replace the value set on the line just above.
                if (voucherType.ac()) {
                    clone.c(line.j() + " " + line.G());
                }
                lines.add(clone);
                table.put(key, clone);
                // The running total is added to and never reset in this method, so a second build
                // adds onto the previous total.
                total = total.add(clone.l());
            }
        }
    }

    private void buildLookupRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        int section = altSection ? voucherType.W() : voucherType.C();
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        Hashtable table = new Hashtable();
        for (Iterator i = invoice.O().iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            // The computed key is also written back onto the input line, so this method changes
            // the invoice's own line items.
            String uuid = calculator.a(line.s(), line.d(), line.e());
            line.f(uuid);
            if (!table.containsKey(uuid)) {
                // keep only the first line per key whose record carries an old name
                ItemMaster item;
                StyleRecord style;
                ItemType itemType;
                // Only sections 242, 244 and 243 add rows. Any other section code returns an empty
                // list, and a line whose record has no old name is skipped. It is not stored, so a
                // later line with the same key is still checked.
                switch(section) {
                case 242: 
                    item = (ItemMaster)context.A().get(line.s());
                    if (item.s() != null) {
                        line.setOldName(item.s());
                        table.put(uuid, line);
                    }
                    break;
                case 244: 
                    style = (StyleRecord)context.J().get(line.e());
                    if (style.aS_() != null) {
                        line.setOldName(style.aS_());
                        table.put(uuid, line);
                    }
                    break;
                case 243: 
                    itemType = (ItemType)context.G().get(line.d());
                    if (itemType.aS_() != null) {
                        line.setOldName(itemType.aS_());
                        table.put(uuid, line);
                    }
                    break;
                }
            }
        }
        Set entries = table.entrySet();
        // Rows come out in Hashtable iteration order, not invoice order, so row order is not
        // fixed.
        for (Iterator i = entries.iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            LineItem found = (LineItem)entry.getValue();
            lines.add(found);
        }
    }

    private void buildAmountRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        // Unlike the other builders, the alternate section code comes from a different voucher
        // type field here.
        int section = altSection ? voucherType.m() : voucherType.C();
        BigDecimal lastQuantity = BigDecimal.ZERO;
        BigDecimal lastAmount = BigDecimal.ZERO;
        long lastItemId = 0L;
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        BigDecimal units = BigDecimal.ZERO;
        List itemList = invoice.O();
        for (Iterator i = itemList.iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            ItemMaster item = (ItemMaster)context.A().get(line.s());
            ItemGroup group = (ItemGroup)context.cu().get(line.A());
            // When the line's first amount compares equal to zero, its quantity is used as the
            // amount instead.
            BigDecimal amount = NumberUtil.a(line.I(), BigDecimal.ZERO) == 0 ? line.w() : line.I();
            amount = AdcNumberFormatter.getDefault().setAmount(amount);
            if (section == 45) {
                BigDecimal n = NumberUtil.b(line.w());
                BigDecimal factor = NumberUtil.b(voucherType.aq());
                // For section 45 the amount is the quantity times the voucher type factor. For
                // example, a quantity of 3 and a factor of 2.5 give 7.5 before formatting.
                amount = n.multiply(factor);
                amount = AdcNumberFormatter.getDefault().setAmount(amount);
            } else if (section == 3) {
                if (voucherType.R()) {
                    // The no-argument call runs first and is required before the party and item
                    // amount lookup just below it.
                    CodeConverter.a();
                    amount = CodeConverter.a((PartyAccount)context.aj().get(Long.valueOf(invoice.B())), (ItemMaster)context.A().get(Long.valueOf(line.s())));
                }
            }
            // consecutive lines with the same quantity and a positive amount join the previous row
            if ((NumberUtil.a(lastQuantity, line.w()) == 0) && (NumberUtil.a(lastAmount, amount) == 0) && (NumberUtil.a(amount, BigDecimal.ZERO) == 1) && (((section != 157) && (section != 216) && section != 218 && section != 211) || (lastItemId == line.s()))) {
                LineItem lastItem = (LineItem)lines.lastElement();
                String s = lastItem.r();
                s = s.replace(")", "");
                s = s + ", ";
                s = s + formatValue(voucherType, line.s(), line.d(), line.e(), false);
                s = s + "- ";
                s = s + calculator.a(group.c(), line.u());
                s = s + ")";
                lastItem.f(s);
                lastItem.b(lastItem.l().add(AdcNumberFormatter.getDefault().setAmount(line.l())));
                lastItem.d(lastItem.q().add(calculator.a(group.c(), line.u())));
                lastItem.e(lastItem.u().add(calculator.a(0, line.q())));
                BigDecimal d = lastItem.z().add(AdcNumberFormatter.getDefault().setAmount(line.l()));
                lastItem.h(d);
                total = total.add(AdcNumberFormatter.getDefault().setAmount(line.l()));
            } else {
                LineItem clone = new LineItem();
                String s = item.k() == null ? "" : item.k().trim() + "  (";
                s = s + formatValue(voucherType, line.s(), line.d(), line.e(), false);
                s = s + "- ";
                s = s + calculator.a(group.c(), line.u());
                s = s + ")";
                clone.f(s);
                clone.b(AdcNumberFormatter.getDefault().setAmount(line.l()));
                clone.d(calculator.a(group.c(), line.u()));
                clone.a(line.Z());
                clone.e(calculator.a(0, line.q()));
                clone.h(AdcNumberFormatter.getDefault().setAmount(line.l()));
                clone.c(BigDecimal.ZERO);
                clone.i(BigDecimal.ZERO);
                clone.j(((Account)context.aC().get(Long.valueOf(item.a()))).cM_());
                // For these voucher and section codes the rate is taken from the line itself
                // rather than looked up by party and item.
                if (voucherType.C() == 94 || section == 165 || voucherType.C() == 178 || section == 232 || voucherType.C() == 110) {
                    clone.k(line.K());
                } else {
                    clone.k(lookupRateAmount(invoice.B(), line.s(), invoice.T()));
                }
                clone.h(line.s());
                clone.a(line.d());
                clone.Y_(line.e());
                if (line.A() == 21L) {
                    clone.i(item.l());
                } else {
                    clone.i(group.d());
                }
                clone.f(AdcNumberFormatter.getDefault().setAmount(line.w()));
                // The computed amount is stored on the row, so it may differ from the raw quantity
                // stored just above.
                clone.j(AdcNumberFormatter.getDefault().setAmount(amount));
                clone.j(line.A());
                clone.l(line.E());
                clone.h(line.y());
                clone.c(line.g());
                if (voucherType.ac()) {
                    clone.c(line.j() + " " + line.G());
                }
                lines.add(clone);
                total = total.add(clone.l());
            }
            // These values are updated after every line, merged or not, so each line is compared
            // only with the one directly before it.
            lastQuantity = AdcNumberFormatter.getDefault().setAmount(line.w());
            lastAmount = AdcNumberFormatter.getDefault().setAmount(amount);
            lastItemId = line.s();
        }
    }

    private void buildConsecutiveRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        // Only the voucher type's main section code is used here; altSection has no effect in this
        // method.
        int section = voucherType.C();
        String lastKey = null;
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        ItemMaster item = null;
        BigDecimal units = BigDecimal.ZERO;
        List itemList = invoice.O();
        for (Iterator i = itemList.iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            item = (ItemMaster)context.A().get(line.s());
            ItemGroup group = (ItemGroup)context.cu().get(line.A());
            BigDecimal amount = NumberUtil.a(line.I(), BigDecimal.ZERO) == 0 ? line.w() : line.I();
            amount = AdcNumberFormatter.getDefault().setAmount(amount);
            if (section == 45) {
                BigDecimal n = NumberUtil.b(line.w());
                BigDecimal factor = NumberUtil.b(voucherType.aq());
                amount = n.multiply(factor);
                amount = AdcNumberFormatter.getDefault().setAmount(amount);
            } else if (section == 3) {
                if (voucherType.R()) {
                    CodeConverter.a();
                    amount = CodeConverter.a((PartyAccount)context.aj().get(Long.valueOf(invoice.B())), (ItemMaster)context.A().get(Long.valueOf(line.s())));
                }
            }
            // consecutive lines with the same amount, quantity and item name join the previous row
            String key = AdcNumberFormatter.getDefault().setAmount(amount) + "#" + line.w() + "#" + item.k();
            // lastKey is null only before the first line, so lines.lastElement() is never reached
            // on an empty list.
            if ((lastKey != null) && (lastKey.equalsIgnoreCase(key))) {
                LineItem lastItem = (LineItem)lines.lastElement();
                String s = lastItem.r();
                s = s.replace(")", "");
                s = s + ", ";
                s = s + formatValue(voucherType, line.s(), line.d(), line.e(), false);
                s = s + "- ";
                s = s + calculator.a(group.c(), line.u());
                s = s + ")";
                lastItem.f(s);
                lastItem.b(lastItem.l().add(AdcNumberFormatter.getDefault().setAmount(line.l())));
                lastItem.d(lastItem.q().add(calculator.a(group.c(), line.u())));
                lastItem.e(lastItem.u().add(calculator.a(0, line.q())));
                BigDecimal d = lastItem.z().add(AdcNumberFormatter.getDefault().setAmount(line.l()));
                lastItem.h(d);
                total = total.add(AdcNumberFormatter.getDefault().setAmount(line.l()));
            } else {
                LineItem clone = new LineItem();
                String s = item.k() == null ? "" : item.k().trim() + "  (";
                s = s + formatValue(voucherType, line.s(), line.d(), line.e(), false);
                s = s + "- ";
                s = s + calculator.a(group.c(), line.u());
                s = s + ")";
                clone.f(s);
                clone.b(AdcNumberFormatter.getDefault().setAmount(line.l()));
                clone.d(calculator.a(group.c(), line.u()));
                clone.e(calculator.a(0, line.q()));
                clone.h(AdcNumberFormatter.getDefault().setAmount(line.l()));
                clone.c(BigDecimal.ZERO);
                clone.i(BigDecimal.ZERO);
                clone.j(((Account)context.aC().get(Long.valueOf(item.a()))).cM_());
                if (voucherType.C() == 94 || section == 165 || voucherType.C() == 178 || section == 232 || voucherType.C() == 110) {
                    clone.k(line.K());
                } else {
                    clone.k(lookupRateAmount(invoice.B(), line.s(), invoice.T()));
                }
                clone.h(line.s());
                clone.a(line.d());
                clone.Y_(line.e());
                if (line.A() == 21L) {
                    clone.i(item.l());
                } else {
                    clone.i(group.d());
                }
                clone.f(AdcNumberFormatter.getDefault().setAmount(line.w()));
                clone.j(AdcNumberFormatter.getDefault().setAmount(amount));
                clone.j(line.A());
                clone.l(line.E());
                clone.h(line.y());
                if (voucherType.ac()) {
                    clone.c(line.j() + " " + line.G());
                }
                lines.add(clone);
                total = total.add(clone.l());
            }
            // The key is recorded for every line, so merging only joins runs of adjacent matching
            // lines.
            lastKey = key;
        }
    }
}
