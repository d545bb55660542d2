package com.garririo.inv.entr;

import com.melrenia.db.inv.category.CategoryLoader;
import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * An item's code, name, group, category, unit, tax and prices. An empty id makes a new item in
 * Firestore; a known id edits the local row and writes it back whole. A successful save closes
 * the frame.
 */
public class Inventory_Update extends javax.swing.JInternalFrame {

    public Inventory_Update(String invId) {
        initComponents();
        loadCategories();
        if (!invId.isEmpty()) {
            loadItem(invId);
        }
    }

    private void loadCategories() {
        fill(CBox_Group, new CategoryLoader().getGroups().getList());
        fill(CBox_Category, new CategoryLoader().getCategories().getList());
    }

    private void fill(JComboBox<KeyValue1> box, ArrayList<InvCategory> list) {
        for (InvCategory item : list) {
            box.addItem(new KeyValue1(item.getId(), item.getCategoryName()));
        }
    }

    private void select(JComboBox<KeyValue1> box, String key) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (box.getItemAt(i).getKey().equals(key)) {
                box.setSelectedIndex(i);
            }
        }
    }

    private void loadItem(String invId) {
        inv = new InvLoader().getInventory(invId);
        tf_Code.setText(inv.getItemCode());
        tf_Name.setText(inv.getItemName());
        select(CBox_Group, inv.getGroupId());
        select(CBox_Category, inv.getCategoryId());
        tf_Unit.setText(inv.getUnit());
        CBox_TaxType.setSelectedItem(inv.getTaxType());
        tf_TaxP.setText(String.valueOf(inv.getTaxPercentage()));
        tf_PriceExcl.setText(Decimals.get2(inv.getPriceExclTax()));
        tf_PriceIncl.setText(Decimals.get2(inv.getPriceInclTax()));
        tf_Mrp.setText(Decimals.get2(inv.getMrp()));
    }

    /**
     * The unit goes to both unit and sub unit: the KOT item list shows the sub unit. The item type
     * is left as it is (0 for a new item); the KOT pick list leaves out only type 1003.
     */
    private void saveItem() {
        inv.setItemCode(tf_Code.getText().trim());
        inv.setItemName(tf_Name.getText().trim());
        KeyValue1 group = (KeyValue1) CBox_Group.getSelectedItem();
        if (group != null) {
            inv.setGroupId(group.getKey());
            inv.setGroupName(group.getVal());
        }
        KeyValue1 category = (KeyValue1) CBox_Category.getSelectedItem();
        if (category != null) {
            inv.setCategoryId(category.getKey());
            inv.setCategoryName(category.getVal());
        }
        inv.setUnit(tf_Unit.getText().trim());
        inv.setSubUnit(tf_Unit.getText().trim());
        inv.setTaxType((String) CBox_TaxType.getSelectedItem());
        inv.setTaxPercentage(Double.parseDouble(tf_TaxP.getText().trim()));
        inv.setPriceExclTax(Double.parseDouble(tf_PriceExcl.getText().trim()));
        inv.setPriceInclTax(Double.parseDouble(tf_PriceIncl.getText().trim()));
        inv.setMrp(Double.parseDouble(tf_Mrp.getText().trim()));
        inv.setIsActive("Y");

        boolean saved;
        if (inv.getId().isEmpty()) {
            saved = !new Fs_InvMaster().insert(inv).isEmpty();
        } else {
            saved = new Fs_InvMaster().update(inv);
        }
        if (saved) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Item not saved.");
        }
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        tf_Code = new JTextField();
        tf_Name = new JTextField();
        CBox_Group = new JComboBox<>();
        CBox_Category = new JComboBox<>();
        tf_Unit = new JTextField();
        CBox_TaxType = new JComboBox<>();
        tf_TaxP = new JTextField();
        tf_PriceExcl = new JTextField();
        tf_PriceIncl = new JTextField();
        tf_Mrp = new JTextField();
        Btn_Save = new JButton();

        setClosable(true);
        setResizable(true);
        setTitle("ITEM");
        getContentPane().setLayout(new GridBagLayout());

        jLabel1.setText("Item Code");
        addRow(jLabel1, tf_Code, 0);
        jLabel2.setText("Item Name");
        tf_Name.setColumns(24);
        addRow(jLabel2, tf_Name, 1);
        jLabel3.setText("Group");
        addRow(jLabel3, CBox_Group, 2);
        jLabel4.setText("Category");
        addRow(jLabel4, CBox_Category, 3);
        jLabel5.setText("Unit");
        tf_Unit.setText("NOS");
        addRow(jLabel5, tf_Unit, 4);
        jLabel6.setText("Tax Type");
        CBox_TaxType.setModel(new DefaultComboBoxModel<>(new String[]{"GST", "VAT"}));
        addRow(jLabel6, CBox_TaxType, 5);
        jLabel7.setText("Tax %");
        tf_TaxP.setText("0");
        addRow(jLabel7, tf_TaxP, 6);
        jLabel8.setText("Price (Excl. Tax)");
        tf_PriceExcl.setText("0.00");
        addRow(jLabel8, tf_PriceExcl, 7);
        jLabel9.setText("Price (Incl. Tax)");
        tf_PriceIncl.setText("0.00");
        addRow(jLabel9, tf_PriceIncl, 8);
        jLabel10.setText("MRP");
        tf_Mrp.setText("0.00");
        addRow(jLabel10, tf_Mrp, 9);

        Btn_Save.setFont(new Font("Tahoma", Font.PLAIN, 14));
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }

    private void addRow(JLabel label, JComponent field, int row) {
        label.setFont(new Font("Tahoma", Font.PLAIN, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = row;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(row == 0 ? 20 : 5, 20, 5, 10);
        getContentPane().add(label, gridBagConstraints);

        field.setFont(new Font("Tahoma", Font.PLAIN, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = row;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(row == 0 ? 20 : 5, 0, 5, 20);
        getContentPane().add(field, gridBagConstraints);
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        saveItem();
    }

    InvMaster inv = new InvMaster();

    private JButton Btn_Save;
    private JComboBox<KeyValue1> CBox_Category;
    private JComboBox<KeyValue1> CBox_Group;
    private JComboBox<String> CBox_TaxType;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JTextField tf_Code;
    private JTextField tf_Mrp;
    private JTextField tf_Name;
    private JTextField tf_PriceExcl;
    private JTextField tf_PriceIncl;
    private JTextField tf_TaxP;
    private JTextField tf_Unit;
}
