/*
 * Holds one main food category's id and description strings, written by the COLUMN_-named setters
 * and read by getColumnFcId and getColumnFcDesc; both are null until set.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.model;

public class MainFoodItem {

    private String COLUMN_FC_ID, COLUMN_FC_DESC;

    public void setCOLUMN_FC_ID(String COLUMN_FC_ID) {
        this.COLUMN_FC_ID = COLUMN_FC_ID;
    }

    public void setCOLUMN_FC_DESC(String COLUMN_FC_DESC) {
        this.COLUMN_FC_DESC = COLUMN_FC_DESC;
    }

    public String getColumnFcId() {
        return COLUMN_FC_ID;
    }

    public String getColumnFcDesc() {
        return COLUMN_FC_DESC;
    }
}
