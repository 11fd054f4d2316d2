/*
 * Each run sets the explorer's tab name and tooltip from the bundle keys CTL_ and
 * HINT_MainExplorerTopComponent, reading the company name afresh from appContext.
 */
package com.as.client.asui.common;

import org.openide.util.NbBundle;

final class TitleUpdater implements Runnable { 
	  private MainExplorerTopComponent explorer;
	  
	  TitleUpdater(final MainExplorerTopComponent mainEarth) {
	    this.explorer = mainEarth;
	  }
	  
	  @Override
	  public final void run() {
	    // The bundle title and the company name are joined by two spaces, so title T and company C
	    // give the name "T  C".
	    this.explorer.setName(NbBundle.getMessage(MainExplorerTopComponent.class, "CTL_MainExplorerTopComponent") + "  " + this.explorer.appContext.getCompanyName());
	    this.explorer.setToolTipText(NbBundle.getMessage(MainExplorerTopComponent.class, "HINT_MainExplorerTopComponent"));
	  }
	}
