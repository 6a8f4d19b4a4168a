/*
 * Mutable holder of string values that other code fills and reads one field at a time; it does no
 * parsing, validation or computation, so each getter returns the field as last stored and each
 * setter overwrites it. The fields are public and also have accessor pairs, so a direct write and
 * a setter call change the same storage and neither path is checked. Identifiers, names, dates and
 * coordinates all stay as raw text, so any conversion to numbers or dates is left to the caller.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

/**
 * No constructor is declared, so a new instance starts with the initial values below. There is no
 * equals, hashCode or toString override, so two instances holding the same text are not equal and
 * print as object identities.
 */
public class GlobalString {
    /**
     * Fields are plain rather than volatile and no accessor is synchronized, so an instance
     * written on one thread and read on another needs synchronization from the caller.
     */
    public String status="";
    public String userid="";
    public String id="";
    /**
     * FloorID, SpotID, Feedback, LocalityGroupID and LocalityGroupName have no initializer and
     * start as null, unlike the fields around them that start as empty strings. Calling a method
     * on one of them before its setter runs throws a NullPointerException.
     */
    public String FloorID;
    public String SpotID;
    public String Feedback;
    public String LocalityGroupID;
    public String LocalityGroupName;
    public String name="";

    /**
     * From here on the fields start as empty strings, so reading one before its setter runs gives
     * "" rather than null; ComplaintNo is the exception noted below.
     */
    public String WorkOrder="";
    /**
     * WoDate, ETADate and ComplainedDate are plain text with no enforced format. Comparing them as
     * strings orders them character by character, not by time, unless the caller stores a sortable
     * layout.
     */
    public String WoDate="";
    public String FrequencyName="";
    public String AssetTagNo ="";
    public String EquipmentName="";
    public String RemarksName="";
    public String RemarksType="";
    public String MaterialID="";
    public String MaterialName="";
    public String MaterialCode="";
    public String ContractID="";
    public String ContractName ="";
//Location
    public String LocalityID="";
    public String LocalityName="";
    public String LocLatitude="";
    public String LocLongitude="";
    public String Radius="";
    //    Building
    public String BuildingIDPK="";
    public String BuildingName="";
    public String BulLatitude="";
    public String BulLongitude="";

    //    Spot
    public String SpotIDPK="";
    public String SpotName="";
    public String SptLatitude="";
    public String SptLongitude="";


//    Asset
    public String AssetID="";
    public String NatureID="";
    public String AssetName="";
    public String AssLatitude="";
    public String AssLongitude="";
    public String FloorIDPK="";


    public String FloorName="";
    public String searchdata="";
    public String FulLatitude="";
    public String FulLongitude="";
    /**
     * Latitude and Longitude are another coordinate pair, independent of the prefixed pairs above;
     * nothing here copies values between them.
     */
    public String Latitude="";
    public String Longitude="";
    public String ComplaintNatureName="";
    public String ComplaintNatureID="";
    public String ComplaintID="";
    /**
     * ComplaintNo starts as a single space, not an empty string, so isEmpty() on an unset value
     * returns false while trim().isEmpty() returns true.
     */
    public String ComplaintNo=" ";
    public String CCMComplaintNatureRegistry="";
    public String StageName="";
    public String ETADate="";
    public String PortalType="";
    public String ComplainedDate="";
    public String CreatedUserID="";
    public String TechName="";
    public String TechContactNO="";
//Locatities Group
    public String LocalityGroupIDPK="";
    /**
     * GroupName and LocalityGroupName are also distinct fields, so a caller that fills one does
     * not fill the other.
     */
    public String GroupName="";

    public String BuildingID = "";

    public String CustomerID = "";
    public String CustomerName = "";
    public String DivisionID = "";
    public String DivisionName = "";
    public String DisciplineID = "";
    public String DisciplineName = "";


    /**
     * Returns the stored reference itself; because String is immutable, a caller cannot change
     * this object's state through the result.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Needs this. because the parameter has the field's name; without it the parameter would be
     * assigned to itself and the field would keep its old value. setUserid, setId, setName,
     * setSearchdata, setCCMComplaintNatureRegistry and setETADate rely on the same qualification.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorkOrder() {
        return WorkOrder;
    }

    /**
     * The parameter and the field differ only in the case of the first letter, so the bare
     * assignment reaches the field. Renaming the parameter to WorkOrder would turn this into a
     * self-assignment that silently drops the value, and the same risk applies to every setter
     * written this way.
     */
    public void setWorkOrder(String workOrder) {
        WorkOrder = workOrder;
    }

    public String getWoDate() {
        return WoDate;
    }

    public void setWoDate(String woDate) {
        WoDate = woDate;
    }

    public String getFrequencyName() {
        return FrequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        FrequencyName = frequencyName;
    }

    public String getAssetTagNo() {
        return AssetTagNo;
    }

    public void setAssetTagNo(String assetTagNo) {
        AssetTagNo = assetTagNo;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getRemarksName() {
        return RemarksName;
    }

    public void setRemarksName(String remarksName) {
        RemarksName = remarksName;
    }

    public String getRemarksType() {
        return RemarksType;
    }

    public void setRemarksType(String remarksType) {
        RemarksType = remarksType;
    }

    public String getMaterialID() {
        return MaterialID;
    }

    public void setMaterialID(String materialID) {
        MaterialID = materialID;
    }

    public String getMaterialName() {
        return MaterialName;
    }

    public void setMaterialName(String materialName) {
        MaterialName = materialName;
    }

    public String getMaterialCode() {
        return MaterialCode;
    }

    public void setMaterialCode(String materialCode) {
        MaterialCode = materialCode;
    }

    public String getContractID() {
        return ContractID;
    }

    public void setContractID(String contractID) {
        ContractID = contractID;
    }

    public String getContractName() {
        return ContractName;
    }

    public void setContractName(String contractName) {
        ContractName = contractName;
    }

    /**
     * An unset value is "", not null, so a null test does not detect a missing locality; test
     * isEmpty() instead.
     */
    public String getLocalityID() {
        return LocalityID;
    }

    public void setLocalityID(String localityID) {
        LocalityID = localityID;
    }

    public String getLocalityName() {
        return LocalityName;
    }

    public void setLocalityName(String localityName) {
        LocalityName = localityName;
    }

    /**
     * Returns the text exactly as stored; for example, after setLocLatitude("12.97") this returns
     * "12.97", and Double.parseDouble on that gives 12.97.
     */
    public String getLocLatitude() {
        return LocLatitude;
    }

    public void setLocLatitude(String locLatitude) {
        LocLatitude = locLatitude;
    }

    public String getLocLongitude() {
        return LocLongitude;
    }

    public void setLocLongitude(String locLongitude) {
        LocLongitude = locLongitude;
    }

    public String getRadius() {
        return Radius;
    }

    /**
     * Stores the text unchanged, with no check that it is numeric, non-negative or in any unit.
     */
    public void setRadius(String radius) {
        Radius = radius;
    }

    //    BUILDING
    public String getBuildingIDPK() {
        return BuildingIDPK;
    }

    public void setBuildingIDPK(String buildingIDPK) {
        BuildingIDPK = buildingIDPK;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getBulLatitude() {
        return BulLatitude;
    }

    public void setBulLatitude(String bulLatitude) {
        BulLatitude = bulLatitude;
    }

    public String getBulLongitude() {
        return BulLongitude;
    }

    public void setBulLongitude(String bulLongitude) {
        BulLongitude = bulLongitude;
    }

    //SPOT

    public String getSpotIDPK() {
        return SpotIDPK;
    }

    public void setSpotIDPK(String spotIDPK) {
        SpotIDPK = spotIDPK;
    }

    public String getSpotName() {
        return SpotName;
    }

    public void setSpotName(String spotName) {
        SpotName = spotName;
    }

    public String getSptLatitude() {
        return SptLatitude;
    }

    public void setSptLatitude(String sptLatitude) {
        SptLatitude = sptLatitude;
    }

    public String getSptLongitude() {
        return SptLongitude;
    }

    public void setSptLongitude(String sptLongitude) {
        SptLongitude = sptLongitude;
    }

    //    ASSET
    public String getAssetID() {
        return AssetID;
    }

    public void setAssetID(String assetID) {
        AssetID = assetID;
    }

    public String getNatureID() {
        return NatureID;
    }

    public void setNatureID(String natureID) {
        NatureID = natureID;
    }

    public String getAssetName() {
        return AssetName;
    }

    public void setAssetName(String assetName) {
        AssetName = assetName;
    }

    public String getAssLatitude() {
        return AssLatitude;
    }

    public void setAssLatitude(String assLatitude) {
        AssLatitude = assLatitude;
    }

    public String getAssLongitude() {
        return AssLongitude;
    }

    public void setAssLongitude(String assLongitude) {
        AssLongitude = assLongitude;
    }

    public String getFloorIDPK() {
        return FloorIDPK;
    }

    public void setFloorIDPK(String floorIDPK) {
        FloorIDPK = floorIDPK;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }


    public String getSearchdata() {
        return searchdata;
    }

    public void setSearchdata(String searchdata) {
        this.searchdata = searchdata;
    }

    public String getFulLatitude() {
        return FulLatitude;
    }

    public void setFulLatitude(String fulLatitude) {
        FulLatitude = fulLatitude;
    }

    public String getFulLongitude() {
        return FulLongitude;
    }

    public void setFulLongitude(String fulLongitude) {
        FulLongitude = fulLongitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    //    Corrective
    public String getComplaintNatureName() {
        return ComplaintNatureName;
    }

    public void setComplaintNatureName(String complaintNatureName) {
        ComplaintNatureName = complaintNatureName;
    }

    public String getComplaintNatureID() {
        return ComplaintNatureID;
    }

    public void setComplaintNatureID(String complaintNatureID) {
        ComplaintNatureID = complaintNatureID;
    }

    public String getComplaintID() {
        return ComplaintID;
    }

    public void setComplaintID(String complaintID) {
        ComplaintID = complaintID;
    }


    public String getComplaintNo() {
        return ComplaintNo;
    }

    /**
     * Passing null or "" replaces the single-space default, so code that tests for an unset
     * complaint number has to handle all three values.
     */
    public void setComplaintNo(String complaintNo) {
        ComplaintNo = complaintNo;
    }

    public String getCCMComplaintNatureRegistry() {
        return CCMComplaintNatureRegistry;
    }

    public void setCCMComplaintNatureRegistry(String CCMComplaintNatureRegistry) {
        this.CCMComplaintNatureRegistry = CCMComplaintNatureRegistry;
    }

    public String getStageName() {
        return StageName;
    }

    public void setStageName(String stageName) {
        StageName = stageName;
    }

    public String getETADate() {
        return ETADate;
    }

    public void setETADate(String ETADate) {
        this.ETADate = ETADate;
    }

    public String getPortalType() {
        return PortalType;
    }

    public void setPortalType(String portalType) {
        PortalType = portalType;
    }

    public String getComplainedDate() {
        return ComplainedDate;
    }

    public void setComplainedDate(String complainedDate) {
        ComplainedDate = complainedDate;
    }

    public String getCreatedUserID() {
        return CreatedUserID;
    }

    public void setCreatedUserID(String createdUserID) {
        CreatedUserID = createdUserID;
    }

    public String getTechName() {
        return TechName;
    }

    public void setTechName(String techName) {
        TechName = techName;
    }

    public String getTechContactNO() {
        return TechContactNO;
    }

    public void setTechContactNO(String techContactNO) {
        TechContactNO = techContactNO;
    }

    public String getFloorID() {
        return FloorID;
    }

    public void setFloorID(String floorID) {
        FloorID = floorID;
    }

    public String getSpotID() {
        return SpotID;
    }

    public void setSpotID(String spotID) {
        SpotID = spotID;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    //Location Group
    public String getLocalityGroupID() {
        return LocalityGroupID;
    }

    public void setLocalityGroupID(String localityGroupID) {
        LocalityGroupID = localityGroupID;
    }

    public String getLocalityGroupName() {
        return LocalityGroupName;
    }

    public void setLocalityGroupName(String localityGroupName) {
        LocalityGroupName = localityGroupName;
    }

    public String getLocalityGroupIDPK() {
        return LocalityGroupIDPK;
    }

    public void setLocalityGroupIDPK(String localityGroupIDPK) {
        LocalityGroupIDPK = localityGroupIDPK;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getBuildingID() {
        return BuildingID;
    }

    public void setBuildingID(String buildingID) {
        BuildingID = buildingID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public String getDisciplineID() {
        return DisciplineID;
    }

    public void setDisciplineID(String disciplineID) {
        DisciplineID = disciplineID;
    }

    public String getDisciplineName() {
        return DisciplineName;
    }

    /**
     * Like every setter here, it sends no notification, so views already showing the old value are
     * not refreshed by this call alone.
     */
    public void setDisciplineName(String disciplineName) {
        DisciplineName = disciplineName;
    }
}
