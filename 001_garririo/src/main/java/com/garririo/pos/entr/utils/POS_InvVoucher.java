/*
 * Turns one inventory item, with an entered quantity, price, tax and discount, into a voucher row.
 * The setters chain: setInventory must come before setQnty and setTaxes, which read the item, and
 * setPosComponent must come before getInvVoucher, which takes the master id from it. calculate
 * fills the amount fields with BigDecimal; if getInvVoucher runs without it, the row's amounts
 * stay zero.
 */
package com.garririo.pos.entr.utils;

import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.vch.VchItem;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Calculator;

import java.math.BigDecimal;

public class POS_InvVoucher {

    VchItem vchItem;
    BigDecimal inputQnty = BigDecimal.ZERO;
    BigDecimal ioQnty = BigDecimal.ZERO;
    BigDecimal inputPrice = BigDecimal.ZERO;
    BigDecimal inputTaxP = BigDecimal.ZERO;
    BigDecimal discPrice = BigDecimal.ZERO;
    BigDecimal discP = BigDecimal.ZERO;
    BigDecimal discA = BigDecimal.ZERO;
    BigDecimal tradDisc = BigDecimal.ZERO;
    BigDecimal gstP = BigDecimal.ZERO;
    BigDecimal gstA = BigDecimal.ZERO;
    BigDecimal vatP = BigDecimal.ZERO;
    BigDecimal vatA = BigDecimal.ZERO;
    BigDecimal schrgP = BigDecimal.ZERO;
    BigDecimal schrgA = BigDecimal.ZERO;
    BigDecimal itemTotal = BigDecimal.ZERO;
    BigDecimal totalAmount = BigDecimal.ZERO;
    String inputQntyStr = "";
    String inputUnit = "NOS";

    InvMaster item;
    POSComponents pos;

    public POS_InvVoucher setInventory(InvMaster invMaster) {
        this.item = invMaster;
        return this;
    }

    public POS_InvVoucher setInventory(String itemId) {
        this.item = new InvLoader().getInventory(itemId);
        return this;
    }

    public POS_InvVoucher setPosComponent(POSComponents pos) {
        this.pos = pos;
        return this;
    }

    /**
     * The quantity text must be a plain number, or new BigDecimal throws NumberFormatException.
     */
    public POS_InvVoucher setQnty(String qnty, String unit) {
        inputQntyStr = qnty;
        inputUnit = unit;
        inputQnty = new BigDecimal(qnty);
        ioQnty = unit.equals(item.getUnit())
                ? inputQnty.multiply(new BigDecimal(item.getUnitConversion()))
                : inputQnty;
        return this;
    }

    public POS_InvVoucher setPrice(BigDecimal price) {
        inputPrice = price;
        return this;
    }

    /**
     * A percent of zero, 0.00 included, means the item's own tax or service-charge percent is used
     * instead.
     */
    public POS_InvVoucher setTaxes(BigDecimal taxP, BigDecimal sCharge) {
        inputTaxP = taxP.doubleValue() == 0
                ? new BigDecimal(item.getTaxPercentage())
                : taxP;
        schrgP = sCharge.doubleValue() == 0
                ? new BigDecimal(item.getServiceChrgP())
                : sCharge;
        return this;
    }

    public POS_InvVoucher setDisc(BigDecimal disP) {
        discP = disP;
        return this;
    }

    /**
     * Example: qty 2 and price 100 with a unit discount of 10 from Calculator.getDiscA give a
     * trade discount of 20, a discounted price of 90 and an item total of 180; taxes are then
     * taken on the 180.
     */
    public void calculate() {
        discA = Calculator.getDiscA(discP, inputPrice);
        tradDisc = inputQnty.multiply(discA);
        discPrice = inputPrice.subtract(discA);
        itemTotal = inputQnty.multiply(discPrice);

        // The entered tax goes to GST or VAT according to the item's tax type. Any other type
        // leaves both at zero, while the service charge applies in every case.
        if (item.getTaxType().equals("GST")) {
            gstP = inputTaxP;
            gstA = Calculator.getTaxA(inputTaxP, itemTotal);
        }

        if (item.getTaxType().equals("VAT")) {
            vatP = inputTaxP;
            vatA = Calculator.getTaxA(inputTaxP, itemTotal);
        }

        schrgA = Calculator.getTaxA(schrgP, itemTotal);
        totalAmount = itemTotal.add(gstA).add(vatA).add(schrgA);
    }

    /**
     * Only copies amounts already held in the fields; nothing is recalculated here.
     */
    public VchItem getInvVoucher() {
        VchItem vch = new VchItem();
        vch.setMasterId(pos.getMaster().getId());
        vch.setAppCompanyId(Application.FS_COMPANY_ID);
        vch.setItemId(item.getId());
        vch.setItemName(item.getItemName());
        vch.setUnit(inputUnit);
        vch.setQntyBilled(inputQnty.doubleValue());
        vch.setQntyStrBilled(inputQntyStr);
        vch.setPrice(inputPrice.doubleValue());
        vch.setDiscP(0.00);
        vch.setDiscA(0.00);
        vch.setTradeDisc(0.00);
        vch.setItemTotal(itemTotal.doubleValue());
        vch.setGstP(gstP.doubleValue());
        vch.setGstA(gstA.doubleValue());
        vch.setVatP(vatP.doubleValue());
        vch.setVatA(vatA.doubleValue());
        vch.setSchrgP(schrgP.doubleValue());
        vch.setSchrgA(schrgA.doubleValue());
        vch.setTotalAmount(totalAmount.doubleValue());
        vch.setUpdateOn(System.currentTimeMillis() + 2);
        return vch;
    }

}
