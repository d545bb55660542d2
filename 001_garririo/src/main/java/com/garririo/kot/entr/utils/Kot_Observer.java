package com.garririo.kot.entr.utils;

/**
 * Handed from a table tile to the KOT screens (Kot_Create, PopUp_KotTable); nothing calls a
 * method on it yet.
 */
public interface Kot_Observer {
}
