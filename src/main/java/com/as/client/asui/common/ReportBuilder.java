package com.as.client.asui.common;

import com.as.common.messages.PrintSettings;
import com.as.common.messages.VoucherType;
import java.io.InputStream;
import net.sf.jasperreports.engine.JasperReport;

/** utility (static) */
public class ReportBuilder {

    public static JasperReport build(Object a0, Object a1, boolean a2) {  // static build(PrintSettings, Object, boolean) : net.sf.jasperreports.engine.JasperReport   [2 uses, 1 files]
        return null;
    }

    public static InputStream loadReport(VoucherType a0, Object a1, boolean a2) {  // static loadReport(VoucherType, Object, boolean) : java.io.InputStream   [8 uses, 1 files]  args seen: VoucherType,?,? | VoucherType,?,boolean
        return null;
    }
}
