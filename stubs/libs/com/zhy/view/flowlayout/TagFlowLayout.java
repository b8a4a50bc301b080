/* Stand-in for com.zhy:flowlayout-lib (not served here): only the members this app calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} whose tags come from a {@link TagAdapter}. Tapping a tag toggles its
 * selection (at most one tag is selected: tapping another one moves the selection), shows it
 * through the view's selected state (state_selected in a selector), reports the selected
 * positions to the OnSelectListener, then reports the tap to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        selectedPositions.clear();
        if (tagAdapter == null) {
            return;
        }
        int count = tagAdapter.getCount();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < count; i++) {
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            addView(tagView);
            boolean checked = preChecked.contains(i);
            if (checked) {
                selectedPositions.add(i);
            }
            tagView.setSelected(checked);
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tagView, position);
                }
            });
        }
    }

    private void onTagTapped(View tagView, int position) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            tagView.setSelected(false);
        } else {
            for (int selected : selectedPositions) {
                View old = getChildAt(selected);
                if (old != null) {
                    old.setSelected(false);
                }
            }
            selectedPositions.clear();
            selectedPositions.add(position);
            tagView.setSelected(true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new LinkedHashSet<>(selectedPositions));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }
}
