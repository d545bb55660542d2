/*
 * Stand-in for the maker's desktop framework: the signed-in company (Application.getCompany()).
 */
package com.peasx.desktop.company.db;

public class AppCompany {

    private final String id;

    public AppCompany(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
