package com.as.interfaces;

import com.as.common.messages.SessionMessage;
import javax.swing.JPanel;

/**
 * Life cycle of a transaction panel shown in a window: open, activate, refresh, close.
 */
public interface TransactionView {
    JPanel getPanel();
    void onInit();
    void onOpen();
    void onActivate();
    void onDeactivate();
    void onRefresh();
    void onDispose();
    /**
     * beforeClose and onDispose are separate steps of closing.
     */
    void beforeClose();
    void applyPermissions();
    void setupFocusOrder();
    /**
     * Hands the panel its session message.
     */
    void setSession(SessionMessage session);
}
