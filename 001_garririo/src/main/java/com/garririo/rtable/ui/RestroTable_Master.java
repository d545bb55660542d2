package com.garririo.rtable.ui;
public class RestroTable_Master extends javax.swing.JInternalFrame {
    public RestroTable_Master(String tableId) { }
}
