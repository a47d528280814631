/*
 * Keeps a single Dlg_Alert on screen for the whole app through a lazily created shared instance.
 * Each alert method builds a new dialog only when none is tracked or the tracked one is hidden, so
 * a request made while one is showing is dropped. releaseOnDismiss clears the tracked dialog when
 * it closes, and alertDialogDissmiss closes it on demand.
 */
package rd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 提示框管理
 */

public class Dlg_AlertManager {
	private Dlg_Alert m_Dlg_Alert;
	private static Dlg_AlertManager mInstance = null;
	// 窗口管理类
	private WindowManager m_WindowManager = null;
	// DisplayMetrics 一个描述普通显示信息的结构体
	private DisplayMetrics m_DisplayMetrics = null;
	public Dlg_AlertManager() {

	}

	public static Dlg_AlertManager getInstance() {
		if (mInstance == null) {
			mInstance = new Dlg_AlertManager();
		}
		return mInstance;
	}

	private final int MDPI=160;
	private int nSw=0;
	private int nSh=0;
	private int nDpi=0;
	private int nLayoutSize=0;
	
	public void alertDialog(Context context, String strPro) {
		if (m_Dlg_Alert == null || !m_Dlg_Alert.isShowing()) {
			// Passes false for the cancel flag, so only the yes button shows, and this listener
			// closes the dialog itself.
			m_Dlg_Alert = new Dlg_Alert(context,strPro, false, new Dlg_Alert.OnCloseListener() {
				@Override
				public void onClick(Dialog dialog, boolean cancel) {
					m_Dlg_Alert.dismiss();
				}
			});
			releaseOnDismiss(m_Dlg_Alert);
			m_Dlg_Alert.setCanceledOnTouchOutside(false);
			m_Dlg_Alert.show();
		}
	}

	public void alertYesOrNoDialog(Context context, String strPro,Dlg_Alert.OnCloseListener listener) {
		if (m_Dlg_Alert == null || !m_Dlg_Alert.isShowing()) {
			// The caller's listener receives true or false and has to dismiss the dialog itself.
			m_Dlg_Alert = new Dlg_Alert(context,strPro, true, listener);
			releaseOnDismiss(m_Dlg_Alert);
			m_Dlg_Alert.setCanceledOnTouchOutside(false);
			m_Dlg_Alert.show();
		}
	}
	public void alertYesDialog(Context context, String strPro,Dlg_Alert.OnCloseListener listener) {
		if (m_Dlg_Alert == null || !m_Dlg_Alert.isShowing()) {
			m_Dlg_Alert = new Dlg_Alert(context,strPro, false, listener);
			releaseOnDismiss(m_Dlg_Alert);
			m_Dlg_Alert.setCanceledOnTouchOutside(false);
			m_Dlg_Alert.show();
		}
	}
	private void releaseOnDismiss(final Dlg_Alert dlg) {
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The identity check stops a late dismissal of an older dialog from clearing a
				// newer one that replaced it.
				if (m_Dlg_Alert == dlg) {
					m_Dlg_Alert = null;
				}
			}
		});
	}

	public void alertDialogDissmiss() {
		if (m_Dlg_Alert != null) {
			m_Dlg_Alert.dismiss();
		}
	}

}
