package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.DocumentDetails;
import com.as.common.Item;
import com.as.common.LineItem;
import com.as.common.SubledgerMaster;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemAttributeValue;
import com.as.common.messages.ItemCategory;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.VoucherType;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class LineItemBuilder {

	private Hashtable<Long, Item> itemsById = null;

	private NumberUtil calculator;

	private AppContext context = null;
	private Invoice invoice = null;
	private Vector extraDocuments = null;

	private int firstRow = 0;
	private int lineCount = 0;

	private BigDecimal total = BigDecimal.ZERO;
	private BigDecimal adjustmentsTotal = null;
	private BigDecimal discountTotal = null;

	private DocumentDetails cachedDetails;
	private Vector lines;
	
	// Lines with the same item, variants, rate and narration are merged into one row.
	private void groupByNameAndCode(Invoice invoice, VoucherType voucherType) {
	    firstRow = 0;
	    lineCount = 0;
	    lines = new Vector();
	    discountTotal = BigDecimal.ZERO;
	    cachedDetails = null;
	    BigDecimal rate = BigDecimal.ZERO;
	    Vector<LineItem> items = invoice.getLineItems();
	    // Collections.sort is stable, so this first pass by sort key decides the order of lines
	    // that ItemOrderComparator treats as equal in the second pass. Swapping or dropping either
	    // sort changes the row order.
	    java.util.Collections.sort(items, (o1, o2) -> calculator.getSortKey(o1.getItemId(), o1.getVariantId(), o1.getSubVariantId())
	            .compareTo(calculator.getSortKey(o2.getItemId(), o2.getVariantId(), o2.getSubVariantId())));
	    java.util.Collections.sort(items, new ItemOrderComparator(this));
	    Hashtable map = new Hashtable();
	    for (LineItem item : items) {
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers().get(item.getSubledgerId());
	        // Narration must be set before the key is built, because the key uses it. Null remarks
	        // become "" here, so two lines without remarks still share a key.
	        item.setNarration(item.getRemarks() != null ? item.getRemarks() : "");
	        // Rate and narration are part of the key, so lines of one item at different rates or
	        // with different narration stay on separate rows. The amounts summed below therefore
	        // never mix rates.
	        String itemKey = item.getItemId() + "#" + item.getVariantId() + "#" + item.getSubVariantId() + "#" + item.getRate() + "#" + item.getNarration();
	        if (map.get(itemKey) != null) {
	            LineItem rgstItem = (LineItem) map.get(itemKey);
	            // Each merged line appends its rounded alternate quantity to the remarks. For
	            // example, a first row with quantity 2 followed by a line of 3 gives the remarks
	            // "2 + 3".
	            rgstItem.setRemarks(rgstItem.getRemarks() + " + " + calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            // The Quantity column sums the lines' alternate quantities, rounded to the
	            // subledger's decimal places. The alternate column on the next line sums the
	            // quantities rounded to whole numbers. The new-row branch below fills these
	            // columns the same way, so both branches must stay in step.
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getQuantity())));
	            rgstItem.setGrossAmount(rgstItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            // total is not reset in this method, so it adds onto whatever it held before the
	            // call.
	            total = total.add(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	        } else {
	            LineItem rgstItem = new LineItem();
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setAltQuantity(calculator.round(0, item.getQuantity()));
	            rgstItem.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setNarration(item.getNarration());
	            // For null remarks, this starting text is the bare quantity that later merges
	            // append to with " + ".
	            rgstItem.setRemarks(item.getRemarks() == null ? String.valueOf(rgstItem.getQuantity()) : item.getRemarks() + "- " + rgstItem.getQuantity());
	            rgstItem.setDiscount(BigDecimal.ZERO);
	            rgstItem.setTaxAmount(BigDecimal.ZERO);
	            rgstItem.setCategoryName(((ItemCategory) context.getItemCategories().get(itemMaster.getCategoryId())).getName());
	            if (voucherType.getTypeId() == 94 || voucherType.getTypeId() == 165 || voucherType.getTypeId() == 178 || voucherType.getTypeId() == 232
	                    || voucherType.getTypeId() == 110) {
	                rgstItem.setListRate(item.getListRate());
	            } else {
	                long partyId = invoice.getPartyId();
	                itemMaster.getCategoryId();
	                rgstItem.setListRate(lookupRateAmount(partyId, item.getItemId(), invoice.getTransactionDate()));
	            }
	            rgstItem.setItemId(item.getItemId());
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            rgstItem.setBatchNo(item.getBatchNo());
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
	            	if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
	            	} else {
	            		rgstItem.setSubledgerName(subledgerMaster.getName());
	            	}
	            }
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            // rate is zero for the whole loop, so every new row's adjustment is zero.
	            rgstItem.setAdjustment(AdcNumberFormatter.getDefault().setAmount(rate));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            rgstItem.setCurrentRefId(item.getCurrentRefId());
	            rgstItem.setSerialNo(item.getSerialNo());
	            // When line text is shown, it replaces the quantity remarks set above. Later
	            // merges then append their quantities after the line text.
	            if (voucherType.isLineTextShown()) {
	                rgstItem.setRemarks(item.getLineCode() + " " + item.getLineText());
	            }
	            // The map and lines hold the same row object, so later merges through the map also
	            // update the row in lines.
	            map.put(itemKey, rgstItem);
	            lines.add(rgstItem);
	            total = total.add(rgstItem.getAmount());
	        }
	    }
	}
	
	// Lines with the same item code, variants, batch and rate are merged into one row.
	private void groupByCodeAndWidth(Invoice invoice, VoucherType voucherType) {
	    lines = new Vector();
	    Hashtable map = new Hashtable();
	    Vector<LineItem> items = invoice.getLineItems();
	    for (LineItem item : items) {
	        LineItem rgstItem = null;
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers().get(item.getSubledgerId());
	        // Batch number and rate are part of this key, so one item code in different batches or
	        // at different rates stays on separate rows.
	        String itemKey = itemMaster.getItemCode() + ";" + item.getVariantId() + ";" + item.getSubVariantId() + ";" + item.getBatchNo() + ";"
	                + item.getRate();
	        if ((rgstItem = (LineItem) map.get(itemKey)) != null) {
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getQuantity())));
	            rgstItem.setDiscount(rgstItem.getDiscount().add(AdcNumberFormatter.getDefault().setAmount(item.getDiscount())));
	            rgstItem.setTaxAmount(rgstItem.getTaxAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())));
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity())));
	            rgstItem.setGrossAmount(rgstItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            // Every line in a group has the same rate, because rate is part of the key.
	            // Overwriting the rate here therefore leaves the same value.
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	        } else {
	            rgstItem = new LineItem();
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setBatchNo(item.getBatchNo());
	            rgstItem.setAltQuantity(calculator.round(0, item.getQuantity()));
	            rgstItem.setRemarks((item.getRemarks() != null) ? item.getRemarks() : "");
	            rgstItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(item.getDiscount()));
	            rgstItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setItemId(item.getItemId());
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            rgstItem.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            if (voucherType.getTypeId() == 86) {
	                // The old reference name comes first and the current one follows in square
	                // brackets. Either part is empty when its id is not positive.
	                String po = ((item.getOldRefId() > 0) ? calculator.getReferenceName(voucherType, Long.valueOf(item.getOldRefId()))
	                        : "");
	                String req = ((item.getCurrentRefId() > 0) ? (" [ "
	                        + calculator.getReferenceName(voucherType, Long.valueOf(item.getCurrentRefId())) + " ]")
	                        : "");
	                // "N/A" is used only when neither id is positive. trim drops the leading space
	                // that is left when only the current reference is present, giving "[ name ]".
	                String desc = (item.getOldRefId() <= 0 && item.getCurrentRefId() <= 0) ? "N/A" : (po + req).trim();
	                rgstItem.setReferenceText(desc);
	            }
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
	            	if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
	            	} else {
	            		rgstItem.setSubledgerName(subledgerMaster.getName());
	            	}
	            }
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            map.put(itemKey, rgstItem);
	        }
	    }
	    // Hashtable enumeration order is unspecified, so the rows must be sorted after they are
	    // copied out.
	    Enumeration e = map.elements();
	    while (e.hasMoreElements()) {
	        lines.add(e.nextElement());
	    }
	    // The final display order comes only from CodeWidthComparator.
	    java.util.Collections.sort(lines, new CodeWidthComparator(this));
	}

	// Merges the already built lines again by brand and group.
	private void regroupRows(VoucherType voucherType) {
	    Hashtable map1 = new Hashtable();
	    discountTotal = BigDecimal.ZERO;
	    cachedDetails = null;
	    BigDecimal rate = BigDecimal.ZERO;
	    // This runs over rows that one of the grouping methods has already built, so quantities
	    // are read as they stand, without the swap those methods make.
	    for (LineItem item : (Vector<LineItem>) this.lines) {
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters()
	                .get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers()
	                .get(item.getSubledgerId());
	        String key = "";
	        // For type 125, or types based on it, rows group by the line's group label. All other
	        // types group by the item master's group name.
	        if (voucherType.getBaseTypeId() == 125 || voucherType.getTypeId() == 125) {
	            // An item with no brand (brand id not positive) gets an empty brand part. All such
	            // items with the same group merge into one row.
	            key = ((itemMaster.getBrandId() > 0) ? DataCache.getInstance()
	                    .getBrand(Long.valueOf(itemMaster.getBrandId())).getName() : "") + ";" + item.getGroupLabel() + ";";
	        } else {
	            key = ((itemMaster.getBrandId() > 0) ? DataCache.getInstance()
	                    .getBrand(Long.valueOf(itemMaster.getBrandId())).getName() : "") + ";" + itemMaster.getGroupName() + ";";
	        }
	        LineItem rgstItem = (LineItem) map1.get(key);
	        if (rgstItem != null) {
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getQuantity())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getAltQuantity())));
	            rgstItem.setTaxAmount(rgstItem.getTaxAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())));
	            rgstItem.setDiscount(rgstItem.getDiscount().add(AdcNumberFormatter.getDefault().setAmount(item.getDiscount())));
	        } else {
	            rgstItem = new LineItem();
	            // The merged row keeps the name, rate and ids of the first line in each
	            // brand-and-group key. Later lines add only amounts, quantities, tax and discount.
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getQuantity()));
	            rgstItem.setAltQuantity(calculator.round(0, item.getAltQuantity()));
	            rgstItem.setRemarks(item.getRemarks() == null ? "" : item.getRemarks());
	            rgstItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(item.getDiscount()));
	            rgstItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()));
	            rgstItem.setBrandId(itemMaster.getBrandId());
	            rgstItem.setBrandName(itemMaster.getBrandId() > 0 ?
	                DataCache.getInstance().getBrand(Long.valueOf(itemMaster.getBrandId())).getName() : "");
	            rgstItem.setCategoryName(((ItemCategory) context.getItemCategories().get(itemMaster.getCategoryId())).getName());
	            rgstItem.setItemId(item.getItemId());
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
		            if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
		        	} else {
		        		rgstItem.setSubledgerName(subledgerMaster.getName());
		        	}
		        }
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            rgstItem.setGroupLabel(item.getGroupLabel());
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            // rate stays zero, so the adjustment of each regrouped row is zero.
	            rgstItem.setAdjustment(AdcNumberFormatter.getDefault().setAmount(rate));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            rgstItem.setGroupName(itemMaster.getGroupName());
	            map1.put(key, rgstItem);
	        }
	    }
	    // lines is cleared and refilled in place, so anyone holding this Vector sees the regrouped
	    // rows. Their order follows the Hashtable and is unspecified, because no sort follows.
	    this.lines.clear();
	    Enumeration e1 = map1.elements();
	    while (e1.hasMoreElements()) {
	        this.lines.add(e1.nextElement());
	    }
	}
	
	// Key made of the item description and its "Length" and "Breadth" attribute values.
	private String buildDimensionKey(LineItem item) {
	    context.getItemMasters().get(item.getItemId());
	    context.getSubledgers().get(item.getSubledgerId());

	    BigDecimal length1 = BigDecimal.ZERO;
	    BigDecimal breadth1 = BigDecimal.ZERO;
	    // With no attributes, length and breadth both stay zero. Such items then share a key for
	    // each item and variant.
	    Vector<ItemAttributeValue> itemDetails = item.getAttributes();
	    if (itemDetails != null) {
	        ItemAttributeValue lengthDetail
		        = itemDetails.stream().filter(p -> {
				ActionPermissions.getInstance();
				return ActionPermissions.getAttributeName(Long.valueOf(p.getAttributeId())).equals("Length");
			}).findFirst().orElse(new ItemAttributeValue());
	        length1 = AdcNumberFormatter.getDefault().setAmount(lengthDetail.getValue());

	        ItemAttributeValue breadthDetail
		        = itemDetails.stream().filter(p -> {
				ActionPermissions.getInstance();
				return ActionPermissions.getAttributeName(Long.valueOf(p.getAttributeId())).equals("Breadth");
			}).findFirst().orElse(new ItemAttributeValue());
	        breadth1 = AdcNumberFormatter.getDefault().setAmount(breadthDetail.getValue());
	    }

	    // The key has the form itemKey;length;breadth; so the same item cut to different sizes
	    // gives different keys.
	    return calculator.getItemKey(item.getItemId(), item.getVariantId(), item.getSubVariantId()) + ";" + length1 + ";" + breadth1 + ";";
	}
	
	// Lines with the same item code, variants and reference ids are merged into one row.
	private void groupByUnitAndDimensions(Invoice invoice, VoucherType voucherType) {
	    firstRow = 0;
	    lineCount = 0;
	    lines = new Vector();
	    Hashtable map = new Hashtable();
	    discountTotal = BigDecimal.ZERO;
	    cachedDetails = null;
	    BigDecimal rate = BigDecimal.ZERO;
	    Vector<LineItem> items = invoice.getLineItems();
	    for (LineItem item : items) {
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers().get(item.getSubledgerId());
	        // Current and old reference ids are part of the key. Lines of one item drawn from
	        // different references stay apart, while batch and rate are not compared. A merged row
	        // keeps the batch and rate of its first line.
	        String itemKey = itemMaster.getItemCode() + ";" + item.getVariantId() + ";" + item.getSubVariantId() + ";" + item.getCurrentRefId() + ";" + item.getOldRefId();
	        LineItem rgstItem = (LineItem) map.get(itemKey);
	        if (rgstItem != null) {
	            // Remarks join with a single space, and trim keeps an empty first remark from
	            // leaving a leading space. For example, "" then "cut" gives "cut".
	            rgstItem.setRemarks((rgstItem.getRemarks() + " " + ((item.getRemarks() != null) ? item.getRemarks() : "")).trim());
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setDiscount(rgstItem.getDiscount().add(AdcNumberFormatter.getDefault().setAmount(item.getDiscount())));
	            rgstItem.setTaxAmount(rgstItem.getTaxAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())));
	            // The same column swap applies as in groupByNameAndCode: Quantity comes from the
	            // rounded alternate quantity, and the alternate column from the whole-number
	            // quantity.
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getQuantity())));
	            rgstItem.setGrossAmount(rgstItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            // On a merge, total grows by the same rounded amount that was added to the row, so
	            // total stays equal to the sum of the row amounts plus whatever it held before.
	            total = total.add(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	        } else {
	            rgstItem = new LineItem();
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setBatchNo(item.getBatchNo());
	            rgstItem.setAltQuantity(calculator.round(0, item.getQuantity()));
	            BigDecimal originalValue = item.getAmount();
	            BigDecimal roundedValue = AdcNumberFormatter.getDefault().setAmount(originalValue);
	            rgstItem.setGrossAmount(roundedValue);
	            rgstItem.setRemarks((item.getRemarks() == null ? "" : item.getRemarks()));
	            BigDecimal quantity = item.getDiscount();
	            rgstItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(quantity));
	            BigDecimal extraValue = item.getTaxAmount();
	            rgstItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(extraValue));
	            rgstItem.setCategoryName(((ItemCategory) context.getItemCategories().get(itemMaster.getCategoryId())).getName());
	            if (voucherType.getTypeId() == 94 || voucherType.getTypeId() == 165 || voucherType.getTypeId() == 178 || voucherType.getTypeId() == 232
	                    || voucherType.getTypeId() == 110) {
	                rgstItem.setListRate(item.getListRate());
	            } else {
	                long partyId = invoice.getPartyId();
	                itemMaster.getCategoryId();
	                rgstItem.setListRate(lookupRateAmount(partyId, item.getItemId(), invoice.getTransactionDate()));
	            }
	            rgstItem.setItemId(item.getItemId());
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
		            if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
		        	} else {
		        		rgstItem.setSubledgerName(subledgerMaster.getName());
		        	}
		        }
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            rgstItem.setAdjustment(AdcNumberFormatter.getDefault().setAmount(rate));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            rgstItem.setCurrentRefId(item.getCurrentRefId());
	            rgstItem.setSerialNo(item.getSerialNo());
	            // Reference names are looked up even when the id is not positive, unlike the "N/A"
	            // handling in groupByCodeAndWidth.
	            rgstItem.setNewName(calculator.getReferenceName(voucherType, Long.valueOf(item.getCurrentRefId())));
	            rgstItem.setOldName(calculator.getReferenceName(voucherType, Long.valueOf(item.getOldRefId())));
	            map.put(itemKey, rgstItem);
	            // The amount added is the rounded row amount, not the raw line amount.
	            total = total.add(rgstItem.getAmount());
	        }
	    }
	    // Hashtable order is unspecified, so the rows are copied out first and then sorted by
	    // LineNameComparator.
	    Enumeration e = map.elements();
	    while (e.hasMoreElements()) {
	        lines.add(e.nextElement());
	    }
	    java.util.Collections.sort(lines, new LineNameComparator(this));
	}
	
}
