package com.as.interfaces.UiFiles;

import java.awt.Component;
import java.util.Collection;

/**
 * Text field for one name from a list of suggestions (ledgers, consignees, destinations): a name
 * being typed is completed from the list. It has a title used in its tool tip, and a default text
 * put in the field when it is created. The owner form is not kept.
 */
public class AutoCompleteField extends DelimitedColumnField {

    public AutoCompleteField(Component owner, Collection<?> suggestions) {
        super(suggestions, false);
    }

    public void setFieldTitle(String title) {
        setColumnName(title);
    }

    public void setDefaultText(String text) {
        setText(text);
    }
}
