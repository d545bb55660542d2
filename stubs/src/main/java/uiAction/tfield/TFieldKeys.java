/*
 * Stand-in for the maker's desktop framework class uiAction.tfield.TFieldKeys (not served):
 * keys on a text field, bound in its WHEN_FOCUSED input map and action map under the names
 * "ENTER", "DOWN" and "CTRL_N" (the Enter binding replaces the field's own action event).
 */
package uiAction.tfield;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class TFieldKeys {

    private final JTextField field;

    public TFieldKeys(JTextField field) {
        this.field = field;
    }

    public void setENTER(Runnable run) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "ENTER", run);
    }

    public void setDOWN(Runnable run) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "DOWN", run);
    }

    public void setCtrlN(Runnable run) {
        bind(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK), "CTRL_N", run);
    }

    /** Runs after every key release in the field. */
    public void onKeyRelease(Runnable run) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                run.run();
            }
        });
    }

    private void bind(KeyStroke key, String name, Runnable run) {
        field.getInputMap(JComponent.WHEN_FOCUSED).put(key, name);
        field.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                run.run();
            }
        });
    }
}
