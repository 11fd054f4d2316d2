/*
 * Builds tracking requests for a ledger account or a stock item and sends them through the
 * AppContext session, and also sends item dimension updates and medicine-item links. The ledger
 * path runs from printMasterDetails, which finds the account with BillHelper.findLocation, to the
 * static saveTrackingRecord over the session's financial year with report mode "A". The item path
 * runs from printOrderDetails through saveRecord to saveRecordDetailed. Both tracking paths send
 * nothing unless the user type is "A" or the user's rights contain key 35 for ledgers or 68 for
 * items. getInstance creates one shared service on first call.
 */
package com.as.client.asui.common;

import java.util.Date;

import com.as.common.messages.Account;
import com.as.common.messages.AccountMaster;
import com.as.common.messages.ItemDimensionRequest;
import com.as.common.messages.ItemTrackingRequest;
import com.as.common.messages.LedgerTrackingRequest;
import com.as.common.messages.MedicineItem;
import com.as.common.messages.MedicineItemLink;
import com.as.common.messages.StockItem;
import com.as.common.utils.DateUtil;

public final class TrackingRecordService {
    private final AppContext session;
    private static TrackingRecordService instance = null;

    public TrackingRecordService() {
        this.session = AppContext.getInstance();
    }

    public static TrackingRecordService getInstance() {
        if (instance == null) {
            instance = new TrackingRecordService();
        }
        return instance;
    }

    /**
     * The lookup text goes to BillHelper.findLocation; when no account comes back, an error naming
     * the text is shown and nothing is sent.
     */
    public void printMasterDetails(String masterValue) {
        BillHelper bh = BillHelper.getInstance();
        Account ledger = bh.findLocation(masterValue);
        if (ledger != null) {
            saveTrackingRecord(ledger.getId(), session.getFinancialYear().getStartDate(), session.getFinancialYear().getEndDate(), "A");
        } else {
            MessageDialogs.showError(null, "Error in getting master details for " + masterValue);
        }
    }

    /**
     * Returns 1 once a request is sent, and 0 when the rights check fails or the account id is not
     * in the account map. A masterId of -1 sends a request for account id 0 with no name, code or
     * duplicate flag.
     */
    public static int saveTrackingRecord(long masterId, Date fromDate, Date toDate, String msgKey) {
        if (!AppContext.getInstance().getUserType().equals("A") && !AppContext.getInstance().getUserRights().containsKey(35)) {
            return 0;
        }
        LedgerTrackingRequest trackingRecord = new LedgerTrackingRequest();
        if (masterId == -1) {
            trackingRecord.setAccountId(0);
        } else {
            // The accounts are the ledger records (Account); they were read here as AccountMaster,
            // which no account is.
            Account account = (Account) AppContext.getInstance().getAccountMap().get(masterId);
            if (account == null) {
                return 0;
            } else {
                trackingRecord.setAccountId(account.getId());
                trackingRecord.setAccountName(account.getName());
                trackingRecord.setAccountCode(account.getCode());
                NumberUtil msgUtility = AppContext.getInstance().getNumberUtil();
                // The nature is the account's group's; a zero or negative group id leaves nature
                // at 0.
                long grp = account.getGroupId();
                long groupNature = 0;
                if (grp > 0) {
                    // The group is read from the group map and its nature string is parsed by
                    // NumberUtil into a long.
                    Account group = (Account) AppContext.getInstance().getGroupMap().get(grp);
                    groupNature = NumberUtil.parseNumber(group.getNature()).longValue();
                }
                boolean duplicateRequest = false;
                if (groupNature > 0) {
                    // The flag is set when NumberUtil.isNature reports any one of the codes 14, 12
                    // or 46 for the group nature; a nature of 0 skips the test and leaves it
                    // false.
                    if (NumberUtil.isNature(groupNature, 14) || NumberUtil.isNature(groupNature, 12) || NumberUtil.isNature(groupNature, 46)) {
                        duplicateRequest = true;
                    }
                }
                trackingRecord.setDuplicateRequest(duplicateRequest);
            }
        }
        // Dates are converted with DateUtil.toSqlDate; msgKey is passed through as the report
        // mode.
        trackingRecord.setFromDate(DateUtil.toSqlDate(fromDate));
        trackingRecord.setToDate(DateUtil.toSqlDate(toDate));
        trackingRecord.setUserId(AppContext.getInstance().getLoginUser().getUserId());
        trackingRecord.setReportMode(msgKey);
        AppContext.getInstance().sendRequest(trackingRecord);
        return 1;
    }

    public void printOrderDetails(String orderNo) {
        BillHelper bh = BillHelper.getInstance();
        StockItem stockItem = bh.findItem(orderNo);
        if (stockItem != null) {
            long itemId = stockItem.getId();
            // Tracks the found item over the session's financial year with duplicate and di ids of
            // -1, diNo 0 and no invoice number.
            saveRecord(itemId, session.getFinancialYear().getStartDate(),
                    session.getFinancialYear().getEndDate(), -1, -1, 0, null);
        } else {
            MessageDialogs.showError(null, "Error in getting master details for " + orderNo);
        }
    }

    public void saveRecord(long itemId, Date fromDate, Date toDate, long duplicateRequest, long di, long diNo, String invoiceNo) {
        // The four user-name strings are passed as null.
        saveRecordDetailed(itemId, fromDate, toDate, duplicateRequest, di, diNo, invoiceNo, null, null, null, null);
    }

    public void saveRecordDetailed(long itemId, Date fromDate, Date toDate, long duplicateRequest, long di, long diNo, String invoiceNo, String userName, String updateUser, String entryUser, String checkUser) {
        if (!AppContext.getInstance().getUserType().equals("A") && !AppContext.getInstance().getUserRights().containsKey(68)) {
            return;
        }
        ItemTrackingRequest trackingRecord = new ItemTrackingRequest();
        // The item comes from the session item map by id; an item of type 21 shows an error and
        // sends nothing.
        StockItem stockItem = (StockItem) AppContext.getInstance().getItemMap().get(itemId);
        if (stockItem.getItemType() == 21) {
            MessageDialogs.showError(null, "No tracking available for service Item");
            return;
        }
        trackingRecord.setItemId(stockItem.getId());
        trackingRecord.setItemName(stockItem.getName());
        trackingRecord.setItemCode(stockItem.getCode());
        // Current stock comes from CodeConverter.getStockQuantity for the item, with both extra
        // arguments 0.
        trackingRecord.setCurrentStock(CodeConverter.getInstance().getStockQuantity(stockItem.getId(), 0, 0));
        trackingRecord.setUnit(stockItem.getUnit());
        trackingRecord.setFromDate(DateUtil.toSqlDate(fromDate));
        trackingRecord.setToDate(DateUtil.toSqlDate(toDate));
        // Caller values land in differently named request fields: invoiceNo in msg_key, userName
        // in oldName, updateUser in failMessage, entryUser in userName and checkUser in
        // flagMessage.
        trackingRecord.setMsg_key(invoiceNo);
        trackingRecord.setDuplicateRequestId(duplicateRequest);
        trackingRecord.setDiId(di);
        trackingRecord.setDiNo(diNo);
        trackingRecord.setOldName(userName);
        trackingRecord.setFailMessage(updateUser);
        trackingRecord.setUserName(entryUser);
        trackingRecord.setFlagMessage(checkUser);
        session.sendRequest(trackingRecord);
    }

    public void updateLbhDetails(ItemDimensionRequest stockMaster) {
        // Only a non-empty oldName is sent: length and breadth are pulled from it by
        // CodeConverter.extractValue under the labels "Length" and "Breadth", with command
        // "CLEAR_USAGE_LBH" in module "FIN"; otherwise "No Data...." is printed.
        if (stockMaster.getOldName() != null && !stockMaster.getOldName().isEmpty()) {
            stockMaster.setLength(CodeConverter.getInstance().extractValue("Length", stockMaster.getOldName(), false).longValue());
            stockMaster.setBreadth(CodeConverter.getInstance().extractValue("Breadth", stockMaster.getOldName(), false).longValue());
            stockMaster.setCommand("CLEAR_USAGE_LBH");
            stockMaster.setModuleName("FIN");
            session.sendRequest(stockMaster);
        } else {
            System.out.println("No Data....");
        }
    }

    public void updateMedItemId(long itemId, long medItemId) {
        MedicineItemLink linkRequest = new MedicineItemLink();
        linkRequest.setMedItemId(medItemId);
        linkRequest.setItemId(itemId);
        linkRequest.setCommand("UPDATE_MED_ITEM_ID");
        linkRequest.setModuleName("CLINIC");
        session.sendRequest(linkRequest);
        // After the send call returns, the cached medicine item gets the new id and is put back
        // under its item id and code; an item missing from the cache is left alone.
        MedicineItem medicineItem = (MedicineItem) DataCache.getInstance().getMedicineCache().get(itemId);
        if (medicineItem != null) {
            medicineItem.setSis_id(medItemId);
            DataCache.getInstance().getMedicineCache().put(itemId, medicineItem.getCode(), medicineItem);
        }
    }
}
