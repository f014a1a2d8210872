package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.model.util.Singleton;

/**
 * 骑行活动数据获得
 * 
 * @className: GetRideEvent
 * @classDescription: 骑行活动数据获得
 */
public class GetRideEvent extends Singleton {
}
