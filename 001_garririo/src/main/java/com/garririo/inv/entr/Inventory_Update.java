/*
 * Creates a new inventory item or edits an existing one through a single form. The constructor
 * first fills the group and category combo boxes from CategoryLoader. Then, when given a non-empty
 * id, it loads that item and selects the item's entries. That order matters, because select can
 * only find entries that are already in the boxes. All form values are copied into the InvMaster
 * held in inv. inv starts as a fresh object and is replaced when an item is loaded. saveItem
 * chooses insert or update from inv's id, not from the id passed to the constructor, and closes
 * the frame only when the store reports success.
 */
package com.garririo.inv.entr;

import com.melrenia.db.inv.category.CategoryLoader;
import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * An item's code, name, group, category, unit, tax and prices. An empty id makes a new item in
 * Firestore; a known id edits the local row and writes it back whole. A successful save closes
 * the frame.
 */
public class Inventory_Update extends javax.swing.JInternalFrame {

    /**
     * invId must not be null, since isEmpty is called on it. An empty string keeps inv as the new
     * InvMaster from the field initializer and keeps the form defaults set in initComponents: unit
     * NOS, tax 0, all prices 0.00 and the first tax type.
     */
    public Inventory_Update(String invId) {
        initComponents();
        loadCategories();
        if (!invId.isEmpty()) {
            loadItem(invId);
        }
    }

    /**
     * Groups and categories come from two separate CategoryLoader calls, but both arrive as
     * InvCategory lists, so one fill method serves both boxes. fill only adds entries, so each
     * call appends the whole list again; the constructor calls this method once.
     */
    private void loadCategories() {
        fill(CBox_Group, new CategoryLoader().getGroups().getList());
        fill(CBox_Category, new CategoryLoader().getCategories().getList());
    }

    /**
     * Each entry pairs the category's id as key with its category name as the shown value, and
     * saveItem reads both back. An empty list leaves the box empty, and then getSelectedItem
     * returns null at save time.
     */
    private void fill(JComboBox<KeyValue1> box, ArrayList<InvCategory> list) {
        for (InvCategory item : list) {
            box.addItem(new KeyValue1(item.getId(), item.getCategoryName()));
        }
    }

    /**
     * Every entry is checked with equals on its key, so the key must match exactly. The loop does
     * not stop at a hit, so when keys repeat the last match is selected. With no match the
     * selection is left alone; in a freshly filled box that is the first entry, because the
     * default combo model selects the first item added.
     */
    private void select(JComboBox<KeyValue1> box, String key) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (box.getItemAt(i).getKey().equals(key)) {
                box.setSelectedIndex(i);
            }
        }
    }

    /**
     * Replaces the fresh InvMaster with the loaded item. saveItem later edits this object, and its
     * id leads the save to update rather than insert.
     */
    private void loadItem(String invId) {
        inv = new InvLoader().getInventory(invId);
        tf_Code.setText(inv.getItemCode());
        tf_Name.setText(inv.getItemName());
        select(CBox_Group, inv.getGroupId());
        select(CBox_Category, inv.getCategoryId());
        tf_Unit.setText(inv.getUnit());
        // The tax type box is not editable, so a stored tax type other than GST or VAT leaves the
        // current selection unchanged. The next save would then write the shown entry in place of
        // the stored value.
        CBox_TaxType.setSelectedItem(inv.getTaxType());
        // String.valueOf gives Java's plain double text, for example 18.0 for 18, which
        // parseDouble reads back to the same value on save.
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
        // Code and name are stored trimmed, so leading or trailing spaces typed in the form never
        // reach the item.
        inv.setItemCode(tf_Code.getText().trim());
        inv.setItemName(tf_Name.getText().trim());
        KeyValue1 group = (KeyValue1) CBox_Group.getSelectedItem();
        // A null selection occurs only when the box is empty. It leaves the group id and name
        // already in inv: the loaded ones on an edit, the InvMaster defaults on a new item.
        if (group != null) {
            inv.setGroupId(group.getKey());
            inv.setGroupName(group.getVal());
        }
        // The category follows the same rule as the group: with an empty box, inv keeps the
        // category id and name it already had.
        KeyValue1 category = (KeyValue1) CBox_Category.getSelectedItem();
        if (category != null) {
            inv.setCategoryId(category.getKey());
            inv.setCategoryName(category.getVal());
        }
        inv.setUnit(tf_Unit.getText().trim());
        inv.setSubUnit(tf_Unit.getText().trim());
        // The cast holds because the box model holds only the two Strings set in initComponents.
        inv.setTaxType((String) CBox_TaxType.getSelectedItem());
        // The four numbers are parsed in order, after the text fields above have already been
        // copied into inv. Text that parseDouble rejects throws NumberFormatException, which
        // leaves inv partly changed, saves nothing and keeps the frame open.
        inv.setTaxPercentage(Double.parseDouble(tf_TaxP.getText().trim()));
        inv.setPriceExclTax(Double.parseDouble(tf_PriceExcl.getText().trim()));
        inv.setPriceInclTax(Double.parseDouble(tf_PriceIncl.getText().trim()));
        inv.setMrp(Double.parseDouble(tf_Mrp.getText().trim()));
        // Every save marks the item active. Editing an item whose flag held some other value
        // therefore makes it active again.
        inv.setIsActive("Y");

        boolean saved;
        // The choice rests on inv's id. An item loaded by id goes to update, while a fresh
        // InvMaster goes to insert when its id is empty.
        if (inv.getId().isEmpty()) {
            // insert returns a String. Any non-empty result counts as saved, and an empty one as a
            // failure.
            saved = !new Fs_InvMaster().insert(inv).isEmpty();
        } else {
            saved = new Fs_InvMaster().update(inv);
        }
        // On failure the frame stays open with the typed values, so Save can be pressed again.
        if (saved) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Item not saved.");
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
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        tf_Code = new javax.swing.JTextField();
        tf_Name = new javax.swing.JTextField();
        CBox_Group = new javax.swing.JComboBox<>();
        CBox_Category = new javax.swing.JComboBox<>();
        tf_Unit = new javax.swing.JTextField();
        CBox_TaxType = new javax.swing.JComboBox<>();
        tf_TaxP = new javax.swing.JTextField();
        tf_PriceExcl = new javax.swing.JTextField();
        tf_PriceIncl = new javax.swing.JTextField();
        tf_Mrp = new javax.swing.JTextField();
        Btn_Save = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("ITEM");
        // The form has two columns: captions in column 0 and inputs in column 1, which stretch
        // through weightx. Rows 0 to 9 follow the form's field order, and the button sits in row
        // 10.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("Item Code");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 5, 10);
        getContentPane().add(jLabel1, gridBagConstraints);

        tf_Code.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 0, 5, 20);
        getContentPane().add(tf_Code, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("Item Name");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel2, gridBagConstraints);

        // Only the name field sets a column count. The other inputs fill the same column, so its
        // 24 columns set the form's width after pack.
        tf_Name.setColumns(24);
        tf_Name.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_Name, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("Group");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel3, gridBagConstraints);

        CBox_Group.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(CBox_Group, gridBagConstraints);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("Category");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel4, gridBagConstraints);

        CBox_Category.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(CBox_Category, gridBagConstraints);

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel5.setText("Unit");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel5, gridBagConstraints);

        tf_Unit.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // This is the default unit for a new item; loadItem overwrites it when an item is edited.
        tf_Unit.setText("NOS");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_Unit, gridBagConstraints);

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel6.setText("Tax Type");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel6, gridBagConstraints);

        CBox_TaxType.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // GST comes first, so the default model selects it and a new item starts with GST unless
        // the user changes it.
        CBox_TaxType.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GST", "VAT" }));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(CBox_TaxType, gridBagConstraints);

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel7.setText("Tax %");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel7, gridBagConstraints);

        tf_TaxP.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_TaxP.setText("0");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_TaxP, gridBagConstraints);

        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel8.setText("Price (Excl. Tax)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel8, gridBagConstraints);

        tf_PriceExcl.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_PriceExcl.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_PriceExcl, gridBagConstraints);

        jLabel9.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel9.setText("Price (Incl. Tax)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel9, gridBagConstraints);

        tf_PriceIncl.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_PriceIncl.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_PriceIncl, gridBagConstraints);

        jLabel10.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel10.setText("MRP");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 10);
        getContentPane().add(jLabel10, gridBagConstraints);

        tf_Mrp.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        tf_Mrp.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 20);
        getContentPane().add(tf_Mrp, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // The button row's weighty takes all the extra height on resize, so the form rows stay
        // together at the top. The EAST anchor keeps the button at the right of the input column.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 20, 20);
        getContentPane().add(Btn_Save, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        saveItem();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Save;
    /**
     * Each entry is a KeyValue1 built by fill, with a category id as key and its name as value.
     * saveItem casts the selection back to KeyValue1.
     */
    private javax.swing.JComboBox<KeyValue1> CBox_Category;
    private javax.swing.JComboBox<KeyValue1> CBox_Group;
    /**
     * This box holds only the Strings GST and VAT.
     */
    private javax.swing.JComboBox<String> CBox_TaxType;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JTextField tf_Code;
    private javax.swing.JTextField tf_Mrp;
    private javax.swing.JTextField tf_Name;
    private javax.swing.JTextField tf_PriceExcl;
    private javax.swing.JTextField tf_PriceIncl;
    private javax.swing.JTextField tf_TaxP;
    private javax.swing.JTextField tf_Unit;
    // End of variables declaration//GEN-END:variables
    InvMaster inv = new InvMaster();
}
