package com.as.client.asui.common;

import com.as.common.messages.Account2;

/**
 * Static helper for checking state-specific TIN lengths and duplicate TINs
 * among the accounts.
 */
public final class TinValidator {

    private static TinValidator instance = null;

    public static TinValidator getInstance() {
        if (TinValidator.instance == null) {
            TinValidator.instance = new TinValidator();
        }
        return TinValidator.instance;
    }

    /**
     * Validates {@code tin} against the per-state rules — Maharashtra (state
     * id 28) requires at least 11 characters, other states exactly 11. An
     * empty TIN is always accepted.
     */
    public static boolean validateTinNumber(String tin, long stateId) {
        boolean valid = true;
        if ((tin != null) && (tin.trim().length() > 0)) {
            // Length is measured after trimming, so surrounding spaces are ignored; state 28
            // accepts 11 or more characters, every other state exactly 11.
            if ((stateId != 28) && (tin.trim().length() != 11)) {
                valid = false;
                // The error dialog is shown from inside validation, so each call with an invalid
                // TIN opens a dialog as a side effect.
                MessageDialogs.showError(null, "Please enter a valid Tin No.");
            } else if ((stateId == 28) && (tin.trim().length() < 11)) {
                valid = false;
                MessageDialogs.showError(null, "Please enter a valid Tin No. for Maharashtra");
            }
        }
        return valid;
    }

    /**
     * Checks {@code tin} against every account except the one with
     * {@code editingAccountId} and shows a warning for each match. Returns
     * true as soon as the warning dialog returns 1.
     */
    public static boolean isTinDuplicate(String tin, long editingAccountId) {
        boolean duplicate = false;
        if ((tin != null) && (tin.trim().length() > 0)) {
            // A blank or null TIN skips the scan and counts as not duplicate.
            for (int i = 0; i < AppContext.current().getAccounts().size(); i++) {
                Account2 account = AppContext.current().getAccounts().elementAt(i);
                // Accounts whose tax details are null would throw here; a null TIN number just
                // fails the case-insensitive match.
                if ((account.getId() != editingAccountId)
                        && tin.equalsIgnoreCase(account.getTaxDetails().getTinNumber())) {
                    int choice = MessageDialogs.askConfirmation(
                            null,
                            "Tin No. already exists for " + account.getName()
                                    + "\nDo you want to continue ?",
                            "Warning");
                    // A choice other than 1 keeps scanning, so several matching accounts can each
                    // raise a warning until one answer of 1 stops the loop.
                    if (choice == 1) {
                        duplicate = true;
                        break;
                    }
                }
            }
        }
        return duplicate;
    }
}
