package com.as.common.messages;

/**
 * A process message exchanged with the server.
 */
public class ProcessMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object processId;

    public Object getProcessId() {
        return processId;
    }
}
