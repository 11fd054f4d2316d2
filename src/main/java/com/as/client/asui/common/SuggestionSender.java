package com.as.client.asui.common;

import com.as.common.messages.FeedbackMessage;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Date;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Window in which the user writes a suggestion to the vendor; Send passes the text to the server as
 * a feedback message and closes the window. A blank text is not sent.
 */
public class SuggestionSender extends JDialog {

    /** Module the suggestions go to. */
    static final String MODULE = "SUGGESTION";
    private final JTextArea textArea = new JTextArea(8, 40);
}
