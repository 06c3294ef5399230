package app.cards.di;

import android.content.Context;

import com.ixlevio.cards.controller.CardSettingController;

import androidx.fragment.app.FragmentManager;

import dagger.MembersInjector;

/**
 * Sets timestamp, fragment manager and context on CardSettingController, storing each argument
 * unchecked.
 */
public final class CardSettingInjector implements MembersInjector<CardSettingController> {
    public static void injectTimestamp(CardSettingController instance, Long timestamp) {
        instance.timestamp = timestamp;
    }
    public static void injectPresenter(CardSettingController instance, FragmentManager fragmentManager) {
        instance.fragmentManager = fragmentManager;
    }
    public static void injectContext(CardSettingController instance, Context context) {
        instance.context = context;
    }
}
