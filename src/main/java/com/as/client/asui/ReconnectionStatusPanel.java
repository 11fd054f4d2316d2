/*
 * Supplies one status-line panel to the NetBeans status bar and offers static methods that put a
 * reconnection progress bar, a server-clock label, a keyboard button, a DMS label and an idle
 * countdown label into it. All state is static, so every provider instance returns the same lazily
 * created panel. disconnected adds a progress component that connectionEstablished later removes.
 * startTimer clears the panel, sets the formatter and calendar to the server time zone, and starts
 * the clock updater once. Financial-year text goes to the StatusDisplayer rather than into the
 * panel.
 */
package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ConnectingPanel;
import com.as.common.utils.ClockSync;
import com.as.conn.ConnectionManager;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.MenuButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.StatusDisplayer;
import org.openide.awt.StatusLineElementProvider;
import org.openide.util.NbBundle;

public class ReconnectionStatusPanel implements StatusLineElementProvider {

    private static JPanel panel;
    private static JComponent progressComponent;
    private static ProgressHandle progressHandle;
    private static JLabel timeLabel;
    /**
     * Each updater object is created once per class load; setFyDate and startTimer start them only
     * if they are not alive, and any exception from start is printed rather than thrown.
     */
    private static TimeLabelUpdater timeLabelThread = new TimeLabelUpdater();
    private static FinancialLabelUpdater fyDateThread = new FinancialLabelUpdater();
    /**
     * Stands in until startTimer replaces it with a calendar for the server's time zone.
     */
    private static Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("IST"));
    private static SimpleDateFormat formatter;
    private static MenuButton keyboardButton;
    private static JLabel dmsLabel;

    public static void setDMSLabel() {
        // A label is created only while DMS is connected; otherwise any label made by an earlier
        // call is added again.
        if(AppContext.getInstance().getSessionInfo().isDmsConnected()){
            dmsLabel=new JLabel("DMS Connected  ");
            dmsLabel.setToolTipText(ClockSync.getDmsStatusText());
        }
        if (dmsLabel != null) {
            getPanel().add(dmsLabel, BorderLayout.CENTER);
        }
    }

    public static void setTimeLeftLabel(long minutesToCry, long minutesToTerminate) {
        JLabel mycrylabel = null;
        // The countdown label is found by its "I:" prefix, so repeated calls update one label
        // instead of stacking new ones.
        for (Component c : getPanel().getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getText().startsWith("I:")) {
                mycrylabel = (JLabel) c;
                break;
            }
        }

        if (mycrylabel == null) {
            mycrylabel = new JLabel("I: " + minutesToCry + "   T: " + minutesToTerminate);
            mycrylabel.setOpaque(true);
            mycrylabel.setToolTipText("<html>Minutes Left to screen Lock : " + String.valueOf(minutesToCry) + "<br> Minutes Left to Termination " + String.valueOf(minutesToTerminate) + "</html>");
            getPanel().add(mycrylabel, BorderLayout.PAGE_START);
        } else {
            mycrylabel.setText("I: " + minutesToCry + " T: " + minutesToTerminate);
            mycrylabel.setToolTipText("<html>Minutes Left to screen Lock : " + String.valueOf(minutesToCry) + "<br> Minutes Left to Termination " + String.valueOf(minutesToTerminate) + "</html>");
        }
        Color bg = Color.LIGHT_GRAY;
        // The background is grey normally. When either count is 5 or less, it is yellow if both
        // counts are at least 2 and pink otherwise: (4,10) gives yellow, (1,10) gives pink and
        // (6,6) stays grey.
        if (minutesToCry <= 5 || minutesToTerminate <= 5) {
            bg = (minutesToCry >= 2 && minutesToTerminate >= 2) ? Color.yellow : Color.pink;
        }
        mycrylabel.setBackground(bg);
        getPanel().repaint();
    }

    @Override
    public Component getStatusLineElement() {
        return getPanel();
    }

    private static JPanel getPanel() {
        // Created on first use; every method that adds components goes through here to reach the
        // same instance.
        if (panel == null) {
            panel = new JPanel();
        }
        return panel;
    }

    public static void connectionEstablished() {

        // progressComponent is set only by disconnected, which creates the panel first, so panel
        // is non-null here. Resetting the field to null makes a second call do nothing.
        if (progressComponent != null) {

            panel.remove(progressComponent);
            progressHandle.finish();
            panel.invalidate();
            progressComponent = null;
        }
    }

    public static void setFyDate() {
        try {
            // Locking on the thread object stops two callers from both seeing it not alive and
            // both calling start.
            synchronized (fyDateThread) {
                if (fyDateThread.isAlive() == false) {
                    fyDateThread.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public static void setFinancialLabel() {
        boolean isReadOnlyMode=AppContext.getInstance().isReadOnlyMode();
        // The text is red in read-only mode and navy otherwise, and the company display name is
        // appended only when it is non-null.
        StatusDisplayer.getDefault().setStatusText("<html>" +
                    "<font size=3 color=\"" + (isReadOnlyMode ? "red" : "navy") + "\">" +
                        "<b>Current Financial Year   " +
                        "{ " + AppContext.getInstance().getDateFormatter().format(AppContext.getInstance().getFinancialYear().getStartDate())+   " To "+  AppContext.getInstance().getDateFormatter().format(AppContext.getInstance().getFinancialYear().getEndDate()) + " }"+
                        (AppContext.getInstance().getCompany().getDisplayName() != null ? " - " +AppContext.getInstance().getCompany().getDisplayName() : "")+
                        "</font></html>");
    }

    public static void disconnected() {
        StatusDisplayer.getDefault().setStatusText(NbBundle.getMessage(ConnectingPanel.class, "CTL_Connecting_Title"));
        progressHandle = ProgressHandle.createHandle(NbBundle.getMessage(ConnectingPanel.class, "MSG_progressHandle_name"));
        progressComponent = ProgressHandleFactory.createProgressComponent(progressHandle);
        progressComponent.setToolTipText(NbBundle.getMessage(ConnectingPanel.class, "CTL_Connecting_Title"));
        getPanel().add(progressComponent);
        progressHandle.start();
    }

    public static void startTimer(String applicationTime) {
        StatusDisplayer.getDefault().setStatusText("Time:");
        timeLabel = new JLabel("");
        timeLabel.setHorizontalAlignment(JLabel.RIGHT);
        timeLabel.setToolTipText("Current Time at LedgerHub.example");
        // removeAll drops everything added earlier, including the progress bar, DMS label and
        // countdown label, before the clock is placed; the keyboard button is added back at the
        // end.
        getPanel().removeAll();
        getPanel().add(timeLabel, BorderLayout.EAST);
        formatter = new SimpleDateFormat("E MMM dd, yyyy HH:mm:ss zz");
        // A null zone name falls back to "IST"; TimeZone.getTimeZone returns GMT for an id it does
        // not recognise.
        TimeZone serverTimeZone = TimeZone.getTimeZone((applicationTime == null ? "IST" : applicationTime));
        // Only raw offsets are compared, so zones that differ just in daylight-saving rules raise
        // no warning; the warning itself is posted to the event thread.
        if (serverTimeZone.getRawOffset() != Calendar.getInstance().getTimeZone().getRawOffset()) {
            SwingUtilities.invokeLater(new TimeZoneWarningTask(serverTimeZone));
        }

        formatter.setTimeZone(serverTimeZone);
        cal = Calendar.getInstance(serverTimeZone);

        // The label is filled right away so it is not blank until the updater thread first runs.
        setTimeLable();
        try {
            synchronized (timeLabelThread) { //set time on status line
                if (timeLabelThread.isAlive() == false) {
                    timeLabelThread.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setKeyboardLable();
    }

    public static void setTimeLable() {
        // local clock corrected by the offset to the server clock
        cal.setTimeInMillis(System.currentTimeMillis()-ConnectionManager.getInstance().getServerTimeOffset());
        timeLabel.setText(formatter.format(cal.getTime()) );
    }

    public static void setKeyboardLable() {
        // Each call creates and adds a new button, with its own listener.
        keyboardButton = new MenuButton("");
        keyboardButton.setIcon(IconFactory.getKeyboardIcon(50, 20));
        getPanel().add(keyboardButton, BorderLayout.WEST);
        keyboardButton.addActionListener(new KeyboardActionListener());
    }

    public static void keyboardAction() {
        // When the keyboard is disabled this returns without showing anything.
        if (!AppContext.getInstance().isKeyboardEnabled()) {
            return;
        }
        ClockSync.showKeyboard();
    }


}
