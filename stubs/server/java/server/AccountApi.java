/* Part of the stand-in for the app's backend (stubs/server): accounts — register, login, user info, rights, password reset. */
package server;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Account jobs of the login screens (LoginActivity, RegisterActivity, ForgetPass*, IndustryActivity,
 * ForgetCodeDialog) and the two pages they open (captcha image, privacy clause). The server also
 * stands in for the SMS gateway: each code it "sends" is printed on stdout and kept per phone.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Router r, State s) {

        r.open("api.php/Login/NoVerifySubmitLogin.html", req -> {
            String userName = req.need("UserName", "请输入帐号");
            String password = req.str("Password");
            if (password.isEmpty()) {
                return Reply.fail("请输入密码");
            }
            Employee e = s.employeeByName(userName);
            if (e == null || !e.password.equals(password)) {
                return Reply.fail("账号或密码错误");
            }
            String token = s.newToken();
            s.tokens.put(token, e.id);
            return Reply.ok("登录成功", Json.obj("token", token));
        });

        r.auth("api.php/Common/init_UserInfo.html", (req, me) ->
                Reply.ok(Json.obj("storeEmployeeInfo", me.info())));

        r.auth("api.php/app/getAppRule.html", (req, me) ->
                Reply.ok(Json.obj("info", Json.obj("is_super", me.is_super, "app_rule", me.app_rule))));

        r.open("api.php/AppVersion/getVersionInfo.html", req -> {
            Map<String, Object> info = s.part(AppRelease.class).info;
            return Reply.ok(Json.obj("info", info != null ? info : s.readDataObject("app_version.json")));
        });

        r.open(AppRelease.APK_PATH, req -> {
            byte[] apk = s.part(AppRelease.class).apk;
            return apk == null ? Reply.notFound() : Reply.bytes("application/vnd.android.package-archive", apk);
        });

        r.open("api.php/Login/getIndustry.html", req -> Reply.ok(Json.obj("industryList", industries(s))));

        // type=Register: the name must be free. Otherwise (forgotten password): the account must
        // exist and Phone must be its phone.
        r.open("api.php/Login/UsenameVerifyForApp.html", req -> {
            String userName = req.need("UserName", "请输入帐号");
            if ("Register".equals(req.str("type"))) {
                if (s.employeeByName(userName) != null) {
                    return Reply.fail("此账号已被占用，请更换");
                }
                return Reply.ok("账号可以使用", null);
            }
            accountWithPhone(s, userName, req.str("Phone"));
            return Reply.ok("账号验证通过", null);
        });

        r.open("index.php/Login/ZCreateCode.html", req -> {
            String code = s.captchaFor(req.str("Ctoken"));
            s.lastCaptcha = code;
            return Reply.bytes("image/png", Captcha.png(code, s.random));
        });

        r.open("index.php/Login/YinsitiaokuanView.html", req -> Reply.html(s.readDataText("privacy.html")));

        // isForget "1": for an existing account with this phone; "": for a new account name.
        r.open("api.php/Login/AppSmsCode.html", req -> {
            String userName = req.need("UserName", "请输入帐号,手机号码");
            String phone = phone(req, "Phone");
            String imgCode = req.need("ImgCode", "还未输入验证码");
            String ctoken = req.str("Ctoken");
            String expected = s.captchas.get(ctoken);
            if (expected == null || !expected.equals(imgCode)) {
                return Reply.fail("图形验证码错误");
            }
            if ("1".equals(req.str("isForget"))) {
                accountWithPhone(s, userName, phone);
            } else if (s.employeeByName(userName) != null) {
                return Reply.fail("此账号已被占用，请更换");
            }
            s.captchas.remove(ctoken);
            String code = s.digits(6);
            s.smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return Reply.ok("验证码已发送", null);
        });

        r.open("api.php/Login/SubmitRegist.html", req -> {
            String userName = req.need("UserName", "请输入账号");
            if (s.employeeByName(userName) != null) {
                return Reply.fail("此账号已被占用，请更换");
            }
            String password = req.str("Password");
            if (password.isEmpty()) {
                return Reply.fail("请输入密码");
            }
            String phone = phone(req, "phone");
            smsCode(s, phone, req.str("PhoneVerifyCode"));
            Map<String, String> industry = industry(s, req.str("industry_code"));
            if (industry == null) {
                return Reply.fail("请选择一个行业");
            }
            if (!"1".equals(req.str("is_agreement"))) {
                return Reply.fail("还未同意隐私条款协议");
            }
            s.smsCodes.remove(phone);

            Store store = new Store();
            store.id = s.nextId("store");
            store.store_num = String.valueOf(100000 + store.id);
            store.industry_code = industry.get("industry_code");
            store.industry_name = industry.get("industry_name");
            store.username = userName;
            store.regist_phone = phone;
            store.enter_time = Json.now();
            s.stores.put(store.id, store);

            Employee boss = new Employee();
            boss.id = s.nextId("employee");
            boss.store_id = store.id;
            boss.user_name = userName;
            boss.password = password;
            boss.phone = phone;
            boss.employee_name = userName;
            boss.is_super = true;
            boss.is_first = true;
            boss.app_rule = Employee.rules(true);
            boss.create_time = store.enter_time;
            s.employees.put(boss.id, boss);
            return Reply.ok("注册成功", null);
        });

        r.open("api.php/Login/forgetPasswordSept1.html", req -> {
            String phone = phone(req, "phone");
            Employee e = accountWithPhone(s, req.need("UserName", "请输入登录账号"), phone);
            smsCode(s, phone, req.str("PhoneVerifyCode"));
            s.smsCodes.remove(phone);
            String token = s.newToken();
            s.forgetTokens.put(token, e.id);
            return Reply.ok("验证通过", Json.obj("forget_password_token", token));
        });

        r.open("api.php/Login/forgetPasswordSept2.html", req -> {
            Integer id = s.forgetTokens.get(req.str("forget_password_token"));
            Employee e = id == null ? null : s.employees.get(id);
            if (e == null) {
                return Reply.fail("找回密码已失效，请重新验证");
            }
            String password = req.str("NewsPassword");
            if (password.isEmpty()) {
                return Reply.fail("请输入新密码");
            }
            if (!password.equals(req.str("cNewsPassword"))) {
                return Reply.fail("两次输入的密码不一致");
            }
            e.password = password;
            s.forgetTokens.remove(req.str("forget_password_token"));
            s.logoutAll(e);
            return Reply.ok("密码修改成功", null);
        });
    }

    /** The industries of data/industries.json: [{industry_code, industry_name}]. */
    private static List<Map<String, String>> industries(State s) {
        return s.readData("industries.json", new TypeToken<List<Map<String, String>>>() { }.getType());
    }

    /** The last industry of data/industries.json with this code, or null. */
    static Map<String, String> industry(State s, String code) {
        Map<String, String> industry = null;
        for (Map<String, String> i : industries(s)) {
            if (i.get("industry_code").equals(code)) {
                industry = i;
            }
        }
        return industry;
    }

    /** The 11-digit phone in field {@code name}, or a refusal. */
    private static String phone(Req req, String name) {
        String phone = req.need(name, "请输入手机号码");
        if (!phone.matches("1\\d{10}")) {
            throw Reply.refuse("请输入正确手机号码");
        }
        return phone;
    }

    /** The account of this name whose phone is {@code phone}, or a refusal. */
    private static Employee accountWithPhone(State s, String userName, String phone) {
        Employee e = s.employeeByName(userName);
        if (e == null) {
            throw Reply.refuse("账号不存在");
        }
        if (phone.isEmpty()) {
            throw Reply.refuse("请输入手机号码");
        }
        if (!e.phone.equals(phone)) {
            throw Reply.refuse("手机号码与账号不匹配");
        }
        return e;
    }

    /** Refuses unless {@code code} is the SMS code last sent to {@code phone}. */
    private static void smsCode(State s, String phone, String code) {
        if (code.trim().isEmpty()) {
            throw Reply.refuse("请输入验证码");
        }
        if (!code.trim().equals(s.smsCodes.get(phone))) {
            throw Reply.refuse("短信验证码错误");
        }
    }
}
