/*
 * Relays every action event to the explorer's PersonalDetailPopUpActionPerformed, which takes no
 * arguments, so the event's source and command are dropped here.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PersonalDetailPopUpListener implements ActionListener {
	  private MainExplorerTopComponent explorer;
	  
	  PersonalDetailPopUpListener(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void actionPerformed(final ActionEvent e) {
	    this.explorer.PersonalDetailPopUpActionPerformed();
	  }
	}
