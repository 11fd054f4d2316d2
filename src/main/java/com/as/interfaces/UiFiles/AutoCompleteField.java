package com.as.interfaces.UiFiles;

import java.awt.Component;

/**
 * Text field for one name from a list of suggestions (ledgers, consignees, destinations): a name
 * being typed is completed from the list. It has a title used in its tool tip, and a default text
 * put in the field when it is created. The owner form is not kept.
 */
public class AutoCompleteField extends DelimitedColumnField {

    /** A field with the given suggestions: a collection or an array of names. */
    public AutoCompleteField(Object suggestions) {
        super(suggestions, false);
    }

    public AutoCompleteField(Component owner, Object suggestions) {
        // The owner is dropped; only the suggestions are used.
        this(suggestions);
    }

    public void setFieldTitle(String title) {
        // The title becomes the column name, which the field shows in its tool tip.
        setColumnName(title);
    }

    public void setDefaultText(String text) {
        setText(text);
    }
}
