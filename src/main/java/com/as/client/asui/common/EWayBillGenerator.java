/*
 * Turns sales invoices and stock transfers into JSON payloads of GST movement details, checks them
 * first, then submits each one as an ExportRequest, writes copies of it to files and runs a
 * dispatch. Each generate method first loads a session list into ewayData, then calls its validate
 * method, and then builds a field map. The line items are merged into item lists by buildItemList
 * or buildStockTransferItems. The invoice path also stores the invoice in bill, which isIntraState
 * and buildItemList read, so those helpers need generateEwayBill to have set it first.
 * cancelEwayBill submits a separate three-field request.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Item;
import com.as.common.ItemGroup;
import com.as.common.LineItem;
import com.as.common.StockTransferItem;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.ExportRequest;
import com.as.common.messages.Invoice;
import com.as.common.messages.Party;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.StockTransfer;
import com.as.common.messages.TransportEntry;
import com.as.interfaces.Dispatcher;
import com.as.lib.utility.JsonUtil;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public final class EWayBillGenerator
{
    /**
     * Created on the first getInstance call and reused after that, so the per-run fields below
     * carry over between calls.
     */
    private static EWayBillGenerator instance;
    /**
     * Taken from AppContext.getCurrent() in the constructor rather than from the constructor
     * argument; the argument only supplies helper.
     */
    private final AppContext context;
    private NumberUtil helper = null;
    /**
     * Set by generateEwayBill only after validation passes. isIntraState reads its taxable amount
     * id and buildItemList reads its party id, so both depend on it being the invoice now in
     * progress.
     */
    private com.as.common.messages.Invoice bill;
    /**
     * Session list loaded at the start of each generate method. Its entries are addressed by
     * position, and the payload keys show the meaning of each one used: 0 is sent as fromPincode,
     * 1 as toPincode, 2 as fromStateCode, 11 as toStateCode and 5 as transactionType.
     */
    private Vector<String> ewayData;

    private EWayBillGenerator(AppContext appCtx)
    {
        this.context = AppContext.getCurrent();
        helper = appCtx.getNumberUtil();
    }

    /**
     * Later calls return the existing instance and ignore their argument, so the NumberUtil from
     * the first caller's context stays in use.
     */
    public static EWayBillGenerator getInstance(AppContext appContext)
    {
        if (EWayBillGenerator.instance == null)
        {
            EWayBillGenerator.instance = new EWayBillGenerator(appContext);
        }

        return EWayBillGenerator.instance;
    }

    /**
     * Runs its checks in order and stops at the first failure, showing one error dialog and
     * returning false. The company GSTIN comes first, then the transporter, then each line's item,
     * item group and tax rate. Missing HSN codes are gathered across all lines and reported
     * together, and the distance limits come last.
     */
    public final boolean validateInvoice(com.as.common.messages.Invoice invoice)
    {
        com.as.common.messages.Account2 billingAccount = context.getAccounts().get(invoice.getPartyId());
        if (context.getCompany().getGstDetails().getGstin() == null)
        {
            MessageDialogs.showError(null, "Comp GST No. not found");
            return false;
        }

        GstHelper.getInstance();
        // Called for the billing account before any transporter or line check; its return value is
        // not used here.
        GstHelper.confirmUnregistered(billingAccount);

        com.as.common.messages.TransportEntry trEntry = null;
        if ((trEntry = findTransporter(invoice.getTransport().getTransporterId())) != null)
        {

            if (trEntry.getGstin() == null)
            {
                MessageDialogs.showError(null, "Transport's  GST no. not found");
                return false;
            }
        } else
        {

            // A missing transporter is not an error by itself: the user is asked, and only a reply
            // of 1 stops validation, while any other reply lets the checks go on.
            int msg = MessageDialogs.askConfirmation(null, ((invoice.getTransport().getTransporterId() == null) ? "" : invoice.getTransport().getTransporterId()) + " Transport not found \n Do You Want to continue ", "Confirm");
            if (msg == 1)
            {
                return false;
            }

        }

        StringBuilder itemNames = new StringBuilder();

        for (int i = 0; i < invoice.getLines().size(); i++)
        {
            LineItem lItem = (LineItem) invoice.getLines().elementAt(i);
            com.as.common.messages.ItemMaster item;
            if ((item = (com.as.common.messages.ItemMaster) context.getItemMap().get(lItem.getItemId())) == null)
            {
                MessageDialogs.showError(null, "Item Not Found (Item id : " + lItem.getItemId() + " )");
                return false;
            }

            com.as.common.messages.Account itemGroup;
            if ((itemGroup = (com.as.common.messages.Account) context.getItemGroupMap().get(item.getGroupId())) == null)
            {
                MessageDialogs.showError(null, "Item Group Not Found (Group id : " + item.getGroupId() + " )");
                return false;
            }

            // Every line's tax rate id must be one that GstHelper recognises, or the whole invoice
            // is rejected.
            if (!GstHelper.getInstance().containsTaxRateId(lItem.getTaxRateId()))
            {
                MessageDialogs.showError(null, "Sale Bill doesn't contain GST Tax");
                return false;
            }

            // An HSN id of 0 does not return at once. The item name is collected so that one
            // dialog after the loop can list every such item.
            if (((com.as.common.messages.ItemMaster) context.getItemMap().get(lItem.getItemId())).getHsnId() == 0)
            {
                itemNames.append(((com.as.common.messages.ItemMaster) context.getItemMap().get(lItem.getItemId())).getName());
            }
        }

        if (itemNames.length() > 0)
        {

            itemNames.append(" Following Items Does not have Hsn Code attached.");

            MessageDialogs.showError(null, itemNames.toString());
            return false;

        }

        // The distance is checked only when this value is above zero. Above 4000 always fails.
        // When ewayData is loaded and its entries 0 and 1 (the from and to pincodes) are equal,
        // anything above 100 fails. For example, 150 with equal pincodes is rejected, and 150 with
        // different pincodes passes.
        int distance = context.getNumberUtil().getStateCode(invoice.getDistance());
        if (distance > 0)
        {
            if (distance > 4000)
            {

                MessageDialogs.showError(null, "Distance Cannot be > 4000 Kms.");
                return false;
            } else if (ewayData != null)
            {
                if ((ewayData.elementAt(0).equals(ewayData.elementAt(1))) && distance > 100)
                {
                    MessageDialogs.showError(null, "For Same pion code Distance Cannot be > 100 Kms.");
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Loads the session row, validates, then builds and submits the payload. Any exception raised
     * while building or sending is caught and shown in an error dialog.
     */
    public final void generateEwayBill(com.as.common.messages.Invoice invoice)
    {

        // A null invoice does nothing; no dialog is shown.
        if (invoice != null)
        {
            // Loaded before validation because the distance check in validateInvoice reads these
            // entries.
            ewayData = SessionStore.getInstance().getList("GEN_EWAY_DATA");
            if (!validateInvoice(invoice))
            {
                return;
            }
            this.bill = invoice;

            BigDecimal amount = bill.getAmount();
            double amt = AdcNumberFormatter.getDefault().setAmount(amount).doubleValue();
            // A zero amount is replaced by the base amount for every later total, and the
            // invoice's total amount is reset to base plus additional. For example, amount 0, base
            // 1000 and additional 50 give a total amount of 1050 and a totalValue of 1000 + 50 =
            // 1050.
            if (amt == 0)
            {
                bill.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(bill.getBaseAmount()).add(AdcNumberFormatter.getDefault().setAmount(bill.getAdditionalAmount())));
                amount = AdcNumberFormatter.getDefault().setAmount(bill.getBaseAmount());
            }
            Map<String, Object> payload = new HashMap<>();

            try
            {

                com.as.common.messages.Account2 billingAcc = context.getAccounts().get(invoice.getPartyId());

                payload.put("supplyType", "O");
                payload.put("subSupplyType", String.valueOf(supplyTypeCode("Supply")));
                payload.put("subSupplyDesc", "");
                payload.put("docType", docTypeCode(1));

                // The prefix and series are joined with spaces removed, and the suffix is then
                // applied by formatDocNumber.
                payload.put("docNo", NumberUtil.formatDocNumber(NumberUtil.joinPrefixSeries(invoice.getDocPrefix(), invoice.getDocSeries()).replace(" ", ""), invoice.getDocSuffix(), false));

                JsonUtil.getInstance();
                payload.put("docDate", JsonUtil.formatDate(invoice.getDocDate()));
                payload.put("fromGstin", context.getCompany().getGstDetails().getGstin());

                // Long.valueOf throws on a blank or non-numeric entry. The exception is caught by
                // the outer catch, which shows an error, and the payload is then not sent.
                payload.put("fromPincode", Long.valueOf(ewayData.elementAt(0)));
                payload.put("fromStateCode", Long.valueOf(ewayData.elementAt(2)));

                GstHelper.getInstance();
                // Uses the billing account looked up above; getGstinOrUnregistered decides the
                // value when the account has no GSTIN.
                payload.put("toGstin", GstHelper.getGstinOrUnregistered(billingAcc));

                payload.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
                payload.put("toStateCode", Long.valueOf(ewayData.elementAt(11)));
                payload.put("transDistance", invoice.getDistance());
                payload.put("actToStateCode", Long.valueOf(ewayData.elementAt(3)));
                payload.put("actFromStateCode", Long.valueOf(ewayData.elementAt(2)));
                // Sums the (possibly replaced) amount, the additional amount, the three tax parts,
                // the cess of every line, the item-level other value and the other charges, then
                // scales to AMOUNT_SCALE with half-up rounding. sumOtherValue is counted here and
                // is also sent again as otherValue.
                payload.put("totInvValue", (AdcNumberFormatter.getDefault().setAmount(amount).add(AdcNumberFormatter.getDefault().setAmount(invoice.getAdditionalAmount())).add(GstHelper.getInstance().getAmountByTaxPart(invoice.getPartyId(), invoice.getTaxableAmountId(), invoice.getTaxAmount(), TaxPart.SECOND)).add(GstHelper.getInstance().getAmountByTaxPart(invoice.getPartyId(), invoice.getTaxableAmountId(), invoice.getTaxAmount(), TaxPart.THIRD)).add(GstHelper.getInstance().getAmountByTaxPart(invoice.getPartyId(), invoice.getTaxableAmountId(), invoice.getTaxAmount(), TaxPart.FIRST)).add(sumCessValue(invoice)).add(sumOtherValue(invoice)).add(AdcNumberFormatter.getDefault().setAmount(invoice.getOtherCharges()))).setScale(NumberUtil.AMOUNT_SCALE, BigDecimal.ROUND_HALF_UP));

                // Entry 5 becomes the transaction type, and the same entry decides below whether
                // the destination fields are replaced.
                payload.put("transactionType", Integer.valueOf(ewayData.elementAt(5)));
                payload.put("itemList", buildItemList(invoice));
                payload.put("fromPlace", context.getCompany().getPlace());
                payload.put("fromTrdName", context.getCompany().getTradeName());
                payload.put("toTrdName", billingAcc.getTradeName());
                payload.put("toPlace", String.valueOf(ewayData.elementAt(4)));
                payload.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
                // When entry 5 gives 2, toStateCode is taken from the billing account's state
                // instead of entry 11, and toAddr1 is added from entry 10. The other entries set
                // here repeat values already in the map.
                if (helper.getStateCode(ewayData.elementAt(5)) == 2)
                {

                    payload.put("toStateCode", helper.getStateCode(AppContext.getCurrent().getState(billingAcc.getStateId()).getCode()));
                    payload.put("toAddr1", String.valueOf(ewayData.elementAt(10)));
                    payload.put("toAddr2", "");
                    payload.put("toPlace", String.valueOf(ewayData.elementAt(4)));
                    payload.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
                    payload.put("actToStateCode", Long.valueOf(ewayData.elementAt(3)));

                }
                // Goods value only: the amount plus the additional amount, with no tax.
                payload.put("totalValue", GstHelper.roundToTwoDecimals(AdcNumberFormatter.getDefault().setAmount(amount).add(AdcNumberFormatter.getDefault().setAmount(invoice.getAdditionalAmount()))));
                // An intra-state party splits the tax amount in half for CGST and SGST, and IGST
                // is then zero. An inter-state party puts the whole amount in IGST. For example, a
                // tax of 180 gives CGST 90.00 and SGST 90.00, or IGST 180.00.
                payload.put("cgstValue", GstHelper.roundToTwoDecimals(isIntraState(invoice.getPartyId()) ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount()).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP) : BigDecimal.ZERO));
                payload.put("sgstValue", GstHelper.roundToTwoDecimals(isIntraState(invoice.getPartyId()) ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount()).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP) : BigDecimal.ZERO));
                payload.put("igstValue", GstHelper.roundToTwoDecimals(isIntraState(invoice.getPartyId()) ? BigDecimal.ZERO : AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount())));
                payload.put("cessValue", GstHelper.roundToTwoDecimals(sumCessValue(invoice)));
                // Validation can let the user continue without a known transporter, so both
                // transporter fields fall back to empty strings.
                payload.put("transporterId", findTransporter(invoice.getTransport().getTransporterId()) != null ? findTransporter(invoice.getTransport().getTransporterId()).getGstin() : "");
                payload.put("transporterName", findTransporter(invoice.getTransport().getTransporterId()) != null ? findTransporter(invoice.getTransport().getTransporterId()).getName() : "");
                payload.put("transDocNo", "");
                // The transport mode is sent only when a vehicle number is present; otherwise it
                // is an empty string.
                payload.put("transMode", (invoice.getTransport().getVehicleNo() == null || invoice.getTransport().getVehicleNo().isEmpty()) ? "" : "" + invoice.getTransMode());
                payload.put("transDocDate", "");
                payload.put("vehicleNo", invoice.getTransport().getVehicleNo());
                payload.put("vehicleType", "R");
                payload.put("dispatchFromGSTIN", String.valueOf(ewayData.elementAt(6)));
                payload.put("dispatchFromTradeName", String.valueOf(ewayData.elementAt(7)));
                payload.put("shipToGSTIN", String.valueOf(ewayData.elementAt(8)));
                payload.put("shipToTradeName", String.valueOf(ewayData.elementAt(9)));
                payload.put("otherValue", GstHelper.roundToTwoDecimals(sumOtherValue(invoice)));
                payload.put("cessNonAdvolValue", 0);

                // Everything before this point runs inside the outer try, so an exception while
                // building, for example a non-numeric ewayData entry, means no request is
                // submitted.
                String jsonData = JsonUtil.getInstance().toJson(payload);

                Writer writer = null;
                try
                {
                    ExportRequest exportRequest = new ExportRequest();
                    exportRequest.setPayload(jsonData);
                    // The invoice's own id is passed as the request's user id.
                    exportRequest.setUserId(invoice.getId());
                    exportRequest.setOperation("genewaybill");
                    // Order here: the first file copy, then the submit, then the session entry is
                    // removed so that the next run reloads it, then the second file copy, then the
                    // dispatch. An IOException from the second file write is ignored and skips the
                    // dispatch, after the request has already been submitted.
                    writeJsonFile(jsonData);
                    context.submit(exportRequest);
                    SessionStore.getInstance().remove("GEN_EWAY_DATA");
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(System.getProperty("netbeans.user") + "/fileEWay.json"), "utf-8"));
                    writer.write(jsonData);
                    Dispatcher dispatcher = Dispatcher.getInstance(context.getDispatchContext(), true);
                    dispatcher.dispatch();

                } catch (IOException ex)
                {
                } finally
                {
                    try
                    {
                        writer.close();
                    } catch (IOException ex)
                    {
                    }
                }
            } catch (Exception ex)
            {
                // Shows the exception text and returns normally; callers get no result telling
                // them whether the submit happened.
                MessageDialogs.showError(null, "E-Way Bill error : " + ex);
            }

        }
    }

    /**
     * Writes the JSON to filename.json in the directory named by a system property. It ignores any
     * write error and returns the writer after closing it; both callers discard the return value.
     */
    private static Writer writeJsonFile(String jsonStr)
    {
        Writer writer = null;

        try
        {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(System.getProperty("netbeans.user") + "/filename.json"), "utf-8"));

            writer.write(jsonStr);

        } catch (IOException ex)
        {

        } finally
        {
            try
            {
                writer.close();
            } catch (Exception ex)
            {
            }
        }

        return writer;
    }

    /**
     * Returns one map per merged key, holding product, HSN, quantity, unit, tax rates and taxable
     * amount. Keys are HSN code, item group name and tax rate id.
     */
    private ArrayList buildItemList(com.as.common.messages.Invoice invoice)
    {
        // A copy of the first line seen for each key is used as the accumulator. Later lines with
        // that key are added into it, so the invoice's own lines stay as they are.
        ArrayList list = new ArrayList<>();

        Hashtable ht = new Hashtable();

        if (invoice != null)
        {

            for (int i = 0; i < invoice.getLines().size(); i++)
            {

                LineItem lineItem = (LineItem) invoice.getLines().elementAt(i);

                com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) context.getItemMap().get(lineItem.getItemId());
                // This group, read by the line's own item group id, only supplies the decimal
                // places used to round the rate being added.
                ItemGroup itemGroup = (ItemGroup) context.getItemGroupMap().get(lineItem.getItemGroupId());

                // This group is read by the item master's group id and supplies the group name for
                // the key; the output loop reads the same map to get the product name.
                com.as.common.messages.Account account = (com.as.common.messages.Account) context.getItemGroupMap().get(item.getGroupId());

                // Lines sharing HSN code, item group and tax rate are merged into one entry
                String key = ((item.getHsnId() > 0) ? AppState.getInstance().getHsnById(item.getHsnId()).getCode() : "") + ";" + account.getGroupName() + ";" + lineItem.getTaxRateId() + ";";

                LineItem l1 = (LineItem) ht.get(key);
                if (l1 != null)
                {
                    // Only the later lines are rounded before they are added; the first copy keeps
                    // its values as they were. Rates are summed, not averaged. For example, two
                    // lines with values 100 and 250 produce one entry with value 350 and a taxable
                    // amount of 350.00.
                    l1.setQuantity(l1.getQuantity().add(AdcNumberFormatter.getDefault().setAmount(lineItem.getQuantity())));
                    l1.setRate(l1.getRate().add(helper.round(itemGroup.getDecimalPlaces(), lineItem.getRate())));
                    l1.setWeight(l1.getWeight().add(helper.round(0, lineItem.getWeight())));
                    l1.setValue(l1.getValue().add(AdcNumberFormatter.getDefault().setAmount(lineItem.getValue())));
                    l1.setDiscount(l1.getDiscount().add(AdcNumberFormatter.getDefault().setAmount(lineItem.getDiscount())));
                } else
                {
                    ht.put(key, ObjectCopier.deepCopy(lineItem));
                }
            }

            // Hashtable iteration order does not follow insertion order, so the item list can come
            // out in a different order from the invoice lines.
            for (Map.Entry<String, LineItem> lineItemEntry : (Set<Map.Entry<String, LineItem>>) ht.entrySet())
            {
                LineItem bItem = (LineItem) lineItemEntry.getValue();
                Map<String, Object> map = new HashMap<>();

                com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) this.context.getItemMap().get(bItem.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) context.getItemGroupMap().get(item.getGroupId());
                com.as.common.messages.HsnCode hsnCode = AppState.getInstance().getHsnById(Long.valueOf(item.getHsnId()));

                map.put("productName", account.getItemName());
                map.put("productDesc", "...");
                map.put("hsnCode", (hsnCode == null) ? "" : hsnCode.getCode());
                // The quantity sent is the merged weight rounded to 2 places. The taxable amount
                // below is the merged value.
                map.put("quantity", helper.round(2, bItem.getWeight()));
                map.put("qtyUnit", GstHelper.getInstance().getUnitQuantityCode(item.getUnitId(), false));
                // Intra-state entries send getTransporterValue for both CGST and SGST, while
                // inter-state entries send the tax rate's full value as IGST. This mirrors the
                // split used for the payload totals.
                map.put("cgstRate", isIntraState(bill.getPartyId()) ? getTransporterValue(bItem.getTaxRateId()) : 0);
                map.put("sgstRate", isIntraState(bill.getPartyId()) ? getTransporterValue(bItem.getTaxRateId()) : 0);
                map.put("igstRate", isIntraState(bill.getPartyId()) ? 0 : findTransporterDetails(bItem.getTaxRateId()).getRateValue());
                // Cess is sent per item as zero, even though the invoice-level cessValue sums the
                // line cess.
                map.put("cessRate", 0);
                map.put("cessNonAdvol", 0);
                map.put("taxableAmount", GstHelper.roundToTwoDecimals(AdcNumberFormatter.getDefault().setAmount(bItem.getValue())));
                list.add(map);
            }

        }
        return list;

    }

    /**
     * Returns true only when the party exists and the tax calculation built for its ledger and for
     * bill's taxable amount id is not inter-state. A party missing from the accounts map returns
     * false, so all of its tax goes to IGST.
     */
    private boolean isIntraState(long billAccount)
    {

        com.as.common.messages.Account2 billingAccount;

        if ((billingAccount = context.getAccounts().get(billAccount)) != null)
        {

            if (GstHelper.getInstance().buildTaxCalculation(billingAccount.getLedgerId(), false, bill.getTaxableAmountId()).isInterState())
            {
                return false;
            }
            return true;

        }

        return false;

    }

    /**
     * Reads the tax rate by id from the context's tax rate map. It returns null when the id is
     * absent, and callers use the result directly.
     */
    private TaxRate findTransporterDetails(long taxId)
    {
        TaxRate taxDetails = (TaxRate) context.getTaxRateMap().get(taxId);
        return taxDetails;
    }

    /**
     * Gives zero unless GstHelper reports the rate as a rate item. Otherwise it returns
     * halveAmount of the rate value, which is used for each of CGST and SGST.
     */
    private BigDecimal getTransporterValue(long taxId)
    {
        BigDecimal cgstVal = BigDecimal.ZERO;
        TaxRate transporterDetails = findTransporterDetails(taxId);
        if (GstHelper.getInstance().isRateItem(transporterDetails))
        {
            cgstVal = GstHelper.getInstance().halveAmount(transporterDetails.getRateValue());
        }

        return cgstVal;
    }

    /**
     * Returns null both when the id is not in the transporter map and when the lookup throws.
     * Callers therefore treat any lookup failure as "transporter not found".
     */
    private TransportEntry findTransporter(String trId)
    {
        TransportEntry entry = null;
        try
        {
            if ((entry = (TransportEntry) context.getTransporterMap().get(trId)) == null)
            {
                return null;
            }
            return entry;

        } catch (Exception e)
        {

            return null;
        }

    }

    /**
     * Adds every line's cess after passing it through setAmount, and gives zero when there are no
     * lines.
     */
    private BigDecimal sumCessValue(Invoice invoice)
    {
        BigDecimal cess = BigDecimal.ZERO;
        for (int i = 0; i < invoice.getLines().size(); i++)
        {
            LineItem lineItem = (LineItem) invoice.getLines().elementAt(i);
            cess = cess.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getCessValue()));
        }

        return cess;
    }

    /**
     * Each item takes its discount away from the sum and adds its tax. A null or empty item list
     * gives zero. For example, discount 10 and tax 18 add 8.
     */
    private BigDecimal sumOtherValue(Invoice invoice)
    {
        BigDecimal sum = BigDecimal.ZERO;

        if (invoice.getItems() != null && invoice.getItems().size() > 0)
        {

            for (int i = 0; i < invoice.getItems().size(); i++)
            {
                Item item = (Item) invoice.getItems().elementAt(i);
                sum = sum.subtract(AdcNumberFormatter.getDefault().setAmount(item.getDiscountAmount())).add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()));
            }
        }

        return sum;
    }

    /**
     * Unlike generation, this writes no file and starts no dispatch, and any exception is dropped
     * silently, so the caller cannot tell whether the request was submitted.
     */
    public final void cancelEwayBill(String ewayBillNo, Long userId, int cancelRmrkCode, String ewayCancelRmrk)
    {
        Map<String, Object> payload = new HashMap<>();

        payload.put("ewbNo", ewayBillNo);
        payload.put("cancelRsnCode", cancelRmrkCode);
        payload.put("cancelRmrk", ewayCancelRmrk);

        try
        {

            String jsonData = JsonUtil.getInstance().toJson(payload);

            ExportRequest exportRequest = new ExportRequest();
            exportRequest.setPayload(jsonData);
            exportRequest.setUserId(userId);
            exportRequest.setOperation("cancelewaybill");
            context.submit(exportRequest);

        } catch (Exception ex)
        {
        }

    }

    /**
     * Maps the fixed labels to codes 1 to 12. Any label that does not match, including a
     * misspelled one, falls back to 1, the same code as "Supply". This class passes only "Supply"
     * (1) and "For Own Use" (5).
     */
    private static int supplyTypeCode(String head2)
    {
        int code = 0;
        switch (head2)
        {
            case "Supply":
                code = 1;
                break;
            case "Imoprt":
                code = 2;
                break;
            case "Export":
                code = 3;
                break;
            case "Job Work":
                code = 4;
                break;
            case "For Own Use":
                code = 5;
                break;
            case "Job Work Returns":
                code = 6;
                break;
            case "Sales Return":
                code = 7;
                break;
            case "Others":
                code = 8;
                break;
            case "SKD":
                code = 9;
                break;
            case "Line Sales":
                code = 10;
                break;
            case "Recipient Not Known":
                code = 11;
                break;
            case "Exhibitions or Fairs":
                code = 12;
                break;
        }
        return code != 0 ? code : 1;
    }

    /**
     * Codes 1 to 6 map to the six document types, and any other number falls back to "INV".
     * Invoices pass 1 and stock transfers pass 2.
     */
    private static String docTypeCode(int docType)
    {
        String docTypeCode = "";
        switch (docType)
        {
            case 1:
                docTypeCode = "INV";
                break;
            case 2:
                docTypeCode = "CHL";
                break;
            case 3:
                docTypeCode = "BIL";
                break;
            case 4:
                docTypeCode = "BOE";
                break;
            case 5:
                docTypeCode = "CNT";
                break;
            case 6:
                docTypeCode = "OTH";
                break;
        }
        return docTypeCode != "" ? docTypeCode : "INV";
    }

    /**
     * Uses the same company GSTIN, transporter, item, group and HSN checks as validateInvoice. It
     * has no tax rate, unregistered party or distance checks.
     */
    public final boolean validateStockTransfer(StockTransfer stockTransfer)
    {

        if (context.getCompany().getGstDetails().getGstin() == null)
        {
            MessageDialogs.showError(null, "Comp GST No. not found");
            return false;
        }

        com.as.common.messages.TransportEntry trEntry = null;
        if ((trEntry = findTransporter(stockTransfer.getTransporterId())) != null)
        {

            if (trEntry.getGstin() == null)
            {
                MessageDialogs.showError(null, "Transport's  GST no. not found");
                return false;
            }
        } else
        {

            // As for invoices, only a reply of 1 stops validation when the transporter is unknown.
            int msg = MessageDialogs.askConfirmation(null, ((stockTransfer.getTransporterId() == null) ? "" : stockTransfer.getTransporterId()) + " Transport not found \n Do You Want to continue ", "Confirm");
            if (msg == 1)
            {
                return false;
            }

        }

        StringBuilder itemNames = new StringBuilder();
        for (int i = 0; i < stockTransfer.getItems().size(); i++)
        {
            StockTransferItem stItem = (StockTransferItem) stockTransfer.getItems().elementAt(i);
            com.as.common.messages.ItemMaster item = null;
            if ((item = (com.as.common.messages.ItemMaster) context.getItemMap().get(stItem.getItemId())) == null)
            {
                MessageDialogs.showError(null, "Item Not Found (Item id : " + stItem.getItemId() + " )");
                return false;
            }

            com.as.common.messages.Account itemGroup = null;
            if ((itemGroup = (com.as.common.messages.Account) context.getItemGroupMap().get(item.getGroupId())) == null)
            {
                MessageDialogs.showError(null, "Item Group Not Found (Group id : " + item.getGroupId() + " )");
                return false;
            }

            // Items without an HSN code are gathered and reported in one dialog after the loop,
            // while missing items or groups stop the check at once.
            if (((com.as.common.messages.ItemMaster) context.getItemMap().get(stItem.getItemId())).getHsnId() == 0)
            {
                itemNames.append(((com.as.common.messages.ItemMaster) context.getItemMap().get(stItem.getItemId())).getName());
            }
        }

        if (itemNames.length() > 0)
        {

            itemNames.append(" Following Items Does not have Hsn Code attached.");

            MessageDialogs.showError(null, itemNames.toString());
            return false;

        }

        return true;

    }

    /**
     * Builds a stock transfer (own use) e-way bill. All value and tax fields are sent as zero. As
     * with invoices, exceptions are shown in an error dialog.
     */
    public final void generateStockTransferEway(StockTransfer stockTransfer)
    {

        if (stockTransfer != null)
        {
            // Uses its own session key, separate from the invoice one, and loads it before
            // validation like the invoice path does.
            ewayData = SessionStore.getInstance().getList("GEN_WH_EWAY_DATA");
            if (!validateStockTransfer(stockTransfer))
            {
                return;
            }

            Map<String, Object> payload = new HashMap<>();

            try
            {

                payload.put("supplyType", "O");
                payload.put("subSupplyType", String.valueOf(supplyTypeCode("For Own Use")));
                payload.put("subSupplyDesc", "Stock Transfer");
                // The transactionType entry is put again further down, and that later
                // Integer.valueOf(entry 5) value replaces this one in the map.
                payload.put("transactionType", helper.getStateCode(ewayData.elementAt(5)));

                payload.put("docType", docTypeCode(2));
                payload.put("docNo", String.valueOf(stockTransfer.getDocNo()));

                JsonUtil.getInstance();
                payload.put("docDate", JsonUtil.formatDate(stockTransfer.getDocDate()));

                payload.put("fromGstin", context.getCompany().getGstDetails().getGstin());

                payload.put("fromPincode", Long.valueOf(ewayData.elementAt(0)));
                payload.put("fromStateCode", Long.valueOf(ewayData.elementAt(2)));

                // The destination GSTIN is the company's own, the same as the source.
                payload.put("toGstin", context.getCompany().getGstDetails().getGstin());

                payload.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
                payload.put("toStateCode", Long.valueOf(ewayData.elementAt(11)));
                // The distance is sent as the raw entry 13 string and is not checked against any
                // limit.
                payload.put("transDistance", ewayData.elementAt(13));
                payload.put("itemList", buildStockTransferItems(stockTransfer));
                payload.put("actToStateCode", Long.valueOf(ewayData.elementAt(3)));
                payload.put("actFromStateCode", Long.valueOf(ewayData.elementAt(2)));
                payload.put("transactionType", Integer.valueOf(ewayData.elementAt(5)));
                payload.put("totInvValue", GstHelper.roundToTwoDecimals(BigDecimal.ZERO));

                Party toParty = null;
                PeriodInfo toPeriodInfo;
                PeriodInfo fromPeriodInfo;
                // The party found through the from-period id fills toTrdName, and the one found
                // through the to-period id fills fromTrdName. When either id is zero or its period
                // is missing, the company trade name is used instead.
                if (stockTransfer.getFromPeriodId() > 0)
                {
                    if ((toPeriodInfo = (PeriodInfo) context.getPeriodMap().get(stockTransfer.getFromPeriodId())) != null)
                    {
                        toParty = (Party) context.findEntity(toPeriodInfo.getPartyId(), 1, 5003);
                    }
                }
                Party fromParty = null;
                if (stockTransfer.getToPeriodId() > 0)
                {
                    if ((fromPeriodInfo = (PeriodInfo) context.getPeriodMap().get(stockTransfer.getToPeriodId())) != null)
                    {
                        fromParty = (Party) context.findEntity(fromPeriodInfo.getPartyId(), 1, 5003);
                    }
                }
                payload.put("fromTrdName", fromParty == null ? context.getCompany().getTradeName() : fromParty.getTradeName());
                payload.put("toTrdName", toParty == null ? context.getCompany().getTradeName() : toParty.getTradeName());
                payload.put("fromPlace", context.getCompany().getPlace());
                payload.put("toPlace", String.valueOf(ewayData.elementAt(4)));
                payload.put("totalValue", GstHelper.roundToTwoDecimals(BigDecimal.ZERO));
                payload.put("cgstValue", GstHelper.roundToTwoDecimals(BigDecimal.ZERO));
                payload.put("sgstValue", GstHelper.roundToTwoDecimals(BigDecimal.ZERO));
                payload.put("igstValue", GstHelper.roundToTwoDecimals(BigDecimal.ZERO));
                payload.put("cessValue", GstHelper.roundToTwoDecimals(BigDecimal.ZERO));
                // The transport mode comes from entry 12 and is sent only when a vehicle number is
                // present.
                payload.put("transMode", (stockTransfer.getVehicleNo() == null || stockTransfer.getVehicleNo().isEmpty()) ? "" : "" + ewayData.elementAt(12));
                payload.put("transDocDate", "");
                payload.put("vehicleNo", stockTransfer.getVehicleNo());
                payload.put("shipToTradeName", String.valueOf(ewayData.elementAt(9)));

                // The order after this matches the invoice path: file copy, submit, removal of the
                // session entry, a second file copy, then dispatch. An IOException from the second
                // file write skips the dispatch.
                String jsonData = JsonUtil.getInstance().toJson(payload);

                Writer writer = null;
                try
                {
                    ExportRequest exportRequest = new ExportRequest();
                    exportRequest.setPayload(jsonData);
                    exportRequest.setUserId(stockTransfer.getUserId());
                    exportRequest.setOperation("genewaybill_slip");
                    writeJsonFile(jsonData);
                    context.submit(exportRequest);
                    SessionStore.getInstance().remove("GEN_WH_EWAY_DATA");
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(System.getProperty("netbeans.user") + "/fileEWay_Wh.json"), "utf-8"));
                    writer.write(jsonData);
                    Dispatcher dispatcher = Dispatcher.getInstance(context.getDispatchContext(), true);
                    dispatcher.dispatch();
                } catch (IOException ex)
                {
                } finally
                {
                    try
                    {
                        writer.close();
                    } catch (IOException ex)
                    {
                    }

                }

            } catch (Exception ex)
            {
                MessageDialogs.showError(null, "E-Way Bill error : " + ex);
            }

        }
    }

    /**
     * Merges transfer items by HSN code and item group name. A copy of the first item with each
     * key accumulates taxable value and quantity, so the transfer's own items keep theirs.
     */
    private ArrayList buildStockTransferItems(StockTransfer stockTransfer)
    {
        ArrayList list = new ArrayList();

        Hashtable ht = new Hashtable();

        if (stockTransfer != null)
        {

            for (int i = 0; i < stockTransfer.getItems().size(); i++)
            {

                StockTransferItem stItem = (StockTransferItem) stockTransfer.getItems().elementAt(i);
                // A zero taxable value is filled in as quantity times unit price on the transfer's
                // own item before any copy is made, so the change stays on the transfer. For
                // example, quantity 3 at price 40 becomes 120.
                if (AdcNumberFormatter.getDefault().setAmount(stItem.getTaxableValue()).doubleValue() == 0)
                {

                    stItem.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(NumberUtil.parseAmount(stItem.getQuantity())
                            .multiply(NumberUtil.parseAmount(stItem.getUnitPrice()))));
                }
                com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) context.getItemMap().get(stItem.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) context.getItemGroupMap().get(item.getGroupId());

                // Items sharing HSN code and item group are merged into one entry
                String key = ((item.getHsnId() > 0) ? AppState.getInstance().getHsnById(item.getHsnId()).getCode() : "") + ";" + account.getGroupName() + ";";

                StockTransferItem l1 = (StockTransferItem) ht.get(key);
                if (l1 != null)
                {
                    l1.setTaxableValue((AdcNumberFormatter.getDefault().setAmount(l1.getTaxableValue())
                            .add(AdcNumberFormatter.getDefault().setAmount(stItem.getTaxableValue()))));
                    // The first copy's quantity is parsed as it stands, and each later item's
                    // quantity is rounded to 0 places before it is added.
                    l1.setQuantity(NumberUtil.parseAmount(l1.getQuantity()).add(helper.round(0, stItem.getQuantity())));

                } else
                {
                    ht.put(key, ObjectCopier.deepCopy(stItem));
                }
            }

            for (Map.Entry<String, StockTransferItem> lineItemEntry : (Set<Map.Entry<String, StockTransferItem>>) ht.entrySet())
            {
                StockTransferItem bItem = (StockTransferItem) lineItemEntry.getValue();
                Map<String, Object> map = new HashMap<>();

                com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) context.getItemMap().get(bItem.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) context.getItemGroupMap().get(item.getGroupId());
                com.as.common.messages.HsnCode hsnCode = AppState.getInstance().getHsnById(Long.valueOf(item.getHsnId()));

                map.put("productName", account.getItemName());
                map.put("productDesc", ".");
                // The HSN code string goes through getStateCode; an item without an HSN code
                // passes an empty string.
                map.put("hsnCode", helper.getStateCode(hsnCode != null ? hsnCode.getCode() : ""));
                map.put("quantity", helper.round(2, bItem.getQuantity()));
                map.put("qtyUnit", GstHelper.getInstance().getUnitQuantityCode(item.getUnitId(), false));
                map.put("cgstRate", 0);
                map.put("sgstRate", 0);
                map.put("igstRate", 0);
                map.put("cessRate", 0);
                map.put("cessNonAdvol", 0);
                // A positive merged taxable value is sent as the amount; otherwise the merged
                // quantity, rounded to two places, is sent in its place.
                map.put("taxableAmount", AdcNumberFormatter.getDefault().setAmount(bItem.getTaxableValue()).doubleValue() > 0
                        ? GstHelper.roundToTwoDecimals(AdcNumberFormatter.getDefault().setAmount(bItem.getTaxableValue())) : GstHelper.roundToTwoDecimals(AdcNumberFormatter.getDefault().setAmount(bItem.getQuantity())));
                list.add(map);
            }

        }
        return list;

    }
}
