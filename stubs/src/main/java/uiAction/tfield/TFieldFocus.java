/*
 * Stand-in for the maker's desktop framework class uiAction.tfield.TFieldFocus (not served):
 * runs work when a text field gains the focus.
 */
package uiAction.tfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

public class TFieldFocus {

    private final JTextField field;

    public TFieldFocus(JTextField field) {
        this.field = field;
    }

    public void onGain(Runnable run) {
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                run.run();
            }
        });
    }
}
