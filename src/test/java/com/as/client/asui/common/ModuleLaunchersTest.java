/*
 * Registers a Recorder as the DialogLauncher in two module folders of the config filesystem, then
 * triggers three entry points in order: a tree double-click, the new-department menu item, and
 * ScreenLauncher.openScreen. Each Recorder writes one line per call into a shared list, prefixed
 * with its module id. The single assertion therefore checks which module answered, with what
 * arguments and in what order.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.interfaces.DialogLauncher;
import com.as.interfaces.cellRenderer.CheckNode;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * The explorer's double-click and menus, and the screen launcher, reach the launcher a module
 * registers under {@code ASUI/Modules/<id>} with the mode, node and form key of the job.
 */
public class ModuleLaunchersTest {

    /**
     * A copy-on-write list shared by every Recorder; it is static, so entries collect across the
     * whole class run.
     */
    private static final List<String> CALLS = new CopyOnWriteArrayList<>();

    /** Stands for a module: it notes what it is asked to open. */
    public static final class Recorder implements DialogLauncher {
        private final int moduleId;

        Recorder(int moduleId) {
            this.moduleId = moduleId;
        }

        @Override
        public void open(CheckNode node) {
            CALLS.add(moduleId + " node " + node);
        }

        @Override
        public void open(int nodeType, String command, String title) {
            CALLS.add(moduleId + " " + nodeType + " " + command + " " + title);
        }

        @Override
        public void openForm(String formKey, int formId) {
            CALLS.add(moduleId + " form " + formKey + " " + formId);
        }

        @Override
        public void request(String command, int id) {
            CALLS.add(moduleId + " request " + command + " " + id);
        }
    }

    @BeforeClass
    public static void registerModules() throws Exception {
        for (int id : new int[] {5001, 5002}) {
            // instanceCreate holds a ready object and instanceOf names the interface, so a lookup
            // over the folder yields that Recorder as a DialogLauncher.
            FileObject file = FileUtil.createFolder(FileUtil.getConfigRoot(), AppContext.MODULES_FOLDER + "/" + id).createData("recorder.instance");
            file.setAttribute("instanceOf", DialogLauncher.class.getName());
            file.setAttribute("instanceCreate", new Recorder(id));
        }
    }

    @Test
    public void doubleClickMenuAndScreenIdOpenTheModulesForms() throws Exception {
        MainExplorerTopComponent explorer = MainExplorerTopComponent.getDefault();
        CheckNode root = new CheckNode("Master");
        CheckNode departments = new CheckNode("Departments");
        departments.setNodeId(135L);
        CheckNode worker = new CheckNode("Ramesh Pawar");
        worker.setNodeId(171L);
        worker.setNodeType(5002);
        root.add(departments);
        departments.add(worker);
        explorer.getTree().setModel(new DefaultTreeModel(root));

        // The worker node has node type 5002, and the expected first line shows module 5002
        // receiving the node itself.
        explorer.performTreeEventByMouseOrKeyBoard(worker);
        explorer.getTree().setSelectionPath(new TreePath(departments.getPath()));
        // The department node is selected first; the expected second line is the three-argument
        // open call on module 5002, with the node's name and a menu command.
        explorer.newDepartmentActionPerformed(new ActionEvent(explorer.newDepartmentItem, 0, ""));
        // The expected third line is an openForm call on module 5001.
        ScreenLauncher.getInstance().openScreen(5, "ignored");

        // List.equals compares elements in order regardless of the list class, so the
        // CopyOnWriteArrayList compares directly against List.of.
        assertEquals(List.of("5002 node Ramesh Pawar", "5002 1 Departments DepMasterMenuItem", "5001 form MOH 74"), CALLS);
    }
}
