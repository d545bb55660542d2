package com.garririo.xrpts.items;

import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * The screen the sold item, group and category summaries share: a headline, a period of two
 * dates (today by default), a table whose hidden column 0 holds the row's id, and the item total
 * and total amount of the rows. F5 or a changed date reloads; Enter hands the row's id on.
 */
public abstract class SoldSummary extends javax.swing.JInternalFrame {

    protected SoldSummary(String[] columns) {
        initComponents(columns);
        setShortcuts();
        setHeadline();
        // Queued, so the subclass's own fields are set before its first load.
        SwingUtilities.invokeLater(this::loadData);
    }

    public abstract void setHeadline();

    public abstract void loadData();

    protected abstract void onRowEnter(String id);

    /** The table row of one summary line, its id first. */
    protected abstract Object[] getRow(VchItem item);

    public void setHeadlinE(String text) {
        l_Headline.setText(text);
    }

    public long[] getPeriod() {
        return DatePkrs.getPeriod(dp_From, dp_To);
    }

    protected static double taxes(VchItem item) {
        return item.getGstA() + item.getVatA() + item.getSchrgA();
    }

    protected void fillTable() {
        ts.clearRows();
        for (VchItem item : items) {
            model.addRow(getRow(item));
        }
        ts.autoResize();
    }

    protected void showTotals() {
        double itemTotal = 0;
        double totalAmount = 0;
        for (VchItem item : items) {
            itemTotal += item.getItemTotal();
            totalAmount += item.getTotalAmount();
        }
        l_ItemTotal.setText(Decimals.get2(itemTotal));
        l_TotalAmount.setText(Decimals.get2(totalAmount));
    }

    private void setShortcuts() {
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(dp_From);
        wKey.setF5(() -> loadData());
        new TableKeysAction(table).onENTER(() -> onRowEnter(ts.getString(0)));
    }

    private void initComponents(String[] columns) {

        jPanel1 = new JPanel();
        l_Headline = new JLabel();
        jLabel1 = new JLabel();
        dp_From = new JXDatePicker();
        jLabel2 = new JLabel();
        dp_To = new JXDatePicker();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        l_ItemTotal = new JLabel();
        jLabel4 = new JLabel();
        l_TotalAmount = new JLabel();

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SALES SUMMARY");
        setSize(900, 550);

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 8));

        l_Headline.setFont(new Font("Tahoma", Font.BOLD, 18));
        jPanel1.add(l_Headline);

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel1.setText("   From");
        jPanel1.add(jLabel1);

        dp_From.setFormats(Application.DATE_FORMAT);
        dp_From.setDateInMillis(Duration.today()[0]);
        dp_From.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dp_FromActionPerformed(evt);
            }
        });
        jPanel1.add(dp_From);

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel2.setText("To");
        jPanel1.add(jLabel2);

        dp_To.setFormats(Application.DATE_FORMAT);
        dp_To.setDateInMillis(Duration.today()[0]);
        dp_To.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dp_ToActionPerformed(evt);
            }
        });
        jPanel1.add(dp_To);

        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[][]{}, columns) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(table);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 8));

        jLabel3.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel3.setText("ITEM TOTAL");
        jPanel2.add(jLabel3);

        l_ItemTotal.setFont(new Font("Tahoma", Font.BOLD, 14));
        l_ItemTotal.setText("0.00");
        jPanel2.add(l_ItemTotal);

        jLabel4.setFont(new Font("Tahoma", Font.PLAIN, 14));
        jLabel4.setText("    TOTAL AMOUNT");
        jPanel2.add(jLabel4);

        l_TotalAmount.setFont(new Font("Tahoma", Font.BOLD, 14));
        l_TotalAmount.setText("0.00");
        jPanel2.add(l_TotalAmount);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        // The last three columns are the item total, taxes and total amount.
        for (int col = columns.length - 3; col < columns.length; col++) {
            ts.cellAlignRight(col);
        }
    }

    private void dp_FromActionPerformed(ActionEvent evt) {
        loadData();
    }

    private void dp_ToActionPerformed(ActionEvent evt) {
        loadData();
    }

    protected ArrayList<VchItem> items = new ArrayList<>();
    DefaultTableModel model;
    TableStyle ts;

    private JXDatePicker dp_From;
    private JXDatePicker dp_To;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel l_Headline;
    private JLabel l_ItemTotal;
    private JLabel l_TotalAmount;
    private JTable table;
}
