/*
 * Wraps a list of Content.DataBean.WidgetsBean items as one object, which can be read through the
 * public field or its getter and setter.
 */
package com.callera.tvthumb.bean.other;

import java.util.List;

public class TypeSeven {

    public List<Content.DataBean.WidgetsBean> widgetsBeanList;

    public List<Content.DataBean.WidgetsBean> getWidgetsBeanList() {
        return widgetsBeanList;
    }

    public void setWidgetsBeanList(List<Content.DataBean.WidgetsBean> widgetsBeanList) {
        this.widgetsBeanList = widgetsBeanList;
    }
}
