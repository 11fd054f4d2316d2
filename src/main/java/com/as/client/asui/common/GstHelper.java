package com.as.client.asui.common;

import com.as.common.InvoiceRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * GST rules of the returns, e-way bills and e-invoices: the state codes behind a place of supply,
 * the unit quantity codes (UQC) of units, amounts rounded to paise, the split of a tax between
 * central and state halves, and what an unregistered party is reported as.
 */
public class GstHelper {

    /** What the portals take for the GSTIN of an unregistered person. */
    public static final String UNREGISTERED = "URP";
    private static final GstHelper INSTANCE = new GstHelper();
    static final Map<Integer, String> STATES = states();
    /** Units and the UQC the portal takes for them ("OTH" for others). */
    static final Map<String, String> UQC = uqc();

    public static GstHelper getInstance() {
        return INSTANCE;
    }

    private static Map<Integer, String> states() {
        Map<Integer, String> m = new LinkedHashMap<Integer, String>();
        String[] s = {"1:Jammu and Kashmir", "2:Himachal Pradesh", "3:Punjab", "4:Chandigarh", "5:Uttarakhand",
            "6:Haryana", "7:Delhi", "8:Rajasthan", "9:Uttar Pradesh", "10:Bihar", "11:Sikkim", "12:Arunachal Pradesh",
            "13:Nagaland", "14:Manipur", "15:Mizoram", "16:Tripura", "17:Meghalaya", "18:Assam", "19:West Bengal",
            "20:Jharkhand", "21:Odisha", "22:Chhattisgarh", "23:Madhya Pradesh", "24:Gujarat",
            "26:Dadra and Nagar Haveli and Daman and Diu", "27:Maharashtra", "29:Karnataka", "30:Goa",
            "31:Lakshadweep", "32:Kerala", "33:Tamil Nadu", "34:Puducherry", "35:Andaman and Nicobar Islands",
            "36:Telangana", "37:Andhra Pradesh", "38:Ladakh", "97:Other Territory"};
        for (String e : s) {
            int i = e.indexOf(':');
            m.put(Integer.valueOf(e.substring(0, i)), e.substring(i + 1));
        }
        return Collections.unmodifiableMap(m);
    }

    private static Map<String, String> uqc() {
        Map<String, String> m = new LinkedHashMap<String, String>();
        String[][] pairs = {{"NOS", "NOS"}, {"NO", "NOS"}, {"NUMBER", "NOS"}, {"NUMBERS", "NOS"}, {"PCS", "PCS"},
            {"PC", "PCS"}, {"PIECE", "PCS"}, {"PIECES", "PCS"}, {"KG", "KGS"}, {"KGS", "KGS"}, {"KILOGRAM", "KGS"},
            {"GM", "GMS"}, {"GMS", "GMS"}, {"GRAM", "GMS"}, {"LTR", "LTR"}, {"LITRE", "LTR"}, {"L", "LTR"},
            {"ML", "MLT"}, {"MLT", "MLT"}, {"MTR", "MTR"}, {"METER", "MTR"}, {"METRE", "MTR"}, {"CM", "CMS"},
            {"CMS", "CMS"}, {"BOX", "BOX"}, {"BAG", "BAG"}, {"BTL", "BTL"}, {"BOTTLE", "BTL"}, {"DOZ", "DOZ"},
            {"DOZEN", "DOZ"}, {"PAC", "PAC"}, {"PACK", "PAC"}, {"PKT", "PAC"}, {"SET", "SET"}, {"SETS", "SET"},
            {"SQF", "SQF"}, {"SQFT", "SQF"}, {"SQM", "SQM"}, {"TON", "TON"}, {"TONNE", "TON"}, {"QTL", "QTL"},
            {"UNT", "UNT"}, {"UNIT", "UNT"}, {"UNITS", "UNT"}, {"PRS", "PRS"}, {"PAIR", "PRS"}, {"ROL", "ROL"},
            {"ROLL", "ROL"}};
        for (String[] p : pairs) {
            m.put(p[0], p[1]);
        }
        return Collections.unmodifiableMap(m);
    }

    /** Amount rounded half up to paise; zero for null. */
    public static BigDecimal roundToTwoDecimals(Object amount) {
        return NumberUtil.roundTo(2, amount);
    }

    /** Half of a tax amount (the central or the state part of an intra-state tax), to paise. */
    public BigDecimal halveAmount(BigDecimal tax) {
        return NumberUtil.toDecimal(tax).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
    }

    /** Place of supply as the return writes it: "27-Maharashtra"; the bare code when unknown. */
    public String getPlaceOfSupply(long stateCode) {
        String name = STATES.get((int) stateCode);
        return name == null ? String.valueOf(stateCode) : String.format("%02d-%s", stateCode, name);
    }

    /**
     * True for a state that is not a special category one for GST (the north-eastern states, Sikkim,
     * Himachal Pradesh, Uttarakhand and Jammu and Kashmir, which have lower registration limits).
     */
    public boolean isNotSpecialState(Object stateCode) {
        int code = NumberUtil.toDecimal(stateCode).intValue();
        switch (code) {
            case 1: case 2: case 5: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18:
                return false;
            default:
                return true;
        }
    }

    /** The UQC of a unit name ("Kgs" gives "KGS", "Piece" gives "PCS"); "OTH" when not known. */
    public String getUqc(Object unitName, boolean otherIfUnknown) {
        String key = unitName == null ? "" : unitName.toString().trim().toUpperCase(Locale.ENGLISH).replace(".", "");
        String code = UQC.get(key);
        return code != null ? code : (otherIfUnknown ? "OTH" : key);
    }

    /** The party's GSTIN, or "URP" for an unregistered party. */
    public static String getGstinOrUnregistered(Account2 account) {
        String gstin = account == null ? null : account.getGstDetail();
        return gstin == null || gstin.trim().isEmpty() ? UNREGISTERED : gstin.trim().toUpperCase(Locale.ENGLISH);
    }

    public String getGstin(InvoiceRecord record) {
        return record.getGstin() == null ? "" : record.getGstin().trim().toUpperCase(Locale.ENGLISH);
    }

    public String getInvoiceNumber(InvoiceRecord record) {
        return record.getInvoiceNumber() == null ? "" : record.getInvoiceNumber();
    }

    /** True for a tax rate charged as a percentage (a positive rate). */
    public static boolean isRateItem(TaxRate rate) {
        return rate != null && NumberUtil.compare(rate.getRate(), null) > 0;
    }
}
