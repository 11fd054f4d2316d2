/*
 * Toggle for serial number display, backed by the AsView preference. initialize loads the stored
 * boolean, sets the tick icon and copies the value into the static
 * WindowPlacement.serialNumberShown. Each run flips the value and updates the icon, the preference
 * and that static field together.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.WindowPlacement;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.IconFactory;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class SerialNumberDisplayAction extends CallableSystemAction {

    private boolean serialNumberShown;

    @Override
    public final void performAction() {
        serialNumberShown = !serialNumberShown;
        if (serialNumberShown) {
            setIcon(IconFactory.checkedIcon());
        } else {
            setIcon(IconFactory.uncheckedIcon());
        }
        PreferenceStore.getInstance().setBoolean("AsView", serialNumberShown);
        // Copies the new value into WindowPlacement so that it matches the stored preference.
        WindowPlacement.serialNumberShown = serialNumberShown;
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(SerialNumberDisplayAction.class, "CTL_SrNoDisplay");
    }

    @Override
    protected final void initialize() {
        super.initialize();
        serialNumberShown = PreferenceStore.getInstance().getBoolean("AsView");
        if (serialNumberShown) {
            setIcon(IconFactory.checkedIcon());
        } else {
            setIcon(IconFactory.uncheckedIcon());
        }
        // The static field is also set at initialization, so WindowPlacement holds the saved value
        // before the item is ever clicked.
        WindowPlacement.serialNumberShown = serialNumberShown;
        setEnabled(false);
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }
}
