/*
 * Sends focus gains to SearchField.access$500 and focus losses to SearchField.access$600, each
 * call carrying the SearchField given at construction, and keeps no other state.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SearchFieldFocusForwarder extends FocusAdapter 
{
   SearchFieldFocusForwarder(SearchField owner)
   {
      this.owner = owner;
      return;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      SearchField.access$500(this.owner, event);
   }

   @Override
   public final void focusLost(FocusEvent event) {
      SearchField.access$600(this.owner, event);
   }

   private SearchField owner;
}
