package com.as.client.asui.common;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;

import com.as.common.AdjustmentEntry;
import com.as.common.gstMessages.CounterpartySummary;
import com.as.common.gstMessages.GstrSummary;
import com.as.common.gstMessages.SectionSummary;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.ReportMessage;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

/**
 * Report model for the reports whose rows come ready-made in the message that opens them:
 * "Bugs Report" (the items of a BatchRequest), "Sale Detail Report" and the Startup window's
 * "Track Lots", "Pending Orders" and "Unadjusted Accounts", and "Account Statement" and "Item Statement" (the
 * acceptances of a ReportMessage), "Flexible Report" (the pivot a FlexibleReportDialog sends as ModuleMessage
 * entries) and "GSTR_2ValidationReport" (the section summaries GstrExcelImporter sends as the
 * ModuleMessage payload). Each message replaces the columns and the rows; column 0 is the serial.
 */
public final class RowsReportModel implements com.as.interfaces.UiFiles.ReportTableModel {

   /** Markers FlexibleReportDialog puts in a group key for a null and for a blank group value. */
   private static final String NULL_GROUP = "&678;";
   private static final String BLANK_GROUP = "&987;";

   private final ContentPanel screen;

   private final String reportName;

   private String title;

   /**
    * Until the first message arrives, only the serial column exists.
    */
   private String[] columnNames = {"S.No"};

   private Class[] columnClasses = {AmountCellRenderer.class};

   /** One Object[] per row holding the cells of columns 1..n (column 0 is the serial). */
   private final Vector rows = new Vector();

   public RowsReportModel(AppContext client, ContentPanel screen) {
      this.screen = screen;
      // loadReport stores the report name before it asks for the model.
      this.reportName = screen.getReportName();
      // Only the GSTR-2 report shows a title other than its name. A pivot message may replace the
      // title later.
      this.title = "GSTR_2ValidationReport".equals(this.reportName) ? "GSTR-2 Validation Report" : this.reportName;
      // Registering here shows the serial column before any message arrives.
      this.screen.getReportTable().register(this);
   }

   @Override
   public final void setData(AdjustmentEntry message) {
      // Entries are checked before the payload, so a message that has both is read as a pivot.
      if (message instanceof ModuleMessage && ((ModuleMessage) message).getEntries() != null) {
         ModuleMessage pivot = (ModuleMessage) message;
         // A blank or whitespace-only name keeps the current title.
         if (pivot.getOldName() != null && pivot.getOldName().trim().length() > 0) {
            this.title = pivot.getOldName();
         }
         this.loadPivot(pivot.getEntries());
      } else if (message instanceof ModuleMessage && ((ModuleMessage) message).getPayload() != null) {
         this.loadGstrSummary(((ModuleMessage) message).getPayload());
      } else if (message instanceof BatchRequest) {
         // The request that opens the report carries no items yet; the server's answer carries the bugs.
         this.loadRecords(((BatchRequest) message).getItems());
      } else if (message instanceof ReportMessage) {
         this.loadRecords(((ReportMessage) message).getAcceptances());
      } else {
         // Any other message leaves the title, the columns and the rows untouched.
         return;
      }
      this.screen.setBorderTitle(this.title);
      // register rebuilds the table columns from getColumnNames before the rows are set.
      this.screen.getReportTable().register(this);
      this.screen.getReportTable().setRows(this.rows);
   }

   /**
    * Entries as FlexibleReportDialog builds them: group column names, pivot column names, group
    * column classes, then a map from the group key ("value1#value2#") to the sums per pivot column.
    * Each group key becomes a row with its group values, one sum per pivot column and their total.
    */
   private void loadPivot(Vector entries) {
      // Entries must hold these four elements in this order. A shorter vector or other element
      // types throw.
      List groupNames = (List) entries.elementAt(0);
      List pivotNames = (List) entries.elementAt(1);
      List groupClasses = (List) entries.elementAt(2);
      Map groups = (Map) entries.elementAt(3);
      int groupCount = groupNames.size();
      List<String> names = new ArrayList<String>();
      List<Class> classes = new ArrayList<Class>();
      names.add("S.No");
      classes.add(AmountCellRenderer.class);
      for (int i = 0; i < groupCount; i++) {
         names.add(String.valueOf(groupNames.get(i)));
         // A group column is numeric only when its class, once boxed, is a Number.
         classes.add(isNumber(groupClasses, i) ? BigDecimal.class : String.class);
      }
      for (Object pivotName : pivotNames) {
         names.add(String.valueOf(pivotName));
         classes.add(BigDecimal.class);
      }
      names.add("Total");
      classes.add(BigDecimal.class);
      this.setColumns(names, classes);
      // The columns are replaced first. Row order follows the map's iteration order.
      this.rows.clear();
      for (Object o : groups.entrySet()) {
         Map.Entry group = (Map.Entry) o;
         // Cells hold the group values, one sum per pivot, then the total. For example, 2 groups
         // and 3 pivots give 6 cells.
         Object[] cells = new Object[groupCount + pivotNames.size() + 1];
         // -1 keeps the empty part after the last "#", so the key "a#b#" gives a, b and "".
         String[] values = group.getKey().toString().split("#", -1);
         for (int i = 0; i < groupCount; i++) {
            // A key with fewer parts than there are group columns leaves the remaining values
            // null.
            String value = i < values.length ? values[i] : null;
            if (NULL_GROUP.equals(value)) {
               value = null;
            } else if (BLANK_GROUP.equals(value)) {
               value = "";
            }
            // Numeric group values become decimals. Null and blank values stay as they are, so
            // those cells show empty.
            cells[i] = isNumber(groupClasses, i) && value != null && value.length() > 0 ? NumberUtil.toDecimal(value) : value;
         }
         Map sums = (Map) group.getValue();
         BigDecimal total = BigDecimal.ZERO;
         for (int j = 0; j < pivotNames.size(); j++) {
            Object sum = sums.get(pivotNames.get(j));
            // A pivot with no sum stays blank and adds nothing. For example, sums 5, none and 2.5
            // give a total of 7.5.
            if (sum != null) {
               cells[groupCount + j] = NumberUtil.toDecimal(sum);
               total = total.add(NumberUtil.toDecimal(sum));
            }
         }
         // The total always fills the last cell. It is 0 when every pivot is blank.
         cells[cells.length - 1] = total;
         this.rows.add(cells);
      }
   }

   /**
    * Primitive classes are boxed first, so int.class counts as numeric. A missing or non-Class
    * entry does not.
    */
   private static boolean isNumber(List classes, int index) {
      return index < classes.size() && classes.get(index) instanceof Class
         && Number.class.isAssignableFrom(MethodType.methodType((Class) classes.get(index)).wrap().returnType());
   }

   /**
    * The payload holds one GstrSummary; each of its sections gives one row per counterparty GSTIN
    * with that GSTIN's totals. A section without counterparties gives one row with blank amounts.
    */
   private void loadGstrSummary(Vector payload) {
      // The serial column plus the six cells that each row below holds.
      this.setColumns(
         Arrays.asList("S.No", "Section", "GSTIN", "Total Value", "CGST", "SGST", "IGST"),
         Arrays.<Class>asList(AmountCellRenderer.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class)
      );
      this.rows.clear();
      for (Object summary : payload) {
         // Payload items that are not a GstrSummary with a section array are skipped.
         if (summary instanceof GstrSummary && ((GstrSummary) summary).getSection_summary() instanceof Object[]) {
            for (Object s : (Object[]) ((GstrSummary) summary).getSection_summary()) {
               SectionSummary section = (SectionSummary) s;
               // A counterparty value that is not an array counts as no counterparties.
               Object[] parties = section.getCpty_sum() instanceof Object[] ? (Object[]) section.getCpty_sum() : new Object[0];
               if (parties.length == 0) {
                  // Keeps the section visible, with a blank GSTIN and null amounts.
                  this.rows.add(new Object[]{section.getSec_nm(), "", null, null, null, null});
               }
               for (Object p : parties) {
                  CounterpartySummary party = (CounterpartySummary) p;
                  this.rows.add(new Object[]{
                        section.getSec_nm(),
                        party.getCtin(),
                        NumberUtil.toDecimal(party.getTtl_val()),
                        NumberUtil.toDecimal(party.getTtl_cgst()),
                        NumberUtil.toDecimal(party.getTtl_sgst()),
                        NumberUtil.toDecimal(party.getTtl_igst())
                     });
               }
            }
         }
      }
   }

   /**
    * One row per record. Columns follow the first record: the positions of a list or array, the
    * keys of a map, otherwise the readable properties of the record's class in field order.
    */
   private void loadRecords(Collection records) {
      // Cleared first, so a message with no records empties the table.
      this.rows.clear();
      Object first = null;
      // The first non-null record alone decides the column layout for all records.
      if (records != null) {
         for (Object record : records) {
            if (record != null) {
               first = record;
               break;
            }
         }
      }
      List<String> names = new ArrayList<String>();
      List<Class> classes = new ArrayList<Class>();
      names.add("S.No");
      classes.add(AmountCellRenderer.class);
      // With no usable record, only the serial column remains.
      if (first == null) {
         this.setColumns(names, classes);
         return;
      }
      if (first instanceof List || first instanceof Object[]) {
         // Width is that of the longest record, so shorter records are padded with nulls. A record
         // that is neither a list nor an array gives an empty row.
         int width = 0;
         for (Object record : records) {
            width = Math.max(width, asList(record).size());
         }
         for (int i = 1; i <= width; i++) {
            names.add("Column " + i);
            classes.add(Object.class);
         }
         this.setColumns(names, classes);
         for (Object record : records) {
            Object[] cells = new Object[width];
            List values = asList(record);
            for (int i = 0; i < values.size(); i++) {
               cells[i] = values.get(i);
            }
            this.rows.add(cells);
         }
      } else if (first instanceof Map) {
         // The first map's keys fix the columns. Keys that appear only in later maps are dropped,
         // and records that are not maps give blank rows.
         List keys = new ArrayList(((Map) first).keySet());
         for (Object key : keys) {
            names.add(String.valueOf(key));
            classes.add(Object.class);
         }
         this.setColumns(names, classes);
         for (Object record : records) {
            Object[] cells = new Object[keys.size()];
            for (int i = 0; record instanceof Map && i < keys.size(); i++) {
               cells[i] = ((Map) record).get(keys.get(i));
            }
            this.rows.add(cells);
         }
      } else if (isCellType(first.getClass())) {
         names.add(this.title);
         classes.add(wrap(first.getClass()));
         this.setColumns(names, classes);
         for (Object record : records) {
            this.rows.add(new Object[]{record});
         }
      } else {
         List<PropertyDescriptor> properties = readableProperties(first.getClass());
         for (PropertyDescriptor property : properties) {
            names.add(label(property.getName()));
            classes.add(wrap(property.getPropertyType()));
         }
         this.setColumns(names, classes);
         for (Object record : records) {
            Object[] cells = new Object[properties.size()];
            // A null record leaves all its cells blank.
            for (int i = 0; record != null && i < properties.size(); i++) {
               try {
                  cells[i] = properties.get(i).getReadMethod().invoke(record);
               } catch (ReflectiveOperationException | IllegalArgumentException ex) {
                  // A record of another class leaves the cell blank.
                  cells[i] = null;
               }
            }
            this.rows.add(cells);
         }
      }
      // Lists and maps name no types: such a column's type is that of its values.
      for (int i = 1; i < this.columnClasses.length; i++) {
         if (this.columnClasses[i] == Object.class) {
            // The offset is i - 1 because stored rows leave out the serial column.
            this.columnClasses[i] = this.valueClass(i - 1);
         }
      }
   }

   /** The class the cell's values share (nulls aside), or Object when they differ or are all null. */
   private Class valueClass(int cell) {
      Class found = null;
      for (Object row : this.rows) {
         Object value = ((Object[]) row)[cell];
         // Classes must match exactly, so an Integer and a Long in one column give Object.
         if (value != null && found != null && value.getClass() != found) {
            return Object.class;
         }
         found = value == null ? found : value.getClass();
      }
      return found == null ? Object.class : found;
   }

   private static List asList(Object record) {
      if (record instanceof List) {
         return (List) record;
      }
      // Anything other than a list or an array reads as having no values.
      return record instanceof Object[] ? Arrays.asList((Object[]) record) : new ArrayList();
   }

   /**
    * Getters of the class (below AdjustmentEntry) whose values fit in a cell, in the order their
    * fields are declared, superclass fields first.
    */
   private static List<PropertyDescriptor> readableProperties(Class type) {
      // For AdjustmentEntry subclasses, introspection stops at AdjustmentEntry, which leaves its
      // own properties out.
      Class stop = AdjustmentEntry.class.isAssignableFrom(type) && type != AdjustmentEntry.class ? AdjustmentEntry.class : Object.class;
      List<String> fieldOrder = new ArrayList<String>();
      for (Class c = type; c != null && c != stop; c = c.getSuperclass()) {
         Field[] fields = c.getDeclaredFields();
         // Inserting backward at the front puts superclass fields ahead of subclass fields. For
         // example, A(x, y) and B(z) give x, y, z.
         for (int i = fields.length - 1; i >= 0; i--) {
            fieldOrder.add(0, fields[i].getName());
         }
      }
      List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();
      try {
         BeanInfo info = Introspector.getBeanInfo(type, stop);
         for (PropertyDescriptor property : info.getPropertyDescriptors()) {
            // Only getters whose type fits in a cell are kept. Descriptors without a plain type
            // are left out.
            if (property.getReadMethod() != null && property.getPropertyType() != null && isCellType(property.getPropertyType())) {
               properties.add(property);
            }
         }
      } catch (IntrospectionException ex) {
         // If introspection fails, the result has no columns rather than throwing.
         return properties;
      }
      // The sort is stable, so properties without a matching field go last and keep their relative
      // order.
      properties.sort((a, b) -> Integer.compare(order(fieldOrder, a.getName()), order(fieldOrder, b.getName())));
      return properties;
   }

   private static int order(List<String> fieldOrder, String name) {
      int index = fieldOrder.indexOf(name);
      return index < 0 ? Integer.MAX_VALUE : index;
   }

   /**
    * Enums, booleans and characters count as cell types. Collections and other objects do not.
    */
   private static boolean isCellType(Class type) {
      Class boxed = wrap(type);
      return Number.class.isAssignableFrom(boxed) || CharSequence.class.isAssignableFrom(boxed) || Date.class.isAssignableFrom(boxed)
         || boxed == Boolean.class || boxed == Character.class || boxed.isEnum();
   }

   /**
    * Maps a primitive class to its wrapper, such as int to Integer, and leaves other classes
    * unchanged.
    */
   private static Class wrap(Class type) {
      return MethodType.methodType(type).wrap().returnType();
   }

   /** "invoiceNo" and "invoice_no" both read "Invoice No". */
   private static String label(String property) {
      // Capitals that follow capitals stay joined, so "vatID" reads "Vat ID".
      String spaced = property.replace('_', ' ').replaceAll("([a-z0-9])([A-Z])", "$1 $2").trim();
      StringBuilder sb = new StringBuilder();
      for (String word : spaced.split("\\s+")) {
         if (word.length() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
         }
      }
      return sb.toString();
   }

   /**
    * Both lists should be the same length. getcolumnClass returns Object for any column past the
    * classes.
    */
   private void setColumns(List<String> names, List<Class> classes) {
      this.columnNames = names.toArray(new String[0]);
      this.columnClasses = classes.toArray(new Class[0]);
   }

   @Override
   public final String[] getColumnNames() {
      return this.columnNames;
   }

   @Override
   public final int getVisibleColumnCount() {
      return this.columnNames.length;
   }

   @Override
   public final Class getcolumnClass(int column) {
      return column >= 0 && column < this.columnClasses.length ? this.columnClasses[column] : Object.class;
   }

   @Override
   public final Object getValueAt(int row, int column) {
      // A row out of range reads as blank text instead of throwing.
      if (row < 0 || row >= this.rows.size()) {
         return "";
      } else if (column == 0) {
         // The serial is 1-based: the first row reads 1.
         return row + 1;
      } else {
         Object[] cells = (Object[]) this.rows.elementAt(row);
         // Columns past the end of a row's cells read as null.
         return column - 1 < cells.length ? cells[column - 1] : null;
      }
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   @Override
   public final boolean showTotalForColumn(int column) {
      // The serial column counts the rows; amount columns are summed.
      return column == 0 || getcolumnClass(column) == BigDecimal.class;
   }

   @Override
   public final void setTableAttributes() {
      this.screen.getReportTable().setLayout(0, 45, 45);
   }

   @Override
   public final String getReportTitle() {
      return this.title;
   }

   @Override
   public final String getParentName() {
      // Column choices are kept per report, since each report has its own columns.
      return this.getClass().getName() + "." + this.reportName;
   }

   @Override
   public final ComboBoxModel getPrintTypeModel() {
      // null: the panel offers its table printing, like the other report models.
      return null;
   }

   @Override
   public final void print(int printType) {
      // The rows are printed as the table shows them; type 1 prints landscape.
      this.screen.getReportTable().printTable(printType == 1);
   }

   /**
    * There is only one print type, so there is nothing to switch.
    */
   @Override
   public final void onPrintTypeChanged() {
   }

   /**
    * Rows are shown exactly as the message gives them, so there is no zero-balance filter to
    * apply.
    */
   @Override
   public final void setShowZeroBalance(Boolean show) {
   }
}
