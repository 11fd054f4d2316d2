package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to MainExplorerTopComponent through its access$2200
 * accessor; holds no state of its own.
 */
final class ExplorerRelay2200Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay2200Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.renameProcessActionPerformed(e);
	  }
	}
