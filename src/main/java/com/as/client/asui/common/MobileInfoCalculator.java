/*
 * Builds the displayed lines of a bill and fills the bill's total fields for a company message.
 * Discount percentages are keyed by item group, first from the grade items of the message's grade
 * and then from CodeConverter for any group still missing. A line whose adjusted discount is
 * non-zero is replaced by a new LineItem with a discounted rate and freshly computed tax, service
 * charge and total. A line with no discount is reused as it is. The running sums are written into
 * the given text fields after the loop, and the bill total adds three of those fields.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.LineItem;
import com.as.common.TaxRate;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.GradeItemRequest;
import com.as.common.messages.ItemMaster;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTextField;

public final class MobileInfoCalculator {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static MobileInfoCalculator instance;
    /**
     * Reset at the start of each call; afterwards it holds the adjusted discount of the last line
     * processed.
     */
    private BigDecimal discountPercent = BigDecimal.ZERO;

    public static MobileInfoCalculator getInstance() {
        if (instance == null) {
            instance = new MobileInfoCalculator();
        }
        return instance;
    }

    public final Vector prepareBillItems(
            final Vector billItems,
            final long billItemId,
            final int billQty,
            final long tariffId,
            final CompanyMessage cm,
            final JTextField amountText,
            final JTextField taxText,
            final JTextField netAmountText,
            final JTextField totalDiscountText,
            final JTextField otherChargesText,
            final JTextField billTotalText,
            final JTextField serviceText,
            final JTextField dueText) {
        final Vector grid = new Vector();
        discountPercent = BigDecimal.ZERO;

        // With no message or no details, an error dialog is shown and an empty grid is returned;
        // the text fields are left unchanged.
        if ((cm == null) || (cm.getDetails() == null)) {
            MessageDialogs.showError(null, "Mobile Information not valid.");
            return grid;
        }

        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalNetAmount = BigDecimal.ZERO;
        BigDecimal totalDiscount = BigDecimal.ZERO;
        BigDecimal otherCharges = BigDecimal.ZERO;
        // Maps an item group id to its discount percentage; when grade items share a group, the
        // later entry overwrites the earlier one.
        final Hashtable taxes = new Hashtable();

        for (int k = 0; k < AppContext.getInstance().getGradeItems().size(); k++) {
            final GradeItemRequest git = (GradeItemRequest) AppContext.getInstance().getGradeItems().elementAt(k);

            if (git.getGradeId() == cm.getGradeId()) {
                taxes.put(git.getGroupId(), AppContext.getInstance().toAmount(git.getDiscount()));
            }

        }

        for (int index = 0; index < billItems.size(); index++) {
            final LineItem li = (LineItem) billItems.elementAt(index);

            final ItemMaster im = (ItemMaster) AppContext.getInstance().getItemMasters().get(li.getItemId());

            // Only the line whose item id matches billItemId gets the new quantity and tariff, and
            // only when the item id, quantity and tariff id are all positive.
            if ((billItemId > 0) && (billItemId == li.getItemId()) && (billQty > 0) && (tariffId > 0)) {
                li.setQuantity(AppContext.getInstance().parseAmount(billQty + ""));

                try {
                    CodeConverter.getInstance().applyTariff(li, tariffId);
                } catch (Exception e) {
                    MessageDialogs.showError(null, "Exception in setting tariff of room.");
                    // A tariff failure stops the loop, so the current line and all later lines are
                    // left out of the grid, but the totals gathered so far are still written to
                    // the fields.
                    break;
                }

                li.setState(1);
            }

            // In service mode 0 the extra charge is added into the line's service charge.
            if (li.getServiceMode() == 0) {
                li.setServiceCharge(AppContext.getInstance().toAmount(li.getServiceCharge()).add(AppContext.getInstance().toAmount(li.getExtraCharge())));
            }

            // Groups not covered by the grade items get their discount from CodeConverter, and
            // that value is cached in the same table for later lines of the group.
            if (taxes.get(im.getGroupId()) == null) {
                taxes.put(im.getGroupId(), CodeConverter.getInstance().getDiscount(im.getGroupId(), cm.getGradeId()));
            }

            discountPercent = AppContext.getInstance().getDiscountPolicy().adjust((BigDecimal) taxes.get(im.getGroupId()));

            // For example, a line with rate 200, quantity 3 and a 10 percent discount gets a rate
            // of 200 - 200*10/100 = 180. Other charges grow by (200 - 180) * 3 = 60, and the
            // amount is 180 * 3 = 540.
            if (AppContext.getInstance().compareAmounts(discountPercent, BigDecimal.ZERO) != 0) {
                final LineItem itemCreated = new LineItem();
                itemCreated.setQuantity(AppContext.getInstance().toAmount(li.getQuantity()));
                itemCreated.setItemName(im.getName());
                itemCreated.setTotal(im.getMeasure());
                // Quantity and total are set to the item's measure here; the total is recomputed
                // further down.
                itemCreated.setQuantity(im.getMeasure());
                // Dividing by 100 always gives an exact result, so no rounding mode is needed.
                itemCreated.setRate(AppContext.getInstance().toAmount(li.getRate()).subtract(com.as.common.utils.DecimalUtils.toBigDecimal(li.getRate()).multiply(discountPercent).divide(new BigDecimal(100))));
                // The quantity used here is the original line's quantity, not the measure just set
                // on the new line.
                otherCharges = otherCharges.add((AppContext.getInstance().toAmount(li.getRate()).subtract(AppContext.getInstance().toAmount(itemCreated.getRate()))).multiply(AppContext.getInstance().toAmount(li.getQuantity())));

                itemCreated.setAmount(AppContext.getInstance().toAmount(itemCreated.getRate()).multiply(AppContext.getInstance().toAmount(li.getQuantity())));
                itemCreated.setGrossAmount(itemCreated.getAmount());

                if (li.getTaxId() > 0) {
                    final TaxRate taxRate = AppContext.getInstance().getTaxRates().get(li.getTaxId());

                    // Only type "A" rates are computed, as a percentage of the absolute amount.
                    // With the example amount of 540 and a rate of 5, the tax is 540*5 = 2700,
                    // then 2700/100 = 27. Any other type shows an error dialog for this line and
                    // sets the tax to zero.
                    if ((taxRate.getType() != null) && taxRate.getType().equals("A")) {
                        BigDecimal tax = itemCreated.getAmount().abs().multiply(taxRate.getRate());
                        tax = AdcNumberFormatter.getDefault().setAmount(tax);
                        tax = tax.divide(new BigDecimal(100));
                        itemCreated.setTax(tax);
                    } else {
                        MessageDialogs.showError(null, "Specified tax not handled");
                        itemCreated.setTax(BigDecimal.ZERO);
                    }

                    // A category 5 tax rate makes the tax negative.
                    if (taxRate.getCategory() == 5) {
                        itemCreated.setTax(itemCreated.getTax().negate());
                    }
                }

                if (li.getServiceTaxId() > 0) {
                    final TaxRate taxRate = AppContext.getInstance().getTaxRates().get(li.getServiceTaxId());

                    if ((taxRate.getType() != null) && taxRate.getType().equals("A")) {
                        BigDecimal service = BigDecimal.ZERO;

                        // With a rate of 10, an amount-only service charge on 540 is 54; otherwise
                        // the base also includes the tax, giving (540 + 27) * 10 / 100 = 56.7
                        // before formatting.
                        if (taxRate.isOnAmountOnly()) {

                            final BigDecimal base = itemCreated.getAmount();
                            service = base.multiply(taxRate.getRate()).divide(new BigDecimal(100));
                            service = AdcNumberFormatter.getDefault().setAmount(service);
                            itemCreated.setServiceCharge(service);
                        } else {

                            // service charge on the amount plus its tax
                            final BigDecimal base = itemCreated.getAmount();
                            final BigDecimal seq = itemCreated.getTax();
                            service = (base.add(AdcNumberFormatter.getDefault().setAmount(seq))).multiply(taxRate.getRate()).divide(new BigDecimal(100));
                            service = AdcNumberFormatter.getDefault().setAmount(service);
                            itemCreated.setServiceCharge(service);

                        }
                    }

                    // A category 5 service tax rate makes the service charge negative.
                    if (taxRate.getCategory() == 5) {
                        itemCreated.setServiceCharge(itemCreated.getServiceCharge().negate());
                    }
                }

                // The total is the sum of the amount, the tax and the service charge, each
                // formatted by AdcNumberFormatter before the additions.
                itemCreated.setTotal(AdcNumberFormatter.getDefault().setAmount(itemCreated.getAmount()).add(
                        AdcNumberFormatter.getDefault().setAmount(itemCreated.getTax())).add(
                        AdcNumberFormatter.getDefault().setAmount(itemCreated.getServiceCharge())));

                itemCreated.setNote(li.getNote());
                itemCreated.setState(1);
                grid.add(itemCreated);
                // The names do not match the contents: totalAmount sums taxes, totalTax sums
                // service charges, totalNetAmount sums amounts and totalDiscount sums line totals.
                // Each sum goes to the text field with the matching name.
                totalAmount = totalAmount.add(AppContext.getInstance().toAmount(itemCreated.getTax()));
                totalTax = totalTax.add(AppContext.getInstance().toAmount(itemCreated.getServiceCharge()));
                totalNetAmount = totalNetAmount.add(AppContext.getInstance().toAmount(itemCreated.getAmount()));
                totalDiscount = totalDiscount.add(AppContext.getInstance().toAmount(itemCreated.getTotal()));

            } else {

                // With no discount the original line goes into the grid, with its gross amount set
                // to its amount and its quantity set to the item's measure.
                li.setItemName(im.getName());
                li.setGrossAmount(li.getAmount());
                li.setQuantity(im.getMeasure());
                grid.add(li);
                totalAmount = totalAmount.add(AppContext.getInstance().toAmount(li.getTax()));
                totalTax = totalTax.add(AppContext.getInstance().toAmount(li.getServiceCharge()));
                totalNetAmount = totalNetAmount.add(AppContext.getInstance().toAmount(li.getAmount()));
                totalDiscount = totalDiscount.add(AppContext.getInstance().toAmount(li.getTotal()));

            }
        }

        amountText.setText(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
        taxText.setText(AdcNumberFormatter.getDefault().setAmount(totalTax).toString());
        netAmountText.setText(AdcNumberFormatter.getDefault().setAmount(totalNetAmount).toString());
        totalDiscountText.setText(AdcNumberFormatter.getDefault().setAmount(totalDiscount).toString());
        otherChargesText.setText(AdcNumberFormatter.getDefault().setAmount(otherCharges).toString());
        // The bill total adds the text just written to totalDiscountText to whatever serviceText
        // and dueText already hold, each read back with parseAmount.
        billTotalText.setText(AdcNumberFormatter.getDefault().setAmount(AppContext.getInstance().parseAmount(totalDiscountText.getText()).add(AppContext.getInstance().parseAmount(serviceText.getText())).add(AppContext.getInstance().parseAmount(dueText.getText()))).toString());
        return grid;
    }

}
