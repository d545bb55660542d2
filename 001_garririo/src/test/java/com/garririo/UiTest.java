package com.garririo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import com.melrenia.TestEnv;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Drives the screens as a user would: a desktop like the main window's, buttons clicked, keys
 * fired through the components' action maps, dialogs answered.
 */
public class UiTest {

    private static JDesktopPane desktop;

    /**
     * A shown JFrame holding a JDesktopPane, with one internal frame on it that screens are opened
     * from (WindowOpener takes the frame that opens a screen).
     */
    public static JInternalFrame host() {
        return onEdt(() -> {
            if (desktop == null) {
                JFrame window = new JFrame("test");
                desktop = new JDesktopPane();
                window.setContentPane(desktop);
                window.setSize(1200, 800);
                window.setVisible(true);
            }
            JInternalFrame host = new JInternalFrame("host");
            host.setSize(300, 200);
            desktop.add(host);
            host.setVisible(true);
            return host;
        });
    }

    public static <T> T onEdt(Callable<T> task) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        Runnable run = () -> {
            try {
                result.set(task.call());
            } catch (Exception ex) {
                error.set(ex);
            }
        };
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                run.run();
            } else {
                SwingUtilities.invokeAndWait(run);
            }
        } catch (Exception ex) {
            fail(ex);
        }
        if (error.get() != null) {
            fail(error.get());
        }
        return result.get();
    }

    public static void onEdt(Runnable task) {
        onEdt(() -> {
            task.run();
            return null;
        });
    }

    /**
     * Waits until the desktop shows an internal frame of that type, and returns it.
     */
    public static <T extends JInternalFrame> T opened(Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        TestEnv.waitFor(type.getSimpleName() + " open", () -> onEdt(() -> {
            for (JInternalFrame f : desktop.getAllFrames()) {
                if (type.isInstance(f) && f.isVisible()) {
                    found.set(type.cast(f));
                }
            }
            return found.get() != null;
        }));
        return found.get();
    }

    /**
     * The first component of that type under root that matches, in depth-first order.
     */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
        T found = onEdt(() -> search(root, type, match));
        if (found == null) {
            fail("No " + type.getSimpleName() + " found in " + root.getClass().getSimpleName());
        }
        return found;
    }

    /**
     * Every component of that type under root that matches, in depth-first (screen) order.
     */
    public static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> match) {
        return onEdt(() -> {
            List<T> found = new ArrayList<>();
            collect(root, type, match, found);
            return found;
        });
    }

    private static <T extends Component> void collect(Container root, Class<T> type, Predicate<T> match, List<T> found) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && match.test(type.cast(c))) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                collect((Container) c, type, match, found);
            }
        }
    }

    private static <T extends Component> T search(Container root, Class<T> type, Predicate<T> match) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && match.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T t = search((Container) c, type, match);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void click(Container root, String buttonText) {
        AbstractButton b = find(root, AbstractButton.class, x -> buttonText.equals(x.getText()));
        onEdt(() -> b.doClick());
    }

    /**
     * Fires the action bound under that name in the component's action map, as the key would.
     */
    public static void key(JComponent c, String actionName) {
        onEdt(() -> c.getActionMap().get(actionName).actionPerformed(
                new ActionEvent(c, ActionEvent.ACTION_PERFORMED, actionName)));
    }

    /**
     * Answers the next modal dialog (JOptionPane and the like) by clicking the button with that
     * text, from another thread, since the dialog blocks the one that opened it.
     */
    public static void answerNextDialog(String buttonText) {
        Thread t = new Thread(() -> TestEnv.waitFor("dialog", () -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    AbstractButton b = search((JDialog) w, AbstractButton.class, x -> buttonText.equals(x.getText()));
                    if (b != null) {
                        b.doClick();
                        return true;
                    }
                }
            }
            return false;
        })));
        t.setDaemon(true);
        t.start();
    }
}
