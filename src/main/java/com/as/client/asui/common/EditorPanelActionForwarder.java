/*
 * Hands each action event from the control it listens to, together with the EditorPanel it was
 * built with, to EditorPanel.access$6100.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorPanelActionForwarder implements ActionListener 
{
   EditorPanelActionForwarder(EditorPanel owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event)
   {
      EditorPanel.access$6100(this.owner, event);
      return;
   }

   private EditorPanel owner;
}
