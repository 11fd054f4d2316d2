/*
 * Sends focus gains on the listened component to DoctorForm.access$1900 and focus losses to
 * DoctorForm.access$2000, each call carrying the DoctorForm given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormFocusForwarderG extends FocusAdapter 
{
   DoctorFormFocusForwarderG(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      DoctorForm.access$1900(this.owner, event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      DoctorForm.access$2000(this.owner, event);
   }

   private DoctorForm owner;
}
