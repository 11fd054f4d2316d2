package com.as.common.messages;

/**
 * A flow analysis request sent to the server.
 */
public class FlowAnalysisRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setter: a freshly constructed request returns null from getAnalysisType.
     */
    private String analysisType;

    public String getAnalysisType() {
        return analysisType;
    }
}
