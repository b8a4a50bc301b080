/* Part of the stand-in for the app's backend (stubs/server): an employee account of a store, with its rights. */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Employee {
    /** The rights keys the app reads from app_rule. */
    public static final int FIRST_RULE = 2;
    public static final int LAST_RULE = 21;

    public int id;
    public int store_id;
    public String user_name = "";
    public String password = "";
    public String phone = "";
    public String employee_name = "";
    /** The store's boss: every right, whatever app_rule says. */
    public boolean is_super;
    /** The account made at registration (may edit goods etc.). */
    public boolean is_first;
    /** "2".."21" → allowed. */
    public Map<String, Boolean> app_rule = rules(false);
    public String create_time = "";

    public static Map<String, Boolean> rules(boolean value) {
        Map<String, Boolean> m = new LinkedHashMap<>();
        for (int k = FIRST_RULE; k <= LAST_RULE; k++) {
            m.put(String.valueOf(k), value);
        }
        return m;
    }

    /** Whether this employee may do what rule {@code key} guards. */
    public boolean may(String key) {
        return is_super || Boolean.TRUE.equals(app_rule.get(key));
    }

    /** The employee as the app reads it (UserInfoModel's storeEmployeeInfo). */
    public Map<String, Object> info() {
        return Json.obj("id", String.valueOf(id), "store_id", String.valueOf(store_id),
                "user_name", user_name, "employee_name", employee_name, "phone", phone,
                "is_super", is_super, "is_first", is_first, "create_time", create_time);
    }
}
