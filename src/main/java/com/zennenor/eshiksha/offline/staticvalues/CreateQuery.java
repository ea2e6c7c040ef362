/*
 * Holds SQLite CREATE TABLE statements, one per table, each built by joining the table and column
 * names kept in TableConst with column types and constraints. The strings are built once, when
 * this class is initialised, from whatever TableConst's fields hold at that moment. Changing a
 * TableConst name later does not change a statement already built. Column order in each table
 * follows the order of joining here, not the order the names are declared in TableConst.
 */
package com.zennenor.eshiksha.offline.staticvalues;

public class CreateQuery {


    /**
     * CourseID is required but has no key or unique constraint, so the table itself accepts
     * several rows with the same id.
     */
    public static String CREATE_COURSE_INFO = "Create table " + TableConst.COURSE_INFO +
            " (" + TableConst.CourseInfo.COURSE_ID + " INTEGER NOT NULL, " +
            TableConst.CourseInfo.COURSE_CODE + " TEXT NOT NULL," +
            TableConst.CourseInfo.COURSE_TITLE + " TEXT NOT NULL," +
            TableConst.CourseInfo.COURSE_DESCRIPTION + " TEXT, " +
            TableConst.CourseInfo.LANGUAGE + " TEXT, " +
            TableConst.CourseInfo.COURSE_TYPE + " TEXT ," +
            TableConst.CourseInfo.COURSE_IMAGE + " TEXT)";

    /**
     * Resolves to: Create table SectionInfo (SectionID INTEGER NOT NULL ,CourseID INTEGER NOT
     * NULL,SectionName TEXT NOT NULL). SQL keywords are case-insensitive, so the mixed-case
     * "Create table" is accepted.
     */
    public static String CREATE_SECTION_INFO = "Create table " +
            TableConst.SECTION_INFO
            + " (" + TableConst.SectionInfo.SECTION_ID + " INTEGER NOT NULL ," +
            TableConst.SectionInfo.COURSE_ID + " INTEGER NOT NULL," +
            TableConst.SectionInfo.SECTION_NAME + " TEXT NOT NULL)";

    /**
     * Only ModuleID and CourseID are required, so SectionID may be null. ContentSize is stored as
     * REAL. ContentLocalPath comes last even though TableConst declares it before ContentSize.
     */
    public static String CREATE_MODULE_INFO = "Create table " +
            TableConst.MODULE_INFO
            + " (" + TableConst.ModuleInfo.MODULE_ID + " INTEGER NOT NULL, " +
            TableConst.ModuleInfo.COURSE_ID + " INTEGER NOT NULL, " +
            TableConst.ModuleInfo.SECTION_ID + " INTEGER , " +
            TableConst.ModuleInfo.MODULE_TITLE + " TEXT ," +
            TableConst.ModuleInfo.MODULE_DESCRIPTION + " TEXT ," +
            TableConst.ModuleInfo.CONTENT_TYPE + " TEXT ," +
            TableConst.ModuleInfo.CONTENT_PATH + " TEXT ," +
            TableConst.ModuleInfo.CONTENT_SIZE + " REAL ," +
            TableConst.ModuleInfo.CONTENT_LOCAL_PATH + " TEXT )";

    public static String CREATE_USER_INFO = "Create table " +
            TableConst.USER_INFO
            + " (" + TableConst.UserInfo.USER_ID + " TEXT NOT NULL ," +
            TableConst.UserInfo.USER_EMAIL + " TEXT NOT NULL," +
            TableConst.UserInfo.USER_NAME + " TEXT NOT NULL," +
            TableConst.UserInfo.ORG_ID + " TEXT NOT NULL," +
            TableConst.UserInfo.USER_PASSWORD + " TEXT NOT NULL)";

    /**
     * LinkID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it on insert when it is omitted
     * and never reuses the value of a deleted row. The other columns accept null.
     */
    public static String CREATE_COURSE_USER_ASSIGNMENT = "Create table " +
            TableConst.COURSE_USER_ASSIGNMENT +
            " (" + TableConst.CourseUserAssignment.LINK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TableConst.CourseUserAssignment.USER_ID + " TEXT ," +
            TableConst.CourseUserAssignment.ORG_ID + " TEXT ," +
            TableConst.CourseUserAssignment.COURSE_ID + " INTEGER)";

    public static String CREATE_COURSE_VALUES = "Create table " +
            TableConst.COURSE_VALUES +
            " (" + TableConst.CourseValues.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TableConst.CourseValues.USER_ID + " TEXT ," +
            TableConst.CourseValues.ORG_ID + " TEXT ," +
            TableConst.CourseValues.COURSE_ID + " INTEGER , " +
            TableConst.CourseValues.MODULE_ID + " INTEGER , " +
            TableConst.CourseValues.VAR_NAME + " TEXT , " +
            TableConst.CourseValues.VAR_VALUE + " TEXT , " +
            TableConst.CourseValues.IS_SENT + " TEXT , " +
            TableConst.CourseValues.DATE_TIME + " TEXT )";


    /**
     * Same layout as CourseValues without VarName and VarValue. IsSent and DateTime are plain
     * TEXT, so any text is accepted in them.
     */
    public static String CREATE_CONTENT_COMPLETION_VALUES = "Create table " +
            TableConst.CONTENT_COMPLETION_VALUES +
            " (" + TableConst.ContentCompletionValues.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TableConst.ContentCompletionValues.USER_ID + " TEXT ," +
            TableConst.ContentCompletionValues.ORG_ID + " TEXT ," +
            TableConst.ContentCompletionValues.COURSE_ID + " INTEGER , " +
            TableConst.ContentCompletionValues.MODULE_ID + " INTEGER , " +
            TableConst.ContentCompletionValues.IS_SENT + " TEXT , " +
            TableConst.ContentCompletionValues.DATE_TIME + " TEXT )";
}
