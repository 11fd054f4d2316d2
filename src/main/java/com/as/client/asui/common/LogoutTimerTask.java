/*
 * Timer task that cancels its owner's timer, which stops any further scheduled work, then logs the
 * application out.
 */
package com.as.client.asui.common;

import java.util.TimerTask;

final class LogoutTimerTask extends TimerTask {
   private DelayedTimer t;

   LogoutTimerTask(DelayedTimer owner) {
      this.t = owner;
   }

   @Override
   public final void run() {
      this.t.timer.cancel();
      AppContext.getInstance().logout();
   }
}
