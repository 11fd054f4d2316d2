/*
 * Keeps only the explorer passed to its constructor and hands it each action event unchanged, on
 * the thread that fires the event; a null explorer makes the first event throw
 * NullPointerException.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's deleteProcessActionPerformed handler.
 */
final class ExplorerRelay1900Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay1900Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.deleteProcessActionPerformed(e);
	  }
	}
