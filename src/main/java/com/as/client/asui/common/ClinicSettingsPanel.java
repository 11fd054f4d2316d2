/*
 * Shows a titled panel with one checkbox that edits the lab-test flag of a user's clinic options.
 * setSettings must run before getSettings. getSettings writes the checkbox state back into the
 * options object taken from the stored settings and returns that object.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

import com.as.common.messages.ClinicOptions;
import com.as.common.messages.UserSettings;

public class ClinicSettingsPanel
   extends JPanel
{

    public ClinicSettingsPanel( JDialog dialog, AppContext appContext ) {
        initComponents();
        owner = dialog;
        // Packing after the components exist sizes the dialog to this panel's preferred size.
        owner.pack();
    }

    private void initComponents()
    {
        labTestCheckBox = new JCheckBox();
        // Font style 1 is bold, and the title text comes from the panel's resource bundle.
        setBorder( BorderFactory.createTitledBorder( null,
                NbBundle.getMessage( ClinicSettingsPanel.class, "ClinicSettingsPanel.border.title" ), 0, 0,
                new Font( "Tahoma", 1, 12 ), new Color( 51, 0, 204 ) ) );
        Mnemonics.setLocalizedText( labTestCheckBox,
                NbBundle.getMessage( ClinicSettingsPanel.class, "ClinicSettingsPanel.chkLabTest.text" ) );
        GroupLayout layout = new GroupLayout( this );
        setLayout( layout );
        // Gaps of 15 and 25 pixels place the checkbox, and the trailing gaps prefer 274 and 228
        // pixels but may stretch up to 32767.
        layout.setHorizontalGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING )
                .addGroup( layout.createSequentialGroup().addGap( 15, 15, 15 ).addComponent( labTestCheckBox )
                .addContainerGap( 274, 32767 ) ) );
        layout.setVerticalGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING )
                .addGroup( layout.createSequentialGroup().addGap( 25, 25, 25 ).addComponent( labTestCheckBox )
                .addContainerGap( 228, 32767 ) ) );
    }

    public final void setSettings( UserSettings s )
    {
        settings = s;
        labTestCheckBox.setSelected( settings.getClinicOptions().isLabTest() );
    }

    public final ClinicOptions getSettings()
    {
        // If setSettings was never called, settings is null and this line throws
        // NullPointerException.
        ClinicOptions options = settings.getClinicOptions();
        options.setLabTest( labTestCheckBox.isSelected() );
        return options;
    }

    private JCheckBox labTestCheckBox;
    private final JDialog owner;
    private UserSettings  settings;
}
