/*
 * Resizes a message view by setting its layout height in one of two ways: directly, through
 * expand, collapse and setCollapsedHeight on an instance built with a parent, or as a timed height
 * animation from the package-level factories. The animated path interpolates linearly, on each
 * frame, from the view's height at construction to a destination height. Expand sizes the view to
 * reach from the parent's top down to the view's own bottom, plus the card action bar height.
 * Collapse returns it to the stored collapsed height.
 */
package au.com.zalmenex.corestream.view.animation;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;

public class MessageViewAnimation extends Animation {

    View m_view;
    View m_parent;

    int m_collapsedHeight;
    int m_animDestinationHeight;
    int m_animStartHeight;

    /**
     * Records whether expand or collapse ran last, so setCollapsedHeight knows whether it may
     * apply a new height straight away.
     */
    boolean m_isExpanded = false;

    /**
     * Only the static factories use this constructor. It captures the current height as the start,
     * so a view that has not been laid out yet animates from 0.
     */
    private MessageViewAnimation(View viewToAnimate, int destinationHeight) {
        this.m_view = viewToAnimate;
        this.m_animDestinationHeight = destinationHeight;
        this.m_animStartHeight = viewToAnimate.getHeight();
    }

    public MessageViewAnimation(View viewToAnimate, View parent) {
        this.m_view = viewToAnimate;
        this.m_parent = parent;
        Resources r = App.context().getResources();
        float heightBar = r.getDimension(R.dimen.fragment_messages_input_height);
        float definitions = r.getDimension(R.dimen.fragment_messages_input_render_requirement);

        // The collapsed height is the input bar height plus the render requirement dimension,
        // added as floats and then truncated to int.
        this.m_collapsedHeight = (int)(heightBar + definitions); // NB this constructor does not set m_animStartHeight or m_animDestinationHeight
    }

    public void expand() {

        m_isExpanded = true;

         /* calculate height needed for parent, based on existing parent height and
            view height that needs to be ripped / added to parent (plus fragment bottom bar) */
        int[] location = {0,0};
        m_parent.getLocationOnScreen(location);
        int pViewTopLocationOnScreen = location[1];

        m_view.getLocationOnScreen(location);
        int vViewTopLocationOnScreen = location[1];
        // This is the distance from the parent's top edge to the view's bottom edge on screen. For
        // example, a parent top at y=200 and a view top at y=500 with height 100 give 500 + 100 −
        // 200 = 400.
        int vViewRippedHeight = (vViewTopLocationOnScreen + m_view.getHeight()) - pViewTopLocationOnScreen;
        int fragmentBottomBarHeight = (int) App.context().getResources()
                .getDimension(R.dimen.fragment_card_action_buttons_height);

        int intendedHeight = vViewRippedHeight + fragmentBottomBarHeight;

        ViewGroup.LayoutParams vParams = m_view.getLayoutParams();
        vParams.height = intendedHeight;
    }

    public void collapse() {

        m_isExpanded = false;

        ViewGroup.LayoutParams vParams = m_view.getLayoutParams();
        vParams.height = m_collapsedHeight;
    }

    public void setCollapsedHeight(int height) {
        m_collapsedHeight = height;
        // While the view is expanded, the new value is only stored; it is applied on the next
        // collapse.
        if (!m_isExpanded)
        {
            ViewGroup.LayoutParams vParams = m_view.getLayoutParams();
            vParams.height = m_collapsedHeight;
            m_view.requestLayout();
        }
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Calculate the new height for the view based on the interpolated time
        int newHeight = (int) (m_animStartHeight + (m_animDestinationHeight - m_animStartHeight) * interpolatedTime);
        // For example, start 100, destination 400 and interpolatedTime 0.5 give 100 + 300 × 0.5 =
        // 250. requestLayout makes each frame's height take effect.
        m_view.getLayoutParams().height = newHeight;
        m_view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that the view's bounds change while the animation runs.
        return true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    static void newExtendViewAnimation(View viewToAnimate, View parent) {
        /* calculate height needed for parent, based on existing parent height and
            view height that needs to be ripped / added to parent (plus fragment bottom bar) */
        int[] location = {0,0};
        parent.getLocationOnScreen(location);
        int pViewTopLocationOnScreen = location[1];

        viewToAnimate.getLocationOnScreen(location);
        int vViewTopLocationOnScreen = location[1];
        int vViewRippedHeight = (vViewTopLocationOnScreen + viewToAnimate.getHeight()) - pViewTopLocationOnScreen;
        int fragmentBottomBarHeight = (int) App.context().getResources()
                .getDimension(R.dimen.fragment_card_action_buttons_height);

        // This uses the same measure as expand, for example 400 plus the action bar height.
        int intendedParentHeight = vViewRippedHeight + fragmentBottomBarHeight;
        MessageViewAnimation expandAnimation = new MessageViewAnimation(viewToAnimate, intendedParentHeight);
        // Both factories run for 300 ms and start from the view's current height.
        expandAnimation.setDuration(300);
        viewToAnimate.startAnimation(expandAnimation);
    }

    static void newCollapseViewAnimation(View viewToAnimate, int collapsedIntendedHeight) {
        MessageViewAnimation collapseAnimation = new MessageViewAnimation(viewToAnimate, collapsedIntendedHeight);
        collapseAnimation.setDuration(300);
        viewToAnimate.startAnimation(collapseAnimation);
    }


}
