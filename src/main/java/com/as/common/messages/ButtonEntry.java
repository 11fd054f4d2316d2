package com.as.common.messages;

import java.io.Serializable;

/**
 * A button of the touch sale screen: an item group (GROUP) or an item (ITEM) with its name.
 */
public class ButtonEntry implements Serializable {

    /**
     * Both sides must keep the same UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * type is an Object, so compare it with GROUP.equals(type). A deserialized "GROUP" is a new
     * String, not this constant, so == fails.
     */
    public static final String GROUP = "GROUP";
    public static final String ITEM = "ITEM";

    /**
     * The final fields are set once in the constructor, and the entry never changes after that.
     */
    private final Object type;
    private final String name;

    public ButtonEntry(Object type, String name) {
        this.type = type;
        this.name = name;
    }

    public Object getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
