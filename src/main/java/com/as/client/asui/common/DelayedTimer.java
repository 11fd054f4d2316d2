/*
 * Schedules one delayed task on a private timer: after the given minutes it shows a message or
 * logs out, and that task then cancels the timer.
 */
package com.as.client.asui.common;

import java.util.Timer;

public final class DelayedTimer {
   Timer timer = new Timer();

   // the delay is given in minutes
   public DelayedTimer(long minutes, String message) {
      // Minutes become milliseconds, so 5 minutes is 300000 ms.
      this.timer.schedule(new MessageTimerTask(this, message), minutes * 60L * 1000L);
   }

   public DelayedTimer(long minutes) {
      this.timer.schedule(new LogoutTimerTask(this), minutes * 60L * 1000L);
   }
}
