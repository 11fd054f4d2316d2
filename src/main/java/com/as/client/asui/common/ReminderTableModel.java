/*
 * Table model for the reminder report: it turns incoming reminder lists into rows, keeps only
 * those the session may see, and maps each reminder to eight display columns. setData takes either
 * a ReminderListMessage or a ReportMessage, and both paths clear and refill one shared row vector
 * before handing it to the report table. refreshTable asks the client for fresh data by sending a
 * request. The popup menu is wired to ReminderMenuListener, which reads this model's screen and
 * client fields.
 */
package com.as.client.asui.common;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class ReminderTableModel implements com.as.interfaces.UiFiles.ReportTableModel {
   /**
    * Package-visible, like client, so ReminderMenuListener can reach the report table and send
    * messages.
    */
   ContentPanel screen;

   AppContext client;

   /**
    * Rows on show. The vector is created on the first load and afterwards cleared and refilled, so
    * every load passes the same vector to setRows.
    */
   private Vector rows;

   /**
    * Last ReminderListMessage received, kept for the setData path that reads it.
    */
   private com.as.common.messages.ReminderListMessage lastMessage;

   private String title = "Reminder Report";

   /**
    * Built at field initialisation so it exists before the constructor registers it with the popup
    * menu.
    */
   private ActionListener menuListener = new ReminderMenuListener(this);

   public ReminderTableModel(AppContext client, ContentPanel screen) {
      this.screen = screen;
      this.client = client;
      // Registering makes the report table call back into this model for columns, values, printing
      // and refreshes.
      this.screen.getReportTable().register(this);
      MenuUtils.getInstance().registerMenu(341, this.screen.getReportTable().getPopupMenu(), this.menuListener);
   }

   /**
    * Rebuilds rows from a ReportMessage. A null message leaves rows and table untouched, while a
    * null or empty reminder list still pushes an empty vector to the table.
    */
   private void loadReminders(com.as.common.messages.ReportMessage message) {
      if (message != null) {
         if (this.rows == null) {
            this.rows = new Vector();
         } else {
            this.rows.clear();
         }

         if (message.getReminders() != null && !message.getReminders().isEmpty()) {
            com.as.common.SessionRecord session = com.as.client.asui.common.AppContext.getInstance().getSession();
            // role "A" sees every reminder, others only general ones and those of their own branch
            if (session.getRole().equals("A")) {
               this.rows.addAll(message.getReminders());
            } else {
               for (int i = 0; i < message.getReminders().size(); i++) {
                  com.as.common.messages.Reminder reminder = (com.as.common.messages.Reminder)message.getReminders().elementAt(i);
                  // With session branch 7, reminders for branches 0 and 7 are kept and one for
                  // branch 3 is dropped.
                  if (reminder.getBranchId() == 0L || reminder.getBranchId() == session.getBranchId()) {
                     this.rows.add(reminder);
                  }
               }
            }
         }

         this.screen.getReportTable().setRows(this.rows);
      }
   }

   /**
    * Gives the label for the For column. Ids of 0 or less, or a missing or empty branch list, give
    * "All". Otherwise a linear search of the client's branches returns the matching branch name,
    * or an empty string when no branch has that id.
    */
   private String getCategoryName(long branchId) {
      if (branchId > 0L && this.client.getBranches() != null && !this.client.getBranches().isEmpty()) {
         String name = "";
         int i = 0;

         while (i < this.client.getBranches().size()) {
            com.as.common.SessionRecord branch = (com.as.common.SessionRecord)this.client.getBranches().elementAt(i);
            if (branch.getBranchId() == branchId) {
               name = branch.getBranchName();
               break;
            }

            i++;
         }

         return name;
      } else {
         return "All";
      }
   }

   /**
    * The list type is tested before the report type, so a ReminderListMessage is stored in
    * lastMessage and filtered here. Any other ReportMessage goes to loadReminders, and all other
    * messages are ignored.
    */
   @Override
   public final void setData(com.as.common.AdjustmentEntry message) {
      if (message instanceof com.as.common.messages.ReminderListMessage) {
         com.as.common.messages.ReminderListMessage reminderList = (com.as.common.messages.ReminderListMessage)message;
         this.lastMessage = reminderList;
         if (this.lastMessage != null) {
            if (this.rows != null) {
               this.rows.clear();
            } else {
               this.rows = new Vector();
            }

            if (this.lastMessage.getReminders() != null && !this.lastMessage.getReminders().isEmpty()) {
               com.as.common.SessionRecord session = com.as.client.asui.common.AppContext.getInstance().getSession();
               // Same role and branch rule as loadReminders: role "A" takes the whole list, others
               // only branch 0 or their own branch.
               if (session.getRole().equals("A")) {
                  this.rows.addAll(reminderList.getReminders());
               } else {
                  for (int i = 0; i < this.lastMessage.getReminders().size(); i++) {
                     com.as.common.messages.Reminder reminder = (com.as.common.messages.Reminder)this.lastMessage.getReminders().elementAt(i);
                     if (reminder.getBranchId() == 0L || reminder.getBranchId() == session.getBranchId()) {
                        this.rows.add(reminder);
                     }
                  }
               }
            }

            this.screen.getReportTable().setRows(this.rows);
         }
      } else if (message instanceof com.as.common.messages.ReportMessage) {
         com.as.common.messages.ReportMessage msg = (com.as.common.messages.ReportMessage)message;
         this.loadReminders(msg);
      }
   }

   @Override
   public final boolean showTotalForColumn(int column) {
      return false;
   }

   @Override
   public final String[] getColumnNames() {
      String[] names;
      // Eight headers, in the same order as the classes in getcolumnClass and the cases in
      // getValueAt.
      return names = new String[]{"S.No", "Start Date", "End Date", "Repeat", "By", "For", "Message", "Priority"};
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   @Override
   public final int getVisibleColumnCount() {
      // Matches the eight entries of getColumnNames and getcolumnClass.
      return 8;
   }

   @Override
   public final Class getcolumnClass(int column) {
      Class[] classes;
      // Column 0, the serial number, uses the amount renderer class and column 7, priority, uses
      // Integer; an index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
      return (classes = new Class[]{
            com.as.interfaces.cellRenderer.AmountCellRenderer.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            Integer.class
         }
      )[column];
   }

   @Override
   public final Object getValueAt(int row, int column) {
      // Rows outside the current vector show an empty string instead of failing.
      if (row < 0 || row >= this.rows.size()) {
         return "";
      } else {
         com.as.common.messages.Reminder view = (com.as.common.messages.Reminder)this.rows.elementAt(row);
         switch (column) {
            case 0:
               // Serial numbers start at 1, so row 0 shows 1.
               return row + 1;
            case 1:
               // Concatenating with "" turns the date into text for a String column.
               return view.getStartDate() + "";
            case 2:
               return view.getEndDate() + "";
            case 3:
               int repeatCode;
               // Repeat codes 1 to 15 map to fixed labels. Any other code shows an empty cell.
               if ((repeatCode = view.getRepeatCode()) == 1) {
                  return "Once on Login";
               } else if (repeatCode == 2) {
                  return "Every Login";
               } else if (repeatCode == 3) {
                  return "Only Once On Time";
               } else if (repeatCode == 4) {
                  return "Repeat every 10 minutes";
               } else if (repeatCode == 5) {
                  return "Repeat every 20 minutes";
               } else if (repeatCode == 6) {
                  return "Repeat every 30 minutes";
               } else if (repeatCode == 7) {
                  return "Repeat every Hour";
               } else if (repeatCode == 8) {
                  return "Repeat every 2 Hours";
               } else if (repeatCode == 9) {
                  return "Repeat every 6 Hours";
               } else if (repeatCode == 10) {
                  return "Repeat every 12 Hours";
               } else if (repeatCode == 11) {
                  return "Repeat every Day";
               } else if (repeatCode == 12) {
                  return "Repeat every Week";
               } else if (repeatCode == 13) {
                  return "Repeat every Month";
               } else if (repeatCode == 15) {
                  return "Repeat On Time";
               } else {
                  return repeatCode == 14 ? "Repeat every Year" : "";
               }
            case 4:
               return view.getCreatedBy();
            case 5:
               // Shows the branch name, or "All" for reminders with branch id 0.
               return this.getCategoryName(view.getBranchId());
            case 6:
               return view.getMessage();
            case 7:
               return view.getPriority();
            default:
               return null;
         }
      }
   }

   @Override
   public final void tableMouseClickedAction(MouseEvent event) {
      // Clicks reapply the same table layout as setTableAttributes.
      this.screen.getReportTable().setLayout(0, 45, 45);
   }

   @Override
   public final void setTableAttributes() {
      this.screen.getReportTable().setLayout(0, 45, 45);
   }

   @Override
   public final void refreshTable() {
      // A ReminderListMessage is sent unless the top component is named "Reminder Report" and that
      // named component allows focus requests; only in that case is a Reminder_Report module
      // request sent instead.
      if (this.screen.getTopComponent() == null
         || !this.screen.getTopComponent().getName().equals("Reminder Report")
         || !this.client.getNamedComponent("Reminder Report").isRequestFocusEnabled()) {
         com.as.common.messages.ReminderListMessage listRequest;
         (listRequest = new com.as.common.messages.ReminderListMessage()).setModuleName("DISMANTLE");
         listRequest.setCommand("CONTROLLER");
         this.client.sendMessage(listRequest);
      } else {
         com.as.common.messages.ModuleMessage reportRequest;
         (reportRequest = new com.as.common.messages.ModuleMessage()).setCommand("Reminder_Report");
         reportRequest.setModuleName("FIN");
         this.client.sendMessage(reportRequest);
      }
   }

   @Override
   public final String getReportTitle() {
      return this.title;
   }

   /**
    * No-op, which matches isCellEditable always returning false.
    */
   @Override
   public final void setValueAt(Object value, int row, int column) {
   }

   @Override
   public final String getParentName() {
      return this.getClass().getName();
   }

   @Override
   public final void getAddBtnAction() {
      // Sends the Reminders command through the shared AppContext instance rather than the client
      // field.
      com.as.common.messages.ModuleMessage request;
      (request = new com.as.common.messages.ModuleMessage()).setCommand("Reminders");
      com.as.client.asui.common.AppContext.getInstance().sendMessage(request);
   }

   @Override
   public final void print(int action) {
      // Only action 0 prints; it gives the table's selected rows to a new PriorityReportPrinter.
      // Any other value does nothing.
      if (action == 0) {
         Vector selected = this.screen.getReportTable().getSelectedRows();
         PriorityReportPrinter printer;
         (printer = new PriorityReportPrinter()).print(selected);
      }
   }

   @Override
   public final void setShowZeroBalance(Boolean flag) {
   }

   @Override
   public final void onPrintTypeChanged() {
   }

   @Override
   public final ComboBoxModel getPrintTypeModel() {
      // One print type, "Print", is offered.
      return new DefaultComboBoxModel(new String[]{"Print"});
   }
}
