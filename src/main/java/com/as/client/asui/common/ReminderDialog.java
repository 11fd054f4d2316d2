/*
 * Builds a reminder form in a dialog owned by the application's main frame: start and end date and
 * time, target user, frequency, weekday, repeat count and message. The constructor lays out the
 * components, binds Ctrl+S and Ctrl+W, and loads the frequency and day lists. Callers then fill
 * the form with loadUsers, showReminder or showDuplicate, and pick the submit behaviour with
 * enableModify or setMode. SubmitButtonListener and SubmitKeyListener read the package-visible
 * fields directly, choose between modify, duplicate and create from the modifying, mode and
 * duplicateSource state, and send a Reminder through the AppContext. Frequency labels map to codes
 * 1 to 15 through frequencyCodeOf and back through frequencyLabelOf.
 */
package com.as.client.asui.common;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;

import com.as.common.SessionRecord;
import com.as.common.TimeField;
import com.as.common.messages.Reminder;

/**
 * Fields without private are read and written by the listener classes in this package, so renaming
 * or narrowing them breaks those listeners.
 */
public class ReminderDialog extends javax.swing.JDialog {
    /**
     * Application context that supplies the owning main frame, the user records as a list and as
     * an id map, the number parser and sendRequest.
     */
    AppContext frame;
    /**
     * Holds the records added by loadUsers and is searched by findUserIdInList. It stays null
     * until loadUsers receives a non-empty vector and is never cleared, so repeated loads keep
     * earlier records and the search takes the first match.
     */
    private Vector userEntries = null;
    /**
     * Set by enableModify. When true, submit sends a mod_reminder request that carries
     * currentReminder's id, and this check comes before the duplicate-mode check.
     */
    boolean modifying = false;
    /**
     * The reminder last passed to showReminder. A modify submit reads its id, so showReminder must
     * run before the user submits with modifying set.
     */
    Reminder currentReminder;
    /**
     * Set by setMode. Only the exact value DUPLICATE changes submit behaviour; null or any other
     * text means a plain create.
     */
    String mode;
    /**
     * The reminder passed to showDuplicate. While it is non-null, submit builds a fresh Reminder
     * into this field from the day box and the frame's user records instead of using the local
     * reminder.
     */
    Reminder duplicateSource;

    /**
     * Requires a non-null AppContext, whose main frame becomes the dialog's owner. initComponents
     * must run first because the focus request and key bindings below use the fields it creates.
     */
    public ReminderDialog(AppContext frame) {
        super(frame.getMainFrame());
        this.frame = frame;
        initComponents();
        // Asks for keyboard focus on the start date picker's text field, which is reached directly
        // through the DateControl.
        startDatePicker.dateField.requestFocus();

        // Keyboard bindings:
        KeyStroke saveKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Ctrl+S anywhere in the focused dialog runs SubmitKeyListener, which repeats the submit
        // button's validation and request.
        ActionListener listener = new SubmitKeyListener(this);
        submitButton.registerKeyboardAction(listener, saveKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        // Ctrl+W anywhere in the focused dialog asks for the same close confirmation as a click on
        // Cancel.
        ActionListener cancel_listener = new CancelKeyListener(this);
        cancelButton.registerKeyboardAction(cancel_listener, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Loading Combo Boxes
        ArrayList<String> reminderFrequencies = new ArrayList<String>();
        // The order of this list is display order only; stored codes come from frequencyCodeOf
        // matching the label text, so these first two become 1 and 2.
        reminderFrequencies.add("Once on Login");
        reminderFrequencies.add("Every Login");
        // "Repeat On Time" has code 15, as 4 to 14 belong to the options after it.
        reminderFrequencies.add("Only Once On Time");
        reminderFrequencies.add("Repeat On Time");
        reminderFrequencies.add("Repeat every 10 minutes");
        reminderFrequencies.add("Repeat every 20 minutes");
        reminderFrequencies.add("Repeat every 30 minutes");
        reminderFrequencies.add("Repeat every Hour");
        reminderFrequencies.add("Repeat every 2 Hours");
        reminderFrequencies.add("Repeat every 6 Hours");
        reminderFrequencies.add("Repeat every 12 Hours");
        reminderFrequencies.add("Repeat every Day");
        reminderFrequencies.add("Repeat every Week");
        reminderFrequencies.add("Repeat every Month");
        reminderFrequencies.add("Repeat every Year");
        // These labels must match those in frequencyCodeOf and frequencyLabelOf exactly, apart
        // from surrounding spaces for the former, or a selection is stored as 0 and a saved code
        // shows no label.
        frequencyField.setItems(reminderFrequencies);
        // The day box starts disabled; FrequencyChangeListener enables it only when Repeat every
        // Day is chosen.
        dayField.setItems(weeklyDayOptions());
        dayField.setSelectable(false);
        // The default frequency is Once on Login, which frequencyCodeOf stores as code 1.
        frequencyField.setSelectedValue("Once on Login");
    }

    /**
     * This method loads the users in a vector This will be displayed in the
     * combo box for the user to select.
     */
    public final void loadUsers(Vector v) {
        // An empty vector leaves both userEntries and the user box untouched, so the box keeps
        // whatever items it had before.
        if (!v.isEmpty()) {
            if (userEntries == null)
                userEntries = new Vector();

            // The list is created on the first record; because the vector is non-empty here, it is
            // never null by the time All is appended.
            ArrayList list = null;
            for (int i = 0; i < v.size(); i++) {
                // Each element must be a SessionRecord, or the cast throws ClassCastException.
                SessionRecord rec = (SessionRecord) v.elementAt(i);
                if (list == null)
                    list = new ArrayList();
                userEntries.add((SessionRecord) rec);
                // The display text is the user name, plus a space and the status in braces when
                // the status is not A. For example, status L gives "admin {L}", and
                // findUserIdInList strips that suffix again.
                list.add(rec.getUserName()
                        + (rec.getStatus().equals("A") ? "" : " {" + rec.getStatus()
                                + "}"));
            }
            // All is always the last entry, and findUserIdInList maps it to id 0.
            list.add("All");
            userField.setItems(list);
        }
    }

    /**
     * Turns a user box entry back into a user id by searching userEntries. loadUsers must already
     * have run with a non-empty vector, or userEntries is null and any name other than null or All
     * throws NullPointerException.
     */
    long findUserIdInList(String uName) {
        // User selected All so return 0
        if (uName == null || uName.trim().equals("All")) {
            return 0;
        }
        // Cuts one character before the brace, which removes the space loadUsers inserted. In
        // "admin {L}" the brace is at index 6, so substring(0, 5) gives "admin".
        if (uName.contains("{"))
            uName = uName.substring(0, uName.indexOf("{") - 1);
        // A name that is not found yields 0, the same id that All gives.
        long id = 0;
        for (int i = 0; i < userEntries.size(); i++) {
            SessionRecord rec = (SessionRecord) userEntries.elementAt(i);
            // The bare name is compared exactly and case-sensitively, and the loop stops at the
            // first match.
            if (rec.getUserName().equals(uName)) {
                id = rec.getUserId();
                break;
            }
        }
        return id;
    }

    /**
     * Searches the frame's user records rather than userEntries; it serves showDuplicate, whose
     * user list is built from those same records.
     */
    private String findUserNameById(Long userId) {

        for (int i = 0; i < frame.getUserRecords().size(); i++) {
            SessionRecord rec = (SessionRecord) frame.getUserRecords().elementAt(i);
            if (rec.getUserId() == userId) {
                // Returns the plain user name, without the status suffix that the user box entries
                // carry.
                return rec.getUserName();
            }
        }
        // When no user matches, "All" is returned so the user box selects everyone.
        return "All";
    }

    /**
     * Looks up the exact text in the frame's user records and returns 0 when nothing matches.
     * Unlike findUserIdInList it neither strips a status suffix nor treats All specially, so
     * "admin {L}" and All both give 0.
     */
    long findUserIdByName(String uName) {
        long id = 0;
        for (int i = 0; i < frame.getUserRecords().size(); i++) {
            SessionRecord rec = (SessionRecord) frame.getUserRecords().elementAt(i);
            if (rec.getUserName().equals(uName)) {
                id = rec.getUserId();
                break;
            }
        }
        return id;
    }

    /**
     * Maps a frequency label to the numeric code stored on the reminder, from 1 to 15; any other
     * text gives 0.
     */
    static int frequencyCodeOf(String label) {
        // Each test trims the label, so " Every Login " still gives 2; a null label throws
        // NullPointerException at the first trim.
        if (label.trim().equals("Once on Login"))
            return 1;
        if (label.trim().equals("Every Login"))
            return 2;
        if (label.trim().equals("Only Once On Time"))
            return 3;
        if (label.trim().equals("Repeat every 10 minutes"))
            return 4;
        if (label.trim().equals("Repeat every 20 minutes"))
            return 5;
        if (label.trim().equals("Repeat every 30 minutes"))
            return 6;
        if (label.trim().equals("Repeat every Hour"))
            return 7;
        if (label.trim().equals("Repeat every 2 Hours"))
            return 8;
        if (label.trim().equals("Repeat every 6 Hours"))
            return 9;
        if (label.trim().equals("Repeat every 12 Hours"))
            return 10;
        if (label.trim().equals("Repeat every Day"))
            return 11;
        if (label.trim().equals("Repeat every Week"))
            return 12;
        if (label.trim().equals("Repeat every Month"))
            return 13;
        if (label.trim().equals("Repeat every Year"))
            return 14;
        // Repeat On Time is tested last, and its value 15 lies outside the 4 to 14 range used by
        // the timed intervals.
        if (label.trim().equals("Repeat On Time"))
            return 15;
        // An empty or unknown label reaches the reminder as 0, and frequencyLabelOf turns 0 back
        // into an empty string.
        return 0;
    }

    /**
     * The inverse of frequencyCodeOf for codes 1 to 15: code 11 gives Repeat every Day, which
     * frequencyCodeOf turns back into 11. Any other code, including 0, gives an empty string.
     */
    private static String frequencyLabelOf(int code) {
        if (code == 1)
            return "Once on Login";
        if (code == 2)
            return "Every Login";
        if (code == 3)
            return "Only Once On Time";
        if (code == 4)
            return "Repeat every 10 minutes";
        if (code == 5)
            return "Repeat every 20 minutes";
        if (code == 6)
            return "Repeat every 30 minutes";
        if (code == 7)
            return "Repeat every Hour";
        if (code == 8)
            return "Repeat every 2 Hours";
        if (code == 9)
            return "Repeat every 6 Hours";
        if (code == 10)
            return "Repeat every 12 Hours";
        if (code == 11)
            return "Repeat every Day";
        if (code == 12)
            return "Repeat every Week";
        if (code == 13)
            return "Repeat every Month";
        if (code == 14)
            return "Repeat every Year";
        if (code == 15)
            return "Repeat On Time";
        return "";
    }

    /**
     * Switches submission to a modify request. showReminder must supply currentReminder before the
     * user submits, because its id is read at that point.
     */
    public final void enableModify(boolean enable) {
        modifying = true;
    }

    /**
     * Loads an existing reminder into every field and keeps it as currentReminder for a later
     * modify submit.
     */
    public final void showReminder(Reminder reminder) {
        currentReminder = reminder;
        // The timestamps are copied into new Date objects before they go to the pickers, so the
        // pickers never hold the reminder's own Timestamp instances.
        startDatePicker.setDateBounded(new Date(reminder.getStartTime().getTime()));
        endDatePicker.setDateBounded(new Date(reminder.getEndTime().getTime()));
        messageArea.setText(reminder.getMessage());
        // Start and end times go to the time fields separately, as HHMM numbers.
        fillTimes(reminder);
        SessionRecord rSes = null;
        // A user id above 0 names one user, found through the frame's id map; 0 or less selects
        // All. If the id is missing from the map, rSes stays null and the next statement throws
        // NullPointerException.
        if (reminder.getUserId() > 0)
            rSes = (SessionRecord) frame.getUserRecordMap().get(
                    reminder.getUserId());
        // Rebuilds the same display text that loadUsers and showDuplicate produce, so the
        // selection matches a box entry: the name alone for status A, otherwise the name plus "
        // {status}".
        userField.setSelectedValue(reminder.getUserId() > 0 ? rSes.getUserName()
                + (rSes.getStatus().equals("A") ? "" : " {" + rSes.getStatus()
                        + "}") : "All");
        // A frequency code outside 1 to 15 selects the empty string.
        frequencyField.setSelectedValue(frequencyLabelOf(reminder.getFrequency()));
        // The repeat count is selected as its decimal text, which matches the combo entries "1" to
        // "10"; other counts match no entry.
        repeatCombo.setSelectedItem(reminder.getRepeatCount() + "");
    }

    /**
     * Builds four-digit HHMM text for the start and end times and passes each to its time field as
     * a number; 9:05 becomes "0905", which parses to 905.
     */
    private void fillTimes(Reminder reminder) {
        String startTime = "";
        String endTime = "";
        // Hours and minutes below 10 get a leading zero so each part has two digits. getHours and
        // getMinutes are the deprecated Date accessors, read in the local time zone.
        if (reminder.getStartTime().getHours() <= 9) {
            startTime += "0" + reminder.getStartTime().getHours();
        } else {
            startTime += reminder.getStartTime().getHours();
        }
        if (reminder.getStartTime().getMinutes() <= 9) {
            startTime += "0" + reminder.getStartTime().getMinutes();
        } else {
            startTime += reminder.getStartTime().getMinutes();
        }
        if (reminder.getEndTime().getHours() <= 9) {
            endTime += "0" + reminder.getEndTime().getHours();
        } else {
            endTime += reminder.getEndTime().getHours();
        }
        if (reminder.getEndTime().getMinutes() <= 9) {
            endTime += "0" + reminder.getEndTime().getMinutes();
        } else {
            endTime += reminder.getEndTime().getMinutes();
        }
        // The leading zero disappears in the long, so setTimeValue receives 905 for 09:05 and 1430
        // for 14:30.
        startTimeField.setTimeValue(Long.parseLong(startTime));
        endTimeField.setTimeValue(Long.parseLong(endTime));
    }

    /**
     * Returns a new list on each call: Sunday through Saturday, then Every Day.
     * FrequencyChangeListener's default of Every Monday relies on this exact text.
     */
    static ArrayList weeklyDayOptions() {
        ArrayList<String> days = new ArrayList<String>();
        days.add("Every Sunday");
        days.add("Every Monday");
        days.add("Every Tuesday");
        days.add("Every Wednesday");
        days.add("Every Thursday");
        days.add("Every Friday");
        days.add("Every Saturday");
        days.add("Every Day");
        return days;
    }

    /**
     * Stores the submit mode. Only the exact string DUPLICATE is tested, and only when modifying
     * is false.
     */
    public final void setMode(String string) {
        mode = string;
    }

    /**
     * Prefills the form from an existing reminder so that submitting creates a new one. A null
     * reminder sets duplicateSource to null and changes nothing else.
     */
    public final void showDuplicate(Reminder reminder) {

        // The assignment comes before the null check, so passing null also returns submit to the
        // ordinary create path.
        duplicateSource = reminder;
        if (duplicateSource != null) {
            ArrayList list = null;
            // Rebuilds the user box from the frame's records in the same name-and-status format
            // used by loadUsers, with All last.
            for (int i = 0; i < frame.getUserRecords().size(); i++) {
                SessionRecord rec = (SessionRecord) frame.getUserRecords().elementAt(i);
                // If the frame has no user records, list stays null and appending All throws
                // NullPointerException.
                if (list == null)
                    list = new ArrayList();

                list.add(rec.getUserName()
                        + (rec.getStatus().equals("A") ? "" : " {" + rec.getStatus()
                                + "}"));
            }
            list.add("All");
            userField.setItems(list);
            // Unlike showReminder, the reminder's own time objects go straight to the pickers
            // without being copied.
            startDatePicker.setDateBounded(reminder.getStartTime());
            endDatePicker.setDateBounded(reminder.getEndTime());
            messageArea.setText(reminder.getMessage());
            fillTimes(reminder);
            repeatCombo.setSelectedItem(reminder.getRepeatCount() + "");
            // Selects the entry by bare name, or All when the id matches no record.
            userField.setSelectedValue(findUserNameById(reminder.getUserId()));
            // The frequency label is placed in the day box, and the duplicate submit path reads
            // its frequency code back from that same box.
            dayField.setSelectedValue(frequencyLabelOf(reminder.getFrequency()));
        }
    }

    private JButton cancelButton;
    private JButton submitButton;
    /**
     * Package-visible so the listeners can read the selected frequency label; its selection
     * listener turns dayField on and off.
     */
    SelectionBox frequencyField;

    /**
     * Holds user names, each with an optional " {status}" suffix, followed by a final All entry.
     */
    SelectionBox userField;
    /**
     * Holds the repeat count as text, "1" to "10" or a single space. The submit listeners parse
     * the selected text with the frame's number parser.
     */
    JComboBox repeatCombo;
    /**
     * Weekday selector that is enabled only for Repeat every Day. In duplicate mode its selected
     * value is also what submit converts to a frequency code.
     */
    SelectionBox dayField;
    private JLabel startDateLabel;
    private JLabel startTimeLabel;
    private JLabel endDateLabel;
    private JLabel endTimeLabel;
    private JLabel userLabel;
    private JLabel hintLabel;
    private JLabel repeatLabel;
    private JPanel formPanel;
    private JScrollPane messageScroll;
    /**
     * Submit reads each time field's text as hours at characters 0 to 1 and minutes at characters
     * 3 to 4.
     */
    TimeField startTimeField;
    TimeField endTimeField;
    /**
     * getDate on these pickers supplies the day, and submit then sets the hours and minutes on it.
     */
    DateControl endDatePicker;
    /**
     * Submit is refused while this text is empty.
     */
    JTextArea messageArea;
    DateControl startDatePicker;

    /**
     * Creates and lays out every component, then sizes the dialog with pack; the constructor
     * relies on all fields being set when this returns.
     */
    private void initComponents() {
        frequencyField = new SelectionBox();
        userField = new SelectionBox();
        formPanel = new JPanel();
        startDateLabel = new JLabel();
        startDatePicker = new DateControl();
        startTimeLabel = new JLabel();
        startTimeField = new TimeField();
        endDateLabel = new JLabel();
        endDatePicker = new DateControl();
        endTimeLabel = new JLabel();
        endTimeField = new TimeField();
        userField = new SelectionBox();
        userLabel = new JLabel();
        cancelButton = new JButton();
        submitButton = new JButton();
        hintLabel = new JLabel();
        messageScroll = new JScrollPane();
        messageArea = new JTextArea();
        repeatCombo = new JComboBox<String>();
        repeatLabel = new JLabel();
        frequencyField = new SelectionBox();
        dayField = new SelectionBox();
        // Closing through the window frame disposes the dialog directly; no confirmation is
        // attached to that path here.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The titled border's text comes from the resource bundle, and the title is shown in bold
        // Tahoma 14 in dark blue.
        formPanel
                .setBorder(javax.swing.BorderFactory
                        .createTitledBorder(
                                null,
                                NbBundle
                                        .getMessage(
                                                ReminderDialog.class,
                                                "ReminderDialog.jPanel1.border.title"),
                                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                                new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0,
                                        153))); // NOI18N

        // Each label text is looked up by key in this class's resource bundle; a missing key makes
        // NbBundle.getMessage throw MissingResourceException.
        startDateLabel.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.jLabel1.text")); // NOI18N

        startTimeLabel.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.jLabel2.text")); // NOI18N

        endDateLabel.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.jLabel3.text")); // NOI18N

        endTimeLabel.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.jLabel4.text")); // NOI18N

        userLabel.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.jLabel5.text")); // NOI18N

        cancelButton.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.btnCancel.text")); // NOI18N
        // A click on Cancel goes through the same confirmation as Ctrl+W.
        cancelButton.addActionListener(new CancelButtonListener2(this));

        submitButton.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.btnSubmit.text")); // NOI18N
        // This SubmitButtonListener constructor leaves its report and settings targets null, so a
        // click always runs the reminder path.
        submitButton.addActionListener(new SubmitButtonListener(this));

        // The hint above the message area is shown in bold Tahoma 11.
        hintLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        hintLabel
                .setText(NbBundle.getMessage(ReminderDialog.class, "ReminderDialog.jLabel6.text")); // NOI18N

        // Twenty columns and five rows set only the preferred size; the scroll pane lets longer
        // messages scroll.
        messageArea.setColumns(20);
        messageArea.setRows(5);
        messageScroll.setViewportView(messageArea);

        // The combo offers repeat counts 1 to 10 plus a blank entry, whose text " " is what submit
        // passes to parseNumber.
        repeatCombo
                .setModel(new DefaultComboBoxModel<String>(new String[] { "1", "2", "3", "4", "5", "6",
                        "7", "8", "9", "10", " " }));
        repeatCombo.addActionListener(new NoOpActionListener3(this));

        repeatLabel.setText(NbBundle.getMessage(ReminderDialog.class,
                "ReminderDialog.jLabel7.text")); // NOI18N

        // Every selection change in the frequency box enables or disables the day box.
        frequencyField.addSelectionListener(new FrequencyChangeListener(this));

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // In the horizontal layout, a left column holds the start labels and pickers, the user
        // box, the user label and the hint. A right column holds the end labels and pickers, the
        // repeat label with its 63-pixel combo, and the frequency and day boxes side by side.
        // Below both sit the 470-pixel message area and the Submit and Cancel buttons aligned
        // right.
        formPanelLayout.setHorizontalGroup(formPanelLayout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        formPanelLayout
                                .createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(
                                        formPanelLayout
                                                .createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(
                                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                                        formPanelLayout
                                                                .createSequentialGroup()
                                                                .addGap(10, 10, 10)
                                                                .addGroup(
                                                                        formPanelLayout
                                                                                .createParallelGroup(
                                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addGroup(
                                                                                        formPanelLayout
                                                                                                .createSequentialGroup()
                                                                                                .addGroup(
                                                                                                        formPanelLayout
                                                                                                                .createParallelGroup(
                                                                                                                        javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                                                .addComponent(
                                                                                                                        startDateLabel)
                                                                                                                .addComponent(
                                                                                                                        startTimeLabel))
                                                                                                .addPreferredGap(
                                                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                                .addGroup(
                                                                                                        formPanelLayout
                                                                                                                .createParallelGroup(
                                                                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                .addComponent(
                                                                                                                        userField,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                                .addGroup(
                                                                                                                        formPanelLayout
                                                                                                                                .createParallelGroup(
                                                                                                                                        javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                                                                .addGroup(
                                                                                                                                        javax.swing.GroupLayout.Alignment.LEADING,
                                                                                                                                        formPanelLayout
                                                                                                                                                .createSequentialGroup()
                                                                                                                                                .addGap(3,
                                                                                                                                                        3,
                                                                                                                                                        3)
                                                                                                                                                .addComponent(
                                                                                                                                                        startTimeField,
                                                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        43,
                                                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                                                                .addComponent(
                                                                                                                                        startDatePicker,
                                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))))
                                                                                .addComponent(
                                                                                        userLabel)
                                                                                .addComponent(
                                                                                        hintLabel))
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addGroup(
                                                                        formPanelLayout
                                                                                .createParallelGroup(
                                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addGroup(
                                                                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                        formPanelLayout
                                                                                                .createSequentialGroup()
                                                                                                .addComponent(
                                                                                                        endTimeLabel)
                                                                                                .addPreferredGap(
                                                                                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                .addGroup(
                                                                                                        formPanelLayout
                                                                                                                .createParallelGroup(
                                                                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                .addComponent(
                                                                                                                        endDateLabel)
                                                                                                                .addComponent(
                                                                                                                        endTimeField,
                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                        Short.MAX_VALUE))
                                                                                                .addGap(18,
                                                                                                        18,
                                                                                                        18)
                                                                                                .addGroup(
                                                                                                        formPanelLayout
                                                                                                                .createParallelGroup(
                                                                                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                .addGroup(
                                                                                                                        formPanelLayout
                                                                                                                                .createSequentialGroup()
                                                                                                                                .addComponent(
                                                                                                                                        repeatLabel)
                                                                                                                                .addGap(18,
                                                                                                                                        18,
                                                                                                                                        18)
                                                                                                                                .addComponent(
                                                                                                                                        repeatCombo,
                                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                                        63,
                                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                                                .addComponent(
                                                                                                                        endDatePicker,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                                .addGap(70,
                                                                                                        70,
                                                                                                        70))
                                                                                .addGroup(
                                                                                        formPanelLayout
                                                                                                .createSequentialGroup()
                                                                                                .addComponent(
                                                                                                        frequencyField,
                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                .addPreferredGap(
                                                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                                .addComponent(
                                                                                                        dayField,
                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))))
                                                .addGroup(
                                                        formPanelLayout
                                                                .createParallelGroup(
                                                                        javax.swing.GroupLayout.Alignment.TRAILING)
                                                                .addGroup(
                                                                        formPanelLayout
                                                                                .createSequentialGroup()
                                                                                .addComponent(
                                                                                        submitButton)
                                                                                .addPreferredGap(
                                                                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(
                                                                                        cancelButton))
                                                                .addComponent(
                                                                        messageScroll,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        470,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap()));
        // In the vertical layout, three rows are centred: dates, then times with the repeat count,
        // then user with frequency and day. Below them come the hint, the message area, which
        // grows beyond its preferred 169 pixels, and the buttons on a shared baseline.
        formPanelLayout
                .setVerticalGroup(formPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                formPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                formPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(startDateLabel)
                                                        .addComponent(startDatePicker,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(endDateLabel)
                                                        .addComponent(endDatePicker,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addGroup(
                                                formPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(startTimeLabel)
                                                        .addComponent(startTimeField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(endTimeLabel)
                                                        .addComponent(endTimeField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(repeatLabel)
                                                        .addComponent(repeatCombo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addGroup(
                                                formPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(userLabel)
                                                        .addComponent(userField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(frequencyField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dayField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(12, 12, 12)
                                        .addComponent(hintLabel)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(messageScroll,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, 169,
                                                Short.MAX_VALUE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                formPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(cancelButton)
                                                        .addComponent(submitButton))));

        // The form panel fills the content pane; it is fixed at 497 pixels wide and stretches
        // vertically.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 497,
                        javax.swing.GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // pack sizes the dialog from the preferred sizes set above, so it must stay after all
        // layout setup.
        pack();
    }
}
