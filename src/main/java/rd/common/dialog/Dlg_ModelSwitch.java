/*
 * Lets the user switch the stored reading mode between two radio choices, saving each change at
 * once through Util_Sp under the key strReadModel. onCreate registers the change listener before
 * initData loads the stored value and checks the matching button, so that first check also fires
 * the listener and writes the same value back. The yes button only reports true to the listener;
 * closing the dialog is left to it.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import rd.R;
import rd.common.utils.Util_Sp;

public class Dlg_ModelSwitch extends Dialog implements View.OnClickListener {
	private Context			mContext	= null;
	private TextView tv_show_curr_model;
	private RadioGroup radioGroup;
	private RadioButton rbDandian;
	private RadioButton rbPiliang;
	private int currModel=0;//0-批量，1-单点
	public Dlg_ModelSwitch(Context context,OnCloseListener listener) {
		super(context);
		mContext			= context;
		mListener=listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dlg_model_switch);
		super.onCreate(savedInstanceState);
		tv_show_curr_model=(TextView)findViewById(R.id.tv_show_curr_model);
		radioGroup=(RadioGroup)findViewById(R.id.radioGroup);
		rbDandian=(RadioButton)findViewById(R.id.rb_dandian);
		rbPiliang=(RadioButton)findViewById(R.id.rb_piliang);
		this.findViewById(R.id.bt_Yes).setOnClickListener(this);
		
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				 // Reads the checked id from the group rather than the callback argument; any id
				 // other than rb_dandian stores 0.
				 int radioButtonId=radioGroup.getCheckedRadioButtonId();
				if(radioButtonId == R.id.rb_dandian){
					currModel=1;
				}else{
					currModel=0;
				}
				Util_Sp.putIntToSp("strReadModel",currModel);
			}
		});

		initData();
	}
	private void initData(){
		// Any stored value other than 0 takes the second branch, e.g. 1 puts R.string.str_dandian
		// in the label and checks rb_dandian.
		currModel=Util_Sp.getSpInt("strReadModel");
		// The label is written only here, so it keeps showing the mode stored when the dialog
		// opened.
		tv_show_curr_model.setText("当前模式："+(currModel==0?getContext().getResources().getString(R.string.str_piliang):getContext().getResources().getString(R.string.str_dandian)));
		if(currModel == 0){
			rbPiliang.setChecked(true);
		}else{
			rbDandian.setChecked(true);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return false;
		}
		return false;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
