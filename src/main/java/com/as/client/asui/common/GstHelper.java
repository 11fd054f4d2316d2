/*
 * Answers GST questions for the returns, e-way bills and e-invoices through one shared instance
 * that getInstance creates on its first call. The constructor reads the home and special state ids
 * from the company profile, looks up the CGST, SGST, IGST, UTGST and cess ledgers by name, and
 * registers the login's tax rates. buildTaxCalculation finds a party's state from its ledger or
 * from the invoice message and hands it to helperBuild, which decides intra- or inter-state.
 * getTaxLedger, getAmountByTaxPart, getRateForItem and getGstReportType build on that decision.
 * Most other methods are static code-to-label mappings over AppContext and AppState lookups.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.DuplicateCheck;
import com.as.common.InvoiceRecord;
import com.as.common.ItemGroup;
import com.as.common.TaxCalculation;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.HsnCode;
import com.as.common.messages.HsnTaxRelation;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.MessageDetail;
import com.as.common.messages.StateInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Vector;

/**
 * GST rules of the returns, e-way bills and e-invoices: tax ledgers, intra/inter-state split,
 * place of supply, party GSTIN, unit quantity codes.
 */
public final class GstHelper {

    /**
     * Created by the first getInstance call and shared by every later call.
     */
    private static GstHelper instance = null;
    private Account2 cgstLedger = null;
    private Account2 sgstLedger = null;
    private Account2 igstLedger = null;
    private Account2 utgstLedger = null;
    private Account2 cessLedger = null;
    /**
     * Both state ids are replaced in the constructor by the company profile's values, and
     * isNotHomeState and isNotSpecialState compare against those values.
     */
    private long homeStateId = 0;
    private long specialStateId = 99;
    /**
     * Ids of the type-8 rates that registerTaxItem has accepted. isSpecialTaxRate and
     * containsTaxRateId read this list.
     */
    private ArrayList<Long> taxRateIds = null;

    /**
     * The order follows the codes: the entry at index i is the name for code i + 1, and the final
     * "NA" is the name getDealerTypeName gives for any other code.
     */
    public static ArrayList getDealerTypes() {
        ArrayList list = new ArrayList<>();
        list.add("Regular dealer");
        list.add("Composite dealer");
        list.add("Foreign non-resident taxpayer");
        list.add("Input service distributor");
        list.add("Tax deductor");
        list.add("E-commerce operator");
        list.add("Government department & UN bodies");
        list.add("Under Reverse-Charge Mechanism");
        list.add("NA");
        return list;
    }

    /**
     * Matching ignores case, so "regular DEALER" gives 1. "NA" or any unlisted text gives 0.
     */
    public static int getDealerTypeCode(String dealerType) {
        if (dealerType.equalsIgnoreCase("Regular dealer")) {
            return 1;
        } else if (dealerType.equalsIgnoreCase("Composite dealer")) {
            return 2;
        } else if (dealerType.equalsIgnoreCase("Foreign non-resident taxpayer")) {
            return 3;
        } else if (dealerType.equalsIgnoreCase("Input service distributor")) {
            return 4;
        } else if (dealerType.equalsIgnoreCase("Tax deductor")) {
            return 5;
        } else if (dealerType.equalsIgnoreCase("E-commerce operator")) {
            return 6;
        } else if (dealerType.equalsIgnoreCase("Government department & UN bodies")) {
            return 7;
        } else if (dealerType.equalsIgnoreCase("Under Reverse-Charge Mechanism")) {
            return 8;
        }
        return 0;
    }

    /**
     * Any code outside 1 to 8, including 0, gives "NA", so a name turned into a code and back
     * keeps its text for every listed type.
     */
    public static String getDealerTypeName(int code) {
        switch (code) {
            case 1:
                return "Regular dealer";
            case 2:
                return "Composite dealer";
            case 3:
                return "Foreign non-resident taxpayer";
            case 4:
                return "Input service distributor";
            case 5:
                return "Tax deductor";
            case 6:
                return "E-commerce operator";
            case 7:
                return "Government department & UN bodies";
            case 8:
                return "Under Reverse-Charge Mechanism";
            default:
                return "NA";
        }
    }

    public GstHelper() {
        // The company profile supplies the two state ids used for every inter-state decision.
        homeStateId = AppContext.getInstance().getCompanyProfile().getHomeStateId();
        specialStateId = AppContext.getInstance().getCompanyProfile().getSpecialStateId();

        taxRateIds = new ArrayList<>();

        // A ledger that findLocation does not find leaves the matching field null, and
        // getTaxLedger then returns that null.
        cgstLedger = AdvanceParameterLedger.getInstance().findLocation("CGST");
        sgstLedger = AdvanceParameterLedger.getInstance().findLocation("SGST");
        igstLedger = AdvanceParameterLedger.getInstance().findLocation("IGST");
        utgstLedger = AdvanceParameterLedger.getInstance().findLocation("UTGST");
        cessLedger = AdvanceParameterLedger.getInstance().findLocation("GST Cess");
        // The login's GST rates are registered with the CGST ledger, as the bill checks read them.
        for (TaxRate rate : AppContext.getInstance().getTaxRateList()) {
            registerTaxItem(rate);
        }
    }

    public static boolean isGstEnabled() {
        boolean yes = false;

        // Only tax modes 1, 2, 5, 6 and 15 count as GST. getTaxLedger returns the IGST ledger
        // whenever this is false.
        int stockFlag = AppContext.getInstance().getSettings().getTaxMode();
        if (stockFlag == 1 || stockFlag == 5 || stockFlag == 2 || stockFlag == 15 || stockFlag == 6) {
            yes = true;
        }
        return yes;
    }

    public static GstHelper getInstance() {
        if (instance == null) {
            instance = new GstHelper();
        }
        return instance;
    }

    /**
     * Backslashes and slashes become dashes, and the part after the last dash is kept.
     * "AB\12-7/45" becomes "AB-12-7-45" and gives "45", and null gives "#". For "-" the split
     * yields no parts, the index fails, and the catch shows the error and returns "-".
     */
    public static String getInvoiceNumber(String invNo) {
        try {
            if (invNo == null) {
                invNo = "#";
            }
            String[] arr = invNo.replace("\\", "-").replace("/", "-").split("-");
            return arr[arr.length - 1];
        }
        catch (Exception e) {
            MessageDialogs.showError(null, "Error in getting Inv No from :" + invNo);
            return invNo;
        }
    }

    /**
     * Acts only when the profile's special state id is 99 and the rate is of type 8. The rate is
     * then bound to the CGST ledger, and its id is added once even when it is registered more than
     * once.
     */
    public final void registerTaxItem(TaxRate taxItem) {
        if (AppContext.getInstance().getCompanyProfile().getSpecialStateId() == 99) {
            if (isRateItem(taxItem)) {
                taxItem.setLedgerId(cgstLedger.getId());
                if (taxRateIds != null && !taxRateIds.contains(taxItem.getId())) {
                    taxRateIds.add(taxItem.getId());
                }
            }
        }
    }

    /**
     * Checks whether the rate is a registered special case tax rate (rate ids
     * 9 and 12).
     *
     * @param taxRateId tax rate id input by user
     * @return return true if it is special case tax rate else returns false
     */
    public final boolean isSpecialTaxRate(long taxRateId) {
        // A rate id of 9 or 12 counts only after registerTaxItem has added it, so under other
        // profiles these ids are never special.
        boolean yes = false;

        // Hard coded tax rates defined here
        if (taxRateIds.contains(taxRateId)
                && (taxRateId == 9 || taxRateId == 12)) {
            yes = true;
        }
        return yes;
    }

    public final boolean containsTaxRateId(long ratedId) {
        return taxRateIds.contains(ratedId);
    }

    public static boolean isRateItem(TaxRate taxItem) {
        boolean found = false;
        // Type 8 is the GST rate kind this class filters on everywhere: registration, rate lookup
        // by value, the name list and the restriction check.
        if (taxItem != null && taxItem.getType() == 8) {
            found = true;
        }
        return found;
    }

    public static boolean isNotRestrictedRate(TaxRate rateItem) {
        boolean yes = true;
        // Profiles of any other special state, and rates of any other type, always pass. Under 13,
        // a type-8 rate of 18 fails and a rate of 10 passes.
        if (AppContext.getInstance().getCompanyProfile().getSpecialStateId() == 13 && rateItem.getType() == 8) {
            if (rateItem.getRate().doubleValue() != 0 && rateItem.getRate().doubleValue() != 10) {
                yes = false; // only the 0 and 10 rates are allowed for this state category
            }
        }
        return yes;
    }

    public final Account2 getCgstLedger() {
        return cgstLedger;
    }

    public final Account2 getCessLedger() {
        return cessLedger;
    }

    /**
     * This method halves the amount and returns it.
     *
     * @param fullAmt the full Amount
     * @return the halved amount, zero for null
     */
    public static BigDecimal halveAmount(BigDecimal fullAmt) {
        // The amount is halved as a double and then turned back into an amount by the app's
        // NumberUtil, so 105.50 gives 52.75.
        return AppContext.getInstance().getNumberUtil().toAmount(fullAmt == null ? 0.0 : fullAmt.doubleValue() / 2.0);
    }

    /**
     * This method returns true if the stateId passed is not equal to the
     * specialStateId. Used while determining whether cgst, sgst & igst ledgers
     * are to be used or not.
     *
     * @param stateId The state id of the party.
     * @return Whether not special state
     */
    public final boolean isNotSpecialState(long stateId) {
        boolean notSpecial = false;
        // A state id of zero or below counts as special. An unknown party state therefore never
        // makes a sale inter-state on this test alone.
        if (stateId > 0 && stateId != specialStateId) {
            notSpecial = true;
        }
        return notSpecial;
    }

    /**
     * This method returns true if the stateId passed is not equal to the
     * homeStateId. Used while determining whether cgst and sgst ledgers are to
     * be used or not.
     *
     * @param stateId The state id of the party.
     * @return Whether not home state
     */
    public final boolean isNotHomeState(long stateId) {
        boolean notHome = false;
        // Zero or negative ids count as home, in the same way as isNotSpecialState.
        if (stateId > 0 && stateId != homeStateId) {
            notHome = true;
        }
        return notHome;
    }

    /**
     * The tax calculation of a ledger (buildTaxCalculation) as a TaxCalculation: whether the
     * party is inter-state, and a tax type of 0 when the ledger is not known (its state has to be
     * set first; with withPopup the user is told so) or 1 when it is.
     *
     * @return a TaxCalculation object
     */
    public final TaxCalculation getTaxCalculation(long ledgerId, boolean withPopup, long invoiceId) {
        DuplicateCheck ledgerTax = buildTaxCalculation(ledgerId, withPopup, invoiceId);
        TaxCalculation calculation = new TaxCalculation();
        calculation.setInterState(ledgerTax.isInterState());
        // The status is 1 when the ledger or a foreign party's state was usable, and 0 when the
        // ledger is unknown. The Boolean value repeats the inter-state flag.
        calculation.setTaxTypeId(ledgerTax.getStatus());
        calculation.setValue(Boolean.valueOf(ledgerTax.isInterState()));
        return calculation;
    }

    public final DuplicateCheck buildTaxCalculation(long ledgerId, boolean withPopup, long invoiceId) {
        DuplicateCheck ledgerTax = new DuplicateCheck();
        AccountService ledgerHelper = AccountService.getInstance();
        boolean foreignLedger = ledgerHelper.isForeignLedger(ledgerId);
        long stateId = 0;
        long messageState = 0;
        // May be null. hasEligibleItem returns false for null, so the state ids then stay 0.
        CompanyMessage msg = AppState.getInstance().findMessage(invoiceId);
        // Only invoices with a detail of type 5, 9 or 10 carrying a value supply the dealer state,
        // found by state code, and the transporter state, found by name. helperBuild uses these
        // only for foreign ledgers.
        if (hasEligibleItem(msg)) {
            stateId = msg.getDealerState() != null
                    ? AppContext.getInstance().findStateByCode(msg.getDealerState()).getId() : 0;
            messageState = msg.getTransporterState() != null
                    ? AppContext.getInstance().findStateByName(msg.getTransporterState()).getId() : 0;
        }

        ledgerTax = helperBuild(foreignLedger, withPopup, ledgerId, messageState, stateId);

        return ledgerTax;
    }

    private static boolean hasEligibleItem(CompanyMessage vheader) {
        boolean yes = false;
        if (vheader != null) {
            if (vheader.getDetails() != null) {
                for (MessageDetail vdetail : (Vector<MessageDetail>) vheader.getDetails()) {
                    // Any one of these three detail types with a non-empty value is enough, and
                    // the loop stops at the first match.
                    if ((vdetail.getType() == 10 || vdetail.getType() == 9 || vdetail.getType() == 5)
                            && vdetail.getValue() != null && !vdetail.getValue().isEmpty()) {
                        yes = true;
                        break;
                    }
                }
            }
        }
        return yes;
    }

    public static boolean hasGstDetails(Account2 playerAi) {
        boolean yes = false;
        // Any one of GSTIN, UIN or TAN being set is enough to count as having details.
        if (playerAi != null && playerAi.getGstInfo() != null) {
            if (playerAi.getGstInfo().getGstin() != null || playerAi.getGstInfo().getUin() != null
                    || playerAi.getGstInfo().getTan() != null) {
                yes = true;
            }
        }

        return yes;
    }

    public final DuplicateCheck buildLedgerTaxCalculation(long ledgerId, long invoiceId) {
        DuplicateCheck ledgerTax = new DuplicateCheck();
        // The status here is always 1. Unlike helperBuild, this method has no case for an unknown
        // ledger.
        ledgerTax.setStatus(1);
        Account2 ledger = (Account2) AppContext.getInstance().getLedgerMap().get(ledgerId);
        ledgerTax.setStateId(ledger.getStateId());

        boolean foreignLedger = AccountService.getInstance().isForeignLedger(ledgerId);
        long foreignStateId = 0;
        CompanyMessage msg = AppState.getInstance().findMessage(invoiceId);

        // A foreign ledger's state is replaced by the invoice's dealer state when the invoice
        // qualifies, and becomes 0 when that code matches no state.
        if (foreignLedger) {
            if (hasEligibleItem(msg)) {
                if (msg.getDealerState() != null) {
                    StateInfo ai = AppContext.getInstance().findStateByCode(msg.getDealerState());
                    ledgerTax.setStateId(ai != null ? ai.getId() : 0L);
                }
            }
        }
        foreignStateId = ledgerTax.getStateId();
        StateInfo state = AppContext.getInstance().findStateById(foreignStateId);
        // The state code is the text form of the chosen state, or an empty string when no state
        // matches the id.
        if (state != null) {
            ledgerTax.setStateCode(state.getCode());
        } else {
            ledgerTax.setStateCode("");
        }

        return ledgerTax;
    }

    private DuplicateCheck helperBuild(boolean foreignLedger, boolean withPopup, long ledgerId, long messageState, long dealerState) {
        DuplicateCheck ledgerTax = new DuplicateCheck();
        // default value
        ledgerTax.setStatus(1);

        Account2 ledger = (Account2) AppContext.getInstance().getLedgerMap().get(ledgerId);

        // Foreign parties are inter-state when the transporter state is set and is not the special
        // state, or when the dealer state is set and is not the home state. With home state 27 and
        // dealer state 29, the result is inter-state.
        if (foreignLedger) {
            ledgerTax.setInterState(isNotSpecialState(messageState) || isNotHomeState(dealerState));
        } else if (ledger != null) {
            ledgerTax.setInterState(isNotSpecialState(ledger.getTerritoryId()) || isNotHomeState(ledger.getStateId()));
        } else {
            // An unknown ledger gives status 0 and intra-state. With withPopup set, the user is
            // also told, and an AUTO_UPDATE_LEDGER request for this ledger id is sent with module
            // FIN.
            if (withPopup) {
                MessageDialogs.showError(null, "Please specify the state of the ledger first.");
                Account2 al = new Account2();
                al.setCommand("AUTO_UPDATE_LEDGER");
                al.setId(ledgerId);
                al.setModuleName("FIN");
                AppContext.getInstance().sendMessage(al);
            }
            ledgerTax.setInterState(false);
            ledgerTax.setStatus(0L);
        }

        return ledgerTax;
    }

    public static boolean hasReverseChargeItem(CompanyMessage vheader) {
        boolean yes = false;
        if (vheader != null) {
            if (vheader.getDetails() != null) {
                for (MessageDetail vdetail : (Vector<MessageDetail>) vheader.getDetails()) {
                    // Only type-10 details count here, while hasEligibleItem also accepts types 5
                    // and 9.
                    if (vdetail.getType() == 10 && vdetail.getValue() != null && !vdetail.getValue().isEmpty()) {
                        yes = true;
                        break;
                    }
                }
            }
        }
        return yes;
    }

    public static String getLedgerGstNo(long ledgerId) {
        String gstNo = "";
        Account2 ledger = (Account2) AppContext.getInstance().getLedgerMap().get(ledgerId);
        if (ledger != null && ledger.getGstInfo() != null && ledger.getGstInfo().getGstin() != null) {
            gstNo = ledger.getGstInfo().getGstin();
        }
        return gstNo;
    }

    public final String getPartyGstin(InvoiceRecord vdetail) {
        String gstin = "";
        AccountService ledgerHelper = AccountService.getInstance();
        boolean foreignLedger = ledgerHelper.isForeignLedger(vdetail.getLedgerId());

        // For a foreign ledger the GSTIN is the value of the invoice's first non-empty type-10
        // detail, and stays "" when there is none. A ledger id of 0 or below also gives "".
        if (foreignLedger) {
            CompanyMessage msg = AppState.getInstance().findMessage(vdetail.getHeaderId());
            if (hasReverseChargeItem(msg)) {
                for (MessageDetail vdt : (Vector<MessageDetail>) msg.getDetails()) {
                    if (vdt.getType() == 10 && vdt.getValue() != null && !vdt.getValue().isEmpty()) {
                        gstin = vdt.getValue();
                        break;
                    }
                }
            }
        } else if (vdetail.getLedgerId() > 0) {
            Account2 prop = (Account2) AppContext.getInstance().getLedgerMap().get(vdetail.getLedgerId());
            // For a ledger party this returns the ledger's own GSTIN, which can be null rather
            // than "".
            gstin = prop.getGstInfo().getGstin();
        }

        return gstin;
    }

    public static String getPartyGstDetail(InvoiceRecord vdetail) {
        String gstDetail = "";
        AccountService ledgerHelper = AccountService.getInstance();
        boolean foreignLedger = ledgerHelper.isForeignLedger(vdetail.getLedgerId());

        if (foreignLedger) {
            CompanyMessage msg = AppState.getInstance().findMessage(vdetail.getHeaderId());
            if (msg != null) {
                // A foreign party's detail comes from the invoice message, and a ledger party's
                // from its ledger.
                gstDetail = msg.getGstDetail();
            }
        } else if (vdetail.getLedgerId() > 0) {
            Account2 prop = (Account2) AppContext.getInstance().getLedgerMap().get(vdetail.getLedgerId());
            gstDetail = prop.getGstDetail();
        }

        return gstDetail;
    }

    public final Account2 getTaxLedger(long ledgerId, boolean dupCheck, long invoiceId) {
        Account2 al = null;
        if (isGstEnabled()) {
            // dupCheck is passed on as the withPopup flag, so true can show the missing-state
            // message for an unknown ledger.
            DuplicateCheck ledgerTax = buildTaxCalculation(ledgerId, dupCheck, invoiceId);

            if (ledgerTax.getStatus() > 0) {
                // Intra-state sales use UTGST for the listed home state ids and SGST for all other
                // home states. Every other case, including status 0 and GST being off, gets IGST.
                // The CGST ledger is never returned here; getCgstLedger gives it.
                if (!ledgerTax.isInterState()) {// state
                    // home state ids that use the UTGST ledger
                    if (homeStateId == 9 || homeStateId == 14 || homeStateId == 16 || homeStateId == 17
                            || homeStateId == 26 || homeStateId == 36) {
                        al = utgstLedger;
                    } else {
                        al = sgstLedger;
                    }
                } else {
                    al = igstLedger;
                }
            } else {
                al = igstLedger;
            }
        } else {
            al = igstLedger;
        }
        return al;
    }

    public static TaxRate findRateItemByValue(BigDecimal value) {
        TaxRate item = null;
        Vector p = AppContext.getInstance().getTaxRateList();
        for (int i = 0; i < p.size(); i++) {
            TaxRate row = (TaxRate) p.elementAt(i);
            if (row.getType() == 8) {
                // Returns the first type-8 rate whose effective rate compares equal by
                // compareAmounts, or null when none matches.
                if (AppContext.getInstance().compareAmounts(row.getEffectiveRate(), value) == 0) {
                    item = row;
                    break;
                }
            }
        }
        return item;
    }

    public static ArrayList getRateItemValues() {
        ArrayList rates = new ArrayList<>();
        Vector p = AppContext.getInstance().getTaxRateList();
        for (int i = 0; i < p.size(); i++) {
            TaxRate row = (TaxRate) p.elementAt(i);
            if (row.getType() == 8) {
                // Holds names in tax-rate list order. findRateItemByValue matches on the effective
                // rate instead of the name.
                rates.add(row.getName());
            }
        }
        return rates;
    }

    /** The HSN to tax-rate relations the server holds (master "hsnTaxRelations"). */
    public final Vector<HsnTaxRelation> getExtraItems() {
        return AppContext.getInstance().list("hsnTaxRelations");
    }

    public static boolean isDuplicateHsnRequest(long id) {
        boolean yes = false;
        // An id of 0 or below, or an unknown HSN id, gives false.
        if (id > 0) {
            HsnCode item = AppState.getInstance().findHsnCode(id);
            if (item != null) {
                yes = item.isDuplicateRequest();
            }
        }
        return yes;
    }

    public static String getHsnDescription(long hsnId) {
        // This text, with the id in it, is returned unchanged when the id is 0 or below or is not
        // found.
        String desc = "Invalid hsn_id: " + hsnId;
        if (hsnId > 0) {
            HsnCode instance = AppState.getInstance().findHsnCode(hsnId);
            if (instance != null) {
                desc = instance.getDescription();
            }
        }
        return desc;
    }

    public static Vector getLedgersByType() {
        Vector allLedgers = AppContext.getInstance().getLedgers();
        Vector vector = new Vector();
        for (int i = 0; i < allLedgers.size(); i++) {
            Account2 ledger = (Account2) allLedgers.elementAt(i);
            // Keeps only ledgers whose GST registration type is 8, in ledger list order.
            if (ledger.getGstInfo().getRegistrationType() == 8) {
                vector.add(ledger);
            }
        }
        return vector;

    }

    public static String getFlagDescription(InvoiceRecord vdetail) {
        long flagId = 0;
        // Journal rows ("J") use their own flag id. Other rows use the HSN id of their item. A
        // result of 0 gives "".
        if (vdetail.getVoucherType() != null && vdetail.getVoucherType().equalsIgnoreCase("J")) {
            flagId = vdetail.getFlag_id();
        } else if (vdetail.getItemId() > 0) {
            ItemMaster item = (ItemMaster) AppContext.getInstance().getItemMap().get(vdetail.getItemId());
            flagId = item.getHsnId();
        }

        String flagDesc = "";
        if (flagId > 0) {
            flagDesc = AppState.getInstance().findHsnCode(flagId).getDescription();
        }
        return flagDesc;
    }

    public static BigDecimal signByVoucherType(BigDecimal negativeValue, String txType) {
        // The absolute value is taken first, so the input sign does not matter: -250 with "P"
        // gives 250, and 250 with "S" gives -250.
        BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(negativeValue).abs();
        if (txType != null && (txType.equals("S") || txType.equals("SS") || txType.equals("PR")
                || txType.equals("SSR") || txType.equals("RT"))) {
            amount = amount.negate();
        }

        return amount;
    }

    public static String getTransactionTypeName(long code) {

        TransactionTypes typeHelper = TransactionTypes.getInstance();
        String typeName = typeHelper.getTypeName((int) code);

        // A type with no name becomes "Others", and the "(addition)" variant of invoice correction
        // is shortened.
        if (typeName.isEmpty()) {
            typeName = "Others";
        } else if (typeName.equalsIgnoreCase("Correction In Invoice (addition)")) {
            typeName = "Correction In Invoice";
        }

        return typeName;
    }

    public static String getVoucherLabelWithValue(String txtype, long flagId) {
        if (txtype != null && !txtype.isEmpty()) {
            // "SS" means Sale when flagId is 0 and Purchase Return otherwise. "SI" with flagId 0
            // matches nothing, so it falls through to "Purchase", as do null, empty and unknown
            // types.
            if (txtype.equals("S") || (txtype.equals("SS") && flagId == 0)) {
                return "Sale";
            } else if (txtype.equals("SR") || (txtype.equals("SI") && flagId > 0)) {
                return "Sale Return";
            } else if (txtype.equals("PR") || (txtype.equals("SS") && flagId > 0)) {
                return "Purchase Return";
            } else if (txtype.equals("P")) {
                return "Purchase";
            } else if (txtype.trim().equals("SIR")) {
                return "Credit Note";
            } else if (txtype.trim().equals("SSR")) {
                return "Debit Note";
            }
        }

        return "Purchase";
    }

    public static String getVoucherLabel(String txType) {
        // The type is trimmed before each comparison, so " PR " gives "Purchase Return". Unknown
        // types give "".
        if (txType != null && txType.trim().equals("S")) {
            return "Sale";
        } else if ((txType.trim()).equals("SS")) {
            return "Sale Srvc";
        } else if ((txType.trim()).equals("P")) {
            return "Purchase";
        } else if ((txType.trim()).equals("SI")) {
            return "Pur Srvc";
        } else if ((txType.trim()).equals("RT")) {
            return "Reverse Tax";
        } else if ((txType.trim()).equals("PR")) {
            return "Purchase Return";
        } else if ((txType.trim()).equals("SR")) {
            return "Sale Return";
        } else if ((txType.trim()).equals("SIR")) {
            return "Credit Note";
        } else if ((txType.trim()).equals("SSR")) {
            return "Debit Note";
        } else {
            return "";
        }
    }

    public final String getTransactionDescription(InvoiceRecord Detailobj) {
        String nDesc = "";
        // Non-journal rows with a non-negative amount show the side name, looked up from the side
        // type and the side ref read as a long. Others show the raw side ref, with the flag
        // message appended in both cases.
        if (!AppContext.getInstance().equalsText(Detailobj.getVoucherType(), "J")
                && AppContext.getInstance().compareAmounts(Detailobj.getAmount(), BigDecimal.ZERO) >= 0) {
            nDesc = AppContext.getInstance().getNumberUtil().appendFlagMessage(
                    AppContext.getInstance().getTransactionSideName(Detailobj.getSideType(),
                            Long.valueOf(Detailobj.getSideRef())), Detailobj.getFlagMessage(), false);
        } else {
            nDesc = AppContext.getInstance().getNumberUtil().appendFlagMessage(
                    Detailobj.getSideRef(), Detailobj.getFlagMessage(), false);
        }
        if (nDesc == null) {
            return "";
        }
        // Brackets and slashes are made safe for the report: "ABC[12/3]" becomes "ABC-12-3".
        nDesc = nDesc.replace("[", "-").replace("]", "").replace("/", "-");
        return nDesc;
    }

    public static String getPartyName(InvoiceRecord detail) {
        String name = "";
        // Journal rows show the party ref as it is. Other rows read it as a long id and look up
        // the side's name.
        if (AppContext.getInstance().equalsText(detail.getVoucherType(), "J")) {
            name = detail.getPartyRef();
        } else {
            name = AppContext.getInstance().getTransactionSideName(
                    detail.getSideType(),
                    Long.valueOf(detail.getPartyRef()));
        }

        return name;
    }

    // Quantity Code
    public static String getUnitQuantityCode(long groupId, boolean label) {
        String code = "OTH";
        ItemGroup igObj = (ItemGroup) AppContext.getInstance().getItemGroupMap().get(groupId);
        // Listed group ids, non-positive ids and unknown groups are reported as OTH. For an unknown
        // group, a label request returns the code alone.
        if (groupId <= 0 || groupId == 21 || groupId == 25
                || groupId == 28 || groupId == 19 || groupId == 18 || groupId == 33 || groupId == 34
                || groupId == 30 || groupId == 11 || groupId == 26 || igObj == null) {
            code = "OTH";
        } else if (igObj.getUnitType() == 1) {
            code = "KGS";
            if (label) {
                return "KGS-KILOGRAMS";
            }
        } else if (igObj.getUnitType() == 2) {
            code = "PCS";
            if (label) {
                return "PCS-PIECES";
            }
        } else if (igObj.getUnitType() == 3) {
            code = "CMS";
            if (label) {
                return "CMS-CENTIMETERS";
            }
        } else if (igObj.getUnitType() == 4) {
            code = "CCM";
            if (label) {
                return "CCM-CUBIC CENTIMETERS";
            }
        } else if (igObj.getUnitType() == 5) {
            code = "GMS";
            if (label) {
                return "GMS-GRAMMES";
            }
        } else if (igObj.getUnitType() == 6 || igObj.getUnitType() == 7) {
            code = "KLR";
        } else if (igObj.getUnitType() == 8) {
            code = "THD";
        } else if (igObj.getUnitType() == 9) {
            code = "MTR";
            if (label) {
                return "MTR-METERS";
            }
        } else if (igObj.getUnitType() == 10) {
            code = "SQM";
            if (label) {
                return "SQM-SQUARE METERS";
            }
        } else if (igObj.getUnitType() == 12) {
            code = "MTS";
            if (label) {
                return "MTS-METERIC TON";
            }
        } else if (igObj.getUnitType() == 13) {
            code = "PRS";
        } else if (igObj.getUnitType() == 16) {
            code = "NOS";
            if (label) {
                return "NOS-NUMBERS";
            }
        } else if (igObj.getUnitType() == 22) {
            code = "DOZ";
            if (label) {
                return "DOZ-DOZENS";
            }
        } else if (igObj.getUnitType() == 23) {
            code = "GRS";
        } else if (igObj.getUnitType() == 27) {
            code = "SQF";
        } else if (igObj.getUnitType() == 29) {
            // The code is "SETS", but the fixed label starts "SET".
            code = "SETS";
            if (label) {
                return "SET-SETS";
            }
        } else if (igObj.getUnitType() == 35 || igObj.getUnitType() == 32) {
            code = "MLT";
        } else if (igObj.getUnitType() == 120) { // packs
            code = "PAC";
            if (label) {
                return "PAC-PACKS";
            }
        } else {
            // Unit types not listed use the group's own code, for example a group with code "box"
            // gives "BOX" after the upper-casing below.
            code = igObj.getCode();
        }

        // Only types without a fixed label get here with label set: unit type 6 in a group named
        // Litre gives "KLR-LITRE".
        if (label && igObj != null) {
            code = code + "-" + igObj.getName();
            code = code.toUpperCase();
        }

        return code.toUpperCase();
    }

    public final String getGstReportType(InvoiceRecord Detail) {
        Account2 ledger = (Account2) AppContext.getInstance().getLedgerMap().get(Detail.getLedgerId());
        // Order matters: a territory that is not the special state is "exp" first, and
        // registration type 3 ends as "NA". After those, unregistered parties without reverse
        // charge are "cdnur" when negative, "b2cl" when inter-state and over 250000, and "b2cs"
        // otherwise.
        if (isNotSpecialState(ledger.getTerritoryId()) == true) {
            return "exp";
        } else if (ledger.getGstInfo().getRegistrationType() != 3) {
            CompanyMessage vheader_temp = AppState.getInstance().findMessage(Detail.getHeaderId());
            if (ledger.getGstInfo().getGstin() == null
                    && !GstHelper.getInstance().hasReverseChargeItem(vheader_temp)) {
                if (AppContext.getInstance().compareAmounts(Detail.getAmount(), BigDecimal.ZERO) < 0) {
                    return "cdnur";
                } else if (buildTaxCalculation(ledger.getId(), false, Detail.getHeaderId()).isInterState() == true) {
                    // compareAmounts returning 1 means greater, so exactly 250000 is still "b2cs".
                    if (AppContext.getInstance().compareAmounts(Detail.getAmount(), new BigDecimal(250000)) == 1) {
                        return "b2cl";
                    }
                }
                return "b2cs";
            }
            // A head-office id marks a note and also writes C or D onto the record, so this call
            // changes the record it reads. Tax rate id 1 gives "nil", and all others give "b2b".
            if (Detail.getHo_id() > 0) {
                if (AppContext.getInstance().compareAmounts(Detail.getAmount(), BigDecimal.ZERO) < 0) {
                    Detail.setInvoiceType("C"); // credit note
                } else {
                    Detail.setInvoiceType("D"); // debit note
                }
                return "cdnr";
            } else if (Detail.getTaxRateId() == 1) {
                return "nil";
            }
            return "b2b";
        }
        return "NA";
    }

    /**
     * This method round the value to 2 decimal
     *
     * @param amt the amount value to be round
     * @return round amount value
     */
    public static BigDecimal roundToTwoDecimals(BigDecimal amt) {
        if (amt == null) {
            amt = BigDecimal.ZERO;
        }
        // Null counts as zero, and ties round up: 2.345 gives 2.35, and null gives 0.00.
        amt = amt.setScale(2, RoundingMode.HALF_UP);
        return amt;
    }

    public final BigDecimal getAmountByTaxPart(long ledgerId, long id, BigDecimal amount, int taxPart) {
        BigDecimal value = BigDecimal.ZERO;

        DuplicateCheck ledgerTax = buildTaxCalculation(ledgerId, false, id);
        boolean interState = ledgerTax.isInterState();

        // IGST gets the full amount only for inter-state, and CGST or SGST get half only for
        // intra-state. CESS returns the amount as given either way. Any other pairing gives 0, so
        // 180 intra-state for CGST gives 90 and for IGST gives 0.
        if (taxPart == TaxPart.IGST && interState) {
            value = AdcNumberFormatter.getDefault().setAmount(amount);
        } else if ((taxPart == TaxPart.CGST || taxPart == TaxPart.SGST) && !interState) {
            value = AdcNumberFormatter.getDefault().setAmount(amount).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
        } else if (taxPart == TaxPart.CESS) {
            value = amount;
        }
        return value;
    }

    public final BigDecimal getRatePercent(InvoiceRecord d, boolean forCgstSgst) {
        return getRateForItem(d, forCgstSgst, false);
    }

    public final BigDecimal getRateForItem(InvoiceRecord d, boolean forCgstSgst, boolean w1) {
        TaxRate taxItem;
        AppContext rates = AppContext.getInstance();
        BigDecimal originalRate = BigDecimal.ZERO;
        // w1 reads the row's original tax rate id instead of its current one. It also skips
        // halving below, so it always gives the full rate.
        if (w1) {
            taxItem = (TaxRate) rates.getTaxRateMap().get(d.getOriginalTaxRateId());
        } else {
            taxItem = (TaxRate) rates.getTaxRateMap().get(d.getTaxRateId());
        }
        if (taxItem != null) {
            // For registered rates 9 and 12, the CGST/SGST request gives fixed values of 12.00 and
            // 18.00. Otherwise the effective rate is used, in full when inter-state and halved
            // when intra-state.
            if (isSpecialTaxRate(taxItem.getId())) {

                if (forCgstSgst) {
                    if (taxItem.getId() == 9) {
                        return rates.getNumberUtil().parseAmount("12.00");
                    } else if (taxItem.getId() == 12) {
                        return rates.getNumberUtil().parseAmount("18.00");
                    }
                }

                GstHelper tc = GstHelper.getInstance();
                DuplicateCheck dupl = tc.buildTaxCalculation(d.getLedgerId(), false, d.getHeaderId());
                if (dupl.isInterState() == true) {
                    originalRate = taxItem.getEffectiveRate();
                    return AdcNumberFormatter.getDefault().setAmount(originalRate);
                } else if (w1) {
                    originalRate = taxItem.getEffectiveRate();
                    return AdcNumberFormatter.getDefault().setAmount(originalRate);
                } else {
                    originalRate = taxItem.getEffectiveRate().divide(new BigDecimal(2));
                    return AdcNumberFormatter.getDefault().setAmount(originalRate);
                }

            } else if (forCgstSgst) {
                originalRate = BigDecimal.ZERO;
            } else {
                GstHelper tc = GstHelper.getInstance();
                DuplicateCheck dupl = tc.buildTaxCalculation(d.getLedgerId(), false, d.getHeaderId());

                if (dupl.isInterState() == true) {
                    originalRate = taxItem.getRate();
                    return AdcNumberFormatter.getDefault().setAmount(originalRate);
                } else if (w1) {
                    originalRate = taxItem.getRate();
                    return AdcNumberFormatter.getDefault().setAmount(originalRate);
                } else {
                    originalRate = taxItem.getRate().divide(new BigDecimal(2));
                    return AdcNumberFormatter.getDefault().setAmount(originalRate);
                }

            }
        }
        // An unknown tax rate id gives 0.
        return BigDecimal.ZERO;
    }

    // Asks about a ledger without GST number; the result is true only when the user confirms
    public static boolean confirmUnregistered(Account2 party) {
        boolean cofirm = false;
        // Only a yes answer to the dialog sets cofirm true; every other path leaves it false.
        if (party.getGstInfo().getGstin() == null) {
            int confirmation = MessageDialogs.askConfirmation(AppContext.getInstance().getMainFrame(),
                    "Ledger GST No. not Found \nDo you want to Generate E-Way Bill for Unregistered Person ?", "Conformation");
            if (confirmation == 0) {
                cofirm = true;
            }
        }
        return cofirm;
    }

    public static String getGstinOrUnregistered(Account2 ledger) {
        String gstIn;
        if (ledger.getGstInfo().getGstin() == null) {
            // A party with no GSTIN is reported as "URP".
            gstIn = "URP";
        } else {
            gstIn = ledger.getGstInfo().getGstin();
        }
        return gstIn;
    }

    public static String getStateCodeLabel(long stateId) {
        String uti = "";
        StateInfo state = AppContext.getInstance().findStateById(stateId);
        if (state != null) {
            uti = state.getCode();
            // A one-digit code is padded, so "7" becomes "07" and then "07-Delhi". Codes without a
            // fixed name get the state's name appended, and an unknown state gives "".
            if (uti.length() <= 1) {
                uti = "0" + uti;
            }

            if (uti.equals("07")) {
                uti = "07-Delhi";
            } else if (uti.equals("21")) {
                uti = "21-Odisha";
            } else if (uti.equals("26")) {
                uti = "26-Dadra & Nagar Haveli & Daman & Diu";
            } else if (uti.equals("34")) {
                uti = "34-Puducherry";
            } else if (uti.equals("37")) {
                uti = "37-Andhra Pradesh";
            } else {
                uti += "-" + state.getName();
            }
        }
        return uti;
    }

    /** Place of supply as the return writes it ("27-Maharashtra"), from the state id. */
    public String getPlaceOfSupply(long stateId) {
        return getStateCodeLabel(stateId);
    }

    public String getGstin(InvoiceRecord record) {
        return getPartyGstin(record);
    }

    public String getInvoiceNumber(InvoiceRecord record) {
        return getInvoiceNumber(record.getInvoiceNumber());
    }

    /** Unit quantity code of an item's unit group ("KGS", or "KGS-KILOGRAMS" with the label). */
    public String getUqc(Object unitGroupId, boolean label) {
        // The group id is turned into a long and the same unit rules then apply.
        return getUnitQuantityCode(NumberUtil.toDecimal(unitGroupId).longValue(), label);
    }

    public boolean isNotSpecialState(Object stateId) {
        return isNotSpecialState(NumberUtil.toDecimal(stateId).longValue());
    }

    /** True when the tax (a tax name, or a tax rate id) is a cess: its name says so. */
    public boolean isCessRate(Object tax) {
        // A number is looked up as a tax rate id to get its name, and any other value is read as
        // its text. The check ignores case, so "Cess 1%" counts and null does not.
        String name = tax instanceof Number ? TaxCalculator.getInstance().getTaxName(tax) : (tax == null ? null : tax.toString());
        return name != null && name.toUpperCase(java.util.Locale.ENGLISH).contains("CESS");
    }

    /**
     * The HSN code of an invoice row's item: the code of the item's HSN entry, else the HSN text
     * kept on the item; empty when the row has no known item.
     */
    public String getHsnCode(InvoiceRecord record) {
        // Only a positive item id that maps to an ItemMaster is used. Anything else gives "".
        Object item = record.getItemId() > 0 ? AppContext.getInstance().getItemsById().get(Long.valueOf(record.getItemId())) : null;
        if (!(item instanceof ItemMaster)) {
            return "";
        }
        ItemMaster master = (ItemMaster) item;
        // The code of the item's HSN entry is preferred. The HSN text kept on the item, trimmed,
        // is used only when there is no entry or the entry has no code.
        HsnCode hsn = master.getHsnCodeId() > 0 ? AppState.getInstance().findHsnCode(Long.valueOf(master.getHsnCodeId())) : null;
        if (hsn != null && hsn.getCode() != null) {
            return hsn.getCode();
        }
        return master.getHsnCode() == null ? "" : master.getHsnCode().toString().trim();
    }
}
