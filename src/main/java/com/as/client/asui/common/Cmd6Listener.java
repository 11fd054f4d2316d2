/*
 * Forwards a command-button press to the listener stored under the same text in the panel's
 * actionListeners map. The command text with its angle-bracket tags removed is the lookup key. The
 * event is re-sent with the panel's shared dispatch menu item as its source, keeping the original
 * time and modifiers.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JMenuItem;

final class Cmd6Listener implements ActionListener {

	private RightClickOptionsPanel outer;

	Cmd6Listener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		Map<String, ActionListener> alo = outer.actionListeners;
		ActionEvent orig = e;
		RightClickOptionsPanel o = outer;
		ActionEvent dispTmp = null;
		if (o.dispatchItem == null) {
			o.dispatchItem = new JMenuItem();
		}
		String dat1 = e.getActionCommand();
		// For example "<b>Print</b>" gives the key "Print", while the dispatch item still receives
		// the raw text.
		String nolbl = dat1.replaceAll("\\<[^>]*>", "");
		o.dispatchItem.setText(dat1);
		try {
			dispTmp = new ActionEvent(
					o.dispatchItem,
					ActionEvent.ACTION_PERFORMED, nolbl, orig.getWhen(),
					orig.getModifiers());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ActionListener lst = alo.get(nolbl);
		if (lst != null) {
			lst.actionPerformed(dispTmp);
		}
	}
}
