/*
 * Stand-in for the maker's desktop framework class uiAction.table.TableKeysAction (not served):
 * keys on a table. Each key is bound in the table's WHEN_ANCESTOR_OF_FOCUSED_COMPONENT input map
 * (the map where JTable keeps its own Enter, arrow and Delete bindings, so these replace them)
 * and in its action map under a plain name: "ENTER", "CTRL_ENTER", "DELETE", "BACKSPACE", "P",
 * "O", "LEFT", "RIGHT", "PLUS" (+ and Shift+=), "ADD" (keypad +), "MINUS", "SUBTRACT" (keypad -);
 * runOnKey(key, run) uses the name "KEY_" + key code. P and O are bound to the typed letter, so
 * the letter goes with its action and not into a field that the action focuses.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class TableKeysAction {

    private final JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    public void onENTER(Runnable run) {
        bind("ENTER", run, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    public void onCtrlEnter(Runnable run) {
        bind("CTRL_ENTER", run, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK));
    }

    public void onDELETE(Runnable run) {
        bind("DELETE", run, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
    }

    public void onBACKSPACE(Runnable run) {
        bind("BACKSPACE", run, KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0));
    }

    public void onP(Runnable run) {
        bind("P", run, KeyStroke.getKeyStroke('p'), KeyStroke.getKeyStroke('P'));
    }

    public void onO(Runnable run) {
        bind("O", run, KeyStroke.getKeyStroke('o'), KeyStroke.getKeyStroke('O'));
    }

    public void onLeft(Runnable run) {
        bind("LEFT", run, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
    }

    public void onRight(Runnable run) {
        bind("RIGHT", run, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
    }

    /** The main-keyboard plus: VK_PLUS, or Shift+= where + shares the = key. */
    public void onPlus(Runnable run) {
        bind("PLUS", run, KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, 0),
                KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, InputEvent.SHIFT_DOWN_MASK));
    }

    /** The keypad plus. */
    public void onAdd(Runnable run) {
        bind("ADD", run, KeyStroke.getKeyStroke(KeyEvent.VK_ADD, 0));
    }

    public void onMinus(Runnable run) {
        bind("MINUS", run, KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, 0));
    }

    /** The keypad minus. */
    public void onSubtract(Runnable run) {
        bind("SUBTRACT", run, KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, 0));
    }

    /** Binds a key code (KeyEvent.VK_...) pressed without modifiers. */
    public void runOnKey(int key, Runnable run) {
        bind("KEY_" + key, run, KeyStroke.getKeyStroke(key, 0));
    }

    private void bind(String name, Runnable run, KeyStroke... keys) {
        for (KeyStroke key : keys) {
            table.getInputMap(JComponent.WHEN_FOCUSED).remove(key);
            table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, name);
        }
        table.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                run.run();
            }
        });
    }
}
