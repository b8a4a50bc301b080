/* Part of the stand-in for the app's backend (stubs/server): a store (the shop an account belongs to). */
package server;

public class Store {
    public int id;
    public String store_name = "默认店铺名";
    public String store_num = "";
    public String industry_code = "";
    public String industry_name = "";
    /** Login name and phone given at registration. */
    public String username = "";
    public String regist_phone = "";
    /** "yyyy-MM-dd HH:mm:ss" */
    public String enter_time = "";
}
