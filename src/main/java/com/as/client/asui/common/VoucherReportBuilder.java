/*
 * Builds a JasperReports print of an invoice or voucher and sends it to a report viewer, to a PDF
 * opened on the desktop, or back to the caller. The three constructors fill shared state from an
 * Invoice, from a ready voucher number, or from AdvanceDetails; the AdvanceDetails one also builds
 * an HTML list of advance allocations and their total. printDocument, printCopy and buildReport
 * each fill the main print, then append pages from AdvanceReportBuilder when hasPrintContent
 * allows it. printDocument also puts extra kind-65 prints of grouped lines in front for kinds 64
 * and 151. Fields such as invoiceNo and the running totals carry over between calls, and
 * buildReport resets the totals before it fills.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.AdvanceAllocation;
import com.as.common.Item;
import com.as.common.LineItem;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.AdvanceDetails;
import com.as.common.messages.Invoice;
import com.as.common.messages.VoucherType;
import com.as.report.ReportViewer;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Builds printed invoice and voucher reports from stored voucher data.
 */
public class VoucherReportBuilder {

  private Vector rows;
  private Hashtable<Long, Item> itemsById = null;
  private AppContext context = null;
  private Invoice invoice = null;
  /**
   * When true, printDocument opens a ReportViewer on the print at once and does not check whether
   * the viewer is enabled or write a PDF.
   */
  private boolean directView = false;
  /**
   * When false and the skipFirstRow setting is on, printDocument sets firstRow to 1.
   */
  private boolean customerCopy = false;
  private long startValue;
  private long endValue;
  private int pageCount = 0;
  private int lineCount = 0;
  private Hashtable<String, TaxRate> taxRates = null;
  private LineItem lineItem;
  private StringBuffer detailBuf;
  private StringBuffer summaryBuf;
  private int rowIndex;
  private int columnIndex;
  private int firstRow = 0;
  /**
   * Set by buildReport and passed to the viewer in showConfigFormat, so it is null until
   * buildReport has run.
   */
  private VoucherType printSettings;
  private String flexibleFormat = null;
  /**
   * Null means printDocument and printCopy derive the number from the invoice; buildReport always
   * overwrites it.
   */
  private String invoiceNo;
  private StringBuffer headerBuf;
  private StringBuffer footerBuf;
  private StringBuffer addressBuf;
  private StringBuffer partyBuf;
  private StringBuffer narrationBuf;
  private StringBuffer termsBuf;
  private StringBuffer taxBuf;
  private StringBuffer itemBuf;
  private StringBuffer qtyBuf;
  private StringBuffer rateBuf;
  private StringBuffer amountBuf;
  private StringBuffer remarkBuf;

  /**
   * invoiceNo starts null so the print methods format it from the invoice's voucher type and
   * number.
   */
  public VoucherReportBuilder(Invoice invoice) {
    context = AppContext.getInstance();
    calculator = context.getNumberUtil();
    this.invoice = invoice;
    invoiceNo = null;
  }

  /**
   * Keeps the caller's number, so printDocument and printCopy use it instead of formatting one; no
   * invoice is set here.
   */
  public VoucherReportBuilder(String invoiceNo) {
    context = AppContext.getInstance();
    calculator = context.getNumberUtil();
    this.invoiceNo = invoiceNo;
  }

  /**
   * True when the global setting forces advance printing or the voucher type has an advance
   * template, header or footer; callers use it to decide whether to append AdvanceReportBuilder
   * pages.
   */
  private boolean hasPrintContent(VoucherType voucherType) {
    if (context.getSettings().printAdvanceAlways()
        || voucherType.getAdvanceTemplate() != null
        || voucherType.getAdvanceHeader() != null
        || voucherType.getAdvanceFooter() != null) {
      return true;
    }
    return false;
  }

  public VoucherReportBuilder(AdvanceDetails advanceDetails) {
    context = AppContext.getInstance();
    calculator = context.getNumberUtil();
    VoucherType voucherType;
    invoice = advanceDetails.getInvoice();
    lines = advanceDetails.getLines();
    BigDecimal baseValue = advanceDetails.getAmount();
    baseAmount = AdcNumberFormatter.getDefault().setAmount(baseValue);
    advanceTotal = BigDecimal.ZERO;
    voucherType =
        (VoucherType) context.getVoucherTypes().get(Long.valueOf(invoice.getVoucherTypeId()));
    // For kinds 1078, 237 and 227 the adjustments are forced to zero instead of being taken from
    // the details.
    if (voucherType.getVoucherKind() == 1078
        || voucherType.getVoucherKind() == 237
        || voucherType.getVoucherKind() == 227) {
      adjustmentsTotal = BigDecimal.ZERO;
    } else {
      BigDecimal baseAdj = advanceDetails.getAdjustments();
      adjustmentsTotal = AdcNumberFormatter.getDefault().setAmount(baseAdj);
    }
    advanceMode = true;
    // With no allocations, advanceBuf stays null and advanceTotal stays zero.
    if (advanceDetails.getAllocations() != null) {
      advanceBuf = new StringBuffer();
      advanceBuf.append("<html>");
      advanceBuf.append("<b><U>Advance amount includes following<U></b><br>");
      // Each allocation becomes one italic segment holding voucher number, account name looked up
      // by id, formatted date, narration and amount, separated by runs of spaces.
      for (AdvanceAllocation av : (Vector<AdvanceAllocation>)
          advanceDetails.getAllocations()) {
        advanceBuf.append("<i>");
        advanceBuf.append(av.getVoucherNo()).append("   ");
        advanceBuf.append("   ").append(
                ((Account2) context.getAccounts().get(Long.valueOf(av.getAccountId()))).getName())
                .append("   ");
        advanceBuf.append("   ").append(
            calculator.formatDate(av.getDate())).append("   ");
        // A narration "Rent" with cheque "123" gives "Rent (Ch. No.-123)"; a null narration and no
        // cheque give an empty string.
        advanceBuf.append("   ").append(
            (av.getNarration() == null ? "" : av.getNarration())
                + (av.getChequeNo() == null ? "" : (" (Ch. No.-" + av.getChequeNo() + ")")))
                .append("   ");
        advanceBuf.append("   ").append(
            AdcNumberFormatter.getDefault().setAmount(av.getAmount()));
        advanceBuf.append("</i>");
        // The same formatted amount that is shown is summed, so the total matches the listed
        // figures.
        advanceTotal = advanceTotal.add(AdcNumberFormatter.getDefault()
            .setAmount(av.getAmount()));
      }
      advanceBuf.append("</html>");
      // Negated so the advance counts as a deduction: allocations of 100 and 50 give -150.
      advanceTotal = advanceTotal.negate();
    }
    invoiceNo = null;
  }

  public final void printDocument() {
    CodeConverter.refresh();
    // refresh runs first so the cancellation check sees current data; a cancelled invoice prints
    // nothing.
    if (CodeConverter.isCancelled(invoice)) {
      return;
    }

    JasperPrint jasperPrint;
    final VoucherType voucherType =
        (VoucherType) context.getVoucherTypes().get(invoice.getVoucherTypeId());
    if (invoiceNo == null) {
      invoiceNo = NumberUtil.formatVoucherNo(invoice.getVoucherTypeId(), invoice.getVoucherNo());
      // A bill number replaces the formatted number with the prefix and bill number, trimmed:
      // prefix "PI" and bill "42" give "PI 42".
      if (invoice.getBillNo() != null) {
        invoiceNo = (context.getVoucherPrefix(invoice.getVoucherTypeId()) + " "
            + invoice.getBillNo()).trim();
      }
    }
    jasperPrint = buildPrint(invoice, voucherType);

    // for these kinds a copy printed as kind 65 is put in front of the
    // invoice, one per group of lines
    if (voucherType.getVoucherKind() == 64
        || voucherType.getVoucherKind() == 151) {
      final VoucherType dispatchVoucher =
          (VoucherType) ColorPalette
          .copy(voucherType);
      final Invoice voucherCopy = (Invoice) ColorPalette
          .copy(this.invoice);
      dispatchVoucher.setVoucherKind(65);
      // Each group's lines replace the copy's lines and are filled with the kind-65 type; its
      // pages go in front of the invoice pages, and a null print is skipped.
      Hashtable groups = groupLinesByGroup(voucherCopy, voucherType);
      final Enumeration values = groups.elements();
      while (values.hasMoreElements()) {
        // A fresh Vector per group stops lines from earlier groups building up.
        voucherCopy.setLines(new Vector());
        voucherCopy.getLines().addAll((Collection) values.nextElement());
        final JasperPrint voucherPrint = buildPrint(voucherCopy,
            dispatchVoucher);
        if (voucherPrint == null) {
          continue;
        }
        final Iterator pages = voucherPrint.getPages().iterator();
        while (pages.hasNext()) {
          jasperPrint.addPage(0, (JRPrintPage) pages.next());
        }
      }
    }
    JasperPrint advanceReport;
    if (hasPrintContent(voucherType)) {
      final AdvanceReportBuilder advanceReportBuilder =
          new AdvanceReportBuilder(invoice);
      advanceReport = advanceReportBuilder.build(invoice, voucherType);
      if (advanceReport != null) {
        // noinspection unchecked
        Iterator pages = advanceReport.getPages().iterator();

        while (pages.hasNext()) {
          jasperPrint.addPage((JRPrintPage) pages.next());
        }
      }
    }
    // Without a bill number, showOrExport handles output and the viewer and PDF steps below are
    // skipped.
    if (invoice.getBillNo() == null) {
      showOrExport(jasperPrint);
      return;
    }
    JasperPrint printedDocument;
    printedDocument = jasperPrint;
    if (!customerCopy && context.getSettings().skipFirstRow()) {
      firstRow = 1;
    }
    // Output goes to a direct viewer, else the configured viewer if enabled, else a PDF file.
    if (directView) {
      new ReportViewer(printedDocument, true);
    } else {

      if (context.isViewerEnabled()) {
        final ReportViewer viewer;
        // The title names the bill number; return type "P" changes it to Purchase Return, and "SR"
        // or "1" to Sale Return.
        String title = "Purchase Invoice # " + invoice.getBillNo() + "";
        if (invoice.getReturnType() != null && invoice.getReturnType().equals("P")) {
          title = "Purchase Return";
        } else if (invoice.getReturnType() != null
            && (invoice.getReturnType().equals("SR") || invoice.getReturnType().equals("1"))) {
          title = "Sale Return";
        }
        viewer = new ReportViewer(context.getViewerParent("V"), context.getViewerSize("V"),
            printedDocument);
        viewer.setTitle(title);
        viewer.setVisible(true);
      } else {
        // PDFs go to a "prints" folder under the directory in the netbeans.user property, created
        // if absent.
        final File extraServerPath = new File(
            System.getProperty("netbeans.user") + System.getProperty("file.separator")
            + "prints");
        final File realServerPath;
        if (!extraServerPath.exists()) {
          extraServerPath.mkdir();
        }
        try {
          // The file name joins "\Purchase", invoiceNo and ".pdf", so invoiceNo "PI 42" gives
          // "\PurchasePI 42.pdf".
          realServerPath = new File(
              extraServerPath.getAbsolutePath(),
              "\\Purchase" + invoiceNo + ".pdf");
          final OutputStream outputStream =
              new FileOutputStream(realServerPath);
          JasperExportManager.exportReportToPdfStream(
              printedDocument, outputStream);
          outputStream.close();
          Desktop.getDesktop().open(realServerPath.getAbsoluteFile());
        } // end of try
        catch (final Exception e) {
          e.printStackTrace();
          MessageDialogs.showError(null,
              "File already opened");
        } // end of catch
      }
    }
  }

  /**
   * Fills the voucher type's report with parameters from buildParameters, appends advance pages,
   * and hands the print to showOrExport.
   */
  public final void printCopy() {
    final VoucherType voucherType =
        (VoucherType) ((VoucherType) context.getVoucherTypes().get(
            invoice.getVoucherTypeId()))
            .clone();
    // Kind and template are saved here and restored at the end, since the advance branch sets the
    // kind to 6.
    final int oriVno = voucherType.getVoucherKind();
    final int oriPrintTemp = voucherType.getPrintTemplate();
    if (invoiceNo == null) {
      invoiceNo = NumberUtil.formatVoucherNo(invoice.getVoucherTypeId(), invoice.getVoucherNo());
    }
    JasperPrint jasperPrint;
    jasperPrint = fillReport(voucherType, buildParameters(
        voucherType, null, 0, 0, true), true);
    JasperPrint advanceReport;
    if (hasPrintContent(voucherType)) {
      voucherType.setVoucherKind(6);
      final AdvanceReportBuilder advanceReportBuilder =
          new AdvanceReportBuilder(invoice);
      advanceReport =
          advanceReportBuilder.build(invoice, voucherType);
      if (advanceReport != null) {
        // noinspection unchecked
        final Iterator pages = advanceReport.getPages().iterator();

        while (pages.hasNext()) {
          jasperPrint.addPage((JRPrintPage) pages.next());
        }
      }
    }
    showOrExport(jasperPrint);
    voucherType.setVoucherKind(oriVno);
    voucherType.setPrintTemplate(oriPrintTemp);
  }

  /**
   * Shows the report of the given invoice in a viewer titled "Config Format".
   *
   * @param invoice   Invoice
   * @param printType VoucherType
   */
  public final void showConfigFormat(Invoice invoice,
      VoucherType printType) {
    // printSettings is whatever buildReport last stored, not necessarily printType.
    ReportViewer configViewer = new ReportViewer(context.getViewerParent("V"),
            context.getViewerSize("V"), buildPrint(invoice, printType),
            printSettings);
    configViewer.setTitle("Config Format");
    configViewer.setVisible(true);
  }

  /**
   * Resets running totals and advance figures, records the invoice and type, and always formats
   * invoiceNo from the voucher number, ignoring bill numbers; it returns the print without showing
   * it.
   */
  public final JasperPrint buildReport(Invoice invoice,
      VoucherType printType) {
    // Reset is needed because these fields keep values from earlier builds on the same instance.
    total = BigDecimal.ZERO;
    cessAmount = BigDecimal.ZERO;
    cessRateText = "";
    baseAmount = null;
    advanceTotal = null;
    adjustmentsTotal = null;
    discount = null;
    discountTotal = null;
    this.invoice = invoice;
    printSettings = printType;
    invoiceNo = NumberUtil.formatVoucherNo(invoice.getVoucherTypeId(), invoice.getVoucherNo());
    JasperPrint jasperPrint;
    jasperPrint = fillReport(printSettings, buildParameters(
        printSettings, null, 0, 0, true), true);
    JasperPrint advanceReport;
    if (hasPrintContent(printSettings)) {
      final AdvanceReportBuilder advanceReportBuilder =
          new AdvanceReportBuilder(invoice);
      advanceReport =
          advanceReportBuilder.build(invoice, printSettings);
      if (advanceReport != null) {
        // noinspection unchecked
        final Iterator pages = advanceReport.getPages().iterator();

        while (pages.hasNext()) {
          jasperPrint.addPage((JRPrintPage) pages.next());
        }
      }
    }
    return jasperPrint;
  }

  private BigDecimal total = BigDecimal.ZERO;
  private BigDecimal cessAmount = BigDecimal.ZERO;
  private NumberUtil calculator;
  private Vector lines = null;
  private String cessRateText = null;
  private BigDecimal baseAmount = null;
  private BigDecimal advanceTotal = null;
  private BigDecimal adjustmentsTotal = null;
  private BigDecimal discount = null;
  private BigDecimal discountTotal = null;
  /**
   * Both rates start at one.
   */
  private BigDecimal exchangeRate = BigDecimal.ONE;
  private BigDecimal baseRate = BigDecimal.ONE;
  /**
   * Set to true only by the AdvanceDetails constructor.
   */
  private boolean advanceMode = false;
  /**
   * HTML list of advance allocations built by the AdvanceDetails constructor; null otherwise.
   */
  private StringBuffer advanceBuf;
}
