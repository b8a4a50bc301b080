/*
 * Tests the account screens through the UI, on stores made on the test `server`. The tests type
 * into fields, tap buttons, follow each started activity with next() and wait on toasts or
 * finishing screens for the server's answers. requestSmsCode() taps the send-code link, answers
 * the captcha dialog with the code the server holds for the dialog's cToken, and returns the SMS
 * code the server recorded for the phone. Each test ends by signing in with the new or changed
 * credentials.
 */
package com.quavano.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.view.dialog.login.ForgetCodeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The account jobs: register a store, log in, recover a forgotten password. */
public class AccountTest extends AppTest {

    @Test
    public void registerAStoreThenLogInWithIt() throws Exception {
        // A store under "taken01" makes the name check fail below.
        registerStore("taken01", "13800000001", "pass01");
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.id_btn_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        View root = register.getWindow().getDecorView();

        type(root, R.id.id_edt_zh, "taken01");
        // The looper moves 1.1 s ahead before the name check's answer is awaited.
        idleFor(1100);
        waitFor("the name check", () -> "此账号已被占用，请更换".equals(lastToast()));
        type(root, R.id.id_edt_phone, "13800000002");
        click(root, R.id.id_tv_time);
        // With the name refused, asking for a code opens no captcha dialog.
        assertNull(latestDialog());

        type(root, R.id.id_edt_zh, "shop02");
        idleFor(1100);
        // ifCheck is read through field() and turns true once the server accepts the name.
        waitFor("the name check", () -> (boolean) field(register, "ifCheck"));
        String sms = requestSmsCode(register, "13800000002");
        type(root, R.id.id_edt_code, sms);
        type(root, R.id.id_edt_pass1, "pass02");
        click(root, R.id.id_llayout_hy);
        // The industry picker is opened for a result and driven as its own activity.
        ShadowActivity.IntentForResult forIndustry = startedForResult(register);
        IndustryActivity industry = open(IndustryActivity.class, forIndustry.intent);
        ListView industries = industry.findViewById(R.id.id_listview);
        waitFor("the industries", () -> industries.getAdapter() != null && industries.getAdapter().getCount() > 0);
        // Tapping the first industry finishes the picker with its choice.
        industries.performItemClick(industries.getChildAt(0), 0, 0);
        assertTrue(industry.isFinishing());
        // The picker's result goes back to the register screen.
        giveResult(register, forIndustry, industry);
        ((CheckBox) register.findViewById(R.id.id_checkbox)).setChecked(true);
        // The terms box is ticked first, then the form is sent.
        click(root, R.id.id_btn_next);
        waitFor("the registration", register::isFinishing);
        assertEquals("注册成功", lastToast());

        // Signing in with the new store proves the registration was stored.
        signIn("shop02", "pass02");
    }

    @Test
    public void logInOpensHomeAndAWrongPasswordStays() throws Exception {
        registerStore("shop03", "13800000003", "pass03");
        LoginActivity login = tapLogIn("shop03", "wrong");
        // Any toast ends the wait, then its text is checked.
        waitFor("the refusal", () -> lastToast() != null);
        assertEquals("账号或密码错误", lastToast());
        // A refused log-in starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        signIn("shop03", "pass03");
        // A new store's user is marked first-time, and its owner has the super right.
        assertEquals(true, BaseApplication.getUserInfo().isIs_first());
        assertTrue(BaseApplication.getAppRuleModel().isIs_super());
    }

    @Test
    public void forgottenPasswordIsReplacedAndAWrongCodeRefused() throws Exception {
        registerStore("shop04", "13800000004", "old04");
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.id_tv_forget);
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        View root = forget.getWindow().getDecorView();
        type(root, R.id.id_edt_zh, "shop04");
        type(root, R.id.id_edt_phone, "13800000004");
        String sms = requestSmsCode(forget, "13800000004");
        // The wrong code is whichever of "000000" and "111111" differs from the real one.
        type(root, R.id.id_edt_code, sms.equals("000000") ? "111111" : "000000");
        click(root, R.id.id_btn_next);
        waitFor("the refusal", () -> "短信验证码错误".equals(lastToast()));
        // A wrong code keeps the first step open.
        assertFalse(forget.isFinishing());

        type(root, R.id.id_edt_code, sms);
        click(root, R.id.id_btn_next);
        ForgetPassStp2Activity second = next(forget, ForgetPassStp2Activity.class);
        View secondRoot = second.getWindow().getDecorView();
        type(secondRoot, R.id.id_edt_pass1, "new04");
        type(secondRoot, R.id.id_edt_pass2, "new04");
        click(secondRoot, R.id.id_btn_next);
        // The third step only opens once the server accepted the new password.
        next(second, ForgetPassStp3Activity.class);

        // The old password is refused once it has been replaced.
        tapLogIn("shop04", "old04");
        waitFor("the refusal", () -> "账号或密码错误".equals(lastToast()));
        signIn("shop04", "new04");
    }


    /** The captcha dialog of the account screens: types the code the image shows, returns the SMS code. */
    private static String requestSmsCode(Activity screen, String phone) throws Exception {
        click(screen.getWindow().getDecorView(), R.id.id_tv_time);
        ForgetCodeDialog dialog = shown(ForgetCodeDialog.class);
        View root = dialog.getWindow().getDecorView();
        // The server gives the captcha answer for the token the dialog holds in its cToken field.
        type(root, R.id.id_edt_code, server.captchaCode((String) field(dialog, "cToken")));
        click(root, R.id.id_tv_right);
        // The wait ends when the server has sent an SMS to the phone and the dialog has closed.
        waitFor("the SMS code", () -> server.lastSmsCode(phone) != null && !dialog.isShowing());
        return server.lastSmsCode(phone);
    }
}
