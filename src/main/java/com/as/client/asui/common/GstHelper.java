package com.as.client.asui.common;

import com.as.common.InvoiceRecord;
import com.as.common.TaxCalculation;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.Ledger;
import java.math.BigDecimal;
import java.util.Vector;

/** singleton service */
public class GstHelper {

    private static final GstHelper INSTANCE = new GstHelper();

    public static GstHelper getInstance() {
        return INSTANCE;
    }

    public TaxCalculation buildTaxCalculation(Object a0, boolean a1, Object a2) {  // buildTaxCalculation(Object, boolean, Object) : TaxCalculation   [14 uses, 4 files]  args seen: ?,boolean,Object | Object,boolean,Object  result then .getValue, .isInterState
        return null;
    }

    public boolean containsTaxRateId(long a0) {  // containsTaxRateId(long) : boolean   [4 uses, 2 files]
        return false;
    }

    public Object getUnitQuantityCode(int a0, boolean a1) {  // getUnitQuantityCode(int, boolean) : Object   [6 uses, 2 files]
        return null;
    }

    public static boolean isRateItem(TaxRate a0) {  // MERGED: isRateItem(TaxRate) : boolean   [2 uses, 2 files] || static isRateItem(TaxRate) : boolean   [4 uses, 1 files]
        return false;
    }

    public static void confirmUnregistered(Account2 a0) {  // static confirmUnregistered(Account2) : void   [2 uses, 1 files]
        
    }

    public BigDecimal getAmountByTaxPart(long a0, Object a1, BigDecimal a2, Object a3) {  // getAmountByTaxPart(long, Object, BigDecimal, Object) : BigDecimal   [3 uses, 1 files]
        return BigDecimal.ZERO;
    }

    public Ledger getCgstLedger() {  // getCgstLedger() : Ledger   [2 uses, 1 files]
        return null;
    }

    public Vector getExtraItems() {  // getExtraItems() : Vector   [2 uses, 1 files]
        return new Vector();
    }

    public Object getGstin(InvoiceRecord a0) {  // getGstin(InvoiceRecord) : Object   [2 uses, 1 files]
        return null;
    }

    public static Object getGstinOrUnregistered(Account2 a0) {  // static getGstinOrUnregistered(Account2) : Object   [2 uses, 1 files]
        return null;
    }

    public Object getHsnCode(InvoiceRecord a0) {  // getHsnCode(InvoiceRecord) : Object   [2 uses, 1 files]
        return null;
    }

    public String getInvoiceNumber(InvoiceRecord a0) {  // getInvoiceNumber(InvoiceRecord) : String {chain->jdk (of 3)}   [2 uses, 1 files]  result then .replace
        return "";
    }

    public Object getPlaceOfSupply(long a0) {  // getPlaceOfSupply(long) : Object   [10 uses, 1 files]  args seen: int | long
        return null;
    }

    public Object getRateItemValues() {  // getRateItemValues() : Object   [2 uses, 1 files]
        return null;
    }

    public Ledger getTaxLedger(Object a0, boolean a1, Object a2) {  // getTaxLedger(Object, boolean, Object) : Ledger   [2 uses, 1 files]
        return null;
    }

    public Object getTaxRegion(Object a0, boolean a1, Object a2) {  // getTaxRegion(Object, boolean, Object) : ?   [2 uses, 1 files]  result then .isLocal
        return null;
    }

    public Object getUqc(Object a0, boolean a1) {  // getUqc(Object, boolean) : Object   [2 uses, 1 files]
        return null;
    }

    public BigDecimal halveAmount(BigDecimal a0) {  // halveAmount(BigDecimal) : BigDecimal   [2 uses, 1 files]
        return BigDecimal.ZERO;
    }

    public boolean hasReverseChargeItem(CompanyMessage a0) {  // hasReverseChargeItem(CompanyMessage) : boolean   [2 uses, 1 files]
        return false;
    }

    public boolean hasTax() {  // hasTax() : boolean   [2 uses, 1 files]
        return false;
    }

    public GstHelper hasTax(Object a0, boolean a1, Object a2) {  // hasTax(Object, boolean, Object) : GstHelper {chain->members only, weak}   [2 uses, 1 files]  result then .hasTax
        return null;
    }

    public boolean isCessRate(String a0) {  // isCessRate(String) : boolean   [2 uses, 1 files]
        return false;
    }

    public boolean isNotSpecialState(Object a0) {  // isNotSpecialState(Object) : boolean   [2 uses, 1 files]
        return false;
    }

    public static Object roundToTwoDecimals(Object a0) {  // static roundToTwoDecimals(Object) : Object   [28 uses, 1 files]  args seen: ? | Object | BigDecimal
        return null;
    }
}
