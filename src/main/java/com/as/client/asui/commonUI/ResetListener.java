/*
 * On a button press, restores the default layout, repaints the canvas, notifies the callback
 * (which must already be set) and shows the preview button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener
  {
    private ChequeFieldsPanel panel;
        
    ResetListener(ChequeFieldsPanel pan)
      {
        this.panel = pan;
      }
           
    @Override
    public final void actionPerformed(ActionEvent e)
      {
        panel.resetFields();
        panel.canvas.repaint();
        panel.callback.onFieldsReset();
        panel.previewButton.setVisible(true);
      }
  }
