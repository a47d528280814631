/*
 * Draws a bar chart of each Bean_HuiTanInfo's fHTAvg that scrolls sideways, with five bar slots
 * fitting the plot width. onDraw takes all sizes from the current view size and draws the axes and
 * their titles once into a cached bitmap. On every pass it clears and redraws the bars into a
 * second bitmap, then draws both bitmaps onto the view canvas. setData supplies the list.
 * setnSelPos and the GestureDetector's onScroll both set one shared horizontal offset, which
 * drawHTValue adds to every bar's position.
 */
package rd.huitan.zview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.SoftReference;
import java.util.List;

import rd.huitan.R;
import rd.huitan.bean.Bean_HuiTanInfo;

public class Zview_RD_HuiTanView extends View implements GestureDetector.OnGestureListener {

    private float mfWidth      = 0;
    private float mfHeight     = 0;
    private float mfLineWidth  = 0;
    private float mfTextSize   = 0;
    private float mfEasureText = 0;
    /**
     * This value fills the full axis height, so an average of 50 draws a bar half as tall as the
     * axis.
     */
    private float mfHTValueMax = 100;

    private Paint mCoordPaint = null;
    private Paint mColumnarPaint = null;
    private Paint mTextPaint  = null;

    /**
     * The axes are drawn into the coordinate bitmap once, while the bars are redrawn into the bar
     * bitmap on every draw.
     */
    private SoftReference<Bitmap> mCoordBitmap    = null;
    private SoftReference<Bitmap> mColumnarBitmap = null;

    private Canvas mCoordCanvas         = null;
    private Canvas mColumnarCanvas      = null;

    private float mfCoordLeft           = 0;
    private float mfCoordTop            = 0;
    private float mfCoordRight          = 0;
    private float mfCoordBottom         = 0;

    private float mfHTValueHeight       = 0;
    private float mfColumnarWidth       = 0;
    private float mfColumnarLeft        = 0;
    private float mfColumnarRight       = 0;

    /**
     * Horizontal offset added to every bar's left edge; it ranges from 0 down to minus (count - 5)
     * slots of 1.5 bar widths each.
     */
    private float mfXScrollDistance     = 0;

    private int   mnSelPos              = 0;

    private GestureDetector mGestureDetector = null;

    private List<Bean_HuiTanInfo> mHTDataList;

    private Context mContext;


    public Zview_RD_HuiTanView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mContext = context;

        if(mGestureDetector == null) {
            mGestureDetector = new GestureDetector(context,this);
        }
    }

    public void setnSelPos(int nSelPos) {

        mnSelPos        = nSelPos;

        // Brings the selected bar into the five visible slots: index 7 gives an offset of
        // -(8-5)*1.5 bar widths, which puts bar 7 in the fifth slot. The bar width stays 0 until
        // bars have been drawn once, so a call before that gives an offset of 0.
        if(mnSelPos+1 > 5){
            mfXScrollDistance = -(mnSelPos+1-5)*mfColumnarWidth*1.5f;
        }else {
            mfXScrollDistance = 0;
        }

        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {

        // Recycling the bitmaps and clearing all four references makes the next onDraw recreate
        // both bitmaps and redraw the axes.
        if(mCoordBitmap != null&&!mCoordBitmap.get().isRecycled()){

            mCoordBitmap.get().recycle();
            mCoordBitmap = null;
            mCoordCanvas = null;
        }

        if(mColumnarBitmap != null&&!mColumnarBitmap.get().isRecycled()){

            mColumnarBitmap.get().recycle();
            mColumnarBitmap = null;
            mColumnarCanvas = null;
        }

        super.onDetachedFromWindow();
    }

    public void setData(List<Bean_HuiTanInfo> htDataList) {

        if(htDataList == null) {
            return;
        }

        mHTDataList = htDataList;
        invalidate();
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    protected void onDraw(Canvas canvas) {

        mfWidth        = getWidth();
        mfHeight       = getHeight();
        // The line width and text size follow the view width, but the paints below take them only
        // on the first draw.
        mfLineWidth    = mfWidth/300;
        mfTextSize     = mfWidth/26;

        if(mCoordPaint == null){
            mCoordPaint = new Paint();
            SetPaint(mCoordPaint,Paint.Style.STROKE,mfLineWidth,mfTextSize,Color.parseColor("#979797"));
        }
        if(mColumnarPaint == null) {
            mColumnarPaint = new Paint();
            SetPaint(mColumnarPaint,Paint.Style.FILL,mfLineWidth,mfTextSize,Color.parseColor("#ABD2FF"));
        }
        if(mTextPaint == null) {
            mTextPaint = new Paint();
            SetPaint(mTextPaint,Paint.Style.FILL,mfLineWidth,mfTextSize,getResources().getColor(R.color.color_B3B3B3));
        }
        if(mCoordBitmap == null) {
            mCoordBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int)mfWidth,(int)mfHeight, Bitmap.Config.ARGB_8888));
        }
        if(mCoordCanvas == null) {
            mCoordCanvas = new Canvas();
            mCoordCanvas.setBitmap(mCoordBitmap.get());
            drawYCoord();
        }
        // The bar layer is 9/10 of the view width, the same as the horizontal axis's right end, so
        // bars scrolled past either edge are clipped.
        if(mColumnarBitmap == null) {
            mColumnarBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int)(mfWidth-mfWidth/10),(int)mfHeight, Bitmap.Config.ARGB_8888));
        }
        if(mColumnarCanvas == null){
            mColumnarCanvas = new Canvas();
        }else {
            // The canvas still holds the previous draw's bar bitmap, so clearing it here removes
            // the old bars before the redraw.
            mColumnarCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }

        mColumnarCanvas.setBitmap(mColumnarBitmap.get());
        drawHTValue();

        canvas.drawBitmap(mCoordBitmap.get(),0,0,mCoordPaint);
        canvas.drawBitmap(mColumnarBitmap.get(),0,0,mColumnarPaint);

        super.onDraw(canvas);
    }

    private void drawYCoord() {

        // The left edge is inset by half a stroke so the axis line is not clipped; the top sits at
        // 1/14 of the height, and the right and bottom edges at 9/10 of the width and height.
        mfCoordLeft   = mfLineWidth/2;
        mfCoordTop    = mfHeight/14;
        mfCoordRight  = mfWidth-mfWidth/10;
        mfCoordBottom = mfHeight-mfHeight/10;


        mCoordCanvas.drawLine(mfCoordLeft,mfCoordBottom,mfCoordRight,mfCoordBottom,mCoordPaint); // 横坐标
        mCoordCanvas.drawLine(mfCoordLeft,mfCoordTop,mfCoordLeft,mfCoordBottom,mCoordPaint);     // 纵坐标

        // The axis titles go just above the top of the vertical axis and just below and to the
        // right of the horizontal axis's end.
        mCoordCanvas.drawText("平均回弹"  , mfCoordLeft   + mfCoordLeft/2            , mfCoordTop    - mfCoordTop/12    , mTextPaint);
        mCoordCanvas.drawText("测区"     , mfCoordRight   + mfCoordRight/60          , mfCoordBottom + mfCoordBottom/30    , mTextPaint);
    }

    private void drawHTValue() {

        if(mHTDataList == null || mHTDataList.size() == 0) return;

        // Each bar slot is 1.5 bar widths (the bar plus a half-width gap), so 7.5 widths make five
        // slots that fill the plot. For example, a 1000 px view gives a plot of about 898 px and
        // bars of about 120 px.
        mfColumnarWidth = (mfCoordRight - mfCoordLeft)/7.5f;

        for (int nPosi = 0;nPosi<mHTDataList.size();nPosi++){

                if(mnSelPos == nPosi) {
                    mColumnarPaint.setColor(  Color.parseColor("#ABD2FF"));
                }
                else {
                    mColumnarPaint.setColor(  Color.parseColor("#ABD2FF"));
                }

            // A bar with a non-positive average is not drawn, but its slot stays empty because
            // later bars are placed by their own index.
            if(mHTDataList.get(nPosi).fHTAvg <= 0) continue;

            mfColumnarLeft      = (mfCoordLeft+mfLineWidth/2) + nPosi*mfColumnarWidth*3/2 + mfXScrollDistance;
            mfColumnarRight     = mfColumnarLeft + mfColumnarWidth;
            mfHTValueHeight     = mHTDataList.get(nPosi).fHTAvg/mfHTValueMax*(mfCoordBottom - mfCoordTop);
            mfEasureText        = mTextPaint.measureText(String.valueOf(mHTDataList.get(nPosi).fHTAvg));


                mColumnarCanvas.drawRect(mfColumnarLeft,mfCoordBottom-mfHTValueHeight,mfColumnarRight,mfCoordBottom-mfLineWidth/2,mColumnarPaint);
                // The value label is centred over the bar and raised above its top by 1/40 of the
                // axis's right coordinate.
                mColumnarCanvas.drawText(String.valueOf(mHTDataList.get(nPosi).fHTAvg),(mfColumnarLeft+mfColumnarWidth/2)-mfEasureText/2,mfCoordBottom-mfHTValueHeight-mfCoordRight/40,mTextPaint);
        }
    }

    public Paint SetPaint(Paint paint, Paint.Style style, float strokeWidth, float textSize, int color){

        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setDither(true);

        if(textSize != 0){
            paint.setTextSize(textSize);
        }
        paint.setColor(color);

        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        super.onTouchEvent(event);

        // All touch input goes to the gesture detector; onDown returning true keeps the gesture,
        // so the move events reach onScroll.
        return mGestureDetector.onTouchEvent(event);

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Scrolling works only with more than five items. distanceX is positive when the finger
        // moves left, so the offset falls. A result above 0 snaps to 0, and a result past the
        // last-slot limit snaps to that limit; for example, with 8 items the limit is -4.5 bar
        // widths.
        if(mHTDataList != null &&mHTDataList.size()>5){

            if(mfXScrollDistance-distanceX > 0 ){
                if(mfXScrollDistance-distanceX >= 0) {
                    mfXScrollDistance = 0;
                }else {
                    mfXScrollDistance -= distanceX;
                }
            }else {
                if(mfXScrollDistance - distanceX <= -(mHTDataList.size()-5)*mfColumnarWidth*1.5f) {
                    mfXScrollDistance = -(mHTDataList.size()-5)*mfColumnarWidth*1.5f;
                }else {
                    mfXScrollDistance -= distanceX;
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

}
