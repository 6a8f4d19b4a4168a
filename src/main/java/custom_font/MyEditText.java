package custom_font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText of the app's own screens; no font is named, so the default one stays.
 */
public class MyEditText extends EditText {

    /**
     * Only the two-argument constructor exists, so this view is meant for XML layouts.
     */
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
