/*
 * Passes the windowClosed event, which arrives after the window has been disposed, to the dialog's
 * formWindowClosed method. Close requests that do not dispose the window never reach it.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter
  {
    private ManualTableEntryDialog dialog;
    
    WindowCloseListener(ManualTableEntryDialog dia)
      {
        this.dialog = dia;
      }

    @Override
    public final void windowClosed(WindowEvent event)
      {
        dialog.formWindowClosed(event);
      }
  }
