/*
 * Menu action that opens the platform Options window through OptionsDisplayer. It starts disabled
 * with no menu icon and takes its label from the CTL_OptionAction bundle key.
 */
package com.as.client.asui.actions;

import org.netbeans.api.options.OptionsDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class OptionAction extends CallableSystemAction  {

    @Override
    public final void performAction() {
        // open() shows the Options dialog on its default category.
        OptionsDisplayer.getDefault().open();
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(OptionAction.class, "CTL_OptionAction");
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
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
