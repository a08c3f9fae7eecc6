// Part of the stand-in for the app's own backend service (see StubBackend): the records it keeps
// in memory. Counters such as like, follower or story counts are derived from these when asked.
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {
    private Model() {
    }

    /** An installation of the app, known by the appuserid that common/load hands out. */
    static final class Device {
        String appuserid;
        final Map<String, String> info = new HashMap<>();
    }

    static final class User {
        int id;
        String phone = "";
        String pwd = "";          // the password hash exactly as the app sent it
        String uid = "";          // social account id
        int uidtype = -1;         // 1 QQ, 2 WeChat, 3 Weibo
        String sid;               // the latest session
        String nickname = "";
        int sex;
        String label = "";
        String head = "";         // relative media path or absolute URL
        String cover = "";
        String status = "";       // signature / mood text
        String verified = "";
        long created;
        final Set<Integer> following = new LinkedHashSet<>();
        final Set<Integer> blacklist = new LinkedHashSet<>();
        final Set<Integer> followedPlaces = new LinkedHashSet<>();
        final Set<Integer> arrived = new LinkedHashSet<>();
    }

    static final class Place {
        int id;
        String name = "";
        String desc = "";
        double lat;
        double lng;
        String image = "";
        int owner = -1;
        long created;
    }

    static final class Story {
        int id;
        int userId;
        int placeId;
        int subjectId;
        String title = "";
        String desc = "";
        String labels = "";
        String image = "";
        String audio = "";
        String audioLength = "0";
        double lat;
        double lng;
        long created;
        int plays;
        int shares;
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> favs = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        int id;
        int storyId;
        int userId;
        String content = "";
        long created;
    }

    static final class Subject {
        int id;
        int hostId;
        int storyId;
        int groupId;
        int pv;
        String name = "";
        String desc = "";
        long created;
    }

    /** A system message: msgtype 0 text, 1 from a user, 2 image; action and args as IndexAction. */
    static final class SysMsg {
        int id;
        int toId;
        int fromId = -1;
        int type;
        int action;
        String args = "";
        String content = "";
        String image = "";
        long created;
        boolean read;
    }

    static final class ChatMsg {
        int id;
        int fromId;
        int toId;
        String msg = "";
        long created;
        boolean read;
    }

    static final class Event {
        int id;
        String name = "";
        String desc = "";
        String label = "";
        String placename = "";
        double lat;
        double lng;
    }
}
