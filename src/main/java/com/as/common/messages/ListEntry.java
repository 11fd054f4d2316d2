package com.as.common.messages;

/**
 * An entry of a touch list: its kind (e.g. ITEM_TYPE) and its name.
 */
public class ListEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * The type is an Object, so compare it as ITEM_TYPE.equals(getType()); that also copes with a
     * null type.
     */
    public static final String ITEM_TYPE = "ITEM_TYPE";

    private final Object type;
    private final Object name;

    /**
     * Both fields are final, and this constructor is the only place they are set.
     */
    public ListEntry(Object type, Object name) {
        this.type = type;
        this.name = name;
    }

    public Object getType() {
        return type;
    }

    public Object getName() {
        return name;
    }
}
