package com.as.client.asui.common;

import com.as.common.BarcodeEntry;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.HsnCode;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Client-side store of session data the forms look up: barcodes, brands, contacts, medicines,
 * default customers, cash accounts, sale books and the GST, e-way bill and e-invoice portal
 * settings. Everything starts empty and is filled as the data arrives.
 */
public class DataCache {

    /**
     * The instance is created when the class loads, so every caller shares the same stores.
     */
    private static final DataCache INSTANCE = new DataCache();

    /**
     * Hashtable allows neither null keys nor null values; a put with null throws
     * NullPointerException.
     */
    private final Hashtable<Object, BarcodeEntry> barcodes = new Hashtable<Object, BarcodeEntry>();
    private final Hashtable brands = new Hashtable();
    private final ClientState.Cache contactCache = new ClientState.Cache();
    private final ClientState.Cache medicineCache = new ClientState.Cache();
    private final ClientState.Cache students = new ClientState.Cache();
    private final ClientState.Cache visitors = new ClientState.Cache();
    private final Vector cashAccounts = new Vector();
    private final Vector defaultCustomers = new Vector();
    private final Vector locations = new Vector();
    private final Vector saleBookIds = new Vector();
    private final Vector saleBooks = new Vector();
    private final Vector itemButtonGroups = new Vector();
    private final ConfigRequest gstSettings = new ConfigRequest();
    private final ConfigRequest ewayBillSettings = new ConfigRequest();
    private final ConfigRequest eInvoiceSettings = new ConfigRequest();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    /** The HSN entry with the given id (a number or numeric text); null when it is not known. */
    public HsnCode lookup(Object id) {
        return AppState.getInstance().getHsnById(id);
    }

    /** The brand with the given id; null when it is not known. */
    public BookEntry getBrand(Long id) {
        // A null id is answered here because Hashtable.get(null) would throw.
        return id == null ? null : (BookEntry) brands.get(id);
    }

    /** Barcodes by code. */
    public Hashtable<Object, BarcodeEntry> getBarcodes() {
        return barcodes;
    }

    public ClientState.Cache getContactCache() {
        return contactCache;
    }

    /** Medicines by id and by code. */
    public ClientState.Cache getMedicineCache() {
        return medicineCache;
    }

    public Object getStudent(Long id) {
        return students.get(id);
    }

    public Object getVisitor(Long id) {
        return visitors.get(id);
    }

    /**
     * This returns the live Vector, so a change made by any caller is seen by all others.
     */
    public Vector getCashAccounts() {
        return cashAccounts;
    }

    public Vector getDefaultCustomers() {
        return defaultCustomers;
    }

    public Vector getLocations() {
        return locations;
    }

    public Vector getSaleBookIds() {
        return saleBookIds;
    }

    public Vector getSaleBooks() {
        return saleBooks;
    }

    public Vector getItemButtonGroups() {
        return itemButtonGroups;
    }

    /** GST portal login and return period: the configuration the server sent, else an empty one. */
    public ConfigRequest getGstSettings() {
        Object config = AppState.getInstance().getGstEntry().getConfig();
        // A missing config or one of another type falls back to the same shared empty object.
        // Changes made to that object last for the session.
        return config instanceof ConfigRequest ? (ConfigRequest) config : gstSettings;
    }

    /** E-way bill portal login: the configuration the server sent, else an empty one. */
    public ConfigRequest getEwayBillSettings() {
        ConfigRequest config = AppContext.getInstance().getEwayBillConfig();
        // This falls back the same way, but only on null; the e-way bill config is already typed.
        return config != null ? config : ewayBillSettings;
    }

    /** E-invoice portal login: the configuration the server sent, else an empty one. */
    public ConfigRequest getEInvoiceSettings() {
        Object config = AppState.getInstance().getEInvoiceEntry().getConfig();
        return config instanceof ConfigRequest ? (ConfigRequest) config : eInvoiceSettings;
    }
}
