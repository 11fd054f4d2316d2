/*
 * Holds the editable layout of a cheque: nine field rectangles, their alignment codes, the colors
 * and the cheque size, plus preview and reset buttons and a canvas that draws them. The rectangles
 * are shared live objects. ChequeCanvas reads them when painting, RectangleDragHandler and
 * WheelResizeListener move and resize whatever fieldAt returns, and the getters and setters hand
 * out and take in the same references. The canvas paints first and stores its Graphics2D here, so
 * drawAlignedField can test each box against the clip and the other boxes and draw it red when it
 * does not fit. setCallback must be called before the user drags or resets, because both paths
 * call the callback directly.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.BevelBorder;

import com.as.interfaces.ChequeActionHandler;

/**
 * Panel representing a fully customizable Cheque
 */
public class ChequeFieldsPanel extends JPanel
  {
    //rectangles (areas) for various cheque fields
    Rectangle2D.Float accNameBox = null;
    Rectangle2D.Float addressBox = null;
    Rectangle2D.Float cityBox = null;
    Rectangle2D.Float pincodeBox = null;
    Rectangle2D.Float stateCountryBox = null;
    Rectangle2D.Float mobileBox = null;
    Rectangle2D.Float fromNameBox = null;
    Rectangle2D.Float fromAddressBox = null;
    Rectangle2D.Float fromPhoneBox = null;

    //Drawing properties
    Color foreColor = Color.BLACK;
    Color backColor = Color.white;
    /**
     * Used for boxes that fail the fit or overlap check, and for the Error entry in the legend.
     */
    private Color errorColor = Color.red;

    //size of the resulting cheque
    int width = 657;
    /**
     * Cheque size in points. paint fills this area and PreviewListener sizes the paper from it;
     * resetFields restores it to 657 by 297.
     */
    int height = 297;

    //alignments for various fields with default values
    String accNameAlign = "C";
    /**
     * These codes are read by alignFactor: C centers, R right-aligns, and anything else, L
     * included, left-aligns. The constructor replaces these initial C values by calling
     * resetFields.
     */
    String addressAlign = "C";
    String cityAlign = "C";
    String pincodeAlign = "C";
    String stateCountryAlign = "C";
    String mobileAlign = "C";
    String fromNameAlign = "C";
    String fromAddressAlign = "C";
    String fromPhoneAlign = "C";

    //custom rendering
    Graphics2D graphics = null;
    /**
     * A single handler serves as both mouse listener and motion listener on the canvas, so the
     * press position and the drag steps share the pressX/pressY state.
     */
    private RectangleDragHandler mouseHandler =
            new RectangleDragHandler(this);

    /**
     * Last pointer position seen by RectangleDragHandler. It is set on press and advanced to the
     * current point on each drag event, so each drag step moves a box only by the distance since
     * the previous event.
     */
    int pressX;
    int pressY;

    //caller
    ChequeActionHandler callback = null;

    //buttons
    JButton previewButton;
    private JButton resetButton;
    /**
     * Holds a ChequeCanvas; ChequePrintable paints it directly when printing.
     */
    JPanel canvas;

    public ChequeFieldsPanel()
      {
        // The boxes are created before the canvas, so any paint of the canvas finds all nine set.
        resetFields();
        canvas = new ChequeCanvas(this);
        resetButton = new JButton();
        previewButton = new JButton();

        canvas.setBackground(new Color(255, 255, 255));
        canvas.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // When the whole canvas is painted its clip is 580 by 270, so a box dragged past those
        // edges is drawn red even though the painted cheque area is 657 by 297.
        canvas.setMaximumSize(new Dimension(580, 270));
        canvas.setMinimumSize(new Dimension(580, 270));
        canvas.setPreferredSize(new Dimension(580, 270));
        // This listener only forwards drags to the callback; moving the box itself is done by
        // mouseHandler, registered below.
        canvas.addMouseMotionListener(new MouseDragAdapter(this));

        GroupLayout canvasLayout = new GroupLayout(canvas);
        canvas.setLayout(canvasLayout);
        canvasLayout.setHorizontalGroup(
                canvasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 576, Short.MAX_VALUE)
        );
        canvasLayout.setVerticalGroup(
                canvasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 266, Short.MAX_VALUE)
        );


        // Button captions come from the NetBeans resource bundle under these keys.
        resetButton.setText(org.openide.util.NbBundle.getMessage(ChequeFieldsPanel.class, "ChequeFieldsPanel.btnResetFields.text")); // NOI18N
        resetButton.addActionListener(new ResetListener(this));


        previewButton.setText(org.openide.util.NbBundle.getMessage(ChequeFieldsPanel.class, "ChequeFieldsPanel.btnPreview.text")); // NOI18N
        previewButton.addActionListener(new PreviewListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
                        canvas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(
                        GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(400, 400, 400).addComponent(
                        previewButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(resetButton).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        layout.createSequentialGroup().addComponent(canvas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
                        ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
                        resetButton).addComponent(previewButton))));

        // Registered for both motion and press events, because mouseDragged needs the point stored
        // by mousePressed.
        this.canvas.addMouseMotionListener(this.mouseHandler);

        this.canvas.addMouseListener(this.mouseHandler);
        this.canvas.addMouseWheelListener(new WheelResizeListener(this));
      }

    /**
     * Set the callback notified of canvas drags and field resets.
     * @param cbk The callback with the interface ChequeActionHandler.
     */
    public final void setCallback(ChequeActionHandler cbk)
      {
        // Must be called before any drag or reset reaches the canvas, since MouseDragAdapter and
        // ResetListener call the callback without a null check.
        this.callback = cbk;
      }

    /**
     * Replaces all nine boxes with new rectangle objects instead of editing the old ones, so
     * rectangles obtained earlier from the getters are no longer linked to the panel. The reset
     * alignments differ from the field initializers: city is right-aligned, pincode and the three
     * from fields are left-aligned, and the rest are centered.
     */
    final void resetFields()
      {

        // set the rectangle bounding boxes for areas
        accNameBox = new Rectangle2D.Float(173, 20, 348, 19);
        addressBox = new Rectangle2D.Float(173, 42, 348, 50);
        cityBox = new Rectangle2D.Float(173, 95, 200, 19);
        pincodeBox = new Rectangle2D.Float(376, 95, 140, 19);
        stateCountryBox = new Rectangle2D.Float(173, 117, 200, 19);
        mobileBox = new Rectangle2D.Float(173, 142, 201, 20);
        fromNameBox = new Rectangle2D.Float(5, 178, 311, 20);
        fromAddressBox = new Rectangle2D.Float(5, 200, 311, 40);
        fromPhoneBox = new Rectangle2D.Float(5, 242, 111, 19);

        // alignments for the fields
        this.accNameAlign = "C";
        this.addressAlign = "C";
        this.cityAlign = "R";
        this.pincodeAlign = "L";
        this.stateCountryAlign = "C";
        this.mobileAlign = "C";
        this.fromNameAlign = "L";
        this.fromAddressAlign = "L";
        this.fromPhoneAlign = "L";

        //set size of the cheque
        this.width = 657;
        this.height = 297;
      }

    // how much the string should align in the rectangle
    static float alignFactor(String align)
      {
        // set only to the following three values
        float aFactor = 0.0f;
        // Null, and any code other than C or R, falls through to 0, which means left alignment.
        // For example, C gives 0.5, R gives 1 and L gives 0.
        if (align != null)
          {
            if (align.equals("C"))
              {
                aFactor = 0.5f;
              }
            else if (align.equals("R"))
              {
                aFactor = 1f;
              }
          }
        return aFactor;
      }

    @Override
    public void update(Graphics g)
      {
        // Forwards to paint so the panel is not cleared separately before drawing.
        paint(g);
      }

    @Override
    public void paint(Graphics g)

      {
        // super.paint draws the children, including the canvas with its fields, before the legend
        // is drawn at panel level.
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        //legend labels for normal and error fields
        this.drawField(g2, new Rectangle2D.Float(25, 275, 100, 20), "Right", foreColor);
        // The legend sits at y 275, below the 270-pixel canvas. It shows a box in foreColor
        // labelled Right and a box in errorColor labelled Error.
        this.drawField(g2, new Rectangle2D.Float(150, 275, 100, 20), "Error", errorColor);
      }

    @Override
    public void repaint()
      {
        super.repaint();
        // canvas stays null until the constructor assigns it, so earlier repaint calls repaint
        // only the panel. After that, every repaint also refreshes the canvas, which is how drag
        // and wheel changes become visible.
        if (this.canvas != null)
          {
            canvas.repaint();
          }
      }

    /**
     * Draws a double 3D box with no fit check, with text at x+5 and its baseline at y+15, then
     * restores foreColor. It is called only for the legend.
     */
    private void drawField(Graphics2D g2, Rectangle2D.Float rect,
            String text, Color color)
      {
        g2.setColor(color);
        g2.draw3DRect((int) rect.x, //x,
                (int) rect.y, //y,
                (int) rect.width,
                (int) rect.height, true);
        g2.draw3DRect((int) rect.x + 1, //x,
                (int) rect.y + 1, //y,
                (int) rect.width - 2,
                (int) rect.height - 2, true);
        g2.drawString(text, (int) rect.x + 5, (int) rect.y + 15);
        g2.setColor(foreColor);
      }

    /**
     * Draws one field box and its text, turning it red when the box is not wholly inside the clip
     * of the graphics stored by ChequeCanvas or when it overlaps any other box. It must run after
     * the canvas has set graphics, which ChequeCanvas.paint does before drawing any field. align
     * is compared exactly with 1 and 0.5, so only values produced by alignFactor select right or
     * center; any other value draws at x+5.
     */
    final void drawAlignedField(Graphics2D g2,
            Rectangle2D.Float rect, String text,
            Color color, float align)
      {
        // check if this overlaps some other area and if so make it red
        Rectangle clip = graphics.getClipBounds();


        // Stays false when the box does not lie wholly inside the clip, so such a box is also
        // painted red.
        boolean isVisible = false;

        // check if the rectangle is inside the clip bounds and does not
        // intersect with any other rectangle
        if (clip.contains(rect.getBounds()))
          {
            Rectangle2D.Float intersect = null;
            // Boxes are checked in a fixed order and the first overlap found ends the search. The
            // equals test, which compares coordinates, skips the box being drawn.
            if (!this.accNameBox.equals(rect) && this.accNameBox.intersects(rect))
              {
                intersect = this.accNameBox;
              }
            else if (!this.addressBox.equals(rect) && this.addressBox.intersects(rect))
              {
                intersect = this.addressBox;
              }
            else if (!this.cityBox.equals(rect) && this.cityBox.intersects(rect))
              {
                intersect = this.cityBox;
              }
            else if (!this.pincodeBox.equals(rect) && this.pincodeBox.intersects(rect))
              {
                intersect = this.pincodeBox;
              }
            else if (!this.stateCountryBox.equals(rect) && this.stateCountryBox.intersects(rect))
              {
                intersect = this.stateCountryBox;
              }
            else if (!this.mobileBox.equals(rect) && this.mobileBox.intersects(rect))
              {
                intersect = this.mobileBox;
              }
            else if (!this.fromNameBox.equals(rect) && this.fromNameBox.intersects(rect))
              {
                intersect = this.fromNameBox;
              }
            else if (!this.fromAddressBox.equals(rect) && this.fromAddressBox.intersects(rect))
              {
                intersect = this.fromAddressBox;
              }
            else if (!this.fromPhoneBox.equals(rect) && this.fromPhoneBox.intersects(rect))
              {
                intersect = this.fromPhoneBox;
              }

            isVisible = intersect == null;
          }
        // if the field does not fit inside the clipping window visible stays false


        // overwrite the requested color if this is not visible
        if (!isVisible)
          {
            color = this.errorColor;
          }

        g2.setColor(color);
        g2.draw3DRect((int) rect.x, (int) rect.y, (int) rect.width, (int) rect.height, true);
        g2.draw3DRect((int) rect.x + 1, (int) rect.y + 1, (int) rect.width - 2, (int) rect.height - 2, true);

        // Example for a box at x 173, width 200, with text 40 pixels wide: right alignment puts
        // the text at 173+200-40 = 333, center at 173+(100-20) = 253 using integer halves, and
        // left at 178. The baseline is always 15 pixels below the top of the box.
        if (align == 1)
          {
            //right aligned
            g2.drawString(text, (int) rect.x + (int) rect.width - g2.getFontMetrics().stringWidth(text), (int) rect.y + 15);
          }
        else if (align == 0.5f)
          {
            g2.drawString(text, (int) rect.x + ((int) rect.width / 2 - g2.getFontMetrics().stringWidth(text) / 2), (int) rect.y + 15);
          }
        else
          {
            g2.drawString(text, (int) rect.x + 5, (int) rect.y + 15);
          }
        // Restores foreColor so a red box does not tint the next thing drawn.
        g2.setColor(foreColor);
      }

    /**
     * Returns the live rectangle whose bounds contain the point, or null when the point lies on no
     * box. Boxes are checked in declaration order, so where boxes overlap the earlier one wins.
     * Callers change the returned object directly to move or resize the field.
     */
    Rectangle2D.Float fieldAt(int x, int y)
      {
        if (accNameBox.getBounds2D().contains(x, y))
          {
            return accNameBox;
          }
        else if (addressBox.getBounds2D().contains(x, y))
          {
            return addressBox;
          }
        else if (cityBox.getBounds2D().contains(x, y))
          {
            return cityBox;
          }
        else if (pincodeBox.getBounds2D().contains(x, y))
          {
            return pincodeBox;
          }
        else if (stateCountryBox.getBounds2D().contains(x, y))
          {
            return stateCountryBox;
          }
        else if (mobileBox.getBounds2D().contains(x, y))
          {
            return mobileBox;
          }
        else if (fromNameBox.getBounds2D().contains(x, y))
          {
            return fromNameBox;
          }
        else if (fromAddressBox.getBounds2D().contains(x, y))
          {
            return fromAddressBox;
          }
        else if (this.fromPhoneBox.getBounds2D().contains(x, y))
          {
            return this.fromPhoneBox;
          }

        return null;
      }

    /**
     * Getters return the panel's own rectangle, so later drags and wheel resizes change the object
     * the caller holds, until resetFields swaps in new ones.
     */
    public final Rectangle2D.Float getAccNameBox()
      {
        return accNameBox;
      }

    /**
     * Set the bounding box, and the alignment for the Account Name field
     * @param accNameBox
     * @param al 
     */
    public final void setAccNameBox(Rectangle2D.Float accNameBox, String al)
      {
        // Stores the caller's rectangle itself, not a copy, so the caller and the panel share it.
        // The box must not be null, since fieldAt and drawAlignedField use all nine without
        // checks. The alignment follows the alignFactor codes. Nothing is repainted here.
        this.accNameBox = accNameBox;
        this.accNameAlign = al;
      }

    public final Rectangle2D.Float getAddressBox()
      {
        return addressBox;
      }

    /**
     * Set the bounding box, and the alignment for the Address field
     * @param addressBox
     * @param al 
     */
    public final void setAddressBox(Rectangle2D.Float addressBox, String al)
      {
        this.addressBox = addressBox;
        this.addressAlign = al;
      }

    public final Rectangle2D.Float getCityBox()
      {
        return cityBox;
      }

    /**
     * Set the bounding box, and the alignment for the City field
     * @param cityBox
     * @param al
     */
    public final void setCityBox(Rectangle2D.Float cityBox, String al)
      {
        this.cityBox = cityBox;
        this.cityAlign = al;
      }

    public final Rectangle2D.Float getPincodeBox()
      {
        return pincodeBox;
      }

    /**
     * Set the bounding box, and the alignment for the Pincode field
     * @param pincodeBox
     * @param al
     */
    public final void setPincodeBox(Rectangle2D.Float pincodeBox, String al)
      {
        this.pincodeBox = pincodeBox;
        this.pincodeAlign = al;
      }

    public final Rectangle2D.Float getStateCountryBox()
      {
        return stateCountryBox;
      }

    /**
     * Set the bounding box, and the alignment for the StateCountry field
     * @param stateCountryBox
     * @param al
     */
    public final void setStateCountryBox(Rectangle2D.Float stateCountryBox, String al)
      {
        this.stateCountryBox = stateCountryBox;
        this.stateCountryAlign = al;
      }

    public final Rectangle2D.Float getFromNameBox()
      {
        return fromNameBox;
      }

    /**
     * Set the bounding box, and the alignment for the FromName field
     * @param fromNameBox
     * @param al
     */
    public final void setFromNameBox(Rectangle2D.Float fromNameBox, String al)
      {
        this.fromNameBox = fromNameBox;
        this.fromNameAlign = al;
      }

    public final Rectangle2D.Float getFromAddressBox()
      {
        return fromAddressBox;
      }

    /**
     * Set the bounding box, and the alignment for the FromAddress field
     * @param fromAddressBox
     * @param al
     */
    public final void setFromAddressBox(Rectangle2D.Float fromAddressBox, String al)
      {
        this.fromAddressBox = fromAddressBox;
        this.fromAddressAlign = al;


      }

    public final Rectangle2D.Float getFromPhoneBox()
      {
        return fromPhoneBox;
      }

    /**
     * Set the bounding box, and the alignment for the FromPhone field
     * @param fromPhoneBox
     * @param al
     */
    public final void setFromPhoneBox(Rectangle2D.Float fromPhoneBox, String al)
      {
        this.fromPhoneBox = fromPhoneBox;
        this.fromPhoneAlign = al;
      }

    public final Rectangle2D.Float getMobileBox()
      {
        return mobileBox;
      }

    /**
     * Set the bounding box, and the alignment for the Mobile field
     * @param mobileBox
     * @param al
     */
    public final void setMobileBox(Rectangle2D.Float mobileBox, String al)
      {
        this.mobileBox = mobileBox;
        this.mobileAlign = al;
      }

    /**
     * Returns the code as stored, which may be any string a setter passed in.
     */
    public final String getAccNameAlign()
      {
        return accNameAlign;
      }

    public final String getAddressAlign()
      {
        return addressAlign;
      }

    public final String getCityAlign()
      {
        return cityAlign;
      }

    public final String getPincodeAlign()
      {
        return pincodeAlign;
      }

    public final String getStateCountryAlign()
      {
        return stateCountryAlign;
      }

    public final String getFromAddressAlign()
      {
        return fromAddressAlign;
      }

    public final String getFromNameAlign()
      {
        return fromNameAlign;
      }

    public final String getFromPhoneAlign()
      {
        return fromPhoneAlign;
      }

    public final String getMobileAlign()
      {
        return mobileAlign;
      }
  }
