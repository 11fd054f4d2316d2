/*
 * Hands each action event from the control it listens to, together with the DoctorForm it was
 * built with, to DoctorForm.access$3600.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DoctorFormActionForwarderW implements ActionListener 
{
   DoctorFormActionForwarderW(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void actionPerformed(ActionEvent event)
   {
      DoctorForm.access$3600(this.owner, event);
      return;
   }

   private DoctorForm owner;
}
