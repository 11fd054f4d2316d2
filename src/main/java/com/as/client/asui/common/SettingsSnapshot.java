/*
 * Takes a LineItem at construction and calls 35 of its getters in a fixed order. A null argument
 * fails at the first call with a NullPointerException. An exception from any getter propagates out
 * of the constructor, so no instance is created.
 */
package com.as.client.asui.common;

import java.io.Serializable;

import com.as.common.LineItem;

/**
 * Reads the values of a {@link LineItem} when constructed.
 * 
 */

public final class SettingsSnapshot implements Serializable {

	public SettingsSnapshot(final LineItem v) {
		super();
		v.getItemCode();
		v.getItemName();
		v.getDescription();
		v.getUnit();
		v.getCategory();
		v.getBrand();
		v.getQuantity();
		v.getRate();
		v.getAmount();
		v.getBatchNumber();
		v.getDiscount();
		v.getTaxRate();
		v.getTaxAmount();
		v.getTaxCode();
		v.getNetAmount();
		v.getSerialNumber();
		v.getExpiryDate();
		v.getManufactureDate();
		v.getWarehouse();
		v.getLocation();
		v.getNotes();
		v.getRemarks();
		v.getStatus();
		v.getReference();
		v.getType();
		Long.valueOf(v.getTimestamp());
		v.getCreatedBy();
		v.getModifiedBy();
		v.getGroup();
		v.getLineNumber();
		v.getPrice();
		v.getCost();
		v.getId();
		v.getParentId();
		v.getVersion();
		return;
	}

}
