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
		// Linear search from the head of the queue. Returns -1 when the object is absent.
		Iterator i = iterator();
		int I = 0;
		while (I < size())
		{
			if (i.next().equals(o))
			{
				break;
			}
			I++;
		}
		return I >= size() ? -1 : I;
	}

	/**
	 * 获取指定位置对象
	 * 
	 * @param I
	 *        索引
	 * @return 对象
	 */
	@SuppressWarnings("unchecked")
	public Object getAt(int I)
	{
		// Walks from the head of the queue. Returns null when the index is not below size().
		Object result = null;
		if (I < size())
		{
			Iterator i = iterator();
			int J = 0;
			while (J < I)
			{
				i.next();
				J++;
			}
			result = i.next();
		}
		return result;
	}
}
