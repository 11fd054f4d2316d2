/*
 * Builds a tree with three children, two of which contain the search text. It steps through them
 * with findNextMatch and the Prev listener and checks that the selection wraps around. It then
 * searches for a name absent from the tree and reads the message box that reports it. shownMessage
 * is shared with other tests as the way to read and close a modal message.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

import com.as.interfaces.cellRenderer.CheckNode;

/**
 * The explorer's tree search: Next and Prev step through the matches of the typed name, and a
 * name no node has is said to be missing.
 */
public class TreeSearchPanelTest {

    private static String selected(JTree tree) {
        return tree.getSelectionPath().getLastPathComponent().toString();
    }

    /** The message of the message box that comes up, which is then closed. */
    static String shownMessage() throws Exception {
        // Polls every 50 ms for up to ten seconds for a showing dialog whose first content
        // component is a JOptionPane, and returns null if none appears.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    // Disposed on the event thread so the modal call waiting on the box can
                    // return.
                    SwingUtilities.invokeAndWait(window::dispose);
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void nextAndPrevReachEveryMatchAndAMissingNameIsSaid() throws Exception {
        CheckNode root = new CheckNode("Masters");
        for (String name : new String[] {"Suresh Traders", "Mehta Stores", "Suresh Kumar"}) {
            root.add(new CheckNode(name));
        }
        JTree tree = new JTree(new DefaultTreeModel(root));
        TreeSearchPanel panel = new TreeSearchPanel(tree);
        panel.txtSearch.setText("Suresh");

        panel.findNextMatch();
        assertEquals("Suresh Traders", selected(tree));
        panel.findNextMatch();
        assertEquals("Suresh Kumar", selected(tree));
        panel.findNextMatch();
        // The third step wraps back to the first match.
        assertEquals("Suresh Traders", selected(tree));
        panel.findNextMatch();
        // Prev, after a Next that landed on the second match, goes back to the first.
        new PrevButtonActionListener(panel).actionPerformed(null);
        assertEquals("Suresh Traders", selected(tree));
        panel.findNextMatch();
        assertEquals("Suresh Kumar", selected(tree));
        panel.findNextMatch();
        assertEquals("Suresh Traders", selected(tree));

        panel.txtSearch.setText("Patil");
        // Run later, because the missing-name message box is modal and would block this thread.
        SwingUtilities.invokeLater(panel::findNextMatch);
        assertEquals("This Node Patil is not There", shownMessage());
    }
}
