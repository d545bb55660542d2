/*
 * Records a ledger's opening balance as one account entry stored under the ledger's own id, with
 * date zero.
 */
package com.melrenia.db.acc.entr;

import com.melrenia.db.models.acc.Ledgers;

public class AcOpener {

	Ledgers ledger;

	public AcOpener(Ledgers ledger) {
		this.ledger = ledger;
	}

	public void openAcc(double debit, double credit) {
		AcUpdater updater = new AcUpdater().setId(ledger.getId());
		updater.setVoucher(0, 0, "", "OPP. BALANCE", ledger.getId(), "1").setParticulars("OPENING BALANCE").setDate(0)
				.setAmount(debit, credit).save();

	}

}
