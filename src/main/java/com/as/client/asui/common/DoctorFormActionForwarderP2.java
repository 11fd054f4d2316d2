/*
 * Hands each action event from the control it listens to, together with the DoctorForm it was
 * built with, to DoctorForm.access$5200.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DoctorFormActionForwarderP2 implements ActionListener 
{
   DoctorFormActionForwarderP2(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event)
   {
      DoctorForm.access$5200(this.owner, event);
      return;
   }

   private DoctorForm owner;
}
