package com.as.stub.server;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.as.report.ReportViewer;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

/**
 * A stand-in test whose windows are real ones (dialogs, message boxes): it needs a display, which
 * the build gives with Xvfb.
 */
public abstract class WindowStandInTest extends StandInTest {

    static {
        System.setProperty("java.awt.headless", "false");
    }

    /** A field of a window (its controls are not public). */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The text of the message box that comes up, which is then closed. */
    static String shownMessage() throws Exception {
        AtomicReference<JOptionPane> shown = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    shown.set((JOptionPane) ((JDialog) window).getContentPane().getComponent(0));
                }
            }
            return shown.get() != null;
        });
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown.get()).dispose());
        return String.valueOf(shown.get().getMessage()).replaceAll("<[^>]*>", "").trim();
    }

    /** The texts (without styles) of the report viewer of that title, once it shows, page by page; it is then closed. */
    static List<String> viewed(String title) throws Exception {
        java.util.function.Supplier<java.awt.Frame> showing = () -> java.util.Arrays.stream(java.awt.Frame.getFrames())
                .filter(f -> f instanceof ReportViewer && f.isVisible() && title.equals(f.getTitle())).findFirst().orElse(null);
        waitFor(() -> showing.get() != null);
        java.awt.Frame frame = showing.get();
        frame.dispose();
        java.lang.reflect.Field shown = JRViewer.class.getDeclaredField("viewerContext");
        shown.setAccessible(true);
        JRViewer viewer = (JRViewer) components(frame).stream().filter(JRViewer.class::isInstance).findFirst().get();
        List<String> pages = new java.util.ArrayList<>();
        for (JRPrintPage page : ((JRViewerController) shown.get(viewer)).getJasperPrint().getPages()) {
            pages.add(page.getElements().stream().filter(JRPrintText.class::isInstance)
                    .map(e -> ((JRPrintText) e).getFullText().replaceAll("<[^>]*>", "")).collect(java.util.stream.Collectors.joining(" ")));
        }
        return pages;
    }
}
