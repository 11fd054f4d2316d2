/*
 * Shows an image file path in a read-only text field beside a choose button. A press goes through
 * ChooseButtonListener, which hands an ImagePathCallback to ThreadRunner. That callback writes the
 * chosen path into pathField and then notifies the listener set here. Callers read or overwrite
 * the path through getPath and setPath.
 */
package com.as.client.asui.commonUI;

import com.as.interfaces.ImageSelectionListener;

import java.io.Serializable;

import javax.swing.JPanel;

public class ImageChooserPanel extends JPanel implements Serializable{
    /**
     * Package-visible so ImagePathCallback can forward selections. It stays null until setListener
     * is called, and the callback skips forwarding while it is null.
     */
    ImageSelectionListener listener = null;
    
    /**
     * Creates new form ImageChooser
     */
    public ImageChooserPanel() {
        initComponents();
    }

   

    /**
     * Builds the panel's components and lays them out.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        pathField = new javax.swing.JTextField();
        chooseButton = new javax.swing.JButton();
        // Not editable, so the path changes only through setPath or a callback writing pathField.
        pathField.setEditable(false);
        pathField.setText(org.openide.util.NbBundle.getMessage(ImageChooserPanel.class, "ImageChooser.txtPath.text"));
        pathField.setToolTipText(org.openide.util.NbBundle.getMessage(ImageChooserPanel.class, "ImageChooser.txtPath.toolTipText"));
        chooseButton.setText(org.openide.util.NbBundle.getMessage(ImageChooserPanel.class, "ImageChooser.btnChoose.text"));
        // The listener is created once here and keeps this panel for every later press.
        chooseButton.addActionListener(new ChooseButtonListener(ImageChooserPanel.this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(pathField, javax.swing.GroupLayout.PREFERRED_SIZE, 122, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(chooseButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(pathField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(chooseButton))
        );
    }

    private javax.swing.JButton chooseButton;

    /**
     * Package-visible because ImagePathCallback writes the chosen path into it directly.
     */
    javax.swing.JTextField pathField;
    
    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public final void setListener(ImageSelectionListener listener){
        this.listener=listener;
    }
    
    public final String getPath(){
        return pathField.getText();
    }
    public final void setPath(String path){
        pathField.setText(path);
    }
}
