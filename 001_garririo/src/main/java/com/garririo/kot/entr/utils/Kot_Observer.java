package com.garririo.kot.entr.utils;
public interface Kot_Observer {
}
