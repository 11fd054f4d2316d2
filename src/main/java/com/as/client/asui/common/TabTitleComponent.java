/*
 * Builds a tab header panel that holds the title label and a TabCloseButton in a left-aligned row
 * with no gaps. It is drawn transparent so the tab's own background shows through.
 */
package com.as.client.asui.common;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class TabTitleComponent extends JPanel {
   JTabbedPane tabbedPane;
   private String title;
   static final MouseListener mouseListener = new NoOpMouseListener();

   public TabTitleComponent(JTabbedPane tabbedPane, String title) {
      super(new FlowLayout(FlowLayout.LEFT, 0, 0));
      // The null check runs before any child is added, so a null pane fails with the message
      // "TabbedPane is null" and no label or button is built.
      if (tabbedPane == null) {
         throw new NullPointerException("TabbedPane is null");
      } else {
         this.tabbedPane = tabbedPane;
         this.title = title;
         this.setOpaque(false);
         JLabel label = new JLabel(title);
         this.add(label);
         label.setFont(new Font("Lucida Grande", 1, 11));
         // Five pixels of right padding separate the label from the close button.
         label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
         TabCloseButton button = new TabCloseButton(this);
         button.setFont(new Font("Lucida Grande", 1, 11));
         this.add(button);
         this.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
      }
   }

   public final String getTitle() {
      return this.title;
   }
}
