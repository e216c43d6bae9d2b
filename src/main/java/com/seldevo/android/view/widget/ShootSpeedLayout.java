/*
 * Speed picker that inflates a data-bound layout as its only child and hands itself to the
 * binding. A click passed to onSpeedClick resets every label to white, maps the clicked view's id
 * to a speed constant and highlights the matching label. It then reports the new code to the
 * registered listener. Normal speed is selected and highlighted at construction.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ShootSpeedBinding;

import java.util.HashMap;
import java.util.Map;

public class ShootSpeedLayout extends FrameLayout {
		private Context context;
		/**
		 * Codes given to the listener; their numeric order does not follow speed, since SUPER_FAST
		 * is 3 and FAST is 4.
		 */
		public static final int SPEED_SUPER_SLOW = 0;
		public static final int SPEED_SLOW = 1;
		public static final int SPEED_NORMAL = 2;
		public static final int SPEED_SUPER_FAST = 3;
		public static final int SPEED_FAST = 4;
		private ShootSpeedBinding binding;
		public int speed;
		private Map<String, String> trackingProps = new HashMap<>();

		public interface SpeedChangeListener {
				void onSpeedChanged(int speedStatus);
		}

		public SpeedChangeListener listener;

		public ShootSpeedLayout(@NonNull Context context) {
				this(context, null);
		}

		public ShootSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
				this(context, attrs, 0);
		}

		public ShootSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
				super(context, attrs, defStyleAttr);
				this.context = context;
				trackingProps.put("function", "拍摄页面");
				// Inflated without a parent and then attached by the addView call at the end of
				// this constructor.
				binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_shoot_speed, null, false);
				// Makes this instance available to the binding; onSpeedClick takes a View so it
				// can serve as a click handler from the layout.
				binding.setShootSpeedLayout(this);
				speed = SPEED_NORMAL;
				// Highlights the normal label to match the initial speed of SPEED_NORMAL.
				binding.tvLabel2.setTextColor(this.context.getResources().getColor(R.color.main_color));
				addView(binding.getRoot());
		}

		public void setOnSpeedStatueChangeListener(SpeedChangeListener speedChangeListener) {
				this.listener = speedChangeListener;
		}

		public void onSpeedClick(View view) {
				// Clears every label first, so only the chosen one stays highlighted.
				resetSpeedViews();
				switch (view.getId()) {
						case R.id.slow_speed_text:
								speed = SPEED_SLOW;
								binding.tvLabel3.setTextColor(context.getResources().getColor(R.color.main_color));
								break;
						case R.id.super_slow_speed_text:
								speed = SPEED_SUPER_SLOW;
								binding.tvLabel5.setTextColor(context.getResources().getColor(R.color.main_color));
								break;
						case R.id.normal_speed_text:
								speed = SPEED_NORMAL;
								binding.tvLabel2.setTextColor(context.getResources().getColor(R.color.main_color));
								break;
						case R.id.fast_speed_text:
								speed = SPEED_FAST;
								binding.tvLabel1.setTextColor(context.getResources().getColor(R.color.main_color));
								break;
						case R.id.super_fast_speed_text:
								speed = SPEED_SUPER_FAST;
								binding.tvLabel4.setTextColor(context.getResources().getColor(R.color.main_color));
								break;
						// An unrecognized view id falls back to normal speed and still notifies
						// the listener.
						default:
								speed = SPEED_NORMAL;
								binding.tvLabel2.setTextColor( context.getResources().getColor(R.color.main_color));
								break;
				}
				if (listener != null) {
						listener.onSpeedChanged(speed);
				}
		}


		/**
		 * Public, so callers can clear all highlights without changing speed or notifying the
		 * listener.
		 */
		public void resetSpeedViews() {
				binding.tvLabel5.setBackgroundColor(0);
				binding.tvLabel3.setBackgroundColor(0);
				binding.tvLabel2.setBackgroundColor(0);
				binding.tvLabel1.setBackgroundColor(0);
				binding.tvLabel4.setBackgroundColor(0);
				binding.tvLabel5.setTextColor(context.getResources().getColor(R.color.white));
				binding.tvLabel3.setTextColor(context.getResources().getColor(R.color.white));
				binding.tvLabel2.setTextColor(context.getResources().getColor(R.color.white));
				binding.tvLabel1.setTextColor(context.getResources().getColor(R.color.white));
				binding.tvLabel4.setTextColor(context.getResources().getColor(R.color.white));
		}
}
