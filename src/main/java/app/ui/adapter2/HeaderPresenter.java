package app.ui.adapter2;

import a.q.d.U;
import a.q.d.Z;
import a.q.d.ba;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.LabeledTrackInfo;
import app.dialog.ImageUrls;

import com.domoko.thumb.R;

import e.e.a.b.F;
import e.f.a.b_2;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * This presenter shows a row header: a title, an optional image and an optional "more" view.
 */
public class HeaderPresenter extends ba {
    public interface OnMoreClickListener {
      void onMoreClick(View view, LabeledTrackInfo headerInfo);
    }
    public final boolean showMore;
    public OnMoreClickListener moreClickListener;

    public HeaderPresenter() {
        this(R.layout.lb_img_row_header);
    }

    public HeaderPresenter(int layoutResourceId) {
        // By default the header is focusable and the "more" view is hidden.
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
    public U.a_2 a(ViewGroup parent) {
        return super.a(parent);
    }

    @Override
    public void a(U.a_2 viewHolder, Object item) {
        // The row's header must be a LabeledTrackInfo or the cast throws. A null item or header
        // clears the text, image and description, then hides the view with GONE.
        final LabeledTrackInfo headerInfo = item == null ? null : (LabeledTrackInfo) ((Z) item).a();
        ImageView imageView = viewHolder.a_5.findViewById(R.id.row_img_header);
        if (headerInfo == null) {
            if (viewHolder.a_5.findViewById(R.id.row_header) != null) {
                ((TextView) viewHolder.a_5.findViewById(R.id.row_header)).setText(null);
            }
            if (imageView != null) {
                imageView.setImageBitmap(null);
            }
            viewHolder.a_5.setContentDescription(null);
            viewHolder.a_5.setVisibility(View.GONE);
        } else {
            if (viewHolder.a_5.findViewById(R.id.row_header) != null) {
                ((TextView) viewHolder.a_5.findViewById(R.id.row_header)).setText(headerInfo.d());
            }

          // a drawable resource takes precedence over an image url
          if (imageView != null) {
            // When neither an index nor a label is set, the image is not touched, so a recycled
            // view may keep the previous header's image.
            if (headerInfo.getIndex() > 0) {
              b_2.a(viewHolder.a_5).b().c(AutoSizeUtils.dp2px(imageView.getContext(), 300))
                .a(Integer.valueOf(headerInfo.getIndex()))
                .d(R.drawable.icon_bear)
                .a(R.drawable.icon_bear)
                .a(imageView);
            } else if (F.b(headerInfo.getLabel())) {
              b_2.a(viewHolder.a_5).b().c(AutoSizeUtils.dp2px(imageView.getContext(), 300))
                .a(ImageUrls.buildImageUrl(headerInfo.getLabel()))
                .d(R.drawable.icon_bear)
                .a(R.drawable.icon_bear)
                .a(imageView);
            }
          }
            viewHolder.a_5.setContentDescription(headerInfo.a());
            viewHolder.a_5.setVisibility(View.VISIBLE);

            final View moreView = viewHolder.a_5.findViewById(R.id.tv_more);
            if (moreView != null) {
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                moreView.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
                // The listener field is read at click time, so setOnMoreClickListener also works
                // after binding. Each bind replaces the lambda with one that captures that bind's
                // header.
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
