/*
 * Checks zero padding and the length and alphabet of a random key.
 */
package com.as.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.SecureRandom;

import org.junit.Test;

/**
 * Padding and random token keys.
 */
public class AddressJoinerTest {

    @Test
    public void padsWithZeros() {
        // Pads on the left with zeros up to the length, and leaves longer text unchanged.
        assertEquals("0001", AddressJoiner.pad("1", 4));
        assertEquals("12345", AddressJoiner.pad("12345", 4));
    }

    @Test
    public void randomTokenKeyIsBase32() {
        // Sixteen characters are drawn from A to Z and 2 to 7.
        String key = AddressJoiner.randomString(new SecureRandom(), 16, 3);
        assertEquals(16, key.length());
        assertTrue(key.matches("[A-Z2-7]{16}"));
    }
}
