/*
 * Turns any action event into a call to the explorer's CreateRelationMasterActionPerformed, which
 * takes no arguments, so the event's source and command are not passed on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateRelationMasterListener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  CreateRelationMasterListener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.CreateRelationMasterActionPerformed();
	  }
	}
