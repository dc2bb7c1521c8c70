package backend;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The accounts, seeded from users.json. */
public final class Users {

    public static final class User {
        public String _id, mobile, password, nickname, utk, nutk;
        public boolean hasRecharge, giftClaimed;
    }

    private final List<User> all = new CopyOnWriteArrayList<>();

    Users(List<User> seed) {
        all.addAll(seed);
    }

    public User byMobile(String mobile) {
        for (User u : all) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User byId(String id) {
        for (User u : all) if (u._id.equals(id)) return u;
        return null;
    }

    public User byToken(String utk) {
        if (utk == null) return null;
        for (User u : all) if (utk.equals(u.utk)) return u;
        return null;
    }

    public User byNutk(String nutk) {
        if (nutk == null) return null;
        for (User u : all) if (nutk.equals(u.nutk)) return u;
        return null;
    }

    public synchronized void issueTokens(User u) {
        u.utk = UUID.randomUUID().toString().replace("-", "");
        u.nutk = UUID.randomUUID().toString().replace("-", "");
    }
}
