/*
 * Shows a text field that also serves as a color swatch: a click, or Enter on a blank field, opens
 * a modal JColorChooser dialog, and the confirmed color becomes the field background with black or
 * white text for contrast. The chooser holds the current color and every getter reads it. The
 * dialog is built once on first use, and a color is confirmed either by its OK button through
 * actionPerformed or by a swatch double-click handled in ColorSwatchMouseListener.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

import com.as.interfaces.utilities.ColorUtils;

public class ColorInputPanel extends JPanel implements ActionListener, MouseListener {
	 JTextField inputField;
	 JColorChooser colorChooser;
	 /**
	  * Null until the first open request; createColorDialog builds it once and later opens reuse
	  * it.
	  */
	 JDialog colorDialog;
	 private boolean pickerEnabled;
	 /**
	  * Last confirmed color, written by the OK path and by a swatch double-click; the "edit"
	  * command restores it.
	  */
	 Color savedColor;

	 public ColorInputPanel() {
	    ColorInputPanel panel = this;
	    this.inputField = new javax.swing.JTextField();
	    panel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
	    panel.addKeyListener(new InputKeyListener(panel));
	    panel.inputField.setText(NbBundle.getMessage(ColorInputPanel.class, "smColorChooser.InputField.text"));
	    panel.inputField.setBorder(null);

	    GroupLayout layout = new GroupLayout(panel);
	    panel.setLayout(layout);
	    layout.setHorizontalGroup(
	       layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	       .addComponent(panel.inputField, javax.swing.GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE));
	    layout.setVerticalGroup(
	       layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	       .addComponent(panel.inputField, javax.swing.GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE));


	    // Replaces the bundled text, so the field starts empty and a first Enter takes the
	    // blank-text branch that opens the chooser.
	    this.inputField.setText("");
	    
	    this.setOpaque(true);
	    this.setBackground(Color.WHITE);
	    this.inputField.setEditable(true);
	    this.inputField.addActionListener(this);
	    this.inputField.addMouseListener(this);
	    this.inputField.selectAll();
	    this.pickerEnabled = true;
	    // Created here, so the color getters read real chooser values rather than their null
	    // fallback of 0.
	    this.colorChooser = new JColorChooser();
	    this.setVisible(true);
	 }

	 private JDialog createColorDialog() {
	    JPanel tabContent = null;
	    JPanel level1 = null;
	    JPanel level2 = null;
	    JPanel level3 = null;
	    JPanel swatchPanel = null;
	    // Walks the chooser's own component tree down to the swatch grid of the selected tab:
	    // first the tab pane named ColorChooser.tabPane and its selected panel, then the first
	    // JPanel child at each of four levels. If the tree has another shape, a level stays null
	    // and the next getComponents call throws NullPointerException.
	    Component[] components = this.colorChooser.getComponents();

	    JTabbedPane pane;
	    for (int index = 0; index < components.length; ++index) {
	       Component component;
	       if ((component = components[index]) instanceof JTabbedPane) {
	          pane = (JTabbedPane) component;
	          if (pane.getName().equals("ColorChooser.tabPane")) {
	             tabContent = (JPanel) pane.getSelectedComponent();
	          }
	          break;
	       }
	    }

	    Component[] components1 = tabContent.getComponents();

	    int index1;
	    Component component;
	    for (index1 = 0; index1 < components1.length; ++index1) {
	       if ((component = components1[index1]) instanceof JPanel) {
	          level1 = (JPanel) component;
	          break;
	       }
	    }

	    components1 = level1.getComponents();

	    for (index1 = 0; index1 < components1.length; ++index1) {
	       if ((component = components1[index1]) instanceof JPanel) {
	          level2 = (JPanel) component;
	          break;
	       }
	    }

	    components1 = level2.getComponents();

	    for (index1 = 0; index1 < components1.length; ++index1) {
	       if ((component = components1[0]) instanceof JPanel) {
	          level3 = (JPanel) component;
	          break;
	       }
	    }

	    components1 = level3.getComponents();

	    for (index1 = 0; index1 < components1.length; ++index1) {
	       if ((component = components1[0]) instanceof JPanel) {
	          swatchPanel = (JPanel) component;
	          break;
	       }
	    }

	    // Lets a double-click on a swatch confirm the color and close the dialog without pressing
	    // OK.
	    swatchPanel.addMouseListener(new ColorSwatchMouseListener(this));
	    // Modal dialog with this panel as the OK listener, so OK ends up in actionPerformed; no
	    // cancel listener is given.
	    this.colorDialog = JColorChooser.createDialog(
	       this.inputField, "Pick a Color", true,
	       this.colorChooser, this, null);
	    return this.colorDialog;
	 }

	 private int getGreenComponent() {
	    int green;
	    if (this.colorChooser != null) {
	       green = this.colorChooser.getColor().getGreen();
	    } else {
	       green = 0;
	    }
	    return green;
	 }

	 /**
	  * Sets the chooser before the field colors because getContrastColor reads the chooser's
	  * green, not the field background.
	  */
	 public final void setColor(String color) {
	    if (this.colorChooser != null) {
	       this.colorChooser.setColor(ColorUtils.parseColor(color));
	    }
	    this.inputField.setBackground(ColorUtils.parseColor(color));
	    this.inputField.setForeground(this.getContrastColor());
	 }

	 public static Color toColor(String colorCode) {
	    return ColorUtils.parseColor(colorCode);
	 }

	 public final void setInputText(String text) {
	    this.inputField.setText(text);
	 }

	 public final String getInputText() {
	    return this.inputField.getText();
	 }

	 /**
	  * Picks the text color from the chooser's green channel only: green 102 gives white, 103 or
	  * more gives black, so pure red (255, 0, 0) gets white text.
	  */
	 public final Color getContrastColor() {
	    return this.getGreenComponent() < 103 ? Color.white : Color.black;
	 }

	 /**
	  * Reads red, green and blue from the chooser, each 0 if there is no chooser, and lets
	  * ColorUtils.toColorCode format them.
	  */
	 public final String getColorCode() {
	    ColorInputPanel panel = this;
	    int red;
	    if (this.colorChooser != null) {
	       red = panel.colorChooser.getColor().getRed();
	    } else {
	       red = 0;
	    }
	    int redComponent = red;
	    int greenComponent = getGreenComponent();
	    ColorInputPanel panel2 = this;
	    int blue;
	    if (this.colorChooser != null) {
	       blue = panel2.colorChooser.getColor().getBlue();
	    } else {
	       blue = 0;
	    }
	    int blueComponent = blue;
	    return ColorUtils.toColorCode(redComponent, greenComponent, blueComponent);
	 }

	 /**
	  * Any click on the field opens the picker while it is enabled, building the dialog on first
	  * use and placing it by its size through WindowPlacement.locationFor.
	  */
	 public void mouseClicked(MouseEvent event) {
	    if (this.pickerEnabled) {
	       if (this.colorDialog == null) {
	          this.createColorDialog();
	       }
	       this.colorDialog.setTitle("Color Chooser:www.ledgerbook.example");
	       this.colorDialog.setLocation(WindowPlacement.locationFor(this.colorDialog.getSize()));
	       this.colorDialog.setVisible(true);
	    }
	 }

	 public void mousePressed(MouseEvent event) {
	 }

	 public void mouseReleased(MouseEvent event) {
	 }

	 public void mouseEntered(MouseEvent event) {
	 }

	 public void mouseExited(MouseEvent event) {
	 }

	 /**
	  * Dispatches on the action command; for Enter in the field, a JTextField's command is its
	  * text unless one was set.
	  */
	 public void actionPerformed(ActionEvent event) {
	    // Restores the last confirmed color in the field and the chooser, then reopens the dialog,
	    // which must already exist.
	    if ("edit".equals(event.getActionCommand())) {
	       this.inputField.setBackground(this.savedColor);
	       this.inputField.setForeground(this.getContrastColor());
	       this.colorChooser.setColor(this.savedColor);
	       this.colorDialog.setVisible(true);
	    } else if (event.getActionCommand().trim().equals("")) {
	       if (this.pickerEnabled) {
	          if (this.colorDialog == null) {
	             this.createColorDialog();
	          }
	          this.colorDialog.setTitle("Color Chooser:www.ledgerbook.example");
	          this.colorDialog.setLocation(WindowPlacement.locationFor(this.colorDialog.getSize()));
	          this.colorDialog.setVisible(true);
	       }
	    } else {
	       // Any other command, such as non-blank field text or the dialog's OK button, takes the
	       // chooser's current color as the confirmed one.
	       this.savedColor = this.colorChooser.getColor();
	       this.inputField.setBackground(this.savedColor);
	       this.inputField.setForeground(this.getContrastColor());
	    }
	 }

	 /**
	  * Changes only the field's editability and the picker gate; the panel's own enabled state is
	  * left as it is.
	  */
	 public void setEnabled(boolean enabled) {
	    this.inputField.setEditable(enabled);
	    this.pickerEnabled = enabled;
	 }
	}
