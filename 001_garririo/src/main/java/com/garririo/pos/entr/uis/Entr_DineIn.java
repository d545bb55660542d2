package com.garririo.pos.entr.uis;
public class Entr_DineIn extends javax.swing.JInternalFrame {
    public Entr_DineIn(String voucherId) { }
}
