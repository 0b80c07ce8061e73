/*
 * Feeds an endless pager with image views built from a list of URLs. getCount reports
 * Integer.MAX_VALUE so the page position keeps growing, and each position maps to a URL by taking
 * it modulo the list size. Views dropped in destroyItem are kept in a list and handed back out by
 * instantiateItem, so few views are ever created. Clicks reach the listener through
 * CycleItemClickListener, which reads this adapter's listener and URL list fields.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.elvavan.oasis.ImageCycleView;
import com.elvavan.oasis.ImageCycleView.ImageCycleViewListener;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class CycleImageAdapter extends PagerAdapter{
	
	final ImageCycleView cycleView;

	ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * Views released by destroyItem that wait for reuse; they are taken from the front and added
	 * at the back.
	 */
	private ArrayList<SmartImageView> recycledViews ;
	private Context context;
	ImageCycleViewListener listener;

	/**
	 * 循环图片的适配器
	 * @param context 上下文
	 * @param imageUrls 图片资源地址url
	 * @param listener 图片点击事件
	 */
	public CycleImageAdapter(ImageCycleView cycleView,Context context, ArrayList imageUrls , ImageCycleViewListener listener) {
		this.cycleView = cycleView;
		this.context = context;
		this.imageUrls = imageUrls;
		this.listener = listener;
		recycledViews = new ArrayList<SmartImageView>();
	}
	
	@Override
	public int getCount() {
		// Effectively unbounded so the pager can keep scrolling forward; the real image index is
		// the position modulo the URL count.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * 载入图片进去，用当前的position 除以 图片数组长度取余数是关键
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		// Example: with 3 URLs, position 7 gives 7 % 3 = 1, the second URL. An empty list makes
		// the modulo throw ArithmeticException.
		String imageUrl = imageUrls.get(position % imageUrls.size());
		Log.i("imageUrl", imageUrl);
		SmartImageView imageView;
		// Reuses a view released by destroyItem when one is available. Only newly created views
		// get layout params and scale type; every view gets the click listener of its position.
		if (recycledViews.isEmpty()) {
			imageView = new SmartImageView(context);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,
		 	           LayoutParams.WRAP_CONTENT));
			 imageView.setScaleType(ScaleType.CENTER_CROP);
		} else {
			imageView = recycledViews.remove(0);
		}
		// A fresh listener is set each time because a reused view may now stand for a different
		// position.
		imageView.setOnClickListener(new CycleItemClickListener(this,position));
		imageView.setTag(imageUrl);
		container.addView(imageView);
		imageView.setImageUrl(imageUrl);
		return imageView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		SmartImageView imageView = (SmartImageView) object;
		 // Detaches the view through the cycle view's pager, then keeps it so instantiateItem can
		 // reuse it.
		 ImageCycleView.getViewPager(cycleView).removeView(imageView);
		 recycledViews.add(imageView);
	}
}
