/*
 * A LinearLayout that shrinks toward a limit scale while pressed and grows back to full size on
 * release or cancel, animating both axes over 200 ms with a decelerating curve. onTouchEvent picks
 * the direction and calls showAnim, which cancels any running animation and starts a new one from
 * the current scale, so a quick release reverses mid-shrink without a jump. Every touch event is
 * still handed to LinearLayout, and its return value is what onTouchEvent returns.
 */
package com.privetra.microtalk.view.elastic;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.Timer;

/**
 * 弹性缩小图标布局
 **/
public class ElasticLinearLayout extends LinearLayout {
    /**
     * Direction codes passed to showAnim.
     */
    private static final int TURN_SMALL = 0;
    private static final int TURN_BIG = 1;
    /**
     * Scale reached while pressed; at 0.85 a 200px-wide layout is drawn 170px wide.
     */
    private float LIMITE_SCALE = 0.85f;
    private float STEP = 0.035f;
    /**
     * The animation in progress, or null once it has ended or been replaced; showAnim cancels it
     * before starting another.
     */
    ValueAnimator mAnim;
    private Timer mTimer;

    public ElasticLinearLayout(Context context) {
        super(context);
    }

    public ElasticLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN shrinks while UP and CANCEL restore; MOVE only logs, so dragging keeps the shrunk
        // state.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("easySender", "ElasticImageView ACTION_DOWN");
                showAnim(TURN_SMALL);
                break;
            case MotionEvent.ACTION_UP:
                Log.i("easySender", "ElasticImageView ACTION_UP");
                showAnim(TURN_BIG);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("easySender", "ElasticImageView ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.i("easySender", "ElasticImageView ACTION_CANCEL");
                showAnim(TURN_BIG);
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Takes effect from the next press; an animation already running keeps the end value it was
     * built with.
     */
    public void setLimitScale(float limitScale)
    {
        this.LIMITE_SCALE = limitScale;
    }
    /**
     * Jumps straight to full size without animating; a running animation keeps setting the scale
     * on each update until it finishes.
     */
    public void resetShape(){
        setScaleX(1);
        setScaleY(1);
    }

    /**
     * @param which 类型：TURN_SMALL 图变小；TURN_BIG 图变大
     */
    private void showAnim(int which) {
        // Cancelling first keeps two animators from writing the scale at the same time.
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }

        float start = 0.0f;
        float end = 0.0f;
        // Starting from the current scale means a release at 0.92 grows 0.92 to 1 instead of
        // restarting from the limit.
        if (which == TURN_SMALL) {
            start = getScaleX();
            end = LIMITE_SCALE;
        } else { // 会到初始状态
            start = getScaleY();
            end = 1;
        }
        mAnim = ValueAnimator.ofFloat(start, end);
        mAnim.setDuration(200);
        // 设置插值器
        mAnim.setInterpolator(new DecelerateInterpolator());
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same value goes to both axes, so the layout scales evenly about its pivot.
                setScaleX((Float) mAnim.getAnimatedValue());
                setScaleY((Float) mAnim.getAnimatedValue());
            }
        });
        mAnim.start();
        mAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnim = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
