/*
 * Builds and shows a JasperReports preview of a vector of rows. printReport converts BookEntry
 * rows to ChartDataPoint rows and wraps them in a ReportDataSource. It then picks a template from
 * the noTotal flag, the crosstab setting and the orientation flag, fills it with company and title
 * parameters, and opens it in a ReportViewer. setNoTotal and setFontSize take effect only if
 * called before printReport. Otherwise the font size stays 0 and is passed as 0 to the loader and
 * the viewer font.
 */
package com.as.client.asui.common;

import java.awt.Font;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import com.as.client.charts.messages.ChartDataPoint;
import com.as.common.messages.BookEntry;
import com.as.common.utils.ClockSync;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

public final class ReportPrinter {
    private AppContext app;
    private Vector data;
    NumberUtil helper;
    private int fontSize;
    private boolean noTotal=false;
    public ReportPrinter(Vector data) {
        app = AppContext.getInstance();
        helper = app.getNumberUtil();
        this.data = data;
    }
   
    public void printReport(String title,String item,String stocklist,boolean isVertical, boolean isNormalPrint) {
        try {
            // book entries are converted to chart points before filling the report
            if (data.firstElement()instanceof BookEntry) {
                Vector temp = new Vector();                
                for(Iterator i=data.iterator();i.hasNext();) {
                    BookEntry e = (BookEntry) i.next();
                    ChartDataPoint pt=new ChartDataPoint();
                    pt.setLabel(e.getName());
                    pt.setDetail(e.getDetail());
                    pt.setAmount(NumberUtil.parseAmount(e.getAmount()));
                    pt.setDate(e.getFy_from_date());
                    temp.add(pt);
                }
                // The converted vector replaces the field, so a later call prints the points
                // directly.
                data=temp;
            }
            ReportDataSource ds = new ReportDataSource(this, data);
            String reportPath;
            JasperReport jasperReport;
            // Template choice: when noTotal is true, or crosstab printing is off, isVertical false
            // picks VerticalNoTotal and true picks HorizontalNoTotal. Only when noTotal is false
            // and crosstab printing is on are the smPrintCrossTab templates used, with the same
            // orientation pairing.
            if(noTotal){
            	if(!isVertical)
            	{
            		reportPath = "/com/as/report/objects/VerticalNoTotal.rep";
            		jasperReport = new ReportLoader().load(reportPath,fontSize);
            	}
            	else
            	{
            		reportPath = "/com/as/report/objects/HorizontalNoTotal.rep";
            		jasperReport = new ReportLoader().load(reportPath,fontSize);
            	}
            }
            else
            {
        		if(app.getConfig().isCrossTabPrint()) {
        	        if(!isVertical) {
        	        	reportPath="/com/as/report/objects/smPrintCrossTabVertical.rep";
        	        	jasperReport = new ReportLoader().load(reportPath,fontSize);
        	        }
        	        else {
        	        	reportPath="/com/as/report/objects/smPrintCrossTabHorizontal.rep";
        	        	jasperReport = new ReportLoader().load(reportPath,fontSize);
        	        }
        		}
        		else
        		{
                  	if(!isVertical)
                	{
        		reportPath = "/com/as/report/objects/VerticalNoTotal.rep";
        		jasperReport = new ReportLoader().load(reportPath,fontSize);
                	}
                	else
                	{
                		reportPath = "/com/as/report/objects/HorizontalNoTotal.rep";
                		jasperReport = new ReportLoader().load(reportPath,fontSize);
                	}
        		}
            }

            Map params = new HashMap();
            params.put("logo", app.getLogo());
            // For a print that is not normal, the company name and address are passed as empty
            // strings.
            params.put("compname", isNormalPrint?app.getCompany().getName():"");
            params.put("compaddress", isNormalPrint?app.getCompanyAddress():"");
            params.put("Title", title);
            params.put("Stockist",stocklist);
            params.put("Item",item);
            params.put("curr", ClockSync.getInstance().getCurrency());
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, params, ds);
            ReportViewer p=new ReportViewer(app.getViewerWidth("R"),app.getViewerHeight("R"),jasperPrint);
            p.setFont(new Font("Tahoma", Font.PLAIN,fontSize));
            p.setTitle(title);
            p.setVisible(true);
        } catch (Exception jr) {
            jr.printStackTrace();
        }
    }
    public void setNoTotal(boolean noTotal){
    	this.noTotal=noTotal;
    }
    public void setFontSize(int size){
    	fontSize=size;
    }
}
