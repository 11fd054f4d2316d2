/*
 * Checks that the company, party, transporter, ship-to ledger and every line item carry the data
 * an e-invoice needs, and shows a dialog at the first gap. When every check passes, it builds
 * nested maps for transaction, seller, buyer, items, ship-to, document and value details, turns
 * them into JSON, keeps a copy on disk and sends the JSON as an export request before starting a
 * dispatcher. generateEInvoice stores the bill in a field that buildItemList, computeOtherCharges
 * and isIntraState all read, so it must be set before any of them runs. buildItemList also writes
 * the items total back into the bill, and the round-off figure reads that total, so the item list
 * has to be built before the value details. cancelEInvoice builds and sends a separate
 * cancellation request from its arguments alone.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Item;
import com.as.common.LineItem;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.ExportRequest;
import com.as.common.messages.HsnCode;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.TransportEntry;
import com.as.interfaces.Dispatcher;
import com.as.lib.utility.Converter;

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
import java.util.Vector;

import org.openide.util.Exceptions;

/**
 * Used through the one instance that getInstance creates. Because the bill and the running total
 * are instance fields, each call to generateEInvoice replaces the bill that the helper methods
 * read.
 */
public final class EInvoiceGenerator {

    /**
     * Supplies the company, accounts, item masters, groups, tax rates, states, transporters,
     * session and request channel used throughout.
     */
    private final AppContext context;
    /**
     * Taken from the context in the constructor and used to parse pincodes and bill numbers before
     * they go into the request.
     */
    private NumberUtil formatter = null;

    /**
     * Reset to zero at the start of every buildItemList run, then summed from each line's
     * adjustment. The local variable of the same name in that method holds the separate items
     * total.
     */
    private BigDecimal totalAmount = BigDecimal.ZERO;

    private EInvoiceGenerator(AppContext context) {
        this.context = context;
        this.formatter = context.getNumberUtil();
    }

    /**
     * Set at the start of generateEInvoice. buildItemList changes its items total and adds merged
     * quantities and amounts into its own line item objects.
     */
    private Invoice bill;

    private static EInvoiceGenerator instance;

    /**
     * Creates the instance from AppContext.getInstance() on the first call and returns that same
     * object on later calls.
     */
    public static EInvoiceGenerator getInstance() {
        if (instance == null) {
            instance = new EInvoiceGenerator(AppContext.getInstance());
        }
        return instance;
    }

    /**
     * Runs the checks in a fixed order: company fields, then party fields, then transporter,
     * ship-to and items. Each later block runs only while valid is still true, so the user sees
     * one problem per attempt. Building and sending the request happens only when every check
     * passed.
     */
    public void generateEInvoice(Invoice bill) {
        this.bill = bill;
        boolean valid = true;
        // Looked up once here and reused both for the party checks and for choosing the supply
        // type later.
        Account2 account = context.getAccounts().get(bill.getPartyId());
        // Company fields are tested only for null, or for 0 in the case of the state, so an empty
        // string passes. The party GST number below also rejects an empty string.
        if (context.getCompany().getGstDetails().getGstNo() == null) {
            MessageDialogs.showError(null, "Company GST No. not found");
            valid = false;
        } else if (context.getCompany().getStateId() == 0) {
            MessageDialogs.showError(null, "Company State not Define");
            valid = false;
        } else if (context.getCompany().getCity() == null) {
            MessageDialogs.showError(null, "Company City not Define");
            valid = false;
        } else if (context.getCompany().getPincode() == null) {
            MessageDialogs.showError(null, "Company Pincode not Define");
            valid = false;
        } else if (context.getCompany().getAddress() == null) {
            MessageDialogs.showError(null, "Company Address not Define");
            valid = false;
        } else if (account.getGstDetails().getGstNo() == null || account.getGstDetails().getGstNo().isEmpty()) {
            MessageDialogs.showError(null, "Party GST No. not found");
            valid = false;
        } else if (account.getStateId() == 0) {
            MessageDialogs.showError(null, "Party State not Define");
            valid = false;
        } else if (account.getCity() == null && account.getCityId() == 0) {
            MessageDialogs.showError(null, "Party City not Define");
            valid = false;
        } else if (account.getAddress() == null) {
            MessageDialogs.showError(null, "Party Address not Define");
            valid = false;
        } else {
            String name = bill.getDetails().getTransporterName();
            // A transporter found by name must have a GST number. When none is found, the user
            // decides whether to go on.
            TransportEntry transporter = findTransporter(name);
            if (transporter != null) {
                if (transporter.getGstNo() == null) {
                    MessageDialogs.showError(null, "Transport's  GST no. not found");
                    valid = false;
                }
            } else {
                // A confirmation result of 1 stops generation and any other result continues. A
                // null transporter name makes the message start with just " Transport not found".
                if (MessageDialogs.askConfirmation(null,
                        (bill.getDetails().getTransporterName() == null ? "" : bill.getDetails().getTransporterName()) + " Transport not found \n Do You Want to continue "
                        , "Confirm") == 1) {
                    valid = false;
                }
            }

            if (valid) {
                // The ship-to text is split on "<br>", and the trimmed first segment is used as a
                // ledger name. For example, "Party A <br>Street 4" looks up "Party A". That ledger
                // must exist and have both a city and a pincode.
                if (this.bill.getDetails().getShipTo() != null && !this.bill.getDetails().getShipTo().isEmpty()) {
                    String[] arrAddress = this.bill.getDetails().getShipTo().split("<br>");
                    if (arrAddress[0] != null) {
                        Account2 shipToAccount = (Account2) context.getAccountsByName().get(arrAddress[0].trim());
                        if (shipToAccount != null) {
                            if (shipToAccount.getCity() == null) {
                                MessageDialogs.showInfo(null, "Shipping Details Exists but city not defined. for " + shipToAccount.getName());
                                valid = false;
                            } else if (shipToAccount.getPincode() == null) {
                                MessageDialogs.showInfo(null, "Shipping Details Exists but Pincode not defined. for " + shipToAccount.getName());
                                valid = false;
                            }
                        } else {
                            MessageDialogs.showError(null, "Shipped to Ledger Information not found.");
                            valid = false;
                        }

                    } else {
                        MessageDialogs.showError(null, "Shipped to Information altered.");
                        valid = false;
                    }

                }
            }

            if (valid) {
                // Collects the items that lack an HSN code, joined with no separator: item ids for
                // service keys, item names otherwise. The list is reported only if the loop was
                // not already stopped by a harder error.
                StringBuilder itemError = new StringBuilder();
                for (int i = 0; i < bill.getLineItems().size(); ++i) {
                    LineItem lineItem = (LineItem) bill.getLineItems().elementAt(i);
                    // For the two service message keys the HSN id is read from the line itself.
                    // For goods the item master and its group must exist first, and the HSN id is
                    // read from the master.
                    if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("EINVOICE_SER_SALE") || this.bill.getMsg_key().equals("EINVOICE_SER_INV"))) {
                        //check HSnCode for Service item.
                        if (lineItem.getHsnId() == 0) {
                            itemError.append(lineItem.getItemId());
                        }
                    } else {
                        ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(lineItem.getItemId());
                        if (itemMaster == null) {
                            MessageDialogs.showError(null, "Item Not Found (Item id : " + lineItem.getItemId() + " )");
                            valid = false;
                            break;
                        }
                        Account account2 = (Account) context.getItemGroups().get(itemMaster.getGroupId());
                        if (account2 == null) {
                            MessageDialogs.showError(null, "Item Group Not Found (Group id : " + itemMaster.getGroupId() + " )");
                            valid = false;
                            break;
                        }

                        if (((ItemMaster) context.getItemMasters().get(lineItem.getItemId())).getHsnId() == 0) {
                            itemError.append(((ItemMaster) context.getItemMasters().get(lineItem.getItemId())).getName());
                        }
                    }
                    // Every line's tax rate id must be one that GstHelper knows. The first line
                    // that fails ends the loop with a single message.
                    if (!GstHelper.getInstance().containsTaxRateId(lineItem.getTaxRateId())) {
                        MessageDialogs.showError(null, "Bill doesn't contain GST Tax");
                        valid = false;
                        break;
                    }
                }
                if (valid && itemError.length() > 0) {
                    itemError.append(" Following Items Does not have Hsn Code attached.");
                    MessageDialogs.showError(null, itemError.toString());
                    valid = false;
                }
            }
        }
        if (valid) {
            // Any exception while building or sending is only printed, so a failure before
            // sendRequest means no request goes out.
            try {
                // Stops when the debit note number is null or empty.
                if (this.bill.getMsg_key() != null && this.bill.getMsg_key().equals("GENERATE_EINVOICE_BILL_SR") && (this.bill.getDebitNoteNo() == null || this.bill.getDebitNoteNo().isEmpty())) {
                    MessageDialogs.showError(null, "Debit note number note defined");
                    return;
                }
                // Top-level sections of the request are keyed by the schema names used below, with
                // a fixed version of "1.1".
                Map requestParameters = new HashMap();
                requestParameters.put("Version", "1.1");
                Map transactionDetail = new HashMap();
                // Supply type chain: a region that isNotSpecialState accepts gives "exp",
                // registration type 3 gives "NA". Otherwise a party with a GST number or
                // reverse-charge items gives "cdnr" for a negative net amount, "nil" for no tax
                // and B2B otherwise. Without a GST number, a negative net gives "cdnur", and an
                // inter-state bill whose net compares as 1 against 250000 gives "b2cl". For
                // example, an intra-state bill of 300000 falls to "b2cs".
                String supplyType = "B2B";
                if (GstHelper.getInstance().isNotSpecialState(account.getRegion())) {
                    supplyType = "exp";
                } else if (account.getGstDetails().getRegistrationType() == 3) {
                    supplyType = "NA";
                } else {
                    CompanyMessage company = AppState.getInstance().getCompany(bill.getCompanyId());
                    if (account.getGstDetails().getGstNo() != null
                            || GstHelper.getInstance().hasReverseChargeItem(company)) {
                        if (NumberUtil.compare(bill.getNetAmount(), BigDecimal.ZERO) < 0) {
                            supplyType = "cdnr";
                        } else if (bill.getTaxAmount() == null
                                || bill.getTaxAmount().doubleValue() == 0.0) {
                            supplyType = "nil";
                        }
                    } else if (NumberUtil.compare(bill.getNetAmount(), BigDecimal.ZERO) < 0) {
                        supplyType = "cdnur";
                    } else {
                        if (GstHelper.getInstance().buildTaxCalculation(account.getTaxState(),
                                false, bill.getCompanyId()).isInterState()
                                && NumberUtil.compare(bill.getNetAmount(), new BigDecimal(250000)) == 1) {
                            supplyType = "b2cl";
                        } else {
                            supplyType = "b2cs";
                        }

                    }
                }

                // Upper-cased here, so for example "b2cl" is sent as "B2CL".
                transactionDetail.put("SupTyp", supplyType.toUpperCase());

                // The reverse-charge flag of the bill becomes "Y" or "N". The e-commerce GSTIN is
                // sent as null and intra-state IGST is fixed at "N".
                transactionDetail.put("RegRev", this.bill.getDetails().isReverseCharge() ? "Y" : "N");
                transactionDetail.put("EcmGstin", null);
                transactionDetail.put("IgstOnIntra", "N");
                requestParameters.put("TranDtls", transactionDetail);
                Map sellerDetail = new HashMap();
                sellerDetail.put("Gstin", context.getCompany().getGstDetails().getGstNo());
                sellerDetail.put("LglNm", context.getCompany().getName());
                // Addresses longer than 99 characters are split. A 150-character address sends
                // characters 0 to 98 as Addr1 and the remaining 51 as Addr2, and the remainder is
                // not shortened further.
                if (context.getCompany().getAddress().length() > 99) {
                    sellerDetail.put("Addr1", this.context.getCompany().getAddress().substring(0, 99));
                    sellerDetail.put("Addr2", this.context.getCompany().getAddress().substring(99));
                } else {
                    sellerDetail.put("Addr1", context.getCompany().getAddress());
                }
                sellerDetail.put("Loc", context.getCompany().getCity());
                // The pincode string is turned into a number by the formatter.
                sellerDetail.put("Pin", formatter.parseNumber(context.getCompany().getPincode()));
                // The state code comes from the context when a state id is set, and is empty
                // otherwise.
                sellerDetail.put("Stcd", context.getCompany().getStateId() > 0
                        ? this.context.getState(context.getCompany().getStateId()).getCode() : "");
                sellerDetail.put("Ph", context.getCompany().getPhone() == null
                        ? "" : context.getCompany().getPhone());
                requestParameters.put("SellerDtls", sellerDetail);

                Map buyerDetail = new HashMap();
                // Looked up again by party id. If no account is found, BuyerDtls goes out as an
                // empty map.
                Account2 account2 = this.context.getAccounts()
                        .get(this.bill.getPartyId());
                if (account2 != null) {
                    buyerDetail.put("Gstin", account2.getGstDetails().getGstNo());
                    buyerDetail.put("LglNm", account2.getName());
                    buyerDetail.put("TrdNm", account2.getName());
                    // Place of supply and buyer state code are both the party's state code.
                    buyerDetail.put("Pos", account2.getStateId() > 0
                            ? this.context.getState(account2.getStateId()).getCode() : "");

                    if (account2.getAddress().length() > 99) {
                        buyerDetail.put("Addr1", account2.getAddress().substring(0, 99));
                        buyerDetail.put("Addr2", account2.getAddress().substring(99));
                    } else {
                        buyerDetail.put("Addr1", account2.getAddress());
                    }

                    buyerDetail.put("Loc", account2.getCity());
                    // A missing buyer pincode is sent as 0 rather than parsed.
                    buyerDetail.put("Pin", account2.getPincode() == null ? 0 : formatter.parseNumber(account2.getPincode()));
                    buyerDetail.put("Stcd", account2.getStateId() > 0
                            ? this.context.getState(account2.getStateId()).getCode() : "");
                    buyerDetail.put("Ph", account2.getPhone() == null ? "" : account2.getPhone());
                }
                requestParameters.put("BuyerDtls", buyerDetail);
                // Must run before the value details, because it stores the items total that the
                // round-off calculation subtracts.
                ArrayList arrayItemList = buildItemList();
                requestParameters.put("ItemList", arrayItemList);

                //ship to
                if (bill != null && bill.getDetails().getShipTo() != null && !bill.getDetails().getShipTo().isEmpty()) {
                    Map shippedToDetail = new HashMap();
                    if (bill != null && bill.getDetails().getShipTo() != null) {

                        String[] arrAddress = bill.getDetails().getShipTo().split("<br>");

                        if (arrAddress[0] != null) {
                            Account2 shipToAccount = (Account2) context.getAccountsByName().get(arrAddress[0].trim());
                            if (shipToAccount != null) {
                                MessageDialogs.showInfo(null, "Shipping Details Exists transaction is considered as \"Bill To-Ship To\"");

                                shippedToDetail.put("Gstin", shipToAccount.getGstDetails().getGstNo());
                                shippedToDetail.put("LglNm", shipToAccount.getName());
                                // Unlike the seller and buyer addresses, a null ship-to address is
                                // guarded here and sent as a null Addr1.
                                if (shipToAccount.getAddress() != null && shipToAccount.getAddress().length() > 99) {
                                    shippedToDetail.put("Addr1", shipToAccount.getAddress().substring(0, 99));
                                    shippedToDetail.put("Addr2", shipToAccount.getAddress().substring(99));
                                } else {
                                    shippedToDetail.put("Addr1", shipToAccount.getAddress());
                                }

                                shippedToDetail.put("Loc", shipToAccount.getCity());
                                shippedToDetail.put("Pin", formatter.parseNumber(shipToAccount.getPincode()));
                                shippedToDetail.put("Stcd", shipToAccount.getStateId() > 0
                                        ? this.context.getState(shipToAccount.getStateId()).getCode() : "");
                            } else {
                                MessageDialogs.showInfo(null, "Shipping Details Doesnot contains valid Shipto Ledger Info");
                            }
                        }
                    }
                    requestParameters.put("ShipDtls", shippedToDetail);
                }
                Map document = new HashMap();
                // Message keys ending in _SR or EINVOICE_SER_INV give "CRN", those ending in _PR
                // or EINVOICE_SER_SALE give "DBN", and all others give "INV".
                String docType = "INV";
                if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("GENERATE_EINVOICE_BILL_SR") || this.bill.getMsg_key().equals("EINVOICE_SER_INV"))) {
                    docType = "CRN";
                } else if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("GENERATE_EINVOICE_BILL_PR") || this.bill.getMsg_key().equals("EINVOICE_SER_SALE"))) {
                    docType = "DBN";
                }
                document.put("Typ", docType);
                // The number source depends on the message key: debit note number for SR, bill
                // number for PR, document number for the service keys. Otherwise the series and
                // the parsed bill number are formatted, spaces are removed and the document number
                // is applied as a prefix.
                if (this.bill.getMsg_key() != null && this.bill.getMsg_key().equals("GENERATE_EINVOICE_BILL_SR")) {
                    document.put("No", this.bill.getDebitNoteNo() + "");
                } else if (this.bill.getMsg_key() != null && this.bill.getMsg_key().equals("GENERATE_EINVOICE_BILL_PR")) {
                    document.put("No", this.bill.getBillNo() + "");
                } else if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("EINVOICE_SER_SALE") || this.bill.getMsg_key().equals("EINVOICE_SER_INV"))) {
                    document.put("No", this.bill.getDocumentNo() + "");
                } else {
                    // spaces are removed from the formatted document number
                    String str = NumberUtil.formatDocumentNo(this.bill.getSeries(),
                            (this.formatter.parseNumber(this.bill.getBillNo() + ""))).replace(" ", "");
                    document.put("No", NumberUtil.applyPrefix(str + "",
                            this.bill.getDocumentNo(), false));
                }
                // The bill date is formatted by Converter, the same way as the batch dates in the
                // item list.
                document.put("Dt", Converter.getInstance().formatDate(
                        this.bill.getBillDate()));
                requestParameters.put("DocDtls", document);

                Map totalDetail = new HashMap();
                // Returns the sum of the amount plus tax of every charge on the bill, or zero when
                // there are none.
                BigDecimal otherCharges = computeOtherCharges();
                // Round-off is the net amount minus the items total minus other charges. For
                // example, 1000.00 − 985.40 − 14.00 gives 0.60.
                BigDecimal roundOff = AdcNumberFormatter.getDefault().setAmount(bill.getNetAmount())
                        .subtract(AdcNumberFormatter.getDefault().setAmount(bill.getDetails().getItemsTotal()))
                        .subtract(AdcNumberFormatter.getDefault().setAmount(otherCharges));
                // The assessable value adds the other taxable amount to the taxable amount.
                totalDetail.put("AssVal", AdcNumberFormatter.getDefault().setAmount(bill.getTaxableAmount()).add(AdcNumberFormatter.getDefault().setAmount(bill.getOtherTaxableAmount())));
                // An intra-state bill splits the tax into equal CGST and SGST halves, rounded
                // HALF_UP to NumberUtil.AMOUNT_SCALE, and an inter-state bill puts all of it in
                // IGST. At a scale of 2, a tax of 180.05 gives 90.03 for each half. isIntraState
                // looks up the party again on each of the three calls.
                totalDetail.put("CgstVal", isIntraState(bill.getPartyId()) ? AdcNumberFormatter.getDefault().setAmount(bill.getTaxAmount()).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP) : 0);
                totalDetail.put("SgstVal", isIntraState(bill.getPartyId()) ? AdcNumberFormatter.getDefault().setAmount(bill.getTaxAmount()).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP) : 0);
                totalDetail.put("IgstVal", isIntraState(bill.getPartyId()) ? 0 : AdcNumberFormatter.getDefault().setAmount(bill.getTaxAmount()));
                // Cess, state cess and header discount are always sent as 0.
                totalDetail.put("CesVal", 0);
                totalDetail.put("StCesVal", 0);
                totalDetail.put("Discount", 0);
                totalDetail.put("OthChrg", AdcNumberFormatter.getDefault().setAmount(otherCharges));
                totalDetail.put("RndOffAmt", AdcNumberFormatter.getDefault().setAmount(roundOff));
                totalDetail.put("TotInvVal", AdcNumberFormatter.getDefault().setAmount(bill.getNetAmount()));
                requestParameters.put("ValDtls", totalDetail);
                // The JSON is written to disk first and then sent, and a failed file write is
                // ignored. A dispatcher is then created for the session and started.
                String content = Converter.getInstance().toJson(requestParameters);
                ExportRequest request = new ExportRequest();
                request.setContent(content);
                request.setGstin(this.context.getCompany().getGstDetails().getGstNo());
                request.setInvoiceId(this.bill.getInvoiceId());
                request.setAction("geneinvbill");
                request.setDirectPrintRequest(true);
                request.setMsg_key(bill.getMsg_key());
                writeJsonFile(content);
                context.sendRequest(request);
                Dispatcher dispatcher = Dispatcher.create(context.getSession(), true);

                dispatcher.start();

            } catch (Exception e) {
                Exceptions.printStackTrace(e);
            }
        }
    }

    // Keeps a copy of the request JSON in the NetBeans user directory.
    private static Writer writeJsonFile(String content) {
        Writer writer = null;

        try {
            String fileStr = System.getProperty("netbeans.user") + "/" + "fileEInvoice.json";
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileStr), "utf-8"));
            writer.write(content);
        } catch (IOException ex) {
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) { /*ignore*/ }
        }
        return writer;
    }

    /**
     * Merges lines that share a key. The first line with a key becomes the entry, and later lines
     * add their amount, quantities, tax and adjustment into that same object, so the bill's line
     * items change. Service keys hold only the HSN code plus ";". Goods keys are HSN;group
     * code;tax rate id;item code. For example, two lines of one item with quantities 2 and 3
     * become one entry with quantity 5.
     */
    private ArrayList buildItemList() {
        ArrayList itemList = new ArrayList();
        BigDecimal totalAmount = BigDecimal.ZERO;
        this.totalAmount = BigDecimal.ZERO;
        Hashtable itemTable = new Hashtable();
        for (int i = 0; i < this.bill.getLineItems().size(); ++i) {
            LineItem lineItem = (LineItem) this.bill.getLineItems().elementAt(i);
            this.totalAmount = this.totalAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment()));
            // Summed over the original lines before merging, as quantity × rate + adjustment +
            // tax. For example, quantity 2 at rate 50, adjustment −5 and tax 9 add 104.
            totalAmount = totalAmount
                    .add(
                            AdcNumberFormatter.getDefault()
                                    .setAmount(NumberUtil.toDecimal(lineItem.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(lineItem.getRate())))
                                    .add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment()))
                                    .add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTaxAmount())));
            String key;
            if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("EINVOICE_SER_SALE") || this.bill.getMsg_key().equals("EINVOICE_SER_INV"))) {
                key = (lineItem.getHsnId() > 0 ? AppState.getInstance().getHsnCode(lineItem.getHsnId()).getCode() : "") + ";";
            } else {
                ItemMaster itemMaster2 = (ItemMaster) context.getItemMasters().get(lineItem.getItemId());
                context.getItemNatures().get(lineItem.getNatureId());
                Account account3 = (Account) context.getItemGroups().get(itemMaster2.getGroupId());
                key = (itemMaster2.getHsnId() > 0 ? AppState.getInstance().getHsnCode(itemMaster2.getHsnId()).getCode() : "") + ";" + account3.getCode() + ";" + lineItem.getTaxRateId() + ";" + itemMaster2.getCode();
            }
            LineItem item = (LineItem) itemTable.get(key);
            if (item != null) {
                item.setAmount(item.getAmount().add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount())));
                // Quantities are passed through AccountService.round with 0 before being added.
                // The Qty sent later uses 3.
                item.setAltQuantity(item.getAltQuantity().add(AccountService.round(0, lineItem.getAltQuantity())));
                item.setQuantity(item.getQuantity().add(AccountService.round(0, lineItem.getQuantity())));
                item.setTaxAmount(item.getTaxAmount().add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTaxAmount())));
                item.setAdjustment(item.getAdjustment().add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment())));
            } else {
                itemTable.put(key, lineItem);
            }
        }
        // Stores the total in the bill, where the round-off calculation in generateEInvoice reads
        // it.
        this.bill.getDetails().setItemsTotal(totalAmount);
        // Entries come out in Hashtable order, which is not the bill's line order, so SlNo follows
        // that order. Unit price is taken from the first line of each group.
        Vector vector = new Vector();
        itemTable.entrySet().forEach(entry -> {
            vector.add(((Map.Entry) entry).getValue());
        });
        for (int i = 0; i < vector.size(); ++i) {
            LineItem lineItem = (LineItem) vector.get(i);
            Map itemDetails = new HashMap();
            ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(lineItem.getItemId());
            itemDetails.put("Qty", AccountService.round(3, lineItem.getQuantity()));
            // For service keys, an HSN code starting with "9" is marked as a service with Qty 0
            // and no unit. Any other code is marked as goods with unit "OTH". A missing code is
            // sent as an empty HSN and marked as a service.
            if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("EINVOICE_SER_SALE") || this.bill.getMsg_key().equals("EINVOICE_SER_INV"))) {
                HsnCode code = AppState.getInstance().getHsnCode(lineItem.getHsnId());
                if (code != null) {
                    itemDetails.put("HsnCd", code.getCode());
                    //find whether service
                    if (code.getCode().startsWith("9")) {
                        itemDetails.put("IsServc", "Y");
                        itemDetails.put("Qty", 0);
                    } else {
                        itemDetails.put("IsServc", "N");
                        itemDetails.put("Qty", AccountService.round(3, lineItem.getQuantity()));
                        itemDetails.put("Unit", "OTH");//other
                    }
                } else {
                    itemDetails.put("HsnCd", "");
                    itemDetails.put("IsServc", "Y");
                    itemDetails.put("Qty", 0);
                }
                itemDetails.put("Barcde", lineItem.getBarcode() + "");
            } else {
                // For goods, the description falls back to the item name when it is empty, IsServc
                // is "Y" only when the item type equals "Ser", and the barcode field carries the
                // item id.
                HsnCode hsnCode = AppState.getInstance().getHsnCode(itemMaster.getHsnId());
                itemDetails.put("HsnCd", hsnCode != null ? hsnCode.getCode() : "");
                itemDetails.put("PrdDesc", (itemMaster.getDescription() != null && !itemMaster.getDescription().isEmpty()) ? itemMaster.getDescription()
                        : itemMaster.getName());
                itemDetails.put("Unit", GstHelper.getInstance().getUnitQuantityCode(itemMaster.getUnitId(), false));
                itemDetails.put("IsServc", ((ItemMaster) context.getItemMasters().get(lineItem.getItemId())).getType() != null && ((ItemMaster) context.getItemMasters().get(lineItem.getItemId())).getType().equals("Ser") ? "Y" : "N");
                itemDetails.put("Barcde", lineItem.getItemId() + "");
            }
            // Serial number is the 1-based position in the merged list.
            itemDetails.put("SlNo", (i + 1) + "");
            itemDetails.put("FreeQty", 0);

            itemDetails.put("UnitPrice",
                    AdcNumberFormatter.getDefault().setAmount(lineItem.getRate()));
            // A positive adjustment is added into TotAmt. A negative one is sent as a Discount
            // instead, so amount 1000 with adjustment −50 gives TotAmt 1000, Discount 50 and
            // AssAmt 950.
            if (AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment()).doubleValue() > 0) {
                itemDetails.put("TotAmt",
                        AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount())
                                .add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment())));
            } else {
                itemDetails.put("TotAmt", AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount()));
            }
            if (AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment()).signum() == -1) {
                itemDetails.put("Discount", AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment()).abs());
                itemDetails.put("OthChrg", 0);
            } else {
                itemDetails.put("Discount", 0);
            }
            itemDetails.put("PreTaxVal", 0);

            // The assessable amount is always amount plus adjustment, whatever the sign of the
            // adjustment.
            itemDetails.put("AssAmt",
                    AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount())
                            .add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment())));

            TaxRate taxRate = context.getTaxRates()
                    .get(lineItem.getTaxRateId());
            BigDecimal rate = BigDecimal.ZERO;
            // Only a tax rate that GstHelper accepts as a rate item supplies GstRt. Any other
            // rate, including a missing one, sends 0.
            if (GstHelper.getInstance().isRateItem(taxRate)) {
                rate = taxRate.getRate();
            }
            // Rates below 1 are sent with at least one decimal place and others with none, unless
            // the rate has a fractional part, e.g. 2.5 or 0.25, which is kept as is.
            itemDetails.put("GstRt", rate.doubleValue() < 1 ? rate.setScale(Math.max(1, rate.stripTrailingZeros().scale())) : rate.setScale(Math.max(0, rate.stripTrailingZeros().scale())));
            // Uses the same intra/inter-state split as the value details, but halves are rounded
            // per item. The item CGST amounts can therefore add up to a cent or so more than the
            // header CgstVal.
            itemDetails.put("IgstAmt", isIntraState(bill.getPartyId()) ? 0
                    : AdcNumberFormatter.getDefault().setAmount(lineItem.getTaxAmount()));
            itemDetails.put("CgstAmt", isIntraState(bill.getPartyId()) ? AdcNumberFormatter.getDefault().setAmount(lineItem.getTaxAmount()).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP) : 0);
            itemDetails.put("SgstAmt", isIntraState(bill.getPartyId()) ? AdcNumberFormatter.getDefault().setAmount(lineItem.getTaxAmount()).divide(new BigDecimal(2), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP) : 0);

            itemDetails.put("CesRt", 0);
            itemDetails.put("CesAmt", 0);
            itemDetails.put("CesNonAdvlAmt", 0);
            itemDetails.put("StateCesRt", 0);
            itemDetails.put("StateCesAmt", 0);
            itemDetails.put("StateCesNonAdvlAmt", 0);

            // Item value is amount plus adjustment plus tax.
            itemDetails.put("TotItemVal", AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount())
                    .add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAdjustment()))
                    .add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTaxAmount())));

            itemDetails.put("OrdLineRef", (i + 1) + "");
            itemDetails.put("OrgCntry", "IN");
            // Prefixes "0" to the 1-based index, so 1 gives "01" and 10 gives "010".
            itemDetails.put("PrdSlNo", "0" + (i + 1) + "");
            ArrayList attDtls = new ArrayList();
            Map itemAttrDtlObj = new HashMap();
            if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("EINVOICE_SER_SALE") || this.bill.getMsg_key().equals("EINVOICE_SER_INV"))) {
                itemAttrDtlObj.put("Nm", this.bill.getPartyId() + "");
            } else {
                itemAttrDtlObj.put("Nm", ((ItemMaster) context.getItemMasters().get(lineItem.getItemId())).getName());
            }

            itemAttrDtlObj.put("Val", AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(lineItem.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(lineItem.getRate()))));

            itemDetails.put("AttribDtls", attDtls);

            // The batch name is the party id for service keys and the item code for goods. Expiry
            // and warranty dates are both set to the bill date.
            Map batchDtlObject = new HashMap();
            if (this.bill.getMsg_key() != null && (this.bill.getMsg_key().equals("EINVOICE_SER_SALE") || this.bill.getMsg_key().equals("EINVOICE_SER_INV"))) {
                batchDtlObject.put("Nm", this.bill.getPartyId() + "");
            } else {
                ItemMaster imaster = (ItemMaster) context.getItemMasters().get(lineItem.getItemId());
                batchDtlObject.put("Nm", imaster.getCode() + "");
            }
            batchDtlObject.put("ExpDt", Converter.getInstance().formatDate(this.bill.getBillDate()));
            batchDtlObject.put("WrDt", Converter.getInstance().formatDate(this.bill.getBillDate()));
            itemDetails.put("BchDtls", batchDtlObject);
            itemList.add(itemDetails);
        }
        return itemList;
    }

    /**
     * A null or empty charges vector gives zero. For example, charges of 100 with tax 18 and 50
     * with no tax give 168.
     */
    private BigDecimal computeOtherCharges() {

        Vector vec = this.bill.getCharges();
        BigDecimal otherChargesAmt = BigDecimal.ZERO;
        if (vec != null && !vec.isEmpty()) {
            for (Item itemCharges : (Vector<Item>) vec) {
                otherChargesAmt = otherChargesAmt.add(AdcNumberFormatter.getDefault().setAmount(itemCharges.getAmount())
                        .add(AdcNumberFormatter.getDefault().setAmount(itemCharges.getTaxAmount())));
            }
        }
        return otherChargesAmt;
    }

    // True when the party's supply is not inter-state, i.e. tax splits into CGST and SGST.
    private boolean isIntraState(long partyId) {
        // An unknown party counts as inter-state, so its tax is sent as IGST.
        Account2 account = context.getAccounts().get(partyId);
        if (account != null) {
            if (!GstHelper.getInstance().buildTaxCalculation(account.getTaxState(),
                    false, bill.getCompanyId()).isInterState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception raised by the lookup is treated as no transporter found, which makes
     * generateEInvoice ask the user whether to continue.
     */
    private TransportEntry findTransporter(String name) {
        try {
            TransportEntry retVal = (TransportEntry) context.getTransporters().get(name);
            return retVal;
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Sends the IRN, the reason code as a string and the remark, with the GSTIN set as sender
     * GSTIN. Unlike generation, no file is written, no dispatcher is started and exceptions are
     * discarded without a message.
     */
    public void cancelEInvoice(String gstinNo, String irnNo, Long invoiceId, int canclRsn, String canclRmrk, String requestMsgKey) {
        Map cancelMap = new HashMap();
        cancelMap.put("Irn", irnNo);
        cancelMap.put("CnlRsn", canclRsn + "");
        cancelMap.put("CnlRem", canclRmrk);
        try {
            String content = Converter.getInstance().toJson(cancelMap);
            ExportRequest request = new ExportRequest();
            request.setContent(content);
            request.setInvoiceId(invoiceId);
            request.setSenderGstin(gstinNo);
            request.setDirectPrintRequest(true);
            request.setAction("canceleinvbill");
            request.setMsg_key(requestMsgKey);
            context.sendRequest(request);
        } catch (Exception e) {
        }
    }
}
