/*
 * Runs each goods job through the real screens, from the home screen's goods tab and the detail,
 * add and edit activities. It covers browsing by category, barcode search, adding plain goods with
 * an image and custom fields, refusing a barcode already in use, and editing and deleting plain
 * and count goods. Every test starts a fresh store with newStore and creates its categories, units
 * and goods through server calls. It then drives the UI, waits with until for data loaded from the
 * server, and checks both the screen text and the server state. Reads of the server state are
 * taken under its lock.
 */
package com.quavano.android.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavano.android.R;
import com.quavano.android.fragment.CommodityFragment;
import com.quavano.android.fragment.shop.CommodityTypeFragment;
import com.quavano.android.fragment.shop.TimeOutTypeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Goods;

/**
 * The goods jobs, each from its screens: browse and search, add, edit and delete plain goods, and
 * count goods.
 */
public class GoodsTest extends GoodsSteps {

    /** A 1x1 PNG, the picked and cropped image. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void browsePlainGoodsByCategorySearchAndOpenDetail() throws Exception {
        newStore();
        // 饮料 gets two children and 零食 gets none, so the tab bar shows three tabs or one, depending
        // on which top category is selected.
        String drinks = category(Goods.PUTONG, "饮料", "0");
        String juice = category(Goods.PUTONG, "果汁", drinks);
        category(Goods.PUTONG, "茶", drinks);
        String snacks = category(Goods.PUTONG, "零食", "0");
        String bottle = unit("瓶");
        // The id of the store's first custom field is read from the server and sent as a
        // DIYField[id] pair with the value 海南.
        String origin = call("api.php/Goods/GoodsDIYFieldInfo.html").getAsJsonObject("data")
                .getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsString();
        goods(juice, bottle, "橙汁", "6900001", "4.5", "12", "DIYField[" + origin + "]", "海南");
        // 可乐 sits directly under 饮料, so it shows only on the 全部 page and on no child tab.
        goods(drinks, bottle, "可乐", "6900002", "3", "30");
        goods(snacks, bottle, "薯片", "6900003", "6", "8");

        CommodityFragment tab = commodityTab();
        CommodityTypeFragment plain = fragment(tab, CommodityTypeFragment.class);
        ListView left = plain.getView().findViewById(R.id.id_listView_left);
        TabLayout tabs = plain.getView().findViewById(R.id.id_tabLayout);
        // The left list holds the two top categories; the tabs are 全部 plus the two children of the
        // first one, three in all.
        until("the categories", () -> left.getAdapter().getCount() == 2 && tabs.getTabCount() == 3);
        assertEquals("饮料", rowText(left, 0, R.id.id_textView));
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("果汁", tabs.getTabAt(1).getText().toString());
        assertEquals("茶", tabs.getTabAt(2).getText().toString());
        // The 全部 page lists the goods of 饮料 and of its children together, in the order asserted.
        until("the goods of all drinks", () -> names(plain).equals(List.of("可乐", "橙汁")));

        tabs.getTabAt(1).select();
        until("the juices", () -> names(plain).equals(List.of("橙汁")));
        ListView juices = page(plain).getView().findViewById(R.id.id_listView);
        // The price is shown with two decimals and the unit name: 4.5 becomes "4.50/瓶".
        assertEquals("4.50/瓶", rowText(juices, 0, R.id.id_tv_price));
        assertEquals("编号：6900001 库存：12", rowText(juices, 0, R.id.id_tv_info));

        // 零食 has no children, so after it is selected only the 全部 tab remains.
        left.performItemClick(null, 1, 0);
        until("the snacks", () -> tabs.getTabCount() == 1 && names(plain).equals(List.of("薯片")));

        View root = tab.getView();
        EditText search = root.findViewById(R.id.id_edt_search);
        search.setText("6900001");
        pressEnter(search);
        ListView found = root.findViewById(R.id.id_listView_search);
        // The search list must be both filled and shown before the hit is opened.
        until("the search", () -> found.getAdapter().getCount() == 1 && found.isShown());
        assertEquals("橙汁", rowText(found, 0, R.id.id_tv_name));
        found.performItemClick(null, 0, 0);
        // opens returns the activity that the tab's activity started for the row click.
        PtShopActivity detail = opens(tab.getActivity(), PtShopActivity.class);
        until("the detail", () -> "橙汁".equals(text(detail, R.id.id_tv_shop_name)));
        assertEquals("类别：果汁    条码：6900001", text(detail, R.id.id_tv_shop_type));
        assertEquals("库存：12  已销售：0", text(detail, R.id.id_tv_shop_num));
        // The goods form sent no abbreviation, so "cz" is the value the server stored for this
        // goods item.
        assertEquals("cz", text(detail, R.id.id_tv_abbreviation));
        ViewGroup diy = detail.findViewById(R.id.id_llayout_diy);
        // The first custom-field row shows the field's name and the value sent at setup.
        assertEquals("产地", text(diy.getChildAt(0), R.id.id_tv_name));
        assertEquals("海南", text(diy.getChildAt(0), R.id.id_tv_content));
    }

    @Test
    public void browseCountGoodsAndOpenDetail() throws Exception {
        newStore();
        String care = category(Goods.JICI, "护理", "0");
        // 美发 is a child of 护理, so the count tab gets 全部 plus one child tab.
        String hair = category(Goods.JICI, "美发", care);
        String times = unit("次");
        countGoods(hair, times, "洗剪吹", "J0001", "30", "含护发");
        countGoods(care, times, "按摩", "J0002", "80", "");

        CommodityFragment tab = commodityTab();
        // The second radio button switches the goods tab to the count-goods fragment.
        click(tab.getView(), R.id.id_rbtn_2);
        TimeOutTypeFragment counted = fragment(tab, TimeOutTypeFragment.class);
        TabLayout tabs = counted.getView().findViewById(R.id.id_tabLayout);
        // The 全部 page lists both count goods: 按摩 from the top category and 洗剪吹 from its child.
        until("the count goods", () -> tabs.getTabCount() == 2
                && names(counted).equals(List.of("按摩", "洗剪吹")));
        tabs.getTabAt(1).select();
        until("the hair goods", () -> names(counted).equals(List.of("洗剪吹")));
        ListView list = page(counted).getView().findViewById(R.id.id_listView);
        list.performItemClick(null, 0, 0);
        TimeShopActivity detail = opens(tab.getActivity(), TimeShopActivity.class);
        until("the detail", () -> "洗剪吹".equals(text(detail, R.id.id_tv_shop_name)));
        assertEquals("类别：美发    条码：J0001", text(detail, R.id.id_tv_shop_type));
        // A price of 30 is shown on the detail with two decimals.
        assertEquals("30.00", text(detail, R.id.id_tv_sell_price));
        assertEquals("含护发", text(detail, R.id.id_tv_remarks));
    }

    @Test
    public void addPlainGoodsWithImageAndCustomFieldsThenItIsListed() throws Exception {
        newStore();
        String juice = category(Goods.PUTONG, "果汁", category(Goods.PUTONG, "饮料", "0"));
        // Units are created as 箱 and then 瓶; pickUnit row 1 below picks 瓶, as the following assert
        // confirms.
        unit("箱");
        unit("瓶");
        CommodityFragment tab = commodityTab();
        CommodityTypeFragment plain = fragment(tab, CommodityTypeFragment.class);
        TabLayout tabs = plain.getView().findViewById(R.id.id_tabLayout);
        // Two tabs mean 全部 plus 果汁, so the tab has finished loading before the add screen opens.
        until("the categories", () -> tabs.getTabCount() == 2);

        click(tab.getView(), R.id.titlebar_tv_right);
        AddPtShopActivity add = opens(tab.getActivity(), AddPtShopActivity.class);
        View root = add.getWindow().getDecorView();
        ViewGroup diy = add.findViewById(R.id.id_llayout_diy);
        // The add screen builds one row for each of the store's custom fields, four here, once the
        // field list loads.
        until("the custom fields", () -> diy.getChildCount() == 4);
        // With top -1 and child 0, pickCategory clicks row 0 of the right list, the first child
        // 果汁, and returns it as the form's result.
        pickCategory(add, -1, 0);
        assertEquals("果汁", text(add, R.id.id_tv_shop_type));
        type(root, R.id.id_edt_code_num, "6911111");
        // Touching the name field makes the form check the barcode; the isSingleCode field turning
        // true and no dialog mean the barcode is free.
        touch(add.findViewById(R.id.id_edt_good_name));
        until("the barcode check", () -> (boolean) field(add, "isSingleCode"));
        assertNull(latestDialog());
        type(root, R.id.id_edt_good_name, "鲜榨橙汁");
        pickUnit(add, 1);
        assertEquals("瓶", text(add, R.id.id_tv_company));
        type(root, R.id.id_tv_sell_price, "8.8");
        type(root, R.id.id_tv_purchase_price, "5");
        type(root, R.id.id_edt_stock, "24");
        type(root, R.id.id_edt_warning, "6");
        type(root, R.id.id_edt_commission, "1.2");

        click(root, R.id.id_img_add1);
        // The image button starts a picker for a result, which is answered with a media item whose
        // crop path is a temp file holding PNG.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        File picked = File.createTempFile("crop", ".png");
        Files.write(picked.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setCutPath(picked.getPath());
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // The delete icon for the image becomes visible only after the upload finishes.
        until("the upload", () -> add.findViewById(R.id.id_img_del).getVisibility() == View.VISIBLE);

        ((EditText) diy.getChildAt(0).findViewById(R.id.id_edt_content)).setText("海南");
        // Row 2 opens a choice dialog, and confirming it without a change keeps the shown default
        // 常温.
        diy.getChildAt(2).findViewById(R.id.id_tv_content).performClick();
        clickText(root(latestDialog()), "确定");
        diy.getChildAt(3).findViewById(R.id.id_tv_content).performClick();
        // Row 3 is a multi-choice dialog; picking indices 0 and 2 gives the comma-joined text
        // "新品,促销".
        MaterialDialog tags = (MaterialDialog) latestDialog();
        tags.setSelectedIndices(new Integer[]{0, 2});
        tags.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("常温", text(diy.getChildAt(2), R.id.id_tv_content));
        assertEquals("新品,促销", text(diy.getChildAt(3), R.id.id_tv_content));

        click(root, R.id.titlebar_tv_right);
        until("the save", add::isFinishing);
        assertEquals("添加成功", lastToast());
        // After the save, the plain tab's page lists the new goods on its own.
        until("the new goods in the list", () -> names(plain).equals(List.of("鲜榨橙汁")));
        ListView list = page(plain).getView().findViewById(R.id.id_listView);
        assertEquals("8.80/瓶", rowText(list, 0, R.id.id_tv_price));
        assertEquals("编号：6911111 库存：24", rowText(list, 0, R.id.id_tv_info));
        synchronized (server.state()) {
            Goods goods = server.state().part(Goods.class);
            Goods.Item it = goods.bySku(storeId, "6911111");
            assertEquals(juice, String.valueOf(it.category_id));
            assertEquals("瓶", goods.unitName(it));
            // The server stores "xzcz" as the code for the name typed; the form has no field for
            // it.
            assertEquals("xzcz", it.code);
            assertEquals(8.8, it.shop_price, 0);
            assertEquals(5, it.purchase_price, 0);
            assertEquals(6, it.warning, 0);
            assertEquals(1.2, it.reward, 0);
            assertEquals(24, goods.stock(it), 0);
            // The uploaded image is stored as a URL under the server's uploads path; the message
            // argument shows the actual value on failure.
            assertTrue(it.image, it.image.startsWith(server.baseUrl() + "uploads/"));
            // The store's field list is read in the same order as the form's rows, so index 0, 2
            // and 3 match the rows filled above.
            List<Goods.Field> fields = goods.fields(server.state(), storeId);
            assertEquals("海南", it.diy.get(fields.get(0).id));
            assertEquals("常温", it.diy.get(fields.get(2).id));
            assertEquals("新品,促销", it.diy.get(fields.get(3).id));
        }
    }

    @Test
    public void aCustomFieldOfATypeTheScreenDoesNotKnowLeavesTheAddScreenOpen() throws Exception {
        newStore();
        // A fifth field of type "textarea" is added straight into the server state, under the next
        // id for goods fields.
        inServer(s -> {
            Goods.Field note = new Goods.Field();
            note.id = s.nextId("goods_field");
            note.store_id = storeId;
            note.field_name = "说明";
            note.field_type = "textarea";
            return s.part(Goods.class).fields(s, storeId).add(note);
        });
        AddPtShopActivity add = open(AddPtShopActivity.class);
        ViewGroup diy = add.findViewById(R.id.id_llayout_diy);
        // The add screen still builds a row for the unknown type, shows the field block and stays
        // open.
        until("the custom fields", () -> diy.getChildCount() == 5);
        assertEquals(View.VISIBLE, diy.getVisibility());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aBarcodeInUseIsRefusedOnBothAddScreens() throws Exception {
        newStore();
        goods(category(Goods.PUTONG, "饮料", "0"), unit("瓶"), "可乐", "6933333", "3", "10");
        // A count category is created so that the count add screen has a row to pick.
        category(Goods.JICI, "护理", "0");

        AddPtShopActivity add = open(AddPtShopActivity.class);
        type(add.getWindow().getDecorView(), R.id.id_edt_code_num, "6933333");
        // Leaving the barcode field starts the check, and the refusal appears in a dialog whose
        // id_edt_type_name view carries the message.
        touch(add.findViewById(R.id.id_edt_good_name));
        until("the refusal", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("存在相同条码,请重输", text(latestDialog(), R.id.id_edt_type_name));
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_right);

        AddTimeShopActivity count = open(AddTimeShopActivity.class);
        View root = count.getWindow().getDecorView();
        // With top 0 and child -1, pickCategory picks left row 0 and confirms it with the title
        // button.
        pickCategory(count, 0, -1);
        type(root, R.id.id_edt_code_num, "6933333");
        type(root, R.id.id_edt_good_name, "按摩");
        pickUnit(count, 0);
        type(root, R.id.id_tv_sell_price, "80");
        click(root, R.id.titlebar_tv_right);
        // The count screen saves without a prior barcode check; the server refuses, the screen
        // stays open, and the existing goods still owns the barcode.
        until("the refusal", () -> "添加商品失败".equals(lastToast()));
        assertFalse(count.isFinishing());
        assertEquals("可乐", goodsBySku("6933333").name);
    }

    @Test
    public void editPlainGoodsThenDeleteIt() throws Exception {
        newStore();
        String drinks = category(Goods.PUTONG, "饮料", "0");
        String snacks = category(Goods.PUTONG, "零食", "0");
        String id = goods(drinks, unit("瓶"), "可乐", "6922222", "3", "10");
        // 袋 is created second, so pickUnit row 1 on the edit form picks it.
        unit("袋");
        PtShopActivity detail = show(PtShopActivity.class, PtShopActivity.SHOP_ID, id);
        View root = detail.getWindow().getDecorView();
        until("the detail", () -> "可乐".equals(text(detail, R.id.id_tv_shop_name)));

        click(root, R.id.titlebar_tv_right);
        UpdatePtShopActivity2 edit = opens(detail, UpdatePtShopActivity2.class);
        View form = edit.getWindow().getDecorView();
        until("the goods", () -> "可乐".equals(text(edit, R.id.id_edt_good_name)));
        type(form, R.id.id_edt_good_name, "零度可乐");
        type(form, R.id.id_tv_sell_price, "3.5");
        // Left row 1 is 零食, the second top category, confirmed as the new category.
        pickCategory(edit, 1, -1);
        pickUnit(edit, 1);
        click(form, R.id.titlebar_tv_right);
        until("the save", edit::isFinishing);
        until("the detail again", () -> "零度可乐".equals(text(detail, R.id.id_tv_shop_name)));
        assertEquals("类别：零食    条码：6922222", text(detail, R.id.id_tv_shop_type));
        assertEquals("3.50", text(detail, R.id.id_tv_sell_price));
        assertEquals("袋", text(detail, R.id.id_tv_company));
        // The edit form leaves the stock at 10, and the sold count stays 0.
        assertEquals("库存：10  已销售：0", text(detail, R.id.id_tv_shop_num));
        assertEquals(snacks, String.valueOf(goodsBySku("6922222").category_id));

        // The delete row opens a dialog whose id_tv_del removes the goods and closes the detail;
        // the server then has no goods with that barcode.
        click(root, R.id.id_llayout_del);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        until("the delete", detail::isFinishing);
        assertNull(goodsBySku("6922222"));
    }

    @Test
    public void addEditAndDeleteCountGoods() throws Exception {
        newStore();
        String care = category(Goods.JICI, "护理", "0");
        unit("次");
        AddTimeShopActivity add = open(AddTimeShopActivity.class);
        View root = add.getWindow().getDecorView();
        // 护理 is the only count category, so it is left row 0 and is picked as a top category.
        pickCategory(add, 0, -1);
        type(root, R.id.id_edt_code_num, "J1001");
        type(root, R.id.id_edt_good_name, "洗剪吹");
        pickUnit(add, 0);
        type(root, R.id.id_tv_sell_price, "30");
        type(root, R.id.id_edt_commission, "5");
        type(root, R.id.id_edt_remark, "含护发");
        click(root, R.id.titlebar_tv_right);
        until("the save", add::isFinishing);
        assertEquals("添加成功", lastToast());
        Goods.Item it = goodsBySku("J1001");
        // The goods saved from the count form is stored with kind JICI under the category picked.
        assertEquals(Goods.JICI, it.kind);
        assertEquals(care, String.valueOf(it.category_id));
        assertEquals("含护发", it.remark);

        TimeShopActivity detail = show(TimeShopActivity.class, TimeShopActivity.SHOP_ID, String.valueOf(it.id));
        View detailRoot = detail.getWindow().getDecorView();
        until("the detail", () -> "含护发".equals(text(detail, R.id.id_tv_remarks)));
        // The commission of 5 is shown on the detail with two decimals.
        assertEquals("5.00", text(detail, R.id.id_tv_commission));
        click(detailRoot, R.id.titlebar_tv_right);
        UpdateTimeShopActivity2 edit = opens(detail, UpdateTimeShopActivity2.class);
        View form = edit.getWindow().getDecorView();
        until("the goods", () -> "洗剪吹".equals(text(edit, R.id.id_edt_good_name)));
        type(form, R.id.id_tv_sell_price, "35");
        type(form, R.id.id_edt_remark, "含护发和造型");
        click(form, R.id.titlebar_tv_right);
        until("the save", edit::isFinishing);
        until("the detail again", () -> "含护发和造型".equals(text(detail, R.id.id_tv_remarks)));
        assertEquals("35.00", text(detail, R.id.id_tv_sell_price));
        // The edited price also reaches the server state, not only the detail text.
        assertEquals(35, goodsBySku("J1001").shop_price, 0);

        click(detailRoot, R.id.id_llayout_del);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        until("the delete", detail::isFinishing);
        assertNull(goodsBySku("J1001"));
    }
}
