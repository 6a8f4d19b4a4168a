/*
 * Home screen that routes its three tiles through one click handler and shows an auto-advancing
 * pager of seven cards. init fills the cards from fixed text arrays and the IMAGES array and links
 * a circle indicator. It then starts a Timer whose background ticks post an Update runnable to a
 * main-thread Handler every 5 seconds. The runnable and the indicator's page listener share the
 * static currentPage, and the listener records each page the user lands on. Pressing back opens
 * the login screen and closes this one.
 */
package com.zenvotor.xceednext.dashboard.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvotor.xceednext.dashboard.Adapter.ViewPagerAdapter;
import com.zenvotor.xceednext.dashboard.BDM.BDMMainMenu;
import com.zenvotor.xceednext.dashboard.KPI.kpi_mainmenu;
import com.zenvotor.xceednext.dashboard.LoginActivity;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Task.TaskMainMenu;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen; the three tiles open the task menu, the KPI menu or the BDM report filter and
 * then close this screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{


        ViewPager viewPager;
        ViewPagerAdapter adapter;
        String[] totals,titles,closed;
        int[] flag;
        /**
         * Seven drawables, one per card; its length also sets NUM_PAGES, the point where the
         * auto-advance wraps.
         */
        int[] IMAGES= {R.drawable.bdm,R.drawable.ic_nearby,R.drawable.ic_nearby,R.drawable.ic_nearby,R.drawable.ic_nearby,R.drawable.ic_nearby,R.drawable.ic_nearby};
        private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();

    final Activity activity = this;

   /**
    * Static, so these outlive this instance and are shared by every MainActivity; currentPage is
    * the next page the timer will show.
    */
   private static ViewPager mPager;
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        /********************** DECLARATION ******************************/
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.linear);
        LinearLayout kpi=(LinearLayout)findViewById(R.id.kpi);
        LinearLayout bdm=(LinearLayout)findViewById(R.id.bdm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        /********************* On CLICK LISTENER *************************/
        linearLayout.setOnClickListener(this);
        kpi.setOnClickListener(this);
        bdm.setOnClickListener(this);
        init();

    }

    @Override
    public void onClick(View v) {
        // Each tile starts its screen and then finishes this one, which removes the home screen
        // from the back stack.
        switch(v.getId()) {
            case R.id.linear:
                startActivity(new Intent(MainActivity.this, TaskMainMenu.class));
                finish();
                break;
            case R.id.kpi:
                    startActivity(new Intent(MainActivity.this,kpi_mainmenu.class));
                    finish();
            break;
            case R.id.bdm:
                startActivity(new Intent(MainActivity.this, BDMMainMenu.class));
                finish();
                break;
        }}

   private void init() {
        // ImagesArray collects the same drawables as boxed integers, while the pager adapter is
        // given IMAGES itself.
        for(int i=0;i<IMAGES.length;i++)
            ImagesArray.add(IMAGES[i]);
        titles=new String[]{"Preventive Maintenance","Breakdown Maintanence","Inspection","Assets","Manpower Mobilization","Manpower Utilization","TAT Details"};
        totals=new String[]{"Total Workorder :  50","Total Workorder :  50","Total Workorder :  50","Total Workorder :  50","Total Workorder :  50","Total Workorder :  50","Total Workorder :  50"};
        closed=new String[]{"Closed Workorder : 10","Closed Workorder : 10","Closed Workorder : 10","Closed Workorder : 10","Closed Workorder : 10","Closed Workorder : 10","Closed Workorder : 10"};
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new ViewPagerAdapter(MainActivity.this,titles,totals,closed,IMAGES));
        CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        // The indicator radius is in pixels, so 5 dp is scaled by density, e.g. 5 × 2.0 = 10 px.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(5 * density);
        NUM_PAGES =IMAGES.length;
        // Created on the main thread in onCreate, so runnables posted to it run there, where the
        // pager may be changed.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps after the last card: with 7 pages, once currentPage reaches 7 it resets to
                // 0 before the page is shown.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Post-increment shows the current index and then advances the counter for the
                // next tick.
                mPager.setCurrentItem(currentPage++, true);
            }
        };

        // The Timer runs on its own thread; the first tick comes after 5000 ms and then every 5000
        // ms, and each tick only posts Update to the handler.
        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the timer in step with manual swipes by storing the selected page.
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });}

    @Override
    public void onBackPressed() {
        // super finishes this activity, and the login screen is started in its place.
        super.onBackPressed();
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        finish();
    }
}
