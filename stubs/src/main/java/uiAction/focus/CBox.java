/*
 * Stand-in for the maker's desktop framework class uiAction.focus.CBox (not served):
 * Enter in a combo box moves the focus on to the next component.
 */
package uiAction.focus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class CBox {

    private final JComboBox<?> box;

    public CBox(JComboBox<?> box) {
        this.box = box;
    }

    /**
     * Enter pressed in the box, or in its editor when the box is editable, moves the focus to the
     * component. A key listener, so it runs before the editor's own Enter action.
     */
    public void moveTo(JComponent component) {
        KeyAdapter enter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    component.requestFocusInWindow();
                }
            }
        };
        box.addKeyListener(enter);
        box.getEditor().getEditorComponent().addKeyListener(enter);
    }
}
