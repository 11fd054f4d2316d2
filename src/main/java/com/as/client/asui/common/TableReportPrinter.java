/*
 * Builds a JasperReports report laid out from a ContentView's table, then compiles and fills it.
 * print sets the row height and font size, optionally from the live table, and has
 * JasperTableReportBuilder create the design. It compiles that design with the JDT compiler and
 * fills it from the given data source, passing the ignore-pagination flag as a parameter. A
 * compile or fill error shows an error dialog and makes print return null; otherwise the print
 * gets the orientation that was asked for.
 */
package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRJdtCompiler;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.OrientationEnum;

public final class TableReportPrinter {
   /**
    * Read only when filling, so it has to be set before print to affect that print.
    */
   private boolean ignorePagination;

   private int rowHeight = 14;

   private int fontSize = 11;

   private String reportName = "";

   public final JasperPrint print(
      ContentView view,
      String title,
      JRDataSource source,
      boolean portrait,
      boolean layoutFlag,
      boolean useTableMetrics,
      String details,
      Vector values
   ) {
      // Table metrics overwrite the fields, so later calls without the flag reuse the last values
      // taken.
      if (useTableMetrics) {
         this.rowHeight = view.getTable().getRowHeight();
         this.fontSize = view.getTable().getFont().getSize();
         // keep at least 3 points of space between font and row height
         if (this.fontSize >= this.rowHeight - 3) {
            // With row height 14 and font size 12, 12 >= 11, so the row height becomes 15.
            this.rowHeight = this.fontSize + 3;
         }
      }

      JasperTableReportBuilder builder = new JasperTableReportBuilder(
         view,
         portrait,
         layoutFlag,
         this.rowHeight,
         this.fontSize,
         this.reportName
      );
      if (title == null) {
         // A null title falls back to "Report".
         title = "Report";
      }

      JasperDesign design;
      JasperReport report = compileDesign(design = builder.createDesign(title, details, values));
      JasperPrint print = report == null ? null : fillReport(report, source);
      // Null here means compiling or filling failed and the user has already seen the error.
      if (print == null) {
         return null;
      }
      if (portrait) {
         print.setOrientation(OrientationEnum.PORTRAIT);
      } else {
         print.setOrientation(OrientationEnum.LANDSCAPE);
      }

      return print;
   }

   public final void setIgnorePagination(boolean ignorePagination) {
      this.ignorePagination = ignorePagination;
   }

   /**
    * Returns null when compilation throws, after showing the message in an error dialog.
    */
   private static JasperReport compileDesign(JasperDesign design) {
      JasperReport report = null;

      try {
         JRJdtCompiler compiler = new JRJdtCompiler(DefaultJasperReportsContext.getInstance());
         report = compiler.compileReport(design);
      } catch (JRException e) {
         MessageDialogs.showError(null, e.getMessage());
      }

      return report;
   }

   private JasperPrint fillReport(JasperReport report, JRDataSource source) {
      JasperPrint print = null;

      try {
         HashMap parameters;
         (parameters = new HashMap())
            .put("IS_IGNORE_PAGINATION", this.ignorePagination);
         print = JasperFillManager.fillReport(report, parameters, source);
      } catch (JRException e) {
         e.printStackTrace();
         MessageDialogs.showError(null, e.getMessage());
      }

      return print;
   }
}
