/*
 * Holder extending AdjustmentEntry that pairs an Object-typed process id with a String name, each
 * with a getter and a setter. Neither setter checks its input, so both fields accept null.
 */
package com.as.common.messages;

/**
 * A process message exchanged with the server.
 */
public class ProcessMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object processId;
    private String name;

    public Object getProcessId() {
        return processId;
    }

    public void setProcessId(Object processId) {
        this.processId = processId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
