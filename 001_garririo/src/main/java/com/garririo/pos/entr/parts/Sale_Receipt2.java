package com.garririo.pos.entr.parts;
import com.garririo.pos.entr.utils.POSComponents;
public class Sale_Receipt2 extends javax.swing.JInternalFrame {
    public Sale_Receipt2(POSComponents pos) { }
}
