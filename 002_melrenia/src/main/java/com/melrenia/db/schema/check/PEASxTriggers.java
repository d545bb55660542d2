/*
 * Declares a check() method whose body is empty, so it changes nothing.
 */
package com.melrenia.db.schema.check;

public class PEASxTriggers {

    public void check() {
    }
}
