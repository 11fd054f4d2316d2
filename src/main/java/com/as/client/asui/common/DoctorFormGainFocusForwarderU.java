/*
 * Passes only focus gains, with its DoctorForm, to DoctorForm.access$200; focus losses fall
 * through to the empty FocusAdapter default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormGainFocusForwarderU extends FocusAdapter 
{
   DoctorFormGainFocusForwarderU(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      DoctorForm.access$200(this.owner, event);
   }

   private DoctorForm owner;
}
