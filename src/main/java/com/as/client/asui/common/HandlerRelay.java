/*
 * Adapts an ActionHandler to Swing's ActionListener, passing each action event unchanged to the
 * handler given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.interfaces.ActionHandler;

final class HandlerRelay implements ActionListener {
	private ActionHandler handler;

	HandlerRelay(ActionOwner owner, ActionHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.handler.handleAction(event);
	}
}
