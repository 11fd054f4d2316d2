/*
 * A search bar for a JTree whose root is a CheckNode: a text field plus search, next and previous
 * buttons. Each of these is wired to a small listener class that reaches back into this panel's
 * package-private fields. Editing the text reruns findNodes into matches and resets matchIndex to
 * 0. Enter or the next button calls findNextMatch, while the previous button steps back and sets
 * movedBackward. Those three fields are the state the listeners share, and after a backward step
 * findNextMatch selects one position further on until the matches loop back.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.cellRenderer.CheckNode;

import org.openide.util.NbBundle;

public class TreeSearchPanel extends JPanel {
    private JButton searchButton;
    private JButton nextButton;
    private JButton previousButton;
    JTree tree;
    JTextField txtSearch;
    /**
     * Position in matches of the node that findNextMatch selects next. It is reset to 0 on every
     * text change and when the search button is pressed.
     */
    int matchIndex = 0;
    /**
     * Set only by the previous button and cleared when findNextMatch loops back. While it is set
     * and there is more than one match, forward steps select the next position after matchIndex.
     */
    boolean movedBackward = false;
    /**
     * The nodes found for the current text, in breadth-first order. It stays null until the text
     * first changes, and findNextMatch treats null as no search having been done yet.
     */
    ArrayList matches = null;

    public TreeSearchPanel(JTree tree) {
        txtSearch = new JTextField();
        searchButton = new JButton();
        nextButton = new JButton();
        previousButton = new JButton();

        setBackground(new Color(255, 255, 255));
        txtSearch.setBackground(new Color(255, 255, 204));
        // The initial text is set before the document listener is added at the end of the
        // constructor, so it starts no search and matches stays null.
        txtSearch.setText(org.openide.util.NbBundle.getMessage(TreeSearchPanel.class, "MainExplorereSearchComponent.txtSearch.text")); // NOI18N
        txtSearch.addActionListener(new SearchFieldActionListener(TreeSearchPanel.this));
        txtSearch.addFocusListener(new SearchFieldFocusListener(TreeSearchPanel.this));

        searchButton.setText(org.openide.util.NbBundle.getMessage(TreeSearchPanel.class, "MainExplorereSearchComponent.btnSearch.text")); // NOI18N
        searchButton.setContentAreaFilled(false);
        // The buttons never take focus, so clicking one leaves focus in the field or the tree.
        searchButton.setFocusable(false);
        searchButton.addChangeListener(new SearchButtonStateListener(TreeSearchPanel.this));
        searchButton.addActionListener(new SearchButtonActionListener(TreeSearchPanel.this));

        nextButton.setText(org.openide.util.NbBundle.getMessage(TreeSearchPanel.class, "MainExplorereSearchComponent.btnNext.text")); // NOI18N
        nextButton.setContentAreaFilled(false);
        nextButton.setFocusable(false);
        nextButton.addChangeListener(new NextButtonStateListener(TreeSearchPanel.this));
        nextButton.addActionListener(new NextButtonActionListener(TreeSearchPanel.this));

        previousButton.setText(org.openide.util.NbBundle.getMessage(TreeSearchPanel.class, "MainExplorereSearchComponent.btnPrevious.text")); // NOI18N
        previousButton.setContentAreaFilled(false);
        previousButton.setFocusable(false);
        previousButton.addChangeListener(new PrevButtonStateListener(TreeSearchPanel.this));
        previousButton.addActionListener(new PrevButtonActionListener(TreeSearchPanel.this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(txtSearch, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(searchButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(previousButton, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(17, Short.MAX_VALUE))
        );
        // Gives all three buttons the width of the widest one. The vertical link below also gives
        // the buttons and the text field one common height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{nextButton, previousButton, searchButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(txtSearch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(previousButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(searchButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
        );
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{nextButton, previousButton, searchButton, txtSearch});

        searchButton.setIcon(IconFactory.getIcon(IconFactory.searchImage(), 0, 0));
        nextButton.setIcon(IconFactory.getIcon(IconFactory.nextImage(), 0, 0));
        previousButton.setIcon(IconFactory.getIcon(IconFactory.previousImage(), 0, 0));
        this.tree = tree;
        txtSearch.getDocument().addDocumentListener(new SearchFieldDocumentListener(TreeSearchPanel.this));


    }

    /**
     * Walks every node breadth first from the root and keeps those whose user object's toString
     * contains the text, ignoring case. For example, "ac" matches "Cash Account". Empty text
     * matches every node, because every string contains "". The model's root must be a CheckNode,
     * or the cast below throws ClassCastException.
     */
    public final ArrayList findNodes(String what) {
        ArrayList matchs = new ArrayList();
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        CheckNode root = (CheckNode) model.getRoot();
        Enumeration enumeration = root.breadthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
            if (node.getUserObject().toString().toLowerCase().contains(what.toLowerCase())) {
                matchs.add(node);
            }
        }

        return matchs;
    }


    /**
     * Selects the match at matchIndex, or the next one after it while movedBackward is set,
     * scrolls the tree to it and advances matchIndex. It wraps to the first match after the last.
     */
    final void findNextMatch() {
        if (matches == null || matches.isEmpty() || matches.size() <= 0) {			//-- there is no match
            // No search yet (nothing typed) asks for a name; a search that found nothing says so.
            if (matches == null) {
                MessageDialogs.showError(this, "Please enter the node name first then try");
                txtSearch.requestFocus();
                return;
            } else {
                MessageDialogs.showError(this, "This Node " + txtSearch.getText() + " is not There");
                txtSearch.selectAll();
                return;
            }
        } else {
            // Text made only of spaces trims to "", which matches every node, so matches is not
            // empty here. This check is what stops a blank search from stepping through the whole
            // tree.
            if (txtSearch.getText().trim().length() == 0) {
                MessageDialogs.showError(this, "Please enter the name of node");
                return;
            }

            if (matchIndex == -1) {
                txtSearch.setBackground(Color.red);
            }
        }

        // Example with 3 matches and no backward step: indexes 0, 1 and 2 select matches 0, 1 and
        // 2 in turn, and the third call raises the index to 3, which loops back to 0. If the
        // previous button left the index at 1 with movedBackward set, the next call selects match
        // 2. The loop-back test then sees 2 + 1 = 3 and resets to 0.
        if (matchIndex < matches.size()) {		//-- is there some elements left to check
            DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
            if (movedBackward && (matches.size() != 1)) {
                // movedBackward stays set until the matches loop back, so each forward step until
                // then keeps the +1 shift.
                TreePath treePath = new TreePath(model.getPathToRoot((CheckNode) matches.get(matchIndex + 1)));
                tree.scrollPathToVisible(treePath);
                tree.setSelectionPath(treePath);
            } else {
                TreePath treePath = new TreePath(model.getPathToRoot((CheckNode) matches.get(matchIndex)));
                tree.scrollPathToVisible(treePath);
                tree.setSelectionPath(treePath);
            }
            matchIndex++;							//-- increase matchIndex
        }

        // Loops back to the first match once the next pick (one ahead after stepping back) would
        // pass the last one; the loop starts afresh, without the step-back shift.
        if (matchIndex + (movedBackward && matches.size() != 1 ? 1 : 0) == matches.size()) {
            matchIndex = 0;			//-- loop back
            movedBackward = false;
        }
    }


    /**
     * Shared by the three button state listeners, and the event source must be a JButton. It acts
     * only on enabled buttons that have an icon. On rollover it fills the content area; otherwise
     * it clears the fill and hides the border, and nothing here turns border painting back on.
     */
    static void styleButton(ChangeEvent evt) {
        JButton button = (JButton) evt.getSource();
        if (button.isEnabled()) {
            if (button.getModel().isRollover()) {
                if (button.getIcon() != null) {
                    button.setContentAreaFilled(true);

                }
            } else {
                if (button.getIcon() != null) {
                    button.setContentAreaFilled(false);
                    button.setBorderPainted(false);
                }
            }
        }
    }


}
