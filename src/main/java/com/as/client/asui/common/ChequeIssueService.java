package com.as.client.asui.common;


/** utility (static) */
public class ChequeIssueService {

    private static final ChequeIssueService INSTANCE = new ChequeIssueService();

    public static ChequeIssueService getInstance() {
        return INSTANCE;
    }

    public static void openIssue(long a0, String a1) {  // static openIssue(long, String) : void   [4 uses, 1 files]  args seen: ?,String | long,String
        
    }

    public void refresh(boolean a0, String a1) {  // refresh(boolean, String) : void   [2 uses, 1 files]
        
    }

    public static void refresh() {  // static refresh() : void   [2 uses, 1 files]
        
    }
}
