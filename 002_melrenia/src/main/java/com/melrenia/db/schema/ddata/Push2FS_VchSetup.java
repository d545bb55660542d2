/*
 * Replaces the default voucher setups in Firestore with rows from a bundled spreadsheet. pushT
 * must run loadXls before save, because save writes the maps that loadXls builds. save first
 * deletes every document Default_DataLoader returns from RESTRO_DEFAULT_VCH_SETUP, then creates
 * one document per map and prints its new ID.
 */
package com.melrenia.db.schema.ddata;

import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.utils.files.XlsxFileReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Push2FS_VchSetup {

    ArrayList<Map> vchList = new ArrayList<>();
    ArrayList<Object[]> list = new ArrayList<>();

    public void pushT() {
        System.out.println("pushing samples..");
        loadXls();
        save();

    }

    private void loadXls() {
        XlsxFileReader reader = new XlsxFileReader("info/files/samples/bellyfill-default.xlsx", 2);
        reader.setColumnCount(12);
        reader.read();
        list = reader.getXlsData();

        // Index 0 is skipped as the header row, and only cells 0 to 9 of the twelve read are used.
        for (int i = 1; i < list.size(); i++) {

            Object[] row = list.get(i);
            Map<String, Object> cols = new HashMap<>();
            // A cell whose text is not a plain integer, such as 3.0, throws NumberFormatException
            // and aborts the whole push.
            cols.put("slNo", Integer.parseInt(row[0].toString()));
            cols.put("parentId", Integer.parseInt(row[1].toString()));
            cols.put("parentName", row[2].toString());
            cols.put("parentType", row[3].toString());
            cols.put("voucherName", row[4].toString());
            cols.put("affectLedger", row[5].toString());
            cols.put("affectStock", row[6].toString());
            cols.put("printName", row[7].toString());
            cols.put("autoNum", row[8].toString());
            cols.put("startNum", Integer.parseInt(row[9].toString()));
            cols.put("isDefault", "Y");
            // Adding the row index keeps stamps distinct within one load: rows 1 and 2 read at
            // time T get T+1 and T+2.
            cols.put("updateOn", System.currentTimeMillis() + i);
            cols.put("isActive", "Y");
            vchList.add(cols);
        }

    }

    private void save() {

        ArrayList<VchSetup> vlist = new Default_DataLoader().getVoucherMaster();

        for (int i = 0; i < vlist.size(); i++) {
            new FSUpdate<>("RESTRO_DEFAULT_VCH_SETUP").delete(vlist.get(i).getId());
        }

        for (Map cols : vchList) {
            String id = new FSUpdate<>("RESTRO_DEFAULT_VCH_SETUP").create(cols);
            System.out.println("inserted: " + id);
        }

    }

}
