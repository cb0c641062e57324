/*
 * Card view measured as a square: the width spec is passed for both dimensions, so an exact 200px
 * width also gives a 200px height.
 */
package co.brivedex.NiroGostaran.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); //MUST CALL THIS
    }
}
