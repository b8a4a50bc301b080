/*
 * Builds the printer bytes for a member recharge receipt from a template and recharge order data.
 * The result is a one-element list, or an empty list on failure. getPrintData picks a 58 mm or 80
 * mm PrinterWriter from its width argument. It then writes each section the template enables with
 * the string "1", in a fixed order: header details, a goods table with computed subtotals, price
 * and payment totals, member balances, then footers and an optional image. Two separator lines
 * print regardless of the flags, framing the goods and totals. A template without a store name is
 * replaced by a default one, and the store name then comes from the response's store info.
 */
package com.quavano.android.utils.print.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.github.fenlaza.util.PreferencesUtils;
import com.quavano.android.model.print.MemberRechargePrintModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintDataMaker;
import com.quavano.android.utils.print.PrinterWriter;
import com.quavano.android.utils.print.PrinterWriter58mm;
import com.quavano.android.utils.print.PrinterWriter80mm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MemberOtherRechargePrintMaker implements PrintDataMaker {
    private Context context;
    /**
     * Passed with height into the writer constructor; getPrintData's own width argument only
     * decides which writer class is built.
     */
    private int width;
    private int height;

    /**
     * Set false when the template lacks a store name, switching the store-name section to the
     * response's store info.
     */
    private boolean is_moren = true;
    private TemplateInfoModel templateInfoModel;
    private MemberRechargePrintModel memberRechargePrintModel;
    private File imageFile;

    public MemberOtherRechargePrintMaker(Context context, int width, int height, TemplateInfoModel infoModel, MemberRechargePrintModel memberRechargePrintModel, File imageFile) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.templateInfoModel = infoModel;
        this.memberRechargePrintModel = memberRechargePrintModel;
        this.imageFile = imageFile;
    }

    @Override
    public List<byte[]> getPrintData(int width) {
        TemplateInfoModel.DataBean.InfosBean infos = templateInfoModel.getData().getInfos();
        // These run outside the try, so a null model or data part propagates to the caller instead
        // of producing an empty list.
        MemberRechargePrintModel.DataBean.OrderInfoBean order_info = memberRechargePrintModel.getData().getOrder_info();
        List<byte[]> list = new ArrayList<>();

        // A null store name means the template is unset; the default InfosBean(true) then drives
        // every flag and text below.
        if (infos.getStore_name() == null) {
            infos = new TemplateInfoModel.DataBean.InfosBean(true);
            is_moren = false;
        }
        try {
            PrinterWriter printer;
            // Only exactly 58 selects the narrow writer; every other width, e.g. 80 or 76, gets
            // the 80 mm writer.
            if (width == 58) {
                printer = new PrinterWriter58mm(height, this.width);
            } else {
                printer = new PrinterWriter80mm(height, this.width);
            }
            printer.printLineFeed();

            // The stored preference string defaults to "8"; a non-numeric value throws
            // NumberFormatException and the catch returns an empty list.
            int print_line_number = Integer.parseInt(PreferencesUtils.getString(context, "HJJ_DAYING", "8"));
            printer.setLineHeight(print_line_number);
            // 编号
            if ("1".equals(infos.getIs_num())) {
                // Right alignment is not reset in this block; it lasts until a later section
                // changes alignment.
                printer.setAlignRight();
                printer.setFontSize(0);
                printer.print("编号:" + order_info.getOrder_num());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            //店铺名
            if ("1".equals(infos.getIs_store_name())) {
                printer.setAlignCenter();
                // Size 1 and emphasis apply to the store name only and are reset to 0 and off
                // before the line feed.
                printer.setFontSize(1);
                printer.setEmphasizedOn();
                if (is_moren) {
                    printer.print(infos.getStore_name());
                } else {
                    printer.print(memberRechargePrintModel.getData().getStore_info().getStore_name());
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

            if ("1".equals(infos.getIs_employee())) {
                // The commission employee line has no counterpart in the gift receipt; it reads
                // the order's commission name.
                printer.print("提成员工:" + order_info.getCommissionName());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            if ("1".equals(infos.getIs_card_no())) {
                printer.print("会员卡号:" + order_info.getCard_no());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // Only one line feed follows the member name; the separator below prints next whether
            // or not this section is enabled.
            if ("1".equals(infos.getIs_member_name())) {
                printer.print("会员姓名:" + order_info.getMember_name());
                printer.printLineFeed();
            }

            // This separator prints even when the goods list section is disabled.
            printer.printLine();
            printer.printLineFeed();
            if ("1".equals(infos.getIs_goods_list())) {
                printer.printInOneLine("商品", "单价", "数量", "小计", 0);
                printer.printLineFeed();
                printer.printLine();
                printer.printLineFeed();
                // A null goods list throws here and the whole receipt comes back empty.
                List<MemberRechargePrintModel.DataBean.OrderInfoBean.GoodsListBean> goodsList = order_info.getGoodsList();
                for (int i = 0; i < goodsList.size(); i++) {
                    MemberRechargePrintModel.DataBean.OrderInfoBean.GoodsListBean goods = goodsList.get(i);
                    // Only the exact value PrintShopPrice selects the shop price; any other value,
                    // including null, uses the discounted price.
                    if ("PrintShopPrice".equals(goods.getPrint_price_type())) {
                        // The subtotal is price times quantity in float, e.g. "12.5" and "2" give
                        // 25.0, passed to Utils.ManageMoney as "25.0"; a null or non-numeric price
                        // or quantity throws and empties the result.
                        printer.printInOneLine(goods.getGoods_name(), goods.getShop_price(), goods.getGoods_num(), Utils.ManageMoney((Float.parseFloat(goods.getShop_price()) * Float.parseFloat(goods.getGoods_num())) + ""), 0);
                    } else {
                        // Same subtotal rule as above, using the discounted price for both the
                        // unit column and the product.
                        printer.printInOneLine(goods.getGoods_name(), goods.getShop_discount_price(), goods.getGoods_num(), Utils.ManageMoney((Float.parseFloat(goods.getShop_discount_price()) * Float.parseFloat(goods.getGoods_num())) + ""), 0);
                    }
                    printer.printLineFeed();
                    printer.printLine();
                    printer.printLineFeed();
                }
            }

            // 原价
            if ("1".equals(infos.getIs_goods_prcie())) {
                // The original total prints as stored in the order, without going through
                // ManageMoney.
                printer.print("原价:" + order_info.getZ_goods_price());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 优惠
            if ("1".equals(infos.getIs_discount_price())) {
                // The two floats are added before the string concatenation, so "3" and "1.5" give
                // 4.5, passed to ManageMoney as "4.5"; a null or non-numeric value throws and
                // empties the result.
                printer.print("优惠:" + Utils.ManageMoney(Float.parseFloat(order_info.getCoupon_price()) + Float.parseFloat(order_info.getDiscount_price()) + ""));
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 支付方式
            if ("1".equals(infos.getIs_pay_info())) {
                // Only a payment type equal to the cash-received label prints the tendered cash
                // plus a change line; any other type prints one line with the paid amount under
                // its own type name.
                if ("现金实收".equals(order_info.getPayment_type())) {
                    printer.print(order_info.getPayment_type() + ":" + order_info.getCash_price());
                    printer.printLineFeed();
                    printer.printLineFeed();

                    printer.print("找零:" + order_info.getCash_change_price());
                    printer.printLineFeed();
                    printer.printLineFeed();
                } else {
                    printer.print(order_info.getPayment_type() + ":" + order_info.getPayment());
                    printer.printLineFeed();
                    printer.printLineFeed();
                }
            }

            // 次卡剩余
            if ("1".equals(infos.getIs_member_goods_list())) {
                // When Utils.isEmpty reports the remaining count empty, the label prints with no
                // value after it.
                if (Utils.isEmpty(memberRechargePrintModel.getData().getMember_info().getMember_jici())) {
                    printer.print("卡内剩余:");
                } else {
                    printer.print("卡内剩余:" + memberRechargePrintModel.getData().getMember_info().getMember_jici());
                }
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 赠送积分
            if ("1".equals(infos.getIs_points())) {
                // The points awarded for this recharge come from the order info.
                printer.print("赠送积分:" + order_info.getPoint());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 会员余额
            if ("1".equals(infos.getIs_member_balance())) {
                // Balance and remaining points both read member info rather than order info.
                printer.print("余额:" + memberRechargePrintModel.getData().getMember_info().getMember_price());
                printer.printLineFeed();
                printer.printLineFeed();
            }

            // 会员剩余积分
            if ("1".equals(infos.getIs_member_points())) {
                printer.print("剩余积分:" + memberRechargePrintModel.getData().getMember_info().getMember_points());
                // A single line feed here; the separator below always follows.
                printer.printLineFeed();
            }

            // The second separator always prints, closing the totals block before remarks and
            // footers.
            printer.printLine();
            printer.printLineFeed();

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

            // Without an image file this section is skipped even when the template enables it.
            if ("1".equals(infos.getIs_receipt_image())) {
                if (imageFile != null) {
                    printer.setAlignCenter();
                    // After scalingBitmap, the matrix halves both dimensions with filtering, e.g.
                    // 300 by 120 becomes 150 by 60.
                    Bitmap bitmap = printer.scalingBitmap(BitmapFactory.decodeFile(imageFile.getPath()), 50);
                    Matrix m = new Matrix();
                    m.postScale(0.5f, 0.5f);
                    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    printer.printBitmap(resizeBmp);
                    printer.setAlignLeft();
                }
            }

            // Eight blank lines of trailing paper precede the partial cut command.
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.feedPaperCutPartial();
            // The whole receipt comes back from getDataAndClose as one byte array, so success
            // yields a single-element list.
            list.add(printer.getDataAndClose());
        } catch (Exception e) {
            Log.e("MemberOtherRechargePrintMaker", "Failed to build recharge receipt", e);
            return new ArrayList<>();
        }
        return list;
    }
}
