/*
 * A pop-up menu for one restaurant table with two entries. Each entry opens a new frame for that
 * table through WindowOpener, relative to the internal frame given to the constructor.
 */
package com.garririo.dboard.parts;

import com.garririo.kot.entr.utils.Kot_Observer;
import com.garririo.kot.ui.Kot_Unbilled;
import com.garririo.kot.ui.Kot_UnbilledItems;
import com.melrenia.db.models.restro.RestroTable;

import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

/**
 * Right-click menu of a table tile: the table's unbilled KOTs or their items.
 */
public class PopUp_KotTable extends javax.swing.JPopupMenu {

    /**
     * table and frame are stored so the menu actions can read them when an entry is clicked.
     */
    public PopUp_KotTable(RestroTable table, Kot_Observer observer, JInternalFrame frame) {
        this.table = table;
        this.frame = frame;
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        miUnbilledKot = new javax.swing.JMenuItem();
        miUnbilledItems = new javax.swing.JMenuItem();

        miUnbilledKot.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        miUnbilledKot.setText("UNBILLED KOT");
        miUnbilledKot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miUnbilledKotActionPerformed(evt);
            }
        });
        add(miUnbilledKot);

        miUnbilledItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        miUnbilledItems.setText("UNBILLED KOT ITEMS");
        miUnbilledItems.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miUnbilledItemsActionPerformed(evt);
            }
        });
        add(miUnbilledItems);
    }// </editor-fold>//GEN-END:initComponents

    private void miUnbilledKotActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miUnbilledKotActionPerformed
        // Each click builds a new Kot_Unbilled frame for the same table.
        new WindowOpener(frame).OpenDown(new Kot_Unbilled(table));
    }//GEN-LAST:event_miUnbilledKotActionPerformed

    private void miUnbilledItemsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miUnbilledItemsActionPerformed
        // Each click builds a new Kot_UnbilledItems frame for the same table, opened the same way
        // as the KOT list.
        new WindowOpener(frame).OpenDown(new Kot_UnbilledItems(table));
    }//GEN-LAST:event_miUnbilledItemsActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem miUnbilledItems;
    private javax.swing.JMenuItem miUnbilledKot;
    // End of variables declaration//GEN-END:variables
    RestroTable table;
    JInternalFrame frame;
}
