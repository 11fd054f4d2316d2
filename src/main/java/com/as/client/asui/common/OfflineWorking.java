package com.as.client.asui.common;

/**
 * Opens the offline working dialog for one user from the user master settings: the user's id is
 * the designation the dialog shows and submits.
 */
public final class OfflineWorking {

    private static OfflineWorking instance;
    private final AppContext context;

    private OfflineWorking(AppContext context) {
        this.context = context;
    }

    /**
     * The first context given is kept. Later calls return the same instance whatever context they
     * pass.
     */
    public static OfflineWorking getInstance(AppContext context) {
        if (instance == null) {
            instance = new OfflineWorking(context);
        }
        return instance;
    }

    /** Shows the dialog with the user's book and machine filled in when the user has them. */
    public void openForUser(long userId) {
        OfflineWorkingDialog dialog = OfflineWorkingDialog.getInstance(context);
        // The dialog is shared, so the user is selected before it is shown.
        dialog.selectDesignation(userId);
        dialog.setLocationRelativeTo(context.getMainFrame());
        dialog.setVisible(true);
    }
}
