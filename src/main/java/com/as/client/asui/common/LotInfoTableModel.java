/*
 * Table model that shows JobRecord lots in a selection table. Rows come from
 * AppSettings.filterRows. When withAll is true, index 0 acts as an "All" placeholder and real
 * records start at index 1. The active message's mode decides how many columns are reported and
 * which column sortByName sorts on. handleTableUpdate sizes each column to its longest text, and
 * refreshFromPanel reloads rows only for a SelectionBox whose model title matches this model's
 * title.
 */
package com.as.client.asui.common;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;

import com.as.common.JobRecord;
import com.as.common.messages.ActiveMessage;
import com.as.interfaces.AppTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;

final class LotInfoTableModel implements AppTableModel 
{

    /**
     * Filtered rows that every read uses. getItems returns this vector whatever withAll is.
     */
    private Vector rows;
    private Vector sourceRows;
    private boolean withAll;
    private AppContext context;
    
    private AppSettings helper;

    /**
     * The rows are filtered once here with the given withAll. Later calls must pass the same flag,
     * or the placeholder at index 0 would be read as a record or a record would be skipped.
     */
    LotInfoTableModel(AppSettings helper,Vector sourceRows, boolean withAll,AppContext context)
    {
        this.helper = helper;
        this.sourceRows = sourceRows;
        this.withAll = withAll;
        this.context = context;
        rows = helper.filterRows(sourceRows, withAll);
    }

    /**
     * Modes 1 and 6 report 6 columns, modes 2 and 5 report 5, mode 3 reports 4, mode 4 reports 3,
     * and any other mode reports 4.
     */
    @Override
    public int getColumnCount()
    {
        ActiveMessage msg = context.getActiveMessage();
        if(msg.getMode() == 1)
        {
            return 6;
        }
        else if(msg.getMode() == 2)
        {
            return 5;
        }
        else if(msg.getMode() == 5)
        {
            return 5;
        }

        else if(msg.getMode() == 6)
        {
            return 6;
        }
        else if(msg.getMode() == 3)
        {
            return  4;
        }
        else if(msg.getMode() == 4)
        {
            return  3;
        }

        return 4;
    }
    @Override
    public Object getCellValue(int row, int column, boolean withAll)
    {

        // A row index past the end falls through to the empty string instead of throwing.
        if (row < rows.size())
        {
            // The placeholder row shows "All" only in column 0 and null in every other column.
            if (withAll && row == 0)
            {
                if (column == 0)
                {
                    return "All";
                }
                return null;
            }
            else
            {
                // Column 0 returns the composed label from formatRowLabel, which is the same text
                // findItemByName matches against. Columns outside 0 to 5 fall through to "".
                JobRecord dataRow = (JobRecord) getItems(withAll).elementAt(row);
                switch (column)
                {
                    case 0:
                        return formatRowLabel(dataRow);
                    case 1:
                        return dataRow.getDate();
                    case 2:
                        return (dataRow.getLotNo());
                      case 3:
                        return (dataRow.getBatchNo());
                      case 4:
                        return (dataRow.getLotName());
                      case 5:
                        return (dataRow.getArtNo());

                }
            }
        }
        return "";
    }

    @Override
    public String[] getColumnNames()
    {
        String[] labels =
        {
                "UID","Date","Lot No.","Batch No.","Lot Name", "Art No."
        };
        return labels;
    }

    @Override
    public Class getColumnClass(int columnIndex)
    {
        Class[] columnClass =
        {
            String.class,
                     Date.class,
                     Long.class,
                     Long.class,
                     String.class,
                     String.class
        };
        return columnClass[columnIndex];
    }

    @Override
    public Vector getItems(boolean withAll)
    {
        return rows;
    }

    @Override
    public void setItems(Vector rows)
    {
        this.rows = rows;
    }

    /**
     * The name must not be null, because toLowerCase is called on it. "all" in any case returns
     * the "All" marker only when withAll is true.
     */
    @Override
    public Object findItemByName(String name,boolean withAll)
    {
         if (name.toLowerCase().equals("all") && withAll)
        {
            return "All";
        }

        // The current rows are filtered again and the placeholder index is skipped. The first
        // record whose full label equals the name exactly is returned, otherwise null.
        Vector rows = helper.filterRows(this.rows, withAll);
        int startIndex = withAll ? 1 : 0;
        for (int i = startIndex; i < rows.size(); i++)
        {
            JobRecord dataRow = (JobRecord) rows.elementAt(i);
            if (formatRowLabel(dataRow).equals(name))
            {
                return dataRow;
            }
        }
        return null;
    }

    /**
     * The formatter's lot label is followed by " UID-" and the uid, so a record with uid 42 ends
     * in " UID-42".
     */
    private String formatRowLabel(JobRecord dataRow)
    {
            return context.getFormatter().formatLotLabel(dataRow.getLotName(), dataRow.getLotNo(), dataRow.getBatchNo(), dataRow.getArtNo())+ " UID-"+ dataRow.getUid();
    }

    @Override
    public void handleTableUpdate(javax.swing.JTable Grid,boolean withAll)
    {
        // longest text seen so far, keyed by column header
        Hashtable ht = new Hashtable();
        ht.put("UID", "");
        ht.put("Lot No.","");
        ht.put("Batch No.","");
        ht.put("Lot Name", "");
        ht.put("Art No.", "");
        ht.put("Date", "");
        
        // With no rows, the method returns before any width, resize mode or scroll policy is
        // changed.
        if(this.rows==null || this.rows.isEmpty())
        {
            return;
        }

        // Starts at 1 when withAll is true, so the placeholder row is not measured as a JobRecord.
        int startIndex = withAll ? 1 : 0;
        for ( int j = startIndex ; j < this.rows.size(); j++)
        {
            JobRecord dataRow = (JobRecord) this.rows.elementAt(j);
            
            // Numbers are compared by the length of their decimal text, so uid 12345 counts as 5
            // characters.
            if(((String) ht.get("UID")).length() < (dataRow.getUid()+""  ).length() +0)
                        ht.put("UID", dataRow.getUid()+"");
            if(((String) ht.get("Lot No.")).length() < (dataRow.getLotNo() +"").length() +0)
                        ht.put("Lot No.", dataRow.getLotNo()+"");
            if(((String) ht.get("Batch No.")).length() < (dataRow.getBatchNo() +"").length() +0)
                        ht.put("Batch No.", dataRow.getBatchNo()+"");
            // Null lot names and art numbers are skipped, so the stored longest text stays a
            // non-null string.
            if(dataRow.getLotName()!= null && ((String) ht.get("Lot Name")).length() < dataRow.getLotName().length())
                        ht.put("Lot Name", dataRow.getLotName());
            if(dataRow.getArtNo()!= null && ((String) ht.get("Art No.")).length() < dataRow.getArtNo().length())
                        ht.put("Art No.", dataRow.getArtNo());
             if(((String) ht.get("Date")).length() < context.getFormatter().formatDate(dataRow.getDate()).length())
                        ht.put("Date", context.getFormatter().formatDate(dataRow.getDate()));
        }
         // Widths are measured in bold Tahoma 11, the grid's metrics for that font.
         Font font = new Font("Tahoma",Font.BOLD,11);
         FontMetrics metrics = Grid.getFontMetrics(font);
                // Each column gets the pixel width of its longest text, looked up by header value,
                // with 90 as the minimum. For example, text 130 pixels wide gives 130, and text 60
                // pixels wide gives 90.
                for(int i=0;i<Grid.getColumnCount();i++)
                {
                      if(SwingUtilities.computeStringWidth(metrics,(String)ht.get(Grid.getColumnModel().getColumn(i).getHeaderValue().toString())) > 90)
                           Grid.getColumnModel().getColumn(i).setPreferredWidth(SwingUtilities.computeStringWidth(metrics, (String)ht.get(Grid.getColumnModel().getColumn(i).getHeaderValue().toString())));
                      else
                          Grid.getColumnModel().getColumn(i).setPreferredWidth(90);
                }
        // The grid's parent's parent must be a JScrollPane (table, then viewport, then scroll
        // pane), or this cast throws ClassCastException.
        JScrollPane sp = (JScrollPane)(Grid.getParent().getParent());
        // Turning off auto-resize keeps the preferred widths set above. The horizontal scrollbar
        // then appears when the columns are wider than the view.
        Grid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * The grid must already have a RowSorter. Each call toggles that sorter, so calling it again
     * on the same column reverses the order.
     */
    @Override
    public void sortByName(JTable Grid)
    {
        ActiveMessage msg = context.getActiveMessage();
        Grid.getColumnModel().getColumn(1).setCellRenderer(new DateCellRenderer());

         RowSorter sorter = Grid.getRowSorter();
        // Mode 1 sorts on column 5, mode 2 on column 4, modes 5 and 6 on column 2, and any other
        // mode on column 0.
        if(msg.getMode() == 1)
        {
            sorter.toggleSortOrder(5);
        }
        else if(msg.getMode() == 2)
        {
            sorter.toggleSortOrder(4);
        }
        else if(msg.getMode() == 5)
        {
            sorter.toggleSortOrder(2);
        }

        else if(msg.getMode() == 6)
        {
            sorter.toggleSortOrder(2);
        }
        else
        {
              sorter.toggleSortOrder(0);
        }
    }

    @Override
    public String getTitle()
    {
        return "Lot Info Model";
    }

    /**
     * dropBox must be a SelectionBox. Rows are replaced with the filtered AccountRows only when
     * its model title equals "Lot Info Model".
     */
    @Override
    public void refreshFromPanel(Vector AccountRows,JPanel dropBox,boolean withAll)
    {
       String ac = ((SelectionBox) dropBox).getModel().getTitle();
       if(ac.equals(getTitle()))
       {
            this.rows = helper.filterRows(AccountRows, withAll);
       }
    }
}
