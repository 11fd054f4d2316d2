/*
 * Wraps a single section_summary value, typed as Object, with a setter and a getter; readers must
 * cast it to whatever was stored.
 */
package com.as.common.gstMessages;

/**
 * A gstr summary record exchanged with the server.
 */
public class GstrSummary extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object section_summary;

    public void setSection_summary(Object section_summary) {
        this.section_summary = section_summary;
    }

    public Object getSection_summary() {
        return section_summary;
    }
}
