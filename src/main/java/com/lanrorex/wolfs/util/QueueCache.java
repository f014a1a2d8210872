package com.lanrorex.wolfs.util;

/**
 * 定长队列缓存
 */
public class QueueCache
{
	/** 键值 */
	private IndexedQueue keys;

	/** 内容 */
	private IndexedQueue values;

	/** 容量 */
	private int capacity = 10;

	/** 大小 */
	private int size = 0;

	/** 申请 */
	public QueueCache()
	{
		keys = new IndexedQueue(10);
		values = new IndexedQueue(10);
	}

	/** 申请 */
	public QueueCache(int s)
	{
		keys = new IndexedQueue(s);
		values = new IndexedQueue(s);
		capacity = s;
	}

	/**
	 * 获得指定键值索引
	 * 
	 * @param key
	 *        键值
	 * @return 索引
	 */
	public synchronized int indexOfKey(String key)
	{
		return keys.indexOf(key);
	}

	/**
	 * 获得指定内容
	 * 
	 * @param index
	 *        索引
	 * @return 指定内容
	 */
	public synchronized Object valueAt(int index)
	{
		return values.getAt(index);
	}

	/**
	 * 加入信息
	 * 
	 * @param key
	 *        键值
	 * @param v
	 *        内容
	 */
	public synchronized void put(String key, Object v)
	{
		// Keys and values are added and removed together, so the same index pairs a key with its
		// value.
		if (size < capacity)
		{
			keys.add(key);
			values.add(v);
			size++;
		}
		else
		{
			// When full, the oldest pair at the head is dropped. put does not check for an
			// existing key, so the same key can occupy several slots.
			keys.remove();
			values.remove();
			keys.add(key);
			values.add(v);
		}
	}
}
