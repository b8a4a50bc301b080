/*
 * Lets the user pick which employees earn commission on one goods item, edit each one's scale or
 * price, and flag an employee as appointed. It then writes the result back into the SKU model held
 * in BaseApplication's selected map. A prefilled selection string is parsed into selMap, keyed by
 * employee id, which records who is selected; the server's employee list drives the rows, and each
 * row binding reads selMap. Checkbox taps go to the server first and change selMap only in the
 * response. The confirm button encodes selMap back into a string and calls the PopupShopEmployee
 * refresh callback, so setInterface must be called first.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.quavano.android.model.operation.SelectedEmpModel;
import com.quavano.android.model.operation.ShopEmployeeModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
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

public class ShopEmployeePopup extends BasePopupWindow {
    private View popupView;
    private PopupShopEmployee popupShopEmployee;
    private Activity mContext;
    private TextView idTvRight;
    private TextView idTvType;
    private ListView idListView;
    private ArrayList<ShopEmployeeModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Selected employees keyed by id; a row is checked and shown expanded only when its id is a
     * key here.
     */
    private Map<String, SelectedEmpModel> selMap = new HashMap<>();
    private CommonAdapter<ShopEmployeeModel.DataBean.ListBean> adapter;
    /**
     * employeeStr is the prefilled selection, encoded as id/status/scale/price entries joined by
     * "-". sku is the key into BaseApplication.getSelectedMaps(), and id, good_type and num go
     * into every request.
     */
    private String employeeStr, id, sku, num = "", good_type;
    /**
     * Guard for the text watchers: convert sets it true while it fills a selected row's fields, so
     * the watchers skip those programmatic changes, then sets it false again.
     */
    private boolean ischange = true;
    public final static String TAG = "asd";

    /**
     * All arguments are stored before bindEvent runs, because it and the handlers it installs read
     * them; num replaces its "" default here.
     */
    public ShopEmployeePopup(Activity context, String sku, String id, String employeeStr, String good_type, String num) {
        super(context);
        this.id = id;
        this.sku = sku;
        this.mContext = context;
        this.employeeStr = employeeStr;
        this.good_type = good_type;
        this.num = num;
        bindEvent();
    }

    /**
     * Must be set before confirm is tapped, since the confirm handler calls refresh on it.
     */
    public void setInterface(PopupShopEmployee popupShopEmployee) {
        this.popupShopEmployee = popupShopEmployee;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(this.getContext()).inflate(R.layout.popup_shop_employee, null);
        return popupView;
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        // Parsing comes first so that selMap already holds the prefilled selection when rows are
        // bound.
        if (!StringUtils.isEmpty(employeeStr)) {
            initStr1();
        }
        if (popupView != null) {
            // Order matters: initView finds idListView, which initAdapter attaches the adapter to;
            // the adapter must exist before initHttp's callback notifies it; and initClick needs
            // idTvRight.
            initView();
            initAdapter();
            initHttp();
            initClick();
        }
    }

    private void initClick() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SKU model is looked up by the sku key given to the constructor; the display
                // name and encoded string built below are stored on it.
                ShopSkuInfoModel sku = BaseApplication.getSelectedMaps().get(ShopEmployeePopup.this.sku);

                String employeeStr = "";
                String str2 = "";
                // Encodes every selection as id/status/scale/price, in HashMap order, joined with
                // "-" in the same format initStr1 reads. For example, entries 7 and 9 give
                // "7/1/50/12.5-9/0/100/20" once the trailing "-" is cut.
                Iterator<String> it = selMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    SelectedEmpModel v = selMap.get(key);
                    str2 += v.getId() + "/" +
                            v.getStatus() + "/" +
                            v.getScale() + "/" +
                            v.getPrice() + "-";
                    Log.d(TAG, "onClick: " + str2);
                    Float.parseFloat(v.getScale());
                }
                if (str2.length() > 0) {
                    str2 = str2.substring(0, str2.length() - 1);
                }
                // With no selection, the toast is shown but the code still falls through: the SKU
                // gets an empty name and string, refresh runs and the popup closes.
                if (selMap.size() == 0) {
                    MyToast.showShortToast(mContext, "还未选中提成员工");
                } else if (selMap.size() == 1) {
                    for (String key : selMap.keySet()) {
                        SelectedEmpModel v = selMap.get(key);
                        employeeStr += v.getName();
                        if (v.getStatus() == 1) {
                            employeeStr += "(指)";
                        }
                    }
                } else {
                    // With several employees, only the first key the HashMap yields is shown,
                    // followed by "(指)..." or "...". Which name appears therefore depends on map
                    // order, not on the order of selection.
                    Iterator<String> it1 = selMap.keySet().iterator();
                    if (it1.hasNext()) {
                        String key = it1.next();
                        SelectedEmpModel v = selMap.get(key);
                        employeeStr += v.getName();
                        if (v.getStatus() == 1) {
                            employeeStr += "(指)...";
                        } else {
                            employeeStr += "...";
                        }
                    }
                }
                sku.setEmplyeeName(employeeStr);
                sku.setEmplyeeStr(str2);
                popupShopEmployee.refresh();
                dismiss();
            }
        });
    }

    /**
     * Splits entries on "-" and fields on "/" as id, status, scale and price. For example,
     * "7/1/50/12.5" gives id "7", status 1 and scale "50", and the price is set through setPrice2
     * together with the scale. Each entry needs all four fields and a numeric status, and a
     * repeated id keeps the last entry. No names are set here; initHttp and convert fill them in.
     */
    private void initStr1() {
        String[] strarr = employeeStr.split("-");
        for (int i = 0; i < strarr.length; i++) {
            String eid = strarr[i];
            String[] earr = eid.split("/");
            SelectedEmpModel model = new SelectedEmpModel();
            model.setId(earr[0]);
            model.setStatus(Integer.parseInt(earr[1]));
            model.setScale(earr[2]);
            model.setPrice2(earr[3], earr[2]);
            selMap.put(earr[0], model);
        }
    }

    /**
     * Reads a three-field form id/status/scale and consumes employeeStr as it goes. While a "-"
     * remains after position 0, it cuts off the entry before it; the final entry is parsed after
     * the loop, so "7/1/50-9/0/100" yields ids 7 and 9. The scale takes everything after the
     * second "/", and a "-" at position 0 ends the loop at once.
     */
    private void initStr() {
        int i = employeeStr.indexOf("-");
        while (i > 0) {
            String ids = employeeStr.substring(0, i);
            SelectedEmpModel model = new SelectedEmpModel();

            int j = ids.indexOf("/");
            String id = ids.substring(0, j);
            model.setId(id);
            ids = ids.substring(j + 1, ids.length());

            int k = ids.indexOf("/");
            int status = Integer.parseInt(ids.substring(0, k));
            model.setStatus(status);
            model.setScale(ids.substring(k + 1, ids.length()));

            employeeStr = employeeStr.substring(i + 1);
            i = employeeStr.indexOf("-");
            selMap.put(id, model);
        }
        SelectedEmpModel model = new SelectedEmpModel();

        int i2 = employeeStr.indexOf("/");
        String id = employeeStr.substring(0, i2);
        model.setId(id);
        String ids = employeeStr.substring(i2 + 1, employeeStr.length());

        int k2 = ids.indexOf("/");
        int status2 = Integer.parseInt(ids.substring(0, k2));
        model.setStatus(status2);
        model.setScale(ids.substring(k2 + 1, ids.length()));
        selMap.put(id, model);
    }

    private void initHttp() {
        // Loads the employees for this goods id and type. Errors show a toast, leaving the list
        // unchanged.
        HttpRequest.postUrl(Api.PERECENTAGES_FOR_GOODS)
                .addParams("goods_id", id)
                .addParams("goods_type", good_type)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        if (Utils.checkCode(mContext,response)) {
                            ShopEmployeeModel model = new Gson().fromJson(response, ShopEmployeeModel.class);
                            list.clear();
                            list.addAll(model.getData().getList());
                            for (ShopEmployeeModel.DataBean.ListBean bean : list) {
                                // Prefilled entries carry no name, so names are copied in from the
                                // server rows by matching id.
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
            @Override
            protected void convert(ViewHolder holder, final ShopEmployeeModel.DataBean.ListBean item, final int pos) {
                holder.setText(R.id.id_check_name, item.getEmployee_name());
                final View point = holder.getView(R.id.id_tv_point);
                final View point1 = holder.getView(R.id.id_tv_point1);
                final EditText idEdtScale = (EditText) holder.getView(R.id.id_edt_scale);
                final EditText idEdtPrice = (EditText) holder.getView(R.id.id_edt_price);
                final CheckBox nameCheck = (CheckBox) holder.getView(R.id.id_check_name);
                final CheckBox idCheckAppoint = (CheckBox) holder.getView(R.id.id_check_appoint);
                // smodel is captured at bind time, so the click handlers below act on whether the
                // row was selected when it was drawn; notifyDataSetChanged rebinds the row to
                // refresh that.
                final SelectedEmpModel smodel = selMap.get(item.getId());
                if (smodel != null) {
                    nameCheck.setChecked(true);
                    idEdtScale.setVisibility(View.VISIBLE);
                    idEdtPrice.setVisibility(View.VISIBLE);
                    ischange = true;
                    idEdtScale.setText(smodel.getScale());

                    idEdtPrice.setText(smodel.getMyPrice());
                    ischange = false;

                    point.setVisibility(View.VISIBLE);
                    point1.setVisibility(View.VISIBLE);
                    // The appoint checkbox is made visible only in this branch, so it can be
                    // clicked only when smodel is non-null.
                    idCheckAppoint.setVisibility(View.VISIBLE);
                    smodel.setName(item.getEmployee_name());
                    if (smodel.getStatus() == 1) {
                        idCheckAppoint.setChecked(true);
                    } else {
                        idCheckAppoint.setChecked(false);
                    }
                } else {
                    idEdtScale.setVisibility(View.GONE);
                    idEdtPrice.setVisibility(View.GONE);
                    point.setVisibility(View.GONE);
                    point1.setVisibility(View.GONE);
                    idCheckAppoint.setVisibility(View.GONE);
                    idCheckAppoint.setChecked(false);
                    nameCheck.setChecked(false);
                }
                // ceshi is the entry that a tap on the name checkbox adds to selMap, with scale
                // "100" and the price from the server response.
                final SelectedEmpModel ceshi = new SelectedEmpModel();
                ceshi.setId(item.getId());
                ceshi.setName(item.getEmployee_name());
                ceshi.setScale("100");

                idCheckAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox and the confirm button stay disabled until the request
                        // answers; every outcome re-enables both.
                        idCheckAppoint.setClickable(false);
                        idTvRight.setClickable(false);
                        // isChecked already reflects the new state when the click arrives, so i is
                        // the status being requested.
                        String i = "0";
                        if (idCheckAppoint.isChecked()) {
                            i = "1";
                        }
                        HttpRequest.postUrl(Api.SELECTSTR_FOR_SHOP)
                                .addParams("employee_id", item.getId())
                                .addParams("goods_type", good_type)
                                .addParams("goods_id", id)
                                .addParams("goods_num", num)
                                .addParams("is_appoint", idCheckAppoint.isChecked() ? "1" : "0")
                                .addParams("is_change", "1")
                                .addParams("SelectedEmployeeStr", smodel.getId() + "/" + i + "/" + idEdtScale.getText().toString() + "/" + idEdtPrice.getText().toString())
                                .executeWithToken(new PostProcess.StringCallBack() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (Utils.checkCode(response)) {
                                            if (smodel != null) {
                                                // Status changes only after the server accepts; the
                                                // price comes from the first entry of the returned
                                                // list and is shown in the price field.
                                                smodel.setStatus(idCheckAppoint.isChecked() ? 1 : 0);
                                            }
                                            ShopEmployeeBean bean = new Gson().fromJson(response, ShopEmployeeBean.class);
                                            smodel.setPrice(bean.getData().getList().get(0).getCommission_price());
                                            idEdtPrice.setText(smodel.getMyPrice());
                                            idCheckAppoint.setClickable(true);
                                            idTvRight.setClickable(true);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            // On rejection, smodel keeps its old status, and the
                                            // rebind sets the checkbox back to it.
                                            idTvRight.setClickable(true);
                                            idCheckAppoint.setClickable(true);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Errors show the exception message and rebind the same
                                        // way, undoing the visual toggle.
                                        MyToast.showShortToast(getContext(), e.getMessage());
                                        idTvRight.setClickable(true);
                                        idCheckAppoint.setClickable(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                    }
                });

                nameCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm is disabled until the answer arrives, so the selection cannot be
                        // saved mid-request.
                        idTvRight.setClickable(false);
                        // A tap on the name checkbox toggles selection only after the server
                        // answers: a row that was selected is removed from selMap, and an
                        // unselected row gets ceshi. The checkbox has already flipped visually,
                        // and the rebind in each branch resets it to match selMap, so a failure
                        // leaves the selection unchanged.
                        HttpRequest.postUrl(Api.SELECTSTR_FOR_SHOP)
                                .addParams("employee_id", item.getId())
                                .addParams("goods_type", good_type)
                                .addParams("goods_id", id)
                                .addParams("goods_num", num)
                                .addParams("is_default", "1")
                                .executeWithToken(new PostProcess.StringCallBack() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (Utils.checkCode(response)) {
                                            ShopEmployeeBean bean = new Gson().fromJson(response, ShopEmployeeBean.class);
                                            ceshi.setPrice(bean.getData().getList().get(0).getCommission_price());
                                            idEdtPrice.setText(ceshi.getMyPrice());
                                            idTvRight.setClickable(true);
                                            if (smodel != null) {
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

                // The tag holds this row's employee id. Because rows are recycled, watchers added
                // in earlier bindings stay on the same EditText, and comparing the tag with each
                // watcher's captured item lets only the watcher for the item now shown act.
                idEdtScale.setTag(item.getId());
                // In percentage mode, scale is editable only when is_int_commission is "1" and
                // price is never editable; the shown price is recomputed from the scale by
                // getMyPrice.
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
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (!ischange && item.getId().equals(idEdtScale.getTag())) {
                                SelectedEmpModel model = selMap.get(idEdtScale.getTag());
                                if (model != null) {
                                    // An emptied field is reset to "0", which fires this watcher
                                    // again and then stores scale "0".
                                    if (idEdtScale.getText().toString() == null || idEdtScale.getText().toString().isEmpty()) {
                                        idEdtScale.setText("0");
                                    } else {
                                        model.setScale("" + idEdtScale.getText().toString());
                                        idEdtPrice.setText(model.getMyPrice());
                                    }
                                }
                            }
                        }
                    });
                }
                // In price mode the roles swap: price is editable when is_int_commission is "1"
                // and scale never is, and the typed price is stored directly on the model. If the
                // type is neither mode, no watcher is added.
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
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (!ischange && item.getId().equals(idEdtScale.getTag())) {
                                SelectedEmpModel model = selMap.get(idEdtScale.getTag());
                                if (model != null) {
                                    // An empty price becomes "0" the same way, and the second call
                                    // to this watcher stores it.
                                    if (idEdtPrice.getText().toString() == null || idEdtPrice.getText().toString().isEmpty()) {
                                        idEdtPrice.setText("0");
                                    } else {
                                        model.setPrice("" + idEdtPrice.getText().toString());
                                    }
                                }
                            }
                        }
                    });
                }
            }
        };
        // Attached here, so initView must already have found idListView.
        idListView.setAdapter(adapter);
    }

    private void initView() {
        idListView = (ListView) popupView.findViewById(R.id.id_listView);
        idTvRight = (TextView) popupView.findViewById(R.id.id_tv_right);
        idTvType = (TextView) popupView.findViewById(R.id.id_tv_type);
        idTvType.setText("选择提成员工");
    }
}
