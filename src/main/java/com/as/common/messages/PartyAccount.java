package com.as.common.messages;

/**
 * A party account record exchanged with the server.
 */
public class PartyAccount extends Account2 {

    private static final long serialVersionUID = 1L;

    /**
     * The VAT category is an ExtraRecord; the other account fields come from Account2.
     */
    private ExtraRecord vatCategory;
    private String vatNumber;

    public ExtraRecord getVatCategory() {
        return vatCategory;
    }

    public String getVatNumber() {
        return vatNumber;
    }
}
