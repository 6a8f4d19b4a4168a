package com.zenvotor.xceednext.dashboard;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Device;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PPMTest {

    @Test
    public void debug() {
        Device d = Device.boot();
        d.steps("wait 2500", "type username alice", "type password alice123", "click signin", "click linear", "click iv_ppm",
                "pick taskinboxtab 1");
        ViewPager vp = (ViewPager) d.activity().findViewById(R.id.taskinboxViewpager);
        System.out.println("CURRENT " + vp.getCurrentItem() + " children " + vp.getChildCount() + " scrollX " + vp.getScrollX() + " w " + vp.getWidth());
        for (int i = 0; i < vp.getChildCount(); i++) {
            View c = vp.getChildAt(i);
            System.out.println(" child " + c + " left " + c.getLeft() + " items " + (c instanceof RecyclerView ? ((RecyclerView) c).getAdapter() : null));
        }
        System.out.print(d.screen());
    }
}
