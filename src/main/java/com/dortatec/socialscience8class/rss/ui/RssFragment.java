package com.dortatec.socialscience8class.rss.ui;

import android.app.ListFragment;

public class RssFragment extends ListFragment {
}
