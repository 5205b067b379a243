package com.lannera.mybodymass.bmicalculator.Model;

/**
 * Holds one ID and description pair. Both stay null until their setters run, and the getters
 * return them unchanged.
 */
public class MainFoodItem {

    public String getColumnFcId() {
        return COLUMN_FC_ID;
    }

    public String getColumnFcDesc() {
        return COLUMN_FC_DESC;
    }

    private String COLUMN_FC_ID;
    private String COLUMN_FC_DESC;

    public void setCOLUMN_FC_ID(String COLUMN_FC_ID) {
        this.COLUMN_FC_ID = COLUMN_FC_ID;
    }

    public void setCOLUMN_FC_DESC(String COLUMN_FC_DESC) {
        this.COLUMN_FC_DESC = COLUMN_FC_DESC;
    }
}
