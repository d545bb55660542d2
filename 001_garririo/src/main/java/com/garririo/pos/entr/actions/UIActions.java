/*
 * Base class that binds keyboard, mouse and date-picker handlers to the widgets of a point-of-sale
 * entry window, and manages an item-entry layer shown over the frame. Widgets reach it through
 * setters, the POS state (pos) through setObserver, and the layer through setEntryLayer.
 * setEntryLayer must run before setLayerActions or any layer show or hide, because those read
 * layerPanel, TF_Qnty, L_LayerCloser and layerManager. Showing the layer loads an item into
 * itemEntry, and hiding it clears and refocuses the item search field; subclasses supply the
 * pickers, party creation and a second set of actions.
 */
package com.garririo.pos.entr.actions;

import com.melrenia.db.acc.lezer.LedgerLoader;
import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.db.models.inv.InvMaster;
import com.garririo.pos.entr.utils.POSComponents;
import com.garririo.pos.entr.utils.POSObserver;
import com.garririo.pos.entr.utils.Pos_EntryUI;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;

public abstract class UIActions {

	public JInternalFrame frame;
	public POSComponents pos;
	public POSObserver observer;
	public Pos_EntryUI itemEntry;

	public JTextField tf_LedgerName;
	public JTextField tf_Address;
	public JTextField tf_PhoneNo;
	public JTextField tf_ItemSearch;
	public JTextField TF_Qnty;
	public JComboBox Box_Batch;

	public JButton BtnSave;
	public JButton BtnUpdate;
	public JLabel L_LayerCloser;
	
	public JLabel L_LedgerBalance;
	
	public JCheckBox pricePolicy;

	public JPanel layerPanel;
	public LayerManager layerManager;
	public JTable itemTable;
	public JXDatePicker dtPkr;

	/**
	 * Only the frame is taken here; every other field stays null until its setter runs.
	 */
	public UIActions(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Fetches the ledger by Id through LedgerLoader, copies its name, address and phone into the
	 * three text fields and hands the same object to pos, so the text fields and setObserver must
	 * be set first.
	 */
	public void loadLedger(String Id) {
		Ledgers l = new LedgerLoader().getById(Id);
		tf_LedgerName.setText(l.getLedgerName());
		tf_Address.setText(l.getAddress());
		tf_PhoneNo.setText(l.getPhoneNo());
		pos.setLedger(l);
		
	}


	public void setActions() {
		WinKeysAction wKey = new WinKeysAction(this.frame);
		wKey.setFocusOnSearch(tf_ItemSearch);
		// Ctrl+Space moves focus from anywhere in the frame to the first row of itemTable; it does
		// nothing while the layer is open or the table is empty, since setRowSelectionInterval(0,
		// 0) on zero rows throws.
		wKey.setCTRL_SPACE(() -> {
			if (layerManager.isVisible()) {return;}
			if (itemTable.getRowCount()==0) {return;}

			itemTable.requestFocus();
			itemTable.grabFocus();
			itemTable.setRowSelectionAllowed(true);
			itemTable.setRowSelectionInterval(0, 0);
			// Scrolls back to row 0 in case the table was scrolled down.
			itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
		});
		
		wKey.setCTRL_U(() -> {
			
		});

		TableKeysAction tKey = new TableKeysAction(itemTable);
		// Enter on a row opens the layer with that row's entry loaded for editing, the selected
		// row index being passed on as the list index.
		tKey.onENTER(() -> {showLayerToEdit(itemTable.getSelectedRow());});
		
		tKey.onDELETE(() -> {
			int ans=JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
			if(ans != JOptionPane.YES_OPTION) {return;}
		});

		new TFieldKeys(tf_LedgerName).setCtrlN(() -> {addParty();});
		new TFieldKeys(tf_ItemSearch).setCtrlN(() -> {});

		dtPkr.addActionListener(e -> {
			if(JXDatePicker.COMMIT_KEY.equals(e.getActionCommand())) {
				pos.getMaster().setLongDate(dtPkr.getDateInMillis());
				
				// only an already saved voucher is stored again
				if(!pos.getMaster().getId().isEmpty()) {
					pos.saveMaster();
				}
			}
		});
		
		
		pricePolicy.addItemListener(e ->{
			if(e.getSource()==pricePolicy) {
			}
		});
		
	}

	public abstract void setLezerPicker();

	public abstract void setItemPicker();

	public abstract void addParty();

	public abstract void setActions2();

	public void setLayerActions() {

		// Once the quantity field has focus, the frame's glass pane is hidden if it is still
		// showing.
		new TFieldFocus(TF_Qnty).onGain(() -> {hideGlass();});
		L_LayerCloser.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e) {
				hideLayer();
			}
		});

		// In the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT input map Escape closes the layer while any
		// child of the layer panel has focus.
		layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
		layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				hideLayer();
			}
		});
	}

	private void showLayerToEdit(int listIndex) {

		layerManager.showLayer(() -> {
			itemEntry.loadForEdit(listIndex);
		});

	}

	/**
	 * Hands the picked inventory item to itemEntry and loads its details as the layer opens.
	 */
	public void showLayer(InvMaster inventory) {
		layerManager.showLayer(() -> {
			itemEntry.setInventory(inventory);
			itemEntry.loadItemDetails();
		});
	}

	/**
	 * The search field is emptied and refocused after the layer closes, so typing resumes in it.
	 */
	public void hideLayer() {
		layerManager.hideLayer(() -> {
			tf_ItemSearch.setText("");
			tf_ItemSearch.requestFocusInWindow();
			tf_ItemSearch.requestFocus();
			tf_ItemSearch.grabFocus();
		});

	}

	private void hideGlass() {
		if (frame.getGlassPane().isVisible()) {
			frame.getGlassPane().setVisible(false);
		}
	}

	public void setObserver(POSComponents pos, POSObserver observer) {
		this.pos = pos;
		this.observer = observer;
	}

	public void setTf_LedgerName(JTextField tf_LedgerName) {
		this.tf_LedgerName = tf_LedgerName;
	}

	public void setTf_Address(JTextField tf_Address) {
		this.tf_Address = tf_Address;
	}

	public void setTf_PhoneNo(JTextField tf_PhoneNo) {
		this.tf_PhoneNo = tf_PhoneNo;
	}

	public void setTf_ItemSearch(JTextField tf_ItemSearch) {
		this.tf_ItemSearch = tf_ItemSearch;
	}



	public void setItemTable(JTable itemTable) {
		this.itemTable = itemTable;
	}
	
	public void setPricePolicy(JCheckBox pricePolicy) {
		this.pricePolicy = pricePolicy;
	}

	public void setDatePicker(JXDatePicker pkr) {
		dtPkr=pkr;
	}

	/**
	 * Takes the layer panel, quantity field, save and update buttons and close label from the
	 * entry UI, and builds the LayerManager over this frame that shows and hides that panel.
	 */
	public void setEntryLayer(Pos_EntryUI itemEntry) {

		this.itemEntry = itemEntry;

		layerPanel = itemEntry.getGlassPanel();

		TF_Qnty = itemEntry.getTF_Qnty();
		BtnSave = itemEntry.getSaveButton();
		BtnUpdate = itemEntry.getUpdateButton();
		L_LayerCloser = itemEntry.getL_LayerCloser();

		layerManager = new LayerManager(frame).build(layerPanel, false);

	}



}
