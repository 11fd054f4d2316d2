/*
 * Shows one labelled selection box with Submit and Cancel buttons, and leaves every decision to
 * the InfoHandler given to the constructor. Submit by click or Ctrl+S calls onSubmit, and Ctrl+S
 * first moves focus to the Submit button. Cancel by click or Ctrl+W asks for confirmation and
 * closes only on a result of 0, while the window's close box calls dismiss with no question. Every
 * close path disposes the dialog before it calls onClose. The dialog keeps no result of its own;
 * the chosen value stays in the box returned by getInfoSelector.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.InfoHandler;

/**
 * A single-selector dialog that hands its actions to its InfoHandler. The listener classes reach into
 * its package-visible fields.
 */
public final class InfoDialog
    extends JDialog
{
    /**
     * Taken from the AppContext singleton. Both cancel listeners use its main frame as the parent
     * of the confirmation prompt.
     */
    AppContext context = AppContext.getInstance();
    /**
     * Set once in the constructor and never null-checked, so a null handler fails on the first
     * action that reaches it.
     */
    InfoHandler callback;

    public InfoDialog( InfoHandler callback) {
    	// The dialog is owned by the main frame that AppContext supplies.
    	super( AppContext.getInstance().getMainFrame() );
    	this.callback = callback;

        // Must run first, because the key bindings below are registered on components that this
        // call creates.
        initComponents();
        setTitle( "Selector Dialog : www.ledgerbook.example");

        // Registered with WHEN_IN_FOCUSED_WINDOW, so Ctrl+S fires whichever component in this
        // dialog has focus.
        KeyStroke submitStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
 	   	InfoSubmitKeyListener submitListener = new InfoSubmitKeyListener(this);
 	   	submitButton.registerKeyboardAction(submitListener, submitStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

 	   	// Ctrl+W goes through the same confirmation question as a click on Cancel.
 	   	KeyStroke cancelStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
 	   	InfoCancelKeyListener cancelListener = new InfoCancelKeyListener( this);
 	   	cancelButton.registerKeyboardAction(cancelListener, cancelStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
 	   	infoSelector.requestFocus();
 	   	// The extra button stays in the layout but is hidden; under GroupLayout's default handling
 	   	// of visibility, an invisible component takes no space.
 	   	hiddenButton.setVisible(false);
    }

    private SelectionBox infoSelector;
    private JLabel accountLabel;
    private JButton cancelButton;
    /**
     * Package-visible, unlike the other components, because InfoSubmitKeyListener focuses it.
     */
    JButton submitButton;
	private JPanel selectorPanel;
	private JButton hiddenButton;
	private JButton placeholderButton;

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        placeholderButton = new javax.swing.JButton();
        selectorPanel = new javax.swing.JPanel();
        infoSelector = new com.as.client.asui.common.SelectionBox();
        accountLabel = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        hiddenButton = new javax.swing.JButton();

        placeholderButton.setText("jButton1");

        // Closing the window does nothing by itself, so InfoDialogCloseListener decides what
        // happens, via dismiss.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new InfoDialogCloseListener(this));

        // Gives the panel a titled border in bold 14-point Tahoma; setPanelTitle can replace it
        // later.
        selectorPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "InfoSelectorOneDialog", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        accountLabel.setText("Account");

        submitButton.setText("Submit");
        // A mouse click submits directly, without the focus change that the Ctrl+S binding makes.
        submitButton.addActionListener(new InfoSubmitListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new InfoCancelListener(this));

        // The hidden button's listener ignores every event it gets.
        hiddenButton.addActionListener(new InfoNoOpListener(this));

        javax.swing.GroupLayout selectorPanelLayout = new javax.swing.GroupLayout(selectorPanel);
        selectorPanel.setLayout(selectorPanelLayout);
        // Horizontally, the label comes first, then a column with the selector above the Submit
        // and Cancel row, then the 32-pixel hidden button. The selector starts at 170 pixels and
        // can stretch.
        selectorPanelLayout.setHorizontalGroup(
            selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(selectorPanelLayout.createSequentialGroup()
                .addComponent(accountLabel)
                .addGap(18, 18, 18)
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(selectorPanelLayout.createSequentialGroup()
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(infoSelector, javax.swing.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(hiddenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, the label, the selector and the hidden button are centred on one row. A
        // 13-pixel gap follows, then Submit and Cancel, aligned on their text baseline.
        selectorPanelLayout.setVerticalGroup(
            selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(selectorPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(accountLabel)
                    .addComponent(infoSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hiddenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(selectorPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The panel fills the content pane, with a default height of 115 pixels that can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(selectorPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
        );

        // Sizes the dialog to the preferred sizes of the layout above.
        pack();
    }

	public final SelectionBox getInfoSelector() 
	{
		return infoSelector;
	}

	public final JLabel getAccountLabel() 
	{
		return accountLabel;
	}

	public final JPanel getSelectorPanel() 
	{
		return selectorPanel;
	}

	public final JButton getHiddenButton() 
	{
		return hiddenButton;
	}

	/**
	 * Closes without asking. It disposes first and then notifies the handler, in the same order
	 * the cancel listeners use.
	 */
	public final void dismiss()
	{
		dispose();
		callback.onClose();
	}

	public final 
	void setPanelTitle(String title) 
	{
		// Replaces the whole border with one that AppContext builds from the given text.
		selectorPanel.setBorder(AppContext.getInstance().createTitledBorder( title));
	}
}
