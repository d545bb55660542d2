/*
 * Stand-in for the maker's desktop framework class com.peasx.desktop.print.preview.ui.Print_JTable
 * (not served): an internal frame previewing a report of a table: its title, its parameters as
 * plain "key: value" lines and the table's rows, with a PRINT button that prints through
 * PrintSilent. The .jasper file named by the caller is only the report's name.
 */
package com.peasx.desktop.print.preview.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class Print_JTable extends javax.swing.JInternalFrame {

    public Print_JTable(String title, String file, Map<?, ?> params, JTable table) {
        this.reportTitle = title;
        this.file = file;
        this.params = params;
        this.table = table;
        initComponents();
    }

    public Print_JTable(String file, Map<?, ?> params, JTable table) {
        this(PrintSilent.reportName(file), file, params, table);
    }

    private void initComponents() {
        setTitle(reportTitle);
        setClosable(true);
        setResizable(true);
        setMaximizable(true);
        setIconifiable(true);

        L_Title = new JLabel(reportTitle);
        L_Title.setFont(L_Title.getFont().deriveFont(Font.BOLD, 16f));

        TA_Params = new JTextArea();
        TA_Params.setEditable(false);
        TA_Params.setText(String.join("\n", PrintSilent.paramLines(params)));

        // The report's rows: a read-only table on the same model, without the columns the
        // source table hides (TableStyle.HideColumn: maximum width 0).
        previewTable = new JTable(table.getModel()) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (int col = table.getColumnCount() - 1; col >= 0; col--) {
            if (table.getColumnModel().getColumn(col).getMaxWidth() == 0) {
                previewTable.removeColumn(previewTable.getColumnModel().getColumn(col));
            }
        }

        BtnPrint = new JButton("PRINT");
        BtnPrint.addActionListener(evt -> BtnPrintActionPerformed(evt));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(L_Title);
        top.add(BtnPrint);

        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                new JScrollPane(TA_Params), new JScrollPane(previewTable));
        split.setDividerLocation(120);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(split, BorderLayout.CENTER);
        setSize(700, 500);
    }

    private void BtnPrintActionPerformed(java.awt.event.ActionEvent evt) {
        new PrintSilent().printTable(table, file, params, false);
    }

    String reportTitle;
    String file;
    Map<?, ?> params;
    JTable table;

    private JLabel L_Title;
    private JTextArea TA_Params;
    private JTable previewTable;
    private JButton BtnPrint;
}
