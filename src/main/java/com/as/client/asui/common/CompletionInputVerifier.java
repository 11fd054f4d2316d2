/*
 * Lets focus leave the host when its trimmed text is empty or names a listed item. findItemByName
 * looks the text up under the current search key, and indexOf2 must find the result in the item
 * list. Otherwise verify returns false and Swing keeps focus on the component.
 */
package com.as.client.asui.common;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

final class CompletionInputVerifier extends InputVerifier
{
    private SelectionBox host;


    CompletionInputVerifier( SelectionBox host )
    {
        this.host = host;
    }


    @Override
    public final boolean verify( JComponent input )
    {
        if ( host.getText()
                 .trim()
                 .length() > 0 )
        {
            if ( host.popup.indexOf2( host.reasonsModel.findItemByName( host.getText()
                                                                            .trim(),
                                                                        host.getSearchKey() ) ) >= 0 )
            {
                return true;
            }
            return false;
        }
        return true;
    }
}
