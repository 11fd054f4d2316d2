package com.as.common;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

/**
 * A text field for a time of day typed as "HH:mm" (24-hour), starting at "00:00".
 */
public class TimeField extends JFormattedTextField {

    private static final long serialVersionUID = 1L;

    public TimeField() {
        // createMask is a static helper because super(...) must come first and cannot sit inside a
        // try.
        super(createMask());
        setColumns(5);
        setText("00:00");
    }

    /** Shows a time given as the number hhmm, e.g. 905 shows "09:05" and 1730 "17:30". */
    public void setTimeValue(long hhmm) {
        // Not range-checked: 975 gives "09:75", and 12345 gives "123:45", which is too long for
        // the five-character mask.
        setText(String.format("%02d:%02d", hhmm / 100, hhmm % 100));
    }

    private static MaskFormatter createMask() {
        try {
            MaskFormatter mask = new MaskFormatter("##:##");
            mask.setPlaceholderCharacter('0');
            return mask;
        } catch (ParseException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
