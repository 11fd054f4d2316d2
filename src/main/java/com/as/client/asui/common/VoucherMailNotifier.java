/*
 * Builds and sends email notices about sale and purchase vouchers, their changes, and material
 * issues, drawing settings, account, employee and voucher-type lookups, the current user and a
 * mail counter from the ClientSession singleton. Each public static method first checks a session
 * switch: staff alert level above zero for notifyStaffOfSale, mail alerts enabled for the rest. It
 * then picks recipients, builds the text and sends through MailSender, raising the session mail
 * count by exactly one on success. On a failed send, the customer, staff and purchase notices show
 * an error dialog and return, while the change and material-issue notices only skip the count.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Charge;
import com.as.common.DuplicateCheck;
import com.as.common.LineItem;
import com.as.common.StockLine;
import com.as.common.messages.Account2;
import com.as.common.messages.Group;
import com.as.common.messages.Invoice;
import com.as.common.messages.MaterialIssue;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.VoucherResponse;
import com.as.common.messages.VoucherType;
import com.as.common.utils.AddressJoiner;
import com.as.common.utils.ClockSync;
import com.as.common.utils.MailSender;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public final class VoucherMailNotifier {  
   /**
    * Read once, when the class is first initialised, so ClientSession must already hold company
    * settings by then, and later changes to the alert address are not seen; it is the address
    * handed to sendStampedMail by the change and material-issue notices.
    */
   private static String senderAddress = ClientSession.getInstance().getCompanySettings().getAlertMailAddress();
  
  /**
   * MIME type given to sendMailWithAttachment for the in-memory PDF exported from a Jasper report.
   */
  private static String pdfMimeType = "application/pdf";
  
  /**
   * Mails the invoice's account: categories 2, 7, 5 and 9 get a text summary, categories 3 and 12
   * get the voucher as a PDF, and any other category, or an account with no mail addresses, sends
   * nothing; busy is the invoice number put in the text.
   */
  public static void notifyCustomerOfSale(final Invoice order, final long busy, final int caller) {
    if (ClientSession.getInstance().isMailAlertEnabled()) {
      Vector to = new Vector();
      NumberUtil od = ClientSession.getInstance().getNumberUtil();
      // The account's addresses are copied into to only when the lookup returns some, then joined
      // into one address string for the sender.
      final Vector vector = NumberUtil.getMailAddresses(order.getAccountId());
      if (!vector.isEmpty())
        to.addAll(vector); 
      final String customerAddress = AddressJoiner.join(to);
      // The voucher type must be present in the session map; a missing id yields null and the
      // category checks throw NullPointerException.
      final VoucherType vd = (VoucherType)ClientSession.getInstance().getVoucherTypes().get(Long.valueOf(order.getVoucherTypeId()));
      if (vd.getCategory() == 2 || vd.getCategory() == 7 || vd.getCategory() == 5 || vd.getCategory() == 9) {
        if (!customerAddress.isEmpty()) {
          // um starts at zero and adds computeAmount of each line's quantity and rate, so an
          // invoice with no lines reports a total of zero.
          BigDecimal um = BigDecimal.ZERO;
          final Vector<LineItem> cvs = (Vector<LineItem>) (Vector) order.getLineItems();
          for (final LineItem currLineItem : cvs)
        	  um = um.add(od.computeAmount(currLineItem.getQuantity(), currLineItem.getRate())); 
          final NotificationMessages ps = NotificationMessages.getInstance();
          final String customerName = ClientSession.getInstance().getNumberUtil().getAccountName(order.getAccountId());
          // The reference is the formatted invoice number followed by the suffix that
          // NotificationMessages gives for the invoice's series.
          final String invoiceRef = NumberUtil.formatInvoiceNo(order.getVoucherTypeId(), busy) + NotificationMessages.getInstance().getAccountSuffix(order.getSeries());
          // The message builder also gets the category, so each of the four text categories can
          // word the notice its own way.
          final String content = ps.buildDispatchMessage(customerName, invoiceRef, order.getLineItems().size(), um, NumberUtil.formatTotal(order.getSummary().getGross(), order.getSummary().getNet()), NumberUtil.formatBalance(order.getBalance()), od.formatDate(order.getDate()), vd.getCategory());
          final String subject = "Sale Generated ";
          ClockSync.now();
          // A failed send shows an error and returns before the counter, so only delivered mails
          // are counted.
          if (!MailSender.sendMail(customerAddress, subject, content)) {
            MessageDialogs.showError(null, "Failed to inform Customer by Mail.");
            return;
          } 
          ClientSession.getInstance().incrementMailCount(1L);
        } 
      } else if ((vd.getCategory() == 3 || vd.getCategory() == 12) && 
        !customerAddress.isEmpty()) {
        // Categories 3 and 12 render the voucher as a Jasper report and export it as PDF into
        // memory instead of writing a file.
        final LineItemBuilder lineItemBuilder = new LineItemBuilder(order);
        JasperPrint jasper = lineItemBuilder.buildReport(order, vd);
        final ByteArrayOutputStream bais = new ByteArrayOutputStream();
        try {
          // If the export throws, the exception is ignored and the mail is still sent with
          // whatever bytes were written, possibly none.
          JasperExportManager.exportReportToPdfStream(jasper, bais);
        } catch (Exception ex) {}
        // The subject carries the ClockSync.now() value as a stamp; the body names the account,
        // invoice number, date and current user, and the account id must exist in the accounts
        // map.
        final DuplicateCheck result = MailSender.sendMailWithAttachment(customerAddress, "Sale handling ( No.-" + ClockSync.now() + "){ Please don't reply }", "Attention! Sale voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(order.getAccountId()))).getName() + " Inv. No. - " + busy + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(order.getDate()) + " has been entered by : " + ClientSession.getInstance().getCurrentUser().getUserName() + " with following details : ", "Sale voucher Inv. No. - " + busy, pdfMimeType, bais.toByteArray());
        if (!result.isSuccess()) {
          MessageDialogs.showError(null, result.getMessage());
          return;
        } 
        ClientSession.getInstance().incrementMailCount(1L);
      } 
    } 
  }
  
  /**
   * Mails staff chosen through collectMatchingItems with 5 and a code: deletion requests are
   * tested first, so a voucher flagged both for deletion and modification uses ED, then EM for
   * modification, and EE for a plain entry.
   */
  public static void notifyStaffOfSale(final Invoice order, final long busy, final int caller) {
    if (ClientSession.getInstance().getCompanySettings().getStaffAlertLevel() > 0L) {
      Vector to;
      if (order.isDeletionRequest()) {
        to = ClientUtils.collectMatchingItems(5, "ED");
      } else if (order.isModifyRequest()) {
        to = ClientUtils.collectMatchingItems(5, "EM");
      } else {
        to = ClientUtils.collectMatchingItems(5, "EE");
      } 
      final VoucherType vd = (VoucherType)ClientSession.getInstance().getVoucherTypes().get(order.getVoucherTypeId());
      // With no matching staff, no report is built and nothing is sent or counted.
      if (to.size() > 0) {
        final LineItemBuilder lineItemBuilder = new LineItemBuilder(order);
        JasperPrint jasper = lineItemBuilder.buildReport(order, vd);
        final ByteArrayOutputStream bais = new ByteArrayOutputStream();
        try {
          // As in the customer path, an export failure is ignored and the attachment may be empty.
          JasperExportManager.exportReportToPdfStream(jasper, bais);
        } catch (Exception ex) {}
        final String customerAddress = AddressJoiner.join(to);
        final DuplicateCheck result = MailSender.sendMailWithAttachment(customerAddress, "Sale handling ( No.-" + ClockSync.now() + "){ Please don't reply }", "Attention! Sale voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(order.getAccountId()))).getName() + " Inv. No. - " + busy + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(order.getDate()) + " has been entered by : " + ClientSession.getInstance().getCurrentUser().getUserName() + " with following details : ", "Sale voucher Inv. No. - " + busy, pdfMimeType, bais.toByteArray());
        if (!result.isSuccess()) {
          MessageDialogs.showError(null, result.getMessage());
          return;
        } 
        ClientSession.getInstance().incrementMailCount(1L);
      } 
    } 
  }
  
  /**
   * Purchase notices use collectMatchingItems with 6 and the same ED, EM, EE choice; only
   * categories 2, 7, 5 and 9 produce text, so for any other category content stays empty and no
   * mail goes out.
   */
  public static void notifyPurchase(final Group gi, final String invoiceNo, final int caller) {
    if (ClientSession.getInstance().isMailAlertEnabled()) {
      Vector to;
      NumberUtil od = ClientSession.getInstance().getNumberUtil();
      final StringBuffer content = new StringBuffer();
      if (gi.isDeletionRequest()) {
        to = ClientUtils.collectMatchingItems(6, "ED");
      } else if (gi.isModifyRequest()) {
        to = ClientUtils.collectMatchingItems(6, "EM");
      } else {
        to = ClientUtils.collectMatchingItems(6, "EE");
      } 
      final VoucherType vd = (VoucherType)ClientSession.getInstance().getVoucherTypes().get(Long.valueOf(gi.getVoucherTypeId()));
      if (vd.getCategory() == 2 || vd.getCategory() == 7 || vd.getCategory() == 5 || vd.getCategory() == 9) {
        // The header names the account, invoice number, date and current user; both the account
        // and the voucher type must exist in the session maps.
        content.append("Attention! Purchase voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(gi.getAccountId()))).getName() + " Inv. No. - " + invoiceNo + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(gi.getDate()) + " has been entered by : " + ClientSession.getInstance().getCurrentUser().getUserName() + " with following details : ");
        final Vector<Charge> chrgs = (Vector<Charge>) (Vector) gi.getCharges();
        for (final Charge currCharge : chrgs) {
          // Each charge adds two spaces, then item name, quantity, rate and amount, e.g. "  Bolt 4
          // @ 2.50 = 10.00" when the formatter gives two decimals.
          content.append("  " + od.getItemName(currCharge.getItemId(), currCharge.getItemGroupId(), currCharge.getItemTypeId()) + " " + currCharge.getQuantity() + " @ " + AdcNumberFormatter.getDefault().setAmount(currCharge.getRate()) + " = " + AdcNumberFormatter.getDefault().setAmount(currCharge.getAmount()));
        } 
      } 
      if (content.toString().trim().length() > 0) {
        // Unlike the other notices, the recipient vector goes to sendMailToAll as is, with the
        // clock value passed separately rather than in the subject.
        final DuplicateCheck result = MailSender.sendMailToAll(to, "Purchase handling", content.toString().trim(), ClockSync.now());
        if (!result.isSuccess()) {
          MessageDialogs.showError(null, result.getMessage());
          return;
        } 
        ClientSession.getInstance().incrementMailCount(1L);
      } 
    } 
  }
  
  /**
   * Response id 57 reports a modified sale, 428 a deleted one and 55 a new entry; any other id
   * leaves content empty and nothing is sent.
   */
  public static void notifySaleChange(final VoucherResponse nl) {
    if (ClientSession.getInstance().isMailAlertEnabled()) {
      String content = "";
      if (nl.getResponse_id() == 57) {
        // The account comes from the first entry cast to Account2, so getEntries() must hold at
        // least one Account2, otherwise firstElement() throws NoSuchElementException.
        content = "Attention! Sale voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(((Account2)nl.getEntries().firstElement()).getAccountId()))).getName() + " Inv. No. - " + nl.getInvoiceNo() + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(nl.getFy_from_date()) + " has been modified by : " + ClientSession.getInstance().getCurrentUser().getUserName();
      } else if (nl.getResponse_id() == 428) {
        content = "Attention! Sale voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(((Account2)nl.getEntries().firstElement()).getAccountId()))).getName() + " Inv. No. - " + nl.getInvoiceNo() + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(nl.getFy_from_date()) + " has been deleted by : " + ClientSession.getInstance().getCurrentUser().getUserName();
      } else if (nl.getResponse_id() == 55) {
        content = "Attention! Sale voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(((Account2)nl.getEntries().firstElement()).getAccountId()))).getName() + " Inv. No. - " + nl.getInvoiceNo() + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(nl.getFy_from_date()) + " has been entered by : " + ClientSession.getInstance().getCurrentUser().getUserName();
      } 
      // The && short-circuits: no send is tried for empty content, and the counter moves only when
      // sendStampedMail returns true; a failure is silent here.
      if (content.trim().length() > 0 && MailSender.sendStampedMail(senderAddress, "Sale handling", content, ClockSync.now()))
        ClientSession.getInstance().incrementMailCount(1L); 
    } 
  }
  
  /**
   * Purchase changes use response id 61 for modified, 355 for deleted and 59 for entered; other
   * ids send nothing.
   */
  public static void notifyPurchaseChange(final VoucherResponse nl) {
    if (ClientSession.getInstance().isMailAlertEnabled()) {
      String content = "";
      if (nl.getResponse_id() == 61) {
        content = "Attention! Purchase voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(((Account2)nl.getEntries().firstElement()).getAccountId()))).getName() + " Inv. No. - " + nl.getInvoiceNo() + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(nl.getFy_from_date()) + " has been modified by : " + ClientSession.getInstance().getCurrentUser().getUserName();
      } else if (nl.getResponse_id() == 355) {
        content = "Attention! Purchase voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(((Account2)nl.getEntries().firstElement()).getAccountId()))).getName() + " Inv. No. - " + nl.getInvoiceNo() + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(nl.getFy_from_date()) + " has been deleted by : " + ClientSession.getInstance().getCurrentUser().getUserName();
      } else if (nl.getResponse_id() == 59) {
        content = "Attention! Purchase voucher of " + ((Account2)ClientSession.getInstance().getAccounts().get(Long.valueOf(((Account2)nl.getEntries().firstElement()).getAccountId()))).getName() + " Inv. No. - " + nl.getInvoiceNo() + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDate(nl.getFy_from_date()) + " has been entered by : " + ClientSession.getInstance().getCurrentUser().getUserName();
      } 
      // As with sales, a failed stamped send is not reported and is simply left out of the count.
      if (content.trim().length() > 0 && MailSender.sendStampedMail(senderAddress, "Purchase handling", content, ClockSync.now()))
        ClientSession.getInstance().incrementMailCount(1L); 
    } 
  }
  
  /**
   * Regular issues cite the lot and batch numbers and extra issues the extra lot and batch
   * numbers; the employee id must exist in the session's employee map.
   */
  public static void notifyMaterialIssue(final MaterialIssue ilt, final int caller) {
    if (ClientSession.getInstance().isMailAlertEnabled()) {
      NumberUtil od = ClientSession.getInstance().getNumberUtil();
      final StringBuffer content = new StringBuffer();
      if (ilt.isRegularIssue()) {
        // The lot name and art number are added in bracketed form only when non-null, so a missing
        // one leaves no empty brackets.
        content.append("Attention! Material has been issued to " + ((PayrollEmployee)ClientSession.getInstance().getEmployees().get(Long.valueOf(ilt.getEmployeeId()))).getName() + " in Lot No. - " + ilt.getLotNo() + " Batch No. - " + ilt.getBatchNo() + ((ilt.getLotName() != null) ? (" @ [ LotName " + ilt.getLotName() + " ]") : "") + ((ilt.getArtNo() != null) ? (" @ [ Art No. " + ilt.getArtNo() + " ]") : "") + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDateTime((Date) ilt.getIssueDate()) + " done by : " + ClientSession.getInstance().getCurrentUser().getUserName() + " with following details : ");
      } else {
        content.append("Attention! Extra material has been issued to " + ((PayrollEmployee)ClientSession.getInstance().getEmployees().get(Long.valueOf(ilt.getEmployeeId()))).getName() + " in Lot No. - " + ilt.getExtraLotNo() + " Batch No. - " + ilt.getExtraBatchNo() + ((ilt.getLotName() != null) ? (" @ [ LotName " + ilt.getLotName() + " ]") : "") + ((ilt.getArtNo() != null) ? (" @ [ Art No. " + ilt.getArtNo() + " ]") : "") + " Dated: " + ClientSession.getInstance().getNumberUtil().formatDateTime((Date) ilt.getIssueDate()) + " done by : " + ClientSession.getInstance().getCurrentUser().getUserName() + " with following details : ");
      } 
      StockLine currStockLine;
      // The loop's update clause runs after its body, so each pass first reads the next StockLine
      // and only then appends two spaces, name, quantity and rate, with no amount.
      for (final Iterator i = ilt.getItems().iterator(); i.hasNext(); content.append("  " + od.getItemName(currStockLine.getItemId(), currStockLine.getItemGroupId(), currStockLine.getItemTypeId()) + " " + currStockLine.getQuantity() + " @ " + AdcNumberFormatter.getDefault().setAmount(currStockLine.getRate())))
        currStockLine = (StockLine) i.next(); 
      // The header is always appended first, so content is never blank and a send is tried on
      // every call, even when the issue has no items.
      if (content.toString().trim().length() > 0 && MailSender.sendStampedMail(senderAddress, "Production handling", content.toString(), ClockSync.now()))
        ClientSession.getInstance().incrementMailCount(1L); 
    } 
  }
}
