/*
 * Bid-entry widget: a number field between decrease and increase buttons, with a label below
 * showing the amount as converted by NumToRmbUtils. setNumberRange or setCustomNumber must supply
 * the rule map and start price first. Until then currentPrice is 0 and the field shows 0. Each
 * button click asks BidRules for the previous or next price on the rule grid, measured from the
 * typed value. A typed value below currentPrice is reset to it instead of being stepped.
 */
package cn.lorrato.jianloulepai.ui.addandsub;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.ui.R;
import cn.lorrato.jianloulepai.ui.view.NumToRmbUtils;

import java.util.Map;

public class AddAndSubView extends LinearLayout implements View.OnClickListener {
	private BidRules getBidPrice;
	private Context mContext;
	private ImageButton mDescrease;
	private ImageButton mIncrease;
	private EditText mNumberEditText;
	private TextView textUpper;
	/**
	 * Ceiling for the increase button; a computed price above it leaves the field unchanged.
	 */
	private int mMax = Integer.MAX_VALUE-1;
	private Map<Double, Integer> bidRules;
	private double beginPrice;
	private double lastPrice;
	/**
	 * Lowest bid the widget allows, derived in setNumberRange. Clicks and an empty Done reset the
	 * field to it.
	 */
	private double currentPrice;

	public AddAndSubView(Context context) {
		this(context, null);
	}

	public AddAndSubView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AddAndSubView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.add_and_sub_view, this);
		getBidPrice = new BidRules();
		mContext = context;
		mDescrease = (ImageButton) findViewById(R.id.btn_decrease);
		mIncrease = (ImageButton) findViewById(R.id.btn_increase);
		mNumberEditText = (EditText) findViewById(R.id.number);
		textUpper = (TextView) findViewById(R.id.text_upper);
		mDescrease.setOnClickListener(this);
		mIncrease.setOnClickListener(this);

		mNumberEditText.clearFocus();
		mNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				boolean flag = false;
				// On Done, an empty field is refilled with the minimum bid before focus and
				// keyboard are dismissed. Returning true consumes Done; other actions return false
				// and fall through.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (isEmpty()) {
						setNumber((int) currentPrice);
					}
					clearFocus();
					hideInputKeyboard();
					flag = true;
				}
				return flag;
			}

		});
		setNumber((int) currentPrice);
	}

	@Override
	public void onClick(View view) {
		// An unparsable field reads as lastPrice here, so it is compared like any other typed
		// value.
		if (getNumber() < currentPrice) {
			setNumber((int) currentPrice);
			if (mNumberEditText.hasFocus()) {
				mNumberEditText.clearFocus();
			}
		} else {
			if (view.getId() == R.id.btn_decrease) {
				// Example with keys 100→10 and 1000→20, begin 100: a field of 1020 with minimum
				// 1000 gives 1000, which is kept because it is not below the minimum.
				double price = getBidPrice.getLastCustomPrice(currentPrice, getNumber(), bidRules, beginPrice);
				if (price >= currentPrice)
					setNumber((int) price);
			}
			if (view.getId() == R.id.btn_increase) {
				// Moves to the next grid price above the field, e.g. 1000 becomes 1020 under the
				// same rules.
				double price = getBidPrice.getNextCustomPrice(currentPrice, getNumber(), bidRules, beginPrice);
				if (price <= mMax)
					setNumber((int) price);
			}
			if (mNumberEditText.hasFocus()) {
				mNumberEditText.clearFocus();
			}
		}
	}

	/**
	 * 这个方法是设置范围的竞价范围
	 *
	 * @param currentPrice 当前价格
	 * @param bidRules     竞价规则
	 * @param beginPrice   起拍价
	 */
	public void setNumberRange(double currentPrice, Map<Double, Integer> bidRules, double beginPrice) {
		this.bidRules = bidRules;
		this.beginPrice = beginPrice;
		this.lastPrice = currentPrice;
		// Passing the price as both arguments yields the first valid bid above it. With no bids
		// (0) this is beginPrice; an on-grid 1000 becomes 1020 where that band steps by 20.
		this.currentPrice = getBidPrice.getNextCustomPrice(currentPrice, currentPrice, this.bidRules, beginPrice);
		setNumber((int) this.currentPrice);
	}

	/**
	 * 直接设置显示的出价
	 *
	 * @param bidCutomPrice 竞价价格
	 */
	public void setCustomNumber(double bidCutomPrice, Map<Double, Integer> bidRules, double beginPrice) {
		// Only the rules and start price are replaced; currentPrice and lastPrice keep their
		// earlier values, so the click floor is unchanged.
		this.bidRules = bidRules;
		this.beginPrice = beginPrice;

		Log.e("setCustomNumber", bidCutomPrice + "");
		setNumber((int) bidCutomPrice);
	}

	private boolean isEmpty() {
		return TextUtils.isEmpty(mNumberEditText.getText().toString().trim());
	}

	public double getNumber() {
		double ret = 0;
		try {
			// Integer.valueOf rejects empty text, decimals and values beyond int range, and each
			// of these ends in lastPrice.
			ret = Integer.valueOf(mNumberEditText.getText().toString());
		} catch (Exception e) {
			ret = lastPrice;
		}
		return ret;
	}

	private void setNumber(int number) {
		assert (number >= 0);
		mNumberEditText.setText(String.valueOf(number));
		String rmb = new NumToRmbUtils().numToRMB(number);
		textUpper.setText("RMB:" + rmb);

	}

	/**
	 * Returns the raw field text, possibly empty and unparsed, unlike getNumber.
	 */
	public String getNumberString() {
		String number = mNumberEditText.getText().toString();
		if (number.isEmpty()) {
			number = "";
		}
		return number;

	}

	// 打开输入键盘
	private void showInputKeyboard() {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mNumberEditText, 0);
	}

	// 隐藏输入键盘
	private void hideInputKeyboard() {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 2 is the value of InputMethodManager.HIDE_NOT_ALWAYS.
		imm.hideSoftInputFromWindow(mNumberEditText.getWindowToken(), 2);
	}

}
