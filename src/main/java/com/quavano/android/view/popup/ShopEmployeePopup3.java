/*
 * Lets the user pick which employees earn commission on an item, adjust each one's scale or price,
 * and then hands the result back as text. The constructor parses employeeStr into selMap, keyed by
 * employee id. It then sets up the views, loads the employee list from url and wires the confirm
 * button. selMap is the shared state: each row's check box, visibility and edit fields are drawn
 * from it, check box clicks add or remove entries after fetching a price from url2, and the edit
 * watchers write scale or price back into it. On confirm, selMap is encoded as "id/scale/price"
 * items joined by "-", plus a comma-joined name list, and passed to the registered
 * PopupEmployeeInterfaces.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.fenlaza.util.StringUtils;
import com.google.gson.Gson;
import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.interfaces.PopupEmployeeInterfaces;
import com.quavano.android.model.ShopEmployeeBean;
import com.quavano.android.model.member.PercentagesStaffModel;
import com.quavano.android.model.operation.SelectedEmpModel;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.quavano.android.view.MyToast;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class ShopEmployeePopup3 extends BasePopupWindow {

    public static final String TAG = "asd";
    private View popupView;

    private ListView idListView;
    private TextView idTvType, idTvRight;

    private ArrayList<PercentagesStaffModel.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<PercentagesStaffModel.DataBean.ListBean> adapter;

    private String employeeStr;// 初始值
    private Activity mContext;
    /**
     * Current selection keyed by employee id. It decides each row's check state and is the only
     * source for the confirm output, so an edit is kept only if it lands here.
     */
    private Map<String, SelectedEmpModel> selMap = new HashMap<>();

    private String url;
    private String url2;
    /**
     * Sent as level_id with both the list request and the per-employee commission request.
     */
    private String price;

    private PopupEmployeeInterfaces popupEmployeeInterfaces;

    /**
     * Must be called before the confirm button is tapped, since its click calls refresh on this
     * listener without a null check.
     */
    public void setInterface(PopupEmployeeInterfaces popupEmployeeInterfaces) {
        this.popupEmployeeInterfaces = popupEmployeeInterfaces;
    }

    /**
     * url lists the employees, url2 returns one employee's commission price, and price is the
     * level id for both. bindEvent runs here, so the views exist only if the base class has
     * already called onCreatePopupView by this point.
     */
    public ShopEmployeePopup3(Activity context, String employeeStr, String url, String url2, String price) {
        super(context);
        mContext = context;
        this.employeeStr = employeeStr;

        this.url = url;
        this.url2 = url2;
        this.price = price;

        bindEvent();

    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shop_employee, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    // 将key:员工id /value:提成比例构建成一个map
    private void bindEvent() {
        // Preselections are parsed before the adapter and the list request are set up, so the
        // first bound rows and the name pass in initHttp already see them.
        if (!StringUtils.isEmpty(employeeStr)) {
            initStr1();
        }
        // popupView is set in onCreatePopupView; without it none of the views, the adapter, the
        // request or the click handler are set up.
        if (popupView != null) {
            initView();
            initAdapter();
            initHttp();
            initClick();
        }
    }

    private void initClick() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                String str = "";
                // Items follow HashMap iteration order, not list order. For ids 12 and 15, each
                // with scale 50 and price 30, str becomes "12/50/30-15/50/30-" and the trailing
                // "-" is cut below.
                Iterator<String> it = selMap.keySet().iterator();
                while (it.hasNext()) {
                    String keyStr = it.next();
                    SelectedEmpModel model = selMap.get(keyStr);
                    str += model.getId() + "/" + model.getScale() + "/" + model.getPrice() + "-";
                    float f = Float.parseFloat(model.getScale());
                }
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                // With nothing selected a toast is shown, but the code still goes on to call
                // refresh with two empty strings and close the popup.
                if (selMap.size() == 0) {
                    MyToast.showShortToast(mContext, "还未选中提成员工");
                } else if (selMap.size() == 1) {
                    for (String key : selMap.keySet()) {
                        if (selMap.get(key).getName() != null) {
                            name += selMap.get(key).getName();
                        }
                    }
                } else {
                    // Each name gets a trailing comma, so names A and B give "A,B," and the check
                    // below trims it to "A,B". Entries whose name is still null are left out of
                    // the names but stay in str.
                    for (String key : selMap.keySet()) {
                        if (selMap.get(key).getName() != null) {
                            name += selMap.get(key).getName() + ",";
                        }
                    }
                }
                if (name.endsWith(",")) {
                    name = name.substring(0, name.length() - 1);
                }
                popupEmployeeInterfaces.refresh(name, str);
                dismiss();
            }
        });
    }

    /**
     * 解析 employeeStr: 每项为 员工id/比例/金额, 各项以 "-" 连接
     */
    private void initStr1() {

        // Each item needs at least three "/" fields. A repeated id keeps the last item. These
        // entries have no name until the list loads or their row is bound.
        String[] split = employeeStr.split("-");
        // For "12/50/30-15/40/20" this loop makes two models, 12 with scale 50 and 15 with scale
        // 40; the third field goes to setPrice2 together with the scale.
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("/");
            SelectedEmpModel model = new SelectedEmpModel();
            model.setId(split1[0]);
            model.setScale(split1[1]);

            model.setPrice2(split1[2],split1[1]);
            selMap.put(split1[0], model);

        }
    }

    /**
     * Each item's scale is the text after its second "/", so "12/50/30" gives id 12 and scale 30.
     * With a single "/" as in "12/50", indexOf returns -1 and the scale is 50. employeeStr is
     * shortened as it goes, and a leading "-" stops the loop at once.
     */
    private void initStr() {
        SelectedEmpModel model;
        int len = employeeStr.indexOf("-");
        while (len > 0) {

            String str = employeeStr.substring(0, len);
            model = new SelectedEmpModel();

            int start = str.indexOf("/");
            String id = str.substring(0, start);
            model.setId(id);
            String name = str.substring(start + 1, str.length());

            model.setScale(name.substring(name.indexOf("/") + 1, name.length()));

            employeeStr = employeeStr.substring(len + 1);// 跳过 "-"
            len = employeeStr.indexOf("-");
            selMap.put(id, model);
        }

        // 只剩一个employeeStr了
        model = new SelectedEmpModel();
        int start = employeeStr.indexOf("/");
        String id = employeeStr.substring(0, start);
        model.setId(id);
        String name = employeeStr.substring(start + 1, employeeStr.length());
        model.setScale(name.substring(name.indexOf("/") + 1, name.length()));

        selMap.put(id, model);// 加模型
    }

    /**
     * Replaces the employee list with the server's list for this level. Errors show a toast, and
     * the list stays as it was.
     */
    private void initHttp() {
        HttpRequest.postUrl(url).addParams("level_id", price).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                if (Utils.checkCode(mContext, response)) {
                    PercentagesStaffModel model = new Gson().fromJson(response, PercentagesStaffModel.class);
                    // The list is cleared and refilled in place because the adapter holds this
                    // same ArrayList.
                    list.clear();
                    list.addAll(model.getData().getList());
                    // Names are copied onto preselected entries that initStr1 left without one, so
                    // confirm can report them even for rows never scrolled into view.
                    for (PercentagesStaffModel.DataBean.ListBean bean : list) {
                        SelectedEmpModel sel = selMap.get(bean.getId());
                        if (sel != null) {
                            sel.setName(bean.getEmployee_name());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Exception exception) {
                MyToast.showShortToast(mContext, R.string.http_error);
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PercentagesStaffModel.DataBean.ListBean>(mContext, R.layout.item_list_shop_employee2, list) {
            @Override
            protected void convert(ViewHolder helper, PercentagesStaffModel.DataBean.ListBean item, int position) {
                helper.setText(R.id.id_check_name, "  " + item.getEmployee_name());// 复选框
                View view = helper.getView(R.id.id_tv_point);// 左面点
                View viewRight = helper.getView(R.id.id_tv_point1);// 右面点
                EditText idEdtScale = helper.getView(R.id.id_edt_scale);
                EditText idEdtPrice = helper.getView(R.id.id_edt_price);
                CheckBox checkBox = helper.getView(R.id.id_check_name);

                SelectedEmpModel smodel = selMap.get(item.getId());// 记录是取id放着

                // ListView reuses row views, so every bind resets visibility and check state from
                // selMap; otherwise a recycled row would show the previous item's state.
                if (smodel != null) {// 说明记录人里有
                    checkBox.setChecked(true);
                    idEdtScale.setVisibility(View.VISIBLE);
                    idEdtPrice.setVisibility(View.VISIBLE);
                    change = true;
                    idEdtScale.setText(smodel.getScale());
                    idEdtPrice.setText(smodel.getMyPrice());
                    change = false;
                    view.setVisibility(View.VISIBLE);
                    viewRight.setVisibility(View.VISIBLE);

                    smodel.setName(item.getEmployee_name());

                } else {
                    idEdtScale.setVisibility(View.INVISIBLE);
                    idEdtPrice.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    viewRight.setVisibility(View.INVISIBLE);
                    checkBox.setChecked(false);
                }

                // A fresh candidate with scale 100 is built on every bind. It enters selMap only
                // if a click on a row that was unselected when bound succeeds.
                SelectedEmpModel ceshi = new SelectedEmpModel();
                ceshi.setId(item.getId());
                ceshi.setName(item.getEmployee_name());
                ceshi.setScale("100");


                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm is disabled until the price request ends, so it cannot read
                        // selMap while a toggle is pending. The CheckBox has already flipped
                        // itself on click; each outcome calls notifyDataSetChanged, which redraws
                        // the box from selMap and so undoes the flip when the request fails.
                        idTvRight.setClickable(false);

                        //获取该员工的提成金额
                        HttpRequest.postUrl(url2)
                                .addParams("employee_id", item.getId())
                                .addParams("level_id", price)
                                .addParams("is_default", "1").executeWithToken(new PostProcess.StringCallBack() {
                            @Override
                            public void onResponse(String response) {


                                if (Utils.checkCode(response)){

                                    ShopEmployeeBean model = new Gson().fromJson(response, ShopEmployeeBean.class);

                                    // The commission price is taken from the first entry of the
                                    // response list.
                                    ceshi.setPrice(model.getData().getList().get(0).getCommission_price());

                                    idEdtPrice.setText(ceshi.getMyPrice());

                                    idTvRight.setClickable(true);

                                    // smodel was read when the row was bound, so the toggle
                                    // follows that snapshot: a row selected at bind time is
                                    // removed, otherwise ceshi is added.
                                    if (smodel != null) {
                                        selMap.remove(item.getId());
                                    } else {
                                        selMap.put(item.getId(), ceshi);
                                    }

                                    adapter.notifyDataSetChanged();
                                }else {
                                    adapter.notifyDataSetChanged();
                                    idTvRight.setClickable(true);
                                }
                            }

                            @Override
                            public void onError(Exception exception) {
                                adapter.notifyDataSetChanged();
                                idTvRight.setClickable(true);
                            }
                        });
                    }
                });

                // The tag marks which item this recycled EditText now belongs to. Watchers added
                // in earlier binds compare it with their own item id and do nothing when it
                // differs; the price watcher reads this same tag.
                idEdtScale.setTag(item.getId());

                // The commission type in the app's pay settings picks which field gets a watcher.
                // Only when is_int_commission is "1" can that field take touch focus, and the
                // other field is never focusable in touch mode.
                if (BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("percentage")) {
                    if (BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")) {
                        idEdtPrice.setFocusableInTouchMode(false);
                        idEdtScale.setFocusableInTouchMode(true);
                    } else {
                        idEdtPrice.setFocusableInTouchMode(false);
                        idEdtScale.setFocusableInTouchMode(false);
                    }

                    idEdtScale.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!change && item.getId().equals(idEdtScale.getTag())) {
                                SelectedEmpModel smodel = selMap.get(idEdtScale.getTag());

                                if (smodel != null) {
                                    // Typing a scale stores it and rewrites the price shown from
                                    // the model. Clearing the field writes "0", which runs this
                                    // watcher again with non-empty text and stores scale 0.
                                    if (idEdtScale.getText().toString() != null && !idEdtScale.getText().toString().isEmpty()) {
                                        smodel.setScale("" + idEdtScale.getText().toString());
                                        idEdtPrice.setText(smodel.getMyPrice());
                                    } else {

                                        idEdtScale.setText("0");
                                    }

                                }
                            }
                        }
                    });
                }


                if (BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("price")) {
                    if (BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")) {
                        idEdtPrice.setFocusableInTouchMode(true);
                        idEdtScale.setFocusableInTouchMode(false);
                    } else {
                        idEdtPrice.setFocusableInTouchMode(false);
                        idEdtScale.setFocusableInTouchMode(false);
                    }

                    idEdtPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!change && item.getId().equals(idEdtScale.getTag())) {
                                SelectedEmpModel smodelChange = selMap.get(idEdtScale.getTag());
                                if (smodelChange != null) {
                                    // As with the scale, clearing the price writes "0", which
                                    // re-enters this watcher and stores price 0.
                                    if (idEdtPrice.getText().toString() != null && !idEdtPrice.getText().toString().isEmpty()) {

                                        smodelChange.setPrice("" + idEdtPrice.getText().toString());

                                    } else {
                                        idEdtPrice.setText("0");
                                    }

                                }
                            }
                        }
                    });
                }
            }
        };
        idListView.setAdapter(adapter);
    }

    // 程序设置输入框文字时为true, 使文字监听不更新数据
    private boolean change = true;

    private void initView() {
        idListView = (ListView) popupView.findViewById(R.id.id_listView);
        idTvRight = (TextView) popupView.findViewById(R.id.id_tv_right);
        idTvType = (TextView) popupView.findViewById(R.id.id_tv_type);
        idTvType.setText("选择提成员工");
    }

}
