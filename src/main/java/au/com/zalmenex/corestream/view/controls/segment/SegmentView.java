/*
 * Builds a horizontal row of equal-weight buttons from XML attributes and keeps one of them drawn
 * as selected. initLayout reads the attributes once and creates the buttons, giving each a click
 * handler that carries its position. A tap goes through handleClick, which notifies the listener
 * only when the position changes and then calls setSelectedIndex to repaint every child.
 * m_currentIndex starts at 0, which matches the first button being drawn as selected at build
 * time.
 */
package au.com.zalmenex.corestream.view.controls.segment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import au.com.zalmenex.corestream.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SegmentView extends LinearLayout {
    private int selectedTextColor;
    private int unSelectedTextColor;
    private int segmentColorSelected;
    /**
     * Always refers to this view; it is set at the start of initLayout, before any buttons are
     * added.
     */
    private SegmentView segmentView;
    private OnSegmentSelectedListener onSegmentSelectedListener;
    /**
     * Position of the selected segment; it is not range-checked, so a value outside 0..count-1
     * leaves no button highlighted.
     */
    private int m_currentIndex;

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);
    }


    private void initLayout(Context context, AttributeSet attrs) {
        segmentView = this;
        List<String> valuesTokens = new ArrayList<>();

        // attribute indices within R.styleable.SegmentView
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentView);
        // The segment count decides how many buttons are made; with the default of 0 the row stays
        // empty.
        int segmentCount = typedArray.getInt(0, 0);
        String values = typedArray.getString(4);
        selectedTextColor = typedArray.getColor(2, 0xFFFFFFFF);
        unSelectedTextColor = typedArray.getColor(5, Color.parseColor("#c13d1f"));
        segmentColorSelected = typedArray.getColor(1, 0);
        int segmentTextSize = typedArray.getDimensionPixelSize(3, 0);

        // Labels come from one comma-separated string, e.g. "Day,Week,Month" gives three tokens.
        if(values != null && !values.isEmpty()) {
            String[] tokens = values.split(",");

            Collections.addAll(valuesTokens, tokens);
        }

        typedArray.recycle();

        segmentView.setOrientation(HORIZONTAL);

        for (int i = 0; i < segmentCount; i++) {
            final LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);

            // Converts 8 dp of side padding to pixels, e.g. a density of 2.0 gives 16 px.
            int px = (int) (8 * context.getResources().getDisplayMetrics().density);
            Button segmentButton = new Button(context);
            segmentButton.setPadding(px, 0, px, 0);
            segmentButton.setIncludeFontPadding(false);
            segmentButton.setGravity(Gravity.CENTER);
            segmentButton.setMinimumWidth(0);
            segmentButton.setMinWidth(0);
            // Labels are applied only when the token count equals the segment count: "Day,Week"
            // with a count of 3 leaves every button blank.
            if (valuesTokens.size() == segmentCount) {
                segmentButton.setText(valuesTokens.get(i));
            }
            segmentButton.setTextColor(Color.WHITE);
            // A size of 0 means none was given, so 14 scaled pixels is used instead.
            if (segmentTextSize != 0) {
                segmentButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, segmentTextSize);
            } else {
                segmentButton.setTextSize(14);
            }

            if (i == 0) {
                segmentButton.setBackgroundResource(R.drawable.segment_button_selected);
                segmentButton.setTextColor(selectedTextColor);
                updateBorderAndSolidColor(segmentButton);
            } else {
                segmentButton.setBackgroundResource(R.drawable.segment_button);
                segmentButton.setTextColor(unSelectedTextColor);

                // A color value of 0 counts as unset, so the drawable keeps its own stroke.
                if (segmentColorSelected != 0) {
                    changeStrokeColor(segmentButton, segmentColorSelected);
                }
            }

            final int index = i;
            segmentButton.setOnClickListener(view -> handleClick(index));
            segmentView.addView(segmentButton, params);
        }
    }

    /**
     * When a color is set, the selected button gets it as both its border and its fill.
     */
    private void updateBorderAndSolidColor(Button segmentButton) {
        if (segmentColorSelected != 0) {
            changeStrokeColor(segmentButton, segmentColorSelected);
        }

        if (segmentColorSelected != 0) {
            changeSolidColor(segmentButton, segmentColorSelected);
        }
    }

    public void setOnSegmentSelectedListener(OnSegmentSelectedListener onSegmentSelectedListener) {
        this.onSegmentSelectedListener = onSegmentSelectedListener;
    }

    public int currentIndex() {
        return m_currentIndex;
    }
    private void handleClick(int index) {
        // The listener fires before m_currentIndex changes, so currentIndex() read inside the
        // callback still returns the old position; tapping the current segment repaints without
        // notifying.
        if(m_currentIndex != index) {
            if (onSegmentSelectedListener != null) {
                onSegmentSelectedListener.onSegmentSelected(index);
            }
        }
        setSelectedIndex(index);
    }

    private void changeStrokeColor(Button button, int color) {
        // Requires the segment background drawables to be GradientDrawable shapes, otherwise this
        // cast throws; the stroke is 3 pixels wide.
        GradientDrawable drawable = (GradientDrawable) button.getBackground();
        drawable.setStroke(3, color);
    }

    private void changeSolidColor(Button button, int color) {
        GradientDrawable drawable = (GradientDrawable) button.getBackground();
        drawable.setColor(color);
    }

    public void setSelectedIndex(int newIndex) {
        m_currentIndex = newIndex;
        for (int i = 0; i < segmentView.getChildCount(); i++) {
            Button button = (Button) segmentView.getChildAt(i);

            if (i == newIndex) {
                // The background is reset from the resource before recoloring, so each button
                // starts again from the layout drawable and then gets the custom colors.
                button.setBackgroundResource(R.drawable.segment_button_selected);
                button.setTextColor(selectedTextColor);

                updateBorderAndSolidColor(button);
            } else {
                button.setBackgroundResource(R.drawable.segment_button);
                button.setTextColor(unSelectedTextColor);

                if (segmentColorSelected != 0) {
                    changeStrokeColor(button, segmentColorSelected);
                }
            }
        }
    }

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int index);
    }
}
