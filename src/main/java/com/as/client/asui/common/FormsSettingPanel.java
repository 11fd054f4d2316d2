/*
 * Builds an AWT panel with a BorderLayout and places a scroll pane, whose vertical scrollbar is
 * always shown, in the center. It also creates a menu bar with two menus titled from this class's
 * NbBundle resources. The constructor builds these components first and then packs the given
 * FormSettingDialog; the AppContext argument is accepted but not stored.
 */
package com.as.client.asui.common;

import org.openide.util.NbBundle;

public class FormsSettingPanel extends java.awt.Panel {

    /**
     * Creates new form FormsSettingPanel
     */
    public FormsSettingPanel(FormSettingDialog parent,AppContext context) {
        
        initComponents();
         parent.pack();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        menuBar = new javax.swing.JMenuBar();
        firstMenu = new javax.swing.JMenu();
        secondMenu = new javax.swing.JMenu();
        scrollPane = new javax.swing.JScrollPane();

        firstMenu.setText(NbBundle.getMessage(FormsSettingPanel.class, "FormsSettingPanel.jMenu1.text")); // NOI18N
        menuBar.add(firstMenu);

        secondMenu.setText(NbBundle.getMessage(FormsSettingPanel.class, "FormsSettingPanel.jMenu2.text")); // NOI18N
        menuBar.add(secondMenu);

        setLayout(new java.awt.BorderLayout());

        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        add(scrollPane, java.awt.BorderLayout.CENTER);

    }

    private javax.swing.JMenu firstMenu;
    private javax.swing.JMenu secondMenu;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JScrollPane scrollPane;

    
}
