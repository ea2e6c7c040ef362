/*
 * Exercises CRUDOperationsCourse against the Robolectric application's database by replaying two
 * write paths. recordDownload upserts a course, its section, a module and the user's assignment,
 * and setData upserts one SCORM variable per module and name. The first test checks three things:
 * repeated downloads collapse into one course with two modules, course lookups are scoped by user
 * and org, and deleting both modules also removes the course and section. The second checks that
 * the last write wins for a variable, that a name never set reads as an empty string, and that the
 * sent flag drives the sync.
 */
package com.zennenor.eshiksha.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.offline.models.CourseInfo;
import com.zennenor.eshiksha.offline.models.CourseUserAssignment;
import com.zennenor.eshiksha.offline.models.CourseValues;
import com.zennenor.eshiksha.offline.models.ModuleInfo;
import com.zennenor.eshiksha.offline.models.SectionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The offline course store: rows written as a module download writes them, SCORM values as the player keeps them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseStoreTest {

    /**
     * The count assertions rely on each test starting with an empty database, which Robolectric's
     * fresh application per test provides.
     */
    private final CRUDOperationsCourse store = new CRUDOperationsCourse(RuntimeEnvironment.getApplication());

    /** What DownloadFileFromApi records once a module's content is saved. */
    private void recordDownload(int moduleID, String moduleTitle) {
        CourseInfo course = new CourseInfo();
        course.setCourseID(42);
        course.setCourseCode("C42");
        course.setCourseTitle("Safety basics");
        // Each row is checked with its isXExist method and then updated or inserted, so repeating
        // a download updates instead of duplicating. Course 42 and section 7 are fixed, so every
        // call targets the same parents.
        if (store.isCourseExist(course.getCourseID())) {
            store.updateCourse(course);
        } else {
            store.insertCourse(course);
        }
        SectionInfo section = new SectionInfo(7, 42, "Week 1");
        if (store.isSectionExist(section.getSectionID())) {
            store.updateSection(section);
        } else {
            store.insertSection(section);
        }
        ModuleInfo module = new ModuleInfo();
        module.setModuleID(moduleID);
        module.setCourseID(42);
        module.setSectionID(7);
        module.setModuleTitle(moduleTitle);
        module.setContentLocalPath("/files/" + moduleID);
        if (store.isModuleExist(moduleID)) {
            store.updateModule(module);
        } else {
            store.insertModule(module);
        }
        CourseUserAssignment assignment = new CourseUserAssignment();
        assignment.setCourseID(42);
        assignment.setUserID("asha");
        assignment.setOrgID("ORG1");
        // The assignment is only inserted, never updated, so a second download for the same user
        // and course adds no row.
        if (!store.isCourseAssignmentExist(assignment)) {
            store.insertCourseAssignment(assignment);
        }
    }

    /** What CoursePlayerActivity's setData does with a value the SCORM content sets. */
    private void setData(int moduleID, String name, String value) {
        // Every write uses the same user, org, course and timestamp, so repeated calls for one
        // module and name differ only in the value.
        CourseValues courseValues = new CourseValues("asha", "ORG1", 42, moduleID, name, value, 0, "2024-01-01 10:00:00");
        if (store.isCourseValueExist(courseValues)) {
            store.updateCourseVar(courseValues);
        } else {
            store.insertCourseVar(courseValues);
        }
    }

    @Test
    public void downloadedModulesAreListedUnderTheUsersCourse() {
        recordDownload(101, "Intro");
        recordDownload(102, "Fire exits");
        // Re-recording module 101 with a new title takes the update path: the course still has two
        // modules and getModule returns the newer title.
        recordDownload(101, "Intro (new)");

        List<CourseInfo> courses = store.getUserWiseCourse("asha", "ORG1");
        assertEquals(1, courses.size());
        assertEquals("Safety basics", courses.get(0).getCourseTitle());
        // A user with no assignment row gets an empty list, not null.
        assertTrue(store.getUserWiseCourse("ravi", "ORG1").isEmpty());

        List<ModuleInfo> modules = store.getCourseWiseModule(42);
        assertEquals(2, modules.size());
        // getCourseWiseModule fills each module's section name from the section row, here the
        // single section 7.
        assertEquals("Week 1", modules.get(0).getSectionName());
        assertEquals("Intro (new)", store.getModule(101).getModuleTitle());

        // After both modules are deleted, the course and section rows are gone too; the test
        // checks the state only after the second delete.
        store.deleteModuleAndData(42, 101, 7);
        store.deleteModuleAndData(42, 102, 7);
        assertFalse(store.isCourseExist(42));
        assertFalse(store.isSectionExist(7));
    }

    @Test
    public void scormValuesAreReadBackOfflineAndSentOnce() {
        setData(101, "cmi.core.lesson_location", "page-3");
        // The second write for the same name replaces the first, so reads return page-5 and only
        // two rows are left to send.
        setData(101, "cmi.core.lesson_location", "page-5");
        setData(101, "cmi.core.lesson_status", "incomplete");

        assertEquals("page-5", store.getValueByVarName("asha", "ORG1", 42, 101, "cmi.core.lesson_location"));
        // A variable never written reads back as an empty string rather than null.
        assertEquals("", store.getValueByVarName("asha", "ORG1", 42, 101, "cmi.suspend_data"));

        // The sync on opening the player: unsent values per module, marked sent after the post.
        assertEquals(Collections.singletonList(101), store.getValuesDistinctModuleID("asha", "ORG1"));
        // Both unsent rows for module 101 come back; the replaced value is not kept as a separate
        // row.
        List<CourseValues> toSend = store.getValuesToSendByModuleID("asha", "ORG1", 101);
        assertEquals(2, toSend.size());
        for (CourseValues cv : toSend) {
            cv.setIsSent(1);
            // Writing the row back with the flag set marks it sent. Once both rows are marked, no
            // module has unsent values, yet the value stays readable offline.
            store.updateCourseVar(cv);
        }
        assertTrue(store.getValuesDistinctModuleID("asha", "ORG1").isEmpty());
        assertEquals("page-5", store.getValueByVarName("asha", "ORG1", 42, 101, "cmi.core.lesson_location"));
    }
}
