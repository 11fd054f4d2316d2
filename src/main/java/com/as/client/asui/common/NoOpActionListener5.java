/*
 * Keeps a ControlPanel reference while actionPerformed has an empty body, so any action event sent
 * to this listener is simply dropped.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener5 implements ActionListener 
{
   NoOpActionListener5(ControlPanel owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
   }

   private ControlPanel owner;
}
