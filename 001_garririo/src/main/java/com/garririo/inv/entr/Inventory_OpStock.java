package com.garririo.inv.entr;
public class Inventory_OpStock extends javax.swing.JInternalFrame {
    public Inventory_OpStock(String invId) { }
}
