/*
 * Keeps only the explorer given at construction and passes each action event straight through to
 * it, synchronously on the firing thread; the explorer must be non-null when an event arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's renameJobActionPerformed handler.
 */
final class ExplorerRelay1600Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay1600Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.renameJobActionPerformed(e);
	  }
	}
