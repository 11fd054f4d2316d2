package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Rename items of the explorer's group, item and agent popups to its
 * renameGroupActionPerformed handler.
 */
final class ExplorerRelay1300Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay1300Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.renameGroupActionPerformed(e);
	  }
	}
