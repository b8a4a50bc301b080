/*
 * Lets a member spend points on gifts. Tapping a category in the left list loads a paged list of
 * its gifts on the right, and the search box can swap in a list of search results. The add and
 * remove buttons on either gift list build a cart in shopMap, keyed by gift id. selected_points
 * tracks the cart's cost, every add is checked against member_points, and refreshCart shows both
 * numbers. Checkout posts the cart, rebuilds shopMap and selected_points from the reply, and opens
 * a confirm dialog. That dialog's pay callback, payMoney, creates the order from the reply kept in
 * integralCreateShopModel.
 */
package com.quavano.android.activity.operation.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.DialogPayInterface;
import com.quavano.android.model.integral.IntegralCreateOrderModel;
import com.quavano.android.model.integral.IntegralCreateShopModel;
import com.quavano.android.model.integral.IntegralGoodListModel;
import com.quavano.android.model.integral.IntegralSearchModel;
import com.quavano.android.model.integral.IntegralShopListModel;
import com.quavano.android.model.integral.IntegralTypeListModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.InputMethodUtils;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.dialog.integral.IntegralRightDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The activity is its own refresh-layout delegate and the dialog's pay callback, so
 * pull-to-refresh, load-more and order creation all end up in methods of this class.
 */
public class IntegralExchangeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, DialogPayInterface {

    /**
     * Intent extra keys. actionStart writes them and onCreate reads them back.
     */
    public static final String INTEGRAL_MEMBER_ID = "INTEGRAL_MEMBER_ID";
    public static final String INTEGRAL_MEMBER_POINTS = "INTEGRAL_MEMBER_POINTS";
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;
    @BindView(R.id.content_view)
    FrameLayout contentView;
    @BindView(R.id.id_refresh)
    BGARefreshLayout idRefresh;
    @BindView(R.id.id_listView_left)
    ListView idListViewLeft;
    @BindView(R.id.id_listView_right)
    ListView idListViewRight;
    @BindView(R.id.id_listView_search)
    ListView idListViewSearch;
    @BindView(R.id.id_tv_checkout)
    TextView idTvCheckout;
    @BindView(R.id.id_tv_all_price)
    TextView idTvAllPrice;
    @BindView(R.id.id_shop_llayout)
    LinearLayout idShopLlayout;
    @BindView(R.id.id_edt_search)
    EditText idEdtSearch;
    @BindView(R.id.id_img_clean)
    ImageView idImgClean;
    @BindView(R.id.id_search_rllayout)
    RelativeLayout idSearchRllayout;
    /**
     * Member whose points are spent. It is sent with both the checkout request and the order
     * request.
     */
    private String member_id = "";
    /**
     * Balance passed in at launch. Nothing here changes it; it is the cap for selected_points on
     * each add and the "remaining" figure in the cart line.
     */
    private int member_points = 0;
    /**
     * Running cost of the cart. Each accepted add raises it by the gift's price and each remove
     * lowers it by the price. After checkout it is recomputed as the sum of price times count over
     * shopMap.
     */
    private int selected_points = 0;
    private CommonAdapter<IntegralTypeListModel.DataBean.ListBean> typeAdapter;
    private CommonAdapter<IntegralGoodListModel> shopAdapter;
    /**
     * Category sent with each gift-list request. It is "0" until categories load, then holds the
     * first category or the one last clicked.
     */
    private String gift_category_id = "0";
    private Gson gson = new Gson();
    /**
     * Next page to request on load-more. After each successful reply it becomes the loaded page
     * plus one.
     */
    private int mpage = 1;
    /**
     * Server's next-page flag from the last successful reply. While it is false, a load-more is
     * refused without sending a request.
     */
    private boolean mHasMore = true;
    /**
     * The cart: gift id mapped to a model whose buy_num is the chosen count. A first add stores
     * the list row object itself, so the row and the cart share that buy_num.
     */
    private Map<String, IntegralGoodListModel> shopMap = new HashMap<>();
    /**
     * Last successful checkout reply. payMoney reads the order string from it, so getSelectedList
     * must have succeeded before the pay callback runs.
     */
    private IntegralCreateShopModel integralCreateShopModel;
    /**
     * Categories behind typeAdapter. Each entry's check flag decides its row colors.
     */
    private ArrayList<IntegralTypeListModel.DataBean.ListBean> typeList = new ArrayList<>();
    /**
     * Gifts behind shopAdapter. A refresh replaces them and a load-more appends to them.
     */
    private ArrayList<IntegralGoodListModel> shopList = new ArrayList<>();
    /**
     * Text of the last submitted search, read by initSearch.
     */
    private String keywords = "";
    private CommonAdapter<IntegralGoodListModel> searchAdapter;
    /**
     * Search results behind searchAdapter. Each successful search replaces the whole list.
     */
    private ArrayList<IntegralGoodListModel> searchList = new ArrayList<>();

    /**
     * Starts the screen with the member id and point balance as extras. onCreate reads points back
     * with a default of 0.
     */
    public static void actionStart(Context context, String member_id, int member_points) {
        Intent intent = new Intent(context, IntegralExchangeActivity.class);
        intent.putExtra(INTEGRAL_MEMBER_ID, member_id);
        intent.putExtra(INTEGRAL_MEMBER_POINTS, member_points);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        // The back arrow first clears an active search instead of leaving. Clearing the text fires
        // the text watcher, which hides the search list and shows the category and gift lists
        // again. Only when the box is already empty does the arrow finish the activity.
        new TitleBuilder(mAc).setTitleText("积分兑换").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(idEdtSearch.getText().toString())) {
                    finish();
                } else {
                    idImgClean.setVisibility(View.GONE);
                    idEdtSearch.setText("");
                }
            }
        });
        // Binding happens after setContentView and before any bound field is read below. The title
        // listener touches the views only when clicked, which is later.
        ButterKnife.bind(this);
        initRefreshLayout(idRefresh, this, true);
        member_id = getIntent().getStringExtra(INTEGRAL_MEMBER_ID);
        member_points = getIntent().getIntExtra(INTEGRAL_MEMBER_POINTS, 0);
        // Loading stays up until a gift-list reply or an error switches the status view. The retry
        // button starts over from the category request.
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        // The adapters must exist before initHttp, because its reply notifies typeAdapter and the
        // follow-up gift request notifies shopAdapter. refreshCart then shows 0 selected against
        // the passed-in balance.
        initAdapter();
        initClick();
        initHttp();
        refreshCart();
    }

    /**
     * 购物车清算界面
     */
    private void refreshCart() {
        // Shows the cart cost next to member_points as passed in. For example, 30 selected with a
        // balance of 100 reads "30积分 | 剩余100积分".
        idTvAllPrice.setText(selected_points + "积分" + " | 剩余" + member_points + "积分");
    }

    /**
     * Wires the search box, category list, checkout button and clear icon. The listeners only set
     * fields and call the request methods, so this can run before any data arrives.
     */
    private void initClick() {
        // A search runs only for the unspecified or search IME action, with a key event present
        // and non-empty text. The text is copied to keywords before initSearch reads it. Returning
        // false leaves the action's default handling in place.
        idEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //当actionId == IME_ACTION_UNSPECIFIED 或者 IME_ACTION_SEARCH 时触发
                //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null && idEdtSearch.length() > 0) {
                        keywords = idEdtSearch.getText().toString();
                        //隐藏软键盘
                        InputMethodUtils.closeSoftKeyboard(mAc);
                        initSearch();
                    }
                }
                return false;
            }
        });
        // Emptying the box, by typing, the clear icon or the back arrow, hides the clear icon and
        // the search list and brings back the main lists. Any non-empty text only shows the clear
        // icon; the search list appears only after a search that returns results.
        idEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    idImgClean.setVisibility(View.GONE);
                    idSearchRllayout.setVisibility(View.GONE);
                    idShopLlayout.setVisibility(View.VISIBLE);
                } else {
                    idImgClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        idListViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The clicked category's id is stored before the request, because initShopListHttp
                // sends gift_category_id.
                gift_category_id = typeList.get(position).getGift_category_id();
                // Loads page 1 of the new category. The cart is kept, so counts picked in other
                // categories stay in shopMap and in their badges.
                initShopListHttp(true);
                // Moves the check mark to the clicked row alone, so exactly one row is drawn as
                // selected after the redraw.
                for (int i = 0; i < typeList.size(); i++) {
                    IntegralTypeListModel.DataBean.ListBean model = typeList.get(i);
                    if (i == position) {
                        model.setCheck(true);
                    } else {
                        model.setCheck(false);
                    }
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        idTvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout stays unclickable until getSelectedList gets a reply or an error, so a
                // second request cannot start while one is pending.
                idTvCheckout.setClickable(false);
                getSelectedList();
            }
        });
        idImgClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idImgClean.setVisibility(View.GONE);
                idEdtSearch.setText("");
            }
        });
    }

    /**
     * Builds the three adapters over typeList, shopList and searchList. Row counts are not stored
     * on the lists; they are summed from shopMap at bind time. That is why every cart change
     * notifies all the adapters, so badges and counters redraw.
     */
    private void initAdapter() {
        typeAdapter = new CommonAdapter<IntegralTypeListModel.DataBean.ListBean>(mAc, R.layout.item_list_left, typeList) {
            @Override
            protected void convert(final ViewHolder holder, final IntegralTypeListModel.DataBean.ListBean item, final int position) {
                holder.setText(R.id.id_textView, "" + item.getGift_category_name());
                TextView idTvBuyNum = holder.getView(R.id.id_tv_buy_num);
                TextView idTextView = holder.getView(R.id.id_textView);
                RelativeLayout idRlayoutAll = holder.getView(R.id.id_rlayout_all);
                // A checked category gets the white background and main text color. The others get
                // the list background and the dimmer text color.
                if (item.isCheck()) {
                    idRlayoutAll.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    idTextView.setTextColor(getResources().getColor(R.color.wjx_content_txt));
                } else {
                    idRlayoutAll.setBackgroundColor(getResources().getColor(R.color.wjx_type_list_bg));
                    idTextView.setTextColor(getResources().getColor(R.color.wjx_content_txt_un));
                }
                // The badge is the cart total for gifts whose category equals this row's. For
                // example, two of one gift and one of another in the same category show 3. Zero
                // hides the badge and resets its text.
                int num = 0;
                Set<String> strings = shopMap.keySet();
                for (String key : strings) {
                    IntegralGoodListModel intergralModel = shopMap.get(key);
                    if (intergralModel.getCategory_id().equals(item.getGift_category_id())) {
                        num = num + intergralModel.getBuy_num();
                    }
                }
                if (num > 0) {
                    idTvBuyNum.setVisibility(View.VISIBLE);
                    idTvBuyNum.setText("" + num);
                } else {
                    idTvBuyNum.setVisibility(View.GONE);
                    idTvBuyNum.setText("0");
                }
            }
        };
        shopAdapter = new CommonAdapter<IntegralGoodListModel>(mAc, R.layout.item_list_shop_consumption, shopList) {
            @Override
            protected void convert(final ViewHolder holder, final IntegralGoodListModel item, int position) {
                // The gift image is always hidden in this list, so rows show only text and the add
                // and remove controls.
                ImageView idImg = holder.getView(R.id.id_img);
                idImg.setVisibility(View.GONE);
                holder.setText(R.id.id_tv_name, "" + item.getGift_name());
                holder.setText(R.id.id_tv_price, "" + item.getPoints_price());
                holder.setText(R.id.id_tv_unit, "/积分");
                holder.setText(R.id.id_tv_info, "库存：" + item.getGift_stock());
                // The count is looked up by gift id in shopMap, so a gift shows its cart count
                // even after a reload creates a new row object for it.
                int num = 0;
                Set<String> strings = shopMap.keySet();
                for (String key : strings) {
                    IntegralGoodListModel intergralModel = shopMap.get(key);
                    if (intergralModel.getId().equals(item.getId())) {
                        num = num + intergralModel.getBuy_num();
                    }
                }
                ImageView idImgAdd = holder.getView(R.id.id_img_add);
                ImageView idImgDel = holder.getView(R.id.id_img_del);
                TextView idTvAddNum = holder.getView(R.id.id_tv_add_num);
                // The minus icon and the count appear only when the count is above zero, so a
                // remove is reachable only for gifts in the cart.
                if (num > 0) {
                    idImgDel.setVisibility(View.VISIBLE);
                    idTvAddNum.setText("" + num);
                    idTvAddNum.setVisibility(View.VISIBLE);
                } else {
                    idImgDel.setVisibility(View.GONE);
                    idTvAddNum.setText("0");
                    idTvAddNum.setVisibility(View.GONE);
                }
                //加
                idImgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The price is added first and taken back if the add is refused. A first
                        // add is refused when stock is zero or the new total passes member_points;
                        // otherwise the row item enters shopMap with count 1. Later adds are
                        // refused once the count reaches stock, then the same points check
                        // applies. Example: balance 100, cart 90, price 20 gives 110, so it rolls
                        // back to 90 with a toast.
                        IntegralGoodListModel intergralModel = shopMap.get(item.getId());
                        if (intergralModel == null) {
                            selected_points = selected_points + item.getPoints_price();
                            if (1 > item.getGift_stock()) {
                                selected_points = selected_points - item.getPoints_price();
                                showToast("库存不足");
                            } else if (selected_points > member_points) {
                                selected_points = selected_points - item.getPoints_price();
                                showToast("积分不足");
                            } else {
                                item.setBuy_num(1);
                                shopMap.put(item.getId(), item);
                            }
                        } else {
                            if (item.getGift_stock() > intergralModel.getBuy_num()) {
                                selected_points = selected_points + item.getPoints_price();
                                if (selected_points > member_points) {
                                    selected_points = selected_points - item.getPoints_price();
                                    showToast("积分不足");
                                } else {
                                    intergralModel.setBuy_num(intergralModel.getBuy_num() + 1);
                                }
                            } else {
                                showToast("库存不足");
                            }
                        }
                        // Redraws the total and all three lists, so the gift row, the category
                        // badge and any search row for the same gift agree.
                        refreshCart();
                        shopAdapter.notifyDataSetChanged();
                        typeAdapter.notifyDataSetChanged();
                        searchAdapter.notifyDataSetChanged();
                    }
                });
                //减
                idImgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a gift in the cart, remove takes its price off selected_points and
                        // lowers the count by one. When the count reaches zero the entry leaves
                        // shopMap. Example: count 1 at price 20 with total 50 leaves total 30 and
                        // no entry.
                        IntegralGoodListModel intergralModel = shopMap.get(item.getId());
                        if (intergralModel == null) {
                            // With no cart entry, the count comes from the row item's own buy_num
                            // minus one, floored at 0. Points change and the item enters shopMap
                            // only if that result stays above 0.
                            int num = item.getBuy_num() - 1;
                            num = num <= 0 ? 0 : num;
                            item.setBuy_num(num);
                            if (num > 0) {
                                selected_points = selected_points - item.getPoints_price();
                                shopMap.put(item.getId(), item);
                            }
                        } else {
                            int cartCount = intergralModel.getBuy_num();
                            selected_points = selected_points - item.getPoints_price();
                            cartCount--;
                            if (cartCount > 0) {
                                intergralModel.setBuy_num(cartCount);
                            } else {
                                shopMap.remove(intergralModel.getId());
                            }
                        }
                        refreshCart();
                        shopAdapter.notifyDataSetChanged();
                        typeAdapter.notifyDataSetChanged();
                        searchAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Attaching here means the lists redraw whenever typeList or shopList change and their
        // adapters are notified.
        idListViewLeft.setAdapter(typeAdapter);
        idListViewRight.setAdapter(shopAdapter);

        // Uses the same row layout and the same add and remove rules as the gift list, over
        // searchList. A gift found by search therefore shares its shopMap entry and count with the
        // gift list.
        searchAdapter = new CommonAdapter<IntegralGoodListModel>(mAc, R.layout.item_list_shop_consumption, searchList) {
            @Override
            protected void convert(ViewHolder holder, final IntegralGoodListModel item, int position) {
                ImageView idImg = holder.getView(R.id.id_img);
                idImg.setVisibility(View.GONE);
                holder.setText(R.id.id_tv_name, "" + item.getGift_name());
                holder.setText(R.id.id_tv_price, item.getPoints_price() + "/积分");
                holder.setText(R.id.id_tv_price, "" + item.getPoints_price());
                holder.setText(R.id.id_tv_unit, "/积分");
                holder.setText(R.id.id_tv_info, "库存：" + item.getGift_stock());
                // Like the gift list, the count comes from shopMap by gift id, not from the search
                // row object.
                int num = 0;
                Set<String> strings = shopMap.keySet();
                for (String key : strings) {
                    IntegralGoodListModel intergralModel = shopMap.get(key);
                    if (intergralModel.getId().equals(item.getId())) {
                        num = num + intergralModel.getBuy_num();
                    }
                }
                ImageView idImgAdd = holder.getView(R.id.id_img_add);
                ImageView idImgDel = holder.getView(R.id.id_img_del);
                TextView idTvAddNum = holder.getView(R.id.id_tv_add_num);
                if (num > 0) {
                    idImgDel.setVisibility(View.VISIBLE);
                    idTvAddNum.setText("" + num);
                    idTvAddNum.setVisibility(View.VISIBLE);
                } else {
                    idImgDel.setVisibility(View.GONE);
                    idTvAddNum.setText("0");
                    idTvAddNum.setVisibility(View.GONE);
                }
                //加
                idImgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same add rule as the gift list. For example, a gift with stock 2 already
                        // counted twice in the cart is refused with the stock toast before points
                        // are touched.
                        IntegralGoodListModel intergralModel = shopMap.get(item.getId());
                        if (intergralModel == null) {
                            selected_points = selected_points + item.getPoints_price();
                            if (1 > item.getGift_stock()) {
                                selected_points = selected_points - item.getPoints_price();
                                showToast("库存不足");
                            } else if (selected_points > member_points) {
                                selected_points = selected_points - item.getPoints_price();
                                showToast("积分不足");
                            } else {
                                item.setBuy_num(1);
                                shopMap.put(item.getId(), item);
                            }
                        } else {
                            if (item.getGift_stock() > intergralModel.getBuy_num()) {
                                selected_points = selected_points + item.getPoints_price();
                                if (selected_points > member_points) {
                                    selected_points = selected_points - item.getPoints_price();
                                    showToast("积分不足");
                                } else {
                                    intergralModel.setBuy_num(intergralModel.getBuy_num() + 1);
                                }
                            } else {
                                showToast("库存不足");
                            }
                        }
                        refreshCart();
                        shopAdapter.notifyDataSetChanged();
                        typeAdapter.notifyDataSetChanged();
                        searchAdapter.notifyDataSetChanged();
                    }
                });
                //减
                idImgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same remove rule as the gift list: price off, count down by one, and the
                        // entry is dropped from shopMap at zero.
                        IntegralGoodListModel intergralModel = shopMap.get(item.getId());
                        if (intergralModel == null) {
                            int num = item.getBuy_num() - 1;
                            num = num <= 0 ? 0 : num;
                            item.setBuy_num(num);
                            if (num > 0) {
                                selected_points = selected_points - item.getPoints_price();
                                shopMap.put(item.getId(), item);
                            }
                        } else {
                            int cartCount = intergralModel.getBuy_num();
                            selected_points = selected_points - item.getPoints_price();
                            cartCount--;
                            if (cartCount > 0) {
                                intergralModel.setBuy_num(cartCount);
                            } else {
                                shopMap.remove(intergralModel.getId());
                            }
                        }
                        refreshCart();
                        shopAdapter.notifyDataSetChanged();
                        typeAdapter.notifyDataSetChanged();
                        searchAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        idListViewSearch.setAdapter(searchAdapter);
    }

    /**
     * Posts keywords to the search endpoint and replaces searchList with the reply's goods. Only a
     * non-empty result hides the main lists and shows the search list. An empty result leaves the
     * current view as it is and shows a toast. Network errors are ignored.
     */
    private void initSearch() {
        HttpRequest.postUrl(Api.CONSUME_SCAN_GIFT)
                .addParams("keyword", keywords)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        if (Utils.checkCode(mAc, response)) {
                            IntegralSearchModel integralSearchModel = gson.fromJson(response, IntegralSearchModel.class);
                            searchList.clear();
                            searchList.addAll(integralSearchModel.getData().getGoodsList());
                            searchAdapter.notifyDataSetChanged();
                            if (searchList.size() > 0) {
                                idShopLlayout.setVisibility(View.GONE);
                                idSearchRllayout.setVisibility(View.VISIBLE);
                            } else {
                                showToast("暂无此商品");
                            }
                        }
                    }

                    @Override
                    public void onError(Exception exception) {

                    }
                });
    }

    /**
     * Loads categories into typeList. If there is at least one, the first is checked and its gifts
     * load as page 1. With none, the status view shows empty. A failed code check or a network
     * error shows the error view, whose retry calls this again.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.CONSUME_GIFT_CATEGORY)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            IntegralTypeListModel integralTypeListModel = gson.fromJson(response, IntegralTypeListModel.class);
                            typeList.clear();
                            typeList.addAll(integralTypeListModel.getData().getList());
                            typeAdapter.notifyDataSetChanged();
                            if (typeList.size() > 0) {
                                // The first category is checked and its id stored before the
                                // request, because the request sends gift_category_id and the left
                                // list should mark the category being shown.
                                typeList.get(0).setCheck(true);
                                gift_category_id = typeList.get(0).getGift_category_id();
                                initShopListHttp(true);
                            } else {
                                if (idMultipleStatusView != null)
                                    idMultipleStatusView.showEmpty();
                            }
                        } else {
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showError();
                    }
                });
    }

    /**
     * A refresh replaces shopList with page 1; a load-more appends the next page. Returns false
     * only when a load-more is refused, which tells the refresh layout that no load started.
     */
    private boolean initShopListHttp(boolean orRefresh) {
        // A refresh always asks for page 1, while a load-more asks for mpage. For example, after
        // page 1 loads, mpage is 2.
        final int page = orRefresh ? 1 : mpage;
        // A refused load-more must close the loading footer itself, because no reply will arrive
        // to do it.
        if (!mHasMore && !orRefresh) {
            idRefresh.endLoadingMore();
            showToast("没有更多数据了");
            return false;
        }
        // Page size is fixed at 10 per request, and the category comes from gift_category_id at
        // the moment of the call.
        HttpRequest.postUrl(Api.CONSUME_FIGT_SHOP_CATEGORY)
                .addParams("ShowPage", "1")
                .addParams("PageSize", "10")
                .addParams("is_status", "1")
                .addParams("CurrPage", page + "")
                .addParams("gift_category_id", gift_category_id)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner that started this request is closed first, whether the check
                        // passes or fails, so the layout is not left loading.
                        if (orRefresh) idRefresh.endRefreshing(); else idRefresh.endLoadingMore();
                        if (Utils.checkCode(mAc, response)) {
                            IntegralShopListModel integralShopModel = gson.fromJson(response, IntegralShopListModel.class);
                            // Only a refresh clears the list, so a load-more appends after the
                            // rows already shown. mpage and mHasMore change only on a successful
                            // reply.
                            if (orRefresh) shopList.clear();
                            mpage = page + 1;
                            mHasMore = integralShopModel.getData().getPage().isNext();
                            shopList.addAll(integralShopModel.getData().getList());
                            shopAdapter.notifyDataSetChanged();
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showContent();
                        } else {
                            if (idMultipleStatusView != null)
                                idMultipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        if (orRefresh) idRefresh.endRefreshing(); else idRefresh.endLoadingMore();
                        if (idMultipleStatusView != null)
                            idMultipleStatusView.showError();
                    }
                });
        // true tells the layout that a load-more began. onBGARefreshLayoutBeginLoadingMore passes
        // this value on.
        return true;
    }

    /**
     * Encodes the cart as id|count pairs, each followed by a comma, in HashMap iteration order.
     * For example, gift a with count 2 and gift b with count 1 give "a|2,b|1,". The string is
     * posted with member_id; an empty cart still sends a request with an empty string.
     */
    private void getSelectedList() {
        String SelectedGiftStr = "";
        Set<String> set = shopMap.keySet();
        for (String key : set) {
            IntegralGoodListModel item = shopMap.get(key);
            SelectedGiftStr += item.getId() + "|" + item.getBuy_num() + ",";
        }
        HttpRequest.postUrl(Api.GIFT_SELECTED_LIST_SHOP)
                .addParams("member_id", member_id)
                .addParams("SelectedGiftStr", SelectedGiftStr)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        idTvCheckout.setClickable(true);
                        // On success the cart is rebuilt from the server's gift list and the
                        // confirm dialog opens. On failure the cart stays unchanged and only the
                        // button is enabled again.
                        if (Utils.checkCode(response)) {
                            integralCreateShopModel = gson.fromJson(response, IntegralCreateShopModel.class);
                            // Local entries that the server did not return are dropped.
                            Set<String> serverIds = new HashSet<>();
                            for (int i = 0; i < integralCreateShopModel.getData().getGiftList().size(); i++) {
                                serverIds.add(integralCreateShopModel.getData().getGiftList().get(i).getGift_id());
                            }
                            shopMap.keySet().retainAll(serverIds);
                            // The total is reset here and re-summed below from shopMap after the
                            // counts are updated. It therefore reflects server counts times the
                            // prices held in the cart entries.
                            selected_points = 0;
                            refreshCart();
                            typeAdapter.notifyDataSetChanged();
                            shopAdapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            // For each server gift, a cart entry with the same id takes the
                            // server's count. An id with no entry gets a new model built from the
                            // reply's fields. In the end the cart holds the server's gifts and
                            // counts. For example, counts 2 and 1 at prices 10 and 30 end with a
                            // total of 50.
                            for (int i = 0; i < integralCreateShopModel.getData().getGiftList().size(); i++) {
                                IntegralCreateShopModel.DataBean.GiftListBean giftList = integralCreateShopModel.getData().getGiftList().get(i);
                                int num = 0;
                                Set<String> set = shopMap.keySet();
                                for (String key : set) {
                                    IntegralGoodListModel item = shopMap.get(key);
                                    if (item.getId().equals(giftList.getGift_id())) {
                                        num++;
                                        item.setBuy_num(giftList.getGift_num());
                                    }
                                }
                                if (num == 0) {
                                    IntegralGoodListModel integralGoodListModel
                                            = createShopModel(giftList.getGift_num(), giftList.getGift_name(), giftList.getGift_id(), giftList.getPoints_price(), giftList.getGift_sku(), giftList.getGift_stock());
                                    shopMap.put(giftList.getGift_id(), integralGoodListModel);
                                }
                                // The total is recomputed from the whole map after each gift, so
                                // the last pass gives the total over all entries.
                                int allPrice = 0;
                                Set<String> set_new = shopMap.keySet();
                                for (String key : set_new) {
                                    IntegralGoodListModel item = shopMap.get(key);
                                    allPrice = allPrice + item.getPoints_price() * item.getBuy_num();
                                }
                                selected_points = allPrice;
                                refreshCart();
                                typeAdapter.notifyDataSetChanged();
                                shopAdapter.notifyDataSetChanged();
                            }
                            // The dialog gets the shopMap and total just computed. showRightDialog
                            // stops with a toast if the server returned no gifts, since retainAll
                            // then left the map empty.
                            showRightDialog();
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        idTvCheckout.setClickable(true);
                    }
                });
    }


    /**
     * Passes the balance, the total and the live shopMap to the dialog as text and map, with this
     * activity as its DialogPayInterface callback.
     */
    private void showRightDialog() {
        if (shopMap.size() == 0) {
            showToast("还未选中礼品");
            return;
        }
        IntegralRightDialog integralRightDialog = new IntegralRightDialog(mAc, this, member_points + "", selected_points + "", shopMap);
        integralRightDialog.show();
    }

    /**
     * Builds a cart entry from the checkout reply's fields for a gift the cart did not hold. Only
     * the six given fields are set.
     */
    private IntegralGoodListModel createShopModel(int buy_num, String gift_name, String id, int points_price, String gift_sku, int gift_stock) {
        IntegralGoodListModel integralGoodListModel = new IntegralGoodListModel();
        integralGoodListModel.setBuy_num(buy_num);
        integralGoodListModel.setGift_name(gift_name);
        integralGoodListModel.setId(id);
        integralGoodListModel.setPoints_price(points_price);
        integralGoodListModel.setGift_sku(gift_sku);
        integralGoodListModel.setGift_stock(gift_stock);
        return integralGoodListModel;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 of the current category and replaces shopList.
        initShopListHttp(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false when no more pages exist, so the layout does not wait for a reply that
        // will never come.
        return initShopListHttp(false);
    }

    /**
     * Creates the order from the selected-gift string in the last checkout reply, not from
     * shopMap, so it depends on getSelectedList having succeeded. On success it opens the success
     * screen with the order's tid and consume time, then closes this one. The progress dialog is
     * dismissed after every reply and on error.
     */
    @Override
    public void payMoney() {
        showProgressDialog("请稍等，正在创建订单");
        HttpRequest.postUrl(Api.CREATE_INTEGRAL_ORDER)
                .addParams("member_id", member_id)
                .addParams("orderInfo[SelectedGiftStr]", integralCreateShopModel.getData().getOrderInfo().getSelectedGiftStr())
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mAc, response)) {
                            showToast("兑换成功");
                            IntegralCreateOrderModel integralCreateOrderModel = gson.fromJson(response, IntegralCreateOrderModel.class);
                            IntegralExchangeSuccessActivity.actionStart(mAc, integralCreateOrderModel.getData().getTid(), integralCreateOrderModel.getData().getConsumeTime());
                            finish();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Exception exception) {
                        dismissProgressDialog();
                    }
                });
    }
}
