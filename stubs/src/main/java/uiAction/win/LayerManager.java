/*
 * Stand-in for the maker's desktop framework class uiAction.win.LayerManager (not served):
 * shows a panel as a layer over the whole internal frame.
 * The layer lives in the frame's layered pane (MODAL_LAYER), not in its glass pane: the POS
 * screens hide the frame's glass pane when their quantity field gains focus, which must not close
 * the layer.
 */
package uiAction.win;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

public class LayerManager {

    private final JInternalFrame frame;
    private JPanel panel;

    public LayerManager(JInternalFrame frame) {
        this.frame = frame;
    }

    /** Puts the panel over the frame's content; visible tells whether it shows at once. */
    public LayerManager build(JPanel panel, boolean visible) {
        this.panel = panel;
        JLayeredPane layers = frame.getLayeredPane();
        layers.add(panel, JLayeredPane.MODAL_LAYER);
        panel.setBounds(0, 0, layers.getWidth(), layers.getHeight());
        layers.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                panel.setBounds(0, 0, layers.getWidth(), layers.getHeight());
            }
        });
        panel.setVisible(visible);
        return this;
    }

    public boolean isVisible() {
        return panel.isVisible();
    }

    /** Shows the layer, then runs the given work. */
    public void showLayer(Runnable run) {
        JLayeredPane layers = frame.getLayeredPane();
        panel.setBounds(0, 0, layers.getWidth(), layers.getHeight());
        panel.setVisible(true);
        panel.revalidate();
        panel.repaint();
        run.run();
    }

    /** Hides the layer, then runs the given work. */
    public void hideLayer(Runnable run) {
        panel.setVisible(false);
        run.run();
    }
}
