/*
 * Toggle menu item for the ShowTableImage preference. initialize reads the stored boolean into the
 * field and chooses the tick icon. Each run inverts the field, updates the icon and writes the new
 * value back.
 */
package com.as.client.asui.actions;

import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.Icon;

import org.openide.util.NbBundle;

public final class ShowTableImage extends ADCallableSystemAction {

    private boolean tableImageShown;

    @Override
    public final String getActionId() {
        return "com.as.client.asui.action.ShowTableImage";
    }

    @Override
    public final void performAction() {
        // For example, a stored false loads as false; the first run then makes it true, shows the
        // checked icon and saves true.
        tableImageShown = !tableImageShown;
        Icon icon = (tableImageShown) ? IconFactory.checkedIcon() : IconFactory.uncheckedIcon();
        setIcon(icon);
        PreferenceStore.getInstance().setBoolean("ShowTableImage", tableImageShown);
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(ShowTableImage.class, "CTL_ShowTableImage");
    }

    @Override
    protected final void initialize() {
        super.initialize();
        tableImageShown = PreferenceStore.getInstance().getBoolean("ShowTableImage");
        Icon icon = (tableImageShown) ? IconFactory.checkedIcon() : IconFactory.uncheckedIcon();
        setIcon(icon);
        setEnabled(false);
    }
}
