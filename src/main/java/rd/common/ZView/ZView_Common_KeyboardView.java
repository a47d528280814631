/*
 * Extends the platform KeyboardView so that, after the default drawing, the keys labelled OK, DEL,
 * CAL, "-" and "." are painted over with images. For each of these keys, the pressed image or the
 * up image is chosen from the key's pressed flag. setContext must be called before the first draw,
 * because resetOKBtn loads the drawables through mContext. The class also acts as its own touch
 * listener, which never consumes events.
 */
package rd.common.ZView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import rd.R;

public class ZView_Common_KeyboardView extends KeyboardView implements
		View.OnTouchListener {

	private Context mContext;
	
	public void setContext(Context context) {
		mContext = context;		
	}
	
	public ZView_Common_KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {

		// The default keys are drawn first, so the images drawn below cover them.
		super.onDraw(canvas);// 绘制默认键盘

		List<Keyboard.Key> keys = getKeyboard().getKeys();// 获取该keyboard关联的所有key

		// Each label is tested on its own, and each match draws one image over that key.
		for (Keyboard.Key key : keys) {

			if (key.label.equals("OK")) {// 根据指定需求来操作绘制，更改背景
				if (key.pressed) {
					resetOKBtn(key, canvas, R.mipmap.key_ok_press);
				} else {
					resetOKBtn(key, canvas, R.mipmap.key_ok_up);
				}

			}
			if (key.label.equals("DEL")) {// 根据指定需求来操作绘制，更改背景
				if (key.pressed) {
					resetOKBtn(key, canvas, R.mipmap.key_del_press);
				} else {
					resetOKBtn(key, canvas, R.mipmap.key_del_up);
				}
			}
			if (key.label.equals("CAL")) {// 根据指定需求来操作绘制，更改背景
				if (key.pressed) {
					resetOKBtn(key, canvas, R.mipmap.key_back_press);
				} else {
					resetOKBtn(key, canvas, R.mipmap.key_back_up);
				}
			}
			if (key.label.equals("-")) {// 根据指定需求来操作绘制，更改背景
				if (key.pressed) {
					resetOKBtn(key, canvas, R.mipmap.key_minus_press);
				} else {
					resetOKBtn(key, canvas, R.mipmap.key_minus_up);
				}
			}
			if (key.label.equals(".")) {// 根据指定需求来操作绘制，更改背景
				if (key.pressed) {
					resetOKBtn(key, canvas, R.mipmap.key_point_press);
				} else {
					resetOKBtn(key, canvas, R.mipmap.key_point_up);
				}
			}
		}
	}

	private void resetOKBtn(Keyboard.Key key, Canvas canvas, int nResource) {// 用指定图片覆盖绘制key
		Drawable npd = mContext.getResources().getDrawable(nResource);
		// The image fills exactly the key's rectangle. For example, a key at x=10, y=20 with size
		// 100×50 gets the bounds (10,20)-(110,70).
		npd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
		npd.draw(canvas);
	}

	/**
	 * Returning false reports the touch as unhandled, so the normal handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
