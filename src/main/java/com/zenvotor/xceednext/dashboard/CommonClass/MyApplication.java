/*
 * The application object, created before any activity. On start it opens the database through
 * DBAdapter, calls DataBindToApplication, stores itself in a static field for getInstance, and
 * creates the MainThreadBus. The server and branding values (URL, version, images) are static
 * fields, so they are shared by every reference to the class. MultiDex is installed when the base
 * context is attached.
 */
package com.zenvotor.xceednext.dashboard.CommonClass;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.zenvotor.xceednext.dashboard.Database.DBAdapter;

public class MyApplication extends Application {

    /**
     * Built in the field initializer, which runs before attachBaseContext. Only open() and the
     * data binding, which happen in onCreate, touch the database.
     */
    DBAdapter DBHelper = new DBAdapter(this);
    MyApplication mContext;
    private MainThreadBus bus;
    private static MyApplication application;
    String ServiceStatus = "";
    public static String TAG = "MY";
    public static String ServiceURL;
    public static String VersionName;
    public static String ReleaseName;
    public static String DatabaseVerion;
    public static String PlayStoreVersion;
    public static String LoginImage;
    public static String SplashImageTop;
    public static String SplashImageBottom;
    public static String TakenPicture;

    @Override
    public void onCreate() {
        super.onCreate();
        // Everything inside this try block runs in order. If open() or DataBindToApplication
        // throws, the assignments after it are skipped, so application and bus stay null and
        // getInstance() and getBus() return null.
        try {
        Log.i(TAG, "OnCeate");
            mContext = new MyApplication();
            this.DBHelper.open();
            this.DBHelper.DataBindToApplication();
        Log.i(TAG, "Application OnCeate");
            application = this;
            bus = new MainThreadBus();
        } catch (Exception e) {
            Log.i("Logs", e.toString());
        }
    }

    public String getServiceURL() {
        return ServiceURL;
    }

    /**
     * Each setter writes a static field through this, so the value is shared by the whole process,
     * not stored per instance.
     */
    public void setServiceURL(String ServiceURL) {
        this.ServiceURL = ServiceURL;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }

    public String getReleaseName() {
        return ReleaseName;
    }

    public void setReleaseName(String ReleaseName) {
        this.ReleaseName = ReleaseName;
    }

    public String getDatabaseVerion() {
        return DatabaseVerion;
    }

    public void setDatabaseVerion(String DatabaseVerion) {
        this.DatabaseVerion = DatabaseVerion;
    }

    public String getPlayStoreVersion() {
        return PlayStoreVersion;
    }

    public void setPlayStoreVersion(String PlayStoreVersion) {
        this.PlayStoreVersion = PlayStoreVersion;
    }

    public String getLoginImage() {
        return LoginImage;
    }

    public void setLoginImage(String LoginImage) {
        this.LoginImage = LoginImage;
    }

    public String getSplashImageTop() {
        return SplashImageTop;
    }

    public void setSplashImageTop(String SplashImageTop) {
        this.SplashImageTop = SplashImageTop;
    }

    public String getSplashImageBottom() {
        return SplashImageBottom;
    }

    public void setSplashImageBottom(String SplashImageBottom) {
        this.SplashImageBottom = SplashImageBottom;
    }

    public String getTakenPicture() {
        return TakenPicture;
    }

    public void setTakenPicture(String TakenPicture) {
        this.TakenPicture = TakenPicture;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Needs to run in attachBaseContext, before onCreate, so that classes from the secondary
        // dex files can be loaded while the application starts.
        MultiDex.install(this);
    }

    /**
     * Returns null until onCreate has finished its try block without an exception.
     */
    public static MyApplication getInstance() {
        return application;
    }

    public MainThreadBus getBus() {
        return bus;
    }

}
