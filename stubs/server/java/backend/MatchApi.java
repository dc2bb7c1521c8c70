package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Match scores and favourites. matches.json gives each match's day relative to today (dated when the server
 * starts); favourites are kept per user in memory. Categories: 1 all, 2 竞彩 (jc), 3 北单 (bd). Status:
 * 1 all, 2 live, 3 finished, 4 not started.
 */
final class MatchApi {

    static final class Match {
        int id, day, status;
        String type, time, league, homeTeam, guestTeam, score;
        boolean jc, bd;
        transient LocalDate date;
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    static void register(BackendServer s) {
        LocalDate today = LocalDate.now();
        List<Match> matches = BackendServer.seed("matches.json", new TypeToken<List<Match>>() {}.getType());
        Map<Integer, Match> byId = new LinkedHashMap<>();
        for (Match m : matches) {
            m.date = today.plusDays(m.day);
            byId.put(m.id, m);
        }
        Map<String, Set<Integer>> favourites = new ConcurrentHashMap<>();

        s.on("GET", "/match/list", ex -> {
            String type = ex.query("type");
            LocalDate start = LocalDate.parse(ex.query("start"), DAY);
            LocalDate end = LocalDate.parse(ex.query("end"), DAY);
            int category = intParam(ex, "category", 1);
            int status = intParam(ex, "status", 1);
            Users.User user = ex.user();
            Set<Integer> mine = user == null || !user._id.equals(ex.query("userId")) ? Set.of() : favouritesOf(favourites, user);
            List<Match> found = matches.stream()
                    .filter(m -> m.type.equals(type) && !m.date.isBefore(start) && m.date.isBefore(end))
                    .filter(m -> category == 1 || (category == 2 && m.jc) || (category == 3 && m.bd))
                    .filter(m -> status == 1 || m.status == status)
                    .collect(Collectors.toList());
            return Reply.json(page(found, ex, mine));
        });

        s.on("GET", "/match/collect/list", ex -> {
            Users.User user = signedIn(ex, ex.query("userId"));
            if (user == null) return notLoggedIn();
            LocalDate from = today.minusDays(intParam(ex, "days", 100));
            List<Match> found = favouritesOf(favourites, user).stream().map(byId::get)
                    .filter(m -> m.type.equals(ex.query("type")) && !m.date.isBefore(from))
                    .collect(Collectors.toList());
            return Reply.json(page(found, ex, favouritesOf(favourites, user)));
        });

        s.on("POST", "/match/collect/add", ex -> changeFavourite(ex, byId, favourites, true));
        s.on("POST", "/match/collect/remove", ex -> changeFavourite(ex, byId, favourites, false));
    }

    private static Reply changeFavourite(Exchange ex, Map<Integer, Match> byId, Map<String, Set<Integer>> favourites, boolean add) {
        JsonObject body = ex.json();
        Users.User user = signedIn(ex, body.has("userId") && !body.get("userId").isJsonNull() ? body.get("userId").getAsString() : null);
        if (user == null) return notLoggedIn();
        Match m = byId.get(body.get("matchId").getAsInt());
        if (m == null || !m.type.equals(body.get("type").getAsString())) {
            return Reply.status(404, BackendServer.error(404, "比赛不存在"));
        }
        if (add) {
            favouritesOf(favourites, user).add(m.id);
        } else {
            favouritesOf(favourites, user).remove(m.id);
        }
        Map<String, Object> ok = new LinkedHashMap<>();
        ok.put("status", 0);
        ok.put("msg", add ? "关注成功" : "已取消关注");
        return Reply.json(ok);
    }

    /** The user of the request's token, if it is the user the request names. */
    private static Users.User signedIn(Exchange ex, String userId) {
        Users.User user = ex.user();
        return user != null && user._id.equals(userId) ? user : null;
    }

    private static Reply notLoggedIn() {
        return Reply.status(401, BackendServer.error(401, "请先登录"));
    }

    private static Set<Integer> favouritesOf(Map<String, Set<Integer>> favourites, Users.User user) {
        return favourites.computeIfAbsent(user._id, k -> ConcurrentHashMap.newKeySet());
    }

    private static int intParam(Exchange ex, String name, int def) {
        String v = ex.query(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** {"data":{"list":[rows]}}: one page, by kick-off time, each row with the user's favourite status. */
    private static Map<String, Object> page(List<Match> found, Exchange ex, Set<Integer> mine) {
        Comparator<Match> byTime = Comparator.comparing((Match m) -> m.date).thenComparing(m -> m.time).thenComparingInt(m -> m.id);
        int pageSize = intParam(ex, "pageSize", 20);
        int skip = Math.max(0, intParam(ex, "page", 1) - 1) * pageSize;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Match m : found.stream().sorted(byTime).skip(skip).limit(pageSize)
                .collect(Collectors.toList())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("league", m.league);
            row.put("homeTeam", m.homeTeam);
            row.put("guestTeam", m.guestTeam);
            row.put("score", m.score);
            row.put("matchTime", m.date + " " + m.time);
            row.put("status", m.status);
            row.put("collectionStatus", mine.contains(m.id) ? 1 : 0);
            list.add(row);
        }
        return Map.of("data", Map.of("list", list));
    }
}
