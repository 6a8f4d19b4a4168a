/*
 * Builds the HTTPS endpoint strings the dashboard calls. Instance URL fields are assembled at
 * construction from serverurl plus a fixed path. The public methods append caller values as
 * slash-separated path segments, each followed by a trailing slash, while one static method builds
 * the config lookup URL from HomeIp_CONFIG_URL. The methods only concatenate strings; none sends a
 * request.
 */
package com.zenvotor.xceednext.dashboard.Utile;

import com.zenvotor.xceednext.dashboard.CommonClass.MyApplication;

public class ServiceURL {


    /**
     * Static host used only by Get_HomeIP_CONFIG_Service_URL, so changing it affects that method
     * for every caller.
     */
    static public String HomeIp_CONFIG_URL = "config-server.example:8000";
    MyApplication myApplication = new MyApplication();
    /**
     * The URL fields below are initialised from serverurl in declaration order when an instance is
     * built, so assigning serverurl afterwards changes only the KPI and search methods, which read
     * it on each call.
     */
    public String serverurl = "api-server.example/Service/Dashboard";

    private String Getlogin_URL = "https://" + serverurl + "/login/";
    private String GetContract_URL = "https://" + serverurl + "/Contract/";
    private String GetINBOXCount_URL = "https://" + serverurl + "/TASK/INBOXCount/";
    private String GetINBOXData_URL = "https://" + serverurl + "/TASK/INBOXData/";
    private String GetINBOXDataPPM_URL = "https://" + serverurl + "/TASK/INBOXDataPPM/";

    private String GetSENTREJECTPPMDetails_URL = "https://" + serverurl + "/TASK/SENTREJECTPPMDetails/";
    private String Get_INBOXDataPPM_URL = "https://" + serverurl + "/TASK/INBOXDataPPM/";
    private String GetHOMEPPMDetails_URL = "https://" + serverurl + "/TASK/HOMEPPMDetails/";

    private String GetSendApprovalRequest_URL = "https://" + serverurl + "/TASK/SendApprovalRequest/";




    private String GetSENTREJECTDetails_URL = "https://" + serverurl + "/TASK/SENTREJECTDetails/";

    private String GetTask_HomeInbox_ServiceURL = "https://" + serverurl + "/TASK/HOMEDetails/";
    private String GetSendApproveRequest_URL = "https://" + serverurl + "/TASK/SendApprovalRequest/";

    private String GetApprovalRegistryDetails_URL = "https://" + serverurl + "/TASK/ApprovalRegistryDetails/";
    private String GetFinalApprovalMobile_URL = "https://" + serverurl + "/TASK/FinalApprovalMobile/";
    private String GetInboxApprovalClear_URL = "https://" + serverurl + "/TASK/InboxApprovalClear/";


    private String PostUserInfo_in_XceedSessionTransTable_login_online_URL = "https://" + serverurl + "/UserLoginChecking/";
    private String PostUserInfo_in_XceedSessionTransTable_logout_online_URL = "https://" + serverurl + "/UserLogoutChecking/";

    private String GetFCMTokenRegistration_URL = "https://" + serverurl + "/FCMTokenRegistration/";

    public String doPostUserInfo_XceedSessionTransTable__login_online_URL(){
        return PostUserInfo_in_XceedSessionTransTable_login_online_URL;
    }
    /**
     * Appends the session ID as the final segment, e.g. sessionID abc gives
     * .../UserLogoutChecking/abc/.
     */
    public String doPostUserInfo_XceedSessionTransTable_logout_online_URL(String sessionID){
        return PostUserInfo_in_XceedSessionTransTable_logout_online_URL+sessionID+"/";
    }


    private String GetSessionServiceURL = "https://" + serverurl + "/SessionChecking/";


    /**
     * Param is matched with contains and the Customer test runs first, so a Param containing both
     * words takes the Customer branch; a Param with neither returns the literal 0. For customerID
     * 7 and Conid 12, the Contract branch gives .../SLA/ContractName/7/12/L/0/.
     */
    public String KPI_PageLoad(String Param,String customerID,String Conid,String Loc, String Search) {
        String URL="0";
        if(Param.contains("Customer")) {
            URL = "https://" + serverurl + "/SLA/CustomerName/0/"+"''"+"/"+"''"+"/";
        }else if(Param.contains("Contract")){
            URL = "https://" + serverurl + "/SLA/ContractName/"+customerID+"/"+Conid+"/"+"L/0/";
        }
        return  URL;
    }
    /**
     * Unlike KPI_PageLoad, the Contract branch needs Param to equal Contract exactly, and the
     * Customer branch puts customerID in the path instead of 0.
     */
    public String KPI_PageLoadMore(String Param,String customerID,String Conid,String Loc, String Search) {
        String URL="0";
        if(Param.contains("Customer")) {
            URL = "https://" + serverurl + "/SLA/CustomerName/" + customerID + "/''/''/";
        }
        else if(Param.equals("Contract")){
            URL = "https://" + serverurl + "/SLA/ContractName/"+customerID+"/"+Conid+"/"+"L/0/";
        }
        return  URL;
    }
    /**
     * Only the Customer branch wraps Search in single quotes: Search abc gives .../S/'abc'/ there
     * but .../S/abc/ in the Contract branch.
     */
    public String KPI_SearchData_load(String Param,String customerID,String Search,String Conid,String Loc, String SearchOpt) {
        String URL="0";
        if(Param.contains("Customer")) {
            URL = "https://" + serverurl + "/SLA/CustomerName/" +customerID+"/"+"S/"+"'"+ Search + "'/";
        }else if(Param.equals("Contract")){
            URL = "https://" + serverurl + "/SLA/ContractName/"+customerID+"/"+Conid+"/"+"S/"+Search+"/";
        }
        return  URL;

    }
    public String KPI_Search_Option(String SearchOpt) {
        String UrL = "https://" + serverurl + "/SLA/SLASearchOption/";
        return  UrL;
    }
    public String KPI_Search_Data() {
        String UrL = "https://" + serverurl + "/SLA/SLAChartData/";
        return  UrL;
    }
    public String Getlogin_URL(String userName,String password) {
        return Getlogin_URL + userName+"/"+password+"/";
    }

    public String GetContract_URL(String url) {
        return GetContract_URL + url+"/";
    }


    public String GetINBOXCount_URL(String userID) {
        return GetINBOXCount_URL + userID+"/";
    }

    /**
     * Appends userID and then formID as path segments, each followed by a slash.
     */
    public String GetINBOXData_URL(String userID,String formID) {
        return GetINBOXData_URL + userID+"/"+formID+"/";
    }

    public String GetINBOXDataPPM_URL(String userID) {
        // The last path segment is the PPM form, 135.
        return GetINBOXDataPPM_URL + userID+"/135/";
    }


    public String GetSENTREJECTDetails_URL(String userID,String formID) {
        return GetSENTREJECTDetails_URL + userID+"/"+formID+"/";
    }


    /**
     * Uses the same fixed 135 segment as GetINBOXDataPPM_URL.
     */
    public String GetSENTREJECTPPMDetails_URL(String userID) {
        return GetSENTREJECTPPMDetails_URL + userID+"/135/";
    }

    /**
     * Returns the same string as GetINBOXDataPPM_URL, since both fields hold the same path.
     */
    public String Get_INBOXDataPPM_URL(String userID) {
        return Get_INBOXDataPPM_URL + userID+"/135/";
    }

    public String GetHOMEPPMDetails_URL(String userID,String complaintID) {
        return GetHOMEPPMDetails_URL + userID+"/"+complaintID+"/";
    }

    public String GetSendApprovalRequest_URL() {
        return GetSendApprovalRequest_URL;
    }

    public String GetTasK_Home_Service_URL(String userID,String complaintID) {

       return GetTask_HomeInbox_ServiceURL+userID+"/"+complaintID+"/";
    }

    /**
     * Returns the same URL as GetSendApprovalRequest_URL; the two fields are built from an
     * identical path.
     */
    public String GetSendApproveRequest_URL() {

        return GetSendApproveRequest_URL;
    }


    public String GetApprovalRegistryDetails_URL() {
        return GetApprovalRegistryDetails_URL;
    }

    public String GetFinalApprovalMobile_URL() {
        return GetFinalApprovalMobile_URL;
    }

    public String GetInboxApprovalClear_URL() {
        return GetInboxApprovalClear_URL;
    }

    public String GetFCMTokenRegistration_URL() {
        return GetFCMTokenRegistration_URL;
    }
    //*********GlobalService**********
    public static String Get_HomeIP_CONFIG_Service_URL(String ProjectKey){
        // Static, so it needs no instance; ProjectKey is appended as the ProjectKey query
        // parameter exactly as given.
        String GetURL="https://"+HomeIp_CONFIG_URL + "/Android_GlobalService/GlobalService.php?ProjectKey="+ProjectKey;
        return GetURL;
    }

    /**
     * Appends userID and a trailing slash to the SessionChecking endpoint.
     */
    public  String GetSessionValidateChecking(String userID){

        return  GetSessionServiceURL+userID+"/";
    }

}
