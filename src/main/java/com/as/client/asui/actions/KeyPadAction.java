/*
 * Menu action that selects the keypad keyboard layout. Running it writes its own label into the
 * stored preferences under the Keyboard key and then asks the application context to apply the
 * layout. Each call to getName also refreshes the tick icon from the saved layout, so the tick
 * follows whichever layout was last stored.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.IconFactory;

import java.util.Properties;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class KeyPadAction extends CallableSystemAction {

    @Override
    public final void performAction() {
        Properties properties = PreferenceStore.getInstance().getProperties();
        // The value written is the constant label KeyPad that getName() returns, and that same
        // call updates the icon as a side effect.
        PreferenceStore.getInstance().saveKeyboard(properties, getName(), "Keyboard");
     
        AppContext.getInstance().applyKeyboardLayout();
    }

    @Override
    public final String getName() {
        String layout = PreferenceStore.getInstance().getKeyboardLayout();
        // The comparison ignores case, so a stored keypad or KEYPAD also ticks this item.
        if (layout.equalsIgnoreCase("KeyPad")) {
            setIcon(IconFactory.checkedIcon());
        }else{
            setIcon(IconFactory.uncheckedIcon());
        }
        return "KeyPad";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        // The action starts disabled and stays so until other code enables it.
        setEnabled(false);
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }
}
