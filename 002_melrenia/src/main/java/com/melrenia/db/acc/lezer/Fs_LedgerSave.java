/*
 * Stamps a ledger with the configured company id and the current time, then saves it by id into
 * RESTRO_LEDGER_MASTER through FSUpdate. A positive result from save counts as success.
 */
package com.melrenia.db.acc.lezer;

import com.melrenia.db.models.acc.Ledgers;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;

public class Fs_LedgerSave {
    public boolean save(Ledgers ledger) {
        ledger.setAppCompanyId(Application.FS_COMPANY_ID);
        ledger.setUpdateOn(System.currentTimeMillis());
        FSUpdate<Ledgers> upd = new FSUpdate("RESTRO_LEDGER_MASTER");
        long success = upd.setModel(ledger).save(ledger.getId());
        return success > 0;
    }
}
