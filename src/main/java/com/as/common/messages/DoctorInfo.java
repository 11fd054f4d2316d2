/*
 * Exposes a name, a description, a store id, a notify flag and three Object-typed values through
 * getters only. Within this class the fields keep Java defaults (null, 0L and false) until filled
 * some other way, such as by deserialization.
 */
package com.as.common.messages;

/**
 * A doctor info record exchanged with the server.
 */
public class DoctorInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * department, qualification and uid are declared Object, so callers must cast each to the type
     * that was actually stored.
     */
    private Object department;
    private String description;
    private Object qualification;
    private long storeId;
    private Object uid;
    private boolean notifyEnabled;

    public String getName() {
        return name;
    }

    public Object getDepartment() {
        return department;
    }

    public String getDescription() {
        return description;
    }

    public Object getQualification() {
        return qualification;
    }

    public long getStoreId() {
        return storeId;
    }

    public Object getUid() {
        return uid;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }
}
