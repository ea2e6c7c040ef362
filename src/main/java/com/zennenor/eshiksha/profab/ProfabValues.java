/*
 * Builds the endpoint addresses the app calls and keeps app-wide mutable state in static fields.
 * Each URL method joins the current PROFAB_URL with a fixed path when called, so reassigning
 * PROFAB_URL or PROFAB_BUYERID first redirects every later request. The other statics are global
 * slots that any caller can set and read.
 */
package com.zennenor.eshiksha.profab;

public class ProfabValues {

    public static final String PROFAB_LocalURL ="http://192.168.91.240:8076/";
    public static final String PROFAB_LocalURL_2 ="http://192.168.91.83:8010/";

    public static final String PROFAB_STATIC_NIMBLE="http://203.0.113.10:8011/";

    public static final String PROFAB_TestingURL ="http://192.168.91.27:8055/";
    public static final String PROFABURL ="http://203.0.113.10:8018/";

    public static final String PROFAB_STATIC_URL ="http://203.0.113.10:8018/";

    public static final boolean isBuyerNeeded=true;

    /**
     * Not final and starts as PROFABURL; it is appended to directly, so any new value must end in
     * a slash.
     */
    public static   String PROFAB_URL =PROFABURL  ;
    public static  String PROFAB_BUYERID ="1" ;

    public static final String FolderName="/Android/data/com.zennenor.e_learningapp/";

    public static String empcode;

    /**
     * Static ints default to zero until assigned, and one value is shared by every caller.
     */
    public static int ProfabProduct;
    public static int ProfabGroupID;
    public static int ProfabSubGroupID;
    public static int profabDepartmentID;
    public static int profabDesignationID;

    public static String WebServicetoken = "";

    public static String ContentName;
    public static boolean isResource;

    public static String GetDepartment(){
        // The buyer ID goes in as the BID query parameter without encoding, taken from
        // PROFAB_BUYERID at call time.
        return PROFAB_URL +"WEBAPI/Home/Mobile_GetDepartments?BID="+ PROFAB_BUYERID;
    }

    public static String getDesignations(){
        return PROFAB_URL+"WEBAPI/Home/Mobile_GetDesignations";
    }

    public static String GetProduct(){
        return PROFAB_URL +"api/Home/GetProducts";
    }

    public static String GetProductAdvantages(){
        return PROFAB_URL +"api/Home/GetProductAdvantages";
    }
    public static String GetProductBenefits(){
        return PROFAB_URL +"api/Home/GetProductBenefits";
    }

    public static String GetProductContent(){
        return PROFAB_URL +"api/Home/GetProductContentWithFilePath";
    }
    public static String GetProductFeature(){
        return PROFAB_URL +"api/Home/GetProductFeature";
    }

    public static String GetProductGroup(){
        return PROFAB_URL +"WEBAPI/Home/GetProductGroup";
    }
    public static String GetProductSubGroup(){
        return PROFAB_URL +"api/Home/GetProductSubGroup";
    }
    public static String SaveCourseCompletionStatusURLWebAPI() {
        return PROFAB_URL + "api/CourseDetails/SaveCourseCompletionStatus";
    }



}
