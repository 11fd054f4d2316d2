/*
 * Passes mobile numbers with a null, empty, integer or pattern second argument to
 * Validation.isValidMobile.
 */
package com.as.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Mobile numbers against the configured format.
 */
public class ValidationTest {

    @Test
    public void mobileNumbers() {
        // Null accepts ten digits and an empty string rejects five, while the integer 5 accepts
        // five digits. A pattern string is matched against the number, so plain ten digits fail
        // the +91 pattern.
        assertTrue(Validation.isValidMobile("9876543210", null));
        assertFalse(Validation.isValidMobile("98765", ""));
        assertTrue(Validation.isValidMobile("98765", 5));
        assertTrue(Validation.isValidMobile("+919876543210", "\\+91[0-9]{10}"));
        assertFalse(Validation.isValidMobile("9876543210", "\\+91[0-9]{10}"));
    }
}
