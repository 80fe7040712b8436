package com.dortatec.socialscience8class;

import android.preference.PreferenceFragment;

public class SettingsFragment extends PreferenceFragment {
}
