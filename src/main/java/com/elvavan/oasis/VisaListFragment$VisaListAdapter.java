package com.elvavan.oasis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvavan.oasis.model.Visa;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.VisaListViewHolder;

public class VisaListFragment$VisaListAdapter extends ArrayAdapter<Visa> {
    private Context context;
    private int     layoutResId;
    private List<Visa> visas;
    
    DecimalFormat priceFormat = new DecimalFormat("#.#");
    
    public VisaListFragment$VisaListAdapter(Context c, int layoutResId, List<Visa> visas) {
        super(c, layoutResId, visas);
        
        this.visas       = visas;
        this.context     = c;
        this.layoutResId = layoutResId;
    }
    
    @Override
    public int  getCount() {
        return super.getCount();
    }
    
    @Override
    public Visa getItem(int position) {
        return super.getItem(position);
    }
    
    @Override
    public View getView(int position, View v, ViewGroup parent) {
      VisaListViewHolder holder;
        
      if (v == null) {
          holder = new VisaListViewHolder(this);
          
          v = LayoutInflater.from(context).inflate(layoutResId, null);
          holder.nameView  = (TextView) v.findViewById(R.id.visalist_name);
          holder.priceView = (TextView) v.findViewById(R.id.visalist_price);
          holder.dateView  = (TextView) v.findViewById(R.id.visalist_date);
          holder.statusView = (TextView) v.findViewById(R.id.visalist_status);
          v.setTag(holder);
              
      } else {
          holder = (VisaListViewHolder) v.getTag();
      }
      Visa visa = getItem(position);
      holder.nameView.setText(visa.getTitle());
      holder.priceView.setText("￥" + priceFormat.format(visa.getPrice()));
      holder.dateView.setText("办理时间：" + visa.getWorkDays());
      holder.statusView.setText(visa.getDistrict());

      return v;
    }
}
