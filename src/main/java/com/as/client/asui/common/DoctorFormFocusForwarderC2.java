/*
 * Sends focus gains on the listened component to DoctorForm.access$4000 and focus losses to
 * DoctorForm.access$4100, each call carrying the DoctorForm given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormFocusForwarderC2 extends FocusAdapter 
{
   DoctorFormFocusForwarderC2(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      DoctorForm.access$4000(this.owner, event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      DoctorForm.access$4100(this.owner, event);
   }

   private DoctorForm owner;
}
