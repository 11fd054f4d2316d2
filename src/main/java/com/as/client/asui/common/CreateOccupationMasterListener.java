/*
 * Turns any action event into a call to the explorer's CreateOccupationMasterActionPerformed,
 * which takes no arguments, so the event's source and command are not passed on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateOccupationMasterListener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  CreateOccupationMasterListener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.CreateOccupationMasterActionPerformed();
	  }
	}
