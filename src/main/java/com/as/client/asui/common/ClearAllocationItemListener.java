/*
 * Hands each action event, unchanged, to the explorer's MenuClearAllocationItemActionPerformed;
 * the explorer given to the constructor must be non-null or the first event throws
 * NullPointerException.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAllocationItemListener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  ClearAllocationItemListener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.MenuClearAllocationItemActionPerformed(e);
	  }
	}
