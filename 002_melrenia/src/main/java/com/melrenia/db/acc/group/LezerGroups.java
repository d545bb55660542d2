/*
 * Supplies a fixed chart of 30 ledger groups, with ids 2 to 24 and 27 to 31 plus two ids taken
 * from LedgerGroupIds constants. Each group names its parent by id and by name, and has a nature
 * of ASSET, LIABILITY, EXPENSES or INCOME and an address flag. getGroupList fills the list through
 * setGroups and returns it. The list lives in the instance field and is never cleared.
 */
package com.melrenia.db.acc.group;

import com.melrenia.db.models.acc.LedgerGroup;
import com.melrenia.db.models.acc.LedgerGroupIds;

import java.util.ArrayList;

public class LezerGroups implements LedgerGroupIds {
	/**
	 * Each call runs setGroups again, so a second call on the same instance returns every group
	 * twice.
	 */
	public ArrayList<LedgerGroup> getGroupList() {
		setGroups();
		return this.groupList;
	}

	/**
	 * Groups are appended in id order, and pName repeats the parent's groupName as text, so
	 * renaming a parent group means editing every child's pName too.
	 */
	public void setGroups() {
		LedgerGroup group2 = new LedgerGroup();
		group2.setId(2);
		// pId 1 with pName PRIMARY marks a top-level group; no group with id 1 is created here, so
		// PRIMARY exists only as a parent reference.
		group2.setpId(1);
		group2.setpName("PRIMARY");
		// CURRENT ASSET, id 2, is the parent of BANK A/C, CASH IN HAND, STOCK IN HAND and the
		// customers group.
		group2.setGroupName("CURRENT ASSET");
		group2.setNature("ASSET");
		group2.setHasAddress("N");
		this.groupList.add(group2);
		LedgerGroup group3 = new LedgerGroup();
		group3.setId(3);
		group3.setpId(1);
		group3.setpName("PRIMARY");
		// CAPITAL A/C, id 3, is the parent of RESERVE AND SURPLUS and RETAINED EARNING.
		group3.setGroupName("CAPITAL A/C");
		group3.setNature("LIABILITY");
		group3.setHasAddress("N");
		this.groupList.add(group3);
		LedgerGroup group4 = new LedgerGroup();
		group4.setId(4);
		group4.setpId(1);
		group4.setpName("PRIMARY");
		// CURRENT LIABILITY, id 4, is the parent of DUTIES AND TAXES, PROVISIONS and the suppliers
		// group.
		group4.setGroupName("CURRENT LIABILITY");
		group4.setNature("LIABILITY");
		group4.setHasAddress("N");
		this.groupList.add(group4);
		LedgerGroup group5 = new LedgerGroup();
		group5.setId(5);
		group5.setpId(1);
		group5.setpName("PRIMARY");
		group5.setGroupName("EXPENSES");
		group5.setNature("EXPENSES");
		group5.setHasAddress("N");
		this.groupList.add(group5);
		LedgerGroup group6 = new LedgerGroup();
		group6.setId(6);
		group6.setpId(1);
		group6.setpName("PRIMARY");
		group6.setGroupName("INCOME");
		group6.setNature("INCOME");
		group6.setHasAddress("N");
		this.groupList.add(group6);
		LedgerGroup group7 = new LedgerGroup();
		group7.setId(7);
		group7.setpId(1);
		group7.setpName("PRIMARY");
		group7.setGroupName("INVESTMENT");
		group7.setNature("ASSET");
		group7.setHasAddress("N");
		this.groupList.add(group7);
		LedgerGroup group8 = new LedgerGroup();
		group8.setId(8);
		group8.setpId(1);
		group8.setpName("PRIMARY");
		// LOANS (LIABILITY), id 8, is the parent of groups 14, 23, 27 and 28.
		group8.setGroupName("LOANS (LIABILITY)");
		group8.setNature("LIABILITY");
		group8.setHasAddress("N");
		this.groupList.add(group8);
		LedgerGroup group9 = new LedgerGroup();
		group9.setId(9);
		group9.setpId(1);
		group9.setpName("PRIMARY");
		// The parenthesis decides the type here: the nature is ASSET, not EXPENSES.
		group9.setGroupName("MISC EXPENSES (ASSETS)");
		group9.setNature("ASSET");
		group9.setHasAddress("N");
		this.groupList.add(group9);
		LedgerGroup group10 = new LedgerGroup();
		group10.setId(10);
		group10.setpId(1);
		group10.setpName("PRIMARY");
		group10.setGroupName("PURCHASE A/C");
		group10.setNature("EXPENSES");
		group10.setHasAddress("N");
		this.groupList.add(group10);
		LedgerGroup group11 = new LedgerGroup();
		group11.setId(11);
		group11.setpId(1);
		group11.setpName("PRIMARY");
		group11.setGroupName("SALES A/C");
		group11.setNature("INCOME");
		group11.setHasAddress("N");
		this.groupList.add(group11);
		LedgerGroup group12 = new LedgerGroup();
		group12.setId(12);
		group12.setpId(1);
		group12.setpName("PRIMARY");
		group12.setGroupName("SUSPENSE A/C");
		group12.setNature("LIABILITY");
		group12.setHasAddress("N");
		this.groupList.add(group12);
		LedgerGroup group13 = new LedgerGroup();
		group13.setId(13);
		// This is the first child group: pId 2 points at CURRENT ASSET, and its nature ASSET
		// follows that parent.
		group13.setpId(2);
		group13.setpName("CURRENT ASSET");
		group13.setGroupName("BANK A/C");
		group13.setNature("ASSET");
		group13.setHasAddress("N");
		this.groupList.add(group13);
		LedgerGroup group14 = new LedgerGroup();
		group14.setId(14);
		group14.setpId(8);
		group14.setpName("LOANS (LIABILITY)");
		group14.setGroupName("BANK OD A/C");
		group14.setNature("LIABILITY");
		group14.setHasAddress("N");
		this.groupList.add(group14);
		LedgerGroup group15 = new LedgerGroup();
		group15.setId(15);
		group15.setpId(1);
		group15.setpName("PRIMARY");
		group15.setGroupName("BRANCH / DIVISION");
		group15.setNature("LIABILITY");
		group15.setHasAddress("N");
		this.groupList.add(group15);
		LedgerGroup group16 = new LedgerGroup();
		group16.setId(16);
		group16.setpId(2);
		group16.setpName("CURRENT ASSET");
		group16.setGroupName("CASH IN HAND");
		group16.setNature("ASSET");
		// CASH IN HAND is one of only two groups with hasAddress "Y"; the other is the customers
		// group.
		group16.setHasAddress("Y");
		this.groupList.add(group16);
		LedgerGroup group17 = new LedgerGroup();
		group17.setId(17);
		group17.setpId(1);
		group17.setpName("PRIMARY");
		group17.setGroupName("DEPOSIS (ASSETS)");
		group17.setNature("ASSET");
		group17.setHasAddress("N");
		this.groupList.add(group17);
		LedgerGroup group18 = new LedgerGroup();
		group18.setId(18);
		group18.setpId(4);
		group18.setpName("CURRENT LIABILITY");
		group18.setGroupName("DUTIES AND TAXES");
		group18.setNature("LIABILITY");
		group18.setHasAddress("N");
		this.groupList.add(group18);
		LedgerGroup group19 = new LedgerGroup();
		group19.setId(19);
		group19.setpId(1);
		group19.setpName("PRIMARY");
		group19.setGroupName("LOANS AND ADVANCES");
		group19.setNature("LIABILITY");
		group19.setHasAddress("N");
		this.groupList.add(group19);
		LedgerGroup group20 = new LedgerGroup();
		group20.setId(20);
		group20.setpId(4);
		group20.setpName("CURRENT LIABILITY");
		group20.setGroupName("PROVISIONS");
		group20.setNature("LIABILITY");
		group20.setHasAddress("N");
		this.groupList.add(group20);
		LedgerGroup group21 = new LedgerGroup();
		group21.setId(21);
		group21.setpId(3);
		group21.setpName("CAPITAL A/C");
		group21.setGroupName("RESERVE AND SURPLUS");
		group21.setNature("LIABILITY");
		group21.setHasAddress("N");
		this.groupList.add(group21);
		LedgerGroup group22 = new LedgerGroup();
		group22.setId(22);
		group22.setpId(3);
		group22.setpName("CAPITAL A/C");
		group22.setGroupName("RETAINED EARNING");
		group22.setNature("LIABILITY");
		group22.setHasAddress("N");
		this.groupList.add(group22);
		LedgerGroup group23 = new LedgerGroup();
		group23.setId(23);
		group23.setpId(8);
		group23.setpName("LOANS (LIABILITY)");
		group23.setGroupName("SECURED LOAN");
		group23.setNature("LIABILITY");
		group23.setHasAddress("N");
		this.groupList.add(group23);
		LedgerGroup group24 = new LedgerGroup();
		group24.setId(24);
		group24.setpId(2);
		group24.setpName("CURRENT ASSET");
		group24.setGroupName("STOCK IN HAND");
		group24.setNature("ASSET");
		group24.setHasAddress("N");
		this.groupList.add(group24);
		LedgerGroup group25 = new LedgerGroup();
		// Its id is whatever SUNDRY_CREDITORS holds in LedgerGroupIds, and the literal ids skip 25
		// and 26.
		group25.setId(SUNDRY_CREDITORS);
		group25.setpId(4);
		group25.setpName("CURRENT LIABILITY");
		group25.setGroupName("SUPPLIERS (SUNDRY CREDITOR)");
		group25.setNature("LIABILITY");
		group25.setHasAddress("N");
		this.groupList.add(group25);
		LedgerGroup group26 = new LedgerGroup();
		// This id is also taken from LedgerGroupIds; together with CASH IN HAND, this is the only
		// group whose hasAddress is "Y".
		group26.setId(SUNDRY_DEBTORS);
		group26.setpId(2);
		group26.setpName("CURRENT ASSET");
		group26.setGroupName("CUSTOMERS (SUNDRY DEBTORS)");
		group26.setNature("ASSET");
		group26.setHasAddress("Y");
		this.groupList.add(group26);
		LedgerGroup group27 = new LedgerGroup();
		group27.setId(27);
		group27.setpId(8);
		group27.setpName("LOANS (LIABILITY)");
		group27.setGroupName("UNSECURED LOAN");
		group27.setNature("LIABILITY");
		group27.setHasAddress("N");
		this.groupList.add(group27);
		LedgerGroup group28 = new LedgerGroup();
		group28.setId(28);
		group28.setpId(8);
		group28.setpName("LOANS (LIABILITY)");
		group28.setGroupName("BANK OCC A/C");
		group28.setNature("LIABILITY");
		group28.setHasAddress("N");
		this.groupList.add(group28);
		LedgerGroup group29 = new LedgerGroup();
		group29.setId(29);
		group29.setpId(1);
		group29.setpName("PRIMARY");
		// DIRECT EXPENSES and DIRECT INCOME sit at top level beside EXPENSES and INCOME rather
		// than under them, as separate groups of the same nature.
		group29.setGroupName("DIRECT EXPENSES");
		group29.setNature("EXPENSES");
		group29.setHasAddress("N");
		this.groupList.add(group29);
		LedgerGroup group30 = new LedgerGroup();
		group30.setId(30);
		group30.setpId(1);
		group30.setpName("PRIMARY");
		group30.setGroupName("DIRECT INCOME");
		group30.setNature("INCOME");
		group30.setHasAddress("N");
		this.groupList.add(group30);
		LedgerGroup group31 = new LedgerGroup();
		group31.setId(31);
		group31.setpId(1);
		group31.setpName("PRIMARY");
		// FIXED ASSET is last; adding a new group means appending another block with a fresh id
		// and, for a child, the parent's id and name.
		group31.setGroupName("FIXED ASSET");
		group31.setNature("ASSET");
		group31.setHasAddress("N");
		this.groupList.add(group31);
	}

	/**
	 * Filled only by setGroups; it starts empty for each new instance.
	 */
	ArrayList<LedgerGroup> groupList = new ArrayList<>();
}
