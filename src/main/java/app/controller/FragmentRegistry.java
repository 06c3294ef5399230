/*
 * Maps string tags to fragment registrations and shows, adds or removes those fragments through
 * one FragmentManager. findByIntent or findByTag picks a Registration. Its methods look the
 * fragment up by tag in the manager, build it from the factory when absent, and commit a
 * transaction. Every transaction uses commitAllowingStateLoss, so it is not rejected after the
 * host saves state, but that change may be lost on restore.
 */
package app.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class FragmentRegistry {

    /**
     * Public and not final; when the chosen key equals this value, findByIntent returns null
     * without a lookup.
     */
    public static String UNKNOWN_TAG = "unknown";
    public final Map<String, Registration> registrations = new HashMap<>();
    /**
     * Fallback tag for both lookups; findByIntent calls equals on it when no extra matches, so it
     * must then be non-null.
     */
    public final String defaultTag;

    public final FragmentManager fragmentManager;

    public FragmentRegistry(FragmentManager fragmentManager, String defaultTag) {
        this.fragmentManager = fragmentManager;
        this.defaultTag = defaultTag;
    }

    public void register(String tag, int containerId, FragmentFactory provider) {
        registrations.put(tag, new Registration(tag, containerId, provider));
    }

    public Registration findByIntent(Intent intent) {
        // The first registered tag present as an intent extra wins; otherwise the default tag is used.
        String key = defaultTag;
        // HashMap key order is unspecified, so when an intent carries extras for several
        // registered tags, which one wins does not follow registration order.
        for (String k : registrations.keySet()) {
            if (intent.hasExtra(k)) {
                key = k;
                break;
            }
        }
        if (key.equals(UNKNOWN_TAG)) {
            return null;
        }
        // Still null if the chosen tag, the default included, was never registered.
        return registrations.get(key);
    }

    /**
     * Yields target's registration when target is a registered key, otherwise the default's; a
     * null or unregistered target gives registrations.get(defaultTag).
     */
    public Registration findByTag(String target) {
        String finalTag = defaultTag;
        for (String key : registrations.keySet()) {
            if (target != null && target.equals(key)) {
                finalTag = key;
                break;
            }
        }
        return registrations.get(finalTag);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public interface FragmentFactory {
        Fragment get();
    }

    public static FragmentManager managerOf(FragmentRegistry r) {
        return r.fragmentManager;
    }

    /**
     * Inner class bound to its registry, whose manager every method uses; the private constructor
     * means only register creates instances.
     */
    public final class Registration {

        public final String tag;
        public final int containerId;
        public final FragmentFactory provider;
        /**
         * Set only by createFragment; the show methods never update it.
         */
        public Fragment fragment;

        private Registration(String tag, int containerId, FragmentFactory provider) {
            this.tag = tag;
            this.containerId = containerId;
            this.provider = provider;
        }

        public Fragment createFragment() {
            fragment = this.provider.get();
            return fragment;
        }

        public String getTag() {
            return tag;
        }

        /** The int given to register: callers register each screen with its title string. */
        public int getTitleResId() {
            return containerId;
        }

        /**
         * Non-positive values come back as -1, e.g. 0 gives -1 and 5 gives 5.
         */
        public int getContainerId() {
            return containerId > 0 ? containerId : -1;
        }

        /**
         * The position argument, not the registered int, is used as the container view id. A
         * fragment already in the manager under this tag is reused, else the factory builds one;
         * nothing is committed if it is already added.
         */
        public void showFragment(int position, boolean addToBackStack) {
            Fragment f = managerOf(FragmentRegistry.this).findFragmentByTag(this.tag);
            if (f == null) {
                f = this.provider.get();
            }
            if (!f.isAdded()) {
                if (addToBackStack) {
                    addFragmentToBackStack(position, f);
                } else {
                    addFragment(position, f);
                }
            }
        }


        /**
         * Same lookup as showFragment, but commits through replaceFragment, which adds on top of
         * the container's content with a back-stack entry.
         */
        public void showFragmentOnBackStack(int position) {
            Fragment f = managerOf(FragmentRegistry.this).findFragmentByTag(this.tag);
            if (f == null) {
                f = this.provider.get();
            }
            if (!f.isAdded()) {
                replaceFragment(position, f);
            }
        }

        /**
         * Does nothing when no fragment carries this tag.
         */
        public void removeFragment() {
            Fragment f = managerOf(FragmentRegistry.this).findFragmentByTag(this.tag);
            if (f != null) {
                managerOf(FragmentRegistry.this).beginTransaction().remove(f).commitAllowingStateLoss();
            }
        }

        /**
         * Commits a replace, not an add: fragments already in the container are removed, frag is
         * tagged with this tag, and nothing goes on the back stack.
         */
        public final void addFragment(int containerId, Fragment frag) {
            String message = "fragment added :" + frag;
            managerOf(FragmentRegistry.this).beginTransaction()
                    .replace(containerId, frag, this.tag).commitAllowingStateLoss();
        }

        /**
         * Commits an add with a back-stack entry, so popping it removes frag and leaves what was
         * beneath it visible.
         */
        public final void replaceFragment(int containerId, Fragment frag) {
            String message = "fragment added :" + frag;
            managerOf(FragmentRegistry.this).beginTransaction()
                    .add(containerId, frag, this.tag).addToBackStack(frag.getTag()).commitAllowingStateLoss();
        }

        /**
         * Replace plus back-stack entry: popping it removes frag and brings back the fragments the
         * replace removed.
         */
        public final void addFragmentToBackStack(int containerId, Fragment frag) {
            String message = "fragment added :" + frag;
            managerOf(FragmentRegistry.this).beginTransaction()
                    .replace(containerId, frag, this.tag).addToBackStack(frag.getTag()).commitAllowingStateLoss();


        }
    }
}
