/*
 * Tests the camera scanners end to end: CaptureActivity and the goods scanner screen run under
 * Robolectric, and each frame is an NV21 picture of a code drawn by zxing's writer, so the app's
 * own decoder reads it. open() builds a scanner screen and hands it its preview surface; holdUp()
 * waits until CameraManager holds a previewHandler, meaning the scanner wants a frame, then
 * delivers the picture through the shadow camera's preview callback. scan() and answer() take the
 * CaptureActivity that a host started for a result, feed it a frame, wait for it to finish, close
 * it and pass its result back to the host. Permission prompts and pickers are answered by hand
 * through the Robolectric shadows.
 */
package com.quavano.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.operation.consumption.SearchMemberActivity;
import com.quavano.android.activity.operation.consumption.jici.JiciMemberActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopConsumptionActivity;
import com.quavano.android.activity.operation.consumption.shops.ShopOrTimeQrConsumptionActivity;
import com.quavano.android.activity.operation.integral.IntegralMemberActivity;
import com.quavano.android.activity.operation.recharge.StoredValueSearchMember;
import com.quavano.android.activity.shop.AddPtShopActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.utils.zxing.camera.CameraManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import server.Goods;

/**
 * Scanning with the camera: the scanner screens run on Robolectric's camera, and each frame they
 * ask for is a picture of a code drawn by zxing's encoder, so the app's own decode path reads it.
 */
public class ScanTest extends AppTest {

    /**
     * MediaInfo(200, 0) gives every source a 200 ms length and no preparation delay, so the beep
     * can prepare and play.
     */
    @Before
    public void soundsPlay() {
        // The device plays the scanners' beep (Robolectric's player knows no sound by itself).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Only the first scan asks for the camera; the second reuses the granted permission.
     */
    @Test
    public void memberCodeScannedOnTheMemberListFindsTheMember() throws Exception {
        newStore();
        // The nanoTime suffix gives card numbers that differ between runs.
        String card = "VIP01" + System.nanoTime() % 100000;
        member(card, "张三", 0);
        member("VIP02" + System.nanoTime() % 100000, "李四", 0);
        MainActivity main = start(MainActivity.class);
        // Tab 2 shows the member list fragment, tagged "member".
        click(main.getWindow().getDecorView(), R.id.id_rbtn_2);
        View list = main.getSupportFragmentManager().findFragmentByTag("member").getView();
        TextView count = list.findViewById(R.id.id_tv_all_member);
        // Both members must be listed before scanning, so the narrowing below can be seen.
        waitFor("the member list", () -> "共2个会员".equals(count.getText().toString()));

        // First use: the list asks for the camera, so the scanner need not ask again.
        click(list, R.id.id_img_qr_code);
        // The list asks for the camera before starting the scanner, and granting it lets the scan
        // go on.
        grantAskedPermission(main);
        Intent forScan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), forScan.getComponent().getClassName());
        ActivityController<CaptureActivity> scanner = open(Robolectric.buildActivity(CaptureActivity.class, forScan));
        // The scanner finds the permission already granted and asks for nothing.
        assertNull(shadowOf(scanner.get()).getLastRequestedPermission());
        answer(main, forScan, scanner, code(BarcodeFormat.QR_CODE, card));
        // The scanner's result carries the decoded text under CaptureActivity.RESULT.
        assertEquals(card, shadowOf(scanner.get()).getResultIntent().getStringExtra(CaptureActivity.RESULT));

        ListView rows = list.findViewById(R.id.id_listView);
        // The scanned card number runs a search that leaves one member.
        waitFor("the search", () -> "共1个会员".equals(count.getText().toString()));
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(levelLine(rows).contains("卡号：" + card));
        // The card number is also written into the search field.
        assertEquals(card, ((TextView) list.findViewById(R.id.id_edt_search)).getText().toString());

        // A code of no member: nothing found.
        click(list, R.id.id_img_qr_code);
        // A card number no member holds must end with the not-found toast.
        scan(main, BarcodeFormat.QR_CODE, "NOBODY" + card);
        waitFor("the refusal", () -> "卡号不存在！".equals(lastToast()));
    }

    @Test
    public void memberPickersFindTheScannedMember() throws Exception {
        newStore();
        // Granting the camera up front keeps the pickers from asking, so scan() can take the
        // scanner straight from the next started activity.
        grant(Manifest.permission.CAMERA);
        String card = "CARD02" + System.nanoTime() % 100000;
        member(card, "王五", 0);
        member("CARD03" + System.nanoTime() % 100000, "赵六", 0);
        List<Class<? extends Activity>> pickers = List.of(SearchMemberActivity.class, JiciMemberActivity.class,
                IntegralMemberActivity.class, StoredValueSearchMember.class);
        for (Class<? extends Activity> screen : pickers) {
            // Each picker gets the same SEARCH_MEMBER_TYPE extra "1"; its class name labels the
            // waits and asserts.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("SEARCH_MEMBER_TYPE", "1");
            Activity picker = Robolectric.buildActivity(screen, intent).setup().get();
            ListView rows = picker.findViewById(R.id.id_listView);
            String name = picker.getClass().getSimpleName();
            // Both members must be listed before the scan, so the count of 1 afterwards proves the
            // search.
            waitFor(name + "'s list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
            click(picker.getWindow().getDecorView(), R.id.id_img_qr_code);
            scan(picker, BarcodeFormat.QR_CODE, card);
            waitFor(name + "'s search", () -> rows.getAdapter().getCount() == 1);
            assertTrue(name, levelLine(rows).contains("卡号：" + card));
        }
    }

    @Test
    public void goodsBarcodeScannedIntoTheNewGoodsForm() throws Exception {
        newStore();
        grant(Manifest.permission.CAMERA);
        // The category and unit ids come back as strings and go into the picker results below.
        String category = category(Goods.PUTONG, "饮料", "0");
        String unit = unit("瓶");
        // The goods made here hold the barcode that the first scan repeats.
        addGoods(category, unit, "可乐", "6901234567892", "3.50", "10");

        AddPtShopActivity add = start(AddPtShopActivity.class);
        View root = add.getWindow().getDecorView();
        TextView barcode = add.findViewById(R.id.id_edt_code_num);
        // A barcode that the store already has: the check on touching the name refuses it.
        click(root, R.id.id_img_code);
        // An EAN-13 code is read from a linear barcode drawn 420 by 160.
        scan(add, BarcodeFormat.EAN_13, "6901234567892");
        assertEquals("6901234567892", barcode.getText().toString());
        // Touching the name field runs the duplicate barcode check, not the scan itself.
        touch(add.findViewById(R.id.id_edt_good_name));
        waitFor("the refusal", () -> latestDialog() != null && latestDialog().isShowing());
        // The refusal text sits in the dialog's R.id.id_edt_type_name view.
        assertEquals("存在相同条码,请重输", ((TextView) latestDialog().findViewById(R.id.id_edt_type_name)).getText().toString());
        // The dialog is dismissed so latestDialog() from this point does not see it.
        latestDialog().dismiss();

        click(root, R.id.id_img_code);
        // A CODE_128 barcode, which carries letters and hyphens, is read into the same field.
        scan(add, BarcodeFormat.CODE_128, "SKU-2024-0003");
        assertEquals("SKU-2024-0003", barcode.getText().toString());
        // The pickers are not run; their results are handed back with the extras the form reads.
        pick(add, R.id.id_tv_shop_type, new Intent().putExtra("SHOP_TYPE_ID", category).putExtra("SHOP_TYPE_NAME", "饮料"));
        pick(add, R.id.id_tv_company, new Intent().putExtra("unitiD", unit).putExtra("UNIT_NAME", "瓶"));
        type(root, R.id.id_edt_good_name, "雪碧");
        type(root, R.id.id_tv_sell_price, "3.00");
        type(root, R.id.id_edt_stock, "20");
        type(root, R.id.id_edt_warning, "2");
        click(root, R.id.titlebar_tv_right);
        // The screen finishes once the server has accepted the goods.
        waitFor("the save", add::isFinishing);
        assertEquals("添加成功", lastToast());
        synchronized (server.state()) {
            Goods.Item saved = null;
            // The saved goods are looked up by name and category and must carry the scanned code
            // as SKU.
            for (Goods.Item it : server.state().part(Goods.class).items.values()) {
                if (it.name.equals("雪碧") && it.category_id == Integer.parseInt(category)) {
                    saved = it;
                }
            }
            assertNotNull(saved);
            assertEquals("SKU-2024-0003", saved.sku);
        }
    }

    @Test
    public void scannedGoodsGoIntoTheCart() throws Exception {
        newStore();
        grant(Manifest.permission.CAMERA);
        String category = category(Goods.PUTONG, "零食", "0");
        String unit = unit("包");
        addGoods(category, unit, "薯片", "6920000000005", "6.50", "5");

        ShopConsumptionActivity shop = start(ShopConsumptionActivity.class);
        // This button starts the scan screen with a plain startActivity, so it is taken from
        // getNextStartedActivity, not from the for-result queue.
        click(shop.getWindow().getDecorView(), R.id.id_llayout_qr);
        Intent started = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopOrTimeQrConsumptionActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ShopOrTimeQrConsumptionActivity> screen =
                open(Robolectric.buildActivity(ShopOrTimeQrConsumptionActivity.class, started));
        ShopOrTimeQrConsumptionActivity qr = screen.get();
        ListView rows = qr.findViewById(R.id.id_listView);

        // A barcode the store lacks gives a toast and no row.
        holdUp(code(BarcodeFormat.EAN_13, "6920000000012"));
        waitFor("the refusal", () -> "商品不存在".equals(lastToast()));
        assertEquals(0, rows.getAdapter().getCount());
        // The looper is idled 3 s of virtual time before the next frame is shown.
        idleFor(3000);
        holdUp(code(BarcodeFormat.EAN_13, "6920000000005"));
        waitFor("the goods", () -> rows.getAdapter().getCount() == 1);
        idleFor(3000);
        holdUp(code(BarcodeFormat.EAN_13, "6920000000005"));
        // A second scan of the same goods raises the row's count to 2.0 instead of adding a row.
        waitFor("the second scan", () -> "2.0".equals(text(rows.getAdapter().getView(0, null, rows), R.id.id_tv_add_num)));
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("薯片", text(row, R.id.id_tv_name));
        // The row shows the opening stock of 5, unchanged by the scans.
        assertEquals("库存：5", text(row, R.id.id_tv_info));

        // Confirming finishes the scan screen; close() then runs the rest of its lifecycle.
        click(qr.getWindow().getDecorView(), R.id.titlebar_tv_right);
        assertTrue(qr.isFinishing());
        close(screen);
        // The selected goods are kept in BaseApplication, keyed by barcode.
        ShopSkuInfoModel inCart = BaseApplication.getSelectedMaps().get("6920000000005");
        assertEquals(2, inCart.getBuy_num(), 0);
        assertEquals(6.5, inCart.getShop_price(), 0.001);
        assertEquals("2", text(shop.getWindow().getDecorView(), R.id.id_tv_buy_num));
        // 2 × 6.50 = 13.00 is the cart total the shop screen shows.
        assertEquals("13.00", text(shop.getWindow().getDecorView(), R.id.id_tv_all_price));
    }

    /**
     * A frame that decodes to nothing must leave the scanner open and asking for another.
     */
    @Test
    public void aFrameWithoutACodeKeepsTheScannerScanning() throws Exception {
        grant(Manifest.permission.CAMERA);
        CaptureActivity scanner = open(Robolectric.buildActivity(CaptureActivity.class)).get();
        Point size = CameraManager.get().getPreviewSize();
        // NV21 uses width × height luma bytes plus half as many chroma bytes; a 640 × 480 preview
        // gives 307200 + 153600 = 460800.
        byte[] blank = new byte[size.x * size.y * 3 / 2];
        // Every byte the same grey gives a picture with no code in it.
        Arrays.fill(blank, (byte) 0xC0);
        holdUp(blank);
        // The next frame is asked for only after the blank one has been decoded to nothing.
        waitFor("the next frame", ScanTest::frameWanted);
        assertFalse(scanner.isFinishing());
        // No result is set until a code is read.
        assertNull(shadowOf(scanner).getResultIntent());

        holdUp(code(BarcodeFormat.QR_CODE, "会员卡 No.7"));
        waitFor("the scan", scanner::isFinishing);
        // A read code sets RESULT_OK and the decoded text, non-ASCII characters included.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("会员卡 No.7", shadowOf(scanner).getResultIntent().getStringExtra(CaptureActivity.RESULT));
    }

    // ---- the camera

    /**
     * Creates a scanner screen, and its preview surface as the device would; it is closed after the
     * test (the camera and its decode thread are the app's singletons: leave them closed).
     */
    private <T extends Activity & SurfaceHolder.Callback> ActivityController<T> open(ActivityController<T> controller) {
        // keep() gives the controller back for closing after the test.
        T screen = keep(controller).get();
        // The screen implements SurfaceHolder.Callback and is handed the holder of its
        // R.id.preview_view as if that surface had just been created.
        screen.surfaceCreated(((SurfaceView) screen.findViewById(R.id.preview_view)).getHolder());
        return controller;
    }

    /** Runs the scanner that host started for a result on a code and hands its answer back. */
    private void scan(Activity host, BarcodeFormat format, String text) throws WriterException {
        // Takes the scanner intent from the host's for-result queue and checks it targets
        // CaptureActivity.
        Intent forScan = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), forScan.getComponent().getClassName());
        ActivityController<CaptureActivity> controller = open(Robolectric.buildActivity(CaptureActivity.class, forScan));
        answer(host, forScan, controller, code(format, text));
    }

    /** Shows frame to the scanner, waits for its answer, ends it and hands the answer to host. */
    private void answer(Activity host, Intent forScan, ActivityController<CaptureActivity> controller, byte[] frame) {
        CaptureActivity scanner = controller.get();
        holdUp(frame);
        waitFor("the scan", scanner::isFinishing);
        // The scanner is closed before the host gets the result, so the singleton camera is closed
        // before the host can start another scanner.
        close(controller);
        // The scanner's own result code and intent go back unchanged, as the system would pass
        // them.
        shadowOf(host).receiveResult(forScan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Holds a picture up to the camera until the scanner takes it as its next preview frame. */
    private static void holdUp(byte[] frame) {
        // A frame delivered while no previewHandler is set would have no one to take it, so this
        // waits first.
        waitFor("the camera to want a frame", ScanTest::frameWanted);
        // The camera is read out of CameraManager's private field through field().
        Camera camera = (Camera) field(CameraManager.get(), "camera");
        // The shadow camera passes the bytes to the preview callback the scanner registered.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static boolean frameWanted() {
        // previewHandler is set while the scanner waits for a frame.
        return field(CameraManager.get(), "previewHandler") != null;
    }

    /**
     * A preview frame (NV21, the camera's size) of white paper with the code that zxing's encoder
     * draws in its middle.
     */
    private static byte[] code(BarcodeFormat format, String text) throws WriterException {
        Point size = CameraManager.get().getPreviewSize();
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text such as the member card name be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        boolean square = format == BarcodeFormat.QR_CODE;
        // QR codes are drawn 300 square and linear barcodes 420 by 160, wide enough for their
        // bars.
        BitMatrix code = new MultiFormatWriter().encode(text, format, square ? 300 : 420, square ? 300 : 160, hints);
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        // The luma plane is filled light (0xF0), the paper.
        Arrays.fill(frame, 0, size.x * size.y, (byte) 0xF0);
        // Chroma 0x80 is neutral in NV21, so the paper has no colour.
        Arrays.fill(frame, size.x * size.y, frame.length, (byte) 0x80);
        // The code is centred on the frame; on a width of 640 a code 300 wide starts at column
        // (640 − 300) / 2 = 170.
        int left = (size.x - code.getWidth()) / 2;
        int top = (size.y - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Dark modules set only the luma byte, low (0x10); the frame must be at least
                    // as large as the code, or the index leaves the luma plane.
                    frame[(top + y) * size.x + left + x] = 0x10;
                }
            }
        }
        return frame;
    }

    // ---- permissions and screens

    /** The user allows what the screen asked for in the system's permission dialog. */
    private static void grantAskedPermission(Activity screen) {
        // The screen must have asked for a permission, or there is nothing to grant.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(asked);
        // The request shows as a started activity for result with the ACTION_REQUEST_PERMISSIONS
        // action, and is taken off the queue here.
        Intent dialog = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        // The permissions are granted first, so checks the screen makes when it gets the answer
        // find them granted.
        grant(asked.requestedPermissions);
        // One PERMISSION_GRANTED entry for each permission asked.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // idleFor(0) runs the work the answer posted to the main looper.
        idleFor(0);
    }

    /** Taps a view that opens a picker, and hands back what the picker returns. */
    private static void pick(Activity screen, int id, Intent picked) {
        click(screen.getWindow().getDecorView(), id);
        // The picker is never built; only the intent it was started with is needed to route the
        // result.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // RESULT_OK with the given extras stands for the user's choice.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, picked);
    }

    /** The "等级 … 卡号 …" line of the list's first row. */
    private static String levelLine(ListView rows) {
        // getView with no view to reuse binds row 0 afresh from the adapter's data.
        return text(rows.getAdapter().getView(0, null, rows), R.id.id_tv_level);
    }

    /** Plain goods with an opening stock, made through the server. */
    private static void addGoods(String category, String unit, String name, String sku, String price, String stock)
            throws IOException {
        // call() saves plain goods through the server's goods API with the given category, unit,
        // barcode, price and stock.
        call("api.php/Goods/SaveGoodsInfo.html", "goods_category_id", category, "goods_name", name, "goods_sku", sku,
                "unit", unit, "goods_shop_price", price, "goods_stock", stock);
    }
}
