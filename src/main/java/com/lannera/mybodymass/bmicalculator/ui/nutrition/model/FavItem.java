/*
 * Holds one favourite record as plain fields: two id strings, two int flags and a time stamp
 * string. Its getters and setters store and return values without checks, and the int flags are 0
 * until set.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.model;

public class FavItem {

    /**
     * Starts as the literal text "Time_Stamp", which getTime_Stamp returns until setTime_Stamp
     * replaces it.
     */
    private String Time_Stamp = "Time_Stamp";

    private String Favorites_NDB_No;

    private int IS_FAV;

    private String Favorites_FC_ID;

    private int IS_DEl;


    public String getFavorites_NDB_No() {
        return Favorites_NDB_No;
    }

    public void setFavorites_NDB_No(String favorites_NDB_No) {
        this.Favorites_NDB_No = favorites_NDB_No;
    }

    public int getIS_FAV() {
        return IS_FAV;
    }

    public void setIS_FAV(int IS_FAV) {
        this.IS_FAV = IS_FAV;
    }

    public String getFavorites_FC_ID() {
        return Favorites_FC_ID;
    }

    public void setFavorites_FC_ID(String favorites_FC_ID) {
        this.Favorites_FC_ID = favorites_FC_ID;
    }

    public int getIS_DEl() {
        return IS_DEl;
    }

    public void setIS_DEl(int IS_DEl) {
        this.IS_DEl = IS_DEl;
    }

    public String getTime_Stamp() {
        return Time_Stamp;
    }

    public void setTime_Stamp(String time_Stamp) {
        this.Time_Stamp = time_Stamp;
    }
}
