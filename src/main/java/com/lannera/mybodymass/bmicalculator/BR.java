package com.lannera.mybodymass.bmicalculator;

/** Binding variable ids: the app's data-binding layouts declare no variables. */
public class BR {
    public static final int _all = 0;
}
