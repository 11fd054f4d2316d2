/*
 * On any mouse click, makes the barcode table's focus component focusable and then requests focus
 * for it; the order matters because a component that is not focusable cannot take focus.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MobileSaleBarcodeTableClickFocuser extends MouseAdapter {

   private MobileSaleInvoicePanel owner;

   MobileSaleBarcodeTableClickFocuser(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   @Override
   public final void mouseClicked(MouseEvent mouseEvent) {

      owner.barcodeTable.getFocusComponent().setFocusable(true);
      owner.barcodeTable.getFocusComponent().requestFocus(true);
   }
}
