package com.zennenor.eshiksha.orgtools;

import static com.zennenor.eshiksha.orgtools.OrgSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.testsupport.TestServer;
import com.zennenor.eshiksha.view.ActivityProcessEval;
import com.zennenor.eshiksha.view.ActivityProcessEvalQuestions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process audit: its header and stores from the server; a store, date and supervisor start the questions. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        signIn(null);
    }

    @Test
    public void auditStartsForTheChosenStore() throws Exception {
        ActivityProcessEval audit = open(ActivityProcessEval.class);
        assertEquals("Store process audit", ((TextView) audit.findViewById(R.id.eval_title)).getText().toString());
        Spinner stores = audit.findViewById(R.id.selectStoreSpinner);
        until(() -> stores.getAdapter() != null);
        assertEquals(2, stores.getAdapter().getCount());
        stores.setSelection(1);
        until(() -> Integer.valueOf(502).equals(stores.getTag()));
        ((EditText) audit.findViewById(R.id.button_select_date)).setText("Dec 14, 2026");
        ((EditText) audit.findViewById(R.id.supervisorName)).setText("mgr2001");
        audit.findViewById(R.id.buttonStartEval).performClick();
        Intent questions = nextScreen(audit);
        assertEquals(ActivityProcessEvalQuestions.class.getName(), questions.getComponent().getClassName());
        assertEquals(502, questions.getIntExtra("branchId", 0));
        assertEquals("Audit team", questions.getStringExtra("autherName"));
        assertEquals("mgr2001", questions.getStringExtra("supervisorname"));
        assertEquals("Process Audit", questions.getStringExtra("auditType"));
    }
}
