/*
 * Shows the application's explorer tree inside a window-system TopComponent and keeps that tree in
 * step with server events. One instance is created lazily. The constructor registers it with
 * AppContext under the key "explorer" for ledger, item, group, warehouse, production and society
 * events. Those callbacks find CheckNodes by display name and node id with a breadth-first search,
 * then insert, rename or remove them. A right-click or the context-menu key selects a node, and
 * showPopup chooses a popup by node id and name. Many add methods insert under the current tree
 * selection, so the parent must be selected first.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.AdjustmentEntry;
import com.as.common.Department;
import com.as.common.messages.Account;
import com.as.common.messages.ActiveMessage;
import com.as.common.messages.AppartmentTypeMessage;
import com.as.common.messages.AutoAllocationRequest;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.ConsumptionChartMessage;
import com.as.common.messages.DeleteRequest;
import com.as.common.messages.DepartmentDeleteRequest;
import com.as.common.messages.GroupMessage;
import com.as.common.messages.ItemAllocationRequest;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.JobDeleteRequest;
import com.as.common.messages.JobMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LookupItem;
import com.as.common.messages.MachineDeleteRequest;
import com.as.common.messages.MachineMessage;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.ProcessDeleteRequest;
import com.as.common.messages.ProcessMessage;
import com.as.common.messages.RelationMessage;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.ShelfDeletedMessage;
import com.as.common.messages.SocietyChargeMessage;
import com.as.common.messages.WarehouseDeletedMessage;
import com.as.common.messages.WarehouseDeletionMessage;
import com.as.common.messages.WarehouseMessage;
import com.as.common.messages.WorkerDeleteRequest;
import com.as.common.utils.AccountUtils;
import com.as.interfaces.AgentListener;
import com.as.interfaces.ClientUpdateListener;
import com.as.interfaces.DialogLauncher;
import com.as.interfaces.FacilityListener;
import com.as.interfaces.GroupEventListener;
import com.as.interfaces.ItemEventListener;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.ProductionListener;
import com.as.interfaces.SessionEventListener;
import com.as.interfaces.SocietyChargeListener;
import com.as.interfaces.SocietyListener;
import com.as.interfaces.StockListener;
import com.as.interfaces.WarehouseListener;
import com.as.interfaces.cellRenderer.CheckNode;
import com.as.interfaces.cellRenderer.IconResources;

/**
 * Implements the listener interfaces so that AppContext can call back into the single explorer
 * instance. Each callback changes mainTree directly, and its current selection carries state
 * between the calls that make up one update.
 */
public class MainExplorerTopComponent extends TopComponent implements LedgerListener, ItemEventListener, SessionEventListener, ItemListListener, AgentListener, ClientUpdateListener,GroupEventListener,WarehouseListener,ProductionListener, SocietyListener, SocietyChargeListener,FacilityListener,StockListener {
  /**
   * The lazily created singleton. Only the synchronized static getDefault assigns it, so
   * concurrent first calls cannot build two explorers.
   */
  private static MainExplorerTopComponent instance;
	/**
	 * The shared client context. It supplies the lookup maps by name and id, role and permissions,
	 * settings, dialog launchers, and request submission for every handler here.
	 */
	AppContext appContext;
	/**
	 * Set by the key and right-mouse handlers before showPopup runs. showPopup reads it without a
	 * null check, and deleteProcessActionPerformed shows it in its confirmation text.
	 */
	CheckNode selectedNode;
	private JScrollPane treeScrollPane;
	/**
	 * Package-private and exposed through getMainTree and getTree. Its last selected path
	 * component is the node most menu handlers act on and the parent most add methods insert
	 * under.
	 */
	JTree mainTree;
	/**
	 * The initial model, with an empty root. clientupdateRecieved and createTreeForWhouse later
	 * install the registry's model 0 on mainTree without updating this field.
	 */
	private DefaultTreeModel treeModel;

	/**
	 * Order matters here. initComponents2 must create mainTree before TreeSearchPanel and the
	 * model setup use it. The init*Menus calls come last because they assign popup fields that
	 * showPopup reads.
	 */
	private MainExplorerTopComponent() {
	initComponents2();
		// TreeSearchPanel gets the tree built by initComponents2 and sits above the scroll pane,
		// which initComponents2 placed in the centre of the BorderLayout.
		add(new TreeSearchPanel(mainTree), BorderLayout.NORTH);
		appContext = AppContext.getInstance();
		// A placeholder root named by an empty string, used until a registry model replaces the
		// whole model on the first client update.
		CheckNode root = new CheckNode("");
		treeModel = new DefaultTreeModel(root);
		mainTree.setModel(treeModel);
		// A JTree shows per-cell tooltips from its renderer only once it is registered with the
		// shared ToolTipManager.
		ToolTipManager.sharedInstance().registerComponent(mainTree);
		mainTree.setCellRenderer(new IconResources());
		// Enabling drag lets rows be dragged; the TreeTransferHandler built with this component
		// decides what is exported and imported.
		mainTree.setDragEnabled(true);
		TreeTransferHandler handler = new TreeTransferHandler(this);
		mainTree.setTransferHandler(handler);
		// A second mouse listener, added on top of the MainTreeMouseListener that initComponents2
		// attached, so both receive every mouse event on the tree.
		mainTree.addMouseListener(new TreeDoubleClickListener(this));
	   // invokeLater defers the title update until after construction, on the event dispatch
	   // thread.
	   SwingUtilities.invokeLater(new TitleUpdater(this));
		// Each cast picks the addListener overload for one interface, so the same object is
		// registered separately for each event family under the "explorer" key.
		appContext.addListener("explorer", (ClientUpdateListener)this);
		appContext.addListener("explorer", (ItemEventListener)this);
		appContext.addListener("explorer",(SessionEventListener)this);
		appContext.removeListener("explorer",(ItemEventListener)this);
		appContext.addListener("explorer", (AgentListener)this);
		appContext.addListener("explorer", (LedgerListener)this);
		appContext.addListener("explorer", (ItemListListener)this);
		appContext.addListener("explorer", (StockListener)this);
		appContext.removeListener("explorer", (StockListener)this);
		appContext.addListener("explorer", (FacilityListener)this);
		appContext.addListener("explorer",(GroupEventListener)this);
		appContext.addListener("explorer",(ProductionListener)this);
		appContext.addListener("explorer",(SocietyListener)this);
		appContext.addListener("explorer",(SocietyChargeListener)this);
		// The production menus also append clearAllocationItem to itemActionPopup, which
		// initComponents2 filled first, so that entry comes last in that popup.
		initProductionMenus();
		initWarehouseMenus();
		initSocietyMenus();
	}

  
    /**
     * Stores the selection in selectedNode and does nothing without one. Only the context-menu key
     * opens the popup, and it then also runs the node's open action through
     * performTreeEventByMouseOrKeyBoard.
     */
    public void mainTreeKeyReleased(KeyEvent e) {
        selectedNode = (CheckNode) mainTree.getLastSelectedPathComponent();
        if (selectedNode == null) return;
        if (e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU) {
            // The row bounds of the selected path give the popup position; the selection cannot be
            // null here because selectedNode was non-null.
            Rectangle pathBounds = mainTree.getRowBounds(mainTree.getRowForPath(mainTree.getSelectionPath()));
            Point pp = new Point(pathBounds.x + 40, pathBounds.y);
            // The popup is placed 40 pixels right of the row's left edge, level with its top.
            showPopup(e, pp);
            performTreeEventByMouseOrKeyBoard(selectedNode);
        }
    }
    
    /**
     * Picks a popup from selectedNode's node id and, for some ids, its trimmed display name.
     * Branches are tested in order and the first match wins. selectedNode must be non-null and the
     * event source must be a JComponent, which the popup is shown over. For example, id 25 named
     * "Agents" is excluded from the first id-25 branch and so reaches the agents branch further
     * down.
     */
    final void showPopup(InputEvent e, Point p) {
        Account account;
        // Id 43 is the id addGroupNode gives new group nodes. The group's Account is looked up by
        // the node's full display name, untrimmed.
        if (selectedNode.getNodeId() == 43L) {
            // A group with no entry in getDepartmentsByName still gets the plain group popup with
            // New Ledger enabled.
            if ((account = (Account) appContext.getDepartmentsByName().get(selectedNode.toString())) == null) {
                newLedgerItem.setEnabled(true);
                groupPopup.show((JComponent) e.getSource(), p.x, p.y);
                return;
            }
            // Accounts with ids 8 and 85 get agentGroupPopup instead of groupPopup;
            // NumberUtil.isEqual compares the account id with each constant.
            if (NumberUtil.isEqual(account.getId(), 8L) || NumberUtil.isEqual(account.getId(), 85L)) {
                agentGroupPopup.show((JComponent) e.getSource(), p.x, p.y);
                return;
            }
            // Any other known group gets groupPopup with the ledger entry enabled, whatever
            // earlier popups left it set to.
            newLedgerItem.setEnabled(true);
            groupPopup.show((JComponent) e.getSource(), p.x, p.y);
            return;
        } else if (selectedNode.getNodeId() == 25L && !(selectedNode.toString().trim().equals("Balance Sheet") || (selectedNode.toString().trim().equals("Liabilities")) || (selectedNode.toString().trim().equals("Assets"))
                    || (selectedNode.toString().trim().equals("Profit & Loss Account")) || (selectedNode.toString().trim().equals("Trading Account")) || (selectedNode.toString().trim().equals("Manufacturing Account")) || (selectedNode.toString().trim().equals("Current Assets"))
                    || (selectedNode.toString().trim().equals("Agents")) || (selectedNode.toString().trim().equals("Responsible Agents")) || (selectedNode.toString().trim().equals("Inventory")) || (selectedNode.toString().trim().equals("Current Liabilities"))
                    || (selectedNode.toString().trim().equals("Share Holder's Fund")) || (selectedNode.toString().trim().equals("Fixed Assets")) || (selectedNode.toString().trim().equals("Loan Funds")) || (selectedNode.toString().trim().equals("Unsecured Loans"))
                    || (selectedNode.toString().trim().equals("Secured Loans")) || (selectedNode.toString().trim().equals("Operating Expenses")))) {

                // The first id-25 branch covers id 25 nodes whose trimmed name is not in the
                // excluded list. For these three names, only the Book entry is enabled in
                // bookPopup.
                if ((selectedNode.toString().trim().equals("Manufacturing Sales")) || selectedNode.toString().trim().equals("Service Income") || (selectedNode.toString().trim().equals("Trading Sales")))
                {
                    newBookItem.setEnabled(true);
                    newLedgerItem.setEnabled(false);
                    newBookLedgerItem.setEnabled(false);
                    newBookGroupItem.setEnabled(false);
                } else if ((selectedNode.toString().trim().equals("Purchase")) || (selectedNode.toString().trim().equals("Purchases Raw Material")) || (selectedNode.toString().trim().equals("Purchases Consumables & Stores")) || (selectedNode.toString().trim().equals("Purchases Others"))
                        || (selectedNode.toString().trim().equals("Trading Purchases")) || (selectedNode.toString().trim().equals("Purchases Finished Goods"))) {
                    // These purchase-named nodes get the same menu state as the three names above:
                    // Book on, and the ledger and group entries off.
                    newBookItem.setEnabled(true);
                    newLedgerItem.setEnabled(false);
                    newBookLedgerItem.setEnabled(false);
                    newBookGroupItem.setEnabled(false);
                } else {
                    if (selectedNode.toString().trim().equals("Fixed Assets")) {
                        newBookItem.setEnabled(false);
                        newLedgerItem.setEnabled(true);
                        newBookLedgerItem.setEnabled(false);
                    } else {
                        newBookItem.setEnabled(false);
                        // For the remaining id-25 names, ledger creation needs role code "A" or
                        // permission key 471; Book stays disabled.
                        if (appContext.getUserRole().equals("A") || appContext.getPermissions().containsKey(471)) {
                            newLedgerItem.setEnabled(true);
                            newBookLedgerItem.setEnabled(true);
                        } else {
                            newLedgerItem.setEnabled(false);
                            newBookLedgerItem.setEnabled(false);
                        }
                    }
                    // Group creation is enabled for every id-25 name outside the two name lists
                    // above.
                    newBookGroupItem.setEnabled(true);
                }
                // Items are enabled first and the popup is shown afterwards, because JPopupMenu
                // displays the state its items have when show is called.
                bookPopup.show((JComponent) e.getSource(), p.x, p.y);
                return;
        } else if (selectedNode.getNodeId() == 44L) {
            // new item accounts only for administrators or users with the permission
            if (appContext.getUserRole().equals("A") || appContext.getPermissions().containsKey(472))
            {
                newItemAccountItem.setEnabled(true);
            } else {
                newItemAccountItem.setEnabled(false);
            }
            // For item groups (id 44, the id addItemGroupNode assigns), New Item Account follows
            // the same role/permission 472 rule as the id-26 branch below.
            itemPopup.show((JComponent) e.getSource(), p.x, p.y);
            return;
        } else if (selectedNode.getNodeId() == 26L && !(selectedNode.toString().trim().equals("Inventory"))) {
            // new item accounts only for administrators or users with the permission
            if (appContext.getUserRole().equals("A") || appContext.getPermissions().containsKey(472))
            {
                newGroupAccountItem.setEnabled(true);
            } else {
                newGroupAccountItem.setEnabled(false);
            }
            itemGroupPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (selectedNode.getNodeId() == 27L) {
            // Allocation is disabled when the settings report a closed year, a frozen period or
            // read-only mode; the other item actions stay as they were.
            if (appContext.getSettings().isClosedYear() || appContext.getSettings().isFrozen() || appContext.getSettings().isReadOnly()) {
                allocationItem.setEnabled(false);
            } else {
                allocationItem.setEnabled(true);
            }
            itemActionPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (selectedNode.getNodeId() == 42L) {
            // Id 42 is the ledger id that addNode assigns. The node's trimmed name must be present
            // in getAccountsByName, because the next line dereferences the result.
            LedgerAccount accountMessage = (LedgerAccount) appContext.getAccountsByName().get(mainTree.getLastSelectedPathComponent().toString().trim());
            // Set Item Rate is enabled only for account type codes 11, 7 and 70.
            if (accountMessage.getTypeCode() == 11L || accountMessage.getTypeCode() == 7L || accountMessage.getTypeCode() == 70L) {
                setItemRateItem.setEnabled(true);
            } else {
                setItemRateItem.setEnabled(false);
            }
            // Accounts of type "T" get the Add Person popup instead of the stock item popup.
            if (accountMessage.getAccountType().trim().equals("T")) {
                personalDetailPopup.show((JComponent) e.getSource(), p.x, p.y);
            } else {
                stockItemPopup.show((JComponent) e.getSource(), p.x, p.y);
            }
        } else if (this.selectedNode.getNodeId() == 135L) {
            this.departmentPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 136L) {
            // New Worker in the department popup follows the same rule as ledger creation: role
            // "A" or permission key 471.
            if (appContext.getUserRole().equals("A") || appContext.getPermissions().containsKey(471)) {
                this.newWorkerItem.setEnabled(true);
            } else {
                this.newWorkerItem.setEnabled(false);
            }
            this.departmentEditPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 139L) {
            // Ids 139 and 138 share jobPopup. Visibility is toggled so that exactly one of New
            // Check or New Job appears, matching the node id.
            this.newCheckItem.setVisible(true);
            this.newJobItem.setVisible(false);
            this.jobPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 138L) {
            this.newJobItem.setVisible(true);
            this.newCheckItem.setVisible(false);
            this.jobPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 140L) {
            this.processPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (((this.selectedNode.getNodeId() == 25L) && this.selectedNode.toString().trim().equals("Agents")) || (this.selectedNode.toString().trim().equals("Responsible Agents"))) {
            this.agentPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if ((this.selectedNode.getNodeId() == 173L) || (this.selectedNode.getNodeId() == 171L) || (this.selectedNode.getNodeId() == 166L) || (this.selectedNode.getNodeId() == 176L)) {
            if ((this.selectedNode.getNodeId() == 171L) || (this.selectedNode.getNodeId() == 176L)) {
                this.modifyProcessItem.setEnabled(true);
            } else {
                this.modifyProcessItem.setEnabled(false);
            }
            this.processTreePopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 169L) {
            this.jobTreePopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 234L) {
            // Id 234 is the "Warehouses" parent that createWHGroupSucessfull looks up before
            // adding children.
            this.warehousePopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 233L) {
            // Id 233 is what createWHGroupSucessfull gives each warehouse node and what
            // WHDeletionSuccess searches for.
            this.warehouseChildPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 236L) {// shelf
            this.shelfPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 502L) {
            // Society ids: 502 is the "Occupation" parent, under which OccupationCreatedSucess
            // adds id-503 children.
            occupationPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 504L) {
            // Id 504 is the "Relation" parent; RelationCreatedSucess adds id-505 children under
            // it.
            relationPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 498L) {
            // Id 498 is the "Towers" parent; clientgroupupdatereceived adds id-501 tower nodes
            // under it.
            towerPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 501L) {
            // Id-501 tower nodes get Modify and Delete; TowerDeletedSucessfully removes nodes with
            // this id.
            towerItemPopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 506L) {
            // Id 506 is the "Appartment Type" parent that AppartmentTypeCreatedSucess adds id-507
            // children to.
            appartmentTypePopup.show((JComponent) e.getSource(), p.x, p.y);
        } else if (this.selectedNode.getNodeId() == 513L) {
            // Id 513 is the "Charges Master" parent that SocietyChargesMasterNodeAdd adds id-514
            // children to.
            socialChargesPopup.show((JComponent) e.getSource(), p.x, p.y);
        }
    }
    /**
     * Fields with initializers are created before the constructor body runs, so initComponents2
     * can set their text and listeners straight away. Fields without initializers stay null until
     * initComponents2 or an init*Menus method assigns them.
     */
    private JPopupMenu groupPopup=new JPopupMenu();
    private JMenu newLedgerMenu=new JMenu();
    JMenuItem newLedgerItem=new JMenuItem();
    private JMenuItem newGroupItem=new JMenuItem();
    JMenuItem renameGroupItem=new JMenuItem();
    private JMenuItem deleteGroupItem=new JMenuItem();
    private JPopupMenu itemPopup=new JPopupMenu();
    private JMenu itemNewMenu=new JMenu();
    private JMenuItem newItemAccountItem=new JMenuItem();
    private JMenuItem newItemGroupItem=new JMenuItem();
    JMenuItem renameItemItem=new JMenuItem();
    private JMenuItem deleteItemItem=new JMenuItem();
    private JPopupMenu stockItemPopup=new JPopupMenu();
    private JMenuItem modifyStockItem=new JMenuItem();
    /**
     * Created in initComponents2 rather than at declaration; showPopup toggles it for id-42 ledger
     * nodes.
     */
    private JMenuItem setItemRateItem;
    private JMenuItem deleteStockItem=new JMenuItem();

    private JPopupMenu bookPopup=new JPopupMenu();
    private JMenu bookNewMenu=new JMenu();
    private JMenuItem newBookLedgerItem=new JMenuItem();
    private JMenuItem newBookGroupItem=new JMenuItem();
    private JPopupMenu itemGroupPopup=new JPopupMenu();
    private JMenu itemGroupNewMenu=new JMenu();
    private JMenuItem newGroupAccountItem=new JMenuItem();
    private JMenuItem newGroupGroupItem=new JMenuItem();
    private JPopupMenu itemActionPopup=new JPopupMenu();
    private JMenuItem modifyItemItem=new JMenuItem();
    private JMenuItem deleteFixedItem=new JMenuItem();
    private JMenuItem allocationItem=new JMenuItem();
    /**
     * Created in initProductionMenus although it belongs to itemActionPopup.
     */
    private JMenuItem clearAllocationItem;
    private JMenuItem specifyGradeItem=new JMenuItem();
    private JMenuItem modifyGradeItem=new JMenuItem();
    /**
     * Assigned in initProductionMenus, which the constructor calls after initComponents2;
     * showPopup relies on it being non-null.
     */
    private JPopupMenu departmentPopup;
    private JPopupMenu warehousePopup;
	   /**
	    * Package-private like several items below, so code in the same package can reach these
	    * items directly.
	    */
	   JMenuItem newWarehouseItem;
    private JPopupMenu warehouseChildPopup;
	       private JMenuItem modifyWarehouseItem;
	      JMenuItem deleteWarehouseItem;
	      JMenuItem newShelfItem;
    private JPopupMenu shelfPopup;
    JMenuItem deleteShelfItem;
    JMenuItem modifyShelfItem;
    JMenuItem newDepartmentItem;
    private JPopupMenu departmentEditPopup;
    private JMenuItem modifyDepartmentItem;
    JMenuItem renameDepartmentItem;
    JMenuItem deleteDepartmentItem;
    JMenuItem newMachineItem;
    JMenuItem newWorkerItem;
    private JPopupMenu jobPopup;
    /**
     * newCheckItem and newJobItem both start hidden; showPopup makes one of them visible for ids
     * 139 and 138.
     */
    JMenuItem newCheckItem;
    JMenuItem newJobItem;
    private JPopupMenu processPopup;
    JMenuItem newProcessItem;
    private JPopupMenu agentPopup;
    private JMenuItem newAgentItem;
    private JMenuItem newAgentGroupItem;
    
    private JPopupMenu agentGroupPopup;
    private JMenu newAgentMenu;
    private JMenuItem newAgentMenuItem; 
    private JMenuItem newAgentMenuGroupItem; 
    JMenuItem renameAgentItem;
    private JMenuItem deleteAgentItem;
    private JPopupMenu processTreePopup;
    private JMenuItem deleteProcessItem;
    private JMenuItem modifyProcessItem;
    private JMenuItem duplicateProcessItem;
    private JMenuItem renameProcessItem;
    private JMenuItem printProcessItem;
    private JPopupMenu jobTreePopup;
    private JMenuItem renameJobItem;
    private JMenuItem deleteJobItem;
    private JMenuItem modifyJobMasterItem;
    private JMenuItem addIoRelItem;
    private JMenuItem expensesItem;
    /**
     * Created in initComponents2 with its label, and enabled only by showPopup's sales and
     * purchase branches.
     */
    JMenuItem newBookItem;
    private JPopupMenu occupationPopup;
	    private JMenuItem createOccupationItem;
    private JPopupMenu relationPopup;
	        private JMenuItem createRelationItem;
    private JPopupMenu towerPopup;
	            private JMenuItem createTowerItem;
    private JPopupMenu towerItemPopup;
	        private JMenuItem modifyTowerItem;
	        private JMenuItem deleteTowerItem;
    private JPopupMenu   appartmentTypePopup;
	          private JMenuItem newAppartmentTypeItem;
    private JPopupMenu    personalDetailPopup;
	                private JMenuItem addPersonItem;
    private JPopupMenu   socialChargesPopup;
    /**
     * Builds the scroll pane and tree, attaches the mouse, key and tree-expansion listener objects
     * constructed with this component, and wires the six popups whose fields have initializers.
     */
    private void initComponents2() {
         this.treeScrollPane = new JScrollPane();
         this.mainTree = new JTree();
         setLayout(new BorderLayout());
         this.treeScrollPane.setViewportView(this.mainTree);
         add(this.treeScrollPane, BorderLayout.CENTER);
         // This mouse listener and the TreeDoubleClickListener added later in the constructor both
         // handle every click.
         this.mainTree.addMouseListener(new MainTreeMouseListener(this));
         this.mainTree.addKeyListener(new MainTreeKeyListener(this));
         this.mainTree.addTreeExpansionListener(new MainTreeExpansionListener(this));
      	 this.newLedgerItem.setText("Ledger");
      	 this.newLedgerItem.addActionListener(new NewLedgerListener(this));
      	 this.newLedgerMenu.add(this.newLedgerItem);
      	 // groupPopup's Group entry uses NewBookGroupListener, the same listener class as
      	 // bookPopup's Group entry.
      	 this.newGroupItem.setText("Group");
      	 this.newGroupItem.addActionListener(new NewBookGroupListener(this));
      	 this.newLedgerMenu.add(this.newGroupItem);
         this.groupPopup.add(this.newLedgerMenu);
         this.newLedgerMenu.setText("New");
         this.renameGroupItem.setText("Rename");
         // renameGroupItem, renameItemItem and renameAgentItem share this listener class.
         // renameGroupActionPerformed accepts events only from those three sources, so a new
         // rename item must also be added to its check.
         this.renameGroupItem.addActionListener(new ExplorerRelay1300Listener(this));
         this.groupPopup.add(this.renameGroupItem);
         this.deleteGroupItem.setText("Delete");
         // The same listener class serves deleteGroupItem and, in initProductionMenus,
         // deleteAgentItem.
         this.deleteGroupItem.addActionListener(new ExplorerRelay1400Listener(this));
         this.groupPopup.add(this.deleteGroupItem);
        //----------ItemPopUp------------------
         this.itemNewMenu.setText("New");
         this.newItemAccountItem.setText("Item Account");
         this.newItemAccountItem.addActionListener(new NewItemAccountListener(this));
         this.newItemGroupItem.setText("Group");
         this.newItemGroupItem.addActionListener(new NewItemGroupListener(this));
         this.itemNewMenu.add(this.newItemAccountItem);
         this.itemNewMenu.add(this.newItemGroupItem);
         this.itemPopup.add(this.itemNewMenu);
         this.renameItemItem.setText("Rename");
         // The item popup's Rename reuses the group rename listener; renameGroupActionPerformed
         // opens the group rename dialog for it.
         this.renameItemItem.addActionListener(new ExplorerRelay1300Listener(this));
         this.itemPopup.add(this.renameItemItem);
         this.deleteItemItem.setText("Delete");
         this.deleteItemItem.addActionListener(new DeleteItemListener(this));
         this.itemPopup.add(this.deleteItemItem);
        // --------stockPopup----------
         this.modifyStockItem.setText("Modify");
         this.modifyStockItem.addActionListener(new ModifyStockItemListener(this));
         this.stockItemPopup.add(this.modifyStockItem);
         new JMenuItem();
         this.deleteStockItem.setText("Delete");
         this.deleteStockItem.addActionListener(new DeleteStockItemListener(this));
         this.stockItemPopup.add(this.deleteStockItem);
         // Assigned here, after modifyStockItem and deleteStockItem, so Set Item Rate is the last
         // stock popup entry.
         setItemRateItem=new JMenuItem();
         setItemRateItem.setText("Set Item Rate");
         setItemRateItem.addActionListener(new SetItemRateListener(this));
         this.stockItemPopup.add(setItemRateItem);
         //-----------bookpopUpMenu------------
         this.bookNewMenu.setText("New");
       	 this.newBookLedgerItem.setText("Ledger");
       	 this.newBookLedgerItem.addActionListener(new NewBookLedgerListener(this));
       	 this.bookNewMenu.add(this.newBookLedgerItem);
        
       	// Built with its label here and added between Ledger and Group in bookPopup's New submenu.
       	this.newBookItem=new JMenuItem("Book");
        this.newBookItem.addActionListener(new NewBookListener(this));
        this.bookNewMenu.add(this.newBookItem);
       	 this.newBookGroupItem.setText("Group");
       	 this.newBookGroupItem.addActionListener(new NewBookGroupListener(this));
       	 this.bookNewMenu.add(this.newBookGroupItem);
         this.bookPopup.add(this.bookNewMenu);
         // -----------itemGroupPopUp-------------
         this.itemGroupNewMenu.setText("New");
         this.newGroupAccountItem.setText("Item Account");
         this.newGroupAccountItem.addActionListener(new NewItemAccountMenuListener(this));
         this.itemGroupNewMenu.add(this.newGroupAccountItem);
         this.newGroupGroupItem.setText("Group");
         this.newGroupGroupItem.addActionListener(new NewItemGroupMenuListener(this));
         this.itemGroupNewMenu.add(this.newGroupGroupItem);
         this.itemGroupPopup.add(this.itemGroupNewMenu);
         //---------itemActionPopup------------
         this.modifyItemItem.setText("Modify");
         this.modifyItemItem.addActionListener(new ModifyItemListener(this));
         this.itemActionPopup.add(this.modifyItemItem);
         this.deleteFixedItem.setText("Delete");
         this.deleteFixedItem.addActionListener(new DeleteItemMenuListener(this));
         this.itemActionPopup.add(this.deleteFixedItem);
         // Allocation's enabled state is set again by showPopup from the closed-year, frozen and
         // read-only settings each time the popup opens.
         this.allocationItem.setText("Allocation");
         this.allocationItem.addActionListener(new AllocationListener(this));
         this.itemActionPopup.add(this.allocationItem);
         // MasterSettingModifiedReceived enables or disables Specify Grade and Modify Grade
         // according to the license plan code.
         this.specifyGradeItem.setText("Specify Grade");
         this.specifyGradeItem.addActionListener(new SpecifyGradeListener(this));
         this.itemActionPopup.add(this.specifyGradeItem);
         this.modifyGradeItem.setText("Modify Grade");
         this.modifyGradeItem.addActionListener(new ModifyGradeListener(this));
         this.itemActionPopup.add(this.modifyGradeItem);  
    }
    /**
     * Assigns and wires the department, job, process, agent and tree-node popups that showPopup
     * uses for the production ids. The fields must be set before any popup can be requested.
     */
    private void initProductionMenus() {
         this.departmentPopup = new JPopupMenu();
         this.newDepartmentItem = new JMenuItem("New Department");
         this.newDepartmentItem.addActionListener(new ExplorerRelay200Listener(this));
         this.departmentPopup.add(this.newDepartmentItem);
         this.departmentEditPopup = new JPopupMenu();
         this.modifyDepartmentItem = new JMenuItem("Modify");
         this.modifyDepartmentItem.addActionListener(new ModifyDepartmentListener(this));
         this.renameDepartmentItem = new JMenuItem("Rename", new ImageIcon("/com/as/client/asui/icons/rename.gif"));
         this.renameDepartmentItem.addActionListener(new RenameDepartmentListener(this));
         this.deleteDepartmentItem = new JMenuItem("Delete");
         this.deleteDepartmentItem.addActionListener(new DeleteDepartmentListener(this));
         this.newWorkerItem = new JMenuItem("New Worker");
         this.newWorkerItem.addActionListener(new NewWorkerListener(this));
         this.newMachineItem = new JMenuItem("New Machine");
         this.newMachineItem.addActionListener(new NewMachineListener(this));
         this.departmentEditPopup.add(this.modifyDepartmentItem);
         this.departmentEditPopup.add(this.deleteDepartmentItem);
         this.departmentEditPopup.add(this.newWorkerItem);
         this.departmentEditPopup.add(this.newMachineItem);
         // One popup serves both job parents; the two items are added hidden and showPopup reveals
         // one of them.
         this.jobPopup = new JPopupMenu();
         this.newCheckItem = new JMenuItem("New Check");
         this.newCheckItem.addActionListener(new NewCheckListener(this));
         this.newJobItem = new JMenuItem("New Job");
         this.newJobItem.addActionListener(new ExplorerAction900Listener(this));
         this.newCheckItem.setVisible(false);
         this.newJobItem.setVisible(false);
         this.jobPopup.add(this.newCheckItem);
         this.jobPopup.add(this.newJobItem);
         this.processPopup = new JPopupMenu();
         this.newProcessItem = new JMenuItem("New Process");
         this.newProcessItem.addActionListener(new ExplorerAction1000Listener(this));
         this.processPopup.add(this.newProcessItem);
         this.agentPopup = new JPopupMenu();
         this.newAgentItem = new JMenuItem("Agent");
         this.newAgentItem.addActionListener(new ExplorerAction1100Listener(this));
         this.newAgentGroupItem = new JMenuItem("Group");
         this.newAgentGroupItem.addActionListener(new ExplorerAction1200Listener(this));
         this.agentPopup.add(this.newAgentItem);
         this.agentPopup.add(this.newAgentGroupItem);
         // agentGroupPopup is what showPopup opens for group accounts 8 and 85: a New submenu plus
         // Rename and Delete.
         this.agentGroupPopup = new JPopupMenu();
         this.newAgentMenu = new JMenu("New");
         this.newAgentMenuItem = new JMenuItem("Agent");
         this.newAgentMenuItem.addActionListener(new ExplorerAction1100AltListener(this));
         this.newAgentMenuGroupItem = new JMenuItem("Group");
         this.newAgentMenuGroupItem.addActionListener(new ExplorerRelay1200Listener(this));
         this.newAgentMenu.add(this.newAgentMenuItem);
         this.newAgentMenu.add(this.newAgentMenuGroupItem);
         this.renameAgentItem = new JMenuItem("Rename", new ImageIcon("/com/as/client/asui/icons/rename.gif"));
         this.renameAgentItem.addActionListener(new ExplorerRelay1300Listener(this));
         this.deleteAgentItem = new JMenuItem("Delete");
         this.deleteAgentItem.addActionListener(new ExplorerRelay1400Listener(this));
         this.agentGroupPopup.add(this.newAgentMenu);
         this.agentGroupPopup.add(this.renameAgentItem);
         this.agentGroupPopup.add(this.deleteAgentItem);
         // Opened by showPopup for id-169 nodes, which job_created_sucessfully creates.
         this.jobTreePopup = new JPopupMenu();
         this.deleteJobItem = new JMenuItem("Delete");
         this.deleteJobItem.setHorizontalTextPosition(SwingConstants.RIGHT);
         this.expensesItem = new JMenuItem("Expenses");
         this.addIoRelItem = new JMenuItem("Add IO-Rel");
         this.modifyJobMasterItem = new JMenuItem("Modify Master");
         this.renameJobItem = new JMenuItem("Rename");
         this.deleteJobItem.addActionListener(new ExplorerRelay1500Listener(this));
         this.renameJobItem.addActionListener(new ExplorerRelay1600Listener(this));
         this.expensesItem.addActionListener(new EmptyActionListener4(this));
         this.addIoRelItem.addActionListener(new ExplorerRelay1700Listener(this));
         this.modifyJobMasterItem.addActionListener(new ExplorerRelay1800Listener(this));
         this.jobTreePopup.add(this.modifyJobMasterItem);
         this.jobTreePopup.add(this.deleteJobItem);
         this.jobTreePopup.add(this.renameJobItem);
         this.jobTreePopup.add(this.addIoRelItem);
         // Shared by the worker, machine, job and process ids (171, 173, 166, 176). Each handler
         // branches on the node id itself.
         this.processTreePopup = new JPopupMenu();
         this.deleteProcessItem = new JMenuItem("Delete");
         this.deleteProcessItem.addActionListener(new ExplorerRelay1900Listener(this));
         this.modifyProcessItem = new JMenuItem("Modify");
         this.modifyProcessItem.addActionListener(new ExplorerRelay2000Listener(this));
         this.duplicateProcessItem = new JMenuItem("Duplicate Process");
         this.duplicateProcessItem.addActionListener(new ExplorerRelay2100Listener(this));
         this.renameProcessItem = new JMenuItem("Rename", new ImageIcon("/com/as/client/asui/icons/rename.gif"));
         this.renameProcessItem.addActionListener(new ExplorerRelay2200Listener(this));
         this.printProcessItem = new JMenuItem("Print");
         this.printProcessItem.addActionListener(new ExplorerRelay2300Listener(this));
         // Adding to itemActionPopup here places Clear Allocation after the five items that
         // initComponents2 added.
         this.clearAllocationItem = new JMenuItem("Clear Allocation");
         this.clearAllocationItem.addActionListener(new ClearAllocationItemListener(this));
         this.itemActionPopup.add(this.clearAllocationItem);
         this.processTreePopup.add(this.modifyProcessItem);
         this.processTreePopup.add(this.renameProcessItem);
         this.processTreePopup.add(this.deleteProcessItem);
         this.processTreePopup.add(this.printProcessItem);
    }
    /**
     * Builds the popups for the "Warehouses" parent, for each warehouse node, and for each shelf
     * node.
     */
    private void initWarehouseMenus() {
         this.warehousePopup = new JPopupMenu();
         this.newWarehouseItem = new JMenuItem("New Warehouse");
         this.newWarehouseItem.addActionListener(new ExplorerRelay2600Listener(this));
         this.warehousePopup.add(this.newWarehouseItem);
         // Each warehouse node offers a new shelf, modify and delete;
         // deleteWarehouseActionPerformed only proceeds for childless nodes.
         this.warehouseChildPopup = new JPopupMenu();
         this.newShelfItem = new JMenuItem("New Shelf");
         this.newShelfItem.addActionListener(new ExplorerRelay2700Listener(this));
         this.warehouseChildPopup.add(this.newShelfItem);
         this.modifyWarehouseItem = new JMenuItem("Modify");
         this.modifyWarehouseItem.addActionListener(new ExplorerRelay2800Listener(this));
         this.warehouseChildPopup.add(this.modifyWarehouseItem);
         this.deleteWarehouseItem = new JMenuItem("Delete");
         this.deleteWarehouseItem.addActionListener(new DeleteWarehouseListener(this));
         this.warehouseChildPopup.add(this.deleteWarehouseItem);
         // Shelf nodes (id 236) get delete and modify entries.
         this.shelfPopup = new JPopupMenu();
         this.deleteShelfItem = new JMenuItem("Delete Shelf");
         this.deleteShelfItem.addActionListener(new DeleteShelfListener(this));
         this.shelfPopup.add(this.deleteShelfItem);
         this.modifyShelfItem = new JMenuItem("Modify Shelf");
         this.modifyShelfItem.addActionListener(new ModifyShelfListener(this));
         this.shelfPopup.add(this.modifyShelfItem);
    }
    /**
     * Builds the society popups that showPopup selects by ids 502, 504, 498, 501, 506 and 513.
     */
    private void initSocietyMenus() {
         this.occupationPopup = new JPopupMenu();
         this.createOccupationItem = new JMenuItem("Create Occupation");
         this.createOccupationItem.addActionListener(new CreateOccupationMasterListener(this));
         this.occupationPopup.add(this.createOccupationItem);
         this.relationPopup = new JPopupMenu();
         this.createRelationItem = new JMenuItem("Create Relation");
         this.createRelationItem.addActionListener(new CreateRelationMasterListener(this));
         this.relationPopup.add(this.createRelationItem);
         this.towerPopup = new JPopupMenu();
         this.createTowerItem = new JMenuItem("Create Tower");
         this.createTowerItem.addActionListener(new TowerCreationListener(this));
         this.towerPopup.add(this.createTowerItem);
         this.towerItemPopup = new JPopupMenu();
         this.modifyTowerItem = new JMenuItem("Modify");
         this.modifyTowerItem.addActionListener(new ExplorerRelay2500Listener(this));
         this.towerItemPopup.add(this.modifyTowerItem);
         this.deleteTowerItem = new JMenuItem("Delete");
         this.deleteTowerItem.addActionListener(new NoOpActionListener7(this));
         this.towerItemPopup.add(this.deleteTowerItem);
         this.appartmentTypePopup = new JPopupMenu();
         this.newAppartmentTypeItem = new JMenuItem("New");
         this.newAppartmentTypeItem.addActionListener(new AppartmentTypeListener(this));
         this.appartmentTypePopup.add(this.newAppartmentTypeItem);
         this.personalDetailPopup = new JPopupMenu();
         this.addPersonItem = new JMenuItem("Add Person");
         this.addPersonItem.addActionListener(new PersonalDetailPopUpListener(this));
         this.personalDetailPopup.add(this.addPersonItem);
         this.socialChargesPopup = new JPopupMenu();
    }
    /**
     * Returns the same tree as getTree.
     */
    public JTree getMainTree() {
		return mainTree;
	}

	/**
	 * Only the field changes. The scroll pane, search panel and listeners attached during
	 * construction stay bound to the tree they were given.
	 */
	public void setMainTree(JTree mainTree) {
		this.mainTree = mainTree;
	}

	/**
	 * Lazily creates the single instance; the static synchronization serializes first-time
	 * creation.
	 */
	public static synchronized MainExplorerTopComponent getDefault() {
		if (instance == null) {
			instance = new MainExplorerTopComponent();
		}
		return instance;
	}

	/**
	 * Asks the window system for the component registered under the same ID that preferredID
	 * returns. If none is found, or another type holds that ID, it logs a warning and falls back
	 * to getDefault.
	 */
	public static synchronized MainExplorerTopComponent findInstance() {
		TopComponent win = WindowManager.getDefault().findTopComponent("MainExplorerTopComponent");
		if (win == null) {
			ErrorManager.getDefault().log(ErrorManager.WARNING,"Cannot find MainExplorer component. It will not be located properly in the window system.");
			return getDefault();
		}
		// A match of the right type is returned as is, so callers get the window-system instance
		// when one exists.
		if (win instanceof MainExplorerTopComponent) {
			return (MainExplorerTopComponent) win;
		}
		ErrorManager.getDefault().log(ErrorManager.WARNING,
			"There seem to be multiple components with the 'MainExplorerTopComponent' ID. That is a potential source of errors and unexpected behavior.");
		return getDefault();
	}

	/**
	 * PERSISTENCE_NEVER tells the window system not to save this component between sessions.
	 */
	public int getPersistenceType() {
		return TopComponent.PERSISTENCE_NEVER;
	}
	public void componentOpened() {
	}
	public void componentClosed() {
	}
	  /**
	   * During serialization the component is replaced by ExplorerSerialProxy, so the tree and
	   * menus themselves are never written out.
	   */
	  public Object writeReplace() {
	        return new ExplorerSerialProxy();
	    }
	  /**
	   * Must match the ID that findInstance looks up, or findInstance will always fall back to
	   * getDefault.
	   */
	  protected String preferredID() {
	        return "MainExplorerTopComponent";
	    }
	  

	  //================== method for ledger creation ========================================================

	public void updateLedgerList(LedgerAccount account) {
		// Applies a ledger change to the tree according to the account type: "G", "T", "R", "L",
		// "S" or "P". On creation it selects the parent group found by parent id, then calls
		// addNode, which inserts under that selection with id 42. On modify or delete it removes
		// the id-42 node named by the previous name and adds the current name under the new parent
		// id. For example, renaming "Cash A" to "Cash B" removes node "Cash A" and adds "Cash B"
		// under the group named by getNewParentId.
		if (account.getAccountType()!=null&&account.getAccountType().trim().equals("G")) {
			if((account.isDeletionRequest()||account.isModifyRequest()))
			{
				try {
					// The old node is found by previous name with id 42, so a group node with the
					// same name is not matched.
					DefaultMutableTreeNode childNode=searchNodeUsingNodeId(account.getPreviousName(),42L);
					// DefaultTreeModel.getPathToRoot returns null for a null node, so the null
					// test below detects a previous name missing from the tree.
					TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(childNode);
					if (nodes!=null) {
						TreePath path = new TreePath(nodes);
						mainTree.setSelectionPath(path);
						// removeSelectedNode removes whatever is selected, so the setSelectionPath
						// just above must come first.
						removeSelectedNode(account);
						mainTree.treeDidChange();
						// The new parent comes from getNewParentId, which lets a modification move
						// the ledger to another group.
						DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getNewParentId())).getName());
						TreeNode nodes1[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
						TreePath path1 = new TreePath(nodes1);
						mainTree.scrollPathToVisible(path1);
						mainTree.setSelectionPath(path1);
						// Leaves the parent group selected so that addNode, which inserts under
						// the last selected component, puts the ledger under it.
						mainTree.startEditingAtPath(path1);
						addNode(account.getName().trim());
					}
					else
					{
						// If the old node is missing, the ledger is added under its current parent
						// id instead of getNewParentId.
						TreeNode nodes1[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName()));
						TreePath path1 = new TreePath(nodes1);
						mainTree.scrollPathToVisible(path1);
						mainTree.setSelectionPath(path1);
						mainTree.startEditingAtPath(path1);
						addNode(account.getName().trim());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				// Creation path: parent id, then department Account, then name, then the first
				// node with that name in breadth-first order.
				DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName());
				TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
				TreePath path = new TreePath(nodes);
				mainTree.scrollPathToVisible(path);
				mainTree.setSelectionPath(path);
				mainTree.startEditingAtPath(path);
				addNode(account.getName().trim());
			}
		}
		else if (account.getAccountType()!=null&&account.getAccountType().equals("T")) {
			// For type "T" only creation changes the tree; modify and delete messages leave it
			// unchanged.
			if (!(account.isDeletionRequest()||account.isModifyRequest())) {
			DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName());
			TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
			TreePath path = new TreePath(nodes);
			mainTree.scrollPathToVisible(path);
			mainTree.setSelectionPath(path);
			mainTree.startEditingAtPath(path);
			addNode(account.getName().trim());
		}
		}
		else if (account.getAccountType()!=null&&account.getAccountType().trim().equals("R")) {
			// Type "R" runs the same remove-and-re-add sequence as type "G", with the same
			// fallback when the old node is missing.
			if((account.isModifyRequest()||account.isDeletionRequest())){
				try {
					DefaultMutableTreeNode childNode=searchNodeUsingNodeId(account.getPreviousName(),42L);
					TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(childNode);
					if (nodes!=null) {
						TreePath path = new TreePath(nodes);
						mainTree.setSelectionPath(path);
						removeSelectedNode(account);
						mainTree.treeDidChange();
						DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getNewParentId())).getName());
						TreeNode nodes1[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
						TreePath path1 = new TreePath(nodes1);
						mainTree.scrollPathToVisible(path1);
						mainTree.setSelectionPath(path1);
						mainTree.startEditingAtPath(path1);
						addNode(account.getName().trim());
					}
					else
					{
						TreeNode nodes1[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName()));
						TreePath path1 = new TreePath(nodes1);
						mainTree.scrollPathToVisible(path1);
						mainTree.setSelectionPath(path1);
						mainTree.startEditingAtPath(path1);
						addNode(account.getName().trim());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}
			else {
			// Wrapped in try so that a missing parent, which makes the TreePath constructor throw,
			// is only printed.
			try {
			DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName());
			TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
			TreePath path = new TreePath(nodes);
			mainTree.scrollPathToVisible(path);
			mainTree.setSelectionPath(path);
			mainTree.startEditingAtPath(path);
			addNode(account.getName().trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}}
		else if (account.getAccountType()!=null&&account.getAccountType().equals("L")) {
			try {
				// Type "L" handles creation first; the modify and delete path below tests the
				// searched node for null instead of the path.
				if (!(account.isDeletionRequest()||account.isModifyRequest())) {
					DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName());
					TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
					TreePath path = new TreePath(nodes);
					mainTree.scrollPathToVisible(path);
					mainTree.setSelectionPath(path);
					mainTree.startEditingAtPath(path);
					addNode(account.getName().trim());
				}
				else if((account.isModifyRequest()||account.isDeletionRequest()))
				{
					try {
						appContext.getBatchesById().get(account.getBatchId());
						DefaultMutableTreeNode childNode=searchNodeUsingNodeId(account.getPreviousName(),42L);
						// With no node under the previous name, the ledger is simply added under
						// its current parent id.
						if(childNode==null)
						{
							TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName()));
							TreePath path = new TreePath(nodes);
							mainTree.scrollPathToVisible(path);
							mainTree.setSelectionPath(path);
							mainTree.startEditingAtPath(path);
							addNode(account.getName().trim());
						}
						else
						{
							// With the old node found, it is selected, removed, and the ledger is
							// re-added under getNewParentId.
							TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(childNode);
							TreePath path = new TreePath(nodes);
							mainTree.setSelectionPath(path);
							removeSelectedNode(account);
							mainTree.treeDidChange();
							DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getNewParentId())).getName());
							TreeNode nodes1[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
							TreePath path1 = new TreePath(nodes1);
							mainTree.scrollPathToVisible(path1);
							mainTree.setSelectionPath(path1);
							mainTree.startEditingAtPath(path1);
							addNode(account.getName().trim());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (account.getAccountType()!=null&&account.getAccountType().equals("S")) {
			try {
				// Types "S" and "P" re-add under the new parent without a missing-node fallback.
				if (account.isDeletionRequest()||account.isModifyRequest()) {
					try {
						appContext.getBatchesById().get(account.getBatchId());
						DefaultMutableTreeNode childNode=searchNodeUsingNodeId(account.getPreviousName(),42L);
						// If no node matches the previous name, getPathToRoot returns null and the
						// TreePath constructor throws. The catch below prints the error, so
						// nothing is re-added.
						TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(childNode);
						TreePath path = new TreePath(nodes);
						mainTree.setSelectionPath(path);
						removeSelectedNode(account);
						mainTree.treeDidChange();
						DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getNewParentId())).getName());
						TreeNode nodes1[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
						TreePath path1 = new TreePath(nodes1);
						mainTree.scrollPathToVisible(path1);
						mainTree.setSelectionPath(path1);
						mainTree.startEditingAtPath(path1);
						addNode(account.getName().trim());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName());
					TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
					TreePath path = new TreePath(nodes);
					mainTree.scrollPathToVisible(path);
					mainTree.setSelectionPath(path);
					mainTree.startEditingAtPath(path);
					addNode(account.getName().trim());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (account.getAccountType()!=null&&account.getAccountType().equals("P")) {
			try {
				if (account.isDeletionRequest()||account.isModifyRequest()) {
					try {
						appContext.getBatchesById().get(account.getBatchId());
						DefaultMutableTreeNode childNode=searchNodeUsingNodeId(account.getPreviousName(),42L);
						TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(childNode);
						TreePath path = new TreePath(nodes);
						mainTree.setSelectionPath(path);
						removeSelectedNode(account);
						mainTree.treeDidChange();
						DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getNewParentId())).getName());
						TreeNode nodes1[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
						TreePath path1 = new TreePath(nodes1);
						mainTree.scrollPathToVisible(path1);
						mainTree.setSelectionPath(path1);
						mainTree.startEditingAtPath(path1);
						addNode(account.getName().trim());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(account.getParentId())).getName());
					TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
					TreePath path = new TreePath(nodes);
					mainTree.scrollPathToVisible(path);
					mainTree.setSelectionPath(path);
					mainTree.startEditingAtPath(path);
					addNode(account.getName().trim());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//================== method for item creation ========================================================
	
	public void itemUpdateList(ItemMaster message) {
		// Handles only item messages of kind 28. It selects the item's group, looked up by group
		// id, and adds an id-27 item node under it through addItemNode.
		try {
			// Any other kind leaves the tree unchanged.
			if (message.getKind()==28) {
				
				DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(message.getGroupId())).getName());
				TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
				TreePath path = new TreePath(nodes);
				mainTree.scrollPathToVisible(path);
				mainTree.setSelectionPath(path);
				mainTree.startEditingAtPath(path);
				addItemNode(message.getName());
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
     * Adds a new node with the given name and node id
     * as the last child of the given parent node and selects it.
     */
	   private void addChildNode(String nodeName,long childNodeId,CheckNode parentNode)
	    {
	    	try{
	    		// this will add if parent node is not null
	    		if(parentNode != null){
	    			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
	    			CheckNode newNode = new CheckNode(nodeName);
		            // insertNodeInto appends at index getChildCount, making the new node the last
		            // child, and fires the model's insert event so the view updates.
		            model.insertNodeInto(newNode,parentNode,parentNode.getChildCount());
		            newNode.setNodeId(childNodeId);
		            
		            TreeNode nodes[] = model.getPathToRoot(newNode);
		            TreePath treePath = new TreePath(nodes);
		            mainTree.scrollPathToVisible(treePath);
		            mainTree.setSelectionPath(treePath);
		            mainTree.startEditingAtPath(treePath);
		          
	    		}
	    	}
	    	catch(Exception exception){
	    		exception.printStackTrace();
	    		// The error dialog is parented to this component's container rather than to the
	    		// main frame that the other add methods use.
	    		MessageDialogs.showError(this.getParent(), "Unable to perform operation");
	    	}
	    	
	    }
	   
	/**
	 * The message id is used as the warehouse id for fetchEntity (arguments 1 and 5003). The
	 * warehouse's id-233 node is found by trimmed name, and the shelf is appended as id 236.
	 */
	public void CreateShelfSucessfully(PeriodInfo message) {
		try {
			
			WarehouseMessage warehouseMessage =(WarehouseMessage)appContext.fetchEntity(Long.valueOf( message.getId( ) ) , 1, 5003);
			// If no warehouse node matches, node is null and addChildNode does nothing, because it
			// checks for a null parent.
			DefaultMutableTreeNode node=searchNodeUsingNodeId(warehouseMessage.getName().trim(),233L);
			addChildNode(message.getName().trim().toString(),236L,(CheckNode)node);
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Renames an id-236 shelf node in place by replacing its user object. If no node matches, the
	 * resulting exception is swallowed without output.
	 */
	public void UpdateShelfSucessfully(PeriodInfo message) {
		try{
			DefaultMutableTreeNode changedNode = searchNodeUsingNodeId(message.getOldName().trim(),236L);
			// The label comes from the user object's toString, so swapping the object changes the
			// text without rebuilding the node.
			changedNode.setUserObject(message.getName());
			mainTree.treeDidChange();
			mainTree.setCellRenderer(new IconResources());
		}
		catch(Exception exe){
			
		}
		
	}


	
	public void DeletedShelfSucessfully(ShelfDeletedMessage message) {
		
	}


	/**
	 * Adds the new warehouse as an id-233 child under the id-234 "Warehouses" node.
	 */
	public void createWHGroupSucessfull(WarehouseMessage message) {
		try {
			// The parent must be named exactly "Warehouses" with id 234; otherwise addChildNode
			// receives null and adds nothing.
			DefaultMutableTreeNode node=searchNodeUsingNodeId("Warehouses",234L);
			addChildNode(message.getName().trim().toString(),233L,(CheckNode)node);
			
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	public void createWHGroupFailed(WarehouseMessage message) {
		
	}


	public void WarehouseDeletedSucessfully(WarehouseDeletedMessage message) {
		
	}

	/**
	 * Renames the id-233 warehouse node found by its old name, then repaints with treeDidChange
	 * and a fresh renderer.
	 */
	public void WarehouseModifySucessfully(WarehouseMessage message) {
		try
		{
			DefaultMutableTreeNode changedNode = searchNodeUsingNodeId(message.getOldName(),233L);
			changedNode.setUserObject(message.getName());
			mainTree.treeDidChange();
			mainTree.setCellRenderer(new IconResources());
		}
		catch(Exception exe)
		{
			exe.printStackTrace();
		}
	}

	/**
	 * Removes the deleted warehouse (233) or shelf (236) node. The entity type doubles as the node
	 * id, which matches the entityType that the delete handlers set on their requests. Only the
	 * client that sent the request sees the success dialog.
	 */
	public void WHDeletionSuccess(WarehouseDeletionMessage message) {
		try
		{
			String successMessage=null;
			DefaultMutableTreeNode node=null;
			// Any other entity type leaves node null; getPathToRoot then returns null and the
			// TreePath constructor throws into the catch below.
			if(message.getEntityType()==233)
			{
				node= searchNodeUsingNodeId(message.getEntityName(),message.getEntityType());
				successMessage="Warehouse deleted Successfully";
			}else if(message.getEntityType()==236)
			{
				node= searchNodeUsingNodeId(message.getEntityName(),message.getEntityType());
				successMessage="Shelf Deleted Successfully";
			}
			// The node is selected before removeSelectedNode because that method acts only on the
			// current selection.
			TreeNode rootNodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath path=new TreePath(rootNodes);
			mainTree.setSelectionPath(path);
			removeSelectedNode(message);
			// Removal happens on every client, but the confirmation dialog appears only for the
			// one that made the request.
			if(message.isOriginalClient()){MessageDialogs.showSuccess(appContext.getMainFrame(), successMessage);}
		}
		catch(Exception exe)
		{
			System.out.print(exe);
		}
	}

	/**
	 * Shows a failure text chosen by entity type and error code, and only to the client that sent
	 * the request.
	 */
	public void WHDeletionFailed(WarehouseDeletionMessage message) {
		String successMessage=null;
		if(message.isOriginalClient())
		{
			if(message.getEntityType()==233){
				// For warehouses, error code 243 gets a transaction-specific text and code 0 a
				// generic one; any other code leaves the text null when it is passed to
				// showFailure.
				if(message.getErrorCode()==243){
					successMessage="WareHouse Canot be Deleted due to \n Transaction Exist against this WareHouse";
				}else if(message.getErrorCode()==0) {
					successMessage="WareHouse cannot be Deleted";
				}
			}else if(message.getEntityType()==236){
				if(message.getErrorCode()==258){
					successMessage="Shelf cannot be deleted \n Due to Transaction exists against selected shelf";					
				}else{
					successMessage="Shelf Cannot be Deleted";
				}
			}
			MessageDialogs.showFailure(appContext.getMainFrame(), successMessage);
		}
	}


	
	public void CreateShelfFailed(PeriodInfo message) {
		
	}


	/**
	 * Installs the registry's model 0 on the tree, then adjusts the stock, item and group menu
	 * items by role. The enabled states stay on the shared items until a later call changes them.
	 */
	public void clientupdateRecieved(ClientUpdateMessage message) {
		// In a closed year createTreeForProduction installs the model and applies the role rules
		// first. Every role except "C" stops there, while "C" runs the same steps again below.
		if(appContext.getSettings().isClosedYear())
		{
			createTreeForProduction(message);
			if(!appContext.getUserRole().equals("C"))
			{
				return;
			}
		}
		// Replacing the whole model discards any nodes inserted into the earlier model, including
		// the placeholder root.
		TreeModelRegistry registry=TreeModelRegistry.getInstance();
		DefaultTreeModel treeModel=(DefaultTreeModel)registry.getModel(0);
		mainTree.setModel(treeModel);
		// Role "O" disables the delete and modify entries on the stock, item-action, group and
		// item popups.
		if(appContext.getUserRole().equals("O")){
			deleteStockItem.setEnabled(false);
			modifyStockItem.setEnabled(false);
			deleteFixedItem.setEnabled(false);
			modifyItemItem.setEnabled(false);
			deleteGroupItem.setEnabled(false);
			deleteItemItem.setEnabled(false);
			modifyStockItem.setEnabled(false);
		}
		// Role "M" re-enables the modify entries but leaves the delete entries as they are.
		if(appContext.getUserRole().equals("M")){
			modifyStockItem.setEnabled(true);
			modifyItemItem.setEnabled(true);
			modifyStockItem.setEnabled(true);
		}
	}
	/**
	 * Same model installation and role rules as clientupdateRecieved; the message parameter is not
	 * read.
	 */
	public void createTreeForProduction(ClientUpdateMessage msg){
		TreeModelRegistry registry=TreeModelRegistry.getInstance();
		DefaultTreeModel treeModel=(DefaultTreeModel)registry.getModel(0);
		mainTree.setModel(treeModel);
		if(appContext.getUserRole().equals("O")){
			deleteStockItem.setEnabled(false);
			modifyStockItem.setEnabled(false);
			deleteFixedItem.setEnabled(false);
			modifyItemItem.setEnabled(false);
			deleteGroupItem.setEnabled(false);
			deleteItemItem.setEnabled(false);
			modifyStockItem.setEnabled(false);
		}
		if(appContext.getUserRole().equals("M")){
			modifyStockItem.setEnabled(true);
			modifyItemItem.setEnabled(true);
			modifyStockItem.setEnabled(true);
		}
	}
	/**
	 * Reinstalls registry model 0 without touching any menu state.
	 */
	public void createTreeForWhouse(){
		TreeModelRegistry registry=TreeModelRegistry.getInstance();
		DefaultTreeModel treeModel=(DefaultTreeModel)registry.getModel(0);
		mainTree.setModel(treeModel);
	}
    /**
     * Adds a new ledger node as the last child
     * of the currently selected node.
     */
   public void addNode(String nodeName)
    {
    	try{
    		// The parent is the current selection, so callers such as updateLedgerList and
    		// agentCreatedSuccessfully select the parent group first. The new node is not selected
    		// afterwards; the parent stays selected.
    		CheckNode parent = (CheckNode)mainTree.getLastSelectedPathComponent();
    		CheckNode newNode = new CheckNode("");
    		// this will add if parent node is not null
    		if(parent != null){
    			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
    			newNode = new CheckNode(nodeName);
    			// Id 42 is the id that searchNodeUsingNodeId uses to find ledgers and that
    			// showPopup maps to the stock or personal detail popup.
    			newNode.setNodeId(42L);
    			model.insertNodeInto(newNode,parent,parent.getChildCount());
    			TreeNode nodes[] = model.getPathToRoot(newNode);
    			TreePath treePath = new TreePath(nodes);
    			mainTree.scrollPathToVisible(treePath);
    			mainTree.setCellRenderer(new IconResources());
    			mainTree.startEditingAtPath(treePath);
    		}
    	}
    	catch(Exception exception){
    		exception.printStackTrace();
    		MessageDialogs.showError(appContext.getMainFrame(), "Unable to add to the tree");
    	}
    }
   /**
    * Inserts an id-27 item node under the current selection; clientdeleteupdatereceived later
    * finds items by this id for action 46.
    */
   public void addItemNode(String nodeName)
   {
   	try{
   		CheckNode parent = (CheckNode)mainTree.getLastSelectedPathComponent();
   		
   		// this will add if parent node is not null
   		if(parent != null){
   			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
   			CheckNode newNode = new CheckNode(nodeName);
   			// Id 27 makes showPopup offer the item action popup (modify, delete, allocation,
   			// grades) for this node.
   			newNode.setNodeId(27L);
   			model.insertNodeInto(newNode,parent,parent.getChildCount());
   			TreeNode nodes[] = model.getPathToRoot(newNode);
   			TreePath treePath = new TreePath(nodes);
   			mainTree.scrollPathToVisible(treePath);
   			mainTree.setCellRenderer(new IconResources());
   			mainTree.startEditingAtPath(treePath);
   		}
   	}
   	catch(Exception exception){
   		exception.printStackTrace();
   		MessageDialogs.showError(appContext.getMainFrame(), "Unable to add the item in tree \n Please reconnect to server");
   	}
   }
   /**
    * Like addItemNode, but the caller supplies the node id. For example, OccupationCreatedSucess
    * passes 503 after selecting the id-502 "Occupation" node.
    */
   public void addSocietyNode(String name, int nodeId){
	   try{
   		CheckNode parent = (CheckNode)mainTree.getLastSelectedPathComponent();
   		
   		// this will add if parent node is not null
   		if(parent != null){
   			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
   			CheckNode newNode = new CheckNode(name);
   			// The int argument widens to the long node id.
   			newNode.setNodeId(nodeId);
   			model.insertNodeInto(newNode,parent,parent.getChildCount());
   			TreeNode nodes[] = model.getPathToRoot(newNode);
   			TreePath treePath = new TreePath(nodes);
   			mainTree.scrollPathToVisible(treePath);
   			mainTree.setCellRenderer(new IconResources());
   			mainTree.startEditingAtPath(treePath);
   		}
   	}
   	catch(Exception exception){
   		exception.printStackTrace();
   		MessageDialogs.showError(appContext.getMainFrame(), "Unable to add the node in tree \n Please reconnect to server");
   	}
   }
   /**
    * For the listed folder names, expanding sets the node id to 86, and TreeCollpsed sets it back
    * to 85. Code that searches these names by node id must therefore match their current expansion
    * state. A node that is not a CheckNode throws a ClassCastException, which the empty catch
    * ignores.
    */
   public void TreeExpanded(TreeExpansionEvent treeExpansionEvent)
   {
	  try {
		  CheckNode checkNode=(CheckNode)treeExpansionEvent.getPath().getLastPathComponent();
			   if(checkNode.toString().equals("Books")||checkNode.toString().equals("Accounting Information")
					 ||checkNode.toString().equals("Financial Auditing Reports")||checkNode.toString().equals("Production Auditing Reports")||checkNode.toString().equals("Data Input")
					 ||checkNode.toString().equals("Inventory Information")|| checkNode.toString().equals("Order Information")||checkNode.toString().equals("Tax Reporting")
					 ||checkNode.toString().equals("Audit Tools")||checkNode.toString().equals("MIS Reporting")||checkNode.toString().equals("Controls")
					 ||checkNode.toString().equals("Hotel Reports")||checkNode.toString().equals("Data Input")||checkNode.toString().equals("Hotel Controls")||checkNode.toString().equals("Master")
					 ||checkNode.toString().equals("Locations")||checkNode.toString().equals("Reports")||checkNode.toString().equals("Form")||checkNode.toString().equals("Utility"))
			   {
				   // marks the folder node as expanded
				   checkNode.setNodeId(86L);
			   }
	} catch (Exception e) {
	}
   }
   /**
    * The counterpart of TreeExpanded: collapsing a listed folder sets its node id to 85.
    */
   public void TreeCollpsed(TreeExpansionEvent treeExpansionEvent)
   {
	   try {
		   CheckNode checkNode=(CheckNode)treeExpansionEvent.getPath().getLastPathComponent();
			   if(checkNode.toString().equals("Books")||checkNode.toString().equals("Accounting Information")
					 ||checkNode.toString().equals("Financial Auditing Reports")||checkNode.toString().equals("Production Auditing Reports")||checkNode.toString().equals("Data Input")
					 ||checkNode.toString().equals("Inventory Information")|| checkNode.toString().equals("Order Information")||checkNode.toString().equals("Tax Reporting")
					 ||checkNode.toString().equals("Audit Tools")||checkNode.toString().equals("MIS Reporting")||checkNode.toString().equals("Controls")
					 ||checkNode.toString().equals("Hotel Reports")||checkNode.toString().equals("Data Input")||checkNode.toString().equals("Hotel Controls")||checkNode.toString().equals("Data Input")
					 ||checkNode.toString().equals("Master")||checkNode.toString().equals("Locations")||checkNode.toString().equals("Reports")||checkNode.toString().equals("Form")||checkNode.toString().equals("Utility"))
			   {
				   // marks the folder node as collapsed
				   checkNode.setNodeId(85L);
			   }
		
	} catch (Exception e) {
	}
   }
   /**
    * Appends an id-43 group node under the current selection, then selects the new node and starts
    * editing it. Unlike addNode, the selection moves to the child.
    */
   public void addGroupNode(String groupName)
   {
   	try{
   		CheckNode parent = (CheckNode)mainTree.getLastSelectedPathComponent();
   		
   		// this will add if parent node is not null
   		if(parent != null){
   			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
   			CheckNode newNode = new CheckNode(groupName);
   			model.insertNodeInto(newNode,parent,parent.getChildCount());
   			// The id is set after insertion; showPopup and searchNodeUsingNodeId use 43 to
   			// recognise group nodes.
   			newNode.setNodeId(43L);
   			
   			TreeNode nodes[] = model.getPathToRoot(newNode);
   			TreePath treePath = new TreePath(nodes);
   			mainTree.scrollPathToVisible(treePath);
   			// Moving the selection to the new group means a following addNode would insert under
   			// this group, not under its parent.
   			mainTree.setSelectionPath(treePath);
   			mainTree.startEditingAtPath(treePath);
   			
   		}
   	}
   	catch(Exception exception){
   		exception.printStackTrace();
   		MessageDialogs.showError(appContext.getMainFrame(), "Unable to create group");
   	}
   }
   /**
    * Like addGroupNode, but the new node gets id 44, which showPopup maps to the item popup.
    */
   public void addItemGroupNode(String groupName)
   {
   	try{
   		CheckNode parent = (CheckNode)mainTree.getLastSelectedPathComponent();
   		
   		// this will add if parent node is not null
   		if(parent != null){
   			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
   			CheckNode newNode = new CheckNode(groupName);
   			model.insertNodeInto(newNode,parent,parent.getChildCount());
   			newNode.setNodeId(44L);
   			TreeNode nodes[] = model.getPathToRoot(newNode);
   			TreePath treePath = new TreePath(nodes);
   			mainTree.scrollPathToVisible(treePath);
   			mainTree.setSelectionPath(treePath);
   			mainTree.startEditingAtPath(treePath);
   		}
   	}
   	catch(Exception exception){
   		exception.printStackTrace();
   		MessageDialogs.showError(appContext.getMainFrame(), "Unable to create item group");
   	}
   }	
   /**
    * Runs a tree node's open action on double-click or the context-menu key. A leaf named
    * "CreateCompany" opens the company dialog, and a leaf named "Purchase" with id 103 opens the
    * purchase window. After that, one chain matches on node type or node id. For example, a node
    * of type 5003 calls getDialogLauncher(5003).open(node), while types with no branch, such as
    * 5010, open nothing by type.
    */
   public void performTreeEventByMouseOrKeyBoard(CheckNode node){
	   String treeNodeName=node.toString(); 
	   PerformAssetTreeEvent(node);
	   // Both name checks run before the type chain and require a leaf, so a folder with the same
	   // name only goes through the type chain.
	   if(treeNodeName.equals("CreateCompany") && node.isLeaf())
	   {	
	   	CompanyDialog companyDialog=new CompanyDialog(appContext);
	   	companyDialog.setVisible(true);
	   }
	   	if(treeNodeName.equals("Purchase") && node.getNodeId() == 103L && node.isLeaf()){
	   	TopComponent   purchasechooser=PurchaseTopComponent.findInstance();
	   	    purchasechooser.open();
	   	    purchasechooser.requestActive();
	   }
	   
	   // The chain stops at the first match; each branch calls openNodeForm, which chooses the
	   // launcher by node type.
	   if(node.getNodeType() == 5001){
			openNodeForm(node);
		}
		else if(node.getNodeType() == 5006||(node.getNodeId()==5006L)){
			openNodeForm(node);
		}
		else if (node.getNodeType() == 5008) {
			openNodeForm(node);
		}
		else if (node.getNodeType() == 5004) {
			openNodeForm(node);
		}
		else if (node.getNodeType() == 5002) {
			openNodeForm(node);
		}
		else if (node.getNodeType()==5011) {
			openNodeForm(node);
		}
		else if (node.getNodeType()==5005) {
			openNodeForm(node);
		}
		else if (node.getNodeType()==5003) {
			openNodeForm(node);
		}
		else  if(node.getNodeId() == 802L){
			DialogLauncher launcher = appContext.getDialogLauncher(5010);
			launcher.open(node);
		}
		 else  if(node.getNodeType() == 5007){
			openNodeForm(node);
		}
		 else if(node.getNodeId() == 5012L) {
			 openNodeForm(node);            
		 }
		 else if(node.getNodeId() == 5014L) {
			 openNodeForm(node);            
		 }
		 else if (node.getNodeType() == 5015) {
			openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5017) {
			openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5018) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5020) {
			openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5021) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5023) {
			openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5024) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5027) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5028) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5009) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5029) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5030) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5031) {
				openNodeForm(node);			
		}
		 else if (node.getNodeType() == 5032) {
				openNodeForm(node);		
		}
   }  
   /**
    * Chooses the launcher by node type with no null check; if no launcher exists for that type,
    * the NullPointerException reaches the caller.
    */
   private void openNodeForm(CheckNode node) {
	
		DialogLauncher launcher = appContext.getDialogLauncher(node.getNodeType());
		launcher.open(node);
	}
public void clientgroupupdatereceived(GroupMessage message) {
	try {
		// Group type "T" is a tower, added as id 501 under the id-498 "Towers" node; every other
		// type becomes a group node under its parent account.
		if(message.getGroupType().equals("T"))
		{
			DefaultMutableTreeNode node=searchNodeUsingNodeId("Towers",498L);
			TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath path = new TreePath(nodes);
			mainTree.scrollPathToVisible(path);
			mainTree.setSelectionPath(path);
			mainTree.startEditingAtPath(path);
			addSocietyNode(message.getName().trim(),501);
		}
		else
		{
		// The parent is searched as a group node (id 43) first and then by name alone, so a
		// same-named ledger node is matched only when no group node carries that name.
		Account account=(Account)appContext.getDepartmentsById().get(message.getParentId());
		DefaultMutableTreeNode node=searchNodeUsingNodeId(account.getName(),43L);
		if(node==null)
		{
			node=searchNode(account.getName());
		}
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.scrollPathToVisible(path);
		mainTree.setSelectionPath(path);
		addGroupNode(message.getName());
		}
		
	} catch (Exception ex) {
		ex.printStackTrace();
	}
	
}
/**
 * Renames a group node found by old name, preferring an id-43 node, and falls back to any node
 * with that name. If neither exists, the null dereference is printed by the catch.
 */
public void clientgrouprenamereceived(SessionMessage message) {
	try {
		DefaultMutableTreeNode node=searchNodeUsingNodeId(message.getOldName(),43L);
		if(node==null)
		{
			node=searchNode(message.getOldName());
		}
		// updateUI resets the tree's look-and-feel delegate, which also recomputes row sizes for
		// the renamed label.
		node.setUserObject(message.getNewName());
		mainTree.treeDidChange();
		mainTree.setCellRenderer(new IconResources());
		mainTree.updateUI();
	} catch (Exception ex) {
		ex.printStackTrace();
	}
}
/**
 * Selects the parent group found by name via its parent id, then appends an id-44 item group under
 * it through addItemGroupNode.
 */
public void clientitemgroupupdatereceived(GroupMessage message) {
	try {
		DefaultMutableTreeNode node=searchNode(((Account)appContext.getDepartmentsById().get(message.getParentId())).getName());
		TreeNode nodes[]=((DefaultTreeModel) mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.scrollPathToVisible(path);
		mainTree.setSelectionPath(path);
		addItemGroupNode(message.getName());
		
	} 
	catch (Exception e) {
		e.printStackTrace();
	}
}
/**
 * Removes the selected node from its parent. When the message came from this client, the selection
 * first moves to the previous sibling, else the next sibling, else the parent. For example,
 * removing B from [A, B, C] selects A, and removing A selects B. Without a selection, or for the
 * root, nothing changes.
 */
public void removeSelectedNode(AdjustmentEntry message){

    // Depends on the caller having selected the target node just before this call.
    DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) mainTree.getLastSelectedPathComponent();
    
    if(selectedNode != null){
        
        // A null parent means the root is selected, and the root is never removed.
        MutableTreeNode parent = (MutableTreeNode)(selectedNode.getParent());
        
        if(parent != null){
            
            DefaultMutableTreeNode currentNode = selectedNode;
            // The previous sibling is preferred, so after a deletion the selection stays near the
            // same row.
            DefaultMutableTreeNode siblingNode = selectedNode.getPreviousSibling();
            
            if(siblingNode == null){
                siblingNode = currentNode.getNextSibling();
            }
            
            MutableTreeNode newSelection = siblingNode;
            
            if(newSelection == null){
                newSelection = parent;
            }
            DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
            
            // Only the originating client moves its selection; other clients keep theirs, while
            // the removal still reaches every client.
            if(message.isOriginalClient()){
                TreeNode nodes[] = model.getPathToRoot(newSelection);
                
                TreePath treePath = new TreePath(nodes);
                mainTree.scrollPathToVisible(treePath);
                mainTree.setSelectionPath(treePath);
            }
            
            // removeNodeFromParent fires the model's removal event, so the view drops the row.
            model.removeNodeFromParent(selectedNode);
            
            mainTree.updateUI();
            
        }
    }
}
/**
 * Maps a delete action code to the node id to search: 50 to 42 (ledger), 46 to 27 (item), 52 to 43
 * (group) and 40 to 44 (item group). A missing node or any other code is ignored.
 */
public void clientdeleteupdatereceived(SessionMessage message) {
	if(message.getAction()==50)
	{
		
		DefaultMutableTreeNode node=searchNodeUsingNodeId(message.getOldName(),42L);
		if(node!=null)
		{
			TreeNode nodess[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath paths=new TreePath(nodess);
			mainTree.setSelectionPath(paths);
			removeSelectedNode(message);
		}
	}
	else if(message.getAction()==46)
	{
		// Action 46 removes the id-27 item node named by the old name.
		DefaultMutableTreeNode node=searchNodeUsingNodeId(message.getOldName(),27L);
		if(node!=null)
		{
			TreeNode nodess[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath paths=new TreePath(nodess);
			mainTree.setSelectionPath(paths);
			removeSelectedNode(message);
		}
	}
	else if(message.getAction()==52)
	{
		// Action 52 removes an id-43 group node by its old name.
		DefaultMutableTreeNode node=searchNodeUsingNodeId(message.getOldName(),43L);
		if(node!=null)
		{
			TreeNode nodess[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath paths=new TreePath(nodess);
			mainTree.setSelectionPath(paths);
			removeSelectedNode(message);
		}
	}
	else if(message.getAction()==40)
	{
		// Action 40 searches by the name of the parent account, looked up by parent id, instead of
		// the old name.
		DefaultMutableTreeNode node=searchNodeUsingNodeId(((Account)appContext.getDepartmentsById().get(message.getParentId())).getName(),44L);
		if(node!=null)
		{
			TreeNode nodess[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath paths=new TreePath(nodess);
			mainTree.setSelectionPath(paths);
			removeSelectedNode(message);
		}
	}
}
/**
 * Re-creates an item node under its current group: the old id-27 node, if found by previous name,
 * is removed and the new name is added. A missing old node leaves nodes null and skips the
 * removal.
 */
public void clientitemupdatedreceived(ItemMaster message) {
	DefaultMutableTreeNode node=searchNodeUsingNodeId(message.getPreviousName(),27L);
	TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
	// getPathToRoot returns null for a null node, so this test skips removal when the previous
	// name is not in the tree.
	if(nodes!=null)
	{
		TreePath path=new TreePath(nodes);
		mainTree.setSelectionPath(path);
		removeSelectedNode(message);
		mainTree.treeDidChange();
	}
	
	// The new group must exist among the departments; its node is selected so that addItemNode
	// inserts under it.
	DefaultMutableTreeNode node1=searchNode(((Account)appContext.getDepartmentsById().get(message.getGroupId())).getName());
	TreeNode nodes1[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node1);
	TreePath path1 = new TreePath(nodes1);
	mainTree.scrollPathToVisible(path1);
	mainTree.setSelectionPath(path1);
	mainTree.startEditingAtPath(path1);
	addItemNode(message.getName().trim());
}
/**
 * Breadth-first search from the root, returning the first node whose user object's text equals
 * groupName, or null. Shallower nodes win over deeper ones, and nodes at the same depth are
 * checked left to right.
 */
public DefaultMutableTreeNode searchNode(String groupName) {
	DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
	CheckNode root = (CheckNode)model.getRoot();
    // breadthFirstEnumeration includes the root itself, so a root with a matching name is
    // returned.
    Enumeration bfs = root.breadthFirstEnumeration();
    
    DefaultMutableTreeNode node=null;
    while (bfs.hasMoreElements()) {
    	node= (DefaultMutableTreeNode)bfs.nextElement();
        Object object = node.getUserObject();
        // Comparison is exact and case-sensitive, with no trimming, so callers pass
        // already-trimmed names where the tree uses them.
        if (groupName.equals(object.toString())) {
            return node;
        }
    }
	return null;
}
/**
 * Same breadth-first search, but a match also needs the node id. For example, with a ledger "Cash"
 * (42) and a group "Cash" (43), searching ("Cash", 43) returns the group.
 */
public DefaultMutableTreeNode searchNodeUsingNodeId(String groupName,long nodeId) {
	DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
	CheckNode root = (CheckNode)model.getRoot();
    Enumeration bfs = root.breadthFirstEnumeration();
    
    DefaultMutableTreeNode node=null;
    CheckNode checkTreeNode;
    while (bfs.hasMoreElements()) {
    	node= (DefaultMutableTreeNode)bfs.nextElement();
    	checkTreeNode=(CheckNode)node;
        Object object = node.getUserObject();
        // Every visited node is cast to CheckNode, so a node of any other type throws a
        // ClassCastException.
        if (groupName.equals(object.toString())&& nodeId== checkTreeNode.getNodeId()) {
            return node;
        }
    }
	return null;
}
	/**
	 * Fetches the created job and the job parent node (id 138) through fetchEntity, then appends
	 * an id-169 node for the job under that parent. Errors are only printed.
	 */
	public void job_created_sucessfully(JobMessage message) {
		try {
			// fetchEntity receives the job id with arguments 43 and 5002; the result's name
			// becomes the node label.
			JobMessage job=(JobMessage)appContext.fetchEntity(Long.valueOf(message.getJobId()), 43, 5002);
			// The parent's display name comes from fetchEntity(138, 42, 5002) cast to CheckNode,
			// and is then searched with node id 138.
			DefaultMutableTreeNode node=searchNodeUsingNodeId(((CheckNode)appContext.fetchEntity(Long.valueOf(138L), 42, 5002)).toString().trim(),138L);
			addProductionChildsNode(message,job.getName().trim().toString(),169L,(CheckNode)node);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public void job_created_failed(JobMessage message) {
		
	}
	   /**
	    * Appends a child with the given id under parentNode. Only the originating client selects
	    * and starts editing it, so other clients keep their selection.
	    */
	   public void addProductionChildsNode(AdjustmentEntry message,String nodeName,long childNodeId,CheckNode parentNode)
	    {
	    	try{
	    		if(parentNode != null){
	    			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
	    			CheckNode newNode = new CheckNode(nodeName);
		            model.insertNodeInto(newNode,parentNode,parentNode.getChildCount());
		            newNode.setNodeId(childNodeId);
		            // The node is inserted on every client; the selection and edit follow only for
		            // the one that made the request.
		            if(message.isOriginalClient()){
		            	TreeNode nodes[] = model.getPathToRoot(newNode);
		            	TreePath treePath = new TreePath(nodes);
		            	mainTree.scrollPathToVisible(treePath);
		            	mainTree.setSelectionPath(treePath);
		            	mainTree.startEditingAtPath(treePath);
		            }
	    		}
	    	}
	    	catch(Exception exception){
	    		exception.printStackTrace();
	    		MessageDialogs.showError(appContext.getMainFrame(), "Unable to create  Department");
	    	}
	    }
	   /**
	    * Behaves like the AdjustmentEntry form of addProductionChildsNode; only the error text
	    * differs.
	    */
	   public void addWareHouseChildNodes(AdjustmentEntry message,String nodeName,long childNodeId,CheckNode parentNode)
	    {
	    	try{
	    		if(parentNode != null){
	    			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
	    			CheckNode newNode = new CheckNode(nodeName);
		            model.insertNodeInto(newNode,parentNode,parentNode.getChildCount());
		            newNode.setNodeId(childNodeId);
		            if(message.isOriginalClient()){
		            	TreeNode nodes[] = model.getPathToRoot(newNode);
		            	TreePath treePath = new TreePath(nodes);
		            	mainTree.scrollPathToVisible(treePath);
		            	mainTree.setSelectionPath(treePath);
		            	mainTree.startEditingAtPath(treePath);
		            }
	    		}
	    	}
	    	catch(Exception exception){
	    		exception.printStackTrace();
	    		MessageDialogs.showError(appContext.getMainFrame(), "Unable to perform operation");
	    	}
	    }
/**
 * For account type "A", finds the parent group, preferring an id-43 node and then any name,
 * selects it, and adds the agent as an id-42 ledger node through addNode.
 */
public void agentCreatedSuccessfully(LedgerAccount account) {
		// The type check sits outside the try, so a null account type throws to the caller instead
		// of being printed.
		if(account.getAccountType().trim().equals("A"))
		{
			try {
			Account ledger=(Account)appContext.getDepartmentsById().get(account.getParentId());
			DefaultMutableTreeNode node=searchNodeUsingNodeId(ledger.getName(),43L);
			if(node==null)
			{
				node=searchNode(ledger.getName());
			}
			TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath path = new TreePath(nodes);
			mainTree.scrollPathToVisible(path);
			mainTree.setSelectionPath(path);
			mainTree.startEditingAtPath(path);
			addNode(account.getName().trim());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
}
/**
 * Shows the failure dialog only for type "A" messages and only to the client that sent the
 * request.
 */
public void agentCreatedFailed(LedgerAccount account) {
	if(account.getAccountType().trim().equals("A")&&account.isOriginalClient())
	{
		MessageDialogs.showFailure(appContext.getMainFrame(), "Agent Modification Failed");
	}
}
public void agentModifyFailed(LedgerAccount account) {
	if(account.getAccountType().trim().equals("A")&&account.isOriginalClient())
	{
		MessageDialogs.showFailure(appContext.getMainFrame(), "Agent name already exist");
	}
}
	public void job_worker_modify_sucessfully(PayrollEmployee message,String oldName) {	
		
	}
	/**
	 * Renames the node matched by old name and node id in place. A missing node's
	 * NullPointerException is printed, and the tree is left as it was.
	 */
	public void prd_renamed_sucessfully(String name, long nodeId,String oldName, long oldNodeId) {
		try{
			DefaultMutableTreeNode changedNode = searchNodeUsingNodeId(oldName,nodeId);
			changedNode.setUserObject(name);
			mainTree.treeDidChange();
			mainTree.setCellRenderer(new IconResources());
		}catch(Exception exe){
			exe.printStackTrace();
		}
	}
	/**
	 * Renames the id-42 agent node in place from the previous name to the new one; unlike
	 * updateLedgerList it never moves the node to another group.
	 */
	public void agentModifySuccessfully(LedgerAccount account) {
    try
    {
        DefaultMutableTreeNode changedNode = searchNodeUsingNodeId(account.getPreviousName(),42L);
        changedNode.setUserObject(account.getName());
        this.mainTree.treeDidChange();
        this.mainTree.setCellRenderer(new IconResources());
    
        }
    catch (Exception e) {
    	e.printStackTrace();
	}
	}
	/**
	 * Opens launcher 5005 in mode 1 for the selected node's name with the command
	 * "CreateOccupation". The society handlers below differ only in this command string.
	 */
	public void CreateOccupationMasterActionPerformed() {
		DialogLauncher launcher = appContext.getDialogLauncher(5005);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"CreateOccupation");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}
	public void CreateRelationMasterActionPerformed() {
		DialogLauncher launcher = appContext.getDialogLauncher(5005);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"CreateRelation");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}
	/**
	 * Selects the id-502 "Occupation" node and adds the new occupation under it as id 503. There
	 * is no try: if the parent is missing, the TreePath constructor throws to the caller.
	 */
	public void OccupationCreatedSucess(LookupItem message) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId("Occupation",502L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.scrollPathToVisible(path);
		mainTree.setSelectionPath(path);
		mainTree.startEditingAtPath(path);
		addSocietyNode(message.getName().trim(),503);
	}
	/**
	 * Same pattern under the id-506 "Appartment Type" node, adding id-507 children.
	 */
	public void AppartmentTypeCreatedSucess(AppartmentTypeMessage message) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId("Appartment Type",506L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.scrollPathToVisible(path);
		mainTree.setSelectionPath(path);
		mainTree.startEditingAtPath(path);
		addSocietyNode(message.getName().trim(),507);
	}
	/**
	 * Removes the id-503 occupation found by its old name; it must be selected first because
	 * removeSelectedNode acts on the selection.
	 */
	public void OccupationDeletedSucessfully(LookupItem lookupItem) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId(lookupItem.getOldName(),503L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
			TreePath path = new TreePath(nodes);
			mainTree.setSelectionPath(path);
			removeSelectedNode(lookupItem);
	}
	public void RelationCreatedSucess(RelationMessage message) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId("Relation",504L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.scrollPathToVisible(path);
		mainTree.setSelectionPath(path);
		mainTree.startEditingAtPath(path);
		addSocietyNode(message.getName().trim(),505);
	}
	/**
	 * The parent is the id-544 "Cons Chart Type" node, and the new child gets id 516.
	 */
	public void ConsumptionChartTypeCreatedSucess(
			ConsumptionChartMessage message) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId("Cons Chart Type",544L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.scrollPathToVisible(path);
		mainTree.setSelectionPath(path);
		mainTree.startEditingAtPath(path);
		addSocietyNode(message.getName().trim(),516);		
		
	}
	/**
	 * Relations are found by their current name, not an old name, with id 505.
	 */
	public void RelationDeletedSucessfully(RelationMessage message) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId(message.getName(),505L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.setSelectionPath(path);
		removeSelectedNode(message);		
	}
	/**
	 * Removes the id-501 tower node named by the message's old name.
	 */
	public void TowerDeletedSucessfully(GroupMessage message) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId(message.getOldName(),501L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.setSelectionPath(path);
		removeSelectedNode(message);		
	}
	/**
	 * Opens launcher 5005 in mode 1 for the selected node with the command "AppartmentType".
	 */
	public void AppartmentTypeActionPerformed() {
		DialogLauncher launcher = appContext.getDialogLauncher(5005);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"AppartmentType");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}
	public void PersonalDetailPopUpActionPerformed() {
		DialogLauncher launcher = appContext.getDialogLauncher(5005);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"PersonalDetail");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
		
	}
	public void SocietyChargersMasterPopUpActionPerformed() {
		DialogLauncher launcher = appContext.getDialogLauncher(5005);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"SocietyChargersMaster");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}
	   /**
	    * Returns true as soon as one entry in the item rate list has a non-empty rate list; an
	    * empty list, or entries whose lists are null or empty, give false. For example, entries
	    * with rate lists of sizes 0, 2 and 5 stop at the second entry.
	    */
	   public boolean CheckItemRateListAvailable()
	    {
	       boolean retval=false;
	        // The list is fetched from AppContext again on every pass, and elements are read by
	        // index from it.
	        for(int i=0;i<appContext.getItemRateList().size();i++)
	        {
	           LedgerAccount item= (LedgerAccount) appContext.getItemRateList().elementAt(i);
	           if(item.getRateList()!=null&&item.getRateList().size()>0)
	           {
	               retval=true;
	               break;
	           }
	        }
	        return retval;
	    }
	/**
	 * Adds a society charge as an id-514 child of the id-513 "Charges Master" node.
	 */
	public void SocietyChargesMasterNodeAdd(SocietyChargeMessage message) {
		DefaultMutableTreeNode node=searchNodeUsingNodeId("Charges Master",513L);
		TreeNode nodes[]=((DefaultTreeModel)mainTree.getModel()).getPathToRoot(node);
		TreePath path = new TreePath(nodes);
		mainTree.scrollPathToVisible(path);
		mainTree.setSelectionPath(path);
		mainTree.startEditingAtPath(path);
		addSocietyNode(message.getName().trim(),514);
		
	}
 	/**
 	 * Refuses fixed items, those with a fixed value greater than 0; otherwise opens launcher 5001
 	 * in mode 1 with "Mod_Grade". The selected name must be a key in getItemsByName.
 	 */
 	public void MenuModifyGradeItemActionPerformed(ActionEvent evt) {
		ItemMaster item=(ItemMaster)appContext.getItemsByName().get(this.mainTree.getLastSelectedPathComponent().toString());
			// A fixed value of exactly 0 counts as not fixed, so the grade dialog opens.
			if(item.getFixedValue()>0)
			{
				MessageDialogs.showError(appContext.getMainFrame(), "No Action performed. Fixed item cannot be modify.");
				return;
			}
			else
			{
				DialogLauncher launcher = appContext.getDialogLauncher(5001);
				if(launcher!=null){
					launcher.open(1, this.mainTree.getLastSelectedPathComponent().toString(),"Mod_Grade");
				}else{
					MessageDialogs.showError(null, "Error to open dialog ");
				}
			}
	}
	
	/**
	 * Sends an allocation request flagged for deletion when the item is not fixed and its closing
	 * balance is zero or more; a negative balance shows an error instead.
	 */
	public void MenuClearAllocationItemActionPerformed(ActionEvent evt){
		String itemName=this.mainTree.getLastSelectedPathComponent().toString();
		ItemMaster item=(ItemMaster)appContext.getItemsByName().get(itemName);
		if(item.getFixedValue()>0){
			MessageDialogs.showError(appContext.getMainFrame(), "No Action performed. Fixed item cannot be modify.");
			return;
		}
		BigDecimal closingBalance=item.getClosingBalance();	
		// compareTo ignores scale, so a balance of 0.00 counts as zero and passes, while -5 is
		// refused.
		if(closingBalance.compareTo(new BigDecimal(0))>=0){
			ItemAllocationRequest request=new ItemAllocationRequest();
			request.setItemId(item.getItemId());
			request.setDeletionRequest(true);
			appContext.submitRequest(request);
		}else{
			MessageDialogs.showError(appContext.getMainFrame(), "Allocation for this item cannot be switched to automatic\n As the item has negative Stock");	
		}
	}
	/**
	 * The grade entries are enabled only when the license plan code is 5; any other plan disables
	 * both.
	 */
	public void MasterSettingModifiedReceived(ActiveMessage message) {
		if(appContext.getLicense().getPlanCode()!=5){
			specifyGradeItem.setEnabled(false);
			modifyGradeItem.setEnabled(false);
		}
		else
		{
			specifyGradeItem.setEnabled(true);
			modifyGradeItem.setEnabled(true);
		}
	}
	 public void PerformAssetTreeEvent(CheckNode node){
	    	node.toString(); 
	    }


	/**
	 * Returns the same field as getMainTree.
	 */
	public JTree getTree() {
		return mainTree;
	}
	/**
	 * Renames the node matched by old name and node id in place; a missing node's exception is
	 * printed and the tree is unchanged.
	 */
	public void getTreeNodeToModify(String newName, String oldName,long nodeId) {
		try{
			DefaultMutableTreeNode changedNode = searchNodeUsingNodeId(oldName,nodeId);
			changedNode.setUserObject(newName);
			mainTree.treeDidChange();
			mainTree.setCellRenderer(new IconResources());
		}catch(Exception exe){
			exe.printStackTrace();
		}
	}

	  /**
	   * Adds a new worker as an id-171 node under its department's id-136 node, which showPopup
	   * maps to the department edit popup.
	   */
	  public void job_worker_created_sucessfully(PayrollEmployee message) {
			try {
				
				// A department id of -1 means the worker has no department, and no node is added.
				if(message.getDepartmentId()!=-1){
					Department department=(Department)appContext.fetchEntity(Long.valueOf( message.getDepartmentId() ) , 3, 5002);
					DefaultMutableTreeNode node=searchNodeUsingNodeId(department.getName().trim(),136L);
					// Boolean.valueOf makes this call pick the Boolean overload, which selects and
					// edits the new node whatever the flag's value.
					addProductionChildsNode(Boolean.valueOf(message.isOriginalClient()),message.getName().trim().toString(),171L,(CheckNode)node);
				}
				
			} 
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	  
	  public void job_worker_created_failed(PayrollEmployee message) {
			
		}

	   /**
	    * The Boolean overload does not read isOriginalClient; it always scrolls to, selects and
	    * starts editing the inserted node.
	    */
	   public void addProductionChildsNode(Boolean isOriginalClient,String nodeName,long childNodeId,CheckNode parentNode)
	    {
	    	try{
	    		if(parentNode != null){
	    			DefaultTreeModel model = (DefaultTreeModel)mainTree.getModel();
	    			CheckNode newNode = new CheckNode(nodeName);
		            model.insertNodeInto(newNode,parentNode,parentNode.getChildCount());
		            newNode.setNodeId(childNodeId);
		            
		            TreeNode nodes[] = model.getPathToRoot(newNode);
		            TreePath treePath = new TreePath(nodes);
		            mainTree.scrollPathToVisible(treePath);
		            mainTree.setSelectionPath(treePath);
		            mainTree.startEditingAtPath(treePath);
	    		}
	    	}
	    	catch(Exception exception){
	    		exception.printStackTrace();
	    		MessageDialogs.showError(appContext.getMainFrame(), "Unable to create  Department");
	    	}
	    	
	    }

	//================== popup menu handlers ========================================================

	void newDepartmentActionPerformed(ActionEvent evt) {
		// Acts only when the event came from newDepartmentItem. It then opens launcher 5002 in
		// mode 1 for the selected node's name; the rename handlers pass 4 and most modify handlers
		// pass 2.
		if(evt.getSource().equals(newDepartmentItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"DepMasterMenuItem");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens launcher 5002 in mode 2 for the selected department with the command
	 * "ModifyDepartmentMaster".
	 */
	void modifyDepartmentActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5002);
		if(launcher!=null){
			launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"ModifyDepartmentMaster");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	void renameDepartmentActionPerformed(ActionEvent evt) {
		evt.getSource().equals(renameDepartmentItem);
	}

	/**
	 * Deletes a department only when deletion is allowed, the user confirms, and the node has no
	 * children; a department with children shows a message instead.
	 */
	void deleteDepartmentActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(deleteDepartmentItem)){
			// The isDeletionAllowed check comes before any dialog, so a disallowed deletion never
			// asks for confirmation.
			if(!appContext.isDeletionAllowed()){
				MessageDialogs.showError(appContext.getMainFrame(), "Deletion not allowed");
				return;
			}
			CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
			if(node!=null){
				String name=node.toString();
				// A return of 0 from showConfirmation is the only value that proceeds.
				if(MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+name, "Department Deletion")==0){
					// The department is fetched by display name with arguments 14 and 5002 before
					// the child check, even when the request will not be sent.
					Department department=(Department)appContext.fetchEntity(name, 14, 5002);
					// Only childless nodes are sent for deletion, which keeps workers and machines
					// from being orphaned in the tree.
					if(node.getChildCount()==0){
						DepartmentDeleteRequest request=new DepartmentDeleteRequest();
						request.setDepartmentId(department.getDepartmentId());
						request.setModuleName("PRD");
						appContext.submitRequest(request);
						return;
					}
					MessageDialogs.showInformation(appContext.getMainFrame(), "Unable to delete the group \n as it contains data");
				}
			}
		}
	}

	/**
	 * Opens launcher 5002 in mode 1 with "Job_Worker_MasterMenuItem" when newWorkerItem fired the
	 * event.
	 */
	void newWorkerActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newWorkerItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Job_Worker_MasterMenuItem");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	void newMachineActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newMachineItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Job_Machine_MasterMenuItem");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens launcher 5002 in mode 1 with "Quality_ChkMasterMenuItm" when newCheckItem fired the
	 * event.
	 */
	void newCheckActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newCheckItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Quality_ChkMasterMenuItm");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens launcher 5002 in mode 1 with "Job_MasterMenuItm" when newJobItem fired the event.
	 */
	void newJobActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newJobItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Job_MasterMenuItm");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	void newProcessActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newProcessItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Create_Process_Master_Menu");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens launcher 5001 in mode 1 for the selected node with "Agent"; unlike most handlers, it
	 * does not check the event source.
	 */
	void newAgentActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Agent");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	void newAgentGroupActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Group");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Opens the group rename dialog (launcher 5001, mode 4) for any of the three rename items;
	 * events from other sources are ignored.
	 */
	void renameGroupActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(renameGroupItem)||evt.getSource().equals(renameItemItem)||evt.getSource().equals(renameAgentItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5001);
			if(launcher!=null){
				launcher.open(4,this.mainTree.getLastSelectedPathComponent().toString(),"Group");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Deletes a childless account group after confirmation. The DeleteRequest carries the account
	 * id, entity type 38, the group path from the hierarchy, and the name.
	 */
	void deleteGroupActionPerformed(ActionEvent evt) {
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		if(node!=null){
			String name=node.toString();
			if(MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+name, "Group Deletion")==0){
				Account account=(Account)appContext.getDepartmentsByName().get(name);
				// A group with child nodes is refused with an error instead of being sent.
				if(node.getChildCount()==0){
					DeleteRequest request=new DeleteRequest();
					request.setEntityId(account.getId());
					// Entity type 38 marks account groups; item groups use 36, items 37 and
					// ledgers 39 in the other delete handlers.
					request.setEntityType(38L);
					request.setGroupPath(AccountUtils.getGroupPath(account.getId(), appContext.getGroupHierarchy()));
					request.setName(account.getName());
					appContext.submitRequest(request);
					// After submitting, the explorer registers again as LedgerListener under
					// "explorer".
					appContext.addListener("explorer", (LedgerListener)this);
					return;
				}
				MessageDialogs.showError(appContext.getMainFrame(), "Unable to delete the group \n as it contains further group");
			}
		}
	}

	/**
	 * Deletes the selected job once deletion is allowed, the job is found by name (arguments 39
	 * and 5002) and the user confirms. The request carries node id 169.
	 */
	void deleteJobActionPerformed(ActionEvent evt) {
		if(!appContext.isDeletionAllowed()){
			MessageDialogs.showError(appContext.getMainFrame(), "Deletion not allowed");
			return;
		}
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		String name=node.toString();
		JobMessage job;
		// The && order matters: a job that is not found never triggers the confirmation dialog.
		if((job=(JobMessage)appContext.fetchEntity(name, 39, 5002))!=null
				&& MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+name, "Job Deletion")==0){
			JobDeleteRequest request=new JobDeleteRequest();
			request.setJobId(job.getJobId());
			// Node id 169 matches the id job_created_sucessfully gives job nodes, so the request
			// tells which kind of node is being removed.
			request.setNodeId(169L);
			request.setName(name);
			request.setModuleName("PRD");
			appContext.submitRequest(request);
		}
	}

	void renameJobActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5002);
		if(launcher!=null){
			launcher.open(4,this.mainTree.getLastSelectedPathComponent().toString(),"JobRenameMenu");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	void addIoRelActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5002);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Job_IO_Rel_Menu");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	void modifyJobMasterActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5002);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Job_Master_Menu");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Sends a delete request chosen by the node id after the checks: 171 worker, 173 machine, 166
	 * job (found with argument 39) or 176 process (found with argument 38). An entity that is not
	 * found, or another id, sends nothing.
	 */
	void deleteProcessActionPerformed(ActionEvent evt) {
		if(!appContext.isDeletionAllowed()){
			MessageDialogs.showError(appContext.getMainFrame(), "Deletion not allowed");
			return;
		}
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		String name=node.toString();
		long nodeId=node.getNodeId();
		// The confirmation text shows the selectedNode field, set when the popup opened, while the
		// request uses the current selection's name and id.
		if(MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+selectedNode, "Delete")==0){
			// Each id branch returns, so at most one request is submitted.
			if(nodeId==171L){
				PayrollEmployee worker;
				if((worker=(PayrollEmployee)appContext.fetchEntity(name, 7, 5002))!=null){
					WorkerDeleteRequest request=new WorkerDeleteRequest();
					request.setWorkerId(worker.getWorkerId());
					request.setWorkerCode(worker.getWorkerCode());
					request.setName(name);
					request.setModuleName("PRD");
					appContext.submitRequest(request);
				}
				return;
			}
			// Machines are found with argument 37, which modifyProcessActionPerformed and
			// renameProcessActionPerformed also use for id 173.
			if(nodeId==173L){
				MachineMessage machine;
				if((machine=(MachineMessage)appContext.fetchEntity(name, 37, 5002))!=null){
					MachineDeleteRequest request=new MachineDeleteRequest();
					request.setMachineId(machine.getMachineId());
					request.setName(name);
					request.setModuleName("PRD");
					appContext.submitRequest(request);
				}
				return;
			}
			// A node with id 166 is deleted as a job, with that id copied into the request.
			if(nodeId==166L){
				JobMessage job;
				if((job=(JobMessage)appContext.fetchEntity(name, 39, 5002))!=null){
					JobDeleteRequest request=new JobDeleteRequest();
					request.setJobId(job.getJobId());
					request.setNodeId(166L);
					request.setName(name);
					request.setModuleName("PRD");
					appContext.submitRequest(request);
				}
				return;
			}
			ProcessMessage process;
			// Only id 176 with a process found by name reaches the process delete request.
			if(nodeId==176L && (process=(ProcessMessage)appContext.fetchEntity(name, 38, 5002))!=null){
				ProcessDeleteRequest request=new ProcessDeleteRequest();
				request.setProcessId(process.getProcessId());
				request.setName(name);
				request.setModuleName("PRD");
				appContext.submitRequest(request);
			}
		}
	}

	/**
	 * Ids 171 and 176 open modify dialogs under launcher 5002; ids 173 and 166 only call
	 * fetchEntity and return, so no dialog opens. This matches showPopup enabling Modify just for
	 * 171 and 176.
	 */
	void modifyProcessActionPerformed(ActionEvent evt) {
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		String name=node.toString();
		long nodeId;
		if((nodeId=node.getNodeId())==171L){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"PrdModifyWorker");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
			return;
		}
		// For id 173 the machine is fetched and the handler returns.
		if(nodeId==173L){
			appContext.fetchEntity(name, 37, 5002);
			return;
		}
		if(nodeId==166L){
			appContext.fetchEntity(name, 38, 5002);
			return;
		}
		if(nodeId==176L){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"PrdModifyProcess");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens the "Duplicate_Process" dialog in mode 2 only for id-176 process nodes.
	 */
	void duplicateProcessActionPerformed(ActionEvent evt) {
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		if(node.getNodeId()==176L){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"Duplicate_Process");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens a rename dialog (launcher 5002, mode 4) with a command chosen by node id. Workers and
	 * machines must first be found by fetchEntity; ids 166 and 176 open directly.
	 */
	void renameProcessActionPerformed(ActionEvent evt) {
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		String name=node.toString();
		long nodeId;
		if((nodeId=node.getNodeId())==171L){
			if((PayrollEmployee)appContext.fetchEntity(name, 7, 5002)!=null){
				DialogLauncher launcher = appContext.getDialogLauncher(5002);
				if(launcher!=null){
					launcher.open(4,this.mainTree.getLastSelectedPathComponent().toString(),"PrdRenameMenuWorker");
				}else{
					MessageDialogs.showError(null, "Error to open dialog ");
				}
			}
			return;
		}
		if(nodeId==173L){
			if((MachineMessage)appContext.fetchEntity(name, 37, 5002)!=null){
				DialogLauncher launcher = appContext.getDialogLauncher(5002);
				if(launcher!=null){
					launcher.open(4,this.mainTree.getLastSelectedPathComponent().toString(),"PrdRenameMenuMachine");
				}else{
					MessageDialogs.showError(null, "Error to open dialog ");
				}
			}
			return;
		}
		if(nodeId==166L){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(4,this.mainTree.getLastSelectedPathComponent().toString(),"PrdRenameMenuQuality");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
			return;
		}
		if(nodeId==176L){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(4,this.mainTree.getLastSelectedPathComponent().toString(),"PrdRenameMenuProcess");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens the process print dialog only for id-176 nodes.
	 */
	void printProcessActionPerformed(ActionEvent evt) {
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		if(node.getNodeId()==176L){
			DialogLauncher launcher = appContext.getDialogLauncher(5002);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"PrdPrintMenuProcess");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens launcher 5001 in mode 1 with "Tower_Group" for the selected node; the name parameter
	 * is not read.
	 */
	void createTowerActionPerformed(String name) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Tower_Group");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Passes the account name from getDepartmentsByName, not the node text, to the tower modify
	 * dialog in mode 2.
	 */
	void modifyTowerActionPerformed() {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			// If the selected name has no entry in getDepartmentsByName, the cast result is null
			// and getName throws.
			launcher.open(2,((Account)appContext.getDepartmentsByName().get(this.mainTree.getLastSelectedPathComponent().toString())).getName(),"Tower_Modify_Group");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Opens launcher 5003 in mode 1 with "WHMasterMenuItem" when newWarehouseItem fired the event.
	 */
	void newWarehouseActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newWarehouseItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5003);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"WHMasterMenuItem");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	void newShelfActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newShelfItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5003);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Shelf_Master");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	void modifyWarehouseActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5003);
		if(launcher!=null){
			launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"ModifyWhMaster");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Sends a warehouse deletion only for a confirmed, childless selected node; a warehouse with
	 * shelves shows an information message instead.
	 */
	void deleteWarehouseActionPerformed(ActionEvent evt) {
		CheckNode node;
		if(evt.getSource().equals(deleteWarehouseItem)
				&& (node=(CheckNode)mainTree.getLastSelectedPathComponent())!=null){
			String name=node.toString();
			if(MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+name, "Warehouse Deletion")==0){
				// The warehouse is fetched by name with arguments 18 and 5003 before the child
				// check.
				WarehouseMessage warehouse=(WarehouseMessage)appContext.fetchEntity(name, 18, 5003);
				if(node.getChildCount()==0){
					WarehouseDeletionMessage request=new WarehouseDeletionMessage();
					request.setEntityId(warehouse.getWarehouseId());
					// Entity type 233 equals the warehouse node id, which WHDeletionSuccess and
					// WHDeletionFailed use to find the node and choose the message.
					request.setEntityType(233);
					request.setEntityName(name);
					request.setModuleName("WH");
					appContext.submitRequest(request);
					return;
				}
				MessageDialogs.showInformation(appContext.getMainFrame(), "Unable to delete the Warehouse \n as it contains data");
			}
		}
	}

	/**
	 * Sends a shelf deletion with entity type 236, the shelf node id, for a confirmed childless
	 * selection.
	 */
	void deleteShelfActionPerformed(ActionEvent evt) {
		CheckNode node;
		if(evt.getSource().equals(deleteShelfItem)
				&& (node=(CheckNode)mainTree.getLastSelectedPathComponent())!=null){
			String name=node.toString();
			if(MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are You Sure You want to delete Shelf"+name, "Shelf Deletion")==0){
				PeriodInfo shelf=(PeriodInfo)appContext.fetchEntity(name, 17, 5003);
				if(node.getChildCount()==0){
					WarehouseDeletionMessage request=new WarehouseDeletionMessage();
					// The shelf id comes from the PeriodInfo that fetchEntity returns for the name
					// with arguments 17 and 5003.
					request.setEntityId(shelf.getShelfId());
					request.setEntityType(236);
					request.setEntityName(name);
					request.setModuleName("WH");
					appContext.submitRequest(request);
					return;
				}
				MessageDialogs.showError(appContext.getMainFrame(), "Unable to delete the Shelf");
			}
		}
	}

	/**
	 * Opens launcher 5003 in mode 2 with "Shelf_Master_Modify" when modifyShelfItem fired the
	 * event.
	 */
	void modifyShelfActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(modifyShelfItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5003);
			if(launcher!=null){
				launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"Shelf_Master_Modify");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Any click rebuilds the tree's UI delegate, which re-lays out the rows.
	 */
	void mainTreeMouseClicked(MouseEvent e) {
		mainTree.updateUI();
	}

	/**
	 * Splits mouse releases into two paths: a left double-click opens the node, and a right button
	 * or popup trigger selects the row nearest the pointer and shows its popup there.
	 */
	void mainTreeMouseReleased(MouseEvent e) {
		// The test covers both the right button and the platform popup trigger, since platforms
		// differ in which release event carries the trigger.
		if(e.getButton()!=MouseEvent.BUTTON3 && !e.isPopupTrigger()){
			Point point=e.getPoint();
			TreePath closestPath;
			CheckNode node;
			// a double click on the already selected node opens it
			if(((closestPath=mainTree.getClosestPathForLocation(point.x, point.y))==null
					|| (CheckNode)closestPath.getLastPathComponent()==(CheckNode)mainTree.getLastSelectedPathComponent())
					&& e.getButton()==MouseEvent.BUTTON1 && e.getClickCount()==2
					&& (node=(CheckNode)mainTree.getLastSelectedPathComponent())!=null){
				performTreeEventByMouseOrKeyBoard(node);
			}
			return;
		}
		// getClosestPathForLocation picks the nearest row, so a right-click below the last row
		// selects that last row.
		TreePath path=mainTree.getClosestPathForLocation(e.getX(), e.getY());
		mainTree.setSelectionPath(path);
		// selectedNode must be updated before showPopup, which reads the field rather than the
		// tree selection.
		this.selectedNode=(CheckNode)mainTree.getLastSelectedPathComponent();
		showPopup(e, e.getPoint());
	}

	/**
	 * Opens the ledger dialog (launcher 5001, mode 1, "MenuAddLedger") only for newLedgerItem's
	 * events.
	 */
	void newLedgerActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newLedgerItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5001);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"MenuAddLedger");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens the item account dialog with "IA"; the item group popup's equivalent entry passes
	 * "IG".
	 */
	void newItemAccountActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"IA");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	void newItemGroupActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Item_Group");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Deletes a confirmed, childless item group with entity type 36 and its group path; unlike the
	 * account group delete, it sets no name.
	 */
	void deleteItemGroupActionPerformed(ActionEvent evt) {
		CheckNode node=(CheckNode)mainTree.getLastSelectedPathComponent();
		if(node!=null){
			String name=node.toString();
			if(MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+name+"?", "Group Deletion")==0){
				Account account=(Account)appContext.getDepartmentsByName().get(name);
				if(node.getChildCount()==0){
					DeleteRequest request=new DeleteRequest();
					request.setEntityId(account.getId());
					// Entity type 36 marks item groups in the delete request.
					request.setEntityType(36L);
					request.setGroupPath(AccountUtils.getGroupPath(account.getId(), appContext.getGroupHierarchy()));
					appContext.submitRequest(request);
					appContext.addListener("explorer", (LedgerListener)this);
					return;
				}
				MessageDialogs.showError(appContext.getMainFrame(), "Unable to delete the group \n as it contains further group");
			}
		}
	}

	/**
	 * Chooses the modify dialog by account type: "R" uses launcher 5006, "G" uses 5011 and any
	 * other type uses 5001, all in mode 2 with "Modify_Ledger". An unknown name shows an error.
	 */
	void modifyLedgerActionPerformed(ActionEvent evt) {
		String name=mainTree.getLastSelectedPathComponent().toString().trim();
		LedgerAccount account;
		if((account=(LedgerAccount)appContext.getAccountsByName().get(name))!=null){
			// The type is trimmed before comparison, so padded codes still select the right
			// launcher.
			if(account.getAccountType()!=null&&account.getAccountType().trim().equals("R")){
				DialogLauncher launcher = appContext.getDialogLauncher(5006);
				if(launcher!=null){
					launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"Modify_Ledger");
				}else{
					MessageDialogs.showError(null, "Error to open dialog ");
				}
				return;
			}
			if(account.getAccountType()!=null&&account.getAccountType().trim().equals("G")){
				DialogLauncher launcher = appContext.getDialogLauncher(5011);
				if(launcher!=null){
					launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"Modify_Ledger");
				}else{
					MessageDialogs.showError(null, "Error to open dialog ");
				}
				return;
			}
			// Accounts with a null type also reach launcher 5001.
			DialogLauncher launcher = appContext.getDialogLauncher(5001);
			if(launcher!=null){
				launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"Modify_Ledger");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
			return;
		}
		MessageDialogs.showError(appContext.getMainFrame(), "Account details not found.");
	}

	/**
	 * Refuses types "R" and "G", and accounts whose created date falls outside the current
	 * financial year. Otherwise, after confirmation, it sends a DeleteRequest with entity type 39,
	 * the batch id as entity id, and the group path of the parent.
	 */
	void deleteLedgerActionPerformed(ActionEvent evt) {
		String name=mainTree.getLastSelectedPathComponent().toString();
		// The lookup result is dereferenced directly, so the selected name must be a key in
		// getAccountsByName.
		if(((LedgerAccount)appContext.getAccountsByName().get(name)).getAccountType()!=null){
			if(((LedgerAccount)appContext.getAccountsByName().get(name)).getAccountType().equals("R")){
				MessageDialogs.showFailure(appContext.getMainFrame(), "Room cannot be Deleted.");
				return;
			}
			if(((LedgerAccount)appContext.getAccountsByName().get(name)).getAccountType().equals("G")){
				MessageDialogs.showFailure(appContext.getMainFrame(), "Table cannot be Deleted.");
				return;
			}
		}
		// A null created date skips the financial-year check.
		if(((LedgerAccount)appContext.getAccountsByName().get(name)).getCreatedDate()!=null
				&& !appContext.getFinancialYear().contains(((LedgerAccount)appContext.getAccountsByName().get(name)).getCreatedDate())){
			MessageDialogs.showFailure(appContext.getMainFrame(), "Deletion failed due to account \n not created in current financial year");
			return;
		}
		LedgerAccount account;
		if((account=(LedgerAccount)appContext.getAccountsByName().get(name))!=null
				&& MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+name, "Deletion")==0){
			DeleteRequest request=new DeleteRequest();
			// The entity id is the account's batch id, not an account id.
			request.setEntityId(account.getBatchId());
			request.setEntityType(39L);
			request.setGroupPath(AccountUtils.getGroupPath(account.getParentId(), appContext.getGroupHierarchy()));
			request.setName(account.getName());
			appContext.submitRequest(request);
		}
	}

	/**
	 * Opens launcher 5001 in mode 1 with "PartyItemRate" for the selected ledger.
	 */
	void setItemRateActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"PartyItemRate");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Opens the book ledger dialog for any node except one named "Floors", for which nothing
	 * happens.
	 */
	void newBookLedgerActionPerformed(ActionEvent evt) {
		String name=mainTree.getLastSelectedPathComponent().toString();
		// The comparison is exact and untrimmed.
		if(!name.equals("Floors")){
			DialogLauncher launcher = appContext.getDialogLauncher(5001);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Fixed_Add_Ledger");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	/**
	 * Opens "MenuAddSaleLedger" only for newBookItem's events; showPopup enables that item only
	 * for the sales and purchase names.
	 */
	void newBookActionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(newBookItem)){
			DialogLauncher launcher = appContext.getDialogLauncher(5001);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"MenuAddSaleLedger");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		}
	}

	void newBookGroupActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Group");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * Exceptions, including a null selection, are printed rather than thrown.
	 */
	void newItemAccountMenuActionPerformed(ActionEvent evt) {
		try {
			DialogLauncher launcher = appContext.getDialogLauncher(5001);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"IG");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void newItemGroupMenuActionPerformed(ActionEvent evt) {
		try {
			DialogLauncher launcher = appContext.getDialogLauncher(5001);
			if(launcher!=null){
				launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Item_Group");
			}else{
				MessageDialogs.showError(null, "Error to open dialog ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the item modify dialog (launcher 5001, mode 2, "Item") for the selected node.
	 */
	void modifyItemActionPerformed(ActionEvent evt) {
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(2,this.mainTree.getLastSelectedPathComponent().toString(),"Item");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}

	/**
	 * After confirmation, builds a DeleteRequest from the item found by name, with entity type 37
	 * and the group path of its group id.
	 */
	void deleteItemActionPerformed(ActionEvent evt) {
		String name=mainTree.getLastSelectedPathComponent().toString();
		if(MessageDialogs.showConfirmation(appContext.getMainFrame(), "Are you sure you want to delete "+name, "Account Deletion")==0){
			DeleteRequest request=new DeleteRequest();
			ItemMaster item=(ItemMaster)appContext.getItemsByName().get(name);
			request.setEntityId(item.getItemId());
			// Entity type 37 marks items; the name sent is the item's own name, not the node text.
			request.setEntityType(37L);
			request.setName(item.getName());
			request.setGroupPath(AccountUtils.getGroupPath(item.getGroupId(), appContext.getGroupHierarchy()));
			appContext.submitRequest(request);
		}
	}

	/**
	 * Refuses fixed items; otherwise a closing balance of zero or more submits an
	 * AutoAllocationRequest, and a negative balance shows an error.
	 */
	void allocationActionPerformed(ActionEvent evt) {
		String name=mainTree.getLastSelectedPathComponent().toString();
		ItemMaster item;
		if((item=(ItemMaster)appContext.getItemsByName().get(name)).getFixedValue()>0){
			MessageDialogs.showError(appContext.getMainFrame(), "No Action performed. Fixed item cannot be modify.");
			return;
		}
		// compareTo ignores scale, so a balance of 0.00 passes and -1 is refused.
		if(item.getClosingBalance().compareTo(new BigDecimal(0))>=0){
			AutoAllocationRequest request=new AutoAllocationRequest();
			request.setItemId(item.getItemId());
			appContext.submitRequest(request);
			return;
		}
		MessageDialogs.showError(appContext.getMainFrame(),
				"Allocation for this item cannot be switched to automatic\n As the item has negative Stock");
	}

	/**
	 * Refuses fixed items, those with a fixed value greater than 0, and otherwise opens launcher
	 * 5001 in mode 1 with "Specify Grade".
	 */
	void specifyGradeActionPerformed(ActionEvent evt) {
		if(((ItemMaster)appContext.getItemsByName().get(mainTree.getLastSelectedPathComponent().toString())).getFixedValue()>0){
			MessageDialogs.showError(appContext.getMainFrame(), "No Action performed. Fixed item cannot be modify.");
			return;
		}
		DialogLauncher launcher = appContext.getDialogLauncher(5001);
		if(launcher!=null){
			launcher.open(1,this.mainTree.getLastSelectedPathComponent().toString(),"Specify Grade");
		}else{
			MessageDialogs.showError(null, "Error to open dialog ");
		}
	}
}
