/*
 * Shows the PPM variant of the task approvals screen: two tabs over a ViewPager, with
 * OpenFragmentPPM at position 0 and CloseRegFragmentPPM at position 1. setupWithViewPager creates
 * the tabs from the adapter's count and titles. The back key leads to TaskMainMenu and closes this
 * activity.
 */
package com.zenvotor.xceednext.dashboard.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.SubFragment.CloseRegFragmentPPM;
import com.zenvotor.xceednext.dashboard.SubFragment.OpenFragmentPPM;

public class TaskInboxPPM extends AppCompatActivity {

    private Context context;
    TabLayout tabLayout;
    String SHOWCOUNT = "";
    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_inbox_ppm);

        context = this;
        // Built with this activity as its context; nothing else in this class uses it.
        manager = new SessionManager(TaskInboxPPM.this);
        InitUI();

    }

    private void InitUI() {

        tabLayout = (TabLayout)findViewById(R.id.taskinboxtab);
        ViewPager viewPager = (ViewPager)findViewById(R.id.taskinboxViewpager);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // Tab labels come from getPageTitle once the pager and the tabs are linked here.
        tabLayout.setupWithViewPager(viewPager);
        // Every callback is empty, so switching tabs runs no extra code in this activity.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(TaskInboxPPM.this, TaskMainMenu.class));
        finish();
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter
    {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            if (position == 0)
            {
                return new OpenFragmentPPM();
            }
            else if (position == 1)
            {
                return new CloseRegFragmentPPM();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            String title = new String();
            if (position == 0)
            {
                title = " Approvals ";
            }
            else if (position == 1)
            {
                title = " History ";
            }
            return title;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
