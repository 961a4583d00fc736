// Stand-in for the ticker banner SDK's banner view: a scrolling placeholder ad for its unit id.
package a.a;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

public class a_2 extends TextView {
    private String unitId;

    public a_2(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setBackgroundColor(Color.rgb(0x20, 0x40, 0x70));
        setTextColor(Color.WHITE);
    }

    /** Sets the unit id. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Starts the ticker with the placeholder ad. */
    public void a() {
        setText("Ad: " + unitId);
        setSelected(true);
    }

    /** Destroys the ticker. */
    public void b() {
        setSelected(false);
        setText(null);
    }

    /** Stops the ticker. */
    public void c() {
        setSelected(false);
    }

    /** Pauses the ticker. */
    public void onPause() {
        setSelected(false);
    }
}
