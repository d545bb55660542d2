package com.garririo.dboard.ui;

import com.garririo.dboard.parts.KotTable;
import com.garririo.dboard.utils.RestroTablesLoader;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rx.Rx2_RestroTable;
import com.melrenia.db.rx.Rx_RestroTable;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * One KotTable tile per restaurant table. Each tile follows its own table; the tiles are made
 * again when the sync brings a table list with other tables in it.
 */
public class Dashboard extends javax.swing.JInternalFrame {

    public Dashboard() {
        initComponents();
        // Subscribed before the first load, so a list synced in between is not missed.
        Rx_RestroTable.get().getTables().subscribe(new TblListChange());
        showTables(loadTables());
    }

    private ArrayList<RestroTable> loadTables() {
        RestroTablesLoader.tList = null;
        return RestroTablesLoader.getRestroTables();
    }

    private void showTables(ArrayList<RestroTable> tables) {
        ArrayList<String> ids = new ArrayList<>();
        for (RestroTable table : tables) {
            ids.add(table.getId());
        }
        if (ids.equals(shownIds)) {
            return;
        }
        shownIds = ids;
        tablePnl.removeAll();
        for (RestroTable table : tables) {
            KotTable tile = new KotTable(table, this);
            tile.setData();
            tablePnl.add(tile);
        }
        tablePnl.revalidate();
        tablePnl.repaint();
    }

    class TblListChange extends Rx2_RestroTable {

        @Override
        public void onNext(ArrayList<RestroTable> t) {
            // The sync has saved the tables locally before it publishes them.
            ArrayList<RestroTable> tables = loadTables();
            SwingUtilities.invokeLater(() -> showTables(tables));
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        tablePnl = new javax.swing.JPanel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("DASHBOARD");

        jPanel1.setLayout(new java.awt.BorderLayout());

        // Four tiles a row; the rows keep the tiles' height at the top of the pane.
        tablePnl.setLayout(new java.awt.GridLayout(0, 4, 6, 6));
        jPanel1.add(tablePnl, java.awt.BorderLayout.NORTH);

        scrollPane.setViewportView(jPanel1);
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);

        getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(900, 560));
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JPanel tablePnl;
    // End of variables declaration//GEN-END:variables
    ArrayList<String> shownIds;
}
