/*
 * Builds one ledger account entry by calling chained setters on a single Accounts object, then
 * save or delete writes it to RESTRO_LEDGER_ACCOUNT under its id. Set the id before saving, since
 * it is the document key.
 */
package com.melrenia.db.acc.entr;

import com.melrenia.db.models.acc.Accounts;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;

import java.util.Calendar;

public class AcUpdater {

	Accounts acc = new Accounts();

	public AcUpdater setId(String id) {
		acc.setId(id);
		return this;
	}

	public AcUpdater setVoucher(int vchGroup, int vchType, String vchGroupName, String vchTypeName, String vchId,
			String vchNo) {
		acc.setVchGroup(vchGroup);
		acc.setVchType(vchType);
		acc.setVchGroupName(vchGroupName);
		acc.setVchTypeName(vchTypeName);
		acc.setVoucherId(vchId);
		acc.setVoucherNo(vchNo);
		return this;
	}

	public AcUpdater setLedger(String lezer) {
		acc.setLedgerId(lezer);
		return this;
	}

	public AcUpdater setDate(long longDate) {
		acc.setLongdate(longDate);
		return this;
	}

	// Adds the time elapsed since today's midnight to the given date
	public AcUpdater setDate(long longDate, boolean addCurrentMillis) {
		Calendar c = Calendar.getInstance();
		long now = c.getTimeInMillis();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Example: called at 14:30 local time, this is 52,200,000 ms, added to the given date.
		long miliSecond = (now - c.getTimeInMillis());
		acc.setLongdate(longDate + miliSecond);
		return this;
	}

	public AcUpdater setParticulars(String particulars) {
		acc.setParticulars(particulars);
		return this;
	}

	public AcUpdater setNote(String note) {
		acc.setNote(note);
		return this;
	}

	public AcUpdater setRef(String refType, long refDueDate) {
		acc.setRefType(refType);
		acc.setRefDueDate(refDueDate);
		return this;
	}

	public AcUpdater setDebit(double debit) {
		acc.setDebit(debit);
		acc.setCrDr("Dr");
		acc.setBalance(debit);
		return this;
	}

	public AcUpdater setCredit(double credit) {
		acc.setCredit(credit);
		acc.setCrDr("Cr");
		// Credits are stored as a negative balance, so a credit of 500 gives balance -500 and
		// "Cr".
		acc.setBalance(credit * -1);
		return this;
	}

	public AcUpdater setAmount(double debit, double credit) {

		// Only one side is kept: debit 0 and credit 500 posts a credit, and when both are nonzero
		// the credit is ignored.
		if (debit == 0) {
			return setCredit(credit);
		} else {
			return setDebit(debit);
		}

	}

	public void save() {
		// An entry whose debit plus credit is zero is saved as inactive "N".
		acc.setIsActive((acc.getDebit() + acc.getCredit()) == 0 ? "N" : "Y");
		acc.setAppCompanyId(Application.FS_COMPANY_ID);
		acc.setUpdateOn(System.currentTimeMillis());
		FSUpdate update = new FSUpdate<Accounts>("RESTRO_LEDGER_ACCOUNT");
		// save and delete write to the same document id, so delete overwrites the saved entry.
		update.setModel(acc).save(acc.getId());

	}

	// Soft delete: moves the entry out of the company's scope and marks it inactive
	public void delete() {
		acc.setAppCompanyId(Application.FS_COMPANY_ID + "1");
		acc.setIsActive("N");
		FSUpdate update = new FSUpdate<Accounts>("RESTRO_LEDGER_ACCOUNT");
		update.setModel(acc).save(acc.getId());
	}

}
