/*
 * Menu action that selects the Qwerty keyboard layout. Running it saves its label under the
 * Keyboard key in the stored preferences and has the application context apply the layout. Each
 * getName call refreshes the tick icon from the saved layout.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.IconFactory;

import java.util.Properties;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class QwertKeyboardAction extends CallableSystemAction {

    @Override
    public final void performAction() {
        Properties properties = PreferenceStore.getInstance().getProperties();
        PreferenceStore.getInstance().saveKeyboard(properties, getName(), "Keyboard");
        AppContext.getInstance().applyKeyboardLayout();
    }

    @Override
    public final String getName() {
        String layout = PreferenceStore.getInstance().getKeyboardLayout();
        // The comparison ignores case, so qwerty and QWERTY also tick this item.
        if (layout.equalsIgnoreCase("Qwerty")) {
            setIcon(IconFactory.checkedIcon());
        } else {
            setIcon(IconFactory.uncheckedIcon());
        }
        return "Qwerty";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        setEnabled(false);
    }

    @Override
    protected final boolean asynchronous() {
        // Returns true, so the platform may run performAction off the event thread, unlike the
        // KeyPad action.
        return true;
    }
}
