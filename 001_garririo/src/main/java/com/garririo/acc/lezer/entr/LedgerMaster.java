/*
 * Edits one ledger account. The constructor fills the group combo from groupList and, for a
 * non-empty id, loads the ledger's fields and its opening entry into the form. groupList and the
 * combo share indexes, so on save the selected index picks the LedgerGroup whose id, name, parent
 * and nature are copied onto the ledger. saveLedger turns the amount and the Cr/Dr choice into a
 * debit or credit, gives a new ledger a generated id and saves it. Only after a successful save
 * does it record the opening account entry; a failed save keeps the form open with a message.
 */
package com.garririo.acc.lezer.entr;

import com.melrenia.db.acc.acc.AcLoader;
import com.melrenia.db.acc.entr.AcOpener;
import com.melrenia.db.acc.group.LezerGroups;
import com.melrenia.db.acc.lezer.Fs_LedgerSave;
import com.melrenia.db.acc.lezer.LedgerLoader;
import com.melrenia.db.models.acc.Accounts;
import com.melrenia.db.models.acc.LedgerGroup;
import com.melrenia.db.models.acc.LedgerGroupIds;
import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.fs.utils.FSAutoId;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * A ledger's name, group, address, phone and opening balance. An empty id makes a new ledger; a
 * known id edits the local row and shows its opening entry again. SAVE writes the ledger and its
 * opening entry to Firestore and closes the frame.
 */
public class LedgerMaster extends javax.swing.JInternalFrame {

    /**
     * ledgerId must not be null, since isEmpty is called on it. Groups load before the ledger so
     * that selectGroup can find the ledger's group in an already filled combo.
     */
    public LedgerMaster(String ledgerId) {
        initComponents();
        loadGroups();
        if (!ledgerId.isEmpty()) {
            loadLedger(ledgerId);
        }
    }

    /**
     * Combo entries follow groupList's order, so the selected index is the group's index. A new
     * ledger starts in the customers' group.
     */
    private void loadGroups() {
        // Each entry is keyed by the group's id as text, but saveLedger looks the group up by
        // index, not by this key.
        for (LedgerGroup group : groupList) {
            CBox_Group.addItem(new KeyValue1(String.valueOf(group.getId()), group.getGroupName()));
        }
        // If no group has this id, the combo keeps its first entry, which adding the first item
        // selected.
        selectGroup(LedgerGroupIds.SUNDRY_DEBTORS);
    }

    /**
     * The loop does not stop at a match, so with duplicate ids the last matching index wins. An id
     * with no match leaves the current selection unchanged.
     */
    private void selectGroup(long groupId) {
        for (int i = 0; i < groupList.size(); i++) {
            if (groupList.get(i).getId() == groupId) {
                CBox_Group.setSelectedIndex(i);
            }
        }
    }

    private void loadLedger(String ledgerId) {
        // The loaded ledger replaces the blank one, so its id is kept and saveLedger will not
        // generate a new one.
        ledger = new LedgerLoader().getById(ledgerId);
        tf_Name.setText(ledger.getLedgerName());
        selectGroup(ledger.getGroupId());
        tf_Address.setText(ledger.getAddress());
        tf_Phone.setText(ledger.getPhoneNo());

        Accounts opening = new AcLoader().getOpeningRow(ledgerId);
        // Only a positive credit counts as Cr; anything else shows the debit as Dr. Example:
        // credit 0 and debit 250 selects Dr and shows 250 through Decimals.get2, and a row with
        // both at 0 shows as Dr.
        boolean credit = opening.getCredit() > 0;
        tf_Opening.setText(Decimals.get2(credit ? opening.getCredit() : opening.getDebit()));
        CBox_CrDr.setSelectedItem(credit ? "Cr" : "Dr");
    }

    /**
     * The opening also becomes the ledger row's balance (negative for Cr), which the debtor and
     * creditor list shows.
     */
    private void saveLedger() {
        // With an empty groupList the combo has no entries, the selected index is -1, and this get
        // throws IndexOutOfBoundsException.
        LedgerGroup group = groupList.get(CBox_Group.getSelectedIndex());
        // Name, address and phone are trimmed; an empty name is not rejected here.
        ledger.setLedgerName(tf_Name.getText().trim());
        ledger.setGroupId(group.getId());
        ledger.setGroupName(group.getGroupName());
        ledger.setParentId(group.getpId());
        ledger.setParentGroupName(group.getpName());
        ledger.setNature(group.getNature());
        ledger.setAddress(tf_Address.getText().trim());
        ledger.setPhoneNo(tf_Phone.getText().trim());

        // A blank or non-numeric opening makes parseDouble throw NumberFormatException before
        // anything is saved, and the frame stays open. Negative amounts are not rejected.
        double amount = Double.parseDouble(tf_Opening.getText().trim());
        boolean credit = "Cr".equals(CBox_CrDr.getSelectedItem());
        // Exactly one of debit and cr carries the amount. Example: 500 Cr gives debit 0, cr 500
        // and balance -500; 500 Dr gives debit 500, cr 0 and balance 500.
        double debit = credit ? 0 : amount;
        double cr = credit ? amount : 0;
        // The opening is stored unsigned; the sign lives only in the balance and in CrDr.
        ledger.setOpening(amount);
        ledger.setBalance(debit - cr);
        ledger.setCrDr(credit ? "Cr" : "Dr");

        // Only a new ledger gets an id here. An edited ledger keeps the id it was loaded with, so
        // it is saved again under the same id.
        if (ledger.getId().isEmpty()) {
            ledger.setId(new FSAutoId("RESTRO_LEDGER_MASTER").getId());
        }
        // openAcc runs only after a successful save and receives the same debit and cr split. If
        // openAcc throws, the ledger is already saved and the frame stays open.
        if (new Fs_LedgerSave().save(ledger)) {
            new AcOpener(ledger).openAcc(debit, cr);
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Ledger not saved.");
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        tf_Name = new javax.swing.JTextField();
        CBox_Group = new javax.swing.JComboBox<>();
        tf_Address = new javax.swing.JTextField();
        tf_Phone = new javax.swing.JTextField();
        tf_Opening = new javax.swing.JTextField();
        CBox_CrDr = new javax.swing.JComboBox<>();
        Btn_Save = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("LEDGER");
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("Ledger Name");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        tf_Name.setColumns(24);
        tf_Name.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 0, 5, 20);
        getContentPane().add(tf_Name, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("Group");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel2, gridBagConstraints);

        CBox_Group.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(CBox_Group, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("Address");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel3, gridBagConstraints);

        tf_Address.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_Address, gridBagConstraints);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("Phone");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel4, gridBagConstraints);

        tf_Phone.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_Phone, gridBagConstraints);

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel5.setText("Opening Balance");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel5, gridBagConstraints);

        tf_Opening.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The field starts at 0.00, so a new ledger whose opening is left untouched saves a zero
        // opening.
        tf_Opening.setText("0.00");
        tf_Opening.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        getContentPane().add(tf_Opening, gridBagConstraints);

        CBox_CrDr.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Dr comes first and is therefore the default. saveLedger compares the selection against
        // the exact text Cr.
        CBox_CrDr.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Dr", "Cr" }));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(CBox_CrDr, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        saveLedger();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Save;
    private javax.swing.JComboBox<String> CBox_CrDr;
    private javax.swing.JComboBox<KeyValue1> CBox_Group;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField tf_Address;
    private javax.swing.JTextField tf_Name;
    private javax.swing.JTextField tf_Opening;
    private javax.swing.JTextField tf_Phone;
    // End of variables declaration//GEN-END:variables
    Ledgers ledger = new Ledgers();
    /**
     * Field initialisers run before the constructor body, so groupList is already loaded when
     * loadGroups reads it. It is loaded once per frame.
     */
    ArrayList<LedgerGroup> groupList = new LezerGroups().getGroupList();
}
