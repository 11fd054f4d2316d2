/*
 * Registers item prices in the shared AppContext under "itemPrices", then checks ActionPermissions
 * against them. findPrice picks a price by account, item, type, style and mode. getRate,
 * getDocumentLine and applyPrice turn a price into a line's rate and discount. Each test uses its
 * own account ids, because the cache outlives a single test and prices from another test must not
 * match these lookups.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.as.common.LineItem;
import com.as.common.messages.Account2;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The prices agreed with an account: the most specific price wins, a price of zero keeps the rate
 * given, and the discount percent becomes an amount on the line's quantity.
 */
public class ActionPermissionsPriceTest {

    private final ActionPermissions permissions = ActionPermissions.getInstance();

    private static Account2 account(long id) {
        Account2 account = new Account2();
        account.setId(id);
        return account;
    }

    private static ItemMaster item(long id) {
        ItemMaster item = new ItemMaster();
        item.setId(id);
        return item;
    }

    /**
     * Builds the price and also puts it into the cache, so a lookup can find it as soon as this
     * returns.
     */
    private static ItemPriceData price(long accountId, long itemId, long typeId, long styleId, int mode, String rate, String discount) {
        ItemPriceData price = new ItemPriceData();
        price.setAccountId(accountId);
        price.setItemId(itemId);
        price.setTypeId(typeId);
        price.setStyleId(styleId);
        price.setPriceMode(mode);
        price.setPriceValue(new BigDecimal(rate));
        price.setDiscountRate(new BigDecimal(discount));
        AppContext.getInstance().applyChange("itemPrices", price, false);
        return price;
    }

    @Test
    public void theMostSpecificPriceOfTheAccountWins() {
        // All four prices share account 901 and item 7. The last one has mode 2, so the mode-1
        // lookups below pass it over.
        ItemPriceData any = price(901, 7, 0, 0, 1, "100", "0");
        ItemPriceData forType = price(901, 7, 3, 0, 1, "90", "0");
        ItemPriceData forTypeAndStyle = price(901, 7, 3, 5, 1, "80", "0");
        price(901, 7, 0, 0, 2, "70", "0");

        // Type 3 with style 5 matches exactly. Style 6 falls back to the type-only price, and type
        // 4 falls back to the price with type 0 and style 0. Another account, or a null account,
        // gives null.
        assertSame(forTypeAndStyle, ActionPermissions.findPrice(account(901), item(7), 3, 5, 1));
        assertSame(forType, ActionPermissions.findPrice(account(901), item(7), 3, 6, 1));
        assertSame(any, ActionPermissions.findPrice(account(901), item(7), 4, 5, 1));
        assertNull(ActionPermissions.findPrice(account(902), item(7), 3, 5, 1));
        assertNull(ActionPermissions.findPrice(null, item(7), 3, 5, 1));
    }

    @Test
    public void aPriceOfZeroKeepsTheRateAndTheDiscountIsTakenOnTheRate() {
        ItemPriceData noRate = price(903, 8, 0, 0, 1, "0", "10");
        // A price value of 0 leaves the rate passed in: 55.50 comes back, and the 10 percent plays
        // no part in the rate.
        assertEquals(new BigDecimal("55.50"), permissions.getRate(noRate, new BigDecimal("55.50")));

        // Rate 200 at 12.5 percent keeps the percent as the discount and sets the discount amount
        // to 200 × 12.5 / 100 = 25.00.
        DocumentLine line = permissions.getDocumentLine(price(904, 8, 0, 0, 1, "200", "12.5"), new BigDecimal("55.50"));
        assertEquals(new BigDecimal("200"), line.getRate());
        assertEquals(new BigDecimal("12.5"), line.getDiscount());
        assertEquals(new BigDecimal("25.00"), line.getDiscountAmount());
    }

    @Test
    public void applyingAPriceSetsTheDiscountAmountForTheQuantity() {
        LineItem line = new LineItem();
        line.setQuantity(new BigDecimal("3"));
        // The discount becomes an amount over the whole quantity: 3 × 200 × 12.5 / 100 = 75.00,
        // stored in the line's discount.
        ActionPermissions.applyPrice(line, new BigDecimal("200"), new BigDecimal("12.5"));
        assertEquals(new BigDecimal("200"), line.getRate());
        assertEquals(new BigDecimal("75.00"), line.getDiscount());
    }
}
