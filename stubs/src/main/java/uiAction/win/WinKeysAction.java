/*
 * Stand-in for the maker's desktop framework class uiAction.win.WinKeysAction (not served):
 * frame-wide keys, bound in the internal frame's root pane (WHEN_IN_FOCUSED_WINDOW). A key event
 * dispatcher runs them before the focused component sees the key, so they win over its own binding
 * of the same key (JTable's F8, the date picker's F5); a date being typed is committed first.
 * Keys and action-map names: F2 "FOCUS_DURATION", F3 "FOCUS_SEARCH", F4 "FOCUS_TABLE",
 * F5 "F5", F6 "F6", F8 "F8", F9 "F9", Ctrl+Space "CTRL_SPACE", Ctrl+U "CTRL_U".
 */
package uiAction.win;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jdesktop.swingx.JXDatePicker;

public class WinKeysAction {

    private final JRootPane root;

    public WinKeysAction(JInternalFrame frame) {
        this.root = frame.getRootPane();
        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        KeyEventDispatcher dispatcher = this::dispatch;
        manager.addKeyEventDispatcher(dispatcher);
        frame.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                manager.removeKeyEventDispatcher(dispatcher);
            }
        });
    }

    /** Runs the action bound here to a key pressed in any component of the frame. */
    private boolean dispatch(KeyEvent e) {
        Object name = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStrokeForEvent(e));
        Action action = name == null ? null : root.getActionMap().get(name);
        if (!(action instanceof KeyAction) || !SwingUtilities.isDescendingFrom(e.getComponent(), root)) {
            return false;
        }
        if (e.getComponent() instanceof JFormattedTextField) {
            try {
                ((JFormattedTextField) e.getComponent()).commitEdit();
            } catch (ParseException ex) {
                // not a valid value: the field keeps its last one
            }
        }
        action.actionPerformed(new ActionEvent(e.getComponent(), ActionEvent.ACTION_PERFORMED, name.toString()));
        e.consume();
        return true;
    }

    /** F4 moves the focus to the table and selects its first row when none is selected. */
    public void setFocusOnTable(JTable table) {
        bind(KeyEvent.VK_F4, 0, "FOCUS_TABLE", () -> {
            table.requestFocusInWindow();
            if (table.getSelectedRow() < 0 && table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }
        });
    }

    /** F3 moves the focus to the search field. */
    public void setFocusOnSearch(JTextField field) {
        bind(KeyEvent.VK_F3, 0, "FOCUS_SEARCH", () -> field.requestFocusInWindow());
    }

    /** F2 moves the focus to the date picker (the start of the period). */
    public void setFocusDuration(JXDatePicker picker) {
        bind(KeyEvent.VK_F2, 0, "FOCUS_DURATION", () -> picker.getEditor().requestFocusInWindow());
    }

    public void setF5(Runnable run) {
        bind(KeyEvent.VK_F5, 0, "F5", run);
    }

    public void setF6(Runnable run) {
        bind(KeyEvent.VK_F6, 0, "F6", run);
    }

    public void setF8(Runnable run) {
        bind(KeyEvent.VK_F8, 0, "F8", run);
    }

    public void setF9(Runnable run) {
        bind(KeyEvent.VK_F9, 0, "F9", run);
    }

    public void setCTRL_SPACE(Runnable run) {
        bind(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, "CTRL_SPACE", run);
    }

    public void setCTRL_U(Runnable run) {
        bind(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK, "CTRL_U", run);
    }

    private void bind(int key, int modifiers, String name, Runnable run) {
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(key, modifiers), name);
        root.getActionMap().put(name, new KeyAction(run));
    }

    /** An action bound through this class (the root pane's own bindings are left to Swing). */
    private static class KeyAction extends AbstractAction {

        private final Runnable run;

        KeyAction(Runnable run) {
            this.run = run;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            run.run();
        }
    }
}
