/*
 * Builds the printer byte stream for one room-consumption receipt from a print template and a room
 * order model. getPrintData picks a 58 mm or 80 mm PrinterWriter by paper width and writes a fixed
 * sequence through it: header, order details, an optional item table, group totals, then optional
 * remark, footnotes, contact details and image. Template flags equal to the string "1" decide
 * which optional sections appear. The writer's bytes are returned as a one-element list, and any
 * exception is logged and turns the result into an empty list.
 */
package com.quavano.android.utils.print.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.github.fenlaza.util.PreferencesUtils;
import com.quavano.android.model.print.RoomModel;
import com.quavano.android.model.print.TemplateInfoModel;
import com.quavano.android.utils.Utils;
import com.quavano.android.utils.print.PrintDataMaker;
import com.quavano.android.utils.print.PrinterWriter;
import com.quavano.android.utils.print.PrinterWriter58mm;
import com.quavano.android.utils.print.PrinterWriter80mm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RoomConsumeMaker implements PrintDataMaker {
    private RoomModel RoomModel;
    private TemplateInfoModel templateInfoModel;
    /**
     * Passed to the PrinterWriter constructor in the order (height, width).
     */
    private int width, height;
    private Context context;
    /**
     * Optional image printed at the foot of the receipt when the template enables it; null skips
     * the image.
     */
    private File imageFile;
    /**
     * Printed centred on its own line under the store name.
     */
    private String name;

    /**
     * Stays true while the supplied template has a store name and is cleared when a default
     * template is substituted, after which the header takes the store name from the room model.
     * Nothing sets it back to true, so once cleared it stays false for later calls on the same
     * instance.
     */
    private boolean is_moren = true;

    public RoomConsumeMaker(Context context, int width, int height, TemplateInfoModel templateInfoModel, RoomModel RoomModel, File imageFile, String name) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.templateInfoModel = templateInfoModel;
        this.RoomModel = RoomModel;
        this.imageFile = imageFile;
        this.name = name;
    }

    @Override
    public List<byte[]> getPrintData(int PAPER_WIDTH) {
        TemplateInfoModel.DataBean.InfosBean templateinfo = templateInfoModel.getData().getInfos();
        RoomModel.DataBean.OrderInfoBean order_info = RoomModel.getData().getOrder_info();
        RoomModel.DataBean.GroupInfoBeanX group_info = RoomModel.getData().getGroup_info();
        List<byte[]> list = new ArrayList<>();
        // A null store name is read as an empty template. It is replaced by an instance from the
        // InfosBean(true) constructor, whose flags then decide every optional section below.
        if (templateinfo.getStore_name() == null) {
            templateinfo = new TemplateInfoModel.DataBean.InfosBean(true);
            is_moren = false;
        }

        try {
            PrinterWriter printer;
            if (PAPER_WIDTH == 58) {
                printer = new PrinterWriter58mm(height, width);
            } else {
                printer = new PrinterWriter80mm(height, width);
            }

            printer.printLineFeed();
            // Line height comes from a stored preference string with default "8"; a stored value
            // that is not an integer throws NumberFormatException, which is caught below and
            // yields an empty list.
            printer.setLineHeight(Integer.parseInt(PreferencesUtils.getString(context, "HJJ_DAYING", "8")));
            //店铺名称
            printer.setAlignCenter();
            printer.setFontSize(1);
            printer.setEmphasizedOn();
            if (is_moren) {
                printer.print(templateinfo.getStore_name());
            } else {
                printer.print(RoomModel.getData().getStore_info().getStore_name());
            }
            printer.setFontSize(0);
            printer.setEmphasizedOff();
            printer.printLineFeed();
            printer.setAlignLeft();
            printer.printLineFeed();

            printer.setAlignCenter();
            printer.print(name);
            printer.printLineFeed();
            printer.setAlignLeft();
            printer.printLineFeed();

            //打印时间
            printer.print("打单时间:" + order_info.getCreate_time());
            printer.printLineFeed();
            printer.printLineFeed();

            //单据号
            printer.print("单据号:" + order_info.getO_gid());
            printer.printLineFeed();
            printer.printLineFeed();

            //操作员
            printer.print("操作员:" + order_info.getCreate_name());
            printer.printLineFeed();
            printer.printLineFeed();


            // The item table needs both at least one order item and the template's goods-list
            // flag; the separator line above it prints whenever items exist, even if the flag
            // hides the table.
            if (order_info.getGuadanGoodsList().size() > 0) {
                printer.printLine();
                printer.printLineFeed();

                if ("1".equals(templateinfo.getIs_goods_list())) {

                    //商品列表
                    printer.printInOneLine("商品", "单价", "数量", "小计", 0);
                    printer.printLineFeed();
                    printer.printLine();
                    printer.printLineFeed();
                    List<RoomModel.DataBean.OrderInfoBean.GuadanGoodsListBean> goods_list
                            = order_info.getGuadanGoodsList();
                    for (int i = 0; i < goods_list.size(); i++) {
                        RoomModel.DataBean.OrderInfoBean.GuadanGoodsListBean bean = goods_list.get(i);
                        // The subtotal is the float product of the price and quantity strings,
                        // formatted by Utils.ManageMoney; for example "12.5" and "2" give 25.0,
                        // passed as "25.0".
                        printer.printInOneLine(bean.getGoods_name(), bean.getShop_discount_price(), bean.getGoods_num(), Utils.ManageMoney(""+(Float.parseFloat(bean.getShop_discount_price())*Float.parseFloat(bean.getGoods_num()))), 0);
                        printer.printLineFeed();
                        printer.printLine();
                        printer.printLineFeed();
                    }

                }

            }

            //点单次数
            printer.print("点单次数:" + group_info.getOrder_num());
            printer.printLineFeed();
            printer.printLineFeed();

            //商品数
            printer.print("商品数:" + group_info.getGoods_num());
            printer.printLineFeed();
            printer.printLineFeed();

            //目前消费金额
            printer.print("目前消费金额:" + group_info.getPayment());
            printer.printLineFeed();
            printer.printLineFeed();

            //房费
            printer.print("房费:" + group_info.getFangfei());
            printer.printLineFeed();
            printer.printLineFeed();

            //标签
            printer.print("标签:" + group_info.getLabel_name());
            printer.printLineFeed();
            printer.printLineFeed();

            printer.printLine();
            printer.printLineFeed();


            // Each optional section below prints only when its template flag is the string "1";
            // null or any other value hides it.
            if ("1".equals(templateinfo.getIs_remarks())) {
                //备注
                printer.print("备注:" + group_info.getRemark());
                printer.printLineFeed();
                printer.printLineFeed();
            }


            if ("1".equals(templateinfo.getIs_footnote_one())) {
                //第一脚注
                printer.setAlignCenter();
                printer.print("" + templateinfo.getFootnote_one());
                printer.printLineFeed();
                printer.printLineFeed();
                printer.setAlignLeft();
            }
            if ("1".equals(templateinfo.getIs_footnote_two())) {
                //第二脚注
                printer.setAlignCenter();
                printer.print("" + templateinfo.getFootnote_two());
                printer.printLineFeed();
                printer.printLineFeed();
                printer.setAlignLeft();

            }
            if ("1".equals(templateinfo.getIs_store_tel())) {
                //店铺电话
                printer.print("联系电话:" + templateinfo.getReceipt_phone());
                printer.printLineFeed();
                printer.printLineFeed();

            }
            if ("1".equals(templateinfo.getIs_store_address())) {
                //店铺地址
                printer.print("店铺地址:" + templateinfo.getReceipt_address());
                printer.printLineFeed();
                printer.printLineFeed();

            }
            // The image is printed only when both the flag is set and a file was supplied.
            if ("1".equals(templateinfo.getIs_receipt_image())) {
                //小票图片
                if (imageFile != null) {
                    printer.setAlignCenter();
                    // scalingBitmap sizes the decoded image, and the matrix then halves both
                    // sides, so a 200×100 scaled bitmap is printed at 100×50.
                    Bitmap bitmap = printer.scalingBitmap(BitmapFactory.decodeFile(imageFile.getPath()), 50);
                    int BMPWIDTH = bitmap.getWidth();
                    int BMPHEIGHT = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) 0.5, (float) 0.5);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, BMPWIDTH, BMPHEIGHT, matrix, true);
                    printer.printBitmap(bitmap);
                    printer.setAlignLeft();
                }
            }
            // Eight line feeds are written before the partial paper cut.
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.printLineFeed();
            printer.feedPaperCutPartial();
            // getDataAndClose returns everything written so far, so a successful call always
            // returns exactly one byte array.
            list.add(printer.getDataAndClose());

            return list;
        } catch (Exception e) {
            // Every failure, including a missing nested model or a number parse error, falls
            // through to the empty list below.
            Log.e("RoomConsumeMaker", "Failed to build room receipt", e);
        }
        return new ArrayList<>();
    }

}
