package com.quavano.android.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.quavano.android.AppTest;
import com.quavano.android.R;
import com.quavano.android.activity.MainActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.fragment.CommodityFragment;

import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Goods;

/**
 * The steps of the goods tests: a store of its own per test, goods made through the server, and
 * what a user does on the goods screens.
 */
abstract class GoodsSteps extends AppTest {
    int storeId;

    // ---- the user's session and the set-up made through the server

    /** Registers a store, logs its boss in as LoginActivity does and names the store. */
    @Override
    protected String newStore() throws IOException {
        String account = super.newStore();
        storeId = inServer(s -> s.employeeByName(account).store_id);
        call("api.php/system/saveStoreNameForApp", "sub_store_name", "测试店");
        return account;
    }

    /** Plain goods with an opening stock, and custom field pairs if given. */
    String goods(String category, String unit, String name, String sku, String price, String stock,
            String... diy) throws IOException {
        List<String> form = new ArrayList<>(List.of("goods_category_id", category, "goods_name", name, "goods_sku", sku,
                "unit", unit, "goods_purchase_price", "2", "goods_shop_price", price, "goods_stock", stock,
                "goods_warning", "5", "goods_reward", "0.5", "goods_image", ""));
        form.addAll(List.of(diy));
        return id(call("api.php/Goods/SaveGoodsInfo.html", form.toArray(new String[0])));
    }

    /** The goods of this test's store with this barcode, as the server holds it. */
    Goods.Item goodsBySku(String sku) {
        return inServer(s -> s.part(Goods.class).bySku(storeId, sku));
    }

    // ---- steps on screens

    /** The home screen opened on its goods tab. */
    CommodityFragment commodityTab() {
        MainActivity main = open(MainActivity.class, new Intent(BaseApplication.getInstance(), MainActivity.class)
                .putExtra(MainActivity.SELECTOR_HOME_POSITION, 2));
        return fragment(main, CommodityFragment.class);
    }

    ShopTypeActivity categoryScreen(String kind) {
        ShopTypeActivity screen = open(ShopTypeActivity.class, new Intent(BaseApplication.getInstance(), ShopTypeActivity.class)
                .putExtra(ShopTypeActivity.SHOP_TYPE_URL,
                        kind.equals("PT_SHOP") ? Api.SHOP_TYPE_LIST : Api.TIME_TYPE_LIST)
                .putExtra(ShopTypeActivity.SHOP_TYPE, kind));
        ViewGroup status = screen.findViewById(R.id.id_multipleStatusView);
        until("the categories' first load", () -> {
            for (int i = 0; i < status.getChildCount(); i++) {
                if (status.getChildAt(i) instanceof ProgressBar && status.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
        return screen;
    }

    /** A screen opened with one string extra. */
    <T extends Activity> T show(Class<T> screen, String extra, String value) {
        return open(screen, new Intent(BaseApplication.getInstance(), screen).putExtra(extra, value));
    }

    /**
     * Taps the category of a goods form and picks on the category screen: a top category (its
     * row, then 确定) when child is -1, else a child of the first top category.
     */
    void pickCategory(Activity form, int top, int child) {
        click(root(form), R.id.id_tv_shop_type);
        ShadowActivity.IntentForResult request = startedForResult(form);
        ShopTypeActivity types = open(ShopTypeActivity.class, request.intent);
        ListView left = types.findViewById(R.id.id_left_listView);
        ListView right = types.findViewById(R.id.id_right_listView);
        until("the categories", () -> left.getAdapter().getCount() > Math.max(top, 0));
        if (child < 0) {
            left.performItemClick(null, top, 0);
            click(root(types), R.id.titlebar_tv_right);
        } else {
            right.performItemClick(null, child, 0);
        }
        giveResult(form, request, types);
    }

    /** Taps the unit of a goods form and picks the row on the unit screen. */
    void pickUnit(Activity form, int row) {
        click(root(form), R.id.id_tv_company);
        ShadowActivity.IntentForResult request = startedForResult(form);
        CompanyTypeActivity units = open(CompanyTypeActivity.class, request.intent);
        ListView list = units.findViewById(R.id.id_listview);
        until("the units", () -> list.getAdapter().getCount() > row);
        list.performItemClick(null, row, 0);
        giveResult(form, request, units);
    }

    /** 确定 on a stock screen, then 确定 in its confirm dialog; waits until the screen closes. */
    static void confirm(PtShopPandianActivity screen) {
        click(root(screen), R.id.id_btn_right);
        click(root(latestDialog()), R.id.id_tv_right);
        until("the stock operation", screen::isFinishing);
    }

    static void typeAndClick(Dialog dialog, String text, int button) {
        type(root(dialog), R.id.id_edt_type_name, text);
        click(root(dialog), button);
    }

    /** The page that the category browser shows now. */
    static Fragment page(Fragment browser) {
        for (Fragment f : browser.getChildFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Goods names on the page shown now (empty while it loads). */
    static List<String> names(Fragment browser) {
        List<String> names = new ArrayList<>();
        Fragment page = page(browser);
        if (page != null) {
            ListView list = page.getView().findViewById(R.id.id_listView);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                names.add(rowText(list, i, R.id.id_tv_name));
            }
        }
        return names;
    }

    /** Runs the main looper, its clock too (layout passes and pagers), until the condition holds. */
    static void until(String what, BooleanSupplier condition) {
        waitFor(what, condition, () -> idleFor(20), 10);
    }
}
