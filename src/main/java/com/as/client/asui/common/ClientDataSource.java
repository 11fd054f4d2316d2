/*
 * Contract for a client data provider: an entry filter, value lookups by String or Long key plus
 * column, and a panel-scoped file lookup.
 */
package com.as.client.asui.common;

import com.as.common.AdjustmentEntry;
import com.as.interfaces.UiFiles.UiFile;

public interface ClientDataSource
{
    boolean canHandle(AdjustmentEntry entry);

    Object getValue(String key, int column);

    Object getValueByKey(Long key, int column);

    UiFile findFile(String name, ContentPanel panel);
}
