/*
 * Toggle for table stretching. initialize sets the field from the Stretch flag and shows the
 * matching icon. Each run flips the field, changes the icon and saves Tick or UnTick under Stretch
 * into freshly loaded properties.
 */
package com.as.client.asui.actions;

import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.IconFactory;

import java.util.Properties;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class TableStretchAction extends CallableSystemAction {

    /**
     * Set from hasFlag in initialize, so the first toggle flips the stored value.
     */
    private boolean stretchEnabled;

    @Override
    public final void performAction() {
        stretchEnabled = !stretchEnabled;
        if (stretchEnabled) {
            setIcon(IconFactory.checkedIcon());
            // The properties are reloaded on every run before saving, not cached between runs.
            Properties properties = PreferenceStore.getInstance().loadProperties();
            PreferenceStore.getInstance().saveStretch(properties, "Tick",  "Stretch");
        } else {
            Properties properties = PreferenceStore.getInstance().loadProperties();
            // When switching off, the value is saved before the icon changes; when switching on,
            // the order is reversed. The two branches differ in nothing else.
            PreferenceStore.getInstance().saveStretch(properties, "UnTick",  "Stretch");
            setIcon(IconFactory.uncheckedIcon());
        }
    }

    @Override
    public final String getName() {
        return "Stretch";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        // The icon and the field above follow the "Stretch" flag.
        stretchEnabled = PreferenceStore.getInstance().hasFlag("Stretch");
        if (stretchEnabled) {
            setIcon(IconFactory.checkedIcon());
        } else {
            setIcon(IconFactory.uncheckedIcon());
        }
        setEnabled(false);
    }
}
