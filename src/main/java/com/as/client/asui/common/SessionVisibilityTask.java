/*
 * Runnable that shows the AppContext's mainFrame, reading that field when run rather than at
 * construction.
 */
package com.as.client.asui.common;

final class SessionVisibilityTask implements Runnable
{
    private AppContext owner;

    SessionVisibilityTask(AppContext appContext)
    {
        this.owner = appContext;
    }

    public final void run()
    {
        this.owner.mainFrame.setVisible(true);
    }
}
