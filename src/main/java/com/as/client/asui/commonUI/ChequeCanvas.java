/*
 * Paints the cheque layout held by a ChequeFieldsPanel: the background and a double border at the
 * cheque size, then the nine field boxes, each with its label and alignment. The canvas keeps no
 * layout data of its own. Every box, color, size and alignment is read from the panel at paint
 * time, so changes made by dragging, the wheel or setter calls appear on the next repaint. Each
 * paint also hands its Graphics2D to the panel, whose overlap check reads the clip bounds from it.
 */
package com.as.client.asui.commonUI;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

final class ChequeCanvas extends JPanel
  {
    private ChequeFieldsPanel panel;
    
    ChequeCanvas(ChequeFieldsPanel pane)
      {
        super();
        this.panel = pane;
      }

    @Override
    public final void update(Graphics g)
      {
        // Forwards straight to paint, which fills the whole cheque area itself, so no separate
        // clearing step is needed.
        paint(g);
      }

    @Override
    public final void paint(Graphics g)
      {
        super.paint(g);

            Graphics2D g2 = (Graphics2D) g;
            // keep the graphics so the panel can check clip bounds while drawing fields
            this.panel.graphics = g2;

            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

            // The fill and the borders use the panel's cheque size (657 by 297 after a reset), not
            // the canvas size. The second rectangle, inset by one pixel, doubles the border line.
            g2.setColor(this.panel.backColor);
            g2.fillRect(0, 0, this.panel.width, this.panel.height);
            g2.setColor(this.panel.foreColor);
            g2.drawRect(0, 0, this.panel.width, this.panel.height);
            g2.drawRect(1, 1, this.panel.width - 2, this.panel.height - 2);

            //accName
            this.panel.drawAlignedField(g2, this.panel.accNameBox, "Acc Name.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.accNameAlign));

            //Address
            this.panel.drawAlignedField(g2, this.panel.addressBox, "Address.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.addressAlign));

            //City
            this.panel.drawAlignedField(g2, this.panel.cityBox, "City.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.cityAlign));

            //Pincode
            this.panel.drawAlignedField(g2, this.panel.pincodeBox, "Pincode.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.pincodeAlign));

            //StateCountry
            this.panel.drawAlignedField(g2, this.panel.stateCountryBox, "State And Country.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.stateCountryAlign));

            //Mobile
            this.panel.drawAlignedField(g2, this.panel.mobileBox, "Mobile No.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.mobileAlign));

            //FromName
            this.panel.drawAlignedField(g2, this.panel.fromNameBox, "From Name", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.fromNameAlign));

            //FromAddress
            this.panel.drawAlignedField(g2, this.panel.fromAddressBox, "From Address.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.fromAddressAlign));

            // FromPhone
            this.panel.drawAlignedField(g2, this.panel.fromPhoneBox, "From Phone No.", this.panel.foreColor, ChequeFieldsPanel.alignFactor(this.panel.fromPhoneAlign));
          }

      }
