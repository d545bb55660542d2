/*
 * Stand-in for the maker's desktop framework: a key with its shown value (combo box entries).
 */
package com.peasx.desktop.utils.xtra;

public class KeyValue1 {

    private final String key;
    private final String val;

    public KeyValue1(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    @Override
    public String toString() {
        return val;
    }
}
