/*
 * Answers cheque-book questions from the book list that AppState holds: whether an account has
 * open books of a kind, which numbers in a book are still free, and which book names an account
 * may use. Book type 0 is taken as payment and type 1 as receipt, and closed books are always
 * skipped. A book with account id 0 is offered to any account when names are collected, and only
 * as a receipt fallback when a single book is matched. openChequeBookDialog joins these steps,
 * either opening an issue directly for a lone matching book or handing the names to
 * ChequeListDialog.
 */
package com.as.client.asui.common;

import com.as.client.asui.commonUI.ChequeListDialog;
import com.as.common.messages.Account2;
import com.as.common.messages.ChequeMessage;
import com.as.common.utils.AddressJoiner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.stream.Collectors;

public final class ChequeMessageSelector {
    /**
     * Lazily created shared instance; the class keeps no other state, and each query reads
     * AppState afresh.
     */
    private static ChequeMessageSelector instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ChequeMessageSelector getInstance() {
        if (instance == null) {
            instance = new ChequeMessageSelector();
        }
        return instance;
    }

    /**
     * Returns true only if accountId owns at least one open book of the requested kind: payment
     * books when payment is true, receipt books otherwise.
     */
    public final boolean containsChequeId(long accountId, boolean payment) {
        // a non-zero mode counts payment books (type 0); zero counts receipt books (type 1)
        int mode = payment ? 1 : 0;
        // Distinct owner ids of the matching open books; the contains check in the loop keeps each
        // id only once.
        Vector<Long> accountIds = new Vector<Long>();
        Iterator<ChequeMessage> iterator = AppState.getInstance().getChequeMessages().iterator();
        while (iterator.hasNext()) {
            ChequeMessage chequeMessage = iterator.next();
            if (!(mode != 0 && chequeMessage.getBookType() == 0 || mode == 0 && chequeMessage.getBookType() == 1) || chequeMessage.isClosed() || accountIds.contains(chequeMessage.getAccountId())) continue;
            accountIds.add(chequeMessage.getAccountId());
        }
        // Example: with payment true and one open type-0 book for account 7, a call for 7 returns
        // true and a call for 8 returns false.
        return accountIds.contains(accountId);
    }

    /**
     * Finds the open book with this id for the account. When payment is false and there is no
     * exact match, a book with the same id and account id 0 is returned instead, the last such one
     * in list order. A null account gives null.
     */
    private static ChequeMessage findMatchingMessage(Account2 account, boolean payment, long bookId) {
        ChequeMessage chequeMessage = null;
        if (account != null) {
            Iterator<ChequeMessage> iterator = AppState.getInstance().getChequeMessages().iterator();
            while (iterator.hasNext()) {
                ChequeMessage candidate = iterator.next();
                if (!(payment && candidate.getBookType() == 0 || !payment && candidate.getBookType() == 1) || candidate.isClosed()) continue;
                // An exact match on account and id ends the search at once, ahead of any shared
                // fallback.
                if (candidate.getAccountId() == account.getId() && candidate.getId() == bookId) {
                    return candidate;
                }
                // Payment lookups never fall back to a shared book.
                if (payment || candidate.getAccountId() != 0L || candidate.getId() != bookId) continue;
                chequeMessage = candidate;
            }
        }
        return chequeMessage;
    }

    /**
     * Lists the numbers of the matched book that are not in usedNumbers and returns them keyed by
     * the book id. It returns null when no book matches or when every number is used, and a null
     * usedNumbers excludes nothing.
     */
    public final HashMap<Long, Vector> getPendingEntries(Vector<String> usedNumbers, Account2 account, boolean payment, long bookId) {
        ChequeMessage chequeMessage;
        if (usedNumbers != null) {
            // The caller's vector is left unchanged, because a trimmed copy replaces the local
            // reference; for example "F-12" becomes "12".
            Vector<String> original = usedNumbers;
            // entries starting with "F" carry a two-character prefix
            usedNumbers = new Vector<String>(original.stream().map(entry -> {
                if (entry.startsWith("F")) {
                    return entry.substring(2);
                }
                return entry;
            }).collect(Collectors.toList()));
        }
        Vector<String> pending = new Vector<String>();
        if ((chequeMessage = ChequeMessageSelector.findMatchingMessage(account, payment, bookId)) != null) {
            // Both bounds are inclusive, so a book from 5 to 7 yields three candidates; an end
            // below the start yields none and so a null result.
            for (int number = chequeMessage.getStartNumber(); number <= chequeMessage.getEndNumber(); ++number) {
                String padded = ChequeMessageSelector.padNumber(number, chequeMessage.getNumberLength());
                // Comparison is on the padded string, so a used number is excluded only when it is
                // given in the same padded form.
                if (usedNumbers != null && usedNumbers.contains(padded)) continue;
                pending.add(padded);
            }
        }
        // Only a found book can fill pending, so chequeMessage is non-null whenever this branch
        // runs.
        if (pending.size() > 0) {
            HashMap<Long, Vector> result = new HashMap<Long, Vector>();
            result.put(chequeMessage.getId(), pending);
            return result;
        }
        return null;
    }

    /**
     * Turns the number into its decimal string and pads it to length through AddressJoiner.pad.
     */
    public static String padNumber(long number, int length) {
        return AddressJoiner.pad(number + "", length);
    }

    /**
     * Collects the names of open books of one kind for the account, receipt meaning type 1 and
     * otherwise type 0. It keeps books owned by the account or carrying account id 0, in
     * AppState's list order, and a null account gives an empty list.
     */
    public static ArrayList<String> collectMessageNames(boolean receipt, Account2 account) {
        ArrayList<String> names = new ArrayList<String>();
        if (account != null) {
            AppState.getInstance().getChequeMessages().forEach(chequeMessage -> {
                if (!chequeMessage.isClosed()) {
                    if (receipt) {
                        if (chequeMessage.getBookType() != 1 || account.getId() != chequeMessage.getAccountId() && chequeMessage.getAccountId() != 0L) {
                            return;
                        }
                        names.add(chequeMessage.getName());
                    } else {
                        if (chequeMessage.getBookType() != 0 || account.getId() != chequeMessage.getAccountId() && chequeMessage.getAccountId() != 0L) {
                            return;
                        }
                        names.add(chequeMessage.getName());
                    }
                }
            });
        }
        return names;
    }

    /**
     * Returns any book whose name equals the given one, or null for a null or empty name. A
     * non-empty name must belong to a loaded book, since get() throws NoSuchElementException when
     * none matches.
     */
    public static ChequeMessage findMessageByName(String name) {
        ChequeMessage chequeMessage = null;
        if (name != null && !name.isEmpty()) {
            chequeMessage = AppState.getInstance().getChequeMessages().stream().filter(message -> message.getName().equals(name)).findAny().get();
        }
        return chequeMessage;
    }

    /**
     * Any dialogName other than "Cheque_BookReceipt" is handled as a payment request, and nothing
     * happens when no book names match.
     */
    public final void openChequeBookDialog(String dialogName, Account2 account) {
        ArrayList<String> names;
        ChequeMessage chequeMessage;
        if (dialogName.equals("Cheque_BookReceipt")) {
            names = ChequeMessageSelector.collectMessageNames(true, account);
            if (names.size() != 0) {
                // A single candidate skips the list dialog and opens the issue for that book with
                // the receipt code.
                if (names.size() == 1) {
                    chequeMessage = ChequeMessageSelector.findMessageByName(names.get(0));
                    ChequeIssueService.getInstance();
                    ChequeIssueService.openIssue(chequeMessage.getId(), "CHQ_ISSUE_REC");
                } else {
                    // Several candidates go to the shared list dialog, which receives the names
                    // and the mode before it is shown.
                    ChequeListDialog chequeListDialog = ChequeListDialog.getInstance();
                    chequeListDialog.setBookNames(names);
                    chequeListDialog.setMode("Cheque_BookReceipt");
                    chequeListDialog.showDialog();
                }
            }
            return;
        }
        names = ChequeMessageSelector.collectMessageNames(false, account);
        if (names.size() != 0) {
            if (names.size() == 1) {
                chequeMessage = ChequeMessageSelector.findMessageByName(names.get(0));
                ChequeIssueService.getInstance();
                ChequeIssueService.openIssue(chequeMessage.getId(), "CHQ_ISSUE_PAY");
            } else {
                ChequeListDialog chequeListDialog = ChequeListDialog.getInstance();
                chequeListDialog.setBookNames(names);
                // The payment list mode is always "Cheque_BookPay", whatever dialogName was passed
                // in.
                chequeListDialog.setMode("Cheque_BookPay");
                chequeListDialog.showDialog();
            }
        }
    }
}
