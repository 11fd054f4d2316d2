package com.as.client.asui.common;

import com.as.common.InvoiceEntry;
import com.as.common.RateRecord;
import com.as.common.messages.BarcodeData;
import com.as.common.messages.BarcodeItem;
import com.as.common.messages.MessageRecord;
import com.as.report.ReportViewer;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;

import org.krysalis.barcode4j.impl.code128.Code128Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;

/**
 * Prints barcode labels: builds, for each entry, the map of label fields (texts and the barcode
 * image drawn with barcode4j), fills the label report laid out by PrintReportBuilder and sends
 * it to the printer.
 */
public class ItemCreator {

    private static final Logger LOG = Logger.getLogger(ItemCreator.class.getName());

    /** Resolution of the barcode images, in dots per inch. */
    static final int DPI = 200;

    /** The label template or print options of the current run. */
    Object reportConfig;
    /** The client the labels are printed for. */
    AppContext context = AppContext.getInstance();
    /** The print options of the current run (BarcodeData), if any. */
    Object printOptions;

    private HashMap currentFields = new HashMap();

    public ItemCreator() {
    }

    /** A new canvas for one barcode image. */
    public static BitmapCanvasProvider newCanvasProvider() {
        // Callers create a fresh canvas for each barcode, because drawBarcode finishes the canvas
        // before reading its image.
        return new BitmapCanvasProvider(DPI, BufferedImage.TYPE_BYTE_BINARY, false, 0);
    }

    /** The logger of label printing. */
    public static void getLogger() {
        LOG.fine("barcode label row");
    }

    /**
     * Shows one label per entry with the given print options (a preview), laid out by the barcode
     * setting of the options' custom print.
     */
    public void create(Vector entries, BarcodeData options) {
        // The options are stored in both fields; message entries read printOptions later.
        printOptions = options;
        reportConfig = options;
        BarcodeItem template = defaultTemplate();
        template.setBarcodeSettingId(options.getCustomId());
        // The report is rebuilt only when the session knows the setting; otherwise the builder is
        // left as it was.
        if (SessionCache.getInstance().getBarcodeSettings().get(template.getBarcodeSettingId()) != null) {
            PrintReportBuilder.getInstance().buildReport(template);
        }
        printLabels(entries, template, true);
    }

    /**
     * Prints labels for the items: with a BarcodeItem the template gives the setting, the
     * fields shown and the copies; otherwise (an action type) the default template is used.
     */
    public void createItems(Object items, Object template) {
        // Any template that is not a BarcodeItem gets the default one; items that are not a Vector
        // print nothing.
        BarcodeItem item = template instanceof BarcodeItem ? (BarcodeItem) template : defaultTemplate();
        reportConfig = item;
        printLabels(items instanceof Vector ? (Vector) items : new Vector(), item, false);
    }

    /** The label fields of a rate record. */
    HashMap buildItemFields(Object config, RateRecord record, BitmapCanvasProvider canvas) {
        HashMap fields = new HashMap();
        fields.put("ItemName", text(record.getItemName()));
        fields.put("ItemCode", text(record.getArticleNo()));
        fields.put("Price", record.getRate());
        fields.put("Batch", text(record.getLotNo()));
        fields.put("Date", text(record.getDate()));
        fields.put("InvoiceNo", text(record.getInvoiceNo()));
        fields.put("CompanyName", context.getCompany() == null ? "" : text(context.getCompany().getName()));
        // The barcode falls back to the item id when the article number is blank: no article
        // number and id 42 gives "42".
        String code = text(record.getArticleNo()).isEmpty() ? String.valueOf(record.getItemId()) : text(record.getArticleNo());
        fields.put("barcode", drawBarcode(code, canvas));
        return fields;
    }

    /** The label fields of a message record: its text and a barcode of it. */
    HashMap buildMessageFields(Object config, MessageRecord record, BitmapCanvasProvider canvas, Object options) {
        HashMap fields = new HashMap();
        String code = text(record);
        fields.put("ItemName", code);
        fields.put("barcode", drawBarcode(code, canvas));
        return fields;
    }

    /** Makes ready to read an invoice entry's fields. */
    void prepare(InvoiceEntry entry) {
        // Each invoice entry gets a new map, so maps returned for earlier entries are left
        // untouched.
        currentFields = new HashMap();
    }

    /** Drops the fields of the previous entry. */
    void reset() {
        currentFields.clear();
    }

    /** The label fields of an invoice entry. */
    HashMap getFieldValues(InvoiceEntry entry) {
        currentFields.put("ItemCode", text(entry.getCode()));
        currentFields.put("InvoiceNo", text(entry.getNumber()));
        currentFields.put("Date", text(entry.getDate()));
        currentFields.put("Price", entry.getAmount());
        currentFields.put("barcode", drawBarcode(text(entry.getCode()), newCanvasProvider()));
        return currentFields;
    }

    /** The label fields of a rate record printed without a barcode image. */
    HashMap getFieldValuesWithoutBarcode(RateRecord record) {
        HashMap fields = buildItemFields(reportConfig, record, newCanvasProvider());
        fields.remove("barcode");
        return fields;
    }

    /** Prints the labels, or shows them together in the report viewer for a preview. */
    private void printLabels(Vector entries, BarcodeItem template, boolean preview) {
        PrintReportBuilder builder = PrintReportBuilder.getInstance();
        // A template with 0 or fewer copies still prints one label.
        long copies = Math.max(1L, template.getCopies());
        JasperPrint labels = null;
        for (Object entry : entries) {
            HashMap fields;
            if (entry instanceof RateRecord) {
                fields = buildItemFields(reportConfig, (RateRecord) entry, newCanvasProvider());
            } else if (entry instanceof InvoiceEntry) {
                // A new map, then cleared: each invoice entry's fields start empty.
                prepare((InvoiceEntry) entry);
                reset();
                fields = getFieldValues((InvoiceEntry) entry);
            } else if (entry instanceof MessageRecord) {
                fields = buildMessageFields(reportConfig, (MessageRecord) entry, newCanvasProvider(), printOptions);
            } else {
                fields = new HashMap();
                fields.put("ItemName", text(entry));
                fields.put("barcode", drawBarcode(text(entry), newCanvasProvider()));
            }
            HashMap params = builder.fillReportParams(fields);
            // A missing report ends the whole run; later entries are skipped and a preview
            // gathered so far is not shown.
            if (params == null || !(params.get("report") instanceof JasperReport)) {
                return;
            }
            try {
                JasperPrint print = JasperFillManager.fillReport((JasperReport) params.get("report"), params,
                        new JREmptyDataSource((int) copies));
                if (!preview) {
                    // false prints without opening a print dialog.
                    JasperPrintManager.printReport(print, false);
                } else if (labels == null) {
                    labels = print;
                } else {
                    // In a preview, every later entry's pages are added to the first entry's
                    // print, so one viewer shows all labels.
                    print.getPages().forEach(labels::addPage);
                }
            } catch (JRException ex) {
                MessageDialogs.showError(null, "Error in printing " + ex.getMessage());
                // A fill or print error stops the run after the message; pages gathered so far are
                // not shown.
                return;
            }
        }
        if (labels != null) {
            ReportViewer viewer = new ReportViewer(labels);
            viewer.setTitle("Barcode Preview");
            viewer.setVisible(true);
        }
    }

    /** The template used when the caller gives none: every field shown, one copy. */
    private static BarcodeItem defaultTemplate() {
        BarcodeItem item = new BarcodeItem();
        // The default template uses a zero rate and one copy.
        item.setRate(BigDecimal.ZERO);
        item.setShowBarcode(true);
        item.setShowItemName(true);
        item.setShowItemCode(true);
        item.setShowPrice(true);
        item.setShowMrp(true);
        item.setShowBatch(true);
        item.setShowExpiry(true);
        item.setShowCompanyName(true);
        item.setShowTax(true);
        item.setCopies(1L);
        return item;
    }

    /** Draws a Code 128 barcode of the text on the canvas; null for an empty text. */
    static BufferedImage drawBarcode(String text, BitmapCanvasProvider canvas) {
        // An empty or null text gives no image, so the label is filled without a barcode.
        if (text == null || text.isEmpty()) {
            return null;
        }
        Code128Bean bean = new Code128Bean();
        // A quiet zone leaves blank margins on both sides so scanners find the code edges.
        bean.doQuietZone(true);
        bean.generateBarcode(canvas, text);
        try {
            canvas.finish();
        } catch (java.io.IOException ex) {
            // A failure while finishing the canvas gives no image instead of failing the label.
            return null;
        }
        return canvas.getBufferedImage();
    }

    private static String text(Object value) {
        // null becomes "" and other values are trimmed, so a blank value counts as empty.
        return value == null ? "" : value.toString().trim();
    }
}
