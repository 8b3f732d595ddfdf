package com.draletia.product.yichao.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.draletia.product.yichao.R;

/**
 * Drives a resend-code text view: disabled with a seconds count while running, re-enabled when
 * finished.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private Context mContext;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, rounded down: 59999 ms shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        // Clickable is reset on every tick, so the view stays disabled for the whole countdown.
        mTextView.setClickable(false);
        mTextView.setTextColor(ContextCompat.getColor(
                mContext, R.color.color_666));
    }

    @Override
    public void onFinish() {

        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(
                mContext, R.color.color_1d3773));
    }
}
