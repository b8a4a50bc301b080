/*
 * Bottom-sheet popup for picking one value per product spec, resolving the picked combination to a
 * SKU and handing that SKU to a listener if stock allows. Each spec row shows its values as
 * single-choice tags; every tag change writes the chosen index back into the spec item, then
 * selecotModel rebuilds the key, looks up the matching SKU into skuInfoModel and refreshes the
 * label. The confirm button reads skuInfoModel and the application-wide selectedMaps to check
 * stock before calling addSku.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.interfaces.PopupShopSpecification;
import com.quavano.android.model.shop.ShopModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Map;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品规格
 */

public class ShopSpecificationPopup extends BasePopupWindow {

    private Activity mContext;
    private ListView idListView;
    private TextView idTvSelector;


    private ShopModel.DataBean.ListBean model;

    private CommonAdapter<ShopModel.DataBean.ListBean.SelectSpecToArrayBean> adapter;
    private ShopSkuInfoModel skuInfoModel;

    private TextView idTvRight;
    private LayoutInflater mInflater;

    private PopupShopSpecification popupShopSpecification;

    /**
     * Must be called before the confirm button is tapped, because the click handler calls addSku
     * on this listener without a null check.
     */
    public void setInterface(PopupShopSpecification popupShopSpecification) {
        this.popupShopSpecification = popupShopSpecification;
    }


    /**
     * The model is stored before bindEvent so the adapter and SKU lookup can read its specs and
     * SKU list.
     */
    public ShopSpecificationPopup(Activity context, ShopModel.DataBean.ListBean model) {
        super(context);
        this.model = model;
        this.mContext = context;
        bindEvent();
    }


    @Override
    public View getClickToDismissView() {
        // Tapping the close image dismisses the popup.
        return popupView.findViewById(R.id.id_img_close);
    }

    private View popupView;

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shop_specification, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The bottom layout is the view the show animation moves.
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    /**
     * Shared map from BaseApplication keyed by SKU; an entry's buy_num is the quantity already
     * added, used to cap further additions against stock.
     */
    private Map<String, ShopSkuInfoModel> selectedMaps;

    private void bindEvent() {
        mInflater = LayoutInflater.from(mContext);
        selectedMaps = BaseApplication.getSelectedMaps();
        // Views are wired only if popupView is already inflated at this point; otherwise no views,
        // adapter or click handler are set up.
        if (popupView != null) {
            initViews();
            initadapter();
            iniClick();
        }
    }

    private void iniClick() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means the current spec combination matched no SKU.
                if (skuInfoModel == null) {
                    MyToast.showShortToast(mContext, "库存不足");
                    return;
                }
                ShopSkuInfoModel skuInfoModel2 = selectedMaps.get(skuInfoModel.getSku());
                if (skuInfoModel2 == null) {
                    if (skuInfoModel.getMay_use_stock() > 0) {
                        popupShopSpecification.addSku(skuInfoModel, model.getGoods_category_parent_id());
                        dismiss();
                    } else {
                        MyToast.showShortToast(mContext, "库存不足");
                    }
                } else {
                    // Adding is allowed only while stock exceeds the amount already added, e.g.
                    // may_use_stock 3 with buy_num 2 adds, while buy_num 3 shows the toast and
                    // keeps the popup open.
                    if (skuInfoModel.getMay_use_stock() > skuInfoModel2.getBuy_num()) {
                        popupShopSpecification.addSku(skuInfoModel, model.getGoods_category_parent_id());
                        dismiss();
                    } else {
                        MyToast.showShortToast(mContext, "库存不足");
                    }


                }

            }
        });
    }


    private void initadapter() {
        adapter = new CommonAdapter<ShopModel.DataBean.ListBean.SelectSpecToArrayBean>(mContext, R.layout.item_list_specification, model.getSelect_specToArray()) {

            @Override
            protected void convert(ViewHolder holder, final ShopModel.DataBean.ListBean.SelectSpecToArrayBean item, int position) {
                holder.setText(R.id.id_tv_name, item.getName());
                final TagFlowLayout tagFlowLayout = holder.getView(R.id.id_tag_flow_layout);

                // Tag positions map one-to-one to indices in item.getChild(), which is what
                // getsPosition stores.
                final TagAdapter tagAdapter = new TagAdapter<String>(item.getChild()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView text = (TextView) mInflater.inflate(R.layout.item_flow_tv, tagFlowLayout, false);
                        text.setText(o);
                        return text;
                    }
                };

                tagFlowLayout.setAdapter(tagAdapter);
                // Preselects the stored index so each row opens with a value chosen.
                tagAdapter.setSelectedList(item.getsPosition());

                tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // An empty set means the user tapped the selected tag to clear it;
                        // restoring the stored index keeps exactly one value per spec, which
                        // selecotModel needs to build its key.
                        if (selectPosSet.size() == 0) {
                            tagAdapter.setSelectedList(item.getsPosition());
                        } else {
                            // Only the first element is used, so the stored position stays a
                            // single index.
                            item.setsPosition(selectPosSet.iterator().next());

                            idTvSelector.setText(selecotModel());

                        }
                        // Rebinds all rows so the adapters reflect the updated positions.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        idListView.setAdapter(adapter);
        // Resolves the SKU for the initial positions so skuInfoModel and the label are valid
        // before any tap.
        idTvSelector.setText(selecotModel());
    }

    private void initViews() {
        idListView = (ListView) findViewById(R.id.id_listView);
        idTvSelector = (TextView) findViewById(R.id.id_tv_selector);
        idTvRight = (TextView) findViewById(R.id.id_tv_right);

    }

    /**
     * Builds "name:value " for every spec in list order, including the trailing space, e.g.
     * "Color:Red Size:L ". The MD5 of that string is matched against each SKU's spec_str_md5. The
     * last match wins. If nothing matches, skuInfoModel is null.
     */
    private String selecotModel() {
        String idStr = "";
        for (int i = 0; i < model.getSelect_specToArray().size(); i++) {
            ShopModel.DataBean.ListBean.SelectSpecToArrayBean arrayBean = model.getSelect_specToArray().get(i);
            // getsPosition must be a valid index into getChild() or this lookup throws.
            idStr += (arrayBean.getName() + ":" + arrayBean.getChild().get(arrayBean.getsPosition()) + " ");
        }
        String spec_str_md5 = Utils.getMD5Str(idStr);
        // Reset before scanning so a match from the previous combination never survives a
        // combination with no SKU.
        skuInfoModel = null;

        for (int i = 0; i < model.getSkuList().size(); i++) {
            if (spec_str_md5.equals(model.getSkuList().get(i).getSpec_str_md5())) {
                skuInfoModel = model.getSkuList().get(i);
            }
        }
        return skuInfoModel == null ? "" : skuInfoModel.getSku_name();
    }


}
