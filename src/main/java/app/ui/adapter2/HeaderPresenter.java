/*
 * Leanback row header presenter that shows a title, an optional image and an optional more control
 * for rows whose header item is a LabeledTrackInfo. The constructors chain down to the
 * three-argument form, defaulting to the lb_img_row_header layout, focusable headers and a hidden
 * more control. Binding fills or clears only the views found in the layout, so layouts lacking the
 * image or more view still work.
 */
package app.ui.adapter2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.LabeledTrackInfo;
import app.dialog.ImageUrls;

import com.domoko.thumb.R;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HeaderPresenter extends RowHeaderPresenter {
    public interface OnMoreClickListener {
      void onMoreClick(View view, LabeledTrackInfo headerInfo);
    }
    /**
     * Fixed per presenter; when false the more view is INVISIBLE, keeping its space.
     */
    public final boolean showMore;
    public OnMoreClickListener moreClickListener;

    public HeaderPresenter() {
        this(R.layout.lb_img_row_header);
    }

    public HeaderPresenter(int layoutResourceId) {
        this(layoutResourceId, true, false);
    }

    public HeaderPresenter(int layoutResourceId, boolean focusable) {
        this(layoutResourceId, focusable, false);
    }

    @SuppressLint("RestrictedApi")
    public HeaderPresenter(int layoutResourceId, boolean focusable, boolean showMore) {
        super(layoutResourceId, focusable);
        this.showMore = showMore;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null row gives a null header; a non-null header item that is not a LabeledTrackInfo
        // throws ClassCastException.
        final LabeledTrackInfo headerInfo = item == null ? null : (LabeledTrackInfo) ((Row) item).getHeaderItem();
        ImageView imageView = viewHolder.view.findViewById(R.id.row_img_header);
        if (headerInfo == null) {
            if (viewHolder.view.findViewById(R.id.row_header) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.row_header)).setText(null);
            }
            if (imageView != null) {
                imageView.setImageBitmap(null);
            }
            // A row without a header is hidden with GONE, with its text, image and description
            // cleared so a recycled view shows nothing stale.
            viewHolder.view.setContentDescription(null);
            viewHolder.view.setVisibility(View.GONE);
        } else {
            if (viewHolder.view.findViewById(R.id.row_header) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.row_header)).setText(headerInfo.getName());
            }

          // a drawable resource takes precedence over an image url
          if (imageView != null) {
            // When neither an index nor a label is set, any pending load is cancelled and the image
            // is cleared, so a recycled view does not keep the previous header's image.
            if (headerInfo.getIndex() > 0) {
              // The index is handed to Glide as an Integer, so it loads as a resource id; override
              // with one argument sizes the bitmap as a 300 dp square.
              Glide.with(viewHolder.view).asBitmap().override(AutoSizeUtils.dp2px(imageView.getContext(), 300))
                .load(Integer.valueOf(headerInfo.getIndex()))
                .placeholder(R.drawable.icon_bear)
                .error(R.drawable.icon_bear)
                .into(imageView);
            } else if (ObjectUtils.isNotEmpty(headerInfo.getLabel())) {
              // The label is resolved as an image path through ImageUrls.buildImageUrl; the bear
              // icon covers both loading and failure.
              Glide.with(viewHolder.view).asBitmap().override(AutoSizeUtils.dp2px(imageView.getContext(), 300))
                .load(ImageUrls.buildImageUrl(headerInfo.getLabel()))
                .placeholder(R.drawable.icon_bear)
                .error(R.drawable.icon_bear)
                .into(imageView);
            } else {
              Glide.with(viewHolder.view).clear(imageView);
              imageView.setImageBitmap(null);
            }
          }
            viewHolder.view.setContentDescription(headerInfo.getContentDescription());
            viewHolder.view.setVisibility(View.VISIBLE);

            final View moreView = viewHolder.view.findViewById(R.id.tv_more);
            if (moreView != null) {
                moreView.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks; with none set the click is ignored.
                moreView.setOnClickListener(v -> {
                    if (moreClickListener != null) {
                        moreClickListener.onMoreClick(v, headerInfo);
                    }
                });
            }
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener l) {
        moreClickListener = l;
    }
}
