/*
 * Holds one row of per-day Present, Absent and Total values, keyed by ContractID and LocalityID
 * within a FromDate to ToDate range, as public String fields with pass-through getters and
 * setters.
 */
package com.zenvotor.xceednext.dashboard.Utile;

public class SLAManPow {
    public String ContractID;
    public String LocalityID;
    public String ToDate;
    /**
     * Present, Absent and Total are independent strings; nothing checks that Present plus Absent
     * equals Total.
     */
    public String Day;    public String Present;    public String Total;
    /**
     * DailyAtteDate and Day are separate strings; neither is derived from the other.
     */
    public String DailyAtteDate;
    public String FromDate;    public String Absent;

    /**
     * There is no constructor, so all fields begin null; the accessors do no validation or
     * conversion.
     */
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

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getPresent() {
        return Present;
    }

    public void setPresent(String present) {
        Present = present;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getDailyAtteDate() {
        return DailyAtteDate;
    }

    public void setDailyAtteDate(String dailyAtteDate) {
        DailyAtteDate = dailyAtteDate;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getAbsent() {
        return Absent;
    }

    public void setAbsent(String absent) {
        Absent = absent;
    }


}
