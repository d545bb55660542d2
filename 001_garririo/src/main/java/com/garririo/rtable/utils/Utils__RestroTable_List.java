/*
 * Lists restaurant table records in a Swing table inside an internal frame and keeps the list
 * current. setupTable must be called before loadTable or setActions, because it sets the table,
 * model and tStyle that they use. loadTable reads the records into list on a background worker,
 * and populateTable then rewrites the model rows on the event thread. setActions binds Ctrl+Enter
 * to open RestroTable_Master for the id read from column 0. It also subscribes TblListChange, so
 * each emission from Rx_RestroTable reloads the table.
 */
package com.garririo.rtable.utils;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rx.Rx2_RestroTable;
import com.melrenia.db.rx.Rx_RestroTable;
import com.garririo.rtable.ui.RestroTable_Master;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__RestroTable_List {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    public Utils__RestroTable_List(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyle = new TableStyle(table);
        tStyle.clearRows();
        // Column 0 carries the record id written by populateTable; it is hidden from view but
        // still read by the Ctrl+Enter action.
        tStyle.HideColumn(0);

    }

    public void loadTable() {

        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                list =  new RestroTable_Loader().getTables();
                return null;
            }

            @Override
            protected void done() {
               // get() rethrows any failure from doInBackground; on failure a dialog is shown and
               // populateTable is skipped, so the rows already shown stay as they were.
               try {
                   get();
               } catch (InterruptedException | ExecutionException ex) {
                   JOptionPane.showMessageDialog(frame, "Tables not loaded.");
                   return;
               }
               populateTable();
            }
        };
        // A new single-thread scheduler runs the worker once after 800 ms; shutdown() stops it
        // from accepting new tasks, while the task already scheduled still runs under the default
        // policy.
        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 800, TimeUnit.MILLISECONDS);
        schd.shutdown();

    }

    private void populateTable() {
        tStyle.clearRows();
        int slNo = 1;
        for (RestroTable mst : list) {
            model.addRow(new Object[]{
                        mst.getId(),
                       ""+slNo,
                        mst.getTblName(),
                        mst.getTblType(),                     
                        mst.getStatus()
                    });
            slNo++;
        }

    }

    public void setActions() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
                
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onCtrlEnter(() -> {
            String id = tStyle.getString(0);
            new WindowOpener(frame).OpenDown(new RestroTable_Master(id));
        });
        
        Rx_RestroTable.get().getTables().subscribe(new TblListChange());

    }

    class TblListChange extends Rx2_RestroTable {

        @Override
        public void onNext( ArrayList<RestroTable> tables) {
            super.onNext(tables); 
            loadTable();
            
        }
    }
    ArrayList<RestroTable> list = new ArrayList<>();
    
    TableStyle tStyle;
}
