/*
 * Static helpers that read the current account and the live and archived dashboard node lists
 * through AppContext.getInstance(). Setting lookups index the account's settings map with Integer
 * keys and fall back to false, 0 or 0.0 when the map or value is missing. Node lookups filter by
 * company id and code suffix, either into an ordered Vector or into a Hashtable keyed by node
 * index. collectMatchingItems joins the company list with the archived table. No state is cached,
 * so each call re-reads AppContext.
 */
package com.as.client.asui.common;

import com.as.common.messages.CompanyMessage;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.MessageEntry;
import com.as.common.utils.AddressJoiner;
import com.as.common.utils.ClockSync;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public final class ClientUtils
{
    /**
     * Reads the balance straight from the current account; the account is not null-checked here.
     */
    public static BigDecimal getAccountBalance()
    {
        return AppContext.getInstance().getAccount().getBalance();
    }

    /**
     * Returns, in company-list order, the names of companies whose archived nodes with the given
     * code suffix include one at the given index. For example, index 3 with suffix "X" adds a name
     * only if that company has an archived node whose code ends in "X" at index 3. Null or empty
     * names are skipped, and two companies with the same name both add it.
     */
    public static Vector collectMatchingItems(int index, String suffix)
    {
        Vector companies = AppContext.getInstance().getCompanyMessages();
        Vector names = new Vector();
        Iterator iterator = companies.iterator();

        while (true)
        {
            CompanyMessage company;

            do
            {
                // The inner loop drops null names first, so isEmpty in the outer condition never
                // runs on null.
                do
                {
                    if (!iterator.hasNext())
                    {
                        return names;
                    }

                    company = (CompanyMessage) iterator.next();
                }
                while (company.getName() == null);
            }
            while (company.getName().isEmpty());

            // The table is rebuilt for each named company, so the archived list is scanned once
            // per company.
            Hashtable archivedTable = getArchivedMessageTable(company.getId(), suffix);

            if (archivedTable.get(Integer.valueOf(index)) != null)
            {
                names.add(company.getName());
            }
        }
    }

    /**
     * Outside test mode the key comes from AddressJoiner.randomString, using a new SecureRandom on
     * every call.
     */
    public static String generateKey()
    {
        // Test mode uses a fixed key
        if (ClockSync.isTestMode())
        {
            return "ADC23456ADC23456";
        } else
        {
            return AddressJoiner.randomString(new SecureRandom(), 16, 3);
        }
    }

    /**
     * A non-positive id on either side acts as a wildcard. The result is false only when both ids
     * are positive and differ: 5 against account 7 gives false, 0 against 7 gives true, and 5
     * against account 0 gives true.
     */
    public static boolean matchesAccountId(long accountId)
    {
        if (accountId > 0L && AppContext.getInstance().getAccount().getId() > 0L && AppContext.getInstance().getAccount().getId() != accountId)
        {
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * True only when the value's string form equals "true" ignoring case, so Boolean.TRUE and
     * "TRUE" pass but "1" does not. A missing map or value gives false.
     */
    public static boolean isFlagEnabled(int key)
    {
        if (AppContext.getInstance().getAccount().getSettings() == null)
        {
            return false;
        } else
        {
            Object value = AppContext.getInstance().getAccount().getSettings().get(Integer.valueOf(key));

            if (value == null)
            {
                return false;
            } else if (String.valueOf(value).equalsIgnoreCase("true"))
            {
                return true;
            } else
            {
                return false;
            }
        }
    }

    /**
     * Stops at the first live node whose code ends in "D"; an empty list gives false. Codes are
     * not null-checked here, so every node needs a non-null code.
     */
    public static boolean hasDemoMessage()
    {
        Vector nodes = AppContext.getInstance().getDashboardNodes();
        Iterator iterator = nodes.iterator();

        DashboardNodeMessage node;

        do
        {
            if (!iterator.hasNext())
            {
                return false;
            }

            node = (DashboardNodeMessage) iterator.next();
        }
        while (!node.getCode().endsWith("D"));

        return true;
    }

    /**
     * Setting key 24 is trimmed and parsed, so " 42 " gives 42. Missing data gives 0, and
     * non-numeric text throws NumberFormatException.
     */
    public static int getIntSetting()
    {
        if (AppContext.getInstance().getAccount() != null && AppContext.getInstance().getAccount().getSettings() != null)
        {
            Object value = AppContext.getInstance().getAccount().getSettings().get(Integer.valueOf(24));

            if (value != null)
            {
                return Integer.parseInt(value.toString().trim());
            }
        }

        return 0;
    }

    public static boolean hasRestrictedFlag()
    {
        // Same as isFlagEnabled(18) || isFlagEnabled(25); flag 25 is read only when flag 18 is
        // off.
        return !isFlagEnabled(18) && !isFlagEnabled(25) ? false : true;
    }

    /**
     * Compares setting key 0 with the text through NumberUtil.equalsText; a missing account, map
     * or value gives false.
     */
    public static boolean isAssociationCompany()
    {
        if (AppContext.getInstance().getAccount() != null && AppContext.getInstance().getAccount().getSettings() != null)
        {
            Object value = AppContext.getInstance().getAccount().getSettings().get(Integer.valueOf(0));

            if (value != null)
            {
                AppContext.getInstance();
                return NumberUtil.equalsText(value.toString(), "Association Company");
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }

    /**
     * Setting key 13 is trimmed and parsed, so "2.5 " gives 2.5. Missing data gives 0.0, and
     * unparsable text throws NumberFormatException.
     */
    public static double getDoubleSetting()
    {
        if (AppContext.getInstance().getAccount() != null && AppContext.getInstance().getAccount().getSettings() != null)
        {
            Object value = AppContext.getInstance().getAccount().getSettings().get(Integer.valueOf(13));

            if (value != null)
            {
                return Double.parseDouble(value.toString().trim());
            }
        }

        return 0.0D;
    }

    /**
     * Keeps list order. An empty suffix matches every non-null code, because endsWith("") is true.
     * A null suffix throws NullPointerException once some node passes the company and null-code
     * checks.
     */
    public static Vector<MessageEntry> getMessagesBySuffix(long companyId, String suffix)
    {
        Vector matches = new Vector();
        Vector nodes = AppContext.getInstance().getDashboardNodes();
        Iterator iterator = nodes.iterator();

        while (true)
        {
            DashboardNodeMessage node;

            do
            {
                do
                {
                    do
                    {
                        if (!iterator.hasNext())
                        {
                            return matches;
                        }

                        node = (DashboardNodeMessage) iterator.next();
                    }
                    while (node.getCompanyId() != companyId);
                }
                while (node.getCode() == null);
            }
            while (!node.getCode().endsWith(suffix));

            matches.add(node);
        }
    }

    /**
     * Same filter as getMessagesBySuffix, run over the archived list.
     */
    public static Vector<MessageEntry> getArchivedMessagesBySuffix(long companyId, String suffix)
    {
        Vector matches = new Vector();
        Vector nodes = AppContext.getInstance().getArchivedDashboardNodes();
        Iterator iterator = nodes.iterator();

        while (true)
        {
            DashboardNodeMessage node;

            do
            {
                do
                {
                    do
                    {
                        if (!iterator.hasNext())
                        {
                            return matches;
                        }

                        node = (DashboardNodeMessage) iterator.next();
                    }
                    while (node.getCompanyId() != companyId);
                }
                while (node.getCode() == null);
            }
            while (!node.getCode().endsWith(suffix));

            matches.add(node);
        }
    }

    /**
     * If two matches share an index, the later one in list order wins, because Hashtable.put
     * overwrites the earlier entry.
     */
    public static Hashtable<Integer, DashboardNodeMessage> getMessageTable(long companyId, String suffix)
    {
        Hashtable table = new Hashtable();
        Vector nodes = AppContext.getInstance().getDashboardNodes();

        DashboardNodeMessage node;

        for (Iterator iterator = nodes.iterator(); iterator.hasNext();)
        {
            node = (DashboardNodeMessage) iterator.next();

            if (node.getCompanyId() != companyId)
            {
                continue;
            }

            if (node.getCode() == null)
            {
                continue;
            }

            if (!node.getCode().endsWith(suffix))
            {
                continue;
            }

            table.put(node.getIndex(), node);
        }

        return table;
    }

    /**
     * Archived-list counterpart of getMessageTable; collectMatchingItems uses it to test one index
     * per company.
     */
    private static Hashtable<Integer, DashboardNodeMessage> getArchivedMessageTable(long companyId, String suffix)
    {
        Hashtable table = new Hashtable();
        Vector nodes = AppContext.getInstance().getArchivedDashboardNodes();

        DashboardNodeMessage node;

        for (Iterator iterator = nodes.iterator(); iterator.hasNext();)
        {
            node = (DashboardNodeMessage) iterator.next();

            if (node.getCompanyId() != companyId)
            {
                continue;
            }

            if (node.getCode() == null)
            {
                continue;
            }

            if (!node.getCode().endsWith(suffix))
            {
                continue;
            }

            table.put(node.getIndex(), node);
        }

        return table;
    }
}
