/*
 * Swallows action events: actionPerformed has an empty body, so registering this listener triggers
 * nothing in the explorer it was built with.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener4 implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  EmptyActionListener4(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {}
	}
