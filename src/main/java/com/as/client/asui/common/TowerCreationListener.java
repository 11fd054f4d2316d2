package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the explorer's createTowerActionPerformed handler with a fixed label and ignores the
 * event.
 */
final class TowerCreationListener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  TowerCreationListener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.createTowerActionPerformed("Tower Creation : Ledgerbook.example");
	  }
	}
