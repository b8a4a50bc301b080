/*
 * Turns one member recharge order and a receipt template into the printer bytes for a single
 * recharge receipt. getPrintData picks a 58 mm or 80 mm PrinterWriter from the paper width. It
 * then walks the template's flags in a fixed order: header fields, a separator line, recharge
 * amounts and balances, another separator, payment and footer lines, an optional image, then blank
 * feeds and a partial cut. Each optional line prints only when its template flag is the string
 * "1". An exception inside the writing steps is logged and gives an empty list instead of reaching
 * the caller.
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
import com.quavano.android.utils.print.PrintDataMaker;
import com.quavano.android.utils.print.PrinterWriter;
import com.quavano.android.utils.print.PrinterWriter58mm;
import com.quavano.android.utils.print.PrinterWriter80mm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the inputs for one receipt; getPrintData reads them without changing them, apart from
 * switching is_moren to false when it falls back to the local template.
 */
public class MemberRechargePrintMaker implements PrintDataMaker {

    /**
     * Used only to read the stored line-height preference.
     */
    private Context context;
    /**
     * Handed to the writer as height first, then width; this class does nothing else with them.
     */
    private int width, height;
    private MemberRechargePrintModel memberRechargePrintModel;
    private TemplateInfoModel templateInfoModel;
    /**
     * Optional logo or image file; when it is null the image block is skipped even if the template
     * turns it on.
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
    public MemberRechargePrintMaker(Context context, int width, int height, TemplateInfoModel templateInfoModel, MemberRechargePrintModel memberRechargePrintModel, File imageFile) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.templateInfoModel = templateInfoModel;
        this.memberRechargePrintModel = memberRechargePrintModel;
        this.imageFile = imageFile;
    }

    /**
     * Returns a list holding one byte array for the whole receipt, or an empty list if anything
     * inside the try throws; a null template or order data throws straight to the caller, since
     * those lookups sit outside the try.
     */
    @Override
    public List<byte[]> getPrintData(int paperWidth) {
        TemplateInfoModel.DataBean.InfosBean infos = templateInfoModel.getData().getInfos();
        MemberRechargePrintModel.DataBean.OrderInfoBean order_info = memberRechargePrintModel.getData().getOrder_info();
        List<byte[]> datas = new ArrayList<>();
        // A template with a null store name counts as missing: infos is replaced by a locally
        // built bean, and is_moren turns false so the store name is taken from the order's
        // store_info instead.
        if (infos.getStore_name() == null) {
            /*
            未获取到模板，需要用本地模板
             */
            is_moren = false;
            infos = new TemplateInfoModel.DataBean.InfosBean(true);
        }

        try {
            PrinterWriter pw;
            // Only exactly 58 selects the narrow writer; any other width, for example 80 or 76,
            // gets the 80 mm writer.
            if (paperWidth == 58) {
                pw = new PrinterWriter58mm(this.height, this.width);
            } else {
                pw = new PrinterWriter80mm(this.height, this.width);
            }
            pw.printLineFeed();
            // The line height comes from a stored string preference that defaults to "8"; a
            // non-numeric stored value makes parseInt throw, which lands in the catch and empties
            // the result.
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
                // is_moren picks the source: the template's own store name when a server template
                // was found, otherwise the store name carried in the recharge data.
                if (is_moren) {
                    pw.print(infos.getStore_name());
                } else {
                    pw.print(memberRechargePrintModel.getData().getStore_info().getStore_name());
                }
                // Size and emphasis are reset before the feed so the following fields print at
                // normal size and weight.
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
            //会员卡号
            if ("1".equals(infos.getIs_card_no())) {
                pw.print("会员卡号:" + order_info.getCard_no());
                pw.printLineFeed();
                pw.printLineFeed();
            }
            //会员姓名
            if ("1".equals(infos.getIs_member_name())) {
                pw.print("会员姓名:" + order_info.getMember_name());
                pw.printLineFeed();
            }


            // A separator line closes the member header and opens the recharge amounts.
            pw.printLine();
            pw.printLineFeed();
            //1.充值信息
            //会员等级名称
            if ("1".equals(infos.getIs_member_level())) {
                pw.print("会员级别:" + order_info.getLevel_name());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //会员电话
            if ("1".equals(infos.getIs_member_tel())) {
                pw.print("会员手机号:" + order_info.getMember_phone());
                pw.printLineFeed();
                pw.printLineFeed();
            }
            //充值金额
            if ("1".equals(infos.getIs_recharge_price())) {
                pw.print("充值金额:" + order_info.getZ_goods_price());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //赠送金额
            if ("1".equals(infos.getIs_recharge_free_price())) {
                pw.print("赠送金额:" + order_info.getGive_price());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //赠送积分
            if ("1".equals(infos.getIs_points())) {
                pw.print("赠送积分:" + order_info.getPoint());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //充值后会员余额
            if ("1".equals(infos.getIs_member_balance())) {
                // Balance and points come from member_info, not order_info; a null member_info
                // throws NullPointerException inside the try, so the whole receipt comes back as
                // an empty list.
                pw.print("充值后余额:" + memberRechargePrintModel.getData().getMember_info().getMember_price());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //剩余会员积分
            if ("1".equals(infos.getIs_member_points())) {
                pw.print("剩余积分:" + memberRechargePrintModel.getData().getMember_info().getMember_points());
                pw.printLineFeed();
            }

            pw.printLine();
            pw.printLineFeed();


            //2.支付信息
            //备注
            if ("1".equals(infos.getIs_remarks())) {
                pw.print("备注:" + order_info.getRemark());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //应收金额
            if ("1".equals(infos.getIs_payment())) {
                pw.print("应收金额:" + order_info.getPayment());
                pw.printLineFeed();
                pw.printLineFeed();
            }

            //付款方式
            if ("1".equals(infos.getIs_pay_info())) {
                // Cash is recognised by an exact match on the payment-type label and prints the
                // amount handed over plus the change; any other type prints the payable amount
                // after its own label.
                if ("现金实收".equals(order_info.getPayment_type())) {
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

            //备注1
            if ("1".equals(infos.getIs_footnote_one())) {
                pw.setAlignCenter();
                // Appending "" makes a null footnote print as the text "null" rather than passing
                // null to the writer.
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
            if ("1".equals(infos.getIs_store_tel())) {
                //门店电话
                pw.print("联系电话:" + infos.getReceipt_phone());
                pw.printLineFeed();
                pw.printLineFeed();
            }
            if ("1".equals(infos.getIs_store_address())) {
                //门店地址
                pw.print("店铺地址:" + infos.getReceipt_address());
                pw.printLineFeed();
                pw.printLineFeed();
            }
            if ("1".equals(infos.getIs_receipt_image())) {
                //模板小票图片
                if (imageFile != null) {
                    pw.setAlignCenter();
                    Bitmap bitmap = pw.scalingBitmap(BitmapFactory.decodeFile(imageFile.getPath()), 50);
                    Matrix matrix = new Matrix();
                    // The image is scaled by the writer's scalingBitmap with 50 and then halved in
                    // both directions by this matrix, so a 200x100 scaled bitmap prints at 100x50.
                    matrix.postScale(0.5f, 0.5f);
                    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    pw.printBitmap(resizeBmp);
                    pw.setAlignLeft();
                }
            }

            // Eight blank feeds leave trailing paper after the last content before the partial cut
            // command is added.
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.printLineFeed();
            pw.feedPaperCutPartial();
            // The writer's bytes become the single element of the returned list; pw is not written
            // to after this call.
            datas.add(pw.getDataAndClose());

            return datas;
        } catch (Exception e) {
            // Any exception from the writer, number parsing or a null model field is logged and
            // turned into an empty list, so an empty result means the receipt could not be built.
            Log.e("MemberRechargePrintMaker", "Failed to build recharge receipt", e);
            return new ArrayList<>();
        }
    }
}
