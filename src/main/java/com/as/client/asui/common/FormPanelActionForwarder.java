package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event, together with its FormPanel2, to FormPanel2.formChanged.
 */
final class FormPanelActionForwarder implements ActionListener 
{
   FormPanelActionForwarder(FormPanel2 owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event)
   {
      this.owner.formChanged(event);
      return;
   }

   private FormPanel2 owner;
}
