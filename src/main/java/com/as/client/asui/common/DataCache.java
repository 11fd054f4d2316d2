package com.as.client.asui.common;

import com.as.common.SessionRecord;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JTextField;

/** singleton service */
public class DataCache {

    private static final DataCache INSTANCE = new DataCache();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public JTextField lookup(Object a0) {  // lookup(Object) : JTextField {chain->jdk (of 12)}   [6 uses, 2 files]  args seen: int | Long | Object | String  result then .getName
        return null;
    }

    public Vector getBarcodes() {  // getBarcodes() : Vector {chain->jdk (of 5)}   [4 uses, 1 files]  result then .get
        return new Vector();
    }

    public JTextField getBrand(Long a0) {  // getBrand(Long) : JTextField {chain->jdk (of 12)}   [6 uses, 1 files]  result then .getName
        return null;
    }

    public Vector getCashAccounts() {  // getCashAccounts() : Vector {chain->jdk}   [2 uses, 1 files]  result then .elementAt
        return new Vector();
    }

    public Vector getContactCache() {  // getContactCache() : Vector {chain->jdk (of 5)}   [4 uses, 1 files]  result then .get
        return new Vector();
    }

    public Vector getDefaultCustomers() {  // getDefaultCustomers() : Vector {chain->jdk}   [4 uses, 1 files]  result then .elementAt, .isEmpty
        return new Vector();
    }

    public SessionRecord getEInvoiceSettings() {  // getEInvoiceSettings() : SessionRecord {chain->members only, weak}   [4 uses, 1 files]  result then .getPassword, .getUserName
        return null;
    }

    public SessionRecord getEwayBillSettings() {  // getEwayBillSettings() : SessionRecord {chain->members only, weak}   [4 uses, 1 files]  result then .getPassword, .getUserName
        return null;
    }

    public Object getGstSettings() {  // getGstSettings() : ?   [6 uses, 1 files]  result then .getPassword, .getRows, .getUserName
        return null;
    }

    public Object getItemButtonGroups() {  // getItemButtonGroups() : Object   [2 uses, 1 files]
        return null;
    }

    public Vector getLocations() {  // getLocations() : Vector {chain->jdk}   [2 uses, 1 files]  result then .elementAt
        return new Vector();
    }

    public Hashtable getMedicineCache() {  // getMedicineCache() : Hashtable {chain->jdk (of 2)}   [4 uses, 1 files]  result then .get, .put
        return new Hashtable();
    }

    public Vector getSaleBookIds() {  // getSaleBookIds() : Vector {chain->jdk}   [4 uses, 1 files]  result then .elementAt, .isEmpty
        return new Vector();
    }

    public Vector getSaleBooks() {  // getSaleBooks() : Vector {chain->jdk}   [2 uses, 1 files]  result then .elementAt
        return new Vector();
    }

    public Object getStudent(Long a0) {  // getStudent(Long) : ?   [2 uses, 1 files]
        return null;
    }

    public Object getVisitor(Long a0) {  // getVisitor(Long) : ?   [2 uses, 1 files]
        return null;
    }
}
