/*
 * Turns every pending KOT of one restaurant table into a single invoice. `setupUis` and `setTable`
 * must run before `loadData`. `loadData` fetches, in the background, the table, its linked inn
 * booking, the table's pending KOT masters and all their items. It then lists the items and
 * enables the convert button. `convert` needs `setObservers` and a finished load: it merges the
 * items, saves the invoice through the shared `POSComponents`, marks KOT items, masters and table
 * as invoiced, then opens the saved invoice.
 */
package com.garririo.kot.entr.utils;

import com.melrenia.db.inn.fs.FS_InnBookingL;
import com.melrenia.db.kot.fs.FS_KotItemL;
import com.melrenia.db.kot.fs.FS_KotMasterL;
import com.melrenia.db.models.inn.InnBooking;
import com.melrenia.db.models.restro.RestroKotItem;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.models.vch.VchItem;
import com.melrenia.db.models.vch.VchTypes;
import com.melrenia.db.rtable.db.RestroTable_Loader;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.fs.utils.FSUpdate;
import com.garririo.pos.entr.uis.Entr_DineIn;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_InvVoucher;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils_Kot2Invoice {

	public Utils_Kot2Invoice(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setObservers(POSComponents posc, POSObserver observr) {
		this.posc = posc;
		this.observr = observr;
	}

	public void setupUis(JTable table, JButton btn) {
		this.table = table;
		btnConvert = btn;
		model = (DefaultTableModel) table.getModel();
		tStyle = new TableStyle(table);
		tStyle.cellAlign(COL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.cellAlign(COL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.cellAlign(COL_AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.autoResize();
	}

	public void setTable(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * Each run replaces `kotItems` with a fresh list, so items from an earlier load are dropped.
	 */
	public void loadData() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {

				rtable = new RestroTable_Loader().getById(tableId);
				innBooking = new FS_InnBookingL().getBookingById(rtable.getInnBookingId());

				kotItems = new ArrayList<>();
				kotMasters = new FS_KotMasterL().getPending(tableId);
				for (RestroKotMaster master : kotMasters) {

					System.out.println("MasterId: " + master.getId());
					ArrayList<RestroKotItem> kItems = new FS_KotItemL().getByMasterId(master.getId());
					kotItems.addAll(kItems);
				}

				return null;
			}

			@Override
			protected void done() {
				// `get()` rethrows any failure from `doInBackground`; on failure a message is
				// shown and the grid and button are left untouched.
				try {
					get();
				} catch (InterruptedException | ExecutionException ex) {
					JOptionPane.showMessageDialog(frame, "KOTs not loaded.");
					return;
				}
				// `done` runs on the Swing event thread, so the grid can be filled here; the
				// button is enabled only after a successful load.
				setTableItems();
				btnConvert.setEnabled(true);
			}

		};
		task.execute();
	}

	private void setTableItems() {
		// Clears the grid first so repeated loads don't duplicate rows; the first column holds the
		// KOT item id, and quantity is billed quantity followed by unit as text.
		tStyle.clearRows();
		for (RestroKotItem item : kotItems) {
			model.addRow(new Object[] { item.getId(), item.getItemName(), Decimals.get2(item.getPrice()),
					item.getQntyBilled() + " " + item.getUnit(), Decimals.get2(item.getAmount()) });
		}
	}

	public void convert() {

		prepareItems();

		// `saveAll` must run before the three updates below, since each reads the saved master's
		// id or grand total from `posc`.
		posc.setRestroTable(rtable);
		// An inn-room table is billed as room service, any other table as dine-in.
		posc.setVchSetup(rtable.getIsInnRoom().equals("YES") ? VchTypes.VCH_TYPE_ROOM_SERVICE : VchTypes.VCH_TYPE_DINE_IN);
		posc.setBookingDetail(innBooking);
		posc.setItems(vchItems);
		posc.saveAll();

		updateKotItems();
		updateKotMaster();
		updateTable();

		new WindowOpener(frame).OpenDown(new Entr_DineIn(posc.getMaster().getId()));
	}

	/**
	 * Folds KOT lines sharing an item id into one line. For example, 2 and 3 of the same item
	 * become one line of 5. Unit and price come from the last matching KOT line. Iteration over
	 * the `HashSet` fixes no order, so voucher lines need not follow KOT order.
	 */
	private void prepareItems() {

		vchItems = new ArrayList<>();

		List<String> itemIds = new ArrayList<>();
		for (RestroKotItem kot : kotItems) {
			itemIds.add(kot.getItemId());
		}

		Set<String> uniqIds = new HashSet<>(itemIds);

		ArrayList<RestroKotItem> mergedItems = new ArrayList<>();
		for (String itemId : uniqIds) {
			RestroKotItem item = new RestroKotItem();
			for (RestroKotItem kot : kotItems) {
				if (kot.getItemId().equals(itemId)) {
					item.setItemId(itemId);
					item.setUnit(kot.getUnit());
					item.setPrice(kot.getPrice());
					item.setQntyBilled(item.getQntyBilled() + kot.getQntyBilled());
					item.setQntyCanceled(item.getQntyCanceled() + kot.getQntyCanceled());
				}
			}
			mergedItems.add(item);
		}

		for (RestroKotItem kot : mergedItems) {
			// Each merged line is priced with both tax values set to zero, and only the billed
			// quantity is invoiced.
			POS_InvVoucher iv = new POS_InvVoucher().setPosComponent(posc).setInventory(kot.getItemId())
					.setPrice(new BigDecimal(kot.getPrice())).setTaxes(BigDecimal.ZERO, BigDecimal.ZERO)
					.setQnty(String.valueOf(kot.getQntyBilled()), kot.getUnit());
			iv.calculate();
			VchItem item = iv.getInvVoucher();
			vchItems.add(item);

		}

	}

	private void updateKotItems() {

		for (RestroKotItem kotItem : kotItems) {

			Map cols = new HashMap();
			// The stored flag is the company id, table id and "1" joined as one string.
			cols.put("isBilled", Application.FS_COMPANY_ID + tableId + "1");

			new FSUpdate("RESTRO_KOT_ITEMS").update(kotItem.getId(), cols);

		}
	}

	private void updateKotMaster() {

		// Every master loaded for the table is stamped with the new invoice id and the current
		// time in milliseconds.
		for (RestroKotMaster kotMaster : kotMasters) {

			Map cols = new HashMap();
			cols.put("kotStatus", "Invoiced");
			cols.put("invoiceId", posc.getMaster().getId());
			cols.put("invoiceNo", "");
			cols.put("updateOn", System.currentTimeMillis());

			new FSUpdate("RESTRO_KOT_MASTER").update(kotMaster.getId(), cols);
		}
	}

	private void updateTable() {
		String invoiceId = posc.getMaster().getId();
		double currValue = posc.getMaster().getGrandTotal();
		// Records the new invoice and its grand total against the table.
		new FSRestroTable_Save().setAsInvoiceCreated(tableId, invoiceId, currValue);
	}

	private void updateRoomService() {
	}

	String tableId = "";
	private static final int COL_SL_NO = 0;
	private static final int COL_ITEM_NAME = 1;
	private static final int COL_PRICE = 2;
	private static final int COL_QNTY = 3;
	private static final int COL_AMOUNT = 4;

	JTable table;
	JButton btnConvert;
	DefaultTableModel model;
	TableStyle tStyle;
	JInternalFrame frame;
	/**
	 * These hold empty objects until a load completes, so `convert` before `loadData` works on
	 * empty data.
	 */
	RestroTable rtable = new RestroTable();
	InnBooking innBooking = new InnBooking();
	ArrayList<RestroKotItem> kotItems = new ArrayList<>();
	ArrayList<RestroKotMaster> kotMasters = new ArrayList<>();
	ArrayList<VchItem> vchItems = new ArrayList<>();

	POSComponents posc;
	POSObserver observr;
}
