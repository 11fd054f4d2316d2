package com.as.client.asui.actions;

import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.IconFactory;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Toggles the MultiDashboard preference and its check icon.
 */
public final class MultiDashboard extends CallableSystemAction {

    /**
     * Starts false on every run; initialize sets only the icon from the stored preference, so the
     * first toggle always stores true.
     */
    private boolean multiDashboardOn;

    @Override
    public final void performAction() {
        multiDashboardOn = !multiDashboardOn;
        if (multiDashboardOn) {
            setIcon(IconFactory.checkedIcon());
            PreferenceStore.getInstance().setBoolean("MultiDashboard", true);
        } else {
            PreferenceStore.getInstance().setBoolean("MultiDashboard", false);
            setIcon(IconFactory.uncheckedIcon());
        }
    }

    @Override
    public final String getName() {
        return "MultiDashboard";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        // Icon follows the stored preference; the field above is not set from it.
        if (PreferenceStore.getInstance().getBoolean("MultiDashboard")) {
            setIcon(IconFactory.checkedIcon());
        } else {
            setIcon(IconFactory.uncheckedIcon());
        }
        // Unlike most actions here, enabled from the start.
        setEnabled(true);
    }
}
