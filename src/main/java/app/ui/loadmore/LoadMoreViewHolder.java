/*
 * Footer row for a paged list that shows either a progress spinner or an error area with a retry
 * control. Tapping the retry button or the error area posts two LoadException events on the
 * default EventBus for subscribers to react to.
 */
package app.ui.loadmore;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import org.greenrobot.eventbus.EventBus;

import app.error.LoadException;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public LinearLayout errorLayout;

    public ProgressBar progressBar;

    public TextView errorText;

    public LoadMoreViewHolder(View holder) {
        super(holder);

        progressBar = holder.findViewById(R.id.loadmore_progress);
        ImageButton mRetry = holder.findViewById(R.id.loadmore_retry);
        errorText = holder.findViewById(R.id.loadmore_errortxt);
        errorLayout = holder.findViewById(R.id.loadmore_errorlayout);
        // Only the listener hookups tolerate missing views; setErrorVisible assumes the error
        // layout, progress bar and error text were all found.
        if (mRetry != null) {
            mRetry.setOnClickListener(this);
        }

        if (errorLayout != null) {
            errorLayout.setOnClickListener(this);
        }
    }

    public void setErrorVisible(boolean isVisible) {
        if (isVisible) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The shown text is always the fixed word "error", whatever failed.
            errorText.setText("error");
        } else {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.loadmore_retry:
            case R.id.loadmore_errorlayout:
                // Posted in order: first with "retry_clicked" and false as event data, then
                // "retry_page_load" with no data; LoadException subscribers receive both.
                EventBus.getDefault().post(new LoadException("retry_clicked", false));
                EventBus.getDefault().post(new LoadException("retry_page_load"));

                break;

            default:
                break;
        }
    }
}
