package com.melrenia.db.models.inv;

/**
 * An item group as handed to InvObservr.OnGroupAdd. Groups are stored as InvCategory rows with
 * categoryType "GROUP"; nothing reads a member of this class.
 */
public class InvGroup {

}
