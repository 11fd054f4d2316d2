package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.CommonUtils;
import com.as.common.InvoiceLine;
import com.as.common.StockItem;
import com.as.common.messages.Account;
import com.as.common.messages.DocumentFlag;
import com.as.common.messages.FlagType;
import com.as.common.messages.Invoice;
import com.as.common.messages.LotTicket;
import com.as.common.messages.PrintSettings;
import com.as.common.messages.Product;
import com.as.common.messages.ProductGroup;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Builds the printable form of an invoice: fills label and heading parameters, turns invoice lines
 * into report rows and fills a Jasper report from them. Each instance holds one invoice, and
 * fillReport rebuilds the row list on every call.
 */
public class LineItemBuilder {

    private Vector lines;
    private Hashtable<Long, StockItem> itemsById = null;
    private NumberUtil calculator;
    private AppContext context = null;
    private Invoice invoice = null;
    private Vector extraDocuments = null;
    private boolean directView = false;
    private boolean customerCopy = false;
    private BigDecimal total = BigDecimal.ZERO;
    private BigDecimal baseAmount = null;
    private BigDecimal advanceTotal = null;
    private BigDecimal adjustmentsTotal = null;
    private StringBuffer exc1Buf;
    private int copyCount;
    private PrintSettings printSettings;
    private String invoiceNo;
    private StringBuffer detailBuffer;

    private String buildDescriptionHtml(boolean decommaizeQty, boolean hideQtyAndRate) {
        StringBuilder desc = new StringBuilder("<html>");
        InvoiceLine item = (InvoiceLine) invoice.getLines().firstElement();
        Vector<DocumentFlag> currentLines = new Vector<DocumentFlag>();
        // Flags defined for the first line's item take precedence. Only when none exist, or the
        // list is empty, does the item's product group supply them. The result is a clone, so
        // removing entries below leaves the shared AppState maps untouched.
        if ((currentLines = WindowPlacement.cloneVector((Vector<DocumentFlag>) AppState.getInstance().getItemFlagMap().get(Long.valueOf(item.getItemId())))) == null || currentLines.isEmpty()) {
            Product product = (Product) context.getProducts().get(item.getItemId());
            // If the group has no flags either, currentLines becomes null here and the iteration
            // further down would fail.
            currentLines = WindowPlacement.cloneVector((Vector<DocumentFlag>) AppState.getInstance().getGroupFlagMap().get(Long.valueOf(product.getGroupId())));
        }
        Vector<DocumentFlag> previousLines = item.getFlags();
        // Every flag already on the line must exist in the flag map and have a known type, or the
        // lookups below throw.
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
                // Type ids are compared with ==. A fallback flag whose type already appears on the
                // line is dropped, so each type shows up once after the merge.
                if (storedFlag.getTypeId() == currLine.getTypeId()) {
                    iterator.remove();
                }
            }
        }
        // The merge writes into the line's own flag vector, so calling this twice on the same
        // invoice adds the fallback flags again.
        previousLines.addAll(currentLines);
        previousLines.sort(this::compareDocumentLines);
        // An invoice with no flags at all returns just "<html>", with no closing tag.
        if (!previousLines.isEmpty()) {
            for (int i = 0; i < previousLines.size(); i++) {
                DocumentFlag line = previousLines.elementAt(i);
                // Exactly one of three renderings applies, checked in this order. When both flags
                // are true, hideQtyAndRate wins.
                if (hideQtyAndRate) {
                    desc.append(":<br>");
                } else if (decommaizeQty) {
                    DocumentFlag saleLine = (DocumentFlag) AppState.getInstance().getFlagMap().get(Long.valueOf(line.getId()));
                    // A type id of 0 or less gives an empty label, but the line break is still
                    // emitted, so the rows stay aligned with the flag list.
                    desc.append((saleLine.getTypeId() > 0L ? ((FlagType) AppState.getInstance().getFlagTypeMap().get(Long.valueOf(saleLine.getTypeId()))).getLabel() : "")).append("<br>");
                } else {
                    desc.append(line.getOldName() == null ? "" : line.getOldName()).append("<br>");
                }
            }
            desc.append("</html>");
        }
        return desc.toString();
    }

    @SuppressWarnings("unchecked")
    private void fillLabels(HashMap parameters, PrintSettings settings) {
        // Under form type 3, a label is replaced with its blank-disallowed form only when the
        // matching value parameter is missing. Labels for fields that have values are left as the
        // report template sets them.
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

        // This runs after the form-type 3 block, so for these format codes the three labels are
        // overwritten unconditionally.
        if (settings.getFormatCode() == 35 || settings.getFormatCode() == 240 || settings.getFormatCode() == 137) {
            parameters.put("lblpterms", LabelTranslator.getInstance().mapPreCarriageLabel("Payment Terms"));
            parameters.put("lbltpt", LabelTranslator.getInstance().mapPreCarriageLabel("despatch_mode"));
            parameters.put("lblgrno", LabelTranslator.getInstance().mapPreCarriageLabel("Vehicle No"));
        }
        // This runs after the format-code mapping, so FOE labels take final precedence for
        // "lbltpt".
        if (context.getCompanyProfile().usesFoeLabels()) {
            parameters.put("lblagent", "F.O.E.");
            parameters.put("lbltpt", "Location");
        }
        // Return type "P" is labelled as a debit note. "SR" and "1" are labelled as a credit note.
        // Any other value, including null, prints as an invoice.
        if (invoice.getReturnType() != null && invoice.getReturnType().equals("P"))
        {
            parameters.put("lblinvoice_no", "Dr No.");
        } else if (invoice.getReturnType() != null && (invoice.getReturnType().equals("SR") || invoice.getReturnType().equals("1"))) {
            parameters.put("lblinvoice_no", "Cr No.");
        } else {
            parameters.put("lblinvoice_no", "Inv No.");
        }
    }

    private void showOrExport(JasperPrint jasperPrint)
    {
        File f;
        ReportViewer viewer = null;
        // directView is set through setDuplicateMode. Duplicate prints skip both the titled
        // preview and the PDF export.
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
                // With preview disabled, the report is written as a PDF under the "prints" folder
                // in the directory named by the netbeans.user property. Only that last folder is
                // created if it is missing.
                f = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                if (!f.exists()) {
                    f.mkdir();
                }
                try {
                    // The child name begins with a backslash and the file is opened through "cmd
                    // /C start", so this path only works on Windows.
                    File pdfReport = new File(f.getAbsolutePath(), "\\Sale_" + invoiceNo + ".pdf");
                    OutputStream out = new FileOutputStream(pdfReport);
                    JasperExportManager.exportReportToPdfStream(jasperPrint, out);
                    out.close();
                    // The PDF is named after invoiceNo, but the window title uses the invoice's
                    // own number.
                    Runtime.getRuntime().exec("cmd /C start \"Sale Invoice # " + this.invoice.getNumber() + "\" \"" + pdfReport.getAbsolutePath() + "\"");
                } catch (Exception fnfe) {
                    fnfe.printStackTrace();
                    MessageDialogs.showError(null, "File already opened");
                    return;
                }
            }
        } else {
            // View mode 2 passes false to the viewer; every other mode, or missing settings,
            // passes true.
            if (printSettings != null && printSettings.getViewMode() == 2) {
                viewer = new ReportViewer(jasperPrint, false);
            } else {
                viewer = new ReportViewer(jasperPrint, true);
            }
        }
    }

    private Hashtable<String, Vector> groupLinesByGroup(Invoice invoice,
            PrintSettings settings)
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
        // Lines are grouped by product-group name, so two groups with the same name merge into one
        // bucket. Every line's product and group must be present in the context, or this throws.
        for (Object object : items)
        {
            invItem = (InvoiceLine) object;
            item = ((Product) context.getProducts().get(invItem.getItemId()));
            group = (ProductGroup) context.getProductGroups().get(item.getGroupId());
            grpName = group.getName();
            // For these format codes, quantity and rate are scaled by the product's purchase rate.
            // This overwrites the line's stored quantity and rate in place on the invoice itself.
            if (settings.getFormatCode() == 68 || settings.getFormatCode() == 69 ||
                    settings.getFormatCode() == 101 || settings.getFormatCode() == 161
                    || settings.getFormatCode() == 233 || settings.getFormatCode() == 104) {
                // recompute quantity and rate from the product's purchase rate
                BigDecimal qty = invItem.getSaleQuantity();
                BigDecimal pRate = item.getPurchaseRate();
                amt = invItem.getSaleRate();
                invItem.setQuantity(calculator.applyRate(pRate, qty));
                invItem.setRate(calculator.applyRate(item.getPurchaseRate(), amt));

                // Only format 69 recomputes the amount from the new rate and quantity, and it
                // reuses oldName to carry the formatted unit.
                if (settings.getFormatCode() == 69) {
                    invItem.setAmount(formatValueWith(settings, invItem.getItemId(), invItem.getRate(), invItem.getQuantity(), false, invItem.getAmount(), null));
                    String q = calculator.formatUnit(settings, invItem.getUnitId());
                    invItem.setOldName(q);
                }
            }
            amt = invItem.getAmount();
            // Every amount passes through the shared default formatter before grouping, whatever
            // the format code.
            amt = AdcNumberFormatter.getDefault().setAmount(amt);
            invItem.setAmount(amt);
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

    private JasperPrint fillReport(PrintSettings printSettings, HashMap reportSettings, boolean noHdr) {
        // The row list is reset on each fill, so rows left over from an earlier print are never
        // reused.
        lines = new Vector();
        reportSettings.put("invoice_heading", AmountFormatter.buildHeading(printSettings, (Account) context.getAccounts().get(this.invoice.getPartyId()), noHdr));
        reportSettings.put("invoice_no", invoiceNo);
        if (printSettings.getHideAddress() == 1) {
            reportSettings.put("name", "");
            reportSettings.put("address", "");
        }

        JasperReport compiledReport;
        Vector loadedLines;
        try {
            if (printSettings.getLayoutId() == 0) {
                // With no layout, challan type 0 or 1 produces no report unless noHdr is set. The
                // caller receives null.
                if (printSettings.getChallanType() <= 1 && !noHdr) {
                    return null;
                }
                if (printSettings.getChallanType() == 6 || printSettings.isMrpChallan()) {
                    collectMrpLines(this.invoice, printSettings, true);
                } else {
                    String remarks;
                    String batchNo;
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
                        // Quantity is rounded to 0 places. A result that is not greater than null,
                        // as NumberUtil.compare judges it, becomes 1, so no challan row shows a
                        // zero quantity.
                        BigDecimal qty = calculator.round(0, ((InvoiceLine) line).getSaleQuantity());
                        ((InvoiceLine) line).setRate(calculator.round
                        (context.getDecimalPlaces(((InvoiceLine) line).getItemId()), ((InvoiceLine) line).getSaleRate()));
                        ((InvoiceLine) line).setQuantity(NumberUtil.compare(qty, null) == 1 ? qty : BigDecimal.ONE);
                        ((InvoiceLine) line).setPrintCode(item.getPrintCode());
                        ((InvoiceLine) line).setPrintName(item.getPrintName());
                        // With append-batch on, the detail text becomes "remarks batchNo". A
                        // missing batch prints as "null". Otherwise the details are cleared unless
                        // keep-details is set.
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

                // Template choice and the row-builder code below must stay paired. Types 5 and 3
                // use code 8, type 70 uses 70, MRP uses 37, and everything else uses 6.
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
                compiledReport = ReportBuilder.build(printSettings, nextLayoutCode(printSettings.getLayoutId()), false);
                // Layouts 242 to 244 reuse the raw rows directly. They skip buildLines and
                // buildPrintMap, so reportSettings keeps the caller's map.
                if (printSettings.getLayoutId() == 242 || printSettings.getLayoutId() == 243 || printSettings.getLayoutId() == 244) {
                    buildLookupRows(this.invoice, printSettings, noHdr);
                    loadedLines = lines;
                } else {
                    collectLines(this.invoice, printSettings, true);
                    switch (printSettings.getLayoutId()) {
                        case 125:case 185:regroupRows(printSettings);
                                           break;
                        case 206:case 241: buildItemRows(this.invoice, printSettings, true);
                                           break;
                        case 227:groupByCodeAndWidth(this.invoice, printSettings);
                    }

                    if (printSettings.getLayoutId() == 19 || printSettings.getLayoutId() == 234 || printSettings.getLayoutId() == 162) {
                        Collections.sort(lines, new ItemSortComparator(this));
                    }

                    loadedLines = buildLines(printSettings.getLayoutId(), printSettings.isGrouped(), printSettings);
                    // This replaces the caller's parameter map. Heading, invoice number and
                    // address blanking set above are lost unless buildPrintMap adds them again.
                    reportSettings = buildPrintMap(printSettings, null, copyCount, loadedLines.size(), true);
                }
            }
            if (printSettings.getLayoutId() == 50) {
                    Collections.sort(loadedLines, new CompositeComparator(this));
            }
            ReportDataSource dataSource = new ReportDataSource(loadedLines);
            // total is a field that this adds to, not resets. Repeated fills on one builder keep
            // increasing the amount printed in words.
            this.total = this.total.add(NumberUtil.nullToZero(adjustmentsTotal).
            add(NumberUtil.nullToZero(baseAmount).add(NumberUtil.nullToZero(this.advanceTotal)).add(NumberUtil.nullToZero(this.invoice.getFreightAmount()).
            add(NumberUtil.nullToZero(this.invoice.getRoundOffAmount())).add(NumberUtil.nullToZero(this.invoice.getOtherCharges())))));
            reportSettings.put("Amt_word", calculator.toWords(this.total, false, null).toUpperCase());
            // Print mode 12 with layout 197 blanks the amount in words after it has been computed.
            if (printSettings.getPrintMode() == 12 && printSettings.getLayoutId() == 197) {
                reportSettings.put("Amt_word", "");
            }
            if (printSettings.getLayoutId() == 107)
            {
                Account customer = (Account) context.getAccounts().get(this.invoice.getCustomerId());
                reportSettings.put("invoice_heading", "Invoice");
                reportSettings.put("rep_heading", "Customer Copy");
                if (customer != null) {
                    // Any existing "</html>" in the notes is stripped and added back once, so the
                    // balance sentence stays inside the HTML. The sentence is shown only for a
                    // non-zero balance on an invoice that is not approved.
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

}
