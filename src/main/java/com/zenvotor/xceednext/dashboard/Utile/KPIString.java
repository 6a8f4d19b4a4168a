/*
 * Carries one dashboard KPI record as a flat set of public String fields with no constructor,
 * accessors or logic, so every field starts null and is read or written directly. Counts, hours,
 * costs, percentages, flags and dates are all held as text. Any caller doing arithmetic,
 * comparison or sorting must parse them first and handle null or non-numeric values itself.
 * Nothing here keeps related fields consistent with each other.
 */
package com.zenvotor.xceednext.dashboard.Utile;

public class KPIString {

    public String KPIDataIDPK;
     /**
      * Each ID field here has a twin ending in S (BuildingIDS, ContractIDS and so on); they are
      * independent strings, and setting one leaves the other unchanged.
      */
     public String  BuildingID;
     public String  BuildingIDS;
     public String  UpdatedTtm;
     public String  UpdatedUserID;
     public String  CreatedTtm;
     public String  CreatedUserID;
     public String  ContractID;
     public String  ContractIDS;
     public String  LocalityID;
     public String  LocalityIDS;
     public String  LocalityGroupID;
     public String  LocalityGroupIDS;
     public String  DisciplineID;
     public String  DisciplineIDS;
     /**
      * FromDate and ToDate are unparsed text, so this class cannot check that FromDate comes first
      * or that either is a valid date.
      */
     public String  FromDate;
     public String  ToDate;
     public String  ManPowerDedicated;
     public String  MapPowerShared;
     public String  GoodAssets;
     public String  BadAssets;
     public String  MajorAssets;
     public String  DefectAsset;
     public String  OnlineAssets;
     public String  OffLineAssets;
     public String  AssetCBD;
     public String  AssetBDM2Times;
     public String  AssetCritical;
     public String  BDMManHrsReq;
     public String  BDMManHrsUtil;
     public String  BDMTotManHrsReq;
     public String  BDMTotManHrsUtil;
     public String  BDMManPowerReq;
     public String  BDMManPowerUtil;
     public String  BDMWoDate;
     /**
      * BDMTot, BDMOpn, BDMPrc and BDMCls start a set of counters that repeats for the DSM, DOS,
      * PPM, CCM and DLS prefixes below; no code ties the Tot value to the other three.
      */
     public String  BDMTot;
     public String  BDMOpn;
     public String  BDMPrc;
     public String  BDMCls;
     public String  BDMRejDet;
     public String  BDMApprDet;
     public String  BDMClsDet;
     public String  BDMTotDet;
     /**
      * Percentage fields such as this one are stored, not computed, so they hold whatever text was
      * assigned and can disagree with the counts beside them.
      */
     public String  BDMClsPercDet;
     public String  DSMWoDate;
     public String  DSMTot;
     public String  DSMOpn;
     public String  DSMPrc;
     public String  DSMCls;
    public String   DSMRejDet;
    public String   DSMApprDet;
    public String   DSMClsDet;
    public String   DSMTotDet;
    public String   DSMClsPercDet;
    public String   BDMMatCost;
    public String   BDMLabCost;
    public String   BDMVenCost;
    public String   BDMGenCost;
    public String   DSMManHrsReq;
    public String   DSMManHrsUtil;
    public String   DSMTotManHrsReq;
    public String   DSMTotManHrsUtil;
    public String   DSMManPowerReq;
    public String   DSMManPowerUtil;
    public String   DOSTot;
    public String   DOSOpn;
    public String   DOSPrc;
    public String   DOSCls;
    public String   PPMTot;
    public String   PPMOpn;
    public String   PPMWDrwDet;
    public String   PPMRejDet;
    public String   PPMApprDet;
    public  String  PPMClsDet;
    public String   PPMReshDet;
    public String   PPMTotDet;
    public String   PPMClsPercDet;
    public String   PPMDefDet;
    public String   PPMPrc;
    public String   PPMCls;
    public String   PPMWoDate;
    public String   PPMManHrsReq;
    public String   PPMManHrsUtil;
    public String   PPMTotManHrsReq;
    public String   PPMTotManHrsUtil;
    public String   PPMManPowerReq;
    public String   PPMManPowerUtil;
    public String   PPMMatCost;
    public String   PPMLabCost;
    public String   PPMVenCost;
    public String   PPMGenCost;
    public String   CCMTot;
    public String   CCMOpn;
    public String   CCMPrc;
    public String   CCMCls;
    public String   CCMManHrsReq;
    public String   CCMManHrsUtil;
    public String   CCMTotManHrsReq;
    public String   CCMTotManHrsUtil;
    public String   CCMManPowerReq;
    public String   CCMManPowerUtil;
    public String   DLSTot;
    public String   DLSOpn;
    public String   DLSPrc;
    public String   DLSCls;
    public String   Remarks;
    public String   HeaderID;
    public String   DTypeID;
    public String   DisciplineCode;
    public String   DisciplineName;
    /**
     * IsActive and DeleStat are strings, not booleans, so checks on them must compare text and
     * treat null separately.
     */
    public String   IsActive;
    public String   DeleStat;

    public String DSMOpenDet;
    public String   PPMOpenDet;



    public String   TotAbsent;
    public String   TotPresent;
    public String   TotLate;
    public String   TotManPowerReq;
    public String   TotManPowerUtil;
    public String   TotLatePerc;
    public String   TotPresentPerc;
    public String   TotalManPowerMobilized;
    public String   TotalCost;
    public String TotAbsentPerc;
    public String BDMPercAsset;
    public String BDMOpenDet;
    public String TotalAssets;

    /**
     * The code and name fields below hold display text next to the IDs; like the rest, they are
     * filled independently and may be null.
     */
    public String CustomerID;
    public String ContractName;
    public String ContractCode;
    public String BuildingCode;
    public String BuildingName;

    public String LocalityCode;
    public String LocalityName;


    public String LocalityGroupCode;
    public String LocalityGroupName;
    public String DivisionCode;
    public String DivisionName;
    public String DivisionID;
    public String DivisionIDS;

}
