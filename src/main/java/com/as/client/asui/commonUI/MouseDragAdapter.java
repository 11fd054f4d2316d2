/*
 * Forwards every drag on the cheque canvas to the panel's callback. RectangleDragHandler, which
 * moves the boxes, receives the same drags; setCallback must run first.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class MouseDragAdapter extends MouseMotionAdapter
  {
    private ChequeFieldsPanel panel;
    
    MouseDragAdapter(ChequeFieldsPanel pan)
      {
        super();
        this.panel = pan;
      }

    @Override
    public final void mouseDragged(MouseEvent e)
      {
        this.panel.callback.onCanvasDragged(e);
      }
  }
