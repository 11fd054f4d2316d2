/*
 * Turns ids and codes into display text by looking them up in client-side maps and caches held by
 * AppContext, AppState and SessionCache. Most methods return a field of the entry they find. On a
 * miss they return defaultName, or "#- " followed by the id when defaultName is null, and several
 * give the "#- " form whatever defaultName is. getUnitNameOrDefault, getHsnLabel and
 * getBranchLabel chain two lookups, feeding an id from the first entry into another method. Most
 * methods are static; the instance from getInstance is needed only for getNameOrDefault,
 * getUnitNameOrDefault, getHsnLabel and getBranchLabel.
 */
package com.as.client.asui.common;

import java.util.Iterator;
import java.util.Vector;

import com.as.common.EntryRef;
import com.as.common.StoreCode;
import com.as.common.StoreEntry;
import com.as.common.StoreInfo;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.DoctorInfo;
import com.as.common.messages.HsnCode;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.MachineInfo;
import com.as.common.messages.NamedGroup;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.ServiceEntry;
import com.as.common.messages.StateInfo;

public final class NameLookup {

	private static NameLookup instance = null;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static NameLookup getInstance() {
		if (instance == null) {
			instance = new NameLookup();
		}
		return instance;
	}

	public static String getLevelTitle(final long slot) {
		// Each band includes its upper limit: 50 gives Director, 51 Product Director, 1000 Product
		// Manager, 5000 Application Specialist, and 5001 or more Support Officer. Zero and
		// negative slots fall in the first band.
		if (slot <= 50) {
			return ("Director");
		} else if (slot <= 500) {
			return ("Product Director");
		} else if (slot <= 1000) {
			return ("Product Manager");
		} else if (slot <= 5000) {
			return ("Application Specialist");
		}
		return ("Support Officer");
	}

	public static String getEmployeeNameOrDefault(final long emplOyegroupid, final String defaultName) {
		NamedGroup entry;
		// On a miss defaultName is returned as given, even when it is null; the group-name lookups
		// below behave the same way.
		if ((entry = (NamedGroup) (AppContext.getInstance().findEmployeeGroup(emplOyegroupid))) != null) {
			return entry.getName();
		}
		return defaultName;
	}

	public static String getSupplierNameOrDefault(final long supplierGroupID, final String defaultName) {
		NamedGroup entry;
		if ((entry = (NamedGroup) AppContext.getInstance().findSupplierGroup(supplierGroupID)) != null) {
			return entry.getName();
		}
		return defaultName;
	}

	public static String getCategoryNameOrDefault(final long categoryid, final String defaultName) {
		NamedGroup entry;
		if ((entry = (NamedGroup) AppContext.getInstance().findCategory(categoryid)) != null) {
			return entry.getName();
		}
		return defaultName;
	}

	public static String getProductNameOrDefault(final long productId, final String defaultName) {
		PayrollEmployee entry;
		if ((entry = AppContext.getInstance().getProductMap().get(productId)) != null) {
			return entry.getProductName();
		}
		// Example: productId 42 missing from the product map with defaultName null gives "#- 42".
		if (defaultName == null) {
			return ("#- " + productId);
		}
		return defaultName;
	}

	public static String getItemNameOrDefault(final long itemid, final String defaultName) {
		ItemMaster entry;
		if ((entry = (ItemMaster) AppContext.getInstance().getItemMap().get(itemid)) != null) {
			return entry.getItemName();
		}
		if (defaultName == null) {
			return ("#- " + itemid);
		}
		return defaultName;
	}

	public static String getItemDescription(final long itemid, final String defaultName) {
		ItemMaster entry;
		if ((entry = (ItemMaster) AppContext.getInstance().getItemMap().get(itemid)) != null) {
			// A found item with no description gives an empty string. An unknown id gives "#- "
			// plus the id whatever defaultName is.
			if (entry.getDescription() == null) {
				return ("");
			}
			return entry.getDescription();
		}
		return ("#- " + itemid);
	}
	
	public static Long getBarcodeDefault(final long itemid) {
		ItemMaster entry;
		if ((entry = (ItemMaster) AppContext.getInstance().getItemMap().get(itemid)) != null) {
			return entry.getDefaultBarcode();
		}
		// Gives 0 when the item id is not in the item map.
		return 0L;
	}
	
	
	
	/**
	 * The quantity in stock of the item with that code (the stock the server sends with the login),
	 * or the default when no item has that code.
	 */
	public String getNameOrDefault(final Object code, final String defaultName) {
		// Codes are compared through String.valueOf, so a Long 12 and the string "12" match. On a
		// match, the quantity comes from the stock entry with the same id; if no stock entry has
		// it, the scan goes on to later items.
		for (Object row : AppContext.getInstance().getItemList()) {
			ItemMaster item = (ItemMaster) row;
			if (String.valueOf(item.getCode()).equals(String.valueOf(code))) {
				for (Object held : AppContext.getInstance().getStockItems()) {
					if (((ItemMaster) held).getId() == item.getId()) {
						return String.valueOf(((ItemMaster) held).getQuantity());
					}
				}
			}
		}
		return defaultName;
	}

	public static String getMedicineName(final long drugCodeId, final String defaultName) {
		PayrollEmployee entry;
		if ((entry = (PayrollEmployee) AppContext.getInstance().getMedicineCache().find(drugCodeId)) != null) {
			return entry.getMedicineName();
		}
		// defaultName is not used here: a miss always gives "#- " plus the id.
		return ("#- " + drugCodeId);
	}

	public static String getCompositionLabel(final long compositionId, final String defaultName) {
		CompanyMessage comp;
		if ((comp = (CompanyMessage) AppState.getInstance().getCompositionCache().find(compositionId)) != null) {
			// Example: name "Para" and detail "500" give "Para { 500 )".
			return comp.getName() + " { " + comp.getDetail() + " )";
		}
		if (defaultName == null) {
			return ("#- " + compositionId);
		}
		return defaultName;
	}

	public static String getCompositionName(final long compositionId, final String defaultName) {
		CompanyMessage comp;
		if ((comp = (CompanyMessage) AppState.getInstance().getCompositionCache().find(compositionId)) != null) {
			return comp.getName();
		}
		if (defaultName == null) {
			return ("#- " + compositionId);
		}
		return defaultName;
	}

	public static String getMachineName(final long machineId, final String defaultName) {
		MachineInfo myMachine;
		if ((myMachine = AppContext.getInstance().getMachineMap().get(machineId)) != null) {
			return myMachine.getMachineName();
		}
		return ("#- " + machineId);

	}

	public static String getCompositionDetail(final long detailId, final String defaultName) {
		CompanyMessage detail;
		if ((detail = (CompanyMessage) AppState.getInstance().getCompositionCache().find(detailId)) != null) {
			return detail.getDetail();
		}
		return ("#- " + detailId);

	}

	public static String getCompositionDescription(final long descId, final String defaultName) {
		CompanyMessage desc;
		if ((desc = (CompanyMessage) AppState.getInstance().getCompositionCache().find(descId)) != null) {
			return desc.getDescription();
		}
		if (defaultName == null) {
			return ("#- " + descId);
		}
		return defaultName;
	}

	public static long getIdByKey(final String key) {
		Account2 entry;
		if ((entry = AppContext.getInstance().getItemsByKey().get(key)) != null) {
			return entry.getId();
		}
		// Gives 0 when no entry has that key.
		return 0;
	}

	public final String getUnitNameOrDefault(final long factorId, final String defaultName) {
		Account2 entry;
		if ((entry = (Account2) AppContext.getInstance().getItemMap().get(factorId)) != null) {
			// The factor id first finds an entry in the item map, and that entry's unit id is then
			// looked up in the unit map with the same defaultName. A missing unit therefore still
			// falls back to defaultName, or to "#- " plus the unit id.
			return (getUnitName(entry.getUnitId(), defaultName));
		}
		if (defaultName == null) {
			return ("#- " + factorId);
		}
		return defaultName;
	}

	public static String getUnitName(final long factorId, final String defaultName) {
		Account entry;
		if ((entry = (Account) AppContext.getInstance().getUnitMap().get(factorId)) != null) {
			return entry.getUnitName();
		}
		if (defaultName == null) {
			return ("#- " + factorId);
		}
		return defaultName;
	}

	public static String getDrugCodeName(final long drugCodeId, final String defaultName) {
		HsnCode entry;
		if ((entry = AppState.getInstance().findHsnCode(drugCodeId)) != null) {
			return entry.getName();
		}
		if (defaultName == null) {
			return ("#- " + drugCodeId);
		}
		return defaultName;
	}

	public final String getHsnLabel(final long RegItemid, final String defaultName) {
		ItemMaster entry;
		if ((entry = AppContext.getInstance().getItemMasterMap().get(RegItemid)) != null) {
			// The item's HSN code id is resolved by getDrugCodeName. If that code is unknown the
			// text is "HSN #" plus the code id, for example "HSN #7"; defaultName is not used.
			return getDrugCodeName(entry.getHsnCodeId(), ("HSN #" + entry.getHsnCodeId()));
		}
		return ("#- " + RegItemid);
	}

	public static String getHsnCategoryName(final long RegItemid, final String defaultName) {
		String val = defaultName;
		// An id not in the item master map makes entry null and gives the default.
		final ItemMaster entry = AppContext.getInstance().getItemMasterMap().get(RegItemid);
		Account objGroupName;
		// Both lookups must succeed, and the item's category id is looked up in the unit map.
		// Failure at either step gives defaultName.
		if (entry != null && (objGroupName = (Account) AppContext.getInstance().getUnitMap().get(entry.getCategoryId())) != null) {
			return (objGroupName.getUnitName());
		}
		return (val);
	}

	public static String getHsnName(final long regId, final String defaultName) {
		ItemMaster entry;
		if ((entry = AppContext.getInstance().getItemMasterMap().get(regId)) != null) {
			return entry.getName();
		}
		if (defaultName == null) {
			return ("#- " + regId);
		}
		return defaultName;
	}

	public static String getStoreCodeName(final long navigationcode, final String defaultName) {
		StoreCode entry;
		if ((entry = AppContext.getInstance().getStoreCodeMap().get(navigationcode)) != null) {
			// A found code with a null name gives an empty string rather than the default.
			if (entry.getName() == null) {
				return ("");
			}
			return entry.getName();
		}
		if (defaultName == null) {
			return ("#- " + navigationcode);
		}
		return defaultName;
	}

	public static String getStoreNameOrEmpty(final long storeId, final String defaultName) {
		StoreInfo entry;
		if ((entry = AppContext.getInstance().getStoreInfoMap().get(storeId)) != null) {
			if (entry.getName() == null) {
				return ("");
			}
			return entry.getName();
		}
		return ("#- " + storeId);
	}

	public static String getStoreLabel(final long storeid, final String defaultName) {
		// Id 0 gives "Store" without any lookup.
		if (storeid == 0)
			return ("Store");
		StoreEntry entry;
		if ((entry = AppContext.getInstance().getStoreMap().get(storeid)) != null) {
			return entry.getName();
		}
		if (defaultName == null) {
			return ("#- " + storeid);
		}
		return defaultName;
	}

	public static String getContactName(final long contactid, final String defaultName) {
		DoctorInfo entry;
		if ((entry = (DoctorInfo) SessionCache.getInstance().getDoctorCache().find(contactid)) != null) {
			return entry.getName();
		}
		return ("#- " + contactid);
	}

	public static String getContactDescription(final long contactid, final String defaultName) {
		DoctorInfo entry;
		if ((entry = (DoctorInfo) SessionCache.getInstance().getDoctorCache().find(contactid)) != null) {
			return entry.getDescription();
		}
		if (defaultName == null) {
			return ("#- " + contactid);
		}
		return defaultName;
	}

	public final String getBranchLabel(final long branchcode, final String defaultName) {
		DoctorInfo branch;
		if ((branch = (DoctorInfo) SessionCache.getInstance().getDoctorCache().find(branchcode)) != null) {
			// The doctor-cache entry's store id goes through getStoreLabel with no default. Store
			// 0 gives "Store", and an unknown store gives "#- " plus its id.
			return (getStoreLabel(branch.getStoreId(), null));
		}
		return ("#- " + branchcode);
	}

	public static String getServiceName(final long entryId, final String defaultName) {
		ServiceEntry entry;
		if ((entry = (ServiceEntry) AppState.getInstance().getServiceMap().get(entryId)) != null) {
			return entry.getName();
		}
		return ("#- " + entryId);
	}

	/**
	 * The name of the state with this id, or defaultName when the id names no known state.
	 */
	public static String getStateName(final Object stateId, final String defaultName) {
		StateInfo state;
		// A null id returns defaultName without calling getState.
		if (stateId != null && (state = AppContext.getInstance().getState(stateId)) != null) {
			return state.getName();
		}
		return (defaultName);
	}

	public static Vector getDistinctValues() {
		final Vector distinctValues = new Vector();
		// Values keep first-seen order. Each id is formatted by CodeConverter.formatCode(id, 0, 0)
		// and added only if that text is not already present.
		for (Iterator iterator = SessionCache.getInstance().getEntryRefs().iterator(); iterator.hasNext();) {
			EntryRef entry = (EntryRef) iterator.next();
			if (!distinctValues.contains(CodeConverter.getInstance().formatCode(entry.getId(), 0, 0))) {
				// For an id of zero or less, an empty string is added in place of the formatted
				// code, while the check above still tests the formatted form.
				distinctValues.add(entry.getId() > 0 ? CodeConverter.getInstance().formatCode(entry.getId(), 0, 0) : "");
			}
		}
		return (distinctValues);
	}

	public static String getCustomerName(final long customerid, final String defaultName) {
		PeriodInfo customer;
		if ((customer = AppContext.getInstance().getCustomerMap().get(customerid)) != null) {
			return customer.getName();
		}
		if (defaultName == null) {
			return ("#- " + customerid);
		}
		return defaultName;
	}

}
