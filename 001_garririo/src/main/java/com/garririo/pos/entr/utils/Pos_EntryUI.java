package com.garririo.pos.entr.utils;
import com.melrenia.db.models.inv.InvMaster;
import javax.swing.*;
public class Pos_EntryUI extends JPanel {
    public JPanel getGlassPanel() { return null; }
    public JTextField getTF_Qnty() { return null; }
    public JButton getSaveButton() { return null; }
    public JButton getUpdateButton() { return null; }
    public JLabel getL_LayerCloser() { return null; }
    public void loadForEdit(int index) { }
    public void setInventory(InvMaster inventory) { }
    public void loadItemDetails() { }
}
