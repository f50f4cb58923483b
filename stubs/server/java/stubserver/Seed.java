// Stand-in for the app's backend (not served; remote API service): the few users, photos, posts and
// gifts created when the server starts, so feeds are not empty. Pictures are PNGs generated here and
// served by the server itself. Seed accounts log in with phone 1380000000N and password 123456. No seed account
// holds gold or VIP time (what the app sells): those come only from orders a payment confirms.
package stubserver;

final class Seed {
    private Seed() {
    }

    static void run(Store s) {
        String[][] gifts = {{"玫瑰", "10"}, {"棒棒糖", "20"}, {"爱心", "52"}, {"香水", "99"}, {"钻戒", "199"}, {"跑车", "520"}, {"城堡", "1314"}, {"火箭", "2000"}};
        for (int i = 0; i < gifts.length; i++) {
            Store.Gift g = new Store.Gift();
            g.id = i + 1;
            g.name = gifts[i][0];
            g.price = Integer.parseInt(gifts[i][1]);
            g.photo = s.store("seed/gift-" + g.id + ".png", Oss.png(96, 96, 0xff4080 + i * 0x1000, 0xffe0f0), "image/png", "gift", 0).url;
            s.gifts.add(g);
        }
        // nickname, sex, birthday, city, longitude, latitude, signature, tags, job
        Object[][] people = {
                {"小雨", 2, "1998-04-12", "上海", 121.4737, 31.2304, "喜欢旅行和摄影", "旅行,摄影,美食", "设计师"},
                {"晴天", 2, "1996-09-03", "上海", 121.5000, 31.2400, "周末一起看展吗", "看展,咖啡", "教师"},
                {"安然", 2, "2000-01-20", "杭州", 120.1551, 30.2741, "慢慢来", "音乐,读书", "学生"},
                {"糖糖", 2, "1997-06-30", "北京", 116.4074, 39.9042, "爱笑的女孩运气不会太差", "健身,电影", "运营"},
                {"阿杰", 1, "1993-11-08", "上海", 121.4800, 31.2200, "认真生活", "篮球,电影", "工程师"},
                {"子墨", 1, "1995-02-14", "上海", 121.4600, 31.2100, "会做饭的程序员", "美食,编程", "程序员"},
                {"远山", 1, "1990-07-21", "杭州", 120.1600, 30.2800, "户外爱好者", "徒步,露营", "医生"},
                {"北辰", 1, "1999-12-01", "北京", 116.4100, 39.9100, "一起打游戏", "游戏,音乐", "销售"}};
        for (int i = 0; i < people.length; i++) {
            Object[] p = people[i];
            Store.User u = s.newUser();
            u.phone = "1380000000" + (i + 1);
            u.password = "123456";
            u.nickName = (String) p[0];
            u.sex = (Integer) p[1];
            u.birthday = (String) p[2];
            u.userCity = (String) p[3];
            u.lastCity = (String) p[3];
            u.lng = (Double) p[4];
            u.lat = (Double) p[5];
            u.signature = (String) p[6];
            u.displayTag = (String) p[7];
            u.job = (String) p[8];
            u.height = u.sex == 1 ? "178" : "165";
            u.weight = u.sex == 1 ? "68" : "48";
            u.emotionState = "单身";
            u.education = "本科";
            u.income = "10-20万";
            u.wxNum = "wx_seed_" + (i + 1);
            u.messageFlag = 1;
            u.authType = i % 2 == 0 ? 2 : 0;
            u.authentication = i % 2 == 0;
            u.realNameStatus = u.authentication ? "pass" : "unknown";
            int c1 = u.sex == 2 ? 0xff7aa2 : 0x4a90e2, c2 = u.sex == 2 ? 0xffe3ec : 0xdcebfa;
            u.avatar = s.store("seed/avatar-" + u.id + ".png", Oss.png(200, 200, c1 + i * 0x0808, c2), "image/png", "avatar", u.id).url;
            if (i % 4 == 1) u.lastActive = Store.now() - 86400000L;
            for (int k = 0; k < 2; k++) {
                Store.AlbumItem a = new Store.AlbumItem();
                a.id = s.id();
                a.userId = u.id;
                a.type = 1;
                a.url = s.store("seed/photo-" + u.id + "-" + k + ".png", Oss.png(300, 400, c1 + k * 0x101010, c2), "image/png", "albumPhoto", u.id).url;
                s.album.add(a);
            }
            Store.Post post = new Store.Post();
            post.id = s.id();
            post.userId = u.id;
            post.text = u.signature;
            post.city = u.lastCity;
            post.lng = u.lng;
            post.lat = u.lat;
            post.createdAt = Store.now() - (people.length - i) * 3600000L;
            if (i % 2 == 0) {
                String url = s.store("seed/post-" + post.id + ".png", Oss.png(400, 300, c2, c1), "image/png", "postPhoto", u.id).url;
                post.media.add(Req.m("photo", url, "photoThumbnail", url, "cover", url, "accessoryType", 1));
                post.firstPhotoSize = 400 / 300.0;
            }
            s.posts.add(post);
        }
        // a little history between seed users: a like and a visit (greetings and gifts cost gold, which no seed account holds)
        Store.User man = s.byPhone("13800000005"), woman = s.byPhone("13800000001");
        s.posts.get(0).likes.put(man.id, Store.now());
        Store.Visit v = new Store.Visit();
        v.viewer = man.id;
        v.viewed = woman.id;
        v.time = Store.now();
        s.visits.add(v);
        s.notice(woman.id, "check", man.nickName, man.avatar, man.id);
    }
}
