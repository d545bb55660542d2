package com.garririo.pos.entr.parts;
import com.garririo.pos.entr.utils.POSComponents;
public class XtraWin_Discount extends javax.swing.JInternalFrame {
    public XtraWin_Discount(POSComponents pos) { }
}
