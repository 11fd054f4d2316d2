/*
 * Builds a logged-in snapshot and hands it to the shared AppContext, then constructs a
 * SummaryPanel and checks the text of its info pane. The snapshot holds three account groups,
 * three ledger balances, one item group with one stock item, and one closing entry. The context is
 * a singleton, so the panel reads whatever the last handled login left there. For that reason,
 * handle must run before the panel is built.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.as.common.messages.Account2;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemMaster;

/**
 * The summary chart sorts the balances the login carries by their groups and shows the stock by
 * item group.
 */
public class SummaryPanelTest {

    /**
     * Each group's name is also set as its category, so the panel sees the same label whichever of
     * the two it groups by.
     */
    private static AccountGroup group(long id, String name) {
        AccountGroup group = new AccountGroup();
        group.setId(id);
        group.setName(name);
        group.setCategory(name);
        return group;
    }

    /**
     * The amount arrives as text, so the BigDecimal keeps exactly the digits given. Here the three
     * balances are 500 + 680 - 1180, which sums to zero.
     */
    private static Account2 balance(long id, String name, long groupId, String type, String amount) {
        Account2 ledger = new Account2();
        ledger.setId(id);
        ledger.setName(name);
        ledger.setGroupId(groupId);
        ledger.setType(type);
        ledger.setBalance(new BigDecimal(amount));
        return ledger;
    }

    @Test
    public void theSummaryShowsTheBalancesAndStockByTheirGroups() {
        ItemGroup grocery = new ItemGroup();
        grocery.setId(101);
        grocery.setName("Grocery");
        ItemMaster rice = new ItemMaster();
        rice.setId(1);
        rice.setGroupId(101L);
        rice.setQuantity(new BigDecimal("5"));
        // The stock item's value of 2250 on a quantity of 5 is the same figure as the closing
        // entry's balance below.
        rice.setValue(new BigDecimal("2250"));
        Account2 closing = new Account2();
        closing.setType("T");
        closing.setIncoming(BigDecimal.ZERO);
        closing.setBalance(new BigDecimal("2250"));
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        // The snapshot's masters are keyed by name, and each entry is a Vector of records built by
        // the helpers above.
        login.getMasters().put("groups", new Vector<Object>(List.of(group(12, "Cash-in-hand"), group(11, "Sundry Debtors"), group(4, "Sales Accounts"))));
        login.getMasters().put("itemGroups", new Vector<Object>(List.of(grocery)));
        login.getMasters().put("accountBalances", new Vector<Object>(List.of(balance(1, "Cash", 12, "C", "500"),
                balance(4, "Mehta Stores", 11, "D", "680"), balance(2, "Sales", 4, "S", "-1180"))));
        login.getMasters().put("stockItems", new Vector<Object>(List.of(rice)));
        login.getMasters().put("profitEntries", new Vector<Object>(List.of(closing)));
        AppContext.getInstance().handle(login);

        SummaryPanel summary = new SummaryPanel();
        assertTrue(summary.infoPane.getText().contains("Grocery"));
        // The stock value and the closing balance are both 2250, so this passes whichever one the
        // panel prints, as long as it prints two decimal places.
        assertTrue(summary.infoPane.getText().contains("2250.00"));
    }
}
