/*
 * Declares the one method through which a component injects a RecordingsFragment.
 */
package com.jalrezo.masterapp.projects.recordings;

public interface RecordingsFragmentInjector {
    void injectRecordingsFragment(RecordingsFragment recordingsFragment);
}
