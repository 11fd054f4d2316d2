package com.as.client.asui.common;

import com.as.common.Item;
import com.as.common.LineItem;
import com.as.common.messages.Invoice;
import com.as.common.messages.VoucherType;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds the rows that go to a printed voucher and records how many pages (copyCount) they fill
 * and how many rows sit on the last page (columnCount), padding that page with empty LineItems.
 */
public class LineItemBuilder {

    private Vector lines;
    private Hashtable<Long, Item> itemsById = null;
    private PrintLayout layout;
    private ClientContext context = null;
    private Invoice invoice = null;
    private int firstRow = 0;
    private int lineCount = 0;
    private Hashtable<String, LineItem> itemsByCode = null;
    private int columnCount;
    private int copyCount;

    private Vector buildLines(int printFormat, boolean splitByTax,
                              VoucherType voucherType) {
        try {
            int rowsPerPage;

            if (printFormat <= 0) {
                rowsPerPage = 17;
            } else if (printFormat == 156) {
                rowsPerPage = 3;
            } else if (printFormat == 13) {
                rowsPerPage = 4;
            } else if (printFormat == 160 || printFormat == 239) {
                rowsPerPage = 5;
            } else if (printFormat == 4 || printFormat == 203) {
                rowsPerPage = 6;
            } else if (printFormat == 9 || printFormat == 38) {
                rowsPerPage = 7;
            } else if (printFormat == 212) {
                rowsPerPage = 10;
            } else if (printFormat == 27 || printFormat == 225) {
                rowsPerPage = 9;
            } else if (printFormat == 77 || printFormat == 201
                    || printFormat == 117) {
                rowsPerPage = 11;
            } else if (printFormat == 12 || printFormat == 44
                    || printFormat == 94 || printFormat == 30
                    || printFormat == 215 || printFormat == 217
                    || printFormat == 232 || printFormat == 166) {
                rowsPerPage = 12;
            } else if (printFormat == 110 || printFormat == 178
                    || printFormat == 123 || printFormat == 165) {
                rowsPerPage = 13;
            } else if (printFormat == 15 || printFormat == 154
                    || printFormat == 183 || printFormat == 224) {
                rowsPerPage = 14;
            } else if (printFormat == 131) {
                rowsPerPage = 15;
            } else if (printFormat == 1088 || printFormat == 209
                    || printFormat == 7) {
                rowsPerPage = 16;
            } else if (printFormat == 164 || printFormat == 175) {
                rowsPerPage = 17;
            } else if (printFormat == 174 || printFormat == 218) {
                rowsPerPage = 18;
            } else if (printFormat == 24 || printFormat == 120) {
                rowsPerPage = 19;
            } else if (printFormat == 211) {
                rowsPerPage = 20;
            } else if (printFormat == 66 || printFormat == 216) {
                rowsPerPage = 21;
            } else if (printFormat == 19 && this.lines.size() > 30) {
                rowsPerPage = 38;
            } else if (printFormat == 2 || printFormat == 152
                    || printFormat == 169 || printFormat == 157
                    || printFormat == 204 || printFormat == 187
                    || printFormat == 167 || printFormat == 6) {
                rowsPerPage = 22;
            } else if (printFormat == 1 || printFormat == 194
                    || printFormat == 230) {
                rowsPerPage = 23;
            } else if (printFormat == 5 || printFormat == 1077
                    || printFormat == 125 || printFormat == 185
                    || printFormat == 173 || printFormat == 214
                    || printFormat == 127 || printFormat == 108) {
                rowsPerPage = 24;
            } else if (printFormat == 29 || printFormat == 25
                    || printFormat == 1078 || printFormat == 237
                    || printFormat == 227 || printFormat == 26
                    || printFormat == 235 || printFormat == 46) {
                rowsPerPage = 25;
            } else if (printFormat == 70 || printFormat == 207
                    || printFormat == 198 || printFormat == 213
                    || printFormat == 191) {
                rowsPerPage = 26;
            } else if (printFormat == 28 || printFormat == 205
                    || printFormat == 228 || printFormat == 229) {
                rowsPerPage = 27;
            } else if (printFormat == 14 || printFormat == 36
                    || printFormat == 55 || printFormat == 140
                    || printFormat == 57 || printFormat == 111
                    || printFormat == 181 || printFormat == 113
                    || printFormat == 171 || printFormat == 134
                    || printFormat == 35 || printFormat == 240
                    || printFormat == 137 || printFormat == 115
                    || printFormat == 148 || printFormat == 163
                    || printFormat == 158) {
                rowsPerPage = 28;
            } else if (printFormat == 48) {
                rowsPerPage = 29;
            } else if (printFormat == 103) {
                rowsPerPage = 30;
            } else if (printFormat == 41 || printFormat == 3
                    || printFormat == 72 || printFormat == 62
                    || printFormat == 93 || printFormat == 107) {
                rowsPerPage = 31;
            } else if (printFormat == 92) {
                rowsPerPage = 32;
            } else if (printFormat == 231 || printFormat == 197
                    || printFormat == 195 || printFormat == 241
                    || printFormat == 189) {
                rowsPerPage = 33;
            } else if (printFormat == 52 || printFormat == 58) {
                rowsPerPage = 34;
            } else if (printFormat == 40) {
                rowsPerPage = 35;
            } else if (printFormat == 206) {
                rowsPerPage = 37;
            } else if (printFormat == 8 || printFormat == 49
                    || printFormat == 18 || printFormat == 67
                    || printFormat == 11 || printFormat == 19
                    || printFormat == 162 || printFormat == 234
                    || printFormat == 34 || printFormat == 53
                    || printFormat == 193 || printFormat == 54
                    || printFormat == 60 || printFormat == 59
                    || printFormat == 51 || printFormat == 16
                    || printFormat == 136 || printFormat == 71
                    || printFormat == 177 || printFormat == 17
                    || printFormat == 20 || printFormat == 21
                    || printFormat == 10 || printFormat == 37
                    || printFormat == 50 || printFormat == 35
                    || printFormat == 240 || printFormat == 42
                    || printFormat == 43 || printFormat == 61
                    || printFormat == 64 || printFormat == 75
                    || printFormat == 210 || printFormat == 68
                    || printFormat == 161 || printFormat == 233
                    || printFormat == 69 || printFormat == 79
                    || printFormat == 86 || printFormat == 1078
                    || printFormat == 237 || printFormat == 227
                    || printFormat == 90 || printFormat == 95
                    || printFormat == 98 || printFormat == 100
                    || printFormat == 226 || printFormat == 101
                    || printFormat == 102 || printFormat == 103
                    || printFormat == 104 || printFormat == 106
                    || printFormat == 109 || printFormat == 112
                    || printFormat == 129
                    || printFormat == 196 || printFormat == 151
                    || printFormat == 31 || printFormat == 137
                    || printFormat == 168 || printFormat == 122) {
                // Rows per page equal the number of rows being printed, so everything fits on one
                // page. This exclusion list must stay the same set as the one guarding the export
                // branch below, or rowsPerPage and the exported rows will count different
                // collections. An empty collection gives zero here, and the later modulo then
                // throws and is caught.
                if (splitByTax && !voucherType.isUnpaged()
                        && printFormat != 16 && printFormat != 136
                        && printFormat != 71 && printFormat != 177
                        && printFormat != 60 && printFormat != 237
                        && printFormat != 1078 && printFormat != 227
                        && printFormat != 226 && printFormat != 86
                        && printFormat != 106) {
                    rowsPerPage = this.itemsByCode.size();
                } else {
                    rowsPerPage = this.lines.size();
                }
            } else if (printFormat == 32 || printFormat == 45
                    || voucherType.isUnpaged()) {
                rowsPerPage = this.lines.size();
            } else {
                rowsPerPage = 17;
            }

            Vector exportLines = new Vector();

            // Same format exclusions as the rows-per-page choice above. When it holds, rows come
            // from itemsByCode; otherwise they come from the plain line list.
            if (splitByTax && !voucherType.isUnpaged()
                    && printFormat != 16 && printFormat != 136
                    && printFormat != 71 && printFormat != 177
                    && printFormat != 60 && printFormat != 226
                    && printFormat != 1078 && printFormat != 237
                    && printFormat != 227 && printFormat != 86
                    && printFormat != 106) {

                // Lines come from the items keyed by code
                if (printFormat == 46) {
                    // Hashtable enumeration order is unspecified, so these rows are sorted after
                    // they are collected.
                    Enumeration itemVals = this.itemsByCode.elements();
                    while (itemVals.hasMoreElements()) {
                        exportLines.add(itemVals.nextElement());
                    }
                    // Two extra rows are counted per distinct rate. For example, 3 rates and 10
                    // items give 16 rows; with 25 rows per page that is copyCount 0 and
                    // columnCount 16, later padded to one full page.
                    int effectiveRows = (countDistinctRates(exportLines, printFormat) << 1)
                            + exportLines.size();
                    this.copyCount = effectiveRows / rowsPerPage;
                    this.columnCount = effectiveRows % rowsPerPage;
                } else {
                    if (printFormat == 100) {
                        // Format 100 ignores any firstRow offset, so its page count starts at the
                        // first row.
                        this.firstRow = 0;
                    }
                    // firstRow shifts the count. For example, 20 items with firstRow 5 and 12 rows
                    // per page give 25, which is copyCount 2 and columnCount 1.
                    this.columnCount = (this.itemsByCode.size() + this.firstRow) % rowsPerPage;
                    this.copyCount = (this.itemsByCode.size() + this.firstRow) / rowsPerPage;
                    Enumeration itemVals = this.itemsByCode.elements();
                    while (itemVals.hasMoreElements()) {
                        exportLines.add(itemVals.nextElement());
                    }
                }

                // The comparators take this builder, so the sort may use its state. The sort is in
                // place on exportLines and must run before padding, so the empty rows stay at the
                // end.
                if (printFormat == 46) {
                    Collections.sort(exportLines, new ReverseLineOrder(this));
                } else if ((printFormat == 19 || printFormat == 234 || printFormat == 162)
                        && voucherType.isPrioritySorted()) {
                    Collections.sort(exportLines, new PriorityLineOrder(this));
                } else {
                    Collections.sort(exportLines, new DefaultLineOrder(this));
                }

            } else {
                // Lines are the plain line list
                if (printFormat == 4 || printFormat == 77
                        || printFormat == 209 || printFormat == 205
                        || printFormat == 194 || printFormat == 230
                        || printFormat == 13 || printFormat == 25
                        || printFormat == 94 || printFormat == 26
                        || printFormat == 16 || printFormat == 136
                        || printFormat == 71 || printFormat == 177
                        || printFormat == 17 || printFormat == 37
                        || printFormat == 185 || printFormat == 162
                        || printFormat == 234 || printFormat == 34
                        || printFormat == 53 || printFormat == 193
                        || printFormat == 54 || printFormat == 60
                        || printFormat == 59 || printFormat == 11
                        || printFormat == 40 || printFormat == 44
                        || printFormat == 173 || printFormat == 214
                        || printFormat == 38 || printFormat == 215
                        || printFormat == 217 || printFormat == 52
                        || printFormat == 58 || printFormat == 75
                        || printFormat == 210 || printFormat == 79
                        || printFormat == 86 || printFormat == 1078
                        || printFormat == 237 || printFormat == 227
                        || printFormat == 90 || printFormat == 95
                        || printFormat == 69 || printFormat == 98
                        || printFormat == 100 || printFormat == 226
                        || printFormat == 102 || printFormat == 103
                        || printFormat == 106 || printFormat == 109
                        || printFormat == 10 || printFormat == 92
                        || printFormat == 129 || printFormat == 196
                        || printFormat == 174 || printFormat == 175
                        || printFormat == 203
                        || printFormat == 18 || printFormat == 151
                        || printFormat == 211 || printFormat == 157
                        || printFormat == 218 || printFormat == 216
                        || printFormat == 75 || printFormat == 210
                        || printFormat == 204 || printFormat == 189
                        || printFormat == 195 || printFormat == 197
                        || printFormat == 235 || printFormat == 231
                        || printFormat == 229 || printFormat == 206
                        || printFormat == 241 || printFormat == 187
                        || printFormat == 122 || printFormat == 166) {
                    // These formats count only the lines themselves, with no extra rows.
                    this.columnCount = this.lines.size() % rowsPerPage;
                    this.copyCount = this.lines.size() / rowsPerPage;
                } else {
                    if (printFormat == 46 || printFormat == 50
                            || printFormat == 70 || printFormat == 66) {
                        int rateCount = countDistinctRates(this.lines, printFormat);
                        // A lineCount of 12 is counted as 11 for the last-page remainder but as 12
                        // for the page count. For example, 20 lines, 2 rates, lineCount 12 and 24
                        // rows per page give columnCount 9 and copyCount 1.
                        this.columnCount = (rateCount + this.lines.size()
                                + (this.lineCount == 12 ? 11 : this.lineCount)) % rowsPerPage;
                        this.copyCount = (rateCount + this.lines.size()
                                + this.lineCount) / rowsPerPage;
                    } else if (printFormat == 48) {
                        // Each distinct rate adds two rows, as for format 46 in the other branch.
                        int effectiveCount = (countDistinctRates(this.lines, printFormat) << 1)
                                + this.lines.size();
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else if (printFormat == 148 || printFormat == 140) {
                        // Six fixed extra rows plus lineCount, with the same 12 to 11 substitution
                        // in the remainder. Unlike the branch above, this one applies the
                        // substituted value to both counts.
                        int effectiveCount = this.lines.size() + 6
                                + (this.lineCount == 12 ? 11 : this.lineCount);
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else if (printFormat == 163) {
                        int effectiveCount = this.lines.size() + 6;
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else if (printFormat == 19) {
                        // One extra row is counted per distinct tax code.
                        int effectiveCount = this.lines.size() + this.countDistinctTaxCodes(this.lines);
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else {
                        this.columnCount = (this.lines.size()
                                + (this.lineCount == 12 ? 11 : this.lineCount))
                                % rowsPerPage;
                        this.copyCount = (this.lines.size() + this.lineCount) / rowsPerPage;
                    }
                }
                // exportLines now refers to this.lines itself, so the padding below appends empty
                // LineItems to the builder's own line list.
                exportLines = this.lines;
            }

            // These formats count pages from the bare number of lines
            if (printFormat == 6 || printFormat == 9 || printFormat == 15
                    || printFormat == 28 || printFormat == 1 || printFormat == 164
                    || printFormat == 14 || printFormat == 55 || printFormat == 41
                    || printFormat == 62 || printFormat == 57 || printFormat == 72
                    || printFormat == 3 || printFormat == 36 || printFormat == 7
                    || printFormat == 5 || printFormat == 1077 || printFormat == 1088
                    || printFormat == 93 || printFormat == 38 || printFormat == 107
                    || printFormat == 108 || printFormat == 111 || printFormat == 224
                    || printFormat == 181 || printFormat == 110 || printFormat == 232
                    || printFormat == 178 || printFormat == 165 || printFormat == 113
                    || printFormat == 191 || printFormat == 198 || printFormat == 171
                    || printFormat == 134 || printFormat == 117 || printFormat == 154
                    || printFormat == 183 || printFormat == 115 || printFormat == 120
                    || printFormat == 127 || printFormat == 131 || printFormat == 40
                    || printFormat == 174 || printFormat == 175 || printFormat == 203
                    || printFormat == 162 || printFormat == 234 || printFormat == 123
                    || printFormat == 53 || printFormat == 193 || printFormat == 185
                    || printFormat == 158) {
                // This condition decides which collection is counted. It is not the same set of
                // exclusions as the export branch, so for some formats the count and the exported
                // rows can come from different collections.
                if (!splitByTax || voucherType.isUnpaged()
                        || printFormat == 16 || printFormat == 136
                        || printFormat == 71 || printFormat == 177
                        || printFormat == 75 || printFormat == 210) {
                    this.columnCount = this.lines.size() % rowsPerPage;
                    this.copyCount = this.lines.size() / rowsPerPage;
                } else {
                    this.columnCount = this.itemsByCode.size() % rowsPerPage;
                    this.copyCount = this.itemsByCode.size() / rowsPerPage;
                }
            }

            // Format 171 has 27 rows on the first page and 47 on each later page. For example, 30
            // lines give columnCount 3 and copyCount 57 / 47 = 1. The last page is then padded
            // with 44 empty rows, so 74 rows are exported. A size of 74 gives columnCount 27 and
            // copyCount 1, and because 27 >= 27, copyCount ends as 2.
            if (printFormat == 171) {
                int totalLines = splitByTax ? this.itemsByCode.size() : this.lines.size();
                int itemsPerFirstPage = 27;
                int itemsPerSubPage   = 47;
                this.columnCount = totalLines > itemsPerFirstPage
                        ? (totalLines - itemsPerFirstPage) % itemsPerSubPage
                        : totalLines % itemsPerFirstPage;
                this.copyCount = totalLines > itemsPerFirstPage
                        ? (totalLines + itemsPerFirstPage) / itemsPerSubPage
                        : totalLines / itemsPerFirstPage;
                // Padding happens only when the last page is partly filled. An exact fit leaves
                // the counts as they are.
                if (this.columnCount > 0) {
                    int pageSize = totalLines > itemsPerFirstPage
                            ? itemsPerSubPage
                            : itemsPerFirstPage;
                    this.copyCount++;
                    while (this.columnCount < pageSize) {
                        exportLines.add(new LineItem());
                        this.columnCount++;
                    }
                    // The counts are worked out again from the padded size, since the padding may
                    // have moved rows past the first page.
                    if (exportLines.size() > itemsPerFirstPage) {
                        this.columnCount = exportLines.size() % itemsPerSubPage;
                        this.copyCount   = exportLines.size() / itemsPerSubPage;
                        if (this.columnCount >= itemsPerFirstPage) {
                            this.copyCount++;
                        }
                    }
                }
            } else {
                // Pad the last page with empty lines
                if (this.columnCount > 0) {
                    this.copyCount++;
                    while (this.columnCount < rowsPerPage) {
                        exportLines.add(new LineItem());
                        this.columnCount++;
                    }
                }
            }

            return exportLines;
        } catch (Exception exception) {
            // Any failure, including a modulo by zero when the counted collection is empty, is
            // reported to the user and returns null. Callers must handle a null result.
            exception.printStackTrace();
            MessageDialogs.showError(this.context.getFrame(),
                    "Error in setting lines of printing format.");
            return null;
        }
    }
    
    // Amount to show, chosen by the invoice's approval status
    private long getAmount(boolean toWord) {
        if (!(this.invoice.getApprovalStatus() == null)) {
            if (this.invoice.getApprovalStatus().equals("Y")) {
                if (this.invoice.getApprovedAmount() > 0l && !toWord) {
                    return this.invoice.getApprovedAmount();
                }
                return this.invoice.getGrossAmount();
            } else if (this.invoice.getApprovalStatus().equals("A")) {
                return this.invoice.getNetAmount();
            }
        }
        return this.invoice.getGrossAmount();
    }

    /**
     * This is the mirror of getAmount: status "A" returns gross and every other status, or none,
     * returns net.
     */
    private long getTotal() {
        if (!(this.invoice.getApprovalStatus() == null)
                && this.invoice.getApprovalStatus().equals("A")) {
            return this.invoice.getGrossAmount();
        } else {
            return this.invoice.getNetAmount();
        }
    }

    /**
     * Builds the HTML amount cell, with an optional "Book to" line, and makes sure it ends with a
     * single closing HTML tag.
     */
    private String buildHtmlLine(VoucherType voucherType, boolean base) {
        String note = null;
        if ((this.invoice.getNote() != null)) {
            // Only the note text before the first "<br>" is kept for the approved-amount line.
            note = this.invoice.getNote().split("<br>")[0];
        }

        // An approved invoice with a positive approved amount shows the note followed by that
        // amount. With no positive approved amount it shows the full note, or " Cash " when there
        // is none. A voucher type that ignores approval always shows the formatted
        // getAmount(false) value.
        String amount = (this.isApproved(this.invoice) && !voucherType.ignoresApproval()) ? (this.invoice
                .getApprovedAmount() > 0l ? (note.toString()
                + "<br>" + AmountFormatter.getInstance().format(
                        voucherType,
                        this.invoice.getApprovedAmount(),
                        this.invoice.getCurrency(),
                        this.invoice.getCurrencyFormat(),
                        base))
                : ((this.invoice.getNote() != null) ? this.invoice.getNote()
                        : " Cash "))
                : AmountFormatter.getInstance().format(
                        voucherType,
                        this.getAmount(false),
                        this.invoice.getCurrency(),
                        this.invoice.getCurrencyFormat(),
                        base);

        // Format 111 never shows the book line. The others show it only when the voucher type asks
        // for it and the book has a name.
        String toBook = (voucherType.getFormatId() != 111) ? (voucherType
                .showsBookTo() ? (this.invoice.getBook().getName() != null) ? ("<br>{ Book to: "
                + this.invoice.getBook().getName() + " }") : "" : "") : "";

        // Any closing tag is removed from the combined text first, so the result always ends with
        // exactly one.
        return (amount + toBook).replace("</HTML>", "") + "</HTML>";
    }

}
