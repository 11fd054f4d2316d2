/*
 * Timer task that shows its stored text in an info dialog over the application's parent window,
 * then cancels the owning timer so nothing else runs on it.
 */
package com.as.client.asui.common;

import java.util.TimerTask;

final class MessageTimerTask extends TimerTask {
   private String message = "";

   private DelayedTimer t;

   public MessageTimerTask(DelayedTimer owner, String message) {
      this.t = owner;
      this.message = message;
   }

   @Override
   public final void run() {
      MessageDialogs.showInfo(
         com.as.client.asui.common.AppContext.getInstance().getParentWindow(),
         this.message
      );
      this.t.timer.cancel();
   }
}
