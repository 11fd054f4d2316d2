/*
 * Lays out up to fifteen labelled boxes and a barcode box on a fixed-size canvas, and outlines in
 * red any box that leaves the drawable area or overlaps another. setFields gives each incoming
 * BookEntry the first free slot and takes its position, size and alignment from a session map
 * keyed by field name, or uses built-in defaults. The slot rectangles, their alignment codes and
 * the a1–a15 label map are shared state: paintCanvas reads them to draw and findFieldAt reads them
 * to hit-test. Package-level static helpers let separate listener classes drive painting, mouse
 * forwarding, reset and printing. canvasGraphics and fieldListener must be assigned before
 * anything draws or a listener callback runs.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SessionStore;
import com.as.common.messages.BookEntry;
import com.as.interfaces.ChequeActionHandler;

/**
 * Each slot keeps three pieces of parallel state: a rectangle fieldNRect, an alignment code
 * fieldNAlign, and a label stored under key "aN" in fieldValues. Painting, hit-testing and overlap
 * checks all walk the slots in the same fixed order, barcode first and then 1 to 15.
 */
public class ChequeFieldsPanel2 extends JPanel
{

    private Rectangle2D.Float barcodeRect = null;
    /**
     * A null slot rectangle means the slot is free. setFields fills slots in numeric order, and
     * paintCanvas and findFieldAt skip null slots. The non-null rectangles are the same objects
     * that findFieldAt returns, so moving a returned rectangle moves the drawn box.
     */
    private Rectangle2D.Float field1Rect = null;
    private Rectangle2D.Float field2Rect = null;
    private Rectangle2D.Float field3Rect = null;
    private Rectangle2D.Float field4Rect = null;
    private Rectangle2D.Float field5Rect = null;
    private Rectangle2D.Float field6Rect = null;
    private Rectangle2D.Float field7Rect = null;
    private Rectangle2D.Float field8Rect = null;
    private Rectangle2D.Float field9Rect = null;
    private Rectangle2D.Float field10Rect = null;
    private Rectangle2D.Float field11Rect = null;
    private Rectangle2D.Float field12Rect = null;
    private Rectangle2D.Float field13Rect = null;
    private Rectangle2D.Float field14Rect = null;
    private Rectangle2D.Float field15Rect = null;
    /**
     * Holds the label of the box last found by findFieldAt. A miss leaves it unchanged rather than
     * clearing it.
     */
    private String selectedKey = null;

    /**
     * Every draw helper restores the border colour on exit, so later drawing starts from black no
     * matter which colour the last box used.
     */
    private final Color borderColor = Color.BLACK;
    private final Color fillColor= Color.WHITE;
    private final Color errorColor = Color.RED;

    /**
     * These start at 50×25 but the constructor calls resetDefaults, which sets them to 657×297
     * before the panel can be shown. They size both the painted page outline and the printed
     * paper.
     */
    int canvasWidth=50;
    int canvasHeight =25;

    private String barcodeAlign = "L";
    /**
     * Codes are "L", "C" or "R" and are turned into 0, 0.5 and 1 by alignmentFactor. resetDefaults
     * overwrites only slots 1–8, so slots 9–15 keep their last loaded value, or "C" if none was
     * loaded.
     */
    private String field1Align = "C";
    private String field2Align = "C";
    private String field3Align = "C";
    private String field4Align = "C";
    private String field5Align = "C";
    private String field6Align = "C";
    private String field7Align = "C";
    private String field8Align = "C";
    private String field9Align = "C";
    private String field10Align = "C";
    private String field11Align = "C";
    private String field12Align = "C";
    private String field13Align = "C";
    private String field14Align = "C";
    private String field15Align = "C";

    /**
     * Package-visible and never assigned in this class. drawAlignedField takes its clip bounds
     * from here even when painting onto a different Graphics, so it must be set before setFields,
     * drawFieldText or any paint runs.
     */
    Graphics2D canvasGraphics=null;
    /**
     * Hides only the drawn barcode box. findFieldAt and the overlap check in drawAlignedField
     * still use barcodeRect.
     */
    private boolean barcodeHidden=false;

    /**
     * The same handler object is registered as both the motion listener and the mouse listener in
     * the constructor.
     */
    private final FieldMouseHandler2 fieldMouseHandler = new FieldMouseHandler2(this);
    int lastX;
    int lastY;

    /**
     * Used directly by the static helpers with no null check, so it must be set before the canvas
     * sees mouse motion or the reset button is pressed.
     */
    ChequeActionHandler fieldListener = null;

    /**
     * Maps slot keys "a1".."a15" to the field name shown as that box's label. setFields adds or
     * overwrites keys but never removes them. A key left from an earlier load is ignored once its
     * slot rectangle is null, because drawing and hit-testing check the rectangle first.
     */
    private HashMap<String, String> fieldValues;

    /**
     * Parses the coordinate strings in setFields. It is assigned last in the constructor, so
     * setFields must not be called before construction completes.
     */
    private NumberUtil converter =null;

public final void setFieldListener(ChequeActionHandler l)
    {
        this.fieldListener = l;
    }

    /**
     * The order matters here. resetDefaults runs before initComponents, so canvasPanel is still
     * null at that point and the null check in resetDefaults skips updateUI. Mouse listeners can
     * only be attached once initComponents has created canvasPanel.
     */
    public ChequeFieldsPanel2()
    {
        clearFieldBounds();
        resetDefaults();
        initComponents();
        fieldValues = new HashMap<String, String>();
        canvasPanel.addMouseMotionListener(fieldMouseHandler);
        canvasPanel.addMouseListener(fieldMouseHandler);
        canvasPanel.addMouseWheelListener(new WheelHandler(this));
        converter = AppContext.getInstance().getNumberUtil();
    }

    /**
     * Frees all fifteen slots so the next setFields fills them again from slot 1. It leaves
     * barcodeRect, the alignment codes and fieldValues untouched.
     */
    public final void clearFieldBounds()
    {
        field1Rect  = null;
        field2Rect = null;
        field3Rect  = null;
        field4Rect = null;
        field5Rect  = null;
        field6Rect = null;
        field7Rect = null;
        field8Rect = null;
        field9Rect = null;
        field10Rect= null;
        field11Rect= null;
        field12Rect= null;
        field13Rect= null;
        field14Rect= null;
        field15Rect= null;
    }

    /**
     * Assigns entries to slots in iteration order. Each entry takes the lowest-numbered null
     * rectangle, and after fifteen entries the rest are ignored because no branch matches.
     * Duplicate field names still get separate slots. The canvas is then repainted through
     * canvasGraphics.
     */
    public final void setFields(Vector<BookEntry> fields, boolean hideBarcode)
    {
        this.barcodeHidden = hideBarcode;

        clearFieldBounds();

        // The session list "DIMENSION_SIZE", when present, holds a map from trimmed field name to
        // a '#'-separated coordinate string in its first element. Any other elements are not read
        // here.
        Vector vecDim = SessionStore.getInstance().getList("DIMENSION_SIZE");
        HashMap coordMap=null;
        String fieldName = "";
        if(vecDim != null)
        {
            coordMap = (HashMap) vecDim.elementAt(0);
        }

        for (BookEntry bookEntry : fields)
        {
            fieldName = bookEntry.getFieldName();
            String coord[] = null;
            String co = null;
            if(coordMap != null)
            {
                // The lookup key is trimmed, but the unmodified field name is what gets stored as
                // the label.
                co =(String) coordMap.get(fieldName.trim());

                // The split string must have at least five parts, in the order
                // x#y#width#height#align. For example, "110#20#100#19#C" gives a 100×19 box at
                // (110,20), centred. Fewer parts throw ArrayIndexOutOfBoundsException when the
                // rectangle is built.
                if(co != null)
                    coord = co.split("#");
            }

            if (this.field1Rect  == null)
            {

                if(coord !=null)
                {
                    this.field1Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field1Align = coord[4];
                }
                else
                {
                    // With no stored coordinates a slot gets a fixed default box, and its
                    // alignment keeps whatever value it already had, since only the coordinate
                    // branch writes fieldNAlign.
                    this.field1Rect = new Rectangle2D.Float(110, 20, 100, 19);
                }
                this.fieldValues.put("a1", fieldName);
            }
            else if (this.field2Rect  == null)
            {

                if(coord !=null)
                {
                    this.field2Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field2Align = coord[4];
                }
                else
                {
                    this.field2Rect = new Rectangle2D.Float(111, 43, 100, 20);
                }
                this.fieldValues.put("a2", fieldName);
            }
            else if (this.field3Rect  == null)
            {
                if(coord !=null)
                {
                    this.field3Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field3Align = coord[4];
                }
                else
                {
                    this.field3Rect = new Rectangle2D.Float(105, 43, 100, 20);
                }
                this.fieldValues.put("a3", fieldName);
            }
            else if (this.field4Rect  == null)
            {
                if(coord !=null)
                {
                    this.field4Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field4Align = coord[4];
                }
                else
                {
                    this.field4Rect = new Rectangle2D.Float(112, 67, 100, 20);
                }
                this.fieldValues.put("a4", fieldName);
            }
            else if (this.field5Rect  == null)
            {

                if(coord !=null)
                {
                    this.field5Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field5Align = coord[4];
                }
                else
                {
                    this.field5Rect = new Rectangle2D.Float(115, 100, 100, 20);
                }
                this.fieldValues.put("a5", fieldName);
            }
            else if (this.field6Rect  == null)
            {

                if(coord !=null)
                {
                    this.field6Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field6Align = coord[4];
                }
                else
                {
                    this.field6Rect = new Rectangle2D.Float(222, 106, 100, 25);
                }
                this.fieldValues.put("a6", fieldName);
            }
            else if (this.field7Rect  == null)
            {

                if(coord !=null)
                {
                    this.field7Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field7Align = coord[4];
                }
                else
                {
                    this.field7Rect = new Rectangle2D.Float(371, 106, 80, 25);
                }
                this.fieldValues.put("a7", fieldName);
            }
            else if (this.field8Rect  == null)
            {

                if(coord !=null)
                {
                    this.field8Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field8Align = coord[4];
                }
                else
                {
                    this.field8Rect = new Rectangle2D.Float(487, 104, 25, 25);
                }
                this.fieldValues.put("a8", fieldName);
            }
            else if (this.field9Rect  == null)
            {

                if(coord !=null)
                {
                    this.field9Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field9Align = coord[4];
                }
                else
                {
                    this.field9Rect = new Rectangle2D.Float(65, 247, 100, 19);
                }
                this.fieldValues.put("a9", fieldName);
            }
            else if (this.field10Rect  == null)
            {

                if(coord !=null)
                {
                    this.field10Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field10Align = coord[4];
                }
                else
                {
                    this.field10Rect = new Rectangle2D.Float(58, 242, 100, 19);
                }
                this.fieldValues.put("a10", fieldName);
            }
            else if (this.field11Rect  == null)
            {

                if(coord !=null)
                {
                    this.field11Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field11Align = coord[4];
                }
                else
                {
                    this.field11Rect = new Rectangle2D.Float(95, 242, 111, 19);
                }
                this.fieldValues.put("a11", fieldName);
            }
            else if (this.field12Rect  == null)
            {

                if(coord !=null)
                {
                    this.field12Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field12Align = coord[4];
                }
                else
                {
                    this.field12Rect = new Rectangle2D.Float(45, 242, 111, 19);
                }
                this.fieldValues.put("a12", fieldName);
            }
            else if (this.field13Rect  == null)
            {

                if(coord !=null)
                {
                    this.field13Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field13Align = coord[4];
                }
                else
                {
                    this.field13Rect = new Rectangle2D.Float(65, 212, 111, 19);
                }
                this.fieldValues.put("a13", fieldName);
            }
            else if (this.field14Rect  == null)
            {

                if(coord !=null)
                {
                    this.field14Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field14Align = coord[4];
                }
                else
                {
                    this.field14Rect = new Rectangle2D.Float(5, 242, 111, 19);
                }
                this.fieldValues.put("a14", fieldName);
            }
            else if (this.field15Rect  == null)
            {

                if(coord !=null)
                {
                    this.field15Rect = new Rectangle2D.Float(converter.parseFloat(coord[0]), converter.parseFloat(coord[1]), converter.parseFloat(coord[2]), converter.parseFloat(coord[3]));
                    this.field15Align = coord[4];
                }
                else
                {
                    this.field15Rect = new Rectangle2D.Float(5, 242, 111, 19);
                }
                this.fieldValues.put("a15", fieldName);
            }
        }

        // Redraws straight onto the stored canvas Graphics, then asks Swing to refresh the canvas
        // component.
        paintCanvas(this.canvasGraphics);
        this.canvasPanel.updateUI();
    }

    /**
     * Restores the barcode box, the first eight alignment codes and the default 657×297 canvas
     * size. The fifteen slot rectangles are not changed, so loaded fields keep their positions
     * after a reset.
     */
    public final void resetDefaults()
    {
        this.barcodeRect = new Rectangle2D.Float(173, 20, 48, 19);
        this.barcodeAlign = "L";

        this.field1Align = "C";
        this.field2Align = "R";
        this.field3Align = "L";
        this.field4Align = "C";
        this.field5Align = "C";
        this.field6Align = "L";
        this.field7Align = "L";
        this.field8Align = "L";

        this.canvasWidth=657;
        this.canvasHeight=297;

        if (this.canvasPanel != null)
        {
            this.canvasPanel.updateUI();
        }
    }

    /**
     * Moves the given rectangle in place and then draws it. The parameters list height before
     * width, but they are passed to setRect in x, y, width, height order. If rect is one of the
     * slot rectangles, the stored layout changes too.
     */
    public final void drawFieldText(String left, String top, String height, String width,
            Rectangle2D.Float rect, String name, float alignment)
    {
        rect.setRect(
            NumberUtil.toNumber(left).doubleValue(),
            NumberUtil.toNumber(top).doubleValue(),
            NumberUtil.toNumber(width).doubleValue(),
            NumberUtil.toNumber(height).doubleValue());
        drawAlignedField(this.canvasGraphics, rect, name, this.borderColor, alignment);
        this.canvasPanel.updateUI();
    }

    /**
     * Paints a white page of canvasWidth×canvasHeight with a black outline, then the barcode box
     * unless it is hidden, then slots 1 to 15. When boxes overlap on screen, later slots are drawn
     * over earlier ones.
     */
    private void paintCanvas(Graphics2D g)
    {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        g.setColor(this.fillColor);
        // The casts to int have no effect because both dimensions are already ints.
        g.fillRect(0, 0, (int)this.canvasWidth, (int)this.canvasHeight);

        g.setColor(this.borderColor);
        g.drawRect(0, 0, (int)this.canvasWidth, (int)this.canvasHeight);

        // draw the outline a second time to make sure it is sharp
        g.drawRect(1, 1, (int)this.canvasWidth-2, (int)this.canvasHeight-2);

        // The outline is drawn offset by one pixel at full size. Together with the two rectangles
        // above it, this thickens the top and left edges.
        g.drawRect(1, 1, (int)this.canvasWidth, (int)this.canvasHeight);

        // first, draw a box for the barcode label
        if(!this.barcodeHidden)
        {
            // The barcode box is always labelled with the literal text "Barcode", not a value from
            // fieldValues.
            drawAlignedField(g, this.barcodeRect, "Barcode", this.borderColor,this.alignmentFactor(this.barcodeAlign));
        }

        if(this.field1Rect != null)
        {
            drawAlignedField(g, this.field1Rect, this.fieldValues.get("a1"), this.borderColor,this.alignmentFactor(this.field1Align));
        }

        if(this.field2Rect != null)
        {
            drawAlignedField(g, this.field2Rect, this.fieldValues.get("a2"), this.borderColor,this.alignmentFactor(this.field2Align));
        }

        if(this.field3Rect != null)
        {
            drawAlignedField(g, this.field3Rect, this.fieldValues.get("a3"), this.borderColor,this.alignmentFactor(this.field3Align));
        }

        if(this.field4Rect != null)
        {
            drawAlignedField(g, this.field4Rect, this.fieldValues.get("a4"), this.borderColor,this.alignmentFactor(this.field4Align));
        }

        if(this.field5Rect != null)
        {
            drawAlignedField(g, this.field5Rect, this.fieldValues.get("a5"), this.borderColor,this.alignmentFactor(this.field5Align));
        }

        if(this.field6Rect  != null)
        {
            drawAlignedField(g, this.field6Rect, this.fieldValues.get("a6"), this.borderColor,this.alignmentFactor(this.field6Align));
        }

        if(this.field7Rect != null)
        {
            drawAlignedField(g, this.field7Rect, this.fieldValues.get("a7"), this.borderColor,this.alignmentFactor(this.field7Align));
        }

        if(this.field8Rect != null)
        {
            drawAlignedField(g, this.field8Rect, this.fieldValues.get("a8"), this.borderColor,this.alignmentFactor(this.field8Align));
        }

        if(this.field9Rect != null)
        {
            drawAlignedField(g, this.field9Rect, this.fieldValues.get("a9"), this.borderColor,this.alignmentFactor(this.field9Align));
        }

        if(this.field10Rect != null)
        {
            drawAlignedField(g, this.field10Rect, this.fieldValues.get("a10"), this.borderColor,this.alignmentFactor(this.field10Align));
        }

        if(this.field11Rect != null)
        {
            drawAlignedField(g, this.field11Rect, this.fieldValues.get("a11"), this.borderColor,this.alignmentFactor(this.field11Align));
        }

        if(this.field12Rect != null)
        {
            drawAlignedField(g, this.field12Rect, this.fieldValues.get("a12"), this.borderColor,this.alignmentFactor(this.field12Align));
        }

        if(this.field13Rect != null)
        {
            drawAlignedField(g, this.field13Rect, this.fieldValues.get("a13"), this.borderColor,this.alignmentFactor(this.field13Align));
        }

        if(this.field14Rect != null)
        {
            drawAlignedField(g, this.field14Rect, this.fieldValues.get("a14"), this.borderColor,this.alignmentFactor(this.field14Align));
        }

        if(this.field15Rect != null)
        {
            drawAlignedField(g, this.field15Rect, this.fieldValues.get("a15"), this.borderColor,this.alignmentFactor(this.field15Align));
        }
    }

    /**
     * Maps "C" to 0.5 and "R" to 1.0. Null, "L" and any other string give 0, which
     * drawAlignedField treats as left-aligned.
     */
    private static float alignmentFactor(String alignment)
    {
        float alignFactor = 0.0f;
        if(alignment != null)
        {
            if(alignment.equals ("C"))
            {
                alignFactor = 0.5f;
            }
            else if(alignment.equals ("R"))
            {
                alignFactor = 1.0f;
            }
        }

        return alignFactor;
    }

    /**
     * Sends update straight to paint, so repainting the outer panel always re-runs the legend
     * drawing below.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    /**
     * After the normal Swing painting, which includes the canvas child, this draws two legend
     * boxes over the bottom of the panel. A black one reads "Right" and a red one reads "Error",
     * matching the colours drawAlignedField uses for valid and invalid boxes.
     */
    public void paint(Graphics g)
    {
        super.paint(g);
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);


        Rectangle2D.Float ref1 = new Rectangle2D.Float(25, 275, 100, 20);
        drawLabelBox((Graphics2D)g, ref1, "Right", this.borderColor);

        Rectangle2D.Float ref2 = new Rectangle2D.Float(150, 275, 100, 20);
        drawLabelBox((Graphics2D)g, ref2, "Error", this.errorColor);
    }

    /**
     * Resizes only the inner canvas and repaints it. The outer panel's own size is not changed by
     * this override.
     */
    public void setSize(int x, int y)
    {
        if(canvasPanel != null)
        {
            canvasPanel.setSize(x,y);
            canvasPanel.repaint();
        }
    }

    /**
     * The null check covers calls made before initComponents has created canvasPanel.
     */
    public void repaint()
    {
        super.repaint();
        if(this.canvasPanel != null)
        {
            this.canvasPanel.repaint();
        }
    }

    /**
     * Draws a raised box twice, the second one inset by one pixel for a heavier edge. The text is
     * placed 5 px from the left and 15 px below the top, where the 15 px is the baseline offset.
     */
    private void drawLabelBox(Graphics2D g, Rectangle2D.Float r, String txt, Color col)
    {
        g.setColor(col);
        g.draw3DRect((int)r.x, (int)r.y, (int)r.width, (int)r.height, true);

        // draw the outline a second time to make sure it is sharp
        g.draw3DRect((int)r.x+1, (int)r.y+1, (int)r.width-2, (int)r.height-2, true);

        g.drawString(txt, (int)r.x+5, (int)r.y+15);

        g.setColor(this.borderColor);
    }

    /**
     * A box keeps its colour only if its whole integer bounds lie inside canvasGraphics' clip and
     * it intersects no other box. Otherwise it is drawn in the error colour. Text is then placed
     * by alignment factor, with its baseline 15 px below the box top.
     */
    private void drawAlignedField(Graphics2D g, Rectangle2D.Float r, String txt, Color col, float alignment)
    {
        // first determine the colour to paint this box

        // if the box lies inside the clip area and no other rectangle (barcode, text fields etc) overlaps it,
        // keep the given colour, otherwise use the error colour to indicate an overlap error
        boolean validPlacement = false;
        Rectangle clipBounds = this.canvasGraphics.getClipBounds();
        // Boxes reaching outside the clip skip the overlap test entirely and go straight to the
        // error colour.
        if (clipBounds.contains(r.getBounds()))
        {
            Rectangle2D.Float overlap = null;
            // Boxes are compared with equals, which is value equality, so any other box with
            // identical coordinates is also treated as the box being drawn and skipped. The
            // barcode box takes part even when it is hidden.
            if (!this.barcodeRect.equals(r) && this.barcodeRect.intersects(r)) overlap = this.barcodeRect;
            else if (this.field1Rect != null && !this.field1Rect.equals(r) && this.field1Rect.intersects(r)) overlap = this.field1Rect;
            else if (this.field2Rect != null && !this.field2Rect.equals(r) && this.field2Rect.intersects(r)) overlap = this.field2Rect;
            else if (this.field3Rect != null && !this.field3Rect.equals(r) && this.field3Rect.intersects(r)) overlap = this.field3Rect;
            else if (this.field4Rect != null && !this.field4Rect.equals(r) && this.field4Rect.intersects(r)) overlap = this.field4Rect;
            else if (this.field5Rect != null && !this.field5Rect.equals(r) && this.field5Rect.intersects(r)) overlap = this.field5Rect;
            else if (this.field6Rect != null && !this.field6Rect.equals(r) && this.field6Rect.intersects(r)) overlap = this.field6Rect;
            else if (this.field7Rect != null && !this.field7Rect.equals(r) && this.field7Rect.intersects(r)) overlap = this.field7Rect;
            else if (this.field8Rect != null && !this.field8Rect.equals(r) && this.field8Rect.intersects(r)) overlap = this.field8Rect;
            else if (this.field9Rect != null && !this.field9Rect.equals(r) && this.field9Rect.intersects(r)) overlap = this.field9Rect;
            else if (this.field10Rect != null && !this.field10Rect.equals(r) && this.field10Rect.intersects(r)) overlap = this.field10Rect;
            else if (this.field11Rect != null && !this.field11Rect.equals(r) && this.field11Rect.intersects(r)) overlap = this.field11Rect;
            else if (this.field12Rect != null && !this.field12Rect.equals(r) && this.field12Rect.intersects(r)) overlap = this.field12Rect;
            else if (this.field13Rect != null && !this.field13Rect.equals(r) && this.field13Rect.intersects(r)) overlap = this.field13Rect;
            else if (this.field14Rect != null && !this.field14Rect.equals(r) && this.field14Rect.intersects(r)) overlap = this.field14Rect;
            else if (this.field15Rect != null && !this.field15Rect.equals(r) && this.field15Rect.intersects(r)) overlap = this.field15Rect;
            validPlacement = overlap == null;
        }

        if (!validPlacement)
        {
            col = this.errorColor;
        }
        g.setColor(col);
        g.draw3DRect((int)r.x, (int)r.y, (int)r.width, (int)r.height, true);

        // draw the outline a second time to make sure it is sharp
        g.draw3DRect((int)r.x+1, (int)r.y+1, (int)r.width-2, (int)r.height-2, true);
        // The float comparisons are exact, so only the two values alignmentFactor produces select
        // right or centre alignment.
        if(1.0f ==alignment)//Right
        {
            // Right alignment puts the text's end at the right edge with no padding. For a
            // 100-wide box at x=20 and text 40 px wide, drawing starts at 20+100−40 = 80.
            g.drawString(txt, (int)r.x+(int)r.width - g.getFontMetrics().stringWidth(txt), (int)r.y+15);
        }
        else if(0.5f== alignment) //Center
        {
            // Centre alignment uses integer halves. For width 100 and text width 40, cx = 50 − 20
            // = 30, so the text starts 30 px into the box. If the text is wider than the box, cx
            // is negative and the text runs past the left edge.
            int cx = (int)r.width /2 - g.getFontMetrics().stringWidth(txt) /2;
            g.drawString(txt, (int)r.x+cx, (int)r.y+15);
        }
        else
        {
            // Any other factor is treated as left alignment, with a 5 px inset that matches
            // drawLabelBox.
            g.drawString(txt, (int)r.x+5, (int)r.y+15);
        }

        g.setColor(this.borderColor);
    }

    /**
     * Returns the first box containing the point, checking the barcode box first and then slots 1
     * to 15, so the lower-numbered slot wins where boxes overlap. On a hit it also updates
     * selectedKey. The live rectangle is returned, not a copy.
     */
    public final Rectangle2D.Float findFieldAt(int x, int y)
    {
        if (this.barcodeRect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("Barcode");
            return this.barcodeRect;
        }
		else if (this.field1Rect != null && this.field1Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a1");
            return this.field1Rect;
        }
        else if (this.field2Rect != null && this.field2Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a2");
            return this.field2Rect;
        }
        else if (this.field3Rect != null && this.field3Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a3");
            return this.field3Rect;
        }
        else if (this.field4Rect != null && this.field4Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a4");
            return this.field4Rect;
        }
        else if (this.field5Rect != null && this.field5Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a5");
            return this.field5Rect;
        }
        else if (this.field6Rect != null && this.field6Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a6");
            return this.field6Rect;
        }
        else if (this.field7Rect != null && this.field7Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a7");
            return this.field7Rect;
        }
        else if (this.field8Rect != null && this.field8Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a8");
            return this.field8Rect;
        }
        else if (this.field9Rect != null && this.field9Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a9");
            return this.field9Rect;
        }
        else if (this.field10Rect != null && this.field10Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a10");
            return this.field10Rect;
        }
        else if (this.field11Rect != null && this.field11Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a11");
            return this.field11Rect;
        }
        else if (this.field12Rect != null && this.field12Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a12");
            return this.field12Rect;
        }
        else if (this.field13Rect != null && this.field13Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a13");
            return this.field13Rect;
        }
        else if (this.field14Rect != null && this.field14Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a14");
            return this.field14Rect;
        }
        else if (this.field15Rect != null && this.field15Rect.getBounds2D().contains(x,y))
        {
            this.selectedKey = this.fieldValues.get("a15");
            return this.field15Rect;
        }

        return null;
    }

    public final Rectangle2D.Float getBarcodeRect()
    {
        return this.barcodeRect;
    }

    public final String getSelectedKey()
    {
        return this.selectedKey;
    }

    public final String getBarcodeAlign()
    {
        return this.barcodeAlign;
    }
    /**
     * These setters store the new size only and trigger no repaint. The new size takes effect on
     * the next paintCanvas or print.
     */
    public final void setCanvasWidth(int width)
    {
        this.canvasWidth =width;
    }
    public final void setCanvasHeight(int height)
    {
        this.canvasHeight =height;
    }

    // The following helpers are called from the panel's listener classes.

    static void paintFields(ChequeFieldsPanel2 panel, Graphics2D g)
    {
        panel.paintCanvas(g);
    }

    static void canvasPanelMouseMoved(ChequeFieldsPanel2 panel, MouseEvent evt)
    {
        // Every canvas motion event is forwarded to the listener without filtering.
        panel.fieldListener.onCanvasMouseMotion(evt);
    }

    /**
     * Restores the defaults, repaints the canvas and then notifies the listener, so the listener
     * sees the reset state when it runs.
     */
    static void resetButtonActionPerformed(ChequeFieldsPanel2 panel, ActionEvent evt)
    {
        panel.resetDefaults();
        panel.canvasPanel.repaint();
        panel.fieldListener.onFieldsReset();
        panel.previewButton.setVisible(true);
    }

    /**
     * Sets up a print job sized to the canvas and prints it only if the user confirms the print
     * dialog.
     */
    static void previewButtonActionPerformed(ChequeFieldsPanel2 panel, ActionEvent evt)
    {
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        printerJob.setJobName("Print Component");
        PageFormat format = new PageFormat();
        Paper paper = new Paper();
        // Paper is set to canvasHeight wide and canvasWidth tall and then marked LANDSCAPE, which
        // makes PageFormat report the width and height swapped. With the defaults, 297×657 paper
        // becomes a 657×297 page, in points of 1/72 inch.
        paper.setSize(panel.canvasHeight, panel.canvasWidth);
        paper.setImageableArea(0, 0, panel.canvasHeight, panel.canvasWidth);
        format.setPaper(paper);
        format.setOrientation(PageFormat.LANDSCAPE);
        printerJob.setPrintable(new PrintablePanel(panel), format);
        // Cancelling the dialog skips printing but still reaches the button update below.
        if (printerJob.printDialog())
        {
            try
            {
                printerJob.print();
            }
            catch (PrinterException e)
            {
                // printing errors are ignored
            }
        }
        panel.previewButton.setVisible(true);
    }

    /**
     * Hit-tests through findFieldAt, so this check also updates selectedKey when it finds a box.
     */
    static boolean isFieldAt(ChequeFieldsPanel2 panel, int x, int y)
    {
        return panel.findFieldAt(x, y) != null;
    }

//<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        canvasPanel = new CanvasPanel(this);
        resetButton = new javax.swing.JButton();
        previewButton = new javax.swing.JButton();

        canvasPanel.setBackground(new java.awt.Color(255, 255, 255));
        canvasPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        // The canvas is fixed at 580×270 by equal minimum, maximum and preferred sizes, which is
        // smaller than the default 657×297 page painted onto it.
        canvasPanel.setMaximumSize(new java.awt.Dimension(580, 270));
        canvasPanel.setMinimumSize(new java.awt.Dimension(580, 270));
        canvasPanel.setPreferredSize(new java.awt.Dimension(580, 270));
        // This adds a second motion listener, alongside the fieldMouseHandler the constructor
        // registers.
        canvasPanel.addMouseMotionListener(new MouseMotionHandler(this));

        javax.swing.GroupLayout canvasPanelLayout = new javax.swing.GroupLayout(canvasPanel);
        canvasPanel.setLayout(canvasPanelLayout);
        canvasPanelLayout.setHorizontalGroup(
            canvasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 576, Short.MAX_VALUE)
        );
        canvasPanelLayout.setVerticalGroup(
            canvasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 268, Short.MAX_VALUE)
        );

        // Button captions come from resource bundle keys, so changing the text means editing the
        // bundle rather than this code.
        resetButton.setText(org.openide.util.NbBundle.getMessage(ChequeFieldsPanel2.class, "ChequeFieldsPanel.btnResetFields.text")); // NOI18N
        resetButton.addActionListener(new ResetListener2(this));

        previewButton.setText(org.openide.util.NbBundle.getMessage(ChequeFieldsPanel2.class, "ChequeFieldsPanel.btnPreview.text")); // NOI18N
        previewButton.addActionListener(new PreviewListener3(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The canvas spans the top of the panel, with the preview and reset buttons right-aligned
        // beneath it and 1 px apart.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(canvasPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(previewButton)
                .addGap(1, 1, 1)
                .addComponent(resetButton)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(canvasPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(previewButton)
                    .addComponent(resetButton))
                .addContainerGap())
        );
    }// </editor-fold>
    /**
     * Package-visible so the static helpers and listener classes can reach the canvas and the
     * preview button.
     */
    javax.swing.JPanel canvasPanel;
    javax.swing.JButton previewButton;
    private javax.swing.JButton resetButton;
    // End of variables declaration//GEN-END:initComponents
}
