package com.elvavan.oasis;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.oasis.api.LZApiUtil;
import com.elvavan.oasis.model.Order;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import unnamed.AliPayClickListener;
import unnamed.AliPayTask;
import unnamed.HomeClickListener;
import unnamed.PaymentResultHandler;
import unnamed.WxPayClickListener;
import unnamed.WxPrepayCallback;

/**
 * Pays one order with Alipay or WeChat pay. Alipay's answer comes back through the handler;
 * WeChat pay needs the server's prepay data first.
 */
public class PaymentFragment extends Fragment {
    public static final String EXTRA_ORDER = "oasisintent.order";
    private Order order;
    private final Handler handler = new PaymentResultHandler(this);
    public PayReq payReq = new PayReq();
    public IWXAPI wxApi;
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    public static PaymentFragment newInstance(Order order) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ORDER, order);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Handler getHandler(PaymentFragment fragment) {
        return fragment.handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = (Order) getArguments().getSerializable(EXTRA_ORDER);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        ((TextView) rootView.findViewById(R.id.tv_payment_title)).setText(order.getTitle() + "\n￥"
                + priceFormat.format(order.getPrice()));
        rootView.findViewById(R.id.btn_alipay).setOnClickListener(new AliPayClickListener(this));
        rootView.findViewById(R.id.btn_wxpay).setOnClickListener(new WxPayClickListener(this));
        rootView.findViewById(R.id.btn_return).setOnClickListener(new HomeClickListener(this));
        return rootView;
    }

    /** The pay info names the order only; the Alipay task runs off the main thread. */
    public void aliPay() {
        String payInfo = "out_trade_no=\"" + order.getId() + "\"&subject=\"" + order.getTitle()
                + "\"&total_fee=\"" + priceFormat.format(order.getPrice()) + "\"";
        new Thread(new AliPayTask(this, payInfo)).start();
    }

    public static void wxPay(PaymentFragment fragment) {
        LZApiUtil.getInstance().getApi().getPrepay(fragment.order.getId(), new WxPrepayCallback(fragment));
    }
}
