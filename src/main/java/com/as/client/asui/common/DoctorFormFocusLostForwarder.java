/*
 * Passes only focus-lost events, with its DoctorForm, to DoctorForm.access$5100; focus gains fall
 * through to the empty FocusAdapter default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormFocusLostForwarder extends FocusAdapter 
{
   DoctorFormFocusLostForwarder(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusLost(FocusEvent event) {
      DoctorForm.access$5100(this.owner, event);
   }

   private DoctorForm owner;
}
