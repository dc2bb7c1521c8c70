package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home hall: the 数字彩 and 竞技彩 index of a game (head tabs, tool tabs, discount packages, daily inventory). */
final class HallApi {

    static final class Hall {
        List<Map<String, String>> numberHead;
        List<String> numberGames, sportteryGames;
        JsonArray numberTools, sportteryTools, packages, masters;
    }

    static void register(BackendServer s) {
        Hall hall = BackendServer.seed("hall.json", Hall.class);

        s.on("GET", "/hall/index/number", ex -> {
            String code = ex.query("gameCode");
            if (!hall.numberGames.contains(code)) return Reply.json(unknownGame());
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("head", hall.numberHead);
            model.put("tools", tools(s, hall.numberTools, code));
            model.put("packages", select(hall.packages, code, null));
            return Reply.json(ok(model));
        });

        s.on("GET", "/hall/index/sporttery", ex -> {
            String code = ex.query("gameCode");
            if (!hall.sportteryGames.contains(code)) return Reply.json(unknownGame());
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("tools", tools(s, hall.sportteryTools, code));
            model.put("inventory", select(hall.masters, code, "inventory"));
            model.put("spf", select(hall.masters, code, "spf"));
            model.put("winning", select(hall.masters, code, "winning"));
            return Reply.json(ok(model));
        });
    }

    /** The tool tabs of a game: each link is a page of this server, for that game, and each icon a picture of it. */
    private static JsonArray tools(BackendServer s, JsonArray templates, String code) {
        JsonArray tools = new JsonArray();
        for (JsonElement t : templates) {
            JsonObject tab = t.getAsJsonObject().deepCopy();
            tab.addProperty("link", s.baseUrl() + "page/" + tab.get("link").getAsString().replace("{code}", code));
            tab.addProperty("img", s.baseUrl() + tab.get("img").getAsString());
            tools.add(tab);
        }
        return tools;
    }

    /** The entries of one game (and one card kind, if given). */
    private static JsonArray select(JsonArray all, String code, String card) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(o.get("gameCode").getAsString()) && (card == null || card.equals(o.get("card").getAsString()))) {
                out.add(o);
            }
        }
        return out;
    }

    private static Map<String, Object> ok(Object model) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("model", model);
        return m;
    }

    private static Map<String, Object> unknownGame() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", "未知彩种");
        return m;
    }
}
