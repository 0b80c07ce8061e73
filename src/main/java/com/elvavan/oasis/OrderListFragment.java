/*
 * Shows the signed-in user's orders in a pull-to-refresh list and reloads them from the API each
 * time the fragment resumes. The fragment owns one orders list that the adapter wraps, so whoever
 * fills that list and notifies the adapter changes what is drawn. The refresh, last-item and
 * item-click listeners and the API callback are all built with this fragment, and they reach its
 * private state only through the static accessors. onCreateView must run before any load, because
 * loadOrders uses the progress dialog created there.
 */
package com.elvavan.oasis;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Order;
import com.elvavan.oasis.model.User;
import com.elvavan.oasis.util.LocalStore;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.OrderItemClickListener;
import unnamed.OrderListCallback;
import unnamed.OrderListLastItemListener;
import unnamed.OrderListRefreshListener;
import unnamed.OrderViewHolder;

public class OrderListFragment extends Fragment {

    private PullToRefreshListView listView;
    private ProgressDialog progressDialog;
    private OrderAdapter adapter;
    private View footerView;
    private int page = 1;
    /**
     * This list is passed by reference to the adapter in onCreateView, so the adapter and the
     * static getOrders accessor share the same list.
     */
    private List<Order> orders = new ArrayList<Order>();

    /**
     * This and the other static accessors hand private fields to listener and callback classes in
     * another package that are built with this fragment.
     */
    public static PullToRefreshListView getListView(OrderListFragment fragment) {
        return fragment.listView;
    }

    public static ProgressDialog getProgressDialog(OrderListFragment fragment) {
        return fragment.progressDialog;
    }

    public static OrderAdapter getAdapter(OrderListFragment fragment) {
        return fragment.adapter;
    }

    public static List<Order> getOrders(OrderListFragment fragment) {
        return fragment.orders;
    }

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    public OrderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        this.getActivity().setTitle(R.string.title_orderlist);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);

        progressDialog = new ProgressDialog(getActivity());
        adapter = new OrderAdapter(getActivity(), R.layout.order_view, orders);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new OrderListRefreshListener(this));
        listView.setOnLastItemVisibleListener(new OrderListLastItemListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        footerView = View.inflate(getActivity(), R.layout.loading_footer, null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders are fetched on every resume, including the first one after onCreateView, so
        // coming back to this screen requests current data.
        loadOrders();
    }

    public static void loadOrders(OrderListFragment fragment) {
        fragment.loadOrders();
    }

    private void loadOrders() {
        // With no stored user, nothing is requested and the dialog never appears, so the list
        // keeps whatever it already held.
        User currentUser = LocalStore.getUser(getActivity());
        if (currentUser != null) {
            progressDialog.show();
            // Sends the stored user ID and password with a callback bound to this fragment;
            // nothing in this method dismisses the dialog shown above.
            LZApiUtil.getInstance().getApi().getOrders(currentUser.getUserID(),
                                                       currentUser.getPassword(),
                                                       new OrderListCallback(this));
        }
    }

    /**
     * Recycles row views through a holder kept in each row's tag, and fills seven text views for
     * each order.
     */
    public class OrderAdapter extends ArrayAdapter<Order> {
        private Context context;
        private List<Order> orders;
        private int layoutResId;
        /**
         * Always prints two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
         */
        DecimalFormat priceFormat = new DecimalFormat("0.00");

        public OrderAdapter(Context context, int layoutResId, List<Order> objects) {
            super(context, layoutResId, objects);
            this.orders = objects;
            this.context = context;
            this.layoutResId = layoutResId;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public Order getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderViewHolder holder;
            // A new row is inflated and its views are looked up once; a recycled row goes straight
            // to the holder stored in its tag.
            if (convertView == null) {
                holder = new OrderViewHolder(this);
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(layoutResId, null);
                holder.idView = (TextView) convertView.findViewById(R.id.title);
                holder.titleView = (TextView) convertView.findViewById(R.id.price);
                holder.createdAtView = (TextView) convertView.findViewById(R.id.status);
                holder.stateView = (TextView) convertView.findViewById(R.id.date);
                holder.contactView = (TextView) convertView.findViewById(R.id.amount);
                holder.priceView = (TextView) convertView.findViewById(R.id.type);
                holder.payView = (TextView) convertView.findViewById(R.id.payment);
                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }
            Order order = getItem(position);
            holder.titleView.setText(order.getTitle());
            holder.createdAtView.setText(order.getCreatedAt());
            holder.idView.setText(order.getId());
            holder.stateView.setText(order.getState());
            // Visa orders get mailing instructions appended after the contact text on new lines,
            // and any other type shows the contact alone; getOrderType must not return null here.
            holder.contactView.setText(order.getOrderType().equals("visa") ? order.getContact() + "\n请将护照邮寄到以下地址：\n示例市示例区示例路1号示例大厦1楼\n收件人：示例旅行社    电话：000-00000001" : order.getContact());
            holder.priceView.setText("￥" + priceFormat.format(order.getPrice()));
            // There are three outcomes: an unpaid order not in the cancelled state shows the
            // styled pay button, a paid order shows the paid label, and an unpaid cancelled order
            // shows the cancelled label.
            if (!order.getPaid() && !order.getState().equals("已取消")) {
                holder.payView.setText("支付");
                holder.payView.setBackgroundResource(R.drawable.button);
                holder.payView.setTextColor(Color.WHITE);
            } else {
                holder.payView.setText(order.getPaid() ? "已经支付" : "已取消");
                // Resetting the background and the colour matters, because a recycled row may
                // still carry the pay-button styling from an earlier order.
                holder.payView.setBackgroundResource(0);
                holder.payView.setTextColor(Color.LTGRAY);
            }

            return convertView;
        }
    }

}
