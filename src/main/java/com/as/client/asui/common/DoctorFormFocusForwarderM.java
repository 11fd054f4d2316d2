/*
 * Sends focus gains on the listened component to DoctorForm.access$2500 and focus losses to
 * DoctorForm.access$2600, each call carrying the DoctorForm given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormFocusForwarderM extends FocusAdapter 
{
   DoctorFormFocusForwarderM(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      DoctorForm.access$2500(this.owner, event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      DoctorForm.access$2600(this.owner, event);
   }

   private DoctorForm owner;
}
