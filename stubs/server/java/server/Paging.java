/* Part of the stand-in for the app's backend (stubs/server): the paging that list endpoints share. */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app sends ShowPage ("1" = paged), PageSize and CurrPage (1-based) and reads data.list and
 * data.page.{count, next}.
 */
public final class Paging {

    private Paging() {
    }

    /** {"list": the requested page of {@code all}, "page": {"count", "next", "curr_page", "page_size"}}. */
    public static Map<String, Object> page(List<?> all, Req req) {
        int count = all.size();
        if (!"1".equals(req.str("ShowPage"))) {
            return Json.obj("list", new ArrayList<>(all),
                    "page", Json.obj("count", count, "next", false, "curr_page", 1, "page_size", count));
        }
        int size = Math.max(1, req.intOf("PageSize", 10));
        int curr = Math.max(1, req.intOf("CurrPage", 1));
        int from = (int) Math.min((long) (curr - 1) * size, count);
        int to = (int) Math.min((long) from + size, count);
        return Json.obj("list", new ArrayList<>(all.subList(from, to)),
                "page", Json.obj("count", count, "next", to < count, "curr_page", curr, "page_size", size));
    }
}
