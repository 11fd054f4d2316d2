/*
 * Client-side lookup and calculation helper working over the cached master data of
 * AppContext.current(). Most finders try a keyed map first and then scan the matching list
 * case-insensitively. Validation helpers can show dialogs and may send module messages that
 * request imports. sendInBatches splits a collection into 2000-element requests. Invoice tax runs
 * as a chain: applyTaxToLines, then applyTaxFromRate, then computeTotals, and charge groups follow
 * the same chain; each step writes its results onto the document before the next step reads them.
 * Shared state is a lazily created singleton, a static listener map keyed by code, and a
 * pending-key list held by each instance.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Charge;
import com.as.common.CountLine;
import com.as.common.Item;
import com.as.common.ItemDetail;
import com.as.common.ItemGroup;
import com.as.common.ItemType;
import com.as.common.LineItem;
import com.as.common.OrderItem;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.EntryList;
import com.as.common.messages.ExtraRecord;
import com.as.common.messages.Group;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.PairKey;
import com.as.common.messages.PartRecord;
import com.as.common.messages.PeriodInfo;
import com.as.common.utils.ClockSync;
import com.as.interfaces.JworkListener;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class MasterLookup {
	// Singleton created on the first getInstance call; the instance methods here are reached
	// through it, as applyChargeTaxFromRate does.
	private static MasterLookup instance;
	// Static registry of listeners keyed by code; it stays null until the first registration and
	// goes back to null when the last one is removed.
	private static Hashtable<String, JworkListener> listeners = null;
	// Keys collected by addPendingKey for this instance; the list is created on the first add.
	private ArrayList<String> pendingKeys = null;

	// Lazily creates the one shared instance and returns the same object on every later call.
	public static MasterLookup getInstance() {
		if (instance == null) {
			instance = new MasterLookup();
		}
		return instance;
	}

	// Sends the collection as slices of at most 2000 elements, reusing the same request object for
	// each send. For 4500 elements there are 3 passes covering [0,2000), [2000,4000) and
	// [4000,4500), and only the last pass is marked with -1. An empty collection still sends one
	// request with an empty item vector and next batch -1.
	public static void sendInBatches(Vector coll, BatchRequest request) {
		int batchSize = 2000;
		int noofbatches = (coll.size() / batchSize);
		// The bound is inclusive, so the number of passes is size/2000 plus one; the final pass
		// takes whatever is left up to coll.size().
		for (int i = 0; i <= noofbatches; i++) {
			int offset = (i * batchSize), remaining = 0;

			if (i == noofbatches) {
				remaining = coll.size();
			} else {
				remaining = (i + 1) * batchSize;
			}
			// subList uses a half-open range [offset, remaining); it is wrapped in a new Vector so
			// the request gets its own Vector object.
			request.setItems(new Vector(coll.subList(offset, remaining)));
			System.out.println(MessageFormat.format("From {0} To {1}", (i * batchSize),
					(i == noofbatches) ? coll.size() : ((i + 1) * batchSize)));
			System.out.println("Total Size >>>>>>>>>>>>> " + request.getItems().size());
			if (i == noofbatches) {
				// Each request carries the index of the next slice, so the receiver can tell
				// whether more batches will follow; -1 marks the last one.
				request.setNextBatch(-1);
			} else {
				request.setNextBatch(i + 1);
			}
			AppContext.current().send(request);

		}

	}

	/**
	 * @param information item#unit#description
	 * @param index       0/1/2 0 for Item 1 For Unit 2. Desc
	 * @return lookuped value
	 */

	public static String formatLookupValue(String information, int index) {
		// A null or empty string gives "" without touching the context.
		if (information != null && !information.isEmpty()) {
			AppContext ctx = AppContext.current();
			// The input is split on '#' and the piece at index is parsed as an id. For "12#3#7"
			// with index 1, the id is 3. An index past the last piece throws
			// ArrayIndexOutOfBoundsException.
			long id = NumberUtil.parseLong(information.split("#")[index]);
			// Index 0 gives the item master's name from the id-keyed map, index 1 gives
			// NumberUtil.formatCode, and index 2 gives NumberUtil.formatName. Negative ids for 1
			// and 2 give "", and any other index falls through to "".
			switch (index) {
			case 0: {
				ItemMaster imaster = (ItemMaster) ctx.getItemMasters().get(id);
				if (imaster != null) {
					return imaster.getName();
				} else {
					return "";
				}

			}
			case 1: {
				return (id < 0) ? "" : NumberUtil.formatCode(id, true);
			}
			case 2: {
				return (id < 0) ? "" : NumberUtil.formatName(id, true);
			}

			}
		}
		return "";
	}

	// Returns a new PartRecord for each distinct name in itemList that findGroup cannot resolve.
	// Each new record gets the given group account and the location as its description.
	public final Vector getMissingItems(Vector<String> itemList, String group, String location) {
		ArrayList<String> list = new ArrayList<>();
		String s;
		Vector coll = new Vector();
		for (Iterator it = itemList.iterator(); it.hasNext();) {

			s = (String) it.next();
			// Null or blank names are skipped. Duplicates are found by comparing upper-cased
			// names, so "bolt" and "BOLT" yield at most one record. The first spelling seen is the
			// one passed on.
			if (s == null || s.trim().length() <= 0 || list.contains(s.toUpperCase())) {
				continue;
			}
			list.add(s.toUpperCase());
			if (findGroup(s) == null) {
				coll.add(createPart(s, group, location));
			}
		}
		return coll;
	}

	// Builds an active part record from the account found under accName in the by-name map. The
	// account must exist, because a missing entry makes acc null and the first getter throws
	// NullPointerException.
	public static PartRecord createPart(String nm, String accName, String location) {
		PartRecord plm = new PartRecord();
		Account acc = (Account) AppContext.current().getAccountsByName().get(accName);
		plm.setAccountId(acc.getId());
		plm.setCode(acc.getCode());
		plm.setAccountType(acc.getType());
		plm.setCategory(acc.getCategory());
		plm.setDescription(location);
		String active = "Y";
		plm.setName(nm);
		plm.setActive(active);
		// The user id is the company code parsed as a number.
		plm.setUserId(NumberUtil.parseLong(AppContext.current().getCompanyInfo().getCode()));
		return plm;
	}

	// Resolves a symbol to its group id by comparing codes case-insensitively against the trimmed
	// name. When nothing matches, an error dialog is shown and -1 is returned.
	public static int getSymbolId(String symbolName) {
		ItemGroup mSymbol;
		// The exact, case-sensitive string "Ser" returns 21 without scanning the symbols.
		if (symbolName.equals("Ser")) {
			return 21;
		}
		for (int i = 0; i < AppContext.current().getSymbols().size(); i++) {
			if ((mSymbol = (ItemGroup) AppContext.current().getSymbols().elementAt(i)).getCode()
					.equalsIgnoreCase(symbolName.trim())) {
				return (int) mSymbol.getId();
			}

		}
		MessageDialogs.showError(null, symbolName + " Symbol not avalible.");
		return -1;
	}

	// Same scan as getSymbolId, with the same dialog and -1 on a miss, but it compares
	// getSymbolName instead of the code and has no "Ser" shortcut.
	public static int findSymbolId(String symbolName) {
		ItemGroup mSymbol;
		for (int i = 0; i < AppContext.current().getSymbols().size(); i++) {
			if ((mSymbol = (ItemGroup) AppContext.current().getSymbols().elementAt(i)).getSymbolName()
					.equalsIgnoreCase(symbolName.trim())) {
				return (int) mSymbol.getId();
			}

		}
		MessageDialogs.showError(null, symbolName + " Symbol not avalible.");
		return -1;
	}

	// The check applies only when the company's ho_id is positive; otherwise it returns true
	// without looking the group up. An unknown group shows an error and returns false.
	public static boolean canAddPartToGroup(String group, boolean isOnlineEntry) {
		if (AppContext.current().getCompany().getHo_id() > 0) {
			Account ledger = (Account) AppContext.current().getAccountsByName().get(group);
			if (ledger == null) {
				MessageDialogs.showError(null, group + " group doesnot exists.");
				return false;
			} else if (ledger.getLedgerFlag() > 0) {
				int option = MessageDialogs.askConfirmation(null,
						"Part addition to this group not allowed.\nonly Import from Part Reservior allowed.", "Message");
				// A PART_IMPORT request for the group is sent only if the user confirms and the
				// entry is online. Either way the method returns false below, because direct
				// addition to a flagged group is refused.
				if (option == JOptionPane.OK_OPTION && isOnlineEntry) {
					ModuleMessage msg = new ModuleMessage();
					msg.setGroupId(ledger.getId());
					msg.setAction("PART_IMPORT");
					AppContext.current().send(msg);
				}
				return false;
			}
		}
		return true;
	}

	// Same gate as canAddPartToGroup: the check applies only when ho_id is positive, and an
	// unknown group gives an error dialog and false.
	public static boolean canAddAccountToGroup(String group, boolean isOnlineEntry) {
		if (AppContext.current().getCompany().getHo_id() > 0) {
			Account ledger = (Account) AppContext.current().getAccountsByName().get(group);
			if (ledger == null) {
				MessageDialogs.showError(null, group + " group does not exists.");
				return false;
			} else {
				// Refusal needs all three conditions: configuration flag 15 is enabled, the ledger
				// flag is positive, and the ledger's account name is not already in the context's
				// account names. If any of them fails, the method falls through to true.
				if (ClientUtils.isFlagEnabled(15)) {
					if (ledger.getLedgerFlag() > 0) {
						if (!AppContext.current().getAccountNames().contains(ledger.getAccountName())) {
							int option = MessageDialogs.askConfirmation(null,
									"Account addition to this group not allowed.\nonly Import from Part Reservior allowed.", "Message");
							// On confirmation this sends a LEDGER_IMPORT request for the group,
							// whether or not isOnlineEntry is set. The method still returns false.
							if (option == JOptionPane.OK_OPTION) {
								ModuleMessage msg = new ModuleMessage();
								msg.setGroupId(ledger.getId());
								msg.setAction("LEDGER_IMPORT");
								AppContext.current().send(msg);
							}
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	// The item must exist in the id-keyed map. A type-21 item passes only when the context allows
	// alternates.
	public static boolean isValidItem(long id) {
		ItemMaster imaster = (ItemMaster) AppContext.current().getItemMasters().get(id);
		if (imaster != null && !(imaster.getType() == 21 && !AppContext.current().allowsAlternates())) {
			return true;
		}
		return false;
	}

	public final ItemMaster findItemByCode(String code) {
		// A trailing "FG" is removed before the lookup, so "AB12FG" is looked up as "AB12". Other
		// codes, null included, go to findItem unchanged.
		if(code!=null && code.endsWith("FG")) {
			return findItem(code.substring(0, code.length() - 2));
		}
		return findItem(code);
	}

	// First tries an exact key in the by-code map. On a miss it scans the item list and returns
	// the first item whose name equals the argument ignoring case, so a name can also serve as the
	// key. Returns null when both fail.
	public static ItemMaster findItem(String name) {
		ItemMaster item = (ItemMaster) AppContext.current().getItemMastersByCode().get(name);
		if (item != null) {
			return item;
		}
		for (ItemMaster imaster : AppContext.current().getItemMasterList()) {
			if (imaster.getName().equalsIgnoreCase(name)) {
				return imaster;
			}
		}
		return null;
	}

	// Same two-step lookup for item types: exact key in the by-name map, then a case-insensitive
	// scan of the type list by name, then null.
	public static ItemType findItemType(String name) {
		ItemType itemtype = (ItemType) AppContext.current().getItemTypesByName().get(name);
		if (itemtype != null) {
			return itemtype;
		}
		for (ItemType iType : (Vector<ItemType>) AppContext.current().getItemTypeList()) {
			if (iType.getName().equalsIgnoreCase(name)) {
				return iType;
			}
		}
		return null;
	}

	// Same two-step lookup over the style records: by-name map, then a case-insensitive name scan,
	// then null.
	public static StyleRecord findCentre(String name) {
		StyleRecord rec = (StyleRecord) AppContext.current().getStylesByName().get(name);
		if (rec != null) {
			return rec;
		}
		for (StyleRecord record : (Vector<StyleRecord>) AppContext.current().getStyleList()) {
			if (record.getName().equalsIgnoreCase(name)) {
				return record;
			}
		}
		return null;
	}

	// Same two-step lookup over accounts, scanning account names. getMissingItems uses a null
	// result here to decide that a part record is needed.
	public static Account findGroup(String name) {
		Account group = (Account) AppContext.current().getAccountsByName().get(name);
		if (group != null) {
			return group;
		}
		for (Account acc : (Vector<Account>) AppContext.current().getAccountList()) {
			if (acc.getAccountName().equalsIgnoreCase(name)) {
				return acc;
			}
		}
		return null;
	}

	// A null name returns null without any lookup; otherwise this is the same map-then-scan lookup
	// over the secondary accounts.
	public static Account2 findLocation(String name) {
		Account2 loc = null;
		if (name != null) {
			if ((loc = (Account2) AppContext.current().getAccounts2ByName().get(name)) != null) {
				return loc;
			}
			for (Account2 acc2 : AppContext.current().getAccounts2List()) {
				if (acc2.getName().equalsIgnoreCase(name)) {
					return acc2;
				}
			}
		}
		return null;
	}

	// There is no keyed map here; it scans the list and returns the first entry whose non-null
	// code equals the name ignoring case. Entries with a null code are skipped.
	public static Account2 findLocationByCode(String name) {
		if (name != null) {
			return AppContext.current().getAccounts2List().stream()
					.filter(acc2->{
						if(acc2.getCode()!=null && acc2.getCode().equalsIgnoreCase(name)) {
							return true;
						}
						return false;
					})
					.findFirst().orElse(null);
		}
		return null;
	}

	// Asks the context's findExtraRecord first. It then scans the extra records by code ignoring
	// case, but only when that list is non-null.
	public static ExtraRecord findBatch(String name) {
		ExtraRecord extra = AppContext.current().findExtraRecord(name);
		if (extra != null) {
			return extra;
		}
		if (AppContext.current().getExtraRecords() != null) {
			for (ExtraRecord ext : (Vector<ExtraRecord>) AppContext.current().getExtraRecords()) {
				if (ext.getCode().equalsIgnoreCase(name)) {
					return ext;
				}
			}
		}
		return null;
	}

	// Scans only the list passed in, by name ignoring case, and returns the first match or null.
	public static Account2 findLocationIn(String name, Vector list) {
		for (Account2 acc2 : (Vector<Account2>) list) {
			if (acc2.getName().equalsIgnoreCase(name)) {
				return acc2;
			}
		}
		return null;
	}

	// Map-then-scan lookup over tax rates; the argument is compared against rate names.
	public static TaxRate findTaxRate(String code) {
		TaxRate taxRate = (TaxRate) AppContext.current().getTaxRatesByName().get(code);
		if (taxRate != null) {
			return taxRate;
		}
		for (TaxRate tax : (Vector<TaxRate>) AppContext.current().getTaxRateList()) {
			if (tax.getName().equalsIgnoreCase(code)) {
				return tax;
			}
		}
		return null;
	}

	// Returns the first type-13 tax rate whose rate compares equal to the parsed amount. Both
	// sides go through the number formatter before the comparison, so for example "18" matches a
	// stored rate of 18.00 only if the two normalize to equal values.
	public static TaxRate findTaxRateByAmount(String amount, long taxType) {
		if (amount != null) {
			BigDecimal rate;
			NumberUtil nu = AppContext.current().getNumberUtil();
			for (TaxRate tax : (Vector<TaxRate>) AppContext.current().getTaxRateList()) {
				rate = tax.getRate();
				if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(rate), nu.parseAmount(amount)) == 0
						&& tax.getType() == 13) {
					return tax;
				}
			}
		}
		return null;
	}

	// Same comparison as findTaxRateByAmount but without the type filter. The first rate in list
	// order wins.
	public static TaxRate findTaxRateByValue(String amount) {
		if (amount != null) {
			BigDecimal rate;
			NumberUtil nu = AppContext.current().getNumberUtil();
			for (TaxRate tax : (Vector<TaxRate>) AppContext.current().getTaxRateList()) {
				rate = tax.getRate();
				if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(rate), nu.parseAmount(amount)) == 0) {
					return tax;
				}
			}
		}
		return null;
	}

	// Wraps a single ItemDetail copied from the item master's code, unit name, description, HSN
	// code and status in a one-element Vector.
	public static Vector buildLineItem(ItemMaster iMaster) {
		Vector vect = new Vector();
		ItemDetail part_line = new ItemDetail();
		part_line.setCode(iMaster.getCode());
		part_line.setUnitName(iMaster.getUnitName());
		part_line.setDescription(iMaster.getDescription());
		part_line.setHsnCode(iMaster.getHsnCode());
		part_line.setStatus(iMaster.getStatus());

		vect.addElement(part_line);
		return vect;
	}

	// Builds a one-element Vector holding a count line of quantity 1 that carries the item's type.
	public static Vector buildCountLine(ItemMaster iMaster) {
		Vector vect = new Vector();
		CountLine count_line = new CountLine();
		count_line.setQuantity(1);
		count_line.setType(iMaster.getType());

		vect.addElement(count_line);
		return vect;
	}

	// Ids of zero or less are never reported as blocked, and the blocked-id set is not consulted
	// for them.
	public static boolean isBlocked(long id) {
		if (id > 0) {
			return AppContext.current().getBlockedItemIds().contains(id);
		}
		return false;
	}

	// Decides whether an item code may be used. It returns true when there is nothing to check,
	// and false when the user is sent to the alternate-part dialog or the blocked item is refused.
	// Non-forcible calls stop early unless the item is blocked. Forcible calls stop early when the
	// calculated quantity is positive.
	public final boolean checkAlternates(String code, String ref, boolean forcibleCheck) {
		Vector data;
		// A company that is neither a branch (ho_id positive) nor a head office, and has no pair
		// keys, skips every check.
		if (AppContext.current().getCompany().getHo_id() <= 0 && !AppContext.current().getCompany().isHeadOffice()
				&& AppContext.current().getPairKeys().size() <= 0) {
			return true;
		}
		ItemMaster iMaster = (ItemMaster) AppContext.current().getItemMastersByCode().get(code);
		if (iMaster == null) {
			return false;
		}
		// Only forcible calls read this value: a result greater than zero accepts the item without
		// offering alternates.
		BigDecimal qty = CodeConverter.calculateRate(iMaster.getGroupId(), 0, 0);
		// The empty branch means that a blocked item in non-forcible mode goes on to the
		// alternates search. Every other case is decided inside the else block, apart from
		// forcible calls with a quantity of zero or less.
		if (!forcibleCheck && isBlocked(iMaster.getId())) {
		} else {
			if (!forcibleCheck) {
				return true;
			}
			if (NumberUtil.compare(qty, BigDecimal.ZERO) == 1) {
				return true;
			}
		}
		// The alternates come from the item's group.
		data = SelectionChangeListener.getInstance().getAlternates(iMaster.getGroupId());
		if (data != null && !data.isEmpty()) {
			for (Iterator<?> it = data.iterator(); it.hasNext();) {
				ItemMaster master = (ItemMaster) it.next();
				// In non-forcible mode the item itself is dropped from its own alternates.
				// Breaking right after removeElement keeps the iterator from being advanced over
				// the changed Vector.
				if (master.getName().equals(iMaster.getName()) && !forcibleCheck) {
					data.removeElement(master);
					break;
				}
			}
		}
		// With no alternates, a blocked item is refused with a failure dialog, unless the call is
		// forcible, which accepts it. An unblocked item is accepted.
		if (data == null || data.isEmpty()) {
			if (AppContext.current().getBlockedItemIds().contains(iMaster.getId())) {
				if(forcibleCheck) {
					return true;
				}
				MessageDialogs.showFailure(null, "Item Blocked.\n Try Another Item.");
				return false;
			}
			return true;
		} else {
			// The prompt reads differently for blocked items and for items out of stock.
			// Confirming opens the alternates, and the method returns false so the caller does not
			// keep the original item.
			int confirm;
			confirm = MessageDialogs.askConfirmation(null,
					(AppContext.current().getBlockedItemIds().contains(iMaster.getId()))
							? "Item Blocked.\n Only Alternate from Part Reservior allowed."
							: "Stock not available for this Item.\n Alternate from Part Reservior available.",
					"Message");
			if (confirm == JOptionPane.OK_OPTION) {
				EntryList list = new EntryList();
				list.setItems(data);
				list.setReference(ref);
				// An already registered "Alternate Part" window is reused. Otherwise a new dialog
				// is created and opened under that title before the data is applied.
				ClientDialog alternate = (ClientDialog) AppContext.current().getWindow("Alternate Part");
				if (alternate == null) {
					alternate = new ClientDialog();
					alternate.showDocument("Alternate Part");
				}
				alternate.applyData(list);
				alternate.setVisible(true);
				// The dialog is positioned after it is made visible, using its current size.
				alternate.setLocation(WindowPlacement.locationFor(alternate.getSize()));
			} else {
				// Declining in forcible mode still accepts the original item; declining in
				// non-forcible mode returns false.
				if(forcibleCheck) {
					return true;
				}
			}
			return false;
		}

	}

	// Lazily recreates the map, because unregisterListener sets it back to null.
	private static Hashtable<String, JworkListener> getListeners() {
		if (listeners == null) {
			listeners = new Hashtable<>();
		}
		return listeners;
	}

	// A second registration under the same code replaces the earlier listener. Hashtable rejects
	// null codes and null listeners with NullPointerException.
	public static void registerListener(String code, JworkListener listener) {
		getListeners().put(code, listener);
	}

	public static void unregisterListener(String code) {
		getListeners().remove(code);
		// Dropping the empty map frees it; the next registration builds a new one through
		// getListeners.
		if (getListeners().isEmpty()) {
			listeners = null;
		}
	}

	// Only keys whose ids are both positive are checked. Matching is positional, so (3,7) does not
	// match a stored (7,3).
	public static boolean isDuplicateEntry(PairKey key) {
		if (key.getFirstId() > 0 && key.getSecondId() > 0) {
			PairKey pairKey;
			for (Iterator it = AppContext.current().getPairKeys().iterator(); it.hasNext();) {
				pairKey = (PairKey) it.next();
				if (pairKey.getFirstId() == key.getFirstId() && pairKey.getSecondId() == key.getSecondId()) {
					return true;
				}
			}
		}
		return false;
	}

	// Keys are appended in call order and duplicates are kept.
	public final void addPendingKey(String key) {
		if (pendingKeys == null) {
			pendingKeys = new ArrayList<String>();
		}
		pendingKeys.add(key);
	}

	// Null, empty or "Store" (any case) maps to 0, a known shelf maps to its id, and an unknown
	// shelf shows an error and returns -1. Callers can therefore tell the store (0) from a failed
	// lookup (-1).
	public static long getShelfId(String shelf) {
		if (shelf == null || shelf.isEmpty() || shelf.equalsIgnoreCase("Store")) {
			return 0;
		}
		PeriodInfo pinfo = (PeriodInfo) AppContext.current().getShelves().get(shelf);
		if (pinfo != null) {
			return pinfo.getId();
		}
		MessageDialogs.showError(null, "Shelf not found " + shelf);
		return -1;
	}

	// Adds up raw line values without formatting: getValue for order items and getTotalValue for
	// the rest. Any line that is not an OrderItem must be a LineItem or the cast throws.
	private static BigDecimal sumLineValues(Invoice invoice) {
		Vector lnItems = invoice.getLines();
		BigDecimal ln_value = new BigDecimal("0.0");
		for (int b = 0; b < lnItems.size(); b++) {
			if (invoice.getLines().elementAt(b) instanceof OrderItem) {
				OrderItem orderItem = (OrderItem) lnItems.elementAt(b);
				ln_value = ln_value.add(
						NumberUtil.toDecimal(orderItem.getValue()));
			} else {
				LineItem li = (LineItem) lnItems.elementAt(b);
				ln_value = ln_value.add(
						NumberUtil.toDecimal(li.getTotalValue()));
			}
		}
		return ln_value;
	}

	// Adds up each charge's total without formatting.
	private static BigDecimal sumChargeValues(Group grp) {
		Vector chItems = grp.getCharges();
		BigDecimal ln_value = new BigDecimal("0.0");
		for (int b = 0; b < chItems.size(); b++) {
			Charge ch = (Charge) chItems.elementAt(b);
			ln_value = ln_value.add(
					NumberUtil.toDecimal(ch.getTotal()));
		}
		return ln_value;
	}

	// Adds up line nets, normalizing each net and the final sum through the default number
	// formatter. This is the "amount" base used for method "A" and for the invoice's total value.
	private static BigDecimal sumLineAmounts(Invoice invoice) {
		Vector lnItems = invoice.getLines();
		BigDecimal ln_net = new BigDecimal("0.0");
		for (int b = 0; b < lnItems.size(); b++) {
			if (invoice.getLines().elementAt(b) instanceof OrderItem) {
				OrderItem orderItem = (OrderItem) lnItems.elementAt(b);
				ln_net = ln_net.add(AdcNumberFormatter.getDefault().setAmount(orderItem.getNet()));
			} else {
				LineItem li = (LineItem) lnItems.elementAt(b);
				ln_net = ln_net.add(AdcNumberFormatter.getDefault().setAmount(li.getNet()));
			}
		}
		return AdcNumberFormatter.getDefault().setAmount(ln_net);
	}

	// Charge counterpart of sumLineAmounts: each net and the final sum are normalized through the
	// formatter.
	private static BigDecimal sumChargeAmounts(Group grp) {
		Vector chItems = grp.getCharges();
		BigDecimal ln_net = new BigDecimal("0.0");
		for (int b = 0; b < chItems.size(); b++) {
			Charge ch = (Charge) chItems.elementAt(b);
			ln_net = ln_net.add(AdcNumberFormatter.getDefault().setAmount(ch.getNet()));
		}
		return AdcNumberFormatter.getDefault().setAmount(ln_net);
	}

	// First step of the invoice tax chain. It stores the tax total and the base and parent ids
	// from the invoice's tax rate, then always hands over to applyTaxFromRate, which ends in
	// computeTotals. With no matching rate, zeros are stored.
	public final void applyTaxToLines(Invoice invoice) {
		long taxRateId = invoice.getTaxRateId();
		TaxRate taxRate;
		BigDecimal taxValue = new BigDecimal(0);
		BigDecimal rate = new BigDecimal("0.00");
		long baseId = 0;
		long parentId = 0;
		if ((taxRate = (TaxRate) AppContext.current().getTaxRatesById().get(taxRateId)) != null) {
			if (taxRate.getType() == 5 || taxRate.getType() == 6) {
			}
			baseId = taxRate.getBaseValue();
			long taxType = taxRate.getType();
			parentId = taxRate.getParentId();
			// For types 5 and 6 whose rate compares equal to null under NumberUtil.compare, a zero
			// tax total is stored and the chain continues at once.
			if (taxType == 5 || taxType == 6) {
				rate = taxRate.getRate();
				if (NumberUtil.compare(rate, null) == 0) {
					invoice.setTaxTotal(taxValue);
					invoice.setBaseId(baseId);
					invoice.setParentId(parentId);
					applyTaxFromRate(taxRateId, invoice);
					return;
				}
			}
			try {

				// Method "A" is a percentage of the absolute net sum: nets of 1000 at rate 18 give
				// 1000 × 18 / 100 = 180. Division by 100 always terminates, so divide needs no
				// rounding mode.
				if (taxRate.getMethod().equals("A")) {
					taxValue = sumLineAmounts(invoice).abs();
					taxValue = taxValue.multiply(
							NumberUtil.toDecimal(taxRate.getRate())).divide(new BigDecimal(100));
				} else {
					taxValue = sumLineValues(invoice);
					taxValue = taxValue.multiply(
							NumberUtil.toDecimal(taxRate.getRate()));
				}
				// Type 5 stores the tax as a negative amount.
				if (taxType == 5) {
					taxValue = taxValue.negate();
				}
			} catch (Exception e) {
				applyTaxFromRate(taxRateId, invoice);
			}
		}
		invoice.setTaxTotal(taxValue);
		invoice.setBaseId(baseId);
		invoice.setParentId(parentId);
		applyTaxFromRate(taxRateId, invoice);
	}

	// Second step of the chain. It computes the tax value into separate fields (tax base id, tax
	// parent id, tax value) and always finishes with computeTotals.
	private void applyTaxFromRate(long taxRateId, Invoice invoice) {
		long baseId = 0;
		long parentId = 0;
		BigDecimal value;
		BigDecimal rate;
		TaxRate tax;
		value = new BigDecimal(0);
		if ((tax = (TaxRate) AppContext.current().getTaxRatesById().get(taxRateId)) != null) {
			if (tax.getType() == 5 || tax.getType() == 6) {
			}

			baseId = tax.getBaseValue();
			parentId = tax.getParentId();
			long taxType = tax.getType();
			if (taxType == 5 || taxType == 6) {
				rate = tax.getRate();
				// Same zero-rate shortcut as applyTaxToLines: a zero tax value is stored and the
				// totals are recomputed.
				if (NumberUtil.compare(rate, null) == 0) {
					value = new BigDecimal(0);
					invoice.setTaxBaseId(baseId);
					invoice.setTaxParentId(parentId);
					invoice.setTaxValue(value);
					computeTotals(invoice);
					return;
				}
			}
			try {
				String method = tax.getMethod();

				// With a null method the value stays zero. Otherwise CodeConverter computes it
				// from the net sum, the state id, the raw value sum, the rate's name, and whether
				// GstHelper's calculation for the ledger and state is inter-state.
				if (method != null) {
					CodeConverter code = CodeConverter.getInstance();
					value = code.computeTaxAmount(NumberUtil.toDecimal(sumLineAmounts(invoice)), invoice.getStateId(),
							sumLineValues(invoice), ((TaxRate)AppContext.current().getTaxRatesById().get(taxRateId)).getName(),
							GstHelper.getInstance()
									.buildTaxCalculation(invoice.getLedgerId(), false, invoice.getState()).isInterState());
				}

				if (taxType == 5) {
					value = value.negate();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invoice.setTaxBaseId(baseId);
		invoice.setTaxParentId(parentId);
		invoice.setTaxValue(value);
		computeTotals(invoice);
	}

	/**
	 * Recomputes the round-off, grand total and total value of the invoice.
	 *
	 * @param invoice invoice whose lines and items are summed
	 */
	public final void computeTotals(Invoice invoice) {
		// Which buckets fill depends on ClockSync.isSynced(). When it is false, gross and discount
		// sums are added to the net sum. When it is true, gross and discount stay zero and are
		// replaced by the secondary and primary rate amounts computed from item entries.
		BigDecimal itemTotal = new BigDecimal("0.0");
		BigDecimal discountTotal = new BigDecimal("0.0");
		BigDecimal lineNetTotal = new BigDecimal("0.0");
		BigDecimal planChargeCut = new BigDecimal("0.0");
		BigDecimal bankEntriesTotal = new BigDecimal("0.0");
		BigDecimal otherItemTotal = new BigDecimal("0.0");
		BigDecimal bankGstEntriesTotal = new BigDecimal("0.0");
		BigDecimal otherGstItemTotal = new BigDecimal("0.0");
		BigDecimal roundOff = new BigDecimal("0.0");
		// line items totals
		for (int i = 0; i < invoice.getLines().size(); i++) {
			if (invoice.getLines().elementAt(i) instanceof OrderItem) {
				OrderItem orderItem = (OrderItem) invoice.getLines().elementAt(i);
				// Nets always count; gross and discount count only when the clock is not synced.
				if (!ClockSync.isSynced()) {
					itemTotal = itemTotal.add(AdcNumberFormatter.getDefault().setAmount(orderItem.getGross()));
					discountTotal = discountTotal.add(AdcNumberFormatter.getDefault().setAmount(orderItem.getDiscount()));
				}
				lineNetTotal = lineNetTotal.add(AdcNumberFormatter.getDefault().setAmount(orderItem.getNet()));
			} else {
				LineItem lineItem = (LineItem) invoice.getLines().elementAt(i);
				if (!ClockSync.isSynced()) {
					itemTotal = itemTotal.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getGross()));
					discountTotal = discountTotal.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getDiscount()));
				}
				lineNetTotal = lineNetTotal.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getNet()));
			}
		}
		// other items
		if (invoice.getItems() != null && !invoice.getItems().isEmpty()) {
			for (int j = 0; j < invoice.getItems().size(); j++) {
				Item item;
				item = (Item) invoice.getItems().elementAt(j);
				// Each item adds debit minus credit. When synced, kind 1 goes to the bank bucket,
				// kind 2 to the bank GST bucket, and all other kinds to the other bucket. When not
				// synced, every item goes to the other bucket.
				if ((ClockSync.isSynced()) && item.getKind() == 1) {
					bankEntriesTotal = bankEntriesTotal.add(NumberUtil.toDecimal(item.getDebit()));
					bankEntriesTotal = bankEntriesTotal.subtract(NumberUtil.toDecimal(item.getCredit()));
				} else if ((ClockSync.isSynced()) && item.getKind() == 2 ) {
					bankGstEntriesTotal = bankGstEntriesTotal.add(NumberUtil.toDecimal(item.getDebit()));
					bankGstEntriesTotal = bankGstEntriesTotal.subtract(NumberUtil.toDecimal(item.getCredit()));
				} else {
					otherItemTotal = otherItemTotal.add(NumberUtil.toDecimal(item.getDebit()));
					otherItemTotal = otherItemTotal.subtract(NumberUtil.toDecimal(item.getCredit()));
				}
			}
		}
		// The secondary rate is applied first because its result, held in itemTotal, is part of
		// the primary base below.
		if (ClockSync.isSynced()) {
			TaxRate primary1 = ((TaxRate) AppContext.current().getTaxRatesById().get(invoice.getTaxRateId()));
			TaxRate secondary1 = ((TaxRate) AppContext.current().getTaxRatesById().get(invoice.getSecondTaxRateId()));
			// A missing second tax rate id leaves the secondary amount at zero. The same holds for
			// primary1 below.
			if (secondary1 == null || (secondary1.getType() != 5 && secondary1.getType() != 6)
					|| NumberUtil.compare(secondary1.getRate(), null) != 0) {
				// With a positive base value and method "A", itemTotal becomes (planChargeCut +
				// bank) × rate / 100. planChargeCut stays zero in this method, so bank 1000 at 10
				// gives 100. A different method leaves itemTotal at zero. Type 5 negates the
				// result.
				if ((secondary1 != null) && secondary1.getBaseValue() > 0) {
					if (secondary1.getMethod().equals("A")) {
						BigDecimal secondaryBase = planChargeCut;
						secondaryBase = secondaryBase.add(bankEntriesTotal);
						itemTotal = secondaryBase.multiply(NumberUtil.toDecimal(secondary1.getRate()))
								.divide(new BigDecimal(100));
					}

					if (secondary1.getType() == 5) {
						itemTotal = itemTotal.negate();
					}
				} else {
					itemTotal = BigDecimal.ZERO;
				}

			}
			// Primary base is bank + bank GST + the secondary amount. Continuing the example, with
			// bank GST 0 and a primary rate of 5, it is (1000 + 0 + 100) × 5 / 100 = 55, stored in
			// discountTotal. A missing rate or a base value of zero or less sets it to zero.
			if (primary1 != null && (primary1.getType() == 5 || primary1.getType() == 6)
					&& NumberUtil.compare(primary1.getRate(), null) == 0) {
			} else {

				if ((primary1 != null) && primary1.getBaseValue() > 0) {
					if (primary1.getMethod().equals("A")) {

						BigDecimal primaryBase = planChargeCut;
						primaryBase = primaryBase.add(bankEntriesTotal);
						primaryBase = primaryBase.add(bankGstEntriesTotal);
						primaryBase = primaryBase.add(itemTotal);
						primaryBase = primaryBase.multiply(NumberUtil.toDecimal(primary1.getRate()))
								.divide(new BigDecimal(100));
						discountTotal = primaryBase;
					}
					if (primary1.getType() == 5) {
						discountTotal = discountTotal.negate();
					}

				} else {
					discountTotal = BigDecimal.ZERO;
				}

			}

		}
		// Grand total before adjustment is the sum of all six buckets. Synced example: 55 + 100 +
		// nets + other + 1000 + 0.
		BigDecimal total = discountTotal;
		total = total.add(itemTotal);
		total = total.add(lineNetTotal);
		total = total.add(otherItemTotal);
		total = total.add(bankEntriesTotal);
		total = total.add(bankGstEntriesTotal);

		BigDecimal temp = AdcNumberFormatter.getDefault().setAmount(total);
		// Round-off is computed only when the tax configuration's rate percent is positive;
		// otherwise zero is stored.
		if (AppContext.current().getTaxConfig().getRatePercent() > 0) {
			roundOff = CodeConverter.getInstance().roundAmount(temp);
		}
		invoice.setRoundOff(roundOff);
		// The grand total is the normalized sum plus the normalized invoice adjustment; the
		// round-off is stored separately.
		total = temp.add(AdcNumberFormatter.getDefault().setAmount(invoice.getAdjustment()));
		// set grand total
		invoice.setGrandTotal(AdcNumberFormatter.getDefault().setAmount(total));
		// The total value is the formatted net sum of the lines alone, independent of the tax and
		// item buckets.
		total = sumLineAmounts(invoice);
		// set total value
		invoice.setTotalValue(AdcNumberFormatter.getDefault().setAmount(total));
	}

	// Charge-group counterpart of computeTotals, using each charge's amount, discount and net in
	// place of gross, discount and net. The bucket rules, the secondary-then-primary order and the
	// grand total formula are the same. No round-off is stored.
	public final void computeChargeTotals(Group invoice) {
		BigDecimal total;
		BigDecimal itemTotal = new BigDecimal("0.0");
		BigDecimal discountTotal = new BigDecimal("0.0");
		BigDecimal lineNetTotal = new BigDecimal("0.0");
		BigDecimal planChargeCut = new BigDecimal("0.0");
		BigDecimal bankEntriesTotal = new BigDecimal("0.0");
		BigDecimal bankGstEntriesTotal = new BigDecimal("0.0");
		BigDecimal otherItemTotal = new BigDecimal("0.0");
		BigDecimal tempValue = new BigDecimal("0.0");
		// line items totals
		for (int i = 0; i < invoice.getCharges().size(); i++) {
			Charge charge = (Charge) invoice.getCharges().elementAt(i);
			// As for invoices, amounts and discounts count only while the clock is not synced.
			if (!ClockSync.isSynced()) {
				itemTotal = itemTotal.add(AdcNumberFormatter.getDefault().setAmount(charge.getAmount()));
				discountTotal = discountTotal.add(AdcNumberFormatter.getDefault().setAmount(charge.getDiscount()));
			}
			lineNetTotal = lineNetTotal.add(AdcNumberFormatter.getDefault().setAmount(charge.getNet()));
		}
		// other items
		if (invoice.getItems() != null && !invoice.getItems().isEmpty()) {
			for (int j = 0; j < invoice.getItems().size(); j++) {
				Item item = (Item) invoice.getItems().elementAt(j);
				// Items go to the bank, bank GST and other buckets by kind exactly as in
				// computeTotals.
				if ((ClockSync.isSynced()) && item.getKind() == 1) {
					bankEntriesTotal = bankEntriesTotal.add(NumberUtil.toDecimal(item.getDebit()));
					bankEntriesTotal = bankEntriesTotal.subtract(NumberUtil.toDecimal(item.getCredit()));
				} else if ((ClockSync.isSynced()) && item.getKind() == 2) {
					bankGstEntriesTotal = bankGstEntriesTotal.add(NumberUtil.toDecimal(item.getDebit()));
					bankGstEntriesTotal = bankGstEntriesTotal.subtract(NumberUtil.toDecimal(item.getCredit()));
				} else {
					otherItemTotal = otherItemTotal.add(NumberUtil.toDecimal(item.getDebit()));
					otherItemTotal = otherItemTotal.subtract(NumberUtil.toDecimal(item.getCredit()));
				}
			}
		}
		if (ClockSync.isSynced()) {
			TaxRate primary1 = (TaxRate) AppContext.current().getTaxRatesById().get(invoice.getTaxRateId());
			TaxRate secondary1 = (TaxRate) AppContext.current().getTaxRatesById().get(invoice.getSecondTaxRateId());

			// Types 5 and 6 whose secondary rate compares equal to null keep the unsynced
			// itemTotal, which is zero whenever this block runs.
			if (secondary1 != null && (secondary1.getType() == 5 || secondary1.getType() == 6)
					&& NumberUtil.compare(secondary1.getRate(), null) == 0) {
			} else {

				if ((secondary1 != null) && secondary1.getBaseValue() > 0) {
					if (secondary1.getMethod().equals("A")) {
						BigDecimal secondaryBase = planChargeCut;
						secondaryBase = secondaryBase.add(bankEntriesTotal);
						tempValue = secondaryBase.multiply(NumberUtil.toDecimal(secondary1.getRate()))
								.divide(new BigDecimal(100));
						itemTotal = tempValue;
					}
					if (secondary1.getType() == 5) {
						itemTotal = itemTotal.negate();
					}
				} else {
					itemTotal = BigDecimal.ZERO;
				}

			}
			if (primary1 != null && (primary1.getType() == 5 || primary1.getType() == 6)
					&& NumberUtil.compare(primary1.getRate(), null) == 0)

			{

			} else {
				// Primary base is bank + bank GST + the secondary amount just computed, times the
				// rate divided by 100, and type 5 negates it. A missing rate or a base value of
				// zero or less gives zero.
				if ((primary1 != null) && primary1.getBaseValue() > 0) {
					if (primary1.getMethod().equals("A")) {
						BigDecimal primaryBase = planChargeCut;
						primaryBase = primaryBase.add(bankEntriesTotal);
						primaryBase = primaryBase.add(bankGstEntriesTotal);
						primaryBase = primaryBase.add(itemTotal);
						primaryBase = primaryBase.multiply(NumberUtil.toDecimal(primary1.getRate()))
								.divide(new BigDecimal(100));
						discountTotal = primaryBase;
					}
					if (primary1.getType() == 5) {
						discountTotal = discountTotal.negate();
					}

				} else {
					discountTotal = BigDecimal.ZERO;
				}
			}
		}
		total = discountTotal;
		total = total.add(itemTotal);
		total = total.add(lineNetTotal);
		total = total.add(otherItemTotal);
		total = total.add(bankEntriesTotal);
		total = total.add(bankGstEntriesTotal);

		BigDecimal temp = AdcNumberFormatter.getDefault().setAmount(total);
		AppContext.current().getTaxConfig().getRatePercent();
		// The grand total adds the group's adjustment to the normalized bucket sum; no round-off
		// is applied in this path.
		total = temp.add(AdcNumberFormatter.getDefault().setAmount(invoice.getAdjustment()));
		// set grand total
		invoice.setGrandTotal(AdcNumberFormatter.getDefault().setAmount(total));

		// The total value comes from the formatted charge nets only.
		total = sumChargeAmounts(invoice);
		// set total value
		invoice.setTotalValue(AdcNumberFormatter.getDefault().setAmount(total));
	}

	// First step of the charge tax chain, mirroring applyTaxToLines over the group's charges.
	// Method "A" takes the absolute net sum × rate / 100; other methods take the raw totals ×
	// rate; type 5 negates. It always continues with applyChargeTaxFromRate.
	public final void applyChargeTax(Group group) {
		AppContext ctx = AppContext.current();
		long taxRateId = group.getTaxRateId();
		TaxRate taxRate;
		BigDecimal value = new BigDecimal(0);
		BigDecimal rate = new BigDecimal("0.00");
		long baseId = 0;
		long parentId = 0;
		if ((taxRate = (TaxRate) ctx.getTaxRatesById().get(taxRateId)) != null) {
			if (taxRate.getType() == 5 || taxRate.getType() == 6) {
			}

			baseId = taxRate.getBaseValue();
			long taxType = taxRate.getType();
			parentId = taxRate.getParentId();
			if (taxType == 5 || taxType == 6) {
				rate = taxRate.getRate();
				if (NumberUtil.compare(rate, null) == 0) {
					group.setTaxTotal(value);
					group.setBaseId(baseId);
					group.setParentId(parentId);
					// A zero-rate type 5 or 6 stores zero and moves straight to the next step.
					applyChargeTaxFromRate(taxRateId, group);
					return;
				}
			}
			try {

				if (taxRate.getMethod().equals("A")) {
					value = sumChargeAmounts(group).abs();
					value = value.multiply(
							NumberUtil.toDecimal(taxRate.getRate())).divide(new BigDecimal(100));
				} else {
					value = sumChargeValues(group);
					value = value.multiply(
							NumberUtil.toDecimal(taxRate.getRate()));
				}
				if (taxType == 5) {
					value = value.negate();
				}
			} catch (Exception e) {
				// As in applyTaxToLines, an exception leads to the next step both here and again
				// after the stores below.
				applyChargeTaxFromRate(taxRateId, group);
			}
		}
		group.setTaxTotal(value);
		group.setBaseId(baseId);
		group.setParentId(parentId);
		applyChargeTaxFromRate(taxRateId, group);
	}

	// Charge counterpart of applyTaxFromRate. It feeds the charge net and value sums to
	// CodeConverter and always ends by recomputing the group totals through the shared instance.
	private void applyChargeTaxFromRate(long taxRateId, Group invoice) {
		AppContext ctx = AppContext.current();
		long baseId = 0;
		long parentId = 0;
		BigDecimal value;
		BigDecimal rate;
		TaxRate tax;
		value = new BigDecimal(0);
		if ((tax = (TaxRate) ctx.getTaxRatesById().get(taxRateId)) != null) {
			if (tax.getType() == 5 || tax.getType() == 6) {
			}

			baseId = tax.getBaseValue();
			parentId = tax.getParentId();
			long taxType = tax.getType();
			if (taxType == 5 || taxType == 6) {
				rate = tax.getRate();
				if (NumberUtil.compare(rate, null) == 0) {
					value = new BigDecimal(0);
					invoice.setTaxBaseId(baseId);
					invoice.setTaxParentId(parentId);
					invoice.setTaxValue(value);
					getInstance().computeChargeTotals(invoice);
					return;
				}
			}
			try {
				String method = tax.getMethod();

				if (method != null) {
					CodeConverter code = CodeConverter.getInstance();
					// The inter-state flag comes from GstHelper for the group's ledger and state;
					// the tax rate is looked up again by id to pass its name.
					value = code.computeTaxAmount(NumberUtil.toDecimal(sumChargeAmounts(invoice)),
							invoice.getStateId(), sumChargeValues(invoice), 
							((TaxRate)ctx.getTaxRatesById().get(taxRateId)).getName(),
							GstHelper.getInstance()
									.buildTaxCalculation(invoice.getLedgerId(), false, invoice.getState()).isInterState());
				}

				if (taxType == 5) {
					value = value.negate();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invoice.setTaxBaseId(baseId);
		invoice.setTaxParentId(parentId);
		invoice.setTaxValue(value);
		// The totals are recomputed through getInstance() rather than this object; for calls made
		// through the singleton both are the same object.
		getInstance().computeChargeTotals(invoice);
	}
}
