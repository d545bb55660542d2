/*
 * Fills a ledger table with debtor and creditor balances and shows the ledger count and totals in
 * three labels of one internal frame. Both setupUI methods must run before any load, because
 * loading, shortcuts and printing use the widgets they store. loadAll or LoadByGroup fetch ledgers
 * on a SwingWorker into the shared list. On success, done() refills the rows and totals from that
 * same list on the event thread. print sends the label totals and the table contents to a report.
 */
package com.garririo.acc.lezer.lists;

import com.melrenia.db.acc.lezer.LedgerList;
import com.melrenia.db.models.acc.Ledgers;
import com.garririo.acc.lezer.entr.LedgerMaster;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__LedgerList_DebtorCreditor {

    JInternalFrame frame;

    JTable table;
    DefaultTableModel model;
    JTextField tf_search;
    JLabel l_ledgerCount;
    JLabel l_debtor, l_creditor;

    TableStyle ts;

    public Utils__LedgerList_DebtorCreditor(JInternalFrame frame) {

        this.frame = frame;
    }

    public void setupUI(JTable table, JTextField tf_search) {
        this.table = table;
        // The cast requires the table to carry a DefaultTableModel; any other model throws
        // ClassCastException here.
        this.model = (DefaultTableModel) table.getModel();
        this.tf_search = tf_search;

        ts = new TableStyle(table);
        ts.changeHeader();
        // Right-aligns column 6, where setTableItems puts the Dr/Cr balance text.
        ts.cellAlign(_balance, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    public void setupUI(JLabel l_ledgerCount, JLabel l_debtor, JLabel l_creditor) {
        this.l_ledgerCount = l_ledgerCount;
        this.l_debtor = l_debtor;
        this.l_creditor = l_creditor;
    }

    public void loadAll() {

        SwingWorker<Void, Void> task = new SwingWorker<>() {

            @Override
            protected Void doInBackground() throws Exception {
                // Runs off the event thread. The list is replaced as a whole. If this throws, list
                // keeps its previous contents and done() says the ledgers were not loaded.
                list = new LedgerList().getDebtorNCreditor().get();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure from doInBackground as ExecutionException, so rows
                // and totals are refreshed only after a successful fetch.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    JOptionPane.showMessageDialog(frame, "Ledgers not loaded.");
                    return;
                }
                setTableItems();
                loadTotal();

            }

        };
        task.execute();

    }

    /**
     * Follows the same flow as loadAll but fetches only the ledgers of the given group id; a
     * failed fetch leaves the table and totals unchanged.
     */
    public void LoadByGroup(long LedgerGroup) {

        SwingWorker<Void, Void> task = new SwingWorker<>() {

            @Override
            protected Void doInBackground() throws Exception {
                list = new LedgerList().getByGroup(LedgerGroup).get();
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    JOptionPane.showMessageDialog(frame, "Ledgers not loaded.");
                    return;
                }
                setTableItems();
                loadTotal();
            }

        };
        task.execute();

    }

    /**
     * Splits balances by sign: negative ones add to credit as positive amounts, and zero or
     * positive ones add to debit. For balances 100, -40 and 0 the count is 3, debit is 100 and
     * credit is 40.
     */
    private void loadTotal() {
        double debit = 0;
        double credit = 0;
        for (Ledgers ledger : list) {
            if (ledger.getBalance() < 0) {
                credit -= ledger.getBalance();
            } else {
                debit += ledger.getBalance();
            }
        }
        l_ledgerCount.setText("" + list.size());
        l_debtor.setText(Decimals.get2(debit));
        l_creditor.setText(Decimals.get2(credit));
    }

    /**
     * Holds the last successfully loaded ledgers; the worker thread writes it and done() reads it
     * after the worker finishes.
     */
    ArrayList<Ledgers> list = new ArrayList<>();

    /**
     * Rows follow the column order of the _id.._balance indexes, and the serial number restarts at
     * 1 on each fill. A negative balance goes to Decimals.get2 unchanged and is tagged Cr; zero
     * and positive balances are tagged Dr.
     */
    private void setTableItems() {

        ts.clearRows();
        int count = 0;
        for (Ledgers ledger : list) {
            count++;
            model.addRow(new Object[]{
                String.valueOf(ledger.getId()),
                String.valueOf(count),
                ledger.getLedgerName(),
                ledger.getGroupName(),
                ledger.getAddress(),
                ledger.getPhoneNo(),
                ledger.getBalance() < 0 ? Decimals.get2(ledger.getBalance()) + " Cr" : Decimals.get2(ledger.getBalance()) + " Dr"
            });
        }
    }

    /**
     * Needs setupUI(table, tf_search) first. Ctrl+Enter opens the ledger master for the id read
     * from column _id, and typing in the search field filters the rows.
     */
    public void shortcuts() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tf_search);

        TableKeysAction tKey = new TableKeysAction(table);

        tKey.onCtrlEnter(() -> {
            String ledgerId = ts.getString(_id);
            new WindowOpener(frame).OpenDown(new LedgerMaster(ledgerId));
        });

        new TableRowFilter(table).filterOnKeyPress(tf_search);
    }

    public void print() {

        // The report takes the totals as the labels show them, which is the text loadTotal last
        // wrote.
        Map<String, String> hm = new HashMap<>();
        hm.put("DEBIT_TOTAL", "" + l_debtor.getText());
        hm.put("CREDIT_TOTAL", "" + l_creditor.getText());

        // Maps each of the seven column headings to COLUMN_0 through COLUMN_6, in the same order
        // as the indexes below.
        for (int col = 0; col < 7; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String FileName = "info/print/ledgerlist_debtor_creditor.jasper";
        Print_JTable PT = new Print_JTable("ledgerlist_debtor_creditor", FileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    /**
     * These column indexes match the value order in setTableItems, so changing one means changing
     * that order too.
     */
    int _id = 0;
    int _slNo = 1;
    int _ledgerName = 2;
    int _groupName = 3;
    int _address = 4;
    int _phoneNo = 5;
    int _balance = 6;

}
