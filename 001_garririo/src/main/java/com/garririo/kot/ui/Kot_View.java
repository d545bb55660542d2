package com.garririo.kot.ui;
public class Kot_View extends javax.swing.JInternalFrame {
    public Kot_View(String masterId) { }
}
