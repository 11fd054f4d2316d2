/*
 * Feeds a Vector of RateRecord objects to a JasperReports fill, one record per next call. Each
 * step prepares the record through BarcodeHelper with the engine's reportConfig, creates a new
 * bitmap canvas provider for it, and has the ItemCreator build a field map. getFieldValue then
 * answers by field name from that map, so next must run before the first getFieldValue, since the
 * map starts null.
 */
package com.as.client.asui.common;

import com.as.common.RateRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;

public final class ItemReportDataSource
implements JRDataSource {
	private Iterator iterator;
	private HashMap fieldValues = null;
	private BitmapCanvasProvider canvasProvider = null;
	private ItemCreator report;

	public final Object getFieldValue(JRField jrField) {
		// Field names absent from the current map give null.
		return this.fieldValues.get(jrField.getName());
	}

	public final boolean next() {
		if (this.iterator.hasNext()) {
			RateRecord currentRecord = (RateRecord)this.iterator.next();
			BarcodeHelper.getInstance().prepareRateRecord(this.report.reportConfig, currentRecord);
			this.canvasProvider = ItemCreator.newCanvasProvider();
			this.fieldValues = this.report.buildItemFields(this.report.reportConfig, currentRecord, this.canvasProvider);
			return true;
		}
		return false;
	}

	public ItemReportDataSource(ItemCreator reportEngine, Vector records) {
		this.report = reportEngine;
		this.iterator = records.listIterator();
	}
}
