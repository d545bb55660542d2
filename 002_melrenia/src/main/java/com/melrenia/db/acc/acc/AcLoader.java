/*
 * Fetches the opening-balance entry of a ledger by querying RESTRO_LEDGER_ACCOUNT for the current
 * company's record whose voucherId equals the ledger id, keeping at most one match.
 */
package com.melrenia.db.acc.acc;

import com.melrenia.db.acc.utils.Fs2Object;
import com.melrenia.db.models.acc.Accounts;
import com.melrenia.fs.utils.FSQuery;
import com.google.cloud.firestore.Query;
import com.google.cloud.firestore.QuerySnapshot;
import com.peasx.desktop.conf.Application;

import java.util.ArrayList;

public class AcLoader {

	public Accounts getOpeningRow(String ledgerId) {
		FSQuery fsquery = new FSQuery("RESTRO_LEDGER_ACCOUNT");

		Query query = fsquery.ref().whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
				.whereEqualTo("voucherId", ledgerId).limit(1);
		QuerySnapshot snapshot = fsquery.getSnapshot(query);
		ArrayList<Accounts> tlist = new Fs2Object().getAccounts(snapshot);
		if (!tlist.isEmpty()) {
			return tlist.get(0);
		}
		// With no match, an empty Accounts is returned instead of null.
		return new Accounts();
	}
}
