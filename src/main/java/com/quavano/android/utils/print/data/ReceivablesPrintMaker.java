/*
 * Turns a checkout order and a receipt template into the bytes of one sales receipt. getPrintData
 * picks a 58 mm or 80 mm PrinterWriter from the paper width and writes, in a fixed order: header
 * fields, member identity, an itemised goods table, price and payment totals, member balances,
 * footer text, an optional image, then blank feeds and a partial cut. Template flags equal to "1"
 * switch lines on, and member lines also depend on member_info being present. Subtotals and
 * discounts are computed here from string fields with float arithmetic and passed through
 * Utils.ManageMoney. Any exception inside the writing steps is logged and yields an empty list.
 */
package com.quavano.android.utils.print.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.github.fenlaza.util.PreferencesUtils;
import com.quavano.android.model.print.ReceivablesPrintModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintDataMaker;
import com.quavano.android.utils.print.PrinterWriter;
import com.quavano.android.utils.print.PrinterWriter58mm;
import com.quavano.android.utils.print.PrinterWriter80mm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 收银小票打印类
 */
public class ReceivablesPrintMaker implements PrintDataMaker {
    /**
     * Used only to read the stored line-height preference.
     */
    private Context context;
    /**
     * Handed to the writer as height first, then width; this class does nothing else with them.
     */
    private int width, height;
    private ReceivablesPrintModel receivablesPrintModel;
    private TemplateInfoModel templateInfoModel;
    /**
     * Optional image file; when it is null the image block is skipped even if the template turns
     * it on.
     */
    private File imageFile;
    /*
    是否是默认模板
     */
    private boolean is_moren = true;

    /**
     * Stores the references without checks; both models and their getData() results must be
     * non-null, because getPrintData dereferences them before its try block.
     */
    public ReceivablesPrintMaker(Context context, int width, int height, TemplateInfoModel templateInfoModel, ReceivablesPrintModel receivablesPrintModel, File imageFile) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.templateInfoModel = templateInfoModel;
        this.receivablesPrintModel = receivablesPrintModel;
        this.imageFile = imageFile;
    }

    /**
     * Returns one byte array for the whole receipt in a list, or an empty list if anything inside
     * the try throws; the template and order lookups before the try are not caught.
     */
    @Override
    public List<byte[]> getPrintData(int paperWidth) {
        TemplateInfoModel.DataBean.InfosBean infos = templateInfoModel.getData().getInfos();
        ReceivablesPrintModel.DataBean.OrderInfoBean order_info = receivablesPrintModel.getData().getOrder_info();
        List<byte[]> datas = new ArrayList<>();
        // A null store name marks the template as missing: infos becomes a locally built bean, and
        // is_moren turns false so the store name comes from the order's store_info.
        if (infos.getStore_name() == null) {
            /*
            未获取到模板，需要用本地模板
             */
            is_moren = false;
            infos = new TemplateInfoModel.DataBean.InfosBean(true);
        }

        try {
            PrinterWriter pw;
            // Only exactly 58 selects the narrow writer; any other width gets the 80 mm writer.
            if (paperWidth == 58) {
                pw = new PrinterWriter58mm(this.height, this.width);
            } else {
                pw = new PrinterWriter80mm(this.height, this.width);
            }

            pw.printLineFeed();
            // The line height comes from a stored string preference that defaults to "8"; a
            // non-numeric value makes parseInt throw, and the catch then returns an empty list.
            String daying = PreferencesUtils.getString(context, "HJJ_DAYING", "8");
            pw.setLineHeight(Integer.parseInt(daying));

            //打印编号
            if ("1".equals(infos.getIs_num())) {
                pw.setAlignRight();
                pw.setFontSize(0);
                pw.print("编号:" + order_info.getOrder_num());
                pw.printLineFeed();
                pw.printLineFeed();
            }


            //店铺名
            if ("1".equals(infos.getIs_store_name())) {
                pw.setAlignCenter();
                pw.setFontSize(1);
                pw.setEmphasizedOn();
                // The template's store name is used when a server template was found; otherwise
                // the name comes from the order data's store_info.
                if (is_moren) {
                    pw.print(infos.getStore_name());
                } else {
                    pw.print(receivablesPrintModel.getData().getStore_info().getStore_name());
                }
                pw.setFontSize(0);
                pw.setEmphasizedOff();
                pw.printLineFeed();
                pw.setAlignLeft();
                pw.printLineFeed();
            }

            //小票抬头
            if ("1".equals(infos.getIs_receipt_name())) {
                pw.setAlignCenter();
                pw.print(infos.getReceipt_name());
                pw.printLineFeed();
                pw.setAlignLeft();
                pw.printLineFeed();
            }

            //打单时间
            if ("1".equals(infos.getIs_create_time())) {
                pw.print("打单时间:" + order_info.getConsume_time());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //打印单据号
            if ("1".equals(infos.getIs_tid())) {
                pw.print("单据号:" + order_info.getTid());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //操作员
            if ("1".equals(infos.getIs_create_name())) {
                pw.print("操作员:" + order_info.getCreate_name());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //提成员工
            if ("1".equals(infos.getIs_employee())) {
                pw.print("提成员工:" + order_info.getCommissionName());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //会员购买时才打印卡号和姓名
            if (receivablesPrintModel.getData().getMember_info() != null && receivablesPrintModel.getData().getMember_info().getCard_no() != null) {
                //会员卡号
                if ("1".equals(infos.getIs_card_no())) {
                    // The gate above checks member_info's card number, but the number printed here
                    // comes from order_info.
                    pw.print("会员卡号:" + order_info.getCard_no());
                    pw.printLineFeed();
                    pw.printLineFeed();
                }
                // 会员姓名
                if ("1".equals(infos.getIs_member_name())) {
                    pw.print("会员姓名:" + order_info.getMember_name());
                    pw.printLineFeed();
                    pw.printLineFeed();
                }
            }

            //商品列表
            if (order_info.getGoodsList().size() > 0) {
                // A non-empty goods list always gets this separator, even when the goods-list flag
                // is off; a null list throws inside the try and empties the result.
                pw.printLine();
                pw.printLineFeed();
                if ("1".equals(infos.getIs_goods_list())) {
                    //1.商品列表
                    pw.setEmphasizedOn();
                    // The header row goes through the same four-column printInOneLine call as each
                    // item row, with the same final argument 0.
                    pw.printInOneLine("商品", "单价", "数量", "小计", 0);
                    pw.setEmphasizedOff();
                    pw.printLineFeed();
                    pw.printLine();
                    pw.printLineFeed();
                    // The price mode is read from the server template directly, not from infos, so
                    // it still reflects that template's value when the local fallback bean is in
                    // use.
                    String print_price_type = templateInfoModel.getData().getInfos().getPrint_price_type();
                    List<ReceivablesPrintModel.DataBean.OrderInfoBean.GoodsListBean> goodsList = order_info.getGoodsList();
                    for (int i = 0; i < goodsList.size(); i++) {
                        ReceivablesPrintModel.DataBean.OrderInfoBean.GoodsListBean bean = goodsList.get(i);

                        // Only the exact value "PrintShopPrice" prints list prices; any other
                        // value, null included, prints the discounted price.
                        if ("PrintShopPrice".equals(print_price_type)) {
                            //商品：原价
                            String goods_name = bean.getGoods_name();
                            String good_price = bean.getShop_price();
                            String good_num = bean.getGoods_num();
                            String shop_price = bean.getShop_price();
                            float goodPrice1 = Float.parseFloat(shop_price);
                            // The subtotal is quantity times list price as floats, turned into a
                            // string before ManageMoney: goods_num "2" and shop_price "3.5" give
                            // "7.0"; a null or non-numeric field throws and empties the result.
                            String good_shui = "" + Float.parseFloat(good_num) * goodPrice1;
                            String subtotal = Utils.ManageMoney(good_shui);
                            pw.printInOneLine(goods_name, good_price, good_num, subtotal, 0);
                        } else {
                            //商品：优惠价
                            String goods_name = bean.getGoods_name();
                            String good_price = bean.getShop_discount_price();
                            String discount_price = bean.getShop_discount_price();
                            String good_num = bean.getGoods_num();
                            // Same calculation using the discounted price: discount price "4" with
                            // quantity "3" gives "12.0" before ManageMoney.
                            String good_shui2 = "" + Float.parseFloat(discount_price) * Float.parseFloat(good_num);
                            String subtotal = Utils.ManageMoney(good_shui2);
                            pw.printInOneLine(goods_name, good_price, good_num, subtotal, 0);
                        }

                        // Each item row is followed by its own separator line.
                        pw.printLineFeed();
                        pw.printLine();
                        pw.printLineFeed();
                    }
                }
            }
            //原价
            if ("1".equals(infos.getIs_goods_prcie())) {
                // This is an exact text match, so "0" or "0.0" print as given. For "0.00" the
                // price is rebuilt as the sum of shop_price times quantity across goods, and
                // formatted with Utils.ManageMoney.
                if (!"0.00".equals(order_info.getZ_goods_price())) {
                    pw.print("原价:" + order_info.getZ_goods_price());
                    pw.printLineFeed();
                    pw.printLineFeed();
                    Log.d("print_log", "打印的原价:" + order_info.getZ_goods_price());
                } else {
                    // The rebuild walks every goods entry whether or not the goods table was
                    // printed; an empty list leaves the sum at 0, so "0.0" is passed to
                    // ManageMoney, while items 3.5 x 2 and 1 x 1 sum to 8.0.
                    float z_price = 0;
                    for (int i = 0; i < order_info.getGoodsList().size(); i++) {
                        String shop_price = order_info.getGoodsList().get(i).getShop_price();
                        z_price += Float.parseFloat(shop_price) * Float.parseFloat(order_info.getGoodsList().get(i).getGoods_num());
                    }
                    pw.print("原价:" + Utils.ManageMoney("" + z_price));
                    Log.d("print_log", "打印的原价n:" + z_price);
                    pw.printLineFeed();
                    pw.printLineFeed();

                }
            }
            //优惠
            if ("1".equals(infos.getIs_discount_price())) {
                //优惠券金额+折扣金额
                String s = Utils.ManageMoney("" + (Float.parseFloat(order_info.getCoupon_price()) + Float.parseFloat(order_info.getDiscount_price())));
                // The discount shown is coupon_price plus discount_price parsed as floats, so
                // "1.5" and "0.5" give "2.0" before ManageMoney; a null or non-numeric field
                // throws and the receipt becomes an empty list.
                pw.print("优惠:" + s);
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //应收金额
            if ("1".equals(infos.getIs_payment())) {
                Log.d("print_log", "应收金额:" + order_info.getPayment());
                pw.print("应收金额:" + order_info.getPayment());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //付款方式
            if ("1".equals(infos.getIs_pay_info())) {
                // Cash is recognised by an exact match on the payment-type label and prints the
                // amount handed over plus the change; other types print the payable amount after
                // their own label.
                if ("现金实收".equals(order_info.getPayment_type())) {
                    Log.d("print_log", order_info.getPayment_type() + ":" + order_info.getCash_price());
                    pw.print(order_info.getPayment_type() + ":" + order_info.getCash_price());
                    pw.printLineFeed();
                    pw.printLineFeed();
                    pw.print("找零:" + order_info.getCash_change_price());
                    pw.printLineFeed();
                    pw.printLineFeed();
                } else {
                    pw.print(order_info.getPayment_type() + ":" + order_info.getPayment());
                    pw.printLineFeed();
                    pw.printLineFeed();
                }
            }

            //卡内剩余
            if ("1".equals(infos.getIs_member_goods_list()) && receivablesPrintModel.getData().getMember_info() != null) {
                // This line prints only when member_info is present. When Utils.isEmpty(s1)
                // holds, only the label prints.
                String s1 = receivablesPrintModel.getData().getMember_info().getMember_jici();
                if (Utils.isEmpty(s1)) {
                    pw.print("卡内剩余:");
                } else {
                    pw.print("卡内剩余:" + s1);
                }
                pw.printLineFeed();
                pw.printLineFeed();
            }
            //赠送积分
            if ("1".equals(infos.getIs_points())) {
                pw.print("赠送积分:" + order_info.getPoint());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            // Balance and points share one gate that checks only member_points; a null
            // member_price is not tested and would print as the text "null".
            if (receivablesPrintModel.getData().getMember_info() != null && receivablesPrintModel.getData().getMember_info().getMember_points() != null) {

                //卡内余额
                if ("1".equals(infos.getIs_member_balance())) {
                    pw.print("余额:" + receivablesPrintModel.getData().getMember_info().getMember_price());
                    pw.printLineFeed();
                    pw.printLineFeed();
                }
                //卡内积分
                if ("1".equals(infos.getIs_member_points())) {
                    pw.print("剩余积分:" + receivablesPrintModel.getData().getMember_info().getMember_points());
                    pw.printLineFeed();
                    pw.printLineFeed();
                }
            }

            // A separator line divides the totals from the remarks and footer.
            pw.printLine();
            pw.printLineFeed();
            //2.支付信息
            //备注
            if ("1".equals(infos.getIs_remarks())) {
                pw.print("备注:" + order_info.getRemark());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //备注1
            if ("1".equals(infos.getIs_footnote_one())) {
                pw.setAlignCenter();
                // Appending "" makes a null footnote print as the text "null".
                pw.print(infos.getFootnote_one() + "");
                pw.printLineFeed();
                pw.printLineFeed();
                pw.setAlignLeft();
            }
            //备注2
            if ("1".equals(infos.getIs_footnote_two())) {
                pw.setAlignCenter();
                pw.print(infos.getFootnote_two() + "");
                pw.printLineFeed();
                pw.printLineFeed();
                pw.setAlignLeft();
            }

            //门店电话
            if ("1".equals(infos.getIs_store_tel())) {
                pw.print("联系电话:" + infos.getReceipt_phone());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //门店地址
            if ("1".equals(infos.getIs_store_address())) {
                pw.print("店铺地址:" + infos.getReceipt_address());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //模板小票图片
            if ("1".equals(infos.getIs_receipt_image())) {

                if (imageFile != null) {
                    pw.setAlignCenter();
                    Bitmap bitmap = pw.scalingBitmap(BitmapFactory.decodeFile(imageFile.getPath()), 50);
                    Matrix matrix = new Matrix();
                    // After the writer's scalingBitmap with 50, this matrix halves both
                    // dimensions, so a 200x100 scaled bitmap prints at 100x50.
                    matrix.postScale(0.5f, 0.5f);
                    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    pw.printBitmap(resizeBmp);
                    pw.setAlignLeft();
                }
            }

            // Eight blank feeds leave trailing paper after the last content before the partial cut
            // command.
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.feedPaperCutPartial();
            // The writer's bytes become the list's single element; pw is not used after this call.
            datas.add(pw.getDataAndClose());

            return datas;
        } catch (Exception e) {
            // Any exception from parsing, the writer or a null model field is logged here and
            // turned into an empty list, which callers see as a failed receipt.
            Log.e("print_log", "收银小票数据生成失败", e);
            return new ArrayList<>();
        }
    }
}
