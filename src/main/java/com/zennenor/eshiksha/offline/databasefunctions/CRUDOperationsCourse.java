/*
 * Keeps an offline copy of courses, their sections and modules, user-to-course assignments,
 * per-module tracked variables and content-completion records in a local SQLite database reached
 * through a DatabaseHandler. Each public method gets the readable or writable database, runs one
 * query, insert, update or delete, and maps cursor rows onto model objects. Every method swallows
 * its exceptions, so a failure shows up as an empty or partial list, null, false, an empty string
 * or no change. The exist checks match on the same key columns as the matching update methods, so
 * they can be used to choose between insert and update. Queries filtering IS_SENT = 0 pick out
 * rows whose sent flag has not been set by an update.
 */
package com.zennenor.eshiksha.offline.databasefunctions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zennenor.eshiksha.model.ModelOfflineData;
import com.zennenor.eshiksha.offline.models.CourseContentCompletionValues;
import com.zennenor.eshiksha.offline.models.CourseInfo;
import com.zennenor.eshiksha.offline.models.CourseUserAssignment;
import com.zennenor.eshiksha.offline.models.CourseValues;
import com.zennenor.eshiksha.offline.models.ModuleInfo;
import com.zennenor.eshiksha.offline.models.SectionInfo;
import com.zennenor.eshiksha.offline.staticvalues.TableConst;

import java.util.ArrayList;
import java.util.List;

/**
 * All methods share one DatabaseHandler and ask it for a database on every call rather than
 * keeping an SQLiteDatabase in a field.
 */
public class CRUDOperationsCourse {
    /**
     * Created once in the constructor and used by both database getters below; every method
     * depends on it.
     */
    private DatabaseHandler mDatabase;

    /**
     * Only builds the handler; no database is opened until the first method asks for one.
     */
    public CRUDOperationsCourse(Context context) {
        mDatabase = new DatabaseHandler(context);
    }

    /**
     * Used by the lookup methods; the handler decides whether an actual read-only connection is
     * returned.
     */
    private SQLiteDatabase getReadableDatabase() {
        return mDatabase.getReadableDatabase();
    }

    /**
     * Used by every insert, update and delete method.
     */
    private SQLiteDatabase getWritableDatabase() {
        return mDatabase.getWritableDatabase();
    }

    /**
     * Column list shared by getCourse and getUserWiseCourse, so both fill the same seven
     * CourseInfo fields.
     */
    String[] CourseInfo_projection = {
            TableConst.CourseInfo.COURSE_ID,
            TableConst.CourseInfo.COURSE_CODE,
            TableConst.CourseInfo.COURSE_TITLE,
            TableConst.CourseInfo.LANGUAGE,
            TableConst.CourseInfo.COURSE_TYPE,
            TableConst.CourseInfo.COURSE_DESCRIPTION,
            TableConst.CourseInfo.COURSE_IMAGE
    };

    /**
     * Column list used by getSection; it includes COURSE_ID, which is why the joined module query
     * must qualify its own COURSE_ID.
     */
    String[] SectionInfo_projection = {
            TableConst.SectionInfo.COURSE_ID,
            TableConst.SectionInfo.SECTION_ID,
            TableConst.SectionInfo.SECTION_NAME
    };

    /**
     * Column list used by getModule; getCourseWiseModule builds its own projection because it
     * reads from a join.
     */
    String[] ModuleInfo_projection = {
            TableConst.ModuleInfo.MODULE_ID,
            TableConst.ModuleInfo.COURSE_ID,
            TableConst.ModuleInfo.SECTION_ID,
            TableConst.ModuleInfo.MODULE_TITLE,
            TableConst.ModuleInfo.MODULE_DESCRIPTION,
            TableConst.ModuleInfo.CONTENT_TYPE,
            TableConst.ModuleInfo.CONTENT_PATH,
            TableConst.ModuleInfo.CONTENT_SIZE,
            TableConst.ModuleInfo.CONTENT_LOCAL_PATH
    };

    /**
     * Column list reused by getScormDataFromDb, getValuesToSendByModuleID and
     * getContentCompletionToSendByModuleID.
     */
    String[] CourseValues_projection = {
            TableConst.CourseValues.ID,
            TableConst.CourseValues.USER_ID,
            TableConst.CourseValues.ORG_ID,
            TableConst.CourseValues.COURSE_ID,
            TableConst.CourseValues.MODULE_ID,
            TableConst.CourseValues.VAR_NAME,
            TableConst.CourseValues.VAR_VALUE,
            TableConst.CourseValues.IS_SENT,
            TableConst.CourseValues.DATE_TIME
    };

    /**
     * Empties only the course info table; sections, modules, assignments, values and completion
     * records are left in place.
     */
    public void deleteAll() {
        try {
            SQLiteDatabase db = getWritableDatabase();

            // The single delete runs inside a transaction, which is only committed by the
            // setTransactionSuccessful call that follows.
            db.beginTransaction();
            // A null where clause and null arguments make the delete remove every row of the
            // table.
            db.delete(TableConst.COURSE_INFO, null, null);

            // Marks the transaction for commit; endTransaction then writes the delete, and without
            // this mark it would be rolled back.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Deletes one module and then works upward: the section is removed if it has no modules left,
     * then the course if it has none left. For example, if module 7 was the last module in section
     * 3 of course 10 but course 10 still has a module in section 4, the rows for module 7 and
     * section 3 go while course 10 stays. The steps run as separate statements with no shared
     * transaction.
     */
    public void deleteModuleAndData(long courseID, int moduleID, int sectionID) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            // Compiled with a placeholder so the module ID is bound rather than concatenated into
            // the SQL.
            SQLiteStatement statementDeleteModule = db.compileStatement("DELETE FROM "
                    + TableConst.MODULE_INFO + " WHERE " + TableConst.ModuleInfo.MODULE_ID + " = ?");
            // The ID is bound as text; SQLite applies the column's affinity when comparing, so a
            // numeric column still matches.
            statementDeleteModule.bindString(1, String.valueOf(moduleID));
            // executeUpdateDelete runs the DELETE and returns the number of rows removed, which is
            // not used here.
            statementDeleteModule.executeUpdateDelete();

            // Remove the section once it has no modules left
            if (sectionID != 0) {
                // The count runs after the module delete, so the removed module is no longer
                // counted; counting first would leave a section with one module never reaching
                // zero.
                SQLiteStatement statementGetModuleIDBySectionID = db.compileStatement("SELECT COUNT("
                        + TableConst.ModuleInfo.MODULE_ID + ") FROM " + TableConst.MODULE_INFO + " WHERE "
                        + TableConst.ModuleInfo.SECTION_ID + " = ?");
                statementGetModuleIDBySectionID.bindString(1, String.valueOf(sectionID));
                // simpleQueryForLong reads the single COUNT value, which is zero when no module
                // row refers to this section.
                int ChkModuleCountBySectionID = (int) statementGetModuleIDBySectionID.simpleQueryForLong();
                // A zero count means the section is now empty, so its row can be removed.
                if (ChkModuleCountBySectionID == 0) {
                    SQLiteStatement statementDeleteSection = db.compileStatement("DELETE FROM "
                            + TableConst.SECTION_INFO + " WHERE " + TableConst.SectionInfo.SECTION_ID + " = ?");
                    statementDeleteSection.bindString(1, String.valueOf(sectionID));
                    statementDeleteSection.executeUpdateDelete();
                }
            }

            // Remove the course once it has no modules left
            SQLiteStatement statementGetModuleIDByCourseID = db.compileStatement("SELECT COUNT("
                    + TableConst.ModuleInfo.MODULE_ID + ") FROM " + TableConst.MODULE_INFO + " WHERE "
                    + TableConst.ModuleInfo.COURSE_ID + " = ?");
            // The course check runs whether or not a section ID was given, so a sectionID of 0
            // skips only the section step.
            statementGetModuleIDByCourseID.bindString(1, String.valueOf(courseID));
            // This count spans every section of the course, so the course row is removed only when
            // no module of any section remains.
            int ChkModuleCountByCourseID = (int) statementGetModuleIDByCourseID.simpleQueryForLong();
            // Any remaining module keeps the course row.
            if (ChkModuleCountByCourseID == 0) {
                SQLiteStatement statementDeleteCourse = db.compileStatement("DELETE FROM "
                        + TableConst.COURSE_INFO + " WHERE " + TableConst.CourseInfo.COURSE_ID + " = ?");
                statementDeleteCourse.bindString(1, String.valueOf(courseID));
                statementDeleteCourse.executeUpdateDelete();
            }
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Returns one CourseUserAssignment per assignment row for the given user and organisation; the
     * link and course IDs come from the row while userID and orgID are passed back from the
     * arguments.
     */
    public List<CourseUserAssignment> getAssignedCourses(String userID, String orgID) {
        List<CourseUserAssignment> list = new ArrayList<>();
        // The database is fetched outside the try, so a failure to open it is not caught here and
        // reaches the caller.
        SQLiteDatabase db = getReadableDatabase();
        try {
            String[] projection = {
                    TableConst.CourseUserAssignment.LINK_ID,
                    TableConst.CourseUserAssignment.COURSE_ID
            };
            String selection =
                    TableConst.CourseUserAssignment.USER_ID + " = ? AND " +
                            TableConst.CourseUserAssignment.ORG_ID + " = ?";
            String[] selectionArgs = {userID, orgID};
            // No grouping, having or ordering is given, so rows come back in whatever order SQLite
            // produces.
            Cursor cursor = db.query(TableConst.COURSE_USER_ASSIGNMENT, projection, selection, selectionArgs, null, null, null);
            // moveToFirst is false on an empty result, so the loop is skipped and an empty list is
            // returned.
            if (cursor.moveToFirst()) {
                do {
                    int LinkID = cursor.getInt(cursor.getColumnIndex(TableConst.CourseUserAssignment.LINK_ID));
                    int CourseID = cursor.getInt(cursor.getColumnIndex(TableConst.CourseUserAssignment.COURSE_ID));
                    // Argument order is link ID, user ID, course ID, organisation ID.
                    list.add(new CourseUserAssignment(LinkID, userID, CourseID, orgID));
                } while (cursor.moveToNext());
            }
            // Reached only if no exception occurs while reading rows.
            cursor.close();
        } catch (Exception ce) {

        } finally {
        }
        // After an exception the list holds whatever rows were added before it.
        return list;
    }

    /**
     * Returns the completion records for one user, organisation, module and course whose sent flag
     * is still 0. Each result carries ID, user, organisation, course, module, sent flag and
     * date-time; variable name and value are not set.
     */
    public List<CourseValues> getContentCompletionToSendByModuleID(String UserID, String OrgID, int CourseID, int ModuleID) {
        List<CourseValues> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            // The sent filter is written as a literal 0 while the other four conditions use
            // placeholders.
            String sSelection = TableConst.ContentCompletionValues.USER_ID + " = ?"
                    + " AND " + TableConst.ContentCompletionValues.ORG_ID + " = ?"
                    + " AND " + TableConst.ContentCompletionValues.IS_SENT + " = 0"
                    + " AND " + TableConst.ContentCompletionValues.MODULE_ID + " = ?"
                    + " AND " + TableConst.ContentCompletionValues.COURSE_ID + " = ?";
            // The arguments follow the placeholder order of the selection: user, organisation,
            // module, then course.
            String[] sSelectionArgs = {UserID, OrgID, String.valueOf(ModuleID), String.valueOf(CourseID)};

            // No rows leaves the list empty; the mapping below reads columns by name through
            // getColumnIndex.
            Cursor cursorCourse = db.query(TableConst.CONTENT_COMPLETION_VALUES, CourseValues_projection, sSelection, sSelectionArgs, null, null, null);
            if (cursorCourse.moveToFirst()) {
                do {
                    // A new object per row, so every list entry is independent of the others.
                    CourseValues objCourseValues = new CourseValues();
                    objCourseValues.setID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.ID)));
                    objCourseValues.setUserID(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.USER_ID)));
                    objCourseValues.setOrgID(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.ORG_ID)));
                    objCourseValues.setCourseID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.COURSE_ID)));
                    objCourseValues.setModuleID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.MODULE_ID)));
                    objCourseValues.setIsSent(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.IS_SENT)));
                    objCourseValues.setDateTime(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.DATE_TIME)));
                    list.add(objCourseValues);
                } while (cursorCourse.moveToNext());
            }
            cursorCourse.close();
        } catch (Exception ce) {

        } finally {
        }
        return list;
    }

    /**
     * Looks up a single course by ID and returns null when no row matches or the query fails; if
     * several rows matched, only the first would be used.
     */
    public CourseInfo getCourse(long CourseID) {
        CourseInfo objCourseInfo = null;
        try {
            // Inside the try, so unlike most lookups here a failure to open the database also ends
            // in a null result.
            SQLiteDatabase db = getReadableDatabase();
            String sSelection = TableConst.CourseInfo.COURSE_ID + " = ?";
            String[] sSelectionArgs = {String.valueOf(CourseID)};
            // Uses the shared CourseInfo column list, so all seven course fields are available to
            // the mapping below.
            Cursor cursor = db.query(TableConst.COURSE_INFO, CourseInfo_projection, sSelection, sSelectionArgs, null, null, null);

            // The object is created only when a row exists, which is what makes the null return
            // mean not found.
            if (cursor.moveToFirst()) {
                objCourseInfo = new CourseInfo();
                objCourseInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_ID)));
                objCourseInfo.setCourseCode(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_CODE)));
                objCourseInfo.setCourseTitle(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TITLE)));
                objCourseInfo.setLanguage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.LANGUAGE)));
                objCourseInfo.setCourseType(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TYPE)));
                objCourseInfo.setCourseDescription(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_DESCRIPTION)));
                objCourseInfo.setCourseImage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_IMAGE)));
            }
        } catch (Exception ce) {

        } finally {
        }
        return objCourseInfo;
    }

    /**
     * Lists every module of a course together with the name of its section. A LEFT JOIN keeps
     * modules whose section ID has no section row; for such a module the section name column is
     * NULL and is mapped as null.
     */
    public List<ModuleInfo> getCourseWiseModule(long CourseID) {
        List<ModuleInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            // The aliases MF and SI let the selection and projection say which table a column
            // comes from.
            String sTableMerge =
                    TableConst.MODULE_INFO + " MF" + " LEFT JOIN " +
                            TableConst.SECTION_INFO + " SI" +
                            " ON " + "SI." + TableConst.SectionInfo.SECTION_ID + " = " + "MF." + TableConst.ModuleInfo.SECTION_ID;
            // Qualified with MF because the section table also has a COURSE_ID column, which would
            // make a bare name ambiguous.
            String sSelection = "MF." + TableConst.ModuleInfo.COURSE_ID + " = ?";
            String[] sSelectionArgs = {String.valueOf(CourseID)};
            // The columns are qualified too, and the section name the loop reads comes from SI.
            String[] sProjection = {"MF.*", "SI." + TableConst.SectionInfo.SECTION_NAME};
            // Ordering is not specified, so modules come back in the order SQLite chooses.
            Cursor cursor = db.query(sTableMerge, sProjection, sSelection, sSelectionArgs, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    ModuleInfo objModuleInfo = new ModuleInfo();
                    // MF.* yields plain column names, and SI contributes only the section name, so
                    // the unqualified lookups by column name each find exactly one column.
                    objModuleInfo.setModuleID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_ID)));
                    objModuleInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.COURSE_ID)));
                    objModuleInfo.setSectionID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.SECTION_ID)));
                    objModuleInfo.setModuleTitle(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_TITLE)));
                    objModuleInfo.setModuleDescription(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_DESCRIPTION)));
                    objModuleInfo.setContentType(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_TYPE)));
                    objModuleInfo.setContentPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_PATH)));
                    // Content size is read as a float, matching the float setter on ModuleInfo.
                    objModuleInfo.setContentSize(cursor.getFloat(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_SIZE)));
                    objModuleInfo.setContentLocalPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_LOCAL_PATH)));
                    // For a module without a matching section row this yields null.
                    objModuleInfo.setSectionName(cursor.getString(cursor.getColumnIndex(TableConst.SectionInfo.SECTION_NAME)));
                    list.add(objModuleInfo);
                } while (cursor.moveToNext());
            }
            // Closed only on the normal path; an exception during mapping skips it and returns the
            // modules added so far.
            cursor.close();
        } catch (Exception ce) {

        } finally {
        }
        return list;
    }

    /**
     * Fetches one module by ID without its section name and returns null when none matches or the
     * query fails.
     */
    public ModuleInfo getModule(int ModuleID) {
        ModuleInfo objModuleInfo = null;
        SQLiteDatabase db = getReadableDatabase();
        try {
            String sSelection = TableConst.ModuleInfo.MODULE_ID + " = ?";
            String[] sSelectionArgs = {String.valueOf(ModuleID)};
            // Uses the shared module column list, which has no section name column.
            Cursor cursor = db.query(TableConst.MODULE_INFO, ModuleInfo_projection, sSelection, sSelectionArgs, null, null, null);
            // Only the first matching row is mapped.
            if (cursor.moveToFirst()) {
                objModuleInfo = new ModuleInfo();
                objModuleInfo.setModuleID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_ID)));
                objModuleInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.COURSE_ID)));
                objModuleInfo.setSectionID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.SECTION_ID)));
                objModuleInfo.setModuleTitle(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_TITLE)));
                objModuleInfo.setModuleDescription(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_DESCRIPTION)));
                objModuleInfo.setContentType(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_TYPE)));
                objModuleInfo.setContentPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_PATH)));
                objModuleInfo.setContentSize(cursor.getFloat(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_SIZE)));
                objModuleInfo.setContentLocalPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_LOCAL_PATH)));
            }
        } catch (Exception ce) {

        } finally {
        }
        return objModuleInfo;
    }

    /**
     * Reads every row of the course values table with no user, organisation, module or sent-flag
     * filter, so rows for all users, sent and unsent, are returned.
     */
    public List<CourseValues> getScormDataFromDb() {
        List<CourseValues> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            // All selection, grouping and ordering arguments are null, so the query is a plain
            // full-table read.
            Cursor cursorCourse = db.query(TableConst.COURSE_VALUES, CourseValues_projection, null, null, null, null, null);
            if (cursorCourse.moveToFirst()) {
                do {
                    CourseValues objCourseValues = new CourseValues();
                    objCourseValues.setID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.ID)));
                    objCourseValues.setUserID(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.USER_ID)));
                    objCourseValues.setOrgID(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.ORG_ID)));
                    objCourseValues.setCourseID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.COURSE_ID)));
                    objCourseValues.setModuleID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.MODULE_ID)));
                    objCourseValues.setIsSent(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.IS_SENT)));
                    objCourseValues.setDateTime(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.ContentCompletionValues.DATE_TIME)));
                    list.add(objCourseValues);
                } while (cursorCourse.moveToNext());
            }
            cursorCourse.close();
        } catch (Exception ce) {

        } finally {
        }
        return list;
    }

    /**
     * Looks up one section by ID and returns its course ID, section ID and name, or null when none
     * matches or the query fails.
     */
    public SectionInfo getSection(int SectionID) {
        SectionInfo objSectionInfo = null;
        SQLiteDatabase db = getReadableDatabase();
        try {
            String sSelection = TableConst.SectionInfo.SECTION_ID + " = ?";
            String[] sSelectionArgs = {String.valueOf(SectionID)};
            Cursor cursor = db.query(TableConst.SECTION_INFO, SectionInfo_projection, sSelection, sSelectionArgs, null, null, null);

            // A null result means no section row has this ID.
            if (cursor.moveToFirst()) {
                objSectionInfo = new SectionInfo();
                objSectionInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.SectionInfo.COURSE_ID)));
                objSectionInfo.setSectionID(cursor.getInt(cursor.getColumnIndex(TableConst.SectionInfo.SECTION_ID)));
                objSectionInfo.setSectionName(cursor.getString(cursor.getColumnIndex(TableConst.SectionInfo.SECTION_NAME)));
            }
        } catch (Exception ce) {

        } finally {
        }
        return objSectionInfo;
    }

    /**
     * Returns the courses assigned to a user in an organisation by filtering the course table with
     * a subquery on the assignment table.
     */
    public List<CourseInfo> getUserWiseCourse(String userID, String orgID) {
        List<CourseInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            // Because the query walks course rows and tests membership with IN, a course assigned
            // more than once still appears only once.
            String sSelection =
                    TableConst.CourseInfo.COURSE_ID + " IN (" +
                            "SELECT " + TableConst.CourseInfo.COURSE_ID +
                            " FROM " + TableConst.COURSE_USER_ASSIGNMENT +
                            " WHERE " + TableConst.UserInfo.USER_ID + " = ?" +
                            " AND " + TableConst.UserInfo.ORG_ID + " = ?)";
            // The two arguments fill the placeholders inside the subquery, user first and
            // organisation second.
            String[] sSelectionArgs = {userID, orgID};
            Cursor cursor = db.query(TableConst.COURSE_INFO, CourseInfo_projection, sSelection, sSelectionArgs, null, null, null);
            // An empty result, or a user with no assignments, leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    CourseInfo objCourseInfo = new CourseInfo();
                    objCourseInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_ID)));
                    objCourseInfo.setCourseCode(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_CODE)));
                    objCourseInfo.setCourseTitle(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TITLE)));
                    objCourseInfo.setLanguage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.LANGUAGE)));
                    objCourseInfo.setCourseType(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TYPE)));
                    objCourseInfo.setCourseDescription(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_DESCRIPTION)));
                    objCourseInfo.setCourseImage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_IMAGE)));
                    list.add(objCourseInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception ce) {

        } finally {
        }
        return list;
    }

    /**
     * Returns the stored value of one tracked variable for a user, organisation, course and
     * module, or an empty string when no row matches or the query fails.
     */
    public String getValueByVarName(String userID, String orgID, int courseID, int moduleID, String varName) {
        // The empty string is the result whenever the lookup finds nothing, so callers cannot tell
        // a missing variable from one stored as empty.
        String varValue = "";
        SQLiteDatabase db = getReadableDatabase();
        try {
            String[] projection = {
                    TableConst.CourseValues.VAR_VALUE
            };
            String sSelection =
                    TableConst.CourseValues.USER_ID + " = ? AND " +
                            TableConst.CourseValues.ORG_ID + " = ? AND " +
                            TableConst.CourseValues.VAR_NAME + " = ? AND " +
                            TableConst.CourseValues.MODULE_ID + " = ? AND " +
                            TableConst.CourseValues.COURSE_ID + " = ?";
            // The arguments follow the placeholder order: user, organisation, variable name,
            // module, then course.
            String[] sSelectionArgs = {userID, orgID, varName, String.valueOf(moduleID), String.valueOf(courseID)};
            Cursor cursor = db.query(TableConst.COURSE_VALUES, projection, sSelection, sSelectionArgs, null, null, null);
            // Only the first matching row is read; a NULL stored value would come back as null
            // rather than the empty default.
            if (cursor.moveToFirst()) {
                varValue = cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.VAR_VALUE));
            }
            cursor.close();
        } catch (Exception ce) {

        } finally {
        }
        return varValue;
    }

    /**
     * Returns each distinct module and course pair that still has unsent values for the user and
     * organisation. For example, rows for module 5 course 2, module 5 course 2 again, and module 6
     * course 2 give two entries.
     */
    public List<ModelOfflineData> getValuesDistinctCourseIdModuleID(String userID, String orgID) {
        List<ModelOfflineData> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            String[] projection = {
                    TableConst.CourseValues.MODULE_ID,
                    TableConst.CourseValues.COURSE_ID
            };
            String sSelection =
                    TableConst.CourseValues.USER_ID + " = ? AND " +
                            TableConst.CourseValues.ORG_ID + " = ? AND " +
                            TableConst.CourseValues.IS_SENT + " = 0";
            String[] sSelectionArgs = {userID, orgID};
            // The leading true makes this a SELECT DISTINCT over the two projected columns, which
            // is what collapses repeated pairs.
            Cursor cursor = db.query(true, TableConst.COURSE_VALUES, projection, sSelection, sSelectionArgs, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    int moduleID = cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.MODULE_ID));
                    int courseID = cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.COURSE_ID));
                    // Each pair is wrapped in its own ModelOfflineData with only the module and
                    // course IDs set.
                    ModelOfflineData objectModuleOfflineData = new ModelOfflineData();
                    objectModuleOfflineData.setModuleId(moduleID);
                    objectModuleOfflineData.setCourseId(courseID);
                    list.add(objectModuleOfflineData);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ce) {

        } finally {
        }
        return list;
    }

    /**
     * Returns the distinct module IDs that still have unsent values for the user and organisation;
     * the same module ID under two courses is listed once.
     */
    public List<Integer> getValuesDistinctModuleID(String userID, String orgID) {
        List<Integer> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            String[] projection = {
                    TableConst.CourseValues.MODULE_ID
            };
            String sSelection =
                    TableConst.CourseValues.USER_ID + " = ? AND " +
                            TableConst.CourseValues.ORG_ID + " = ? AND " +
                            TableConst.CourseValues.IS_SENT + " = 0";
            String[] sSelectionArgs = {userID, orgID};
            // DISTINCT applies to the module ID alone because it is the only projected column.
            Cursor cursor = db.query(true, TableConst.COURSE_VALUES, projection, sSelection, sSelectionArgs, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    int TmpModuleID = cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.MODULE_ID));
                    list.add(TmpModuleID);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ce) {

        } finally {
        }
        return list;
    }

    /**
     * Returns all unsent values for one module of a user and organisation, across every course,
     * with variable name and value filled in.
     */
    public List<CourseValues> getValuesToSendByModuleID(String UserID, String OrgID, int ModuleID) {
        List<CourseValues> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            String sSelection =
                    TableConst.CourseValues.USER_ID + " = ?" + " AND " +
                            TableConst.CourseValues.ORG_ID + " = ?" + " AND " +
                            TableConst.CourseValues.IS_SENT + " = 0 AND " +
                            TableConst.CourseValues.MODULE_ID + " = ?";
            // The arguments follow the placeholder order: user, organisation, then module.
            String[] sSelectionArgs = {UserID, OrgID, String.valueOf(ModuleID)};
            Cursor cursorCourse = db.query(TableConst.COURSE_VALUES, CourseValues_projection, sSelection, sSelectionArgs, null, null, null);
            if (cursorCourse.moveToFirst()) {
                do {
                    CourseValues objCourseValues = new CourseValues();
                    objCourseValues.setID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.CourseValues.ID)));
                    objCourseValues.setUserID(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.CourseValues.USER_ID)));
                    objCourseValues.setOrgID(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.CourseValues.ORG_ID)));
                    objCourseValues.setCourseID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.CourseValues.COURSE_ID)));
                    objCourseValues.setModuleID(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.CourseValues.MODULE_ID)));
                    // Unlike the other two CourseValues readers, this one also sets the variable
                    // name and value.
                    objCourseValues.setVarName(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.CourseValues.VAR_NAME)));
                    objCourseValues.setVarValue(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.CourseValues.VAR_VALUE)));
                    objCourseValues.setIsSent(cursorCourse.getInt(cursorCourse.getColumnIndex(TableConst.CourseValues.IS_SENT)));
                    objCourseValues.setDateTime(cursorCourse.getString(cursorCourse.getColumnIndex(TableConst.CourseValues.DATE_TIME)));
                    list.add(objCourseValues);
                } while (cursorCourse.moveToNext());
            }
            cursorCourse.close();
        } catch (Exception ce) {

        } finally {
        }
        return list;
    }

    /**
     * Adds a completion record without checking for an existing one; isContentCompletionExist and
     * updateContentCompletion cover the existing case.
     */
    public void insertContentCompletion(CourseContentCompletionValues objCourseValues) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // No ID is put, so the ID column is left for the database to fill.
            ContentValues values = new ContentValues();
            values.put(TableConst.ContentCompletionValues.USER_ID, objCourseValues.getUserID());
            values.put(TableConst.ContentCompletionValues.ORG_ID, objCourseValues.getOrgID());
            values.put(TableConst.ContentCompletionValues.MODULE_ID, objCourseValues.getModuleID());
            values.put(TableConst.ContentCompletionValues.COURSE_ID, objCourseValues.getCourseID());
            values.put(TableConst.ContentCompletionValues.IS_SENT, objCourseValues.getIsSent());
            values.put(TableConst.ContentCompletionValues.DATE_TIME, objCourseValues.getDateTime());
            // SQLiteDatabase.insert reports a failed insert by returning -1 instead of throwing,
            // and that result is not checked.
            db.insert(TableConst.CONTENT_COMPLETION_VALUES, null, values);
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Inserts a course row including its own course ID, so the ID given by the caller is the key
     * later queries use.
     */
    public void insertCourse(CourseInfo objCourseInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(TableConst.CourseInfo.COURSE_ID, objCourseInfo.getCourseID());
            values.put(TableConst.CourseInfo.COURSE_CODE, objCourseInfo.getCourseCode());
            values.put(TableConst.CourseInfo.COURSE_TITLE, objCourseInfo.getCourseTitle());
            values.put(TableConst.CourseInfo.LANGUAGE, objCourseInfo.getLanguage());
            values.put(TableConst.CourseInfo.COURSE_TYPE, objCourseInfo.getCourseType());
            values.put(TableConst.CourseInfo.COURSE_DESCRIPTION, objCourseInfo.getCourseDescription());
            values.put(TableConst.CourseInfo.COURSE_IMAGE, objCourseInfo.getCourseImage());
            // The return value of insert is ignored, so an insert that fails leaves no trace for
            // the caller.
            db.insert(TableConst.COURSE_INFO, null, values);
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Stores a user-to-course link; the link ID is not put, so the database supplies it.
     */
    public void insertCourseAssignment(CourseUserAssignment objCourseUserAssignment) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(TableConst.CourseUserAssignment.USER_ID, objCourseUserAssignment.getUserID());
            values.put(TableConst.CourseUserAssignment.COURSE_ID, objCourseUserAssignment.getCourseID());
            values.put(TableConst.CourseUserAssignment.ORG_ID, objCourseUserAssignment.getOrgID());
            db.insert(TableConst.COURSE_USER_ASSIGNMENT, null, values);
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Adds one tracked variable row for a user, organisation, course and module; it does not check
     * for an existing row with the same variable name.
     */
    public void insertCourseVar(CourseValues objCourseValues) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(TableConst.CourseValues.USER_ID, objCourseValues.getUserID());
            values.put(TableConst.CourseValues.ORG_ID, objCourseValues.getOrgID());
            values.put(TableConst.CourseValues.MODULE_ID, objCourseValues.getModuleID());
            values.put(TableConst.CourseValues.COURSE_ID, objCourseValues.getCourseID());
            values.put(TableConst.CourseValues.VAR_NAME, objCourseValues.getVarName());
            values.put(TableConst.CourseValues.VAR_VALUE, objCourseValues.getVarValue());
            values.put(TableConst.CourseValues.IS_SENT, objCourseValues.getIsSent());
            values.put(TableConst.CourseValues.DATE_TIME, objCourseValues.getDateTime());
            // Whether duplicates are possible depends on the table definition, since nothing here
            // prevents them.
            db.insert(TableConst.COURSE_VALUES, null, values);
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Inserts a module using the module ID supplied by the caller, the same ID deleteModuleAndData
     * and getModule match on.
     */
    public void insertModule(ModuleInfo objModuleInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(TableConst.ModuleInfo.MODULE_ID, objModuleInfo.getModuleID());
            values.put(TableConst.ModuleInfo.COURSE_ID, objModuleInfo.getCourseID());
            values.put(TableConst.ModuleInfo.SECTION_ID, objModuleInfo.getSectionID());
            values.put(TableConst.ModuleInfo.MODULE_TITLE, objModuleInfo.getModuleTitle());
            values.put(TableConst.ModuleInfo.MODULE_DESCRIPTION, objModuleInfo.getModuleDescription());
            values.put(TableConst.ModuleInfo.CONTENT_TYPE, objModuleInfo.getContentType());
            values.put(TableConst.ModuleInfo.CONTENT_PATH, objModuleInfo.getContentPath());
            values.put(TableConst.ModuleInfo.CONTENT_SIZE, objModuleInfo.getContentSize());
            values.put(TableConst.ModuleInfo.CONTENT_LOCAL_PATH, objModuleInfo.getContentLocalPath());
            db.insert(TableConst.MODULE_INFO, null, values);
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Inserts a section with its course ID, section ID and name; the section ID is the key used by
     * the section lookups and deletes.
     */
    public void insertSection(SectionInfo objSectionInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(TableConst.SectionInfo.COURSE_ID, objSectionInfo.getCourseID());
            values.put(TableConst.SectionInfo.SECTION_ID, objSectionInfo.getSectionID());
            values.put(TableConst.SectionInfo.SECTION_NAME, objSectionInfo.getSectionName());
            db.insert(TableConst.SECTION_INFO, null, values);
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Tells whether a completion record exists for the user, organisation, course and module.
     * simpleQueryForLong returns the first column of the first row, here the record ID, and throws
     * when no row matches; the catch then leaves the result false.
     */
    public boolean isContentCompletionExist(CourseContentCompletionValues objCourseValues) {
        boolean bCheck = false;
        // Fetched outside the try, so a failure to open the database propagates to the caller.
        SQLiteDatabase db = getReadableDatabase();
        try {
            SQLiteStatement statement = db.compileStatement("SELECT " + TableConst.ContentCompletionValues.ID
                    + " FROM " + TableConst.CONTENT_COMPLETION_VALUES + " WHERE "
                    + TableConst.ContentCompletionValues.USER_ID + " = ?"
                    + " AND " + TableConst.ContentCompletionValues.ORG_ID + " = ?"
                    + " AND " + TableConst.ContentCompletionValues.COURSE_ID + " = ?"
                    + " AND " + TableConst.ContentCompletionValues.MODULE_ID + " = ?");
            // bindString rejects a null argument with an exception, which the catch turns into a
            // false result.
            statement.bindString(1, objCourseValues.getUserID());
            statement.bindString(2, objCourseValues.getOrgID());
            statement.bindLong(3, objCourseValues.getCourseID());
            statement.bindLong(4, objCourseValues.getModuleID());
            // Holds the matched record's ID rather than a row count, because the query selects the
            // ID column.
            int ChkCountCourseValue = (int) statement.simpleQueryForLong();
            statement.close();
            // True when a row was found and its ID is above zero.
            if (ChkCountCourseValue > 0) {
                bCheck = true;
            } else {
                bCheck = false;
            }
        } catch (Exception ce) {

        } finally {
        }
        return bCheck;
    }

    /**
     * Tells whether the user is already linked to the course in the organisation, reading back the
     * link ID of the first match; no match throws and ends as false.
     */
    public boolean isCourseAssignmentExist(CourseUserAssignment objCourseUserAssignment) {
        boolean bCheck = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteStatement statementCourse = db.compileStatement("SELECT " + TableConst.CourseUserAssignment.LINK_ID
                    + " FROM " + TableConst.COURSE_USER_ASSIGNMENT + " WHERE "
                    + TableConst.CourseUserAssignment.COURSE_ID + " = ? AND "
                    + TableConst.CourseUserAssignment.USER_ID + " = ? AND "
                    + TableConst.CourseUserAssignment.ORG_ID + " = ?");
            // Bind positions follow the placeholder order: course first, then user, then
            // organisation.
            statementCourse.bindLong(1, objCourseUserAssignment.getCourseID());
            statementCourse.bindString(2, objCourseUserAssignment.getUserID());
            statementCourse.bindString(3, objCourseUserAssignment.getOrgID());
            // The value read is the link ID, so the test below checks that it is above zero.
            int ChkCount = (int) statementCourse.simpleQueryForLong();
            statementCourse.close();
            if (ChkCount > 0) {
                bCheck = true;
            } else {
                bCheck = false;
            }
        } catch (Exception ce) {

        } finally {
        }
        return bCheck;
    }

    /**
     * Tells whether a course row with this ID exists by counting cursor rows, so the answer does
     * not depend on the stored ID value.
     */
    public boolean isCourseExist(long courseID) {
        boolean bCheck = false;
        SQLiteDatabase db = getReadableDatabase();
        try {
            String[] projection = {
                    TableConst.CourseInfo.COURSE_ID
            };
            String sSelection = TableConst.CourseInfo.COURSE_ID + " = ?";
            String[] sSelectionArgs = {
                    String.valueOf(courseID)
            };
            Cursor cursor = db.query(TableConst.COURSE_INFO, projection, sSelection, sSelectionArgs, null, null, null);
            // getCount gives the number of matching rows, which is zero when the course is absent.
            int ChkCount = cursor.getCount();
            cursor.close();
            if (ChkCount > 0) {
                bCheck = true;
            } else {
                bCheck = false;
            }
        } catch (Exception ce) {

        } finally {
        }
        return bCheck;
    }

    /**
     * Tells whether a tracked variable row exists for the same five-column key that
     * updateCourseVar uses to match rows.
     */
    public boolean isCourseValueExist(CourseValues objCourseValues) {
        boolean bCheck = false;
        SQLiteDatabase db = getReadableDatabase();
        try {
            SQLiteStatement statement = db.compileStatement("SELECT " + TableConst.CourseValues.ID
                    + " FROM " + TableConst.COURSE_VALUES + " WHERE "
                    + TableConst.CourseValues.USER_ID + " = ? AND " +
                    TableConst.CourseValues.ORG_ID + " = ? AND " +
                    TableConst.CourseValues.COURSE_ID + " = ? AND " +
                    TableConst.CourseValues.MODULE_ID + " = ? AND " +
                    TableConst.CourseValues.VAR_NAME + " = ?");
            // The bind positions follow the placeholder order of the query: user, organisation,
            // course, module, variable name.
            statement.bindString(1, objCourseValues.getUserID());
            statement.bindString(2, objCourseValues.getOrgID());
            statement.bindLong(3, objCourseValues.getCourseID());
            statement.bindLong(4, objCourseValues.getModuleID());
            statement.bindString(5, objCourseValues.getVarName());
            // Holds the first match's ID, as the query selects the ID column; no match throws and
            // leaves the result false.
            long lCountCourse = statement.simpleQueryForLong();
            statement.close();
            bCheck = (lCountCourse > 0);
        } catch (Exception ce) {

        } finally {
        }
        return bCheck;
    }

    /**
     * Tells whether a module row exists; the value compared with zero is the module ID read back,
     * so a stored module 0 yields false.
     */
    public boolean isModuleExist(int ModuleID) {
        boolean bCheck = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteStatement statementModule = db.compileStatement("SELECT " + TableConst.ModuleInfo.MODULE_ID
                    + " FROM " + TableConst.MODULE_INFO + " WHERE "
                    + TableConst.ModuleInfo.MODULE_ID + " = ?");
            // Bound as a long to match the integer key; no matching row makes simpleQueryForLong
            // throw, which ends as false.
            statementModule.bindLong(1, ModuleID);
            int ModuleCount = (int) statementModule.simpleQueryForLong();
            statementModule.close();
            if (ModuleCount > 0) {
                bCheck = true;
            } else {
                bCheck = false;
            }
        } catch (Exception ce) {

        } finally {
        }
        return bCheck;
    }

    /**
     * Tells whether a section row exists; as with modules, the value tested is the section ID read
     * back, so only IDs above zero report true.
     */
    public boolean isSectionExist(int SectionID) {
        boolean bCheck = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteStatement statementSection = db.compileStatement("SELECT " + TableConst.SectionInfo.SECTION_ID
                    + " FROM " + TableConst.SECTION_INFO + " WHERE "
                    + TableConst.SectionInfo.SECTION_ID + " = ?");
            // No matching row makes simpleQueryForLong throw, and the catch leaves the result
            // false.
            statementSection.bindLong(1, SectionID);
            int SectionCount = (int) statementSection.simpleQueryForLong();
            statementSection.close();
            if (SectionCount > 0) {
                bCheck = true;
            } else {
                bCheck = false;
            }
        } catch (Exception ce) {

        } finally {
        }
        return bCheck;
    }

    /**
     * Updates only the sent flag and date-time of completion records matching user, organisation,
     * course and module, the same key that isContentCompletionExist checks.
     */
    public void updateContentCompletion(CourseContentCompletionValues objCourseValues) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(TableConst.ContentCompletionValues.IS_SENT, objCourseValues.getIsSent());
            values.put(TableConst.ContentCompletionValues.DATE_TIME, objCourseValues.getDateTime());
            // If no row matches, update changes nothing and returns 0, which is not checked.
            db.update(TableConst.CONTENT_COMPLETION_VALUES, values,
                    TableConst.ContentCompletionValues.USER_ID + "=? AND "
                            + TableConst.ContentCompletionValues.ORG_ID + "=? AND "
                            + TableConst.ContentCompletionValues.COURSE_ID + "=? AND "
                            + TableConst.ContentCompletionValues.MODULE_ID + "=? ",
                    new String[]{objCourseValues.getUserID(),
                            objCourseValues.getOrgID(),
                            String.valueOf(objCourseValues.getCourseID()),
                            String.valueOf(objCourseValues.getModuleID())});
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Rewrites every course field except the ID, which is used only to pick the row.
     */
    public void updateCourse(CourseInfo objCourseInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // The update runs inside a transaction that is committed only once
            // setTransactionSuccessful has been called.
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(TableConst.CourseInfo.COURSE_CODE, objCourseInfo.getCourseCode());
            values.put(TableConst.CourseInfo.COURSE_TITLE, objCourseInfo.getCourseTitle());
            values.put(TableConst.CourseInfo.LANGUAGE, objCourseInfo.getLanguage());
            values.put(TableConst.CourseInfo.COURSE_TYPE, objCourseInfo.getCourseType());
            values.put(TableConst.CourseInfo.COURSE_DESCRIPTION, objCourseInfo.getCourseDescription());
            values.put(TableConst.CourseInfo.COURSE_IMAGE, objCourseInfo.getCourseImage());
            // Zero matching rows is not an error; nothing is changed.
            db.update(TableConst.COURSE_INFO, values,
                    TableConst.CourseInfo.COURSE_ID + " = ?",
                    new String[]{String.valueOf(objCourseInfo.getCourseID())});
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Updates value, sent flag and date-time of every row matching the five-column key of user,
     * organisation, course, module and variable name.
     */
    public void updateCourseVar(CourseValues objCourseValues) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(TableConst.CourseValues.VAR_VALUE, objCourseValues.getVarValue());
            values.put(TableConst.CourseValues.IS_SENT, objCourseValues.getIsSent());
            values.put(TableConst.CourseValues.DATE_TIME, objCourseValues.getDateTime());

            // The argument array follows the placeholder order, with the variable name last.
            db.update(TableConst.COURSE_VALUES, values,
                    TableConst.CourseValues.USER_ID + "=? AND " +
                            TableConst.CourseValues.ORG_ID + "=? AND " +
                            TableConst.CourseValues.COURSE_ID + "=? AND " +
                            TableConst.CourseValues.MODULE_ID + "=? AND " +
                            TableConst.CourseValues.VAR_NAME + "=? ",
                    new String[]{objCourseValues.getUserID(),
                            objCourseValues.getOrgID(),
                            String.valueOf(objCourseValues.getCourseID()),
                            String.valueOf(objCourseValues.getModuleID()),
                            objCourseValues.getVarName()});
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Rewrites a module's fields by module ID, including its course and section IDs, so a module
     * can be moved; emptied sections or courses are not removed here.
     */
    public void updateModule(ModuleInfo objModuleInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(TableConst.ModuleInfo.COURSE_ID, objModuleInfo.getCourseID());
            values.put(TableConst.ModuleInfo.SECTION_ID, objModuleInfo.getSectionID());
            values.put(TableConst.ModuleInfo.MODULE_TITLE, objModuleInfo.getModuleTitle());
            values.put(TableConst.ModuleInfo.MODULE_DESCRIPTION, objModuleInfo.getModuleDescription());
            values.put(TableConst.ModuleInfo.CONTENT_TYPE, objModuleInfo.getContentType());
            values.put(TableConst.ModuleInfo.CONTENT_PATH, objModuleInfo.getContentPath());
            values.put(TableConst.ModuleInfo.CONTENT_SIZE, objModuleInfo.getContentSize());
            values.put(TableConst.ModuleInfo.CONTENT_LOCAL_PATH, objModuleInfo.getContentLocalPath());
            db.update(TableConst.MODULE_INFO, values,
                    TableConst.ModuleInfo.MODULE_ID + " = ?",
                    new String[]{String.valueOf(objModuleInfo.getModuleID())});
        } catch (Exception ce) {

        } finally {
        }
    }

    /**
     * Changes a section's course ID and name; the section ID itself is only used to find the row.
     */
    public void updateSection(SectionInfo objSectionInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(TableConst.SectionInfo.COURSE_ID, objSectionInfo.getCourseID());
            values.put(TableConst.SectionInfo.SECTION_NAME, objSectionInfo.getSectionName());
            db.update(TableConst.SECTION_INFO, values,
                    TableConst.SectionInfo.SECTION_ID + " = ?",
                    new String[]{String.valueOf(objSectionInfo.getSectionID())});
        } catch (Exception ce) {

        } finally {
        }
    }
}
