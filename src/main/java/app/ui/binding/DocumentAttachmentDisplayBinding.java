/*
 * Holds the document viewer's pager and its next and previous arrow images. They come either from
 * inflating the activity_document_attachment_display layout or from binding an existing root.
 * Every path goes through bind, which requires all three views and a FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlevio.R;

public final class DocumentAttachmentDisplayBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 documentPager;

  @NonNull
  public final ImageView nextArrowIv;

  @NonNull
  public final ImageView previousArrowIv;

  public DocumentAttachmentDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 documentPager, @NonNull ImageView nextArrowIv,
      @NonNull ImageView previousArrowIv) {
    this.rootView = rootView;
    this.documentPager = documentPager;
    this.nextArrowIv = nextArrowIv;
    this.previousArrowIv = previousArrowIv;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentAttachmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller sets the returned root as content or
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentAttachmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the step below adds the root only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_document_attachment_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentAttachmentDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Views are found in the order pager, next arrow, previous arrow; the first missing one
    // decides which id the exception reports.
    missingId: {
      id = R.id.document_display_view_pager;
      ViewPager2 documentPager = rootView.findViewById(id);
      if (documentPager == null) {
        break missingId;
      }

      id = R.id.next_arrow_iv;
      ImageView nextArrowIv = rootView.findViewById(id);
      if (nextArrowIv == null) {
        break missingId;
      }

      id = R.id.previous_arrow_iv;
      ImageView previousArrowIv = rootView.findViewById(id);
      if (previousArrowIv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DocumentAttachmentDisplayBinding((FrameLayout) rootView, documentPager,
          nextArrowIv, previousArrowIv);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
