/*
 * Base class for request callbacks that keeps its own resend counter. Each resend enqueues this
 * same instance on a cloned call, so one instance belongs to one request.
 */
package app.network.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that can retry a request that failed to reach the server.
 *
 * <p>Every HTTP response, successful or not, goes to {@link #handleSuccess}, which reads the body
 * or the error body itself. A failure without a response (no network, timeout) goes to {@link
 * #handleFailure}; when retrying is on, the request is first sent again (a clone of the call) up
 * to {@code maxRetries} times, and only the last failure is reported.
 */
public abstract class RetryingCallback<T> implements Callback<T> {

    private final boolean retry;
    private final int maxRetries;
    /**
     * Counts resends across all clones of the request and is never reset.
     */
    private int retryCount;

    /** No retry: the first failure is reported. */
    public RetryingCallback() {
        this(false, 0);
    }

    public RetryingCallback(boolean retry, int maxRetries) {
        this.retry = retry;
        this.maxRetries = maxRetries;
    }

    public abstract void handleSuccess(Call<T> call, Response<T> response);

    public abstract void handleFailure(Call<T> call, Throwable t);

    /** How many times the request has been sent again so far. */
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        handleSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // With maxRetries 2, the first and second failures each resend and the third reaches
        // handleFailure, so at most three sends happen. A cancelled call is never resent.
        if (retry && retryCount < maxRetries && !call.isCanceled()) {
            retryCount++;
            // An executed call cannot be enqueued again, so a clone is sent. Later callbacks
            // therefore receive the clone, not the first call.
            call.clone().enqueue(this);
        } else {
            handleFailure(call, t);
        }
    }
}
