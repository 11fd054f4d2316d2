package com.as.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Joining address parts and recipient lists, and padding.
 */
public class AddressJoinerTest {

    @Test
    public void joinsPartsSkippingBlanks() {
        assertEquals("12-15-18", AddressJoiner.a(new String[] {"12", "15"}, "18", "-"));
        assertEquals("12-18", AddressJoiner.a(new String[] {"12", " ", null}, " 18 ", "-"));
        assertEquals("18", AddressJoiner.a(null, "18", "-"));
        assertEquals("", AddressJoiner.a(null));
    }

    @Test
    public void joinsRecipients() {
        assertEquals("a@x.example,b@x.example",
                AddressJoiner.join(new Vector<String>(Arrays.asList("a@x.example", "", "b@x.example"))));
        assertEquals("", AddressJoiner.join(new Vector<String>()));
    }

    @Test
    public void padsWithZeros() {
        assertEquals("0001", AddressJoiner.pad("1", 4));
        assertEquals("12345", AddressJoiner.pad("12345", 4));
    }

    @Test
    public void randomTokenKeyIsBase32() {
        String key = AddressJoiner.randomString(new SecureRandom(), 16, 3);
        assertEquals(16, key.length());
        assertTrue(key.matches("[A-Z2-7]{16}"));
    }
}
