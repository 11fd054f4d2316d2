/*
 * A Swing panel that edits one date through a masked dd/MM/yyyy text field, a weekday label, a
 * calendar button and a check box. Helper listeners in this package share its package-private
 * fields: the format, the calendar and the dialog. Every change they make goes through
 * setDateBounded. That method clamps to minDate and then runs validateRange, which may replace the
 * value with a ClockSync or context bound. The current value is not stored apart; getDate always
 * parses it back from the field's text.
 */
package com.as.client.asui.common;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import com.as.common.utils.ClockSync;
import com.as.common.utils.DateHelper;
import com.as.conn.ConnectionManager;

public class DatePicker extends JPanel {

    private static Frame parentFrame = null;
    /**
     * Shared with DateInputVerifier, which makes it strict. It must match the ##/##/#### mask for
     * parsing to work.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Filled by DateInputVerifier on each valid entry and read by DateFieldFocusListener for the
     * tooltip.
     */
    Calendar calendar = Calendar.getInstance();
    com.as.interfaces.UiFiles.DatePickerDialog calendarDialog = null;
    /**
     * Lower limit applied by setDateBounded. It stays null, so no limit applies, until
     * computeMinDate sets it.
     */
    private Date minDate;
    /**
     * When false, validateRange accepts any date.
     */
    private boolean rangeCheckEnabled = true;
    public javax.swing.JFormattedTextField dateField;
    public javax.swing.JButton calendarButton;
    javax.swing.JTextField dayOfWeekField;
    private javax.swing.JCheckBox todayCheckBox;

    /**
     * Creates the date control for the given frame, showing the given date.
     */
    public DatePicker(Frame frame, Date date) {
        // Exceptions during construction are printed rather than thrown, so callers always get an
        // instance.
        try {
            calendarDialog = new com.as.interfaces.UiFiles.DatePickerDialog(frame,
                    "Select Date");
            initComponents(date);
            todayCheckBox.setToolTipText("Open with current Date");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts on the application's current day as given by AppContext.
     */
    public DatePicker(Frame frame) {
        this(frame, AppContext.getInstance().getToday());
    }

    public DatePicker() {
        this((Frame) null);
    }

    public DatePicker(JDialog dialog) {
        this(dialog, AppContext.getInstance().getToday());
    }

    private DatePicker(JDialog dialog, Date date) {
        try {
            calendarDialog = new com.as.interfaces.UiFiles.DatePickerDialog(dialog,
                    "Select Date");
            initComponents(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void disableRangeCheck(boolean val) {
        rangeCheckEnabled = false;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents(Date date) {

        dayOfWeekField = new javax.swing.JTextField();
        dateField = new javax.swing.JFormattedTextField();
        calendarButton = new javax.swing.JButton();
        todayCheckBox = new javax.swing.JCheckBox();

        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        setMinimumSize(new java.awt.Dimension(16, 20));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(160, 23));
        // Focus given to the panel itself is passed on to the date field.
        addFocusListener(new ControlFocusListener(DatePicker.this));

        dayOfWeekField.setFont(new java.awt.Font("Tahoma", 1, 11));
        dayOfWeekField.setHorizontalAlignment(SwingConstants.CENTER);
        dayOfWeekField.setBorder(null);
        dayOfWeekField.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        dayOfWeekField.setEnabled(false);
        dayOfWeekField.setMinimumSize(new java.awt.Dimension(28, 14));

        dateField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)));
        try {
            dateField.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        dateField.setMargin(new java.awt.Insets(1, 3, 1, 1));
        dateField.setMinimumSize(new java.awt.Dimension(110, 14));
        dateField.setPreferredSize(new java.awt.Dimension(30, 16));
        dateField.addFocusListener(new DateFieldFocusListener(DatePicker.this));

        calendarButton.setFont(new java.awt.Font("Tahoma", 1, 12));
        calendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/as/client/asui/icons/Calender.png"))); // NOI18N
        calendarButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        calendarButton.setBorderPainted(false);
        calendarButton.setContentAreaFilled(false);
        calendarButton.setHorizontalTextPosition(SwingConstants.CENTER);
        calendarButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        calendarButton.addActionListener(new CalendarButtonListener(DatePicker.this));

        todayCheckBox.setText(org.openide.util.NbBundle.getMessage(DatePicker.class, "DateControl.jCheckBox1.text_1")); // NOI18N
        todayCheckBox.setToolTipText(org.openide.util.NbBundle.getMessage(DatePicker.class, "DateControl.jCheckBox1.toolTipText")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(DatePicker.this);
        DatePicker.this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, 72, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(dayOfWeekField, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(calendarButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(todayCheckBox)
                .addGap(11, 11, 11))
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(calendarButton, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(dateField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dayOfWeekField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(todayCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
                );

        layout.linkSize(SwingConstants.VERTICAL, new java.awt.Component[]{calendarButton, dayOfWeekField});

        // The initial value is written before the verifier is installed.
        dateField.setValue(this.dateFormat.format(date));
        dateField.setInputVerifier(new DateInputVerifier(this));
        KeyStroke focusKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_D,
                ActionEvent.CTRL_MASK);
        ActionListener focusAction = new DateFieldFocusAction(this);
        dateField.addActionListener(focusAction);
        // WHEN_IN_FOCUSED_WINDOW lets Ctrl+D move focus into this field from anywhere in the same
        // window. Ctrl+Q below does the same for the calendar.
        dateField.registerKeyboardAction(focusAction, focusKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke calendarKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Q,
                ActionEvent.CTRL_MASK);
        ActionListener calendarAction = new CalendarKeyAction(this);

        this.calendarButton.registerKeyboardAction(calendarAction,
                calendarKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke upKeyStrokeText = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
        KeyStroke downKeyStrokeText = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
        Action increaseTextDate = new DateIncrementAction(this);
        Action decreaseTextDate = new DateDecrementAction(this);
        // Up and Down use the field's focused input map, so they step the date only while the
        // caret is in the field.
        dateField.getInputMap().put(upKeyStrokeText, "dateUpAction");
        dateField.getActionMap().put("dateUpAction", increaseTextDate);
        dateField.getInputMap().put(downKeyStrokeText, "dateDownAction");
        dateField.getActionMap().put("dateDownAction", decreaseTextDate);
        // Re-applies the initial date through the minDate clamp and the range check. This can also
        // take focus.
        setDateBounded(getDate());
    }

    @Override
    public void requestFocus() {
        dateField.requestFocus();
    }

    /**
     * Unlike setDateBounded, this skips the minDate clamp and does not take focus. The range check
     * still runs, and with null it checks the text already shown.
     */
    public final void setDate(Date selectedDate) {
        if (selectedDate != null) {
            updateFields(selectedDate, false);
        }
        validateRange();
    }

    public final void setDateBounded(Date selectedDate) {
        if (selectedDate != null) {
            // Clamp only when the context is not restricted and computeMinDate has set a limit.
            // With minDate 10/01/2024, the date 05/01/2024 becomes 10/01/2024.
            if (!AppContext.getInstance().isRestricted() && minDate != null) {
                if (selectedDate.before(minDate)) {
                    selectedDate = minDate;
                }
            }
            updateFields(selectedDate, true);
        }
        validateRange();
    }

    /**
     * Keeps the field text, the weekday label and the tooltip in step for one date. With
     * requestfocus true, it also moves focus to the field.
     */
    private void updateFields(Date selectedDate, boolean requestfocus) {
        dateField.setValue(dateFormat.format(selectedDate));
        dayOfWeekField.setText(selectedDate.toString().substring(0, 3));
        dateField.setToolTipText(DateHelper.getInstance().formatDateTime(selectedDate, true));
        if (requestfocus) {
            dateField.requestFocus();
        }
    }

    /**
     * Replaces an out-of-range date with the nearest bound and returns false. ClockSync's max
     * bound is applied when it is before the current date, and its min bound when it is after it.
     * Otherwise only the context minimum date is enforced.
     */
    private boolean validateRange() {
        // The date checked is parsed from the field's text, so it must already hold the value
        // being checked.
        boolean isVerified = true;
        if (rangeCheckEnabled) {
            if (!AppContext.getInstance().isRestricted()
                    && AppContext.getInstance().getSettings().isEnabled()) {
                // Returns at most one correction: first the ClockSync maximum, then its minimum.
                // ClockSync is refreshed before the replacement bound is read.
                if (ClockSync.getInstance().getMaxDate().compareTo(this.getDate()) == -1) {
                    ClockSync.refresh();
                    updateFields(ClockSync.getInstance().getMaxDate(), true);
                    isVerified = false;
                } else if (ClockSync.getInstance().getMinDate().compareTo(this.getDate()) == 1) {
                    ClockSync.refresh();
                    updateFields(ClockSync.getInstance().getMinDate(), true);
                    isVerified = false;
                }
            } else if (AppContext.getInstance().getMinimumDate() != null) {
                if (AppContext.getInstance().getMinimumDate().compareTo(this.getDate()) == 1) {
                    ClockSync.refresh();
                    updateFields(AppContext.getInstance().getMinimumDate(), true);
                    isVerified = false;
                }
            }
        }
        return isVerified;
    }

    /**
     * Converts through epoch milliseconds and goes through setDateBounded, so SQL dates are
     * clamped and take focus. Null is ignored with no range check.
     */
    public final void setDate(java.sql.Date selectedDate) {
        if (selectedDate != null) {
            setDateBounded(new java.util.Date(selectedDate.getTime()));
        }
    }

    /**
     * Also turns the calendar button on or off, which disables the Up and Down stepping too, since
     * those actions check isEditable.
     */
    public final void setEditable(boolean val) {
        dateField.setEditable(val);
        calendarButton.setEnabled(val);
    }

    /**
     * Return the selected date, with HH:mm:ss equivalent to the current system
     * date's hours, minutes and seconds when time is enabled.
     *
     * @return the selected date if time is not enabled. The selected date with
     * HH:mm:ss equivalent to the current system date's HH:mm:ss otherwise.
     */
    public final java.util.Date getDate() {
        // With time enabled, the date gets the current clock time; otherwise it is midnight of the
        // parsed day.
        try {
            if (DateHelper.getInstance().isTimeEnabled()) {
                return getDateWithTime();
            }
            return (dateFormat.parse(dateField.getText()));
        } catch (ParseException ex) {
            // Unparseable text, including the blank mask, gives the current date and time and
            // pulls focus back to the field.
            ex.printStackTrace();
            dateField.requestFocus();
            return new Date();
        }
    }

    public final java.util.Date getDateWithTime() {
        try {

            // Field text 05/03/2024 read at 14:22:10 gives 05/03/2024 14:22:10; milliseconds stay
            // 0 from the parse.
            Date currDate = new Date();
            Date selectdDate = dateFormat.parse(dateField.getText());
            selectdDate.setHours(currDate.getHours());
            selectdDate.setMinutes(currDate.getMinutes());
            selectdDate.setSeconds(currDate.getSeconds());
            return selectdDate;
        } catch (ParseException ex) {
            ex.printStackTrace();
            dateField.requestFocus();
            return new Date();
        }
    }

    /**
     * Delegates to WindowPlacement.addToDate, passing value and type through unchanged.
     */
    public static Date addToDate(Date date, int value, String type) {
        return WindowPlacement.addToDate(date, value, type);
    }

    /**
     * Shorthand for adding 1 with type "D".
     */
    public final Date addDays(Date date) {
        return WindowPlacement.addToDate(date, 1, "D");
    }

    /**
     * In restricted mode minDate keeps its previous value. The boolean argument is not read.
     */
    public final void computeMinDate(boolean b) {
        if (!AppContext.getInstance().isRestricted()) {
            java.sql.Date serverDate = ConnectionManager.getInstance().getServerDate();
            // Server date minus the configured maxDaysBack with type "D": a server date of
            // 20/05/2024 and 7 give 13/05/2024.
            this.minDate =
                    addToDate(serverDate, -AppContext.getInstance().getSettings().getMaxDaysBack(), "D");
        }
    }

}
