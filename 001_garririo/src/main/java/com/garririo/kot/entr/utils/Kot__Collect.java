/*
 * Drives a KOT entry screen. Background SwingWorkers load items, groups and categories, and users,
 * and then fill the item table, the group table and the waiter combo. pItems holds the order being
 * built, and its index i always matches row i of the KOT table. Key and mouse handlers add items,
 * change quantities or delete lines, and setTotal recomputes the count and amount labels after
 * each change. setupTable and setupUI must run before the loaders and setKeyEvents, which use
 * those fields. Save_KOT stores the master that printKot later prints.
 */
package com.garririo.kot.entr.utils;

import com.melrenia.db.inv.category.CategoryLoader;
import com.melrenia.db.inv.master.db.InvMinList;
import com.melrenia.db.kot.fs.SaveKOT;
import com.melrenia.db.models.PickedItem;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.peasx.desktop.user.db.UserLoader;
import com.peasx.desktop.user.models.AppUsers;
import com.peasx.desktop.utils.xtra.KeyValue1;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Kot__Collect {

    public Kot__Collect(JInternalFrame frame, Kot_Observer observer) {
           this.frame = frame;
           this.observer = observer;
           }
    
    /**
     * Column layouts follow the populate methods. The item table is id, code, name, price, unit,
     * batch; the KOT table is id, id, name, qty, unit, amount; the group table is id, name, flag.
     * Hidden columns keep the ids, and the KOT unit, available to the handlers without showing
     * them.
     */
    public void setupTable(JTable itemTable, JTable kotTable, JTable groupTable) {

        this.itemTable = itemTable;
        this.kotTable = kotTable;
        this.groupTable = groupTable;
        tsItem = new TableStyle(itemTable);
        tsKot = new TableStyle(kotTable);
        tsGroup = new TableStyle(groupTable);

        tsItem.changeHeader();
        tsKot.changeHeader();
        tsGroup.changeHeader();

        tsGroup.HideColumn(0);
        tsKot.HideColumn(0);
        tsKot.HideColumn(4);
        tsItem.HideColumn(0);

        tsItem.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        tsKot.cellAlign(3, TableStyle.CELL_ALIGN_CENTER);
        tsKot.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

    }

    public void setupUI(JLabel L_TotalItem, JLabel l_TotalAmount, 
                        JTextField tfSearch, JComboBox cbxWaiter) {

        this.L_TotalItem = L_TotalItem;
        this.l_TotalAmount = l_TotalAmount;
        this.tfSearch = tfSearch;
        this.cbxWaiter = cbxWaiter;

    }

    /**
     * The worker starts after 200 ms on a single-thread scheduler. shutdown still lets that
     * already-scheduled delayed task run. Because the scheduler thread calls the worker's run,
     * doInBackground runs there, while done runs on the event thread.
     */
    public void LoadItemList() {

        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                itemList = new InvMinList().all();
                return null;
            }
            @Override
            protected void done() {
                // get rethrows any failure from the background load, so a failed load shows a
                // message and leaves the item table unfilled.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    JOptionPane.showMessageDialog(frame, "Items not loaded.");
                    return;
                }
                populateItemTable();

            }

        };

        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 200, TimeUnit.MILLISECONDS);
        schd.shutdown();

    }

    /**
     * Runs on every key release in the search field, with the text upper-cased. Only the latest
     * search fills the table: an older one that ends later is dropped.
     */
    private void searchItems() {

        // For example, two key releases start searches 1 and 2. If search 1 finishes last, its
        // number no longer equals searchNo (2), so its result is dropped.
        int search = ++searchNo;
        SwingWorker<Void, Void> task = new SwingWorker<>() {
            ArrayList<InvMaster> found;
            @Override
            protected Void doInBackground() throws Exception {
                // The field is read when the delayed task runs, about 200 ms after the key
                // release, so it picks up any text typed in between.
                found = new InvMinList().search(tfSearch.getText().toUpperCase());
                return null;
            }
            @Override
            protected void done() {
                // found stays null when the search throws, so the table keeps the previous list.
                if (search == searchNo && found != null) {
                    itemList = found;
                    populateItemTable();
                }

            }

        };

        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 200, TimeUnit.MILLISECONDS);
        schd.shutdown();

    }

    /**
     * isGroup picks the group query when true and the category query otherwise. done does not call
     * get, so if the query throws, itemList keeps its old contents and the table is refilled from
     * them.
     */
    private void LoadItemBy_Group(String grpId, boolean isGroup) {

        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                itemList = isGroup ? new InvMinList().byGroup(grpId) : new InvMinList().byCategory(grpId);
                return null;
            }
            @Override
            protected void done() {
                populateItemTable();

            }

        };

        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 200, TimeUnit.MILLISECONDS);
        schd.shutdown();

    }
    
    public void LoadGroupList() {
        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {

                // Groups and categories are both loaded here; populateGroupTable lists them in one
                // table, told apart by the flag in column 2.
                itemGroup = new CategoryLoader().getGroups().getList();
                itemCategory = new CategoryLoader().getCategories().getList();

                return null;
            }
            @Override
            protected void done() {

                populateGroupTable();

            }

        };

        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 200, TimeUnit.MILLISECONDS);
        schd.shutdown();

    }

    public void loadWaitr() {

        SwingWorker<Void, Void> task = new SwingWorker<>() {
            @Override
            protected Void doInBackground() throws Exception {
                uList = new UserLoader().getList();
                return null;
            }
            @Override
            protected void done() {
                // Each user becomes a KeyValue1 of contact id and name, and Save_KOT reads the
                // selected one back as the waiter. Items are appended without clearing the combo
                // first.
                for (AppUsers usr : uList) {
                    cbxWaiter.addItem(new KeyValue1(usr.getContactId(), usr.getContactName()));
                }

            }

        };

        ScheduledExecutorService schd = Executors.newSingleThreadScheduledExecutor();
        schd.schedule(task, 200, TimeUnit.MILLISECONDS);
        schd.shutdown();

    }

    public void setKeyEvents() {

        TableKeysAction tKeyKot = new TableKeysAction(kotTable);
        TableKeysAction tKeyItem = new TableKeysAction(itemTable);
        TableKeysAction tKeyGroup = new TableKeysAction(groupTable);
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(itemTable);
        wKey.setFocusOnSearch(tfSearch);
        // The group row's hidden column 0 holds the id, and "Y" in column 2 marks a group, while
        // "N" marks a category.
        tKeyGroup.onENTER(() -> LoadItemBy_Group(tsGroup.getString(0), tsGroup.getString(2).equals("Y")));
        tKeyItem.onENTER(() -> AddToKOT());
        tKeyItem.onBACKSPACE(()-> {
            tfSearch.grabFocus();
        });

        // Right arrow moves focus to the KOT table and selects its first row, but only when the
        // table has rows.
        tKeyItem.onRight(() -> {
            if (kotTable.getRowCount() > 0) {
                kotTable.grabFocus();
                kotTable.setRowSelectionAllowed(true);
                kotTable.setRowSelectionInterval(0, 0);

            }
        });
        // The listener is kept in a field so that removeEvents can detach this same instance.
        itemTableMouse = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                AddToKOT();
            }
        };
        itemTable.addMouseListener(itemTableMouse);
        groupTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                String grId = groupTable.getValueAt(groupTable.getSelectedRow(), 0).toString();
                boolean isGroup = groupTable.getValueAt(groupTable.getSelectedRow(),2).toString().equals("Y");
                LoadItemBy_Group(grId, isGroup);
            }
        });

        // Both plus bindings call plusQnty, and both minus bindings below call subtractQnty.
        tKeyKot.onPlus(() -> {
            plusQnty();
        });

        tKeyKot.onAdd(() -> {
            plusQnty();
        });

        tKeyKot.onMinus(() -> {
            subtractQnty();
        });
        tKeyKot.onSubtract(() -> {
            subtractQnty();
        });
        tKeyKot.onDELETE(() -> {
            // Removing from pItems and then rebuilding the whole table keeps list indexes and
            // table rows aligned.
            pItems.remove(kotTable.getSelectedRow());
            populateKOTTable();
            setTotal();
        });

        tKeyKot.onLeft(() -> {
            if (itemTable.getRowCount() > 0) {
                itemTable.grabFocus();
                itemTable.setRowSelectionAllowed(true);
                itemTable.setRowSelectionInterval(0, 0);

            }
        });

        TFieldKeys tsk = new TFieldKeys(tfSearch);
        tsk.onKeyRelease(() -> {
        searchItems();
        });

    }

    /**
     * Binds numpad minus and plus (VK_SUBTRACT, VK_ADD) and Delete on the KOT table, and Enter on
     * the item table, to fixed action names. It then stores null under those names in each table's
     * ActionMap, which removes any action bound there. It also detaches the item-table click
     * listener, so clicks stop adding items.
     */
    public void removeEvents() {

        String key_enter = "ENTER";
        KeyStroke ENTER
                   = KeyStroke.getKeyStroke(
                          KeyEvent.VK_ENTER, 0, false);
        
        String key_minus = "MINUS";
        KeyStroke MINUS
                   = KeyStroke.getKeyStroke(
                          KeyEvent.VK_SUBTRACT, 0, false);
        
        String key_delete = "DELETE";
        KeyStroke DELETE
                   = KeyStroke.getKeyStroke(
                          KeyEvent.VK_DELETE, 0, false);
        
        String key_plus = "PLUS";
        KeyStroke PLUS
                   = KeyStroke.getKeyStroke(
                          KeyEvent.VK_ADD, 0, false);
     
        itemTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ENTER, key_enter);
        kotTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(MINUS, key_minus);
        kotTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(DELETE, key_delete);
        kotTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(PLUS, key_plus);

        itemTable.getActionMap().put(key_enter, null);
        kotTable.getActionMap().put(key_minus, null);
        kotTable.getActionMap().put(key_delete, null);
        kotTable.getActionMap().put(key_plus, null);
        itemTable.removeMouseListener(itemTableMouse);

    }

    /**
     * Reads id, name, price and unit from columns 0, 2, 3 and 4 of the selected item row, so
     * populateItemTable must keep that column order. The new line gets quantity existing+1 and
     * amount price times that quantity. For example, price 120.50 with 2 already at index 1 gives
     * quantity 3 and amount 361.50, which replaces index 1 so the line keeps its place. An item
     * not yet picked is appended with quantity 1.
     */
    public void AddToKOT() {

        int r = itemTable.getSelectedRow();
        String id = itemTable.getValueAt(r, 0).toString();
        String name = itemTable.getValueAt(r, 2).toString();
        String price = itemTable.getValueAt(r, 3).toString();
        String unit = itemTable.getValueAt(r, 4).toString();
        int[] added = getAddedQnty(id);

        BigDecimal _price = new BigDecimal(price);
        BigDecimal _qnty = new BigDecimal(added[0]);

        PickedItem item = new PickedItem();
        item.setItemId(id);
        item.setItemName(name);
        item.setPrice(_price.doubleValue());
        item.setUnit(unit);
        item.setQnty(_qnty.add(BigDecimal.ONE).intValue());
        item.setAmount(_price.multiply(_qnty.add(BigDecimal.ONE)).doubleValue());

        // A quantity of 0 means the id was not found. getAddedQnty's index is then the last row
        // and must not be used.
        if (added[0] == 0) {
            pItems.add(item);
        } else {
            pItems.remove(added[1]);
            pItems.add(added[1], item);
        }

        populateKOTTable();
        setTotal();

    }

    public void subtractQnty() {

        // The KOT table cells are edited in place rather than rebuilt, and amount is written as a
        // raw double, not through df. For example, price 50 with quantity 1 becomes 0 and 0.0.
        int indx = kotTable.getSelectedRow();
        if (indx < 0) {
            return;
        }
        PickedItem item = pItems.get(indx);
        int q = item.getQnty() - 1;
        double p = item.getPrice();
        double amount = p * q;
        item.setQnty(q);
        item.setAmount(amount);
        kotTable.setValueAt(q, indx, 3);
        kotTable.setValueAt(amount, indx, 5);
        System.out.println("Qnty: " + q + " Amount: " + amount);
        // At zero, the list entry and the model row are removed at the same index, which keeps the
        // two aligned.
        if(q==0) {
        pItems.remove(indx);
        DefaultTableModel mdl = (DefaultTableModel)kotTable.getModel();
        mdl.removeRow(indx);
        
        }
        setTotal();

    }

    public void plusQnty() {

        // For example, price 40 with quantity 2 becomes 3 and amount 120.0, written to KOT columns
        // 3 and 5.
        int indx = kotTable.getSelectedRow();
        if (indx < 0) {
            return;
        }
        PickedItem item = pItems.get(indx);
        int q = item.getQnty() + 1;
        double p = item.getPrice();
        double amount = p * q;
        item.setQnty(q);
        item.setAmount(amount);
        kotTable.setValueAt(q, indx, 3);
        kotTable.setValueAt(amount, indx, 5);
        setTotal();

    }

    /**
     * Returns {quantity, index} of the first line with this id. An empty list gives {0, 0}. With
     * no match, the loop leaves index at the last row: three lines and no match give {0, 2}.
     * Callers must therefore test the quantity, not the index.
     */
    private int[] getAddedQnty(String id) {

        int qnty = 0;
        int index = 0;
        if (pItems.isEmpty()) {
            return new int[]{0, 0};
        }
        for (int row = 0; row < pItems.size(); row++) {
            index = row;
            PickedItem i = pItems.get(index);
            if (i.getItemId().equals(id)) {
                qnty = i.getQnty();
                break;
            }

        }
        return new int[]{qnty, index};

    }

    /**
     * Rebuilds every row from pItems. The id fills both columns 0 and 1, and the amount is
     * formatted with two decimals, so 361.5 shows as 361.50.
     */
    public void populateKOTTable() {
        TableStyle tbStyle = new TableStyle(kotTable);
        tbStyle.clearRows();

        DefaultTableModel mdl = (DefaultTableModel) kotTable.getModel();
        for (PickedItem pi : pItems) {
            mdl.addRow(new Object[]{pi.getItemId(), pi.getItemId(), pi.getItemName(), pi.getQnty(), pi.getUnit(), df.format(pi.getAmount())});
        }
    }

    /**
     * Each row's layout must match the columns AddToKOT reads back: 0 id, 2 name, 3 price, 4 unit.
     */
    public void populateItemTable() {

        TableStyle tbStyle = new TableStyle(itemTable);
        tbStyle.clearRows();
        DefaultTableModel mdl = (DefaultTableModel) itemTable.getModel();
        for (InvMaster inv : itemList) {
        if(inv.getItemTypeId()!=1003) {
            mdl.addRow(new Object[]{inv.getId(), inv.getItemCode(), inv.getItemName(), inv.getPriceExclTax(),inv.getSubUnit(),inv.getBatchNo()});
        }
       
        }

    }

    /**
     * Groups go first with flag "Y", then categories with "N". Both group-table handlers read that
     * flag from column 2.
     */
    public void populateGroupTable() {

        TableStyle tbStyle = new TableStyle(groupTable);
        tbStyle.clearRows();
        DefaultTableModel mdl = (DefaultTableModel) groupTable.getModel();
        for (InvCategory group : itemGroup) {
            mdl.addRow(new Object[]{group.getId(), group.getCategoryName(), "Y"});
        }

        for (InvCategory cats : itemCategory) {
            mdl.addRow(new Object[]{cats.getId(), cats.getCategoryName(), "N"});
        }

    }

    /**
     * The item count is the number of lines, not the sum of quantities. For example, lines of
     * 361.5 and 120.0 give count "2" and total "481.50".
     */
    private void setTotal() {

        BigDecimal totalAmount = BigDecimal.ZERO;
        for (PickedItem item : pItems) {
            totalAmount = totalAmount.add(new BigDecimal(item.getAmount()));
        }
        L_TotalItem.setText("" + pItems.size());
        l_TotalAmount.setText(df.format(totalAmount.doubleValue()));

    }

    Action copy_data = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
            AddToKOT();
        }

    };

    MouseListener itemTableMouse;
    MouseListener kotTableMouse;

    JInternalFrame frame;
    JTable itemTable;
    JTable kotTable;
    JTable groupTable;
    JLabel L_TotalItem;
    JLabel l_TotalAmount;
    JTextField tfSearch;
    JComboBox cbxWaiter;

    TableStyle tsItem;
    TableStyle tsGroup;
    TableStyle tsKot;

    /**
     * These lists are replaced wholesale by the background workers and read on the event thread
     * when the populate methods run.
     */
    ArrayList<InvMaster> itemList = new ArrayList<>();
    ArrayList<InvCategory> itemGroup = new ArrayList<>();
    ArrayList<InvCategory> itemCategory = new ArrayList<>();
    ArrayList<AppUsers> uList = new ArrayList<>();

    /**
     * Entry i always corresponds to row i of kotTable. Every add, remove or quantity change keeps
     * this true.
     */
    ArrayList<PickedItem> pItems = new ArrayList<>();
    /**
     * Each key release in the search field increments this counter, and a search's done compares
     * its own number against it.
     */
    int searchNo = 0;

    /**
     * Holds a default master until Save_KOT replaces it with the saved one, so printKot should
     * follow Save_KOT.
     */
    RestroKotMaster kotMaster = new RestroKotMaster();
    RestroTable restroTable = new RestroTable();
    
    DecimalFormat df = new DecimalFormat("0.00");
    Kot_Observer observer;

    /**
     * The selected combo item is cast to KeyValue1, and its key and value are passed to SaveKOT as
     * the waiter. The master built by the save is kept for printing.
     */
    public void Save_KOT(RestroTable restroTable) {
    
    this.restroTable = restroTable;
    KeyValue1 kv = (KeyValue1)cbxWaiter.getSelectedItem();
    SaveKOT save = new SaveKOT(pItems).setObserver(null)
                                      .setRestroTable(restroTable)
                                      .setWaiter(kv.getKey(), kv.getVal());
    save.save();
    
    kotMaster = save.getMaster();
    }
    
    /**
     * Prints the KOT table's current rows with the stored master; silent selects direct printing
     * over the preview window.
     */
    public void printKot(boolean silent) {
    if(silent) {
        new Kot_Print(frame, kotTable).setKotMaster(kotMaster).printSilent();
    } else {
    new Kot_Print(frame, kotTable).setKotMaster(kotMaster).print();
    }
    }
    
    public void ConvertInvoice() {
    }
    
    /**
     * Returns the list the class itself edits, not a copy, so changes a caller makes show in the
     * KOT table after its next rebuild.
     */
    public ArrayList<PickedItem> getKotList() {
    return pItems;
    }
    
    
}
