/*
 * Bottom popup for choosing which shop employees earn commission on one Jici goods line. selMap,
 * keyed by employee id, holds the current selection. It is seeded from the incoming employee
 * string, given names once the employee list arrives from the server, and changed by the row
 * checkboxes. Each checkbox asks the server for a commission price before the map is updated. The
 * list adapter redraws every row from selMap. On confirm the map is turned back into an
 * id/status/scale/price string joined by '-', written with a display name onto the goods line, and
 * passed to the PopupJiciEmployee callback, which must be set first.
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
import com.quavano.android.constants.Api;
import com.quavano.android.interfaces.PopupJiciEmployee;
import com.quavano.android.model.ShopEmployeeBean;
import com.quavano.android.model.jici.CreateJiciStrModel;
import com.quavano.android.model.operation.SelectedEmpModel;
import com.quavano.android.model.operation.ShopEmployeeModel;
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
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择提成员工弹出框
 */
public class JiciEmployeePopup extends BasePopupWindow {

    private View popupView;
    private Activity mContext;

    /**
     * The goods line being edited; its goods id and quantity go into every request, and the
     * confirm handler writes the chosen employee name and string back onto it.
     */
    private CreateJiciStrModel.DataBean.GoodsListBean model;

    /**
     * Rows shown by the adapter; initHttp replaces the contents in place, so the adapter keeps the
     * same list object.
     */
    private ArrayList<ShopEmployeeModel.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<ShopEmployeeModel.DataBean.ListBean> adapter;
    private PopupJiciEmployee popupJiciEmployee;
    /**
     * Set true while convert writes saved values into a row's edit fields and false right after,
     * so the text watchers skip those writes. Once any selected row has been bound, it stays
     * false, and later user edits are copied into selMap.
     */
    private boolean ischange = true;

    //key = id,value=SelectedEmpModel(选中的员工)
    private Map<String, SelectedEmpModel> selMap = new HashMap<>();
    /**
     * Previously chosen employees in the same '-' and '/' format that the confirm button produces;
     * empty means nothing is preselected.
     */
    private String employeeStr;

    public JiciEmployeePopup(Activity mContext, CreateJiciStrModel.DataBean.GoodsListBean model, String employeeStr) {
        super(mContext);
        this.model = model;
        this.mContext = mContext;
        this.employeeStr = employeeStr;
        // selMap must be seeded before the adapter and request are set up, so that rows already
        // chosen show as checked on the first draw.
        bindEvent();
    }

    public void setInterface(PopupJiciEmployee popupJiciEmployee) {
        this.popupJiciEmployee = popupJiciEmployee;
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

    private void bindEvent() {
        // Parsing happens even if popupView is null; the view setup below runs only once
        // onCreatePopupView has assigned it.
        if (!StringUtils.isEmpty(employeeStr)) {
            initStr1();
        }
        if (popupView != null) {
            initView();
            initAdapter();
            initHttp();
            // The click listeners go on last because they use idTvRight, which initView assigns.
            initClick();
        }
    }

    private void initClick() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry becomes id/status/scale/price followed by '-'. For example, entries 7
                // (status 1, scale 50, price 10) and 8 (status 0, scale 50, price 10) give
                // "7/1/50/10-8/0/50/10-" before the trailing dash is cut.
                String name = "";
                String selectedStr = "";
                for (
                        Iterator iter = selMap.keySet().iterator();
                        iter.hasNext(); ) {
                    String key = (String) iter.next();
                    SelectedEmpModel model = selMap.get(key);
                    selectedStr += model.getId() + "/" + model.getStatus() + "/" + model.getScale() + "/" + model.getPrice() + "-";
                    float scale = Float.parseFloat(model.getScale());
                }

                if (selectedStr.length() > 0) {
                    selectedStr = selectedStr.substring(0, selectedStr.length() - 1);
                }
                // With no entries a toast is shown, and the lines after this branch still run with
                // an empty name and string.
                if (selMap.size() == 0) {
                    MyToast.showShortToast(mContext, "还未选中提成人");
                } else if (selMap.size() == 1) {
                    for (
                            Iterator iter = selMap.keySet().iterator();
                            iter.hasNext(); ) {
                        String key = (String) iter.next();
                        SelectedEmpModel model = selMap.get(key);
                        name += model.getName();
                        // A status of 1 marks the employee as appointed, shown by the (指) suffix.
                        if (model.getStatus() == 1) {
                            name += "(指)";
                        }
                    }
                } else {
                    // With several employees, only the first key HashMap iteration yields is
                    // named, with "..." added. That key is not fixed by insertion order.
                    Set<String> set = selMap.keySet();
                    Iterator<String> it = set.iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        SelectedEmpModel model = selMap.get(key);
                        name += model.getName();
                        if (model.getStatus() == 1) {
                            name += "(指)...";
                        } else {
                            name += "...";
                        }
                        break;
                    }
                }
                // Outside the loops, model here is the goods-line field, not a loop's
                // SelectedEmpModel.
                model.setEmployee_name(name);
                model.setEmployee_str(selectedStr);
                // The callback gets the goods line and its new employee string, and the popup then
                // closes.
                popupJiciEmployee.selectEmplyee(model, model.getEmployee_str());
                dismiss();
            }
        });
    }

    //解析employeeStr（id/状态/比例/金额，以-分隔），初始化已选员工
    private void initStr1() {
        // For example, "7/1/50/10-8/0/50/10" yields two entries keyed "7" and "8". Each segment
        // needs all four fields, or indexing arrStr fails. A repeated id overwrites the earlier
        // entry.
        String[] arr = employeeStr.split("-");
        for (int i = 0; i < arr.length; i++) {
            String[] arrStr = arr[i].split("/");
            SelectedEmpModel model = new SelectedEmpModel();
            model.setId(arrStr[0]);
            model.setStatus(Integer.parseInt(arrStr[1]));
            model.setScale(arrStr[2]);
            // setPrice2 receives both the amount and the scale; the name is filled in later from
            // the server list.
            model.setPrice2(arrStr[3], arrStr[2]);
            selMap.put(arrStr[0], model);
        }

    }

    //解析employeeStr（id/状态/比例，以-分隔），初始化已选员工
    private void initStr() {
        int index = employeeStr.indexOf("-");
        while (index > 0) {
            String temp = employeeStr.substring(0, index);
            SelectedEmpModel model = new SelectedEmpModel();
            int index2 = temp.indexOf("/");
            String str1 = temp.substring(0, index2);
            model.setId(str1);
            String str2 = temp.substring(index2 + 1, temp.length());
            int index3 = str2.indexOf("/");
            String str3 = str2.substring(0, index3);
            model.setStatus(Integer.parseInt(str3));
            String str4 = str2.substring(index3 + 1, str2.length());
            model.setScale(str4);
            employeeStr = employeeStr.substring(index + 1);
            index = employeeStr.indexOf("-");
            selMap.put(str1, model);
        }
        SelectedEmpModel model = new SelectedEmpModel();
        int index2 = employeeStr.indexOf("/");
        String str1 = employeeStr.substring(0, index2);
        model.setId(str1);
        String str2 = employeeStr.substring(index2 + 1, employeeStr.length());
        int index3 = str2.indexOf("/");
        String str3 = str2.substring(0, index3);
        model.setStatus(Integer.parseInt(str3));
        String str4 = str2.substring(index3 + 1, str2.length());
        model.setScale(str4);
        selMap.put(str1, model);

    }


    private TextView idTvRight;
    private ListView idListView;
    private TextView idTvType;


    private void initHttp() {

        // Requests the commission employees for this goods id with type Jici.
        HttpRequest.postUrl(Api.PERECENTAGES_FOR_GOODS)
                .addParams("goods_id", model.getGoods_id())
                .addParams("goods_type", "Jici")
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mContext, response)) {
                            ShopEmployeeModel model = new Gson().fromJson(response, ShopEmployeeModel.class);
                            // When Utils.checkCode accepts the response, the list is replaced in
                            // place. Entries seeded from employeeStr then get their names here,
                            // because the string carries only ids.
                            list.clear();
                            list.addAll(model.getData().getList());
                            for (ShopEmployeeModel.DataBean.ListBean bean : list) {
                                SelectedEmpModel sel = selMap.get(bean.getId());
                                if (sel != null) {
                                    sel.setName(bean.getEmployee_name());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(mContext, R.string.http_error);
                    }
                });

    }

    private void initAdapter() {
        adapter = new CommonAdapter<ShopEmployeeModel.DataBean.ListBean>(mContext, R.layout.item_list_shop_employee, list) {
            // Called for each visible row, possibly on a recycled view, so every widget state is
            // set explicitly in both branches. Listeners and watchers attached here capture this
            // row's item and smodel.
            @Override
            protected void convert(ViewHolder viewHolder, final ShopEmployeeModel.DataBean.ListBean item, int position) {
                viewHolder.setText(R.id.id_check_name, item.getEmployee_name());
                final View view1 = viewHolder.getView(R.id.id_tv_point);
                final View view2 = viewHolder.getView(R.id.id_tv_point1);
                final EditText edtScale = (EditText) viewHolder.getView(R.id.id_edt_scale);
                final EditText edtPrice = (EditText) viewHolder.getView(R.id.id_edt_price);
                CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.id_check_name);//被选中
                final CheckBox checkBoxAppoint = (CheckBox) viewHolder.getView(R.id.id_check_appoint);//指定
                final SelectedEmpModel smodel = selMap.get(item.getId());
                // A row is selected exactly when selMap has its id. Only selected rows show the
                // scale, price, point views and appoint checkbox.
                if (smodel != null) {

                    checkBox.setChecked(true);
                    edtScale.setVisibility(View.VISIBLE);
                    edtPrice.setVisibility(View.VISIBLE);
                    ischange = true;
                    edtScale.setText(smodel.getScale());
                    edtPrice.setText(smodel.getMyPrice());
                    // Text watchers run during the setText calls above; ischange is true during
                    // them, so the stored values are not rewritten.
                    ischange = false;
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    checkBoxAppoint.setVisibility(View.VISIBLE);
                    smodel.setName(item.getEmployee_name());
                    if (smodel.getStatus() == 1) {
                        checkBoxAppoint.setChecked(true);
                    } else {
                        checkBoxAppoint.setChecked(false);
                    }
                } else {
                    edtScale.setVisibility(View.GONE);
                    edtPrice.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    checkBoxAppoint.setVisibility(View.GONE);
                    checkBoxAppoint.setChecked(false);
                    checkBox.setChecked(false);
                }

                // A fresh entry with scale 100, which the name checkbox puts into selMap if this
                // row is unselected and the price request succeeds.
                final SelectedEmpModel ceshi = new SelectedEmpModel();
                ceshi.setId(item.getId());
                ceshi.setName(item.getEmployee_name());
                ceshi.setScale("100");


                // The appoint checkbox is visible only for selected rows, so smodel is non-null
                // when it is clicked.
                checkBoxAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Disabling this box and the confirm button stops a second toggle or a
                        // confirm while the price for the new appoint state is pending. Every
                        // callback path enables both again.
                        checkBoxAppoint.setClickable(false);
                        idTvRight.setClickable(false);
                        String ischeck = "0";
                        if (checkBoxAppoint.isChecked()) {
                            ischeck = "1";
                        } else {
                            ischeck = "0";
                        }

                        HttpRequest
                                .postUrl(Api.SELECTSTR_FOR_SHOP)
                                .addParams("employee_id", item.getId())
                                .addParams("goods_type", "Jici")
                                .addParams("goods_id", model.getGoods_id())
                                .addParams("goods_num", model.getGoods_num())
                                .addParams("is_appoint", checkBoxAppoint.isChecked() ? "1" : "0")
                                .addParams("is_change", "1")
                                .addParams("SelectedEmployeeStr", smodel.getId() + "/" + ischeck + "/" + edtScale.getText().toString() + "/" + edtPrice.getText().toString())
                                .executeWithToken(new PostProcess.StringCallBack() {
                                    @Override
                                    public void onResponse(String response) {

                                        if (Utils.checkCode(response)) {
                                            if (smodel != null) {
                                                smodel.setStatus(checkBoxAppoint.isChecked() ? 1 : 0);
                                            }
                                            ShopEmployeeBean checkModel = new Gson().fromJson(response, ShopEmployeeBean.class);
                                            // The new price is taken from the first item of the
                                            // response list and shown in the price field.
                                            smodel.setPrice(checkModel.getData().getList().get(0).getCommission_price());
                                            edtPrice.setText(smodel.getMyPrice());

                                            checkBoxAppoint.setClickable(true);
                                            idTvRight.setClickable(true);
                                            // Redrawing here, and on failure and error, brings the
                                            // checkbox back in line with the stored status; a
                                            // failed toggle therefore appears undone.
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            idTvRight.setClickable(true);
                                            checkBoxAppoint.setClickable(true);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        MyToast.showShortToast(getContext(), e.getMessage());
                                        idTvRight.setClickable(true);
                                        checkBoxAppoint.setClickable(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                    }
                });

                // The name checkbox toggles membership only after the server returns a default
                // price. Until then the confirm button is disabled, and on failure the redraw
                // restores the old check state.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idTvRight.setClickable(false);

                        HttpRequest
                                .postUrl(Api.SELECTSTR_FOR_SHOP)
                                .addParams("employee_id", item.getId())
                                .addParams("goods_type", "Jici")
                                .addParams("goods_id", model.getGoods_id())
                                .addParams("goods_num", model.getGoods_num())
                                .addParams("is_default", "1")
                                .executeWithToken(new PostProcess.StringCallBack() {
                                    @Override
                                    public void onResponse(String response) {

                                        if (Utils.checkCode(response)) {
                                            ShopEmployeeBean checkModel = new Gson().fromJson(response, ShopEmployeeBean.class);
                                            ceshi.setPrice(checkModel.getData().getList().get(0).getCommission_price());
                                            edtPrice.setText(ceshi.getMyPrice());

                                            idTvRight.setClickable(true);
                                            if (smodel != null) {
                                                // An already selected row is removed. Otherwise
                                                // ceshi, now carrying the fetched price, is added.
                                                selMap.remove(item.getId());
                                            } else {
                                                selMap.put(item.getId(), ceshi);
                                            }
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            idTvRight.setClickable(true);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        idTvRight.setClickable(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                    }
                });


                // A recycled EditText keeps the watchers of every earlier row bound to it. The tag
                // marks which item it shows now, so the id checks below let only the matching
                // watcher act.
                edtScale.setTag(item.getId());
                // In percentage mode, scale can be edited only when is_int_commission is "1". The
                // price is always derived from the scale.
                if (BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("percentage")) {
                    if (BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")) {
                        edtPrice.setFocusableInTouchMode(false);
                        edtScale.setFocusableInTouchMode(true);
                    } else {
                        edtPrice.setFocusableInTouchMode(false);
                        edtScale.setFocusableInTouchMode(false);
                    }

                    edtScale.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {

                            if (!ischange && item.getId().equals(edtScale.getTag())) {
                                SelectedEmpModel model = selMap.get(edtScale.getTag());
                                if (model != null) {
                                    // A non-empty scale is stored and the price is refreshed from
                                    // getMyPrice. Clearing the field puts "0" back, which runs
                                    // this watcher again with that value.
                                    if (edtScale.getText().toString() != null && !edtScale.getText().toString().isEmpty()) {
                                        model.setScale(edtScale.getText().toString() + "");
                                        edtPrice.setText(model.getMyPrice());
                                    } else {
                                        edtScale.setText("0");
                                    }
                                }
                            }
                        }
                    });
                }
                // In price mode, the amount can be edited only when is_int_commission is "1", and
                // the typed amount is stored directly.
                if (BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("price")) {
                    if (BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")) {
                        edtPrice.setFocusableInTouchMode(true);
                        edtScale.setFocusableInTouchMode(false);
                    } else {
                        edtPrice.setFocusableInTouchMode(false);
                        edtScale.setFocusableInTouchMode(false);
                    }

                    edtPrice.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {

                            // As with the scale watcher, only a selected row whose tag matches
                            // this item writes back, and an emptied field is reset to "0".
                            if (!ischange && item.getId().equals(edtScale.getTag())) {
                                SelectedEmpModel model = selMap.get(edtScale.getTag());
                                if (model != null) {
                                    if (edtPrice.getText().toString() != null && !edtPrice.getText().toString().isEmpty()) {
                                        model.setPrice(edtPrice.getText().toString() + "");
                                    } else {
                                        edtPrice.setText("0");
                                    }
                                }
                            }
                        }
                    });
                }

            }
        };
        // The adapter is set only after popupView exists, as bindEvent ensures.
        idListView.setAdapter(adapter);
    }


    private void initView() {
        idListView = (ListView) popupView.findViewById(R.id.id_listView);
        idTvRight = (TextView) popupView.findViewById(R.id.id_tv_right);
        idTvType = (TextView) popupView.findViewById(R.id.id_tv_type);
        // This popup always has the same title.
        idTvType.setText("选择提成员工");


    }
}
