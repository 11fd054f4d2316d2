package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel with a caption label above an editable text field.
 */
public final class LabeledField
  extends JPanel
{
	private JTextField input;
	private JLabel caption;
	  
  /**
   * The caption takes the North slot and the field the South slot. BorderLayout replaces the
   * setSize values when it lays out the panel.
   */
  public LabeledField() {
	  super();
    this.input = new JTextField();
    this.caption = new JLabel();
    
    setLayout(new BorderLayout());
    
    this.caption.setSize(45, 20);
    add(this.caption, "North");
    this.input.setSize(45, 20);
    add(this.input, "South");
    this.input.setEditable(true);
    
    // The caption gets a raised bevel (0) and the whole panel a lowered bevel (1).
    this.caption.setBorder(BorderFactory.createBevelBorder(0));
    setBorder(BorderFactory.createBevelBorder(1));
  }
  
  /**
   * Returns the text field.
   * @return JTextField
   */
  public JTextField getInput() {
    return input;
  }
  
  /**
   * Returns the caption label.
   * @return JLabel
   */
  public JLabel getCaption() {
    return caption;
  }
}
