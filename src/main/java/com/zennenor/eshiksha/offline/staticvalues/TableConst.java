/*
 * Supplies the table and column names from which CreateQuery builds its CREATE TABLE statements.
 * Top-level fields name the tables, and each nested class holds the column names of the table it
 * is named after. The fields are static but not final, so an assignment anywhere changes the name
 * seen by every later reader. CreateQuery's statements keep the names present when that class was
 * initialised.
 */
package com.zennenor.eshiksha.offline.staticvalues;

public class TableConst {

    /**
     * Each value is used verbatim as a table name in SQL, and SQLite compares identifiers without
     * regard to case.
     */
    public static String COURSE_INFO = "CourseInfo";
    public static String SECTION_INFO = "SectionInfo";
    public static String MODULE_INFO = "ModuleInfo";
    public static String USER_INFO = "UserInfo";
    public static String COURSE_USER_ASSIGNMENT = "CourseUserAssignment";
    public static String COURSE_VALUES = "CourseValues";
    public static String CONTENT_COMPLETION_VALUES = "ContentCompletionValues";


    /**
     * CourseID has the same text here as in the other nested classes, so a course id uses one
     * column name across SectionInfo, ModuleInfo, CourseUserAssignment, CourseValues and
     * ContentCompletionValues.
     */
    public static class CourseInfo {
        public static String COURSE_ID = "CourseID";
        public static String COURSE_CODE = "CourseCode";
        public static String COURSE_TITLE = "CourseTitle";
        public static String COURSE_DESCRIPTION = "CourseDescription";
        public static String LANGUAGE = "Language";
        public static String COURSE_TYPE = "CourseType";
        public static String COURSE_IMAGE = "CourseImage";

    }

    public static class SectionInfo {
        public static String SECTION_ID = "SectionID";
        public static String COURSE_ID = "CourseID";
        public static String SECTION_NAME = "SectionName";
    }


    public static class ModuleInfo {
        public static String MODULE_ID = "ModuleID";
        public static String COURSE_ID = "CourseID";
        public static String SECTION_ID = "SectionID";
        public static String MODULE_TITLE = "ModuleTitle";
        public static String MODULE_DESCRIPTION = "ModuleDescription";
        public static String CONTENT_TYPE = "ContentType";
        public static String CONTENT_PATH = "ContentPath";
        public static String CONTENT_LOCAL_PATH = "ContentLocalPath";
        public static String CONTENT_SIZE = "ContentSize";

    }

    /**
     * ORG_ID is declared last, but CreateQuery places OrgID before UserPassword in the table.
     */
    public static class UserInfo {
        public static String USER_ID = "UserID";
        public static String USER_EMAIL = "UserEmail";
        public static String USER_NAME = "UserName";
        public static String USER_PASSWORD = "UserPassword";
        public static String ORG_ID = "OrgID";
    }

    public static class CourseUserAssignment {
        public static String LINK_ID = "LinkID";
        public static String USER_ID = "UserID";
        public static String COURSE_ID = "CourseID";
        public static String ORG_ID = "OrgID";
    }

    /**
     * CreateQuery makes ID an autoincrement key. VarName and VarValue hold one named value per
     * row, stored with a user, organisation, course and module.
     */
    public static class CourseValues {
        public static String ID = "ID";
        public static String USER_ID = "UserID";
        public static String ORG_ID = "OrgID";
        public static String COURSE_ID = "CourseID";
        public static String MODULE_ID = "ModuleID";
        public static String VAR_NAME = "VarName";
        public static String VAR_VALUE = "VarValue";
        public static String IS_SENT = "IsSent";
        public static String DATE_TIME = "DateTime";

    }

    public static class ContentCompletionValues {
        public static String ID = "ID";
        public static String USER_ID = "UserID";
        public static String ORG_ID = "OrgID";
        public static String COURSE_ID = "CourseID";
        public static String MODULE_ID = "ModuleID";
        public static String IS_SENT = "IsSent";
        public static String DATE_TIME = "DateTime";

    }


}
