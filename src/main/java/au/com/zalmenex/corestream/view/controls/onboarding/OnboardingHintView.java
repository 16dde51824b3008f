/*
 * A full-screen overlay that dims everything, cuts a rounded transparent hole over one button, and
 * points at it with a curved white line and a bold white caption. setHintType picks the button,
 * and setUp places the hole, text and line for that type. onMeasure reruns setUp with the measured
 * size, so positions follow the view's real bounds. onDraw paints these pieces, and a tap released
 * on the hole or the caption calls the single complete listener.
 */
package au.com.zalmenex.corestream.view.controls.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.utilities.utils.Log;

public class OnboardingHintView extends View {


    Context m_context;
    /**
     * Starts as the display's real size minus the status bar and is replaced by the measured size
     * in onMeasure; every placement is relative to it.
     */
    Point m_screenSize = new Point(0, 0);

    /**
     * 0 and any unknown value fall through to the Latest layout.
     */
    int m_hintType;

    Path m_linePath;
    PointF m_textTranslate;

    StaticLayout m_textLayout;
    TextPaint m_textPaint;
    Paint m_linePaint;
    Paint m_backgroundPaint;
    Paint m_maskPaint;

    private RectF maskRect = new RectF(0,400,300,300);
    /**
     * Corner radius of the cut-out; Resources.getSystem() lets this initializer run before
     * m_context is set.
     */
    private final int radius = dpToPx(10);

    public OnboardingHintView(Context context) {
        super(context);
        init(context);
    }

    public OnboardingHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OnboardingHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context) {
        Log.message("Show Onboarding");
        m_context = context;
        // The context must be an Activity, because getDeviceSize casts it to reach the window
        // manager.
        m_screenSize = getDeviceSize();
        // Uses a software layer so the CLEAR transfer mode in onDraw erases the dim fill within
        // the view's own layer, leaving a see-through hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setPaints();
    }


    public void setHintType(int hintType) {
        m_hintType = hintType;
        setUp();
    }


    void setUp() {
        switch (m_hintType) {
            case 1: //Profile
                setProfileButton();
                break;
            case 2: //Add Profile
                setAddProfileButton();
                break;
            case 3: //Menu
                setMenuButton();
                break;
            case 4: //Messages
               setMessageButton();
                break;
            default: //Latest
                setLatestButton();
                break;
        }
    }


    /**
     * Bottom-left target: a 50x48 dp hole 10 dp from the left and flush with the bottom. Its
     * caption sits 70 dp above it, and a line runs from 30 dp right of its centre to 10 dp above
     * it.
     */
    void setLatestButton() {

        int lineOffset = dpToPx(10);
        int buttonW = dpToPx(50);
        int buttonH = dpToPx(48);

        maskRect = new RectF(0, 0, buttonW, buttonH);
        maskRect.offset(dpToPx(10), m_screenSize.y - buttonH);

        setText(R.string.onboarding_hint_latest_button, dpToPx(80), maskRect.top-dpToPx(70), true);

        setLine(new PointF(maskRect.centerX() + dpToPx(30), maskRect.top-dpToPx(50)), new PointF(maskRect.centerX(), maskRect.top - lineOffset));

    }

    void setProfileButton() {

        int lineOffset = dpToPx(10);
        int buttonW = dpToPx(65);
        int buttonH = dpToPx(48);

        maskRect = new RectF(0, 0, buttonW, buttonH);
        maskRect.offset(dpToPx(60), m_screenSize.y - buttonH);

        setText(R.string.onboarding_hint_profile_button, dpToPx(130), maskRect.top-dpToPx(70), true);

        setLine(new PointF(maskRect.centerX() + dpToPx(30), maskRect.top-dpToPx(50)), new PointF(maskRect.centerX(), maskRect.top - lineOffset));

    }

    void setAddProfileButton() {

        int lineOffset = dpToPx(10);
        int buttonW = dpToPx(70);
        int buttonH = dpToPx(48);

        maskRect = new RectF(0, 0, buttonW, buttonH);
        // Right-edge target: the hole's right edge sits 10 dp from the screen edge, and the
        // negative dx with opposite alignment pulls the right-aligned text back from that edge.
        maskRect.offset(m_screenSize.x - buttonW - dpToPx(10), m_screenSize.y - buttonH);

        setText(R.string.onboarding_hint_add_profile_button, dpToPx(-90), maskRect.top-dpToPx(70), false);

        setLine(new PointF(maskRect.centerX() - dpToPx(30), maskRect.top-dpToPx(50)), new PointF(maskRect.centerX(), maskRect.top - lineOffset));

    }

    void setMenuButton() {

        int lineOffset = dpToPx(10);
        int buttonW = dpToPx(60);
        int buttonH = dpToPx(55);

        // Left at the origin, so the hole sits in the top-left corner, with the text and line
        // below it instead of above.
        maskRect = new RectF(0, 0, buttonW, buttonH);

        setText(R.string.onboarding_hint_menu_button, dpToPx(100), maskRect.top + maskRect.height()+dpToPx(30), true);

        // For a 60x55 dp hole, the line starts at (90, 110) dp and ends at (30, 65) dp, 10 dp
        // under the hole.
        setLine(new PointF(maskRect.centerX() * 3, maskRect.top+maskRect.height()*2), new PointF(maskRect.centerX(), maskRect.top + maskRect.height() + lineOffset));

    }

    void setMessageButton() {

        int lineOffset = dpToPx(10);
        int buttonW = dpToPx(70);
        int buttonH = dpToPx(48);

        maskRect = new RectF(0, 0, buttonW, buttonH);
        maskRect.offset(m_screenSize.x - buttonW - dpToPx(10), 0);

        setText(R.string.onboarding_hint_messages_button, dpToPx(-90), maskRect.top + maskRect.height()+dpToPx(30), false);

        setLine(new PointF(maskRect.centerX() - dpToPx(30), maskRect.top + maskRect.height()*2), new PointF(maskRect.centerX(), maskRect.top + maskRect.height() + lineOffset));

    }

    /**
     * Wraps the string to the full screen width, and ALIGN_OPPOSITE right-aligns it within that
     * width; the offset is shared by drawing and hit-testing.
     */
    void setText(int id, float dx, float dy, boolean leftAligned) {
        String str = m_context.getResources().getString(id);
        m_textLayout = new StaticLayout(str, m_textPaint, m_screenSize.x, leftAligned ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE, 1.0f, 0, false);
        m_textTranslate = new PointF(dx, dy);

    }

    void setLine(PointF pointStart, PointF pointEnd) {
        m_linePath = new Path();
        m_linePath.moveTo(pointStart.x, pointStart.y);
        // Both control points share the start's y, so the curve leaves the start horizontally and
        // arrives at the end point vertically.
        m_linePath.cubicTo(pointStart.x, pointStart.y, pointEnd.x, pointStart.y, pointEnd.x, pointEnd.y);
    }

    void setPaints() {
        m_backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.cs_black_50));
        m_backgroundPaint.setStyle(Paint.Style.FILL);

        m_maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_maskPaint.setColor(ContextCompat.getColor(getContext(), R.color.cs_black_50));
        m_maskPaint.setStyle(Paint.Style.FILL);
        m_maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        m_linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_linePaint.setColor(Color.WHITE);
        m_linePaint.setStyle(Paint.Style.STROKE);
        m_linePaint.setStrokeWidth(dpToPx(3));

        m_textPaint = new TextPaint();
        m_textPaint.setAntiAlias(true);
        m_textPaint.setTextSize(dpToPx(18));
        m_textPaint.setColor(Color.WHITE);
        m_textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: fill first, then clear the hole out of that fill, then draw the line and
        // text on top.
        canvas.drawPaint(m_backgroundPaint);

        canvas.drawRoundRect(maskRect, radius,  radius, m_maskPaint);

        canvas.drawPath(m_linePath, m_linePaint);

        canvas.save();
        canvas.translate(m_textTranslate.x, m_textTranslate.y);
        m_textLayout.draw(canvas);
        canvas.restore();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Replaces the device-size estimate with the size the parent offers and recomputes
        // positions; the view always takes the full offered size.
        m_screenSize.set(widthSize, heightSize);

        setUp();
        setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_UP) {
           if (maskRect.contains(x,y) || didTouchText(x, y)) {
               notifyDidCloseListeners();
           }

        }
        // Consumes every touch, so nothing beneath the overlay receives it; only an ACTION_UP
        // inside the hole or the caption box closes it.
        return true;
    }

    private boolean didTouchText(int x, int y) {
        // The hit box is the caption's translated layout bounds, inclusive at left and top and
        // exclusive at right and bottom; its width is the full screen width the layout was built
        // with.
        if (x >= m_textTranslate.x && x < m_textTranslate.x + m_textLayout.getWidth() && y >= m_textTranslate.y && y < m_textTranslate.y + m_textLayout.getHeight()) {
            return true;
        }
        return false;
    }


    int dpToPx(int dp)  {
        Resources r = Resources.getSystem();
        // Uses the system display density and truncates: at density 2.75, 10 dp gives 27 px.
        return (int) (dp * r.getDisplayMetrics().density);

    }

    Point getDeviceSize() {
        Point size = new Point();
        ((Activity) m_context).getWindowManager().getDefaultDisplay().getRealSize(size);
        Log.card("deviceSize: " + statusBarHeight());
        // The status bar height is subtracted from the real display height, and the
        // bottom-anchored hints use this height until onMeasure replaces it.
        size.y = size.y - statusBarHeight();
        return size;

    }

    int statusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimen is not found, since getIdentifier then yields 0.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only one listener is held, and setting another replaces it.
     */
    ICompleteListener m_completeListener = null;

    public interface ICompleteListener {
        void onboardingHintView_complete();
    }

    public void setCompleteListener(ICompleteListener listener) {
        m_completeListener = listener;
    }

    /**
     * Can fire on every qualifying tap, because nothing here removes or disables the view.
     */
    void notifyDidCloseListeners() {
        if (m_completeListener != null) {
            m_completeListener.onboardingHintView_complete();
        }
    }


}
