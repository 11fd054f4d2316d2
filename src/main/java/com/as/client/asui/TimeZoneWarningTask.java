/*
 * Shows an error dialog with no parent saying the client works in a different time zone, naming
 * the required zone by its display name.
 */
package com.as.client.asui;

import java.util.TimeZone;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.utils.DateHelper;

final class TimeZoneWarningTask implements Runnable {
    private TimeZone zone;

    TimeZoneWarningTask(TimeZone zone) {
        this.zone = zone;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder();
        // The text is HTML markup, with a line break between the zone name and the value
        // DateHelper formats for that zone after its refresh call.
        sb.append("<html> Working in different Time Zone. <br> Required Time Zone <b>").append(this.zone.getDisplayName()).append(" <br>  ");
        DateHelper.refresh();
        sb.append(DateHelper.formatInZone(this.zone));
        sb.append(" </html>");
        MessageDialogs.showError(null, sb.toString());
    }
}
