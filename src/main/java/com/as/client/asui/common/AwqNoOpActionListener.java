/*
 * Accepts action events on behalf of the editor panel and ignores them, so the listening component
 * performs no work.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqNoOpActionListener implements ActionListener {

   private AsuiEditorPanel owner;

   AwqNoOpActionListener(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

   }
}
