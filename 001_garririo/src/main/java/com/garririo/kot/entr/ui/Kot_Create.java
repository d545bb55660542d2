package com.garririo.kot.entr.ui;
import com.garririo.kot.entr.utils.Kot_Observer;
import com.melrenia.db.models.restro.RestroTable;
public class Kot_Create extends javax.swing.JInternalFrame {
    public Kot_Create(RestroTable table, Kot_Observer observer) { }
}
