/*
 * Holds one point-of-sale voucher in memory, a master record plus its list of item rows, and keeps
 * totals, storage and screen in step. Each change to the rows runs calculateMaster to rebuild the
 * master totals and pushes rows and master to the POSObserver. While autoSave is on, it also
 * writes through a new POS_To_Fs, which reads this same master and list back through getMaster and
 * getItems. Call initPos before setVchType or setVchSetup, because it replaces the master they
 * fill in.
 */
package com.garririo.pos.entr.utils;

import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.db.models.inn.InnBooking;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.db.vch.db.VchItemsL;
import com.melrenia.db.vch.db.VchMasterL;
import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.JInternalFrame;

public class POSComponents {

    /**
     * When true, addItem and updateItem write each change to storage at once; nothing in this
     * class changes it.
     */
    boolean autoSave = true;
    Ledgers ledger;
    JInternalFrame frame;
    POSObserver observer;
    VchMaster master = new VchMaster();
    VchSetup vchSetup = new VchSetup();
    ArrayList<VchItem> items = new ArrayList<>();

    public POSComponents(JInternalFrame frame, POSObserver observer) {
        this.frame = frame;
        this.observer = observer;

    }

    public void setVchType(int vchGroup, int vchType) {
        master.setVchGroup(vchGroup);
        master.setVchType(vchType);
    }

    /**
     * Starts a fresh voucher stamped with the current time. Any group, type, ledger or table set
     * on the old master is dropped with it.
     */
    public void initPos() {
        master = new VchMaster();
        items = new ArrayList<>();
        master.setLongDate(System.currentTimeMillis());
        master.setStrDate(DateTimes.getStrDt(System.currentTimeMillis()));
    }

    /**
     * The row shows on screen before it is stored. POS_To_Fs.addItem then creates the master if
     * needed and gives the row its id, saveMaster assigns the voucher number, and the screen is
     * refreshed again so those ids appear.
     */
    public void addItem(VchItem item) {
        items.add(item);
        calculateMaster();
        observer.setTableItems(items);
        observer.setMasterUI(master);
        if (autoSave) {
            new POS_To_Fs(this).addItem(item);
            saveMaster();
            observer.setMasterUI(master);
            System.out.println("Generated Vch Item id: " + item.getId());
            observer.setTableItems(items);
        }

    }

    /**
     * The new row takes over the stored id of the row it replaces, so storage updates that record
     * instead of adding one. An index outside the list throws IndexOutOfBoundsException before
     * anything changes.
     */
    public void updateItem(int index, VchItem item) {
        VchItem oldVch = items.get(index);
        item.setId(oldVch.getId());
        items.remove(index);
        items.add(index, item);
        calculateMaster();
        observer.setTableItems(items);
        observer.setMasterUI(master);
        if (autoSave) {
            long time = new POS_To_Fs(this).updateItem(item);
            // POS_To_Fs.updateItem returns 0 when the row has no id; in that case the master is
            // not saved.
            if (time > 0) {
                saveMaster();
                observer.setMasterUI(master);
                System.out.println("Vch Item updated on: " + time + " id: " + item.getId());
            }

        }

    }

    /**
     * Removes the row from memory and from the totals only; no storage call is made here.
     */
    public void deleteItem(int index) {
        items.remove(index);
        calculateMaster();
        observer.setTableItems(items);
        observer.setMasterUI(master);
    }

    /**
     * Totals are recomputed and the master is saved only if addAll reports success; otherwise the
     * screen keeps its earlier values.
     */
    public void saveAll() {
        boolean done = new POS_To_Fs(this).addAll();
        if (done) {
            System.out.println("Data saved successfully");
            calculateMaster();
            saveMaster();
            observer.setMasterUI(master);
        }
    }

    /**
     * Reprices every row with one discount percent applied to the unit price. Example: qty 2 and
     * price 100 with a unit discount of 10 from Calculator.getDiscA give a row total of 180 and a
     * trade discount of 20, and taxes are taken on the 180. The rows are then written through
     * updateAll, whose result is returned; master totals stay as they were until calculateMaster
     * runs again.
     */
    public boolean calculateDisc(BigDecimal discP) {

        ArrayList<VchItem> vchItem = new ArrayList<>();

        for (VchItem item : items) {
            BigDecimal qnty = new BigDecimal(item.getQntyBilled());
            BigDecimal price = new BigDecimal(item.getPrice());
            BigDecimal discA = Calculator.getDiscA(discP, price);
            BigDecimal dPrice = price.subtract(discA);
            BigDecimal itemTotal = dPrice.multiply(qnty);
            BigDecimal tradDisc = discA.multiply(qnty);
            BigDecimal gstP = new BigDecimal(item.getGstP());
            BigDecimal vatP = new BigDecimal(item.getVatP());
            BigDecimal chrP = new BigDecimal(item.getSchrgP());
            BigDecimal gstA = Calculator.getTaxA(gstP, itemTotal);
            BigDecimal vatA = Calculator.getTaxA(vatP, itemTotal);
            BigDecimal chrA = Calculator.getTaxA(chrP, itemTotal);
            BigDecimal total = itemTotal.add(gstA).add(vatA).add(chrA);

            item.setDiscP(discP.doubleValue());
            item.setDiscA(discA.doubleValue());
            item.setItemTotal(itemTotal.doubleValue());
            item.setTradeDisc(tradDisc.doubleValue());
            item.setGstA(gstA.doubleValue());
            item.setVatA(vatA.doubleValue());
            item.setSchrgA(chrA.doubleValue());
            item.setTotalAmount(total.doubleValue());

            vchItem.add(item);
        }

        items = new ArrayList<>(vchItem);
        return new POS_To_Fs(this).updateAll();

    }

    /**
     * grandTotal = (sum of row totals rounded to 2 places) + extCharge - adjustment; the row totals
     * already have their discount taken off. Example: rows 105.004 and 94.996 give 200.00. With
     * extCharge 10 and adjustment 0, the result is 210.00. Only the subtotal is rounded.
     */
    public void calculateMaster() {

        BigDecimal itemTotal = BigDecimal.ZERO;
        BigDecimal discAmnt = BigDecimal.ZERO;
        BigDecimal tempTotal = BigDecimal.ZERO;
        BigDecimal grandTotal = BigDecimal.ZERO;
        BigDecimal gstTotal = BigDecimal.ZERO;
        BigDecimal vatTotal = BigDecimal.ZERO;
        BigDecimal sChrgTotal = BigDecimal.ZERO;
        BigDecimal roundOff = BigDecimal.ZERO;

        // Each double becomes a BigDecimal holding its exact binary value, so the sums may carry
        // long fractions. Only stored row fields are read, so the rows must already hold their
        // totals.
        for (VchItem item : items) {
            itemTotal = itemTotal.add(new BigDecimal(item.getItemTotal()));
            discAmnt = discAmnt.add(new BigDecimal(item.getTradeDisc()));
            gstTotal = gstTotal.add(new BigDecimal(item.getGstA()));
            vatTotal = vatTotal.add(new BigDecimal(item.getVatA()));
            sChrgTotal = sChrgTotal.add(new BigDecimal(item.getSchrgA()));
            tempTotal = tempTotal.add(new BigDecimal(item.getTotalAmount()));

        }

        BigDecimal subTotal = tempTotal.setScale(2, RoundingMode.HALF_UP);
        grandTotal = subTotal.add(new BigDecimal(master.getExtCharge()))
                .subtract(new BigDecimal(master.getAdjustment()));

        master.setDiscA(discAmnt.doubleValue());
        master.setVatTotal(vatTotal.doubleValue());
        master.setGstTotal(gstTotal.doubleValue());
        master.setSchrgTotal(sChrgTotal.doubleValue());
        master.setItemTotal(itemTotal.doubleValue());
        master.setGrandTotal(grandTotal.doubleValue());

    }

    public void saveMaster() {
        new POS_To_Fs(this).saveMaster();
        observer.setMasterUI(master);
    }

    /**
     * Scans from the last row back, so with duplicates the highest index wins. Returns -1 for an
     * empty list or when nothing matches.
     */
    public int itemExistsInList(String itemId) {
        int row = -1;
        if (items.isEmpty()) {
            return -1;
        }
        for (int k = items.size() - 1; k >= 0; k--) {
            if (items.get(k).getItemId().equals(itemId)) {
                row = k;
                break;
            }
        }
        return row;
    }

    public void setLedger(Ledgers ledger) {
        this.ledger = ledger;
    }

    public void setMaster(VchMaster master) {
        this.master = master;
    }

    /**
     * Loads the setup for the type number through VchSetupUtils and copies its party ledger,
     * group, type, names and prefix onto the current master.
     */
    public void setVchSetup(int typeNo) {
        vchSetup = VchSetupUtils.getVchSetup(typeNo);
        master.setLedgerId(vchSetup.getPartyLedgerId());
        master.setVchGroup(vchSetup.getParentId());
        master.setVchType(vchSetup.getSlNo());
        master.setVchGroupName(vchSetup.getParentName());
        master.setVchTypeName(vchSetup.getVoucherName());
        master.setPrefix(vchSetup.getPrefix());

    }

    public void setRestroTable(RestroTable table) {
        master.setTableId(table.getId());
        master.setTableNo(table.getTblName());

    }

    public void setBookingDetail(InnBooking booking) {
        master.setInnBookingId(booking.getId());
        master.setLedgerName(booking.getGuestName());
        master.setLedgerAddr(booking.getGuestAddr());
        master.setLedgerPhone(booking.getGuestPhone());

    }

    /**
     * Replaces the in-memory voucher with the stored master and its rows for the given id, then
     * redraws both.
     */
    public void loadAll(String masterId) {
        master = new VchMasterL().getMaster(masterId);
        items = new VchItemsL().getItemsByMaster(masterId);
        observer.setTableItems(items);
        observer.setMasterUI(master);
    }

    public void reloadUi() {
        observer.setTableItems(items);
        observer.setMasterUI(master);
    }

    public VchMaster getMaster() {
        return master;
    }

    public VchSetup getVchSetup() {
        return vchSetup;
    }

    /**
     * The list is kept by reference, not copied; POS_To_Fs changes rows in the list that getItems
     * returns and hands it back here.
     */
    public void setItems(ArrayList<VchItem> items) {
        this.items = items;
    }

    public ArrayList<VchItem> getItems() {
        return items;
    }

}
