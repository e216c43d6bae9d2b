/*
 * A ViewPager whose finger swiping can be switched off with setNoScroll while pages can still be
 * changed in code. Calling setCurrentItem with only an index jumps to that page without the
 * sliding animation.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MusicViewPager extends ViewPager
{
	private boolean noScroll = false;

	public MusicViewPager(Context context)
	{
		super(context);
	}

	public MusicViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setNoScroll(boolean noScroll)
	{
		this.noScroll = noScroll;
	}
	
	@Override
	public void scrollTo(int x, int y)
	{
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		event.getAction();
		if (noScroll)
			return false;
		else
			return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// While noScroll is set, returning false here and in onTouchEvent means the pager neither
		// takes drags from its children nor pages on them.
		if (noScroll)
			return false;
		else
		{
			return super.onInterceptTouchEvent(event);
		}
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll)
	{
		super.setCurrentItem(item, smoothScroll);
	}
	
	@Override
	public void setCurrentItem(int item)
	{
		super.setCurrentItem(item,false);
	}
}
