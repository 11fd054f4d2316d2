package com.as.common.messages;

/**
 * An account group record exchanged with the server: the group's account record.
 */
public class AccountGroup extends Account {

    /**
     * Adds no fields, so an instance carries exactly what Account carries.
     */
    private static final long serialVersionUID = 1L;
}
