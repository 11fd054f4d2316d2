package com.as.stub.modules;

import com.as.interfaces.DialogLauncher;
import com.as.interfaces.cellRenderer.CheckNode;

import java.util.Map;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;

/**
 * A stand-in, not a real module: it stands for one of the other modules of the larger program
 * (finance, production, warehouse, ...), registered under {@code ASUI/Modules/<moduleId>}, and
 * answers every form or request asked of that module with a plain dialog naming the module and
 * what it was given (form key, mode, node or code).
 */
public final class ModuleStandIn implements DialogLauncher {

    /** The names of the modules the client's code shows it knows. */
    private static final Map<Integer, String> NAMES = Map.of(5001, "finance", 5002, "production",
            5003, "warehouse", 5005, "society", 5006, "hotel rooms", 5008, "institute",
            5011, "restaurant tables", 5021, "payroll", 5027, "clinic", 5032, "CRM");

    private final int moduleId;

    ModuleStandIn(int moduleId) {
        this.moduleId = moduleId;
    }

    /** The launcher of the layer file's folder: the folder's name is the module id. */
    public static DialogLauncher create(FileObject file) {
        return new ModuleStandIn(Integer.parseInt(file.getParent().getName()));
    }

    @Override
    public void open(CheckNode node) {
        show("Node: " + node + "\nNode id: " + node.getNodeId() + "\nNode type: " + node.getNodeType());
    }

    @Override
    public void open(int nodeType, String command, String title) {
        show("Form key: " + title + "\nMode: " + nodeType + "\nNode: " + command);
    }

    @Override
    public void openForm(String formKey, int formId) {
        show("Form key: " + formKey + "\nCode: " + formId);
    }

    @Override
    public void request(String command, int id) {
        show("Request: " + command + "\nCode: " + id);
    }

    private void show(String given) {
        String name = NAMES.getOrDefault(moduleId, "module " + moduleId);
        NotifyDescriptor message = new NotifyDescriptor.Message("Stand-in for the " + name + " module ("
                + moduleId + "); the real module is not part of this program.\n\n" + given,
                NotifyDescriptor.INFORMATION_MESSAGE);
        message.setTitle("Module " + moduleId + " (stand-in)");
        DialogDisplayer.getDefault().notify(message);
    }
}
