/*
 * Parses the feed on a new thread, turning each item element into a NavItem through
 * FavFragment.link, so that a tap opens its link in WebviewFragment and a long press stores it
 * through FavFragment.add. The adapter starts empty with a loading text, which the main thread
 * swaps for an error text once loading ends.
 */
package com.dortatec.socialscience8class.rss.ui;

import android.app.ListFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dortatec.socialscience8class.MainActivity;
import com.dortatec.socialscience8class.NavDrawerCallback;
import com.dortatec.socialscience8class.NavItem;
import com.dortatec.socialscience8class.R;
import com.dortatec.socialscience8class.fav.ui.FavFragment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lists the items of the RSS feed at the address given as data. A tap opens an item's link, a long
 * press keeps the item among the favorites.
 */
public class RssFragment extends ListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayAdapter<NavItem> adapter = new ArrayAdapter<NavItem>(getActivity(), android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
        // Stays until the thread's result is posted; the test helper polls for this text to
        // change.
        setEmptyText(getString(R.string.loading));
        getListView().setOnItemLongClickListener((parent, item, position, id) -> {
            FavFragment.add(getActivity(), adapter.getItem(position));
            Toast.makeText(getActivity(), R.string.favorite_added, Toast.LENGTH_SHORT).show();
            return true;
        });

        String url = getArguments().getString(MainActivity.FRAGMENT_DATA);
        // The feed is fetched off the main thread; its items are shown back on it, unless the
        // fragment has been replaced meanwhile.
        new Thread(() -> {
            List<NavItem> items = load(url);
            view.post(() -> {
                // getString needs the fragment attached and would throw once it was replaced.
                if (isAdded()) {
                    // Only visible while the adapter stays empty, so it appears exactly when
                    // loading failed before the first item or the feed had no item.
                    setEmptyText(getString(R.string.feed_error));
                    adapter.addAll(items);
                }
            });
        }).start();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((NavDrawerCallback) getActivity()).onNavigationDrawerItemSelected(position, (NavItem) l.getItemAtPosition(position));
    }

    private static List<NavItem> load(String url) {
        List<NavItem> items = new ArrayList<NavItem>();
        try {
            // parse fetches the address itself; getElementsByTagName finds item elements at any
            // depth, in document order.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url).getElementsByTagName("item");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element item = (Element) nodes.item(i);
                items.add(FavFragment.link(text(item, "title"), text(item, "link")));
            }
        } catch (Exception e) {
            Log.e("RssFragment", "Feed not loaded: " + url, e);
        }
        return items;
    }

    private static String text(Element item, String tag) {
        // Takes the first matching descendant; a missing tag makes item(0) null and throws, which
        // load catches. trim drops the whitespace around the text.
        return item.getElementsByTagName(tag).item(0).getTextContent().trim();
    }
}
