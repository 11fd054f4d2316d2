/*
 * Adapts a Swing action callback into a direct call on a GlassDimensionsDialog fixed at
 * construction, passing the same event object through unchanged.
 */
package com.as.client.asui.commonUI;

/**
 * Forwards the event to GlassDimensionsDialog's submitButtonActionPerformed handler.
 */
final class ParentActionListener implements java.awt.event.ActionListener {
	private GlassDimensionsDialog target;
	ParentActionListener (GlassDimensionsDialog target) {
		this.target = target;
	}
	
	@Override
	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		target.submitButtonActionPerformed(evt);
	}
}
