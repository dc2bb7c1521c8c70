package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * News columns (news.json: articles per sport, newest first; the app asks for the first page) and
 * the article summaries per game code (summaries.json: one row per match with its league).
 */
final class NewsApi {

    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        Map<String, List<JsonObject>> news = BackendServer.seed("news.json", new TypeToken<Map<String, List<JsonObject>>>() {}.getType());
        Map<String, List<JsonObject>> summaries = BackendServer.seed("summaries.json", new TypeToken<Map<String, List<JsonObject>>>() {}.getType());

        for (String sport : news.keySet()) {
            s.on("GET", "/cms/columns/" + sport + "/news", ex -> {
                List<JsonObject> all = news.get(sport);
                return Reply.json(Collections.singletonMap("list", all.subList(0, Math.min(PAGE_SIZE, all.size()))));
            });
        }

        s.on("GET", "/cms/summaries", ex -> {
            List<JsonObject> rows = summaries.get(String.valueOf(ex.query("gameCode")));
            if (rows == null) {
                return Reply.status(404, BackendServer.error(404, "no summaries for " + ex.query("gameCode")));
            }
            return Reply.json(rows);
        });
    }
}
