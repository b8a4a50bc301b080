/*
 * Lists report categories fetched from the server and opens the picked one as a web page. The list
 * of JSON rows is shared: the response handler refills it and the adapter and item clicks read it.
 * The status view moves from loading to content, empty or error, depending on the response, and a
 * retry runs the same request again.
 */
package com.quavano.android.activity.operation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.classic.common.MultipleStatusView;
import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.activity.web.WebActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.net.HttpRequest;
import com.quavano.android.net.PostProcess;
import com.quavano.android.utils.Utils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 交易记录（报表中心）: lists the report categories of APP_REPORT_CATEGORY; a tap opens the
 * category's report page in WebActivity with the session token.
 * The answer is read by hand: data.list[] of {name, url}, where url is either a full address or
 * a path under Api.BASE_URL (e.g. "index.php/App/...View.html").
 */
public class StatisticalReportActivity extends BaseActivity {

    ListView idListView;
    MultipleStatusView idMultipleStatusView;

    private CommonAdapter<JSONObject> adapter;
    /**
     * Handed to the adapter by reference; the response handler refills this same instance, which
     * is why notifyDataSetChanged is enough.
     */
    private ArrayList<JSONObject> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical_report);
        idListView = findViewById(R.id.id_listView);
        idMultipleStatusView = findViewById(R.id.id_multipleStatusView);
        initBackAndTitle("交易记录");
        idMultipleStatusView.showLoading();
        idMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idMultipleStatusView.showLoading();
                initHttp();
            }
        });
        initAdapter();
        initHttp();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<JSONObject>(mAc, R.layout.item_list_report_category, list) {
            @Override
            protected void convert(ViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.id_tv_name, item.optString("name"));
            }
        };
        idListView.setAdapter(adapter);
        idListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // optString gives "" when the row has no url, which leads to the 暂无数据 toast.
                String url = list.get(position).optString("url");
                if (StringUtils.isEmpty(url)) {
                    showToast("暂无数据");
                    return;
                }
                WebActivity.actionStart(mAc, pageUrl(url));
            }
        });
    }

    /**
     * A path is put under Api.BASE_URL; the token is added as a query parameter.
     */
    private String pageUrl(String url) {
        // startsWith("http") also covers "https"; e.g. "/a.html?d=1" becomes Api.BASE_URL +
        // "a.html?d=1&token=…", where the leading slash is dropped and "&" is used because a "?"
        // is already there.
        if (!url.startsWith("http")) {
            url = Api.BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
        }
        return url + (url.contains("?") ? "&" : "?") + "token=" + BaseApplication.getToken();
    }

    /**
     * 报表中心数据分类
     */
    private void initHttp() {
        HttpRequest.postUrl(Api.APP_REPORT_CATEGORY).execute(new PostProcess.StringCallBack() {
            @Override
            public void onResponse(String response) {
                // Returns without changing the screen when the status view is missing.
                if (idMultipleStatusView == null) {
                    return;
                }
                if (Utils.checkCode(mAc, response)) {
                    try {
                        // A reply without data or data.list throws JSONException and shows the
                        // error state.
                        JSONArray array = new JSONObject(response).getJSONObject("data").getJSONArray("list");
                        // Cleared just before refilling, so a retry replaces the rows instead of
                        // adding to them.
                        list.clear();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getJSONObject(i));
                        }
                        adapter.notifyDataSetChanged();
                        // An empty list shows the empty state, not an empty ListView.
                        if (list.isEmpty()) {
                            idMultipleStatusView.showEmpty();
                        } else {
                            idMultipleStatusView.showContent();
                        }
                    } catch (JSONException e) {
                        idMultipleStatusView.showError();
                    }
                } else {
                    idMultipleStatusView.showError();
                }
            }

            @Override
            public void onError(Exception e) {
                if (idMultipleStatusView != null) {
                    idMultipleStatusView.showError();
                }
            }
        });
    }
}
