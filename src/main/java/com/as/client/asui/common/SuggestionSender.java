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

    private SuggestionSender(boolean showTip) {
        // Non-modal, so the main frame stays usable while this window is open.
        super(AppContext.getInstance().getMainFrame(), "Send Suggestion", false);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        if (showTip) {
            content.add(new JLabel("Tell us what would make your work easier."), BorderLayout.NORTH);
        }
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        content.add(new JScrollPane(textArea), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton sendButton = new JButton("Send");
        JButton cancelButton = new JButton("Cancel");
        // The window closes after Send even when the text is blank and nothing is sent.
        sendButton.addActionListener(e -> {
            send(textArea.getText());
            dispose();
        });
        cancelButton.addActionListener(e -> dispose());
        buttons.add(sendButton);
        buttons.add(cancelButton);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        // Centring comes after pack, because the position is worked out from the packed size.
        setLocation(WindowPlacement.centerLocation(getSize()));
    }

    public static SuggestionSender create(AppContext context, boolean showTip) {
        return new SuggestionSender(showTip);
    }

    /** Sends the suggestion text (trimmed) to the server; nothing is sent for a blank text. */
    public void send(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        FeedbackMessage message = new FeedbackMessage();
        message.setModuleName(MODULE);
        // Trimmed here as well, so leading and trailing blanks never reach the server.
        message.setFeedback(text.trim());
        // The timestamp is the client's clock at the moment Send is pressed.
        message.setDate(new Date());
        AppContext.getInstance().sendMessage(message);
    }
}
