/*
 * Loads pair keys into the context with GstFixture.logIn and checks BillHelper.isDuplicateEntry
 * against them. An entry is a duplicate only when its parent and child part ids equal a key's
 * first and second ids, in that order.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.AlternatePartEntry;
import com.as.common.messages.PairKey;

import org.junit.Test;

/** An imported alternate part pair is a duplicate only when the server holds it, in that order. */
public class BillHelperTest {

    private static boolean duplicate(int parent, int child) {
        AlternatePartEntry entry = new AlternatePartEntry();
        entry.setParentPartId(parent);
        entry.setChildPartId(child);
        return BillHelper.getInstance().isDuplicateEntry(entry);
    }

    @Test
    public void aPairIsDuplicateOnlyWhenTheServerHoldsItInOrder() {
        // GstFixture.with sets the named field, giving the pairs 11 → 12 and 21 → 22.
        PairKey first = GstFixture.with(GstFixture.with(new PairKey(), "firstId", 11), "secondId", 12);
        PairKey second = GstFixture.with(GstFixture.with(new PairKey(), "firstId", 21), "secondId", 22);
        GstFixture.logIn("pairKeys", new Object[] {first, second});
        assertTrue(duplicate(11, 12));
        assertTrue(duplicate(21, 22));
        // The reversed pair 12 → 11 and the mixed pair 11 → 22 are not duplicates.
        assertFalse(duplicate(12, 11));
        assertFalse(duplicate(11, 22));

        // Logging in again with no pair keys replaces the earlier ones, so 11 → 12 is no longer a
        // duplicate.
        GstFixture.logIn("pairKeys", new Object[0]);
        assertFalse(duplicate(11, 12));
    }
}
