package com.garririo.inv.entr;
public class Inventory_Update extends javax.swing.JInternalFrame {
    public Inventory_Update(String invId) { }
}
