/*
 * On each mouse click, moves keyboard focus to the DoctorForm's entryField component so typing
 * goes there.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PanelClickFocusHandler extends MouseAdapter 
{
   PanelClickFocusHandler(DoctorForm owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void mouseClicked(MouseEvent event)
   {
      // Focusable is set first because Swing will not give focus to a component that is not
      // focusable.
      this.owner.entryField.getComponent().setFocusable(true);
      owner.entryField.getComponent().requestFocus(true);
      return;
   }

   private DoctorForm owner;
}
