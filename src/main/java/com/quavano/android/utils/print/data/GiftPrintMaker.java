/*
 * Builds the printer bytes for a points-gift redemption receipt. The result is a one-element list,
 * or an empty list if building fails. getPrintData reads the template's section flags, where only
 * the string "1" turns a section on. It picks a 58 mm or 80 mm PrinterWriter from its width
 * argument and writes the enabled sections top to bottom from template texts and gift order data.
 * When the template has no store name, a default template is used and the store name comes from
 * the order's store info.
 */
package com.quavano.android.utils.print.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.github.fenlaza.util.PreferencesUtils;
import com.quavano.android.model.print.GiftPrintModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.utils.print.PrintDataMaker;
import com.quavano.android.utils.print.PrinterWriter;
import com.quavano.android.utils.print.PrinterWriter58mm;
import com.quavano.android.utils.print.PrinterWriter80mm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GiftPrintMaker implements PrintDataMaker {
    private Context context;
    /**
     * Passed with height into the writer constructor; separate from getPrintData's width argument,
     * which only chooses the writer class.
     */
    private int width;
    private int height;

    /**
     * Set false when the template lacks a store name, so the store-name section prints the order's
     * store name instead of the template's.
     */
    private boolean is_moren = true;
    private TemplateInfoModel templateInfoModel;
    private GiftPrintModel giftPrintModel;
    private File imageFile;

    public GiftPrintMaker(Context context, int width, int height, TemplateInfoModel infoModel, GiftPrintModel giftPrintModel, File imageFile) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.templateInfoModel = infoModel;
        this.giftPrintModel = giftPrintModel;
        this.imageFile = imageFile;
    }

    @Override
    public List<byte[]> getPrintData(int width) {
        // These lookups run before the try, so a null model or data part throws to the caller
        // instead of giving an empty list.
        TemplateInfoModel.DataBean.InfosBean infos = templateInfoModel.getData().getInfos();
        GiftPrintModel.DataBean.OrderInfoBean order_info = giftPrintModel.getData().getOrder_info();
        List<byte[]> list = new ArrayList<>();

        // A null store name marks the template as unset; InfosBean(true) then supplies every flag
        // and text used for the rest of the receipt.
        if (infos.getStore_name() == null) {
            infos = new TemplateInfoModel.DataBean.InfosBean(true);
            is_moren = false;
        }
        try {
            PrinterWriter printer;
            // Only exactly 58 selects the narrow writer; any other value, such as 76 or 80, gets
            // the 80 mm writer.
            if (width == 58) {
                printer = new PrinterWriter58mm(height, this.width);
            } else {
                printer = new PrinterWriter80mm(height, this.width);
            }
            printer.printLineFeed();

            // Line height comes from a stored preference string defaulting to "8"; a non-numeric
            // stored value throws NumberFormatException, which the catch turns into an empty
            // result.
            int print_line_number = Integer.parseInt(PreferencesUtils.getString(context, "HJJ_DAYING", "8"));
            printer.setLineHeight(print_line_number);
            // 编号
            if ("1".equals(infos.getIs_num())) {
                // Right alignment stays in effect until a later section sets another alignment.
                printer.setAlignRight();
                printer.setFontSize(0);
                printer.print("编号:" + order_info.getGift_num());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            //店铺名
            if ("1".equals(infos.getIs_store_name())) {
                printer.setAlignCenter();
                // The store name prints at font size 1 and emphasized; both are restored to size 0
                // and off before the line feed so later sections print plain.
                printer.setFontSize(1);
                printer.setEmphasizedOn();
                if (is_moren) {
                    printer.print(infos.getStore_name());
                } else {
                    printer.print(giftPrintModel.getData().getStore_info().getStore_name());
                }
                printer.setFontSize(0);
                printer.setEmphasizedOff();
                printer.printLineFeed();
                printer.setAlignLeft();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_receipt_name())) {
                printer.setAlignCenter();
                printer.print(infos.getReceipt_name());
                printer.printLineFeed();
                printer.setAlignLeft();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_create_time())) {
                printer.print("打单时间:" + order_info.getConsume_time());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_tid())) {
                printer.print("单据号:" + order_info.getTid());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_create_name())) {
                printer.print("操作员:" + order_info.getCreate_name());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_card_no())) {
                printer.print("会员卡号:" + order_info.getCard_no());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_member_name())) {
                printer.print("会员姓名:" + order_info.getMember_name());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_member_level())) {
                printer.print("会员级别:" + order_info.getLevel_name());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_goods_list())) {
                // The header and each gift row use four columns: name, unit points, quantity,
                // total points, with a separator line after each row.
                printer.printInOneLine("商品", "积分", "数量", "小计", 0);
                printer.printLineFeed();
                printer.printLine();
                printer.printLineFeed();
                // A null gift list throws here, and the whole receipt comes back as an empty list.
                List<GiftPrintModel.DataBean.OrderInfoBean.GiftListBean> giftList = order_info.getGift_list();
                for (int i = 0; i < giftList.size(); i++) {
                    GiftPrintModel.DataBean.OrderInfoBean.GiftListBean gift = giftList.get(i);
                    // Appending "" turns the total points into text for the fourth column.
                    printer.printInOneLine(gift.getGift_name(), gift.getShop_points(), gift.getGift_num(), gift.getTotle_points() + "", 0);
                    printer.printLineFeed();
                    printer.printLine();
                    printer.printLineFeed();
                }
            }

            // 使用积分
            if ("1".equals(infos.getIs_use_points())) {
                printer.print("使用积分:" + order_info.getPayment_gift_points());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 剩余积分
            if ("1".equals(infos.getIs_member_points())) {
                // Remaining points are read from the member info, not the order info.
                printer.print("剩余积分:" + giftPrintModel.getData().getMember_info().getMember_points());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 备注
            if ("1".equals(infos.getIs_remarks())) {
                printer.print("备注:" + order_info.getRemark());
                printer.printLineFeed();
                printer.printLineFeed();
            }
            // 脚注
            if ("1".equals(infos.getIs_footnote_one())) {
                printer.setAlignCenter();
                // Concatenating with "" prints the text null for a missing footnote instead of
                // throwing.
                printer.print("" + infos.getFootnote_one());
                printer.printLineFeed();
                printer.printLineFeed();
                printer.setAlignLeft();
            }
            // 脚注
            if ("1".equals(infos.getIs_footnote_two())) {
                printer.setAlignCenter();
                printer.print("" + infos.getFootnote_two());
                printer.printLineFeed();
                printer.printLineFeed();
                printer.setAlignLeft();
            }

            // 联系电话
            if ("1".equals(infos.getIs_store_tel())) {
                printer.print("联系电话:" + infos.getReceipt_phone());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 店铺地址
            if ("1".equals(infos.getIs_store_address())) {
                printer.print("店铺地址:" + infos.getReceipt_address());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // When no image file was supplied, this section prints nothing even if the template
            // enables it.
            if ("1".equals(infos.getIs_receipt_image())) {
                if (imageFile != null) {
                    printer.setAlignCenter();
                    // After scalingBitmap, the matrix halves both sides with filtering on, e.g.
                    // 200 by 100 becomes 100 by 50.
                    Bitmap bitmap = printer.scalingBitmap(BitmapFactory.decodeFile(imageFile.getPath()), 50);
                    Matrix m = new Matrix();
                    m.postScale(0.5f, 0.5f);
                    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    printer.printBitmap(resizeBmp);
                    printer.setAlignLeft();
                }
            }

            // Eight blank lines of trailing paper are written before the partial cut command.
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.feedPaperCutPartial();
            // getDataAndClose returns the whole receipt as one byte array, so a successful call
            // yields a single-element list.
            list.add(printer.getDataAndClose());
        } catch (Exception e) {
            Log.e("GiftPrintMaker", "Failed to build gift receipt", e);
            return new ArrayList<>();
        }
        return list;
    }
}
