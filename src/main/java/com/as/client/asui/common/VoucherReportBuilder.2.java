package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.LineItem;
import com.as.common.MealOption;
import com.as.common.messages.Account2;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.Section;
import com.as.common.messages.VoucherType;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;

public class VoucherReportBuilder
{
  private Hashtable<Long, com.as.common.Item> itemsById = null;
  private AppContext context = null;
  private Invoice invoice = null;
  private long defaultTax1Id;
  private long defaultTax2Id;
  private BigDecimal baseAmount = null;
  private BigDecimal advanceTotal = null;
  private BigDecimal adjustmentsTotal = null;
  private BigDecimal discount = null;
  private BigDecimal discountTotal = null;
  private Vector lines;
  private BigDecimal exchangeRate = BigDecimal.ONE;
  private boolean advanceMode = false;
  private StringBuffer advanceBuf;
  private StringBuffer exc1Buf;
  private StringBuffer exc2Buf;
  private String invoiceNo;
  private StringBuffer exp1Buf;
  private StringBuffer exp3Buf;
  private NumberUtil calculator;
  private String flexibleFormat = null;
  private StringBuffer detailBuffer;
  private StringBuffer headerBuffer;
  private StringBuffer detailBuffer2;
  private StringBuffer footerBuffer;
  private StringBuffer taxableSummary;
  private StringBuffer amountBuffer;
  private StringBuffer amtSummary;
  private StringBuffer cgstColumn;
  private StringBuffer cgstAmountColumn;
  private StringBuffer scgstAmtSummary;

  /**
   * Builds the parameter map for printing one voucher. Every value is written under a string key,
   * and later writes to the same key replace earlier ones. Keys such as "name", "address",
   * "invoice_no", "challan_no", "rep_heading", "taxes" and "ref_bill_no" are written more than
   * once, so the last matching branch decides what is printed.
   */
  private HashMap buildPrintMap(VoucherType voucherType, Vector sections, int totalPages, int totalEntries, boolean alternateFormat)
  {
    // seriesAccount may be null. It decides which invoice heading branch runs further down, so no
    // code may dereference it before that null check.
    Account2 seriesAccount = (Account2)this.context.aj().get(this.invoice.T());
    HashMap map = new HashMap();
    // partyAccount is dereferenced without a null check further down. If the lookup misses, the
    // outer catch is reached and the map is returned only partly filled.
    Account2 partyAccount = (Account2)AppContext.v().aj().get(getAmount(false));
    Account2 agentAccount = (Account2)AppContext.v().aj().get(getTotal());
    this.exp1Buf = new StringBuffer();
    this.exp3Buf = new StringBuffer();
    AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
    // The CIN prefix is added only when the value is non-null and non-empty, so the address never
    // begins with a bare "CIN: " label.
    String cinLine = this.context.p().aj().l() != null && !this.context.p().aj().l().isEmpty() ? "CIN: " + this.context.p().aj().l() + "\n" : "";
    // Any exception inside this block is printed and swallowed. The map built so far is still
    // returned, so a failure drops only the keys after the failing line.
    try
    {
      // The alternate format reads its logo flag and border from f() and g(). The normal format
      // reads them from x() and U(). The two branches are otherwise the same.
      if (alternateFormat)
      {
        if (voucherType.f())
        {
          map.put("logo", this.context.o());
          if (voucherType.C() == 27) {
            map.put("compaddress", cinLine + this.context.r());
          }
        }
        else
        {
          AmountFormatter.a();
          // Both formats need at least one line item here, because firstElement() on an empty
          // vector throws. The first line's T() selects the company name and address.
          map.put("compname", AmountFormatter.b(voucherType, ((LineItem)this.invoice.O().firstElement()).T()));
          map.put("compaddress", AmountFormatter.a().a(voucherType, ((LineItem)this.invoice.O().firstElement()).T()));
          map.put("exc_no", this.context.p().aj().f());
          CodeConverter.a();
          map.put("contact", CodeConverter.i());
        }
        map.put("logoBorder", voucherType.g());
      }
      else
      {
        if (voucherType.x())
        {
          map.put("logo", this.context.o());
          if (voucherType.C() == 27) {
            map.put("compaddress", cinLine + this.context.r());
          }
        }
        else
        {
          AmountFormatter.a();
          map.put("compname", AmountFormatter.b(voucherType, ((LineItem)this.invoice.O().firstElement()).T()));
          map.put("compaddress", AmountFormatter.a().a(voucherType, ((LineItem)this.invoice.O().firstElement()).T()));
          map.put("exc_no", this.context.p().aj().f());
          CodeConverter.a();
          map.put("contact", CodeConverter.i());
        }
        map.put("logoBorder", voucherType.U());
      }
      // "eInvNo" is always set, even when empty. The IRN, ack and barcode keys are set only when
      // both the bb() and getOldName() values are non-empty.
      map.put("eInvNo", com.as.common.utils.AddressJoiner.a(this.invoice.bb()));
      if ((!com.as.common.utils.AddressJoiner.a(this.invoice.bb()).isEmpty()) && (!com.as.common.utils.AddressJoiner.a(this.invoice.getOldName()).isEmpty()))
      {
        map.put("irn", com.as.common.utils.AddressJoiner.a(this.invoice.getOldName()));
        // ackDate is formatted in the JVM default time zone, using the epoch-millisecond value
        // from h().
        map.put("ackDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(this.invoice.h())));
        map.put("ackNo", com.as.common.utils.AddressJoiner.a(this.invoice.bb()));
        map.put("eInvBarcode", this.invoice.getUserName());
      }
      if (voucherType.C() == 207)
      {
        PeriodInfo periodInfo = (PeriodInfo)AppContext.v().cP().get(((LineItem)this.invoice.O().firstElement()).T());
        if (periodInfo != null) {
          map.put("shelf", periodInfo.h());
        }
      }
      // Signature image loading has its own try block, so an unreadable image never aborts the
      // rest of the map. The same bytes are wrapped twice: once as a stream for the report and
      // once decoded through ImageIO.
      try
      {
        if (this.context.ey() != null)
        {
          map.put("sign_img", new ByteArrayInputStream(this.context.ey()));
          map.put("buff_sign_img", ImageIO.read(new ByteArrayInputStream(this.context.ey())));
        }
        else
        {
          CodeConverter.a().a(map);
        }
      }
      catch (Exception ignored)
      {
      }
      map.put("eTarrifHead", voucherType.d() != null ? voucherType.d() : "Tax Payable On Reverse Charge Not Applicable");
      // The exp1 and exp3 totals blocks are built only for these y() and C() codes. For any other
      // type, exp1 and exp3 are never put and stay absent from the map.
      if ((voucherType.y() == 5) || (voucherType.y() == 12) || (voucherType.y() == 6) || (voucherType.y() == 10) || (voucherType.y() == 11) || (voucherType.y() == 9) || (voucherType.C() == 61) || (voucherType.C() == 64) || (voucherType.C() == 68) || (voucherType.C() == 69) || (voucherType.C() == 129) || (voucherType.C() == 196) || (voucherType.C() == 161) || (voucherType.C() == 233) || (voucherType.C() == 151) || (voucherType.C() == 101) || (voucherType.C() == 104)) {
        if (com.as.common.utils.ClockSync.e())
        {
          AmountFormatter.a();
          if (AmountFormatter.b(voucherType.C())) {
            // A tax id greater than zero on the invoice overrides the builder's defaults. The same
            // fallback rule is used again for Tax_1 and Tax_2 below.
            AmountFormatter.a().b(voucherType, this.exp1Buf, this.exp3Buf, this.invoice.V() > 0L ? this.invoice.V() : this.defaultTax1Id, this.invoice.W() > 0L ? this.invoice.W() : this.defaultTax2Id, this.invoice.Q(), this.invoice.P(), this.invoice.af(), this.invoice.r(), this.invoice.y(), this.invoice.k(), this.invoice.Z(), partyAccount.I(), this.invoice.ae());
          } else {
            AmountFormatter.a().a(voucherType, this.exp1Buf, this.exp3Buf, this.invoice.V() > 0L ? this.invoice.V() : this.defaultTax1Id, this.invoice.W() > 0L ? this.invoice.W() : this.defaultTax2Id, this.invoice.Q(), this.invoice.P(), this.invoice.af(), this.invoice.r(), this.invoice.y(), this.invoice.k(), this.invoice.Z(), partyAccount.I(), this.invoice.ae());
          }
        }
        else if ((voucherType.y() == 12) && ((!alternateFormat) ? voucherType.C() == 197 : voucherType.W() == 197))
        {
          // This mutates the invoice itself, calling e() with the value of k() before printing.
          this.invoice.e(this.invoice.k());
          this.exp1Buf.append("<TR><TD><B> Invoice Total </B></TD><TR></HTML>");
          // Dividing by exchangeRate converts to the foreign currency at 3 decimals with HALF_UP
          // rounding. For example, 1000 / 3 gives 333.333. With the default rate of ONE, the
          // amount is unchanged apart from the scale.
          this.exp3Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(NumberUtil.a(this.invoice.y()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP), "IV")).append("</B></TD><TR></HTML>");
        }
        else if (itemsById != null)
        {
          appendTotalsHtml(voucherType, alternateFormat);
        }
        map.put("exp1", this.exp1Buf.toString());
        map.put("exp3", this.exp3Buf.toString());
      }
      map.put("Seprator", voucherType.u());
      map.put("Cust_Type", voucherType.ak());
      map.put("mobile", partyAccount.K());
      map.put("pageNumber", voucherType.r());
      map.put("printTime", calculator.a(voucherType.M(), this.invoice.o(), this.invoice.N()));
      String forStamp = null;
      if (voucherType.q())
      {
        AmountFormatter.a();
        forStamp = AmountFormatter.b(voucherType, ((LineItem)this.invoice.O().firstElement()).T());
      }
      map.put("forStamp", forStamp);
      map.put("excise_no", this.context.p().aj().f());
      map.put("vat_no", this.context.p().aj().i());
      map.put("cst_no", this.context.p().aj().j());
      String companyGstNo = null;
      if (AmountFormatter.b(Integer.valueOf(30)))
      {
        AmountFormatter.a();
        companyGstNo = AmountFormatter.c(voucherType, ((LineItem)this.invoice.O().firstElement()).T());
      }
      map.put("Comp_Gst_no", companyGstNo);
      map.put("comp_station", this.context.p().M() == null ? "____________________" : this.context.p().M());
      map.put("pterms", this.invoice.aZ().g());
      map.put("com_bal", NumberUtil.a(this.invoice.aZ().s()));
      map.put("comp_tin", this.context.p().aj().i());
      map.put("comp_pan", this.context.p().aj().h());
      map.put("led_pan", partyAccount.aq().h());
      map.put("office_no", this.context.p().Q());
      map.put("fax", this.context.p().ab());
      map.put("CreditDays", this.invoice.n());
      map.put("email", this.context.p().S());
      map.put("reg_office", this.context.p().R());
      map.put("Tax_1", calculator.a(voucherType, Long.valueOf(this.invoice.V() > 0L ? this.invoice.V() : this.defaultTax1Id)));
      map.put("Tax_2", calculator.a(voucherType, Long.valueOf(this.invoice.W() > 0L ? this.invoice.W() : this.defaultTax2Id)));
      CodeConverter.a();
      map.put("T1_type", CodeConverter.i(this.defaultTax1Id));
      CodeConverter.a();
      map.put("T2_type", CodeConverter.i(this.defaultTax2Id));
      map.put("DealsIn", this.context.p().f());
      AmountFormatter.a();
      map.put("LedWithcontPers", AmountFormatter.a(this.invoice.B(), this.invoice.ae()));
      map.put("iscashSale", Boolean.valueOf(isApproved(this.invoice)));
      // When bt() is set and this is not the customer copy, the heading is marked "Duplicate". The
      // same rule is applied again where sections exist, so the earlier "Duplicate" value survives
      // that later write.
      if ((this.context.ab().bt()) && (!isCustomerCopy())) {
        map.put("rep_heading", "Duplicate");
      }
      if ((voucherType.j()) && (!isApproved(this.invoice))) {
        map.put("Cbal", formatter.setAmount(partyAccount.S()));
      }
      // For approved invoices whose type lacks ad(), the name is built from invoice.B() rather
      // than the party account. The agent id is passed as 0 unless an agent exists and G() is on.
      if ((isApproved(this.invoice)) && (!voucherType.ad()))
      {
        long agentId = (agentAccount != null) && (this.context.ab().G()) ? agentAccount.I() : 0L;
        map.put("name", calculator.c(agentId, this.invoice.B()));
      }
      else
      {
        long agentId = (agentAccount != null) && (voucherType.e()) ? agentAccount.I() : 0L;
        long partyId = partyAccount.I();
        // Type 241 always prints the party name without an agent, whatever G() and e() say.
        if (voucherType.C() == 241) {
          map.put("name", calculator.c(0L, partyId));
        } else {
          map.put("name", this.context.ab().G() ? calculator.c(agentId, partyId) : calculator.c(0L, partyId));
        }
      }
      map.put("OrderNo", (voucherType.C() == 102) || (voucherType.C() == 240) || (voucherType.C() == 35) ? this.invoiceNo : this.invoice.F());
      if (voucherType.C() == 57)
      {
        // Only type 57 builds its address this way. For approved invoices it uses the stored A()
        // text, otherwise the generated HTML, and it may add a "Book to" suffix. Any "</HTML>"
        // inside is stripped and a single one is appended at the end, so the suffix stays inside
        // the HTML.
        String addressHtml = (isApproved(this.invoice) ? this.invoice.A() != null ? this.invoice.A() : "" : buildHtmlLine(voucherType, alternateFormat)) + (((voucherType.S()) && (this.invoice.aZ().i() != null)) ? "<br>{ Book to: " + this.invoice.aZ().i() + " }" : "");
        map.put("address", addressHtml.replace("</HTML>", "") + "</HTML>");
      }
      else
      {
        map.put("address", buildHtmlLine(voucherType, alternateFormat));
      }
      String destination = (this.invoice.aZ().i() != null ? this.invoice.aZ().i() : "") + (this.invoice.aZ().o() != null ? " City :" + this.invoice.aZ().o() : "");
      String destinationState = "";
      // Both the state code and its name are printed only for a positive state id. A value of zero
      // or less leaves the text empty.
      if (this.invoice.aZ().r() > 0L)
      {
        AmountFormatter.a();
        destinationState = "\n State Code :" + AmountFormatter.a(this.invoice.aZ().r()) + (voucherType.au() ? " " + this.context.t(this.invoice.aZ().r()).f() : "");
      }
      map.put("destination", destination + destinationState);
      String companyStateCode = "";
      if (this.context.p().l() > 0L)
      {
        AmountFormatter.a();
        companyStateCode = AmountFormatter.a(this.context.p().l());
      }
      map.put("compStateCode", companyStateCode);
      String ledgerStateCode = "";
      if (partyAccount.ai() > 0L)
      {
        AmountFormatter.a();
        ledgerStateCode = AmountFormatter.a(partyAccount.ai());
      }
      map.put("ledStatecode", ledgerStateCode);
      map.put("ledState", partyAccount.ai() > 0L ? this.context.t(partyAccount.ai()).f() : partyAccount.R());
      map.put("ledcity", partyAccount.t() == null ? "" : partyAccount.t());
      map.put("sellingDealer", voucherType.av());
      map.put("supplyState", this.invoice.aZ().r() > 0L ? this.context.t(this.invoice.aZ().r()).f() : "");
      String supplyStateCode = "";
      if (this.invoice.aZ().r() > 0L)
      {
        AmountFormatter.a();
        supplyStateCode = AmountFormatter.a(this.invoice.aZ().r());
      }
      map.put("supplyStatecode", supplyStateCode);
      map.put("partyvat", partyAccount.aq().i());
      map.put("PartyCstNo", partyAccount.aq().j());
      map.put("PartyGstNo", partyAccount.aq().x());
      map.put("PMarka", voucherType.az() ? partyAccount.aw() : null);
      // For the alternate format with ai() equal to 1, the party identity keys are nulled, and
      // this happens after they were filled. Later type-specific writes, for example for 101, 104,
      // 218 and 225, can still set name or address again.
      if ((alternateFormat) && (voucherType.ai() == 1))
      {
        map.put("name", null);
        map.put("PartyGstNo", null);
        map.put("address", null);
      }
      map.put("isCitywithRemarks", Boolean.valueOf(voucherType.p() != 922));
      // Each summary buffer becomes "" when it has never been created, so the report never
      // receives null for these keys.
      map.put("hsn_Summary", this.detailBuffer != null ? this.detailBuffer.toString() : "");
      map.put("taxable_Summary", this.taxableSummary != null ? this.taxableSummary.toString() : "");
      map.put("Amt_Summary", this.amtSummary != null ? this.amtSummary.toString() : "");
      map.put("cgst_tax", this.cgstColumn != null ? this.cgstColumn.toString() : "");
      map.put("cgst_amt", this.cgstAmountColumn != null ? this.cgstAmountColumn.toString() : "");
      map.put("scgst_tax", this.amountBuffer != null ? this.amountBuffer.toString() : "");
      map.put("scgst_amt", this.scgstAmtSummary != null ? this.scgstAmtSummary.toString() : "");
      map.put("igst_tax", this.footerBuffer != null ? this.footerBuffer.toString() : "");
      map.put("igst_Summary", this.headerBuffer != null ? this.headerBuffer.toString() : "");
      map.put("Qty", this.detailBuffer2 != null ? this.detailBuffer2.toString() : "");
      map.put("despatch_mode", this.invoice.aZ().h());
      map.put("revCharge", this.invoice.aZ().q());
      map.put("i_date", calculator.a(this.invoice.o()));
      map.put("no_of_cases", this.invoice.aZ().l() != null ? this.invoice.aZ().l() : "");
      map.put("gross_wt", formatter.setAmount(this.invoice.aZ().t()));
      map.put("nett_wt", formatter.setAmount(this.invoice.aZ().u()));
      map.put("despatch", NumberUtil.f(this.invoice.aZ().h(), this.invoice.aZ().k()));
      map.put("cash", NumberUtil.a(partyAccount.C(), 12L));
      if ((voucherType.C() == 101) || (voucherType.C() == 104))
      {
        map.put("name", this.invoice.ae() > 0L ? AppState.a().b(Long.valueOf(this.invoice.ae())).a() : "Cash");
        map.put("tablename", this.invoice.aZ().k());
        map.put("Steward", ((LineItem)lines.firstElement()).j() != null ? ((LineItem)lines.firstElement()).j() : "");
      }
      if ((this.invoice.ae() > 0L) && (voucherType.C() == 218))
      {
        CompanyMessage member = AppState.a().b(Long.valueOf(this.invoice.ae()));
        map.put("name", member.a() + " [UID: " + member.r() + "]");
        AmountFormatter.a();
        map.put("address", AmountFormatter.e(this.invoice.ae()));
      }
      // When aq() is not one, and for all types except 45, 215 and 217, totals are multiplied by
      // aq(). In that path exchangeRate is not used and "c&fValue" is not put. The else path
      // divides by exchangeRate instead.
      if ((NumberUtil.a(voucherType.aq(), BigDecimal.ONE) != 0) && (voucherType.C() != 45) && (voucherType.C() != 215) && (voucherType.C() != 217))
      {
        map.put("total_amount", formatter.setAmount(this.invoice.k().multiply(NumberUtil.b(voucherType.aq()))));
        if (voucherType.C() == 122) {
          map.put("grand_total", formatter.setAmount(this.invoice.y().multiply(NumberUtil.b(voucherType.aq()))));
        } else {
          map.put("grand_total", formatter.setAmount(this.invoice.y().multiply(NumberUtil.b(voucherType.aq()))));
        }
      }
      else
      {
        map.put("total_amount", formatter.setAmount(NumberUtil.b(this.invoice.k()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP)));
        map.put("grand_total", formatter.setAmount(NumberUtil.b(this.invoice.y()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP)));
        map.put("c&fValue", formatter.setAmount(this.invoice.y()));
      }
      map.put("fcurr", this.invoice.aq());
      map.put("excise_amount", formatter.setAmount(this.invoice.P()));
      map.put("tax_amount", formatter.setAmount(NumberUtil.b(this.invoice.Q()).divide(this.exchangeRate, 3, RoundingMode.HALF_UP)));
      map.put("gr_no", (this.invoice.aZ().k() != null ? this.invoice.aZ().k() : "") + (this.invoice.aZ().n() != null ? " Dt: " + calculator.a(this.invoice.aZ().n()) : ""));
      map.put("discount", formatter.setAmount(this.invoice.r()));
      map.put("challan_no", this.invoice.p());
      map.put("delivery_terms", this.invoice.aZ().j());
      map.put("ref_bill_no", this.invoice.aZ().f());
      map.put("way_bill_no", this.invoice.aZ().f());
      map.put("vehcileNo", this.invoice.aZ().k());
      // Type 207 falls back to the invoice date when the GR date n() is null. Every other type
      // passes n() as it is.
      if ((voucherType.C() == 207) && (this.invoice.aZ().n() == null)) {
        map.put("GRDT", calculator.a(this.invoice.o()));
      } else {
        map.put("GRDT", calculator.a(this.invoice.aZ().n()));
      }
      if (voucherType.C() == 102) {
        map.put("printRate", Boolean.valueOf(true));
      }
      if ((voucherType.C() == 61) || (voucherType.C() == 64))
      {
        CodeConverter.a();
        map.put("taxes", CodeConverter.c(this.context.p().aj()));
      }
      else
      {
        CodeConverter.a();
        map.put("taxes", CodeConverter.a(this.context.p().aj()));
      }
      map.put("remarks", this.invoice.L());
      if ((voucherType.C() == 123) || (voucherType.C() == 183)) {
        map.put("remarks", this.invoice.L());
      }
      map.put("Printed", "");
      map.put("SalePer", this.invoice.aZ().v() != null ? this.invoice.aZ().v() : "");
      map.put("Country", partyAccount.aj() > 0L ? this.context.u(partyAccount.aj()).f() : "");
      map.put("compCountry", this.context.p().m() > 0L ? this.context.u(this.context.p().m()).f() : "");
      map.put("compCurrSymb", this.context.p().av());
      map.put("compCurrSymUniCode", formatter.getCurrSymbolUnicode(this.context.p().av()));
      if (com.as.common.utils.ClockSync.e()) {
        // taxper is the ratio y()/k() at 5 decimals, computed only when k() is greater than zero,
        // which avoids division by zero. For example, 1180/1000 gives 1.18000.
        map.put("taxper", NumberUtil.a(this.invoice.k(), BigDecimal.ZERO) == 1 ? formatter.setAmount(NumberUtil.b(this.invoice.y()).divide(NumberUtil.b(this.invoice.k()), 5, RoundingMode.HALF_UP)) : BigDecimal.ZERO);
      }
      fillLabels(map, voucherType);
      if (this.invoice.c() != null)
      {
        map.put("Contact", this.invoice.c().a());
        map.put("ID", this.invoice.c().N() > 0L ? this.context.c(this.invoice.c().N()).f() + " {" + this.invoice.c().y() + "}" : "");
        map.put("Phone", this.invoice.c().e() != null ? this.invoice.c().e() + (this.invoice.c().d() != null ? " {" + this.invoice.c().d() + "}" : "") : "");
      }
      else if (this.invoice.ae() > 0L)
      {
        CompanyMessage contact = AppState.a().b(Long.valueOf(this.invoice.ae()));
        if (contact != null)
        {
          map.put("Contact", contact.a());
          map.put("ID", contact.N() > 0L ? this.context.c(contact.N()).f() + " {" + contact.y() + "}" : "");
          map.put("Phone", contact.e() != null ? contact.e() + (contact.d() != null ? " {" + contact.d() + "}" : "") : "");
        }
      }
      map.put("PayMethod", this.invoice.aZ().g());
      map.put("AmtPaid", calculator.b("0"));
      map.put("AmtDue", BigDecimal.ZERO);
      map.put("Adjustments", formatter.setAmount(this.invoice.e()));
      // The due date adds the n() credit days to invoice date o() with the "D" unit. parseInt
      // throws if n() is not a plain integer, and the outer catch then ends map building.
      map.put("DueDate", calculator.b(WindowPlacement.a(this.invoice.o(), Integer.parseInt(this.invoice.n() + ""), "D")));
      map.put("BankDet", "");
      map.put("FlexibleFormat", voucherType.k() ? this.flexibleFormat : "");
      String barcode = null;
      if ((voucherType.l()) && (this.invoice.N() > 0L))
      {
        BarcodeHelper.a();
        barcode = BarcodeHelper.b(this.invoice.N());
      }
      map.put("barcode", barcode);
      // The invoice heading depends first on whether a series account exists and then on K(). "P"
      // means purchase or debit-note headings, "S" uses the series name, and "SR" or "1" mean
      // return or credit headings. With no series, type "H" can still take a custom heading;
      // otherwise the heading is "DELIVERY CHALLAN".
      if (seriesAccount != null)
      {
        map.put("itc_available", this.context.o(seriesAccount.F().trim()));
        if ((this.invoice.K() != null) && (this.invoice.K().equals("P")))
        {
          if ((this.invoice.getMsg_key() != null) && (this.invoice.getMsg_key().equals("Debit_Note"))) {
            map.put("invoice_heading", "Debit Note");
          }
          else if (alternateFormat)
          {
            if (voucherType.ay() == 0) {
              map.put("invoice_heading", "Purchase Return");
            } else {
              map.put("invoice_heading", AmountFormatter.a(voucherType, seriesAccount, alternateFormat));
            }
          }
          else if (voucherType.as() == 0) {
            map.put("invoice_heading", "Purchase Return");
          } else {
            map.put("invoice_heading", AmountFormatter.a(voucherType, seriesAccount, alternateFormat));
          }
        }
        else if ((this.invoice.K() != null) && (this.invoice.K().equals("S"))) {
          map.put("invoice_heading", seriesAccount.F());
        } else if ((this.invoice.K() != null) && ((this.invoice.K().equals("SR")) || (this.invoice.K().equals("1")))) {
          if ((this.invoice.getMsg_key() != null) && (this.invoice.getMsg_key().equals("Credit_Note"))) {
            map.put("invoice_heading", "Credit Note");
          } else {
            map.put("invoice_heading", "Sale Return");
          }
        } else {
          map.put("invoice_heading", AmountFormatter.a(voucherType, seriesAccount, alternateFormat));
        }
      }
      else if ((voucherType.J() != null) && (voucherType.J().equals("H")))
      {
        if (voucherType.as() == 0) {
          map.put("invoice_heading", "DELIVERY CHALLAN");
        } else {
          map.put("invoice_heading", AmountFormatter.a(voucherType, seriesAccount, alternateFormat));
        }
      }
      else
      {
        map.put("invoice_heading", "DELIVERY CHALLAN");
      }
      if ((voucherType.C() == 57) || (voucherType.C() == 111) || (voucherType.C() == 224) || (voucherType.C() == 160) || (voucherType.C() == 239) || (voucherType.C() == 181)) {
        // When bu() is 3, invoice_no is always blank, in every branch that writes it.
        map.put("invoice_no", this.context.ab().bu() == 3 ? "" : NumberUtil.a(this.invoiceNo, this.invoice.p(), true));
      } else {
        map.put("invoice_no", this.context.ab().bu() == 3 ? "" : this.invoiceNo);
      }
      // This overrides the previous invoice_no whenever K() is non-null and not "0". Types 111,
      // 224 and 181 join with p(); all other types join with F().
      if ((this.invoice.K() != null) && (!this.invoice.K().equals("0"))) {
        map.put("invoice_no", this.context.ab().bu() == 3 ? "" : NumberUtil.a(this.invoiceNo, (voucherType.C() == 111) || (voucherType.C() == 224) || (voucherType.C() == 181) ? this.invoice.p() : this.invoice.F(), true));
      }
      if ((voucherType.e()) || (voucherType.C() == 204)) {
        map.put("agent", (agentAccount != null ? NumberUtil.g(agentAccount.L()) : ""));
      }
      if (this.context.ab().y()) {
        map.put("printQty", Boolean.valueOf(true));
      } else {
        map.put("printQty", Boolean.valueOf(false));
      }
      if ((voucherType.C() == 2) || (voucherType.C() == 6))
      { 
        if ((this.invoice.p() != null) && (!this.invoice.p().trim().equals(""))) {
          map.put("challan_no", this.invoiceNo + " [ " + this.invoice.p() + " ]");
        } else {
          map.put("challan_no", this.invoiceNo);
        }
      }
      else {
        map.put("challan_no", this.invoice.p());
      }
      if ((sections != null) && (sections.size() > 0))
      {
        Section firstSection = (Section)sections.elementAt(0);
        if ((this.context.ab().bt()) && (!isCustomerCopy())) {
          map.put("rep_heading", "Duplicate");
        } else {
          map.put("rep_heading", firstSection.d());
        }
      }
      // This forces challan_no back to the invoice number for these types, unless ad() marks a
      // "PurchaseConvert". It runs after the earlier challan_no writes, so it wins over them.
      if (((voucherType.C() == 49) || (voucherType.C() == 31) || (voucherType.C() == 194) || (voucherType.C() == 230) || (voucherType.C() == 205) || (voucherType.C() == 209) || (voucherType.C() == 77)) && ((this.invoice.ad() == null) || (!this.invoice.ad().equals("PurchaseConvert")))) {
        map.put("challan_no", this.invoiceNo);
      }
      map.put("packs", voucherType.n());
      map.put("m_advance", this.baseAmount);
      map.put("c_advance", this.advanceTotal);
      map.put("adjustments", this.adjustmentsTotal);
      map.put("advance", this.advanceMode ? this.advanceBuf.toString() : "");
      // netSale is computed only for X() values 7 and 12. Negative values of P() and Q() are added
      // to discount, then discountTotal is subtracted and r() is added back. This updates the
      // discount field itself, so calling the method twice accumulates.
      if ((this.invoice.X() == 7) || (this.invoice.X() == 12))
      {
        if (NumberUtil.a(this.discountTotal, null) == 1)
        {
          buildTaxBreakdown();
          map.put("exc1", this.exc1Buf.toString());
          map.put("exc2", this.exc2Buf.toString());
          map.put("exc3", calculator.a(formatter.setAmount(this.discountTotal), false));
        }
        if (NumberUtil.a(this.invoice.P(), null) == -1) {
          this.discount = NumberUtil.b(this.discount).add((NumberUtil.b(this.invoice.P())));
        }
        if (NumberUtil.a(this.invoice.Q(), null) == -1) {
          this.discount = NumberUtil.b(this.discount).add((NumberUtil.b(this.invoice.Q())));
        }
        this.discount = NumberUtil.b(this.discount).subtract(this.discountTotal).add(NumberUtil.b(this.invoice.r()));
        map.put("netSale", formatter.setAmount(this.discount));
      }
      map.put("totalPages", Integer.valueOf(totalPages));
      map.put("totalEntries", Integer.valueOf(totalEntries));
      map.put("isdueDate", Boolean.valueOf(voucherType.ar()));
      map.put("dueDate", voucherType.ar() ? calculator.b(NumberUtil.a(this.invoice.o(), this.invoice.n())) : "");
      map.put("IncludeTax", Boolean.valueOf(voucherType.y() == 7));
      if (!voucherType.T()) {
        putAdjustmentValues(voucherType, this.invoice.af(), map);
      }
      map.put("username", this.context.q().w());
      map.put("tendered", this.invoice.ac() > 0.0D ? calculator.a(Double.valueOf(this.invoice.ac())) : NumberUtil.a(this.invoice.y()));
      // balance is y() minus the tendered value, read back from the map. tendered falls back to
      // y() when ac() is zero or less, which makes the balance zero.
      map.put("balance", formatter.setAmount(NumberUtil.b(this.invoice.y()).subtract(NumberUtil.c(map.get("tendered").toString()))));
      map.put("gst", NumberUtil.a(this.invoice.P()).doubleValue() > 0.0D ? formatter.setAmount(this.invoice.P()) : null);
      map.put("time", new SimpleDateFormat("h.mm a").format(new Date()));
      map.put("phone", this.context.p().Q());
      if ((this.invoice.getMsg_key() != null) && (this.invoice.getMsg_key().equals("Sale_Return_Print")))
      {
        if ((voucherType.C() != 157) && (voucherType.C() != 218)) {
          map.put("invoice_no", this.invoice.F());
        }
        map.put("ref_bill_no", (this.invoice.N() == 0L) || (this.invoice.N() == 1L) ? "" : this.invoiceNo);
      }
      if (voucherType.C() == 48) {
        map.put("invoice_no", this.invoiceNo);
      }
      if ((this.invoice.K() != null) && (this.invoice.K().equals("P"))) {
        map.put("ref_bill_no", this.invoice.F());
      }
      if (voucherType.C() == 131)
      {
        map.put("booking_no", this.invoice.p());
        // The meal index from j() is treated as 1-based, with 0 meaning none. The element at index
        // minus one is read, so a value beyond the list size throws.
        map.put("Meals", calculator.d(this.invoice.aZ().j()) == 0 ? "" : ((MealOption)AppState.a().W().elementAt(calculator.d(this.invoice.aZ().j()) - 1)).b());
        map.put("Total_per", this.invoice.aZ().l());
        map.put("FOE", this.invoice.g() > 0L ? ((PayrollEmployee)this.context.dc().get(Long.valueOf(this.invoice.g()))).o() : "");
        map.put("ChekInTime", NumberUtil.a(Long.valueOf(this.invoice.ao())));
        map.put("depatureTime", NumberUtil.a(Long.valueOf(this.invoice.ap())));
        map.put("Contactperson", this.invoice.ae() > 0L ? AppState.a().b(Long.valueOf(this.invoice.ae())).a() : "");
        map.put("ContactpersonAddress", this.invoice.ae() > 0L ? AppState.a().b(Long.valueOf(this.invoice.ae())).i() : "");
      }
      if (voucherType.C() == 216) {
        map.put("balComb", NumberUtil.a(NumberUtil.b(this.invoice.y()).subtract(NumberUtil.b(this.invoice.aZ().s()))));
      }
      if ((voucherType.C() == 225) && (this.invoice.ae() > 0L))
      {
        CompanyMessage patient = AppState.a().b(Long.valueOf(this.invoice.ae()));
        if (patient != null)
        {
          map.put("patient", patient.a());
          map.put("father", patient.p());
          SessionCache.a();
          map.put("gender", SessionCache.b(patient.aK()));
          map.put("address", patient.i());
          map.put("mobile", patient.e());
          // Age is a plain difference of calendar years with no check on month or day, so it can
          // come out one year too high before the birthday.
          map.put("age", new Date().getYear() - patient.ad().getYear() + " Years");
          map.put("reportedby", ((LineItem)this.invoice.O().elementAt(0)).ag() > 0L ? ((PayrollEmployee)this.context.dc().get(Long.valueOf(((LineItem)this.invoice.O().elementAt(0)).ag()))).o() : "");
        }
      }
      if (voucherType.C() == 104) {
        map.put("taxes", "<html>" + (this.context.p().aj().i() != null ? "VAT/TIN No: " + this.context.p().aj().i() : "") + "<br>" + (this.context.p().aj().g() != null ? "Service Tax No: " + this.context.p().aj().g() : "") + "<br>" + (this.context.p().Q() != null ? "Tel No: " + this.context.p().Q() : "") + "</html>");
      }
      map.put("pan", this.context.p().aj().h() == null ? null : AppProperties.getInstance().getProperty("pan no.") + " : " + this.context.p().aj().h());
      AmountFormatter.a();
      if (AmountFormatter.b(voucherType.C())) {
        // Amount in words is derived from the grand_total string already in the map, so
        // grand_total must be put before this line. AmountFormatter.b(type) chooses the "IV"
        // formatting variant.
        map.put("Amt_word", NumberUtil.a(formatter.setAmount(NumberUtil.c(map.get("grand_total").toString()), "IV"), false, this.invoice.aq()).toUpperCase());
      } else {
        map.put("Amt_word", NumberUtil.a(formatter.setAmount(NumberUtil.c(map.get("grand_total").toString())), false, this.invoice.aq()).toUpperCase());
      }
      if ((voucherType.y() == 12) && ((!alternateFormat) ? voucherType.C() == 197 : voucherType.W() == 197)) {
        map.put("Amt_word", "");
      }
      map.put("printMRP", voucherType.R());
      map.put("printSummary", Boolean.valueOf(voucherType.k()));
      map.put("notes", calculator.a(voucherType, partyAccount.I()));
      if (voucherType.C() == 232)
      {
        map.put("attrib_name", buildDescriptionHtml(true, false));
        map.put("attrib_val", buildDescriptionHtml(false, false));
        map.put("attributedots", buildDescriptionHtml(false, true));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return map;
  }
}
