package com.as.client.asui.common;

import com.as.common.messages.ClientSettings;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.SearchResult;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Client-side store of data fetched once per session: doctors, barcode settings by name, entry
 * references, the heading list, and the counts of import substitutions and session records.
 */
public class SessionCache {

    /**
     * Created when the class loads, so all callers share one cache for the life of the client.
     */
    private static final SessionCache INSTANCE = new SessionCache();

    /**
     * These containers are final and never replaced; callers fill them in place, so references
     * handed out stay current.
     */
    private final ClientState.Cache doctorCache = new ClientState.Cache();
    private final Hashtable barcodeSettings = new Hashtable();
    private final Vector entryRefs = new Vector();
    private final SearchResult headingList = new SearchResult();
    private final ReportMessage importSubstitutions = new ReportMessage();
    private final ReportMessage sessionData = new ReportMessage();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    /** Doctors by id and code. */
    public ClientState.Cache getDoctorCache() {
        return doctorCache;
    }

    /** Barcode print settings by name and id. */
    public Hashtable getBarcodeSettings() {
        return barcodeSettings;
    }

    public Vector getEntryRefs() {
        return entryRefs;
    }

    public SearchResult getHeadingList() {
        return headingList;
    }

    public ReportMessage getImportSubstitutions() {
        return importSubstitutions;
    }

    public ReportMessage getSessionData() {
        return sessionData;
    }

    /** The settings of the clinic (its departments), part of the client settings the server sent. */
    public ClientSettings getClinicSettings() {
        // Not held here; each call returns whatever config AppContext holds at that moment.
        return AppContext.getInstance().getConfig();
    }
}
