package com.as.interfaces.UiFiles;

import com.as.common.AdjustmentEntry;
import com.as.common.BaseMessage;
import javax.swing.ComboBoxModel;

/**
 * Model behind a report panel: gives its print types, prints the chosen one, and takes the report
 * data the server sent and the panel's zero-balance and print-type changes.
 */
public interface ReportTableModel extends ReportTableHandler {
    ComboBoxModel getPrintTypeModel();
    void print(int printType);
    void onPrintTypeChanged();
    void setShowZeroBalance(Boolean show);

    /** Report data from the server; models that read a BaseMessage get it there. */
    default void setData(AdjustmentEntry data) {
        // Other AdjustmentEntry values are dropped unless a model overrides this method.
        if (data instanceof BaseMessage) {
            // The cast selects the BaseMessage overload, so this does not call itself.
            setData((BaseMessage) data);
        }
    }

    /** Report data read as a BaseMessage; the other models take it in setData(AdjustmentEntry). */
    default void setData(BaseMessage data) {
    }
}
