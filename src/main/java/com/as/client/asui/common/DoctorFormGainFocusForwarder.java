/*
 * Passes focus gains, with its DoctorForm, to DoctorForm.access$1100; focusLost is overridden with
 * an empty body, so losing focus triggers nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormGainFocusForwarder extends FocusAdapter 
{
   DoctorFormGainFocusForwarder(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      DoctorForm.access$1100(this.owner, event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
   }

   private DoctorForm owner;
}
