package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.OrderItem;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.UiFiles.ReportInfo;

/**
 * The sale order window: the order lines that the dimensions dialog hands to it, with a Modify Tax
 * popup, and the alternate part last picked for it in the alternate part dialog. One instance
 * exists at a time, made by getDefault and dropped when the window closes.
 */
public final class SaleOrderTopComponent extends TopComponent implements ReportInfo {

    private static final String PREFERRED_ID = "SaleOrderTopComponent";
    private static final String[] COLUMNS = {"S.No", "Item", "Qty", "Rate", "Amount"};
    /**
     * Cleared in componentClosed, so the next getDefault builds a fresh window with no lines.
     */
    private static SaleOrderTopComponent instance;

    private final AppContext context = AppContext.getInstance();
    private final EntryTable orderTable = new EntryTable();
    private final Vector<OrderItem> lines = new Vector<OrderItem>();
    private ItemMaster alternateItem;

    private SaleOrderTopComponent() {
        orderTable.setReportInfo(this);
        orderTable.setData(lines);
        JMenuItem modifyTax = new JMenuItem("Modify Tax");
        modifyTax.addActionListener(new ModifyTaxListener2(this, orderTable));
        orderTable.getPopupMenu().add(modifyTax);
        setLayout(new BorderLayout());
        add(orderTable, BorderLayout.CENTER);
        setName("Sale Order");
        setToolTipText("This is Sale Order Window");
    }

    public static synchronized SaleOrderTopComponent getDefault() {
        if (instance == null) {
            instance = new SaleOrderTopComponent();
        }
        return instance;
    }

    /** The opened window, or the default one when the window system holds none. */
    public static synchronized SaleOrderTopComponent findInstance() {
        // Looked up by PREFERRED_ID; a component of another type under that id falls back to
        // getDefault.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof SaleOrderTopComponent) {
            return (SaleOrderTopComponent) win;
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // Never stored by the window system, so order lines do not survive a restart.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    @Override
    public Object writeReplace() {
        // A proxy is serialized in place of this window and its lines.
        return new SaleOrderSerialProxy();
    }

    @Override
    protected void componentClosed() {
        instance = null;
    }

    /** The key under which the alternate part dialog hands items to this window. */
    public String getAlternateKey() {
        return PREFERRED_ID;
    }

    /** Keeps the alternate part picked for the order. */
    public void setAlternateItem(ItemMaster item) {
        this.alternateItem = item;
    }

    /**
     * Takes order lines from the dimensions dialog: new lines are added; with none (a line changed
     * in place) the table is only shown again.
     */
    public void setDetailsInfo(Vector details, String menuName) {
        // Entries that are not OrderItem are skipped; lines only grow here, so a line passed twice
        // shows twice.
        if (details != null) {
            for (Object line : details) {
                if (line instanceof OrderItem) {
                    lines.add((OrderItem) line);
                }
            }
        }
        orderTable.setData(lines);
        orderTable.refresh();
    }

    @Override
    public String getReportTitle() {
        return "Sale Order";
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (row < 0 || row >= lines.size()) {
            return "";
        }
        OrderItem line = lines.elementAt(row);
        switch (column) {
            case 0:
                // The serial number is 1-based.
                return row + 1;
            case 1:
                // An id missing from the item map shows a blank name.
                ItemMaster item = (ItemMaster) context.getItemMap().get(line.getItemId());
                return item == null ? "" : item.getName();
            case 2:
                return line.getQuantity();
            case 3:
                return line.getRate();
            case 4:
                // Null quantity or rate gives zero; BigDecimal adds the scales, so 2.5 x 12.50
                // gives 31.250.
                return line.getQuantity() == null || line.getRate() == null ? BigDecimal.ZERO
                        : line.getQuantity().multiply(line.getRate());
            default:
                return "";
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        return column == 4;
    }

    @Override
    public void setTableAttributes() {
        orderTable.setColumnWidth(0, 40, 40);
    }
}
