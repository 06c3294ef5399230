package app.update;

/**
 * Only one of the two methods is expected per fetch.
 */
public interface UpdateCallback<T> {

    /**
     * Called when information fetched from server
     *
     * @param t data
     */
    void onSuccess(T t);

    /**
     * Called when the data fetch fails
     */
    void onFailure(String errorMessage);
}
