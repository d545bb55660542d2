/*
 * Stand-in for the maker's desktop framework class uistyle.table.style.TableStyle (not served):
 * look of a table and reading of its selected row. Column numbers are model columns; row numbers
 * are view rows (as getSelectedRow gives them) and are turned into model rows.
 */
package uistyle.table.style;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class TableStyle {

    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;
    public static final int CELL_ALIGN_CENTER = SwingConstants.CENTER;

    private final JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    /** A plain bold header whose columns stay in place. */
    public void changeHeader() {
        JTableHeader header = table.getTableHeader();
        header.setFont(header.getFont().deriveFont(Font.BOLD));
        header.setReorderingAllowed(false);
    }

    public void cellAlign(int col, int align) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        table.getColumnModel().getColumn(col).setCellRenderer(renderer);
    }

    public void cellAlignRight(int col) {
        cellAlign(col, CELL_ALIGN_RIGHT);
    }

    /** Widens each shown column to its header and its widest cell; hidden columns stay at 0. */
    public void autoResize() {
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            if (column.getMaxWidth() == 0) {
                continue;
            }
            Component head = table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
            int width = head.getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                Component cell = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, cell.getPreferredSize().width);
            }
            column.setPreferredWidth(width + 10);
        }
    }

    /** Width 0: the column stays in the model and the view, so its values can still be read. */
    public void HideColumn(int col) {
        TableColumn column = table.getColumnModel().getColumn(col);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setWidth(0);
        column.setResizable(false);
    }

    public void clearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    /** The selected row's value in the column, "" when no row is selected. */
    public String getString(int col) {
        return getString(table.getSelectedRow(), col);
    }

    /** The value of the view row in the column, "" for no row (-1) or an empty cell. */
    public String getString(int row, int col) {
        if (row < 0) {
            return "";
        }
        Object value = table.getModel().getValueAt(table.convertRowIndexToModel(row), col);
        return value == null ? "" : value.toString();
    }

    public int getInt(int col) {
        return Integer.parseInt(getString(col).trim());
    }

    public long getLong(int row, int col) {
        return Long.parseLong(getString(row, col).trim());
    }
}
