/*
 * Lists the unbilled KOTs of one restaurant table, and summarises their count and total in text
 * fields. loadKots loads the list into kList and draws it. After that, setupKey binds the Delete
 * and Enter keys, and setLabel reads the same kList, so it must run after loadKots. The Delete
 * key, after a confirmation, deletes the whole KOT. The Enter key opens the selected KOT in a
 * Kot_View window inside the frame.
 */
package com.garririo.kot.utils;

import com.melrenia.db.kot.fs.FS_KotDelete;
import com.melrenia.db.kot.master.Kot_MasterLoader;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.garririo.kot.ui.Kot_View;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Kot_Unbilled {

    JTextField TF_KOT_No;
    JTextField TF_TableNo;
    JTextField TF_KOTTotal;
    JTextField TF_Waiter;

    ArrayList<RestroKotMaster> kList;

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    public Utils__Kot_Unbilled(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Must run before setupKey and loadKots, which use table, model and tStyle. The id column is
     * hidden from view but stays in the model for key actions.
     */
    public void setUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(TCOL_ID);
        tStyle.cellAlign(TCOL_KOT_NO, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.clearRows();

    }

    public void setupUI(JTextField TF_KOT_No, JTextField TF_TableNo, JTextField TF_KOTTotal, JTextField TF_Waiter) {
        this.TF_KOT_No = TF_KOT_No;
        this.TF_TableNo = TF_TableNo;
        this.TF_KOTTotal = TF_KOTTotal;
        this.TF_Waiter = TF_Waiter;
    }

    public void loadKots(String tableId) {
        // Loads on the calling thread and replaces kList, then redraws the table.
        kList = new Kot_MasterLoader().unbilled(tableId).getMasters();
        populateTable();
    }

    public void setupKey() {
        TableKeysAction tKeys = new TableKeysAction(table);

        tKeys.runOnKey(KeyEvent.VK_DELETE, () -> {
            int row = table.getSelectedRow();
            // The KOT id comes from the hidden id column of the selected row.
            String id = tStyle.getString(row, TCOL_ID);
            int ans = JOptionPane.showConfirmDialog(null, "KOT with all items will be deleted. Proceed?");
            if (ans != JOptionPane.YES_OPTION) {
                return;
            }
            FS_KotDelete delete = new FS_KotDelete(id);
            delete.delete();
            // Removing the same index from kList and then redrawing keeps the list and the table
            // rows aligned, since populateTable adds one row per kList entry in order.
            kList.remove(row);
            populateTable();
        });

        tKeys.onENTER(() -> {
            String masterId = tStyle.getString(table.getSelectedRow(), TCOL_ID);
            // Opens the detail window for the selected KOT id, using the frame given to the
            // constructor.
            new WindowOpener(frame).OpenDown(new Kot_View(masterId));

        });
    }

    /**
     * The values in each row must follow the TCOL order. Date and time come from getLongDate, and
     * the amount is formatted as "0.00", so 12.5 shows as "12.50".
     */
    private void populateTable() {
        tStyle.clearRows();
        for (RestroKotMaster item : kList) {
            model.addRow(new Object[]{
                item.getId(),
                item.getKotSLNo(),
                dTimes.getStrDate(item.getLongDate()),
                dTimes.getStrDate(item.getLongDate(), "hh:mm a"),
                item.getTableName(),
                df.format(item.getTotalAmount())}
            );
        }
    }

    /**
     * Shows the KOT count, the given table name and the summed total. For example, KOTs of 100,
     * 45.5 and 20 give "3" and "165.50". It reads kList, so loadKots must have run before it.
     */
    public void setLabel(String tableName) {
        TF_KOT_No.setText(String.valueOf(kList.size()));
        TF_TableNo.setText(tableName);
        double tAmount = 0;

        for (RestroKotMaster km : kList) {
            tAmount += km.getTotalAmount();
        }
        TF_KOTTotal.setText(df.format(tAmount));
    }

    /* --------------------------------
    * && STYLE PROPERTIES & UTILITIES
    */
    DateTimes dTimes = new DateTimes();
    DecimalFormat df = new DecimalFormat("0.00");
    TableStyle tStyle;

    /* INDEXES */
    private static final int TCOL_ID = 0;
    /**
     * These indexes must match the position of each value in the row array built by populateTable.
     */
    private static final int TCOL_KOT_NO = 1;
    private static final int TCOL_DATE = 2;
    private static final int TCOL_TIME = 3;
    private static final int TCOL_TABLE_NAME = 4;
    private static final int TCOL_AMOUNT = 5;

}
