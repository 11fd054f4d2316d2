/*
 * Holds a DoctorForm; keyTyped is empty and the other KeyAdapter callbacks keep their empty
 * defaults, so keys do nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DoctorFormKeyIgnoreHandlerI extends KeyAdapter 
{
   DoctorFormKeyIgnoreHandlerI(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void keyTyped(KeyEvent event) {
   }

   private DoctorForm owner;
}
