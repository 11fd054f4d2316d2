/*
 * Routes focus changes to the editor panel: gaining focus calls stringChunk1FocusGained and losing
 * it calls onStringChunk1Blur, each receiving the original event unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.FocusEvent;

final class AwqFocusGainLossForwarder extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusGainLossForwarder(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

      owner.stringChunk1FocusGained(focusEvent);
   }

   @Override
   public final void focusLost(java.awt.event.FocusEvent focusEvent) {

      owner.onStringChunk1Blur(focusEvent);
   }
}
