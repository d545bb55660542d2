/*
 * Stand-in for the maker's desktop framework class uiAction.table.TableRowFilter (not served):
 * filters a table's rows by the text of a search field, case-insensitive, on each key release.
 */
package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TableRowFilter {

    private final JTable table;

    public TableRowFilter(JTable table) {
        this.table = table;
    }

    /** Keeps the rows with a cell that contains the field's text. */
    public void filterOnKeyPress(JTextField field) {
        TableRowSorter<TableModel> sorter = new TableRowSorter<>(table.getModel());
        table.setRowSorter(sorter);
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(field.getText())));
            }
        });
    }
}
