/*
 * Holds a DoctorForm while its itemStateChanged body is empty, so selection changes reaching this
 * listener cause no action.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DoctorFormItemStateHandler implements ItemListener 
{
   DoctorFormItemStateHandler(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void itemStateChanged(ItemEvent event) {
   }

   private DoctorForm owner;
}
