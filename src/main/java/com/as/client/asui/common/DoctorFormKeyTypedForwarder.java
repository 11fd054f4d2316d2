/*
 * Passes each typed-key event, with its DoctorForm, to DoctorForm.access$2100; presses and
 * releases keep KeyAdapter's empty defaults and are ignored.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DoctorFormKeyTypedForwarder extends KeyAdapter 
{
   DoctorFormKeyTypedForwarder(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void keyTyped(KeyEvent event) {
      DoctorForm.access$2100(this.owner, event);
   }

   private DoctorForm owner;
}
