/*
 * Passes the component-shown event, with its DoctorForm, to DoctorForm.access$100; resize, move
 * and hide keep ComponentAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DoctorFormShownForwarder extends ComponentAdapter 
{
   DoctorFormShownForwarder(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void componentShown(ComponentEvent event)
   {
      DoctorForm.access$100(this.owner, event);
      return;
   }

   private DoctorForm owner;
}
