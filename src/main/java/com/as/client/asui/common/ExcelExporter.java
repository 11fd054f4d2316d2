/*
 * Builds an .xls spreadsheet of sale or purchase vouchers, one row per voucher item, and writes it
 * into a directory the user picks. A caller passes the application context to the constructor,
 * then sets the export type and the data source, and only then calls exportSales or
 * exportPurchases. The two setters fill the state that getHeaders and getRecords read. Each export
 * method asks for the folder, writes the header row, and walks every voucher and its items,
 * turning ids into names through the context's lookup maps. It saves the workbook in one write,
 * and any exception on the way is caught and reported with an error dialog.
 */
package com.as.client.asui.common;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JFileChooser;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public final class ExcelExporter {

	/**
	 * Selects the header set; only "EXPORT_SALE" and "EXPORT_PUR" yield headers, and both yield
	 * the same 23 columns.
	 */
	private String exportType = null;
	/**
	 * Must hold an ExportDataMessage for getRecords to return anything. Its records are cast to
	 * SaleVoucher or PurchaseVoucher, depending on which export method runs.
	 */
	private com.as.common.Message dataSource = null;
	private AppContext owner = null;
	private NumberUtil helper = null;

	/**
	 * The owner supplies the main frame for dialogs and the id-to-object maps (accounts, items,
	 * item types, styles, shelves, taxes) used to turn ids into names. It must not be null, since
	 * its NumberUtil is fetched here.
	 */
	public ExcelExporter(AppContext owner) {
		this.owner = owner;
		this.helper = this.owner.getNumberUtil();
	}

	public final void setExportType(String exportType) {
		this.exportType = exportType;
	}

	public final void setDataSource(com.as.common.Message dataSourceParam) {
		this.dataSource = dataSourceParam;
	}

	/**
	 * Returns the 23 column titles in the order the export loops fill cells 0 to 22, or null for
	 * any other type. A null makes the header loop throw, which ends the export in the failure
	 * dialog; if exportType was never set, the equals call throws with the same outcome.
	 */
	private String[] getHeaders() {
		String headers[] = null;

		if (this.exportType.equals("EXPORT_SALE") || this.exportType.equals("EXPORT_PUR")) {

			headers = new String[] { "Date", "Inv No", "Sale Book", "Account", "Agent", "Challan No", "Remarks",
					"D-Mode", "Gr. No", "Gr. Date", "Item Name", "Type", "Style", "Qty", "Rate", "Amount",
					"Tran Remarks", "Shelf", "Tax1", "Tax2", "Tax1-Amount", "Tax2-Amount", "Mrp" };
		}
		return headers;
	}

	/**
	 * Returns the voucher list carried by an ExportDataMessage, or null when the data source is
	 * unset or of another type. In that case the record loop throws and the export reports
	 * failure.
	 */
	private Vector getRecords() {

		Vector records = null;

		if (this.dataSource instanceof com.as.common.messages.ExportDataMessage) {
			com.as.common.messages.ExportDataMessage cSizeData = (com.as.common.messages.ExportDataMessage) this.dataSource;
			records = cSizeData.getRecords();
		}
		return records;
	}

	/**
	 * Expects every record to be a SaleVoucher whose items are SaleItem objects. A record of
	 * another class raises ClassCastException, the catch shows the failure dialog, and no file is
	 * written.
	 */
	public final void exportSales() {
		try {
			JFileChooser f = new JFileChooser();
			f.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int result = f.showDialog(this.owner.getMainFrame(), "Choose");

			// Zero is JFileChooser.APPROVE_OPTION, so cancelling or closing the dialog shows an
			// error and returns before any workbook is built.
			if (result != 0) {
				MessageDialogs.showError(this.owner.getMainFrame(), "Please select a directory");
				return;
			}

			String filePathFolder = f.getSelectedFile().getAbsolutePath();
			f.setSelectedFile(null);

			// Day, month and two-digit year, then hours on the 12-hour clock with minutes and
			// seconds; no AM/PM marker is included.
			SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMyy-hhmmss");

			// For a chosen folder "out", the path is out + the platform's separator + "File" +
			// stamp + ".xls", so it is built correctly on both Windows and Unix-style systems.
			String filePath = filePathFolder + System.getProperty("file.separator") + "File" + sdfDate.format(new Date()) + ".xls";
			HSSFWorkbook hwb = new HSSFWorkbook();
			HSSFSheet sheet = hwb.createSheet("Sheet1");
			HSSFRow rowhead = sheet.createRow(0);
			String[] headers = this.getHeaders();

			for (int i = 0; i < headers.length; i++) {
				rowhead.createCell(i).setCellValue(headers[i]);
			}

			// Row 0 holds the headers, so data starts at 1. rowcount advances once per item:
			// vouchers with 3 and 2 items fill rows 1 to 5, and a voucher with no items adds no
			// row.
			int rowcount = 1;
			Vector records = this.getRecords();

			for (int j = 0; j < records.size(); j++) {
				com.as.common.messages.SaleVoucher sale = (com.as.common.messages.SaleVoucher) records.elementAt(j);

				for (int m = 0; m < sale.getItems().size(); m++) {
					com.as.common.SaleItem saleCharge = (com.as.common.SaleItem) sale.getItems().elementAt(m);

					HSSFRow row = sheet.createRow(rowcount);
					row.createCell(0).setCellValue(NumberUtil.formatDate((Date) sale.getDate()));
					row.createCell(1).setCellValue(NumberUtil.formatSaleInvoiceNo(sale.getSaleBookId(), sale.getInvoiceNo()));
					row.createCell(2).setCellValue(((com.as.common.messages.Account) this.owner.getAccounts().get(sale.getSaleBookId())).getName());
					row.createCell(3).setCellValue(((com.as.common.messages.Account) this.owner.getAccounts().get(sale.getAccountId())).getName());
					// An agent id of zero or less means no agent and leaves the cell blank. The
					// book and account lookups above have no such guard, so an id missing from the
					// accounts map yields null and the getName call fails the whole export.
					row.createCell(4).setCellValue(sale.getAgentId() > 0 ? ((com.as.common.messages.Account) this.owner.getAccounts().get(sale.getAgentId())).getName() : "");
					row.createCell(5).setCellValue(sale.getChallanNo());
					row.createCell(6).setCellValue(sale.getRemarks());
					row.createCell(7).setCellValue(sale.getDispatchDetails().getDeliveryMode());
					row.createCell(8).setCellValue(sale.getDispatchDetails().getGrNo());
					// A missing GR date becomes an empty cell instead of a formatted date; the
					// delivery mode and GR number are written as returned.
					row.createCell(9).setCellValue(sale.getDispatchDetails().getGrDate() == null ? "" : NumberUtil.formatDate((Date) sale.getDispatchDetails().getGrDate()));
					// Item, type, style and shelf ids are resolved through the owner's maps. Each
					// must be present, because a null entry fails the export.
					row.createCell(10).setCellValue(((com.as.common.messages.Item) this.owner.getItems().get(saleCharge.getItemId())).getName());
					row.createCell(11).setCellValue(((com.as.common.ItemType) this.owner.getItemTypes().get(saleCharge.getTypeId())).getName());
					row.createCell(12).setCellValue(((com.as.common.Style) this.owner.getStyles().get(saleCharge.getStyleId())).getName());
					row.createCell(13).setCellValue(NumberUtil.formatDecimal(saleCharge.getQty()));
					row.createCell(14).setCellValue(NumberUtil.formatDecimal(saleCharge.getRate()));
					row.createCell(15).setCellValue(NumberUtil.formatDecimal(saleCharge.getAmount()));
					row.createCell(16).setCellValue(saleCharge.getRemarks());
					row.createCell(17).setCellValue(((com.as.common.messages.Shelf) this.owner.getShelves().get(saleCharge.getShelfId())).getName());
					// taxes are taken from the whole voucher or from each item, depending on the setting
					if (com.as.common.utils.TaxSettings.isBillLevelTax()) {
						// Under bill-level tax the voucher's tax names and amounts repeat on every
						// item row of that voucher, so summing these columns across rows counts a
						// voucher's tax once per item.
						row.createCell(18).setCellValue(sale.getTax1Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes().get(sale.getTax1Id())).getName() : "");
						row.createCell(19).setCellValue(sale.getTax2Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes().get(sale.getTax2Id())).getName() : "");
						row.createCell(20).setCellValue(NumberUtil.formatDecimal(sale.getTax1Amount()));
						row.createCell(21).setCellValue(NumberUtil.formatDecimal(sale.getTax2Amount()));
					} else {
						// A tax id of zero or less gives a blank name for that slot, while the
						// matching amount is still written.
						row.createCell(18).setCellValue(saleCharge.getTax1Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes().get(saleCharge.getTax1Id())).getName() : "");
						row.createCell(19).setCellValue(saleCharge.getTax2Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes().get(saleCharge.getTax2Id())).getName() : "");
						row.createCell(20).setCellValue(NumberUtil.formatDecimal(saleCharge.getTax1Amount()));
						row.createCell(21).setCellValue(NumberUtil.formatDecimal(saleCharge.getTax2Amount()));
					}
					row.createCell(22).setCellValue(NumberUtil.formatDecimal(saleCharge.getMrp()));
					rowcount++;
				}
			}

			// The whole workbook is held in memory until this point, so a failure anywhere in the
			// row loops leaves no file on disk.
			FileOutputStream fileOut = new FileOutputStream(filePath);
			hwb.write(fileOut);
			fileOut.close();
			MessageDialogs.showSuccess(this.owner.getMainFrame(), "Excel Created Successfully");
			System.out.println("Your excel file has been generated!");
		} catch (Exception ex) {
			// The exception is only printed to standard output; the user sees a generic failure
			// message without the cause.
			System.out.println(ex);
			MessageDialogs.showError(this.owner.getMainFrame(), "Failed to Create Excel");
		}
	}

	/**
	 * Follows the same flow as exportSales, but every record must be a PurchaseVoucher holding
	 * PurchaseItem objects, and the book column comes from the purchase book id. The header row
	 * still comes from getHeaders, so exportType must be one of the two accepted values.
	 */
	public final void exportPurchases() {
		try {
			JFileChooser f = new JFileChooser();
			f.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int result = f.showDialog(this.owner.getMainFrame(), "Choose");

			if (result != 0) {
				MessageDialogs.showError(this.owner.getMainFrame(), "Please select a directory");
				return;
			}

			String filePathFolder = f.getSelectedFile().getAbsolutePath();
			f.setSelectedFile(null);

			SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMyy-hhmmss");

			String filePath = filePathFolder + System.getProperty("file.separator") + "File" + sdfDate.format(new Date()) + ".xls";
			HSSFWorkbook hwb = new HSSFWorkbook();
			HSSFSheet sheet = hwb.createSheet("Sheet1");
			HSSFRow rowhead = sheet.createRow(0);
			String[] headers = this.getHeaders();

			for (int i = 0; i < headers.length; i++) {
				rowhead.createCell(i).setCellValue(headers[i]);
			}

			int rowcount = 1;
			Vector records = this.getRecords();

			for (int j = 0; j < records.size(); j++) {
				com.as.common.messages.PurchaseVoucher pur = (com.as.common.messages.PurchaseVoucher) records.elementAt(j);

				for (int m = 0; m < pur.getItems().size(); m++) {
					com.as.common.PurchaseItem purCharge = (com.as.common.PurchaseItem) pur.getItems().elementAt(m);

					HSSFRow row = sheet.createRow(rowcount);
					row.createCell(0).setCellValue(NumberUtil.formatDate((Date) pur.getDate()));
					// The invoice label is built from both the invoice number and the challan
					// number, with false as the third argument. The sale label, by contrast,
					// combines the sale book id and the invoice number.
					row.createCell(1).setCellValue(NumberUtil.formatPurchaseInvoiceNo(pur.getInvoiceNo(), pur.getChallanNo(), false));
					row.createCell(2).setCellValue(((com.as.common.messages.Account) this.owner.getAccounts().get(pur.getPurchaseBookId())).getName());
					row.createCell(3).setCellValue(((com.as.common.messages.Account) this.owner.getAccounts().get(pur.getAccountId())).getName());
					row.createCell(4).setCellValue(pur.getAgentId() > 0 ? ((com.as.common.messages.Account) this.owner.getAccounts().get(pur.getAgentId())).getName() : "");
					row.createCell(5).setCellValue(pur.getChallanNo());
					row.createCell(6).setCellValue(pur.getRemarks());
					row.createCell(7).setCellValue(pur.getDispatchDetails().getDeliveryMode());
					row.createCell(8).setCellValue(pur.getDispatchDetails().getGrNo());
					row.createCell(9).setCellValue(pur.getDispatchDetails().getGrDate() == null ? "" : NumberUtil.formatDate((Date) pur.getDispatchDetails().getGrDate()));
					row.createCell(10).setCellValue(((com.as.common.messages.Item) this.owner.getItems().get(purCharge.getItemId())).getName());
					row.createCell(11).setCellValue(((com.as.common.ItemType) this.owner.getItemTypes().get(purCharge.getTypeId())).getName());
					row.createCell(12).setCellValue(((com.as.common.Style) this.owner.getStyles().get(purCharge.getStyleId())).getName());
					row.createCell(13).setCellValue(NumberUtil.formatDecimal(purCharge.getQty()));
					row.createCell(14).setCellValue(NumberUtil.formatDecimal(purCharge.getRate()));
					row.createCell(15).setCellValue(NumberUtil.formatDecimal(purCharge.getAmount()));
					row.createCell(16).setCellValue(purCharge.getRemarks());
					row.createCell(17).setCellValue(((com.as.common.messages.Shelf) this.owner.getShelves().get(purCharge.getShelfId())).getName());
					// taxes are taken from the whole voucher or from each item, depending on the setting
					if (com.as.common.utils.TaxSettings.isBillLevelTax()) {
						// The same bill-level rule as for sales applies: the voucher's tax values
						// repeat on each of its item rows.
						row.createCell(18).setCellValue(pur.getTax1Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes().get(pur.getTax1Id())).getName() : "");
						row.createCell(19).setCellValue(pur.getTax2Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes().get(pur.getTax2Id())).getName() : "");
						row.createCell(20).setCellValue(NumberUtil.formatDecimal(pur.getTax1Amount()));
						row.createCell(21).setCellValue(NumberUtil.formatDecimal(pur.getTax2Amount()));
					} else {
						row.createCell(18).setCellValue(purCharge.getTax1Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes()
								.get(purCharge.getTax1Id())).getName() : "");
						row.createCell(19).setCellValue(purCharge.getTax2Id() > 0 ? ((com.as.common.Tax) this.owner.getTaxes()
								.get(purCharge.getTax2Id())).getName() : "");
						row.createCell(20).setCellValue(NumberUtil.formatDecimal(purCharge.getTax1Amount()));
						row.createCell(21).setCellValue(NumberUtil.formatDecimal(purCharge.getTax2Amount()));
					}
					row.createCell(22).setCellValue(NumberUtil.formatDecimal(purCharge.getMrp()));
					rowcount++;
				}
			}

			// The success dialog follows the close, so it appears only once the file has been
			// saved.
			FileOutputStream fileOut = new FileOutputStream(filePath);
			hwb.write(fileOut);
			fileOut.close();
			MessageDialogs.showSuccess(this.owner.getMainFrame(), "Excel Created Successfully");
			System.out.println("Your excel file has been generated!");
		} catch (Exception ex) {
			System.out.println(ex);
			MessageDialogs.showError(this.owner.getMainFrame(), "Failed to Create Excel");
		}
	}
}
