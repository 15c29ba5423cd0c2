/*
 * Robolectric tests drive ZombieToyAttackNewsActivity on a fixed portrait screen: they check the
 * layout sizes, the pressed and released images of each button, and the intent each button starts.
 * The last test then opens PhotoGallary from its intent and checks that selections update the
 * large picture. launch runs before each test and finds views by walking child indices, so the
 * tests depend on the layout's exact nesting order. tap idles the main looper before reading the
 * started activity, because the click only runs from the queue.
 */
package com.norvatia.denmark.zombietoyattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The qualifiers fix width, height and density so the asserted pixel sizes (600, 104, 140 by 84)
 * come out the same on every run; at mdpi one dp is one pixel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = ZombieToyAttackNewsActivityTest.RealViewAnimator.class)
public class ZombieToyAttackNewsActivityTest {
    /**
     * Robolectric's own ViewAnimator shadow keeps the shown child apart from the field that
     * ImageSwitcher writes the next picture into; this empty one lets Android's code run.
     */
    @Implements(ViewAnimator.class)
    public static class RealViewAnimator extends ShadowViewGroup {
    }

    private ZombieToyAttackNewsActivity activity;
    private ViewGroup screen;
    private ViewGroup menu;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(ZombieToyAttackNewsActivity.class).setup().get();
        // The screen is the first child of the root layout, and the menu is child 0 of the
        // screen's child 1.
        screen = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.android_main_layout)).getChildAt(0);
        menu = (ViewGroup) child(screen, 1, 0);
    }

    /**
     * Follows a path of child indices; for example, child(screen, 1, 0) is
     * screen.getChildAt(1).getChildAt(0). An index past the end yields null, which fails on the
     * next step.
     */
    private static View child(View view, int... path) {
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    private static int resourceOf(Drawable drawable) {
        // Robolectric records the resource a drawable was loaded from, so the tests compare
        // resource ids rather than pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void touch(View view, int action) {
        // The event lands at point (1, 1), inside the view, so the up that follows counts as a
        // click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * Down shows the pressed image, a move keeps it, up shows the released one again and the
     * tap goes on to the click listener: returns what it started.
     */
    private Intent tap(View button, int released, int pressed) {
        assertEquals(released, resourceOf(button.getBackground()));
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(pressed, resourceOf(button.getBackground()));
        touch(button, MotionEvent.ACTION_MOVE);
        assertEquals(pressed, resourceOf(button.getBackground()));
        touch(button, MotionEvent.ACTION_UP);
        assertEquals(released, resourceOf(button.getBackground()));
        // View posts its click on ACTION_UP, so the click listener runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void startShowsHeaderNewsAndMenuSizedToTheDisplay() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.mainbg, resourceOf(screen.getBackground()));
        View scroll = child(screen, 0);
        assertEquals(600, scroll.getLayoutParams().height);
        View header = child(scroll, 0, 0);
        assertEquals(R.drawable.blackbg2, resourceOf(header.getBackground()));
        assertEquals(R.drawable.dotimage, resourceOf(((ImageView) child(header, 1)).getDrawable()));
        TextView news = (TextView) child(scroll, 0, 1, 0, 0);
        assertEquals(activity.getString(R.string.app_description), news.getText().toString());
        assertEquals(Color.rgb(33, 33, 33), news.getCurrentTextColor());
        assertEquals(104, menu.getLayoutParams().height);
        assertEquals(3, menu.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(140, menu.getChildAt(i).getWidth());
            assertEquals(84, menu.getChildAt(i).getHeight());
        }
    }

    @Test
    public void downloadOpensTheStore() {
        assertOpens("market://details?id=com.orange.labs.zombietoyattack",
                tap(child(screen, 0, 0, 0, 0, 0), R.drawable.downloadbutton, R.drawable.downloadbutton2));
    }

    @Test
    public void downloadWithoutAStoreSaysSoInsteadOfCrashing() {
        // With this setting, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The activity has to catch it and show the toast, and nothing
        // counts as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(child(screen, 0, 0, 0, 0, 0), R.drawable.downloadbutton, R.drawable.downloadbutton2));
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void videoOpensTheVideo() {
        assertOpens("http://www.youtube.com/watch?v=NpB1J3EjFsI",
                tap(menu.getChildAt(1), R.drawable.watchbutton2, R.drawable.watchbuttonl));
    }

    @Test
    public void followOpensThePage() {
        assertOpens("http://www.facebook.com/pages/Augmented-Reality-Zombie-Toy-Attack/497009600356334?sid=0.9156841705553234",
                tap(menu.getChildAt(2), R.drawable.followbutton2, R.drawable.followbuttonl));
    }

    @Test
    public void photosOpensTheGalleryWhereASelectionShowsThatPicture() {
        Intent intent = tap(menu.getChildAt(0), R.drawable.photobutton2, R.drawable.photobuttonl);
        assertEquals(PhotoGallary.class.getName(), intent.getComponent().getClassName());

        // The gallery is built from the very intent the tap produced.
        PhotoGallary gallaryScreen = Robolectric.buildActivity(PhotoGallary.class, intent).setup().get();
        ImageSwitcher switcher = (ImageSwitcher) gallaryScreen.findViewById(R.id.switcher);
        Gallery gallery = (Gallery) gallaryScreen.findViewById(R.id.gallery);
        assertEquals(R.drawable.screenshot1, shown(switcher));
        assertEquals(5, gallery.getCount());
        // The order skips around and ends back at 0, so each step changes the selection;
        // expected[i] is the picture at order[i], so 2 gives screenshot3.
        int[] order = { 2, 4, 0 };
        int[] expected = { R.drawable.screenshot3, R.drawable.screenshot5, R.drawable.screenshot1 };
        for (int i = 0; i < order.length; i++) {
            gallery.setSelection(order[i]);
            // Runs the queued work from the selection before the switcher is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], shown(switcher));
        }
    }

    private static int shown(ImageSwitcher switcher) {
        // getCurrentView is the child the switcher displays after its last setImageResource;
        // reading it depends on the RealViewAnimator shadow.
        return resourceOf(((ImageView) switcher.getCurrentView()).getDrawable());
    }
}
