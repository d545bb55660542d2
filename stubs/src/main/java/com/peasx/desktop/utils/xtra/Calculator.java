/*
 * Stand-in for the maker's desktop framework: discount and tax amounts from a percent.
 */
package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;

public class Calculator {

    /**
     * price × percent / 100.
     */
    public static BigDecimal getDiscA(BigDecimal percent, BigDecimal price) {
        return price.multiply(percent).movePointLeft(2);
    }

    /**
     * amount × percent / 100.
     */
    public static BigDecimal getTaxA(BigDecimal percent, BigDecimal amount) {
        return amount.multiply(percent).movePointLeft(2);
    }
}
