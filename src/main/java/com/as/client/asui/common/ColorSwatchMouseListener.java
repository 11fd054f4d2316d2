/*
 * Confirms the chooser's color on a double-click in the swatch grid. It stores the color in the
 * panel's savedColor, paints the field with matching contrast text and hides the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ColorSwatchMouseListener extends MouseAdapter {
   private ColorInputPanel picker;

   ColorSwatchMouseListener(ColorInputPanel picker) {
      this.picker = picker;
   }

   public final void mousePressed(MouseEvent event) {
      if (event.getClickCount() == 2) {
         this.picker.savedColor = this.picker.colorChooser.getColor();
         this.picker.inputField.setBackground(this.picker.savedColor);
         this.picker.inputField.setForeground(this.picker.getContrastColor());
         this.picker.colorDialog.setVisible(false);
      }

   }
}
