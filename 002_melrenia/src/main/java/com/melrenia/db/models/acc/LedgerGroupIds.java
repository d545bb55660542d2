package com.melrenia.db.models.acc;

/**
 * Ids of the ledger groups in LezerGroups that the code asks for by name.
 */
public interface LedgerGroupIds {

    long SUNDRY_CREDITORS = 25;

    long SUNDRY_DEBTORS = 26;

}
