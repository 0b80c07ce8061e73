/*
 * Reports a click on a cycling image to the adapter's listener, turning the pager position back
 * into an image index; for example, position 7 with 3 images gives 1.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class CycleItemClickListener implements OnClickListener {
	final CycleImageAdapter adapter;
	
    CycleItemClickListener(CycleImageAdapter adapter,int position){
    	this.adapter = adapter;
        this.position = position;
    }
    private final int position;
    public void onClick(View v) {
        adapter.listener.onImageClick(position % adapter.imageUrls.size(), v);
    }
   
}
