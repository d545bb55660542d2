/*
 * Drives a date-wise sales list: two date pickers choose a period, a table lists the sale vouchers
 * in it, and labels show the grand total and invoice count. The three setupUI overloads store the
 * pickers, table and labels, and all must run before loadData or setWinActions. loadData reads the
 * pickers' period and loads vouchers on a background worker. done() then rebuilds the rows and
 * totals on the event thread through setTableItems and setTotal. setWinActions binds F5 to reload
 * and Enter on a row to open Entr_DineIn for that row's id.
 */
package com.garririo.sale.utils;

import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.vch.db.VchMasterLoader;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils_Sale_Datewise {

    JInternalFrame frame;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
    JLabel L_GrandTotal;
    JLabel L_Invoice;    
    JTextField TF_Search;
    JTable table;
    DefaultTableModel model;
    TableStyle tStyle;

    public Utils_Sale_Datewise(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;

         // period[0] is the start and period[1] the end, both in milliseconds, and they preset the
         // two pickers; loadData reads the pickers again rather than this field.
         period = Duration.getAppDuration();
         pkrFrom.setDateInMillis(period[0]);
         pkrTo.setDateInMillis(period[1]);
    }

    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.changeHeader();

        // Column 1 is only ever filled with an empty string by setTableItems, so it is hidden.
        tStyle.HideColumn(TCOL_CUST_ID);
        tStyle.cellAlign(TCOL_GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.autoResize();

    }

    public void setupUI(JLabel L_GrandTotal, JLabel L_Invoice, JTextField TF_Search) {
        this.L_GrandTotal = L_GrandTotal;
        this.L_Invoice = L_Invoice;
        this.TF_Search = TF_Search;
    }

    public void loadData() {
        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                list = new VchMasterLoader().getSaleByDate(period[0], period[1]).getList();
                return null;
            }

            @Override
            protected void done() {
                setTableItems();
                setTotal();
                delay = 0;
            }
        };
        // The first load waits 800 ms. done() sets delay to 0 so that later loads start at once.
        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, delay, TimeUnit.MILLISECONDS);
        schd.shutdown();
    }

    /**
     * Clears the rows and rebuilds them from list, summing each voucher's grand total into
     * totalAmount and taking invoiceCount from the list size. For example, vouchers with grand
     * totals 150.00 and 49.50 give two rows, a totalAmount of 199.50 and an invoiceCount of 2; an
     * empty list gives no rows, zero and 0.
     */
    private void setTableItems() {
        tStyle.clearRows();
        totalAmount = BigDecimal.ZERO;
        invoiceCount = list.size();
   
        for (VchMaster item : list) {
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));

            model.addRow(new Object[]{
                String.valueOf(item.getId()),
                "", 
                dTimes.getStrDate(item.getLongDate()),   
                item.getVchTypeName(),
                item.getVchNo(),
                item.getLedgerName(),
                item.getInvoiceItems(),
                Decimals.get2(item.getGrandTotal())
                
            });
        }
        model.fireTableDataChanged();

    }

    private void setTotal() {
        L_GrandTotal.setText(Decimals.get2(totalAmount));
        L_Invoice.setText("" + invoiceCount);
    }

    public void setWinActions() {
        WinKeysAction wKey = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(TF_Search);
        wKey.setF5(() -> {
            loadData();
        });

        // The id comes from the visible column 0 of the selected row, which setTableItems fills
        // with the voucher id as a String.
        tKey.onENTER(() -> {

            String id = tStyle.getString(table.getSelectedRow(), TCOL_ID);
            new WindowOpener(frame).OpenDown(new Entr_DineIn(id));
        });
    }
     long[] period = {0L, 0L};
    
    ArrayList<VchMaster> list = new ArrayList<>();
    long delay = 800;
    
    BigDecimal totalAmount = BigDecimal.ZERO;
    int invoiceCount = 0;
    
    DateTimes dTimes = new DateTimes();
    
    // TABLE COLUMNS
    
    private static final int TCOL_ID = 0;
    /**
     * Indices follow the order of the array passed to addRow in setTableItems, so the two must
     * change together.
     */
    private static final int TCOL_CUST_ID = 1;
    private static final int TCOL_DATE = 2;
    private static final int TCOL_VCH_TYPE = 3;
    private static final int TCOL_INVOICE_NO= 4;
    private static final int TCOL_LEDGER_AC = 5;
    private static final int TCOL_ITEM_COUNT = 6;
    private static final int TCOL_GRAND_TOTAL = 7;
    
    
    
}
