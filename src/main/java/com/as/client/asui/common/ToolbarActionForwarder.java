/*
 * Calls cancelButtonActionPerformed directly on the CrossTabDialog given at construction, so that
 * method must be visible within this package.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarActionForwarder implements ActionListener 
{
   ToolbarActionForwarder(CrossTabDialog owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event)
   {
      this.owner.cancelButtonActionPerformed(event);
      return;
   }

   private CrossTabDialog owner;
}
