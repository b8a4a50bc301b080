/*
 * Shows a two-level goods category picker. A POST to the URL passed in the intent returns a JSON
 * object whose "data.list" maps parent category ids to arrays of child categories, with the key
 * "0" holding the top-level categories. initJson fills the left list from key "0" and keeps the
 * whole map in listJson, and getJsonList copies the children of the chosen parent into the right
 * list. Tapping a child, or tapping the title's confirm text while a parent exists, returns that
 * category's name and id to the caller through setResult. The add and edit dialogs are opened from
 * here, and a TypeEvent posted on EventBus with type 1 and flag true makes the page reload.
 */
package com.quavano.android.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.model.Event;
import com.quavano.android.model.shop.ShopTypeModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.shop.ShopTypeMaxDialog;
import com.quavano.android.view.dialog.shop.ShopTypeMinDialog;
import com.quavano.android.view.dialog.shop.ShopTypeUpdateDialog1;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分类页面
 */
public class ShopTypeActivity extends BaseActivity {

    @BindView(R.id.id_btn_add_max)
    Button idBtnAddMax;
    @BindView(R.id.id_left_listView)
    ListView idLeftListView;
    @BindView(R.id.id_btn_add_min)
    Button idBtnAddMin;
    @BindView(R.id.id_right_listView)
    ListView idRightListView;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    /**
     * Intent extra keys read in onCreate: the URL to post to and the category kind, for which
     * PT_SHOP and TIME_SHOP are declared values; the kind is passed unchanged into every dialog.
     */
    public static final String SHOP_TYPE_URL = "SHOP_TYPE_URL";         //分类url
    public static final String SHOP_TYPE = "SHOP_TYPE";                 //分类什么分类
        public static final String PT_SHOP = "PT_SHOP";                     //普通通
        public static final String TIME_SHOP = "TIME_SHOP";                 //限时

    /**
     * Result extra keys; both the right-list tap and the confirm text fill them with one
     * category's name and id.
     */
    public static final String SHOP_TYPE_NAME = "SHOP_TYPE_NAME";        //返回数据分类名称
    public static final String SHOP_TYPE_ID = "SHOP_TYPE_ID";            //返回数据分类id

    /**
     * AllTypeList holds the top-level categories, and each item's update flag is the selection
     * marker that leftAdapter reads to highlight one row and show its edit icon.
     */
    private ArrayList<ShopTypeModel> AllTypeList = new ArrayList<>();       //左侧数据
    private ArrayList<ShopTypeModel> rightList = new ArrayList<>();         //右侧数据

    private CommonAdapter<ShopTypeModel> leftAdapter;
    private CommonAdapter<ShopTypeModel> rightAdapter;
    /**
     * Parsed "data.list" object from the last successful response, keyed by parent category id;
     * getJsonList reads children from it, so initJson must have set it before any left-row tap.
     */
    private JSONObject listJson;            //右侧数据
    private ShopTypeMaxDialog maxDialog;                     //添加大分类
    private ShopTypeMinDialog minDialog;                     //添加小分类
    private ShopTypeUpdateDialog1 updateDialog;               //修改分类

    /**
     * Index into AllTypeList of the selected parent, used by the confirm text, the add-subcategory
     * button and the child edit dialog, so it must stay below AllTypeList.size() whenever those
     * run.
     */
    private int selector = 0;
    private String shop_type_url = "";  //商品分类url

    private String shop_type = "";      //分类什么分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        ButterKnife.bind(this);

        // getStringExtra returns null when the caller did not set the extra, which replaces the
        // empty-string defaults.
        shop_type_url = getIntent().getStringExtra(SHOP_TYPE_URL);
        shop_type = getIntent().getStringExtra(SHOP_TYPE);
        idMultipleStatusView.showLoading();

        new TitleBuilder(this)
                .setLeftImage(R.mipmap.ic_go_back)
                .setTitleText("商品分类")
                .setRightText("确定");
        // The adapters must exist before initHttp runs, because the response callback calls
        // notifyDataSetChanged on both of them.
        initAdapter();
        initClick();
        initHttp();

        // Retrying from the error view repeats the same request.
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });

        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(Event.TypeEvent event) {
        // Only type 1 with flag true reloads, and the loading view is shown first so the stale
        // lists are hidden until the response arrives.
        if (event.type == 1 && event.flag) {
            idMultipleStatusView.showLoading();
            initHttp();
        }
    }

    /**
     * 改变选择item
     */
    private void setSelector(int position) {
        // Exactly one item ends with update true; for example, position 2 in a list of 4 gives
        // false, false, true, false, and an out-of-range position clears them all.
        for (int i = 0; i < AllTypeList.size(); i++) {
            if (i == position) {
                AllTypeList.get(i).setUpdate(true);
            } else {
                AllTypeList.get(i).setUpdate(false);
            }
        }
    }

    private void initClick() {
        idLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is marked first, then the right list is rebuilt from listJson
                // using the tapped parent's id, then both lists are refreshed so the highlight and
                // the children change together.
                selector = position;
                setSelector(position);
                rightList.clear();
                rightList.addAll(getJsonList(AllTypeList.get(position).getGoods_category_id()));
                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }
        });

        idRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A child tap returns that child category and closes the page at once.
                Intent intent = new Intent();
                intent.putExtra(SHOP_TYPE_NAME, rightList.get(position).getGoods_category_name());
                intent.putExtra(SHOP_TYPE_ID, rightList.get(position).getGoods_category_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initAdapter() {
        // Both adapters share one row layout; the left one switches the background colour and the
        // edit icon's visibility by isUpdate.
        leftAdapter = new CommonAdapter<ShopTypeModel>(this, R.layout.item_list_left_type_update, AllTypeList) {
            @Override
            protected void convert(ViewHolder viewHolder, final ShopTypeModel item, int position) {
                viewHolder.setText(R.id.id_tv_name, "" + item.getGoods_category_name());
                ImageView imgUpdate = viewHolder.getView(R.id.id_img_update);
                if (item.isUpdate()) {
                    viewHolder.getConvertView().setBackgroundColor(getResources().getColor(R.color.bg_white));
                    imgUpdate.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getConvertView().setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    imgUpdate.setVisibility(View.GONE);
                }

                // The edit dialog for a parent is given "0" as the parent id, which matches the
                // key "0" that holds the top-level array in the response.
                imgUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog = new ShopTypeUpdateDialog1(ShopTypeActivity.this, R.style.dialog,
                                item.getGoods_category_id(),
                                item.getGoods_category_name(),
                                "0",
                                shop_type);
                        updateDialog.show();
                        updateDialog.setCanceledOnTouchOutside(false);
                    }
                });
            }
        };

        // Right rows always show the edit icon with their own image, and the parent id given to
        // the dialog is that of AllTypeList at selector at the moment of the tap.
        rightAdapter = new CommonAdapter<ShopTypeModel>(ShopTypeActivity.this, R.layout.item_list_left_type_update, rightList) {
            @Override
            protected void convert(ViewHolder viewHolder, final ShopTypeModel item, int position) {
                viewHolder.setText(R.id.id_tv_name, "" + item.getGoods_category_name());


                ImageView imgUpdate = viewHolder.getView(R.id.id_img_update);
                imgUpdate.setImageResource(R.mipmap.ic_update_type);
                imgUpdate.setVisibility(View.VISIBLE);
                imgUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog = new ShopTypeUpdateDialog1(ShopTypeActivity.this, R.style.dialog,
                                item.getGoods_category_id(),
                                item.getGoods_category_name(),
                                AllTypeList.get(selector).getGoods_category_id(),
                                shop_type);
                        updateDialog.show();
                        updateDialog.setCanceledOnTouchOutside(false);
                    }
                });
            }
        };
        idLeftListView.setAdapter(leftAdapter);
        idRightListView.setAdapter(rightAdapter);
    }

    /**
     * On success the left list is rebuilt and the first parent's children fill the right list; a
     * failed code check or a network error switches to the error view, which offers retry.
     */
    private void initHttp() {
        HttpRequest.postUrl(shop_type_url)
                .log(TAG)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(ShopTypeActivity.this, response)) {
                            idMultipleStatusView.showContent();
                            initJson(response);
                            // initJson marks the first item as selected again
                            selector = 0;
                            leftAdapter.notifyDataSetChanged();
                            // The right list is filled only when at least one parent exists, since
                            // AllTypeList.get(0) would throw on an empty list.
                            if(AllTypeList.size()>0){
                                rightList.clear();
                                rightList.addAll(getJsonList(AllTypeList.get(0).getGoods_category_id()));
                                rightAdapter.notifyDataSetChanged();
                            }
                        } else {
                            idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        idMultipleStatusView.showError();
                    }
                });
    }

    /**
     * Builds a fresh list of children for one parent id. A key missing from listJson or a
     * malformed item throws JSONException, which is only logged, and the items parsed up to that
     * point are returned, possibly none.
     */
    private ArrayList<ShopTypeModel> getJsonList(String key) {
        ArrayList<ShopTypeModel> middleList = new ArrayList<>();
        try {
            JSONArray array = listJson.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                ShopTypeModel model = new ShopTypeModel();
                JSONObject object = array.getJSONObject(i);
                model.setGoods_category_id(object.getString("goods_category_id"));
                model.setGoods_category_name(object.getString("goods_category_name"));
                middleList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return middleList;
    }

    /**
     * Fills listJson and AllTypeList from the response. A JSONException is only logged, so a
     * failure before the clear leaves the previous parents in place, and a failure partway leaves
     * only the items parsed so far.
     */
    private void initJson(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            JSONObject obj1 = obj.getJSONObject("data");
            listJson = obj1.getJSONObject("list");
            JSONArray array0 = listJson.getJSONArray("0");
            AllTypeList.clear();
            for (int i = 0; i < array0.length(); i++) {
                ShopTypeModel model = new ShopTypeModel();
                JSONObject object = array0.getJSONObject(i);
                model.setGoods_category_id(object.getString("goods_category_id"));
                model.setGoods_category_name(object.getString("goods_category_name"));
                model.setUpdate(i == 0 ? true : false);
                AllTypeList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.titlebar_iv_left, R.id.titlebar_tv_right, R.id.id_btn_add_max, R.id.id_btn_add_min})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                this.finish();
                break;
            // Confirm returns the selected parent rather than a child; with no parents the page
            // closes without setting a result.
            case R.id.titlebar_tv_right:
                if (AllTypeList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(SHOP_TYPE_NAME, AllTypeList.get(selector).getGoods_category_name());
                    intent.putExtra(SHOP_TYPE_ID, AllTypeList.get(selector).getGoods_category_id());
                    setResult(RESULT_OK, intent);
                }
                this.finish();
                break;
            case R.id.id_btn_add_max:             //添加大分类
                maxDialog = new ShopTypeMaxDialog(ShopTypeActivity.this, shop_type);
                maxDialog.show();
                maxDialog.setCanceledOnTouchOutside(false);
                break;
            case R.id.id_btn_add_min:             //添加小分类
                // Adding a subcategory needs a selected parent, so an empty list shows a toast
                // saying no top-level category has been added yet instead.
                if (AllTypeList.size() > 0) {
                    ShopTypeModel model = AllTypeList.get(selector);
                    minDialog = new ShopTypeMinDialog(ShopTypeActivity.this,
                            model.getGoods_category_id(),
                            model.getGoods_category_name(),
                            shop_type);
                    minDialog.show();
                    minDialog.setCanceledOnTouchOutside(false);
                } else {
                    showToast("还未添加大分类");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the destroyed activity from receiving TypeEvents.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
