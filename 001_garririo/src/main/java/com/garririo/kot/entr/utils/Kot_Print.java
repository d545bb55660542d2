/*
 * Fills a parameter map from a saved KOT master record and from the table's column names, then
 * prints the table with the compiled report info/print/restro_kot.jasper. It prints either
 * straight away or in a preview window opened under the frame. setKotMaster must be called before
 * either print method, because setParams reads the master. The map field is kept between calls and
 * its keys are overwritten each time.
 */
package com.garririo.kot.entr.utils;

import com.melrenia.db.models.restro.RestroKotMaster;
import com.peasx.desktop.print.preview.ui.PrintSilent;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import uiAction.win.WindowOpener;

public class Kot_Print {

    public Kot_Print(JInternalFrame frame, JTable tbl) {
           this.frame = frame;
           this.table = tbl;
    }
    
    public Kot_Print setKotMaster(RestroKotMaster master) {
           this.master = master;
           return this;
    }
    
    /**
     * Each table column name becomes a key that maps to a position tag, so a column named Qty at
     * index 3 maps to COLUMN_3.
     */
    private void setParams() {
           map.put("KOT_NO", String.valueOf(master.getKotSLNo()));
           map.put("TABLE_NO", master.getTableName());
           map.put("WAITER_NAME", master.getWaiterName());
           map.put("TOTAL_AMOUNT", Decimals.get2(master.getTotalAmount()));
           map.put("DATE_TIME", new DateTimes().getStrDate(master.getLongDate(), "dd-MMM-yy hh:mm a"));
           for (int col = 0; col < table.getColumnCount(); col++) {
                  
           map.put(table.getColumnName(col), "COLUMN_"+col);
          
           }
    }
    
    public void printSilent() {
    setParams();
    PrintSilent ps = new PrintSilent();
    ps.printTable(table, "info/print/"+fileName, map, false);
    }
    
    
    /**
     * Unlike printSilent, this builds a preview component and hands it to WindowOpener, which
     * shows it under the frame.
     */
    public void print() {
           setParams();
           Print_JTable ptable =  new Print_JTable("restro_kot", "info/print/"+fileName, map, table);
           new WindowOpener(frame).OpenDown(ptable);
    }
    
    String fileName = "restro_kot.jasper";
    Map map = new HashMap();
    RestroKotMaster master;
    JTable table;
    JInternalFrame frame;

    
}
