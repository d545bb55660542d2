/*
 * Plain holder for one picked line with no checks in its setters; every field starts as an empty
 * string or zero, so an unset field reads as empty or zero.
 */
package com.melrenia.db.models;

/**
 * An item picked for a KOT: SaveKOT turns each one into a RestroKotItem.
 */
public class PickedItem {

    private String itemId = "";

    private String itemName = "";

    private double price = 0;

    private String unit = "";

    /**
     * Whole units only, matching the int qntyBilled of RestroKotItem.
     */
    private int qnty = 0;

    /**
     * Stored as given: nothing here multiplies price by qnty, so the caller keeps amount in step.
     */
    private double amount = 0;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getQnty() {
        return qnty;
    }

    public void setQnty(int qnty) {
        this.qnty = qnty;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

}
