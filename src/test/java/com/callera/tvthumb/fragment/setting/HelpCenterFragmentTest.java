/*
 * Robolectric tests of the help centre. It shows four questions from the server; checking one and
 * submitting sends one report with that question's id. Submitting with nothing checked shows a
 * toast and makes no request. openWithQuestions waits until the questions are shown before either
 * test clicks.
 */
package com.callera.tvthumb.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.StandIn;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/**
 * Help centre: the questions come from the server and the checked ones are reported to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void checkedQuestionIsReportedToTheServer() {
        HelpCenterFragment page = openWithQuestions();
        RecyclerView grid = page.getView().findViewById(R.id.vGridView);
        // Child 1 is the second question, and its content id, 6002, is the one the report must
        // carry.
        grid.getChildAt(1).findViewById(R.id.checkbox).performClick();
        StandIn.click(page.getView().findViewById(R.id.btn_commit));

        StandIn.waitUntil("the thanks", () -> "提交成功，感谢您的反馈！".equals(StandIn.toast()));
        List<String> reports = StandInServer.feedbackReports();
        // Exactly one report, so checking one question sends one submission.
        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("\"contentId\":\"6002\""));
    }

    @Test
    public void nothingCheckedSendsNothing() {
        HelpCenterFragment page = openWithQuestions();
        StandIn.click(page.getView().findViewById(R.id.btn_commit));

        assertEquals("请选择反馈的问题", StandIn.toast());
        // The reports path got no request at all, so the check runs before any network call.
        assertEquals(0, StandInServer.requestCount("/api/v1/reports"));
    }

    private static HelpCenterFragment openWithQuestions() {
        HelpCenterFragment page = SettingPages.openFromSettings(R.id.item_setting_help);
        RecyclerView grid = page.getView().findViewById(R.id.vGridView);
        // The questions arrive later, so the test waits until all four are laid out before
        // touching the grid.
        StandIn.waitUntil("the questions", () -> grid.getChildCount() == 4);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.btn_commit).getVisibility());
        return page;
    }
}
