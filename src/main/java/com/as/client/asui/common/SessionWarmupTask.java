/*
 * When run, refreshes ChequeIssueService only if the session mode id is 14, then calls
 * ChequeIssueService.getInstance() in every case. The package-visible constructor with a byte
 * marker delegates to the private one.
 */
package com.as.client.asui.common;

final class SessionWarmupTask implements Runnable
{
    private AppContext owner;

    private SessionWarmupTask(AppContext appContext)
    {
        this.owner = appContext;
    }

    public final void run()
    {
        if (this.owner.getSessionInfo().getModeId() == 14)
        {
            ChequeIssueService.getInstance();
            ChequeIssueService.refresh();
        }

        ChequeIssueService.getInstance();
    }

    SessionWarmupTask(AppContext appContext, byte marker)
    {
        this(appContext);
    }
}
