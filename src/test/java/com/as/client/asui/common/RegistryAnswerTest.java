package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.as.common.messages.ListenerMessage;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.OperatorInfoMessage;

import org.junit.Test;

/**
 * An answer under a key no window listens to reaches the window it is for: the operator records
 * open the operator form with the first one, whose fields have their captions, and a kept
 * operator fills the open form.
 */
public class RegistryAnswerTest {

    private static OperatorInfoMessage operator(long id, String name) {
        OperatorInfoMessage info = new OperatorInfoMessage();
        info.setId(id);
        info.setName(name);
        info.setSalary(BigDecimal.TEN);
        return info;
    }

    @Test
    public void operatorAnswersReachTheOperatorForm() throws Exception {
        AppContext context = AppContext.getInstance();
        ModuleMessage records = new ModuleMessage();
        Vector<OperatorInfoMessage> operators = new Vector<>();
        operators.add(operator(1, "Suresh"));
        records.setRecords(operators);
        try {
            // Delivered on the event thread with invokeAndWait, so the form exists and is filled
            // when the call returns; hence throws Exception.
            SwingUtilities.invokeAndWait(() -> context.deliver(new ListenerMessage("OperatorInfo", "setResponse", records)));
            // The answer opens the form; with one record its fields show that record.
            assertNotNull(ToolbarPanel.instance);
            assertEquals("Suresh", ToolbarPanel.instance.nameField.getText());
            // every field of the form has its caption
            for (java.awt.Component c : ((JPanel) ToolbarPanel.instance.getContentPane().getComponent(0)).getComponents()) {
                // A caption with empty text fails; the panel checked is the content pane's first
                // component.
                assertFalse(c instanceof JLabel && ((JLabel) c).getText().isEmpty());
            }

            // A single operator under fillFields refills the open form and sets its operator id.
            SwingUtilities.invokeAndWait(() -> context.deliver(new ListenerMessage("OperatorInfo", "fillFields", operator(2, "Mahesh"))));
            assertEquals("Mahesh", ToolbarPanel.instance.nameField.getText());
            assertEquals(2, ToolbarPanel.instance.operatorId);
        } finally {
            // Disposed and cleared on the event thread even when an assertion fails, so later
            // tests do not find this form in the static field.
            SwingUtilities.invokeAndWait(() -> {
                if (ToolbarPanel.instance != null) {
                    ToolbarPanel.instance.dispose();
                    ToolbarPanel.instance = null;
                }
            });
        }
    }
}
