/*
 * Tests RetryingCallback against a fake Retrofit Call that fails a set number of times and then
 * succeeds. FlakyCall answers synchronously inside enqueue, so every retry happens within the one
 * enqueue call and the counts can be checked right after it. Its clone shares the same counter
 * array, so sends count together whether the callback re-enqueues the call or a clone of it.
 * Recorder writes each outcome that reaches handleSuccess or handleFailure as text. This lets the
 * tests show which results the callback passes on.
 */
package app.network.callback;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Request;
import okio.Timeout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** RetryingCallback's paths: a response, a retried failure, and giving up. */
@RunWith(RobolectricTestRunner.class)
public class RetryingCallbackTest {

    /** A call that fails to reach the server the first `failures` times it is sent. */
    private static final class FlakyCall implements Call<String> {
        /**
         * A one-element array serves as a mutable counter that every clone shares.
         */
        private final int[] sent;
        private final int failures;

        FlakyCall(int[] sent, int failures) {
            this.sent = sent;
            this.failures = failures;
        }

        @Override
        public void enqueue(Callback<String> callback) {
            sent[0]++;
            // With failures = 2, sends 1 and 2 fail with an IOException and send 3 gets the "ok"
            // response.
            if (sent[0] <= failures) {
                callback.onFailure(this, new IOException("no network"));
            } else {
                callback.onResponse(this, Response.success("ok"));
            }
        }

        @Override public Response<String> execute() { throw new UnsupportedOperationException(); }
        /**
         * True once any copy has been sent, because the counter is shared.
         */
        @Override public boolean isExecuted() { return sent[0] > 0; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public Call<String> clone() { return new FlakyCall(sent, failures); }
        /**
         * A fixed local URL that only satisfies the Call interface; nothing is ever sent to it.
         */
        @Override public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    private static final class Recorder extends RetryingCallback<String> {
        final List<String> results = new ArrayList<>();

        Recorder(boolean retry, int maxRetries) {
            super(retry, maxRetries);
        }

        @Override
        public void handleSuccess(Call<String> call, Response<String> response) {
            results.add("success:" + response.body());
        }

        @Override
        public void handleFailure(Call<String> call, Throwable t) {
            results.add("failure:" + t.getMessage());
        }
    }

    @Test
    public void aFailureIsRetriedUntilTheServerAnswers() {
        int[] sent = {0};
        Recorder callback = new Recorder(true, 5);
        new FlakyCall(sent, 2).enqueue(callback);
        // Three sends: two failures, then the success. That uses 2 retries of the 5 allowed.
        assertEquals(3, sent[0]);
        assertEquals(2, callback.getRetryCount());
        assertEquals(List.of("success:ok"), callback.results);
    }

    @Test
    public void itGivesUpAfterTheLastRetryAndReportsOnlyThatFailure() {
        int[] sent = {0};
        Recorder callback = new Recorder(true, 2);
        new FlakyCall(sent, 10).enqueue(callback);
        // With maxRetries = 2 there is the first send plus two retries, so 3 sends, all failing.
        // The 10-failure limit is never reached.
        assertEquals(3, sent[0]);
        // Only the last failure is reported; the two earlier failures that were retried never
        // reach handleFailure.
        assertEquals(List.of("failure:no network"), callback.results);
    }

    @Test
    public void withoutRetryTheFirstFailureIsReported() {
        int[] sent = {0};
        Recorder callback = new Recorder(false, 0);
        new FlakyCall(sent, 1).enqueue(callback);
        // With retry off there is exactly one send, and its failure is reported at once.
        assertEquals(1, sent[0]);
        assertEquals(List.of("failure:no network"), callback.results);
    }
}
