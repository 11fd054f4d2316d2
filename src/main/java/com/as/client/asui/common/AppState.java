package com.as.client.asui.common;

import com.as.common.ItemAllocation;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ChequeMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.ContactInfo;
import com.as.common.messages.HsnCode;
import com.as.common.messages.ItemMaster;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Client-side state of the company's masters that the forms look up: HSN codes, ledgers by kind,
 * attribute and flag maps, companies, contacts, cheque books and the like. The lists and maps start
 * empty and are filled as the master data arrives; the getters hand out the live collections.
 */
public class AppState {

    /**
     * The one shared instance, built when the class loads.
     */
    private static final AppState INSTANCE = new AppState();

    private final ClientState.Cache cache = new ClientState.Cache();
    private final ClientState.Cache compositionCache = new ClientState.Cache();
    private final Vector ledgers = new Vector();
    private final Vector agents = new Vector();
    private final Vector cashLedgers = new Vector();
    private final Hashtable qualificationCache = new Hashtable();
    private final Vector companies = new Vector();
    private final Vector shelfIds = new Vector();
    private final Hashtable attributes = new Hashtable();
    private final Hashtable bookEntries = new Hashtable();
    private final Vector<ChequeMessage> chequeMessages = new Vector<ChequeMessage>();
    private final Hashtable contacts = new Hashtable();
    private final Hashtable currencyRates = new Hashtable();
    private final Hashtable foExtraColors = new Hashtable();
    private final Hashtable imExtraColors = new Hashtable();
    private final Hashtable itemAttributes = new Hashtable();
    private final Vector jobWorkers = new Vector();
    private final Vector modes = new Vector();
    private final Vector otherLedgers = new Vector();
    private final Vector outSourceAccounts = new Vector();
    private final Hashtable personCache = new Hashtable();
    private final Hashtable serviceMap = new Hashtable();
    private final Vector transportClasses = new Vector();
    /**
     * Volatile, so a value set on one thread is seen by readers on others. settings starts as
     * null, so getSettings may return null; the GST and e-invoice entries start as empty BookEntry
     * objects.
     */
    private volatile BookEntry settings;
    private volatile BookEntry gstEntry = new BookEntry();
    private volatile BookEntry eInvoiceEntry = new BookEntry();

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** Persons (students, patients, employees) by registration number: those the server sent. */
    public ClientState.Cache getCache() {
        // Refilled from the "students" master on every call. A person with a registration number
        // already held replaces the earlier one, and entries are never removed here. Every element
        // must be a CompanyMessage or the cast throws.
        for (Object person : AppContext.getInstance().list("students")) {
            if (((CompanyMessage) person).getRegistrationNo() != null) {
                cache.put(((CompanyMessage) person).getRegistrationNo(), person);
            }
        }
        return cache;
    }

    /** Compositions and other company details by id. */
    public ClientState.Cache getCompositionCache() {
        return compositionCache;
    }

    /** Contact persons, looked up by id. */
    public ClientState.Cache getContactCache() {
        return DataCache.getInstance().getContactCache();
    }

    // ---- HSN codes -------------------------------------------------------------------------

    /** The HSN codes the server sent (master "hsnCodes"). */
    public Vector getHsnCodes() {
        return AppContext.getInstance().list("hsnCodes");
    }

    /** The HSN codes as text, "All" first when asked. */
    public Vector getHsnCodes(boolean withAll) {
        Vector codes = new Vector();
        if (withAll) {
            codes.add("All");
        }
        for (Object o : getHsnCodes()) {
            codes.add(((HsnCode) o).getCode());
        }
        return codes;
    }

    /** The HSN entry with the given code (text) or id (number); null when there is none. */
    public HsnCode findHsnCode(Object codeOrId) {
        if (codeOrId == null) {
            return null;
        }
        // A Number is matched on the id; anything else is matched on its trimmed text ignoring
        // case, so " 6109 " finds code "6109". The first match wins.
        boolean byId = codeOrId instanceof Number;
        String text = codeOrId.toString().trim();
        for (Object o : getHsnCodes()) {
            HsnCode h = (HsnCode) o;
            if (byId ? h.getId() == ((Number) codeOrId).longValue() : text.equalsIgnoreCase(h.getCode())) {
                return h;
            }
        }
        return null;
    }

    /** The HSN entry with the given id (a number or numeric text). */
    public HsnCode getHsnById(Object id) {
        // toDecimal also takes numeric text, and longValue drops any fraction, so "15" and "15.9"
        // both look up id 15.
        return id == null ? null : findHsnCode(Long.valueOf(NumberUtil.toDecimal(id).longValue()));
    }

    public HsnCode getHsnCode(Object codeOrId) {
        // Text is always looked up as a code, so "15" here finds code 15, not id 15; every other
        // value is looked up as an id.
        return codeOrId instanceof String ? findHsnCode(codeOrId) : getHsnById(codeOrId);
    }

    public HsnCode getHsnByCode(String code) {
        return findHsnCode(code);
    }

    // ---- ledgers and accounts --------------------------------------------------------------

    public Collection getLedgers() {
        return ledgers;
    }

    public Collection getOtherLedgers() {
        return otherLedgers;
    }

    public Vector getAgents() {
        return agents;
    }

    public Vector getCashLedgers() {
        return cashLedgers;
    }

    public Vector<Object> getCashAccounts() {
        return cashLedgers;
    }

    public Vector<Object> getLedgerAccounts() {
        return ledgers;
    }

    public Vector getOutSourceAccounts() {
        return outSourceAccounts;
    }

    public Vector getJobWorkers() {
        return jobWorkers;
    }

    /** The ledger accounts of the group (all of them for group 0). */
    public Vector getAccountsByGroup(long groupId) {
        Vector result = new Vector();
        for (Object o : AppContext.getInstance().getAccounts()) {
            if (o instanceof Account2 && (groupId == 0 || NumberUtil.isEqual(((Account2) o).getGroupId(), groupId))) {
                result.add(o);
            }
        }
        return result;
    }

    /** The ledger the forms start on (none chosen: 0). */
    public long getLedgerId() {
        return 0L;
    }

    /** The branch the client works for (head office: 0). */
    public long getBranchId() {
        return 0L;
    }

    // ---- companies, messages, contacts ------------------------------------------------------

    /** The company record (branch, firm) with the given id. */
    public CompanyMessage getCompany(Object id) {
        return findMessage(NumberUtil.toDecimal(id).longValue());
    }

    public CompanyMessage findMessage(long id) {
        // Vector's own methods lock on the vector itself, so holding that lock keeps adds and
        // removes from running during the scan.
        synchronized (companies) {
            for (Object o : companies) {
                if (((CompanyMessage) o).getId() == id) {
                    return (CompanyMessage) o;
                }
            }
        }
        return null;
    }

    public ContactInfo getContact(Long id) {
        // Hashtable.get throws on a null key, hence the guard. The stored keys must be Long for a
        // match.
        return id == null ? null : (ContactInfo) contacts.get(id);
    }

    public Vector<ChequeMessage> getChequeMessages() {
        return chequeMessages;
    }

    /** The offline counters registered (sale book and machine number), as the login sends them. */
    public Vector getDesignations() {
        return AppContext.getInstance().list("designationMessages");
    }

    /** Qualifications by name. */
    public Hashtable getQualificationCache() {
        return qualificationCache;
    }

    public Hashtable getPersonCache() {
        return personCache;
    }

    /** Names of the medicines already in the master. */
    public Vector getMedicineIndex() {
        Vector names = new Vector();
        for (Object medicine : AppContext.getInstance().list("medicines")) {
            names.add(AppContext.property(medicine, "getName"));
        }
        return names;
    }

    // ---- items -----------------------------------------------------------------------------

    /** The details (type, style and size) of every item, as the barcode preview reads them. */
    public Vector getItemList() {
        Vector details = new Vector();
        for (Object item : AppContext.getInstance().getItemsById().values()) {
            // Items without details are passed over; details are appended in the item map's order.
            Vector ofItem = ((ItemMaster) item).getItemDetails();
            if (ofItem != null) {
                details.addAll(ofItem);
            }
        }
        return details;
    }

    /** The item with the given id (all items as a list for id 0). */
    public Object getItem(long id) {
        // Id 0 returns a Vector, not an item, so callers must check the type of what comes back.
        // An unknown id gives whatever the map returns for a missing key.
        return id == 0 ? new Vector(AppContext.getInstance().getItemsById().values()) : AppContext.getInstance().getItemsById().get(Long.valueOf(id));
    }

    /**
     * The item of that name; a ledger's key ({@link NumberUtil#toKey}) names instead the ledgers
     * a credit on that ledger's voucher can go to: those of the groups of the Sundry Debtors.
     */
    public Object getItemByName(Object name) {
        // Text that is all digits, a semicolon, then anything (for example "12;Cash") is taken as
        // a ledger's key and returns a Vector of ledgers, not an item. The test runs on the
        // untrimmed text, so a leading space sends the key to the item lookup.
        if (name != null && name.toString().matches("\\d+;.*")) {
            Vector debtors = new Vector();
            for (Account2 ledger : AppContext.getInstance().getAccounts()) {
                Object group = AppContext.getInstance().getGroupsById().get(ledger.getGroupId());
                // The category must equal "Sundry Debtors" exactly, case included. Ledgers whose
                // group is missing or not an Account are left out.
                if (group instanceof Account && "Sundry Debtors".equals(((Account) group).getCategory())) {
                    debtors.add(ledger);
                }
            }
            return debtors;
        }
        return name == null ? null : AppContext.getInstance().getItemsByName().get(name.toString().trim());
    }

    public Vector getAllShelfIds() {
        return shelfIds;
    }

    /** The item attributes' definitions by id (master "attributeDefinitions"). */
    public Hashtable getAttributeDefinitionMap() {
        return AppContext.getInstance().byId("attributeDefinitions");
    }

    /** The item attributes by attribute id, each naming its definition (master "attributes"). */
    public Hashtable getAttributeMap() {
        return AppContext.getInstance().byProperty("attributes", "getAttributeId");
    }

    public Hashtable getAttributes() {
        return attributes;
    }

    /** The attributes each item's lines take, by item id, as the login sends them. */
    public Hashtable getItemAttributeMap() {
        return AppContext.getInstance().master("itemAttributeMap", Hashtable::new);
    }

    public Hashtable getItemAttributes() {
        return itemAttributes;
    }

    /** The attributes the lines of an item group's items take, by group id, as the login sends them. */
    public Hashtable getGroupAttributeMap() {
        return AppContext.getInstance().master("groupAttributeMap", Hashtable::new);
    }

    public Hashtable getFoExtraColors() {
        return foExtraColors;
    }

    public Hashtable getImExtraColors() {
        return imExtraColors;
    }

    public Hashtable getServiceMap() {
        return serviceMap;
    }

    /**
     * The allocation row of the item in the rows given (an ItemAllocation with that item id and
     * style; allocations carry no type), null when there is none.
     */
    public ItemAllocation findAllocation(Vector rows, Object itemId, Object typeId, Object styleId) {
        if (rows == null) {
            return null;
        }
        // Rows that are not ItemAllocation are passed over, and the first row matching both item
        // and style is returned.
        for (Object o : rows) {
            if (o instanceof ItemAllocation) {
                ItemAllocation a = (ItemAllocation) o;
                if (NumberUtil.compareValues(a.getItemId(), itemId) == 0 && NumberUtil.compareValues(a.getStyleId(), styleId) == 0) {
                    return a;
                }
            }
        }
        return null;
    }

    /**
     * The items to label for a purchase order: one rate record per transaction line of the order,
     * with the item, type and style, quantity and rate, the item's name and code, and the order
     * number and date.
     */
    public Vector buildItemTransaction(com.as.common.messages.Invoice order) {
        Vector records = new Vector();
        // No order, or an order without lines, gives an empty list.
        if (order == null || order.getItemTransactions() == null) {
            return records;
        }
        for (Object o : order.getItemTransactions()) {
            if (!(o instanceof com.as.common.ItemTransaction)) {
                continue;
            }
            com.as.common.ItemTransaction line = (com.as.common.ItemTransaction) o;
            com.as.common.RateRecord record = new com.as.common.RateRecord();
            record.setItemId(line.getItemId());
            record.setTypeId(line.getItemTypeId());
            record.setStyleId(line.getStyleId());
            record.setQuantity(line.getQuantity());
            record.setRate(line.getRate());
            // An item missing from the master leaves the record's name and article number unset.
            Object item = AppContext.getInstance().getItemsById().get(Long.valueOf(line.getItemId()));
            if (item instanceof com.as.common.messages.ItemMaster) {
                record.setItemName(((com.as.common.messages.ItemMaster) item).getName());
                record.setArticleNo(((com.as.common.messages.ItemMaster) item).getCode());
            }
            record.setInvoiceNo(order.getOrderNumber());
            // The order date is preferred; the invoice date stands in when there is none.
            record.setDate(order.getOrderDate() != null ? order.getOrderDate() : order.getDate());
            records.add(record);
        }
        return records;
    }

    // ---- books, modes, currencies, settings ---------------------------------------------------

    public Hashtable getBookEntries() {
        return bookEntries;
    }

    /** The sale books (ledgers a sale is booked in), as the login sends them. */
    public Collection getSaleBooks() {
        return AppContext.getInstance().list("saleBooks");
    }

    public Vector getModes() {
        return modes;
    }

    /** Takes the currency rates the login sends (code to rate against the company's currency). */
    public void setCurrencyRates(Map rates) {
        // Replaces every earlier rate. Hashtable rejects null keys and values, so the map given
        // must hold none, and a null map throws.
        currencyRates.clear();
        currencyRates.putAll(rates);
    }

    public Vector getTransportClasses() {
        return transportClasses;
    }

    /** Currency codes with a known rate. */
    public Vector getCurrencies() {
        // A copy of the codes, in the Hashtable's order, not sorted.
        return new Vector(currencyRates.keySet());
    }

    /** Rate of the currency against the company's (1 when not known). */
    public BigDecimal getCurrencyRate(String currency) {
        // The code is trimmed, so "USD " finds "USD". A null or unknown code gives 1, so amounts
        // pass through unconverted.
        Object rate = currency == null ? null : currencyRates.get(currency.trim());
        return rate == null ? BigDecimal.ONE : NumberUtil.toDecimal(rate);
    }

    public BookEntry getSettings() {
        return settings;
    }

    public BookEntry getGstEntry() {
        return gstEntry;
    }

    public BookEntry getEInvoiceEntry() {
        return eInvoiceEntry;
    }

    public void setGstEntry(BookEntry gstEntry) {
        this.gstEntry = gstEntry;
    }

    public void setEInvoiceEntry(BookEntry eInvoiceEntry) {
        this.eInvoiceEntry = eInvoiceEntry;
    }
}
