/*
 * ListView adapter for the unit list. Each row is inflated once and its views are kept in a
 * ViewHolder stored in the row's tag. Every getView puts the row back to its closed slide
 * position, sets the unit name and wires the delete text to report its position to the
 * ListItemClick given by setOnClick.
 */
package com.quavano.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavano.android.R;
import com.quavano.android.interfaces.ListItemClick;
import com.quavano.android.model.shop.CompanyTypeModel;

import java.util.ArrayList;

/**
 * Rows of the unit list (SilderListView): the unit name, and a delete button that slides in from
 * the right and reports its row through the ListItemClick.
 */
public class SlideAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CompanyTypeModel.DataBean.ListBean> list;
    /**
     * This is null until setOnClick is called, and delete clicks do nothing until then.
     */
    private ListItemClick listItemClick;

    public SlideAdapter(Context context, ArrayList<CompanyTypeModel.DataBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnClick(ListItemClick listItemClick) {
        this.listItemClick = listItemClick;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is read on each call.
        return list.size();
    }

    @Override
    public CompanyTypeModel.DataBean.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_slide_unit, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.id_tv_name);
            holder.tvDel = convertView.findViewById(R.id.id_tv_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused row may still be slid open.
        convertView.scrollTo(0, 0);
        holder.tvName.setText(list.get(position).getUnit_name());
        // The listener is set again on every call, so a recycled row reports its current position
        // rather than the one it was built for.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read when the click happens, so calling setOnClick after the
                // rows are drawn still works.
                if (listItemClick != null) {
                    listItemClick.onClick(position);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvDel;
    }
}
