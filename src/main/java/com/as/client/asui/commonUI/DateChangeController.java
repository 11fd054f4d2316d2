/*
 * Drives a dialog for changing the expiry date, manufacturing date and batch of a set of Charge
 * records. Getting a controller builds and shows the dialog at once. The caller then supplies the
 * records with setDetails, optionally calls setModified, and calls configureForm with the action
 * code. On submit for the PURMFGDATE code the batch must be non-empty; the two dates and the batch
 * are written into every record, the same vector goes to the open PurchaseTopComponent, and the
 * dialog closes. onClose releases the static instance.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.Charge;
import com.as.interfaces.InfoSelectorCallback;
import com.as.lib.utility.CollectionUtil;

import java.util.Vector;

import javax.swing.SwingUtilities;

public final class DateChangeController implements InfoSelectorCallback {

    /**
     * The Charge records being edited; onSubmit changes them in place and passes on this same
     * vector.
     */
    private Vector details;
    private final AppContext context;
    /**
     * Action code from configureForm; while it is null onSubmit does nothing.
     */
    private String currentAction;
    private final NumberUtil util;
    private static DateChangeController instance = null;
    private final InfoSelectorThreeTxtDialog form;
    /**
     * Picks the tag that onSubmit sends with the records.
     */
    private boolean modified = false;

    /*
     * Creates a new controller, replacing any previous instance
     */
    public static DateChangeController getInstance() {

        // Because the field is cleared first, the null check always passes, so each call
        // constructs a controller and shows a new dialog.
        instance = null;

        if (instance == null) {

            instance = new  DateChangeController(AppContext.getInstance());

        }

        return instance;

    }

    /*
     * Creates the controller and shows its dialog
     */
    private DateChangeController(AppContext context) {

        new FieldValidator();

        this.details = new Vector();

        this.context = context;

        this.util = this.context.getNumberUtil();

        this.form = context.getDialogFactory().getInfoSelectorDialog(this);

        // Centred from the size the factory gave the form; configureForm later resizes and packs
        // it, so the final size can differ from the one used here.
        this.form.setLocation(WindowPlacement.centeredLocation(this.form.getSize()));

        this.form.setVisible(true);

    }

    /*
     * Save action
     */
    @Override
    public final void onSubmit() {

        if (this.currentAction != null) {

            // The code is trimmed before comparing, so " PURMFGDATE " also matches; any other code
            // leaves the dialog open and unchanged.
            if (this.currentAction.trim().equals("PURMFGDATE")) {
                
                // Only emptiness is checked, so a batch made only of spaces is accepted.
                if(this.form.getQtyField().getText().length() == 0){
                
                    MessageDialogs.showError(this.form, "Please enter valid Batch");
                    
                    this.form.getQtyField().requestFocus();
                    
                    this.form.getQtyField().selectAll();
                    
                    return;
                    
                }
                
                // Every record gets the same values: expiry from the first date input and
                // manufacturing from the second, the same pairing configureForm uses when it
                // prefills them.
                CollectionUtil.typedList(this.details, Charge.class).forEach(charge -> {
                    
                    charge.setManufacturingDate(NumberUtil.convertDate(this.form
                            .getSecondInput()
                            .getDate()));
                    
                    charge.setExpiryDate(NumberUtil.convertDate(this.form
                            .getFirstInput()
                            .getDate()));
                    
                    charge.setBatch(this.form.getQtyField().getText());
                    
                });

                final PurchaseTopComponent component = PurchaseTopComponent.findInstance();

                if (component != null) {

                    // modified false sends the tag "mod_expandmfg" and true sends "expandmfg"; if
                    // no PurchaseTopComponent is found, the edits stay only in the Charge objects
                    // and the dialog still closes.
                    if (!modified) {

                        component.setDetailsInfo(this.details, "mod_expandmfg");

                    } else {

                        component.setDetailsInfo(this.details, "expandmfg");

                    }

                }

                this.form.closeDialog();

            }

        }
    }

    /*
     * Releases the current instance when the dialog goes away
     */
    @Override
    public final void onClose() {

        DateChangeController.instance = null;

    }

    @Override
    public final void onSecondLookupAction() {
        //do nothing
    }

    @Override
    public final void onIncludeChanged() {
        //do nothing
    }

    @Override
    public final void onFirstLookupAction() {
        //do nothing
    }

    /*
     * Configure the window
     */
    public final void configureForm(String code) {

        // Call setDetails first: the PURMFGDATE branch prefills from details.elementAt(0), which
        // throws on an empty vector, and the constructor leaves details empty.
        this.currentAction = code;

        this.form.resetForm();

        this.form.requestFocus();

        this.form.getFirstInput()
                .editor.requestFocus();

        // Other codes only reset and focus the form, without relabelling it or loading any record.
        if (code.trim().equals("PURMFGDATE")) {

            this.form.getLabel2().setText("Expiry Date");

            this.form.getLabel3().setText("Manufacturing Date");

            this.form.getQtyLabel().setText("Batch");

            this.form.getQtyField().setVisible(true);

            this.form.getLabel4().setVisible(false);

            this.form.getLabel5().setVisible(false);

            this.form.getLabel6().setVisible(false);

            this.form.getFirstLookup().setVisible(false);

            this.form.getSecondLookup().setVisible(false);

            this.form.getThirdLookup().setVisible(false);

            form.getIncludeCheckBox().setVisible(false);

            form.setTitle("Date Change");

            form.getQtyField().setText("");

            // The size taken from the content panel is temporary; pack at the end of this branch
            // sets the final size from the preferred sizes.
            form.setSize(form.getContentPanel().getSize());

            if (this.details != null) {

                final Charge charge = (Charge) this.details.elementAt(0);

                form.getQtyField().setText(charge.getBatch());

                this.form.getFirstInput().setDate(charge.getExpiryDate());

                this.form.getSecondInput().setDate(charge.getManufacturingDate());

            }

            // Focus is requested before pack, and focusEntryField also queues a second request
            // that runs after pack.
            this.focusEntryField();

            this.form.pack();

        }

    }

    /*
     * Update the details
     */
    public final void setDetails(Vector details) {

        // Keeps the caller's vector by reference, not a copy.
        this.details = details;

    }

    /*
     * Set the modified variable
     */
    public final void setModified(boolean modified) {

        this.modified = modified;

    }

    /*
     * Put the focus on the first field
     */
    public final void focusEntryField() {

        // Focus is asked for now and again after the pending events run, so a focus change queued
        // while the dialog is shown or packed still leaves the first date input focused.
        this.form.getFirstInput().requestFocus();

        SwingUtilities.invokeLater(
                ()
                -> this.form.getFirstInput().requestFocus()
        );

    }
    
}
