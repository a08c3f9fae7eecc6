/*
 * Robolectric tests of the messaging screens: sending a chat message, the inbox, system messages,
 * favourites, the user ranking lists, the followers list and the follows pager. Each test creates
 * fresh users through UsersJobsTest.user, which returns a phone at index 0 and an integer id at
 * index 1. It seeds backend state with direct API calls made as a given phone through as(...),
 * then opens the screen from the home page or its drawer. The test waits for the list text to show
 * the seeded data and checks the next started intent or the backend state. The static helpers find
 * lists, open drawer entries and read titles, and other test classes can reuse them.
 */
package com.dranorex.activity;

import static com.dranorex.AppTestSupport.followNext;
import static com.dranorex.AppTestSupport.waitFor;
import static com.dranorex.activity.UsersJobsTest.as;
import static com.dranorex.activity.UsersJobsTest.home;
import static com.dranorex.activity.UsersJobsTest.openUser;
import static com.dranorex.activity.UsersJobsTest.story;
import static com.dranorex.activity.UsersJobsTest.texts;
import static com.dranorex.activity.UsersJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranorex.AppTestSupport;
import com.dranorex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J44-J50: chat, inbox, system messages, favourites, user lists, my follows. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    @Before
    public void backend() {
        // Runs before every test, so each test talks to whatever backend AppTestSupport prepares.
        AppTestSupport.backend();
    }

    /** The first list view on the screen under root. */
    static ListView list(View root) {
        // Depth-first search in child index order. A ListView root is returned at once, so a list
        // nested inside another list is never reached. Returns null when the tree holds no
        // ListView.
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home screen with its drawer's user panel loaded. */
    static Activity homeLoaded(String phone) {
        Activity home = home(phone);
        // the drawer shows its login text until the user's info has arrived
        waitFor(() -> !((TextView) home.findViewById(R.id.home_left_name_text)).getText().toString().equals(home.getString(R.string.drawer_login)));
        return home;
    }

    static Activity fromDrawer(Activity home, int id) {
        // The click must start a new screen; followNext then hands back that screen so the test
        // can drive it.
        home.findViewById(id).performClick();
        return followNext(home);
    }

    static String title(Activity a) {
        // Reads the toolbar title text view, which the ranking lists use to tell their modes
        // apart.
        return ((TextView) a.findViewById(R.id.toolbar_normal_tv_title)).getText().toString();
    }

    private static String pagesText(ViewPager pager) {
        StringBuilder out = new StringBuilder();
        // Only pages the pager currently holds as children are read, so text on a page that has
        // not been created yet is missing from the result.
        for (int i = 0; i < pager.getChildCount(); i++) out.append(texts(list(pager.getChildAt(i))));
        return out.toString();
    }

    private static int chatCount(String phone, Object other) {
        // Asks the backend, as the user with this phone, for the chat with the other user and
        // counts the entries in the "data" array. The result counts messages on the server, not
        // rows shown on screen.
        return as(phone, "user/userchatlist", "touserinfoid", other.toString()).getAsJsonArray("data").size();
    }

    @Test
    public void j44_chatSendsAndShowsMessage() {
        // Two fresh users: a does the sending and b is the other party.
        Object[] a = user(), b = user();
        UserShowActivity page = openUser(home((String) a[0]), (Integer) b[1]);
        page.chatButton.performClick();
        UserMsgActivity chat = (UserMsgActivity) followNext(page);
        chat.inputEdit.setText("hello there");
        chat.findViewById(R.id.activity_view_chat_control_bar_send_button).performClick();
        waitFor(() -> texts(chat.listView).contains("hello there"));
        // Counting from b's side, with a's id, shows that the message reached the server and did
        // not just appear in a's local list.
        assertEquals(1, chatCount((String) b[0], a[1]));
    }

    @Test
    public void j44_blankMessageSendsNothing() {
        Object[] a = user(), b = user();
        Activity from = home((String) a[0]);
        // Opens the chat straight through startChat rather than through b's user page.
        UserMsgActivity.startChat(from, new Intent(), (Integer) b[1], "b");
        UserMsgActivity chat = (UserMsgActivity) followNext(from);
        chat.inputEdit.setText("   ");
        chat.findViewById(R.id.activity_view_chat_control_bar_send_button).performClick();
        // The blank input is left as it was rather than cleared, which shows the send did not go
        // ahead.
        assertEquals("   ", chat.inputEdit.getText().toString());
        AppTestSupport.waitFor(() -> true);
        // No message must exist on the server for this pair.
        assertEquals(0, chatCount((String) b[0], a[1]));
    }

    @Test
    public void j45_inboxListsConversationAndOpensChat() {
        Object[] a = user(), b = user();
        // b sends a message through the API before a opens the inbox, so the inbox has one
        // conversation to list.
        as((String) b[0], "user/usermsg", "touserinfoid", a[1].toString(), "msg", "ping from b");
        // The drawer entry is clicked only after the user panel has loaded for a.
        Activity inbox = fromDrawer(homeLoaded((String) a[0]), R.id.home_left_subject_layout);
        assertEquals(UserMsgListActivity.class, inbox.getClass());
        ListView lv = list(inbox.getWindow().getDecorView());
        waitFor(() -> texts(lv).contains("ping from b"));
        // Clicks list position 0 with no view and id 0. The seeded conversation is the only row.
        lv.performItemClick(null, 0, 0);
        Intent chat = Shadows.shadowOf(inbox).getNextStartedActivity();
        assertEquals(UserMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent must carry b's id under "userid"; -1 is the default when the extra is
        // absent.
        assertEquals(b[1], chat.getIntExtra("userid", -1));
    }

    @Test
    public void j46_systemMessageOpensWhatItsActionNames() {
        Object[] a = user(), b = user();
        // b follows a with type "0", which is expected to produce a system message for a.
        as((String) b[0], "user/follow", "followid", a[1].toString(), "type", "0");
        Activity msgs = fromDrawer(homeLoaded((String) a[0]), R.id.home_left_sysmsg_layout);
        ListView lv = list(msgs.getWindow().getDecorView());
        waitFor(() -> texts(lv).contains("关注了你"));
        // The row view built by the adapter is clicked directly, not through the list's item
        // click.
        lv.getAdapter().getView(0, null, lv).performClick();
        Intent next = Shadows.shadowOf(msgs).getNextStartedActivity();
        assertEquals(UserShowActivity.class.getName(), next.getComponent().getClassName());
        // The user page is opened with the follower's id under the extra key as it is spelled.
        assertEquals(b[1], next.getIntExtra("extra_user_infro_id", -1));
    }

    @Test
    public void j47_favouritesListAndOpenStory() {
        Object[] a = user(), b = user();
        // b publishes a story and a favourites it with type "0" before the favourites screen is
        // opened.
        int storyId = story((String) b[0], "fav story", 0).get("storyid").getAsInt();
        as((String) a[0], "story/favourite", "storyid", String.valueOf(storyId), "type", "0");
        Activity favs = fromDrawer(homeLoaded((String) a[0]), R.id.home_left_like_layout);
        ListView lv = list(favs.getWindow().getDecorView());
        // The row text the test waits for is "about " followed by the story title.
        waitFor(() -> texts(lv).contains("about fav story"));
        lv.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(favs).getNextStartedActivity();
        assertEquals(storyId, next.getIntExtra("extra_int_story_id", -1));
    }

    @Test
    public void j48_greatUsersFromHomeOpenAUserPage() {
        Object[] a = user(), b = user();
        // b publishes a story before the ranking list is opened, and b's row is then expected to
        // be listed.
        story((String) b[0], "great one", 0);
        Activity home = home((String) a[0]);
        home.findViewById(R.id.home_message).performClick();
        GrateUserListActivity great = (GrateUserListActivity) followNext(home);
        assertEquals("达人榜", title(great));
        // Each user row is expected to show the fixed prefix followed by the user's id.
        waitFor(() -> texts(great.listView).contains("用户" + b[1]));
        // The list can hold users left by other tests on the same backend, so b's position is
        // looked up by id. If b is missing, nothing is clicked and the next intent is null.
        for (int i = 0; i < great.adapter.getCount(); i++) {
            if (great.users.get(i).getUserinfoid() == (Integer) b[1]) great.listView.performItemClick(null, i, 0);
        }
        Intent next = Shadows.shadowOf(great).getNextStartedActivity();
        assertEquals(b[1], next.getIntExtra("extra_user_infro_id", -1));
    }

    @Test
    public void j48_newUserListHasItsOwnTitle() {
        Activity from = home((String) user()[0]);
        // The same list activity is opened through the navigator, and this time it must show the
        // other title.
        com.dranorex.util.IntentNavigator.openCommonUserList(from, new Intent());
        // c is registered after the list was requested but before the screen is built. The test
        // then expects c among the listed users.
        Object[] c = user();
        GrateUserListActivity list = (GrateUserListActivity) followNext(from);
        assertEquals("新人榜", title(list));
        waitFor(() -> texts(list.listView).contains("用户" + c[1]));
    }

    @Test
    public void j49_followersList() {
        Object[] a = user(), b = user();
        as((String) b[0], "user/follow", "followid", a[1].toString(), "type", "0");
        // Clicking this drawer count view must open the followers list, and b is a's only
        // follower.
        Activity users = fromDrawer(homeLoaded((String) a[0]), R.id.home_left_like_text_count);
        assertEquals(UserListActivity.class, users.getClass());
        ListView lv = list(users.getWindow().getDecorView());
        waitFor(() -> texts(lv).contains("用户" + b[1]));
    }

    @Test
    public void j50_myFollowsUsersAndPlacesUnderTheirTabs() {
        Object[] a = user(), b = user();
        // Publishing the story also yields the place it was filed under, so a can follow that
        // place.
        int placeId = story((String) b[0], "followed spot", 0).get("placeid").getAsInt();
        as((String) a[0], "user/follow", "followid", b[1].toString(), "type", "0");
        as((String) a[0], "place/follow", "placeid", String.valueOf(placeId), "type", "0");
        Activity follows = fromDrawer(homeLoaded((String) a[0]), R.id.home_left_fans_text_count);
        ViewPager pager = (ViewPager) follows.findViewById(R.id.view_toolbar_info_layout_pager);
        // Page 0 is the followed-people tab and page 1 is the followed-places tab.
        assertEquals("我关注的人", pager.getAdapter().getPageTitle(0));
        assertEquals("我关注的地点", pager.getAdapter().getPageTitle(1));
        // Both pages must show their entries. pagesText is rebuilt on every poll until b's row and
        // the place row both appear.
        waitFor(() -> pagesText(pager).contains("用户" + b[1]) && pagesText(pager).contains("place followed spot"));
    }
}
