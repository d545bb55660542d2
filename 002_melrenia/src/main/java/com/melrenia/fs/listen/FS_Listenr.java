/*
 * Starts the change listeners for eleven synced collections in one call; each get() builds its
 * singleton and query on first use.
 */
package com.melrenia.fs.listen;

public class FS_Listenr {
    public void listenChange() {
        Fsl_RestroTable.get().listenChange();
        Fsl_InnRoom.get().listenChange();
        Fsl_KotMaster.get().listenChange();
        Fsl_KotItems.get().listenChange();
        Fsl_VchMaster.get().listenChange();
        Fsl_VchItem.get().listenChange();
        Fsl_VchSetup.get().listenChange();
        Fsl_InvMaster.get().listenChange();
        Fsl_InvCategory.get().listenChange();
        Fsl_Ledgers.get().listenChange();
        Fsl_LedgerAcc.get().listenChange();
    }
}
