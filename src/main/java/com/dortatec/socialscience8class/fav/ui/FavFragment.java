package com.dortatec.socialscience8class.fav.ui;

import android.app.ListFragment;

public class FavFragment extends ListFragment {
}
