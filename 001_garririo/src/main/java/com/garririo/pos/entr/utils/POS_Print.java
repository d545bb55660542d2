/*
 * Builds an invoice print for the voucher held in pos. The report parameters come from
 * POS_PrintMap, keyed by the master's id, and the rows from a new JTable filled with pos's current
 * lines. Sale then sends both to PrintSilent, or opens a Print_JTable preview through
 * WindowOpener.
 */
package com.garririo.pos.entr.utils;

import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.print.preview.ui.PrintSilent;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.win.WindowOpener;

/**
 * Prints the voucher held by pos: the stored master's values (POS_PrintMap) and its lines.
 */
public class POS_Print {

    public POS_Print(JInternalFrame frame, POSComponents pos) {
        this.frame = frame;
        this.pos = pos;
    }

    /**
     * silent prints at once through PrintSilent; otherwise the invoice opens in a preview.
     */
    public void Sale(boolean silent) {
        // The master's id is read first, so a master must already be loaded in pos.
        Map params = new POS_PrintMap(pos.getMaster().getId()).getMap();
        JTable table = getLines();
        if (silent) {
            new PrintSilent().printTable(table, fileName, params, false);
        } else {
            new WindowOpener(frame).OpenDown(new Print_JTable("restro_invoice", fileName, params, table));
        }
    }

    private JTable getLines() {
        DefaultTableModel model = new DefaultTableModel(
                new Object[]{"Item", "Qty", "Price", "Disc", "Tax", "Amount"}, 0);
        for (VchItem item : pos.getItems()) {
            // Each row joins the quantity text and the unit, so "2" and "PLATE" give "2 PLATE".
            // Its Tax column adds GST, VAT and service charge, unlike the screen's Tax total,
            // which leaves the service charge out.
            model.addRow(new Object[]{
                item.getItemName(),
                item.getQntyStrBilled() + " " + item.getUnit(),
                Decimals.get2(item.getPrice()),
                Decimals.get2(item.getTradeDisc()),
                Decimals.get2(item.getGstA() + item.getVatA() + item.getSchrgA()),
                Decimals.get2(item.getTotalAmount())
            });
        }
        return new JTable(model);
    }

    /**
     * The same report file path is used for both the silent print and the preview.
     */
    String fileName = "info/print/restro_invoice.jasper";
    JInternalFrame frame;
    POSComponents pos;
}
