/*
 * An ImageView that moves itself up by half its own height each time its size changes, so its
 * bottom edge sits where its vertical center was laid out.
 */
package co.brivedex.NiroGostaran.customview.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class AnchoredImageView extends ImageView {
    public AnchoredImageView(Context context) {
        super(context);
    }

    public AnchoredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchoredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division drops the half pixel: h = 41 gives a translation of -20, and h = 40
        // moves the bottom edge up 20px onto the old center line.
        setTranslationY(-h / 2);
    }

}
