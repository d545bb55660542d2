/*
 * Stand-in for the maker's desktop framework class com.peasx.desktop.utils.files.Table_XLSExport
 * (not served): an internal frame that writes chosen columns of a table to an .xlsx file.
 */
package com.peasx.desktop.utils.files;

import java.awt.FlowLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Table_XLSExport extends javax.swing.JInternalFrame {

    /** headers[i] titles model column columns[i]. */
    public Table_XLSExport(JTable table, String[] headers, int[] columns) {
        this.table = table;
        this.headers = headers;
        this.columns = columns;
        initComponents();
    }

    /**
     * Writes a header row, then one row per model row (all rows, filtered or not) with the chosen
     * columns' values: numbers as numbers, everything else as text.
     */
    public void export(File file) throws IOException {
        TableModel model = table.getModel();
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            Sheet sheet = book.createSheet("Sheet1");
            Row head = sheet.createRow(0);
            for (int i = 0; i < headers.length; i++) {
                head.createCell(i).setCellValue(headers[i]);
            }
            for (int r = 0; r < model.getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < columns.length; i++) {
                    Object value = model.getValueAt(r, columns[i]);
                    if (value instanceof Number) {
                        row.createCell(i).setCellValue(((Number) value).doubleValue());
                    } else {
                        row.createCell(i).setCellValue(value == null ? "" : value.toString());
                    }
                }
            }
            try (OutputStream out = new FileOutputStream(file)) {
                book.write(out);
            }
        }
    }

    private void initComponents() {
        setTitle("EXPORT TO EXCEL");
        setClosable(true);
        setIconifiable(true);

        L_File = new JLabel("File");
        TF_File = new JTextField(new File(System.getProperty("user.home"), "export.xlsx").getPath(), 30);
        BtnBrowse = new JButton("...");
        BtnBrowse.addActionListener(evt -> BtnBrowseActionPerformed(evt));
        BtnExport = new JButton("EXPORT");
        BtnExport.addActionListener(evt -> BtnExportActionPerformed(evt));
        L_Status = new JLabel(" ");

        getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));
        getContentPane().add(L_File);
        getContentPane().add(TF_File);
        getContentPane().add(BtnBrowse);
        getContentPane().add(BtnExport);
        getContentPane().add(L_Status);
        setSize(620, 110);
    }

    private void BtnBrowseActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setSelectedFile(new File(TF_File.getText()));
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            String path = chooser.getSelectedFile().getPath();
            TF_File.setText(path.toLowerCase().endsWith(".xlsx") ? path : path + ".xlsx");
        }
    }

    private void BtnExportActionPerformed(java.awt.event.ActionEvent evt) {
        File file = new File(TF_File.getText());
        try {
            export(file);
            L_Status.setText("Exported to " + file.getPath());
        } catch (IOException e) {
            L_Status.setText("Export failed: " + e.getMessage());
        }
    }

    JTable table;
    String[] headers;
    int[] columns;

    private JLabel L_File;
    private JTextField TF_File;
    private JButton BtnBrowse;
    private JButton BtnExport;
    private JLabel L_Status;
}
