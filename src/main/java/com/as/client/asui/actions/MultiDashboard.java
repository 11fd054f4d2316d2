/*
 * Toggle menu item for the multi-dashboard preference. The field mirrors the stored MultiDashboard
 * boolean and the icon shows a tick when it is on. Each run flips both and writes the new value
 * back.
 */
package com.as.client.asui.actions;

import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.IconFactory;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class MultiDashboard extends CallableSystemAction {

    /**
     * Set from the stored preference in initialize, together with the icon.
     */
    private boolean multiDashboardOn;

    @Override
    public final void performAction() {
        // The value is flipped first and then stored, so the preference, the field and the icon
        // agree after every run.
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
        // Returns null rather than the default help context.
        return null;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        // Icon and the field above follow the stored preference.
        multiDashboardOn = PreferenceStore.getInstance().getBoolean("MultiDashboard");
        if (multiDashboardOn) {
            setIcon(IconFactory.checkedIcon());
        } else {
            setIcon(IconFactory.uncheckedIcon());
        }
        // The action is enabled from the start.
        setEnabled(true);
    }
}
