/*
 * Shows the given image URLs in a ViewPager with one dot per URL and advances on its own.
 * startAutoScroll posts autoScrollTask on a Handler after 3000 ms, and stopAutoScroll removes it;
 * the stopped flag records which of the two was called last. The pager adapter, the page and touch
 * listeners and the task are outside classes, and they reach the pager, the dots, the flag and the
 * handler through the static getters. setImageResources must run before anything uses the dots or
 * the pager adapter.
 */
package com.elvavan.oasis;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.AutoScrollTask;
import unnamed.CycleImageAdapter;
import unnamed.CyclePageChangeListener;
import unnamed.CycleTouchListener;

/**
 * Banner that cycles through images, one dot per image, advancing every 3 s until touched.
 */
public class ImageCycleView extends LinearLayout {

	/** Tap on the banner: position is the index in the URL list. */
	public interface ImageCycleViewListener {
		void onImageClick(int position, View imageView);
	}

	private ViewPager viewPager;
	private LinearLayout indicatorGroup;
	private ImageView[] indicators;
	private boolean stopped = true;
	/**
	 * The Handler is created with the view, on the thread that builds views, so the task runs on
	 * that thread.
	 */
	private final Handler handler = new Handler();
	private final Runnable autoScrollTask = new AutoScrollTask(this);

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		viewPager = (ViewPager) findViewById(R.id.adv_pager);
		indicatorGroup = (LinearLayout) findViewById(R.id.viewGroup);
	}

	public void setImageResources(ArrayList<String> urls, ImageCycleViewListener listener) {
		// The dots are cleared first, so a second call replaces them instead of adding to them.
		indicatorGroup.removeAllViews();
		indicators = new ImageView[urls.size()];
		// 8 dp in pixels, e.g. 16 px at density 2.0, with half of it as the left and right margin.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < indicators.length; i++) {
			indicators[i] = new ImageView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			indicators[i].setLayoutParams(lp);
			// The first dot starts active, matching the first image shown.
			indicators[i].setBackgroundResource(i == 0 ? R.drawable.circle_action_item : R.drawable.circle_normal_item);
			indicatorGroup.addView(indicators[i]);
		}
		viewPager.setAdapter(new CycleImageAdapter(this, getContext(), urls, listener));
		viewPager.setOnPageChangeListener(new CyclePageChangeListener(this, null));
		viewPager.setOnTouchListener(new CycleTouchListener(this));
		// A large multiple of the size, so the user can swipe both ways from the first image.
		viewPager.setCurrentItem(urls.size() * 1000);
		startAutoScroll(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Auto-scroll is stopped before detaching, so no pending post runs after the view has left
		// the window.
		stopAutoScroll(this);
		super.onDetachedFromWindow();
	}

	public static ImageView[] getIndicators(ImageCycleView v) {
		return v.indicators;
	}

	public static ViewPager getViewPager(ImageCycleView v) {
		return v.viewPager;
	}

	public static boolean isStopped(ImageCycleView v) {
		return v.stopped;
	}

	public static Handler getHandler(ImageCycleView v) {
		return v.handler;
	}

	public static Runnable getAutoScrollRunnable(ImageCycleView v) {
		return v.autoScrollTask;
	}

	public static void startAutoScroll(ImageCycleView v) {
		v.stopped = false;
		// Any pending post is removed first, so repeated starts leave a single task queued and
		// restart the 3 s wait.
		v.handler.removeCallbacks(v.autoScrollTask);
		v.handler.postDelayed(v.autoScrollTask, 3000);
	}

	public static void stopAutoScroll(ImageCycleView v) {
		v.stopped = true;
		v.handler.removeCallbacks(v.autoScrollTask);
	}
}
