/*
 * Covers subject lists and a subject's detail, reached through the login screen. Other users'
 * subjects and stories are made straight on the backend with UsersJobsTest's helpers. Each test
 * builds the server state first, opens a screen by intent, waits for its data, and checks the rows
 * through texts(), which reads every text view an adapter would draw. Publishing a story with a
 * subjectid is what makes a user take part in that subject.
 */
package com.dranorex.activity;

import static com.dranorex.AppTestSupport.followNext;
import static com.dranorex.AppTestSupport.waitFor;
import static com.dranorex.activity.UsersJobsTest.as;
import static com.dranorex.activity.UsersJobsTest.home;
import static com.dranorex.activity.UsersJobsTest.story;
import static com.dranorex.activity.UsersJobsTest.texts;
import static com.dranorex.activity.UsersJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;
import com.dranorex.util.IntentNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J51-J53: my subjects, the subject square, a subject's detail and joining it. */
@RunWith(RobolectricTestRunner.class)
public class SubjectsJobsTest {
    @Before
    public void backend() {
        AppTestSupport.backend();
    }

    private static int subject(String phone, String name, int storyId) {
        // Creates the subject as the given user and returns the new subjectid; storyId is sent to
        // the server as given.
        return as(phone, "subject/new", "name", name, "desc", "about " + name, "storyid", String.valueOf(storyId))
                .get("subjectid").getAsInt();
    }

    @Test
    public void j51_mySubjectsPublishedAndJoined() {
        Object[] a = user(), b = user();
        // Each user's id goes into the subject names, so the text checks match only this user's
        // subjects.
        subject((String) a[0], "mine " + a[1], 0);
        int theirs = subject((String) b[0], "theirs " + b[1], 0);
        // Publishing into b's subject is how a takes part in it, so it must appear under the join
        // tab and not among a's own subjects.
        story((String) a[0], "joined story", theirs);
        Activity home = home((String) a[0]);
        home.startActivity(new Intent(home, SubjectMeActivity.class));
        SubjectMeActivity me = (SubjectMeActivity) followNext(home);
        waitFor(() -> me.placeholderView.getVisibility() == View.GONE);
        ListView lv = (ListView) me.findViewById(R.id.list_subject);
        // Subject names are shown wrapped in '#'.
        assertTrue(texts(lv).contains("#mine " + a[1] + "#"));
        assertFalse(texts(lv).contains("#theirs "));
        me.joinTab.performClick();
        assertTrue(texts(lv).contains("#theirs " + b[1] + "#"));
        // A click on the row at position 1 must open that subject's detail, carrying its id.
        lv.performItemClick(null, 1, 0);
        Intent next = Shadows.shadowOf(me).getNextStartedActivity();
        assertEquals(theirs, next.getIntExtra("extra_int_subject_id", -1));
    }

    @Test
    public void j52_subjectSquareHotAndNewest() {
        Object[] a = user();
        int older = subject((String) a[0], "older " + a[1], 0);
        Activity home = home((String) a[0]);
        // The square is given the subject's id as a string.
        IntentNavigator.openSubjectSquare(home, new Intent(), 17, String.valueOf(older), "square");
        SubjectSquareActivity square = (SubjectSquareActivity) followNext(home);
        ListView lv = (ListView) square.findViewById(R.id.activity_subject_square_list);
        // The first tab lists the subject once loaded; the newest tab must then list it too and
        // set tabIndex to 1.
        waitFor(() -> texts(lv).contains("#older " + a[1] + "#"));
        square.newestTab.performClick();
        assertEquals(1, square.tabIndex);
        assertTrue(texts(lv).contains("#older " + a[1] + "#"));
        lv.performItemClick(null, 1, 0);
        assertEquals(older, Shadows.shadowOf(square).getNextStartedActivity().getIntExtra("extra_int_subject_id", -1));
    }

    @Test
    public void j53_subjectDetailAndJoiningByPublishing() {
        Object[] a = user(), b = user();
        // b publishes a lead story, builds the subject around it, then adds an entry, so the
        // detail has a host, a description and one row to show.
        int lead = story((String) b[0], "lead story", 0).get("storyid").getAsInt();
        int id = subject((String) b[0], "walks " + b[1], lead);
        story((String) b[0], "first entry", id);
        Activity home = home((String) a[0]);
        IntentNavigator.openSubjectDetail(home, new Intent(), 17, id, "walks");
        SubjectDetailActivity detail = (SubjectDetailActivity) followNext(home);
        waitFor(() -> detail.subjectDetail != null);
        // Both name fields show the default nickname: 用户 followed by the user's id.
        assertEquals("用户" + b[1], detail.hostNameText.getText().toString());
        assertEquals("用户" + b[1], detail.authorNameText.getText().toString());
        assertEquals("about walks " + b[1], detail.descText.getText().toString());
        assertFalse(detail.storyDateText.getText().toString().isEmpty());
        assertTrue(texts(detail.listView).contains("first entry"));

        // Join posts nothing itself: it opens ChoiceSiteActivity for a result, carrying the
        // subject id.
        detail.findViewById(R.id.joinButton).performClick();
        ShadowActivity.IntentForResult choice = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ChoiceSiteActivity.class.getName(), choice.intent.getComponent().getClassName());
        assertEquals(id, choice.intent.getIntExtra("action_subject_id", -1));
        // The story a would publish through that screen is made directly, then RESULT_OK is handed
        // back so the detail reloads and shows it.
        story((String) a[0], "my entry", id);
        Shadows.shadowOf(detail).receiveResult(choice.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(detail.listView).contains("my entry"));
        // The row at position 1 must open a story detail with a positive id.
        detail.listView.performItemClick(null, 1, 0);
        assertTrue(Shadows.shadowOf(detail).getNextStartedActivity().getIntExtra("extra_int_story_id", -1) > 0);
    }

    @Test
    public void j53_unknownSubjectShowsServerMessage() {
        Activity home = home((String) user()[0]);
        // An id the backend has no subject for; the toast carries the server's message.
        IntentNavigator.openSubjectDetail(home, new Intent(), 17, 999999, "none");
        followNext(home);
        waitFor(() -> "话题不存在".equals(ShadowToast.getTextOfLatestToast()));
        // started without a subject, the screen only closes: it builds and asks for nothing
        SubjectDetailActivity none = Robolectric.buildActivity(SubjectDetailActivity.class).create().get();
        assertTrue(none.isFinishing());
        assertNull(none.findViewById(R.id.list_view));
    }
}
