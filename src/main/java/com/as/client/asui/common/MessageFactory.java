package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Vector;

import com.as.common.BatchDetail;
import com.as.common.ItemDetail;
import com.as.common.messages.BillMessage;
import com.as.common.messages.BookEntry;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.StyleMessage;
import com.as.common.utils.GroupUtil;

/**
 * This class creates messages with default values: bills (<code>BillMessage</code>), stock items
 * (<code>ItemMaster</code>), ledgers (<code>CompanyMessage</code>), address records (<code>BookEntry</code>)
 * and contact records (<code>StyleMessage</code>).
 */
public final class MessageFactory {

	/**
	 * Lazily set by getInstance without synchronization; the public constructor still allows other
	 * instances.
	 */
	private static MessageFactory instance = null;
	
	public MessageFactory() {
		
	}

	/**
	 * 
	 * @return the shared instance of MessageFactory, created on first use.
	 */
	public static MessageFactory getInstance(){
		if(instance == null){
			instance = new MessageFactory();
		}
		return instance;
	} 

	
	/**
	 * This method is to create an empty Bill message with its fields set to null, zero or their defaults.
	 * This method also includes a default inventory/data usage location to this bill.
	 * @return a pure <code>BillMessage</code> with no information
	 */
	public static BillMessage newBillMessage(){
		// BillMessage's own defaults are replaced explicitly so every new bill starts from the
		// same state.
		BillMessage expertnessobj = new BillMessage();
		
		expertnessobj.setBillNumber(null);
		expertnessobj.setReference((String)null);
		expertnessobj.setDueDate(null);
		expertnessobj.setNarration((String)null);
		expertnessobj.setGroupName((String)null);
		expertnessobj.setLocationName((String)null);
		// Needs AppContext location settings to be loaded; the default location is also used for
		// the location code below.
		expertnessobj.setLocation(AppContext.getInstance().getLocationSettings().getDefaultLocation());
		
		// Assumes getAddress() and getTaxInfo() return non-null objects on a fresh BillMessage.
		expertnessobj.getAddress().setName(null);
		expertnessobj.getAddress().setStreet(null);
		expertnessobj.getAddress().setCity(null);
		expertnessobj.getAddress().setState(null);
		expertnessobj.getAddress().setPhone(null);
		expertnessobj.setBillId(0L);
		expertnessobj.getTaxInfo().setApplicable(false);
		expertnessobj.setCancelled(false);
		// new BigDecimal(0) has scale 0, so it is equal by compareTo to other zero values but not
		// always by equals.
		expertnessobj.setAmount(new BigDecimal(0));
		
		expertnessobj.setStatus("N");
		
		expertnessobj.getAddress().setPrimary(false);
		expertnessobj.setPosted(false);
		expertnessobj.setBillType("L");
		
		AppContext.getInstance();
		// The code is derived from the same default location set above, so the two stay
		// consistent.
		expertnessobj.setLocationCode(NumberUtil.getLocationCode(AppContext.getInstance().getLocationSettings().getDefaultLocation()));
		
		return expertnessobj;
	}
	
	/**
	 * 
	 * @return a stock item with default unit, flags and zero rates.
	 */
	public static ItemMaster newStockItem(){
		ItemMaster item = new ItemMaster();
		// Two decimal places and unit "Pcs" are the defaults; createStockEntry sets them again.
		item.setDecimalPlaces(2L);
		item.setUnit("Pcs");
		item.setStockType("T");
		item.setValuationMode("A");
		item.setActive("Y");
		
		// The creation date is the application's stock date, not the current date.
		item.setCreatedOn(NumberUtil.toDate(AppContext.getInstance().getStockDate()));
		item.setTaxDetails((Vector)null);
		item.setDescription("");
		item.setPurchaseRate(BigDecimal.ZERO);
		item.setSaleRate(BigDecimal.ZERO);
		item.setMrp(BigDecimal.ZERO);
		item.setWholesaleRate(BigDecimal.ZERO);
		item.setMinimumStock(BigDecimal.ZERO);
		item.setMaximumStock(BigDecimal.ZERO);
		item.setReorderLevel(BigDecimal.ZERO);
		item.setDiscountPercent(BigDecimal.ZERO);
		item.setTaxPercent(BigDecimal.ZERO);
		item.setOpeningValue(BigDecimal.ZERO);
		item.setOpeningQuantity(BigDecimal.ZERO);
		item.setClosingValue(BigDecimal.ZERO);
		
		return item;
	}
	
	/**
	 * 
	 * @return a new ledger in the "Sundry Debtors" group.
	 */
	public final com.as.common.messages.CompanyMessage getSundryDebtorsLedger(){
		// Throws ClassCastException or NullPointerException if the "Sundry Debtors" group is
		// missing or is not an Account.
		return createLedger(((com.as.common.messages.Account) AppContext.getInstance().getAccountGroups().get("Sundry Debtors")).getId());
	}

	/**
	 * 
	 * @param groupId
	 * @return a new ledger with default values in the given group.
	 */
	public static CompanyMessage createLedger(long groupId){
		CompanyMessage ledger = new CompanyMessage();
		
		// The currency and state ids are fixed at 1, and the price level at 1, for every new
		// ledger.
		ledger.setCountry("Indian");
		ledger.setCreditDays(5L);
		ledger.setDecimalPlaces(2L);
		ledger.setCurrencyId(1L);
		ledger.setStateId(1L);
		ledger.setActive(true);
		ledger.setPriceLevel(1);
		ledger.setGroupId(groupId);
		
		ledger.setOpeningBalance(BigDecimal.ZERO);
		ledger.setCreditLimit(BigDecimal.ZERO);
		ledger.setDebitTotal(BigDecimal.ZERO);
		ledger.setCreditTotal(BigDecimal.ZERO);
		
		// The ledger creation date is the books start date, so it counts as present from the first
		// day of the books.
		ledger.setCreatedOn(NumberUtil.toDate(AppContext.getInstance().getBooksStartDate()));
		
		return ledger;
	}
	
	/**
	 * 
	 * @param account
	 * @param itemName
	 * @param value
	 * @param credit
	 * @return a stock item with one batch detail and one item detail.
	 */
	public final com.as.common.messages.ItemMaster createStockEntry(com.as.common.messages.Account account, String itemName, BigDecimal value, boolean credit){
		
		// Starts from newStockItem defaults and overrides the stock type with "M".
		ItemMaster item = newStockItem();
		item.setName(itemName);
		item.setGroupId(account.getId());
		item.setGroup(GroupUtil.findGroup(account.getId(), AppContext.getInstance().getGroupTree()));
		item.setStockType("M");
		item.setDecimalPlaces(2L);
		item.setUnit("Pcs");
		// credit true gives valuation mode "M"; false keeps "A", the newStockItem default.
		item.setValuationMode(credit == true ? "M" : "A");
		item.setOpeningValue(value);
		item.setActive("Y");
		
		Vector<BatchDetail> batchDetail = new Vector<BatchDetail>();
		BatchDetail batchdetail = new BatchDetail();
		batchdetail.setSerialNumber(1L);
		// Reads the code before any code is set in this method, so the batch gets whatever
		// newStockItem leaves, possibly null.
		batchdetail.setItemCode(item.getCode());
		batchDetail.addElement(batchdetail);
		item.setBatchDetails(batchDetail);
		
		Vector<ItemDetail> itemDetails = new Vector<ItemDetail>();
		ItemDetail stockItemDetail = new ItemDetail();
		// The item detail copies the master's final unit, type, mode and active flag, so these
		// must be set before this point.
		stockItemDetail.setUnit(item.getUnit());
		stockItemDetail.setStockType(item.getStockType());
		stockItemDetail.setValuationMode(item.getValuationMode());
		stockItemDetail.setActive(item.getActive());
		itemDetails.addElement(stockItemDetail);
		item.setItemDetails(itemDetails);
		
		return item;
	}


	/**
	 * 
	 * @param accountName
	 * @param customerCode not used
	 * @param mRCode not used
	 * @return an address record for the given account name.
	 */
	public static com.as.common.messages.BookEntry createAddressRecord(
			String accountName, String customerCode, String mRCode){
		
		com.as.common.messages.BookEntry addressRecord = new BookEntry();
		addressRecord.setAccountName(accountName);
		// The customer and MR codes passed in are discarded; both are always null.
		addressRecord.setCustomerCode(null);
		addressRecord.setMrCode(null);

		return addressRecord;
	}
	
	/**
	 * 
	 * @param contactName
	 * @param mobile not used
	 * @param email not used
	 * @return a contact record for the given contact name.
	 */
	public static com.as.common.messages.StyleMessage createContactRecord(
			String contactName, String mobile, String email){
		com.as.common.messages.StyleMessage contactRecord = new StyleMessage();
		// The mobile and email passed in are discarded; both are always null.
		contactRecord.setMobile(null);
		contactRecord.setEmail(null);
		contactRecord.setContactName(contactName);
		return contactRecord;
	}
	
	
	/**
	 * Creates a bill for the "Sundry Debtors" group.
	 * @param particulars
	 * @return the bill if it passes validation, else null.
	 */
	public static BillMessage createDebtorBill(String particulars){
		
		// Only makes sure the shared instance exists; the result is not used.
		MessageFactory.getInstance();
		
		BillMessage expertnessobj = newBillMessage();
		    
		expertnessobj.setParticulars(particulars);
		expertnessobj.setStatus("N");
		
		// A missing "Sundry Debtors" group throws NullPointerException at account.getId().
		com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccountGroups().get("Sundry Debtors");
		
		expertnessobj.setGroupId(account.getId());
		expertnessobj.setGroupName(GroupUtil.getGroupName(account.getId(), AppContext.getInstance().getGroupTree()));
		expertnessobj.setAccountName(account.getName());
		expertnessobj.setAccountNature(account.getNature());
		
		// The caller gets null rather than an exception when validation fails.
		if(ItemValidator.validate(expertnessobj, false) == true)
			return expertnessobj;
		
		return null;
	
	}

	/**
	 * A new ledger account of the given name in the "Sundry Debtors" group, for a party named in
	 * an imported sheet; null, after a message, when that group is missing.
	 */
	public static com.as.common.messages.Account2 createAccount(String name) {
		com.as.common.messages.Account group = (com.as.common.messages.Account) AppContext.getInstance().getAccountGroups().get("Sundry Debtors");
		if (group == null) {
			MessageDialogs.showError(null, "Group Sundry Debtors not found");
			return null;
		}
		com.as.common.messages.Account2 account = new com.as.common.messages.Account2();
		account.setName(name);
		account.setGroupId(group.getId());
		account.setNature(group.getNature());
		return account;
	}

}
