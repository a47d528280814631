/*
 * Builds a title bar by inflating the zview_act_title1 layout into this LinearLayout, then exposes
 * a title text, a back button with a text label, and a function slot that shows either a text or
 * an image button. All three constructors call InitView, which must finish before any setter runs,
 * because every setter uses the child views it looks up. The back and function setters hide views
 * with INVISIBLE, so they keep their space in the layout. The function slot uses GONE to switch
 * between its button form and its text form.
 */
package rd.common.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rd.R;

public class ZView_Act_Title1 extends LinearLayout {

	private TextView mtv_title;

	private Button mbt_Back;
	private TextView mtv_Back;
	private Button mbt_Function;
	private TextView mtv_Function;

	Context mContext;

	public ZView_Act_Title1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		InitView(mContext);
	}

	public ZView_Act_Title1(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		InitView(mContext);
	}

	public ZView_Act_Title1(Context context) {
		super(context);
		mContext = context;
		InitView(mContext);
	}

	/**
	 * The layout is inflated with attachToRoot true, so its views become children of this bar, and
	 * findViewById on this view can find them.
	 */
	private void InitView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.zview_act_title1, this,
				true);

		mtv_title = (TextView) findViewById(R.id.tv_title);
		mbt_Back = (Button) findViewById(R.id.bt_Back);
		mtv_Back = (TextView) findViewById(R.id.tv_Back);
		mbt_Function = (Button) findViewById(R.id.bt_Function);
		mtv_Function = (TextView) findViewById(R.id.tv_Function);
	}

	public void setTitle(String strTitle) {
		mtv_title.setText(strTitle);
	}

	public void setBackVisible(boolean bIsBackVisible) {
		if (bIsBackVisible) {
			mbt_Back.setVisibility(View.VISIBLE);
			mtv_Back.setVisibility(View.VISIBLE);
		} else {
			mbt_Back.setVisibility(View.INVISIBLE);
			mtv_Back.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The first parameter controls the function slot, not the back button. When it is true, nResid
	 * 0 picks text mode (the button is GONE and the text shows strFunctionName), and any other
	 * value picks image mode (the text is GONE and the button shows that drawable).
	 */
	public void setFunctionVisible(boolean bIsBackVisible, int nResid,
			String strFunctionName, float fWidth, float fHeight) {
		if (bIsBackVisible) {
			if (nResid == 0) {
				mbt_Function.setVisibility(View.GONE);
				mtv_Function.setVisibility(View.VISIBLE);
				// Concatenating with "" turns a null name into the text "null" instead of passing
				// null to setText.
				mtv_Function.setText("" + strFunctionName);
			} else {
				mbt_Function.setVisibility(View.VISIBLE);
				mtv_Function.setVisibility(View.GONE);
				// This cast needs the button's parent in the layout to be a RelativeLayout; any
				// other parent would throw a ClassCastException here.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mbt_Function
						.getLayoutParams();
				// The float sizes are truncated to whole pixels, so a width of 48.7 becomes 48.
				params.width = (int) fWidth;
				params.height = (int) fHeight;
				mbt_Function.setLayoutParams(params);
				mbt_Function.setBackgroundResource(nResid);
			}

		} else {
			mbt_Function.setVisibility(View.INVISIBLE);
			mtv_Function.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only the background changes here; the button becomes visible only after setFunctionVisible
	 * has picked image mode.
	 */
	public void setFunctionImg(int resId) {
		if (mbt_Function != null)
			mbt_Function.setBackgroundResource(resId);
	}

	/**
	 * A null listener is ignored, so any listener set earlier stays attached.
	 */
	public void setTvFunctionOnClick(OnClickListener listener) {
		if (listener != null) {
			mtv_Function.setOnClickListener(listener);
		}
	}

	public void setBtBackOnClick(OnClickListener listener) {
		if (listener != null) {
			mbt_Back.setOnClickListener(listener);
		}
	}
	public void setTvBackOnClick(OnClickListener listener) {
		if (listener != null) {
			mtv_Back.setOnClickListener(listener);
		}
	}
	/**
	 * Sets the label beside the back button, not the title.
	 */
	public void setTvText(String strTvName){
		mtv_Back.setText(strTvName);
	}

	public void setFunctionOnClick(OnClickListener listener) {
		if (listener != null) {
			mbt_Function.setOnClickListener(listener);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
