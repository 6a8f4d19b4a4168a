/*
 * Gives a pager one page per drawable resource id in the list, each page an inflated layout whose
 * ImageView shows that image. The page view is itself the key returned by instantiateItem, which
 * is why isViewFromObject compares with equals and destroyItem removes the object directly.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {


    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // IMAGES must be non-null; after it changes, notifyDataSetChanged is needed before the
        // pager sees the new count.
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = (ImageView)imageLayout.findViewById(R.id.image);

        imageView.setImageResource(IMAGES.get(position));


        // Adds the page to the container before returning it, as PagerAdapter expects of
        // instantiateItem.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns no state and restoreState ignores its input, so nothing about this adapter survives
     * a save and restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
