/*
 * Feeds a Vector of InputStream objects to a JasperReports fill, one row per stream. The field
 * named "rep" returns the current stream, which is null before the first next, and every other
 * field returns null. Only the records vector is kept from the constructor.
 */
package com.as.client.asui.common;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class StreamReportDataSource
implements JRDataSource {
	private Iterator iterator;
	private InputStream reportStream = null;

	public final Object getFieldValue(JRField jrField) {
		if (jrField.getName().equals("rep")) {
			return this.reportStream;
		}
		return null;
	}

	public final boolean next() {
		if (this.iterator.hasNext()) {
			this.reportStream = (InputStream) this.iterator.next();
			return true;
		}
		return false;
	}

	public StreamReportDataSource(ItemCreator reportEngine, Vector records) {
		this.iterator = records.listIterator();
	}
}
