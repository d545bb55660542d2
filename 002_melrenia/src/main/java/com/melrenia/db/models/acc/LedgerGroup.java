/*
 * Plain value object for one ledger group that holds its own id and name beside its parent's id
 * and name, so the parent can be shown from this object alone.
 */
package com.melrenia.db.models.acc;

/**
 * A ledger group of the fixed chart in LezerGroups. pId and pName name the parent group.
 */
public class LedgerGroup {

    private long id = 0;

    private long pId = 0;

    private String pName = "";

    private String groupName = "";

    private String nature = "";

    /**
     * Holds a Y/N style flag that starts as N, so a group built without setting it reads as having
     * no address.
     */
    private String hasAddress = "N";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getpId() {
        return pId;
    }

    public void setpId(long pId) {
        this.pId = pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(String hasAddress) {
        this.hasAddress = hasAddress;
    }

}
