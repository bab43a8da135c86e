/*
 * Binds AuthDeviceBean rows into item_auth_device views for the device list. Each holder fills in
 * the name, device type and times, and forwards delete-button clicks to the Callback given at
 * construction. The button is tagged with the row position so the caller can find the bean.
 */
package cn.lorrato.jianloulepai.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.user.AuthDeviceBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.TimeUtils;

public class AuthDeviceAdapter extends RecyclerArrayAdapter<AuthDeviceBean> {

	/**
	 * Set only by the two-argument constructor; every delete tap is passed to it.
	 */
	private Callback mCallback;

	public AuthDeviceAdapter(Context context) {
		super(context);
	}

	public AuthDeviceAdapter(Context context, Callback callback) {
		super(context);
		mCallback = callback;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new AuthDeviceHolder(parent);
	}

	class AuthDeviceHolder extends BaseViewHolder<AuthDeviceBean> implements View.OnClickListener {

		private TextView name, type, create, last;
		private Button button;

		public AuthDeviceHolder(ViewGroup parent) {
			super(parent, R.layout.item_auth_device);
			name = $(R.id.tv_authdevice_item_name);
			type = $(R.id.tv_authdevice_item_type);
			create = $(R.id.tv_authdevice_item_create);
			last = $(R.id.tv_authdevice_item_last);
			button = $(R.id.btn_authdevice_delete);
		}

		@Override
		public void setData(AuthDeviceBean bean, int position) {
			super.setData(bean, position);
			name.setText(bean.getName());
			last.setText(TimeUtils.progressDateUseMSReturnWithYear(bean.getAddTime()));
			// A device id of "0" is labelled as Android, and any other value as iPhone.
			if (bean.getDeviceId().equals("0")) {
				type.setText("(Android 设备)");
			} else {
				type.setText("(iPhone 设备)");
			}
			create.setText(TimeUtils.progressDateUseMSReturnWithYear(bean.getAddTime()));
			button.setOnClickListener(this);
			// The tag is reset on every bind because holders are recycled; a stale tag would point
			// the callback at another row.
			button.setTag(position);
		}

		@Override
		public void onClick(View v) {
			// Passes the button itself, so the callback reads the row position from its tag.
			mCallback.click(v);
		}
	}

	public interface Callback {
		void click(View v);
	}
}
