/*
 * Lists the employees who can take over a shift and returns the chosen one to ShiftActivity.
 * actionStart puts the list into the intent and starts this screen for result 701. onCreate places
 * a "无" entry with id "0" in front and shows the names in a list. A tap returns that entry's name
 * and id with RESULT_OK and closes the screen.
 */
package com.quavano.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.model.operation.EmployeeListBean;
import com.quavano.android.utils.TitleBuilder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class ShiftManListActivity extends BaseActivity {

    public static final String SHIFT_MODEL = "SHIFT_MODEL";
    public static final String SHIFT_NAME = "SHIFT_NAME";
    public static final String SHIFT_ID = "SHIFT_ID";
    public static final String SHIFT_BUNDLE = "SHIFT_BUNDLE";

    /**
     * The context must be a ShiftActivity, since it is cast to one to start for a result. The list
     * travels as a Serializable extra, so its elements must be serializable.
     */
    public static void actionStart(Context context, ArrayList<EmployeeListBean> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHIFT_MODEL, list);

        Intent intent = new Intent(context, ShiftManListActivity.class);
        intent.putExtras(bundle);

        ((ShiftActivity) context).startActivityForResult(intent, 701);
    }

    @BindView(R.id.id_listview)
    ListView idListview;
    @BindView(R.id.id_multipleStatusView)
    MultipleStatusView idMultipleStatusView;

    private ArrayList<EmployeeListBean> list = new ArrayList<>();
    private CommonAdapter<EmployeeListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_company1);
        ButterKnife.bind(this);
        new TitleBuilder(this).setLeftImage(R.mipmap.ic_go_back).setTitleText("交班人").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The placeholder goes first, so position 0 means no successor and returns the same id "0"
        // that the caller uses by default.
        list.clear();
        EmployeeListBean model = new EmployeeListBean();
        model.setEmployee_name("无");
        model.setId("0");
        list.add(model);
        list.addAll((ArrayList<EmployeeListBean>) getIntent().getSerializableExtra(SHIFT_MODEL));
        initAdapter();
        initClick();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<EmployeeListBean>(this, R.layout.item_list_company, list) {
            @Override
            protected void convert(ViewHolder holder, EmployeeListBean s, int position) {

                // Only the name is shown; the id goes back to the caller on tap.
                holder.setText(R.id.id_tv_company, s.getEmployee_name());
            }
        };
        idListview.setAdapter(adapter);
    }

    private void initClick() {
        idListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // Position indexes the same list the adapter shows, so the tapped row and the
                // returned entry match, including the placeholder at 0.
                intent.putExtra(SHIFT_NAME, list.get(position).getEmployee_name());
                intent.putExtra(SHIFT_ID, list.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
