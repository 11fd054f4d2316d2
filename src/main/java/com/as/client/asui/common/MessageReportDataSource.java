/*
 * Feeds a Vector of MessageRecord objects to a JasperReports fill, one record per next call. Each
 * record is prepared through BarcodeHelper with the engine's reportConfig and given a new bitmap
 * canvas provider. The ItemCreator, using its printOptions, then turns it into a field map.
 * getFieldValue reads from the current map by name, so next must be called first.
 */
package com.as.client.asui.common;

import com.as.common.messages.MessageRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;

public final class MessageReportDataSource
implements JRDataSource {
	private Iterator iterator;
	private HashMap fieldValues = null;
	private BitmapCanvasProvider canvasProvider = null;
	private ItemCreator report;

	public final Object getFieldValue(JRField jrField) {
		return this.fieldValues.get(jrField.getName());
	}

	public final boolean next() {
		if (this.iterator.hasNext()) {
			MessageRecord currentRecord = (MessageRecord)this.iterator.next();
			BarcodeHelper.getInstance().prepareMessageRecord(this.report.reportConfig, currentRecord);
			this.canvasProvider = ItemCreator.newCanvasProvider();
			this.fieldValues = this.report.buildMessageFields(this.report.reportConfig, currentRecord, this.canvasProvider, this.report.printOptions);
			return true;
		}
		return false;
	}

	public MessageReportDataSource(ItemCreator reportEngine, Vector records) {
		this.report = reportEngine;
		this.iterator = records.listIterator();
	}
}
