package com.as.client.asui.common;

import com.as.common.messages.Account;
import com.as.common.messages.PrintSettings;
import com.as.common.messages.VoucherType;
import java.math.BigDecimal;

/**
 * Amount texts of the printed vouchers.
 */
public class AmountFormatter {

    private static final AmountFormatter INSTANCE = new AmountFormatter();

    public static AmountFormatter getInstance() {
        return INSTANCE;
    }

    /** An amount as text with 2 decimals; a date as dd/MM/yyyy; other values as their text. */
    public static String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number || value instanceof java.util.Date) {
            return NumberUtil.format(value);
        }
        return value.toString();
    }

    public void appendTaxRows(Object a0, BigDecimal a1, Object a2, VoucherType a3, StringBuffer a4, StringBuffer a5, BigDecimal a6, Object a7, Object a8, boolean a9, BigDecimal a10, Object a11, BigDecimal a12) {  // appendTaxRows(Object, BigDecimal, Object, VoucherType, StringBuffer, StringBuffer, BigDecimal, Object, Object, boolean, BigDecimal, Object, BigDecimal) : void   [6 uses, 1 files]
        
    }

    public void appendTaxRowsAlternate(Object a0, BigDecimal a1, Object a2, VoucherType a3, StringBuffer a4, StringBuffer a5, BigDecimal a6, Object a7, Object a8, boolean a9, BigDecimal a10, Object a11) {  // appendTaxRowsAlternate(Object, BigDecimal, Object, VoucherType, StringBuffer, StringBuffer, BigDecimal, Object, Object, boolean, BigDecimal, Object) : void   [6 uses, 1 files]
        
    }

    public static Object buildHeading(Object a0, Account a1, boolean a2) {  // static buildHeading(PrintSettings, Account, boolean) : Object   [2 uses, 1 files]
        return null;
    }

    public String format(VoucherType a0, long a1, Object a2, Object a3, boolean a4) {  // format(VoucherType, long, Object, Object, boolean) : String   [4 uses, 1 files]
        return "";
    }

    public boolean isAlternateFormat(int a0) {  // isAlternateFormat(int) : boolean   [6 uses, 1 files]
        return false;
    }

    public boolean isSummaryVoucher(int a0) {  // isSummaryVoucher(int) : boolean   [4 uses, 1 files]
        return false;
    }

    /** An amount rounded half up to 2 places; zero for null. */
    public BigDecimal round(Object amount) {
        return NumberUtil.scaleAmount(amount);
    }
}
