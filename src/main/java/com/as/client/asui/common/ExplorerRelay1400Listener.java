package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Delete items of the explorer's group and agent popups to its
 * deleteGroupActionPerformed handler.
 */
final class ExplorerRelay1400Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay1400Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.deleteGroupActionPerformed(e);
	  }
	}
