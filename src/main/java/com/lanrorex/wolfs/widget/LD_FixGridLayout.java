/*
 * Lays children out in a fixed grid. Each child is measured against its cell size less the padding
 * on both sides. The grid asks for columns full cells across and as many rows as the child count
 * needs. onLayout centres child i in column i % columns and row i / columns.
 */
package com.lanrorex.wolfs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children row by row in fixed cells of cellWidth x cellHeight, columns to a row,
 * each centred in its cell and kept padding px inside it.
 */
public class LD_FixGridLayout extends ViewGroup {
	private int columns = 1;
	private int cellWidth;
	private int cellHeight;
	private int padding;

	public LD_FixGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColumns(int columns) {
		this.columns = columns;
		requestLayout();
	}

	public void setCellWidth(int cellWidth) {
		this.cellWidth = cellWidth;
		requestLayout();
	}

	public void setCellHeight(int cellHeight) {
		this.cellHeight = cellHeight;
		requestLayout();
	}

	public void setPadding(int padding) {
		this.padding = padding;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Clamped at 0 so that padding larger than half the cell cannot give a negative size.
		int cellWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(cellWidth - 2 * padding, 0), MeasureSpec.EXACTLY);
		int cellHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(cellHeight - 2 * padding, 0), MeasureSpec.EXACTLY);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();
			child.measure(getChildMeasureSpec(cellWidthSpec, 0, lp.width),
					getChildMeasureSpec(cellHeightSpec, 0, lp.height));
		}
		// Ceiling division: 7 children in 3 columns need (7 + 2) / 3 = 3 rows. columns must not be
		// 0.
		int rows = (count + columns - 1) / columns;
		setMeasuredDimension(resolveSize(cellWidth * columns, widthMeasureSpec),
				resolveSize(cellHeight * rows, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// For example, a 40 px child in column 2 with 100 px cells gets left 200 + 30 = 230.
			// The view's own padding is not added.
			int left = (i % columns) * cellWidth + (cellWidth - child.getMeasuredWidth()) / 2;
			int top = (i / columns) * cellHeight + (cellHeight - child.getMeasuredHeight()) / 2;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}
}
