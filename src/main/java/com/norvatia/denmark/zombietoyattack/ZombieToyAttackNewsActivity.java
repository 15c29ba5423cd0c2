/*
 * Builds a portrait screen entirely in code: a scrolling page with a header that holds an image
 * and a store-download button, a block of description text, and a bottom bar of three image
 * buttons. onCreate assembles the view tree, attaches it to the layout inflated from
 * R.layout.main, and calls createDownMenu to fill the bottom bar. createDownMenu sizes the bar's
 * buttons from the display width. Each button pairs a click listener that opens an activity or a
 * URI with a touch listener that swaps its background between pressed and released images. All
 * sizes are raw pixels, taken from constants or from the display.
 */
package com.norvatia.denmark.zombietoyattack;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * News Reader for Zombie Toy Attack 
 */
public class ZombieToyAttackNewsActivity extends Activity {
    /**
     *  Initialize Activity
     *  	Create Layout
     *  	Setup DownMenu at Runtime
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // R.layout.main must contain this view; the tree built below is attached to it only at the
        // very end, once complete.
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.android_main_layout);
        
        //MainLayout
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // Root of the built tree, filling the main layout; it holds the scroll view and, drawn
        // over it, the bottom menu layer.
        relativeLayout.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)));
        relativeLayout.setBackgroundResource(R.drawable.mainbg);
        relativeLayout.setGravity(Gravity.TOP);
        
        Display display = getWindowManager().getDefaultDisplay(); 
        // Display height in pixels; it is used only to size the scroll view.
        int height = display.getHeight();

        //Scroll layout
        ScrollView scrollView = new ScrollView(this);
        // The scroll view is the display height less 200 pixels, so an 800-pixel display gives
        // 600.
        scrollView.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, height - 200 )));
        relativeLayout.addView(scrollView);
        
        RelativeLayout mainRelativeLayout = new RelativeLayout(this);
        // Fixed 1400-pixel content that the scroll view moves through; the header and the news
        // layer both start at its top-left and overlap.
        mainRelativeLayout.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 1400 )));
        scrollView.addView(mainRelativeLayout);
        
        //Header part
        RelativeLayout headerLayout = new RelativeLayout(this);
        // The 300-pixel header band; as a RelativeLayout it stacks its two children rather than
        // placing them one after another.
        headerLayout.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 300 )));
        headerLayout.setBackgroundResource(R.drawable.blackbg2);
        mainRelativeLayout.addView(headerLayout);
        headerLayout.setGravity(Gravity.TOP);
        //Link layout
        RelativeLayout linkLayout = new RelativeLayout(this);
        linkLayout.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT )));
        headerLayout.addView(linkLayout);
        // Right-bottom gravity pins the download button to the header's lower-right corner.
        linkLayout.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        
        ImageView dotImage = new ImageView(this);
        dotImage.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
        		400, 170 )));
        dotImage.setScaleType(ScaleType.FIT_XY);
        dotImage.setImageResource(R.drawable.dotimage);
        // This is added after the link layout, so it draws above it where they overlap; with no
        // rules it sits at the header's top-left.
        headerLayout.addView(dotImage);
        
        //Download Button
        Button downloadButton = new Button(this);
        downloadButton.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(220,70)));
        downloadButton.setText("");
        downloadButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.downloadbutton));
        downloadButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW on a market URI opens the store page; the catch shows a toast
                // instead of crashing when no app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.orange.labs.zombietoyattack"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ZombieToyAttackNewsActivity.this, "No app store is installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        downloadButton.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
           		int act = event.getAction();
           		if (act == MotionEvent.ACTION_DOWN) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.downloadbutton2));
           		} else if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.downloadbutton));	
           		}
                // Returning false leaves the event unconsumed, so the click listener still fires.
                // This listener only swaps the pressed and released images on ACTION_DOWN and
                // ACTION_UP or ACTION_CANCEL.
                return false;
            }
        });
        linkLayout.addView(downloadButton);
        
        //News layer
        RelativeLayout newsLayer = new RelativeLayout(this);
        newsLayer.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 1500 )));
        newsLayer.setGravity(Gravity.TOP);
        // A top padding of 340 pushes the text below the 300-pixel header that shares the same
        // parent, leaving a 40-pixel gap.
        newsLayer.setPadding(0, 340, 0, 0); //Left Top Right Bottom
        
        LinearLayout newsTextLayout = new LinearLayout(this);
        newsTextLayout.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT )));
        newsTextLayout.setGravity(Gravity.TOP);
        newsLayer.addView(newsTextLayout);
        mainRelativeLayout.addView(newsLayer);
        
        //News Text
        TextView textView = new TextView(this);
        // The text comes from the app_description string resource, centred, with 20-pixel padding
        // on every side.
        textView.setText(getString(R.string.app_description));
        textView.setPadding(20, 20, 20, 20);
        textView.setTextColor(Color.rgb(33, 33, 33));
        textView.setGravity(Gravity.CENTER);
        newsTextLayout.addView(textView);

        //DownMenu Layer
        RelativeLayout downMenuLayer = new RelativeLayout(this);
        downMenuLayer.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT )));
        // This layer fills the root and is added after the scroll view, so it draws on top; bottom
        // gravity keeps the menu at the foot of the screen while the content scrolls beneath.
        downMenuLayer.setGravity(Gravity.BOTTOM);
        relativeLayout.addView(downMenuLayer);

        //Down Menu
        LinearLayout downMenu = new LinearLayout(this);
        // The 80-pixel height is only a placeholder; createDownMenu replaces it with a value
        // derived from the screen width.
        downMenu.setLayoutParams(new TableLayout.LayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 80)));
        downMenu.setBackgroundColor(Color.BLACK);
        downMenu.setPadding(0, 20, 0, 20);
        downMenu.setGravity(Gravity.CENTER);
        downMenu.setOrientation(LinearLayout.HORIZONTAL);
		// This must come after setLayoutParams, because createDownMenu edits the height on
		// downMenu.getLayoutParams(), which returns null for a view with no params set.
		createDownMenu(downMenu);
        downMenuLayer.addView(downMenu);
        
        mainLayout.addView(relativeLayout);
    }
    
    /**
     * Create down navigation menu and add 
     */
    public void createDownMenu(LinearLayout downMenu) {
        // Fills the bar with three equal buttons. Each button is a third of the display width less
        // 20 pixels wide, and its height is 60 percent of that, truncated to an int. A 480-pixel
        // width gives 140 by 84, and the bar becomes 104 tall. With 5-pixel margins on each side,
        // the row takes 3 × 150 = 450 pixels, which fits within 480.
        Display display = getWindowManager().getDefaultDisplay(); 
        int width = display.getWidth();
        
        int mgWidth = 20; //padding
        int mX = 5;
        int mY = 5;
        int button_hw = (width/3) - mgWidth;
        int button_w = button_hw;
        int button_h = (int) (button_hw * 0.60f);
        // Edits the bar's existing params object in place before the bar is attached in onCreate,
        // so the first layout already uses the new height.
        downMenu.getLayoutParams().height = button_h + mgWidth;
        //photo button
        Button photoButton = new Button(this);
        LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(button_w,button_h);
        photoParams.setMargins(mX, mY, mX, mY);
        photoButton.setLayoutParams(photoParams);
        photoButton.setText("");
        // The buttons show images only: the text is blanked and the background is the released
        // image.
        photoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.photobutton2));
        photoButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Starts the PhotoGallary activity in this app, using the clicked view's context.
                Intent intentPhotoGallary = new Intent(v.getContext(),PhotoGallary.class);
                startActivity(intentPhotoGallary);
            }
        });
        // Shows the pressed image on ACTION_DOWN and the released image on ACTION_UP; returning
        // false leaves the event to the click listener. The video and follow buttons use the same
        // pattern with their own images.
        photoButton.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
           		int act = event.getAction();
           		if (act == MotionEvent.ACTION_DOWN) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.photobuttonl));
           		} else if (act == MotionEvent.ACTION_UP) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.photobutton2));	
           		}
                return false;
            }
        });
        downMenu.addView(photoButton);
        
        //Link to video button
        Button videoButton = new Button(this);
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(button_w,button_h);
        videoParams.setMargins(mX, mY, mX, mY);
        videoButton.setLayoutParams(videoParams);
        videoButton.setText("");
        videoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.watchbutton2));
        videoButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
               // Hands the video page's http URI to whichever app handles ACTION_VIEW for it.
               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=NpB1J3EjFsI")));
            }
        });
        videoButton.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
           		int act = event.getAction();
           		if (act == MotionEvent.ACTION_DOWN) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.watchbuttonl));
           		} else if (act == MotionEvent.ACTION_UP) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.watchbutton2));	
           		}
                return false;
            }
        });
        downMenu.addView(videoButton);
        
        //Follow Us button
        Button followButton = new Button(this);
        LinearLayout.LayoutParams followParams = new LinearLayout.LayoutParams(button_w,button_h);
        followParams.setMargins(mX, mY, mX, mY);
        followButton.setLayoutParams(followParams);
        followButton.setText("");
        followButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.followbutton2));
        followButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a social network page through ACTION_VIEW with whichever app handles the
                // http URI.
                intent.setData(Uri.parse("http://www.facebook.com/pages/Augmented-Reality-Zombie-Toy-Attack/497009600356334?sid=0.9156841705553234"));
                startActivity(intent);
            }
        });
        followButton.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
           		int act = event.getAction();
           		if (act == MotionEvent.ACTION_DOWN) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.followbuttonl));
           		} else if (act == MotionEvent.ACTION_UP) {
           			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.followbutton2));	
           		}
                return false;
            }
        });
        // The order of the addView calls fixes the left-to-right order in the horizontal bar:
        // photo, video, then follow.
        downMenu.addView(followButton);
    }
}
