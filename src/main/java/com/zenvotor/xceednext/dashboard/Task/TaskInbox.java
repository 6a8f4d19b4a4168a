/*
 * Hosts a two-tab screen for task approvals: a ViewPager whose adapter supplies OpenFragment for
 * the first tab and CloseRegFragment for the second. TabLayout builds its tabs from the adapter's
 * count and page titles once setupWithViewPager links the two. Pressing back opens TaskMainMenu
 * and closes this screen.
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
import com.zenvotor.xceednext.dashboard.Fragment.CloseRegFragment;
import com.zenvotor.xceednext.dashboard.Fragment.OpenFragment;
import com.zenvotor.xceednext.dashboard.R;

public class TaskInbox extends AppCompatActivity {

    private Context context;
    TabLayout tabLayout;
    String SHOWCOUNT = "";
    SessionManager manager;
    int status_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_inbox);
        context = this;
        // Built with this activity as its context; nothing else in this class reads it.
        manager = new SessionManager(TaskInbox.this);

        InitUI();
    }

    private void InitUI() {

        Bundle extras = getIntent().getExtras();

        tabLayout = (TabLayout)findViewById(R.id.taskinboxtab);
        ViewPager viewPager = (ViewPager)findViewById(R.id.taskinboxViewpager);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // Creates one tab per page using getPageTitle, so the titles below are the tab labels.
        tabLayout.setupWithViewPager(viewPager);
        // All three callbacks are empty, so tab changes trigger no extra work here.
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
        startActivity(new Intent(TaskInbox.this, TaskMainMenu.class));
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
                return new OpenFragment();
            }
            else if (position == 1)
            {
                return new CloseRegFragment();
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
                title = "History";
            }
            return title;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
