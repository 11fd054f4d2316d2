/*
 * Shows a non-modal table of attribute values for one sale or purchase line and writes the edited
 * values back to that line. A caller gets the shared dialog from getInstance, which also shows it.
 * The caller then calls loadSaleLine or loadPurchaseLine to fill the attributes vector, which the
 * EntryTable reads and edits through this class's ReportInfo methods. Each row's entered value is
 * held in the DocumentLine's oldName. Submitting keeps only rows that have a value, stores them on
 * the line and passes the line to the purchase or sales screen. Submitting, a confirmed close and
 * a closed window all clear the static instance, so the next getInstance builds a fresh dialog.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Charge;
import com.as.common.LineItem;
import com.as.common.messages.AttributeDefinition;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class AttributeDialog extends javax.swing.JDialog implements ReportInfo {

    /**
     * Supplies the main frame that owns the dialog and the item map used to find an item's name
     * and group by item id.
     */
    private AppContext context = AppContext.getInstance();
    /**
     * Rows shown in the table. After a load this is the vector returned by the line's
     * getAttributes, with any merged default attributes appended to it.
     */
    private Vector<DocumentLine> attributes;
    /**
     * The value "PURCHASE" selects the purchase path on submit; null or any other value selects
     * the sale path.
     */
    private String transactionType;
    /**
     * Package-private so that DialogCloseListener2 can reset it to null when the window closes.
     */
    static AttributeDialog instance = null;
    /**
     * Set only by loadSaleLine and read by the sale path of submitAttributes.
     */
    private LineItem saleLine;
    /**
     * Set only by loadPurchaseLine and read by the purchase path of submitAttributes.
     */
    private Charge purchaseLine;
    /**
     * On a purchase submit, true sends MOD_BARCODE_LBH instead of BARCODE_LBH; in loadPurchaseLine
     * it also decides whether default attributes are merged in.
     */
    private boolean barcodeModified;

    /**
     * Builds the dialog lazily on first use; because the constructor shows it, the first call also
     * displays it. Later calls return the same dialog until submit, a confirmed close or
     * windowClosed sets instance back to null.
     */
    public static AttributeDialog getInstance(){
        if(instance == null){
            instance = new AttributeDialog();
        }
        return instance;
    }

    /**
     * Creates the dialog, shows it and binds Ctrl+S to submit and Ctrl+W to close.
     */
    public AttributeDialog() {
        // This JDialog constructor creates a non-modal dialog owned by the main frame, so
        // setVisible below returns at once and the caller can load a line afterwards.
        super(AppContext.getInstance().getMainFrame());
        initComponents();
        // Centering depends on the size set by pack at the end of initComponents, so it must come
        // after that call.
        setLocation(WindowPlacement.centerLocation(this.getSize()));
        setVisible(true);
        setTitle("Item Attributes Dialog");
        
        AbstractAction submitAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                submitButton.requestFocusInWindow();
                submitAttributes();
            }
        };
        final KeyStroke keyStrokeSubmit = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);

        // WHEN_IN_FOCUSED_WINDOW lets Ctrl+S fire wherever focus is inside the dialog, including
        // inside the table.
        submitButton.registerKeyboardAction(submitAction, keyStrokeSubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        AbstractAction closeAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                confirmClose();
            }
        };
        final KeyStroke keyStrokeClose = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);

        // Ctrl+W goes through the same confirmation as the Cancel button.
        cancelButton.registerKeyboardAction(closeAction, keyStrokeClose, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The table takes its column names, cell values and edit rules from this dialog.
        attributeTable.setReportInfo(this);
        
        // Because of DISPOSE_ON_CLOSE, closing from the title bar disposes the dialog without
        // asking for confirmation; this listener then clears the static instance.
        addWindowListener(new DialogCloseListener2());        
    }

    /**
     * Returns a new vector of only the rows whose oldName value is non-null and non-empty, in
     * table order. For example, rows valued "Red", "" and null give one row, "Red".
     */
    private Vector<DocumentLine> getNonEmptyAttributes(){
        return new Vector<DocumentLine>(attributes.stream()
                .filter(t -> {
                    if(t.getOldName() == null || t.getOldName().isEmpty()){
                        return false;
                    }else{
                        return true;
                    }
                })
                .collect(Collectors.toList()));
    }
    
    /**
     * Every row, empty ones included, is tagged with ITEM_MASTER_ATTRIBUTES before filtering. The
     * filtered vector holds the same row objects, so the kept rows carry the tag.
     */
    final void submitAttributes(){
        for(DocumentLine dl : attributes){
            dl.setMsg_key("ITEM_MASTER_ATTRIBUTES");
        }
        
        // setDetailsInfo takes a vector of Charge, so the single purchase line is wrapped in a
        // one-element vector. The message key depends on barcodeModified.
        if(transactionType != null && transactionType.equals("PURCHASE")){
            purchaseLine.setAttributes(getNonEmptyAttributes());

            Vector<Charge> details = new Vector<>();
            details.add(purchaseLine);
            if(barcodeModified){
                PurchaseTopComponent.findInstance().setDetailsInfo(details, "MOD_BARCODE_LBH");
            }else{
                PurchaseTopComponent.findInstance().setDetailsInfo(details, "BARCODE_LBH");
            }
            
        }else{
            // The sale path always sends BARCODE_LBH and also tags the sale line itself with the
            // attributes key.
            saleLine.setAttributes(getNonEmptyAttributes());
            saleLine.setMsg_key("ITEM_MASTER_ATTRIBUTES");
            SalesTopComponent.findInstance().setSaleDetails(saleLine, "BARCODE_LBH");
        }
        // After dispose, clearing instance makes the next getInstance build a new dialog instead
        // of returning this disposed one.
        this.dispose();
        instance = null;
    }

    final void confirmClose(){
        int answer;
        // Disposes only when askConfirmation returns 0. Any other answer leaves the dialog open
        // with its edits kept.
        if((answer = MessageDialogs.askConfirmation(this,"Do you want to Close this Dialog. ","Cancel"))==0){
            this.dispose();
            instance = null;
        }
    }
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        attributeTable = new com.as.client.asui.common.EntryTable();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();


        // Closing from the title bar disposes the dialog, which fires windowClosed for
        // DialogCloseListener2.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(AttributeDialog.class, "ItemAttributeDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 51, 204))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(AttributeDialog.class, "ItemAttributeDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(AttributeDialog.class, "ItemAttributeDialog.btncancel.text")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(titleLabel, org.openide.util.NbBundle.getMessage(AttributeDialog.class, "ItemAttributeDialog.jLabel1.text")); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(attributeTable, javax.swing.GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(attributeTable, javax.swing.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                )
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to its components' preferred sizes; the constructor then centers it
        // using that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        // Clicking the button and pressing Ctrl+S both end in submitAttributes.
        submitAttributes();
    }//GEN-LAST:event_submitButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        confirmClose();
        
    }//GEN-LAST:event_cancelButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.as.client.asui.common.EntryTable attributeTable;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton submitButton;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration//GEN-END:variables

    @Override
    public boolean showTotalForColumn(int column) {
        // Only column 0, the serial-number column, is marked for a total.
        if(column==0)
            return true;
        else
            return false;
    }

    @Override
    public String[] getColumnNames() {
        // The order of these names matches the column indexes handled in getValueAt and
        // setValueAt.
        return new String[]{"Sr No.","Attribute","Value"};
    }

    @Override
    public boolean isCellEditable(int row, int column){
        // Only the Value column can be edited; Sr No. and Attribute are read-only.
        if(column==2){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public int getVisibleColumnCount() {
        return 3;
    }

    @Override
    public Class getcolumnClass(int column) {
        // Indexed by column, so any column above 2 throws ArrayIndexOutOfBoundsException.
        return new Class[]{AmountCellRenderer.class,String.class,String.class}[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        DocumentLine attr = attributes.elementAt(row);
        // The row's attributeId selects its master attribute. Column 1 uses that attribute's
        // definitionId to find the definition name.
        DocumentLine itemAttr = (DocumentLine) AppState.getInstance().getAttributeMap().get(attr.getAttributeId());
        switch (column){
            // Serial numbers start at 1, so row 0 shows 1.
            case 0 : return row+1;
            case 1 :
                // A definitionId of 0 or less has no definition to look up, so the name cell is
                // shown empty.
                if(itemAttr.getDefinitionId() > 0) {
                    return ((AttributeDefinition) AppState.getInstance().getAttributeDefinitionMap().get(itemAttr.getDefinitionId())).getName();
                } else{
                    return "";
                }
            // oldName holds the value the user entered for this attribute.
            case 2 : return attr.getOldName();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        // Only edits in the Value column are stored. A null value leaves the row unchanged, but
        // the table is still reloaded from attributes.
        if(column == 2){
            if(aValue != null){
                DocumentLine itemAttr = attributes.elementAt(row);
                itemAttr.setOldName(aValue.toString());
            }
            attributeTable.setData(attributes);
        }
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Must be called after getInstance and before submitting, since submitAttributes reads
     * saleLine and the attributes built here.
     */
    public final void loadSaleLine(LineItem saleLine, String transactionType, boolean barcodeModified) {
        this.saleLine = saleLine;
        this.transactionType = transactionType;
        this.barcodeModified = barcodeModified;
        
        ItemMaster im = (ItemMaster) context.getItemMap().get(saleLine.getItemId());
        // The dialog title names the item found by the line's item id.
        titleLabel.setText("Attribute for Item " + im.getName());
        
        if (attributes == null) {
            attributes = new Vector<>();
        } else {
            attributes.clear();
        }
        // item-specific attributes first, falling back to the item's group attributes
        Vector<DocumentLine> assignedUdf = WindowPlacement.copyVector((Vector) AppState.getInstance().getItemAttributeMap().get(Long.valueOf(saleLine.getItemId())));
        // If the item has no attributes of its own, the defaults come from its group, looked up by
        // the item's group id.
        if (assignedUdf == null || assignedUdf.isEmpty()) {
            im = (ItemMaster) context.getItemMap().get(saleLine.getItemId());
            assignedUdf = WindowPlacement.copyVector((Vector) AppState.getInstance().getGroupAttributeMap().get(Long.valueOf(im.getGroupId())));
        }
        // The rows shown become the line's own attributes, and the remaining defaults are appended
        // to them below.
        attributes = saleLine.getAttributes();
        
        // drop defaults whose definition is already set on the line
        for(DocumentLine uline: attributes){
            DocumentLine am = (DocumentLine)AppState.getInstance().getAttributeMap().get(uline.getAttributeId());
            Iterator<DocumentLine> it = assignedUdf.iterator();
            while(it.hasNext()) {
                DocumentLine line = it.next();
                // Defaults are matched by definition, not by attribute id. For example, if the
                // line holds an attribute of definition 5 and the defaults have definitions 5 and
                // 7, only the definition 7 default is left to append.
                if (am.getDefinitionId() == line.getDefinitionId()) {
                    it.remove();
                }
            }
             
        }
        // The line's existing rows come first, followed by the unmatched defaults, which start
        // with empty values.
        attributes.addAll(assignedUdf);

        attributeTable.setData(attributes);
    }       
    
    /**
     * Works like loadSaleLine when barcodeModified is true. Otherwise it shows only the purchase
     * line's own attributes and adds no defaults.
     */
    public final void loadPurchaseLine(Charge purchaseLine, String transactionType, boolean barcodeModified) {
        this.purchaseLine = purchaseLine;
        this.transactionType = transactionType;
        this.barcodeModified = barcodeModified;
        
        ItemMaster im = (ItemMaster) context.getItemMap().get(purchaseLine.getItemId());
        titleLabel.setText("Attribute for Item " + im.getName());
        
        if (attributes == null) {
            attributes = new Vector<>();
        } else {
            attributes.clear();
        }
        
        if(barcodeModified){
            // item-specific attributes first, falling back to the item's group attributes
            Vector<DocumentLine> assignedUdf = WindowPlacement.copyVector((Vector) AppState.getInstance().getItemAttributeMap().get(Long.valueOf(purchaseLine.getItemId())));
            if (assignedUdf == null || assignedUdf.isEmpty()) {
                im = (ItemMaster) context.getItemMap().get(purchaseLine.getItemId());
                assignedUdf = WindowPlacement.copyVector((Vector) AppState.getInstance().getGroupAttributeMap().get(Long.valueOf(im.getGroupId())));
            }
            attributes = purchaseLine.getAttributes();

            // drop defaults whose definition is already set on the line
            for(DocumentLine uline: attributes){
                DocumentLine am = (DocumentLine)AppState.getInstance().getAttributeMap().get(uline.getAttributeId());
                Iterator<DocumentLine> it = assignedUdf.iterator();
                while(it.hasNext()) {
                    DocumentLine line = it.next();
                    if (am.getDefinitionId() == line.getDefinitionId()) {
                        it.remove();
                    }
                }         
            }
            attributes.addAll(assignedUdf);
        }else{
            // Without a barcode change, the table shows the attributes already stored on the
            // purchase line.
            attributes = purchaseLine.getAttributes();
        }
        attributeTable.setData(attributes);
    }       

}
