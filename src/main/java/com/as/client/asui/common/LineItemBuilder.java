/*
 * Turns one invoice into a filled Jasper print for the layout or challan type that a voucher type
 * selects. The row builders (addItem, buildItemRows, buildAmountRows, buildConsecutiveRows,
 * buildLookupRows and the groupBy and regroup methods) rebuild the shared lines vector, and
 * addItem also fills the itemsByCode and itemsById tables and the running totals. buildLines then
 * picks a row count per page, stores the page count in copyCount and pads the last page with empty
 * rows; buildPrintMap then reads those fields, the tax-column buffers from buildTaxColumns and the
 * advance fields to fill the report parameters. buildPrint, fillReport, printDocument, printCopy
 * and buildReport drive these steps in that order, join pages from extra copies, annexures and
 * AdvanceReportBuilder, and showOrExport shows the result or writes it to a PDF. Nearly all state
 * sits in instance fields that each step overwrites, so one instance serves one build at a time.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.AdvanceAllocation;
import com.as.common.Charge;
import com.as.common.CommonUtils;
import com.as.common.InvoiceLine;
import com.as.common.Item;
import com.as.common.ItemGroup;
import com.as.common.ItemLine;
import com.as.common.ItemType;
import com.as.common.LineItem;
import com.as.common.MealOption;
import com.as.common.PrimaryGroup;
import com.as.common.RateDefinition;
import com.as.common.SecondaryGroup;
import com.as.common.StyleRecord;
import com.as.common.SubledgerMaster;
import com.as.common.TaxCalculation;
import com.as.common.TaxComponent;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.AdvanceDetails;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.DocumentFlag;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.FlagType;
import com.as.common.messages.GradeItemRequest;
import com.as.common.messages.Group;
import com.as.common.messages.GroupTax;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemAttributeValue;
import com.as.common.messages.ItemCategory;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.Ledger;
import com.as.common.messages.LotTicket;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.PriceRecord;
import com.as.common.messages.Product;
import com.as.common.messages.ProductGroup;
import com.as.common.messages.Section;
import com.as.common.messages.VoucherType;
import com.as.common.utils.AddressJoiner;
import com.as.common.utils.FeatureFlags;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import java.awt.Desktop;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.imageio.ImageIO;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Builds the printed form of an invoice or voucher. Which rows go to the report, and in what
 * order, depends on the voucher type's format id; the rows are counted into pages and padded, the
 * parameter map is filled with labels, headings, tax summaries and totals, and the Jasper report
 * is filled, then shown, exported or handed back. Each instance holds one invoice.
 */
public class LineItemBuilder {

    private Vector rows;
    /**
     * Per-tax summary read by appendTotalsHtml. It is keyed by rate id or secondary id, or by 0
     * for a line whose tax or cess compares below zero when the voucher's group mode is 9. addItem
     * creates a fresh table only when FeatureFlags.isEnabled() is false; otherwise the field keeps
     * its earlier value. While it is null, buildPrintMap does not call appendTotalsHtml.
     */
    private Hashtable<Long, Item> itemsById = null;
    private AppContext context = null;
    private Invoice invoice = null;
    /**
     * Set through setDuplicateMode. When true, printDocument and showOrExport open a ReportViewer
     * on the print directly, in place of the titled preview window or the PDF export. buildPrint
     * also passes this flag to buildLookupRows as altSection, which then reads the voucher's
     * alternate code in place of its type id.
     */
    private boolean directView = false;
    /**
     * Set through setCustomerCopy. While it is false, buildPrint switches to single-copy mode when
     * the settings ask for it, printDocument sets firstRow to 1 when skipFirstRow is on, and
     * buildPrintMap may print Duplicate as rep_heading.
     */
    private boolean customerCopy = false;
    private long startValue;
    private long endValue;
    private int pageCount = 0;
    /**
     * Number of rows built by addItem that carry a printed line note; mode 12 leaves them out. For
     * several formats buildLines adds this count to the row count, and it uses 11 in place of 12
     * when computing the last-page remainder. Most row builders reset it to 0, and addItem resets
     * it before counting.
     */
    private int lineCount = 0;
    private Hashtable<String, TaxRate> taxRates = null;
    private LineItem lineItem;
    private StringBuffer detailBuf;
    private StringBuffer summaryBuf;
    private int rowIndex;
    private int columnIndex;
    /**
     * Extra rows added to the itemsByCode count when buildLines pages consolidated rows. addItem
     * resets it and adds one for each new consolidated key whose first row has a printed note.
     * printDocument may set it to 1, and buildLines forces it to 0 for format 100.
     */
    private int firstRow = 0;
    /**
     * Voucher type from the latest buildPrint or buildReport call. showOrExport reads its view
     * mode, and showConfigFormat hands it to the viewer.
     */
    private VoucherType printSettings;
    /**
     * HTML summary of quantity and amount per item name, built by buildPrint for formats 90 and
     * 109. buildPrintMap puts it in FlexibleFormat when voucherType.k() is true; other formats
     * leave the earlier value in place.
     */
    private String flexibleFormat = null;
    /**
     * Printed invoice number. The Invoice and AdvanceDetails constructors leave it null, so
     * printDocument or printCopy format it from the voucher type and voucher number; the String
     * constructor supplies it directly; buildReport always reformats it. It feeds invoice_no and
     * the exported PDF file names.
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
     * Running amount behind Amt_word and the adjustment figures. buildPrint seeds it from advance,
     * adjustment and charge values, and addItem resets it to the sum of line net values. The row
     * builders, addAdjustmentLines and putAdjustmentValues add to it, and fillReport adds freight,
     * round-off, other charges and advance values before spelling it out in words.
     */
    private BigDecimal total = BigDecimal.ZERO;
    /**
     * Sum of every line's net amount, gathered by addItem. appendTotalsHtml prints a Cess row with
     * cessRateText when this sum is above zero.
     */
    private BigDecimal cessAmount = BigDecimal.ZERO;
    private NumberUtil calculator;
    private Vector lines = null;
    /**
     * Label of the last line whose secondary id GstHelper reports as a cess rate; empty when there
     * is none.
     */
    private String cessRateText = null;
    /**
     * Advance amount, rounded by AdcNumberFormatter in the AdvanceDetails constructor. It goes to
     * m_advance and into total. buildReport clears it together with advanceTotal and
     * adjustmentsTotal, so a report built that way carries no advance.
     */
    private BigDecimal baseAmount = null;
    /**
     * Negated sum of the advance allocations, so adding it to total lowers the amount. It is null
     * unless the AdvanceDetails constructor ran, and zero when that constructor found no
     * allocations.
     */
    private BigDecimal advanceTotal = null;
    /**
     * Advance adjustment amount. It is zero for voucher kinds 1078, 237 and 227, and null after
     * the other constructors.
     */
    private BigDecimal adjustmentsTotal = null;
    /**
     * Sum of line net values from addItem. When invoice.X() is 7 or 12, buildPrintMap turns it
     * into netSale by adding negative invoice amounts, subtracting discountTotal and adding the
     * invoice discount.
     */
    private BigDecimal discount = null;
    /**
     * Sum of line rates (invoice type 7) or ordered amounts (type 12) over the lines whose tax
     * rate lookup succeeds in addItem. buildTaxBreakdown splits it into a base price and tax
     * components.
     */
    private BigDecimal discountTotal = null;
    /**
     * Divisor for foreign-currency amounts, applied to three places with HALF_UP. addItem sets it
     * to the invoice's exchange rate for modes 35 and 240 and type code 137 when that rate is
     * above zero, and to ONE otherwise. Other modes keep whatever value it already has. Example:
     * 7500 at a rate of 75 prints as 100.000.
     */
    private BigDecimal exchangeRate = BigDecimal.ONE;
    private BigDecimal baseRate = BigDecimal.ONE;
    /**
     * True only after the AdvanceDetails constructor. buildPrintMap then puts advanceBuf's HTML
     * under advance; otherwise it puts an empty string.
     */
    private boolean advanceMode = false;
    private StringBuffer advanceBuf;
    /**
     * When not null, each Group in it adds its charges to lines as negative rows in buildPrint.
     */
    private Vector extraDocuments = null;
    /**
     * Fallback tax id for Tax_2, T2_type and the tax table, used when the invoice's own second tax
     * id is not above zero.
     */
    private long defaultTax2Id;
    /**
     * Consolidated rows from addItem, keyed by formatter.itemKey, or by buildDimensionKey for mode
     * 207. When splitByTax is true, buildLines prints these rows in place of lines for every
     * format it does not exclude.
     */
    private Hashtable<String, LineItem> itemsByCode = null;
    private StringBuffer sb;
    /**
     * Rows on the last page as computed by buildLines; after padding it equals that page's row
     * count.
     */
    private int columnCount;
    /**
     * Passed by buildPrint to buildPrintMap as totalPages.
     */
    private int originalPages;
    /**
     * 0 lets buildPrint fill one extra copy for each configured copy after the first; 1 skips
     * them. buildPrint sets 1 for a single-copy setting when this is not a customer copy, and it
     * never sets the value back to 0.
     */
    private int copyMode = 0;
    /**
     * Formatted voucher number cached by buildPrint, from the series and number, or from the
     * series prefix and manual number. It is cleared after a successful build so the next build
     * formats it again.
     */
    private String code;
    /**
     * buildTaxColumns fills the tax-column buffers, and buildPrintMap passes them under report
     * keys that differ from the field names: headerBuffer goes to igst_Summary, footerBuffer to
     * igst_tax, amountBuffer to scgst_tax, detailBuffer to hsn_Summary and detailBuffer2 to Qty.
     * buildPrintMap does not reset them, so a later build still sees the earlier columns.
     */
    private StringBuffer headerBuffer;
    private StringBuffer footerBuffer;
    private StringBuffer trailerBuffer;
    /**
     * Page count from buildLines: the number of whole pages, plus one for a part-filled last page.
     * fillReport passes it to buildPrintMap as totalPages.
     */
    private int copyCount;
    /**
     * Tax-component labels from buildTaxBreakdown, put under exc1.
     */
    private StringBuffer exc1Buf;
    private StringBuffer detailBuffer;
    private BigDecimal multiplier = BigDecimal.ONE;
    /**
     * Label column of the tax and totals table. Each buildPrintMap call rebuilds it,
     * appendTotalsHtml or AmountFormatter fills it, and it is put under exp1.
     */
    private StringBuffer exp1Buf;
    /**
     * Amount column that pairs row by row with exp1Buf; put under exp3.
     */
    private StringBuffer exp3Buf;
    private ValueFormatter formatter = new ValueFormatter();
    /**
     * Rate id and secondary id of the line addItem is working on, reset to 0 for each line. The
     * GST label lookups and mode 207 read labels through them.
     */
    private long tagId1;
    private long tagId2;
    private BigDecimal extraTotal = null;
    /**
     * Sum of the quantityBase values that addItem builds; addItem starts it at zero.
     */
    private BigDecimal rowTotal = BigDecimal.ONE;
    /**
     * Tax rate from the last type 7 or 12 line that matched in addItem. While it is null,
     * buildTaxBreakdown does nothing.
     */
    private TaxRate cachedDetails;
    private StringBuffer cgstColumn;
    private StringBuffer cgstAmountColumn;
    /**
     * Amounts that match exc1Buf row for row, put under exc2.
     */
    private StringBuffer bodyText;
    private StringBuffer taxableSummary;
    private StringBuffer amtSummary;
    private StringBuffer amountBuffer;
    private StringBuffer scgstAmtSummary;
    private StringBuffer detailBuffer2;
    /**
     * Fallback tax id for Tax_1, T1_type and the tax table, used when the invoice's first tax id
     * is not above zero.
     */
    private long defaultTax1Id;
    private StringBuffer exc2Buf;

  /**
   * Works on an existing invoice. invoiceNo stays null, so the print methods derive the number
   * from the voucher type and voucher number.
   */
  public LineItemBuilder(Invoice invoice) {
    context = AppContext.getInstance();
    calculator = context.getNumberUtil();
    this.invoice = invoice;
    invoiceNo = null;
  }

  /**
   * Keeps only a ready invoice number; invoice stays null until buildReport, buildPrint or
   * showConfigFormat supplies one. printDocument and printCopy keep this number, because they
   * format a new one only when invoiceNo is null.
   */
  public LineItemBuilder(String invoiceNo) {
    context = AppContext.getInstance();
    calculator = context.getNumberUtil();
    this.invoiceNo = invoiceNo;
  }

  /**
   * Decides whether AdvanceReportBuilder pages are appended. It returns true when the
   * printAdvanceAlways setting is on or when the voucher type has an advance template, header or
   * footer.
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

  /**
   * Sets up the advance fields from one AdvanceDetails: baseAmount and adjustmentsTotal are
   * rounded by AdcNumberFormatter, advanceMode is turned on, and advanceBuf becomes an HTML list
   * of the allocations. Example: allocations of 500 and 300 give an advanceTotal of -800, so
   * buildPrint starts total at adjustments plus baseAmount minus 800 plus the invoice charges.
   */
  public LineItemBuilder(AdvanceDetails advanceDetails) {
    context = AppContext.getInstance();
    calculator = context.getNumberUtil();
    VoucherType voucherType;
    invoice = advanceDetails.getInvoice();
    lines = advanceDetails.getLines();
    BigDecimal baseValue = advanceDetails.getAmount();
    baseAmount = AdcNumberFormatter.getDefault().setAmount(baseValue);
    advanceTotal = BigDecimal.ZERO;
    // The voucher kind comes from the cached voucher type of the invoice. For kinds 1078, 237 and
    // 227 the adjustments are ignored and adjustmentsTotal stays zero.
    voucherType =
        (VoucherType) context.getVoucherTypes().get(Long.valueOf(invoice.getVoucherTypeId()));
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
      // Each allocation becomes one italic HTML entry holding the voucher number, the account name
      // looked up by account id, the date, the narration with any cheque number in brackets, and
      // the amount, separated by runs of spaces.
      for (AdvanceAllocation av : (Vector<AdvanceAllocation>)
          advanceDetails.getAllocations()) {
        advanceBuf.append("<i>");
        advanceBuf.append(av.getVoucherNo()).append("   ");
        advanceBuf.append("   ").append(
                ((Account2) context.getAccounts().get(Long.valueOf(av.getAccountId()))).getName())
                .append("   ");
        advanceBuf.append("   ").append(
            calculator.formatDate(av.getDate())).append("   ");
        advanceBuf.append("   ").append(
            (av.getNarration() == null ? "" : av.getNarration())
                + (av.getChequeNo() == null ? "" : (" (Ch. No.-" + av.getChequeNo() + ")")))
                .append("   ");
        advanceBuf.append("   ").append(
            AdcNumberFormatter.getDefault().setAmount(av.getAmount()));
        advanceBuf.append("</i>");
        advanceTotal = advanceTotal.add(AdcNumberFormatter.getDefault()
            .setAmount(av.getAmount()));
      }
      advanceBuf.append("</html>");
      // Negated after summing, so the advance reduces the total it is added to in buildPrint and
      // fillReport.
      advanceTotal = advanceTotal.negate();
    }
    invoiceNo = null;
  }

  /**
   * Prints the invoice this builder holds. It stops if CodeConverter reports the invoice
   * cancelled, builds the main print, puts dispatch copies in front for kinds 64 and 151, appends
   * advance pages, then shows or exports the result. Invoices without a bill number go through
   * showOrExport; those with one take the purchase path below, with its own titles and Purchase
   * file name.
   */
  public final void printDocument() {
    CodeConverter.refresh();
    if (CodeConverter.isCancelled(invoice)) {
      return;
    }

    JasperPrint jasperPrint;
    final VoucherType voucherType =
        (VoucherType) context.getVoucherTypes().get(invoice.getVoucherTypeId());
    // When a bill number is present it replaces the formatted voucher number, prefixed with the
    // voucher prefix and trimmed. A number given to the String constructor is kept as it is.
    if (invoiceNo == null) {
      invoiceNo = NumberUtil.formatVoucherNo(invoice.getVoucherTypeId(), invoice.getVoucherNo());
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
      // buildPrint runs once per product group on voucherCopy, with dispatchVoucher set to kind
      // 65; both objects come from ColorPalette.copy.
      final VoucherType dispatchVoucher =
          (VoucherType) ColorPalette
          .copy(voucherType);
      final Invoice voucherCopy = (Invoice) ColorPalette
          .copy(this.invoice);
      dispatchVoucher.setVoucherKind(65);
      // groupLinesByGroup rewrites the lines it is given (amounts are rounded, and for some
      // formats quantity and rate change too) and returns them keyed by product group name.
      // Hashtable order decides which group is built first.
      Hashtable groups = groupLinesByGroup(voucherCopy, voucherType);
      final Enumeration values = groups.elements();
      while (values.hasMoreElements()) {
        // Each group gets a fresh line vector, so a group's print holds only that group's lines.
        voucherCopy.setLines(new Vector());
        voucherCopy.getLines().addAll((Collection) values.nextElement());
        // buildPrint stores its arguments in invoice and printSettings. After the loop, the
        // advance pages, the bill-number test and showOrExport below therefore work on voucherCopy
        // and dispatchVoucher.
        final JasperPrint voucherPrint = buildPrint(voucherCopy,
            dispatchVoucher);
        if (voucherPrint == null) {
          continue;
        }
        final Iterator pages = voucherPrint.getPages().iterator();
        while (pages.hasNext()) {
          // Each page is inserted at index 0, so dispatch pages come before the invoice pages, and
          // each later page lands ahead of the pages already inserted.
          jasperPrint.addPage(0, (JRPrintPage) pages.next());
        }
      }
    }
    JasperPrint advanceReport;
    // Advance pages go at the end of the print.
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
    // Invoices without a bill number are shown or exported through showOrExport and the method
    // ends here; the rest follow the purchase path below.
    if (invoice.getBillNo() == null) {
      showOrExport(jasperPrint);
      return;
    }
    JasperPrint printedDocument;
    printedDocument = jasperPrint;
    if (!customerCopy && context.getSettings().skipFirstRow()) {
      firstRow = 1;
    }
    if (directView) {
      new ReportViewer(printedDocument, true);
    } else {

      // With the viewer enabled, the window title follows the return type: P gives Purchase
      // Return, SR or 1 gives Sale Return, and anything else gives Purchase Invoice with the bill
      // number.
      if (context.isViewerEnabled()) {
        final ReportViewer viewer;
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
        // Without a viewer, the print is written as a PDF into a prints folder under the
        // netbeans.user system property, created when missing, and opened with the desktop's
        // default application. Any exception ends in the File already opened message.
        final File extraServerPath = new File(
            System.getProperty("netbeans.user") + System.getProperty("file.separator")
            + "prints");
        final File realServerPath;
        if (!extraServerPath.exists()) {
          extraServerPath.mkdir();
        }
        try {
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
   * Prints a copy: fillReport runs with the header-free flag and an alternate-format map, advance
   * pages built with kind 6 are appended, and showOrExport shows the result. The voucher type is a
   * clone of the cached one, so the kind change stays on the clone; kind and print template are
   * put back on the clone afterwards.
   */
  public final void printCopy() {
    final VoucherType voucherType =
        (VoucherType) ((VoucherType) context.getVoucherTypes().get(
            invoice.getVoucherTypeId()))
            .clone();
    final int oriVno = voucherType.getVoucherKind();
    final int oriPrintTemp = voucherType.getPrintTemplate();
    if (invoiceNo == null) {
      invoiceNo = NumberUtil.formatVoucherNo(invoice.getVoucherTypeId(), invoice.getVoucherNo());
    }
    JasperPrint jasperPrint;
    // The map is built before fillReport rebuilds the rows. For layout formats, fillReport
    // replaces it with a map built after paging.
    jasperPrint = fillReport(voucherType, buildPrintMap(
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
    // Java evaluates buildPrint before the next argument, so the printSettings handed to the
    // viewer is printType as buildPrint has just stored it.
    ReportViewer configViewer = new ReportViewer(context.getViewerParent("V"),
            context.getViewerSize("V"), buildPrint(invoice, printType),
            printSettings);
    configViewer.setTitle("Config Format");
    configViewer.setVisible(true);
  }

  /**
   * Builds the report without showing it. It clears the totals and advance fields so earlier state
   * does not carry over, formats invoiceNo from the voucher number, fills through fillReport with
   * the header-free and alternate-format flags, and appends advance pages when hasPrintContent
   * allows.
   */
  public final JasperPrint buildReport(Invoice invoice,
      VoucherType printType) {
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
    jasperPrint = fillReport(printSettings, buildPrintMap(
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

    /**
     * Builds the main print for one invoice and voucher type. It sets copy mode, seeds total,
     * collects the report headings for this voucher type, builds rows with the builder the format
     * id selects, sorts or merges them by format, pages them through buildLines, builds the
     * parameter map and fills the report; formats 68 and 69 get one report per product group.
     * Extra copies and an annexure are appended. invoice and printSettings are overwritten with
     * the arguments, and any exception shows an error dialog and returns null.
     */
    public final JasperPrint buildPrint(Invoice inv, VoucherType t) {
        invoice = inv;
        printSettings = t;
        JasperPrint jp = null;
        // Once a single-copy setting has set copyMode to 1 on a non-customer copy, it stays 1 for
        // later builds on this instance.
        if (!customerCopy) {
            if (context.getSettings().isSingleCopyPrint()) {
                copyMode = 1;
            }
        }
        // The cached number is formatted only when absent, and a manual number wins over the
        // series number.
        if (code == null) {
            code = NumberUtil.formatVoucherNumber(invoice.getSeriesId(), invoice.getNumber());
            if (invoice.getManualNumber() != null) {
                code = (context.getSeriesPrefix(invoice.getSeriesId()) + " " + invoice.getManualNumber()).trim();
            }
        }
        try {
            // Seeds total with adjustments, baseAmount, advanceTotal, freight, packing and other
            // charges, counting nulls as zero. Formats that run addItem reset total to the sum of
            // line net values, which drops this seed. Example: baseAmount 1000, advanceTotal -800
            // and freight 50 start total at 250.
            total = NumberUtil.nullToZero(adjustmentsTotal).add(
                    NumberUtil.nullToZero(baseAmount).add(NumberUtil.nullToZero(advanceTotal)).add(
                    NumberUtil.nullToZero(invoice.getFreight()).add(NumberUtil.nullToZero(invoice.getPackingCharges())).add(NumberUtil.nullToZero(invoice.getOtherCharges()))));
            lines = new Vector();
            // Report headings are matched to this voucher type by id. The first one goes to
            // rep_heading in buildPrintMap, and the later ones head the extra copies in order.
            Vector<Section> sctns = new Vector();
            if (context.getReportHeadings() != null && context.getReportHeadings().size() > 0) {
                for (int i = 0; i < context.getReportHeadings().size(); i++) {
                    Section secn = (Section) context.getReportHeadings().elementAt(i);
                    if (t.getId() == secn.getVoucherTypeId()) {
                        sctns.add(secn);
                    }
                }
            }
            Vector group = null;
            // Formats 242 to 244 print one row per distinct item key from buildLookupRows. They
            // skip buildLines, so no paging or padding applies to them.
            if (t.getFormatId() == 242 || t.getFormatId() == 243 || t
                    .getFormatId() == 244) {
                buildLookupRows(invoice, t, directView);
                group = lines;
            } else {
                if (t.getFormatId() == 49) {
                    groupByNameAndCode(invoice, t);
                } else if (t.getFormatId() == 60) {
                    groupByUnitAndDimensions(invoice, t);
                    // Format 60 also clears both tax ids on the invoice object itself, so anything
                    // that reads this invoice afterwards sees them as 0.
                    invoice.setTaxId(0L);
                    invoice.setSecondTaxId(0L);
                } else if (t.getFormatId() == 1078 || t.getFormatId() == 237 || t
                        .getFormatId() == 227 || t.getFormatId() == 86) {
                    // addItem must fill lines before groupByCodeAndWidth runs on them.
                    addItem(invoice, t, false);
                    // groupByCodeAndWidth replaces lines with its own merged rows, while
                    // itemsByCode, itemsById and the totals that addItem set stay as they are.
                    groupByCodeAndWidth(invoice, t);
                } else if (t.isDetailed() && t.isItemWise()) {
                    // Detailed item-wise formats: format 3 merges consecutive equal rows; the five
                    // listed formats run addItem for itemsByCode and the totals, then build one
                    // row per item and rate; all other formats merge consecutive rows of equal
                    // rate and amount.
                    switch (t.getFormatId()) {

                        case 3:
                            buildConsecutiveRows(invoice, t, false);
                            break;
                        case 197:
                        case 228:
                        case 229:
                        case 231:
                        case 235:
                            addItem(invoice, t, false);
                            buildItemRows(invoice, t, false);
                            break;
                        default:
                            buildAmountRows(invoice, t, false);
                            break;
                    }
                } else {
                    // Every remaining format prints addItem's rows as they are.
                    addItem(invoice, t, false);
                }
                // Post-processing by format: sort the rows, regroup them by brand, build the
                // 90/109 summary, merge rows for 106, sort by value, or build the tax columns.
                if (t.getFormatId() == 19 || t.getFormatId() == 234 || t
                        .getFormatId() == 162) {
                    Collections.sort(lines, new ItemCodeDateComparator(this));
                } else if (t.getFormatId() == 67) {
                    Collections.sort(lines, new ItemSortKeyComparator(this));
                } else if (t.getFormatId() == 185) {
                    regroupRows(t);
                } else if (t.getFormatId() == 90 || t.getFormatId() == 109) {
                    Collections.sort(lines, new ItemNameComparator(this));
                    // Totals per item name for the FlexibleFormat summary. The first line of each
                    // name is copied into a new LineItem, so the rows in lines stay unmerged.
                    // Example: two Bolt lines with quantities 2 and 3 and amounts 20 and 30 give
                    // one entry of quantity 5 and amount 50.
                    HashMap<String, LineItem> map = new HashMap<String, LineItem>();
                    if (lines.size() > 0) {
                        for (LineItem li : (Vector<LineItem>) lines) {
                            if (map.containsKey(li.getItemName())) {
                                LineItem exist = map.get(li.getItemName());
                                exist.setQuantity(exist.getQuantity().add(li.getQuantity()));
                                exist.setAmount(exist.getAmount().add(li.getAmount()));
                            } else {
                                LineItem ln = new LineItem();
                                ln.setUnit(li.getUnit());
                                ln.setQuantity(li.getQuantity());
                                ln.setAmount(li.getAmount());
                                map.put(li.getItemName(), ln);
                            }
                        }
                    }
                    // The TreeMap orders the summary alphabetically by item name.
                    Map<String, LineItem> map2 = new TreeMap<String, LineItem>(map);
                    StringBuffer sbb = new StringBuffer();
                    sbb.append("<html>");
                    for (Map.Entry<String, LineItem> mapEntry : map2.entrySet()) {
                        String key = mapEntry.getKey();
                        LineItem value = mapEntry.getValue();
                        sbb.append(new StringBuilder("<b>").append(key).append("</b>").toString());
                        sbb.append(" &nbsp; Qty: ");
                        sbb.append(calculator.roundQuantity(value.getUnit(), value.getQuantity()));
                        sbb.append(" &nbsp; Amount: ");
                        sbb.append(AdcNumberFormatter.getDefault().setAmount((value.getAmount())));
                        sbb.append("<br>");
                    }
                    sbb.append("</html>");
                    flexibleFormat = sbb.toString();
                    // After the summary is built, the rows themselves are ordered by
                    // ItemKeyComparator.
                    Collections.sort(lines, new ItemKeyComparator(this));
                } else if (t.getFormatId() == 106 && t.isMergeLines()) {
                    // Format 106 with merging on joins rows that share unit, tax id and second tax
                    // id. The first row of a key is the LineItem from lines itself, so later rows
                    // of that key are added into it in place, and those later rows also remain in
                    // lines.
                    HashMap<String, LineItem> map = new HashMap<String, LineItem>();
                    if (lines.size() > 0) {
                        for (LineItem li : (Vector<LineItem>) lines) {
                            // The key has the form unit#taxId#secondTaxId, so rows that differ
                            // only in item fall together.
                            String key = li.getUnit() + "#" + li.getTaxId() + "#" + li
                                    .getSecondTaxId();
                            LineItem exist = null;
                            if ((exist = map.get(key)) == null) {
                                exist = li;
                            } else {
                                // The stored quantity is rounded by the unit of the row being
                                // added before the new quantity joins it. Amount, tax and second
                                // tax are rounded through AdcNumberFormatter before adding.
                                exist.setQuantity(calculator.roundQuantity(li.getUnit(), exist.getQuantity()).add(li.getQuantity()));

                                BigDecimal val = exist.getAmount();
                                exist.setAmount(AdcNumberFormatter.getDefault().setAmount(val)
                                        .add(li.getAmount()));

                                val = exist.getTaxAmount();
                                exist.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(val)
                                        .add(li.getTaxAmount()));

                                val = exist.getSecondTaxAmount();
                                exist.setSecondTaxAmount(AdcNumberFormatter.getDefault().setAmount(val).add(
                                        li.getSecondTaxAmount()));
                            }
                            map.put(key, exist);
                        }

                        Map<String, LineItem> map2 = new TreeMap<String, LineItem>(map);
                        StringBuffer sbb = new StringBuffer();
                        sbb.append("<html>");
                        for (Map.Entry<String, LineItem> mapEntry : map2.entrySet()) {
                            String key = mapEntry.getKey();
                            LineItem value = mapEntry.getValue();
                            TaxRate taxRate = (TaxRate) context.getTaxRates().get(value.getTaxId());
                            // For type A rates the label becomes D (@ with the rounded percent and
                            // %) when the percent is non-zero, followed by the rounded tax amount
                            // when that is non-zero. Other types add the rounded fixed amount and
                            // /-) to the existing label. Example: 5 percent with 12.50 of tax
                            // reads D (@5%) 12.50, with the digits as the formatters round them.
                            if (taxRate.getType().equals("A")) {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getPercent()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setTaxLabel("D (@");
                                    value.setTaxLabel(value.getTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getPercent()) + "%) ");
                                }
                                BigDecimal val = (value.getTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getTaxAmount());
                                    value.setTaxLabel(value.getTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            } else {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getFixedAmount()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setTaxLabel(value.getTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getFixedAmount()) + "/-) ");
                                }
                                BigDecimal val = (value.getTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getTaxAmount());
                                    value.setTaxLabel(value.getTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            }
                            // A label left at General is blanked.
                            if (value.getTaxLabel().equals("General")) {
                                value.setTaxLabel("");
                            }
                            // The second tax label follows the same rules, using the second tax id
                            // and second tax amount.
                            taxRate = (TaxRate) context.getTaxRates().get(value.getSecondTaxId());
                            if (taxRate.getType().equals("A")) {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getPercent()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setSecondTaxLabel("D (@");
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getPercent()) + "%) ");
                                }
                                BigDecimal val = (value.getSecondTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getSecondTaxAmount());
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            } else {
                                if (NumberUtil.compare(context.getAmountFormatter().round(taxRate.getFixedAmount()),
                                        BigDecimal.ZERO) != 0) {
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + context.getAmountFormatter().round(taxRate
                                            .getFixedAmount()) + "/-) ");
                                }
                                BigDecimal val = (value.getSecondTaxAmount());
                                if (NumberUtil.compare(AdcNumberFormatter.getDefault().setAmount(val), BigDecimal.ZERO) != 0) {
                                    val = (value.getSecondTaxAmount());
                                    value.setSecondTaxLabel(value.getSecondTaxLabel() + AdcNumberFormatter
                                            .getDefault().setAmount(val));
                                }
                            }
                            if (value.getSecondTaxLabel().equals("General")) {
                                value.setSecondTaxLabel("");
                            }
                        }
                    }
                } else if (t.getFormatId() == 68 || t.getFormatId() == 161 || t
                        .getFormatId() == 233) {
                    Collections.sort(lines, new ItemValueComparator(this));
                } else if (t.getFormatId() == 140 || t.getFormatId() == 163 || t
                        .getFormatId() == 201 || t
                        .getFormatId() == 168 || t.getFormatId() == 148) {
                    // Formats 140, 163, 201, 168 and 148 build the HSN and tax-column buffers from
                    // lines, and buildPrintMap puts them into the parameters later.
                    buildTaxColumns(t);
                }
                // Adjustment rows are appended after the item rows and before paging, and
                // addAdjustmentLines adds each amount to total.
                if (t.hasAdjustments()) {
                    addAdjustmentLines(inv.getAdjustments(), lines);
                }
                // Each Group's charges become negative lines: base quantity is negated and copied
                // to quantity, charges sum the labour, other and extra charge, and amount is set
                // to the negated gross value. That amount is also added to the invoice's gross and
                // net amounts and to total, which changes the invoice object.
                if (extraDocuments != null) {
                    for (int i = 0; i < extraDocuments.size(); i++) {
                        if (extraDocuments.elementAt(i) instanceof Group) {
                            Group grp = (Group) extraDocuments.elementAt(i);
                            for (Charge chrg : (Vector<Charge>) grp.getCharges()) {
                                Charge ch = chrg;
                                LineItem liLine = ItemFactory.toLineItem(ch, "P", false);
                                liLine.setBaseQuantity(liLine.getBaseQuantity().negate());
                                liLine.setRate(AdcNumberFormatter.getDefault().setAmount(
                                        ch.getRate()));
                                liLine.setQuantity(liLine.getBaseQuantity());
                                CodeConverter.getInstance().convert(liLine, 0L);
                                liLine.setCharges(
                                        AdcNumberFormatter.getDefault().setAmount(
                                                ch.getLabourCharge()).add(
                                                AdcNumberFormatter.getDefault().setAmount(
                                                ch.getOtherCharge()).add(AdcNumberFormatter.getDefault()
                                                .setAmount(ch.getExtraCharge()))));
                                liLine.setAmount(liLine.getGrossValue().negate());
                                invoice.setGrossAmount(invoice.getGrossAmount().add(liLine.getAmount()));
                                invoice.setNetAmount(invoice.getNetAmount().add(liLine.getAmount()));
                                total = total.add(liLine.getAmount());
                                lines.add(liLine);
                            }
                        }
                    }
                }
                // For formats 242 to 244, group is simply lines. For all others it is whatever
                // buildLines returns.
                group = buildLines(t.getFormatId(), t.isItemWise(), t);
            }
            // Each extra copy gets its own ReportDataSource over the same rows. Slot 0 of dss is
            // not filled, because the first copy uses ds.
            ReportDataSource ds = new ReportDataSource(group);
            ReportDataSource dss[] = new ReportDataSource[t.getCopies()];
            for (int i = 1; i < t.getCopies(); i++) {
                dss[i] = new ReportDataSource(group);
            }
            // group.size() includes the padding rows that buildLines added, so totalEntries counts
            // printed slots rather than invoice lines.
            HashMap param = buildPrintMap(t, sctns, originalPages, group.size(), false);
            // Formats other than 68 and 69 fill a single report. nextLayoutCode may raise the
            // layout code by one for local supply, and formats 242 to 244 rebuild their lookup
            // rows first.
            if (t.getFormatId() != 69 && t.getFormatId() != 68) {
                if (t.getFormatId() == 242 || t.getFormatId() == 243
                        || t
                        .getFormatId() == 244) {
                    buildLookupRows(invoice, t, directView);
                    jp = JasperFillManager.fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param, ds);
                } else {
                    jp = JasperFillManager.fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param, ds);
                }
            } else {
                // one report per name, all joined into a single print
                Hashtable hashtable = groupLinesByGroup((Invoice) ObjectCopier.deepCopy(invoice), t);
                int pageNo = 0;
                Enumeration enumeration = hashtable.keys();
                while (enumeration.hasMoreElements()) {
                    pageNo++;
                    String name = (String) enumeration.nextElement();
                    Vector nameLines = (Vector) hashtable.get(name);
                    ReportDataSource nameSource = new ReportDataSource(nameLines);
                    // Each group is filled with its name as the name parameter. Only the first
                    // group's print gets totalPages 1 and the rest get 0, and an empty taxes
                    // string becomes null.
                    param.put("name", name);
                    if (param.get("taxes") == null || param.get("taxes").equals("")) {
                        param.put("taxes", null);
                    }
                    param.put("totalPages", pageNo == 1 ? 1 : 0);
                    JasperPrint jp2 = JasperFillManager.fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param,
                            nameSource);
                    // The first filled print becomes jp. Pages of later prints are inserted at
                    // index 0, ahead of it, and Hashtable order decides which group is first.
                    if (jp == null) {
                        jp = jp2;
                        continue;
                    }
                    if (jp2 != null) {
                        for (JRPrintPage jpp : (List<JRPrintPage>) jp2.getPages()) {
                            jp.addPage(0, jpp);
                        }
                    }
                }
            }

            // Extra copies are filled only when copyMode is 0 and more than one copy is
            // configured. Copy i takes its heading from report section i when one exists;
            // otherwise it keeps the heading of the copy before it.
            if (copyMode == 0 && t.getCopies() > 1) {
                for (int i = 1; i < t.getCopies(); i++) {
                    if (i < sctns.size()) {
                        Section secn = (Section) sctns.elementAt(i);
                        param.put("rep_heading", secn.getHeading());
                    }
                    // When a signature was found, the image stream and the decoded image are
                    // rebuilt from the signature resource for each copy, not reused from the
                    // earlier fill.
                    if (param.get("sign_img") != null) {
                        byte[] img = (byte[]) (context.getResource(context.getSignatureImagePath()));
                        ByteArrayInputStream bais = new ByteArrayInputStream(img);
                        param.put("sign_img", bais);
                        param.put("buff_sign_img", ImageIO.read(bais));
                    }
                    // Uses the static fillReport, which logs a JRException and yields null. Copy
                    // pages go at the end of the print.
                    JasperPrint jp2 = fillReport(ReportBuilder.loadReport(t, nextLayoutCode(t.getFormatId()), invoice.getConsignee() != null), param, dss[i]);
                    if (i > 0 && jp2 != null) {
                        for (JRPrintPage jpp : (List<JRPrintPage>) jp2.getPages()) {
                            jp.addPage(jpp);
                        }
                    }
                }
            }

            // Annexure: fillReport with the header flag false returns null for layout 0 when the
            // challan type is 1 or less, and then nothing is appended. fillReport also resets
            // lines.
            if (t.hasAnnexure()) {
                JasperPrint jp2 = fillReport(t, buildPrintMap(t, null, 0, 0, true), false);
                if (jp2 != null) {
                    for (JRPrintPage jpp : (List<JRPrintPage>) jp2.getPages()) {
                        jp.addPage(jpp);
                    }
                }
            }
            // The cache is cleared only after success, so the next build formats the number again.
            code = null;
            return jp;
        } catch (Exception ex) {
            // Any exception from the row builders, the paging or the fills shows one error dialog,
            // and the method then returns null.
            ex.printStackTrace();
            String msg = ex.getMessage();
            MessageDialogs.showError(context.getMainFrame(), "Error in compilation of sale printing.");
        }
        return null;
    }

    /**
     * Chooses how many rows fit on one page for the format, computes copyCount (pages) and
     * columnCount (rows on the last page), and pads the last page with empty LineItems so that
     * page is full. With splitByTax, the consolidated itemsByCode rows are printed in place of
     * lines, except for the formats listed below. Returns null after an error dialog if anything
     * throws.
     */
    private Vector buildLines(int printFormat, boolean splitByTax,
                              VoucherType voucherType) {
        try {
            int rowsPerPage;

            // The first matching branch wins, so a format listed twice takes the earlier count:
            // 35, 240 and 137 take 28, 103 takes 30, and 1078, 237 and 227 take 25, even though
            // they also appear in the single-page list below. Format 19 takes 38 rows only when
            // there are more than 30 lines; otherwise it falls into the single-page list.
            if (printFormat <= 0) {
                rowsPerPage = 17;
            } else if (printFormat == 156) {
                rowsPerPage = 3;
            } else if (printFormat == 13) {
                rowsPerPage = 4;
            } else if (printFormat == 160 || printFormat == 239) {
                rowsPerPage = 5;
            } else if (printFormat == 4 || printFormat == 203) {
                rowsPerPage = 6;
            } else if (printFormat == 9 || printFormat == 38) {
                rowsPerPage = 7;
            } else if (printFormat == 212) {
                rowsPerPage = 10;
            } else if (printFormat == 27 || printFormat == 225) {
                rowsPerPage = 9;
            } else if (printFormat == 77 || printFormat == 201
                    || printFormat == 117) {
                rowsPerPage = 11;
            } else if (printFormat == 12 || printFormat == 44
                    || printFormat == 94 || printFormat == 30
                    || printFormat == 215 || printFormat == 217
                    || printFormat == 232 || printFormat == 166) {
                rowsPerPage = 12;
            } else if (printFormat == 110 || printFormat == 178
                    || printFormat == 123 || printFormat == 165) {
                rowsPerPage = 13;
            } else if (printFormat == 15 || printFormat == 154
                    || printFormat == 183 || printFormat == 224) {
                rowsPerPage = 14;
            } else if (printFormat == 131) {
                rowsPerPage = 15;
            } else if (printFormat == 1088 || printFormat == 209
                    || printFormat == 7) {
                rowsPerPage = 16;
            } else if (printFormat == 164 || printFormat == 175) {
                rowsPerPage = 17;
            } else if (printFormat == 174 || printFormat == 218) {
                rowsPerPage = 18;
            } else if (printFormat == 24 || printFormat == 120) {
                rowsPerPage = 19;
            } else if (printFormat == 211) {
                rowsPerPage = 20;
            } else if (printFormat == 66 || printFormat == 216) {
                rowsPerPage = 21;
            } else if (printFormat == 19 && this.lines.size() > 30) {
                rowsPerPage = 38;
            } else if (printFormat == 2 || printFormat == 152
                    || printFormat == 169 || printFormat == 157
                    || printFormat == 204 || printFormat == 187
                    || printFormat == 167 || printFormat == 6) {
                rowsPerPage = 22;
            } else if (printFormat == 1 || printFormat == 194
                    || printFormat == 230) {
                rowsPerPage = 23;
            } else if (printFormat == 5 || printFormat == 1077
                    || printFormat == 125 || printFormat == 185
                    || printFormat == 173 || printFormat == 214
                    || printFormat == 127 || printFormat == 108) {
                rowsPerPage = 24;
            } else if (printFormat == 29 || printFormat == 25
                    || printFormat == 1078 || printFormat == 237
                    || printFormat == 227 || printFormat == 26
                    || printFormat == 235 || printFormat == 46) {
                rowsPerPage = 25;
            } else if (printFormat == 70 || printFormat == 207
                    || printFormat == 198 || printFormat == 213
                    || printFormat == 191) {
                rowsPerPage = 26;
            } else if (printFormat == 28 || printFormat == 205
                    || printFormat == 228 || printFormat == 229) {
                rowsPerPage = 27;
            } else if (printFormat == 14 || printFormat == 36
                    || printFormat == 55 || printFormat == 140
                    || printFormat == 57 || printFormat == 111
                    || printFormat == 181 || printFormat == 113
                    || printFormat == 171 || printFormat == 134
                    || printFormat == 35 || printFormat == 240
                    || printFormat == 137 || printFormat == 115
                    || printFormat == 148 || printFormat == 163
                    || printFormat == 158) {
                rowsPerPage = 28;
            } else if (printFormat == 48) {
                rowsPerPage = 29;
            } else if (printFormat == 103) {
                rowsPerPage = 30;
            } else if (printFormat == 41 || printFormat == 3
                    || printFormat == 72 || printFormat == 62
                    || printFormat == 93 || printFormat == 107) {
                rowsPerPage = 31;
            } else if (printFormat == 92) {
                rowsPerPage = 32;
            } else if (printFormat == 231 || printFormat == 197
                    || printFormat == 195 || printFormat == 241
                    || printFormat == 189) {
                rowsPerPage = 33;
            } else if (printFormat == 52 || printFormat == 58) {
                rowsPerPage = 34;
            } else if (printFormat == 40) {
                rowsPerPage = 35;
            } else if (printFormat == 206) {
                rowsPerPage = 37;
            } else if (printFormat == 8 || printFormat == 49
                    || printFormat == 18 || printFormat == 67
                    || printFormat == 11 || printFormat == 19
                    || printFormat == 162 || printFormat == 234
                    || printFormat == 34 || printFormat == 53
                    || printFormat == 193 || printFormat == 54
                    || printFormat == 60 || printFormat == 59
                    || printFormat == 51 || printFormat == 16
                    || printFormat == 136 || printFormat == 71
                    || printFormat == 177 || printFormat == 17
                    || printFormat == 20 || printFormat == 21
                    || printFormat == 10 || printFormat == 37
                    || printFormat == 50 || printFormat == 35
                    || printFormat == 240 || printFormat == 42
                    || printFormat == 43 || printFormat == 61
                    || printFormat == 64 || printFormat == 75
                    || printFormat == 210 || printFormat == 68
                    || printFormat == 161 || printFormat == 233
                    || printFormat == 69 || printFormat == 79
                    || printFormat == 86 || printFormat == 1078
                    || printFormat == 237 || printFormat == 227
                    || printFormat == 90 || printFormat == 95
                    || printFormat == 98 || printFormat == 100
                    || printFormat == 226 || printFormat == 101
                    || printFormat == 102 || printFormat == 103
                    || printFormat == 104 || printFormat == 106
                    || printFormat == 109 || printFormat == 112
                    || printFormat == 129
                    || printFormat == 196 || printFormat == 151
                    || printFormat == 31 || printFormat == 137
                    || printFormat == 168 || printFormat == 122) {
                // Single-page formats: the page size is the whole row count, taken from
                // itemsByCode when splitting by tax for a format not excluded, otherwise from
                // lines, so everything prints on one page.
                if (splitByTax && !voucherType.isUnpaged()
                        && printFormat != 16 && printFormat != 136
                        && printFormat != 71 && printFormat != 177
                        && printFormat != 60 && printFormat != 237
                        && printFormat != 1078 && printFormat != 227
                        && printFormat != 226 && printFormat != 86
                        && printFormat != 106) {
                    rowsPerPage = this.itemsByCode.size();
                } else {
                    rowsPerPage = this.lines.size();
                }
            } else if (printFormat == 32 || printFormat == 45
                    || voucherType.isUnpaged()) {
                // Formats 32 and 45 and every unpaged voucher type also print all lines on one
                // page; any format not listed falls back to 17 rows.
                rowsPerPage = this.lines.size();
            } else {
                rowsPerPage = 17;
            }

            Vector exportLines = new Vector();

            // The same exclusion list as above decides whether the consolidated rows or the plain
            // lines are printed.
            if (splitByTax && !voucherType.isUnpaged()
                    && printFormat != 16 && printFormat != 136
                    && printFormat != 71 && printFormat != 177
                    && printFormat != 60 && printFormat != 226
                    && printFormat != 1078 && printFormat != 237
                    && printFormat != 227 && printFormat != 86
                    && printFormat != 106) {

                // Lines come from the items keyed by code
                if (printFormat == 46) {
                    // Format 46 reserves two rows for each distinct rate. Example: 5 consolidated
                    // rows with 2 rates count as 9 rows; at 25 rows per page that is 0 full pages
                    // and 9 rows on the last one.
                    Enumeration itemVals = this.itemsByCode.elements();
                    while (itemVals.hasMoreElements()) {
                        exportLines.add(itemVals.nextElement());
                    }
                    int effectiveRows = (countDistinctRates(exportLines, printFormat) << 1)
                            + exportLines.size();
                    this.copyCount = effectiveRows / rowsPerPage;
                    this.columnCount = effectiveRows % rowsPerPage;
                } else {
                    // firstRow adds the rows for consolidated entries with notes; format 100
                    // ignores them.
                    if (printFormat == 100) {
                        this.firstRow = 0;
                    }
                    this.columnCount = (this.itemsByCode.size() + this.firstRow) % rowsPerPage;
                    this.copyCount = (this.itemsByCode.size() + this.firstRow) / rowsPerPage;
                    Enumeration itemVals = this.itemsByCode.elements();
                    while (itemVals.hasMoreElements()) {
                        exportLines.add(itemVals.nextElement());
                    }
                }

                // Sort order of the printed rows: reversed for format 46; by priority for 19, 234
                // and 162 when the voucher asks for it; otherwise the default order.
                if (printFormat == 46) {
                    Collections.sort(exportLines, new ReverseLineOrder(this));
                } else if ((printFormat == 19 || printFormat == 234 || printFormat == 162)
                        && voucherType.isPrioritySorted()) {
                    Collections.sort(exportLines, new PriorityLineOrder(this));
                } else {
                    Collections.sort(exportLines, new DefaultLineOrder(this));
                }

            } else {
                // Lines are the plain line list
                if (printFormat == 4 || printFormat == 77
                        || printFormat == 209 || printFormat == 205
                        || printFormat == 194 || printFormat == 230
                        || printFormat == 13 || printFormat == 25
                        || printFormat == 94 || printFormat == 26
                        || printFormat == 16 || printFormat == 136
                        || printFormat == 71 || printFormat == 177
                        || printFormat == 17 || printFormat == 37
                        || printFormat == 185 || printFormat == 162
                        || printFormat == 234 || printFormat == 34
                        || printFormat == 53 || printFormat == 193
                        || printFormat == 54 || printFormat == 60
                        || printFormat == 59 || printFormat == 11
                        || printFormat == 40 || printFormat == 44
                        || printFormat == 173 || printFormat == 214
                        || printFormat == 38 || printFormat == 215
                        || printFormat == 217 || printFormat == 52
                        || printFormat == 58 || printFormat == 75
                        || printFormat == 210 || printFormat == 79
                        || printFormat == 86 || printFormat == 1078
                        || printFormat == 237 || printFormat == 227
                        || printFormat == 90 || printFormat == 95
                        || printFormat == 69 || printFormat == 98
                        || printFormat == 100 || printFormat == 226
                        || printFormat == 102 || printFormat == 103
                        || printFormat == 106 || printFormat == 109
                        || printFormat == 10 || printFormat == 92
                        || printFormat == 129 || printFormat == 196
                        || printFormat == 174 || printFormat == 175
                        || printFormat == 203
                        || printFormat == 18 || printFormat == 151
                        || printFormat == 211 || printFormat == 157
                        || printFormat == 218 || printFormat == 216
                        || printFormat == 75 || printFormat == 210
                        || printFormat == 204 || printFormat == 189
                        || printFormat == 195 || printFormat == 197
                        || printFormat == 235 || printFormat == 231
                        || printFormat == 229 || printFormat == 206
                        || printFormat == 241 || printFormat == 187
                        || printFormat == 122 || printFormat == 166) {
                    // The listed formats page the plain line count with no extra rows.
                    this.columnCount = this.lines.size() % rowsPerPage;
                    this.copyCount = this.lines.size() / rowsPerPage;
                } else {
                    // Formats 46, 50, 70 and 66 add one row per distinct rate plus the note rows.
                    // countDistinctRates sorts lines in place, so this also reorders the printed
                    // rows. The remainder uses 11 for a lineCount of 12, while the page count uses
                    // 12. Example: 20 lines, 2 rates and lineCount 12 at 21 rows per page give
                    // columnCount 12 and copyCount 1.
                    if (printFormat == 46 || printFormat == 50
                            || printFormat == 70 || printFormat == 66) {
                        int rateCount = countDistinctRates(this.lines, printFormat);
                        this.columnCount = (rateCount + this.lines.size()
                                + (this.lineCount == 12 ? 11 : this.lineCount)) % rowsPerPage;
                        this.copyCount = (rateCount + this.lines.size()
                                + this.lineCount) / rowsPerPage;
                    } else if (printFormat == 48) {
                        // Format 48 reserves two rows for each distinct rate.
                        int effectiveCount = (countDistinctRates(this.lines, printFormat) << 1)
                                + this.lines.size();
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else if (printFormat == 148 || printFormat == 140) {
                        // Formats 148 and 140 reserve six rows beyond the lines and notes; 163
                        // reserves six rows without notes; 19 adds one row for each distinct tax
                        // code.
                        int effectiveCount = this.lines.size() + 6
                                + (this.lineCount == 12 ? 11 : this.lineCount);
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else if (printFormat == 163) {
                        int effectiveCount = this.lines.size() + 6;
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else if (printFormat == 19) {
                        int effectiveCount = this.lines.size() + this.countDistinctTaxCodes(this.lines);
                        this.columnCount = effectiveCount % rowsPerPage;
                        this.copyCount = effectiveCount / rowsPerPage;
                    } else {
                        this.columnCount = (this.lines.size()
                                + (this.lineCount == 12 ? 11 : this.lineCount))
                                % rowsPerPage;
                        this.copyCount = (this.lines.size() + this.lineCount) / rowsPerPage;
                    }
                }
                // exportLines is the lines vector itself here, so the padding below adds empty
                // rows to lines.
                exportLines = this.lines;
            }

            // These formats count pages from the bare number of lines
            if (printFormat == 6 || printFormat == 9 || printFormat == 15
                    || printFormat == 28 || printFormat == 1 || printFormat == 164
                    || printFormat == 14 || printFormat == 55 || printFormat == 41
                    || printFormat == 62 || printFormat == 57 || printFormat == 72
                    || printFormat == 3 || printFormat == 36 || printFormat == 7
                    || printFormat == 5 || printFormat == 1077 || printFormat == 1088
                    || printFormat == 93 || printFormat == 38 || printFormat == 107
                    || printFormat == 108 || printFormat == 111 || printFormat == 224
                    || printFormat == 181 || printFormat == 110 || printFormat == 232
                    || printFormat == 178 || printFormat == 165 || printFormat == 113
                    || printFormat == 191 || printFormat == 198 || printFormat == 171
                    || printFormat == 134 || printFormat == 117 || printFormat == 154
                    || printFormat == 183 || printFormat == 115 || printFormat == 120
                    || printFormat == 127 || printFormat == 131 || printFormat == 40
                    || printFormat == 174 || printFormat == 175 || printFormat == 203
                    || printFormat == 162 || printFormat == 234 || printFormat == 123
                    || printFormat == 53 || printFormat == 193 || printFormat == 185
                    || printFormat == 158) {
                // For these formats the count computed above is overridden. They use the bare
                // lines count when not splitting by tax, for unpaged vouchers and for the formats
                // named here; otherwise they use the itemsByCode count.
                if (!splitByTax || voucherType.isUnpaged()
                        || printFormat == 16 || printFormat == 136
                        || printFormat == 71 || printFormat == 177
                        || printFormat == 75 || printFormat == 210) {
                    this.columnCount = this.lines.size() % rowsPerPage;
                    this.copyCount = this.lines.size() / rowsPerPage;
                } else {
                    this.columnCount = this.itemsByCode.size() % rowsPerPage;
                    this.copyCount = this.itemsByCode.size() / rowsPerPage;
                }
            }

            // Format 171 holds 27 rows on the first page and 47 on each later page. Example: 10
            // rows are padded with 17 blanks into one page of 27. 30 rows leave a remainder of 3
            // against 47 and are padded with 44 blanks to 74; 74 then counts as one page of 47
            // plus 27 rows, and since 27 reaches the first-page size, copyCount becomes 2.
            if (printFormat == 171) {
                int totalLines = splitByTax ? this.itemsByCode.size() : this.lines.size();
                int itemsPerFirstPage = 27;
                int itemsPerSubPage   = 47;
                this.columnCount = totalLines > itemsPerFirstPage
                        ? (totalLines - itemsPerFirstPage) % itemsPerSubPage
                        : totalLines % itemsPerFirstPage;
                this.copyCount = totalLines > itemsPerFirstPage
                        ? (totalLines + itemsPerFirstPage) / itemsPerSubPage
                        : totalLines / itemsPerFirstPage;
                if (this.columnCount > 0) {
                    int pageSize = totalLines > itemsPerFirstPage
                            ? itemsPerSubPage
                            : itemsPerFirstPage;
                    this.copyCount++;
                    while (this.columnCount < pageSize) {
                        exportLines.add(new LineItem());
                        this.columnCount++;
                    }
                    if (exportLines.size() > itemsPerFirstPage) {
                        this.columnCount = exportLines.size() % itemsPerSubPage;
                        this.copyCount   = exportLines.size() / itemsPerSubPage;
                        if (this.columnCount >= itemsPerFirstPage) {
                            this.copyCount++;
                        }
                    }
                }
            } else {
                // Pad the last page with empty lines
                if (this.columnCount > 0) {
                    // Pads the last part-filled page and counts it. Example: 30 rows at 24 per
                    // page give copyCount 1 and columnCount 6, so 18 empty rows are added and
                    // copyCount becomes 2; an exact multiple adds nothing.
                    this.copyCount++;
                    while (this.columnCount < rowsPerPage) {
                        exportLines.add(new LineItem());
                        this.columnCount++;
                    }
                }
            }

            return exportLines;
        } catch (Exception exception) {
            // Any exception shows an error dialog and the method returns null.
            exception.printStackTrace();
            MessageDialogs.showError(this.context.getMainFrame(),
                    "Error in setting lines of printing format.");
            return null;
        }
    }

    
    // Amount to show, chosen by the invoice's approval status
    private BigDecimal getAmount(boolean toWord) {
        // Status Y uses the approved amount when it is above zero and the value is not meant for
        // words, else the gross amount. Status A uses the net amount, and any other status, or
        // none, uses the gross amount. Example: status Y with an approved amount of 950 gives 950
        // for display but the gross amount when toWord is true.
        if (!(this.invoice.getApprovalStatus() == null)) {
            if (this.invoice.getApprovalStatus().equals("Y")) {
                if (this.invoice.getApprovedAmount() > 0l && !toWord) {
                    return BigDecimal.valueOf(this.invoice.getApprovedAmount());
                }
                return this.invoice.getGrossAmount();
            } else if (this.invoice.getApprovalStatus().equals("A")) {
                return this.invoice.getNetAmount();
            }
        }
        return this.invoice.getGrossAmount();
    }

    private BigDecimal getTotal() {
        // Status A gives the gross amount, and every other status, or none, gives the net amount;
        // for A this is the reverse of getAmount.
        if (!(this.invoice.getApprovalStatus() == null)
                && this.invoice.getApprovalStatus().equals("A")) {
            return this.invoice.getGrossAmount();
        } else {
            return this.invoice.getNetAmount();
        }
    }

    /**
     * Builds the address-cell HTML: the amount text, then a Book to line when the voucher shows
     * one (never for format 111), with exactly one closing HTML tag at the end.
     */
    private String buildHtmlLine(VoucherType voucherType, boolean base) {
        // Only the part of the invoice note before the first <br> is kept, for the approved-amount
        // case.
        String note = null;
        if ((this.invoice.getNote() != null)) {
            note = this.invoice.getNote().split("<br>")[0];
        }

        // Approved invoices on voucher types that honour approval show that first note part, a
        // line break, and the approved amount formatted by AmountFormatter; with no approved
        // amount they show the whole note, or Cash. Other invoices show getAmount(false),
        // formatted for the voucher type, currency, currency format and base flag.
        String amount = (this.isApproved(this.invoice) && !voucherType.ignoresApproval()) ? (this.invoice
                .getApprovedAmount() > 0l ? ((note != null ? note : "")
                + "<br>" + AmountFormatter.getInstance().format(
                        voucherType,
                        this.invoice.getApprovedAmount(),
                        this.invoice.getCurrency(),
                        this.invoice.getCurrencyFormat(),
                        base))
                : ((this.invoice.getNote() != null) ? this.invoice.getNote()
                        : " Cash "))
                : AmountFormatter.getInstance().format(
                        voucherType,
                        this.getAmount(false),
                        this.invoice.getCurrency(),
                        this.invoice.getCurrencyFormat(),
                        base);

        String toBook = (voucherType.getFormatId() != 111) ? (voucherType
                .showsBookTo() ? (this.invoice.getBook().getName() != null) ? ("<br>{ Book to: "
                + this.invoice.getBook().getName() + " }") : "" : "") : "";

        // Any closing tag already in the text is removed and one is added at the end. Example: an
        // approved invoice with note Paid and book Central gives Paid, a break, the amount, a
        // break, { Book to: Central }, then the tag.
        return (amount + toBook).replace("</HTML>", "") + "</HTML>";
    }

    /**
     * Builds one HTML line per flag of the first invoice line, for format 232's attribute columns.
     * The line's own flags are merged with the item's configured flags (or, without those, the
     * product group's flags); configured flags whose type the line already has are dropped, and
     * the result is sorted by type id. Each entry prints a colon, the flag type's label, or the
     * flag's old name, depending on the two switches.
     */
    private String buildDescriptionHtml(boolean decommaizeQty, boolean hideQtyAndRate) {
        StringBuilder desc = new StringBuilder("<html>");
        // Only the first invoice line is read; with no lines, firstElement throws, and
        // buildPrintMap's catch absorbs the exception.
        InvoiceLine item = (InvoiceLine) invoice.getLines().firstElement();
        Vector<DocumentFlag> currentLines = new Vector<DocumentFlag>();
        if ((currentLines = WindowPlacement.cloneVector((Vector<DocumentFlag>) AppState.getInstance().getItemFlagMap().get(Long.valueOf(item.getItemId())))) == null || currentLines.isEmpty()) {
            Product product = (Product) context.getProducts().get(item.getItemId());
            // If the group has no flags either, an empty list is used instead.
            currentLines = WindowPlacement.cloneVector((Vector<DocumentFlag>) AppState.getInstance().getGroupFlagMap().get(Long.valueOf(product.getGroupId())));
            if (currentLines == null) {
                currentLines = new Vector<DocumentFlag>();
            }
        }
        // previousLines is the invoice line's own flag vector, so the merge below adds entries to
        // the line itself.
        Vector<DocumentFlag> previousLines = item.getFlags();
        for (DocumentFlag line : previousLines) {
            DocumentFlag storedFlag = (DocumentFlag) AppState.getInstance().getFlagMap().get(line.getId());
            String prevFlag = ((FlagType) AppState.getInstance().getFlagTypeMap().get(storedFlag.getTypeId())).getMessage();
            line.setFlagMessage(prevFlag);
            // drop the item's own flags from the fallback list when their type is already present
            Iterator<DocumentFlag> iterator = currentLines.iterator();
            while (iterator.hasNext()) {
                DocumentFlag currLine = iterator.next();
                String currentFlag = ((FlagType) AppState.getInstance().getFlagTypeMap().get(currLine.getTypeId())).getMessage();
                currLine.setFlagMessage(currentFlag);
                if (storedFlag.getTypeId() == currLine.getTypeId()) {
                    iterator.remove();
                }
            }
        }
        // After the merge, the list is ordered by flag type id through compareDocumentLines.
        previousLines.addAll(currentLines);
        previousLines.sort(this::compareDocumentLines);
        if (!previousLines.isEmpty()) {
            for (int i = 0; i < previousLines.size(); i++) {
                DocumentFlag line = previousLines.elementAt(i);
                // hideQtyAndRate takes precedence over decommaizeQty. With neither switch, the
                // flag's old name is printed, and a null name prints nothing.
                if (hideQtyAndRate) {
                    desc.append(":<br>");
                } else if (decommaizeQty) {
                    DocumentFlag saleLine = (DocumentFlag) AppState.getInstance().getFlagMap().get(Long.valueOf(line.getId()));
                    desc.append((saleLine.getTypeId() > 0L ? ((FlagType) AppState.getInstance().getFlagTypeMap().get(Long.valueOf(saleLine.getTypeId()))).getLabel() : "")).append("<br>");
                } else {
                    desc.append(line.getOldName() == null ? "" : line.getOldName()).append("<br>");
                }
            }
            // The closing tag is added only when there is at least one flag, so an empty list
            // gives just the opening tag.
            desc.append("</html>");
        }
        return desc.toString();
    }

    /**
     * Fills the label parameters printed beside header fields. It reads values that buildPrintMap
     * has already put, so it must run after them.
     */
    @SuppressWarnings("unchecked")
    private void fillLabels(HashMap parameters, VoucherType settings) {
        // For company form type 3, every header field left null gets its label from
        // blankDisallowedField.
        if (context.getCompanyProfile().getFormType() == 3) {
            if (parameters.get("despatch_mode") == null) {
                parameters.put("lbltpt", LabelTranslator.getInstance().blankDisallowedField("Transport"));
            }
            if (parameters.get("destination") == null) {
                parameters.put("lbldstn", LabelTranslator.getInstance().blankDisallowedField("Destination"));
            }
            if (parameters.get("gr_no") == null) {
                parameters.put("lblgrno", LabelTranslator.getInstance().blankDisallowedField("Vehicle No"));
            }
            if (parameters.get("pterms") == null) {
                parameters.put("lblpterms", LabelTranslator.getInstance().blankDisallowedField("Payment Terms"));
            }
            if (parameters.get("delivery_terms") == null) {
                parameters.put("lbldterms", LabelTranslator.getInstance().blankDisallowedField("Delivery Terms"));
            }
            if (parameters.get("no_of_cases") == null) {
                parameters.put("lblcases", LabelTranslator.getInstance().blankDisallowedField("No of Cases"));
            }
            if (parameters.get("gross_wt") == null) {
                parameters.put("lblgrosswt", LabelTranslator.getInstance().blankDisallowedField("Gross Wt."));
            }
        }

        // Format codes 35, 240 and 137 use the pre-carriage label mapping for payment terms,
        // transport and vehicle number, replacing any label set above.
        if (settings.getFormatCode() == 35 || settings.getFormatCode() == 240 || settings.getFormatCode() == 137) {
            parameters.put("lblpterms", LabelTranslator.getInstance().mapPreCarriageLabel("Payment Terms"));
            parameters.put("lbltpt", LabelTranslator.getInstance().mapPreCarriageLabel("despatch_mode"));
            parameters.put("lblgrno", LabelTranslator.getInstance().mapPreCarriageLabel("Vehicle No"));
        }
        // The F.O.E. setting runs afterwards, so its Location label wins over both earlier
        // transport labels.
        if (context.getCompanyProfile().usesFoeLabels()) {
            parameters.put("lblagent", "F.O.E.");
            parameters.put("lbltpt", "Location");
        }
        // Return type P labels the number Dr No., SR or 1 labels it Cr No., and anything else
        // labels it Inv No.
        if (invoice.getReturnType() != null && invoice.getReturnType().equals("P"))
        {
            parameters.put("lblinvoice_no", "Dr No.");
        } else if (invoice.getReturnType() != null && (invoice.getReturnType().equals("SR") || invoice.getReturnType().equals("1"))) {
            parameters.put("lblinvoice_no", "Cr No.");
        } else {
            parameters.put("lblinvoice_no", "Inv No.");
        }
    }

    /**
     * Shows a finished print. In normal mode it uses a titled preview window when previews are
     * enabled, else a PDF opened through the Windows command shell. In direct-view mode it uses a
     * ReportViewer whose second argument is false only for view mode 2.
     */
    private void showOrExport(JasperPrint jasperPrint)
    {
        File f;
        ReportViewer viewer = null;
        if (!this.directView) {
            if (context.isPreviewEnabled()) {
                String windowTitle;
                if (this.invoice.getReturnType() != null && this.invoice.getReturnType().equals("P"))
                {
                    windowTitle = "Purchase Return";
                } else if (this.invoice.getReturnType() != null && (this.invoice.getReturnType().equals("SR") || this.invoice.getReturnType().equals("1"))) {
                    windowTitle = "Sale Return";
                } else {
                    windowTitle = "Sale Invoice # " + this.invoice.getNumber();
                }
                viewer = new ReportViewer(context.getWindowWidth("V"), context.getWindowHeight("V"), jasperPrint, printSettings);
                viewer.setTitle(windowTitle);
                viewer.setVisible(true);
            } else {
                // The PDF goes into a prints folder under the netbeans.user property, created when
                // missing, and is named Sale_ plus the invoice number; cmd start opens it with a
                // window title. Any failure shows File already opened and returns.
                f = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                if (!f.exists()) {
                    f.mkdir();
                }
                try {
                    File pdfReport = new File(f.getAbsolutePath(), "\\Sale_" + invoiceNo + ".pdf");
                    OutputStream out = new FileOutputStream(pdfReport);
                    JasperExportManager.exportReportToPdfStream(jasperPrint, out);
                    out.close();
                    Runtime.getRuntime().exec("cmd /C start \"Sale Invoice # " + this.invoice.getNumber() + "\" \"" + pdfReport.getAbsolutePath() + "\"");
                } catch (Exception fnfe) {
                    fnfe.printStackTrace();
                    MessageDialogs.showError(null, "File already opened");
                    return;
                }
            }
        } else {
            if (printSettings != null && printSettings.getViewMode() == 2) {
                viewer = new ReportViewer(jasperPrint, false);
            } else {
                viewer = new ReportViewer(jasperPrint, true);
            }
        }
    }

    /**
     * Groups invoice lines by product group name for the per-group prints. Each line's amount is
     * rounded through AdcNumberFormatter in place. For formats 68, 69, 101, 161, 233 and 104,
     * quantity and rate are first recomputed from the sale quantity and sale rate through
     * calculator.applyRate with the product's purchase rate; format 69 also replaces the amount
     * with formatValueWith text and the old name with the formatted unit. The lines of the invoice
     * passed in are changed, and groups come out in Hashtable order.
     */
    private Hashtable<String, Vector> groupLinesByGroup(Invoice invoice,
            VoucherType settings)
    {
        Hashtable<String, Vector> lines = null;
        Vector items = invoice.getLines();
        Product item;
        String grpName;
        BigDecimal amt;
        InvoiceLine invItem;
        ProductGroup group;
        lines = new Hashtable<String, Vector>();
        CommonUtils utils = new CommonUtils();
        for (Object object : items)
        {
            invItem = (InvoiceLine) object;
            item = ((Product) context.getProducts().get(invItem.getItemId()));
            group = (ProductGroup) context.getProductGroups().get(item.getGroupId());
            grpName = group.getName();
            if (settings.getFormatCode() == 68 || settings.getFormatCode() == 69 ||
                    settings.getFormatCode() == 101 || settings.getFormatCode() == 161
                    || settings.getFormatCode() == 233 || settings.getFormatCode() == 104) {
                // recompute quantity and rate from the product's purchase rate
                BigDecimal qty = invItem.getSaleQuantity();
                BigDecimal pRate = item.getPurchaseRate();
                amt = invItem.getSaleRate();
                invItem.setQuantity(calculator.applyRate(pRate, qty));
                invItem.setRate(calculator.applyRate(item.getPurchaseRate(), amt));

                if (settings.getFormatCode() == 69) {
                    invItem.setAmount(formatValueWith(settings, invItem.getItemId(), invItem.getRate(), invItem.getQuantity(), false, invItem.getAmount(), null));
                    String q = calculator.formatUnit(settings, invItem.getUnitId());
                    invItem.setOldName(q);
                }
            }
            amt = invItem.getAmount();
            amt = AdcNumberFormatter.getDefault().setAmount(amt);
            invItem.setAmount(amt);
            // A group is created on first use of its name, and lines keep their invoice order
            // within the group.
            if (lines.get(grpName) != null)
            {
                ((Vector) lines.get(grpName)).add(invItem);
            } else {
                Vector<InvoiceLine> line = new Vector<InvoiceLine>();
                line.add(invItem);
                lines.put(grpName, line);
            }
        }
        return lines;
    }

    public final void setDuplicateMode(boolean b) {
        this.directView = b;
    }

    private boolean isCustomerCopy() {
        return customerCopy;
    }

    public final void setCustomerCopy(boolean copy) {
        this.customerCopy = copy;
    }

    /**
     * Builds a challan, annexure or layout print for this.invoice. Layout 0 prints a challan
     * chosen by challan type from the invoice lines; any other layout builds rows through addItem
     * and the format's grouping, then pages them. Returns null for layout 0 with a challan type of
     * 1 or less when headers are wanted, and after an error dialog on any exception.
     */
    private JasperPrint fillReport(VoucherType printSettings, HashMap reportSettings, boolean noHdr) {
        // lines is reset first, so rows from an earlier build are not reused.
        lines = new Vector();
        // These keys are set on the map passed in. Where the map is replaced below, the new map
        // supplies its own heading and number, and the hidden-address blanks do not carry over.
        reportSettings.put("invoice_heading", AmountFormatter.buildHeading(printSettings, (Account) context.getAccounts().get(this.invoice.getPartyId()), noHdr));
        reportSettings.put("invoice_no", invoiceNo);
        if (printSettings.getHideAddress() == 1) {
            reportSettings.put("name", "");
            reportSettings.put("address", "");
        }

        JasperReport compiledReport;
        Vector loadedLines;
        try {
            // Layout 0 means a challan. A challan type of 1 or less prints nothing unless noHdr is
            // set.
            if (printSettings.getLayoutId() == 0) {
                if (printSettings.getChallanType() <= 1 && !noHdr) {
                    return null;
                }
                if (printSettings.getChallanType() == 6 || printSettings.isMrpChallan()) {
                    collectMrpLines(this.invoice, printSettings, true);
                } else {
                    String remarks;
                    String batchNo;
                    // Each line's amount is overwritten with formatValueWith text that includes
                    // the lot ticket label, and quantity, rate, print code and print name are
                    // reset for printing. These changes are made on the invoice's own lines.
                    for (Object line : this.invoice.getLines()) {
                        String printName = "";
                        Product item = ((Product) context.getProducts().get(((InvoiceLine) line).getItemId()));
                        LotTicket lotTickit = (LotTicket) context.getLotTickets().get(((InvoiceLine) line).getLotTicketId());
                        if (lotTickit != null)
                        {
                            printName = lotTickit.getLabel();
                        }
                        ((InvoiceLine) line).setAmount(formatValueWith
                        (printSettings, ((InvoiceLine) line).getItemId(),
                        ((InvoiceLine) line).getRate(), ((InvoiceLine) line).getQuantity(),
                        true, ((InvoiceLine) line).getAmount(), printName));
                        // The sale quantity is rounded to whole units; when NumberUtil.compare
                        // against null does not return 1 for it, quantity 1 is printed instead.
                        BigDecimal qty = calculator.round(0, ((InvoiceLine) line).getSaleQuantity());
                        ((InvoiceLine) line).setRate(calculator.round
                        (context.getDecimalPlaces(((InvoiceLine) line).getItemId()), ((InvoiceLine) line).getSaleRate()));
                        ((InvoiceLine) line).setQuantity(NumberUtil.compare(qty, null) == 1 ? qty : BigDecimal.ONE);
                        ((InvoiceLine) line).setPrintCode(item.getPrintCode());
                        ((InvoiceLine) line).setPrintName(item.getPrintName());
                        // With the batch option on, remarks and batch number are joined by a
                        // space; without it, detail text is cleared unless the voucher keeps
                        // details.
                        if (printSettings.isAppendBatch()) {
                            remarks = ((InvoiceLine) line).getRemarks() != null ? ((InvoiceLine) line).getRemarks() : "";
                            batchNo = ((InvoiceLine) line).getBatchNo();

                            ((InvoiceLine) line).setDetailText(remarks + " " + batchNo);

                        } else if (!printSettings.isKeepDetails()) {
                            ((InvoiceLine) line).setDetailText((String) null);
                        }
                        CodeConverter.getInstance().convert((InvoiceLine) line, printSettings);
                        lines.add(line);
                    }
                }

                // Report file by challan type: 5 gives the picking slip, 3 the invoice details, 2
                // and any other type the quantity challan, 70 the packing slip, and 6 or an MRP
                // challan the MRP challan.
                compiledReport = printSettings.getChallanType() == 5 ?       //Picking Slip
                                        new ReportLoader().load(printSettings, "/com/as/report/objects/PickingSlip.rep") :
                                            printSettings.getChallanType() == 3 ?
                                        new ReportLoader().load(printSettings, "/com/as/report/objects/InvoiceDetails.rep") :
                                            printSettings.getChallanType() == 2 ?
                                        new ReportLoader().load(printSettings, "/com/as/report/objects/qtychallan.rep") :
                                            printSettings.getChallanType() == 70 ?
                                        new ReportLoader().load(printSettings, "/com/as/report/objects/SmallInvoiceFloatDetails(Border)Packing slip.rep") :
                                            printSettings.getChallanType() == 6 || printSettings.isMrpChallan() ?
                                        new ReportLoader().load(printSettings, "/com/as/report/objects/Mrp_challan.rep") :
                                        new ReportLoader().load(printSettings, "/com/as/report/objects/qtychallan.rep");
                // Paging follows other formats' rules, always with splitByTax false: types 5 and 3
                // page as format 8 (a page sized to the line count), MRP challans as format 37
                // (one page), 2 and any other type as format 6 (22 rows), and 70 as format 70 (26
                // rows plus rows for rates and notes).
                if (printSettings.getChallanType() == 5) {
                    //Picking Slip
                    loadedLines = buildLines(8, false, printSettings);
                } else if (printSettings.getChallanType() == 3) {
                    loadedLines = buildLines(8, false, printSettings);
                } else if (printSettings.getChallanType() == 2) {
                    loadedLines = buildLines(6, false, printSettings);
                } else if (printSettings.getChallanType() == 70) {
                    loadedLines = buildLines(70, false, printSettings);
                } else if (printSettings.getChallanType() == 6 || printSettings.isMrpChallan()) {
                    loadedLines = buildLines(37, false, printSettings);
                } else {
                    loadedLines = buildLines(6, false, printSettings);
                }
            } else {
                // For layout formats, the compiled report comes from ReportBuilder with the layout
                // code nextLayoutCode gives for local supply.
                compiledReport = ReportBuilder.build(printSettings, nextLayoutCode(printSettings.getLayoutId()), false);
                if (printSettings.getLayoutId() == 242 || printSettings.getLayoutId() == 243 || printSettings.getLayoutId() == 244) {
                    buildLookupRows(this.invoice, printSettings, noHdr);
                    loadedLines = lines;
                } else {
                    // addItem runs with the alternate flag, so mode comes from the voucher's
                    // alternate code. Afterwards 125 and 185 regroup by brand, 206 and 241 rebuild
                    // rows per item and rate, and 227 merges by code and width.
                    addItem(this.invoice, printSettings, true);
                    switch (printSettings.getLayoutId()) {
                        case 125:case 185:regroupRows(printSettings);
                                           break;
                        case 206:case 241: buildItemRows(this.invoice, printSettings, true);
                                           break;
                        case 227:groupByCodeAndWidth(this.invoice, printSettings);
                    }

                    if (printSettings.getLayoutId() == 19 || printSettings.getLayoutId() == 234 || printSettings.getLayoutId() == 162) {
                        Collections.sort(lines, new ItemCodeDateComparator(this));
                    }

                    // Paging uses the voucher's grouped flag as splitByTax. The parameter map is
                    // rebuilt after paging, so totalPages is the copyCount just computed and
                    // totalEntries counts the padded rows.
                    loadedLines = buildLines(printSettings.getLayoutId(), printSettings.isGrouped(), printSettings);
                    reportSettings = buildPrintMap(printSettings, null, copyCount, loadedLines.size(), true);
                }
            }
            // Layout 50 sorts after paging, so the padding rows take part in the sort.
            if (printSettings.getLayoutId() == 50) {
                    Collections.sort(loadedLines, new CompositeComparator(this));
            }
            ReportDataSource dataSource = new ReportDataSource(loadedLines);
            // Adds adjustments, advance, freight, round-off and other charges to whatever total
            // the row builders left, then spells that total in capitals for Amt_word.
            this.total = this.total.add(NumberUtil.nullToZero(adjustmentsTotal).
            add(NumberUtil.nullToZero(baseAmount).add(NumberUtil.nullToZero(this.advanceTotal)).add(NumberUtil.nullToZero(this.invoice.getFreightAmount()).
            add(NumberUtil.nullToZero(this.invoice.getRoundOffAmount())).add(NumberUtil.nullToZero(this.invoice.getOtherCharges())))));
            reportSettings.put("Amt_word", calculator.toWords(this.total, false, null).toUpperCase());
            // Print mode 12 with layout 197 prints no amount in words.
            if (printSettings.getPrintMode() == 12 && printSettings.getLayoutId() == 197) {
                reportSettings.put("Amt_word", "");
            }
            // Layout 107 prints as a customer copy headed Invoice. For a known customer on an
            // unapproved invoice, a line with the balance payable is appended to notes unless
            // NumberUtil.compare finds the balance equal against null; the notes end with a single
            // closing tag.
            if (printSettings.getLayoutId() == 107)
            {
                Account customer = (Account) context.getAccounts().get(this.invoice.getCustomerId());
                reportSettings.put("invoice_heading", "Invoice");
                reportSettings.put("rep_heading", "Customer Copy");
                if (customer != null) {
                    reportSettings.put("notes",
                    ((reportSettings.get("notes") == null ? "<html>" : reportSettings.get("notes"))
                    + (NumberUtil.compare(customer.getBalance(), null) == 0 ?
                    "" : (!isApproved(this.invoice) ?
                    " <font size =\"3\"> <b> The balance payable including this invoice is " +
                    NumberUtil.format(customer.getBalance()) + "</font>" : ""))).replace("</html>", "") + "</html>");
                }
            }
            JasperPrint jasperPrint = JasperFillManager.fillReport(compiledReport, reportSettings, dataSource);
            return jasperPrint;
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(context.getMainFrame(), "Error in compilation of sale printing of Annexure.");
            return null;
        }
    }

    // Appends total rows, tax breakdowns and additional heads to the
    // exp1Buf/exp3Buf label/amount fragments.
    private void appendTotalsHtml(VoucherType vtype, boolean exportFlag) {
        // Both columns open here; each later row adds a TR/TD cell to each column, and only the
        // closing total row ends them.
        exp1Buf.append("<HTML>");
        exp3Buf.append("<HTML>");

        // totalDC sums the negative entries of itemsById, which lowers Amount Before Tax. Example:
        // a net amount of 1000 with one -50 entry prints 950.
        BigDecimal totalDC = BigDecimal.ZERO;

        Vector<InvoiceLine> temp = new Vector<InvoiceLine>();
        for (Enumeration e = itemsById.elements(); e.hasMoreElements();) {
            InvoiceLine currItem = (InvoiceLine) e.nextElement();
            // sum up the negative amounts
            if (NumberUtil.compare(currItem.getAmount(),
                    new BigDecimal(0)) == -1) {

                totalDC = totalDC.add(currItem.getAmount());
            }

            temp.add(currItem);
        }

        // sort temp to get order right
        Collections.sort(temp, new ItemOrderComparator(this));

        // printing summary in vtypes which do not have product
        // amount Before tax
        if (AmountFormatter.getInstance().isSummaryVoucher(vtype.getCode())) {
            exp1Buf.append("<TR><TD>").append(" Amount Before Tax ").append("</TD>");
            // Code 113 also multiplies Amount Before Tax by the voucher factor.
            if (vtype.getCode() == 113) {
                exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(
                        AdcNumberFormatter.getDefault().setAmount(invoice.getNetAmount()).add(totalDC).multiply(vtype.getFactor()), "IV")).append("</TD>");
            } else {
                exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(
                        AdcNumberFormatter.getDefault().setAmount(invoice.getNetAmount()).add(totalDC), "IV")).append("</TD>");
            }
        }
        Hashtable<String, BigDecimal> taxAmountMap = new Hashtable<String, BigDecimal>();
        // The state flag passed in is false; whether tax is printed as IGST or split in halves
        // comes from the TaxCalculation that GstHelper returns for the amount and place of supply.
        boolean IS_INTER_STATE = false;
        TaxCalculation taxCalculation = GstHelper.getInstance().buildTaxCalculation(getAmount(true), IS_INTER_STATE, invoice.getPlaceOfSupply());
        Ledger igstLedger = GstHelper.getInstance().getTaxLedger(getAmount(true), IS_INTER_STATE, invoice.getPlaceOfSupply());
        Account2 cgstLedger = GstHelper.getInstance().getCgstLedger();
        for (InvoiceLine item : temp) {
            RateDefinition rateDef = context.getRateDefinition(item.getTaxId());
            // Entries with no rate definition on summary vouchers: a positive amount goes wholly
            // under igstLedger's name when inter-state, or half under igstLedger's name and half
            // under cgstLedger's name otherwise, halved in double arithmetic. Example: 180 adds 90
            // to each.
            if (rateDef == null) {
                if (AmountFormatter.getInstance().isSummaryVoucher(vtype.getCode())) {
                    if (NumberUtil.compare(item.getAmount(), new BigDecimal(0)) == 1) {
                        // handle for igst
                        if (taxCalculation.isInterState() == true) {
                            BigDecimal clsBal = (BigDecimal) taxAmountMap.get(igstLedger.getName());
                            clsBal = AdcNumberFormatter.getDefault().setAmount(clsBal).add(item.getAmount());
                            taxAmountMap.put(igstLedger.getName(), clsBal);
                        } //handle for cgst
                        else {
                            BigDecimal cgstclsBal = (BigDecimal) taxAmountMap.get(igstLedger.getName());
                            cgstclsBal = AdcNumberFormatter.getDefault().setAmount(cgstclsBal).add(calculator.toDecimal(new Double(item.getAmount().doubleValue() / 2)));
                            taxAmountMap.put(igstLedger.getName(), cgstclsBal);
                            //handle sgst
                            BigDecimal sgstclsBal = (BigDecimal) taxAmountMap.get(cgstLedger.getName());
                            sgstclsBal = AdcNumberFormatter.getDefault().setAmount(sgstclsBal).add(calculator.toDecimal(new Double(item.getAmount().doubleValue() / 2)));
                            taxAmountMap.put(cgstLedger.getName(), sgstclsBal);
                        }
                    }
                } else {
                    // only these voucher categories print their tax rows
                    if (vtype.getCategory() == 5
                            || vtype.getCategory() == 6
                            || vtype.getCategory() == 10
                            || vtype.getCategory() == 11
                            || vtype.getCategory() == 9) {
                        // Export builds on base code 133 pass false as the tax-row flag. Codes
                        // outside the listed ones pass true, with the amount scaled by the factor
                        // for code 214 and for line type 1 on 111, 224 and 204; the listed codes
                        // pass false. The alternate-format call always receives the unscaled
                        // amount.
                        if (exportFlag && vtype.getBaseCode() == 133) {
                            if (AmountFormatter.getInstance().isAlternateFormat(vtype.getBaseCode())) {
                                AmountFormatter.getInstance().appendTaxRowsAlternate(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply());
                            } else {
                                AmountFormatter.getInstance().appendTaxRows(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply(), multiplier);
                            }
                        } else if (vtype.getCode() != 129
                                && vtype.getCode() != 151
                                && vtype.getCode() != 196
                                && vtype.getCode() != 213
                                && vtype.getCode() != 191
                                && vtype.getCode() != 198
                                && vtype.getCode() != 133) {
                            InvoiceLine showItem = item;
                            BigDecimal tsSumAmount = showItem.getAmount();
                            if ((vtype.getCode() == 111
                                    || vtype.getCode() == 224
                                    || vtype.getCode() == 204) && showItem.getLineType() == 1) {
                                tsSumAmount = tsSumAmount.multiply(vtype.getFactor());
                            }
                            if (vtype.getCode() == 214) {
                                tsSumAmount = tsSumAmount.multiply(vtype.getFactor());
                            }

                            if (AmountFormatter.getInstance().isAlternateFormat(vtype.getCode())) {
                                AmountFormatter.getInstance().appendTaxRowsAlternate(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), true, exchangeRate, invoice.getPlaceOfSupply());
                            } else {
                                AmountFormatter.getInstance().appendTaxRows(item.getTaxId(), tsSumAmount, item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), true, exchangeRate, invoice.getPlaceOfSupply(), multiplier);
                            }
                        } else {
                            if (AmountFormatter.getInstance().isAlternateFormat(vtype.getCode())) {
                                AmountFormatter.getInstance().appendTaxRowsAlternate(item.getTaxId(), item.getAmount(), item.getTaxRate(),
                                        vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply());
                            } else {
                                AmountFormatter.getInstance().appendTaxRows(item.getTaxId(), item.getAmount(), item.getTaxRate(), vtype, exp1Buf, exp3Buf, invoice.getNetAmount(), invoice.getTaxableAmount(), getAmount(true), false, exchangeRate, invoice.getPlaceOfSupply(), multiplier);
                            }
                        }
                    }
                }
            } else {
                // printing summary for tax forms
                exp1Buf.append("<TR><TD>").append(rateDef.getName()).append("</TD>");
                exp3Buf.append("<TR><TD>").append(
                        AdcNumberFormatter.getDefault().setAmount(item.getAmount(), "IV")).append("</TD>");
            }
        }

        // A Cess row is printed only when cessAmount is above zero, labelled with cessRateText.
        if (NumberUtil.valueOrZero(cessAmount).doubleValue() > 0) {
            exp1Buf.append("<TR><TD>Cess @ " + cessRateText + "</TD>");
            exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(cessAmount, "IV")).append("</TD>");
        }
        // add tax to printing
        Iterator taxIter = taxAmountMap.entrySet().iterator();
        // Ledger totals from the summary branch print after the per-entry rows, in Hashtable
        // order.
        while (taxIter.hasNext()) {
            Map.Entry currTax = (Map.Entry) taxIter.next();
            exp1Buf.append("<TR><TD>").append((String) currTax.getKey()).append("</TD>");
            exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((BigDecimal) currTax.getValue(), "IV")).append("</TD>");
        }
        // additional heads of the invoice
        BigDecimal discountAmount = BigDecimal.ZERO;
        // Additional heads with a ledger print credit minus debit, divided by exchangeRate to
        // three places and, on code 214, multiplied by the factor. The same figures are summed
        // into discountAmount for the code 111, 224 and 204 total. Example: credit 100 and debit 0
        // at rate 1 print 100.000.
        if (invoice.getAdditions() != null && !invoice.getAdditions().isEmpty() && vtype.isAdditionsHidden() != true) {

            for (InvoiceLine aItem : (Vector<InvoiceLine>) invoice.getAdditions()) {
                InvoiceLine aditem = (InvoiceLine) aItem;
                if (aditem.getLedgerId() > 0) {
                    exp1Buf.append("<TR><TD>").append(((Ledger) context.getLedgers().get(aditem.getLedgerId())).getName()).append("</TD>");

                    if (vtype.getCode() == 214) {
                        exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP).multiply(NumberUtil.valueOrZero(vtype.getFactor())), "IV")).append("</TD>");
                        discountAmount = discountAmount.add(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP).multiply(NumberUtil.valueOrZero(vtype.getFactor())), "IV"));
                    } else {
                        exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</TD>");
                        discountAmount = discountAmount.add(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(aditem.getCredit()).subtract(AdcNumberFormatter.getDefault().setAmount(aditem.getDebit())).divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV"));
                    }
                }
            }

        }

        // Round-off prints when NumberUtil.compare against null is not 0, divided by exchangeRate.
        if (NumberUtil.compare(invoice.getRoundOff(), null) != 0) {
            exp1Buf.append("<TR><TD>").append(" Disc./ Roundoff ").append("</TD>");
            exp3Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getRoundOff().divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</TD>");
        }

        exp1Buf.append("<TR><TD><B>").append(" Invoice Total ").append("</B></TD>").append("</HTML>");
        // Invoice Total: factor 1 or codes 45, 215 and 217 divide the invoice total by
        // exchangeRate; other codes, except 111, 224 and 204, multiply it by the factor; those
        // three rebuild it as taxable amount times factor plus tax, other tax, additional heads
        // and round-off. Example: taxable 1000 at factor 0.5 with tax 90, heads 10 and round-off
        // 0.4 gives 600.4.
        if (NumberUtil.compare(vtype.getFactor(), BigDecimal.ONE) == 0 || vtype.getCode() == 45 || vtype.getCode() == 215 || vtype.getCode() == 217) {
            exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal()).divide(exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</B></TD>").append("</HTML>");
        } else if (vtype.getCode() != 111 && vtype.getCode() != 224 && vtype.getCode() != 204) {
            exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal().multiply(NumberUtil.valueOrZero(vtype.getFactor())), "IV")).append("</B></TD>").append("</HTML>");
        } else {
            exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableAmount()).multiply(vtype.getFactor()).add(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount())).add(AdcNumberFormatter.getDefault().setAmount(invoice.getOtherTaxAmount())).add(AdcNumberFormatter.getDefault().setAmount(discountAmount)).add(invoice.getRoundOff()), "IV")).append("</B></TD>").append("</HTML>");
        }
    }

    /**
     * Describes the tax structure for line item indexes.
     *
     * @param cl the line item
     * @return formatted tax description
     */
    private String describeTaxRates(LineItem cl) {
        // A line with no tax group gives an empty string; a group whose taxes are all hidden gives
        // just the two HTML tags.
        if (cl.getTaxGroupId() == 0) {
            return "";
        }
        Vector groupTaxes = (Vector) context.getTaxGroups().get(cl.getTaxGroupId());
        // describe the tax in this sale
        String ret = "<HTML>";
        for (int i = 0; i < groupTaxes.size(); i++) {
            GroupTax t = (GroupTax) groupTaxes.elementAt(i);
            if (!t.isHidden()) {
                // <HTML> (4.5/= 3.4/= 1.23% )</HTML>
                ret = ret + " (";
                // Each visible tax adds a bracket holding its rate and its additional rate, each
                // only when above zero, followed by /= for rate type 1 and % otherwise. Example: a
                // 12 percent rate with no additional rate adds (12% ), with the number as
                // setAmount formats it.
                ret = ret + ((t.getRate().doubleValue() > 0) ? AdcNumberFormatter.getDefault().setAmount(t.getRate()) + ((t.getRateType() == 1L) ? "/= " : "% ") : "");
                ret = ret + ((t.getAdditionalRate().doubleValue() > 0) ? AdcNumberFormatter.getDefault().setAmount(t.getAdditionalRate()) + ((t.getAdditionalRateType() == 1L) ? "/= " : "% ") : "");
                ret = ret + ") ";
            }
        }
        ret = ret + "</HTML>";
        return ret;
    }

    /**
     * Fills the Jasper report using the supplied data, logging any JRException.
     *
     * @param jasperReport the compiled report
     * @param params report parameters
     * @param dataSource data source for the report fields
     * @return the filled print, or null if filling failed
     */
    private static JasperPrint fillReport(
            java.io.InputStream jasperReport,
            HashMap params,
            JRDataSource dataSource) {
        JasperPrint jasperPrint = null;
        try {
            // Only JRException is caught; other runtime exceptions reach the caller.
            jasperPrint = JasperFillManager.fillReport(jasperReport, params, dataSource);
        } catch (JRException ex) {
            Logger.getLogger(LineItemBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }
        return jasperPrint;
    }

    /**
     * Looks up the list price for an item and party through CodeConverter.lookupPrice with the
     * invoice's price list. Voucher code 11 and a missing price record give zero. A special price
     * that NumberUtil.compare puts above null wins over the normal price. The third argument is
     * passed through unchanged: addItem passes the branch id and the row builders pass the
     * transaction date.
     */
    private BigDecimal lookupRateAmount(long vprctId, long itemId, long cti) {

        if (invoice.getVoucherCode() == 11) {
            return BigDecimal.ZERO;
        }

        PriceRecord pvpri = CodeConverter.getInstance().lookupPrice(itemId, vprctId, cti, invoice.getPriceListId());

        if (pvpri != null) {
            if (NumberUtil.compare(pvpri.getSpecialPrice(), null) == 1) {
                return AdcNumberFormatter.getDefault().setAmount(pvpri.getSpecialPrice());
            } else {
                return AdcNumberFormatter.getDefault().setAmount(pvpri.getPrice());
            }

        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Passes false as isUnit and null as the last two arguments, so decimals follow the display
     * mode and the general branch of formatValueWith gets no exchange rate and no sales-rep text.
     */
    private String formatValue(VoucherType vtype, long treatAsMoney, long ced, long pc, boolean unitFormat) {
        return formatValueWith(vtype, treatAsMoney, ced, pc, false, null, null);
    }

    /**
     * Formats text through calculator by display mode: 13 with General labels; 31 with the primary
     * group name from ced (General when 0) and a secondary label; 32 with a primary label and the
     * secondary group name from numberCinDisplay (empty when 0); 40 with a looked-up value scaled
     * to whole units; any other mode with customExchangeRate and salesRepMobile. At every call in
     * this class, treatAsMoney receives the item id.
     */
    private String formatValueWith(VoucherType vtype, long treatAsMoney,
            long ced, long numberCinDisplay, boolean isUnit, java.math.BigDecimal customExchangeRate, String salesRepMobile) {
        // isUnit only picks the decimals, from the unit display mode; the branch below is still
        // chosen by the plain display mode.
        int numOfDecimals = isUnit == false ? vtype.getDisplayMode() : vtype.getUnitDisplayMode();

        if (vtype.getDisplayMode() == 13)
        {
            return this.calculator.format(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, "General", "General") + "";
        } else if (vtype.getDisplayMode() == 31)
        {
            return this.calculator.format(numOfDecimals, vtype.isSymbolShown(),
                    treatAsMoney, ced > 0L ? ((PrimaryGroup) AppContext.getInstance().getPrimaryGroups().get(ced)).getName() : "General", NumberUtil.secondaryLabel(numberCinDisplay, vtype.getSecondaryLabelMode()));
        } else if (vtype.getDisplayMode() == 32)
        {
            return this.calculator.format(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, NumberUtil.primaryLabel(ced, vtype.getPrimaryLabelMode()),
                    numberCinDisplay > 0L ? ((SecondaryGroup) AppContext.getInstance().getSecondaryGroups().get(numberCinDisplay)).getName() : "");
        } else if (vtype.getDisplayMode() == 40)
        {
            return this.calculator.formatDetailed(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, NumberUtil.primaryLabel(ced, vtype.getPrimaryLabelMode()),
                    numberCinDisplay > 0L ? NumberUtil.secondaryLabel(numberCinDisplay, vtype.getSecondaryLabelMode()) : "", this.calculator.withScale(0, CodeConverter.getInstance().lookupValue(treatAsMoney, ced, numberCinDisplay, true)),
                    null);
        } else {
            return this.calculator.formatDetailed(numOfDecimals, vtype.isSymbolShown(), treatAsMoney, NumberUtil.primaryLabel(ced, vtype.getPrimaryLabelMode()),
                    NumberUtil.secondaryLabel(numberCinDisplay, vtype.getSecondaryLabelMode()), customExchangeRate, salesRepMobile);
        }
    }

    /**
     * Builds one printable LineItem per invoice line into lines and, when the voucher shows
     * amounts, merges them into itemsByCode. It also resets and refills total, discount,
     * discountTotal, cessAmount, rowTotal, firstRow, lineCount and the itemsById tax summary. mode
     * is the alternate code when isAlternate is true, else the type code, and most fields depend
     * on it; a few checks read the type code directly, so they also apply to alternate builds.
     * Invoice lines are changed too: the remark for mode 207 and the net value for every line.
     */
    private void addItem(Invoice inv, VoucherType vouType, boolean isAlternate) {
        firstRow = 0;
        lineCount = 0;
        BigDecimal zero = BigDecimal.ZERO;
        // The loop walks a clone of the line vector, but Vector.clone is shallow, so the elements
        // are the invoice's own lines.
        Vector vector = (Vector) inv.getLines().clone();
        int mode = isAlternate ? vouType.getAlternateCode() : vouType.getTypeCode();
        lines = new Vector<>();
        itemsByCode = new Hashtable<>();
        discountTotal = BigDecimal.ZERO;
        discount = BigDecimal.ZERO;
        this.total = BigDecimal.ZERO;
        cessAmount = BigDecimal.ZERO;
        rowTotal = BigDecimal.ZERO;
        cessRateText = "";
        cachedDetails = null;
        // Without FeatureFlags the tax summary is rebuilt; with it, the earlier table stays and
        // nothing is added to it.
        if (!FeatureFlags.isEnabled()) {
            itemsById = new Hashtable<>();
        }
        // exchangeRate changes only for these codes and keeps its earlier value for all others.
        if (mode == 35 || mode == 240 || vouType.getTypeCode() == 137) {
            exchangeRate = ValueFormatter.compare(inv.getExchangeRate(), BigDecimal.ZERO) == 1 ? inv.getExchangeRate() : BigDecimal.ONE;
        }
        for (LineItem item : (Vector<LineItem>) vector) {
            tagId1 = 0L;
            tagId2 = 0L;
            int lineFlag = 0;
            // Each line's item id and group id must be present in the context maps, because master
            // and grp are used directly below.
            ItemMaster master = (ItemMaster) context.getItemMap().get(item.getItemId());
            ItemGroup grp = (ItemGroup) context.getGroupMap().get(item.getGroupId());

            LineItem newItem = new LineItem();
            newItem.setSourceLine(item.getSourceLine());
            PayrollEmployee employee = (PayrollEmployee) context.getPayrollMap().get(item.getEmployeeId());
            // Type code 120 appends the line's date in braces, read as yyyy-MM-dd and formatted by
            // ValueFormatter.
            if (vouType.getTypeCode() == 120) {
                newItem.setDescription(
                        formatValueWith(vouType,
                                item.getItemId(),
                                item.getDimensionId(),
                                item.getExtraId(),
                                false,
                                item.getAmount(),
                                employee != null ? employee.getDisplayName() : ""
                        )
                        + (item.getDateText() != null ? " {" + formatter.formatDate(parseDate(item.getDateText())) + "}" : "")
                );
            } else {
                newItem.setDescription(
                        formatValueWith(vouType,
                                item.getItemId(),
                                item.getDimensionId(),
                                item.getExtraId(),
                                isAlternate,
                                item.getAmount(),
                                employee != null ? employee.getDisplayName() : ""
                        )
                );
            }

            // Every line's net amount joins cessAmount; cessRateText keeps the label of the last
            // line whose secondary id is a cess rate.
            cessAmount = cessAmount.add(ValueFormatter.format(item.getNetAmount()));
            if (GstHelper.getInstance().isCessRate(item.getSecondaryId())) {
                TaxLabelCache.getInstance();
                cessRateText = TaxLabelCache.labelOf(item.getSecondaryId());
            }
            // Mode 207 writes the note plus the period label, or Store when the store key is 0,
            // into the invoice line's remark.
            if (mode == 207) {
                item.setRemark((item.getNote() != null ? item.getNote() : "") + (item.getStoreKey() > 0L
                                ? " " + ((PeriodInfo) context.getPeriodMap().get(item.getStoreKey())).getDisplayLabel()
                                : " Store")
                );
            }

            // price column name: graded rate or account name
            if (mode != 16 && mode != 71 && mode != 75 && mode != 210 && mode != 177 && mode != 136 && mode != 174 && mode != 175
                    && mode != 203 && mode != 100 && mode != 226
                    || (isAlternate ? !vouType.showAltAmount() : !vouType.showAmount())) {
                // In the name-column test above, && binds tighter than ||, so this branch runs for
                // modes outside the list, or for any mode when the amount column is hidden.
                // Invoice type 11 takes just the account name. Otherwise a graded item adds (%) or
                // (Q), with an extra amount of net value times rate over 100, or quantity times
                // the flat amount. Example: net value 200 at grade rate 5 gives 10.
                if (inv.getType() != 11) {
                    GradeItemRequest gradeItem;
                    if ((gradeItem = ActionPermissions.getInstance().findGradeItem(item.getItemId(), inv.getCustomerId(), inv.getBranchId(), inv.getStoreId())) != null) {
                        newItem.setName(
                                ((Account) context.getAccountMap().get(master.getAccountId())).getAccountName()
                                + (gradeItem != null ? (ValueFormatter.compare(gradeItem.getRateValue(), null) == 1 ? "(%)" : "(Q)") : ""));
                        newItem.setExtraAmount(ValueFormatter.format(
                                ValueFormatter.compare(gradeItem.getRateValue(), null) == 1 ? item.getNetValue().multiply(gradeItem.getRateValue()).divide(new BigDecimal(100))
                                        : item.getQuantity().multiply(ValueFormatter.format(gradeItem.getFlatAmount()))));
                    } else {
                        newItem.setName(((Account) context.getAccountMap().get(master.getAccountId())).getAccountName());
                        newItem.setExtraAmount(ValueFormatter.format(item.getOrderAmount()));
                        //0 for rate 1 for amount
                        if (item.getPairId() > 0L) {
                            // param is the raw pair id for mode 59. For other modes it is 0 when
                            // ValueFormatter.isFlagSet reports the pair id and 1 otherwise.
                            if (mode == 59) {
                                newItem.setParam(item.getPairId());
                            } else {
                                newItem.setParam(ValueFormatter.isFlagSet(item.getPairId()) ? 0L : 1L);
                            }
                        }
                    }
                } else {
                    newItem.setName(((Account) context.getAccountMap().get(master.getAccountId())).getAccountName());
                }
            } else {
                // Listed modes with the amount column shown print Nett, or the next account of a
                // graded item.
                GradeItemRequest gradeItem;
                if ((gradeItem = ActionPermissions.getInstance().findGradeItem(master.getIdKey(), inv.getCustomerId(), inv.getBranchId(), inv.getStoreId())) == null) {
                    newItem.setName("Nett");
                } else {
                    newItem.setName(((Account) context.getAccountMap().get(gradeItem.getNextId())).getAccountName());
                }
            }

            if (mode == 59) {
                newItem.setExtraAmount(ValueFormatter.format(item.getOrderAmount()));
            }

            // The rate comes from lookupRateAmount, except for type codes 94, 178 and 110 and
            // modes 165 and 232, which keep the line's own rate.
            if (vouType.getTypeCode() != 94 && mode != 165 && vouType.getTypeCode() != 178 && mode != 232 && vouType.getTypeCode() != 110) {
                long customerId = inv.getCustomerId();
                master.getAccountId();
                newItem.setRate(lookupRateAmount(customerId, item.getItemId(), inv.getBranchId()));
            } else {
                newItem.setRate(item.getRate());
            }

            newItem.setItemId(item.getItemId());
            newItem.setDimensionId(item.getDimensionId());
            newItem.setDimensionName(formatter.dimensionName(item.getDimensionId()));
            newItem.setExtraName(formatter.extraName(item.getExtraId()));
            newItem.setExtraId(item.getExtraId());
            if (vouType != null && vouType.showItemGroup()) {
                // Group 21 takes its label from the item's HSN label.
                if (item.getGroupId() == 21L) {
                    newItem.setGroupLabel(master.getHsnLabel());
                } else {
                    newItem.setGroupLabel(grp.getGroupLabel());
                }
            }

            // These modes take description and label from the item master and blank any dimension
            // or extra name that reads General.
            if (mode == 197 || mode == 231 || mode == 235 || mode == 206 || mode == 198) {
                newItem.setDescription(master.getDescription());
                newItem.setLabel(master.getSymbol());
                newItem.setDimensionName(ValueFormatter.dimensionLabel(item.getDimensionId(), false).equals("General") ? "" : ValueFormatter.dimensionLabel(item.getDimensionId(), false));
                newItem.setExtraName(ValueFormatter.extraLabel(item.getExtraId(), false).equals("General") ? "" : " " + ValueFormatter.extraLabel(item.getExtraId(), false));
            }

            //price
            newItem.setAmount(ValueFormatter.format(item.getAmount().divide(exchangeRate, 3, RoundingMode.HALF_UP)));
            if (mode == 88 || mode == 89) {
                ItemMaster mast = (ItemMaster) AppContext.getInstance().getItemMap().get(item.getItemId());
                newItem.setDimensionName(formatter.dimensionName(item.getDimensionId()));
                newItem.setDimension(inv.getAddress().getText() != null ? inv.getAddress().getText() : "");
                newItem.setNote(mast.getSymbol());
            }

            if (mode == 187) {
                String dimensionText = ValueFormatter.dimensionLabel(item.getDimensionId(), false).equals("General") ? "" : ValueFormatter.dimensionLabel(item.getDimensionId(), false);
                newItem.setDimensionName(dimensionText
                        + (ValueFormatter.extraLabel(item.getExtraId(), false).equals("General") ? "" : " " + ValueFormatter.extraLabel(item.getExtraId(), false)));
            }

            // Line value: modes 45, 215 and 217 use amount times multiplier; mode 3 on tax
            // invoices uses the party's account rate; modes 165, 214 and 173 use the variant rate;
            // all others use the line's own value.
            if (mode != 45 && mode != 215 && mode != 217) {
                if (mode == 3 && vouType.isTaxInvoice()) {
                    ActionPermissions.getInstance();
                    newItem.setLineValue(
                            ActionPermissions.accountRate((Account2) context.getAccount2Map().get(inv.getCustomerId()), (ItemMaster) context.getItemMap().get(item.getItemId()))
                    );
                } else if (mode != 165 && mode != 214 && mode != 215 && mode != 217 && mode != 173) {
                    newItem.setLineValue(ValueFormatter.format(item.getLineValue()));
                } else {
                    ActionPermissions.getInstance();
                    newItem.setLineValue(ActionPermissions.variantRate(master.getIdKey(), item.getDimensionId(), item.getExtraId(), true));
                }
            } else {
                newItem.setLineValue(ValueFormatter.format(ValueFormatter.toDecimal(item.getAmount()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
            }

            newItem.setNetValue(ValueFormatter.format(item.getNetValue()));
            newItem.setTaxValue(ValueFormatter.format(item.getTaxValue()));
            newItem.setCessValue(ValueFormatter.format(item.getCessValue()));
            newItem.setParam(item.getFlagCode());
            newItem.setRemark(item.getRemark());
            newItem.setLabel(item.getLabel());

            // Modes 113 and 204 scale tax and cess by the multiplier.
            if (mode == 113 || mode == 204) {
                newItem.setTaxValue(ValueFormatter.format(item.getTaxValue()).multiply(vouType.getMultiplier()));
                newItem.setCessValue(ValueFormatter.format(item.getCessValue()).multiply(vouType.getMultiplier()));
            }

            // apply the voucher's multiplier
            if (mode != 215 && mode != 217 && ValueFormatter.compare(vouType.getMultiplier(), BigDecimal.ONE) != 0) {

                // A multiplier other than 1 scales the printed values, except in modes 215 and
                // 217: mode 45 scales the line value, and other modes scale amount and net value,
                // plus tax and cess in mode 122. Mode 204 then zeroes tax for a rate of type -2,
                // and every other mode sets tax to the line's tax times the multiplier. Example:
                // multiplier -1 turns an amount of 100 into -100.
                if (mode == 45) {
                    newItem.setLineValue(ValueFormatter.format(ValueFormatter.toDecimal(item.getAmount()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                } else {
                    newItem.setAmount(ValueFormatter.format(ValueFormatter.toDecimal(item.getAmount()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                    newItem.setNetValue(ValueFormatter.format(item.getNetValue().multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                    if (mode == 122) {
                        newItem.setTaxValue(ValueFormatter.format(item.getTaxValue().multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                        newItem.setCessValue(ValueFormatter.format(item.getCessValue().multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                    }
                }

                if (mode == 204) {
                    TaxRate taxRate = (TaxRate) AppContext.getInstance().getTaxRateMap().get(item.getRateId());
                    if (taxRate.getTypeId() == -2L) {
                        newItem.setTaxValue(BigDecimal.ZERO);
                    }
                } else {
                    newItem.setTaxValue(ValueFormatter.format(ValueFormatter.toDecimal(item.getTaxValue()).multiply(ValueFormatter.toDecimal(vouType.getMultiplier()))));
                }
            }

            // Total value is net plus tax plus cess taken from the invoice line, before any
            // multiplier. A positive total marks the row as large.
            BigDecimal amount = ValueFormatter.format(item.getNetValue()).add(ValueFormatter.toDecimal(item.getTaxValue())).add(ValueFormatter.toDecimal(item.getCessValue()));
            newItem.setTotalValue(ValueFormatter.format(amount));
            NameLookup.getInstance();
            newItem.setHsnCode(NameLookup.formatCode(master.getHsnId(), null));

            if (ValueFormatter.compare(amount, zero) == 1) {
                newItem.markAsLarge();
            }

            // line note only where the voucher shows notes
            if (item.getNote() != null && item.getNote().trim().length() > 0
                    && (isAlternate ? vouType.showLineNotesA() : vouType.showLineNotesB())) {
                // A trimmed note is printed only when the voucher shows line notes for this
                // section. lineFlag then marks the row as taking an extra printed line, except in
                // mode 21.
                newItem.setRemark(item.getNote().trim());
                if (mode != 21) {
                    lineFlag = 1;
                }
            } else {
                newItem.setRemark((String) null);
                lineFlag = 0;
            }

            // group by rates for GST
            if (item.getRateId() > 0L) {
                // Tax summary by rate id: the first line of an id creates an Item of type 1 with
                // the tax as quantity and net value as amount, and later lines add to it. A
                // negative tax with group mode 9 goes under key 0. Example: two lines of rate 7
                // with taxes 9 and 18 on 100 and 200 give one entry of 27 on 300.
                tagId1 = item.getRateId();
                if (!FeatureFlags.isEnabled()) {
                    Item itm;
                    if ((itm = itemsById.get(ValueFormatter.compare(item.getTaxValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId1)) == null) {
                        Item entry = new Item();
                        entry.setId(tagId1);
                        entry.setType(1);
                        entry.setQuantity(item.getTaxValue());
                        entry.setAmount(item.getNetValue());
                        itemsById.put(ValueFormatter.compare(item.getTaxValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId1, entry);
                    } else {
                        itm.setQuantity(itm.getQuantity().add(item.getTaxValue()));
                        itm.setAmount(itm.getAmount().add(item.getNetValue()));
                    }
                }
            }

            newItem.setRateId(item.getRateId());
            // Secondary ids add entries of type 2, with cess as quantity and net plus tax as
            // amount, to the same table, so a secondary id equal to a rate id adds into that
            // entry.
            if (item.getSecondaryId() > 0L) {
                BigDecimal base = ValueFormatter.format(item.getNetValue().add(ValueFormatter.format(item.getTaxValue())));
                tagId2 = item.getSecondaryId();
                if (!FeatureFlags.isEnabled()) {
                    Item itm;
                    if ((itm = itemsById.get(ValueFormatter.compare(item.getCessValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId2)) == null) {
                        Item entry = new Item();
                        entry.setId(tagId2);
                        entry.setType(2);
                        entry.setQuantity(item.getCessValue());
                        entry.setAmount(base);
                        itemsById.put(ValueFormatter.compare(item.getCessValue(), null) == -1 && vouType.getGroupMode() == 9 ? 0L : tagId2, entry);
                    } else {
                        itm.setQuantity(itm.getQuantity().add(item.getCessValue()));
                        itm.setAmount(itm.getAmount().add(base));
                    }
                }
            }

            // Tax info reads N/A when neither id is set; otherwise it is the rate name followed by
            // the secondary name in square brackets.
            newItem.setTaxInfo(item.getRateId() <= 0L && item.getSecondaryId() <= 0L ? "N/A"
                    : ((item.getRateId() > 0L ? formatter.taxRateName(vouType, Long.valueOf(item.getRateId())) : "")
                    + (item.getSecondaryId() > 0L ? " [ " + formatter.taxRateName(vouType, Long.valueOf(item.getSecondaryId())) + " ]" : ""))
                    .trim());

            // GST modes 110, 232, 178 and 165 take their labels from ActionPermissions.labelOf;
            // other modes take them from the formatter's tax rate names.
            if (mode != 110 && mode != 232 && mode != 178 && mode != 165) {
                newItem.setTaxLabel(formatter.taxRateName(vouType, Long.valueOf(item.getSecondaryId())));
                newItem.setOldName(formatter.taxRateName(vouType, Long.valueOf(item.getRateId())));
            } else {
                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(item.getSecondaryId()));
                ActionPermissions.getInstance();
                newItem.setOldName(ActionPermissions.labelOf(item.getRateId()));
            }

            TaxRate rates;
            // These modes show the secondary rate's value as a percentage to two places when the
            // rate exists. Example: 18 shows as 18.00 %.
            if ((mode == 125 || mode == 161 || mode == 185 || mode == 233)
                    && (rates = (TaxRate) AppContext.getInstance().getTaxRateMap().get(item.getSecondaryId())) != null) {
                newItem.setTaxLabel(rates.getRateValue().setScale(2, BigDecimal.ROUND_HALF_UP) + " %");
            }

            if (mode == 185) {
                newItem.setLabel(master.getSymbol());
            }

            newItem.setSecondaryId(item.getSecondaryId());
            // Unit cost is cost value divided by quantity, to four places with HALF_UP.
            newItem.setUnitCost(ValueFormatter.format(ValueFormatter.toDecimal(item.getCostValue()).divide(ValueFormatter.toDecimal(item.getQuantity()), 4, RoundingMode.HALF_UP)));

            // A subgroup adds its DataCache name in square brackets after the trimmed note.
            if (item.getSubgroupId() > 0L) {
                newItem.setRemark((item.getNote() != null ? item.getNote().trim() : "")
                        + " [ "
                        + DataCache.getInstance().lookup(item.getSubgroupId())
                        + " ]");
            }
            newItem.setSequence(item.getSequence());
            // quantityBase is rounded by the group's name, and quantity to 0 places from the
            // line's base quantity. printZeroItem on group 21 zeroes both and moves the row to
            // group 0.
            newItem.setQuantityBase(formatter.roundQuantity(grp.getName(), item.getQuantity()));
            newItem.setQuantity(formatter.roundQuantity(0, item.getQuantityBase()));
            if (vouType.isPrintZeroItem() && item.getGroupId() == 21L) {
                newItem.setGroupId(0L);
                newItem.setQuantity(BigDecimal.ZERO);
                newItem.setQuantityBase(newItem.getQuantity());
            } else {
                newItem.setGroupId(item.getGroupId());
            }

            // These modes drop the square brackets around the secondary tax name.
            if (mode == 100 || mode == 226 || mode == 175 || mode == 203 || mode == 174) {
                newItem.setTaxInfo(item.getRateId() <= 0L && item.getSecondaryId() <= 0L ? "N/A"
                        : ((item.getRateId() > 0L ? formatter.taxRateName(vouType, Long.valueOf(item.getRateId())) : "")
                        + (item.getSecondaryId() > 0L ? formatter.taxRateName(vouType, Long.valueOf(item.getSecondaryId())) : "")).trim());
            }

            // Mode 20 remarks add param after the note. Modes 46, 48 and 50 combine dimension and
            // extra labels with the note. Modes 56, 59 and 201 set their own remark, note or line
            // value.
            if (mode == 20) {
                newItem.setRemark((item.getNote() == null ? "" : item.getNote() + " - ") + newItem.getParam());
            } else if (mode != 46 && mode != 48 && mode != 50) {
                if (mode == 56) {
                    newItem.setRemark(ValueFormatter.dimensionLabel(item.getDimensionId(), false));
                    newItem.setLineValue(ValueFormatter.toDecimal(ActionPermissions.getInstance().findRate(item.getItemId(), item.getDimensionId(), item.getExtraId())));
                    newItem.setDescription(formatValue(vouType, item.getItemId(), 0L, 0L, false));
                } else if (mode == 59) {
                    newItem.setNote(describeTaxRates(item));
                } else if (mode == 201) {
                    ActionPermissions.getInstance();
                    newItem.setLineValue(ActionPermissions.variantRate(master.getIdKey(), item.getDimensionId(), item.getExtraId(), true));
                    newItem.setExtraAmount(ValueFormatter.format(ValueFormatter.format(item.getAmount()).subtract(ValueFormatter.format(newItem.getLineValue()))));
                }
            } else {
                newItem.setRemark(ValueFormatter.combine(
                        ValueFormatter.dimensionLabel(item.getDimensionId(), vouType.getDecimalsA()),
                        ValueFormatter.extraLabel(item.getExtraId(), vouType.getDecimalsB()))
                        + (item.getNote() == null ? "" : " - " + item.getNote()).trim());
                newItem.setDescription(formatValue(vouType, item.getItemId(), 0L, 0L, false));
            }

            if (mode == 122) {
                newItem.setLineValue(ValueFormatter.format(item.getAmount()));
            }

            // Mode 224 shows the party's price value as rate and takes it out of the amount.
            // Example: amount 112 with rate 12 gives 112 divided by 112, times 100, a line value
            // of 100.000.
            if (mode == 224) {
                ActionPermissions.getInstance();
                ItemPriceData price = ActionPermissions.findPriceData((Account2) AppContext.getInstance().getAccount2Map().get(inv.getCustomerId()),
                        (ItemMaster) AppContext.getInstance().getItemMap().get(item.getItemId()),
                        item.getDimensionId(),
                        item.getExtraId(),
                        1);
                BigDecimal rate = BigDecimal.ZERO;

                if (price != null) {
                    rate = price.getPriceValue();
                }
                newItem.setRate(ValueFormatter.format(rate.abs()));
                newItem.setLineValue(ValueFormatter.format(newItem.getAmount().divide(ValueFormatter.parseDecimal("100").add(rate), 3, RoundingMode.HALF_UP).multiply(ValueFormatter.parseDecimal("100"))));
            }

            //net line
            if (lineFlag != 0 && mode != 12) {
                // lineCount feeds the extra note rows in buildLines; mode 12 leaves them out.
                lineCount++;
            }

            // Sub mode 13 appends the percentage difference between amount and line value when the
            // two differ, and the HSN name. Example: an amount of 110 against a line value of 100
            // adds a bracket showing 10 percent.
            if (vouType.getSubMode() == 13) {
                newItem.setDescription(
                        newItem.getDescription() + " " + (ValueFormatter.compare(newItem.getLineValue(), null) != 0 && ValueFormatter.compare(newItem.getLineValue(), newItem.getAmount()) != 0
                                ? "(" + ValueFormatter.format(ValueFormatter.toDecimal(newItem.getAmount()).subtract(ValueFormatter.toDecimal(newItem.getLineValue()))
                                        .divide(newItem.getLineValue(), 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100))) + "% )" : "")
                        + (master.getHsnId() > 0L ? " {HSN:" + DataCache.getInstance().lookup(Long.valueOf(master.getHsnId())).getName() + "}" : ""));
            }

            if (mode == 98) {
                newItem.setLabel(formatValue(vouType, item.getItemId(), 0L, 0L, false));
            }
            // Mode 101 and type code 104 show the store's label, or Store when the key is 0 and
            // not found, and use the item's base rate as line value.
            if (mode == 101 || vouType.getTypeCode() == 104) {
                if (item.getStoreKey() == 0L && context.getAccount2Map().get(item.getStoreKey()) == null) {
                    newItem.setDimension("Store");
                } else {
                    newItem.setDimension(((Account2) context.getAccount2Map().get(item.getStoreKey())).getLabel());
                }
                newItem.setLineValue(ValueFormatter.format(master.getBaseRate()));
            }
            // Modes 167 and 168 label the tax IGST for inter-state supply and GST otherwise.
            if (mode == 167 || mode == 168) {
                ActionPermissions.getInstance();
                newItem.setOldName(ActionPermissions.labelOf(item.getSecondaryId()));
                if (GstHelper.getInstance().buildTaxCalculation(getAmount(true), false, inv.getAgentId()).isInterState()) {
                    newItem.setTaxLabel("IGST");
                } else {
                    newItem.setTaxLabel("GST");
                }
            }
            if (mode == 207) {
                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(tagId2));
            }

            // GST modes take both labels from the tag ids. Modes 115 and 120 also subtract the
            // first rate's value from the amount, and within the state each GST rate is shown
            // halved. Example: an 18 percent rate shows 9 percent on each half.
            if (mode == 113 || mode == 171 || mode == 134 || mode == 120 || mode == 127 || mode == 117 || mode == 154 || mode == 183
                    || mode == 123 || mode == 140 || mode == 201 || mode == 148 || mode == 158 || mode == 115) {
                ActionPermissions.getInstance();
                newItem.setOldName(ActionPermissions.labelOf(tagId1));
                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(tagId2));
                TaxRate r1 = AppContext.getInstance().getTaxRate(tagId1);
                if (mode == 115 || mode == 120) {
                    newItem.setAmount(ValueFormatter.format(newItem.getAmount()).subtract(ValueFormatter.format(r1.getRateValue())));
                }
                // within the state the rate is shown halved
                if (!GstHelper.getInstance().buildTaxCalculation(getAmount(true), false, inv.getAgentId()).isInterState()) {
                    TaxRate r2 = AppContext.getInstance().getTaxRate(tagId2);
                    GstHelper.getInstance();
                    if (GstHelper.isRateItem(r1)) {
                        newItem.setOldName(formatter.formatPercent(Double.valueOf(r1.getRateValue().doubleValue() / 2.0)).toString());
                    }
                    GstHelper.getInstance();
                    if (GstHelper.isRateItem(r2)) {
                        newItem.setTaxLabel(formatter.formatPercent(Double.valueOf(r2.getRateValue().doubleValue() / 2.0)).toString());
                    }
                }
            }

            // Modes 191, 213 and 198 recompute tax through calculateTax with the rate's name. For
            // each component, the rate becomes the old tax minus the new tax when the component's
            // rate compares unequal to null, otherwise the old tax, so the last component decides.
            // Mode 213 then adds that rate back into tax.
            if (mode == 191 || mode == 213 || mode == 198) {
                TaxRate rate = (TaxRate) AppContext.getInstance().getTaxRateMap().get(tagId1);
                if (rate != null) {
                    newItem.setOldName(rate.getName());
                    BigDecimal rateValue = ValueFormatter.format(item.getTaxValue());
                    newItem.setTaxValue(ActionPermissions.getInstance().calculateTax(
                            ValueFormatter.toDecimal(item.getCostValue()),
                            ValueFormatter.format(item.getQuantity()),
                            rate.getName(),
                            false,
                            ValueFormatter.format(item.getTaxValue()), true
                    ));
                    Vector components = context.getComponents(item.getRateId());
                    if (components != null) {
                        for (int i = 0; i < components.size(); i++) {
                            TaxComponent comp = (TaxComponent) components.elementAt(i);
                            if (ValueFormatter.compare(comp.getRate(), null) != 0) {
                                newItem.setRate(ValueFormatter.format(rateValue.subtract(newItem.getTaxValue())));
                            } else {
                                newItem.setRate(rateValue);
                            }
                        }
                        if (mode == 213) {
                            newItem.setTaxValue(ValueFormatter.format(newItem.getTaxValue()).add(ValueFormatter.format(newItem.getRate())));
                        }
                    }
                }

                ActionPermissions.getInstance();
                newItem.setTaxLabel(ActionPermissions.labelOf(tagId2));
                newItem.setCessValue(ValueFormatter.format(item.getCessValue()));
            }

            // Modes 35 and 240 show tax per unit in the foreign currency: tax divided by quantity
            // times exchangeRate, to three places. Example: tax 90 on 3 units at rate 1.5 gives
            // 20.000.
            if (mode == 35 || mode == 240) {
                newItem.setExtraAmount(ValueFormatter.format(ValueFormatter.toDecimal(item.getTaxValue()).divide(ValueFormatter.toDecimal(item.getQuantity().multiply(exchangeRate)), 3, RoundingMode.HALF_UP)));
            }
            if (mode == 137) {
                newItem.setLineValue(ValueFormatter.format(item.getAmount()));
            }

            // These modes rescale the amount to 10 decimal places before formatting.
            if (mode == 129 || mode == 196 || mode == 151) {
                newItem.setAmount(ValueFormatter.format(item.getAmount().setScale(10, BigDecimal.ROUND_HALF_UP)));
            }
            if (mode == 151) {
                newItem.setLineValue(ValueFormatter.format(ActionPermissions.getInstance().findRate(item.getItemId(), item.getDimensionId(), item.getExtraId())));
            }
            // Modes 90 and 109 show the item symbol, the unit name, and the dimension and extra
            // names unless they read General, and add the account code in braces to the name.
            if (mode == 90 || mode == 109) {
                ItemMaster m = (ItemMaster) AppContext.getInstance().getItemMap().get(item.getItemId());
                newItem.setTaxInfo(m.getSymbol());
                newItem.setDimension(m.getUnitName());
                newItem.setDimensionName(formatter.dimensionName(item.getDimensionId()).equalsIgnoreCase("General") ? "" : formatter.dimensionName(item.getDimensionId()));
                newItem.setExtraName(formatter.extraName(item.getExtraId()).equalsIgnoreCase("General") ? "" : formatter.extraName(item.getExtraId()));
                context.getItemTaxMap().get(item.getItemId());
                newItem.setName(((Account) context.getAccountMap().get(master.getAccountId())).getAccountName()
                        + (((Account) context.getAccountMap().get(master.getAccountId())).getCode() != null
                        ? "{" + ((Account) context.getAccountMap().get(master.getAccountId())).getCode() + "}" : ""));
            }

            // length x breadth x pieces from the document lines
            Vector<DocumentLine> docLines;
            if (mode == 207 && (docLines = item.getDocumentLines()) != null) {
                DocumentLine rate = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Rate");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());
                newItem.setLineValue(ValueFormatter.format(rate.getValue()));

                DocumentLine l = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Length");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());
                DocumentLine b = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Breadth");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());
                DocumentLine pcs = docLines.stream()
                        .filter(ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                        })
                        .findFirst()
                        .orElse(new DocumentLine());

                newItem.setDimension(ValueFormatter.format(l.getValue()).intValue()
                        + " x " + ValueFormatter.format(b.getValue()).intValue()
                        + " x " + ValueFormatter.format(pcs.getValue()).intValue());
                newItem.setDocumentLines(docLines);
            }

            if (mode == 230) {
                ActionPermissions.getInstance().applyConfiguredFields(newItem, vouType);
            }

            lines.add(newItem);

            if (context.getSettings().isEnabled() && item.getDocumentLines() != null && item.getDocumentLines().size() > 0) {
                addItemLines(item.getDocumentLines(), item, vouType);
            }

            rowTotal = rowTotal.add(newItem.getQuantityBase());
            this.total = this.total.add(newItem.getNetValue());
            discount = discount.add(newItem.getNetValue());
            TaxRate tR;
            // Type 7 takes the tax id from rate-id A and adds the line rate; type 12 takes it from
            // the pair id and adds the ordered amount. The last match sets cachedDetails.
            if ((inv.getType() == 7 || inv.getType() == 12)
                    && (tR = (TaxRate) context.getTaxRateMap().get(inv.getType() == 7 ? item.getTaxRateIdA() : item.getPairId())) != null) {
                cachedDetails = tR;
                discountTotal = discountTotal.add(ValueFormatter.toDecimal(inv.getType() == 7 ? item.getRate() : item.getOrderAmount()));
            }

            if (mode == 232) {
                newItem.setRemark(item.getNote());
            }
            if (mode == 235) {
                if (isNettItem(newItem)) {
                    newItem.setRate(ValueFormatter.format(item.getNetValue()));
                    newItem.setNetValue(formatter.decimalOf("0"));
                } else {
                    newItem.setNetValue(ValueFormatter.format(item.getNetValue()));
                    newItem.setRate(formatter.decimalOf("0"));
                }
            }

            // consolidate lines with the same key
            if ((isAlternate ? vouType.showAltAmount() : vouType.showAmount()) && mode != 16 && mode != 71 && mode != 136 && mode != 177) {
                TaxRate rateA = (TaxRate) context.getTaxRateMap().get(item.getRateId());
                TaxRate rateB = (TaxRate) context.getTaxRateMap().get(item.getSecondaryId());
                String itemCode = mode == 207 ? buildDimensionKey(newItem)
                        : formatter.itemKey(newItem.getItemId(),
                                newItem.getDimensionId(),
                                newItem.getExtraId(),
                                newItem.getNote(),
                                newItem.getAmount(),
                                rateA.getRateValue(),
                                rateB.getRateValue());
                if (context.getConfig().getLevel() != 4 && (mode != 46 && mode != 48 || mode == 50)) {
                    newItem.setRemark((String) null);
                }
                if (itemsByCode.get(itemCode) == null) {
                    if (lineFlag != 0) {
                        firstRow++;
                    }
                    itemsByCode.put(itemCode, newItem);
                } else {
                    LineItem old = itemsByCode.get(itemCode);
                    old.setQuantityBase(formatter.roundQuantity(grp.getName(),
                            ValueFormatter.toDecimal(old.getQuantityBase()).add(ValueFormatter.toDecimal(newItem.getQuantityBase()))));
                    old.setNetValue(ValueFormatter.format(ValueFormatter.toDecimal(old.getNetValue()).add(ValueFormatter.toDecimal(newItem.getNetValue()))));
                    if (mode == 19 || mode == 19 || mode == 53 || mode == 193 || mode == 110 || mode == 232
                            || mode == 178 || mode == 165 || mode == 34 || mode == 100 || mode == 226
                            || mode == 174 || mode == 175 || mode == 203
                            || mode == 113 || mode == 191 || mode == 198 || mode == 171 || mode == 158 || mode == 127 || mode == 117
                            || mode == 162 || mode == 234 || mode == 204 || mode == 123) {
                        old.setTaxValue(ValueFormatter.format(ValueFormatter.toDecimal(old.getTaxValue()).add(ValueFormatter.toDecimal(newItem.getTaxValue()))));
                        old.setCessValue(ValueFormatter.format(ValueFormatter.toDecimal(old.getCessValue()).add(ValueFormatter.toDecimal(newItem.getCessValue()))));
                    }

                    // these modes add up quantities, the others count the lines
                    if (50 != mode && 46 != mode && 48 != mode && 44 != mode && 214 != mode && 215 != mode && 217 != mode && 173 != mode
                            && 157 != mode && 218 != mode && 216 != mode && 211 != mode && 204 != mode && 189 != mode && 195 != mode
                            && 197 != mode && 235 != mode && mode != 231 && 228 != mode && 229 != mode && 206 != mode && 241 != mode
                            && 187 != mode && 77 != mode && 53 != mode && 209 != mode && 205 != mode && 194 != mode && mode != 230
                            && 166 != mode) {
                        if (mode != 207) {
                            old.setQuantity(old.getQuantity().add(BigDecimal.ONE));
                        }
                    } else {
                        old.setQuantity(ValueFormatter.toDecimal(old.getQuantity()).add(ValueFormatter.toDecimal(newItem.getQuantity())));
                    }

                    if (mode == 191 || mode == 198) {
                        old.setRate(ValueFormatter.format(old.getRate()).add(ValueFormatter.format(newItem.getRate())));
                    }

                    Vector<DocumentLine> oldLines;
                    if (mode == 207 && (oldLines = old.getDocumentLines()) != null) {
                        DocumentLine pcs = oldLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());
                        Vector<DocumentLine> itemLines = item.getDocumentLines();
                        DocumentLine lo = itemLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Length");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());
                        DocumentLine bo = itemLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Breadth");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());
                        DocumentLine po = itemLines.stream()
                                .filter(ld -> {
                                    ActionPermissions.getInstance();
                                    return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                                })
                                .findFirst()
                                .orElse(new DocumentLine());

                        old.setDimension(ValueFormatter.format(lo.getValue()).intValue()
                                + " x " + ValueFormatter.format(bo.getValue()).intValue()
                                + " x " + ValueFormatter.format(pcs.getValue()).add(ValueFormatter.format(po.getValue())).intValue());
                        // replace the pieces entry with the summed one
                        oldLines.removeIf((Predicate<DocumentLine>) ld -> {
                            ActionPermissions.getInstance();
                            return ActionPermissions.nameOf(Long.valueOf(ld.getKeyId())).equals("Pcs");
                        });
                        po.setValue(ValueFormatter.format(pcs.getValue()).add(ValueFormatter.format(po.getValue())));
                        oldLines.add(po);
                        old.setDocumentLines(oldLines);
                        itemsByCode.put(itemCode, old);
                    }
                }
            }

            if (!vouType.isPrintZeroItem() || item.getGroupId() != 21L) {
                newItem.setQuantityBase(formatter.roundQuantity(grp.getName(), item.getQuantity()));
            }
            item.setNetValue(ValueFormatter.format(item.getNetValue()));
        }
    }

    private boolean isNettItem(LineItem item) {
        ItemMaster itemMaster;
        if ((itemMaster = (ItemMaster)context.getItemMasters().get(item.getItemId())) != null) {
            ItemCategory account = (ItemCategory)context.getItemCategories().get(itemMaster.getCategoryId());
            if (account.getName().equals("Nett")) {
                return true;
            }
        }
        return false;
    }

    private static Date parseDate(String date) {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return f.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void buildItemRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        int section = altSection ? voucherType.getAlternateCode() : voucherType.getTypeId();
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        Hashtable table = new Hashtable();
        List itemList = invoice.getLineItems();
        for (Iterator i = itemList.iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            ItemMaster item = (ItemMaster)context.getItemMasters().get(line.getItemId());
            SubledgerMaster group = (SubledgerMaster)context.getSubledgers().get(line.getSubledgerId());
            String key = line.getItemId() + "#" + line.getRate();
            LineItem found = (LineItem)table.get(key);
            if (found != null) {
                // merge this line into the row already built for the same item and quantity
                if ((section != 197) && (section != 231) && section != 235 && section != 228 && section != 229 && section != 206 && section != 241) {
                    String s = found.getItemName();
                    s = s.replace(")", "");
                    s = s + ", ";
                    s = s + formatValue(voucherType, line.getItemId(), line.getVariantId(), line.getSubVariantId(), false);
                    s = s + "- ";
                    s = s + calculator.round(group.getDecimalPlaces(), line.getAltQuantity());
                    s = s + ")";
                    found.setItemName(s);
                } else {
                    found.m(AddressJoiner.a(found.X().split("-"), NumberUtil.a(line.getVariantId(), false), "-"));
                }
                found.setAmount(found.getAmount().add(AdcNumberFormatter.getDefault().setAmount(line.getAmount())));
                found.setQuantity(found.getQuantity().add(calculator.round(group.getDecimalPlaces(), line.getAltQuantity())));
                found.setAltQuantity(found.getAltQuantity().add(calculator.round(0, line.getQuantity())));
                BigDecimal d = found.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                found.setGrossAmount(d);
                total = total.add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
            } else {
                LineItem clone = new LineItem();
                if ((section != 197) && (section != 231) && section != 235 && section != 228 && section != 229 && section != 206 && section != 241) {
                    String s = item.getItemName() == null ? "" : item.getItemName().trim() + "  (";
                    s = s + formatValue(voucherType, line.getItemId(), line.getVariantId(), line.getSubVariantId(), false);
                    s = s + "- ";
                    s = s + calculator.round(group.getDecimalPlaces(), line.getAltQuantity());
                    s = s + ")";
                    clone.setItemName(s);
                } else {
                    clone.setItemName(formatValue(voucherType, line.getItemId(), 0L, 0L, false));
                    clone.b(item.getItemName());
                    clone.m(NumberUtil.a(line.getVariantId(), false).trim());
                }
                clone.setAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                clone.setQuantity(calculator.round(group.getDecimalPlaces(), line.getAltQuantity()));
                clone.setBatchNo(line.getBatchNo());
                clone.setAltQuantity(calculator.round(0, line.getQuantity()));
                clone.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                clone.setDiscount(BigDecimal.ZERO);
                clone.setTaxAmount(BigDecimal.ZERO);
                clone.setCategoryName(((ItemCategory)context.getItemCategories().get(item.getCategoryId())).getName());
                clone.setListRate(lookupRateAmount(invoice.getPartyId(), line.getItemId(), invoice.getTransactionDate()));
                clone.setItemId(line.getItemId());
                clone.setVariantId(line.getVariantId());
                clone.setSubVariantId(line.getSubVariantId());
                if (line.getSubledgerId() == 21L) {
                    clone.setSubledgerName(item.getSubledgerName());
                } else {
                    clone.setSubledgerName(group.getName());
                }
                clone.setRate(AdcNumberFormatter.getDefault().setAmount(line.getRate()));
                clone.setSubledgerId(line.getSubledgerId());
                clone.setCurrentRefId(line.getCurrentRefId());
                clone.setSerialNo(line.getSerialNo());
                clone.setRemarks(line.getRemarks());
                if (voucherType.isLineTextShown()) {
                    clone.setRemarks(line.getLineCode() + " " + line.getLineText());
                }
                lines.add(clone);
                table.put(key, clone);
                total = total.add(clone.getAmount());
            }
        }
    }

    private void buildLookupRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        int section = altSection ? voucherType.getAlternateCode() : voucherType.getTypeId();
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        Hashtable table = new Hashtable();
        for (Iterator i = invoice.getLineItems().iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            String uuid = calculator.getItemKey(line.getItemId(), line.getVariantId(), line.getSubVariantId());
            line.setItemName(uuid);
            if (!table.containsKey(uuid)) {
                // keep only the first line per key whose record carries an old name
                ItemMaster item;
                StyleRecord style;
                ItemType itemType;
                switch(section) {
                case 242: 
                    item = (ItemMaster)context.getItemMasters().get(line.getItemId());
                    if (item.getPreviousName() != null) {
                        line.setOldName(item.getPreviousName());
                        table.put(uuid, line);
                    }
                    break;
                case 244: 
                    style = (StyleRecord)context.getStyles().get(line.getSubVariantId());
                    if (style.aS_() != null) {
                        line.setOldName(style.aS_());
                        table.put(uuid, line);
                    }
                    break;
                case 243: 
                    itemType = (ItemType)context.getItemTypes().get(line.getVariantId());
                    if (itemType.aS_() != null) {
                        line.setOldName(itemType.aS_());
                        table.put(uuid, line);
                    }
                    break;
                }
            }
        }
        Set entries = table.entrySet();
        for (Iterator i = entries.iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry)i.next();
            LineItem found = (LineItem)entry.getValue();
            lines.add(found);
        }
    }

    private void buildAmountRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        int section = altSection ? voucherType.m() : voucherType.getTypeId();
        BigDecimal lastQuantity = BigDecimal.ZERO;
        BigDecimal lastAmount = BigDecimal.ZERO;
        long lastItemId = 0L;
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        BigDecimal units = BigDecimal.ZERO;
        List itemList = invoice.getLineItems();
        for (Iterator i = itemList.iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            ItemMaster item = (ItemMaster)context.getItemMasters().get(line.getItemId());
            SubledgerMaster group = (SubledgerMaster)context.getSubledgers().get(line.getSubledgerId());
            BigDecimal amount = NumberUtil.compare(line.I(), BigDecimal.ZERO) == 0 ? line.getRate() : line.I();
            amount = AdcNumberFormatter.getDefault().setAmount(amount);
            if (section == 45) {
                BigDecimal n = NumberUtil.nullToZero(line.getRate());
                BigDecimal factor = NumberUtil.nullToZero(voucherType.getFactor());
                amount = n.multiply(factor);
                amount = AdcNumberFormatter.getDefault().setAmount(amount);
            } else if (section == 3) {
                if (voucherType.isMrpChallan()) {
                    CodeConverter.getInstance();
                    amount = CodeConverter.a((PartyAccount)context.getAccount2Map().get(Long.valueOf(invoice.getPartyId())), (ItemMaster)context.getItemMasters().get(Long.valueOf(line.getItemId())));
                }
            }
            // consecutive lines with the same quantity and a positive amount join the previous row
            if ((NumberUtil.compare(lastQuantity, line.getRate()) == 0) && (NumberUtil.compare(lastAmount, amount) == 0) && (NumberUtil.compare(amount, BigDecimal.ZERO) == 1) && (((section != 157) && (section != 216) && section != 218 && section != 211) || (lastItemId == line.getItemId()))) {
                LineItem lastItem = (LineItem)lines.lastElement();
                String s = lastItem.getItemName();
                s = s.replace(")", "");
                s = s + ", ";
                s = s + formatValue(voucherType, line.getItemId(), line.getVariantId(), line.getSubVariantId(), false);
                s = s + "- ";
                s = s + calculator.round(group.getDecimalPlaces(), line.getAltQuantity());
                s = s + ")";
                lastItem.setItemName(s);
                lastItem.setAmount(lastItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(line.getAmount())));
                lastItem.setQuantity(lastItem.getQuantity().add(calculator.round(group.getDecimalPlaces(), line.getAltQuantity())));
                lastItem.setAltQuantity(lastItem.getAltQuantity().add(calculator.round(0, line.getQuantity())));
                BigDecimal d = lastItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                lastItem.setGrossAmount(d);
                total = total.add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
            } else {
                LineItem clone = new LineItem();
                String s = item.getItemName() == null ? "" : item.getItemName().trim() + "  (";
                s = s + formatValue(voucherType, line.getItemId(), line.getVariantId(), line.getSubVariantId(), false);
                s = s + "- ";
                s = s + calculator.round(group.getDecimalPlaces(), line.getAltQuantity());
                s = s + ")";
                clone.setItemName(s);
                clone.setAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                clone.setQuantity(calculator.round(group.getDecimalPlaces(), line.getAltQuantity()));
                clone.setBatchNo(line.getBatchNo());
                clone.setAltQuantity(calculator.round(0, line.getQuantity()));
                clone.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                clone.setDiscount(BigDecimal.ZERO);
                clone.setTaxAmount(BigDecimal.ZERO);
                clone.setCategoryName(((ItemCategory)context.getItemCategories().get(item.getCategoryId())).getName());
                if (voucherType.getTypeId() == 94 || section == 165 || voucherType.getTypeId() == 178 || section == 232 || voucherType.getTypeId() == 110) {
                    clone.setListRate(line.getListRate());
                } else {
                    clone.setListRate(lookupRateAmount(invoice.getPartyId(), line.getItemId(), invoice.getTransactionDate()));
                }
                clone.setItemId(line.getItemId());
                clone.setVariantId(line.getVariantId());
                clone.setSubVariantId(line.getSubVariantId());
                if (line.getSubledgerId() == 21L) {
                    clone.setSubledgerName(item.getSubledgerName());
                } else {
                    clone.setSubledgerName(group.getName());
                }
                clone.setRate(AdcNumberFormatter.getDefault().setAmount(line.getRate()));
                clone.setAdjustment(AdcNumberFormatter.getDefault().setAmount(amount));
                clone.setSubledgerId(line.getSubledgerId());
                clone.setCurrentRefId(line.getCurrentRefId());
                clone.setSerialNo(line.getSerialNo());
                clone.setRemarks(line.getRemarks());
                if (voucherType.isLineTextShown()) {
                    clone.setRemarks(line.getLineCode() + " " + line.getLineText());
                }
                lines.add(clone);
                total = total.add(clone.getAmount());
            }
            lastQuantity = AdcNumberFormatter.getDefault().setAmount(line.getRate());
            lastAmount = AdcNumberFormatter.getDefault().setAmount(amount);
            lastItemId = line.getItemId();
        }
    }

    private void buildConsecutiveRows(Invoice invoice, VoucherType voucherType, boolean altSection) {
        firstRow = 0;
        lineCount = 0;
        lines = new Vector();
        int section = voucherType.getTypeId();
        String lastKey = null;
        discountTotal = BigDecimal.ZERO;
        cachedDetails = null;
        ItemMaster item = null;
        BigDecimal units = BigDecimal.ZERO;
        List itemList = invoice.getLineItems();
        for (Iterator i = itemList.iterator(); i.hasNext();) {
            LineItem line = (LineItem)i.next();
            item = (ItemMaster)context.getItemMasters().get(line.getItemId());
            SubledgerMaster group = (SubledgerMaster)context.getSubledgers().get(line.getSubledgerId());
            BigDecimal amount = NumberUtil.compare(line.I(), BigDecimal.ZERO) == 0 ? line.getRate() : line.I();
            amount = AdcNumberFormatter.getDefault().setAmount(amount);
            if (section == 45) {
                BigDecimal n = NumberUtil.nullToZero(line.getRate());
                BigDecimal factor = NumberUtil.nullToZero(voucherType.getFactor());
                amount = n.multiply(factor);
                amount = AdcNumberFormatter.getDefault().setAmount(amount);
            } else if (section == 3) {
                if (voucherType.isMrpChallan()) {
                    CodeConverter.getInstance();
                    amount = CodeConverter.a((PartyAccount)context.getAccount2Map().get(Long.valueOf(invoice.getPartyId())), (ItemMaster)context.getItemMasters().get(Long.valueOf(line.getItemId())));
                }
            }
            // consecutive lines with the same amount, quantity and item name join the previous row
            String key = AdcNumberFormatter.getDefault().setAmount(amount) + "#" + line.getRate() + "#" + item.getItemName();
            if ((lastKey != null) && (lastKey.equalsIgnoreCase(key))) {
                LineItem lastItem = (LineItem)lines.lastElement();
                String s = lastItem.getItemName();
                s = s.replace(")", "");
                s = s + ", ";
                s = s + formatValue(voucherType, line.getItemId(), line.getVariantId(), line.getSubVariantId(), false);
                s = s + "- ";
                s = s + calculator.round(group.getDecimalPlaces(), line.getAltQuantity());
                s = s + ")";
                lastItem.setItemName(s);
                lastItem.setAmount(lastItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(line.getAmount())));
                lastItem.setQuantity(lastItem.getQuantity().add(calculator.round(group.getDecimalPlaces(), line.getAltQuantity())));
                lastItem.setAltQuantity(lastItem.getAltQuantity().add(calculator.round(0, line.getQuantity())));
                BigDecimal d = lastItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                lastItem.setGrossAmount(d);
                total = total.add(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
            } else {
                LineItem clone = new LineItem();
                String s = item.getItemName() == null ? "" : item.getItemName().trim() + "  (";
                s = s + formatValue(voucherType, line.getItemId(), line.getVariantId(), line.getSubVariantId(), false);
                s = s + "- ";
                s = s + calculator.round(group.getDecimalPlaces(), line.getAltQuantity());
                s = s + ")";
                clone.setItemName(s);
                clone.setAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                clone.setQuantity(calculator.round(group.getDecimalPlaces(), line.getAltQuantity()));
                clone.setAltQuantity(calculator.round(0, line.getQuantity()));
                clone.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                clone.setDiscount(BigDecimal.ZERO);
                clone.setTaxAmount(BigDecimal.ZERO);
                clone.setCategoryName(((ItemCategory)context.getItemCategories().get(item.getCategoryId())).getName());
                if (voucherType.getTypeId() == 94 || section == 165 || voucherType.getTypeId() == 178 || section == 232 || voucherType.getTypeId() == 110) {
                    clone.setListRate(line.getListRate());
                } else {
                    clone.setListRate(lookupRateAmount(invoice.getPartyId(), line.getItemId(), invoice.getTransactionDate()));
                }
                clone.setItemId(line.getItemId());
                clone.setVariantId(line.getVariantId());
                clone.setSubVariantId(line.getSubVariantId());
                if (line.getSubledgerId() == 21L) {
                    clone.setSubledgerName(item.getSubledgerName());
                } else {
                    clone.setSubledgerName(group.getName());
                }
                clone.setRate(AdcNumberFormatter.getDefault().setAmount(line.getRate()));
                clone.setAdjustment(AdcNumberFormatter.getDefault().setAmount(amount));
                clone.setSubledgerId(line.getSubledgerId());
                clone.setCurrentRefId(line.getCurrentRefId());
                clone.setSerialNo(line.getSerialNo());
                if (voucherType.isLineTextShown()) {
                    clone.setRemarks(line.getLineCode() + " " + line.getLineText());
                }
                lines.add(clone);
                total = total.add(clone.getAmount());
            }
            lastKey = key;
        }
    }

	
	// Lines with the same item, variants, rate and narration are merged into one row.
	private void groupByNameAndCode(Invoice invoice, VoucherType voucherType) {
	    firstRow = 0;
	    lineCount = 0;
	    lines = new Vector();
	    discountTotal = BigDecimal.ZERO;
	    cachedDetails = null;
	    BigDecimal rate = BigDecimal.ZERO;
	    Vector<LineItem> items = invoice.getLineItems();
	    java.util.Collections.sort(items, (o1, o2) -> calculator.getSortKey(o1.getItemId(), o1.getVariantId(), o1.getSubVariantId())
	            .compareTo(calculator.getSortKey(o2.getItemId(), o2.getVariantId(), o2.getSubVariantId())));
	    java.util.Collections.sort(items, new ItemOrderComparator(this));
	    Hashtable map = new Hashtable();
	    for (LineItem item : items) {
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers().get(item.getSubledgerId());
	        item.setNarration(item.getRemarks() != null ? item.getRemarks() : "");
	        String itemKey = item.getItemId() + "#" + item.getVariantId() + "#" + item.getSubVariantId() + "#" + item.getRate() + "#" + item.getNarration();
	        if (map.get(itemKey) != null) {
	            LineItem rgstItem = (LineItem) map.get(itemKey);
	            rgstItem.setRemarks(rgstItem.getRemarks() + " + " + calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getQuantity())));
	            rgstItem.setGrossAmount(rgstItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            total = total.add(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	        } else {
	            LineItem rgstItem = new LineItem();
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setAltQuantity(calculator.round(0, item.getQuantity()));
	            rgstItem.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setNarration(item.getNarration());
	            rgstItem.setRemarks(item.getRemarks() == null ? String.valueOf(rgstItem.getQuantity()) : item.getRemarks() + "- " + rgstItem.getQuantity());
	            rgstItem.setDiscount(BigDecimal.ZERO);
	            rgstItem.setTaxAmount(BigDecimal.ZERO);
	            rgstItem.setCategoryName(((ItemCategory) context.getItemCategories().get(itemMaster.getCategoryId())).getName());
	            if (voucherType.getTypeId() == 94 || voucherType.getTypeId() == 165 || voucherType.getTypeId() == 178 || voucherType.getTypeId() == 232
	                    || voucherType.getTypeId() == 110) {
	                rgstItem.setListRate(item.getListRate());
	            } else {
	                long partyId = invoice.getPartyId();
	                itemMaster.getCategoryId();
	                rgstItem.setListRate(lookupRateAmount(partyId, item.getItemId(), invoice.getTransactionDate()));
	            }
	            rgstItem.setItemId(item.getItemId());
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            rgstItem.setBatchNo(item.getBatchNo());
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
	            	if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
	            	} else {
	            		rgstItem.setSubledgerName(subledgerMaster.getName());
	            	}
	            }
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            rgstItem.setAdjustment(AdcNumberFormatter.getDefault().setAmount(rate));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            rgstItem.setCurrentRefId(item.getCurrentRefId());
	            rgstItem.setSerialNo(item.getSerialNo());
	            if (voucherType.isLineTextShown()) {
	                rgstItem.setRemarks(item.getLineCode() + " " + item.getLineText());
	            }
	            map.put(itemKey, rgstItem);
	            lines.add(rgstItem);
	            total = total.add(rgstItem.getAmount());
	        }
	    }
	}

	
	// Lines with the same item code, variants, batch and rate are merged into one row.
	private void groupByCodeAndWidth(Invoice invoice, VoucherType voucherType) {
	    lines = new Vector();
	    Hashtable map = new Hashtable();
	    Vector<LineItem> items = invoice.getLineItems();
	    for (LineItem item : items) {
	        LineItem rgstItem = null;
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers().get(item.getSubledgerId());
	        String itemKey = itemMaster.getItemCode() + ";" + item.getVariantId() + ";" + item.getSubVariantId() + ";" + item.getBatchNo() + ";"
	                + item.getRate();
	        if ((rgstItem = (LineItem) map.get(itemKey)) != null) {
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getQuantity())));
	            rgstItem.setDiscount(rgstItem.getDiscount().add(AdcNumberFormatter.getDefault().setAmount(item.getDiscount())));
	            rgstItem.setTaxAmount(rgstItem.getTaxAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())));
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity())));
	            rgstItem.setGrossAmount(rgstItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	        } else {
	            rgstItem = new LineItem();
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setBatchNo(item.getBatchNo());
	            rgstItem.setAltQuantity(calculator.round(0, item.getQuantity()));
	            rgstItem.setRemarks((item.getRemarks() != null) ? item.getRemarks() : "");
	            rgstItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(item.getDiscount()));
	            rgstItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setItemId(item.getItemId());
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            rgstItem.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            if (voucherType.getTypeId() == 86) {
	                String po = ((item.getOldRefId() > 0) ? calculator.getReferenceName(voucherType, Long.valueOf(item.getOldRefId()))
	                        : "");
	                String req = ((item.getCurrentRefId() > 0) ? (" [ "
	                        + calculator.getReferenceName(voucherType, Long.valueOf(item.getCurrentRefId())) + " ]")
	                        : "");
	                String desc = (item.getOldRefId() <= 0 && item.getCurrentRefId() <= 0) ? "N/A" : (po + req).trim();
	                rgstItem.setReferenceText(desc);
	            }
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
	            	if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
	            	} else {
	            		rgstItem.setSubledgerName(subledgerMaster.getName());
	            	}
	            }
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            map.put(itemKey, rgstItem);
	        }
	    }
	    Enumeration e = map.elements();
	    while (e.hasMoreElements()) {
	        lines.add(e.nextElement());
	    }
	    java.util.Collections.sort(lines, new CodeWidthComparator(this));
	}

	// Merges the already built lines again by brand and group.
	private void regroupRows(VoucherType voucherType) {
	    Hashtable map1 = new Hashtable();
	    discountTotal = BigDecimal.ZERO;
	    cachedDetails = null;
	    BigDecimal rate = BigDecimal.ZERO;
	    for (LineItem item : (Vector<LineItem>) this.lines) {
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters()
	                .get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers()
	                .get(item.getSubledgerId());
	        String key = "";
	        if (voucherType.getBaseTypeId() == 125 || voucherType.getTypeId() == 125) {
	            key = ((itemMaster.getBrandId() > 0) ? DataCache.getInstance()
	                    .getBrand(Long.valueOf(itemMaster.getBrandId())).getName() : "") + ";" + item.getGroupLabel() + ";";
	        } else {
	            key = ((itemMaster.getBrandId() > 0) ? DataCache.getInstance()
	                    .getBrand(Long.valueOf(itemMaster.getBrandId())).getName() : "") + ";" + itemMaster.getGroupName() + ";";
	        }
	        LineItem rgstItem = (LineItem) map1.get(key);
	        if (rgstItem != null) {
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getQuantity())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getAltQuantity())));
	            rgstItem.setTaxAmount(rgstItem.getTaxAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())));
	            rgstItem.setDiscount(rgstItem.getDiscount().add(AdcNumberFormatter.getDefault().setAmount(item.getDiscount())));
	        } else {
	            rgstItem = new LineItem();
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getQuantity()));
	            rgstItem.setAltQuantity(calculator.round(0, item.getAltQuantity()));
	            rgstItem.setRemarks(item.getRemarks() == null ? "" : item.getRemarks());
	            rgstItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(item.getDiscount()));
	            rgstItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()));
	            rgstItem.setBrandId(itemMaster.getBrandId());
	            rgstItem.setBrandName(itemMaster.getBrandId() > 0 ?
	                DataCache.getInstance().getBrand(Long.valueOf(itemMaster.getBrandId())).getName() : "");
	            rgstItem.setCategoryName(((ItemCategory) context.getItemCategories().get(itemMaster.getCategoryId())).getName());
	            rgstItem.setItemId(item.getItemId());
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
		            if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
		        	} else {
		        		rgstItem.setSubledgerName(subledgerMaster.getName());
		        	}
		        }
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            rgstItem.setGroupLabel(item.getGroupLabel());
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            rgstItem.setAdjustment(AdcNumberFormatter.getDefault().setAmount(rate));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            rgstItem.setGroupName(itemMaster.getGroupName());
	            map1.put(key, rgstItem);
	        }
	    }
	    this.lines.clear();
	    Enumeration e1 = map1.elements();
	    while (e1.hasMoreElements()) {
	        this.lines.add(e1.nextElement());
	    }
	}

	
	// Key made of the item description and its "Length" and "Breadth" attribute values.
	private String buildDimensionKey(LineItem item) {
	    context.getItemMasters().get(item.getItemId());
	    context.getSubledgers().get(item.getSubledgerId());

	    BigDecimal length1 = BigDecimal.ZERO;
	    BigDecimal breadth1 = BigDecimal.ZERO;
	    Vector<ItemAttributeValue> itemDetails = item.getAttributes();
	    if (itemDetails != null) {
	        ItemAttributeValue lengthDetail
		        = itemDetails.stream().filter(p -> {
				ActionPermissions.getInstance();
				return ActionPermissions.getAttributeName(Long.valueOf(p.getAttributeId())).equals("Length");
			}).findFirst().orElse(new ItemAttributeValue());
	        length1 = AdcNumberFormatter.getDefault().setAmount(lengthDetail.getValue());

	        ItemAttributeValue breadthDetail
		        = itemDetails.stream().filter(p -> {
				ActionPermissions.getInstance();
				return ActionPermissions.getAttributeName(Long.valueOf(p.getAttributeId())).equals("Breadth");
			}).findFirst().orElse(new ItemAttributeValue());
	        breadth1 = AdcNumberFormatter.getDefault().setAmount(breadthDetail.getValue());
	    }

	    return calculator.getItemKey(item.getItemId(), item.getVariantId(), item.getSubVariantId()) + ";" + length1 + ";" + breadth1 + ";";
	}

	
	// Lines with the same item code, variants and reference ids are merged into one row.
	private void groupByUnitAndDimensions(Invoice invoice, VoucherType voucherType) {
	    firstRow = 0;
	    lineCount = 0;
	    lines = new Vector();
	    Hashtable map = new Hashtable();
	    discountTotal = BigDecimal.ZERO;
	    cachedDetails = null;
	    BigDecimal rate = BigDecimal.ZERO;
	    Vector<LineItem> items = invoice.getLineItems();
	    for (LineItem item : items) {
	        ItemMaster itemMaster = (ItemMaster) context.getItemMasters().get(item.getItemId());
	        SubledgerMaster subledgerMaster = (SubledgerMaster) context.getSubledgers().get(item.getSubledgerId());
	        String itemKey = itemMaster.getItemCode() + ";" + item.getVariantId() + ";" + item.getSubVariantId() + ";" + item.getCurrentRefId() + ";" + item.getOldRefId();
	        LineItem rgstItem = (LineItem) map.get(itemKey);
	        if (rgstItem != null) {
	            rgstItem.setRemarks((rgstItem.getRemarks() + " " + ((item.getRemarks() != null) ? item.getRemarks() : "")).trim());
	            rgstItem.setAmount(rgstItem.getAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            rgstItem.setDiscount(rgstItem.getDiscount().add(AdcNumberFormatter.getDefault().setAmount(item.getDiscount())));
	            rgstItem.setTaxAmount(rgstItem.getTaxAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())));
	            rgstItem.setQuantity(rgstItem.getQuantity().add(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity())));
	            rgstItem.setAltQuantity(rgstItem.getAltQuantity().add(calculator.round(0, item.getQuantity())));
	            rgstItem.setGrossAmount(rgstItem.getGrossAmount().add(AdcNumberFormatter.getDefault().setAmount(item.getAmount())));
	            total = total.add(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	        } else {
	            rgstItem = new LineItem();
	            rgstItem.setItemName(formatValue(voucherType, item.getItemId(), item.getVariantId(), item.getSubVariantId(), false));
	            rgstItem.setAmount(AdcNumberFormatter.getDefault().setAmount(item.getAmount()));
	            rgstItem.setQuantity(calculator.round(subledgerMaster.getDecimalPlaces(), item.getAltQuantity()));
	            rgstItem.setBatchNo(item.getBatchNo());
	            rgstItem.setAltQuantity(calculator.round(0, item.getQuantity()));
	            BigDecimal originalValue = item.getAmount();
	            BigDecimal roundedValue = AdcNumberFormatter.getDefault().setAmount(originalValue);
	            rgstItem.setGrossAmount(roundedValue);
	            rgstItem.setRemarks((item.getRemarks() == null ? "" : item.getRemarks()));
	            BigDecimal quantity = item.getDiscount();
	            rgstItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(quantity));
	            BigDecimal extraValue = item.getTaxAmount();
	            rgstItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(extraValue));
	            rgstItem.setCategoryName(((ItemCategory) context.getItemCategories().get(itemMaster.getCategoryId())).getName());
	            if (voucherType.getTypeId() == 94 || voucherType.getTypeId() == 165 || voucherType.getTypeId() == 178 || voucherType.getTypeId() == 232
	                    || voucherType.getTypeId() == 110) {
	                rgstItem.setListRate(item.getListRate());
	            } else {
	                long partyId = invoice.getPartyId();
	                itemMaster.getCategoryId();
	                rgstItem.setListRate(lookupRateAmount(partyId, item.getItemId(), invoice.getTransactionDate()));
	            }
	            rgstItem.setItemId(item.getItemId());
	            rgstItem.setVariantId(item.getVariantId());
	            rgstItem.setSubVariantId(item.getSubVariantId());
	            if (voucherType != null && voucherType.isSubledgerNameShown()) {
		            if (item.getSubledgerId() == 21) {
		            	rgstItem.setSubledgerName(itemMaster.getSubledgerName());
		        	} else {
		        		rgstItem.setSubledgerName(subledgerMaster.getName());
		        	}
		        }
	            rgstItem.setRate(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
	            rgstItem.setAdjustment(AdcNumberFormatter.getDefault().setAmount(rate));
	            rgstItem.setSubledgerId(item.getSubledgerId());
	            rgstItem.setCurrentRefId(item.getCurrentRefId());
	            rgstItem.setSerialNo(item.getSerialNo());
	            rgstItem.setNewName(calculator.getReferenceName(voucherType, Long.valueOf(item.getCurrentRefId())));
	            rgstItem.setOldName(calculator.getReferenceName(voucherType, Long.valueOf(item.getOldRefId())));
	            map.put(itemKey, rgstItem);
	            total = total.add(rgstItem.getAmount());
	        }
	    }
	    Enumeration e = map.elements();
	    while (e.hasMoreElements()) {
	        lines.add(e.nextElement());
	    }
	    java.util.Collections.sort(lines, new LineNameComparator(this));
	}

	private void buildTaxColumns(VoucherType voucherType)
	{
		try
		{
			detailBuffer = new StringBuffer();
			footerBuffer = new StringBuffer();
			amtSummary =  new StringBuffer();
			taxableSummary =  new StringBuffer();
			cgstColumn = new StringBuffer();
			cgstAmountColumn = new StringBuffer();
			headerBuffer = new StringBuffer();
			amountBuffer = new StringBuffer();			
			scgstAmtSummary= new StringBuffer();
			detailBuffer2 = new StringBuffer();

			if(voucherType.getTypeCode() == 168)
			{
				detailBuffer.append("<html>");
				detailBuffer2.append("<html>");
				for (LineItem entry : (Vector<LineItem>)Util.sortedCopy(lines)) 
				{
					LineItem lineItem = (LineItem) entry;

					String desc = ((ItemMaster)context.getItemsById().get(lineItem.getItemId())).getDescription();
					detailBuffer.append(desc).append("<br>");
					detailBuffer2.append((calculator.roundQuantity(context.getUnit(lineItem.getItemId()),lineItem.getQuantity()))).append("<br>");

				}
				detailBuffer.append("</html>");
				detailBuffer2.append("</html>");
				return;
			}
			Hashtable map = new Hashtable();
			if (lines != null)
			{
				detailBuffer.append("<html>");
				if(voucherType.getTypeCode() == 140 
						||  voucherType.getTypeCode() == 201
						||  voucherType.getTypeCode() == 163)
				{   
					detailBuffer.append("HSN/SAC").append(" <br>");
				}
				else if(voucherType.getTypeCode() == 148)
				{   			  	  	
					detailBuffer.append("Taxes").append(" <br>");
				}	  		  	   
				if(voucherType.getTypeCode() == 163)
				{
					amtSummary.append("<html> Amount").append(" <br>");
					footerBuffer.append("<html>Measure Unit").append("<br>");
					headerBuffer.append("<html>").append(" <br>");
				}
				else
				{   
					amtSummary.append("<html>Total Tax Amount").append(" <br>");
					footerBuffer.append("<html>IGST").append("<br>");
					headerBuffer.append("<html>IGST Amt").append("<br>");
				}
				taxableSummary.append("<html>Taxable Value").append(" <br>");
				cgstColumn.append("<html>CGST").append(" <br>");
				cgstAmountColumn.append("<html>CGST Amt").append("<br>");
				amountBuffer.append("<html>SGST").append(" <br>");						
				scgstAmtSummary.append("<html>SGST Amt").append("<br>");
				detailBuffer2.append("<html>Qty").append("<br>");

				for (LineItem lineItem : (Vector<LineItem>)Util.sortedCopy(lines)) 
				{
					String code = "";
					// The following conditions are based on the voucher types
					switch (voucherType.getTypeCode()) 
					{
					case 140:
					case 201:	
						code = lineItem.getHsnCode() + ";" + CodeConverter.getInstance().getTaxName(lineItem.getTaxId()) + ";";
						break;
					case 163:
						code = lineItem.getHsnCode()+ ";" +  lineItem.getMeasureUnit() + ";";
						break;
					case 148: 
						code = CodeConverter.getInstance().getTaxName(lineItem.getTaxId()) +";";
						break;									   		  		  	  
					}
					LineItem item = (LineItem)map.get(code);
					// if entry is present then add else put.
					if ((item) != null) {

						if(voucherType.getTypeCode() == 140
								|| voucherType.getTypeCode() == 201
								|| voucherType.getTypeCode() == 163)
						{
							item.setQuantity(NumberUtil.nullToZero(item.getQuantity()).add(calculator.roundQuantity(context.getUnit(lineItem.getItemId()),lineItem.getQuantity())));
						}
						item.setTaxAmount(NumberUtil.nullToZero(item.getTaxAmount()).add(NumberUtil.nullToZero(lineItem.getTaxAmount())));							 	  		  	 
						BigDecimal newAmount = NumberUtil.nullToZero(item.getTaxableValue());
						BigDecimal value=NumberUtil.nullToZero(lineItem.getAmount()).add(NumberUtil.nullToZero(lineItem.getAdditionalAmount()));
						item.setTaxableValue(newAmount.add(AdcNumberFormatter.getDefault().setAmount(value)));
						if(voucherType.getTypeCode() ==  163){
							item.setAmount(NumberUtil.nullToZero(item.getAmount()).add(NumberUtil.nullToZero(lineItem.getAmount())));
						}
					}
					else
					{
						BigDecimal amount = NumberUtil.nullToZero(lineItem.getAmount()).add(NumberUtil.nullToZero(lineItem.getAdditionalAmount()));
						lineItem.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(amount));
						map.put(code, lineItem);   // put in Hashtable

					}

				}
				// Printing each LineItem From Hashtable
				for(Map.Entry<String, LineItem> entry : (Set<Map.Entry<String, LineItem>>)map.entrySet()) 
				{
					LineItem item = entry.getValue();
					TaxRate det_item = AppContext.getInstance().getTaxRate(item.getTaxId());
					if(voucherType.getTypeCode() == 140
							|| voucherType.getTypeCode() == 201
							|| voucherType.getTypeCode()== 163){
						detailBuffer.append((item.getHsnCode() != null? item.getHsnCode() : "")).append("<br>");
					}
					else if(voucherType.getTypeCode() == 148) {
						detailBuffer.append(CodeConverter.getInstance().getTaxName(det_item.getTaxId())).append("<br>");
					}				  	  	  	
					taxableSummary.append(NumberUtil.nullToZero(item.getTaxableValue())).append("<br>");					
					cgstColumn.append(item.getTaxPercent()).append("<br>");
					cgstAmountColumn.append((AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()))
							.divide((new BigDecimal(2)), 2, RoundingMode.HALF_UP)).append("<br>");
					amountBuffer.append(item.getTaxPercent()).append("<br>");					
					scgstAmtSummary.append((AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()))
							.divide((new BigDecimal(2)), 2, RoundingMode.HALF_UP)).append("<br>");					
					if(voucherType.getTypeCode() ==  163){
						amtSummary.append(NumberUtil.nullToZero(item.getTaxableValue())).append("<br>");
						footerBuffer.append(item.getMeasureUnit()).append("<br>");
						headerBuffer.append("Tax - " ).append(CodeConverter.getInstance().getTaxName(det_item.getTaxId())).append("<br>");
					}
					else{
						amtSummary.append(NumberUtil.nullToZero(item.getTaxAmount())).append("<br>");
						footerBuffer.append(AdcNumberFormatter.getDefault().setAmount(det_item.getRate())).append("<br>");
						headerBuffer.append(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())).append("<br>");
					}
					detailBuffer2.append((calculator.roundQuantity(context.getUnit(item.getItemId()),item.getQuantity()))).append("<br>");
				}
			}
			detailBuffer.append("</html>");
			taxableSummary.append("</html>");
			footerBuffer.append("</html>");      
			amtSummary.append("</html>");
			return;
		}
		catch(Exception ex){
			return;
		}
	}

	
	private void addItemLines(Vector list, LineItem lineItem, VoucherType voucherType)
	{
		Vector<LineItem> temp_lines = new Vector();
		for(int i=0;i<list.size();i++)			
		{
			ItemLine line =(ItemLine)list.elementAt(i);
			LineItem temp_line = new LineItem();
			temp_line.setDescription(formatValue(voucherType, lineItem.getItemId(), lineItem.getDesignId(), lineItem.getSizeId(), false));						
			temp_line.setQuantity(calculator.getStock(line.getItemId(), 0, 0));		
			temp_line.setTaxAmount(context.getTaxValue(((ItemMaster)context.getItemsById().get(line.getItemId())).getTaxCategoryId()));
			temp_line.setDate(lineItem.getDate());	
			if(line.getItemId()==((ItemMaster)context.getItemsByName().get("Making Charges")).getId())
			{
				temp_line.setQuantity(BigDecimal.ONE);
				temp_line.setUnitPrice(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
			}
			else
			{
				temp_line.setQuantity(calculator.roundQuantity(context.getUnit(line.getItemId()), line.getQuantity()));
				temp_line.setUnitPrice(AdcNumberFormatter.getDefault().setAmount(line.getUnitPrice()));
			}
			temp_line.setAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
			temp_lines.add(temp_line);
		}
		Collections.sort(temp_lines, new LineOrderComparator(this));
		lines.addAll(temp_lines);
	}

	private void buildTaxBreakdown()
	{
		if (cachedDetails != null)
		{
			Vector comps = null;

			exc1Buf = new StringBuffer();
			bodyText = new StringBuffer();

			BigDecimal cTot = BigDecimal.ZERO;
			BigDecimal basicprice = BigDecimal.ZERO;

			if (cachedDetails.getRate() != null
					&& cachedDetails.getRate().compareTo(BigDecimal.ZERO) != 0)
			{
				basicprice = this.discountTotal.multiply(
						NumberUtil.nullToZero(cachedDetails.getBaseRate()));
				basicprice = AdcNumberFormatter.getDefault().setAmount(
						basicprice).divide(cachedDetails.getRate(),
								4,RoundingMode.HALF_UP);
			}
			else
			{
				basicprice = this.discountTotal.multiply(
						NumberUtil.nullToZero(cachedDetails.getBaseRate()));
				basicprice = AdcNumberFormatter.getDefault().setAmount(
						basicprice);
			}

			cTot = this.discountTotal.subtract(basicprice);
			String tcomp = "";
			String htcomp = "";

			BigDecimal temp = null;
			TaxComponent comp = null;
			
			if((comps = context.getTaxComponents(this.cachedDetails.getTaxId())) != null && comps.size() > 0)
			{
				for(int i = 0; i < comps.size(); i++)
				{
					comp = (TaxComponent)comps.elementAt(i);
					temp = basicprice.multiply(NumberUtil.nullToZero(comp.getPercent()));
					temp = temp.divide(new BigDecimal(100));
					temp = AdcNumberFormatter.getDefault().setAmount(temp);
					tcomp = tcomp + "<TR><TD>" + comp.getName() + ":</TD>";
					htcomp = htcomp +"<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(temp) + "</TD>";
					cTot = cTot.subtract(temp);
				}
			}

			// What remains after the components is shown with the base duty line.
			if(NumberUtil.compare(this.cachedDetails.getRate(), null) != 0)
			{
				this.exc1Buf.append("<TR><TD>" + cachedDetails.getName() + ":</TD>");
				bodyText.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(basicprice.add(cTot)) + "</TD>");
			}
			else
			{
				this.exc1Buf.append("<TR><TD>" + cachedDetails.getName() + " on "
						+ AdcNumberFormatter.getDefault().setAmount(invoice.getAssessableValue())
						+ " @ " + AdcNumberFormatter.getDefault().setAmount(this.discountTotal) + "</TD>");
				bodyText.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(this.discountTotal) + "</TD>");
			}

			this.exc1Buf.append(tcomp + "<TR><TD><b>Total :</b></TD>");
			bodyText.append(htcomp + "<TR><TD><b>" + AdcNumberFormatter.getDefault().setAmount(this.discountTotal) + "</b></TD>");
		}
	}

		
	private void addAdjustmentLines(Vector adjustments, Vector lines)
	{
		Vector adjlines = new Vector();
		Item adjustment = null;
		if(adjustments != null && adjustments.size() > 0)
		{
			for(Iterator it = adjustments.iterator(); it.hasNext();)
			{
				adjustment = (Item)it.next();
				
				LineItem line = new LineItem();
				
				line.setDescription(((Account2)this.context.getAccountsById().get(adjustment.getAccountId())).getName());
				
				line.setQuantity(BigDecimal.ZERO);
				line.setFreeQuantity(BigDecimal.ZERO);
				line.setDate(adjustment.getDate());
	
				BigDecimal b = BigDecimal.ZERO;
				
				if(NumberUtil.compare(adjustment.getDebit(),null) == 1)
					b = adjustment.getDebit();
				else
					b = adjustment.getCredit().negate();
				
				line.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
				line.setDiscount(BigDecimal.ZERO);
				line.setTaxAmount(BigDecimal.ZERO);
				line.setCategory("Adjustments");
				this.total = this.total.add(line.getAmount());
				adjlines.add(line);
			}
		}		
		if(lines != null)
			lines.addAll(adjlines);
	}

	

	private void putAdjustmentValues(VoucherType voucherType, Vector adjustments, HashMap items)
	{
		Item adjust = null;
		Vector adjustlines = new Vector();
		BigDecimal adj = BigDecimal.ZERO;
		if(adjustments != null && adjustments.size() > 0)
		{ 
			String temp = "<html>";
			for(Iterator it = adjustments.iterator();it.hasNext();)
			{
				adjust = (Item)it.next();
				if(adjust.getAccountId() > 0)
				{
					temp = temp + " " + ((Account2)this.context.getAccountsById().get(adjust.getAccountId())).getName();
					BigDecimal b = BigDecimal.ZERO;
					
					if(NumberUtil.compare(adjust.getDebit(),null) == 1)
						b = adjust.getDebit();
					else
						b = adjust.getCredit().negate();
					
					temp = temp + "   " +AdcNumberFormatter.getDefault().setAmount(b) + "<br>";
					adj = adj.add(AdcNumberFormatter.getDefault().setAmount(adjust.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(adjust.getCredit())));
				}
			}
			temp = temp + "</html>";
			if(voucherType.getMode() == 5)
				items.put("Adjustment","");
			else
				items.put("Adjustment",temp);
		}
		items.put("adjust",AdcNumberFormatter.getDefault().setAmount(adj));

		if(NumberUtil.compare(voucherType.getExchangeRate(),BigDecimal.ONE) == 0  || voucherType.getTypeCode() == 45)
		{
			BigDecimal value = NumberUtil.nullToZero(this.invoice.getTotalAmount()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP);
			items.put("total_amount",AdcNumberFormatter.getDefault().setAmount(value));
		}
		else
		{
			BigDecimal value = this.invoice.getTotalAmount().multiply(NumberUtil.nullToZero(voucherType.getExchangeRate()));
			items.put("total_amount", AdcNumberFormatter.getDefault().setAmount(value));
		}
		if(this.total == null)
			this.total = BigDecimal.ZERO;
		this.total = this.total.add(adj);
	}

		
	private int countDistinctRates(Vector lines,int index) {
		int rates = 0;
		ArrayList list = new ArrayList();
		LineItem lineItem = null;
		Collections.sort(lines,new SortingComparator(this, index));			
		for(Iterator lineIt = lines.iterator(); lineIt.hasNext();) 
		{
			lineItem = (LineItem)lineIt.next();			
			if (!list.contains(lineItem.getRate())) 
			{
				list.add(lineItem.getRate());						
			}
		}
		rates = list.size();
		return rates;
	}

	
 
private int countDistinctTaxCodes(Vector lines) 
	{
		int rates = 0;
		ArrayList list = new ArrayList();
		LineItem lineItem = null;
		Collections.sort(lines,new ValueComparator(this));			
		for(Iterator lineIt = lines.iterator(); lineIt.hasNext();) 
		{
			lineItem = (LineItem)lineIt.next();
			if (!list.contains(lineItem.getTaxCode())) 
			{
				list.add(lineItem.getTaxCode());						
			}
		}
		rates = list.size();
		return rates;
	}

	
	private int nextLayoutCode(int code)
	{			
		boolean isLocal = GstHelper.getInstance().getTaxRegion(getAmount(true), false, invoice.getStateCode()).isLocal();
		
		if(isLocal)
		{
			if(code == 113)
				return 114;

			if(code == 115)
				return 116;
			
			if(code == 117)
				return 118;
			
			if(code == 123)
				return 124;
			
			if(code == 125)
				return 126;
						
			if(code == 127)
				return 128;
			
			if(code == 134)
				return 135;
			
			if(code == 140)
				return 141;
			
			if(code == 148)
				return 149;
			
			if(code == 154)
				return 155;
			
			if(code == 158)
				return 159;
			
			if(code == 171)
				return 172;
			
			if(code == 183)
				return 184;
			
			if(code == 185)
				return 186;
		}
		
		return code;
	}

	
	/**
	 * A static method to find whether the invoice is approved.
	 * 
	 * @param invoice The invoice whose status is to be verified.
	 * @return Indicates if the invoice is approved or not.
	 */
	private static boolean isApproved(Invoice invoice)
	{
		if(invoice != null && invoice.getApprovalFlag() != null && invoice.getApprovalFlag().equals("Y"))
			return true;
		
		return false;
	}

  private HashMap buildPrintMap(VoucherType voucherType, Vector sections, int totalPages, int totalEntries, boolean alternateFormat)
  {
    Account2 seriesAccount = (Account2)this.context.getAccount2Map().get(this.invoice.T());
    HashMap map = new HashMap();
    Account2 partyAccount = (Account2)AppContext.getInstance().getAccount2Map().get(Long.valueOf(this.invoice.getPartyId()));
    Account2 agentAccount = (Account2)AppContext.getInstance().getAccount2Map().get(Long.valueOf(this.invoice.getAgentId()));
    this.exp1Buf = new StringBuffer();
    this.exp3Buf = new StringBuffer();
    AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
    String cinLine = this.context.getCompany().getTaxDetails().l() != null && !this.context.getCompany().getTaxDetails().l().isEmpty() ? "CIN: " + this.context.getCompany().getTaxDetails().l() + "\n" : "";
    try
    {
      if (alternateFormat)
      {
        if (voucherType.f())
        {
          map.put("logo", this.context.getLogo());
          if (voucherType.getTypeId() == 27) {
            map.put("compaddress", cinLine + this.context.getCompanyAddress());
          }
        }
        else
        {
          AmountFormatter.getInstance();
          map.put("compname", AmountFormatter.b(voucherType, ((LineItem)this.invoice.getLineItems().firstElement()).T()));
          map.put("compaddress", AmountFormatter.getInstance().a(voucherType, ((LineItem)this.invoice.getLineItems().firstElement()).T()));
          map.put("exc_no", this.context.getCompany().getTaxDetails().getExciseNo());
          CodeConverter.getInstance();
          map.put("contact", CodeConverter.i());
        }
        map.put("logoBorder", voucherType.g());
      }
      else
      {
        if (voucherType.x())
        {
          map.put("logo", this.context.getLogo());
          if (voucherType.getTypeId() == 27) {
            map.put("compaddress", cinLine + this.context.getCompanyAddress());
          }
        }
        else
        {
          AmountFormatter.getInstance();
          map.put("compname", AmountFormatter.b(voucherType, ((LineItem)this.invoice.getLineItems().firstElement()).T()));
          map.put("compaddress", AmountFormatter.getInstance().a(voucherType, ((LineItem)this.invoice.getLineItems().firstElement()).T()));
          map.put("exc_no", this.context.getCompany().getTaxDetails().getExciseNo());
          CodeConverter.getInstance();
          map.put("contact", CodeConverter.i());
        }
        map.put("logoBorder", voucherType.U());
      }
      map.put("eInvNo", com.as.common.utils.AddressJoiner.a(this.invoice.bb()));
      if ((!com.as.common.utils.AddressJoiner.a(this.invoice.bb()).isEmpty()) && (!com.as.common.utils.AddressJoiner.a(this.invoice.getOldName()).isEmpty()))
      {
        map.put("irn", com.as.common.utils.AddressJoiner.a(this.invoice.getOldName()));
        map.put("ackDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(this.invoice.h())));
        map.put("ackNo", com.as.common.utils.AddressJoiner.a(this.invoice.bb()));
        map.put("eInvBarcode", this.invoice.getUserName());
      }
      if (voucherType.getTypeId() == 207)
      {
        PeriodInfo periodInfo = (PeriodInfo)AppContext.getInstance().getCustomerMap().get(((LineItem)this.invoice.getLineItems().firstElement()).T());
        if (periodInfo != null) {
          map.put("shelf", periodInfo.h());
        }
      }
      try
      {
        if (this.context.ey() != null)
        {
          map.put("sign_img", new ByteArrayInputStream(this.context.ey()));
          map.put("buff_sign_img", ImageIO.read(new ByteArrayInputStream(this.context.ey())));
        }
        else
        {
          CodeConverter.getInstance().a(map);
        }
      }
      catch (Exception ignored)
      {
      }
      map.put("eTarrifHead", voucherType.d() != null ? voucherType.d() : "Tax Payable On Reverse Charge Not Applicable");
      if ((voucherType.y() == 5) || (voucherType.y() == 12) || (voucherType.y() == 6) || (voucherType.y() == 10) || (voucherType.y() == 11) || (voucherType.y() == 9) || (voucherType.getTypeId() == 61) || (voucherType.getTypeId() == 64) || (voucherType.getTypeId() == 68) || (voucherType.getTypeId() == 69) || (voucherType.getTypeId() == 129) || (voucherType.getTypeId() == 196) || (voucherType.getTypeId() == 161) || (voucherType.getTypeId() == 233) || (voucherType.getTypeId() == 151) || (voucherType.getTypeId() == 101) || (voucherType.getTypeId() == 104)) {
        if (com.as.common.utils.ClockSync.e())
        {
          AmountFormatter.getInstance();
          if (AmountFormatter.getInstance().isAlternateFormat(voucherType.getTypeId())) {
            AmountFormatter.getInstance().b(voucherType, this.exp1Buf, this.exp3Buf, this.invoice.getFirstTaxId() > 0L ? this.invoice.getFirstTaxId() : this.defaultTax1Id, this.invoice.getSecondTaxId() > 0L ? this.invoice.getSecondTaxId() : this.defaultTax2Id, this.invoice.getTaxAmount(), this.invoice.P(), this.invoice.getAdjustments(), this.invoice.getDiscount(), this.invoice.getTotal(), this.invoice.getTotalAmount(), this.invoice.Z(), partyAccount.getId(), this.invoice.ae());
          } else {
            AmountFormatter.getInstance().a(voucherType, this.exp1Buf, this.exp3Buf, this.invoice.getFirstTaxId() > 0L ? this.invoice.getFirstTaxId() : this.defaultTax1Id, this.invoice.getSecondTaxId() > 0L ? this.invoice.getSecondTaxId() : this.defaultTax2Id, this.invoice.getTaxAmount(), this.invoice.P(), this.invoice.getAdjustments(), this.invoice.getDiscount(), this.invoice.getTotal(), this.invoice.getTotalAmount(), this.invoice.Z(), partyAccount.getId(), this.invoice.ae());
          }
        }
        else if ((voucherType.y() == 12) && ((!alternateFormat) ? voucherType.getTypeId() == 197 : voucherType.getAlternateCode() == 197))
        {
          this.invoice.e(this.invoice.getTotalAmount());
          this.exp1Buf.append("<TR><TD><B> Invoice Total </B></TD><TR></HTML>");
          this.exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(NumberUtil.a(this.invoice.getTotal()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</B></TD><TR></HTML>");
        }
        else if (itemsById != null)
        {
          appendTotalsHtml(voucherType, alternateFormat);
        }
        map.put("exp1", this.exp1Buf.toString());
        map.put("exp3", this.exp3Buf.toString());
      }
      map.put("Seprator", voucherType.u());
      map.put("Cust_Type", voucherType.ak());
      map.put("mobile", partyAccount.getMobile());
      map.put("pageNumber", voucherType.r());
      map.put("printTime", calculator.a(voucherType.M(), this.invoice.o(), this.invoice.N()));
      String forStamp = null;
      if (voucherType.q())
      {
        AmountFormatter.getInstance();
        forStamp = AmountFormatter.b(voucherType, ((LineItem)this.invoice.getLineItems().firstElement()).T());
      }
      map.put("forStamp", forStamp);
      map.put("excise_no", this.context.getCompany().getTaxDetails().getExciseNo());
      map.put("vat_no", this.context.getCompany().getTaxDetails().getTinNumber());
      map.put("cst_no", this.context.getCompany().getTaxDetails().j());
      String companyGstNo = null;
      if (AmountFormatter.b(Integer.valueOf(30)))
      {
        AmountFormatter.getInstance();
        companyGstNo = AmountFormatter.c(voucherType, ((LineItem)this.invoice.getLineItems().firstElement()).T());
      }
      map.put("Comp_Gst_no", companyGstNo);
      map.put("comp_station", this.context.getCompany().getPlace() == null ? "____________________" : this.context.getCompany().getPlace());
      map.put("pterms", this.invoice.getDetails().g());
      map.put("com_bal", NumberUtil.a(this.invoice.getDetails().s()));
      map.put("comp_tin", this.context.getCompany().getTaxDetails().getTinNumber());
      map.put("comp_pan", this.context.getCompany().getTaxDetails().h());
      map.put("led_pan", partyAccount.getTaxDetails().h());
      map.put("office_no", this.context.getCompany().getOfficeNo());
      map.put("fax", this.context.getCompany().ab());
      map.put("CreditDays", this.invoice.n());
      map.put("email", this.context.getCompany().getEmail());
      map.put("reg_office", this.context.getCompany().getRegisteredOffice());
      map.put("Tax_1", calculator.a(voucherType, Long.valueOf(this.invoice.getFirstTaxId() > 0L ? this.invoice.getFirstTaxId() : this.defaultTax1Id)));
      map.put("Tax_2", calculator.a(voucherType, Long.valueOf(this.invoice.getSecondTaxId() > 0L ? this.invoice.getSecondTaxId() : this.defaultTax2Id)));
      CodeConverter.getInstance();
      map.put("T1_type", CodeConverter.i(this.defaultTax1Id));
      CodeConverter.getInstance();
      map.put("T2_type", CodeConverter.i(this.defaultTax2Id));
      map.put("DealsIn", this.context.getCompany().getDealsIn());
      AmountFormatter.getInstance();
      map.put("LedWithcontPers", AmountFormatter.a(this.invoice.getPartyId(), this.invoice.ae()));
      map.put("iscashSale", Boolean.valueOf(isApproved(this.invoice)));
      if ((this.context.ab().bt()) && (!isCustomerCopy())) {
        map.put("rep_heading", "Duplicate");
      }
      if ((voucherType.j()) && (!isApproved(this.invoice))) {
        map.put("Cbal", formatter.setAmount(partyAccount.getBalance()));
      }
      if ((isApproved(this.invoice)) && (!voucherType.ad()))
      {
        long agentId = (agentAccount != null) && (this.context.ab().G()) ? agentAccount.getId() : 0L;
        map.put("name", calculator.c(agentId, this.invoice.getPartyId()));
      }
      else
      {
        long agentId = (agentAccount != null) && (voucherType.e()) ? agentAccount.getId() : 0L;
        long partyId = partyAccount.getId();
        if (voucherType.getTypeId() == 241) {
          map.put("name", calculator.c(0L, partyId));
        } else {
          map.put("name", this.context.ab().G() ? calculator.c(agentId, partyId) : calculator.c(0L, partyId));
        }
      }
      map.put("OrderNo", (voucherType.getTypeId() == 102) || (voucherType.getTypeId() == 240) || (voucherType.getTypeId() == 35) ? this.invoiceNo : this.invoice.F());
      if (voucherType.getTypeId() == 57)
      {
        String addressHtml = (isApproved(this.invoice) ? this.invoice.A() != null ? this.invoice.A() : "" : buildHtmlLine(voucherType, alternateFormat)) + (((voucherType.showsBookTo()) && (this.invoice.getDetails().getDestination() != null)) ? "<br>{ Book to: " + this.invoice.getDetails().getDestination() + " }" : "");
        map.put("address", addressHtml.replace("</HTML>", "") + "</HTML>");
      }
      else
      {
        map.put("address", buildHtmlLine(voucherType, alternateFormat));
      }
      String destination = (this.invoice.getDetails().getDestination() != null ? this.invoice.getDetails().getDestination() : "") + (this.invoice.getDetails().getCity() != null ? " City :" + this.invoice.getDetails().getCity() : "");
      String destinationState = "";
      if (this.invoice.getDetails().getStateId() > 0L)
      {
        AmountFormatter.getInstance();
        destinationState = "\n State Code :" + AmountFormatter.a(this.invoice.getDetails().getStateId()) + (voucherType.au() ? " " + this.context.findStateById(this.invoice.getDetails().getStateId()).getName() : "");
      }
      map.put("destination", destination + destinationState);
      String companyStateCode = "";
      if (this.context.getCompany().getStateId() > 0L)
      {
        AmountFormatter.getInstance();
        companyStateCode = AmountFormatter.a(this.context.getCompany().getStateId());
      }
      map.put("compStateCode", companyStateCode);
      String ledgerStateCode = "";
      if (partyAccount.getStateId() > 0L)
      {
        AmountFormatter.getInstance();
        ledgerStateCode = AmountFormatter.a(partyAccount.getStateId());
      }
      map.put("ledStatecode", ledgerStateCode);
      map.put("ledState", partyAccount.getStateId() > 0L ? this.context.findStateById(partyAccount.getStateId()).getName() : partyAccount.R());
      map.put("ledcity", partyAccount.getCity() == null ? "" : partyAccount.getCity());
      map.put("sellingDealer", voucherType.av());
      map.put("supplyState", this.invoice.getDetails().getStateId() > 0L ? this.context.findStateById(this.invoice.getDetails().getStateId()).getName() : "");
      String supplyStateCode = "";
      if (this.invoice.getDetails().getStateId() > 0L)
      {
        AmountFormatter.getInstance();
        supplyStateCode = AmountFormatter.a(this.invoice.getDetails().getStateId());
      }
      map.put("supplyStatecode", supplyStateCode);
      map.put("partyvat", partyAccount.getTaxDetails().getTinNumber());
      map.put("PartyCstNo", partyAccount.getTaxDetails().j());
      map.put("PartyGstNo", partyAccount.getTaxDetails().x());
      map.put("PMarka", voucherType.az() ? partyAccount.getMarka() : null);
      if ((alternateFormat) && (voucherType.ai() == 1))
      {
        map.put("name", null);
        map.put("PartyGstNo", null);
        map.put("address", null);
      }
      map.put("isCitywithRemarks", Boolean.valueOf(voucherType.p() != 922));
      map.put("hsn_Summary", this.detailBuffer != null ? this.detailBuffer.toString() : "");
      map.put("taxable_Summary", this.taxableSummary != null ? this.taxableSummary.toString() : "");
      map.put("Amt_Summary", this.amtSummary != null ? this.amtSummary.toString() : "");
      map.put("cgst_tax", this.cgstColumn != null ? this.cgstColumn.toString() : "");
      map.put("cgst_amt", this.cgstAmountColumn != null ? this.cgstAmountColumn.toString() : "");
      map.put("scgst_tax", this.amountBuffer != null ? this.amountBuffer.toString() : "");
      map.put("scgst_amt", this.scgstAmtSummary != null ? this.scgstAmtSummary.toString() : "");
      map.put("igst_tax", this.footerBuffer != null ? this.footerBuffer.toString() : "");
      map.put("igst_Summary", this.headerBuffer != null ? this.headerBuffer.toString() : "");
      map.put("Qty", this.detailBuffer2 != null ? this.detailBuffer2.toString() : "");
      map.put("despatch_mode", this.invoice.getDetails().getDMode());
      map.put("revCharge", this.invoice.getDetails().isReverseCharge());
      map.put("i_date", calculator.a(this.invoice.o()));
      map.put("no_of_cases", this.invoice.getDetails().l() != null ? this.invoice.getDetails().l() : "");
      map.put("gross_wt", formatter.setAmount(this.invoice.getDetails().t()));
      map.put("nett_wt", formatter.setAmount(this.invoice.getDetails().u()));
      map.put("despatch", NumberUtil.f(this.invoice.getDetails().getDMode(), this.invoice.getDetails().getVehicleNo()));
      map.put("cash", NumberUtil.a(partyAccount.C(), 12L));
      if ((voucherType.getTypeId() == 101) || (voucherType.getTypeId() == 104))
      {
        map.put("name", this.invoice.ae() > 0L ? AppState.getInstance().getCompany(Long.valueOf(this.invoice.ae())).getName() : "Cash");
        map.put("tablename", this.invoice.getDetails().getVehicleNo());
        map.put("Steward", ((LineItem)lines.firstElement()).getLineCode() != null ? ((LineItem)lines.firstElement()).getLineCode() : "");
      }
      if ((this.invoice.ae() > 0L) && (voucherType.getTypeId() == 218))
      {
        CompanyMessage member = AppState.getInstance().getCompany(Long.valueOf(this.invoice.ae()));
        map.put("name", member.getName() + " [UID: " + member.r() + "]");
        AmountFormatter.getInstance();
        map.put("address", AmountFormatter.e(this.invoice.ae()));
      }
      if ((NumberUtil.compare(voucherType.getFactor(), BigDecimal.ONE) != 0) && (voucherType.getTypeId() != 45) && (voucherType.getTypeId() != 215) && (voucherType.getTypeId() != 217))
      {
        map.put("total_amount", formatter.setAmount(this.invoice.getTotalAmount().multiply(NumberUtil.nullToZero(voucherType.getFactor()))));
        if (voucherType.getTypeId() == 122) {
          map.put("grand_total", formatter.setAmount(this.invoice.getTotal().multiply(NumberUtil.nullToZero(voucherType.getFactor()))));
        } else {
          map.put("grand_total", formatter.setAmount(this.invoice.getTotal().multiply(NumberUtil.nullToZero(voucherType.getFactor()))));
        }
      }
      else
      {
        map.put("total_amount", formatter.setAmount(NumberUtil.nullToZero(this.invoice.getTotalAmount()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP)));
        map.put("grand_total", formatter.setAmount(NumberUtil.nullToZero(this.invoice.getTotal()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP)));
        map.put("c&fValue", formatter.setAmount(this.invoice.getTotal()));
      }
      map.put("fcurr", this.invoice.getCurrency());
      map.put("excise_amount", formatter.setAmount(this.invoice.P()));
      map.put("tax_amount", formatter.setAmount(NumberUtil.nullToZero(this.invoice.getTaxAmount()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP)));
      map.put("gr_no", (this.invoice.getDetails().getVehicleNo() != null ? this.invoice.getDetails().getVehicleNo() : "") + (this.invoice.getDetails().getGrDate() != null ? " Dt: " + calculator.formatDate(this.invoice.getDetails().getGrDate()) : ""));
      map.put("discount", formatter.setAmount(this.invoice.getDiscount()));
      map.put("challan_no", this.invoice.p());
      map.put("delivery_terms", this.invoice.getDetails().j());
      map.put("ref_bill_no", this.invoice.getDetails().getWayFormNo());
      map.put("way_bill_no", this.invoice.getDetails().getWayFormNo());
      map.put("vehcileNo", this.invoice.getDetails().getVehicleNo());
      if ((voucherType.getTypeId() == 207) && (this.invoice.getDetails().getGrDate() == null)) {
        map.put("GRDT", calculator.a(this.invoice.o()));
      } else {
        map.put("GRDT", calculator.formatDate(this.invoice.getDetails().getGrDate()));
      }
      if (voucherType.getTypeId() == 102) {
        map.put("printRate", Boolean.valueOf(true));
      }
      if ((voucherType.getTypeId() == 61) || (voucherType.getTypeId() == 64))
      {
        CodeConverter.getInstance();
        map.put("taxes", CodeConverter.c(this.context.getCompany().getTaxDetails()));
      }
      else
      {
        CodeConverter.getInstance();
        map.put("taxes", CodeConverter.a(this.context.getCompany().getTaxDetails()));
      }
      map.put("remarks", this.invoice.getRemarks());
      if ((voucherType.getTypeId() == 123) || (voucherType.getTypeId() == 183)) {
        map.put("remarks", this.invoice.getRemarks());
      }
      map.put("Printed", "");
      map.put("SalePer", this.invoice.getDetails().v() != null ? this.invoice.getDetails().v() : "");
      map.put("Country", partyAccount.aj() > 0L ? this.context.getCountry(partyAccount.aj()).getName() : "");
      map.put("compCountry", this.context.getCompany().m() > 0L ? this.context.getCountry(this.context.getCompany().m()).getName() : "");
      map.put("compCurrSymb", this.context.getCompany().av());
      map.put("compCurrSymUniCode", formatter.getCurrSymbolUnicode(this.context.getCompany().av()));
      if (com.as.common.utils.ClockSync.e()) {
        map.put("taxper", NumberUtil.compare(this.invoice.getTotalAmount(), BigDecimal.ZERO) == 1 ? formatter.setAmount(NumberUtil.nullToZero(this.invoice.getTotal()).divide(NumberUtil.nullToZero(this.invoice.getTotalAmount()), 5, RoundingMode.HALF_UP)) : BigDecimal.ZERO);
      }
      fillLabels(map, voucherType);
      if (this.invoice.c() != null)
      {
        map.put("Contact", this.invoice.c().a());
        map.put("ID", this.invoice.c().N() > 0L ? this.context.getIdType(this.invoice.c().N()).getName() + " {" + this.invoice.c().y() + "}" : "");
        map.put("Phone", this.invoice.c().e() != null ? this.invoice.c().e() + (this.invoice.c().d() != null ? " {" + this.invoice.c().d() + "}" : "") : "");
      }
      else if (this.invoice.ae() > 0L)
      {
        CompanyMessage contact = AppState.getInstance().getCompany(Long.valueOf(this.invoice.ae()));
        if (contact != null)
        {
          map.put("Contact", contact.getName());
          map.put("ID", contact.N() > 0L ? this.context.getIdType(contact.N()).getName() + " {" + contact.getIdNo() + "}" : "");
          map.put("Phone", contact.e() != null ? contact.e() + (contact.d() != null ? " {" + contact.d() + "}" : "") : "");
        }
      }
      map.put("PayMethod", this.invoice.getDetails().g());
      map.put("AmtPaid", calculator.b("0"));
      map.put("AmtDue", BigDecimal.ZERO);
      map.put("Adjustments", formatter.setAmount(this.invoice.e()));
      map.put("DueDate", calculator.b(WindowPlacement.a(this.invoice.o(), Integer.parseInt(this.invoice.n() + ""), "D")));
      map.put("BankDet", "");
      map.put("FlexibleFormat", voucherType.k() ? this.flexibleFormat : "");
      String barcode = null;
      if ((voucherType.l()) && (this.invoice.N() > 0L))
      {
        BarcodeHelper.a();
        barcode = BarcodeHelper.b(this.invoice.N());
      }
      map.put("barcode", barcode);
      if (seriesAccount != null)
      {
        map.put("itc_available", this.context.o(seriesAccount.getName().trim()));
        if ((this.invoice.getReturnType() != null) && (this.invoice.getReturnType().equals("P")))
        {
          if ((this.invoice.getMsg_key() != null) && (this.invoice.getMsg_key().equals("Debit_Note"))) {
            map.put("invoice_heading", "Debit Note");
          }
          else if (alternateFormat)
          {
            if (voucherType.ay() == 0) {
              map.put("invoice_heading", "Purchase Return");
            } else {
              map.put("invoice_heading", AmountFormatter.buildHeading(voucherType, seriesAccount, alternateFormat));
            }
          }
          else if (voucherType.as() == 0) {
            map.put("invoice_heading", "Purchase Return");
          } else {
            map.put("invoice_heading", AmountFormatter.buildHeading(voucherType, seriesAccount, alternateFormat));
          }
        }
        else if ((this.invoice.getReturnType() != null) && (this.invoice.getReturnType().equals("S"))) {
          map.put("invoice_heading", seriesAccount.getName());
        } else if ((this.invoice.getReturnType() != null) && ((this.invoice.getReturnType().equals("SR")) || (this.invoice.getReturnType().equals("1")))) {
          if ((this.invoice.getMsg_key() != null) && (this.invoice.getMsg_key().equals("Credit_Note"))) {
            map.put("invoice_heading", "Credit Note");
          } else {
            map.put("invoice_heading", "Sale Return");
          }
        } else {
          map.put("invoice_heading", AmountFormatter.buildHeading(voucherType, seriesAccount, alternateFormat));
        }
      }
      else if ((voucherType.J() != null) && (voucherType.J().equals("H")))
      {
        if (voucherType.as() == 0) {
          map.put("invoice_heading", "DELIVERY CHALLAN");
        } else {
          map.put("invoice_heading", AmountFormatter.buildHeading(voucherType, seriesAccount, alternateFormat));
        }
      }
      else
      {
        map.put("invoice_heading", "DELIVERY CHALLAN");
      }
      if ((voucherType.getTypeId() == 57) || (voucherType.getTypeId() == 111) || (voucherType.getTypeId() == 224) || (voucherType.getTypeId() == 160) || (voucherType.getTypeId() == 239) || (voucherType.getTypeId() == 181)) {
        map.put("invoice_no", this.context.ab().bu() == 3 ? "" : NumberUtil.a(this.invoiceNo, this.invoice.p(), true));
      } else {
        map.put("invoice_no", this.context.ab().bu() == 3 ? "" : this.invoiceNo);
      }
      if ((this.invoice.getReturnType() != null) && (!this.invoice.getReturnType().equals("0"))) {
        map.put("invoice_no", this.context.ab().bu() == 3 ? "" : NumberUtil.a(this.invoiceNo, (voucherType.getTypeId() == 111) || (voucherType.getTypeId() == 224) || (voucherType.getTypeId() == 181) ? this.invoice.p() : this.invoice.F(), true));
      }
      if ((voucherType.e()) || (voucherType.getTypeId() == 204)) {
        map.put("agent", (agentAccount != null ? NumberUtil.g(agentAccount.L()) : ""));
      }
      if (this.context.ab().y()) {
        map.put("printQty", Boolean.valueOf(true));
      } else {
        map.put("printQty", Boolean.valueOf(false));
      }
      if ((voucherType.getTypeId() == 2) || (voucherType.getTypeId() == 6))
      { 
        if ((this.invoice.p() != null) && (!this.invoice.p().trim().equals(""))) {
          map.put("challan_no", this.invoiceNo + " [ " + this.invoice.p() + " ]");
        } else {
          map.put("challan_no", this.invoiceNo);
        }
      }
      else {
        map.put("challan_no", this.invoice.p());
      }
      if ((sections != null) && (sections.size() > 0))
      {
        Section firstSection = (Section)sections.elementAt(0);
        if ((this.context.ab().bt()) && (!isCustomerCopy())) {
          map.put("rep_heading", "Duplicate");
        } else {
          map.put("rep_heading", firstSection.d());
        }
      }
      if (((voucherType.getTypeId() == 49) || (voucherType.getTypeId() == 31) || (voucherType.getTypeId() == 194) || (voucherType.getTypeId() == 230) || (voucherType.getTypeId() == 205) || (voucherType.getTypeId() == 209) || (voucherType.getTypeId() == 77)) && ((this.invoice.ad() == null) || (!this.invoice.ad().equals("PurchaseConvert")))) {
        map.put("challan_no", this.invoiceNo);
      }
      map.put("packs", voucherType.n());
      map.put("m_advance", this.baseAmount);
      map.put("c_advance", this.advanceTotal);
      map.put("adjustments", this.adjustmentsTotal);
      map.put("advance", this.advanceMode ? this.advanceBuf.toString() : "");
      if ((this.invoice.X() == 7) || (this.invoice.X() == 12))
      {
        if (NumberUtil.compare(this.discountTotal, null) == 1)
        {
          buildTaxBreakdown();
          map.put("exc1", this.exc1Buf.toString());
          map.put("exc2", this.bodyText.toString());
          map.put("exc3", calculator.a(formatter.setAmount(this.discountTotal), false));
        }
        if (NumberUtil.compare(this.invoice.P(), null) == -1) {
          this.discount = NumberUtil.nullToZero(this.discount).add((NumberUtil.nullToZero(this.invoice.P())));
        }
        if (NumberUtil.compare(this.invoice.getTaxAmount(), null) == -1) {
          this.discount = NumberUtil.nullToZero(this.discount).add((NumberUtil.nullToZero(this.invoice.getTaxAmount())));
        }
        this.discount = NumberUtil.nullToZero(this.discount).subtract(this.discountTotal).add(NumberUtil.nullToZero(this.invoice.getDiscount()));
        map.put("netSale", formatter.setAmount(this.discount));
      }
      map.put("totalPages", Integer.valueOf(totalPages));
      map.put("totalEntries", Integer.valueOf(totalEntries));
      map.put("isdueDate", Boolean.valueOf(voucherType.ar()));
      map.put("dueDate", voucherType.ar() ? calculator.b(NumberUtil.a(this.invoice.o(), this.invoice.n())) : "");
      map.put("IncludeTax", Boolean.valueOf(voucherType.y() == 7));
      if (!voucherType.T()) {
        putAdjustmentValues(voucherType, this.invoice.getAdjustments(), map);
      }
      map.put("username", this.context.q().w());
      map.put("tendered", this.invoice.ac() > 0.0D ? calculator.a(Double.valueOf(this.invoice.ac())) : NumberUtil.a(this.invoice.getTotal()));
      map.put("balance", formatter.setAmount(NumberUtil.nullToZero(this.invoice.getTotal()).subtract(NumberUtil.toDecimal(map.get("tendered").toString()))));
      map.put("gst", NumberUtil.a(this.invoice.P()).doubleValue() > 0.0D ? formatter.setAmount(this.invoice.P()) : null);
      map.put("time", new SimpleDateFormat("h.mm a").format(new Date()));
      map.put("phone", this.context.getCompany().getOfficeNo());
      if ((this.invoice.getMsg_key() != null) && (this.invoice.getMsg_key().equals("Sale_Return_Print")))
      {
        if ((voucherType.getTypeId() != 157) && (voucherType.getTypeId() != 218)) {
          map.put("invoice_no", this.invoice.F());
        }
        map.put("ref_bill_no", (this.invoice.N() == 0L) || (this.invoice.N() == 1L) ? "" : this.invoiceNo);
      }
      if (voucherType.getTypeId() == 48) {
        map.put("invoice_no", this.invoiceNo);
      }
      if ((this.invoice.getReturnType() != null) && (this.invoice.getReturnType().equals("P"))) {
        map.put("ref_bill_no", this.invoice.F());
      }
      if (voucherType.getTypeId() == 131)
      {
        map.put("booking_no", this.invoice.p());
        map.put("Meals", calculator.d(this.invoice.getDetails().j()) == 0 ? "" : ((MealOption)AppState.getInstance().W().elementAt(calculator.d(this.invoice.getDetails().j()) - 1)).b());
        map.put("Total_per", this.invoice.getDetails().l());
        map.put("FOE", this.invoice.g() > 0L ? ((PayrollEmployee)this.context.dc().get(Long.valueOf(this.invoice.g()))).o() : "");
        map.put("ChekInTime", NumberUtil.a(Long.valueOf(this.invoice.ao())));
        map.put("depatureTime", NumberUtil.a(Long.valueOf(this.invoice.ap())));
        map.put("Contactperson", this.invoice.ae() > 0L ? AppState.getInstance().getCompany(Long.valueOf(this.invoice.ae())).getName() : "");
        map.put("ContactpersonAddress", this.invoice.ae() > 0L ? AppState.getInstance().getCompany(Long.valueOf(this.invoice.ae())).getAddress() : "");
      }
      if (voucherType.getTypeId() == 216) {
        map.put("balComb", NumberUtil.a(NumberUtil.nullToZero(this.invoice.getTotal()).subtract(NumberUtil.nullToZero(this.invoice.getDetails().s()))));
      }
      if ((voucherType.getTypeId() == 225) && (this.invoice.ae() > 0L))
      {
        CompanyMessage patient = AppState.getInstance().getCompany(Long.valueOf(this.invoice.ae()));
        if (patient != null)
        {
          map.put("patient", patient.getName());
          map.put("father", patient.getFatherName());
          SessionCache.getInstance();
          map.put("gender", SessionCache.b(patient.getGender()));
          map.put("address", patient.getAddress());
          map.put("mobile", patient.e());
          map.put("age", new Date().getYear() - patient.ad().getYear() + " Years");
          map.put("reportedby", ((LineItem)this.invoice.getLineItems().elementAt(0)).ag() > 0L ? ((PayrollEmployee)this.context.dc().get(Long.valueOf(((LineItem)this.invoice.getLineItems().elementAt(0)).ag()))).o() : "");
        }
      }
      if (voucherType.getTypeId() == 104) {
        map.put("taxes", "<html>" + (this.context.getCompany().getTaxDetails().getTinNumber() != null ? "VAT/TIN No: " + this.context.getCompany().getTaxDetails().getTinNumber() : "") + "<br>" + (this.context.getCompany().getTaxDetails().g() != null ? "Service Tax No: " + this.context.getCompany().getTaxDetails().g() : "") + "<br>" + (this.context.getCompany().getOfficeNo() != null ? "Tel No: " + this.context.getCompany().getOfficeNo() : "") + "</html>");
      }
      map.put("pan", this.context.getCompany().getTaxDetails().h() == null ? null : AppProperties.getInstance().getProperty("pan no.") + " : " + this.context.getCompany().getTaxDetails().h());
      AmountFormatter.getInstance();
      if (AmountFormatter.getInstance().isAlternateFormat(voucherType.getTypeId())) {
        map.put("Amt_word", NumberUtil.a(formatter.setAmount(NumberUtil.toDecimal(map.get("grand_total").toString()), "IV"), false, this.invoice.getCurrency()).toUpperCase());
      } else {
        map.put("Amt_word", NumberUtil.a(formatter.setAmount(NumberUtil.toDecimal(map.get("grand_total").toString())), false, this.invoice.getCurrency()).toUpperCase());
      }
      if ((voucherType.y() == 12) && ((!alternateFormat) ? voucherType.getTypeId() == 197 : voucherType.getAlternateCode() == 197)) {
        map.put("Amt_word", "");
      }
      map.put("printMRP", voucherType.isMrpChallan());
      map.put("printSummary", Boolean.valueOf(voucherType.k()));
      map.put("notes", calculator.a(voucherType, partyAccount.getId()));
      if (voucherType.getTypeId() == 232)
      {
        map.put("attrib_name", buildDescriptionHtml(true, false));
        map.put("attrib_val", buildDescriptionHtml(false, false));
        map.put("attributedots", buildDescriptionHtml(false, true));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return map;
  }

    /**
     * Orders document flags by their type id, so the flags of one type print together.
     */
    private int compareDocumentLines(DocumentFlag first, DocumentFlag second) {
        return Long.compare(first.getTypeId(), second.getTypeId());
    }

    /**
     * Fills lines for an MRP challan with the rows addItem builds for the voucher type, which
     * carry the MRP the challan prints.
     */
    private void collectMrpLines(Invoice invoice, VoucherType voucherType, boolean alternate) {
        addItem(invoice, voucherType, alternate);
    }
}
