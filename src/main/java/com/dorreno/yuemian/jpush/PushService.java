package com.dorreno.yuemian.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 继承JCommonService的JPush服务
 */
public class PushService extends JCommonService {

}
