/*
 * Summarises one section, named by sec_nm. It holds a cpty_sum value typed as Object, plus the
 * total value and the tax-paid totals for cgst, igst and sgst, all kept as text.
 */
package com.as.common.gstMessages;

/**
 * A section summary record exchanged with the server.
 */
public class SectionSummary extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object cpty_sum;
    private String sec_nm;
    /**
     * The three tax-paid totals and ttl_val have setters only, so this class offers no getter for
     * reading them back.
     */
    private String ttl_txpd_cgst;
    private String ttl_txpd_igst;
    private String ttl_txpd_sgst;
    private String ttl_val;

    public void setCpty_sum(Object cpty_sum) {
        this.cpty_sum = cpty_sum;
    }

    public Object getCpty_sum() {
        return cpty_sum;
    }

    public void setSec_nm(String sec_nm) {
        this.sec_nm = sec_nm;
    }

    public String getSec_nm() {
        return sec_nm;
    }

    public void setTtl_txpd_cgst(String ttl_txpd_cgst) {
        this.ttl_txpd_cgst = ttl_txpd_cgst;
    }

    public void setTtl_txpd_igst(String ttl_txpd_igst) {
        this.ttl_txpd_igst = ttl_txpd_igst;
    }

    public void setTtl_txpd_sgst(String ttl_txpd_sgst) {
        this.ttl_txpd_sgst = ttl_txpd_sgst;
    }

    public void setTtl_val(String ttl_val) {
        this.ttl_val = ttl_val;
    }
}
