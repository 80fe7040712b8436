/*
 * Shows the preferences from R.xml.settings, among them the "notifications" checkbox that
 * MainActivity reads before starting registration.
 */
package com.dortatec.socialscience8class;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
