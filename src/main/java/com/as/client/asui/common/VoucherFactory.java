package com.as.client.asui.common;

import com.as.common.messages.InvoiceDraft;
import java.util.Vector;

/** utility (static) */
public class VoucherFactory {

    public static Object createAdjustment(Object a0, Object a1, Object a2, String a3, Object a4, Object a5, Object a6, String a7) {  // static createAdjustment(Object, Object, Object, String, Object, Object, Object, String) : Object   [2 uses, 1 files]  args seen: ?,?,?,String,?,null,null,String | Object,Object,Object,String,Object,null,null,String
        return null;
    }

    public static InvoiceDraft createVoucher(long a0, Object a1, String a2, Vector a3) {  // static createVoucher(long, Object, String, Vector) : InvoiceDraft   [2 uses, 1 files]  args seen: ?,?,String,Vector | long,Object,String,Vector
        return null;
    }
}
