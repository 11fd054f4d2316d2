package com.as.common.messages;

/**
 * An item group record exchanged with the server.
 */
public class ItemGroup extends Account {

    private static final long serialVersionUID = 1L;
}
