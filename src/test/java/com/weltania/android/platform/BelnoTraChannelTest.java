/*
 * Robolectric tests driving the channel through a GameActivity against a local stub server that
 * records each request under module/action. Every test starts with BASE_URL pointed at the stub,
 * empty payment addresses and H5 mode on, and waits for the first init result. Steps then click
 * dialog buttons and poll the main looper until an expected event:data entry appears.
 */
package com.weltania.android.platform;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnotra.stub.SdkServerStub;
import com.belnotra.sysdk.common.Config;
import com.belnotra.sysdk.common.java.SdkConstants;
import com.belnotra.sysdk.main.BelnoTraGameImpl;
import com.belnotra.sysdk.ui.pay.*;
import com.google.gson.Gson;
import com.weltania.android.bean.*;
import com.weltania.android.example.GameActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BelnoTraChannelTest {
    private SdkServerStub server;
    private GameActivity game;

    @Before
    public void start() throws Exception {
        server = new SdkServerStub();
        // Static settings survive from one test to the next in the same process, so each run
        // points them at its fresh stub and resets the payment switch.
        SdkConstants.BASE_URL = server.baseUrl();
        SdkConstants.PAY_CENTER_URL = SdkConstants.PAY_QUERY_URL = "";
        Config.PAY_MODE_H5 = true;
        game = start("demo-app");
    }

    @After
    public void stop() {
        server.stop();
    }

    private GameActivity start(String appId) throws Exception {
        // Clearing APP_ID makes the outcome depend only on the appId passed here; an empty one
        // gives onInitFailure:缺少appId.
        SdkConstants.APP_ID = "";
        GameActivity host = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("AppId", appId)).setup().get();
        // setup returns before the network answer; exactly one result means init has reported.
        await(() -> host.results.size() == 1);
        return host;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper so posted
        // callbacks run; the final assert fails on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void result(String expected) throws Exception {
        await(() -> game.results.contains(expected));
    }

    /**
     * Fills the latest dialog's form fields by child index, clicks the button, then runs pending
     * main-thread work.
     */
    private static void press(int button, String... fields) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < fields.length; i++) {
            ((TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(i)).setText(fields[i]);
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as ann with password pw; the stub answers uid1.
     */
    private void login() throws Exception {
        game.channel.onLogin(true);
        press(BUTTON_POSITIVE, "ann", "pw");
        result("onLoginSuccess:uid1");
    }

    private Activity pay(Class<? extends Activity> screen) throws Exception {
        // Gson's lenient parsing accepts the unquoted keys; productPrice 990 is later posted as
        // origPrice 9.90.
        game.channel.onPayment(new Gson().fromJson("{orderNum:o1,productPrice:990}", WeltaNiaPay.class));
        // The payment screen is started after a network reply, so wait for its Intent and build
        // the activity from it.
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(screen, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    @Test
    public void initReportsServerAnswer() throws Exception {
        // Init reported success only, and the host was asked for three permissions in one request.
        assertEquals("[onInitSuccess:]", game.results.toString());
        assertEquals(3, shadowOf(game).getLastRequestedPermission().requestedPermissions.length);
        // A fresh host with an empty AppId must fail init with this message.
        assertEquals("[onInitFailure:缺少appId]", start("").results.toString());
    }

    @Test
    public void loginCancelOrAutoLogin() throws Exception {
        game.channel.onLogin(true);
        // Cancelling the form reports failure with empty data.
        press(BUTTON_NEGATIVE);
        result("onLoginFailure:");
        login();
        // With storage readable and a saved user, the next login must succeed with a single
        // confirm and no typed fields.
        shadowOf(game.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        game.results.clear();
        game.channel.onLogin(true);
        press(BUTTON_POSITIVE);
        result("onLoginSuccess:uid1");
    }

    @Test
    public void logoutByChannelOrFloatView() throws Exception {
        login();
        game.channel.onLogout(null);
        ViewGroup content = game.findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
        // Results are init, login, then two logouts, so the last logout is entry four, at index 3.
        assertEquals(4, game.results.lastIndexOf("onLogoutSuccess:") + 1);
        BelnoTraGameImpl.getInstance().onDestroyed(game);
        // onDestroyed must remove the floating button from the content view.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void upRoleSendsMappedType() throws Exception {
        login();
        game.channel.onUpRole(null, new Gson().fromJson("{roleEvent:offline}", WeltaNiaRole.class));
        await(() -> server.received.containsKey("role/submit"));
        // An offline event must be posted with dataType 5.
        assertEquals("5", server.received.get("role/submit").get(0).get("dataType"));
    }

    @Test
    public void paymentInPayCentreOrPayDialog() throws Exception {
        // Drops earlier Intents so pay() builds the screen just started.
        shadowOf(game).clearNextStartedActivities();
        // Closing the payment page triggers the order query; the stub first answers unpaid.
        pay(PayCenterActivity.class).finish();
        result("onPaymentFailure:订单未支付");
        // 990 arrives as 9.90, that is 990 / 100 with two decimals.
        assertEquals("9.90", server.received.get("pay/query").get(0).get("origPrice"));
        server.markPaid("o1");
        pay(PayCenterActivity.class).finish();
        result("onPaymentSuccess:");
        // Two H5 payments requested the payment addresses only once.
        assertEquals(1, server.received.get("pay/url").size());
        // With H5 off, the game must open PayDialogActivity instead.
        Config.PAY_MODE_H5 = false;
        pay(PayDialogActivity.class);
        press(BUTTON_POSITIVE);
        // Four results: init, the failure, the success and the dialog order's outcome.
        await(() -> game.results.size() == 4);
    }

    @Test
    public void exitOnConfirm() {
        game.channel.onExit();
        // Confirming the exit dialog adds exactly one result.
        press(BUTTON_POSITIVE);
        assertEquals("[onInitSuccess:, onExitSuccess:]", game.results.toString());
    }

    @Test
    public void realNameCheck() throws Exception {
        login();
        // Registers the verify callback on the shared instance itself, then submits a name and an
        // ID number.
        BelnoTraGameImpl.getInstance().showVerifyNameDialog(game, (success, msg) -> game.results.add("verified:" + success));
        press(BUTTON_POSITIVE, "张三", "110101199001011234");
        result("verified:true");
    }

    @Test
    public void hostActivityEventsReachChannel() {
        // Both this call and the host's resume must show up in the WeltaNia log, which shows the
        // lifecycle listener saw the host activity.
        game.channel.onFloating(true);
        String log = ShadowLog.getLogsForTag("WeltaNia").toString();
        assertTrue(log.contains("onActivityResumed...start..." + game));
        assertTrue(log.contains("onFloating...start...true"));
    }
}
