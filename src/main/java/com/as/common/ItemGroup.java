package com.as.common;

/**
 * An item group record exchanged with the server: an account record (id, name, code, parent) with
 * the group's units and the decimal places of its quantities.
 */
public class ItemGroup extends com.as.common.messages.Account {

    /**
     * Covers only the fields declared here. The fields inherited from Account follow Account's own
     * serial form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts at 0, as do groupLabel and unitType when unset.
     */
    private int decimalPlaces;
    private Object conversionFactor;
    private int groupLabel;
    private String symbolName;
    private Object unit;
    private int unitType;

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public Object getConversionFactor() {
        return conversionFactor;
    }

    public int getGroupLabel() {
        return groupLabel;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public Object getUnit() {
        return unit;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }
}
