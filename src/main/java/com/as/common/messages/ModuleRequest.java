/*
 * Plain mutable holder extending AdjustmentEntry. A caller fills module name, action, GST number,
 * client id, terminal id and timestamp through setters, and the class itself declares getters only
 * for action and GST number.
 */
package com.as.common.messages;

/**
 * A module request sent to the server.
 */
public class ModuleRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String moduleName;
    private String action;
    private String gstNumber;
    /**
     * Declared as Object, so the setter takes any value, including null, without conversion or
     * checks.
     */
    private Object clientId;
    private long terminalId;
    private Object timestamp;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setClientId(Object clientId) {
        this.clientId = clientId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public String getAction() {
        return action;
    }

    public String getGstNumber() {
        return gstNumber;
    }
}
