/*
 * Static helper that assigns a Context to a SectionedList's context field, within a Dagger
 * MembersInjector for that type.
 */
package app.controller;

import android.content.Context;

import dagger.MembersInjector;

public final class SectionedListMembersInjector<T> implements MembersInjector<SectionedList<T>> {



    public static <T> void injectContext(SectionedList<T> instance, Context context) {
        instance.context = context;
    }

  @Override
  public void injectMembers(SectionedList<T> instance) {
  }
}
