package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Charge;
import com.as.common.Item;
import com.as.common.LineItem;
import com.as.common.TaxRate;
import com.as.common.messages.Group;
import com.as.common.messages.Invoice;
import com.as.common.messages.Section;
import com.as.common.messages.VoucherType;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.imageio.ImageIO;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Builds a JasperPrint for one invoice under one voucher type. Which rows go to the report, and in
 * what order, depends on the voucher type's format id.
 */
public class LineItemBuilder
{

    private Vector lines;
    private Hashtable<Long, Item> itemsById = null;
    private NumberUtil numberUtil;
    private AppContext context = null;
    private Invoice invoice = null;
    private Vector extraDocuments = null;
    private boolean directView = false;
    private boolean customerCopy = false;
    private long defaultTax2Id;
    private BigDecimal total = BigDecimal.ZERO;
    private BigDecimal cessAmount = BigDecimal.ZERO;
    private String cessRateText = null;
    private BigDecimal baseAmount = null;
    private BigDecimal advanceTotal = null;
    private BigDecimal adjustmentsTotal = null;
    private BigDecimal discountTotal = null;
    private BigDecimal exchangeRate = BigDecimal.ONE;
    private Hashtable<String, LineItem> itemsByCode = null;
    private TaxRate details;
    private StringBuffer sb;
    private int columnCount;
    private int originalPages;
    private int copyMode = 0;
    private VoucherType printSettings;
    private String flexibleFormat = null;
    private String code;
    private StringBuffer headerBuffer;
    private StringBuffer footerBuffer;
    private StringBuffer trailerBuffer;


    /**
     * Overwrites invoice, printSettings, copyMode, code and total as it runs. It may also change
     * the invoice itself: its tax ids, gross amount and net amount. On any exception it shows an
     * error dialog and returns null instead of throwing.
     */
    public final JasperPrint buildPrint(Invoice inv, VoucherType t) {
        invoice = inv;
        printSettings = t;
        JasperPrint jp = null;
        // copyMode only moves from 0 to 1 here, and it is never reset. A later call on the same
        // builder keeps single-copy mode even if the setting changes.
        if (!customerCopy) {
            if (context.getSettings().isSingleCopyPrint()) {
                copyMode = 1;
            }
        }
        // A code set before this call is used as given. Otherwise it is built from the series and
        // number. When a manual number exists, that number wins, prefixed by the series prefix.
        if (code == null) {
            code = NumberUtil.formatVoucherNumber(invoice.getSeriesId(), invoice.getNumber());
            if (invoice.getManualNumber() != null) {
                code = (context.getSeriesPrefix(invoice.getSeriesId()) + " " + invoice.getManualNumber()).trim();
            }
        }
        // The total uses baseAmount, advanceTotal and adjustmentsTotal as they are when the call
        // starts. Those that are null count as zero, as do null freight, packing and other
        // charges.
        try {
            total = NumberUtil.nullToZero(adjustmentsTotal).add(
                    NumberUtil.nullToZero(baseAmount).add(NumberUtil.nullToZero(advanceTotal)).add(
                    NumberUtil.nullToZero(invoice.getFreight()).add(NumberUtil.nullToZero(invoice.getPackingCharges())).add(NumberUtil.nullToZero(invoice.getOtherCharges()))));
            lines = new Vector();
            Vector<Section> sctns = new Vector();
            // Only headings whose voucher type id matches t are kept, in context order. Element i
            // later becomes the heading of copy i.
            if (context.getReportHeadings() != null && context.getReportHeadings().size() > 0) {
                for (int i = 0; i < context.getReportHeadings().size(); i++) {
                    Section secn = (Section) context.getReportHeadings().elementAt(i);
                    if (t.getId() == secn.getVoucherTypeId()) {
                        sctns.add(secn);
                    }
                }
            }
            Vector group = null;
            // Formats 242 to 244 skip all line building, sorting, adjustments and extra documents.
            // They print straight from the rows buildLookupRows leaves in lines.
            if (t.getFormatId() == 242 || t.getFormatId() == 243 || t
                    .getFormatId() == 244) {
                buildLookupRows(invoice, t, directView);
                group = lines;
            } else {
                if (t.getFormatId() == 49) {
                    groupByNameAndCode(invoice, t);
                } else if (t.getFormatId() == 60) {
                    groupByUnitAndDimensions(invoice, t);
                    // Format 60 clears both tax ids on the invoice itself, not on a copy. Later
                    // use of this invoice object sees them as 0.
                    invoice.setTaxId(0L);
                    invoice.setSecondTaxId(0L);
                } else if (t.getFormatId() == 1078 || t.getFormatId() == 237 || t
                        .getFormatId() == 227 || t.getFormatId() == 86) {
                    // buildLines must fill lines before groupByCodeAndWidth runs on them.
                    buildLines(invoice, t, false);
                    groupByCodeAndWidth(invoice, t);
                } else if (t.isDetailed() && t.isItemWise()) {
                    switch (t.getFormatId()) {

                        case 3:
                            buildConsecutiveRows(invoice, t, false);
                            break;
                        case 197:
                        case 228:
                        case 229:
                        case 231:
                        case 235:
                            buildLines(invoice, t, false);
                            buildItemRows(invoice, t, false);
                            break;
                        default:
                            buildAmountRows(invoice, t, false);
                            break;
                    }
                } else {
                    buildLines(invoice, t, false);
                }
                // Every sort below runs on the rows as built, before adjustments and extra
                // documents are added. Rows added later stay at the end, unsorted.
                if (t.getFormatId() == 19 || t.getFormatId() == 234 || t
                        .getFormatId() == 162) {
                    Collections.sort(lines, new InvoiceSortByDate(this));
                } else if (t.getFormatId() == 67) {
                    Collections.sort(lines, new ExciseInvoiceMultiSortByCNO(this));
                } else if (t.getFormatId() == 185) {
                    regroupRows(t);
                } else if (t.getFormatId() == 90 || t.getFormatId() == 109) {
                    // Formats 90 and 109 build a per-name summary into flexibleFormat and then
                    // sort the rows by code. The summary is keyed by item name, so rows with the
                    // same name are merged there. Their quantities and amounts are added, and the
                    // rows themselves are left unchanged.
                    Collections.sort(lines, new InvoiceSortByName(this));
                    HashMap<String, LineItem> map = new HashMap<String, LineItem>();
                    if (lines.size() > 0) {
                        for (LineItem li : (Vector<LineItem>) lines) {
                            if (map.containsKey(li.getItemName())) {
                                LineItem exist = map.get(li.getItemName());
                                exist.setQuantity(exist.getQuantity().add(li.getQuantity()));
                                exist.setAmount(exist.getAmount().add(li.getAmount()));
                            } else {
                                // A new LineItem is used so that adding into the summary leaves
                                // the printed row untouched.
                                LineItem ln = new LineItem();
                                ln.setUnit(li.getUnit());
                                ln.setQuantity(li.getQuantity());
                                ln.setAmount(li.getAmount());
                                map.put(li.getItemName(), ln);
                            }
                        }
                    }
                    // The TreeMap orders the summary by item name. The HashMap alone would give no
                    // fixed order.
                    Map<String, LineItem> map2 = new TreeMap<String, LineItem>(map);
                    StringBuffer sbb = new StringBuffer();
                    sbb.append("<html>");
                    for (Map.Entry<String, LineItem> mapEntry : map2.entrySet()) {
                        String key = mapEntry.getKey();
                        LineItem value = mapEntry.getValue();
                        sbb.append(new StringBuilder("<b>").append(key).append("</b>").toString());
                        sbb.append(" &nbsp; Qty: ");
                        sbb.append(numberUtil.roundQuantity(value.getUnit(), value.getQuantity()));
                        sbb.append(" &nbsp; Amount: ");
                        sbb.append(AdcNumberFormatter.getDefault().setAmount((value.getAmount())));
                        sbb.append("<br>");
                    }
                    sbb.append("</html>");
                    flexibleFormat = sbb.toString();
                    Collections.sort(lines, new InvoiceSortByCode(this));
                } else if (t.getFormatId() == 106 && t.isMergeLines()) {
                    HashMap<String, LineItem> map = new HashMap<String, LineItem>();
                    if (lines.size() > 0) {
                        for (LineItem li : (Vector<LineItem>) lines) {
                            String key = li.getUnit() + "#" + li.getTaxId() + "#" + li
                                    .getSecondTaxId();
                            LineItem exist = null;
                            if ((exist = map.get(key)) == null) {
                                exist = li;
                            } else {
                                // Only the quantity already held is rounded to the unit before the
                                // new quantity is added.
                                exist.setQuantity(numberUtil.roundQuantity(li.getUnit(), exist.getQuantity()).add(li.getQuantity()));

                                BigDecimal val = exist.getAmount();
                                exist.setAmount(AdcNumberFormatter.getDefault().setAmount(val)
                                        .add(li.getAmount()));

                                val = exist.getTaxAmount();
                                exist.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(val)
                                        .add(li.getTaxAmount()));

                                val = exist.getSecondTaxAmount();
                                exist.setSecondTaxAmount(AdcNumberFormatter.getDefault().setAmount(val).add(
                                        li.getSecondTaxAmount()));
                            }
                            map.put(key, exist);
                        }

                        Map<String, LineItem> map2 = new TreeMap<String, LineItem>(map);
                        StringBuffer sbb = new StringBuffer();
                        sbb.append("<html>");
                        for (Map.Entry<String, LineItem> mapEntry : map2.entrySet()) {
                            String key = mapEntry.getKey();
                            LineItem value = mapEntry.getValue();
                            // This assumes both tax ids of every merged row are present in
                            // context.getTaxRates().
                            TaxRate taxRate = (TaxRate) context.getTaxRates().get(value.getTaxId());
                            // For type "A" the label starts over as "D (@" plus the rounded
                            // percent, but only when that percent is nonzero. The tax amount is
                            // then added when it is nonzero. Other types add the fixed amount with
                            // "/-) " after whatever label is already there.
                            if (taxRate.getType().equals("A")) {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getPercent()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setTaxLabel("D (@");
                                    value.setTaxLabel(value.getTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getPercent()) + "%) ");
                                }
                                BigDecimal val = (value.getTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getTaxAmount());
                                    value.setTaxLabel(value.getTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            } else {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getFixedAmount()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setTaxLabel(value.getTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getFixedAmount()) + "/-) ");
                                }
                                BigDecimal val = (value.getTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getTaxAmount());
                                    value.setTaxLabel(value.getTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            }
                            // A label that is still exactly "General" after the steps above is
                            // blanked.
                            if (value.getTaxLabel().equals("General")) {
                                value.setTaxLabel("");
                            }
                            taxRate = (TaxRate) context.getTaxRates().get(value.getSecondTaxId());
                            if (taxRate.getType().equals("A")) {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getPercent()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setSecondTaxLabel("D (@");
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getPercent()) + "%) ");
                                }
                                BigDecimal val = (value.getSecondTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getSecondTaxAmount());
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            } else {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getFixedAmount()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getFixedAmount()) + "/-) ");
                                }
                                BigDecimal val = (value.getSecondTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getSecondTaxAmount());
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            }
                            if (value.getSecondTaxLabel().equals("General")) {
                                value.setSecondTaxLabel("");
                            }
                        }
                    }
                } else if (t.getFormatId() == 68 || t.getFormatId() == 161 || t
                        .getFormatId() == 233) {
                    Collections.sort(lines, new InvoiceSortByAmount(this));
                } else if (t.getFormatId() == 140 || t.getFormatId() == 163 || t
                        .getFormatId() == 201 || t
                        .getFormatId() == 168 || t.getFormatId() == 148) {
                    buildTaxColumns(t);
                }
                // Adjustment lines come before the charges of extra documents.
                if (t.hasAdjustments()) {
                    addAdjustmentLines(inv.getAdjustments(), lines);
                }
                if (extraDocuments != null) {
                    for (int i = 0; i < extraDocuments.size(); i++) {
                        if (extraDocuments.elementAt(i) instanceof Group) {
                            Group grp = (Group) extraDocuments.elementAt(i);
                            // Each charge from an extra Group is printed as a returned line. Its
                            // quantity is negated, and its amount is the negated gross value. That
                            // amount is also taken off the invoice gross, the invoice net and
                            // total.
                            for (Charge chrg : (Vector<Charge>) grp.getCharges()) {
                                Charge ch = chrg;
                                LineItem liLine = ItemFactory.toLineItem(ch, "P", false);
                                // The base quantity is negated before quantity is copied from it.
                                // Quantity must end up negative too.
                                liLine.setBaseQuantity(liLine.getBaseQuantity().negate());
                                liLine.setRate(AdcNumberFormatter.getDefault().setAmount(
                                        ch.getRate()));
                                liLine.setQuantity(liLine.getBaseQuantity());
                                CodeConverter.getInstance().convert(liLine, 0L);
                                liLine.setCharges(
                                        AdcNumberFormatter.getDefault().setAmount(
                                                ch.getLabourCharge()).add(
                                                AdcNumberFormatter.getDefault().setAmount(
                                                ch.getOtherCharge()).add(AdcNumberFormatter.getDefault()
                                                .setAmount(ch.getExtraCharge()))));
                                liLine.setAmount(liLine.getGrossValue().negate());
                                invoice.setGrossAmount(invoice.getGrossAmount().add(liLine.getAmount()));
                                invoice.setNetAmount(invoice.getNetAmount().add(liLine.getAmount()));
                                total = total.add(liLine.getAmount());
                                lines.add(liLine);
                            }
                        }
                    }
                }
                // For formats 242 to 244, group is simply lines. For all others it is whatever
                // selectPrintLines returns.
                group = selectPrintLines(t.getFormatId(), t.isItemWise(), t);
            }
            ReportDataSource ds = new ReportDataSource(group);
            // dss[0] stays null. Index 0 is the first copy, filled from ds, and only indices 1 and
            // up are used below. A separate data source is made for each copy because a report
            // fill reads its source once.
            ReportDataSource dss[] = new ReportDataSource[t.getCopies()];
            for (int i = 1; i < t.getCopies(); i++) {
                dss[i] = new ReportDataSource(group);
            }
            HashMap param = buildPrintMap(t, sctns, originalPages, group.size(), false);
            // Formats 68 and 69 print one report per name, and all of them are merged into one
            // print. Every other format prints a single report.
            if (t.getFormatId() != 69 && t.getFormatId() != 68) {
                if (t.getFormatId() == 242 || t.getFormatId() == 243
                        || t
                        .getFormatId() == 244) {
                    // Formats 242 to 244 rebuild the lookup rows before filling. The ds made above
                    // still wraps the group taken before this point.
                    buildLookupRows(invoice, t, directView);
                    jp = JasperFillManager.fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param, ds);
                } else {
                    jp = JasperFillManager.fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param, ds);
                }
            } else {
                // one report per name, all joined into a single print
                Hashtable hashtable = splitLinesByName((Invoice) ObjectCopier.deepCopy(invoice), t);
                int pageNo = 0;
                Enumeration enumeration = hashtable.keys();
                while (enumeration.hasMoreElements()) {
                    pageNo++;
                    String name = (String) enumeration.nextElement();
                    Vector nameLines = (Vector) hashtable.get(name);
                    ReportDataSource nameSource = new ReportDataSource(nameLines);
                    param.put("name", name);
                    // An empty taxes value is passed as null.
                    if (param.get("taxes") == null || param.get("taxes").equals("")) {
                        param.put("taxes", null);
                    }
                    // Only the first name filled gets totalPages 1. The rest get 0.
                    param.put("totalPages", pageNo == 1 ? 1 : 0);
                    JasperPrint jp2 = JasperFillManager.fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param,
                            nameSource);
                    // The first name's report becomes the base print. Pages of each later name are
                    // put at index 0, one at a time, so a later name comes before the earlier
                    // ones. Within one name, page order is reversed.
                    if (jp == null) {
                        jp = jp2;
                        continue;
                    }
                    if (jp2 != null) {
                        for (JRPrintPage jpp : (List<JRPrintPage>) jp2.getPages()) {
                            jp.addPage(0, jpp);
                        }
                    }
                }
            }

            // Extra copies are added only in copyMode 0. Copy i takes heading i when one exists;
            // otherwise it keeps the last heading set. Its pages are added after the pages already
            // there.
            if (copyMode == 0 && t.getCopies() > 1) {
                for (int i = 1; i < t.getCopies(); i++) {
                    if (i < sctns.size()) {
                        Section secn = (Section) sctns.elementAt(i);
                        param.put("rep_heading", secn.getHeading());
                    }
                    // The signature image is read again for each copy, because the earlier stream
                    // has been used. The same bytes feed both the stream and the decoded image.
                    // The stream is at its end by the time it is passed on.
                    if (param.get("sign_img") != null) {
                        byte[] img = (byte[]) (context.getResource(context.getSignatureImagePath()));
                        ByteArrayInputStream bais = new ByteArrayInputStream(img);
                        param.put("sign_img", bais);
                        param.put("buff_sign_img", ImageIO.read(bais));
                    }
                    JasperPrint jp2 = fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param, dss[i]);
                    // i starts at 1, so i > 0 always holds here. Only the null check on jp2 has
                    // effect.
                    if (i > 0 && jp2 != null) {
                        for (JRPrintPage jpp : (List<JRPrintPage>) jp2.getPages()) {
                            jp.addPage(jpp);
                        }
                    }
                }
            }

            // The annexure is filled from its own parameter map and added after every copy.
            if (t.hasAnnexure()) {
                JasperPrint jp2 = fillExtraReport(t, buildPrintMap(t, null, 0, 0, true), false);
                if (jp2 != null) {
                    for (JRPrintPage jpp : (List<JRPrintPage>) jp2.getPages()) {
                        jp.addPage(jpp);
                    }
                }
            }
            // code is cleared only on success, so the next call builds it again. After an
            // exception, the code computed in this call stays set and is reused next time.
            code = null;
            return jp;
        } catch (Exception ex) {
            ex.printStackTrace();
            String msg = ex.getMessage();
            MessageDialogs.showError(context.getMainFrame(), "Error in compilation of sale printing.");
        }
        return null;
    }
}
