/*
 * Builds compiled JasperReports barcode label reports from a stored barcode setting. Both report
 * paths load the same XML template, size the page from the setting, then place each summary-band
 * element whose key is "txt" plus a configured field name, and compile the design with the JDT
 * compiler. configureBarcode looks up the setting by name and keeps it in printSetting;
 * fillReportParams reads that stored setting, so it must run after configureBarcode (or
 * buildReport) has set it. buildReport looks the setting up by the item's setting id, overwriting
 * printSetting, and hides every template element before showing the configured ones. getInstance
 * creates one shared builder on first call.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import com.as.common.messages.BarcodeFieldSetting;
import com.as.common.messages.BarcodeItem;
import com.as.common.messages.BarcodeSetting;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRCompiler;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignElement;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JRJdtCompiler;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.SplitTypeEnum;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.openide.util.Exceptions;

public final class PrintReportBuilder
{

    private final NumberUtil msgUtility;
    /**
     * Setting last looked up by configureBarcode or buildReport; fillReportParams shows "Setting
     * not found" and returns null while it is null.
     */
    private BarcodeSetting printSetting;
    private Vector barcodeItems;
    /**
     * Created on the first getInstance call; the public constructor still lets callers make
     * separate builders with their own printSetting.
     */
    private static PrintReportBuilder instance = null;
 private final AppContext session;

    public PrintReportBuilder() {
         this.session = AppContext.getInstance();
         this.msgUtility = session.getNumberUtil();
    }

    public static PrintReportBuilder getInstance() {
        if (instance == null) {
            instance = new PrintReportBuilder();
        }
        return instance;
    }

    public void configureBarcode(Vector items, String barCodeSettingName)
    {
        // A null name shows "Setting not found" and leaves printSetting and barcodeItems as they
        // were; otherwise the name is trimmed before the lookup, so " Label1 " and "Label1" find
        // the same setting.
        if (barCodeSettingName != null)
        {
            printSetting = (BarcodeSetting) SessionCache.getInstance().getBarcodeSettings().get((Object) barCodeSettingName.trim());
            this.barcodeItems = items;
            ItemCreator itemCreator = new ItemCreator();
            // Template item with rate zero, every show flag on, one copy and the name
            // "CUSTOM_BARCODE", handed to ItemCreator.createItems together with the stored items.
            BarcodeItem udef = new BarcodeItem();
            udef.setRate(BigDecimal.ZERO);
            udef.setShowBarcode(true);
            udef.setShowItemName(true);
            udef.setShowItemCode(true);
            udef.setShowPrice(true);
            udef.setShowMrp(true);
            udef.setShowBatch(true);
            udef.setShowExpiry(true);
            udef.setShowCompanyName(true);
            udef.setShowTax(true);
            udef.setCopies(1L);
            udef.setOldName("CUSTOM_BARCODE");
            itemCreator.createItems(barcodeItems, udef);
        }
        else
        {
            MessageDialogs.showError(session.getMainFrame(), "Setting not found");
        }
    }

    public HashMap fillReportParams(HashMap printParams)
    {
        // The returned map is non-null on every path but the missing-setting one: a template load
        // failure shows an error and returns it empty, and a compile failure returns it without
        // "report".
        HashMap reportParams = new HashMap();
        if (printSetting == null)
        {
            MessageDialogs.showError(session.getMainFrame(), "Setting not found");
            return null;
        }
        try
        {
            JasperDesign jasperDesign;
            InputStream inputStreamFile = com.as.report.BarcodeTemplateLoader.getInstance().openTemplate();
            jasperDesign = JRXmlLoader.load(inputStreamFile);
            // Page height is the setting's height turned to a string, parsed by NumberUtil,
            // converted by CodeConverter.toPoints and truncated to int; the width below goes
            // through the same steps.
            jasperDesign.setPageHeight(CodeConverter.getInstance().toPoints(NumberUtil.parseNumber(printSetting.getPageHeight() + "")).intValue());
            jasperDesign.setColumnWidth(1);
            jasperDesign.setPageWidth(CodeConverter.getInstance().toPoints(NumberUtil.parseNumber(printSetting.getPageWidth() + "")).intValue());
            JRBand summaryBandArray = jasperDesign.getSummary();
            // summaryBandArray and summaryBand are the same band object; the cast to JRDesignBand
            // is only there to reach setHeight.
            JRDesignBand summaryBand = (JRDesignBand) jasperDesign.getSummary();
            // Band height is page height minus one so it fits with the top margin of 1 and bottom
            // margin of 0 set next; for a 100-point page the band is 99, and 99 + 1 + 0 = 100.
            summaryBand.setHeight(jasperDesign.getPageHeight() - 1);
            int summaryBandHeight = summaryBandArray.getHeight();
            jasperDesign.setTopMargin(1);
            int topMargin = jasperDesign.getTopMargin();
            jasperDesign.setBottomMargin(0);
            summaryBandArray.setSplitType(SplitTypeEnum.STRETCH);
            ArrayList<BarcodeFieldSetting> itemList = printSetting.getFields();
            for (BarcodeFieldSetting item : itemList)
            {
                // For a field named "ItemName" the element looked up is "txtItemName"; fields with
                // no matching element in the template are skipped.
                JRDesignElement jrelement = (JRDesignElement) summaryBandArray.getElementByKey("txt" + item.getFieldName());
                if (jrelement != null)
                {
                    // Every field but "Barcode" is cast to a text field, made blank when null and
                    // aligned from its code, with the alignment converted to the text-align enum
                    // the setter takes; the barcode element is only positioned and sized.
                    if (!item.getFieldName().equals("Barcode"))
                    {
                        ((JRDesignTextField) jrelement).setBlankWhenNull(true);
                        ((JRDesignTextField) jrelement).setHorizontalTextAlign(HorizontalAlignEnum.getHorizontalTextAlignEnum(toHorizontalAlign(item.getAlignment())));
                    }
                    // Position and size are parsed from the field's string form and truncated to
                    // int, without the toPoints conversion that the page size goes through.
                    jrelement.setX(NumberUtil.parseNumber(item.getX() + "").intValue());
                    jrelement.setY(NumberUtil.parseNumber(item.getY() + "").intValue());
                    jrelement.setWidth(NumberUtil.parseNumber(item.getWidth() + "").intValue());
                    jrelement.setHeight(NumberUtil.parseNumber(item.getHeight() + "").intValue());
                    // Prints field name, x, y, height and width, in that order, to standard
                    // output.
                    String s = item.getFieldName() + " " + jrelement.getX() + " " + jrelement.getY() + " " + jrelement.getHeight() + " " + jrelement.getWidth();
                    System.out.println(s + "");
                }
            }
            // Keys are copied into a list so they can be walked by index.
            ArrayList<String> printParamsKey = new ArrayList<>(printParams.keySet());
            for (int i = 0; i < printParamsKey.size(); i++)
            {
                for (BarcodeFieldSetting item : itemList)
                {
                    // A "barcode" key is copied whatever the field names are, once per field with
                    // the same value; with an empty field list nothing is copied, not even the
                    // barcode. Example: keys barcode, ItemName, Extra with fields ItemName and
                    // Barcode give barcode and ItemName.
                    if (printParamsKey.get(i).equals("barcode"))
                    {
                        reportParams.put(printParamsKey.get(i), printParams.get(printParamsKey.get(i)));
                    }
                    if (item.getFieldName().equals(printParamsKey.get(i)))
                    {
                        reportParams.put(printParamsKey.get(i), printParams.get(printParamsKey.get(i)));
                    }
                }
            }
            reportParams.put("param", reportParams);
            try
            {
                // A compile failure shows its message with no parent frame and leaves "report" out
                // of the map.
                JRCompiler compiler = new JRJdtCompiler(DefaultJasperReportsContext.getInstance());
                JasperReport report = compiler.compileReport(jasperDesign);
                reportParams.put("report", report);
            }
            catch (JRException e)
            {
                MessageDialogs.showError(null, e.getMessage());
            }
        }
        catch (JRException ex)
        {
            MessageDialogs.showError(session.getMainFrame(), "Error in printing " + ex.getMessage());
        }
        return reportParams;
    }

    // C - centre, R - right, J - justify, anything else - left
    private static HorizontalAlignEnum toHorizontalAlign(String align)
    {
        // Switching on a null string throws NullPointerException, so each configured field needs
        // an alignment code.
        switch (align)
        {
            case "C":
                return net.sf.jasperreports.engine.type.HorizontalAlignEnum.CENTER;
            case "R":
                return net.sf.jasperreports.engine.type.HorizontalAlignEnum.RIGHT;
            case "J":
                return net.sf.jasperreports.engine.type.HorizontalAlignEnum.JUSTIFIED;
            case "L":
            default:
                return net.sf.jasperreports.engine.type.HorizontalAlignEnum.LEFT;
        }
    }


    public JasperReport buildReport(BarcodeItem item)
    {
        // Stays null when the template cannot be loaded or the design fails to compile, so callers
        // receive null in both cases.
        JasperReport report = null;
        try
        {
            // The setting is found by the item's setting id, not by name, and replaces the shared
            // printSetting that a later fillReportParams call will use.
            printSetting = (BarcodeSetting) SessionCache.getInstance().getBarcodeSettings().get(item.getBarcodeSettingId());
            InputStream inputStreamFile = com.as.report.BarcodeTemplateLoader.getInstance().openTemplate();
            JasperDesign jasperDesign = JRXmlLoader.load(inputStreamFile);
            jasperDesign.setPageHeight(CodeConverter.getInstance().toPoints(NumberUtil.parseNumber(printSetting.getPageHeight() + "")).intValue());
            // Unlike fillReportParams, this path sets column width 10 and keeps the template's
            // margins and summary band height.
            jasperDesign.setColumnWidth(10);
            jasperDesign.setPageWidth(CodeConverter.getInstance().toPoints(NumberUtil.parseNumber(printSetting.getPageWidth() + "")).intValue());
            JRBand summaryBandArray = jasperDesign.getSummary();
            JRElement[] arrEle = summaryBandArray.getElements();
            // Hide every element first; only the configured fields are shown again below
            for (JRElement ele : arrEle)
            {
                // Hiding means white text, width 1 and placement at 0,0; the height keeps the
                // template value.
                ele.setForecolor(Color.WHITE);
                ele.setWidth(1);
                ele.setX(0);
                ((JRDesignElement) ele).setY(0);
            }
            ArrayList<BarcodeFieldSetting> itemList = printSetting.getFields();
            for (BarcodeFieldSetting itemer : itemList)
            {
                JRDesignElement jrelement = (JRDesignElement) summaryBandArray.getElementByKey("txt" + itemer.getFieldName());
                if (jrelement != null)
                {
                    if (!itemer.getFieldName().equals("Barcode"))
                    {
                        ((JRDesignTextField) jrelement).setBlankWhenNull(true);
                        ((JRDesignTextField) jrelement).setHorizontalTextAlign(HorizontalAlignEnum.getHorizontalTextAlignEnum(toHorizontalAlign(itemer.getAlignment())));
                    }
                    // Configured fields are turned back to black so they show against the white
                    // hidden ones, then placed from the setting.
                    jrelement.setForecolor(Color.black);
                    jrelement.setX(NumberUtil.parseNumber(itemer.getX() + "").intValue());
                    jrelement.setY(NumberUtil.parseNumber(itemer.getY() + "").intValue());
                    jrelement.setWidth(NumberUtil.parseNumber(itemer.getWidth() + "").intValue());
                    jrelement.setHeight(NumberUtil.parseNumber(itemer.getHeight() + "").intValue());
                }
            }

            try
            {
                JRCompiler compiler = new JRJdtCompiler(DefaultJasperReportsContext.getInstance());
                report = compiler.compileReport(jasperDesign);
            }
            catch (JRException e)
            {
                MessageDialogs.showError(null, e.getMessage());
            }
        }
        catch (JRException ex)
        {
            // A template load failure goes to the openide Exceptions handler instead of a dialog,
            // and null is returned.
            Exceptions.printStackTrace(ex);
        }
        return report;
    }
}
