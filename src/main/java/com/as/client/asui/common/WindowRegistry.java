package com.as.client.asui.common;

/**
 * The registry of the client's windows and dialogs: each getter builds its window once and hands
 * the same one out until it closes. {@link DialogFrame} is the registry; the client finds it
 * through the default lookup.
 */
public interface WindowRegistry {

    LoginDialog getLoginDialog(boolean b);

    ResetPasswordDialog getResetPasswordDialog(boolean b);

    /**
     * Unlike the other getters this one returns void, so callers get no window back from the
     * registry.
     */
    void getBarcodeVerifyWindow(boolean b);

    AllocationDialog getAllocationDialog(boolean b);

    com.as.client.asui.commonUI.SalePurchaseOtherDetails getSalePurchaseOtherDetails(boolean b, com.as.interfaces.OtherDetailsOwner parentDialog);
}
