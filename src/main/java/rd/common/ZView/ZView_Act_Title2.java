/*
 * Builds a title bar from the zview_act_title2 layout that has a title, a back button with a text
 * label, and two image buttons on the function side. Each constructor runs InitView, which must
 * run before any setter, because the setters use the child views it finds. setBackVisible hides
 * the back pair with INVISIBLE, so that pair keeps its space. Each click setter ignores a null
 * listener and keeps any earlier one. The image setters only replace a button's background.
 */
package rd.common.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import rd.R;

public class ZView_Act_Title2 extends LinearLayout {

	private TextView mtv_title;

	private Button mbt_Back;
	private TextView mtv_Back;
	private Button mbt_Function1;
	private Button mbt_Function2;

	private TextView mtv_Function;


	Context mContext;

	public ZView_Act_Title2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		InitView(mContext);
	}

	public ZView_Act_Title2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		InitView(mContext);
	}

	public ZView_Act_Title2(Context context) {
		super(context);
		mContext = context;
		InitView(mContext);
	}

	/**
	 * Inflating with attachToRoot true makes the layout's views children of this bar, so the
	 * findViewById calls below search them.
	 */
	private void InitView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.zview_act_title2, this,
				true);

		mtv_title = (TextView) findViewById(R.id.tv_title);
		mbt_Back = (Button) findViewById(R.id.bt_Back);
		mtv_Back = (TextView) findViewById(R.id.tv_Back);

		mbt_Function1 = (Button) findViewById(R.id.bt_Function1);
		mbt_Function2 = (Button) findViewById(R.id.bt_Function2);
		mtv_Function = (TextView) findViewById(R.id.tv_Function);
	}

	public void setTitle(String strTitle) {
		mtv_title.setText(strTitle);
	}

	/**
	 * Both the back button and its label switch together, so they always share one visibility
	 * state.
	 */
	public void setBackVisible(boolean bIsBackVisible) {
		if (bIsBackVisible) {
			mbt_Back.setVisibility(View.VISIBLE);
			mtv_Back.setVisibility(View.VISIBLE);
		} else {
			mbt_Back.setVisibility(View.INVISIBLE);
			mtv_Back.setVisibility(View.INVISIBLE);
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

	public void setFunction1OnClick(OnClickListener listener) {
		if (listener != null) {
			mbt_Function1.setOnClickListener(listener);
		}
	}
	
	public void setFunction2OnClick(OnClickListener listener) {
		if (listener != null) {
			mbt_Function2.setOnClickListener(listener);
		}
	}

	/**
	 * Only the background changes; the button's size and visibility stay as the layout defines
	 * them.
	 */
	public void setFunction1Img(int nResid) {
		mbt_Function1.setBackgroundResource(nResid);
	}
	
	public void setFunction2Img(int nResid) {
		mbt_Function2.setBackgroundResource(nResid);
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
