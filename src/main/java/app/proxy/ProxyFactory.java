/*
 * Wraps a target object in a JDK dynamic proxy whose calls go through ProxyHandler. The handler
 * reads target and listener from this factory on every call, so a listener assigned after
 * createProxy still fires. The proxy implements only the interfaces that Class.getInterfaces
 * reports for the target's class, so callers must cast it to one of those, not to the target's
 * class.
 */
package app.proxy;

import java.lang.reflect.Proxy;

public class ProxyFactory {
    public Object target;
    /**
     * Optional; while null, the proxy forwards calls without any before or after hook.
     */
    public ProxyListener listener;

    public ProxyFactory(Object target) {
        this.target = target;
    }

    /**
     * 创建一个代理对象，这个对象的类型是和target一样的
     */
    public Object createProxy() {
        /**
         * classLoader 类加载器。target 聚合的对象有加载类的引用，所以直接获取
         * interfaces 被代理类实现的接口。target 聚合的对象有继承，所以直接获取
         * handler 代理逻辑。交给 {@link ProxyHandler} 来实现
         */
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), new ProxyHandler(this));
    }
    public static ProxyListener getListener(ProxyFactory proxyFactory) {
        return proxyFactory.listener;
    }

    public static Object getTarget(ProxyFactory proxyFactory) {
        return proxyFactory.target;
    }

    public interface ProxyListener {
        void before(Object target);
        void after(Object target);
    }
}
