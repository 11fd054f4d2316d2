package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.InvoiceLine;
import com.as.common.PrimaryGroup;
import com.as.common.RateDefinition;
import com.as.common.SaleLine;
import com.as.common.SecondaryGroup;
import com.as.common.TaxCalculation;
import com.as.common.messages.GroupTax;
import com.as.common.messages.Invoice;
import com.as.common.messages.Ledger;
import com.as.common.messages.PriceRecord;
import com.as.common.messages.VoucherType;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Builds line item summary data for print invoices.
 */
public class LineItemBuilder {

    private Vector lines;
    private Hashtable<Long, InvoiceLine> itemsById = null;
    private NumberUtil calculator;
    private AppContext context = null;
    private Invoice invoice = null;
    private BigDecimal cessAmount = BigDecimal.ZERO;
    private String cessRateText = null;
    private BigDecimal exchangeRate = BigDecimal.ONE;
    private BigDecimal multiplier = BigDecimal.ONE;

    private StringBuffer exp1Buf;
    private StringBuffer exp3Buf;

    // Appends total rows, tax breakdowns and additional heads to the
    // exp1Buf/exp3Buf label/amount fragments.
    private void appendTotalsHtml(VoucherType vtype, boolean exportFlag) {
        exp1Buf.append("<HTML>");
        exp3Buf.append("<HTML>");

        BigDecimal totalDC = BigDecimal.ZERO;

        Vector<InvoiceLine> temp = new Vector<InvoiceLine>();
        // Hashtable enumeration order is unspecified, so the items are copied into temp and sorted
        // before any row is written.
        for (Enumeration e = itemsById.elements(); e.hasMoreElements();) {
            InvoiceLine currItem = (InvoiceLine) e.nextElement();
            // sum up the negative amounts
            if (NumberUtil.compare(currItem.getAmount(),
                    new BigDecimal(0)) == -1) {

                // Only negative line amounts go into totalDC. The "Amount Before Tax" row then
                // adds them to the net amount. For example, a net of 1000 with a line of -50
                // prints 950.
                totalDC = totalDC.add(currItem.getAmount());
            }

            temp.add(currItem);
        }

        // sort temp to get order right
        Collections.sort(temp, new ItemOrderComparator(this));

        // printing summary in vtypes which do not have product
        // amount Before tax
        if (AmountFormatter.getInstance().isSummaryVoucher(vtype.getCode())) {
            exp1Buf.append("<TR><TD>").append(" Amount Before Tax ").append("</TD>");
            // Code 113 alone scales the before-tax amount by the voucher factor.
            if (vtype.getCode() == 113) {
                exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(
                        AdcNumberFormatter.getDefault().setAmount(invoice.getNetAmount()).add(totalDC).multiply(vtype.getFactor()), "IV")).append("</TD>");
            } else {
                exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(
                        AdcNumberFormatter.getDefault().setAmount(invoice.getNetAmount()).add(totalDC), "IV")).append("</TD>");
            }
        }
        // Ledger names are the keys, so lines that share a ledger add into one printed row.
        // Hashtable iteration order also decides the row order of these totals.
        Hashtable<String, BigDecimal> taxAmountMap = new Hashtable<String, BigDecimal>();
        boolean IS_INTER_STATE = false;
        // The same getAmount(true) and place of supply feed both the tax calculation and the
        // ledger lookup, so the key chosen below matches the split decided here.
        TaxCalculation taxCalculation = GstHelper.getInstance().buildTaxCalculation(getAmount(true), IS_INTER_STATE, invoice.getPlaceOfSupply());
        Ledger igstLedger = GstHelper.getInstance().getTaxLedger(getAmount(true), IS_INTER_STATE, invoice.getPlaceOfSupply());
        Ledger cgstLedger = GstHelper.getInstance().getCgstLedger();
        for (InvoiceLine item : temp) {
            RateDefinition rateDef = context.getRateDefinition(item.getTaxId());
            if (rateDef != null) {
                if (AmountFormatter.getInstance().isSummaryVoucher(vtype.getCode())) {
                    if (NumberUtil.compare(item.getAmount(), new BigDecimal(0)) == 1) {
                        // handle for igst
                        if (taxCalculation.isInterState() == true) {
                            // A missing key yields null; setAmount is relied on to turn that into
                            // a starting amount before add.
                            BigDecimal clsBal = (BigDecimal) taxAmountMap.get(igstLedger.getName());
                            clsBal = AdcNumberFormatter.getDefault().setAmount(clsBal).add(item.getAmount());
                            taxAmountMap.put(igstLedger.getName(), clsBal);
                        } //handle for cgst
                        else {
                            // Intra-state tax is split in half: half goes under igstLedger's name
                            // and half under the cgst ledger. For example, an amount of 18.00 adds
                            // 9.00 to each key.
                            BigDecimal cgstclsBal = (BigDecimal) taxAmountMap.get(igstLedger.getName());
                            // The halving goes through double, so an odd last digit can round. For
                            // example, 0.05 / 2 = 0.025 is not exact in binary.
                            cgstclsBal = AdcNumberFormatter.getDefault().setAmount(cgstclsBal).add(calculator.toDecimal(new Double(item.getAmount().doubleValue() / 2)));
                            taxAmountMap.put(igstLedger.getName(), cgstclsBal);
                            //handle sgst
                            BigDecimal sgstclsBal = (BigDecimal) taxAmountMap.get(cgstLedger.getName());
                            sgstclsBal = AdcNumberFormatter.getDefault().setAmount(sgstclsBal).add(calculator.toDecimal(new Double(item.getAmount().doubleValue() / 2)));
                            taxAmountMap.put(cgstLedger.getName(), sgstclsBal);
                        }
                    }
                } else {
                    // only these voucher categories print their tax rows
                    if (vtype.getCategory() == 5
                            || vtype.getCategory() == 6
                            || vtype.getCategory() == 10
                            || vtype.getCategory() == 11
                            || vtype.getCategory() == 9) {
                        // Exported vouchers with base code 133 pass false where the general branch
                        // passes true for the same flag.
                        if (exportFlag && vtype.getBaseCode() == 133) {
                            if (AmountFormatter.getInstance().isAlternateFormat(vtype.getBaseCode())) {
                                AmountFormatter.getInstance().appendTaxRowsAlternate(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply());
                            } else {
                                AmountFormatter.getInstance().appendTaxRows(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply(), multiplier);
                            }
                        } else if (vtype.getCode() != 129
                                && vtype.getCode() != 151
                                && vtype.getCode() != 196
                                && vtype.getCode() != 213
                                && vtype.getCode() != 191
                                && vtype.getCode() != 198
                                && vtype.getCode() != 133) {
                            InvoiceLine showItem = item;
                            BigDecimal tsSumAmount = showItem.getAmount();
                            // Only line type 1 on codes 111, 224 and 204 is scaled by the factor.
                            // Code 214 scales every line. The alternate format below still
                            // receives the unscaled amount.
                            if ((vtype.getCode() == 111
                                    || vtype.getCode() == 224
                                    || vtype.getCode() == 204) && showItem.getLineType() == 1) {
                                tsSumAmount = tsSumAmount.multiply(vtype.getFactor());
                            }
                            if (vtype.getCode() == 214) {
                                tsSumAmount = tsSumAmount.multiply(vtype.getFactor());
                            }

                            if (AmountFormatter.getInstance().isAlternateFormat(vtype.getCode())) {
                                AmountFormatter.getInstance().appendTaxRowsAlternate(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), true, exchangeRate, invoice.getPlaceOfSupply());
                            } else {
                                AmountFormatter.getInstance().appendTaxRows(item.getTaxId(), tsSumAmount, item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), true, exchangeRate, invoice.getPlaceOfSupply(), multiplier);
                            }
                        } else {
                            if (AmountFormatter.getInstance().isAlternateFormat(vtype.getCode())) {
                                AmountFormatter.getInstance().appendTaxRowsAlternate(item.getTaxId(), item.getAmount(), item.getTaxRate(),
                                        vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply());
                            } else {
                                AmountFormatter.getInstance().appendTaxRows(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply(), multiplier);
                            }
                        }
                    }
                }
            } else {
                // printing summary for tax forms
                exp1Buf.append("<TR><TD>").append(rateDef.getName()).append("</TD>");
                exp3Buf.append("<TR><TD>").append(
                        AdcNumberFormatter.getDefault().setAmount(item.getAmount(), "IV")).append("</TD>");
            }
        }

        // Cess is printed only when positive. A null amount counts as zero and prints nothing.
        if (NumberUtil.valueOrZero(cessAmount).doubleValue() > 0) {
            exp1Buf.append("<TR><TD>Cess @ " + cessRateText + "</TD>");
            exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(cessAmount, "IV")).append("</TD>");
        }
        // add tax to printing
        Iterator taxIter = taxAmountMap.entrySet().iterator();
        while (taxIter.hasNext()) {
            Map.Entry currTax = (Map.Entry) taxIter.next();
            exp1Buf.append("<TR><TD>").append((String) currTax.getKey()).append("</TD>");
            exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((BigDecimal) currTax.getValue(), "IV")).append("</TD>");
        }
        // additional heads of the invoice
        BigDecimal discountAmount = BigDecimal.ZERO;
        // Only additions with a positive ledger id print a row. Each prints credit minus debit,
        // divided by the exchange rate to 3 places HALF_UP. For example, credit 100, debit 0 and
        // rate 82 give 1.220.
        if (invoice.getAdditions() != null && !invoice.getAdditions().isEmpty() && vtype.isAdditionsHidden() != true) {

            for (InvoiceLine aItem : (Vector<InvoiceLine>) invoice.getAdditions()) {
                InvoiceLine aditem = (InvoiceLine) aItem;
                if (aditem.getLedgerId() > 0) {
                    exp1Buf.append("<TR><TD>").append(((Ledger) context.getLedgers().get(aditem.getLedgerId())).getName()).append("</TD>");

                    // For code 214 the addition is also multiplied by the factor, and a null
                    // factor counts as zero. discountAmount must repeat exactly the printed value,
                    // because the total for codes 111, 224 and 204 adds it.
                    if (vtype.getCode() == 214) {
                        exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP).multiply(NumberUtil.valueOrZero(vtype.getFactor())), "IV")).append("</TD>");
                        discountAmount = discountAmount.add(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP).multiply(NumberUtil.valueOrZero(vtype.getFactor())), "IV"));
                    } else {
                        exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</TD>");
                        discountAmount = discountAmount.add(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV"));
                    }
                }
            }

        }

        // The roundoff row prints only when the round-off compares unequal to null.
        if (NumberUtil.compare(invoice.getRoundOff(), null) != 0) {
            exp1Buf.append("<TR><TD>").append(" Disc./ Roundoff ").append("</TD>");
            exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getRoundOff().divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</TD>");
        }

        // Both buffers must end with the same number of rows, because each label in exp1Buf pairs
        // with the amount at the same position in exp3Buf.
        exp1Buf.append("<TR><TD><B>").append(" Invoice Total ").append("</B></TD>").append("</HTML>");
        // A factor of 1, or codes 45, 215 and 217, print the total converted by the exchange rate.
        // Other codes, except 111, 224 and 204, multiply the unconverted total by the factor.
        if (NumberUtil.compare(vtype.getFactor(), BigDecimal.ONE) == 0 || vtype.getCode() == 45 || vtype.getCode() == 215 || vtype.getCode() == 217) {
            exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal()).divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</B></TD>").append("</HTML>");
        } else if (vtype.getCode() != 111 && vtype.getCode() != 224 && vtype.getCode() != 204) {
            exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal().multiply(NumberUtil.valueOrZero(vtype.getFactor())), "IV")).append("</B></TD>").append("</HTML>");
        } else {
            // Codes 111, 224 and 204 rebuild the total. Only the taxable part is multiplied by the
            // factor, then tax, other tax, additions and round-off are added. The round-off is
            // added as it is and, unlike the rest, is not passed through setAmount.
            exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableAmount()).multiply(vtype.getFactor()).add(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount())).add(AdcNumberFormatter.getDefault().setAmount(invoice.getOtherTaxAmount())).add(AdcNumberFormatter.getDefault().setAmount(discountAmount)).add(invoice.getRoundOff()), "IV")).append("</B></TD>").append("</HTML>");
        }
    }

    /**
     * Describes the tax structure for line item indexes.
     *
     * @param cl the line item
     * @return formatted tax description
     */
    private String describeTaxRates(SaleLine cl) {
        // A tax group id of 0 means no tax, and the method returns an empty string, not an empty
        // HTML block.
        if (cl.getTaxGroupId() == 0) {
            return "";
        }
        Vector groupTaxes = (Vector) context.getTaxGroups().get(cl.getTaxGroupId());
        // describe the tax in this sale
        String ret = "<HTML>";
        for (int i = 0; i < groupTaxes.size(); i++) {
            GroupTax t = (GroupTax) groupTaxes.elementAt(i);
            if (!t.isHidden()) {
                // <HTML> (4.5/= 3.4/= 1.23% )</HTML>
                ret = ret + " (";
                // A rate type of 1 prints as a flat amount marked "/=", and any other type prints
                // as a percentage. Rates of zero or less are left out, so a group with both rates
                // at zero prints "( ) ".
                ret = ret + ((t.getRate().doubleValue() > 0) ? AdcNumberFormatter.getDefault().setAmount(t.getRate()) + ((t.getRateType() == 1L) ? "/= " : "% ") : "");
                ret = ret + ((t.getAdditionalRate().doubleValue() > 0) ? AdcNumberFormatter.getDefault().setAmount(t.getAdditionalRate()) + ((t.getAdditionalRateType() == 1L) ? "/= " : "% ") : "");
                ret = ret + ") ";
            }
        }
        ret = ret + "</HTML>";
        return ret;
    }

    /**
     * Fills the Jasper report using the supplied data, logging any JRException.
     *
     * @param jasperReport the compiled report
     * @param params report parameters
     * @param dataSource data source for the report fields
     * @return the filled print, or null if filling failed
     */
    private static JasperPrint fillReport(
            JasperReport jasperReport,
            HashMap params,
            JRDataSource dataSource) {
        JasperPrint jasperPrint = null;
        try {
            // Errors are only logged here, so callers must handle a null print.
            jasperPrint = JasperFillManager.fillReport(jasperReport, params, dataSource);
        } catch (JRException ex) {
            Logger.getLogger(LineItemBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }
        return jasperPrint;
    }

    /**
     * Returns the special price when it compares greater than null, and otherwise the list price.
     * Voucher code 11 and a missing price record both give zero.
     */
    private BigDecimal lookupRateAmount(long vprctId, long itemId, long cti) {

        if (invoice.getVoucherCode() == 11) {
            return BigDecimal.ZERO;
        }

        PriceRecord pvpri = CodeConverter.getInstance().lookupPrice(itemId, vprctId, cti, invoice.getPriceListId());

        if (pvpri != null) {
            if (NumberUtil.compare(pvpri.getSpecialPrice(), null) == 1) {
                return AdcNumberFormatter.getDefault().setAmount(pvpri.getSpecialPrice());
            } else {
                return AdcNumberFormatter.getDefault().setAmount(pvpri.getPrice());
            }

        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * unitFormat is ignored here, and the non-unit display mode is always used.
     */
    private String formatValue(VoucherType vtype, long treatAsMoney, long ced, long pc, boolean unitFormat) {
        return formatValueWith(vtype, treatAsMoney, ced, pc, false, null, null);
    }

    private String formatValueWith(VoucherType vtype, long treatAsMoney,
            long ced, long numberCinDisplay, boolean isUnit, java.math.BigDecimal customExchangeRate, String salesRepMobile) {
        // The decimal count comes from the unit display mode only when isUnit is set. The branch
        // below always tests the plain display mode.
        int numOfDecimals = isUnit == false ? vtype.getDisplayMode() : vtype.getUnitDisplayMode();

        if (vtype.getDisplayMode() == 13)
        {
            return this.calculator.format(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, "General", "General") + "";
        } else if (vtype.getDisplayMode() == 31)
        {
            // Mode 31 labels with the primary group's name when ced is positive, and otherwise
            // with "General".
            return this.calculator.format(numOfDecimals, vtype.isSymbolShown(),
                    treatAsMoney, ced > 0L ? ((PrimaryGroup) AppContext.getInstance().getPrimaryGroups().get(ced)).getName() : "General", NumberUtil.secondaryLabel(numberCinDisplay, vtype.getSecondaryLabelMode()));
        } else if (vtype.getDisplayMode() == 32)
        {
            // Mode 32 uses the secondary group name only when numberCinDisplay is positive.
            return this.calculator.format(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, NumberUtil.primaryLabel(ced, vtype.getPrimaryLabelMode()),
                    numberCinDisplay > 0L ? ((SecondaryGroup) AppContext.getInstance().getSecondaryGroups().get(numberCinDisplay)).getName() : "");
        } else if (vtype.getDisplayMode() == 40)
        {
            // Mode 40 passes a value looked up by code with scale 0 in place of the exchange rate,
            // and never uses customExchangeRate or salesRepMobile.
            return this.calculator.formatDetailed(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, NumberUtil.primaryLabel(ced, vtype.getPrimaryLabelMode()),
                    numberCinDisplay > 0L ? NumberUtil.secondaryLabel(numberCinDisplay, vtype.getSecondaryLabelMode()) : "", this.calculator.withScale(0, CodeConverter.getInstance().lookupValue(treatAsMoney, ced, numberCinDisplay, true)),
                    null);
        } else {
            return this.calculator.formatDetailed(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, NumberUtil.primaryLabel(ced, vtype.getPrimaryLabelMode()),
                    NumberUtil.secondaryLabel(numberCinDisplay, vtype.getSecondaryLabelMode()), customExchangeRate, salesRepMobile);
        }
    }
}
