/*
 * Holds a DoctorForm but overrides both focus callbacks with empty bodies, so attaching it leaves
 * focus changes with no effect here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DoctorFormIdleFocusHandlerG extends FocusAdapter 
{
   DoctorFormIdleFocusHandlerG(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
   }

   @Override
   public final void focusLost(FocusEvent event) {
   }

   private DoctorForm owner;
}
