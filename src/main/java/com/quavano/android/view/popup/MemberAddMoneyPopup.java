/*
 * Bottom popup for adding money to a member. It shows the amount due, lets the user edit it,
 * offers a single-choice list of payment methods, and on confirm hands the amount text and the
 * chosen method's type code to a PopupAddMemberMoney listener before dismissing. The constructor
 * first builds the payment options from the application's pay settings into two parallel lists,
 * then wires the inflated views. The listener must be set through setMemberMoney before the user
 * confirms.
 */
package com.quavano.android.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.interfaces.PopupAddMemberMoney;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.TypeModel;
import com.quavano.android.view.ChoiceView;
import com.quavano.android.view.MyToast;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class MemberAddMoneyPopup extends BasePopupWindow {
    private Activity mContext;
    private CommonAdapter<TypeModel> adapter;
    /**
     * Payment options in display order. Index i here always matches index i of listName, because
     * initPayType adds to both together, so a checked row position can index this list directly.
     */
    private ArrayList<TypeModel> list = new ArrayList<>();
    private TextView idTvRight;
    private View          popupView;
    private PopupAddMemberMoney popupAddMemberMoney;
    private float money;
    private TextView idTvALL;
    private ListView idListView;
    /**
     * Display labels shown in the list view, one per entry of list.
     */
    private ArrayList<String> listName = new ArrayList<>();
    private EditText idEdtNowMoney;

    public MemberAddMoneyPopup(Activity context, float money) {
        super(context);
        mContext = context;
        this.money = money;
        // Runs after super(context); all view wiring inside it happens only if onCreatePopupView
        // has already set popupView by this point.
        bindEvent();
    }

    /**
     * Must be called before the confirm button is tapped, since the click handler calls this
     * listener directly.
     */
    public void setMemberMoney(PopupAddMemberMoney popupAddMemberMoney) {
        this.popupAddMemberMoney = popupAddMemberMoney;
    }

    @Override
    protected Animation initShowAnimation() {

        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Tapping the close image dismisses the popup; this reads popupView, so it depends on
        // onCreatePopupView having run.
        return popupView.findViewById(R.id.id_img_close);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent; the stored view is what every findViewById lookup in this
        // class searches.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_add_member_money, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The bottom layout is the view the show animation moves.
        return popupView.findViewById(R.id.id_rlayout_bottom);
    }

    private void bindEvent() {
        // Payment options must be filled first, because the ArrayAdapter below is built over
        // listName and shows what it holds.
        initPayType();
        initAdapter();
        if (popupView != null) {
            idListView = popupView.findViewById(R.id.id_listview);
            idEdtNowMoney = popupView.findViewById(R.id.id_edt_now_money);
            // Float concatenation uses Float.toString, so a money of 100 appears as "100.0" and
            // 12.5 as "12.5".
            idEdtNowMoney.setText("" + money);
            // Single choice mode makes the list track one checked row, which is read back on
            // confirm through getCheckedItemPosition.
            idListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            idTvALL = popupView.findViewById(R.id.id_tv_all);
            idTvALL.setText("应收金额：" + money + "元");
            ArrayAdapter nameAdapter = new ArrayAdapter<String>(mContext, R.layout.item_list_single_check, listName) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Rows are ChoiceView instances created here rather than inflated from the
                    // layout passed to the adapter; a recycled convertView is always one this
                    // method returned earlier, so the cast holds.
                    ChoiceView choiceView = null;

                    if (convertView == null) {
                        choiceView = new ChoiceView(mContext);
                    } else {
                        choiceView = (ChoiceView) convertView;
                    }
                    String text = getItem(position);
                    choiceView.setText(text);
                    return choiceView;
                }

            };

            idListView.setAdapter(nameAdapter);
            idTvRight = popupView.findViewById(R.id.id_tv_right);
            initClick();
        }
    }


    private void initClick() {
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the text is passed on unparsed, so the listener
                // receives exactly what was typed.
                if (StringUtils.isEmpty(idEdtNowMoney.getText().toString())) {
                    MyToast.showShortToast(mContext, "还未填写金额");
                    return;
                }
                // Returns -1 when no row is checked, which is also the only outcome when
                // initPayType found no pay settings and the list is empty.
                int pos = idListView.getCheckedItemPosition();
                if (pos == -1) {
                    MyToast.showShortToast(mContext, "还未选择支付方式");
                    return;
                }

                // The checked position indexes list directly thanks to the parallel order: with
                // bank off and wechat on, the rows are cash and wechat, so position 1 sends
                // "wechat".
                popupAddMemberMoney.addMoney(idEdtNowMoney.getText().toString(), list.get(pos).getType());
                dismiss();
            }
        });

    }


    private void initAdapter() {
        adapter = new CommonAdapter<TypeModel>(mContext, R.layout.item_list_single_check, list) {
            @Override
            protected void convert(ViewHolder viewHolder, TypeModel typeModel, int position) {

            }
        };
    }

    private void initPayType() {
        list.clear();
        PayTypeModel payTypeModel = BaseApplication.getPayModel();
        // Without pay settings both lists stay empty, so no method can be chosen and confirming
        // only shows the missing-method toast.
        if (payTypeModel != null) {
            // Cash is always offered once settings exist; each other method is appended only when
            // its flag is the string "1", in the fixed order bank, wechat, alipay.
            TypeModel typeModel = new TypeModel();
            typeModel.setName("现金支付");
            typeModel.setType("cash");
            list.add(typeModel);
            listName.add("现金支付");
            if ("1".equals(payTypeModel.getData().getInfo().getIs_bank_pay())) {
                TypeModel bankModel = new TypeModel();
                bankModel.setName("银行卡支付");
                bankModel.setType("bank");
                list.add(bankModel);
                listName.add("银行卡支付");
            }
            if ("1".equals(payTypeModel.getData().getInfo().getIs_wechat_pay())) {
                TypeModel wechatModel = new TypeModel();
                wechatModel.setName("微信支付");
                wechatModel.setType("wechat");
                list.add(wechatModel);
                listName.add("微信支付");
            }
            if ("1".equals(payTypeModel.getData().getInfo().getIs_alipay())) {
                TypeModel alipayModel = new TypeModel();
                alipayModel.setName("支付宝支付");
                alipayModel.setType("alipay");
                list.add(alipayModel);
                listName.add("支付宝支付");
            }
        }
    }

}
