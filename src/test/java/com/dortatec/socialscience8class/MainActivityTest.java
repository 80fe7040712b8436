package com.dortatec.socialscience8class;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatec.socialscience8class.rss.ui.RssFragment;
import com.dortatec.socialscience8class.web.WebviewFragment;

import io.michaelrocks.paranoid.Deobfuscator;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setupActivity runs creation through resume, so the drawer is filled and the registration
     * start is already recorded.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ListView drawer = (ListView) activity.findViewById(R.id.drawer);
    /**
     * A local test resource with two items, "First" and "Second", whose address RssFragment parses
     * like any feed.
     */
    private final String feed = getClass().getResource("/feed.xml").toString();

    @Test
    public void drawerListsConfigWithSectionsNotPickable() {
        List<NavItem> items = Config.configuration();
        assertEquals(items.size(), drawer.getCount());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(items.get(i).toString(), drawer.getItemAtPosition(i).toString());
            assertEquals(items.get(i).getType() != NavItem.SECTION, drawer.getAdapter().isEnabled(i));
        }
        // Position 1 is the first pickable entry; a null convertView makes the adapter inflate a
        // new row, whose left drawable is the icon.
        TextView entry = (TextView) drawer.getAdapter().getView(1, null, drawer);
        assertEquals("14", entry.getText().toString());
        assertNotNull(entry.getCompoundDrawables()[0]);
    }

    @Test
    public void pickShowsEntryFragmentWithItsDataAndHomeReopensDrawer() {
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // pick clicks through the drawer listener, so this checks that the entry's data reaches
        // the fragment's arguments unchanged.
        assertEquals("15", data(pick(1)));
        assertEquals(RssFragment.class, shown().getClass());
        assertEquals(View.GONE, drawer.getVisibility());
        // Goes through onOptionsItemSelected with the up button's id.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
    }

    @Test
    public void startedRegistrationSubscribesAndKeepsFlagWhenRequestFails() {
        // The service only runs here because onHandleIntent is called directly on it.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(RegistrationService.class.getName(), intent.getComponent().getClassName());
        RegistrationService service = Robolectric.buildService(RegistrationService.class, intent).create().get();
        service.onHandleIntent(intent);

        // The GcmPubSub stub stores topic to token in its "GcmPubSub" file, so a value under this
        // key shows the subscription was made.
        assertNotNull(service.getSharedPreferences("GcmPubSub", Context.MODE_PRIVATE).getString(Deobfuscator.getString(97), null));
        // An empty file leaves MainActivity's flag at its default of true, so registration would
        // start again.
        assertTrue(service.getSharedPreferences(Deobfuscator.getString(93), Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void noRegistrationOnceFlagCleared() {
        // Clears the start recorded by the field's activity, so only a start by the new activity
        // could be seen.
        shadowOf(activity).clearStartedServices();
        activity.getSharedPreferences(Deobfuscator.getString(93), Context.MODE_PRIVATE)
                .edit().putBoolean(Deobfuscator.getString(107), false).commit();
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedService());
    }

    @Test
    public void pushMessageReachesDeclaredListenerUnderSignaturePermission() throws Exception {
        PackageManager pm = activity.getPackageManager();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(activity.getPackageName());
        // Checks the manifest: a RECEIVE intent resolves to the listener, and the C2D_MESSAGE
        // permission is signature-level and requested by the app.
        assertEquals(NotificationsListenerService.class.getName(), pm.resolveService(push, 0).serviceInfo.name);
        String permission = Manifest.permission.C2D_MESSAGE;
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(permission, 0).protectionLevel);
        assertTrue(Arrays.asList(pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(permission));

        push.putExtra("message", "hello");
        // The GcmListenerService stub stops itself on every start, so this only shows the listener
        // can be created and started with a message.
        assertTrue(shadowOf(Robolectric.buildService(NotificationsListenerService.class, push)
                .create().startCommand(0, 1).get()).isStoppedBySelf());
    }

    @Test
    public void feedListsItemTitlesAndTapOpensLink() throws Exception {
        ListView list = open(feed).getListView();
        assertEquals(2, list.getCount());
        assertEquals("First", list.getItemAtPosition(0).toString());
        assertEquals("Second", list.getItemAtPosition(1).toString());

        // Tapping the second item swaps in WebviewFragment with that item's link as data.
        shadowOf(list).performItemClick(1);
        assertEquals(WebviewFragment.class, shown().getClass());
        assertEquals("http://localhost/second", data(shown()));
    }

    @Test
    public void feedThatCannotLoadSaysSo() throws Exception {
        // Position 1's data is not a feed that loads here, so once loading ends the empty text
        // turns to feed_error.
        assertEquals(activity.getString(R.string.feed_error), emptyText(loaded((ListFragment) pick(1))));
    }

    @Test
    public void longPressedItemIsListedByFavorites() throws Exception {
        // The favorites entry is second from the end of Config's list; settings is last and the
        // web entry fourth from the end.
        int favorites = Config.configuration().size() - 2;
        assertEquals(activity.getString(R.string.no_favorites), emptyText((ListFragment) pick(favorites)));

        ListView list = open(feed).getListView();
        // Stores "Second" under its link; the listener ignores the view and id arguments.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast());

        // Picking again creates a new FavFragment, which reads the stored entry.
        ListView kept = ((ListFragment) pick(favorites)).getListView();
        assertEquals(1, kept.getCount());
        assertEquals("Second", kept.getItemAtPosition(0).toString());
    }

    @Test
    public void webEntryLoadsItsAddress() {
        int web = Config.configuration().size() - 4;
        assertEquals("71", data(pick(web)));
        // WebviewFragment's view is the WebView itself, and ShadowWebView records the address it
        // loaded.
        ShadowWebView page = shadowOf((WebView) shown().getView());
        assertEquals("71", page.getLastLoadedUrl());
        assertNotNull(page.getWebViewClient());
    }

    @Test
    public void noRegistrationWithNotificationsSettingOff() {
        CheckBoxPreference setting = (CheckBoxPreference) ((PreferenceFragment) pick(drawer.getCount() - 1))
                .findPreference("notifications");
        assertTrue(setting.isChecked());
        // setChecked persists to the default preferences that MainActivity reads as
        // "notifications".
        setting.setChecked(false);
        shadowOf(activity).clearStartedServices();
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedService());
    }

    private ListFragment open(String url) throws InterruptedException {
        activity.onNavigationDrawerItemSelected(0, new NavItem("feed", 0, NavItem.ITEM, RssFragment.class, url));
        return loaded((ListFragment) shown());
    }

    private ListFragment loaded(ListFragment list) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds; each idle runs the posted result. If loading
        // never ends, the fragment comes back still showing the loading text and the caller's
        // assertion fails.
        for (int i = 0; i < 500 && emptyText(list).equals(activity.getString(R.string.loading)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static String emptyText(ListFragment list) {
        return ((TextView) list.getListView().getEmptyView()).getText().toString();
    }

    private static String data(Fragment fragment) {
        return fragment.getArguments().getString(MainActivity.FRAGMENT_DATA);
    }

    private Fragment pick(int position) {
        shadowOf(drawer).performItemClick(position);
        return shown();
    }

    private Fragment shown() {
        // Fragment transactions commit asynchronously, so the looper must run before the container
        // is queried.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }
}
