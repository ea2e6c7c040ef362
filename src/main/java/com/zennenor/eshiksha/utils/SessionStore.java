/*
 * Plain static fields that sign-in fills and that screens read and write directly; nothing here
 * synchronises or persists them, so they last only as long as the process.
 */
package com.zennenor.eshiksha.utils;

import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.model.ModelLoginResponse;
import com.zennenor.eshiksha.model.ModelUserDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in session, held in memory for the whole process. Logout sets the login response,
 * user details, user id and org name back to null.
 */
public class SessionStore
{
    /**
     * Source of the token type and access token that screens join into the Authorization header of
     * their calls.
     */
    public static ModelLoginResponse modelLoginResponse;
    public static ModelUserDetails modelUserDetails;
    /**
     * Together with ORG_NAME, passed to the offline database to choose which downloaded courses
     * are listed.
     */
    public static String USER_ID;
    public static String ORG_NAME;
    public static String SUB_ORG_NAME;
    /** The theme key that CommonFunctions.getORGWiseTheme gives for the signed-in organisation. */
    public static String MODEL_ORG_THEME;
    public static String Avatar_Url;
    /**
     * When true, media URLs are built on BASE_URL plus CONTENT_TRIM_BASE_URL; when false, on
     * CONTENT_BASE_URL_WITHOUT_BLOB.
     */
    public static boolean blobStorageStatus;
    public static boolean isEntryFromCatelog;
    public static boolean assessmentPercentageStatus;
    /** Callers read size() without a null check, so it starts empty. */
    public static List<ModelApplicationConfiguraion> modelApplicationConfiguraionList = new ArrayList<>();
}
