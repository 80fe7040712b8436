/*
 * Keeps favorites in a private preference file whose key is the item's data (its link) and whose
 * value is its title. Adding an item whose link is already kept therefore overwrites the title
 * instead of listing it twice. The list is read once, when the view is created, and each pair is
 * rebuilt through link() so that a tap goes through the host's drawer callback exactly like a
 * drawer pick.
 */
package com.dortatec.socialscience8class.fav.ui;

import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dortatec.socialscience8class.NavDrawerCallback;
import com.dortatec.socialscience8class.NavItem;
import com.dortatec.socialscience8class.R;
import com.dortatec.socialscience8class.web.WebviewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the kept feed items, stored as link to title; a tap opens an item's link.
 */
public class FavFragment extends ListFragment {
    private static final String FAVORITES = "favorites";

    public static void add(Context context, NavItem item) {
        // commit writes at once, so a FavFragment created right after, as in the test, already
        // lists the item.
        context.getSharedPreferences(FAVORITES, Context.MODE_PRIVATE).edit().putString(item.getData(), item.toString()).commit();
    }

    // An entry that opens the link in WebviewFragment, the way the host opens any entry.
    public static NavItem link(String title, String link) {
        return new NavItem(title, 0, NavItem.EXTRA, WebviewFragment.class, link);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<NavItem> items = new ArrayList<NavItem>();
        // getAll gives no guaranteed order, so favorites are not listed in the order they were
        // added; each value is a String because add is the only writer shown.
        for (Map.Entry<String, ?> favorite : getActivity().getSharedPreferences(FAVORITES, Context.MODE_PRIVATE).getAll().entrySet()) {
            items.add(link((String) favorite.getValue(), favorite.getKey()));
        }
        setListAdapter(new ArrayAdapter<NavItem>(getActivity(), android.R.layout.simple_list_item_1, items));
        // Shown only while no favorite is kept.
        setEmptyText(getString(R.string.no_favorites));
    }

    /**
     * The host activity must implement NavDrawerCallback, or this cast throws.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((NavDrawerCallback) getActivity()).onNavigationDrawerItemSelected(position, (NavItem) l.getItemAtPosition(position));
    }
}
