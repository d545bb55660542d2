/*
 * Gathers the int codes for voucher types, 101 to 106 and 135, and the sale group 1; VchMaster
 * starts each voucher with the sale pair.
 */
package com.melrenia.db.models.vch;

public interface VchTypes {

    public static final int VCH_TYPE_SALE = 101;

    public static final int VCH_TYPE_TAKE_AWAY = 102;
    public static final int VCH_TYPE_DELIVERY = 103;
    public static final int VCH_TYPE_ONLINE_SALE = 104;
    public static final int VCH_TYPE_DINE_IN = 105;
    public static final int VCH_TYPE_ROOM_SERVICE = 106;
    public static final int VCH_TYPE_KOT = 135;
    public static final int VCH_GROUP_SALE = 1;

}
