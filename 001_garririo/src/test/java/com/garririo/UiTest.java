package com.garririo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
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
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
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
        List<T> found = all(root, type, match);
        if (found.isEmpty()) {
            fail("No " + type.getSimpleName() + " found in " + root.getClass().getSimpleName());
        }
        return found.get(0);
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
     * A key pressed on the component as the keyboard sends it: pressed, typed (when the key has a
     * character) and released, each through the focus manager. Returns whether the typed character
     * was taken with the key's action (true for a key without one).
     */
    public static boolean press(Component c, int keyCode, char ch) {
        return onEdt(() -> {
            long now = System.currentTimeMillis();
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, now, 0, keyCode, ch));
            KeyEvent typed = ch == KeyEvent.CHAR_UNDEFINED ? null
                    : new KeyEvent(c, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, ch);
            if (typed != null) {
                c.dispatchEvent(typed);
            }
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, now, 0, keyCode, ch));
            return typed == null || typed.isConsumed();
        });
    }

    /**
     * A right click on the component as X11 sends it (the popup trigger comes with the press, not
     * the release); returns the popup menu it opened.
     */
    public static JPopupMenu rightClick(Component c) {
        onEdt(() -> {
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        5, 5, 1, id == MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
            }
        });
        MenuElement[] open = onEdt(() -> MenuSelectionManager.defaultManager().getSelectedPath());
        if (open.length == 0) {
            fail("No popup menu opened");
        }
        return (JPopupMenu) open[0];
    }

    /** Whether the printed PostScript file shows the text (each line drawn is a hex string there). */
    public static boolean prints(File ps, String text) throws IOException {
        return new String(Files.readAllBytes(ps.toPath()), StandardCharsets.ISO_8859_1)
                .contains("<" + HexFormat.of().formatHex(text.getBytes(StandardCharsets.ISO_8859_1)) + ">");
    }

    /**
     * Answers the next modal dialog (JOptionPane and the like) by clicking the button with that
     * text, from another thread, since the dialog blocks the one that opened it.
     */
    public static void answerNextDialog(String buttonText) {
        Thread t = new Thread(() -> TestEnv.waitFor("dialog", () -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    List<AbstractButton> b = all((JDialog) w, AbstractButton.class, x -> buttonText.equals(x.getText()));
                    if (!b.isEmpty()) {
                        b.get(0).doClick();
                        return true;
                    }
                }
            }
            return false;
        })));
        t.setDaemon(true);
        t.start();
    }

    /**
     * Threads of the program's scheduled executors (the default thread names), pending or idle: one
     * never shut down stays idle for good.
     */
    public static long schedulers() {
        return Thread.getAllStackTraces().entrySet().stream().filter(t -> t.getKey().getName().startsWith("pool-")
                && Arrays.stream(t.getValue()).anyMatch(
                        f -> f.getClassName().endsWith("ScheduledThreadPoolExecutor$DelayedWorkQueue"))).count();
    }

    /** Waits until the scheduled loads started since the count was taken have ended their threads. */
    public static void schedulersEnd(long before) {
        TestEnv.waitFor("the loads' threads ended", () -> schedulers() <= before);
    }
}
