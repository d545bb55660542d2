/*
 * Dine-in point-of-sale actions: typing a code or name in the search field and pressing Enter
 * looks up matching items and lists them in the found-items table. A single match or a chosen row
 * is then passed to processItem. F6, F8 and F9 open the discount window, the receipt window and
 * the sale print for the shared pos state, and setPosTableItem redraws the bill table from voucher
 * items. The search field, both tables and the entry layer must be set before setItemPicker,
 * setActions2 and layerActions bind their handlers, and invList ties the found-items rows to the
 * items they show.
 */
package com.garririo.pos.entr.actions;

import com.melrenia.db.inv.master.db.InvPOSList;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.vch.VchItem;
import com.garririo.pos.entr.parts.Sale_Receipt2;
import com.garririo.pos.entr.parts.XtraWin_Discount;
import com.garririo.pos.entr.utils.OnItemPicked;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.POS_Print;
import com.garririo.pos.entr.utils.Pos_EntryUI;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

/**
 * Dine-in variant. setActions is left empty and the keys are bound in setActions2, which works
 * against the found items' table.
 */
public class UIActions_DINE_IN extends UIActions implements OnItemPicked {

	public UIActions_DINE_IN(JInternalFrame frame) {
		super(frame);

	}

	public void setObserver(POSComponents pos, POSObserver observer) {
		this.pos = pos;
		this.observer = observer;
	}


	public void setTextFields(JTextField TF_ItemSearch) {
		this.tf_ItemSearch = TF_ItemSearch;
	}

	/**
	 * Same wiring as setEntryLayer; layerActions reads the panel and close label stored here.
	 */
	public void prepareEntryLayer(Pos_EntryUI itemEntry) {

		this.itemEntry = itemEntry;

		layerPanel = itemEntry.getGlassPanel();

		TF_Qnty = itemEntry.getTF_Qnty();
		BtnSave = itemEntry.getSaveButton();
		BtnUpdate = itemEntry.getUpdateButton();
		L_LayerCloser = itemEntry.getL_LayerCloser();

		
		layerManager = new LayerManager(frame).build(layerPanel, false);

	}

	public void prepareGlass() {

	}

	@Override
	public void processItem(InvMaster vInventory) {
		// Here a picked item only clears the search field.
		tf_ItemSearch.setText("");

	}

	@Override
	public void processItemUI(InvMaster vInventory) {

	}

	@Override
	public void setLezerPicker() {

	}

	@Override
	public void setItemPicker() {

		// Blank input is ignored; other text is upper-cased before the lookup, so tea and TEA
		// search alike.
		new TFieldKeys(tf_ItemSearch).setENTER(() -> {
			if (tf_ItemSearch.getText().isEmpty()) {return;}
			String entrTxt = tf_ItemSearch.getText().toUpperCase();

			// invList is replaced by each search, and the found-items table below is rebuilt from
			// it.
			invList = new InvPOSList().getItemsWithCodeOrName(entrTxt);

			// A single match is processed straight away, and with none a message is shown and the
			// field cleared; either way the table is refilled, so an empty result also empties it.
			if (invList.size() == 1) {
				processItem(invList.get(0));
				tf_ItemSearch.setText("");
			}

			if (invList.isEmpty()) {
				JOptionPane.showMessageDialog(null, "Barcode or item name not found");
				tf_ItemSearch.grabFocus();
				tf_ItemSearch.setText("");
			}
			setInvTableItem();
		});

	}

	@Override
	public void addParty() {

	}

	@Override
	public void setActions() {

	}

	public void setActions2() {
		WinKeysAction wKey = new  WinKeysAction(frame);
		TableKeysAction tKey = new TableKeysAction(itemTable);

		// F6, F8 and F9 each open their window or print against the same pos object.
		wKey.setF6(() -> {
			new WindowOpener(frame).OpenDown(new XtraWin_Discount(pos));
		});

		wKey.setF8(()->{
			new WindowOpener(frame).OpenDown(new Sale_Receipt2(pos));
		});

		wKey.setF9(()->{
			new POS_Print(frame, pos).Sale(false);
		});


		// The selected row of the found items is used as an index into invList, so their rows must
		// stay in invList order.
		tKey.onENTER(() -> {
			int row = itemTable.getSelectedRow();
			processItem(invList.get(row));
			itemTable.grabFocus();
			itemTable.getRowSelectionAllowed();
			itemTable.setRowSelectionInterval(row, row);
		});

		// Backspace in the found-items table returns focus to the search field.
		tKey.onBACKSPACE(() -> {
			tf_ItemSearch.grabFocus();
		});

		// Down arrow in the search field moves into the found-items table at its first row, but
		// not when the table is empty, where selecting row 0 would throw.
		new TFieldKeys(tf_ItemSearch).setDOWN(() -> {
			if (itemTable.getRowCount() == 0) {return;}
			itemTable.grabFocus();
			itemTable.getRowSelectionAllowed();
			itemTable.setRowSelectionInterval(0, 0);
		});




	}

	/**
	 * Must run before setActions2 and setPosTableItem, which use posTable, posTblModel and
	 * posStyle. The numeric columns are right-aligned.
	 */
	public void setupTables(JTable posTable) {
		this.posTable = posTable;
		posTblModel = (DefaultTableModel) posTable.getModel();
		posStyle = new TableStyle(posTable);
		posStyle.cellAlignRight(COL_QNTY);
		posStyle.cellAlignRight(COL_PRICE);
		posStyle.cellAlignRight(COL_DISC);
		posStyle.cellAlignRight(COL_TAX);
		posStyle.cellAlignRight(COL_TOTAL);
		// itemTable must already be set through setItemTable, as its model and style are taken
		// here.
		itemTblModel = (DefaultTableModel) itemTable.getModel();
		itemStyle = new TableStyle(itemTable);

	}

	/**
	 * Focusing the search field closes the layer. Escape uses the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
	 * input map, so it works from any focused child of the layer panel.
	 */
	public void layerActions() {
		tf_ItemSearch.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				hideLayer();
			}

		});

		L_LayerCloser.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e) {
				hideLayer();
			}
		});

		layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");

		layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				hideLayer();
			}
		});

	}

	/**
	 * Rebuilds the found-items table as name, packing and MRP to two decimals, one row per invList
	 * entry in the same order, which lets a row number index invList.
	 */
	private void setInvTableItem() {
		itemStyle.clearRows();
		for (InvMaster inv : invList) {
			itemTblModel.addRow(new Object[] { inv.getItemName(), inv.getPacking(), Decimals.get2(inv.getMrp()) });
		}

	}

	/**
	 * Old rows are cleared first, and serial numbers start at 1. The tax cell sums getGstA,
	 * getVatA and getSchrgA before formatting, so 2.5, 1.25 and 0 show as a single 3.75.
	 */
	public void setPosTableItem(ArrayList<VchItem> vchItem) {
		posStyle.clearRows();

		int slNo = 0;
		for (VchItem item : vchItem) {
			slNo++;
			posTblModel.addRow(new Object[] { 
					String.valueOf(slNo), 
					item.getItemName(), 
					item.getQntyStrBilled() + " " + item.getUnit(),
					Decimals.get2(item.getPrice()), 
					Decimals.get2(item.getTradeDisc()),
					Decimals.get2(item.getGstA() + item.getVatA() + item.getSchrgA()),
					Decimals.get2(item.getTotalAmount()) 
					});

		}
	}

	int QNTY = 1;
	/**
	 * Items from the latest search, empty until the first one.
	 */
	ArrayList<InvMaster> invList = new ArrayList<>();
	JTable posTable;
	DefaultTableModel posTblModel, itemTblModel;
	TableStyle posStyle, itemStyle;
	JPanel partyGlass, itemGlass;
	boolean inFullScreen = false;
	JPanel p;

	/**
	 * Column indexes of the bill table, matching the order of the cells added in setPosTableItem.
	 */
	private static int COL_SL_NO = 0;
	private static int COL_ITEM_NAME = 1;
	private static int COL_QNTY = 2;
	private static int COL_PRICE = 3;
	private static int COL_DISC = 4;
	private static int COL_TAX = 5;
	private static int COL_TOTAL = 6;

}
