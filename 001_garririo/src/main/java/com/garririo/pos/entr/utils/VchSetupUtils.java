package com.garririo.pos.entr.utils;

import com.melrenia.db.models.vch.VchSetup;
import com.melrenia.db.vch.db.VchSetupL;

public class VchSetupUtils {

    /**
     * The company's local voucher setup of that serial, or a blank VchSetup when there is none.
     */
    public static VchSetup getVchSetup(int slNo) {
        for (VchSetup setup : new VchSetupL().getVchTypes()) {
            if (setup.getSlNo() == slNo) {
                return setup;
            }
        }
        return new VchSetup();
    }
}
