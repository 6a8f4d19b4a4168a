package custom_font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the app's own screens; no font is named, so the default one stays.
 */
public class MyTextView extends TextView {

    /**
     * Only the two-argument constructor exists, so this view is meant for XML layouts.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
