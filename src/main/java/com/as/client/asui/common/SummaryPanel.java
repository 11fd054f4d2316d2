/*
 * Builds a dashboard panel that sorts account balances from the shared AppContext into bank, cash,
 * debtor, creditor, sale and purchase lists, draws each list as a chart with ChartBuilder, and
 * shows stock value, cash in hand and net profit or loss in coloured labels. refresh rebuilds
 * every list from getAccountBalances, then groups stock items, then computes the profit report,
 * then sets the cash label and redraws the charts; each later step reads what an earlier step
 * filled. Clicking a chart area or a label shows an HTML table for that section in infoPane, built
 * by getSectionText and kept in a text field. The chosen chart type is saved to PreferenceStore
 * under the key Summary_Panel and restored by the constructor.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import com.as.client.charts.ChartBuilder;
import com.as.client.charts.messages.ChartDataPoint;
import com.as.common.InvoiceLine;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.EntryList;
import com.as.common.messages.ItemMaster;
import com.as.common.utils.PreferenceStore;

/**
 * Keeps the lists built by refresh in fields so that chart redraws, resize handling and click
 * handlers can reuse them without going back to the store.
 */
public class SummaryPanel extends javax.swing.JPanel {

    /**
     * HTML text for each section, filled on first request by getSectionText; null means not built
     * yet. Of these fields, refresh reassigns only profitText.
     */
    private String stockText=null;
    private String profitText=null;
    private String bankText=null;
    private String cashText=null;
    private String debtorsText=null;
    private String creditorsText=null;
    private String saleText=null;
    private String purchaseText=null;

    /**
     * Per-account chart points rebuilt empty by each refresh; creditor and sale amounts are
     * negated balances, the others keep the balance's sign.
     */
    private Vector<ChartDataPoint> debtorEntries=null;
    private Vector<ChartDataPoint> creditorEntries=null;
    private Vector<ChartDataPoint> bankEntries=null;
    private Vector<ChartDataPoint> cashEntries=null;
    private Vector<ChartDataPoint> purchaseEntries=null;
    private Vector<ChartDataPoint> saleEntries=null;
    /**
     * Starts empty on each refresh and grows only through addStockEntries.
     */
    private Vector<ChartDataPoint> stockEntries=null;

    /**
     * One point per group id for debtors and for creditors, holding the sum of that group's
     * non-zero balances; these totals, not the per-account lists, feed the debtor and creditor
     * charts and tables.
     */
    private Vector<ChartDataPoint> debtorTotals=null;
    private Vector<ChartDataPoint> creditorTotals=null;

    /**
     * Stock summary keyed by item group id; each Account2 here carries a group name, a summed
     * quantity and a summed stock value rather than an account's data.
     */
    private Hashtable<Long,Account2> stockByItem=null;

    /**
     * Shared application store that supplies balances, the group hierarchy, item groups, stock
     * items and profit entries.
     */
    private AppContext dataStore=AppContext.getInstance();
    /**
     * Number helper taken from the store, used to round stock quantities and to format invoice
     * line quantities.
     */
    private NumberUtil formatter = dataStore.getNumberUtil();

    /**
     * Components must exist before the selector gets its items, and the saved chart type is
     * applied before refresh so the first drawing already uses it.
     */
    public SummaryPanel() {
        initComponents();
        ArrayList<String> types=new ArrayList<String>();
        types.add("Pie Chart");
        types.add("Splitted Pie Chart");
        types.add("3D Bar Chart");
        types.add("Waterfall Chart");
        types.add("Category Step Chart");
        types.add("Combined Category Plot");
        types.add("Dual Axis Chart");
        chartSelector.setItems(types);
        // Reads the value that chartSelectorActionPerformed stores under the same key.
        String accountName = PreferenceStore.getInstance().getValue("Summary_Panel");
        this.chartSelector.setSelectedType(accountName);
        refresh();
    }

    /**
     * Rebuilds every section from the store and redraws. Each account lands in at most one list:
     * the else-if chain tests group ids first and account type last, and every branch skips
     * accounts whose balance compares equal to zero. Call it again to pick up new balances.
     */
    public final void refresh() {
        Hashtable<Long,ChartDataPoint> debtorTotalsByAccount=new Hashtable<Long,ChartDataPoint>();
        Hashtable<Long,ChartDataPoint> creditorTotalsByAccount=new Hashtable<Long,ChartDataPoint>();
        debtorEntries=new Vector<ChartDataPoint>();
        creditorEntries=new Vector<ChartDataPoint>();
        bankEntries=new Vector<ChartDataPoint>();
        cashEntries=new Vector<ChartDataPoint>();
        new Vector<ChartDataPoint>();
        purchaseEntries=new Vector<ChartDataPoint>();
        saleEntries=new Vector<ChartDataPoint>();
        stockEntries=new Vector<ChartDataPoint>();
        debtorTotals=new Vector<ChartDataPoint>();
        creditorTotals=new Vector<ChartDataPoint>();

        // A raw Vector whose elements are cast to Account2; when it is null or empty every list
        // stays empty and the remaining steps still run on empty data.
        Vector accts = dataStore.getAccountBalances();
        if(accts!=null && accts.size()>0) {
            for (Account2 acct : (Vector<Account2>) accts)
            {
                ChartDataPoint chartData=new ChartDataPoint();
                // Group ids 14 and 46 both feed the bank list; ids are compared through
                // NumberUtil.isSame rather than by reference.
                if(NumberUtil.isSame(acct.getGroupId(),14L) || NumberUtil.isSame(acct.getGroupId(),46L)) {
                    // Zero balances are dropped so no empty slice or zero table row appears.
                    if(NumberUtil.compare(acct.getBalance(),BigDecimal.ZERO)!=0) {
                        chartData.setName(acct.getName());
                        BigDecimal amount = acct.getBalance();
                        amount = AdcNumberFormatter.getDefault().setAmount(amount);
                        chartData.setAmount(amount);
                        bankEntries.add(chartData);
                    }
                } else if(NumberUtil.isSame(acct.getGroupId(),12L)) {
                    if(NumberUtil.compare(acct.getBalance(),BigDecimal.ZERO)!=0) {
                        chartData.setName(acct.getName());
                        BigDecimal amount = acct.getBalance();
                        amount = AdcNumberFormatter.getDefault().setAmount(amount);
                        chartData.setAmount(amount);
                        cashEntries.add(chartData);

                    }
                } else if(NumberUtil.isSame(acct.getGroupId(),11L)) {
                    if(NumberUtil.compare(acct.getBalance(),BigDecimal.ZERO)!=0) {
                        chartData.setName(acct.getName());
                        BigDecimal amount = acct.getBalance();
                        amount = AdcNumberFormatter.getDefault().setAmount(amount);
                        chartData.setAmount(amount);
                        debtorEntries.add(chartData);
                        // chartData is reused for the group total; the per-account point already
                        // stored in debtorEntries is not touched. The first account of a group
                        // creates the total and later ones add to it, so balances 100 and 40 in
                        // the same group give one total of 140.
                        if((chartData=(ChartDataPoint)debtorTotalsByAccount.get(acct.getGroupId()))==null) {
                            chartData=new ChartDataPoint();
                            // The group's own Account record gives the slice name; a group id
                            // missing from the groups throws a NullPointerException.
                            chartData.setName((((Account)dataStore.getGroupHierarchy().get(Long.valueOf(acct.getGroupId()))).getName()));
                            amount = acct.getBalance();
                            amount = AdcNumberFormatter.getDefault().setAmount(amount);
                            chartData.setAmount(amount);
                            debtorTotalsByAccount.put(acct.getGroupId(), chartData);
                        } else {
                            // A later account of the same group adds its balance to the stored
                            // total in place, so the map needs no second put.
                            BigDecimal sum = chartData.getAmount();
                            BigDecimal val = acct.getBalance();
                            val = AdcNumberFormatter.getDefault().setAmount(val);
                            chartData.setAmount(sum.add(val));
                        }
                    }
                }
                else if(NumberUtil.isSame(acct.getGroupId(),7L)) {
                    if(NumberUtil.compare(acct.getBalance(),BigDecimal.ZERO)!=0) {
                        chartData.setName(acct.getName());
                        // Creditors are shown as positive amounts in the charts
                        BigDecimal amount = acct.getBalance().negate();
                        amount = AdcNumberFormatter.getDefault().setAmount(amount);
                        chartData.setAmount(amount);
                        creditorEntries.add(chartData);
                        // Totals are negated as well: balances of -300 and -50 in one group give a
                        // single creditor total of 350.
                        if((chartData=(ChartDataPoint)creditorTotalsByAccount.get(acct.getGroupId()))==null) {
                            chartData=new ChartDataPoint();
                            chartData.setName((((Account)dataStore.getGroupHierarchy().get(Long.valueOf(acct.getGroupId()))).getName()));
                            BigDecimal amount1 = acct.getBalance().negate();
                            amount1 = AdcNumberFormatter.getDefault().setAmount(amount1);
                            chartData.setAmount(amount1);
                            creditorTotalsByAccount.put(acct.getGroupId(), chartData);
                        } else {
                            BigDecimal sum = chartData.getAmount();
                            BigDecimal val = acct.getBalance().negate();
                            val = AdcNumberFormatter.getDefault().setAmount(val);
                            chartData.setAmount(sum.add(val));
                        }
                    }
                }  else if(acct.getType()!=null && (acct.getType().trim().equals("S") || acct.getType().trim().equals("F")))
                {
                    // Type tests are reached only by accounts outside the group ids above; the
                    // type is trimmed before matching S or F, and the sale amount is the negated
                    // balance, so a balance of -1200 shows as 1200.
                    if(NumberUtil.compare(acct.getBalance(),BigDecimal.ZERO)!=0)
                    {
                        chartData.setName(acct.getName());
                        BigDecimal amount = acct.getBalance().negate();
                        amount = AdcNumberFormatter.getDefault().setAmount(amount);
                        chartData.setAmount(amount);
                        saleEntries.add(chartData);
                    }
                } else if(acct.getType()!=null && (acct.getType().equals("P") || acct.getType().equals("O"))) {
                    if(NumberUtil.compare(acct.getBalance(),BigDecimal.ZERO)!=0) {
                        chartData.setName(acct.getName());
                        BigDecimal amount = acct.getBalance();
                        amount = AdcNumberFormatter.getDefault().setAmount(amount);
                        chartData.setAmount(amount);
                        purchaseEntries.add(chartData);
                    }
                }
            }
        }
        // Hashtable iteration order is unspecified, so the order of group totals in the charts and
        // tables need not follow the order the accounts arrived in.
        for (Map.Entry<Long,ChartDataPoint> entry : creditorTotalsByAccount.entrySet())
        {
            creditorTotals.add(entry.getValue());
        }
        for (Map.Entry<Long,ChartDataPoint> entry : debtorTotalsByAccount.entrySet())
        {
            debtorTotals.add(entry.getValue());
        }

        //Update StockValue
        this.updateStockValue();
        
        // Must follow the account loop, since the report divides by the sum of saleEntries;
        // refresh stores the result directly so the Profit section shows the newest report, and
        // the call also sets profitLabel.
        this.profitText=this.buildProfitReport();
        
        // Cash in hand is the sum of the non-zero cash balances; a negative sum turns the label
        // red, zero or more shows it in green.
        BigDecimal cashAmount = this.sumAmounts(this.cashEntries);
        if(cashAmount.doubleValue()<0.0)
        {
            this.cashLabel.setText("Cash In Hand: " + NumberUtil.format(cashAmount));
            this.cashLabel.setForeground (Color.red);
        }
        else
        {
            this.cashLabel.setText("Cash In Hand: " + NumberUtil.format(cashAmount));
            this.cashLabel.setForeground (Color.decode("0x006600"));
        }
        
        // Charts are drawn only after every list has been rebuilt, and the info pane then opens on
        // the stock table.
        this.updateCharts();
        this.infoPane.setText(this.getSectionText("Stock"));
    }
    
    
    /**
     * Maps a section name, ignoring case, to its HTML text. Each text is built on its first
     * request from the list held at that moment and kept in its field; later requests return the
     * kept text. Any name other than the eight handled here returns the plain placeholder string.
     */
    private String getSectionText(String sectionName)
    {
        if(sectionName.equalsIgnoreCase("Bank"))
        {
            if(this.bankText==null) this.bankText=this.buildTableHtml(bankEntries, sectionName);
            return this.bankText;            
        }
        else if(sectionName.equalsIgnoreCase("Cash"))
        {
            if(this.cashText==null) this.cashText=this.buildTableHtml(cashEntries, sectionName);
            return this.cashText;              
        }
        else if(sectionName.equalsIgnoreCase("Debtors"))
        {
            // Debtors and creditors show one row per group total, not one per account.
            if(this.debtorsText==null) this.debtorsText=this.buildTableHtml(this.debtorTotals, sectionName);
            return this.debtorsText;
        }
        else if(sectionName.equalsIgnoreCase("Creditors"))
        {
            if(this.creditorsText==null) this.creditorsText=this.buildTableHtml(this.creditorTotals, sectionName);
            return this.creditorsText;            
        }
        else if(sectionName.equalsIgnoreCase("Sale"))
        {
            if(this.saleText==null) this.saleText=this.buildTableHtml(this.saleEntries, sectionName);
            return this.saleText;   
        }
        else if(sectionName.equalsIgnoreCase("Purchase"))
        {
            if(this.purchaseText==null) this.purchaseText=this.buildTableHtml(this.purchaseEntries, sectionName);
            return this.purchaseText;               
        }
        else if(sectionName.equalsIgnoreCase("Stock"))
        {
            // The stock table lists each item group with its summed quantity above its summed
            // value; it depends on updateStockValue having filled stockByItem, and rows follow
            // Hashtable iteration order.
            if(this.stockText==null)
            {
                StringBuffer builder=new StringBuffer(1024);
                builder.append("<html><b> Stock Details:</b><body><table border=1>");
                builder.append("<tr><td><b>Group</b></td><td><b>Qty<br>Amount </b></td></tr>");
                for (Map.Entry<Long,Account2> ent : this.stockByItem.entrySet())
                {
                    Account2 acc=(Account2)ent.getValue();
                    builder.append("<tr><td>").append(acc.getName()).append("</td>");
                    builder.append("<td align='right'><b>").append(acc.getQuantity()).append("</b><br>").append(NumberUtil.format(acc.getStockValue())).append("</td></tr>");
                }
                builder.append("</table></body></html>");
                this.stockText=builder.toString();
            }
            return this.stockText;  
        }
        else if(sectionName.equalsIgnoreCase("Profit"))
        {
            // refresh normally sets profitText already; this branch builds the report only when it
            // has not.
            if(this.profitText==null) this.profitText=this.buildProfitReport();
            return this.profitText;
        }
        
        return "No Data To Show.";
    }
    
    /**
     * Adds the amounts of all points in the list, counting a null amount as zero; an empty list
     * gives BigDecimal.ZERO. The result serves as cash in hand and as total sales, the base of the
     * profit percentages.
     */
    private BigDecimal sumAmounts(Vector<ChartDataPoint> amounts)
    {
        BigDecimal value=BigDecimal.ZERO;
        for (ChartDataPoint cd : amounts)
        {
            value = value.add(NumberUtil.nullToZero(cd.getAmount()));
        }
        
        return value;
    }
    
    /**
     * Builds a two-column HTML table with one row per point in list order and the section name as
     * heading; the name and point names are written into the markup as they are.
     */
    private String buildTableHtml(Vector<ChartDataPoint> data, String name)
    {
        StringBuffer builder=new StringBuffer(1024);
        builder.append("<html><b>" + name + ":<body><table border=1>");
        builder.append("<tr><td><b>Name</b></td><td><b>Amount</b></td></tr>");
        for (ChartDataPoint cd : data)
        {
            builder.append("<tr><td>").append(cd.getName()).append("</td>");
            builder.append("<td align='right'>").append(NumberUtil.format(cd.getAmount())).append("</td></tr>");
        }
        
        builder.append("</table></body></html>");
        return builder.toString();
    }
    
    /**
     * Computes the net result in two passes: one overall sum that sets profitLabel, and a split
     * into manufacturing, trading and profit-and-loss parts for the table. Both passes add the
     * balances of accounts whose group category is in one of CrossTabUtil's three group sets, then
     * apply each profit entry as running total plus incoming minus balance. A positive result is
     * shown as a loss and a negative one as a profit, always as an absolute value.
     */
    private String buildProfitReport()
    {
        Vector profVector = dataStore.getProfitEntries();
        // lossVector refers to the same list as profVector, so the first-pass loop and the split
        // loop walk the same profit entries.
        Vector lossVector = profVector;
        BigDecimal netProfitAmt=BigDecimal.ZERO;
        Vector accts = dataStore.getAccountBalances();
        if(accts!=null) {
            for(int i=0 ; i < (accts.size()) ; i++) {
                Account2 acc=(Account2)accts.elementAt(i);
                if(NumberUtil.compare(acc.getBalance(),null)!= 0){
                    // The account's group record, looked up by group id in the group hierarchy,
                    // supplies the category tested against the three sets.
                    Account acc1 = (Account)dataStore.getGroupHierarchy().get(acc.getGroupId());
                    if(CrossTabUtil.getInstance().getTradingGroups().contains(acc1.getCategory()) ||
                            CrossTabUtil.getInstance().getManufacturingGroups().contains(acc1.getCategory()) ||
                            CrossTabUtil.getInstance().getProfitAndLossGroups().contains(acc1.getCategory()))
                    {
                        netProfitAmt=NumberUtil.nullToZero(netProfitAmt).add(NumberUtil.nullToZero(acc.getBalance()));
                    }
                }
            }
        }

        if(lossVector!=null) {
            // Each entry updates the running net as net + incoming − balance with nulls as zero:
            // starting from 300, an entry with incoming 100 and balance 600 leaves 300 + 100 − 600
            // = −200, shown as a profit of 200.
            for(int i=0;i<lossVector.size();i++){
                Account2 stock=(Account2)lossVector.elementAt(i);
                BigDecimal incomingAmt=NumberUtil.nullToZero(NumberUtil.nullToZero(netProfitAmt).add(NumberUtil.nullToZero(stock.getIncoming())));
                BigDecimal outgoingAmt=NumberUtil.nullToZero(stock.getBalance());
                netProfitAmt=incomingAmt.subtract(outgoingAmt);
            }
        }
        BigDecimal totalSales=this.sumAmounts(this.saleEntries);
        // Returns before any table is built when either the net or total sales is zero; the label
        // still shows the absolute net in black, and the early return keeps the percentage
        // divisions below from dividing by a zero sales total.
        if((NumberUtil.nullToZero(netProfitAmt).doubleValue()==0.0) || (NumberUtil.nullToZero(totalSales).doubleValue()==0.0))
        {
            this.profitLabel.setText("Current N.Profit: " + NumberUtil.format(netProfitAmt.abs()));
            this.profitLabel.setForeground (Color.black);
            return "No Data to Display.";
        }
        else if(netProfitAmt.doubleValue()>0.0){
            this.profitLabel.setText("Current N.Loss: " + NumberUtil.format(netProfitAmt.abs()));
            this.profitLabel.setForeground (Color.red);
        }
        else
        {
            this.profitLabel.setText("Current N.Profit: " + NumberUtil.format(netProfitAmt.abs()));
            this.profitLabel.setForeground (Color.black);
        }
        StringBuffer builder=new StringBuffer(1024);
        builder.append("<html><b>Net Profit:</b><body><table border=1>");
            builder.append("<tr><td><b>Book</b></td><td><b>Amount</b></td><td><b>Percentage</b></td></tr>");

            BigDecimal purchaseProfit=BigDecimal.ZERO;
            BigDecimal tradingProfit=BigDecimal.ZERO;
            BigDecimal profitOrLoss=BigDecimal.ZERO;
        
            // Second pass over the same balances, but each account goes to the first matching set
            // only, trading before manufacturing before profit and loss, so the three parts
            // together equal the first pass's sum before profit entries.
            for(int i=0 ; i < (dataStore.getAccountBalances().size()) ; i++) {
                Account2 acc=(Account2)dataStore.getAccountBalances().elementAt(i);
                if(NumberUtil.compare(acc.getBalance(),null)!= 0) {
                    Account acc1 = (Account)dataStore.getGroupHierarchy().get(acc.getGroupId());
                    if(CrossTabUtil.getInstance().getTradingGroups().contains(acc1.getCategory())) {
                        tradingProfit=NumberUtil.nullToZero(tradingProfit).add(NumberUtil.nullToZero(acc.getBalance()));
                    }
                    else if(CrossTabUtil.getInstance().getManufacturingGroups().contains(acc1.getCategory()))
                    {
                        purchaseProfit=NumberUtil.nullToZero(purchaseProfit).add(NumberUtil.nullToZero(acc.getBalance()));
                    }   else if(CrossTabUtil.getInstance().getProfitAndLossGroups().contains(acc1.getCategory())) {
                        profitOrLoss=NumberUtil.nullToZero(profitOrLoss).add(NumberUtil.nullToZero(acc.getBalance()));
                    }
                }
            }
            // Entries of type T adjust the trading part and every other type adjusts the
            // manufacturing part, with the same step: trading 500 plus a T entry of incoming 200
            // and balance 900 becomes 500 + 200 − 900 = −200.
            for(int i=0;i<profVector.size();i++) {
                Account2 acc1 = (Account2)profVector.elementAt(i);
                if(acc1.getType().equals("T")) {
                    BigDecimal incomingAmt=NumberUtil.nullToZero(NumberUtil.nullToZero(tradingProfit).add(NumberUtil.nullToZero(acc1.getIncoming())));
                    BigDecimal outgoingAmt=NumberUtil.nullToZero(acc1.getBalance());
                    tradingProfit=incomingAmt.subtract(outgoingAmt);
                }
                else
                {
                    BigDecimal incomingAmt=NumberUtil.nullToZero(NumberUtil.nullToZero(purchaseProfit).add(NumberUtil.nullToZero(acc1.getIncoming())));
                    BigDecimal outgoingAmt=NumberUtil.nullToZero(acc1.getBalance());
                    purchaseProfit=incomingAmt.subtract(outgoingAmt);
                }
            }

            // Because both passes add the same balances and apply the same linear step per entry,
            // this sum equals the net computed in the first pass.
            BigDecimal netProfChange = NumberUtil.nullToZero(profitOrLoss).add(NumberUtil.nullToZero(purchaseProfit)).add(NumberUtil.nullToZero(tradingProfit));
            // Each row is added only when its amount compares non-zero; the manufacturing row is
            // labelled G.P.(Manuf) for either sign, and the amount is shown unsigned.
            if(NumberUtil.compare(purchaseProfit,null) != 0) {
               if(NumberUtil.compare(purchaseProfit,null) > 0) {
                    builder.append("<tr><td>G.P.(Manuf)").append("</td>");

               } else {
                    
                    builder.append("<tr><td>G.P.(Manuf)").append("</td>");
               }
                builder.append("<td>").append(NumberUtil.format(purchaseProfit.abs())).append("</td>");
                // BigDecimal.divide(BigDecimal, int) takes 2 as a rounding mode, rounding toward
                // positive infinity while keeping the dividend's scale; for example 200.00 /
                // 1000.00 gives 0.20, whose absolute value times 100 is shown as 20 percent.
                builder.append("<td>").append(AdcNumberFormatter.getDefault().setAmount(purchaseProfit.divide(totalSales, 2).abs().multiply (NumberUtil.parse("100.00")))+"%").append("</td></tr>");
            }

            if(NumberUtil.compare(tradingProfit,null) != 0) {
             // A positive trading part is labelled G.L.(Trading) and a negative one G.P.(Trading),
             // matching the loss-for-positive rule used for the label above.
             if(NumberUtil.compare(tradingProfit,null) > 0) {
                   builder.append("<tr><td>G.L.(Trading)").append("</td>");
               } else {
                  builder.append("<tr><td>G.P.(Trading)").append("</td>");
               }
                builder.append("<td>").append(NumberUtil.format(tradingProfit.abs())).append("</td>");
                builder.append("<td>").append(AdcNumberFormatter.getDefault().setAmount(tradingProfit.divide(totalSales, 2).abs().multiply (NumberUtil.parse("100.00")))+"%").append("</td></tr>");
            }

			if(NumberUtil.compare(netProfChange,null) != 0) {
			 // The net row uses the same rule: a positive sum reads N.Loss, a negative one
			 // N.Profit, and its percentage is again taken against total sales.
			 if(NumberUtil.compare(netProfChange,null) > 0) {
                   builder.append("<tr><td>N.Loss").append("</td>");
               } else {
                  builder.append("<tr><td>N.Profit").append("</td>");
               }
                builder.append("<td>").append(NumberUtil.format(netProfChange.abs())).append("</td>");
                builder.append("<td>").append(AdcNumberFormatter.getDefault().setAmount(netProfChange.divide(totalSales, 2).abs().multiply (NumberUtil.parse("100.00")))+"%").append("</td></tr>");
            }
            builder.append("</table></body></html>");
        return builder.toString();
    }
    
    /**
     * Groups stock items by item group for the stock table and totals every item's value for
     * stockLabel. Items with zero quantity are left out of the table, yet their value still counts
     * in the total: in one group, an item with quantity 2 and value 100 plus an item with quantity
     * 0 and value 5 give a single row of 2 and 100, and a total of 105. A negative total shows in
     * magenta, otherwise dark grey.
     */
    private void updateStockValue() {
        Vector stocks = dataStore.getStockItems();
        BigDecimal totalStockValue=BigDecimal.ZERO;
        if(stocks != null) {
             // A fresh map each time the store returns a list, so groups from an earlier refresh
             // do not carry over.
             this.stockByItem=new Hashtable<Long,Account2>();
            for(int i=0;i<stocks.size();i++) {
                ItemMaster stk = (ItemMaster)stocks.elementAt(i);
                if(NumberUtil.compare(stk.getQuantity(),BigDecimal.ZERO)!= 0){
                    Account2 stockAccount=(Account2)this.stockByItem.get(stk.getGroupId());
                    if(stockAccount==null)
                    {
                        stockAccount=new Account2();
                        // The row name comes from the item-group map, which is separate from the
                        // account group hierarchy used for balances.
                        stockAccount.setName(((Account)dataStore.getItemGroups().get(Long.valueOf(stk.getGroupId()))).getName());
                        BigDecimal stockAmt = stk.getValue();
                        stockAmt = AdcNumberFormatter.getDefault().setAmount(stockAmt);
                        stockAccount.setStockValue(stockAmt);
                        // Quantities are rounded to NumberUtil.QUANTITY_SCALE before being stored
                        // or added, so a group's quantity is a sum of rounded values.
                        stockAccount.setQuantity(formatter.round(NumberUtil.QUANTITY_SCALE, stk.getQuantity()));
                        this.stockByItem.put(stk.getGroupId(), stockAccount);
                    }
                    else
                    {
                        BigDecimal sum2 = stockAccount.getStockValue();
                        BigDecimal val2 = stk.getValue();
                        val2 = AdcNumberFormatter.getDefault().setAmount(val2);
                        stockAccount.setStockValue(sum2.add(val2));
                        stockAccount.setQuantity(stockAccount.getQuantity().add(formatter.round(NumberUtil.QUANTITY_SCALE, stk.getQuantity())));

                    }
                }
                // Sits outside the quantity test, so every item's value reaches the label total,
                // including items skipped from the table.
                BigDecimal totStockValue = stk.getValue();
                totStockValue = AdcNumberFormatter.getDefault().setAmount(totStockValue);                
                totalStockValue=totalStockValue.add(totStockValue);
            }
        }
        if(totalStockValue.doubleValue()<0.0) {
            this.stockLabel.setText("Stock Value: "+ NumberUtil.format(totalStockValue));
            this.stockLabel.setForeground (Color.magenta);
        } else {
            this.stockLabel.setText("Stock Value: "+ NumberUtil.format(totalStockValue));
            this.stockLabel.setForeground (Color.DARK_GRAY);
        }        
    }


    /**
     * Redraws the six section charts with the chart type currently selected; debtors and creditors
     * are drawn from the per-group totals. It draws whatever the lists hold, so it belongs after
     * any step that rebuilds them.
     */
    final void updateCharts() {
        ChartBuilder.drawChart(chartSelector.getSelectedType(),bankPanel,bankEntries,"");
        ChartBuilder.drawChart(chartSelector.getSelectedType(),cashPanel,cashEntries,"");
        ChartBuilder.drawChart(chartSelector.getSelectedType(),debtorsPanel,this.debtorTotals,"");
        ChartBuilder.drawChart(chartSelector.getSelectedType(),creditorsPanel,this.creditorTotals,"");
        ChartBuilder.drawChart(chartSelector.getSelectedType(),salePanel,saleEntries,"");
        ChartBuilder.drawChart(chartSelector.getSelectedType(),purchasePanel,purchaseEntries,"");
    }
    
    /** Redraws the charts after the window holding the panel was resized. */
    public final void updateSize() {
        // Charts are redrawn from the lists already held, without reloading data from the store.
        updateCharts();
    }

    /**
     * Appends one point per invoice line of el to stockEntries and redraws; a null or empty line
     * list returns with nothing changed. Each setName replaces the previous one, so the name a
     * point keeps is the line quantity formatted by formatter.
     */
    public final void addStockEntries(EntryList el) {
        if(el.getLines()==null || el.getLines().isEmpty()) return;
        Vector<InvoiceLine> lines=el.getLines();
        for(int i=0;i<lines.size();i++)
        {
            InvoiceLine ln=(InvoiceLine)lines.elementAt(i);
            ChartDataPoint point=new ChartDataPoint();
            point.setName("SB");
            point.setName(ln.getDescription());
            point.setName(this.formatter.format(this.formatter.toDecimal(ln.getQuantity())));
            BigDecimal val = ln.getAmount();
            val = AdcNumberFormatter.getDefault().setAmount(val);
            point.setAmount(val);
            this.stockEntries.add (point);
        }
        this.updateCharts();
    }
    
    /**
     * Redraws for every selected type except the one named Sale Summary Chart.
     */
    protected final void onChartSelected() {
        if(!"Sale Summary Chart".equals(this.chartSelector.getSelectedType()))
        {
            this.updateCharts();
        }
    }

    /** Creates and lays out the form components. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Form components are created first, then each inner panel gets its layout before being
        // placed in its scroll pane.
        emptyPanel = new javax.swing.JPanel();
        mainPanel = new javax.swing.JPanel();
        bankScroll = new javax.swing.JScrollPane();
        bankPanel = new javax.swing.JPanel();
        cashScroll = new javax.swing.JScrollPane();
        cashPanel = new javax.swing.JPanel();
        creditorsScroll = new javax.swing.JScrollPane();
        creditorsPanel = new javax.swing.JPanel();
        debtorsScroll = new javax.swing.JScrollPane();
        debtorsPanel = new javax.swing.JPanel();
        saleScroll = new javax.swing.JScrollPane();
        salePanel = new javax.swing.JPanel();
        purchaseScroll = new javax.swing.JScrollPane();
        purchasePanel = new javax.swing.JPanel();
        chartPanel = new javax.swing.JPanel();
        chartSelector = new com.as.client.asui.common.SelectionBox();
        infoScroll = new javax.swing.JScrollPane();
        infoPane = new javax.swing.JEditorPane();
        profitLabel = new javax.swing.JLabel();
        cashLabel = new javax.swing.JLabel();
        stockLabel = new javax.swing.JLabel();

        // emptyPanel gets a layout of zero-size stretchable gaps.
        javax.swing.GroupLayout emptyPanelLayout = new javax.swing.GroupLayout(emptyPanel);
        emptyPanel.setLayout(emptyPanelLayout);
        emptyPanelLayout.setHorizontalGroup(
            emptyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        emptyPanelLayout.setVerticalGroup(
            emptyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        setBackground(new java.awt.Color(255, 255, 255));
        // Titles and texts come from the NetBeans resource bundle by key, so wording changes
        // belong in the bundle.
        setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.border.title"))); // NOI18N
        setDoubleBuffered(false);

        mainPanel.setBackground(new java.awt.Color(255, 255, 255));

        bankScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.ScrollPanebank.border.title"))); // NOI18N
        // A click on the bank scroll pane or on the bank chart panel both show the Bank table; the
        // other sections listen on their scroll pane only.
        bankScroll.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                bankScrollMouseClicked(evt);
            }
        });

        // Chart panels start at 107 by 59 pixels, the same minimum gaps their layouts use.
        bankPanel.setPreferredSize(new java.awt.Dimension(107, 59));
        bankPanel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                bankPanelMouseClicked(evt);
            }
        });

        javax.swing.GroupLayout bankPanelLayout = new javax.swing.GroupLayout(bankPanel);
        bankPanel.setLayout(bankPanelLayout);
        bankPanelLayout.setHorizontalGroup(
            bankPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 107, Short.MAX_VALUE)
        );
        bankPanelLayout.setVerticalGroup(
            bankPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 59, Short.MAX_VALUE)
        );

        bankScroll.setViewportView(bankPanel);

        cashScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.ScrollPanecash.border.title"))); // NOI18N
        cashScroll.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cashScrollMouseClicked(evt);
            }
        });

        cashPanel.setPreferredSize(new java.awt.Dimension(107, 59));

        javax.swing.GroupLayout cashPanelLayout = new javax.swing.GroupLayout(cashPanel);
        cashPanel.setLayout(cashPanelLayout);
        cashPanelLayout.setHorizontalGroup(
            cashPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 107, Short.MAX_VALUE)
        );
        cashPanelLayout.setVerticalGroup(
            cashPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 59, Short.MAX_VALUE)
        );

        cashScroll.setViewportView(cashPanel);

        creditorsScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.ScrollPaneCreditors.border.title"))); // NOI18N
        creditorsScroll.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                creditorsScrollMouseClicked(evt);
            }
        });

        creditorsPanel.setPreferredSize(new java.awt.Dimension(107, 59));

        javax.swing.GroupLayout creditorsPanelLayout = new javax.swing.GroupLayout(creditorsPanel);
        creditorsPanel.setLayout(creditorsPanelLayout);
        creditorsPanelLayout.setHorizontalGroup(
            creditorsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 107, Short.MAX_VALUE)
        );
        creditorsPanelLayout.setVerticalGroup(
            creditorsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 59, Short.MAX_VALUE)
        );

        creditorsScroll.setViewportView(creditorsPanel);

        debtorsScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.ScrollPaneDebtors.border.title"))); // NOI18N
        debtorsScroll.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                debtorsScrollMouseClicked(evt);
            }
        });

        debtorsPanel.setPreferredSize(new java.awt.Dimension(107, 59));

        javax.swing.GroupLayout debtorsPanelLayout = new javax.swing.GroupLayout(debtorsPanel);
        debtorsPanel.setLayout(debtorsPanelLayout);
        debtorsPanelLayout.setHorizontalGroup(
            debtorsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 107, Short.MAX_VALUE)
        );
        debtorsPanelLayout.setVerticalGroup(
            debtorsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 59, Short.MAX_VALUE)
        );

        debtorsScroll.setViewportView(debtorsPanel);

        saleScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.ScrollPanesale.border.title"))); // NOI18N
        saleScroll.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                saleScrollMouseClicked(evt);
            }
        });

        javax.swing.GroupLayout salePanelLayout = new javax.swing.GroupLayout(salePanel);
        salePanel.setLayout(salePanelLayout);
        salePanelLayout.setHorizontalGroup(
            salePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 107, Short.MAX_VALUE)
        );
        salePanelLayout.setVerticalGroup(
            salePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 59, Short.MAX_VALUE)
        );

        saleScroll.setViewportView(salePanel);

        purchaseScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.ScrollPanePurchase.border.title"))); // NOI18N
        purchaseScroll.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                purchaseScrollMouseClicked(evt);
            }
        });

        purchasePanel.setPreferredSize(new java.awt.Dimension(107, 59));

        javax.swing.GroupLayout purchasePanelLayout = new javax.swing.GroupLayout(purchasePanel);
        purchasePanel.setLayout(purchasePanelLayout);
        purchasePanelLayout.setHorizontalGroup(
            purchasePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 107, Short.MAX_VALUE)
        );
        purchasePanelLayout.setVerticalGroup(
            purchasePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 59, Short.MAX_VALUE)
        );

        purchaseScroll.setViewportView(purchasePanel);

        // mainPanel arranges the six chart areas in two columns and three rows: bank and cash on
        // top, creditors and debtors in the middle, sale and purchase at the bottom.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(creditorsScroll, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                    .addComponent(bankScroll, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(saleScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cashScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 129, Short.MAX_VALUE)
                    .addComponent(debtorsScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(purchaseScroll, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                )
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(bankScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
                    .addComponent(cashScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(debtorsScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
                    .addComponent(creditorsScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(saleScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                    .addComponent(purchaseScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                )
        );

        chartPanel.setBackground(new java.awt.Color(255, 255, 255));
        // chartPanel holds the type selector, the info pane and the three labels in one column.
        chartPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.jPanel3.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        chartSelector.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chartSelectorActionPerformed(evt);
            }
        });

        // getSectionText returns HTML, so the content type set here from the bundle governs how
        // those tables render.
        infoPane.setContentType(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.txtInfoPane.contentType")); // NOI18N
        infoPane.setFont(new java.awt.Font("Tahoma", 0, 8));
        infoScroll.setViewportView(infoPane);

        profitLabel.setBackground(new java.awt.Color(255, 204, 204));
        profitLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        profitLabel.setText(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.lblProfit.text")); // NOI18N
        profitLabel.setOpaque(true);
        profitLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                profitLabelMouseClicked(evt);
            }
        });

        cashLabel.setText(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.lblCash.text")); // NOI18N

        stockLabel.setBackground(new java.awt.Color(211, 239, 251));
        stockLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        stockLabel.setText(org.openide.util.NbBundle.getMessage(SummaryPanel.class, "SummaryPanel.lblStocks.text")); // NOI18N
        stockLabel.setOpaque(true);
        stockLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                stockLabelMouseClicked(evt);
            }
        });

        // The selector, info pane and labels all stretch to the panel's width; only the info pane
        // grows vertically.
        javax.swing.GroupLayout chartPanelLayout = new javax.swing.GroupLayout(chartPanel);
        chartPanel.setLayout(chartPanelLayout);
        chartPanelLayout.setHorizontalGroup(
            chartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(chartSelector, javax.swing.GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
            .addComponent(infoScroll)
            .addComponent(profitLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(cashLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(stockLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        chartPanelLayout.setVerticalGroup(
            chartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(chartPanelLayout.createSequentialGroup()
                .addComponent(chartSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(infoScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(profitLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cashLabel)
                .addGap(2, 2, 2)
                .addComponent(stockLabel)
                .addGap(0, 0, 0))
        );

        // chartPanel sits on the left at its preferred width, and mainPanel takes the remaining
        // width and full height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(chartPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(chartPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Redraws with the new type, then saves the selection's text under Summary_Panel, the key the
     * constructor reads on the next start.
     */
    private void chartSelectorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chartSelectorActionPerformed
        this.updateCharts();
        // Remember the chosen chart type for the next session
        PreferenceStore.getInstance().setValue("Summary_Panel", this.chartSelector.typeBox.getSelection().toString());
    }//GEN-LAST:event_chartSelectorActionPerformed

/**
 * Shows the Bank table in the info pane; the scroll-pane handler below does the same.
 */
private void bankPanelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_bankPanelMouseClicked
    infoPane.setText(getSectionText("Bank"));
}//GEN-LAST:event_bankPanelMouseClicked

private void bankScrollMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_bankScrollMouseClicked
    infoPane.setText(getSectionText("Bank"));
}//GEN-LAST:event_bankScrollMouseClicked

/**
 * Shows the Cash table, built from the per-account cash points.
 */
private void cashScrollMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cashScrollMouseClicked
    infoPane.setText(getSectionText("Cash"));
}//GEN-LAST:event_cashScrollMouseClicked

/**
 * Shows the Debtors table, which lists group totals rather than accounts.
 */
private void debtorsScrollMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_debtorsScrollMouseClicked
    infoPane.setText(getSectionText("Debtors"));
}//GEN-LAST:event_debtorsScrollMouseClicked

/**
 * Shows the Creditors table, which lists negated group totals.
 */
private void creditorsScrollMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_creditorsScrollMouseClicked
    infoPane.setText(getSectionText("Creditors"));
}//GEN-LAST:event_creditorsScrollMouseClicked

/**
 * Shows the Sale table of negated sale balances.
 */
private void saleScrollMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saleScrollMouseClicked
    infoPane.setText(getSectionText("Sale"));
}//GEN-LAST:event_saleScrollMouseClicked

/**
 * Shows the Purchase table, whose amounts keep the balance's sign.
 */
private void purchaseScrollMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_purchaseScrollMouseClicked
    infoPane.setText(getSectionText("Purchase"));
}//GEN-LAST:event_purchaseScrollMouseClicked

/**
 * Shows the stock table built from stockByItem.
 */
private void stockLabelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_stockLabelMouseClicked
    this.infoPane.setText(getSectionText("Stock"));
}//GEN-LAST:event_stockLabelMouseClicked

/**
 * Shows the profit report, normally the one stored by the latest refresh.
 */
private void profitLabelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_profitLabelMouseClicked
    this.infoPane.setText(getSectionText("Profit"));
}//GEN-LAST:event_profitLabelMouseClicked
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel bankPanel;
    private javax.swing.JScrollPane bankScroll;
    private javax.swing.JPanel cashPanel;
    private javax.swing.JScrollPane cashScroll;
    private javax.swing.JLabel cashLabel;
    private javax.swing.JPanel chartPanel;
    /**
     * chartSelector and infoPane are package-visible, unlike the other components, so classes in
     * this package can reach them.
     */
    com.as.client.asui.common.SelectionBox chartSelector;
    private javax.swing.JPanel creditorsPanel;
    private javax.swing.JScrollPane creditorsScroll;
    private javax.swing.JPanel debtorsPanel;
    private javax.swing.JScrollPane debtorsScroll;
    private javax.swing.JPanel emptyPanel;
    javax.swing.JEditorPane infoPane;
    private javax.swing.JScrollPane infoScroll;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel profitLabel;
    private javax.swing.JPanel purchasePanel;
    private javax.swing.JScrollPane purchaseScroll;
    private javax.swing.JPanel salePanel;
    private javax.swing.JScrollPane saleScroll;
    private javax.swing.JLabel stockLabel;
    // End of variables declaration//GEN-END:variables
}
