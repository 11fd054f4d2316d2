/*
 * Calls key1ComboActionPerformed directly on the CrossTabDialog given at construction, passing
 * each action event on unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarActionForwarderX implements ActionListener 
{
   ToolbarActionForwarderX(CrossTabDialog owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event)
   {
      this.owner.key1ComboActionPerformed(event);
      return;
   }

   private CrossTabDialog owner;
}
