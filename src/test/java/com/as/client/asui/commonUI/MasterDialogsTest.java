/*
 * Tests that several master dialogs hand what is entered or clicked to the callback or controller
 * they were built with. The first test saves an account limit, submits the group and department
 * forms and clicks the information dialog's Add. Every callback adds to one shared list, whose
 * contents and order are then checked. The second test closes the two-table selector with a
 * window-closing event. The third passes an image path to the chooser panel through
 * ImagePathCallback with no look-in folder set.
 */
package com.as.client.asui.commonUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.AccountLimit;
import com.as.interfaces.AccountLimitCallback;
import com.as.interfaces.DialogController;
import com.as.interfaces.FormCallback;
import com.as.interfaces.GroupController;
import com.as.interfaces.InfoSelectorTwoTableCallback;

import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * The master dialogs other modules open hand what is entered to the controller they are given:
 * the account limit with the amounts typed, the group and department forms' submit and the
 * information dialog's Add; the two-table selector closed from its title bar tells its callback.
 */
public class MasterDialogsTest {

    @Test
    public void limitsGroupAndDepartmentReachTheirControllers() throws Exception {
        AccountLimit limit = new AccountLimit();
        // Every callback below appends here, so the final assertion checks both what each one
        // received and the order they were called in.
        List<Object> told = new CopyOnWriteArrayList<>();
        AccountLimitDialog limits = new AccountLimitDialog(new AccountLimitCallback() {
            @Override
            public AccountLimit getAccountLimit() {
                return limit;
            }

            @Override
            public void submitAccountLimit(AccountLimit submitted) {
                told.add(submitted);
            }
        });
        // The grouping comma is typed on purpose: the assertions expect 5000.50, so save must read
        // past it.
        limits.creditLimitField.setText("5,000.50");
        limits.goldLimitField.setText("12");
        limits.save();
        // assertSame shows the dialog fills and submits the same object getAccountLimit returned.
        assertSame(limit, told.get(0));
        // compareTo ignores scale, so 5000.5 and 5000.50 both pass.
        assertEquals(0, new BigDecimal("5000.50").compareTo(limit.getCreditLimit()));
        assertEquals(0, new BigDecimal("12").compareTo(limit.getGoldLimit()));

        new GroupDialog(new GroupController() {
            public void parentSelected() { }
            public void groupNameFocusLost() { }
            public void trialChanged() { }
            public void submit() {
                told.add("group");
            }
            public void dialogClosed() { }
        }).submit(null);
        new DepartmentMasterForm(new FormCallback() {
            public void onSubmit() {
                told.add("department");
            }
            public void onClosed() { }
        }).submit();
        new InformationDialog(new DialogController() {
            public void addPerformed() {
                told.add("information");
            }
            public void deletePerformed() { }
            public void otherDetailsPerformed() { }
            public void dialogClosing() { }
        }).addButton.doClick();
        // The order holds because each call reaches its callback before the next line runs.
        assertEquals(List.of(limit, "group", "department", "information"), told);
    }

    @Test
    public void theTwoTableSelectorClosedFromItsTitleBarTellsItsCallback() {
        List<String> told = new CopyOnWriteArrayList<>();
        InfoSelectorTwoTableDialog selector = new InfoSelectorTwoTableDialog(new InfoSelectorTwoTableCallback() {
            public void onSubmit() {
                told.add("submit");
            }
            public void onClose() {
                told.add("close");
            }
        });
        // This is the event the title bar's close button sends; only onClose may be called, never
        // onSubmit.
        selector.dispatchEvent(new WindowEvent(selector, WindowEvent.WINDOW_CLOSING));
        assertEquals(List.of("close"), told);
    }

    @Test
    public void aChosenImageIsShownAndPassedOnWithNoLookInFolderSet() {
        // With no look-in folder set, the panel must still show and pass on the chosen path.
        AppContext.getSettings().setLookInPath(null);
        ImageChooserPanel panel = new ImageChooserPanel();
        List<String> told = new CopyOnWriteArrayList<>();
        panel.setListener(told::add);
        new ImagePathCallback(panel).onImageSelected("/images/logo.png");
        assertEquals("/images/logo.png", panel.getPath());
        assertEquals(List.of("/images/logo.png"), told);
    }
}
