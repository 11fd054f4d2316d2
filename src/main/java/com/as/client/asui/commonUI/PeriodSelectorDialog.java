/*
 * Builds a fixed-size form for a date range, account, item, type, style and name, with an amount
 * field and a checkbox, and hands every user action to the PeriodCallback. Changes on the account,
 * item and style selectors, and clicks on the checkbox, call matching callback methods through
 * listener classes that read the package-visible callback field. Submit by click or Ctrl+S only
 * calls onSubmit; the entered values stay in the components the getters return. Cancel by click or
 * Ctrl+W asks first, while the window's close box closes at once. resetForm restores labels,
 * visibility and active state for reuse.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.PeriodCallback;

public final class PeriodSelectorDialog
    extends JDialog
{
    /**
     * Starts as null and is then set in the constructor body. The field initialiser runs before
     * that body, so it does not undo the assignment.
     */
    private AppContext context = null;
	
	/**
	 * Final and package-visible: the listener classes call it directly, and it cannot be swapped
	 * after construction.
	 */
	final PeriodCallback callback;

    public PeriodSelectorDialog(PeriodCallback callback) {
    	// The dialog is owned by the main frame from AppContext.
    	super( AppContext.getInstance().getMainFrame() );
    	this.callback = callback;
        context = AppContext.getInstance();
               
        // Must run before the key bindings and the date set below, because it creates the
        // components they use.
        initComponents();
        setTitle( "Selector Dialog : www.ledgerbook.example");

        KeyStroke submitStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
 	   // Ctrl+S moves focus to Submit first, then takes the same submit path as a click.
 	   ActionListener submitListener = event -> {
 		   submitButton.requestFocus();
 		   submit(); 
 	   };
 	   // WHEN_IN_FOCUSED_WINDOW makes the binding fire from any focused component in the dialog.
 	   submitButton.registerKeyboardAction(submitListener, submitStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

 	   KeyStroke cancelStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
 	   // Ctrl+W asks the same confirmation question as the Cancel button.
 	   ActionListener cancelListener = event -> {
 		   confirmCancel(); 
 	   };
 	   cancelButton.registerKeyboardAction(cancelListener, cancelStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
 	   // The start date comes from AppContext's current period; toDate is left as DateControl
 	   // creates it.
 	   fromDate.setDate( context.getPeriod().getStartDate());
 	   accountSelector.requestFocus();
 	   // The name row starts hidden. resetForm later shows nameLabel again but only reactivates
 	   // nameSelector, without changing its visibility.
 	   nameSelector.setVisible(false);
 	   nameLabel.setVisible(false);
    }

    private JPanel selectorPanel;
    private JLabel titleLabel;
    private JLabel fromDateLabel;
    private JLabel toDateLabel;
    private DateControl fromDate;
    private DateControl toDate;
    private JLabel accountLabel;
    private SelectionBox accountSelector;
    private JLabel typeLabel;
    private JLabel styleLabel;
    private SelectionBox typeSelector;
    private SelectionBox styleSelector;
    private JButton submitButton;
    private JButton cancelButton;
    private JTextField amountField;
    private JLabel itemLabel;
    private JCheckBox toggleBox;
	private JLabel statusLabel;
	private SelectionBox itemSelector;
	private SelectionBox nameSelector;
	private JLabel nameLabel;

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        selectorPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        fromDateLabel = new javax.swing.JLabel();
        toDateLabel = new javax.swing.JLabel();
        accountLabel = new javax.swing.JLabel();
        typeLabel = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        toggleBox = new javax.swing.JCheckBox();
        accountSelector = new com.as.client.asui.common.SelectionBox();
        typeSelector = new com.as.client.asui.common.SelectionBox();
        itemSelector = new SelectionBox();
        styleSelector = new com.as.client.asui.common.SelectionBox();
        itemLabel = new javax.swing.JLabel();
        styleLabel = new javax.swing.JLabel();
        fromDate = new com.as.client.asui.common.DateControl();
        toDate = new com.as.client.asui.common.DateControl();
        amountField = new javax.swing.JTextField();
        statusLabel = new javax.swing.JLabel();
        nameSelector = new com.as.client.asui.common.SelectionBox();
        nameLabel = new javax.swing.JLabel();

        // Closing is left to PeriodDialogCloseListener, which closes without asking for
        // confirmation.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Not resizable, so the pixel sizes in the layout below fix the dialog's size after pack.
        setResizable(false);
        addWindowListener(new PeriodDialogCloseListener(this));

        // Gives the panel a titled border in bold 14-point Tahoma.
        selectorPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Selector Dialog", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        // Starts with a placeholder text; resetForm later replaces it with a different one.
        titleLabel.setText("Select period for <>");

        fromDateLabel.setText("From Date");

        toDateLabel.setText("To Date");

        accountLabel.setText("Account");

        typeLabel.setText("Type");

        submitButton.setText("Submit");
        submitButton.addActionListener(new PeriodSubmitListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new PeriodCancelListener(this));

        toggleBox.setText("jCheckBox1");
        toggleBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        toggleBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        toggleBox.addActionListener(new PeriodCheckBoxListener(this));

        // Only the account, item and style selectors report changes; typeSelector and nameSelector
        // get no listener here.
        accountSelector.addSelectionListener(new FirstSelectorListener(this));

        itemSelector.addSelectionListener(new SecondSelectorListener(this));

        styleSelector.addSelectionListener( new ThirdSelectorListener(this));

        itemLabel.setText("Item");

        styleLabel.setText("Style");

        // The amount starts as the text 0.00 and is plain text; this class never parses or checks
        // it.
        amountField.setText("0.00");

        nameLabel.setText("Name");

        javax.swing.GroupLayout selectorPanelLayout = new javax.swing.GroupLayout(selectorPanel);
        selectorPanel.setLayout(selectorPanelLayout);
        // Horizontally, the first label column (status, type, account) is at least 53 pixels wide.
        // Next come fromDate with the account and type selectors fixed at 146 pixels, then the
        // to-date, item and style labels and their fields. Below them, right-aligned, the
        // checkbox, name label and name selector row and the 339-pixel amount field share one
        // column with a 27-pixel right gap. Submit and Cancel sit 22 pixels apart. The from-date
        // label and the 301-pixel title share the left edge.
        selectorPanelLayout.setHorizontalGroup(
            selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(selectorPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(selectorPanelLayout.createSequentialGroup()
                        .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(statusLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 53, Short.MAX_VALUE)
                            .addComponent(typeLabel)
                            .addComponent(accountLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 53, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(selectorPanelLayout.createSequentialGroup()
                                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(fromDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(accountSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(typeSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(itemLabel)
                                    .addComponent(styleLabel)
                                    .addComponent(toDateLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(toDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(itemSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(styleSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, selectorPanelLayout.createSequentialGroup()
                                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 339, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(selectorPanelLayout.createSequentialGroup()
                                        .addComponent(toggleBox)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(nameLabel)
                                        .addGap(18, 18, 18)
                                        .addComponent(nameSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(27, 27, 27))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, selectorPanelLayout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addGap(22, 22, 22)
                                .addComponent(cancelButton)
                                .addGap(8, 8, 8))))
                    .addGroup(selectorPanelLayout.createSequentialGroup()
                        .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(fromDateLabel)
                            .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 301, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the title comes first, then an unrelated gap. Rows centred on the from and
        // to dates, the account and item, and the type and style follow, then the name and
        // checkbox row, the amount field, and Submit beside a 23-pixel Cancel. statusLabel sits
        // outside this sequence, 149 pixels down and 20 pixels tall, so it lines up with no
        // particular row.
        selectorPanelLayout.setVerticalGroup(
            selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(selectorPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fromDateLabel)
                    .addComponent(fromDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toDateLabel)
                    .addComponent(toDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(accountLabel)
                    .addComponent(accountSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemLabel)
                    .addComponent(itemSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel)
                    .addComponent(typeSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(styleLabel)
                    .addComponent(styleSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(toggleBox)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(selectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(submitButton))
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(selectorPanelLayout.createSequentialGroup()
                .addGap(149, 149, 149)
                .addComponent(statusLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel keeps its preferred width, but its height may grow to fill the content pane.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(selectorPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(selectorPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

	/**
	 * Each getter returns the live component, so callers read and reconfigure the form through
	 * them; nothing is copied or validated here.
	 */
	public final JLabel getTitleLabel() {
		return titleLabel;
	}

	public final DateControl getFromDate() {
		return fromDate;
	}

	public final DateControl getToDate() {
		return toDate;
	}

	public final SelectionBox getAccountSelector() {
		return accountSelector;
	}

	public final SelectionBox getItemSelector() {
		return itemSelector;
	}

	public final SelectionBox getTypeSelector() {
		return typeSelector;
	}

	public final SelectionBox getStyleSelector() {
		return styleSelector;
	}

	public final SelectionBox getNameSelector() {
		return nameSelector;
	}
	
	public final JTextField getAmountField() {
		return amountField;
	}

	public final JCheckBox getToggleBox() {
		return toggleBox;
	}

	public final JLabel getItemLabel() {
		return itemLabel;
	}

	public final JLabel getFromDateLabel() {
		return fromDateLabel;
	}

	public final JLabel getToDateLabel() {
		return toDateLabel;
	}

	public final JLabel getAccountLabel() {
		return accountLabel;
	}

	public final JLabel getTypeLabel() {
		return typeLabel;
	}

	public final JLabel getStyleLabel() {
		return styleLabel;
	}

	public final JLabel getStatusLabel() {
		return statusLabel;
	}

	public final JLabel getNameLabel() {
		return nameLabel;
	}

	public final JPanel getSelectorPanel() {
		return selectorPanel;
	}

	/**
	 * Public close without a question. It disposes before calling onClose, in the same order
	 * confirmCancel uses.
	 */
	public final void dismiss()
	{
		dispose();
		callback.onClose();
	}
	
    /**
     * Shared by PeriodCancelListener and the Ctrl+W binding. The question is shown over the main
     * frame, and only a result of 0 closes the form; any other result leaves it open with nothing
     * changed.
     */
    final void confirmCancel() 
    {
        int selectedOption = 
                MessageDialogs.askConfirmation( 
                context.getMainFrame(), 
                         "Do you want to Close this form. ", "Cancel");
        if ( selectedOption == 0) {
			dispose();
			callback.onClose();
        }
    }

    /**
     * The single submit path for the button and Ctrl+S. It passes no values and does not close the
     * dialog itself.
     */
    final void submit() 
    {
		callback.onSubmit();
    }

    /**
     * Resets the form for reuse.
     */
    public final void resetForm() {
        // Makes visible every label, both dates, the four selectors other than the name selector,
        // the amount field, the checkbox and the title. statusLabel and nameSelector keep whatever
        // visibility they had.
        toggleBox.setVisible( true);
        itemLabel.setVisible( true);
        fromDateLabel.setVisible( true);
        toDateLabel.setVisible( true);
        accountLabel.setVisible( true);
        typeLabel.setVisible( true);
        styleLabel.setVisible( true);
        nameLabel.setVisible( true);

        accountSelector.setVisible( true);
        itemSelector.setVisible( true);
        typeSelector.setVisible( true);
        styleSelector.setVisible( true);
        amountField.setVisible( true);
        fromDate.setVisible( true);
        toDate.setVisible( true);
        titleLabel.setVisible( true);

        // Reactivates all five selectors, including nameSelector.
        accountSelector.setActive( true);
        itemSelector.setActive( true);
        typeSelector.setActive( true);
        styleSelector.setActive( true);
        nameSelector.setActive( true);

        // Restores the label texts. accountLabel becomes Accounts instead of the Account set at
        // creation, and statusLabel and nameLabel are emptied.
        itemLabel.setText( "Item");
        accountLabel.setText( "Accounts");
        typeLabel.setText( "Type");
        styleLabel.setText( "Style");
        statusLabel.setText( "");
        nameLabel.setText( "");
        titleLabel.setText( "Select Period for");

        // Only fromDate is made editable and enabled again; the state of toDate is left as it is.
        fromDate.setEditable( true);
        fromDate.setEnabled( true);
        // Asks focus for the text field inside fromDate, then asks focus for the dialog itself.
        fromDate.dateField.requestFocus();
        requestFocus();
    }
}
