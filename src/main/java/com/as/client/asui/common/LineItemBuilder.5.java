package com.as.client.asui.common;
import com.as.common.Item;
import com.as.common.ItemGroup;
import com.as.common.LineItem;
import com.as.common.TaxComponent;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.GradeItemRequest;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.VoucherType;
import com.as.common.utils.FeatureFlags;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.Vector;
import java.util.function.Predicate;

// Fills in the printable line items for a voucher: each line's labels, quantities, amounts and
// tax figures, and the running totals.
public class LineItemBuilder {
    private Vector lines;
    /**
     * Filled only while FeatureFlags is off. Each entry sums the tax or cess and the taxable base
     * for one rate id; key 0 collects the lines folded under group mode 9.
     */
    private Hashtable<Long, Item> itemsById = null;
    private ValueFormatter formatter;
    private AppContext context = null;
    private long tagId1;
    private long tagId2;
    private int firstRow = 0;
    private int lineCount = 0;
    private BigDecimal total = BigDecimal.ZERO;
    private BigDecimal cessAmount = BigDecimal.ZERO;
    private String cessRateText = null;
    private BigDecimal extraTotal = null;
    private BigDecimal discount = null;
    private BigDecimal discountTotal = null;
    private BigDecimal exchangeRate = BigDecimal.ONE;
    private BigDecimal rowTotal = BigDecimal.ONE;
    /**
     * Maps a consolidation key to the first LineItem built for it, so later lines with the same
     * key add into that line instead of printing again.
     */
    private Hashtable<String, LineItem> itemsByCode = null;
    private TaxRate tax;

    /**
     * Rebuilds lines and every running total from the invoice lines, so each call starts again
     * from zero rather than adding to an earlier run. The copy of the invoice lines is what gets
     * walked, but each source LineItem is itself written to (remark, net value) along the way.
     */
    private void addItem(Invoice inv, VoucherType vouType, boolean isAlternate) {
        // firstRow counts distinct consolidated rows that carry a line note; lineCount counts
        // every noted line except under mode 12.
        firstRow = 0;
        lineCount = 0;
        BigDecimal zero = BigDecimal.ZERO;
        Vector vector = (Vector) inv.getLines().clone();
        // The alternate print layout has its own type code, so every mode test below follows the
        // layout being printed. A few tests read getTypeCode directly and apply to both layouts.
        int mode = isAlternate ? vouType.getAlternateCode() : vouType.getTypeCode();
        lines = new Vector<>();
        itemsByCode = new Hashtable<>();
        discountTotal = BigDecimal.ZERO;
        discount = BigDecimal.ZERO;
        this.total = BigDecimal.ZERO;
        cessAmount = BigDecimal.ZERO;
        rowTotal = BigDecimal.ZERO;
        cessRateText = "";
        tax = null;
        // While the flag is on, itemsById is not reset here and the tax grouping further down is
        // skipped entirely.
        if (!FeatureFlags.isEnabled()) {
            itemsById = new Hashtable<>();
        }
        // exchangeRate is set only for these modes and otherwise keeps whatever the last call
        // left, or ONE at first. A zero or negative invoice rate falls back to ONE so the divide
        // below cannot hit zero.
        if (mode == 35 || mode == 240 || vouType.getTypeCode() == 137) {
            exchangeRate = ValueFormatter.compare(inv.getExchangeRate(), BigDecimal.ZERO) == 1 ? inv.getExchangeRate() : BigDecimal.ONE;
        }
        for (LineItem item : (Vector<LineItem>) vector) {
            // The tag ids are per line. They are cleared so a line without a rate or cess id does
            // not pick up the previous line's ids in the label lookups below.
            tagId1 = 0L;
            tagId2 = 0L;
            int lineFlag = 0;
            ItemMaster master = (ItemMaster) context.getItemMap().get(item.getItemId());
            ItemGroup grp = (ItemGroup) context.getGroupMap().get(item.getGroupId());

            LineItem newItem = new LineItem();
            newItem.setSourceLine(item.getSourceLine());
            PayrollEmployee employee = (PayrollEmployee) context.getPayrollMap().get(item.getEmployeeId());
            if (vouType.getTypeCode() == 120) {
                newItem.setDescription(
                        formatValueWith(vouType,
                                item.getItemId(),
                                item.getDimensionId(),
                                item.getExtraId(),
                                false,
                                item.getAmount(),
                                employee != null ? employee.getDisplayName() : ""
                        )
                        + (item.getDateText() != null ? " {" + formatter.formatDate(parseDate(item.getDateText())) + "}" : "")
                );
            } else {
                newItem.setDescription(
                        formatValueWith(vouType,
                                item.getItemId(),
                                item.getDimensionId(),
                                item.getExtraId(),
                                isAlternate,
                                item.getAmount(),
                                employee != null ? employee.getDisplayName() : ""
                        )
                );
            }

            // cessAmount adds the net amount of every line regardless of its cess id; only the
            // label text depends on isCessRate.
            cessAmount = cessAmount.add(ValueFormatter.format(item.getNetAmount()));
            // When several lines have a cess rate, the label of the last one wins.
            if (GstHelper.getInstance().isCessRate(item.getSecondaryId())) {
                TaxLabelCache.getInstance();
                cessRateText = TaxLabelCache.labelOf(item.getSecondaryId());
            }
            // The store suffix reads the period map, so it assumes every positive store key has an
            // entry there.
            if (mode == 207) {
                item.setRemark((item.getNote() != null ? item.getNote() : "") + (item.getStoreKey() > 0L
                                ? " " + ((PeriodInfo) context.getPeriodMap().get(item.getStoreKey())).getDisplayLabel()
                                : " Store")
                );
            }

            // price column name: graded rate or account name
            if (mode != 16 && mode != 71 && mode != 75 && mode != 210 && mode != 177 && mode != 136 && mode != 174 && mode != 175
                    && mode != 203 && mode != 100 && mode != 226
                    || (isAlternate ? !vouType.showAltAmount() : !vouType.showAmount())) {
                if (inv.getType() != 11) {
                    GradeItemRequest gradeItem;
                    if ((gradeItem = ActionPermissions.getInstance().findGradeItem(item.getItemId(), inv.getCustomerId(), inv.getBranchId(), inv.getStoreId())) != null) {
                        // The suffix is "(%)" when the grade has a positive rate and "(Q)" for a
                        // per-quantity flat amount. The null check inside is always true at this
                        // point.
                        newItem.setName(
                                ((Account) context.getAccountMap().get(master.getAccountId())).getAccountName()
                                + (gradeItem != null ? (ValueFormatter.compare(gradeItem.getRateValue(), null) == 1 ? "(%)" : "(Q)") : ""));
                        // Percentage grade: 2000 net at 5 gives 2000 * 5 / 100 = 100. Flat grade:
                        // 4 units at 25 gives 4 * 25 = 100.
                        newItem.setExtraAmount(ValueFormatter.format(
                                ValueFormatter.compare(gradeItem.getRateValue(), null) == 1 ? item.getNetValue().multiply(gradeItem.getRateValue()).divide(new BigDecimal(100))
                                        : item.getQuantity().multiply(ValueFormatter.format(gradeItem.getFlatAmount()))));
                    } else {
                        newItem.setName(((Account) context.getAccountMap().get(master.getAccountId())).getAccountName());
                        newItem.setExtraAmount(ValueFormatter.format(item.getOrderAmount()));
                        //0 for rate 1 for amount
                        if (item.getPairId() > 0L) {
                            if (mode == 59) {
                                newItem.setParam(item.getPairId());
                            } else {
                                newItem.setParam(ValueFormatter.isFlagSet(item.getPairId()) ? 0L : 1L);
                            }
                        }
                    }
                } else {
                    newItem.setName(((Account) context.getAccountMap().get(master.getAccountId())).getAccountName());
                }
            } else {
                GradeItemRequest gradeItem;
                if ((gradeItem = ActionPermissions.getInstance().findGradeItem(master.getIdKey(), inv.getCustomerId(), inv.getBranchId(), inv.getStoreId())) == null) {
                    newItem.setName("Nett");
                } else {
                    newItem.setName(((Account) context.getAccountMap().get(gradeItem.getNextId())).getAccountName());
                }
            }

            // Overrides any grade-based extra amount set above with the ordered amount.
            if (mode == 59) {
                newItem.setExtraAmount(ValueFormatter.format(item.getOrderAmount()));
            }

            // These types and modes print the rate stored on the line; all others look up the
            // customer's current rate.
            if (vouType.getTypeCode() != 94 && mode != 165 && vouType.getTypeCode() != 178 && mode != 232 && vouType.getTypeCode() != 110) {
                long customerId = inv.getCustomerId();
                master.getAccountId();
                newItem.setRate(lookupRateAmount(customerId, item.getItemId(), inv.getBranchId()));
            } else {
                newItem.setRate(item.getRate());
            }

            newItem.setItemId(item.getItemId());
            newItem.setDimensionId(item.getDimensionId());
            newItem.setDimensionName(formatter.dimensionName(item.getDimensionId()));
            newItem.setExtraName(formatter.extraName(item.getExtraId()));
            newItem.setExtraId(item.getExtraId());
            if (vouType != null && vouType.showItemGroup()) {
                // Group 21 takes its label from the item's HSN label instead of the group.
                if (item.getGroupId() == 21L) {
                    newItem.setGroupLabel(master.getHsnLabel());
                } else {
                    newItem.setGroupLabel(grp.getGroupLabel());
                }
            }

            if (mode == 197 || mode == 231 || mode == 235 || mode == 206 || mode == 198) {
                newItem.setDescription(master.getDescription());
                newItem.setLabel(master.getSymbol());
                // A "General" dimension or extra prints as blank. A non-blank extra gets a leading
                // space so it can be joined after the dimension.
                newItem.setDimensionName(ValueFormatter.dimensionLabel(item.getDimensionId(), false).equals("General") ? "" : ValueFormatter.dimensionLabel(item.getDimensionId(), false));
                newItem.setExtraName(ValueFormatter.extraLabel(item.getExtraId(), false).equals("General") ? "" : " " + ValueFormatter.extraLabel(item.getExtraId(), false));
            }

            //price
            newItem.setAmount(ValueFormatter.format(item.getAmount().divide(exchangeRate, 3, RoundingMode.HALF_UP)));
            if (mode == 88 || mode == 89) {
                ItemMaster mast = (ItemMaster) AppContext.getInstance().getItemMap().get(item.getItemId());
                newItem.setDimensionName(formatter.dimensionName(item.getDimensionId()));
                newItem.setDimension(inv.getAddress().getText() != null ? inv.getAddress().getText() : "");
                newItem.setNote(mast.getSymbol());
            }

            if (mode == 187) {
                String dimensionText = ValueFormatter.dimensionLabel(item.getDimensionId(), false).equals("General") ? "" : ValueFormatter.dimensionLabel(item.getDimensionId(), false);
                newItem.setDimensionName(dimensionText
                        + (ValueFormatter.extraLabel(item.getExtraId(), false).equals("General") ? "" : " " + ValueFormatter.extraLabel(item.getExtraId(), false)));
            }

            // Modes 45, 215 and 217 take the line value as amount times the voucher multiplier;
            // the others use a tax-invoice rate, a variant rate or the stored line value.
            if (mode != 45 && mode != 215 && mode != 217) {
                if (mode == 3 && vouType.isTaxInvoice()) {
                    ActionPermissions.getInstance();
                    newItem.setLineValue(
                            ActionPermissions.accountRate((Account2) context.getAccount2Map().get(inv.getCustomerId()), (ItemMaster) context.getItemMap().get(item.getItemId()))
                    );
                } else if (mode != 165 && mode != 214 && mode != 215 && mode != 217 && mode != 173) {
                    newItem.setLineValue(ValueFormatter.format(item.getLineValue()));
                } else {
                    ActionPermissions.getInstance();
                    newItem.setLineValue(ActionPermissions.variantRate(master.getIdKey(), item.getDimensionId(), item.getExtraId(), true));
                }
            } else {
                newItem.setLineValue(ValueFormatter.format(ValueFormatter.toDecimal(item.getAmount()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
            }

            newItem.setNetValue(ValueFormatter.format(item.getNetValue()));
            newItem.setTaxValue(ValueFormatter.format(item.getTaxValue()));
            newItem.setCessValue(ValueFormatter.format(item.getCessValue()));
            // Overwrites the param set in the grade branch above, so only the line's flag code
            // reaches the printed item.
            newItem.setParam(item.getFlagCode());
            newItem.setRemark(item.getRemark());
            newItem.setLabel(item.getLabel());

            // For these modes the tax and cess are scaled here. Mode 113 is scaled again by the
            // multiplier block below when the multiplier is not 1.
            if (mode == 113 || mode == 204) {
                newItem.setTaxValue(ValueFormatter.format(item.getTaxValue()).multiply(vouType.getMultiplier()));
                newItem.setCessValue(ValueFormatter.format(item.getCessValue()).multiply(vouType.getMultiplier()));
            }

            // apply the voucher's multiplier
            if (mode != 215 && mode != 217 && ValueFormatter.compare(vouType.getMultiplier(), BigDecimal.ONE) != 0) {

                if (mode == 45) {
                    newItem.setLineValue(ValueFormatter.format(ValueFormatter.toDecimal(item.getAmount()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                } else {
                    newItem.setAmount(ValueFormatter.format(ValueFormatter.toDecimal(item.getAmount()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                    newItem.setNetValue(ValueFormatter.format(item.getNetValue().multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                    if (mode == 122) {
                        newItem.setTaxValue(ValueFormatter.format(item.getTaxValue().multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                        newItem.setCessValue(ValueFormatter.format(item.getCessValue().multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                    }
                }

                // Under mode 204, tax of rate type -2 is zeroed; any other rate keeps the value
                // already scaled above.
                if (mode == 204) {
                    TaxRate taxRate = (TaxRate) AppContext.getInstance().getTaxRateMap().get(item.getRateId());
                    if (taxRate.getTypeId() == -2L) {
                        newItem.setTaxValue(BigDecimal.ZERO);
                    }
                } else {
                    newItem.setTaxValue(ValueFormatter.format(ValueFormatter.toDecimal(item.getTaxValue()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                }
            }

            // The total adds up the unscaled source values, so it does not follow the multiplier
            // applied to the displayed columns.
            BigDecimal amount = ValueFormatter.format(item.getNetValue()).add(ValueFormatter.toDecimal(item.getTaxValue())).add(ValueFormatter.toDecimal(item.getCessValue()));
            newItem.setTotalValue(ValueFormatter.format(amount));
            NameLookup.getInstance();
            newItem.setHsnCode(NameLookup.formatCode(master.getHsnId(), null));

            // Any line with a positive total is marked.
            if (ValueFormatter.compare(amount, zero) == 1) {
                newItem.markAsLarge();
            }

            // line note only where the voucher shows notes
            if (item.getNote() != null && item.getNote().trim().length() > 0
                    && (isAlternate ? vouType.showLineNotesA() : vouType.showLineNotesB())) {
                newItem.setRemark(item.getNote().trim());
                if (mode != 21) {
                    lineFlag = 1;
                }
            } else {
                newItem.setRemark((String) null);
                lineFlag = 0;
            }

            // group by rates for GST
            if (item.getRateId() > 0L) {
                tagId1 = item.getRateId();
                if (!FeatureFlags.isEnabled()) {
                    Item itm;
                    if ((itm = itemsById.get(ValueFormatter.compare(item.getTaxValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId1)) == null) {
                        Item entry = new Item();
                        entry.setId(tagId1);
                        entry.setType(1);
                        entry.setQuantity(item.getTaxValue());
                        entry.setAmount(item.getNetValue());
                        itemsById.put(ValueFormatter.compare(item.getTaxValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId1, entry);
                    } else {
                        itm.setQuantity(itm.getQuantity().add(item.getTaxValue()));
                        itm.setAmount(itm.getAmount().add(item.getNetValue()));
                    }
                }
            }

            newItem.setRateId(item.getRateId());
            // The cess base is net plus tax, so cess is grouped on the tax-inclusive value: 1000
            // net and 180 tax give a base of 1180.
            if (item.getSecondaryId() > 0L) {
                BigDecimal base = ValueFormatter.format(item.getNetValue().add(ValueFormatter.format(item.getTaxValue())));
                tagId2 = item.getSecondaryId();
                if (!FeatureFlags.isEnabled()) {
                    Item itm;
                    if ((itm = itemsById.get(ValueFormatter.compare(item.getCessValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId2)) == null) {
                        Item entry = new Item();
                        entry.setId(tagId2);
                        entry.setType(2);
                        entry.setQuantity(item.getCessValue());
                        entry.setAmount(base);
                        itemsById.put(ValueFormatter.compare(item.getCessValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId2, entry);
                    } else {
                        itm.setQuantity(itm.getQuantity().add(item.getCessValue()));
                        itm.setAmount(itm.getAmount().add(base));
                    }
                }
            }

            // Lists the rate name, then the cess name in brackets; "N/A" appears only when neither
            // id is set.
            newItem.setTaxInfo(item.getRateId() <= 0L && item.getSecondaryId() <= 0L ? "N/A"
                    : ((item.getRateId() > 0L ? formatter.taxRateName(vouType, Long.valueOf(item.getRateId())) : "")
                    + (item.getSecondaryId() > 0L ? " [ " + formatter.taxRateName(vouType, Long.valueOf(item.getSecondaryId())) + " ]" : ""))
                    .trim());

            if (mode != 110 && mode != 232 && mode != 178 && mode != 165) {
                newItem.setTaxLabel(formatter.taxRateName(vouType, Long.valueOf(item.getSecondaryId())));
                newItem.setOldName(formatter.taxRateName(vouType, Long.valueOf(item.getRateId())));
            } else {
                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(item.getSecondaryId()));
                ActionPermissions.getInstance();
                newItem.setOldName(ActionPermissions.labelOf(item.getRateId()));
            }

            TaxRate rates;
            if ((mode == 125 || mode == 161 || mode == 185 || mode == 233)
                    && (rates = (TaxRate) AppContext.getInstance().getTaxRateMap().get(item.getSecondaryId())) != null) {
                // Shows the cess percentage to 2 places, for example 12.50 %.
                newItem.setTaxLabel(rates.getRateValue().setScale(2, BigDecimal.ROUND_HALF_UP) + " %");
            }

            if (mode == 185) {
                newItem.setLabel(master.getSymbol());
            }

            newItem.setSecondaryId(item.getSecondaryId());
            // Unit cost is cost divided by quantity to 4 places: 100 over 3 gives 33.3333. A zero
            // quantity throws here.
            newItem.setUnitCost(ValueFormatter.format(ValueFormatter.toDecimal(item.getCostValue()).divide(ValueFormatter.toDecimal(item.getQuantity()), 4, RoundingMode.HALF_UP)));

            if (item.getSubgroupId() > 0L) {
                newItem.setRemark((item.getNote() != null ? item.getNote().trim() : "")
                        + " [ "
                        + DataCache.getInstance().lookup(item.getSubgroupId())
                        + " ]");
            }
            newItem.setSequence(item.getSequence());
            // The base quantity is rounded to the group's unit, while the displayed quantity takes
            // the line's own base quantity.
            newItem.setQuantityBase(formatter.roundQuantity(grp.getName(), item.getQuantity()));
            newItem.setQuantity(formatter.roundQuantity(0, item.getQuantityBase()));
            // When zero items are printed, group 21 lines lose their group and show a zero
            // quantity.
            if (vouType.isPrintZeroItem() && item.getGroupId() == 21L) {
                newItem.setGroupId(0L);
                newItem.setQuantity(BigDecimal.ZERO);
                newItem.setQuantityBase(newItem.getQuantity());
            } else {
                newItem.setGroupId(item.getGroupId());
            }

            if (mode == 100 || mode == 226 || mode == 175 || mode == 203 || mode == 174) {
                newItem.setTaxInfo(item.getRateId() <= 0L && item.getSecondaryId() <= 0L ? "N/A"
                        : ((item.getRateId() > 0L ? formatter.taxRateName(vouType, Long.valueOf(item.getRateId())) : "")
                        + (item.getSecondaryId() > 0L ? formatter.taxRateName(vouType, Long.valueOf(item.getSecondaryId())) : "")).trim());
            }

            if (mode == 20) {
                newItem.setRemark((item.getNote() == null ? "" : item.getNote() + " - ") + newItem.getParam());
            } else if (mode != 46 && mode != 48 && mode != 50) {
                if (mode == 56) {
                    newItem.setRemark(ValueFormatter.dimensionLabel(item.getDimensionId(), false));
                    newItem.setLineValue(ValueFormatter.toDecimal(ActionPermissions.getInstance().findRate(item.getItemId(), item.getDimensionId(), item.getExtraId())));
                    newItem.setDescription(formatValue(vouType, item.getItemId(), 0L, 0L, false));
                } else if (mode == 59) {
                    newItem.setNote(describeTaxRates(item));
                } else if (mode == 201) {
                    ActionPermissions.getInstance();
                    newItem.setLineValue(ActionPermissions.variantRate(master.getIdKey(), item.getDimensionId(), item.getExtraId(), true));
                    newItem.setExtraAmount(ValueFormatter.format(ValueFormatter.format(item.getAmount()).subtract(ValueFormatter.format(newItem.getLineValue()))));
                }
            } else {
                newItem.setRemark(ValueFormatter.combine(
                        ValueFormatter.dimensionLabel(item.getDimensionId(), vouType.getDecimalsA()),
                        ValueFormatter.extraLabel(item.getExtraId(), vouType.getDecimalsB()))
                        + (item.getNote() == null ? "" : " - " + item.getNote()).trim());
                newItem.setDescription(formatValue(vouType, item.getItemId(), 0L, 0L, false));
            }

            if (mode == 122) {
                newItem.setLineValue(ValueFormatter.format(item.getAmount()));
            }

            if (mode == 224) {
                ActionPermissions.getInstance();
                ItemPriceData price = ActionPermissions.findPriceData((Account2) AppContext.getInstance().getAccount2Map().get(inv.getCustomerId()),
                        (ItemMaster) AppContext.getInstance().getItemMap().get(item.getItemId()),
                        item.getDimensionId(),
                        item.getExtraId(),
                        1);
                BigDecimal rate = BigDecimal.ZERO;

                if (price != null) {
                    rate = price.getPriceValue();
                }
                newItem.setRate(ValueFormatter.format(rate.abs()));
                // Backs the rate out of a rate-inclusive amount: 110 at a 10 rate gives 110 / 110
                // * 100 = 100.000.
                newItem.setLineValue(ValueFormatter.format(newItem.getAmount().divide(ValueFormatter.parseDecimal("100").add(rate), 3, RoundingMode.HALF_UP).multiply(ValueFormatter.parseDecimal("100"))));
            }

            //net line
            if (lineFlag != 0 && mode != 12) {
                lineCount++;
            }

            // Appends the markup of amount over line value as a percentage, and the HSN name when
            // there is one. 120 against 100 gives "(20.0000% )".
            if (vouType.getSubMode() == 13) {
                newItem.setDescription(
                        newItem.getDescription() + " " + (ValueFormatter.compare(newItem.getLineValue(), null) != 0 && ValueFormatter.compare(newItem.getLineValue(), newItem.getAmount()) != 0
                                ? "(" + ValueFormatter.format(ValueFormatter.toDecimal(newItem.getAmount()).subtract(ValueFormatter.toDecimal(newItem.getLineValue()))
                                        .divide(newItem.getLineValue(), 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100))) + "% )" : "")
                        + (master.getHsnId() > 0L ? " {HSN:" + DataCache.getInstance().lookup(Long.valueOf(master.getHsnId())).getName() + "}" : ""));
            }

            if (mode == 98) {
                newItem.setLabel(formatValue(vouType, item.getItemId(), 0L, 0L, false));
            }
            if (mode == 101 || vouType.getTypeCode() == 104) {
                // Falls back to "Store" only when the key is 0 and has no account; any other key
                // is looked up directly.
                if (item.getStoreKey() == 0L && context.getAccount2Map().get(item.getStoreKey()) == null) {
                    newItem.setDimension("Store");
                } else {
                    newItem.setDimension(((Account2) context.getAccount2Map().get(item.getStoreKey())).getLabel());
                }
                newItem.setLineValue(ValueFormatter.format(master.getBaseRate()));
            }
            if (mode == 167 || mode == 168) {
                ActionPermissions.getInstance();
                newItem.setOldName(ActionPermissions.labelOf(item.getSecondaryId()));
                // Inter-state supplies print as IGST, the others as GST.
                if (GstHelper.getInstance().buildTaxCalculation(getAmount(true), false, inv.getAgentId()).isInterState()) {
                    newItem.setTaxLabel("IGST");
                } else {
                    newItem.setTaxLabel("GST");
                }
            }
            if (mode == 207) {
                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(tagId2));
            }

            if (mode == 113 || mode == 171 || mode == 134 || mode == 120 || mode == 127 || mode == 117 || mode == 154 || mode == 183
                    || mode == 123 || mode == 140 || mode == 201 || mode == 148 || mode == 158 || mode == 115) {
                ActionPermissions.getInstance();
                newItem.setOldName(ActionPermissions.labelOf(tagId1));
                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(tagId2));
                TaxRate r1 = AppContext.getInstance().getTaxRate(tagId1);
                if (mode == 115 || mode == 120) {
                    newItem.setAmount(ValueFormatter.format(newItem.getAmount()).subtract(ValueFormatter.format(r1.getRateValue())));
                }
                // within the state the rate is shown halved
                if (!GstHelper.getInstance().buildTaxCalculation(getAmount(true), false, inv.getAgentId()).isInterState()) {
                    TaxRate r2 = AppContext.getInstance().getTaxRate(tagId2);
                    GstHelper.getInstance();
                    if (GstHelper.isRateItem(r1)) {
                        newItem.setOldName(formatter.formatPercent(Double.valueOf(r1.getRateValue().doubleValue() / 2.0)).toString());
                    }
                    GstHelper.getInstance();
                    if (GstHelper.isRateItem(r2)) {
                        newItem.setTaxLabel(formatter.formatPercent(Double.valueOf(r2.getRateValue().doubleValue() / 2.0)).toString());
                    }
                }
            }

            if (mode == 191 || mode == 213 || mode == 198) {
                TaxRate rate = (TaxRate) AppContext.getInstance().getTaxRateMap().get(tagId1);
                if (rate != null) {
                    newItem.setOldName(rate.getName());
                    BigDecimal rateValue = ValueFormatter.format(item.getTaxValue());
                    newItem.setTaxValue(ActionPermissions.getInstance().calculateTax(
                            ValueFormatter.toDecimal(item.getCostValue()),
                            ValueFormatter.format(item.getQuantity()),
                            rate.getName(),
                            false,
                            ValueFormatter.format(item.getTaxValue()), true
                    ));
                    // Each component decides the rate column, so the last component in the list
                    // wins.
                    Vector components = context.getComponents(item.getRateId());
                    if (components != null) {
                        for (int i = 0; i < components.size(); i++) {
                            TaxComponent comp = (TaxComponent) components.elementAt(i);
                            if (ValueFormatter.compare(comp.getRate(), null) != 0) {
                                newItem.setRate(ValueFormatter.format(rateValue.subtract(newItem.getTaxValue())));
                            } else {
                                newItem.setRate(rateValue);
                            }
                        }
                        if (mode == 213) {
                            newItem.setTaxValue(ValueFormatter.format(newItem.getTaxValue()).add(ValueFormatter.format(newItem.getRate())));
                        }
                    }
                }

                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(tagId2));
                newItem.setCessValue(ValueFormatter.format(item.getCessValue()));
            }

            if (mode == 35 || mode == 240) {
                // Extra amount is tax per unit in the invoice's currency: 30 tax over 2 units at a
                // rate of 5 gives 30 / 10 = 3.000.
                newItem.setExtraAmount(ValueFormatter.format(ValueFormatter.toDecimal(item.getTaxValue()).divide(ValueFormatter.toDecimal(item.getQuantity().multiply(exchangeRate)), 3, RoundingMode.HALF_UP)));
            }
            if (mode == 137) {
                newItem.setLineValue(ValueFormatter.format(item.getAmount()));
            }

            if (mode == 129 || mode == 196 || mode == 151) {
                newItem.setAmount(ValueFormatter.format(item.getAmount().setScale(10, BigDecimal.ROUND_HALF_UP)));
            }
            if (mode == 151) {
                newItem.setLineValue(ValueFormatter.format(ActionPermissions.getInstance().findRate(item.getItemId(), item.getDimensionId(), item.getExtraId())));
            }
            if (mode == 90 || mode == 109) {
                ItemMaster m = (ItemMaster) AppContext.getInstance().getItemMap().get(item.getItemId());
                newItem.setTaxInfo(m.getSymbol());
                newItem.setDimension(m.getUnitName());
                newItem.setDimensionName(formatter.dimensionName(item.getDimensionId()).equalsIgnoreCase("General") ? "" : formatter.dimensionName(item.getDimensionId()));
                newItem.setExtraName(formatter.extraName(item.getExtraId()).equalsIgnoreCase("General") ? "" : formatter.extraName(item.getExtraId()));
                context.getItemTaxMap().get(item.getItemId());
                newItem.setName(((Account) context.getAccountMap().get(master.getAccountId())).getAccountName()
                        + (((Account) context.getAccountMap().get(master.getAccountId())).getAccountCode() != null
                        ? "{" + ((Account) context.getAccountMap().get(master.getAccountId())).getAccountCode() + "}" : ""));
            }

            // length x breadth x pieces from the document lines
            Vector<DocumentLine> docLines;
            // The dimension reads length x breadth x pieces as whole numbers. A key that is not
            // present falls back to an empty DocumentLine.
            if (mode == 207 && (docLines = item.getDocumentLines()) != null) {
                DocumentLine rate = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Rate");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());
                newItem.setLineValue(ValueFormatter.format(rate.getValue()));

                DocumentLine l = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Length");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());
                DocumentLine b = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Breadth");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());
                DocumentLine pcs = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());

                newItem.setDimension(ValueFormatter.format(l.getValue()).intValue()
                        + " x " + ValueFormatter.format(b.getValue()).intValue()
                        + " x " + ValueFormatter.format(pcs.getValue()).intValue());
                newItem.setDocumentLines(docLines);
            }

            if (mode == 230) {
                ActionPermissions.getInstance().applyConfiguredFields(newItem, vouType);
            }

            // The line is added before the totals and the consolidation below, so consolidation
            // only changes items that are already in lines.
            lines.add(newItem);

            if (context.getSettings().isEnabled() && item.getDocumentLines() != null && item.getDocumentLines().size() > 0) {
                addItemLines(item.getDocumentLines(), item, vouType);
            }

            // The totals take every line, including lines later merged into an earlier one.
            rowTotal = rowTotal.add(newItem.getQuantityBase());
            this.total = this.total.add(newItem.getNetValue());
            discount = discount.add(newItem.getNetValue());
            TaxRate tR;
            // Type 7 takes the tax id from rate-id A and adds the line rate; type 12 takes it from
            // the pair id and adds the ordered amount. The last match sets tax.
            if ((inv.getType() == 7 || inv.getType() == 12)
                    && (tR = (TaxRate) context.getTaxRateMap().get(inv.getType() == 7 ? item.getTaxRateIdA() : item.getPairId())) != null) {
                tax = tR;
                discountTotal = discountTotal.add(ValueFormatter.toDecimal(inv.getType() == 7 ? item.getRate() : item.getOrderAmount()));
            }

            if (mode == 232) {
                newItem.setRemark(item.getNote());
            }
            if (mode == 235) {
                if (isNettItem(newItem)) {
                    newItem.setRate(ValueFormatter.format(item.getNetValue()));
                    newItem.setNetValue(formatter.decimalOf("0"));
                } else {
                    newItem.setNetValue(ValueFormatter.format(item.getNetValue()));
                    newItem.setRate(formatter.decimalOf("0"));
                }
            }

            // consolidate lines with the same key
            if ((isAlternate ? vouType.showAltAmount() : vouType.showAmount()) && mode != 16 && mode != 71 && mode != 136 && mode != 177) {
                TaxRate rateA = (TaxRate) context.getTaxRateMap().get(item.getRateId());
                TaxRate rateB = (TaxRate) context.getTaxRateMap().get(item.getSecondaryId());
                String itemCode = mode == 207 ? buildDimensionKey(newItem)
                        : formatter.itemKey(newItem.getItemId(),
                                newItem.getDimensionId(),
                                newItem.getExtraId(),
                                newItem.getNote(),
                                newItem.getAmount(),
                                rateA.getRateValue(),
                                rateB.getRateValue());
                // Remarks are dropped on consolidated lines unless the config level is 4 or the
                // mode is 46 or 48.
                if (context.getConfig().getLevel() != 4 && (mode != 46 && mode != 48 || mode == 50)) {
                    newItem.setRemark((String) null);
                }
                if (itemsByCode.get(itemCode) == null) {
                    // firstRow counts only keys first seen on a noted line.
                    if (lineFlag != 0) {
                        firstRow++;
                    }
                    itemsByCode.put(itemCode, newItem);
                } else {
                    LineItem old = itemsByCode.get(itemCode);
                    old.setQuantityBase(formatter.roundQuantity(grp.getName(),
                            ValueFormatter.toDecimal(old.getQuantityBase()).add(ValueFormatter.toDecimal(newItem.getQuantityBase()))));
                    old.setNetValue(ValueFormatter.format(ValueFormatter.toDecimal(old.getNetValue()).add(ValueFormatter.toDecimal(newItem.getNetValue()))));
                    // Tax and cess are summed only for these modes; the others keep the first
                    // line's values.
                    if (mode == 19 || mode == 19 || mode == 53 || mode == 193 || mode == 110 || mode == 232
                            || mode == 178 || mode == 165 || mode == 34 || mode == 100 || mode == 226
                            || mode == 174 || mode == 175 || mode == 203
                            || mode == 113 || mode == 191 || mode == 198 || mode == 171 || mode == 158 || mode == 127 || mode == 117
                            || mode == 162 || mode == 234 || mode == 204 || mode == 123) {
                        old.setTaxValue(ValueFormatter.format(ValueFormatter.toDecimal(old.getTaxValue()).add(ValueFormatter.toDecimal(newItem.getTaxValue()))));
                        old.setCessValue(ValueFormatter.format(ValueFormatter.toDecimal(old.getCessValue()).add(ValueFormatter.toDecimal(newItem.getCessValue()))));
                    }

                    // these modes add up quantities, the others count the lines
                    if (50 != mode && 46 != mode && 48 != mode && 44 != mode && 214 != mode && 215 != mode && 217 != mode && 173 != mode
                            && 157 != mode && 218 != mode && 216 != mode && 211 != mode && 204 != mode && 189 != mode && 195 != mode
                            && 197 != mode && 235 != mode && mode != 231 && 228 != mode && 229 != mode && 206 != mode && 241 != mode
                            && 187 != mode && 77 != mode && 53 != mode && 209 != mode && 205 != mode && 194 != mode && mode != 230
                            && 166 != mode) {
                        // In the counting modes each merged line adds 1 to the quantity, but mode
                        // 207 merges without counting.
                        if (mode != 207) {
                            old.setQuantity(old.getQuantity().add(BigDecimal.ONE));
                        }
                    } else {
                        old.setQuantity(ValueFormatter.toDecimal(old.getQuantity()).add(ValueFormatter.toDecimal(newItem.getQuantity())));
                    }

                    if (mode == 191 || mode == 198) {
                        old.setRate(ValueFormatter.format(old.getRate()).add(ValueFormatter.format(newItem.getRate())));
                    }

                    Vector<DocumentLine> oldLines;
                    if (mode == 207 && (oldLines = old.getDocumentLines()) != null) {
                        // Pieces are summed onto the first line while length and breadth come from
                        // the newest line: 4 and 6 pieces give "L x B x 10".
                        DocumentLine pcs = oldLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());
                        Vector<DocumentLine> itemLines = item.getDocumentLines();
                        DocumentLine lo = itemLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Length");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());
                        DocumentLine bo = itemLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Breadth");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());
                        DocumentLine po = itemLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());

                        old.setDimension(ValueFormatter.format(lo.getValue()).intValue()
                                + " x " + ValueFormatter.format(bo.getValue()).intValue()
                                + " x " + ValueFormatter.format(pcs.getValue()).add(ValueFormatter.format(po.getValue())).intValue());
                        // replace the pieces entry with the summed one
                        oldLines.removeIf((Predicate<DocumentLine>) ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                        });
                        po.setValue(ValueFormatter.format(pcs.getValue()).add(ValueFormatter.format(po.getValue())));
                        oldLines.add(po);
                        old.setDocumentLines(oldLines);
                        itemsByCode.put(itemCode, old);
                    }
                }
            }

            // Recomputes the base quantity, leaving the group 21 zero-item case at its zero.
            if (!vouType.isPrintZeroItem() || item.getGroupId() != 21L) {
                newItem.setQuantityBase(formatter.roundQuantity(grp.getName(), item.getQuantity()));
            }
            item.setNetValue(ValueFormatter.format(item.getNetValue()));
        }
    }
}
