/*
 * Draws the 27 entries of LETTERS stacked in equal cells down the view's height and maps each
 * touch's y position to one of those cells. onTouchEvent records the chosen index, and only when
 * that index changes does it notify the listener and update the overlay. On release or cancel it
 * clears the choice, background and overlay. onDraw then highlights the chosen letter in blue.
 */
package com.elvavan.oasis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical bar of index letters. Touching or sliding over it reports the letter under the finger
 * and shows it in the overlay TextView until the finger lifts.
 */
public class SideBar extends View {
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String letter);
	}

	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener listener;
	private TextView textView;
	/**
	 * -1 means no letter is under the finger, and then onDraw paints every letter dark grey.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets an equal slice of the height: a 540 px bar gives 540 / 27 = 20 px per
		// cell.
		float cell = (float) getHeight() / LETTERS.length;
		// Text is 80% of the cell height or of the width, whichever is smaller, so letters fit
		// both ways.
		paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.rgb(0, 120, 215) : Color.DKGRAY);
			// Each baseline sits 20% of a cell above the bottom of its cell. For i = 0 with 20 px
			// cells that is y = 16.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			setBackgroundColor(Color.TRANSPARENT);
			if (textView != null) {
				textView.setVisibility(View.GONE);
			}
		} else {
			setBackgroundColor(Color.argb(60, 0, 0, 0));
			// Scales y to an index: y = 250 on a 540 px bar gives 250 / 540 * 27 = 12.5, truncated
			// to 12, which is M.
			int i = (int) (event.getY() / getHeight() * LETTERS.length);
			// An index outside 0..26 from sliding past the ends is ignored, and moves within the
			// same cell fire nothing.
			if (i != chosen && i >= 0 && i < LETTERS.length) {
				chosen = i;
				if (listener != null) {
					listener.onTouchingLetterChanged(LETTERS[i]);
				}
				if (textView != null) {
					textView.setText(LETTERS[i]);
					textView.setVisibility(View.VISIBLE);
				}
			}
		}
		invalidate();
		// Returning true claims the gesture, so this view keeps getting move and up events after
		// the down.
		return true;
	}
}
