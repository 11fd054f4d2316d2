/*
 * Builds a medicine record to send. The name, alias, description, medicine type, patent flag,
 * supplier and a type string are each set through a setter, and only the name can be read back.
 */
package com.as.common.messages;

/**
 * A medicine entry record exchanged with the server.
 */
public class MedicineEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    private String alias;
    private String description;
    /**
     * An Object, while type below is a separate String; setting one leaves the other unchanged.
     */
    private Object medicineType;
    private boolean patent;
    private Object supplier;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMedicineType(Object medicineType) {
        this.medicineType = medicineType;
    }

    public void setPatent(boolean patent) {
        this.patent = patent;
    }

    public void setSupplier(Object supplier) {
        this.supplier = supplier;
    }

    public void setType(String type) {
        this.type = type;
    }
}
