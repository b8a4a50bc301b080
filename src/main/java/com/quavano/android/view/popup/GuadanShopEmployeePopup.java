/*
 * Shows a popup listing the employees who can take commission on one goods line, and writes the
 * chosen employees back into that line's model. The constructor parses the line's employee string
 * into selMap. bindEvent then wires the views and adapter and loads the employee list. Each row's
 * checkboxes ask the server for a commission price, and only then update selMap. On confirm,
 * selMap is serialized back into the same "id/status/scale/price" string plus a display name on
 * models, and the PopupShopEmployee callback is told to refresh.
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
import com.quavano.android.interfaces.PopupShopEmployee;
import com.quavano.android.model.ShopEmployeeBean;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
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

import razerdp.basepopup.BasePopupWindow;

public class GuadanShopEmployeePopup extends BasePopupWindow {

    private View popupView;
    private TextView idTvRight;
    private TextView idTvType;
    private Activity mContext;
    /**
     * Selected employees keyed by employee id. The key matches ShopEmployeeModel list ids, so a
     * row shows as checked exactly when its item id is present here.
     */
    private Map<String, SelectedEmpModel> selMap = new HashMap<>();
    /**
     * Backing list for the adapter. initHttp replaces its contents in place, and nameOf searches
     * it for names.
     */
    private ArrayList<ShopEmployeeModel.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<ShopEmployeeModel.DataBean.ListBean> adapter;
    private ListView idListView;
    private String id;
    /**
     * Entries separated by "-", each "id/status/scale/price". For example "12/1/50/30-15/0/50/30"
     * holds two employees, the first with status 1 (the appoint box checked).
     */
    private String employeeStr;
    private String good_type;
    private CreateSelectedGoodsModel.DataBean.GoodsListBean models;
    /**
     * Set through setInterface; the confirm click calls refresh() on it unconditionally, so it
     * must be set before the user confirms.
     */
    private PopupShopEmployee popupShopEmployee;

    public void setInterface(PopupShopEmployee popupShopEmployee) {
        this.popupShopEmployee = popupShopEmployee;
    }

    /**
     * Fields are assigned before bindEvent because bindEvent reads employeeStr, id, good_type and
     * models immediately.
     */
    public GuadanShopEmployeePopup(Activity mContext, String id, String employeeStr, String good_type, CreateSelectedGoodsModel.DataBean.GoodsListBean models) {
        super(mContext);
        this.id = id;
        this.mContext = mContext;
        this.employeeStr = employeeStr;
        this.good_type = good_type;
        this.models = models;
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

    /**
     * Views and handlers are wired only if onCreatePopupView has already set popupView. The order
     * matters: initView finds idListView and idTvRight, initAdapter attaches to idListView, and
     * initHttp's callback notifies that adapter.
     */
    private void bindEvent() {
        if (!StringUtils.isEmpty(employeeStr)) {
            initStr1();
        }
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
                float bili = 0;//总和
                String quxiao = "";//存的字
                String name2 = "";//显示的字
                String bilis;
                // Serializes every selected employee as "id/status/scale/price-" and sums the
                // scales, parsing each scale as a float; a non-numeric scale throws here.
                for (String emp_id : selMap.keySet()) {
                    SelectedEmpModel model = selMap.get(emp_id);
                    quxiao += model.getId() + "/" + model.getStatus() + "/" + model.getScale() + "/" + model.getPrice() + "-";
                    bilis = selMap.get(emp_id).getScale();
                    bili += Float.parseFloat(bilis);
                }
                    // Drops the trailing "-". For example "12/1/50/30-15/0/50/30-" becomes
                    // "12/1/50/30-15/0/50/30", the format initStr1 reads back.
                    if (quxiao.length() > 0) {
                        quxiao = quxiao.substring(0, quxiao.length() - 1);
                    }
                    // With nothing selected the toast shows, but execution continues: name and
                    // string are written back as "" and the popup still dismisses.
                    if (selMap.size() == 0) {
                        MyToast.showShortToast(mContext,"还未选中提成人");
                    } else if (selMap.size() == 1) {

                        for (String emp_id : selMap.keySet()) {
                            SelectedEmpModel model = selMap.get(emp_id);
                            name2 += nameOf(model);
                            if (model.getStatus() == 1) {
                                name2 += "(指)";
                            }
                        }
                    } else {
                        // HashMap iteration order is unspecified, so which of several employees is
                        // named is not the order they were picked. With two selected and the first
                        // one appointed, the label reads "Name(指)...".
                        Iterator<String> iterator = selMap.keySet().iterator();

                        if (iterator.hasNext()) {
                            String emp_id = iterator.next();
                            SelectedEmpModel model = selMap.get(emp_id);
                            name2 += nameOf(model);
                            if (model.getStatus() == 1) {
                                name2 += "(指)...";
                            } else {
                                name2 += "...";
                            }
                        }
                    }
                    // Writes the result onto the goods line model passed to the constructor; the
                    // caller sees it after refresh().
                    models.setEmplyeeName(name2);
                    models.setEmplyeeStr(quxiao);
                    popupShopEmployee.refresh();

                dismiss();
            }
        });

    }

    /**
     * Parses employeeStr by splitting on "-" then "/". Each part needs all four fields, or
     * indexing strings1[3] throws. A repeated id keeps only its last entry, because put
     * overwrites.
     */
    private void initStr1() {
        String[] strings = employeeStr.split("-");
        for (int i = 0; i < strings.length; i++) {
            String[] strings1 = strings[i].split("/");
            SelectedEmpModel model = new SelectedEmpModel();
            model.setId(strings1[0]);
            model.setStatus(Integer.parseInt(strings1[1]));
            model.setScale(strings1[2]);
            model.setPrice2(strings1[3], strings1[2]);
            selMap.put(strings1[0], model);
        }
    }

    /**
     * Alternative parser that reads only id/status/scale per entry and consumes employeeStr as it
     * goes.
     */
    private void initStr() {
        int index = employeeStr.indexOf("-");
        // The loop stops at index 0 as well as at -1, so a leading "-" skips the loop entirely.
        while (index > 0) {
            String substring = employeeStr.substring(0, index);
            SelectedEmpModel model = new SelectedEmpModel();
            int index1 = substring.indexOf("/");
            String emp_id = substring.substring(0, index1);
            model.setId(emp_id);
            String substring1 = substring.substring(index1 + 1, substring.length());
            int index2 = substring1.indexOf("/");
            model.setStatus(Integer.parseInt(substring1.substring(0, index2)));
            model.setScale(substring1.substring(index2 + 1, substring1.length()));
            employeeStr = employeeStr.substring(index + 1);
            index = employeeStr.indexOf("-");
            selMap.put(emp_id, model);
        }
        // The text after the last "-" (or the whole string if there was none) is parsed as the
        // final entry.
        SelectedEmpModel model = new SelectedEmpModel();
        int index1 = employeeStr.indexOf("/");
        String emp_id = employeeStr.substring(0, index1);
        model.setId(emp_id);
        String substring1 = employeeStr.substring(index1 + 1, employeeStr.length());
        int index2 = substring1.indexOf("/");
        model.setStatus(Integer.parseInt(substring1.substring(0, index2)));
        model.setScale(substring1.substring(index2 + 1, substring1.length()));
        selMap.put(emp_id, model);
    }

    /**
     * Loads the employee list for this goods id and type. The list is replaced only on a response
     * that passes checkCode; on error a toast shows and it keeps its current contents.
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.PERECENTAGES_FOR_GOODS)
                .addParams("goods_id", id)
                .addParams("goods_type", good_type)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String data) {
                        if (Utils.checkCode(mContext, data)) {
                            ShopEmployeeModel model = new Gson().fromJson(data, ShopEmployeeModel.class);
                            list.clear();
                            list.addAll(model.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(mContext, R.string.http_error);
                    }
                });

    }

    /**
     * Guard for the text watchers. It is true while convert writes field text programmatically, so
     * those writes are not treated as user edits.
     */
    private boolean ischange = true;

    /**
     * Binds each employee row. The row's checked state, field visibility and text all come from
     * selMap, so any change to selMap is shown by calling notifyDataSetChanged, which rebinds
     * every row.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<ShopEmployeeModel.DataBean.ListBean>(mContext, R.layout.item_list_shop_employee, list) {
            @Override
            protected void convert(final ViewHolder viewHolder, ShopEmployeeModel.DataBean.ListBean item, int i) {
                viewHolder.setText(R.id.id_check_name, item.getEmployee_name());
                View idTvPoint = viewHolder.getView(R.id.id_tv_point);
                View idTvPoint1 = viewHolder.getView(R.id.id_tv_point1);
                EditText idEdtScale = (EditText) viewHolder.getView(R.id.id_edt_scale);
                EditText idEdtPrice = (EditText) viewHolder.getView(R.id.id_edt_price);
                CheckBox idCheckName = (CheckBox) viewHolder.getView(R.id.id_check_name);
                CheckBox idCheckAppoint = (CheckBox) viewHolder.getView(R.id.id_check_appoint);

                // Captured per bind. Handlers created here use this snapshot, so they see the
                // selection as it was when the row was last bound.
                final SelectedEmpModel smodel = selMap.get(item.getId());
                if (smodel != null) {
                    idCheckName.setChecked(true);
                    idEdtScale.setVisibility(View.VISIBLE);
                    idEdtPrice.setVisibility(View.VISIBLE);
                    // ischange brackets both setText calls so the watchers ignore them. It is left
                    // false afterwards, which enables user edits.
                    ischange = true;
                    idEdtScale.setText(smodel.getScale());
                    idEdtPrice.setText(smodel.getMyPrice());
                    ischange = false;
                    idTvPoint.setVisibility(View.VISIBLE);
                    idTvPoint1.setVisibility(View.VISIBLE);
                    idCheckAppoint.setVisibility(View.VISIBLE);
                    smodel.setName(item.getEmployee_name());
                    if (smodel.getStatus() == 1) {
                        idCheckAppoint.setChecked(true);
                    } else {
                        idCheckAppoint.setChecked(false);
                    }
                } else {
                    // Unselected rows only hide the fields; a recycled view keeps whatever text it
                    // held before.
                    idEdtScale.setVisibility(View.GONE);
                    idEdtPrice.setVisibility(View.GONE);
                    idTvPoint.setVisibility(View.GONE);
                    idTvPoint1.setVisibility(View.GONE);
                    idCheckAppoint.setVisibility(View.GONE);
                    idCheckAppoint.setChecked(false);
                    idCheckName.setChecked(false);
                }
                // Default selection for an unchecked employee: scale "100", with a price filled in
                // only when the server answers the name-box click.
                final SelectedEmpModel ceshi = new SelectedEmpModel();
                ceshi.setId(item.getId());
                ceshi.setName(item.getEmployee_name());
                ceshi.setScale("100");
                idCheckAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the appoint box and confirm stay disabled until the request
                        // finishes. Every callback path (success, failed code, error) re-enables
                        // them, so confirm cannot run while a price is still pending.
                        idCheckAppoint.setClickable(false);
                        idTvRight.setClickable(false);
                        String status = "0";
                        if (idCheckAppoint.isChecked())
                            status = "1";
                        HttpRequest.postUrl(Api.SELECTSTR_FOR_SHOP)
                                .addParams("employee_id", item.getId())
                                .addParams("goods_type", good_type)
                                .addParams("goods_id", id)
                                .addParams("goods_num", models.getGoods_num())
                                .addParams("is_appoint", idCheckAppoint.isChecked() ? "1" : "0")
                                .addParams("is_change", "1")
                                .addParams("SelectedEmployeeStr", smodel.getId() + "/" + status + "/"
                                        + idEdtScale.getText().toString() + "/" + idEdtPrice.getText().toString())
                                .executeWithToken(new PostProcess.StringCallBack() {
                                    @Override
                                    public void onResponse(String data) {
                                        if (Utils.checkCode(data)) {
                                            if (smodel != null) {
                                                smodel.setStatus(idCheckAppoint.isChecked() ? 1 : 0);
                                            }
                                            ShopEmployeeBean listBean =new Gson().fromJson(data, ShopEmployeeBean.class);
                                            // The commission price is taken from the first element
                                            // of the returned list.
                                            smodel.setPrice(listBean.getData().getList().get(0).getCommission_price());
                                            idEdtPrice.setText(smodel.getMyPrice());
                                            idCheckAppoint.setClickable(true);
                                            idTvRight.setClickable(true);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            idTvRight.setClickable(true);
                                            idCheckAppoint.setClickable(true);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        MyToast.showShortToast(getContext(),e.getMessage());
                                        idTvRight.setClickable(true);
                                        idCheckAppoint.setClickable(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                    }
                });
                idCheckName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selMap changes only after the server returns a default price. On failure
                        // it stays as it was, and a rebind resets the box.
                        idTvRight.setClickable(false);
                        HttpRequest.postUrl(Api.SELECTSTR_FOR_SHOP)
                                .addParams("employee_id", item.getId())
                                .addParams("goods_type", good_type)
                                .addParams("goods_id", id)
                                .addParams("goods_num", models.getGoods_num())
                                .addParams("is_default", "1")
                                .executeWithToken(new PostProcess.StringCallBack() {
                                    @Override
                                    public void onResponse(String data) {
                                        if (Utils.checkCode(data)) {
                                            ShopEmployeeBean listBean =new Gson().fromJson(data, ShopEmployeeBean.class);
                                            // Only after the default price arrives does ceshi
                                            // enter selMap; the rebind then shows its fields and
                                            // price.
                                            ceshi.setPrice(listBean.getData().getList().get(0).getCommission_price());
                                            idEdtPrice.setText(ceshi.getMyPrice());
                                            idTvRight.setClickable(true);
                                            // A row that was selected when bound gets deselected,
                                            // and any other row gets added. The same request
                                            // therefore toggles the selection in both directions.
                                            if (smodel != null) {
                                                selMap.remove(item.getId());
                                            } else {
                                                selMap.put(item.getId(), ceshi);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }else {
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

                // Each bind adds another watcher to a field that may be recycled from another
                // item. The watchers compare their own item id with this tag, so only the watcher
                // for the row's current item writes to selMap.
                idEdtScale.setTag(item.getId());

                // Commission mode comes from the global pay model, which must be loaded. In
                // "percentage" mode the price is always read-only, and the scale is editable only
                // when is_int_commission is "1". A mode matching neither string adds no watcher
                // and leaves focusability as the layout set it.
                if (BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("percentage"))
                {//百分比
                    if ( BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")){
                        idEdtPrice.setFocusableInTouchMode(false);
                        idEdtScale.setFocusableInTouchMode(true);
                    }else {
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
                            // Skips programmatic writes, and also skips a row whose item is no
                            // longer selected.
                            if (!ischange) {
                                if (item.getId().equals(idEdtScale.getTag())) {
                                    SelectedEmpModel smodel = selMap.get(idEdtScale.getTag());
                                    if (smodel != null) {
                                        if (idEdtScale.getText().toString() != null && !idEdtScale.getText().toString().isEmpty()) {
                                            // Stores the typed scale, then shows the price that
                                            // the model derives from it.
                                            smodel.setScale(idEdtScale.getText().toString() + "");
                                            idEdtPrice.setText(smodel.getMyPrice());
                                        } else {
                                            // An emptied field is reset to "0". That reset fires
                                            // afterTextChanged again and stores scale "0".
                                            idEdtScale.setText("0");
                                        }
                                    }
                                }

                            }
                        }

                    });
                }
                // In "price" mode the roles swap: only the price can be edited, and only when
                // is_int_commission is "1".
                if (BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("price"))
                {//金额
                    if ( BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")){
                        idEdtPrice.setFocusableInTouchMode(true);
                        idEdtScale.setFocusableInTouchMode(false);
                    }else {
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
                            if (!ischange) {
                                // Checks the scale field's tag because only the scale field is
                                // tagged; both fields belong to the same row.
                                if (item.getId().equals(idEdtScale.getTag())) {
                                    SelectedEmpModel smodel = selMap.get(idEdtScale.getTag());
                                    if (smodel != null) {
                                        if (idEdtPrice.getText().toString() != null && !idEdtPrice.getText().toString().isEmpty()) {
                                            // The typed price is stored directly and the scale is
                                            // not recalculated.
                                            smodel.setPrice(idEdtPrice.getText().toString() + "");
                                        } else {
                                            idEdtPrice.setText("0");
                                        }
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

    /**
     * Entries parsed from employeeStr have no name until their row has been bound. This falls back
     * to the loaded list, and returns "" if the list has no entry for the id or has not loaded
     * yet.
     */
    private String nameOf(SelectedEmpModel model) {
        if (model.getName() != null) {
            return model.getName();
        }
        for (ShopEmployeeModel.DataBean.ListBean bean : list) {
            if (model.getId().equals(bean.getId()) && bean.getEmployee_name() != null) {
                return bean.getEmployee_name();
            }
        }
        return "";
    }

    private void initView() {
        idListView = (ListView) popupView.findViewById(R.id.id_listView);
        idTvRight = (TextView) popupView.findViewById(R.id.id_tv_right);
        idTvType = (TextView) popupView.findViewById(R.id.id_tv_type);
        idTvType.setText("选择提成员工");
    }
}
