/*
 * Sends focus gains on the listened component to DoctorForm.access$4400 and focus losses to
 * DoctorForm.access$4500, each call carrying the DoctorForm given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormFocusForwarderH extends FocusAdapter 
{
   DoctorFormFocusForwarderH(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      DoctorForm.access$4400(this.owner, event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      DoctorForm.access$4500(this.owner, event);
   }

   private DoctorForm owner;
}
