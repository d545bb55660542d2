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

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * A ledger's name, group, address, phone and opening balance. An empty id makes a new ledger; a
 * known id edits the local row and shows its opening entry again. SAVE writes the ledger and its
 * opening entry to Firestore and closes the frame.
 */
public class LedgerMaster extends javax.swing.JInternalFrame {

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
        for (LedgerGroup group : groupList) {
            CBox_Group.addItem(new KeyValue1(String.valueOf(group.getId()), group.getGroupName()));
        }
        selectGroup(LedgerGroupIds.SUNDRY_DEBTORS);
    }

    private void selectGroup(long groupId) {
        for (int i = 0; i < groupList.size(); i++) {
            if (groupList.get(i).getId() == groupId) {
                CBox_Group.setSelectedIndex(i);
            }
        }
    }

    private void loadLedger(String ledgerId) {
        ledger = new LedgerLoader().getById(ledgerId);
        tf_Name.setText(ledger.getLedgerName());
        selectGroup(ledger.getGroupId());
        tf_Address.setText(ledger.getAddress());
        tf_Phone.setText(ledger.getPhoneNo());

        Accounts opening = new AcLoader().getOpeningRow(ledgerId);
        boolean credit = opening.getCredit() > 0;
        tf_Opening.setText(Decimals.get2(credit ? opening.getCredit() : opening.getDebit()));
        CBox_CrDr.setSelectedItem(credit ? "Cr" : "Dr");
    }

    /**
     * The opening also becomes the ledger row's balance (negative for Cr), which the debtor and
     * creditor list shows.
     */
    private void saveLedger() {
        LedgerGroup group = groupList.get(CBox_Group.getSelectedIndex());
        ledger.setLedgerName(tf_Name.getText().trim());
        ledger.setGroupId(group.getId());
        ledger.setGroupName(group.getGroupName());
        ledger.setParentId(group.getpId());
        ledger.setParentGroupName(group.getpName());
        ledger.setNature(group.getNature());
        ledger.setAddress(tf_Address.getText().trim());
        ledger.setPhoneNo(tf_Phone.getText().trim());

        double amount = Double.parseDouble(tf_Opening.getText().trim());
        boolean credit = "Cr".equals(CBox_CrDr.getSelectedItem());
        double debit = credit ? 0 : amount;
        double cr = credit ? amount : 0;
        ledger.setOpening(amount);
        ledger.setBalance(debit - cr);
        ledger.setCrDr(credit ? "Cr" : "Dr");

        if (ledger.getId().isEmpty()) {
            ledger.setId(new FSAutoId("RESTRO_LEDGER_MASTER").getId());
        }
        if (new Fs_LedgerSave().save(ledger)) {
            new AcOpener(ledger).openAcc(debit, cr);
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Ledger not saved.");
        }
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        tf_Name = new JTextField();
        CBox_Group = new JComboBox<>();
        tf_Address = new JTextField();
        tf_Phone = new JTextField();
        tf_Opening = new JTextField();
        CBox_CrDr = new JComboBox<>();
        Btn_Save = new JButton();

        setClosable(true);
        setResizable(true);
        setTitle("LEDGER");
        getContentPane().setLayout(new GridBagLayout());

        jLabel1.setText("Ledger Name");
        addLabel(jLabel1, 0);
        tf_Name.setColumns(24);
        addField(tf_Name, 0);

        jLabel2.setText("Group");
        addLabel(jLabel2, 1);
        addField(CBox_Group, 1);

        jLabel3.setText("Address");
        addLabel(jLabel3, 2);
        addField(tf_Address, 2);

        jLabel4.setText("Phone");
        addLabel(jLabel4, 3);
        addField(tf_Phone, 3);

        jLabel5.setText("Opening Balance");
        addLabel(jLabel5, 4);
        tf_Opening.setHorizontalAlignment(JTextField.RIGHT);
        tf_Opening.setText("0.00");
        tf_Opening.setFont(new Font("Tahoma", Font.PLAIN, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        getContentPane().add(tf_Opening, gridBagConstraints);

        CBox_CrDr.setFont(new Font("Tahoma", Font.PLAIN, 14));
        CBox_CrDr.setModel(new DefaultComboBoxModel<>(new String[]{"Dr", "Cr"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 0, 5, 20);
        getContentPane().add(CBox_CrDr, gridBagConstraints);

        Btn_Save.setFont(new Font("Tahoma", Font.PLAIN, 14));
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }

    private void addLabel(JLabel label, int row) {
        label.setFont(new Font("Tahoma", Font.PLAIN, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = row;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(row == 0 ? 20 : 5, 20, 5, 10);
        getContentPane().add(label, gridBagConstraints);
    }

    private void addField(javax.swing.JComponent field, int row) {
        field.setFont(new Font("Tahoma", Font.PLAIN, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = row;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(row == 0 ? 20 : 5, 0, 5, 20);
        getContentPane().add(field, gridBagConstraints);
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        saveLedger();
    }

    Ledgers ledger = new Ledgers();
    ArrayList<LedgerGroup> groupList = new LezerGroups().getGroupList();

    private JButton Btn_Save;
    private JComboBox<KeyValue1> CBox_Group;
    private JComboBox<String> CBox_CrDr;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JTextField tf_Address;
    private JTextField tf_Name;
    private JTextField tf_Opening;
    private JTextField tf_Phone;
}
