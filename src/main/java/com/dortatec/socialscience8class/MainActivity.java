/*
 * Builds a ListView drawer from Config.configuration(). Picking an entry hides the drawer and
 * swaps in a new instance of that entry's fragment class, which gets the entry's data string under
 * FRAGMENT_DATA; the action bar's home button shows the drawer again. Each time the activity is
 * created, it starts RegistrationService when both the "notifications" setting and a flag in a
 * private preference file read true, and each of these defaults to true.
 */
package com.dortatec.socialscience8class;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.michaelrocks.paranoid.Deobfuscator;

/**
 * The launcher activity: hosts the navigation drawer built by Config and the fragment of the
 * picked entry, and starts push registration until the server has confirmed it.
 */
public class MainActivity extends Activity implements NavDrawerCallback {
    // Argument key under which each fragment gets its entry's data string.
    public static final String FRAGMENT_DATA = "transaction_data";

    /**
     * Hidden while an entry's fragment is shown and made visible again only by the home button.
     */
    private ListView drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        drawer = (ListView) findViewById(R.id.drawer);
        drawer.setAdapter(new ArrayAdapter<NavItem>(this, android.R.layout.simple_list_item_1, Config.configuration()) {
            @Override
            public boolean isEnabled(int position) {
                // Section headings report disabled, so the list sends no clicks for them and only
                // ITEM and EXTRA entries reach onNavigationDrawerItemSelected.
                return getItem(position).getType() != NavItem.SECTION;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so typeface and icon are set on every call, otherwise a
                // reused section row could stay bold; an icon of 0, as sections get, shows no
                // drawable.
                TextView view = (TextView) super.getView(position, convertView, parent);
                NavItem item = getItem(position);
                view.setTypeface(null, item.getType() == NavItem.SECTION ? Typeface.BOLD : Typeface.NORMAL);
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
                return view;
            }
        });
        drawer.setOnItemClickListener((parent, view, position, id) ->
                onNavigationDrawerItemSelected(position, (NavItem) parent.getItemAtPosition(position)));

        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("notifications", true)
                && getSharedPreferences(Deobfuscator.getString(93), MODE_PRIVATE).getBoolean(Deobfuscator.getString(107), true)) {
            startService(new Intent(this, RegistrationService.class));
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position, NavItem navItem) {
        drawer.setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putString(FRAGMENT_DATA, navItem.getData());
        // instantiate needs a public no-argument constructor on the entry's class; replace adds no
        // back stack entry, so the previous fragment is simply dropped.
        Fragment fragment = Fragment.instantiate(this, navItem.getFragment().getName(), args);
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawer.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
