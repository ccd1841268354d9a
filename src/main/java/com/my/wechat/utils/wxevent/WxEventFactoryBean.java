/*
 * Spring factory that turns the list of WxEventService beans into a single WxEventDelegate.
 * afterPropertiesSet runs after setWxEventServiceList, maps each annotated handler's type to the
 * handler, and builds the delegate that getObject returns.
 */
package com.my.wechat.utils.wxevent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.lang.NonNull;

public class WxEventFactoryBean implements FactoryBean<WxEventService>, InitializingBean {

    private WxEventService wxEventService;

    @NonNull
    private List<WxEventService> wxEventServiceList;

    @NonNull
    public List<WxEventService> getWxEventServiceList() {
        return wxEventServiceList;
    }

    public void setWxEventServiceList(@NonNull List<WxEventService> wxEventServiceList) {
        this.wxEventServiceList = wxEventServiceList;
    }

    @Override
    public WxEventService getObject() throws Exception {
        return wxEventService;
    }

    @Override
    public Class<?> getObjectType() {
        // Known before afterPropertiesSet has built the delegate.
        return WxEventDelegate.class;
    }


    @Override
    public void afterPropertiesSet() throws Exception {
        // Capacity is twice the handler count, e.g. 5 handlers give 10, so the map need not resize
        // while filling.
        Map<String, WxEventService> map = new HashMap<String, WxEventService>(wxEventServiceList.size() << 1);
        for (WxEventService chan : wxEventServiceList) {
            WxEventChannel wxEventChannel = chan.getClass().getAnnotation(WxEventChannel.class);
            if (wxEventChannel == null) {
                // 代理类等情况下从父类读取注解
                wxEventChannel = chan.getClass().getSuperclass().getAnnotation(WxEventChannel.class);
                // Only the direct superclass is checked; a handler annotated on neither class is
                // skipped.
                if (wxEventChannel == null) {
                    continue;
                }
            }
            // When two handlers share a type, only the later one in list order is kept.
            map.put(wxEventChannel.type(), chan);
        }
        this.wxEventService = new WxEventDelegate(map);
    }
}
