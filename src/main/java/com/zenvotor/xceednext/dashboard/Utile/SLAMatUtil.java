/*
 * Holds one per-day MaterialCost row keyed by ContractID and LocalityID within a FromDate to
 * ToDate range. It uses public String fields with pass-through getters and setters and has no
 * constructor, so every field starts null.
 */
package com.zenvotor.xceednext.dashboard.Utile;

public class SLAMatUtil {

    public  String ContractID;
    public  String LocalityID;
    public  String FromDate;
    public  String ToDate;
    /**
     * DailyAtteDate and Day are stored separately; nothing keeps them in step.
     */
    public  String DailyAtteDate;
    public  String Day;
    /**
     * MaterialCost is text, so summing or charting costs requires parsing it and handling null or
     * non-numeric values.
     */
    public  String MaterialCost;

    public String getContractID() {
        return ContractID;
    }

    public void setContractID(String contractID) {
        ContractID = contractID;
    }

    public String getLocalityID() {
        return LocalityID;
    }

    public void setLocalityID(String localityID) {
        LocalityID = localityID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getDailyAtteDate() {
        return DailyAtteDate;
    }

    public void setDailyAtteDate(String dailyAtteDate) {
        DailyAtteDate = dailyAtteDate;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getMaterialCost() {
        return MaterialCost;
    }

    public void setMaterialCost(String materialCost) {
        MaterialCost = materialCost;
    }
}
