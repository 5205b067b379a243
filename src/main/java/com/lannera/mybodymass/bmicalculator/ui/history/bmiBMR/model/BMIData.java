/*
 * Plain holder with one private field per column and a getter and setter for each; nothing here
 * converts or checks values.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.model;

/**
 * One saved row of bmi_calculator or bmr_calculator; for a BMR row, bmi holds the BMR value.
 */
public class BMIData {
    private int id;
    /**
     * kg and cm_ft are held as strings, so no number parsing happens here.
     */
    private String kg;
    private int age;
    private String timestamp;
    /**
     * The only numeric measure, kept as a double; getBmi returns it unrounded.
     */
    private double bmi;
    private String cm_ft;
    /**
     * colorcode, male_female and method are raw ints with no range check.
     */
    private int colorcode;
    private int male_female;
    private int method;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getKg() { return kg; }
    public void setKg(String kg) { this.kg = kg; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public double getBmi() { return bmi; }
    public void setBmi(double bmi) { this.bmi = bmi; }
    public String getCm_ft() { return cm_ft; }
    public void setCm_ft(String cm_ft) { this.cm_ft = cm_ft; }
    public int getColorcode() { return colorcode; }
    public void setColorcode(int colorcode) { this.colorcode = colorcode; }
    public int getMale_female() { return male_female; }
    public void setMale_female(int male_female) { this.male_female = male_female; }
    public int getMethod() { return method; }
    public void setMethod(int method) { this.method = method; }
}
