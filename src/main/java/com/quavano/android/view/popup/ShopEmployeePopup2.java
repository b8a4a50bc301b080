/*
 * Shows a bottom popup that lists staff fetched from url and lets the user tick the staff who
 * share a commission, editing each one's scale or price, then hands the choice back through
 * PopupEmployeeInterfaces.refresh. selMap, keyed by employee id, is the shared state: it is seeded
 * from employeeStr, toggled by checkbox clicks after a request to url2 returns a default
 * commission price, and edited by the row text watchers. The constructor runs bindEvent, which
 * builds the views, the adapter, the list request and the confirm click only when popupView has
 * already been inflated by onCreatePopupView. The confirm button joins selMap into a names string
 * and an "id/scale/price" config string joined by "-".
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

public class ShopEmployeePopup2 extends BasePopupWindow{
    public static final String TAG = "asd";
    private View popupView;
    private Activity mContext;
    /**
     * Rows shown by the adapter; refilled in place by the list response so the adapter keeps the
     * same backing list.
     */
    private ArrayList<PercentagesStaffModel.DataBean.ListBean> list=new ArrayList<>();
    private CommonAdapter<PercentagesStaffModel.DataBean.ListBean> adapter;
    private ListView idListView;
    private TextView idTvRight,idTvType;
    private String employeeStr;
    private String url;
    private String url2;
    private String price;
    private PopupEmployeeInterfaces popupEmployeeInterfaces;
    /**
     * Selected staff keyed by employee id; a row counts as ticked exactly when its id is a key
     * here, and a later put for the same id replaces the earlier entry.
     */
    private Map<String, SelectedEmpModel> selMap=new HashMap<>();
    /**
     * Guard for the text watchers: set to true while convert writes model values into the edit
     * boxes, then false, so those programmatic writes are not read back as user edits.
     */
    private boolean ischange=true;

    /**
     * url is posted to load the staff list, url2 is posted per checkbox click with price to get a
     * default commission, and employeeStr, when not empty, preselects staff.
     */
    public ShopEmployeePopup2(Activity context, String employeeStr, String url, String url2, String price) {
        super(context);
        mContext=context;
        this.employeeStr=employeeStr;
        this.url=url;
        this.url2=url2;
        this.price=price;
        bindEvent();
    }

    public void setInterface(PopupEmployeeInterfaces popupEmployeeInterfaces){
        this.popupEmployeeInterfaces=popupEmployeeInterfaces;
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500,0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        return popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shop_employee, null);
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        // An empty or null employeeStr leaves selMap empty, so no rows start ticked.
        if (!StringUtils.isEmpty(employeeStr)) {
            initStr1();
        }
        if (popupView!=null){
            initView();
            // The adapter must exist before the request is sent, because the response handler
            // calls adapter.notifyDataSetChanged.
            initAdapter();
            initHttp();
            initClick();
        }
    }

    private void initClick() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds names from the selected models' names; because selMap is a HashMap, the
                // order of entries in names and config follows its iteration order, not the list
                // order.
                String names="";
                String config="";
                Iterator iterator=selMap.keySet().iterator();
                while (iterator.hasNext()){
                    String id= (String) iterator.next();
                    SelectedEmpModel model=selMap.get(id);
                    // Each selection adds "id/scale/price-"; for example ids 7 (scale 50, price
                    // 10) and 9 (scale 50, price 6) give "7/50/10-9/50/6-" before the trailing
                    // dash is cut.
                    config += model.getId()+"/"+model.getScale()+"/"+model.getPrice()+"-";
                    // fails on a scale that is not a number
                    Float.parseFloat(model.getScale());
                }
                if (config.length()>0){
                    config=config.substring(0,config.length()-1);
                }
                // With nothing selected only a toast is shown, but refresh is still called below
                // with empty names and config and the popup is dismissed.
                if (selMap.size()==0){
                    MyToast.showShortToast(mContext,"还未选中提成员工");
                }else if (selMap.size()==1){
                    for (String id:selMap.keySet()) {
                        names+=selMap.get(id).getName();
                    }
                }
                else {
                    for (String id:selMap.keySet())
                    {
                        names+=selMap.get(id).getName()+",";
                    }

                }
                // Removes the trailing comma added in the multi-selection branch; a single
                // selection has no comma.
                if (names.endsWith(",")){
                    names=names.substring(0,names.length()-1);
                }
                popupEmployeeInterfaces.refresh(names,config);
                dismiss();
            }
        });
    }

    // parses "id/scale/price-id/scale/price-..."
    private void initStr1() {
        // Each "-" piece must hold at least three "/" parts, otherwise str1[1] or str1[2] throws;
        // "3/60/12-5/40/8" yields two models with ids 3 and 5.
        String[] str=employeeStr.split("-");
        for (int i=0;i<str.length;i++){
            String[] str1=str[i].split("/");
            SelectedEmpModel model=new SelectedEmpModel();
            model.setId(str1[0]);
            model.setScale(str1[1]);
            // Hands the stored price together with the scale to the model.
            model.setPrice2(str1[2],str1[1]);
            selMap.put(str1[0],model);
        }
    }

    private void initStr() {
        int a=employeeStr.indexOf("-");
        while (a>0){
            String str=employeeStr.substring(0,a);
            SelectedEmpModel model=new SelectedEmpModel();
            int b=str.indexOf("/");
            String employeeID=str.substring(0,b);
            model.setId(employeeID);
            b=b+1;
            String str1=str.substring(b,str.length());
            b=str1.indexOf("/")+1;
            model.setScale(str1.substring(b,str1.length()));
            b=a;
            b=b+1;
            employeeStr=employeeStr.substring(b);
            a=employeeStr.indexOf("-");
            selMap.put(employeeID,model);
        }
        SelectedEmpModel model1=new SelectedEmpModel();
        int b=employeeStr.indexOf("/");
        String employeeId=employeeStr.substring(0,b);
        model1.setId(employeeId);
        b=b+1;
        String str1=employeeStr.substring(b,employeeStr.length());
        b=str1.indexOf("/")+1;
        model1.setScale(str1.substring(b,str1.length()));
        selMap.put(employeeId,model1);
    }
    private void initHttp() {
        HttpRequest.postUrl(url)
                .execute(new PostProcess.StringCallBack() {
                    @Override
                    public void onResponse(String response) {
                        // Responses that fail Utils.checkCode leave the list and adapter
                        // unchanged.
                        if (Utils.checkCode(mContext,response)){
                        PercentagesStaffModel model=new Gson().fromJson(response,PercentagesStaffModel.class);
                        list.clear();
                        list.addAll(model.getData().getList());
                        // Copies names onto preselected models here, so refresh has names even for
                        // staff whose rows are never bound on screen.
                        for (PercentagesStaffModel.DataBean.ListBean bean:list){
                            SelectedEmpModel sel=selMap.get(bean.getId());
                            if (sel!=null){
                                sel.setName(bean.getEmployee_name());
                            }
                        }
                        adapter.notifyDataSetChanged();}
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showShortToast(mContext, R.string.http_error);
                    }
                });
    }


    private void initAdapter() {
        adapter=new CommonAdapter<PercentagesStaffModel.DataBean.ListBean>(mContext,R.layout.item_list_shop_employee2,list) {
            @Override
            protected void convert(ViewHolder holder, PercentagesStaffModel.DataBean.ListBean item, int position) {
                // The checkbox is the name view itself, so its text is the employee name with two
                // leading spaces.
                holder.setText(R.id.id_check_name,"  "+item.getEmployee_name());
                View pointView=holder.getView(R.id.id_tv_point);
                View pointView1=holder.getView(R.id.id_tv_point1);
                final EditText idEdtScale = (EditText) holder.getView(R.id.id_edt_scale);
                final EditText idEdtPrice = (EditText) holder.getView(R.id.id_edt_price);
                final CheckBox checkBox = (CheckBox) holder.getView(R.id.id_check_name);
                // Rows are recycled, so every bind resets visibility and checked state from selMap
                // rather than from the previous row's state.
                final SelectedEmpModel smodel=selMap.get(item.getId());
                if (smodel!=null){
                    checkBox.setChecked(true);
                    idEdtScale.setVisibility(View.VISIBLE);
                    idEdtPrice.setVisibility(View.VISIBLE);
                    ischange=true;
                    // Writing scale and price with ischange true keeps the watchers from treating
                    // these values as user input.
                    idEdtScale.setText(smodel.getScale());
                    idEdtPrice.setText(smodel.getMyPrice());
                    ischange=false;
                    pointView.setVisibility(View.VISIBLE);
                    pointView1.setVisibility(View.VISIBLE);
                    smodel.setName(item.getEmployee_name());
                }else {
                    idEdtScale.setVisibility(View.INVISIBLE);
                    idEdtPrice.setVisibility(View.INVISIBLE);
                    pointView.setVisibility(View.INVISIBLE);
                    pointView1.setVisibility(View.INVISIBLE);
                    checkBox.setChecked(false);
                }
                // Candidate selection with default scale "100"; it is added to selMap only when
                // this row was not already selected at bind time.
                final SelectedEmpModel ceshi=new SelectedEmpModel();
                ceshi.setId(item.getId());
                ceshi.setName(item.getEmployee_name());
                ceshi.setScale("100");
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm is disabled while the default-price request is pending, so the
                        // selection cannot be confirmed half-updated.
                        idTvRight.setClickable(false);
                        HttpRequest.postUrl(url2)
                                .addParams("employee_id",item.getId())
                                .addParams("price",price)
                                .addParams("is_default","1")
                                .executeWithToken(new PostProcess.StringCallBack() {
                                    @Override
                                    public void onResponse(String response) {
                                        if (Utils.checkCode(response)){
                                            ShopEmployeeBean mc=new Gson().fromJson(response,ShopEmployeeBean.class);
                                            // Takes the commission price from the first entry of
                                            // the returned list; an empty list would throw here.
                                            ceshi.setPrice(mc.getData().getList().get(0).getCommission_price());
                                            idEdtPrice.setText(ceshi.getMyPrice());
                                            idTvRight.setClickable(true);
                                            // smodel is the selection found at bind time: present
                                            // means this click unticks the row, absent means it
                                            // ticks it.
                                            if (smodel!=null){
                                                selMap.remove(item.getId());
                                            }else {
                                                selMap.put(item.getId(), ceshi);
                                            }
                                            // Rebinding redraws the row from selMap, so the
                                            // checkbox only stays toggled when the map changed; on
                                            // failure or error the rebind puts the box back to its
                                            // previous state.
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
                // The tag lets the watchers check that this edit box still belongs to the item
                // they were created for after recycling.
                idEdtScale.setTag(item.getId());
                // Reads the commission mode from the app-wide pay model; with "percentage" the
                // scale box is the one that can be edited, and only when is_int_commission is "1".
                if(BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("percentage")){
                    if(BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")){
                        idEdtPrice.setFocusableInTouchMode(false);
                        idEdtScale.setFocusableInTouchMode(true);
                    }else{
                        idEdtPrice.setFocusableInTouchMode(false);
                        idEdtScale.setFocusableInTouchMode(false);
                    }
                    idEdtScale.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Only user edits on a selected row reach the model; an unselected row
                            // has no map entry and is ignored.
                            if (!(ischange)) {
                                if (item.getId().equals(idEdtScale.getTag())) {
                                    SelectedEmpModel model = selMap.get(idEdtScale.getTag());
                                    if (model != null) {
                                        if(idEdtScale.getText().toString()!=null&&!idEdtScale.getText().toString().isEmpty()){
                                            // A new scale is stored and the price box is refreshed
                                            // from the model's derived price, so both fields stay
                                            // in step.
                                            model.setScale("" + idEdtScale.getText().toString());
                                            idEdtPrice.setText(model.getMyPrice());
                                        }else{
                                            // Clearing the box puts back "0", which fires this
                                            // watcher again and stores scale "0".
                                            idEdtScale.setText("0");
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                // With "price" mode the price box is the editable one when is_int_commission is
                // "1", and edits store a price without touching the scale.
                if(BaseApplication.getPayModel().getData().getInfo().getInt_commission_type().equals("price")){
                    if(BaseApplication.getPayModel().getData().getInfo().getIs_int_commission().equals("1")){
                        idEdtPrice.setFocusableInTouchMode(true);
                        idEdtScale.setFocusableInTouchMode(false);
                    }else{
                        idEdtPrice.setFocusableInTouchMode(false);
                        idEdtScale.setFocusableInTouchMode(false);
                    }
                    idEdtPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (!(ischange)) {
                                // Uses the scale box tag as the row identity here as well, since
                                // both boxes belong to the same bound row.
                                if (item.getId().equals(idEdtScale.getTag())) {
                                    SelectedEmpModel model = selMap.get(idEdtScale.getTag());
                                    if (model != null) {
                                        if(idEdtPrice.getText().toString()!=null&&!idEdtPrice.getText().toString().isEmpty()){
                                            model.setPrice(""+idEdtPrice.getText().toString());
                                        }else{
                                            // An empty price box is reset to "0", which triggers
                                            // the watcher again and stores price "0".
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

    private void initView() {
        idListView=(ListView)popupView.findViewById(R.id.id_listView);
        idTvRight=(TextView)popupView.findViewById(R.id.id_tv_right);
        idTvType=(TextView)popupView.findViewById(R.id.id_tv_type);
        // Sets the fixed header title shown above the list.
        idTvType.setText("选择提成员工");
    }
}
