/*
 * Gives typed access to one existing-issue row: its title, ticket number, status, description,
 * chat icon, reported date and scrollable attachment strip. Both inflate overloads end in bind,
 * and bind finds every child by id before it builds the object. So a binding that exists never
 * holds a null view. Callers that already have an inflated row can call bind directly, but the
 * row's root must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for item_existing_issue.xml
 */
public final class ItemExistingIssueBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout only after all eight children are found. A root
   * of another type therefore fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the id prefixes: title is found under tv_title, ticketNo under tv_ticket_no
   * and attachments under ll_attachments.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ticketNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvIssueDesc;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvReportedDate;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout attachments;

  private ItemExistingIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull TextView ticketNo,
      @NonNull TextView status,
      @NonNull TextView tvIssueDesc,
      @NonNull ImageView ivChat,
      @NonNull TextView tvReportedDate,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout attachments) {
    this.rootView = rootView;
    this.title = title;
    this.ticketNo = ticketNo;
    this.status = status;
    this.tvIssueDesc = tvIssueDesc;
    this.ivChat = ivChat;
    this.tvReportedDate = tvReportedDate;
    this.horizontalScrollView = horizontalScrollView;
    this.attachments = attachments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExistingIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to resolve the root's own layout_ attributes
    // against, so it drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExistingIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached so that the parent still supplies layout params, and leaves
    // attaching to addView below. Passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_existing_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExistingIssueBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If tv_title and iv_chat are both absent, the
      // exception names only tv_title.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_issue_desc;
      TextView tvIssueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDesc == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.tv_reported_date;
      TextView tvReportedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedDate == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      return new ItemExistingIssueBinding((ConstraintLayout) rootView,
          title,
          ticketNo,
          status,
          tvIssueDesc,
          ivChat,
          tvReportedDate,
          horizontalScrollView,
          attachments);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
