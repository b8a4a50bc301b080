/*
 * Screen for choosing a paired Bluetooth device and a few print settings, all kept through
 * PreferencesUtils. onCreate restores the radio choice and checkbox first. initView then fills the
 * shared bluetoothLists with the bonded devices and marks the row with the saved address.
 * initClick attaches listeners that write each setting change straight back to preferences, while
 * a tapped device is only held in the device field until the title bar's right action stores its
 * address. A broadcast receiver rebuilds the list when the adapter state changes, and MyAdapter
 * draws it, using selectPosition to decide which row's radio is checked.
 */
package com.quavano.android.activity.lanya;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.github.fenlaza.util.PreferencesUtils;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class LanyaSetting extends BaseActivity {
    @BindView(R.id.id_rgp)
    RadioGroup idRgp;
    @BindView(R.id.id_rb1)
    RadioButton idRb1;
    @BindView(R.id.id_rb2)
    RadioButton idRb2;
    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.id_checkbox)
    CheckBox idCheckbox;
    @BindView(R.id.id_tv_all_member)
    TextView idTvAllMember;
    @BindView(R.id.id_view_underline)
    View idViewUnderline;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv_left)
    TextView titlebarTvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_iv_right_2)
    ImageView titlebarIvRight2;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.id_tv_hjj)
    TextView idTvHjj;

    /**
     * Index into bluetoothLists of the row drawn as selected; at -1 no position matches, so
     * getView leaves every radio unchecked.
     */
    private int selectPosition = -1;
    /**
     * MyAdapter holds this same list object, so clearing and refilling it and then calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private ArrayList<BluetoothDevice> bluetoothLists = new ArrayList<BluetoothDevice>();
    /**
     * Set only by a list tap; a row preselected in initView from the saved address leaves it null,
     * so confirming then finishes without writing an address.
     */
    private BluetoothDevice device = null;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanya_setting);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("打印设置").setLeftImage(R.mipmap.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightText("确定").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tapped device the stored BLUETOOTH_ADDRESS keeps its old value;
                // otherwise the tapped device's address replaces it.
                if (device == null) {
                    finish();
                } else {
                    PreferencesUtils.putString(mAc, "BLUETOOTH_ADDRESS", device.getAddress());
                    finish();
                    showToast("选择成功");
                }
            }
        });
        // Stored values are applied before initClick attaches the listeners, so restoring them
        // does not fire those listeners and write the same values back; with nothing stored the
        // key reads false and id_rb1 is checked.
        if (PreferencesUtils.getBoolean(mAc,"LANYA_DAYING_58OR80_1",false)){
            idRb2.setChecked(true);
        }else {
            idRb1.setChecked(true);
        }
        boolean ii = PreferencesUtils.getBoolean(mAc,"LANYA_DAYING_ZIDONG_1",false);
        idCheckbox.setChecked(ii);
        initView();
        initClick();
        // Registered after initView, so adapter already exists when the receiver calls
        // notifyDataSetChanged.
        IntentFilter inte = new IntentFilter();
        inte.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        inte.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(receiver, inte);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any adapter state change rebuilds the list from getBondedDevices, replacing the old
            // contents rather than merging with them.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                bluetoothLists.clear();
                bluetoothLists.addAll(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * If several bonded devices matched the saved address, the loop keeps the last index; with no
     * saved address or no match, selectPosition stays -1.
     */
    private void initView() {
        bluetoothLists.clear();
        bluetoothLists.addAll(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        String address = PreferencesUtils.getString(mAc, BLUETOOTH_ADDRESS);
        if (!StringUtils.isEmpty(address)) {
            for (int i = 0; i < bluetoothLists.size(); i++) {
                if (bluetoothLists.get(i).getAddress().equals(address)) {
                    selectPosition = i;
                }
            }
        }
        adapter = new MyAdapter(this, bluetoothLists);
        idListview.setAdapter(adapter);
        // Shows the stored HJJ_DAYING string, or "8" when none has been saved.
        idTvHjj.setText(PreferencesUtils.getString(mAc,"HJJ_DAYING","8"));
    }

    private void initClick() {
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes bluetoothLists directly because the adapter shows that same
                // list in the same order.
                selectPosition = position;
                adapter.notifyDataSetChanged();
                device = bluetoothLists.get(position);
                showLog(device.getAddress() + ":" + device.getName() + "");
            }
        });
        idCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, whether or not the title bar's confirm action is
                // used.
                PreferencesUtils.putBoolean(mAc,"LANYA_DAYING_ZIDONG_1",isChecked);
            }
        });

        idRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these two ids write the key; any other id leaves it unchanged.
                switch (checkedId) {
                    case R.id.id_rb1: {
                        PreferencesUtils.putBoolean(mAc,"LANYA_DAYING_58OR80_1",false);
                        break;
                    }
                    case R.id.id_rb2: {
                        PreferencesUtils.putBoolean(mAc,"LANYA_DAYING_58OR80_1",true);
                        break;
                    }
                }
            }
        });

        idTvHjj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the choices "1" to "30" as strings, the same form in which the picked
                // value is stored.
                List<String> ll = new ArrayList<>();
                for (int i = 1; i <= 30; i++) {
                    ll.add(i + "");
                }
                initchooseHJJ(ll);
            }
        });
    }

    /**
     * Shows a non-looping wheel over data; setSelectedIndex(0) makes it open on the first entry,
     * "1" here, not on the stored value. A pick updates the text view and the HJJ_DAYING
     * preference together.
     */
    private void initchooseHJJ(List<String> data) {
        final SinglePicker<String> picker = new SinglePicker<>(this, data);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示横线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//前景色
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                idTvHjj.setText(item);
                PreferencesUtils.putString(mAc,"HJJ_DAYING", item);
                showToast("修改行间距成功");
            }
        });
        picker.show();
    }

    /**
     * Shows each device's name next to a radio button whose state comes from the activity's
     * selectPosition, so redrawing after that field changes is how the selection moves.
     */
    public class MyAdapter extends BaseAdapter {
        LayoutInflater mInflater;
        ArrayList<BluetoothDevice> bluetoothList;
        Context context;

        public MyAdapter(Context context, ArrayList<BluetoothDevice> bluetoothList) {
            this.context = context;
            this.bluetoothList = bluetoothList;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return bluetoothList.size();
        }

        @Override
        public BluetoothDevice getItem(int position) {
            return bluetoothList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, matching how the click handler indexes bluetoothLists.
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row view gets a ViewHolder stored as its tag, while a recycled one hands back
            // its holder, so findViewById runs once per row view.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_list_lanya, viewGroup, false);
                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.id_name);
                holder.select = (RadioButton) view.findViewById(R.id.id_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.name.setText(this.getItem(i).getName());
            // Both branches set the radio explicitly because a recycled row keeps whatever checked
            // state it last showed.
            if (selectPosition == i) {
                holder.select.setChecked(true);
            } else {
                holder.select.setChecked(false);
            }
            return view;
        }
    }

    public class ViewHolder {
        TextView name;
        RadioButton select;
    }

    /**
     * Preference key for the chosen device address, read in initView; the confirm handler writes
     * the same literal key.
     */
    public static final String BLUETOOTH_ADDRESS = "BLUETOOTH_ADDRESS";
}
