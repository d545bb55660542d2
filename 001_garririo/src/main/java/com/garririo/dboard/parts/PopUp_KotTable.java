package com.garririo.dboard.parts;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.melrenia.db.models.restro.RestroTable;
import javax.swing.JInternalFrame;
public class PopUp_KotTable extends javax.swing.JPopupMenu {
    public PopUp_KotTable(RestroTable table, Kot_Observer observer, JInternalFrame frame) { }
}
