/*
 * Builds plain-text notices for received payments and material queries by string concatenation.
 * Each notice appends the current company's name in braces, read from the shared AppContext.
 */
package com.as.client.asui.common;

public final class MessageTemplates
{

    public MessageTemplates()
    {
    }

    private static String buildBalanceSuffix()
    {
        // When the company has no name this yields an empty string, so the message then carries no
        // braces.
        return AppContext.getInstance().getCompany().getName() == null
                   ? ""
                   : "{" + AppContext.getInstance().getCompany().getName() + "}";
    }

    public static String buildPaymentMessage( String chqId, String partyName,
                                              String debitVal, String date,
                                              boolean addCBal, String newCBal )
    {
        // Example: chqId "12", partyName "A", debitVal "500", date "d", addCBal false and company
        // "X" give "Dear A, recieved with thanks a sum of Rs 500 vide Chq No- 12 Dtd d in ac of
        // {X}Any payments..."; a null or empty chqId drops the cheque clause.
        return "Dear "
               + partyName
               + ", recieved with thanks a sum of Rs "
               + debitVal
               + (
                   chqId == null || chqId.isEmpty() ? "" : " vide Chq No- "
                                                           + chqId
               )
               + " Dtd "
               + date
               + " in ac of "
               + buildBalanceSuffix()
               + (
                   addCBal ? "Now C/bal " + newCBal : ""
               )
               + "Any payments through cheques subject to realisation.\nTeam Ledgerworks.";
    }

    public static String buildQueryMessage( String qty, String date )
    {
        return "Recieved a material query of "
               + qty
               + " Dtd "
               + date
               + " in ac of "
               + buildBalanceSuffix()
               + "Quotations will be send soon. Thanks Team LedgerWorks";
    }

    public static long stampOne = 1507165813451741809L;
    public static long stampTwo     = 1507165970954748208L;
}
