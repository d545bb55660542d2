/*
 * Keeps one shared instance, created lazily by init(); listen only prints the given table id.
 */
package com.melrenia.db.rtable.fs;

public class FS_TblListener {

    private static FS_TblListener tblListenr;

    private FS_TblListener() {
    }

    public static FS_TblListener init() {
        if (tblListenr == null) {
            tblListenr = new FS_TblListener();
        }

        return tblListenr;
    }

   

    public void listen(String tableId) {
        System.out.println("Running this function: "+tableId);

       
        
    }

}
