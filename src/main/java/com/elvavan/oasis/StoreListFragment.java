/*
 * Shows a fixed, built-in list of thirteen stores, each with a name, an address and optional phone
 * and fax lines; nothing is fetched from the network. The list is filled in onCreate and wrapped
 * by an adapter in onCreateView, and item clicks go to a listener built with this fragment. Rows
 * are recycled through a holder stored in each row's tag.
 */
package com.elvavan.oasis;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.oasis.model.Store;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.StoreItemClickListener;
import unnamed.StoreViewHolder;

public class StoreListFragment extends Fragment {

    private ListView listView;
    private StoreAdapter adapter;
    /**
     * Filled once per fragment instance in onCreate; because onCreateView can run again for the
     * same instance, filling the list there would add duplicate rows.
     */
    private List<Store> stores = new ArrayList<Store>();


    public static StoreListFragment newInstance() {
        return new StoreListFragment();
    }

    public StoreListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows appear in the order they are added here, because the adapter wraps this list
        // directly.
        stores.add(new Store("示例旅行社总部", "示例市示例区示例路1号示例大厦1楼", 23.131343, 113.2697905, "000-00000001", "000-00000002"));
        stores.add(new Store("示例旅行社签证部", "示例市示例区示例路1号示例大厦2楼", 23.131343, 113.2697905, "000-00000003", "000-00000004"));
        stores.add(new Store("示例旅行社第一门店", "示例市示例区示例路2号", 23.039495, 113.302852, "000-00000005", "000-00000006"));
        stores.add(new Store("示例旅行社第二门店", "示例市示例区示例路3号", 23.1818125, 113.321668, "000-00000007", ""));
        stores.add(new Store("示例旅行社第三门店", "示例市示例区示例路4号", 22.972097, 113.3130377, "000-00000008", ""));
        // Some stores give more than one number in a single string joined by "、", and the adapter
        // shows that string unchanged after its label.
        stores.add(new Store("示例旅行社第四门店", "示例市示例区示例路5号", 22.825434, 108.347709, "10000000001、10000000002", ""));
        stores.add(new Store("示例旅行社第五门店", "示例市示例区示例路6号", 23.205924, 113.372269, "10000000003、00000009", ""));
        stores.add(new Store("示例旅行社第六门店", "示例市示例区示例路7号", 23.00484, 113.142661, "10000000004", ""));
        stores.add(new Store("示例旅行社第七门店", "示例市示例区示例路8号", 22.91868, 113.36024, "10000000005", ""));
        stores.add(new Store("示例旅行社第八门店", "示例市示例区示例路9号", 22.97392, 115.332657, "10000000006", ""));
        // The trailing tab is part of the address text and is displayed unchanged.
        stores.add(new Store("示例旅行社第九门店", "示例市示例区示例路10号\t", 23.140579, 113.293947, "10000000007、10000000008", ""));
        stores.add(new Store("示例旅行社第十门店", "示例市示例区示例路11号", 23.137631, 113.313378, "10000000009", ""));
        stores.add(new Store("示例旅行社第十一门店", "示例市示例区示例路12号", 23.182252, 113.515785, "10000000010", ""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_branch, container, false);
        this.getActivity().setTitle(R.string.title_branch);

        listView = (ListView) rootView.findViewById(R.id.listView);
        adapter = new StoreAdapter(getActivity(), R.layout.store_view, stores);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StoreItemClickListener(this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses the same holder-based row recycling as the order list, with four text views for each
     * store.
     */
    public class StoreAdapter extends ArrayAdapter<Store> {
        private Context context;
        private int layoutResId;
        DecimalFormat priceFormat = new DecimalFormat("0.00");

        public StoreAdapter(Context context, int layoutResId, List<Store> stores) {
            super(context, layoutResId, stores);
            this.context=context;
            this.layoutResId=layoutResId;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public Store getItem(int i) {
            return super.getItem(i);
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            StoreViewHolder holder;
            // Views are inflated and looked up only for new rows; a recycled row reuses the holder
            // saved in its tag.
            if (convertView == null) {
                holder = new StoreViewHolder(this);
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(layoutResId, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.storeName);
                holder.addressView = (TextView) convertView.findViewById(R.id.storeAddress);
                holder.telView = (TextView) convertView.findViewById(R.id.storeTel);
                holder.faxView = (TextView) convertView.findViewById(R.id.storeFax);
                convertView.setTag(holder);
            } else {
                holder = (StoreViewHolder) convertView.getTag();
            }
            Store store = getItem(i);
            holder.titleView.setText(store.getTitle());
            holder.addressView.setText(store.getAddress());
            // An empty phone or fax gives an empty line instead of a bare label: a fax of "" shows
            // "", while a phone of "000-00000001" shows "电话:000-00000001".
            holder.telView.setText(store.getTel().isEmpty() ? "" : "电话:" + store.getTel());
            holder.faxView.setText(store.getFax().isEmpty() ? "" : "传真:" + store.getFax());

            return convertView;
        }
    }

}
