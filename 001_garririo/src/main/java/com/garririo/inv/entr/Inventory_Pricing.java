package com.garririo.inv.entr;
public class Inventory_Pricing extends javax.swing.JInternalFrame {
    public Inventory_Pricing(String invId) { }
}
