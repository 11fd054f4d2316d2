package com.as.interfaces.UiFiles;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Base of the client's menu actions: a callable system action that also names a stable action id,
 * by which the client enables and disables it.
 */
public abstract class ADCallableSystemAction extends CallableSystemAction {

    /**
     * The stable id of this action, e.g. "com-as-client-asui-actions-Login".
     */
    public abstract String getActionId();

    /** No help page unless the action names one. */
    @Override
    public HelpCtx getHelpCtx() {
        // DEFAULT_HELP names no help topic; a subclass overrides this to point at one.
        return HelpCtx.DEFAULT_HELP;
    }
}
