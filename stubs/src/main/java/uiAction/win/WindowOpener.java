/*
 * Stand-in for the maker's desktop framework class uiAction.win.WindowOpener (not served):
 * opens an internal frame on the desktop pane that holds the caller's frame.
 */
package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

public class WindowOpener {

    private final JInternalFrame frame;

    public WindowOpener(JInternalFrame frame) {
        this.frame = frame;
    }

    /** Opens the new frame a little below and right of the caller's frame. */
    public void OpenDown(JInternalFrame iframe) {
        if (iframe.getWidth() == 0) {
            iframe.pack();
        }
        show(iframe, frame.getX() + 30, frame.getY() + 30);
    }

    /** Opens the new frame centred on the desktop. */
    public void Open(JInternalFrame iframe) {
        JDesktopPane desktop = frame.getDesktopPane();
        if (iframe.getWidth() == 0) {
            iframe.pack();
        }
        show(iframe, (desktop.getWidth() - iframe.getWidth()) / 2, (desktop.getHeight() - iframe.getHeight()) / 2);
    }

    private void show(JInternalFrame iframe, int x, int y) {
        JDesktopPane desktop = frame.getDesktopPane();
        iframe.setLocation(Math.max(0, x), Math.max(0, y));
        desktop.add(iframe);
        iframe.setVisible(true);
        iframe.toFront();
        try {
            iframe.setSelected(true);
        } catch (PropertyVetoException e) {
            // the frame refused the selection; it is shown all the same
        }
    }
}
