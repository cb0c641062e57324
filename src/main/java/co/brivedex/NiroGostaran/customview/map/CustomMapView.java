package co.brivedex.NiroGostaran.customview.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.google.android.gms.maps.MapView;

/**
 * MapView that keeps the container two levels up from taking over touches while a gesture runs on
 * the map.
 */
public class CustomMapView extends MapView {

    /**
     * Constructor.
     *
     * @param context the context under which to create the view
     */
    public CustomMapView(Context context) {
        super(context);
    }

    /**
     * Constructor with XML attributes.
     *
     * @param context    the context under which to create the view
     * @param attributes the XML attributes of the view
     */
    public CustomMapView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Constructor with XML attributes and a default style.
     *
     * @param context      the context under which to create the view
     * @param attributes   the XML attributes of the view
     * @param defaultStyle default style for the map
     */
    public CustomMapView(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
    }

    /**
     * The container is always found through getParent() twice instead.
     */
    public void setViewParent(ViewParent parent) {
        // Nothing to do here.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Only plain ACTION_DOWN and ACTION_UP change the flag. Every other action leaves it as it
        // was.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Disallow the outer container to intercept touch events.
                this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                // Allow the outer container to intercept touch events again.
                this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }


        // The map still makes its own intercept decision; the parent flag is only a side effect.
        return super.onInterceptTouchEvent(ev);
    }

}
