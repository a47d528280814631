/*
 * Dialog with a text field and yes and cancel buttons that passes the choice to an
 * OnCloseListener; the listener reads the typed text through getPwd and must close the dialog,
 * since clicks never do.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import rd.R;

public class Dlg_InputPwd extends Dialog implements View.OnClickListener {
	private Context			mContext	= null;
	private EditText m_et_InputPwd;
	public Dlg_InputPwd(Context context,OnCloseListener listener) {
		super(context);
		mContext			= context;
		mListener=listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.dlg_inputpwd);
		super.onCreate(savedInstanceState);
		// The field is assigned only here, so getPwd works only after the dialog has been shown.
		m_et_InputPwd = (EditText) findViewById(R.id.et_InputPwd);
		this.findViewById(R.id.bt_Yes).setOnClickListener(this);
		this.findViewById(R.id.bt_Cancel).setOnClickListener(this);
	}

	public String getPwd() {
		// Returns the text exactly as typed, an empty string when nothing was entered.
		return m_et_InputPwd.getText().toString();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Every key returns false without calling the superclass handler, so no key press, back
	// included, is handled here.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return false;
		}
		return false;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_Cancel:
				if(mListener != null)
					mListener.onClick(this,false);
				break;
			case R.id.bt_Yes:
				if(mListener != null)
					mListener.onClick(this,true);
				break;
		}
	}

	private OnCloseListener mListener;

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}

	
}
