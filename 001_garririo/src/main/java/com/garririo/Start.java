/*
 * Boots the restaurant desktop program. main hands start() to the Swing event thread, which sets
 * up the default Firebase app against the Firestore emulator host, shows the main frame and starts
 * a background thread for startSequence. That thread checks the database schema, runs the pulls,
 * starts the Firestore listener, pushes voucher setup and inserts default voucher and ledger data.
 * It then hands control back to the event thread to open the dashboard. Every screen, whether the
 * dashboard or one picked from the menu, goes through open, which places a fresh internal frame on
 * the shared desktop pane and selects it.
 */
package com.garririo;

import com.garririo.acc.lezer.entr.LedgerMaster;
import com.garririo.acc.lezer.lists.LedgerList_DebtorCreditor;
import com.garririo.dboard.ui.Dashboard;
import com.garririo.inv.entr.Inventory_Update;
import com.garririo.inv.master.ui.Inventory_List;
import com.garririo.inv.master.ui.Price_List;
import com.garririo.kot.ui.Kot_Datewise;
import com.garririo.rtable.ui.RestroTable_List;
import com.garririo.rtable.ui.RestroTable_Master;
import com.garririo.sale.ui.S_CatSummary;
import com.garririo.sale.ui.S_GroupSummary;
import com.garririo.sale.ui.S_ItemSummary;
import com.garririo.sale.ui.Sale_Datewise;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.firestore.FirestoreOptions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.melrenia.db.pull.PullData;
import com.melrenia.db.pull.PullInnRooms;
import com.melrenia.db.pull.PullRestroVch;
import com.melrenia.db.schema.check.PEASxTables;
import com.melrenia.db.schema.check.PEASxTriggers;
import com.melrenia.db.schema.check.PEASxViews;
import com.melrenia.db.schema.ddata.Default_Data__LedgerMaster;
import com.melrenia.db.schema.ddata.Default_Data__VoucherMaster;
import com.melrenia.db.schema.ddata.Push2FS_VchSetup;
import com.melrenia.fs.listen.FS_Listenr;
import com.peasx.desktop.conf.Application;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * The program's start and its main window: a desktop for the screens and the menu that opens
 * them. The start sequence runs off the Swing thread and opens the dashboard when it is done.
 */
public class Start extends javax.swing.JFrame {

    /**
     * start builds and shows Swing components, so it is queued onto the event thread rather than
     * run on the main thread.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> start());
    }

    /**
     * Connects Firebase (unless already connected), shows the main window and sets the start
     * sequence going. Call on the Swing thread.
     */
    public static Start start() {
        // The app is set up only once. FirebaseApp.initializeApp refuses a second default app, so
        // a later call to start reuses the one already registered.
        if (FirebaseApp.getApps().isEmpty()) {
            // The Firestore client points at the emulator host from Application. The credentials
            // are built from a fixed access token with no expiry time instead of being loaded from
            // a key file.
            FirebaseApp.initializeApp(FirebaseOptions.builder()
                    .setProjectId(Application.FS_PROJECT_ID)
                    .setCredentials(GoogleCredentials.create(new AccessToken("local", null)))
                    .setFirestoreOptions(FirestoreOptions.newBuilder().setEmulatorHost(Application.FS_HOST).build())
                    .build());
        }
        // The window is shown before any database work, so the empty desktop and its menu are
        // usable while the start thread is still running.
        Start window = new Start();
        window.setVisible(true);
        // startSequence gets its own thread, named start, which keeps the event thread free.
        // EXIT_ON_CLOSE still ends the process if the window is closed while this thread runs.
        new Thread(window::startSequence, "start").start();
        // The window is returned for callers that want it; main discards it.
        return window;
    }

    public Start() {
        initComponents();
        // The title comes from Application.COMPANY_NAME, because the generated form sets none.
        setTitle(Application.COMPANY_NAME);
    }

    /**
     * Runs on the start thread. The steps run strictly one after another, so the dashboard opens
     * only after every call here has returned. An exception from any step ends the thread at that
     * point, leaving the later steps undone and the dashboard unopened until it is picked from the
     * menu.
     */
    private void startSequence() {
        // The schema checks come first, ahead of every pull, listener and default-data insert
        // below.
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxTriggers().check();
        PullData.start();
        PullInnRooms.pull();
        PullRestroVch.pulls();
        PullRestroVch.vchItems();
        // after the pulls: the listeners save today's vouchers, which would move the pulls'
        // watermark past the older ones
        new FS_Listenr().listenChange();
        // The voucher setup push and both default-data inserts run only once the listener is
        // already running.
        new Push2FS_VchSetup().pushT();
        new Default_Data__VoucherMaster().InsertDefaultData();
        new Default_Data__LedgerMaster().InsertDefaultData();
        // Swing work goes back to the event thread, because open must not touch the desktop from
        // the start thread.
        SwingUtilities.invokeLater(() -> open(new Dashboard()));
    }

    /**
     * Shared by every menu handler and the start sequence. Each call adds a new frame, so choosing
     * the same item twice shows two copies. Call it on the event thread.
     */
    private void open(JInternalFrame screen) {
        // The frame is added to the desktop and shown before it is selected, because
        // JInternalFrame ignores a selection request while it is not showing.
        desktop.add(screen);
        screen.setVisible(true);
        try {
            screen.setSelected(true);
        } catch (PropertyVetoException ex) {
            // the screen refused the focus; it is shown all the same
        }
    }

    /**
     * This is form-designer output between the GEN markers; the designer rewrites it, so change
     * the form rather than this method.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        desktop = new javax.swing.JDesktopPane();
        menuBar = new javax.swing.JMenuBar();
        m_Restro = new javax.swing.JMenu();
        mi_Dashboard = new javax.swing.JMenuItem();
        mi_Tables = new javax.swing.JMenuItem();
        mi_NewTable = new javax.swing.JMenuItem();
        m_Items = new javax.swing.JMenu();
        mi_Items = new javax.swing.JMenuItem();
        mi_PriceList = new javax.swing.JMenuItem();
        mi_NewItem = new javax.swing.JMenuItem();
        m_Accounts = new javax.swing.JMenu();
        mi_DebtorCreditor = new javax.swing.JMenuItem();
        mi_NewLedger = new javax.swing.JMenuItem();
        m_Reports = new javax.swing.JMenu();
        mi_KotDatewise = new javax.swing.JMenuItem();
        mi_SaleDatewise = new javax.swing.JMenuItem();
        mi_SoldItems = new javax.swing.JMenuItem();
        mi_SoldGroups = new javax.swing.JMenuItem();
        mi_SoldCategories = new javax.swing.JMenuItem();

        // Closing the main frame exits the JVM, which also stops the start thread part-way through
        // its sequence.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // pack honours this preferred size, so the frame opens at 1280 by 800.
        setPreferredSize(new java.awt.Dimension(1280, 800));

        desktop.setBackground(new java.awt.Color(0, 102, 102));
        // The desktop pane fills the frame, and every screen opened through open lives inside it.
        getContentPane().add(desktop, java.awt.BorderLayout.CENTER);

        m_Restro.setText("Restaurant");

        mi_Dashboard.setText("Dashboard");
        mi_Dashboard.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_DashboardActionPerformed(evt);
            }
        });
        m_Restro.add(mi_Dashboard);

        mi_Tables.setText("Tables");
        mi_Tables.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_TablesActionPerformed(evt);
            }
        });
        m_Restro.add(mi_Tables);

        mi_NewTable.setText("New Table");
        mi_NewTable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_NewTableActionPerformed(evt);
            }
        });
        m_Restro.add(mi_NewTable);

        menuBar.add(m_Restro);

        m_Items.setText("Items");

        mi_Items.setText("Item List");
        mi_Items.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_ItemsActionPerformed(evt);
            }
        });
        m_Items.add(mi_Items);

        mi_PriceList.setText("Price List");
        mi_PriceList.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_PriceListActionPerformed(evt);
            }
        });
        m_Items.add(mi_PriceList);

        mi_NewItem.setText("New Item");
        mi_NewItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_NewItemActionPerformed(evt);
            }
        });
        m_Items.add(mi_NewItem);

        menuBar.add(m_Items);

        m_Accounts.setText("Accounts");

        mi_DebtorCreditor.setText("Debtors / Creditors");
        mi_DebtorCreditor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_DebtorCreditorActionPerformed(evt);
            }
        });
        m_Accounts.add(mi_DebtorCreditor);

        mi_NewLedger.setText("New Ledger");
        mi_NewLedger.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_NewLedgerActionPerformed(evt);
            }
        });
        m_Accounts.add(mi_NewLedger);

        menuBar.add(m_Accounts);

        m_Reports.setText("Reports");

        mi_KotDatewise.setText("KOTs by Date");
        mi_KotDatewise.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_KotDatewiseActionPerformed(evt);
            }
        });
        m_Reports.add(mi_KotDatewise);

        mi_SaleDatewise.setText("Sales by Date");
        mi_SaleDatewise.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_SaleDatewiseActionPerformed(evt);
            }
        });
        m_Reports.add(mi_SaleDatewise);

        mi_SoldItems.setText("Sold Item Summary");
        mi_SoldItems.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_SoldItemsActionPerformed(evt);
            }
        });
        m_Reports.add(mi_SoldItems);

        mi_SoldGroups.setText("Sold Group Summary");
        mi_SoldGroups.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_SoldGroupsActionPerformed(evt);
            }
        });
        m_Reports.add(mi_SoldGroups);

        mi_SoldCategories.setText("Sold Category Summary");
        mi_SoldCategories.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mi_SoldCategoriesActionPerformed(evt);
            }
        });
        m_Reports.add(mi_SoldCategories);

        menuBar.add(m_Reports);

        setJMenuBar(menuBar);

        pack();
        // Centring comes after pack so that it uses the frame's final size.
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void mi_DashboardActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_DashboardActionPerformed
        // This builds another dashboard even if the one opened by the start sequence is still on
        // the desktop.
        open(new Dashboard());
    }//GEN-LAST:event_mi_DashboardActionPerformed

    private void mi_TablesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_TablesActionPerformed
        open(new RestroTable_List());
    }//GEN-LAST:event_mi_TablesActionPerformed

    private void mi_NewTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_NewTableActionPerformed
        open(new RestroTable_Master(""));
    }//GEN-LAST:event_mi_NewTableActionPerformed

    private void mi_ItemsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_ItemsActionPerformed
        open(new Inventory_List());
    }//GEN-LAST:event_mi_ItemsActionPerformed

    private void mi_PriceListActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_PriceListActionPerformed
        open(new Price_List());
    }//GEN-LAST:event_mi_PriceListActionPerformed

    private void mi_NewItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_NewItemActionPerformed
        open(new Inventory_Update(""));
    }//GEN-LAST:event_mi_NewItemActionPerformed

    private void mi_DebtorCreditorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_DebtorCreditorActionPerformed
        open(new LedgerList_DebtorCreditor());
    }//GEN-LAST:event_mi_DebtorCreditorActionPerformed

    private void mi_NewLedgerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_NewLedgerActionPerformed
        // An empty id opens a blank ledger form, because LedgerMaster loads a stored ledger only
        // for a non-empty id.
        open(new LedgerMaster(""));
    }//GEN-LAST:event_mi_NewLedgerActionPerformed

    private void mi_KotDatewiseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_KotDatewiseActionPerformed
        open(new Kot_Datewise());
    }//GEN-LAST:event_mi_KotDatewiseActionPerformed

    private void mi_SaleDatewiseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_SaleDatewiseActionPerformed
        open(new Sale_Datewise());
    }//GEN-LAST:event_mi_SaleDatewiseActionPerformed

    private void mi_SoldItemsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_SoldItemsActionPerformed
        // The report screens open the same way, each click adding a new frame.
        open(new S_ItemSummary());
    }//GEN-LAST:event_mi_SoldItemsActionPerformed

    private void mi_SoldGroupsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_SoldGroupsActionPerformed
        open(new S_GroupSummary());
    }//GEN-LAST:event_mi_SoldGroupsActionPerformed

    private void mi_SoldCategoriesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mi_SoldCategoriesActionPerformed
        open(new S_CatSummary());
    }//GEN-LAST:event_mi_SoldCategoriesActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JDesktopPane desktop;
    private javax.swing.JMenu m_Accounts;
    private javax.swing.JMenu m_Items;
    private javax.swing.JMenu m_Reports;
    private javax.swing.JMenu m_Restro;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem mi_Dashboard;
    private javax.swing.JMenuItem mi_DebtorCreditor;
    private javax.swing.JMenuItem mi_Items;
    private javax.swing.JMenuItem mi_KotDatewise;
    private javax.swing.JMenuItem mi_NewItem;
    private javax.swing.JMenuItem mi_NewLedger;
    private javax.swing.JMenuItem mi_NewTable;
    private javax.swing.JMenuItem mi_PriceList;
    private javax.swing.JMenuItem mi_SaleDatewise;
    private javax.swing.JMenuItem mi_SoldCategories;
    private javax.swing.JMenuItem mi_SoldGroups;
    private javax.swing.JMenuItem mi_SoldItems;
    private javax.swing.JMenuItem mi_Tables;
    // End of variables declaration//GEN-END:variables
}
