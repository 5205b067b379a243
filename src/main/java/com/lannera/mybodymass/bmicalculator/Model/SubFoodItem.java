package com.lannera.mybodymass.bmicalculator.Model;

/**
 * One food record in which every value is held as a String, numeric ones included. Callers must
 * parse before doing arithmetic, and any field never set stays null.
 */
public class SubFoodItem {
    /**
     * FC_ID and NBDO_NO are text, so ordering them with compareTo is lexical, not numeric. For
     * example, "10" sorts before "9".
     */
    private String FC_ID;
    private String NBDO_NO;
    private String ITEM_DESC;
    /**
     * The nutrient values from here down are plain text. Double.parseDouble throws
     * NumberFormatException on an empty or non-numeric string, and NullPointerException on an
     * unset field.
     */
    private String WATER;
    private String ENERG_Kcal;
    private String PROTEIN;
    private String LIPID_TOT;
    private String ASH;
    private String CARBOHDRT;
    private String FIBER_TD;
    private String SUGAR_Tot;
    private String CALCIUM;
    private String IRON;
    private String MAGNACIUM;
    private String PHOSPHORUSH;
    private String POTASSIUM;
    private String SODIUM;
    private String ZINC;
    private String COPPER;
    private String MANGNESE;
    private String SELENIUM;
    private String VIT_C;
    private String THIAMIN;
    private String RBOFLAVINL;
    private String NIACIN;
    private String PANTO_ACID;
    private String VIT_B6;
    private String FOLTE_TOT;
    private String FOLIC_ACID;
    private String FOOD_FOLATE;
    private String FOLATE_DFE;


    private String CHOLINE_TOT;
    private String VIT_B12;
    private String VIT_A_IU;

    private String VIT_A_RAE;
    private String RETINOL;
    private String ALPHA_CAROT;
    private String BETA_CAROT;
    private String BETA_CRYPT;
    private String LYCOPENE;
    private String LUT_ZEA;
    private String VIT_E;
    /**
     * This identifier contains the micro sign, so every source file that uses it must be compiled
     * with an encoding that reads that character the same way.
     */
    private String VIT_D_µg;
    private String VIT_D_IU;
    private String VIT_K;
    private String FA_SAT;
    private String FA_MONO;
    private String FA_POLY;
    private String CHOLESTRL;

    /**
     * Each weight and its description are set separately. Nothing here keeps GMWT_1 paired with
     * GMWT_DESC1, or GMWT_2 with GMWT_DESC2.
     */
    private String GMWT_1;
    private String GMWT_DESC1;
    private String GMWT_2;
    private String GMWT_DESC2;
    /**
     * Stored as given. No range is checked here, so any text is accepted.
     */
    private String REFUSE_PCT;

    /**
     * Getters hand back the stored reference as is, with no default in place of null or empty.
     */
    public String getFC_ID() {
        return FC_ID;
    }

    public String getITEM_DESC() {
        return ITEM_DESC;
    }

    public String getNBDO_NO() {
        return NBDO_NO;
    }

    public String getWATER() {
        return WATER;
    }

    public String getENERG_Kcal() {
        return ENERG_Kcal;
    }

    public String getPROTEIN() {
        return PROTEIN;
    }

    public String getLIPID_TOT() {
        return LIPID_TOT;
    }

    public String getASH() {
        return ASH;
    }

    public String getCARBOHDRT() {
        return CARBOHDRT;
    }

    public String getFIBER_TD() {
        return FIBER_TD;
    }

    public String getSUGAR_Tot() {
        return SUGAR_Tot;
    }

    public String getCALCIUM() {
        return CALCIUM;
    }

    public String getIRON() {
        return IRON;
    }

    public String getMAGNACIUM() {
        return MAGNACIUM;
    }

    public String getPHOSPHORUSH() {
        return PHOSPHORUSH;
    }

    public String getPOTASSIUM() {
        return POTASSIUM;
    }

    public String getSODIUM() {
        return SODIUM;
    }

    public String getZINC() {
        return ZINC;
    }

    public String getCOPPER() {
        return COPPER;
    }

    public String getMANGNESE() {
        return MANGNESE;
    }

    public String getSELENIUM() {
        return SELENIUM;
    }

    public String getVIT_C() {
        return VIT_C;
    }

    public String getTHIAMIN() {
        return THIAMIN;
    }

    public String getRBOFLAVINL() {
        return RBOFLAVINL;
    }

    public String getNIACIN() {
        return NIACIN;
    }

    public String getPANTO_ACID() {
        return PANTO_ACID;
    }

    public String getVIT_B6() {
        return VIT_B6;
    }

    public String getFOLTE_TOT() {
        return FOLTE_TOT;
    }

    public String getFOLIC_ACID() {
        return FOLIC_ACID;
    }

    public String getFOOD_FOLATE() {
        return FOOD_FOLATE;
    }

    public String getFOLATE_DFE() {
        return FOLATE_DFE;
    }


    public String getCHOLINE_TOT() {
        return CHOLINE_TOT;
    }

    public String getVIT_B12() {
        return VIT_B12;
    }

    public String getVIT_A_IU() {
        return VIT_A_IU;
    }

    public String getVIT_A_RAE() {
        return VIT_A_RAE;
    }

    public String getRETINOL() {
        return RETINOL;
    }

    public String getALPHA_CAROT() {
        return ALPHA_CAROT;
    }

    public String getBETA_CAROT() {
        return BETA_CAROT;
    }

    public String getBETA_CRYPT() {
        return BETA_CRYPT;
    }

    public String getLYCOPENE() {
        return LYCOPENE;
    }

    public String getLUT_ZEA() {
        return LUT_ZEA;
    }

    public String getVIT_E() {
        return VIT_E;
    }

    /**
     * The accessor names carry the micro sign too. Any code that looks these up by name must use
     * that exact character.
     */
    public String getVIT_D_µg() {
        return VIT_D_µg;
    }

    public String getVIT_D_IU() {
        return VIT_D_IU;
    }

    public String getVIT_K() {
        return VIT_K;
    }

    public String getFA_SAT() {
        return FA_SAT;
    }

    public String getFA_MONO() {
        return FA_MONO;
    }

    public String getFA_POLY() {
        return FA_POLY;
    }

    public String getCHOLESTRL() {
        return CHOLESTRL;
    }

    public String getGMWT_1() {
        return GMWT_1;
    }

    public String getGMWT_DESC1() {
        return GMWT_DESC1;
    }

    public String getGMWT_2() {
        return GMWT_2;
    }

    public String getGMWT_DESC2() {
        return GMWT_DESC2;
    }

    public String getREFUSE_PCT() {
        return REFUSE_PCT;
    }


    /**
     * Setters accept null and empty strings without any check. A later call simply overwrites the
     * earlier value.
     */
    public void setFC_ID(String FC_ID) {
        this.FC_ID = FC_ID;
    }

    public void setITEM_DESC(String ITEM_DESC) {
        this.ITEM_DESC = ITEM_DESC;
    }

    public void setNBDO_NO(String NBDO_NO) {
        this.NBDO_NO = NBDO_NO;
    }

    public void setWATER(String WATER) {
        this.WATER = WATER;
    }

    public void setENERG_Kcal(String ENERG_Kcal) {
        this.ENERG_Kcal = ENERG_Kcal;
    }

    public void setPROTEIN(String PROTEIN) {
        this.PROTEIN = PROTEIN;
    }

    public void setLIPID_TOT(String LIPID_TOT) {
        this.LIPID_TOT = LIPID_TOT;
    }

    public void setASH(String ASH) {
        this.ASH = ASH;
    }

    public void setCARBOHDRT(String CARBOHDRT) {
        this.CARBOHDRT = CARBOHDRT;
    }

    public void setFIBER_TD(String FIBER_TD) {
        this.FIBER_TD = FIBER_TD;
    }

    public void setSUGAR_Tot(String SUGAR_Tot) {
        this.SUGAR_Tot = SUGAR_Tot;
    }

    public void setCALCIUM(String CALCIUM) {
        this.CALCIUM = CALCIUM;
    }

    public void setIRON(String IRON) {
        this.IRON = IRON;
    }

    public void setMAGNACIUM(String MAGNACIUM) {
        this.MAGNACIUM = MAGNACIUM;
    }

    public void setPHOSPHORUSH(String PHOSPHORUSH) {
        this.PHOSPHORUSH = PHOSPHORUSH;
    }

    public void setPOTASSIUM(String POTASSIUM) {
        this.POTASSIUM = POTASSIUM;
    }

    public void setSODIUM(String SODIUM) {
        this.SODIUM = SODIUM;
    }

    public void setZINC(String ZINC) {
        this.ZINC = ZINC;
    }

    public void setCOPPER(String COPPER) {
        this.COPPER = COPPER;
    }

    public void setMANGNESE(String MANGNESE) {
        this.MANGNESE = MANGNESE;
    }

    public void setSELENIUM(String SELENIUM) {
        this.SELENIUM = SELENIUM;
    }

    public void setVIT_C(String VIT_C) {
        this.VIT_C = VIT_C;
    }

    public void setTHIAMIN(String THIAMIN) {
        this.THIAMIN = THIAMIN;
    }

    public void setRBOFLAVINL(String RBOFLAVINL) {
        this.RBOFLAVINL = RBOFLAVINL;
    }

    public void setNIACIN(String NIACIN) {
        this.NIACIN = NIACIN;
    }

    public void setPANTO_ACID(String PANTO_ACID) {
        this.PANTO_ACID = PANTO_ACID;
    }

    public void setVIT_B6(String VIT_B6) {
        this.VIT_B6 = VIT_B6;
    }

    public void setFOLTE_TOT(String FOLTE_TOT) {
        this.FOLTE_TOT = FOLTE_TOT;
    }

    public void setFOLIC_ACID(String FOLIC_ACID) {
        this.FOLIC_ACID = FOLIC_ACID;
    }

    public void setFOOD_FOLATE(String FOOD_FOLATE) {
        this.FOOD_FOLATE = FOOD_FOLATE;
    }

    public void setFOLATE_DFE(String FOLATE_DFE) {
        this.FOLATE_DFE = FOLATE_DFE;
    }

    public void setCHOLINE_TOT(String CHOLINE_TOT) {
        this.CHOLINE_TOT = CHOLINE_TOT;
    }

    public void setVIT_B12(String VIT_B12) {
        this.VIT_B12 = VIT_B12;
    }

    public void setVIT_A_IU(String VIT_A_IU) {
        this.VIT_A_IU = VIT_A_IU;
    }

    public void setVIT_A_RAE(String VIT_A_RAE) {
        this.VIT_A_RAE = VIT_A_RAE;
    }

    public void setRETINOL(String RETINOL) {
        this.RETINOL = RETINOL;
    }

    public void setALPHA_CAROT(String ALPHA_CAROT) {
        this.ALPHA_CAROT = ALPHA_CAROT;
    }

    public void setBETA_CAROT(String BETA_CAROT) {
        this.BETA_CAROT = BETA_CAROT;
    }

    public void setBETA_CRYPT(String BETA_CRYPT) {
        this.BETA_CRYPT = BETA_CRYPT;
    }

    public void setLYCOPENE(String LYCOPENE) {
        this.LYCOPENE = LYCOPENE;
    }

    public void setLUT_ZEA(String LUT_ZEA) {
        this.LUT_ZEA = LUT_ZEA;
    }

    public void setVIT_E(String VIT_E) {
        this.VIT_E = VIT_E;
    }

    public void setVIT_D_µg(String VIT_D_µg) {
        this.VIT_D_µg = VIT_D_µg;
    }

    public void setVIT_D_IU(String VIT_D_IU) {
        this.VIT_D_IU = VIT_D_IU;
    }

    public void setVIT_K(String VIT_K) {
        this.VIT_K = VIT_K;
    }

    public void setFA_SAT(String FA_SAT) {
        this.FA_SAT = FA_SAT;
    }

    public void setFA_MONO(String FA_MONO) {
        this.FA_MONO = FA_MONO;
    }

    public void setFA_POLY(String FA_POLY) {
        this.FA_POLY = FA_POLY;
    }

    public void setCHOLESTRL(String CHOLESTRL) {
        this.CHOLESTRL = CHOLESTRL;
    }

    public void setGMWT_1(String GMWT_1) {
        this.GMWT_1 = GMWT_1;
    }

    public void setGMWT_DESC1(String GMWT_DESC1) {
        this.GMWT_DESC1 = GMWT_DESC1;
    }

    public void setGMWT_2(String GMWT_2) {
        this.GMWT_2 = GMWT_2;
    }

    public void setGMWT_DESC2(String GMWT_DESC2) {
        this.GMWT_DESC2 = GMWT_DESC2;
    }

    public void setREFUSE_PCT(String REFUSE_PCT) {
        this.REFUSE_PCT = REFUSE_PCT;
    }

}
