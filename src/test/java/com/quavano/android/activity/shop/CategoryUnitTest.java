/*
 * Drives the category screen (ShopTypeActivity) and the unit screen (CompanyTypeActivity) as a
 * user would. Stores, categories, units and goods are set up through the GoodsSteps server calls.
 * Each test first calls newStore, which sets storeId. That lets the closing server checks count
 * only this store's rows. Screens are polled with until, because their lists fill only after the
 * server answers.
 */
package com.quavano.android.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.quavano.android.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Goods;

/**
 * The category and unit jobs of the goods forms, each from its screen, for plain and count goods.
 */
public class CategoryUnitTest extends GoodsSteps {

    @Test
    public void categoriesAreAddedRenamedDeletedAndPickedForEachKind() throws Exception {
        newStore();
        // "PT_SHOP" makes categoryScreen load Api.SHOP_TYPE_LIST, and categoryScreen returns only
        // once no progress bar is visible, so the lists start empty for a new store.
        ShopTypeActivity types = categoryScreen("PT_SHOP");
        View root = types.getWindow().getDecorView();
        ListView left = types.findViewById(R.id.id_left_listView);
        ListView right = types.findViewById(R.id.id_right_listView);

        // The add-top button opens a name dialog; typeAndClick fills its id_edt_type_name field
        // and presses id_tv_right to save.
        click(root, R.id.id_btn_add_max);
        typeAndClick(latestDialog(), "饮料", R.id.id_tv_right);
        until("the new category", () -> left.getAdapter().getCount() == 1);
        assertEquals("饮料", rowText(left, 0, R.id.id_tv_name));
        // The child dialog names the selected top category as its parent, so 果汁 lands in the
        // right-hand list under 饮料.
        click(root, R.id.id_btn_add_min);
        assertEquals("上级分类：饮料", text(latestDialog(), R.id.id_tv_up_type));
        typeAndClick(latestDialog(), "果汁", R.id.id_tv_right);
        until("the child", () -> right.getAdapter().getCount() == 1);

        // getView with a null convertView builds a fresh row bound to position 0, and its edit
        // icon opens the rename/delete dialog.
        right.getAdapter().getView(0, null, right).findViewById(R.id.id_img_update).performClick();
        typeAndClick(latestDialog(), "鲜榨果汁", R.id.id_tv_save);
        until("the new name", () -> "鲜榨果汁".equals(rowText(right, 0, R.id.id_tv_name)));
        right.getAdapter().getView(0, null, right).findViewById(R.id.id_img_update).performClick();
        // id_tv_del is pressed twice on whatever dialog is latest; the row count only drops to
        // zero after the second press.
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        until("the delete", () -> right.getAdapter().getCount() == 0);

        // The title button returns the selected top category's name and id as result extras and
        // finishes the screen.
        click(root, R.id.titlebar_tv_right);
        assertTrue(types.isFinishing());
        assertEquals("饮料", shadowOf(types).getResultIntent().getStringExtra(ShopTypeActivity.SHOP_TYPE_NAME));
        String drinks = shadowOf(types).getResultIntent().getStringExtra(ShopTypeActivity.SHOP_TYPE_ID);

        // "TIME_SHOP" loads Api.TIME_TYPE_LIST instead, so this second screen holds count-goods
        // categories only.
        ShopTypeActivity countTypes = categoryScreen("TIME_SHOP");
        ListView countLeft = countTypes.findViewById(R.id.id_left_listView);
        click(countTypes.getWindow().getDecorView(), R.id.id_btn_add_max);
        typeAndClick(latestDialog(), "护理", R.id.id_tv_right);
        until("the count category", () -> countLeft.getAdapter().getCount() == 1);
        assertEquals("护理", rowText(countLeft, 0, R.id.id_tv_name));
        // The server state is read while holding its own monitor, so the category map is walked
        // under that lock.
        synchronized (server.state()) {
            List<String> stored = new ArrayList<>();
            for (Goods.Category c : server.state().part(Goods.class).categories.values()) {
                // Filtering by storeId leaves out the rows that other tests' stores have written.
                if (c.store_id == storeId) {
                    stored.add(c.kind + " " + c.name + " " + c.parent_id);
                }
            }
            // The deleted child leaves nothing behind, so only the two top rows remain, each with
            // parent_id 0 and tagged by its kind.
            assertEquals(List.of("Putong 饮料 0", "Jici 护理 0"), stored);
            // The id returned in the result intent is a string and is parsed to look up the stored
            // category.
            assertEquals("饮料", server.state().part(Goods.class).categories.get(Integer.parseInt(drinks)).name);
        }
    }

    @Test
    public void aCategoryWithChildrenOrGoodsIsNotDeleted() throws Exception {
        newStore();
        // The inner call creates 饮料 first and returns its id, which becomes the parent of 果汁.
        String juice = category(Goods.PUTONG, "果汁", category(Goods.PUTONG, "饮料", "0"));
        // A goods item under the child means that each of the two categories now has a dependent.
        goods(juice, unit("瓶"), "橙汁", "6944444", "4", "1");
        ShopTypeActivity types = categoryScreen("PT_SHOP");
        ListView left = types.findViewById(R.id.id_left_listView);
        ListView right = types.findViewById(R.id.id_right_listView);
        // The right list is waited for, because it fills only once the first top category's
        // children have loaded.
        until("the categories", () -> right.getAdapter().getCount() == 1);

        // The top category still has a child, so its delete is refused with a toast.
        left.getAdapter().getView(0, null, left).findViewById(R.id.id_img_update).performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        until("the refusal", () -> "该分类下还有子分类，不能删除".equals(lastToast()));
        // The child has goods under it, so it is refused with a different toast.
        right.getAdapter().getView(0, null, right).findViewById(R.id.id_img_update).performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        click(latestDialog().getWindow().getDecorView(), R.id.id_tv_del);
        until("the refusal", () -> "该分类下还有商品，不能删除".equals(lastToast()));
        // Both refusals leave the server with the store's two categories.
        synchronized (server.state()) {
            assertEquals(2, server.state().part(Goods.class).categories.values().stream()
                    .filter(c -> c.store_id == storeId).count());
        }
    }

    @Test
    public void unitsAreAddedDeletedAndPicked() throws Exception {
        newStore();
        // The id of 瓶 is given to the goods below, so that unit counts as in use.
        String bottle = unit("瓶");
        goods(category(Goods.PUTONG, "饮料", "0"), bottle, "可乐", "6955555", "3", "1");
        CompanyTypeActivity units = open(CompanyTypeActivity.class);
        View root = units.getWindow().getDecorView();
        ListView list = units.findViewById(R.id.id_listview);
        until("the units", () -> list.getAdapter().getCount() == 1);

        // The title button opens the add-unit dialog.
        click(root, R.id.titlebar_tv_right);
        typeAndClick(latestDialog(), "箱", R.id.id_tv_right);
        until("the new unit", () -> list.getAdapter().getCount() == 2);
        assertEquals("操作成功", lastToast());
        // Adding 箱 a second time is refused by name with the toast 该单位已存在.
        click(root, R.id.titlebar_tv_right);
        typeAndClick(latestDialog(), "箱", R.id.id_tv_right);
        until("the refusal", () -> "该单位已存在".equals(lastToast()));

        // Row 0 is 瓶, the unit in use, so its delete is refused and both rows stay.
        list.getAdapter().getView(0, null, list).findViewById(R.id.id_tv_del).performClick();
        clickText(root(latestDialog()), "确定");
        until("the refusal", () -> "该单位已被商品使用，不能删除".equals(lastToast()));
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the unused 箱, so confirming its delete removes it.
        list.getAdapter().getView(1, null, list).findViewById(R.id.id_tv_del).performClick();
        clickText(root(latestDialog()), "确定");
        until("the delete", () -> list.getAdapter().getCount() == 1);
        assertEquals("操作成功", lastToast());
        assertEquals("瓶", rowText(list, 0, R.id.id_tv_name));

        // Clicking a row picks that unit: the screen finishes and returns its id and name as
        // result extras.
        list.performItemClick(null, 0, 0);
        assertTrue(units.isFinishing());
        assertEquals(bottle, shadowOf(units).getResultIntent().getStringExtra(CompanyTypeActivity.UNITID));
        assertEquals("瓶", shadowOf(units).getResultIntent().getStringExtra(CompanyTypeActivity.UNIT_NAME));
        synchronized (server.state()) {
            assertEquals(1, server.state().part(Goods.class).units.values().stream()
                    .filter(u -> u.store_id == storeId).count());
        }
    }
}
