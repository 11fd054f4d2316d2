/*
 * Relays every action event to the explorer's AppartmentTypeActionPerformed, which takes no
 * arguments, so the handler cannot tell which source fired or when.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AppartmentTypeListener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  AppartmentTypeListener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.AppartmentTypeActionPerformed();
	  }
	}
