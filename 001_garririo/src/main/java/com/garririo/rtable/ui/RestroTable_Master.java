/*
 * Edits an existing restaurant table or creates a new one from two text fields. The constructor
 * swaps the default record in the `table` field for the loaded one when it gets a non-empty id.
 * saveTable then writes the trimmed field text into whichever record the field holds. It chooses
 * insert or update by that record's id, so the constructor must run before any save. On success
 * the frame closes; on failure a message appears and the frame stays open with the typed values,
 * so SAVE can be pressed again.
 */
package com.garririo.rtable.ui;

import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;

import javax.swing.JOptionPane;

/**
 * A restaurant table's name and type. An empty id makes a new table (Empty, value 0) in Firestore;
 * a known id edits the local row and writes it back. The live sync brings the change to the local
 * list and the dashboard. A successful save closes the frame.
 */
public class RestroTable_Master extends javax.swing.JInternalFrame {

    /**
     * tableId must not be null, because isEmpty is called on it directly. An empty string leaves
     * both fields blank and keeps the fresh RestroTable assigned at the field declaration.
     */
    public RestroTable_Master(String tableId) {
        initComponents();
        if (!tableId.isEmpty()) {
            // The loaded record replaces the default instance, and its id is what later routes
            // saveTable to update instead of insert.
            table = new RestroTable_Loader().getById(tableId);
            tf_Name.setText(table.getTblName());
            tf_Type.setText(table.getTblType());
        }
    }

    private void saveTable() {
        // Both values are trimmed before storing, so "  T1 " is saved as "T1". The two fields are
        // written on every save, for new and loaded records alike.
        table.setTblName(tf_Name.getText().trim());
        table.setTblType(tf_Type.getText().trim());
        boolean saved;
        // An empty id marks a record that was never loaded, so it goes to insert. insert reports
        // success only through a non-empty returned string.
        if (table.getId().isEmpty()) {
            // Status and current value are set only for new records. An edit keeps whatever status
            // and value the loader returned, so renaming an occupied table does not reset it.
            table.setStatus("Empty");
            table.setCurrValue(0);
            saved = !new FSRestroTable_Save().insert(table).isEmpty();
        } else {
            saved = new FSRestroTable_Save().update(table);
        }
        // After a failed insert the record keeps its status and value already set, and a retry
        // takes the same insert path because the id is still empty.
        if (saved) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Table not saved.");
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The layout is a two-column GridBag grid. Labels sit in column 0, anchored west; the
        // fields sit in column 1 and stretch with weightx 1.0; the SAVE button sits on row 2,
        // anchored east.
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        tf_Name = new javax.swing.JTextField();
        tf_Type = new javax.swing.JTextField();
        Btn_Save = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("RESTAURANT TABLE");
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("Table Name");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        tf_Name.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Only the name field asks for 20 columns. The type field below fills the same grid column
        // horizontally, so it takes the same width.
        tf_Name.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 0, 5, 20);
        getContentPane().add(tf_Name, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("Table Type");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel2, gridBagConstraints);

        tf_Type.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_Type, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // weighty 1.0 on the last row gives all extra vertical space to the button row, which
        // keeps the two field rows packed at the top when the frame is resized.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The SAVE button's only handler. Enter in a text field does not save, because no other
     * listener calls saveTable.
     */
    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        saveTable();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Save;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField tf_Name;
    private javax.swing.JTextField tf_Type;
    // End of variables declaration//GEN-END:variables
    RestroTable table = new RestroTable();
}
