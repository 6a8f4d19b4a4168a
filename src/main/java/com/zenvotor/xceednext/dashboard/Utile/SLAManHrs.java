/*
 * Holds one row of man-hour and count figures, with a no-argument constructor and a getter and
 * setter for each field. The fields are also public, so direct access and the accessors reach the
 * same value. Every value, including dates, counts and percentages, is a String that starts null.
 */
package com.zenvotor.xceednext.dashboard.Utile;

public class SLAManHrs {

    public String CustomerID;
    public String ContractID;
    public String LocalityID;
    public String LocationGroupID;
    /**
     * The plural-named ContractIDs, LocalityIDs and LocationGroupIDs are separate fields from
     * their singular counterparts; setting one never updates the other.
     */
    public String ContractIDs;
    public String LocalityIDs;
    public String LocationGroupIDs;
    /**
     * Frmdate and Todate are raw text; no parsing or ordering check happens here.
     */
    public String Frmdate;
    public String Todate;
    public String WoDate;
    /**
     * dt is a separate field from WoDate with its own accessor pair, so setting one leaves the
     * other unchanged.
     */
    public String dt;
    /**
     * Two fields share this line; each still has its own getter and setter below.
     */
    public  String TotalPPMWos;  public String TotalPPMClsWos;
    public  String DepManHours;
    /**
     * ReqPPMManHours and UtilPPMManHours are stored independently, so any ratio between them must
     * be computed by the caller after parsing both, guarding against a zero or null required
     * value.
     */
    public String ReqPPMManHours;  public String UtilPPMManHours;
    public  String TotalBDMWos;
    public String TotalBDMClsWos;
    public String ReqBDMManHours;	public String UtilBDMManHours;
    public String TotPPMByDt;
    public String TotBDMByDt;
    /**
     * The Perc fields are stored as given, not derived from TotPPMByDt or TotBDMByDt, so they can
     * disagree with them.
     */
    public String TotPPMByDtPerc;
    public String	TotBDMByDtPerc;

    /**
     * Empty constructor: every field stays null until set, so readers must expect null from any
     * getter.
     */
    public  SLAManHrs(){


    }

    /**
     * Each getter returns the field as stored and each setter replaces it, with no trimming, null
     * check or format check.
     */
    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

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

    public String getLocationGroupID() {
        return LocationGroupID;
    }

    public void setLocationGroupID(String locationGroupID) {
        LocationGroupID = locationGroupID;
    }

    public String getContractIDs() {
        return ContractIDs;
    }

    public void setContractIDs(String contractIDs) {
        ContractIDs = contractIDs;
    }

    public String getLocalityIDs() {
        return LocalityIDs;
    }

    public void setLocalityIDs(String localityIDs) {
        LocalityIDs = localityIDs;
    }

    public String getLocationGroupIDs() {
        return LocationGroupIDs;
    }

    public void setLocationGroupIDs(String locationGroupIDs) {
        LocationGroupIDs = locationGroupIDs;
    }

    public String getFrmdate() {
        return Frmdate;
    }

    public void setFrmdate(String frmdate) {
        Frmdate = frmdate;
    }

    public String getTodate() {
        return Todate;
    }

    public void setTodate(String todate) {
        Todate = todate;
    }

    public String getWoDate() {
        return WoDate;
    }

    public void setWoDate(String woDate) {
        WoDate = woDate;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getTotalPPMWos() {
        return TotalPPMWos;
    }

    public void setTotalPPMWos(String totalPPMWos) {
        TotalPPMWos = totalPPMWos;
    }

    public String getTotalPPMClsWos() {
        return TotalPPMClsWos;
    }

    public void setTotalPPMClsWos(String totalPPMClsWos) {
        TotalPPMClsWos = totalPPMClsWos;
    }

    public String getDepManHours() {
        return DepManHours;
    }

    public void setDepManHours(String depManHours) {
        DepManHours = depManHours;
    }

    public String getReqPPMManHours() {
        return ReqPPMManHours;
    }

    public void setReqPPMManHours(String reqPPMManHours) {
        ReqPPMManHours = reqPPMManHours;
    }

    public String getUtilPPMManHours() {
        return UtilPPMManHours;
    }

    public void setUtilPPMManHours(String utilPPMManHours) {
        UtilPPMManHours = utilPPMManHours;
    }

    public String getTotalBDMWos() {
        return TotalBDMWos;
    }

    public void setTotalBDMWos(String totalBDMWos) {
        TotalBDMWos = totalBDMWos;
    }

    public String getTotalBDMClsWos() {
        return TotalBDMClsWos;
    }

    public void setTotalBDMClsWos(String totalBDMClsWos) {
        TotalBDMClsWos = totalBDMClsWos;
    }

    public String getReqBDMManHours() {
        return ReqBDMManHours;
    }

    public void setReqBDMManHours(String reqBDMManHours) {
        ReqBDMManHours = reqBDMManHours;
    }

    public String getUtilBDMManHours() {
        return UtilBDMManHours;
    }

    public void setUtilBDMManHours(String utilBDMManHours) {
        UtilBDMManHours = utilBDMManHours;
    }

    public String getTotPPMByDt() {
        return TotPPMByDt;
    }

    public void setTotPPMByDt(String totPPMByDt) {
        TotPPMByDt = totPPMByDt;
    }

    public String getTotBDMByDt() {
        return TotBDMByDt;
    }

    public void setTotBDMByDt(String totBDMByDt) {
        TotBDMByDt = totBDMByDt;
    }

    /**
     * Accessor names mirror the field names, so getTotPPMByDtPerc reads TotPPMByDtPerc; renaming a
     * field means renaming its pair too to keep that match.
     */
    public String getTotPPMByDtPerc() {
        return TotPPMByDtPerc;
    }

    public void setTotPPMByDtPerc(String totPPMByDtPerc) {
        TotPPMByDtPerc = totPPMByDtPerc;
    }

    public String getTotBDMByDtPerc() {
        return TotBDMByDtPerc;
    }

    public void setTotBDMByDtPerc(String totBDMByDtPerc) {
        TotBDMByDtPerc = totBDMByDtPerc;
    }
}
