package com.as.common.messages;

/**
 * An item group record exchanged with the server.
 */
public class ItemGroup extends com.as.common.ItemGroup {

    /**
     * Shares its simple name with its superclass, so code using both must qualify one.
     */
    private static final long serialVersionUID = 1L;
}
