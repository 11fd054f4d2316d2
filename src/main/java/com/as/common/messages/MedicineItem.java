package com.as.common.messages;

/**
 * A medicine item record exchanged with the server.
 */
public class MedicineItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object code;
    /**
     * sis_id has only a setter here, while code has only a getter.
     */
    private long sis_id;

    public Object getCode() {
        return code;
    }

    public void setSis_id(long sis_id) {
        this.sis_id = sis_id;
    }
}
