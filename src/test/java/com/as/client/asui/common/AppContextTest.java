/*
 * Drives the AppContext singleton with server messages. Before each test, a ClientUpdateMessage
 * marked logged in loads two ledgers, 1 "Cash" and 2 "Sales". The listeners under "Sales" and
 * "PurchaseOrder" are then removed, so windows registered by another test hear nothing. broadcast
 * builds a ListenerMessage for the "accounts" master with the ledger as entity and a deleted flag.
 * deliver then updates the cache and calls the windows registered under the message's key, and the
 * tests read back the listener logs and every list and map view of the accounts.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.Account2;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.ListenerMessage;
import com.as.interfaces.AgentListener;
import com.as.interfaces.LedgerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the client context holds for the server's messages: a broadcast change reaches the
 * cache before the listeners under its key, and the lists and maps of one kind of master stay one
 * cache.
 */
public class AppContextTest {

    private final AppContext context = AppContext.getInstance();

    /** A window listening for ledger changes; it records what the cache held when told. */
    static final class LedgerWindow implements LedgerListener, AgentListener {
        /**
         * One entry per call: the ledger's name and whether the id-keyed cache already held that
         * very object when the call came.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void updateLedgerList(Account2 ledger) {
            // The == check is by identity, so an equal but different copy in the cache counts as
            // not cached.
            Object cached = AppContext.getInstance().getAccountsById().get(ledger.getId());
            heard.add(ledger.getName() + (cached == ledger ? " (cached)" : " (not cached)"));
        }
    }

    private static Account2 ledger(long id, String name) {
        Account2 ledger = new Account2();
        ledger.setId(id);
        ledger.setName(name);
        return ledger;
    }

    private static ListenerMessage broadcast(String key, Account2 ledger, boolean deleted) {
        ListenerMessage message = new ListenerMessage(key, "updateLedgerList", ledger);
        message.setMaster("accounts");
        message.setEntity(ledger);
        message.setDeleted(deleted);
        return message;
    }

    @Before
    public void logIn() {
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        Vector<Object> accounts = new Vector<>();
        accounts.add(ledger(1, "Cash"));
        accounts.add(ledger(2, "Sales"));
        login.getMasters().put("accounts", accounts);
        // Each test starts from the same two ledgers, whatever an earlier test added, renamed or
        // deleted.
        context.handle(login);
        context.removeListener("Sales");
        context.removeListener("PurchaseOrder");
    }

    @Test
    public void broadcastIsCachedThenDeliveredToTheListenersOfItsKey() {
        LedgerWindow sales = new LedgerWindow();
        LedgerWindow order = new LedgerWindow();
        // The Sales window registers as both a ledger and an agent listener, yet the log below
        // shows one call per broadcast.
        context.addLedgerListener("Sales", sales);
        context.addAgentListener("Sales", sales);
        context.addLedgerListener("PurchaseOrder", order);

        // The key "SALES" reaches the window under "Sales" but not the one under "PurchaseOrder",
        // so the match ignores case. The ledger is already cached when the window hears it.
        context.deliver(broadcast("SALES", ledger(3, "Mehta Stores"), false));
        assertEquals(List.of("Mehta Stores (cached)"), sales.heard);
        assertTrue(order.heard.isEmpty());

        // A null key reaches the windows under both keys.
        context.deliver(broadcast(null, ledger(4, "Patil"), false));
        assertEquals(2, sales.heard.size());
        assertEquals(List.of("Patil (cached)"), order.heard);

        // Once the "Sales" listeners are removed, a broadcast under "Sales" adds nothing to the
        // Sales window's log.
        context.removeListener("Sales");
        context.deliver(broadcast("Sales", ledger(5, "Joshi"), false));
        assertEquals(2, sales.heard.size());
    }

    @Test
    public void listAndMapsOfOneKindStayOneCache() {
        Account2 renamed = ledger(2, "Sales Account");
        // A new object with the same id 2 and a new name stands in for ledger 2.
        context.deliver(broadcast(null, renamed, false));

        // The count stays 2 because the ledger is replaced, not added. The id map takes a Long key
        // and the account map an int key, and both yield the new object.
        assertEquals(2, context.getAccounts2List().size());
        assertSame(renamed, context.getAccountsById().get(2L));
        assertSame(renamed, context.getAccountMap().get(2));
        // The name map keys carry a space on each side of the name, and the old name's key is
        // gone.
        assertSame(renamed, context.getAccountsByName().get(" Sales Account "));
        assertNull(context.getAccountsByName().get("Sales"));
        assertSame(renamed, context.getAccounts().elementAt(1));

        // With deleted set, ledger 1 leaves the list and the ledger map, and accountExists no
        // longer finds "Cash" by name.
        context.deliver(broadcast(null, ledger(1, "Cash"), true));
        assertEquals(1, context.getAccounts2List().size());
        assertNull(context.getLedgerMap().get(1L));
        assertFalse(context.accountExists("Cash"));
        assertTrue(context.accountExists("Sales Account"));
    }
}
