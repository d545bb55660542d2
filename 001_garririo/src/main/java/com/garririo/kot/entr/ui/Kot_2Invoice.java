package com.garririo.kot.entr.ui;
public class Kot_2Invoice extends javax.swing.JInternalFrame {
    public Kot_2Invoice(String tableId) { }
}
