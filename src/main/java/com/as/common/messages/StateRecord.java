package com.as.common.messages;

/**
 * A state record record exchanged with the server.
 */
public class StateRecord extends StateInfo {

    private static final long serialVersionUID = 1L;

    /**
     * The only field added to StateInfo, untyped and without a setter.
     */
    private Object nationalityId;

    public Object getNationalityId() {
        return nationalityId;
    }
}
