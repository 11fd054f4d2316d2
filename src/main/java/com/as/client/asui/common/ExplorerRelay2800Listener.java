/*
 * Keeps only the explorer passed to its constructor and hands it each action event unchanged, on
 * the thread that fires the event; a null explorer makes the first event throw
 * NullPointerException.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's modifyWarehouseActionPerformed handler.
 */
final class ExplorerRelay2800Listener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ExplorerRelay2800Listener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.modifyWarehouseActionPerformed(e);
	  }
	}
