/*
 * Shows a full-screen dialog without a title bar. It fills two text views with the app name and
 * "V" followed by the build's version name, and closes when its one button is pressed.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import rd.BuildConfig;
import rd.R;

/**
 * Shows the app's name and version. Its button closes it.
 */
public class Dlg_AboutUs extends Dialog implements View.OnClickListener {

	public Dlg_AboutUs(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, or it throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dlg_about_us);
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.tv_appName)).setText(R.string.app_name);
		((TextView) findViewById(R.id.tv_version)).setText("V" + BuildConfig.VERSION_NAME);
		this.findViewById(R.id.bt_Yes).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only bt_Yes registers this listener, so any click here dismisses the dialog.
		dismiss();
	}
}
