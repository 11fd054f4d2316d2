/*
 * A dialog panel that shows a tree of CheckNode items in a scroll pane. A load method must run
 * first: it takes the registry model for mode 1, 2 or 3, registers its nodes with MenuUtils, and
 * checks the nodes whose entry ids match the given messages. Clicks call toggleSelection, which
 * flips the selected subtree and pushes checks upward. collectCheckedEntries then reads the
 * checked nodes back out as messages. The TreeModelRegistry and the MenuUtils node registry and
 * values are shared with other code.
 */
package com.as.client.asui.common;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultTreeModel;

import com.as.common.messages.MessageEntry;
import com.as.interfaces.cellRenderer.CheckNode;

@SuppressWarnings("serial")
public final class CheckTreePanel extends JPanel {
    /**
     * This stays null until a load method runs, and each load replaces it with a new JTree.
     */
    private JTree tree;
    private JDialog dialog;
    private JScrollPane scrollPane;

    public CheckTreePanel( AppContext ac, JDialog d ) {
        super();
        dialog = d;
        this.initComponents();
    }

    /**
     * For each entry, the method walks the whole tree breadth first. It checks every node whose
     * positive id equals the entry id and stores the entry's value on that node. If several nodes
     * share an id, all of them are matched. For example, entries 5 and 7 on a tree with nodes 5, 7
     * and 9 check nodes 5 and 7 only.
     */
    private void applyEntries( Vector<MessageEntry> l ) {
        if ( l == null || l.isEmpty() ) { return; }
        for ( int i = 0; i < l.size(); i++ ) {
            MessageEntry e = l.elementAt( (int) i );
            // An entry id of -1 is skipped before any walk.
            if ( e.getEntryId() == -1 ) { continue; }
            final int n = e.getEntryId();
            final String s = e.getValue();
            final CheckNode r = (CheckNode) tree.getModel().getRoot();
            final Enumeration en = r.breadthFirstEnumeration();
            while (en.hasMoreElements()) {
                CheckNode n0 = (CheckNode) en.nextElement();
                // Nodes with an id of zero or below are never matched, so they can only be checked
                // by a click.
                if ( ! ( n0.getEntryId() > 0 ) ) { continue; }
                if ( n0.getEntryId() == n ) {
                    n0.setChecked(true);
                    MenuUtils.getInstance().setNodeValue(n0, s);
                }
            }
        }
    }

    /**
     * This is the same as mode 2 with a selected entry of 0.
     */
    public final void loadEntries( Vector<MessageEntry> l ) {
        this.loadEntriesAtMode2( l, 0 );
    }
    
    public final void loadEntriesAtMode2( Vector<MessageEntry> l, int sE ) {
        this.buildTree( 2, sE );
        this.applyEntries(l);
    }

    public final void loadEntriesAtMode1( Vector<MessageEntry> l, int sE ) {
        this.buildTree( 1, sE );
        this.applyEntries(l);
    }

    public final void loadEntriesAtMode3( Vector<MessageEntry> l, int sE ) {
        this.buildTree( 3, sE );
        this.applyEntries(l);
    }

    private void buildTree( int m, int sE ) {
        // sE is stored in the registry before the model for mode m is fetched.
        TreeModelRegistry.getInstance().selectedEntry = sE;
        DefaultTreeModel treeModel = (DefaultTreeModel) TreeModelRegistry.getInstance().getTreeModel( m );
        final CheckNode r = (CheckNode) treeModel.getRoot();
        MenuUtils uu = MenuUtils.getInstance();
        // Every node is registered under its entry id before any entries are applied, including
        // nodes with ids of zero or below.
        Enumeration e = r.breadthFirstEnumeration();
        while (e.hasMoreElements()) {
            CheckNode n = (CheckNode) e.nextElement();
            uu.registerNode(n.getEntryId(), n);
        }
        // Each load builds a new JTree with its own renderer and click listener. The old tree
        // drops out when the viewport is replaced.
        tree = new JTree(treeModel);
        tree.setCellRenderer( new CheckTreeCellRenderer( this ) );
        tree.addMouseListener( new TreeClickListener( this ) );
        WindowPlacement.place(tree);
        this.scrollPane.setViewportView( tree );
    }

    /**
     * The method sets n and all of its descendants to v. A root node has only its own flag
     * changed: its children are left alone. Children get set in the loop and again inside the
     * recursive call, with the same result. For example, clicking a branch with two leaves sets
     * all three nodes.
     */
    private void setCheckedRecursive( CheckNode n, boolean v ) {
        n.setChecked(v);
        if ( n.getChildCount() > 0 && ( !n.isRoot() ) ) {
            for ( int i = 0; i < n.getChildCount(); i++ ) {
                CheckNode n0 = (CheckNode) n.getChildAt( (int) i );
                n0.setChecked(v);
                if ( n0.getChildCount() > 0 && ( !n0.isRoot() ) ) {
                    this.setCheckedRecursive( n0, v );
                }
            }
        }
    }

    public final void toggleSelection() {
        if ( tree.getSelectionModel().getSelectionPath() != null ) {
            CheckNode r = (CheckNode) tree.getSelectionModel().getSelectionPath().getLastPathComponent();
            // JTree selects a row on mouse press, before the click arrives. Clearing the selection
            // here means a later click that selects no row finds a null path and changes nothing.
            tree.getSelectionModel().clearSelection();
            this.setCheckedRecursive( r, ! r.isChecked() );
            this.propagateCheckUp(r);
            // updateUI and repaint redraw every row, so the renderer picks up the new icons for
            // the whole changed subtree.
            tree.updateUI();
            tree.repaint();
        }
    }

    // Checks the ancestors of a checked node, climbing only through nodes 345 and 346
    private void propagateCheckUp( CheckNode n ) {
        // When a node is unchecked, this loop never runs, so unchecking never clears any ancestor.
        // For example, with leaf under 346 under 345 under root, checking the leaf checks 346,
        // then 345, then root. The climb stops there because root is neither 345 nor 346.
        while ( n.isChecked() ) {
            CheckNode p = (CheckNode) n.getParent();
            if ( p == null ) { break; }
            if ( !( p instanceof CheckNode ) ) { break; }
            p.setChecked( true );
            n = p;
            if ( n.getNodeId() != 346l && n.getNodeId() != 345l ) { break; }
        }
    }

    /**
     * If no load has run, this returns an empty Vector. Otherwise checked nodes with positive ids
     * come out in breadth-first, level order. Each one becomes a DashboardNodeMessage carrying its
     * id and the value MenuUtils holds for it.
     */
    public final Vector collectCheckedEntries() {
        Vector lv = new Vector();
        if ( tree != null ) {
            CheckNode r = (CheckNode) tree.getModel().getRoot();
            CheckNode n = null;
            Enumeration e = r.breadthFirstEnumeration();
            while (e.hasMoreElements()) {
                n = (CheckNode) e.nextElement();
                if ( ! ( n.getEntryId() > 0 ) ) { continue; }
                if ( n.isChecked() ) {
                    MessageEntry e0 = new com.as.common.messages.DashboardNodeMessage();
                    e0.setEntryId(n.getEntryId());
                    e0.setValue( MenuUtils.getInstance().getNodeValue( n ) );
                    lv.add( e0 );
                }
            }
        }
        return lv;
    }

    /** The checked entries, as collectCheckedEntries gives them; the name the settings dialog uses. */
    public final Vector getEntries() {
        return collectCheckedEntries();
    }

    private void initComponents() {
        // The scroll pane fills the panel both ways and always shows its vertical bar. The dialog
        // given to the constructor is packed at the end, so it must not be null.
        scrollPane = new JScrollPane();
        setPreferredSize(new Dimension(368, 502));
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE));
        dialog.pack();    }

}
