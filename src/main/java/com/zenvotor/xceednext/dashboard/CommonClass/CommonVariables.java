/*
 * Process-wide constants and static state. It holds the server base URL, SharedPreferences key
 * names and their expected values, and a message shown when there is no connection. The static
 * fields that are not final (for example REQUEST_STATE, PAYMENT_STATE, LOGOUT_SESSION and
 * MACRO_STATE) can be reassigned by any code, and the new value is seen everywhere in the process
 * until it restarts.
 */
package com.zenvotor.xceednext.dashboard.CommonClass;

public class CommonVariables {

    public static String DB_VERSION_PLACES="8";


    public static final String SERVER_IP="http://api.example";


    public static String SHAREFPREFS_USER_ACCESS_TOKEN="UserAccessToken";




    public static String REQUEST_STATE="0";
    public static String PAYMENT_STATE="0";


   /**
    * Key under which the login status is stored; the three constants below are the values compared
    * against it.
    */
   public static final String SHAREFPREFS_KEY_LoginStatus="status";
    public static final String SHAREFPREFS_VALUE_LoggedIn="1";
    public static final String SHAREFPREFS_VALUE_Ageent_LoggedIn="AG01";
    public static final String SHAREFPREFS_VALUE_LoggedOut="0";

    public static final String SHAREFPREFS_SHOWCOUNT="Analysis";
    public static final String SHAREFPREFS_KEY_FLAG="USER ID FLAG";
    public static final String SHAREFPREFS_KEY_AgentID="ID";


    public static final String SHAREFPREFS_KEY_VehicleNumber="Vehicle Number";
    public static final String SHAREFPREFS_KEY_OWNER_MobileNo="Owner MOBILE";


    /**
     * Also the key that SessionManager's constructor resets to an empty string.
     */
    public static String SMS_OTP = "SMS_OTP";
    public static String LOGOUT_SESSION="0";

    public static final String MSG_NO_INTERNET="Internet Not Connected";
    /**
     * A Boolean object rather than a primitive boolean, so using it in a condition unboxes it.
     */
    public static final Boolean DEBUG= true;
    public static final String SHAREFPREFS_USERID="0";
    public static final String SHAREFPREFS_USERIDNew="0";
    public static final String SHAREFPREFS_COMPLAINTNO="0";
    public static final String CHECK_PAGERSTATE="false";
public static int SHAREFPREFS_KEY_FB_CONNECTSTATE=0;
    public static int SHAREFPREFS_KEY_INSTA_CONNECTSTATE=0;

    public static String MACRO_STATE="0";




    }
