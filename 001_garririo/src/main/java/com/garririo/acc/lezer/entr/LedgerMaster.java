package com.garririo.acc.lezer.entr;
public class LedgerMaster extends javax.swing.JInternalFrame {
    public LedgerMaster(String ledgerId) { }
}
