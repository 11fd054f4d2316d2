package com.as.client.asui.common;

/**
 * The stand-alone master frames opened through {@code AppContext.getMasterWindows()}; the getter
 * builds its frame once and hands the same one out until it closes. {@link DialogFrame} holds
 * them.
 */
public interface MasterWindows {

    /**
     * The cached frame keeps its last field values until MasterFrame.load clears them.
     */
    MasterFrame getBillEntryFrame(boolean b);

    com.as.client.asui.commonUI.PopupWindow getPopupWindow(boolean b);
}
