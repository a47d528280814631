/*
 * Shows a message with a yes button and an optional cancel button, reporting each click to an
 * OnCloseListener as true or false. Dlg_AlertManager passes in the message, the cancel flag and
 * the listener; onCreate inflates the layout and InitView fills it. Clicks never close the dialog
 * themselves, so the listener must dismiss it.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import rd.R;

public class Dlg_Alert extends Dialog implements View.OnClickListener {
	private Context			mContext	= null;
	private String m_strMessage= "";
	private TextView m_tv_message_value=null;
	private Button m_bt_yes=null;
	private Button m_bt_cancel=null;
	/**
	 * Set by the four-argument constructor; InitView shows bt_cancel when true and hides it with
	 * GONE, so it takes no space, when false.
	 */
	private boolean m_bCancel=true;

	public Dlg_Alert(Context context,int theme) {
		super(context, theme);
		mContext = context;
	}


	public Dlg_Alert(Context context,String strMessage,boolean bCancel,OnCloseListener listener) {
		super(context);
		mContext			= context;
		m_strMessage=strMessage;
		m_bCancel=bCancel;
		this.listener								= listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because the window rejects feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.dlg_alert);
		super.onCreate(savedInstanceState);

		InitView();
	}
	private void InitView() {
		m_tv_message_value = (TextView) findViewById(R.id.tv_message_value);
		if (m_tv_message_value != null)
			m_tv_message_value.setText("" + m_strMessage);
        m_bt_yes= (Button) findViewById(R.id.bt_yes);
		m_bt_yes.setOnClickListener(this);
		m_bt_cancel= (Button) findViewById(R.id.bt_cancel);
		m_bt_cancel.setOnClickListener(this);
		if(m_bCancel){
			m_bt_cancel.setVisibility(View.VISIBLE);
		}else {
			m_bt_cancel.setVisibility(View.GONE);
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press cancels the dialog without calling the OnCloseListener, so only
		// dismiss or cancel listeners see it; every key returns false and the superclass handler
		// is skipped.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			this.cancel();
			return false;
		}
		return false;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_cancel:
			if(listener != null)
				listener.onClick(this,false);
			break;
			case R.id.bt_yes:
			if(listener != null)
				listener.onClick(this,true);
			break;
		}
	}

	private OnCloseListener listener;

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}


}
