package com.as.interfaces;

/**
 * Owner of the other-details form of a sale, purchase or stock voucher: supplies the details kept
 * for a voucher type and takes back the edited ones.
 */
public interface OtherDetailsOwner {
    /**
     * Details are kept per voucher type; the type picks which set is returned.
     */
    Object getOtherDetails(String voucherType);
    void applyOtherDetails(Object details);
}
