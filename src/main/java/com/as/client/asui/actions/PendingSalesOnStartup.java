/*
 * Check-box style menu item for the PendingSaleStartup preference. initialize loads the stored
 * boolean into the field and picks the icon. Each run inverts the field, swaps the icon and stores
 * the new value.
 */
package com.as.client.asui.actions;

import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.Icon;

import org.openide.util.NbBundle;

public final class PendingSalesOnStartup extends ADCallableSystemAction {

    private boolean startupEnabled;

    @Override
    public final String getActionId() {
        // This id is dotted, unlike the dash-separated ids of several sibling actions.
        return "com.as.client.asui.action.PendingSalesOnStartup";
    }

    @Override
    public final void performAction() {
        startupEnabled = !startupEnabled;
        Icon icon = (startupEnabled) ? IconFactory.checkedIcon() : IconFactory.uncheckedIcon();
        setIcon(icon);
        PreferenceStore.getInstance().setBoolean("PendingSaleStartup", startupEnabled);
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(PendingSalesOnStartup.class, "CTL_PendingSaleStartup");
    }

    @Override
    protected final void initialize() {
        super.initialize();
        startupEnabled = PreferenceStore.getInstance().getBoolean("PendingSaleStartup");
        Icon icon = (startupEnabled) ? IconFactory.checkedIcon() : IconFactory.uncheckedIcon();
        setIcon(icon);
        // The action is created disabled, even though the icon already reflects the preference.
        setEnabled(false);
    }
}
