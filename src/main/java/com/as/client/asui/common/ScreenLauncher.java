/*
 * Opens an application screen chosen by a numeric form id. Most cases ask a module from the shared
 * AppContext to open a form, passing a key and a second numeric code. getInstance lazily creates a
 * single instance, and that instance captures AppContext.getInstance() once when it is built. Ids
 * with no case, such as 19 or anything above 61, reach the default branch and open nothing.
 */
package com.as.client.asui.common;

public final class ScreenLauncher {
    private static ScreenLauncher instance = null;

    /**
     * Captured once when the single instance is built, so every later openScreen call uses this
     * same context.
     */
    private final AppContext context = AppContext.getInstance();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ScreenLauncher getInstance() {
        if (instance == null) {
            instance = new ScreenLauncher();
        }

        return instance;
    }

    /**
     * formId picks both the module and the code passed to openForm. formKey is the form key except
     * in cases that pass a fixed key. For example, openScreen(2, "k") calls
     * getModule(5001).openForm("k", 65), while openScreen(22, "k") calls
     * getModule(5008).openForm("k", 22), where the code equals the id.
     */
    public final void openScreen(final int formId, final String formKey) {

        switch (formId) {

        case 1:
            context.getModule(5001).openForm(formKey, 74);
            break;
        case 2:
            context.getModule(5001).openForm(formKey, 65);
            break;
        case 3:
            // Cases 3 and 4 take a frame from getBillEntryFrame(true), load it with a fixed name,
            // place it from its own size through WindowPlacement, and then show it. formKey is not
            // used.
            MasterFrame typeMaster = context.getMasterWindows().getBillEntryFrame(true);
            typeMaster.load("TypeMaster");
            typeMaster.setLocation(WindowPlacement.locationFor(typeMaster.getSize()));
            typeMaster.setVisible(true);
            break;
        case 4:
            MasterFrame styleMaster = context.getMasterWindows().getBillEntryFrame(true);
            styleMaster.load("StyleMaster");
            styleMaster.setLocation(WindowPlacement.locationFor(styleMaster.getSize()));
            styleMaster.setVisible(true);
            break;

        case 5:
            // Case 5 and cases 11 to 16 ignore formKey and open module 5001 with a fixed key and
            // code 74. Case 1 uses the same code with the caller's key.
            context.getModule(5001).openForm("MOH", 74);
            break;

        case 6:
            context.getModule(5001).openForm(formKey, 75);
            break;

        case 7:
            context.getModule(5001).openForm(formKey, 77);
            break;

        case 8:
            context.getModule(5001).openForm(formKey, 78);
            break;

        case 9:
            context.getModule(5001).openForm(formKey, 79);
            break;

        case 10:
            context.getModule(5001).openForm(formKey, 80);
            break;

        case 11:
            context.getModule(5001).openForm("Customers", 74);
            break;
        case 12:
            context.getModule(5001).openForm("Suppliers", 74);
            break;

        case 13:
            context.getModule(5001).openForm("Cash_Only", 74);
            break;

        case 14:
            context.getModule(5001).openForm("Bank_Only", 74);
            break;

        case 15:
            context.getModule(5001).openForm("Bank_Cash", 74);
            break;

        case 16:
            context.getModule(5001).openForm("Journal", 74);
            break;

        case 17:
            context.getModule(5001).openForm(formKey, 84);
            break;
        case 18:
            context.getModule(5002).openForm(formKey, 86);
            break;

        // There is no case 19, so that id goes to the default branch and nothing opens.
        case 20:
            context.getModule(5002).openForm(formKey, 88);
            break;
        case 21:
            context.getModule(5002).openForm(formKey, 89);
            break;

        case 22:
            // From here on, many cases pass formId itself as the code: 22 to 25, 27, 28, 30 to 45
            // except 41, and 47 to 61. Cases 26, 29 and 46 instead map to 90, 91 and 98.
            context.getModule(5008).openForm(formKey, 22);
            break;
        case 23:
            context.getModule(5008).openForm(formKey, 23);
            break;
        case 24:
            context.getModule(5008).openForm(formKey, 24);
            break;
        case 25:
            context.getModule(5008).openForm(formKey, 25);
            break;

        case 26:
            context.getModule(5001).openForm(formKey, 90);
            break;
        case 27:
            context.getModule(5008).openForm(formKey, 27);
            break;
        case 28:
            context.getModule(5008).openForm(formKey, 28);
            break;
        case 29:
            context.getModule(5001).openForm(formKey, 91);
            break;
        case 30:
            context.getModule(5001).openForm(formKey, 30);
            break;
        case 31:
            context.getModule(5008).openForm(formKey, 31);
            break;

        case 32:
            context.getModule(5021).openForm(formKey, 32);
            break;
        case 33:
            context.getModule(5021).openForm(formKey, 33);
            break;
        case 34:
            context.getModule(5005).openForm(formKey, 34);
            break;
        case 35:
            context.getModule(5005).openForm(formKey, 35);
            break;
        case 36:
            context.getModule(5005).openForm(formKey, 36);
            break;
        case 37:
            context.getModule(5005).openForm(formKey, 37);
            break;
        case 38:
            context.getModule(5008).openForm(formKey, 38);
            break;
        case 39:
            context.getModule(5001).openForm(formKey, 39);
            break;
        case 40:
            context.getModule(5021).openForm(formKey, 40);
            break;
        case 41:
            // Case 41 opens no module form. It takes the popup window from getPopupWindow(true),
            // positions it from its own size, and shows it.
            com.as.client.asui.commonUI.PopupWindow window = context.getMasterWindows().getPopupWindow(true);
            window.setLocation(WindowPlacement.locationFor(window.getSize()));
            window.setVisible(true);

            break;

        case 42:
            context.getModule(5021).openForm(formKey, 42);
            break;
        case 43:
            context.getModule(5027).openForm(formKey, 43);
            break;
        case 44:
            context.getModule(5011).openForm(formKey, 44);
            break;

        case 45:
            context.getModule(5001).openForm(formKey, 45);
            break;
        case 46:
            context.getModule(5001).openForm(formKey, 98);
            break;

        case 47:
            context.getModule(5006).openForm(formKey, 47);
            break;
        case 48:
            // Cases 48 to 51 also ignore formKey and send fixed keys to module 5027.
            context.getModule(5027).openForm("Patient", 48);
            break;
        case 49:
            context.getModule(5027).openForm("DIE", 49);
            break;
        case 50:
            context.getModule(5027).openForm("BODYPART", 50);
            break;
        case 51:
            context.getModule(5027).openForm("MEDICINES", 51);
            break;
        case 52:
            context.getModule(5029).openForm(formKey, 52);
            break;
        case 53:
            context.getModule(5029).openForm(formKey, 53);
            break;
        case 54:
            context.getModule(5029).openForm(formKey, 54);
            break;
        case 55:
            context.getModule(5029).openForm(formKey, 55);
            break;
        case 56:
            context.getModule(5029).openForm(formKey, 56);
            break;
        case 57:
            context.getModule(5029).openForm(formKey, 57);
            break;
        case 58:
            context.getModule(5021).openForm(formKey, 58);
            break;
        case 59:

            context.getModule(5001).openForm(formKey, 59);
            break;
        case 60:
            context.getModule(5001).openForm(formKey, 60);
            break;

        case 61:
            context.getModule(5001).openForm(formKey, 61);
            break;

        default:
            break;
        }
    }
}
