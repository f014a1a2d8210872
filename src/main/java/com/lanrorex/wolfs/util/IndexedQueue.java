/*
 * ArrayBlockingQueue, with capacity 10 by default, plus index lookups that walk the iterator from
 * the head.
 */
package com.lanrorex.wolfs.util;

import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 自带索引的队列
 */
public class IndexedQueue extends ArrayBlockingQueue
{
	/** 申请 */
	public IndexedQueue()
	{
		super(10);
	}

	/** 申请 */
	public IndexedQueue(int capacity)
	{
		super(capacity);
	}

	/**
	 * 获取索引
	 * 
	 * @param o
	 *        对象
	 * @return 索引
	 */
	@SuppressWarnings("unchecked")
	public int indexOf(Object o)
	{
		Iterator i = iterator();
		int index = 0;
		while (index < size())
		{
			if (i.next().equals(o))
			{
				break;
			}
			index++;
		}
		// Calls equals on each element from the head; if nothing matches, index reaches size() and
		// the method returns -1.
		return index >= size() ? -1 : index;
	}

	/**
	 * 获取指定位置对象
	 * 
	 * @param index
	 *        索引
	 * @return 对象
	 */
	@SuppressWarnings("unchecked")
	public Object getAt(int index)
	{
		Object result = null;
		// An index of size() or more returns null instead of throwing.
		if (index < size())
		{
			Iterator i = iterator();
			int j = 0;
			while (j < index)
			{
				i.next();
				j++;
			}
			result = i.next();
		}
		return result;
	}
}
