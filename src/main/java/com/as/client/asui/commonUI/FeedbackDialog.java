/*
 * Builds and runs a customer feedback window. The user picks a UID, sets a rating, mobile and
 * contact numbers, remarks and optional image and audio files; submitFeedback checks these and
 * sends a FeedbackMessage through the AppContext. One shared dialog is kept in a static field:
 * open hands it out and FeedbackWindowListener clears it when the window closes. The dialog is
 * also the ReportInfo of its EntryTable and supplies column names, column classes, renderers and
 * cell values. showFeedbackList replaces the table's rows wholesale, and loadFeedbackList sends
 * the request for a UID's stored feedback.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.EntryTable;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.BookEntry;
import com.as.common.messages.FeedbackMessage;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.UiFiles.FileChooser;
import com.as.interfaces.UiFiles.PlaceholderTextField;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.CellRendererUtil;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.MediaCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Customer Feedback Form
 *
 */
public class FeedbackDialog extends javax.swing.JDialog implements ReportInfo {
    
    private JPanel detailsPanel;
    /**
     * Its selected item is cast to BookEntry, so every item must be a BookEntry.
     */
    SelectionBox uidPicker;
    PlaceholderTextField contactField;
    private PlaceholderTextField mobileField;
    private JButton submitButton;
    private JButton closeButton;
    private JLabel remarksLabel;
    private JScrollPane remarksScroll;
    private JTextPane remarksPane;
    private JLabel ratingLabel;
    private JComboBox ratingBox;
    /**
     * Set by chooseImage and read from disk only when feedback is submitted; null means no image
     * is attached.
     */
    File imageFile;
    /**
     * Set by chooseAudio and, like imageFile, read only at submit time; null means no audio.
     */
    File audioFile;
    private JButton imageButton;
    private JButton audioButton;
    final AppContext context;
    private final NumberUtil util;
    private EntryTable feedbackTable;
    /**
     * Table rows; getValueAt casts each element to FeedbackMessage, so every row must be one.
     */
    private Vector feedbackRows;
    
    /**
     * Shared dialog handed out by open; it is reset to null when the window closes, so a later
     * open builds a new one.
     */
    static FeedbackDialog instance;
    
    public static FeedbackDialog open(AppContext context, boolean isModal) {
        // When a dialog already exists it is returned as is, without being shown again; only the
        // constructor makes the window visible.
        if (instance == null) {
            instance = new FeedbackDialog(context, true);
        }
        return instance;
    }
    
    /**
     * Creates new form FeedbackDialog
     */
    private FeedbackDialog(AppContext context, boolean isModal) {
        // The owner-only JDialog constructor makes a modeless dialog parented to the main frame.
        super(context.getMainFrame());

        /**
         * Configuring the form functionalities
         */
        this.context = context;
        this.util = this.context.getNumberUtil();
        
        detailsPanel = new javax.swing.JPanel();
        ratingLabel = new javax.swing.JLabel();
        ratingBox = new javax.swing.JComboBox<>();
        uidPicker = new SelectionBox(this, new ArrayList());
        remarksLabel = new javax.swing.JLabel();
        remarksScroll = new javax.swing.JScrollPane();
        remarksPane = new javax.swing.JTextPane();
        contactField = new PlaceholderTextField();
        mobileField = new PlaceholderTextField();
        submitButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        imageButton = new javax.swing.JButton();
        audioButton = new javax.swing.JButton();
        feedbackTable = new EntryTable();
        
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
        detailsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N
        
        ratingLabel.setText(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.jLabel3.text")); // NOI18N
        
        // The five labels sit at indices 0 to 4; submitFeedback stores the selected index as the
        // rating, and getValueAt maps the index back to these same strings.
        ratingBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 Poor", "2 Average", "3 Good", "4 Very Good", "5 Outstanding"}));
        // Index 4 makes the highest rating the default.
        ratingBox.setSelectedIndex(4);
        
        uidPicker.setSelectionListener(new OwnerActionForwarder(this));
        
        remarksLabel.setText(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.jLabel8.text")); // NOI18N
        
        remarksScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.jScrollPane1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 10))); // NOI18N
        remarksScroll.setViewportView(remarksPane);
        
        contactField.setPlaceholder(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.txtContactNo.placeHolder")); // NOI18N
        contactField.addFocusListener(new OwnerFocusForwarder(this));
        contactField.addKeyListener(new OwnerKeyListener(this));
        
        mobileField.setPlaceholder(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.txtMobileNo.placeHolder")); // NOI18N
        mobileField.addFocusListener(new OwnerFocusIgnorer(this));
        mobileField.addKeyListener(new OwnerKeyIgnorer(this));
        
        // The remarks label and the UID picker share the first row, and the rating row, mobile
        // field, contact field and remarks area stack below it; the remarks area takes the extra
        // height.
        final GroupLayout jPanel1Layout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(remarksLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(22, 22, 22)
                                                .addComponent(uidPicker, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))
                                        .addComponent(remarksScroll)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(ratingLabel)
                                                .addGap(32, 32, 32)
                                                .addComponent(ratingBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(mobileField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(contactField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                ));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(remarksLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(uidPicker, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(ratingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ratingBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mobileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(contactField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(remarksScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                                .addContainerGap())
                );
        
        submitButton.setText(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new OwnerActionRouter(this));
        
        closeButton.setText(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.jButton1.text")); // NOI18N
        closeButton.addActionListener(new OwnerActionIgnorer(this));
        
        imageButton.setText(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.btnimage.text")); // NOI18N
        imageButton.addActionListener(new OwnerActionDispatcher(this));
        
        audioButton.setText(org.openide.util.NbBundle.getMessage(FeedbackDialog.class, "Feedback_Form_Crm_Dialog.btnAudio.text")); // NOI18N
        audioButton.addActionListener(new OwnerActionHandler(this));
        
        feedbackTable.setPreferredSize(new java.awt.Dimension(6020, 100));
        
        // Image and audio buttons sit at the bottom left and submit and close are pushed to the
        // right, with the details panel and the feedback table side by side above them.
        final GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(imageButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(audioButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(submitButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(closeButton)
                                .addGap(19, 19, 19))
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(detailsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(feedbackTable, javax.swing.GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE))
                        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(detailsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(feedbackTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(closeButton)
                                        .addComponent(imageButton)
                                        .addComponent(audioButton))
                                .addContainerGap())
                        );
        
        // pack must run before the centring below, because centredLocation is given the packed
        // size.
        this.pack();
        
        mobileField.addKeyListener(CellRendererUtil
                .getInstance()
                .getKeyListener());
        
        this.setLocation(WindowPlacement.centeredLocation(this.getSize()));
        
        this.setTitle("Customer Feedback Form ");
        
        // Prefilled from the context's user info, so neither number needs retyping; an empty
        // mobile value still fails the check in submitFeedback.
        this.contactField.setValue(context.getUserInfo().getContactNo());
        
        this.mobileField.setValue(context.getUserInfo().getMobileNo());
        
        // The UID choices are the fetchData result converted by AppSettings.toList; the cast
        // requires fetchData to return a Vector here.
        uidPicker.setItems(

                AppSettings.getInstance()
                        .toList((Vector) context.fetchData("", 676, 5032)));
        
        // The dialog is modeless, so setVisible returns at once and the close operation, table
        // setup and Ctrl+S binding below are applied right after the window appears.
        this.setVisible(true);
        
        if (isModal) {
            
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        } else {
            
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        }
        
        // Without this listener, open would keep returning the disposed dialog after the window
        // closes.
        addWindowListener(new FeedbackWindowListener(this));
        
        // The table reads its columns and cells through this dialog's ReportInfo methods and
        // starts with an empty row vector.
        feedbackTable.setReportInfo(this);
        
        feedbackRows = new Vector();
        
        feedbackTable.setRows(feedbackRows);
        
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        
        // Ctrl+S anywhere in the focused dialog calls submitFeedback directly, the same path the
        // submit button's action uses.
        submitButton.registerKeyboardAction(e -> submitFeedback(), key, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
    }
    
    /**
     * Checks run in the order mobile, remarks, UID; the first failure shows an error, moves focus
     * and selection to that field and returns without sending. Mobile and remarks are only checked
     * for emptiness, so text made only of spaces passes.
     */
    final void submitFeedback() {
        
        if (mobileField.getValue()
                .isEmpty()) {
            MessageDialogs.showError(context.getMainFrame(),
                    "Mobile Number is not valid.");
            mobileField.requestFocus();
            mobileField.selectAllText();
            return;
        }
        if (remarksPane.getText()
                .isEmpty()) {
            MessageDialogs.showError(context.getMainFrame(), "Please Enter Remarks");
            remarksPane.requestFocus();
            remarksPane.selectAll();
            
            return;
        }
        // No selection gives null here, which is reported as a missing UID.
        final BookEntry uidDetail = (BookEntry) uidPicker.getSelectedItem();
        
        if (uidDetail == null) {
            
            MessageDialogs.showError(context.getMainFrame(),
                    "Please Select UID First");
            uidPicker.inputField.requestFocus();
            uidPicker.inputField.selectAll();
            
            return;
        }
        
        final FeedbackMessage feedback = new FeedbackMessage();
        
        // Files are read only now, at submit time; if the read throws IOException it is ignored
        // and the message goes out without the image.
        if (imageFile != null) {
            try {
                
                feedback.setImage(Files.readAllBytes(imageFile.toPath()));
            } catch (IOException ex) {
            }
        }
        
        // Same for audio: a failed read leaves the audio unset and the feedback is still sent.
        if (audioFile != null) {
            try {
                feedback.setAudio(Files.readAllBytes(audioFile.toPath()));
            } catch (IOException ex) {
            }
        }
        
        feedback.setUid(uidDetail.getUid());
        feedback.setContactNo(contactField.getValue());
        feedback.setMobileNo(mobileField.getValue());
        feedback.setFeedback(remarksPane.getText());
        feedback.setDate(NumberUtil.convertDate(new Date()));
        // The stored rating is the combo index, one less than the number in its label; for example
        // "3 Good" is stored as 2.
        feedback.setRating(ratingBox.getSelectedIndex());
        feedback.setModuleName("CRM");
        // Matches the name getParentName reports for this table.
        feedback.setMsg_key("CRM_FEEDBACK");
        context.sendMessage(feedback);
        
        // Sending does not close the dialog; the button stays disabled until enableSubmit turns it
        // back on, so a second click cannot send the same feedback again.
        this.setSubmitEnabled(false);
        
    }
    
    private void setSubmitEnabled(boolean isSubmit) {
        
        submitButton.setEnabled(isSubmit);
    }
    
    public final void showFeedbackList(ModuleMessage message) {
        
        // Replaces the row vector rather than adding to it; every element of the message data must
        // be a FeedbackMessage.
        this.feedbackRows = message.getData();
        
        feedbackTable.setRows(this.feedbackRows);
    }
    
    @Override
    public void refreshTable() {
        //nothing to do
    }
    
    @Override
    public boolean showTotalForColumn(int col) {
        
        // Only column 0, the serial number, is marked for a total.
        if (col == 0) {
            
            return true;
        }
        
        return false;
        
    }
    
    @Override
    public String[] getColumnNames() {
        
        // Eight names, matching getVisibleColumnCount, the eight entries in getcolumnClass and
        // cases 0 to 7 in getValueAt; changing one means changing all four.
        final String[] columns = {"S/No.", "Date", "Contact", "Mobile",
            "Ratings", "Feedback", "Image", "Audio"};
        
        return columns;
        
    }
    
    @Override
    public String getReportTitle() {
        
        return null;
        
    }
    
    @Override
    public boolean isCellEditable(int row, int col) {
        
        return false;
        
    }
    
    @Override
    public int getVisibleColumnCount() {
        
        return 8;
        
    }
    
    @Override
    public void setValueAt(Object value, int rowIndex, int colIndex) {
        //nothing to do
    }
    
    @Override
    public Class getcolumnClass(int col) {
        
        final Class[] colClass = {AmountCellRenderer.class,
            java.sql.Date.class, String.class, String.class, Long.class,
            String.class, String.class, String.class
        };
        
        // Indexes a fixed eight-entry array, so any col outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        return colClass[col];
        
    }
    
    @Override
    public Object getValueAt(int row, int col) {
        
        final FeedbackMessage feedback = (FeedbackMessage) feedbackRows
                .elementAt(row);
        
        switch (col) {
            
            case 0:
                // The serial number is one-based and comes from the row index, not from the
                // message; row 0 shows 1, row 4 shows 5.
                return (row + 1);
                
            case 1:
                return feedback.getDate();
            case 2:
                return feedback.getContactNo();
            case 3:
                return feedback.getMobileNo();
            case 4:
                // Maps the stored combo index back to its label; for example rating 1 gives "2
                // Average", and any value other than 0 to 3 shows "5 Outstanding".
                switch (feedback.getRating()) {
                    
                    case 0:
                        return "1 Poor";
                        
                    case 1:
                        return "2 Average";
                        
                    case 2:
                        return "3 Good";
                        
                    case 3:
                        return "4 Very Good";
                        
                    case 4:
                        return "5 Outstanding";
                        
                    default:
                        return "5 Outstanding";
                }
            case 5:
                return feedback.getFeedback();
            case 6:
                // Image and audio cells hold the byte array's toString text, or null when none was
                // attached; setTableAttributes gives these two columns a MediaCellRenderer.
                return feedback.getImage() == null ? null : feedback.getImage()
                        .toString();
            case 7:
                return feedback.getAudio() == null ? null : feedback.getAudio()
                        .toString();
                
            default:
                return null;
                
        }
        
    }
    
    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
        //nothing to do
    }
    
    @Override
    public String getParentName() {
        
        return "CRM_FEEDBACK";
        
    }
    
    @Override
    public void setTableAttributes() {
        
        // Column 1 holds dates; columns 6 and 7, the media columns, each get their own
        // MediaCellRenderer instance.
        feedbackTable.setColumnRenderer(1, new DateCellRenderer());
        
        feedbackTable.setColumnRenderer(6, new MediaCellRenderer());
        
        feedbackTable.setColumnRenderer(7, new MediaCellRenderer());
        
    }
    
    @Override
    public void getAddBtnAction() {
        //nothing to do
    }
    
    /**
     * Requests the stored feedback of the selected UID
     */
    void loadFeedbackList(ActionEvent evt) {
        
        // Same UID check as submitFeedback: with no selection it shows an error, focuses the
        // picker's input and sends nothing.
        final BookEntry uidDetail = (BookEntry) uidPicker.getSelectedItem();
        
        if (uidDetail == null) {
            
            MessageDialogs.showError(context.getMainFrame(),
                    "Please Select UID First");
            uidPicker.inputField.requestFocus();
            uidPicker.inputField.selectAll();
            
            return;
        }
        
        // Only the request type, UID and module name are sent; this method does not touch the
        // table, whose rows change only when showFeedbackList is given data.
        final ModuleMessage request = new ModuleMessage();
        request.setRequestType("FEEDBACK_CRM");
        request.setUid(uidDetail.getUid());
        request.setModuleName("CRM");
        context.sendMessage(request);
    }
    
    void selectContactText(FocusEvent evt) {
        
        // Selects the whole contact number so typing replaces it.
        contactField.selectAllText();
    }
    
    void enableSubmit(FocusEvent evt) {
        
        // Turns the submit button back on after submitFeedback has disabled it.
        setSubmitEnabled(true);
    }
    
    void submitAction(ActionEvent evt) {
        
        submitFeedback();
    }
    
    void chooseImage(ActionEvent evt) {
        
        // Replaces any earlier choice; the file is not read until submit, and a null result means
        // no image is sent.
        imageFile = FileChooser.getInstance().chooseImageFile();
    }
    
    void chooseAudio(ActionEvent evt) {
        
        FileChooser.getInstance();
        // Replaces any earlier audio choice; as with the image, the file is read only at submit.
        audioFile = FileChooser.chooseAudioFile();
    }
    
}
