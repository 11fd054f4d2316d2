package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The checks the password change dialog makes before it hands the passwords to its callback.
 */
public class PasswordChangeDialogTest {

    /**
     * validate takes char arrays and returns null when the input passes, else the message to show.
     */
    private static String check(String oldPassword, String newPassword, String confirm, String current) {
        return PasswordChangeDialog.validate(oldPassword.toCharArray(), newPassword.toCharArray(),
                confirm.toCharArray(), current);
    }

    @Test
    public void acceptsMatchingPasswords() {
        assertNull(check("old", "new1", "new1", "old"));
        // Without a known current password (super-user password) the server checks the old one.
        assertNull(check("anything", "new1", "new1", null));
    }

    @Test
    public void rejectsMissingOrWrongInput() {
        // An empty old password is reported as empty, not as wrong, so that check comes before the
        // comparison with the current one.
        assertEquals("Old password cannot be left empty", check("", "new1", "new1", "old"));
        assertEquals("Old password is not correct", check("wrong", "new1", "new1", "old"));
        // Empty new and confirm match each other, yet are refused as empty.
        assertEquals("New password cannot be left empty", check("old", "", "", "old"));
        assertEquals("New password and confirm password do not match", check("old", "new1", "new2", "old"));
    }
}
