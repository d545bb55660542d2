package com.garririo.pos.entr.utils;
import com.melrenia.db.models.vch.VchSetup;
public class VchSetupUtils {
    public static VchSetup getVchSetup(int slNo) { return new VchSetup(); }
}
