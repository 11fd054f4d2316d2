/*
 * Holds a DoctorForm; mouseEntered is empty and every other MouseAdapter callback keeps its empty
 * default, so mouse events do nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoctorFormMouseEnterHandler extends MouseAdapter 
{
   DoctorFormMouseEnterHandler(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void mouseEntered(MouseEvent event) {
   }

   private DoctorForm owner;
}
