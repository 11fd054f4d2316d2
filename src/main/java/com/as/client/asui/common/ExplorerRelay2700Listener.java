/*
 * Keeps only the explorer given at construction and passes each action event straight through to
 * it, synchronously on the firing thread; the explorer must be non-null when an event arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's newShelfActionPerformed handler.
 */
final class ExplorerRelay2700Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay2700Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.newShelfActionPerformed(e);
	  }
	}
