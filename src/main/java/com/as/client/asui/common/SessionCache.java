package com.as.client.asui.common;

import com.as.common.messages.ReportMessage;
import com.as.common.messages.SearchResult;
import java.util.Vector;

/** singleton service */
public class SessionCache {

    private static final SessionCache INSTANCE = new SessionCache();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    public Object getDoctorCache() {  // getDoctorCache() : ?   [8 uses, 2 files]  result then .find, .get
        return null;
    }

    public Vector getBarcodeSettings() {  // getBarcodeSettings() : Vector {chain->jdk (of 5)}   [4 uses, 1 files]  result then .get
        return new Vector();
    }

    public Object getClinicSettings() {  // getClinicSettings() : ?   [2 uses, 1 files]  result then .getDepartmentNames
        return null;
    }

    public Vector getEntryRefs() {  // getEntryRefs() : Vector {chain->jdk (of 2)}   [2 uses, 1 files]  result then .iterator
        return new Vector();
    }

    public SearchResult getHeadingList() {  // getHeadingList() : SearchResult {chain->members only, weak (of 14)}   [2 uses, 1 files]  result then .getItems
        return null;
    }

    public ReportMessage getImportSubstitutions() {  // getImportSubstitutions() : ReportMessage {chain->members only, weak}   [2 uses, 1 files]  result then .getCount
        return null;
    }

    public ReportMessage getSessionData() {  // getSessionData() : ReportMessage {chain->members only, weak}   [2 uses, 1 files]  result then .getCount
        return null;
    }
}
