package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the explorer's modifyTowerActionPerformed handler; the event is not passed along.
 */
final class ExplorerRelay2500Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay2500Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.modifyTowerActionPerformed();
	  }
	}
