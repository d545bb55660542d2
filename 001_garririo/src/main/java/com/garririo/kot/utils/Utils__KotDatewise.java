/*
 * Backs a KOT report window that lists KOT masters for a chosen date range and shows billed and
 * unbilled totals. The three setupUI methods bind the date pickers, the table and the two total
 * labels, and they must run before any load method, because the workers read the pickers and
 * done() writes to the table model and labels. Each load method fetches one set of masters (all,
 * billed or unbilled) for the picked period into the shared kotMasters list. That list then feeds
 * both populateTable and loadTotal.
 */
package com.garririo.kot.utils;

import com.melrenia.db.kot.master.Kot_MasterLoader;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__KotDatewise {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    TableStyle ts;

    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;

    JLabel L_Billed;
    JLabel L_UnBilled;

    public Utils__KotDatewise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Sets both pickers to today's range: index 0 of Duration.today() goes to the from picker and
     * index 1 to the to picker, so the first load with no user change covers the current day.
     */
    public void setupUI(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;
        long today[] = Duration.today();
        pkrFrom.setDateInMillis(today[0]);
        pkrTo.setDateInMillis(today[1]);

    }

    public void setupUI(JTable table) {
        this.table = table;
        // The cast needs the table to use a DefaultTableModel, since populateTable adds rows
        // through it.
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // The KOT id is still stored in column 0 of the model, but the user does not see it.
        ts.HideColumn(TCOL_ID);
        ts.cellAlign(TCOL_SL, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_KOT_NO, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_DATE, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_TIME, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        // Drops any rows already in the model, so the table starts empty until the first load
        // fills it.
        ts.clearRows();
        ts.autoResize();

    }

    public void setupUI(JLabel L_Billed, JLabel L_UnBilled) {
        this.L_Billed = L_Billed;
        this.L_UnBilled = L_UnBilled;
    }

    public void loadAllData() {

        // The fetch runs off the event thread and done() runs on it, so the table and labels are
        // only touched from done(). kotMasters is swapped whole in the background and read
        // afterwards.
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The period is read from the pickers on the worker thread, so the range is
                // whatever the pickers hold when the fetch starts.
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                kotMasters = new Kot_MasterLoader().all(period[0], period[1]).getMasters();

                return null;
            }

            @Override
            protected void done() {
                populateTable();
                loadTotal();
            }
        };
        worker.execute();
    }

    /**
     * Same flow as loadAllData, but fetches only billed masters in the period.
     */
    public void loadBilledData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                kotMasters = new Kot_MasterLoader().billed(period[0], period[1]).getMasters();

                return null;
            }

            @Override
            protected void done() {
                populateTable();
                loadTotal();
            }
        };
        worker.execute();
    }

    /**
     * Same flow as loadAllData, but fetches only unbilled masters in the period.
     */
    public void loadUnBilledData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                kotMasters = new Kot_MasterLoader().unbilled(period[0], period[1]).getMasters();

                return null;
            }

            @Override
            protected void done() {
                populateTable();
                loadTotal();
            }
        };
        worker.execute();
    }

    /**
     * Rebuilds the table from kotMasters in list order. The values in each row must stay in the
     * order of the TCOL indexes (id, serial, KOT number, date, time, table, status, amount). Date
     * and time both come from getUpdateOn, and the time uses timeFormat, so a 19:45 update shows
     * as "07:45 PM".
     */
    private void populateTable() {
        ts.clearRows();
        // The serial number counts from 1 per load and is not taken from the data; the third
        // master listed gets "3".
        int slNo = 1;
        for (RestroKotMaster mst : kotMasters) {
            model.addRow(new Object[]{
                mst.getId(),
                String.valueOf(slNo),
                String.valueOf(mst.getKotSLNo()),
                dt.getStrDate(mst.getUpdateOn()),
                dt.getStrDate(mst.getUpdateOn(), timeFormat),
                mst.getTableName(),
                mst.getKotStatus(),
                mst.getTotalAmount()
            });
            slNo++;
        }
    }

    /**
     * Splits every master into unbilled (status "P") or billed (any other status) and sums
     * getTotalAmount through BigDecimal.valueOf. For example, masters P 100.0, B 50.0 and P 20.5
     * give unbilled 120.5 and billed 50.0. With an empty list, both labels show "0". It is public
     * and reads kotMasters directly, so a call before any load shows zeros.
     */
    public void loadTotal() {
        BigDecimal billedAmount = BigDecimal.ZERO;
        BigDecimal unBilledAmount = BigDecimal.ZERO;

        for (RestroKotMaster master : kotMasters) {
            // status "P" marks a KOT that is not billed yet
            if (master.getKotStatus().equals("P")) {
                unBilledAmount = unBilledAmount.add(BigDecimal.valueOf(master.getTotalAmount()));
            } else {
                billedAmount = billedAmount.add(BigDecimal.valueOf(master.getTotalAmount()));
            }
        }

        // The label gets BigDecimal's own text, with no fixed decimal places, so 50.0 shows as
        // "50.0".
        L_Billed.setText("" + billedAmount);
        L_UnBilled.setText("" + unBilledAmount);
    }
    /* --------------------------------
    * && STYLE PROPERTIES & UTILITIES
    */

    DateTimes dt = new DateTimes();
    /**
     * 12-hour clock with an AM/PM marker, used for the time column.
     */
    String timeFormat = "hh:mm a";

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Starts empty so the table and totals have a list to read before the first fetch. Each worker
     * replaces it with a new list.
     */
    ArrayList<RestroKotMaster> kotMasters = new ArrayList<>();
    /* INDEXES */

    private static final int TCOL_ID = 0;
    /**
     * These indexes must match the position of each value in the row array built by populateTable.
     */
    private static final int TCOL_SL = 1;
    private static final int TCOL_KOT_NO = 2;
    private static final int TCOL_DATE = 3;
    private static final int TCOL_TIME = 4;
    private static final int TCOL_TABLE_NAME = 5;
    private static final int TCOL_STATUS = 6;
    private static final int TCOL_AMOUNT = 7;

    public void setShortcuts() {

    }
}
