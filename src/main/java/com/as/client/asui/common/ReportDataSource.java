package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import com.as.client.charts.messages.ChartDataPoint;
import com.as.common.ItemType;
import com.as.common.LineItem;
import com.as.common.messages.ItemMaster;

/**
 * Feeds a list of line items to a Jasper report one row at a time. Field values are read from the
 * current item. Made with a ReportPrinter, it feeds chart points instead, mapping field names to
 * point values.
 */
public final class ReportDataSource implements JRDataSource {

    private final Iterator iterator;
    private LineItem currentItem;
    /**
     * Starts at zero, so the first row whose rate is non-zero reports a rate change.
     */
    private BigDecimal previousRate = new BigDecimal(0);
    private ChartDataPoint current;
    private ReportPrinter report;

    /**
     * Returns the value for the named field of the current row. Unknown field names give null.
     */
    @Override
    public final Object getFieldValue(JRField jrField) {
        if (report != null) {
            return getChartFieldValue(jrField);
        }
        if (jrField.getName().equals("i_name")) {
            return currentItem.getItemName();
        } else if (jrField.getName().equals("type")) {
            return currentItem.getType();
        } else if (jrField.getName().equals("unit")) {
            return currentItem.getUnitSymbol();
        } else if (jrField.getName().equals("comment")) {
            // A missing comment is returned as an empty string so the report prints nothing rather
            // than null.
            if (currentItem.getComment() != null) {
                return currentItem.getComment();
            } else {
                return "";
            }
        } else if (jrField.getName().equals("symbol")) {
            return currentItem.getUnitSymbol();
        } else if (jrField.getName().equals("psymbol")) {
            return currentItem.getComment();
        } else if (jrField.getName().equals("packs")) {
            return currentItem.getPacks();
        } else if (jrField.getName().equals("rate")) {
            return currentItem.getRate();
        } else if (jrField.getName().equals("S_rate")) {
            // Sale rates are looked up only for positive item ids. Other rows give null.
            if (currentItem.getItemId() > 0) {
                return CodeConverter.getInstance().getSaleRate(currentItem.getItemId(), currentItem.getTypeId(), currentItem.getRateType());
            } else {
                return null;
            }
        } else if (jrField.getName().equals("mrp")) {
            return currentItem.getMrp();
        } else if (jrField.getName().equals("pRate")) {
            // true only where the rate differs from the previous row's
            if (previousRate != null && currentItem.getRate() != null && currentItem.getRate().compareTo(previousRate) != 0) {
                previousRate = currentItem.getRate();
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (jrField.getName().equals("amount")) {
            return currentItem.getAmount();
        } else if (jrField.getName().equals("total_amount")) {
            return currentItem.getTotalAmount();
        } else if (jrField.getName().equals("aValue")) {
            return currentItem.getAValue();
        } else if (jrField.getName().equals("assessbleValue")) {
            return currentItem.getAssessableValue();
        } else if (jrField.getName().equals("excise_amount")) {
            return currentItem.getExciseAmount();
        } else if (jrField.getName().equals("tax_amount")) {
            return currentItem.getTaxAmount();
        } else if (jrField.getName().equals("gst_amount")) {
            {
                AppContext.getInstance();
                BigDecimal temp = currentItem.getTaxAmount();
                // Half of the tax amount, rounded half-up to two places. For example, 18.05 gives
                // 9.03.
                return AdcNumberFormatter.getDefault().setAmount(temp).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
            }
        } else if (jrField.getName().equals("qty")) {
            return currentItem.getQuantity();
        } else if (jrField.getName().equals("remarks")) {
            return currentItem.getRemarks();
        } else if (jrField.getName().equals("discType")) {
            return currentItem.getDiscountType();
        } else if (jrField.getName().equals("tax1")) {
            return currentItem.getOldName();
        } else if (jrField.getName().equals("tax2")) {
            return currentItem.getTax2();
        } else if (jrField.getName().equals("tax_type")) {
            // Only tax type E is marked, as Ex. Null and every other type print blank.
            if (currentItem.getTaxType() != null && currentItem.getTaxType().equals("E")) {
                return "Ex";
            } else {
                return "";
            }
        } else if (jrField.getName().equals("gName")) {
            return currentItem.getGroupName();
        } else if (jrField.getName().equals("vir_gName")) {
            return currentItem.getGroupName();
        } else if (jrField.getName().equals("gRate")) {
            return currentItem.getGroupRate();
        } else if (jrField.getName().equals("DelDays")) {
            return currentItem.getComment();
        } else if (jrField.getName().equals("con_item")) {
            return currentItem.getModel();
        } else if (jrField.getName().equals("disc_amount")) {
            return currentItem.getAssessableValue();
        } else if (jrField.getName().equals("disc_tax_type")) {
            return currentItem.getDiscountTaxType();
        } else if (jrField.getName().equals("Stock")) {
            return currentItem.getStock();
        } else if (jrField.getName().equals("Tag")) {
            return currentItem.getTag();
        } else if (jrField.getName().equals("quotes")) {
            return currentItem.getQuotes();
        } else if (jrField.getName().equals("model")) {
            return currentItem.getModel();
        } else if (jrField.getName().equals("group") || jrField.getName().equals("i_group")) {
            return currentItem.getGroupName();
        } else if (jrField.getName().equals("type")) {
            return currentItem.getType();
        } else if (jrField.getName().equals("style")) {
            return currentItem.getStyle();
        } else if (jrField.getName().equals("BndlNum")) {
            return currentItem.getBundleNumber();
        } else if (jrField.getName().equals("TYPE")) {
            return currentItem.getType();
        } else if (jrField.getName().equals("hsn_code")) {
            return currentItem.getHsnCode();
        } else if (jrField.getName().equals("item_img")) {
            // Items are looked up in the application's item cache. An item that is not found gives
            // a null image path.
            ItemMaster i = (ItemMaster) AppContext.getInstance().getItems().get(currentItem.getItemId());
            if (i != null) {
                // Image paths join the configured folder and the file name with a backslash.
                return AppContext.getInstance().getConfiguration().getImageFolder() + "\\" + i.getImageFile();
            } else {
                return null;
            }
        } else if (jrField.getName().equals("type_img")) {
            ItemType type = (ItemType) AppContext.getInstance().getItemTypes().get(currentItem.getTypeId());
            if (type != null) {
                return AppContext.getInstance().getConfiguration().getImageFolder() + "\\" + type.getImageFile();
            } else {
                return null;
            }
        } else if (jrField.getName().equals("batch")) {
            return currentItem.getBatch();
        } else if (jrField.getName().equals("exp_dt")) {
            return AppContext.getInstance().getFormatter().formatDate(currentItem.getExpiryDate());
        } else if (jrField.getName().equals("unitId")) {
            return currentItem.getUnitId();
        } else if (jrField.getName().equals("availabe_qty")) {
            return currentItem.getAvailableQuantity();
        } else if (jrField.getName().equals("itemPack")) {
            // Pack size is taken from the item cache only for positive ids. Other rows, and items
            // not in the cache, use zero.
            ItemMaster packItem = currentItem.getItemId() > 0 ? (ItemMaster) AppContext.getInstance().getItems().get(Long.valueOf(currentItem.getItemId())) : null;
            return AppContext.getInstance().getFormatter().formatItemPack(currentItem.getItemId(),
                    packItem != null ? packItem.getPackSize() : BigDecimal.ZERO);
        } else if (jrField.getName().equals("img_path")) {
            return AppContext.getInstance().getConfiguration().getImageFolder() + "\\" + currentItem.getOldName();
        } else {
            return null;
        }
    }

    /**
     * Moves to the next list element in order. Once the list is exhausted it returns false and the
     * current item stays the last row.
     */
    @Override
    public final boolean next() {
        if (report != null) {
            if (iterator.hasNext()) {
                current = (ChartDataPoint)iterator.next();
                return true;
            }
            return false;
        }
        if (iterator.hasNext()) {
            currentItem = (LineItem) iterator.next();
            return true;
        }
        return false;
    }

    /**
     * The iterator is taken once, so this source can be read through a single time only.
     */
    public ReportDataSource(Vector dataList) {
        iterator = dataList.listIterator();
    }

    /**
     * Fields not named here are returned as null.
     */
    private Object getChartFieldValue(JRField jrf) {
        if (jrf.getName().equals("xValues")) {
            return current.getXValue();
        }
        if (jrf.getName().equals("yValues")) {
            return current.getYValue();
        }
        if (jrf.getName().equals("CSL")) {
           BigDecimal val = current.getAmount();
           // The CSL field carries the amount formatted by the number formatter.
           return AdcNumberFormatter.getDefault().setAmount(val);
        }
        if (jrf.getName().equals("value")) {
            // The value field holds the point date formatted through the printer's NumberUtil.
            return report.helper.formatDate((Date)current.getDate());
        }
        return null;
    }

    /**
     * Every element must be a ChartDataPoint, or the cast throws while the report fills.
     */
    public ReportDataSource(ReportPrinter report,Vector data) {
        this.report=report;
        iterator = data.listIterator();
    }
}
