package com.garririo.pos.entr.utils;
import javax.swing.JInternalFrame;
public class POS_Print {
    public POS_Print(JInternalFrame frame, POSComponents pos) { }
    public void Sale(boolean silent) { }
}
