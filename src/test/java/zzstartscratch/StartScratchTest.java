package zzstartscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;
import com.google.android.gms.common.*;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenvotor.xceednext.dashboard.*;
import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.Adapter.*;
import com.zenvotor.xceednext.dashboard.Utile.InternetConnection;
import com.zenvotor.xceednext.dashboard.fcmpushnotification.RegistrationIntentService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartScratchTest {
  @Test public void all() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(ConnectionResult.SERVICE_MISSING, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app));
    PackageInfo pi = new PackageInfo(); pi.packageName = "com.google.android.gms";
    shadowOf(app.getPackageManager()).installPackage(pi);
    assertEquals(ConnectionResult.SUCCESS, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app));
    String t = FirebaseInstanceId.getInstance().getToken();
    assertEquals(t, FirebaseInstanceId.getInstance().getToken());
    System.out.println("TOKEN " + t);
    assertTrue(new InternetConnection().isNetworkConnected(app));

    FirstActivity fa = Robolectric.buildActivity(FirstActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    Intent svc = shadowOf(app).getNextStartedService();
    System.out.println("SERVICE " + svc);
    final boolean[] got = new boolean[1];
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      public void onReceive(Context c, Intent i) { got[0] = true; } }, new IntentFilter("registrationComplete"));
    Robolectric.buildIntentService(RegistrationIntentService.class, svc).create().startCommand(0, 1);
    for (int i = 0; i < 400 && !got[0]; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
    assertTrue(got[0]);
    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(app);
    System.out.println("PREFS " + p.getAll());
    System.out.println("NEXT " + shadowOf(fa).getNextStartedActivity());

    LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertNotNull(la.findViewById(R.id.saveLoginCheckBox));
    MainActivity ma = Robolectric.buildActivity(MainActivity.class).setup().get();
    ma.findViewById(R.id.linear).performClick();
    System.out.println("TILE " + shadowOf(ma).getNextStartedActivity());
    ViewPager vp = (ViewPager) ma.findViewById(R.id.pager);
    vp.setAdapter(new ViewPagerAdapter(ma, new String[]{"a"}, new String[]{"b"}, new String[]{"c"}, new int[]{R.drawable.bdm}));
    ArrayList<Integer> imgs = new ArrayList<Integer>(); imgs.add(R.drawable.bdm);
    new SlidingImage_Adapter(ma, imgs).instantiateItem(vp, 0);
    ((com.viewpagerindicator.CirclePageIndicator) ma.findViewById(R.id.indicator)).setViewPager(vp);
  }
}
