package com.as.client.asui.common;

import com.as.common.messages.BookEntry;
import com.as.common.messages.ModuleRequest;

/**
 * A singleton that fills in the common sender fields and the module name
 * of a passed {@code ModuleRequest} and sends it.
 */
public final class FinMessageSender {

    private static FinMessageSender instance;
    private BookEntry settings = null;
    private AppContext context = null;

    /**
     * The constructor is public, so callers can still create instances other than the shared one.
     */
    public FinMessageSender() {
        context = AppContext.getInstance();
        // The settings are read once here, so later changes to the settings do not reach an
        // existing sender.
        settings = AppState.getInstance().getSettings();
    }

    /**
     * Lazy creation without synchronization; only one-thread access guarantees a single instance.
     */
    public static FinMessageSender getInstance() {
        if (instance == null) {
            instance = new FinMessageSender();
        }
        return instance;
    }

    public final void send(ModuleRequest msg) {

        msg.setClientId(settings.getClientId());        
        msg.setTerminalId(context.getSession().getTerminal().getId());
        // The returned instance is discarded, so this call is kept only for any side effect of
        // getInstance.
        AmountFormatter.getInstance();
        msg.setTimestamp(AmountFormatter.format(context.getSession().getSessionDate()));
        msg.setModuleName("FIN");
        context.sendMessage(msg);

    }
}
