package com.as.common;

import java.io.Serializable;

/**
 * An item group record exchanged with the server.
 */
public class ItemGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private int decimalPlaces;
    private String code;
    private Object conversionFactor;
    private int groupLabel;
    private Object id;
    private String symbolName;
    private Object unit;
    private int unitType;

    public String getName() {
        return name;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getCode() {
        return code;
    }

    public Object getConversionFactor() {
        return conversionFactor;
    }

    public int getGroupLabel() {
        return groupLabel;
    }

    public Object getId() {
        return id;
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
}
