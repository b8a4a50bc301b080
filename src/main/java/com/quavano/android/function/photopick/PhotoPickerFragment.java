/*
 * Shows the device's images in a three-column grid and lets the user hold at most one selection,
 * kept in mSelected and matched to rows by path rather than by object identity. onCreate seeds the
 * selection from getSelectedMedias(), and onCreateView binds the views, builds the adapter and
 * sets the buttons. onViewCreated then checks the read-images permission and either calls
 * loadMedias() or asks for it; onRequestPermissionsResult finishes that path. showMedia receives
 * the loaded list, replaces mMedias, drops a selection that is no longer present and refreshes the
 * grid. Cell taps go through MediaHolder to onMediaClick; OK hands a one-element list to onFinish,
 * and preview opens a full-screen dialog.
 */
package com.quavano.android.function.photopick;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.quavano.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen hosted by PhotoPickerActivity: the device's images in a grid. The app picks
 * one image: a tap selects it (a second tap clears it), preview shows it large, and OK ends the
 * pick with it.
 */
public class PhotoPickerFragment extends AbsBoxingViewFragment {
    /**
     * Number of grid columns; onCreateViewHolder also divides the screen width by it to get the
     * cell height.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Request code checked in onRequestPermissionsResult, so results of other permission requests
     * are ignored there.
     */
    private static final int REQUEST_READ_IMAGES = 1001;

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and cleared by unbind in
     * onDestroyView, which is why later callbacks test mLoadingView for null.
     */
    @BindView(R.id.media_recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.empty_txt)
    TextView mEmptyTxt;
    @BindView(R.id.loading)
    ProgressBar mLoadingView;
    @BindView(R.id.choose_preview_btn)
    Button mPreBtn;
    @BindView(R.id.choose_ok_btn)
    Button mOkBtn;
    @BindView(R.id.multi_picker_layout)
    FrameLayout mMultiPickerLayout;
    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * Handle from ButterKnife.bind; onDestroyView releases it and sets it to null.
     */
    private Unbinder unbinder;
    /**
     * Final list that showMedia refills in place, so the adapter keeps reading the same instance.
     */
    private final List<BaseMedia> mMedias = new ArrayList<>();
    /**
     * The single chosen image or null; it is compared by getPath(), so a media object passed in
     * from outside still matches its loaded row.
     */
    private BaseMedia mSelected;
    private MediaAdapter mAdapter;

    public static PhotoPickerFragment newInstance() {
        return new PhotoPickerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first preselected media is kept, because this picker holds one selection.
        ArrayList<BaseMedia> selected = getSelectedMedias();
        if (!selected.isEmpty()) {
            mSelected = selected.get(0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_picker_boxing, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        mAdapter = new MediaAdapter();
        mRecycleView.setAdapter(mAdapter);
        // Runs after bind because it touches mPreBtn and mOkBtn; the buttons start enabled only if
        // onCreate seeded a selection.
        updateButtons();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String permission = readImagesPermission();
        // If the permission is already held, loading starts at once; otherwise the spinner stays
        // until the answer arrives.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            loadMedias();
        } else {
            // The fragment's own requestPermissions is used, so the answer reaches this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{permission}, REQUEST_READ_IMAGES);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A null mLoadingView means the view was unbound before the answer came, so no view is
        // touched.
        if (requestCode != REQUEST_READ_IMAGES || mLoadingView == null) {
            return;
        }
        // An empty grantResults, as from an interrupted request, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedias();
        } else {
            // On denial the spinner is hidden and the empty text shows a message in place of the
            // grid.
            mLoadingView.setVisibility(View.GONE);
            mEmptyTxt.setText("没有读取图片的权限");
            mEmptyTxt.setVisibility(View.VISIBLE);
        }
    }

    private static String readImagesPermission() {
        // Android 13 and later read images with READ_MEDIA_IMAGES; earlier releases use
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make a second call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The album title of the host screen.
     */
    public void setTitleTxt(TextView titleTxt) {
        titleTxt.setText("所有图片");
    }

    @Override
    public void showMedia(List<BaseMedia> medias) {
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.setVisibility(View.GONE);
        // The list is replaced in place instead of being reassigned, because the adapter reads
        // mMedias directly.
        mMedias.clear();
        mMedias.addAll(medias);
        // A media given by setSelectedBundle stays selected only while it is on the device.
        if (mSelected != null && indexOf(mSelected) < 0) {
            mSelected = null;
        }
        // A full refresh is used because every row may have changed.
        mAdapter.notifyDataSetChanged();
        // An empty result shows the empty text and hides the grid; otherwise the reverse.
        mEmptyTxt.setVisibility(mMedias.isEmpty() ? View.VISIBLE : View.GONE);
        mRecycleView.setVisibility(mMedias.isEmpty() ? View.GONE : View.VISIBLE);
        updateButtons();
    }

    @OnClick({R.id.choose_preview_btn, R.id.choose_ok_btn})
    public void onClick(View view) {
        // With no selection, neither preview nor OK has anything to act on.
        if (mSelected == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.choose_ok_btn) {
            // onFinish takes a list, so the one pick is wrapped in a list of size one.
            List<BaseMedia> result = new ArrayList<>();
            result.add(mSelected);
            onFinish(result);
        } else if (id == R.id.choose_preview_btn) {
            showPreview(mSelected);
        }
    }

    /**
     * The selected image full screen; a tap closes it.
     */
    private void showPreview(BaseMedia media) {
        // The ImageView is the dialog's whole content, so a tap anywhere on the screen dismisses
        // it.
        final Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(requireContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        // displayRaw loads the full image at its path, while the grid cells use displayThumbnail.
        BoxingMediaLoader.getInstance().displayRaw(imageView, media.getPath(), null);
        dialog.show();
    }

    /**
     * Linear scan by path that returns the first matching row, or -1 if none matches; each tap
     * costs one scan of the list.
     */
    private int indexOf(BaseMedia media) {
        for (int i = 0; i < mMedias.size(); i++) {
            if (mMedias.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void updateButtons() {
        boolean picked = mSelected != null;
        mPreBtn.setEnabled(picked);
        mOkBtn.setEnabled(picked);
        // When an image is picked, the OK label gains a count of one.
        mOkBtn.setText(picked ? "确定(1)" : "确定");
    }

    /**
     * Example: row 2 is selected and row 5 is tapped, so old is 2, mSelected becomes row 5, and
     * rows 2 and 5 are redrawn. If row 5 is tapped again, old equals position, mSelected becomes
     * null, and only row 5 is redrawn.
     */
    private void onMediaClick(int position) {
        BaseMedia media = mMedias.get(position);
        int old = mSelected == null ? -1 : indexOf(mSelected);
        if (old == position) {
            mSelected = null;
        } else {
            mSelected = media;
            // old is -1 when nothing was selected or its path is not in the list, so there is no
            // earlier row to redraw.
            if (old >= 0) {
                mAdapter.notifyItemChanged(old);
            }
        }
        mAdapter.notifyItemChanged(position);
        updateButtons();
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @NonNull
        @Override
        public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_picker_media, parent, false);
            // Square cells, SPAN_COUNT to a row.
            int size = parent.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            // Height comes from the screen width, not the RecyclerView width; for example, a 1080
            // px screen gives 1080 / 3 = 360 px per row.
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new MediaHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
            BaseMedia media = mMedias.get(position);
            // The thumbnail is requested at the cell height for both sides, giving square decoding
            // to match the square cell.
            int size = holder.itemView.getLayoutParams().height;
            BoxingMediaLoader.getInstance().displayThumbnail(holder.img, media.getPath(), size, size);
            // Uses the same path comparison as indexOf, so the highlighted row and onMediaClick
            // agree.
            boolean selected = mSelected != null && mSelected.getPath().equals(media.getPath());
            holder.check.setVisibility(selected ? View.VISIBLE : View.GONE);
            // The selected cell shows the check view and dims its image to 0.6 alpha.
            holder.img.setAlpha(selected ? 0.6f : 1f);
        }

        @Override
        public int getItemCount() {
            return mMedias.size();
        }
    }

    private class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView check;

        MediaHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.media_item_img);
            check = itemView.findViewById(R.id.media_item_check);
            // The listener is set once per holder, and the position is read when the tap happens,
            // not when the row is bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the row is being removed or the data is
                    // pending a relayout, and such taps are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onMediaClick(position);
                    }
                }
            });
        }
    }
}
