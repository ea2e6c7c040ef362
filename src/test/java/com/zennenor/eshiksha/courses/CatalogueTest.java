/*
 * Robolectric tests that walk the course catalogue to a course list, using the stub server's
 * seeded categories and courses. Each test chains screens with the shared helpers from Screens. A
 * tap on one screen starts an intent, next takes that intent, and open builds the following screen
 * from it, so the order tap, next, open is what links one screen to the next. The flows covered
 * are the categorization grid with its inline subcategory list, the standalone subcategory dialog,
 * a category with no subcategories, and the dashboard's learn tab, which starts a separate
 * subcategory screen.
 */
package com.zennenor.eshiksha.courses;

import static com.zennenor.eshiksha.courses.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.SubCategoryDialog;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityCategorization;
import com.zennenor.eshiksha.view.ActivitySubCategorization;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.UjjivanDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Browsing the catalogue: category, then subcategory, to the courses of it (from the dashboard's explore card and the learn tab). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Before
    public void setUp() throws Exception {
        // Runs the shared sign-in step before every test. The stub server it returns is not kept,
        // because these tests only read seeded data and never change it.
        signedIn();
    }

    @Test
    public void categoryThenSubcategoryListsItsCourses() throws Exception {
        ActivityCategorization categories = open(ActivityCategorization.class, intent(ActivityCategorization.class));
        RecyclerView grid = categories.findViewById(R.id.recyclerCategories);
        // Titles are compared as an ordered list, so the expected order must match the order of
        // the grid's adapter.
        assertEquals(Arrays.asList("Compliance", "Sales", "Leadership", "Technology"), titles(grid, R.id.textTitle));

        tap(row(grid, R.id.textTitle, "Sales"));
        // The subcategory list is looked up on the same categorization screen rather than on a new
        // activity. Its leading "All" entry comes before the two Sales subcategories.
        RecyclerView subcategories = categories.findViewById(R.id.recycleSubCategory);
        assertEquals(Arrays.asList("All", "Insurance products", "Customer service"), titles(subcategories, R.id.subcategoryName));
        tap(row(subcategories, R.id.subcategoryName, "Insurance products"));

        // The subcategory tap's started intent is checked to target AllCoursesActivity and is then
        // used to open it, so the extras on that intent decide which courses the list shows.
        Intent courses = next(categories);
        assertEquals(AllCoursesActivity.class.getName(), screenOf(courses));
        AllCoursesActivity list = open(AllCoursesActivity.class, courses);
        assertEquals(Arrays.asList("Product bundling", "Underwriting fundamentals", "Advanced underwriting",
                "Health insurance products", "Term life insurance explained"), titles(list.findViewById(R.id.recyclerCourses)));
    }

    @Test
    public void subcategoryDialogListsTheCategorysSubcategories() throws Exception {
        ActivityCategorization categories = open(ActivityCategorization.class, intent(ActivityCategorization.class));
        // The dialog is built directly for a category model with id 2 and name Sales, instead of
        // being reached through a tap.
        SubCategoryDialog dialog = new SubCategoryDialog(categories, new ModelCourseCategory(2, null, "Sales", ""));
        dialog.show();
        // Settling after show lets the work the dialog started finish before its list is read.
        TestServer.settle();
        // Unlike the screen's inline list, the dialog lists only the real subcategories, with no
        // "All" entry.
        assertEquals(Arrays.asList("Insurance products", "Customer service"),
                titles(dialog.findViewById(R.id.recycleSubCategory), R.id.subcategoryName));
    }

    @Test
    public void categoryWithoutSubcategoriesOpensItsCourses() throws Exception {
        ActivityCategorization categories = open(ActivityCategorization.class, intent(ActivityCategorization.class));
        // A tap on Technology goes straight to its courses; the test expects no subcategory step
        // to appear first.
        tap(row(categories.findViewById(R.id.recyclerCategories), R.id.textTitle, "Technology"));

        Intent courses = next(categories);
        // The "Fromcategory" extra set to true is how a course list opened directly from a
        // category is marked.
        assertTrue(courses.getBooleanExtra("Fromcategory", false));
        AllCoursesActivity list = open(AllCoursesActivity.class, courses);
        assertEquals(Arrays.asList("Using the mobile app", "Cyber security awareness", "Email and calendar tips", "Spreadsheet basics"),
                titles(list.findViewById(R.id.recyclerCourses)));
    }

    @Test
    public void learnTabLeadsThroughSubcategoriesToCourses() throws Exception {
        // The dashboard is opened as after an online login, with "isOnlineLogin" set to true.
        UjjivanDashboardActivity shell = open(UjjivanDashboardActivity.class, intent(UjjivanDashboardActivity.class, "isOnlineLogin", true));
        // The learn tab shows the category grid inside the shell, so the grid is looked up on the
        // shell itself.
        tap(shell.findViewById(R.id.img_learn));
        tap(row(shell.findViewById(R.id.recyclerCategories), R.id.textTitle, "Compliance"));

        // From the learn tab, a category tap starts a separate ActivitySubCategorization, which is
        // opened from the shell's started intent.
        ActivitySubCategorization subcategories = open(ActivitySubCategorization.class, next(shell));
        tap(row(subcategories.findViewById(R.id.recycleSubCategory), R.id.subcategoryName, "Anti-money laundering"));
        AllCoursesActivity list = open(AllCoursesActivity.class, next(subcategories));
        assertEquals(Arrays.asList("Customer due diligence", "Spotting suspicious transactions", "Anti-money laundering essentials"),
                titles(list.findViewById(R.id.recyclerCourses)));
    }
}
