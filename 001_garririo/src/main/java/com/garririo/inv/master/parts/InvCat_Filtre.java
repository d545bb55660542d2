/*
 * Shows an inventory filter form in an internal frame whose category box is filled from
 * CategoryLoader when the frame is built. The constructor stores the callback, builds the widgets,
 * then loads the categories and wires focus movement and autocompletion. Pressing the load button
 * passes the selected category's id to the callback on the event thread and then closes the frame.
 * The "[x]" label only hides the frame. The first box holds one fixed "CATEGORY" entry, and the
 * load path never reads it.
 */
package com.garririo.inv.master.parts;

import com.melrenia.db.inv.category.CategoryLoader;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvSelector;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import uiAction.focus.CBox;

public class InvCat_Filtre extends javax.swing.JInternalFrame {

    /**
     * The callback is stored first and the widgets are built before loadDefault, because
     * loadDefault fills and decorates boxes that initComponents creates.
     */
    public InvCat_Filtre(InvSelector.OnCategorySelect filter) {
        this.onSelect = filter;
        initComponents();
        loadDefault();
    }

    /**
     * Categories are loaded before AutoCompleteDecorator.decorate is applied, so the decorated box
     * already holds its items. CBox.moveTo links the boxes in the order filter box, category box,
     * load button.
     */
    private void loadDefault() {
        setBackground(Application.FRAME_TRANSPARENT);
        loadLists();
        new CBox(CBox_Filter).moveTo(CBox_Groups);
        new CBox(CBox_Groups).moveTo(Btn_Load);
        AutoCompleteDecorator.decorate(CBox_Filter);
        AutoCompleteDecorator.decorate(CBox_Groups);
    }

    /**
     * The box is emptied first, so each call mirrors cList without duplicates. Each item is a
     * KeyValue1 holding the category id as key and its name for display. An empty list leaves the
     * box with no selection, and filterNow then returns without calling back.
     */
    private void loadCategory() {
        CBox_Groups.removeAllItems();
        if (cList.size() > 0) {
            for (InvCategory item : cList) {
                CBox_Groups.addItem(new KeyValue1(item.getId(), item.getCategoryName()));
            }
        }
    }

    /**
     * Runs synchronously on the constructing thread, so building the frame waits for the category
     * query.
     */
    private void loadLists() {
        this.cList = new CategoryLoader().getCategories().getList();
        loadCategory();

    }

    /**
     * The callback runs synchronously on the calling thread. The button text and enabled state
     * come back only after it returns, so if it throws, the button stays disabled with "PLEASE
     * WAIT". With no category in the box nothing is selected and nothing is loaded.
     */
    private void filterNow() {
        // Items are the KeyValue1 objects added by loadCategory, which makes this cast hold for
        // entries taken from the list.
        KeyValue1 kv = (KeyValue1) CBox_Groups.getSelectedItem();
        if (kv == null) {
            return;
        }
        Btn_Load.setEnabled(false);
        Btn_Load.setText("PLEASE WAIT");
        // Only the key, the category id, reaches the callback, not the displayed name.
        onSelect.onCategorySelect(kv.getKey());
        Btn_Load.setText("LOAD DATA");
        Btn_Load.setEnabled(true);
    }

    private JComboBox CBox_Filter;
    private JComboBox CBox_Groups;
    private JButton Btn_Load;
    private JLabel jLabel1;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;

    /**
     * Set once in the constructor and called once for each load-button press that has a category
     * selected.
     */
    InvSelector.OnCategorySelect onSelect;
    /**
     * Filled once at construction. CBox_Groups shows the same categories in the same order.
     */
    ArrayList<InvCategory> cList;

    /**
     * Nests three GridBag panels: the content pane holds the teal jPanel2 (450x250), which holds
     * jPanel3 with the title and "[x]" on row 0 and jPanel4 on row 2. jPanel4 puts label plus
     * filter box on row 0, label plus category box on row 1, and the button across three columns
     * on row 3. Row 2 of jPanel4 is left empty.
     */
    private void initComponents() {

        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        CBox_Groups = new JComboBox<>();
        Btn_Load = new JButton();
        CBox_Filter = new JComboBox<>();

        getContentPane().setLayout(new GridBagLayout());

        jPanel2.setBackground(new Color(0, 102, 102));
        jPanel2.setMinimumSize(new Dimension(450, 250));
        jPanel2.setPreferredSize(new Dimension(450, 250));
        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("FILTER");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jLabel1, gridBagConstraints);

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", Font.PLAIN, 16)); 
        jLabel14.setText(" Filter By");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(20, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", Font.PLAIN, 16)); 
        jLabel15.setText(" Name");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        CBox_Groups.setFont(new Font("Tahoma", Font.PLAIN, 16)); 
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(CBox_Groups, gridBagConstraints);

        Btn_Load.setFont(new Font("Tahoma",Font.PLAIN, 14)); 
        Btn_Load.setText("LOAD DATA");
        Btn_Load.setBorder(BorderFactory.createLineBorder(new Color(204, 51, 0)));
        Btn_Load.setContentAreaFilled(false);
        Btn_Load.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_LoadActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(Btn_Load, gridBagConstraints);

        CBox_Filter.setFont(new Font("Tahoma", Font.PLAIN, 16)); 
        // This fixed single entry is the box's only content, and filterNow never reads it.
        CBox_Filter.setModel(new DefaultComboBoxModel<>(new String[] { "CATEGORY" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(20, 1, 1, 10);
        jPanel4.add(CBox_Filter, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The 100-pixel insets around the 450x250 panel give pack a content area of about 650x450,
        // with the panel anchored to the top.
        gridBagConstraints.insets = new Insets(100, 100, 100, 100);
        getContentPane().add(jPanel2, gridBagConstraints);

        // pack sizes the frame from the preferred sizes set above, so changing those sizes or
        // insets changes the frame size.
        pack();
    }

    /**
     * Hides the frame without going through doDefaultCloseAction, so the configured close
     * operation and closing events do not run on this path.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        setVisible(false);
    }

    /**
     * filterNow finishes the callback before the frame closes. With no category selected it
     * returns at once, and the frame still closes.
     */
    private void Btn_LoadActionPerformed(ActionEvent evt) {
        filterNow();
        doDefaultCloseAction();
    }

}
