/*
 * Exercises the member album and the member record screens end to end. Each test seeds a store
 * with newStore and addMember, and writes extra server rows through inServer where needed. It then
 * opens screens from the member hub by clicking, and checks both what the screens show and what
 * the server holds afterwards. A child screen's result reaches its caller only through
 * startedForResult, then open, then giveResult, so these calls run in that order.
 */
package com.quavano.android.activity.member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavano.android.R;
import com.quavano.android.model.member.MemberHeadModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.Employee;
import server.Goods;
import server.Members;
import server.Orders;

/** The member jobs: the album, and the records of a member's orders and ledger. */
public class MemberRecordsTest extends MemberSteps {

    /**
     * Follows one photo from an album slot to the saved member. The edit form hides its
     * first-image row until an album entry exists, and the server holds the entry only after the
     * form is saved.
     */
    @Test
    public void aPhotoIsUploadedIntoItsAlbumSlotEnlargedAndSaved() throws Exception {
        newStore();
        MemberHeadModel m = addMember("F100", "孙八", "", 0);
        MemberInfoListActivity hub = hub(m);
        click(root(hub), R.id.id_tv_update);
        UpdateMemberInfoActivity edit = opens(hub, UpdateMemberInfoActivity.class);
        View form = root(edit);
        waitFor("the member", () -> "孙八".equals(text(form, R.id.id_edt_name)));
        assertEquals(View.GONE, form.findViewById(R.id.id_llayout_first_img).getVisibility());

        click(form, R.id.id_llayout_album);
        // The album was started for a result, so it is built from the intent the edit form
        // launched, and its outcome must later be handed back with giveResult.
        ShadowActivity.IntentForResult forAlbum = startedForResult(edit);
        MemberAlbumActivity album = open(MemberAlbumActivity.class, forAlbum.intent);
        View slots = root(album);
        click(slots, R.id.id_img_head_2);
        ShadowActivity.IntentForResult forPhoto = startedForResult(album);
        // Tapping the second slot starts the picker with request code 2, and the saved album entry
        // later carries id "2" as well.
        assertEquals(2, forPhoto.requestCode);
        File photo = photo();
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setCutPath(photo.getPath());
        // The picker's answer is faked with one LocalMedia whose path and cut path both point at
        // the temp PNG, wrapped in the intent that PictureSelector.putIntentResult builds.
        shadowOf(album).receiveResult(forPhoto.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        // The upload finishes later; until then the album's field album_img_2 stays empty.
        waitFor("the upload", () -> !((String) field(album, "album_img_2")).isEmpty());
        type(slots, R.id.id_edt_2, "生日照");
        click(slots, R.id.titlebar_tv_right);
        // Only after the album's result reaches the edit form does the first-image row appear. It
        // shows one thumbnail, and the second stays hidden because one slot was filled.
        giveResult(edit, forAlbum, album);

        assertEquals(View.VISIBLE, form.findViewById(R.id.id_llayout_first_img).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.id_img1).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.id_img2).getVisibility());
        click(form, R.id.id_img1);
        // The popup prefixes the typed remark with "备注：".
        assertEquals("备注：生日照", text(popup(), R.id.id_tv_remarks));
        click(form, R.id.titlebar_tv_right);
        waitFor("the save", edit::isFinishing);

        Members.Album saved = stored(m.getId()).album.get(0);
        assertEquals("2", saved.id);
        assertEquals("生日照", saved.album_remark);
        // Downloading the stored path and comparing the bytes shows that the upload kept the PNG
        // unchanged.
        try (InputStream in = new URL(saved.path).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void recordsListTheMembersOrdersLedgerAndCounts() throws Exception {
        String boss = newStore();
        MemberHeadModel m = addMember("J100", "吴十", "", 0);
        // Writes the records straight into server state, so each record screen has known content.
        inServer(s -> {
            Members ms = s.part(Members.class);
            Orders orders = s.part(Orders.class);
            Members.Member member = ms.members.get(Integer.parseInt(m.getId()));
            Employee me = s.employeeByName(boss);
            // Twelve identical cash orders, each with total 10 and payment 9. The first page of 10
            // rows leaves 2 for the next page, and every row reads "10.00/ ￥9.00(现金)".
            for (int i = 0; i < 12; i++) {
                Orders.Order o = orders.create(s, me, Orders.CONSUME, member.id);
                o.pay_type = "cash";
                o.total = 10;
                o.payment = 9;
                o.lines.add(line("洗车", 1));
            }
            // The only gift order, paid with 20 points; its line "毛巾" with quantity 2 is what the
            // exchange record shows.
            Orders.Order gift = orders.create(s, me, Orders.GIFT, member.id);
            gift.pay_type = "points";
            gift.points = 20;
            gift.lines.add(line("毛巾", 2));
            // The balance goes +100 then -30, leaving 70. Points go +50 then -20, leaving 30, and
            // the -20 entry is passed the gift order's tid.
            ms.addBalance(member, 100, "充值", "");
            ms.addBalance(member, -30, "消费", "");
            ms.addPoints(member, 50, "充值赠送", "");
            ms.addPoints(member, -20, "积分兑换", gift.tid);
            Goods.Item card = new Goods.Item();
            card.id = 1;
            card.name = "洗车卡";
            // A count of 5 on a goods item that has only an id and a name set; the count screen
            // lists it as "永久有效".
            ms.addCount(member, card, 5, "", "");
            return null;
        });
        MemberInfoListActivity hub = hub(m);
        View page = root(hub);

        click(page, R.id.id_rl_consume);
        ConsumeRecordActivity consume = opens(hub, ConsumeRecordActivity.class);
        ListView orders = rows(root(consume), R.id.id_listview, 10);
        assertEquals("共12次", text(root(consume), R.id.id_tv_all_member));
        assertEquals("10.00/ ￥9.00(现金)", rowText(orders, 0, R.id.id_tv_price));
        assertEquals("洗车*1", rowText(orders, 0, R.id.id_consume_info));
        // The first call loads the remaining 2 rows. Once all 12 are shown, the same call returns
        // false because nothing is left to load.
        consume.onBGARefreshLayoutBeginLoadingMore(null);
        rows(root(consume), R.id.id_listview, 12);
        assertEquals(false, consume.onBGARefreshLayoutBeginLoadingMore(null));

        click(page, R.id.id_rl_stored_value);
        View stored = root(opens(hub, StoredValueActivity.class));
        ListView balance = rows(stored, R.id.id_listView, 2);
        // The newest change comes first: row 0 is the -30 with the balance of 70 after it, and row
        // 1 is the +100. The points list works the same way, ending at 50 - 20 = 30.
        assertEquals("-30.00(消费)", rowText(balance, 0, R.id.id_tv_change_money));
        assertEquals("70.00", rowText(balance, 0, R.id.id_tv_now_money));
        assertEquals("+100.00(充值)", rowText(balance, 1, R.id.id_tv_change_money));

        click(page, R.id.id_rl_integral);
        View points = root(opens(hub, IntegralChangeActivity.class));
        ListView pointRows = rows(points, R.id.id_listView, 2);
        assertEquals("-20(积分兑换)", rowText(pointRows, 0, R.id.id_tv_integral_change));
        assertEquals("30", rowText(pointRows, 0, R.id.id_tv_now_integral));

        click(page, R.id.id_rl_integral_exchange);
        View exchanges = root(opens(hub, IntegralExchangeRecordActivity.class));
        ListView giftRows = rows(exchanges, R.id.id_listView, 1);
        // Only the gift order counts as an exchange, so there is one row showing its -20 points
        // and its goods as name*quantity.
        assertEquals("-20", rowText(giftRows, 0, R.id.id_tv_integral_change));
        assertEquals("毛巾*2", rowText(giftRows, 0, R.id.id_tv_change_info));
        assertEquals("共1次", text(exchanges, R.id.id_tv_all_stored));

        click(page, R.id.id_rl_residual_count);
        View counts = root(opens(hub, RemainingTimesActivity.class));
        ListView countRows = rows(counts, R.id.content_view, 1);
        assertEquals("洗车卡", rowText(countRows, 0, R.id.id_tv_right1));
        assertEquals("5", rowText(countRows, 0, R.id.id_tv_right2));
        assertEquals("永久有效", rowText(countRows, 0, R.id.id_tv_right3));
    }

    @Test
    public void aMemberWithoutRecordsSeesEmptyLists() throws Exception {
        newStore();
        MemberInfoListActivity hub = hub(addMember("J200", "郑一", "", 0));
        click(root(hub), R.id.id_rl_consume);
        View consume = root(opens(hub, ConsumeRecordActivity.class));
        // A member with no orders still gets the total line "共0次" and the list's empty state.
        waitFor("the empty record", () -> "共0次".equals(text(consume, R.id.id_tv_all_member)));
        assertTrue(saysEmpty(consume));
        // This entry opens the same RemainingTimesActivity as the count entry; with no goods it
        // also shows the empty text.
        click(root(hub), R.id.id_rl_residual_time);
        View times = root(opens(hub, RemainingTimesActivity.class));
        waitFor("the empty timed goods", () -> saysEmpty(times));
    }

    /**
     * Sets only the goods name and quantity, the two fields a record row prints as name*quantity,
     * for example "洗车*1" for a quantity of 1.0.
     */
    private static Orders.Line line(String name, double num) {
        Orders.Line l = new Orders.Line();
        l.goods_name = name;
        l.num = num;
        return l;
    }

    /** A small PNG in a file, as the photo picker hands one back. */
    private static File photo() throws Exception {
        // A 4 by 4 RGB image with one red pixel is enough for ImageIO to write a real PNG for the
        // byte comparison.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xFF0000);
        File file = File.createTempFile("album", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
