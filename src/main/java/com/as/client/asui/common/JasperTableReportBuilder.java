/*
 * Builds a JasperReports design that prints the Swing table held by a ContentView, with one report
 * column per table column. The constructor fixes the page size from the orientation and stores the
 * table, row height and font size. createDesign then registers the named styles, derives one
 * String field per column, and assembles the title, column header, detail, optional summary and
 * page footer bands through the private create methods. Those methods share columnModel,
 * tableModel, widthScale, rowHeight and compact, so columnNames and widthScale must be computed
 * before any band is built.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignConditionalStyle;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignImage;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.EvaluationTimeEnum;
import net.sf.jasperreports.engine.type.ExpressionTypeEnum;
import net.sf.jasperreports.engine.type.HorizontalImageAlignEnum;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.type.HyperlinkTargetEnum;
import net.sf.jasperreports.engine.type.HyperlinkTypeEnum;
import net.sf.jasperreports.engine.type.LineStyleEnum;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.engine.type.OnErrorTypeEnum;
import net.sf.jasperreports.engine.type.PositionTypeEnum;
import net.sf.jasperreports.engine.type.ScaleImageEnum;
import net.sf.jasperreports.engine.type.SplitTypeEnum;
import net.sf.jasperreports.engine.type.StretchTypeEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

import com.as.common.utils.ClockSync;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.cellRenderer.ImageCellRenderer;
import com.as.interfaces.cellRenderer.RowCount;
import com.as.interfaces.cellRenderer.TotalsTableModel;
import com.as.interfaces.utilities.ColorUtils;

/**
 * Holds the source table and the page geometry for one report; createDesign fills the remaining
 * fields and reads them back while it builds each band.
 */
public final class JasperTableReportBuilder {
	
	/**
	 * View-order column model of the shown JTable; its widths drive the horizontal layout of every
	 * band.
	 */
	private TableColumnModel 					columnModel;
	/**
	 * Model behind the table, used for column names and classes; createFooterBand also casts it to
	 * TotalsTableModel.
	 */
	private AbstractTableModel					tableModel;

	/**
	 * Sum of the view column widths, added up in createDesign and used as the denominator of
	 * widthScale.
	 */
	private int 								columnWidthTotal	= 0;
	private int 								rowHeight			= 14;
	private float 								fontSize			= 11;
	
	private String[] 							columnNames;
	
	private ContentView							table;
	
	private int 								pageWidth;
	private int 								pageHeight;
	private int 								contentWidth;
	
	/**
	 * Factor that converts on-screen column widths into report points, so the columns together
	 * fill roughly contentWidth.
	 */
	private float								widthScale;
	
	/**
	 * When true, text fields neither stretch nor pad (see createTextField), so every row keeps
	 * exactly rowHeight.
	 */
	private boolean								compact;
	
	/**
	 * Design under construction, set by createDesign; createTitleBand passes it to the logo
	 * JRDesignImage.
	 */
	private JasperDesign						design;


	/**
	 * Takes the column and table models straight from the ContentView, so table must be non-null
	 * here. Page dimensions are in points: 612 by 792 is US Letter, and contentWidth is the page
	 * width minus 50.
	 */
	public JasperTableReportBuilder(ContentView table, boolean portrait, boolean compact, int rowHeight, int fontSize, String reportTitle) {
		columnModel 	= table.getTable().getColumnModel();
		tableModel 		= table.getTableModel();
		this.table		= table;
		this.compact	= compact;
		this.rowHeight	= rowHeight;
		this.fontSize	= fontSize;
		
		if(portrait) {
			
			this.pageWidth 		= 612;
			this.pageHeight		= 792;
			this.contentWidth 	= 562;
			
		} else {
			
			this.pageWidth 		= 792;
			this.pageHeight 	= 612;
			this.contentWidth 	= 742;
		}
	}

	/**
	 * Builds and returns the full design; the raw Vector footerData is used only for its size,
	 * which the row-count total prints.
	 */
	@SuppressWarnings("unchecked")
	public final JasperDesign createDesign(String reportTitle, String companyName, Vector footerData) {
		// A null or blank title falls back to a fixed default so the title field never shows an
		// empty literal.
		if(reportTitle == null || reportTitle.trim().length() == 0) reportTitle = "Report";
		
		// A single space keeps the company-name literal non-empty, so it prints blank rather than
		// failing.
		if(companyName == null || companyName.trim().length() == 0) companyName	= " ";
		
		JasperDesign design = new JasperDesign();
		
        design.setName(reportTitle);
        design.setName(companyName);
        design.setColumnCount(1);
        design.setPageWidth(pageWidth);
        design.setPageHeight(pageHeight);
        design.setColumnWidth(contentWidth);
        design.setColumnSpacing(0);
        design.setLeftMargin(20);
        design.setRightMargin(20);
        design.setTopMargin(20);
        design.setBottomMargin(30);
        // With no data rows, every section except detail still prints, so headers, summary and
        // page footer appear on an empty report.
        design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);
        design.setTitleNewPage(false);
        design.setSummaryNewPage(false);
        this.design = design;
        
        JRDesignStyle 			titleStyle;
        JRDesignStyle 			headerStyle;
        JRDesignStyle 			detailStyle;
        JRDesignStyle 			footerStyle;
        JRDesignStyle 			pageFooterStyle;
        ArrayList<JRDesignStyle> 	stylesList	= new ArrayList<JRDesignStyle>();

        //create report specific styles
        titleStyle = new JRDesignStyle();
        titleStyle.setName("titleStyle");
        titleStyle.setDefault(true);
        titleStyle.setFontName("Arial");
        titleStyle.setForecolor(Color.BLACK);
        titleStyle.setFontSize(fontSize);
        titleStyle.setBold(true);
        titleStyle.setItalic(false);
        titleStyle.setUnderline(false);
        titleStyle.setStrikeThrough(false);
        titleStyle.setPdfEmbedded(true);

        detailStyle = new JRDesignStyle();
        detailStyle.setName("detailStyle");
        detailStyle.setDefault(true);
        detailStyle.setFontName("Arial");
        detailStyle.setFontSize(fontSize);
        detailStyle.setBold(false);
        detailStyle.setItalic(false);
        detailStyle.setUnderline(false);
        detailStyle.setStrikeThrough(false);
        detailStyle.setPdfEmbedded(true);
        detailStyle.setMode(ModeEnum.OPAQUE);
        
        // Alternating row shading: the conditional style only changes the background of
        // detailStyle when its Boolean expression is true.
        JRDesignConditionalStyle conditionalStyle 	= new JRDesignConditionalStyle();
        JRDesignExpression expression 				= new JRDesignExpression();
        expression.setValueClass(Boolean.class);
        // REPORT_COUNT counts rows from 1, so rows 2, 4, 6 get the shaded background and rows 1,
        // 3, 5 keep the base style.
        expression.setText("new Boolean(($V{REPORT_COUNT}.intValue() % 2 == 0))");
        
        conditionalStyle.setBackcolor(ColorUtils.fromHex("e7f5fe"));
        conditionalStyle.setConditionExpression(expression);
        detailStyle.addConditionalStyle(conditionalStyle);

        headerStyle = new JRDesignStyle();
        headerStyle.setName("headerStyle");
        headerStyle.setDefault(true);
        headerStyle.setFontName("Arial");
        headerStyle.setForecolor(Color.WHITE);
        headerStyle.setBackcolor(Color.GRAY);
        headerStyle.setFontSize(fontSize);
        headerStyle.setBold(true);
        headerStyle.setItalic(false);
        headerStyle.setUnderline(false);
        headerStyle.setStrikeThrough(false);
        headerStyle.setPdfEmbedded(true);

        footerStyle = new JRDesignStyle();
        footerStyle.setName("footerStyle");
        footerStyle.setDefault(true);
        footerStyle.setFontName("Arial");
        footerStyle.setForecolor(Color.WHITE);
        footerStyle.setBackcolor(Color.GRAY);
        footerStyle.setFontSize(fontSize);
        footerStyle.setBold(true);
        footerStyle.setItalic(false);
        footerStyle.setUnderline(false);
        footerStyle.setStrikeThrough(false);
        footerStyle.setPdfEmbedded(true);

        pageFooterStyle = new JRDesignStyle();
        pageFooterStyle.setName("pageFooterStyle");
        pageFooterStyle.setDefault(true);
        pageFooterStyle.setFontName("Arial");
        pageFooterStyle.setForecolor(Color.BLACK);
        pageFooterStyle.setBackcolor(Color.WHITE);
        pageFooterStyle.setFontSize(fontSize);
        pageFooterStyle.setBold(false);
        pageFooterStyle.setItalic(false);
        pageFooterStyle.setUnderline(false);
        pageFooterStyle.setStrikeThrough(false);
        pageFooterStyle.setPdfEmbedded(true);

        stylesList.add(titleStyle);
        stylesList.add(headerStyle);
        stylesList.add(detailStyle);
        stylesList.add(footerStyle);
        stylesList.add(pageFooterStyle);

        // A JRException thrown while adding a style is swallowed, and the loop moves on to the
        // next style.
        for(JRDesignStyle style: stylesList) {
            try {
                this.design.addStyle(style);
            } catch (net.sf.jasperreports.engine.JRException e) {
                // ignored
            }
        }
        
        // Names are collected in view order but looked up through the model index, so a column the
        // user dragged keeps its own name.
        columnNames = new String[columnModel.getColumnCount()];
        
        for(int i=0; i<columnModel.getColumnCount(); i++) {
        	int colIndex = (columnModel.getColumn(i).getModelIndex());
        	columnWidthTotal += columnModel.getColumn(i).getWidth();
        	columnNames[i] = tableModel.getColumnName(colIndex);
        }
        
        // The numerator is cast to float before the division. For example, 562 content points, 5
        // columns and 500 pixels total give (float)(562/5)/(500/5) = 112.0/100 = 1.12. With zero
        // columns the integer division throws ArithmeticException.
        widthScale = (float) (contentWidth / columnNames.length) / (columnWidthTotal / columnNames.length);
        
        // Fields must exist before the detail band, whose $F{name} expressions refer to them by
        // column name.
        ArrayList<JRDesignField> 	designFields = this.createFields(columnNames);
        
        // If addField rejects a field, the error is printed and the remaining fields are still
        // added.
        for (JRDesignField designField : designFields) {
        	try {
        		this.design.addField(designField);
        	} catch (JRException e1) {
        		e1.printStackTrace();
        	}
        }

        // Each band gets its style from the design's style map, by the names set above, so the
        // styles must already be registered.
        this.design.setTitle(this.createTitleBand((JRDesignStyle)design.getStylesMap().get("titleStyle"), companyName, reportTitle));
        this.design.setColumnHeader(this.createHeaderBand((JRDesignStyle)design.getStylesMap().get("headerStyle"), columnNames));
        ((JRDesignSection)this.design.getDetailSection()).addBand(this.createDetailBand((JRDesignStyle)design.getStylesMap().get("detailStyle"), columnNames));
        
        if(this.table != null) {
        	 
        	// The summary totals row is printed unless the Print_Total preference is set to
        	// something other than true; it defaults to true.
        	boolean showFooter	= Boolean.parseBoolean(PreferenceStore.getInstance().getProperties().getProperty("Print_Total", Boolean.TRUE.toString()));
        	
        	if(showFooter) {
        		this.design.setSummary(this.createFooterBand((JRDesignStyle)design.getStylesMap().get("footerStyle"), columnNames, footerData));
        	}


        	// The page footer is added whether or not the totals row is shown.
        	this.design.setPageFooter(this.createPageFooterBand((JRDesignStyle)design.getStylesMap().get("pageFooterStyle")));

        }

        this.design.setSummaryNewPage(false);
        
        return this.design;
        
	}
	
	/**
	 * Builds the title band: an optional logo or company name and address block, with the report
	 * title on the last rowHeight of the band.
	 */
	private JRDesignBand createTitleBand(JRDesignStyle titleStyle, String companyName, String reportTitle) {
		JRDesignBand	titleBand	= new JRDesignBand();
		
		// The Company_Address preference defaults to false, in which case the band holds only the
		// title at rowHeight.
		boolean showCompanyAddress	= Boolean.parseBoolean(PreferenceStore.getInstance().getProperties().getProperty("Company_Address", Boolean.FALSE.toString()));
		
		titleBand.setHeight(rowHeight);
		titleBand.setSplitType(SplitTypeEnum.STRETCH);
		
		if(showCompanyAddress) {
			// The logo path is built with a backslash separator from the company profile; if that
			// file is missing, the name and address text are used instead.
			File logoFile = new File(AppContext.getInstance().getCompanyProfile().getLogoDirectory() + "\\" + AppContext.getInstance().getCompanyProfile().getLogoFileName());
			
			// With a logo the band is 94 points high, and the image spans the full content width
			// and fills its frame.
			if(logoFile.exists()) {
				titleBand.setHeight(94);
				
				JRDesignImage		logoImage		= new JRDesignImage(this.design);
				JRDesignExpression	logoExpression	= new JRDesignExpression();
				logoExpression.setValueClass(String.class);
				logoExpression.setText(logoFile.getPath());
				
				logoImage.setPositionType(PositionTypeEnum.FIX_RELATIVE_TO_TOP);
				logoImage.setOnErrorType(OnErrorTypeEnum.BLANK);
				logoImage.setX(0);
				logoImage.setY(80);
				logoImage.setHeight(94);
				logoImage.setWidth(contentWidth);
				logoImage.setHorizontalImageAlign(HorizontalImageAlignEnum.CENTER);
				logoImage.setScaleImage(ScaleImageEnum.FILL_FRAME);
				logoImage.setExpression(logoExpression);
				
				titleBand.addElement(logoImage);
				
			} else {
				// A 46-point band holds the 18-point name at the top, the address below it at y
				// 18, and the title at the bottom.
				titleBand.setHeight(46);
				
				JRDesignTextField companyNameField = new JRDesignTextField();
				companyNameField.setStretchWithOverflow(true);
				companyNameField.setBlankWhenNull(true);
				companyNameField.setEvaluationTime(EvaluationTimeEnum.NOW);
				companyNameField.setStyle(titleStyle);
				companyNameField.setX(0);
				companyNameField.setY(0);
				companyNameField.setWidth(contentWidth);
				companyNameField.setHeight(18);
				companyNameField.setKey("compNameTextField");
				companyNameField.setHorizontalTextAlign(HorizontalTextAlignEnum.CENTER);
				companyNameField.setStretchType(StretchTypeEnum.RELATIVE_TO_TALLEST_OBJECT);
				companyNameField.setPositionType(PositionTypeEnum.FLOAT);
				companyNameField.setMode(ModeEnum.OPAQUE);
				
				JRDesignExpression companyNameExpression = new JRDesignExpression();
				companyNameExpression.setValueClass(String.class);
				// The name is wrapped in quotes so the expression evaluates to that constant
				// string.
				companyNameExpression.setText("\"" + companyName + "\"");
				companyNameField.setExpression(companyNameExpression);
				
				titleBand.addElement(companyNameField);
				
				JRDesignTextField companyAddressField = new JRDesignTextField();
				companyAddressField.setStretchWithOverflow(true);
				companyAddressField.setBlankWhenNull(true);
				companyAddressField.setEvaluationTime(EvaluationTimeEnum.NOW);
				companyAddressField.setStyle(titleStyle);
				companyAddressField.setX(0);
				companyAddressField.setY(18);
				companyAddressField.setWidth(contentWidth);
				companyAddressField.setHeight(rowHeight);
				companyAddressField.setBold(false);
				companyAddressField.setFontSize(fontSize);
				companyAddressField.setKey("compAddrTextField");
				companyAddressField.setHorizontalTextAlign(HorizontalTextAlignEnum.CENTER);
				companyAddressField.setStretchType(StretchTypeEnum.RELATIVE_TO_TALLEST_OBJECT);
				companyAddressField.setPositionType(PositionTypeEnum.FLOAT);
				companyAddressField.setMode(ModeEnum.OPAQUE);
				companyAddressField.setMarkup("html");
				
				JRDesignExpression companyAddressExpression = new JRDesignExpression();
				companyAddressExpression.setValueClass(String.class);
				// Newlines in the address become " , " so it reads as one line inside the string
				// literal.
				companyAddressExpression.setText("\"" + AppContext.getInstance().getCompanyAddress().replaceAll("\n", " , ") + "\"");
				companyAddressField.setExpression(companyAddressExpression);
				
				titleBand.addElement(companyAddressField);
			}
		}
		
		JRDesignTextField titleField = new JRDesignTextField();
		titleField.setStretchWithOverflow(true);
		titleField.setBlankWhenNull(true);
		titleField.setEvaluationTime(EvaluationTimeEnum.NOW);
		titleField.setStyle(titleStyle);
		titleField.setX(0);
		// Places the title at the bottom of the band. Example: no address gives band height
		// rowHeight, so y is 0; address text with rowHeight 14 gives 46 - 14 = 32, just below the
		// address that ends at 18 + 14.
		titleField.setY(titleBand.getHeight() - rowHeight);
		titleField.setWidth(contentWidth);
		titleField.setHeight(rowHeight);
		titleField.setKey("titleTextField");
		titleField.setHorizontalTextAlign(HorizontalTextAlignEnum.CENTER);
		titleField.setStretchType(StretchTypeEnum.RELATIVE_TO_TALLEST_OBJECT);
		titleField.setPositionType(PositionTypeEnum.FLOAT);
		titleField.setMode(ModeEnum.OPAQUE);
		
		JRDesignExpression titleExpression = new JRDesignExpression();
		titleExpression.setValueClass(String.class);
		titleExpression.setText("\"" + reportTitle + "\"");
		titleField.setExpression(titleExpression);
		
		titleBand.addElement(titleField);
		
		return titleBand;
	}
	
	/**
	 * Lays out "Page N of M" as four fixed-width text fields at x 0, 35, 65 and 85, each with its
	 * border pen set to zero width.
	 */
	private JRDesignBand createPageFooterBand(JRDesignStyle pageFooterStyle) {
		JRDesignBand	pageFooterBand	= new JRDesignBand();
		
		pageFooterBand.setSplitType(SplitTypeEnum.STRETCH);
		pageFooterBand.setHeight(rowHeight);
		
		// createTextField draws a 1-point border, so each footer field resets the line width to 0
		// to print without boxes.
		JRDesignTextField pageLabelField = this.createTextField(0, 0, 35, rowHeight, "pageFooterStyle", String.class, "\"Page \"", HorizontalTextAlignEnum.CENTER, pageFooterStyle);
		pageLabelField.getLineBox().getPen().setLineWidth(0f);
		pageFooterBand.addElement(pageLabelField);
		
		// PAGE_NUMBER evaluated NOW gives the current page, unlike the REPORT-time copy below.
		JRDesignTextField pageNumberField = this.createTextField(35, 0, 30, rowHeight, "pageFooterStyle", Integer.class, "$V{PAGE_NUMBER}", HorizontalTextAlignEnum.CENTER, pageFooterStyle);
		pageNumberField.getLineBox().getPen().setLineWidth(0f);
		pageFooterBand.addElement(pageNumberField);
		
		JRDesignTextField ofLabelField = this.createTextField(65, 0, 20, rowHeight, "pageFooterStyle", String.class, "\"of \"", HorizontalTextAlignEnum.CENTER, pageFooterStyle);
		ofLabelField.getLineBox().getPen().setLineWidth(0f);
		pageFooterBand.addElement(ofLabelField);
		
		// evaluated at report end, so it shows the total page count
		JRDesignTextField pageCountField = this.createTextField(85, 0, 30, rowHeight, "pageFooterStyle", Integer.class, "$V{PAGE_NUMBER}", HorizontalTextAlignEnum.CENTER, pageFooterStyle);
		pageCountField.getLineBox().getPen().setLineWidth(0f);
		pageCountField.setEvaluationTime(EvaluationTimeEnum.REPORT);
		pageFooterBand.addElement(pageCountField);
		
		return pageFooterBand;
	}
	
	/**
	 * Builds one String-valued field per name, in the same order as the array; the names become
	 * the $F{} keys used by the detail band.
	 */
	private ArrayList<JRDesignField> createFields(String[] fieldNames) {
		
		ArrayList<JRDesignField> designFields = new ArrayList<JRDesignField>();

		for(int i=0; i<fieldNames.length; i++) {
			String fieldName = fieldNames[i];
			String fieldClass = String.class.getName();
			JRDesignField field = new JRDesignField();
			field.setName(fieldName);
			field.setValueClassName(fieldClass);
			designFields.add(field);
		}

		return designFields;
	}
	
	/**
	 * Builds the column header row: one centred cell per column, placed left to right, holding the
	 * column name as a literal.
	 */
	private JRDesignBand createHeaderBand(JRDesignStyle headerStyle, String[] colHeaders) {
		JRDesignBand 	headerBand = new JRDesignBand();
		headerBand.setSplitType(SplitTypeEnum.STRETCH);
		headerBand.setHeight(rowHeight);
		
		int elemLeft = 0;
		for(int i=0; i < colHeaders.length; i++) {
			// Columns wider than widthScale are scaled. Example: width 100 at scale 1.12 gives
			// (int)112.0 = 112; a width not above the scale stays as is.
			int elemWidth = (columnModel.getColumn(i).getWidth() > widthScale) ? (int) (columnModel.getColumn(i).getWidth() * widthScale) : columnModel.getColumn(i).getWidth();
			
			// The header text is a quoted literal, so it prints the name rather than reading a
			// field.
			JRDesignTextField headerField = this.createTextField(elemLeft, 0, elemWidth, rowHeight, "headerField1", tableModel.getColumnClass(i), "\"" + ((String)colHeaders[i]) + "\"", HorizontalTextAlignEnum.CENTER, headerStyle);
			elemLeft += elemWidth;

			headerBand.addElement(headerField);
		}
		
		return headerBand;
	}
	
	/**
	 * Builds the single detail row. BigDecimal columns are right aligned, image columns can print
	 * as pictures, and all other columns are left-aligned text bound to their field.
	 */
	private JRDesignBand createDetailBand(JRDesignStyle detailStyle, String[] colHeaders) {
		JRDesignBand 	detailBand	= new JRDesignBand();

		detailBand.setSplitType(SplitTypeEnum.STRETCH);
		detailBand.setHeight(rowHeight);

		int fieldNo		= 1;
		int elemLeft 	= 0;
		
		for(int i=0; i<colHeaders.length; i++) {
			int elemWidth	= (columnModel.getColumn(i).getWidth() > widthScale) ? (int) (columnModel.getColumn(i).getWidth() * widthScale) : columnModel.getColumn(i).getWidth();
			// Maps the view position to the model column, because the column class and the
			// last-column limit are model-based.
			int colNo 		= table.getTable().convertColumnIndexToModel(i);
			
			// Columns past the table's last column index are skipped without advancing elemLeft,
			// so they take no horizontal space.
			if(colNo > table.getLastColumnIndex()) continue;
			
			if(tableModel.getColumnClass(colNo) == BigDecimal.class) {
				// Numbers are right aligned so that digits line up; fieldNo is advanced inside the
				// key expression.
				JRDesignTextField detailField = this.createTextField(elemLeft, 0, elemWidth, rowHeight, "detailField" + fieldNo++, tableModel.getColumnClass(colNo), "$F{" + ((String)colHeaders[i]) + "}", HorizontalTextAlignEnum.RIGHT, detailStyle);
				detailField.setStyle(detailStyle);
				elemLeft += elemWidth;
				
				detailBand.addElement(detailField);
				
			} else {
				// An image cell is used only when the ShowTableImage preference is on, ClockSync
				// is enabled, and the column's renderer is an ImageCellRenderer.
				boolean showImage	= PreferenceStore.getInstance().getBoolean("ShowTableImage");
				if(showImage && ClockSync.isEnabled() && this.table.getTable().getColumnModel().getColumn(i).getCellRenderer() instanceof ImageCellRenderer) {
					// The image is a rowHeight square at the left of its cell, while elemLeft
					// still moves by the full column width below.
					detailBand.addElement(this.createImageField(elemLeft, 0, rowHeight, rowHeight, ScaleImageEnum.FILL_FRAME, HorizontalImageAlignEnum.CENTER, "$F{" + ((String)colHeaders[i]) + "}"));
				} else {
					JRDesignTextField detailField = this.createTextField(elemLeft, 0, elemWidth, rowHeight, "detailField" + fieldNo, tableModel.getColumnClass(colNo), "$F{" + ((String)colHeaders[i]) + "}", HorizontalTextAlignEnum.LEFT, detailStyle);
					detailField.setStyle(detailStyle);
					
					detailBand.addElement(detailField);
				}
				
				elemLeft += elemWidth;
				fieldNo++;
			}
		}
		
		return detailBand;
	}
	
	/**
	 * Creates an image element whose source is the given expression; a load error leaves the area
	 * blank instead of failing the fill.
	 */
	private JRDesignImage createImageField(int elemLeft, int elemTop, int elemWidth, int elemHeight, ScaleImageEnum scaleImage, HorizontalImageAlignEnum hAlign, String expressionText) {
		JRDesignImage		imageField	= new JRDesignImage(null);
		
		imageField.setX(elemLeft);
		imageField.setY(elemTop);
		imageField.setWidth(elemWidth);
		imageField.setHeight(elemHeight);
		imageField.setScaleImage(scaleImage);
		imageField.setHorizontalImageAlign(hAlign);
		imageField.setOnErrorType(OnErrorTypeEnum.BLANK);
		
		JRDesignExpression	imageExpression	= new JRDesignExpression();
		imageExpression.setType(ExpressionTypeEnum.DEFAULT);
		imageExpression.setText(expressionText);
		
		imageField.setExpression(imageExpression);
		
		return imageField;
	}

	/**
	 * Common text-cell factory used by every band: it sets position, size, key, alignment, style,
	 * a 1-point solid black border and the value expression.
	 */
	private JRDesignTextField createTextField(int elemLeft, int elemTop, int elemWidth, int elemHeight, String elemName, Object elemClass, String expressionText, HorizontalTextAlignEnum hAlign, JRDesignStyle style) {
		JRDesignTextField	textField 	= new JRDesignTextField();
		
		// Compact mode clips text to the fixed height with no padding; otherwise the cell grows
		// with overflowing text and gets 1 point of padding.
		if(compact) {
			
			textField.setStretchWithOverflow(false);
			textField.getLineBox().setPadding(0);
			
		} else {
			
			textField.setStretchWithOverflow(true);
			textField.getLineBox().setPadding(1);
			
		}
				
		// Null values print as empty cells and are evaluated as each row is filled.
		textField.setBlankWhenNull(true);
		textField.setEvaluationTime(EvaluationTimeEnum.NOW);
		textField.setHyperlinkType(HyperlinkTypeEnum.NONE);
		textField.setHyperlinkTarget(HyperlinkTargetEnum.SELF);
		textField.setStyle(style);
		textField.setX(elemLeft);
		textField.setY(0);
		textField.setWidth(elemWidth);
		textField.setHeight(elemHeight);
		textField.setKey(elemName);
		textField.setHorizontalTextAlign(hAlign);
		textField.setPositionType(PositionTypeEnum.FLOAT);
		textField.setStretchType(StretchTypeEnum.RELATIVE_TO_TALLEST_OBJECT);

		textField.setPositionType(PositionTypeEnum.FLOAT);
		textField.setMode(ModeEnum.OPAQUE);
	
		textField.getLineBox().getPen().setLineWidth(1f);
		textField.getLineBox().getPen().setLineColor(Color.BLACK);
		textField.getLineBox().getPen().setLineStyle(LineStyleEnum.SOLID);
		
		// Numeric cells get extra right padding and other cells extra left padding, so text does
		// not touch the border on its aligned side.
		if(elemClass == BigDecimal.class) {
			textField.getLineBox().setRightPadding(3);
		} else {
			textField.getLineBox().setLeftPadding(2);
		}
		
		JRDesignExpression		textExpression 	= new JRDesignExpression();
		
		textExpression.setValueClass(elemClass.getClass());
		textExpression.setText(expressionText);
		
		textField.setExpression(textExpression);	
		
		return textField;
	}
	
	/**
	 * Builds the summary row of totals, matching each shown column by name to a model column and
	 * printing a total only where TotalsTableModel reports one.
	 */
	private JRDesignBand createFooterBand(JRDesignStyle footerStyle, String[] colHeaders, Vector footerData) {
		JRDesignBand 	footerBand = new JRDesignBand();
		
		try {
			footerBand.setSplitType(SplitTypeEnum.STRETCH);
			// The band is a fixed 70 points high, while each cell inside it is only rowHeight
			// high.
			footerBand.setHeight(70);
	
			int elemLeft = 0;
			for(String colHeader: colHeaders) {
				String footerRep	= "";
	
				// Takes the first model column whose name equals the header; columns with no
				// matching name get no cell and do not advance elemLeft.
				for(int i=0; i<tableModel.getColumnCount(); i++) {
					if(tableModel.getColumnName(i).equals(colHeader)) {
						
						if(((TotalsTableModel)table.getTableModel()).hasTotal(i)) {
							
							// A RowCount column prints the number of footerData entries instead of
							// a summed value.
							if(tableModel.getColumnClass(i).equals(RowCount.class)) {
								footerRep	= footerData.size() + "";
							} else {
								AppContext.getInstance();
								// Other totalled columns take getTotal(i, true) as a BigDecimal
								// and format it with NumberUtil.
								footerRep	= NumberUtil.format((BigDecimal) ((TotalsTableModel)table.getTableModel()).getTotal(i, true));
								
							}
						}
	
						// Looks the column up by its header name and applies the same scaling rule
						// as the header and detail bands.
						int elemWidth	= (table.getTable().getColumn(colHeader).getWidth() > widthScale) ? (int) (table.getTable().getColumn(colHeader).getWidth() * widthScale) : table.getTable().getColumn(colHeader).getWidth();
						JRDesignTextField footerField1 = null;
						
						if(tableModel.getColumnClass(i) == BigDecimal.class) {
						
							footerField1 = this.createTextField(elemLeft, 0, elemWidth, rowHeight, "footerField1", tableModel.getColumnClass(i), "\"" + footerRep + "\"", HorizontalTextAlignEnum.RIGHT, footerStyle);
							elemLeft += elemWidth;
							
							footerBand.addElement(footerField1);
							
						} else {
							
							footerField1 = this.createTextField(elemLeft, 0, elemWidth, rowHeight, "footerField1", tableModel.getColumnClass(i), "\"" + footerRep + "\"", HorizontalTextAlignEnum.LEFT, footerStyle);
							elemLeft += elemWidth;
							
							footerBand.addElement(footerField1);
							
						}

						// Stops at the first name match, so a duplicated column name produces only
						// one footer cell.
						break;
					}
				}
			}
		} catch(Throwable t) {
			t.printStackTrace();
		}
		
		return footerBand;
	}
	
}
