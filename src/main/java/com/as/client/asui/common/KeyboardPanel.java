/*
 * Implements a Swing on-screen keyboard that builds text in its own buffer, pushes the whole
 * buffer to a ContentView after each edit, and acts on a SearchDialog selection in the Enter
 * handler. The constructor runs initComponents first. initComponents takes one forwarder per key
 * from keyListeners, attaches them by array index, and lays out a left column of control keys
 * beside a five-row letter grid. The letter, comma and point handlers pass their event to
 * appendKey, which applies the caps-lock case; clear, backspace and space change the buffer
 * directly. The Enter handler reads the selected row's first element, routes it by search type to
 * SalesTopComponent or ClientMessenger, and disposes the dialog.
 */
package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

import com.as.common.TaxDetail;
import com.as.common.messages.ContactPersonMessage;
import com.as.common.messages.ItemMessage;
import com.as.common.messages.KotMessage;
import com.as.common.messages.LedgerMessage;
import com.as.common.messages.OrderInfoMessage;

/**
 * KeyboardPanel - Virtual Keyboard
 *     <p>
 * <font color="BLUE">
 * KeyBoardPanel - klavye paneli işlemlerini gerçekleştiren sınıf.
 * </font>
 *
 */
public class KeyboardPanel extends javax.swing.JPanel {

    /**
     * Receives the full buffer text through setText after each edit. This class only writes to it
     * and never reads its text back, so the buffer, not the view, holds the typed text.
     */
    ContentView listener;
    /**
     * Supplies the result table and search type that the Enter handler reads, and is disposed by
     * that handler once a selected row has been dealt with.
     */
    SearchDialog dialog;
    /**
     * Caps-lock state, off at start. Only appendKey reads it, so toggling it changes the case of
     * later keys and leaves text already in the buffer as it was.
     */
    boolean capsLock = false;
    /**
     * Text typed so far. It stays null until the constructor's last line, after initComponents has
     * wired every button, so the key handlers depend on construction finishing before any button
     * fires.
     */
    StringBuffer buffer = null;

    /**
     * Creates new form KeyBoardPanel
     */
    public KeyboardPanel(ContentView listener, SearchDialog dlg) {
        // Builds and wires all buttons first. The handlers reached through those listeners use
        // dialog, listener and buffer, which are assigned only on the following lines.
        initComponents();
        this.dialog = dlg;
        this.listener = listener;
        // Starts empty, so the first key pressed becomes the entire text shown in the listener.
        buffer = new StringBuffer();
    }

    /**
     * Shared by the letter, comma and point handlers. The text it adds comes from the event, not
     * from which handler called it, so the button that fired decides what is typed.
     */
    final void appendKey(java.awt.event.ActionEvent evt) {
        // initComponents sets no action command on these buttons, so Swing reports the button's
        // text, which is the label loaded from the resource bundle. The whole label is appended,
        // however many characters it has.
        String key = evt.getActionCommand();
        // Example: with label "Q" and capsLock false, buffer "ab" becomes "abq"; after one
        // caps-lock press the same key gives "abQ". Both branches convert case, so the label's own
        // case never reaches the buffer.
        if (!capsLock) {
            buffer.append(key.toLowerCase());
        } else {
            buffer.append(key.toUpperCase());
        }
        // Sends the entire buffer, not just the new key, so the view matches the buffer exactly
        // after each press.
        listener.setText( buffer.toString() );
    }
    /**
     * The listeners of the 33 keys, in the order initComponents adds them (clear, q, w, ... c).
     */
    ActionListener[] keyListeners() {
        // Builds a new array on every call, and each forwarder is given this panel. The array
        // positions are the contract with initComponents, which attaches keys[0] to clear through
        // keys[32] to c. Reordering, adding or removing an entry here without changing the indexes
        // there attaches listeners to the wrong buttons, or throws ArrayIndexOutOfBoundsException
        // once fewer than 33 entries remain.
        return new ActionListener[] {
            new KeyboardPanelClearButtonForwarder(this), new KeyboardPanelQButtonForwarder(this), new KeyboardPanelWButtonForwarder(this),
            new KeyboardPanelEButtonForwarder(this), new KeyboardPanelRButtonForwarder(this), new KeyboardPanelTButtonForwarder(this),
            new KeyboardPanelYButtonForwarder(this), new KeyboardPanelUButtonForwarder(this), new KeyboardPanelIButtonForwarder(this),
            new KeyboardPanelOButtonForwarder(this), new KeyboardPanelBackspaceButtonForwarder(this), new KeyboardPanelPButtonForwarder(this),
            new KeyboardPanelCapsLockButtonForwarder(this), new KeyboardPanelSButtonForwarder(this), new KeyboardPanelDButtonForwarder(this),
            new KeyboardPanelAButtonForwarder(this), new KeyboardPanelHButtonForwarder(this), new KeyboardPanelFButtonForwarder(this),
            new KeyboardPanelGButtonForwarder(this), new KeyboardPanelLButtonForwarder(this), new KeyboardPanelKButtonForwarder(this),
            new KeyboardPanelJButtonForwarder(this), new KeyboardPanelEnterButtonForwarder(this), new KeyboardPanelSpaceButtonForwarder(this),
            new KeyboardPanelMButtonForwarder(this), new KeyboardPanelCommaButtonForwarder(this), new KeyboardPanelPointButtonForwarder(this),
            new KeyboardPanelXButtonForwarder(this), new KeyboardPanelZButtonForwarder(this), new KeyboardPanelNButtonForwarder(this),
            new KeyboardPanelVButtonForwarder(this), new KeyboardPanelBButtonForwarder(this), new KeyboardPanelCButtonForwarder(this)};
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Fetched once, before any button exists. Every button below takes its listener from this
        // array by a fixed index.
        ActionListener[] keys = keyListeners();

        // All 33 buttons are created before any is configured, because the layout code further
        // down refers to each of them.
        clearButton = new javax.swing.JButton();
        qButton = new javax.swing.JButton();
        wButton = new javax.swing.JButton();
        eButton = new javax.swing.JButton();
        rButton = new javax.swing.JButton();
        tButton = new javax.swing.JButton();
        yButton = new javax.swing.JButton();
        uButton = new javax.swing.JButton();
        iButton = new javax.swing.JButton();
        oButton = new javax.swing.JButton();
        backspaceButton = new javax.swing.JButton();
        pButton = new javax.swing.JButton();
        capsLockButton = new javax.swing.JButton();
        sButton = new javax.swing.JButton();
        dButton = new javax.swing.JButton();
        aButton = new javax.swing.JButton();
        hButton = new javax.swing.JButton();
        fButton = new javax.swing.JButton();
        gButton = new javax.swing.JButton();
        lButton = new javax.swing.JButton();
        kButton = new javax.swing.JButton();
        jButton = new javax.swing.JButton();
        enterButton = new javax.swing.JButton();
        spaceButton = new javax.swing.JButton();
        mButton = new javax.swing.JButton();
        commaButton = new javax.swing.JButton();
        pointButton = new javax.swing.JButton();
        xButton = new javax.swing.JButton();
        zButton = new javax.swing.JButton();
        nButton = new javax.swing.JButton();
        vButton = new javax.swing.JButton();
        bButton = new javax.swing.JButton();
        cButton = new javax.swing.JButton();

        // Font style 1 is Font.BOLD. Letter and control keys use size 14, backspace uses 18 and
        // caps lock 12, so each key's size has to be changed on its own.
        clearButton.setFont(new Font("Tahoma", 1, 14));
        // Labels come from the bundle beside this class under keys starting KeyBoardPanel., with a
        // capital B unlike the class name. A key absent from the bundle makes NbBundle.getMessage
        // throw during construction, and each label is also the text that appendKey types.
        clearButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnClear.text")); // NOI18N
        // Index 0 pairs with the first entry of keyListeners; every button below follows the same
        // index pairing.
        clearButton.addActionListener(keys[0]);

        qButton.setFont(new Font("Tahoma", 1, 14));
        qButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnQ.text")); // NOI18N
        qButton.addActionListener(keys[1]);

        wButton.setFont(new Font("Tahoma", 1, 14));
        wButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnW.text")); // NOI18N
        wButton.addActionListener(keys[2]);

        eButton.setFont(new Font("Tahoma", 1, 14));
        eButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnE.text")); // NOI18N
        eButton.addActionListener(keys[3]);

        rButton.setFont(new Font("Tahoma", 1, 14));
        rButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnR.text")); // NOI18N
        rButton.addActionListener(keys[4]);

        tButton.setFont(new Font("Tahoma", 1, 14));
        tButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnT.text")); // NOI18N
        tButton.addActionListener(keys[5]);

        yButton.setFont(new Font("Tahoma", 1, 14));
        yButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnY.text")); // NOI18N
        yButton.addActionListener(keys[6]);

        uButton.setFont(new Font("Tahoma", 1, 14));
        uButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnU.text")); // NOI18N
        uButton.addActionListener(keys[7]);

        iButton.setFont(new Font("Tahoma", 1, 14));
        iButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnI.text")); // NOI18N
        iButton.addActionListener(keys[8]);

        oButton.setFont(new Font("Tahoma", 1, 14));
        oButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnO.text")); // NOI18N
        oButton.addActionListener(keys[9]);

        // Backspace is the only key with an 18-point font.
        backspaceButton.setFont(new Font("Tahoma", 1, 18));
        backspaceButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnBackspace.text")); // NOI18N
        backspaceButton.addActionListener(keys[10]);

        pButton.setFont(new Font("Tahoma", 1, 14));
        pButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnP.text")); // NOI18N
        pButton.addActionListener(keys[11]);

        // Caps lock has the smallest font on the keyboard, at 12 points.
        capsLockButton.setFont(new Font("Tahoma", 1, 12));
        capsLockButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnCapsLock.text")); // NOI18N
        capsLockButton.addActionListener(keys[12]);

        sButton.setFont(new Font("Tahoma", 1, 14));
        sButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnS.text")); // NOI18N
        sButton.addActionListener(keys[13]);

        dButton.setFont(new Font("Tahoma", 1, 14));
        dButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnD.text")); // NOI18N
        dButton.addActionListener(keys[14]);

        aButton.setFont(new Font("Tahoma", 1, 14));
        aButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnA.text")); // NOI18N
        aButton.addActionListener(keys[15]);

        hButton.setFont(new Font("Tahoma", 1, 14));
        hButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnH.text")); // NOI18N
        hButton.addActionListener(keys[16]);

        fButton.setFont(new Font("Tahoma", 1, 14));
        fButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnF.text")); // NOI18N
        fButton.addActionListener(keys[17]);

        gButton.setFont(new Font("Tahoma", 1, 14));
        gButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnG.text")); // NOI18N
        gButton.addActionListener(keys[18]);

        lButton.setFont(new Font("Tahoma", 1, 14));
        lButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnL.text")); // NOI18N
        lButton.addActionListener(keys[19]);

        kButton.setFont(new Font("Tahoma", 1, 14));
        kButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnK.text")); // NOI18N
        kButton.addActionListener(keys[20]);

        jButton.setFont(new Font("Tahoma", 1, 14));
        jButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnJ.text")); // NOI18N
        jButton.addActionListener(keys[21]);

        enterButton.setFont(new Font("Tahoma", 1, 14));
        enterButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnEnter.text")); // NOI18N
        enterButton.addActionListener(keys[22]);

        spaceButton.setFont(new Font("Tahoma", 1, 14));
        spaceButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnSpace.text")); // NOI18N
        spaceButton.addActionListener(keys[23]);

        mButton.setFont(new Font("Tahoma", 1, 14));
        mButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnM.text")); // NOI18N
        mButton.addActionListener(keys[24]);

        commaButton.setFont(new Font("Tahoma", 1, 14));
        commaButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnComma.text")); // NOI18N
        commaButton.addActionListener(keys[25]);

        pointButton.setFont(new Font("Tahoma", 1, 14));
        pointButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnPoint.text")); // NOI18N
        pointButton.addActionListener(keys[26]);

        xButton.setFont(new Font("Tahoma", 1, 14));
        xButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnX.text")); // NOI18N
        xButton.addActionListener(keys[27]);

        zButton.setFont(new Font("Tahoma", 1, 14));
        zButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnZ.text")); // NOI18N
        zButton.addActionListener(keys[28]);

        nButton.setFont(new Font("Tahoma", 1, 14));
        nButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnN.text")); // NOI18N
        nButton.addActionListener(keys[29]);

        vButton.setFont(new Font("Tahoma", 1, 14));
        vButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnV.text")); // NOI18N
        vButton.addActionListener(keys[30]);

        bButton.setFont(new Font("Tahoma", 1, 14));
        bButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnB.text")); // NOI18N
        bButton.addActionListener(keys[31]);

        cButton.setFont(new Font("Tahoma", 1, 14));
        cButton.setText(NbBundle.getMessage(KeyboardPanel.class, "KeyBoardPanel.btnC.text")); // NOI18N
        // keys[32] is the last index used, so keyListeners must return at least 33 listeners.
        cButton.addActionListener(keys[32]);

        // The GroupLayout is bound to this panel and installed as its layout. Every button must
        // appear in both the horizontal and the vertical group, or GroupLayout throws when the
        // panel is laid out.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a left column holds clear, caps lock, space and enter at a preferred width
        // of 93, followed by key columns. Each key has minimum DEFAULT_SIZE, preferred 47 and
        // maximum Short.MAX_VALUE, so keys start 47 wide and stretch to share extra width. The
        // column pairings match the vertical rows a–f, g–l, m–r, s–x, and y z point comma
        // backspace, where backspace prefers 100 and w uses its default width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(enterButton, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                    .addComponent(clearButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                    .addComponent(capsLockButton, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                    .addComponent(spaceButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(yButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pointButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(commaButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(aButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(gButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(hButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                            .addComponent(iButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                            .addComponent(dButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(mButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(nButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(sButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(oButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(uButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(eButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                            .addComponent(kButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                            .addComponent(lButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(qButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(wButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(xButton, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                    .addComponent(backspaceButton, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the left column stacks clear (preferred 40), caps lock (44), space (41) and
        // enter (default height). Beside it are five rows of keys, each a parallel group with
        // preferred height 34, separated by related gaps. A key moved to another row here must
        // also move to the matching column in the horizontal group, or the grid stops lining up.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(clearButton, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(capsLockButton, GroupLayout.DEFAULT_SIZE, 44, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spaceButton, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(enterButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(aButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(bButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(cButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(dButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(eButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(fButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(gButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(hButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(iButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(jButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(kButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(lButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(mButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(nButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(oButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(pButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(qButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(rButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(sButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(tButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(uButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(vButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(wButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(xButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(backspaceButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(yButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(zButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(pointButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addComponent(commaButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)))))
        );

        // Gives clear, caps lock and space one height, the largest of their preferred heights:
        // with 40, 44 and 41, all three take 44. Enter is not linked and keeps its own height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {capsLockButton, clearButton, spaceButton});

    }// </editor-fold>//GEN-END:initComponents

    void eButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_eButtonActionPerformed
        // Every letter handler has this same body. The character comes from evt, so the text typed
        // is always the label of the button that fired, whatever the handler's name.
        this.appendKey(evt);
    }//GEN-LAST:event_eButtonActionPerformed

    void qButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_qButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_qButtonActionPerformed

    void wButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_wButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_wButtonActionPerformed

    void rButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_rButtonActionPerformed

    void tButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_tButtonActionPerformed

    void yButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_yButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_yButtonActionPerformed

    void uButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_uButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_uButtonActionPerformed

    void iButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_iButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_iButtonActionPerformed

    void oButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_oButtonActionPerformed

    /**
     * Clear empties the text but leaves capsLock as it was.
     */
    void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnClearActionPerformed
        // delete(0, length) on an empty buffer removes nothing and throws nothing, so pressing
        // clear twice in a row is harmless.
        buffer.delete(0, buffer.length());
        // Unlike backspace, clear calls the listener even when the buffer was already empty,
        // sending an empty string.
        listener.setText( buffer.toString() );
    }//GEN-LAST:event_btnClearActionPerformed

    void cButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_cButtonActionPerformed

    void vButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_vButtonActionPerformed

    void bButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_bButtonActionPerformed

    void nButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_nButtonActionPerformed

    void mButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_mButtonActionPerformed

    void backspaceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_backspaceButtonActionPerformed
        // Removes only the last character. For example, buffer "abc" has length 3, and delete(2,
        // 3) leaves "ab".
        int length = buffer.length();
        // With an empty buffer, delete(-1, 0) would throw StringIndexOutOfBoundsException. This
        // guard makes backspace with nothing typed do nothing, and the listener is not called.
        if (length > 0) {
            buffer.delete(length - 1, length);
            listener.setText( buffer.toString() );
        }
    }//GEN-LAST:event_backspaceButtonActionPerformed

    void spaceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_spaceButtonActionPerformed
        // Appends a literal blank regardless of capsLock, then sends the buffer to the listener
        // like every other edit.
        buffer.append(" ");
        listener.setText( buffer.toString() );
    }//GEN-LAST:event_spaceButtonActionPerformed

    void xButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_xButtonActionPerformed
        this.appendKey(evt);
    }//GEN-LAST:event_xButtonActionPerformed

    void jButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_jButtonActionPerformed

    void kButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_kButtonActionPerformed

    void lButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_lButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_lButtonActionPerformed

    void sButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_sButtonActionPerformed

    void pButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_pButtonActionPerformed

    void dButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_dButtonActionPerformed

    void fButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_fButtonActionPerformed

    void hButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_hButtonActionPerformed

    void gButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_gButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_gButtonActionPerformed

    void aButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_aButtonActionPerformed

    void zButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_zButtonActionPerformed

    void capsLockButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_capsLockButtonActionPerformed
        // Only flips the flag. The caps-lock button's label and look stay the same, and nothing is
        // sent to the listener, so the mode can be seen only in what later keys type.
        capsLock = !capsLock;
    }//GEN-LAST:event_capsLockButtonActionPerformed

    /**
     * Comma goes through appendKey like a letter, so the caps-lock case conversion is applied to
     * its label too; characters without case come through unchanged.
     */
    void commaButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_commaButtonActionPerformed
         this.appendKey(evt);
    }//GEN-LAST:event_commaButtonActionPerformed

    /**
     * Hands the selected row over according to the dialog's search type, then closes the dialog.
     */
    void enterButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enterButtonActionPerformed
        // With no row selected, this shows a message and returns before dispose, so the dialog
        // stays open for the user to choose a row.
        if (dialog.getResultTable().getSelectedRowIndex() == -1) {
            MessageUtil.showMessage(this, "Please Select  a Row First");
            return;
        }
        // Each branch repeats the null check and compares the trimmed type exactly and
        // case-sensitively, so " SEARCH_ITEM " matches but "search_item" does not. A null or
        // unmatched type enters no branch, and the dialog is still disposed with nothing handed
        // over.
        if (dialog.getSearchType() != null && dialog.getSearchType().trim().equals("SEARCH_ITEM")) {
            // Element 0 of the selected row is cast to the message type this search type implies;
            // if the table holds a different type for this search, the cast throws and the dialog
            // is not disposed.
            // The search dialog lists items as ItemMaster rows.
            com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) dialog.getResultTable().getSelectedRowData().elementAt(0);
            // Passes the item id, with two zero long arguments, to the instance returned by
            // SalesTopComponent.findInstance.
            SalesTopComponent.findInstance().setSaleDetailsForItemId(item.getId(), 0L, 0L);
        } else if (dialog.getSearchType() != null && dialog.getSearchType().trim().equals("SEARCH_ITEM_KOT")) {
            // In this branch element 0 is read as an ItemMessage, not as the ItemMaster used by
            // the plain item search.
            ItemMessage item = (ItemMessage) dialog.getResultTable().getSelectedRowData().elementAt(0);
            // This branch does not update the sales view directly. It builds a request and sends
            // it through the ClientMessenger singleton.
            KotMessage kot = new KotMessage();
            kot.setItemId(item.getItemId());
            // The message key and the command are both set to the search type string, and the
            // module name to REST.
            kot.setMsg_key("SEARCH_ITEM_KOT");
            kot.setCommand("SEARCH_ITEM_KOT");
            kot.setModuleName("REST");
            ClientMessenger.getInstance().send(kot);
        } else if (dialog.getSearchType() != null && dialog.getSearchType().trim().equals("SEARCH_LEDGER")) {
            // The search dialog lists ledgers as Account2 rows (they were read as LedgerMessage).
            com.as.common.messages.Account2 ledger = (com.as.common.messages.Account2) dialog.getResultTable().getSelectedRowData().elementAt(0);
            // Only the ledger id is passed on.
            SalesTopComponent.findInstance().setLedgerForLedgerButton(ledger.getId());
        } else if (dialog.getSearchType() != null && dialog.getSearchType().trim().equals("SEARCH_JOBWORKER")) {
            // The search dialog lists job workers as the ledgers they stand for.
            com.as.common.messages.Account2 ledger = (com.as.common.messages.Account2) dialog.getResultTable().getSelectedRowData().elementAt(0);
            // The same kind of Account2 id that SEARCH_LEDGER passes to setLedgerForLedgerButton
            // goes to setStewardId here.
            SalesTopComponent.findInstance().setStewardId(ledger.getId());
        } else if (dialog.getSearchType() != null && (dialog.getSearchType().trim().equals("SEARCH_JOBWORKER_STEWARD")
                || dialog.getSearchType().trim().equals("SEARCH_TABLE"))) {
            // These two types share the LedgerMessage cast and the outgoing ItemMessage. Only the
            // field filled and the message key differ.
            LedgerMessage ledger = (LedgerMessage) dialog.getResultTable().getSelectedRowData().elementAt(0);
            ItemMessage item = new ItemMessage();
            // The type is trimmed again here, so this inner choice agrees with the outer test when
            // the value has padding.
            if (dialog.getSearchType().trim().equals("SEARCH_TABLE")) {
                // For a table search, the ledger's name, not its id, is sent as the table name.
                item.setTableName(ledger.getLedgerName());
                item.setMsg_key("SEARCH_TABLE");
            } else {
                // For the steward search, the ledger id is sent in the item id field.
                item.setItemId(ledger.getLedgerId());
                item.setMsg_key("SEARCH_JOBWORKER_STEWARD");
            }
            // Both variants get module REST before sending.
            item.setModuleName("REST");
            ClientMessenger.getInstance().send(item);
        } else if (dialog.getSearchType() != null && (dialog.getSearchType().trim().equals("SALE_BOOK") || dialog.getSearchType().trim().equals("AGENTS"))) {
            // SALE_BOOK and AGENTS rows are read as LedgerMessage, and the ledger id becomes the
            // reference.
            LedgerMessage ledger = (LedgerMessage) dialog.getResultTable().getSelectedRowData().elementAt(0);
            OrderInfoMessage info = new OrderInfoMessage();
            // The info type is the search type as returned, without trimming, so any padding in
            // the string reaches setAvblOrdersInfo unchanged.
            info.setInfoType(dialog.getSearchType());
            info.setReferenceId(ledger.getLedgerId());
            // This branch and the two below all end in setAvblOrdersInfo. They differ only in the
            // type cast and in which id becomes the reference.
            SalesTopComponent.findInstance().setAvblOrdersInfo(info);
        } else if (dialog.getSearchType() != null && (dialog.getSearchType().trim().equals("Tax-1") || dialog.getSearchType().trim().equals("Tax-2"))) {
            // Tax-1 and Tax-2 rows are TaxDetail values, and their tax id becomes the reference.
            TaxDetail tax = (TaxDetail) dialog.getResultTable().getSelectedRowData().elementAt(0);
            OrderInfoMessage info = new OrderInfoMessage();
            info.setInfoType(dialog.getSearchType());
            info.setReferenceId(tax.getTaxId());
            SalesTopComponent.findInstance().setAvblOrdersInfo(info);
        } else if (dialog.getSearchType() != null && dialog.getSearchType().trim().equals("CONTACT_PERSON")) {
            // Contact rows supply their contact person id as the reference.
            ContactPersonMessage contact = (ContactPersonMessage) dialog.getResultTable().getSelectedRowData().elementAt(0);
            OrderInfoMessage info = new OrderInfoMessage();
            info.setInfoType(dialog.getSearchType());
            info.setReferenceId(contact.getContactPersonId());
            SalesTopComponent.findInstance().setAvblOrdersInfo(info);
        }
        // Runs after any matched branch and also when no branch matched. It is skipped only by the
        // early return for no selection, or when a cast or call above throws.
        dialog.dispose();
    }//GEN-LAST:event_enterButtonActionPerformed

    void pointButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pointButtonActionPerformed
         // Point types its label through appendKey, cased the same way as the letters.
         this.appendKey(evt);
    }//GEN-LAST:event_pointButtonActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton aButton;
    /**
     * The button fields are assigned only in initComponents and used by its layout code; each
     * shows its bundle label as its text.
     */
    private javax.swing.JButton backspaceButton;
    private javax.swing.JButton bButton;
    private javax.swing.JButton cButton;
    private javax.swing.JButton capsLockButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JButton commaButton;
    private javax.swing.JButton dButton;
    private javax.swing.JButton eButton;
    /**
     * Enter sits at the bottom of the left column and is the only control key left out of the
     * linked-height group.
     */
    private javax.swing.JButton enterButton;
    private javax.swing.JButton fButton;
    private javax.swing.JButton gButton;
    private javax.swing.JButton hButton;
    private javax.swing.JButton iButton;
    private javax.swing.JButton jButton;
    private javax.swing.JButton kButton;
    private javax.swing.JButton lButton;
    private javax.swing.JButton mButton;
    private javax.swing.JButton nButton;
    private javax.swing.JButton oButton;
    private javax.swing.JButton pButton;
    private javax.swing.JButton pointButton;
    private javax.swing.JButton qButton;
    private javax.swing.JButton rButton;
    private javax.swing.JButton sButton;
    /**
     * Space sits in the left column between caps lock and enter, not in the letter grid.
     */
    private javax.swing.JButton spaceButton;
    private javax.swing.JButton tButton;
    private javax.swing.JButton uButton;
    private javax.swing.JButton vButton;
    private javax.swing.JButton wButton;
    private javax.swing.JButton xButton;
    private javax.swing.JButton yButton;
    private javax.swing.JButton zButton;
    // End of variables declaration//GEN-END:variables
}
