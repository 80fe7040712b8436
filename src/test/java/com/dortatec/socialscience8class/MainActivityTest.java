package com.dortatec.socialscience8class;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatec.socialscience8class.rss.ui.RssFragment;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ListView drawer = (ListView) activity.findViewById(R.id.drawer);

    @Test
    public void drawerListsConfigWithSectionsNotPickable() {
        List<NavItem> items = Config.configuration();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(items.size(), drawer.getCount());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(items.get(i).toString(), drawer.getItemAtPosition(i).toString());
            assertEquals(items.get(i).getType() != NavItem.SECTION, drawer.getAdapter().isEnabled(i));
        }
        TextView entry = (TextView) drawer.getAdapter().getView(1, null, drawer);
        assertEquals("14", entry.getText().toString());
        assertNotNull(entry.getCompoundDrawables()[0]);
    }

    @Test
    public void pickShowsEntryFragmentWithItsDataAndHomeReopensDrawer() {
        assertEquals("15", pick(1).getArguments().getString(MainActivity.FRAGMENT_DATA));
        assertEquals(RssFragment.class, shown().getClass());
        assertEquals(View.GONE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
    }

    @Test
    public void startedRegistrationSubscribesAndKeepsFlagWhenRequestFails() throws Exception {
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(RegistrationService.class.getName(), intent.getComponent().getClassName());
        RegistrationService service = Robolectric.buildService(RegistrationService.class, intent).create().get();
        service.onHandleIntent(intent);

        String token = InstanceID.getInstance(service).getToken(
                service.getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(94), null);
        assertEquals(token, service.getSharedPreferences("GcmPubSub", 0).getString(Deobfuscator.getString(97), null));
        assertTrue(service.getSharedPreferences(Deobfuscator.getString(93), 0).getAll().isEmpty());
    }

    @Test
    public void noRegistrationOnceFlagCleared() {
        shadowOf(activity).clearStartedServices();
        activity.getSharedPreferences(Deobfuscator.getString(93), 0)
                .edit().putBoolean(Deobfuscator.getString(107), false).commit();
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedService());
    }

    @Test
    public void pushMessageReachesDeclaredListenerUnderSignaturePermission() throws Exception {
        PackageManager pm = activity.getPackageManager();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(activity.getPackageName());
        assertEquals(NotificationsListenerService.class.getName(), pm.resolveService(push, 0).serviceInfo.name);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
        assertTrue(Arrays.asList(pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));

        NotificationsListenerService listener = Robolectric.buildService(NotificationsListenerService.class,
                push.putExtra("message", "hello")).create().startCommand(0, 1).get();
        assertTrue(shadowOf(listener).isStoppedBySelf());
    }

    private Fragment pick(int position) {
        shadowOf(drawer).performItemClick(position);
        return shown();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }
}
