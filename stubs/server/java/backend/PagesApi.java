package backend;

import java.util.Map;

/** The backend's web pages (page/<name>, opened in the app's browser screen) and the passport auth setting. */
final class PagesApi {

    static final String PREFIX = "/page/";

    private static final Map<String, String> TITLES = Map.ofEntries(
            Map.entry("privacy", "隐私政策"),
            Map.entry("agreement", "用户协议"),
            Map.entry("recharge", "充值"),
            Map.entry("digittool", "数字彩工具"),
            Map.entry("writerecommend", "发布方案"),
            Map.entry("welfare", "福利中心"),
            Map.entry("dailyinventory", "每日盘点"),
            Map.entry("discountpackage", "优惠套餐"),
            Map.entry("masterrecord", "达人战绩"),
            Map.entry("buyhall", "购彩大厅"),
            Map.entry("usercenter", "个人中心"),
            Map.entry("lotteryopen", "开奖详情"));

    static void register(BackendServer s) {
        s.on("GET", "/passport/authsetting", ex -> Reply.json(Map.of("signNeedCode", true)));
    }

    static Reply page(Exchange ex) {
        String title = TITLES.get(ex.path().substring(PREFIX.length()));
        // A known page comes back as an HTML document holding only its title as a heading, where
        // the service this class imitates serves the page's content.
        return title == null ? Reply.status(404, BackendServer.error(404, "no such page")) : Reply.html(title, "");
    }
}
