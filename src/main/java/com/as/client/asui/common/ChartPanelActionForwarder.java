/*
 * Hands each action event from the control it listens to, together with the ChartPanel it was
 * built with, to ChartPanel.access$5300.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChartPanelActionForwarder implements ActionListener 
{
   ChartPanelActionForwarder(ChartPanel owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event)
   {
      ChartPanel.access$5300(this.owner, event);
      return;
   }

   private ChartPanel owner;
}
