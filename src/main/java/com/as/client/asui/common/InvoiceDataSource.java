/*
 * Adapts a vector of invoice entries into a JasperReports data source: next() steps to the
 * following entry, and the field named "data" is rendered through the owner's describeInvoice,
 * while any other field gives an empty string.
 */
package com.as.client.asui.common;

import java.util.Iterator;
import java.util.Vector;

import com.as.common.InvoiceEntry;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class InvoiceDataSource implements JRDataSource
{
 private Iterator iterator;

 private InvoiceEntry currentEntry;
 private StickerPrinter owner;

 public InvoiceDataSource(StickerPrinter owner, Vector entries)
 {
  this.owner = owner;
  this.currentEntry = null;
  this.iterator = entries.listIterator();
 }

 public final Object getFieldValue(JRField field)
 {
  if (field.getName().equals("data"))
  {
     // currentEntry stays null until next() has returned true once.
     return this.owner.describeInvoice(currentEntry);
   }
  else
  {
   return "";
  }
 }

 public final boolean next()
 {
  if (this.iterator.hasNext())
  {
   this.currentEntry = (InvoiceEntry) ( (InvoiceEntry) this.iterator.next());
   return true;
  }
  else
  {
   return false;
  }
 }

}
