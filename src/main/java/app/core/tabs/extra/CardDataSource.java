/*
 * Each method takes or returns one card-screen type. The caller picks the overload by the declared
 * type of its argument, so the declared type decides what gets filled.
 */
package app.core.tabs.extra;

/**
 * Builds the card component for one card, from the fragment and the card id in the params.
 */
public interface CardDataSource {
    app.card.inject.CardComponent fetchCardDetails(app.card.inject.CardFragmentParams params);
    void inject(app.core.tabs.inject.CardListFragment target);
    /** TabsAdapter registers through here; it has no injected fields. */
    void register(app.core.tabs.TabsAdapter target);
}
