package com.lannera.mybodymass.bmicalculator.Model;

/**
 * Plain holder for one favorite row. IS_FAV and IS_DEl are ints, so they read 0 until set.
 */
public class FavItem {
    /**
     * Starts as the literal text "Time_Stamp" instead of null, so an instance that was never set
     * still returns that string.
     */
    private String Time_Stamp="Time_Stamp";
    public String getFavorites_NDB_No() {
        return Favorites_NDB_No;
    }

    public void setFavorites_NDB_No(String favorites_NDB_No) {
        Favorites_NDB_No = favorites_NDB_No;
    }

    private String Favorites_NDB_No;

    public int getIS_FAV() {
        return IS_FAV;
    }

    public void setIS_FAV(int IS_FAV) {
        this.IS_FAV = IS_FAV;
    }

    private int  IS_FAV;

    public String getFavorites_FC_ID() {
        return Favorites_FC_ID;
    }

    public void setFavorites_FC_ID(String favorites_FC_ID) {
        Favorites_FC_ID = favorites_FC_ID;
    }

    private String Favorites_FC_ID;

    public int getIS_DEl() {
        return IS_DEl;
    }

    public void setIS_DEl(int IS_DEl) {
        this.IS_DEl = IS_DEl;
    }

    private int  IS_DEl;

    public String getTime_Stamp() {
        return Time_Stamp;
    }

    public void setTime_Stamp(String time_Stamp) {
        Time_Stamp = time_Stamp;
    }

}
