package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Item;
import com.as.common.ItemLine;
import com.as.common.LineItem;
import com.as.common.TaxComponent;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.VoucherType;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class LineItemBuilder
{
	private AppContext context = null;
	private Invoice invoice = null;
	private Vector lines;
	private Hashtable<Long, Item> itemsById = null;
	private NumberUtil calculator;
	private BigDecimal total = BigDecimal.ZERO;
	private BigDecimal adjustmentsTotal = null;
	private BigDecimal discountTotal = null;
	private BigDecimal exchangeRate = BigDecimal.ONE;	
	private StringBuffer cgstColumn,cgstAmountColumn,headerBuffer;
	private StringBuffer bodyText,detailBuffer,taxableSummary,amtSummary;
	private StringBuffer amountBuffer,scgstAmtSummary,detailBuffer2 ,footerBuffer;
	private TaxRate cachedDetails;
	private StringBuffer	exc1Buf;

	private void buildTaxColumns(VoucherType voucherType)
	{
		try
		{
			detailBuffer = new StringBuffer();
			footerBuffer = new StringBuffer();
			amtSummary =  new StringBuffer();
			taxableSummary =  new StringBuffer();
			cgstColumn = new StringBuffer();
			cgstAmountColumn = new StringBuffer();
			headerBuffer = new StringBuffer();
			amountBuffer = new StringBuffer();			
			scgstAmtSummary= new StringBuffer();
			detailBuffer2 = new StringBuffer();

			// Type code 168 gets only a description column and a quantity column, with one row per
			// line and no HSN or tax grouping. It returns early, so the other column buffers stay
			// empty and are never closed with </html>.
			if(voucherType.getTypeCode() == 168)
			{
				detailBuffer.append("<html>");
				detailBuffer2.append("<html>");
				for (LineItem entry : (Vector<LineItem>)Util.sortedCopy(lines)) 
				{
					LineItem lineItem = (LineItem) entry;

					// Throws if the item id is not in the context's item map. The catch at the end
					// of the method then swallows the error and leaves the buffers half built.
					String desc = ((ItemMaster)context.getItemsById().get(lineItem.getItemId())).getDescription();
					detailBuffer.append(desc).append("<br>");
					detailBuffer2.append((calculator.roundQuantity(context.getUnit(lineItem.getItemId()),lineItem.getQuantity()))).append("<br>");

				}
				detailBuffer.append("</html>");
				detailBuffer2.append("</html>");
				return;
			}
			Hashtable map = new Hashtable();
			if (lines != null)
			{
				detailBuffer.append("<html>");
				if(voucherType.getTypeCode() == 140 
						||  voucherType.getTypeCode() == 201
						||  voucherType.getTypeCode() == 163)
				{   
					detailBuffer.append("HSN/SAC").append(" <br>");
				}
				else if(voucherType.getTypeCode() == 148)
				{   			  	  	
					detailBuffer.append("Taxes").append(" <br>");
				}	  		  	   
				if(voucherType.getTypeCode() == 163)
				{
					amtSummary.append("<html> Amount").append(" <br>");
					footerBuffer.append("<html>Measure Unit").append("<br>");
					headerBuffer.append("<html>").append(" <br>");
				}
				else
				{   
					amtSummary.append("<html>Total Tax Amount").append(" <br>");
					footerBuffer.append("<html>IGST").append("<br>");
					headerBuffer.append("<html>IGST Amt").append("<br>");
				}
				taxableSummary.append("<html>Taxable Value").append(" <br>");
				cgstColumn.append("<html>CGST").append(" <br>");
				cgstAmountColumn.append("<html>CGST Amt").append("<br>");
				amountBuffer.append("<html>SGST").append(" <br>");						
				scgstAmtSummary.append("<html>SGST Amt").append("<br>");
				detailBuffer2.append("<html>Qty").append("<br>");

				for (LineItem lineItem : (Vector<LineItem>)Util.sortedCopy(lines)) 
				{
					String code = "";
					// The following conditions are based on the voucher types
					switch (voucherType.getTypeCode()) 
					{
					case 140:
					case 201:	
						// The grouping key decides which lines merge into one row. For 140 and
						// 201, lines with the same HSN code and tax name merge, for example
						// "1234;GST 18;".
						code = lineItem.getHsnCode() + ";" + CodeConverter.getInstance().getTaxName(lineItem.getTaxId()) + ";";
						break;
					case 163:
						// For 163, lines merge on HSN code plus measure unit, so the same HSN code
						// with a different unit gets its own row.
						code = lineItem.getHsnCode()+ ";" +  lineItem.getMeasureUnit() + ";";
						break;
					case 148: 
						// For 148, lines merge on tax name alone. Any other type code keeps the
						// empty key, so every line falls into a single row.
						code = CodeConverter.getInstance().getTaxName(lineItem.getTaxId()) +";";
						break;									   		  		  	  
					}
					// The first line seen for a key is stored itself and becomes the accumulator.
					// Later lines with the same key are added into that LineItem, which changes
					// the caller's object.
					LineItem item = (LineItem)map.get(code);
					// if entry is present then add else put.
					if ((item) != null) {

						if(voucherType.getTypeCode() == 140
								|| voucherType.getTypeCode() == 201
								|| voucherType.getTypeCode() == 163)
						{
							// The quantity is summed only where the layout shows a per-code
							// quantity. For 148 the stored row keeps the quantity of the first
							// line only.
							item.setQuantity(NumberUtil.nullToZero(item.getQuantity()).add(calculator.roundQuantity(context.getUnit(lineItem.getItemId()),lineItem.getQuantity())));
						}
						item.setTaxAmount(NumberUtil.nullToZero(item.getTaxAmount()).add(NumberUtil.nullToZero(lineItem.getTaxAmount())));							 	  		  	 
						BigDecimal newAmount = NumberUtil.nullToZero(item.getTaxableValue());
						BigDecimal value=NumberUtil.nullToZero(lineItem.getAmount()).add(NumberUtil.nullToZero(lineItem.getAdditionalAmount()));
						// Taxable value is the line amount plus the additional amount, rounded per
						// line by the formatter before it is summed. Line 145 does the same for
						// the first line, so both paths round the same way.
						item.setTaxableValue(newAmount.add(AdcNumberFormatter.getDefault().setAmount(value)));
						if(voucherType.getTypeCode() ==  163){
							item.setAmount(NumberUtil.nullToZero(item.getAmount()).add(NumberUtil.nullToZero(lineItem.getAmount())));
						}
					}
					else
					{
						BigDecimal amount = NumberUtil.nullToZero(lineItem.getAmount()).add(NumberUtil.nullToZero(lineItem.getAdditionalAmount()));
						lineItem.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(amount));
						map.put(code, lineItem);   // put in Hashtable

					}

				}
				// Printing each LineItem From Hashtable
				for(Map.Entry<String, LineItem> entry : (Set<Map.Entry<String, LineItem>>)map.entrySet()) 
				{
					LineItem item = entry.getValue();
					TaxRate det_item = AppContext.getInstance().getTaxRate(item.getTaxId());
					if(voucherType.getTypeCode() == 140
							|| voucherType.getTypeCode() == 201
							|| voucherType.getTypeCode()== 163){
						detailBuffer.append((item.getHsnCode() != null? item.getHsnCode() : "")).append("<br>");
					}
					else if(voucherType.getTypeCode() == 148) {
						detailBuffer.append(CodeConverter.getInstance().getTaxName(det_item.getTaxId())).append("<br>");
					}				  	  	  	
					taxableSummary.append(NumberUtil.nullToZero(item.getTaxableValue())).append("<br>");					
					// The same percent goes into both the CGST and SGST columns. It is not halved
					// here, unlike the amounts.
					cgstColumn.append(item.getTaxPercent()).append("<br>");
					// The grouped tax is split evenly between CGST and SGST at 2 decimals, half
					// up. For example, 10.01 gives 5.01 in both columns, and together they show
					// 10.02.
					cgstAmountColumn.append((AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()))
							.divide((new BigDecimal(2)), 2, RoundingMode.HALF_UP)).append("<br>");
					amountBuffer.append(item.getTaxPercent()).append("<br>");					
					scgstAmtSummary.append((AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount()))
							.divide((new BigDecimal(2)), 2, RoundingMode.HALF_UP)).append("<br>");					
					if(voucherType.getTypeCode() ==  163){
						amtSummary.append(NumberUtil.nullToZero(item.getTaxableValue())).append("<br>");
						footerBuffer.append(item.getMeasureUnit()).append("<br>");
						headerBuffer.append("Tax - " ).append(CodeConverter.getInstance().getTaxName(det_item.getTaxId())).append("<br>");
					}
					else{
						amtSummary.append(NumberUtil.nullToZero(item.getTaxAmount())).append("<br>");
						footerBuffer.append(AdcNumberFormatter.getDefault().setAmount(det_item.getRate())).append("<br>");
						headerBuffer.append(AdcNumberFormatter.getDefault().setAmount(item.getTaxAmount())).append("<br>");
					}
					detailBuffer2.append((calculator.roundQuantity(context.getUnit(item.getItemId()),item.getQuantity()))).append("<br>");
				}
			}
			// Only four of the buffers are closed with </html>. The other column buffers are left
			// open.
			detailBuffer.append("</html>");
			taxableSummary.append("</html>");
			footerBuffer.append("</html>");      
			amtSummary.append("</html>");
			return;
		}
		catch(Exception ex){
			return;
		}
	}
	
	private void addItemLines(Vector list, LineItem lineItem, VoucherType voucherType)
	{
		Vector<LineItem> temp_lines = new Vector();
		for(int i=0;i<list.size();i++)			
		{
			ItemLine line =(ItemLine)list.elementAt(i);
			LineItem temp_line = new LineItem();
			temp_line.setDescription(formatValue(voucherType, lineItem.getItemId(), lineItem.getDesignId(), lineItem.getSizeId(), false));						
			// This quantity is overwritten in both branches below, but the getStock call still
			// runs.
			temp_line.setQuantity(calculator.getStock(line.getItemId(), 0, 0));		
			temp_line.setTaxAmount(context.getTaxValue(((ItemMaster)context.getItemsById().get(line.getItemId())).getTaxCategoryId()));
			temp_line.setDate(lineItem.getDate());	
			// The item named "Making Charges" is always shown as quantity 1, with its line amount
			// as the unit price.
			if(line.getItemId()==((ItemMaster)context.getItemsByName().get("Making Charges")).getId())
			{
				temp_line.setQuantity(BigDecimal.ONE);
				temp_line.setUnitPrice(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
			}
			else
			{
				temp_line.setQuantity(calculator.roundQuantity(context.getUnit(line.getItemId()), line.getQuantity()));
				temp_line.setUnitPrice(AdcNumberFormatter.getDefault().setAmount(line.getUnitPrice()));
			}
			temp_line.setAmount(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
			temp_lines.add(temp_line);
		}
		// The new lines are sorted among themselves before being appended, so lines already in the
		// list keep their order.
		Collections.sort(temp_lines, new LineOrderComparator(this));
		lines.addAll(temp_lines);
	}

	private void buildTaxBreakdown()
	{
		if (cachedDetails != null)
		{
			Vector comps = null;

			exc1Buf = new StringBuffer();
			bodyText = new StringBuffer();

			BigDecimal cTot = BigDecimal.ZERO;
			BigDecimal basicprice = BigDecimal.ZERO;

			// When a rate is set, the base price is discountTotal × baseRate / rate at 4 decimals.
			// For example, 1180 × 100 / 118 = 1000.0000. Without a rate it is discountTotal ×
			// baseRate, rounded by the formatter.
			if (cachedDetails.getRate() != null
					&& cachedDetails.getRate().compareTo(BigDecimal.ZERO) != 0)
			{
				basicprice = this.discountTotal.multiply(
						NumberUtil.nullToZero(cachedDetails.getBaseRate()));
				basicprice = AdcNumberFormatter.getDefault().setAmount(
						basicprice).divide(cachedDetails.getRate(),
								4,RoundingMode.HALF_UP);
			}
			else
			{
				basicprice = this.discountTotal.multiply(
						NumberUtil.nullToZero(cachedDetails.getBaseRate()));
				basicprice = AdcNumberFormatter.getDefault().setAmount(
						basicprice);
			}

			// cTot starts as the part of the total above the base price. Each component amount is
			// then taken off it, and the remainder is added back to the base duty row.
			cTot = this.discountTotal.subtract(basicprice);
			String tcomp = "";
			String htcomp = "";

			BigDecimal temp = null;
			TaxComponent comp = null;
			
			if((comps = context.getTaxComponents(this.cachedDetails.getTaxId())) != null && comps.size() > 0)
			{
				for(int i = 0; i < comps.size(); i++)
				{
					comp = (TaxComponent)comps.elementAt(i);
					// Each component is the base price × percent / 100. For example, 1000 × 2 /
					// 100 gives 20. Division by 100 always terminates, so no scale or rounding
					// mode is needed.
					temp = basicprice.multiply(NumberUtil.nullToZero(comp.getPercent()));
					temp = temp.divide(new BigDecimal(100));
					temp = AdcNumberFormatter.getDefault().setAmount(temp);
					tcomp = tcomp + "<TR><TD>" + comp.getName() + ":</TD>";
					htcomp = htcomp +"<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(temp) + "</TD>";
					cTot = cTot.subtract(temp);
				}
			}

			// What remains after the components is shown with the base duty line.
			if(NumberUtil.compare(this.cachedDetails.getRate(), null) != 0)
			{
				this.exc1Buf.append("<TR><TD>" + cachedDetails.getName() + ":</TD>");
				bodyText.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(basicprice.add(cTot)) + "</TD>");
			}
			else
			{
				this.exc1Buf.append("<TR><TD>" + cachedDetails.getName() + " on "
						+ AdcNumberFormatter.getDefault().setAmount(invoice.getAssessableValue())
						+ " @ " + AdcNumberFormatter.getDefault().setAmount(this.discountTotal) + "</TD>");
				bodyText.append("<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(this.discountTotal) + "</TD>");
			}

			this.exc1Buf.append(tcomp + "<TR><TD><b>Total :</b></TD>");
			bodyText.append(htcomp + "<TR><TD><b>" + AdcNumberFormatter.getDefault().setAmount(this.discountTotal) + "</b></TD>");
		}
	}
		
	private void addAdjustmentLines(Vector adjustments, Vector lines)
	{
		Vector adjlines = new Vector();
		Item adjustment = null;
		if(adjustments != null && adjustments.size() > 0)
		{
			for(Iterator it = adjustments.iterator(); it.hasNext();)
			{
				adjustment = (Item)it.next();
				
				LineItem line = new LineItem();
				
				line.setDescription(((Account2)this.context.getAccountsById().get(adjustment.getAccountId())).getName());
				
				line.setQuantity(BigDecimal.ZERO);
				line.setFreeQuantity(BigDecimal.ZERO);
				line.setDate(adjustment.getDate());
	
				BigDecimal b = BigDecimal.ZERO;
				
				// A positive debit is used as is. Otherwise the credit is negated, so the credit
				// must be non-null whenever the debit is not positive.
				if(NumberUtil.compare(adjustment.getDebit(),null) == 1)
					b = adjustment.getDebit();
				else
					b = adjustment.getCredit().negate();
				
				line.setAmount(AdcNumberFormatter.getDefault().setAmount(b));
				line.setDiscount(BigDecimal.ZERO);
				line.setTaxAmount(BigDecimal.ZERO);
				line.setCategory("Adjustments");
				// Adjustment amounts are added to the running total here. putAdjustmentValues also
				// adds its net adjustment, so calling both counts an adjustment twice.
				this.total = this.total.add(line.getAmount());
				adjlines.add(line);
			}
		}		
		if(lines != null)
			lines.addAll(adjlines);
	}	

	private void putAdjustmentValues(VoucherType voucherType, Vector adjustments, HashMap items)
	{
		Item adjust = null;
		Vector adjustlines = new Vector();
		BigDecimal adj = BigDecimal.ZERO;
		if(adjustments != null && adjustments.size() > 0)
		{ 
			String temp = "<html>";
			for(Iterator it = adjustments.iterator();it.hasNext();)
			{
				adjust = (Item)it.next();
				// Adjustments without an account id above zero are skipped, both in the label and
				// in the net sum.
				if(adjust.getAccountId() > 0)
				{
					temp = temp + " " + ((Account2)this.context.getAccountsById().get(adjust.getAccountId())).getName();
					BigDecimal b = BigDecimal.ZERO;
					
					if(NumberUtil.compare(adjust.getDebit(),null) == 1)
						b = adjust.getDebit();
					else
						b = adjust.getCredit().negate();
					
					temp = temp + "   " +AdcNumberFormatter.getDefault().setAmount(b) + "<br>";
					// The net sum is debit minus credit, each rounded by the formatter. This can
					// differ from the single signed value shown in the label.
					adj = adj.add(AdcNumberFormatter.getDefault().setAmount(adjust.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(adjust.getCredit())));
				}
			}
			temp = temp + "</html>";
			// In mode 5 the adjustment text is blanked, but "adjust" and the total still include
			// it.
			if(voucherType.getMode() == 5)
				items.put("Adjustment","");
			else
				items.put("Adjustment",temp);
		}
		items.put("adjust",AdcNumberFormatter.getDefault().setAmount(adj));

		// With a unit exchange rate, or type 45, the total is divided by this builder's
		// exchangeRate at 3 decimals. Otherwise it is multiplied by the voucher's own rate. So the
		// two branches use different rates and go in opposite directions.
		if(NumberUtil.compare(voucherType.getExchangeRate(),BigDecimal.ONE) == 0  || voucherType.getTypeCode() == 45)
		{
			BigDecimal value = NumberUtil.nullToZero(this.invoice.getTotalAmount()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP);
			items.put("total_amount",AdcNumberFormatter.getDefault().setAmount(value));
		}
		else
		{
			BigDecimal value = this.invoice.getTotalAmount().multiply(NumberUtil.nullToZero(voucherType.getExchangeRate()));
			items.put("total_amount", AdcNumberFormatter.getDefault().setAmount(value));
		}
		if(this.total == null)
			this.total = BigDecimal.ZERO;
		this.total = this.total.add(adj);
	}
		
	private int countDistinctRates(Vector lines,int index) {
		int rates = 0;
		ArrayList list = new ArrayList();
		LineItem lineItem = null;
		// This sorts the caller's list in place, as a side effect of counting. Distinct rates are
		// found with equals, so BigDecimals 5 and 5.0 count as two.
		Collections.sort(lines,new SortingComparator(this, index));			
		for(Iterator lineIt = lines.iterator(); lineIt.hasNext();) 
		{
			lineItem = (LineItem)lineIt.next();			
			if (!list.contains(lineItem.getRate())) 
			{
				list.add(lineItem.getRate());						
			}
		}
		rates = list.size();
		return rates;
	}
	
 
private int countDistinctTaxCodes(Vector lines) 
	{
		int rates = 0;
		ArrayList list = new ArrayList();
		LineItem lineItem = null;
		// This also sorts the caller's list in place. A null tax code counts as one distinct
		// value.
		Collections.sort(lines,new ValueComparator(this));			
		for(Iterator lineIt = lines.iterator(); lineIt.hasNext();) 
		{
			lineItem = (LineItem)lineIt.next();
			if (!list.contains(lineItem.getTaxCode())) 
			{
				list.add(lineItem.getTaxCode());						
			}
		}
		rates = list.size();
		return rates;
	}
	
	private int nextLayoutCode(int code)
	{			
		// Only local (intra-state) sales switch to the paired layout code, which is always one
		// higher. Every code not listed, and every non-local sale, comes back unchanged.
		boolean isLocal = GstHelper.getInstance().getTaxRegion(getAmount(true), false, invoice.getStateCode()).isLocal();
		
		if(isLocal)
		{
			if(code == 113)
				return 114;

			if(code == 115)
				return 116;
			
			if(code == 117)
				return 118;
			
			if(code == 123)
				return 124;
			
			if(code == 125)
				return 126;
						
			if(code == 127)
				return 128;
			
			if(code == 134)
				return 135;
			
			if(code == 140)
				return 141;
			
			if(code == 148)
				return 149;
			
			if(code == 154)
				return 155;
			
			if(code == 158)
				return 159;
			
			if(code == 171)
				return 172;
			
			if(code == 183)
				return 184;
			
			if(code == 185)
				return 186;
		}
		
		return code;
	}
	
	/**
	 * A static method to find whether the invoice is approved.
	 * 
	 * @param invoice The invoice whose status is to be verified.
	 * @return Indicates if the invoice is approved or not.
	 */
	private static boolean isApproved(Invoice invoice)
	{
		// Only the exact flag "Y" counts as approved. A null invoice, a null flag, or "y" all
		// return false.
		if(invoice != null && invoice.getApprovalFlag() != null && invoice.getApprovalFlag().equals("Y"))
			return true;
		
		return false;
	}
}
